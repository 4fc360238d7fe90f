/*
 * Lets a user pick a booking date, a party size, and either a time slot or a booking period in a
 * bottom sheet, then returns the choice as Intent extras. Builder.build() copies settings into a
 * new instance. initView runs initData to compute the date and time arrays and then fills the four
 * lists. onDialogShow, which needs initView to have run first, adds the confirm button. Each tap
 * edits the shared mSearchKey list and, once the selection is complete, asks RestaurantManager or
 * CouponManager for a result count to label the button. confirmAction turns the chosen positions
 * into extras for the callback and dismisses the dialog.
 */
package com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import unnamed.GZipEncoding;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.CouponManager;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.PoiSearchCountModel;
import com.norvitix.android.network.models.SearchCouponModel;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.widget.DividerItemDecoration;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.belritec.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.CommonUtils;
import unnamed.DateTimeUtils;
import unnamed.UiUtil;
import unnamed.DateTextFormatter;
import unnamed.DecodeCursor;
import unnamed.IntPair;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import unnamed.MultiTypeAdapter;
import unnamed.SearchKeyHelper;

/**
 * Implements TimePickerStrategy: it supplies a layout id, a prepared view from initView and a peek
 * height, and reacts to onDialogShow.
 */
public class LocalTimePickerStrategy implements TimePickerStrategy {
    /**
     * Constant that decodeString's first pass mixes into every decoded value.
     */
    private static long decodeKey = -2394556833735672448L;
    /**
     * decodeString rewrites sCursorA and sCursorB, and most other methods rewrite sCursorOffset
     * and sCursorIndex; each assignment takes a non-negative sum % 128, so the values stay within
     * 0 to 127.
     */
    private static int sCursorA;
    private static int sCursorB = 1;
    private static int sCursorOffset;
    private static int sCursorIndex = 1;

    /**
     * Party size preselected when the seat list is built and written as the default 'seat' search
     * key; it is matched against the values mMinSeats through mMaxSeats.
     */
    private int mSeats = 2;

    /**
     * Inclusive bounds of the seat list. A list position maps back to a seat count as mMinSeats +
     * position, e.g. minimum 1 and position 3 give 4 seats.
     */
    private int mMinSeats = 1;
    private int mMaxSeats = 20;
    /**
     * Optional explicit date range, parsed with the decoded pattern that also formats mDefDates;
     * when either end is null, initData lists mNumberOfDays days starting today instead.
     */
    private String mStartDate;
    private String mEndDate;
    /**
     * Optional bounds of the time slots; if either one is null, initData uses 00:00 and 23:30.
     */
    private String mStartTime;
    private String mEndTime;
    /**
     * Initial selections: mCurrentDate must equal an mDefDates entry exactly, and mCurrentTime
     * selects the first slot at or after it. A period tap sets mCurrentTime to null.
     */
    private String mCurrentDate;
    private String mCurrentTime;
    /**
     * Number of consecutive days, starting today, that initData lists when no explicit range was
     * given.
     */
    private int mNumberOfDays = 90;
    /**
     * Requested TMBookingPeriod ordinal, or -1 for none; initData copies it into mSelectPeriod.
     */
    private int mPeriod = -1;
    /**
     * Minutes added between consecutive time slots; it must be positive, or initData's slot loop
     * never gets past the end time.
     */
    private int mMinInterval = 15;

    /**
     * The four horizontal lists. Date, seat and time get their adapters in initWidget; the period
     * list gets a fresh adapter on every initPeriodList call.
     */
    private RecyclerView mDateList;
    private RecyclerView mSeatList;
    private RecyclerView mTimeList;
    private RecyclerView mPeriodList;
    private View mConfirmBtnContainer;
    private TextView mConfirmBtn;

    /**
     * confirmAction sets this just before the callback runs, and the host reads it through
     * isConfirmed().
     */
    private boolean isConfirmed = false;

    /**
     * Positions in the date, seat and time lists, where -1 means none is chosen. mSelectPeriod
     * instead holds a TMBookingPeriod ordinal, also -1 for none. A time tap resets mSelectPeriod
     * to -1, and a period tap resets mSelectTimePos to -1.
     */
    private int mSelectDatePos = -1;
    private int mSelectSeatPos = -1;
    private int mSelectTimePos = -1;
    private int mSelectPeriod = -1;

    /**
     * mDates holds display labels and mDefDates the same days in the decoded pattern, both read
     * with one index. mTimes holds the slot strings built by initData.
     */
    private String[] mDates;
    private String[] mDefDates;
    private String[] mTimes;

    private Locale mCurrentLocale;
    /**
     * Receives the result Intent; confirmAction nulls it after the first call, so it fires at most
     * once per instance.
     */
    private TimePicker.TimePickerCallback<Intent> mCallback;

    private View mLoadingView;
    private NetworkImageView mLoadingImageView;
    //search count
    private ArrayList<SearchKeyInfo> mSearchKey;

    private int count;
    /**
     * When false, setSearchCount always shows the plain continue label instead of a result count.
     */
    private boolean showSearchCount = true;
    /**
     * mIsOffer sends count requests to CouponManager instead of RestaurantManager; mIsOfferV7Api
     * then picks SearchCoupon over SearchCouponV3.
     */
    private boolean mIsOffer = false;
    private boolean mIsOfferV7Api = true;

    /**
     * Shows the prepaid-menu checkbox row, hides the time list with GONE instead of INVISIBLE, and
     * adds the bookWithPrepaidMenuFirst extra on confirm.
     */
    private boolean mIsBookWithPrepaidMenuFirstOptionEnabled = false;

    private View prepaidMenuFirstLayout;
    private CheckBox prepaidMenuFirstCheckBox;
    /**
     * Checkbox state as the text 'true' or 'false', or null when the option is disabled;
     * setupPrepaidMenuFirst refreshes it.
     */
    private String mBookWithPrepaidMenuFirst = null;

    /**
     * Only newInstance creates instances, so callers must go through Builder.build().
     */
    private LocalTimePickerStrategy() {
    }

    /**
     * Mirrors the configurable fields of the strategy with the same defaults; newInstance copies
     * them over and adjusts only the period.
     */
    public static class Builder {
        private int mSeats = 2;
        private int mMinSeats = 1;
        private int mMaxSeats = 20;
        private String mStartDate;
        private String mEndDate;
        private String mStartTime;
        private String mEndTime;
        private String mCurrentDate;
        private String mCurrentTime;
        private int mNumberOfDays = 90;
        private int mPeriod = -1;
        private int mMinInterval = 15;
        private TimePicker.TimePickerCallback<Intent> mCallback;
        private ArrayList<SearchKeyInfo> mSearchKey;
        private int count;
        private boolean showSearchCount = true;
        private boolean mIsOffer = false;
        private boolean mIsOfferV7Api = true;
        private boolean mIsBookWithPrepaidMenuFirstOptionEnabled = false;
        private String mBookWithPrepaidMenuFirst = null;

