/*
 * Builds and binds one list row of a table-booking widget: the item holds booking inputs (date,
 * time slot, seats, seat zone, occasions, remark) plus a BookingState, and on bind shows the views
 * for that state and fills in a time picker. Control runs from create() through
 * onCreateViewHolder, which wraps the layout in a BookingViewHolder, to onBindViewHolder and
 * bindBookingItem, which uses setBookingTitle for the header text. setBookingState, setTimeSlot
 * and updateTimeSlot change the item's fields later; updateTimeSlot and hasItems read the
 * inherited viewHolder, so they need a holder to exist. BookingState is Parcelable so the
 * selection can be written to and read back from a Parcel.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.widget.text.span.BetterImageSpan;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.TmBookingWidgetModel;
import com.norvitix.android.network.models.TmTimeSlotModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumMenuSubPoiFragment.CharDecoder;
import com.norvitix.android.ui.activity.widget.TimePickerTextView;
import com.norvitix.android.ui.activity.widget.tmWidget.Sr2TmEnumStatus;
import com.norvitix.android.ui.activity.widget.tmWidget.TmPickerFragment;
import com.norvitix.android.ui.activity.widget.tmWidget.TmRecyclerView;
import com.belritec.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import unnamed.KClasses;

public final class TmBookingItem extends NorviTixRecyclerViewItem {
    private static int nextSeq;
    private static int seqIndex = 1;
    /**
     * Fixed key used by decryptString, both XORed with a constant before DecryptState.prepare and
     * passed as-is to CharDecoder.decodeChar.
     */
    private static long decryptKey = 8530856303838858022L;
    private static int layoutSeq = 1;
    private static int registerSeq;

    // Decodes an obfuscated string into dst[0].
    private static void decryptString(int length, char[] src, Object[] dst) {
        int parity = 2 % 2;
        DecryptState temp = new DecryptState();
        // prepare builds the working buffer; its first four chars are not part of the result and
        // serve only as the repeating mask read in the loop.
        char[] data = DecryptState.prepare(decryptKey ^ 0x054430540fa96a16L, src, length);
        temp.index = 4;
        int next = nextSeq + 37;
        seqIndex = next % 128;
        int remainder = next % 2;

        while (temp.index < data.length) {
            int nextNext = nextSeq + 55;
            seqIndex = nextNext % 128;
            int innerRemainder = nextNext % 2;
            // offset is the position inside the payload, which starts at index 4, and the mask
            // char cycles through data[0..3]; for example index 6 is combined with data[2] and
            // decoded with offset 2.
            temp.offset = temp.index - 4;
            data[temp.index] = CharDecoder.decodeChar(data[temp.index] ^ data[temp.index % 4], temp.offset, decryptKey);
            KClasses.x(temp, temp);
        }
        // The returned string is the buffer minus its four leading mask chars, so a buffer of
        // length 4 yields an empty string.
        dst[0] = new String(data, 4, data.length - 4);
    }


    /**
     * Server model for the widget; bindBookingItem does nothing but set the loading flag while
     * this, bookingState or its status is null.
     */
    private TmBookingWidgetModel model;
    private View.OnClickListener listener;
    private TmPickerFragment.TimePickerCallback<Intent> callback;
    /**
     * Drives which views bindBookingItem shows; replaced by setBookingState, never changed in
     * place here.
     */
    private BookingState bookingState;
    private Activity activity;
    private int regionId;
    private String bookingDate;
    private String timeSlot;
    private int seatNum;
    /**
     * When true the picker's time slot comes from the state's timeSlotModel instead of the
     * timeSlot field.
     */
    private boolean useSlotTime;
    private int period;
    private int poiId;
    private boolean premiumMenu;
    /**
     * Only read in the FAIL state: the time picker is shown when this is below 1 and hidden
     * otherwise.
     */
    private int availableCount;
    private String seatZoneId;
    private ArrayList<Integer> specialOccasionIds;
    private String remark;
    /**
     * Not a constructor argument, so it stays -1 until setBookingState supplies a value, and -1 is
     * what the picker receives until then.
     */
    private int childSeatNum = -1;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        int parity = 2 % 2;
        int next = layoutSeq + 43;
        registerSeq = next % 128;
        int remainder = next % 2;
        // The cast holds because onCreateViewHolder only ever returns a BookingViewHolder.
        bindBookingItem((BookingViewHolder) holder);
        if (remainder != 0) {
            int trap = 78 / 0;
        }
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        int parity = 2 % 2;
        int next = layoutSeq + 115;
        registerSeq = next % 128;
        int remainder = next % 2;
        // The layout view comes from getLayoutId, so the binding in buildViewHolder matches that
        // layout.
        BookingViewHolder holder = buildViewHolder(view);
        if (remainder != 0) {
            int trap = 95 / 0;
        }
        return holder;
    }

    /**
     * Private so that instances are made through create(); childSeatNum is left at its -1 default.
     */
    private TmBookingItem(Activity activity, TmBookingWidgetModel model, View.OnClickListener listener, TmPickerFragment.TimePickerCallback<Intent> callback, BookingState bookingState, int regionId, String bookingDate, String timeSlot, int seatNum, boolean useSlotTime, int period, int poiId, boolean premiumMenu, int availableCount, String seatZoneId, ArrayList<Integer> specialOccasionIds, String remark) {
        this.model = model;
        this.listener = listener;
        this.callback = callback;
        this.bookingState = bookingState;
        this.activity = activity;
        this.regionId = regionId;
        this.bookingDate = bookingDate;
        this.timeSlot = timeSlot;
        this.seatNum = seatNum;
        this.useSlotTime = useSlotTime;
        this.period = period;
        this.poiId = poiId;
        this.premiumMenu = premiumMenu;
        this.availableCount = availableCount;
        this.seatZoneId = seatZoneId;
        this.specialOccasionIds = specialOccasionIds;
        this.remark = remark;
    }

    /**
     * Static factory forwarding every argument unchanged to the private constructor.
     */
    public static TmBookingItem create(Activity activity, TmBookingWidgetModel model, View.OnClickListener listener, TmPickerFragment.TimePickerCallback<Intent> callback, BookingState bookingState, int regionId, String bookingDate, String timeSlot, int seatNum, boolean useSlotTime, int period, int poiId, boolean premiumMenu, int availableCount, String seatZoneId, ArrayList<Integer> specialOccasionIds, String remark) {
        int parity = 2 % 2;
        TmBookingItem item = new TmBookingItem(activity, model, listener, callback, bookingState, regionId, bookingDate, timeSlot, seatNum, useSlotTime, period, poiId, premiumMenu, availableCount, seatZoneId, specialOccasionIds, remark);
        int next = registerSeq + 31;
        layoutSeq = next % 128;
        int remainder = next % 2;
        return item;
    }

    /**
     * Replaces only the booking inputs and state; activity, listener, callback, regionId, period,
     * poiId, premiumMenu and availableCount keep their creation values. Nothing on screen changes
     * until the item is bound again.
     */
    public void setBookingState(TmBookingWidgetModel model, BookingState bookingState, String bookingDate, String timeSlot, int seatNum, int childSeatNum, boolean useSlotTime, String seatZoneId, ArrayList<Integer> specialOccasionIds, String remark) {
        int parity = 2 % 2;
        int next = layoutSeq + 105;
        int base = registerSeq = next % 128;
        int remainder = next % 2;
        this.model = model;
        this.bookingState = bookingState;
        this.bookingDate = bookingDate;
        this.timeSlot = timeSlot;
        this.seatNum = seatNum;
        this.childSeatNum = childSeatNum;
        this.useSlotTime = useSlotTime;
        this.seatZoneId = seatZoneId;
        this.specialOccasionIds = specialOccasionIds;
        this.remark = remark;
        int nextNext = base + 59;
        layoutSeq = nextNext % 128;
        if (nextNext % 2 == 0) {
            throw null;
        }
    }

    /**
     * Stores the slot without touching the picker; updateTimeSlot is the variant that also pushes
     * it into the bound view.
     */
    public void setTimeSlot(String timeSlot) {
        int parity = 2 % 2;
        int next = registerSeq + 45;
        layoutSeq = next % 128;
        int remainder = next % 2;
        this.timeSlot = timeSlot;
        int nextNext = registerSeq + 73;
        layoutSeq = nextNext % 128;
        int nextRemainder = nextNext % 2;
    }

    /**
     * Reports whether the bound slot list has an adapter with at least one entry; a missing
     * adapter gives false. It casts viewHolder, so it needs a created holder.
     */
    public boolean hasItems() {
        int parity = 2 % 2;
        boolean result = false;
        if (((BookingViewHolder) viewHolder).recycler.getAdapter() != null) {
            int next = registerSeq + 5;
            layoutSeq = next % 128;
            if (next % 2 == 0) {
                ((BookingViewHolder) viewHolder).recycler.getAdapter().getItemCount();
                throw null;
            }
            if (((BookingViewHolder) viewHolder).recycler.getAdapter().getItemCount() > 0) {
                int secondNext = layoutSeq + 75;
                registerSeq = secondNext % 128;
                int secondRemainder = secondNext % 2;
                result = true;
            }
        }
        int nextStep = registerSeq + 99;
        layoutSeq = nextStep % 128;
        int finalRemainder = nextStep % 2;
        return result;
    }

    /**
     * The listener handed in is the one captured at creation and is attached to the slot list as
     * its click listener.
     */
    protected BookingViewHolder buildViewHolder(View layoutView) {
        int parity = 2 % 2;
        BookingItemBinding binding = BookingItemBinding.bind(layoutView);
        BookingViewHolder holder = new BookingViewHolder(binding, listener);
        int next = registerSeq + 11;
        layoutSeq = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return holder;
    }

    /**
     * Returns null when no holder has been created yet.
     */
    public View getItemView() {
        int parity = 2 % 2;
        int next = registerSeq + 101;
        layoutSeq = next % 128;
        int remainder = next % 2;
        View view = null;
        if (remainder == 0) {
            Object ref = (Object) null;
            ref.hashCode();
            throw null;
        }
        if (viewHolder != null) {
            view = ((BookingViewHolder) viewHolder).itemView;
            int nextStep = registerSeq + 33;
            layoutSeq = nextStep % 128;
            int finalRemainder = nextStep % 2;
        }
        return view;
    }

    protected void bindBookingItem(BookingViewHolder holder) {
        int parity = 2 % 2;
        // The loading flag follows premiumMenu rather than the booking status.
        holder.binding.setIsLoading(premiumMenu);
        if (model != null && bookingState != null && bookingState.status != null) {
            int next = layoutSeq + 113;
            registerSeq = next % 128;
            int remainder = next % 2;
            // Each branch sets the visibility of every view it handles so a recycled row never
            // keeps views from its previous state.
            switch (bookingState.status) {
                case INIT:
                case AVAILABLE:
                case INIT_FAIL:
                    if (model.timeSlots != null) {
                        int stepA = registerSeq + 115;
                        layoutSeq = stepA % 128;
                        if (stepA % 2 == 0) {
                            boolean isEmpty = model.timeSlots.isEmpty();
                            int dummy = 71 / 0;
                        }
                        // An empty or null slot list hides both the list and the book-now button
                        // rather than showing an empty strip.
                        if (model.timeSlots.isEmpty()) {
                            holder.recycler.setVisibility(View.GONE);
                            holder.bookNow.setVisibility(View.GONE);
                        } else {
                            holder.recycler.updateData(model.timeSlots, bookingState.selectedIndex, false, false, regionId, premiumMenu);
                            holder.recycler.setVisibility(View.VISIBLE);
                            holder.bookNow.setVisibility(View.VISIBLE);
                            // Posted so the background check runs after layout, when child widths
                            // and positions are known; it is skipped if the activity is already
                            // finishing.
                            holder.itemView.post(() -> {
                                int cond = 2 % 2;
                                int step = layoutSeq + 21;
                                registerSeq = step % 128;
                                int mod = step % 2;
                                if (!activity.isFinishing()) {
                                    int stepB = layoutSeq + 107;
                                    registerSeq = stepB % 128;
                                    int modB = stepB % 2;
                                    holder.updateBookNowVisibility();
                                    if (modB != 0) {
                                        throw null;
                                    }
                                }
                            });
                        }
                    } else {
                        holder.recycler.setVisibility(View.GONE);
                        holder.bookNow.setVisibility(View.GONE);
                    }
                    holder.placeholder.setVisibility(View.GONE);
                    holder.timePicker.setVisibility(View.GONE);
                    holder.timePicker.setEnabled(true);
                    holder.sectionTitle.setVisibility(View.VISIBLE);
                    setBookingTitle(holder.sectionTitle, model.bookingDate);
                    holder.unavailableHint.setVisibility(View.GONE);
                    break;
                case FAIL:
                    holder.recycler.setVisibility(View.GONE);
                    holder.bookNow.setVisibility(View.GONE);
                    holder.placeholder.setVisibility(View.GONE);
                    holder.timePicker.setEnabled(true);
                    // With no available slots the picker is the only way forward, so it is shown;
                    // otherwise it stays hidden.
                    if (availableCount < 1) {
                        holder.timePicker.setVisibility(View.VISIBLE);
                    } else {
                        holder.timePicker.setVisibility(View.GONE);
                    }
                    holder.sectionTitle.setVisibility(View.VISIBLE);
                    setBookingTitle(holder.sectionTitle, model.bookingDate);
                    holder.unavailableHint.setVisibility(View.GONE);
                    break;
                case LOADING:
                    holder.recycler.setVisibility(View.GONE);
                    holder.bookNow.setVisibility(View.GONE);
                    holder.placeholder.setVisibility(View.VISIBLE);
                    holder.timePicker.setEnabled(true);
                    holder.timePicker.setVisibility(View.GONE);
                    holder.sectionTitle.setVisibility(View.VISIBLE);
                    setBookingTitle(holder.sectionTitle, model.bookingDate);
                    holder.unavailableHint.setVisibility(View.GONE);
                    break;
                case UNAVAILABLE:
                    holder.recycler.setVisibility(View.GONE);
                    holder.bookNow.setVisibility(View.GONE);
                    holder.placeholder.setVisibility(View.GONE);
                    // Unavailable is the only state that disables the picker and hides the section
                    // title, leaving just the hint.
                    holder.timePicker.setEnabled(false);
                    holder.timePicker.setVisibility(View.GONE);
                    holder.sectionTitle.setVisibility(View.GONE);
                    holder.unavailableHint.setVisibility(View.VISIBLE);
                    break;
            }

            // Without booking limits the picker is left unconfigured and its label is not rebuilt.
            if (model.poiBookingInfo == null) {
                return;
            }
            int next2 = registerSeq + 91;
            layoutSeq = next2 % 128;
            int remainder2 = next2 % 2;
            holder.timePicker.setRegionId(regionId);
            holder.timePicker.setPeriod(period);
            holder.timePicker.setPoiId(poiId);
            holder.timePicker.setMinNum(model.poiBookingInfo.minSeatPerBook);
            holder.timePicker.setMaxNum(model.poiBookingInfo.maxSeatPerBook);
            holder.timePicker.setMaxDate(model.poiBookingInfo.maxBookingDate);
            holder.timePicker.setMinDate(model.poiBookingInfo.minBookingDate);
            holder.timePicker.setActivity((NorviTixSuperActivity) activity);
            // In INIT the item's own bookingDate takes priority over the model's, and the slot
            // comes from the state only when useSlotTime is set and a slot model exists.
            if (bookingState.status == Sr2TmEnumStatus.INIT) {
                TmTimeSlotModel timeSlotBaseModel = bookingState.timeSlotModel;
                if (bookingDate != null) {
                    holder.timePicker.setBookingDate(bookingDate);
                } else {
                    holder.timePicker.setBookingDate(model.bookingDate);
                }
                if (useSlotTime && timeSlotBaseModel != null) {
                    holder.timePicker.setTimeSlot(timeSlotBaseModel.timeSlot);
                } else {
                    holder.timePicker.setTimeSlot(timeSlot);
                }
                holder.timePicker.setChildSeatNum(childSeatNum);
                holder.timePicker.setSeatNum(seatNum);
                holder.timePicker.setSeatZoneId(seatZoneId);
                holder.timePicker.setSpecialOccasionIds(specialOccasionIds);
                holder.timePicker.setRemark(remark);
            } else {
                // When the state carries a slot model the picker always takes the model's date,
                // and the slot is only set when useSlotTime is true; otherwise the picker keeps
                // whatever slot it already had.
                if (bookingState.timeSlotModel != null) {
                    holder.timePicker.setBookingDate(model.bookingDate);
                    if (useSlotTime) {
                        int next3 = layoutSeq + 55;
                        registerSeq = next3 % 128;
                        if (next3 % 2 != 0) {
                            holder.timePicker.setTimeSlot(bookingState.timeSlotModel.timeSlot);
                            Object alias = (Object) null;
                            alias.hashCode();
                            throw null;
                        }
                        holder.timePicker.setTimeSlot(bookingState.timeSlotModel.timeSlot);
                    }
                } else {
                    // Without a slot model the item's date is preferred, then the model's date if
                    // non-null; if both are null the picker keeps its previous date.
                    if (bookingDate != null) {
                        holder.timePicker.setBookingDate(bookingDate);
                    } else if (model.bookingDate != null) {
                        int next3 = layoutSeq + 87;
                        registerSeq = next3 % 128;
                        int remainderTemp = next3 % 2;
                        holder.timePicker.setBookingDate(model.bookingDate);
                    }
                    holder.timePicker.setTimeSlot(timeSlot);
                    int next3 = registerSeq + 111;
                    layoutSeq = next3 % 128;
                    int remainderNext = next3 % 2;
                }
                holder.timePicker.setChildSeatNum(childSeatNum);
                holder.timePicker.setSeatNum(seatNum);
                holder.timePicker.setSeatZoneId(seatZoneId);
                holder.timePicker.setSpecialOccasionIds(specialOccasionIds);
                holder.timePicker.setRemark(remark);
            }

            // The label is only built once the picker has a date; all picker settings above still
            // apply when it has none.
            if (holder.timePicker.getBookingDate() != null) {
                int next3 = registerSeq + 65;
                layoutSeq = next3 % 128;
                int rem3 = next3 % 2;
                // Example: a date two weeks away with 3 seats gives "<book now> : <formatted date>
                // - <3-seat text>", using the plural string; 1 seat uses the singular string, and
                // 0 seats adds no seat part.
                if (!bookingState.bookNowOnly) {
                    String bookingLabel = holder.itemView.getResources().getString(com.daltelor.R.string.tablemap_booking_book_now);
                    StringBuilder labelBuilder = new StringBuilder(bookingLabel + " : ");
                    String displayDate = DateHelper.getRelativeDayLabel(holder.itemView.getContext(), holder.timePicker.getBookingDate(), (Locale) null);
                    // The today and tomorrow labels are kept as returned; any other date is
                    // replaced by the full formatted date.
                    if (!displayDate.equals(holder.itemView.getResources().getString(com.daltelor.R.string.today))) {
                        if (displayDate.equals(holder.itemView.getResources().getString(com.daltelor.R.string.tomorrow))) {
                            int nextNext = layoutSeq + 75;
                            registerSeq = nextNext % 128;
                            int nextRem = nextNext % 2;
                        } else {
                            displayDate = DateHelper.formatDisplayDate(((BookingViewHolder) viewHolder).timePicker.getContext(), holder.timePicker.getBookingDate());
                        }
                    }
                    labelBuilder.append(displayDate);
                    if (holder.timePicker.getSeatNum() > 0) {
                        labelBuilder.append(" - ");
                        labelBuilder.append(holder.timePicker.getSeatNum() > 1 ? String.format(holder.itemView.getContext().getString(com.daltelor.R.string.tablemap_booking_seats_number), holder.timePicker.getSeatNum()) : String.format(holder.itemView.getContext().getString(com.daltelor.R.string.tablemap_booking_seat_number), holder.timePicker.getSeatNum()));
                    }
                    holder.timePicker.setText(labelBuilder.toString());
                } else {
                    // bookNowOnly reduces the label to the plain book-now text without a date or
                    // seat count.
                    holder.timePicker.setText(holder.itemView.getResources().getString(com.daltelor.R.string.tablemap_booking_book_now));
                }
                // The time range and premium flag come from the model's booking info.
                holder.timePicker.setCallback(callback);
                holder.timePicker.setEndTime(model.poiBookingInfo.maxTimeSlot);
                holder.timePicker.setStartTime(model.poiBookingInfo.minTimeSlot);
                holder.timePicker.setPremiumMenu(premiumMenu);
                // These three overwrite the seat zone, occasions and remark set from the item's
                // fields above with the model's current selections, so the model's values win
                // whenever a date is present.
                holder.timePicker.setSeatZoneId(model.selectedSeatZoneId);
                holder.timePicker.setSpecialOccasionIds(model.selectedSpecialOccasionIds);
                holder.timePicker.setRemark(model.remark);
            }
        }
    }

    /**
     * Sets the section title, adding a dot image and a day tag when a date is given. A null date
     * or a parse failure leaves just the base title.
     */
    private void setBookingTitle(TextView view, String bookingDate) {
        int parity = 2 % 2;
        Context context = view.getContext();
        String baseTitle = !premiumMenu ? context.getString(com.daltelor.R.string.booking_section_title) : context.getString(com.daltelor.R.string.booking_premium_menu_block_title);
        SpannableStringBuilder builder = new SpannableStringBuilder(baseTitle);
        if (bookingDate == null) {
            builder = new SpannableStringBuilder(baseTitle);
        } else {
            try {
                // The date is parsed and formatted with the application's locale, not the view's.
                NorviTixApplication app = (NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis());
                Locale locale = app.getLocale();

                Calendar parsedCalendar = Calendar.getInstance();

                // The parse pattern for bookingDate is produced by decryptString.
                char[] patternChars = {};
                Object[] patternOut = new Object[1];
                decryptString(ViewConfiguration.getPressedStateDuration() >> 16, patternChars, patternOut);
                String pattern = ((String) patternOut[0]).intern();

                SimpleDateFormat sdf = new SimpleDateFormat(pattern, locale);
                parsedCalendar.setTime(java.util.Objects.requireNonNull(sdf.parse(bookingDate)));

                // Today's date carrying the parsed time of day
                Calendar now = Calendar.getInstance();
                // Moving today's date to the parsed time of day makes the difference a whole
                // number of days, so 0 means the same calendar day.
                now.set(Calendar.HOUR_OF_DAY, parsedCalendar.get(Calendar.HOUR_OF_DAY));
                now.set(Calendar.MINUTE, parsedCalendar.get(Calendar.MINUTE));
                now.set(Calendar.SECOND, parsedCalendar.get(Calendar.SECOND));
                now.set(Calendar.MILLISECOND, parsedCalendar.get(Calendar.MILLISECOND));

                // Example: booking tomorrow gives a difference of 86,400,000, which is not below
                // the limit, so the date is formatted; any past date gives a negative difference
                // and is formatted as well.
                long timeDiff = parsedCalendar.getTimeInMillis() - now.getTimeInMillis();

                String tag;
                if (timeDiff >= 0L && timeDiff < 86_400_000L) {
                    tag = activity.getString(com.daltelor.R.string.today);
                } else {
                    // Chooses which of two output patterns is passed to DateHelper.convertDate.
                    boolean isDark = DateHelper.useAlternatePattern();

                    String modeLabel;
                    if (isDark) {
                        int isRed = android.graphics.Color.red(0);
                        char[] labelChars = {};
                        Object[] labelOut = new Object[1];
                        decryptString(isRed, labelChars, labelOut);
                        modeLabel = ((String) labelOut[0]).intern();
                    } else {
                        int tapTimeoutThemeDark = View.MeasureSpec.getMode(0);
                        char[] labelChars = {};
                        Object[] labelOut = new Object[1];
                        decryptString(tapTimeoutThemeDark, labelChars, labelOut);
                        modeLabel = ((String) labelOut[0]).intern();
                        int perm = layoutSeq + 23;
                        registerSeq = perm % 128;
                        int remType = perm % 2;
                    }

                    int keyOffset = ViewConfiguration.getKeyRepeatDelay() >> 16;
                    char[] formatChars = {};
                    Object[] formatOut = new Object[1];
                    decryptString(keyOffset, formatChars, formatOut);
                    tag = DateHelper.convertDate(bookingDate, modeLabel, ((String) formatOut[0]).intern(), locale);
                }

                // The builder is rebuilt from the base title so that the '@' lands exactly at
                // start, the index the image span covers.
                builder = new SpannableStringBuilder(baseTitle);
                final int start = builder.length();
                builder.append('@').append(tag);

                final Drawable drawable;
                // The plain widget uses the yellow dot and the premium menu the black dot.
                if (!premiumMenu) {
                    drawable = ContextCompat.getDrawable(activity, R.drawable.yellow_dot);
                } else {
                    int marker = registerSeq + 65;
                    layoutSeq = marker % 128;
                    if (marker % 2 != 0) {
                        drawable = ContextCompat.getDrawable(activity, R.drawable.black_dot);
                    } else {
                        ContextCompat.getDrawable(activity, R.drawable.black_dot);
                        throw null;
                    }
                }

                // If the drawable is missing, the '@' character stays visible as text.
                if (drawable != null) {
                    int dotWidth = drawable.getIntrinsicWidth();
                    // 6dp of padding on each side of the dot; at density 2.0 that is 12px, so an
                    // 8px-wide dot gets bounds 32px wide.
                    float pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, activity.getResources().getDisplayMetrics());
                    int gap = (int) pad;

                    InsetDrawable inset = new InsetDrawable(drawable, gap, 0, gap, 0);
                    inset.setBounds(0, 0, dotWidth + gap + gap, inset.getIntrinsicHeight());

                    BetterImageSpan imgSpan = new BetterImageSpan(inset, BetterImageSpan.ALIGN_CENTER);
                    // The span covers only the '@' character, which is drawn as the centred dot
                    // between the title and the tag.
                    builder.setSpan(imgSpan, start, start + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    int pos = layoutSeq + 117;
                    registerSeq = pos % 128;
                    int extra = pos % 2;
                }
            } catch (ParseException e) {
                // Parsing failures are logged and the title falls back to the base title built
                // before the try block.
                Log.e("Error", e);
            }
        }

        view.setText(builder);
    }

    /**
     * Stores the slot, pushes it into the bound picker and then triggers the picker's click
     * handling; it requires a created viewHolder.
     */
    public void updateTimeSlot(String timeSlot) {
        int parity = 2 % 2;
        int next = registerSeq + 23;
        layoutSeq = next % 128;
        int rem = next % 2;
        this.timeSlot = timeSlot;
        ((BookingViewHolder) viewHolder).setTimeSlotAndClick(timeSlot);
        int nextNext = layoutSeq + 29;
        registerSeq = nextNext % 128;
        int remNext = nextNext % 2;
    }

    @Override
    public int getLayoutId() {
        int parity = 2 % 2;
        int next = registerSeq + 59;
        int base = layoutSeq = next % 128;
        int rem = next % 2;
        int nextNext = base + 23;
        registerSeq = nextNext % 128;
        if (nextNext % 2 != 0) {
            throw null;
        }
        // The layout that buildViewHolder binds and searches by view ID.
        return R.layout.layout_sr2_tm_item;
    }

    /**
     * Per-row booking state: the status that drives bindBookingItem, plus the selected slot and
     * selection index.
     */
    public static class BookingState implements Parcelable {
        public Sr2TmEnumStatus status;
        public TmTimeSlotModel timeSlotModel;
        /**
         * Index passed to the slot list as the current selection when data is loaded.
         */
        public int selectedIndex;
        public boolean bookNowOnly;
        public int slotOffset;

        public BookingState(Sr2TmEnumStatus status) {
            this.status = status;
        }

        /**
         * Reads fields in the same order writeToParcel writes them; status is not part of the
         * parcel, so a state read back has a null status until one is assigned.
         */
        protected BookingState(Parcel in) {
            this.timeSlotModel = in.readParcelable(TmTimeSlotModel.class.getClassLoader());
            this.selectedIndex = in.readInt();
            this.bookNowOnly = in.readByte() != 0;
            this.slotOffset = in.readInt();
        }

        public static final Creator<BookingState> CREATOR = new Creator<BookingState>() {
            @Override
            public BookingState createFromParcel(Parcel in) {
                return new BookingState(in);
            }

            @Override
            public BookingState[] newArray(int size) {
                return new BookingState[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Field order here must stay in step with the Parcel constructor above.
            dest.writeParcelable(this.timeSlotModel, flags);
            dest.writeInt(this.selectedIndex);
            dest.writeByte(this.bookNowOnly ? (byte) 1 : 0);
            dest.writeInt(this.slotOffset);
        }
    }

    /**
     * Inner class so it can reach the item's fields; it caches the row's child views once at
     * creation.
     */
    public class BookingViewHolder extends NorviTixRecyclerViewHolder {
        public BookingItemBinding binding;
        TimePickerTextView timePicker;
        TmRecyclerView recycler;
        View placeholder;
        View bookNow;
        View bookNowBg;
        TextView sectionTitle;
        TextView unavailableHint;

        BookingViewHolder(BookingItemBinding binding, View.OnClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            // The row's context is cast to LifecycleOwner, so the row must be inflated with a
            // context that is one.
            binding.setLifecycleOwner((LifecycleOwner) binding.getRoot().getContext());
            View root = binding.getRoot();
            this.recycler = root.findViewById(R.id.tm_widget);
            this.timePicker = root.findViewById(R.id.time_pick_layout);
            this.placeholder = root.findViewById(R.id.tm_widget_placeholder);
            this.bookNow = root.findViewById(R.id.book_now);
            this.bookNowBg = root.findViewById(R.id.book_now_bg);
            this.sectionTitle = root.findViewById(R.id.booking_section_title);
            this.unavailableHint = root.findViewById(R.id.unavailable_hint);
            this.recycler.setOnClickListener(listener);
            // The book-now button does not act on its own; it forwards the tap to the time picker.
            this.bookNow.setOnClickListener(v -> timePicker.performClick());
            this.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // The background check is repeated on each scroll, since it depends on the
                    // first child's position.
                    updateBookNowVisibility();
                }
            });
        }

        /**
         * Shows the book-now background only when the slot list is scrolled away from its start,
         * assuming every item has the width and margins of the first visible child.
         */
        void updateBookNowVisibility() {
            if (this.recycler.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) this.recycler.getLayoutManager();
                int margin = 0;
                int spacing = 0;
                if (layoutManager.getChildAt(0) != null) {
                    View firstChild = layoutManager.getChildAt(0);
                    ViewGroup.LayoutParams params = firstChild.getLayoutParams();
                    if (params instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
                        margin = marginParams.getMarginStart();
                        spacing = marginParams.getMarginEnd();
                    }

                    int firstVisible = layoutManager.findFirstVisibleItemPosition();
                    int visibleWidth = layoutManager.getDecoratedRight(firstChild);
                    int width = firstChild.getWidth();
                    // Example: item width 100 with margins 8 and 8 gives a step of 116;
                    // unscrolled, index 0 has a right edge at 116, so 116 - 116 = 0 and the
                    // background is hidden; scrolled to index 2 with its right edge at 50, 3 × 116
                    // - 50 = 298, so it is shown.
                    int totalWidth = (firstVisible + 1) * (width + margin + spacing) - visibleWidth;
                    bookNowBg.setVisibility(totalWidth <= 0 ? View.GONE : View.VISIBLE);
                }
            }
        }

        /**
         * Same effect as tapping the book-now button.
         */
        public void performBookNow() {
            timePicker.performClick();
        }


        /**
         * The slot is set before the click so the picker handles the click with the new slot.
         */
        private void setTimeSlotAndClick(String timeSlot) {
            this.timePicker.setTimeSlot(timeSlot);
            this.timePicker.performClick();
        }
    }
}
