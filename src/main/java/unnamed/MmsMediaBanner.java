package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.mms.MmsVideoBannerFragment;

/**
 * The mall page's media banner host (MMSMoreFragment): the video banner registers with it, borrows
 * its player and host activity, and is paused and resumed through it.
 */
public final class MmsMediaBanner {
    private MmsMediaBanner() {
    }

    public interface Callback {
        NorviTixSuperActivity getHostActivity();

        PlayerManager getPlayerManager();

        void setVideoBannerFragment(MmsVideoBannerFragment fragment);

        void pauseMedia();

        void playMedia();
    }
}
