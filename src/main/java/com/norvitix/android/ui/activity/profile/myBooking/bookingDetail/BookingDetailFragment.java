/*
 * Shows one booking's details as a RecyclerView of rows built from a BookingModel, and holds the
 * click handlers those rows use for offers, coupons, payments, partner promotions, menus and the
 * header's cancel, edit and share actions. initView reads the bookingId and countryId arguments.
 * loadData then sends the fetch through the static dispatch router, and its reply stores the model
 * in both booking and bookingModel before loadBookingDetail() rebuilds every row. dispatch picks
 * its helper from the sum of its first two keys. Results from the edit, booking flow, redeem,
 * double-booking and scan screens return through onActivityResult, which mostly reloads the
 * booking the same way.
 */
package com.norvitix.android.ui.activity.profile.myBooking.bookingDetail;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.norvitix.android.R;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.manager.ShareManager;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.BookingReminderModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.models.UsedOffer;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.offers.RedeemRetentionOfferActivity;
import com.norvitix.android.ui.activity.widget.tmWidget.DropDownNotification;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import unnamed.AnalyticsTracker;
import unnamed.BookingErrorState;
import unnamed.BookingViewState;
import unnamed.AbstractData;
import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate;
import unnamed.StringUtils;
import android.text.TextUtils;
import androidx.fragment.app.FragmentActivity;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.ConfirmBookingResultModel;
import unnamed.BookingErrorHelper;
import unnamed.AdPreloader;
import com.norvitix.android.network.manager.TakeAwayManager;
import com.norvitix.android.network.models.DistrictModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.Urls;
import com.norvitix.android.network.models.VoucherModel;
import com.norvitix.android.ui.activity.bookingflow.TabelogPolicyActivity;
import com.norvitix.android.ui.activity.bookingflow.bookingResult.BookingDetailPaymentInfoBottomSheetFragment;
import com.norvitix.android.ui.activity.emenu.activity.Scan2OrderActivity;
import com.norvitix.android.ui.activity.profile.payment.PaymentDetailActivity;
import com.norvitix.android.ui.activity.profile.payment.PaymentDetailBottomSheet;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.overview.map.Sr2MapActivity;
import com.norvitix.android.ui.activity.sr2.photos.Sr2PhotoActivity;
import com.norvitix.android.ui.activity.sr2.photos.Sr2PhotoFragment;
import com.norvitix.android.ui.activity.takeaway.orderDetail.TakeawayCheckoutOrderDetailFragment;
import com.norvitix.android.ui.activity.widget.ItemClickListener;
import com.norvitix.android.ui.enums.OfferSubTypeEnum;
import java.net.URLEncoder;
import unnamed.GpsOpener;
import unnamed.GpsPermissionCallback;
import unnamed.GpsCallbackDefaults;
import unnamed.LoadingCallbackDefaults;
import unnamed.GoogleGpsManager;
import com.norvitix.android.ui.activity.uber.UberManager;
import androidx.browser.customtabs.CustomTabsIntent;
import android.Manifest;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import com.norvitix.android.network.manager.PartnerPromotionModel;
import com.norvitix.android.network.models.BookingDepositRecordInfoModel;
import com.norvitix.android.network.models.LoyaltyPoint;
import com.norvitix.android.ui.activity.bookingflow.BookingDepositRecordBottomSheet;
import com.norvitix.android.ui.activity.profile.mypoint.partner.PartnerHistoryActivity;
import com.norvitix.android.ui.activity.widget.StickyHeaderItemDecorationKt;
import com.norvitix.android.ui.enums.BookingAppealResponseStatusEnum;
import com.norvitix.android.ui.enums.PartnerPromotionTemplateTypeEnum;
import com.norvitix.android.ui.enums.ThirdPartyPartnerEnum;
import unnamed.AVMDLTaskEventID;
import unnamed.BlockMixer;
import unnamed.BookingDetailEvent;
import unnamed.CipherBlock;
import unnamed.UrlOpener;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.BookingMenuDetailActivity;
import com.norvitix.android.ui.activity.emenu.activity.RewardDetailActivity;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.norvitix.android.ui.enums.BookingMenuTypeEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import unnamed.ExecutionError;
import unnamed.RNLocalizeModule;
import unnamed.DialogUtils;
import android.telephony.cdma.CdmaCellLocation;
import android.view.ViewConfiguration;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.zxing.integration.android.IntentIntegrator;
import com.norvitix.android.network.manager.BookingManager;
import com.norvitix.android.network.models.BookingTimeSlotModel;
import com.norvitix.android.network.models.OrderType;
import com.norvitix.android.network.models.TmTimeSlotModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.bookingflow.AMLADSheetDialogFragment;
import com.norvitix.android.ui.activity.bookingflow.BookingFlowActivity;
import com.norvitix.android.ui.activity.profile.mypoint.MyPointActivity;
import com.norvitix.android.ui.activity.qrcode.GeneralQrCodeScannerActivity;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.ApiTimePickerStrategy;
import com.norvitix.android.ui.dialog.AmlPromptDialog;
import com.belritec.util.Log;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import unnamed.AppUtils;
import unnamed.DateTextUtils;
import unnamed.MultiTypeAdapter;
import unnamed.UpcomingActivityManager;
import android.graphics.ImageFormat;
import android.widget.Button;
import com.norvitix.android.ui.enums.BillingItemTypeEnum;
import com.norvitix.android.ui.enums.BookingStatusEnum;
import com.norvitix.android.ui.enums.PartnerPromotionServiceEnum;
import java.util.List;
import unnamed.AdBannerItem;
import unnamed.AdConsentSettings;
import unnamed.BannerWithDescriptionAdapter;
import unnamed.BillingDetailItem;
import unnamed.BookingOfferAdapter;
import unnamed.BookingRemarkItem;
import unnamed.ClassResolver;
import unnamed.CommonUtils;
import unnamed.EmptyStateAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import unnamed.MembershipPointAdapter;
import unnamed.LoyaltyPointSectionItem;
import unnamed.OnItemClickListener;
import unnamed.VerticalAlignmentLine;
import unnamed.TextLayoutAlgorithm1;
import unnamed.BookingPaymentInfoItem;
import unnamed.BookingMenuAdapter;
import unnamed.PoiGroupAdapter;
import unnamed.ResultListener;
import android.content.Context;
import unnamed.ThirdPartyListener;
import unnamed.ThirdPartyHelper;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.PartnerPromotionHelper;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import com.norvitix.android.ui.activity.bookingflow.BookingEditActivity;
import com.norvitix.android.ui.activity.bookingflow.BookingPoiConditionItem;
import unnamed.SeparatorItem;
import unnamed.DateTimeUtils;
import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.models.CancleBookingRequestModel;
import com.norvitix.android.network.models.EventModel;
import unnamed.CalendarEventHelper;
import unnamed.SnackbarBuilder;
import unnamed.ScreenUtil;
import com.norvitix.android.network.manager.Sr1Constant;
import com.norvitix.android.network.models.SearchConditionObject;
import com.norvitix.android.ui.activity.bookingflow.bookingResult.BookingCampaignOfferBottomSheetFragment;
import com.norvitix.android.ui.activity.profile.myBooking.doubleBooking.DoubleBookingListingActivity;
import com.norvitix.android.ui.activity.settings.ContactUsActivity;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

// Booking detail screen: click handlers and state for offers, coupons, redeem and
// share actions, and the payment and appeal links.
public class BookingDetailFragment extends NorviTixSuperFragment implements ADManager.SearchConditionProvider, TimePicker.TimePickerCallback {

    private int requestIndex = 57231;
    /**
     * Values of the actionType argument. loadBookingDetail() removes the key from the arguments
     * bundle before opening the cancel dialog or the edit screen. A later rebuild with the same
     * arguments, such as after a pull to refresh, therefore does not open either a second time.
     */
    public static final String ACTION_CANCEL_BOOKING = "cancelBooking";
    public static final String ACTION_EDIT_BOOKING = "editBooking";
    public static final String EXTRA_ACTION_TYPE = "actionType";
    /**
     * Bound in initView. The fetch failure and both ends of loadBookingDetail() post
     * setRefreshing(false) to it, and the refresh menu item posts setRefreshing(true), so every
     * spinner change runs on the layout's own message queue rather than inside the caller.
     */
    SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Holds the same model as bookingModel: the fetch reply and an edit result assign both at
     * once, and a failed fetch sets both to null. The getBooking dispatch case, openBookingMenu,
     * getPoiTitle, openRewardDetail, showBindCard, openContactUs and hasAlcoholTnc read this
     * field, while the row builders and the other handlers read bookingModel.
     */
    BookingModel booking;
    BookingErrorState errorHolder;
    /**
     * The view whose click last opened the time picker, stored by onMenuItemClickListener through
     * access$8500. It is hidden when the booking flow started from that picker returns RESULT_OK
     * with bookingResult set to true.
     */
    private View contentView;
    /**
     * Created on the first call to showDropDownNotification(View, int) and reused by every later
     * call; onDetach hides it so the reminder does not outlive the fragment.
     */
    private DropDownNotification dropDownNotification;

    private boolean isRefreshing = true;
    private MutableLiveData<BookingViewState> statusLiveData;
    private MutableLiveData<BookingErrorState> errorLiveData;
    private String searchQuery = "";
    /**
     * Field initializers run when the fragment is constructed, so this copies whatever mRegionID
     * holds at that moment. initView overwrites it with the region that RegionManager maps to the
     * countryId argument whenever arguments exist.
     */
    private int regionId = mRegionID;
    /**
     * Defaults to the base class's mCountryId. initView replaces it with the countryId argument
     * when arguments exist; the fetch request, the cancel request and the edit screen's extras all
     * send this value.
     */
    int countryId = mCountryId;
    /**
     * Set by onMenuItemClickListener from the tapped view's tag. openTimePicker reads it for the
     * offer id and region, and openBookingFlow for its extras; openBookingFlow clears it once the
     * flow starts.
     */
    private TMOfferModel offer;
    private String actionQuery;
    private boolean isAvailable = false;
    /**
     * Sent as the first value of CancleBookingRequestModel in cancelBookingRequest. Dispatch case
     * 2, setCancelled, is what writes it.
     */
    private boolean isCancelled = false;


    /**
     * Eighteen ints read by decodeStrings. Each one passes through AVMDLTaskEventID.d before use;
     * after CipherBlock.reverseKeys reorders them, entries 0 to 15 are XORed in one per round and
     * entries 16 and 17 are XORed into the two halves at the end of each block.
     */
    private static int[] keyTable = {-1429936936, -2085911503, 422289675, 1741858847, -1162856526, 1528891956, -312818437, -1943611513, 264932867, -985285589, 509814283, 778661773, 376116096, -7807337, -2018131486, 1106403434, 1852682633, -1652232954
    };
    // Counters driven by the obfuscated control flow.
    static int guardIndex;
    // Counters updated throughout the class.
    static int guardCounter = 1;
    private static int stateCounterA;
    private static int stateCounterB = 1;


