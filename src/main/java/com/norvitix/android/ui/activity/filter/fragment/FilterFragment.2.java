package com.norvitix.android.ui.activity.filter.fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.norvitix.android.R;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PoiSearchCountModel;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.filter.FilterActivity;
import com.norvitix.android.ui.activity.search.AdvanceSearchScrollView;
import com.norvitix.android.ui.activity.search.ExpandableConditionList;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;
import com.norvitix.android.ui.activity.widget.rb.RangeBar;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.FilterExpandableAdapter;
import unnamed.FilterMetaInfo;
import unnamed.FilterTag;
import unnamed.GpsCallbackDefaults;
import unnamed.GpsLocationCallback;
import unnamed.LoadingCallbackDefaults;
import unnamed.LocationRequester;
import unnamed.ScrollViewListener;
import unnamed.SearchKeyUtils;

/**
 * Abstract base for the filter screens. It keeps the chosen tags and search keys, asks for a
 * result count after changes, and returns them to the calling activity when the apply button is
 * pressed.
 */
public abstract class FilterFragment extends NorviTixSuperFragment implements ScrollViewListener, TimePicker.TimePickerCallback {
    private String timeStamp;
    private RefreshHandler handler;
    protected View panelView;
    private CheckBox featureCheckBox;
    private CheckBox offerCheckBox;

    protected List<SearchKeyInfo> searchKeys = new ArrayList<>();
    protected List<FilterTag> selectedItems = new ArrayList<>();
    /**
     * The adapter is built from this list instance and from itemList. Reset clears both in place
     * and then notifies the adapter.
     */
    private final List<List<List<FilterTag>>> groupedItems = new ArrayList<>();

    protected ExpandableConditionList expandableConditions;
    private ExpandableConditionList conditionList;

    private TextView districtText;
    private TextView landmarkText;
    private TextView cuisineText;
    private TextView dishText;

    private ImageView districtArrow;
    private ImageView landmarkArrow;
    private ImageView cuisineArrow;
    private ImageView dishArrow;

    protected View containerView;
    private LinearLayout containerLayout;

    protected View emptyView;

    private View filterView;
    protected View bizServiceView;

    private final List<List<FilterTag>> itemList = new ArrayList<>();

    private List<Sr1ListPoiModel.FilterModel> featureFilters;
    private List<Sr1ListPoiModel.FilterModel> offerFilters;
    private ExpandableListView expandableListView;

    private FilterExpandableAdapter adapter;
    private FilterMetaInfo metaInfo;

    private List<CountryModel.PriceRange> priceRanges;

    private ImageView loadingIcon;
    protected TextView applyButton;
    private CheckBox rankCheckBox;
    private CheckBox sortCheckBox;

    protected int landmarkId;
    private View allView;
    private CheckBox allCheckBox;

    /**
     * startIndex and lastIndex are inclusive indices into priceRanges, the range shown by the
     * range bar thumbs.
     */
    private int startIndex;
    private int lastIndex;

    private RangeBar rangeBar;
    /**
     * This default applies only until initView replaces it with getSearchTag() when arguments are
     * present.
     */
    private String sortMode = SearchSortModeEnum.Default.toString();
    private View offerGroupView;
    /**
     * Stays -1 unless the "regionId" search key in the arguments holds a value.
     */
    private int regionId = -1;

    private static int flowStateA = 0;
    private static int flowStateB = 1;

    /**
     * Holds the fragment weakly, so a queued refresh message does not keep a closed fragment
     * alive. A message that arrives after the fragment is collected or inactive is dropped.
     */
    static class RefreshHandler extends Handler {
        WeakReference<FilterFragment> fragmentRef;

        RefreshHandler(final FilterFragment filterFragment) {
            fragmentRef = new WeakReference<>(filterFragment);
        }

        @Override
        public void handleMessage(final Message message) {
            final FilterFragment filterFragment = fragmentRef.get();
            if (filterFragment != null && filterFragment.isActive()) {
                filterFragment.refreshData();
            }
        }
    }

