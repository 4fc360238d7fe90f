package com.norvitix.android.ui.activity.filter.fragment;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy$$ExternalSyntheticLambda0;
import com.google.firebase.crashlytics.internal.common.ResponseParser;
import com.huawei.hms.support.api.client.EmptyPendingResult;
import com.norvitix.android.R;
import com.norvitix.android.network.models.AdvanceSearchConditionModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.SearchCondition;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.filter.FilterActivity;
import com.norvitix.android.ui.activity.search.ExpandableConditionList;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;
import com.norvitix.android.ui.activity.widget.rb.RangeBar;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import unnamed.DecodeState;
import unnamed.FilterDataSource;
import unnamed.FilterFragmentCallback;
import unnamed.FilterOption;
import unnamed.AnalyticsTracker;
import unnamed.SearchConditionManager;
import unnamed.SearchKeyUtils;

public abstract class FilterFragment extends NorviTixSuperFragment implements FilterFragmentCallback,
        TimePicker.TimePickerCallback {

    /**
     * Holds the fragment weakly so queued messages cannot keep a destroyed fragment in memory.
     */
    static class RefreshHandler extends Handler {
        WeakReference<FilterFragment> initProcess;

        RefreshHandler(FilterFragment fragment) {
            initProcess = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message message) {
            FilterFragment fragment = initProcess.get();
            // A message that arrives after the fragment was collected or stopped being active is
            // dropped, not delivered.
            if (fragment != null && fragment.isActive()) {
                fragment.onRefreshRequested();
            }
        }
    }
    // State and keys of the string decoder.
    private static int decodeCounter;
    private static int decodeSeed = 1;
    private static int indexOffset = -120485362;
    private static int charSeed = 1883388283;
    private static int lengthOffset = -1806772481;
    // Counters that only drive the opaque branches.
    private static int branchCounter;
    private static int branchSeed = 1;
    private static short[] encodedShortData;
    private static byte[] encodedData = {-68, 85, -100, -68, 92, -56, -68, -68, -68, -117, -70, -7, -117, -40, -40};
    private RangeBar rangeBar;
    private ExpandableConditionList searchConditionList;
    private RefreshHandler refreshHandler;
    private int firstSelection;
    private LinearLayout searchLayout;
    private int secondSelection;
    private String selectedKey;
    private CheckBox payCheckBox;
    private CheckBox firstOptionCheckBox;
    private CheckBox secondOptionCheckBox;
    private View secondOptionRow;
    protected TextView headerText;
    private CheckBox generalCheckBox;
    private int optionCount;
    private CheckBox thirdOptionCheckBox;
    private View payRowView;
    private TextView priceText;
    private FilterDataSource filterSource;
    private ImageView clearIcon;
    protected View firstOptionRow;
    private View thirdOptionRow;
    private TextView timeText;
    private TextView dateText;
    private TextView countText;
    protected View contentView;
    private TextView selectedConditionsText;
    protected ExpandableConditionList listView;
    private ExpandableListView expandableListView;
    private List<Sr1ListPoiModel.FilterModel> filterModels;
    private List<Sr1ListPoiModel.FilterModel> originalFilterModels;
    private boolean isExpanded;
    private String selectedLabel;
    protected int filterType;
    private ImageView priceIcon;
    private ImageView timeIcon;
    private List<CountryModel.PriceRange> priceRanges;
    private int rangeCount;
    private ImageView searchConditionIcon;
    protected View bottomView;
    private SearchConditionManager conditionManager;
    protected View clearAllView;
    private ImageView loadingIcon;
    protected List<FilterOption> selectedOptions = new ArrayList<>();
    protected List<SearchKeyInfo> searchKeys = new ArrayList<>();
    private final List<List<List<FilterOption>>> nestedOptionGroups = new ArrayList<>();
    private final List<List<FilterOption>> optionGroups = new ArrayList<>();
    private int selectedGroupPosition = -1;
    private String defaultSortMode = SearchSortModeEnum.Default.toString();
    private String currentSortMode = "";

    // Runs one of several actions, chosen by mixing the three selectors.
    public static Object dispatch(Object[] args, int selector, int mask, int flags) {
        int notMask = ~mask;
        int notFlags = ~flags;
        // With mask and flags both 0 the route equals the selector: dispatch(args, 1, 0, 0) gives
        // 934 + 933 - 1866 = 1, and dispatch(args, 2, 0, 0) gives 1868 + 933 - 2799 = 2. Route 0
        // and any value above 5 run the pay-row setup below.
        int route = selector * 934 + mask * -932 + (~(~selector | notFlags) | notMask) * -933
                + (~(notFlags | notMask) | ~(notMask | selector)) * 933 + ~(selector | mask) * 933;
        Object result = null;
        int start = 0;
        if (route != 1) {
            if (route != 2) {
                if (route != 3) {
                    if (route != 4) {
                        if (route == 5) {
                            // args holds the fragment, the text to show and the query. The query
                            // must not be null.
                            FilterFragment fragment = (FilterFragment) args[0];
                            String text = (String) args[1];
                            String query = (String) args[2];
                            int i7 = 2 % 2;
                            String lowerQuery = query.toLowerCase();
                            SpannableString string = new SpannableString(text);
                            int i8 = branchSeed + 7;
                            branchCounter = i8 % 128;
                            int i9 = i8 % 2;
                            // Bolds every match of the query in the text.
                            while (true) {
                                // Both strings are lowered, so matching ignores case while the
                                // spans are applied to the text as given. For example, "Noodle
                                // noodles" with the query "NOODLE" bolds 0-6 and 7-13.
                                int indexOf = text.toLowerCase().indexOf(lowerQuery, start);
                                // Searching resumes one character after the last hit, so
                                // overlapping matches each get their own span.
                                start = indexOf + 1;
                                // indexOf gives -1 when there are no more hits, which makes start
                                // 0 and ends the loop.
                                if (start <= 0) {
                                    return string;
                                }
                                int length = lowerQuery.length();
                                // StyleSpan(1) is bold, and flag 33 keeps the span from growing
                                // when text is inserted at either edge.
                                string.setSpan(new StyleSpan(1), indexOf, length + indexOf, 33);
                                int i10 = branchSeed + 81;
                                branchCounter = i10 % 128;
                                int i11 = i10 % 2;
                            }
                        }
                        // args holds the fragment, the pay model and the inflated row view. The
                        // row must contain title, icon and checkbox children.
                        FilterFragment fragment = (FilterFragment) args[0];
                        AdvanceSearchConditionModel.BizModel model = (AdvanceSearchConditionModel.BizModel) args[1];
                        View view = (View) args[2];
                        int i7 = 2 % 2;
                        int i8 = branchCounter + 123;
                        branchSeed = i8 % 128;
                        int i9 = i8 % 2;
                        fragment.payRowView = view;
                        TextView titleView = (TextView) view.findViewById(R.id.title);
                        ImageView iconView = (ImageView) view.findViewById(R.id.icon);
                        fragment.payCheckBox = (CheckBox) view.findViewById(R.id.checkbox);
                        // The title is set only when a name exists for the current language key.
                        // Otherwise the layout's own text stays.
                        if (model.nameLangDict != null
                                && !TextUtils.isEmpty(model.nameLangDict.get(fragment.getString(R.string.name_lang_dict_key)))) {
                            titleView.setText(model.nameLangDict.get(fragment.getString(R.string.name_lang_dict_key)));
                            int i10 = branchSeed + 31;
                            branchCounter = i10 % 128;
                            if (i10 % 2 != 0) {
                                int i11 = 4 % 2;
                            }
                        }
                        if (SearchKeyUtils.containsKeyValue(fragment.getSearchKeys(), "norviTixPay", "true")) {
                            // This runs before the listener is attached, so restoring the state
                            // from the search keys does not fire onPayCheckedChanged.
                            fragment.payCheckBox.setChecked(true);
                        }
                        Glide.with(iconView.getContext()).load(model.icon).into(iconView);
                        fragment.payRowView.setOnClickListener(v -> fragment.onPayRowClick(v));
                        fragment.payCheckBox.setOnCheckedChangeListener((button, isChecked) -> fragment.onPayCheckedChanged(model,
                                button, isChecked));
                        // This runs after the listener is attached, so a preselected model does
                        // reach onPayCheckedChanged.
                        if (model.selected) {
                            int i10 = branchCounter + 19;
                            branchSeed = i10 % 128;
                            int i11 = i10 % 2;
                            fragment.payCheckBox.setChecked(true);
                        }
                        // The row is made visible (0) only outside the pay theme list. Otherwise
                        // the row keeps the visibility it already has.
                        if (!fragment.optArguments().getBoolean("isFromOrPayThemeList", false)) {
                            fragment.payRowView.setVisibility(0);
                        }
                    } else {
                        result = invokeViewAction(args);
                    }
                } else {
                    result = invokeRefreshConditionViews(args);
                }
            } else {
                result = invokeFilterAction(args);
            }
        } else {
            // Builds the summary line for the condition row. Nothing changes when the manager has
            // no condition map.
            FilterFragment fragment = (FilterFragment) args[0];
            int i7 = 2 % 2;
            Map<SearchCondition, List<SearchCondition>> map = SearchConditionManager.getInstance().getConditionMap();
            if (map != null) {
                // Lists the names of the selected conditions without repeats.
                StringBuilder builder = new StringBuilder();
                Iterator<Map.Entry<SearchCondition, List<SearchCondition>>> iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    int i8 = branchSeed + 109;
                    branchCounter = i8 % 128;
                    int i9 = i8 % 2;
                    for (SearchCondition condition : iterator.next().getValue()) {
                        // A name is appended only if it is not already in the text. Selected
                        // entries that share a name appear once, separated by commas.
                        if (condition.selected && !builder.toString()
                                .contains(condition.name.get(fragment.getString(R.string.name_lang_dict_key)))) {
                            int i10 = branchCounter + 17;
                            branchSeed = i10 % 128;
                            int i11 = i10 % 2;
                            if (builder.length() > 0) {
                                builder.append(",");
                            }
                            builder.append(condition.name.get(fragment.getString(R.string.name_lang_dict_key)));
                        }
                    }
                }
                // With at least one selected name, the summary is shown with the check icon. With
                // none, the summary is hidden (8) and the arrow icon returns.
                if (builder.length() > 0) {
                    fragment.selectedConditionsText.setVisibility(0);
                    fragment.selectedConditionsText.setText(builder.toString());
                    fragment.searchConditionIcon.setImageResource(R.drawable.list_filter_check);
                } else {
                    fragment.searchConditionIcon.setImageResource(R.drawable.list_right_arrow);
                    fragment.selectedConditionsText.setVisibility(8);
                    int i8 = branchSeed + 45;
                    branchCounter = i8 % 128;
                    int i9 = i8 % 2;
                }
            }
        }
        return result;
    }

    private static Object invokeRefreshConditionViews(Object[] args) {
        FilterFragment fragment = (FilterFragment) args[0];
        int i = 2 % 2;
        int i1 = branchSeed + 57;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        fragment.refreshConditionViews();
        if (i2 != 0) {
            int i3 = 21 / 0;
        }
        return null;
    }

    @Override
    public void timePickerOnCallback(Object o) {
        int i = 2 % 2;
        int i1 = branchSeed + 117;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        // The callback object must be an Intent. Any other type fails the cast.
        applyBookingIntent((android.content.Intent) o);
        int i3 = branchSeed + 5;
        branchCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void onResume() {
        int i = 2 % 2;
        int i1 = branchCounter + 119;
        branchSeed = i1 % 128;
        int i2 = i1 % 2;
        // The base class resumes first, and only then is the screen reported.
        super.onResume();
        reportFilterPage();
        int i3 = branchCounter + 71;
        branchSeed = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Decodes a string from the packed tables and stores it in out[0].
    private static void decodeString(int charKey, short shift, byte xorKey, int lengthSeed, int offset, Object[] out) {
        int i3 = 2 % 2;
        DecodeState state = new DecodeState();
        StringBuilder builder = new StringBuilder();
        int j = ResponseParser.j(lengthSeed, lengthOffset);
        int i4;
        if (j == -1) {
            int i5 = decodeCounter + 67;
            decodeSeed = i5 % 128;
            int i6 = i5 % 2;
            i4 = 1;
        } else {
            i4 = 0;
        }
        if (i4 != 0) {
            byte[] data = encodedData;
            if (data != null) {
                int length = data.length;
                byte[] copy = new byte[length];
                for (int i5 = 0; i5 < length; i5++) {
                    copy[i5] = EmptyPendingResult.h(data[i5]);
                }
                int i5 = decodeCounter + 17;
                decodeSeed = i5 % 128;
                int i6 = i5 % 2;
                data = copy;
            }
            if (data != null) {
                j = (byte) ((byte) (int) (encodedData[ResponseParser.j(offset, indexOffset)] ^ 0x4ca4be51944ed6d8L)
                        + (int) (lengthOffset ^ 0x4ca4be51944ed6d8L));
            } else {
                j = (short) ((short) (int) (encodedShortData[offset + (int) (indexOffset ^ 0x4ca4be51944ed6d8L)]
                        ^ 0x4ca4be51944ed6d8L) + (int) (lengthOffset ^ 0x4ca4be51944ed6d8L));
            }
        }
        if (j > 0) {
            state.index = offset + j - 2 + (int) (indexOffset ^ 0x4ca4be51944ed6d8L) + i4;
            ((StringBuilder) CrashlyticsNativeComponentDeferredProxy$$ExternalSyntheticLambda0.f(state, charKey, charSeed, builder))
                    .append(state.current);
            state.previous = state.current;
            byte[] data = encodedData;
            if (data != null) {
                int length = data.length;
                byte[] copy = new byte[length];
                int i5 = decodeSeed + 77;
                decodeCounter = i5 % 128;
                int i6 = i5 % 2;
                for (int i7 = 0; i7 < length; i7++) {
                    copy[i7] = (byte) (int) (data[i7] ^ 0x4ca4be51944ed6d8L);
                }
                data = copy;
            }
            int useBytes;
            if (data != null) {
                int i6 = decodeSeed + 99;
                decodeCounter = i6 % 128;
                int i7 = i6 % 2;
                useBytes = 1;
            } else {
                useBytes = 0;
            }
            state.position = 1;
            while (state.position < j) {
                int i6 = decodeCounter;
                int i7 = i6 + 51;
                decodeSeed = i7 % 128;
                int i8 = i7 % 2;
                if (useBytes != 0) {
                    i6 += 109;
                    decodeSeed = i6 % 128;
                    int i9;
                    if (i6 % 2 == 0) {
                        byte[] table = encodedData;
                        int index = state.index;
                        state.index = index >> 1;
                        byte b1 = (byte) (int) (table[index] - 5522748300652893912L);
                        i9 = state.previous / ((byte) (b1 << shift) ^ xorKey);
                    } else {
                        byte b1 = (byte) (int) (encodedData[state.index--] ^ 0x4ca4be51944ed6d8L);
                        i9 = state.previous + ((byte) (b1 + shift) ^ xorKey);
                    }
                    state.current = (char) i9;
                } else {
                    short s1 = (short) (int) (encodedShortData[state.index--] ^ 0x4ca4be51944ed6d8L);
                    state.current = (char) (state.previous + ((short) (s1 + shift) ^ xorKey));
                }
                builder.append(state.current);
                state.previous = state.current;
                state.position++;
            }
        }
        String decoded = builder.toString();
        int i5 = decodeCounter + 67;
        decodeSeed = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        out[0] = decoded;
    }

    protected void reportFilterPage() {
        int i = 2 % 2;
        // The tracked name is the subclass's screen name with "Filter" appended. For example,
        // "Search" becomes "SearchFilter".
        AnalyticsTracker.getInstance().trackScreen(getActivity(), getScreenName() + "Filter");
        int i1 = branchSeed + 121;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Counts only the non-null options whose value is non-empty. A null or empty list gives 0.
     */
    private int countNamedItems(List<FilterOption> list) {
        int i = 2 % 2;
        int count = 0;
        if (list != null && !list.isEmpty()) {
            Iterator<FilterOption> iterator = list.iterator();
            int i2 = branchSeed + 5;
            branchCounter = i2 % 128;
            int i3 = i2 % 2;
            while (iterator.hasNext()) {
                int i4 = branchCounter + 41;
                branchSeed = i4 % 128;
                if (i4 % 2 == 0) {
                    FilterOption option = iterator.next();
                    throw null;
                }
                FilterOption option = iterator.next();
                if (option != null) {
                    int i5 = branchSeed + 125;
                    branchCounter = i5 % 128;
                    if (i5 % 2 != 0) {
                        TextUtils.isEmpty(option.value);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    if (!TextUtils.isEmpty(option.value)) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Reports to the activity whether any filter is set. When none is set, it also hides the
     * loader and resets the selection.
     */
    protected void updateLoadingIndicator() {
        int i = 2 % 2;
        int namedCount = countNamedItems(selectedOptions);
        boolean hasFilter = true;
        found: {
            // Any of these checks ends the search with hasFilter still true: a named option, an
            // extra selection, a checked general box, a checked box in a visible option or pay
            // row, or a non-default sort.
            if (namedCount <= 0 && !hasExtraSelection()) {
                int i1 = branchSeed;
                int i2 = i1 + 91;
                branchCounter = i2 % 128;
                int i3 = i2 % 2;
                CheckBox box = generalCheckBox;
                if (box != null) {
                    i1 += 53;
                    branchCounter = i1 % 128;
                    if (i1 % 2 != 0) {
                        boolean checked = box.isChecked();
                        int i4 = 64 / 0;
                        if (checked) {
                            break found;
                        }
                    } else if (box.isChecked()) {
                        break found;
                    }
                }
                View firstOptionRow = this.firstOptionRow;
                // Rows that are not visible (0) are skipped, so a checked box in a hidden row does
                // not count as a filter.
                if (firstOptionRow != null && firstOptionRow.getVisibility() == 0) {
                    int i4 = branchCounter + 9;
                    int i5 = i4 % 128;
                    branchSeed = i5;
                    int i6 = i4 % 2;
                    CheckBox box1 = firstOptionCheckBox;
                    if (box1 != null) {
                        i5 += 77;
                        branchCounter = i5 % 128;
                        if (i5 % 2 != 0) {
                            box1.isChecked();
                            throw null;
                        }
                        if (box1.isChecked()) {
                            break found;
                        }
                    }
                }
                View view = secondOptionRow;
                if (view != null && view.getVisibility() == 0) {
                    int i4 = branchSeed + 7;
                    branchCounter = i4 % 128;
                    int i5 = i4 % 2;
                    CheckBox box1 = secondOptionCheckBox;
                    if (box1 != null && box1.isChecked()) {
                        break found;
                    }
                }
                View thirdOptionRow = this.thirdOptionRow;
                if (thirdOptionRow != null && thirdOptionRow.getVisibility() == 0) {
                    CheckBox box1 = thirdOptionCheckBox;
                    if (box1 != null) {
                        int i4 = branchSeed + 45;
                        branchCounter = i4 % 128;
                        int i5 = i4 % 2;
                        if (box1.isChecked()) {
                            break found;
                        }
                    }
                }
                View view1 = payRowView;
                payRow: {
                    if (view1 != null) {
                        int i4 = branchCounter + 47;
                        branchSeed = i4 % 128;
                        if (i4 % 2 == 0) {
                            int visibility = view1.getVisibility();
                            int i5 = 30 / 0;
                            if (visibility != 0) {
                                break payRow;
                            }
                        } else if (view1.getVisibility() != 0) {
                            break payRow;
                        }
                        CheckBox box1 = payCheckBox;
                        if (box1 != null && box1.isChecked()) {
                            break found;
                        }
                    }
                }
                int i4 = branchCounter + 83;
                branchSeed = i4 % 128;
                int i5 = i4 % 2;
                // The sort mode is checked last, after every box has been found unchecked.
                if (!updateDbEntry()) {
                    hasFilter = false;
                }
            }
        }
        // The activity is told in both cases, and it is told before the loader is hidden.
        if (getActivity() instanceof FilterActivity) {
            ((FilterActivity) getActivity()).onFilterStateChanged(hasFilter);
        }
        if (!hasFilter) {
            int i1 = branchSeed + 115;
            branchCounter = i1 % 128;
            int i2 = i1 % 2;
            showLoading(false);
            updateSelection(-1);
        }
        int i1 = branchSeed + 9;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    // True when the chosen sort mode differs from the default one.
    private boolean updateDbEntry() {
        int i = 2 % 2;
        int i1 = branchCounter + 65;
        branchSeed = i1 % 128;
        int i2 = i1 % 2;
        // TextUtils.equals treats two nulls as equal and does not throw on null.
        boolean changed = !TextUtils.equals(currentSortMode, defaultSortMode);
        int i3 = branchCounter + 37;
        branchSeed = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 78 / 0;
        }
        return changed;
    }

    /**
     * loadingIcon must already be bound, and its drawable must be an AnimationDrawable, or the
     * cast fails. Showing starts the animation and makes the icon visible (0). Hiding stops it and
     * removes the icon from layout (8).
     */
    protected void showLoading(boolean show) {
        int i = 2 % 2;
        int i1 = branchSeed + 89;
        branchCounter = i1 % 128;
        if (i1 % 2 != 0) {
            AnimationDrawable drawable = (AnimationDrawable) loadingIcon.getDrawable();
            throw null;
        }
        AnimationDrawable drawable = (AnimationDrawable) loadingIcon.getDrawable();
        if (show) {
            int i2 = branchCounter + 3;
            branchSeed = i2 % 128;
            int i3 = i2 % 2;
            drawable.start();
            loadingIcon.setVisibility(0);
        } else {
            drawable.stop();
            loadingIcon.setVisibility(8);
        }
    }
}
