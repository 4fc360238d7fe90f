/*
 * Shows the chosen pickup or delivery time and, for delivery, the delivery address, each with a
 * control to change it. A host activity calls requestDateTime. That call stores the activity and
 * listeners, gets the date-time model from TakeAwayManager or reuses the cached one, and renders
 * it through updateDateTime and updateAddress. The cached model, the display date and time
 * strings, and the theme are shared state. Display strings, once set, win over the model, and the
 * theme picks both the endpoint and the basket manager that receives the shown text as its note. A
 * slot chosen in the TimePicker returns through onSelectedDateAndTime, which forwards it to the
 * confirm listener and redraws the text.
 */
package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.TakeAwayManager;
import com.norvitix.android.network.models.SupportedDeliveryAddressModel;
import com.norvitix.android.network.models.TakeAwayDataTimeModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.map.DeliveryAddressMapActivity;
import com.norvitix.android.ui.activity.takeaway.basket.TakeAwayTheme;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import unnamed.TakeAwayBasketManager;
import unnamed.CommonUtils;
import unnamed.DateTextFormatter;
import com.norvitix.android.ui.activity.takeaway.basket.DeliveryBasketManager;
import unnamed.SnackbarBuilder;
import androidx.core.widget.TextViewCompat;
import com.norvitix.android.ui.activity.takeaway.TakeAwayTimePickerStrategy;
import com.norvitix.android.ui.enums.TakeawayTypeEnum;

/**
 * Keeps the last fetched model and the last display strings between calls. clearDateTime drops all
 * three, so the next requestDateTime fetches again.
 */
public class TakeAwayTimePicker extends FrameLayout {

    /**
     * Delivery switches the endpoint, the basket manager and the icons, and shows the address row.
     * Every other theme uses the takeaway paths.
     */
    private TakeAwayTheme takeAwayTheme = TakeAwayTheme.Takeaway;

    /**
     * Stored as a TakeawayTypeEnum ordinal and compared against PARTY_FOOD's ordinal when the
     * endpoint is chosen.
     */
    private int currentTakeawayType = TakeawayTypeEnum.NORMAL.ordinal();

    /**
     * Nothing here clears it once set. It keeps setTakeAwayTheme from showing the address row, and
     * it makes updateAddress return without changes.
     */
    private boolean hideAddressPicker;

    /**
     * Request code passed to startActivityForResult when the address map opens, so the host
     * activity's result handling must check for it.
     */
    public static final int REQUEST_CODE_ADDRESS = 3231;

    private TextView mTime;
    private TextView mChange;
    private TextView mAddress;
    private TextView mChangeAddress;

    /**
     * When both display strings are non-null, they take priority over the model in
     * updateDateTime(activity, model).
     */
    private String mDisplayDate;
    private String mDisplayTime;

    /**
     * Last response from the date-time request. Its status and first time slot decide the shown
     * text and whether the change control responds.
     */
    private TakeAwayDataTimeModel mTakeAwayDataTimeModel;

    private TakeAwayTimePickerStrategy.OnConfirmListener mOnConfirmListener;

    /**
     * Set only by requestDateTime or updateDateTime. Both click handlers and the response
     * callbacks read it, so one of those methods must run before the user taps a change control.
     */
    private NorviTixSuperActivity mActivity;

    /**
     * Read only in the success handler of a fresh public requestDateTime call, to decide whether
     * the picker opens by itself.
     */
    private boolean mPopupTimePicker;

    private SupportedDeliveryAddressModel addressModel;

    /**
     * Null means no place id is passed to the address map; setPoiId turns 0 into null.
     */
    private Integer poiId = null;

    private View timePickerContainer;
    private View addressPickerContainer;

    private ImageView addressIcon;
    private TextView addressDetail;

    private RequestListener mRequestListener;

    /**
     * Gets the first slot's date and start time after each request, or nulls. isAlert is true when
     * the response status is anything other than 10, and false on failures and missing addresses.
     */
    public interface RequestListener {
        void onResponse(String date, String time, boolean isAlert);
    }

    public TakeAwayTimePicker(Context context) {
        super(context);
        init();
    }

    public TakeAwayTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TakeAwayTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the layout without attaching it, caches the child views and wires the two change
     * controls, then adds the inflated root as this view's child.
     */
    private void init() {

        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_take_way_timepick, this, false);

