/*
 * Wraps one setOnTouchImageViewListener value set at construction, returning it from the inherited
 * accessor and forwarding getJSHierarchy to its getPercentDownloaded.
 */
package unnamed;

public class formatProtocolVersion extends getEnterAnim {
    private setOnTouchImageViewListener getAuthRequestContext;
    @Override
    public ErrorConstants containerColor_0d7_KjUmaterial3_release_2() { return getAuthRequestContext; }
    public String getJSHierarchy() {
        setOnTouchImageViewListener protocolVersion = getAuthRequestContext;
        return protocolVersion.getPercentDownloaded();
    }
    /**
     * Only outside way to build one, as the constructor is private: an instance comes back
     * unchanged, other non-null objects are converted and wrapped, and null yields null.
     */
    public static formatProtocolVersion getAuthRequestContext(Object errorStackTrace) {
        if (errorStackTrace instanceof formatProtocolVersion) {
            return (formatProtocolVersion) errorStackTrace;
        } else if (errorStackTrace != null) {
            return new formatProtocolVersion(setOnTouchImageViewListener.getJSHierarchy(errorStackTrace));
        } else {
            return null;
        }
    }
    private formatProtocolVersion(setOnTouchImageViewListener protocolVersion) {
        this.getAuthRequestContext = protocolVersion;
    }
}
