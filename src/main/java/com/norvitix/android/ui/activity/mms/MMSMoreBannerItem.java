/*
 * Shows a landmark's media as a swipeable banner carousel inside a recycler list. On each bind,
 * setupBannerLayout turns every usable media entry into a deferred video or photo page and hands
 * the pages to MmsBannerAdapter. It also attaches a page listener that tells video pages when they
 * are selected. A BannerController built during the bind is shared by all pages and by
 * onExpand/onCollaspe, so they all start or stop the same pager's auto-scroll. The first selection
 * is triggered through a posted call to initPlayingItem instead of a user swipe.
 */
package com.norvitix.android.ui.activity.mms;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.models.mms.MMSLandmarkModel;
import com.norvitix.android.network.models.mms.MediaModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.widget.InfiniteCirclePageIndicator;
import com.norvitix.android.ui.activity.widget.autoLoopViewPager.AutoLoopViewPager;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtils;
import unnamed.CommonUtils;
import unnamed.MmsMediaBanner;
import unnamed.PlayerManager;

public class MMSMoreBannerItem extends NorviTixRecyclerViewItem<MMSMoreBannerItem.BannersViewItem> {

    private PlayerManager mPlayerManager;
    private FragmentActivity mActivity;
    /**
     * Host handed to every video page; when it is an NorviTixSuperFragment, its activity also
     * supplies the fragment manager.
     */
    private MmsMediaBanner.Callback videoContainer;

    private MMSLandmarkModel mLandmarkModel;
    /**
     * Stays true until the first video page is selected. That first selection calls
     * onVideoHidden (registers it with the host); every later one calls onVideoResume.
     */
    private boolean mIsInit = true;

    /**
     * Rebuilt on every bind and passed into each page fragment, so the pages and
     * onExpand/onCollaspe all control the pager bound most recently.
     */
    private MmsActivity.BannerController mBannerController;
    private static final int DEFAULT_INTERVAL = 3000;