    /**
     * Clears the apply button text and shows loading before the count request. If searchKeys is
     * null it returns with loading still shown.
     */
    protected void refreshData() {
        int fPosition = 2 % 2;
        int fPosition2 = flowStateB + 49;
        flowStateA = fPosition2 % 128;
        List<SearchKeyInfo> searchKeys;
        if (fPosition2 % 2 != 0) {
            applyButton.setText("");
            setLoading(true);
            searchKeys = this.searchKeys;
            if (searchKeys == null) {
                return;
            }
        } else {
            applyButton.setText("");
            setLoading(true);
            searchKeys = this.searchKeys;
            if (searchKeys == null) {
                return;
            }
        }
        // without a "geo" key the current location is requested before counting
        if (!SearchKeyUtils.containsKey(searchKeys, "geo")) {
            int fPosition3 = flowStateA + 53;
            flowStateB = fPosition3 % 128;
            int fPosition4 = fPosition3 % 2;
            final NorviTixSuperActivity activity = getNorviTixSuperActivity();
            if (activity != null) {
                // Both the success path and the permission failure path continue through
                // onLocationReady. The count is requested whether or not a location was obtained.
                LocationRequester.INSTANCE.requestLocation(activity, new GpsLocationCallback() {
                    @Override
                    public void onGpsAndPermissionSuccess(final NorviTixLocation location) {
                        if (location != null) {
                            // The value is "latitude,longitude", so 22.28 and 114.15 become
                            // "22.28,114.15". With a null location no "geo" key is added.
                            SearchKeyUtils.putSearchKey(FilterFragment.this.searchKeys, "geo", location.getLatitude() + "," + location.getLongitude(), false, "");
                        }
                        FilterFragment.onLocationReady(FilterFragment.this);
                    }

                    @Override
                    public void onPermissionRequestFailed() {
                        FilterFragment.onLocationReady(FilterFragment.this);
                    }

                    @Override
                    public void onLoadingShowing() {
                        LoadingCallbackDefaults.onLoadingShowing(this);
                    }

                    @Override
                    public void onLoadingDissmiss() {
                        LoadingCallbackDefaults.onLoadingDismiss(this);
                    }

                    @Override
                    public void onEnableGpsFailed() {
                        GpsCallbackDefaults.onEnableGpsFailed(this);
                    }
                });
            } else {
                // Without an activity no location can be requested, so counts are loaded with the
                // keys as they are.
                loadCounts();
            }
        } else {
            loadCounts();
        }
    }

    /**
     * Requests the result count for the current keys. A missing "regionId" is added first, so the
     * request always carries a region.
     */
    private void loadCounts() {
        int fPosition = 2 % 2;
        if (!SearchKeyUtils.containsKey(searchKeys, "regionId")) {
            int fPosition2 = flowStateB + 45;
            flowStateA = fPosition2 % 128;
            int fPosition3 = fPosition2 % 2;
            SearchKeyUtils.putSearchKey(searchKeys, "regionId", String.valueOf(mRegionID), true, "");
            int fPosition4 = flowStateA + 85;
            flowStateB = fPosition4 % 128;
            int fPosition5 = fPosition4 % 2;
        }
        // Only the copy loses "status". The fragment's own searchKeys keep it for the apply
        // result.
        final List<SearchKeyInfo> list = new ArrayList<>(searchKeys);
        SearchKeyUtils.removeKey(list, "status");
        RestaurantManager.getInstance().getSearchCounts(list, new IResponseHandler() {
            @Override
            public void onFailure(final int n, final int n2, final Exception ex, final Object o) {
                handleFailure(n, n2, ex, (PoiSearchCountModel) o);
            }

            @Override
            public void onSuccess(final int n, final int n2, final byte[] array, final Object o) {
                handleSuccess(n, n2, array, (PoiSearchCountModel) o);
            }

            public void handleSuccess(final int n, final int n2, final byte[] array, final PoiSearchCountModel poiSearchCountModel) {
                // Responses that arrive after the fragment becomes inactive are ignored. Otherwise
                // loading is cleared on both paths.
                if (FilterFragment.this.isActive()) {
                    FilterFragment.this.updateResultCount(poiSearchCountModel.paginationResult.getCount());
                    FilterFragment.this.setLoading(false);
                }
            }

            public void handleFailure(final int n, final int n2, final Exception ex, final PoiSearchCountModel poiSearchCountModel) {
                if (FilterFragment.this.isActive()) {
                    // On failure the count shows -1, the same value reset uses for "no count".
                    FilterFragment.this.updateResultCount(-1);
                    FilterFragment.this.setLoading(false);
                }
            }
        }, toString(), String.valueOf(mRegionID));
    }