        mTime = rootView.findViewById(R.id.time);
        mChange = rootView.findViewById(R.id.change);

        mAddress = rootView.findViewById(R.id.address);
        mChangeAddress = rootView.findViewById(R.id.change_address);

        addressIcon = rootView.findViewById(R.id.address_icon);
        addressDetail = rootView.findViewById(R.id.address_detail);

        timePickerContainer = rootView.findViewById(R.id.time_picker_container);
        addressPickerContainer = rootView.findViewById(R.id.address_picker_container);


        // Taps do nothing until an activity and a model exist and the model's status is 10, so
        // taps during loading or in the suspended state are ignored.
        mChange.setOnClickListener(v -> {
            if (mActivity != null && mTakeAwayDataTimeModel != null && mTakeAwayDataTimeModel.status == 10) {
                showTimePicker();
            }
        });

        // Opens the address map with the current place id and address. This needs mActivity to be
        // set already.
        mChangeAddress.setOnClickListener(v -> {
            Intent intent = DeliveryAddressMapActivity.createIntent(mActivity, poiId, addressModel, true);
            mActivity.startActivityForResult(intent, REQUEST_CODE_ADDRESS);
        });

        addView((rootView));

    }

    /**
     * A non-null address calls requestDateTime with the activity and listeners stored earlier. If
     * a model is already cached, that path only redraws it and sends no new request.
     */
    public void setAddressModel(SupportedDeliveryAddressModel addressModel) {
        this.addressModel = addressModel;
        if (addressModel != null)
            requestDateTime(mActivity, mOnConfirmListener, mRequestListener);
    }

    /**
     * Call this before setTakeAwayTheme, or the container visibility chosen there will not reflect
     * it.
     */
    public void hideAddressPicker() {
        this.hideAddressPicker = true;
    }

    /**
     * The address row is shown only for the Delivery theme when the picker is not hidden. For
     * example, Takeaway always sets it to GONE.
     */
    public void setTakeAwayTheme(TakeAwayTheme takeAwayTheme) {
        this.takeAwayTheme = takeAwayTheme;
        addressPickerContainer.setVisibility(!hideAddressPicker && takeAwayTheme == TakeAwayTheme.Delivery ? VISIBLE : GONE);
    }

    /**
     * The TakeawayTypeEnum ordinal the date-time request is made for (party food has its own
     * endpoint).
     */
    public int getCurrentTakeawayType() {
        return currentTakeawayType;
    }

    public void setCurrentTakeawayType(int currentTakeawayType) {
        this.currentTakeawayType = currentTakeawayType;
    }

    public void setPopupTimePicker(boolean popupTimePicker) {
        mPopupTimePicker = popupTimePicker;
    }

    /**
     * Returns the rendered text, which may be a styled span such as the preparation-time text, not
     * the stored display strings.
     */
    public CharSequence getPickerDisplayTime() {
        return mTime.getText();
    }

    public String getDisplayDate() {
        return mDisplayDate;
    }

    public void setDisplayDate(String date) {
        mDisplayDate = date;
    }

    public String getDisplayTime() {
        return mDisplayTime;
    }

    public void setDisplayTime(String time) {
        mDisplayTime = time;
    }

    /**
     * Goes through the click handler, so mActivity must be set before calling.
     */
    public void openDeliveryAddressPicker() {
        mChangeAddress.performClick();
    }

    /**
     * Goes through the click handler, so its activity, model and status-10 guard applies.
     */
    public void openTimePicker() {
        mChange.performClick();
    }

    /**
     * For example, setPoiId(0) clears the id and setPoiId(42) stores 42.
     */
    public void setPoiId(int id) {
        this.poiId = (id == 0 ? null : id);
    }

    /**
     * Builds picker arguments from the cached model and the current display strings, so the picker
     * opens on the last shown date and time. Its confirm result comes back to
     * onSelectedDateAndTime.
     */
    private void showTimePicker() {
        TakeAwayTimePickerStrategy.Builder args = new TakeAwayTimePickerStrategy.Builder();
        args.setTakeAwayDateTimeModel(mTakeAwayDataTimeModel);
        args.setInitDateValue(mDisplayDate);
        args.setInitTimeValue(mDisplayTime);
        args.setOnConfirmListener(this::onSelectedDateAndTime);
        TimePicker.newInstance(mActivity, args.build());
    }

    /**
     * Leaves the shown text as it is. It only forces the next requestDateTime to fetch and the
     * next updateDateTime to render from a model.
     */
    public void clearDateTime() {
        mDisplayDate = null;
        mDisplayTime = null;
        mTakeAwayDataTimeModel = null;
    }

    public void setOnConfirmListener(TakeAwayTimePickerStrategy.OnConfirmListener listener) {
        mOnConfirmListener = listener;
    }

    /**
     * Picks the manager whose basket receives the shown time as a note. Delivery gets
     * DeliveryBasketManager's instance, handled here as a TakeAwayBasketManager.
     */
    public TakeAwayBasketManager getBasketManager() {
        return takeAwayTheme == TakeAwayTheme.Delivery
                ? DeliveryBasketManager.getInstance()
                : TakeAwayBasketManager.getInstance();
    }

    /**
     * The theme decides the endpoint; Delivery uses the delivery date-time method and every other
     * theme uses the takeaway one, or the party-food one when that is the current takeaway type.
     */
    public ApiConstants.ApiMethod getApiMethod() {
        // For example, theme Takeaway with currentTakeawayType equal to PARTY_FOOD's ordinal gives
        // GetPartyFoodDateTime, and theme Delivery gives GetDeliveryDateTime whatever the type is.
        return takeAwayTheme == TakeAwayTheme.Delivery
                ? TakeAwayManager.TakeAwayApiMethod.GetDeliveryDateTime
                : currentTakeawayType == TakeawayTypeEnum.PARTY_FOOD.ordinal()
                ? TakeAwayManager.TakeAwayApiMethod.GetPartyFoodDateTime
                : TakeAwayManager.TakeAwayApiMethod.GetTakeAwayDateTime;
    }

    /**
     * Runs only on stored fields: mActivity, mRequestListener and the address, which is sent as
     * latitude,longitude or null. On success it opens the picker every time, instead of applying
     * the mPopupTimePicker count.
     */
    private void requestDateTime() {
        if (mActivity == null) return;
        String addressString = addressModel != null ? addressModel.getMapLatitude() + "," + addressModel.getMapLongitude() : null;

        // The place id comes from the activity's poi_id intent extra with default 0, not from the
        // poiId field.
        TakeAwayManager.getInstance().getDateTime(getApiMethod(), mActivity.getRegionId(),
                mActivity.getIntent().getIntExtra("poi_id", 0), addressString, new IResponseHandler<TakeAwayDataTimeModel>() {
                    @Override
                    public void onSuccess(int statusCode, int requestId, byte[] response, TakeAwayDataTimeModel model) {
                        // The model is stored before the finishing check, so a later call can
                        // reuse it even if this one draws nothing.
                        mTakeAwayDataTimeModel = model;
                        if (mActivity.isFinishing() || model == null) {
                            return;
                        }
                        updateAddress(model.status);
                        updateDateTime(mActivity, model);
                        if (mRequestListener != null) {
                            String date = null;
                            String time = null;
                            // Only a first slot with an empty firstTimeSlotDisplay gives a
                            // concrete date and start time. A slot with that text leaves both
                            // null, matching the preparation-time display.
                            if (model.timeSlot != null && !model.timeSlot.isEmpty()) {
                                TakeAwayDataTimeModel.TimeSlotModel timeSlot = model.timeSlot.get(0);
                                if (timeSlot != null && TextUtils.isEmpty(timeSlot.firstTimeSlotDisplay)) {
                                    date = timeSlot.date;
                                    if (timeSlot.timeSlotPeriod != null && !timeSlot.timeSlotPeriod.isEmpty()) {
                                        TakeAwayDataTimeModel.TimeSlotPeriodModel timeSlotPeriodModel = timeSlot.timeSlotPeriod.get(0);
                                        if (timeSlotPeriodModel != null) {
                                            time = timeSlotPeriodModel.startTime;
                                        }
                                    }
                                }
                            }
                            mRequestListener.onResponse(date, time,
                                    model.status != 10
                            );
                        }
                        showTimePicker();
                    }

                    @Override
                    public void onFailure(int statusCode, int requestId, Exception exception, TakeAwayDataTimeModel errorResponse) {
                        if (mActivity.isFinishing()) {
                            return;
                        }
                        // Passing 10 keeps the delivery address row visible with its normal
                        // content despite the failure.
                        updateAddress(10);
                        mTime.setText(R.string.takeaway_special_listing_pickup_time);
                        TextViewCompat.setTextAppearance(mTime, R.style.BR14M);
                        mTime.setCompoundDrawablesWithIntrinsicBounds(takeAwayTheme == TakeAwayTheme.Delivery ? R.drawable.tas_time_error : R.drawable.sr_1_badge_pickup_error, 0, 0, 0);

                        if (mRequestListener != null) {
                            mRequestListener.onResponse(null, null, false);
                        }


                        String message;
                        // -1 maps to the network error text and 504 to the timeout text. Any other
                        // code is formatted into the generic message, so a 500 shows that number.
                        switch (statusCode) {
                            case -1:
                                message = mActivity.getString(R.string.general_network_error);
                                break;
                            case 504:
                                message = mActivity.getString(R.string.empty_api_timeout_message);
                                break;
                            default:
                                message = mActivity.getString(R.string.empty_api_error_message, statusCode);
                                break;
                        }

                        new SnackbarBuilder(getContext(), mActivity.getToolbar())
                                .setBackground(R.color.o)
                                .setTextColor(R.color.w)
                                .show(Toast.LENGTH_SHORT, message, null);
                    }
                });
    }

    /**
     * Main entry point. It stores the activity and both listeners. In the Delivery theme it shows
     * the time row only when an address is set, and without one it reports nulls and stops. A
     * cached model is redrawn and reported without a network call; otherwise a request is sent and
     * handled the same way, plus the optional automatic popup.
     */
    public void requestDateTime(NorviTixSuperActivity activity, TakeAwayTimePickerStrategy.OnConfirmListener onConfirmListener, RequestListener requestListener) {
        mRequestListener = requestListener;
        mOnConfirmListener = onConfirmListener;
        mActivity = activity;
        if (takeAwayTheme == TakeAwayTheme.Delivery) {
            // Status 10 shows the address row with either the address or the enter-address prompt,
            // before any response arrives.
            updateAddress(10);
            timePickerContainer.setVisibility(addressModel != null ? VISIBLE : GONE);
            if (addressModel == null) {
                if (requestListener != null)
                    requestListener.onResponse(null, null, false);
                return;
            }
        }
        // Because the cached model is reused, a changed address does not refetch until
        // clearDateTime has been called.
        if (mTakeAwayDataTimeModel != null) {
            updateDateTime(activity, mTakeAwayDataTimeModel);
            if (requestListener != null) {
                String date = null;
                String time = null;
                if (mTakeAwayDataTimeModel.timeSlot != null && !mTakeAwayDataTimeModel.timeSlot.isEmpty()) {
                    TakeAwayDataTimeModel.TimeSlotModel timeSlot = mTakeAwayDataTimeModel.timeSlot.get(0);
                    if (timeSlot != null && TextUtils.isEmpty(timeSlot.firstTimeSlotDisplay)) {
                        date = timeSlot.date;
                        if (timeSlot.timeSlotPeriod != null && !timeSlot.timeSlotPeriod.isEmpty()) {
                            TakeAwayDataTimeModel.TimeSlotPeriodModel timeSlotPeriodModel = timeSlot.timeSlotPeriod.get(0);
                            if (timeSlotPeriodModel != null) {
                                time = timeSlotPeriodModel.startTime;
                            }
                        }
                    }
                }
                requestListener.onResponse(date, time,
                        mTakeAwayDataTimeModel.status != 10
                );
            }
            if (onConfirmListener != null) {
                setOnConfirmListener(onConfirmListener);
            }
            return;
        }
        // With no activity and no cached model, nothing is requested and the request listener is
        // not called.
        if (activity == null) return;
        String addressString = addressModel != null ? addressModel.getMapLatitude() + "," + addressModel.getMapLongitude() : null;

        TakeAwayManager.getInstance().getDateTime(getApiMethod(), activity.getRegionId(),
                activity.getIntent().getIntExtra("poi_id", 0), addressString, new IResponseHandler<TakeAwayDataTimeModel>() {
                    @Override
                    public void onSuccess(int statusCode, int requestId, byte[] response, TakeAwayDataTimeModel model) {
                        mTakeAwayDataTimeModel = model;
                        if (model == null || activity.isFinishing()) {
                            return;
                        }
                        updateAddress(model.status);
                        updateDateTime(activity, model);
                        if (requestListener != null) {
                            String date = null;
                            String time = null;
                            if (model.timeSlot != null && !model.timeSlot.isEmpty()) {
                                TakeAwayDataTimeModel.TimeSlotModel timeSlot = model.timeSlot.get(0);
                                if (timeSlot != null && TextUtils.isEmpty(timeSlot.firstTimeSlotDisplay)) {
                                    date = timeSlot.date;
                                    if (timeSlot.timeSlotPeriod != null && !timeSlot.timeSlotPeriod.isEmpty()) {
                                        TakeAwayDataTimeModel.TimeSlotPeriodModel timeSlotPeriodModel = timeSlot.timeSlotPeriod.get(0);
                                        if (timeSlotPeriodModel != null) {
                                            time = timeSlotPeriodModel.startTime;
                                        }
                                    }
                                }
                            }
                            requestListener.onResponse(date, time,
                                    model.status != 10
                            );
                        }

                        if (onConfirmListener != null) {
                            setOnConfirmListener(onConfirmListener);
                        }

                        // Pop up the picker only when more than one time can be chosen
                        if (mPopupTimePicker) {
                            // Several slots, or one slot with several periods, open the picker at
                            // once. A single period has to be expanded into interval steps to
                            // count its times.
                            if (model.timeSlot != null) {
                                if (model.timeSlot.size() > 1) {
                                    showTimePicker();
                                } else if (model.timeSlot.size() == 1) {
                                    TakeAwayDataTimeModel.TimeSlotModel timeSlot = model.timeSlot.get(0);
                                    if (timeSlot != null && timeSlot.timeSlotPeriod != null) {
                                        if (timeSlot.timeSlotPeriod.size() > 1) {
                                            showTimePicker();
                                        } else if (timeSlot.timeSlotPeriod.size() == 1) {
                                            TakeAwayDataTimeModel.TimeSlotPeriodModel timeSlotPeriod = timeSlot.timeSlotPeriod.get(0);
                                            if (timeSlotPeriod != null && timeSlotPeriod.startTime != null && timeSlotPeriod.endTime != null) {
                                                // Only a time of day is parsed, so both calendars
                                                // land on the same base day and compare by time
                                                // alone.
                                                SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", NorviTixApplication.getInstance().getAppLocale());
                                                Calendar calendarStart = Calendar.getInstance();
                                                Calendar calendarEnd = Calendar.getInstance();
                                                // A parse failure leaves the picker closed and
                                                // reports nothing.
                                                try {
                                                    calendarStart.setTime(dateFormat.parse(timeSlotPeriod.startTime));
                                                    calendarEnd.setTime(dateFormat.parse(timeSlotPeriod.endTime));
                                                    int count = 0;
                                                    // Steps from start to end by model.interval minutes
                                                    // and counts each time that fits; a second fit opens
                                                    // the picker. For example, 12:00:00 to 12:30:00 with
                                                    // interval 15 counts 12:00 and then 12:15, so it
                                                    // opens. 12:00:00 to 12:00:00 counts once and exits
                                                    // without opening.
                                                    while (calendarEnd.compareTo(calendarStart) >= 0) {
                                                        count++;
                                                        if (count > 1) {
                                                            showTimePicker();
                                                            break;
                                                        }
                                                        calendarStart.add(Calendar.MINUTE, model.interval);
                                                    }
                                                } catch (ParseException ignore) {
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(int statusCode, int requestId, Exception exception, TakeAwayDataTimeModel errorResponse) {
                        // Checks the stored mActivity, which was set to the same activity at the
                        // start of this call.
                        if (mActivity.isFinishing()) {
                            return;
                        }
                        updateAddress(10);
                        mTime.setText(R.string.takeaway_special_listing_pickup_time);
                        TextViewCompat.setTextAppearance(mTime, R.style.BR14M);
                        mTime.setCompoundDrawablesWithIntrinsicBounds(takeAwayTheme == TakeAwayTheme.Delivery ? R.drawable.tas_time_error : R.drawable.sr_1_badge_pickup_error, 0, 0, 0);

                        if (requestListener != null) {
                            requestListener.onResponse(null, null, false);
                        }

                        String message;
                        switch (statusCode) {
                            case -1:
                                message = mActivity.getString(R.string.general_network_error);
                                break;
                            case 504:
                                message = mActivity.getString(R.string.empty_api_timeout_message);
                                break;
                            default:
                                message = mActivity.getString(R.string.empty_api_error_message, statusCode);
                                break;
                        }

                        new SnackbarBuilder(getContext(), mActivity.getToolbar())
                                .setBackground(R.color.o)
                                .setTextColor(R.color.w)
                                .show(Toast.LENGTH_SHORT, message, null);
                    }
                });
    }

    /**
     * Applies a date and time chosen outside the picker. Without cached slots, both must be
     * non-null to be stored and shown. With slots, a time equal to the first slot's
     * firstTimeSlotDisplay, or a null date or time, clears the display strings and redraws from
     * the model. Any other pair is stored and shown.
     */
    public void updateDateTime(NorviTixSuperActivity activity, String date, String time) {
        if (mTakeAwayDataTimeModel == null || mTakeAwayDataTimeModel.timeSlot == null || mTakeAwayDataTimeModel.timeSlot.isEmpty()) {
            if (date == null || time == null) return;
            mDisplayDate = date;
            mDisplayTime = time;
            setText(date, time);
        } else {
            TakeAwayDataTimeModel.TimeSlotModel timeSlot = mTakeAwayDataTimeModel.timeSlot.get(0);
            if (timeSlot == null || !TextUtils.equals(timeSlot.firstTimeSlotDisplay, time)) {
                if (date != null && time != null) {
                    mDisplayDate = date;
                    mDisplayTime = time;
                    setText(date, time);
                } else {
                    mDisplayDate = null;
                    mDisplayTime = null;
                    updateDateTime(activity, mTakeAwayDataTimeModel);
                }
            } else {
                mDisplayDate = null;
                mDisplayTime = null;
                updateDateTime(activity, mTakeAwayDataTimeModel);
            }
        }
    }

    /**
     * Redraws from the cached model; display strings, when set, still win.
     */
    public void updateDateTime(NorviTixSuperActivity activity) {
        updateDateTime(activity, mTakeAwayDataTimeModel);
    }

    /**
     * Stores the activity and model first, even when returning early. Precedence: cached display
     * strings, then a missing model or activity (no change), then a status other than 10
     * (suspended or no-service text, change control hidden), then the first slot.
     */
    public void updateDateTime(NorviTixSuperActivity activity, TakeAwayDataTimeModel model) {
        mActivity = activity;
        mTakeAwayDataTimeModel = model;
        if (mDisplayDate != null && mDisplayTime != null) {
            setText(mDisplayDate, mDisplayTime);
            return;
        } else if (model == null || activity == null) {
            return;
        } else if (model.status != 10) {
            mTime.setText(takeAwayTheme == TakeAwayTheme.Delivery ? R.string.delivery_menu_noservice : R.string.takeaway_temporarily_suspended);
            TextViewCompat.setTextAppearance(mTime, R.style.BR14M);
            // The selected state goes with the error look; the normal path below sets it back to
            // false.
            setSelected(true);
            mTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.note, 0, 0, 0);
            mChange.setVisibility(GONE);
            return;
        }
        if (mTakeAwayDataTimeModel.timeSlot != null && !mTakeAwayDataTimeModel.timeSlot.isEmpty()) {
            TakeAwayDataTimeModel.TimeSlotModel timeSlot = mTakeAwayDataTimeModel.timeSlot.get(0);
            if (timeSlot == null) {
                return;
            }
            // A first slot with firstTimeSlotDisplay shows the preparation time instead of a date.
            // The display strings stay null, so later redraws come back to this branch.
            if (!TextUtils.isEmpty(timeSlot.firstTimeSlotDisplay)) {
                mTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // The whole string gets BGY12N and the digits of preparationTime get BGY20B. For
                // example, with preparationTime 15, the first occurrence of 15 in the formatted
                // string is enlarged.
                String minuteString = mActivity.getString(R.string.takeaway_pick_up_min, mTakeAwayDataTimeModel.preparationTime);
                SpannableString min = new SpannableString(minuteString);
                min.setSpan(new TextAppearanceSpan(mActivity.getApplicationContext(), R.style.BGY12N), 0, min.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                String minute = String.valueOf(mTakeAwayDataTimeModel.preparationTime);
                int mStart = minuteString.indexOf(minute);
                int mEnd = mStart + minute.length();
                min.setSpan(new TextAppearanceSpan(mActivity.getApplicationContext(), R.style.BGY20B), mStart, mEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mTime.setText(min);
                TakeAwayBasketManager manager = getBasketManager();
                if (manager.getBasket() != null) {
                    manager.setNote(min);
                }
            } else if (!TextUtils.isEmpty(timeSlot.date)) {
                try {
                    Locale locale = NorviTixApplication.getInstance().getAppLocale();
                    Calendar calendarTakeAway = Calendar.getInstance();
                    // A string parsed with only yyyy-MM-dd gives midnight of that day.
                    calendarTakeAway.setTime(Objects.requireNonNull(new SimpleDateFormat("yyyy-MM-dd", locale).parse(timeSlot.date)));

                    Calendar calendarNow = Calendar.getInstance();
                    // Today's calendar is moved to the same time of day, so the difference is a
                    // whole number of days in milliseconds.
                    calendarNow.set(Calendar.HOUR_OF_DAY, calendarTakeAway.get(Calendar.HOUR_OF_DAY));
                    calendarNow.set(Calendar.MINUTE, calendarTakeAway.get(Calendar.MINUTE));
                    calendarNow.set(Calendar.SECOND, calendarTakeAway.get(Calendar.SECOND));
                    calendarNow.set(Calendar.MILLISECOND, calendarTakeAway.get(Calendar.MILLISECOND));

                    long day = calendarTakeAway.getTimeInMillis() - calendarNow.getTimeInMillis();

                    String dateText = null;

                    // For example, a slot dated today gives 0 and reads today, and a slot dated
                    // tomorrow gives 86,400,000 and reads tomorrow. Past dates (negative) and
                    // dates two or more days ahead are formatted with the locale pattern.
                    if (day >= 0 && day < (24 * 60 * 60 * 1000)) {
                        dateText = mActivity.getString(R.string.today);
                    } else if (day >= 24 * 60 * 60 * 1000 && day < (2 * 24 * 60 * 60 * 1000)) {
                        dateText = mActivity.getString(R.string.tomorrow);
                    } else {
                        // Chinese locales use a month-and-day pattern followed by the weekday;
                        // other locales put the weekday first.
                        String pattern = DateTextFormatter.isChineseLocale() ? "MMMd日 EEE" : "EEE, MMM d";
                        dateText = CommonUtils.formatDate(timeSlot.date, pattern, "yyyy-MM-dd", locale);
                    }

                    String timeText = null;
                    if (timeSlot.timeSlotPeriod != null && !timeSlot.timeSlotPeriod.isEmpty()) {
                        TakeAwayDataTimeModel.TimeSlotPeriodModel timeSlotPeriod = timeSlot.timeSlotPeriod.get(0);
                        if (timeSlotPeriod != null) {
                            // The first period's start is shortened from HH:mm:ss to HH:mm, so
                            // 18:30:00 becomes 18:30.
                            timeText = CommonUtils.formatDate(timeSlotPeriod.startTime, "HH:mm", "HH:mm:ss", locale);
                        }
                    }
                    // Only a complete pair is cached and shown. A slot without periods changes no
                    // text but still gets the normal icon below.
                    if (dateText != null && timeText != null) {
                        mDisplayDate = dateText;
                        mDisplayTime = timeText;
                        setText(dateText, timeText);
                    }

                } catch (ParseException ignore) {
                }
            }
            // Reached for any non-null first slot, including one with neither display text nor
            // date, or one whose date failed to parse. It restores the normal icon, selected state
            // and change control.
            mTime.setCompoundDrawablesWithIntrinsicBounds(takeAwayTheme == TakeAwayTheme.Delivery ? R.drawable.tas_time : R.drawable.tas_pickup, 0, 0, 0);
            setSelected(false);
            mChange.setVisibility(VISIBLE);
        }
    }

    /**
     * Acts only in the Delivery theme when the picker is not hidden. Status 10 shows the row with
     * the address or, without one, an enter-address prompt in error styling. Any other status
     * hides the row.
     */
    private void updateAddress(int status) {
        if (hideAddressPicker || takeAwayTheme != TakeAwayTheme.Delivery) {
            return;
        }
        if (status == 10) {
            if (addressModel != null) {
                mAddress.setText(addressModel.getLine3());
                TextViewCompat.setTextAppearance(mAddress, R.style.BGY16B);

                addressIcon.setImageResource(R.drawable.tas_delivery);

                // The detail text uses the getLine2 value, with the getLine1 value appended after
                // a comma when present. For example, A and B give A,B; an empty getLine2 hides the
                // detail altogether.
                if (!TextUtils.isEmpty(addressModel.getLine2())) {

                    if (!TextUtils.isEmpty(addressModel.getLine1())) {
                        addressDetail.setText(addressModel.getLine2() + ',' + addressModel.getLine1());
                    } else {
                        addressDetail.setText(addressModel.getLine2());
                    }
                    addressDetail.setVisibility(VISIBLE);

                } else {
                    addressDetail.setVisibility(GONE);
                }

            } else {
                mAddress.setText(R.string.delivery_menu_enteraddress);
                addressDetail.setVisibility(GONE);

                TextViewCompat.setTextAppearance(mTime, R.style.BR14M);
                setSelected(true);

                addressIcon.setImageResource(R.drawable.sr_1_badge_delivery_error);
            }
            addressPickerContainer.setVisibility(VISIBLE);
        } else {
            addressPickerContainer.setVisibility(GONE);
        }
    }

    /**
     * When the date equals the localized today string, only the time is shown; for example, today
     * and 18:30 show 18:30. Any other date is joined to the time with a space.
     */
    private void setText(String date, String time) {
        if (date.equals(getResources().getString(R.string.today))) {
            mTime.setText(time);
        } else {
            mTime.setText(String.format("%s %s", date, time));
        }
        TextViewCompat.setTextAppearance(mTime, R.style.BR18B);

        // The text just set is copied into a span and stored as the basket's note, but only when a
        // basket exists.
        final TakeAwayBasketManager manager = getBasketManager();
        final SpannableString ss = new SpannableString(mTime.getText());
        if (manager.getBasket() != null) {
            manager.setNote(ss);
        }
    }

    /**
     * Called by the picker with the chosen date and time. Nothing happens here without a confirm
     * listener, and that listener is told first. A null date or time clears the display strings
     * without redrawing. Otherwise the display names are stored and the text is redrawn.
     */
    public void onSelectedDateAndTime(TakeAwayTimePickerStrategy.DateTimeInfo date, TakeAwayTimePickerStrategy.DateTimeInfo time) {
        if (mOnConfirmListener != null) {
            mOnConfirmListener.onConfirm(date, time);

            if (date == null || time == null) {
                mDisplayDate = null;
                mDisplayTime = null;
                return;
            } else {
                mDisplayDate = date.mDisplayName;
                mDisplayTime = time.mDisplayName;
            }

            // An ASAP time with a cached model shows the styled preparation-time text, like a slot
            // with firstTimeSlotDisplay. Any other choice goes through setText.
            if (time.mIsASAP && mTakeAwayDataTimeModel != null) {
                mTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                String minuteString = mActivity.getString(R.string.takeaway_pick_up_min, mTakeAwayDataTimeModel.preparationTime);
                SpannableString min = new SpannableString(minuteString);
                min.setSpan(new TextAppearanceSpan(mActivity.getApplicationContext(), R.style.BGY12N), 0, min.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                String minute = String.valueOf(mTakeAwayDataTimeModel.preparationTime);
                int mStart = minuteString.indexOf(minute);
                int mEnd = mStart + minute.length();

                min.setSpan(new TextAppearanceSpan(mActivity.getApplicationContext(), R.style.BGY20B), mStart, mEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                mTime.setText(min);

                final TakeAwayBasketManager manager = getBasketManager();
                if (manager.getBasket() != null) {
                    manager.setNote(min);
                }
            } else {
                setText(date.mDisplayName, time.mDisplayName);
            }
        }
    }
}