    public MMSMoreBannerItem(MMSLandmarkModel landmarkModel, MmsMediaBanner.Callback videoContainer, PlayerManager playerManager) {
        this.mPlayerManager = playerManager;
        this.videoContainer = videoContainer;
        mLandmarkModel = landmarkModel;
        // mActivity is set only when the container is an NorviTixSuperFragment, otherwise it stays
        // null. setupBannerLayout uses it for the screen width and the fragment manager.
        if (videoContainer instanceof NorviTixSuperFragment) {
            mActivity = ((NorviTixSuperFragment) videoContainer).getActivity();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mms_more_banner;
    }

    @Override
    protected BannersViewItem onCreateViewHolder(View itemView) {
        return new BannersViewItem(itemView);
    }

    @Override
    protected void onBindViewHolder(BannersViewItem holder) {
        setupBannerLayout();
    }

    private void setupBannerLayout() {
        // Setup banner layout
        viewHolder.bannerLayout.getLayoutParams().height = CommonUtils.getScreenWidth(mActivity) * 9 / 16;
        viewHolder.bannerLayout.requestLayout();

        List<FragmentCreator> creators = new ArrayList<>();

        mBannerController = new MmsActivity.BannerController() {
            @Override
            public void startAutoScroll() {
                viewHolder.banner.startAutoScroll();
            }

            @Override
            public void stopAutoScroll() {
                viewHolder.banner.stopAutoScroll();
            }
        };

        // Page order follows aboutMedias. A non-empty videoUrl makes a video page even when
        // isVideo is false. Otherwise the entry becomes a photo page only when isVideo is false
        // and a full photo URL exists; any other entry gets no page.
        for (MediaModel mediaModel : mLandmarkModel.aboutMedias) {
            if (!StringUtils.isEmpty(mediaModel.videoUrl)) {
                // Creators delay building each fragment until the adapter asks for that page.
                creators.add(() -> newVideoBannerFragment(mediaModel));
            } else if (!mediaModel.isVideo && mediaModel.photoUrls != null && mediaModel.photoUrls.urls != null && !StringUtils.isEmpty(mediaModel.photoUrls.urls.full)) {
                creators.add(() -> newPhotoBannerFragment(mediaModel));
            }
        }

        FragmentCreator[] creatorArray = new FragmentCreator[creators.size()];
        creators.toArray(creatorArray);

        if (creatorArray.length > 0) {
            // A fresh view id gives this pager's fragments their own tags, because
            // FragmentPagerAdapter builds each tag from the container id and the item position.
            // onPageSelected depends on that tag format.
            viewHolder.banner.setId(View.generateViewId());
            viewHolder.bannerLayout.setVisibility(View.VISIBLE);

            // The limit equals the page count, so the pager keeps every page alive instead of
            // destroying and recreating them while it loops.
            viewHolder.banner.setOffscreenPageLimit(creatorArray.length);
            viewHolder.banner.setInterval(DEFAULT_INTERVAL);
            viewHolder.banner.setStopScrollWhenTouch(true);
            // mActivity must be non-null at this point, because the pages are added to the
            // activity's fragment manager.
            viewHolder.banner.setAdapter(new MmsBannerAdapter(mActivity.getSupportFragmentManager(), creatorArray));
            viewHolder.indicator.setViewPager(viewHolder.banner);

            // With one page, swiping is disabled, the indicator is hidden and auto-scroll is never
            // started. With several pages, auto-scroll starts at once.
            if (creatorArray.length == 1) {
                viewHolder.banner.setNoScroll(true);
                viewHolder.indicator.setVisibility(View.GONE);
            } else if (creatorArray.length > 1) {
                viewHolder.banner.startAutoScroll();
                viewHolder.indicator.setVisibility(View.VISIBLE);
            }
            ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Finds the page already added under the FragmentPagerAdapter tag for this
                    // pager id and position. If no fragment exists yet, the lookup gives null,
                    // both instanceof checks fail, and nothing happens.
                    Fragment fragment = mActivity.getSupportFragmentManager().findFragmentByTag(
                            "android:switcher:" + viewHolder.banner.getId() + ":" + position);
                    if (fragment instanceof MmsVideoBannerFragment && !mIsInit) {
                        ((MmsVideoBannerFragment) fragment).onVideoResume();
                    } else if (fragment instanceof MmsVideoBannerFragment) {
                        ((MmsVideoBannerFragment) fragment).onVideoHidden();
                        mIsInit = false;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            // Holders are reused across binds, so the previous listener is detached first. Without
            // this, each rebind would stack another listener and every page change would be
            // handled several times.
            if (viewHolder.pageChangeListener != null) {
                viewHolder.banner.removeOnPageChangeListener(viewHolder.pageChangeListener);
            }
            viewHolder.pageChangeListener = onPageChangeListener;
            viewHolder.banner.addOnPageChangeListener(onPageChangeListener);
            viewHolder.bannerLayout.setVisibility(View.VISIBLE);
            // Posted so it runs after the current work, once the pager has had a chance to add its
            // fragments and the tag lookup can find them.
            viewHolder.banner.post(() -> initPlayingItemForPage(onPageChangeListener));
        } else {
            viewHolder.bannerLayout.setVisibility(View.GONE);
        }
    }

    private Fragment newVideoBannerFragment(MediaModel mediaModel) {
        return MmsVideoBannerFragment.newInstance(videoContainer, mPlayerManager, mBannerController, mediaModel);
    }

    private Fragment newPhotoBannerFragment(MediaModel mediaModel) {
        // Only reached for media whose full photo URL was checked as non-empty in
        // setupBannerLayout.
        return MmsPhotoBannerFragment.newInstance(mediaModel.photoUrls.urls.full, mBannerController);
    }

    private void initPlayingItemForPage(ViewPager.OnPageChangeListener onPageChangeListener) {
        initPlayingItem(onPageChangeListener);
    }

    public void initPlayingItem(ViewPager.OnPageChangeListener onPageChangeListener) {
        // Fires the listener for the position one past the current item, for example current item
        // 0 gives position 1. That position then goes through the same video-selection logic as a
        // swipe.
        onPageChangeListener.onPageSelected(viewHolder.banner.getCurrentItem() + 1);
    }

    /** True once a bind has built the banner controller that onExpand and onCollaspe use. */
    public boolean isReady() {
        return mBannerController != null;
    }

    /**
     * Call only when isReady() is true; onCollaspe has the same requirement.
     */
    public void onExpand() {
        mBannerController.startAutoScroll();
    }

    public void onCollaspe() {
        mBannerController.stopAutoScroll();
    }

    public static class BannersViewItem extends NorviTixRecyclerViewHolder {

        private final View bannerLayout;
        private final AutoLoopViewPager banner;
        private final InfiniteCirclePageIndicator indicator;
        /**
         * Kept on the holder so the next bind can remove it before adding its own listener.
         */
        private ViewPager.OnPageChangeListener pageChangeListener;

        public BannersViewItem(View itemView) {
            super(itemView);
            this.bannerLayout = itemView.findViewById(R.id.banner_layout_0115);
            this.banner = (AutoLoopViewPager) itemView.findViewById(R.id.banner);
            this.indicator = (InfiniteCirclePageIndicator) itemView.findViewById(R.id.indicator_0599);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Stops the loop timer so a recycled view does not keep paging while it is off screen.
            banner.stopAutoScroll();
        }
    }
    /**
     * Static bridges, together with the two that follow, let code outside the class run these
     * private helpers on a given instance.
     */
    public static Fragment newVideoBannerFragment(MMSMoreBannerItem instance, MediaModel mediaModel) {
        return instance.newVideoBannerFragment(mediaModel);
    }

    public static Fragment newPhotoBannerFragment(MMSMoreBannerItem instance, MediaModel mediaModel) {
        return instance.newPhotoBannerFragment(mediaModel);
    }

    public static void initPlayingItemForPage(MMSMoreBannerItem instance, ViewPager.OnPageChangeListener onPageChangeListener) {
        instance.initPlayingItemForPage(onPageChangeListener);
    }

}
