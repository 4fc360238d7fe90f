/*
 * Extends the ad contract with VAST ad data, adding video loading by URL and playback controls on
 * a video view.
 */
package pelvarix;

import com.vpon.view.VponVideoView;

public interface VideoAd extends BaseAd<VastAd> {
    interface VideoAdListener extends BaseAdListener<VastAd> {}

    void loadVideo(String adUrl, BaseAdListener baseListener);
    void playVideo(VponVideoView videoView, int seekTime);
    void stop();
    void pause();
    void resume();
}
