/*
 * Holds a version, a count and a listener, built either from a count and listener with version 0
 * or by getInstance from any object converted to a GolMonitorUtils sequence. The private
 * constructor reads positions 0, 1 and 2 in that order, and getPercentDownloaded writes the same
 * three back in the same order, so the two must change together.
 */
package unnamed;

public class RequestHolder extends LangCollectorsExternalSyntheticLambda0 {
    private final CancelableChannelFlowKt version;
    private final int count;
    private final PreferenceOnPreferenceChangeInternalListener listener;

    public PreferenceOnPreferenceChangeInternalListener getListener() {
        return listener;
    }

    public int getCount() {
        return count;
    }

    @Override
    public LangCollectorsExternalSyntheticLambda7 getPercentDownloaded() {
        NavigationBarView2 res = new NavigationBarView2();
        res.getAuthRequestContext(version);
        // The int count is wrapped back in a CancelableChannelFlowKt so it is encoded the same way
        // as the version.
        res.getAuthRequestContext(new CancelableChannelFlowKt(count));
        res.getAuthRequestContext(listener);
        return new rsnScriptIntrinsicBLAS_Z(res);
    }

    public static RequestHolder getInstance(Object o) {
        if (o instanceof RequestHolder) {
            return (RequestHolder) o;
        } else if (o != null) {
            return new RequestHolder(GolMonitorUtils.getPercentDownloaded(o));
        } else {
            return null;
        }
    }

    private RequestHolder(final GolMonitorUtils source) {
        this.version = CancelableChannelFlowKt.getPercentDownloaded(source.setCustomHttpHeaders(0));
        this.count = CancelableChannelFlowKt.getPercentDownloaded(source.setCustomHttpHeaders(1)).dstDuration().intValue();
        this.listener = PreferenceOnPreferenceChangeInternalListener.isCompatVectorFromResourcesEnabled(source.setCustomHttpHeaders(2));
    }

    public RequestHolder(int count, PreferenceOnPreferenceChangeInternalListener listener) {
        this.version = new CancelableChannelFlowKt(0L);
        this.count = count;
        this.listener = listener;
    }
}
