/*
 * Contracts between a banner video page and its host. The page side handles resume, pause,
 * playing-item updates and seeking. MmsVideoContainer supplies expand and collapse, the banner
 * ExoPlayerHandler, playing-video updates and the owner activity.
 */
package com.norvitix.android.ui.activity.mms;

import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.home.ExoPlayerHandler;

interface MmsVideoController {
    void onVideoResume();

    void onVideoPause();

    void onUpdatePlayingItem();

    void seekTo(long position, boolean startPlay);

    interface MmsVideoContainer {
        void onExpand();

        void onCollapse();

        ExoPlayerHandler getBannerVideoHandler();

        void onUpdatePlayingVideo(MmsVideoBannerFragment videoBannerFragment);

        NorviTixSuperActivity getOwnerActivity();
    }
}
