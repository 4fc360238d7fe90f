package com.norvitix.android.ui.activity.bookingflow.bookingResult;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.norvitix.android.R;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.APIControlledModel;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.ConfirmBookingResultModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.models.UsedOffer;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.norvitix.android.ui.activity.offers.RedeemRetentionOfferActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.enums.TMOfferTypeEnum;

import java.net.HttpURLConnection;

import unnamed.AbstractData;
import unnamed.BookingDialogHelper;
import unnamed.BookingError;
import unnamed.BookingErrorHelper;
import unnamed.BookingLoader;
import unnamed.BookingScheduleCallback;
import unnamed.BookingScheduleRequest;
import unnamed.BookingTimeStamp;
import unnamed.ShadowLayerAdapter;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.UrlRouter;

/**
 * Result screen of the booking flow. It handles booking cancellation responses, offer taps and
 * menu detail, and also serves as the ad and time-picker callback.
 */
public class BookingFlowResultFrament extends NorviTixSuperFragment implements ADManager.AdCallback, TimePicker.TimePickerCallback {
    public static final int TYPE_11 = 11;
    public static final int TYPE_12 = 12;
    public static final int REQUEST_1000 = 1000;
    public static final int REQUEST_1001 = 1001;
    public static final int TYPE_3 = 3;
    public static final int TYPE_10 = 10;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    static int dispatchSeedB = 1;
    private static int sequenceIndex;
    private static long decryptKey = -1829356598426049462L;
    static int dispatchSeedA;
    private static int sequenceCounter = 1;
    public boolean needRefresh = true;
    public boolean needReload = true;
    private MutableLiveData<BookingTimeStamp> timeStampLiveData = new MutableLiveData<>();
    private MutableLiveData<BookingError> errorLiveData = new MutableLiveData<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    private boolean hasNewData;
    protected RecyclerView recyclerView;
    private boolean fieldErrorFocused;
    private Dialog loadingDialog;
    protected BookingError pendingError;
    private boolean firstLoad = true;
    private boolean isAsiaMilesShown = false;
    private boolean isLoading = false;
    private boolean isAuto = false;
    private BookingLoader bookingLoader;
    private MutableLiveData<BookingModel> bookingLiveData = new MutableLiveData<>();
    private BookingModel booking;
    private PoiModel poiModel;
    private UserProfileModel userProfile;
    private ShadowLayerAdapter shadowLayer;
    private Bundle savedState;
    private boolean periodCreated = false;
    private int retryCount = 0;
    private long delayMillis = 2000;
    private View.OnClickListener scheduleClickListener = view -> {
        int i = 2 % 2;
        int countryId = this.mCountryId;
        String ssoUserId = ProfileStore.getSsoUserId();
        // The request object is not kept. Its result is delivered through BookingScheduleCallback,
        // which holds this fragment.
        new BookingScheduleRequest(countryId, ssoUserId, getNorviTixSuperActivity(), new BookingScheduleCallback(this));
        int counter = dispatchSeedA + 79;
        dispatchSeedB = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    };
    private String buttonTintMode = null;
    /**
     * Both network outcomes are routed to handleSuccess or handleFailure. Non-200 statuses that
     * arrive as success are sorted out by status and reason code inside handleSuccess.
     */
    private IResponseHandler<ConfirmBookingResultModel> confirmResponseHandler = new IResponseHandler<ConfirmBookingResultModel>() {
        public void handleFailure(int statusCode, int subCode, Exception ex, ConfirmBookingResultModel model) {
            // Returns before touching the dialog or views when the fragment is no longer active,
            // so no dialog is shown on a detached screen.
            if (BookingFlowResultFrament.this.isActive() == false) {
                return;
            }

            // Dismissed and cleared on both the success and failure paths, so a later response
            // finds null and does not dismiss it twice.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }

            final String errorMessage;
            if (statusCode == -1) // while statusCode == -1, no network
            {
                errorMessage = getString(R.string.empty_network_unavailable_message);
            } else {
                // Any other status code is formatted into the message, so a 500 is shown to the
                // user as part of the API error text.
                errorMessage = getString(R.string.empty_api_error_message, statusCode);
            }

            getNorviTixSuperActivity().showNorviTixDialog(R.drawable.a_common_error, errorMessage, null, null, null, null, null, true, 3000);
        }

        @Override
        public void onSuccess(int statusCode, int subCode, byte[] responseBody, ConfirmBookingResultModel model) {
            handleSuccess(statusCode, subCode, responseBody, model);
        }

        @Override
        public void onFailure(int statusCode, int subCode, Exception ex, ConfirmBookingResultModel model) {
            handleFailure(statusCode, subCode, ex, model);
        }

        public void handleSuccess(int statusCode, int subCode, byte[] responseBody, ConfirmBookingResultModel model) {
            final NorviTixSuperActivity context = getNorviTixSuperActivity();

            // Without an attached activity, nothing is shown and the loading dialog is left as it
            // is.
            if (context == null) {
                return;
            }

            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }

            int cancelRequestContext;
            // Only HTTP 200 with a non-null model whose success flag is set counts as a
            // cancellation. A 200 with success false falls through to the error branches below and
            // ends in the generic edit-error dialog.
            if (statusCode == HttpURLConnection.HTTP_OK && model != null && model.success) {
                Toast.makeText(context, getString(R.string.tablemap_booking_booking_cancelled), Toast.LENGTH_LONG).show();
                // Guests are sent back to the home activity instead of the cancel-success flow.
                // The same rule is repeated in each branch of the suspension callback.
                if (AuthStore.getIsGuest()) {
                    context.restartHomeActivity();
                } else {
                    cancelBookingSuccess();
                }
            } else {
                // The country id is derived from the booking's region before the status is
                // examined, so booking and the hosting activity must be non-null on every error
                // path. Only the 37000 branch uses it.
                cancelRequestContext = RegionManager.getInstance(BookingFlowResultFrament.this.getActivity().getApplicationContext()).getCountryIdByRegionId(booking.getRegionId());

                // These 417 reason codes are shown by BookingErrorHelper using the fragment's own
                // mCountryId, not the country derived from the booking region.
                if (statusCode == 417 && model != null && (model.reasonCode == 42000 || model.reasonCode == 42002 || model.reasonCode == 46006)) {
                    BookingErrorHelper.showConfirmBookingError(model, mCountryId, BookingFlowResultFrament.this);
                } else if (statusCode == 417 && model != null && model.reasonCode == 37000) {
                    // When additionalInfo is null, the reply is sent with an empty string rather
                    // than null.
                    String responseParameters = "";
                    if (model.additionalInfo != null) {
                        responseParameters = model.additionalInfo.replyPara;
                    }
                    BookingDialogHelper.requestCancelReply(getNorviTixSuperActivity(), cancelRequestContext, booking.getBookingId(), responseParameters, model.message, suspensionResult -> {
                        String bookingSuspendedMessage;
                        // The server message is preferred. An empty or missing one falls back to
                        // the local partner-changed text.
                        if (suspensionResult != null && !TextUtils.isEmpty(suspensionResult.getMessage())) {
                            bookingSuspendedMessage = suspensionResult.getMessage();
                        } else {
                            bookingSuspendedMessage = getString(R.string.booking_detail_cancel_changed_partner_toast);
                        }

                        if (TextUtils.isEmpty((String) dispatch(new Object[]{BookingFlowResultFrament.this}, -1856811744, 1856811749, (int) System.currentTimeMillis())) == false) {
                            // The button listener and the second listener run the same navigation,
                            // so the user leaves this screen whichever way the dialog closes.
                            showSingleConfirmButtonDialog(bookingSuspendedMessage, getString(R.string.booking_form_suspension_dialog_button), (view) -> {

                                if (AuthStore.getIsGuest()) {
                                    context.restartHomeActivity();
                                } else {
                                    cancelBookingSuccess();
                                }
                            }, (v) -> {
                                if (AuthStore.getIsGuest()) {
                                    context.restartHomeActivity();
                                } else {
                                    cancelBookingSuccess();
                                }
                            }, true);
                        } else {
                            ToastUtil.show(getContext(), bookingSuspendedMessage);

                            if (AuthStore.getIsGuest()) {
                                context.restartHomeActivity();
                            } else {
                                cancelBookingSuccess();
                            }
                        }

                        // This runs after either branch, so the stored booking info is updated
                        // even while the user is being sent home or to the cancel-success flow.
                        updateTMBookingInfoInDb(booking.getBookingId());
                    });
                } else if (statusCode == 499 && model != null) {
                    // Both reasonCode checks must hold, so this branch is taken only when
                    // REASON_CODE_ERROR_TYPE_URL equals 1.
                    if (model.reasonCode == 1 && model.additionalInfo != null && model.additionalInfo.url != null && model.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_URL) {
                        UrlRouter.openUrl(context, model.additionalInfo.url);
                    } else if (model.message != null && model.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_DIALOG_MESSAGE) {
                        context.showPromptDialog(-1, null, model.message, null, null, null, null, null, false);
                    } else if (model.message != null && model.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_TOAST) {
                        Toast.makeText(context, model.message, Toast.LENGTH_LONG).show();
                    } else {
                        context.showPromptDialog(-1, null, getString(R.string.empty_network_unavailable_message), null, null, null, null, null, false);
                    }
                } else if (statusCode == 480) {
                    showApiErrorMsg(getString(R.string.tablemap_booking_edit_error_480), R.drawable.common_toast_error);
                } else if (statusCode == 475) {
                    String title;
                    String bodyMessage;
                    String positiveButtonTitle;
                    String negativeButtonTitle;

                    // Confirming any of the 475 dialogs below cancels the meal booking.
                    final View.OnClickListener PositiveOnClickListener = view -> {
                        ((Boolean) dispatch(new Object[]{BookingFlowResultFrament.this, Boolean.valueOf(true)}, 953136021, -953136008, (int) System.currentTimeMillis())).booleanValue();
                        cancelMealBooking();
                    };
                    // Declining only closes the dialog. The booking is left unchanged.
                    final View.OnClickListener NegativeOnClickListener = v -> {
                    };

                    // Reason 30001 and reason 34001 with menu items show the same texts. Only
                    // 34001 without menu items shows the penalty-charge text.
                    if (model != null && model.reasonCode == 30001) {
                        title = getString(R.string.booking_menu_cancel_message1);
                        bodyMessage = getString(R.string.booking_menu_cancel_message2);
                        positiveButtonTitle = getString(R.string.booking_menu_confirm_cancel);
                        negativeButtonTitle = getString(R.string.booking_menu_no_cancel);
                        showCommonConfirmDialog(title, bodyMessage, positiveButtonTitle, negativeButtonTitle, PositiveOnClickListener, NegativeOnClickListener, false, null);
                    } else if (model != null && model.reasonCode == 34001) {
                        // A null menu list and an empty one are treated alike.
                        if (booking.getBookingMenu() == null || booking.getBookingMenu().size() <= 0) {
                            title = getString(R.string.booking_menu_cancel_message1);
                            bodyMessage = getString(R.string.booking_cancel_charge_penalty);
                            positiveButtonTitle = getString(R.string.booking_menu_confirm_cancel);
                            negativeButtonTitle = getString(R.string.booking_menu_no_cancel);
                            showCommonConfirmDialog(title, bodyMessage, positiveButtonTitle, negativeButtonTitle, PositiveOnClickListener, NegativeOnClickListener, false, null);
                        } else {
                            title = getString(R.string.booking_menu_cancel_message1);
                            bodyMessage = getString(R.string.booking_menu_cancel_message2);
                            positiveButtonTitle = getString(R.string.booking_menu_confirm_cancel);
                            negativeButtonTitle = getString(R.string.booking_menu_no_cancel);
                            showCommonConfirmDialog(title, bodyMessage, positiveButtonTitle, negativeButtonTitle, PositiveOnClickListener, NegativeOnClickListener, false, null);
                        }
                    } else {
                        // Other 475 reasons pass the cancel listeners on. Statuses not handled
                        // above get the same dialog without listeners.
                        BookingDialogHelper.showBookingEditErrorFragmentDialog(BookingFlowResultFrament.this, statusCode, PositiveOnClickListener, NegativeOnClickListener
                                , model != null ? model.arguments : null, booking.getRegionId());
                    }

                } else {
                    BookingDialogHelper.showBookingEditErrorFragmentDialog(BookingFlowResultFrament.this, statusCode, null, null
                            , model != null ? model.arguments : null, booking.getRegionId());
                }
            }
        }
    };
    private View.OnClickListener offerUrlClickListener = view -> {
        int i = 2 % 2;
        int counter = dispatchSeedB + 33;
        dispatchSeedA = counter % 128;
        if (counter % 2 != 0) {
            TMOfferModel offer = (TMOfferModel) view.getTag();
            throw null;
        }
        TMOfferModel offer = (TMOfferModel) view.getTag();
        if (offer != null && !StringUtils.isEmpty(offer.getUrl())) {
            int nextCounter = dispatchSeedB + 57;
            dispatchSeedA = nextCounter % 128;
            int parity = nextCounter % 2;
            UrlRouter.openUrl(getActivity(), offer.getUrl());
        }
    };
    private View.OnClickListener offerDetailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TMOfferModel offer = (TMOfferModel) view.getTag();
            if (offer == null) {
                return;
            }
            Intent intent = new Intent(getActivity(), OfferDetailActivity.class);
            Bundle bundle = new Bundle();
            // retention offers are opened by transfer code, the others by coupon id
            if (offer.getOfferType() != TMOfferTypeEnum.TMOfferTypeRetention.value()) {
                bundle.putInt("couponId", offer.getCouponId());
            } else {
                bundle.putString("transferCode", offer.getTransferCode());
                bundle.putInt("entityId", offer.getEntityId());
            }
            // Falls back to the fragment's region when no booking is loaded.
            bundle.putInt("regionId", booking != null ? booking.getRegionId() : mRegionId);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };
    private View.OnClickListener redeemOfferClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TMOfferModel offer = (TMOfferModel) view.getTag();
            if (offer == null) {
                return;
            }
            // Guests are sent to log in. The redeem screen is not opened afterwards by this
            // listener.
            if (AuthStore.getIsGuest()) {
                Intent intent = new Intent(getActivity(), ORLoginActivity.class);
                startActivity(intent);
            } else {
                // A signed-in user with no booking loaded gets no response to the tap.
                if (booking == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), RedeemRetentionOfferActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("regionId", booking.getRegionId());
                bundle.putInt("PoiID", booking.getPoiId());
                bundle.putInt("entityId", offer.getEntityId());
                // Any missing link in the door-photo chain sends an empty string, never null.
                bundle.putString("photo_url", poiModel != null && poiModel.doorPhoto != null && poiModel.doorPhoto.getUrls() != null
                        ? poiModel.doorPhoto.getUrls().getFull() : "");
                intent.putExtras(bundle);
                // The result comes back to onActivityResult under request code 3.
                startActivityForResult(intent, 3);
            }
        }
    };
    /**
     * Reads booking without a null check, so booking must be loaded before this view can be
     * tapped.
     */
    private View.OnClickListener searchSimilarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getActivity(), Sr2Activity.class);
            Bundle bundle = Sr2Activity.buildPoiBundle(poiModel);
            bundle.putInt("regionId", booking.getRegionId());
            bundle.putInt("timeSlotId", booking.getTimeSlotId());
            bundle.putInt("seat", booking.getSeat());
            bundle.putString("timeSlot", booking.getTimeSlot());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };
    private AbstractData bookingMenuItemCallback = new AbstractData() {
        @Override
        public void onItemClick(Integer integer) {
            // Menu detail opens only when the payment method has at least one billing detail. The
            // clicked position must be a valid index into the booking menu.
            if (booking.getPaymentMethod() != null && booking.getPaymentMethod().billingDetails != null
                    && booking.getPaymentMethod().billingDetails.size() > 0) {
                showBookingMenuDetail((BookingMenuModel) booking.getBookingMenu().get(integer));
            }
        }
    };
    private View.OnClickListener actionClickListener = view -> {
        int i = 2 % 2;
        int counter = dispatchSeedB + 49;
        dispatchSeedA = counter % 128;
        if (counter % 2 != 0) {
            dispatch(new Object[]{this}, -504982382, 504982393, System.identityHashCode(this));
            throw null;
        }
        dispatch(new Object[]{this}, -504982382, 504982393, System.identityHashCode(this));
    };
    private View.OnClickListener offerTagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A URL takes precedence over the offer id. The id is used only when it is positive.
            if (view.getTag(R.id.offerModel) != null && view.getTag(R.id.offerModel) instanceof TMOfferModel) {
                TMOfferModel offer = (TMOfferModel) view.getTag(R.id.offerModel);
                if (!StringUtils.isEmpty(offer.getUrl())) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(offer.getUrl()));
                    startActivity(intent);
                } else if (offer.getOfferId() > 0) {
                    navigateToOfferDetailActivity(offer.getOfferId());
                }
            }
        }
    };
    private View.OnClickListener usedOfferClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Without a URL, only type 3 offers with a positive id open the offer detail. All
            // others ignore the tap.
            if (view.getTag(R.id.offerModel) != null && view.getTag(R.id.offerModel) instanceof UsedOffer) {
                UsedOffer offer = (UsedOffer) view.getTag(R.id.offerModel);
                if (!StringUtils.isEmpty(offer.actionUrl)) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(offer.actionUrl));
                    startActivity(intent);
                } else if (offer.offerId > 0 && offer.type == 3) {
                    navigateToOfferDetailActivity(offer.offerId);
                }
            }
        }
    };
}
