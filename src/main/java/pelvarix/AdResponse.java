// Stand-in for part of the Vpon ad SDK (com.vpon / pelvarix; an ad service, not served): a plain
// stand-in written from its callers; no ad is fetched or shown.
package pelvarix;

/** The ad server's answer for one ad: how the ad page asks to be shown. */
public class AdResponse {
    private AdContainer.Orientation orientation;
    private boolean useCustomClose;

    public void setOrientation(AdContainer.Orientation orientation) {
        this.orientation = orientation;
    }

    public AdContainer.Orientation getOrientation() {
        return orientation;
    }

    public void setUseCustomClose(boolean useCustomClose) {
        this.useCustomClose = useCustomClose;
    }

    public boolean isUseCustomClose() {
        return useCustomClose;
    }
}
