/*
 * Lets the user pick between 3 and 20 cuisine search keys from a three-column grid and saves the
 * difference against their existing bookmarks. loadData sends two requests, one for categories and
 * one for current bookmarks, and their replies may arrive in either order, so each handler checks
 * the field the other one sets. Bookmark keys are merged with the personalized choices passed to
 * newInstance and then filtered against the loaded categories. Grid taps come back through
 * onItemClicked, which edits selectedKeys in place. confirmSelection sends guests to login;
 * otherwise it uploads the added and removed keys when the selection changed, and on success
 * returns the selection to the calling activity.
 */
package com.norvitix.android.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.PersonalizeManager;
import com.norvitix.android.network.models.CategoryCuisinesModel;
import com.norvitix.android.network.models.ChoiceModel;
import com.norvitix.android.network.models.CuisinesModel;
import com.norvitix.android.network.models.UploadBookMark;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.HomeGridAdapter;

public class HomeGridFragment extends NorviTixSuperFragment implements ListItemClickListener {
    public static final String TAG = "HomeGridFragment";
    public static final String BOOKMARKED_CUISINE_TYPE = "MyBookmarkedCuisine";
    public static final String BOOKMARKED_DISTRICT_TYPE = "MyBookmarkedDistrict";
    public RecyclerView recyclerView;
    public HomeGridAdapter adapter;
    public int pickType;
    /**
     * Stores the choices and section type under the same keys that onCreate reads back; the type
     * is compared against HomeAdapter.IndexSectionTypeEnum ordinals throughout.
     */
    public static HomeGridFragment newInstance(ArrayList personalizedChoices, int type) {
        HomeGridFragment fragment = new HomeGridFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("HOME_PERSONALLIZE", personalizedChoices);
        bundle.putInt("Hop Picks", type);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Merged into the selection, or used alone when the bookmark request returns nothing or fails.
     */
    public ArrayList<ChoiceModel> personalizedChoices;
    private StaggeredGridLayoutManager layoutManager;
    private List<CategoryCuisinesModel> categoryCuisines;
    /**
     * Stays null until the bookmark request answers or fails; the categories handler reconciles
     * keys only once it is non-null, and confirmSelection diffs against its keys.
     */
    private List<ChoiceModel> bookmarkedChoices;
    /**
     * Current selection, created in onCreate and always edited in place, because the adapter
     * receives this same list and saveBookmarks returns it as an ArrayList extra.
     */
    private List selectedKeys;
    /**
     * Baseline for hasChanges; it may include personalized keys, unlike the keys of
     * bookmarkedChoices used for the upload diff.
     */
    private List bookmarkedKeys;
    @Override
    public void onItemClicked(Object data) {
        if (selectedKeys.size() < 20) {
            // LIMIT is cleared on each tap below 20 and set when a minimum or maximum is hit; at
            // 20 or more it is set even when the tap removes a key.
            HomePickActivity.LIMIT = false;
            if (data instanceof CuisinesModel) {
                CuisinesModel cuisines = (CuisinesModel) data;
                for (int i = 0; i < selectedKeys.size(); i++) {
                    if (selectedKeys.get(i).equals(cuisines.searchKey)) {
                        if (selectedKeys.size() > 3){
                            selectedKeys.remove(i);
                        } else {
                            HomePickActivity.LIMIT = true;
                            String minSelection = String.format(getActivity().getString(R.string.minimun_selection), Integer.valueOf(3));
                            Toast.makeText(getActivity(), minSelection, Toast.LENGTH_SHORT).show();
                        }
                        // Returning after a match keeps the key from being appended a second time.
                        return;
                    }
                }
                selectedKeys.add(cuisines.searchKey);
            }
        } else {
            HomePickActivity.LIMIT = true;
            // Here data is cast without an instanceof check, so it must be a CuisinesModel.
            CuisinesModel cuisines = (CuisinesModel) data;
            if (selectedKeys.contains(cuisines.searchKey)) {
                selectedKeys.remove(cuisines.searchKey);
            } else {
                String maxSelection = String.format(getActivity().getString(R.string.maximun_selection), Integer.valueOf(20));
                Toast.makeText(getActivity(), maxSelection, Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Collects non-empty search keys in list order and keeps duplicates; a null list gives null
     * rather than an empty list.
     */
    public List extractKeys(List<ChoiceModel> list) {
        if (list == null) return null;
        List keys = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            if (!(list.get(i).getSearchKey().equals(""))) {
                keys.add(list.get(i).getSearchKey());
            }
        }
        return keys;
    }
    // Keeps only the keys that appear in the loaded categories, then drops duplicates.
    public void filterValidKeys(List keys) {
        List searchKeys = new ArrayList();
        if (keys == null) return;

        // A key is added once for each matching entry across every category, so it can appear
        // several times here. Null categories, entries and search keys are skipped, and when
        // categoryCuisines is null nothing matches and the list ends up empty.
        for (int k = 0; k < keys.size(); k++) {
            if (categoryCuisines != null) {
                for (int categories = 0; categories < categoryCuisines.size(); categories++) {
                    if (categoryCuisines.get(categories) != null) {
                        if (categoryCuisines.get(categories).categories != null) {
                            for (int i = 0; i < categoryCuisines.get(categories).categories.size(); i++) {
                                if (categoryCuisines.get(categories).categories.get(i) != null) {
                                    if (categoryCuisines.get(categories).categories.get(i).searchKey != null) {
                                        if (keys.get(k).equals(categoryCuisines.get(categories).categories.get(i).searchKey)) {
                                            searchKeys.add(keys.get(k));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Rewrites the caller's list in place, because callers pass the selectedKeys and
        // bookmarkedKeys fields themselves.
        keys.clear();
        keys.addAll(searchKeys);
        // Removes later duplicates while keeping the first occurrence and the order; j-- rechecks
        // the element that shifted into the removed slot. Example: [a, b, a, a] becomes [a, b].
        for (int k = 0; k < keys.size(); k++) {
            for (int j = k; j < keys.size(); j++) {
                if (k != j) {
                    if (keys.get(k).equals(keys.get(j))) {
                        keys.remove(j);
                        j--;
                    }
                }
            }
        }
    }
    // Builds the upload of keys added to and removed from the bookmarked set.
    public UploadBookMark buildBookmarkUpload(List fromList, List toList, int districtId, int sectionType) {
        // Takes the difference both ways: removed holds keys in fromList that are missing from
        // toList, and added holds the reverse. Example: from [a, b] to [b, c] gives removed [a]
        // and added [c]. When fromList is null both stay empty and toList is not read; otherwise
        // toList must be non-null.
        List added = new ArrayList();
        List removed = new ArrayList();

        if (fromList != null) {
            for (int i = 0; i < fromList.size(); i++) {
                if (!toList.contains(fromList.get(i)))
                    removed.add(fromList.get(i));
            }
            for (int i = 0; i < toList.size(); i++) {
                if (!fromList.contains(toList.get(i))) added.add(toList.get(i));
            }
        }

        // Each key becomes a String through toString, and an empty difference gives a zero-length
        // array rather than null.
        String[] addedSearchKeys;
        if (added.size() > 0) {
            addedSearchKeys = new String[added.size()];
            for (int i = 0; i < added.size(); i++) {
                addedSearchKeys[i] = added.get(i).toString();
            }
        } else {
            addedSearchKeys = new String[0];
        }
        String[] removedSearchKey;
        if (removed.size() > 0) {
            removedSearchKey = new String[removed.size()];
            for (int i = 0; i < removed.size(); i++) {
                removedSearchKey[i] = removed.get(i).toString();
            }
        } else {
            removedSearchKey = new String[0];
        }
        // Location maps to the district type and Cuisine to the cuisine type; any other section
        // leaves bookmarkKeys empty.
        String bookmarkKeys = "";
        if (sectionType == HomeAdapter.IndexSectionTypeEnum.Location.ordinal()) {
            bookmarkKeys = BOOKMARKED_DISTRICT_TYPE;
        } else if (sectionType == HomeAdapter.IndexSectionTypeEnum.Cuisine.ordinal()) {
            bookmarkKeys = BOOKMARKED_CUISINE_TYPE;
        }

        return new UploadBookMark(districtId, bookmarkKeys, addedSearchKeys, removedSearchKey);
    }
    /**
     * Guests go to login with pickType as the request code. Otherwise the diff runs from the keys
     * of bookmarkedChoices, not bookmarkedKeys, to selectedKeys, so personalized keys that are
     * still selected upload as added. If bookmarkedChoices is still null, extractKeys gives null
     * and both arrays are empty. With no change the activity just closes.
     */
    public void confirmSelection() {
        if (AuthStore.getIsGuest()) {
            Intent intent = new Intent(getActivity(), ORLoginActivity.class);
            startActivityForResult(intent, pickType);
        } else if (hasChanges()) {
            saveBookmarks(buildBookmarkUpload(extractKeys(bookmarkedChoices), selectedKeys, mRegionID, pickType));
        } else {
            getActivity().finish();
        }
    }
    /**
     * Compares the two lists as sets and ignores order: sizes first, then membership. Example:
     * bookmarked [a, b] with selected [b, a] gives false, and selected [a, c] gives true. Null
     * lists count as no change, so confirmSelection then just finishes.
     */
    public boolean hasChanges() {
        if (bookmarkedKeys == null || selectedKeys == null) return false;
        if (bookmarkedKeys.size() != selectedKeys.size()) return true;
        for (int i = 0; i < selectedKeys.size(); i++) {
            if (!bookmarkedKeys.contains(selectedKeys.get(i))) {
                return true;
            }
        }
        return false;
    }
    /**
     * The loading view stays up until the request answers; both handlers act only while
     * isActive(), so a reply that arrives after the fragment is gone does nothing.
     */
    public void saveBookmarks(UploadBookMark bookMark) {
        if (bookMark == null) {
            return;
        }
        showLoadingView(View.VISIBLE);
        PersonalizeManager.getInstance().updateMyBookmarks(getActivity(), bookMark, new IResponseHandler<Boolean>() {
            @Override
            public void onSuccess(int requestType, int httpStatusCode, byte[] response, Boolean bookmarkSuccess) {
                handleSaveSuccess(requestType, httpStatusCode, response, bookmarkSuccess);
            }
            @Override
            public void onFailure(int errorCode, int httpStatusCode, Exception error, Boolean bookmarkSuccess) {
                handleSaveFailure(errorCode, httpStatusCode, error, bookmarkSuccess);
            }
            public void handleSaveSuccess(int requestType, int httpStatusCode, byte[] response, Boolean bookmarkSuccess) {
                if (isActive()) {
                    boolean isSuccess = bookmarkSuccess;
                    showLoadingView(View.INVISIBLE);
                    // The result carries the save flag, pickType and the final selection; the cast
                    // relies on selectedKeys being the ArrayList created in onCreate.
                    Intent intent = new Intent();
                    intent.putExtra("isSuccessToSave",isSuccess);
                    intent.putExtra("Hop Picks", pickType);
                    intent.putStringArrayListExtra("HOME_ITEM_UPDATE",(ArrayList)selectedKeys);
                    getActivity().setResult(Activity.RESULT_OK,intent);
                    getActivity().finish();
                }
            }
            public void handleSaveFailure(int errorCode, int httpStatusCode, Exception error, Boolean bookmarkSuccess) {
                if (isActive()) {
                    // The screen stays open with the selection unchanged, so confirming again
                    // retries the upload.
                    Toast.makeText(getActivity(), R.string.empty_network_unavailable_title, Toast.LENGTH_SHORT).show();
                    showLoadingView(View.INVISIBLE);
                }
            }
        }, this.toString());
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            personalizedChoices = getArguments().getParcelableArrayList("HOME_PERSONALLIZE");
            pickType = getArguments().getInt("Hop Picks");
            // selectedKeys exists only when arguments were set, which newInstance always does;
            // later code uses it without a null check.
            selectedKeys = new ArrayList();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void initView() {
        AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.ViewAllCuisine.getGaTagName());
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_editview);
        recyclerView.setHasFixedSize(true);
        // Three vertical columns; the adapter gets this fragment as its ListItemClickListener, so
        // grid taps arrive in onItemClicked.
        layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        adapter = new HomeGridAdapter(getActivity(), pickType, this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        {
            // Requests go out only for the Cuisine section. Both start back to back and their
            // replies may come in either order.
            showLoadingView(View.VISIBLE);
            if (pickType == HomeAdapter.IndexSectionTypeEnum.Cuisine.ordinal()) {
                IResponseHandler<List<CategoryCuisinesModel>> handleCuisinesLoaded = new IResponseHandler<List<CategoryCuisinesModel>>() {
                    @Override
                    public void onSuccess(int requestType, int httpStatusCode, byte[] response, List<CategoryCuisinesModel> cuisines) {
                        handleCuisinesLoaded(requestType, httpStatusCode, response, cuisines);
                    }
                    @Override
                    public void onFailure(int errorCode, int httpStatusCode, Exception error, List<CategoryCuisinesModel> cuisines) {
                        handleCuisinesFailed(errorCode, httpStatusCode, error, cuisines);
                    }
                    public void handleCuisinesLoaded(int requestType, int httpStatusCode, byte[] response, List<CategoryCuisinesModel> cuisines) {
                        if (isActive()) {
                            // An empty category reply is ignored and categoryCuisines keeps its
                            // earlier value.
                            if (cuisines.size() > 0) {
                                categoryCuisines = cuisines;
                                adapter.setModels((ArrayList) categoryCuisines);
                            }
                            // A non-null bookmarkedChoices means the bookmark reply already came;
                            // if it has not, that handler does the filtering later. If bookmarks
                            // came back empty, the selection and baseline are rebuilt from
                            // personalizedChoices before both are filtered against the categories
                            // just loaded.
                            if (bookmarkedChoices != null) {
                                if (bookmarkedChoices.size() == 0) {
                                    if (personalizedChoices != null) {
                                        if (personalizedChoices.size() > 0) {
                                            bookmarkedKeys = extractKeys(personalizedChoices);
                                            selectedKeys.clear();
                                            selectedKeys.addAll(bookmarkedKeys);
                                        }
                                    }
                                }
                                filterValidKeys(selectedKeys);
                                // bookmarkedKeys may still be null here, in which case
                                // filterValidKeys returns without change.
                                filterValidKeys(bookmarkedKeys);
                                adapter.setPopularItems(selectedKeys);
                            }
                        }
                    }
                    public void handleCuisinesFailed(int errorCode, int httpStatusCode, Exception error, List<CategoryCuisinesModel> cuisines) {
                        // Nothing to do when the categories fail to load.
                    }
                };
                IResponseHandler<List<ChoiceModel>> handleBookmarksLoaded = new IResponseHandler<List<ChoiceModel>>() {
                    @Override
                    public void onSuccess(int requestType, int httpStatusCode, byte[] response, List<ChoiceModel> ChoiceModels) {
                        handleBookmarksLoaded(requestType, httpStatusCode, response, ChoiceModels);
                    }
                    @Override
                    public void onFailure(int errorCode, int httpStatusCode, Exception error, List<ChoiceModel> ChoiceModels) {
                        handleBookmarksFailed(errorCode, httpStatusCode, error, ChoiceModels);
                    }

                    public void handleBookmarksLoaded(int requestType, int httpStatusCode, byte[] response, List<ChoiceModel> defaultChoicesResponse) {
                        if (isActive()) {
                            // Bookmark keys and then personalized keys are appended to both lists,
                            // so the lists start equal and hasChanges stays false until the user
                            // taps. Filtering waits until categories exist, because with
                            // categoryCuisines null it would empty the lists; the categories
                            // handler filters them later.
                            if (defaultChoicesResponse.size() > 0) {
                                bookmarkedChoices = defaultChoicesResponse;
                                bookmarkedKeys = extractKeys(bookmarkedChoices);
                                selectedKeys.clear();
                                selectedKeys.addAll(extractKeys(bookmarkedChoices));
                                if (personalizedChoices != null) {
                                    if (personalizedChoices.size() > 0) {
                                        bookmarkedKeys.addAll(extractKeys(personalizedChoices));
                                        selectedKeys.addAll(extractKeys(personalizedChoices));
                                    }
                                }
                                if (categoryCuisines != null) {
                                    filterValidKeys(selectedKeys);
                                    filterValidKeys(bookmarkedKeys);
                                }
                                adapter.setPopularItems(selectedKeys);
                            } else {
                                // An empty list rather than null tells the categories handler that
                                // the bookmark reply has arrived.
                                bookmarkedChoices = new ArrayList();
                                if (personalizedChoices != null) {
                                    if (personalizedChoices.size() > 0) {
                                        bookmarkedKeys = extractKeys(personalizedChoices);
                                        filterValidKeys(bookmarkedKeys);
                                        selectedKeys.clear();
                                        selectedKeys.addAll(extractKeys(personalizedChoices));
                                        filterValidKeys(selectedKeys);
                                        adapter.setPopularItems(selectedKeys);
                                    }
                                }
                            }
                            // The loading view is hidden here and in the failure handler, but not
                            // when categories arrive.
                            showLoadingView(View.GONE);
                        }
                    }
                    public void handleBookmarksFailed(int errorCode, int httpStatusCode, Exception error, List<ChoiceModel> defaultChoicesResponse) {
                        // Falls back to personalizedChoices alone, and bookmarkedChoices is set
                        // empty as for an empty response.
                        if (isActive()) {
                            showLoadingView(View.GONE);
                            // Being non-null lets a later categories reply still reconcile and
                            // filter the keys.
                            bookmarkedChoices = new ArrayList();
                            if (personalizedChoices != null) {
                                if (personalizedChoices.size() > 0) {
                                    bookmarkedKeys = extractKeys(personalizedChoices);
                                    filterValidKeys(bookmarkedKeys);
                                    selectedKeys.clear();
                                    selectedKeys.addAll(extractKeys(personalizedChoices));
                                    filterValidKeys(selectedKeys);
                                    adapter.setPopularItems(selectedKeys);
                                }
                            }
                        }
                    }
                };
                // mRegionID scopes both requests, and the same region goes into the upload that
                // confirmSelection builds.
                PersonalizeManager.getInstance().getPersonalizeCuisines(getActivity(), mRegionID, handleCuisinesLoaded, this.toString());
                PersonalizeManager.getInstance().getBookmarkedCuisines(getActivity(), mRegionID, handleBookmarksLoaded, this.toString());
            }
        }
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_editpick;
    }
}
