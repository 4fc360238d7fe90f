package com.norvitix.android.ui.activity.bookingflow.bookingResult;
import unnamed.SnackbarBuilder;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;
import androidx.lifecycle.MutableLiveData;
import com.google.gson.Gson;
import com.norvitix.android.R;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.manager.ShareManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.manager.NotificationManager;
import com.norvitix.android.network.manager.PartnerPromotionModel;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.EventModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.PushNotificationModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import unnamed.AnalyticsTracker;
import unnamed.BindingCallback;
import unnamed.BookingResultAdapter;
import unnamed.BookingResultState;
import unnamed.CalendarHelper;
import unnamed.PartnerPromotionHelper;
import unnamed.ResultSectionItem;
import unnamed.ShareHelper;
import unnamed.StringUtils;

/**
 * Result screen shown after a booking. It handles bookmarking, push notifications, calendar and
 * share actions, and the results of the screens it launches.
 */
public class BookingFlowResultFrament extends NorviTixSuperFragment
        implements ADManager.AdListener, TimePicker.TimePickerCallback {

    public static final int REQUEST_CODE_OPTION_A = 1001;
    public static final int REQUEST_CODE_OPTION_C = 3;
    public static final int REQUEST_CODE_LOGIN = 5;
    public static final int REQUEST_CODE_ASIA_MILES = 10;

    /**
     * Both toggles start enabled until the user changes them.
     */
    public boolean isBookmarked = true;
    public boolean notificationEnabled = true;
    private BookingModel bookingModel;
    private PoiModel poiModel;
    private ShareHelper shareHelper;
    protected BookingResultAdapter adapter;
    private boolean pendingFlag;
    private MutableLiveData<BookingModel> bookingModelLiveData = new MutableLiveData<>();
    private static long decryptKey = -1829356598426049462L;
    private MutableLiveData<BookingResultState> resultStateLiveData =
            new MutableLiveData<>();
    private boolean isLoading = false;
    private boolean renameEnabled;

    // State counters that are stepped throughout the class and decide some throwing branches.
    static int stateIndex = 1;
    static int stateCounter = 0;

    private void openAiaBanner(final PartnerPromotionModel partnerPromotionModel) {
        // Builds the tracking label from the region and the promotion url before the promotion is
        // opened.
        String str = "RegionID:" + mRegionID + "; Sr:bookingdetail; url:" + partnerPromotionModel.url;
        AnalyticsTracker.getInstance().trackEvent(getContext(), GAActionGroupEnum.Member.getGaTagName(), GAActionNameEnum.AIABANNERCLICK.getGaTagName(), str);
        PartnerPromotionHelper.INSTANCE.openPromotion(getContext(),mRegionID,getNorviTixSuperActivity(),this,partnerPromotionModel, true);
        int next = stateIndex + 57;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the position of the first ResultSectionItem, or -1 when the adapter is null or holds
     * no such item.
     */
    private int findSectionItemPosition() {
        int index = stateIndex;
        stateCounter = (index + 43) % 128;
        if (adapter != null) {
            stateCounter = (index + 37) % 128;
            for (int i = 0; i < adapter.getDataCount(); ++i) {
                if (adapter.getItem(i) instanceof ResultSectionItem) {
                    return i;
                }
                stateIndex = (stateCounter + 49) % 128;
            }
        }
        return -1;
    }

    private void trackTmSuccess() {
        // The restaurant id is appended to the screen name, so poiModel must be set before this is
        // called.
        AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.TmSuccess.getGaTagName() + poiModel.poiId);
        stateIndex = (stateCounter + 87) % 128;
    }

    /**
     * Only BINDING_STATUS_INACTIVE opens the sheet in its inactive form; every other status is
     * treated as not inactive.
     */
    private void showAiaBinding(int bindStatus) {
        boolean inactive;
        if (bindStatus == PartnerPromotionModel.BINDING_STATUS_INACTIVE) {
            stateCounter = (stateIndex + 65) % 128;
            inactive = true;
        } else {
            stateCounter = (stateIndex + 85) % 128;
            inactive = false;
        }
        PartnerPromotionHelper.INSTANCE.showBindCardSheet(getContext(), "AIA", null, getNorviTixSuperActivity(),
                inactive,
                new BindingCallback() {
                    // Finishing the binding reloads the booking, while the sheet's click listener
                    // only reloads partner status.
                    @Override
                    public void onComplete() {
                        refreshBooking();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        refreshPartnerStatus();
                    }
                }, poiModel.poiId);
        String str = "RegionId:" + mRegionID + ";POIID: " + poiModel.poiId + "; Sr:bookingdetail";
        PartnerPromotionHelper.INSTANCE.trackBindingView(getContext(), str);
    }

    /**
     * The region comes from poiModel when it is present, otherwise from the fragment's own region.
     * The serialized model carries the current notificationEnabled value, so that value must be
     * set before calling.
     */
    public void registerPushNotification() {
        PushNotificationModel pushNotificationModel = new PushNotificationModel();
        pushNotificationModel.type = 17;
        pushNotificationModel.isEnabled = notificationEnabled;
        int regionId;
        if (poiModel != null) {
            int next = stateIndex + 23;
            stateCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            regionId = poiModel.regionId;
        } else {
            regionId = mRegionID;
            stateIndex = (stateCounter + 105) % 128;
        }
        NotificationManager.getInstance().openPushNotification(regionId, new Gson().toJson(pushNotificationModel), new IResponseHandler() {
            @Override
            public void onSuccess(int statusCode, int errorCode, byte[] response, Object result) {
                // Results are forwarded to empty handlers, so neither success nor failure changes
                // any state here.
                onPushSuccess(statusCode, errorCode, response, (String) result);


            }

            @Override
            public void onFailure(int statusCode, int errorCode, Exception exception, Object result) {
                onPushFailure(statusCode, errorCode, exception, (String) result);
            }

            public void onPushSuccess(int statusCode, int errorCode, byte[] response, String result) {

            }

            public void onPushFailure(int statusCode, int errorCode, Exception exception, String result) {

            }

        });
    }

    /**
     * Does nothing unless both poiModel and bookingModel are set. Guests are sent to the
     * phone-only login with REQUEST_CODE_LOGIN, and onActivityResult calls this again once login
     * succeeds.
     */
    public void bookmarkPoi() {
        int index = stateIndex;
        stateCounter = (index + 65) % 128;
        if (poiModel != null) {
            stateCounter = (index + 77) % 128;
            if (bookingModel != null) {
                if (AuthStore.getIsGuest()) {
                    Intent intent = new Intent(getActivity(), ORLoginActivity.class);
                    intent.putExtra("registerPhoneOnly", true);
                    startActivityForResult(intent, REQUEST_CODE_LOGIN);
                } else {
                    // An analytics failure is swallowed so that it can never stop the bookmark
                    // request below.
                    try {
                        String extraData = "POIID:" + bookingModel.getPoiId() + "; CityID:" + poiModel.regionId + ";Sr:booking";
                        AnalyticsTracker.getInstance().trackEvent(getActivity(),
                                GAActionGroupEnum.UserRelated.getGaTagName(),
                                GAActionNameEnum.BOOKMARKPOI.getGaTagName(),
                                extraData);
                    } catch (Exception e) {
                        /*  do nothing */
                    }
                    // String.valueOf(0) passes the string "0". The response callbacks ignore their
                    // results, so a failed request leaves isBookmarked unchanged.
                    BookmarkManager.getInstance().implicitbookmark(poiModel.regionId, bookingModel.getPoiId(), String.valueOf(0), false, true, new IResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, int errorCode, byte[] response, Object result) {
                            onBookmarkSuccess(statusCode, errorCode, response, (Boolean) result);
                        }

                        @Override
                        public void onFailure(int statusCode, int errorCode, Exception exception, Object result) {
                            onBookmarkFailure(statusCode, errorCode, exception, (Boolean) result);

                        }

                        public void onBookmarkSuccess(int statusCode, int errorCode, byte[] response, Boolean result) {

                        }

                        public void onBookmarkFailure(int statusCode, int errorCode, Exception exception, Boolean result) {

                        }
                    });
                }
            }
        }
    }

    /**
     * Guests return without any request. Unlike bookmarkPoi, there are no null checks here, so
     * poiModel and bookingModel must already be set.
     */
    public void removeBookmark() {
        stateCounter = (stateIndex + 95) % 128;
        if (AuthStore.getIsGuest()) {
            stateCounter = (stateIndex + 5) % 128;
            return;
        }
        BookmarkManager.getInstance().unBookmark(poiModel.regionId, bookingModel.getPoiId(), new IResponseHandler() {
            @Override
            public void onSuccess(int statusCode, int errorCode, byte[] response, Object result) {
                onUnbookmarkSuccess(statusCode, errorCode, response, (Boolean) result);

            }

            @Override
            public void onFailure(int statusCode, int errorCode, Exception exception, Object result) {
                onUnbookmarkFailure(statusCode, errorCode, exception, (Boolean) result);

            }

            public void onUnbookmarkSuccess(int statusCode, int errorCode, byte[] response, Boolean result) {

            }

            public void onUnbookmarkFailure(int statusCode, int errorCode, Exception exception, Boolean result) {

            }
        });
    }

    private void sharePoi() {
        int next = stateCounter + 75;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        // A missing booking returns before the share action is tracked.
        if (bookingModel == null) {
            return;
        } else {
            AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(),
                    GAActionNameEnum.INFORMFRIEND.getGaTagName());
        }

        EventModel eventModel = new EventModel();
        eventModel.shareMessages = bookingModel.getShareMessages();
        // Request code 0 matches no branch in onActivityResult, so the share result reaches the
        // superclass unless its result code is 8.
        startActivityForResult(ShareManager.createShareIntent(eventModel, "", getActivity()), 0);
        stateIndex = (stateCounter + 45) % 128;
    }

    /**
     * The calendar action is tracked before any null check, so it is counted even when no event is
     * added.
     */
    public void addToCalendar() {
        int next = stateCounter + 69;
        stateIndex = next % 128;
        AnalyticsTracker.getInstance().trackEvent(getActivity(),
                GAActionGroupEnum.UserRelated.getGaTagName(),
                GAActionNameEnum.USERCALENDER.getGaTagName());
        if (next % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }

        if (bookingModel == null) {
            return;
        }

        // An event is added only when the booking has both a restaurant and share messages. The
        // large share message becomes the event text.
        if (bookingModel.getPoi() != null) {
            int check = stateCounter + 31;
            stateIndex = check % 128;
            if (check % 2 == 0) {
                throw null;
            }
            if (bookingModel.getShareMessages() != null) {
                // The email stays empty when diner info is missing or its email is empty.
                String bookerEmail = "";
                if (bookingModel.getDinerInfo() != null) {
                    stateIndex = (stateCounter + 3) % 128;
                    if (!StringUtils.isEmpty(bookingModel.getDinerInfo().email)) {
                        bookerEmail = bookingModel.getDinerInfo().email;
                    }
                }
                CalendarHelper.addEvent(getActivity(), getString(R.string.meal_invitation_user_event_name, bookingModel.getPoi().name),
                        bookingModel.getBookingDate(), bookingModel.getTimeSlot(), bookingModel.getPoi().address,
                        bookingModel.getShareMessages().large, bookerEmail);
            }
        }

    }

    /**
     * The flag is stored before the request is sent, so it reflects the user's choice even if the
     * request later fails.
     */
    public void updateBookmarkState(boolean isBookmarked) {
        this.isBookmarked = isBookmarked;
        if (!isBookmarked) {
            removeBookmark();
        } else {
            bookmarkPoi();
            stateCounter = (stateIndex + 45) % 128;
        }
        int next = stateIndex + 95;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    /**
     * For guests the new value is neither stored nor sent, so notificationEnabled keeps its
     * previous value.
     */
    public void setNotificationEnabled(boolean notificationEnabled) {
        stateIndex = (stateCounter + 59) % 128;
        if (AuthStore.getIsGuest()) {
            stateCounter = (stateIndex + 119) % 128;
            return;
        } else {
            this.notificationEnabled = notificationEnabled;
            registerPushNotification();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK for request 2000 closes the hosting activity, not just this fragment.
        if (requestCode == 2000) {
            stateCounter = (stateIndex + 53) % 128;
            if (resultCode == Activity.RESULT_OK) {
                stateIndex = (stateCounter + 89) % 128;
                getActivity().finish();
            }
        } else if (requestCode == REQUEST_CODE_LOGIN) {
            // A successful login retries the bookmark that was blocked while the user was a guest.
            if (resultCode == Activity.RESULT_OK) {
                bookmarkPoi();
                isLoading = true;
            } else {
                // Login was cancelled or failed, so no bookmark is made; the last adapter item is
                // only redrawn.
                adapter.notifyItemChanged(adapter.getDataCount() - 1);
            }
        } else if (requestCode == REQUEST_CODE_ASIA_MILES) {
            // Both a custom toast and a long system toast are shown after the booking is reloaded.
            if (resultCode == Activity.RESULT_OK) {
                refreshBooking();

                new SnackbarBuilder(getContext(), rootView).show(
                        Toast.LENGTH_SHORT,
                        getString(R.string.sdk_third_party_connected_toast, getString(R.string.general_asia_miles)),
                        R.drawable.success_toast_icon);

                Toast.makeText(getContext(), getString(R.string.asiamiles_success_message), Toast.LENGTH_LONG).show();


            }
        } else if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                int next = stateCounter + 81;
                stateIndex = next % 128;
                renameEnabled = false;
                rootView.findViewById(R.id.booking_rename_layout).setVisibility(next % 2 == 0 ? 121 : View.GONE);
                Toast.makeText(getContext(), getString(R.string.tablemap_registration_account_setting_successful), Toast.LENGTH_LONG).show();


            }

        } else {
            // Request 49374 only returns early on RESULT_OK; any other result continues into the
            // generic checks below instead of being dropped.
            if (requestCode == 49374) {
                stateIndex = (stateCounter + 57) % 128;
                if (resultCode == Activity.RESULT_OK) {
                    refreshBooking();
                    return;
                }
            }
            // Request 11111, or any request returning result code 8, falls through to the
            // result-code chain below: 5 reloads the booking, 6 reloads partner status, 7
            // dispatches, and any other code does nothing. Other requests with other result codes
            // take the branches just below, ending at the superclass.
            if (requestCode != 11111) {
                if (resultCode != 8) {
                    if (requestCode == 19101) {
                        handlePendingAction();
                        return;
                    }
                    if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
                        dispatch(new Object[]{this, Boolean.valueOf(false)}, 464464792, -464464789, System.identityHashCode(this));
                        stateIndex = (stateCounter + 95) % 128;
                        return;
                    }
                    super.onActivityResult(requestCode, resultCode, data);
                    return;
                }
                stateIndex = (stateCounter + 67) % 128;
            }
            if (resultCode == 5) {
                refreshBooking();
            } else if (resultCode == 6) {
                refreshPartnerStatus();
            } else if (resultCode == 7) {
                int next = stateCounter + 59;
                stateIndex = next % 128;
                dispatch(new Object[]{this}, -504982382, 504982393, System.identityHashCode(this));
                if (next % 2 == 0) {
                    throw new ArithmeticException("/ by zero");
                }
            }
        }
    }

}
