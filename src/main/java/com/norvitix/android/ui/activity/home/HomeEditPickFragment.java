/*
 * Shows a horizontal row of editor-pick cards for the current region on the home screen. setData
 * stores the POI items, title and action type, then loadData builds a fresh HomePickAdapter, gives
 * it the POI items and asks HomeManager for picks, passing the region, the value 9 and the query
 * of the type "120" item. A successful response is cached and shown. On failure the cached list is
 * shown instead, or the parent is told this section has nothing. Taps open either the search
 * result list or a web page, and adapter item updates go to HomePickActivity for a result.
 */
package com.norvitix.android.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.HomeManager;
import com.norvitix.android.network.models.EditPickModel;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import unnamed.AnalyticsTracker;
import unnamed.HomeEditPickCache;
import unnamed.HomePickAdapter;
import unnamed.SearchKeyFilters;
import unnamed.SearchKeyUtils;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;

public class HomeEditPickFragment extends NorviTixSuperFragment implements HomePickAdapter.OnPickListener {

    /**
     * Request code that onItemsUpdated uses when starting HomePickActivity for a result.
     */
    public static final int REQUEST_PICK_CODE = 1;
    /**
     * Passed to each new adapter and to broadCastToParentView, so the parent can tell which
     * section reported an empty result.
     */
    private int actionType;

    private View pickTitleView;
    /**
     * POI items from setData; while null, loadData does nothing and getCategoryQuery returns null.
     */
    private List<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> items;

    private String title;
    private TextView titleView;
    /**
     * Holds the last non-empty, sorted pick list handed to the adapter.
     */
    private List<EditPickModel.PickItemModel> pickItems;

    public HomePickAdapter adapter;

    /**
     * Packs the model's items, its title and the action type into the arguments bundle under the
     * keys shown.
     */
    public static HomeEditPickFragment newInstance(HomePagePoiModelRoot.HomePagePoiModel model, int actionType) {
        HomeEditPickFragment fragment = new HomeEditPickFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("HOME_QUICK_ACTION", model.items);
        bundle.putString("title", model.title);
        bundle.putInt("HOME_ACTION_TYPE", actionType);
        fragment.setArguments(bundle);
        return fragment;
    }


    public RecyclerView recyclerView;

    /**
     * Reloads at once, so initView must already have run: loadData uses recyclerView and
     * titleView.
     */
    public void setData(HomePagePoiModelRoot.HomePagePoiModel model, int actionType) {
        items = model.items;
        if(model != null) {
            title = model.title;
        }
        this.actionType = actionType;
        loadData();
    }

    /**
     * Scans in order and returns the query of the first item whose type is "120". For example,
     * types "4", "120", "120" give the second item's query; null if there is no match.
     */
    public String getCategoryQuery() {
        if(items == null){
            return null;
        }
        int len = items.size();
        for (int i = 0; i < len; i ++){
            if(items.get(i).type.equals("120")){
                return items.get(i).query.toString();
            }
        }
        return null;
    }

