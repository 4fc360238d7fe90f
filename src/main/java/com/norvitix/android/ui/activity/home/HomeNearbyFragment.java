/*
 * Shows a looping, auto-scrolling banner of pages for one section of the home screen. setData
 * stores a section model and its position and calls loadSlider, which moves the section's items
 * into BannerAdapter's page list and takes out the first item of type "117" with template 5 as the
 * carousel entry. When that entry carries a query, a slider request is made, and populateSlider
 * inserts the returned hot models, or a cached copy if the request fails, at the carousel's
 * display positions. Otherwise the pager shows the plain items at once. Auto-scroll starts and
 * stops from setData, updateData and the resume and pause callbacks, and an empty banner is
 * reported to the parent with broadCastToParentView.
 */
package com.norvitix.android.ui.activity.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.gson.reflect.TypeToken;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.HomeManager;
import com.norvitix.android.network.models.FeatureItemHotModel;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.autoLoopViewPager.AutoLoopViewPager;
import com.norvitix.android.ui.activity.widget.autoLoopViewPager.LoopViewPager;
import com.belritec.util.Log;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import unnamed.HomeEditPickCache;
import unnamed.StringUtils;

/**
 * Banner for gallery/feature items hot
 *
 */
public class HomeNearbyFragment extends NorviTixSuperFragment implements ListItemClickListener {

