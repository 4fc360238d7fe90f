/*
 * Shows one home-page section as a horizontal list, built from a section model passed to setData,
 * a location list fetched only for the Location section type, and suggested choices fetched for
 * every type. loadData creates a fresh adapter and starts the requests, and showLocations and
 * showSuggestedChoices each store their list and merge both through adapter.filterLocations once
 * both are present. A failed request falls back to a list saved earlier under a class-name key,
 * and an empty result reports false to the parent. Tapping a location opens Sr1PagerActivity with
 * search keys parsed from a query, while Edit sends guests to ORLoginActivity and members to
 * HomePickActivity, and onActivityResult refetches afterwards. A local broadcast and the static
 * personalStatus flag decide when a login change triggers a reload.
 */
package com.norvitix.android.ui.activity.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.HomeManager;
import com.norvitix.android.network.models.ChoiceModel;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.network.models.LocationModel;
import com.norvitix.android.network.models.SearchCondition;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;
import com.norvitix.android.ui.activity.sr1.list.Sr1PagerActivity;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.HomeDistrictAdapter;
import unnamed.HomeEditPickCache;
import unnamed.StringUtils;
import unnamed.SearchKeyFilters;
import unnamed.SearchKeyUtils;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;

public class HomeDistrictFragment extends NorviTixSuperFragment implements HomeDistrictAdapter.OnDistrictClickListener {

    /**
     * Compared against IndexSectionTypeEnum ordinals to pick the section behaviour, and also used
     * as the request code when a guest is sent to the login screen.
     */
    private int homeActionType;
    private HomePagePoiModelRoot.HomePagePoiModel pagePoiModel;

    /**
     * Action of the local broadcast that personalStatusReceiver listens for, registered in
     * initView and unregistered in onDestroy.
     */
    public static final String PERSONAL_STATUS_ACTION = "broadcast_personal_status";
    public HomeDistrictAdapter adapter;
    public RecyclerView recyclerView;
    public static final int REQUEST_PICK = 1;
    /**
     * Passed as the limit argument to every getHomeSuggestedChoice request.
     */
    public static final int SUGGESTED_CHOICE_LIMIT = 20;
    /**
     * Null until the first non-empty result arrives; an empty result leaves the previous list in
     * place.
     */
    private List<ChoiceModel> suggestedChoices;
    /**
     * Set only by showLocations, so for non-Location sections it stays null and no merge into
     * adapterItems happens.
     */
    private List<LocationModel> locations;
    /**
     * Merged list handed to the adapter; created in setData and cleared and refilled in place on
     * every merge.
     */
    private List adapterItems;
    /**
     * Keeps the last query from getQuery so it can still be returned when pagePoiModel is null or
     * the section type matches neither branch.
     */
    private String cachedQuery = "";
    private String gaSource;
    /**
     * Login state at the last reload, so the receiver reacts only to a real change between guest
     * and member.
     */
    private boolean lastLoggedIn;
    public View editButton;
    /**
     * Resting translation captured in initView, which both slide animations use as their base.
     */
    private float editButtonTranslationX;

    /**
     * Stores the model and action type in the fragment arguments under the keys HOME_QUICK_ACTION
     * and HOME_ACTION_TYPE.
     */
    public static HomeDistrictFragment newInstance(HomePagePoiModelRoot.HomePagePoiModel model, int actionType) {
        HomeDistrictFragment df = new HomeDistrictFragment();
        Bundle args = new Bundle();
        args.putParcelable("HOME_QUICK_ACTION", model);
        args.putInt("HOME_ACTION_TYPE", actionType);
        df.setArguments(args);
        return df;
    }

    /**
     * Must run after initView, because loadData hands the new adapter to recyclerView. It also
     * replaces adapterItems with a new empty list before loading.
     */
    public void setData(HomePagePoiModelRoot.HomePagePoiModel model, int actionType, String gaSource) {
        pagePoiModel = model;
        homeActionType = actionType;
        adapterItems = new ArrayList();
        this.gaSource = gaSource;
        loadData();
    }

