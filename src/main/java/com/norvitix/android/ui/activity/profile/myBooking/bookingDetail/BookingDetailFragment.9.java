package com.norvitix.android.ui.activity.profile.myBooking.bookingDetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.manager.ShareManager;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.manager.BookingManager;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.CancleBookingRequestModel;
import com.norvitix.android.network.models.EventModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.widget.tmWidget.DropDownNotification;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import unnamed.AnalyticsTracker;
import unnamed.CalendarHelper;
import unnamed.CancelBookingDialog;
import unnamed.ClassResolver;
import unnamed.IconToast;
import unnamed.ScreenUtil;
import unnamed.StringUtils;

public class BookingDetailFragment extends NorviTixSuperFragment implements TimePicker.TimePickerCallback, ADManager.AdSlotIdProvider {

    static int flowCounter;
    static int flowSeed = 1;
    public static final String ACTION_EDIT_BOOKING = "editBooking";
    public static final String ACTION_CANCEL_BOOKING = "cancelBooking";
    public static final String ACTION_TYPE = "actionType";
    private View contentView;
    private int requestCode = 57231;
    /**
     * These copy the inherited values once, when the fragment is constructed, and do not follow
     * later changes to them.
     */
    int countryId = mCountryId;
    BookingModel bookingModel;
    private int regionId = mRegionID;
    SwipeRefreshLayout swipeRefreshLayout;
    private String bookingId;
    private DropDownNotification dropDownNotification;
    private String pendingTag = "";

    private boolean isCancelled = false;
    boolean refreshPending = false;

