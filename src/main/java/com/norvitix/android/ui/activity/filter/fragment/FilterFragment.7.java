package com.norvitix.android.ui.activity.filter.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import com.norvitix.android.R;
import com.norvitix.android.network.models.SearchCondition;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.search.AdvancedSearchExpandableListModeEnum;
import com.norvitix.android.ui.activity.search.ExpandableConditionList;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.belritec.util.Log;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import unnamed.AnalyticsTracker;
import unnamed.FilterListener;
import unnamed.FilterSelection;
import unnamed.SearchConditionStore;
import unnamed.SearchKeyHelper;

/**
 * Base fragment for filter screens. It keeps the selected conditions and search keys, updates the
 * cuisine and dish summary rows, and debounces result refreshes through FilterHandler.
 */
public abstract class FilterFragment extends NorviTixSuperFragment implements FilterListener, TimePicker.TimePickerCallback {
    private static int flowStateA;
    private static int flowStateB = 1;
    protected List<FilterSelection> selectedMaps = new ArrayList<>();
    /**
     * Read by trackSearch, and passed with selectedMaps to metaInfo.updateSearchKeys after picker
     * results.
     */
    protected List<SearchKeyInfo> searchKeys = new ArrayList<>();
    protected int resultCount;
    protected ExpandableConditionList conditionList;
    protected View rootView;
    protected TextView sortView;
    private int filterMode;
    private CheckBox featureCheckBox;
    private TextView cuisineSummaryView;
    private ImageView cuisineIcon;
    private TextView dishSummaryView;
    private ImageView dishIcon;
    private ExpandableListView expandableList;
    private List<Sr1ListPoiModel.FilterModel> filterModels;
    private CheckBox reserveCheckBox;
    private CheckBox offerCheckBox;
    private CheckBox takeawayCheckBox;
    private CheckBox allCheckBox;
    protected View headerView;
    private FilterHandler handler;
    private ImageView extraIcon;
    private String bookingDateText;
    private int secondaryState;
    private int seatCount;
    private int period;
    private String currentTime;
    /**
     * Starts empty so the SortFlt field never shows "null" before a sort is chosen.
     */
    private String currentSortValue = "";
    private SearchConditionStore metaInfo;

    /**
     * Subclasses can override this; the value becomes the event category in trackSearch.
     */
    protected GAActionGroupEnum getGaActionGroup() {
        int i = 2 % 2;
        int i1 = flowStateA + 37;
        flowStateB = i1 % 128;
        if (i1 % 2 == 0) {
            GAActionGroupEnum group = GAActionGroupEnum.SearchRelated;
            throw null;
        }
        GAActionGroupEnum group = GAActionGroupEnum.SearchRelated;
        int i2 = flowStateB + 27;
        flowStateA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return group;
    }