    @Override
    public void onItemClick(Object item, int gaActionIndex) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            Log.i("Fragment is not attached anymore");
            return;
        }
        HomeAdapter.GridItem linksModel = (HomeAdapter.GridItem) item;
        int index = adapter.indexOfItem(linksModel);
        // Same guest and member handling as the edit button in initView: guests log in first,
        // members open HomePickActivity with a copy of the suggested choices. Nothing opens when
        // no choices have loaded yet.
        if ("Edit".equals(linksModel.title)) {
            if (homeActionType == HomeAdapter.IndexSectionTypeEnum.Cuisine.ordinal()
                    || homeActionType == HomeAdapter.IndexSectionTypeEnum.Location.ordinal()) {
                if (AuthStore.getIsGuest()) {
                    Intent mIntent = new Intent(activity, ORLoginActivity.class);
                    HomeDistrictFragment.this.startActivityForResult(mIntent, homeActionType);
                } else {
                    if (suggestedChoices != null && suggestedChoices.size() > 0) {
                        Intent mIntent = new Intent(activity, HomePickActivity.class);
                        ArrayList<ChoiceModel> result = new ArrayList<>(suggestedChoices);
                        mIntent.putExtra("Hop Picks", homeActionType);
                        mIntent.putParcelableArrayListExtra("HOME_PERSONALLIZE", result);
                        HomeDistrictFragment.this.startActivityForResult(mIntent, REQUEST_PICK);
                    }
                }
            }
        } else {
            // An item the adapter cannot find returns -1 and is ignored. Only taps reported with
            // the Location ordinal lead to a search.
            if (index != -1) {
                if (gaActionIndex == HomeAdapter.IndexSectionTypeEnum.Location.ordinal()) {
                    String query = "";
                    // Position 0 takes its query from the first item of the section model. Every
                    // later position maps one step back into the merged list, so for example
                    // position 3 reads the searchKey of adapterItems[2].
                    if (index == 0) {
                        query = pagePoiModel.items.get(index).query;
                        SearchCondition singleSearchCondition = new SearchCondition(0, null, query, "", 0, null, false, 0);
                        singleSearchCondition.selected = true;
                    } else if (index - 1 >= 0 && index - 1 < adapterItems.size()) {
                        LocationModel districtModel = (LocationModel) adapterItems.get(index-1);
                        query = districtModel.searchKey;
                        SearchCondition singleSearchCondition = new SearchCondition(0, null, query, "", 0, null, false, 0);
                        singleSearchCondition.selected = true;
                    }
                    Map<String, String> params = HomeCuisinesFragment.parseQuery(query);
                    ArrayList<SearchKeyInfo> searchKey = new ArrayList<>(SearchKeyFilters.searchKeysFromMap(params));
                    // The first item sorts by distance; because that key is set here, the default
                    // applied below does not replace it.
                    if (index == 0) {
                        SearchKeyUtils.putSearchKey(searchKey, "sortBy", SearchSortModeEnum.Distance.toString(), true, "");
                    }

                    Intent intent = new Intent(activity, Sr1PagerActivity.class);
                    Bundle extras = new Bundle();
                    // Any search that still has no sortBy key falls back to ORScoreDesc ordering.
                    if (TextUtils.isEmpty(SearchKeyUtils.getSearchKeyValue(searchKey, "sortBy"))) {
                        SearchKeyUtils.putSearchKey(searchKey, "sortBy", SearchSortModeEnum.ORScoreDesc.toString(), true, "");
                    }

                    extras.putParcelableArrayList("searchKey", searchKey);
                    // The GA screen and action tags tell the first item's nearby search apart from
                    // the quick searches of the other positions.
                    if (index == 0) {
                        extras.putSerializable("gaTagScreenName", GAScreenNameEnum.NearbySR1Page);
                        extras.putSerializable("gaTagActionName", GAActionNameEnum.SEARCHNEARBY);
                    } else {
                        extras.putSerializable("gaTagScreenName", GAScreenNameEnum.QckSearchSR1Page);
                        extras.putSerializable("gaTagActionName", GAActionNameEnum.SEARCHQUICK);
                    }

                    extras.putSerializable("gaTagActionGroup", GAActionGroupEnum.SearchRelated);
                    extras.putString("GASource", gaSource);
                    // The same region id is sent under two keys, regionId and TEMP_REGION_ID_KEY.
                    extras.putInt("regionId", mRegionID);
                    extras.putInt("TEMP_REGION_ID_KEY", mRegionID);
                    intent.putExtras(extras);
                    activity.startActivity(intent);
                }
            }
        }
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_home_horizontal_list;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // fragment instance.
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(personalStatusReceiver, new IntentFilter(PERSONAL_STATUS_ACTION));

        // Records the starting login state for the receiver to compare against.
        lastLoggedIn = !AuthStore.getIsGuest();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.home_pick_recycler_view);
        // Lays the list out horizontally and fixes its size so content changes do not force a
        // re-measure of the RecyclerView.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(llm);
        editButton = rootView.findViewById(R.id.edit_btn);
        editButtonTranslationX = editButton.getTranslationX();
        // Repeats the Edit item flow from onItemClick for the separate edit button, and checks
        // attachment first because the click may arrive after detach.
        editButton.setOnClickListener(view -> {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                Log.i("Fragment is not attached anymore");
                return;
            }
            if (homeActionType == HomeAdapter.IndexSectionTypeEnum.Cuisine.ordinal()
                    || homeActionType == HomeAdapter.IndexSectionTypeEnum.Location.ordinal()) {
                if (AuthStore.getIsGuest()) {
                    Intent mIntent = new Intent(activity, ORLoginActivity.class);
                    HomeDistrictFragment.this.startActivityForResult(mIntent, homeActionType);
                } else {
                    if (suggestedChoices != null && suggestedChoices.size() > 0) {
                        Intent mIntent = new Intent(activity, HomePickActivity.class);
                        ArrayList<ChoiceModel> result = new ArrayList<>(suggestedChoices);
                        mIntent.putExtra("Hop Picks", homeActionType);
                        mIntent.putParcelableArrayListExtra("HOME_PERSONALLIZE", result);
                        HomeDistrictFragment.this.startActivityForResult(mIntent, REQUEST_PICK);
                    }
                }
            }
        });
        // Hides the edit button while the list moves and brings it back once scrolling stops.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    slideInView(editButton);
                } else {
                    slideOutView(editButton);
                }
            }
        });
    }

    private void slideOutView(View button) {
        // Moves the button one full width to the right of its resting position, which pushes it
        // out past the edge over 200 ms.
        button.animate().translationX(editButtonTranslationX + button.getWidth()).setDuration(200).start();
    }

    private void slideInView(View button) {
        // Returns the button to the translation it had in initView.
        button.animate().translationX(editButtonTranslationX).setDuration(200).start();
    }

    /**
     * Static, so every instance of this fragment shares it. The receiver sets it from the
     * broadcast and onPause clears it.
     */
    public static boolean personalStatus = false;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on resume only when a broadcast marked the status as true since the last pause.
        if (personalStatus) {
            loadData();
        }
    }

    private BroadcastReceiver personalStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Stores the status even when no reload follows, so onResume can act on it later.
            personalStatus = intent.getBooleanExtra("status", false);
            boolean loggedIn = !AuthStore.getIsGuest();

            // Reloads only when the login state changed, the status is true and the fragment is
            // active; lastLoggedIn moves forward only in that case, so a skipped change is retried
            // on the next broadcast.
            if (lastLoggedIn != loggedIn) {
                if (personalStatus) {
                    if (isActive()) {
                        lastLoggedIn = loggedIn;
                        loadData();
                    }
                }
            }
        }
    };

    @Override
    public void loadData() {
        // Does nothing until setData supplies a section model.
        if (pagePoiModel == null) {
            return;
        }
        // A new adapter is built on each call, so items from an earlier load are dropped until the
        // new responses arrive.
        adapter = new HomeDistrictAdapter(getActivity(), homeActionType);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        // Only the Location section fetches locations and shows the loading view; showLocations or
        // the failure path hides it again.
        if (homeActionType == HomeAdapter.IndexSectionTypeEnum.Location.ordinal()) {
            showLoadingView(View.VISIBLE);
            HomeManager.getInstance().getHomeLocation(getActivity(), mRegionID, new IResponseHandler() {
                @Override
                public void onSuccess(int identifier, int regionId, byte[] body, Object attachment) {
                    onLocationsLoaded(identifier, regionId, body, (List<LocationModel>) attachment);
                }

                @Override
                public void onFailure(int identifier, int regionId, Exception e, Object attachment) {
                    onLocationsFailed(identifier, regionId, e, (List<LocationModel>) attachment);
                }

                public void onLocationsLoaded(int identifier, int regionId, byte[] body, List<LocationModel> attachment) {
                    if (isActive()) {
                        // Saves successful results under a class-name key with a _location suffix,
                        // so a later failed request can show them.
                        HomeEditPickCache.save(getContext(), attachment, HomeDistrictFragment.class.getName() + "_location");
                        showLocations(attachment);
                    }
                }

                public void onLocationsFailed(int identifier, int regionId, Exception e, List<LocationModel> attachment) {
                    if (isActive()) {
                        List<LocationModel> localStorageList = HomeEditPickCache.load(getContext(), new TypeToken<List<LocationModel>>() {}, HomeDistrictFragment.class.getName() + "_location");
                        // With no usable cached list, the loading view is hidden and the parent is
                        // told the section has nothing to show.
                        if (localStorageList == null || localStorageList.isEmpty()) {
                            showLoadingView(View.GONE);
                            broadCastToParentView(homeActionType, false);
                        } else {
                            showLocations(localStorageList);
                        }
                    }
                }
            }, toString());
        }
        // Runs for every section type, in parallel with the location request. Either response may
        // arrive first, so each show method checks whether the other list is already there.
        HomeManager.getInstance().getHomeSuggestedChoice(getActivity(), mRegionID, SUGGESTED_CHOICE_LIMIT, getQuery(), new IResponseHandler() {
            @Override
            public void onSuccess(int identifier, int regionId, byte[] body, Object attachment) {
                onChoicesLoaded(identifier, regionId, body, (List<ChoiceModel>) attachment);
            }

            @Override
            public void onFailure(int identifier, int regionId, Exception e, Object attachment) {
                onChoicesFailed(identifier, regionId, e, (List<ChoiceModel>) attachment);
            }

            public void onChoicesLoaded(int identifier, int regionId, byte[] body, List<ChoiceModel> attachment) {
                if (isActive()) {
                    // Cached under the _suggestedChoice key that the failure paths in this class
                    // load from.
                    HomeEditPickCache.save(getContext(), attachment, HomeDistrictFragment.class.getName() + "_suggestedChoice");
                    showSuggestedChoices(attachment);
                }
            }

            public void onChoicesFailed(int identifier, int regionId, Exception e, List<ChoiceModel> attachment) {
                if (isActive()) {
                    List<ChoiceModel> localStorageList = HomeEditPickCache.load(getContext(), new TypeToken<List<ChoiceModel>>() {}, HomeDistrictFragment.class.getName() + "_suggestedChoice");
                    if (localStorageList == null || localStorageList.isEmpty()) {
                        broadCastToParentView(homeActionType, false);
                    } else {
                        showSuggestedChoices(localStorageList);
                    }
                }
            }
        }, toString());
    }

    private void showSuggestedChoices(List<ChoiceModel> choices) {
        // A null list is ignored, while an empty list reports false to the parent and keeps the
        // previous choices.
        if (choices == null)
            return;
        if (choices.size() == 0) {
            broadCastToParentView(homeActionType, false);
        } else {
            this.suggestedChoices = choices;
            // Merges only when locations already exist; otherwise showLocations merges later using
            // the stored choices.
            if (locations != null) {
                adapterItems.clear();
                // The same adapterItems object is refilled and passed to setLocations, so the
                // adapter ends up holding this fragment's list.
                adapterItems.addAll(adapter.filterLocations(suggestedChoices, (ArrayList<LocationModel>) locations, homeActionType));
                adapter.setLocations((ArrayList) adapterItems, homeActionType);
            }
        }

    }

    private void showLocations(List<LocationModel> locations) {
        if (locations == null)
            return;
        // Hides the loading view for both the empty and the non-empty case, because the location
        // request has finished either way.
        showLoadingView(View.GONE);
        if (locations.size() == 0) {
            broadCastToParentView(homeActionType, false);
        } else {
            // Gives the adapter the section model's own items as Location entries before the
            // merged locations are added.
            adapter.setItems((List) pagePoiModel.items, HomeAdapter.IndexSectionTypeEnum.Location.ordinal());
            this.locations = locations;
            // Merges only when choices are present and non-empty; otherwise showSuggestedChoices
            // does the merge when they arrive.
            if (suggestedChoices != null && suggestedChoices.size() > 0) {
                adapterItems.clear();
                adapterItems.addAll(adapter.filterLocations(suggestedChoices, (ArrayList<LocationModel>) this.locations, homeActionType));
                adapter.setLocations((ArrayList) adapterItems, homeActionType);
            }
        }
    }

    /**
     * Returns the query for the suggested choices, taken from the items of pagePoiModel
     * depending on the section type.
     *
     * @return String
     */
    private String getQuery() {
        // Location sections use the query of the second item once at least two items exist.
        // Cuisine sections use the first item's query, or the model's own query when that one is
        // empty. Any other type returns the cached value, which starts as an empty string.
        if (pagePoiModel == null) {
            return cachedQuery;
        }
        if (homeActionType == HomeAdapter.IndexSectionTypeEnum.Location.ordinal()) {
            if (pagePoiModel.items != null && pagePoiModel.items.size() > 1)
                cachedQuery = pagePoiModel.items.get(1).query;
        } else if (homeActionType == HomeAdapter.IndexSectionTypeEnum.Cuisine.ordinal()) {
            if (pagePoiModel.items != null && !pagePoiModel.items.isEmpty() && !StringUtils.isEmpty(pagePoiModel.items.get(0).query)) {
                cachedQuery = pagePoiModel.items.get(0).query;
            } else {
                cachedQuery = pagePoiModel.query;
            }
        }
        return cachedQuery;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return from HomePickActivity refetches and redraws the choices. A request
        // code equal to homeActionType marks a return from the login screen.
        if (requestCode == REQUEST_PICK) {
            if (resultCode == Activity.RESULT_OK) {
                refreshSuggestedChoices(homeActionType);
            }
        } else if (requestCode == homeActionType) {
            if (resultCode == Activity.RESULT_OK) {
                // After a successful login the choices are fetched again and, if any exist,
                // HomePickActivity opens at once without a second tap on Edit.
                HomeManager.getInstance().getHomeSuggestedChoice(getActivity(), mRegionID, SUGGESTED_CHOICE_LIMIT, getQuery(), new IResponseHandler() {
                    @Override
                    public void onSuccess(int identifier, int regionId, byte[] body, Object attachment) {
                        onChoicesLoaded(identifier, regionId, body, (List<ChoiceModel>) attachment);
                    }

                    @Override
                    public void onFailure(int identifier, int regionId, Exception e, Object attachment) {
                        onChoicesFailed(identifier, regionId, e, (List<ChoiceModel>) attachment);
                    }

                    public void onChoicesLoaded(int identifier, int regionId, byte[] body, List<ChoiceModel> attachment) {
                        if (isActive() && attachment != null) {
                            // Unlike the other success paths, this one does not cache the result.
                            if (attachment.size() == 0) {
                                broadCastToParentView(homeActionType, false);
                            } else {
                                // Updates the shared choices and merges with loaded locations the
                                // same way showSuggestedChoices does.
                                suggestedChoices = attachment;
                                if (locations != null) {
                                    adapterItems.clear();
                                    adapterItems.addAll(adapter.filterLocations(suggestedChoices, (ArrayList<LocationModel>) locations, homeActionType));
                                    adapter.setLocations((ArrayList) adapterItems, homeActionType);
                                }
                                Intent mIntent = new Intent(getActivity(), HomePickActivity.class);
                                ArrayList<ChoiceModel> result = new ArrayList<ChoiceModel>();
                                result.addAll(suggestedChoices);
                                mIntent.putExtra("Hop Picks", homeActionType);
                                mIntent.putParcelableArrayListExtra("HOME_PERSONALLIZE", result);
                                HomeDistrictFragment.this.startActivityForResult(mIntent, REQUEST_PICK);
                            }
                        }
                    }

                    public void onChoicesFailed(int identifier, int regionId, Exception e, List<ChoiceModel> attachment) {
                        // Falls back to the cached choices, or reports false to the parent when
                        // none are cached.
                        List<ChoiceModel> localStorageList = HomeEditPickCache.load(getContext(), new TypeToken<List<ChoiceModel>>() {}, HomeDistrictFragment.class.getName() + "_suggestedChoice");
                        if (localStorageList == null || localStorageList.isEmpty()) {
                            broadCastToParentView(homeActionType, false);
                        } else {
                            showSuggestedChoices(localStorageList);
                        }
                    }
                }, toString());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the shared flag so onResume reloads only after a new status broadcast.
        personalStatus = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(personalStatusReceiver);
    }

    /**
     * Replaces the stored section type before querying, so the query, the adapter calls and later
     * comparisons all use the new type. Results are cached and shown exactly as in loadData's
     * choice request.
     */
    public void refreshSuggestedChoices(int type) {
        this.homeActionType = type;
        HomeManager.getInstance().getHomeSuggestedChoice(getActivity(), mRegionID,
                SUGGESTED_CHOICE_LIMIT, getQuery(), new IResponseHandler() {
                    @Override
                    public void onSuccess(int identifier, int regionId, byte[] body, Object attachment) {
                        onChoicesLoaded(identifier, regionId, body, (List<ChoiceModel>) attachment);
                    }

                    @Override
                    public void onFailure(int identifier, int regionId, Exception e, Object attachment) {
                        onChoicesFailed(identifier, regionId, e, (List<ChoiceModel>) attachment);
                    }

                    public void onChoicesLoaded(int identifier, int regionId, byte[] body, List<ChoiceModel> attachment) {
                        if (isActive()) {
                            HomeEditPickCache.save(getContext(), attachment, HomeDistrictFragment.class.getName() + "_suggestedChoice");
                            showSuggestedChoices(attachment);
                        }
                    }

                    public void onChoicesFailed(int identifier, int regionId, Exception e, List<ChoiceModel> attachment) {
                        if (isActive()) {
                            List<ChoiceModel> localStorageList = HomeEditPickCache.load(getContext(), new TypeToken<List<ChoiceModel>>() {}, HomeDistrictFragment.class.getName() + "_suggestedChoice");
                            if (localStorageList == null || localStorageList.isEmpty()) {
                                broadCastToParentView(homeActionType, false);
                            } else {
                                showSuggestedChoices(localStorageList);
                            }
                        }
                    }
                }, toString());
    }

    /**
     * Takes no action when the adapter reports updated items.
     */
    @Override
    public void onItemsUpdated(ArrayList<HomeAdapter.GridItem> pagePoiModels, int type) {
    }
}
