package com.norvitix.android.ui.activity.bookingflow.bookingResult;

import android.app.Dialog;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.BookingTimeSlotModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.ApiTimePickerStrategy;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BookingFlowResultFrament extends NorviTixSuperFragment implements ADManager.AdListener, TimePicker.TimePickerCallback {
    // Counters driving the control-flow parity checks in the methods below.
    static int flowCounter;
    public static final int AUTH_REQUEST_CODE = 1001;

    public static final int STATE_FOUR = 4;
    public static final int STATE_FIVE = 5;
    public static final int STATE_THREE = 3;
    public static final int STATE_TEN = 10;
    static int flowIndex = 1;
    private PoiModel poiModel;
    private SwipeRefreshLayout swipeRefreshLayout;
    private BookingModel bookingModel;
    private Dialog dialog;
    private Bundle savedBundle;
    public boolean needRefresh = true;
    private boolean firstLoad = true;
    private boolean pending = false;
    private boolean created = false;
    private int stepCount = 0;
    private String pendingMessage = null;

    /**
     * Returns the dialog field as it currently stands; no dialog is created here.
     */
    static Dialog access$8800(BookingFlowResultFrament frament) {
        int i = 2 % 2;
        // Every counter update is reduced modulo 128, so both counters stay within 0..127 and
        // adding a small constant cannot overflow. For example, 120 + 101 = 221, and 221 % 128 =
        // 93.
        int i1 = flowCounter + 101;
        int i2 = flowIndex = i1 % 128;
        int i3 = i1 % 2;
        Dialog dialog = frament.dialog;
        int i4 = i2 + 11;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
        return dialog;
    }

    /**
     * os[0] is the fragment and os[1] any Number. intValue() narrows it, so a long or double
     * argument is truncated. The new stepCount is stored and returned boxed.
     */
    private static Object addStepCount(Object[] os) {
        BookingFlowResultFrament frament = (BookingFlowResultFrament) os[0];
        int intValue = ((Number) os[1]).intValue();
        int i = 2 % 2;
        int i1 = flowCounter + 7;
        int i2 = i1 % 128;
        flowIndex = i2;
        int i3;
        if (i1 % 2 == 0) {
            i3 = frament.stepCount >>> intValue;
        } else {
            i3 = intValue + frament.stepCount;
        }
        frament.stepCount = i3;
        i2 += 85;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return i3;
    }

    static boolean access$8900(BookingFlowResultFrament frament) {
        int i = 2 % 2;
        int i1 = flowCounter + 75;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        boolean z = frament.firstLoad;
        if (i2 == 0) {
            int i3 = 37 / 0;
        }
        return z;
    }

    static boolean access$9000(BookingFlowResultFrament frament) {
        int i = 2 % 2;
        int i1 = flowCounter + 23;
        int i2 = i1 % 128;
        flowIndex = i2;
        int i3 = i1 % 2;
        boolean created = frament.created;
        if (i3 == 0) {
            int i4 = 50 / 0;
        }
        i2 += 37;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return created;
    }

    static BookingModel access$9100(BookingFlowResultFrament frament) {
        int i = 2 % 2;
        int i1 = flowCounter + 87;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        BookingModel bookingModel = frament.bookingModel;
        if (i2 == 0) {
            int i3 = 48 / 0;
        }
        return bookingModel;
    }

    static void access$9200(BookingFlowResultFrament frament) {
        int i = 2 % 2;
        int i1 = flowIndex + 117;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        frament.updateViews();
        if (i2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i3 = flowCounter + 125;
        flowIndex = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    static void access$9300(BookingFlowResultFrament frament, int i) {
        int i1 = 2 % 2;
        int i2 = flowCounter + 43;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        frament.handleResult(i);
        if (i3 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i4 = flowCounter + 17;
        flowIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    static void access$9400(BookingFlowResultFrament frament) {
        int i = 2 % 2;
        int i1 = flowIndex + 93;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        frament.reloadData();
        int i3 = flowCounter + 9;
        flowIndex = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    static void access$9500(BookingFlowResultFrament frament, int i) {
        int i1 = 2 % 2;
        int i2 = flowCounter + 81;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        frament.handleAction(i);
        int i4 = flowIndex + 87;
        flowCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the value it stored, so a caller can use the assignment as an expression.
     */
    static boolean access$9600(BookingFlowResultFrament frament, boolean z) {
        int i = 2 % 2;
        // The local copy shadows the static field, so both flowCounter writes below start from the
        // same snapshot and the second write replaces the first.
        int flowIndex = BookingFlowResultFrament.flowIndex;
        int i1 = flowIndex + 117;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        frament.firstLoad = z;
        int i3 = flowIndex + 5;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 12 / 0;
        }
        return z;
    }

    /**
     * mRegionID is inherited rather than declared here. Several accessors below return this same
     * field and differ only in how they step the counters.
     */
    static int access$9700(BookingFlowResultFrament frament) {
        int i = 2 % 2;
        int i1 = flowCounter + 63;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        int mRegionID = frament.mRegionID;
        int i3 = flowIndex + 53;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return mRegionID;
    }

    private static Object dispatchDefault(Object[] os) {
        BookingFlowResultFrament frament = (BookingFlowResultFrament) os[0];
        int i = 2 % 2;
        int i1 = flowIndex + 31;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        dispatch(new Object[]{frament}, -2108125949, 2108125951, System.identityHashCode(frament));
        int i3 = flowCounter + 47;
        flowIndex = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 47 / 0;
        }
        return null;
    }

    /**
     * Stores the message as given, including null, and returns it unchanged.
     */
    static String access$9800(BookingFlowResultFrament frament, String pendingMessage) {
        int i = 2 % 2;
        // Both flowIndex writes start from the same snapshot of flowCounter, so the second write
        // replaces the first.
        int i1 = flowCounter;
        int i2 = i1 + 81;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        frament.pendingMessage = pendingMessage;
        int i4 = i1 + 5;
        flowIndex = i4 % 128;
        int i5 = i4 % 2;
        return pendingMessage;
    }

    static int access$9900(BookingFlowResultFrament frament) {
        int i = 2 % 2;
        int i1 = flowCounter + 17;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        int mRegionID = frament.mRegionID;
        if (i2 == 0) {
            throw null;
        }
        int i3 = flowCounter + 65;
        flowIndex = i3 % 128;
        int i4 = i3 % 2;
        return mRegionID;
    }

    static int access$10000(BookingFlowResultFrament frament) {
        int i = 2 % 2;
        int i1 = flowCounter + 45;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        int mRegionID = frament.mRegionID;
        if (i2 == 0) {
            throw null;
        }
        int i3 = flowCounter + 13;
        flowIndex = i3 % 128;
        int i4 = i3 % 2;
        return mRegionID;
    }

    static void access$10100(BookingFlowResultFrament frament) {
        int i = 2 % 2;
        int i1 = flowCounter + 65;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        frament.finishFlow();
        if (i2 == 0) {
            int i3 = 83 / 0;
        }
        int i3 = flowIndex + 61;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    /**
     * os[2] is unboxed to boolean, so a null there throws NullPointerException before showMessage
     * runs.
     */
    private static Object showMessageFromArgs(Object[] os) {
        BookingFlowResultFrament frament = (BookingFlowResultFrament) os[0];
        String s = (String) os[1];
        boolean booleanValue = (Boolean) os[2];
        int i = 2 % 2;
        int i1 = flowIndex + 1;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        frament.showMessage(s, booleanValue);
        int i3 = flowCounter + 87;
        flowIndex = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    static void access$10200(BookingFlowResultFrament frament) {
        int i = 2 % 2;
        int i1 = flowCounter + 15;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        dispatch(new Object[]{frament}, -310637059, 310637059, System.identityHashCode(frament));
        int i3 = flowIndex + 19;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    static void access$10300(BookingFlowResultFrament frament, BookingMenuModel model) {
        int i = 2 % 2;
        int i1 = flowCounter + 103;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        dispatch(new Object[]{frament, model}, 403985470, -403985466, System.identityHashCode(frament));
        int i3 = flowCounter + 23;
        flowIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    static void access$10400(BookingFlowResultFrament frament) {
        int i = 2 % 2;
        int i1 = flowIndex + 25;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        frament.reloadBookingResult();
        if (i2 != 0) {
            int i3 = 35 / 0;
        }
    }

    static PoiModel access$10500(BookingFlowResultFrament frament) {
        int i = 2 % 2;
        int i1 = flowIndex + 55;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        PoiModel model = frament.poiModel;
        if (i2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return model;
    }

    static int access$10600(BookingFlowResultFrament frament) {
        int i = 2 % 2;
        int i1 = flowIndex + 125;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        int mRegionID = frament.mRegionID;
        int i3 = flowCounter + 45;
        flowIndex = i3 % 128;
        int i4 = i3 % 2;
        return mRegionID;
    }

    static SwipeRefreshLayout access$10700(BookingFlowResultFrament frament) {
        int i = 2 % 2;
        int i1 = flowCounter + 59;
        int i2 = i1 % 128;
        flowIndex = i2;
        int i3 = i1 % 2;
        SwipeRefreshLayout layout = frament.swipeRefreshLayout;
        if (i3 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        i2 += 21;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i4 = 46 / 0;
        }
        return layout;
    }

    /**
     * os[0] is the fragment and os[1] the booking to bind; a wrong type in either slot throws
     * ClassCastException.
     */
    private static Object bindBookingFromArgs(Object[] os) {
        BookingFlowResultFrament frament = (BookingFlowResultFrament) os[0];
        BookingModel model = (BookingModel) os[1];
        int i = 2 % 2;
        int i1 = flowCounter + 21;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        frament.bindBooking(model);
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i3 = flowIndex + 7;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 53 / 0;
        }
        return null;
    }

    static int access$10800(BookingFlowResultFrament frament) {
        int i = 2 % 2;
        int i1 = flowIndex + 111;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        int mRegionID = frament.mRegionID;
        int i3 = flowIndex + 107;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return mRegionID;
    }

    static void access$10900(BookingFlowResultFrament frament) {
        int i = 2 % 2;
        int i1 = flowCounter + 101;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        frament.updateLayout();
        if (i2 == 0) {
            throw null;
        }
        int i3 = flowIndex + 21;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    static void access$11000(BookingFlowResultFrament frament, boolean z) {
        int i = 2 % 2;
        int i1 = flowIndex + 91;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        // Boxed because dispatch receives its arguments as an Object array.
        Boolean b = z;
        if (i2 != 0) {
            dispatch(new Object[]{frament, b}, 464464792, -464464789, System.identityHashCode(frament));
            ((Object) null).hashCode();
            throw null;
        }
        dispatch(new Object[]{frament, b}, 464464792, -464464789, System.identityHashCode(frament));
        int i3 = flowIndex + 117;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    /**
     * mCountryId is also inherited from the base fragment.
     */
    static int access$11100(BookingFlowResultFrament frament) {
        int i = 2 % 2;
        int i1 = flowIndex + 31;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        int mCountryId = frament.mCountryId;
        if (i2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i3 = flowIndex + 33;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return mCountryId;
    }

    @Override
    public void timePickerOnCallback(Object o) {
        int i = 2 % 2;
        int i1 = flowIndex + 103;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        handleTimePickerResult((android.content.Intent) o);
        int i3 = flowCounter + 35;
        flowIndex = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Both arguments are ignored; every call reloads the booking result.
     */
    public void onReloadRequested(String s, int i) {
        int i1 = 2 % 2;
        int i2 = flowCounter + 125;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        reloadBookingResult();
        int i4 = flowIndex + 117;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * os[0] is the fragment and os[1] a Boolean prefill flag. bookingModel must be non-null, since
     * it is read without a check below.
     */
    private static Object openTimePicker(Object[] os) {
        BookingFlowResultFrament frament = (BookingFlowResultFrament) os[0];
        boolean booleanValue = (Boolean) os[1];
        int i = 2 % 2;
        int i1 = flowIndex + 83;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        PoiModel model = frament.poiModel;
        // Boost id falls back to -1 when the POI is missing or not boosted; otherwise the POI's
        // own boostId is sent.
        int i3 = model != null && model.isBoosted ? frament.poiModel.boostId : -1;
        ApiTimePickerStrategy.Builder builder = new ApiTimePickerStrategy.Builder();
        builder.setRegionId(frament.bookingModel.getRegionId()).setPoiId(frament.poiModel.poiId).setBoostId(i3)
                .setCallback(frament);
        // Only with the flag set is the picker prefilled from the current booking (date, time,
        // seats) and the guest offer hidden; without it the picker opens with none of these
        // preset.
        if (booleanValue) {
            builder.setDate(frament.bookingModel.getBookingDate()).setHideGuestOffer(true)
                    .setTime(frament.bookingModel.getTimeSlot()).setSeats(frament.bookingModel.getSeat());
        }
        // Mark the picker as premium if any booked menu is a premium one.
        l1: {
            if (frament.bookingModel.getBookingMenu() != null) {
                int i4 = flowCounter + 61;
                flowIndex = i4 % 128;
                int i5 = i4 % 2;
                if (frament.bookingModel.getBookingMenu().size() > 0) {
                    Iterator<BookingMenuModel> iterator = frament.bookingModel.getBookingMenu().iterator();
                    // Scans only until the first premium menu. Running out of items breaks out of
                    // l1 and skips setPremiumMenu, so one premium menu is enough, and none leaves
                    // the flag at the builder's default.
                    do {
                        if (!iterator.hasNext()) {
                            break l1;
                        }
                    } while (!iterator.next().isPremiumMenu());
                    int i6 = flowCounter + 123;
                    flowIndex = i6 % 128;
                    int i7 = i6 % 2;
                    builder.setPremiumMenu(true);
                }
            }
        }
        // Seat zone and remark are passed whether or not the prefill flag is set.
        builder.setSeatZoneId(frament.bookingModel.getSeatZoneId());
        builder.setSpecialOccasionRemark(frament.bookingModel.getRemark());
        // A null or empty tag list skips setSpecialOccasionIds entirely. Otherwise only the ids
        // are passed, in iteration order, with duplicates kept.
        if (frament.bookingModel.getSpecialRequestTags() != null && frament.bookingModel.getSpecialRequestTags().size() > 0) {
            List<Integer> list = new ArrayList<>();
            Iterator<BookingTimeSlotModel.BookingTimeSlotSpecialRequest> iterator = frament.bookingModel.getSpecialRequestTags()
                    .iterator();
            int i4 = flowIndex + 31;
            flowCounter = i4 % 128;
            int i5 = i4 % 2;
            while (iterator.hasNext()) {
                list.add(Integer.valueOf(iterator.next().id));
                int i6 = flowCounter + 25;
                flowIndex = i6 % 128;
                if (i6 % 2 == 0) {
                    int i7 = 3 / 3;
                }
            }
            builder.setSpecialOccasionIds(list);
        }
        ApiTimePickerStrategy strategy = builder.build();
        // The picker's result is not returned here. It arrives in timePickerOnCallback because the
        // builder was given this fragment as its callback.
        TimePicker.newInstance(frament.getNorviTixSuperActivity(), strategy);
        return null;
    }
}