    @Override
    public void initView() {
        pickTitleView = rootView.findViewById(R.id.home_pick_title);
        // The pick header starts hidden.
        pickTitleView.setVisibility(View.GONE);
        titleView = (TextView) rootView.findViewById(R.id.txtTitle);
        ImageView titleLogo = (ImageView) rootView.findViewById(R.id.imgTagTitle);
        titleLogo.setImageResource(R.drawable.sr2_editor_pick);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.home_pick_recycler_view);
        // Fixed size lets RecyclerView skip measuring itself again when the adapter's contents
        // change.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onItemClick(Object obj, int index) {
        final FragmentActivity activity = getActivity();
        if(activity == null){
            Log.d("activity detached");
            return;
        }
        // Marks the tapped item as selected in the adapter before any navigation.
        adapter.setSelectedItem((HomeAdapter.GridItem) obj);
        // Only taps from the editor-pick section index act; any other index just updates the
        // selection.
        if (index == HomeAdapter.IndexSectionTypeEnum.EditorPick.ordinal()) {
            // Type "4" opens the search result list; an empty or any other type opens the item's
            // url in a web view.
            if (!TextUtils.isEmpty(((HomeAdapter.GridItem)obj).type)
                    && ((HomeAdapter.GridItem)obj).type.equals("4")){
                final Intent intent = new Intent(getActivity(), Sr1ListActivity.class);
                // Search filters come from the first POI item's query, not from the tapped card.
                Map searchMap = HomeCuisinesFragment.parseQuery(items.get(0).query);
                Bundle bundle = new Bundle();
                ArrayList<SearchKeyInfo> searchParamsList = new ArrayList<>(SearchKeyFilters.searchKeysFromMap(searchMap));
                // Adds or overrides the sortBy key so the list is sorted by the ORScoreDesc mode.
                SearchKeyUtils.putSearchKey(searchParamsList, "sortBy", SearchSortModeEnum.ORScoreDesc.toString(), true, "");
                bundle.putParcelableArrayList("searchKey", searchParamsList);
                bundle.putSerializable("gaTagScreenName", GAScreenNameEnum.AdvSearchSR1Page);
                bundle.putSerializable("gaTagActionGroup", GAActionGroupEnum.SearchRelated);
                bundle.putSerializable("gaTagActionName", GAActionNameEnum.SEARCHADV);
                bundle.putString("GASource", "banner");
                // The same region id goes under two keys for the result list.
                bundle.putInt("regionId", mRegionID);
                bundle.putInt("TEMP_REGION_ID_KEY", mRegionID);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            } else {
                // Records the tap with the region id and target url before the web view opens.
                AnalyticsTracker.getInstance().trackEvent(getActivity(),
                        GAActionGroupEnum.Home.getGaTagName(), GAActionNameEnum.INDEXEDITORSPICKS.getGaTagName(), "CityID:" + mRegionID + "; Sr:banner; url:" + ((HomeAdapter.GridItem)obj).url);

                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                intent.putExtra("GASource", "banner");
                intent.putExtra("url", ((HomeAdapter.GridItem)obj).url);
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public void loadData() {
        if(items != null) {
            showLoadingView(View.VISIBLE);
            // A new adapter on each load replaces the old one, so earlier pick and selection state
            // is dropped.
            adapter = new HomePickAdapter(getActivity(), actionType);
            adapter.setOnPickListener(this);
            recyclerView.setAdapter(adapter);

            titleView.setText(getString(R.string.title_editor_picks));
            adapter.setPoiItems(items);
            // The callback reads fragment state only after checking isActive. this.toString() tags
            // the request.
            HomeManager.getInstance().getHomeEditPick(getActivity(), mRegionID, 9, getCategoryQuery(), new IResponseHandler<List<EditPickModel.PickItemModel>>() {
                @Override
                public void onFailure(int serviceId, int statusCode, Exception error, List<EditPickModel.PickItemModel> response) {
                    loadCachedOrFail(serviceId, statusCode, error, response);
                }

                @Override
                public void onSuccess(int serviceId, int statusCode, byte[] rawResponse, List<EditPickModel.PickItemModel> response) {
                    loadSuccess(serviceId, statusCode, rawResponse, response);
                }

                public void loadSuccess(int serviceId, int statusCode, byte[] rawResponse, List<EditPickModel.PickItemModel> response) {
                    if(isActive()) {
                        // Saved under the class name, the same key the failure path loads from, so
                        // the last good list can be shown offline.
                        HomeEditPickCache.save(getContext(), response, HomeEditPickFragment.class.getName());
                        showPickItems(response);
                    }
                }
                public void loadCachedOrFail(int serviceId, int statusCode, Exception error, List<EditPickModel.PickItemModel> response) {
                    if(isActive()) {
                        List<EditPickModel.PickItemModel> pickItemModelList = HomeEditPickCache.load(getContext(), new TypeToken<List<EditPickModel.PickItemModel>>() {
                        }, HomeEditPickFragment.class.getName());
                        // With no cached picks the spinner is hidden and the parent is told this
                        // section is empty.
                        if (pickItemModelList == null || pickItemModelList.isEmpty()) {
                            showLoadingView(View.INVISIBLE);
                            broadCastToParentView(actionType, false);
                        } else {
                            showPickItems(pickItemModelList);
                        }
                    }
                }

            }, this.toString());
        }
    }

    private void  showPickItems(List<EditPickModel.PickItemModel> pickItems) {
        if(pickItems != null && pickItems.size() > 0) {
                // shuffle first so that items with equal sequence and weight appear in random order
                long seed = System.nanoTime();
                // The seed is taken from nanoTime, so the order changes per call. Collections.sort
                // is stable, so this shuffle alone decides the order of ties.
                Collections.shuffle(pickItems, new Random(seed));
                Collections.sort(pickItems, new Comparator<EditPickModel.PickItemModel>() {
                    @Override
                    public int compare(EditPickModel.PickItemModel lhs, EditPickModel.PickItemModel rhs) {
                        if (lhs == null || rhs == null) {
                            return 0;
                        }

                        // Orders by ascending sequence, then by descending weight. For example,
                        // (seq 1, w 5), (seq 1, w 9), (seq 0, w 1) sort to (0, 1), (1, 9), (1, 5).
                        // A null element compares equal to anything.
                        return (lhs.channelFeatureItemSeq != rhs.channelFeatureItemSeq ? (lhs.channelFeatureItemSeq > rhs.channelFeatureItemSeq ? 1 : -1) :
                                (lhs.channelFeatureItemWeight == rhs.channelFeatureItemWeight ? 0 : (lhs.channelFeatureItemWeight < rhs.channelFeatureItemWeight ? 1 : -1)));

                    }
                });



        }

        // A null list tells the parent nothing, while an empty list reports the section as empty.
        if(pickItems != null) {
            if (pickItems.size() == 0) {
                broadCastToParentView(actionType, false);
            } else {
                this.pickItems = pickItems;
                // The adapter takes an ArrayList, so this cast needs the network or cache layer to
                // supply one.
                adapter.setEditPicks((ArrayList<EditPickModel.PickItemModel>) pickItems);
            }
        }
        // Hidden on every path, including null and empty lists.
        showLoadingView(View.INVISIBLE);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onItemsUpdated(ArrayList<HomeAdapter.GridItem> homeItems, int type) {
        // A null list is ignored, so no screen is opened.
        if(homeItems == null)
            return;
        Intent intent = new Intent(getActivity(), HomePickActivity.class);
        // Copied into a new ArrayList for the parcelable extra, with the section type under the
        // key "Hop Picks".
        ArrayList<HomeAdapter.GridItem> returnParcelableArrayList = new ArrayList<HomeAdapter.GridItem>();
        returnParcelableArrayList.addAll(homeItems);
        intent.putExtra("Hop Picks", type);
        intent.putParcelableArrayListExtra("HOME_PERSONALLIZE", returnParcelableArrayList);
        startActivityForResult(intent, REQUEST_PICK_CODE);
    }

    public void updateItems(Object obj, int type) {
        // Needs loadData to have created the adapter, and obj must be an ArrayList of GridItem or
        // the cast fails.
        adapter.submitItems((ArrayList<HomeAdapter.GridItem>) obj, type);
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.home_editor_pick;
    }
}
