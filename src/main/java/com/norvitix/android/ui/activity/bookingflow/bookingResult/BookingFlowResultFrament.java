/*
 * Shows the outcome of a table booking as a scrolling list of sections and lets the diner act on
 * it. loadData reads the POI and the new-user flags from the arguments and calls
 * loadBookingDetail, which fetches the booking named by the "bookingId" argument. Every reply goes
 * through updateBooking, which stores it in both bookingModel and booking and rebuilds the list in
 * bindBookingData. When a reply carries a polling count, the fetch repeats on a DebounceHandler
 * every delayMillis until the number of polls reaches that count, and then openBookingDetail opens
 * the detail page. Click listeners kept in fields are handed to the section items, and most
 * private actions are reached through the static dispatch switch. initView must run before
 * loadData, because loading and binding use swipeRefreshLayout, recyclerView and adapter without
 * checking them.
 */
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
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.norvitix.android.ui.activity.offers.RedeemRetentionOfferActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.enums.TMOfferTypeEnum;
import java.net.HttpURLConnection;
import unnamed.AbstractData;
import unnamed.BookingError;
import unnamed.BookingErrorHelper;
import unnamed.DebounceHandler;
import unnamed.BookingScheduleCallback;
import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate;
import unnamed.BookingTimeStamp;
import unnamed.ShadowLayerAdapter;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UrlOpener;
import android.Manifest;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.network.manager.PartnerPromotionModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.VoucherModel;
import com.norvitix.android.ui.activity.bookingflow.TabelogPolicyActivity;
import com.norvitix.android.ui.activity.profile.overview.EditProfileActivity;
import com.norvitix.android.ui.activity.profile.payment.PaymentDetailActivity;
import com.norvitix.android.ui.activity.profile.payment.PaymentDetailBottomSheet;
import com.norvitix.android.ui.activity.takeaway.orderDetail.TakeawayCheckoutOrderDetailFragment;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.OfferSubTypeEnum;
import com.norvitix.android.ui.enums.PartnerPromotionTemplateTypeEnum;
import java.net.URLEncoder;
import unnamed.AnalyticsTracker;
import unnamed.GpsPermissionCallback;
import unnamed.GpsCallbackDefaults;
import unnamed.GpsOpener;
import unnamed.LoadingCallbackDefaults;
import unnamed.GoogleGpsManager;
import unnamed.ResultPageHelper;
import com.norvitix.android.ui.activity.uber.UberManager;
import unnamed.DialogUtils;
import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.ViewTreeObserver;
import unnamed.GZipEncoding;
import com.norvitix.android.network.models.BookingDepositRecordInfoModel;
import com.norvitix.android.network.models.LoyaltyPoint;
import com.norvitix.android.ui.activity.bookingflow.BookingDepositRecordBottomSheet;
import com.norvitix.android.ui.activity.profile.mypoint.partner.PartnerHistoryActivity;
import com.norvitix.android.ui.activity.widget.BubbleMaker;
import com.norvitix.android.ui.activity.widget.ItemClickListener;
import com.norvitix.android.ui.dialog.AmlPromptDialog;
import com.norvitix.android.ui.enums.ThirdPartyPartnerEnum;
import unnamed.AccountAction;
import unnamed.IndexStepper;
import unnamed.IntPair;
import unnamed.UrlOpener;
import unnamed.ResetPasswordFlow;
import com.norvitix.android.network.models.BookingTimeSlotModel;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.ApiTimePickerStrategy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.zxing.integration.android.IntentIntegrator;
import com.norvitix.android.network.models.OrderType;
import com.norvitix.android.ui.activity.profile.myBooking.MyBookingActivity;
import com.norvitix.android.ui.activity.qrcode.GeneralQrCodeScannerActivity;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;
import com.belritec.util.Log;
import java.util.Set;
import unnamed.DisplayUtils;
import unnamed.CountFormatter;
import unnamed.CommonUtils;
import unnamed.PaymentResultHelper;
import android.widget.Button;
import com.norvitix.android.network.models.SearchConditionObject;
import com.norvitix.android.ui.activity.settings.ContactUsActivity;
import com.norvitix.android.ui.enums.BillingItemTypeEnum;
import com.norvitix.android.ui.enums.PartnerPromotionServiceEnum;
import unnamed.AdBannerItem;
import unnamed.AdConsentSettings;
import unnamed.BannerWithDescriptionAdapter;
import unnamed.BillingDetailItem;
import unnamed.BookingOfferAdapter;
import unnamed.BookingResultHeaderItem;
import unnamed.BookingSuccessUserInfoItem;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.BookingPaymentInfoItem;
import unnamed.MultiTypeAdapter;
import unnamed.MembershipPointAdapter;
import unnamed.LoyaltyPointSectionItem;
import unnamed.NewInstanceSchemas;
import unnamed.BookingMenuAdapter;
import unnamed.PoiGroupAdapter;
import unnamed.RuntimeExecutionException;
import unnamed.SpaceItem;
import unnamed.TextLayoutAlgorithm1;
import unnamed.VerticalAlignmentLine;
import unnamed.SnackbarBuilder;
import android.app.Activity;
import com.google.gson.Gson;
import com.norvitix.android.manager.ShareManager;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.manager.NotificationManager;
import com.norvitix.android.network.models.EventModel;
import com.norvitix.android.network.models.PushNotificationModel;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import unnamed.ThirdPartyHelper;
import unnamed.ThirdPartyListener;
import unnamed.BookingResultState;
import unnamed.CalendarEventHelper;
import unnamed.PartnerPromotionHelper;
import unnamed.ShareHelper;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import com.norvitix.android.network.manager.BookingManager;
import com.norvitix.android.network.models.CancleBookingRequestModel;
import com.norvitix.android.ui.activity.bookingflow.AMLADSheetDialogFragment;
import com.norvitix.android.ui.activity.bookingflow.BookingEditActivity;
import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.BookingDetailActivity;
import com.norvitix.android.ui.activity.profile.mypoint.MyPointActivity;
import com.norvitix.android.ui.enums.BookingStatusEnum;
import java.util.HashMap;
import java.util.Map;
import unnamed.DateTimeUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.norvitix.android.network.models.TmTimeSlotModel;
import com.norvitix.android.ui.activity.bookingflow.BookingFlowActivity;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.BookingMenuDetailActivity;
import com.norvitix.android.ui.activity.emenu.activity.RewardDetailActivity;
import com.norvitix.android.ui.enums.BookingMenuTypeEnum;
import java.util.Calendar;
import java.util.Date;
import unnamed.VerticalAlignmentLine;
import unnamed.BannerWithDescriptionAdapter;
import unnamed.ClassResolver;
import unnamed.DateTextUtils;
import unnamed.ListJoiner;
import unnamed.RNLocalizeModule;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import com.cpiz.android.bubbleview.BubbleStyle;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.manager.Sr1Constant;
import com.norvitix.android.network.models.PhoneAreaModel;
import com.norvitix.android.ui.activity.base.ChooseOperationDialogFragment;
import com.norvitix.android.ui.activity.profile.myBooking.doubleBooking.DoubleBookingListingActivity;
import unnamed.RegisterPhoneHelper;

/**
 * Acts as the ad banner's SearchConditionProvider through getSearchCondition and getAdUnitIds. It
 * is also the time picker's callback: openTimePicker hands this fragment to the picker builder,
 * and the chosen slot comes back in timePickerOnCallback, which starts a new booking flow for the
 * same restaurant.
 */
