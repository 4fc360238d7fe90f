/*
 * Runs a bottom-sheet booking picker whose date, time, seat, child-seat, seat-zone and
 * special-occasion choices all come from a date-time-seat layer response fetched through
 * BookingManager. A Builder fills the request parameters and initial choices. initView then binds
 * the views, and onDialogShow adds the confirm button and issues the first request. Each
 * successful response rebuilds the lists in onSuccess, while onFailure shows an error with a Retry
 * button. Picking a date or an adult seat count sends a new request with the current choices;
 * picking a time, zone, child count or occasion only updates local fields. The confirm button
 * packs the final choices into an Intent for the caller's callback and closes the picker.
 */
package com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import unnamed.DataStoreUtils;
import unnamed.Interceptor4addFatigueAction;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookingManager;
import com.norvitix.android.network.models.AvailableDateModel;
import com.norvitix.android.network.models.BookingTimeSlotModel;
import com.norvitix.android.network.models.DateTimeSeatLayerModel;
import com.norvitix.android.network.models.SeatZoneModel;
import com.norvitix.android.network.models.SeatZoneUIModel;
import com.norvitix.android.network.models.SpecialOccasionUIModel;
import com.norvitix.android.network.models.TmTimeSlotModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.widget.DividerItemDecoration;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.AnalyticsTracker;
import unnamed.ClassResolver;
import unnamed.CommonUtils;
import unnamed.DecodeCursor;
import unnamed.MultiTypeAdapter;
import unnamed.StringUtils;

/**
 * Shared selection state drives the whole picker. mSelectDatePos and mSelectTimePos hold
 * positions, and mSelectSeat holds the chosen adult count, with -1 meaning nothing chosen.
 * setConfirmBtnVisibility shows the confirm button only when all three are set, and confirmAction
 * reads the same fields. Several handlers reset them to -1 and let the next response restore them.
 */
public class ApiTimePickerStrategy implements TimePickerStrategy {
    /**
     * Key characters that decodeString mixes into its rounds; this class only reads them.
     */
    private static char sDecodeKeyA = '\ud620';
    private static char sDecodeKeyB = '\u487e';
    private static char sDecodeKeyC = '\uf1d4';
    private static char sDecodeKeyD = '\u2a81';
    private View mBottomSpace;
    private TextView mChildSeatLabel;
    private RecyclerView mChildSeatList;
    private ImageView mCloseButton;
    private Drawable mCloseDrawable;
    private TextView mConfirmBtn;
    private View mConfirmBtnContainer;
    private TextView mDateLabel;
    private RecyclerView mDateList;
    private DateTimeSeatLayerModel mDateTimeSeatLayerModel;
    private TextView mErrorTv;
    private boolean mHideGuestOffer;
    private View mInputClickView;
    private NetworkImageView mLoadingImageView;
    private View mLoadingView;
    private NestedScrollView mScorllView;
    private boolean mSeatDisabled;
    private TextView mSeatLabel;
    private RecyclerView mSeatList;
    private DTSSeatZoneAdapter mSeatZoneAdapter;
    private View mSeatZoneLayout;
    private RecyclerView mSeatZoneList;
    private View mSpecialOccasionLayout;
    private RecyclerView mSpecialOccasionList1;
    private RecyclerView mSpecialOccasionList2;
    private EditText mSpecialOccasionRemarkEditText;
    private TextView mSpecialOccasionRemarkLength;
    private TextView mSpecialOccasionTitle;
    private TextView mTimeLabel;
    private RecyclerView mTimeList;
    private View rootView;
    /**
     * Seat counts sent with the most recent request; the Retry path in initConfirmBtn resends
     * mSaveSeats.
     */
    private int mSaveSeats = -1;
    private int mSaveChildSeats = -1;
    /**
     * Counts passed in through the Builder. They decide the preselected seat and child entries
     * only while isInitSeats is true.
     */
    private int mSeats = -1;
    private int mChildSeats = -1;
    /**
     * Request parameters copied from the Builder, where -1 marks an id that was not supplied. Each
     * one is passed unchanged to every getDateTimeSeatLayerInfo call.
     */
    private int mPeriod = -1;
    private int mRegionId;
    private int mPoiId = -1;
    private int mCouponId = -1;
    private int mOfferId = -1;
    private int mBookingId = -1;
    private String mBookingMenuId;
    private boolean isPremiumMenu = false;
    /**
     * Date and time used only by the first request in onDialogShow; later requests take them from
     * the selected list entries or from mSaveDate and mSaveTime.
     */
    private String mDate;
    private String mTime;
    /**
     * mSelectDatePos and mSelectTimePos are list positions, while mSelectSeat and mSelectChildSeat
     * are seat counts; -1 means none chosen for all four.
     */
    private int mSelectDatePos = -1;
    private int mSelectSeat = -1;
    private int mSelectChildSeat = -1;
    private int mSelectTimePos = -1;
    /**
     * True from onDialogShow until the user taps a seat or a response resolves a seat. While it is
     * true, initSeatList and initChildSeatList preselect from mSeats and mChildSeats rather than
     * from the response.
     */
    private boolean isInitSeats = false;
    /**
     * Copied from each successful response's bookingWidget and sent back in the result Intent.
     */
    private boolean isAcceptChild = false;
    private TimePicker.TimePickerCallback<Intent> mCallback;
    private int mEntryPoint = -1;
    /**
     * Zone id to preselect. It starts from the Builder and is overwritten whenever
     * initSeatZoneList or a zone tap picks a zone, so the choice carries over when the time slot
     * changes.
     */
    private String mSeatZoneId;
    private DTSSpecialOccasionAdapter mSpecialOccasionAdapter1;
    private DTSSpecialOccasionAdapter mSpecialOccasionAdapter2;
    private String mSpecialOccasionRemark;
    private TimePicker timePicker;
    /**
     * Ids of the chosen occasions, kept in step with mSelectedSpecialOccasionModelList.
     * initSpecialOccasionList uses them to restore selections after each response.
     */
    private List<Integer> mSpecialOccasionIds = new ArrayList<>();
    /**
     * Date and start time of the most recent request. Retry resends them, and mSaveTime is the
     * fallback time when no slot is selected.
     */
    private String mSaveDate;
    private String mSaveTime;
    /**
     * Analytics values: gaSN fills the SN field of the confirm event, and a positive boostId adds
     * a boost tag to its label.
     */
    private String gaSN = "";
    private int boostId = -1;
    private List<SpecialOccasionUIModel> mSelectedSpecialOccasionModelList = new ArrayList<>();
    private SeatZoneUIModel mSelectedZoneModel;
    /**
     * No-op scroll listener that anchorTopAnimation swaps in, so its own programmatic scroll does
     * not clear the remark field's focus.
     */
    private NestedScrollView.OnScrollChangeListener emptyOnScrollChangeListener = (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
    };
    /**
     * Last keyboard state reported to updateKeyboardStatus. The input overlay starts the focus
     * animation only while this is false.
     */
    private boolean mKeyboardVisibility = false;

    /**
     * Private, so instances come only from Builder.build, which copies every builder field through
     * newInstance.
     */
    private ApiTimePickerStrategy() {
    }

    @Override
    public int getLayoutId() {
        // Layout inflated by the picker and passed back to initView.
        return R.layout.fragment_api_time_picker;
    }

    @Override
    public View initView(View view, TimePicker picker) {
        // The picker is kept for isActive checks in every delayed or network callback and for
        // dismissal.
        timePicker = picker;
        initWidget(view);
        // The close button cancels the dialog rather than dismissing it, so no result Intent is
        // produced.
        mCloseButton.setOnClickListener(v -> picker.cancelDialog());
        rootView = view;
        return view;
    }

    @Override
    public void onDialogShow(BottomSheetDialog bottomSheetDialog) {
        // The confirm button can only be added once the dialog has a container, so both it and the
        // first request depend on this lookup succeeding.
        FrameLayout sheet = bottomSheetDialog.findViewById(R.id.container);
        if (sheet != null) {
            // Inflated into the sheet container rather than the scrolling layout and pinned to the
            // bottom with Gravity.BOTTOM, so it floats above the lists.
            mConfirmBtnContainer = LayoutInflater.from(bottomSheetDialog.getContext()).inflate(R.layout.layout_timepicker_confirm_button, sheet, false);
            mConfirmBtn = mConfirmBtnContainer.findViewById(R.id.confirm_btn);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            mConfirmBtnContainer.setLayoutParams(params);
            sheet.addView(mConfirmBtnContainer);
            // The button must exist before the request, because both response handlers set its
            // text and visibility.
            initConfirmBtn(timePicker);
            // Set before the first request so that its response preselects the Builder's seat and
            // child counts.
            isInitSeats = true;
            getDateTimeSeatLayerInfo(mHideGuestOffer, mDate, mTime, mPeriod, mSeats, mChildSeats, mPoiId, mCouponId, mOfferId, mBookingId, mBookingMenuId, mRegionId, timePicker);
        }
        // Stretches the root view to the full screen height, matching getPeekHeight.
        rootView.getLayoutParams().height = CommonUtils.getScreenHeight(sheet.getContext());

        rootView.requestLayout();
    }

    @Override
    public int getPeekHeight() {
        // Returns the full screen height, measured on the application context, as the peek height.
        return CommonUtils.getScreenHeight(((NorviTixApplication) NorviTixApplication.getInstance(new Object[0],
                -2146534999, 2146535001, (int) System.currentTimeMillis())).getApplicationContext());
    }

