/*
 * Size set whose combined and total sizes both add the primary and secondary sizes, and whose
 * elements are padded elements built around this set.
 */
package unnamed;

public abstract class AbstractPaddedSize extends BaseSizeSet {
    /**
     * Integer division, so a base value of 40 gives 40 / 8 - 2 = 3, while base values below 16
     * give a negative spacing.
     */
    public int computeSpacing() {
        return this.baseValue() / 8 - 2;
    }

    @Override
    public int combinedSize() {
        return this.primarySize() + this.secondarySize();
    }

    @Override
    public int totalSize() {
        return this.primarySize() + this.secondarySize();
    }

    @Override
    public SizedElement createElement() {
        return new PaddedElement(this);
    }

    AbstractPaddedSize(int first, int second, int third, int fourth, int fifth) {
        super(first, second, third, fourth, fifth);
    }
}
