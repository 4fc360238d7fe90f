/*
 * Immutable record of four parts: VelocityKt, getFilterPath, ThumbFetcher and
 * setSessionLastEventTime. It can be made by the public constructor, by the Builder, or by
 * getPercentDownloaded(Object), which returns an existing instance unchanged, returns null for
 * null and otherwise parses a four-element sliceArray_ZRhS8yI.
 * containerColor_0d7_KjUmaterial3_release_2 emits the parts in the same order, 0 to 3, that the
 * parsing constructor reads them. If either order changes, written sequences no longer match what
 * is parsed back.
 */
package unnamed;

public class JsonObjectBuilder extends getEnterAnim {
    private final VelocityKt getPercentDownloaded;
    private final getFilterPath getJSHierarchy;
    private final ThumbFetcher setCustomHttpHeaders;
    private final setSessionLastEventTime isCompatVectorFromResourcesEnabled;

    public ErrorConstants containerColor_0d7_KjUmaterial3_release_2() {
        return new FLATBUFFERS_1_12_0(new ViewOscillatorElevationSet[]{this.getPercentDownloaded, this.getJSHierarchy, this.setCustomHttpHeaders, this.isCompatVectorFromResourcesEnabled});
    }

    public setSessionLastEventTime getPercentDownloaded() {
        return this.isCompatVectorFromResourcesEnabled;
    }

    public getFilterPath isCompatVectorFromResourcesEnabled() {
        return this.getJSHierarchy;
    }

    public VelocityKt getJSHierarchy() {
        return this.getPercentDownloaded;
    }

    public ThumbFetcher setCustomHttpHeaders() {
        return this.setCustomHttpHeaders;
    }

    public static JsonObjectBuilder getPercentDownloaded(Object obj) {
        if (obj instanceof JsonObjectBuilder) {
            return (JsonObjectBuilder) obj;
        }
        return obj != null ? new JsonObjectBuilder(sliceArray_ZRhS8yI.setCustomHttpHeaders(obj)) : null;
    }

    public static Builder getAuthRequestContext() {
        return new Builder();
    }

    /**
     * Setter names don't match the fields they set. isCompatVectorFromResourcesEnabled is
     * overloaded for byte[], VelocityKt and ThumbFetcher, and each overload fills a different
     * field. Any field left unset is passed to the constructor as null.
     */
    public static class Builder {
        private getFilterPath getAuthRequestContext;
        private setSessionLastEventTime getPercentDownloaded;
        private ThumbFetcher isCompatVectorFromResourcesEnabled;
        private VelocityKt setCustomHttpHeaders;

        public Builder getPercentDownloaded(setSessionLastEventTime setsessionlasteventtime) {
            this.getPercentDownloaded = setsessionlasteventtime;
            return this;
        }

        /**
         * Wraps the raw bytes in a TimePickerDateItem and stores it as the getFilterPath part.
         * This call and getJSHierarchy(getFilterPath) write the same field, so the last call wins.
         */
        public Builder isCompatVectorFromResourcesEnabled(byte[] bArr) {
            this.getAuthRequestContext = new TimePickerDateItem(bArr);
            return this;
        }

        public Builder getJSHierarchy(getFilterPath getfilterpath) {
            this.getAuthRequestContext = getfilterpath;
            return this;
        }

        public Builder isCompatVectorFromResourcesEnabled(VelocityKt velocityKt) {
            this.setCustomHttpHeaders = velocityKt;
            return this;
        }

        public Builder isCompatVectorFromResourcesEnabled(ThumbFetcher thumbFetcher) {
            this.isCompatVectorFromResourcesEnabled = thumbFetcher;
            return this;
        }

        /**
         * Copies the current references into a new instance, so the builder can be reused and
         * later setter calls leave built instances unchanged.
         */
        public JsonObjectBuilder getPercentDownloaded() {
            return new JsonObjectBuilder(this.setCustomHttpHeaders, this.getAuthRequestContext, this.isCompatVectorFromResourcesEnabled, this.getPercentDownloaded);
        }
    }

    public JsonObjectBuilder(VelocityKt velocityKt, getFilterPath getfilterpath, ThumbFetcher thumbFetcher, setSessionLastEventTime setsessionlasteventtime) {
        this.getPercentDownloaded = velocityKt;
        this.getJSHierarchy = getfilterpath;
        this.setCustomHttpHeaders = thumbFetcher;
        this.isCompatVectorFromResourcesEnabled = setsessionlasteventtime;
    }

    private JsonObjectBuilder(sliceArray_ZRhS8yI zrhs8yi) {
        // The size is checked before any element is read; a 3- or 5-element sequence throws
        // IllegalArgumentException.
        if (zrhs8yi.dstDuration() != 4) {
            throw new IllegalArgumentException("expected sequence size of 4");
        }
        // Each element goes through its own type's factory, and index i becomes the i-th argument
        // of the public constructor.
        this.getPercentDownloaded = VelocityKt.isCompatVectorFromResourcesEnabled(zrhs8yi.getPercentDownloaded(0));
        this.getJSHierarchy = getFilterPath.isCompatVectorFromResourcesEnabled(zrhs8yi.getPercentDownloaded(1));
        this.setCustomHttpHeaders = ThumbFetcher.setCustomHttpHeaders(zrhs8yi.getPercentDownloaded(2));
        this.isCompatVectorFromResourcesEnabled = setSessionLastEventTime.setCustomHttpHeaders(zrhs8yi.getPercentDownloaded(3));
    }
}
