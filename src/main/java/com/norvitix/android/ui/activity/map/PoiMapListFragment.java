/*
 * Lists POIs from its arguments as PoiMapListItem rows. Through the parent's Listener it moves the
 * parent's bottom menu between the map state at mapIndex and the list state at mapHeight. initView
 * reads the arguments, builds the rows and then calls setupGestures, whose gesture detector
 * expands or collapses the menu while a scroll listener holds the list still between states.
 * Tapping a row opens Sr2Activity only in the list state or when one POI is shown. Bookmark
 * categorizing goes out to Sr2CategoryActivity under request code 2666 and comes back in
 * onActivityResult, with pendingAnchorView carrying the POI across.
 */
package com.norvitix.android.ui.activity.map;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.BookmarkableModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.bookmark.Sr2CategoryActivity;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AnalyticsTracker;
import unnamed.PoiEvent;
import unnamed.ViewAnimationHelper;

/**
 * Shows the POIs passed in as arguments as a vertical list beside a map. A parent fragment that
 * implements Listener owns the map/list state, and this fragment only reads and changes it
 * through the callback.
 */
public class PoiMapListFragment extends NorviTixSuperFragment {
    private RecyclerView recyclerView;
    private Location location;
    private ArrayList<PoiModel> poiList;
    /**
     * Bottom menu height that marks the map state, copied from
     * PoiLocationFragmentV2.listItemHeight in initView; the gesture and scroll handlers compare
     * the callback's current height against this and mapHeight to tell the states apart.
     */
    private int mapIndex;
    private ListItemClickListener<PoiMapListItem> itemClickListener;
    private Listener callback;
    /**
     * View whose poi_model tag holds the POI being categorized; openCategoryPicker sets it and
     * onActivityResult reads the tag back, since the picker returns only categories and no POI.
     */
    private View pendingAnchorView;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_nearby_map_poi_list;
    }

    /**
     * The POIs come from the arguments, which initView reads, so nothing is fetched here.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.waterfull_view_poi);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext(), RecyclerView.VERTICAL, false));
        NorviTixRecyclerViewAdapter adapter = new NorviTixRecyclerViewAdapter();
        recyclerView.setAdapter(adapter);
        mapIndex = PoiLocationFragmentV2.listItemHeight;

        itemClickListener = new ListItemClickListener<PoiMapListItem>() {
            @Override
            public void onItemClicked(PoiMapListItem item) {
                selectItem(item);
            }

            public void selectItem(PoiMapListItem item) {
                if (callback != null) {
                    callback.onPoiItemSelected(item);
                }
            }
        };

        // Without arguments the list stays empty and only the gestures are set up.
        if (getArguments() != null) {
            poiList = getArguments().getParcelableArrayList("data");
            // Bundle.getDouble returns 0.0 for a missing key, so a fragment built by newInstance
            // with a null location gives every row a location at latitude 0, longitude 0.
            double lat = getArguments().getDouble("latitude");
            double lon = getArguments().getDouble("longitude");
            Location location = new Location("");
            location.setLatitude(lat);
            location.setLongitude(lon);
            if (poiList != null) {
                ArrayList<PoiMapListItem> dataList = new ArrayList<>();
                for (int x = 0; x < poiList.size(); x++) {
                    PoiModel poi = poiList.get(x);
                    // Null entries are skipped, so the adapter can hold fewer rows than
                    // poiList.size().
                    if (poi != null) {
                        dataList.add(new PoiMapListItem(this, poi.mId, mRegionID, poi, location, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // With one POI a tap always opens its detail page; with several it
                                // opens only in the list state. In the map state the gesture
                                // detector also sees the tap and asks the parent to expand the
                                // list.
                                if (poiList.size() == 1 || (callback != null && callback.getBottomMenuHeight() == PoiLocationFragmentV2.mapHeight)) {
                                    // The event label reads "POIID:<poiId>; CityID:<regionId>".
                                    AnalyticsTracker.getInstance().trackEvent(v.getContext(), GAActionGroupEnum.SR2source.getGaTagName(), GAActionNameEnum.MAPGETPOI.getGaTagName(), "POIID:" + poi.poiId + "; CityID:" + poi.regionId);
                                    Intent intent = new Intent(v.getContext(), Sr2Activity.class);
                                    intent.putExtras(Sr2Activity.buildArguments(poi));
                                    v.getContext().startActivity(intent);
                                }
                            }
                        }));
                    }
                }
                // The items are added, then an explicit notify makes the list draw them.
                adapter.addAll(dataList);
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
        // Must run after poiList is read, because setupGestures attaches the touch listener only
        // when more than one POI was passed.
        setupGestures();
    }

    /**
     * Packs the POIs and, when a location is given, its coordinates under the keys "data",
     * "latitude" and "longitude", which initView reads back.
     */
    public static PoiMapListFragment newInstance(ArrayList<PoiModel> data, Location location) {
        PoiMapListFragment fragment = new PoiMapListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("data", data);
        if (location != null) {
            args.putDouble("latitude", location.getLatitude());
            args.putDouble("longitude", location.getLongitude());
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The callback is set only when the parent implements Listener. Otherwise it stays
        // null and every guarded path does nothing.
        if (getParentFragment() instanceof Listener) {
            callback = (Listener) getParentFragment();
        }
    }

    @Override
    public void onDetach() {
        // Cleared so the gesture and scroll handlers stop calling a parent this fragment is no
        // longer attached to.
        callback = null;
        super.onDetach();
    }

    private void setupGestures() {
        GestureDetector gestureDetector = new GestureDetector(recyclerView.getContext(), new ViewAnimationHelper.GestureCallback() {
            @Override
            public void onLongPressed() {
                // A long press in the map state expands to the list state; in any other state it
                // does nothing.
                if (callback != null && callback.getBottomMenuHeight() == mapIndex) {
                    callback.animateBottomMenu(PoiLocationFragmentV2.mapHeight);
                }
            }

            @Override
            public void onDownFling() {
                // The cast holds because initView installs a LinearLayoutManager.
                int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                Log.d("RR", "onDownFling with current visible item index : " + firstVisibleItemPosition);
                // A downward fling collapses to the map state only from the list state and only
                // when the list is at its first row, so a fling inside a longer list still just
                // scrolls it.
                if (callback != null && callback.getBottomMenuHeight() == PoiLocationFragmentV2.mapHeight && firstVisibleItemPosition == 0) {
                    callback.animateBottomMenu(mapIndex);
                }
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (callback != null && callback.getBottomMenuHeight() == mapIndex) {
                    callback.animateBottomMenu(PoiLocationFragmentV2.mapHeight);
                }
                // The detector's result is ignored by onInterceptTouchEvent, so returning true
                // does not stop the RecyclerView from getting the tap.
                return true;
            }
        });

        RecyclerView.OnItemTouchListener onItemTouchListener = new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // The detector only watches the event stream; returning false leaves scrolling and
                // item clicks to the RecyclerView.
                gestureDetector.onTouchEvent(e);
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        };

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            boolean skipNextScroll = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.d("RR", "Scroll state " + newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (callback == null)
                    return;

                int state = callback.getBottomMenuHeight();
                // From the map state up to, but not including, the list state, each scroll is
                // undone by scrolling back the same dy. For example, with mapIndex 200, mapHeight
                // 800 and state 200, a dy of 30 triggers scrollBy(0, -30). The flag lets the
                // onScrolled raised by that undo pass through instead of undoing it again.
                if (state >= mapIndex && state < PoiLocationFragmentV2.mapHeight && !skipNextScroll) {
                    skipNextScroll = true;
                    recyclerView.scrollBy(0, -dy);
                } else
                    skipNextScroll = false;
            }
        });

        // With a single POI no gesture listener is attached, so touching the list never resizes
        // the bottom menu.
        if (poiList != null && poiList.size() > 1) {
            recyclerView.addOnItemTouchListener(onItemTouchListener);
        }
    }


    @Override
    public void gotoSr2Category(final PoiBookmarkCategoryRootModel data, final View view) {
        if (view == null) {
            return;
        }
        final BookmarkableModel poiModel = (BookmarkableModel) view.getTag(R.id.poi_model);
        if (data == null) {
            BookmarkWidgetHelper.loadPoiCategories(getmRegionID(), responseData -> openCategoryPicker(responseData, view, poiModel));
        } else {
            openCategoryPicker(data, view, poiModel);
        }
    }

    protected void openCategoryPicker(PoiBookmarkCategoryRootModel data, View view, BookmarkableModel poiModel) {
        pendingAnchorView = view;
        Intent intent = new Intent(getActivity(), Sr2CategoryActivity.class);
        Bundle bundle = new Bundle();
        if (poiModel != null) {
            bundle.putInt("poiId", poiModel.poiId);
        }
        String title = getString(R.string.bookmark_button_categorize);
        bundle.putString("title", title);
        bundle.putParcelable("categories", data);
        intent.putExtras(bundle);
        // The request code 2666 is matched in onActivityResult.
        startActivityForResult(intent, 2666);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return from the picker is handled only by whether it
        // carried data.
        if (requestCode == 2666) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                PoiBookmarkCategoryRootModel categories = bundle.getParcelable("categories");
                if (categories != null) {
                    // Bookmarked categories from both the full and the latest lists go into one
                    // set, so a category that appears in both and is equal by its equals is sent
                    // once.
                    Set<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> selected = new HashSet<>();
                    List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> allCategories = categories.getBookmarkCategories();
                    if (allCategories != null) {
                        for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel category : allCategories) {
                            if (category != null && category.isBookmarked()) {
                                selected.add(category);
                            }
                        }
                    }

                    List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> latestCategories = categories.getLatestBookmarkCategories();
                    if (latestCategories != null) {
                        for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel category : latestCategories) {
                            if (category != null && category.isBookmarked()) {
                                selected.add(category);
                            }
                        }
                    }
                    // The POI comes from the tag of the view saved when the picker was opened;
                    // without that view it stays null.
                    BookmarkableModel poiModel = null;
                    if (pendingAnchorView != null) {
                        poiModel = (BookmarkableModel) pendingAnchorView.getTag(R.id.poi_model);
                    }
                    // If the region has no country, no default category can be found and nothing
                    // is bookmarked.
                    if (selected.isEmpty()) {
                        // Revert to default category
                        PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel category = new PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel();
                        CountryModel country = RegionManager.getInstance(getActivity().getApplicationContext()).getCountryByRegionId(mRegionID);
                        if (country != null) {
                            category.setBookmarkCategoryId(country.defaultBookmarkPoiCategoryId);
                            selected.add(category);
                            // The private flag comes from the returned categories, the same as on
                            // the non-empty path.
                            BookmarkWidgetHelper.bookmark(poiModel, mRegionID, new ArrayList<>(selected), categories.isPrivate(), pendingAnchorView, null);
                        }
                    } else {
                        BookmarkWidgetHelper.bookmark(poiModel, mRegionID, new ArrayList<>(selected), categories.isPrivate(), pendingAnchorView, null);
                    }
                }
            } else {
                // No result data: bookmark into the region's default category
                List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> selected = new ArrayList<>(1);
                PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel category = new PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel();
                CountryModel country = RegionManager.getInstance(getActivity().getApplicationContext()).getCountryByRegionId(mRegionID);
                if (country != null) {
                    category.setBookmarkCategoryId(country.defaultBookmarkPoiCategoryId);
                    selected.add(category);
                    BookmarkableModel poiModel = null;
                    if (pendingAnchorView != null) {
                        poiModel = (BookmarkableModel) pendingAnchorView.getTag(R.id.poi_model);
                    }
                    // Privacy is passed as false because there is no returned result to read it
                    // from.
                    BookmarkWidgetHelper.bookmark(poiModel, mRegionID, selected, false, pendingAnchorView, null);
                }
            }
        }
    }

    /**
     * The map/list state is the parent's bottom menu height: PoiLocationFragmentV2.listItemHeight
     * shows one row over the map (map state), mapHeight covers the map (list state).
     */
    public interface Listener {
        boolean shouldRetainState();

        void onBookmarkChanged(PoiEvent event);

        /**
         * Called here only with mapIndex or mapHeight as the target.
         */
        void animateBottomMenu(int targetHeight);

        /**
         * Compared for equality against mapIndex and mapHeight to decide which state the list is
         * in.
         */
        int getBottomMenuHeight();

        void fetchPois(boolean filterChanged);

        void onPoiItemSelected(PoiMapListItem item);
    }
}
