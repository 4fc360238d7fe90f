package com.norvitix.android.ui.activity.filter.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.norvitix.android.R;
import com.norvitix.android.network.models.SearchCondition;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.filter.FilterActivity;
import com.norvitix.android.ui.activity.search.AdvancedSearchCriterionActivity;
import com.norvitix.android.ui.activity.search.AdvancedSearchExpandableListModeEnum;
import com.norvitix.android.ui.activity.search.ExpandableConditionList;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.DisplayUtils;
import unnamed.FilterDataLoader;
import unnamed.FilterListener;
import unnamed.FilterTagAdapter;
import unnamed.FilterTagItem;
import unnamed.SearchConditionManager;

/**
 * Base screen for the filter page. It turns the loaded filter data and the fragment arguments into
 * tag rows and condition sections, and opens the criterion pickers. It also receives filter and
 * time-picker callbacks.
 */
public abstract class FilterFragment extends NorviTixSuperFragment implements FilterListener, TimePicker.TimePickerCallback {

    private static int flowStateA;
    private static int flowStateB = 1;
    protected int filterMode;
    protected List<FilterTagItem> filterItems = new ArrayList<>();
    private List<Sr1ListPoiModel.FilterModel> couponFilters;
    private List<Sr1ListPoiModel.FilterModel> conditionFilters;


    private FilterTagAdapter tagAdapter;
    protected ExpandableConditionList conditionList;
    private ExpandableListView tagListView;
    protected TextView resultCountText;
    protected List<SearchKeyInfo> searchKeys = new ArrayList<>();
    private TextView locationSummaryText;
    private TextView labelText;
    private int selectionState;
    private ImageView arrowIcon;
    private ImageView rightArrowIcon;
    private TextView subtitleText;
    private CheckBox groupCheckBox;
    private CheckBox allCheckBox;
    private CheckBox firstCheckBox;
    private CheckBox offerCheckBox;
    private CheckBox featureCheckBox;
    private int regionId = -1;
    private View landmarkGroupView;
    private View offerGroupView;
    private View featureGroupView;
    private String selectedTime;
    private final List<List<List<FilterTagItem>>> extraRowGroups = new ArrayList<>();
    private final List<List<FilterTagItem>> rowGroups = new ArrayList<>();
    protected View footerView;
    protected View featureRowView;
    protected View headerView;
    private TextView infoTextView;
    private int subSequenceCount;
    private SearchConditionManager conditionManager;
    protected View contentView;