    public void addToCalendar() {
        // The email stays empty when there is no diner info or its email is blank.
        String useremail = "";

        if (bookingModel.getDinerInfo() != null) {
            if (!StringUtils.isEmpty(bookingModel.getDinerInfo().email)) {
                useremail = bookingModel.getDinerInfo().email;
            }
        }

        AnalyticsTracker.getInstance()
                .trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERCALENDER.getGaTagName());
        // The event is added only if the address view exists, and its shown text is used as the
        // location. The analytics event above is sent either way.
        if (rootView.findViewById(R.id.poi_address) != null) {
            CalendarHelper.addEvent(getActivity(),
                    getString(R.string.meal_invitation_user_event_name, bookingModel.getPoi().name),
                    bookingModel.getBookingDate(),
                    bookingModel.getTimeSlot(),
                    ((TextView) rootView.findViewById(R.id.poi_address)).getText().toString(),
                    bookingModel.getShareMessages().large, useremail);

        }
    }

    private void shareBooking() {
        AnalyticsTracker.getInstance()
                .trackEvent(this.getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.INFORMFRIEND.getGaTagName());

        EventModel eventModel = new EventModel();
        eventModel.shareMessages = bookingModel.getShareMessages();

        // No branch in onActivityResult handles request code 0, so the share result goes to super.
        startActivityForResult(ShareManager.createShareIntent(eventModel, "", getActivity()), 0);

    }

    /**
     * This does nothing when the fragment is not attached to an NorviTixSuperActivity. The
     * dialog's confirm action dispatches the cancel request.
     */
    final void confirmCancelBooking() {
        NorviTixSuperActivity activity = getNorviTixSuperActivity();
        if (activity == null) {
            return;
        }
        CancelBookingDialog.show(activity, view -> {

            dispatch(new Object[]{BookingDetailFragment.this}, 758846372, -758846367,
                    System.identityHashCode(BookingDetailFragment.this));

        }, bookingModel);
    }

    /**
     * objArr[0] must be this fragment. A booking id that is not a plain integer makes
     * Integer.parseInt throw before any request is sent. The id goes both in the parameter map and
     * in the JSON body.
     */
    private static Object cancelBookingRequest(Object[] objArr) {
        BookingDetailFragment bookingDetailFragment = (BookingDetailFragment) objArr[0];
        bookingDetailFragment.showLoadingView(0);
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("bookingId", bookingDetailFragment.bookingModel.getBookingId());
        BookingManager.getInstance().cancelBooking(hashMap, bookingDetailFragment.countryId, new Gson().toJson(new CancleBookingRequestModel(bookingDetailFragment.isCancelled, Integer.parseInt(bookingDetailFragment.bookingModel.getBookingId()))), new CancelBookingCallback(bookingDetailFragment), bookingDetailFragment);
        return null;
    }

    protected void showDropDownNotification(View view, int position) {
        // The notification is built once and reused, so the view and position of later calls are
        // ignored.
        if (dropDownNotification == null) {

            dropDownNotification = new DropDownNotification.Builder(view, -1, position)
                    .setFlag(524328)
                    .setType(2005)
                    .setFormat(-2)
                    .setGravity(48)
                    .setDismissDuration(5000L)
                    .setAutoDismiss(true)
                    .setY(ScreenUtil.getTopOffset(getActivity()))
                    .build();
        }

        // Calling again while it is showing does not restart its timing.
        if (!dropDownNotification.getVisible()) {
            dropDownNotification.setNotificationVisible(true, 2000L);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The model is replaced only when an intent comes back, otherwise the current one is kept.
        // This branch returns early, so no later branch or super sees code 2000.
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            if (data != null) {

                bookingModel = data.getParcelableExtra("booking_model");

            }

            bookingId = bookingModel.getBookingId();

            final FragmentActivity context = getActivity();
            if (context instanceof BookingDetailActivity) {
                ((BookingDetailActivity) context).setBookingEdited(true);
            }

            showLoadingView(0);
            dispatch(new Object[]{BookingDetailFragment.this},
                    2055141627, -2055141624,
                    System.identityHashCode(BookingDetailFragment.this));
            return;
        }


        // Only a true bookingResult hides the content and stops here. Any other code 1000 result
        // matches nothing below and reaches super.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getBooleanExtra("bookingResult", false)) {
                contentView.setVisibility(View.GONE);
                return;
            }
        }


        // Codes 10, 11111, 2 and 5561 are consumed here whatever the result code, so they never
        // reach super.
        if (requestCode == 3 && resultCode == 1) {
            showLoadingView(0);

            dispatch(new Object[]{BookingDetailFragment.this},
                    2055141627, -2055141624,
                    System.identityHashCode(BookingDetailFragment.this));

        } else if (requestCode == 10) {

            if (resultCode == Activity.RESULT_OK) {
                new IconToast(getContext(), rootView).show(0, getString(R.string.sdk_third_party_connected_toast, getString(R.string.general_asia_miles)), R.drawable.success_toast_icon);
                reloadBookingDetail();
                Toast.makeText(getContext(), getString(R.string.asiamiles_success_message), Toast.LENGTH_LONG).show();
            }
        } else if ((requestCode == 49374 || requestCode == this.requestCode) && resultCode == Activity.RESULT_OK) {
            showLoadingView(0);

            dispatch(new Object[]{BookingDetailFragment.this},
                    2055141627, -2055141624,
                    System.identityHashCode(BookingDetailFragment.this));

        } else if (requestCode == 11111) {
            // This cast assumes the host activity is BookingDetailActivity.
            if (resultCode == 5 || resultCode == 8) {
                ((BookingDetailActivity) getActivity()).setBookingStatusChanged(true);
                showLoadingView(0);

                dispatch(new Object[]{BookingDetailFragment.this},
                        2055141627, -2055141624,
                        System.identityHashCode(BookingDetailFragment.this));

            } else if (resultCode == 6) {
                confirmCancelBooking();
            } else if (resultCode == 7) {
                handleBookingActionResult();

            }

        } else if (requestCode == 2) {
            showLoadingView(0);

            dispatch(new Object[]{BookingDetailFragment.this},
                    2055141627, -2055141624,
                    System.identityHashCode(BookingDetailFragment.this));
        } else if (requestCode == 5561) {
            handleFollowUpResult();
        } else if (requestCode == 12 && resultCode == Activity.RESULT_OK) {

            dispatch(new Object[]{BookingDetailFragment.this},
                    182869974, -182869965,
                    System.identityHashCode(BookingDetailFragment.this));
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Summary: marks the booking detail for refresh and reloads it
     */
    private void reloadBookingDetail() {
        // The flag is raised before the reload is dispatched, so it is already set when the reload
        // starts.
        refreshPending = true;

        dispatch(new Object[]{BookingDetailFragment.this},
                2055141627, -2055141624,
                System.identityHashCode(BookingDetailFragment.this));
    }

    /**
     * Summary: onPrepareOptionsMenu
     * Description: add done or refresh button on action bar
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        Bundle args = getArguments();
        // The done menu appears only when the arguments carry the label "Sr:bookingSuccess".
        // Missing arguments fall back to the refresh menu.
        if (args != null && "Sr:bookingSuccess".equals(args.getString("gaTagLabelName"))) {
            activity.getMenuInflater().inflate(R.menu.done, menu);
        } else {
            activity.getMenuInflater().inflate(R.menu.menu_refresh, menu);
        }
    }

    /**
     * To keep Menu button on ActionBar touch listener
     */
    @Override()
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_refresh) {
            // If there a previous request happened but not yet return, cancel that request to
            ApiManager.getRequestQueue()
                    .cancelAll(toString());
            // Posted to the view's queue so the spinner is set after any pending layout pass.
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                }
            });
            // We make a new request
            loadData();
        } else {
            // Every item other than refresh, such as done, restarts the home activity. Both paths
            // still call super.
            getNorviTixSuperActivity().restartHomeActivity();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDetach() {
        // Hidden on detach so the notification does not stay on screen after the fragment is gone.
        if (dropDownNotification != null) {
            dropDownNotification.setNotificationVisible(false, 10L);
        }
        super.onDetach();
    }

    public BookingModel getBookingModel() {
        return bookingModel;
    }

    @Override
    public ArrayList<String> getAdSlotIds() {
        try {
            boolean isSpecialMenu = false;
            // The flag stays false for a null or empty menu list, and the loop stops at the first
            // premium item.
            if (bookingModel != null && bookingModel.getBookingMenu() != null && bookingModel.getBookingMenu().size() > 0) {
                List<BookingMenuModel> bookingMenuModelList = bookingModel.getBookingMenu();
                for (BookingMenuModel bookingMenuModel : bookingMenuModelList) {
                    if (bookingMenuModel.isPremiumMenu()) {
                        isSpecialMenu = true;
                        break;
                    }
                }

            }

            ArrayList<String> pushLinkList = new ArrayList<>();
            // Exactly one slot id is added when a case matches. When is_hms is set, country 2 is
            // checked before region, and a country other than 2 with a region other than 0 or 1
            // leaves the list empty.
            if (isSpecialMenu) {
                if (((NorviTixApplication) NorviTixApplication.dispatchStatic(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getResources().getBoolean(R.bool.is_hms)) {
                    if (!getResources().getBoolean(R.bool.is_production)) {
                        // This reads the inherited mCountryId directly, not the countryId copy
                        // taken when the fragment was built.
                        if (mCountryId == 2) {
                            pushLinkList.add("HMS_AD_SLOT_ID_01");
                        } else if (regionId == 1) {
                            pushLinkList.add("HMS_AD_SLOT_ID_02");
                        } else if (regionId == 0) {
                            pushLinkList.add("HMS_AD_SLOT_ID_03");
                        }
                    } else {
                        if (mCountryId == 2) {
                            pushLinkList.add("HMS_AD_SLOT_ID_04");
                        } else if (regionId == 1) {
                            pushLinkList.add("HMS_AD_SLOT_ID_05");
                        } else if (regionId == 0) {
                            pushLinkList.add("HMS_AD_SLOT_ID_06");
                        }
                    }
                } else {
                    pushLinkList.add((String) ((Class) ClassResolver.resolve(Color.rgb(0, 0, 0) + 16777228, -1 - TextUtils.lastIndexOf("", '0', 0, 0), (char) (13489 + View.MeasureSpec.getMode(0)))).getField("getNrCsiRsrq").get(null));
                }

            } else {
                if (((NorviTixApplication) NorviTixApplication.dispatchStatic(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getResources().getBoolean(R.bool.is_hms)) {
                    if (!getResources().getBoolean(R.bool.is_production)) {
                        if (mCountryId == 2) {
                            pushLinkList.add("HMS_AD_SLOT_ID_07");
                        } else if (regionId == 1) {
                            pushLinkList.add("HMS_AD_SLOT_ID_08");
                        } else if (regionId == 0) {
                            pushLinkList.add("HMS_AD_SLOT_ID_09");
                        }
                    } else {
                        if (mCountryId == 2) {
                            pushLinkList.add("HMS_AD_SLOT_ID_10");
                        } else if (regionId == 1) {
                            pushLinkList.add("HMS_AD_SLOT_ID_11");
                        } else if (regionId == 0) {
                            pushLinkList.add("HMS_AD_SLOT_ID_12");
                        }
                    }
                } else {
                    pushLinkList.add((String) ((Class) ClassResolver.resolve(12 + TextUtils.indexOf("", ""), TextUtils.getCapsMode("", 0, 0), (char) (13489 + Color.argb(0, 0, 0, 0)))).getField("getFontAssetManager").get(null));
                }
            }
            return pushLinkList;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

}
