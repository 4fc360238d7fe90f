package unnamed;

/**
 * A size spec whose primary and secondary sizes are both twice the unit size.
 */
public abstract class VoucherOrderPreviewModelQuantityModel1 extends SizeSpec {
    @Override
    public int getPrimarySize() {
        // A unit size of 3 gives 6 here.
        return 2 * getUnitSize();
    }

    @Override
    public int getSecondarySize() {
        return 2 * getUnitSize();
    }

    @Override
    public NestedScrollableHost createHost() {
        // Each call builds a new host bound to this spec.
        return new QuantityModelHost(this);
    }

    /**
     * All five values go unchanged to SizeSpec.
     */
    VoucherOrderPreviewModelQuantityModel1(int firstValue, int secondValue, int thirdValue, int fourthValue, int fifthValue) {
        super(firstValue, secondValue, thirdValue, fourthValue, fifthValue);
    }
}