    private View.OnClickListener onRefreshClickListener = v -> {
        int lastIndexOf = 2 % 2;
        int i = guardCounter + 49;
        guardIndex = i % 128;
        int i2 = i % 2;
        // reloadBookingDetail sets refreshPending and dispatches case 3, the same detail fetch
        // loadData starts; the rows are rebuilt when that reply arrives.
        reloadBookingDetail();
        if (i2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    };
    private View.OnClickListener onOfferUrlClickListener = v -> {
        int lastIndexOf = 2 % 2;
        int i = guardCounter + 97;
        guardIndex = i % 128;
        int i2 = i % 2;
        // The offer row puts its TMOfferModel in the view's plain tag. A view without one, or an
        // offer whose URL is empty, does nothing beyond the counter steps.
        TMOfferModel offer = (TMOfferModel) v.getTag();
        if (offer != null) {
            int i3 = guardCounter + 71;
            guardIndex = i3 % 128;
            if (i3 % 2 != 0) {
                StringUtils.isEmpty(offer.getUrl());
                ((Object) null).hashCode();
                throw null;
            }
            if (!StringUtils.isEmpty(offer.getUrl())) {
                int i4 = guardIndex + 13;
                guardCounter = i4 % 128;
                if (i4 % 2 == 0) {
                    UrlOpener.openUrl(getActivity(), offer.getUrl());
                    ((Object) null).hashCode();
                    throw null;
                }
                UrlOpener.openUrl(getActivity(), offer.getUrl());
            }
        }
        int i32 = guardCounter + 53;
        guardIndex = i32 % 128;
        int i42 = i32 % 2;
    };
    private View.OnClickListener onOfferClickListener = v -> {
        int lastIndexOf = 2 % 2;
        int i = guardCounter + 91;
        guardIndex = i % 128;
        if (i % 2 != 0) {
            TMOfferModel offer = (TMOfferModel) v.getTag();
            throw null;
        }
        // Reads the same plain tag as the URL listener, but here every non-null offer goes to
        // openOfferDetail whether or not it carries a URL; a view with no offer simply returns.
        TMOfferModel offer = (TMOfferModel) v.getTag();
        if (offer == null) {
            int i2 = guardIndex + 37;
            guardCounter = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 77 / 0;
            }
            return;
        }
        openOfferDetail(offer);
    };
    private View.OnClickListener onMenuItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Keeps the tapped view as contentView so a completed booking flow can hide it, and
            // stores the tag as offer for openTimePicker and openBookingFlow. A tag that is not a
            // TMOfferModel makes the cast throw.
            BookingDetailFragment.access$8500(BookingDetailFragment.this, v);
            BookingDetailFragment.access$10300(BookingDetailFragment.this, (TMOfferModel) v.getTag());
            // The picker opens only when the tag held an offer; a null tag still clears any
            // earlier stored offer and replaces contentView.
            if (BookingDetailFragment.access$10600(BookingDetailFragment.this) != null) {
                BookingDetailFragment.access$9000(BookingDetailFragment.this);
            }
        }
    };
    private View.OnClickListener onRedeemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TMOfferModel offer = (TMOfferModel) v.getTag();
            if (offer == null) {
                return;
            }
            AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.CouponRelated.getGaTagName(), GAActionNameEnum.COUPONREDEEM.getGaTagName(), " Sr:" + "BookingDetail");
            // Guests are sent to the login screen and the redeem screen is not opened; the coupon
            // redeem event above is tracked for guests and members alike.
            if (AuthStore.getIsGuest()) {
                Intent intent = new Intent(getActivity(), ORLoginActivity.class);
                startActivity(intent);
                return;
            }
            // The redeem screen starts with request code 3, and onActivityResult shows the loading
            // view and refetches the booking only when it returns result code 1.
            Intent intent2 = new Intent(getActivity(), RedeemRetentionOfferActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("regionId", offer.getRegionId());
            // dispatch with this key pair resolves to case 6 (752377402 + -752377396 = 6),
            // getBooking, which returns the booking field; the same pair is used wherever the
            // listeners need the current booking.
            bundle.putInt("PoiID", ((BookingModel) BookingDetailFragment.dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().poiId);
            bundle.putInt("entityId", offer.getEntityId());
            bundle.putString("btnBackTitle", BookingDetailFragment.this.getString(R.string.booking_coupon_back_details));
            // getPoiTitle gives the POI name with its district in brackets, or an empty string
            // when the booking has no POI.
            bundle.putString("redeeemSubTitle", BookingDetailFragment.this.getPoiTitle());
            bundle.putString("couponTitle", offer.getTitle());
            // The door photo's full-size URL is sent only when the POI, its door photo and that
            // photo's URL set all exist; otherwise an empty string goes into photo_url.
            bundle.putString("photo_url", ((BookingModel) BookingDetailFragment.dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi() != null && ((BookingModel) BookingDetailFragment.dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().doorPhoto != null && ((BookingModel) BookingDetailFragment.dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().doorPhoto.getUrls() != null ? ((BookingModel) BookingDetailFragment.dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().doorPhoto.getUrls().getFull() : "");
            intent2.putExtras(bundle);
            BookingDetailFragment.this.startActivityForResult(intent2, 3);
        }
    };
    private View.OnClickListener onShareClickListener = v -> {
        int lastIndexOf = 2 % 2;
        TMOfferModel offer = (TMOfferModel) v.getTag();
        if (offer == null) {
            int i = guardCounter + 65;
            guardIndex = i % 128;
            int i2 = i % 2;
            return;
        }
        // The label carries the coupon id, a fixed coupon type of 5 and the region. For example,
        // coupon 88 in region 1 gives "CpnID:88;CpnTp:5; CityID:1". A second coupon-send event
        // follows with the booking detail as its source.
        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.SHARECOUPON.getGaTagName(), "CpnID:" + offer.getCouponId() + ";CpnTp:" + 5 + "; CityID:" + this.regionId);
        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.CouponRelated.getGaTagName(), GAActionNameEnum.ORUSERSENDCOUPON.getGaTagName(), " Sr:" + "BookingDetail");
        if (!(offer == null || offer.getShareMessages() == null)) {
            int i3 = guardCounter + 69;
            guardIndex = i3 % 128;
            int i4 = i3 % 2;
            // A share chooser opens only when the offer carries a non-empty large share message.
            // The offer's messages are copied into a new CouponModel so they can go through the
            // CouponModel form of ShareManager.createShareIntent.
            if (!StringUtils.isEmpty(offer.getShareMessages().large)) {
                CouponModel couponModel = new CouponModel();
                couponModel.shareMessages = offer.getShareMessages();
                startActivity(Intent.createChooser(ShareManager.createShareIntent(couponModel, getActivity()), getString(R.string.menu_share)));
                int i5 = guardCounter + 23;
                guardIndex = i5 % 128;
                int i6 = i5 % 2;
            }
        }
        int i7 = guardCounter + 51;
        guardIndex = i7 % 128;
        if (i7 % 2 != 0) {
            throw null;
        }
    };
    private View.OnClickListener onContactClickListener = v -> {
        int lastIndexOf = 2 % 2;
        // The delegate gets the country, the signed-in user's id, the host activity and onAdResult
        // as its callback. onAdResult ignores its arguments and dispatches case 0, which falls to
        // the default branch, connectAsiaMiles, and opens My Points.
        new CheckEmailVerificationStatusDelegate(this.mCountryId, ProfileStore.getSsoUserId(), getNorviTixSuperActivity(), this::onAdResult);
        int i = guardCounter + 109;
        guardIndex = i % 128;
        int i2 = i % 2;
    };
    private View.OnClickListener onDetailClickListener = v -> {
        int lastIndexOf = 2 % 2;
        int i = guardIndex + 67;
        guardCounter = i % 128;
        int i2 = i % 2;
        handleDetailClick();
        if (i2 == 0) {
            int i3 = 70 / 0;
        }
        int i3 = guardIndex + 47;
        guardCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    };
    private AbstractData bookingMenuCallback = new AbstractData() {
        @Override
        public void onItemClick(Integer num) {
            // Opens the booking menu at the clicked index, and only when the booking's payment
            // method has at least one billing detail; otherwise the click does nothing. For
            // example, index 0 opens the first entry of getBookingMenu().
            if (((BookingModel) BookingDetailFragment.dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPaymentMethod() != null && ((BookingModel) BookingDetailFragment.dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPaymentMethod().billingDetails != null && ((BookingModel) BookingDetailFragment.dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPaymentMethod().billingDetails.size() > 0) {
                BookingDetailFragment.this.openBookingMenu(((BookingModel) BookingDetailFragment.dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getBookingMenu().get(num.intValue()));
            }
        }
    };
    private View.OnClickListener onOfferTagClickListener = v -> {
        int lastIndexOf = 2 % 2;
        int i = guardIndex + 41;
        guardCounter = i % 128;
        int i1 = i % 2;
        // This row keeps its offer under the R.id.offerModel key rather than the plain tag. A
        // missing value, or a value of another type, does nothing.
        if (!(v.getTag(R.id.offerModel) == null || !(v.getTag(R.id.offerModel) instanceof TMOfferModel))) {
            TMOfferModel offer = (TMOfferModel) v.getTag(R.id.offerModel);
            // A URL wins: it is opened through an ACTION_VIEW intent, so any app that handles the
            // link can take it. Without a URL, only offers whose type is above 0 open the offer
            // detail; the rest do nothing.
            if (!StringUtils.isEmpty(offer.getUrl())) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(offer.getUrl()));
                startActivity(intent);
            } else if (offer.getOfferType() > 0) {
                int i2 = guardIndex + 115;
                guardCounter = i2 % 128;
                int i3 = i2 % 2;
                openOfferDetail(offer);
            }
        }
        int i4 = guardCounter + 87;
        guardIndex = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    };
    private View.OnClickListener onUsedOfferClickListener = v -> {
        int lastIndexOf = 2 % 2;
        int i = guardIndex + 81;
        guardCounter = i % 128;
        if (i % 2 == 0) {
            v.getTag(R.id.offerModel);
            throw null;
        }
        if (!(v.getTag(R.id.offerModel) == null || !(v.getTag(R.id.offerModel) instanceof UsedOffer))) {
            int i2 = guardIndex + 57;
            guardCounter = i2 % 128;
            if (i2 % 2 == 0) {
                StringUtils.isEmpty(((UsedOffer) v.getTag(R.id.offerModel)).actionUrl);
                throw null;
            }
            UsedOffer offer = (UsedOffer) v.getTag(R.id.offerModel);
            // A non-empty actionUrl opens through ACTION_VIEW. Otherwise the used offer opens the
            // reward detail only when its offerId is above 0 and its type is 3; any other type
            // does nothing.
            if (!StringUtils.isEmpty(offer.actionUrl)) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(offer.actionUrl));
                startActivity(intent);
            } else if (offer.offerId > 0) {
                int i3 = guardCounter + 107;
                guardIndex = i3 % 128;
                int i4 = i3 % 2;
                if (offer.type == 3) {
                    openRewardDetail(offer.offerId);
                }
            }
        }
    };
    private ClickableSpan appealUrlSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            // Opens the booking's no-show appeal URL, read through dispatch case 6 at the moment
            // the span is tapped, so a reload between taps opens the newer URL.
            UrlOpener.openUrl(getActivity(), ((BookingModel) BookingDetailFragment.dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getNoShowAppealUrl());
        }
    };
    private View.OnClickListener onPointUrlClickListener = v -> {
        int lastIndexOf = 2 % 2;
        int i = guardIndex + 95;
        guardCounter = i % 128;
        if (i % 2 == 0) {
            RegionManager.getInstance(getActivity()).getCountry(regionId);
            ((Object) null).hashCode();
            throw null;
        }
        // The country is looked up with regionId. Its pointUrl map is keyed by the string resource
        // name_lang_dict_key, so the URL follows the app's language. Nothing opens when the
        // country, the map or that entry is missing or empty.
        CountryModel currentCountryAndLanguage = RegionManager.getInstance(getActivity()).getCountry(regionId);
        if (currentCountryAndLanguage != null && currentCountryAndLanguage.pointUrl != null) {
            int i2 = guardCounter + 51;
            guardIndex = i2 % 128;
            int i3 = i2 % 2;
            if (!(currentCountryAndLanguage.pointUrl.isEmpty() || StringUtils.isEmpty(currentCountryAndLanguage.pointUrl.get(getString(R.string.name_lang_dict_key))))) {
                int i4 = guardCounter + 53;
                guardIndex = i4 % 128;
                int i5 = i4 % 2;
                UrlOpener.openUrl(getActivity(), currentCountryAndLanguage.pointUrl.get(getString(R.string.name_lang_dict_key)));
            }
        }
        int i6 = guardIndex + 85;
        guardCounter = i6 % 128;
        if (i6 % 2 == 0) {
            int i7 = 18 / 0;
        }
    };
    /**
     * Same values as ACTION_EDIT_BOOKING, EXTRA_ACTION_TYPE and ACTION_CANCEL_BOOKING above, so
     * either set of names matches the same argument.
     */
    public static final String EDIT_BOOKING = "editBooking";
    public static final String ACTION_TYPE = "actionType";
    public static final String CANCEL_BOOKING = "cancelBooking";
    /**
     * Model that the row builders and most handlers read. The fetch reply, a failed fetch and an
     * edit result set it together with booking, and openBookingFlow may give it a new PoiModel.
     */
    BookingModel bookingModel;
    /**
     * Compared in onActivityResult together with 49374, the request code zxing's IntentIntegrator
     * uses for scans; a RESULT_OK from either refetches the booking. openRewardDetail starts its
     * screen with rewardRequestCode, which also holds 57231, so the reward detail's RESULT_OK
     * takes the same path.
     */
    private int requestCode = 57231;
    // Counters stepped by the click handlers; the reward info handler branches on them.
    static int guardState;

    private View.OnClickListener poiClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final FragmentActivity context = getActivity();
            Intent intent = new Intent(context, Sr2Activity.class);
            PoiModel poiModel = new PoiModel();
            // Builds a minimal PoiModel for the restaurant page from the booking's POI: its id,
            // its name and, when the door photo and its URL set exist, a copy of the photo's five
            // URL sizes.
            poiModel.poiId = ((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().poiId;
            if ((((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().doorPhoto != null)
                    && (((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().doorPhoto.getUrls() != null)) {
                PhotoModel photo = new PhotoModel();
                Urls urls = new Urls(((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().doorPhoto.getUrls().getFull(), ((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().doorPhoto.getUrls().getStandard(), ((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().doorPhoto.getUrls().getThumbnail(), ((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().doorPhoto.getUrls().getIcon(), ((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().doorPhoto.getUrls().getThumbnailGif());
                photo.setUrls(urls);
                poiModel.doorPhoto = photo;
            }
            poiModel.name = ((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().name;
            new DistrictModel(((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().districtName);
            Bundle bundle = Sr2Activity.buildArguments(poiModel);
            // The booking's time slot id, seat count and time slot go along with the POI, and the
            // POI's own region is passed separately under TEMP_REGION_ID_KEY.
            bundle.putInt("timeSlotId", ((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getTimeSlotId());
            bundle.putInt("seat", ((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getSeat());
            bundle.putString("timeSlot", ((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getTimeSlot());
            intent.putExtra("TEMP_REGION_ID_KEY", ((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().regionId);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };
    private View.OnClickListener uberRequestListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            AnalyticsTracker.getInstance()
                    .trackEvent(getActivity(), GAActionGroupEnum.UserRelated
                            .getGaTagName(), GAActionNameEnum.USERUBERGET
                            .getGaTagName(), "CityID:" + getmRegionID() + "; Sr:BookingDetail");
            // Get GPS
            if (GoogleGpsManager.getInstance(getActivity())
                    .isGpsAvailable()) {
                // With GPS available, the location is fetched through GpsOpener and handed to
                // onLocationReceived; the permission and loading callbacks fall back to the shared
                // default handlers. Without GPS, the location-service dialog is shown and no ride
                // is requested.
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
                        onLocationReceived(location);
                    }
                });
            } else {
                getNorviTixSuperActivity().showLocationServiceDialog();
            }
        }

        // Builds the ride request. A null location leaves the pickup coordinates as empty strings,
        // and the drop-off coordinates are the POI's map latitude and longitude turned into
        // strings. Nothing is requested when the booking or its POI is missing.
        public void onLocationReceived(NorviTixLocation location) {

            String sLatitude = "";
            String SLongitude = "";
            if (location != null) {
                sLatitude += location.getLatitude();
                SLongitude += location.getLongitude();
            }
            if ((((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())) != null) && (((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi() != null)) {
                // Both labels are URL-encoded as UTF-8 before they go into the request. If
                // encoding throws, the plain labels "From" and "To" are sent instead and the
                // exception is dropped.
                String note = "From";
                try {
                    note = URLEncoder.encode(
                            getString(R.string.uber_your_location),
                            "utf-8"
                    );
                } catch (Exception e) {
                }
                String note2 = "To";
                try {
                    note2 = URLEncoder.encode(((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().name, "utf-8");
                } catch (Exception e) {
                }
                UberManager.getInstance().performUberLogin(
                        getActivity(), note, note2, sLatitude, SLongitude,
                        "" + ((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().mapLatitude, "" + ((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().mapLongitude
                );
            }
        }
    };

    private View.OnClickListener orderDetailClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Passes the booking's POI and the host activity to
            // TakeawayCheckoutOrderDetailFragment's own router.
            TakeawayCheckoutOrderDetailFragment.dispatch(new Object[]{((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi(), getNorviTixSuperActivity()}, 1468273958, -1468273943, (int) System.currentTimeMillis());
        }
    };

    private View.OnClickListener tabelogPolicyListener = v -> {
        Intent intent = new Intent(getActivity(), TabelogPolicyActivity.class);
        // Hands the booking's cancellation policy HTML to TabelogPolicyActivity; the remark row
        // uses this listener as its policy link.
        intent.putExtra("cancellationPolicyHtml", bookingModel.getCancellationPolicyHtml());
        startActivity(intent);
        int step = guardCounter + 33;
        guardState = step % 128;
    };

    private View.OnClickListener accessClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {

            handleAccessClick();
        }
    };

    private View.OnClickListener basketClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The loading view is shown before the POI refresh and hidden again in both the
            // success and the failure reply.
            showLoadingView(View.VISIBLE);
            if ((((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())) != null) && (((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi() != null)) {
                TakeAwayManager.getInstance().refreshBasketPoi(String.valueOf(((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().poiId), getmRegionID(), new IResponseHandler<PoiModel>() {
                    @Override
                    public void onSuccess(int statusCode, int actionTag, byte[] responseBody, PoiModel response) {
                        showLoadingView(View.GONE);

                        FragmentActivity activity = getActivity();
                        // The reply can arrive after the fragment has left its activity; then no
                        // screen is started.
                        if (activity == null) {
                            return;
                        }

                        Intent intent;
                        // The refreshed POI decides the screen, checked in this order: dine-in
                        // info opens scan-to-order in mode 3 flagged IS_S2O, take-away info mode 1
                        // flagged IS_S2O, e-menu info mode 3 without the flag, and a POI with none
                        // opens the photo screen on its menu tab. A POI with both dine-in and
                        // take-away info therefore gets dine-in.
                        if (response.dineInInfo != null) {
                            intent = new Intent(activity, Scan2OrderActivity.class);
                            Bundle args = Scan2OrderActivity.createArguments(response, 3);
                            args.putBoolean("IS_S2O", true);
                            intent.putExtras(args);
                        } else if (response.takeAwayInfo != null) {
                            intent = new Intent(activity, Scan2OrderActivity.class);
                            Bundle args = Scan2OrderActivity.createArguments(response, 1);
                            args.putBoolean("IS_S2O", true);
                            intent.putExtras(args);
                        } else if (response.emenuInfo != null) {
                            intent = new Intent(activity, Scan2OrderActivity.class);
                            Bundle args = Scan2OrderActivity.createArguments(response, 3);
                            intent.putExtras(args);
                        } else {
                            Bundle args = Sr2Activity.buildArguments(response);
                            intent = new Intent(activity, Sr2PhotoActivity.class);
                            intent.putExtras(args);
                            intent.putExtra("GASource", "bookingDetail");
                            intent.putExtra("current_index", Sr2PhotoFragment.SubPhotoType.SUB_MENU.getValue());
                            intent.putExtra("regionId", getmRegionID());
                        }
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(int statusCode, int actionTag, Exception errorException, PoiModel errorResponse) {
                        showLoadingView(View.GONE);
                    }
                }, BookingDetailFragment.class.getName());
            }
        }
    };

    private ItemClickListener<TMOfferModel> offerClickListener = new ItemClickListener<TMOfferModel>() {
        @Override
        public void onItemClicked(TMOfferModel offer, View view) {
            handleOfferClick(offer, view);
        }

        public void handleOfferClick(TMOfferModel offerModel, View view) {
            // AIA membership offers and campaign-partner payment offers take the partner path;
            // every other offer opens its reward detail by offer id.
            if ("AIA".equals(offerModel.getMembershipPointType()) || offerModel.getOfferType() == OfferSubTypeEnum.PaymentOfferModelSubTypeCampaignPartner.value()) {
                // With a URL, a binding status of 10 opens it in a Custom Tab, and any other
                // status opens it in the partner promotion layer, which reloads the booking when
                // it reports a change. Without a URL, status 10 does nothing and any other status
                // shows the bind-card sheet.
                if (!TextUtils.isEmpty(offerModel.getUrl())) {
                    // poiID stays 0 in the tracked label when the booking or its POI is missing.
                    int poiID = 0;
                    if ((((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())) != null) && (((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi() != null)) {
                        poiID = ((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().poiId;
                    }
                    String note = "RegionID:" + getmRegionID() + "; Sr:bookingdetail";
                    AnalyticsTracker.getInstance().trackEvent(getContext(), GAActionGroupEnum.Member.getGaTagName(), GAActionNameEnum.AIACAMPAIGN.getGaTagName(), note + "; PoiId:" + poiID + "; url:" + offerModel.getUrl());
                    if (offerModel.getBindingStatus() != 10) {
                        openPromotionUrl(offerModel.getUrl(), false);
                    } else {
                        new CustomTabsIntent.Builder().build().launchUrl(getActivity(), Uri.parse(offerModel.getUrl()));
                    }
                } else {
                    if (offerModel.getBindingStatus() != 10) {
                        showBindCard(offerModel.getBindingStatus());
                    }
                }
            } else {
                openRewardDetail(offerModel.getOfferId());
            }
        }
    };

    private View.OnClickListener paymentInfoListener = v -> {
        // newInstance gives null while a sheet is already showing.
        BookingDetailPaymentInfoBottomSheetFragment sheet = BookingDetailPaymentInfoBottomSheetFragment.Companion.newInstance(getChildFragmentManager(), bookingModel, null, BookingDetailPaymentInfoBottomSheetFragment.TYPE_PREPAID);
        if (sheet != null) sheet.setOnActionListener(new BookingDetailPaymentInfoBottomSheetFragment.OnActionListener() {
            @Override
            public void onPaymentTransactionClick() {
                PaymentDetailBottomSheet dialog = new PaymentDetailBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_hide_earn_point_layout", true);
                // The transaction id comes from the first entry of getVisaPaymentInfo(). The sheet
                // hides the earn-point layout and shows the payment method layout.
                bundle.putString("trans_id", String.valueOf(bookingModel.getVisaPaymentInfo().get(0).paymentInfo.paymentTransactionId));
                bundle.putBoolean("is_show_payment_method_layout", true);
                dialog.setArguments(bundle);
                // commitAllowingStateLoss lets the sheet be added even after the activity has
                // saved its state, at the cost of the sheet not being restored with that state.
                getChildFragmentManager().beginTransaction().add(dialog, "PaymentDetailBottomSheet").commitAllowingStateLoss();
            }
        });
        int step = guardCounter + 65;
        guardState = step % 128;
    };

    private View.OnClickListener paymentDetailListener = v -> {
        int step = guardCounter + 103;
        guardState = step % 128;
        if (v.getTag() != null) {
            int next = guardState + 105;
            guardCounter = next % 128;
            // Only a view tagged with a PaymentInfoModel opens the sheet; another tag, or none,
            // does nothing.
            if (v.getTag() instanceof VoucherModel.PaymentInfoModel) {
                VoucherModel.PaymentInfoModel paymentInfoModel = (VoucherModel.PaymentInfoModel) v.getTag();
                PaymentDetailBottomSheet dialog = new PaymentDetailBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_hide_earn_point_layout", true);
                bundle.putString("trans_id", String.valueOf(paymentInfoModel.paymentTransactionId));
                bundle.putBoolean("is_show_payment_method_layout", true);
                dialog.setArguments(bundle);
                getChildFragmentManager().beginTransaction().add(dialog, "PaymentDetailBottomSheet").commitAllowingStateLoss();
            }
        }
    };

    private View.OnClickListener payATableListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tapped view's PaymentInfoModel wins. Otherwise the booking's first pay-a-table
            // payment is used when that list is non-empty and its first entry is non-null. With
            // neither, nothing opens.
            VoucherModel.PaymentInfoModel paymentInfoModel = null;
            if (v.getTag() != null && v.getTag() instanceof VoucherModel.PaymentInfoModel) {
                paymentInfoModel = (VoucherModel.PaymentInfoModel) v.getTag();
            } else {
                if (!((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPayATablePaymentMethod().isEmpty()) {
                    if (((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPayATablePaymentMethod().get(0) != null) {
                        paymentInfoModel = ((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPayATablePaymentMethod().get(0);
                    }
                }
            }
            if (paymentInfoModel != null) {
                // Unlike the two sheet listeners, this opens the full PaymentDetailActivity, with
                // the transaction id passed as a string.
                Intent intent = new Intent(getActivity(), PaymentDetailActivity.class);
                intent.putExtra("trans_id", String.valueOf(paymentInfoModel.paymentTransactionId));
                startActivity(intent);
            }
        }
    };

    private View.OnClickListener rewardInfoListener = v -> {
        int step = guardCounter + 37;
        guardState = step % 128;
        // The point info's own pop-up message is shown when it is present and non-empty; otherwise
        // the generic reward info string is shown. Both use the same button text and tips icon.
        if (bookingModel.getPointInfo() != null && !TextUtils.isEmpty(bookingModel.getPointInfo().popUpMessage)) {
            int next = guardState + 89;
            guardCounter = next % 128;
            if (next % 2 == 0) {
                showPromptDialog(bookingModel.getPointInfo().popUpMessage, getString(R.string.takeaway_offer_got), null, R.drawable.a_common_tips);
                throw null;
            }
            showPromptDialog(bookingModel.getPointInfo().popUpMessage, getString(R.string.takeaway_offer_got), null, R.drawable.a_common_tips);
        } else {
            showPromptDialog(getString(R.string.takeaway_offer_reward_info), getString(R.string.takeaway_offer_got), null, R.drawable.a_common_tips);
        }
        int last = guardState + 77;
        guardCounter = last % 128;
    };
    private MutableLiveData<BookingDetailEvent> bookingLiveData;
    private boolean whenAvailable;

    private View.OnClickListener offerGotClickListener = (View v) -> {
        int zero = 2 % 2;
        int step = guardCounterAlt + 87;
        guardCounter = step % 128;
        int parity = step % 2;
        // The row stores the message to show as a String tag; any other tag, or none, shows
        // nothing.
        if(v.getTag() != null && v.getTag() instanceof String) {
            showPromptDialog((String) v.getTag(), getString(com.norvitix.android.R.string.takeaway_offer_got), null, com.norvitix.android.R.drawable.a_common_tips);
            int stepAfter = guardCounterAlt + 27;
            guardCounter = stepAfter % 128;
            int parityAfter = stepAfter % 2;
        }
    };

    private ItemClickListener<LoyaltyPoint> loyaltyPointListener = (LoyaltyPoint model, View v) -> {
        int zero = 2 % 2;
        BookingModel booking = this.bookingModel;
        // History opens only for a loaded booking whose loyalty point earning is active, and only
        // while the fragment still has a context.
        if (booking != null && !booking.getPointInfo().isLoyaltyPointEarnInactive) {
            int step = guardCounterAlt + 37;
            guardCounter = step % 128;
            int parity = step % 2;
            if(getContext() == null) return;
            String action = "regionId:" + regionId + "; Sr:bookingDetail";
            AnalyticsTracker.getInstance().trackEvent(getContext(), GAActionGroupEnum.Member.getGaTagName(), GAActionNameEnum.AIAHISTORY.getGaTagName(), action);
            // The partner id is looked up from the point's membership type, and the screen is told
            // the account is already bound.
            Intent intent = PartnerHistoryActivity.Companion.createIntent(getContext(), ThirdPartyPartnerEnum.Companion.idFor(model.getMembershipPointType()));
            intent.putExtra("isBinded", true);
            intent.putExtra("membershipPointType", model.getMembershipPointType());
            startActivity(intent);
        }
        int stepAfter = guardCounter + 107;
        guardCounterAlt = stepAfter % 128;
        int parityAfter = stepAfter % 2;
    };
    boolean hasFlag = false;

    private View.OnClickListener partnerPromotionClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            if (v.getTag() != null) {
                PartnerPromotionModel model = (PartnerPromotionModel) v.getTag();
                String actionUrl = "";
                // The promotion's own action URL is preferred, then the first banner's URL. When
                // both are missing, an empty string is still passed on. The DBS flag is true only
                // for promotions whose template type is DBS.
                if (model.action != null && !TextUtils.isEmpty(model.action.actionUrl)) {
                    actionUrl = model.action.actionUrl;
                } else if (model.banners != null && model.banners.size() > 0 && !TextUtils.isEmpty(model.banners.get(0).actionUrl)) {
                    actionUrl = model.banners.get(0).actionUrl;
                }

                openPromotionUrl(actionUrl, model.templateTypeId == PartnerPromotionTemplateTypeEnum.DBS.getValue());
            }
        }
    };

    private View.OnClickListener bookingItemClickListener = (View v) -> {
        int zero = 2 % 2;
        offerHandling: {
            // Partner promotions of the AIA template show the bind-card sheet with the promotion's
            // binding status; other templates do nothing here.
            if(v.getTag() != null && v.getTag() instanceof PartnerPromotionModel){
                PartnerPromotionModel model = (PartnerPromotionModel) v.getTag();
                if (model.templateTypeId == PartnerPromotionTemplateTypeEnum.AIA.getValue()) {
                    showBindCard(model.bindingStatus);
                }
            }else if(v.getTag() != null){
                int step = guardCounter + 75;
                guardCounterAlt = step % 128;
                if (step % 2 != 0) {
                    boolean isOffer = v.getTag() instanceof TMOfferModel;
                    ((Object) null).hashCode();
                    throw null;
                }
                // For TMOfferModel tags, an offer that is neither AIA nor a campaign-partner offer
                // opens its reward detail and leaves the labelled block. AIA and campaign-partner
                // offers fall through to the binding check below.
                if (v.getTag() instanceof TMOfferModel) {
                    TMOfferModel model = (TMOfferModel) v.getTag();
                    if (!"AIA".equals(model.getMembershipPointType())) {
                        int offerStep = guardCounter + 29;
                        guardCounterAlt = offerStep % 128;
                        if (offerStep % 2 != 0) {
                            model.getOfferType();
                            OfferSubTypeEnum.PaymentOfferModelSubTypeCampaignPartner.value();
                            ((Object) null).hashCode();
                            throw null;
                        }
                        if (model.getOfferType() != OfferSubTypeEnum.PaymentOfferModelSubTypeCampaignPartner.value()) {
                            openRewardDetail(model.getOfferId());
                            break offerHandling;
                        }
                    }
                    // A binding status of -1 means the offer is opened directly. Any other value
                    // goes to showBindCard.
                    if(model.getBindingStatus() != -1){
                        int bindingStep = guardCounter + 5;
                        guardCounterAlt = bindingStep % 128;
                        if (bindingStep % 2 != 0) {
                            showBindCard(model.getBindingStatus());
                            ((Object) null).hashCode();
                            throw null;
                        }
                        showBindCard(model.getBindingStatus());
                    }else{
                        openRewardDetail(model.getOfferId());
                    }
                }
            }
        }
        int step = guardCounterAlt + 51;
        guardCounter = step % 128;
        if (step % 2 == 0) {
            int crash = 5 / 0;
        }
    };

    private View.OnClickListener spanStyleClickListener = (View v) -> {
        int zero = 2 % 2;
        int step = guardCounterAlt + 19;
        guardCounter = step % 128;
        int parity = step % 2;
        // setSpanStyles opens the restaurant page through poiClickListener, passing rootView as
        // the clicked view.
        setSpanStyles();
        if (parity == 0) {
            int crash = 91 / 0;
        }
    };

    // The restaurant page of the booking's POI (the header's restaurant tap; poiClickListener opens it).
    private void setSpanStyles() {
        poiClickListener.onClick(rootView);
    }

    // The detail tap opens the restaurant page of the booking's POI, as setSpanStyles does.
    private void handleDetailClick() {
        poiClickListener.onClick(rootView);
    }

    // The access tap opens the map of the booking's POI, as the voucher result screens' openPoiMap.
    private void handleAccessClick() {
        // Nothing opens before the booking and its POI are loaded, or once the fragment has no
        // activity.
        if (bookingModel != null && bookingModel.getPoi() != null && getActivity() != null) {
            Sr2MapActivity.start(getNorviTixSuperActivity(), bookingModel.getPoi());
        }
    }

    private View.OnClickListener calendarClickListener = (View v) -> {
        int zero = 2 % 2;
        int step = guardCounterAlt + 25;
        guardCounter = step % 128;
        int parity = step % 2;
        // WRITE_CALENDAR is checked first, then READ_CALENDAR. Each missing permission is
        // requested through BookingDetailActivity, so this listener needs that host, and a tap
        // that requests a permission adds no event. addToCalendar is called only when both
        // permissions are already granted.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            ((BookingDetailActivity) getActivity()).requestWriteCalendarPermission();
        } else if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            ((BookingDetailActivity) getActivity()).requestReadCalendarPermission();
        } else {
            addToCalendar();
            int stepAfter = guardCounter + 63;
            guardCounterAlt = stepAfter % 128;
            int parityAfter = stepAfter % 2;
        }
    };
    String initText = null;

    /**
     * Set to the Pending value when an appeal URL is opened from the double-booking row.
     */
    private int appealStatus = 0;
    /**
     * 重複預訂的click
     */
    private View.OnClickListener doubleBookingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A double booking opens the double-booking list for request 11111. Otherwise a String
            // tag is the appeal URL, opened for result with request code 2; onActivityResult
            // refetches for request 2 whatever the result code.
            if (((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).isDoubleBooking()) {
                openDoubleBookingList(new Object[]{BookingDetailFragment.this});
            } else if ((v.getTag() != null) && (v.getTag() instanceof String)) {
                BookingDetailFragment.this.appealStatus = BookingAppealResponseStatusEnum.Pending.getValue();
                if ((v.getTag() != null) && (v.getTag() instanceof String)) {
                    UrlOpener.openUrlForResult(BookingDetailFragment.this,(String) v.getTag(), "", 2);
                }
            }
        }
    };

    /**
     * POI span click
     */
    private ClickableSpan poiClickSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            // With partner menus, the span opens them through showBookingMenu. Otherwise a POI
            // with at least one phone number is dialled, and one without falls back to
            // contactClickListener, which opens the contact form.
            if (((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPartnerBookingMenu().size() > 0) {
                access$8700(BookingDetailFragment.this);
            } else {
                PoiModel poiModel = ((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi();
                if (poiModel != null && poiModel.phones != null && poiModel.phones.size() > 0) {
                    Sr2Activity.dialPhone(poiModel, getNorviTixSuperActivity(), BookingDetailFragment.this.regionId, poiModel.toSearchConditionObject(""), true);
                } else {
                    access$8600(BookingDetailFragment.this).onClick(widget);
                }
            }
        }
    };
    private View.OnClickListener depositClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The deposit record goes into the bottom sheet as a parcelable; a booking without a
            // record passes null under the same key.
            BookingDepositRecordInfoModel bookingDepositRecordInfoModel = ((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getDepositRecord();
            Bundle bundle = new Bundle();
            bundle.putParcelable("bookingDepositInfoModel", bookingDepositRecordInfoModel);
            getChildFragmentManager().beginTransaction().add(BookingDepositRecordBottomSheet.Companion.newInstance(bundle), "BookingDepositRecordBottomSheet").commitAllowingStateLoss();
        }
    };

    private View.OnClickListener contentRefreshClickListener = (View v) -> {
        int zero = 2 % 2;
        int step = guardCounterAlt + 113;
        guardCounter = step % 128;
        int parity = step % 2;
        // Opens the first partner menu link found or, without any link, the contact form.
        showBookingMenu();
        if (parity == 0) {
            int crash = 28 / 0;
        }
    };

    /**
     * Case 7 of dispatch: args[0] is the fragment and args[1] a Boolean, which is stored in
     * whenAvailable and returned. showBindCard's completion callback calls it with true.
     */
    private static Object setWhenAvailable(Object[] args) {
        BookingDetailFragment fragment = (BookingDetailFragment) args[0];
        boolean available = (Boolean) args[1];
        int zero = 2 % 2;
        int step = guardCounter + 89;
        guardCounterAlt = step % 128;
        int parity = step % 2;
        fragment.whenAvailable = available;
        if (parity != 0) {
            throw null;
        }
        return available;
    }
    private static int decodeCounter;
    private static int decodeCounterAlt = 1;
    private String pendingText;
    static int guardCounterAlt;

    // Routes to one of the static helpers; the case index is derived from the three keys.
    public static Object dispatch(Object[] args, int dispatchKey, int source, int integer) {
        int notKey = ~dispatchKey;
        int mask = ~(dispatchKey | ~source);
        // The switch value reduces to dispatchKey + source. The third term is d & ~s & ~i, and the
        // last term splits into two disjoint parts, so every integer term cancels and only d + s
        // remains, whatever integer holds. For example, 752377402 + -752377396 = 6 selects
        // getBooking, 2055141627 + -2055141624 = 3 loadBookingDetail, 758846372 + -758846367 = 5
        // cancelBookingRequest, and 93053245 + -93053245 = 0 falls to connectAsiaMiles.
        switch (dispatchKey * -520 + source * 522 + ~(notKey | source | integer) * 521 + mask * -1042 + (mask | ~(source | (~integer | notKey))) * 521) {
            case 1:
                return setActionType(args);
            case 2:
                return setCancelled(args);
            case 3:
                return loadBookingDetail(args);
            case 4:
                return dispatchReload(args);
            case 5:
                return cancelBookingRequest(args);
            case 6:
                return getBooking(args);
            case 7:
                return setWhenAvailable(args);
            case 8:
                return reloadFromRouter(args);
            case 9:
                return openTimePicker(args);
            case 10:
                return getRetryClickListener(args);
            case 11:
                return indexOfSectionItem(args);
            // Any sum outside 1 to 11, including 0, lands here.
            default:
                return connectAsiaMiles(args);
        }
    }

    // Decodes an encrypted string of the given length using the key table.
    private static void decodeStrings(int length, int[] data, Object[] result) {
        int zero = 2 % 2;
        CipherBlock block = new CipherBlock();
        char[] chunk = new char[4];
        // Each int of data carries two chars, so the buffer holds data.length * 2 chars. Each
        // block reads data[index] and data[index + 1], so data is consumed two ints at a time.
        char[] output = new char[data.length * 2];
        int[] keys = keyTable;
        // keyTable passes through AVMDLTaskEventID.d twice. The first pass gives the array whose
        // length sizes roundKeys; the second pass gives the values copied into roundKeys.
        if (keys != null) {
            int step = decodeCounter + 121;
            decodeCounterAlt = step % 128;
            int parity = step % 2;
            int keyCount = keys.length;
            int[] decodedKeys = new int[keyCount];
            for (int k = 0; k < keyCount; k++) {
                decodedKeys[k] = AVMDLTaskEventID.d(keys[k]);
            }
            keys = decodedKeys;
        }
        int keyCount = keys.length;
        int[] roundKeys = new int[keyCount];
        int[] sourceKeys = keyTable;
        if (sourceKeys != null) {
            int sourceCount = sourceKeys.length;
            int[] decodedSource = new int[sourceCount];
            int k = 0;
            while (k < sourceCount) {
                decodedSource[k] = AVMDLTaskEventID.d(sourceKeys[k]);
                k++;
                int step = decodeCounterAlt + 33;
                decodeCounter = step % 128;
                int parity = step % 2;
            }
            sourceKeys = decodedSource;
        }
        System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
        block.index = 0;
        while (block.index < data.length) {
            // The block's two ints are split into four 16-bit chars and rejoined as the left and
            // right 32-bit halves.
            chunk[0] = (char) (data[block.index] >> 16);
            chunk[1] = (char) data[block.index];
            chunk[2] = (char) (data[block.index + 1] >> 16);
            chunk[3] = (char) data[block.index + 1];
            block.left = (chunk[0] << 16) + chunk[1];
            block.right = (chunk[2] << 16) + chunk[3];
            // The round keys go through CipherBlock.reverseKeys before the rounds and again after
            // them, for every block.
            CipherBlock.reverseKeys(roundKeys);
            int round = 0;
            // Sixteen rounds: the left half is XORed with that round's key, BlockMixer.mix
            // combines the block with CipherBlock.roundFunction of the new left half, and the
            // halves move so the mixed value becomes the new right half.
            while (round < 16) {
                block.left ^= roundKeys[round];
                int mixed = BlockMixer.mix(block, CipherBlock.roundFunction(block.left), block, block);
                block.left = block.right;
                block.right = mixed;
                round++;
                int step = decodeCounter + 95;
                decodeCounterAlt = step % 128;
                int parity = step % 2;
            }
            // After the rounds the halves are swapped once more, then key entries 16 and 17 are
            // XORed into the right and left halves.
            int swap = block.left;
            block.left = block.right;
            block.right = swap;
            block.right ^= roundKeys[16];
            block.left ^= roundKeys[17];
            int finalLeft = block.left;
            int finalRight = block.right;
            chunk[0] = (char) (block.left >>> 16);
            chunk[1] = (char) block.left;
            chunk[2] = (char) (block.right >>> 16);
            chunk[3] = (char) block.right;
            CipherBlock.reverseKeys(roundKeys);
            // The block's four chars go to output positions index * 2 to index * 2 + 3, which
            // matches the two ints read at index.
            output[block.index * 2] = chunk[0];
            output[(block.index * 2) + 1] = chunk[1];
            output[(block.index * 2) + 2] = chunk[2];
            output[(block.index * 2) + 3] = chunk[3];
            // block.index is not assigned in this loop body; it changes only through the helper
            // calls that receive block, and the loop ends once it reaches data.length.
            StickyHeaderItemDecorationKt.advanceIndex(block, block);
        }
        // Only the first length chars are kept. For example, six ints give twelve chars, and a
        // length of 10 keeps ten of them.
        result[0] = new String(output, 0, length);
    }

    static void access$7200(BookingDetailFragment fragment) {
        int zero = 2 % 2;
        int step = guardCounterAlt + 105;
        guardCounter = step % 128;
        int parity = step % 2;
        fragment.reloadBookingDetail();
        int stepAfter = guardCounter + 65;
        guardCounterAlt = stepAfter % 128;
        int parityAfter = stepAfter % 2;
    }

    static int access$8200(BookingDetailFragment fragment) {
        int zero = 2 % 2;
        int base = guardCounter;
        int step = base + 107;
        guardCounterAlt = step % 128;
        int parity = step % 2;
        int countryId = fragment.countryId;
        if (parity != 0) {
            int crash = 0 / 0;
        }
        base += 75;
        guardCounterAlt = base % 128;
        int parityAfter = base % 2;
        return countryId;
    }

    static void access$8300(BookingDetailFragment fragment) {
        int zero = 2 % 2;
        int step = guardCounter + 25;
        guardCounterAlt = step % 128;
        int parity = step % 2;
        fragment.confirmCancelBooking();
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    static View access$8400(BookingDetailFragment fragment) {
        int zero = 2 % 2;
        int step = guardCounter + 29;
        guardCounterAlt = step % 128;
        int parity = step % 2;
        View rootView = fragment.rootView;
        int stepAfter = guardCounterAlt + 47;
        guardCounter = stepAfter % 128;
        if (stepAfter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    /**
     * Stores the clicked view as contentView and returns it, for the anonymous menu-item listener.
     */
    static View access$8500(BookingDetailFragment fragment, View view) {
        int zero = 2 % 2;
        int step = guardCounterAlt + 77;
        int current = guardCounter = step % 128;
        int parity = step % 2;
        fragment.contentView = view;
        int stepAfter = current + 61;
        guardCounterAlt = stepAfter % 128;
        int parityAfter = stepAfter % 2;
        return view;
    }

    /**
     * Returns contactClickListener, the fallback poiClickSpan uses when the POI has no phone
     * number.
     */
    static View.OnClickListener access$8600(BookingDetailFragment fragment) {
        int zero = 2 % 2;
        int step = guardCounterAlt + 25;
        int current = guardCounter = step % 128;
        int parity = step % 2;
        View.OnClickListener fallbackClickListener = fragment.contactClickListener;
        int stepAfter = current + 11;
        guardCounterAlt = stepAfter % 128;
        if (stepAfter % 2 != 0) {
            throw null;
        }
        return fallbackClickListener;
    }

    static void access$8700(BookingDetailFragment fragment) {
        int zero = 2 % 2;
        int step = guardCounterAlt + 55;
        guardCounter = step % 128;
        int parity = step % 2;
        fragment.showBookingMenu();
        int stepAfter = guardCounter + 75;
        guardCounterAlt = stepAfter % 128;
        if (stepAfter % 2 != 0) {
            int crash = 52 / 0;
        }
    }

    // The offer that the time picker and the booking flow carry (openTimePicker, openBookingFlow).
    static void access$10300(BookingDetailFragment fragment, TMOfferModel offer) {
        fragment.offer = offer;
    }

    static TMOfferModel access$10600(BookingDetailFragment fragment) {
        return fragment.offer;
    }

    /**
     * Opens the time picker directly rather than through dispatch; the same openTimePicker is also
     * dispatch case 9.
     */
    static void access$9000(BookingDetailFragment fragment) {
        openTimePicker(new Object[]{fragment});
    }


    private ExecutionError executionError;

    /**
     * Request code for the reward detail. It equals requestCode, so the reward screen's RESULT_OK
     * refetches the booking in onActivityResult.
     */
    private int rewardRequestCode = 57231;

    /**
     * Case 2 of dispatch: stores args[1] as isCancelled, the flag cancelBookingRequest sends, and
     * returns it.
     */
    private static Object setCancelled(Object[] objArr) {
        BookingDetailFragment rwFragmentRouter = (BookingDetailFragment) objArr[0];
        boolean booleanValue = (Boolean) objArr[1];
        int i = 2 % 2;
        int i2 = guardCounter + 87;
        guardCounterAlt = i2 % 128;
        int i3 = i2 % 2;
        rwFragmentRouter.isCancelled = booleanValue;
        if (i3 != 0) {
            int i4 = 79 / 0;
        }
        return booleanValue;
    }

    /**
     * Case 4 of dispatch forwards to case 5 (758846372 + -758846367 = 5), the cancel request, and
     * returns null; the identity hash passed as the third value does not change the case.
     */
    private static Object dispatchReload(Object[] objArr) {
        BookingDetailFragment rwFragmentRouter = (BookingDetailFragment) objArr[0];
        int i = 2 % 2;
        int i2 = guardCounter + 27;
        guardCounterAlt = i2 % 128;
        int i3 = i2 % 2;
        dispatch(new Object[]{rwFragmentRouter}, 758846372, -758846367, System.identityHashCode(rwFragmentRouter));
        int i4 = guardCounter + 81;
        guardCounterAlt = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 53 / 0;
        }
        return null;
    }

    /**
     * Router target of the retry button (reloadBooking): reloads the booking detail.
     */
    private static Object reloadFromRouter(Object[] objArr) {
        ((BookingDetailFragment) objArr[0]).reloadBookingDetail();
        return null;
    }

    /**
     * Case 1 of dispatch: stores args[1] in the actionType field and returns it.
     * loadBookingDetail() reads the pending action from the arguments bundle, not from this field.
     */
    private static Object setActionType(Object[] objArr) {
        BookingDetailFragment rwFragmentRouter = (BookingDetailFragment) objArr[0];
        String str = (String) objArr[1];
        int i = 2 % 2;
        int i2 = guardCounter + 79;
        guardCounterAlt = i2 % 128;
        int i3 = i2 % 2;
        rwFragmentRouter.actionType = str;
        if (i3 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return str;
    }

    /**
     * Case 6 of dispatch, the accessor most listeners use: returns the booking field, which the
     * fetch reply fills together with bookingModel. It returns null before the first reply and
     * after a failed one.
     */
    private static Object getBooking(Object[] objArr) {
        BookingDetailFragment rwFragmentRouter = (BookingDetailFragment) objArr[0];
        int i = 2 % 2;
        int i2 = guardCounterAlt;
        int i3 = i2 + 97;
        guardCounter = i3 % 128;
        int i4 = i3 % 2;
        BookingModel bookingModel = rwFragmentRouter.booking;
        if (i4 == 0) {
            throw null;
        }
        int i5 = i2 + 35;
        guardCounter = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 58 / 0;
        }
        return bookingModel;
    }

    /**
     * Case 10 of dispatch: returns retryClickListener.
     */
    private static Object getRetryClickListener(Object[] objArr) {
        BookingDetailFragment rwFragmentRouter = (BookingDetailFragment) objArr[0];
        int i = 2 % 2;
        int i2 = guardCounter + 15;
        guardCounterAlt = i2 % 128;
        int i3 = i2 % 2;
        View.OnClickListener onClickListener = rwFragmentRouter.retryClickListener;
        if (i3 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return onClickListener;
    }

    SwipeRefreshLayout refreshLayout;

    boolean hasPendingRefresh = false;

    String actionType = null;

    private int selectedPosition = 0;

    private View.OnClickListener retryClickListener = v -> {
        int i = 2 % 2;
        int i2 = guardCounterAlt + 113;
        guardCounter = i2 % 128;
        int i3 = i2 % 2;
        // reloadBooking dispatches case 8 (253944122 + -253944114 = 8), reloadFromRouter, which
        // calls reloadBookingDetail and so refetches through case 3.
        reloadBooking();
        if (i3 == 0) {
            int i4 = 28 / 0;
        }
    };

    @Override
    public void timePickerOnCallback(Object result) {
        int i = 2 % 2;
        int i2 = guardCounter + 35;
        guardCounterAlt = i2 % 128;
        int i3 = i2 % 2;
        // The picker reports its choice as an Intent. onTimeSlotResult turns it into a date and a
        // time slot and starts the booking flow; any other result type makes the cast throw.
        onTimeSlotResult((Intent) result);
        int i4 = guardCounterAlt + 113;
        guardCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Opens the coupon page for an offer. A transfer code, when present, is sent with the entity
     * id instead of the coupon id. The screen view is tracked under the CouponId name with the
     * coupon id appended, so coupon 88 adds 88 to that name. Nothing happens once the fragment has
     * no activity.
     */
    private void openOfferDetail(TMOfferModel offer) {
        int i = 2 % 2;
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        AnalyticsTracker.getInstance().trackScreenWithIndex(activity, GAScreenNameEnum.CouponId.getGaTagName() + offer.getCouponId(), mCountryId);

        Intent intent = new Intent(activity, OfferDetailActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("regionId", offer.getRegionId());

        if (StringUtils.isEmpty(offer.getTransferCode())) {
            int i2 = guardCounter + 33;
            guardCounterAlt = i2 % 128;
            int i3 = i2 % 2;
            bundle.putInt("couponId", offer.getCouponId());
        } else {
            bundle.putString("transferCode", offer.getTransferCode());
            bundle.putInt("entityId", offer.getEntityId());
        }

        intent.putExtra("GASource", "BookingDetail");
        intent.putExtras(bundle);
        startActivity(intent);
        int i4 = guardCounter + 119;
        guardCounterAlt = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Callback of the email-verification delegate; url and code are not read. It dispatches case 0
     * (93053245 + -93053245 = 0), which falls to connectAsiaMiles and opens My Points with the
     * AsiaMiles partner preselected.
     */
    public void onAdResult(String url, int code) {
        int i = 2 % 2;
        int i2 = guardCounter + 119;
        guardCounterAlt = i2 % 128;
        if (i2 % 2 != 0) {
            dispatch(new Object[]{this}, 93053245, -93053245, System.identityHashCode(this));
            ((Object) null).hashCode();
            throw null;
        }
        dispatch(new Object[]{this}, 93053245, -93053245, System.identityHashCode(this));
        int i3 = guardCounter + 121;
        guardCounterAlt = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Premium menus open through RNLocalizeModule.openPremiumMenu with the menu id, seat, time
     * slot, date and POI, plus PoiID when the POI exists. Other menus open
     * BookingMenuDetailActivity with the same booking values.
     */
    private void openBookingMenu(BookingMenuModel bookingMenuModel) {
        int i = 2 % 2;
        // Nothing opens unless the hosting activity is an NorviTixSuperActivity.
        if (getNorviTixSuperActivity() != null) {
            new PoiModel();

            if (bookingMenuModel.getType() == BookingMenuTypeEnum.PREMIUM_MENU.getValue()) {
                Bundle bundle = new Bundle();
                bundle.putInt("menuId", bookingMenuModel.getBookingMenuId());

                bundle.putInt("seat", booking.getSeat());
                bundle.putString("timeSlot", booking.getTimeSlot());
                bundle.putString("bookingDate", booking.getBookingDate());
                bundle.putParcelable("EXTRA_POI_MODEL", booking.getPoi());

                if (booking.getPoi() != null) {
                    bundle.putInt("PoiID", booking.getPoi().poiId);
                    int i2 = guardCounterAlt + 115;
                    guardCounter = i2 % 128;
                    int i3 = i2 % 2;
                }
                RNLocalizeModule.openPremiumMenu(getContext(), bundle);
            } else {
                BookingMenuDetailActivity.Companion.start(bookingMenuModel, getNorviTixSuperActivity(), false, booking.getBookingDate(),
                        booking.getTimeSlot(), booking.getSeat(),
                        booking.getPoi(), false);
                int i4 = guardCounter + 93;
                guardCounterAlt = i4 % 128;
                int i5 = i4 % 2;
            }
        }
    }

    /**
     * Shows the booking pass HTML in a web-view dialog. Nothing shows without a loaded booking, a
     * pass, or non-empty pass HTML.
     */
    private void showBookingPass() {
        int i = 2 % 2;
        if (booking != null && booking.getBookingPass() != null && !StringUtils.isEmpty(booking.getBookingPass().getContentHtml())) {
            int i2 = guardCounterAlt + 105;
            guardCounter = i2 % 128;
            if (i2 % 2 == 0) {
                DialogUtils.showWebViewDialog(getNorviTixSuperActivity(), booking.getBookingPass().getContentHtml());
                int i3 = 37 / 0;
            } else {
                DialogUtils.showWebViewDialog(getNorviTixSuperActivity(), booking.getBookingPass().getContentHtml());
            }
        }
        int i4 = guardCounterAlt + 117;
        guardCounter = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 55 / 0;
        }
    }

    /**
     * Opens the partner page in the promotion layer; the booking is reloaded when the layer
     * reports that an update is needed (as in the voucher and payment screens).
     */
    private void openPromotionUrl(String url, boolean isDBS) {
        PartnerPromotionHelper.Companion.showLayer(url, this, needUpdate -> {
            // The reload runs only while the fragment is active and only for an explicit true; a
            // null or false result leaves the list as it is.
            if (isActive() && Boolean.TRUE.equals(needUpdate)) {
                reloadBookingDetail();
            }
        }, isDBS);
    }

    /**
     * Starts the reward detail with rewardRequestCode. The regionId extra first carries the
     * fragment's region and is then replaced by the booking's own region, together with the
     * booking id, once a booking is loaded.
     */
    private void openRewardDetail(int offerId) {
        int i = 2 % 2;
        Intent intent = new Intent(getActivity(), RewardDetailActivity.class);
        intent.putExtra("offerId", offerId);
        intent.putExtra("regionId", regionId);
        intent.putExtra("isSelected", false);
        if (booking != null) {
            int i2 = guardCounterAlt + 109;
            guardCounter = i2 % 128;
            if (i2 % 2 == 0) {
                intent.putExtra("bookingId", booking.getBookingId());
                intent.putExtra("regionId", booking.getRegionId());
                ((Object) null).hashCode();
                throw null;
            }
            intent.putExtra("bookingId", booking.getBookingId());
            intent.putExtra("regionId", booking.getRegionId());
        }
        startActivityForResult(intent, rewardRequestCode);
        int i2 = guardCounterAlt + 125;
        guardCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 28 / 0;
        }
    }

    /**
     * Builds the redeem screen's subtitle from the POI name, with the district in brackets when
     * present. For example, name Sakura and district Central give "Sakura (Central)", and a
     * booking without a POI gives an empty string.
     */
    private String getPoiTitle() {
        int i = 2 % 2;
        StringBuilder stringBuilder = new StringBuilder("");
        if (booking.getPoi() != null) {
            int i2 = guardCounter + 11;
            guardCounterAlt = i2 % 128;
            int i3 = i2 % 2;
            stringBuilder.append(booking.getPoi().name);
            if (!StringUtils.isEmpty(booking.getPoi().districtName)) {
                int i4 = guardCounterAlt + 61;
                guardCounter = i4 % 128;
                if (i4 % 2 == 0) {
                    stringBuilder.append(" (").append(booking.getPoi().districtName).append(")");
                    int i5 = 92 / 0;
                } else {
                    stringBuilder.append(" (").append(booking.getPoi().districtName).append(")");
                }
            }
        }
        return stringBuilder.toString();
    }

    public static final String editBookingKey = "editBooking";
    public static final String actionTypeKey = "actionType";
    public static final String cancelBookingKey = "cancelBooking";


    /**
     * Read from the arguments in initView and sent as the bookingId of every fetch; an edit result
     * replaces it with the edited booking's id.
     */
    private String bookingId;
    private String gaTagLabelName = "";
    MultiTypeAdapter adapter;
    private boolean layoutRequested = true;
    private int pendingState = 0;

    // Rolling state of the opaque branch checks
    static int flowState;
    static int flowCounter = 1;

    /**
     * Shows the AsiaMiles prompt with its title, message and button text from resources. Its
     * dismiss button opens My Points with the AsiaMiles partner preopened for request 10, whose
     * RESULT_OK confirms the link and refetches the booking.
     */
    private void showAmlPromptDialog() {
        int parity = 2 % 2;
        AmlPromptDialog dialog = new AmlPromptDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(com.norvitix.android.R.string.aml_truebind_prompt_title));
        bundle.putString("message", getString(com.norvitix.android.R.string.aml_truebind_prompt_desc));
        bundle.putString("button_text", getString(com.norvitix.android.R.string.aml_truebind_prompt_button));
        dialog.setArguments(bundle);
        dialog.setDismissClickListener(view -> {
            int clickParity = 2 % 2;
            android.content.Intent intent = new android.content.Intent(getActivity(), MyPointActivity.class);
            intent.putExtra("preopen_partner", ThirdPartyPartnerEnum.AsiaMiles.getId());
            startActivityForResult(intent, 10);
            int clickNext = flowState + 25;
            flowCounter = clickNext % 128;
            int clickParity2 = clickNext % 2;
        });
        getChildFragmentManager().beginTransaction().add(dialog, "AmlPromptDialog").commitAllowingStateLoss();
        int next = flowState + 81;
        flowCounter = next % 128;
        int parity2 = next % 2;
    }

    /**
     * Default branch of dispatch, reached with case 0 from onAdResult and from the AsiaMiles
     * sheet: opens My Points with the AsiaMiles partner preselected, then returns null.
     */
    private static Object connectAsiaMiles(Object[] objArr) {
        BookingDetailFragment bookingDetailFragment = (BookingDetailFragment) objArr[0];
        int parity = 2 % 2;
        int next = flowState + 35;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            bookingDetailFragment.openMyPoint(ThirdPartyPartnerEnum.AsiaMiles.getId());
            int crash = 51 / 0;
        } else {
            bookingDetailFragment.openMyPoint(ThirdPartyPartnerEnum.AsiaMiles.getId());
        }
        int next2 = flowCounter + 119;
        flowState = next2 % 128;
        int parity2 = next2 % 2;
        return null;
    }

    /**
     * Posts the AsiaMiles sheet to appear after delayMillis. isActive is checked when the post
     * runs, not when it is queued, so a fragment that is gone by then shows nothing. Tapping the
     * sheet tracks the connect event and dispatches case 0, which opens My Points; closing it only
     * steps the counters.
     */
    private void showAmlAdSheet(int delayMillis) {
        int parity = 2 % 2;
        rootView.postDelayed(() -> {
            int parity2 = 2 % 2;
            int shownNext = flowState + 43;
            flowCounter = shownNext % 128;
            if (shownNext % 2 == 0) {
                isActive();
                throw null;
            }
            if (isActive()) {
                AMLADSheetDialogFragment sheet = new AMLADSheetDialogFragment();
                sheet.setLayoutClickListener(view -> {
                    int clickParity = 2 % 2;
                    AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.MYORrelated.getGaTagName(),
                            GAActionNameEnum.MYORAMLCONNECT.getGaTagName(), "CityID:" + regionId + "; Sr:bookingSuccess");
                    dispatch(new Object[]{this}, 93053245, -93053245, System.identityHashCode(this));
                    int clickNext = flowCounter + 87;
                    flowState = clickNext % 128;
                    if (clickNext % 2 != 0) {
                        throw null;
                    }
                });
                sheet.setCloseCallback(b -> {
                    int closeParity = 2 % 2;
                    int closeNext = flowState + 49;
                    flowCounter = closeNext % 128;
                    int closeParity2 = closeNext % 2;
                });
                getActivity().getSupportFragmentManager().beginTransaction()
                        .add(sheet, AMLADSheetDialogFragment.class.getName()).commitAllowingStateLoss();
                int addedNext = flowCounter + 15;
                flowState = addedNext % 128;
                int addedParity = addedNext % 2;
            }
        }, delayMillis);
        int next = flowCounter + 61;
        flowState = next % 128;
        if (next % 2 != 0) {
            int crash = 1 / 0;
        }
    }

    @Override
    public void initView() {
        int parity = 2 % 2;
        int next = flowState + 5;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            getArguments();
            countryId = mCountryId;
            regionId = mRegionID;
            throw null;
        } else {
            // Without arguments the fragment keeps the base class's country and region. With them,
            // countryId falls back to mCountryId when the key is absent, and regionId is always
            // derived from that country through RegionManager rather than read from the bundle.
            Bundle bundle = getArguments();
            countryId = mCountryId;
            regionId = mRegionID;
            if (bundle != null) {
                countryId = bundle.getInt("countryId", mCountryId);
                regionId = RegionManager.getInstance(getActivity().getApplicationContext()).getRegionIdByCountryId(countryId);
                bookingId = bundle.getString("bookingId");
                gaTagLabelName = bundle.getString("gaTagLabelName");
                int next2 = flowState + 123;
                flowCounter = next2 % 128;
                int parity2 = next2 % 2;
            }
        }

        recyclerView = (RecyclerView) rootView.findViewById(com.norvitix.android.R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(com.norvitix.android.R.id.swipe_refresh_layout);
        setupSwipeRefreshLayout(swipeRefreshLayout, false, true);
        // items and adapter refer to the same MultiTypeAdapter: indexOfSectionItem searches items
        // while loadBookingDetail() fills adapter.
        items = adapter = new MultiTypeAdapter();
        recyclerView.setAdapter(adapter);
        // The ad preload and the screen event run inside a try, so a failure in either is only
        // logged and the listeners below are still set up.
        try {
            AdPreloader.preload(mRegionID, this);
            AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.MYORrelated.getGaTagName(), GAActionNameEnum.MYORBOOKINGDETAIL.getGaTagName(), gaTagLabelName);
        } catch (Exception e) {
            Log.d("e", "error on GA");
        }
        setupListeners();
    }

    private void setupListeners() {
        boolean z = true;
        int parity = 2 % 2;
        rootView.findViewById(com.norvitix.android.R.id.pay_bill_button).setOnClickListener(view -> {
            int parity2 = 2 % 2;
            int next = BookingDetailFragment.flowCounter + 105;
            BookingDetailFragment.flowState = next % 128;
            int parity22 = next % 2;
            // Starts the zxing scanner in GeneralQrCodeScannerActivity, linked to this booking's
            // id and the Booking order type. zxing returns the scan with request code 49374, which
            // onActivityResult answers with a refetch on RESULT_OK.
            IntentIntegrator intentIntegrator = IntentIntegrator.forSupportFragment(BookingDetailFragment.this).setCaptureActivity(GeneralQrCodeScannerActivity.class);
            intentIntegrator.addExtra("ShowPage", 1).addExtra("PROMPT_MESSAGE", getString(com.norvitix.android.R.string.payment_qr_title)).addExtra("LinkedOrderId", bookingModel.getBookingId()).addExtra("LinkedOrderType", OrderType.Booking.getCode()).addExtra("EXTRA_IS_HIDE_MINISITE_ANIMATION_BUTTON", (Boolean) z).addExtra("allowScanOnly", (Boolean) z).addExtra("singleGif", (Boolean) z).initiateScan();
            int next2 = BookingDetailFragment.flowCounter + 119;
            BookingDetailFragment.flowState = next2 % 128;
            if (next2 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        });
        NorviTixToolBar norviTixToolBar = (NorviTixToolBar) getActivity().findViewById(com.norvitix.android.R.id.toolbar_layout);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                super.onScrolled(recyclerView, i, i2);
                // canScrollVertically(-1) is true once the list is scrolled away from the top; the
                // toolbar then gets a 4 dp elevation, and loses it when the list is back at the
                // top.
                if (BookingDetailFragment.this.recyclerView.canScrollVertically(-1)) {
                    norviTixToolBar.setElevation(CommonUtils.dpToPx(BookingDetailFragment.this.getContext(), 4));
                } else {
                    norviTixToolBar.setElevation(0.0f);
                }
            }
        });
        int next = flowCounter + 87;
        flowState = next % 128;
        int parity2 = next % 2;
    }

    @Override
    public void loadData() {
        int parity = 2 % 2;
        int next = flowState + 49;
        flowCounter = next % 128;
        int parity2 = next % 2;
        // Case 3 (2055141627 + -2055141624 = 3) starts the fetch. The read mark below is set right
        // away, without waiting for the reply.
        dispatch(new Object[]{this}, 2055141627, -2055141624, System.identityHashCode(this));
        loadBookingIfLoggedIn();
        int next2 = flowState + 63;
        flowCounter = next2 % 128;
        int parity3 = next2 % 2;
    }

    /**
     * Marks the booking as read in UpcomingActivityManager for signed-in users. Guests, and a
     * fragment without a booking id, leave it unmarked.
     */
    private void loadBookingIfLoggedIn() {
        int parity = 2 % 2;
        int next = flowCounter + 59;
        flowState = next % 128;
        int parity2 = next % 2;

        if (!AuthStore.getIsGuest()) {
            int next2 = flowState + 11;
            flowCounter = next2 % 128;
            if (next2 % 2 == 0) {
                String id = this.bookingId;
                int crash = 69 / 0;
                if (id == null) {
                    return;
                }
            } else if (this.bookingId == null) {
                return;
            }
            UpcomingActivityManager.getInstance(getContext()).markBookingRead(getContext(), this.bookingId);
            int next3 = flowCounter + 103;
            flowState = next3 % 128;
            int parity3 = next3 % 2;
        }
    }

    /**
     * Case 3 of dispatch and the only detail fetch in the class. It requests the booking by id and
     * country id, tagged with the fragment's toString(), the tag the refresh menu item cancels
     * before it starts a new fetch.
     */
    private static Object loadBookingDetail(Object[] objArr) {
        BookingDetailFragment bookingDetailFragment = (BookingDetailFragment) objArr[0];
        int parity = 2 % 2;
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("bookingId", bookingDetailFragment.bookingId);
        hashMap.put("countryId", String.valueOf(bookingDetailFragment.countryId));
        BookingManager.getInstance().getBookingDetail(hashMap, new BookingManager.OnBookingDetailListener() {
            @Override
            public void success(BookingModel model) {
                // The reply is stored in both model fields before loadBookingDetail() rebuilds the
                // rows from it.
                bookingDetailFragment.booking = bookingDetailFragment.bookingModel = model;
                bookingDetailFragment.loadBookingDetail();
                NorviTixSuperActivity activity = bookingDetailFragment.getNorviTixSuperActivity();
                // The activity's loading indicator is dismissed only while a fragment sits in its
                // content_frame; otherwise it is left as it is.
                if (activity == null || activity.getSupportFragmentManager().findFragmentById(com.norvitix.android.R.id.content_frame) == null) {
                    return;
                }
                activity.dismissLoadingIndicator();
            }

            @Override
            public void failure(Throwable throwable) {
                // A failure clears both fields, so handlers that read the booking see null until
                // the next success. The rows are cleared, the pay layout hidden and the network
                // message shown only while the fragment is active.
                bookingDetailFragment.booking = bookingDetailFragment.bookingModel = null;
                if (bookingDetailFragment.isActive()) {
                    bookingDetailFragment.swipeRefreshLayout.post(() -> bookingDetailFragment.swipeRefreshLayout.setRefreshing(false));
                    bookingDetailFragment.adapter.clearItems();
                    bookingDetailFragment.adapter.notifyDataSetChanged();
                    bookingDetailFragment.rootView.findViewById(R.id.or_payment_layout).setVisibility(View.GONE);
                    Toast.makeText(bookingDetailFragment.getActivity(), bookingDetailFragment.getString(R.string.empty_network_unavailable_message),
                            Toast.LENGTH_LONG).show();
                }
                NorviTixSuperActivity activity = bookingDetailFragment.getNorviTixSuperActivity();
                if (activity != null && activity.getSupportFragmentManager().findFragmentById(com.norvitix.android.R.id.content_frame) != null) {
                    activity.dismissLoadingIndicator();
                }
            }
        }, bookingDetailFragment.toString());
        int next = flowState + 101;
        flowCounter = next % 128;
        int parity2 = next % 2;
        return null;
    }

    /**
     * Case 9 of dispatch, also reached through access$9000: configures the API time picker from
     * the booking and opens it with this fragment as its callback. Nothing opens unless the host
     * is a NorviTixSuperActivity.
     */
    private static Object openTimePicker(Object[] objArr) {
        BookingDetailFragment bookingDetailFragment = (BookingDetailFragment) objArr[0];
        int parity = 2 % 2;
        NorviTixSuperActivity norviTixSuperActivity = bookingDetailFragment.getNorviTixSuperActivity();
        if (norviTixSuperActivity == null) {
            return null;
        }
        ApiTimePickerStrategy.Builder builder = new ApiTimePickerStrategy.Builder();
        TMOfferModel offerModel = bookingDetailFragment.offer;
        if (offerModel != null) {
            builder.setOfferId(offerModel.getOfferId());
        }
        // With a POI, its id and a boost id go in, the boost id being -1 unless the POI is
        // boosted. Without a POI, only the booking's bare POI id is set and no boost id is given.
        if (bookingDetailFragment.bookingModel.getPoi() != null) {
            int i;
            if (bookingDetailFragment.bookingModel.getPoi().isBoosted) {
                int i3 = flowState + 71;
                flowCounter = i3 % 128;
                if (i3 % 2 == 0) {
                    int boostId = bookingDetailFragment.bookingModel.getPoi().boostId;
                    throw null;
                }
                i = bookingDetailFragment.bookingModel.getPoi().boostId;
            } else {
                i = -1;
            }
            builder.setPoiId(bookingDetailFragment.bookingModel.getPoi().poiId);
            builder.setBoostId(i);
        } else {
            builder.setPoiId(bookingDetailFragment.bookingModel.getPoiId());
        }
        // The stored offer's region takes priority over the booking's region.
        TMOfferModel regionOffer = bookingDetailFragment.offer;
        if (regionOffer != null) {
            builder.setRegionId(regionOffer.getRegionId());
        } else {
            builder.setRegionId(bookingDetailFragment.bookingModel.getRegionId());
        }
        builder.setCallback(bookingDetailFragment);
        // One premium menu among the booking's menus is enough to mark the picker as premium; the
        // loop stops at the first one found.
        if (bookingDetailFragment.bookingModel.getBookingMenu() != null && bookingDetailFragment.bookingModel.getBookingMenu().size() > 0) {
            int i4 = flowState + 89;
            flowCounter = i4 % 128;
            int parity2 = i4 % 2;

            Iterator<BookingMenuModel> it = bookingDetailFragment.bookingModel.getBookingMenu().iterator();
            while (it.hasNext()) {
                if (it.next().isPremiumMenu()) {
                    builder.setPremiumMenu(true);
                    break;
                }
            }
        }
        builder.setSeatZoneId(bookingDetailFragment.bookingModel.getSeatZoneId());
        // The booking's special occasion tags are passed on as a list of their ids, together with
        // the seat zone and the remark.
        if (bookingDetailFragment.bookingModel.getSpecialRequestTags() != null && bookingDetailFragment.bookingModel.getSpecialRequestTags().size() > 0) {
            ArrayList<Integer> arrayList = new ArrayList<>();
            Iterator<BookingTimeSlotModel.BookingTimeSlotSpecialRequest> it = bookingDetailFragment.bookingModel.getSpecialRequestTags().iterator();
            int i6 = flowState + 1;
            flowCounter = i6 % 128;
            int parity3 = i6 % 2;
            while (it.hasNext()) {
                int i7 = flowCounter + 9;
                flowState = i7 % 128;
                int parity4 = i7 % 2;
                arrayList.add(Integer.valueOf(it.next().id));
            }
            builder.setSpecialOccasionIds(arrayList);
        }
        builder.setSpecialOccasionRemark(bookingDetailFragment.bookingModel.getRemark());
        TimePicker.newInstance(norviTixSuperActivity, builder.build());
        return null;
    }

    /**
     * Turns the picker's Intent into the booking flow's date and time slot. Missing extras default
     * to 2 seats, year 2016, month 8, day 1, hour -1 and minute 0. Calendar.set treats the month
     * as zero-based, so 8 means September.
     */
    public void onTimeSlotResult(android.content.Intent intent) {
        int parity = 2 % 2;
        int next = flowCounter + 83;

        flowState = next % 128;

        int parity2 = next % 2;
        int intExtra = intent.getIntExtra("seat", 2);
        int intExtra2 = intent.getIntExtra("year", 2016);
        int intExtra3 = intent.getIntExtra("month", 8);
        int intExtra4 = intent.getIntExtra("day", 1);
        int intExtra5 = intent.getIntExtra("hour", -1);
        int intExtra6 = intent.getIntExtra("minute", 0);
        Calendar instance = Calendar.getInstance();
        int i;

        // An hour of -1 means no time was chosen. The calendar then gets hour 1 for the date, and
        // the time slot below is formatted from the current time instead.
        if (intExtra5 == -1) {
            int i2 = flowCounter + 55;
            flowState = i2 % 128;
            int parity3 = i2 % 2;
            i = 1;
        } else {
            int i2 = flowState + 97;
            flowCounter = i2 % 128;
            int parity3 = i2 % 2;
            i = intExtra5;
        }
        instance.set(intExtra2, intExtra3, intExtra4, i, intExtra6);

        Date time = instance.getTime();
        // getTapTimeout() >> 16 is 0 for any timeout below 65536 ms, so the decoded pattern keeps
        // 10 of the twelve chars that the six ints give. openBookingEdit decodes the same six ints
        // to the same length.
        int decodeArg = (ViewConfiguration.getTapTimeout() >> 16) + 10;
        int[] encoded = {-1556683518, -369245399, -2000350595, 1768219201, 1629071904, -480029444};
        Object[] decoded = new Object[1];
        decodeStrings(decodeArg, encoded, decoded);
        String bookingDate = DateTextUtils.formatDate(time, ((String) decoded[0]).intern());
        String timeSlot;
        if (intExtra5 != -1) {
            Date time2 = instance.getTime();
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // convertQuartSecToDecDegrees(0) returns 0.0, so the sign term is 0 and 5 of the eight
            // decoded chars are kept.
            int decodeArg2 = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 5;
            int[] encoded2 = {370291813, 810222882, -1092170561, -197947715};
            Object[] decoded2 = new Object[1];
            decodeStrings(decodeArg2, encoded2, decoded2);
            timeSlot = DateTextUtils.formatDate(time2, ((String) decoded2[0]).intern());
        } else {
            Date time2 = new Date();
            long cpuTime = android.os.Process.getElapsedCpuTime();
            // With positive elapsed CPU time this is 6 - 1 = 5, the same length as the other
            // branch over the same four ints.
            int decodeArg2 = 6 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
            int[] encoded2 = {370291813, 810222882, -1092170561, -197947715};
            Object[] decoded2 = new Object[1];
            decodeStrings(decodeArg2, encoded2, decoded2);
            timeSlot = DateTextUtils.formatDate(time2, ((String) decoded2[0]).intern());
        }
        String stringExtra = intent.getStringExtra("seatZoneId");
        ArrayList<Integer> integerArrayListExtra = intent.getIntegerArrayListExtra("specialOccasionIds");
        String remark = intent.getStringExtra("remark");
        // The seat zone, special occasion ids, remark and chosen TmTimeSlotModel are passed
        // through to the booking flow unchanged.
        openBookingFlow(bookingDate, timeSlot, intExtra, (TmTimeSlotModel) intent.getParcelableExtra("time_slot_model"), stringExtra, integerArrayListExtra, remark);
    }

    /**
     * Starts BookingFlowActivity with request code 1000 for a new booking at the same restaurant.
     * A finished flow that returns bookingResult true hides contentView in onActivityResult.
     */
    private void openBookingFlow(String str, String str2, int i, TmTimeSlotModel tmTimeSlotModel, String str3, ArrayList<Integer> arrayList, String str4) {
        int i3 = 2 % 2;
        android.content.Intent intent = new android.content.Intent(getActivity(), BookingFlowActivity.class);
        Bundle bundle = new Bundle();
        TMOfferModel tMOfferModel = this.offer;
        // The stored offer adds its id and region, both as strings, plus the offer itself as a
        // parcelable.
        if (tMOfferModel != null) {
            int i2 = flowCounter + 47;
            flowState = i2 % 128;
            if (i2 % 2 != 0) {
                bundle.putString("offerId", String.valueOf(tMOfferModel.getOfferId()));
                bundle.putParcelable("time_slot_offer", this.offer);
                bundle.putString("regionId", String.valueOf(this.offer.getRegionId()));
                ((Object) null).hashCode();
                throw null;
            } else {
                bundle.putString("offerId", String.valueOf(tMOfferModel.getOfferId()));
                bundle.putParcelable("time_slot_offer", this.offer);
                bundle.putString("regionId", String.valueOf(this.offer.getRegionId()));
            }
        }
        // A booking without a POI gets a new PoiModel holding only its POI id, set on bookingModel
        // itself, so every later reader of getPoi() sees that model.
        if (this.bookingModel.getPoi() == null) {
            PoiModel poiModel = new PoiModel();
            poiModel.poiId = this.bookingModel.getPoiId();
            this.bookingModel.setPoi(poiModel);

            int i4 = flowState + 85;
            flowCounter = i4 % 128;
            if (i4 % 2 == 0) {
                int unused = 5 / 2;
            }
        }
        bundle.putInt("poi_id", this.bookingModel.getPoi().poiId);
        bundle.putParcelable("PARAM_POI_MODEL_KEY", this.bookingModel.getPoi());
        bundle.putString("booking_date", str);
        bundle.putString("timeSlot", str2);
        bundle.putInt("seat", i);
        // The flow is labelled as started from a past booking.
        bundle.putString("gaTagLabelName", "Sr:pastBooking");
        bundle.putParcelable("time_slot_model", tmTimeSlotModel);
        bundle.putString("seatZoneId", str3);
        bundle.putIntegerArrayList("specialOccasionIds", arrayList);
        bundle.putString("remark", str4);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1000);
        // Clearing offer here keeps a later time pick without an offer from carrying this one into
        // the next flow.
        this.offer = null;
    }

    // Counters that drive the opaque branch checks throughout the class
    static int branchState;
    static int branchSeed = 1;
    public static final String ACTION_TYPE_KEY = "actionType";

    private MutableLiveData<MultiTypeAdapter> billingLiveData;
    private MutableLiveData<BookingMenuAdapter> paymentLiveData;
    private boolean isLoaded;

    /**
     * Copied from mRegionID when the fragment is constructed and not updated afterwards. The ad
     * banner, the membership rows and the partner promotion request use it, while most other code
     * uses regionId.
     */
    private int mRegionID1 = mRegionID;
    /**
     * Lets the AsiaMiles sheet from loadBookingDetail() show at most once per fragment, on the
     * first rebuild without a partner promotion.
     */
    private boolean mIsFirstShowBanner = true;

    // Header: cancel the booking (confirm dialog); Asia Miles prompt (connect through My Points).
    private View.OnClickListener cancelBookingClickListener = view -> confirmCancelBooking();
    private View.OnClickListener amlClickListener = view -> showAmlPromptDialog();
    // Header: the promo code row (tagged with its TMOfferModel) opens the code's URL.
    private View.OnClickListener promoCodeClickListener = view -> {
        TMOfferModel promoCode = (TMOfferModel) view.getTag();
        if (promoCode != null && !StringUtils.isEmpty(promoCode.getUrl())) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(promoCode.getUrl()));
            startActivity(intent);
        }
    };

    private View.OnClickListener keyframeClickListener = view -> {
        int i = 2 % 2;
        int i1 = BookingDetailFragment.branchSeed + 49;
        BookingDetailFragment.branchState = i1 % 128;
        int i2 = i1 % 2;
        // Passed to the header row as its edit action; openBookingEdit starts BookingEditActivity
        // for request 2000.
        openBookingEdit();
        if (i2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    };
    /**
     * Appeal status copied from the booking's appeal on each rebuild. It keeps the last value when
     * a later booking has no appeal, and getAppealStatus returns it.
     */
    private int currentStatus = 0;

    public int getAppealStatus() {
        return currentStatus;
    }


    /**
     * Rebuilds every row from bookingModel in a fixed order: header, POI group, offers, payment,
     * loyalty points, remark, ad banner, terms and the pay spacer. The partner promotion is
     * inserted later, at a position fixed during the build. The method also sets the options menu,
     * opens the campaign sheet or the AsiaMiles sheet, and acts once on a pending cancel or edit
     * action.
     */
    final void loadBookingDetail() {
        try {
            int i = 2 % 2;
            // The rebuild touches views, so it stops once the fragment is no longer active. The
            // spinner is stopped even when no booking is loaded.
            if (!isActive()) {
                return;
            }

            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    int i6 = 2 % 2;
                    int i7 = branchSeed + 33;
                    branchState = i7 % 128;
                    int i8 = i7 % 2;
                    swipeRefreshLayout.setRefreshing(false);
                    int i9 = branchSeed + 77;
                    branchState = i9 % 128;
                    if (i9 % 2 != 0) {
                        int i10 = 97 / 0;
                    }
                }
            });

            if (bookingModel == null) {
                return;
            }

            if (bookingModel.getAppeal() != null) {
                this.currentStatus = bookingModel.getAppeal().getCurrentStatus();
            }
            final Bundle bundle = getArguments();
            // The menu shows for an entry from booking success, a replaced booking, or a booking
            // still pending, waiting for a deposit, awaiting confirmation or pending an edit;
            // every other status hides it.
            if ((bundle != null && "Sr:bookingSuccess".equals(bundle.getString("gaTagLabelName")))
                    || bookingModel.getStatus() == BookingStatusEnum.Replaced.value()) {
                setHasOptionsMenu(true);
            } else if (bookingModel.getStatus() == BookingStatusEnum.Pending.value()
                    || bookingModel.getStatus() == BookingStatusEnum.WaitingDeposit.value()
                    || bookingModel.getStatus() == BookingStatusEnum.AwaitingConfirm.value()
                    || bookingModel.getStatus() == BookingStatusEnum.PendingEdit.value()) {
                setHasOptionsMenu(true);
            } else {
                setHasOptionsMenu(false);
            }
            adapter.clearItems();
            adapter.notifyDataSetChanged();

            try {
                // Clearing the ViewModelStore drops view models from the previous build; a failure
                // here is only logged and the rebuild goes on.
                getViewModelStore().clear();
            } catch (Exception exception) {
                Log.e("Error on getViewModelStore", exception);
            }

            // Each rebuild wraps the current booking in a new LiveData that the payment rows read.
            MutableLiveData<BookingModel> bookingLiveData = new MutableLiveData<>();
            bookingLiveData.setValue(bookingModel);

            boolean hasPremiumMenu = false;
            if (bookingModel.getBookingMenu() != null && bookingModel.getBookingMenu().size() > 0) {
                for (BookingMenuModel bookingMenuModel : bookingModel.getBookingMenu()) {
                    if (bookingMenuModel.isPremiumMenu()) {
                        hasPremiumMenu = true;
                    }
                }
            }

            // The payment and billing LiveData live across rebuilds: an existing one is set to
            // null before this build fills it again, and a new one is made only on the first
            // build.
            if (paymentLiveData == null) {
                paymentLiveData = new MutableLiveData<>();
            } else {
                paymentLiveData.setValue(null);
            }

            if (billingLiveData == null) {
                billingLiveData = new MutableLiveData<>();
            } else {
                billingLiveData.setValue(null);
            }

            if (bookingModel.getPaymentMethod() != null) {
                int i2 = branchState + 25;
                branchSeed = i2 % 128;
                int i3 = i2 % 2;
                if (bookingModel.getPaymentMethod().billingDetails != null
                        && bookingModel.getPaymentMethod().billingDetails.size() > 0) {
                    List<BookingMenuModel> list1 = new ArrayList<>();
                    final MultiTypeAdapter billingAdapter = new MultiTypeAdapter();
                    List<VoucherModel.PaymentInfoModel.BillingDetailModel> list = new ArrayList<>();
                    for (VoucherModel.PaymentInfoModel.BillingDetailModel detail : bookingModel.getPaymentMethod().billingDetails) {
                        // Only billing details with a non-empty tag that contains no "-" are
                        // shown; null entries are skipped.
                        if (detail != null && !StringUtils.isNullOrEmpty(detail.tag) && !detail.tag.contains("-")) {
                            list.add(detail);
                        }
                    }

                    for (VoucherModel.PaymentInfoModel.BillingDetailModel billingDetailModel : list) {
                        final boolean isPremiumMenu;
                        if (billingDetailModel.type == BillingItemTypeEnum.PREMIUM_BOOKING_MENU.getValue()) {
                            int i4 = branchSeed + 17;
                            branchState = i4 % 128;
                            int i5 = i4 % 2;
                            isPremiumMenu = true;
                        } else {
                            isPremiumMenu = false;
                        }
                        billingDetailModel.isPremiumMenu = isPremiumMenu;
                        // Every item gets list.size() - 1, the last index, as its second value.
                        // For example, three details give 2 to each item.
                        billingAdapter.addItem(new BillingDetailItem(billingDetailModel, list.size() - 1, new OnItemClickListener() {
                            @Override
                            public void onItemClicked(Object obj, int i, View view) {
                                handleBillingItemClick((VoucherModel.PaymentInfoModel.BillingDetailModel) obj, i, view);
                            }

                            public void handleBillingItemClick(VoucherModel.PaymentInfoModel.BillingDetailModel model, int position, View view) {
                                // Menu lines open their menuUrl for result 12 when present.
                                // Without one, the booking menu with the same id opens. Other line
                                // types do nothing.
                                if (model.type == BillingItemTypeEnum.REGULAR_BOOKING_MENU.getValue()
                                        || model.type == BillingItemTypeEnum.PREMIUM_BOOKING_MENU.getValue()) {
                                    if (!TextUtils.isEmpty(model.menuUrl)) {
                                        UrlOpener.openUrlForResult(BookingDetailFragment.this, model.menuUrl, null, 12);
                                    } else {
                                        for (BookingMenuModel next : ((BookingModel) dispatch(new Object[]{BookingDetailFragment.this},
                                                752377402, -752377396, (int) System.currentTimeMillis())).getBookingMenu()) {
                                            if (next.getBookingMenuId() == model.itemId) {
                                                openBookingMenu(next);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }));
                    }

                    billingLiveData.setValue(billingAdapter);
                    if (bookingModel.getBookingMenu() != null && bookingModel.getBookingMenu().size() > 0) {
                        for (BookingMenuModel bookingMenuModel : bookingModel.getBookingMenu()) {
                            for (BookingMenuModel menuModel : list1) {
                                if (bookingMenuModel.getBookingMenuId() == menuModel.getBookingMenuId()) {
                                    bookingMenuModel.setQuantity(menuModel.getQuantity());
                                    bookingMenuModel.setTotalPriceTag(menuModel.getTotalPriceTag());
                                }
                            }
                        }
                    } else {
                        bookingModel.setBookingMenu(list1);
                    }
                }
            }

            // The header always comes first. The rows added before itemCount is read decide where
            // the partner promotion is inserted later.
            // The booking detail's header row (BookingDetailHeadItem; its listeners' twins in
            // BookingDetailFramgent have the same bodies as the ones passed here).
            adapter.addItem(new BookingDetailHeadItem(bookingModel, onOfferUrlClickListener, onOfferClickListener,
                    onRedeemClickListener, onShareClickListener, onMenuItemClickListener, appealUrlSpan,
                    poiClickListener, uberRequestListener, keyframeClickListener, cancelBookingClickListener,
                    promoCodeClickListener, amlClickListener, onPointUrlClickListener, depositClickListener));

            // The POI group row needs both a group name and a group id, and the id must not be
            // empty.
            if (bookingModel.getPoiGroupName() != null && bookingModel.getPoiGroupId() != null) {
                int i2 = branchSeed + 29;
                branchState = i2 % 128;
                if (i2 % 2 != 0) {
                    bookingModel.getPoiGroupId().isEmpty();
                    ((Object) null).hashCode();
                    throw null;
                }
                if (!bookingModel.getPoiGroupId().isEmpty()) {
                    adapter.addItem(new PoiGroupAdapter(bookingModel));
                }
            }

            // The offers row appears when any offer list or the promo code list has entries, or
            // when there are no partner menus and no booking menus either. A booking with menus
            // but no offers gets no offers row.
            if ((bookingModel.getMarketCampaignOffers() != null && !bookingModel.getMarketCampaignOffers().isEmpty()) ||
                    !bookingModel.getPromotionCampaignOffers().isEmpty() || !bookingModel.getPaymentOffers().isEmpty() ||
                    (bookingModel.getOffers() != null && !bookingModel.getOffers().isEmpty()) || bookingModel.getPromoCodes() != null && bookingModel.getPromoCodes().size() != 0) {
                adapter.addItem(new BookingOfferAdapter(bookingModel, bookingItemClickListener, onOfferClickListener,
                        onRedeemClickListener, onOfferTagClickListener, onUsedOfferClickListener, onPointUrlClickListener, offerClickListener, null, bookingItemClickListener));
            } else if (bookingModel.getPartnerBookingMenu().isEmpty() && bookingModel.getBookingMenu().isEmpty()) {
                adapter.addItem(new BookingOfferAdapter(bookingModel, bookingItemClickListener, onOfferClickListener,
                        onRedeemClickListener, onOfferTagClickListener, onUsedOfferClickListener, onPointUrlClickListener, offerClickListener, null, bookingItemClickListener));
            }

            // This count is the insertion index the partner promotion callback uses. For example,
            // header, POI group and offers rows give 3, so the promotion becomes the fourth row.
            final int itemCount = adapter.getAdapterItemsSize();

            final MultiTypeAdapter dineInTMAdapter = new MultiTypeAdapter();

            // A single pay-a-table payment with no regular payment method gets the billing-style
            // row. Several entries, or a regular method alongside, get TextLayoutAlgorithm1 with
            // both. A booking with only a regular method gets the payment info row bound to
            // paymentLiveData.
            if (bookingModel.getPayATablePaymentMethod() != null && !bookingModel.getPayATablePaymentMethod().isEmpty()) {
                if (bookingModel.getPayATablePaymentMethod().size() <= 1 && bookingModel.getPaymentMethod() == null) {
                    VoucherModel.PaymentInfoModel first = bookingModel.getPayATablePaymentMethod().get(0);
                    if (first != null) {
                        if (first.billingDetails != null && first.billingDetails.size() > 0) {
                            List<VoucherModel.PaymentInfoModel.BillingDetailModel> list = new ArrayList<>();
                            for (VoucherModel.PaymentInfoModel.BillingDetailModel detail : first.billingDetails) {
                                int i2 = branchSeed + 11;
                                branchState = i2 % 128;
                                if (i2 % 2 != 0) {
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                if (detail != null && !StringUtils.isNullOrEmpty(detail.tag) &&
                                        !detail.tag.contains("-") && detail.type != 1) {
                                    list.add(detail);
                                }
                            }

                            for (VoucherModel.PaymentInfoModel.BillingDetailModel detail : list) {
                                int i2 = branchSeed + 35;
                                branchState = i2 % 128;
                                int i3 = i2 % 2;
                                detail.isPremiumMenu = (detail.type == BillingItemTypeEnum.PREMIUM_BOOKING_MENU.getValue());
                                dineInTMAdapter.addItem(new BillingDetailItem(detail, list.size() - 1, new OnItemClickListener() {
                                    @Override
                                    public void onItemClicked(Object o, int i, View view) {
                                        handleDineInItemClick((VoucherModel.PaymentInfoModel.BillingDetailModel) o, view);
                                    }

                                    private void handleDineInItemClick(VoucherModel.PaymentInfoModel.BillingDetailModel billingDetailModel, View view) {
                                        int i7 = 2 % 2;
                                        int i8 = branchSeed + 39;
                                        branchState = i8 % 128;
                                        checkType:
                                        {
                                            if (i8 % 2 != 0) {
                                                int type = billingDetailModel.type;
                                                int value = BillingItemTypeEnum.REGULAR_BOOKING_MENU.getValue();
                                                int i9 = 69 / 0;
                                                if (type == value) {
                                                    break checkType;
                                                }
                                            } else if (billingDetailModel.type == BillingItemTypeEnum.REGULAR_BOOKING_MENU.getValue()) {
                                                break checkType;
                                            }
                                            if (billingDetailModel.type != BillingItemTypeEnum.PREMIUM_BOOKING_MENU.getValue()) {
                                                return;
                                            }
                                        }
                                        // A menu line without a URL opens the booking menu whose
                                        // id matches itemId. With a URL it opens for result 12,
                                        // which onActivityResult answers on RESULT_OK by
                                        // dispatching case 9, the time picker.
                                        if (TextUtils.isEmpty(billingDetailModel.menuUrl)) {
                                            for (BookingMenuModel bookingMenuModel : bookingModel.getBookingMenu()) {
                                                int i9 = branchSeed + 27;
                                                branchState = i9 % 128;
                                                if (i9 % 2 != 0) {
                                                    bookingMenuModel.getBookingMenuId();
                                                    int itemId = billingDetailModel.itemId;
                                                    ((Object) null).hashCode();
                                                    throw null;
                                                }
                                                if (bookingMenuModel.getBookingMenuId() == billingDetailModel.itemId) {
                                                    openBookingMenu(bookingMenuModel);
                                                    return;
                                                }
                                            }
                                        } else {
                                            int i9 = branchSeed + 5;
                                            branchState = i9 % 128;
                                            int i10 = i9 % 2;
                                            UrlOpener.openUrlForResult(BookingDetailFragment.this, billingDetailModel.menuUrl, null, 12);
                                        }
                                    }
                                }));
                            }
                            // The dine-in adapter replaces anything already in billingLiveData,
                            // which the payment row shows.
                            billingLiveData.setValue(dineInTMAdapter);
                        }
                        MutableLiveData<VoucherModel.PaymentInfoModel> paymentInfoData = new MutableLiveData<>(first);
                        // This row gets its own BookingMenuAdapter LiveData, not paymentLiveData, so
                        // resetting paymentLiveData on reload does not reach it.
                        adapter.addItem(new BookingPaymentInfoItem(bookingLiveData, paymentInfoData, new MutableLiveData<BookingMenuAdapter>(),
                                billingLiveData, payATableListener, null));
                    }
                } else {
                    MutableLiveData<VoucherModel.PaymentInfoModel> paymentMethodData = new MutableLiveData<>();
                    if (bookingModel.getPaymentMethod() != null) {
                        paymentMethodData.setValue(bookingModel.getPaymentMethod());
                        int i2 = branchSeed + 9;
                        branchState = i2 % 128;
                        int i3 = i2 % 2;
                    }
                    adapter.addItem(new TextLayoutAlgorithm1(paymentMethodData, new MutableLiveData<>(bookingModel.getPayATablePaymentMethod()), paymentInfoListener,
                            paymentDetailListener, payATableListener, null));
                }
            } else if (bookingModel.getPaymentMethod() != null) {
                MutableLiveData<VoucherModel.PaymentInfoModel> paymentMethodData = new MutableLiveData<>(bookingModel.getPaymentMethod());
                adapter.addItem(new BookingPaymentInfoItem(bookingLiveData, paymentMethodData, this.paymentLiveData,
                        billingLiveData, payATableListener, null));
            }

            // Loyalty rows need point info with at least one loyalty point. Each point gets its
            // own row inside one section row, and all of them share the dollar sign and the
            // inactive flag.
            if (bookingModel.getPointInfo() != null) {
                int i2 = branchState + 29;
                branchSeed = i2 % 128;
                int i3 = i2 % 2;
                if (bookingModel.getPointInfo().loyaltyPoint != null && bookingModel.getPointInfo().loyaltyPoint.size() > 0) {
                    final MultiTypeAdapter loyaltyAdapter = new MultiTypeAdapter();
                    final String dollarSign = bookingModel.getPointInfo().dollarSign;
                    for (LoyaltyPoint loyaltyPoint : bookingModel.getPointInfo().loyaltyPoint) {
                        loyaltyAdapter.addItem(new MembershipPointAdapter(bookingModel.getPointInfo().isLoyaltyPointEarnInactive, dollarSign, loyaltyPoint, this.loyaltyPointListener, this.rewardInfoListener, mRegionID1, ""));
                    }
                    adapter.addItem(new LoyaltyPointSectionItem(bookingModel.getPointInfo().isLoyaltyPointEarnInactive, loyaltyAdapter, onPointUrlClickListener));
                }
            }

            // The remark row's terms link opens the cancellation policy (tabelogPolicyListener).
            adapter.addItem(new BookingRemarkItem(bookingModel, tabelogPolicyListener, new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    onRemarkLinkClicked();
                }
            }));

            String name = "";
            // The banner takes the first ad unit id, or an empty string when getAdUnitIds finds no
            // slot for this country and region.
            if (getAdUnitIds().size() > 0) {
                name = getAdUnitIds().get(0);
            }

            adapter.addItem(new AdBannerItem(name, 0,
                    getSearchCondition(), mRegionID1, ProfileStore.isEnableNonPersonalAds(),
                    AdConsentSettings.INSTANCE.getConsentStatus()));

            // The terms sections follow the rows above (addTncItems, which nothing else calls).
            this.addTncItems();
            // Bookings that allow OR pay get a 66 dp blank row at the end and the pay layout
            // shown; other bookings hide the pay layout.
            if (bookingModel.getAllowORPay()) {
                NorviTixRecyclerViewItem emptyItem = new NorviTixRecyclerViewItem() {
                    @Override
                    public NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
                        return new EmptyStateAdapter.Holder(view);
                    }

                    @Override
                    public void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
                        viewHolder.itemView.getLayoutParams().height = (int) CommonUtils.dispatch(new Object[]{BookingDetailFragment.this.getContext(), 66}, -1099337556, 1099337559, 66);
                        viewHolder.itemView.requestLayout();
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.view_recyclerview_empty;
                    }
                };
                adapter.addItem(emptyItem);
                rootView.findViewById(R.id.or_payment_layout).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.or_payment_layout).setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    int i6 = 2 % 2;
                    int i7 = branchState + 13;
                    branchSeed = i7 % 128;
                    int i8 = i7 % 2;
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
            // Each rebuild returns the list to the top.
            recyclerView.scrollToPosition(0);

            // With a partner promotion, the campaign sheet opens unless the arguments ask for the
            // cancel dialog, or ask for the cancel action on a cancellable booking, since the
            // cancel dialog then opens below. Without arguments, it always opens.
            if (!(bookingModel == null || bookingModel.getPartnerPromotion() == null)) {
                if (bundle != null) {
                    if (!bundle.getBoolean("ShowCancelDialog")) {
                        if (!ACTION_CANCEL_BOOKING.equals(bundle.getString(ACTION_TYPE_KEY))) {
                            this.setupBottomSheet();
                        } else {
                            int i3 = branchState + 65;
                            branchSeed = i3 % 128;
                            if (i3 % 2 == 0) {
                                bookingModel.isCancellable();
                                throw null;
                            }
                            if (!bookingModel.isCancellable()) {
                                this.setupBottomSheet();
                            } else {
                                Log.i("Show cancel dialog. Not showing campaign offer");
                            }
                        }
                    } else {
                        Log.i("Show cancel dialog. Not showing campaign offer");
                    }
                } else {
                    this.setupBottomSheet();
                }
            } else if (this.mIsFirstShowBanner) {
                if (bookingModel != null && bookingModel.getShowAsiaMilesBanner()) {
                    showAmlAdSheet(2000);
                }
                this.mIsFirstShowBanner = false;
            }

            PartnerPromotionHelper.Companion.loadPartnerPromotion(String.valueOf(bookingModel.getBookingId()),
                    String.valueOf(mRegionID1), PartnerPromotionServiceEnum.Booking.toString(), this, null,
                    (ImageLoadingTimeControllerListener<PartnerPromotionModel>) it -> {
                        int i6 = itemCount;
                        int i7 = 2 % 2;
                        int i8 = branchSeed + 21;
                        branchState = i8 % 128;
                        if (i8 % 2 != 0) {
                            throw null;
                        }
                        // A reply is used when it has a binding status, or else a non-empty banner
                        // list; null replies and replies with neither are ignored.
                        if (it == null || it.bindingStatus == null) {
                            if (it == null || it.banners == null) {
                                return;
                            }
                            int i9 = branchSeed + 7;
                            branchState = i9 % 128;
                            int i10 = i9 % 2;
                            if (it.banners.isEmpty()) {
                                return;
                            }
                        }
                        // Template 5 goes right after the loyalty section when one exists:
                        // dispatch case 11 returns its position, so 4 gives index 5. Without that
                        // section, and for every other template, the item goes in at itemCount
                        // from the build.
                        if (it.templateTypeId == 5) {
                            int intValue = ((Integer) dispatch(new Object[]{this}, -1003687153, 1003687164, System.identityHashCode(this))).intValue();
                            if (intValue != -1) {
                                i6 = intValue + 1;
                            }

                            BannerWithDescriptionAdapter bannerWithDescriptionAdapter = new BannerWithDescriptionAdapter(it, view -> {
                                int i11 = 2 % 2;
                                int i12 = branchSeed + 15;
                                branchState = i12 % 128;
                                int i13 = i12 % 2;
                                onAiaBannerClick(it);
                                if (i13 != 0) {
                                    throw null;
                                }
                            });

                            adapter.addItem(i6, bannerWithDescriptionAdapter);
                            adapter.notifyItemChanged(i6);
                        } else {
                            VerticalAlignmentLine promotionItem = new VerticalAlignmentLine(it, this, partnerPromotionClickListener, bookingItemClickListener, 10);
                            adapter.addItem(i6, promotionItem);
                            adapter.notifyItemChanged(i6);
                            int i9 = branchState + 59;
                            branchSeed = i9 % 128;
                            int i10 = i9 % 2;
                        }
                    });

            // The action key is removed before acting, so a refetch that rebuilds the list with
            // the same arguments does not repeat the cancel dialog or the edit screen.
            if (bundle != null && ACTION_CANCEL_BOOKING.equals(bundle.getString(ACTION_TYPE_KEY))) {
                bundle.remove(ACTION_TYPE_KEY);
                this.confirmCancelBooking();
            } else if (bundle != null && ACTION_EDIT_BOOKING.equals(bundle.getString(ACTION_TYPE_KEY))) {
                int i4 = branchState + 103;
                branchSeed = i4 % 128;
                int i5 = i4 % 2;
                bundle.remove(ACTION_TYPE_KEY);
                this.openBookingEdit();
            }

            if (hasPremiumMenu) {
                // Set premium gold color to Pay the bill button text color and background
                Button payTheBillBtn = (Button) rootView.findViewById(R.id.pay_bill_button);
                payTheBillBtn.setTextColor(getResources().getColor(R.color.premium_gold_text));
                payTheBillBtn.setBackgroundResource(R.drawable.shape_premium_radius8);
            }
            if (getArguments() != null) {
                int i4 = branchSeed + 125;
                branchState = i4 % 128;
                int i5 = i4 % 2;
                // The argument key is looked up through reflection
                if (getArguments().getBoolean((String) ((Class) ClassResolver.resolve(View.MeasureSpec.getMode(0) + 12,
                        ViewConfiguration.getMaximumFlingVelocity() >> 16, (char) (ImageFormat.getBitsPerPixel(0) + 13490)))
                        .getField("setSpanStyles").get(null), false)) {
                    // When that argument is true, the booking's cancel-time reminder drops down
                    // from the top of the screen.
                    showDropDownNotification();
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions from the reflective lookup are thrown on unchanged through
            // rethrowUnchecked.
            throw rethrowUnchecked(throwable);
        }
    }
    // Counters stepped by the guard arithmetic throughout the class.
    static int guardSeed;

    private String pendingAction;

    MultiTypeAdapter items;

    private int guardKey = 57231;

    String label = null;

    /**
     * Tracks the AIA banner tap with the region and the promotion URL, then shows the AIA splash
     * for this partner promotion.
     */
    private void onAiaBannerClick(PartnerPromotionModel partner) {
        String data = "RegionID:" + regionId + "; Sr:bookingdetail; url:" + partner.url;
        AnalyticsTracker.getInstance().trackEvent(getContext(),
                GAActionGroupEnum.Member.getGaTagName(),
                GAActionNameEnum.AIABANNERCLICK.getGaTagName(), data);
        ThirdPartyHelper.INSTANCE.showAiaSplash(getContext(), regionId, getNorviTixSuperActivity(), this, partner, true);
        int i = guardCounter + 23;
        guardSeed = i % 128;
        int i2 = i % 2;
    }

    /**
     * Takes its argument packed in an array, with the fragment at index 0. Returns the position of
     * the first LoyaltyPointSectionItem in items, or -1 when items is null or holds none.
     */
    private static Object indexOfSectionItem(Object[] objArr) {
        BookingDetailFragment bookingDetailFragment = (BookingDetailFragment) objArr[0];
        int i;
        if (bookingDetailFragment.items != null) {
            int i2 = guardCounter + 25;
            guardSeed = i2 % 128;
            int i3 = i2 % 2;
            i = 0;
            // The section row is matched by type, and the first LoyaltyPointSectionItem found
            // wins.
            while (i < bookingDetailFragment.items.getItemCount()) {
                int i4 = guardSeed + 1;
                guardCounter = i4 % 128;
                if (i4 % 2 == 0) {
                    boolean found = bookingDetailFragment.items.getItem(i) instanceof LoyaltyPointSectionItem;
                    int i7 = 76 / 0;
                    if (found) {
                        return Integer.valueOf(i);
                    }
                } else if (bookingDetailFragment.items.getItem(i) instanceof LoyaltyPointSectionItem) {
                    return Integer.valueOf(i);
                }
                i++;
                int i5 = guardSeed + 115;
                guardCounter = i5 % 128;
                int i6 = i5 % 2;
            }
        }
        return Integer.valueOf(-1);
    }

    /**
     * Works like openPromotionUrl through an untyped listener: the result Object is cast to
     * Boolean, and a true result refetches the booking while the fragment is active.
     */
    protected void registerCallback(String str, boolean z) {
        PartnerPromotionHelper.Companion.showLayer(str, this, new ImageLoadingTimeControllerListener() {
            @Override
            public void onCallback(Object obj) {
                handleResult((Boolean) obj);
            }

            public void handleResult(Boolean result) {
                if (BookingDetailFragment.this.isActive() && result) {
                    BookingDetailFragment.this.reloadBookingDetail();
                }
            }
        }, z);
        int i = guardCounter + 103;
        guardSeed = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Shows the AIA bind-card sheet for the booking's POI, or POI 0 when there is none. Completing
     * the binding sets whenAvailable to true through dispatch case 7 and refetches the booking,
     * and the sheet's click listener tracks the booking detail screen. The member action is
     * tracked afterwards, and a tracking failure is only logged.
     */
    private void showBindCard(int i) {
        int i1 = guardCounter + 103;
        guardSeed = i1 % 128;
        if (i1 % 2 != 0) {
            this.booking.getPoi();
            ((Object) null).hashCode();
            throw null;
        }
        int i2;
        if (this.booking.getPoi() != null) {
            i2 = this.booking.getPoi().poiId;
        } else {
            i2 = 0;
        }
        ThirdPartyHelper bindingHelper = ThirdPartyHelper.INSTANCE;
        Context context = getContext();
        NorviTixSuperActivity norviTixSuperActivity = getNorviTixSuperActivity();
        boolean z;
        if (i == PartnerPromotionModel.BINDING_STATUS_INACTIVE) {
            int i7 = guardSeed + 105;
            guardCounter = i7 % 128;
            z = i7 % 2 != 0;
        } else {
            z = false;
        }
        bindingHelper.showBindCardSheet(context, "AIA", null, norviTixSuperActivity, z, new ThirdPartyListener() {
            @Override
            public void onComplete() {
                ((Boolean) BookingDetailFragment.dispatch(new Object[]{BookingDetailFragment.this, Boolean.valueOf(true)}, 851382303, -851382296, (int) System.currentTimeMillis())).booleanValue();
                BookingDetailFragment.this.reloadBookingDetail();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BookingDetailFragment.this.trackScreen();
            }
        }, i2);
        try {
            ThirdPartyHelper.INSTANCE.trackMemberAction(getContext(), "RegionId:" + regionId + ";POIID: " + i2 + "; Sr:bookingdetail");
        } catch (Exception unused) {
            Log.d("Error on GA");
        }
        int i3 = guardCounter + 55;
        guardSeed = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Tracks the booking detail screen view; both branches make the same call.
     */
    private void trackScreen() {
        int i = guardSeed + 81;
        guardCounter = i % 128;
        int i2 = i % 2;
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        if (i2 == 0) {
            tracker.trackScreen(getActivity(), GAScreenNameEnum.BookingDetail.getGaTagName());
            int i3 = 62 / 0;
        } else {
            tracker.trackScreen(getActivity(), GAScreenNameEnum.BookingDetail.getGaTagName());
        }
    }

    /**
     * Opens My Points with partner i preopened for request 10; its RESULT_OK confirms the link and
     * refetches the booking.
     */
    private void openMyPoint(int i) {
        Intent intent = new Intent(getContext(), MyPointActivity.class);
        intent.putExtra("preopen_partner", i);
        startActivityForResult(intent, 10);
        int i2 = guardCounter + 99;
        guardSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Reports whether any alcohol terms apply: the booking's own flag first, then market campaign
     * offers, promotion campaign offers, payment offers, plain offers and booking menus, returning
     * at the first true. A booking not yet loaded gives false.
     */
    private boolean hasAlcoholTnc() {
        BookingModel bookingModel = this.booking;
        if (bookingModel == null) {
            int i = guardSeed + 115;
            guardCounter = i % 128;
            int i2 = i % 2;
            return false;
        }
        if (bookingModel.getShowAlcoholTnc()) {
            int i = guardSeed + 37;
            guardCounter = i % 128;
            int i2 = i % 2;
            return true;
        }
        if (!this.booking.getMarketCampaignOffers().isEmpty()) {
            Iterator<TMOfferModel> it = this.booking.getMarketCampaignOffers().iterator();
            while (it.hasNext()) {
                if (it.next().getShowAlcoholTnc()) {
                    return true;
                }
            }
        }
        if (!this.booking.getPromotionCampaignOffers().isEmpty()) {
            Iterator<TMOfferModel> it2 = this.booking.getPromotionCampaignOffers().iterator();
            while (it2.hasNext()) {
                if (it2.next().getShowAlcoholTnc()) {
                    int i4 = guardSeed + 31;
                    guardCounter = i4 % 128;
                    int i5 = i4 % 2;
                    return true;
                }
            }
        }
        if (!this.booking.getPaymentOffers().isEmpty()) {
            int i6 = guardCounter + 37;
            guardSeed = i6 % 128;
            if (i6 % 2 != 0) {
                this.booking.getPaymentOffers().iterator();
                throw null;
            }
            Iterator<TMOfferModel> it3 = this.booking.getPaymentOffers().iterator();
            while (it3.hasNext()) {
                int i8 = guardCounter + 77;
                guardSeed = i8 % 128;
                int i9 = i8 % 2;
                if (it3.next().getShowAlcoholTnc()) {
                    return true;
                }
            }
        }
        if (!this.booking.getOffers().isEmpty()) {
            Iterator<TMOfferModel> it4 = this.booking.getOffers().iterator();
            while (it4.hasNext()) {
                if (it4.next().getShowAlcoholTnc()) {
                    int i12 = guardCounter + 45;
                    guardSeed = i12 % 128;
                    int i13 = i12 % 2;
                    return true;
                }
            }
        }
        BookingModel bookingModel2 = this.booking;
        if (bookingModel2 != null && bookingModel2.getBookingMenu().size() > 0) {
            Iterator<BookingMenuModel> it5 = this.booking.getBookingMenu().iterator();
            while (it5.hasNext()) {
                if (it5.next().getShowAlcoholTnc()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Appends the terms sections after the ad banner. Two spacer rows, 6 dp grey then 10 dp white,
     * go in once before the first section, and isFirst marks the first section added. With alcohol
     * terms, a divider follows the spacers even before any section.
     */
    private void addTncItems() {
        int i0 = 2 % 2;
        FragmentActivity activity = getActivity();
        // Nothing is added once the fragment has no activity, since every title comes from its
        // strings.
        if (activity != null) {
            boolean needBlank = hasAlcoholTnc();
            NorviTixRecyclerViewItem blankBefore1 = new NorviTixRecyclerViewItem() {
                @Override
                public NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
                    return new NorviTixRecyclerViewHolder(view);
                }

                @Override
                public void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
                    Context context = BookingDetailFragment.this.getContext();
                    if (context == null) {
                        return;
                    }
                    holder.itemView.getLayoutParams().height = (Integer) CommonUtils
                            .dispatch(new Object[]{context, 6}, -1099337556, 1099337559, 6);
                    holder.itemView.setBackgroundResource(R.color.lgy);
                    holder.itemView.requestLayout();
                }

                @Override
                public int getLayoutId() {
                    return R.layout.view_recyclerview_empty;
                }
            };

            NorviTixRecyclerViewItem blankBefore2 = new NorviTixRecyclerViewItem() {
                @Override
                public NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
                    return new NorviTixRecyclerViewHolder(view);
                }

                @Override
                public void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
                    Context context = BookingDetailFragment.this.getContext();
                    if (context == null) {
                        return;
                    }
                    holder.itemView.getLayoutParams().height = (Integer) CommonUtils
                            .dispatch(new Object[]{context, 10}, -1099337556, 1099337559, 10);
                    holder.itemView.setBackgroundResource(R.color.w);
                    holder.itemView.requestLayout();
                }

                @Override
                public int getLayoutId() {
                    return R.layout.view_recyclerview_empty;
                }
            };

            boolean hasBlank = false;
            SeparatorItem divider = null;
            if (needBlank) {
                adapter.addItem(blankBefore1);
                adapter.addItem(blankBefore2);
                divider = new SeparatorItem(false);
                adapter.addItem(divider);
                hasBlank = true;
            }

            boolean isFirst = true;
            // Partner terms come first and are always marked as the first section.
            if (!StringUtils.isEmpty(bookingModel.getPartnerTncHtml())) {
                if (!hasBlank) {
                    int i2 = stepState + 79;
                    stepCounter = i2 % 128;
                    int i3 = i2 % 2;
                    adapter.addItem(blankBefore1);
                    adapter.addItem(blankBefore2);
                    hasBlank = true;
                }
                adapter.addItem(new BookingPoiConditionItem(activity, activity.getString(R.string.booking_policy_poi_tnc_title), bookingModel.getPartnerTncHtml(), BookingPoiConditionItem.BookingTncEnum.PRECAUTIONS_TNC.ordinal(), true));
                isFirst = false;
            }
            if (bookingModel.getPoi() != null) {
                int i2 = stepState + 101;
                stepCounter = i2 % 128;
                int i3 = i2 % 2;
                if (!StringUtils.isEmpty(bookingModel.getPoi().bookingTncHtml)) {
                    String tempTitle = activity.getString(R.string.tablemap_booking_tnc);
                    // The POI's terms are titled as the OR terms when partner terms are also
                    // shown, and as the booking terms otherwise.
                    if (!StringUtils.isEmpty(bookingModel.getPartnerTncHtml())) {
                        tempTitle = activity.getString(R.string.booking_policy_or_tnc_title);
                    }
                    if (!hasBlank) {
                        adapter.addItem(blankBefore1);
                        adapter.addItem(blankBefore2);
                        hasBlank = true;
                    }
                    adapter.addItem(new BookingPoiConditionItem(activity, tempTitle, bookingModel.getPoi().bookingTncHtml, BookingPoiConditionItem.BookingTncEnum.POI_TNC.ordinal(), isFirst));
                    isFirst = false;
                }
            }

            // Each offer with terms HTML in its metadata gets its own section under the offer
            // terms title; offers without metadata or terms are skipped.
            if (bookingModel.getMarketCampaignOffers() != null && !bookingModel.getMarketCampaignOffers().isEmpty()) {
                for (TMOfferModel offerModel : bookingModel.getMarketCampaignOffers()) {
                    if (offerModel.getMetaData() == null || StringUtils.isEmpty(offerModel.getMetaData().tncHtml)) {
                        continue;
                    }
                    if (!hasBlank) {
                        adapter.addItem(blankBefore1);
                        adapter.addItem(blankBefore2);
                        hasBlank = true;
                    }
                    adapter.addItem(new BookingPoiConditionItem(activity, activity.getString(R.string.tablemap_booking_offer_tnc), offerModel.getMetaData().tncHtml, BookingPoiConditionItem.BookingTncEnum.OFFER_TNC.ordinal(), isFirst));
                    isFirst = false;
                }
            }
            if (bookingModel.getPromotionCampaignOffers() != null && !bookingModel.getPromotionCampaignOffers().isEmpty()) {
                for (TMOfferModel offerModel : bookingModel.getPromotionCampaignOffers()) {
                    int i2 = stepState + 33;
                    stepCounter = i2 % 128;
                    int i3 = i2 % 2;
                    if (offerModel.getMetaData() == null || StringUtils.isEmpty(offerModel.getMetaData().tncHtml)) {
                        continue;
                    }
                    if (!hasBlank) {
                        adapter.addItem(blankBefore1);
                        adapter.addItem(blankBefore2);
                        hasBlank = true;
                    }
                    adapter.addItem(new BookingPoiConditionItem(activity, activity.getString(R.string.tablemap_booking_offer_tnc), offerModel.getMetaData().tncHtml, BookingPoiConditionItem.BookingTncEnum.OFFER_TNC.ordinal(), isFirst));
                    isFirst = false;
                }
            }
            if (bookingModel.getPaymentOffers() != null) {
                int i2 = stepCounter + 45;
                stepState = i2 % 128;
                boolean empty = bookingModel.getPaymentOffers().isEmpty();
                if (i2 % 2 == 0) {
                    int i3 = 33 / 0;
                }
                if (!empty) {
                    for (TMOfferModel offerModel : bookingModel.getPaymentOffers()) {
                        int i3 = stepCounter + 1;
                        stepState = i3 % 128;
                        int i4 = i3 % 2;
                        if (offerModel.getMetaData() == null || StringUtils.isEmpty(offerModel.getMetaData().tncHtml)) {
                            continue;
                        }
                        if (!hasBlank) {
                            int i5 = stepState + 101;
                            stepCounter = i5 % 128;
                            int i6 = i5 % 2;
                            adapter.addItem(blankBefore1);
                            adapter.addItem(blankBefore2);
                            hasBlank = true;
                        }
                        adapter.addItem(new BookingPoiConditionItem(activity, activity.getString(R.string.tablemap_booking_offer_tnc), offerModel.getMetaData().tncHtml, BookingPoiConditionItem.BookingTncEnum.OFFER_TNC.ordinal(), isFirst));
                        isFirst = false;
                    }
                }
            }
            if (bookingModel.getBookingMenu() != null && bookingModel.getBookingMenu().size() > 0) {
                boolean isMenu = false;
                List<Integer> bookingMenuIdList = new ArrayList<>();
                BookingMenuModel tempMenuModel;
                // Menu terms are deduplicated by menu id. The first menu with terms gets the menu
                // terms title and its required plus optional text; later menus add untitled
                // sections with their optional text only.
                for (int i = 0; i < bookingModel.getBookingMenu().size(); i++) {
                    int i4 = stepCounter + 25;
                    stepState = i4 % 128;
                    int i5 = i4 % 2;
                    tempMenuModel = bookingModel.getBookingMenu().get(i);
                    if (tempMenuModel != null && !bookingMenuIdList.contains(tempMenuModel.getBookingMenuId())) {
                        if (StringUtils.isEmpty(tempMenuModel.getRequiredTc())) {
                            int i6 = stepCounter + 33;
                            stepState = i6 % 128;
                            boolean optionalEmpty = StringUtils.isEmpty(tempMenuModel.getOptionalTc());
                            if (i6 % 2 == 0) {
                                int i7 = 20 / 0;
                            }
                            if (optionalEmpty) {
                                continue;
                            }
                        }
                        bookingMenuIdList.add(tempMenuModel.getBookingMenuId());
                        String tempTc = "";
                        if (!StringUtils.isEmpty(tempMenuModel.getRequiredTc()) && !isMenu) {
                            tempTc += tempMenuModel.getRequiredTc();
                        }
                        if (!StringUtils.isEmpty(tempMenuModel.getOptionalTc())) {
                            tempTc += tempMenuModel.getOptionalTc();
                        }
                        if (!isMenu) {
                            if (!hasBlank) {
                                adapter.addItem(blankBefore1);
                                adapter.addItem(blankBefore2);
                                hasBlank = true;
                            }
                            adapter.addItem(new BookingPoiConditionItem(activity, activity.getString(R.string.tablemap_booking_include_booking_menu_tnc), tempTc, BookingPoiConditionItem.BookingTncEnum.MENU_TNC.ordinal(), false));
                        } else {
                            adapter.addItem(new BookingPoiConditionItem(activity, null, tempTc, BookingPoiConditionItem.BookingTncEnum.MENU_TNC.ordinal(), false));
                        }
                        int i6 = stepCounter + 29;
                        stepState = i6 % 128;
                        int i7 = i6 % 2;
                        isMenu = true;
                        isFirst = false;

                    }
                }
            }
            if (bookingModel.getOffers() != null && !bookingModel.getOffers().isEmpty()) {
                for (TMOfferModel offerModel : bookingModel.getOffers()) {
                    if (offerModel.getMetaData() == null || StringUtils.isEmpty(offerModel.getMetaData().tncHtml)) {
                        continue;
                    }
                    if (!hasBlank) {
                        adapter.addItem(blankBefore1);
                        adapter.addItem(blankBefore2);
                        hasBlank = true;
                    }
                    adapter.addItem(new BookingPoiConditionItem(activity, activity.getString(R.string.tablemap_booking_offer_tnc), offerModel.getMetaData().tncHtml, BookingPoiConditionItem.BookingTncEnum.OFFER_TNC.ordinal(), isFirst));
                    isFirst = false;
                }
            }
            // The deposit terms close the list and receive isFirst; the spacers are added here
            // when nothing before added them.
            if (bookingModel.getPoi() != null && !StringUtils.isEmpty(bookingModel.getPoi().depositTncHtml)) {
                int i2 = stepState + 33;
                stepCounter = i2 % 128;
                if (i2 % 2 != 0) {
                    int i3 = 58 / 0;
                }
                if (!hasBlank) {
                    adapter.addItem(blankBefore1);
                    adapter.addItem(blankBefore2);
                }
                adapter.addItem(new BookingPoiConditionItem(activity, activity.getString(R.string.tablemap_booking_deposit_tnc), bookingModel.getPoi().depositTncHtml, BookingPoiConditionItem.BookingTncEnum.DEPOSIT_TNC.ordinal(), isFirst));
            } else {
                // If alcohol terms added the divider but no section followed, isFirst is still
                // true and hideSeparate is called on it. For example, a booking with only the
                // alcohol flag shows the two spacers and the divider's hidden form.
                if (isFirst && divider != null) {
                    divider.hideSeparate();
                }
            }

        }
    }

    /**
     * Opens BookingEditActivity for request 2000 with the booking's slot, seat, children, time,
     * POI, date, ids, region, country, seat zone, special occasions and remark. Its RESULT_OK
     * replaces the model with the returned one and refetches.
     */
    private void openBookingEdit() {
        try {
            int i0 = 2 % 2;
            int i1 = stepState + 15;
            stepCounter = i1 % 128;
            if (i1 % 2 != 0) {
                getActivity();
                ((Object) null).hashCode();
                throw null;
            }
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity == null) {
                return;
            }
            Intent i = new Intent(fragmentActivity, BookingEditActivity.class);
            Bundle bundle = new Bundle();

            bundle.putInt("timeSlotId", bookingModel.getTimeSlotId());
            bundle.putInt("seat", bookingModel.getSeat());
            if (bookingModel.getChild() > 0) {
                int i2 = stepState + 75;
                stepCounter = i2 % 128;
                if (i2 % 2 != 0) {
                    bundle.putInt((String) ((Class) ClassResolver.resolve((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 12, Color.red(0), (char) (13489 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))).getField("P").get(null), bookingModel.getChild());
                    throw null;
                }
                // The children count goes under the String key read from static field P of the
                // class ClassResolver returns; these arguments reduce to 12, 0 and char 13489 once
                // elapsedRealtime is positive.
                int i3 = KeyEvent.normalizeMetaState(0) + 12;
                int offsetBefore = TextUtils.getOffsetBefore("", 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                bundle.putInt((String) ((Class) ClassResolver.resolve(i3, offsetBefore, (char) (13490 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))).getField("P").get(null), bookingModel.getChild());
            }
            bundle.putString("timeSlot", bookingModel.getTimeSlot());
            if (bookingModel.getPoi() != null) {
                bundle.putInt("poi_id", bookingModel.getPoi().poiId);
                bundle.putParcelable("PARAM_POI_MODEL_KEY", bookingModel.getPoi());
            }
            String bookingDate = bookingModel.getBookingDate();
            // TextUtils.lastIndexOf on an empty string gives -1, so the length is 10. The six ints
            // are the ones onTimeSlotResult decodes for its booking date, so both format dates
            // with the same pattern.
            int index = 9 - TextUtils.lastIndexOf("", '0', 0);
            int[] encoded = {-1556683518, -369245399, -2000350595, 1768219201, 1629071904, -480029444};
            Object[] decoded = new Object[1];
            decodeStrings(index, encoded, decoded);
            bundle.putString("booking_date", DateTimeUtils.formatDate(bookingDate, ((String) decoded[0]).intern()));
            bundle.putBoolean("is_edit_booking", true);
            bundle.putString("bookingId", bookingModel.getBookingId());
            bundle.putString("regionId", String.valueOf(regionId));
            bundle.putInt("countryId", countryId);
            bundle.putString("referenceId", bookingModel.getBookingRefId());
            bundle.putString("seatZoneId", bookingModel.getSeatZoneId());
            if (bookingModel.getSpecialRequestTags() != null && bookingModel.getSpecialRequestTags().size() > 0) { // special occasions
                ArrayList<Integer> selectedIds = new ArrayList<>();
                for (BookingTimeSlotModel.BookingTimeSlotSpecialRequest _specialCondition : bookingModel.getSpecialRequestTags()) {
                    int i3 = stepCounter + 33;
                    stepState = i3 % 128;
                    if (i3 % 2 == 0) {
                        selectedIds.add(_specialCondition.id);
                        throw null;
                    }
                    selectedIds.add(_specialCondition.id);
                    int i4 = stepCounter + 97;
                    stepState = i4 % 128;
                    int i5 = i4 % 2;
                }
                bundle.putIntegerArrayList("specialOccasionIds", selectedIds);
            }
            bundle.putString("remark", bookingModel.getRemark());
            i.putExtras(bundle);
            startActivityForResult(i, 2000);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // Counters driving the obfuscated control-flow checks.
    static int stepCounter;
    static int stepState = 1;

    /**
     * Every click is forwarded to onActionClicked, whichever view was tapped.
     * onActionClicked is shareBooking (the old screen's inviteFriend): this is the header's booking-share
     * listener, which piece 6 passed as "shareClickListener" (declared nowhere) beside calendarClickListener.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = 2 % 2;
            int i1 = BookingDetailFragment.stepCounter + 19;
            BookingDetailFragment.stepState = i1 % 128;
            int i2 = i1 % 2;
            shareBooking();
            if (i2 == 0) {
                int i3 = 91 / 0;
            }
        }
    };

    String forInitTag = null;
    static int flowSeed = 1;
    private String pendingTag = "";
    boolean refreshPending = false;

    /**
     * Adds the booking to the device calendar with the restaurant name in the title, the booking
     * date and slot, the address shown in the poi_address view, the large share message and the
     * diner's email, or an empty email without one. Nothing is added when the layout has no
     * poi_address view.
     */
    public void addToCalendar() {
        String useremail = "";

        if (bookingModel.getDinerInfo() != null) {
            if (!StringUtils.isEmpty(bookingModel.getDinerInfo().email)) {
                useremail = bookingModel.getDinerInfo().email;
            }
        }

        AnalyticsTracker.getInstance()
                .trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERCALENDER.getGaTagName());
        if (rootView.findViewById(R.id.poi_address) != null) {
            CalendarEventHelper.addEventToAccount(getActivity(),
                    getString(R.string.meal_invitation_user_event_name, bookingModel.getPoi().name),
                    bookingModel.getBookingDate(),
                    bookingModel.getTimeSlot(),
                    ((TextView) rootView.findViewById(R.id.poi_address)).getText().toString(),
                    bookingModel.getShareMessages().large, useremail);

        }
    }

    /**
     * Shares the booking's share messages through ShareManager with request code 0, which
     * onActivityResult passes to the base class.
     */
    private void shareBooking() {
        AnalyticsTracker.getInstance()
                .trackEvent(this.getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.INFORMFRIEND.getGaTagName());

        EventModel eventModel = new EventModel();
        eventModel.shareMessages = bookingModel.getShareMessages();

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
        DialogUtils.showCancelBookingDialog(activity, view -> {

            dispatch(new Object[]{BookingDetailFragment.this}, 758846372, -758846367,
                    System.identityHashCode(BookingDetailFragment.this));

        }, bookingModel);
    }

    /**
     * Case 5 of dispatch, reached from the cancel dialog: shows the loading view and posts the
     * cancel with the booking id in the parameters and a JSON body of isCancelled and the id as an
     * int. Integer.parseInt throws NumberFormatException when the id is not a decimal int, before
     * anything is sent.
     */
    private static Object cancelBookingRequest(Object[] objArr) {
        BookingDetailFragment bookingDetailFragment = (BookingDetailFragment) objArr[0];
        bookingDetailFragment.showLoadingView(View.VISIBLE);
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("bookingId", bookingDetailFragment.bookingModel.getBookingId());
        BookingManager.getInstance().cancelBooking(hashMap, bookingDetailFragment.countryId, new Gson().toJson(new CancleBookingRequestModel(bookingDetailFragment.isCancelled, Integer.parseInt(bookingDetailFragment.bookingModel.getBookingId()))), new CancelBookingCallback(bookingDetailFragment), bookingDetailFragment);
        return null;
    }

    /**
     * Reply to the cancel request (cancelBookingRequest), handled as the upcoming-booking list
     * handles its own cancel: a 200 with success reloads the detail and tells the user; the 417
     * booking refusals get the shared error with contact-us; any other reply is reported.
     */
    static final class CancelBookingCallback implements IResponseHandler<ConfirmBookingResultModel> {
        /**
         * Held for the whole request; every reply checks isActive before it touches the fragment.
         */
        private final BookingDetailFragment fragment;

        CancelBookingCallback(BookingDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(int statusCode, int dataSize, byte[] result, ConfirmBookingResultModel model) {
            if (!fragment.isActive()) {
                return;
            }
            fragment.showLoadingView(View.GONE);
            // A reply without a body is reported with its status code; for example, an empty 200
            // shows the API error text with 200.
            if (model == null) {
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.empty_api_error_message, statusCode),
                        Toast.LENGTH_LONG).show();
                return;
            }
            // Only a 200 with success true counts as cancelled, and it refetches the booking. A
            // 417 with reason 42000, 42002 or 46006 shows the shared booking error; anything else,
            // such as a 417 with 50000, shows the generic error with its status.
            if (statusCode == 200 && model.success) {
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.tablemap_booking_booking_cancelled),
                        Toast.LENGTH_SHORT).show();
                fragment.reloadBookingDetail();
            } else if (statusCode == 417 && (model.reasonCode == 42000 || model.reasonCode == 42002
                    || model.reasonCode == 46006)) {
                BookingErrorHelper.showConfirmBookingError(model, fragment.countryId, fragment);
            } else {
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.empty_api_error_message, statusCode),
                        Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onFailure(int statusCode, int dataSize, Exception e, ConfirmBookingResultModel model) {
            if (!fragment.isActive()) {
                return;
            }
            // A network failure hides the loading view and shows the network message; the request
            // is not retried.
            fragment.showLoadingView(View.GONE);
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.empty_network_unavailable_message),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opened from the inbox (a booking message, MyOrBox's next booking): the booking's reminder, which the
     * detail API sends and nothing else reads, drops down as the cancel-time reminder, with or without its
     * minutes, in the message row the other screens drop down (network_error_layout, 80 dp).
     */
    protected void showDropDownNotification() {
        BookingReminderModel reminder = bookingModel.getReminder();
        if (reminder == null || getActivity() == null) {
            return;
        }
        View view = android.view.LayoutInflater.from(getActivity()).inflate(R.layout.network_error_layout, null);
        ((TextView) view.findViewById(R.id.error_message)).setText(reminder.getCancelBeforeMins() > 0
                ? getString(R.string.booking_cancel_time_limit_reminder, reminder.getCancelBeforeMins())
                : getString(R.string.booking_cancel_time_limit_reminder_no_time));
        showDropDownNotification(view, CommonUtils.dpToPx(getActivity(), 80));
    }

    /**
     * Builds the drop-down window once: full width (-1) with the given height, at the top just
     * below the status bar, not focusable, and dismissing itself after 5 seconds. Later calls
     * reuse it, so their view is not used, and showing is skipped while it is already visible.
     */
    protected void showDropDownNotification(View view, int position) {
        if (dropDownNotification == null) {

            dropDownNotification = new DropDownNotification.Builder(view, -1, position)
                    .setFlag(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                    .setType(WindowManager.LayoutParams.TYPE_TOAST)
                    .setFormat(PixelFormat.TRANSPARENT)
                    .setGravity(Gravity.TOP)
                    .setDismissDuration(5000L)
                    .setAutoDismiss(true)
                    .setY(DateTextUtils.getStatusBarHeight(getActivity()))
                    .build();
        }

        if (!dropDownNotification.getVisible()) {
            dropDownNotification.setNotificationVisible(true, 2000L);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Edit result: the returned booking replaces both fields when data is present, the
        // activity is told the edit succeeded, and the booking is refetched by its id.
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            if (data != null) {

                booking = bookingModel = data.getParcelableExtra("booking_model");

            }

            bookingId = bookingModel.getBookingId();

            final FragmentActivity context = getActivity();
            if (context instanceof BookingDetailActivity) {
                ((BookingDetailActivity) context).setEditSuccess(true);
            }

            showLoadingView(View.VISIBLE);
            dispatch(new Object[]{BookingDetailFragment.this},
                    2055141627, -2055141624,
                    System.identityHashCode(BookingDetailFragment.this));
            return;
        }


        // A finished booking flow hides the view that opened the picker. Other booking-flow
        // results fall through every check below and reach the base class.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getBooleanExtra("bookingResult", false)) {
                contentView.setVisibility(View.GONE);
                return;
            }
        }


        // Redeem returning result code 1 refetches the booking.
        if (requestCode == 3 && resultCode == 1) {
            showLoadingView(View.VISIBLE);

            dispatch(new Object[]{BookingDetailFragment.this},
                    2055141627, -2055141624,
                    System.identityHashCode(BookingDetailFragment.this));

        } else if (requestCode == 10) {

            // My Points with RESULT_OK confirms the AsiaMiles link by snackbar and toast and
            // refetches. Other result codes for request 10 are consumed here and never reach the
            // base class.
            if (resultCode == Activity.RESULT_OK) {
                new SnackbarBuilder(getContext(), rootView).show(Snackbar.LENGTH_LONG, getString(R.string.sdk_third_party_connected_toast, getString(R.string.general_asia_miles)), R.drawable.success_toast_icon);
                reloadBookingDetail();
                Toast.makeText(getContext(), getString(R.string.asiamiles_success_message), Toast.LENGTH_LONG).show();
            }
        } else if ((requestCode == 49374 || requestCode == this.requestCode) && resultCode == Activity.RESULT_OK) {
            // 49374 is zxing's scan request code, and requestCode holds 57231, the reward detail's
            // code; RESULT_OK from either refetches the booking.
            showLoadingView(View.VISIBLE);

            dispatch(new Object[]{BookingDetailFragment.this},
                    2055141627, -2055141624,
                    System.identityHashCode(BookingDetailFragment.this));

        } else if (requestCode == 11111) {
            // Double-booking list: result 5 or 8 marks the double cancel done on the activity and
            // refetches, 6 opens the cancel dialog, 7 the edit screen, and any other code is
            // ignored.
            if (resultCode == 5 || resultCode == 8) {
                ((BookingDetailActivity) getActivity()).setDoubleCancelSuccess(true);
                showLoadingView(View.VISIBLE);

                dispatch(new Object[]{BookingDetailFragment.this},
                        2055141627, -2055141624,
                        System.identityHashCode(BookingDetailFragment.this));

            } else if (resultCode == 6) {
                confirmCancelBooking();
            } else if (resultCode == 7) {
                openBookingEdit();

            }

        } else if (requestCode == 2) {
            showLoadingView(View.VISIBLE);

            dispatch(new Object[]{BookingDetailFragment.this},
                    2055141627, -2055141624,
                    System.identityHashCode(BookingDetailFragment.this));
        } else if (requestCode == 5561) {
            handleFollowUpResult();
        } else if (requestCode == 12 && resultCode == Activity.RESULT_OK) {

            // A menu page opened for result 12 that returns RESULT_OK dispatches case 9 (182869974
            // + -182869965 = 9), which opens the time picker.
            dispatch(new Object[]{BookingDetailFragment.this},
                    182869974, -182869965,
                    System.identityHashCode(BookingDetailFragment.this));
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Result 5561: the booking's follow-up screen closed; the booking is reloaded as for the other
     * results above, whatever the result code.
     */
    private void handleFollowUpResult() {
        showLoadingView(View.VISIBLE);
        dispatch(new Object[]{BookingDetailFragment.this},
                2055141627, -2055141624,
                System.identityHashCode(BookingDetailFragment.this));
    }

    /**
     * The remark row's link: opens the link the booking carries (url), as the result screen opens
     * the booking's links with UrlOpener.
     */
    private void onRemarkLinkClicked() {
        if (bookingModel != null && !StringUtils.isEmpty(bookingModel.getUrl())) {
            UrlOpener.openUrl(getActivity(), bookingModel.getUrl());
        }
    }

    /**
     * Summary: marks the booking detail for refresh and reloads it
     */
    private void reloadBookingDetail() {
        refreshPending = true;

        // Case 3 refetches the detail, and the reply rebuilds the rows through
        // loadBookingDetail().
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
        // Both menus hold the refresh item, so a menu that has it is already inflated.
        if (activity == null || menu.findItem(R.id.menu_refresh) != null) {
            return;
        }

        // Done for an entry from booking success, refresh otherwise; onOptionsItemSelected treats
        // every item other than refresh as done.
        Bundle args = getArguments();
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
        // A refresh cancels pending requests tagged with toString(), the tag the detail fetch is
        // sent with, before loadData starts a new fetch and marks the booking read again.
        if (item.getItemId() == R.id.menu_refresh) {
            // If there a previous request happened but not yet return, cancel that request to
            ApiManager.getRequestQueue()
                    .cancelAll(toString());
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                }
            });
            // We make a new request
            loadData();
        } else {
            // Any other item, such as done, restarts the home activity.
            getNorviTixSuperActivity().restartHomeActivity();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDetach() {
        // The drop-down runs in its own window, so it is hidden here when the fragment leaves its
        // activity.
        if (dropDownNotification != null) {
            dropDownNotification.setNotificationVisible(false, 10L);
        }
        super.onDetach();
    }

    public BookingModel getBookingModel() {
        return bookingModel;
    }

    @Override
    public ArrayList<String> getAdUnitIds() {
        try {
            // A booking with any premium menu uses the premium slot set.
            boolean isSpecialMenu = false;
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
            if (isSpecialMenu) {
                // On is_hms builds the slot depends on test or production, then on location,
                // checked in order: country 2, region 1, region 0. Any other place adds no id and
                // returns an empty list. For example, production, not premium, country 3 and
                // region 1 give HMS_AD_SLOT_ID_11.
                if (((NorviTixApplication) NorviTixApplication.dispatchStatic(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getResources().getBoolean(R.bool.is_hms)) {
                    if (!getResources().getBoolean(R.bool.is_production)) {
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
                    // Other builds add one id read from a static field of the class ClassResolver
                    // returns. The arguments reduce to 12, 0 and char 13489, since Color.rgb(0, 0,
                    // 0) is -16777216.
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
                    // Here indexOf("", "") is 0 and getCapsMode with no requested modes is 0,
                    // giving the same class as the premium branch, read through a different field.
                    pushLinkList.add((String) ((Class) ClassResolver.resolve(12 + TextUtils.indexOf("", ""), TextUtils.getCapsMode("", 0, 0), (char) (13489 + Color.argb(0, 0, 0, 0)))).getField("getFontAssetManager").get(null));
                }
            }
            return pushLinkList;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }
    static int stateCounter;
    private String deleteKey;
    private boolean pendingLoad;
    private boolean firstLayout = true;
    boolean bookingLoadedFlag = false;
    private int loadCount = 0;
    private View.OnClickListener contactClickListener = view -> {
        int i = 2 % 2;
        int i1 = stateCounter + 113;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        // Opens the contact form prefilled from the booking.
        openContactUs();
        if (i2 == 0) {
            int i3 = 28 / 0;
        }
    };

    /**
     * Builds the search condition from the booking's POI.
     *
     * @return {@link SearchConditionObject}
     */
    @Override
    public SearchConditionObject getSearchCondition() {
        int i = 2 % 2;
        // PoiID comes from the POI, or from the booking's bare POI id when there is none; every
        // other field is set only when a POI is present.
        SearchConditionObject object = new SearchConditionObject();
        PoiModel poi = booking.getPoi();
        object.PoiID = new StringBuilder().append(poi != null ? poi.poiId : booking.getPoiId()).append("").toString();
        if (poi != null) {
            object.PriceRangeID = "" + poi.priceRangeId;
            // Each list field is filled only when its collection is non-null. The collected ids
            // are passed to StringUtils.join with ',' as the separator.
            if (poi.amenities != null) {
                ArrayList list = new ArrayList<>();
                Iterator iterator = poi.amenities.iterator();
                int i1 = stateCounter + 29;
                guardCounter = i1 % 128;
                if (i1 % 2 == 0) {
                    int i2 = 4 % 2;
                }
                while (iterator.hasNext()) {
                    PoiModel.AmenityModel amenity = (PoiModel.AmenityModel) iterator.next();
                    list.add("" + amenity.categoryId);
                }
                object.AmtID = StringUtils.join(list, ',');
            }
            if (poi.dishes != null) {
                ArrayList list = new ArrayList<>();
                Iterator iterator = poi.dishes.iterator();
                while (iterator.hasNext()) {
                    PoiModel.DishModel dish = (PoiModel.DishModel) iterator.next();
                    list.add("" + dish.categoryId);
                }
                object.DishID = StringUtils.join(list, ',');
            }
            if (poi.district != null) {
                object.DistID = "" + poi.district.getDistrictId();
            }
            if (poi.cuisines != null) {
                ArrayList list = new ArrayList<>();
                Iterator iterator = poi.cuisines.iterator();
                while (iterator.hasNext()) {
                    PoiModel.CuisinesModel cuisines = (PoiModel.CuisinesModel) iterator.next();
                    list.add("" + cuisines.categoryId);
                }
                object.CsnID = StringUtils.join(list, ',');
            }
            if (poi.promotions != null) {
                ArrayList list = new ArrayList<>();
                Iterator iterator = poi.promotions.iterator();
                while (iterator.hasNext()) {
                    PoiModel.PromotionModel promotion = (PoiModel.PromotionModel) iterator.next();
                    list.add("" + promotion.promotionId);
                    int i1 = stateCounter + 37;
                    guardCounter = i1 % 128;
                    if (i1 % 2 == 0) {
                        int i2 = 3 % 5;
                    }
                }
                object.PromotionId = StringUtils.join(list, ',');
            }
            if (poi.conditions != null) {
                ArrayList list = new ArrayList<>();
                Iterator iterator = poi.conditions.iterator();
                int i1 = guardCounter + 47;
                stateCounter = i1 % 128;
                int i2 = i1 % 2;
                while (iterator.hasNext()) {
                    PoiModel.ConditionModel conditionModel = (PoiModel.ConditionModel) iterator.next();
                    list.add("" + conditionModel.conditionId);
                }
                object.ConditionId = StringUtils.join(list, ',');
            }
        }
        return object;
    }

    /**
     * Shows the campaign offer bottom sheet; on its first callback the Asia Miles
     * banner is shown when the booking or the arguments ask for it.
     */
    private void setupBottomSheet() {
        int i = 2 % 2;
        int i1 = guardCounter + 51;
        stateCounter = i1 % 128;
        if (i1 % 2 != 0) {
            getArguments();
            BookingCampaignOfferBottomSheetFragment.Companion.show(booking, getChildFragmentManager());
            throw null;
        }
        // The arguments are captured before the sheet shows, so the dismiss callback reads the
        // bundle the fragment had at that time.
        Bundle arguments = getArguments();
        BookingCampaignOfferBottomSheetFragment bottomSheet = BookingCampaignOfferBottomSheetFragment.Companion.show(booking, getChildFragmentManager());
        if (bottomSheet == null) {
            Log.e("Cannot create BookingCampaignOfferBottomSheetFragment");
            int i2 = guardCounter + 7;
            stateCounter = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return;
        }
        bottomSheet.setDismissCallback(() -> {
            int i3 = 2 % 2;
            int i4 = guardCounter + 27;
            stateCounter = i4 % 128;
            if (i4 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // firstLayout lets the AsiaMiles sheet follow only the first dismissal; it shows 2
            // seconds later when the booking or the showAsiaMilesBanner argument asks for it.
            if (firstLayout) {
                firstLayout = false;
                BookingModel booking = this.booking;
                if (booking != null && booking.getShowAsiaMilesBanner()
                        || arguments != null && arguments.getBoolean("showAsiaMilesBanner")) {
                    showAmlAdSheet(2000);
                }
            }
            int i5 = stateCounter + 77;
            guardCounter = i5 % 128;
            int i6 = i5 % 2;
        });
    }

    /**
     * Opens the double-booking list for this booking's id with request 11111, whose result codes
     * onActivityResult maps to a refetch, the cancel dialog or the edit screen.
     */
    private static Object openDoubleBookingList(Object[] os) {
        BookingDetailFragment fragment = (BookingDetailFragment) os[0];
        int i = 2 % 2;
        Intent intent = new Intent(fragment.getActivity(), DoubleBookingListingActivity.class);
        intent.putExtra(Sr1Constant.BOOKING_ID, fragment.booking.getBookingId());
        fragment.startActivityForResult(intent, 11111);
        int i1 = guardCounter + 95;
        stateCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        } else {
            return null;
        }
    }

    /**
     * Shows the loading view and refetches through case 3; onResume runs it when pendingLoad is
     * set.
     */
    final void loadBooking() {
        int i = 2 % 2;
        int i1 = stateCounter + 45;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        showLoadingView(View.VISIBLE);
        dispatch(new Object[]{this}, 2055141627, -2055141624, System.identityHashCode(this));
        int i3 = guardCounter + 107;
        stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 44 / 0;
        }
    }

    @Override
    public void onResume() {
        int i = 2 % 2;
        int i1 = guardCounter + 47;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        super.onResume();
        // pendingLoad is cleared after the call, so one pending request causes only one reload.
        if (pendingLoad) {
            int i3 = guardCounter + 77;
            stateCounter = i3 % 128;
            int i4 = i3 % 2;
            loadBooking();
            pendingLoad = false;
            int i5 = guardCounter + 41;
            stateCounter = i5 % 128;
            int i6 = i5 % 2;
        }
    }

    public int getLoadCount() {
        int i = 2 % 2;
        int i1 = guardCounter + 95;
        stateCounter = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return loadCount;
    }

    /**
     * The restaurant span when the booking has partner menus: the partner menu page opens (the
     * link each partner menu carries, urlLinks, else url), as BookingFlowResultFrament's
     * showPartnerBookingMenu does; without any link the contact form opens.
     */
    void showBookingMenu() {
        for (com.norvitix.android.network.models.PartnerBookingMenuModel menu : bookingModel.getPartnerBookingMenu()) {
            String link = !StringUtils.isEmpty(menu.getUrlLinks()) ? menu.getUrlLinks() : menu.getUrl();
            if (!StringUtils.isEmpty(link)) {
                UrlOpener.openUrl(getActivity(), link);
                return;
            }
        }
        openContactUs();
    }

    /**
     * Prefills the contact form with the diner's name and email, falling back to the account user
     * info when the booking has no diner info. It also sends topic 19 and the reference label
     * followed by the booking reference id.
     */
    private void openContactUs() {
        int i = 2 % 2;
        int i1 = guardCounter + 61;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        BookingTimeSlotModel.BookingTimeSlotUserInfo dinerInfo = booking.getDinerInfo();
        if (dinerInfo == null) {
            int i3 = stateCounter + 17;
            guardCounter = i3 % 128;
            if (i3 % 2 == 0) {
                booking.getUserInfo();
                throw null;
            }
            dinerInfo = booking.getUserInfo();
        }
        Intent intent = new Intent(getActivity(), ContactUsActivity.class);
        intent.putExtra("dinerName", dinerInfo.name);
        intent.putExtra("email", dinerInfo.email);
        intent.putExtra("typeId", 19);
        intent.putExtra("content", getString(com.norvitix.android.R.string.booking_success_ref) + " " + booking.getBookingRefId());
        startActivity(intent);
    }

    @Override
    public int getRootViewLayoutId() {
        int i = 2 % 2;
        int i1 = stateCounter + 107;
        int i2 = guardCounter = i1 % 128;
        int i3 = i1 % 2;
        int i4 = i2 + 65;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
        return com.norvitix.android.R.layout.fragment_booking_detail;
    }

    // The following methods forward to the shared dispatcher with their own codes.
    private void editBooking() {
        // Key pair sums to 9, openTimePicker.
        dispatch(new Object[]{this}, 182869974, -182869965, System.identityHashCode(this));
    }

    private void cancelBooking() {
        // Key pair sums to 3, the detail fetch, without showing the loading view.
        dispatch(new Object[]{this}, 2055141627, -2055141624, System.identityHashCode(this));
    }

    private void reloadBooking() {
        // Key pair sums to 8, reloadFromRouter, which calls reloadBookingDetail.
        dispatch(new Object[]{this}, 253944122, -253944114, System.identityHashCode(this));
    }

    private void deleteBooking() {
        // Key pair sums to 0, the default branch, connectAsiaMiles.
        dispatch(new Object[]{this}, 93053245, -93053245, System.identityHashCode(this));
    }

    private int getBookingCode() {
        // Key pair sums to 11, indexOfSectionItem: the loyalty section's position, or -1.
        return ((Integer) dispatch(new Object[]{this}, -1003687153, 1003687164, System.identityHashCode(this))).intValue();
    }

    private void showDoubleBookingList() {
        // Key pair sums to 5, cancelBookingRequest, sent with no confirm dialog.
        dispatch(new Object[]{this}, 758846372, -758846367, System.identityHashCode(this));
    }

    // Throws any throwable without declaring it (as its sibling BookingFlowResultFrament).
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable passes through unchanged and no
        // throws clause is needed. Callers write throw rethrowUnchecked(t) so the compiler sees
        // the path end, although this method never returns normally.
        throw (T) thrown;
    }}
