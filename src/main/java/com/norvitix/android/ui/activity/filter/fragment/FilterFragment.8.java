package com.norvitix.android.ui.activity.filter.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.norvitix.android.R;
import com.norvitix.android.network.models.AdvanceSearchConditionModel;
import com.norvitix.android.network.models.BuffetFilterMetaData;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.search.ExpandableConditionList;
import com.norvitix.android.ui.activity.widget.VerticalImageSpan;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TMBookingPeriod;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import unnamed.ConditionItem;
import unnamed.DateUtils;
import unnamed.FilterConditionListener;
import unnamed.FilterSection;
import unnamed.SearchKeyUtils;
import unnamed.SearchParams;

/**
 * Base screen for the filter list. Subclasses supply the filter key, the sections, the analytics
 * action, the title and what happens when filters are applied.
 */
public abstract class FilterFragment extends NorviTixSuperFragment implements FilterConditionListener, TimePicker.TimePickerCallback {

    private static int flowStateB = 1;

    private static int flowStateA = 0;

    public static boolean selectMatching(List<Sr1ListPoiModel.FilterModel> filterModels, ConditionItem scatterItem, boolean selected) {
        return (Boolean) invokeDecoded(new Object[]{filterModels, scatterItem, Boolean.valueOf(selected)}, 1311697366, -1311697364, (int) System.currentTimeMillis());
    }

    /**
     * Builds filter models from buffet conditions and returns a new list, never null. A null
     * context or condition list gives an empty list. Null conditions and conditions without a name
     * dictionary are skipped.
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
                    // The dictionary key comes from a string resource, so the name follows the
                    // app's language resources. It is null when the dictionary has no entry for
                    // that key.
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

    /**
     * Holds the fragment weakly, so queued messages do not keep a closed fragment in memory.
     */
    static class FragmentHandler extends Handler {
        WeakReference<FilterFragment> fragmentRef;

        FragmentHandler(FilterFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            FilterFragment fragment = this.fragmentRef.get();
            // Messages that arrive after the fragment is gone or inactive are dropped rather than
            // refreshing a dead list.
            if (fragment != null && fragment.isActive()) {
                fragment.refreshConditionList();
            }
        }
    }

    /**
     * Condition items collected before they are shown in the list.
     */
    protected List<ConditionItem> pendingItems = new ArrayList<>();
    private final List<List<List<ConditionItem>>> groupedItems = new ArrayList<>();
    private List<Sr1ListPoiModel.FilterModel> filterModels;
    protected ExpandableConditionList conditionList;
    protected View filterContainer;
    protected View footerContainer;
    protected View dateView;
    protected View durationView;
    protected int pageSize;
    private ExpandableListView expandableList;

    private CheckBox bookingCheckBox;

    private boolean hasBookingIntent;
    private int seatCount;
    private int period;
    private String bookingDate;
    private String currentTime;
    private SearchParams searchParams;