public class BookingFlowResultFrament extends NorviTixSuperFragment implements ADManager.SearchConditionProvider, TimePicker.TimePickerCallback {
    /**
     * Request and type codes. The same values recur in later groups under other names (1001, 3, 4,
     * 5, 10, 11, 12). onActivityResult and the start calls mostly use literals instead, for
     * example 11 for profile editing, 12 for a menu URL, 2000 for booking edit and 11111 for the
     * double-booking list.
     */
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
    /**
     * decryptString mixes this value with a fixed constant before XORing each char. Every string
     * it produces depends on it, so changing it changes the date and time patterns used by
     * openEditBooking and handleBookingResultIntent.
     */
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
    /**
     * cancelBooking sets this while the cancel request runs. Both outcomes of
     * confirmResponseHandler dismiss it and set it back to null, so a second dismiss cannot happen
     * on the same dialog.
     */
    private Dialog loadingDialog;
    protected BookingError pendingError;
    /**
     * Stays true until the first fetched booking has been bound. Only that first bind runs the
     * phone-verify dialog or checkAsiaMiles; access$8900 reads the flag and access$9600 clears it
     * in the fetch callback.
     */
    private boolean firstLoad = true;
    private boolean isAsiaMilesShown = false;
    /**
     * While this is true, openMyBooking restarts home but does not open the booking list.
     * onActivityResult sets it back to false after a successful login for a bookmark.
     */
    private boolean isLoading = false;
    /**
     * Sent as the first field of the CancleBookingRequestModel body. Dispatch case 13 sets it, and
     * the confirm button of the status-475 dialog calls that case with true just before it sends
     * the cancel again.
     */
    private boolean isAuto = false;
    /**
     * scheduleRefresh creates this on the main looper the first time it runs and reuses it for
     * every later poll. Dispatch case 2 cancels whatever it has queued, and onDestroy clears its
     * messages and drops it.
     */
    private DebounceHandler bookingLoader;
    /**
     * Holds the booking bound last. bindBookingData publishes it before it builds the payment
     * items that receive this LiveData, so those items see the current booking.
     */
    private MutableLiveData<BookingModel> bookingLiveData = new MutableLiveData<>();
    /**
     * After updateBooking this is the same object as bookingModel. The cancel-reply handler, the
     * tooltip, contactUs, the phone check and the double-booking list read it under this name.
     */
    private BookingModel booking;
    /**
     * Comes from the PARAM_POI_MODEL_KEY argument, and the fetched booking never replaces it.
     * getSearchCondition, showAiaBinding, openTimePicker and startBookingFlow read its fields
     * directly, so the argument has to be present for them.
     */
    private PoiModel poiModel;
    private UserProfileModel userProfile;
    private ShadowLayerAdapter shadowLayer;
    private Bundle savedState;
    private boolean periodCreated = false;
    private int retryCount = 0;
    /**
     * Delay before the next poll, in milliseconds. It starts at 2000, and dispatch case 9 replaces
     * it with the booking's polling interval when the first reply asks for polling.
     */
    private long delayMillis = 2000;
    /**
     * The click reads mCountryId and the stored SSO user id at that moment and passes them to the
     * verification delegate. Nothing else happens on the click; every later step is up to
     * BookingScheduleCallback.
     */
    private View.OnClickListener scheduleClickListener = view -> {
        int i = 2 % 2;
        int countryId = this.mCountryId;
        String ssoUserId = ProfileStore.getSsoUserId();
        // The email-verification check (the delegate starts it on construction) is not kept. Its
        // result is delivered through BookingScheduleCallback, which holds this fragment.
        new CheckEmailVerificationStatusDelegate(countryId, ssoUserId, getNorviTixSuperActivity(), new BookingScheduleCallback(this));
        int counter = dispatchSeedA + 79;
        dispatchSeedB = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    };
    private String buttonTintMode = null;
    /**
     * Handles the reply to the cancel request sent by cancelBooking. Both outcomes first close the
     * loading dialog. A failure shows an error dialog, and a reply is sorted in handleSuccess by
     * HTTP status and then by reason code.
     */
    private IResponseHandler<ConfirmBookingResultModel> confirmResponseHandler = new IResponseHandler<ConfirmBookingResultModel>() {
        public void handleFailure(int statusCode, int subCode, Exception ex, ConfirmBookingResultModel model) {
            // When isActive() is false the failure is ignored, and loadingDialog is left as it is.
            if (BookingFlowResultFrament.this.isActive() == false) {
                return;
            }

            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }

            final String errorMessage;
            if (statusCode == -1) // while statusCode == -1, no network
            {
                errorMessage = getString(R.string.empty_network_unavailable_message);
            } else {
                // Any other status gets the generic API message with the code filled in. For
                // example, 500 shows the empty_api_error_message template with 500 in it, while -1
                // takes the no-network branch above.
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
            // With no host activity the method ends before the loading dialog is dismissed.
            final NorviTixSuperActivity context = getNorviTixSuperActivity();

            if (context == null) {
                return;
            }

            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }

            int cancelRequestContext;
            // Success needs all three: HTTP 200, a body, and model.success. A 200 whose success
            // flag is false goes to the else branch, matches none of 417, 499, 480 or 475, and
            // ends in showBookingEditErrorFragmentDialog.
            if (statusCode == HttpURLConnection.HTTP_OK && model != null && model.success) {
                Toast.makeText(context, getString(R.string.tablemap_booking_booking_cancelled), Toast.LENGTH_LONG).show();
                // Guests are sent back to the home screen. Signed-in users get
                // BookingDetailActivity for this booking through openBookingDetail. The same split
                // is repeated in each branch of the partner-change callback below.
                if (AuthStore.getIsGuest()) {
                    context.restartHomeActivity();
                } else {
                    openBookingDetail(new Object[]{BookingFlowResultFrament.this});
                }
            } else {
                // The country for the dialogs below is looked up from the booking's region before
                // any status check. So every non-success reply needs getActivity() and booking to
                // be non-null.
                cancelRequestContext = RegionManager.getInstance(BookingFlowResultFrament.this.getActivity().getApplicationContext()).getCountryIdByRegionId(booking.getRegionId());

                // Reason codes 42000, 42002 and 46006 on status 417 all go to BookingErrorHelper.
                // It gets the fragment's own mCountryId, not the country just looked up.
                if (statusCode == 417 && model != null && (model.reasonCode == 42000 || model.reasonCode == 42002 || model.reasonCode == 46006)) {
                    BookingErrorHelper.showConfirmBookingError(model, mCountryId, BookingFlowResultFrament.this);
                } else if (statusCode == 417 && model != null && model.reasonCode == 37000) {
                    // replyPara from additionalInfo is passed on when additionalInfo exists;
                    // otherwise the dialog gets an empty string.
                    String responseParameters = "";
                    if (model.additionalInfo != null) {
                        responseParameters = model.additionalInfo.replyPara;
                    }
                    // The partner-change dialog's callback chooses the text to show: the result's
                    // own message when it has one, else the stock cancel-changed-partner text.
                    // Then it navigates as for a successful cancel.
                    DialogUtils.showCancelChangedPartnerDialog(getNorviTixSuperActivity(), cancelRequestContext, booking.getBookingId(), responseParameters, model.message, suspensionResult -> {
                        String bookingSuspendedMessage;
                        if (suspensionResult != null && !TextUtils.isEmpty(suspensionResult.getMessage())) {
                            bookingSuspendedMessage = suspensionResult.getMessage();
                        } else {
                            bookingSuspendedMessage = getString(R.string.booking_detail_cancel_changed_partner_toast);
                        }

                        // dispatch selector -1856811744 + 1856811749 = 5, so this reads
                        // statusText. On the first pass it is null, so the message is only toasted
                        // before navigating. Once a pass has stored the booking id, later passes
                        // show a one-button dialog, and both of its listeners navigate.
                        if (TextUtils.isEmpty((String) dispatch(new Object[]{BookingFlowResultFrament.this}, -1856811744, 1856811749, (int) System.currentTimeMillis())) == false) {
                            showSingleConfirmButtonDialog(bookingSuspendedMessage, getString(R.string.booking_form_suspension_dialog_button), (view) -> {

                                if (AuthStore.getIsGuest()) {
                                    context.restartHomeActivity();
                                } else {
                                    openBookingDetail(new Object[]{BookingFlowResultFrament.this});
                                }
                            }, (v) -> {
                                if (AuthStore.getIsGuest()) {
                                    context.restartHomeActivity();
                                } else {
                                    openBookingDetail(new Object[]{BookingFlowResultFrament.this});
                                }
                            }, true);
                        } else {
                            ToastUtils.showToast(getContext(), bookingSuspendedMessage);

                            if (AuthStore.getIsGuest()) {
                                context.restartHomeActivity();
                            } else {
                                openBookingDetail(new Object[]{BookingFlowResultFrament.this});
                            }
                        }

                        // This runs after either branch: the booking id is recorded (read back by
                        // dispatch case 5), so a later 37000 reply takes the dialog branch, as in
                        // MyUpcomingBookingFragment's twin.
                        statusText = booking.getBookingId();
                    });
                } else if (statusCode == 499 && model != null) {
                    // This test needs reasonCode to be 1 and also to equal
                    // REASON_CODE_ERROR_TYPE_URL, so the URL opens only when that constant is 1.
                    // The next branches pick a dialog or a toast by reason code when there is a
                    // message, and fall back to the network-unavailable dialog.
                    if (model.reasonCode == 1 && model.additionalInfo != null && model.additionalInfo.url != null && model.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_URL) {
                        UrlOpener.openUrl(context, model.additionalInfo.url);
                    } else if (model.message != null && model.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_DIALOG_MESSAGE) {
                        context.showPromptDialog(-1, null, model.message, null, null, null, null, null, false);
                    } else if (model.message != null && model.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_TOAST) {
                        Toast.makeText(context, model.message, Toast.LENGTH_LONG).show();
                    } else {
                        context.showPromptDialog(-1, null, getString(R.string.empty_network_unavailable_message), null, null, null, null, null, false);
                    }
                } else if (statusCode == 480) {
                    // Status 480 shows a fixed edit-error message with the error toast icon and
                    // offers no buttons.
                    showApiErrorMsg(getString(R.string.tablemap_booking_edit_error_480), R.drawable.common_toast_error);
                } else if (statusCode == 475) {
                    // Status 475 asks the user to confirm the cancel again. The title, body and
                    // button texts depend on the reason code; the two listeners below are shared
                    // by every variant.
                    String title;
                    String bodyMessage;
                    String positiveButtonTitle;
                    String negativeButtonTitle;

                    // The confirm button sets isAuto to true through dispatch case 13 (953136021 -
                    // 953136008 = 13) and then calls cancelBooking again, so the second request
                    // carries the flag. Its reply comes back to this same handler.
                    final View.OnClickListener PositiveOnClickListener = view -> {
                        ((Boolean) dispatch(new Object[]{BookingFlowResultFrament.this, Boolean.valueOf(true)}, 953136021, -953136008, (int) System.currentTimeMillis())).booleanValue();
                        cancelBooking();
                    };
                    // The negative button does nothing beyond the dialog closing.
                    final View.OnClickListener NegativeOnClickListener = v -> {
                    };

                    // Reason 30001 uses the menu cancel text. Reason 34001 picks its text by
                    // whether the booking has booked menus. Any other 475 reason goes to the
                    // shared edit-error dialog with the same two buttons and the booking's region.
                    if (model != null && model.reasonCode == 30001) {
                        title = getString(R.string.booking_menu_cancel_message1);
                        bodyMessage = getString(R.string.booking_menu_cancel_message2);
                        positiveButtonTitle = getString(R.string.booking_menu_confirm_cancel);
                        negativeButtonTitle = getString(R.string.booking_menu_no_cancel);
                        showCommonConfirmDialog(title, bodyMessage, positiveButtonTitle, negativeButtonTitle, PositiveOnClickListener, NegativeOnClickListener, false, null);
                    } else if (model != null && model.reasonCode == 34001) {
                        // An empty or null menu list picks the cancellation-charge text. For
                        // example, a booking with two menus gets booking_menu_cancel_message2
                        // instead.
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
                        DialogUtils.showBookingEditErrorFragmentDialog(BookingFlowResultFrament.this, statusCode, PositiveOnClickListener, NegativeOnClickListener
                                , model != null ? model.arguments : null, booking.getRegionId());
                    }

                } else {
                    // Every other status, for example 404, shows the shared edit-error dialog with
                    // no button handlers. It gets the reply's arguments when a body came back,
                    // else null.
                    DialogUtils.showBookingEditErrorFragmentDialog(BookingFlowResultFrament.this, statusCode, null, null
                            , model != null ? model.arguments : null, booking.getRegionId());
                }
            }
        }
    };
    /**
     * Opens the URL of the TMOfferModel stored as the view's tag. A missing tag or an empty URL
     * does nothing.
     */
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
            UrlOpener.openUrl(getActivity(), offer.getUrl());
        }
    };
    /**
     * Opens the offer detail page. Retention offers are identified by transfer code and entity id,
     * every other type by coupon id. The region is the booking's, or mRegionID before any booking
     * has loaded.
     */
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
            bundle.putInt("regionId", booking != null ? booking.getRegionId() : mRegionID);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };
    /**
     * Redeems a retention offer. Guests are sent to login first. Signed-in users need a loaded
     * booking, and the door photo's full URL is passed when the POI has one, else an empty string.
     * The result returns under request code 3.
     */
    private View.OnClickListener redeemOfferClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TMOfferModel offer = (TMOfferModel) view.getTag();
            if (offer == null) {
                return;
            }
            if (AuthStore.getIsGuest()) {
                Intent intent = new Intent(getActivity(), ORLoginActivity.class);
                startActivity(intent);
            } else {
                if (booking == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), RedeemRetentionOfferActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("regionId", booking.getRegionId());
                bundle.putInt("PoiID", booking.getPoiId());
                bundle.putInt("entityId", offer.getEntityId());
                bundle.putString("photo_url", poiModel != null && poiModel.doorPhoto != null && poiModel.doorPhoto.getUrls() != null
                        ? poiModel.doorPhoto.getUrls().getFull() : "");
                intent.putExtras(bundle);
                startActivityForResult(intent, 3);
            }
        }
    };
    /**
     * Opens the similar-restaurant search for this POI, prefilled with this booking's region, time
     * slot id, seats and slot text. It reads both booking and poiModel, so both must be set when
     * the header is tapped.
     */
    private View.OnClickListener searchSimilarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getActivity(), Sr2Activity.class);
            Bundle bundle = Sr2Activity.buildArguments(poiModel);
            bundle.putInt("regionId", booking.getRegionId());
            bundle.putInt("timeSlotId", booking.getTimeSlotId());
            bundle.putInt("seat", booking.getSeat());
            bundle.putString("timeSlot", booking.getTimeSlot());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };
    /**
     * Handles a menu row click by index. The menu is opened through dispatchMenuClick only when
     * the booking has at least one billing detail; without billing details the tap is ignored. The
     * index must be valid for getBookingMenu().
     */
    private AbstractData bookingMenuItemCallback = new AbstractData() {
        @Override
        public void onItemClick(Integer integer) {
            if (booking.getPaymentMethod() != null && booking.getPaymentMethod().billingDetails != null
                    && booking.getPaymentMethod().billingDetails.size() > 0) {
                dispatchMenuClick(new Object[]{BookingFlowResultFrament.this, booking.getBookingMenu().get(integer)});
            }
        }
    };
    /**
     * Opens the edit-booking screen through dispatch case 11 (-504982382 + 504982393 = 11), which
     * is openEditBooking.
     */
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
    /**
     * A tagged TMOfferModel with a URL opens it in an ACTION_VIEW intent. Without a URL, a
     * positive offer id opens the reward page, and an id of 0 or less does nothing.
     */
    private View.OnClickListener offerTagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getTag(R.id.offerModel) != null && view.getTag(R.id.offerModel) instanceof TMOfferModel) {
                TMOfferModel offer = (TMOfferModel) view.getTag(R.id.offerModel);
                if (!StringUtils.isEmpty(offer.getUrl())) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(offer.getUrl()));
                    startActivity(intent);
                } else if (offer.getOfferId() > 0) {
                    openRewardDetail(offer.getOfferId());
                }
            }
        }
    };
    /**
     * Same rule as the offer-tag handler, for a used offer. Here the reward page also needs type
     * 3; for example, a used offer with id 12 and type 2 and no URL does nothing.
     */
    private View.OnClickListener usedOfferClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getTag(R.id.offerModel) != null && view.getTag(R.id.offerModel) instanceof UsedOffer) {
                UsedOffer offer = (UsedOffer) view.getTag(R.id.offerModel);
                if (!StringUtils.isEmpty(offer.actionUrl)) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(offer.actionUrl));
                    startActivity(intent);
                } else if (offer.offerId > 0 && offer.type == 3) {
                    openRewardDetail(offer.offerId);
                }
            }
        }
    };
    // Counters stepped on each click; some branches depend on their parity.
    static int branchState;
    public static final int DST_DURATION_CODE = 12;
    public static final int REQUEST_CODE_AUTH = 1001;
    public static final int JS_HIERARCHY_CODE = 5;
    public static final int PERCENT_DOWNLOADED_CODE = 10;
    public static final int COMPAT_VECTOR_CODE = 3;
    static int branchSeed = 1;
    private ResultPageHelper pidHelper;
    /**
     * The booking currently shown. It stays null until the first fetch returns, and it is the main
     * source for binding, editing, cancelling and polling. updateBooking assigns it together with
     * booking.
     */
    private BookingModel bookingModel;
    /**
     * Opens profile editing under request 11. On RESULT_OK, onActivityResult hides the rename row
     * and shows the account-settings success toast.
     */
    private View.OnClickListener editProfileClickListener = v -> {
        Intent intent = new Intent(getActivity(), EditProfileActivity.class);
        startActivityForResult(intent, 11);
        branchState = (branchSeed + 85) % 128;
    };
    /**
     * Opens the country's points page. pointUrl is a map keyed by language, and the key comes from
     * the name_lang_dict_key string resource, so a language with no entry, or an empty entry,
     * opens nothing.
     */
    private View.OnClickListener pointUrlClickListener = v -> {
        branchSeed = (branchState + 91) % 128;
        CountryModel model = RegionManager.getInstance(getActivity()).getCountryModel(mRegionID);
        if (model != null && model.pointUrl != null) {
            branchState = (branchSeed + 117) % 128;
            if (!model.pointUrl.isEmpty()) {
                branchSeed = (branchState + 77) % 128;
                if (!StringUtils.isEmpty(model.pointUrl.get(getString(R.string.name_lang_dict_key)))) {
                    UrlOpener.openUrl(getActivity(), model.pointUrl.get(getString(R.string.name_lang_dict_key)));
                }
            }
        }
        branchState = (branchSeed + 41) % 128;
    };
    /**
     * Passes the booking's POI and the activity to TakeawayCheckoutOrderDetailFragment.dispatch.
     * It reads bookingModel directly, so it needs a loaded booking.
     */
    private View.OnClickListener checkoutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TakeawayCheckoutOrderDetailFragment.dispatch(new Object[]{bookingModel.getPoi(), getNorviTixSuperActivity()}, 1468273958, -1468273943, (int) System.currentTimeMillis());
        }
    };

    /**
     * Asks for calendar write access first, then read access, one request per tap. Only when both
     * are already granted does the tap reach addToCalendar. The permission requests go through
     * BookingFlowResultActivity, so the host must be that activity.
     */
    private View.OnClickListener calendarPermissionClickListener = v -> {
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            int counter = branchSeed + 63;
            branchState = counter % 128;
            if (counter % 2 != 0) {
                ((BookingFlowResultActivity) getActivity()).requestWriteCalendarPermission();
                ((Object) null).hashCode();
                throw null;
            }
            ((BookingFlowResultActivity) getActivity()).requestWriteCalendarPermission();
        } else if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            ((BookingFlowResultActivity) getActivity()).requestReadCalendarPermission();
        } else {
            addToCalendar();
            branchState = (branchSeed + 17) % 128;
        }
    };
    /**
     * Runs onActionButtonClick, which shows the cancel confirmation.
     */
    private View.OnClickListener callingPidClickListener = v -> {
        int counter = branchSeed + 7;
        branchState = counter % 128;
        onActionButtonClick();
        if (counter % 2 != 0) {
            throw null;
        }
    };
    /**
     * Opens a partner promotion from the PartnerPromotionModel tag. The link is the action URL
     * when it is set, else the first banner's URL, else an empty string, which is still passed to
     * openPromotionUrl.
     */
    private View.OnClickListener promotionClickListener = v -> {
        if (v.getTag() != null) {
            int counter = branchSeed + 51;
            branchState = counter % 128;
            boolean fullScreen = counter % 2 != 0;
            PartnerPromotionModel model = (PartnerPromotionModel) v.getTag();
            String jumpUrl;
            if (model.action != null && !TextUtils.isEmpty(model.action.actionUrl)) {
                branchSeed = (branchState + 91) % 128;
                jumpUrl = model.action.actionUrl;
            } else if (model.banners != null && model.banners.size() > 0 && !TextUtils.isEmpty(model.banners.get(0).actionUrl)) {
                branchState = (branchSeed + 51) % 128;
                jumpUrl = model.banners.get(0).actionUrl;
            } else {
                jumpUrl = "";
            }
            // This template type always opens the promotion layer with its second argument set to
            // true.
            if (model.templateTypeId == PartnerPromotionTemplateTypeEnum.DBS.getValue()) {
                branchSeed = (branchState + 105) % 128;
                fullScreen = true;
            }
            openPromotionUrl(jumpUrl, fullScreen);
            branchSeed = (branchState + 37) % 128;
        }
    };
    /**
     * Given to the header item as its refresh action.
     */
    // Refreshes through the static helper so the anonymous class can reach the fragment's
            // members.
    private View.OnClickListener refreshClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            refreshBookingDetail();
        }
    };
    /**
     * Handles taps on promotion and offer items. A PartnerPromotionModel of one template type
     * opens the binding sheet with its binding status. A TMOfferModel opens the binding sheet when
     * its point type or sub type marks a partner campaign and its binding status is not -1; any
     * other offer opens its reward page.
     */
    private View.OnClickListener offerClickListener = view -> {
        branchSeed = (branchState + 73) % 128;
        if (view.getTag() != null) {
            int counter = branchState + 97;
            branchSeed = counter % 128;
            boolean isPromotion = view.getTag() instanceof PartnerPromotionModel;
            if (counter % 2 == 0) {
                int crash = 76 / 0;
            }
            if (isPromotion) {
                PartnerPromotionModel model = (PartnerPromotionModel) view.getTag();
                if (model.templateTypeId == PartnerPromotionTemplateTypeEnum.AIA.getValue()) {
                    branchSeed = (branchState + 123) % 128;
                    showAiaBinding(model.bindingStatus);
                }
            }
        }
        if (view.getTag() != null) {
            if (view.getTag() instanceof TMOfferModel) {
                branchState = (branchSeed + 33) % 128;
                TMOfferModel model = (TMOfferModel) view.getTag();
                if (("AIA".equals(model.getMembershipPointType())
                        || model.getOfferSubType() == OfferSubTypeEnum.PaymentOfferModelSubTypeCampaignPartner.value())
                        && model.getBindingStatus() != -1) {
                    int counter = branchSeed + 57;
                    branchState = counter % 128;
                    showAiaBinding(model.getBindingStatus());
                    if (counter % 2 != 0) {
                        int crash = 69 / 0;
                    }
                } else {
                    openRewardDetail(model.getOfferId());
                }
            }
        }
        int counter = branchState + 93;
        branchSeed = counter % 128;
        if (counter % 2 == 0) {
            int crash = 47 / 0;
        }
    };

    /**
     * Shows the booking's cancellation-policy HTML in TabelogPolicyActivity. It reads
     * bookingModel, so it needs a loaded booking.
     */
    private View.OnClickListener cancellationPolicyClickListener = v -> {
        Intent intent = new Intent(getActivity(), TabelogPolicyActivity.class);
        intent.putExtra("cancellationPolicyHtml", bookingModel.getCancellationPolicyHtml());
        startActivity(intent);
        int counter = branchSeed + 109;
        branchState = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    };

    /**
     * Shows the booking-pass HTML in a web-view dialog. Nothing happens unless the booking, its
     * pass and the pass HTML are all present.
     */
    private View.OnClickListener contentHtmlClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (bookingModel != null && bookingModel.getBookingPass() != null
                    && !StringUtils.isEmpty(bookingModel.getBookingPass().getContentHtml())) {
                DialogUtils.showWebViewDialog(getNorviTixSuperActivity(), bookingModel.getBookingPass().getContentHtml());
            }
        }
    };

    /**
     * Starts a ride request to the restaurant. Without GPS it shows the location-service dialog
     * and stops. Otherwise it gets a location fix and hands both pairs of coordinates and
     * URL-encoded place names to the ride manager's login.
     */
    private View.OnClickListener uberClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERUBERGET.getGaTagName(), "CityID:" + mRegionID + "; Sr:BookingDetail");
            if (!GoogleGpsManager.getInstance(getActivity()).isGpsAvailable()) {
                getNorviTixSuperActivity().showLocationServiceDialog();
                return;
            }

            // Only the success callback has its own logic; the other four callbacks use the
            // GpsCallbackDefaults and LoadingCallbackDefaults implementations.
            GpsOpener.INSTANCE.fetchGps(getNorviTixSuperActivity(), new GpsPermissionCallback() {
                @Override
                public void onPermissionRequestFailed() {
                    GpsCallbackDefaults.onPermissionRequestFailed(this);
                }

                @Override
                public void onLoadingShowing() {
                    LoadingCallbackDefaults.onLoadingShowing(this);
                }

                @Override
                public void onLoadingDissmiss() {
                    LoadingCallbackDefaults.onLoadingDissmiss(this);
                }

                @Override
                public void onEnableGpsFailed() {
                    GpsCallbackDefaults.onEnableGpsFailed(this);
                }

                @Override
                public void onGpsAndPermissionSuccess(NorviTixLocation location) {
                    // A null location leaves both coordinates as empty strings, and they are still
                    // passed on. Without a booking POI nothing is sent.
                    String myLatitude = "";
                    String myLongitude = "";
                    if (location != null) {
                        myLatitude = location.getLatitude() + "";
                        myLongitude = location.getLongitude() + "";
                    }

                    if (bookingModel != null && bookingModel.getPoi() != null) {
                        // Location names are URL-encoded before being passed on
                        String myLocation = "From";
                        String restaurantLocation = "To";
                        // If encoding fails, the plain placeholders "From" and "To" stay in place.
                        try {
                            myLocation = URLEncoder.encode(getString(R.string.uber_your_location), "utf-8");
                        } catch (Exception e) {

                        }
                        try {
                            restaurantLocation = URLEncoder.encode(bookingModel.getPoi().name, "utf-8");
                        } catch (Exception e) {

                        }
                        UberManager.getInstance().performUberLogin(getActivity(), myLocation, restaurantLocation, myLatitude, myLongitude, bookingModel.getPoi().mapLatitude + "", bookingModel.getPoi().mapLongitude + "");
                    }
                }
            });
        }
    };

    private View.OnClickListener paymentInfoClickListener = view -> {
        // The sheet is shown for the current booking. Only the payment-transaction action is
        // handled here.
        // newInstance gives null while a sheet is already showing.
        BookingDetailPaymentInfoBottomSheetFragment sheet = BookingDetailPaymentInfoBottomSheetFragment.Companion.newInstance(getChildFragmentManager(), bookingModel, null, BookingDetailPaymentInfoBottomSheetFragment.TYPE_PREPAID);
        if (sheet != null) sheet.setOnActionListener(new BookingDetailPaymentInfoBottomSheetFragment.OnActionListener() {
            @Override
            public void onPaymentTransactionClick() {
                //GA
                try {
                    // Analytics label example: region 3 and transaction 42 give "CityID3;Sr:" plus
                    // the TmSuccess tag plus ";PaymentTransactionID42". If the payment info is
                    // missing, the exception is caught and the event is skipped.
                    AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(),
                            GAActionNameEnum.USERFROMGAWORNING.getGaTagName(),
                            "CityID" + mRegionID + ";Sr:" + GAScreenNameEnum.TmSuccess.getGaTagName() + ";" + "PaymentTransactionID" + bookingModel.getPaymentInfo().paymentTransactionId);
                } catch (Exception e) {
                }
            }
        });
        int counter = branchSeed + 103;
        branchState = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    };

    /**
     * Opens the payment detail sheet for a pay-at-table method taken from the view tag, with the
     * earn-point layout hidden and the payment-method layout shown. The transaction id is passed
     * as a string. commitAllowingStateLoss lets the sheet be added even after the state has been
     * saved.
     */
    private View.OnClickListener paymentDetailSheetClickListener = view -> {
        if (view.getTag() != null) {
            int counter = branchSeed + 111;
            branchState = counter % 128;
            if (counter % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (view.getTag() instanceof VoucherModel.PaymentInfoModel) {
                VoucherModel.PaymentInfoModel model = (VoucherModel.PaymentInfoModel) view.getTag();
                PaymentDetailBottomSheet bottomSheet = new PaymentDetailBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_hide_earn_point_layout", true);
                bundle.putString("trans_id", model.paymentTransactionId + "");
                bundle.putBoolean("is_show_payment_method_layout", true);
                bottomSheet.setArguments(bundle);
                getChildFragmentManager().beginTransaction().add(bottomSheet, "PaymentDetailBottomSheet").commitAllowingStateLoss();
                branchState = (branchSeed + 27) % 128;
            }
        }
    };
    /**
     * Picks the payment to show: the tagged PaymentInfoModel, else the first pay-at-table method;
     * with neither, nothing opens. getPayATablePaymentMethod() must not return null, because
     * isEmpty is called on it directly.
     */
    private View.OnClickListener paymentDetailActivityClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            VoucherModel.PaymentInfoModel paymentInfoModelPayAtTable = null;
            if (v.getTag() != null && v.getTag() instanceof VoucherModel.PaymentInfoModel) {
                paymentInfoModelPayAtTable = (VoucherModel.PaymentInfoModel) v.getTag();
            } else if (!bookingModel.getPayATablePaymentMethod().isEmpty() && bookingModel.getPayATablePaymentMethod().get(0) != null) {
                paymentInfoModelPayAtTable = bookingModel.getPayATablePaymentMethod().get(0);
            }
            if (paymentInfoModelPayAtTable != null) {
                Intent intent = new Intent(getActivity(), PaymentDetailActivity.class);
                intent.putExtra("trans_id", paymentInfoModelPayAtTable.paymentTransactionId + "");
                startActivity(intent);
            }
        }
    };

    /**
     * Shows the booking's points pop-up text when point info and a message are present, else the
     * stock reward-info text. The button text and tips icon are the same in both cases.
     */
    private View.OnClickListener rewardInfoClickListener = view -> {
        int counter;
        if (bookingModel.getPointInfo() != null && !TextUtils.isEmpty(bookingModel.getPointInfo().popUpMessage)) {
            showPromptDialog(bookingModel.getPointInfo().popUpMessage, getString(R.string.takeaway_offer_got), null, R.drawable.a_common_tips);
            counter = branchState + 3;
        } else {
            showPromptDialog(getString(R.string.takeaway_offer_reward_info), getString(R.string.takeaway_offer_got), null, R.drawable.a_common_tips);
            counter = branchState + 35;
        }
        branchSeed = counter % 128;
    };

    /**
     * Shows the view's String tag in the tips prompt. A null tag or a non-String tag does nothing.
     */
    private View.OnClickListener promptClickListener = view -> {
        int counter = branchState + 1;
        branchSeed = counter % 128;
        if (counter % 2 == 0) {
            view.getTag();
            ((Object) null).hashCode();
            throw null;
        }
        if (view.getTag() != null) {
            if (view.getTag() instanceof String) {
                showPromptDialog((String) view.getTag(), getString(R.string.takeaway_offer_got), null, R.drawable.a_common_tips);
                branchState = (branchSeed + 37) % 128;
            }
        }
    };

    public static final int REQUEST_CODE_11 = 11;
    public static final int REQUEST_CODE_12 = 12;
    public static final int REQUEST_CODE_1001 = 1001;
    public static final int REQUEST_CODE_5 = 5;
    public static final int REQUEST_CODE_10 = 10;
    public static final int REQUEST_CODE_3 = 3;
    public static final int REQUEST_CODE_4 = 4;
    static int cursorA;
    static int cursorB = 1;
    public boolean shouldRefresh = true;
    private boolean isActionEnabled = false;
    /**
     * Set only through setCurrentDialog.
     */
    private Dialog currentDialog = null;
    private boolean isLayoutReady = false;
    private Bundle pendingBundle = null;
    private boolean isRequesting = false;
    private int pendingOffset = 0;
    /**
     * Null until the partner-change cancel callback stores the booking id. Dispatch case 5 returns
     * it, and a non-empty value switches that callback from the toast to the dialog form.
     */
    private String statusText = null;
    /**
     * Opens the partner points history for the tapped loyalty point, marked as bound, unless point
     * earning is inactive. It needs bookingModel and its point info. With no context it returns
     * before any tracking.
     */
    private ItemClickListener<LoyaltyPoint> onPointClickListener = (LoyaltyPoint item, View view) -> {
        int feck = 2 % 2;
        if (bookingModel != null) {
            cursorB = (cursorA + 117) % 128;
            if (!bookingModel.getPointInfo().isLoyaltyPointEarnInactive) {
                cursorA = (cursorB + 109) % 128;
                if ((cursorB + 109) % 2 != 0) {
                    getContext();
                    ((Object) null).hashCode();
                    throw null;
                }
                if (getContext() == null) {
                    cursorB = (cursorA + 93) % 128;
                    return;
                }
                String label = "regionId:" + mRegionID + "; Sr:bookingDetail";
                AnalyticsTracker.getInstance().trackEvent(getContext(), GAActionGroupEnum.Member.getGaTagName(), GAActionNameEnum.AIAHISTORY.getGaTagName(), label);
                Intent intent = PartnerHistoryActivity.Companion.createIntent(getContext(), ThirdPartyPartnerEnum.Companion.idFor(item.getMembershipPointType()));
                intent.putExtra("isBinded", true);
                intent.putExtra("membershipPointType", item.getMembershipPointType());
                startActivity(intent);
            }
        }
    };
    private View.OnClickListener onPaymentClickListener = (View v) -> {
        int feck = 2 % 2;
        // The reset-password flow runs for the signed-in SSO user in the current country and
        // region (the payment row's reset-password action).
        new ResetPasswordFlow(getNorviTixSuperActivity(), mCountryId, AuthStore.getOAuthSSOUserID(), model -> {
            int feck2 = 2 % 2;
            cursorA = (cursorB + 23) % 128;
            int odd = (cursorB + 23) % 2;
            hideResetPasswordPrompt();
            if (odd != 0) {
                throw null;
            }
        }).fetchUserProfile(null, mRegionID, false, false, true, AccountAction.EmptyAction.INSTANCE);
        cursorB = (cursorA + 97) % 128;
        int i = (cursorA + 97) % 2;
    };
    /**
     * showCancelTooltip sets this when it builds the bubble, so later layout passes do not build a
     * second one. refreshTooltipState and dispatch case 2 clear it so the tooltip can be shown
     * again.
     */
    private boolean isPendingCallback = false;
    /**
     * The last tooltip bubble that was built. refreshTooltipState dismisses it before asking for a
     * new one.
     */
    private BubbleMaker bubbleMaker = null;
    /**
     * Starts a re-booking through onActionButtonClicked, which opens the time picker prefilled
     * from this booking.
     */
    private View.OnClickListener actionButtonClickListener = (View v) -> {
        int feck = 2 % 2;
        cursorB = (cursorA + 11) % 128;
        onActionButtonClicked();
        cursorB = (cursorA + 95) % 128;
        if ((cursorA + 95) % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    };
    /**
     * Offers that are neither the "AIA" point type nor the campaign-partner sub type open their
     * reward page. Partner offers without a URL open the binding sheet unless their binding status
     * is 10. Partner offers with a URL are tracked with region, POI id and URL, then opened
     * through dispatch case 1 (openPromotionUrl) with the flag false.
     */
    private ItemClickListener<TMOfferModel> onOfferClickListener = new ItemClickListener() {
        @Override
        public void onItemClicked(Object item, View view) {
            onOfferClicked((TMOfferModel) item, view);
        }

        public void onOfferClicked(TMOfferModel offer, View view) {
            if (!"AIA".equals(offer.getMembershipPointType()) && offer.getOfferSubType() != OfferSubTypeEnum.PaymentOfferModelSubTypeCampaignPartner.value()) {
                openRewardDetail(offer.getOfferId());
            } else if (TextUtils.isEmpty(offer.getUrl())) {
                if (offer.getBindingStatus() != 10) {
                    showAiaBinding(offer.getBindingStatus());
                }
            } else {
                String str = "RegionID:" + mRegionID + "; Sr:bookingdetail";
                int bodyObjectPoiId = 0;
                if (BookingFlowResultFrament.this.getBookingModel() != null && BookingFlowResultFrament.this.getBookingModel().getPoi() != null) {
                    bodyObjectPoiId = BookingFlowResultFrament.this.getBookingModel().getPoi().poiId;
                }
                AnalyticsTracker.getInstance().trackEvent(getContext(), GAActionGroupEnum.Member.getGaTagName(), GAActionNameEnum.AIACAMPAIGN.getGaTagName(), str + "; PoiId:" + bodyObjectPoiId + "; url:" + offer.getUrl());
                dispatch(new Object[]{BookingFlowResultFrament.this, offer.getUrl(), Boolean.valueOf(false)}, -1165515597, 1165515598, (int) System.currentTimeMillis());
            }
        }
    };
    /**
     * refreshTooltipState registers this listener. On each layout pass it tries showCancelTooltip
     * while the fragment has a context and a view. showCancelTooltip removes the listener once the
     * bubble has been made.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = () -> {
        int reversed = 2 % 2;
        int step = cursorA + 59;
        cursorB = step % 128;
        layout:
        {
            if (step % 2 == 0) {
                Context context = getContext();
                int i2 = 3 / 0;
                if (context == null) {
                    break layout;
                }
            } else if (getContext() == null) {
                break layout;
            }
            if (getView() != null) {
                showCancelTooltip();
            }
        }
        cursorB = (cursorA + 119) % 128;
        if ((cursorA + 119) % 2 == 0) {
            int i = 44 / 0;
        }
    };

    /**
     * The contact span's fallback (a POI without phones): opens the contact form. Restored as in
     * BookingDetailFragment's contactClickListener; contactUs() had no other caller.
     */
    private View.OnClickListener contactClickListener = view -> contactUs();
    /**
     * The cancel prompt's contact link. Partner booking menus are tried first. Next, a POI with
     * phone numbers is dialed through Sr2Activity with a search condition built from the POI.
     * Failing both, the contact form opens.
     */
    private ClickableSpan contactSpan = new ClickableSpan() {
        @Override
        public void onClick(View v) {
            if (BookingFlowResultFrament.this.getBookingModel().getPartnerBookingMenu().size() > 0) {
                showPartnerBookingMenu(BookingFlowResultFrament.this);
            } else {
                PoiModel poiModel = BookingFlowResultFrament.this.getBookingModel().getPoi();
                if (poiModel != null && poiModel.phones != null && poiModel.phones.size() > 0) {
                    Sr2Activity.dialPhone(poiModel, getNorviTixSuperActivity(), BookingFlowResultFrament.this.mRegionID, poiModel.toSearchConditionObject(""), true);
                } else {
                    getContactClickListener(BookingFlowResultFrament.this).onClick(v);
                }
            }
        }
    };
    /**
     * Shows the deposit-record sheet for the booking's BookingDepositRecordInfoModel. A null
     * record is put into the bundle as it is.
     */
    private View.OnClickListener depositRecordClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BookingDepositRecordInfoModel parcelable = BookingFlowResultFrament.this.getBookingModel().getDepositRecord();
            Bundle bundle = new Bundle();
            bundle.putParcelable("bookingDepositInfoModel", parcelable);
            getChildFragmentManager().beginTransaction().add(BookingDepositRecordBottomSheet.Companion.newInstance(bundle), "BookingDepositRecordBottomSheet").commitAllowingStateLoss();
        }
    };
    /**
     * Runs onLinkButtonClicked: the double-booking list or the no-show appeal link.
     */
    private View.OnClickListener linkButtonClickListener = (View v) -> {
        int reversed = 2 % 2;
        cursorA = (cursorB + 97) % 128;
        onLinkButtonClicked();
        cursorA = (cursorB + 121) % 128;
        int i = (cursorB + 121) % 2;
    };

    /**
     * Opens the country's booking-standing upgrade page for the app language. A missing country,
     * map or entry does nothing. updateDrawState keeps the superclass link style and only replaces
     * the colour with bgy.
     */
    private ClickableSpan upgradeLinkSpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            CountryModel countryModel = RegionManager.getInstance(getContext().getApplicationContext()).getCountry(mRegionID);
            if (countryModel != null && countryModel.bookingStandingUpgradeUrl != null && !TextUtils.isEmpty(countryModel.bookingStandingUpgradeUrl.get(getString(com.norvitix.android.R.string.name_lang_dict_key)))) {
                UrlOpener.open(getActivity(), countryModel.bookingStandingUpgradeUrl.get(getString(com.norvitix.android.R.string.name_lang_dict_key)));
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(com.norvitix.android.R.color.bgy));
        }
    };

    // Routes a call to one of the bridged members; the case is derived from the three int arguments.
    public static Object dispatch(Object[] args, int i, int i2, int i3) {
        // The selector below uses only i and i2; i3, which callers fill with a time or an identity
        // hash, never changes which case runs.
        int notI = ~i;
        Object obj = null;
        // Checked bit by bit, this expression always equals i + i2 with int wrap-around. For
        // example 953136021 + (-953136008) = 13 stores args[1] into isAuto, and -310637059 +
        // 310637059 = 0 falls to default, which then calls case 2. args[0] is always the fragment,
        // and later slots hold the case's own arguments.
        switch (i * -380 + i2 * 382 + (i2 | i3 | notI) * -381 + (~(i | i2) | (~(~i3 | i2) | ~(~i2 | notI))) * 381 + ~(notI | i2) * 381) {
            case 1:
                obj = showMessageFromArgs(args);
                break;
            // Cancels the pending poll and clears isPendingCallback. refreshBooking,
            // scheduleRefresh and the options menu call this before loading, so a poll queued
            // earlier is dropped before the new load starts.
            case 2:
                BookingFlowResultFrament bookingFlowResultFrament = (BookingFlowResultFrament) args[0];
                int feck = 2 % 2;
                cursorA = (cursorB + 99) % 128;
                DebounceHandler loader = bookingFlowResultFrament.bookingLoader;
                if (loader != null) {
                    cursorB = (cursorA + 125) % 128;
                    loader.cancelPending();
                }
                bookingFlowResultFrament.isPendingCallback = false;
                break;
            case 3:
                obj = openTimePicker(args);
                break;
            case 4:
                obj = dispatchMenuClick(args);
                break;
            case 5:
                BookingFlowResultFrament bookingFlowResultFrament2 = (BookingFlowResultFrament) args[0];
                int feck2 = 2 % 2;
                cursorB = (cursorA + 5) % 128;
                obj = bookingFlowResultFrament2.statusText;
                cursorB = (cursorA + 13) % 128;
                int i4 = (cursorA + 13) % 2;
                break;
            case 6:
                obj = openBookingDetail(args);
                break;
            case 7:
                obj = bindBookingFromArgs(args);
                break;
            case 8:
                obj = isStatusActive(args);
                break;
            // Stores args[1] as the poll delay in milliseconds and returns it as a Long. The
            // callers unbox the value and do not use it.
            case 9:
                BookingFlowResultFrament bookingFlowResultFrament3 = (BookingFlowResultFrament) args[0];
                long longValue = ((Number) args[1]).longValue();
                int feck3 = 2 % 2;
                cursorB = (cursorA + 55) % 128;
                bookingFlowResultFrament3.delayMillis = longValue;
                cursorB = (cursorA + 113) % 128;
                int i5 = (cursorA + 113) % 2;
                obj = Long.valueOf(longValue);
                break;
            case 10:
                obj = addStepCount(args);
                break;
            case 11:
                obj = openEditBooking(args);
                break;
            // Shows the true-binding prompt with its title, message and button text.
            // checkAsiaMiles reaches this case for a member whose membership number is set but is
            // not truly bound.
            case 12:
                BookingFlowResultFrament bookingFlowResultFrament4 = (BookingFlowResultFrament) args[0];
                int feck4 = 2 % 2;
                AmlPromptDialog dialog = new AmlPromptDialog();
                Bundle bundle = new Bundle();
                bundle.putString("title", bookingFlowResultFrament4.getString(com.norvitix.android.R.string.aml_truebind_prompt_title));
                bundle.putString("message", bookingFlowResultFrament4.getString(com.norvitix.android.R.string.aml_truebind_prompt_desc));
                bundle.putString("button_text", bookingFlowResultFrament4.getString(com.norvitix.android.R.string.aml_truebind_prompt_button));
                dialog.setArguments(bundle);
                // The dialog's button opens the points page with Asia Miles pre-opened, as in
                // BookingDetailFragment's and TakeawayCheckoutOrderDetailFragment's twins.
                dialog.setDismissClickListener(result -> bookingFlowResultFrament4.openAsiaMilesPoints());
                bookingFlowResultFrament4.getChildFragmentManager().beginTransaction().add(dialog, "AmlPromptDialog").commitAllowingStateLoss();
                cursorA = (cursorB + 107) % 128;
                int i6 = (cursorB + 107) % 2;
                break;
            case 13:
                BookingFlowResultFrament bookingFlowResultFrament5 = (BookingFlowResultFrament) args[0];
                boolean zBooleanValue = ((Boolean) args[1]).booleanValue();
                int feck5 = 2 % 2;
                cursorA = (cursorB + 65) % 128;
                bookingFlowResultFrament5.isAuto = zBooleanValue;
                cursorB = (cursorA + 119) % 128;
                int i7 = (cursorA + 119) % 2;
                obj = Boolean.valueOf(zBooleanValue);
                break;
            // Any selector without its own case, 0 included, goes through dispatchDefault.
            default:
                obj = dispatchDefault(args);
                break;
        }
        return obj;
    }

    // Decodes the given characters with the seed and stores the resulting string in result[0].
    private static void decryptString(int seed, char[] chars, Object[] result) {
        int reversed = 2 % 2;
        // IntPair carries the seed in first and the loop index in second. GZipEncoding.t turns
        // each char into a long using that pair, the long is XORed with decryptKey mixed with a
        // fixed constant, and IndexStepper.advance moves the index on.
        IntPair intPair = new IntPair();
        intPair.first = seed;
        int length = chars.length;
        long[] longs = new long[length];
        intPair.second = 0;
        while (intPair.second < chars.length) {
            dispatchSeedB = (dispatchSeedA + 59) % 128;
            longs[intPair.second] = GZipEncoding.t(chars[intPair.second], intPair, intPair) ^ (decryptKey ^ 0xe542919d462fd653L);
            IndexStepper.advance(intPair, intPair);
        }
        // Each long is narrowed to a char, so every input char gives one output char; for example,
        // a ten-char array yields a ten-char string.
        char[] decoded = new char[length];
        intPair.second = 0;
        while (intPair.second < chars.length) {
            decoded[intPair.second] = (char) (int) longs[intPair.second];
            IndexStepper.advance(intPair, intPair);
        }
        String s = new String(decoded);
        dispatchSeedB = (dispatchSeedA + 63) % 128;
        if ((dispatchSeedA + 63) % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // The string goes back through result[0] because the method returns nothing. Callers pass
        // a one-slot array and read slot 0.
        result[0] = s;
    }

    static void invokeInitData(BookingFlowResultFrament fragment) {
        int feck = 2 % 2;
        cursorB = (cursorA + 87) % 128;
        // Package-level entry to the private loadBookingDetail, so the same running-fetch guard
        // applies.
        fragment.loadBookingDetail();
        cursorB = (cursorA + 67) % 128;
    }

    static void invokeRefreshContent(BookingFlowResultFrament fragment) {
        int feck = 2 % 2;
        cursorA = (cursorB + 79) % 128;
        // Package-level entry to refreshItems, which redraws only the promotion rows in place.
        fragment.refreshItems();
        cursorB = (cursorA + 15) % 128;
        if ((cursorA + 15) % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    static int getPendingOffset(BookingFlowResultFrament fragment) {
        int feck = 2 % 2;
        cursorA = (cursorB + 125) % 128;
        int odd = (cursorB + 125) % 2;
        // Package-level read of pendingOffset.
        int offset = fragment.pendingOffset;
        if (odd != 0) {
            throw null;
        }
        return offset;
    }

    static void invokeUpdateViews(BookingFlowResultFrament fragment) {
        int feck = 2 % 2;
        cursorB = (cursorA + 81) % 128;
        // Package-level entry to bindBookingData, which rebuilds every section from bookingModel.
        fragment.bindBookingData();
        cursorB = (cursorA + 11) % 128;
    }

    static Dialog setCurrentDialog(BookingFlowResultFrament fragment, Dialog dialog) {
        int feck = 2 % 2;
        cursorB = (cursorA + 79) % 128;
        // Stores the dialog in currentDialog and returns the same dialog, so the call can wrap an
        // assignment.
        fragment.currentDialog = dialog;
        cursorA = (cursorB + 35) % 128;
        if ((cursorB + 35) % 2 != 0) {
            int i = 36 / 0;
        }
        return dialog;
    }

    static View.OnClickListener getLinkButtonClickListener(BookingFlowResultFrament fragment) {
        int feck = 2 % 2;
        cursorB = (cursorA + 107) % 128;
        // Returns linkButtonClickListener for code outside this class.
        View.OnClickListener listener = fragment.linkButtonClickListener;
        if ((cursorA + 107) % 2 == 0) {
            int i = 72 / 0;
        }
        return listener;
    }

    static View.OnClickListener getContactClickListener(BookingFlowResultFrament fragment) {
        int feck = 2 % 2;
        cursorB = (cursorA + 17) % 128;
        // contactSpan uses this to reach contactClickListener, the contact-form fallback.
        View.OnClickListener listener = fragment.contactClickListener;
        cursorB = (cursorA + 123) % 128;
        if ((cursorA + 123) % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return listener;
    }
    // Counters driving the control-flow parity checks in the methods below.
    static int flowCounter;
    public static final int AUTH_REQUEST_CODE = 1001;

    public static final int STATE_FOUR = 4;
    public static final int STATE_FIVE = 5;
    public static final int STATE_THREE = 3;
    public static final int STATE_TEN = 10;
    static int flowIndex = 1;
    private Dialog dialog;
    private Bundle savedBundle;
    private boolean pending = false;
    private boolean created = false;
    private int stepCount = 0;

    /** The polls made so far (stepCount, raised by one per poll through dispatch case 10). */
    static int getCurrentPollCount(BookingFlowResultFrament fragment) {
        return fragment.stepCount;
    }
    private String pendingMessage = null;

    static Dialog access$8800(BookingFlowResultFrament frament) {
        int i = 2 % 2;
        int i1 = flowCounter + 101;
        int i2 = flowIndex = i1 % 128;
        int i3 = i1 % 2;
        Dialog dialog = frament.dialog;
        int i4 = i2 + 11;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
        return dialog;
    }

    private static Object addStepCount(Object[] os) {
        // Dispatch case 10, called with args[1] = 1 for each scheduled poll in loadBookingDetail.
        // The new stepCount is stored and returned boxed, and getCurrentPollCount compares it with
        // the booking's polling count.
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
        // The fetch callback reads this to run the first-load checks only once.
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
        // Lets the user-info span's anonymous class read bookingModel.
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
        // Rebinds every section from the current booking.
        frament.bindBookingData();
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
        // Opens the binding sheet for the given binding status.
        frament.showAiaBinding(i);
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
        // Reloads the booking detail, skipped while a fetch is already running.
        frament.refreshBookingDetail();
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
        // Opens the points page with the given partner pre-opened, under request 10, whose
        // RESULT_OK reloads the booking.
        frament.openMyPointPartner(i);
        int i4 = flowIndex + 87;
        flowCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }

    static boolean access$9600(BookingFlowResultFrament frament, boolean z) {
        int i = 2 % 2;
        int flowIndex = BookingFlowResultFrament.flowIndex;
        int i1 = flowIndex + 117;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        // The fetch callback passes false here once the first booking has been bound, which turns
        // off the first-load checks.
        frament.firstLoad = z;
        int i3 = flowIndex + 5;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 12 / 0;
        }
        return z;
    }

    static int access$9700(BookingFlowResultFrament frament) {
        int i = 2 % 2;
        int i1 = flowCounter + 63;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        // Returns mRegionID. access$9900, access$10000, access$10600 and access$10800 return the
        // same field.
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
        // Forwards to case 2 (-2108125949 + 2108125951 = 2), so any unmatched selector cancels the
        // pending poll. The method always returns null.
        dispatch(new Object[]{frament}, -2108125949, 2108125951, System.identityHashCode(frament));
        int i3 = flowCounter + 47;
        flowIndex = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 47 / 0;
        }
        return null;
    }

    static String access$9800(BookingFlowResultFrament frament, String pendingMessage) {
        int i = 2 % 2;
        int i1 = flowCounter;
        int i2 = i1 + 81;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        // Stores the given message in pendingMessage and returns it.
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
        // Runs checkAsiaMiles: either the true-binding prompt or the delayed ad sheet.
        frament.checkAsiaMiles();
        if (i2 == 0) {
            int i3 = 83 / 0;
        }
        int i3 = flowIndex + 61;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    private static Object showMessageFromArgs(Object[] os) {
        BookingFlowResultFrament frament = (BookingFlowResultFrament) os[0];
        String s = (String) os[1];
        boolean booleanValue = (Boolean) os[2];
        int i = 2 % 2;
        int i1 = flowIndex + 1;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        // args[1] is the URL and args[2] the flag; they are handed straight to openPromotionUrl,
        // whose layer reloads the booking when it reports a change.
        frament.openPromotionUrl(s, booleanValue);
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
        // Selector 0 falls to the default case, which cancels the pending poll.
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
        // Opens a booked menu through case 4, dispatchMenuClick.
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
        // Opens the points page with the AsiaMiles partner from ThirdPartyPartnerEnum pre-opened.
        frament.openAsiaMilesPoints();
        if (i2 != 0) {
            int i3 = 35 / 0;
        }
    }

    static PoiModel access$10500(BookingFlowResultFrament frament) {
        int i = 2 % 2;
        int i1 = flowIndex + 55;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        // Returns poiModel, the POI from the arguments.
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
        // Both fetch callbacks use this to stop the refresh spinner.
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

    private static Object bindBookingFromArgs(Object[] os) {
        BookingFlowResultFrament frament = (BookingFlowResultFrament) os[0];
        BookingModel model = (BookingModel) os[1];
        int i = 2 % 2;
        int i1 = flowCounter + 21;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        // args[1] is the fetched booking; updateBooking stores it, rebuilds the list and updates
        // the options menu.
        frament.updateBooking(model);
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
        // Opens the edit-booking screen, whose result returns under request 2000.
        openEditBooking(new Object[]{frament});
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
        Boolean b = z;
        if (i2 != 0) {
            dispatch(new Object[]{frament, b}, 464464792, -464464789, System.identityHashCode(frament));
            ((Object) null).hashCode();
            throw null;
        }
        // Opens the time picker through case 3; z = true prefills it from the booking.
        dispatch(new Object[]{frament, b}, 464464792, -464464789, System.identityHashCode(frament));
        int i3 = flowIndex + 117;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    static int access$11100(BookingFlowResultFrament frament) {
        int i = 2 % 2;
        int i1 = flowIndex + 31;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        // Returns mCountryId.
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
        // The picker hands back an Intent whose extras hold the chosen date, time and seats.
        // handleBookingResultIntent turns these into formatted strings and starts a new booking
        // flow.
        handleBookingResultIntent((android.content.Intent) o);
        int i3 = flowCounter + 35;
        flowIndex = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    public void onReloadRequested(String s, int i) {
        int i1 = 2 % 2;
        int i2 = flowCounter + 125;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        // Both arguments are ignored; every reload request reloads the booking detail.
        refreshBookingDetail();
        int i4 = flowIndex + 117;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    private static Object openTimePicker(Object[] os) {
        BookingFlowResultFrament frament = (BookingFlowResultFrament) os[0];
        boolean booleanValue = (Boolean) os[1];
        int i = 2 % 2;
        int i1 = flowIndex + 83;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        // A boosted POI passes its boost id, any other POI passes -1. This and the following lines
        // need both poiModel and bookingModel to be set.
        PoiModel model = frament.poiModel;
        int i3 = model != null && model.isBoosted ? frament.poiModel.boostId : -1;
        ApiTimePickerStrategy.Builder builder = new ApiTimePickerStrategy.Builder();
        builder.setRegionId(frament.bookingModel.getRegionId()).setPoiId(frament.poiModel.poiId).setBoostId(i3)
                .setCallback(frament);
        // With args[1] true the picker starts at the booking's date, slot and seats and hides the
        // guest offer. With false those three stay unset, while the menu, seat zone, remark and
        // special requests below are still passed.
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
                // The do-while stops at the first premium menu and then sets the premium flag.
                // Reaching the end without one leaves through the labelled break, so the flag is
                // never set to false.
                if (frament.bookingModel.getBookingMenu().size() > 0) {
                    Iterator<BookingMenuModel> iterator = frament.bookingModel.getBookingMenu().iterator();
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
        // Seat zone and remark are passed even when they are null.
        builder.setSeatZoneId(frament.bookingModel.getSeatZoneId());
        builder.setSpecialOccasionRemark(frament.bookingModel.getRemark());
        // Special-request tags are passed as their ids; for example, tags with ids 4 and 9 become
        // [4, 9]. A null or empty tag list sets nothing.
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
        // The builder's callback is this fragment, so the choice comes back in
        // timePickerOnCallback.
        TimePicker.newInstance(frament.getNorviTixSuperActivity(), strategy);
        return null;
    }

    // Counters that steer the control flow between branches
    static int branchCounter;
    private static long staticSeed = -1829356598426049462L;

    public static final int REQUEST_CODE_SCAN = 1001;
    public static final int MAX_RETRY_COUNT = 5;
    /**
     * Read again from getArguments() in onViewCreated and loadData. bindBookingData reads
     * booking_result_title from it.
     */
    private Bundle arguments;
    private boolean isNewUser;
    private boolean isBizRegister;

    /**
     * The main list adapter, created in initView. bindBookingData adds each section to it in
     * screen order, and the promotion callback places its row at a saved position.
     */
    protected RuntimeExecutionException adapter;

    /**
     * Runs onResultButtonClick, which shares the booking.
     */
    private View.OnClickListener resultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            BookingFlowResultFrament.onResultButtonClick(BookingFlowResultFrament.this);
        }
    };

    public static BookingFlowResultFrament newInstance(final Bundle param) {
        int i = 2 % 2;
        // The bundle becomes the fragment's arguments. It has to carry bookingId,
        // booking_result_title and PARAM_POI_MODEL_KEY for loading, binding and the POI-based
        // actions.
        BookingFlowResultFrament fragment = new BookingFlowResultFrament();
        fragment.setArguments(param);
        int i1 = branchSeed + 43;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        return fragment;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        int i = 2 % 2;
        arguments = getArguments();
        // When isPaymentCompleted is true, the payment-completed handling runs before the base
        // setup. Without the flag, or without arguments, only the base setup runs.
        if (null != arguments) {
            int i1 = branchSeed + 11;
            branchCounter = i1 % 128;
            if (i1 % 2 != 0) {
                boolean isPaymentCompleted = arguments.getBoolean("isPaymentCompleted");
                int i2 = 14 / 0;
                if (!isPaymentCompleted) {
                    super.onViewCreated(view, savedInstanceState);
                    return;
                }
            } else if (!arguments.getBoolean("isPaymentCompleted")) {
                super.onViewCreated(view, savedInstanceState);
                return;
            }
            int i2 = branchSeed + 11;
            branchCounter = i2 % 128;
            int i3 = i2 % 2;
            PaymentResultHelper.onPaymentCompleted(this);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initView() {
        int i = 2 % 2;
        // Both views are looked up in rootView; loading and binding use them without a null check.
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RuntimeExecutionException();
        recyclerView.setAdapter(adapter);

        // Listeners are wired after the adapter is set, because setupListeners adds a scroll
        // listener to recyclerView.
        setupListeners();
        int i1 = branchCounter + 125;
        branchSeed = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 60 / 0;
        }
    }

    private void setupListeners() {
        int i = 2 % 2;
        // The pay-bill button opens the QR scanner linked to this booking as a Booking order,
        // scan-only. IntentIntegrator returns the result under its request code 49374, and
        // onActivityResult reloads the booking on RESULT_OK.
        rootView.findViewById(R.id.pay_bill_button).setOnClickListener(v -> {
            int i2 = 2 % 2;
            int i3 = branchCounter + 89;
            branchSeed = i3 % 128;
            int i4 = i3 % 2;
            IntentIntegrator intentIntegrator = IntentIntegrator.forSupportFragment(BookingFlowResultFrament.this).setCaptureActivity(GeneralQrCodeScannerActivity.class);
            intentIntegrator.addExtra("ShowPage", 1);
            intentIntegrator.addExtra("PROMPT_MESSAGE", getString(R.string.payment_qr_title));
            intentIntegrator.addExtra("LinkedOrderId", bookingModel.getBookingId());
            intentIntegrator.addExtra("LinkedOrderType", OrderType.Booking.getCode());
            intentIntegrator.addExtra("EXTRA_IS_HIDE_MINISITE_ANIMATION_BUTTON", Boolean.TRUE);
            intentIntegrator.addExtra("allowScanOnly", Boolean.TRUE);
            intentIntegrator.addExtra("singleGif", Boolean.TRUE);
            intentIntegrator.initiateScan();
            int i5 = branchCounter + 33;
            branchSeed = i5 % 128;
            if (i5 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        });

        // The toolbar belongs to the host activity. While the list can still scroll up it is
        // raised by 4 dp; at the top its elevation drops to 0.
        NorviTixToolBar toolbar = (NorviTixToolBar) getActivity().findViewById(R.id.toolbar_layout);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView view, final int dx, final int dy) {
                super.onScrolled(view, dx, dy);
                if (BookingFlowResultFrament.this.recyclerView.canScrollVertically(-1)) {
                    toolbar.setElevation(CommonUtils.dpToPx(BookingFlowResultFrament.this.getContext(), 4));
                } else {
                    toolbar.setElevation(0.0F);
                }
            }
        });
        int i1 = branchSeed + 65;
        branchCounter = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void loadData() {
        int i = 2 % 2;
        int i1 = branchSeed + 93;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        arguments = getArguments();
        // The POI comes from the caller's bundle; the fetched booking does not replace it.
        poiModel = (PoiModel) arguments.getParcelable("PARAM_POI_MODEL_KEY");
        isNewUser = arguments.getBoolean("isNewUser", false);
        isBizRegister = arguments.getBoolean("isBizRegister");
        // A business registration also counts as a new user.
        if(isBizRegister){
            isNewUser = true;
        }
        // Pull-to-refresh is disabled, so only loadBookingDetail turns the spinner on and its
        // callbacks turn it off.
        swipeRefreshLayout.setEnabled(false);
        loadBookingDetail();
        int i3 = branchCounter + 13;
        branchSeed = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void openMyBooking() {
        int i = 2 % 2;
        int i1 = branchSeed + 21;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        BookingModel currentBooking = this.bookingModel;
        if (currentBooking != null && currentBooking.getPartnerPromotion() != null) {
            int i3 = branchSeed + 119;
            branchCounter = i3 % 128;
            if (i3 % 2 != 0) {
                this.bookingModel.getPromotionCampaignOffers().isEmpty();
                throw null;
            }
            if (this.bookingModel.getPromotionCampaignOffers().isEmpty()) {
                this.bookingModel.getPaymentOffers().isEmpty();
                int i4 = branchSeed + 41;
                branchCounter = i4 % 128;
                int i5 = i4 % 2;
            }
        }
        // Home is restarted first. For signed-in users the booking list is then opened on top,
        // unless isLoading is set.
        getNorviTixSuperActivity().restartHomeActivity();
        if (!AuthStore.getIsGuest()) {
            int i3 = branchSeed + 93;
            branchCounter = i3 % 128;
            int i4 = i3 % 2;
            if (!isLoading) {
                Intent intent = new Intent(getActivity(), MyBookingActivity.class);
                Bundle param = new Bundle();
                Set activeBookingCountryCodes = ProfileStore.getActiveBookingCountryCodes();
                // The profile's active-booking country codes go through CountFormatter.dispatch,
                // and the result is passed as profile_country_list. With no codes the key is left
                // out.
                if (activeBookingCountryCodes != null) {
                    param.putParcelableArrayList("profile_country_list", (ArrayList) CountFormatter.dispatch(new Object[]{getContext(),
                            new ArrayList(activeBookingCountryCodes)}, -971868762, 971868764, (int)System.currentTimeMillis()));
                }

                // Country 1 is kept when the booking's POI region cannot be resolved; the
                // exception is only logged.
                int countryId = 1;
                try {
                    countryId = RegionManager.getInstance(getActivity().getApplicationContext()).getRegion(bookingModel.getPoi().regionId).countryId;
                } catch (Exception e)
                {
                    Log.e("Error", e);
                }

                param.putInt("countryId", countryId);

                intent.putExtras(param);
                startActivity(intent);
            }
        }
    }
    static int counter;
    private static long crypto = -1829356598426049462L;
    public static final int getAuthRequestContext = 1001;
    public static final int getJSHierarchy = 5;
    public static final int getPercentDownloaded = 10;
    public static final int isCompatVectorFromResourcesEnabled = 3;
    static int counterState = 1;
    private PoiModel poi;
    private boolean isNew;
    /**
     * Set to null at the start of each bind and passed to the regular payment item.
     */
    private MutableLiveData<BookingMenuAdapter> recordTimeStampLiveData = new MutableLiveData<>();
    /**
     * Holds the billing-line adapter for the payment item, or null when the booking has no billing
     * lines.
     */
    private MutableLiveData<MultiTypeAdapter> recycleViewTypeLiveData = new MutableLiveData<>();
    /**
     * Lets the automatic promotion layer open at most once for this fragment, even though every
     * rebind loads the promotion again.
     */
    private boolean isPromotionShown = false;
    /**
     * Opens the edit-booking screen through access$10900.
     */
    private View.OnClickListener editClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BookingFlowResultFrament.access$10900(BookingFlowResultFrament.this);
        }
    };

    private void bindBookingData() {
        int i = 2 % 2;
        // At the start of every bind, getPercentDownloaded() is called with no arguments and the
        // adapter is notified; the sections are then added below one by one.
        adapter.getPercentDownloaded();
        adapter.notifyDataSetChanged();
        // Clearing the view-model store releases the view models created during the previous bind.
        getViewModelStore().clear();
        // With no booking loaded, nothing more is added.
        if (this.bookingModel == null) {
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        // poi follows the booking's POI only when the reply contains one.
        if (this.bookingModel.getPoi() != null) {
            poi = this.bookingModel.getPoi();
        }
        // The screen is tracked (TmSuccess + POI id); a failure here, such as a missing POI, is only
        // logged, and binding goes on with the remaining sections.
        try {
            trackTmSuccess();
        } catch (Exception e) {
            Log.e("Error", e);
        }
        // Published before any payment item is built, so those items read this booking.
        this.bookingLiveData.setValue(this.bookingModel);
        boolean hasPremiumMenu = false;
        // A premium menu anywhere in the booking restyles the pay-bill button at the end of the
        // bind.
        if (this.bookingModel.getBookingMenu() != null && this.bookingModel.getBookingMenu().size() > 0) {
            for (BookingMenuModel model : this.bookingModel.getBookingMenu()) {
                if (model.isPremiumMenu()) {
                    int i2 = counter + 83;
                    counterState = i2 % 128;
                    int i3 = i2 % 2;
                    hasPremiumMenu = true;
                }
            }
        }
        this.recordTimeStampLiveData.setValue(null);
        this.recycleViewTypeLiveData.setValue(null);
        // Billing lines feed the adapter kept in recycleViewTypeLiveData. A booking without
        // billing lines leaves that LiveData at null.
        if (this.bookingModel.getPaymentMethod() != null && this.bookingModel.getPaymentMethod().billingDetails != null
                && this.bookingModel.getPaymentMethod().billingDetails.size() > 0) {
            MultiTypeAdapter billingAdapter = new MultiTypeAdapter();
            List list = new ArrayList<>();
            for (VoucherModel.PaymentInfoModel.BillingDetailModel model : this.bookingModel.getPaymentMethod().billingDetails) {
                // A billing line is kept only when it is non-null,
                // StringUtils.isEmpty rejects its tag, and the tag contains
                // no "-".
                if (model != null && !StringUtils.isEmpty(model.tag) && !model.tag.contains("-")) {
                    int i2 = counterState + 77;
                    counter = i2 % 128;
                    if (i2 % 2 != 0) {
                        list.add(model);
                        throw null;
                    }
                    list.add(model);
                }
            }
            // Each kept line is flagged premium when its type is PREMIUM_BOOKING_MENU. Every item
            // gets list.size() - 1, the last index; for example, three kept lines all get 2.
            for (VoucherModel.PaymentInfoModel.BillingDetailModel model : (List<VoucherModel.PaymentInfoModel.BillingDetailModel>) list) {
                model.isPremiumMenu = model.type == BillingItemTypeEnum.PREMIUM_BOOKING_MENU.getValue();
                // A tap on a regular or premium menu line opens its menu URL for result under
                // request 12. Without a URL, the booked menu whose id equals the line's itemId is
                // opened through dispatch case 4. Lines of other types, and ids with no match, do
                // nothing.
                billingAdapter.addItem(new BillingDetailItem(model, list.size() - 1, (model2, position, view) -> {
                    int i7 = 2 % 2;
                    int i8 = counterState + 83;
                    counter = i8 % 128;
                    // only regular and premium booking menus open a menu
                    l3: {
                        if (i8 % 2 != 0) {
                            int type = model2.type;
                            int value = BillingItemTypeEnum.REGULAR_BOOKING_MENU.getValue();
                            int i9 = 20 / 0;
                            if (type == value) {
                                break l3;
                            }
                        } else if (model2.type == BillingItemTypeEnum.REGULAR_BOOKING_MENU.getValue()) {
                            break l3;
                        }
                        if (model2.type != BillingItemTypeEnum.PREMIUM_BOOKING_MENU.getValue()) {
                            return;
                        }
                    }
                    if (TextUtils.isEmpty(model2.menuUrl)) {
                        Iterator<BookingMenuModel> iterator = this.bookingModel.getBookingMenu().iterator();
                        BookingMenuModel model3;
                        do {
                            if (!iterator.hasNext()) {
                                return;
                            }
                            int i9 = counterState + 77;
                            counter = i9 % 128;
                            if (i9 % 2 != 0) {
                                iterator.next().getBookingMenuId();
                                int itemId = model2.itemId;
                                throw null;
                            }
                            model3 = iterator.next();
                        } while (model3.getBookingMenuId() != model2.itemId);
                        int i9 = counter + 5;
                        counterState = i9 % 128;
                        int i10 = i9 % 2;
                        dispatch(new Object[]{this, model3}, 403985470, -403985466, System.identityHashCode(this));
                        return;
                    }
                    int i9 = counter + 121;
                    counterState = i9 % 128;
                    int i10 = i9 % 2;
                    // When request 12 comes back with RESULT_OK, onActivityResult opens the time
                    // picker without prefill (dispatch case 3 with false).
                    UrlOpener.openUrlForResult(this, model2.menuUrl, null, 12);
                }));
                int i2 = counter + 83;
                counterState = i2 % 128;
                int i3 = i2 % 2;
            }
            this.recycleViewTypeLiveData.setValue(billingAdapter);
        }
        RuntimeExecutionException mainAdapter = adapter;
        BookingModel booking = this.bookingModel;
        // The header's restaurant tap: the older result header (bookingflow/BookingSuccessPoiInfoItem,
        // same first five arguments) got the Sr2 page with this booking's slot and seats.
        View.OnClickListener listener = searchSimilarClickListener;
        // Mode 3 when the title argument equals the booking-success title, 4 for any other title.
        // The argument has to be present, because equals is called on it.
        int headerMode = arguments.getString("booking_result_title")
                .equals(getString(com.norvitix.android.R.string.tablemap_booking_success_title)) ? 3 : 4;
        // The eleven scrambled arguments (lost names) are the header binding's remaining views, in
        // layout order around the known rename/refresh/edit positions (double booking, standing line,
        // deposit record, map, re-book, JP details, cancel prompt, Tabelog policy; after edit: cancel,
        // calendar, invite), filled with this screen's listeners for them.
        mainAdapter.setCustomHttpHeaders(new BookingResultHeaderItem(booking, listener, headerMode, isNew, editProfileClickListener,
                refreshClickListener, linkButtonClickListener, upgradeLinkSpan, depositRecordClickListener, checkoutClickListener,
                actionButtonClickListener, contentHtmlClickListener, contactSpan, cancellationPolicyClickListener, editClickListener,
                callingPidClickListener, calendarPermissionClickListener, resultClickListener));
        // The group section needs both a group name and a non-empty group id.
        if (this.bookingModel.getPoiGroupName() != null) {
            int i3 = counterState + 73;
            counter = i3 % 128;
            int i4 = i3 % 2;
            if (this.bookingModel.getPoiGroupId() != null && !this.bookingModel.getPoiGroupId().isEmpty()) {
                adapter.setCustomHttpHeaders(new PoiGroupAdapter(this.bookingModel));
            }
        }
        // the offer section is added when the booking has offers, or when it has neither offers nor menus
        l1: {
            // The offer section is added when there are market-campaign offers. Otherwise it is
            // added when there are promotion or payment offers, plain offers or promo codes. When
            // none of these exist it is added only if the booking also has no partner menus and no
            // booked menus.
            l2: {
                if (this.bookingModel.getMarketCampaignOffers() != null) {
                    int i3 = counter + 23;
                    counterState = i3 % 128;
                    int i4 = i3 % 2;
                    if (!this.bookingModel.getMarketCampaignOffers().isEmpty()) {
                        break l2;
                    }
                }
                // The double ! cancels out, so this branch also needs the payment offers to be
                // empty.
                if (this.bookingModel.getPromotionCampaignOffers().isEmpty()
                        && !!this.bookingModel.getPaymentOffers().isEmpty()) {
                    int i3 = counter + 25;
                    counterState = i3 % 128;
                    int i4 = i3 % 2;
                    if ((this.bookingModel.getOffers() == null || this.bookingModel.getOffers().isEmpty())
                            && (this.bookingModel.getPromoCodes() == null || this.bookingModel.getPromoCodes().size() == 0)) {
                        if (this.bookingModel.getPartnerBookingMenu().isEmpty()
                                && this.bookingModel.getBookingMenu().isEmpty()) {
                            adapter.setCustomHttpHeaders(new BookingOfferAdapter(this.bookingModel,
                                    offerClickListener, offerDetailClickListener, redeemOfferClickListener, offerTagClickListener,
                                    usedOfferClickListener, pointUrlClickListener, onOfferClickListener,
                                    null, offerClickListener));
                        }
                        break l1;
                    }
                }
            }
            adapter.setCustomHttpHeaders(new BookingOfferAdapter(this.bookingModel, offerClickListener, offerDetailClickListener,
                    redeemOfferClickListener, offerTagClickListener, usedOfferClickListener, pointUrlClickListener, onOfferClickListener,
                    null, offerClickListener));
        }
        // position at which a partner promotion banner is placed later
        int bannerPosition = adapter.setCustomHttpHeaders();
        MultiTypeAdapter payBillingAdapter = new MultiTypeAdapter();
        // Three payment layouts. Exactly one pay-a-table method with no regular payment method
        // gives BookingPaymentInfoItem built from that method. Any other pay-a-table case gives
        // TextLayoutAlgorithm1 with both kinds. No pay-a-table method but a regular one gives
        // BookingPaymentInfoItem built from the regular method.
        if (!this.bookingModel.getPayATablePaymentMethod().isEmpty()) {
            if (this.bookingModel.getPayATablePaymentMethod().size() <= 1 && this.bookingModel.getPaymentMethod() == null) {
                VoucherModel.PaymentInfoModel model = this.bookingModel.getPayATablePaymentMethod()
                        .get(0);
                // The lines kept for this single pay-at-table layout go into payBillingAdapter,
                // which replaces the value of recycleViewTypeLiveData.
                if (model.billingDetails != null && model.billingDetails.size() > 0) {
                    List list = new ArrayList<>();
                    for (VoucherModel.PaymentInfoModel.BillingDetailModel model1 : model.billingDetails) {
                        if (model1 != null && !StringUtils.isEmpty(model1.tag)) {
                            int i3 = counter + 23;
                            counterState = i3 % 128;
                            int i4 = i3 % 2;
                            if (!model1.tag.contains("-")) {
                                int i5 = counter + 85;
                                counterState = i5 % 128;
                                if (i5 % 2 == 0 ? model1.type != 0 : model1.type != 1) {
                                    list.add(model1);
                                }
                            }
                        }
                    }
                    for (VoucherModel.PaymentInfoModel.BillingDetailModel model1 : (List<VoucherModel.PaymentInfoModel.BillingDetailModel>) list) {
                        model1.isPremiumMenu = model1.type == BillingItemTypeEnum.PREMIUM_BOOKING_MENU.getValue();
                        // Same menu handling as the main billing list: regular and premium lines
                        // open their URL for result, or else the booked menu with the matching id.
                        payBillingAdapter.addItem(new BillingDetailItem(model1, list.size() - 1,
                                (model2, position, view) -> {
                            int i7 = 2 % 2;
                            if (model2.type == BillingItemTypeEnum.REGULAR_BOOKING_MENU.getValue()
                                    || model2.type == BillingItemTypeEnum.PREMIUM_BOOKING_MENU.getValue()) {
                                if (TextUtils.isEmpty(model2.menuUrl)) {
                                    Iterator<BookingMenuModel> iterator = this.bookingModel.getBookingMenu().iterator();
                                    BookingMenuModel model3;
                                    do {
                                        if (!iterator.hasNext()) {
                                            int i8 = counterState + 103;
                                            counter = i8 % 128;
                                            int i9 = i8 % 2;
                                            return;
                                        }
                                        model3 = iterator.next();
                                    } while (model3.getBookingMenuId() != model2.itemId);
                                    int i8 = counterState + 71;
                                    counter = i8 % 128;
                                    int i9 = i8 % 2;
                                    dispatch(new Object[]{this, model3}, 403985470, -403985466,
                                            System.identityHashCode(this));
                                    int i10 = counterState + 57;
                                    counter = i10 % 128;
                                    int i11 = i10 % 2;
                                } else {
                                    int i8 = counter + 35;
                                    counterState = i8 % 128;
                                    String menuUrl;
                                    int i9;
                                    if (i8 % 2 == 0) {
                                        menuUrl = model2.menuUrl;
                                        i9 = 30;
                                    } else {
                                        menuUrl = model2.menuUrl;
                                        i9 = 12;
                                    }
                                    UrlOpener.openUrlForResult(this, menuUrl, null, i9);
                                }
                            }
                            int i8 = counterState + 103;
                            counter = i8 % 128;
                            int i9 = i8 % 2;
                        }));
                    }
                    this.recycleViewTypeLiveData.setValue(payBillingAdapter);
                }
                // This layout's payment item gets the pay-at-table method itself and a new, empty
                // menu LiveData instead of recordTimeStampLiveData.
                MutableLiveData data = new MutableLiveData<>(model);
                RuntimeExecutionException paymentSectionAdapter = adapter;
                MutableLiveData<BookingModel> bookingData = this.bookingLiveData;
                MutableLiveData<BookingMenuAdapter> extraData = new MutableLiveData<>();
                MutableLiveData<MultiTypeAdapter> billingData = this.recycleViewTypeLiveData;
                View.OnClickListener paymentListener = this.paymentDetailActivityClickListener;
                View.OnClickListener receiptListener;
                // The receipt action is offered only when this check passes and hasBookingMenu() is
                // true. Otherwise the item gets null and has no receipt action.
                if ((Boolean) dispatch(new Object[]{this}, -1022244611, 1022244619, System.identityHashCode(this))) {
                    int i3 = counter + 47;
                    counterState = i3 % 128;
                    if (i3 % 2 == 0) {
                        hasBookingMenu();
                        throw null;
                    }
                    if (hasBookingMenu()) {
                        receiptListener = onPaymentClickListener;
                    } else {
                        receiptListener = null;
                    }
                } else {
                    receiptListener = null;
                }
                paymentSectionAdapter.setCustomHttpHeaders(new BookingPaymentInfoItem(bookingData, data, extraData, billingData,
                        paymentListener, receiptListener));
            } else {
                // Several pay-at-table methods, or one together with a regular method, go into one
                // item. It gets the regular method when there is one and the whole pay-at-table
                // list, with the sheet and detail handlers.
                MutableLiveData<VoucherModel.PaymentInfoModel> data = new MutableLiveData<>();
                if (this.bookingModel.getPaymentMethod() != null) {
                    data.setValue(this.bookingModel.getPaymentMethod());
                }
                BookingModel currentBooking = this.bookingModel;
                MutableLiveData data1 = new MutableLiveData<>(currentBooking.getPayATablePaymentMethod());
                RuntimeExecutionException paymentSectionAdapter = adapter;
                View.OnClickListener payATableListener = this.paymentInfoClickListener;
                View.OnClickListener flip = this.paymentDetailSheetClickListener;
                View.OnClickListener paymentListener = this.paymentDetailActivityClickListener;
                // Selector 8 is isStatusActive: true unless the booking is cancelled or waiting
                // for its deposit. For example, a cancelled booking that has menus still gets no
                // receipt action.
                View.OnClickListener receiptListener = ((Boolean) dispatch(new Object[]{this}, -1022244611, 1022244619,
                        System.identityHashCode(this))).booleanValue() && hasBookingMenu() ? onPaymentClickListener : null;
                paymentSectionAdapter.setCustomHttpHeaders(new TextLayoutAlgorithm1(data, data1, payATableListener, flip,
                        paymentListener, receiptListener));
            }
        } else if (this.bookingModel.getPaymentMethod() != null) {
            BookingModel currentBooking = this.bookingModel;
            MutableLiveData data = new MutableLiveData<>(currentBooking.getPaymentMethod());
            RuntimeExecutionException paymentSectionAdapter = adapter;
            MutableLiveData<BookingModel> bookingData = this.bookingLiveData;
            MutableLiveData<BookingMenuAdapter> extraData = this.recordTimeStampLiveData;
            MutableLiveData<MultiTypeAdapter> billingData = this.recycleViewTypeLiveData;
            View.OnClickListener paymentListener = this.paymentDetailActivityClickListener;
            // For a regular payment method only the first check is applied; hasBookingMenu() is not
            // consulted.
            View.OnClickListener receiptListener = ((Boolean) dispatch(new Object[]{this}, -1022244611, 1022244619,
                    System.identityHashCode(this))).booleanValue() ? onPaymentClickListener : null;
            paymentSectionAdapter.setCustomHttpHeaders(new BookingPaymentInfoItem(bookingData, data, extraData, billingData,
                    paymentListener, receiptListener));
        }
        // The points section has one MembershipPointAdapter row per loyalty point in a nested
        // adapter. All rows share the booking's earn-inactive flag and currency sign, and the
        // whole adapter is wrapped in a LoyaltyPointSectionItem that findSectionItemPosition looks
        // for later.
        if (this.bookingModel.getPointInfo() != null && this.bookingModel.getPointInfo().loyaltyPoint != null
                && this.bookingModel.getPointInfo().loyaltyPoint.size() > 0) {
            RuntimeExecutionException pointAdapter = new RuntimeExecutionException();
            for (LoyaltyPoint point : this.bookingModel.getPointInfo().loyaltyPoint) {
                boolean isLoyaltyPointEarnInactive = this.bookingModel.getPointInfo().isLoyaltyPointEarnInactive;
                BookingModel currentBooking = this.bookingModel;
                pointAdapter.setCustomHttpHeaders(new MembershipPointAdapter(isLoyaltyPointEarnInactive,
                        currentBooking.getPointInfo().dollarSign, point, onPointClickListener, rewardInfoClickListener,
                        this.mRegionID, ""));
            }
            RuntimeExecutionException sectionAdapter = adapter;
            BookingModel currentBooking = this.bookingModel;
            sectionAdapter.setCustomHttpHeaders(new LoyaltyPointSectionItem(currentBooking.getPointInfo().isLoyaltyPointEarnInactive,
                    pointAdapter, pointUrlClickListener));
        }
        // The user-info link opens the contact form with the diner, or the account user when there
        // is no diner info, type 19, and the plain booking id as content. contactUs sends the
        // labelled reference id instead.
        adapter.setCustomHttpHeaders(new BookingSuccessUserInfoItem(this.bookingModel, new ClickableSpan() {
            @Override
            public void onClick(View view) {
                BookingTimeSlotModel.BookingTimeSlotUserInfo dinerInfo = BookingFlowResultFrament.access$9100(BookingFlowResultFrament.this)
                        .getDinerInfo();
                if (dinerInfo == null) {
                    dinerInfo = BookingFlowResultFrament.access$9100(BookingFlowResultFrament.this).getUserInfo();
                }
                android.content.Intent intent = new android.content.Intent(BookingFlowResultFrament.this.getActivity(),
                        ContactUsActivity.class);
                intent.putExtra("dinerName", dinerInfo.name);
                intent.putExtra("email", dinerInfo.email);
                intent.putExtra("typeId", 19);
                intent.putExtra("content",
                        BookingFlowResultFrament.access$9100(BookingFlowResultFrament.this).getBookingId());
                BookingFlowResultFrament.this.startActivity(intent);
            }
        }));
        adapter.setCustomHttpHeaders(new NewInstanceSchemas(this, this.bookingModel));
        // The banner uses the first ad unit id, or an empty id when getAdUnitIds returns none. The
        // targeting comes from getSearchCondition, which needs poiModel.
        String adSlot = getAdUnitIds().size() > 0
                ? getAdUnitIds().get(0) : "";
        SearchConditionObject searchCondition = getSearchCondition();
        int regionId = this.mRegionID;
        boolean enableNonPersonalAds = ProfileStore.isEnableNonPersonalAds();
        AdBannerItem adItem = new AdBannerItem(adSlot, 0, searchCondition, regionId,
                enableNonPersonalAds, AdConsentSettings.INSTANCE.getConsentStatus());
        adapter.setCustomHttpHeaders(adItem);
        // When OR pay is allowed, a spacer item (66, true) is added and the payment bar is shown;
        // otherwise the bar is hidden.
        if (this.bookingModel.getAllowORPay()) {
            adapter.setCustomHttpHeaders(new SpaceItem(66, true));
            rootView.findViewById(com.norvitix.android.R.id.or_payment_layout).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(com.norvitix.android.R.id.or_payment_layout).setVisibility(View.GONE);
        }
        // One full refresh after all sections are added; the promotion callback below only updates
        // single positions.
        adapter.notifyDataSetChanged();
        PartnerPromotionHelper.Companion promotionManager = PartnerPromotionHelper.Companion;
        String bookingId = String.valueOf(this.bookingModel.getBookingId());
        int promotionRegionId = this.mRegionID;
        String serviceType = PartnerPromotionServiceEnum.Booking.toString();
        // Runs when the partner promotion has loaded. A promotion with a URL opens its layer once
        // per fragment, except for template 5. A promotion with a binding status or banners is
        // placed in the list, and template 5 goes right after the points section when there is
        // one.
        ImageLoadingTimeControllerListener promotionListener = (ImageLoadingTimeControllerListener<PartnerPromotionModel>) model2 -> {
            int i6 = bannerPosition;
            int i7 = 2 % 2;
            int i8 = counterState + 25;
            counter = i8 % 128;
            int i9 = i8 % 2;
            if (model2 != null) {
                if (!TextUtils.isEmpty(model2.url)) {
                    int i10 = counterState + 77;
                    counter = i10 % 128;
                    int i11 = i10 % 2;
                    if (!isPromotionShown && model2.templateTypeId != 5) {
                        isPromotionShown = true;
                        String url = model2.url;
                        boolean z;
                        if (model2.templateTypeId == PartnerPromotionTemplateTypeEnum.DBS.getValue()) {
                            int i12 = counter + 121;
                            counterState = i12 % 128;
                            int i13 = i12 % 2;
                            z = true;
                        } else {
                            z = false;
                        }
                        openPromotionUrl(url, z);
                    }
                }
                // && binds tighter than ||, so a binding status alone is enough; otherwise banners
                // must exist and hold at least one entry.
                if (model2.bindingStatus != null || model2.banners != null && model2.banners.size() > 0) {
                    if (model2.templateTypeId == 5) {
                        // For example, a points section at position 6 puts the banner at 7. With
                        // no points section the saved bannerPosition is used.
                        int recordPosition = findSectionItemPosition();
                        if (recordPosition != -1) {
                            i6 = recordPosition + 1;
                        }
                        BannerWithDescriptionAdapter bannerItem = new BannerWithDescriptionAdapter(model2, view -> {
                            int i14 = 2 % 2;
                            int i15 = counterState + 75;
                            counter = i15 % 128;
                            int i16 = i15 % 2;
                            openAiaBanner(model2);
                            if (i16 != 0) {
                                throw null;
                            }
                            int i17 = counter + 99;
                            counterState = i17 % 128;
                            if (i17 % 2 == 0) {
                                ((Object) null).hashCode();
                                throw null;
                            }
                        });
                        // The row is placed by position and then only that position is redrawn
                        // with notifyItemChanged.
                        adapter.getPercentDownloaded(i6, bannerItem);
                        adapter.notifyItemChanged(i6);
                    } else {
                        VerticalAlignmentLine line = new VerticalAlignmentLine(model2, this, promotionClickListener,
                                offerClickListener, 10);
                        adapter.getPercentDownloaded(i6, line);
                        adapter.notifyItemChanged(i6);
                    }
                }
            }
        };
        promotionManager.loadPartnerPromotion(bookingId, String.valueOf(promotionRegionId), serviceType, this, null,
                promotionListener);
        // Premium bookings get the gold text and the premium background on the pay-bill button.
        if (hasPremiumMenu) {
            Button button = (Button) rootView.findViewById(com.norvitix.android.R.id.pay_bill_button);
            button.setTextColor(getResources().getColor(com.norvitix.android.R.color.premium_gold_text));
            button.setBackgroundResource(com.norvitix.android.R.drawable.shape_premium_radius8);
        }
    }

    public static final int REQUEST_CODE_OPTION_A = 1001;
    public static final int REQUEST_CODE_OPTION_C = 3;
    public static final int REQUEST_CODE_LOGIN = 5;
    public static final int REQUEST_CODE_ASIA_MILES = 10;

    public boolean isBookmarked = true;
    public boolean notificationEnabled = true;
    private ShareHelper shareHelper;
    private boolean pendingFlag;
    private MutableLiveData<BookingModel> bookingModelLiveData = new MutableLiveData<>();
    private MutableLiveData<BookingResultState> resultStateLiveData =
            new MutableLiveData<>();
    private boolean renameEnabled;

    // State counters that are stepped throughout the class and decide some throwing branches.
    static int stateIndex = 1;
    static int stateCounter = 0;

    private void openAiaBanner(final PartnerPromotionModel partnerPromotionModel) {
        // Label example: region 2 and URL u give "RegionID:2; Sr:bookingdetail; url:u". The splash
        // is shown with its final flag set to true.
        String str = "RegionID:" + mRegionID + "; Sr:bookingdetail; url:" + partnerPromotionModel.url;
        AnalyticsTracker.getInstance().trackEvent(getContext(), GAActionGroupEnum.Member.getGaTagName(), GAActionNameEnum.AIABANNERCLICK.getGaTagName(), str);
        ThirdPartyHelper.INSTANCE.showAiaSplash(getContext(),mRegionID,getNorviTixSuperActivity(),this,partnerPromotionModel, true);
        int next = stateIndex + 57;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the position of the first LoyaltyPointSectionItem, or -1 when the adapter is null or holds
     * no such item.
     */
    private int findSectionItemPosition() {
        int index = stateIndex;
        stateCounter = (index + 43) % 128;
        if (adapter != null) {
            stateCounter = (index + 37) % 128;
            // A linear scan over getDataCount() items; the first match wins, so with two sections
            // the earlier index is returned.
            for (int i = 0; i < adapter.getDataCount(); ++i) {
                if (adapter.get(i) instanceof LoyaltyPointSectionItem) {
                    return i;
                }
                stateIndex = (stateCounter + 49) % 128;
            }
        }
        return -1;
    }

    private void trackTmSuccess() {
        // The screen name is the TmSuccess tag with the POI id appended, for example the tag
        // followed by 123. It needs poiModel; bindBookingData catches and logs a failure here.
        AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.TmSuccess.getGaTagName() + poiModel.poiId);
        stateIndex = (stateCounter + 87) % 128;
    }

    private void showAiaBinding(int bindStatus) {
        boolean inactive;
        // Only BINDING_STATUS_INACTIVE opens the sheet in its inactive state; every other status,
        // including one not known here, opens it as active.
        if (bindStatus == PartnerPromotionModel.BINDING_STATUS_INACTIVE) {
            stateCounter = (stateIndex + 65) % 128;
            inactive = true;
        } else {
            stateCounter = (stateIndex + 85) % 128;
            inactive = false;
        }
        // When binding completes, the pending poll is cancelled and the booking is reloaded. The
        // sheet's other button only records the screen view again.
        ThirdPartyHelper.INSTANCE.showBindCardSheet(getContext(), "AIA", null, getNorviTixSuperActivity(),
                inactive,
                new ThirdPartyListener() {
                    @Override
                    public void onComplete() {
                        refreshBooking();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        trackTmSuccess();
                    }
                }, poiModel.poiId);
        // Label example: region 2 and POI 55 give "RegionId:2;POIID: 55; Sr:bookingdetail".
        String str = "RegionId:" + mRegionID + ";POIID: " + poiModel.poiId + "; Sr:bookingdetail";
        ThirdPartyHelper.INSTANCE.trackMemberAction(getContext(), str);
    }

    public void registerPushNotification() {
        // Sends a type-17 push setting with the current notificationEnabled value as JSON, for the
        // POI's region, or for mRegionID when there is no POI. Both reply callbacks do nothing.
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

    public void bookmarkPoi() {
        // Needs both poiModel and bookingModel. Guests go to a phone-only login under
        // REQUEST_CODE_LOGIN, whose RESULT_OK retries the bookmark. Members get an analytics
        // event, with failures ignored, and an implicit bookmark request whose replies are
        // ignored.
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
                    try {
                        String extraData = "POIID:" + bookingModel.getPoiId() + "; CityID:" + poiModel.regionId + ";Sr:booking";
                        AnalyticsTracker.getInstance().trackEvent(getActivity(),
                                GAActionGroupEnum.UserRelated.getGaTagName(),
                                GAActionNameEnum.BOOKMARKPOI.getGaTagName(),
                                extraData);
                    } catch (Exception e) {
                        /*  do nothing */
                    }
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

    public void removeBookmark() {
        // Guests return at once. Members send an unbookmark for the POI. Unlike bookmarkPoi this
        // reads poiModel and bookingModel without a null check, so both must be set.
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
        // Without a booking nothing is tracked or shared.
        if (bookingModel == null) {
            return;
        } else {
            AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(),
                    GAActionNameEnum.INFORMFRIEND.getGaTagName());
        }

        // The share intent carries the booking's share messages and is started under request code
        // 0.
        EventModel eventModel = new EventModel();
        eventModel.shareMessages = bookingModel.getShareMessages();
        startActivityForResult(ShareManager.createShareIntent(eventModel, "", getActivity()), 0);
        stateIndex = (stateCounter + 45) % 128;
    }

    public void addToCalendar() {
        // The calendar action is tracked before the booking check, so it is recorded even when no
        // booking is loaded.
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

        if (bookingModel.getPoi() != null) {
            int check = stateCounter + 31;
            stateIndex = check % 128;
            if (check % 2 == 0) {
                throw null;
            }
            // The event needs a POI and share messages. It uses the invitation title with the POI
            // name, the booking date and slot, the address, the large share message, and the
            // diner's email when it is not empty, else an empty string.
            if (bookingModel.getShareMessages() != null) {
                String bookerEmail = "";
                if (bookingModel.getDinerInfo() != null) {
                    stateIndex = (stateCounter + 3) % 128;
                    if (!StringUtils.isEmpty(bookingModel.getDinerInfo().email)) {
                        bookerEmail = bookingModel.getDinerInfo().email;
                    }
                }
                CalendarEventHelper.addEventToAccount(getActivity(), getString(R.string.meal_invitation_user_event_name, bookingModel.getPoi().name),
                        bookingModel.getBookingDate(), bookingModel.getTimeSlot(), bookingModel.getPoi().address,
                        bookingModel.getShareMessages().large, bookerEmail);
            }
        }

    }

    public void updateBookmarkState(boolean isBookmarked) {
        // Stores the new state, then unbookmarks for false or bookmarks for true.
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

    public void setNotificationEnabled(boolean notificationEnabled) {
        // Guests keep the old flag and nothing is sent. Members store the new flag and register
        // push again with it.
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
        // Request 2000 is the edit-booking screen. RESULT_OK there closes the whole activity.
        if (requestCode == 2000) {
            stateCounter = (stateIndex + 53) % 128;
            if (resultCode == Activity.RESULT_OK) {
                stateIndex = (stateCounter + 89) % 128;
                getActivity().finish();
            }
        } else if (requestCode == REQUEST_CODE_LOGIN) {
            // Login for a bookmark: RESULT_OK retries the bookmark and clears isLoading; any other
            // result redraws the last list row.
            if (resultCode == Activity.RESULT_OK) {
                bookmarkPoi();
                isLoading = false;
            } else {
                adapter.notifyItemChanged(adapter.getDataCount() - 1);
            }
        } else if (requestCode == REQUEST_CODE_ASIA_MILES) {
            // Request 10 is the points page. RESULT_OK reloads the booking, then shows both a
            // connected snackbar and a long success toast.
            if (resultCode == Activity.RESULT_OK) {
                refreshBooking();

                new SnackbarBuilder(getContext(), rootView).show(
                        Toast.LENGTH_SHORT,
                        getString(R.string.sdk_third_party_connected_toast, getString(R.string.general_asia_miles)),
                        R.drawable.success_toast_icon);

                Toast.makeText(getContext(), getString(R.string.asiamiles_success_message), Toast.LENGTH_LONG).show();


            }
        } else if (requestCode == 11) {
            // Profile edit: RESULT_OK turns off renaming, hides the rename row and shows a success
            // toast.
            if (resultCode == Activity.RESULT_OK) {
                int next = stateCounter + 81;
                stateIndex = next % 128;
                renameEnabled = false;
                rootView.findViewById(R.id.booking_rename_layout).setVisibility(next % 2 == 0 ? 121 : View.GONE);
                Toast.makeText(getContext(), getString(R.string.tablemap_registration_account_setting_successful), Toast.LENGTH_LONG).show();


            }

        } else {
            // 49374 is the request code ZXing's IntentIntegrator uses for scans; a successful scan
            // reloads the booking. Any other scan result goes on to the checks below.
            if (requestCode == 49374) {
                stateIndex = (stateCounter + 57) % 128;
                if (resultCode == Activity.RESULT_OK) {
                    refreshBooking();
                    return;
                }
            }
            // From here on, request 11111 (the double-booking list) goes straight to the
            // result-code checks. For any other request: 19101 hides the reset-password prompt, 12
            // with RESULT_OK opens the time picker, and the rest go to the superclass. Result code
            // 8 is the exception: it reaches the checks below and matches none of them.
            if (requestCode != 11111) {
                if (resultCode != 8) {
                    if (requestCode == 19101) {
                        hideResetPasswordPrompt();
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
            // Double-booking results: 5 reloads, 6 asks to confirm a cancel, and 7 opens the
            // edit-booking screen through dispatch case 11.
            if (resultCode == 5) {
                refreshBooking();
            } else if (resultCode == 6) {
                showCancelDialog();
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
    public static final int DEFAULT_DURATION = 12;
    private static long decodeSeed = -1829356598426049462L;
    public static final int REQUEST_CODE_BASE = 1001;
    public static final int REQUEST_CODE_MY_POINT = 10;
    public static final int MIN_DURATION = 3;
    private boolean cancelRequested;
    public boolean separatorState = true;

    private void loadBookingDetail() {
        int i = 2 % 2;
        int i1 = branchSeed + 101;
        branchState = i1 % 128;
        if (i1 % 2 != 0) {
            swipeRefreshLayout.isRefreshing();
            ((Object) null).hashCode();
            throw null;
        }
        // A call made while the spinner is already showing returns at once, so taps and polls
        // during a fetch do not start a second request.
        if (swipeRefreshLayout.isRefreshing()) {
            return;
        }
        SwipeRefreshLayout layout = swipeRefreshLayout;
        int countryId = 1;
        layout.setRefreshing(true);
        Map<String, String> params = new HashMap<>();
        params.put("bookingId", getArguments().getString("bookingId"));
        // The countryId argument wins when it is present. Otherwise the loaded booking's region
        // decides; on the first load there is no booking yet, so the lookup fails and country 1 is
        // sent.
        if (getArguments().getInt("countryId", -1) != -1) {
            int i3 = branchSeed + 5;
            branchState = i3 % 128;
            int i4 = i3 % 2;
            countryId = getArguments().getInt("countryId");
        } else {
            try {
                countryId = RegionManager.getInstance(getActivity().getApplicationContext())
                        .getRegion(bookingModel.getRegionId()).countryId;
            } catch (Exception e) {
                // keep the default country
            }
        }
        params.put("countryId", String.valueOf(countryId));
        // The request is tagged with toString(), which onOptionsItemSelected uses to cancel it.
        BookingManager.getInstance().getBookingDetail(params, new IResponseHandler<BookingModel>() {
            @Override
            public void onFailure(int statusCode, int headerCode, Exception e, BookingModel bookingModel) {
                // An active fragment stops the spinner and, when hosted by
                // BookingFlowResultActivity, shows that activity's retry view with the status.
                if (BookingFlowResultFrament.this.isActive()) {
                    BookingFlowResultFrament.access$10700(BookingFlowResultFrament.this).setRefreshing(false);
                    if (BookingFlowResultFrament.this.getActivity() instanceof BookingFlowResultActivity) {
                        ((BookingFlowResultActivity) BookingFlowResultFrament.this.getActivity())
                                .showRetry(statusCode);
                    }
                }
            }

            @Override
            public void onSuccess(int statusCode, int headerCode, byte[] responseString, BookingModel bookingModel) {
                // A null body only stops the spinner. Otherwise one of three paths runs: the first
                // load, a scheduled poll, or a reload before any poll was scheduled.
                if (BookingFlowResultFrament.this.isActive()) {
                    BookingFlowResultFrament.access$10700(BookingFlowResultFrament.this).setRefreshing(false);
                    if (bookingModel != null) {
                        // First load: the booking is bound through case 7 (-710734507 + 710734514
                        // = 7), and polling starts when the count is positive.
                        if (BookingFlowResultFrament.this.getBookingModel() == null) {
                            BookingFlowResultFrament.dispatch(new Object[]{BookingFlowResultFrament.this, bookingModel},
                                    -710734507, 710734514, (int) System.currentTimeMillis());
                            if (BookingFlowResultFrament.this.getBookingModel().getPollingCount()
                                    > 0) {
                                // An interval under 1000 counts as seconds and is multiplied by
                                // 1000; anything larger is taken as milliseconds. So 5 gives 5000
                                // ms and 3000 stays 3000 ms. Case 9 stores the result in
                                // delayMillis before scheduleRefresh reads it.
                                BookingFlowResultFrament fragment = BookingFlowResultFrament.this;
                                ((Long) BookingFlowResultFrament.dispatch(new Object[]{fragment,
                                        Long.valueOf(fragment.getBookingModel()
                                        .getPollingTimeIntervalInSecond() < 1000
                                        ? BookingFlowResultFrament.this.getBookingModel()
                                        .getPollingTimeIntervalInSecond() * 1000
                                        : BookingFlowResultFrament.this.getBookingModel()
                                        .getPollingTimeIntervalInSecond())}, 1471132626, -1471132617,
                                        (int) System.currentTimeMillis())).longValue();
                                BookingFlowResultFrament.this.scheduleRefresh();
                            }
                            // The phone-verify dialog, or otherwise checkAsiaMiles, runs only on
                            // the first bound booking; then firstLoad is cleared.
                            if (BookingFlowResultFrament.access$8900(BookingFlowResultFrament.this)) {
                                if (BookingFlowResultFrament.this.getBookingModel()
                                        .isPhoneNotMatch()) {
                                    BookingFlowResultFrament.this.showPhoneVerifyDialog();
                                } else {
                                    BookingFlowResultFrament.access$10100(BookingFlowResultFrament.this);
                                }
                                BookingFlowResultFrament.access$9600(BookingFlowResultFrament.this, false);
                            }
                        } else if (BookingFlowResultFrament.this.scheduled) {
                            ((Integer) BookingFlowResultFrament.dispatch(new Object[]{BookingFlowResultFrament.this,
                                    Integer.valueOf(1)}, -521829416, 521829426, 1)).intValue();
                            // Scheduled poll: case 10 has just counted this poll, and now the
                            // booking is rebound. Polling stops and the detail page opens (case 6)
                            // when the count is 0 or the number of polls equals it. With a count
                            // of 3, polls one and two schedule again and the third opens the page.
                            BookingFlowResultFrament.dispatch(new Object[]{BookingFlowResultFrament.this, bookingModel},
                                    -710734507, 710734514, (int) System.currentTimeMillis());
                            if (BookingFlowResultFrament.this.getBookingModel().getPollingCount()
                                    == 0) {
                                BookingFlowResultFrament.dispatch(new Object[]{BookingFlowResultFrament.this},
                                        1848116127, -1848116121, (int) System.currentTimeMillis());
                            } else if (BookingFlowResultFrament.getCurrentPollCount(BookingFlowResultFrament.this)
                                    == BookingFlowResultFrament.this.getBookingModel()
                                    .getPollingCount()) {
                                BookingFlowResultFrament.dispatch(new Object[]{BookingFlowResultFrament.this},
                                        1848116127, -1848116121, (int) System.currentTimeMillis());
                            } else {
                                BookingFlowResultFrament.this.scheduleRefresh();
                            }
                        } else {
                            // scheduled is only ever set to true, so this branch runs only before
                            // any poll was scheduled. The booking is rebound; a count of 0, or one
                            // already reached, opens the detail page.
                            BookingFlowResultFrament.dispatch(new Object[]{BookingFlowResultFrament.this, bookingModel},
                                    -710734507, 710734514, (int) System.currentTimeMillis());
                            if (BookingFlowResultFrament.this.getBookingModel().getPollingCount()
                                    != 0 && BookingFlowResultFrament.getCurrentPollCount(BookingFlowResultFrament.this)
                                    != BookingFlowResultFrament.this.getBookingModel()
                                    .getPollingCount()) {
                                // A negative count schedules nothing and opens nothing.
                                if (BookingFlowResultFrament.this.getBookingModel()
                                        .getPollingCount() > 0) {
                                    BookingFlowResultFrament fragment = BookingFlowResultFrament.this;
                                    ((Long) BookingFlowResultFrament.dispatch(new Object[]{fragment,
                                            Long.valueOf(fragment.getBookingModel()
                                            .getPollingTimeIntervalInSecond() < 1000
                                            ? BookingFlowResultFrament.this.getBookingModel()
                                            .getPollingTimeIntervalInSecond() * 1000
                                            : BookingFlowResultFrament.this.getBookingModel()
                                            .getPollingTimeIntervalInSecond())}, 1471132626, -1471132617,
                                            (int) System.currentTimeMillis())).longValue();
                                    BookingFlowResultFrament.this.scheduleRefresh();
                                }
                            } else {
                                BookingFlowResultFrament.dispatch(new Object[]{BookingFlowResultFrament.this},
                                        1848116127, -1848116121, (int) System.currentTimeMillis());
                            }
                        }
                    }
                }
            }
        }, toString());
        int i5 = branchState + 103;
        branchSeed = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private void updateBooking(BookingModel bookingModel) {
        int i = 2 % 2;
        int i1 = branchSeed + 1;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        // From here on both fields point at the same booking.
        this.booking = this.bookingModel = bookingModel;
        // The tooltip listener is set up again before the list is rebuilt.
        refreshTooltipState();
        bindBookingData();
        // The list scrolls back to the top after every bind, including those from polls.
        recyclerView.smoothScrollToPosition(0);
        // The host activity also receives the booking when it is a BookingFlowResultActivity.
        if (getActivity() instanceof BookingFlowResultActivity) {
            ((BookingFlowResultActivity) getActivity()).setBookingResult(bookingModel);
        }
        // Only a booking waiting for its deposit shows the refresh menu item, which
        // onPrepareOptionsMenu inflates.
        if (this.bookingModel.getStatus() == BookingStatusEnum.WaitingDeposit.value()) {
            setHasOptionsMenu(true);
        } else {
            setHasOptionsMenu(false);
        }
        int i3 = branchState + 25;
        branchSeed = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void refreshBookingDetail() {
        // Public reload; it is skipped while a fetch is already running.
        int i = 2 % 2;
        int i1 = branchSeed + 105;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        loadBookingDetail();
        if (i2 != 0) {
            throw null;
        }
    }

    final void openAsiaMilesPoints() {
        int i = 2 % 2;
        // Points page with the AsiaMiles partner pre-opened; the result comes back as request 10.
        Intent callIntent = new Intent(getContext(), MyPointActivity.class);
        callIntent.putExtra("preopen_partner", ThirdPartyPartnerEnum.AsiaMiles.getId());
        startActivityForResult(callIntent, REQUEST_CODE_MY_POINT);
        int i1 = branchState + 103;
        branchSeed = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 58 / 0;
        }
    }

    private void openMyPointPartner(int pointPartner) {
        int i1 = 2 % 2;
        // Same as openAsiaMilesPoints for any partner id.
        Intent callIntent = new Intent(getContext(), MyPointActivity.class);
        callIntent.putExtra("preopen_partner", pointPartner);
        startActivityForResult(callIntent, REQUEST_CODE_MY_POINT);
        int i2 = branchSeed + 31;
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    private void showCancelDialog() {
        int i = 2 % 2;
        // The confirm button sends the cancel through cancelBooking; its reply goes to
        // confirmResponseHandler.
        DialogUtils.showCancelBookingDialog(getNorviTixSuperActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BookingFlowResultFrament.this.cancelBooking();
            }
        }, bookingModel);
        int i1 = branchSeed + 87;
        branchState = i1 % 128;
        int i2 = i1 % 2;
    }

    private static Object openEditBooking(Object[] objArr) {
        try {
            BookingFlowResultFrament bookingFlowResultFrament = (BookingFlowResultFrament) objArr[0];
            int i = 2 % 2;
            // Prefills BookingEditActivity with this booking's slot, seats, children, date, ids
            // and requests. The result returns under request 2000, and RESULT_OK closes this
            // activity.
            Intent intent = new Intent(bookingFlowResultFrament.getActivity(), BookingEditActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("timeSlotId", bookingFlowResultFrament.bookingModel.getTimeSlotId());
            bundle.putInt("seat", bookingFlowResultFrament.bookingModel.getSeat());
            // Children are sent only when there is at least one. The bundle key is read from
            // static field P of the class that ClassResolver returns.
            if (bookingFlowResultFrament.bookingModel.getChild() > 0) {
                int i1 = branchSeed + 17;
                branchState = i1 % 128;
                int i2 = i1 % 2;
                bundle.putInt((String) ((Class) ClassResolver.resolve(TextUtils.indexOf("", '0', 0) + 13,
                        View.combineMeasuredStates(0, 0), (char) (13537 - AndroidCharacter.getMirror('0'))))
                        .getField("P").get(null), bookingFlowResultFrament.bookingModel.getChild());
            }
            bundle.putString("timeSlot", bookingFlowResultFrament.bookingModel.getTimeSlot());
            // The POI, its id and the countryId argument are sent only when poiModel is set.
            // countryId is then put again below in any case.
            if (bookingFlowResultFrament.poiModel != null) {
                bundle.putInt("poi_id", bookingFlowResultFrament.poiModel.poiId);
                bundle.putParcelable("PARAM_POI_MODEL_KEY", bookingFlowResultFrament.poiModel);
                bundle.putInt("countryId", bookingFlowResultFrament.getArguments().getInt("countryId"));
            }
            String bookingDate = bookingFlowResultFrament.bookingModel.getBookingDate();
            long uptimeMillis = SystemClock.uptimeMillis();
            // The seed and chars are handed to decryptString, and the resulting pattern is used to
            // reformat the booking date for the edit screen.
            int seed = 52434 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            char[] cs = {'\ub260', '\u7eb1', '\u2bc2', '\ud413', '\u8170', '\ub241', '\u7eb2', '\u2b83', '\ud4f5',
                    '\u8124'};
            Object[] decoded = new Object[1];
            decryptString(seed, cs, decoded);
            bundle.putString("booking_date",
                    DateTimeUtils.formatDate(bookingDate, ((String) decoded[0]).intern()));
            bundle.putBoolean("is_edit_booking", true);
            bundle.putString("bookingId", bookingFlowResultFrament.bookingModel.getBookingId());
            bundle.putString("regionId", String.valueOf(bookingFlowResultFrament.bookingModel.getRegionId()));
            bundle.putInt("countryId", bookingFlowResultFrament.getArguments().getInt("countryId"));
            // Guests also send the booking checksum.
            if (AuthStore.getIsGuest()) {
                bundle.putString("checkSum", bookingFlowResultFrament.bookingModel.getChecksum());
                int i2 = branchSeed + 51;
                branchState = i2 % 128;
                int i3 = i2 % 2;
            }
            bundle.putString("referenceId", bookingFlowResultFrament.bookingModel.getBookingRefId());
            bundle.putString("seatZoneId", bookingFlowResultFrament.bookingModel.getSeatZoneId());
            // Special-request ids are sent only when the list is non-empty.
            if (bookingFlowResultFrament.bookingModel.getSpecialRequestTags() != null) {
                int i2 = branchSeed + 41;
                branchState = i2 % 128;
                if (i2 % 2 != 0) {
                    bookingFlowResultFrament.bookingModel.getSpecialRequestTags().size();
                    throw null;
                }
                if (bookingFlowResultFrament.bookingModel.getSpecialRequestTags().size() > 0) {
                    ArrayList<Integer> arrayList = new ArrayList<>();
                    Iterator<BookingTimeSlotModel.BookingTimeSlotSpecialRequest> it = bookingFlowResultFrament
                            .bookingModel.getSpecialRequestTags().iterator();
                    while (it.hasNext()) {
                        int i3 = branchState + 71;
                        branchSeed = i3 % 128;
                        int i4 = i3 % 2;
                        arrayList.add(Integer.valueOf(it.next().id));
                    }
                    bundle.putIntegerArrayList("specialOccasionIds", arrayList);
                }
            }
            bundle.putString("remark", bookingFlowResultFrament.bookingModel.getRemark());
            intent.putExtras(bundle);
            bookingFlowResultFrament.startActivityForResult(intent, 2000);
            return null;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    private void cancelBooking() {
        int i = 2 % 2;
        // The loading dialog stays up until confirmResponseHandler gets an answer.
        loadingDialog = DialogUtils.showLoadingDialog(getContext(), false);
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("bookingId", this.bookingModel.getBookingId());
        // Guests also send the booking checksum.
        if (AuthStore.getIsGuest()) {
            int i1 = branchState + 39;
            branchSeed = i1 % 128;
            if (i1 % 2 == 0) {
                hashMap.put("checkSum", this.bookingModel.getChecksum());
                int i2 = 27 / 0;
            } else {
                hashMap.put("checkSum", this.bookingModel.getChecksum());
            }
            int i2 = branchSeed + 9;
            branchState = i2 % 128;
            int i3 = i2 % 2;
        }
        // The country is that of the booking's region, or mCountryId when the region cannot be
        // resolved.
        int countryId = this.mCountryId;
        try {
            countryId = RegionManager.getInstance(getActivity().getApplicationContext())
                    .getRegion(this.bookingModel.getRegionId()).countryId;
        } catch (Exception e) {
            // keep the fragment's country
        }
        // The JSON body holds isAuto and the booking id parsed as an int, so the id must be
        // numeric.
        BookingManager.getInstance().cancelBooking(hashMap, countryId, new Gson().toJson(new
                CancleBookingRequestModel(isAuto, Integer.parseInt(bookingModel.getBookingId()))),
                confirmResponseHandler, this);
    }

    private static Object openBookingDetail(Object[] objArr) {
        BookingFlowResultFrament bookingFlowResultFrament = (BookingFlowResultFrament) objArr[0];
        int i = 2 % 2;
        // Passes the booking id, the country of its region (or mCountryId when the region is
        // unknown) and a fixed analytics label.
        Intent intent = new Intent(bookingFlowResultFrament.getActivity(), BookingDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("bookingId", bookingFlowResultFrament.bookingModel.getBookingId());
        if (RegionManager.getInstance(bookingFlowResultFrament.getActivity().getApplicationContext())
                .getRegion(bookingFlowResultFrament.bookingModel.getRegionId()) != null) {
            int i1 = branchSeed + 49;
            branchState = i1 % 128;
            if (i1 % 2 != 0) {
                bundle.putInt("countryId",
                        RegionManager.getInstance(bookingFlowResultFrament.getActivity().getApplicationContext())
                        .getRegion(bookingFlowResultFrament.bookingModel.getRegionId()).countryId);
                int i2 = 88 / 0;
            } else {
                bundle.putInt("countryId",
                        RegionManager.getInstance(bookingFlowResultFrament.getActivity().getApplicationContext())
                        .getRegion(bookingFlowResultFrament.bookingModel.getRegionId()).countryId);
            }
        } else {
            bundle.putInt("countryId", bookingFlowResultFrament.mCountryId);
            int i1 = branchSeed + 117;
            branchState = i1 % 128;
            int i2 = i1 % 2;
        }
        bundle.putString("gaTagLabelName", "Sr:bookingSuccess");
        intent.putExtras(bundle);
        bookingFlowResultFrament.startActivity(intent);
        return null;
    }

    public BookingModel getBookingModel() {
        int i = 2 % 2;
        // Returns null until the first fetch has been bound.
        int i1 = branchState + 65;
        branchSeed = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bookingModel;
    }

    public void openPointsPage(View view) {
        int i = 2 % 2;
        // Same as openAsiaMilesPoints; the View argument is not read.
        Intent callIntent = new Intent(getContext(), MyPointActivity.class);
        callIntent.putExtra("preopen_partner", ThirdPartyPartnerEnum.AsiaMiles.getId());
        startActivityForResult(callIntent, REQUEST_CODE_MY_POINT);
        int i1 = branchState + 117;
        branchSeed = i1 % 128;
        int i2 = i1 % 2;
    }

    private void showAdSheet(int duration) {
        int i1 = 2 % 2;
        // After duration milliseconds, and only if the fragment is still active then, the ad sheet
        // is added. Its click, close and impression callbacks do nothing, and its interceptor
        // returns the banner list unchanged.
        rootView.postDelayed(() -> {
            int i4 = 2 % 2;
            int i5 = branchSeed + 35;
            branchState = i5 % 128;
            int i6 = i5 % 2;
            if (isActive()) {
                AMLADSheetDialogFragment aMLADSheetDialogFragment = new AMLADSheetDialogFragment();
                aMLADSheetDialogFragment.setLayoutClickListener(new AMLADSheetDialogFragment.ILayoutClickListener() {
                    @Override
                    public void onOwnerClick(String url, String title, String landingUrl, String landingTitle) {
                    }

                    @Override
                    public void onCloseClick(String url, String title, String landingUrl, String landingTitle) {
                    }

                    @Override
                    public void onImpression(String url, String title, String landingUrl, String landingTitle) {
                    }
                });
                aMLADSheetDialogFragment.setBannerInterceptor(bannerList -> bannerList);
                getChildFragmentManager().beginTransaction().add(aMLADSheetDialogFragment,
                        AMLADSheetDialogFragment.class.getName()).commitAllowingStateLoss();
                int i7 = branchState + 51;
                branchSeed = i7 % 128;
                int i8 = i7 % 2;
            }
        }, duration);
        int i2 = branchState + 35;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
    }
    public static final int VALUE_1001 = 1001;
    public static final int VALUE_10 = 10;
    public static final int VALUE_11 = 11;
    public static final int VALUE_12 = 12;
    public static final int VALUE_3 = 3;
    public static final int VALUE_5 = 5;
    static int guardCounter;
    static int guardValue = 1;

    public SearchConditionObject getSearchCondition() {
        int i = 2 % 2;
        PoiModel poiModel = this.poiModel;
        SearchConditionObject searchConditionObject = new SearchConditionObject();
        // Builds the ad targeting from poiModel alone: the POI and price-range ids, then the ids
        // of each list joined with ','. For example, amenities 3 and 7 give AmtID "3,7". A null
        // list leaves its field unset, but poiModel itself must be non-null.
        searchConditionObject.PoiID = "" + poiModel.poiId;
        searchConditionObject.PriceRangeID = "" + poiModel.priceRangeId;
        if (poiModel.amenities != null) {
            ArrayList<String> arrayList = new ArrayList<>();
            Iterator<PoiModel.AmenityModel> it = poiModel.amenities.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                arrayList.add("" + it.next().categoryId);
            }
            searchConditionObject.AmtID = ListJoiner.join(arrayList, ',');
            int i2 = guardValue + 11;
            guardCounter = i2 % 128;
            int i3 = i2 % 2;
        }
        if (poiModel.dishes != null) {
            ArrayList<String> arrayList2 = new ArrayList<>();
            Iterator<PoiModel.DishModel> it2 = poiModel.dishes.iterator();
            while (it2.hasNext()) {
                arrayList2.add("" + it2.next().categoryId);
            }
            searchConditionObject.DishID = ListJoiner.join(arrayList2, ',');
        }
        if (poiModel.district != null) {
            searchConditionObject.DistID = "" + poiModel.district.getDistrictId();
            int i4 = guardCounter + 41;
            guardValue = i4 % 128;
            int i5 = i4 % 2;
        }
        if (poiModel.cuisines != null) {
            ArrayList<String> arrayList3 = new ArrayList<>();
            Iterator<PoiModel.CuisinesModel> it3 = poiModel.cuisines.iterator();
            while (it3.hasNext()) {
                arrayList3.add("" + it3.next().categoryId);
            }
            searchConditionObject.CsnID = ListJoiner.join(arrayList3, ',');
        }
        if (poiModel.promotions != null) {
            ArrayList<String> arrayList5 = new ArrayList<>();
            Iterator<PoiModel.PromotionModel> it5 = poiModel.promotions.iterator();
            while (it5.hasNext()) {
                arrayList5.add("" + it5.next().promotionId);
            }
            searchConditionObject.PromotionId = ListJoiner.join(arrayList5, ',');
        }
        if (poiModel.conditions != null) {
            ArrayList<String> arrayList6 = new ArrayList<>();
            Iterator<PoiModel.ConditionModel> it6 = poiModel.conditions.iterator();
            while (it6.hasNext()) {
                arrayList6.add("" + it6.next().conditionId);
            }
            searchConditionObject.ConditionId = ListJoiner.join(arrayList6, ',');
        }
        return searchConditionObject;
    }

    public void handleBookingResultIntent(Intent intent) {
        int i = 2 % 2;
        int i2 = guardCounter + 71;
        guardValue = i2 % 128;
        int i3 = i2 % 2;
        // Missing extras fall back to 2 seats, year 2016, month 8, day 1 and minute 0. Calendar
        // months count from 0, so month 8 is September.
        int seat = intent.getIntExtra("seat", 2);
        int year = intent.getIntExtra("year", 2016);
        int month = intent.getIntExtra("month", 8);
        int day = intent.getIntExtra("day", 1);
        int hour = intent.getIntExtra("hour", -1);
        int minute = intent.getIntExtra("minute", 0);
        Calendar instance = Calendar.getInstance();
        // Without an hour, hour 1 is used for the date only, and the time slot is taken from the
        // current time below.
        instance.set(year, month, day, hour == -1 ? 1 : hour, minute);
        Date time = instance.getTime();
        int capsMode = 52433 - TextUtils.getCapsMode("", 0, 0);
        // The date pattern is decoded from the same chars that openEditBooking uses.
        char[] cArr = {'\ub260', '\u7eb1', '\u2bc2', '\ud413', '\u8170', '\ub241', '\u7eb2', '\u2b83', '\ud4f5', '\u8124'};
        Object[] objArr = new Object[1];
        decryptString(capsMode, cArr, objArr);
        String bookingDate = DateTextUtils.formatDate(time, ((String) objArr[0]).intern());
        String timeSlot;
        // Without an hour extra the time slot is taken from the current time
        if (hour != -1) {
            int i4 = guardCounter + 43;
            guardValue = i4 % 128;
            Date slotTime;
            Object pattern;
            if (i4 % 2 == 0) {
                slotTime = instance.getTime();
                int maximumDrawingCacheSize = 32288 - (ViewConfiguration.getMaximumDrawingCacheSize() >>> 52);
                // Both branches decode the same five chars for the time pattern; only the seed
                // expression differs.
                char[] cArr2 = {'\ub251', '\ua55e', '\u9c3d', '\uf759', '\uee48'};
                Object[] objArr2 = new Object[1];
                decryptString(maximumDrawingCacheSize, cArr2, objArr2);
                pattern = objArr2[0];
            } else {
                slotTime = instance.getTime();
                int maximumDrawingCacheSize2 = 5903 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                char[] cArr2 = {'\ub251', '\ua55e', '\u9c3d', '\uf759', '\uee48'};
                Object[] objArr2 = new Object[1];
                decryptString(maximumDrawingCacheSize2, cArr2, objArr2);
                pattern = objArr2[0];
            }
            timeSlot = DateTextUtils.formatDate(slotTime, ((String) pattern).intern());
        } else {
            Date now = new Date();
            int lastIndex = 5902 - TextUtils.lastIndexOf("", '0');
            char[] cArr3 = {'\ub251', '\ua55e', '\u9c3d', '\uf759', '\uee48'};
            Object[] objArr3 = new Object[1];
            decryptString(lastIndex, cArr3, objArr3);
            timeSlot = DateTextUtils.formatDate(now, ((String) objArr3[0]).intern());
            int i5 = guardCounter + 37;
            guardValue = i5 % 128;
            int i6 = i5 % 2;
        }
        // Seat zone, special occasions and remark come from the picker as they are, each possibly
        // null.
        startBookingFlow(bookingDate, timeSlot, seat, (TmTimeSlotModel) intent.getParcelableExtra("time_slot_model"), intent.getStringExtra("seatZoneId"), intent.getIntegerArrayListExtra("specialOccasionIds"), intent.getStringExtra("remark"));
    }

    private void startBookingFlow(String bookingDate, String timeSlot, int seat, TmTimeSlotModel timeSlotModel, String seatZoneId, ArrayList<Integer> specialOccasionIds, String remark) {
        int i2 = 2 % 2;
        // Home is restarted first, then BookingFlowActivity starts for the same POI and region
        // with the chosen date, slot and seats.
        getNorviTixSuperActivity().restartHomeActivity();
        Bundle bundle = new Bundle();
        Intent intent = new Intent(getContext(), BookingFlowActivity.class);
        bundle.putInt("poi_id", this.poiModel.poiId);
        bundle.putParcelable("PARAM_POI_MODEL_KEY", this.poiModel);
        bundle.putString("booking_date", bookingDate);
        bundle.putString("timeSlot", timeSlot);
        bundle.putInt("seat", seat);
        bundle.putString("regionId", String.valueOf(this.bookingModel.getRegionId()));
        bundle.putString("gaTagLabelName", "Sr:BookingSuccess");
        bundle.putParcelable("time_slot_model", timeSlotModel);
        bundle.putString("seatZoneId", seatZoneId);
        bundle.putIntegerArrayList("specialOccasionIds", specialOccasionIds);
        bundle.putString("remark", remark);
        intent.putExtras(bundle);
        startActivity(intent);
        int i3 = guardValue + 59;
        guardCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Opens RewardDetailActivity for offerId. The booking id and region id are added only when a
     * booking is loaded; without one, only the offer id is sent.
     */
    // Opens a partner promotion page in the promotion layer; the booking is reloaded when the layer
    // reports a change (as its twin in BookingDetailFragment).
    private void openPromotionUrl(String url, boolean isDBS) {
        PartnerPromotionHelper.Companion.showLayer(url, this, needUpdate -> {
            if (isActive() && Boolean.TRUE.equals(needUpdate)) {
                refreshBookingDetail();
            }
        }, isDBS);
    }

    private void openRewardDetail(int offerId) {
        int i = 2 % 2;
        Intent intent = new Intent(getActivity(), RewardDetailActivity.class);
        intent.putExtra("offerId", offerId);
        BookingModel bookingModel = this.bookingModel;
        if (bookingModel != null) {
            int i2 = guardCounter + 11;
            guardValue = i2 % 128;
            if (i2 % 2 == 0) {
                intent.putExtra("bookingId", bookingModel.getBookingId());
                intent.putExtra("regionId", bookingModel.getRegionId());
                int i3 = 73 / 0;
            } else {
                intent.putExtra("bookingId", bookingModel.getBookingId());
                intent.putExtra("regionId", bookingModel.getRegionId());
            }
            int i4 = guardCounter + 59;
            guardValue = i4 % 128;
            int i5 = i4 % 2;
        }
        startActivity(intent);
    }

    private void requestCampaign(String str, boolean z) {
        int i = 2 % 2;
        // Like openPromotionUrl, except that a change reported by the layer redraws the promotion
        // rows in place through refreshItems instead of reloading the booking.
        PartnerPromotionHelper.Companion.showLayer(str, this, new ImageLoadingTimeControllerListener() {
            @Override
            public void onCallback(Object obj) {
                handleResult((Boolean) obj);
            }

            public void handleResult(Boolean bool) {
                if (BookingFlowResultFrament.this.isActive() && bool) {
                    BookingFlowResultFrament.this.refreshItems();
                }
            }
        }, z);
        int i2 = guardCounter + 75;
        guardValue = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 55 / 0;
        }
    }

    @Override
    public ArrayList<String> getAdUnitIds() {
        try {
            int i = 2 % 2;
            BookingModel bookingModel = this.bookingModel;
            boolean hasPremiumMenu;
            // A booking with at least one premium menu uses the premium slots.
            if (bookingModel != null && bookingModel.getBookingMenu() != null && this.bookingModel.getBookingMenu().size() > 0) {
                hasPremiumMenu = false;
                for (BookingMenuModel bookingMenuModel : this.bookingModel.getBookingMenu()) {
                    if (bookingMenuModel.isPremiumMenu()) {
                        hasPremiumMenu = true;
                    }
                }
            } else {
                hasPremiumMenu = false;
            }
            ArrayList<String> arrayList = new ArrayList<>();
            // Ad slot ids depend on the menu type, the HMS build, production flag and region
            if (hasPremiumMenu) {
                // With the is_hms flag, the slot depends on the production flag and on region 0, 1
                // or 2. Any other region gives an empty list, and the banner then gets an empty
                // id.
                if (getResources().getBoolean(com.norvitix.android.R.bool.is_hms)) {
                    if (!getResources().getBoolean(com.norvitix.android.R.bool.is_production)) {
                        if (mRegionID == 2) {
                            int i2 = guardCounter + 79;
                            guardValue = i2 % 128;
                            if (i2 % 2 == 0) {
                                arrayList.add("AD_SLOT_ID_PREMIUM_TEST_2");
                                Object obj = null;
                                obj.hashCode();
                                throw null;
                            }
                            arrayList.add("AD_SLOT_ID_PREMIUM_TEST_2");
                        } else if (mRegionID == 1) {
                            arrayList.add("AD_SLOT_ID_PREMIUM_TEST_1");
                        } else if (mRegionID == 0) {
                            arrayList.add("AD_SLOT_ID_PREMIUM_TEST_0");
                        }
                    } else if (mRegionID == 2) {
                        int i3 = guardValue + 27;
                        guardCounter = i3 % 128;
                        int i4 = i3 % 2;
                        arrayList.add("AD_SLOT_ID_PREMIUM_PROD_2");
                    } else if (mRegionID == 1) {
                        arrayList.add("AD_SLOT_ID_PREMIUM_PROD_1");
                    } else if (mRegionID == 0) {
                        int i5 = guardValue + 3;
                        guardCounter = i5 % 128;
                        if (i5 % 2 != 0) {
                            arrayList.add("AD_SLOT_ID_PREMIUM_PROD_0");
                            Object obj = null;
                            obj.hashCode();
                            throw null;
                        }
                        arrayList.add("AD_SLOT_ID_PREMIUM_PROD_0");
                    }
                } else {
                    // Without the is_hms flag the slot id is read reflectively from a static field
                    // of the class ClassResolver returns.
                    Object resolved = ClassResolver.resolve(12 - (ViewConfiguration.getTapTimeout() >> 16), Gravity.getAbsoluteGravity(0, 0), (char) (ExpandableListView.getPackedPositionGroup(0L) + 13489));
                    arrayList.add((String) ((Class<?>) resolved).getField("LoaderManagerImplLoaderViewModel").get(null));
                }
            } else if (getResources().getBoolean(com.norvitix.android.R.bool.is_hms)) {
                if (!getResources().getBoolean(com.norvitix.android.R.bool.is_production)) {
                    int i6 = guardCounter + 119;
                    guardValue = i6 % 128;
                    int i7 = i6 % 2;
                    if (mRegionID == 2) {
                        arrayList.add("AD_SLOT_ID_NORMAL_TEST_2");
                    } else if (mRegionID == 1) {
                        arrayList.add("AD_SLOT_ID_NORMAL_TEST_1");
                    } else if (mRegionID == 0) {
                        arrayList.add("AD_SLOT_ID_NORMAL_TEST_0");
                    }
                } else if (mRegionID == 2) {
                    arrayList.add("AD_SLOT_ID_NORMAL_PROD_2");
                } else if (mRegionID == 1) {
                    int i8 = guardCounter + 85;
                    guardValue = i8 % 128;
                    int i9 = i8 % 2;
                    arrayList.add("AD_SLOT_ID_NORMAL_PROD_1");
                } else if (mRegionID == 0) {
                    int i10 = guardCounter + 27;
                    guardValue = i10 % 128;
                    if (i10 % 2 == 0) {
                        arrayList.add("AD_SLOT_ID_NORMAL_PROD_0");
                        Object obj = null;
                        obj.hashCode();
                        throw null;
                    }
                    arrayList.add("AD_SLOT_ID_NORMAL_PROD_0");
                }
            } else {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Object resolved = ClassResolver.resolve(11 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), View.MeasureSpec.getSize(0), (char) (13489 - (ViewConfiguration.getEdgeSlop() >> 16)));
                arrayList.add((String) ((Class<?>) resolved).getField("SR1SpecialListingModelRootChainModel").get(null));
                int i11 = guardCounter + 115;
                guardValue = i11 % 128;
                int i12 = i11 % 2;
            }
            return arrayList;
        } catch (Throwable th) {
            // Reflection failures are thrown on unchanged through rethrowUnchecked.
            throw rethrowUnchecked(th);
        }
    }

    private static Object dispatchMenuClick(Object[] objArr) {
        BookingFlowResultFrament bookingFlowResultFrament = (BookingFlowResultFrament) objArr[0];
        BookingMenuModel bookingMenuModel = (BookingMenuModel) objArr[1];
        int i = 2 % 2;
        int i2 = guardCounter + 3;
        guardValue = i2 % 128;
        boolean isPremiumMenu;
        if (i2 % 2 == 0) {
            int type = bookingMenuModel.getType();
            int premiumValue = BookingMenuTypeEnum.PREMIUM_MENU.getValue();
            int i3 = 31 / 0;
            isPremiumMenu = type == premiumValue;
        } else {
            isPremiumMenu = bookingMenuModel.getType() == BookingMenuTypeEnum.PREMIUM_MENU.getValue();
        }
        // Premium menus open through RNLocalizeModule. Every other menu type opens
        // BookingMenuDetailActivity with the same date, slot and seat.
        if (isPremiumMenu) {
            Bundle bundle = new Bundle();
            PoiModel poiModel = bookingFlowResultFrament.poiModel;
            if (poiModel != null) {
                int i4 = guardValue + 75;
                guardCounter = i4 % 128;
                int i5 = i4 % 2;
                bundle.putInt("PoiID", poiModel.poiId);
                int i6 = guardCounter + 87;
                guardValue = i6 % 128;
                int i7 = i6 % 2;
            }
            // The premium menu page gets the POI id when it is known, plus the menu id, seats,
            // slot, date and POI model.
            bundle.putInt("menuId", bookingMenuModel.getBookingMenuId());
            bundle.putInt("seat", bookingFlowResultFrament.bookingModel.getSeat());
            bundle.putString("timeSlot", bookingFlowResultFrament.bookingModel.getTimeSlot());
            bundle.putString("bookingDate", bookingFlowResultFrament.bookingModel.getBookingDate());
            bundle.putParcelable("EXTRA_POI_MODEL", bookingFlowResultFrament.poiModel);
            RNLocalizeModule.openPremiumMenu(bookingFlowResultFrament.getContext(), bundle);
            return null;
        }
        BookingMenuDetailActivity.Companion.start(bookingMenuModel, bookingFlowResultFrament.getNorviTixSuperActivity(), false, bookingFlowResultFrament.bookingModel.getBookingDate(), bookingFlowResultFrament.bookingModel.getTimeSlot(), Integer.valueOf(bookingFlowResultFrament.bookingModel.getSeat()), bookingFlowResultFrament.poiModel, false);
        return null;
    }

    private boolean hasBookingMenu() {
        int i = 2 % 2;
        boolean z;
        // True when the booking has at least one booked menu; bookingModel must be set.
        if (this.bookingModel.getBookingMenu() != null && this.bookingModel.getBookingMenu().size() > 0) {
            int i2 = guardValue + 83;
            int i3 = guardCounter = i2 % 128;
            int i4 = i2 % 2;
            int i5 = i3 + 61;
            guardValue = i5 % 128;
            int i6 = i5 % 2;
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    private static Object isStatusActive(Object[] objArr) {
        boolean z = false;
        BookingFlowResultFrament bookingFlowResultFrament = (BookingFlowResultFrament) objArr[0];
        int i = 2 % 2;
        // Dispatch case 8: false for Cancel or WaitingDeposit, true for every other status,
        // returned boxed.
        if (bookingFlowResultFrament.bookingModel.getStatus() != BookingStatusEnum.Cancel.value()) {
            int i2 = guardCounter + 1;
            guardValue = i2 % 128;
            int i3 = i2 % 2;
            BookingModel bookingModel = bookingFlowResultFrament.bookingModel;
            if (i3 == 0) {
                bookingModel.getStatus();
                BookingStatusEnum.WaitingDeposit.value();
                throw null;
            }
            if (bookingModel.getStatus() != BookingStatusEnum.WaitingDeposit.value()) {
                int i4 = guardCounter + 83;
                guardValue = i4 % 128;
                int i5 = i4 % 2;
                z = true;
            }
        }
        return z;
    }

    /**
     * Redraws only the campaign info and campaign offer rows (the partner promotion's line and its
     * banner-with-description row, the rows bindBookingData builds from the promotion), each at its
     * own adapter position, and leaves every other row alone. Each such item is expected to be
     * found by adapter.indexOf.
     */
    private void refreshItems() {
        int i = 2 % 2;
        Iterator<NorviTixRecyclerViewItem> it = this.adapter.getFullList().iterator();
        int i2 = guardValue + 111;
        guardCounter = i2 % 128;
        int i3 = i2 % 2;
        while (it.hasNext()) {
            NorviTixRecyclerViewItem next = it.next();
            if (next instanceof VerticalAlignmentLine) {
                RuntimeExecutionException resultAdapter = this.adapter;
                resultAdapter.notifyItemChanged(resultAdapter.indexOf(next));
                continue;
            }
            if (next instanceof BannerWithDescriptionAdapter) {
                int i4 = guardCounter + 121;
                guardValue = i4 % 128;
                if (i4 % 2 == 0) {
                    RuntimeExecutionException resultAdapter = this.adapter;
                    resultAdapter.notifyItemChanged(resultAdapter.indexOf(next));
                    Object obj = null;
                    obj.hashCode();
                    throw null;
                }
                RuntimeExecutionException resultAdapter = this.adapter;
                resultAdapter.notifyItemChanged(resultAdapter.indexOf(next));
            }
        }
    }

    public boolean hasPartnerPromotion() {
        // True only when a booking is loaded and it carries a partner promotion.
        int i = 2 % 2;
        BookingModel bookingModel = this.bookingModel;
        if (bookingModel != null) {
            int i2 = guardValue + 121;
            guardCounter = i2 % 128;
            int i3 = i2 % 2;
            if (bookingModel.getPartnerPromotion() != null) {
                int i4 = guardCounter + 5;
                guardValue = i4 % 128;
                int i5 = i4 % 2;
                return true;
            }
        }
        return false;
    }

    public void showCampaignOfferBottomSheet() {
        int i = 2 % 2;
        // Closing the sheet reloads the booking.
        BookingCampaignOfferBottomSheetFragment.Companion.show(this.bookingModel, getChildFragmentManager()).setDismissCallback(() -> {
            int i3 = 2 % 2;
            int i4 = guardValue + 41;
            guardCounter = i4 % 128;
            int i5 = i4 % 2;
            refreshBookingDetail();
            int i6 = guardValue + 115;
            guardCounter = i6 % 128;
            if (i6 % 2 != 0) {
                Object obj = null;
                obj.hashCode();
                throw null;
            }
        });
        int i2 = guardValue + 39;
        guardCounter = i2 % 128;
        int i3 = i2 % 2;
    }
    static int tempState;

    private void openDoubleBookingList() {
        int i = 2 % 2;
        // Lists the other bookings for this booking id. The result comes back as request 11111 and
        // is handled by result code in onActivityResult.
        android.content.Intent intent = new android.content.Intent(getActivity(), DoubleBookingListingActivity.class);
        intent.putExtra(Sr1Constant.BOOKING_ID, booking.getBookingId());
        startActivityForResult(intent, 11111);
        int i1 = stateIndex + 53;
        tempState = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 94 / 0;
        }
    }

    /**
     * The header's cancel_booking action (callingPidClickListener): the cancel confirmation, as the
     * double-booking result 6 in onActivityResult. Body lost in decompilation; written from the
     * header binding's cancel_booking view and this file's showCancelDialog().
     */
    private void onActionButtonClick() {
        // Asks for cancel confirmation; confirming sends the cancel request.
        showCancelDialog();
    }

    /**
     * The header's re_booking button (actionButtonClickListener): a new booking at the same restaurant,
     * through the time picker prefilled from this booking (openTimePicker, dispatch case 3, otherwise
     * unreached); the picker's result comes back in timePickerOnCallback.
     */
    private void onActionButtonClicked() {
        // true prefills the picker with this booking's date, slot and seats.
        openTimePicker(new Object[]{this, true});
    }

    /**
     * The header's double-booking link (linkButtonClickListener). As BookingDetailFragment's
     * doubleBookingClickListener: a double booking opens the list of the other bookings (result
     * 11111), otherwise the no-show appeal link the booking carries is opened.
     */
    private void onLinkButtonClicked() {
        // Nothing happens before a booking has loaded.
        if (bookingModel == null) {
            return;
        }
        if (bookingModel.isDoubleBooking()) {
            openDoubleBookingList();
        } else if (!StringUtils.isEmpty(bookingModel.getNoShowAppealUrl())) {
            UrlOpener.openUrl(getActivity(), bookingModel.getNoShowAppealUrl());
        }
    }

    /**
     * The header's send_invite action (resultClickListener): shares the booking with friends
     * (sharePoi, tracked as INFORMFRIEND).
     */
    static void onResultButtonClick(BookingFlowResultFrament fragment) {
        // Shares the booking, or does nothing when none is loaded.
        fragment.sharePoi();
    }

    /**
     * The cancel prompt's contact span when the booking has partner menus: the partner menu page is
     * opened (the link each partner menu row carries, urlLinks, else url), as the booking form opens a
     * partner menu by its link. Without any link the contact form opens (the span's other fallback).
     */
    static void showPartnerBookingMenu(BookingFlowResultFrament fragment) {
        // The first partner menu with a link wins; for example, a menu with an empty urlLinks and
        // a url uses that url.
        for (com.norvitix.android.network.models.PartnerBookingMenuModel menu : fragment.getBookingModel().getPartnerBookingMenu()) {
            String link = !StringUtils.isEmpty(menu.getUrlLinks()) ? menu.getUrlLinks() : menu.getUrl();
            if (!StringUtils.isEmpty(link)) {
                UrlOpener.openUrl(fragment.getActivity(), link);
                return;
            }
        }
        fragment.contactUs();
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

    private void refreshTooltipState() {
        int i = 2 % 2;
        int i1 = tempState + 95;
        stateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            isActive();
            throw null;
        }
        // An inactive fragment does nothing.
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
                // With a tooltip text, the flag is cleared and any old bubble is dismissed, so the
                // layout listener can show a fresh one. With an empty text the listener is not
                // added.
                if (!StringUtils.isEmpty(booking.getCancelTooltip())) {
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
                        maker.dismiss();
                    }
                    // The tooltip is shown again once the layout has settled
                    getView().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
                }
            }
        }
    }


    private void showCancelTooltip() {
        int i = 2 % 2;
        if (isActive() && getView() != null) {
            int i1 = tempState + 89;
            stateIndex = i1 % 128;
            if (i1 % 2 == 0) {
                getView().findViewById(com.norvitix.android.R.id.cancel_booking);
                throw null;
            }
            // The tooltip needs the cancel_booking view, a booking and a non-empty tooltip text.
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
            // The bubble lasts 10000 ms, spans the screen width less 32 dp and points up at the
            // cancel view. The layout listener is then removed, so the bubble is made only once.
            if (!isPendingCallback && z != 0) {
                isPendingCallback = true;
                Context context = getContext();
                BookingModel booking = this.booking;
                (bubbleMaker = new BubbleMaker(context, com.norvitix.android.R.layout.booking_cancel_tooltips,
                        booking.getCancelTooltip()).dismissTime(10000)
                        .setWidth(CommonUtils.getScreenWidth(getActivity())
                        - CommonUtils.dpToPx(getActivity(), 32)))
                        .make(findViewById, BubbleStyle.ArrowDirection.Up, 0);
                getView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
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
        // Takes the tooltip layout listener off the view tree when there is still a view.
        super.onDestroyView();
        if (getView() != null) {
            int i1 = stateIndex + 41;
            tempState = i1 % 128;
            int i2 = i1 % 2;
            getView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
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
        // Drops every queued poll together with the loader, so no fetch starts after the fragment
        // is destroyed.
        DebounceHandler loader = bookingLoader;
        if (loader != null) {
            int i1 = tempState + 5;
            stateIndex = i1 % 128;
            int i2 = i1 % 2;
            loader.removeCallbacksAndMessages(null);
            bookingLoader = null;
            int i3 = tempState + 31;
            stateIndex = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    private void contactUs() {
        int i = 2 % 2;
        int i1 = stateIndex + 19;
        tempState = i1 % 128;
        int i2 = i1 % 2;
        // The contact form is filled from the diner info, else the user info, with type 19 and the
        // labelled reference id. A booking must be loaded and one of the two infos must be
        // non-null.
        BookingTimeSlotModel.BookingTimeSlotUserInfo dinerInfo = booking.getDinerInfo();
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


    private void showPhoneVerifyDialog() {
        int i = 2 % 2;
        int i1 = tempState + 103;
        stateIndex = i1 % 128;
        int phoneAreaCodeId;
        Iterator iterator;
        if (i1 % 2 == 0) {
            List<PhoneAreaModel> list = RegionManager.getInstance(getContext().getApplicationContext())
                    .getPhoneAreaList();
            // The diner's area-code id is looked up in the region list; for example, id 1 matching
            // an entry with code 65 gives +65. When nothing matches, 852 is used.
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
        // A phone longer than four digits keeps its first three, so 91234567 shows as 912****.
        // Four digits or fewer are shown whole before the stars.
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
        // Yes stores the area-code id, number and code in the arguments and sends a verification
        // code. No and cancel both go on to checkAsiaMiles, as when the phone matched.
        ChooseOperationDialogFragment fragment = showChooseOperationDialog(bundle, v -> {
            int i9 = 2 % 2;
            getArguments().putInt("phoneAreaCodeId", finalPhoneAreaCodeId);
            getArguments().putString("phoneNum", booking.getDinerInfo().phone);
            getArguments().putInt("phoneCode", finalPhoneCode);
            new RegisterPhoneHelper(this, mRegionID, RegisterPhoneHelper.TABLE_BOOKING_METHOD).sendVerificationCode(null);
            int i10 = tempState + 77;
            stateIndex = i10 % 128;
            int i11 = i10 % 2;
        }, v -> {
            int i7 = 2 % 2;
            int i8 = stateIndex + 73;
            tempState = i8 % 128;
            int i9 = i8 % 2;
            checkAsiaMiles();
            int i10 = tempState + 1;
            stateIndex = i10 % 128;
            int i11 = i10 % 2;
        }, true);
        fragment.setMessageTextAppearance(com.norvitix.android.R.style.BGY16N);
        fragment.setLineSpacing(8.0f, 1.0f);
        fragment.setCancelCallback(new ImageLoadingTimeControllerListener() {
            @Override
            public void onCallback(Object obj) {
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
     * As in the voucher and takeaway result twins, the reset-password flow's result (its callback,
     * or request 19101 coming back) hides the payment row's reset-password prompt
     * (booking_payment_info), when that row is on screen.
     */
    private void hideResetPasswordPrompt() {
        View resetPasswordLayout = rootView.findViewById(R.id.service_sr2_reset_password_layout);
        if (resetPasswordLayout != null) {
            resetPasswordLayout.setVisibility(View.GONE);
        }
    }

    private void checkAsiaMiles() {
        int i = 2 % 2;
        // A member with a membership number that is not truly bound gets the true-binding prompt
        // (case 12, 2003110163 - 2003110151 = 12) and no ad sheet. Everyone else gets the ad sheet
        // after 2000 ms when the booking or the showAsiaMilesBanner argument asks for it.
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
        if (this.booking.getShowAsiaMilesBanner() || getArguments().getBoolean("showAsiaMilesBanner")) {
            showAdSheet(2000);
        }
    }

    public void scheduleRefresh() {
        int i = 2 % 2;
        int i1 = stateIndex + 79;
        tempState = i1 % 128;
        int i2 = i1 % 2;
        // Any queued poll is cancelled first, so two quick calls leave one pending load.
        dispatch(new Object[]{this}, -2108125949, 2108125951, System.identityHashCode(this));

        if (bookingLoader == null) {
            // The loader is built once and runs loadBookingDetail on the main thread each time it
            // fires.
            bookingLoader = new DebounceHandler(Looper.getMainLooper(), () -> {
                int i4 = 2 % 2;
                int i5 = stateIndex + 25;
                tempState = i5 % 128;
                int i6 = i5 % 2;
                loadBookingDetail();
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

        // scheduled stays true from here on, so later fetch replies take the poll-counting branch.
        scheduled = true;
        bookingLoader.schedule(delayMillis);
        int i3 = tempState + 55;
        stateIndex = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Adds the refresh item; updateBooking enables the options menu only for a booking waiting
        // for its deposit.
        int i = 2 % 2;
        int i1 = tempState + 29;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        super.onPrepareOptionsMenu(menu);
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
            ApiManager.getRequestQueue().cancelAll(toString());
            dispatch(new Object[]{this}, -2108125949, 2108125951, System.identityHashCode(this));
            loadBookingDetail();
            boolean onOptionsItemSelected = super.onOptionsItemSelected(menuItem);
            int i2 = tempState + 27;
            stateIndex = i2 % 128;
            int i3 = i2 % 2;
            return onOptionsItemSelected;
        }
        // Any item cancels the requests tagged with this fragment and the queued poll, then
        // fetches again.
        ApiManager.getRequestQueue().cancelAll(toString());
        dispatch(new Object[]{this}, -2108125949, 2108125951, System.identityHashCode(this));
        loadBookingDetail();
        super.onOptionsItemSelected(menuItem);
        throw null;
    }

    @Override
    public int getRootViewLayoutId() {
        // Returns the fragment_booking_result layout id.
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
        // Cancels the queued poll through case 2 and then reloads.
        dispatch(new Object[]{this}, -2108125949, 2108125951, System.identityHashCode(this));
        refreshBookingDetail();
    }

    private void setLoadingState(boolean z) {
        // Opens the time picker through case 3; z decides whether it is prefilled.
        dispatch(new Object[]{this, Boolean.valueOf(z)}, 464464792, -464464789, System.identityHashCode(this));
    }

    private void loadBookingAgain() {
        // Shows the true-binding prompt through case 12.
        dispatch(new Object[]{this}, 2003110163, -2003110151, System.identityHashCode(this));
    }

    public static final int REQUEST_CODE = 1001;
    public static final int STATE_LOADING = 5;
    public static final int STATE_EMPTY = 10;
    public static final int STATE_ERROR = 3;
    private boolean restored;
    private Bundle savedArgs;
    public boolean enabled = true;
    private boolean scheduled = false;
    private String pendingTag = null;


    private boolean isCancelTooltipEnabled() {
        // Case 8: true unless the booking is cancelled or waiting for its deposit.
        return (Boolean) dispatch(new Object[]{this}, -1022244611, 1022244619, System.identityHashCode(this));
    }

    private void applyMenu(BookingMenuModel bookingMenuModel) {
        // Opens a booked menu through case 4.
        dispatch(new Object[]{this, bookingMenuModel}, 403985470, -403985466, System.identityHashCode(this));
    }

    private void dismissTooltip() {
        // Selector 0 reaches the default case, which cancels the queued poll.
        dispatch(new Object[]{this}, -310637059, 310637059, System.identityHashCode(this));
    }

    private void reloadScreen() {
        // Opens the edit-booking screen through case 11.
        dispatch(new Object[]{this}, -504982382, 504982393, System.identityHashCode(this));
    }

    static String access$11200(BookingFlowResultFrament frament) {
        // Case 5: returns statusText.
        return (String) dispatch(new Object[]{frament}, -1856811744, 1856811749, (int) System.currentTimeMillis());
    }

    static boolean access$11300(BookingFlowResultFrament frament, boolean z) {
        // Case 13: sets isAuto and returns it.
        return (Boolean) dispatch(new Object[]{frament, Boolean.valueOf(z)}, 953136021, -953136008,
                (int) System.currentTimeMillis());
    }

    static void access$11400(BookingFlowResultFrament frament, String s, boolean z) {
        // Case 1: opens the promotion URL with the given flag.
        dispatch(new Object[]{frament, s, Boolean.valueOf(z)}, -1165515597, 1165515598,
                (int) System.currentTimeMillis());
    }

    static void access$11500(BookingFlowResultFrament frament) {
        // Case 6: opens the booking detail page.
        dispatch(new Object[]{frament}, 1848116127, -1848116121, (int) System.currentTimeMillis());
    }

    static int access$11600(BookingFlowResultFrament frament, int i) {
        // Case 10: adds i to the poll count and returns the new count.
        return ((Integer) dispatch(new Object[]{frament, Integer.valueOf(i)}, -521829416, 521829426, i))
                .intValue();
    }

    static long access$11700(BookingFlowResultFrament frament, long l) {
        // Case 9: stores the poll delay.
        return ((Long) dispatch(new Object[]{frament, Long.valueOf(l)}, 1471132626, -1471132617,
                (int) System.currentTimeMillis())).longValue();
    }

    static void access$11800(BookingFlowResultFrament frament, BookingModel model) {
        // Case 7: stores the booking and rebinds.
        dispatch(new Object[]{frament, model}, -710734507, 710734514, (int) System.currentTimeMillis());
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave methods that do not declare it. The
        // RuntimeException return type only lets callers write throw in front of the call, because
        // the method never returns.
        throw (T) thrown;
    }}
