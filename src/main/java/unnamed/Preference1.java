/*
 * Field-element class for values of up to 233 bits, stored as a long array; getJSHierarchy names
 * it "SecT233Field". The unary and binary operations each allocate a new result array from
 * RVAppOperatorProxy.getAuthRequestContext() and let getRomMemroy fill it from this.values and the
 * operands' values. They then wrap the result in a new Preference1. Operands are cast to
 * Preference1, so any other toBundle subclass throws ClassCastException. Several overrides only
 * delegate to sibling methods or return fixed numbers.
 */
package unnamed;

import java.math.BigInteger;

public class Preference1
        extends toBundle.getAuthRequestContext {
    /**
     * The array holding the value; every operation reads it and none of the shown methods writes
     * to it after construction.
     */
    protected long[] values;

    @Override
    public toBundle accessgetDefaultAlphaAndScaleSpringp() {
        long[] result = RVAppOperatorProxy.getAuthRequestContext();
        getRomMemroy.getAuthRequestContext(this.values, result);
        return new Preference1(result);
    }

    @Override
    public toBundle VEWatermarkParam1() {
        long[] result = RVAppOperatorProxy.getAuthRequestContext();
        getRomMemroy.getJSHierarchy(this.values, result);
        return new Preference1(result);
    }

    public Preference1(BigInteger bigInteger) {
        // Null, negative and wider-than-233-bit inputs are rejected before conversion. For
        // example, 2^233 has bitLength 234 and fails this check.
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.bitLength() > 233) {
            throw new IllegalArgumentException("x value invalid for SecT233FieldElement");
        }
        this.values = getRomMemroy.getPercentDownloaded(bigInteger);
    }

    public Preference1() {
        this.values = RVAppOperatorProxy.getAuthRequestContext();
    }

    @Override
    public toBundle isCompatVectorFromResourcesEnabled(toBundle bundle) {
        long[] result = RVAppOperatorProxy.getAuthRequestContext();
        getRomMemroy.setCustomHttpHeaders(this.values, ((Preference1)
                bundle).values, result);
        return new Preference1(result);
    }

    @Override
    public int getAuthRequestContext() {
        return 233;
    }

    @Override
    public BigInteger indexOfKeyframe() {
        return RVAppOperatorProxy.getJSHierarchy(this.values);
    }

    @Override
    public toBundle isCompatVectorFromResourcesEnabled() {
        long[] result = RVAppOperatorProxy.getAuthRequestContext();
        getRomMemroy.isCompatVectorFromResourcesEnabled(this.values, result);
        return new Preference1(result);
    }

    @Override
    public boolean SeparatorsKtinsertEventSeparatorsseparatorState1() {
        return RVAppOperatorProxy.getAuthRequestContext(this.values);
    }

    @Override
    public boolean resizeBeatTrackingNum() {
        return RVAppOperatorProxy.getPercentDownloaded(this.values);
    }

    @Override
    public toBundle getJSHierarchy(toBundle bundle) {
        long[] result = RVAppOperatorProxy.getAuthRequestContext();
        getRomMemroy.getJSHierarchy(this.values, ((Preference1) bundle).values, result);
        return new Preference1(result);
    }

    @Override
    public toBundle getAuthRequestContext(toBundle bundle, toBundle bundle2) {
        long[] own = this.values;
        long[] first = ((Preference1) bundle).values;
        long[] second = ((Preference1)
                bundle2).values;
        // Both operand products accumulate into this wider buffer, from
        // RVAppOperatorProxy.getJSHierarchy(). resizeBeatTrackingNum then turns the buffer into
        // the normal-sized result, so this step runs once rather than once per product.
        long[] product = RVAppOperatorProxy.getJSHierarchy();
        getRomMemroy.accessgetDefaultAlphaAndScaleSpringp(own, product);
        getRomMemroy.isCompatVectorFromResourcesEnabled(first, second, product);
        long[] result = RVAppOperatorProxy.getAuthRequestContext();
        getRomMemroy.resizeBeatTrackingNum(product, result);
        return new Preference1(result);
    }

    @Override
    public toBundle setCustomHttpHeaders(toBundle bundle, toBundle bundle2, toBundle bundle3) {
        long[] own = this.values;
        long[] first = ((Preference1) bundle).values;
        long[] second = ((Preference1)
                bundle2).values;
        long[] third = ((Preference1) bundle3).values;
        long[] product = RVAppOperatorProxy.getJSHierarchy();
        // Both products are added into the same product buffer before the single
        // resizeBeatTrackingNum step turns it into the result.
        getRomMemroy.isCompatVectorFromResourcesEnabled(own, first, product);
        getRomMemroy.isCompatVectorFromResourcesEnabled(second, third, product);
        long[] result = RVAppOperatorProxy.getAuthRequestContext();
        getRomMemroy.resizeBeatTrackingNum(product, result);
        return new Preference1(result);
    }

    @Override
    public toBundle containerColor_0d7_KjUmaterial3_release_2() {
        long[] result = RVAppOperatorProxy.getAuthRequestContext();
        getRomMemroy.canKeepMediaPeriodHolder(this.values, result);
        return new Preference1(result);
    }

    @Override
    public toBundle canKeepMediaPeriodHolder() {
        // Returns the same instance without allocating.
        return this;
    }

    @Override
    public toBundle dstDuration() {
        long[] result = RVAppOperatorProxy.getAuthRequestContext();
        getRomMemroy.dstDuration(this.values, result);
        return new Preference1(result);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Preference1)) {
            return false;
        }
        Preference1 other = (Preference1) obj;
        return RVAppOperatorProxy.getPercentDownloaded(this.values, other.values);
    }

    @Override
    public int hashCode() {
        // Mixes a fixed constant with shouldClearStuckCaptions.getJSHierarchy over the value
        // array, using arguments 0 and 4.
        return 0x238dda ^ shouldClearStuckCaptions.getJSHierarchy(this.values, 0, 4);
    }

    /**
     * Stores the given array itself, so the caller passes ownership of a fresh array.
     */
    protected Preference1(long[] values) {
        this.values = values;
    }

    public int initRecordTimeStamp() {
        return 0;
    }

    @Override
    public toBundle setCustomHttpHeaders(toBundle bundle) {
        // Applies accessgetDefaultAlphaAndScaleSpringp to the argument first. It then combines
        // that result with this value through the two-operand isCompatVectorFromResourcesEnabled.
        return isCompatVectorFromResourcesEnabled(bundle.accessgetDefaultAlphaAndScaleSpringp());

    }

    @Override
    public toBundle getPercentDownloaded(toBundle bundle, toBundle bundle2, toBundle bundle3) {
        // Same result as the three-operand setCustomHttpHeaders.
        return setCustomHttpHeaders(bundle, bundle2, bundle3);
    }

    @Override
    public int getForInit() {
        return getRomMemroy.isCompatVectorFromResourcesEnabled(this.values);
    }

    public int getMaxSymbol() {
        return 2;
    }

    @Override
    public String getJSHierarchy() {
        return "SecT233Field";
    }

    public int lookAheadTest() {
        return 74;
    }

    @Override
    public boolean delete_NLEAIMatting() {
        // Tests the lowest bit of the first word of the value.
        return (this.values[0] & 1) != 0;
    }

    @Override
    public boolean scheduleImpl() {
        return true;
    }

    public int registerStringToReplace() {
        return 0;
    }

    public int setSpanStyles() {
        return 233;
    }

    @Override
    public toBundle getAuthRequestContext(toBundle bundle) {
        // Plain delegation to getJSHierarchy with one operand.
        return getJSHierarchy(bundle);
    }

    @Override
    public toBundle getJSHierarchy(toBundle bundle, toBundle bundle2) {
        // Plain delegation to the two-operand getAuthRequestContext.
        return getAuthRequestContext(bundle, bundle2);
    }

    @Override
    public toBundle isCompatVectorFromResourcesEnabled(int i) {
        // A count below 1, including 0 and negative values, returns this value unchanged. Larger
        // counts go to getRomMemroy.setCustomHttpHeaders.
        if (i < 1) {
            return this;
        }
        long[] result = RVAppOperatorProxy.getAuthRequestContext();
        getRomMemroy.setCustomHttpHeaders(this.values, i, result);
        return new Preference1(result);
    }
}
