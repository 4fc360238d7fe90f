/*
 * Lets the user choose which districts to bookmark, shown as tabs of district groups, and uploads
 * how the choice differs from the server's bookmarks. newInstance packs the first picks and the
 * pick type into arguments, and onCreate turns them into selectedKeys. For the Location type,
 * loadData sends two requests at once, one for all locations and one for saved bookmarks.
 * Whichever finishes second trims originalKeys and selectedKeys to known locations and gives
 * selectedKeys to the pager as its highlight filter. Taps edit selectedKeys through onItemClicked,
 * and the host activity calls onSave, which diffs against the server list and returns the new keys
 * as the activity result.
 */
package com.norvitix.android.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.HomeManager;
import com.norvitix.android.network.manager.PersonalizeManager;
import com.norvitix.android.network.models.ChoiceModel;
import com.norvitix.android.network.models.LocationModel;
import com.norvitix.android.network.models.UploadBookMark;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.SlidingTabLayout;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.util.ArrayList;
import java.util.List;

import unnamed.PersonalizeLocationAdapter;
import unnamed.AnalyticsTracker;
/**
 * Districts screen in Hop Home Screen
 */
@SuppressWarnings("deprecation")
public class HomePersonalizeFragment extends NorviTixSuperFragment implements ListItemClickListener{

    public static final String TAG = HomePersonalizeFragment.class
            .getSimpleName();
    /**
     * Type string put into the upload model by createBookMark when the pick type is Location.
     */
    public static final String BOOKMARK_TYPE = "MyBookmarkedDistrict";

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private List<LocationModel> locations;
    private List<ChoiceModel> choices;
    private DistrictPagerAdapter adapter;
    /**
     * Search keys currently picked. They start from the arguments, gain the server's keys, and are
     * then edited in place by taps. The adapter keeps this same list object as its filter.
     */
    private List selectedKeys;
    /**
     * Baseline for hasChanges: the server's keys plus the first picks, trimmed and deduplicated.
     * It stays null until the bookmark request succeeds, so hasChanges stays false until then.
     */
    private List originalKeys;

    /**
     * Section type ordinal from the arguments. loadData only acts when it equals Location. It is
     * also sent back in the result and used as the request code for login.
     */
    public int pickType;

    /**
     * Uses the same argument keys, "Hop Picks" and "HOME_PERSONALLIZE", that onCreate reads and
     * that the result intent in saveBookmark reuses.
     */
    public static HomePersonalizeFragment newInstance(ArrayList choices,int type) {
        HomePersonalizeFragment fragment = new HomePersonalizeFragment();
        Bundle b = new Bundle();
        b.putInt("Hop Picks", type);
        b.putParcelableArrayList("HOME_PERSONALLIZE", choices);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // selectedKeys is created only here, and the rest of the fragment expects it to be
        // non-null.
        if (getArguments() != null) {
            //This is initial Object,
            //after load data, this would be append from server
            selectedKeys = new ArrayList();
            this.pickType = getArguments().getInt("Hop Picks");

            // exchange Parcelable list to List<String>
            List<ChoiceModel> tempArray = getArguments().getParcelableArrayList("HOME_PERSONALLIZE");
            // extractKeys leaves out choices whose search key is null or empty.
            selectedKeys.addAll(extractKeys(tempArray));
        }
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void initView() {
        AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.ViewAllLocation.getGaTagName());
        tabLayout = (SlidingTabLayout) rootView.findViewById(R.id.sliding_tabs);
        tabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {

            @Override
            public int getIndicatorColor(int position) {
                return getResources().getColor(R.color.y);
            }

        });