    /**
     * Joins the names of selected dishes with commas, in the language given by
     * R.string.name_lang_dict_key. A null map leaves both views untouched. An empty result shows
     * the arrow icon and hides the summary.
     */
    private void updateDishSummary() {
        int i = 2 % 2;
        Map<SearchCondition, List<SearchCondition>> summary = SearchConditionStore.getInstance().getDishConditions();
        if (summary != null) {
            StringBuilder dishNameBuilder = new StringBuilder();
            for (Map.Entry<SearchCondition, List<SearchCondition>> entry : summary.entrySet()) {
                // Entries with a null group are skipped, children included.
                if (entry.getKey() != null) {
                    // A selected group without selected children is listed by its own name
                    if (entry.getKey().selected && entry.getValue().isEmpty()) {
                        int i1 = flowStateB + 91;
                        flowStateA = i1 % 128;
                        int i2 = i1 % 2;
                        // The duplicate check is a substring search on the joined text, so a name
                        // contained in an earlier one is not added again.
                        if (!dishNameBuilder.toString()
                                .contains(entry.getKey().name.get(getString(R.string.name_lang_dict_key)))) {
                            if (dishNameBuilder.length() > 0) {
                                dishNameBuilder.append(",");
                            }
                            dishNameBuilder.append(entry.getKey().name.get(getString(R.string.name_lang_dict_key)));
                        }
                        // The children of such a group are empty, so nothing else is listed for
                        // it.
                        continue;
                    }
                    Iterator<SearchCondition> iterator = entry.getValue().iterator();
                    while (iterator.hasNext()) {
                        int i1 = flowStateB + 115;
                        flowStateA = i1 % 128;
                        int i2 = i1 % 2;
                        SearchCondition condition = iterator.next();
                        if (condition.selected) {
                            int i3 = flowStateA + 35;
                            flowStateB = i3 % 128;
                            if (i3 % 2 == 0) {
                                boolean contains = dishNameBuilder.toString()
                                        .contains(condition.name.get(getString(R.string.name_lang_dict_key)));
                                int i4 = 28 / 0;
                                if (contains) {
                                    continue;
                                }
                            } else if (dishNameBuilder.toString()
                                    .contains(condition.name.get(getString(R.string.name_lang_dict_key)))) {
                                continue;
                            }
                            int i4 = flowStateB + 75;
                            flowStateA = i4 % 128;
                            if (i4 % 2 != 0) {
                                dishNameBuilder.length();
                                ((Object) null).hashCode();
                                throw null;
                            }
                            if (dishNameBuilder.length() > 0) {
                                dishNameBuilder.append(",");
                                int i5 = flowStateB + 97;
                                flowStateA = i5 % 128;
                                int i6 = i5 % 2;
                            }
                            dishNameBuilder.append(condition.name.get(getString(R.string.name_lang_dict_key)));
                        }
                    }
                }
            }

            if (dishNameBuilder.length() > 0) {
                this.dishSummaryView.setVisibility(View.VISIBLE);
                this.dishSummaryView.setText(dishNameBuilder.toString());
                this.dishIcon.setImageResource(R.drawable.list_filter_check);
            } else {
                this.dishIcon.setImageResource(R.drawable.list_right_arrow);
                this.dishSummaryView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same output rules as the dish summary, except that group keys are never listed; only
     * selected children appear.
     */
    private void updateCuisineSummary() {
        int i = 2 % 2;
        int i1 = flowStateA + 43;
        flowStateB = i1 % 128;
        if (i1 % 2 == 0) {
            SearchConditionStore.getInstance().getCuisineConditions();
            throw null;
        }
        Map<SearchCondition, List<SearchCondition>> cuisineSummary = SearchConditionStore.getInstance().getCuisineConditions();
        if (cuisineSummary != null) {
            StringBuilder cuisineNameBuilder = new StringBuilder();
            Iterator<Map.Entry<SearchCondition, List<SearchCondition>>> iterator = cuisineSummary.entrySet().iterator();
            while (iterator.hasNext()) {
                for (SearchCondition condition : iterator.next().getValue()) {
                    if (condition.selected
                            && !cuisineNameBuilder.toString().contains(condition.name.get(getString(R.string.name_lang_dict_key)))) {
                        int i2 = flowStateA + 11;
                        flowStateB = i2 % 128;
                        int i3 = i2 % 2;
                        if (cuisineNameBuilder.length() > 0) {
                            cuisineNameBuilder.append(",");
                        }
                        cuisineNameBuilder.append(condition.name.get(getString(R.string.name_lang_dict_key)));
                    }
                }
            }

            if (cuisineNameBuilder.length() > 0) {
                this.cuisineSummaryView.setVisibility(View.VISIBLE);
                this.cuisineSummaryView.setText(cuisineNameBuilder.toString());
                this.cuisineIcon.setImageResource(R.drawable.list_filter_check);
            } else {
                this.cuisineIcon.setImageResource(R.drawable.list_right_arrow);
                this.cuisineSummaryView.setVisibility(View.GONE);
            }
        }
        int i2 = flowStateA + 7;
        flowStateB = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * When nothing is selected and every option box is either missing or unchecked, the count is
     * cleared at once and no refresh is queued. Any selection or checked box instead schedules a
     * delayed refresh. A null box counts as unchecked.
     */
    protected void scheduleRefresh() {
        int i = 2 % 2;
        refresh: {
            if (getSelectedCount(this.selectedMaps) <= 0 && !hasOtherFilters()) {
                CheckBox box = this.reserveCheckBox;
                if (box == null || !box.isChecked()) {
                    CheckBox box1 = this.featureCheckBox;
                    if (box1 == null || !box1.isChecked()) {
                        CheckBox box2 = this.offerCheckBox;
                        if (box2 != null) {
                            int i1 = flowStateA + 75;
                            flowStateB = i1 % 128;
                            if (i1 % 2 == 0) {
                                box2.isChecked();
                                throw null;
                            }
                            if (box2.isChecked()) {
                                break refresh;
                            }
                        }
                        CheckBox box3 = this.takeawayCheckBox;
                        if (box3 != null) {
                            int i1 = flowStateB + 35;
                            flowStateA = i1 % 128;
                            if (i1 % 2 != 0) {
                                box3.isChecked();
                                throw null;
                            }
                            if (box3.isChecked()) {
                                break refresh;
                            }
                        }
                        CheckBox box4 = this.allCheckBox;
                        if (box4 != null) {
                            int i1 = flowStateA + 97;
                            flowStateB = i1 % 128;
                            int i2 = i1 % 2;
                            if (box4.isChecked()) {
                                break refresh;
                            }
                        }
                        // Only reached with no selection at all; this returns before the handler,
                        // so a previously queued refresh is left in place.
                        updateFilterCount(-1);
                        int i1 = flowStateA + 47;
                        flowStateB = i1 % 128;
                        int i2 = i1 % 2;
                        return;
                    }
                }
            }
        }

        // Debounce: only the last request within 400 ms triggers a refresh
        this.handler.removeMessages(0);
        // The what value must stay equal to the one passed to removeMessages, or earlier pending
        // refreshes will not be cancelled.
        Message message = this.handler.obtainMessage();
        message.what = 0;
        this.handler.sendMessageDelayed(message, 400L);
    }

    /**
     * Static nested class holding only a weak reference, so a delayed message still queued does
     * not keep a closed fragment in memory.
     */
    static class FilterHandler extends Handler {
        WeakReference<FilterFragment> fragmentReference;

        FilterHandler(FilterFragment fragment) {
            this.fragmentReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            FilterFragment fragment = this.fragmentReference.get();
            // The fragment may have been collected or be inactive when the delayed message
            // arrives; in either case the refresh is dropped.
            if (fragment != null && fragment.isActive()) {
                fragment.refreshPage();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        int i = 2 % 2;
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AdvancedSearchExpandableListModeEnum.District.ordinal()
                || requestCode == AdvancedSearchExpandableListModeEnum.Landmark.ordinal()
                || requestCode == AdvancedSearchExpandableListModeEnum.Cuisine.ordinal()
                || requestCode == AdvancedSearchExpandableListModeEnum.Dish.ordinal()) {
            // Reached only for the four listed ordinals, so mode always equals requestCode. The
            // case labels below are raw ordinals, so reordering the enum's constants changes which
            // summary gets refreshed.
            int mode = AdvancedSearchExpandableListModeEnum.values()[requestCode].ordinal();
            switch (mode) {
                case 2:
                    dispatch(new Object[]{this}, -1931385163, 1931385164, System.identityHashCode(this));
                    break;
                case 3:
                    updateLandmarkSummary();
                    break;
                default: {
                    int i1 = flowStateB + 11;
                    int i2 = i1 % 128;
                    flowStateA = i2;
                    int i3 = i1 % 2;
                    switch (mode) {
                        case 4:
                            updateCuisineSummary();
                            break;
                        case 5:
                            updateDishSummary();
                            break;
                        default: {
                            i2 += 11;
                            flowStateB = i2 % 128;
                            int i4 = i2 % 2;
                            break;
                        }
                    }
                    break;
                }
            }

            // Search keys are passed for rebuilding only after one of the four picker results. Any
            // other result keeps the current keys.
            this.metaInfo.updateSearchKeys(this.getActivity(), this.selectedMaps, this.searchKeys);
        }

        // These three steps run for every result, including ones from other request codes.
        this.reloadFilterModels();
        this.scheduleRefresh();
        this.resetBookingDate();
        // For this result code the sort view is deselected before the simulated click, so its
        // click listener starts from the unselected state.
        if (resultCode == 2668) {
            this.sortView.setSelected(false);
            this.sortView.performClick();
            int i1 = flowStateA + 21;
            flowStateB = i1 % 128;
            int i2 = i1 % 2;
        }
    }

    /**
     * Builds one analytics label from the current search keys. Every absent key becomes an empty
     * string, so each field name always appears and the field order stays fixed. Any exception
     * aborts tracking and is only logged.
     */
    protected void trackSearch() {
        int i = 2 % 2;
        try {
            String Str_BookingDate = "";
            String geo;
            if (SearchKeyHelper.containsKey(this.searchKeys, "geo")) {
                geo = SearchKeyHelper.getValue(this.searchKeys, "geo");
            } else {
                int i1 = flowStateB + 81;
                flowStateA = i1 % 128;
                int i2 = i1 % 2;
                geo = "";
            }

            String Str_Where = SearchKeyHelper.containsKey(this.searchKeys, "where")
                    ? SearchKeyHelper.getValue(this.searchKeys, "where") : "";
            String Str_What = SearchKeyHelper.containsKey(this.searchKeys, "what")
                    ? SearchKeyHelper.getValue(this.searchKeys, "what") : "";

            String Str_AmenityId;
            if (!SearchKeyHelper.containsKey(this.searchKeys, "amenityId")) {
                Str_AmenityId = "";
            } else {
                int i1 = flowStateB + 13;
                flowStateA = i1 % 128;
                if (i1 % 2 != 0) {
                    SearchKeyHelper.getValue(this.searchKeys, "amenityId");
                    ((Object) null).hashCode();
                    throw null;
                }
                Str_AmenityId = SearchKeyHelper.getValue(this.searchKeys, "amenityId");
            }

            String Str_CuisineId;
            if (!SearchKeyHelper.containsKey(this.searchKeys, "cuisineId")) {
                Str_CuisineId = "";
            } else {
                int i1 = flowStateB + 13;
                flowStateA = i1 % 128;
                Str_CuisineId = SearchKeyHelper.getValue(this.searchKeys, "cuisineId");
                if (i1 % 2 != 0) {
                    int i3 = 24 / 0;
                }
            }

            String Str_DishId = SearchKeyHelper.containsKey(this.searchKeys, "dishId")
                    ? SearchKeyHelper.getValue(this.searchKeys, "dishId") : "";

            String Str_DistrictId;
            if (!SearchKeyHelper.containsKey(this.searchKeys, "districtId")) {
                Str_DistrictId = "";
            } else {
                int i1 = flowStateA + 107;
                flowStateB = i1 % 128;
                int i2 = i1 % 2;
                Str_DistrictId = SearchKeyHelper.getValue(this.searchKeys, "districtId");
            }

            String Str_LandMark;
            if (!SearchKeyHelper.containsKey(this.searchKeys, "landmarkId")) {
                Str_LandMark = "";
            } else {
                int i1 = flowStateB + 31;
                flowStateA = i1 % 128;
                int i2 = i1 % 2;
                Str_LandMark = SearchKeyHelper.getValue(this.searchKeys, "landmarkId");
            }

            String Str_PriceRangeId = SearchKeyHelper.containsKey(this.searchKeys, "priceRangeId")
                    ? SearchKeyHelper.getValue(this.searchKeys, "priceRangeId") : "";
            String Str_GroupId = SearchKeyHelper.containsKey(this.searchKeys, "categoryGroupId")
                    ? SearchKeyHelper.getValue(this.searchKeys, "categoryGroupId") : "";

            String Str_ConditionId;
            if (!SearchKeyHelper.containsKey(this.searchKeys, "conditionId")) {
                Str_ConditionId = "";
            } else {
                int i1 = flowStateA + 33;
                flowStateB = i1 % 128;
                if (i1 % 2 == 0) {
                    SearchKeyHelper.getValue(this.searchKeys, "conditionId");
                    ((Object) null).hashCode();
                    throw null;
                }
                Str_ConditionId = SearchKeyHelper.getValue(this.searchKeys, "conditionId");
            }

            String Str_PromotionId;
            if (SearchKeyHelper.containsKey(this.searchKeys, "promotionId")) {
                Str_PromotionId = SearchKeyHelper.getValue(this.searchKeys, "promotionId");
            } else {
                Str_PromotionId = "";
            }
            String Str_ListingCategoryId = SearchKeyHelper.containsKey(this.searchKeys, "listingCategoryId")
                    ? SearchKeyHelper.getValue(this.searchKeys, "listingCategoryId") : "";
            String Str_SubListingCategoryId = SearchKeyHelper.containsKey(this.searchKeys, "subListingCategoryId")
                    ? SearchKeyHelper.getValue(this.searchKeys, "subListingCategoryId") : "";

            boolean Str_HaveCoupon = SearchKeyHelper.hasValue(this.searchKeys, "haveRestaurantCoupon", "true");
            boolean Str_HaveBookingOffer = SearchKeyHelper.hasValue(this.searchKeys, "haveBookingOffer", "true");
            boolean Str_HaveVoucher = SearchKeyHelper.hasValue(this.searchKeys, "haveVoucher", "true");

            String Str_Extra;
            // If the tmReservation check throws, the remaining flags are skipped and the extra
            // part stays empty.
            flags: {
                try {
                    if (SearchKeyHelper.hasValue(this.searchKeys, "tmReservation", "true")) {
                        Str_Extra = ";tmReservation:true";
                    } else {
                        Str_Extra = "";
                    }
                } catch (Exception e) {
                    Str_Extra = "";
                    break flags;
                }

                // Optional flags; a failure here keeps what was collected so far
                try {
                    if (SearchKeyHelper.hasValue(this.searchKeys, "offerFilter", "true")) {
                        Str_Extra = Str_Extra + ";offerFilter:true";
                    }
                    if (SearchKeyHelper.hasValue(this.searchKeys, "queuingEnabled", "true")) {
                        Str_Extra = Str_Extra + ";queuingEnabled:true";
                    }
                    if (SearchKeyHelper.hasValue(this.searchKeys, "fpDeliverable", "true")) {
                        Str_Extra = Str_Extra + ";Delivery=true";
                    }
                    if (SearchKeyHelper.hasValue(this.searchKeys, "takeAway", "true")) {
                        Str_Extra = Str_Extra + ";takeaway:true";
                    }
                    if (SearchKeyHelper.hasValue(this.searchKeys, "dineIn", "true")) {
                        Str_Extra = Str_Extra + ";dineIn:true";
                    }
                } catch (Exception e) {
                }
            }

            try {
                if (SearchKeyHelper.containsKey(this.searchKeys, "bookingDate")) {
                    // A chosen time slot takes precedence over the period. With seatCount 2,
                    // period 1 and no currentTime the part reads ";bookingDate:<text>; seat:2;
                    // period:1".
                    String ans = this.currentTime != null ? "; timeSlot:" + this.currentTime : "; period:" + this.period;
                    Str_BookingDate = ";bookingDate:" + this.bookingDateText + "; seat:" + this.seatCount + ans;
                }
            } catch (Exception e) {
                // A failure here only drops the booking part; the event below is still sent.
                Log.e("Error", e);
            }

            boolean Str_NorviTixPay = SearchKeyHelper.hasValue(this.searchKeys, "norviTixPay", "true");
            // The screen name is the subclass's screen tag with "Refined" appended.
            AnalyticsTracker.getInstance().trackScreen(this.getActivity(), this.getScreenTag() + "Refined");
            // The label runs "Sr:…;CityID:…;geo:…" through subListingCategoryId. The extra flags
            // and the booking part are appended last, each starting with ";".
            AnalyticsTracker.getInstance().trackEvent(this.getActivity(), this.getGaActionGroup().getGaTagName(),
                    this.getGaActionName().getGaTagName(),
                    "Sr:" + this.getSearchTag() + ";CityID:" + this.mRegionID + ";geo:" + geo + ";WhereKey:" + Str_Where
                    + ";WhatKey:" + Str_What + ";AmtID:" + Str_AmenityId + ";CsnID:" + Str_CuisineId + ";DishID:"
                    + Str_DishId + ";DistID:" + Str_DistrictId + ";Price:" + Str_PriceRangeId + ";LndID:" + Str_LandMark
                    + ";GroupID:" + Str_GroupId + "; Page:;haveRestaurantCoupon:" + Str_HaveCoupon + ";haveBookingOffer:"
                    + Str_HaveBookingOffer + ";haveVoucher:" + Str_HaveVoucher + ";openricepay:" + Str_NorviTixPay
                    + ";SortFlt:" + this.currentSortValue + ";promotionId:" + Str_PromotionId + ";FeatureFlt:"
                    + Str_ConditionId + ";MainFlt:" + Str_ListingCategoryId + ";subListingCategoryId:"
                    + Str_SubListingCategoryId + Str_Extra + Str_BookingDate);
            int i1 = flowStateA + 17;
            flowStateB = i1 % 128;
            int i2 = i1 % 2;
        } catch (Exception e) {
            Log.e("Error", e);
        }
    }
}
