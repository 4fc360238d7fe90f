package com.norvitix.android.ui.activity.filter.fragment;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.MetaDataManager;
import com.norvitix.android.network.models.AdvanceSearchConditionModel;
import com.norvitix.android.network.models.BuffetFilterMetaData;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.search.AdvancedSearchExpandableListModeEnum;
import com.norvitix.android.ui.activity.search.ExpandableConditionList;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.LocalTimePickerStrategy;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.BookingDateHelper;
import unnamed.FilterComponent;
import unnamed.FilterConditionItem;
import unnamed.FilterMetaInfo;
import unnamed.SearchKeyUtils;

/**
 * Abstract filter screen that builds the feature and offer condition lists and a booking-service
 * row with a time picker. Condition toggles go to addCondition and removeCondition, and booking
 * state is kept in searchKeys.
 */
public abstract class FilterFragment extends NorviTixSuperFragment
        implements FilterComponent, TimePicker.TimePickerCallback {
    // counters that drive the branch checks throughout the class
    private static int branchCounter;
    /**
     * Both counters are static, so every instance shares them. Each update is taken modulo 128
     * from non-negative sums, so once written both stay within 0..127.
     */
    private static int branchIndex = 1;

    protected List<SearchKeyInfo> searchKeys = new ArrayList<>();
    protected ExpandableConditionList featureList;
    private ExpandableConditionList conditionList;

    protected int pageIndex;
    private FilterMetaInfo metaInfo;
    protected View itemView;
    protected View featureGroupView;
    private int seatCount;
    private int period;
    private CheckBox featureCheckBox, offerCheckBox, itemCheckBox, optionCheckBox;
    private String bookingDate;
    private String currentTime;
    private TextView titleView;
    private TextView subtitleView;
    private TextView descriptionView;
    private View optionGroupView;
    private View offerGroupView;
    private boolean suppressSelectionSync;

    protected View rowView;
    private ExpandableListView expandableList;

    /**
     * The handler holds only a weak reference, so a pending message never keeps the fragment
     * alive. The message is dropped once the fragment is collected or no longer active.
     */
    static class FragmentHandler extends Handler {
        WeakReference<FilterFragment> fragmentRef;

        FragmentHandler(FilterFragment f) {
            fragmentRef = new WeakReference<>(f);
        }

        @Override
        public void handleMessage(Message msg) {
            FilterFragment baseContainerFragment = fragmentRef.get();
            if (baseContainerFragment != null && baseContainerFragment.isActive()) {
                baseContainerFragment.onDelayedMessage();
            }
        }
    }

    /**
     * Inflates the feature section at most once per stub. A null or empty list leaves the section
     * uninflated.
     */
    private void addFeatures(List<BuffetFilterMetaData.SpecialistingFilterFeature.Condition> conditions) {
        int step = branchCounter + 99;
        branchIndex = step % 128;
        if (step % 2 == 0) {
            // throws ArithmeticException
            int fail = 30 / 0;
        }
        if (conditions == null || conditions.isEmpty()) {
            branchCounter = (branchIndex + 39) % 128;
            return;
        }

        // After ViewStub.inflate the stub is replaced in the tree, so the null check makes a
        // repeated call a no-op.
        final ViewStub viewStub = rootView.findViewById(R.id.feature_list);
        if (viewStub != null) {
            LinearLayout featureListLayout = (LinearLayout) viewStub.inflate();
            ((TextView) featureListLayout.findViewById(R.id.label))
                    .setText(R.string.title_features_section);
            featureList = featureListLayout.findViewById(R.id.list);
            // Conditions with a null queryName are ignored. A selected condition is added and an
            // unselected one removed, both as a NON-mode item with a null last argument.
            featureList.setConditions(conditions, condition -> {
                if (condition != null && condition.queryName != null) {
                    FilterConditionItem baseFilterModel = new FilterConditionItem(condition.searchKey,
                            AdvancedSearchExpandableListModeEnum.NON, condition.queryName, null);
                    if (condition.selected) {
                        branchCounter = (branchIndex + 69) % 128;
                        addCondition(baseFilterModel);
                        branchIndex = (branchCounter + 73) % 128;
                    } else {
                        removeCondition(baseFilterModel);
                    }
                }
            });
            featureList.refreshConditions();
        }
        branchCounter = (branchIndex + 39) % 128;
    }

    /**
     * Same flow as addFeatures, but the offer list has no cap on how many conditions are shown or
     * selected.
     */
    private void addOffers(List<BuffetFilterMetaData.SpecialistingFilterFeature.Condition> conditions) {
        int start = branchCounter;
        branchIndex = (start + 1) % 128;
        if (conditions != null) {
            branchIndex = (start + 81) % 128;
            if (!conditions.isEmpty()) {
                final ViewStub viewStub = rootView.findViewById(R.id.offer_list);
                if (viewStub != null) {
                    LinearLayout offerListLayout = (LinearLayout) viewStub.inflate();
                    ((TextView) offerListLayout.findViewById(R.id.label))
                            .setText(R.string.title_offers_section);
                    conditionList = offerListLayout.findViewById(R.id.list);
                    // Integer.MAX_VALUE effectively lifts both limits, so every offer stays
                    // visible and selectable.
                    conditionList.setMaxSelectCount(Integer.MAX_VALUE);
                    conditionList.setMaxShowCount(Integer.MAX_VALUE);
                    conditionList
                        .setConditions(conditions, condition -> {
                            int seed = branchCounter;
                            branchIndex = (seed + 9) % 128;
                            if (condition != null) {
                                branchIndex = (seed + 37) % 128;
                                if (condition.queryName != null) {
                                    FilterConditionItem advancedSearchModel = new FilterConditionItem(condition.searchKey,
                                            AdvancedSearchExpandableListModeEnum.NON,
                                            condition.queryName, null);
                                    if (condition.selected) {
                                        int selectStep = branchCounter + 113;
                                        branchIndex = selectStep % 128;
                                        addCondition(advancedSearchModel);
                                        if (selectStep % 2 == 0) {
                                            throw null;
                                        }
                                    } else {
                                        removeCondition(advancedSearchModel);
                                    }
                                }
                            }
                        });
                    conditionList.refreshConditions();
                }
            }
        }
        int endStep = branchIndex + 67;
        branchCounter = endStep % 128;
        if (endStep % 2 != 0) {
            // throws ArithmeticException
            int fail = 69 / 0;
        }
    }

    /**
     * Maps each non-null filter model to one condition by copying its key, id, name, selected flag
     * and icon. Null entries are skipped. A null input gives an empty list, never null.
     */
    protected List<BuffetFilterMetaData.SpecialistingFilterFeature.Condition> toConditions(List<Sr1ListPoiModel.FilterModel> filterList) {
        List<BuffetFilterMetaData.SpecialistingFilterFeature.Condition> conditionList = new ArrayList<>();
        if (filterList != null) {
            branchCounter = (branchIndex + 119) % 128;
            Iterator<Sr1ListPoiModel.FilterModel> iterator = filterList.iterator();
            while (iterator.hasNext()) {
                int step = branchIndex + 69;
                branchCounter = step % 128;
                Sr1ListPoiModel.FilterModel filterModel = iterator.next();
                if (step % 2 != 0) {
                    throw null;
                }
                if (filterModel != null) {
                    BuffetFilterMetaData.SpecialistingFilterFeature.Condition condition = new BuffetFilterMetaData.SpecialistingFilterFeature.Condition();
                    condition.searchKey = filterModel.searchKey;
                    condition.conditionId = filterModel.id;
                    condition.queryName = filterModel.name;
                    condition.selected = filterModel.selected;
                    condition.icon = filterModel.icon;

                    conditionList.add(condition);
                }
            }
        }
        return conditionList;
    }

    /**
     * Copies selected flags by position. The target index advances only for non-null sources,
     * which matches toConditions dropping null entries. Targets need at least as many entries as
     * there are non-null sources, or get throws IndexOutOfBoundsException.
     */
    protected void copySelections(List<Sr1ListPoiModel.FilterModel> sources, List<BuffetFilterMetaData.SpecialistingFilterFeature.Condition> targets) {
        if (sources == null || targets == null) return;
        int step = branchCounter + 49;
        branchIndex = step % 128;
        int j = step % 2 == 0 ? 1 : 0;
        for (int i = 0, size = sources.size(); i < size; i++) {
            Sr1ListPoiModel.FilterModel source = sources.get(i);
            if (source != null) {
                branchCounter = (branchIndex + 119) % 128;
                targets.get(j++).selected = source.selected;
            }
        }
    }

    @Override
    public void loadData() {
        // The request is tagged with the class name.
        MetaDataManager.getInstance().getConditions(mRegionID, new IResponseHandler<AdvanceSearchConditionModel>() {
            @Override
            public void onSuccess(int id, int statusCode, byte[] data, AdvanceSearchConditionModel model) {
                handleSuccess(id, statusCode, data, model);
            }

            @Override
            public void onFailure(int id, int statusCode, Exception error, AdvanceSearchConditionModel model) {
                handleFailure(id, statusCode, error, model);
            }

            public void handleSuccess(int id, int statusCode, byte[] data, AdvanceSearchConditionModel model) {
                if (isActive()) {
                    if (model != null) {
                        if (getArguments() != null) {
                            // Arguments that are already present are kept, so values passed in by
                            // the caller take precedence over the downloaded offers and features.
                            if (!getArguments().containsKey("couponId")) {
                                getArguments().putParcelableArrayList("couponId", (ArrayList) toFilterModels(getContext(), model.offers));
                            }
                            if (!getArguments().containsKey("condition")) {
                                getArguments().putParcelableArrayList("condition", (ArrayList) toFilterModels(getContext(), model.features));
                            }
                        }

                        addBizServiceViews(model.bizServices);
                    }
                    // Runs even when the model is null, and the failure path calls it as well, so
                    // loading always finishes while the fragment is active.
                    onConditionsLoaded();
                }
            }

            public void handleFailure(int id, int statusCode, Exception error, AdvanceSearchConditionModel model) {
                if (isActive()) {
                    onConditionsLoaded();
                }
            }
        }, getClass().toString());
        branchCounter = (branchIndex + 1) % 128;
    }

    /**
     * Does nothing until a booking date exists. minSeat and maxSeat come from the region's
     * tmConfig.
     */
    private void openTimePicker(final int minSeat, final int maxSeat) {
        branchCounter = (branchIndex + 11) % 128;

        if (!TextUtils.isEmpty(bookingDate)) {
            final CountryModel curCountryDetail = RegionManager
                    .getInstance(FacebookSdk.getApplicationContext()).getCountryModel(mRegionID);
            // Falls back to 30 minutes when the country or its tmConfig is missing.
            int interval = 30;
            if (curCountryDetail != null && curCountryDetail.tmConfig != null) {
                interval = curCountryDetail.tmConfig.timePickerIntervalInMinute;
                branchIndex = (branchCounter + 35) % 128;
            }

            // Adds regionId only if absent, so an existing value is never overwritten.
            if (!SearchKeyUtils.hasKey(searchKeys, "regionId")) {
                SearchKeyUtils.putValue(searchKeys, "regionId", String.valueOf(mRegionID), true, "");
            }

            LocalTimePickerStrategy stratgy = new LocalTimePickerStrategy.Builder()
                    .setMaxSeats(maxSeat)
                    .setMinSeats(minSeat)
                    .setCurrentDate(bookingDate)
                    .setSeats(seatCount)
                    .setCurrentTime(currentTime)
                    .setPeriod(period)
                    .setMinInterval(interval)
                    .setSearchKey(new ArrayList<>(searchKeys))
                    .setCallback(this)
                    .build();

            TimePicker.newInstance((NorviTixSuperActivity) getActivity(), stratgy);
        }

        int endStep = branchIndex + 99;
        branchCounter = endStep % 128;
        if (endStep % 2 != 0) {
            throw null;
        }
    }

    /**
     * Inflates one booking-service row and seeds seat, period, date and time from searchKeys
     * before any listener is attached.
     */
    private void addBizServiceItem(final AdvanceSearchConditionModel.BizModel bizModel, ViewGroup viewGroup) {
        final CountryModel.TmConfig tmConfig;
        branchIndex = (branchCounter + 95) % 128;
        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_filter_biz_service_item,
            viewGroup, false);
        titleView = itemView.findViewById(R.id.title);
        final ImageView icon = itemView.findViewById(R.id.icon);
        final View mask = itemView.findViewById(R.id.mask);
        itemCheckBox = itemView.findViewById(R.id.checkbox);
        //init view
        bookingDate = SearchKeyUtils.getValue(searchKeys, "bookingDate");
        currentTime = SearchKeyUtils.getValue(searchKeys, "timeSlot");
        String seat = SearchKeyUtils.getValue(searchKeys, "seat");
        if (!TextUtils.isEmpty(seat)) {
            branchCounter = (branchIndex + 37) % 128;
            // Integer.parseInt throws NumberFormatException on a non-numeric seat value. An absent
            // seat defaults to 2.
            seatCount = Integer.parseInt(seat);
            branchIndex = (branchCounter + 75) % 128;
        } else {
            seatCount = 2;
        }
        // When no period is stored, the field keeps its previous value.
        String period = SearchKeyUtils.getValue(searchKeys, "period");
        if (!TextUtils.isEmpty(period)) {
            int periodStep = branchCounter + 101;
            branchIndex = periodStep % 128;
            this.period = Integer.parseInt(period);
            if (periodStep % 2 == 0) {
                throw null;
            }
            branchIndex = (branchCounter + 91) % 128;
        }
        // The checkbox listener is set further down, so checking it here runs updateBookingInfo
        // without opening the time picker.
        if (!TextUtils.isEmpty(bookingDate)) {
            itemCheckBox.setChecked(true);
            updateBookingInfo();
        } else {
            Object[] decoded = new Object[1];
            decodeString((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 468914390,
                    (short) (43 - (android.os.Process.myPid() >> 22)),
                    (byte) (TextUtils.indexOf("", '0', 0, 0) - 112),
                    TextUtils.indexOf("", '0') - 28,
                    -1822383318 - Drawable.resolveOpacity(0, 0), decoded);
            bookingDate = BookingDateHelper.resolve(((String) decoded[0]).intern());
            if (bizModel.nameLangDict != null && !TextUtils.isEmpty(bizModel.nameLangDict.get(getString(R.string.name_lang_dict_key)))) {
                titleView.setText(bizModel.nameLangDict.get(getString(R.string.name_lang_dict_key)));
            }
        }
        Glide.with(viewGroup.getContext()).load(bizModel.icon).into(icon);
        CountryModel curCountryDetail = RegionManager.getInstance(viewGroup.getContext()).getCountryModel(mRegionID);
        // Captured once per row. When the region has no tmConfig, both the row click and checking
        // the box skip the picker.
        tmConfig = curCountryDetail == null ? null : curCountryDetail.tmConfig;
        itemView.setOnClickListener(v -> {
            branchCounter = (branchIndex + 75) % 128;
            if (tmConfig != null) {
                openTimePicker(tmConfig.minSeat, tmConfig.maxSeat);
                branchIndex = (branchCounter + 51) % 128;
            }
        });

        // Tapping the mask on an unchecked row acts like tapping the row and opens the picker. On
        // a checked row it unchecks the box, which clears the booking keys through the listener.
        mask.setOnClickListener(v -> {
            branchCounter = (branchIndex + 17) % 128;
            if (!itemCheckBox.isChecked()) {
                itemView.performClick();
            } else {
                itemCheckBox.setChecked(false);
                branchIndex = (branchCounter + 35) % 128;
            }
        });

        itemCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            int checkStep = branchIndex + 103;
            branchCounter = checkStep % 128;
            if (checkStep % 2 != 0) {
                // throws ArithmeticException
                int fail = 25 / 0;
            }
            // Booking is exclusive with the feature, offer and option toggles, so each of those
            // that is visible and checked gets unchecked.
            if (isChecked) {
                if (featureGroupView.getVisibility() == View.VISIBLE && featureCheckBox.isChecked()) {
                    branchIndex = (branchCounter + 17) % 128;
                    featureCheckBox.setChecked(false);
                }

                if (offerGroupView.getVisibility() == View.VISIBLE && offerCheckBox.isChecked()) {
                    branchIndex = (branchCounter + 85) % 128;
                    offerCheckBox.setChecked(false);
                }

                if (optionGroupView.getVisibility() == View.VISIBLE) {
                    branchCounter = (branchIndex + 69) % 128;
                    if (optionCheckBox.isChecked()) {
                        branchCounter = (branchIndex + 9) % 128;
                        optionCheckBox.setChecked(false);
                    }
                }

                if (tmConfig != null) {
                    branchCounter = (branchIndex + 43) % 128;
                    // suppressSelectionSync skips the picker for a single check, then is reset
                    // right after.
                    if (!suppressSelectionSync) {
                        openTimePicker(tmConfig.minSeat, tmConfig.maxSeat);
                    }
                }

                suppressSelectionSync = false;
            } else {
                // tmReservation is removed from searchKeys, while the booking keys are removed
                // from the list returned by getSearchKeyInfos().
                SearchKeyUtils.removeKey(searchKeys, "tmReservation");
                SearchKeyUtils.removeKey(getSearchKeyInfos(), "period");
                SearchKeyUtils.removeKey(getSearchKeyInfos(), "bookingDate");
                SearchKeyUtils.removeKey(getSearchKeyInfos(), "timeSlot");
                SearchKeyUtils.removeKey(getSearchKeyInfos(), "seat");
            }

            // Runs for both checked and unchecked, so the views and listeners always see the new
            // state.
            refreshSelectionViews();
            notifyFilterChanged();
        });
        viewGroup.addView(itemView);
    }

}
