/*
 * Subclass whose constructors hand an array, single element or sequence to NLEMVInfoBean_fps_set
 * unchanged, plus a static coercion factory.
 */
package unnamed;

public class enableExternalWebView extends NLEMVInfoBean_fps_set {
    public static enableExternalWebView getPercentDownloaded(Object obj) {
        // An existing instance is returned as is, without copying.
        if (obj instanceof enableExternalWebView) {
            return (enableExternalWebView) obj;
        }
        // Other non-null objects are converted with ElementSequence.setCustomHttpHeaders first.
        if (obj != null) {
            return new enableExternalWebView(ElementSequence.setCustomHttpHeaders(obj));
        }
        // Null input maps to null.
        return null;
    }

    public enableExternalWebView(GriverContainerImpl[] m_blockMonitors) {
        super(m_blockMonitors);
    }

    public enableExternalWebView(GriverContainerImpl m_blockMonitor) {
        super(m_blockMonitor);
    }

    public enableExternalWebView(ElementSequence sequence) {
        super(sequence);
    }
}