    /**
     * Collects request parameters and initial choices. Each setter returns the builder for
     * chaining; unset ints stay -1, except the region id, which stays 0.
     */
    public static class Builder {
        private String gaSN = "";
        private int boostId = -1;
        private int mPeriod = -1;
        private int mRegionId;
        private int mPoiId = -1;
        private int mCouponId = -1;
        private int mOfferId = -1;
        private int mBookingId = -1;
        private String mBookingMenuId;
        private boolean isPremiumMenu = false;
        private int mSeats = -1;
        private int mChildSeats = -1;
        private String mDate;
        private String mTime;
        private boolean mHideGuestOffer;
        private boolean mSeatDisabled;
        private TimePicker.TimePickerCallback<Intent> mCallback;
        private int mEntryPoint = -1;
        private String mSeatZoneId;
        private List<Integer> mSpecialOccasionIds = new ArrayList<>();
        private String mSpecialOccasionRemark;

        public Builder setPremiumMenu(boolean isPremiumMenu) {
            this.isPremiumMenu = isPremiumMenu;
            return this;
        }

        public Builder setHideGuestOffer(boolean hideGuestOffer) {
            mHideGuestOffer = hideGuestOffer;
            return this;
        }

        public Builder setPeriod(int period) {
            mPeriod = period;
            return this;
        }

        public Builder setRegionId(int regionId) {
            mRegionId = regionId;
            return this;
        }

        public Builder setPoiId(int poiId) {
            mPoiId = poiId;
            return this;
        }

        public Builder setCouponId(int couponId) {
            mCouponId = couponId;
            return this;
        }

        public Builder setOfferId(int offerId) {
            mOfferId = offerId;
            return this;
        }

        public Builder setBookingId(int bookingId) {
            mBookingId = bookingId;
            return this;
        }

        public Builder setBookingMenuId(String bookingMenuId) {
            mBookingMenuId = bookingMenuId;
            return this;
        }

        public Builder setSeats(int seats) {
            mSeats = seats;
            return this;
        }

        public Builder setChildSeats(int seats) {
            mChildSeats = seats;
            return this;
        }

        public Builder setDate(String date) {
            mDate = date;
            return this;
        }

        public Builder setTime(String time) {
            mTime = time;
            return this;
        }

        public Builder isSeatDisabled(boolean seatDisabled) {
            mSeatDisabled = seatDisabled;
            return this;
        }

        public Builder setCallback(TimePicker.TimePickerCallback<Intent> callback) {
            mCallback = callback;
            return this;
        }

        public Builder setEntryPoint(int entryPoint) {
            this.mEntryPoint = entryPoint;
            return this;
        }

        public Builder setSeatZoneId(String mSeatZoneId) {
            this.mSeatZoneId = mSeatZoneId;
            return this;
        }

        public Builder setSpecialOccasionIds(List<Integer> specialOccasionIds) {
            // A null list is ignored, so the field keeps its empty default and later contains()
            // and clear() calls have a list to work on.
            if (specialOccasionIds != null) {
                this.mSpecialOccasionIds = specialOccasionIds;
            }
            return this;
        }

        public Builder setSpecialOccasionRemark(String specialOccasionRemark) {
            this.mSpecialOccasionRemark = specialOccasionRemark;
            return this;
        }

        public Builder setGASn(String gaSn) {
            this.gaSN = gaSn;
            return this;
        }

        public Builder setBoostId(int boostId) {
            this.boostId = boostId;
            return this;
        }

        public ApiTimePickerStrategy build() {
            // Delegates to newInstance, which copies every field onto a fresh strategy.
            return ApiTimePickerStrategy.newInstance(this);
        }
    }

    /**
     * Decodes the given characters in blocks of two and stores the first {@code length} decoded
     * characters as a String in {@code out[0]}.
     */
    private static void decodeString(int length, char[] data, Object[] out) {
        // Each two-character block goes through 16 rounds. In each round the second character is
        // replaced using the first, and then the first is replaced using the new second, both
        // through Interceptor4addFatigueAction.u with a key pair mixed in. The running sum starts
        // at 58224 and drops by 40503 every round.
        DecodeCursor cursor = new DecodeCursor();
        char[] result = new char[data.length];
        cursor.position = 0;
        char[] block = new char[2];
        // Reads data[position + 1], so data needs an even length. Nothing else here changes
        // cursor.position, so the loop relies on DataStoreUtils.w to advance it.
        while (cursor.position < data.length) {
            block[0] = data[cursor.position];
            block[1] = data[cursor.position + 1];
            int sum = 58224;
            for (int round = 0; round < 16; round++) {
                char second = block[1];
                char first = block[0];
                char mixed = Interceptor4addFatigueAction.u(second,
                        first + sum ^ (first << 4) + (char) (int) (sDecodeKeyB ^ 0x9980280e9c6049ffL), first >>> 5,
                        sDecodeKeyA);
                block[1] = mixed;
                block[0] = Interceptor4addFatigueAction.u(block[0],
                        mixed + sum ^ (mixed << 4) + (char) (int) (sDecodeKeyD ^ 0x9980280e9c6049ffL), mixed >>> 5,
                        sDecodeKeyC);
                sum -= 40503;
            }
            result[cursor.position] = block[0];
            result[cursor.position + 1] = block[1];
            DataStoreUtils.w(cursor, cursor);
        }
        // Characters past length are dropped, so a length below data.length trims the tail of the
        // last block.
        out[0] = new String(result, 0, length);
    }

    private static ApiTimePickerStrategy newInstance(Builder builder) {
        // Copies every Builder field; the special-occasion list is assigned by reference, so the
        // instance and the builder hold the same list object.
        ApiTimePickerStrategy mTimePickerHelper = new ApiTimePickerStrategy();
        mTimePickerHelper.mSeats = builder.mSeats;
        mTimePickerHelper.mChildSeats = builder.mChildSeats;
        mTimePickerHelper.mRegionId = builder.mRegionId;
        mTimePickerHelper.mDate = builder.mDate;
        mTimePickerHelper.mTime = builder.mTime;
        mTimePickerHelper.mPeriod = builder.mPeriod;
        mTimePickerHelper.mPoiId = builder.mPoiId;
        mTimePickerHelper.mCouponId = builder.mCouponId;
        mTimePickerHelper.mOfferId = builder.mOfferId;
        mTimePickerHelper.mBookingId = builder.mBookingId;
        mTimePickerHelper.mBookingMenuId = builder.mBookingMenuId;
        mTimePickerHelper.mCallback = builder.mCallback;
        mTimePickerHelper.mHideGuestOffer = builder.mHideGuestOffer;
        mTimePickerHelper.mSeatDisabled = builder.mSeatDisabled;
        mTimePickerHelper.isPremiumMenu = builder.isPremiumMenu;
        mTimePickerHelper.mEntryPoint = builder.mEntryPoint;
        mTimePickerHelper.mSeatZoneId = builder.mSeatZoneId;
        mTimePickerHelper.mSpecialOccasionIds = builder.mSpecialOccasionIds;
        mTimePickerHelper.mSpecialOccasionRemark = builder.mSpecialOccasionRemark;
        mTimePickerHelper.gaSN = builder.gaSN;
        mTimePickerHelper.boostId = builder.boostId;
        return mTimePickerHelper;
    }

    private void setConfirmBtnVisibility() {
        // Does nothing before onDialogShow has inflated the button.
        if (mConfirmBtn == null) {
            return;
        }
        View view = mConfirmBtnContainer;
        int visible;
        // The child count is not required: only the date, the adult seat count and the time gate
        // the button. INVISIBLE keeps the container's layout space while it is hidden.
        if (mSelectDatePos != -1 && mSelectSeat != -1 && mSelectTimePos != -1) {
            visible = View.VISIBLE;
        } else {
            visible = View.INVISIBLE;
        }
        view.setVisibility(visible);
    }

