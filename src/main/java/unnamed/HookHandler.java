package unnamed;

/** Pairs a hook with its handler so that it can be installed later. */
public final class HookHandler<T> {
    private final Hook<T> setCustomHttpHeaders;
    private final T getPercentDownloaded;

    public HookHandler(Hook<T> setCustomHttpHeaders, T getPercentDownloaded) {
        this.setCustomHttpHeaders = setCustomHttpHeaders;
        this.getPercentDownloaded = getPercentDownloaded;
    }

    /**
     * Nothing is installed until this runs. The stored handler is then passed unchanged to the
     * hook for the given target.
     */
    public final void setCustomHttpHeaders(getDefaultRequestCode getdefaultrequestcode) {
        setCustomHttpHeaders.setCustomHttpHeaders(getdefaultrequestcode, getPercentDownloaded);
    }
}
