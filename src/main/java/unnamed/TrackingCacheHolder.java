/*
 * Adapts a sliceArray_ZRhS8yI delegate into an array of getUseTrackingCache entries. Instances
 * come from wrap, which reuses an existing holder and returns null for null input, from
 * fromModels, or from a raw array, which is stored in a FLATBUFFERS_1_12_0.
 */
package unnamed;

public class TrackingCacheHolder extends getEnterAnim {

    private sliceArray_ZRhS8yI delegate;

    public ErrorConstants containerColor_0d7_KjUmaterial3_release_2() {
        return this.delegate;
    }

    public getUseTrackingCache[] getCaches() {
        // Each call builds a new array, converting entries by index from 0 to dstDuration() minus
        // one; a length of 0 gives an empty array.
        int length = this.delegate.dstDuration();
        getUseTrackingCache[] result = new getUseTrackingCache[length];

        for (int i = 0; i != length; ++i) {
            result[i] = getUseTrackingCache.getAuthRequestContext(this.delegate.getPercentDownloaded(i));
        }

        return result;
    }

    public static TrackingCacheHolder fromModels(activityViewModels models, boolean hasExtraAttribute) {
        return TrackingCacheHolder.wrap(sliceArray_ZRhS8yI.getJSHierarchy(models, hasExtraAttribute));
    }

    public static TrackingCacheHolder wrap(Object source) {
        if (source instanceof TrackingCacheHolder) {
            return (TrackingCacheHolder) source;
        } else {
            // Any other non-null object is converted through
            // sliceArray_ZRhS8yI.setCustomHttpHeaders before wrapping.
            return source != null ? new TrackingCacheHolder(sliceArray_ZRhS8yI.setCustomHttpHeaders(source)) : null;
        }
    }

    private TrackingCacheHolder(sliceArray_ZRhS8yI delegate) {
        this.delegate = delegate;
    }

    public TrackingCacheHolder(getUseTrackingCache[] data) {
        this.delegate = new FLATBUFFERS_1_12_0(data);
    }
}
