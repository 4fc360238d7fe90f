/*
 * Abstract base that keeps the accessgetTagsp given at construction and returns it from
 * getAuthRequestContext.
 */
package unnamed;

public abstract class EncodableBase implements setMeasurementCacheEnabled {
    private accessgetTagsp primitive;

    @Override
    public accessgetTagsp getAuthRequestContext() {
        return primitive;
    }

    protected EncodableBase(accessgetTagsp p) {
        this.primitive = p;
    }
}