    public AutoLoopViewPager viewPager;
    public CirclePageIndicator indicator;
    private ViewGroup rootFrame;
    /**
     * Number of display positions on the carousel item, set by findQueryItem.
     */
    public int displayCount;
    /**
     * Slider query from the carousel item; when it is non-empty, loadSlider fetches hot models
     * instead of showing only the plain items.
     */
    public String query;
    /**
     * Index of this section in the parent, passed back with every broadCastToParentView call.
     */
    private int position;
    private BannerAdapter adapter;
    /**
     * Section model from the last setData call; loadSlider does nothing while it is null.
     */
    private HomePagePoiModelRoot.HomePagePoiModel model;
    private static final String TAG = "HomeNearbyFragment";
    public static final int MAX_ITEMS = 9;
    public static final int MAX_ITEMS_LARGE = 99;
    private static final int[] ITEM_LIMITS = new int[] {MAX_ITEMS, MAX_ITEMS_LARGE};
    private int[] displayPositions;
    public static int sCounter = 0;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.home_gallery_item;
    }

    @Override
    public void initView() {
        // The adapter built below is not attached here; loadSlider or appendHotModels attaches it
        // once data exists.
        this.viewPager = (AutoLoopViewPager)rootView.findViewById(R.id.vpGallery);
        this.indicator = (CirclePageIndicator)rootView.findViewById(R.id.indicator);
        this.rootFrame = (ViewGroup)rootView.findViewById(R.id.root_frame);
        viewPager.setClipToPadding(false);
        adapter = new BannerAdapter(getChildFragmentManager());
        viewPager.setStopScrollWhenTouch(true);
        // Keeps up to five pages on each side of the current one alive while swiping.
        viewPager.setOffscreenPageLimit(5);
        rootFrame.setVisibility(View.VISIBLE);

    }

    /**
     * Applies the rotation time, stops auto-scroll and rebuilds the slider; auto-scroll restarts
     * only after loadSlider or populateSlider has pages to show.
     */
    public void setData(HomePagePoiModelRoot.HomePagePoiModel model, int position) {

        // carouselRotationTime is in seconds, so "5" gives a 5000 ms interval; a value that cannot
        // be parsed leaves the interval unchanged.
        if (!StringUtils.isEmpty(model.carouselRotationTime)) {
            try {
                viewPager.setInterval(Integer.parseInt(model.carouselRotationTime)*1000);
            }catch (Exception e) {
                // invalid rotation time, keep the current interval
            }
        }
        if (this.viewPager != null) {
            this.viewPager.stopAutoScroll();
        }

        Log.d("HomeBanner:onsetData()");
        this.model = model;
        this.position = position;
        loadSlider();
    }

    public void updateData(HomePagePoiModelRoot.HomePagePoiModel model, int position) {
        // Compares list references only, so passing the same items list again just resumes
        // scrolling without reloading pages or refetching hot models.
        if (adapter.itemModels == model.items) {
            Log.d("Home nearby nothing update");
            this.viewPager.startAutoScroll();
            return;
        }

        this.viewPager.stopAutoScroll();
        // Clearing first stops setItems from appending the new items after the old pages.
        adapter.clear();
        setData(model, position);
    }

    @Override
    public void loadData() {

    }

    /**
     * Takes the first type "117", template 5 item that has both display positions and a query, and
     * copies them into displayCount and query; without such an item both fields keep their earlier
     * values.
     */
    private void findQueryItem() {
        if (model != null) {
            for (int i = 0; i < model.items.size(); i++) {
                if (model.items.get(i).type.equals("117")
                        && model.items.get(i).templateId == 5) {
                    if (model.items.get(i).displayPosition != null
                            && model.items.get(i).query != null) {
                        displayCount = model.items.get(i).displayPosition.length;
                        query = model.items.get(i).query;
                        break;
                    }
                }
            }

        }
    }

    private void loadSlider() {

        // Before the view exists the model is only stored, and this call shows nothing.
        if (model == null || this.rootView == null) {
            return;
        }

        findQueryItem();

        if (model.items != null && adapter != null) {
            // setItems removes the carousel item from model.items itself, so after this call the
            // model's list holds only the plain pages.
            adapter.setItems(model.items);
        }

        if (!StringUtils.isEmpty(query)) {
            showLoadingView(View.VISIBLE);
            // Asks for up to 10 slider entries for the region and query; the response handler
            // casts the result to a list of hot models.
            HomeManager.getInstance().getHomeSlider(getActivity(), this.mRegionID, 10, this.query, new IResponseHandler() {
                @Override
                public void onSuccess(int requestType, int statusCode, byte[] response,
                        Object data) {
                    handleSuccess(requestType, statusCode, response, (List<FeatureItemHotModel.HotModel>) data);
                }

                @Override
                public void onFailure(int requestType, int statusCode, Exception error,
                        Object data) {
                    handleFailure(requestType, statusCode, error, (List<FeatureItemHotModel.HotModel>) data);
                }

                public void handleSuccess(int requestType, int statusCode, byte[] response,
                        List<FeatureItemHotModel.HotModel> cache) {
                    final FragmentActivity context = getActivity();
                    // A null activity means the fragment is no longer attached, so the result is
                    // dropped.
                    if (context == null) {
                        return;
                    }
                    if (isActive()) {
                        //Save to cache
                        HomeEditPickCache.save(getContext(), cache, HomeNearbyFragment.class.getName());
                        populateSlider(context, cache);
                    }
                }

                public void handleFailure(int requestType, int statusCode, Exception error,
                        List<FeatureItemHotModel.HotModel> CacheData) {
                    final FragmentActivity context = getActivity();
                    if (context == null) {
                        return;
                    }
                    if (isActive()) {
                        // On failure, the last cached list from a successful request is used; with
                        // no cache, the loading view is hidden and the parent is told the section
                        // is empty.
                        List<FeatureItemHotModel.HotModel> models = HomeEditPickCache.load(getContext(), new TypeToken<List<FeatureItemHotModel.HotModel>>() {
                        }, HomeNearbyFragment.class.getName());
                        if (models != null && !models.isEmpty()) {
                            populateSlider(context, models);
                        } else {
                            showLoadingView(View.INVISIBLE);
                            broadCastToParentView(position, false);
                        }
                    }
                }
            }, this.toString());
        } else {
            if (adapter != null) {
                // Without a query, the plain items are shown at once, with no network request.
                viewPager.setAdapter(adapter);
                indicator.setViewPager(viewPager);
                if (viewPager != null && adapter.getCount() > 0) {
                    if (isActive()) {
                        this.viewPager.startAutoScroll();
                    }
                }
                // With one page or fewer, the indicator is hidden and swiping is turned off.
                if (adapter.getCount() <= 1 && isActive()) {
                    this.indicator.setVisibility(View.GONE);
                    // stop scrolling
                    this.viewPager.setNoScroll(true);
                } else {
                    this.indicator.setVisibility(View.VISIBLE);
                    this.viewPager.setNoScroll(false);
                }

                if (adapter.getCount() == 0) {
                    if (isActive()) {
                        Log.d("HomeNearbyFragment:isempty");
                        // Posted to the view's message queue, so the parent is notified after this
                        // call returns rather than during it.
                        rootFrame.post(() -> broadCastToParentView(position, false));
                    }
                }
            }
        }

    }

    /**
     * Runs on both the success and the failure path; any exception is logged, and the loading view
     * is hidden in every case.
     */
    private void populateSlider(Activity context, List<FeatureItemHotModel.HotModel> models) {
        try {

            // Uses the page count before the hot models are appended, with 1 as the minimum to
            // avoid division by zero.
            final int totalPageCount = adapter.getCount() == 0 ? 1 : adapter.getCount();
            // Per-page width, e.g. width 300, left padding 20 and 4 pages give 280/4 = 70; a
            // result under 10 px falls back to the dimension resource.
            int indicatorWidth = (indicator.getWidth() - indicator.getPaddingLeft()) / totalPageCount;
            if (indicatorWidth < 10) {
                indicatorWidth = (int) (context.getResources().getDimension(R.dimen.slider_indicator_width));
            }
            if (models.size() > 0) {
                adapter.appendHotModels(models);
                final ViewGroup.LayoutParams params = indicator.getLayoutParams();
                // Resizes the indicator to fit the new page count, e.g. 6 pages at 70 px plus 20
                // px padding on each side gives 460.
                params.width = ((adapter.getCount()) * indicatorWidth) + indicator.getPaddingLeft()
                        + indicator.getPaddingRight();
                indicator.setLayoutParams(params);
                indicator.requestLayout();

                if (viewPager != null && adapter.getCount() > 0) {
                    if (isActive()) {
                        this.viewPager.startAutoScroll();
                    }
                }
                if (adapter.getCount() <= 1 && isActive()) {
                    this.indicator.setVisibility(View.GONE);
                    // stop scrolling
                    this.viewPager.setNoScroll(true);
                } else {
                    this.indicator.setVisibility(View.VISIBLE);
                    this.viewPager.setNoScroll(false);
                }
            } else if (adapter.getCount() == 0) {
                broadCastToParentView(position, false);
            }
        } catch (Exception e) {
            com.belritec.util.Log.e("Load home banner error", e);
        }
        showLoadingView(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-scroll runs only while the fragment is active and visible.
        if (isActive()) {
            if (viewPager != null) {
                viewPager.startAutoScroll();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (viewPager != null && isActive()) {
            viewPager.stopAutoScroll();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onItemClicked(Object object) {

    }

    /**
     * Holds the banner pages as a mixed list of plain items and hot models; getCount stays 0 until
     * setItems has been called once.
     */
    public class BannerAdapter extends FragmentStatePagerAdapter {
        private HomePagePoiModelRoot.HomePagePoiModel.ItemModel carouselItem;
        private List<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> itemModels;
        /**
         * Page order as shown: plain items first, then hot models inserted at the carousel's
         * display positions.
         */
        public List<Object> pages = new ArrayList<Object>();
        private List<FeatureItemHotModel.HotModel> hotModels = new ArrayList<>();

        public BannerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Keeps the models list itself, removes the first type "117", template 5 entry as the
         * carousel and appends the rest to pages.
         */
        public void setItems(List<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> models) {
            //find carousel
            this.itemModels = models;
            int idx = -1;
            for (int i = 0; i < models.size(); i++) {
                if (models.get(i).type.equals("117")
                        && models.get(i).templateId == 5) {
                    carouselItem = models.get(i);
                    idx = i;
                    break;
                }
            }

            if (idx != -1) {
                models.remove(idx);
            }
            pages.addAll(models);

            if (viewPager != null && viewPager.getWrapperAdapter() != null) {
                viewPager.getWrapperAdapter().notifyDataSetChanged();
            }

        }

        /**
         * Relies on carouselItem having been found by setItems, since its displayPosition array is
         * read directly.
         */
        public void appendHotModels(List<FeatureItemHotModel.HotModel> models) {
            this.hotModels.clear();
            this.hotModels.addAll(models);

            // Each hot model i is inserted at displayPosition[i], capped at the current size; e.g.
            // pages [A,B,C], positions [0,5] and models [H1,H2] give [H1,A,B,C] and then
            // [H1,A,B,C,H2].
            for (int i = 0; i < carouselItem.displayPosition.length; i++) {
                if (i < models.size()) {
                    pages.add(Math.min(carouselItem.displayPosition[i], pages.size()), models.get(i));
                }
            }

            List<Object> newList = new ArrayList<>(pages);
            pages.clear();
            pages.addAll(newList);

            // Setting the adapter again makes the pager and indicator pick up the new page count.
            viewPager.setAdapter(adapter);
            indicator.setViewPager(viewPager);

            if (viewPager != null && viewPager.getWrapperAdapter() != null) {
                viewPager.getWrapperAdapter().notifyDataSetChanged();
            }


        }

        @Override
        public int getItemPosition(Object object) {
            // Looks up the fragment among the current pages; POSITION_NONE makes the pager drop
            // that page and rebuild it.
            Fragment fragment = (Fragment)object;
            for (int i = 0; i < getCount(); i++) {
                if (getItem(i).equals(fragment)) {
                    return i;
                }
            }
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int i) {
            // Maps the looping pager's position onto an index in pages; a negative result yields
            // no fragment.
            final int realPosition = LoopViewPager.toRealPosition(i, pages.size());
            if (realPosition < 0) {
                return null;
            }
            // Hot models get a page built with the flag set to true, and plain items with it set
            // to false.
            return (pages.get(realPosition) instanceof FeatureItemHotModel.HotModel) ? ItemNearbyFragment.newInstance(pages.get(realPosition), true) : ItemNearbyFragment.newInstance(pages.get(realPosition), false);
        }

        @Override
        public int getCount() {
            if (itemModels == null) {
                return 0;
            }
            return pages.size();
        }

        /**
         * Empties the pages while keeping itemModels, so getCount returns 0 until setItems adds
         * pages again.
         */
        public void clear() {
            this.hotModels.clear();
            pages.clear();
            if (viewPager != null && viewPager.getWrapperAdapter() != null) {
                viewPager.getWrapperAdapter().notifyDataSetChanged();
            }
        }
    }



}
