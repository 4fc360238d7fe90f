/*
 * Shows one horizontal row of cuisine or location picks on the home screen and opens a search
 * results screen when a pick is tapped. After initView builds the list and the edit button, setup
 * stores the section model and type and calls loadData. For the cuisine section loadData fetches
 * the cuisine catalogue, and for every section it fetches the suggested choices; each successful
 * response is saved to HomeEditPickCache, and a failed request reads the saved copy back.
 * Whichever list arrives second is filtered against the other through HomePickAdapter to fill the
 * row. Editing sends guests to login and others to HomePickActivity, and results from both screens
 * return through onActivityResult to fetch choices again. Login changes arrive as a local
 * broadcast, and a static flag shared by all instances also reloads the row on resume.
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
import com.norvitix.android.network.models.CategoryCuisinesModel;
import com.norvitix.android.network.models.ChoiceModel;
import com.norvitix.android.network.models.CuisinesModel;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.network.models.LocationModel;
import com.norvitix.android.network.models.SearchCondition;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;
import com.norvitix.android.ui.activity.sr1.list.Sr1PagerActivity;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.HomeEditPickCache;
import unnamed.HomePickAdapter;
import unnamed.SearchKeyFilters;
import unnamed.SearchKeyUtils;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import unnamed.StringUtils;

public class HomeCuisinesFragment extends NorviTixSuperFragment implements ListItemClickListener, HomePickAdapter.OnPickListener {
    /**
     * Section data from the home page; loadData requests nothing while it is null, and buildQuery
     * reads its query and items.
     */
    private HomePagePoiModelRoot.HomePagePoiModel model;

    /**
     * Raw list of the catalogue entries kept after filtering by choices. It is created in setup
     * and cleared and refilled on each merge, and onItemClick reads the tapped entry from it by
     * the index that pickAdapter.indexOfItem returns.
     */
    private List pickItems;

    /**
     * Last non-empty cuisine catalogue; when it is set, the merge steps filter against it and
     * ignore locations.
     */
    private List<CategoryCuisinesModel> cuisines;

    /**
     * Location catalogue, which the merge steps use only when cuisines is null.
     */
    private List<LocationModel> locations;

    /**
     * Last non-empty list of suggested choices; the edit paths open HomePickActivity only when it
     * holds at least one entry.
     */
    private List<ChoiceModel> choices;

    /**
     * Ordinal of HomeAdapter.IndexSectionTypeEnum that selects the section kind. It is also the
     * request code for the login screen, and onActivityResult matches results against it.
     */
    private int homeActionType;

    /**
     * Request code for HomePickActivity; onActivityResult tests it before the login code, so a
     * section whose ordinal is also 1 is treated as a pick result.
     */
    public static final int REQUEST_PICK = 1;

    /**
     * Limit passed with every suggested-choice request.
     */
    public static final int SUGGESTED_LIMIT = 20;

    /**
     * Local broadcast action that authReceiver listens for; the boolean extra "status" sets
     * loginStatusChanged.
     */
    public static final String BROADCAST_PERSONAL_STATUS = "broadcast_personal_status";

    public HomePickAdapter pickAdapter;

    public RecyclerView recyclerView;

    public View editButton;

    /**
     * Value put under "GASource" in the search screen extras.
     */
    private String gaSource;

    /**
     * Resting translation of the edit button, read once in initView; slideIn returns to it and
     * slideOut offsets from it.
     */
    private float editTranslationX;

    /**
     * Login state last acted on; authReceiver compares it with AuthStore so that it reloads only
     * when the state has flipped.
     */
    private boolean isLoggedIn;

    /**
     * Static, so every instance shares it: authReceiver sets it, onPause clears it and onResume
     * reloads while it is true.
     */
    public static boolean loginStatusChanged;

    // Reloads the picks when the login state has changed
    private BroadcastReceiver authReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as false, which blocks the reload below.
            loginStatusChanged = intent.getBooleanExtra("status", false);
            boolean changedLoggedInState = !AuthStore.getIsGuest();
            // Both conditions must hold: the broadcast must report a change and AuthStore must
            // disagree with the cached state, so a repeated broadcast for the same login does
            // nothing.
            if (isLoggedIn != changedLoggedInState && loginStatusChanged ) {
                // While the fragment is inactive the cached state stays unchanged, so a later
                // broadcast can still reload; onResume also reloads while the static flag is set.
                if (isActive()) {
                    isLoggedIn = changedLoggedInState;
                    loadData();
                }
            }
        }
    };

    public static HomeCuisinesFragment newInstance(HomePagePoiModelRoot.HomePagePoiModel model, int type) {
        // The model is stored under "HOME_QUICK_ACTION" and the type under "HOME_ACTION_TYPE" in
        // the arguments bundle.
        HomeCuisinesFragment cuisinesFragment = new HomeCuisinesFragment();
        Bundle args = new Bundle();
        args.putParcelable("HOME_QUICK_ACTION", model);
        args.putInt("HOME_ACTION_TYPE", type);
        cuisinesFragment.setArguments(args);
        return cuisinesFragment;
    }

    // Parses a query of key=value pairs joined by '&'
    public static Map<String, String> parseQuery(String query) {

        // Each piece is split at "=" with limit -1, so an empty value is kept: "a=1&b=&c" gives
        // {a=1, b=""}, and c is skipped because it has no "=". Only the text between the first and
        // second "=" becomes the value, so "k=v=w" maps k to "v". A repeated key keeps its last
        // value, and the query must not be null.
        Map<String, String> map = new HashMap<String, String>();

        if (query.indexOf("&") != -1) {

            String[] queryString = query.split("&");

            for (int i = 0; i < queryString.length; i++) {
                if (queryString[i].indexOf("=") != -1) {
                    map.put(queryString[i].split("=", -1)[0], queryString[i].split("=", -1)[1]);
                }
            }
        } else {
            if (query.indexOf("=") != -1) {
                map.put(query.split("=", -1)[0], query.split("=", -1)[1]);
            }
        }

        return map;
    }

    /**
     * initView must run first, because with a non-null model loadData sets the adapter on
     * recyclerView. pickItems is recreated here, so items from an earlier setup are dropped.
     */
    public void setup(HomePagePoiModelRoot.HomePagePoiModel model, int actionType,String gaTagSource) {
        this.model = model;
        homeActionType = actionType;
        pickItems = new ArrayList();
        gaSource = gaTagSource;
        loadData();
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy; the guest check right after it gives
        // isLoggedIn its first value for authReceiver's comparison.
        LocalBroadcastManager.getInstance(getActivity())
                             .registerReceiver(authReceiver, new IntentFilter(BROADCAST_PERSONAL_STATUS));
        isLoggedIn = !AuthStore.getIsGuest();

        recyclerView = (RecyclerView) rootView.findViewById(R.id.home_pick_recycler_view);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // The horizontal orientation lays the picks out in a single sideways-scrolling row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        editButton = rootView.findViewById(R.id.edit_btn);
        // Read before any animation runs, so slideOut and slideIn share one baseline.
        editTranslationX = editButton.getTranslationX();
        // Follows the same flow as the "Edit" tile in onItemClick. Guests go to login with the
        // section ordinal as the request code, signed-in users open HomePickActivity only when
        // choices are loaded, and other section kinds ignore the tap.
        editButton.setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                Log.i("Fragment is not attached anymore");
                return;
            }
            if ((homeActionType == HomeAdapter.IndexSectionTypeEnum.Cuisine.ordinal())
                    || (homeActionType == HomeAdapter.IndexSectionTypeEnum.Location.ordinal())) {
                if (AuthStore.getIsGuest()) {
                    Intent intent = new Intent(activity, ORLoginActivity.class);
                    startActivityForResult(intent, homeActionType);
                } else {
                    if (choices != null && choices.size() > 0) {
                        Intent pickActivityIntent = new Intent(activity, HomePickActivity.class);
                        ArrayList<ChoiceModel> choicesPersonalize = new ArrayList<>(this.choices);
                        pickActivityIntent.putExtra("Hop Picks", homeActionType);
                        pickActivityIntent.putParcelableArrayListExtra("HOME_PERSONALLIZE", choicesPersonalize);
                        startActivityForResult(pickActivityIntent, REQUEST_PICK);
                    }
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The edit button slides away while the list is dragged or settling and comes back
                // when scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    slideIn(editButton);
                } else {
                    slideOut(editButton);
                }
            }
        });
    }

    private void slideOut(View view) {
        // Moves the button right by its own width past the baseline over 200 ms; with a baseline
        // of 0 and a 120 px wide button it ends at 120 px.
        view.animate().translationX(editTranslationX + view.getWidth()).setDuration(200).start();
    }

    private void slideIn(View view) {
        // Returns the button to the baseline captured in initView.
        view.animate().translationX(editTranslationX).setDuration(200).start();
    }

    @Override
    public void loadData() {
        // Nothing is requested until setup has supplied a model.
        if (this.model != null) {

            showLoadingView(View.VISIBLE);

            // Each load replaces any earlier adapter, so the row stays empty until a merge step
            // calls buildItems.
            pickAdapter = new HomePickAdapter(getActivity(), homeActionType);
            // Pick events from the adapter come back to this fragment.
            pickAdapter.setOnPickListener(this);
            recyclerView.setAdapter(pickAdapter);

            // Only the cuisine section fetches a catalogue here; the suggested-choice request
            // below runs for every section kind.
            if (homeActionType == HomeAdapter.IndexSectionTypeEnum.Cuisine.ordinal()) {
                HomeManager.getInstance().getHomeCuisines(getActivity(), mRegionID, new IResponseHandler<List<CategoryCuisinesModel>>() {
                    @Override
                    public void onSuccess(int actionType, int statusCode, byte[] responseBody,
                                          List<CategoryCuisinesModel> models) {
                        // Responses are ignored while isActive is false.
                        if (isActive()) {
                            // The cache key is the class name plus a suffix, so every instance
                            // reads and writes the same saved cuisine list.
                            HomeEditPickCache.save(getContext(), models, HomeCuisinesFragment.class.getName() + "_cuisines");
                            applyCuisines(models);

                        }
                    }

                    @Override
                    public void onFailure(int actionType, int statusCode, Exception exception,
                                          List<CategoryCuisinesModel> models) {
                        if (isActive()) {
                            // When the request fails, the last saved catalogue is used instead. If
                            // nothing is saved, the loading view is hidden and the parent is sent
                            // false for this section.
                            List<CategoryCuisinesModel> cuisinesHashMap = HomeEditPickCache.load(getContext(), new TypeToken<List<CategoryCuisinesModel>>() {
                                    },
                                    HomeCuisinesFragment.class.getName() + "_cuisines");
                            if (cuisinesHashMap == null || cuisinesHashMap.isEmpty()) {
                                showLoadingView(View.GONE);
                                broadCastToParentView(homeActionType, false);
                            } else {
                                applyCuisines(cuisinesHashMap);
                            }
                        }
                    }
                }, this.toString());
            }

            // Issued right after the cuisine request without waiting for it. applyCuisines and
            // applyChoices each merge only when the other list is already present, so whichever
            // response lands second fills the row.
            HomeManager.getInstance()
                       .getHomeSuggestedChoice(getActivity(), mRegionID, SUGGESTED_LIMIT, buildQuery(), new IResponseHandler<List<ChoiceModel>>() {
                           @Override
                           public void onSuccess(int actionType, int statusCode, byte[] responseBody,
                                                 List<ChoiceModel> models) {
                               if (isActive()) {
                                   // Saved under its own suffix; the failure paths here, in
                                   // reloadPicks and in onActivityResult read it back.
                                   HomeEditPickCache.save(getContext(), models, HomeCuisinesFragment.class.getName() + "_suggestedChoice");
                                   applyChoices(models);

                               }
                           }

                           @Override
                           public void onFailure(int actionType, int statusCode, Exception exception,
                                                 List<ChoiceModel> models) {
                               if (isActive()) {
                                   // Falls back to the saved choices; if none are saved, the
                                   // parent is sent false for this section.
                                   List<ChoiceModel> persistedChoices = HomeEditPickCache.load(getContext(), new TypeToken<List<ChoiceModel>>() {
                                           },
                                           HomeCuisinesFragment.class.getName() + "_suggestedChoice");
                                   if (persistedChoices == null || persistedChoices.isEmpty()) {
                                       broadCastToParentView(homeActionType, false);
                                   } else {
                                       applyChoices(persistedChoices);
                                   }

                               }
                           }
                       }, this.toString());
        }
    }

    /**
     * Null is ignored and an empty list sends the parent false. Otherwise the list is kept, and if
     * a catalogue is loaded, pickItems is rebuilt from the catalogue entries that filterByChoices
     * keeps.
     */
    private void applyChoices(List<ChoiceModel> choices) {
        if (choices == null) {
            return;
        }

        if (choices.size() == 0) {
            broadCastToParentView(homeActionType, false);
        } else {
            this.choices = choices;

            // cuisines comes first; locations is used only when no cuisine catalogue has been
            // stored.
            if (cuisines != null) {
                this.pickItems.clear();
                this.pickItems.addAll(pickAdapter.filterByChoices(this.choices, (ArrayList) this.cuisines, homeActionType));
                // The adapter receives pickItems itself, the same list that onItemClick reads by
                // index.
                pickAdapter.buildItems((ArrayList) pickItems, homeActionType);
            } else if (locations != null) {
                this.pickItems.clear();
                this.pickItems.addAll(pickAdapter.filterByChoices(this.choices, (ArrayList) this.locations, homeActionType));
                pickAdapter.buildItems((ArrayList) pickItems, homeActionType);
            }
        }
    }

    /**
     * Hides the loading view first, so a null result still clears it. A non-empty catalogue is
     * stored and merged only when choices already exist; otherwise applyChoices merges it once the
     * choices arrive.
     */
    private void applyCuisines(List<CategoryCuisinesModel> cuisines) {
        showLoadingView(View.GONE);
        if (cuisines == null) {
            return;
        }

        if (cuisines.size() == 0) {
            broadCastToParentView(homeActionType, false);
        } else {
            this.cuisines = cuisines;
            if (this.choices != null && this.choices.size() > 0) {
                this.pickItems.clear();
                this.pickItems.addAll(pickAdapter.filterByChoices(this.choices, (ArrayList) this.cuisines, homeActionType));
                pickAdapter.buildItems((ArrayList) pickItems, homeActionType);
            }
        }
    }

    /**
     * Chooses the request query from the model by section kind. Location uses the second item's
     * query only when there are at least two items, so a one-item list gives "". Cuisine uses the
     * first item's query when it is non-empty and model.query otherwise, and other kinds or a null
     * model give "".
     */
    private String buildQuery() {
        String query = "";
        if (model == null) {
            return query;
        }
        if (homeActionType == HomeAdapter.IndexSectionTypeEnum.Location.ordinal()) {
            if (model.items != null && model.items.size() > 1) {
                query = model.items.get(1).query;
            }
        } else if (homeActionType == HomeAdapter.IndexSectionTypeEnum.Cuisine.ordinal()) {
            if (model.items != null && !model.items.isEmpty() && (!StringUtils.isEmpty(model.items.get(0).query))) {
                query = model.items.get(0).query;
            } else {
                query = model.query;
            }
        }

        return query;
    }

    /**
     * index becomes the login request code, and onActivityResult acts on it only when it equals
     * REQUEST_PICK or homeActionType.
     */
    @Override
    public void onItemsUpdated(ArrayList<HomeAdapter.GridItem> list, int index) {
        if (list == null) {
            return;
        }

        // Guests must log in first. Signed-in users get HomePickActivity only once choices are
        // loaded, and the extra is a new ArrayList filled from this.choices.
        if (AuthStore.getIsGuest()) {
            Intent intent = new Intent(getActivity(), ORLoginActivity.class);
            startActivityForResult(intent, index);
        } else {
            if (this.choices != null && this.choices.size() > 0) {
                Intent intent = new Intent(getActivity(), HomePickActivity.class);
                ArrayList<ChoiceModel> choicesPersonalize = new ArrayList<>();
                choicesPersonalize.addAll(this.choices);
                intent.putExtra("Hop Picks", index);
                intent.putParcelableArrayListExtra("HOME_PERSONALLIZE", choicesPersonalize);
                startActivityForResult(intent, REQUEST_PICK);
            }

        }
    }

    @Override
    public void onItemClicked(Object obj) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The static flag is still true when authReceiver fired while this fragment was inactive,
        // so the reload happens here instead.
        if (loginStatusChanged) {
            loadData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Because the flag is static, a pause of any instance clears it for all of them; onResume
        // then reloads only after a newer broadcast sets it again.
        loginStatusChanged = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A confirmed pick edit fetches the choices again; because REQUEST_PICK is tested first,
        // it wins when homeActionType is also 1.
        if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK) {
            reloadPicks(homeActionType);
        } else if (requestCode == homeActionType && resultCode == Activity.RESULT_OK) {
            HomeManager.getInstance()
                       .getHomeSuggestedChoice(getActivity(), mRegionID, SUGGESTED_LIMIT, (model != null && !TextUtils.isEmpty(model.query)) ? model.query : "",
                                               new IResponseHandler<List<ChoiceModel>>() {
                                                   @Override
                                                   public void onSuccess(int actionType, int statusCode, byte[] responseBody,
                                                                         List<ChoiceModel> models) {
                                                       onSuggestedSuccess(actionType, statusCode, responseBody, models);
                                                   }

                                                   @Override
                                                   public void onFailure(int actionType, int statusCode, Exception exception,
                                                                         List<ChoiceModel> models) {
                                                       // Falls back to the saved choices as loadData does,
                                                       // merging them without opening the pick screen.
                                                       List<ChoiceModel> persistedChoices = HomeEditPickCache.load(getContext(),
                                                                                                                         new TypeToken<List<ChoiceModel>>() {
                                                                                                                         },
                                                                                                                         HomeCuisinesFragment.class.getName() + "_suggestedChoice");
                                                       if (persistedChoices == null || persistedChoices.isEmpty()) {
                                                           broadCastToParentView(homeActionType, false);
                                                       } else {
                                                           applyChoices(persistedChoices);
                                                       }
                                                   }

                                                   // Does the same as applyChoices but does not save
                                                   // the response, then launches HomePickActivity with
                                                   // a new list holding the choices. A null list or an
                                                   // inactive fragment ends it early.
                                                   public void onSuggestedSuccess(int actionType, int statusCode, byte[] responseBody,
                                                                                  List<ChoiceModel> models) {
                                                       if (isActive() && models != null) {
                                                           if (models.size() == 0) {
                                                               broadCastToParentView(homeActionType, false);
                                                           } else {
                                                               choices = models;
                                                               if (cuisines != null) {
                                                                   pickItems.clear();
                                                                   pickItems.addAll(pickAdapter.filterByChoices(choices, (ArrayList) cuisines, homeActionType));
                                                                   pickAdapter.buildItems((ArrayList) pickItems, homeActionType);
                                                               } else if (locations != null) {
                                                                   pickItems.clear();
                                                                   pickItems.addAll(pickAdapter.filterByChoices(choices, (ArrayList) locations, homeActionType));
                                                                   pickAdapter.buildItems((ArrayList) pickItems, homeActionType);
                                                               }
                                                               Intent pickActivityIntent = new Intent(getActivity(), HomePickActivity.class);
                                                               ArrayList<ChoiceModel> choicePersonalize = new ArrayList<>();
                                                               choicePersonalize.addAll(choices);
                                                               pickActivityIntent.putExtra("Hop Picks", homeActionType);
                                                               pickActivityIntent.putParcelableArrayListExtra("HOME_PERSONALLIZE", choicePersonalize);
                                                               startActivityForResult(pickActivityIntent, REQUEST_PICK);
                                                           }
                                                       }

                                                   }
                                               }, this.toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(authReceiver);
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
    public void onItemClick(Object item, int actionType) {
        // Looked up before the activity check; -1 means the item is not in the adapter, and then
        // no search is launched.
        int itemIndex = pickAdapter.indexOfItem((HomeAdapter.GridItem) item);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            Log.i("Fragment detached.");
            return;
        }
        // A tile titled "Edit" behaves like the edit button and never starts a search.
        if ("Edit".equals(((HomeAdapter.GridItem) item).title)) {
            //edit
            if ((homeActionType == HomeAdapter.IndexSectionTypeEnum.Cuisine.ordinal()) || (homeActionType == HomeAdapter.IndexSectionTypeEnum.Location.ordinal())) {
                if (AuthStore.getIsGuest()) {
                    Intent intent = new Intent(activity, ORLoginActivity.class);
                    startActivityForResult(intent, homeActionType);
                } else {
                    if (choices != null && choices.size() > 0) {
                        Intent pickActivityIntent = new Intent(activity, HomePickActivity.class);
                        ArrayList<ChoiceModel> choicesPersonalize = new ArrayList<>();
                        choicesPersonalize.addAll(choices);
                        pickActivityIntent.putExtra("Hop Picks", homeActionType);
                        pickActivityIntent.putParcelableArrayListExtra("HOME_PERSONALLIZE", choicesPersonalize);
                        startActivityForResult(pickActivityIntent, REQUEST_PICK);
                    }
                }
            }
            return;
        }
        // Here the section kind comes from the actionType argument, not from homeActionType.
        if ((itemIndex != -1) && ((actionType == HomeAdapter.IndexSectionTypeEnum.Cuisine.ordinal()))) {
            pickItems.get(itemIndex);

            // Sr1PagerActivity gets the search keys, analytics tags and region together in one
            // extras bundle.
            Intent pickIntent = new Intent(activity, Sr1PagerActivity.class);
            Bundle extras = new Bundle();
            ArrayList<SearchKeyInfo> searchConditionList = new ArrayList<SearchKeyInfo>();
            // Both catalogue entry types turn their searchKey string into search keys through
            // parseQuery. For an entry of neither type the list stays empty and the analytics
            // extras are left out, but the search still opens with the sort key alone.
            if (pickItems.get(itemIndex) instanceof CategoryCuisinesModel) {
                CategoryCuisinesModel model = (CategoryCuisinesModel) pickItems.get(itemIndex);
                Map<String, String> authRequestContext = parseQuery(((CategoryCuisinesModel) pickItems.get(itemIndex)).searchKey);
                SearchCondition condition;
                searchConditionList = (new ArrayList<SearchKeyInfo>(SearchKeyFilters.searchKeysFromMap(authRequestContext)));
                extras.putSerializable("gaTagScreenName", GAScreenNameEnum.QckSearchSR1Page);
                extras.putSerializable("gaTagActionGroup", GAActionGroupEnum.SearchRelated);
                extras.putSerializable("gaTagActionName", GAActionNameEnum.SEARCHQUICK);
                extras.putString("GASource", gaSource);
                condition = new SearchCondition(0, model.nameLangDict, model.searchKey, model.type + "", model.sortOrder, null, false, 0);
                condition.selected = true;

            } else if (pickItems.get(itemIndex) instanceof CuisinesModel) {
                CuisinesModel model = (CuisinesModel) pickItems.get(itemIndex);
                Map<String, String> authRequestContext = parseQuery(((CuisinesModel) pickItems.get(itemIndex)).searchKey);
                SearchCondition condition;
                searchConditionList = (new ArrayList<SearchKeyInfo>(SearchKeyFilters.searchKeysFromMap(authRequestContext)));

                extras.putSerializable("gaTagScreenName", GAScreenNameEnum.QckSearchSR1Page);
                extras.putSerializable("gaTagActionGroup", GAActionGroupEnum.SearchRelated);
                extras.putSerializable("gaTagActionName", GAActionNameEnum.SEARCHQUICK);
                extras.putString("GASource", gaSource);

                condition = new SearchCondition(0, model.nameLangDict, model.searchKey, model.categoryTypeId + "", model.sortOrder, null, false, 0);
                condition.selected = true;
            }
            // A sortBy key of ORScoreDesc is added to whatever keys the pick produced.
            SearchKeyUtils.putSearchKey(searchConditionList, "sortBy", SearchSortModeEnum.ORScoreDesc.toString(), true, "");
            extras.putParcelableArrayList("searchKey", searchConditionList);
            // The region is stored under both "regionId" and "TEMP_REGION_ID_KEY".
            extras.putInt("regionId", mRegionID);
            extras.putInt("TEMP_REGION_ID_KEY", mRegionID);
            pickIntent.putExtras(extras);
            activity.startActivity(pickIntent);

        } else if ((itemIndex != -1) && (actionType == HomeAdapter.IndexSectionTypeEnum.Location.ordinal())) {
            // This branch expects pickItems to hold LocationModel entries.
            LocationModel locationModel = (LocationModel) pickItems.get(itemIndex);

            Intent pickIntent = new Intent(activity, Sr1PagerActivity.class);
            Bundle extras = new Bundle();

            // Same conversion as the cuisine branch: the searchKey pairs become search keys, then
            // the ORScoreDesc sort key is added.
            Map<String, String> authRequestContext = parseQuery(((LocationModel) pickItems.get(itemIndex)).searchKey);
            ArrayList<SearchKeyInfo> searchConditionList = new ArrayList<SearchKeyInfo>(SearchKeyFilters.searchKeysFromMap(authRequestContext));

            SearchKeyUtils.putSearchKey(searchConditionList, "sortBy", SearchSortModeEnum.ORScoreDesc.toString(), true, "");

            extras.putParcelableArrayList("searchKey", searchConditionList);

            extras.putSerializable("gaTagScreenName", GAScreenNameEnum.QckSearchSR1Page);
            extras.putSerializable("gaTagActionGroup", GAActionGroupEnum.SearchRelated);
            extras.putSerializable("gaTagActionName", GAActionNameEnum.SEARCHQUICK);
            extras.putString("GASource", gaSource);

            extras.putInt("regionId", mRegionID);
            extras.putInt("TEMP_REGION_ID_KEY", mRegionID);

            SearchCondition condition = new SearchCondition(0, locationModel.nameLangDict, locationModel.searchKey, "", 0, null, false, 0);
            condition.selected = true;

            pickIntent.putExtras(extras);
            activity.startActivity(pickIntent);
        }
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_home_horizontal_list;
    }
    /**
     * Sets the section kind before the query is built, so buildQuery and the merge both use the
     * new kind. On success the choices are saved and merged through applyChoices, as in loadData;
     * on failure the saved choices are used.
     */
    public void reloadPicks(int actionType) {
        this.homeActionType = actionType;
        HomeManager.getInstance()
                   .getHomeSuggestedChoice(getActivity(), mRegionID, SUGGESTED_LIMIT, buildQuery(), new IResponseHandler<List<ChoiceModel>>() {
                       @Override
                       public void onSuccess(int actionType, int statusCode, byte[] responseBody,
                                             List<ChoiceModel> models) {
                           onReloadSuccess(actionType, statusCode, responseBody, models);
                       }

                       @Override
                       public void onFailure(int actionType, int statusCode, Exception exception,
                                             List<ChoiceModel> models) {
                           List<ChoiceModel> persistedChoices = HomeEditPickCache.load(getContext(),
                                                                                             new TypeToken<List<ChoiceModel>>() {
                                                                                             },
                                                                                             HomeCuisinesFragment.class.getName() + "_suggestedChoice");
                           if (persistedChoices == null || persistedChoices.isEmpty()) {
                               broadCastToParentView(homeActionType, false);
                           } else {
                               applyChoices(persistedChoices);
                           }

                       }

                       public void onReloadSuccess(int actionType, int statusCode, byte[] responseBody,
                                                   List<ChoiceModel> models) {
                           if (isActive()) {
                               HomeEditPickCache.save(getContext(), models, HomeCuisinesFragment.class.getName() + "_suggestedChoice");
                               applyChoices(models);

                           }
                       }
                   }, this.toString());
    }
}