    /**
     * Loads filter data for mRegionID. All view work happens in the callback, which does nothing
     * if the fragment is no longer active by the time the data arrives.
     */
    protected void loadFilters() {
        int i = 2 % 2;
        new FilterDataLoader(result -> {
            int i2 = 2 % 2;
            if (!isActive()) {
                return;
            }
            // A "landmarkId" argument of -1, or no argument, means no landmark was passed in.
            // Otherwise the tag whose searchKey is exactly "landmarkId=<id>" (for example
            // "landmarkId=42") is kept even when its name is empty.
            int i3 = optArguments().getInt("landmarkId", -1);
            conditionManager.reload();
            Iterator<FilterTagItem> it = this.filterItems.iterator();
            while (true) {
                boolean hasNext = it.hasNext();
                int i4 = 0;
                if (!hasNext) {
                    break;
                }
                FilterTagItem hidenSortAndFilterName = it.next();
                if (i3 != -1 && ("landmarkId=" + i3).equals(hidenSortAndFilterName.searchKey)) {
                    i4 = 1;
                }
                // Tags with an empty name are skipped unless they are the passed landmark. Every
                // other non-null tag goes through FilterActivity.updateTag with true.
                if (hidenSortAndFilterName != null) {
                    if (TextUtils.isEmpty(hidenSortAndFilterName.name)) {
                        int i5 = flowStateB + 69;
                        flowStateA = i5 % 128;
                        int i6 = i5 % 2;
                        if (i4 == 0) {
                            continue;
                        }
                    }
                    FilterActivity.updateTag(hidenSortAndFilterName, true);
                }
            }
            Bundle arguments = getArguments();
            ArrayList parcelableArrayList;
            if (arguments != null) {
                int i4 = flowStateB + 29;
                flowStateA = i4 % 128;
                int i5 = i4 % 2;
                // "couponId", "condition" and "hideItemsOfSearchKeys" are parcelable lists. Any of
                // them may be absent.
                this.couponFilters = arguments.getParcelableArrayList("couponId");
                this.conditionFilters = arguments.getParcelableArrayList("condition");
                parcelableArrayList = arguments.getParcelableArrayList("hideItemsOfSearchKeys");
            } else {
                parcelableArrayList = null;
            }
            // Missing lists become empty lists, so the matching loops and toConditions below never
            // receive null.
            if (this.couponFilters == null) {
                this.couponFilters = new ArrayList<>();
            }
            if (this.conditionFilters == null) {
                this.conditionFilters = new ArrayList<>();
            }
            // For each filterOption tag, only the first condition with an equal searchKey is
            // marked selected, and the tag takes that condition's name. Later duplicates stay
            // unselected.
            for (FilterTagItem hidenSortAndFilterName2 : this.filterItems) {
                if (hidenSortAndFilterName2 != null && hidenSortAndFilterName2.filterOption) {
                    int i4 = flowStateA + 55;
                    flowStateB = i4 % 128;
                    int i5 = i4 % 2;
                    for (Sr1ListPoiModel.FilterModel next : this.conditionFilters) {
                        if (next != null) {
                            int i6 = flowStateB + 69;
                            flowStateA = i6 % 128;
                            int i7 = i6 % 2;
                            if (TextUtils.equals(hidenSortAndFilterName2.searchKey, next.searchKey)) {
                                next.selected = true;
                                hidenSortAndFilterName2.name = next.name;
                                break;
                            }
                        }
                    }
                }
            }
            // This loop does the same matching against the coupon list. A tag that matched a
            // condition above may also match a coupon, and then the coupon's name wins.
            Iterator<FilterTagItem> it2 = this.filterItems.iterator();
            while (it2.hasNext()) {
                int i4 = flowStateB + 19;
                flowStateA = i4 % 128;
                int i5 = i4 % 2;
                FilterTagItem hidenSortAndFilterName3 = it2.next();
                if (hidenSortAndFilterName3 != null && hidenSortAndFilterName3.filterOption) {
                    int i6 = flowStateB + 65;
                    flowStateA = i6 % 128;
                    int i7 = i6 % 2;
                    Iterator<Sr1ListPoiModel.FilterModel> it4 = this.couponFilters.iterator();
                    int i8 = flowStateA + 51;
                    flowStateB = i8 % 128;
                    int i9 = i8 % 2;
                    while (it4.hasNext()) {
                        Sr1ListPoiModel.FilterModel next2 = it4.next();
                        if (next2 != null && TextUtils.equals(hidenSortAndFilterName3.searchKey, next2.searchKey)) {
                            next2.selected = true;
                            hidenSortAndFilterName3.name = next2.name;
                            break;
                        }
                    }
                }
            }
            // This order matters. The names copied onto tags above must be in place before
            // buildTagRows, because it drops tags with an empty name.
            applyHiddenOptions(parcelableArrayList);
            initSearchCriteria();
            setupConditionList();
            bindFilterConditions(toConditions(this.conditionFilters));
            bindCouponConditions(toConditions(this.couponFilters));
            bindExtraOptions(getExtraOptions());
            buildTagRows();
            onFiltersReady();
            updateSections();
            // Leaving this block applies the "count" argument before the content is shown
            applyCount: {
                // The "count" argument is applied only if the screen already has something
                // selected. That means a visible tag, a selection, the first checkbox checked, or
                // a visible group whose checkbox is checked. Otherwise the content is shown and
                // the method returns with the count text left unset.
                if (countVisibleTags(this.filterItems) <= 0 && !hasSelection()) {
                    CheckBox checkBox = this.firstCheckBox;
                    if (checkBox == null || !checkBox.isChecked()) {
                        View featureRowView = this.featureRowView;
                        if (featureRowView != null && featureRowView.getVisibility() == 0) {
                            int i4 = flowStateA + 15;
                            flowStateB = i4 % 128;
                            if (i4 % 2 == 0) {
                                throw null;
                            }
                            CheckBox checkBox1 = this.featureCheckBox;
                            if (checkBox1 != null && checkBox1.isChecked()) {
                                break applyCount;
                            }
                        }
                        View offerGroupView = this.offerGroupView;
                        CheckBox checkBox1;
                        if (offerGroupView == null || offerGroupView.getVisibility() != 0
                                || (checkBox1 = this.offerCheckBox) == null || !checkBox1.isChecked()) {
                            View landmarkGroupView = this.landmarkGroupView;
                            CheckBox checkBox2;
                            if (landmarkGroupView == null || landmarkGroupView.getVisibility() != 0
                                    || (checkBox2 = this.groupCheckBox) == null || !checkBox2.isChecked()) {
                                View featureGroupView = this.featureGroupView;
                                if (featureGroupView == null || featureGroupView.getVisibility() != 0) {
                                    showLoadingView(8);
                                    this.contentView.setVisibility(0);
                                    this.resultCountText.setVisibility(0);
                                    return;
                                }
                                CheckBox checkBox3 = this.allCheckBox;
                                if (checkBox3 == null) {
                                    showLoadingView(8);
                                    this.contentView.setVisibility(0);
                                    this.resultCountText.setVisibility(0);
                                    return;
                                }
                                int i4 = flowStateB + 49;
                                flowStateA = i4 % 128;
                                int i5 = i4 % 2;
                                if (!checkBox3.isChecked()) {
                                    showLoadingView(8);
                                    this.contentView.setVisibility(0);
                                    this.resultCountText.setVisibility(0);
                                    return;
                                }
                                int i6 = flowStateB + 17;
                                flowStateA = i6 % 128;
                                int i7 = i6 % 2;
                            }
                        }
                    }
                }
            }
            if (arguments != null) {
                // A missing "count" becomes 0.
                setResultCount(arguments.getInt("count", 0));
            }
            // 8 and 0 are View.GONE and View.VISIBLE.
            showLoadingView(8);
            this.contentView.setVisibility(0);
            this.resultCountText.setVisibility(0);
        }).load(mRegionID);
        int i1 = flowStateB + 9;
        flowStateA = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Sorts the tags with compareOrder, then wraps them greedily into rows that fit the screen
     * width. The first row goes to rowGroups. Every later row is collected into one list, which
     * becomes the single entry of extraRowGroups. Both are cleared first, so a repeated call
     * rebuilds them from scratch.
     */
    protected void buildTagRows() {
        int i = 2 % 2;
        this.extraRowGroups.clear();
        this.rowGroups.clear();
        Collections.sort(this.filterItems, (first, second) -> {
            int i5 = 2 % 2;
            int i6 = flowStateA + 63;
            flowStateB = i6 % 128;
            int i7 = i6 % 2;
            int order = first.compareOrder(second);
            int i8 = flowStateA + 103;
            flowStateB = i8 % 128;
            int i9 = i8 % 2;
            return order;
        });
        List<FilterTagItem> filterItems = this.filterItems;
        int i1 = 8;
        if (filterItems != null && !filterItems.isEmpty()) {
            // Worked example: on a 1080 px screen at density 3, the padding is 90 px and the
            // spacing is 117 px. That leaves 990 px per row, and a tag whose text measures 300 px
            // takes 417 px. Two such tags total 834 and fit. The third brings the total to 1251,
            // so it starts a new row at 417.
            float horizontalPadding = DisplayUtils.dpToPx(getActivity(), 30);
            float tagSpacing = DisplayUtils.dpToPx(getActivity(), 39);
            float screenWidth = DisplayUtils.getScreenWidth(getActivity());
            List<FilterTagItem> arrayList = new ArrayList<>();
            List<List<FilterTagItem>> arrayList2 = new ArrayList<>();
            // Text is measured with the paint of the real tag layout, so row breaks match the
            // displayed text size and typeface.
            Paint paint = ((TextView) LayoutInflater.from(getActivity()).inflate(R.layout.filter_list_tag, null, false)
                    .findViewById(R.id.tag)).getPaint();
            Iterator<FilterTagItem> it = this.filterItems.iterator();
            float f = 0.0f;
            while (it.hasNext()) {
                int i2 = flowStateA + 45;
                flowStateB = i2 % 128;
                FilterTagItem hidenSortAndFilterName;
                if (i2 % 2 == 0) {
                    hidenSortAndFilterName = it.next();
                    int i3 = 96 / 0;
                    if (hidenSortAndFilterName == null) {
                        continue;
                    }
                } else {
                    hidenSortAndFilterName = it.next();
                    if (hidenSortAndFilterName == null) {
                        continue;
                    }
                }
                // Tags with an empty name are neither measured nor placed in any row.
                if (TextUtils.isEmpty(hidenSortAndFilterName.name)) {
                    int i3 = flowStateB + 13;
                    flowStateA = i3 % 128;
                    int i4 = i3 % 2;
                    continue;
                }
                // The running width includes the tag being tested. A tag is added only while the
                // total stays strictly below the available width.
                float measureText = paint.measureText(hidenSortAndFilterName.name) + tagSpacing;
                f += measureText;
                if (f < screenWidth - horizontalPadding) {
                    arrayList.add(hidenSortAndFilterName);
                    continue;
                }
                // A tag wider than a whole row still gets a row to itself. If it is the first tag,
                // the row closed before it is empty.
                if (this.rowGroups.size() == 0) {
                    int i3 = flowStateA + 119;
                    flowStateB = i3 % 128;
                    int i4 = i3 % 2;
                    this.rowGroups.add(arrayList);
                } else {
                    arrayList2.add(arrayList);
                }
                arrayList = new ArrayList<>();
                arrayList.add(hidenSortAndFilterName);
                f = measureText;
            }
            // The last open row is always kept. If no row was closed, it becomes the only first
            // row. Otherwise it joins the extra rows, which are then stored as one group.
            if (this.rowGroups.size() == 0) {
                int i2 = flowStateB + 107;
                flowStateA = i2 % 128;
                int i3 = i2 % 2;
                this.rowGroups.add(arrayList);
            } else {
                arrayList2.add(arrayList);
                this.extraRowGroups.add(arrayList2);
            }
            // The tag list is shown only when countVisibleTags finds at least one tag. Otherwise
            // it is set to GONE (8).
            this.tagListView.setVisibility(countVisibleTags(this.filterItems) > 0 ? 0 : i1);
            this.tagAdapter.notifyDataSetChanged();
            int i2 = flowStateB + 69;
            flowStateA = i2 % 128;
            int i3 = i2 % 2;
        } else {
            this.tagListView.setVisibility(8);
        }
    }

    /**
     * The result count is stored as an Integer tag on resultCountText. It is -1 when no Integer
     * tag has been set.
     */
    protected int getResultCount() {
        int i = 2 % 2;
        int i1 = flowStateB + 91;
        flowStateA = i1 % 128;
        int i2 = i1 % 2;
        int intValue;
        if (this.resultCountText.getTag() instanceof Integer) {
            int i3 = flowStateA + 77;
            flowStateB = i3 % 128;
            int i4 = i3 % 2;
            intValue = (Integer) this.resultCountText.getTag();
            int i5 = flowStateA + 3;
            flowStateB = i5 % 128;
            int i6 = i5 % 2;
        } else {
            intValue = -1;
        }
        return intValue;
    }

    /**
     * Wires the district, landmark, cuisine and dish entries. Each one opens
     * AdvancedSearchCriterionActivity with a copy of the search keys, the current count, the
     * region and the tag list. The mode's ordinal is both the "mode" extra and the request code.
     */
    private void initSearchCriteria() {
        int i = 2 % 2;
        this.rootView.findViewById(R.id.district).setOnClickListener(view -> {
            int i3 = 2 % 2;
            // At most 3 districts can be selected. At the limit, a toast replaces the picker.
            if (SearchConditionManager.getInstance().getSelectedDistrictCount() >= 3) {
                Toast.makeText(getActivity(), String.format(getString(R.string.maximun_selection_location), Integer.valueOf(3)), 0).show();
            } else {
                Intent intent = new Intent(getActivity(), AdvancedSearchCriterionActivity.class);
                intent.putExtra("searchKey", new ArrayList(this.searchKeys));
                intent.putExtra("count", getResultCount());
                intent.putExtra("mode", AdvancedSearchExpandableListModeEnum.District.ordinal());
                intent.putExtra("regionId", this.regionId);
                intent.putExtra("tag", (Serializable) this.filterItems);
                startActivityForResult(intent, AdvancedSearchExpandableListModeEnum.District.ordinal());
                int i4 = flowStateA + 11;
                flowStateB = i4 % 128;
                int i5 = i4 % 2;
            }
            int i4 = flowStateA + 121;
            flowStateB = i4 % 128;
            if (i4 % 2 == 0) {
                throw null;
            }
        });
        this.rootView.findViewById(R.id.landmark).setOnClickListener(view -> {
            int i3 = 2 % 2;
            int i4 = flowStateB + 1;
            flowStateA = i4 % 128;
            int i5 = i4 % 2;
            // Landmarks share the same limit of 3 and the same message as districts.
            if (SearchConditionManager.getInstance().getSelectedLandmarkCount() >= 3) {
                int i6 = flowStateB + 121;
                flowStateA = i6 % 128;
                int i7 = i6 % 2;
                Toast.makeText(getActivity(), String.format(getString(R.string.maximun_selection_location), Integer.valueOf(3)), 0).show();
            } else {
                Intent intent = new Intent(getActivity(), AdvancedSearchCriterionActivity.class);
                intent.putExtra("searchKey", new ArrayList(this.searchKeys));
                intent.putExtra("count", getResultCount());
                intent.putExtra("mode", AdvancedSearchExpandableListModeEnum.Landmark.ordinal());
                intent.putExtra("regionId", this.regionId);
                intent.putExtra("tag", (Serializable) this.filterItems);
                startActivityForResult(intent, AdvancedSearchExpandableListModeEnum.Landmark.ordinal());
                int i6 = flowStateB + 113;
                flowStateA = i6 % 128;
                int i7 = i6 % 2;
            }
        });
        this.rootView.findViewById(R.id.cuisine).setOnClickListener(view -> {
            int i3 = 2 % 2;
            Intent intent = new Intent(getActivity(), AdvancedSearchCriterionActivity.class);
            intent.putExtra("searchKey", new ArrayList(this.searchKeys));
            intent.putExtra("count", getResultCount());
            intent.putExtra("mode", AdvancedSearchExpandableListModeEnum.Cuisine.ordinal());
            intent.putExtra("regionId", this.regionId);
            intent.putExtra("tag", (Serializable) this.filterItems);
            startActivityForResult(intent, AdvancedSearchExpandableListModeEnum.Cuisine.ordinal());
            int i4 = flowStateA + 97;
            flowStateB = i4 % 128;
            int i5 = i4 % 2;
        });
        this.rootView.findViewById(R.id.dish).setOnClickListener(view -> {
            int i3 = 2 % 2;
            Intent intent = new Intent(getActivity(), AdvancedSearchCriterionActivity.class);
            intent.putExtra("searchKey", new ArrayList(this.searchKeys));
            intent.putExtra("count", getResultCount());
            intent.putExtra("mode", AdvancedSearchExpandableListModeEnum.Dish.ordinal());
            intent.putExtra("regionId", this.regionId);
            intent.putExtra("tag", (Serializable) this.filterItems);
            startActivityForResult(intent, AdvancedSearchExpandableListModeEnum.Dish.ordinal());
            int i4 = flowStateA + 45;
            flowStateB = i4 % 128;
            int i5 = i4 % 2;
        });
        invokeDispatch(new Object[]{this}, -1931385163, 1931385164, System.identityHashCode(this));
        updateLocationSummary();
        initOptionViews();
        initExtraViews();
        int i1 = flowStateA + 85;
        flowStateB = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Builds the selected location names, separated by commas, from the three-level location map.
     * It uses the name_lang_dict_key language entry, and switches the arrow between
     * list_right_arrow and list_filter_check.
     */
    private void updateLocationSummary() {
        int i = 2 % 2;
        int i1 = flowStateA + 111;
        flowStateB = i1 % 128;
        if (i1 % 2 == 0) {
            SearchConditionManager.getInstance().getLocationConditions();
            ((Object) null).hashCode();
            throw null;
        }
        Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> locationConditions = SearchConditionManager.getInstance()
                .getLocationConditions();
        // When the map is null, neither the text nor the icon changes, so they keep their previous
        // state.
        if (locationConditions != null) {
            StringBuilder sb = new StringBuilder();
            Iterator<Map.Entry<SearchCondition, Map<SearchCondition, List<SearchCondition>>>> it = locationConditions.entrySet()
                    .iterator();
            int i2 = flowStateB + 117;
            flowStateA = i2 % 128;
            int i3 = i2 % 2;
            while (it.hasNext()) {
                for (Map.Entry<SearchCondition, List<SearchCondition>> entry : it.next().getValue().entrySet()) {
                    Iterator<SearchCondition> it2 = entry.getValue().iterator();
                    int i4 = flowStateB + 65;
                    flowStateA = i4 % 128;
                    int i5 = i4 % 2;
                    while (it2.hasNext()) {
                        SearchCondition searchCondition = it2.next();
                        // Duplicates are detected by substring. A name that already appears inside
                        // the built text, including as part of a longer name added earlier, is not
                        // appended again.
                        if (searchCondition.selected && !sb.toString().contains(searchCondition.name.get(getString(R.string.name_lang_dict_key)))) {
                            if (sb.length() > 0) {
                                sb.append(",");
                            }
                            sb.append(searchCondition.name.get(getString(R.string.name_lang_dict_key)));
                        }
                    }
                }
            }
            // With no selected name, the summary is hidden and the plain right arrow returns.
            if (!(sb.length() > 0)) {
                this.arrowIcon.setImageResource(R.drawable.list_right_arrow);
                this.locationSummaryText.setVisibility(8);
                return;
            }
            int i8 = flowStateA + 69;
            flowStateB = i8 % 128;
            if (i8 % 2 == 0) {
                this.locationSummaryText.setVisibility(1);
            } else {
                this.locationSummaryText.setVisibility(0);
            }
            this.locationSummaryText.setText(sb.toString());
            this.arrowIcon.setImageResource(R.drawable.list_filter_check);
        }
    }

    /**
     * The handler holds only a weak reference, so a pending message does not keep a closed
     * fragment alive. A refresh runs only if the fragment still exists and is active.
     */
    static class FragmentHandler extends Handler {
        WeakReference<FilterFragment> fragmentRef;

        FragmentHandler(FilterFragment filterFragment) {
            this.fragmentRef = new WeakReference<>(filterFragment);
        }

        @Override
        public void handleMessage(Message message) {
            FilterFragment fragmentB = this.fragmentRef.get();
            if (fragmentB != null && fragmentB.isActive()) {
                fragmentB.refreshResults();
            }
        }
    }
}
