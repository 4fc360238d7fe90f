package com.norvitix.android.ui.activity.home;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.HomeManager;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.Executable;
import unnamed.FragmentHomeBinding;

/**
 * The first tab of the home pager: the home feed. It loads the region's home blocks
 * (HomeManager.getHomePage) and shows them through HomeAdapter, one section per block; pulling
 * down reloads them. HomePagerFragment tells it when its page is shown or hidden.
 */
public class HomeFragment extends NorviTixSuperFragment implements HomeScroller, Executable {

    /** The home page type asked for in /api/v3/home/{type}/region/{region}: the main home feed. */
    private static final int HOME_PAGE_TYPE_ID = 1;

    private FragmentHomeBinding binding;
    private HomeAdapter adapter;
    private boolean loaded;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable headerUpdate = this::updateHeader;
    private final Runnable bannerUpdate = this::updateBanner;

    @Override
    protected int getRootViewLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        binding = FragmentHomeBinding.inflate(inflater, container, attachToRoot);
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        // The section containers add their fragments through the activity's inflater, so into the
        // activity's manager, where the section holders look them up.
        adapter = new HomeAdapter(requireActivity().getSupportFragmentManager());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.swipeRefreshLayout.setOnRefreshListener(this::loadData);
        loadData();
    }

    @Override
    public void loadData() {
        HomeManager.getInstance().getHomePage(HOME_PAGE_TYPE_ID, mRegionID,
                new IResponseHandler<List<HomePagePoiModelRoot.HomePagePoiModel>>() {
                    @Override
                    public void onSuccess(int requestCode, int statusCode, byte[] body,
                                          List<HomePagePoiModelRoot.HomePagePoiModel> blocks) {
                        if (!isActive()) {
                            return;
                        }
                        binding.swipeRefreshLayout.setRefreshing(false);
                        removeConnectionError();
                        loaded = true;
                        adapter.setItems(blocks);
                    }

                    @Override
                    public void onFailure(int requestCode, int statusCode, Exception exception,
                                          List<HomePagePoiModelRoot.HomePagePoiModel> blocks) {
                        if (!isActive()) {
                            return;
                        }
                        binding.swipeRefreshLayout.setRefreshing(false);
                        // Blocks already on screen stay; only an empty page shows the error.
                        if (!loaded) {
                            showConnectionError(statusCode, v -> loadData());
                        }
                    }
                }, toString());
    }

    /** The home page became the visible tab. */
    public void onPageShown() {
        AnalyticsTracker.getInstance().trackScreen(getContext(), GAScreenNameEnum.Home.getGaTagName());
        if (!loaded) {
            loadData();
        }
    }

    /** Another tab became visible: pending header and banner updates are dropped. */
    public void onPageHidden() {
        handler.removeCallbacks(headerUpdate);
        handler.removeCallbacks(bannerUpdate);
    }

    /**
     * The bookmarks tab became visible. Bookmarks made there change the blocks' bookmark marks, so
     * the feed is reloaded the next time the home page is shown.
     */
    public void onBookmarkPageShown() {
        loaded = false;
    }

    public void scheduleHeaderUpdate(long delayMillis) {
        handler.removeCallbacks(headerUpdate);
        handler.postDelayed(headerUpdate, delayMillis);
    }

    public void scheduleBannerUpdate(long delayMillis) {
        handler.removeCallbacks(bannerUpdate);
        handler.postDelayed(bannerUpdate, delayMillis);
    }

    /** The header row is shown while the feed is at its top. */
    private void updateHeader() {
        if (binding == null) {
            return;
        }
        boolean atTop = !binding.recyclerView.canScrollVertically(-1);
        binding.constraintLayout.setVisibility(atTop ? View.VISIBLE : View.GONE);
    }

    /** Rebinds the first block (the banner gallery), restarting its carousel. */
    private void updateBanner() {
        if (adapter != null && adapter.getItemCount() > 0) {
            adapter.notifyItemChanged(0);
        }
    }

    /** Tapping the home tab again (or home opening at it) scrolls the feed back to its top. */
    @Override
    public void execute() {
        scrollToTop();
    }

    @Override
    public void scrollToTop() {
        if (binding != null) {
            binding.recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onDestroyView() {
        onPageHidden();
        super.onDestroyView();
        binding = null;
    }

    /**
     * Router for the animated header views' clicks (ViewAnimatorClickListener): the selector is
     * first + second, and 1 handles a click with (animator, id, view) by ending the view's running
     * animation. The third number has no effect.
     */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        if (first + second == 1) {
            ViewPropertyAnimator animator = (ViewPropertyAnimator) args[0];
            if (animator != null) {
                animator.cancel();
            }
        }
        return null;
    }
}