        tabLayout.setTextColorizer(new SlidingTabLayout.TextColorizer() {

            @Override
            public int getDefaultStyle() {
                return R.style.sliding_tab_default_text;
            }

            @Override
            public int getSelectedStyle() {
                return R.style.sliding_tab_selected_text;
            }
        });

        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
    }

    @Override
    public void loadData() {

        // Both success and failure callbacks of the two requests below hide this view again.
        showLoadingView(View.VISIBLE);
        if (this.pickType == HomeAdapter.IndexSectionTypeEnum.Location.ordinal()) {

            HomeManager.getInstance().getHomeLocation(getActivity(), mRegionID, new IResponseHandler<List<LocationModel>>() {
                @Override
                public void onSuccess(int requestId, int statusCode, byte[] responseBody,
                        List<LocationModel> response) {
                    handleLocations(requestId, statusCode, responseBody, response);
                }

                @Override
                public void onFailure(int requestId, int statusCode, Exception error,
                        List<LocationModel> response) {
                    handleError(requestId, statusCode, error, response);
                }

                /**
                 * handle locatiosn of success
                 *
                 * @param requestId
                 * @param statusCode
                 * @param responseBody
                 * @param response
                 */
                public void handleLocations(int requestId, int statusCode, byte[] responseBody,
                        List<LocationModel> response) {
                    // Skips all view work when isActive reports false.
                    if (isActive()) {

                        // An empty list creates no adapter, so the pager stays empty and the later
                        // bookmark response skips filtering.
                        if (response.size() > 0) {
                            locations = response;
                            adapter = new DistrictPagerAdapter(locations);
                            viewPager.setAdapter(adapter);
                            // Keeps up to four pages on each side of the current one alive, so
                            // their grids are not rebuilt while swiping.
                            viewPager.setOffscreenPageLimit(4);
                            tabLayout.setViewPager(viewPager);
                            // A non-null choices list means the bookmark response came first, so
                            // the trimming is done here instead of in handleChoices.
                            if (choices != null) {
                                filterSelected(originalKeys);
                                filterSelected(selectedKeys);
                                adapter.setFilter(selectedKeys);
                            }
                        }

                        showLoadingView(View.GONE);
                    }
                }

                /**
                 * handle error
                 *
                 * @param requestId
                 * @param statusCode
                 * @param error
                 * @param response
                 */
                public void handleError(int requestId, int statusCode, Exception error,
                        List<LocationModel> response) {
                    if (isActive()) {
                        // On failure only the loading view is hidden. There is no toast here,
                        // unlike the bookmark request.
                        showLoadingView(View.GONE);
                    }
                }

            }, this.toString());
            PersonalizeManager.getInstance().getBookmarkedDistrict(getActivity(), mRegionID, new IResponseHandler<List<ChoiceModel>>() {
                @Override
                public void onSuccess(int requestId, int statusCode, byte[] responseBody,
                        List<ChoiceModel> response) {
                    handleChoices(requestId, statusCode, responseBody, response);
                }

                @Override
                public void onFailure(int requestId, int statusCode, Exception error,
                        List<ChoiceModel> response) {
                    handleError(requestId, statusCode, error, response);
                }

                /**
                 * handle response
                 *
                 * @param requestId
                 * @param statusCode
                 * @param responseBody
                 * @param response
                 */
                public void handleChoices(int requestId, int statusCode, byte[] responseBody,
                        List<ChoiceModel> response) {
                    if (isActive()) {
                        if (response.size() > 0) {
                            choices = response;
                            // Example: arguments give [a], the server gives [b,c]. Then
                            // originalKeys becomes [b,c,a] and selectedKeys becomes [a,b,c], so
                            // both hold the same set.
                            originalKeys = extractKeys(choices);
                            // combined all bookmark from array.

                            originalKeys.addAll(selectedKeys);
                            selectedKeys.addAll(extractKeys(choices));
                            // A non-null adapter means locations have already arrived, which
                            // filterSelected needs because it reads locations.
                            if (adapter != null){
                                filterSelected(originalKeys);
                                filterSelected(selectedKeys);
                                adapter.setFilter(selectedKeys);
                            }
                        } else {
                            // set empty array.
                            choices = new ArrayList();
                            originalKeys = new ArrayList();
                            originalKeys.addAll(selectedKeys);
                            if (adapter != null) {
                                adapter.setFilter(selectedKeys);
                            }
                        }
                        showLoadingView(View.GONE);
                    }
                }

                /**
                 * handle error
                 *
                 * @param requestId
                 * @param statusCode
                 * @param error
                 * @param response
                 */
                public void handleError(int requestId, int statusCode, Exception error,
                        List<ChoiceModel> response) {
                    if (isActive()) {
                        // originalKeys stays null after this, so onSave skips the upload and just
                        // finishes.
                        Toast.makeText(getActivity(),  R.string.empty_network_unavailable_title, Toast.LENGTH_SHORT).show();
                        showLoadingView(View.GONE);
                    }
                }
            }, this.toString());
        }

    }

    @Override
    public void onItemClicked(Object item) {

        // Below the limit, tapping a picked key removes it only while more than 3 are picked; with
        // 3 or fewer it shows the minimum toast. Tapping a new key adds it. At 20 or more picks
        // (MAX_SELECTION), tapping a picked key removes it and tapping a new one shows the maximum
        // toast.
        if (this.selectedKeys.size() < HomePickActivity.MAX_SELECTION){
            // The shared flag is cleared for taps below the limit and set again when a removal is
            // refused or when the limit branch runs.
            HomePickActivity.changed = false;
            if(item instanceof LocationModel){

                LocationModel location = (LocationModel) item;
                // check exists
                for (int j = 0; j < selectedKeys.size(); j++) {
                    if (selectedKeys.get(j).equals(location.searchKey)){
                        if (this.selectedKeys.size() > 3){
                            selectedKeys.remove(j);
                        }else{
                            HomePickActivity.changed = true;
                            String message = String.format(getActivity().getString(R.string.minimun_selection), 3);
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        }
                        // Returns after any tap on a picked key, so the add step below runs only
                        // for keys not yet picked.
                        return;
                    }
                }
                // if not exists in selected, add
                selectedKeys.add(location.searchKey);
            }
        }else{
            HomePickActivity.changed = true;
            LocationModel location = (LocationModel) item;

            // remove if it Exists
            if (this.selectedKeys.contains(location.searchKey)){
                this.selectedKeys.remove(location.searchKey);

            }else{
                String message = String.format(getActivity().getString(R.string.maximun_selection), HomePickActivity.MAX_SELECTION);
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns null for a null list. Otherwise it returns the non-empty search keys in order, e.g.
     * keys "a", "" and "b" give [a,b].
     */
    public List extractKeys(List<ChoiceModel> choiceModels){
        // null, just return.
        if(choiceModels == null  ){
            return null;
        }
        List result = new ArrayList();
        for(int i = 0 ; i < choiceModels.size(); i++ ){
            if (!TextUtils.isEmpty(choiceModels.get(i).getSearchKey())) {
                result.add(choiceModels.get(i).getSearchKey());
            }
        }
        return result;
    }

    /**
     * Keeps, in place, only entries that match some location's search key, then removes repeats.
     * Example: [a,x,a,b] with locations a and b becomes [a,a,b] and then [a,b]. Callers must have
     * set locations first.
     */
    public void filterSelected(List filter){
        if (filter == null){
            return;
        }
        List newD = new ArrayList();
        for (int i = 0; i < filter.size(); i++) {
            for (int j = 0; j < locations.size(); j++) {
                if (filter.get(i).equals(locations.get(j).searchKey)) {
                    newD.add(filter.get(i));
                }
            }

        }
        // Clearing and refilling the same list object keeps any other holder of it, such as the
        // adapter filter, in step.
        filter.clear();
        filter.addAll(newD);
        for (int k = 0; k < filter.size(); k++) {
            // Walks from the end down to k, so removing index n never moves an entry this pass has
            // not yet checked. The first occurrence is kept.
            for (int n = filter.size() - 1; n > k; n--) {
                if (k != n) {
                    if (filter.get(k).equals(filter.get(n))) {
                        filter.remove(n);
                    }
                }
            }
        }
    }

    /**
     * Diffs the old and new key lists into removals and insertions. Example: old [a,b,c] and new
     * [b,c,d] give remove [a] and insert [d]. Elements are turned into strings with toString.
     */
    public UploadBookMark createBookMark(List oldData, List newData,int sectionId ,int type){
        List removeList = new ArrayList();
        List insertLsit = new ArrayList();

        String[] removeArray;
        String[] insertArray;
        // build two array,
        // first is remove array

        for (int i = 0; i < oldData.size(); i++) {
            if (newData.contains(oldData.get(i))) {
                continue;
            }
            removeList.add(oldData.get(i));
        }
        // second is insert array
        for (int j = 0; j < newData.size(); j++) {
            if (oldData.contains(newData.get(j))) {
                continue;
            }
            insertLsit.add(newData.get(j));
        }
        // create upload model
        if (insertLsit.size() > 0) {
            insertArray = new String[insertLsit.size()];
            for (int k = 0; k < insertLsit.size(); k++) {
                insertArray[k] = insertLsit.get(k).toString();
            }

        } else {
            insertArray = new String[0];
        }

        if (removeList.size() > 0) {
            removeArray = new String[removeList.size()];
            for (int k = 0; k < removeList.size(); k++) {
                removeArray[k] = removeList.get(k).toString();
            }

        } else {
            removeArray = new String[0];
        }
        // Cuisine and any other type keep the empty string. Only Location uses BOOKMARK_TYPE.
        String type_String = "";
        if (type == HomeAdapter.IndexSectionTypeEnum.Cuisine.ordinal()){
            // no filter.
        }else if(type == HomeAdapter.IndexSectionTypeEnum.Location.ordinal()){
            type_String = HomePersonalizeFragment.BOOKMARK_TYPE;
        }

        return new UploadBookMark(sectionId,type_String, insertArray, removeArray);
    }

    /**
     * Guests are sent to the login screen with pickType as the request code. Signed-in users
     * upload only if something changed; otherwise the activity just closes.
     */
    public void onSave(){
        if (AuthStore.getIsGuest()) {
            Intent intent = new Intent(getActivity(), ORLoginActivity.class);
            startActivityForResult(intent, this.pickType);
        } else {
            if (hasChanges()) {
                // choices is non-null here, because hasChanges can only be true once handleChoices
                // has set both originalKeys and choices. The old side is the server's list, not
                // originalKeys, so the first picks count as insertions.
                UploadBookMark bookMark = createBookMark(extractKeys(choices), selectedKeys,mRegionID, this.pickType);
                saveBookmark(bookMark);
            } else {
                getActivity().finish();
            }
        }
    }

    /**
     * Compares the lists as sets, with order ignored. [a,b] against [b,a] gives false. [a,b]
     * against [a,c] gives true at the contains check. Any size difference gives true.
     */
    public boolean hasChanges(){
        if (originalKeys == null || selectedKeys == null) {
            return false;
        }
        if (originalKeys.size() != selectedKeys.size()) {
            return true;
        }
        //iterate selected items
        for (int i  = 0; i < selectedKeys.size(); i++) {
            if (!originalKeys.contains(selectedKeys.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null bookmark does nothing. Otherwise it uploads and, on success, passes the save flag,
     * pickType and selectedKeys back to the caller before closing.
     */
    public void saveBookmark(UploadBookMark bookMark) {
        // check null
        if(bookMark == null){
            return;
        }
        showLoadingView(View.VISIBLE);
        PersonalizeManager.getInstance().updateMyBookmarks(getActivity(), bookMark, new IResponseHandler<Boolean>() {
            @Override
            public void onSuccess(int requestId, int statusCode, byte[] responseBody,
                    Boolean response) {
                handleSaveSuccess(requestId, statusCode, responseBody, response);
            }

            @Override
            public void onFailure(int requestId, int statusCode, Exception error, Boolean response) {
                handleError(requestId, statusCode, error, response);

            }

            /**
             * handle error
             *
             * @param requestId
             * @param statusCode
             * @param error
             * @param response
             */
            public void handleError(int requestId, int statusCode, Exception error,
                    Boolean response) {
                if (isActive()) {
                    Toast.makeText(getActivity(), R.string.empty_network_unavailable_title, Toast.LENGTH_SHORT).show();
                    showLoadingView(View.INVISIBLE);
                }
            }

            /**
             * handle save success
             *
             * @param requestId
             * @param statusCode
             * @param responseBody
             * @param response
             */
            public void handleSaveSuccess(int requestId,int statusCode,byte[] responseBody,Boolean response ){
                if (isActive()) {
                    boolean isSave = response.booleanValue();
                    showLoadingView(View.INVISIBLE);
                    Intent intent = new Intent();
                    intent.putExtra("isSuccessToSave", isSave);
                    intent.putExtra("Hop Picks", pickType);
                    // The cast holds because onCreate creates selectedKeys as an ArrayList.
                    intent.putStringArrayListExtra("HOME_ITEM_UPDATE", (ArrayList<String>)selectedKeys);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();

                }
            }
        }, this.toString());
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.personalize_districts;
    }

    /**
     * Shows one page per top-level district group. Each page is a two-column grid of that group's
     * districts, highlighted by the shared filter, with taps going to the fragment.
     */
    public class DistrictPagerAdapter extends PagerAdapter {
        public List<LocationModel> allLocations;
        private List filter;
        public List<LocationModel> topGroups;

        public DistrictPagerAdapter(List<LocationModel> locations) {
            allLocations = new ArrayList<LocationModel>();
            allLocations.clear();
            allLocations.addAll(locations);
            // Groups are worked out once here, so getCount and the page titles follow the list
            // given at construction.
            topGroups = getTopLevelGroups();
            notifyDataSetChanged();
        }

        /**
         * A location with districtGroupId 0 counts as a top-level group.
         */
        public List<LocationModel> getTopLevelGroups() {
            List<LocationModel> Groups = new ArrayList<LocationModel>();
            if (allLocations.size() > 0) {
                for (int i = 0; i < allLocations.size(); i++) {
                    if (allLocations.get(i).districtGroupId == 0) {
                        Groups.add(allLocations.get(i));
                    }
                }
            }
            return Groups;
        }

        /**
         * A null or empty filter is ignored and the previous one is kept. Otherwise it keeps the
         * reference, not a copy, and rebuilds the pages.
         */
        public void setFilter(List filter) {
            if (filter == null || filter.size() == 0) {
                return;
            }
            this.filter = filter;
            notifyDataSetChanged();
        }

        /**
         * Matches districts whose districtGroupId equals the group's districtId, so the group
         * entries themselves are left out.
         */
        public List getDistrictsInGroup(int groupId) {
            List districts = new ArrayList<LocationModel>();
            if ((allLocations != null) && (allLocations.size() > 0)) {
                for (int i = 0; i < allLocations.size(); i++) {
                    if (allLocations.get(i).districtGroupId == groupId) {
                        districts.add(allLocations.get(i));
                    }
                }
            }
            return districts;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The filter passed here is whatever setFilter last stored, possibly still null if no
            // bookmarks were applied yet.
            View view = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.personalize_location_recy, null);
            RecyclerView collectionPhotosRV = (RecyclerView) view
                    .findViewById(R.id.personalize_recycler_view);
            collectionPhotosRV.setLayoutManager(new StaggeredGridLayoutManager(2,
                    StaggeredGridLayoutManager.VERTICAL));
            collectionPhotosRV.setHasFixedSize(true);
            collectionPhotosRV.setAdapter(new PersonalizeLocationAdapter(getActivity(),
                    getDistrictsInGroup(topGroups.get(position).districtId), filter, HomePersonalizeFragment.this));
            container.addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return this.topGroups.size();
        }

        /**
         * The tab text is looked up in nameLangDict under the key taken from the
         * name_lang_dict_key string resource.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            if (allLocations.get(position) == null) {
                return "";
            }
            return topGroups.get(position).nameLangDict.get(getString(R.string.name_lang_dict_key));
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged destroy and rebuild every live
            // page, which is how a new filter reaches the grids.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the inflated page view itself, so identity comparison is
            // enough.
            return view == o;
        }

    }
}
