package com.norvitix.android.ui.activity.bookingflow.bookingResult;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cpiz.android.bubbleview.BubbleStyle;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.manager.Sr1Constant;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.BookingTimeSlotModel;
import com.norvitix.android.network.models.PhoneAreaModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.ChooseOperationDialogFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.profile.myBooking.doubleBooking.DoubleBookingListingActivity;
import com.norvitix.android.ui.activity.settings.ContactUsActivity;
import com.norvitix.android.ui.activity.widget.BubbleMaker;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import java.util.Iterator;
import java.util.List;
import unnamed.DelayedTaskRunner;
import unnamed.DisplayHelper;
import unnamed.PhoneVerificationTask;
import unnamed.ResultCallback;
import unnamed.StringUtils;

public class BookingFlowResultFrament extends NorviTixSuperFragment implements ADManager.AdCallback, TimePicker.TimePickerCallback {
    static int tempState;

    /**
     * Opens the double-booking list for the current booking, so booking must already be set. A
     * result for this launch comes back with request code 11111.
     */
    private void openDoubleBookingList() {
        int i = 2 % 2;
        android.content.Intent intent = new android.content.Intent(getActivity(), DoubleBookingListingActivity.class);
        intent.putExtra(Sr1Constant.BOOKING_ID, booking.getBookingId());
        startActivityForResult(intent, 11111);
        int i1 = stateIndex + 53;
        tempState = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 94 / 0;
        }
    }

    @Override
    public void onResume() {
        int i = 2 % 2;
        int i1 = tempState + 65;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        super.onResume();
        if (i2 == 0) {
            int i3 = 24 / 0;
        }
    }

    /**
     * Re-arms the cancel tooltip. This only happens when the fragment is active, has a view, and
     * the booking carries a non-empty cancel tooltip. Otherwise it returns without touching the
     * bubble or the listener.
     */
    private void refreshTooltipState() {
        int i = 2 % 2;
        int i1 = tempState + 95;
        stateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            isActive();
            throw null;
        }
        if (!isActive()) {
            int i2 = stateIndex + 105;
            tempState = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return;
        }
        if (getView() != null) {
            int i2 = stateIndex + 9;
            int i3 = i2 % 128;
            tempState = i3;
            int i4 = i2 % 2;
            BookingModel booking = this.booking;
            if (booking != null) {
                i3 += 81;
                stateIndex = i3 % 128;
                if (i3 % 2 == 0) {
                    StringUtils.isEmpty(booking.getCancelTooltip());
                    ((Object) null).hashCode();
                    throw null;
                }
                if (!StringUtils.isEmpty(booking.getCancelTooltip())) {
                    // Clearing the flag lets showCancelTooltip build a fresh bubble on the next
                    // layout pass. Without it, the guard there would keep the old state and no
                    // bubble would be shown.
                    isPendingCallback = false;
                    BubbleMaker maker = bubbleMaker;
                    if (maker != null) {
                        int i5 = stateIndex + 63;
                        tempState = i5 % 128;
                        if (i5 % 2 != 0) {
                            maker.dismiss();
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // Any bubble still on screen is dismissed first, so at most one is visible
                        // once the listener fires again.
                        maker.dismiss();
                    }
                    // The tooltip is shown again once the layout has settled
                    getView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                }
            }
        }
    }


    /**
     * Shows the cancel tooltip under the cancel_booking view, with its arrow pointing up at it. It
     * needs an active fragment with a view, a cancel_booking view, and a booking whose cancel
     * tooltip is non-empty. If any of these is absent, nothing is shown.
     */
    private void showCancelTooltip() {
        int i = 2 % 2;
        if (isActive() && getView() != null) {
            int i1 = tempState + 89;
            stateIndex = i1 % 128;
            if (i1 % 2 == 0) {
                getView().findViewById(com.norvitix.android.R.id.cancel_booking);
                throw null;
            }
            View findViewById = getView().findViewById(com.norvitix.android.R.id.cancel_booking);
            int z;
            if (findViewById != null) {
                BookingModel booking = this.booking;
                if (booking != null) {
                    int i3 = stateIndex + 37;
                    tempState = i3 % 128;
                    if (i3 % 2 != 0) {
                        StringUtils.isEmpty(booking.getCancelTooltip());
                        throw null;
                    }
                    if (!StringUtils.isEmpty(booking.getCancelTooltip())) {
                        z = 1;
                    } else {
                        z = 0;
                    }
                } else {
                    z = 0;
                }
            } else {
                z = 0;
            }
            // isPendingCallback stops repeated layout passes from stacking bubbles. Only the first
            // pass after re-arming creates one.
            if (!isPendingCallback && z != 0) {
                isPendingCallback = true;
                Context context = getContext();
                BookingModel booking = this.booking;
                (bubbleMaker = new BubbleMaker(context, com.norvitix.android.R.layout.booking_cancel_tooltips,
                        booking.getCancelTooltip()).dismissTime(10000)
                        .setWidth((int) (DisplayHelper.getScreenWidth(getActivity())
                        - DisplayHelper.dpToPx(getActivity(), 32))))
                        .make(findViewById, BubbleStyle.ArrowDirection.Up, 0);
                // The listener is removed once the bubble is made, so later layouts do not try to
                // show it again until refreshTooltipState adds it back.
                getView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                int i3 = stateIndex + 81;
                tempState = i3 % 128;
                int i4 = i3 % 2;
            }
        }
        int i1 = stateIndex + 117;
        tempState = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 28 / 0;
        }
    }


    @Override
    public void onDestroyView() {
        int i = 2 % 2;
        super.onDestroyView();
        // The view is still attached during onDestroyView. Removing the listener here keeps layout
        // callbacks from reaching a fragment whose view is going away.
        if (getView() != null) {
            int i1 = stateIndex + 41;
            tempState = i1 % 128;
            int i2 = i1 % 2;
            getView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        int i1 = stateIndex + 101;
        tempState = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }


    @Override
    public void onDestroy() {
        int i = 2 % 2;
        super.onDestroy();
        DelayedTaskRunner loader = bookingLoader;
        if (loader != null) {
            int i1 = tempState + 5;
            stateIndex = i1 % 128;
            int i2 = i1 % 2;
            // The loader is released and dropped together. A later scheduleRefresh then builds a
            // new one instead of reusing a released runner.
            loader.release();
            bookingLoader = null;
            int i3 = tempState + 31;
            stateIndex = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    /**
     * Opens the contact form, prefilled with the diner's name and email and with the booking
     * reference as content. The content is the booking_success_ref text, a space, then the ref id.
     * Booking must be non-null.
     */
    private void contactUs() {
        int i = 2 % 2;
        int i1 = stateIndex + 19;
        tempState = i1 % 128;
        int i2 = i1 % 2;
        BookingTimeSlotModel.BookingTimeSlotUserInfo dinerInfo = booking.getDinerInfo();
        // The diner info is preferred. The booking's user info is used only when no diner info is
        // present.
        if (dinerInfo == null) {
            int i3 = stateIndex + 97;
            tempState = i3 % 128;
            int i4 = i3 % 2;
            dinerInfo = booking.getUserInfo();
            int i5 = stateIndex + 37;
            tempState = i5 % 128;
            int i6 = i5 % 2;
        }
        android.content.Intent intent = new android.content.Intent(getActivity(), ContactUsActivity.class);
        intent.putExtra("dinerName", dinerInfo.name);
        intent.putExtra("email", dinerInfo.email);
        intent.putExtra("typeId", 19);
        intent.putExtra("content", getString(com.norvitix.android.R.string.booking_success_ref) + " " + booking.getBookingRefId());
        startActivity(intent);
    }


    /**
     * Asks the user to confirm the diner's phone number before verification. The stored area code
     * id is resolved against the region's phone area list. Booking, its diner info and the
     * fragment arguments must all be non-null.
     */
    private void showPhoneVerifyDialog() {
        int i = 2 % 2;
        int i1 = tempState + 103;
        stateIndex = i1 % 128;
        int phoneAreaCodeId;
        Iterator iterator;
        if (i1 % 2 == 0) {
            List<PhoneAreaModel> list = RegionManager.getInstance(getContext().getApplicationContext())
                    .getPhoneAreaList();
            phoneAreaCodeId = booking.getDinerInfo().phoneAreaCode;
            iterator = list.iterator();
            int i2 = 30 / 0;
        } else {
            List<PhoneAreaModel> list = RegionManager.getInstance(getContext().getApplicationContext())
                    .getPhoneAreaList();
            phoneAreaCodeId = booking.getDinerInfo().phoneAreaCode;
            iterator = list.iterator();
        }
        int phoneCode;
        while (true) {
            if (!iterator.hasNext()) {
                int i3 = tempState + 23;
                stateIndex = i3 % 128;
                if (i3 % 2 == 0) {
                    int i4 = 4 % 5;
                }
                // Fall back to the default area code
                phoneCode = 852;
                break;
            }
            PhoneAreaModel phoneAreaModel = (PhoneAreaModel) iterator.next();
            if (phoneAreaModel.phoneAreaCodeId == phoneAreaCodeId) {
                phoneCode = phoneAreaModel.phoneAreaCode;
                break;
            }
        }

        StringBuilder str = new StringBuilder();
        str.append("+");
        str.append(phoneCode);
        str.append(" ");
        // Numbers longer than four characters keep only their first three, followed by the mask.
        // For example, area code 852 with "91234567" shows "+852 912****".
        if (booking.getDinerInfo().phone.length() > 4) {
            str.append(booking.getDinerInfo().phone.substring(0, 3));
        } else {
            str.append(booking.getDinerInfo().phone);
        }
        str.append("****");

        Bundle bundle = new Bundle();
        bundle.putString("title", getString(com.norvitix.android.R.string.booking_form_new_phone_ver_title));

        StringBuilder str1 = new StringBuilder(getString(com.norvitix.android.R.string.booking_form_new_phone_ver_desc));
        str1.append(" ");
        str1.append(getString(com.norvitix.android.R.string.booking_form_new_phone_ver_hint));
        str1.append("\n\n");
        str1.append(str);
        bundle.putString("message", str1.toString());
        bundle.putString("positiveBtnString", getString(com.norvitix.android.R.string.booking_form_new_phone_ver_yes));
        bundle.putString("negativeBtnString", getString(com.norvitix.android.R.string.booking_form_new_phone_ver_no));
        final int finalPhoneAreaCodeId = phoneAreaCodeId;
        final int finalPhoneCode = phoneCode;
        ChooseOperationDialogFragment fragment = showChooseOperationDialog(bundle, v -> {
            int i9 = 2 % 2;
            // The chosen area id, number and resolved code go into the fragment arguments before
            // the task starts. Arguments are kept when the fragment is recreated.
            getArguments().putInt("phoneAreaCodeId", finalPhoneAreaCodeId);
            getArguments().putString("phoneNum", booking.getDinerInfo().phone);
            getArguments().putInt("phoneCode", finalPhoneCode);
            new PhoneVerificationTask(this, mRegionID, PhoneVerificationTask.DEFAULT_TYPE).execute(null);
            int i10 = tempState + 77;
            stateIndex = i10 % 128;
            int i11 = i10 % 2;
        }, v -> {
            int i7 = 2 % 2;
            int i8 = stateIndex + 73;
            tempState = i8 % 128;
            int i9 = i8 % 2;
            // Declining verification moves straight on to the Asia Miles check.
            checkAsiaMiles();
            int i10 = tempState + 1;
            stateIndex = i10 % 128;
            int i11 = i10 % 2;
        }, true);
        fragment.setStyleRes(com.norvitix.android.R.style.BGY16N);
        fragment.setLineSpacing(8.0f, 1.0f);
        fragment.setResultCallback(new ResultCallback() {
            @Override
            public void onCallback(Object obj) {
                // The result object is cast to Boolean, so any other type fails with
                // ClassCastException. The value itself is not used by onResult.
                onResult((Boolean) obj);
            }

            public void onResult(Boolean bool) {
                BookingFlowResultFrament.access$10100(BookingFlowResultFrament.this);
            }
        });
        int i5 = tempState + 5;
        stateIndex = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * A stored membership number without a true binding takes the dispatch path and returns
     * without a banner. In every other case, the banner shows if either the booking or the
     * arguments ask for it.
     */
    private void checkAsiaMiles() {
        int i = 2 % 2;
        if (ProfileStore.getAmlMembershipNo() > 0L) {
            int i1 = tempState + 11;
            stateIndex = i1 % 128;
            int i2 = i1 % 2;
            if (!ProfileStore.isAmlTrueBinding()) {
                int i3 = stateIndex + 63;
                tempState = i3 % 128;
                if (i3 % 2 != 0) {
                    dispatch(new Object[]{this}, 2003110163, -2003110151, System.identityHashCode(this));
                    throw null;
                }
                dispatch(new Object[]{this}, 2003110163, -2003110151, System.identityHashCode(this));
                int i4 = tempState + 117;
                stateIndex = i4 % 128;
                int i5 = i4 % 2;
                return;
            }
        }
        // Either source is enough; the argument flag defaults to false when absent.
        if (this.booking.getShowAsiaMilesBanner() || getArguments().getBoolean("showAsiaMilesBanner")) {
            showAsiaMilesBanner(2000);
        }
    }

    /**
     * Schedules loadBookingDetails after delayMillis. The runner is created once on the main
     * looper and reused, so the load always runs on the main thread.
     */
    public void scheduleRefresh() {
        int i = 2 % 2;
        int i1 = stateIndex + 79;
        tempState = i1 % 128;
        int i2 = i1 % 2;
        dispatch(new Object[]{this}, -2108125949, 2108125951, System.identityHashCode(this));

        if (bookingLoader == null) {
            bookingLoader = new DelayedTaskRunner(Looper.getMainLooper(), () -> {
                int i4 = 2 % 2;
                int i5 = stateIndex + 25;
                tempState = i5 % 128;
                int i6 = i5 % 2;
                loadBookingDetails();
                if (i6 != 0) {
                    int i7 = 79 / 0;
                }
                int i7 = stateIndex + 115;
                tempState = i7 % 128;
                if (i7 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            });
        }

        // scheduled is set before starting, so it already reads true while the delay is pending.
        scheduled = true;
        bookingLoader.start(delayMillis);
        int i3 = tempState + 55;
        stateIndex = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        int i = 2 % 2;
        int i1 = tempState + 29;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        super.onPrepareOptionsMenu(menu);
        // Adds the refresh action to whatever the superclass prepared.
        getActivity().getMenuInflater().inflate(com.norvitix.android.R.menu.menu_refresh, menu);
        int i3 = tempState + 91;
        stateIndex = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int i = 2 % 2;
        int i1 = stateIndex + 77;
        tempState = i1 % 128;
        if (i1 % 2 == 0) {
            // Requests tagged with this fragment's toString() are cancelled before reloading. This
            // way a slower earlier response cannot arrive after the fresh load. The reload happens
            // for any selected item.
            ApiManager.getRequestQueue().cancelAll(toString());
            dispatch(new Object[]{this}, -2108125949, 2108125951, System.identityHashCode(this));
            loadBookingDetails();
            boolean onOptionsItemSelected = super.onOptionsItemSelected(menuItem);
            int i2 = tempState + 27;
            stateIndex = i2 % 128;
            int i3 = i2 % 2;
            return onOptionsItemSelected;
        }
        ApiManager.getRequestQueue().cancelAll(toString());
        dispatch(new Object[]{this}, -2108125949, 2108125951, System.identityHashCode(this));
        loadBookingDetails();
        super.onOptionsItemSelected(menuItem);
        throw null;
    }

    @Override
    public int getRootViewLayoutId() {
        int i = 2 % 2;
        int i1 = tempState + 45;
        int i2 = stateIndex = i1 % 128;
        int i3 = i1 % 2;
        int i4 = i2 + 115;
        tempState = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return com.norvitix.android.R.layout.fragment_booking_result;
    }

    // The methods below route their work through the shared dispatcher
    private void refreshBooking() {
        dispatch(new Object[]{this}, -2108125949, 2108125951, System.identityHashCode(this));
    }

    private void setLoadingState(boolean z) {
        dispatch(new Object[]{this, Boolean.valueOf(z)}, 464464792, -464464789, System.identityHashCode(this));
    }

    private void loadBookingAgain() {
        dispatch(new Object[]{this}, 2003110163, -2003110151, System.identityHashCode(this));
    }

    /**
     * Public constants shared with other screens; their values are what callers compare against.
     */
    public static final int REQUEST_CODE = 1001;
    public static final int STATE_LOADING = 5;
    public static final int STATE_EMPTY = 10;
    public static final int STATE_ERROR = 3;
    static int stateIndex = 1;
    private DelayedTaskRunner bookingLoader;
    private SwipeRefreshLayout swipeRefreshLayout;
    private BookingModel booking;
    private boolean restored;
    private Bundle savedArgs;
    public boolean enabled = true;
    private boolean firstLoad = true;
    private boolean isAsiaMilesShown = false;
    private boolean isLoading = false;
    private boolean scheduled = false;
    /**
     * Delay passed to bookingLoader.start by scheduleRefresh.
     */
    private long delayMillis = 2000L;
    private String pendingTag = null;
    /**
     * True from the moment a cancel tooltip bubble is created until refreshTooltipState re-arms
     * it.
     */
    private boolean isPendingCallback = false;
    private BubbleMaker bubbleMaker = null;


    private boolean isCancelTooltipEnabled() {
        return (Boolean) dispatch(new Object[]{this}, -1022244611, 1022244619, System.identityHashCode(this));
    }

    private void applyMenu(BookingMenuModel bookingMenuModel) {
        dispatch(new Object[]{this, bookingMenuModel}, 403985470, -403985466, System.identityHashCode(this));
    }

    private void dismissTooltip() {
        dispatch(new Object[]{this}, -310637059, 310637059, System.identityHashCode(this));
    }

    private void reloadScreen() {
        dispatch(new Object[]{this}, -504982382, 504982393, System.identityHashCode(this));
    }

    static String access$11200(BookingFlowResultFrament frament) {
        return (String) dispatch(new Object[]{frament}, -1856811744, 1856811749, (int) System.currentTimeMillis());
    }

    static boolean access$11300(BookingFlowResultFrament frament, boolean z) {
        return (Boolean) dispatch(new Object[]{frament, Boolean.valueOf(z)}, 953136021, -953136008,
                (int) System.currentTimeMillis());
    }

    static void access$11400(BookingFlowResultFrament frament, String s, boolean z) {
        dispatch(new Object[]{frament, s, Boolean.valueOf(z)}, -1165515597, 1165515598,
                (int) System.currentTimeMillis());
    }

    static void access$11500(BookingFlowResultFrament frament) {
        dispatch(new Object[]{frament}, 1848116127, -1848116121, (int) System.currentTimeMillis());
    }

    static int access$11600(BookingFlowResultFrament frament, int i) {
        return ((Integer) dispatch(new Object[]{frament, Integer.valueOf(i)}, -521829416, 521829426, i))
                .intValue();
    }

    static long access$11700(BookingFlowResultFrament frament, long l) {
        return ((Long) dispatch(new Object[]{frament, Long.valueOf(l)}, 1471132626, -1471132617,
                (int) System.currentTimeMillis())).longValue();
    }

    static void access$11800(BookingFlowResultFrament frament, BookingModel model) {
        dispatch(new Object[]{frament, model}, -710734507, 710734514, (int) System.currentTimeMillis());
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception passes through without a
        // throws clause. The RuntimeException return type lets callers write "throw
        // rethrowUnchecked(t)", which satisfies flow analysis.
        throw (T) thrown;
    }
}