    private TextView bookingLabel;
    private TextView headerLabel;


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
     * This base class never reports booking mode.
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
     * Reports the advanced-search results screen name for analytics.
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
     * box must already be bound, because it is checked unconditionally. The month extra goes
     * straight into Calendar, so it is zero-based.
     */
    public void applyBookingIntent(Intent intent) {
        int i = 2 % 2;
        this.hasBookingIntent = true;
        bookingCheckBox.setChecked(true);
        seatCount = intent.getIntExtra("seat", 2);
        int intExtra = intent.getIntExtra("year", 2016);
        int intExtra2 = intent.getIntExtra("month", 8);
        int intExtra3 = intent.getIntExtra("day", 1);
        int intExtra4 = intent.getIntExtra("hour", -1);
        int intExtra5 = intent.getIntExtra("minute", 0);
        Calendar instance = Calendar.getInstance();
        int hourOfDay;
        // An hour of -1 means no time was chosen. The time slot then stays null below and is
        // removed from the search keys.
        if (intExtra4 == -1) {
            int i2 = flowStateB + 59;
            flowStateA = i2 % 128;
            hourOfDay = i2 % 2 != 0 ? 0 : 1;
        } else {
            hourOfDay = intExtra4;
        }
        // Only the listed fields are set, so seconds and milliseconds keep the current clock's
        // values.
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
        decodeString(dateKey, dateOffset, dateSeed, dateShift, dateMask, objArr);
        bookingDate = DateUtils.format(time, ((String) objArr[0]).intern());
        // Period 0 is the value the label treats as no period chosen.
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
            currentTime = DateUtils.format(time2, ((String) objArr2[0]).intern());
        } else {
            currentTime = null;
        }
        // The date, period and seat keys are always written. The time slot is removed when absent,
        // so a slot from an earlier booking does not stay in the search.
        SearchKeyUtils.putValue(getSearchKeyInfos(), "bookingDate", bookingDate, false, "");
        if (currentTime != null) {
            SearchKeyUtils.putValue(getSearchKeyInfos(), "timeSlot", currentTime, false, "");
        } else {
            SearchKeyUtils.removeKey(getSearchKeyInfos(), "timeSlot");
        }
        SearchKeyUtils.putValue(getSearchKeyInfos(), "period", String.valueOf(period), false, "");
        SearchKeyUtils.putValue(getSearchKeyInfos(), "seat", String.valueOf(seatCount), false, "");
        // The label and the search state are refreshed only after every key has been written, so
        // both see the same values.
        updateBookingLabel();
        refreshSearchState();
    }

    /**
     * Builds the label as the day, an optional time or period, then the seat count, with a dot
     * image between parts. It does nothing until the label view is bound.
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
        // The plural string is used only above one seat. Zero or negative counts are shown as one
        // seat.
        if (seatCount > 1) {
            string = String.format(getString(R.string.tablemap_booking_seats_number), Integer.valueOf(seatCount));
        } else {
            string = String.format(getString(R.string.tablemap_booking_seat_number), Integer.valueOf(1));
        }
        // The dot gets 8 dp of empty space on each side. For example, at density 2 the inset is 16
        // px, so a 10 px dot takes 42 px of width.
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.yellow_dot);
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int applyDimension = (int) TypedValue.applyDimension(1, 8.0f, getResources().getDisplayMetrics());
        Drawable insetDrawable = new InsetDrawable(drawable, applyDimension, 0, applyDimension, 0);
        insetDrawable.setBounds(0, 0, intrinsicWidth + applyDimension + applyDimension, insetDrawable.getIntrinsicHeight());
        String percentDownloaded;
        // "Today" and "tomorrow" labels are kept as they are; other dates get the display format.
        dateLabel:
        {
            // A missing booking date leaves the day text empty, but the separators and seats are
            // still appended.
            if (this.bookingDate != null) {
                int i4 = flowStateB + 61;
                flowStateA = i4 % 128;
                if (i4 % 2 != 0) {
                    percentDownloaded = DateUtils.getDayLabel(getContext(), this.bookingDate, (Locale) null);
                    boolean isToday = percentDownloaded.equals(getResources().getString(R.string.today));
                    int i5 = 32 / 0;
                    if (isToday) {
                        break dateLabel;
                    }
                } else {
                    percentDownloaded = DateUtils.getDayLabel(getContext(), this.bookingDate, (Locale) null);
                    if (percentDownloaded.equals(getResources().getString(R.string.today))) {
                        break dateLabel;
                    }
                }
                // "Today" and "tomorrow" labels stay as they are. Any other day is replaced by the
                // display date.
                if (!percentDownloaded.equals(getResources().getString(R.string.tomorrow))) {
                    percentDownloaded = DateUtils.getDisplayDate(getContext(), this.bookingDate);
                    int i5 = flowStateA + 23;
                    flowStateB = i5 % 128;
                    int i6 = i5 % 2;
                }
            } else {
                percentDownloaded = "";
            }
        }
        // Guards against a null day label before it seeds the builder.
        String labelText = percentDownloaded != null ? percentDownloaded : "";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(labelText);
        // Three layouts exist. With no time and no period: day, dot, seats. With a time: day, dot,
        // time, dot, seats, and the time wins even when a period is also set. With a period only:
        // day, dot, period name, dot, seats.
        if (TextUtils.isEmpty(timeSlot) && period == 0) {
            spannableStringBuilder.append(' ');
            // The image span covers only the space just appended, so the dot is drawn in place of
            // that space. Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
            spannableStringBuilder.setSpan(new VerticalImageSpan(insetDrawable), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), 17);
            spannableStringBuilder.append(string);
        } else if (!TextUtils.isEmpty(timeSlot)) {
            spannableStringBuilder.append(' ');
            spannableStringBuilder.setSpan(new VerticalImageSpan(insetDrawable), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), 17);
            spannableStringBuilder.append(timeSlot);
            spannableStringBuilder.append(' ');
            spannableStringBuilder.setSpan(new VerticalImageSpan(insetDrawable), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), 17);
            spannableStringBuilder.append(string);
        } else {
            spannableStringBuilder.append(' ');
            spannableStringBuilder.setSpan(new VerticalImageSpan(insetDrawable), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), 17);
            spannableStringBuilder.append(getString(TMBookingPeriod.getName(period)));
            spannableStringBuilder.append(' ');
            spannableStringBuilder.setSpan(new VerticalImageSpan(insetDrawable), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), 17);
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
     * Arguments arrive packed as list, item and selected flag. Only the first entry whose search
     * key equals the item's key gets the flag, and later duplicates keep theirs. The result is
     * true only when such an entry was found. A null or empty list, a null item or an item with an
     * empty key changes nothing and yields false.
     */
    private static Object markSelectedByKey(Object[] objArr) {
        boolean found = false;
        List list = (List) objArr[0];
        ConditionItem scatterItem = (ConditionItem) objArr[1];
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

    private void refreshFilterModels() {
        invokeDecoded(new Object[]{this}, -1931385163, 1931385164, System.identityHashCode(this));
    }

    private void onBizModelClick(AdvanceSearchConditionModel.BizModel model, View view) {
        invokeDecoded(new Object[]{this, model, view}, -1587884732, 1587884732, System.identityHashCode(this));
    }

    private void addBizModelView(AdvanceSearchConditionModel.BizModel model, View view, ViewGroup group) {
        invokeDecoded(new Object[]{this, model, view, group}, -2110723547, 2110723551, System.identityHashCode(this));
    }

    private SpannableString buildSpannable(String s, String s1) {
        return (SpannableString) invokeDecoded(new Object[]{this, s, s1}, 484392537, -484392532, System.identityHashCode(this));
    }

    protected abstract String getFilterKey();

    protected abstract List<FilterSection> getFilterSections();

    protected abstract GAActionNameEnum getGaActionName();

    protected abstract void applyFilters();

    protected abstract String getFilterTitle();

}
