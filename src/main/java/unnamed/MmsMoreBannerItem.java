/*
 * Recycler list item that shows a landmark's about-media as a swiping banner of video and photo
 * pages. Each bind sizes the banner to a 16:9 box from the screen width, builds one fragment
 * factory per usable media entry and hands them to an auto-looping pager with a page indicator. A
 * page-selection listener records the current page, starts or resumes playback on video pages and
 * restarts auto-scroll on others. A visibility callback, rebuilt on every bind, is shared by the
 * fragments and by resumeBanner and pauseBanner to start and stop auto-scroll; resumeBanner
 * therefore needs a bind first.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.norvitix.android.R;
import com.norvitix.android.network.models.mms.MMSLandmarkModel;
import com.norvitix.android.network.models.mms.MediaModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.mms.MmsActivity;
import com.norvitix.android.ui.activity.mms.MmsPhotoBannerFragment;
import com.norvitix.android.ui.activity.mms.MmsVideoBannerFragment;
import com.norvitix.android.ui.activity.widget.InfiniteCirclePageIndicator;
import com.norvitix.android.ui.activity.widget.autoLoopViewPager.AutoLoopViewPager;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MmsMoreBannerItem extends NorviTixRecyclerViewItem {
    /**
     * Passed to the pager's setInterval on every bind that has pages.
     */
    private static final int AUTO_SCROLL_INTERVAL = 3000;
    private WeekDay.BannerHost host;
    private MMSLandmarkModel landmark;
    private FragmentActivity activity;
    /**
     * Written by onPageSelected and read by isCurrentVideoPlaying to build the fragment tag of the
     * shown page; it starts at 1, matching the first forced selection.
     */
    private int currentPage = 1;

    //Video auto play flag
    private boolean autoPlayFirst = true;

    /**
     * Null until the first bind; a new instance replaces it on every bind and is handed to every
     * banner fragment.
     */
    private MmsActivity.VisibilityCallback visibilityCallback;
    private PlayerManager playerManager;

    /**
     * activity is set only when host is an NorviTixSuperFragment. The banner code reads it for the
     * screen width and the fragment manager.
     */
    public MmsMoreBannerItem(final MMSLandmarkModel landmark, final WeekDay.BannerHost host, PlayerManager playerManager) {
        super();
        this.playerManager = playerManager;
        this.host = host;
        this.landmark = landmark;
        if (host instanceof NorviTixSuperFragment) {
            activity = ((NorviTixSuperFragment) host).getActivity();
        }
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(final View itemView) {
        return createBannerViewHolder(itemView);
    }

    /**
     * Kept separate from onCreateViewHolder so a subclass can supply its own holder.
     */
    protected MmsMoreBannerViewHolder createBannerViewHolder(final View itemView) {
        return new MmsMoreBannerViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(final NorviTixRecyclerViewHolder viewHolder) {
        bindHolder((MmsMoreBannerViewHolder) viewHolder);
    }

    /**
     * The banner is rebuilt entirely from the landmark by setupBanners.
     */
    protected void bindHolder(MmsMoreBannerViewHolder viewHolder) {
        setupBanners();
    }

    /**
     * Height is integer math on the screen width; a 1080-pixel width gives 1080 * 9 / 16 = 607
     * pixels.
     */
    private void setupBanners() {
        //Banner scale
        ((MmsMoreBannerViewHolder) viewHolder).bannerLayout.getLayoutParams().height = CommonUtils.getScreenWidth(activity) * 9 / 16;
        ((MmsMoreBannerViewHolder) viewHolder).bannerLayout.requestLayout();

        FragmentFactory[] factories;
        List<FragmentFactory> fragmentFactories = new ArrayList<>();

        // Fragments call this to start or stop the pager's auto-scroll as they show or hide.
        visibilityCallback = new MmsActivity.VisibilityCallback() {
            @Override
            public void onVisible() {
                ((MmsMoreBannerViewHolder) viewHolder).bannerPager.startAutoScroll();
            }

            @Override
            public void onInvisible() {
                ((MmsMoreBannerViewHolder) viewHolder).bannerPager.stopAutoScroll();
            }
        };

        // A non-empty video URL makes a video page even if photo URLs exist; a photo page needs a
        // non-video entry with a full URL, and other entries are skipped, so there can be fewer
        // pages than media entries.
        for (MediaModel about : landmark.aboutMedias) {
            // handle for video banner
            if (!StringUtils.isEmpty(about.videoUrl)) {
                fragmentFactories.add(() -> {
                    MmsVideoBannerFragment videoFragment = MmsVideoBannerFragment.newInstance(host, playerManager, visibilityCallback, about);
                    // Lets the video fragment ask the item whether the current page's video is
                    // playing.
                    videoFragment.setPlayingChecker(this::isCurrentVideoPlaying);
                    return videoFragment;
                });
            }
            // handle for gallery items only for non-video banners
            else if (!about.isVideo
                    && about.photoUrls != null
                    && about.photoUrls.urls != null
                    && !StringUtils.isEmpty(about.photoUrls.urls.getFull())) {

                // The photo URL is read again when the factory runs, not when the loop builds it.
                fragmentFactories.add(() -> MmsPhotoBannerFragment.newInstance(about.photoUrls.urls.getFull(), visibilityCallback));
            }
        }
        factories = new FragmentFactory[fragmentFactories.size()];
        fragmentFactories.toArray(factories);
        // The pager gets a freshly generated id because the tag lookups below are built from it;
        // with an offscreen limit equal to the page count, every page is kept alive.
        if (factories.length > 0) {
            ((MmsMoreBannerViewHolder) viewHolder).bannerPager.setId(View.generateViewId());
            ((MmsMoreBannerViewHolder) viewHolder).bannerLayout.setVisibility(View.VISIBLE);
            ((MmsMoreBannerViewHolder) viewHolder).bannerPager.setOffscreenPageLimit(factories.length);
            ((MmsMoreBannerViewHolder) viewHolder).bannerPager.setInterval(AUTO_SCROLL_INTERVAL);
            ((MmsMoreBannerViewHolder) viewHolder).bannerPager.setStopScrollWhenTouch(false);
            ((MmsMoreBannerViewHolder) viewHolder).bannerPager.setStartAfterTouch(true);

            ((MmsMoreBannerViewHolder) viewHolder).bannerPager.setAdapter(new BannerPagerAdapter(activity.getSupportFragmentManager(), factories));
            ((MmsMoreBannerViewHolder) viewHolder).pageIndicator.setViewPager(((MmsMoreBannerViewHolder) viewHolder).bannerPager);

            // A single page cannot scroll, hides the indicator and never starts auto-scroll here.
            if (factories.length == 1) {
                ((MmsMoreBannerViewHolder) viewHolder).bannerPager.setNoScroll(true);
                ((MmsMoreBannerViewHolder) viewHolder).pageIndicator.setVisibility(View.GONE);
            } else if (factories.length > 1) {
                // Auto-scroll is held back when the first media entry is a video, since that entry
                // always becomes the first page.
                final boolean videoOnTop = !StringUtils.isEmpty(landmark.aboutMedias.get(0).videoUrl);
                if (!videoOnTop) {
                    ((MmsMoreBannerViewHolder) viewHolder).bannerPager.startAutoScroll();
                } else {
                    Log.d("videoOnTop");
                }
                ((MmsMoreBannerViewHolder) viewHolder).pageIndicator.setVisibility(View.VISIBLE);
            }

            final ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {

                    // Positions above the page count are ignored while one equal to it still
                    // passes; with 3 pages, position 4 returns and 3 goes on.
                    if (i > factories.length) {
                        return;
                    }
                    currentPage = i;
                    // If no fragment has this tag yet, the lookup yields null and the else branch
                    // restarts auto-scroll.
                    Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + ((MmsMoreBannerViewHolder) viewHolder).bannerPager.getId() + ":" + i);
                    if (fragment instanceof MmsVideoBannerFragment) {
                        // The first video selection calls startPlayback and clears the flag, and
                        // also resumes only if the pager was auto-scrolling just before; later
                        // selections only resume playback.
                        if (!autoPlayFirst) {
                            ((MmsVideoBannerFragment) fragment).resumePlayback();
                        } else {
                            boolean currentAutoScrollStatus = ((MmsMoreBannerViewHolder) viewHolder).bannerPager.isAutoScrolling();
                            final MmsVideoBannerFragment videoBannerFragment = (MmsVideoBannerFragment) fragment;
                            videoBannerFragment.startPlayback();
                            autoPlayFirst = false;
                            if (currentAutoScrollStatus) {
                                videoBannerFragment.resumePlayback();
                            }
                        }
                    } else {
                        ((MmsMoreBannerViewHolder) viewHolder).bannerPager.startAutoScroll();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            };
            // A recycled holder still carries the previous bind's listener, which is removed so
            // selections are not handled twice.
            if (((MmsMoreBannerViewHolder) viewHolder).pageChangeListener != null) {
                ((MmsMoreBannerViewHolder) viewHolder).bannerPager.removeOnPageChangeListener(((MmsMoreBannerViewHolder) viewHolder).pageChangeListener);
            }
            ((MmsMoreBannerViewHolder) viewHolder).pageChangeListener = onPageChangeListener;
            ((MmsMoreBannerViewHolder) viewHolder).bannerPager.addOnPageChangeListener(onPageChangeListener);

            ((MmsMoreBannerViewHolder) viewHolder).bannerLayout.setVisibility(View.VISIBLE);

            // force to trigger onPageSelected once the pager is laid out
            ((MmsMoreBannerViewHolder) viewHolder).bannerPager.post(() -> selectNextPage(onPageChangeListener));
        } else {
            ((MmsMoreBannerViewHolder) viewHolder).bannerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the fragment for currentPage by its tag; a missing or non-video fragment counts as not
     * playing.
     */
    public boolean isCurrentVideoPlaying() {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + ((MmsMoreBannerViewHolder) viewHolder).bannerPager.getId() + ":" + currentPage);
        return (fragment instanceof MmsVideoBannerFragment) && ((MmsVideoBannerFragment) fragment).isPlaying();
    }

    public void selectNextPage(ViewPager.OnPageChangeListener onPageChangeListener) {
        // Runs from the post after layout and calls the listener directly with the current item
        // plus one, without moving the pager; at item 0 this selects 1.
        onPageChangeListener.onPageSelected(((MmsMoreBannerViewHolder) viewHolder).bannerPager.getCurrentItem() + 1);
    }

    /**
     * Auto-scroll restarts only when no video is playing on the current page, so a running video
     * is not scrolled away.
     */
    public void resumeBanner() {
        if (!isCurrentVideoPlaying()) {
            visibilityCallback.onVisible();
        } else {
            Log.d("Current Banner Playing");
        }
    }

    public void pauseBanner() {
        // Before the first bind there is no callback, so nothing happens.
        if (visibilityCallback != null) {
            visibilityCallback.onInvisible();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.mms_more_banner;
    }

    public static class MmsMoreBannerViewHolder extends NorviTixRecyclerViewHolder {
        private final View bannerLayout;
        private final AutoLoopViewPager bannerPager;
        private final InfiniteCirclePageIndicator pageIndicator;
        /**
         * Remembered so the next bind can remove it before adding a new one.
         */
        private ViewPager.OnPageChangeListener pageChangeListener;

        public MmsMoreBannerViewHolder(final View view) {
            super(view);
            bannerLayout = view.findViewById(R.id.banner_layout);
            bannerPager = view.findViewById(R.id.more_banner);
            pageIndicator = view.findViewById(R.id.indicator);

        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Stops the recycled pager from scrolling while no item is shown in it.
            bannerPager.stopAutoScroll();
        }
    }
}
