package com.norvitix.android.ui.activity.filter.fragment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.AdvanceSearchConditionModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.search.ExpandableConditionList;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.FilterCallback;
import unnamed.SearchKeyMeta;
import unnamed.SearchKeyUtils;

public abstract class FilterFragment extends NorviTixSuperFragment implements FilterCallback, TimePicker.TimePickerCallback  {

    private static int flowStateB = 1;
    private static int flowStateA = 0;
    protected ExpandableConditionList conditionList;
    private SearchKeyMeta searchKeyMeta;
    protected View reservationGroupView;
    private CheckBox reservationCheckBox;
    private View dineInGroupView;
    private CheckBox dineInCheckBox;
    protected View queuingGroupView;
    private CheckBox featureCheckBox;
    private String recordTimeStamp;
    protected View serviceGroupView;
    private View offerGroupView;
    private CheckBox offerCheckBox;
    private CheckBox allCheckBox;
    private ExpandableListView conditionListView;
    private List<Sr1ListPoiModel.FilterModel> stepIndexFilters;
    private List<Sr1ListPoiModel.FilterModel> unsignedShortFilters;

    /**
     * Holds the stored key info that the bind methods read to preselect their boxes. The check
     * listeners remove entries from it.
     */
    protected List<SearchKeyInfo> searchKeyInfoList = new ArrayList<>();

    /**
     * Runs the fragment's delayed refresh while the fragment is still active.
     */
    static class RefreshHandler extends Handler {
        WeakReference<FilterFragment> fragmentRef;

        RefreshHandler(FilterFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message message) {
            // The handler holds the fragment only weakly, so a pending message does not keep it
            // alive. Messages that arrive after it is collected or while it is inactive are
            // dropped.
            FilterFragment fragment = fragmentRef.get();
            if (fragment != null && fragment.isActive()) {
                fragment.performDelayedRefresh();
            }
        }
    }

