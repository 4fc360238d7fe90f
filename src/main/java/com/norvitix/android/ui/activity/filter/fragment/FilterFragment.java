/*
 * Drives a search filter screen: it loads the region's filter conditions, lets the user pick
 * location, cuisine, dish, price, sort, feature, offer and service options, and returns the chosen
 * tags and search keys to the host activity when apply is tapped. Two lists carry the state:
 * selectedItems holds the tags and searchKeys holds the query. Each selection path updates both,
 * redraws the tag rows, debounces a result-count request through a weak-referenced Handler, and
 * refreshes the reset action. initView must run before loadData, which fetches metadata and then
 * builds every section in loadFilters. Several helpers are reached through dispatch, whose route
 * is the sum of its selector and mask.
 */
package com.norvitix.android.ui.activity.filter.fragment;

import com.norvitix.android.ui.activity.sr1.list.SearchTag;
import unnamed.GpsOpener;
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
import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.search.AdvancedSearchManager;
import unnamed.SearchKeyUtils;
import android.content.Intent;
import android.os.Bundle;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.PoiSearchCountModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.search.AdvanceSearchScrollView;
import java.io.Serializable;
import com.norvitix.android.ui.activity.sr1.list.FilterExpandableAdapter;
import unnamed.GpsCallbackDefaults;
import unnamed.GpsPermissionCallback;
import unnamed.LoadingCallbackDefaults;
import com.norvitix.android.ui.activity.search.ScrollViewListener;
import android.util.TypedValue;
import android.view.LayoutInflater;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentActivity;
import com.facebook.FacebookSdk;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.ui.activity.search.AdvancedSearchExpandableListModeEnum;
import com.norvitix.android.ui.activity.filter.sort.FilterDistanceSortType;
import unnamed.LocationPermissionHelper;
import unnamed.PriceRangeFilterFragment;
import unnamed.SearchKeyInfoUtils;
import com.norvitix.android.ui.activity.filter.sort.IFilterSortType;
import com.norvitix.android.ui.activity.sr1.list.SearchKeyUtil;
import android.graphics.drawable.Drawable;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewStub;
import com.norvitix.android.network.manager.MetaDataManager;
import com.norvitix.android.network.models.BuffetFilterMetaData;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.LocalTimePickerStrategy;
import unnamed.DateTextUtils;
import android.widget.CompoundButton;
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel;
import unnamed.SearchKeyMeta;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.Toast;
import com.norvitix.android.ui.activity.search.AdvancedSearchCriterionActivity;
import java.util.Collections;
import unnamed.CommonUtils;
import unnamed.DisplayUtils;
import com.norvitix.android.ui.activity.quicksearch.MetaDataRequester;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.belritec.util.Log;
import unnamed.SearchKeyHelper;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.InsetDrawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import androidx.core.content.ContextCompat;
import com.norvitix.android.ui.activity.widget.VerticalImageSpan;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TMBookingPeriod;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import unnamed.DateTimeUtils;
import unnamed.DateTextFormatter;
import unnamed.SearchParams;

public abstract class FilterFragment extends NorviTixSuperFragment implements TimePicker.TimePickerCallback, ScrollViewListener {


    /**
     * Receives the delayed message that scheduleRefresh posts and runs refreshData. The fragment
     * is held through a WeakReference, so a message still queued after the screen closes does not
     * keep the fragment reachable. The isActive check skips the refresh when the fragment is gone
     * or no longer active, so a late message has no visible effect.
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

    /**
     * Source bytes for decodeString. The texts decoded for DateTextUtils in addBizServiceItem and
     * applyBookingIntent depend on every byte here and on the exact key arguments those callers
     * pass, so neither the table nor those arguments can change on its own without changing the
     * decoded text.
     */
    private static byte[] encodedData = {-68, 85, -100, -68, 92, -56, -68, -68, -68, -117, -70, -7, -117, -40, -40};

    /**
     * Price slider. setupPriceRange sets its tick count to the number of the region's price
     * ranges, so a thumb index i stands for priceRanges.get(i); updateRangeBar moves both thumbs
     * back to the full span.
     */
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

    private AdvancedSearchManager conditionManager;

    protected View clearAllView;

    private ImageView loadingIcon;

    protected List<SearchTag> selectedOptions = new ArrayList<>();

    /**
     * The query that count requests and the apply result carry, as SearchKeyInfo entries read and
     * written only through the SearchKeyUtils helpers. initView replaces this list with the
     * searchKey argument, or with an empty list when that argument is missing, so later code can
     * use it without a null check.
     */
    protected List<SearchKeyInfo> searchKeys = new ArrayList<>();

    private final List<List<List<SearchTag>>> nestedOptionGroups = new ArrayList<>();

    private final List<List<SearchTag>> optionGroups = new ArrayList<>();

    private int selectedGroupPosition = -1;

    /**
     * The sort mode updateDbEntry compares currentSortValue against, and the value
     * getDefaultSortBy returns unless a subclass overrides it.
     */
    private String defaultSortMode = SearchSortModeEnum.Default.toString();

    private String currentSortMode = "";