    @Override
    public void onScrollStateChanged(final int state) {
        int fPosition = 2 % 2;
        int fPosition2 = flowStateB + 109;
        flowStateA = fPosition2 % 128;
        if (fPosition2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // the apply button fades slightly while scrolling
        if (state != 0) {
            // Only states 0 and 1 change the alpha. Any other state leaves the button as it is.
            if (state == 1) {
                applyButton.setAlpha(0.9F);
            }
        } else {
            applyButton.setAlpha(1.0F);
            int fPosition3 = flowStateB + 113;
            flowStateA = fPosition3 % 128;
            if (fPosition3 % 2 != 0) {
                int fPosition4 = 3 % 3;
            }
        }
    }

    /**
     * Moves the thumbs to cover the full list. With 5 price ranges the thumbs go to indices 0 and
     * 4. A null or empty list leaves the bar untouched.
     */
    protected void updateRangeBar() {
        int fPosition = 2 % 2;
        int fPosition2 = flowStateA + 103;
        flowStateB = fPosition2 % 128;
        int fPosition3 = fPosition2 % 2;
        List<CountryModel.PriceRange> priceRanges = this.priceRanges;
        if (priceRanges != null && !priceRanges.isEmpty()) {
            int fPosition4 = flowStateB + 43;
            flowStateA = fPosition4 % 128;
            int fPosition5 = fPosition4 % 2;
            startIndex = 0;
            int endIndex = lastIndex = this.priceRanges.size() - 1;
            rangeBar.setThumbIndices(startIndex, endIndex);
            int fPosition6 = flowStateA + 27;
            flowStateB = fPosition6 % 128;
            int fPosition7 = fPosition6 % 2;
        }
    }

    /**
     * Clears every filter and returns the screen to its initial state.
     */
    public void resetFilters() {
        final int fPosition = 2 % 2;
        // Pending refresh messages and in-flight requests are dropped first. Otherwise a late
        // count could overwrite the -1 set at the end of this method.
        handler.removeMessages(0);
        RestaurantManager.getInstance().cancelRequest(this);
        final CheckBox sortCheckBox = this.sortCheckBox;
        if (sortCheckBox != null) {
            final int fPosition2 = flowStateA + 103;
            flowStateB = fPosition2 % 128;
            int fPosition3 = fPosition2 % 2;
            if (sortCheckBox.isChecked()) {
                this.sortCheckBox.setChecked(false);
                resetSortSelection();
            }
        }
        final View panelView = this.panelView;
        if (panelView != null) {
            int fPosition4 = flowStateB + 3;
            flowStateA = fPosition4 % 128;
            int fPosition5 = fPosition4 % 2;
            // Visibility 0 is View.VISIBLE. Checkboxes are unchecked only in sections that are
            // shown.
            if (panelView.getVisibility() == 0) {
                final CheckBox featureCheckBox = this.featureCheckBox;
                if (featureCheckBox != null) {
                    featureCheckBox.setChecked(false);
                }
            }
        }
        final View offerGroupView = this.offerGroupView;
        if (offerGroupView != null && offerGroupView.getVisibility() == 0) {
            final CheckBox offerCheckBox = this.offerCheckBox;
            if (offerCheckBox != null) {
                final int fPosition6 = flowStateB + 23;
                flowStateA = fPosition6 % 128;
                final int fPosition7 = fPosition6 % 2;
                offerCheckBox.setChecked(false);
            }
        }
        final View filterView = this.filterView;
        if (filterView != null) {
            int fPosition8 = flowStateB + 103;
            flowStateA = fPosition8 % 128;
            if (fPosition8 % 2 != 0) {
                filterView.getVisibility();
                throw null;
            }
            if (filterView.getVisibility() == 0) {
                final CheckBox rankCheckBox = this.rankCheckBox;
                if (rankCheckBox != null) {
                    final int fPosition9 = flowStateA + 87;
                    flowStateB = fPosition9 % 128;
                    final int fPosition10 = fPosition9 % 2;
                    rankCheckBox.setChecked(false);
                }
            }
        }
        final View allView = this.allView;
        if (allView != null && allView.getVisibility() == 0) {
            int fPosition11 = flowStateB + 109;
            flowStateA = fPosition11 % 128;
            int fPosition12 = fPosition11 % 2;
            final CheckBox allCheckBox = this.allCheckBox;
            if (allCheckBox != null) {
                allCheckBox.setChecked(false);
            }
        }
        // drop every selected tag, unchecking those that belong to neither filter list
        for (int i = selectedItems.size() - 1; i >= 0; i--) {
            final FilterTag item = selectedItems.get(i);
            if (item != null && !TextUtils.isEmpty(item.label)) {
                if (!(Boolean) dispatch(new Object[]{offerFilters, item, Boolean.valueOf(false)}, 1311697366, -1311697364, (int) System.currentTimeMillis())
                        && !(Boolean) dispatch(new Object[]{featureFilters, item, Boolean.valueOf(false)}, 1311697366, -1311697364, (int) System.currentTimeMillis())) {
                    FilterActivity.setTagSelected(item, false);
                }
                selectedItems.remove(i);
                // The tag's search key goes with it, so searchKeys stays in step with
                // selectedItems.
                SearchKeyUtils.removeSearchKeyInfo(searchKeys, item.searchKey);
            }
        }
        final ExpandableConditionList expandableConditions = this.expandableConditions;
        if (expandableConditions != null) {
            final int fPosition13 = flowStateA + 7;
            flowStateB = fPosition13 % 128;
            final int fPosition14 = fPosition13 % 2;
            expandableConditions.clearSelection();
        }
        final ExpandableConditionList conditionList = this.conditionList;
        if (conditionList != null) {
            conditionList.clearSelection();
        }
        // The key is removed before the offer and sort sections are rebuilt, so they rebuild
        // without the old choice.
        SearchKeyUtils.removeKey(searchKeys, "offerFilter");
        refreshOfferFilters();
        SearchKeyUtils.removeKey(searchKeys, "sortBy");
        updateSortTypes(getSortableItems());
        refreshViews();
        updateRangeBar();
        itemList.clear();
        groupedItems.clear();
        // 8 is View.GONE. The list stays hidden until new items are added.
        expandableListView.setVisibility(8);
        adapter.notifyDataSetChanged();
        setLoading(false);
        // -1 means "no count"; it is also what initView shows when no valid tag was passed in.
        updateResultCount(-1);
        onResetFinished();
    }

    public List<FilterTag> getSelectedItems() {
        final int fPosition = 2 % 2;
        final int fPosition2 = flowStateA + 47;
        flowStateB = fPosition2 % 128;
        if (fPosition2 % 2 == 0) {
            throw null;
        }
        return selectedItems;
    }

    public List<SearchKeyInfo> getSearchKeys() {
        final int fPosition = 2 % 2;
        final int fPosition2 = flowStateA;
        final int fPosition3 = fPosition2 + 59;
        flowStateB = fPosition3 % 128;
        final int fPosition4 = fPosition3 % 2;
        final List<SearchKeyInfo> searchKeys = this.searchKeys;
        final int fPosition5 = fPosition2 + 83;
        flowStateB = fPosition5 % 128;
        if (fPosition5 % 2 == 0) {
            throw null;
        }
        return searchKeys;
    }

    @Override
    public void initView() {
        final int fPosition = 2 % 2;
        // The container and apply button start hidden (GONE).
        showLoadingView(0);
        bizServiceView = rootView.findViewById(R.id.biz_service_section);
        rangeBar = (RangeBar) rootView.findViewById(R.id.rangebar);
        (containerView = rootView.findViewById(R.id.container)).setVisibility(8);
        ((FilterActivity) getActivity()).setModified(false);
        metaInfo = FilterMetaInfo.getInstance();
        handler = new RefreshHandler(this);
        applyButton = (TextView) rootView.findViewById(R.id.filter_apply_btn);
        applyButton.setVisibility(8);
        containerLayout = (LinearLayout) rootView.findViewById(R.id.sort_type_list);
        loadingIcon = (ImageView) rootView.findViewById(R.id.loading_icon);
        districtText = (TextView) rootView.findViewById(R.id.district_content);
        landmarkText = (TextView) rootView.findViewById(R.id.landmark_content);
        cuisineText = (TextView) rootView.findViewById(R.id.cuisine_content);
        dishText = (TextView) rootView.findViewById(R.id.dish_content);
        districtArrow = (ImageView) rootView.findViewById(R.id.district_arrow);
        landmarkArrow = (ImageView) rootView.findViewById(R.id.landmark_arrow);
        cuisineArrow = (ImageView) rootView.findViewById(R.id.cuisine_arrow);
        dishArrow = (ImageView) rootView.findViewById(R.id.dish_arrow);
        applyButton.setOnClickListener(view -> {
            final int clickPosition = 2 % 2;
            final int clickPosition2 = FilterFragment.flowStateB + 125;
            FilterFragment.flowStateA = clickPosition2 % 128;
            if (clickPosition2 % 2 != 0) {
                view.isSelected();
                ((Object) null).hashCode();
                throw null;
            }
            // Clicks are ignored while the button is selected.
            if (!view.isSelected()) {
                // "isFilter" is put before beforeApplyFilters runs, so that hook already sees it.
                SearchKeyUtils.putSearchKey(searchKeys, "isFilter", "true", false, "");
                beforeApplyFilters();
                final Intent intent = new Intent(getActivity(), getActivity().getClass());
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. The result is sent with code -1,
                // Activity.RESULT_OK.
                intent.setFlags(67108864);
                intent.putExtra("tag", (Serializable) selectedItems);
                // A new list is passed in the extra rather than the fragment's own searchKeys.
                intent.putExtra("searchKey", new ArrayList<>(searchKeys));
                getActivity().setResult(-1, intent);
                getActivity().finish();
                final int clickPosition3 = FilterFragment.flowStateB + 107;
                FilterFragment.flowStateA = clickPosition3 % 128;
                final int clickPosition4 = clickPosition3 % 2;
            }
        });
        ((AdvanceSearchScrollView) rootView.findViewById(R.id.scroller)).setScrollViewListener(this);
        expandableListView = (ExpandableListView) rootView.findViewById(R.id.expandable_list_view);
        adapter = new FilterExpandableAdapter(itemList, groupedItems, view -> {
            int tagPosition = 2 % 2;
            int tagPosition2 = flowStateB + 99;
            flowStateA = tagPosition2 % 128;
            int tagPosition3 = tagPosition2 % 2;
            onTagClicked((FilterTag) view.getTag());
            int tagPosition4 = flowStateB + 39;
            flowStateA = tagPosition4 % 128;
            if (tagPosition4 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        });
        expandableListView.setAdapter(adapter);
        final Bundle arguments = getArguments();
        if (arguments != null) {
            final int fPosition2 = flowStateA + 35;
            flowStateB = fPosition2 % 128;
            if (fPosition2 % 2 == 0) {
                searchKeys = getArguments().getParcelableArrayList("searchKey");
                ((Object) null).hashCode();
                throw null;
            }
            searchKeys = getArguments().getParcelableArrayList("searchKey");
            // A missing "searchKey" argument becomes an empty list, so later key lookups work on a
            // list.
            if (searchKeys == null) {
                searchKeys = new ArrayList<>();
                int fPosition3 = flowStateB + 13;
                flowStateA = fPosition3 % 128;
                int fPosition4 = fPosition3 % 2;
            }
            sortMode = getSearchTag();
            final String regionValue = SearchKeyUtils.getValue(searchKeys, "regionId");
            if (!TextUtils.isEmpty(regionValue)) {
                int fPosition5 = flowStateB + 117;
                flowStateA = fPosition5 % 128;
                if (fPosition5 % 2 != 0) {
                    regionId = Integer.parseInt(regionValue);
                    ((Object) null).hashCode();
                    throw null;
                }
                regionId = Integer.parseInt(regionValue);
            }
            // A missing "tag" argument also becomes an empty list.
            selectedItems = (List<FilterTag>) arguments.getSerializable("tag");
            if (selectedItems == null) {
                selectedItems = new ArrayList<>();
            }
            // The passed-in count is shown only when at least one valid tag is selected, and it
            // defaults to 0. With no valid tag the count shows -1.
            if (countValidTags(selectedItems) > 0) {
                updateResultCount(arguments.getInt("count", 0));
            } else {
                updateResultCount(-1);
                int fPosition6 = flowStateA + 113;
                flowStateB = fPosition6 % 128;
                int fPosition7 = fPosition6 % 2;
            }
            // -1 when no landmark was passed.
            landmarkId = arguments.getInt("landmarkId", -1);
        }
    }

    // "offerFilter" is set only when every feature filter is selected
    private boolean areAllSelected() {
        final int fPosition = 2 % 2;
        final List<Sr1ListPoiModel.FilterModel> featureFilters = this.featureFilters;
        boolean allSelected;
        check: {
            // A null or empty feature list counts as not all selected, so "offerFilter" is
            // removed. Null entries are skipped and count as selected.
            if (featureFilters != null && !featureFilters.isEmpty()) {
                int fPosition2 = flowStateA + 47;
                flowStateB = fPosition2 % 128;
                int fPosition3 = fPosition2 % 2;
                final Iterator<Sr1ListPoiModel.FilterModel> iterator = this.featureFilters.iterator();
                int fPosition4 = flowStateA + 11;
                flowStateB = fPosition4 % 128;
                int fPosition5 = fPosition4 % 2;
                Sr1ListPoiModel.FilterModel model;
                do {
                    if (!iterator.hasNext()) {
                        allSelected = true;
                        break check;
                    }
                    int fPosition6 = flowStateA + 45;
                    flowStateB = fPosition6 % 128;
                    if (fPosition6 % 2 == 0) {
                        iterator.next();
                        throw null;
                    }
                    model = iterator.next();
                } while (model == null || model.selected);
                int fPosition7 = flowStateA + 31;
                flowStateB = fPosition7 % 128;
                int fPosition8 = fPosition7 % 2;
            }
            allSelected = false;
        }
        if (allSelected) {
            int fPosition9 = flowStateA + 97;
            flowStateB = fPosition9 % 128;
            int fPosition10 = fPosition9 % 2;
            SearchKeyUtils.invokePut(new Object[]{searchKeys, "offerFilter", "true", ""}, 566731622, -566731609, (int) System.currentTimeMillis());
        } else {
            SearchKeyUtils.removeKey(searchKeys, "offerFilter");
        }
        return allSelected;
    }

    private void refreshViews() {
        final int fPosition = 2 % 2;
        int fPosition2 = flowStateB + 107;
        flowStateA = fPosition2 % 128;
        if (fPosition2 % 2 == 0) {
            dispatch(new Object[]{this}, -1931385163, 1931385164, System.identityHashCode(this));
            refreshLandmarkSection();
            refreshCuisineSection();
            refreshDishSection();
            int fPosition3 = flowStateA + 5;
            flowStateB = fPosition3 % 128;
            if (fPosition3 % 2 == 0) {
                throw null;
            }
            return;
        }
        dispatch(new Object[]{this}, -1931385163, 1931385164, System.identityHashCode(this));
        refreshLandmarkSection();
        refreshCuisineSection();
        refreshDishSection();
        throw null;
    }
}