    /**
     * Whether the key is added or removed depends on allCheckBox's current state, read after the
     * click has toggled it.
     */
    public void onAllChecked(AdvanceSearchConditionModel.BizModel bizModel,
                             CompoundButton compoundButton, boolean status) {
        int i = 2 % 2;
        int i1 = flowStateA + 103;
        flowStateB = i1 % 128;
        if (i1 % 2 == 0) {
            TextUtils.isEmpty(bizModel.searchKey);
            throw null;
        }
        if (!TextUtils.isEmpty(bizModel.searchKey)) {
            if (this.allCheckBox.isChecked()) {
                int i2 = flowStateB + 5;
                flowStateA = i2 % 128;
                int i3 = i2 % 2;
                SearchKeyUtils.addSearchKey(getSelectedSearchKeys(), bizModel.searchKey, false, "");
            } else {
                SearchKeyUtils.removeSearchKey(getSelectedSearchKeys(), bizModel.searchKey);
            }
        }
        updateSelectionState();
        onSearchConditionChanged();
        int i2 = flowStateB + 79;
        flowStateA = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Delegates to the checkbox, so the row and the box both end up in onAllChecked.
     */
    public void onAllClick(View view) {
        int i = 2 % 2;
        int i1 = flowStateA + 73;
        flowStateB = i1 % 128;
        int i2 = i1 % 2;
        this.allCheckBox.performClick();
        if (i2 == 0) {
            throw null;
        }
    }

    private void bindQueuingItem(final AdvanceSearchConditionModel.BizModel bizModel, ViewGroup viewGroup) {
        int i = 2 % 2;
        // The view is inflated unattached, so findViewById searches only this item. It is added to
        // the container only after its title, icon and listeners are set.
        this.queuingGroupView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_filter_biz_service_item, viewGroup, false);
        TextView textView = (TextView) this.queuingGroupView.findViewById(R.id.title);
        ImageView imageView = (ImageView) this.queuingGroupView.findViewById(R.id.icon);
        this.featureCheckBox = (CheckBox) this.queuingGroupView.findViewById(R.id.checkbox);
        // The title is set only when a name exists for the current language key; otherwise the
        // layout's own text stays.
        if (bizModel.nameLangDict != null && !TextUtils.isEmpty(bizModel.nameLangDict.get(getString(R.string.name_lang_dict_key)))) {
            int i1 = flowStateB + 27;
            flowStateA = i1 % 128;
            int i2 = i1 % 2;
            textView.setText(bizModel.nameLangDict.get(getString(R.string.name_lang_dict_key)));
        }
        // This runs before any listener is attached, so restoring the box from searchKeyInfoList
        // adds no search key and clears no sibling box.
        if (SearchKeyUtils.containsValue(this.searchKeyInfoList, "queuingEnabled", "true")) {
            int i1 = flowStateB + 87;
            flowStateA = i1 % 128;
            int i2 = i1 % 2;
            this.featureCheckBox.setChecked(true);
        }
        // Glide loads the icon asynchronously; a null icon leaves the image view without a loaded
        // picture.
        Glide.with(viewGroup.getContext()).load(bizModel.icon).into(imageView);
        // A tap on the whole row is routed through the checkbox, so row taps and box taps share
        // one change listener.
        this.queuingGroupView.setOnClickListener(view -> {
            int i3 = 2 % 2;
            int i4 = flowStateA + 67;
            flowStateB = i4 % 128;
            int i5 = i4 % 2;
            this.featureCheckBox.performClick();
            int i6 = flowStateB + 25;
            flowStateA = i6 % 128;
            if (i6 % 2 != 0) {
                int i7 = 52 / 0;
            }
        });
        // Checking this box clears any visible reservation, take-away and dine-in box, so at most
        // one of these services stays selected. Each setChecked(false) fires that box's own
        // listener, which removes its search key and refreshes first; only then does this listener
        // add its own key. A hidden group (visibility not 0, i.e. not VISIBLE) is left as it is.
        this.featureCheckBox.setOnCheckedChangeListener((compoundButton, checked) -> {
            int i3 = 2 % 2;
            if (checked) {
                // Every group view read in this listener must already be inflated when it fires,
                // or getVisibility() has nothing to run on.
                if (this.reservationGroupView.getVisibility() == 0) {
                    int i4 = flowStateA + 7;
                    flowStateB = i4 % 128;
                    if (i4 % 2 == 0) {
                        this.reservationCheckBox.isChecked();
                        throw null;
                    }
                    if (this.reservationCheckBox.isChecked()) {
                        this.reservationCheckBox.setChecked(false);
                        int i5 = flowStateB + 91;
                        flowStateA = i5 % 128;
                        int i6 = i5 % 2;
                    }
                }
                if (this.offerGroupView.getVisibility() == 0 && this.offerCheckBox.isChecked()) {
                    this.offerCheckBox.setChecked(false);
                }
                if (this.dineInGroupView.getVisibility() == 0 && this.dineInCheckBox.isChecked()) {
                    this.dineInCheckBox.setChecked(false);
                }
            }
            // With an empty searchKey the selected keys stay unchanged, but the selection state
            // and search condition below are still refreshed.
            if (!TextUtils.isEmpty(bizModel.searchKey)) {
                int i4 = flowStateB + 31;
                flowStateA = i4 % 128;
                int i5 = i4 % 2;
                if (this.featureCheckBox.isChecked()) {
                    int i6 = flowStateB + 115;
                    flowStateA = i6 % 128;
                    int i7 = i6 % 2;
                    // Key info is removed only when the box becomes checked; unchecking removes
                    // just the search key and leaves searchKeyInfoList unchanged.
                    SearchKeyUtils.removeKeyInfo(this.searchKeyInfoList, "tmReservation");
                    SearchKeyUtils.addSearchKey(getSelectedSearchKeys(), bizModel.searchKey, false, "");
                } else {
                    SearchKeyUtils.removeSearchKey(getSelectedSearchKeys(), bizModel.searchKey);
                }
            }
            updateSelectionState();
            onSearchConditionChanged();
        });
        // This runs after the change listener is attached, so a preselected model goes through the
        // full checked path: sibling boxes are cleared and the search key is added.
        if (bizModel.selected) {
            this.featureCheckBox.setChecked(true);
        }
        viewGroup.addView(this.queuingGroupView);
        int i1 = flowStateB + 51;
        flowStateA = i1 % 128;
        int i2 = i1 % 2;
    }

