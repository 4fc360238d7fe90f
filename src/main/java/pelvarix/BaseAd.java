/*
 * Contract shared by ad types over an ad-data type T: loading from a request or a URL, holding the
 * data, reporting a loaded result or an error code, and exposing the ad view, context and
 * listener.
 */
package pelvarix;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.vpon.ads.VponAdListener;
import com.vpon.ads.VponAdRequest;

public interface BaseAd<T> extends AdComponent {
    interface BaseAdListener<T> {}

    void loadAd(AdRequest request, BaseAdListener baseAdListener);
    void loadAd(String adUrl);

    void setAdData(T adData);
    T getAdData();

    void addView(View views);

    void onAdLoaded(T adData);
    void onError(VponAdRequest.VponErrorCode vponError);
    boolean isLoaded();

    void attachActivity(Activity activity);

    View getAdView();

    Context getContext();

    void setAdListener(VponAdListener vponAdListener);
}
