/*
 * Runs a two-wheel bottom-sheet picker for a takeaway date and time slot, created through Builder
 * and plugged into TimePicker as its TimePickerStrategy. initView wires the views and calls
 * dispatch, which routes to applySlots. applySlots reads the cached TakeAwayDataTimeModel for the
 * current takeaway type from dataByType, or calls requestDateTime; on success that call caches the
 * response and re-enters applySlots through refreshSlots. applySlots turns the model into date
 * items for monthWheel and per-date time items for yearWheel, and the wheel listeners keep
 * dateIndexByType and timeIndexByType, keyed by takeaway type, in step with the user's choice. The
 * OK button hands the two centred SlotItems to ConfirmListener, while the takeaway type itself
 * lives in the BasketTimeFeatureFlags singleton and is read from there at each step.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import unnamed.DataStoreUtils;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.TakeAwayManager;
import com.norvitix.android.network.models.TakeAwayDataTimeModel;
import com.norvitix.android.ui.activity.takeaway.basket.TakeAwayTheme;
import com.norvitix.android.ui.activity.widget.SwitchButton;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePickerStrategy;
import com.norvitix.android.ui.enums.TakeawayTypeEnum;
import com.belritec.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CuisinesModel implements TimePickerStrategy {
    public static final String TIME_MODEL_KEY = "TAKE_AWAY_TIME_MODEL";
    public static final String DATA_TIME_MODEL_KEY = "TAKE_AWAY_DATA_TIME_MODEL";
    public static final String DATA_MODEL_KEY = "TAKE_AWAY_DATA_MODEL";
    public static final String DISPLAY_DATE_KEY = "DISPLAY_DATE";
    public static final String DISPLAY_TIME_KEY = "DISPLAY_TIME";
    /**
     * Set in initView; the request callbacks check picker.isActive() so a response that arrives
     * after the sheet is gone changes nothing.
     */
    private TimePicker picker;
    /**
     * Holds the date items built by applySlots; its current index decides which time list
     * yearWheel shows.
     */
    private WheelView monthWheel;
    /**
     * Holds the time items of the date centred in monthWheel, with a header item first when the
     * server sent one.
     */
    private WheelView yearWheel;
    /**
     * Shown while a date-time request is running and hidden again when it returns, whether it
     * failed or succeeded.
     */
    private View loadingContainer;
    /**
     * Shown or hidden by onDateSelected and onTimeSelected according to whether the wheels sit on
     * their first items.
     */
    private View topDivider;
    /**
     * Switches between NORMAL and PARTY_FOOD and is visible only when party food is enabled.
     */
    private SwitchButton typeSwitch;
    private TakeAwayTheme theme;
    private TimePicker.OnDismissListener dismissListener;
    /**
     * Response cache keyed by TakeawayTypeEnum ordinal. It is the same map object given to the
     * Builder, so entries added by requestDateTime are also visible to whoever passed it in, and
     * it must be non-null before applySlots runs.
     */
    private Map<Integer, TakeAwayDataTimeModel> dataByType;
    /**
     * Display label of the date to restore; applySlots compares it with SlotItem.label, so it must
     * hold the shown text, such as the today string, not the raw slot date.
     */
    private String selectedDate;
    /**
     * Label of the time to restore, matched against the time items of the restored date only.
     */
    private String selectedTime;
    private ConfirmListener confirmListener;
    private TextView titleView;
    private int pendingCount;
    /**
     * Last date wheel index per takeaway type, so flipping the switch back returns to the earlier
     * date; every write here is paired with a write to timeIndexByType, so a key present here is
     * also present there.
     */
    private Map<Integer, Integer> dateIndexByType = new HashMap<>();
    /**
     * Last time wheel index per takeaway type; onTimeSelected updates it alone and onDateSelected
     * resets it to 0.
     */
    private Map<Integer, Integer> timeIndexByType = new HashMap<>();
    // Branch counters of the string decoder
    private static int opNext = 1;
    private static int opSlot;

    // Keys of the string decoder
    private static char keyA = '\u1ea3';
    private static char keyB = '\ud539';
    private static char keyC = '\u9263';
    private static char keyD = '\ua5e9';

    /**
     * Disabled for one second after each date change; see onDateSelected.
     */
    TextView okButton;

    // Branch counters
    static int cursorA = 0;
    /**
     * Both counters are static, so all instances share them, and every update takes % 128, which
     * keeps them in 0..127.
     */
    static int cursorB = 1;

    /**
     * Receives the inflated layout, stores the picker, finds and styles the views, fills the
     * wheels once with restore set to true, and shows the type switch only when party food is
     * enabled; it returns the same view it was given.
     */
    @Override
    public View initView(View view, TimePicker picker) {
        int zero = 2 % 2;
        this.picker = picker;
        // Cancelling the sheet only forwards to the dismiss listener that was set through the
        // Builder.
        picker.setOnCancelListener(() -> {
            int cancelZero = 2 % 2;
            int cancelStep = cursorA + 91;
            cursorB = cancelStep % 128;
            if (cancelStep % 2 != 0) {
                dismissListener.onDismiss();
            } else {
                dismissListener.onDismiss();
                throw null;
            }
        });
        // These lookups must run before the listeners and the dispatch call below, which all read
        // these fields.
        typeSwitch = (SwitchButton) view.findViewById(com.norvitix.android.R.id.takeaway_type_switch_button);
        okButton = (TextView) view.findViewById(com.norvitix.android.R.id.ok);
        titleView = (TextView) view.findViewById(com.norvitix.android.R.id.text_view_time_picker_title);
        // With party food enabled the type switch is shown and the title is hidden; without it the
        // title shows and the switch is hidden further down.
        if (BasketTimeFeatureFlags.getInstance().isPartyFoodEnabled()) {
            int titleStep = cursorB + 117;
            cursorA = titleStep % 128;
            if (titleStep % 2 != 0) {
                titleView.setVisibility(91);
            } else {
                titleView.setVisibility(View.GONE);
            }
            int titleStep2 = cursorA + 87;
            cursorB = titleStep2 % 128;
            int titleParity = titleStep2 % 2;
        } else {
            titleView.setVisibility(View.VISIBLE);
        }
        loadingContainer = view.findViewById(com.norvitix.android.R.id.loading_container);
        topDivider = view.findViewById(com.norvitix.android.R.id.top_divider);
        // Dismisses first, then reports the centred item of each wheel, using
        // getAuthRequestContext as the index and the adapter from setCustomHttpHeaders to read the
        // item.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickZero = 2 % 2;
                picker.dismiss();
                if (confirmListener != null) {
                    int clickStep = cursorB + 101;
                    cursorA = clickStep % 128;
                    if (clickStep % 2 != 0) {
                        throw null;
                    }
                    if (monthWheel != null && yearWheel != null) {
                        confirmListener.onConfirm((SlotItem) monthWheel.setCustomHttpHeaders().getItem(monthWheel.getAuthRequestContext()), (SlotItem) yearWheel.setCustomHttpHeaders().getItem(yearWheel.getAuthRequestContext()));
                        int confirmStep = cursorB + 125;
                        cursorA = confirmStep % 128;
                        int confirmParity = confirmStep % 2;
                    }
                }
            }
        });
        // Both wheels get the same look: no wrap-around, three visible rows and 2.5 line spacing;
        // the divider colour 0x00FFFFFF has zero alpha.
        monthWheel = (WheelView) view.findViewById(com.norvitix.android.R.id.month_list);
        monthWheel.setCyclic(false);
        monthWheel.setDividerColor(16777215);
        monthWheel.setTypeface(Typeface.SANS_SERIF);
        monthWheel.setTextColorCenter(view.getResources().getColor(com.norvitix.mpsdk.R.color.br));
        monthWheel.setItemsVisibleCount(3);
        monthWheel.setLineSpacingMultiplier(2.5f);
        yearWheel = (WheelView) view.findViewById(com.norvitix.android.R.id.year_list);
        yearWheel.setCyclic(false);
        yearWheel.setDividerColor(16777215);
        yearWheel.setTypeface(Typeface.SANS_SERIF);
        yearWheel.setTextColorCenter(view.getResources().getColor(com.norvitix.mpsdk.R.color.br));
        yearWheel.setItemsVisibleCount(3);
        yearWheel.setLineSpacingMultiplier(2.5f);
        // Key 562736468 plus check -562736468 sums to 0, so dispatch runs applySlots, and the true
        // flag asks it to restore selectedDate and selectedTime.
        dispatch(new Object[]{this, java.lang.Boolean.valueOf(true)}, 562736468, -562736468, System.identityHashCode(this));
        if (BasketTimeFeatureFlags.getInstance().isPartyFoodEnabled()) {
            typeSwitch.setVisibility(View.VISIBLE);
            // Each toggle writes the new type into the shared flags and re-runs applySlots with
            // restore false, so the wheels show that type's cached data or start a request for it.
            typeSwitch.addOnCheckChangeListener(isChecked -> {
                int checkZero = 2 % 2;
                int checkStep = cursorA + 71;
                cursorB = checkStep % 128;
                if (checkStep % 2 == 0) {
                    BasketTimeFeatureFlags.getInstance();
                    ((Object) null).hashCode();
                    throw null;
                }
                BasketTimeFeatureFlags flags = BasketTimeFeatureFlags.getInstance();
                TakeawayTypeEnum takeawayType;
                // Unchecked selects NORMAL and checked selects PARTY_FOOD; the ordinal is what is
                // stored in the flags.
                if (!isChecked) {
                    takeawayType = TakeawayTypeEnum.NORMAL;
                } else {
                    int partyStep = cursorA + 49;
                    cursorB = partyStep % 128;
                    int partyParity = partyStep % 2;
                    takeawayType = TakeawayTypeEnum.PARTY_FOOD;
                }
                flags.setTakeawayType(takeawayType.ordinal());
                dispatch(new Object[]{this, java.lang.Boolean.valueOf(false)}, 562736468, -562736468, System.identityHashCode(this));
            });
            // The switch starts checked for any stored type other than NORMAL, and setChecked runs
            // only after the listener has been added.
            SwitchButton switchButton = typeSwitch;
            boolean z = false;
            if (BasketTimeFeatureFlags.getInstance().getTakeawayType() != TakeawayTypeEnum.NORMAL.ordinal()) {
                int checkedStep = cursorB + 77;
                cursorA = checkedStep % 128;
                int checkedParity = checkedStep % 2;
                z = true;
            }
            switchButton.setChecked(z);
        } else {
            typeSwitch.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Does no view work when the sheet appears; it only advances cursorA.
     */
    @Override
    public void onDialogShow(BottomSheetDialog dialog) {
        int zero = 2 % 2;
        int i = cursorB + 15;
        cursorA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns 1 when cursorA + 97 is even and 0 when it is odd; for example cursorA 1 gives 98 and
     * returns 1, and cursorB ends as (cursorA + 101) % 128.
     */
    @Override
    public int getPeekHeight() {
        int zero = 2 % 2;
        int base = cursorA;
        int next = base + 97;
        cursorB = next % 128;
        int peekHeight = next % 2 == 0 ? 1 : 0;
        base += 101;
        cursorB = base % 128;
        int parity = base % 2;
        return peekHeight;
    }

    /**
     * Supplies the layout that initView inflates from, which must contain every id looked up
     * there.
     */
    @Override
    public int getLayoutId() {
        int zero = 2 % 2;
        int i = cursorB + 53;
        cursorA = i % 128;
        if (i % 2 != 0) {
            int trap = 25 / 0;
        }
        return com.norvitix.android.R.layout.layout_work_exp_timepicker;
    }

    /**
     * Shows the loading view and asks TakeAwayManager for the slots of the flagged region and POI;
     * refresh is only carried through to refreshSlots on success, where it decides whether the
     * Builder's selection is restored.
     */
    public void requestDateTime(boolean refresh) {
        int zero = 2 % 2;
        setLoadingVisible(true);
        ApiConstants.ApiMethod apiMethod = resolveApiMethod();
        // The type is captured at request time because the switch can change the flagged type
        // before the response arrives.
        final int requestType = BasketTimeFeatureFlags.getInstance().getTakeawayType();
        TakeAwayManager.getInstance().getDateTime(apiMethod, BasketTimeFeatureFlags.getInstance().getRegionId(), BasketTimeFeatureFlags.getInstance().getPoiId(), null, new IResponseHandler<TakeAwayDataTimeModel>() {
            @Override
            public void onFailure(int statusCode, int requestCode, Exception error, TakeAwayDataTimeModel model) {
                if (picker.isActive()) {
                    // Key -1316896209 plus check 1316896210 is 1, so dispatch runs
                    // setLoadingVisibleFromArgs with false and hides the loading view.
                    dispatch(new Object[]{CuisinesModel.this, java.lang.Boolean.valueOf(false)}, -1316896209, 1316896210, (int) System.currentTimeMillis());
                    String errorMessage;
                    // -1 gives the general network error, 504 the timeout text and any other code
                    // the error text with that code filled in; for example 500 yields the error
                    // text with 500 and, below, the error icon.
                    if (statusCode != -1) {
                        if (statusCode == 504) {
                            errorMessage = picker.getContext().getString(com.daltelor.R.string.empty_api_timeout_message);
                        } else {
                            errorMessage = picker.getContext().getString(com.daltelor.R.string.empty_api_error_message, Integer.valueOf(statusCode));
                        }
                    } else {
                        errorMessage = picker.getContext().getString(com.daltelor.R.string.general_network_error);
                    }
                    int iconRes;
                    // The no-network icon is used for -1 and 9999; every other status gets the
                    // generic error icon.
                    if (statusCode == -1 || statusCode == 9999) {
                        iconRes = com.norvitix.android.R.drawable.no_network_toast_icon;
                    } else {
                        iconRes = com.norvitix.android.R.drawable.common_toast_error;
                    }
                    ToastUtils.showIconToast(picker.getContext(), Gravity.TOP, errorMessage, iconRes);
                }
            }

            @Override
            public void onSuccess(int statusCode, int requestCode, byte[] data, TakeAwayDataTimeModel result) {
                if (picker.isActive()) {
                    dispatch(new Object[]{CuisinesModel.this, java.lang.Boolean.valueOf(false)}, -1316896209, 1316896210, (int) System.currentTimeMillis());
                    // The result is stored under the takeaway type the request was made for.
                    dataByType.put(requestType, result);
                    // refreshSlots goes back into applySlots, which now finds the cached model and
                    // does not request again. A response for a type that is no longer selected
                    // is only cached.
                    if (requestType == BasketTimeFeatureFlags.getInstance().getTakeawayType()) {
                        refreshSlots(refresh);
                    }
                }
            }
        });
        int i = cursorA + 123;
        cursorB = i % 128;
        int parity = i % 2;
    }

    /**
     * Any type other than NORMAL uses the party-food endpoint, while NORMAL uses the regular
     * takeaway date-time endpoint.
     */
    private ApiConstants.ApiMethod resolveApiMethod() {
        int zero = 2 % 2;
        int i = cursorA + 31;
        cursorB = i % 128;
        if (i % 2 == 0) {
            int takeawayType = BasketTimeFeatureFlags.getInstance().getTakeawayType();
            int ordinal = TakeawayTypeEnum.NORMAL.ordinal();
            int trap = 5 / 0;
            if (takeawayType != ordinal) {
                return TakeAwayManager.TakeAwayApiMethod.GetPartyFoodDateTime;
            }
        } else if (BasketTimeFeatureFlags.getInstance().getTakeawayType() != TakeawayTypeEnum.NORMAL.ordinal()) {
            return TakeAwayManager.TakeAwayApiMethod.GetPartyFoodDateTime;
        }
        TakeAwayManager.TakeAwayApiMethod apiMethod = TakeAwayManager.TakeAwayApiMethod.GetTakeAwayDateTime;
        int next = cursorA + 97;
        cursorB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return apiMethod;
    }

    /**
     * Only switches between VISIBLE and GONE, so the hidden loading view takes no layout space.
     */
    private void setLoadingVisible(boolean visible) {
        int zero = 2 % 2;
        int i = cursorA + 51;
        cursorB = i % 128;
        int parity = i % 2;
        loadingContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        int next = cursorA + 5;
        cursorB = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Key and check sum to 0, so this re-enters applySlots with restore passed through unchanged.
     */
    private void refreshSlots(boolean restore) {
        dispatch(new Object[]{this, java.lang.Boolean.valueOf(restore)}, 562736468, -562736468, System.identityHashCode(this));
    }

    /**
     * Unpacks args as a CuisinesModel and a Boolean and applies the Boolean to that instance's
     * loading view; the null result is ignored by every caller of dispatch shown here.
     */
    private static Object setLoadingVisibleFromArgs(Object[] args) {
        CuisinesModel cuisinesModel = (CuisinesModel) args[0];
        boolean visible = (java.lang.Boolean) args[1];
        int zero = 2 % 2;
        int i = cursorA + 123;
        cursorB = i % 128;
        int parity = i % 2;
        cuisinesModel.setLoadingVisible(visible);
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int next = cursorA + 47;
        cursorB = next % 128;
        int nextParity = next % 2;
        return null;
    }

    /**
     * Expects args as a CuisinesModel and a Boolean restore flag. Without a cached model for the
     * current type it starts requestDateTime and returns; with a model whose timeSlot is null it
     * returns and leaves the wheels untouched. Otherwise it builds an ordered map from each date
     * item to its time items, picks starting indices and fills both wheels, returning null on
     * every path.
     */
    private static Object applySlots(Object[] args) {
        CuisinesModel cuisinesModel = (CuisinesModel) args[0];
        boolean booleanValue = (java.lang.Boolean) args[1];
        int zero = 2 % 2;
        // LinkedHashMap keeps the server's date order, so monthSlots built from its keys lists
        // dates in that same order and indices line up with the map.
        Map<SlotItem, List<SlotItem>> timeSlots = new LinkedHashMap<>();
        TakeAwayDataTimeModel model = cuisinesModel.dataByType.get(BasketTimeFeatureFlags.getInstance().getTakeawayType());
        if (model != null) {
            if (model.timeSlot != null) {
                // All formatters use the app locale taken from NorviTixApplication, passed
                // explicitly to each SimpleDateFormat.
                Locale appLanguageLocale = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getAppLocale();
                // These Calendars are reused for every slot; currentTime starts as now and only
                // its time-of-day fields are overwritten below.
                Calendar currentTime = Calendar.getInstance();
                Calendar itemDate = Calendar.getInstance();
                Calendar timeItem = Calendar.getInstance();
                Calendar endItem = Calendar.getInstance();
                int dateLength = 10 - (KeyEvent.getMaxKeyCode() >> 16);
                char[] dateChars = {'\uae7e', '\u596f', '\uae7e', '\u596f', '\u8b0b', '\u8ab2', '\ua20d', '\u7e57', '\ud838', '\ue3b3'};
                Object[] dateResult = new Object[1];
                decodeText(dateLength, dateChars, dateResult);
                // The pattern used to parse slot.date comes from decodeText, and the same char
                // array feeds the label formatting further down.
                String datePattern = ((String) dateResult[0]).intern();
                SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern, appLanguageLocale);
                // Period start and end times are parsed with HH:mm:ss and that text becomes each
                // time item's value; displayPattern shapes only the visible label.
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", appLanguageLocale);
                int timeLength = TextUtils.indexOf("", "", 0) + 5;
                char[] timeChars = {'\u2893', '\u14ff', '\u4871', '\ua354', '\u7dec', '\u49a4'};
                Object[] timeResult = new Object[1];
                decodeText(timeLength, timeChars, timeResult);
                String displayPattern = ((String) timeResult[0]).intern();
                SimpleDateFormat dateTimeFormat = new SimpleDateFormat(displayPattern, appLanguageLocale);
                for (TakeAwayDataTimeModel.TimeSlotModel slot : model.timeSlot) {
                    if (slot != null && slot.date != null) {
                        try {
                            itemDate.setTime(dateFormat.parse(slot.date));
                            // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so
                            // currentTime becomes today at the slot's own time of day and timeDiff
                            // is a whole number of days; a slot dated tomorrow gives 86400000.
                            currentTime.set(11, itemDate.get(11));
                            currentTime.set(12, itemDate.get(12));
                            currentTime.set(13, itemDate.get(13));
                            currentTime.set(14, itemDate.get(14));
                            long timeDiff = itemDate.getTimeInMillis() - currentTime.getTimeInMillis();
                            boolean isToday = false;
                            // A negative difference, meaning a past date, keeps isToday false and
                            // falls through to the formatted label rather than today or tomorrow.
                            if (timeDiff >= 0L) {
                                int dayStep = cursorB + 1;
                                cursorA = dayStep % 128;
                                int dayParity = dayStep % 2;
                                isToday = timeDiff < 86400000L;
                            }
                            String label;
                            if (isToday) {
                                label = cuisinesModel.picker.getString(com.daltelor.R.string.today);
                            } else if (timeDiff >= 86400000L && timeDiff < 172800000L) {
                                label = cuisinesModel.picker.getString(com.daltelor.R.string.tomorrow);
                            } else {
                                String date = slot.date;
                                // The Chinese pattern puts the day character after the day number;
                                // other locales get weekday, month and day.
                                String pattern = DateTextFormatter.useChineseDateFormat() ? "MMMd\u65e5 EEE" : "EEE, MMM d";
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int labelLength = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 10;
                                char[] labelChars = {'\uae7e', '\u596f', '\uae7e', '\u596f', '\u8b0b', '\u8ab2', '\ua20d', '\u7e57', '\ud838', '\ue3b3'};
                                Object[] labelResult = new Object[1];
                                decodeText(labelLength, labelChars, labelResult);
                                label = DateTextFormatter.formatDate(date, pattern, ((String) labelResult[0]).intern(), appLanguageLocale);
                            }
                            List<SlotItem> slotList = new ArrayList<>();
                            // A server-provided first entry goes in at index 0 as a header item
                            // whose value is null.
                            if (slot.firstTimeSlotDisplay != null) {
                                String firstTimeSlotDisplay = slot.firstTimeSlotDisplay;
                                slotList.add(new SlotItem(firstTimeSlotDisplay, null, true));
                            }
                            if (slot.timeSlotPeriod != null) {
                                Iterator<TakeAwayDataTimeModel.TimeSlotPeriodModel> it = slot.timeSlotPeriod.iterator();
                                while (it.hasNext()) {
                                    TakeAwayDataTimeModel.TimeSlotPeriodModel period = it.next();
                                    // Periods missing a start time or an end time are skipped
                                    // without affecting the rest of the date.
                                    if (period == null || period.startTime == null) {
                                        continue;
                                    }
                                    int periodStep = cursorA + 55;
                                    cursorB = periodStep % 128;
                                    int periodParity = periodStep % 2;
                                    if (period.endTime == null) {
                                        continue;
                                    }
                                    int intervalStep = cursorB + 107;
                                    cursorA = intervalStep % 128;
                                    int intervalParity = intervalStep % 2;
                                    if (intervalParity == 0) {
                                        // Times run from startTime through endTime inclusive in
                                        // steps of model.interval minutes, and the loop ends only
                                        // when interval is positive; 11:00 to 12:00 with interval
                                        // 30 yields 11:00, 11:30 and 12:00.
                                        timeItem.setTime(timeFormat.parse(period.startTime));
                                        endItem.setTime(timeFormat.parse(period.endTime));
                                        while (endItem.compareTo(timeItem) >= 0) {
                                            slotList.add(new SlotItem(dateTimeFormat.format(timeItem.getTime()), timeFormat.format(timeItem.getTime()), false));
                                            timeItem.add(12, model.interval);
                                        }
                                        continue;
                                    }
                                    timeItem.setTime(timeFormat.parse(period.startTime));
                                    endItem.setTime(timeFormat.parse(period.endTime));
                                    throw null;
                                }
                            }
                            // The date item keeps the raw slot.date as its value; a date with no
                            // usable periods still gets an entry whose list is empty or holds only
                            // the header.
                            timeSlots.put(new SlotItem(label, slot.date, false), slotList);
                        } catch (ParseException e) {
                            Log.e("Error", e);
                        }
                    }
                }
                List<SlotItem> monthSlots = new ArrayList<>();
                for (Map.Entry<SlotItem, List<SlotItem>> entry : timeSlots.entrySet()) {
                    monthSlots.add(entry.getKey());
                }
                // When no date survived, the wheels keep whatever adapters they had before.
                if (!monthSlots.isEmpty()) {
                    int pickStep = cursorA + 47;
                    cursorB = pickStep % 128;
                    int pickParity = pickStep % 2;
                    int selectedTimeSelectIndex = -1;
                    int selectedDateSelectIndex = -1;
                    String defaultDate = cuisinesModel.selectedDate;
                    if (pickParity == 0) {
                        int trap = 31 / 0;
                    }
                    // Restoring applies only when a date was given and the caller asked for it; an
                    // unmatched date leaves both indices at -1, which fall back to 0 below.
                    if (defaultDate != null && booleanValue) {
                        // Restore the date and time given to the builder
                        for (int index = 0; index < monthSlots.size(); index++) {
                            if (TextUtils.equals(monthSlots.get(index).label, cuisinesModel.selectedDate)) {
                                selectedDateSelectIndex = index;
                                break;
                            }
                        }
                        if (selectedDateSelectIndex >= 0) {
                            int restoreStep = cursorA + 77;
                            cursorB = restoreStep % 128;
                            int restoreParity = restoreStep % 2;
                            List<SlotItem> slotList2 = timeSlots.get(monthSlots.get(selectedDateSelectIndex));
                            for (int index = 0; index < slotList2.size(); index++) {
                                if (TextUtils.equals(slotList2.get(index).label, cuisinesModel.selectedTime)) {
                                    int matchStep = cursorA + 7;
                                    cursorB = matchStep % 128;
                                    int matchParity = matchStep % 2;
                                    int matchStep2 = cursorB + 99;
                                    cursorA = matchStep2 % 128;
                                    int matchParity2 = matchStep2 % 2;
                                    selectedTimeSelectIndex = index;
                                    break;
                                }
                            }
                            // The date matched but no time label did, so the first time item,
                            // possibly the header, is chosen.
                            if (!slotList2.isEmpty() && selectedTimeSelectIndex < 0) {
                                selectedTimeSelectIndex = 0;
                            }
                        }
                    } else if (BasketTimeFeatureFlags.getInstance().isPartyFoodEnabled()) {
                        // Keep the last selection of the current takeaway type
                        int flagStep = cursorA + 43;
                        cursorB = flagStep % 128;
                        int flagParity = flagStep % 2;
                        // A stored date index implies a stored time index, since the two maps are
                        // written together apart from onTimeSelected, which only ever adds time
                        // entries.
                        if (cuisinesModel.dateIndexByType.get(BasketTimeFeatureFlags.getInstance().getTakeawayType()) != null) {
                            selectedDateSelectIndex = cuisinesModel.dateIndexByType.get(BasketTimeFeatureFlags.getInstance().getTakeawayType()).intValue();
                            selectedTimeSelectIndex = cuisinesModel.timeIndexByType.get(BasketTimeFeatureFlags.getInstance().getTakeawayType()).intValue();
                        }
                    }
                    if (selectedDateSelectIndex < 0) {
                        selectedDateSelectIndex = 0;
                    }
                    if (selectedTimeSelectIndex < 0) {
                        int fallbackStep = cursorA + 1;
                        cursorB = fallbackStep % 128;
                        int fallbackParity = fallbackStep % 2;
                        selectedTimeSelectIndex = 0;
                    }
                    // The chosen indices are stored before the range checks, so an out-of-range
                    // index stays stored for this type.
                    cuisinesModel.dateIndexByType.put(BasketTimeFeatureFlags.getInstance().getTakeawayType(), selectedDateSelectIndex);
                    cuisinesModel.timeIndexByType.put(BasketTimeFeatureFlags.getInstance().getTakeawayType(), selectedTimeSelectIndex);
                    // An index beyond the new lists, possible when stored indices came from an
                    // earlier and longer response, leaves the wheels unchanged.
                    if (selectedDateSelectIndex < monthSlots.size()) {
                        cuisinesModel.monthWheel.setAdapter(new SlotAdapter(monthSlots));
                        cuisinesModel.monthWheel.setCurrentItem(selectedDateSelectIndex);
                        List<SlotItem> yearSlots = timeSlots.get(monthSlots.get(selectedDateSelectIndex));
                        if (yearSlots != null) {
                            int adapterStep = cursorB + 53;
                            cursorA = adapterStep % 128;
                            if (adapterStep % 2 != 0) {
                                yearSlots.size();
                                throw null;
                            }
                            if (selectedTimeSelectIndex < yearSlots.size()) {
                                // The time index is set before the adapter, and the item listeners
                                // are attached only once both indices fit their lists.
                                cuisinesModel.yearWheel.setCurrentItem(selectedTimeSelectIndex);
                                cuisinesModel.yearWheel.setAdapter(new SlotAdapter(yearSlots));
                                // The lambda captures this call's timeSlots and monthSlots, so
                                // each later applySlots call replaces it with one bound to the new
                                // data.
                                cuisinesModel.monthWheel.setOnItemSelectedListener(index -> cuisinesModel.onDateSelected(timeSlots, monthSlots, index));
                                cuisinesModel.yearWheel.setOnItemSelectedListener(index -> cuisinesModel.onTimeSelected(index));
                            }
                            return null;
                        }
                        return null;
                    }
                }
                return null;
            }
        } else {
            cuisinesModel.requestDateTime(booleanValue);
        }
        return null;
    }

    /**
     * Runs when the date wheel settles on index: stores it, resets the time to the first item,
     * swaps in that date's time list and keeps OK disabled for 1000 ms. The divider is shown
     * whenever the date wheel is off its first item.
     */
    void onDateSelected(Map<SlotItem, List<SlotItem>> timeSlots, List<SlotItem> monthSlots, int index) {
        int zero = 2 % 2;
        dateIndexByType.put(BasketTimeFeatureFlags.getInstance().getTakeawayType(), index);
        timeIndexByType.put(BasketTimeFeatureFlags.getInstance().getTakeawayType(), 0);
        if (monthWheel.getAuthRequestContext() != 0) {
            int dividerStep = cursorB + 45;
            cursorA = dividerStep % 128;
            if (dividerStep % 2 != 0) {
                topDivider.setVisibility(1);
            } else {
                topDivider.setVisibility(View.VISIBLE);
            }
        } else {
            topDivider.setVisibility(View.GONE);
            int dividerStep = cursorA + 121;
            cursorB = dividerStep % 128;
            if (dividerStep % 2 == 0) {
                int junk = 4 / 3;
            }
        }
        // With the button disabled, a click cannot report a time from the list that is being
        // replaced.
        okButton.setEnabled(false);
        yearWheel.setCurrentItem(0);
        yearWheel.setAdapter(new SlotAdapter(timeSlots.get(monthSlots.get(index))));
        // Re-enable the confirm button once the time wheel has settled
        okButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                okButton.setEnabled(true);
            }
        }, 1000L);
        int next = cursorA + 67;
        cursorB = next % 128;
        int parity = next % 2;
    }

    /**
     * Stores the time index for the current type; the divider is hidden only when both wheels sit
     * on index 0 and shown otherwise, so date 0 with time 2 shows it.
     */
    void onTimeSelected(int index) {
        int zero = 2 % 2;
        timeIndexByType.put(BasketTimeFeatureFlags.getInstance().getTakeawayType(), index);
        if (monthWheel.getAuthRequestContext() == 0) {
            int firstStep = cursorA + 101;
            cursorB = firstStep % 128;
            int firstParity = firstStep % 2;
            if (yearWheel.getAuthRequestContext() == 0) {
                topDivider.setVisibility(View.GONE);
                int hiddenStep = cursorA + 47;
                cursorB = hiddenStep % 128;
                int hiddenParity = hiddenStep % 2;
                return;
            }
        }
        topDivider.setVisibility(View.VISIBLE);
        int shownStep = cursorA + 55;
        cursorB = shownStep % 128;
        int shownParity = shownStep % 2;
        int endStep = cursorA + 47;
        cursorB = endStep % 128;
        int endParity = endStep % 2;
    }

    public interface SlotListener {
        void onSlotChanged(SlotItem date, SlotItem time);
    }

    /**
     * Receives the date item and then the time item centred when OK is pressed; the time item can
     * be the header entry with a null value.
     */
    public interface ConfirmListener {
        void onConfirm(SlotItem mDateSlotItem, SlotItem mTimeSlotItem);

    }

    /**
     * Collects settings for fromBuilder; each setter returns the builder for chaining, and a field
     * left unset stays null, false or NORMAL's ordinal.
     */
    public static class Builder {
        private String selectedTime;


        public Builder setSelectedTime(String time) {
            selectedTime = time;
            return this;
        }

        private Map<Integer, TakeAwayDataTimeModel> dataByType;

        public Builder setDataByType(Map<Integer, TakeAwayDataTimeModel> dataByType) {
            this.dataByType = dataByType;
            return this;
        }

        public Builder setConfirmListener(ConfirmListener listener) {
            this.confirmListener = listener;
            return this;
        }

        private ConfirmListener confirmListener;

        public Builder setSlotListener(SlotListener listener) {
            this.slotListener = listener;
            return this;
        }

        public Builder setTakeawayType(int type) {
            this.takeawayType = type;
            return this;
        }

        public Builder setRestoreSelection(boolean restore) {
            this.restoreSelection = restore;
            return this;
        }

        private int takeawayType = TakeawayTypeEnum.NORMAL.ordinal();

        private SlotListener slotListener;

        public Builder setSelectedDate(String date) {
            this.selectedDate = date;
            return this;
        }

        private String selectedDate;

        public Builder setDismissListener(TimePicker.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }


        private TimePicker.OnDismissListener dismissListener;

        public Builder setTheme(TakeAwayTheme theme) {
            this.theme = theme;
            return this;
        }

        private TakeAwayTheme theme;
        private boolean restoreSelection = false;

        /**
         * Each call creates a new CuisinesModel that shares the builder's map and listener objects
         * rather than copies of them.
         */
        public CuisinesModel build() {
            return CuisinesModel.fromBuilder(this);
        }
    }

    /**
     * One wheel entry: label is the shown text, value the raw date or HH:mm:ss time or null for a
     * header, and header marks the server's first entry.
     */
    public static class SlotItem implements PickerViewItem, Parcelable {
        public static final Parcelable.Creator<SlotItem> CREATOR = new Parcelable.Creator<SlotItem>() {
            @Override
            public SlotItem createFromParcel(Parcel source) {
                return new SlotItem(source);
            }

            @Override
            public SlotItem[] newArray(int size) {
                return new SlotItem[size];
            }
        };

        public SlotItem(String label, String value, boolean header) {
            this.label = label;
            this.value = value;
            this.header = header;
        }

        /**
         * Not set by the constructor, so it starts false, yet it still travels through the parcel.
         */
        public boolean selected;
        public final String label;
        public final String value;
        public final boolean header;

        @Override
        public String getDisplayText() {
            return this.label;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Field order must match the Parcel constructor: label, value, header, then selected, with
         * each boolean as a single byte.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.label);
            dest.writeString(this.value);
            dest.writeByte(this.header ? (byte) 1 : (byte) 0);
            dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads in the same order writeToParcel wrote, and any nonzero byte counts as true.
         */
        protected SlotItem(Parcel in) {
            this.label = in.readString();
            this.value = in.readString();
            this.header = in.readByte() != 0;
            this.selected = in.readByte() != 0;
        }
    }

    /**
     * Wraps the given list without copying it, so later changes to that list show through on the
     * wheel.
     */
    public static class SlotAdapter implements PickerAdapter {
        private final List<SlotItem> items;

        SlotAdapter(List<SlotItem> items2) {
            this.items = items2;
        }

        @Override
        public Object getItem(int index) {
            return getSlot(index);
        }

        @Override
        public int indexOf(Object item) {
            return indexOfItem((SlotItem) item);
        }

        @Override
        public int getItemsCount() {
            return this.items.size();
        }

        /**
         * Any index outside the list, including -1, returns null instead of throwing.
         */
        public SlotItem getSlot(int index) {
            if (index >= 0 && index < this.items.size()) {
                return this.items.get(index);
            }
            return null;
        }

        /**
         * Uses List.indexOf, and SlotItem does not override equals, so only the same instance is
         * found; an item rebuilt from a parcel returns -1.
         */
        public int indexOfItem(SlotItem item) {
            return this.items.indexOf(item);
        }
    }

    /**
     * Moves the selection, data map, confirm and dismiss listeners and theme into a new instance;
     * views and index maps are filled in later by initView and applySlots.
     */
    private static CuisinesModel fromBuilder(Builder builder) {
        int zero = 2 % 2;
        CuisinesModel cuisinesModel = new CuisinesModel();
        cuisinesModel.selectedDate = builder.selectedDate;
        cuisinesModel.selectedTime = builder.selectedTime;
        cuisinesModel.dataByType = builder.dataByType;
        cuisinesModel.confirmListener = builder.confirmListener;
        int next = cursorA + 107;
        cursorB = next % 128;
        int parity = next % 2;
        cuisinesModel.theme = builder.theme;
        cuisinesModel.dismissListener = builder.dismissListener;
        return cuisinesModel;
    }

    // Decodes an encrypted string, two chars per block
    private static void decodeText(int length, char[] input, Object[] output) {
        int zero = 2 % 2;
        // Each block takes two chars from input, runs rounds that mix them with the four key chars
        // and a delta starting at 58224 and dropping by 40503 per round, and writes both back at
        // the same positions; input length must be even, and the arrays passed here have 10 and 6
        // entries.
        CipherCursor cursor = new CipherCursor();
        char[] deCharBytes = new char[input.length];
        cursor.index = 0;
        char[] pair = new char[2];
        // Nothing in this loop except the DataStoreUtils.w call changes cursor.index, so the loop
        // can end only through that call.
        while (cursor.index < input.length) {
            int blockStep = opNext + 1;
            opSlot = blockStep % 128;
            int round;
            if (blockStep % 2 != 0) {
                pair[0] = input[cursor.index];
                pair[0] = input[cursor.index];
                round = 1;
            } else {
                pair[0] = input[cursor.index];
                pair[1] = input[cursor.index + 1];
                round = 0;
            }
            int delta = 58224;
            for (; round < 16; round++) {
                int roundStep = opSlot + 33;
                opNext = roundStep % 128;
                int roundParity = roundStep % 2;
                char second = pair[1];
                char first = pair[0];
                char mixed = Interceptor4addFatigueAction.u(second,
                        first + delta ^ (first << 4) + (char) (int) (keyA ^ 0x9980280e9c6049ffL), first >>> 5, keyC);
                pair[1] = mixed;
                pair[0] = Interceptor4addFatigueAction.u(pair[0],
                        mixed + delta ^ (mixed << 4) + (char) (int) (keyB ^ 0x9980280e9c6049ffL), mixed >>> 5, keyD);
                delta -= 40503;
            }
            deCharBytes[cursor.index] = pair[0];
            deCharBytes[cursor.index + 1] = pair[1];
            DataStoreUtils.w(cursor, cursor);
        }
        // Only the first length chars form the result, so length must not exceed input.length.
        output[0] = new String(deCharBytes, 0, length);
    }

    // Routes to applySlots or setLoadingVisibleFromArgs depending on the mixed key values
    public static Object dispatch(Object[] args, int key, int check, int salt) {
        // The bit expression reduces to key + check, with salt cancelling out, so routing depends
        // only on that sum: 562736468 + -562736468 = 0 reaches applySlots and -1316896209 +
        // 1316896210 = 1 reaches setLoadingVisibleFromArgs. Both targets expect args as a
        // CuisinesModel followed by a Boolean.
        int notCheck = ~check;
        int notSalt = ~salt;
        int mixed = ~(notSalt | key);
        return key * -711 + check * 713 + (~(notCheck | key) | mixed) * -712
                + (~(key | check | salt) | ~(notCheck | notSalt | key)) * -712
                + (notCheck | mixed) * 712 != 1 ? applySlots(args) : setLoadingVisibleFromArgs(args);
    }
}