    private void bindTakeAwayItem(final AdvanceSearchConditionModel.BizModel bizModel, ViewGroup viewGroup) {
        int i = 2 % 2;
        int i1 = flowStateA + 51;
        flowStateB = i1 % 128;
        int i2 = i1 % 2;
        this.offerGroupView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_filter_biz_service_item, viewGroup, false);
        TextView textView = (TextView) this.offerGroupView.findViewById(R.id.title);
        ImageView imageView = (ImageView) this.offerGroupView.findViewById(R.id.icon);
        this.offerCheckBox = (CheckBox) this.offerGroupView.findViewById(R.id.checkbox);
        if (bizModel.nameLangDict != null && !TextUtils.isEmpty(bizModel.nameLangDict.get(getString(R.string.name_lang_dict_key)))) {
            int i3 = flowStateB + 101;
            flowStateA = i3 % 128;
            if (i3 % 2 != 0) {
                textView.setText(bizModel.nameLangDict.get(getString(R.string.name_lang_dict_key)));
                int i4 = 54 / 0;
            } else {
                textView.setText(bizModel.nameLangDict.get(getString(R.string.name_lang_dict_key)));
            }
        }
        if (SearchKeyUtils.containsValue(this.searchKeyInfoList, "takeAway", "true")) {
            this.offerCheckBox.setChecked(true);
        }
        Glide.with(viewGroup.getContext()).load(bizModel.icon).into(imageView);
        this.offerGroupView.setOnClickListener(view -> {
            int i5 = 2 % 2;
            int i6 = flowStateA + 113;
            flowStateB = i6 % 128;
            int i7 = i6 % 2;
            this.offerCheckBox.performClick();
            int i8 = flowStateA + 47;
            flowStateB = i8 % 128;
            if (i8 % 2 == 0) {
                throw null;
            }
        });
        // Same exclusion scheme as the queuing box: checking clears the visible reservation,
        // queuing and dine-in boxes, each through its own listener, before this key is added.
        this.offerCheckBox.setOnCheckedChangeListener((compoundButton, checked) -> {
            int i5 = 2 % 2;
            if (checked) {
                if (this.reservationGroupView.getVisibility() == 0 && this.reservationCheckBox.isChecked()) {
                    int i6 = flowStateA + 71;
                    flowStateB = i6 % 128;
                    if (i6 % 2 == 0) {
                        this.reservationCheckBox.setChecked(true);
                    } else {
                        this.reservationCheckBox.setChecked(false);
                    }
                }
                if (this.queuingGroupView.getVisibility() == 0 && this.featureCheckBox.isChecked()) {
                    int i6 = flowStateB + 51;
                    flowStateA = i6 % 128;
                    int i7 = i6 % 2;
                    this.featureCheckBox.setChecked(false);
                }
                if (this.dineInGroupView.getVisibility() == 0 && this.dineInCheckBox.isChecked()) {
                    this.dineInCheckBox.setChecked(false);
                }
            }
            if (!TextUtils.isEmpty(bizModel.searchKey)) {
                if (this.offerCheckBox.isChecked()) {
                    int i6 = flowStateA + 87;
                    flowStateB = i6 % 128;
                    int i7 = i6 % 2;
                    // As with the queuing box, checking drops the stored "tmReservation" info
                    // before the take-away key is added.
                    SearchKeyUtils.removeKeyInfo(this.searchKeyInfoList, "tmReservation");
                    SearchKeyUtils.addSearchKey(getSelectedSearchKeys(), bizModel.searchKey, false, "");
                } else {
                    SearchKeyUtils.removeSearchKey(getSelectedSearchKeys(), bizModel.searchKey);
                    int i6 = flowStateA + 33;
                    flowStateB = i6 % 128;
                    int i7 = i6 % 2;
                }
            }
            updateSelectionState();
            onSearchConditionChanged();
        });
        if (bizModel.selected) {
            int i3 = flowStateA + 95;
            flowStateB = i3 % 128;
            int i4 = i3 % 2;
            this.offerCheckBox.setChecked(true);
        }
        viewGroup.addView(this.offerGroupView);
        // The item is added first and hidden afterwards. Once it is GONE, the other service
        // listeners skip it, so a checked take-away box is never cleared by them while hidden.
        if (optArguments().getBoolean("isFromOrPayThemeList", false)) {
            this.offerGroupView.setVisibility(8);
        }
    }

    private void bindDineInItem(final AdvanceSearchConditionModel.BizModel bizModel, ViewGroup viewGroup) {
        int i = 2 % 2;
        this.dineInGroupView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_filter_biz_service_item, viewGroup, false);
        TextView textView = (TextView) this.dineInGroupView.findViewById(R.id.title);
        ImageView imageView = (ImageView) this.dineInGroupView.findViewById(R.id.icon);
        this.dineInCheckBox = (CheckBox) this.dineInGroupView.findViewById(R.id.checkbox);
        if (bizModel.nameLangDict != null) {
            int i1 = flowStateB + 105;
            flowStateA = i1 % 128;
            int i2 = i1 % 2;
            if (!TextUtils.isEmpty(bizModel.nameLangDict.get(getString(R.string.name_lang_dict_key)))) {
                int i3 = flowStateA + 11;
                flowStateB = i3 % 128;
                if (i3 % 2 == 0) {
                    textView.setText(bizModel.nameLangDict.get(getString(R.string.name_lang_dict_key)));
                    throw null;
                }
                textView.setText(bizModel.nameLangDict.get(getString(R.string.name_lang_dict_key)));
            }
        }
        if (SearchKeyUtils.containsValue(this.searchKeyInfoList, "dineIn", "true")) {
            int i1 = flowStateA + 81;
            flowStateB = i1 % 128;
            int i2 = i1 % 2;
            this.dineInCheckBox.setChecked(true);
        }
        Glide.with(viewGroup.getContext()).load(bizModel.icon).into(imageView);
        this.dineInGroupView.setOnClickListener(view -> {
            int i4 = 2 % 2;
            int i5 = flowStateB + 103;
            flowStateA = i5 % 128;
            if (i5 % 2 != 0) {
                this.dineInCheckBox.performClick();
                int i6 = 51 / 0;
            } else {
                this.dineInCheckBox.performClick();
            }
            int i6 = flowStateB + 79;
            flowStateA = i6 % 128;
            int i7 = i6 % 2;
        });
        // Same exclusion scheme again: checking clears the visible reservation, queuing and
        // take-away boxes before the dine-in key is added.
        this.dineInCheckBox.setOnCheckedChangeListener((compoundButton, checked) -> {
            int i4 = 2 % 2;
            if (checked) {
                int i5 = flowStateA + 5;
                flowStateB = i5 % 128;
                int i6 = i5 % 2;
                if (this.reservationGroupView.getVisibility() == 0) {
                    int i7 = flowStateA + 53;
                    flowStateB = i7 % 128;
                    int i8 = i7 % 2;
                    if (this.reservationCheckBox.isChecked()) {
                        this.reservationCheckBox.setChecked(false);
                    }
                }
                if (this.queuingGroupView.getVisibility() == 0 && this.featureCheckBox.isChecked()) {
                    this.featureCheckBox.setChecked(false);
                }
                if (this.offerGroupView.getVisibility() == 0 && this.offerCheckBox.isChecked()) {
                    this.offerCheckBox.setChecked(false);
                }
            }
            if (!TextUtils.isEmpty(bizModel.searchKey)) {
                int i5 = flowStateB + 53;
                flowStateA = i5 % 128;
                int i6 = i5 % 2;
                if (this.dineInCheckBox.isChecked()) {
                    int i7 = flowStateA + 33;
                    flowStateB = i7 % 128;
                    int i8 = i7 % 2;
                    // This listener clears the "dineIn" entry rather than "tmReservation", so a
                    // restored dine-in flag is dropped once the box is checked by hand.
                    SearchKeyUtils.removeKeyInfo(this.searchKeyInfoList, "dineIn");
                    SearchKeyUtils.addSearchKey(getSelectedSearchKeys(), bizModel.searchKey, false, "");
                    int i9 = flowStateA + 15;
                    flowStateB = i9 % 128;
                    int i10 = i9 % 2;
                } else {
                    SearchKeyUtils.removeSearchKey(getSelectedSearchKeys(), bizModel.searchKey);
                }
            }
            updateSelectionState();
            onSearchConditionChanged();
        });
        if (bizModel.selected) {
            int i1 = flowStateA + 15;
            flowStateB = i1 % 128;
            if (i1 % 2 == 0) {
                this.dineInCheckBox.setChecked(false);
            } else {
                this.dineInCheckBox.setChecked(true);
            }
        }
        viewGroup.addView(this.dineInGroupView);
        int i1 = flowStateA + 111;
        flowStateB = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Binds one biz item by its type; args holds the fragment, the model, the NorviTix Pay item view
     * and the container.
     */
    private static Object dispatchBizItem(Object[] args) {
        FilterFragment filterFragment = (FilterFragment) args[0];
        AdvanceSearchConditionModel.BizModel bizModel = (AdvanceSearchConditionModel.BizModel) args[1];
        View view = (View) args[2];
        ViewGroup viewGroup = (ViewGroup) args[3];
        int i = 2 % 2;
        // Only the listed type codes are bound; a model of any other type adds nothing to the
        // container.
        if (bizModel.type == 43) {
            filterFragment.bindStandardBizItem(bizModel, viewGroup);
        } else if (bizModel.type == 57) {
            int i1 = flowStateB + 15;
            flowStateA = i1 % 128;
            int i2 = i1 % 2;
            filterFragment.bindQueuingItem(bizModel, viewGroup);
            int i3 = flowStateA + 35;
            flowStateB = i3 % 128;
            int i4 = i3 % 2;
        } else if (bizModel.type == 64) {
            int i1 = flowStateB + 109;
            flowStateA = i1 % 128;
            if (i1 % 2 != 0) {
                filterFragment.bindTakeAwayItem(bizModel, viewGroup);
                ((Object) null).hashCode();
                throw null;
            }
            filterFragment.bindTakeAwayItem(bizModel, viewGroup);
        } else if (bizModel.type == 65) {
            int i1 = flowStateB + 11;
            flowStateA = i1 % 128;
            int i2 = i1 % 2;
            filterFragment.bindDineInItem(bizModel, viewGroup);
        } else if (bizModel.type == 73) {
            int i1 = flowStateB + 15;
            flowStateA = i1 % 128;
            if (i1 % 2 != 0) {
                dispatch(new Object[]{filterFragment, bizModel, view}, -1587884732, 1587884732,
                        System.identityHashCode(filterFragment));
                ((Object) null).hashCode();
                throw null;
            }
            dispatch(new Object[]{filterFragment, bizModel, view}, -1587884732, 1587884732,
                    System.identityHashCode(filterFragment));
        }
        return null;
    }

    /**
     * Bind items in biz_item_container
     */
    private void bindBizItems(List<AdvanceSearchConditionModel.BizModel> list) {
        int i = 2 % 2;
        int i1 = flowStateA + 41;
        flowStateB = i1 % 128;
        ViewGroup viewGroup;
        View labelView;
        View orPayItemView;
        if (i1 % 2 == 0) {
            viewGroup = (ViewGroup) this.rootView.findViewById(R.id.biz_item_container);
            labelView = this.rootView.findViewById(R.id.label);
            orPayItemView = this.rootView.findViewById(R.id.or_pay_item);
            orPayItemView.setVisibility(87);
            // A null list hides both the container and its label, and no region lookup takes
            // place.
            if (list == null) {
                viewGroup.setVisibility(8);
                labelView.setVisibility(8);
                return;
            }
        } else {
            viewGroup = (ViewGroup) this.rootView.findViewById(R.id.biz_item_container);
            labelView = this.rootView.findViewById(R.id.label);
            orPayItemView = this.rootView.findViewById(R.id.or_pay_item);
            orPayItemView.setVisibility(8);
            if (list == null) {
                viewGroup.setVisibility(8);
                labelView.setVisibility(8);
                return;
            }
        }
        int i2 = flowStateA + 89;
        flowStateB = i2 % 128;
        if (i2 % 2 == 0) {
            boolean empty = list.isEmpty();
            int i3 = 72 / 0;
            if (empty) {
                viewGroup.setVisibility(8);
                labelView.setVisibility(8);
                return;
            }
        } else if (list.isEmpty()) {
            viewGroup.setVisibility(8);
            labelView.setVisibility(8);
            return;
        }
        // A missing country model, or one without tmConfig, counts as disabled, the same as
        // isEnabled being false.
        CountryModel countryModel = RegionManager.getInstance(FacebookSdk.getApplicationContext()).getCountryModel(this.mRegionID);
        int tmEnabled;
        resolveTmEnabled: {
            if (countryModel != null && countryModel.tmConfig != null) {
                int i4 = flowStateA + 115;
                flowStateB = i4 % 128;
                if (i4 % 2 == 0) {
                    boolean isEnabled = countryModel.tmConfig.isEnabled;
                    int i5 = 28 / 0;
                    if (!isEnabled) {
                        tmEnabled = 0;
                        break resolveTmEnabled;
                    }
                } else if (!countryModel.tmConfig.isEnabled) {
                    tmEnabled = 0;
                    break resolveTmEnabled;
                }
                int i5 = flowStateA + 111;
                flowStateB = i5 % 128;
                int i6 = i5 % 2;
                tmEnabled = 1;
            } else {
                tmEnabled = 0;
            }
        }
        // This is true only when tmEnabled is 1. When disabled, no item is bound and the
        // container's and label's visibility is left as it was.
        if ((tmEnabled ^ 1) == 0) {
            int i4 = flowStateA + 71;
            flowStateB = i4 % 128;
            int i5 = i4 % 2;
            Iterator<AdvanceSearchConditionModel.BizModel> iterator = list.iterator();
            int i6 = flowStateA + 77;
            flowStateB = i6 % 128;
            int i7 = i6 % 2;
            while (iterator.hasNext()) {
                int i8 = flowStateA + 75;
                flowStateB = i8 % 128;
                if (i8 % 2 == 0) {
                    AdvanceSearchConditionModel.BizModel bizModel = iterator.next();
                    ((Object) null).hashCode();
                    throw null;
                }
                AdvanceSearchConditionModel.BizModel bizModel = iterator.next();
                // Null entries are skipped, so a list holding only nulls still makes an empty
                // container visible.
                if (bizModel != null) {
                    dispatch(new Object[]{this, bizModel, orPayItemView, viewGroup}, -2110723547, 2110723551,
                            System.identityHashCode(this));
                }
            }
            // The container and label are shown only after every item has been dispatched.
            viewGroup.setVisibility(0);
            labelView.setVisibility(0);
        }
    }

    /**
     * The list must not be null; it is iterated without a check. Callers pass only a non-empty
     * list.
     */
    private boolean isHidden(String str, List<HideAndSelectedSearchOptionModel> list) {
        int i = 2 % 2;
        Iterator<HideAndSelectedSearchOptionModel> iterator = list.iterator();
        int i1 = flowStateA + 99;
        flowStateB = i1 % 128;
        int i2 = i1 % 2;
        while (true) {
            boolean hidden = false;
            while (true) {
                if (!iterator.hasNext()) {
                    return hidden;
                }
                int i3 = flowStateB + 123;
                flowStateA = i3 % 128;
                if (i3 % 2 != 0) {
                    HideAndSelectedSearchOptionModel option = iterator.next();
                    ((Object) null).hashCode();
                    throw null;
                }
                HideAndSelectedSearchOptionModel option = iterator.next();
                // Null options are ignored. TextUtils.equals treats two null keys as equal, and
                // one match with the hide flag set is enough to return true.
                if (option != null && option.getHide() && TextUtils.equals(option.getSearchKey(), str)) {
                    int i4 = flowStateA + 57;
                    flowStateB = i4 % 128;
                    if (i4 % 2 == 0) {
                        break;
                    }
                    hidden = true;
                }
            }
        }
    }

    /**
     * A null or empty option list leaves both filter lists untouched. Otherwise each list is
     * rebuilt without the entries whose key is marked hidden.
     */
    private void filterHiddenOptions(List<HideAndSelectedSearchOptionModel> list) {
        int i = 2 % 2;
        if (list != null) {
            int i1 = flowStateB + 67;
            flowStateA = i1 % 128;
            int i2 = i1 % 2;
            if (!list.isEmpty()) {
                List<Sr1ListPoiModel.FilterModel> stepIndexFilters = this.stepIndexFilters;
                if (stepIndexFilters != null && !stepIndexFilters.isEmpty()) {
                    // A new list is built and then swapped in, so any earlier reference to the old
                    // list keeps its contents. Example: with 4 filters, where one has a null
                    // searchKey and one matches a hidden option, 2 remain.
                    List<Sr1ListPoiModel.FilterModel> filtered = new ArrayList<>();
                    Iterator<Sr1ListPoiModel.FilterModel> iterator = this.stepIndexFilters.iterator();
                    while (iterator.hasNext()) {
                        int i3 = flowStateB + 119;
                        flowStateA = i3 % 128;
                        int i4 = i3 % 2;
                        Sr1ListPoiModel.FilterModel filterModel = iterator.next();
                        // Entries that are null or have a null searchKey are dropped as well, not
                        // just the hidden ones.
                        if (filterModel != null && filterModel.searchKey != null && !isHidden(filterModel.searchKey, list)) {
                            int i5 = flowStateA + 81;
                            flowStateB = i5 % 128;
                            int i6 = i5 % 2;
                            filtered.add(filterModel);
                        }
                    }
                    this.stepIndexFilters = filtered;
                }
                List<Sr1ListPoiModel.FilterModel> unsignedShortFilters = this.unsignedShortFilters;
                if (unsignedShortFilters != null && !unsignedShortFilters.isEmpty()) {
                    List<Sr1ListPoiModel.FilterModel> filtered = new ArrayList<>();
                    Iterator<Sr1ListPoiModel.FilterModel> iterator = this.unsignedShortFilters.iterator();
                    while (iterator.hasNext()) {
                        int i3 = flowStateB + 3;
                        flowStateA = i3 % 128;
                        int i4 = i3 % 2;
                        Sr1ListPoiModel.FilterModel filterModel = iterator.next();
                        // Same rule as the first list: null models and models with a null
                        // searchKey do not survive the rebuild.
                        if (filterModel != null) {
                            int i5 = flowStateA + 49;
                            flowStateB = i5 % 128;
                            if (i5 % 2 == 0) {
                                String searchKey = filterModel.searchKey;
                                int i6 = 93 / 0;
                                if (searchKey == null) {
                                    continue;
                                }
                            } else if (filterModel.searchKey == null) {
                                continue;
                            }
                            if (!isHidden(filterModel.searchKey, list)) {
                                filtered.add(filterModel);
                            }
                        }
                    }
                    this.unsignedShortFilters = filtered;
                }
            }
        }
    }
}
