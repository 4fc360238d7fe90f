/*
 * Immutable pair of a ReviewManager9 and a ReviewManager7. It can be made by the public
 * constructor, by the Builder, or by setCustomHttpHeaders(Object), which returns an existing
 * instance unchanged, returns null for null and otherwise parses a sliceArray_ZRhS8yI.
 * containerColor_0d7_KjUmaterial3_release_2 writes the two parts in the same order the parsing
 * constructor reads them, so element 0 is always the ReviewManager9.
 */
package unnamed;

public class JsonIncludeValue extends getEnterAnim {
    private final ReviewManager9 getAuthRequestContext;
    private final ReviewManager7 getPercentDownloaded;

    public ErrorConstants containerColor_0d7_KjUmaterial3_release_2() {
        return new FLATBUFFERS_1_12_0(new ViewOscillatorElevationSet[]{this.getAuthRequestContext, this.getPercentDownloaded});
    }

    public ReviewManager7 getJSHierarchy() {
        return this.getPercentDownloaded;
    }

    public ReviewManager9 getPercentDownloaded() {
        return this.getAuthRequestContext;
    }

    public static JsonIncludeValue setCustomHttpHeaders(Object obj) {
        if (obj instanceof JsonIncludeValue) {
            return (JsonIncludeValue) obj;
        }
        return obj != null ? new JsonIncludeValue(sliceArray_ZRhS8yI.setCustomHttpHeaders(obj)) : null;
    }

    public static Builder setCustomHttpHeaders() {
        return new Builder();
    }

    public static class Builder {
        private ReviewManager7 getJSHierarchy;
        private ReviewManager9 setCustomHttpHeaders;

        public Builder isCompatVectorFromResourcesEnabled(ReviewManager7 reviewManager7) {
            this.getJSHierarchy = reviewManager7;
            return this;
        }

        public Builder getAuthRequestContext(ReviewManager9 reviewManager9) {
            this.setCustomHttpHeaders = reviewManager9;
            return this;
        }

        /**
         * Each call builds a new instance from the current fields. Fields never set stay null and
         * reach the constructor unchecked.
         */
        public JsonIncludeValue getJSHierarchy() {
            return new JsonIncludeValue(this.setCustomHttpHeaders, this.getJSHierarchy);
        }
    }

    public JsonIncludeValue(ReviewManager9 reviewManager9, ReviewManager7 reviewManager7) {
        this.getAuthRequestContext = reviewManager9;
        this.getPercentDownloaded = reviewManager7;
    }

    private JsonIncludeValue(sliceArray_ZRhS8yI zrhs8yi) {
        // The size is checked before any element is read, so a 1- or 3-element sequence throws and
        // no field is set.
        if (zrhs8yi.dstDuration() != 2) {
            throw new IllegalArgumentException("expected sequence size of 2");
        }
        this.getAuthRequestContext = ReviewManager9.setCustomHttpHeaders(zrhs8yi.getPercentDownloaded(0));
        this.getPercentDownloaded = ReviewManager7.getJSHierarchy(zrhs8yi.getPercentDownloaded(1));
    }
}
