/*
 * Shows the latest notifications as a vertical, auto-scrolling pager, wrapped in
 * InfinitePagerAdapter so the pages loop. setData keeps only the section type and calls loadData.
 * loadData requests the notifications by region, caches them, and builds a HomeWhatsNewsAdapter,
 * or reports the section empty to the parent. A failed request falls back to the cached
 * NotificationModelRoot. Auto-scroll starts in initView, is stopped when there are two or fewer
 * notifications, and is paused and resumed with the fragment's lifecycle.
 */
package com.norvitix.android.ui.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.HomeManager;
import com.norvitix.android.network.models.NotificationModelRoot;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.notification.NotificationActivity;
import com.norvitix.android.ui.activity.widget.VerticalInfiniteViewPager;

import com.norvitix.android.ui.activity.sr2.overview.header.InfinitePagerAdapter;
import unnamed.HomeEditPickCache;

public class HomeWhatsNewsFragment extends NorviTixSuperFragment implements View.OnClickListener {

    private VerticalInfiniteViewPager viewPager;

    private TextView moreView;

    /**
     * The last notifications shown; onResume reads their count to decide whether to restart
     * auto-scroll.
     */
    private NotificationModelRoot notifications;

    private HomeWhatsNewsAdapter pagerAdapter;

    int actionType;


    @Override
    public int getRootViewLayoutId() {
        return R.layout.home_whatsnews_item;
    }

    @Override
    public void initView() {
        rootView.findViewById(R.id.title);
        viewPager = rootView.findViewById(R.id.vpGallery);
        moreView = rootView.findViewById(R.id.more);
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        // Pages advance every 5000 ms.
        viewPager.setInterval(5 * 1000);
        // Scrolling starts before any data arrives; loadData stops it again when there are too few
        // items.
        viewPager.startAutoScroll();
        moreView.setOnClickListener(this);

    }

    /**
     * Called by WhatsNewsHolder; the news list is requested by region, so only the section type
     * is kept.
     */
    public void setData(HomePagePoiModelRoot.HomePagePoiModel model, int actionType) {
        this.actionType = actionType;
        loadData();
    }

    @Override
    public void loadData() {
        showLoadingView(View.VISIBLE);
        // The final argument is passed as null here, unlike the magazine request.
        HomeManager.getInstance().getWhatsNews(mRegionID, new IResponseHandler() {
            @Override
            public void onSuccess(int id, int statusCode, byte[] bytes, Object response) {
                NotificationModelRoot rootObject = (NotificationModelRoot) response;
                if (isActive()) {
                    // Saved before the null and count checks, so the failure path may later read
                    // back this same reply.
                    HomeEditPickCache.save(getContext(), rootObject, HomeWhatsNewsFragment.class.getName());
                    showLoadingView(View.INVISIBLE);
                    // Needs a positive count; otherwise the parent is told this section has
                    // nothing to show.
                    if (rootObject != null && rootObject.count > 0) {
                        notifications = rootObject;
                        pagerAdapter = new HomeWhatsNewsAdapter(getContext(), rootObject);

                        // With a count of 1 or 2 the pager stays still; a count of 3 or more keeps
                        // the auto-scroll started in initView.
                        if (null != rootObject && rootObject.count <= 2) {
                            viewPager.stopAutoScroll();
                        }

                        // Wrapping the adapter lets paging wrap from the last page back to the
                        // first.
                        InfinitePagerAdapter tmpSlidingViewAdapter = new InfinitePagerAdapter(pagerAdapter);
                        viewPager.setAdapter(tmpSlidingViewAdapter);
                    } else {
                        broadCastToParentView(actionType, false);
                    }
                }
            }

            @Override
            public void onFailure(int id, int statusCode, Exception e, Object errorResponse) {
                if (isActive()) {
                    // Fall back to the cached notifications when the request fails
                    NotificationModelRoot tmpData = HomeEditPickCache.
                            load(getContext(),
                                    new NotificationModelRootTypeToken(), HomeWhatsNewsFragment.class.getName());

                    // With no cache, the spinner is hidden and the section is reported empty.
                    if (tmpData == null) {
                        showLoadingView(View.INVISIBLE);
                        broadCastToParentView(actionType, false);
                        return;
                    } else {
                        showLoadingView(View.INVISIBLE);
                    }
                    // From here the cached data goes through the same count rules as the success
                    // path.
                    if (tmpData != null && tmpData.count > 0) {
                        notifications = tmpData;
                        pagerAdapter = new HomeWhatsNewsAdapter(getContext(), tmpData);

                        if (null != tmpData && tmpData.count <= 2) {
                            viewPager.stopAutoScroll();
                        }

                        InfinitePagerAdapter tmpSlidingViewAdapter = new InfinitePagerAdapter(pagerAdapter);
                        viewPager.setAdapter(tmpSlidingViewAdapter);
                    } else {
                        broadCastToParentView(actionType, false);
                    }
                }
            }
        }, null);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), NotificationActivity.class);
        // Extras tell NotificationActivity that it was opened from Home and which tab to show.
        intent.putExtra("GASource", "Home");
        intent.putExtra("tabId", 1);
        startActivity(intent);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops the timer so that pages don't advance while the fragment is paused.
        if (isActive() && viewPager != null) viewPager.stopAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only under the rule used in loadData, so a count of 2 stays still and a count
        // of 3 scrolls again.
        if (isActive() && viewPager != null && notifications != null && notifications.count > 2)
            viewPager.startAutoScroll();
    }


}
