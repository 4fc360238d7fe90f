package pelvarix;

import android.graphics.Rect;
import android.location.Location;
import android.webkit.WebView;

/**
 * An ad container whose ad data type is AdResponse.
 */
public interface AdContainer extends BaseAd<AdResponse> {

    /**
     * Ad container direction
     */
    public enum Orientation {
        /**
         * value is the lowercase name that getValue returns.
         */
        NONE("none"), PORTRAIT("portrait"), LANDSCAPE("landscape");

        public String value;

        Orientation(String value) {
            this.value = value;
        }

        /**
         * Get the current direction of value
         *
         * @return value of ad container
         */
        public String getValue() {
            return value;
        }
    }

    /**
     * Bridge between WebView and Javascript
     */
    interface NativeBridge {
        public void setSize(int width, int height);
        public void updateViewport(double density, Rect screen, Rect max, Rect render);
        public void open(String url, String referrer, String target, boolean showCloseBar);
        public void onShown();
        public void onHidden();
        public void onLoaded();
        public void setPlacementType(String type);
        public void setVideoType(int type);
        public void setLocation(Location location);
    }

    /**
     * Visibility listener on ad view
     */
    interface ViewabilityListener {
        public void onViewable();
        public void onNotViewable();
        public void onViewabilityChanged(double percent, Rect screen, Rect render, Rect ad);
    }

    /**
     * WebView lifecycle listener
     */
    interface WebViewListener {
        public void onPageStarted(WebView webView);
        public void onPageFinished(WebView webView);
        public void onPageError(WebView webView);
    }

    /**
     * Notify data info to interested object.
     */
    interface DataChangeListener {
        public void onDataChanged(AdResponse data);
    }

    /**
     * Ties BaseAdListener to AdResponse and declares nothing of its own.
     */
    interface ContainerDataListener extends BaseAdListener<AdResponse> {
    }

    /**
     * Check ad container is expanded or not
     *
     * @return True: expanded
     */
    public boolean isExpanded();

    /**
     * Make ad container visible or not
     *
     * @param isVisibile True: visible
     */
    public void setVisible(boolean isVisibile);

    /**
     * Get the area of ad container is allowed to click or not
     *
     * @param isClickable True: clickable
     */
    public void setClickable(boolean isClickable);

    /**
     * Show if associated ad is ready
     *
     * @return ad is ready to play
     */
    public boolean isReady();

    /**
     * Get WebView
     *
     * @return WebView
     */
    public Object getWebView();

    /**
     * Load URL
     *
     * @param data Ad data
     * @param url URL needs to be loaded
     */
    public void loadUrl(String url, String data);

    /**
     * Get the bounds of the ad container
     *
     * @return bounds
     */
    public Rect getBounds();

    /**
     * Get the placement
     * @return placement
     */
    public String getPlacement();

    /**
     * Sets the listener notified when the ad data changes
     * @param dataChangeListener
     */
    public void setDataChangeListener(DataChangeListener dataChangeListener);

    /**
     * Returns the listener for this container's WebView page events.
     */
    WebViewListener getWebViewListener();
}