    private void initDateList(DateTimeSeatLayerModel dateTimeSeatLayerModel, TimePicker timePicker) {
        // An absent or empty date list leaves the existing date adapter and positions untouched.
        if (dateTimeSeatLayerModel == null || dateTimeSeatLayerModel.availableDate == null
                || dateTimeSeatLayerModel.availableDate.isEmpty()) {
            return;
        }
        // Null entries are skipped. If several entries are flagged selected, the last one wins,
        // both for mSelectDatePos and for the scroll target.
        List<TimePickerDateItem.TimePickerDateData> timePickerDateDataList = new ArrayList<>();
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        int size = dateTimeSeatLayerModel.availableDate.size();
        int select = 0;
        for (int i = 0; i < size; i++) {
            AvailableDateModel dateModel = dateTimeSeatLayerModel.availableDate.get(i);
            if (dateModel != null) {
                timePickerDateDataList.add(new TimePickerDateItem.TimePickerDateData(dateModel));
                if (dateModel.isSelected) {
                    mSelectDatePos = i;
                    select = i;
                }
            }
        }
        // Tapping a date marks only that entry selected and sends a new request for the new date
        // with the current seat counts. The time sent is the chosen slot's time when
        // mSelectTimePos is a valid index with a non-null slot; otherwise it is mSaveTime.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() instanceof TimePickerDateItem.TimePickerDateData) {
                    // Clearing focus here and in the other list handlers hides the keyboard
                    // through the remark field's focus listener.
                    mSpecialOccasionRemarkEditText.clearFocus();
                    TimePickerDateItem.TimePickerDateData item = (TimePickerDateItem.TimePickerDateData) v.getTag();
                    for (TimePickerDateItem.TimePickerDateData data : timePickerDateDataList) {
                        data.mIsSelect = false;
                    }
                    item.mIsSelect = true;
                    adapter.notifyDataSetChanged();
                    mSelectDatePos = timePickerDateDataList.indexOf(item);
                    setConfirmBtnVisibility();
                    if (item.mAvailableDateModel != null) {
                        String time;
                        if (dateTimeSeatLayerModel.bookingWidget != null
                                && dateTimeSeatLayerModel.bookingWidget.timeSlots != null
                                && mSelectTimePos >= 0
                                && mSelectTimePos < dateTimeSeatLayerModel.bookingWidget.timeSlots.size()
                                && dateTimeSeatLayerModel.bookingWidget.timeSlots.get(mSelectTimePos) != null) {
                            time = dateTimeSeatLayerModel.bookingWidget.timeSlots.get(mSelectTimePos).timeSlot;
                        } else {
                            time = mSaveTime;
                        }
                        getDateTimeSeatLayerInfo(mHideGuestOffer, item.mAvailableDateModel.readable_Date, time, mPeriod, mSelectSeat, mSelectChildSeat, mPoiId, mCouponId, mOfferId, mBookingId, mBookingMenuId, mRegionId, timePicker);
                    }
                    // Clears the three choices. initDateList, initSeatList and initTimeList fill
                    // them again from the selected flags in the next successful response.
                    mSelectSeat = -1;
                    mSelectDatePos = -1;
                    mSelectTimePos = -1;
                }
            }
        };

        // A year header is inserted before any date that parses to the first day of its year. For
        // example, a list crossing into a new year gets a header showing that year just before its
        // January 1 item.
        Calendar calendar = Calendar.getInstance();
        Object[] decoded = new Object[1];
        // The pattern is decoded from a fixed character table and used, with the app locale, to
        // parse each readable_Date. The length argument is 10, since Color.red(0) is 0.
        decodeString(10 - Color.red(0), new char[]{'\u57e4', '\u9b10', '\u57e4', '\u9b10', '\u0bf4', '\ue856',
                '\u8187', '\u7687', '\u263f', '\u937d'}, decoded);
        String datePattern = ((String) decoded[0]).intern();
        Locale locale = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999,
                2146535001, (int) System.currentTimeMillis())).getAppLocale();
        SimpleDateFormat formatterJapan = new SimpleDateFormat(datePattern, locale);
        for (TimePickerDateItem.TimePickerDateData dateData : timePickerDateDataList) {
            if (dateData.mAvailableDateModel != null && dateData.mAvailableDateModel.readable_Date != null) {
                try {
                    Date date = formatterJapan.parse(dateData.mAvailableDateModel.readable_Date);
                    if (date != null) {
                        calendar.setTime(date);
                        if (calendar.get(Calendar.DAY_OF_YEAR) == 1) {
                            adapter.addItem(new TimePickerYearItem(String.valueOf(calendar.get(Calendar.YEAR)), isPremiumMenu));
                        }
                    }
                } catch (ParseException e) {
                    Log.e(e.toString());
                }
            }
            adapter.addItem(new TimePickerDateItem(dateData, listener, isPremiumMenu));
        }
        mDateList.setAdapter(adapter);
        // Scrolls to the index of the server-selected date, or to 0 when no date is flagged.
        mDateList.smoothScrollToPosition(select);
    }

    private void initChildSeatList(DateTimeSeatLayerModel dateTimeSeatLayerModel, TimePicker timePicker) {
        // The child row is hidden first so it stays hidden when the widget or its booking info is
        // missing.
        mChildSeatLabel.setVisibility(View.GONE);
        mChildSeatList.setVisibility(View.GONE);
        if (dateTimeSeatLayerModel == null || dateTimeSeatLayerModel.bookingWidget == null
                || dateTimeSeatLayerModel.bookingWidget.poiBookingInfo == null) {
            return;
        }

        List<TimePickerSeatItem.TimePickerSeatData> timePickerSeatList = new ArrayList<>();
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // Without a chosen time, the first slot's limit is used.
        int selectTimePos = mSelectTimePos;
        if (selectTimePos == -1) {
            selectTimePos = 0;
        }

        // The limit starts as the venue-wide maxSeatPerBook, and the chosen slot's
        // bookableChildSeats replaces it whenever that slot exists. Items run from 0 to the limit
        // inclusive, so a limit of 3 gives four choices: 0, 1, 2 and 3.
        int maxSeatPerBook = dateTimeSeatLayerModel.bookingWidget.poiBookingInfo.maxSeatPerBook;
        if (dateTimeSeatLayerModel.bookingWidget.timeSlots != null
                && dateTimeSeatLayerModel.bookingWidget.timeSlots.size() > selectTimePos) {
            maxSeatPerBook = dateTimeSeatLayerModel.bookingWidget.timeSlots.get(selectTimePos).bookableChildSeats;
        }
        int selectPos = 0;
        for (int i = 0; i <= maxSeatPerBook; i++) {
            // On the first load the Builder's child count is preselected, defaulting to 0 when
            // none was given. Later, the current mSelectChildSeat stays selected; if it is -1 or
            // above the new limit, no item is selected.
            if (isInitSeats) {
                if (mChildSeats == -1) {
                    mChildSeats = 0;
                }
                boolean isSelect = i == mChildSeats;
                timePickerSeatList.add(new TimePickerSeatItem.TimePickerSeatData(i, isSelect));
                if (i == mChildSeats) {
                    mSelectChildSeat = mChildSeats;
                    selectPos = i;
                }
            } else {
                boolean isSelect = i == mSelectChildSeat;
                timePickerSeatList.add(new TimePickerSeatItem.TimePickerSeatData(i, isSelect));
                if (i == mSelectChildSeat) {
                    selectPos = mSelectChildSeat;
                }
            }
        }

        // Only the part of the title before the hyphen gets the bold BGY14B style. The span ends
        // one character before the hyphen, so with the hyphen at index 5 it covers indices 0 to 3.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(mChildSeatLabel.getContext().getString(R.string.booking_dts_layer_hh_child_title));
        int spanEndIndex = stringBuilder.toString().indexOf("-");
        stringBuilder.setSpan(new TextAppearanceSpan(mSeatLabel.getContext(), R.style.BGY14B), 0, (spanEndIndex - 1), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mChildSeatLabel.setText(stringBuilder);
        // Choosing a child count is local only. It ends the initial-load mode and updates
        // mSelectChildSeat without a new request, and the count goes out with the next request or
        // the confirm Intent.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() instanceof TimePickerSeatItem.TimePickerSeatData) {
                    mSpecialOccasionRemarkEditText.clearFocus();
                    for (TimePickerSeatItem.TimePickerSeatData data : timePickerSeatList) {
                        data.mIsSelect = false;
                    }
                    isInitSeats = false;
                    ((TimePickerSeatItem.TimePickerSeatData) v.getTag()).mIsSelect = true;
                    adapter.notifyDataSetChanged();
                    mSelectChildSeat = ((TimePickerSeatItem.TimePickerSeatData) v.getTag()).mSeat;
                    setConfirmBtnVisibility();
                }
            }
        };
        for (TimePickerSeatItem.TimePickerSeatData data : timePickerSeatList) {
            adapter.addItem(new TimePickerSeatItem(data, listener, isPremiumMenu));
        }
        // The row is revealed only when at least one item was built; a negative limit builds none.
        if (adapter.getAllItems().size() > 0) {
            mChildSeatLabel.setVisibility(View.VISIBLE);
            mChildSeatList.setVisibility(View.VISIBLE);
        }
        mChildSeatList.setAdapter(adapter);
        mChildSeatList.smoothScrollToPosition(selectPos);
    }

    private void initSeatList(DateTimeSeatLayerModel dateTimeSeatLayerModel, TimePicker timePicker) {
        // Both seat rows start hidden so that a response missing booking info leaves them hidden.
        mSeatLabel.setVisibility(View.GONE);
        mSeatList.setVisibility(View.GONE);
        if (dateTimeSeatLayerModel == null || dateTimeSeatLayerModel.bookingWidget == null
                || dateTimeSeatLayerModel.bookingWidget.poiBookingInfo == null) {
            return;
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // The label reads as an adult title when the venue accepts children and as a plain seat
        // title otherwise.
        if (dateTimeSeatLayerModel.bookingWidget.isAcceptChild) {
            stringBuilder.append(mSeatLabel.getContext().getString(R.string.booking_dts_layer_hh_adult_title));
        } else {
            stringBuilder.append(mSeatLabel.getContext().getString(R.string.tablemap_booking_seat));
        }
        stringBuilder.setSpan(new TextAppearanceSpan(mSeatLabel.getContext(), R.style.BGY14B), 0, stringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mSeatLabel.setText(stringBuilder);
        List<TimePickerSeatItem.TimePickerSeatData> timePickerSeatList = new ArrayList<>();
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        int minSeatPerBook = dateTimeSeatLayerModel.bookingWidget.poiBookingInfo.minSeatPerBook;
        int selectPos = 0;
        // Adds one item per count from minSeatPerBook to maxSeatPerBook inclusive; with minimum 2
        // and maximum 6 that gives five items, 2 through 6.
        while (minSeatPerBook <= dateTimeSeatLayerModel.bookingWidget.poiBookingInfo.maxSeatPerBook) {
            boolean isSelect;
            // On the first load the entry equal to the Builder's mSeats is highlighted, but
            // mSelectSeat takes the response's seat. On later loads the response's seat is
            // highlighted. selectPos is the offset from the minimum, so minimum 2 with seat 4
            // scrolls to position 2. If nothing matches, mSelectSeat keeps its value, and
            // onSuccess treats -1 as no seat.
            if (isInitSeats) {
                isSelect = minSeatPerBook == mSeats;
                timePickerSeatList.add(new TimePickerSeatItem.TimePickerSeatData(minSeatPerBook, isSelect));
                if (minSeatPerBook == mSeats) {
                    mSelectSeat = dateTimeSeatLayerModel.seat;
                    selectPos = mSelectSeat - dateTimeSeatLayerModel.bookingWidget.poiBookingInfo.minSeatPerBook;
                }
            } else {
                isSelect = minSeatPerBook == dateTimeSeatLayerModel.seat;
                timePickerSeatList.add(new TimePickerSeatItem.TimePickerSeatData(minSeatPerBook, isSelect));
                if (minSeatPerBook == dateTimeSeatLayerModel.seat) {
                    mSelectSeat = dateTimeSeatLayerModel.seat;
                    selectPos = mSelectSeat - dateTimeSeatLayerModel.bookingWidget.poiBookingInfo.minSeatPerBook;
                }
            }
            minSeatPerBook++;
        }
        // Tapping a seat count sends a new request for the chosen date with the new count, using
        // the chosen slot's time or else mSaveTime. No request is made unless mSelectDatePos
        // points at a non-null date.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() instanceof TimePickerSeatItem.TimePickerSeatData) {
                    mSpecialOccasionRemarkEditText.clearFocus();
                    for (TimePickerSeatItem.TimePickerSeatData data : timePickerSeatList) {
                        data.mIsSelect = false;
                    }
                    ((TimePickerSeatItem.TimePickerSeatData) v.getTag()).mIsSelect = true;
                    adapter.notifyDataSetChanged();
                    mSelectSeat = ((TimePickerSeatItem.TimePickerSeatData) v.getTag()).mSeat;
                    setConfirmBtnVisibility();
                    isInitSeats = false;
                    if (dateTimeSeatLayerModel.availableDate != null
                            && !dateTimeSeatLayerModel.availableDate.isEmpty()
                            && mSelectDatePos >= 0
                            && mSelectDatePos < dateTimeSeatLayerModel.availableDate.size()
                            && dateTimeSeatLayerModel.availableDate.get(mSelectDatePos) != null) {
                        getDateTimeSeatLayerInfo(mHideGuestOffer, dateTimeSeatLayerModel.availableDate.get(mSelectDatePos).readable_Date,
                                (dateTimeSeatLayerModel.bookingWidget.timeSlots == null || mSelectTimePos < 0
                                        || mSelectTimePos >= dateTimeSeatLayerModel.bookingWidget.timeSlots.size()
                                        || dateTimeSeatLayerModel.bookingWidget.timeSlots.get(mSelectTimePos) == null)
                                        ? mSaveTime
                                        : dateTimeSeatLayerModel.bookingWidget.timeSlots.get(mSelectTimePos).timeSlot,
                                mPeriod, mSelectSeat, mSelectChildSeat, mPoiId, mCouponId, mOfferId, mBookingId,
                                mBookingMenuId, mRegionId, timePicker);
                    }
                    // Same reset as after a date tap: the next successful response restores the
                    // choices from its selected flags.
                    mSelectSeat = -1;
                    mSelectDatePos = -1;
                    mSelectTimePos = -1;
                }
            }
        };
        for (TimePickerSeatItem.TimePickerSeatData data : timePickerSeatList) {
            adapter.addItem(new TimePickerSeatItem(data, listener, isPremiumMenu));
        }
        mSeatList.setAdapter(adapter);
        mSeatList.smoothScrollToPosition(selectPos);
        // An empty range, where the minimum is above the maximum, hides the child row as well as
        // the adult row.
        if (adapter.getAllItems().size() == 0) {
            mChildSeatLabel.setVisibility(View.GONE);
            mChildSeatList.setVisibility(View.GONE);
            mSeatLabel.setVisibility(View.GONE);
            mSeatList.setVisibility(View.GONE);
        } else {
            mSeatLabel.setVisibility(View.VISIBLE);
            mSeatList.setVisibility(View.VISIBLE);
        }
    }

    private void initTimeList(DateTimeSeatLayerModel dateTimeSeatLayerModel, TimePicker timePicker) {
        // When the response has no slots, the previous time list is left untouched.
        if (dateTimeSeatLayerModel == null || dateTimeSeatLayerModel.bookingWidget == null
                || dateTimeSeatLayerModel.bookingWidget.timeSlots == null
                || dateTimeSeatLayerModel.bookingWidget.timeSlots.isEmpty()) {
            return;
        }

        int selectPos = 0;
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        int suggestedPos = 0;

        List<TimePickerApiTimeItem.TimePickerTimeData> timePickerTimeDataList = new ArrayList<>();
        int timeSlotSize = dateTimeSeatLayerModel.bookingWidget.timeSlots.size();

        // Null slots are skipped. The last slot flagged selected goes into mSelectTimePos, and the
        // last slot flagged suggested becomes the fallback scroll target.
        for (int i = 0; i < timeSlotSize; i++) {
            TmTimeSlotModel timeSlotModel = dateTimeSeatLayerModel.bookingWidget.timeSlots.get(i);
            if (timeSlotModel != null) {
                timePickerTimeDataList.add(new TimePickerApiTimeItem.TimePickerTimeData(timeSlotModel,
                        dateTimeSeatLayerModel.regionId));

                if (timeSlotModel.isSelected) {
                    mSelectTimePos = i;
                    selectPos = i;
                }
                if (timeSlotModel.isSuggested) {
                    suggestedPos = i;
                }
            }
        }

        // Choosing a time is local only. It rebuilds the seat zones for that slot and, when seats
        // are enabled and children are accepted, rebuilds the child-seat list, whose limit depends
        // on the slot.
        View.OnClickListener listener = view -> {
            if (view.getTag() instanceof TimePickerApiTimeItem.TimePickerTimeData) {
                mSpecialOccasionRemarkEditText.clearFocus();
                TimePickerApiTimeItem.TimePickerTimeData timePickerTimeData = (TimePickerApiTimeItem.TimePickerTimeData) view.getTag();
                for (TimePickerApiTimeItem.TimePickerTimeData data : timePickerTimeDataList)
                    data.mIsSelect = false;
                timePickerTimeData.mIsSelect = true;
                adapter.notifyDataSetChanged();
                mSelectTimePos = timePickerTimeDataList.indexOf(timePickerTimeData);
                initSeatZoneList(timePickerTimeData.tmTimeSlotModel);
                setConfirmBtnVisibility();
                if (!mSeatDisabled && dateTimeSeatLayerModel.bookingWidget.isAcceptChild) {
                    initChildSeatList(dateTimeSeatLayerModel, timePicker);
                }
            }
        };
        for (TimePickerApiTimeItem.TimePickerTimeData data : timePickerTimeDataList) {
            adapter.addItem(new TimePickerApiTimeItem(data, listener, isPremiumMenu));
        }
        mTimeList.setAdapter(adapter);
        // Scrolls to the selected slot when its index is above 0, otherwise to the suggested slot.
        // For example, selected 0 with suggested 3 scrolls to 3.
        mTimeList.smoothScrollToPosition(selectPos > 0 ? selectPos : suggestedPos);
        // With a selected slot, its seat zones are shown. Otherwise the zone row is cleared and
        // hidden, and no zone is left for the Intent.
        if (mSelectTimePos >= 0) {
            TmTimeSlotModel tmTimeSlotModel = timePickerTimeDataList.get(mSelectTimePos).tmTimeSlotModel;
            initSeatZoneList(tmTimeSlotModel);
            return;
        }
        mSeatZoneAdapter.submitList(new ArrayList<>());
        mSeatZoneLayout.setVisibility(View.GONE);
        mSelectedZoneModel = null;
    }

    private void initSeatZoneList(TmTimeSlotModel tmTimeSlotModel) {
        // Marks at most one zone selected. That is the first available zone whose id equals
        // mSeatZoneId or, with no stored id, the first available zone the server flagged. A
        // matching zone that is unavailable is not selected, and the search continues. A slot
        // marked disabled makes every zone unavailable.
        List<SeatZoneUIModel> seatZoneUIModels = new ArrayList<>();
        boolean hasSelectedZone = false;

        for (SeatZoneModel seatZone : tmTimeSlotModel.seatZones) {
            boolean available = seatZone.isAvailable() && !tmTimeSlotModel.isDisabled;
            boolean selected;
            if (!hasSelectedZone) {
                if (mSeatZoneId == null) {
                    selected = seatZone.isSelected();
                } else {
                    selected = seatZone.getId().equals(mSeatZoneId);
                }
            } else {
                selected = false;
            }
            // The selected flag is ANDed with availability, so an unavailable zone is never shown
            // as selected.
            SeatZoneUIModel uiModel = new SeatZoneUIModel(seatZone.getId(), seatZone.getName(), available, selected && available);
            if (uiModel.isSelected()) {
                mSelectedZoneModel = uiModel;
                mSeatZoneId = uiModel.getId();
                hasSelectedZone = true;
            }
            seatZoneUIModels.add(uiModel);
        }

        if (seatZoneUIModels.size() > 0) {
            // If no zone is available at all, none is selected, but the row is still shown.
            if (hasSelectedZone == false) {
                // Fall back to the first available zone
                SeatZoneUIModel targetModel = null;
                int targetIndex = 0;
                for (SeatZoneUIModel model : seatZoneUIModels) {
                    if (model.isAvailable()) {
                        targetModel = model.
                                copy(model.getId(), model.getName(), model.isAvailable(), true);
                        targetIndex = seatZoneUIModels.indexOf(model);
                        break;
                    }
                }
                if (targetModel != null) {
                    // The entry is replaced in place with a selected copy, so the adapter sees a
                    // changed item at the same position.
                    seatZoneUIModels.remove(targetIndex);
                    seatZoneUIModels.add(targetIndex, targetModel);
                    mSeatZoneId = targetModel.getId();
                    mSelectedZoneModel = targetModel;
                }
            }
            mSeatZoneLayout.setVisibility(View.VISIBLE);
            mSeatZoneAdapter.submitList(seatZoneUIModels);
        } else {
            mSeatZoneAdapter.submitList((new ArrayList<>()));
            mSeatZoneLayout.setVisibility(View.GONE);
            mSelectedZoneModel = null;
        }

    }

    private void initSpecialOccasionList(DateTimeSeatLayerModel dateTimeSeatLayerModel) {
        // Rebuilds the occasion chips from the response's specialRequestTags, marking those whose
        // ids are already in mSpecialOccasionIds. More than four tags are split, with the first
        // four in the upper list and the rest in the lower list, so six tags give four and two.
        // Four or fewer go only in the upper list, and the lower list is emptied.
        if (dateTimeSeatLayerModel.specialRequestTags.size() > 0) {
            mSpecialOccasionLayout.setVisibility(View.VISIBLE);
            mSelectedSpecialOccasionModelList.clear();
            if (dateTimeSeatLayerModel.specialRequestTags.size() > 4) {
                mSpecialOccasionList2.setVisibility(View.VISIBLE);
                List<BookingTimeSlotModel.BookingTimeSlotSpecialRequest> specialRequests1st = dateTimeSeatLayerModel.specialRequestTags.subList(0, 4);
                List<BookingTimeSlotModel.BookingTimeSlotSpecialRequest> specialRequests2nd = dateTimeSeatLayerModel.specialRequestTags.subList(4, dateTimeSeatLayerModel.specialRequestTags.size());
                List<SpecialOccasionUIModel> list1st = new ArrayList<>();
                List<SpecialOccasionUIModel> list2nd = new ArrayList<>();

                for (BookingTimeSlotModel.BookingTimeSlotSpecialRequest special : specialRequests1st) {
                    SpecialOccasionUIModel specialOccasionUIModel = new SpecialOccasionUIModel(special.id, special.name, special.iconUrl, mSpecialOccasionIds.contains(Integer.valueOf(special.id)));
                    list1st.add(specialOccasionUIModel);
                    if (specialOccasionUIModel.isSelected()) {
                        mSelectedSpecialOccasionModelList.add(specialOccasionUIModel);
                    }
                }
                mSpecialOccasionAdapter1.submitList(list1st);


                for (BookingTimeSlotModel.BookingTimeSlotSpecialRequest special : specialRequests2nd) {
                    SpecialOccasionUIModel specialOccasionUIModel = new SpecialOccasionUIModel(special.id, special.name, special.iconUrl, mSpecialOccasionIds.contains(Integer.valueOf(special.id)));
                    list2nd.add(specialOccasionUIModel);
                    if (specialOccasionUIModel.isSelected()) {
                        mSelectedSpecialOccasionModelList.add(specialOccasionUIModel);
                    }
                }
                mSpecialOccasionAdapter2.submitList(list2nd);
            } else {
                List<SpecialOccasionUIModel> specialOccasionUIModels = new ArrayList<>();
                mSpecialOccasionList2.setVisibility(View.GONE);
                for (BookingTimeSlotModel.BookingTimeSlotSpecialRequest specialRequest : dateTimeSeatLayerModel.specialRequestTags) {
                    SpecialOccasionUIModel specialOccasionUIModel = new SpecialOccasionUIModel(specialRequest.id, specialRequest.name, specialRequest.iconUrl, mSpecialOccasionIds.contains(Integer.valueOf(specialRequest.id)));
                    specialOccasionUIModels.add(specialOccasionUIModel);
                    if (specialOccasionUIModel.isSelected()) {
                        mSelectedSpecialOccasionModelList.add(specialOccasionUIModel);
                    }
                }
                mSpecialOccasionAdapter1.submitList(specialOccasionUIModels);
                mSpecialOccasionAdapter2.submitList(new ArrayList<>());
            }
            // mSpecialOccasionIds is rebuilt from the selected models, which drops ids that the
            // new response no longer offers.
            mSpecialOccasionIds.clear();
            for (SpecialOccasionUIModel occasionUIModel : mSelectedSpecialOccasionModelList) {
                mSpecialOccasionIds.add(Integer.valueOf(occasionUIModel.getId()));
            }
        } else {
            mSpecialOccasionAdapter1.submitList(new ArrayList<>());
            mSpecialOccasionAdapter2.submitList(new ArrayList<>());
            mSpecialOccasionIds.clear();
            mSelectedSpecialOccasionModelList.clear();
            mSpecialOccasionLayout.setVisibility(View.GONE);
        }
    }

    private void initConfirmBtn(TimePicker timePicker) {
        // Premium menus restyle the button with the premium background and gold text.
        if (isPremiumMenu) {
            mConfirmBtn.setBackgroundResource(R.drawable.selector_button_premium_radius8);
            mConfirmBtn.setTextColor(mConfirmBtn.getResources().getColor(R.color.premium_gold_text));
        }
        // The button starts hidden; setConfirmBtnVisibility or a response handler reveals it.
        mConfirmBtnContainer.setVisibility(View.INVISIBLE);
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text doubles as its mode. Back dismisses the picker, Retry resends
                // the last saved request, and any other text confirms, provided the response has
                // dates, time slots and booking info.
                String text = ((TextView) v).getText().toString();
                if (text.equals(v.getResources().getString(R.string.back))) {
                    timePicker.dismiss();
                    return;
                }
                if (text.equals(v.getResources().getString(R.string.alert_retry))) {
                    // Retry reuses mSaveDate, mSaveTime and mSaveSeats, which
                    // getDateTimeSeatLayerInfo stored before the failed call.
                    getDateTimeSeatLayerInfo(mHideGuestOffer,
                            mSaveDate,
                            mSaveTime,
                            mPeriod,
                            mSaveSeats,
                            mSelectChildSeat,
                            mPoiId,
                            mCouponId,
                            mOfferId,
                            mBookingId,
                            mBookingMenuId,
                            mRegionId,
                            timePicker);
                    return;
                }
                if (mDateTimeSeatLayerModel == null
                        || mDateTimeSeatLayerModel.availableDate == null
                        || mDateTimeSeatLayerModel.bookingWidget == null
                        || mDateTimeSeatLayerModel.bookingWidget.timeSlots == null
                        || mDateTimeSeatLayerModel.bookingWidget.poiBookingInfo == null) {
                    return;
                }
                confirmAction(timePicker);
            }
        });
    }

    public void confirmAction(TimePicker timePicker) {
        // Returns without dismissing when the chosen date or time slot is missing or empty,
        // because those checks run before the try. Otherwise it builds the result Intent, sends
        // the analytics screen and event, and runs the callback. The finally block then dismisses
        // the picker, even when building the Intent throws.
        String readableDate = null;
        if (mDateTimeSeatLayerModel.availableDate.isEmpty() == false
                && mSelectDatePos >= 0
                && mSelectDatePos < mDateTimeSeatLayerModel.availableDate.size()
                && mDateTimeSeatLayerModel.availableDate.get(mSelectDatePos) != null) {
            readableDate = mDateTimeSeatLayerModel.availableDate.get(mSelectDatePos).readable_Date;
        }
        if (StringUtils.isEmpty(readableDate)) return;

        TmTimeSlotModel timeslotModel = null;
        String timeSlot = null;
        if (mDateTimeSeatLayerModel.bookingWidget.timeSlots.isEmpty() == false
                && mSelectTimePos >= 0 && mSelectTimePos < mDateTimeSeatLayerModel.bookingWidget.timeSlots.size()) {
            timeslotModel = mDateTimeSeatLayerModel.bookingWidget.timeSlots.get(mSelectTimePos);
            if (timeslotModel != null) {
                timeSlot = timeslotModel.timeSlot;
            }
        }
        if (StringUtils.isEmpty(timeSlot)) return;
        String onoon = "";
        try {
            Object[] decodedYear = new Object[1];
            // Year, month and day are each reformatted from readable_Date using a pattern decoded
            // from the same character table used in initDateList.
            decodeString((byte) KeyEvent.getModifierMetaStateMask() + 11, new char[]{'\u57e4', '\u9b10', '\u57e4',
                    '\u9b10', '\u0bf4', '\ue856', '\u8187', '\u7687', '\u263f', '\u937d'}, decodedYear);
            String year = CommonUtils.formatDate(readableDate, "yyyy", ((String) decodedYear[0]).intern(), null);
            float length = PointF.length(0.0F, 0.0F);
            Object[] decodedMonth = new Object[1];
            decodeString((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 10, new char[]{'\u57e4', '\u9b10',
                    '\u57e4', '\u9b10', '\u0bf4', '\ue856', '\u8187', '\u7687', '\u263f', '\u937d'}, decodedMonth);
            String month = CommonUtils.formatDate(readableDate, "MM", ((String) decodedMonth[0]).intern(), null);
            Object[] decodedDay = new Object[1];
            decodeString(TextUtils.getTrimmedLength("") + 10, new char[]{'\u57e4', '\u9b10', '\u57e4', '\u9b10',
                    '\u0bf4', '\ue856', '\u8187', '\u7687', '\u263f', '\u937d'}, decodedDay);
            String day = CommonUtils.formatDate(readableDate, "dd", ((String) decodedDay[0]).intern(), null);
            Object[] decodedHour = new Object[1];
            // Hour and minute come from the slot's timeSlot string through a pattern decoded from
            // a second table.
            decodeString(TextUtils.indexOf("", '0', 0) + 6, new char[]{'\u287d', '\u7acc', '\u0840', '\udd47',
                    '\u1ff6', '\u07da'}, decodedHour);
            String hour = CommonUtils.formatDate(timeSlot, "HH", ((String) decodedHour[0]).intern(), null);
            Object[] decodedMinute = new Object[1];
            decodeString(ExpandableListView.getPackedPositionGroup(0L) + 5, new char[]{'\u287d', '\u7acc', '\u0840',
                    '\udd47', '\u1ff6', '\u07da'}, decodedMinute);
            String minute = CommonUtils.formatDate(timeSlot, "mm", ((String) decodedMinute[0]).intern(), null);
            Intent intent = new Intent();
            // seat is the chosen adult count. The child count is added only when one was chosen,
            // under a key read reflectively from a static field of the class that ClassResolver
            // returns.
            intent.putExtra("seat", mSelectSeat);
            if (mSelectChildSeat >= 0) {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                intent.putExtra((String) ((Class<?>) ClassResolver.resolve(11 - (packedPositionForChild < 0L ? -1
                                : packedPositionForChild == 0L ? 0 : 1),
                        ExpandableListView.getPackedPositionGroup(0L),
                        (char) (Color.red(0) + 13489))).getField("P").get(null), mSelectChildSeat);
            }
            intent.putExtra("time_slot_model", timeslotModel);
            // Integer.valueOf throws NumberFormatException on a part that is not numeric; the
            // catch below only logs it, and the picker still closes.
            intent.putExtra("hour", Integer.valueOf(hour));
            intent.putExtra("minute", Integer.valueOf(minute));
            intent.putExtra("year", Integer.valueOf(year));
            // The month is sent zero-based, as Calendar expects, so a month string of 03 is sent
            // as 2.
            intent.putExtra("month", Integer.valueOf(month).intValue() - 1);
            intent.putExtra("day", Integer.valueOf(day));
            int keyLength = 12 - View.resolveSize(0, 0);
            float complexToFloat = TypedValue.complexToFloat(0);
            // isAcceptChild goes under another key, read reflectively the same way.
            intent.putExtra((String) ((Class<?>) ClassResolver.resolve(keyLength,
                    complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                    (char) (13488 - TextUtils.lastIndexOf("", '0', 0, 0)))).getField("HomeManager4").get(null), isAcceptChild);
            // The zone id, occasion ids and remark are added only when present, so callers must
            // treat these extras as optional.
            if (mSelectedZoneModel != null) {
                intent.putExtra("seatZoneId", mSelectedZoneModel.getId());
            }
            if (mSelectedSpecialOccasionModelList.size() > 0) {
                ArrayList<Integer> ids = new ArrayList<>();
                for (SpecialOccasionUIModel model : mSelectedSpecialOccasionModelList) {
                    ids.add(Integer.valueOf(model.getId()));
                }
                intent.putIntegerArrayListExtra("specialOccasionIds", ids);
            }
            if (!TextUtils.isEmpty(mSpecialOccasionRemark)) {
                intent.putExtra("remark", mSpecialOccasionRemark);
            }
            // For boostId 7 the label gains "; Type:Boost; BoostID:7". Without a positive boost id
            // the suffix is empty, and without a menu id onoon stays empty.
            String value = boostId > 0 ? "; Type:Boost; BoostID:" + boostId : "";
            if (mBookingMenuId != null) onoon = ";bookingMenuId:" + mBookingMenuId;

            AnalyticsTracker.getInstance().trackScreen(mConfirmBtn.getContext(), GAScreenNameEnum.TmBooking.getGaTagName() + mPoiId);
            // Login reads false for guest users and true otherwise. The seat and date values are
            // the same ones packed into the Intent.
            AnalyticsTracker.getInstance().trackEvent(mConfirmBtn.getContext(), GAActionGroupEnum.TableMapRelated.getGaTagName(), GAActionNameEnum.TMBOOK.getGaTagName(), ("CityID:" + mRegionId + "; POIID:" + mPoiId + "; Login:" + (AuthStore.getIsGuest() ? "false" : "true") + "; SN:" + gaSN
                    + ";bookingDate:" + readableDate + ";timeSlot:" + timeSlot + ";seat:" + mSelectSeat + ";regionId:" + mRegionId + value + onoon));
            // Without a callback the choices are dropped, but the picker still closes in the
            // finally block.
            if (mCallback != null) {
                mCallback.timePickerOnCallback(intent);
            }
        } catch (Exception e) {
            Log.e("Error", e);
        } finally {
            if (timePicker != null) {
                timePicker.dismiss();
            }
        }
    }

    private void initWidget(View rootView) {
        // Most listeners installed here clear the remark field's focus, and the focus listener
        // below reacts by hiding the keyboard and restoring the layout.
        rootView.findViewById(R.id.root_view).setOnClickListener(v -> mSpecialOccasionRemarkEditText.clearFocus());
        mDateLabel = rootView.findViewById(R.id.date_label);
        mChildSeatLabel = rootView.findViewById(R.id.child_seat_label);
        mSeatLabel = rootView.findViewById(R.id.seat_label);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(mSeatLabel.getContext().getString(R.string.tablemap_booking_seat));
        stringBuilder.setSpan(new TextAppearanceSpan(mSeatLabel.getContext(), R.style.BGY14B), 0, stringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mSeatLabel.setText(stringBuilder);
        mTimeLabel = rootView.findViewById(R.id.time_label);
        mSeatZoneLayout = rootView.findViewById(R.id.seat_zone_layout);
        mLoadingView = rootView.findViewById(R.id.loading_container);
        // Consumes every touch, so the lists beneath cannot be tapped while a request is loading.
        mLoadingView.setOnTouchListener((v, event) -> true);
        mLoadingImageView = mLoadingView.findViewById(R.id.loading_icon);
        mLoadingImageView.setPlaceholderDrawable(new ColorDrawable(0));
        ProgressBar progressBar = mLoadingView.findViewById(R.id.progress_bar);
        // The default style shows the image spinner, while the premium style shows the ProgressBar
        // instead.
        if (!isPremiumMenu) {
            mLoadingImageView.setVisibility(View.VISIBLE);
            mLoadingImageView.loadImageRes(R.drawable.btn_loading_g);
            progressBar.setVisibility(View.GONE);
        } else {
            mLoadingImageView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }

        mErrorTv = rootView.findViewById(R.id.error);
        mDateList = rootView.findViewById(R.id.date_list);
        mDateList.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(rootView.getContext(), R.drawable.time_picker_divider_10dp), 0));
        // Every horizontal list uses the same divider and a CenterLinearLayoutManager, which the
        // smoothScrollToPosition calls in the init methods rely on.
        mDateList.setLayoutManager(new CenterLinearLayoutManager(rootView.getContext(), RecyclerView.HORIZONTAL, false));
        mChildSeatList = rootView.findViewById(R.id.child_seat_list);
        mChildSeatList.clearAnimation();
        mChildSeatList.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(rootView.getContext(), R.drawable.time_picker_divider_10dp), 0));
        mChildSeatList.setLayoutManager(new CenterLinearLayoutManager(rootView.getContext(), RecyclerView.HORIZONTAL, false));
        mSeatList = rootView.findViewById(R.id.seat_list);
        mSeatList.clearAnimation();
        mSeatList.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(rootView.getContext(), R.drawable.time_picker_divider_10dp), 0));
        mSeatList.setLayoutManager(new CenterLinearLayoutManager(rootView.getContext(), RecyclerView.HORIZONTAL, false));
        mTimeList = rootView.findViewById(R.id.time_list);
        mTimeList.clearAnimation();
        mTimeList.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(rootView.getContext(), R.drawable.time_picker_divider_10dp), 0));
        mTimeList.setLayoutManager(new CenterLinearLayoutManager(rootView.getContext(), RecyclerView.HORIZONTAL, false));

        mSeatZoneList = rootView.findViewById(R.id.seat_zone_list);
        mSeatZoneList.clearAnimation();
        mSeatZoneList.setLayoutManager(new CenterLinearLayoutManager(rootView.getContext(), RecyclerView.HORIZONTAL, false));
        mSeatZoneList.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(rootView.getContext(), R.drawable.time_picker_divider_10dp), 0));
        // Tapping an already selected zone does nothing. Otherwise a new list is submitted in
        // which only the tapped zone is selected, and the tapped zone becomes mSelectedZoneModel
        // for the Intent.
        mSeatZoneAdapter = new DTSSeatZoneAdapter(isPremiumMenu, (SeatZoneUIModel seatZoneUIModel, int selectionState, View v) -> {
            mSpecialOccasionRemarkEditText.clearFocus();
            if (seatZoneUIModel.isSelected()) {
                return;
            }
            mSelectedZoneModel = seatZoneUIModel;
            mSeatZoneId = seatZoneUIModel.getId();
            List<SeatZoneUIModel> list = new ArrayList<>();
            for (SeatZoneUIModel model : mSeatZoneAdapter.getCurrentList()) {
                SeatZoneUIModel newModel = model.copy(
                        model.getId(),
                        model.getName(),
                        model.isAvailable(),
                        model.getId().equals(seatZoneUIModel.getId()) && !model.isSelected());
                list.add(newModel);
            }
            mSeatZoneAdapter.submitList(list);
            mSeatZoneId = seatZoneUIModel.getId();
        });
        mSeatZoneList.setAdapter(mSeatZoneAdapter);

        mSpecialOccasionLayout = rootView.findViewById(R.id.special_occasion_layout);
        mSpecialOccasionTitle = rootView.findViewById(R.id.special_occasion_title);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(rootView.getContext().getString(R.string.booking_dts_special_occasion_title));
        String optitonal = rootView.getContext().getString(R.string.booking_dts_optional_title);
        builder.append(optitonal);

        // Only the optional suffix gets the BGY16B style. indexOf finds its first occurrence, so
        // the span would start earlier if the title itself contained that text.
        builder.setSpan(new TextAppearanceSpan(rootView.getContext(), R.style.BGY16B), builder.toString().indexOf(optitonal), builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mSpecialOccasionTitle.setText(builder);

        mSpecialOccasionList1 = rootView.findViewById(R.id.special_occasion_list1);
        mSpecialOccasionList1.setLayoutManager(new CenterLinearLayoutManager(rootView.getContext(), RecyclerView.HORIZONTAL, false));
        mSpecialOccasionList1.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(rootView.getContext(), R.drawable.time_picker_divider_10dp), 0));
        // Toggles the tapped occasion in the upper list and rebuilds both selection collections
        // from scratch. It walks the upper list's new models and then the lower list's current
        // models, so upper selections come first.
        mSpecialOccasionAdapter1 = new DTSSpecialOccasionAdapter(isPremiumMenu, (SpecialOccasionUIModel specialOccasionUIModel, int selectionState, View v) -> {
            List<SpecialOccasionUIModel> list1 = new ArrayList<>();
            mSpecialOccasionIds.clear();
            mSelectedSpecialOccasionModelList.clear();
            for (SpecialOccasionUIModel targetModel : mSpecialOccasionAdapter1.getCurrentList()) {
                SpecialOccasionUIModel newTargetModel = targetModel.copy(
                        targetModel.getId(),
                        targetModel.getName(),
                        targetModel.getIconUrl(),
                        (specialOccasionUIModel.getId() == targetModel.getId() ? !targetModel.isSelected() : targetModel.isSelected()));
                list1.add(newTargetModel);

                if (newTargetModel.isSelected()) {
                    mSelectedSpecialOccasionModelList.add(newTargetModel);
                    mSpecialOccasionIds.add(Integer.valueOf(newTargetModel.getId()));
                }
            }

            mSpecialOccasionAdapter1.submitList(list1);
            for (SpecialOccasionUIModel targetModel : mSpecialOccasionAdapter2.getCurrentList()) {
                targetModel = targetModel.copy(
                        targetModel.getId(),
                        targetModel.getName(),
                        targetModel.getIconUrl(),
                        targetModel.isSelected());
                if (targetModel.isSelected()) {
                    mSelectedSpecialOccasionModelList.add(targetModel);
                    mSpecialOccasionIds.add(Integer.valueOf(targetModel.getId()));
                }
            }
        });
        mSpecialOccasionList1.setAdapter(mSpecialOccasionAdapter1);

        mSpecialOccasionList2 = rootView.findViewById(R.id.special_occasion_list2);
        mSpecialOccasionList2.setLayoutManager(new CenterLinearLayoutManager(rootView.getContext(), RecyclerView.HORIZONTAL, false));
        mSpecialOccasionList2.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(rootView.getContext(), R.drawable.time_picker_divider_10dp), 0));
        // Mirror of the upper handler. It keeps the upper list's selections as they are, toggles
        // the tapped occasion in the lower list, and submits only the lower list.
        mSpecialOccasionAdapter2 = new DTSSpecialOccasionAdapter(isPremiumMenu, (SpecialOccasionUIModel specialOccasionUIModel, int selectionState, View v) -> {
            List<SpecialOccasionUIModel> list2 = new ArrayList<>();
            mSpecialOccasionIds.clear();
            mSelectedSpecialOccasionModelList.clear();
            for (SpecialOccasionUIModel targetModel : mSpecialOccasionAdapter1.getCurrentList()) {
                targetModel = targetModel.copy(
                        targetModel.getId(),
                        targetModel.getName(),
                        targetModel.getIconUrl(),
                        targetModel.isSelected());
                if (targetModel.isSelected()) {
                    mSelectedSpecialOccasionModelList.add(targetModel);
                    mSpecialOccasionIds.add(Integer.valueOf(targetModel.getId()));
                }
            }
            for (SpecialOccasionUIModel targetModel : mSpecialOccasionAdapter2.getCurrentList()) {
                targetModel = targetModel.copy(
                        targetModel.getId(),
                        targetModel.getName(),
                        targetModel.getIconUrl(),
                        (specialOccasionUIModel.getId() == targetModel.getId() ? !targetModel.isSelected() : targetModel.isSelected()));
                list2.add(targetModel);
                if (targetModel.isSelected()) {
                    mSelectedSpecialOccasionModelList.add(targetModel);
                    mSpecialOccasionIds.add(Integer.valueOf(targetModel.getId()));
                }
            }
            mSpecialOccasionAdapter2.submitList(list2);
        });

        mSpecialOccasionList2.setAdapter(mSpecialOccasionAdapter2);

        mSpecialOccasionRemarkEditText = rootView.findViewById(R.id.special_occasion_remark);
        // Losing focus undoes anchorTopAnimation. The tap overlay returns, the keyboard is hidden,
        // the close button is re-enabled and tinted back, and the bottom spacer shrinks to the
        // value CommonUtils.dispatch returns for 100.
        mSpecialOccasionRemarkEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                mInputClickView.setVisibility(View.VISIBLE);
                hideSoftInput(mSpecialOccasionRemarkEditText.getWindowToken());
                mCloseButton.setEnabled(true);
                DrawableCompat.setTint(mCloseDrawable.mutate(), ContextCompat.getColor(rootView.getContext(), R.color.bgy));
                mBottomSpace.getLayoutParams().height = ((Integer) CommonUtils.dispatch(new Object[]{rootView.getContext(),
                        Integer.valueOf(100)}, -1099337556, 1099337559, 100)).intValue();
                mBottomSpace.requestLayout();
            }
        });
        mSpecialOccasionRemarkLength = rootView.findViewById(R.id.special_occasion_remark_length);

        // Keeps mSpecialOccasionRemark in step with the field and shows the count against 100;
        // twelve characters display as 12/100.
        mSpecialOccasionRemarkEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mSpecialOccasionRemark = s.toString();
                mSpecialOccasionRemarkLength.setText(s.length() + "/100");
            }
        });
        // Restores a remark passed through the Builder. The watcher is already attached, so the
        // counter updates too.
        if (!TextUtils.isEmpty(mSpecialOccasionRemark)) {
            mSpecialOccasionRemarkEditText.setText(mSpecialOccasionRemark);
        }
        // These views are looked up after the listeners that use them; those listeners read the
        // fields only when they fire.
        mBottomSpace = rootView.findViewById(R.id.bottom_space);
        mCloseButton = rootView.findViewById(R.id.close_button);
        // The close icon is wrapped and mutated once, so later tints change only this button's
        // drawable.
        mCloseDrawable = DrawableCompat.wrap(mCloseButton.getDrawable().mutate());
        mScorllView = rootView.findViewById(R.id.scorll_view);
        mInputClickView = rootView.findViewById(R.id.input_click_view);

        // The overlay sits over the remark field. Tapping it starts anchorTopAnimation unless the
        // keyboard is already up.
        mInputClickView.setOnClickListener(v -> {
            if (!mKeyboardVisibility) {
                anchorTopAnimation();
            }
        });
        mSpecialOccasionLayout.setOnClickListener(v -> mSpecialOccasionRemarkEditText.clearFocus());

        // Any user scroll clears the remark focus, which hides the keyboard.
        mScorllView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> mSpecialOccasionRemarkEditText.clearFocus());
    }

    private void getDateTimeSeatLayerInfo(boolean hideGuestOffer,
                                          String date,
                                          String startTime,
                                          int period,
                                          int seats,
                                          int childSeats,
                                          int poiId,
                                          int couponId,
                                          int offerId,
                                          int bookingId,
                                          String bookingMenuId,
                                          int regionId,
                                          TimePicker timePicker) {
        // The parameters are saved before the call so that Retry and the list handlers can resend
        // them.
        mSaveDate = date;

        mSaveTime = startTime;

        mSaveSeats = seats;
        mSaveChildSeats = childSeats;
        mErrorTv.setVisibility(View.GONE);
        // The loader is shown for the whole request and hidden by whichever handler runs while the
        // picker is active.
        setLoadingViewVisible(true);
        BookingManager.getInstance().getDateTimeSeatLayerInfo(mEntryPoint, hideGuestOffer, date, startTime, period, seats, poiId, couponId, offerId, bookingId, bookingMenuId, regionId, new IResponseHandler<DateTimeSeatLayerModel>() {

            @Override
            public void onSuccess(int reqId, int statusCode, byte[] body, DateTimeSeatLayerModel data) {
                // The model is stored even when the picker is no longer active, so confirm and
                // retry read the newest response.
                mDateTimeSeatLayerModel = data;
                if (timePicker.isActive() && data != null) {
                    if (data.bookingWidget != null) {
                        isAcceptChild = data.bookingWidget.isAcceptChild;
                    }
                    // There are three outcomes. With no dates, an error and a Back button are
                    // shown. With dates but no time slots, the dates and seats are shown with an
                    // explanatory error and Back. Otherwise every list is built, and the button
                    // reads Continue when a seat was resolved.
                    if (data.availableDate == null || data.availableDate.isEmpty()) {
                        mErrorTv.setVisibility(View.VISIBLE);
                        // An offer id selects the offer-specific message; otherwise
                        // isBookingDisabled separates "no released seats" from "no time slots".
                        if (offerId != -1) {
                            mErrorTv.setText(R.string.booking_full_booking_with_offer);
                        } else {
                            if (data.isBookingDisabled) {
                                mErrorTv.setText(R.string.booking_widget_no_released_seat);
                            } else {
                                mErrorTv.setText(R.string.sr2_booking_no_booking_timeslot);
                            }
                        }

                        mDateLabel.setVisibility(View.INVISIBLE);
                        mTimeLabel.setVisibility(View.INVISIBLE);
                        mChildSeatLabel.setVisibility(View.GONE);
                        mSeatLabel.setVisibility(View.INVISIBLE);
                        mDateList.setVisibility(View.INVISIBLE);
                        mTimeList.setVisibility(View.INVISIBLE);
                        mSeatList.setVisibility(View.INVISIBLE);
                        mChildSeatList.setVisibility(View.GONE);
                        mSeatZoneLayout.setVisibility(View.GONE);
                        mSpecialOccasionLayout.setVisibility(View.GONE);
                        mConfirmBtn.setText(R.string.back);
                        mConfirmBtnContainer.setVisibility(View.VISIBLE);

                    } else if (data.bookingWidget == null || data.bookingWidget.timeSlots == null || data.bookingWidget.timeSlots.isEmpty()) {
                        // Child seats are built before adult seats, so initSeatList can hide the
                        // child row again when the seat range is empty.
                        initDateList(data, timePicker);
                        if (data.bookingWidget != null && data.bookingWidget.isAcceptChild) {
                            initChildSeatList(data, timePicker);
                        } else {
                            mSelectChildSeat = -1;
                            mChildSeatLabel.setVisibility(View.GONE);
                            mChildSeatList.setVisibility(View.GONE);
                        }

                        initSeatList(data, timePicker);
                        initSpecialOccasionList(data);
                        mDateLabel.setVisibility(View.VISIBLE);
                        mDateList.setVisibility(View.VISIBLE);
                        mTimeLabel.setVisibility(View.GONE);
                        mTimeList.setVisibility(View.GONE);
                        mSeatZoneLayout.setVisibility(View.GONE);
                        mErrorTv.setVisibility(View.VISIBLE);
                        if (offerId != -1) {
                            mErrorTv.setText(R.string.booking_date_no_timeslot_with_offer);
                            mSpecialOccasionLayout.setVisibility(View.GONE);
                        } else {
                            // The day counts as full when the seat row ended up hidden or no date
                            // was flagged selected; otherwise the message asks for a different
                            // seat count.
                            if (mSeatList.getVisibility() == View.GONE || mSelectDatePos == -1) {
                                mErrorTv.setText(R.string.booking_dts_selected_day_full);
                                mSpecialOccasionLayout.setVisibility(View.GONE);
                            } else {
                                mErrorTv.setText(R.string.booking_dts_no_selected_seat);
                            }
                        }

                        mConfirmBtn.setText(R.string.back);
                        mConfirmBtnContainer.setVisibility(View.VISIBLE);
                        // Clearing mSaveTime means later date or seat taps without a chosen slot
                        // send an empty time.
                        mSaveTime = "";
                    } else {
                        initDateList(data, timePicker);
                        if (data.bookingWidget != null && data.bookingWidget.isAcceptChild) {
                            initChildSeatList(data, timePicker);
                        } else {
                            mSelectChildSeat = -1;
                            mChildSeatLabel.setVisibility(View.GONE);
                            mChildSeatList.setVisibility(View.GONE);
                        }

                        initSeatList(data, timePicker);
                        // The time list is built after the seat list, and its zone rebuild reads
                        // mSelectTimePos as set from this response.
                        initTimeList(data, timePicker);

                        mDateLabel.setVisibility(View.VISIBLE);
                        mTimeLabel.setVisibility(View.VISIBLE);
                        mDateList.setVisibility(View.VISIBLE);
                        mTimeList.setVisibility(View.VISIBLE);
                        initSpecialOccasionList(data);
                        // No seat matched the response, so the time and zone rows are hidden and
                        // the button becomes Back.
                        if (mSelectSeat == -1) {
                            mErrorTv.setVisibility(View.VISIBLE);
                            mConfirmBtn.setText(R.string.back);
                            mErrorTv.setText(R.string.booking_dts_no_selected_seat);
                            mTimeLabel.setVisibility(View.GONE);
                            mTimeList.setVisibility(View.GONE);
                            mSeatZoneLayout.setVisibility(View.GONE);
                        } else {
                            // A resolved seat ends the initial-load mode, so later responses
                            // preselect the server's seat.
                            isInitSeats = false;
                            mErrorTv.setVisibility(View.GONE);
                            mConfirmBtn.setText(R.string.button_continue);
                        }
                        setConfirmBtnVisibility();
                    }
                    setLoadingViewVisible(false);
                } else if (timePicker.isActive()) {
                    setLoadingViewVisible(false);
                }

                // Seat rows are hidden after every success when the Builder disabled seats, even
                // if they were just built above.
                if (mSeatDisabled) {
                    mSeatList.setVisibility(View.GONE);
                    mSeatLabel.setVisibility(View.GONE);
                    mChildSeatLabel.setVisibility(View.GONE);
                    mChildSeatList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int reqId, int statusCode, Exception error, DateTimeSeatLayerModel data) {
                // Stores whatever model came with the failure, possibly null; a null model makes a
                // later confirm tap that is not Retry return early.
                mDateTimeSeatLayerModel = data;

                if (!timePicker.isActive()) {
                    return;
                }

                // Shows the server's message when present, else a generic network-unavailable
                // text. The button switches to Retry so that the saved request can be resent.
                mErrorTv.setText(data != null && !TextUtils.isEmpty(data.message) ? data.message
                        : timePicker.getResources().getString(R.string.empty_network_unavailable_title));

                mErrorTv.setVisibility(View.VISIBLE);
                mDateLabel.setVisibility(View.INVISIBLE);
                mTimeLabel.setVisibility(View.INVISIBLE);
                mSeatLabel.setVisibility(View.INVISIBLE);
                mChildSeatLabel.setVisibility(View.GONE);
                mDateList.setVisibility(View.INVISIBLE);
                mTimeList.setVisibility(View.INVISIBLE);
                mSeatList.setVisibility(View.INVISIBLE);
                mSeatZoneLayout.setVisibility(View.GONE);
                mSpecialOccasionLayout.setVisibility(View.GONE);
                mChildSeatList.setVisibility(View.GONE);
                mConfirmBtnContainer.setVisibility(View.VISIBLE);
                mConfirmBtn.setText(R.string.alert_retry);
                setLoadingViewVisible(false);
            }
        }, this);
    }

    private void setLoadingViewVisible(boolean visible) {
        View view = mLoadingView;
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void anchorTopAnimation() {
        // The no-op listener is swapped in first, because the programmatic scroll below would
        // otherwise clear the focus requested later.
        mScorllView.setOnScrollChangeListener(emptyOnScrollChangeListener);
        // The close button is greyed out and disabled while the remark field is being edited; the
        // focus listener restores it.
        DrawableCompat.setTint(mCloseDrawable.mutate(), ContextCompat.getColor(rootView.getContext(), R.color.lgy));
        mCloseButton.setEnabled(false);
        int[] spLocation = new int[2];
        mSpecialOccasionLayout.getLocationInWindow(spLocation);
        // The bottom spacer grows by the occasion layout's window y position plus the value
        // CommonUtils.dispatch returns for 200, giving the scroll view room to bring that section
        // to the top.
        mBottomSpace.getLayoutParams().height = spLocation[1] + ((Integer) CommonUtils.dispatch(new Object[]{rootView.getContext(),
                Integer.valueOf(200)}, -1099337556, 1099337559, 200)).intValue();
        mBottomSpace.requestLayout();
        // The steps run 100 ms, then 150 ms, then 500 ms apart, and each one is skipped once the
        // picker is no longer active. The order is scroll, then focus and keyboard, then restoring
        // the scroll listener.
        rootView.postDelayed(() -> {
            if (!timePicker.isActive()) {
                return;
            }
            mScorllView.smoothScrollTo(0, mSpecialOccasionLayout.getTop());
            rootView.postDelayed(() -> {
                if (!timePicker.isActive()) {
                    return;
                }
                mInputClickView.setVisibility(View.GONE);
                mSpecialOccasionRemarkEditText.setFocusable(true);
                mSpecialOccasionRemarkEditText.setFocusableInTouchMode(true);
                mSpecialOccasionRemarkEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) rootView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mSpecialOccasionRemarkEditText, 0);
                // Puts the caret after the existing remark text.
                mSpecialOccasionRemarkEditText.setSelection(mSpecialOccasionRemarkEditText.getText().length());
                rootView.postDelayed(() -> {
                    if (timePicker.isActive()) {
                        mScorllView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> mSpecialOccasionRemarkEditText.clearFocus());
                    }
                }, 500L);
            }, 150L);
        }, 100L);
    }

    public void updateKeyboardStatus(boolean visible) {
        // The stored state also gates the input overlay's tap handler.
        mKeyboardVisibility = visible;
        if (!visible) {
            // When the keyboard hides, the code waits 200 ms and clears focus only if the keyboard
            // is still hidden, the picker is active and the field still has focus, so a brief
            // hide-and-show leaves editing alone.
            rootView.postDelayed(() -> {
                if (!mKeyboardVisibility && timePicker.isActive() && mSpecialOccasionRemarkEditText.isFocused()) {
                    mSpecialOccasionRemarkEditText.clearFocus();
                }
            }, 200L);
        }
    }

    public void hideSoftInput(IBinder mToken) {
        // A null token or a missing input service makes this a no-op. HIDE_NOT_ALWAYS hides the
        // keyboard unless it was shown with SHOW_FORCED.
        if (mToken != null) {
            InputMethodManager imm = (InputMethodManager) rootView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(mToken, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

}