        public Builder showSearchCount(boolean b) {
            showSearchCount = b;
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setSeats(int seats) {
            this.mSeats = seats;
            return this;
        }

        public Builder setMinSeats(int minSeats) {
            this.mMinSeats = minSeats;
            return this;
        }

        public Builder setMaxSeats(int maxSeats) {
            this.mMaxSeats = maxSeats;
            return this;
        }

        public Builder setNumberOfDays(int numberOfDays) {
            this.mNumberOfDays = numberOfDays;
            return this;
        }

        public Builder setStartDate(String startDate) {
            this.mStartDate = startDate;
            return this;
        }

        public Builder setEndDate(String endDate) {
            this.mEndDate = endDate;
            return this;
        }

        public Builder setCurrentDate(String date) {
            this.mCurrentDate = date;
            return this;
        }

        public Builder setCurrentTime(String time) {
            this.mCurrentTime = time;
            return this;
        }

        public Builder setStartTime(String startTime) {
            this.mStartTime = startTime;
            return this;
        }

        public Builder setEndTime(String endTime) {
            this.mEndTime = endTime;
            return this;
        }

        public Builder setMinInterval(int minInterval) {
            this.mMinInterval = minInterval;
            return this;
        }

        public Builder setPeriod(int period) {
            this.mPeriod = period;
            return this;
        }

        public Builder setCallback(TimePicker.TimePickerCallback<Intent> callback) {
            this.mCallback = callback;
            return this;
        }

        /**
         * The prepaid value is read from searchKey only if the option flag is already set.
         * setBookWithPrepaidMenuFirstOptionEnabled(true) must therefore be called before this, and
         * a later setmBookWithPrepaidMenuFirst call overwrites what was read here.
         */
        public Builder setSearchKey(ArrayList<SearchKeyInfo> searchKey) {
            this.mSearchKey = searchKey;
            if (mIsBookWithPrepaidMenuFirstOptionEnabled && searchKey != null) {
                mBookWithPrepaidMenuFirst = (String) SearchKeyHelper.dispatch(new Object[]{searchKey, "bookWithPrepaidMenuFirst"}, -1244337794, 1244337800, (int) System.currentTimeMillis());
            }
            return this;
        }

        public Builder setmIsOffer(boolean mIsOffer) {
            this.mIsOffer = mIsOffer;
            return this;
        }

        public Builder setmIsOfferV7Api(boolean mIsOfferV7Api) {
            this.mIsOfferV7Api = mIsOfferV7Api;
            return this;
        }

        public Builder setBookWithPrepaidMenuFirstOptionEnabled(boolean isFirstOptionEnable) {
            this.mIsBookWithPrepaidMenuFirstOptionEnabled = isFirstOptionEnable;
            return this;
        }

        public Builder setmBookWithPrepaidMenuFirst(String mBookWithPrepaidMenuFirst) {
            this.mBookWithPrepaidMenuFirst = mBookWithPrepaidMenuFirst;
            return this;
        }

        public LocalTimePickerStrategy build() {
            return LocalTimePickerStrategy.newInstance(this);
        }
    }

    /**
     * Copies every builder field onto a fresh instance. The period is the only value not copied as
     * is: a non-empty current time forces the ordinal of TMBookingPeriodDefault, and otherwise the
     * builder's period is used.
     */
    private static LocalTimePickerStrategy newInstance(Builder builder) {
        LocalTimePickerStrategy instance = new LocalTimePickerStrategy();
        instance.mNumberOfDays = builder.mNumberOfDays;
        instance.mStartTime = builder.mStartTime;

        instance.mEndTime = builder.mEndTime;
        instance.mMinInterval = builder.mMinInterval;
        instance.count = builder.count;
        instance.mSeats = builder.mSeats;
        instance.mMinSeats = builder.mMinSeats;
        instance.mMaxSeats = builder.mMaxSeats;
        instance.mStartDate = builder.mStartDate;
        instance.mEndDate = builder.mEndDate;
        instance.mCurrentDate = builder.mCurrentDate;
        instance.mCurrentTime = builder.mCurrentTime;
        instance.mCallback = builder.mCallback;
        instance.mSearchKey = builder.mSearchKey;
        instance.showSearchCount = builder.showSearchCount;
        if (TextUtils.isEmpty(builder.mCurrentTime)) {
            int i = sCursorOffset + 21;
            sCursorIndex = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            // Without a current time, a requested period of ordinal 0 becomes -1, so no period is
            // preselected.
            if (builder.mPeriod == 0) {
                builder.mPeriod = -1;
            }
        }
        if (!TextUtils.isEmpty(builder.mCurrentTime)) {
            int i = sCursorIndex + 95;
            sCursorOffset = i % 128;
            if (i % 2 != 0) {
                int i2 = 42 / 0;
            }
            instance.mPeriod = TMBookingPeriod.TMBookingPeriodDefault.ordinal();
            int i3 = sCursorOffset + 111;
            sCursorIndex = i3 % 128;
        } else {
            instance.mPeriod = builder.mPeriod;
        }
        instance.mIsOffer = builder.mIsOffer;
        instance.mIsOfferV7Api = builder.mIsOfferV7Api;
        instance.mIsBookWithPrepaidMenuFirstOptionEnabled = builder.mIsBookWithPrepaidMenuFirstOptionEnabled;
        instance.mBookWithPrepaidMenuFirst = builder.mBookWithPrepaidMenuFirst;
        return instance;
    }

    /**
     * Reports whether confirmAction reached the point of delivering a result; it stays false if
     * the sheet closes without a successful confirm.
     */
    public boolean isConfirmed() {
        int b = sCursorOffset;
        int i = b + 21;
        sCursorIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        boolean r1 = this.isConfirmed;
        int i3 = b + 61;
        sCursorIndex = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 45 / 0;
        }
        return r1;
    }

    /**
     * Shows the confirm button only for a complete selection: a date and a seat, plus either a
     * time slot or a period ordinal above 0. Ordinal 0 alone does not count, because while it is
     * selected the time list is shown so that a slot can still be chosen.
     */
    private void setConfirmBtnVisibility() {
        int i = sCursorIndex + 35;
        int i2 = i % 128;
        sCursorOffset = i2;
        // Taps can arrive before onDialogShow has inflated the button, and until it exists this
        // method does nothing.
        if (mConfirmBtn == null) {
            return;
        }
        boolean enable2 = false;
        if (mSelectDatePos != -1 && mSelectSeatPos != -1) {
            int i4 = i2 + 75;
            sCursorIndex = i4 % 128;
            if (mSelectTimePos != -1 || mSelectPeriod > 0) {
                i2 += 25;
                sCursorIndex = i2 % 128;
                enable2 = true;
            }
        }
        // Each time the selection is complete, the prepaid flag is refreshed and a new count
        // request starts, so every qualifying tap triggers one request.
        if (enable2) {
            setupPrepaidMenuFirst();
            requestSearchCountApi();
            int i6 = sCursorIndex + 31;
            sCursorOffset = i6 % 128;
        }
        // INVISIBLE rather than GONE keeps the space of the button reserved while it is hidden.
        mConfirmBtnContainer.setVisibility(enable2 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Fills the date list from mDates and sets mSelectDatePos. With no mCurrentDate the first day
     * is chosen. Otherwise, after 23:30 the second day is forced, and before 23:30 the day whose
     * mDefDates value equals mCurrentDate is chosen. If no entry matches, mSelectDatePos stays -1
     * and no day is preselected. mDates and mDefDates are read with the same index.
     */
    private void initDateList() {
        int i = sCursorOffset + 91;
        sCursorIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        if (mDates == null || mDates.length <= 0) {
            return;
        }
        View.OnClickListener onClickListener;
        List<TimePickerDateItem.TimePickerDateData> timePickerDateDataList = new ArrayList<>();
        int initialPosition = 0;
        MultiTypeAdapter adapter = (MultiTypeAdapter) mDateList.getAdapter();
        if (TextUtils.isEmpty(mCurrentDate)) {
            for (int i3 = 0; i3 < mDates.length; i3++) {
                timePickerDateDataList.add(new TimePickerDateItem.TimePickerDateData(mDates[i3], i3 == 0));
            }
            mSelectDatePos = 0;
        } else if (!(mDefDates == null || mDefDates.length <= 0)) {
            // The deadline is 23:30 today with the current seconds kept. Any later moment selects
            // index 1, the next day when the list starts today, whatever mCurrentDate says.
            Calendar deadlineCal = Calendar.getInstance();
            deadlineCal.set(Calendar.HOUR_OF_DAY, 23);
            deadlineCal.set(Calendar.MINUTE, 30);
            Calendar now = Calendar.getInstance();

            if (now.compareTo(deadlineCal) > 0) {
                int i2 = sCursorOffset + 17;
                sCursorIndex = i2 % 128;
                for (int i3 = 0; i3 < mDefDates.length; i3++) {
                    timePickerDateDataList.add(new TimePickerDateItem.TimePickerDateData(mDates[i3], i3 == 1));
                    if (i3 == 1) {
                        mSelectDatePos = i3;
                        initialPosition = i3;
                    }
                }
                int i4 = sCursorOffset + 19;
                sCursorIndex = i4 % 128;
            } else {
                for (int i7 = 0; i7 < mDefDates.length; i7++) {
                    boolean isSelect2 = mDefDates[i7].equals(mCurrentDate);
                    timePickerDateDataList.add(new TimePickerDateItem.TimePickerDateData(mDates[i7], isSelect2));
                    if (isSelect2) {
                        int i8 = sCursorIndex + 83;
                        sCursorOffset = i8 % 128;
                        if (i8 % 2 != 0) {
                            mSelectDatePos = i7;
                            ((Object) null).hashCode();
                            throw null;
                        }
                        mSelectDatePos = i7;
                        initialPosition = i7;
                    }
                }
            }
        }
        // Removing the key before putting it leaves a single 'bookingDate' entry, holding the
        // mDefDates value of the preselected day.
        if (!(mDefDates == null || mSelectDatePos < 0 || mSelectDatePos >= mDefDates.length)) {
            int i11 = sCursorIndex + 93;
            sCursorOffset = i11 % 128;
            if (i11 % 2 != 0) {
                SearchKeyHelper.removeSearchKey(mSearchKey, "bookingDate");
                SearchKeyHelper.putSearchKey(mSearchKey, "bookingDate", mDefDates[mSelectDatePos], false, "");
            } else {
                SearchKeyHelper.removeSearchKey(mSearchKey, "bookingDate");
                SearchKeyHelper.putSearchKey(mSearchKey, "bookingDate", mDefDates[mSelectDatePos], true, "");
            }
        }
        // Marks only the tapped day, finds its position with indexOf on the shared data list, and
        // updates 'bookingDate'. It then rebuilds the period list, because initPeriodList lists
        // periods differently for today than for other days.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getTag() instanceof TimePickerDateItem.TimePickerDateData) {
                    for (TimePickerDateItem.TimePickerDateData item : timePickerDateDataList) {
                        item.mIsSelect = false;
                    }
                    ((TimePickerDateItem.TimePickerDateData) view.getTag()).mIsSelect = true;
                    adapter.notifyDataSetChanged();
                    mSelectDatePos = timePickerDateDataList.indexOf(view.getTag());
                    if (mSelectDatePos >= 0 && mSelectDatePos < mDefDates.length) {
                        SearchKeyHelper.removeSearchKey(mSearchKey, "bookingDate");
                        SearchKeyHelper.putSearchKey(mSearchKey, "bookingDate", mDefDates[mSelectDatePos], false, "");
                        initPeriodList(mDefDates[mSelectDatePos]);
                    }
                    setConfirmBtnVisibility();
                }
            }
        };