    // Runs one of several actions, chosen by mixing the three selectors.
    public static Object dispatch(Object[] args, int selector, int mask, int flags) {
        int notMask = ~mask;
        int notFlags = ~flags;
        // Each bit of the five terms works out to the selector bit plus the mask bit, so route is
        // selector + mask and flags never changes it. Traced for the callers here: -1931385163 +
        // 1931385164 = 1 (district summary), 1311697366 - 1311697364 = 2 (markSelectedByKey),
        // 484392537 - 484392532 = 5 (bold matches), -2110723547 + 2110723551 = 4
        // (dispatchBizItem), and -1587884732 + 1587884732 = 0, which falls through to the pay row
        // binding.
        int route = selector * 934 + mask * -932 + (~(~selector | notFlags) | notMask) * -933
                + (~(notFlags | notMask) | ~(notMask | selector)) * 933 + ~(selector | mask) * 933;
        Object result = null;
        int start = 0;
        // Routes 1, 2, 3 and 4 each have their own branch. Route 5 returns from inside its block.
        // Any other route, 0 included, runs the pay row binding that follows the route 5 block,
        // and result stays null for that path.
        if (route != 1) {
            if (route != 2) {
                if (route != 3) {
                    if (route != 4) {
                        if (route == 5) {
                            FilterFragment fragment = (FilterFragment) args[0];
                            String text = (String) args[1];
                            String query = (String) args[2];
                            int i7 = 2 % 2;
                            // Route 5 receives the fragment, the full text and the text to bold.
                            // Matching ignores case because both sides are lowered. The span
                            // offsets found in the lowered text are applied to the original
                            // SpannableString, so they line up with the original when lowering
                            // leaves the length unchanged.
                            String lowerQuery = query.toLowerCase();
                            SpannableString string = new SpannableString(text);
                            int i8 = branchSeed + 7;
                            branchCounter = i8 % 128;
                            int i9 = i8 % 2;
                            // Bolds every match of the query in the text.
                            while (true) {
                                // Each search restarts one character after the previous match
                                // start. When indexOf returns -1, start becomes 0 and the string
                                // is returned. Example: text "12 of 120" with query "12" finds 0
                                // (start becomes 1), then 6 (start becomes 7), then -1, so the
                                // result has two bold runs, at 0-2 and 6-8.
                                int indexOf = text.toLowerCase().indexOf(lowerQuery, start);
                                start = indexOf + 1;
                                if (start <= 0) {
                                    return string;
                                }
                                int length = lowerQuery.length();
                                string.setSpan(new StyleSpan(Typeface.BOLD), indexOf, length + indexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                int i10 = branchSeed + 81;
                                branchCounter = i10 % 128;
                                int i11 = i10 % 2;
                            }
                        }
                        // Route 0 binds the pay row inside the view passed as args[2]. That view
                        // is the or_pay_item view from bindBizItems, so the row is filled in place
                        // rather than added to the service container.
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
                        // The title is taken from the model's language map under the key in the
                        // name_lang_dict_key string. When the map is missing or that entry is
                        // empty, the title keeps the text from the layout.
                        if (model.nameLangDict != null
                                && !TextUtils.isEmpty(model.nameLangDict.get(fragment.getString(R.string.name_lang_dict_key)))) {
                            titleView.setText(model.nameLangDict.get(fragment.getString(R.string.name_lang_dict_key)));
                            int i10 = branchSeed + 31;
                            branchCounter = i10 % 128;
                            if (i10 % 2 != 0) {
                                int i11 = 4 % 2;
                            }
                        }
                        // The box starts checked when searchKeys already holds the pay key with
                        // the value true. The change listener is attached only below, so this
                        // restore does not add keys or schedule a count.
                        if (SearchKeyUtils.hasSearchKeyValue(fragment.getSearchKeys(), "norviTixPay", "true")) {
                            fragment.payCheckBox.setChecked(true);
                        }
                        Glide.with(iconView.getContext()).load(model.icon).into(iconView);
                        // A tap anywhere on the row is passed to the checkbox through
                        // onPayRowClick, so the checkbox listener handles both kinds of tap in one
                        // place.
                        fragment.payRowView.setOnClickListener(v -> fragment.onPayRowClick(v));
                        // The listener is attached before model.selected is applied. A preselected
                        // model therefore runs onPayCheckedChanged, which adds its search key,
                        // refreshes the reset action and schedules a count request.
                        fragment.payCheckBox.setOnCheckedChangeListener((button, isChecked) -> fragment.onPayCheckedChanged(model,
                                button, isChecked));
                        if (model.selected) {
                            int i10 = branchCounter + 19;
                            branchSeed = i10 % 128;
                            int i11 = i10 % 2;
                            fragment.payCheckBox.setChecked(true);
                        }
                        // bindBizItems sets this view to GONE before binding. The row becomes
                        // visible only when the fragment's arguments do not set
                        // isFromOrPayThemeList; otherwise it stays hidden while still bound.
                        if (!fragment.optArguments().getBoolean("isFromOrPayThemeList", false)) {
                            fragment.payRowView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        result = dispatchBizItem(args);
                    }
                } else {
                    result = invokeRefreshConditionViews(args);
                }
            } else {
                result = markSelectedByKey(args);
            }
        } else {
            FilterFragment fragment = (FilterFragment) args[0];
            int i7 = 2 % 2;
            // The district map is shared through the AdvancedSearchManager singleton and keyed by
            // parent condition. A null map leaves the summary text and icon exactly as they were.
            Map<SearchCondition, List<SearchCondition>> map = AdvancedSearchManager.getInstance().getDistrictMap();
            if (map != null) {
                // Lists the names of the selected conditions without repeats.
                StringBuilder builder = new StringBuilder();
                Iterator<Map.Entry<SearchCondition, List<SearchCondition>>> iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    int i8 = branchSeed + 109;
                    branchCounter = i8 % 128;
                    int i9 = i8 % 2;
                    // Names are looked up under the name_lang_dict_key language key. A name
                    // already contained anywhere in the text built so far is skipped, which
                    // removes repeats across parents. Example: selected A, B, then A again gives
                    // "A,B".
                    for (SearchCondition condition : iterator.next().getValue()) {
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
                // none, it is hidden and the row shows the plain right arrow.
                if (builder.length() > 0) {
                    fragment.selectedConditionsText.setVisibility(View.VISIBLE);
                    fragment.selectedConditionsText.setText(builder.toString());
                    fragment.searchConditionIcon.setImageResource(R.drawable.list_filter_check);
                } else {
                    fragment.searchConditionIcon.setImageResource(R.drawable.list_right_arrow);
                    fragment.selectedConditionsText.setVisibility(View.GONE);
                    int i8 = branchSeed + 45;
                    branchCounter = i8 % 128;
                    int i9 = i8 % 2;
                }
            }
        }
        return result;
    }


    /**
     * Route 3 of dispatch. It redraws the four summaries of the fragment in args[0] through
     * refreshViews and returns null.
     */
    private static Object invokeRefreshConditionViews(Object[] args) {
        FilterFragment fragment = (FilterFragment) args[0];
        int i = 2 % 2;
        int i1 = branchSeed + 57;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        fragment.refreshViews();
        if (i2 != 0) {
            int i3 = 21 / 0;
        }
        return null;
    }


    /**
     * The time picker hands back its choice as an Intent. applyBookingIntent copies it into the
     * booking fields, the search keys and the booking label, and then schedules a count request.
     */
    @Override
    public void timePickerOnCallback(Object o) {
        int i = 2 % 2;
        int i1 = branchSeed + 117;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        applyBookingIntent((android.content.Intent) o);
        int i3 = branchSeed + 5;
        branchCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }


    /**
     * Each return of the screen to the foreground reports the filter page again, after the
     * superclass has resumed.
     */
    @Override
    public void onResume() {
        int i = 2 % 2;
        int i1 = branchCounter + 119;
        branchSeed = i1 % 128;
        int i2 = i1 % 2;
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
        // The character count starts as ResponseParser.j of lengthSeed and lengthOffset. When that
        // returns -1, i4 becomes 1 and the count is read from the table instead; i4 also moves the
        // start index by one.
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
        // A count of zero or less skips the loop and stores an empty string in out[0]. Otherwise
        // characters are appended until state.position reaches the count, and each is combined
        // with the one before it through state.previous.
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


    /**
     * The reported screen name is getScreenName() with "Filter" appended, so a subclass changes
     * this name by overriding getScreenName.
     */
    protected void reportFilterPage() {
        int i = 2 % 2;
        AnalyticsTracker.getInstance().trackScreen(getActivity(), getScreenName() + "Filter");
        int i1 = branchSeed + 121;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
    }


    /**
     * Counts only the tags that have a non-empty displayName. A null list, an empty list and null
     * entries all count as zero, so tags that carry only a search key are ignored.
     */
    private int countNamedItems(List<SearchTag> list) {
        int i = 2 % 2;
        int count = 0;
        if (list != null && !list.isEmpty()) {
            Iterator<SearchTag> iterator = list.iterator();
            int i2 = branchSeed + 5;
            branchCounter = i2 % 128;
            int i3 = i2 % 2;
            while (iterator.hasNext()) {
                int i4 = branchCounter + 41;
                branchSeed = i4 % 128;
                if (i4 % 2 == 0) {
                    SearchTag option = iterator.next();
                    throw null;
                }
                SearchTag option = iterator.next();
                if (option != null) {
                    int i5 = branchSeed + 125;
                    branchCounter = i5 % 128;
                    if (i5 % 2 != 0) {
                        TextUtils.isEmpty(option.displayName);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    if (!TextUtils.isEmpty(option.displayName)) {
                        count++;
                    }
                }
            }
        }
        return count;
    }


    /**
     * Reports to the activity whether any filter is set. When none is set, it also hides the
     * loader and clears the result count (-1).
     */
    protected void updateLoadingIndicator() {
        int i = 2 % 2;
        int namedCount = countNamedItems(selectedItems);
        boolean hasFilter = true;
        found: {
            // The checks stop at the first hit, which leaves hasFilter true. The order is: a named
            // tag, the subclass extra filter, generalCheckBox, each visible option row's box, the
            // visible pay row's box, and last a sort other than the default.
            if (namedCount <= 0 && !isExtraFilterChecked()) {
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
                // An option row counts only while it is visible. A checked box in a hidden row
                // therefore does not keep the reset action shown.
                if (firstOptionRow != null && firstOptionRow.getVisibility() == View.VISIBLE) {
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
                if (view != null && view.getVisibility() == View.VISIBLE) {
                    int i4 = branchSeed + 7;
                    branchCounter = i4 % 128;
                    int i5 = i4 % 2;
                    CheckBox box1 = secondOptionCheckBox;
                    if (box1 != null && box1.isChecked()) {
                        break found;
                    }
                }
                View thirdOptionRow = this.thirdOptionRow;
                if (thirdOptionRow != null && thirdOptionRow.getVisibility() == View.VISIBLE) {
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
                        } else if (view1.getVisibility() != View.VISIBLE) {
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
                // updateDbEntry is the last check. hasFilter is cleared only when every earlier
                // check and this one have failed.
                if (!updateDbEntry()) {
                    hasFilter = false;
                }
            }
        }
        // The reset action is switched only on FilterActivity hosts. On other hosts only the
        // loader and the count change.
        if (getActivity() instanceof FilterActivity) {
            ((FilterActivity) getActivity()).setResetVisible(hasFilter);
        }
        if (!hasFilter) {
            int i1 = branchSeed + 115;
            branchCounter = i1 % 128;
            int i2 = i1 % 2;
            setLoading(false);
            updateResultCount(-1);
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
        // An empty sortBy value counts as unchanged, so a screen whose search keys carry no sortBy
        // never reports a sort filter. A value equal to defaultSortMode also gives false; any
        // other non-empty value gives true.
        boolean changed = !TextUtils.isEmpty(currentSortValue) && !TextUtils.equals(currentSortValue, defaultSortMode);
        int i3 = branchCounter + 37;
        branchSeed = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 78 / 0;
        }
        return changed;
    }


    protected void setLoading(boolean show) {
        int i = 2 % 2;
        int i1 = branchSeed + 89;
        branchCounter = i1 % 128;
        if (i1 % 2 != 0) {
            AnimationDrawable drawable = (AnimationDrawable) loadingIcon.getDrawable();
            throw null;
        }
        // The loader image must hold an AnimationDrawable, or this cast throws. Showing starts the
        // frame animation before making it visible; hiding stops it and sets the view to GONE.
        AnimationDrawable drawable = (AnimationDrawable) loadingIcon.getDrawable();
        if (show) {
            int i2 = branchCounter + 3;
            branchSeed = i2 % 128;
            int i3 = i2 % 2;
            drawable.start();
            loadingIcon.setVisibility(View.VISIBLE);
        } else {
            drawable.stop();
            loadingIcon.setVisibility(View.GONE);
        }
    }

    private String timeStamp;

    private RefreshHandler handler;

    protected View panelView;

    private CheckBox featureCheckBox;

    private CheckBox offerCheckBox;

    protected List<SearchTag> selectedItems = new ArrayList<>();

    private final List<List<List<SearchTag>>> groupedItems = new ArrayList<>();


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


    private final List<List<SearchTag>> itemList = new ArrayList<>();


    private List<Sr1ListPoiModel.FilterModel> featureFilters;

    private List<Sr1ListPoiModel.FilterModel> offerFilters;


    private FilterExpandableAdapter adapter;

    private AdvancedSearchManager metaInfo;

    protected TextView applyButton;

    private CheckBox rankCheckBox;

    private CheckBox sortCheckBox;


    protected int landmarkId;

    private View allView;

    private CheckBox allCheckBox;


    private int startIndex;

    private int lastIndex;

    /**
     * This default applies only until initView replaces it with getDefaultSortBy() when arguments are
     * present.
     */
    private String sortMode = SearchSortModeEnum.Default.toString();

    private View offerGroupView;

    private int regionId = -1;


    private static int flowStateA = 0;

    private static int flowStateB = 1;


    /**
     * Runs when the debounced message fires: it clears the apply button text, shows the loader,
     * then fetches the count. A null searchKeys list returns right after the loader is shown.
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
        if (!SearchKeyUtils.containsSearchKey(searchKeys, "geo")) {
            int fPosition3 = flowStateA + 53;
            flowStateB = fPosition3 % 128;
            int fPosition4 = fPosition3 % 2;
            final NorviTixSuperActivity activity = getNorviTixSuperActivity();
            if (activity != null) {
                // Both the success callback and the permission-failure callback end in loadCounts,
                // so a count is requested whether or not a location was obtained. Only a non-null
                // location writes geo, as "latitude,longitude", into searchKeys, and later
                // requests then skip this lookup.
                GpsOpener.INSTANCE.fetchGps(activity, new GpsPermissionCallback() {
                    @Override
                    public void onGpsAndPermissionSuccess(final NorviTixLocation location) {
                        if (location != null) {
                            SearchKeyUtils.putSearchKey(FilterFragment.this.searchKeys, "geo", location.getLatitude() + "," + location.getLongitude(), false, "");
                        }
                        FilterFragment.this.loadCounts();
                    }

                    @Override
                    public void onPermissionRequestFailed() {
                        FilterFragment.this.loadCounts();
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
                // Without a host activity of the expected type, no location is asked for and the
                // count is fetched at once.
                loadCounts();
            }
        } else {
            loadCounts();
        }
    }


    private void loadCounts() {
        int fPosition = 2 % 2;
        // When searchKeys lacks regionId, mRegionID is stored in the list itself, so later counts
        // and the apply result carry it too.
        if (!SearchKeyUtils.containsSearchKey(searchKeys, "regionId")) {
            int fPosition2 = flowStateB + 45;
            flowStateA = fPosition2 % 128;
            int fPosition3 = fPosition2 % 2;
            SearchKeyUtils.putSearchKey(searchKeys, "regionId", String.valueOf(mRegionID), true, "");
            int fPosition4 = flowStateA + 85;
            flowStateB = fPosition4 % 128;
            int fPosition5 = fPosition4 % 2;
        }
        // The request works on a copy with status removed. The status key stays in searchKeys for
        // the apply result, while the count ignores it.
        final List<SearchKeyInfo> list = new ArrayList<>(searchKeys);
        SearchKeyUtils.removeSearchKey(list, "status");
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
                // A response that arrives after the fragment stopped being active is dropped,
                // because the views it would update may already be gone.
                if (FilterFragment.this.isActive()) {
                    FilterFragment.this.updateResultCount(poiSearchCountModel.paginationResult.getCount());
                    FilterFragment.this.setLoading(false);
                }
            }

            public void handleFailure(final int n, final int n2, final Exception ex, final PoiSearchCountModel poiSearchCountModel) {
                if (FilterFragment.this.isActive()) {
                    // A failed request writes -1, which puts the plain search label back on the
                    // button and keeps it enabled, and it stops the loader.
                    FilterFragment.this.updateResultCount(-1);
                    FilterFragment.this.setLoading(false);
                }
            }
        }, toString(), String.valueOf(mRegionID));
    }


    /**
     * Called with the scroll view's touch state. State 0 gives the apply button full opacity,
     * state 1 sets it to 0.9, and any other value leaves the alpha unchanged.
     */
    public void onTouchStateChanged(final int state) {
        int fPosition = 2 % 2;
        int fPosition2 = flowStateB + 109;
        flowStateA = fPosition2 % 128;
        if (fPosition2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // the apply button fades slightly while scrolling
        if (state != 0) {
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
     * Moves both thumbs to the full span, from 0 to size - 1; with five ranges that is 0 and 4.
     * startIndex and lastIndex keep the same two values. A region with no price ranges changes
     * nothing.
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
     * Returns the screen to its unfiltered state. It first removes the pending debounced message
     * and cancels this fragment's count request, so neither can write a count after the reset. It
     * then unchecks the visible toggles, drops every named tag and its search key, clears both
     * condition lists, and rebuilds the sort, summary, price and tag views.
     */
    public void resetFilters() {
        final int fPosition = 2 % 2;
        handler.removeMessages(0);
        RestaurantManager.getInstance().cancelRequest(this);
        final CheckBox sortCheckBox = this.sortCheckBox;
        if (sortCheckBox != null) {
            final int fPosition2 = flowStateA + 103;
            flowStateB = fPosition2 % 128;
            int fPosition3 = fPosition2 % 2;
            // An unchecked sort box is left alone. A checked one is cleared, and
            // resetSortSelection writes getDefaultSortBy as sortBy.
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
            // Checkboxes are unchecked only in sections that are
            // shown.
            if (panelView.getVisibility() == View.VISIBLE) {
                // Each toggle is cleared only while its section is visible. A checked box in a
                // hidden section keeps its state.
                final CheckBox featureCheckBox = this.featureCheckBox;
                if (featureCheckBox != null) {
                    featureCheckBox.setChecked(false);
                }
            }
        }
        final View offerGroupView = this.offerGroupView;
        if (offerGroupView != null && offerGroupView.getVisibility() == View.VISIBLE) {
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
            if (filterView.getVisibility() == View.VISIBLE) {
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
        if (allView != null && allView.getVisibility() == View.VISIBLE) {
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
            // The loop runs from the end, so remove(i) does not shift entries still to be visited.
            // Tags without a displayName stay in the list and keep their keys. For a named tag,
            // markSelectedByKey clears its flag in the offer list, then the feature list, and
            // FilterActivity.updateSelection is told only when neither list holds it.
            final SearchTag item = selectedItems.get(i);
            if (item != null && !TextUtils.isEmpty(item.displayName)) {
                if (!(Boolean) dispatch(new Object[]{couponFilters, item, Boolean.valueOf(false)}, 1311697366, -1311697364, (int) System.currentTimeMillis())
                        && !(Boolean) dispatch(new Object[]{conditionFilters, item, Boolean.valueOf(false)}, 1311697366, -1311697364, (int) System.currentTimeMillis())) {
                    FilterActivity.updateSelection(item, false);
                }
                selectedItems.remove(i);
                SearchKeyUtils.removeSearchKey(searchKeys, item.searchKey);
            }
        }
        final ExpandableConditionList expandableConditions = this.featureList;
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
        // offerFilter and sortBy are removed after the loop. The sortBy removal comes after
        // resetSortSelection, so a reset with a checked sort box still ends without a sortBy key,
        // and populateSortOptions then reads an empty currentSortValue.
        SearchKeyUtils.removeSearchKey(searchKeys, "offerFilter");
        refreshOfferFilters();
        SearchKeyUtils.removeSearchKey(searchKeys, "sortBy");
        populateSortOptions(getSortGroups());
        refreshViews();
        updateRangeBar();
        itemList.clear();
        groupedItems.clear();
        // The list stays hidden until new items are added.
        expandableListView.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        setLoading(false);
        // -1 puts the plain search label back on the apply button. The final
        // updateLoadingIndicator hides the reset action when nothing is left selected.
        updateResultCount(-1);
        updateLoadingIndicator();
    }

    /** The sort goes back to the screen's default sort mode. */
    private void resetSortSelection() {
        SearchKeyUtils.putSearchKey(searchKeys, "sortBy", getDefaultSortBy(), true, "");
    }

    /** The offer models follow the cleared offer list, so a rebuild shows none selected. */
    private void refreshOfferFilters() {
        if (couponFilters != null) {
            for (Sr1ListPoiModel.FilterModel model : couponFilters) {
                if (model != null) {
                    model.selected = false;
                }
            }
        }
    }

    /** The booking date and time follow the search keys again (a picker result may change them). */
    private void resetBookingDate() {
        bookingDate = SearchKeyUtils.getSearchKeyValue(searchKeys, "bookingDate");
        currentTime = SearchKeyUtils.getSearchKeyValue(searchKeys, "timeSlot");
        updateBookingLabel();
    }


    /**
     * Returns the fragment's own list, not a copy, so a caller that changes it changes the
     * selection that buildTagRows and the apply result use.
     */
    public List<SearchTag> getSelectedItems() {
        final int fPosition = 2 % 2;
        final int fPosition2 = flowStateA + 47;
        flowStateB = fPosition2 % 128;
        if (fPosition2 % 2 == 0) {
            throw null;
        }
        return selectedItems;
    }


    /**
     * Returns the searchKeys field itself. Every call through this getter reads and writes the
     * same list as direct use of searchKeys.
     */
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


    /**
     * Binds the views and reads the arguments. It shows the loading view and hides the content;
     * loadFilters later reverses both. The cast in the setResetVisible call requires a
     * FilterActivity host, or it throws.
     */
    @Override
    public void initView() {
        final int fPosition = 2 % 2;
        showLoadingView(View.VISIBLE);
        bizServiceView = rootView.findViewById(R.id.biz_service_section);
        // The buffet and hot pot filters hide this section as footerView, the night market's as footerContainer.
        footerView = footerContainer = bizServiceView;
        rangeBar = (RangeBar) rootView.findViewById(R.id.rangebar);
        // The loaded filters show it again as contentView (FilterFragment.6), the same view.
        (containerView = contentView = rootView.findViewById(R.id.container)).setVisibility(View.GONE);
        ((FilterActivity) getActivity()).setResetVisible(false);
        metaInfo = AdvancedSearchManager.getInstance();
        handler = new RefreshHandler(this);
        applyButton = (TextView) rootView.findViewById(R.id.filter_apply_btn);
        // FilterFragment.3's searchButton (the result count's button) is this apply button, read under its other name;
        // FilterFragment.6 reads the count it tags under resultCountText.
        searchButton = resultCountText = applyButton;
        applyButton.setVisibility(View.GONE);
        containerLayout = (LinearLayout) rootView.findViewById(R.id.sort_type_list);
        loadingIcon = (ImageView) rootView.findViewById(R.id.loading_icon);
        // The district, landmark, cuisine and dish summaries and their icons, read under the names their summary code uses
        // (the district's in dispatch, updateLocationSummary, updateCuisineSummary, updateDishSummary)
        districtText = selectedConditionsText = (TextView) rootView.findViewById(R.id.district_content);
        landmarkText = locationSummaryText = (TextView) rootView.findViewById(R.id.landmark_content);
        cuisineText = cuisineSummaryView = (TextView) rootView.findViewById(R.id.cuisine_content);
        dishText = dishSummaryView = (TextView) rootView.findViewById(R.id.dish_content);
        districtArrow = searchConditionIcon = (ImageView) rootView.findViewById(R.id.district_arrow);
        landmarkArrow = arrowIcon = (ImageView) rootView.findViewById(R.id.landmark_arrow);
        cuisineArrow = cuisineIcon = (ImageView) rootView.findViewById(R.id.cuisine_arrow);
        dishArrow = dishIcon = (ImageView) rootView.findViewById(R.id.dish_arrow);
        // Taps are ignored while the button is selected. updateResultCount selects and disables
        // the button for a count of 0, so a search with no results cannot be applied.
        applyButton.setOnClickListener(view -> {
            final int clickPosition = 2 % 2;
            final int clickPosition2 = FilterFragment.flowStateB + 125;
            FilterFragment.flowStateA = clickPosition2 % 128;
            if (clickPosition2 % 2 != 0) {
                view.isSelected();
                ((Object) null).hashCode();
                throw null;
            }
            if (!view.isSelected()) {
                // isFilter=true is written into searchKeys before the result is built, so the
                // returned keys carry it. The tags go as a Serializable list and the keys as a
                // fresh ArrayList copy.
                SearchKeyUtils.putSearchKey(searchKeys, "isFilter", "true", false, "");
                trackSearch();
                // The result intent names the host's own class with FLAG_ACTIVITY_CLEAR_TOP. It is
                // set as RESULT_OK before the host finishes, so the caller receives it in its
                // activity result.
                final Intent intent = new Intent(getActivity(), getActivity().getClass());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("tag", (Serializable) selectedItems);
                intent.putExtra("searchKey", new ArrayList<>(searchKeys));
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                final int clickPosition3 = FilterFragment.flowStateB + 107;
                FilterFragment.flowStateA = clickPosition3 % 128;
                final int clickPosition4 = clickPosition3 % 2;
            }
        });
        ((AdvanceSearchScrollView) rootView.findViewById(R.id.scroller)).setScrollViewListener(this);
        expandableListView = (ExpandableListView) rootView.findViewById(R.id.expandable_list_view);
        // Each tag view keeps its SearchTag as the view tag. The adapter's callback reads that tag
        // back and removes it through removeModel, so tapping a tag updates the lists, the keys
        // and the count the same way unchecking it would.
        adapter = new FilterExpandableAdapter(itemList, groupedItems, view -> {
            int tagPosition = 2 % 2;
            int tagPosition2 = flowStateB + 99;
            flowStateA = tagPosition2 % 128;
            int tagPosition3 = tagPosition2 % 2;
            removeModel((SearchTag) view.getTag());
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
            // A missing searchKey argument becomes an empty list.
            searchKeys = getArguments().getParcelableArrayList("searchKey");
            if (searchKeys == null) {
                searchKeys = new ArrayList<>();
                int fPosition3 = flowStateB + 13;
                flowStateA = fPosition3 % 128;
                int fPosition4 = fPosition3 % 2;
            }
            sortMode = getDefaultSortBy();
            // regionId is parsed from the regionId search key. An empty or missing value keeps -1,
            // and a non-numeric value makes Integer.parseInt throw NumberFormatException here.
            final String regionValue = SearchKeyUtils.getSearchKeyValue(searchKeys, "regionId");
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
            // The tag argument is read with an unchecked cast. A missing argument becomes an empty
            // list, so buildTagRows and the counters can iterate it safely.
            selectedItems = (List<SearchTag>) arguments.getSerializable("tag");
            if (selectedItems == null) {
                selectedItems = new ArrayList<>();
            }
            // The count argument is shown only when some tag has a display name. Otherwise -1
            // shows the plain search label.
            if (SearchKeyUtil.getDisplayTagCount(selectedItems) > 0) {
                updateResultCount(arguments.getInt("count", 0));
            } else {
                updateResultCount(-1);
                int fPosition6 = flowStateA + 113;
                flowStateB = fPosition6 % 128;
                int fPosition7 = fPosition6 % 2;
            }
            // -1 marks no landmark. loadFilters uses this value to restore a landmark tag that has
            // no display name.
            landmarkId = arguments.getInt("landmarkId", -1);
        }
    }


    // "offerFilter" is set only when every feature filter is selected
    private boolean areAllSelected() {
        final int fPosition = 2 % 2;
        final List<Sr1ListPoiModel.FilterModel> featureFilters = this.conditionFilters;
        boolean allSelected;
        check: {
            // A missing or empty feature list counts as not all selected, so offerFilter is
            // removed. Null entries are passed over, so a list of only nulls counts as all
            // selected and sets offerFilter=true.
            if (featureFilters != null && !featureFilters.isEmpty()) {
                int fPosition2 = flowStateA + 47;
                flowStateB = fPosition2 % 128;
                int fPosition3 = fPosition2 % 2;
                final Iterator<Sr1ListPoiModel.FilterModel> iterator = this.conditionFilters.iterator();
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
            SearchKeyUtils.putSearchKey(searchKeys, "offerFilter", "true", false, "");
        } else {
            SearchKeyUtils.removeSearchKey(searchKeys, "offerFilter");
        }
        return allSelected;
    }


    /**
     * Redraws all four summaries from AdvancedSearchManager: the district summary through dispatch
     * route 1, then landmark, cuisine and dish.
     */
    private void refreshViews() {
        final int fPosition = 2 % 2;
        int fPosition2 = flowStateB + 107;
        flowStateA = fPosition2 % 128;
        if (fPosition2 % 2 == 0) {
            dispatch(new Object[]{this}, -1931385163, 1931385164, System.identityHashCode(this));
            updateLocationSummary();
            updateCuisineSummary();
            updateDishSummary();
            int fPosition3 = flowStateA + 5;
            flowStateB = fPosition3 % 128;
            if (fPosition3 % 2 == 0) {
                throw null;
            }
            return;
        }
        dispatch(new Object[]{this}, -1931385163, 1931385164, System.identityHashCode(this));
        updateLocationSummary();
        updateCuisineSummary();
        updateDishSummary();
        throw null;
    }


    private static final int INVALID_REGION_ID = -1;

    private static int evenCounter;

    private static int oddCounter = 1;

    protected List<SearchKeyInfo> searchKeyInfos = new ArrayList<>();

    protected TextView searchButton;

    protected View headerView;

    protected ExpandableConditionList primaryConditionList;

    protected int selectedCount;

    protected View dividerView;

    protected View actionBarView;

    private List<Sr1ListPoiModel.FilterModel> primaryFilters;

    protected List<SearchTag> selectedModels = new ArrayList<>();


    private TextView titleView;

    private ImageView iconView;

    private ImageView resetIcon;

    private int overrideRegionId = INVALID_REGION_ID;

    /**
     * The sortBy value the screen currently shows. populateSortOptions reloads it from searchKeys,
     * and a sort tap changes it; updateDbEntry and trackSearch read it.
     */
    private String currentSortValue = "";

    private String sortKey;

    /**
     * Zero-based thumb positions of the price slider, so priceRanges.get(minIndex) is the lowest
     * chosen range. The range ids stored in tags are one-based, and setupPriceRange subtracts one
     * when it reads them.
     */
    private int minIndex;

    private int maxIndex;

    private List<Sr1ListPoiModel.FilterModel> secondaryFilters;


    /**
     * Appends the tag with no duplicate check, then marks it where it belongs: in the feature list
     * first, then the offer list, and for a tag in neither, through
     * FilterActivity.updateSelection. It then adds the search key, recomputes offerFilter, and
     * redraws summaries, tag rows, the debounced count and the reset action in that order.
     */
    protected void addModel(SearchTag model) {
        selectedItems.add(model);
        // Looks the condition up in the primary, then the secondary filter list
        if (!(Boolean) dispatch(new Object[]{conditionFilters, model, Boolean.valueOf(true)},
                1311697366, -1311697364, (int) System.currentTimeMillis())) {
            if (!(Boolean) dispatch(new Object[]{couponFilters, model, Boolean.valueOf(true)},
                    1311697366, -1311697364, (int) System.currentTimeMillis())) {
                FilterActivity.updateSelection(model, true);
            }
        }
        SearchKeyUtils.addSearchKey(searchKeys, model.searchKey, false, "");
        areAllSelected();
        refreshViews();
        buildTagRows();
        scheduleRefresh();
        updateLoadingIndicator();
    }


    /**
     * Price tags take their own path, because their key starts with priceRangeId and
     * clearPriceRangeFilter also resets the slider.
     */
    protected void removeModel(SearchTag model) {
        if (model.searchKey != null && model.searchKey.startsWith("priceRangeId")) {
            clearPriceRangeFilter();
            return;
        }

        selectedItems.remove(model);
        // For a feature tag, the features' selected flags are copied onto the feature list's
        // conditions and its checkboxes are synced; an offer tag does the same for the offer list.
        // The lists' own listeners also call removeModel when a box is unchecked, so the sync can
        // run while a list is handling that change.
        if ((Boolean) dispatch(new Object[]{conditionFilters, model, Boolean.valueOf(false)},
                1311697366, -1311697364, (int) System.currentTimeMillis())) {
            if (featureList != null) {
                copySelections(conditionFilters, featureList.getConditions());
                featureList.syncCheckBoxes();
            }
        } else if ((Boolean) dispatch(new Object[]{couponFilters, model, Boolean.valueOf(false)},
                1311697366, -1311697364, (int) System.currentTimeMillis())) {
            if (conditionList != null) {
                copySelections(couponFilters, conditionList.getConditions());
                conditionList.syncCheckBoxes();
            }
        } else {
            FilterActivity.updateSelection(model, false);
        }

        // The key is removed after the lists are updated. areAllSelected then sees the cleared
        // flag and drops offerFilter when a feature is no longer selected.
        SearchKeyUtils.removeSearchKey(searchKeys, model.searchKey);
        areAllSelected();
        refreshViews();
        buildTagRows();
        scheduleRefresh();
        updateLoadingIndicator();
    }


    /**
     * Does nothing when no price range condition is selected. Unlike removeModel, it redraws
     * through updateRangeBar instead of refreshSelection and refreshViews.
     */
    public void clearPriceRangeFilter() {
        SearchTag priceRangeModel = PriceRangeFilterFragment.findPriceRangeFilter(selectedItems);
        if (priceRangeModel != null) {
            selectedItems.remove(priceRangeModel);
            SearchKeyUtils.removeSearchKey(searchKeys, "priceRangeId");
            updateRangeBar();
            buildTagRows();
            scheduleRefresh();
            updateLoadingIndicator();
        }
    }


    /**
     * Keeps at most one price tag: an existing price tag is taken out of selectedItems before the
     * new one is added. The earlier priceRangeId search key is not removed here; only addSearchKey
     * runs for the new key.
     */
    public void selectModel(SearchTag model) {
        SearchTag priceRangeModel = PriceRangeFilterFragment.findPriceRangeFilter(selectedItems);
        if (priceRangeModel != null) {
            selectedItems.remove(priceRangeModel);
        }
        selectedItems.add(model);
        SearchKeyUtils.addSearchKey(searchKeys, model.searchKey, false, "");
        buildTagRows();
        scheduleRefresh();
        updateLoadingIndicator();
    }


    /**
     * Writes the count onto the apply button and stores it as the button tag, where getResultCount
     * reads it. Example: 1234 is formatted as "1,234" with the default locale's grouping, placed
     * into filter_show_number_results, and bolded through dispatch route 5.
     */
    protected void updateResultCount(int count) {
        if (count >= 0) {
            String num = String.format("%,d", count);
            String text = String.format(getString(R.string.filter_show_number_results), num);
            SpannableString ss = (SpannableString) dispatch(new Object[]{this, text, num},
                    484392537, -484392532, System.identityHashCode(this));
            searchButton.setText(ss);
            // A positive count enables the button. Zero selects and disables it, which the apply
            // click also checks. Any negative count shows button_search with the button enabled.
            if (count > 0) {
                searchButton.setSelected(false);
                searchButton.setEnabled(true);
            }else{
                searchButton.setSelected(true);
                searchButton.setEnabled(false);
            }
        } else {
            searchButton.setText(getString(R.string.button_search));
            searchButton.setSelected(false);
            searchButton.setEnabled(true);
        }

        searchButton.setTag(count);
    }


    /**
     * The sort options this filter screen offers, in row order. None by default, which hides the
     * sort row.
     */
    protected List<IFilterSortType> getSortGroups() {
        return null;
    }

    /**
     * An extra title a filter screen may add to its own; none by default, like the sort groups
     * (the price-range screens answer an empty one). Declared for PriceRangeFilterFragment's
     * first-commit @Override; no caller reads it.
     */
    public String getExtraTitle() {
        return null;
    }

    /**
     * Rebuilds the sort row from the given options. Each option view keeps its IFilterSortType as
     * the view tag for the click handler. currentSortValue is reloaded from sortBy first, so it is
     * current even when the row ends up hidden.
     */
    private void populateSortOptions(List<IFilterSortType> sortableItems) {
        containerLayout.removeAllViews();
        currentSortValue = SearchKeyUtils.getSearchKeyValue(searchKeys, "sortBy");
        if (sortableItems == null || sortableItems.isEmpty()) {
            containerLayout.setVisibility(View.GONE);
            rootView.findViewById(R.id.sort_tv).setVisibility(View.GONE);
            return;
        }
        // The weight sum equals the option count and each option view gets weight 1, so the
        // options share the row width equally.
        containerLayout.setWeightSum(sortableItems.size());
        View.OnClickListener sortClickListener = (View v) -> {
            // A tap resets every other option to its default status and advances the tapped one.
            // It writes the tapped option's sort type as sortBy and recomputes the reset action,
            // then redraws every option's icon, text style and selected state. An option counts as
            // selected when its text style is R.style.O12N.
            Runnable runnable = () -> {
                int childCount = containerLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childView = containerLayout.getChildAt(i);
                    if (childView.getTag() instanceof IFilterSortType) {
                        IFilterSortType item = (IFilterSortType) childView.getTag();
                        if (v != childView) {
                            item.setDefaultStatus();
                        } else {
                            item.changeStatus();
                            currentSortValue = item.getSortType().toString();
                            SearchKeyUtils.putSearchKey(searchKeys, "sortBy", currentSortValue, false, "");
                            updateLoadingIndicator();
                        }

                        TextView priceTextView = childView.findViewById(R.id.price);
                        priceTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, item.getIconId(), 0, 0);
                        TextViewCompat.setTextAppearance(priceTextView, item.getTextStyle());
                        childView.setSelected(item.getTextStyle() == R.style.O12N);
                    }
                }
            };

            // A distance sort waits for the location permission helper and applies the change from
            // its callback. When the host is not an AppCompatActivity, the tap changes nothing.
            if (v.getTag() instanceof FilterDistanceSortType) {
                FragmentActivity activity = getActivity();
                if (activity instanceof AppCompatActivity) {
                    LocationPermissionHelper.INSTANCE.requestLocationPermission((AppCompatActivity) activity,
                            () -> {
                                runnable.run();
                                return kotlin.Unit.INSTANCE;
                            });

                }

            } else {
                runnable.run();
            }

        };
        // Each option starts with the icon, text and style it reports itself, so the options' own
        // state decides which one is drawn as selected at first.
        for (int i = 0, size = sortableItems.size(); i < size; i++) {
            IFilterSortType priceSortItem = sortableItems.get(i);
            View priceLayout = LayoutInflater.from(getContext()).inflate(R.layout.filter_price_layout, containerLayout, false);
            TextView priceTextView = priceLayout.findViewById(R.id.price);
            priceTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, priceSortItem.getIconId(), 0, 0);
            priceTextView.setText(priceSortItem.getStringId());
            TextViewCompat.setTextAppearance(priceTextView, priceSortItem.getTextStyle());
            priceLayout.setSelected(priceSortItem.getTextStyle() == R.style.O12N);
            priceLayout.setTag(priceSortItem);
            priceLayout.setOnClickListener(sortClickListener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.weight = 1f;
            containerLayout.addView(priceLayout, params);
        }
        containerLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Builds the price slider and its label for the region and derives the starting span from the
     * current price tag, or else from the price range stored in searchKeys. A region with no
     * ranges hides the whole price section.
     */
    protected void setupPriceRange() {
        RegionManager regionManager = RegionManager.getInstance(FacebookSdk.getApplicationContext());
        // overrideRegionId wins when it is not INVALID_REGION_ID; otherwise the price ranges come
        // from mRegionID.
        priceRanges = regionManager.getPriceRanges(overrideRegionId == INVALID_REGION_ID ? mRegionID : overrideRegionId);
        if (priceRanges != null && priceRanges.size() > 0) {
            // The current price tag is asked for its ids first. Only when that gives none does the
            // range stored in searchKeys supply them, copied into a String array.
            String[] filteredIndices = PriceRangeFilterFragment.parseSelectedIds(PriceRangeFilterFragment.findPriceRangeFilter(selectedItems));
            if (filteredIndices == null || filteredIndices.length == 0) {
                List<?> latestSelectedPriceRange = (List<?>) SearchKeyInfoUtils.dispatch(new Object[]{searchKeys},
                        28438306, -28438301, (int) System.currentTimeMillis());
                if (latestSelectedPriceRange != null) {
                    filteredIndices = new String[latestSelectedPriceRange.size()];
                    latestSelectedPriceRange.toArray(filteredIndices);
                }
            }
            if (filteredIndices != null) {
                if (filteredIndices.length > 0) {
                    // Only the first and last ids are read, so the selection is treated as one
                    // contiguous span. Example: ids "2", "3", "4" give minIndex 1 and maxIndex 3.
                    minIndex = Integer.parseInt(filteredIndices[0]) - 1;
                    maxIndex = Integer.parseInt(filteredIndices[filteredIndices.length - 1]) - 1;
                } else {
                    minIndex = 0;
                    maxIndex = priceRanges.size() - 1;
                }
            } else {
                minIndex = 0;
                maxIndex = priceRanges.size() - 1;
            }
            int priceRangeSize = priceRanges.size();
            // The currency sign comes from the first range and is empty when that range or its
            // sign is missing; the same sign is used for every range.
            String sign = priceRanges.get(0) == null || priceRanges.get(0).sign == null ? "" : priceRanges.get(0).sign;
            TextView priceSignView = rootView.findViewById(R.id.sign);
            priceSignView.setText(getActivity().getString(R.string.title_price_range));

            TextView priceTextView = rootView.findViewById(R.id.price_range);
            // Example with five ranges: span 0-4 shows filter_all_price; span 0-2 shows
            // filter_price_below with range 2's end; span 1-4 shows filter_price_above with range
            // 1's start; span 1-3 shows sign + start of range 1 + "-" + sign + end of range 3.
            if (minIndex == 0 && maxIndex == priceRangeSize - 1) {
                priceTextView.setText(getActivity().getString(R.string.filter_all_price));
            } else if (minIndex == 0 && maxIndex != priceRangeSize - 1) {
                priceTextView.setText(String.format(getActivity().getString(R.string.filter_price_below), sign, priceRanges.get(maxIndex).rangeEnd));
            } else if (minIndex != 0 && maxIndex == priceRangeSize - 1) {
                priceTextView.setText(String.format(getActivity().getString(R.string.filter_price_above), sign, priceRanges.get(minIndex).rangeStart));
            } else {
                priceTextView.setText(sign + priceRanges.get(minIndex).rangeStart + "-" + sign + priceRanges.get(maxIndex).rangeEnd);
            }

            // A full span drops the price tag. A narrower span joins the range ids from minIndex
            // to maxIndex, inclusive and comma-separated, and selects a new tag named by the label
            // just set. Example: ids 11, 12, 13 at indices 1-3 give "priceRangeId=11,12,13". This
            // also runs at setup, so a restored span becomes a tag.
            if (minIndex == 0 && maxIndex == priceRanges.size() - 1) {
                clearPriceRangeFilter();
            } else {
                StringBuilder priceRangeIds = new StringBuilder();
                for (int i = minIndex; i <= maxIndex; i++) {
                    priceRangeIds.append(priceRanges.get(i).priceRangeId);
                    if (i != maxIndex) {
                        priceRangeIds.append(",");
                    }
                }
                String priceRangeId = String.valueOf(priceRangeIds);
                selectModel(new SearchTag("priceRangeId=" + priceRangeId, AdvancedSearchExpandableListModeEnum.NON, priceTextView.getText().toString(), null));
            }
            // The tick count equals the range count, which keeps every thumb index inside
            // priceRanges.
            rangeBar.setTickCount(priceRangeSize);
            rangeBar.setBarWeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, getActivity().getResources().getDisplayMetrics()));
            rangeBar.setTickHeight(10f);
            rangeBar.setThumbRadius(12f);
            rangeBar.setConnectingLineWeight(10f);
            rangeBar.setThumbIndices(minIndex, maxIndex);
            // Each thumb move repeats the label and tag logic with the new indices, replacing the
            // price tag through selectModel or dropping it through clearPriceRangeFilter.
            rangeBar.setOnRangeBarChangeListener((bar, leftThumbIndex, rightThumbIndex) -> {
                minIndex = leftThumbIndex;
                maxIndex = rightThumbIndex;
                if (leftThumbIndex == 0 && rightThumbIndex == priceRangeSize - 1) {
                    priceTextView.setText(getActivity().getString(R.string.filter_all_price));
                } else if (leftThumbIndex == 0 && rightThumbIndex != priceRangeSize - 1) {
                    priceTextView.setText(String.format(getActivity().getString(R.string.filter_price_below), sign, priceRanges.get(rightThumbIndex).rangeEnd));
                } else if (leftThumbIndex != 0 && rightThumbIndex == priceRangeSize - 1) {
                    priceTextView.setText(String.format(getActivity().getString(R.string.filter_price_above), sign, priceRanges.get(leftThumbIndex).rangeStart));
                } else {
                    priceTextView.setText(sign + priceRanges.get(leftThumbIndex).rangeStart + "-" + sign + priceRanges.get(rightThumbIndex).rangeEnd);
                }
                if (minIndex == 0 && maxIndex == priceRanges.size() - 1) {
                    clearPriceRangeFilter();
                } else {
                    StringBuilder priceRangeIds = new StringBuilder();
                    for (int i = minIndex; i <= maxIndex; i++) {
                        priceRangeIds.append(priceRanges.get(i).priceRangeId);
                        if (i != maxIndex) {
                            priceRangeIds.append(",");
                        }
                    }
                    String priceRangeId = String.valueOf(priceRangeIds);
                    selectModel(new SearchTag("priceRangeId=" + priceRangeId, AdvancedSearchExpandableListModeEnum.NON, priceTextView.getText().toString(), null));
                }
            });
        } else {
            // The price label and the slider's parent are hidden together, so no empty price
            // section is left on screen.
            rootView.findViewById(R.id.price_label).setVisibility(View.GONE);
            ((View) rangeBar.getParent()).setVisibility(View.GONE);
        }
    }

    private static int branchIndex = 1;

    /**
     * The feature section's condition list, set when addFeatures inflates its stub. removeModel
     * and resetFilters skip it while it is null.
     */
    protected ExpandableConditionList featureList;


    protected int pageIndex;

    protected View itemView;

    protected View featureGroupView;

    private int seatCount;

    private int period;

    private CheckBox itemCheckBox, optionCheckBox;

    /**
     * Booking date text as stored in the bookingDate key; addBizServiceItem falls back to the
     * current date when the key is absent.
     */
    private String bookingDate;

    /**
     * Booking time slot text, or null when the booking is by period; updateBookingLabel and
     * trackSearch choose their layout by it.
     */
    private String currentTime;

    private TextView subtitleView;

    private TextView descriptionView;

    private View optionGroupView;

    /**
     * Set by applyBookingIntent just before it checks the booking box, so the box's listener does
     * not reopen the picker; the listener clears it after each check.
     */
    private boolean suppressSelectionSync;


    protected View rowView;

    private ExpandableListView expandableList;


    static class FragmentHandler extends Handler {
        WeakReference<FilterFragment> fragmentRef;

        FragmentHandler(FilterFragment f) {
            fragmentRef = new WeakReference<>(f);
        }

        @Override
        public void handleMessage(Message msg) {
            FilterFragment baseContainerFragment = fragmentRef.get();
            if (baseContainerFragment != null && baseContainerFragment.isActive()) {
                baseContainerFragment.refreshData();
            }
        }
    }


    /**
     * Inflates the feature section from its ViewStub and binds the conditions to it. Every change
     * in that list becomes a SearchTag that addModel or removeModel handles. An empty or null
     * list, or a stub that can no longer be found, adds nothing.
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

        final ViewStub viewStub = rootView.findViewById(R.id.feature_list);
        if (viewStub != null) {
            LinearLayout featureListLayout = (LinearLayout) viewStub.inflate();
            ((TextView) featureListLayout.findViewById(R.id.label))
                    .setText(R.string.title_features_section);
            featureList = featureListLayout.findViewById(R.id.list);
            featureList.setConditions(conditions, condition -> {
                // Conditions without a queryName are ignored, because the tag's display name is
                // the queryName.
                if (condition != null && condition.queryName != null) {
                    SearchTag baseFilterModel = new SearchTag(condition.searchKey,
                            AdvancedSearchExpandableListModeEnum.NON, condition.queryName, null);
                    // filterOption marks tags that come from these lists; loadFilters uses it to
                    // match them by search key and restore their flags and names.
                    baseFilterModel.filterOption = true;
                    if (condition.selected) {
                        branchCounter = (branchIndex + 69) % 128;
                        addModel(baseFilterModel);
                        branchIndex = (branchCounter + 73) % 128;
                    } else {
                        removeModel(baseFilterModel);
                    }
                }
            });
            featureList.showLimitedConditions();
        }
        branchCounter = (branchIndex + 39) % 128;
    }


    /**
     * Builds the offer section the same way addFeatures builds the feature section, except that
     * the number of selections and the number of shown conditions are unlimited.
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
                    // Integer.MAX_VALUE for both limits lets every offer be selected and shown.
                    conditionList.setMaxSelectCount(Integer.MAX_VALUE);
                    conditionList.setMaxShowCount(Integer.MAX_VALUE);
                    conditionList
                        .setConditions(conditions, condition -> {
                            int seed = branchCounter;
                            branchIndex = (seed + 9) % 128;
                            if (condition != null) {
                                branchIndex = (seed + 37) % 128;
                                if (condition.queryName != null) {
                                    SearchTag advancedSearchModel = new SearchTag(condition.searchKey,
                                            AdvancedSearchExpandableListModeEnum.NON,
                                            condition.queryName, null);
                                    advancedSearchModel.filterOption = true;
                                    if (condition.selected) {
                                        int selectStep = branchCounter + 113;
                                        branchIndex = selectStep % 128;
                                        addModel(advancedSearchModel);
                                        if (selectStep % 2 == 0) {
                                            throw null;
                                        }
                                    } else {
                                        removeModel(advancedSearchModel);
                                    }
                                }
                            }
                        });
                    conditionList.showLimitedConditions();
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
     * Converts filter models into the conditions the lists draw, copying search key, id as
     * conditionId, name as queryName, the selected flag and the icon. Null models are skipped, and
     * a null list gives an empty one.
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
     * Copies selected flags from sources onto targets by position, skipping null sources; the
     * target index advances once per non-null source. Nothing happens when either list is null.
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


    /**
     * Fetches condition metadata for the region. It stores the offers and features in the
     * arguments, binds the service rows, then runs loadFilters. A failed request still runs
     * loadFilters, so the screen is built from whatever the arguments already hold.
     */
    @Override
    public void loadData() {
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
                            // Lists already in the arguments under couponId or condition are kept,
                            // so only missing ones are filled from the response.
                            if (!getArguments().containsKey("couponId")) {
                                getArguments().putParcelableArrayList("couponId", (ArrayList) toFilterModels(getContext(), model.offers));
                            }
                            if (!getArguments().containsKey("condition")) {
                                getArguments().putParcelableArrayList("condition", (ArrayList) toFilterModels(getContext(), model.features));
                            }
                        }

                        // The service rows are bound before loadFilters runs, because loadFilters
                        // reads their checkboxes when it decides whether to show the count
                        // argument.
                        bindBizItems(model.bizServices);
                    }
                    loadFilters();
                }
            }

            public void handleFailure(int id, int statusCode, Exception error, AdvanceSearchConditionModel model) {
                if (isActive()) {
                    loadFilters();
                }
            }
        }, getClass().toString());
        branchCounter = (branchIndex + 1) % 128;
    }


    /**
     * Opens the picker only when a booking date is known. It passes the seat limits from the
     * country's booking config, the current seat, date, time and period, the minute step, a copy
     * of searchKeys, and this fragment as callback, so the result arrives in timePickerOnCallback.
     */
    private void openTimePicker(final int minSeat, final int maxSeat) {
        branchCounter = (branchIndex + 11) % 128;

        if (!TextUtils.isEmpty(bookingDate)) {
            final CountryModel curCountryDetail = RegionManager
                    .getInstance(FacebookSdk.getApplicationContext()).getCountryModel(mRegionID);
            // 30 minutes is used when the country or its booking config is missing.
            int interval = 30;
            if (curCountryDetail != null && curCountryDetail.tmConfig != null) {
                interval = curCountryDetail.tmConfig.timePickerIntervalInMinute;
                branchIndex = (branchCounter + 35) % 128;
            }

            // The picker receives a copy of searchKeys, so regionId is added here first when it is
            // absent.
            if (!SearchKeyUtils.containsSearchKey(searchKeys, "regionId")) {
                SearchKeyUtils.putSearchKey(searchKeys, "regionId", String.valueOf(mRegionID), true, "");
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
     * Builds the table booking row, biz type 43. It reads bookingDate, timeSlot, seat and period
     * from searchKeys; seat defaults to 2, and a non-numeric seat or period makes Integer.parseInt
     * throw.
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
        bookingDate = SearchKeyUtils.getSearchKeyValue(searchKeys, "bookingDate");
        currentTime = SearchKeyUtils.getSearchKeyValue(searchKeys, "timeSlot");
        String seat = SearchKeyUtils.getSearchKeyValue(searchKeys, "seat");
        if (!TextUtils.isEmpty(seat)) {
            branchCounter = (branchIndex + 37) % 128;
            seatCount = Integer.parseInt(seat);
            branchIndex = (branchCounter + 75) % 128;
        } else {
            seatCount = 2;
        }
        String period = SearchKeyUtils.getSearchKeyValue(searchKeys, "period");
        if (!TextUtils.isEmpty(period)) {
            int periodStep = branchCounter + 101;
            branchIndex = periodStep % 128;
            this.period = Integer.parseInt(period);
            if (periodStep % 2 == 0) {
                throw null;
            }
            branchIndex = (branchCounter + 91) % 128;
        }
        // A stored booking date checks the box before its listener is attached below, so restoring
        // a saved booking does not open the picker.
        if (!TextUtils.isEmpty(bookingDate)) {
            itemCheckBox.setChecked(true);
            updateBookingLabel();
        } else {
            // Without a stored date, bookingDate becomes DateTextUtils.getCurrentDate for a
            // decoded format, so the picker opens on the current day. The box stays unchecked and
            // no booking key is written until a picker result arrives.
            Object[] decoded = new Object[1];
            decodeString((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 468914390,
                    (short) (43 - (android.os.Process.myPid() >> 22)),
                    (byte) (TextUtils.indexOf("", '0', 0, 0) - 112),
                    TextUtils.indexOf("", '0') - 28,
                    -1822383318 - Drawable.resolveOpacity(0, 0), decoded);
            bookingDate = DateTextUtils.getCurrentDate(((String) decoded[0]).intern());
            if (bizModel.nameLangDict != null && !TextUtils.isEmpty(bizModel.nameLangDict.get(getString(R.string.name_lang_dict_key)))) {
                titleView.setText(bizModel.nameLangDict.get(getString(R.string.name_lang_dict_key)));
            }
        }
        Glide.with(viewGroup.getContext()).load(bizModel.icon).into(icon);
        CountryModel curCountryDetail = RegionManager.getInstance(viewGroup.getContext()).getCountryModel(mRegionID);
        tmConfig = curCountryDetail == null ? null : curCountryDetail.tmConfig;
        // The row opens the picker only when the region has a booking config.
        itemView.setOnClickListener(v -> {
            branchCounter = (branchIndex + 75) % 128;
            if (tmConfig != null) {
                openTimePicker(tmConfig.minSeat, tmConfig.maxSeat);
                branchIndex = (branchCounter + 51) % 128;
            }
        });

        // The mask lies over the checkbox. A tap on an unchecked box becomes a row tap, which
        // opens the picker instead of checking the box directly; a tap on a checked box unchecks
        // it.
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
            // Checking the booking box unchecks the other visible service boxes, which keeps them
            // mutually exclusive. It opens the picker unless applyBookingIntent set
            // suppressSelectionSync because a picker result is already being applied.
            if (isChecked) {
                if (featureGroupView != null && featureGroupView.getVisibility() == View.VISIBLE && featureCheckBox.isChecked()) {
                    branchIndex = (branchCounter + 17) % 128;
                    featureCheckBox.setChecked(false);
                }

                if (offerGroupView != null && offerGroupView.getVisibility() == View.VISIBLE && offerCheckBox.isChecked()) {
                    branchIndex = (branchCounter + 85) % 128;
                    offerCheckBox.setChecked(false);
                }

                if (optionGroupView != null && optionGroupView.getVisibility() == View.VISIBLE) {
                    branchCounter = (branchIndex + 69) % 128;
                    if (optionCheckBox.isChecked()) {
                        branchCounter = (branchIndex + 9) % 128;
                        optionCheckBox.setChecked(false);
                    }
                }

                if (tmConfig != null) {
                    branchCounter = (branchIndex + 43) % 128;
                    if (!suppressSelectionSync) {
                        openTimePicker(tmConfig.minSeat, tmConfig.maxSeat);
                    }
                }

                suppressSelectionSync = false;
            } else {
                // tmReservation is removed from searchKeys, while the booking keys are removed
                // from the list returned by getSearchKeys().
                SearchKeyUtils.removeSearchKey(searchKeys, "tmReservation");
                // getSearchKeys returns the searchKeys field itself, so tmReservation and all four
                // booking keys leave the same list.
                SearchKeyUtils.removeSearchKey(getSearchKeys(), "period");
                SearchKeyUtils.removeSearchKey(getSearchKeys(), "bookingDate");
                SearchKeyUtils.removeSearchKey(getSearchKeys(), "timeSlot");
                SearchKeyUtils.removeSearchKey(getSearchKeys(), "seat");
            }

            updateLoadingIndicator();
            scheduleRefresh();
        });
        viewGroup.addView(itemView);
    }

    private SearchKeyMeta searchKeyMeta;

    protected View reservationGroupView;

    private CheckBox reservationCheckBox;

    private View dineInGroupView;

    private CheckBox dineInCheckBox;

    protected View queuingGroupView;

    private String recordTimeStamp;

    protected View serviceGroupView;

    private ExpandableListView conditionListView;

    private List<Sr1ListPoiModel.FilterModel> stepIndexFilters;

    private List<Sr1ListPoiModel.FilterModel> unsignedShortFilters;


    protected List<SearchKeyInfo> searchKeyInfoList = new ArrayList<>();


    /**
     * Adds or removes the model's search key according to allCheckBox, not the button passed in.
     * It then refreshes the reset action and schedules a count; an empty key only does the
     * refresh.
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
                SearchKeyUtils.addSearchKey(getSearchKeys(), bizModel.searchKey, false, "");
            } else {
                SearchKeyUtils.removeSearchKey(getSearchKeys(), bizModel.searchKey);
            }
        }
        updateLoadingIndicator();
        scheduleRefresh();
        int i2 = flowStateB + 79;
        flowStateA = i2 % 128;
        int i3 = i2 % 2;
    }


    // The pay row routes its taps through its checkbox, as the biz service rows do.
    private void onPayRowClick(View view) {
        payCheckBox.performClick();
    }

    // Adds or removes the pay model's search key, then refreshes as the biz service rows do.
    private void onPayCheckedChanged(AdvanceSearchConditionModel.BizModel model, CompoundButton button, boolean isChecked) {
        if (!TextUtils.isEmpty(model.searchKey)) {
            if (isChecked) {
                SearchKeyUtils.addSearchKey(getSearchKeys(), model.searchKey, false, "");
            } else {
                SearchKeyUtils.removeSearchKey(getSearchKeys(), model.searchKey);
            }
        }
        updateLoadingIndicator();
        scheduleRefresh();
    }


    /**
     * Forwards a tap on the row to allCheckBox, so its own listener handles the change.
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


    /**
     * Builds the queuing row, biz type 57. Its box is stored as featureCheckBox, the field that
     * resetFilters, scheduleRefresh and loadFilters read. The box starts checked when
     * searchKeyInfoList holds queuingEnabled=true, before the listener exists, so that restore
     * adds no key.
     */
    private void bindQueuingItem(final AdvanceSearchConditionModel.BizModel bizModel, ViewGroup viewGroup) {
        int i = 2 % 2;
        this.queuingGroupView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_filter_biz_service_item, viewGroup, false);
        TextView textView = (TextView) this.queuingGroupView.findViewById(R.id.title);
        ImageView imageView = (ImageView) this.queuingGroupView.findViewById(R.id.icon);
        this.featureCheckBox = (CheckBox) this.queuingGroupView.findViewById(R.id.checkbox);
        if (bizModel.nameLangDict != null && !TextUtils.isEmpty(bizModel.nameLangDict.get(getString(R.string.name_lang_dict_key)))) {
            int i1 = flowStateB + 27;
            flowStateA = i1 % 128;
            int i2 = i1 % 2;
            textView.setText(bizModel.nameLangDict.get(getString(R.string.name_lang_dict_key)));
        }
        if (SearchKeyUtils.hasSearchKeyValue(this.searchKeyInfoList, "queuingEnabled", "true")) {
            int i1 = flowStateB + 87;
            flowStateA = i1 % 128;
            int i2 = i1 % 2;
            this.featureCheckBox.setChecked(true);
        }
        Glide.with(viewGroup.getContext()).load(bizModel.icon).into(imageView);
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
        // Checking the box unchecks the reservation, takeaway and dine-in boxes of visible rows,
        // so at most one of these services stays checked.
        this.featureCheckBox.setOnCheckedChangeListener((compoundButton, checked) -> {
            int i3 = 2 % 2;
            if (checked) {
                if (this.reservationGroupView.getVisibility() == View.VISIBLE) {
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
                if (this.offerGroupView.getVisibility() == View.VISIBLE && this.offerCheckBox.isChecked()) {
                    this.offerCheckBox.setChecked(false);
                }
                if (this.dineInGroupView.getVisibility() == View.VISIBLE && this.dineInCheckBox.isChecked()) {
                    this.dineInCheckBox.setChecked(false);
                }
            }
            if (!TextUtils.isEmpty(bizModel.searchKey)) {
                int i4 = flowStateB + 31;
                flowStateA = i4 % 128;
                int i5 = i4 % 2;
                if (this.featureCheckBox.isChecked()) {
                    int i6 = flowStateB + 115;
                    flowStateA = i6 % 128;
                    int i7 = i6 % 2;
                    // The checked path drops tmReservation from searchKeyInfoList before adding
                    // this model's key to searchKeys; unchecking removes that key.
                    SearchKeyUtils.removeSearchKey(this.searchKeyInfoList, "tmReservation");
                    SearchKeyUtils.addSearchKey(getSearchKeys(), bizModel.searchKey, false, "");
                } else {
                    SearchKeyUtils.removeSearchKey(getSearchKeys(), bizModel.searchKey);
                }
            }
            updateLoadingIndicator();
            scheduleRefresh();
        });
        // model.selected is applied after the listener is set, so it runs the full change path,
        // including a scheduled count.
        if (bizModel.selected) {
            this.featureCheckBox.setChecked(true);
        }
        viewGroup.addView(this.queuingGroupView);
        int i1 = flowStateB + 51;
        flowStateA = i1 % 128;
        int i2 = i1 % 2;
    }


    /**
     * Builds the takeaway row, biz type 64, in offerGroupView and offerCheckBox, following the
     * queuing row's pattern with takeAway as the restored key.
     */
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
        if (SearchKeyUtils.hasSearchKeyValue(this.searchKeyInfoList, "takeAway", "true")) {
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
        this.offerCheckBox.setOnCheckedChangeListener((compoundButton, checked) -> {
            int i5 = 2 % 2;
            if (checked) {
                if (this.reservationGroupView.getVisibility() == View.VISIBLE && this.reservationCheckBox.isChecked()) {
                    int i6 = flowStateA + 71;
                    flowStateB = i6 % 128;
                    if (i6 % 2 == 0) {
                        this.reservationCheckBox.setChecked(true);
                    } else {
                        this.reservationCheckBox.setChecked(false);
                    }
                }
                if (this.queuingGroupView.getVisibility() == View.VISIBLE && this.featureCheckBox.isChecked()) {
                    int i6 = flowStateB + 51;
                    flowStateA = i6 % 128;
                    int i7 = i6 % 2;
                    this.featureCheckBox.setChecked(false);
                }
                if (this.dineInGroupView.getVisibility() == View.VISIBLE && this.dineInCheckBox.isChecked()) {
                    this.dineInCheckBox.setChecked(false);
                }
            }
            if (!TextUtils.isEmpty(bizModel.searchKey)) {
                if (this.offerCheckBox.isChecked()) {
                    int i6 = flowStateA + 87;
                    flowStateB = i6 % 128;
                    int i7 = i6 % 2;
                    SearchKeyUtils.removeSearchKey(this.searchKeyInfoList, "tmReservation");
                    SearchKeyUtils.addSearchKey(getSearchKeys(), bizModel.searchKey, false, "");
                } else {
                    SearchKeyUtils.removeSearchKey(getSearchKeys(), bizModel.searchKey);
                    int i6 = flowStateA + 33;
                    flowStateB = i6 % 128;
                    int i7 = i6 % 2;
                }
            }
            updateLoadingIndicator();
            scheduleRefresh();
        });
        if (bizModel.selected) {
            int i3 = flowStateA + 95;
            flowStateB = i3 % 128;
            int i4 = i3 % 2;
            this.offerCheckBox.setChecked(true);
        }
        viewGroup.addView(this.offerGroupView);
        // With isFromOrPayThemeList set, the row is bound and added but then hidden, so its box no
        // longer counts in the visibility checks.
        if (optArguments().getBoolean("isFromOrPayThemeList", false)) {
            this.offerGroupView.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the dine-in row, biz type 65, in dineInGroupView and dineInCheckBox, following the
     * queuing row's pattern with dineIn as the restored key.
     */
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
        if (SearchKeyUtils.hasSearchKeyValue(this.searchKeyInfoList, "dineIn", "true")) {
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
        this.dineInCheckBox.setOnCheckedChangeListener((compoundButton, checked) -> {
            int i4 = 2 % 2;
            if (checked) {
                int i5 = flowStateA + 5;
                flowStateB = i5 % 128;
                int i6 = i5 % 2;
                if (this.reservationGroupView.getVisibility() == View.VISIBLE) {
                    int i7 = flowStateA + 53;
                    flowStateB = i7 % 128;
                    int i8 = i7 % 2;
                    if (this.reservationCheckBox.isChecked()) {
                        this.reservationCheckBox.setChecked(false);
                    }
                }
                if (this.queuingGroupView.getVisibility() == View.VISIBLE && this.featureCheckBox.isChecked()) {
                    this.featureCheckBox.setChecked(false);
                }
                if (this.offerGroupView.getVisibility() == View.VISIBLE && this.offerCheckBox.isChecked()) {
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
                    // Here the dineIn entry is dropped from searchKeyInfoList before the model's
                    // own key is added to searchKeys.
                    SearchKeyUtils.removeSearchKey(this.searchKeyInfoList, "dineIn");
                    SearchKeyUtils.addSearchKey(getSearchKeys(), bizModel.searchKey, false, "");
                    int i9 = flowStateA + 15;
                    flowStateB = i9 % 128;
                    int i10 = i9 % 2;
                } else {
                    SearchKeyUtils.removeSearchKey(getSearchKeys(), bizModel.searchKey);
                }
            }
            updateLoadingIndicator();
            scheduleRefresh();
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
        // Unknown types add nothing. Types 43, 57, 64 and 65 each add a new row to the container.
        if (bizModel.type == 43) {
            filterFragment.addBizServiceItem(bizModel, viewGroup);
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
        // Shows the service section only when the region has a booking config that is enabled and
        // the list is not empty. A null or empty list hides the container and its label. With
        // booking disabled, no row is added and both views keep the visibility they already had.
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
            if (list == null) {
                viewGroup.setVisibility(View.GONE);
                labelView.setVisibility(View.GONE);
                return;
            }
        } else {
            viewGroup = (ViewGroup) this.rootView.findViewById(R.id.biz_item_container);
            labelView = this.rootView.findViewById(R.id.label);
            orPayItemView = this.rootView.findViewById(R.id.or_pay_item);
            // or_pay_item is hidden here; the pay row binding makes it visible again unless
            // isFromOrPayThemeList is set.
            orPayItemView.setVisibility(View.GONE);
            if (list == null) {
                viewGroup.setVisibility(View.GONE);
                labelView.setVisibility(View.GONE);
                return;
            }
        }
        int i2 = flowStateA + 89;
        flowStateB = i2 % 128;
        if (i2 % 2 == 0) {
            boolean empty = list.isEmpty();
            int i3 = 72 / 0;
            if (empty) {
                viewGroup.setVisibility(View.GONE);
                labelView.setVisibility(View.GONE);
                return;
            }
        } else if (list.isEmpty()) {
            viewGroup.setVisibility(View.GONE);
            labelView.setVisibility(View.GONE);
            return;
        }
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
        // (tmEnabled ^ 1) == 0 holds only for tmEnabled 1.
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
                if (bizModel != null) {
                    // Each non-null model reaches dispatchBizItem through dispatch route 4, since
                    // the selector and mask sum to 4; the row order follows the list order.
                    dispatch(new Object[]{this, bizModel, orPayItemView, viewGroup}, -2110723547, 2110723551,
                            System.identityHashCode(this));
                }
            }
            viewGroup.setVisibility(View.VISIBLE);
            labelView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * True when an option with hide set has exactly this search key. Null options are skipped, and
     * once a match is seen the result stays true for the rest of the scan.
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
     * Replaces stepIndexFilters and unsignedShortFilters with new lists that drop hidden options
     * and models without a search key. A null or empty hide list, or an empty filter list, leaves
     * that list unchanged.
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
                    List<Sr1ListPoiModel.FilterModel> filtered = new ArrayList<>();
                    Iterator<Sr1ListPoiModel.FilterModel> iterator = this.stepIndexFilters.iterator();
                    while (iterator.hasNext()) {
                        int i3 = flowStateB + 119;
                        flowStateA = i3 % 128;
                        int i4 = i3 % 2;
                        Sr1ListPoiModel.FilterModel filterModel = iterator.next();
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

    protected int filterMode;

    protected List<SearchTag> filterItems = new ArrayList<>();

    /**
     * Offer filter models from the couponId argument, or an empty list. Their selected flags
     * follow the offer list, the tags and resetFilters.
     */
    private List<Sr1ListPoiModel.FilterModel> couponFilters;

    /**
     * Feature filter models from the condition argument, or an empty list. areAllSelected reads
     * their flags to set offerFilter.
     */
    private List<Sr1ListPoiModel.FilterModel> conditionFilters;



    private FilterExpandableAdapter tagAdapter;

    private ExpandableListView tagListView;

    protected TextView resultCountText;

    private TextView locationSummaryText;

    private TextView labelText;

    private int selectionState;

    private ImageView arrowIcon;

    private ImageView rightArrowIcon;

    private TextView subtitleText;

    private CheckBox groupCheckBox;

    private CheckBox firstCheckBox;

    private View landmarkGroupView;

    private String selectedTime;

    private final List<List<List<SearchTag>>> extraRowGroups = new ArrayList<>();

    private final List<List<SearchTag>> rowGroups = new ArrayList<>();

    protected View footerView;

    protected View featureRowView;

    private TextView infoTextView;

    private int subSequenceCount;


    /**
     * Requests the search condition data. When it arrives and the fragment is still active, all
     * state is rebuilt from the arguments and the current tags. The order matters: tags re-mark
     * AdvancedSearchManager, feature and offer flags are restored before the lists are built from
     * them, and tag rows and summaries are drawn last.
     */
    protected void loadFilters() {
        int i = 2 % 2;
        new MetaDataRequester(result -> {
            int i2 = 2 % 2;
            if (!isActive()) {
                return;
            }
            int i3 = optArguments().getInt("landmarkId", -1);
            // Selections from an earlier load are cleared; the current tags are marked below.
            AdvancedSearchManager.getInstance().reset();
            Iterator<SearchTag> it = this.selectedItems.iterator();
            while (true) {
                boolean hasNext = it.hasNext();
                int i4 = 0;
                if (!hasNext) {
                    break;
                }
                SearchTag hidenSortAndFilterName = it.next();
                // A tag without a display name is restored only when it is the landmark tag.
                // Example: a landmarkId argument of 12 matches the key "landmarkId=12"; other
                // unnamed tags are skipped.
                if (i3 != -1 && ("landmarkId=" + i3).equals(hidenSortAndFilterName.searchKey)) {
                    i4 = 1;
                }
                if (hidenSortAndFilterName != null) {
                    if (TextUtils.isEmpty(hidenSortAndFilterName.displayName)) {
                        int i5 = flowStateB + 69;
                        flowStateA = i5 % 128;
                        int i6 = i5 % 2;
                        if (i4 == 0) {
                            continue;
                        }
                    }
                    // Marks the tag in the activity's selection, and through it in
                    // AdvancedSearchManager, so the summaries drawn later show it.
                    FilterActivity.updateSelection(hidenSortAndFilterName, true);
                }
            }
            Bundle arguments = getArguments();
            ArrayList parcelableArrayList;
            if (arguments != null) {
                int i4 = flowStateB + 29;
                flowStateA = i4 % 128;
                int i5 = i4 % 2;
                // The lists are read again on every load, so ones stored by loadData's response
                // are picked up here.
                this.couponFilters = arguments.getParcelableArrayList("couponId");
                this.conditionFilters = arguments.getParcelableArrayList("condition");
                parcelableArrayList = arguments.getParcelableArrayList("hideItemsOfSearchKeys");
            } else {
                parcelableArrayList = null;
            }
            if (this.couponFilters == null) {
                this.couponFilters = new ArrayList<>();
            }
            if (this.conditionFilters == null) {
                this.conditionFilters = new ArrayList<>();
            }
            // Each filter-option tag marks the first feature model with the same key as selected
            // and takes that model's name as its displayName, which makes it a named, visible tag.
            for (SearchTag hidenSortAndFilterName2 : this.selectedItems) {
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
                                hidenSortAndFilterName2.displayName = next.name;
                                break;
                            }
                        }
                    }
                }
            }
            // The same matching for offers; a tag that matched a feature and an offer with the
            // same key is marked in both.
            Iterator<SearchTag> it2 = this.selectedItems.iterator();
            while (it2.hasNext()) {
                int i4 = flowStateB + 19;
                flowStateA = i4 % 128;
                int i5 = i4 % 2;
                SearchTag hidenSortAndFilterName3 = it2.next();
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
                            hidenSortAndFilterName3.displayName = next2.name;
                            break;
                        }
                    }
                }
            }
            // Hidden options are dropped before the sections are built. setupPriceRange may add or
            // drop the price tag, so buildTagRows runs after it.
            filterHiddenOptions(parcelableArrayList);
            initSearchCriteria();
            setupPriceRange();
            addFeatures(toConditions(this.conditionFilters));
            addOffers(toConditions(this.couponFilters));
            populateSortOptions(getSortGroups());
            buildTagRows();
            updateLoadingIndicator();
            refreshViews();
            // Leaving this block applies the "count" argument before the content is shown
            applyCount: {
                // The count argument is applied when something is selected: a named tag, the extra
                // filter, firstCheckBox, or a checked box in a visible feature row, takeaway row
                // or landmark group, or allCheckBox while featureGroupView is visible. Otherwise
                // the content is shown with the count initView set.
                if (SearchKeyUtil.getDisplayTagCount(this.selectedItems) <= 0 && !isExtraFilterChecked()) {
                    CheckBox checkBox = this.firstCheckBox;
                    if (checkBox == null || !checkBox.isChecked()) {
                        View featureRowView = this.featureRowView;
                        if (featureRowView != null && featureRowView.getVisibility() == View.VISIBLE) {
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
                        if (offerGroupView == null || offerGroupView.getVisibility() != View.VISIBLE
                                || (checkBox1 = this.offerCheckBox) == null || !checkBox1.isChecked()) {
                            View landmarkGroupView = this.landmarkGroupView;
                            CheckBox checkBox2;
                            if (landmarkGroupView == null || landmarkGroupView.getVisibility() != View.VISIBLE
                                    || (checkBox2 = this.groupCheckBox) == null || !checkBox2.isChecked()) {
                                View featureGroupView = this.featureGroupView;
                                if (featureGroupView == null || featureGroupView.getVisibility() != View.VISIBLE) {
                                    showLoadingView(View.GONE);
                                    this.contentView.setVisibility(View.VISIBLE);
                                    this.resultCountText.setVisibility(View.VISIBLE);
                                    return;
                                }
                                CheckBox checkBox3 = this.allCheckBox;
                                if (checkBox3 == null) {
                                    showLoadingView(View.GONE);
                                    this.contentView.setVisibility(View.VISIBLE);
                                    this.resultCountText.setVisibility(View.VISIBLE);
                                    return;
                                }
                                int i4 = flowStateB + 49;
                                flowStateA = i4 % 128;
                                int i5 = i4 % 2;
                                if (!checkBox3.isChecked()) {
                                    showLoadingView(View.GONE);
                                    this.contentView.setVisibility(View.VISIBLE);
                                    this.resultCountText.setVisibility(View.VISIBLE);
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
            // A missing count argument leaves the button as initView set it.
            if (arguments != null) {
                updateResultCount(arguments.getInt("count", 0));
            }
            showLoadingView(View.GONE);
            this.contentView.setVisibility(View.VISIBLE);
            this.resultCountText.setVisibility(View.VISIBLE);
        }).requestSearchConditionData(mRegionID);
        int i1 = flowStateB + 9;
        flowStateA = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }


    /**
     * Sorts the tags with compareTo, then wraps them greedily into rows that fit the screen
     * width. The first row goes to itemList. Every later row is collected into one list, which
     * becomes the single entry of groupedItems. Both are cleared first, so a repeated call
     * rebuilds them from scratch.
     */
    protected void buildTagRows() {
        int i = 2 % 2;
        this.groupedItems.clear();
        this.itemList.clear();
        Collections.sort(this.selectedItems, (first, second) -> {
            int i5 = 2 % 2;
            int i6 = flowStateA + 63;
            flowStateB = i6 % 128;
            int i7 = i6 % 2;
            int order = first.compareTo(second);
            int i8 = flowStateA + 103;
            flowStateB = i8 % 128;
            int i9 = i8 % 2;
            return order;
        });
        List<SearchTag> filterItems = this.selectedItems;
        int i1 = 8;
        if (filterItems != null && !filterItems.isEmpty()) {
            // 30dp of the screen width is kept free, and each tag costs its text width plus 39dp.
            // Widths are measured with the paint of the filter_list_tag layout, so they match the
            // tags as drawn.
            float horizontalPadding = CommonUtils.dpToPxFloat(getActivity(), 30);
            float tagSpacing = CommonUtils.dpToPxFloat(getActivity(), 39);
            float screenWidth = DisplayUtils.getScreenWidth(getActivity());
            List<SearchTag> arrayList = new ArrayList<>();
            List<List<SearchTag>> arrayList2 = new ArrayList<>();
            Paint paint = ((TextView) LayoutInflater.from(getActivity()).inflate(R.layout.filter_list_tag, null, false)
                    .findViewById(R.id.tag)).getPaint();
            Iterator<SearchTag> it = this.selectedItems.iterator();
            float f = 0.0f;
            while (it.hasNext()) {
                int i2 = flowStateA + 45;
                flowStateB = i2 % 128;
                SearchTag hidenSortAndFilterName;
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
                if (TextUtils.isEmpty(hidenSortAndFilterName.displayName)) {
                    int i3 = flowStateB + 13;
                    flowStateA = i3 % 128;
                    int i4 = i3 % 2;
                    continue;
                }
                // Tags with an empty displayName are skipped before measuring, so they take no row
                // space.
                float measureText = paint.measureText(hidenSortAndFilterName.displayName) + tagSpacing;
                f += measureText;
                // Example with 300 px free: tags of 120, 100 and 110 px give running widths 120,
                // 220 and 330. The third overflows, so [t1, t2] becomes the first row and t3
                // starts a new row whose width restarts at 110.
                if (f < screenWidth - horizontalPadding) {
                    arrayList.add(hidenSortAndFilterName);
                    continue;
                }
                if (this.itemList.size() == 0) {
                    int i3 = flowStateA + 119;
                    flowStateB = i3 % 128;
                    int i4 = i3 % 2;
                    this.itemList.add(arrayList);
                } else {
                    arrayList2.add(arrayList);
                }
                arrayList = new ArrayList<>();
                arrayList.add(hidenSortAndFilterName);
                f = measureText;
            }
            // The last open row is flushed here. With a single row, groupedItems stays empty; in
            // the example above, [t3] becomes the only entry of the one list in groupedItems.
            if (this.itemList.size() == 0) {
                int i2 = flowStateB + 107;
                flowStateA = i2 % 128;
                int i3 = i2 % 2;
                this.itemList.add(arrayList);
            } else {
                arrayList2.add(arrayList);
                this.groupedItems.add(arrayList2);
            }
            // The list is shown only while a named tag exists; otherwise it gets 8, which is
            // View.GONE.
            this.expandableListView.setVisibility(SearchKeyUtil.getDisplayTagCount(this.selectedItems) > 0 ? View.VISIBLE : i1);
            this.adapter.notifyDataSetChanged();
            int i2 = flowStateB + 69;
            flowStateA = i2 % 128;
            int i3 = i2 % 2;
        } else {
            this.expandableListView.setVisibility(View.GONE);
        }
    }


    /**
     * Reads back the count updateResultCount stored as the button tag, or -1 when no Integer tag
     * is set; the criterion screens receive it as their count.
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
     * Wires the district, landmark, cuisine and dish rows to open AdvancedSearchCriterionActivity.
     * Each passes a copy of the search keys, the current count, the mode, the region id and the
     * tags. The mode ordinal is also the request code, which onActivityResult matches.
     */
    private void initSearchCriteria() {
        int i = 2 % 2;
        this.rootView.findViewById(R.id.district).setOnClickListener(view -> {
            int i3 = 2 % 2;
            // District and landmark refuse to open once three are selected and show a toast naming
            // the limit of 3 instead.
            if (AdvancedSearchManager.getInstance().getDistrictSelectedCount() >= 3) {
                Toast.makeText(getActivity(), String.format(getString(R.string.maximun_selection_location), Integer.valueOf(3)), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(getActivity(), AdvancedSearchCriterionActivity.class);
                intent.putExtra("searchKey", new ArrayList(this.searchKeys));
                intent.putExtra("count", getResultCount());
                intent.putExtra("mode", AdvancedSearchExpandableListModeEnum.District.ordinal());
                intent.putExtra("regionId", this.regionId);
                intent.putExtra("tag", (Serializable) this.selectedItems);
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
            if (AdvancedSearchManager.getInstance().getLandmarkSelectedCount() >= 3) {
                int i6 = flowStateB + 121;
                flowStateA = i6 % 128;
                int i7 = i6 % 2;
                Toast.makeText(getActivity(), String.format(getString(R.string.maximun_selection_location), Integer.valueOf(3)), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(getActivity(), AdvancedSearchCriterionActivity.class);
                intent.putExtra("searchKey", new ArrayList(this.searchKeys));
                intent.putExtra("count", getResultCount());
                intent.putExtra("mode", AdvancedSearchExpandableListModeEnum.Landmark.ordinal());
                intent.putExtra("regionId", this.regionId);
                intent.putExtra("tag", (Serializable) this.selectedItems);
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
            intent.putExtra("tag", (Serializable) this.selectedItems);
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
            intent.putExtra("tag", (Serializable) this.selectedItems);
            startActivityForResult(intent, AdvancedSearchExpandableListModeEnum.Dish.ordinal());
            int i4 = flowStateA + 45;
            flowStateB = i4 % 128;
            int i5 = i4 % 2;
        });
        // Draws the district summary through dispatch route 1 and the landmark summary, then runs
        // the subclass hooks setupViews and initExtraViews.
        dispatch(new Object[]{this}, -1931385163, 1931385164, System.identityHashCode(this));
        updateLocationSummary();
        setupViews();
        initExtraViews();
        int i1 = flowStateA + 85;
        flowStateB = i1 % 128;
        int i2 = i1 % 2;
    }


    /**
     * Builds the landmark summary like the district one, but walks one level deeper, from group to
     * subgroup to landmark. Names are joined with commas and skip any already contained in the
     * text. A null map changes nothing; with no names the row shows the plain arrow.
     */
    private void updateLocationSummary() {
        int i = 2 % 2;
        int i1 = flowStateA + 111;
        flowStateB = i1 % 128;
        if (i1 % 2 == 0) {
            AdvancedSearchManager.getInstance().getLandmarkMap();
            ((Object) null).hashCode();
            throw null;
        }
        Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> locationConditions = AdvancedSearchManager.getInstance()
                .getLandmarkMap();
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
                        if (searchCondition.selected && !sb.toString().contains(searchCondition.name.get(getString(R.string.name_lang_dict_key)))) {
                            if (sb.length() > 0) {
                                sb.append(",");
                            }
                            sb.append(searchCondition.name.get(getString(R.string.name_lang_dict_key)));
                        }
                    }
                }
            }
            if (!(sb.length() > 0)) {
                this.arrowIcon.setImageResource(R.drawable.list_right_arrow);
                this.locationSummaryText.setVisibility(View.GONE);
                return;
            }
            int i8 = flowStateA + 69;
            flowStateB = i8 % 128;
            if (i8 % 2 == 0) {
                this.locationSummaryText.setVisibility(1);
            } else {
                this.locationSummaryText.setVisibility(View.VISIBLE);
            }
            this.locationSummaryText.setText(sb.toString());
            this.arrowIcon.setImageResource(R.drawable.list_filter_check);
        }
    }

    /**
     * Receives the selection AdvancedSearchManager writes back after a criterion screen returns.
     */
    protected List<SearchTag> selectedMaps = new ArrayList<>();

    protected int resultCount;

    // protected View rootView;  (FilterFragment.7's field, joined: the same root view as NorviTixSuperFragment.rootView,
    // which onCreateView sets; as a second field it hid that one and stayed null)

    protected TextView sortView;

    private TextView cuisineSummaryView;

    private ImageView cuisineIcon;

    private TextView dishSummaryView;

    private ImageView dishIcon;

    private CheckBox reserveCheckBox;

    private CheckBox takeawayCheckBox;

    private ImageView extraIcon;

    private String bookingDateText;

    private int secondaryState;


    /**
     * The analytics event group trackSearch sends; every filter screen reports SearchRelated.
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
     * Builds the dish summary from the dish map. Null group keys are skipped, and a group with
     * children contributes only its selected children, even when the group itself is selected.
     * Repeats are dropped by the same substring test the other summaries use.
     */
    private void updateDishSummary() {
        int i = 2 % 2;
        Map<SearchCondition, List<SearchCondition>> summary = AdvancedSearchManager.getInstance().getDishMap();
        if (summary != null) {
            StringBuilder dishNameBuilder = new StringBuilder();
            for (Map.Entry<SearchCondition, List<SearchCondition>> entry : summary.entrySet()) {
                if (entry.getKey() != null) {
                    // A selected group without selected children is listed by its own name
                    if (entry.getKey().selected && entry.getValue().isEmpty()) {
                        int i1 = flowStateB + 91;
                        flowStateA = i1 % 128;
                        int i2 = i1 % 2;
                        if (!dishNameBuilder.toString()
                                .contains(entry.getKey().name.get(getString(R.string.name_lang_dict_key)))) {
                            if (dishNameBuilder.length() > 0) {
                                dishNameBuilder.append(",");
                            }
                            dishNameBuilder.append(entry.getKey().name.get(getString(R.string.name_lang_dict_key)));
                        }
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
     * Joins the selected cuisines of every group, while the groups themselves are never listed. A
     * null map leaves the views unchanged.
     */
    private void updateCuisineSummary() {
        int i = 2 % 2;
        int i1 = flowStateA + 43;
        flowStateB = i1 % 128;
        if (i1 % 2 == 0) {
            AdvancedSearchManager.getInstance().getCuisineMap();
            throw null;
        }
        Map<SearchCondition, List<SearchCondition>> cuisineSummary = AdvancedSearchManager.getInstance().getCuisineMap();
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
     * Posts a debounced count request when something is selected. With nothing selected, that is
     * no named tag, no extra filter, and none of the reserve, feature, offer, takeaway or all
     * boxes checked, no request is sent and -1 puts the plain label on the button.
     */
    protected void scheduleRefresh() {
        int i = 2 % 2;
        refresh: {
            // These boxes count here whether or not their rows are visible, unlike the checks in
            // updateLoadingIndicator.
            if (SearchKeyUtil.getDisplayTagCount(this.selectedItems) <= 0 && !isExtraFilterChecked()) {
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
                        updateResultCount(-1);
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
        Message message = this.handler.obtainMessage();
        message.what = 0;
        this.handler.sendMessageDelayed(message, 400L);
    }


    static class FilterHandler extends Handler {
        WeakReference<FilterFragment> fragmentReference;

        FilterHandler(FilterFragment fragment) {
            this.fragmentReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            FilterFragment fragment = this.fragmentReference.get();
            if (fragment != null && fragment.isActive()) {
                fragment.refreshData();
            }
        }
    }


    /**
     * Handles results from the criterion screens and others. It calls super first. Then a request
     * code matching a mode redraws that mode's summary, and AdvancedSearchManager writes the
     * selection into selectedMaps and searchKeys.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        int i = 2 % 2;
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AdvancedSearchExpandableListModeEnum.District.ordinal()
                || requestCode == AdvancedSearchExpandableListModeEnum.Landmark.ordinal()
                || requestCode == AdvancedSearchExpandableListModeEnum.Cuisine.ordinal()
                || requestCode == AdvancedSearchExpandableListModeEnum.Dish.ordinal()) {
            // The literal cases 2 to 5 are compared with the mode's ordinal, so which summary is
            // redrawn depends on the enum's order.
            int mode = AdvancedSearchExpandableListModeEnum.values()[requestCode].ordinal();
            switch (mode) {
                case 2:
                    dispatch(new Object[]{this}, -1931385163, 1931385164, System.identityHashCode(this));
                    break;
                case 3:
                    updateLocationSummary();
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

            // The keys are rebuilt after the summary is drawn; the scheduled count below then sees
            // the new selection.
            this.metaInfo.updateSearchKeys(this.getActivity(), this.selectedMaps, this.searchKeys);
        }

        // These run for every result, whatever the request: the district summary is redrawn, a
        // count is scheduled, and the booking date and time are reread from searchKeys.
        this.refreshFilterModels();
        this.scheduleRefresh();
        this.resetBookingDate();
        if (resultCode == 2668) {
            this.sortView.setSelected(false);
            this.sortView.performClick();
            int i1 = flowStateA + 21;
            flowStateB = i1 % 128;
            int i2 = i1 % 2;
        }
    }


    /**
     * Sends the analytics for an applied filter: a screen view named getFilterKey() plus
     * "Refined", and one event whose label packs the search keys into semicolon-separated fields.
     * Any exception is logged and swallowed, so a tracking failure does not stop the apply.
     */
    protected void trackSearch() {
        int i = 2 % 2;
        try {
            String Str_BookingDate = "";
            String geo;
            // Each field is read only when its key exists, and an absent key gives an empty value.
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

            // The three offer flags are true only when their key holds the value true.
            boolean Str_HaveCoupon = SearchKeyHelper.hasValue(this.searchKeys, "haveRestaurantCoupon", "true");
            boolean Str_HaveBookingOffer = SearchKeyHelper.hasValue(this.searchKeys, "haveBookingOffer", "true");
            boolean Str_HaveVoucher = SearchKeyHelper.hasValue(this.searchKeys, "haveVoucher", "true");

            String Str_Extra;
            // When the tmReservation lookup throws, Str_Extra stays empty and the remaining flags
            // are skipped.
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
                // The booking part is added only when bookingDate is a key. It reports the time
                // slot when currentTime is set, and otherwise the period.
                if (SearchKeyHelper.containsKey(this.searchKeys, "bookingDate")) {
                    String ans = this.currentTime != null ? "; timeSlot:" + this.currentTime : "; period:" + this.period;
                    Str_BookingDate = ";bookingDate:" + this.bookingDate + "; seat:" + this.seatCount + ans;
                }
            } catch (Exception e) {
                Log.e("Error", e);
            }

            boolean Str_NorviTixPay = SearchKeyHelper.hasValue(this.searchKeys, "norviTixPay", "true");
            // The label fields come in a fixed order: sort, region, geo, where, what, amenity,
            // cuisine, dish, district, price, landmark, group, an empty page field, the offer
            // flags, the pay flag, the shown sort, promotion, feature, main and sub categories,
            // then the extra flags and the booking part.
            AnalyticsTracker.getInstance().trackScreen(this.getActivity(), this.getFilterKey() + "Refined");
            AnalyticsTracker.getInstance().trackEvent(this.getActivity(), this.getGaActionGroup().getGaTagName(),
                    this.getGaActionName().getGaTagName(),
                    "Sr:" + this.getDefaultSortBy() + ";CityID:" + this.mRegionID + ";geo:" + geo + ";WhereKey:" + Str_Where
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


    /**
     * Public entry to markSelectedByKey through dispatch route 2. It sets selected on the first
     * model whose search key equals the tag's and reports whether one was found.
     */
    public static boolean selectMatching(List<Sr1ListPoiModel.FilterModel> filterModels, SearchTag scatterItem, boolean selected) {
        return (Boolean) dispatch(new Object[]{filterModels, scatterItem, Boolean.valueOf(selected)}, 1311697366, -1311697364, (int) System.currentTimeMillis());
    }


    /**
     * Converts server conditions into filter models, taking each name for the language in
     * name_lang_dict_key. Conditions without a name map are dropped, and a null list or context
     * gives an empty list.
     */
    public static List<Sr1ListPoiModel.FilterModel> toFilterModels(Context context, List<BuffetFilterMetaData.SpecialistingFilterFeature.Condition> conditions) {
        int i = 2 % 2;
        List<Sr1ListPoiModel.FilterModel> filterModelList = new ArrayList<>();
        if (conditions != null && context != null) {
            int i1 = flowStateA + 109;
            flowStateB = i1 % 128;
            if (i1 % 2 == 0) {
                conditions.iterator();
                ((Object) null).hashCode();
                throw null;
            }
            Iterator<BuffetFilterMetaData.SpecialistingFilterFeature.Condition> it = conditions.iterator();
            int i2 = flowStateB + 97;
            flowStateA = i2 % 128;
            int i3 = i2 % 2;
            while (it.hasNext()) {
                int i4 = flowStateA + 105;
                flowStateB = i4 % 128;
                if (i4 % 2 == 0) {
                    it.next();
                    ((Object) null).hashCode();
                    throw null;
                }
                BuffetFilterMetaData.SpecialistingFilterFeature.Condition condition = it.next();
                if (condition != null && condition.nameLangDict != null) {
                    Sr1ListPoiModel.FilterModel filterModel = new Sr1ListPoiModel.FilterModel();
                    filterModel.searchKey = condition.searchKey;
                    filterModel.id = condition.conditionId;
                    filterModel.name = condition.nameLangDict.get(context.getString(R.string.name_lang_dict_key));
                    filterModel.selected = condition.selected;
                    filterModel.icon = condition.icon;
                    filterModelList.add(filterModel);
                }
            }
        }
        int i1 = flowStateA + 65;
        flowStateB = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 56 / 0;
        }
        return filterModelList;
    }


    protected List<SearchTag> pendingItems = new ArrayList<>();

    protected View filterContainer;

    protected View footerContainer;

    protected View dateView;

    protected View durationView;

    protected int pageSize;


    private CheckBox bookingCheckBox;


    private boolean hasBookingIntent;

    private SearchParams searchParams;



    private TextView bookingLabel;

    private TextView headerLabel;



    /**
     * Layout inflated as rootView; initView looks up every view used here in it.
     */
    @Override
    public int getRootViewLayoutId() {
        int i = 2 % 2;
        int i1 = flowStateA;
        int i2 = i1 + 97;
        flowStateB = i2 % 128;
        int i3 = i2 % 2;
        int i4 = i1 + 103;
        flowStateB = i4 % 128;
        int i5 = i4 % 2;
        return R.layout.fragment_filter_old;
    }


    /**
     * Base screens are not booking screens; the answer is always false here.
     */
    protected boolean isBookingMode() {
        int i = 2 % 2;
        int i1 = flowStateB + 3;
        int i2 = flowStateA = i1 % 128;
        int i3 = i1 % 2;
        int i4 = i2 + 125;
        flowStateB = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 56 / 0;
        }
        return false;
    }


    /**
     * Base of the reported screen name; reportFilterPage appends "Filter" to it.
     */
    protected String getScreenName() {
        int i = 2 % 2;
        int i2 = flowStateB + 125;
        flowStateA = i2 % 128;
        int i3 = i2 % 2;
        String gaTagName = GAScreenNameEnum.AdvSearchSR1Page.getGaTagName();
        int i4 = flowStateA + 111;
        flowStateB = i4 % 128;
        int i5 = i4 % 2;
        return gaTagName;
    }


    /**
     * Copies booking choices from the intent into the search keys and the label. The booking check
     * box is checked when bound, without reopening the time picker. The month extra goes
     * straight into Calendar, so it is zero-based.
     */
    public void applyBookingIntent(Intent intent) {
        int i = 2 % 2;
        this.hasBookingIntent = true;
        // The box is checked with suppressSelectionSync set, so its listener does not reopen the
        // picker.
        if (itemCheckBox != null && !itemCheckBox.isChecked()) {
            suppressSelectionSync = true;
            itemCheckBox.setChecked(true);
        }
        // Missing extras fall back to the defaults given in these calls. Seat defaults to 2, the
        // same default addBizServiceItem uses.
        seatCount = intent.getIntExtra("seat", 2);
        int intExtra = intent.getIntExtra("year", 2016);
        int intExtra2 = intent.getIntExtra("month", 8);
        int intExtra3 = intent.getIntExtra("day", 1);
        int intExtra4 = intent.getIntExtra("hour", -1);
        int intExtra5 = intent.getIntExtra("minute", 0);
        Calendar instance = Calendar.getInstance();
        int hourOfDay;
        // An hour of -1 marks a booking by period with no time slot, so currentTime is set to null
        // and timeSlot is removed from the keys below.
        if (intExtra4 == -1) {
            int i2 = flowStateB + 59;
            flowStateA = i2 % 128;
            hourOfDay = i2 % 2 != 0 ? 0 : 1;
        } else {
            hourOfDay = intExtra4;
        }
        instance.set(intExtra, intExtra2, intExtra3, hourOfDay, intExtra5);
        Date time = instance.getTime();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int dateKey = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 468914389;
        float maxVolume = AudioTrack.getMaxVolume();
        short dateOffset = (short) (44 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        byte dateSeed = (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) - 113);
        int dateShift = -29 - View.combineMeasuredStates(0, 0);
        int dateMask = View.MeasureSpec.getSize(0) - 1822383318;
        Object[] objArr = new Object[1];
        // The decoded text is the format DateTextUtils.formatDate applies to the chosen day; a
        // second decoded text formats the time below.
        decodeString(dateKey, dateOffset, dateSeed, dateShift, dateMask, objArr);
        bookingDate = DateTextUtils.formatDate(time, ((String) objArr[0]).intern());
        // A period of 0 with no time slot makes updateBookingLabel show only the date and the seat
        // text.
        period = intent.getIntExtra("period", 0);
        if (intExtra4 != -1) {
            int i4 = flowStateB + 19;
            flowStateA = i4 % 128;
            int i5 = i4 % 2;
            Date time2 = instance.getTime();
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int timeKey = 468914341 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            short timeOffset = (short) (-54 - TextUtils.lastIndexOf("", '0', 0));
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            byte timeSeed = (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 30);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int timeShift = -33 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            int timeMask = -1822383309 - TextUtils.getCapsMode("", 0, 0);
            Object[] objArr2 = new Object[1];
            decodeString(timeKey, timeOffset, timeSeed, timeShift, timeMask, objArr2);
            currentTime = DateTextUtils.formatDate(time2, ((String) objArr2[0]).intern());
        } else {
            currentTime = null;
        }
        // The keys are written only after both values are settled: bookingDate, then timeSlot or
        // its removal, then period and seat.
        SearchKeyUtils.putSearchKey(getSearchKeys(), "bookingDate", bookingDate, false, "");
        if (currentTime != null) {
            SearchKeyUtils.putSearchKey(getSearchKeys(), "timeSlot", currentTime, false, "");
        } else {
            SearchKeyUtils.removeSearchKey(getSearchKeys(), "timeSlot");
        }
        SearchKeyUtils.putSearchKey(getSearchKeys(), "period", String.valueOf(period), false, "");
        SearchKeyUtils.putSearchKey(getSearchKeys(), "seat", String.valueOf(seatCount), false, "");
        updateBookingLabel();
        scheduleRefresh();
    }


    /**
     * Draws the booking row: the date label, then dot-separated parts. It shows the seat text
     * alone when there is no time and period is 0, the time slot and seats when a time is set, and
     * otherwise the period name and seats. Nothing is drawn while bookingLabel is null.
     */
    private void updateBookingLabel() {
        int i = 2 % 2;
        int i1 = flowStateB;
        int i2 = i1 + 77;
        flowStateA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        if (bookingLabel == null) {
            i1 += 19;
            flowStateA = i1 % 128;
            if (i1 % 2 != 0) {
                int i3 = 50 / 0;
            }
            return;
        }
        String timeSlot = currentTime;
        if (timeSlot == null) {
            timeSlot = null;
        }
        String string;
        // The plural string is used above one seat; otherwise the singular string is used with 1,
        // so a seat count of 0 shows as one seat.
        if (seatCount > 1) {
            string = String.format(getString(R.string.tablemap_booking_seats_number), Integer.valueOf(seatCount));
        } else {
            string = String.format(getString(R.string.tablemap_booking_seat_number), Integer.valueOf(1));
        }
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.yellow_dot);
        int intrinsicWidth = drawable.getIntrinsicWidth();
        // The dot is inset 8dp on each side and its bounds are widened by the same amount, so each
        // dot span takes the dot width plus 16dp.
        int applyDimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, getResources().getDisplayMetrics());
        Drawable insetDrawable = new InsetDrawable(drawable, applyDimension, 0, applyDimension, 0);
        insetDrawable.setBounds(0, 0, intrinsicWidth + applyDimension + applyDimension, insetDrawable.getIntrinsicHeight());
        String percentDownloaded;
        // "Today" and "tomorrow" labels are kept as they are; other dates get the display format.
        dateLabel:
        {
            if (this.bookingDate != null) {
                int i4 = flowStateB + 61;
                flowStateA = i4 % 128;
                if (i4 % 2 != 0) {
                    percentDownloaded = DateTimeUtils.getRelativeDayLabel(getContext(), this.bookingDate, (Locale) null);
                    boolean isToday = percentDownloaded.equals(getResources().getString(R.string.today));
                    int i5 = 32 / 0;
                    if (isToday) {
                        break dateLabel;
                    }
                } else {
                    percentDownloaded = DateTimeUtils.getRelativeDayLabel(getContext(), this.bookingDate, (Locale) null);
                    if (percentDownloaded.equals(getResources().getString(R.string.today))) {
                        break dateLabel;
                    }
                }
                if (!percentDownloaded.equals(getResources().getString(R.string.tomorrow))) {
                    percentDownloaded = DateTextFormatter.formatDateOrToday(getContext(), this.bookingDate);
                    int i5 = flowStateA + 23;
                    flowStateB = i5 % 128;
                    int i6 = i5 % 2;
                }
            } else {
                percentDownloaded = "";
            }
        }
        String labelText = percentDownloaded != null ? percentDownloaded : "";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(labelText);
        // Each dot replaces the single space appended just before it, so the dots sit between the
        // date, the time or period, and the seat text.
        if (TextUtils.isEmpty(timeSlot) && period == 0) {
            spannableStringBuilder.append(' ');
            // The image span covers only the space just appended, so the dot is drawn in place of
            // that space.
            spannableStringBuilder.setSpan(new VerticalImageSpan(insetDrawable), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(string);
        } else if (!TextUtils.isEmpty(timeSlot)) {
            spannableStringBuilder.append(' ');
            spannableStringBuilder.setSpan(new VerticalImageSpan(insetDrawable), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(timeSlot);
            spannableStringBuilder.append(' ');
            spannableStringBuilder.setSpan(new VerticalImageSpan(insetDrawable), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(string);
        } else {
            spannableStringBuilder.append(' ');
            spannableStringBuilder.setSpan(new VerticalImageSpan(insetDrawable), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(getString(TMBookingPeriod.getName(period)));
            spannableStringBuilder.append(' ');
            spannableStringBuilder.setSpan(new VerticalImageSpan(insetDrawable), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(string);
            int i11 = flowStateA + 115;
            flowStateB = i11 % 128;
            if (i11 % 2 == 0) {
                int i12 = 5 / 3;
            }
        }
        bookingLabel.setText(spannableStringBuilder);
    }


    /**
     * Route 2 of dispatch; its args are the filter models, the tag and the selected flag. Only the
     * first model whose search key equals the tag's is changed. A null or empty list, a null tag
     * or an empty key returns false and changes nothing.
     */
    private static Object markSelectedByKey(Object[] objArr) {
        boolean found = false;
        List list = (List) objArr[0];
        SearchTag scatterItem = (SearchTag) objArr[1];
        boolean selected = (Boolean) objArr[2];
        int i = 2 % 2;
        int i1 = flowStateA + 45;
        flowStateB = i1 % 128;
        int i2 = i1 % 2;
        if (list != null && !list.isEmpty()) {
            int i3 = flowStateB + 103;
            int i4 = i3 % 128;
            flowStateA = i4;
            if (i3 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (scatterItem != null) {
                i4 += 19;
                flowStateB = i4 % 128;
                int i5 = i4 % 2;
                if (!TextUtils.isEmpty(scatterItem.searchKey)) {
                    int i6 = flowStateA + 49;
                    flowStateB = i6 % 128;
                    if (i6 % 2 == 0) {
                        list.iterator();
                        throw null;
                    }
                    Iterator it = list.iterator();
                    int i7 = flowStateA + 41;
                    flowStateB = i7 % 128;
                    int i8 = i7 % 2;
                    Sr1ListPoiModel.FilterModel next;
                    do {
                        if (!it.hasNext()) {
                            int i9 = flowStateA + 103;
                            flowStateB = i9 % 128;
                            int i10 = i9 % 2;
                            return found;
                        }
                        next = (Sr1ListPoiModel.FilterModel) it.next();
                    } while (next == null || !TextUtils.equals(next.searchKey, scatterItem.searchKey));
                    int i9 = flowStateA + 121;
                    flowStateB = i9 % 128;
                    int i10 = i9 % 2;
                    next.selected = selected;
                    found = true;
                    return found;
                }
            }
        }
        int i3 = flowStateA + 103;
        flowStateB = i3 % 128;
        int i4 = i3 % 2;
        return found;
    }


    /**
     * Redraws the district summary through dispatch route 1, since the selector and mask sum to 1.
     */
    private void refreshFilterModels() {
        dispatch(new Object[]{this}, -1931385163, 1931385164, System.identityHashCode(this));
    }


    /**
     * Binds the pay row into the given view through dispatch route 0, since the selector and mask
     * sum to 0.
     */
    private void onBizModelClick(AdvanceSearchConditionModel.BizModel model, View view) {
        dispatch(new Object[]{this, model, view}, -1587884732, 1587884732, System.identityHashCode(this));
    }


    /**
     * Adds the row for the model's biz type to the group through dispatch route 4.
     */
    private void addBizModelView(AdvanceSearchConditionModel.BizModel model, View view, ViewGroup group) {
        dispatch(new Object[]{this, model, view, group}, -2110723547, 2110723551, System.identityHashCode(this));
    }


    /**
     * Returns s with every case-insensitive match of s1 in bold, through dispatch route 5.
     */
    private SpannableString buildSpannable(String s, String s1) {
        return (SpannableString) dispatch(new Object[]{this, s, s1}, 484392537, -484392532, System.identityHashCode(this));
    }


    /**
     * The screen name that trackSearch reports, with "Refined" appended.
     */
    protected abstract String getFilterKey();


    // Hooks initSearchCriteria runs after the district, landmark, cuisine and dish rows: the
    // screen's own views (setupViews, which the list screens override), then its extra views.
    // Both do nothing here.
    protected void setupViews() {
    }


    protected void initExtraViews() {
    }


    // Whether the screen's own extra filter (the booking screen's checkbox) is on: then the
    // filter counts as set even with no option selected. None here.
    protected boolean isExtraFilterChecked() {
        return false;
    }


    // The sort mode a fresh filter starts from; subclasses give their list's own default.
    protected String getDefaultSortBy() {
        return defaultSortMode;
    }


    /**
     * The event action that trackSearch sends with its analytics event.
     */
    protected abstract GAActionNameEnum getGaActionName();
}
