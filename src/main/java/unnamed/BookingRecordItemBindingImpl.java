/*
 * Binds one booking-record row to a BookingRecordLayerItemViewModel. Seven LiveData taken from the
 * view model are registered as local fields 0 to 6. The booking decides whether the whole row is
 * visible. The time slot, booking date, seat count and POI name fill their text views and hide
 * them when null, and the POI ellipsis text and length go to bindEllipsizeText on the title view.
 * setViewModel, invalidateAll and the LiveData callbacks record changes as bits in dirtyFlags and
 * request a rebind. executeBindings snapshots and clears the bits, re-reads only the LiveData
 * whose mask is hit, and updates only those views. A tap on the row reaches onItemClick, which
 * passes the view model's deep link and current booking to its holder.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import unnamed.SiftingAppenderBase;

import com.dinuscxj.ellipsize.EllipsizeTextView;
import unnamed.IndexableBuilder;
import com.norvitix.android.R;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.DeepLinkModel;
import com.norvitix.android.ui.activity.bookingflow.bookingrecord.BookingRecordLayerItemViewModel;

public class BookingRecordItemBindingImpl extends BookingRecordItemBinding implements ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts includes                       = null;
    private static int iterationOffset;
    private static int iterationStep;
    private static char[] encodedChars;
    private static long decodeKey;
    private static final SparseIntArray idToIndexMap;
    private static int tempCounter;
    private static int tempIndex;

    /**
     * Bits: 1 booking, 2 time slot, 4 POI ellipsis text, 8 booking date, 16 seat count, 32 POI
     * name, 64 POI text length, 128 view model, 256 full rebind. Every read and write outside this
     * initializer happens inside a synchronized block on this binding.
     */
    private              long                     dirtyFlags                            = -1L;
    private final        ConstraintLayout         rootLayout;
    /**
     * This listener is built once in the constructor with source id 1 and attached only on a full
     * rebind; a tap lands in onItemClick.
     */
    private final View.OnClickListener       rootClickListener;

    static {
        iterationStep = 1;
        tempCounter = 1;
        initDecodeTables();
        // These views have an id but no binding expression. mapBindings puts them at slots 5, 6
        // and 7 of its 8-slot array, which the constructor casts to the two ImageViews and the
        // booking button TextView.
        idToIndexMap = new SparseIntArray();
        idToIndexMap.put(R.id.booking_date_yellow_dot, 5);
        idToIndexMap.put(R.id.booking_time_yellow_dot, 6);
        idToIndexMap.put(R.id.booking_btn, 7);
        int i = tempIndex + 55;
        tempCounter = i % 128;
        int i1 = i % 2;
    }

    /**
     * Forwards args to onBindingsFlag, which expects element 0 to be the binding, element 1 the
     * LiveData and element 2 the field id as an Integer, and returns its Boolean result.
     */
    public static Object dispatchTimeChange(Object[] args, int code, int codeCheck, int fieldId) {
        return onBindingsFlag(args);
    }

    public BookingRecordItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, includes, idToIndexMap));
    }

    private BookingRecordItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // The 7 is the number of observed local fields, ids 0 to 6, matching the cases of
        // onFieldChange.
        super(dataBindingComponent, view, 7, (TextView) views[7], (TextView) views[1], (ImageView) views[5], (TextView) views[3], (TextView) views[2], (ImageView) views[6], (EllipsizeTextView) views[4]);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.ellipsizeTextView.setTag(null);
        setRootTag(view);
        this.rootClickListener = new ClickCallback(this, 1);
        // Replaces the initial all-ones dirtyFlags with 256, so the first executeBindings
        // refreshes every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned, not ORed: 256 alone is enough because every mask
            // executeBindings checks (385, 386, 392, 400, 416, 452 and 511) contains it.
            this.dirtyFlags = 256L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Decodes a string from encodedChars and stores it in result[0].
    private static void decodeString(int offset, char seed, int length, Object[] result) {
        int i3 = 2 % 2;
        DecodeCursor cursor = new DecodeCursor();
        long[] codes = new long[length];
        cursor.index = 0;
        while (cursor.index < length) {
            int i4 = iterationOffset + 117;
            iterationStep = i4 % 128;
            if (i4 % 2 == 0) {
                codes[cursor.index] = CharDecoder.decode(SiftingAppenderBase.D(encodedChars[offset / cursor.index]), cursor.index, decodeKey, seed);
            } else {
                codes[cursor.index] = CharDecoder.decode(SiftingAppenderBase.D(encodedChars[cursor.index + offset]), cursor.index, decodeKey, seed);
            }
            IndexableBuilder.B(cursor, cursor);
        }
        char[] chars = new char[length];
        cursor.index = 0;
        while (cursor.index < length) {
            chars[cursor.index] = (char) ((int) codes[cursor.index]);
            IndexableBuilder.B(cursor, cursor);
        }
        String decoded = new String(chars);
        int i5 = iterationStep + 115;
        iterationOffset = i5 % 128;
        int i6 = i5 % 2;
        result[0] = decoded;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        int i2 = 2 % 2;
        int i3 = tempIndex + 121;
        tempCounter = i3 % 128;
        int i4 = i3 % 2;
        boolean handled = false;
        // 359 is the generated id of the mViewModel variable; any other id returns false so the
        // caller can try other bindings.
        if (359 == variableId) {
            handled = true;
            setViewModel((BookingRecordLayerItemViewModel) value);
        }
        int i5 = tempCounter + 75;
        tempIndex = i5 % 128;
        int i6 = i5 % 2;
        return handled;
    }

    @Override
    public void setViewModel(BookingRecordLayerItemViewModel bookingRecordLayerItemViewModel) {
        this.mViewModel = bookingRecordLayerItemViewModel;
        synchronized (this) {
            // Bit 128 sits in the same masks as 256, so a new view model re-fetches and
            // re-registers all seven LiveData. Only the click listener, gated by 256 alone, is not
            // reattached.
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int i2 = 2 % 2;
        switch (localFieldId) {
            // Case numbers are the local field ids given to updateLiveDataRegistration in
            // executeBindings: 0 booking, 1 time slot, 2 ellipsis text, 3 date, 4 seat count, 5
            // POI name, 6 text length.
            case 0:
                return onChangeBooking((MutableLiveData) object, fieldId);
            case 1:
                // The time-slot change goes through dispatchTimeChange to onBindingsFlag, which
                // sets bit 2; the returned Boolean is unboxed as this method's result.
                return (java.lang.Boolean) dispatchTimeChange(new Object[]{this, (LiveData) object, Integer.valueOf(fieldId)}, -680133752, 680133752, fieldId);
            case 2:
                return onChangeTitleExtraText((LiveData) object, fieldId);
            case 3:
                return onChangeDate((LiveData) object, fieldId);
            case 4: {
                boolean seatCountChanged = onChangeSeatCount((LiveData) object, fieldId);
                int i3 = tempCounter + 69;
                tempIndex = i3 % 128;
                if (i3 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return seatCountChanged;
            }
            case 5: {
                boolean titleChanged = onChangeTitle((LiveData) object, fieldId);
                int i5 = tempIndex + 41;
                tempCounter = i5 % 128;
                int i6 = i5 % 2;
                return titleChanged;
            }
            case 6:
                return onChangeTitleExtraValue((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBooking(MutableLiveData<BookingModel> booking, int fieldId) {
        // fieldId 0 means the observed LiveData's value changed. Any other id returns false, so no
        // rebind is requested. The onChange methods below follow the same rule, each with its own
        // bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    private static Object onBindingsFlag(Object[] args) {
        BookingRecordItemBindingImpl binding = (BookingRecordItemBindingImpl) args[0];
        LiveData liveData = (LiveData) args[1];
        // args[2] carries the field id; on 0 this sets bit 2, the time-slot bit, under the
        // binding's own lock, as the onChange methods do on this.
        if (((Number) args[2]).intValue() == 0) {
            synchronized (binding) {
                binding.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleExtraText(LiveData<String> titleExtraText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDate(LiveData<String> bookingDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSeatCount(LiveData<Integer> seatCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitle(LiveData<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitleExtraValue(LiveData<Integer> titleExtraValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // The bits are taken and cleared under the lock. A LiveData change arriving while
            // views are being updated sets fresh bits and triggers another pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BookingRecordLayerItemViewModel mViewModel = this.mViewModel;
        int rootVisibility;
        String time;
        int timeVisibility;
        String date;
        int dateVisibility;
        Integer seatCount;
        boolean seatCountMissing;
        int seatVisibility;
        String title;
        int titleVisibility;
        String titleExtraText;
        int titleExtraValue;
        // Each branch below reads its LiveData only when its mask is hit. Otherwise its defaults
        // do not reach the views, since the matching apply step further down checks the same mask.
        if ((flags & 511) != 0) {
            // 385 is 256 + 128 + 1. Example: only the booking changed, so flags = 1. Then 1 & 385
            // = 1, so the booking is re-read and the row visibility reapplied, while 1 & 386 = 0
            // leaves the time view untouched.
            if ((flags & 385) != 0) {
                MutableLiveData<BookingModel> booking = mViewModel != null ? mViewModel.getBooking() : null;
                // Registering on each pass keeps field 0 on the current view model's LiveData;
                // passing null, when there is no view model, drops the previous registration.
                updateLiveDataRegistration(0, booking);
                // The row is hidden when the view model, its booking LiveData or that LiveData's
                // value is null.
                boolean bookingMissing = (booking != null ? booking.getValue() : null) == null;
                if ((flags & 385) != 0) {
                    flags |= bookingMissing ? 1048576 : 524288;
                }
                rootVisibility = bookingMissing ? View.GONE : View.VISIBLE;
            } else {
                rootVisibility = View.VISIBLE;
            }
            if ((flags & 386) != 0) {
                LiveData<String> bookingTime = mViewModel != null ? mViewModel.getTimeSlot() : null;
                updateLiveDataRegistration(1, bookingTime);
                if (bookingTime != null) {
                    time = bookingTime.getValue();
                } else {
                    time = null;
                }
                boolean timeMissing = time == null;
                if ((flags & 386) != 0) {
                    flags |= timeMissing ? 4096 : 2048;
                }
                // Example: a null time slot sets textView4's text to null and hides it.
                timeVisibility = timeMissing ? View.GONE : View.VISIBLE;
            } else {
                timeVisibility = View.VISIBLE;
                time = null;
            }
            if ((flags & 452) != 0) {
                LiveData<String> extraTextData;
                LiveData<Integer> extraValueData;
                if (mViewModel != null) {
                    extraTextData = mViewModel.getPoiEllipsis();
                    extraValueData = mViewModel.getPoiTextLength();
                } else {
                    extraTextData = null;
                    extraValueData = null;
                }
                // Text and length are fetched and registered together on bit 4 or 64, because
                // bindEllipsizeText needs both whichever one changed.
                updateLiveDataRegistration(2, extraTextData);
                updateLiveDataRegistration(6, extraValueData);
                if (extraTextData != null) {
                    titleExtraText = extraTextData.getValue();
                } else {
                    titleExtraText = null;
                }
                // safeUnbox turns a missing length into 0. Example: with no view model,
                // titleExtraText is null and titleExtraValue is 0.
                titleExtraValue = ViewDataBinding.safeUnbox(extraValueData != null ? extraValueData.getValue() : null);
            } else {
                titleExtraText = null;
                titleExtraValue = 0;
            }
            if ((flags & 392) != 0) {
                LiveData<String> bookingDate = mViewModel != null ? mViewModel.getBookingDate() : null;
                updateLiveDataRegistration(3, bookingDate);
                if (bookingDate != null) {
                    date = bookingDate.getValue();
                } else {
                    date = null;
                }
                boolean dateMissing = date == null;
                if ((flags & 392) != 0) {
                    flags |= dateMissing ? 262144 : 131072;
                }
                dateVisibility = dateMissing ? View.GONE : View.VISIBLE;
            } else {
                date = null;
                dateVisibility = View.VISIBLE;
            }
            if ((flags & 400) != 0) {
                LiveData<Integer> seatCountData = mViewModel != null ? mViewModel.getSeat() : null;
                updateLiveDataRegistration(4, seatCountData);
                if (seatCountData != null) {
                    seatCount = seatCountData.getValue();
                } else {
                    seatCount = null;
                }
                seatCountMissing = seatCount == null;
                if ((flags & 400) != 0) {
                    flags |= seatCountMissing ? 1024 : 512;
                    flags |= seatCountMissing ? 65536 : 32768;
                }
                // A missing seat count hides textView3; the plural text below is then built for 0
                // in a view that is gone.
                seatVisibility = seatCountMissing ? View.GONE : View.VISIBLE;
            } else {
                seatCount = null;
                seatCountMissing = false;
                seatVisibility = View.VISIBLE;
            }
            if ((flags & 416) != 0) {
                LiveData<String> titleData = mViewModel != null ? mViewModel.getPoiName() : null;
                updateLiveDataRegistration(5, titleData);
                if (titleData != null) {
                    title = titleData.getValue();
                } else {
                    title = null;
                }
                boolean titleMissing = title == null;
                if ((flags & 416) != 0) {
                    flags |= titleMissing ? 16384 : 8192;
                }
                titleVisibility = titleMissing ? View.GONE : View.VISIBLE;
            } else {
                title = null;
                titleVisibility = View.VISIBLE;
            }
        } else {
            title = null;
            titleVisibility = View.VISIBLE;
            rootVisibility = View.VISIBLE;
            timeVisibility = View.VISIBLE;
            seatCount = null;
            seatVisibility = View.VISIBLE;
            titleExtraText = null;
            titleExtraValue = 0;
            date = null;
            time = null;
            dateVisibility = View.VISIBLE;
            seatCountMissing = false;
        }
        long seatFlags = flags & 400;
        String seatText;
        if (seatFlags != 0) {
            // Example: seat count 4 gives getQuantityString(tablemap_booking_seat_number, 4, 4),
            // so the plural form and the shown number both follow the count. seatCount is unboxed
            // only when it is not null.
            int count = seatCountMissing ? 0 : seatCount;
            this.textView3.getResources().getQuantityString(R.plurals.tablemap_booking_seat_number, count, Integer.valueOf(count));
            seatText = this.textView3.getResources().getQuantityString(R.plurals.tablemap_booking_seat_number, count, Integer.valueOf(count));
        } else {
            seatText = null;
        }
        if ((flags & 392) != 0) {
            // Visibility is applied before the text, so a null date leaves the view GONE.
            // bindRelativeDate then receives the date string, the string produced by decodeString,
            // the pattern "EEE, MMM d" and null.
            this.textView2.setVisibility(dateVisibility);
            TextView dateView = this.textView2;
            int offset = -1 - (byte) KeyEvent.getModifierMetaStateMask();
            char seed = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
            int length = TextUtils.indexOf("", "") + 10;
            Object[] decoded = new Object[1];
            decodeString(offset, seed, length, decoded);
            TextViewBindingAdapters.bindRelativeDate(dateView, date, ((String) decoded[0]).intern(), "EEE, MMM d", null);
        }
        if (seatFlags != 0) {
            TextViewBindingAdapter.setText(this.textView3, seatText);
            this.textView3.setVisibility(seatVisibility);
        }
        if ((flags & 386) != 0) {
            TextViewBindingAdapter.setText(this.textView4, time);
            this.textView4.setVisibility(timeVisibility);
        }
        // The listener is attached only on a full rebind. It reads mViewModel when clicked, so a
        // new view model needs no new listener.
        if ((256 & flags) != 0) {
            this.rootLayout.setOnClickListener(this.rootClickListener);
        }
        if ((flags & 385) != 0) {
            // Applied on booking, view model or full rebinds; with a null booking the whole row,
            // including its click target, is gone.
            this.rootLayout.setVisibility(rootVisibility);
        }
        if ((416 & flags) != 0) {
            TextViewBindingAdapter.setText(this.ellipsizeTextView, title);
            this.ellipsizeTextView.setVisibility(titleVisibility);
        }
        // This runs after the title text is set, so setText in the same pass cannot overwrite what
        // bindExtraText does to ellipsizeTextView.
        if ((flags & 452) != 0) {
            SimpleProducerScopeImpl.bindEllipsizeText(this.ellipsizeTextView, titleExtraText, titleExtraValue);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        int i2 = 2 % 2;
        int i3 = tempCounter + 67;
        tempIndex = i3 % 128;
        int i4 = i3 % 2;
        // Reads the view model at tap time, so it follows setViewModel without a new listener.
        // With no view model, or when getHolder returns null, the tap does nothing; with no
        // booking LiveData it also returns without calling the handler.
        BookingRecordLayerItemViewModel bookingRecordLayerItemViewModel = this.mViewModel;
        boolean hasViewModel;
        if (bookingRecordLayerItemViewModel != null) {
            int i5 = tempCounter + 85;
            tempIndex = i5 % 128;
            int i6 = i5 % 2;
            hasViewModel = true;
        } else {
            hasViewModel = false;
        }
        if (!hasViewModel) {
            return;
        }
        BookingItemClickListener clickHandler = bookingRecordLayerItemViewModel.getHolder();
        if (clickHandler != null) {
            DeepLinkModel deepLink = bookingRecordLayerItemViewModel.getDeepLinkModel();
            MutableLiveData<BookingModel> booking = bookingRecordLayerItemViewModel.getBooking();
            if (booking != null) {
                int i7 = tempIndex + 47;
                tempCounter = i7 % 128;
                int i8 = i7 % 2;
                // The booking's current value is passed even when it is null.
                clickHandler.onBookingItemClick(deepLink, booking.getValue());
                return;
            }
            return;
        }
        int i9 = tempCounter + 51;
        tempIndex = i9 % 128;
        if (i9 % 2 != 0) {
            int i10 = 2 / 3;
        }
    }

    static void initDecodeTables() {
        encodedChars = new char[]{51581, 64753, 41573, 27097, 7961, 49909, 34817, 49149, 25856, 10380};
        decodeKey = 8257787220474723464L;
    }

    private boolean onChangeTime(LiveData<String> liveData, int fieldId) {
        return (java.lang.Boolean) dispatchTimeChange(new Object[]{this, liveData, Integer.valueOf(fieldId)}, -680133752, 680133752, fieldId);
    }
}