        // A label with three comma-separated parts, which initData builds for the first day of a
        // year, is preceded by a TimePickerYearItem showing the third part, so a year header sits
        // before that day's item.
        for (TimePickerDateItem.TimePickerDateData data : timePickerDateDataList) {
            int i31 = sCursorIndex + 39;
            sCursorOffset = i31 % 128;
            if (data.mDate != null) {
                String[] strs = data.mDate.split(",");
                if (strs.length > 2) {
                    adapter.addItem(new TimePickerYearItem(strs[2]));
                }
            }
            adapter.addItem(new TimePickerDateItem(data, onClickListener));
        }
        mDateList.smoothScrollToPosition(initialPosition);
    }

    /**
     * Lists one item per seat count from mMinSeats to mMaxSeats inclusive and preselects mSeats at
     * position mSeats - mMinSeats. For example, range 1 to 20 with 2 seats gives 20 items with
     * position 1 selected. If mSeats lies outside the range, mSelectSeatPos stays -1 and the
     * confirm button cannot appear until a seat is tapped.
     */
    private void initSeatList() {
        List<TimePickerSeatItem.TimePickerSeatData> timePickerSeatList = new ArrayList<>();
        int initialPosition = 0;
        MultiTypeAdapter adapter = (MultiTypeAdapter) mSeatList.getAdapter();
        for (int i = mMinSeats; i <= mMaxSeats; ) {
            boolean isSelectSeat = false;
            int i2 = sCursorIndex + 89;
            int i3 = i2 % 128;
            sCursorOffset = i3;
            if (i == mSeats) {
                isSelectSeat = true;
                i3 += 81;
                sCursorIndex = i3 % 128;
            }
            timePickerSeatList.add(new TimePickerSeatItem.TimePickerSeatData(i, isSelectSeat));
            if (i == mSeats) {
                initialPosition = mSeats - mMinSeats;
                mSelectSeatPos = initialPosition;
            }
            i++;
        }
        // The default 'seat' key is added only when the key is absent, so a seat value already in
        // the caller's search key is kept.
        if (!SearchKeyHelper.containsKey(mSearchKey, "seat")) {
            SearchKeyHelper.putSearchKey(mSearchKey, "seat", String.valueOf(mSeats), true, "");
        }

        // Replaces 'seat' with the tapped count and records its position, which getSelectedSeat
        // and confirmAction turn back into a count.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getTag() instanceof TimePickerSeatItem.TimePickerSeatData) {
                    for (TimePickerSeatItem.TimePickerSeatData item : timePickerSeatList) {
                        item.mIsSelect = false;
                    }
                    ((TimePickerSeatItem.TimePickerSeatData) view.getTag()).mIsSelect = true;
                    SearchKeyHelper.removeSearchKey(mSearchKey, "seat");
                    SearchKeyHelper.putSearchKey(mSearchKey, "seat", String.valueOf(((TimePickerSeatItem.TimePickerSeatData) view.getTag()).mSeat), false, "");
                    adapter.notifyDataSetChanged();

                    mSelectSeatPos = timePickerSeatList.indexOf(view.getTag());

                    setConfirmBtnVisibility();
                }
            }
        };
        for (TimePickerSeatItem.TimePickerSeatData data : timePickerSeatList) {
            adapter.addItem(new TimePickerSeatItem(data, onClickListener));
        }
        mSeatList.smoothScrollToPosition(initialPosition);
    }

    /**
     * Fills the time list from mTimes. With mCurrentTime set, the first slot at or after it is
     * selected and scrolled to. Without it, no slot is marked, except that after 23:30 a position
     * at the start of the list is taken; otherwise the list scrolls to the first slot not earlier
     * than now. The list ends up hidden either way, and initPeriodList decides whether it shows.
     */
    private void initTimeList() {
        int i = sCursorIndex + 5;
        sCursorOffset = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        if (mTimes == null || mTimes.length <= 0) {
            return;
        }
        List<TimePickerTimeItem.TimePickerTimeData> timePickerTimeList = new ArrayList<>();
        MultiTypeAdapter adapter = (MultiTypeAdapter) mTimeList.getAdapter();
        int initialPosition = 0;
        if (!TextUtils.isEmpty(mCurrentTime)) {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int seed = 45120 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            char[] data = {'\uab9b', '\u1ba4', '\ucb97', '\ubb03', '\u6b42'};
            Object[] out = new Object[1];
            decodeString(seed, data, out);
            // Slots and mCurrentTime are parsed with the same decoded pattern that initData uses
            // to build mTimes, so their values compare consistently.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(((String) out[0]).intern(), mCurrentLocale);
            Calendar setCalendar = Calendar.getInstance();
            Calendar currentTime = Calendar.getInstance();
            int selectPos = 0;
            try {
                currentTime.setTime(simpleDateFormat.parse(mCurrentTime));
                for (int index = 0; index < mTimes.length; index++) {
                    setCalendar.setTime(simpleDateFormat.parse(mTimes[index]));
                    boolean isSelect = false;
                    if (currentTime != null) {
                        int i2 = sCursorOffset + 23;
                        sCursorIndex = i2 % 128;
                        if (i2 % 2 == 0) {
                            setCalendar.compareTo(currentTime);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        isSelect = setCalendar.compareTo(currentTime) >= 0;
                    }
                    // Setting currentTime to null after the first match stops later slots from
                    // also being marked. For example, slots 18:00, 18:15 and 18:30 with current
                    // time 18:10 select only 18:15, at index 1. A ParseException ends the loop,
                    // leaving only the slots parsed so far in the list.
                    if (isSelect) {
                        mSelectTimePos = index;
                        currentTime = null;
                        selectPos = index;
                    }
                    timePickerTimeList.add(new TimePickerTimeItem.TimePickerTimeData(mTimes[index], isSelect));
                }
            } catch (ParseException e) {
                Log.e("Error", e);
            }
            initialPosition = selectPos;
        } else {
            int i2 = sCursorOffset + 111;
            sCursorIndex = i2 % 128;
            for (String time : mTimes) {
                timePickerTimeList.add(new TimePickerTimeItem.TimePickerTimeData(time, false));
            }
            Calendar closeTime = Calendar.getInstance();
            closeTime.set(Calendar.HOUR_OF_DAY, 23);
            closeTime.set(Calendar.MINUTE, 30);
            Calendar result = Calendar.getInstance();
            // After 23:30 today, a slot at the start of the list is taken instead of scrolling
            // toward the current time.
            if (result.compareTo(closeTime) > 0) {
                int i3 = sCursorOffset + 27;
                sCursorIndex = i3 % 128;
                if (i3 % 2 == 0) {
                    timePickerTimeList.get(1).mIsSelect = false;
                    mSelectTimePos = 1;
                } else {
                    timePickerTimeList.get(0).mIsSelect = true;
                    mSelectTimePos = 0;
                }
            } else {
                int seed2 = 45119 - KeyEvent.getDeadChar(0, 0);
                char[] data2 = {'\uab9b', '\u1ba4', '\ucb97', '\ubb03', '\u6b42'};
                Object[] out2 = new Object[1];
                decodeString(seed2, data2, out2);
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(((String) out2[0]).intern(), mCurrentLocale);
                Calendar setCalendar2 = Calendar.getInstance();
                try {
                    // Each parsed slot takes today's year, month and day before the comparison, so
                    // only its time of day decides. The first slot at or after now becomes the
                    // scroll target, and nothing is selected.
                    for (int index = 0; index < mTimes.length; index++) {
                        setCalendar2.setTime(simpleDateFormat2.parse(mTimes[index]));
                        setCalendar2.set(Calendar.YEAR, result.get(Calendar.YEAR));
                        setCalendar2.set(Calendar.MONTH, result.get(Calendar.MONTH));
                        setCalendar2.set(Calendar.DATE, result.get(Calendar.DATE));
                        if (setCalendar2.compareTo(result) >= 0) {
                            initialPosition = index;
                            break;
                        }
                    }
                } catch (ParseException e2) {
                    Log.e("Error", e2);
                }
            }
        }

        // A time tap removes any 'period' key, replaces 'timeSlot', and resets mSelectPeriod to
        // -1, so the tapped slot replaces any chosen period.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getTag() instanceof TimePickerTimeItem.TimePickerTimeData) {
                    for (TimePickerTimeItem.TimePickerTimeData item : timePickerTimeList) {
                        item.mIsSelect = false;
                    }
                    ((TimePickerTimeItem.TimePickerTimeData) view.getTag()).mIsSelect = true;
                    SearchKeyHelper.removeSearchKey(mSearchKey, "period");
                    SearchKeyHelper.removeSearchKey(mSearchKey, "timeSlot");
                    SearchKeyHelper.putSearchKey(mSearchKey, "timeSlot", ((TimePickerTimeItem.TimePickerTimeData) view.getTag()).mTime, false, "");
                    adapter.notifyDataSetChanged();

                    mSelectTimePos = timePickerTimeList.indexOf(view.getTag());
                    mSelectPeriod = -1;

                    setConfirmBtnVisibility();
                }
            }
        };

        for (TimePickerTimeItem.TimePickerTimeData data : timePickerTimeList) {
            adapter.addItem(new TimePickerTimeItem(data, onClickListener));
        }
        mTimeList.smoothScrollToPosition(initialPosition);
        // GONE collapses the row when the prepaid option is on, while INVISIBLE keeps its height.
        // initPeriodList, which initView runs next, sets the final visibility.
        int mTimeListVisibility = View.INVISIBLE;
        if (mIsBookWithPrepaidMenuFirstOptionEnabled) {
            int i6 = sCursorIndex + 91;
            sCursorOffset = i6 % 128;
            mTimeListVisibility = View.GONE;
        }

        mTimeList.setVisibility(mTimeListVisibility);
    }

    /**
     * Rebuilds the period list with a new adapter on every call, so repeated calls from the date
     * listener replace the items rather than add to them. For today's date, compared in the same
     * decoded pattern that mDefDates uses, it lists the ordinal-0 entry followed by the periods
     * from a start index set by the current time. For any other date it lists every
     * TMBookingPeriod.
     */
    private void initPeriodList(String defDate) {
        List<TimePickerPeriodItem.TimePickerPeriodData> timePickerPeriodDataList = new ArrayList<>();
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        int mSelectPos = 0;
        int visibility = View.VISIBLE;
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // first period index offered for today
        int r21 = 5;
        char[] data = {'\uabaa', '\u30bd', '\u9d84', '\u7aef', '\uc7a2', '\uaced', '\u0914', '\u965f', '\u730f', '\ud878'};
        Object[] out = new Object[1];
        decodeString((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 39703, data, out);
        if (new SimpleDateFormat(((String) out[0]).intern(), mCurrentLocale).format(new Date()).equals(defDate)) {
            Calendar elevenAM = Calendar.getInstance();
            elevenAM.set(Calendar.HOUR_OF_DAY, 11);
            elevenAM.set(Calendar.MINUTE, 0);
            elevenAM.set(Calendar.SECOND, 0);
            // diff is the number of milliseconds since 11:00:00 today. Up to 12600000 (3.5 hours,
            // until 14:30) the list starts at index 2, up to 21600000 (6 hours, 17:00) at 3, and
            // up to 39600000 (11 hours, 22:00) at 4. Anything later keeps 5 and forces ordinal 0.
            // For example, at 15:00 diff is 14400000, so the list starts at index 3.
            long diff = Calendar.getInstance().getTime().getTime() - elevenAM.getTime().getTime();
            if (diff <= 0) {
                int i2 = sCursorIndex + 83;
                sCursorOffset = i2 % 128;
                if (i2 % 2 != 0) {
                    r21 = 0;
                } else {
                    r21 = 1;
                }
            } else if (diff <= 12600000) {
                r21 = 2;
            } else if (diff <= 21600000) {
                r21 = 3;
            } else if (diff <= 39600000) {
                r21 = 4;
            } else {
                mSelectPeriod = 0;
            }
            // Reads as (period not 0 and below the start index) or past the last ordinal. A
            // preselected period that is already earlier than today's start drops to -1 and the
            // button is refreshed; a period of -1 also passes this test.
            if (mSelectPeriod != 0 && mSelectPeriod < r21 || mSelectPeriod >= TMBookingPeriod.values().length) {
                mSelectPeriod = -1;
                setConfirmBtnVisibility();
            }

            boolean b4;
            // The ordinal-0 period always heads today's list, and it is selected only when
            // mSelectPeriod is 0.
            TMBookingPeriod r3 = TMBookingPeriod.values()[0];
            if (mSelectPeriod == 0) {
                int offset = sCursorOffset;
                int i5 = offset + 47;
                sCursorIndex = i5 % 128;
                int i6 = offset + 47;
                sCursorIndex = i6 % 128;
                b4 = true;
            } else {
                b4 = false;
            }
            timePickerPeriodDataList.add(new TimePickerPeriodItem.TimePickerPeriodData(r3, b4));

            for (int index = r21; index < TMBookingPeriod.values().length; index++) {
                int i7 = sCursorIndex + 23;
                sCursorOffset = i7 % 128;
                TMBookingPeriod period2 = TMBookingPeriod.values()[index];
                boolean b42 = mSelectPeriod == index;
                timePickerPeriodDataList.add(new TimePickerPeriodItem.TimePickerPeriodData(period2, b42));

                if (mSelectPeriod == index) {
                    int i8 = sCursorOffset + 81;
                    sCursorIndex = i8 % 128;
                    // Positions count the leading ordinal-0 item, so index r21 sits at position 1.
                    // For example, start index 3 and selected ordinal 4 give position 2.
                    mSelectPos = index - r21 + 1;
                }
            }
        } else {
            // On dates other than today, the list position of a period equals its ordinal.
            for (int index = 0; index < TMBookingPeriod.values().length; index++) {
                int i7 = sCursorIndex + 67;
                sCursorOffset = i7 % 128;
                TMBookingPeriod period = TMBookingPeriod.values()[index];

                boolean b21;
                if (mSelectPeriod == index) {
                    b21 = true;
                } else {
                    int i10 = sCursorIndex + 25;
                    sCursorOffset = i10 % 128;
                    b21 = false;
                }
                timePickerPeriodDataList.add(new TimePickerPeriodItem.TimePickerPeriodData(period, b21));

                if (mSelectPeriod == index) {
                    int i11 = sCursorOffset + 5;
                    sCursorIndex = i11 % 128;
                    mSelectPos = index;
                }
            }
        }

        // The time list is shown only while ordinal 0 is selected. Otherwise it is GONE with the
        // prepaid option and INVISIBLE without it.
        if (mSelectPeriod != 0) {
            if (mIsBookWithPrepaidMenuFirstOptionEnabled) {
                int i9 = sCursorOffset + 33;
                int i10 = i9 % 128;
                sCursorIndex = i10;
                int i11 = i10 + 1;
                sCursorOffset = i11 % 128;
                visibility = View.GONE;
            } else {
                visibility = View.INVISIBLE;
            }
        }
        mTimeList.setVisibility(visibility);

        // A period tap selects that ordinal and swaps 'timeSlot' for 'period' in the search key.
        // It also clears mCurrentTime and the selection of every time item, so no slot stays
        // chosen.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getTag() instanceof TimePickerPeriodItem.TimePickerPeriodData) {
                    TimePickerPeriodItem.TimePickerPeriodData item = (TimePickerPeriodItem.TimePickerPeriodData) view.getTag();
                    for (TimePickerPeriodItem.TimePickerPeriodData data : timePickerPeriodDataList) {
                        data.mIsSelect = false;
                    }
                    item.mIsSelect = true;
                    adapter.notifyDataSetChanged();
                    mSelectPeriod = item.mTMBookingPeriod.ordinal();

                    SearchKeyHelper.removeSearchKey(mSearchKey, "period");
                    SearchKeyHelper.removeSearchKey(mSearchKey, "timeSlot");
                    SearchKeyHelper.putSearchKey(mSearchKey, "period", String.valueOf(mSelectPeriod), false, "");

                    mCurrentTime = null;
                    mSelectTimePos = -1;
                    if (mTimeList.getAdapter() != null && mTimeList.getAdapter() instanceof MultiTypeAdapter) {
                        for (NorviTixRecyclerViewItem recyclerItem : ((MultiTypeAdapter) mTimeList.getAdapter()).getAdapterItems()) {
                            if (recyclerItem instanceof TimePickerTimeItem) {
                                ((TimePickerTimeItem) recyclerItem).getmTimePickerTimeData().mIsSelect = false;
                            }
                        }
                        mTimeList.getAdapter().notifyDataSetChanged();
                    }
                    // 8 is the value of View.GONE, which matches the visibility rule used when the
                    // list was built.
                    int mTimeListVisibility = 8;

                    mTimeList.setVisibility(mSelectPeriod == 0 ? View.VISIBLE : (mIsBookWithPrepaidMenuFirstOptionEnabled ? mTimeListVisibility : View.INVISIBLE));

                    setConfirmBtnVisibility();
                }
            }
        };
        for (TimePickerPeriodItem.TimePickerPeriodData data2 : timePickerPeriodDataList) {
            adapter.addItem(new TimePickerPeriodItem(data2, onClickListener));
        }
        // Setting the adapter here discards the previous period items. The other lists instead
        // fill adapters that initWidget created.
        mPeriodList.setAdapter(adapter);
        mPeriodList.smoothScrollToPosition(mSelectPos);
    }

    // Decodes an obfuscated character array into a string stored in out[0].
    private static void decodeString(int key, char[] data, Object[] out) {
        // intPair.key starts as the caller's key, and intPair.index walks the input in both
        // passes. Each loop ends once DecodeCursor.advance has taken the index to data.length.
        IntPair intPair = new IntPair();
        intPair.key = key;
        int length = data.length;
        long[] decoded = new long[length];
        intPair.index = 0;
        int i = sCursorA + 119;
        sCursorB = i % 128;
        // The first pass turns each input char into a long through GZipEncoding.t and combines it
        // with decodeKey.
        while (intPair.index < data.length) {
            int i2 = sCursorA + 21;
            sCursorB = i2 % 128;
            if (i2 % 2 == 0) {
                decoded[intPair.index] = GZipEncoding.t(data[intPair.index], intPair, intPair) % (decodeKey * -1926817585887717805L);
            } else {
                int index = intPair.index;
                long value = GZipEncoding.t(data[intPair.index], intPair, intPair);
                decoded[index] = 0xe542919d462fd653L ^ decodeKey ^ value;
            }
            DecodeCursor.advance(intPair, intPair);
        }
        char[] chars = new char[length];
        intPair.index = 0;
        // The second pass keeps the low 16 bits of each long as a char, so the result has exactly
        // data.length characters.
        while (intPair.index < data.length) {
            int i3 = sCursorB + 101;
            sCursorA = i3 % 128;
            chars[intPair.index] = (char) (int) decoded[intPair.index];
            DecodeCursor.advance(intPair, intPair);
        }
        out[0] = new String(chars);
    }

    /**
     * Returns the chosen day's mDefDates value. It returns an empty string when no list was built,
     * nothing is selected, the position is out of range, or any exception occurs.
     */
    public String getSelectedDate() {
        if (mDates == null) {
            return "";
        }
        int i = sCursorOffset + 1;
        int i2 = i % 128;
        sCursorIndex = i2;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        try {
            if (mSelectDatePos < 0) {
                return "";
            }
            int i3 = i2 + 31;
            sCursorOffset = i3 % 128;
            if (i3 % 2 != 0) {
                int length = mDefDates.length;
                throw null;
            }
            if (mSelectDatePos >= mDefDates.length) {
                return "";
            }
            int i5 = i2 + 103;
            sCursorOffset = i5 % 128;
            String date = mDefDates[mSelectDatePos];
            int i6 = i2 + 39;
            sCursorOffset = i6 % 128;
            return date;
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Returns mMinSeats plus the selected position, the same count that confirmAction puts in
     * 'seat'; for example, minimum 1 and position 1 give 2. With nothing selected the position is
     * -1, which gives mMinSeats - 1.
     */
    public int getSelectedSeat() {
        int i = sCursorOffset + 91;
        int i2 = i % 128;
        sCursorIndex = i2;
        int mSelectSeat = i % 2 == 0 ? mMinSeats * mSelectSeatPos : mMinSeats + mSelectSeatPos;
        int i3 = i2 + 57;
        sCursorOffset = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return mSelectSeat;
    }

    /**
     * Every tap on the confirm button goes through confirmAction with this dialog, so the dialog
     * is dismissed once a confirmation proceeds.
     */
    private void initConfirmBtn(BottomSheetDialog bottomSheetDialog) {
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmAction(bottomSheetDialog);
            }
        });
        int i = sCursorOffset + 43;
        sCursorIndex = i % 128;
    }

    /**
     * Packs the selection into an Intent for mCallback. With no selected date it returns at once
     * and leaves the dialog open. Otherwise it continues only when a period other than -1 and
     * TMBookingPeriodDefault is chosen, a time slot is chosen, or no dialog was passed. For
     * example, the default period with no slot does nothing.
     */
    public void confirmAction(Dialog bottomSheetDialog) {
        String selectedDate = null;
        if (mDates != null && mSelectDatePos >= 0 && mSelectDatePos < mDefDates.length) {
            int i = sCursorIndex + 59;
            sCursorOffset = i % 128;
            selectedDate = mDefDates[mSelectDatePos];
        }
        if (selectedDate == null) {
            return;
        }

        String timeStr = null;
        if (mTimes != null && mSelectTimePos >= 0 && mSelectTimePos < mTimes.length) {
            timeStr = mTimes[mSelectTimePos];
        }

        if ((mSelectPeriod != -1 && mSelectPeriod != TMBookingPeriod.TMBookingPeriodDefault.ordinal())
                || timeStr != null || bottomSheetDialog == null) {
            try {
                // 'period' carries the raw ordinal, which can be -1, and 'seat' carries the count
                // mMinSeats + mSelectSeatPos.
                Intent intent = new Intent();
                intent.putExtra("period", mSelectPeriod);
                intent.putExtra("seat", mMinSeats + mSelectSeatPos);

                char[] data = {'\uabaa', '\u30bd', '\u9d84', '\u7aef', '\uc7a2', '\uaced', '\u0914', '\u965f', '\u730f', '\ud878'};
                Object[] out = new Object[1];
                decodeString((byte) KeyEvent.getModifierMetaStateMask() + 39704, data, out);
                // The selected date is read in the decoded pattern used for mDefDates and
                // reformatted into year, month and day strings, each later turned into an integer.
                String yearStr = CommonUtils.formatDate(selectedDate, "yyyy", ((String) out[0]).intern(), null);
                char[] data2 = {'\uabaa', '\u30bd', '\u9d84', '\u7aef', '\uc7a2', '\uaced', '\u0914', '\u965f', '\u730f', '\ud878'};
                Object[] out2 = new Object[1];
                decodeString(39703 - View.resolveSize(0, 0), data2, out2);
                String monthStr = CommonUtils.formatDate(selectedDate, "MM", ((String) out2[0]).intern(), null);
                char[] data3 = {'\uabaa', '\u30bd', '\u9d84', '\u7aef', '\uc7a2', '\uaced', '\u0914', '\u965f', '\u730f', '\ud878'};
                Object[] out3 = new Object[1];
                decodeString((android.os.Process.myTid() >> 22) + 39703, data3, out3);
                String dayStr = CommonUtils.formatDate(selectedDate, "dd", ((String) out3[0]).intern(), null);

                if (timeStr != null) {
                    int i2 = sCursorIndex + 111;
                    sCursorOffset = i2 % 128;
                    if (i2 % 2 != 0) {
                        TMBookingPeriod.TMBookingPeriodDefault.ordinal();
                        throw null;
                    }
                    // Hour and minute are added only for the default period or for no period; with
                    // any other period the slot is ignored.
                    boolean needTime = mSelectPeriod == TMBookingPeriod.TMBookingPeriodDefault.ordinal();
                    if (!needTime) {
                        int i3 = sCursorIndex + 71;
                        sCursorOffset = i3 % 128;
                        if (i3 % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        needTime = mSelectPeriod == -1;
                    }
                    if (needTime) {
                        char[] data4 = {'\uab9b', '\u1ba4', '\ucb97', '\ubb03', '\u6b42'};
                        Object[] out4 = new Object[1];
                        decodeString(45119 - (android.os.Process.myPid() >> 22), data4, out4);
                        String hourStr = CommonUtils.formatDate(timeStr, "HH", ((String) out4[0]).intern(), null);
                        char[] data5 = {'\uab9b', '\u1ba4', '\ucb97', '\ubb03', '\u6b42'};
                        Object[] out5 = new Object[1];
                        decodeString((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 45119, data5, out5);
                        String minuteStr = CommonUtils.formatDate(timeStr, "mm", ((String) out5[0]).intern(), null);
                        intent.putExtra("hour", Integer.valueOf(hourStr));
                        intent.putExtra("minute", Integer.valueOf(minuteStr));
                    }
                }

                intent.putExtra("year", Integer.valueOf(yearStr));
                // The month is stored zero-based, as Calendar numbers months, so '07' becomes 6.
                intent.putExtra("month", Integer.valueOf(monthStr).intValue() - 1);
                intent.putExtra("day", Integer.valueOf(dayStr));

                // The prepaid extra is sent only when the option is on and a value was recorded.
                if (mIsBookWithPrepaidMenuFirstOptionEnabled && !TextUtils.isEmpty(mBookWithPrepaidMenuFirst)) {
                    intent.putExtra("bookWithPrepaidMenuFirst", mBookWithPrepaidMenuFirst);
                }

                // The flag is set before the callback runs, so the host already sees isConfirmed()
                // as true while it handles the Intent.
                isConfirmed = true;
                if (mCallback != null) {
                    mCallback.timePickerOnCallback(intent);
                    mCallback = null;
                }
            } catch (Exception e) {
                // Any exception, such as a date or time string that does not parse into numbers,
                // is only logged, and no Intent is delivered unless the callback had already run.
                Log.e("Error", e);
            } finally {
                // Runs whether or not an exception occurred, so any confirmation that gets past
                // the period and time check closes the sheet.
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
            }
        }
    }

    /**
     * Shows or hides the loading overlay, using GONE when hidden.
     */
    private void setLoadingViewVisible(boolean visible) {
        int i = sCursorOffset + 61;
        int i2 = i % 128;
        sCursorIndex = i2;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        View view = mLoadingView;
        int visibility;
        if (!visible) {
            visibility = View.GONE;
        } else {
            i2 += 41;
            sCursorOffset = i2 % 128;
            visibility = View.VISIBLE;
        }
        view.setVisibility(visibility);
    }

    /**
     * Finds and configures all views in the inflated layout. The date, seat and time lists each
     * get an empty MultiTypeAdapter here, which the init*List methods cast and fill. The period
     * list has no adapter until initPeriodList sets one.
     */
    private void initWidget(View rootView) {
        mLoadingView = rootView.findViewById(R.id.loading_container);
        // Returning true consumes every touch on the overlay, so the lists beneath cannot be
        // tapped while a count is loading.
        mLoadingView.setOnTouchListener((v, event) -> {
            int i = sCursorOffset + 49;
            sCursorIndex = i % 128;
            return true;
        });
        mLoadingImageView = (NetworkImageView) mLoadingView.findViewById(R.id.loading_icon);
        mLoadingImageView.setPlaceholderDrawable(new ColorDrawable(0));
        mLoadingImageView.loadImageRes(R.drawable.btn_loading_g);

        mDateList = (RecyclerView) rootView.findViewById(R.id.date_list);
        mDateList.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(rootView.getContext(), R.drawable.time_picker_divider_10dp), RecyclerView.HORIZONTAL));
        mDateList.setLayoutManager(new CenterLinearLayoutManager(rootView.getContext(), RecyclerView.HORIZONTAL, false));
        mDateList.setAdapter(new MultiTypeAdapter());

        mSeatList = (RecyclerView) rootView.findViewById(R.id.seat_list);
        mSeatList.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(rootView.getContext(), R.drawable.time_picker_divider_10dp), RecyclerView.HORIZONTAL));
        mSeatList.setLayoutManager(new CenterLinearLayoutManager(rootView.getContext(), RecyclerView.HORIZONTAL, false));
        mSeatList.setAdapter(new MultiTypeAdapter());

        mTimeList = (RecyclerView) rootView.findViewById(R.id.time_list);
        mTimeList.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(rootView.getContext(), R.drawable.time_picker_divider_10dp), RecyclerView.HORIZONTAL));
        mTimeList.setLayoutManager(new CenterLinearLayoutManager(rootView.getContext(), RecyclerView.HORIZONTAL, false));
        mTimeList.setAdapter(new MultiTypeAdapter());

        mPeriodList = (RecyclerView) rootView.findViewById(R.id.period_list);
        mPeriodList.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(rootView.getContext(), R.drawable.time_picker_divider_10dp), RecyclerView.HORIZONTAL));
        mPeriodList.setLayoutManager(new CenterLinearLayoutManager(rootView.getContext(), RecyclerView.HORIZONTAL, false));

        prepaidMenuFirstLayout = rootView.findViewById(R.id.prepaid_menu_first_layout);
        prepaidMenuFirstCheckBox = rootView.findViewById(R.id.prepaid_menu_first_check_box);
        // Tapping anywhere on the row toggles the checkbox and at once copies its state into
        // mBookWithPrepaidMenuFirst.
        prepaidMenuFirstLayout.setOnClickListener(v -> {
            int i = sCursorOffset + 37;
            sCursorIndex = i % 128;
            prepaidMenuFirstCheckBox.setChecked(!prepaidMenuFirstCheckBox.isChecked());
            setupPrepaidMenuFirst();
            int i2 = sCursorOffset + 91;
            sCursorIndex = i2 % 128;
        });
        int i = View.VISIBLE;
        if (mIsBookWithPrepaidMenuFirstOptionEnabled) {
            int i2 = sCursorOffset + 95;
            sCursorIndex = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 5 / 4;
            }
        } else {
            i = View.GONE;
        }

        prepaidMenuFirstLayout.setVisibility(i);
        // A recorded value restores the checkbox. Boolean.parseBoolean checks it only for 'true'
        // in any letter case and leaves it unchecked for any other text.
        if (!TextUtils.isEmpty(mBookWithPrepaidMenuFirst)) {
            try {
                prepaidMenuFirstCheckBox.setChecked(Boolean.parseBoolean(mBookWithPrepaidMenuFirst));
            } catch (Exception e) {
                Log.e(e.toString());
            }
        }
        int i4 = sCursorOffset + 49;
        sCursorIndex = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Labels the confirm button. A positive count with showSearchCount on shows the count with
     * grouping separators, e.g. 1234 as 1,234 where the default locale groups with commas. Zero,
     * the -1 of a failed request, or showSearchCount off shows the continue label.
     */
    private void setSearchCount(int count) {
        int cursor = sCursorIndex;
        int i = cursor + 95;
        sCursorOffset = i % 128;
        if (count > 0) {
            cursor += 59;
            sCursorOffset = cursor % 128;
            if (cursor % 2 != 0) {
                int i7 = 15 / 0;
            }
            if (showSearchCount) {
                TextView textView = this.mConfirmBtn;
                textView.setText(textView.getResources().getString(R.string.filter_show_number_results, String.format("%,d", count)));
                return;
            }
        }
        this.mConfirmBtn.setText(R.string.button_continue);
        int i3 = sCursorOffset + 97;
        sCursorIndex = i3 % 128;
    }

    /**
     * Shows the loading overlay, then asks for a count with the current mSearchKey; the response
     * handlers hide the overlay again.
     */
    private void requestSearchCountApi() {
        int i = sCursorOffset + 61;
        sCursorIndex = i % 128;
        setLoadingViewVisible(true);
        if (!mIsOffer) {
            searchPoiCount();
        } else {
            int i2 = sCursorIndex + 77;
            sCursorOffset = i2 % 128;
            searchOfferCount();
        }
    }

    /**
     * Both handlers first check mTimePicker.isActive(), so a response that arrives after the
     * picker closed leaves the views alone. A missing model or pagination result is treated like a
     * failure and passed on as -1.
     */
    private void searchPoiCount() {
        RestaurantManager.getInstance().getSearchCountsNoFacet(mSearchKey, new IResponseHandler<PoiSearchCountModel>() {
            @Override
            public void onSuccess(int statusCode, int bizCode, byte[] backingArray, PoiSearchCountModel responseModel) {
                if (mTimePicker.isActive()) {
                    if (!(responseModel == null || responseModel.paginationResult == null)) {
                        setSearchCount(responseModel.paginationResult.getCount());
                    } else {
                        setSearchCount(-1);
                    }
                    setLoadingViewVisible(false);
                }
            }

            @Override
            public void onFailure(int statusCode, int bizCode, Exception exp, PoiSearchCountModel responseModel) {
                if (mTimePicker.isActive()) {
                    setSearchCount(-1);
                    setLoadingViewVisible(false);
                }
            }
        }, null);
        int i = sCursorIndex + 21;
        sCursorOffset = i % 128;
    }

    /**
     * Follows the same flow as searchPoiCount against CouponManager, with the API method chosen by
     * mIsOfferV7Api and 0 passed as the third argument.
     */
    private void searchOfferCount() {
        CouponManager couponManager = CouponManager.getInstance();
        CouponManager.OffersCouponManagerApiMethod val;
        if (!mIsOfferV7Api) {
            val = CouponManager.OffersCouponManagerApiMethod.SearchCouponV3;
            int i2 = sCursorOffset + 105;
            sCursorIndex = i2 % 128;
        } else {
            int i4 = sCursorIndex + 85;
            sCursorOffset = i4 % 128;
            val = CouponManager.OffersCouponManagerApiMethod.SearchCoupon;
            if (i4 % 2 != 0) {
                int i5 = 39 / 0;
            }
        }
        couponManager.getSearchCoupons(val, mSearchKey, 0, new IResponseHandler<SearchCouponModel>() {
            @Override
            public void onSuccess(int statusCode, int bizCode, byte[] backingArray, SearchCouponModel responseModel) {
                if (mTimePicker.isActive()) {
                    if (!(responseModel == null || responseModel.paginationResult == null)) {
                        setSearchCount(responseModel.paginationResult.count);
                    } else {
                        setSearchCount(-1);
                    }
                    setLoadingViewVisible(false);
                }
            }

            @Override
            public void onFailure(int statusCode, int bizCode, Exception exp, SearchCouponModel responseModel) {
                if (mTimePicker.isActive()) {
                    setSearchCount(-1);
                    setLoadingViewVisible(false);
                }
            }
        }, null);
        int i6 = sCursorIndex + 57;
        sCursorOffset = i6 % 128;
        if (i6 % 2 != 0) {
            int i7 = 10 / 0;
        }
    }

    /**
     * Set by initView and checked by the response handlers, which skip all work once the picker is
     * no longer active.
     */
    private TimePicker mTimePicker;

    /**
     * Order matters here. initData must fill mDates, mDefDates, mTimes and mSelectPeriod first.
     * initWidget must attach the adapters before the lists are filled. initPeriodList runs after
     * initTimeList because it sets the final visibility of the time list. The period list gets the
     * selected day's value, falling back to mCurrentDate.
     */
    @Override
    public View initView(View rootView, TimePicker timePicker) {
        int i = sCursorOffset + 59;
        sCursorIndex = i % 128;
        try {
            mTimePicker = timePicker;
            initData(rootView.getContext(), mNumberOfDays, mStartTime, mEndTime, mMinInterval);
            initWidget(rootView);
            initDateList();
            initSeatList();
            initTimeList();
            initPeriodList(mDefDates != null && mSelectDatePos >= 0 && mSelectDatePos < mDefDates.length ? mDefDates[mSelectDatePos] : mCurrentDate);
        } catch (ParseException | IllegalArgumentException e) {
            // A bad date or time string, or an error thrown in initData, stops setup here, and the
            // partly built view is still returned.
            Log.e("Error", e);
            return rootView;
        }
        int i2 = sCursorOffset + 75;
        sCursorIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 3 / 4;
        }
        return rootView;
    }

    /**
     * Adds the confirm button at the bottom of the dialog's container, and only if that container
     * exists. It then wires the button and runs the first visibility check, which can already
     * start a count request when the initial selection is complete.
     */
    @Override
    public void onDialogShow(BottomSheetDialog bottomSheetDialog) {
        int i = sCursorOffset + 1;
        sCursorIndex = i % 128;
        FrameLayout container = (FrameLayout) bottomSheetDialog.findViewById(R.id.container);
        if (container != null) {
            mConfirmBtnContainer = LayoutInflater.from(bottomSheetDialog.getContext()).inflate(R.layout.layout_timepicker_confirm_button, container, false);
            mConfirmBtn = (TextView) mConfirmBtnContainer.findViewById(R.id.confirm_btn);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = android.view.Gravity.BOTTOM;
            mConfirmBtnContainer.setLayoutParams(params);
            container.addView(mConfirmBtnContainer);

            initConfirmBtn(bottomSheetDialog);
            setConfirmBtnVisibility();
            int i3 = sCursorOffset + 45;
            sCursorIndex = i3 % 128;
        }
    }

    /**
     * The peek height is 523 dp in pixels, truncated by the cast, e.g. 1046 px at density 2.0. It
     * reads resources through mDateList, so initView must have run first.
     */
    @Override
    public int getPeekHeight() {
        final int i = sCursorOffset + 77;
        sCursorIndex = i % 128;
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 523.0f, mDateList.getResources().getDisplayMetrics());
        int i2 = sCursorIndex + 75;
        sCursorOffset = i2 % 128;
        return height;
    }

    /**
     * Builds mDates, mDefDates and mTimes and seeds mSelectPeriod. Each day gets a display label
     * from a locale-dependent pattern plus a value in the decoded pattern. Each slot is a string
     * from startTime to endTime, stepped by minInterval minutes.
     */
    private void initData(Context context, int numberOfDays, String startTime, String endTime, int minInterval) throws ParseException, IllegalArgumentException {
        Calendar calendar = Calendar.getInstance();
        // The application's language locale drives every formatter here and is stored for the
        // other methods.
        mCurrentLocale = ((NorviTixApplication) NorviTixApplication.getApplicationInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getLanguageLocale();

        List<String> dates = new ArrayList<>();
        List<String> defDates = new ArrayList<>();
        SimpleDateFormat sdf;
        String datePattern;
        // The display pattern is a Chinese form with a day suffix, a day-before-month form when
        // UiUtil.dispatch returns true, or a month-before-day form. All three put a comma right
        // after the weekday, and the label building below splits on that comma.
        if (DateTextFormatter.isChineseLocale()) {
            int i2 = sCursorOffset + 117;
            sCursorIndex = i2 % 128;
            datePattern = "EEE,MMMd\u65e5";
        } else if (((Boolean) UiUtil.dispatch(new Object[0], -1905432434, 1905432456, (int) System.currentTimeMillis())).booleanValue()) {
            int i4 = sCursorIndex + 43;
            sCursorOffset = i4 % 128;
            if (i4 % 2 != 0) {
                int i5 = 25 / 0;
            }
            datePattern = "EEE,dd MMM";
        } else {
            datePattern = "EEE,MMM d";
        }
        sdf = new SimpleDateFormat(datePattern, mCurrentLocale);
        final int start = TextUtils.indexOf("", '0') + 39704;
        char[] data = {'\uabaa', '\u30bd', '\u9d84', '\u7aef', '\uc7a2', '\uaced', '\u0914', '\u965f', '\u730f', '\ud878'};
        Object[] out = new Object[1];
        decodeString(start, data, out);
        SimpleDateFormat defFormat = new SimpleDateFormat(((String) out[0]).intern(), mCurrentLocale);
        String dateStr;

        if (mStartDate == null || mEndDate == null) {
            for (int i12 = 0; i12 < numberOfDays; i12++) {
                dateStr = sdf.format(calendar.getTime());
                if (dateStr != null) {
                    int i2 = sCursorOffset + 25;
                    sCursorIndex = i2 % 128;
                    // DateTimeUtils.getRelativeDate supplies the start of the label. If its text
                    // has no comma, dateStr from its first comma onward is appended, e.g. relative
                    // text R with dateStr W,D gives R,D.
                    String subDate = DateTimeUtils.getRelativeDate(context, dateStr, mCurrentLocale, sdf);
                    if (subDate != null) {
                        StringBuilder sb = new StringBuilder();
                        if (subDate.contains(",")) {
                            int i4 = sCursorIndex + 85;
                            sCursorOffset = i4 % 128;
                            if (i4 % 2 != 0) {
                                sb.append(subDate);
                                throw null;
                            }
                            sb.append(subDate);
                            int i6 = sCursorOffset + 109;
                            sCursorIndex = i6 % 128;
                        } else {
                            sb.append(subDate);
                            sb.append(dateStr.substring(dateStr.indexOf(',')));
                        }
                        // On the first day of a year, a comma and the year are appended. This
                        // forms the third comma part that initDateList turns into a year header.
                        if (calendar.get(Calendar.DAY_OF_YEAR) == 1) {
                            int i3 = sCursorIndex + 113;
                            sCursorOffset = i3 % 128;
                            sb.append(',');
                            sb.append(calendar.get(Calendar.YEAR));
                        }
                        dates.add(sb.toString());
                    }
                }
                // Every day also gets its value in the decoded pattern; the search keys,
                // getSelectedDate and confirmAction all use this value.
                defDates.add(defFormat.format(calendar.getTime()));
                calendar.add(Calendar.DATE, 1);
            }
        } else {
            // With an explicit range, both ends are parsed with the decoded pattern and days are
            // listed from start to end inclusive. A start after the end lists no days, which
            // leaves mDates empty, so initDateList returns early. A parse failure propagates to
            // initView.
            Calendar startDate = Calendar.getInstance();
            startDate.setTime(defFormat.parse(mStartDate));
            Calendar endDate = Calendar.getInstance();
            endDate.setTime(defFormat.parse(mEndDate));
            if (startDate.compareTo(endDate) > 1) {
                throw new IllegalArgumentException();
            }
            while (startDate.compareTo(endDate) <= 0) {
                dateStr = sdf.format(startDate.getTime());
                if (dateStr != null) {
                    int i2 = sCursorOffset + 21;
                    sCursorIndex = i2 % 128;
                    String subDate = DateTimeUtils.getRelativeDate(context, dateStr, mCurrentLocale, sdf);
                    if (subDate != null) {
                        StringBuilder sb = new StringBuilder();
                        if (!subDate.contains(",")) {
                            sb.append(subDate);
                            sb.append(dateStr.substring(dateStr.indexOf(',')));
                        } else {
                            sb.append(subDate);
                        }
                        if (startDate.get(Calendar.DAY_OF_YEAR) == 1) {
                            sb.append(',');
                            sb.append(startDate.get(Calendar.YEAR));
                        }
                        dates.add(sb.toString());
                    }
                }
                defDates.add(defFormat.format(startDate.getTime()));
                startDate.add(Calendar.DATE, 1);
            }
        }

        mDates = dates.toArray(new String[dates.size()]);
        mDefDates = defDates.toArray(new String[defDates.size()]);

        // If either bound is missing, both are replaced with 00:00 and 23:30.
        if (startTime == null || endTime == null) {
            int i4 = sCursorIndex + 77;
            sCursorOffset = i4 % 128;
            startTime = "00:00";
            endTime = "23:30";
        }

        List<String> times = new ArrayList<>();
        final int start2 = 45119 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        char[] data2 = {'\uab9b', '\u1ba4', '\ucb97', '\ubb03', '\u6b42'};
        Object[] out2 = new Object[1];
        decodeString(start2, data2, out2);
        // Slots are generated inclusively: each time is formatted, then minInterval minutes are
        // added until the time passes endTime. For example, 00:00 to 23:30 gives 95 slots every 15
        // minutes and 48 every 30.
        SimpleDateFormat timeFormat = new SimpleDateFormat(((String) out2[0]).intern(), mCurrentLocale);
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(timeFormat.parse(startTime));
        Calendar endCal = Calendar.getInstance();
        endCal.setTime(timeFormat.parse(endTime));
        if (startCal.compareTo(endCal) > 1) {
            throw new IllegalArgumentException();
        }
        while (startCal.compareTo(endCal) <= 0) {
            int i16 = sCursorIndex + 69;
            sCursorOffset = i16 % 128;
            int field;
            if (i16 % 2 != 0) {
                times.add(timeFormat.format(startCal.getTime()));
                field = 82;
            } else {
                times.add(timeFormat.format(startCal.getTime()));
                field = Calendar.MINUTE;
            }
            startCal.add(field, minInterval);
        }
        mTimes = times.toArray(new String[times.size()]);

        // Seeds the period selection from the configured period before initPeriodList reads it.
        mSelectPeriod = mPeriod;
    }

    /**
     * Copies the checkbox into mBookWithPrepaidMenuFirst as 'true' or 'false' when the option is
     * on, and clears it to null otherwise; confirmAction sends it only when non-empty.
     */
    private void setupPrepaidMenuFirst() {
        int cursor = sCursorIndex;
        int enable = cursor + 39;
        sCursorOffset = enable % 128;
        if (mIsBookWithPrepaidMenuFirstOptionEnabled) {
            mBookWithPrepaidMenuFirst = prepaidMenuFirstCheckBox.isChecked() + "";
        } else {
            mBookWithPrepaidMenuFirst = null;
            cursor += 55;
            sCursorOffset = cursor % 128;
        }
    }

    /**
     * Layout resource of the picker. initWidget looks up its list, loading and prepaid view ids in
     * the view passed to initView.
     */
    @Override
    public int getLayoutId() {
        int cursor = sCursorOffset;
        int i = cursor + 119;
        sCursorIndex = i % 128;
        int i2 = cursor + 47;
        sCursorIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return R.layout.fragment_time_picker;
    }

}
