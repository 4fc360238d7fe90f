/*
 * Shows one purchased voucher as a scrolling list of section items, with a bottom action bar that
 * lives in the host activity's layout. loadData fetches the coupon first, with or without
 * location-based parameters; its success handler stores the coupon and calls loadVoucherDetail,
 * whose success stores the voucher and calls bindVoucher to rebuild the list and choose the bottom
 * button from the voucher's status. Click listeners held in fields start the redeem, checkout,
 * reward, calendar, map and partner flows, and onActivityResult reloads the voucher when those
 * screens report a change. Many calls go through the static dispatch method, which picks a helper
 * from three int keys, and through static access methods that read or write the fragment's fields.
 */
package com.norvitix.android.ui.activity.voucher.detail;

import unnamed.GpsOpener;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import unnamed.ToastBridgeExtension;
import unnamed.DecoderCharMap;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.zxing.integration.android.IntentIntegrator;
import com.norvitix.android.R;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.CouponManager;
import com.norvitix.android.network.manager.PartnerPromotionModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.DishPhotoModel;
import com.norvitix.android.network.models.DuringDate;
import com.norvitix.android.network.models.DuringTime;
import com.norvitix.android.network.models.LoyaltyPoint;
import com.norvitix.android.network.models.OrderType;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.PointInfoModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.models.UsedOffer;
import com.norvitix.android.network.models.VoucherModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.emenu.activity.RewardDetailActivity;
import com.norvitix.android.ui.activity.offers.OfferDetailFragment;
import com.norvitix.android.ui.activity.offers.RedeemRetentionOfferActivity;
import com.norvitix.android.ui.activity.offers.voucher.ApplicablePoiBranchesActivity;
import com.norvitix.android.ui.activity.offers.voucher.TncActivity;
import com.norvitix.android.ui.activity.offers.voucher.VoucherEditCartActivity;
import com.norvitix.android.ui.activity.profile.mypoint.MyPointActivity;
import com.norvitix.android.ui.activity.profile.mypoint.partner.PartnerHistoryActivity;
import com.norvitix.android.ui.activity.qrcode.GeneralQrCodeScannerActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity;
import com.norvitix.android.ui.activity.takeaway.orderDetail.TakeawayCheckoutOrderDetailFragment;
import com.norvitix.android.ui.activity.voucher.MyVoucherActivity;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.ItemClickListener;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.ui.enums.OfferCodeServiceTypeEnum;
import com.norvitix.android.ui.enums.OfferCurrentStatusEnum;
import com.norvitix.android.ui.enums.PartnerPromotionServiceEnum;
import com.norvitix.android.ui.enums.PartnerPromotionTemplateTypeEnum;
import com.norvitix.android.ui.enums.TMOfferTypeEnum;
import com.norvitix.android.ui.enums.ThirdPartyPartnerEnum;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.AnalyticsTracker;
import unnamed.TextToolbar;
import unnamed.ThirdPartyListener;
import unnamed.CalendarEventHelper;
import unnamed.UpcomingActivityManager;
import unnamed.DecodeCursor;
import unnamed.DateTextFormatter;
import unnamed.DateTimeUtils;
import unnamed.CommonUtils;
import unnamed.GpsCallbackDefaults;
import unnamed.KeyResolver;
import unnamed.LoadingCallbackDefaults;
import unnamed.DialogUtils;
import unnamed.GpsPermissionCallback;
import unnamed.GoogleGpsManager;
import unnamed.MembershipPointAdapter;
import unnamed.LoyaltyPointSectionItem;
import unnamed.UnmarkVoucherItem;
import unnamed.OrderInfoItem;
import unnamed.ThirdPartyHelper;
import unnamed.PartnerPromotionHelper;
import unnamed.VerticalAlignmentLine;
import unnamed.PaymentDetailItem;
import unnamed.PermissionDialogHelper;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.MultiTypeAdapter;
import unnamed.StringUtils;
import unnamed.SnackbarBuilder;
import unnamed.UrlOpener;
import unnamed.CountFormatter;
import unnamed.VoucherDetailHead;
import unnamed.VoucherOrderItem;
import com.norvitix.android.ui.activity.offers.voucher.item.VoucherPoiItem;
import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate;
import com.norvitix.android.ui.activity.voucher.detail.item.VoucherDetailRedeemedLayout;

public class MyVoucherDetailFragment
        extends NorviTixSuperFragment {
    /**
     * opSeedA is only read and opSeedB only written in this class, and both are touched only
     * inside decodeString's loops, where opSeedA's parity chooses between two ways of reading the
     * source.
     */
    private static int opSeedA = 0;
    private static int opSeedB = 1;
    // Counters updated on most calls; their parity selects between branches.
    static int sStateA = 0;
    static int sStateB = 1;
    /**
     * useStringKey and useReversedKey choose which source array decodeString reads. useReversedKey
     * is tested first and wins when set, then useStringKey; neither is reassigned anywhere in this
     * class.
     */
    private static boolean useStringKey = true;
    public static final String OFFER_CODE_WALLET_ID_KEY = "offerCodeWalletId";
    private static boolean useReversedKey = true;
    /**
     * These match the literal request codes passed to startActivityForResult: 1 for the reward
     * detail screen and 8 for the redeem preview and retention screens. onActivityResult compares
     * against the literals 1 and 8, so changing these constants alone does not change which
     * results are handled.
     */
    public static final int REQUEST_CODE_REWARD_DETAIL = 1;
    public static final int REQUEST_CODE_REDEEM = 8;
    public static final String MAPPED_OFFER_ID_KEY = "mapedOfferId";
    /**
     * Table and key for decodeString. Each table entry is first mapped through DecoderCharMap.z
     * and the key through KeyResolver.resolve, so neither is used in its stored form.
     */
    private static char[] sDecodeChars = {};
    private static int sDecodeKey = -188615827;
    private TextView startTextView;
    /**
     * Region for this voucher, taken from the "regionId" argument in initView with mRegionID as
     * the default. Photo models, the description bundle and the retention screen use it, while
     * analytics, reward detail and the mark request use mRegionID instead.
     */
    private int regionId;
    private TextView startTimeView;
    /**
     * Latest voucher from getMyVoucherDetail. It stays null until the first successful response,
     * and several listeners read its fields directly, so they expect bindVoucher to have run
     * before their views can be tapped.
     */
    VoucherModel voucherModel;
    MultiTypeAdapter adapter;
    /**
     * Coupon detail from getCouponDetail. handleCouponSuccess stores it before it starts the
     * voucher request, so by the time bindVoucher runs the coupon is normally present; bindVoucher
     * reads its fields without its own null test.
     */
    CouponModel couponModel;
    private Button addToCalendarButton;
    private Button bottomButton;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Blocking loading dialog opened by onActivityResult after a redeem result. Each response
     * handler dismisses it and then sets the field to null, so a second response finds nothing to
     * dismiss.
     */
    protected Dialog progressDialog;
    private RecyclerView recyclerView;
    private View startLayout;
    View bottomBtnLayout;
    /**
     * Value fetched through CountFormatter.dispatch in buildCouponParams when location is used.
     * When it is non-empty it goes into the coupon request and the branches screen, and
     * bindVoucher tells each TextToolbar whether it exists. It keeps its old value when a later
     * request runs without location.
     */
    private String cachedUserId;
    /**
     * Set by bindVoucher whenever a bottom action is shown. It decides the list's bottom padding,
     * is passed to VoucherDetailRedeemedLayout, and makes addScrollListener attach a scroll
     * listener.
     */
    private boolean hasRedeemAction = false;
    /**
     * Set by the card-binding completion callback. onResume consumes it by dispatching once and
     * then clearing it, so that step waits until this screen is back in front.
     */
    private boolean pendingRefresh = false;
    /**
     * Handles taps on a partner promotion stored as the view's tag. It forwards the chosen URL to
     * access$10000 together with a flag that is true only for the DBS template type; views with no
     * tag are ignored.
     */
    private View.OnClickListener partnerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getTag() != null) {
                PartnerPromotionModel promotion = (PartnerPromotionModel) view.getTag();
                // The promotion's own action URL wins. If it is missing or empty, the first
                // banner's URL is used, and if that is missing too the result is "". For example,
                // action null and banners [b0 with url "u"] gives "u"; an action URL "a" gives "a"
                // whatever the banners hold.
                String actionUrl = promotion.action != null && !TextUtils.isEmpty(promotion.action.actionUrl)
                        ? promotion.action.actionUrl
                        : promotion.banners != null && promotion.banners.size() > 0
                        && !TextUtils.isEmpty(promotion.banners.get(0).actionUrl)
                        ? promotion.banners.get(0).actionUrl : "";
                MyVoucherDetailFragment.access$10000(MyVoucherDetailFragment.this, actionUrl,
                        promotion.templateTypeId == PartnerPromotionTemplateTypeEnum.DBS.getValue());
            }
        }
    };
    /**
     * Acts only when the tag is a PartnerPromotionModel of the AIA template type. It opens a
     * bind-card sheet for the promotion's membership point type and the coupon's poiId, and passes
     * whether the binding status equals BINDING_STATUS_INACTIVE. bindingStatus is unboxed here, so
     * it must not be null for this template.
     */
    private View.OnClickListener aiaClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getTag() != null && view.getTag() instanceof PartnerPromotionModel) {
                PartnerPromotionModel promotion = (PartnerPromotionModel) view.getTag();
                if (promotion.templateTypeId == PartnerPromotionTemplateTypeEnum.AIA.getValue()) {
                    ThirdPartyHelper.INSTANCE.showBindCardSheet(MyVoucherDetailFragment.this.getContext(),
                            promotion.membershipPointType, null, MyVoucherDetailFragment.this.getNorviTixSuperActivity(),
                            promotion.bindingStatus.intValue() == PartnerPromotionModel.BINDING_STATUS_INACTIVE,
                            new ThirdPartyListener() {
                        // When binding finishes, pendingRefresh is set and the voucher detail is
                        // also reloaded at once through access$8200, so onResume will dispatch
                        // once more when this screen returns.
                        @Override
                        public void onComplete() {
                            MyVoucherDetailFragment.access$9400(MyVoucherDetailFragment.this, true);
                            MyVoucherDetailFragment.access$8200(MyVoucherDetailFragment.this);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MyVoucherDetailFragment.dispatch(new Object[]{MyVoucherDetailFragment.this},
                                    -294382695, 294382704, (int) System.currentTimeMillis());
                        }
                    }, MyVoucherDetailFragment.access$9800(MyVoucherDetailFragment.this).poiId);
                }
            }
        }
    };
    /**
     * Opens the POI detail page for a PoiModel stored as the view's tag. Views without such a tag
     * are ignored.
     */
    private final View.OnClickListener poiClickListener = view -> {
        int i = 2 % 2;
        int i1 = sStateB + 67;
        sStateA = i1 % 128;
        int i2 = i1 % 2;
        if (view.getTag() != null && view.getTag() instanceof PoiModel) {
            openPoiDetail((PoiModel) view.getTag());
            int i3 = sStateA + 1;
            sStateB = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 3 % 4;
            }
        }
        int i3 = sStateB + 19;
        sStateA = i3 % 128;
        int i4 = i3 % 2;
    };
    /**
     * Passes a tagged PoiModel and the host activity to
     * TakeawayCheckoutOrderDetailFragment.dispatch. It does nothing when the fragment is detached
     * or the tag is not a PoiModel.
     */
    private final View.OnClickListener poiBranchesClickListener = view -> {
        int i = 2 % 2;
        NorviTixSuperActivity norviTixSuperActivity = getNorviTixSuperActivity();
        if (norviTixSuperActivity == null) {
            return;
        }
        if (view.getTag() != null) {
            int i1 = sStateA + 117;
            sStateB = i1 % 128;
            int i2 = i1 % 2;
            if (view.getTag() instanceof PoiModel) {
                TakeawayCheckoutOrderDetailFragment.dispatch(new Object[]{(PoiModel) view.getTag(),
                        norviTixSuperActivity}, 1468273958, -1468273943, (int) System.currentTimeMillis());
            }
        }
        int i1 = sStateA + 65;
        sStateB = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    };
    /**
     * Routes the tap through dispatch, with the fragment as the only argument and its identity
     * hash as the third key.
     */
    private final View.OnClickListener reloadClickListener = view -> {
        int i = 2 % 2;
        int i1 = sStateA + 93;
        sStateB = i1 % 128;
        int i2 = i1 % 2;
        dispatch(new Object[]{this}, -1705115501, 1705115501, System.identityHashCode(this));
        int i3 = sStateA + 95;
        sStateB = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    };
    /**
     * Chooses the redeem screen from the voucher's quantities. When neither quantity nor
     * redemptionQuantity is 1 it opens the preview (access$7200); otherwise it opens the retention
     * screen (access$8500). For example, quantity 3 with redemptionQuantity 2 opens the preview,
     * and quantity 1 opens retention whatever redemptionQuantity is.
     */
    private final View.OnClickListener redeemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (MyVoucherDetailFragment.access$9200(MyVoucherDetailFragment.this).quantity != 1
                    && MyVoucherDetailFragment.access$9200(MyVoucherDetailFragment.this).redemptionQuantity != 1) {
                MyVoucherDetailFragment.access$7200(MyVoucherDetailFragment.this);
            } else {
                MyVoucherDetailFragment.access$8500(MyVoucherDetailFragment.this);
            }
        }
    };
    /**
     * Adds the voucher to the calendar only when both calendar permissions are held. It asks for
     * WRITE_CALENDAR first (request 1000) and then READ_CALENDAR (request 1001);
     * onRequestPermissionsResult continues the same chain after each grant.
     */
    private final View.OnClickListener addCalendarClickListener = view -> {
        int i = 2 % 2;
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // A return value of 0 is PackageManager.PERMISSION_GRANTED, so any other value means the
        // permission is not granted yet.
        if (ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_CALENDAR") != 0) {
            int i1 = sStateB + 83;
            sStateA = i1 % 128;
            int i2 = i1 % 2;
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_CALENDAR"}, 1000);
        } else if (ActivityCompat.checkSelfPermission(activity, "android.permission.READ_CALENDAR") != 0) {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_CALENDAR"}, 1001);
        } else {
            addCalendarEvent();
        }
        int i1 = sStateB + 119;
        sStateA = i1 % 128;
        int i2 = i1 % 2;
    };
    private final View.OnClickListener resumePaymentClickListener = view -> {
        int i = 2 % 2;
        int i1 = sStateA + 39;
        sStateB = i1 % 128;
        int i2 = i1 % 2;
        Log.d("TODO: resumePayment");
        int i3 = sStateB + 13;
        sStateA = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 95 / 0;
        }
    };
    /**
     * Opens TncActivity with the localized terms-and-conditions title and the coupon's tc text. It
     * reads couponModel through access$9800, so the coupon must already be loaded.
     */
    private final View.OnClickListener tncClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            FragmentActivity activity = MyVoucherDetailFragment.this.getActivity();
            if (activity == null) {
                return;
            }
            Intent intent = new Intent(activity, TncActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", MyVoucherDetailFragment.this.getString(R.string.coupon_terms_and_conditions));
            bundle.putString("", MyVoucherDetailFragment.access$9800(MyVoucherDetailFragment.this).tc);
            intent.putExtras(bundle);
            MyVoucherDetailFragment.this.startActivity(intent);
        }
    };
    /**
     * Opens the country's point URL for the current language key. The country is looked up in
     * RegionManager by mRegionID, not by regionId, and nothing happens when the country, its
     * pointUrl map or the entry for that key is missing or empty.
     */
    private final View.OnClickListener openUrlClickListener = view -> {
        int i = 2 % 2;
        int i1 = sStateA + 67;
        sStateB = i1 % 128;
        int i2 = i1 % 2;
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        CountryModel country = RegionManager.getInstance(activity).getCountry(mRegionID);
        if (country != null) {
            int i3 = sStateB + 71;
            sStateA = i3 % 128;
            if (i3 % 2 != 0) {
                HashMap<String, String> pointUrl = country.pointUrl;
                ((Object) null).hashCode();
                throw null;
            }
            // The map is read with the localized name_lang_dict_key string, so each app language
            // can open its own page.
            if (country.pointUrl != null && !country.pointUrl.isEmpty()
                    && !StringUtils.isEmpty(country.pointUrl.get(getString(R.string.name_lang_dict_key)))) {
                int i4 = sStateA + 113;
                sStateB = i4 % 128;
                int i5 = i4 % 2;
                UrlOpener.openUrl(activity, country.pointUrl.get(getString(R.string.name_lang_dict_key)));
                if (i5 == 0) {
                    int i6 = 5 / 0;
                }
            }
        }
    };
    /**
     * Builds a CheckEmailVerificationStatusDelegate for the current country and SSO user id, with
     * reloadWithState as its callback. The delegate is not kept in a field.
     */
    private final View.OnClickListener profileClickListener = view -> {
        int i = 2 % 2;
        int countryId = this.mCountryId;
        String ssoUserId = ProfileStore.getSsoUserId();
        new CheckEmailVerificationStatusDelegate(countryId, ssoUserId, getNorviTixSuperActivity(), this::reloadWithState);
        int i1 = sStateB + 95;
        sStateA = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    };
    /**
     * Opens the voucher's contactUsUrl with UrlOpener; the voucher is read through access$9200.
     */
    private final View.OnClickListener contactUsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            FragmentActivity activity = MyVoucherDetailFragment.this.getActivity();
            if (activity == null) {
                return;
            }
            UrlOpener.openUrl(activity, MyVoucherDetailFragment.access$9200(MyVoucherDetailFragment.this).contactUsUrl);
        }
    };
    /**
     * Opens the voucher cart through openCheckout.
     */
    private final View.OnClickListener checkoutClickListener = view -> {
        int i = 2 % 2;
        int i1 = sStateA + 71;
        sStateB = i1 % 128;
        int i2 = i1 % 2;
        openCheckout();
        if (i2 == 0) {
            int i3 = 0 / 0;
        }
    };
    /**
     * Packs the description, dish photos, region, coupon poiId and both models into a bundle and
     * asks the host MyVoucherDetailActivity to show it as content detail. Any other host gets
     * nothing.
     */
    private final View.OnClickListener descriptionListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Bundle bundle = new Bundle();
            bundle.putString("voucherDisc", MyVoucherDetailFragment.access$9800(MyVoucherDetailFragment.this).desc);
            // The dish photos are copied into a new ArrayList because
            // Bundle.putParcelableArrayList takes an ArrayList.
            bundle.putParcelableArrayList("voucherDishPhotos",
                    new ArrayList<>(MyVoucherDetailFragment.access$9800(MyVoucherDetailFragment.this).tmOfferDetail
                    .getDishPhotos()));
            bundle.putInt("regionId", MyVoucherDetailFragment.access$8300(MyVoucherDetailFragment.this));
            bundle.putInt("", MyVoucherDetailFragment.access$9800(MyVoucherDetailFragment.this).poiId);
            bundle.putParcelable("COUPON_MODEL", MyVoucherDetailFragment.access$9800(MyVoucherDetailFragment.this));
            bundle.putParcelable("VOUCHER_MODEL", MyVoucherDetailFragment.access$9200(MyVoucherDetailFragment.this));
            // dispatch returns an Object, so its result is cast to Boolean here. When it is true a
            // bottom margin of 86 is added, the same size bindVoucher passes to
            // CommonUtils.dispatch for the list's bottom padding when a bottom action shows.
            if ((Boolean) MyVoucherDetailFragment.dispatch(new Object[]{MyVoucherDetailFragment.this},
                    -2010960651, 2010960654, (int) System.currentTimeMillis())) {
                bundle.putInt("bottom_margin", 86);
            }
            if (MyVoucherDetailFragment.this.getActivity() instanceof MyVoucherDetailActivity) {
                ((MyVoucherDetailActivity) MyVoucherDetailFragment.this.getActivity()).showContentDetail(bundle);
            }
        }
    };
    /**
     * Turns each dish photo into a PhotoModel stamped with the coupon's poiId and this region,
     * logs one analytics event, and opens the full-screen viewer at index 0.
     */
    private final View.OnClickListener photoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            List<PhotoModel> photos = new ArrayList<>();
            for (DishPhotoModel dishPhoto : MyVoucherDetailFragment.access$9800(MyVoucherDetailFragment.this).tmOfferDetail
                    .getDishPhotos()) {
                PhotoModel photo = new PhotoModel();
                photo.setCaption(dishPhoto.caption);
                photo.setUrls(dishPhoto.urls);
                photo.setUrl(dishPhoto.url);
                photo.setPoiId(MyVoucherDetailFragment.access$9800(MyVoucherDetailFragment.this).poiId);
                photo.setRegionId(MyVoucherDetailFragment.access$8300(MyVoucherDetailFragment.this));
                photos.add(photo);
            }
            // The first photo supplies the ids used in the analytics labels, so this needs at
            // least one dish photo.
            PhotoModel firstPhoto = photos.get(0);
            AnalyticsTracker.getInstance()
                    .trackEvent(MyVoucherDetailFragment.this.getActivity(),
                    GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIPHOTODETAIL.getGaTagName(),
                    "POIID:" + firstPhoto.getPoiId() + "; CityID:"
                    + MyVoucherDetailFragment.access$8300(MyVoucherDetailFragment.this) + "; PhotoID:"
                    + firstPhoto.getPhotoId() + "; Sr:Album; Lang:"
                    + MyVoucherDetailFragment.this.getString(R.string.accept_language) + ""
                    + ApiConstants.APP_VERSION);
            ImageScaleActivity.setGaInfo(GAActionGroupEnum.SR2related.getGaTagName(),
                    GAActionNameEnum.POIPHOTODETAIL.getGaTagName(),
                    "POIID:" + firstPhoto.getPoiId() + "; CityID:"
                    + MyVoucherDetailFragment.access$8300(MyVoucherDetailFragment.this) + "; Sr:Album; Lang:"
                    + MyVoucherDetailFragment.this.getString(R.string.accept_language) + ""
                    + ApiConstants.APP_VERSION);
            // hashCode() is called inside the anonymous listener, so it is the listener's hash,
            // not the fragment's.
            ImageScaleActivity.startFromActivityWithRegion(hashCode(), MyVoucherDetailFragment.this.getActivity(), view,
                    photos, true, false, 0, false, false, firstPhoto.getRegionId(), false);
        }
    };
    private View.OnClickListener emptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {}
    };
    /**
     * Opens reward detail for the voucher's mappedOfferId and offerCodeWalletId. It passes the
     * coupon id, or -1 when no coupon is loaded yet.
     */
    private View.OnClickListener rewardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int couponId = MyVoucherDetailFragment.access$9800(MyVoucherDetailFragment.this) != null
                    ? MyVoucherDetailFragment.access$9800(MyVoucherDetailFragment.this).couponId : -1;
            MyVoucherDetailFragment fragment = MyVoucherDetailFragment.this;
            MyVoucherDetailFragment.access$9300(fragment, MyVoucherDetailFragment.access$9200(fragment).mappedOfferId,
                    MyVoucherDetailFragment.access$9200(MyVoucherDetailFragment.this).offerCodeWalletId, couponId);
        }
    };
    /**
     * Starts a ZXing scan in GeneralQrCodeScannerActivity through IntentIntegrator, with extras
     * for the prompt text, the Voucher order type code and the voucher's mappedOfferId.
     * IntentIntegrator uses request code 49374, which onActivityResult treats as a reason to
     * reload.
     */
    private View.OnClickListener qrScanClickListener = view -> {
        int i = 2 % 2;
        int i1 = sStateA + 49;
        sStateB = i1 % 128;
        int i2 = i1 % 2;
        IntentIntegrator integrator = IntentIntegrator.forSupportFragment(this)
                .setCaptureActivity(GeneralQrCodeScannerActivity.class);
        Boolean enabled = true;
        integrator.addExtra("ShowPage", 1).addExtra("PROMPT_MESSAGE", getString(R.string.payment_qr_scanner_desc))
                .addExtra("LinkedOrderType", OrderType.Voucher.getCode())
                .addExtra("EXTRA_IS_HIDE_MINISITE_ANIMATION_BUTTON", enabled).addExtra("allowScanOnly", enabled)
                .addExtra("singleGif", enabled).addExtra("OfferId", voucherModel.mappedOfferId).initiateScan();
        int i3 = sStateB + 79;
        sStateA = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 37 / 0;
        }
    };
    /**
     * Shows the redeem-method tutorial dialog.
     */
    private View.OnClickListener tutorialListener = view -> {
        int i = 2 % 2;
        int i1 = sStateB + 115;
        sStateA = i1 % 128;
        int i2 = i1 % 2;
        showRedeemTutorial();
        int i3 = sStateB + 97;
        sStateA = i3 % 128;
        int i4 = i3 % 2;
    };
    /**
     * Sends each link tapped inside the embedded web view to UrlOpener and returns true, so the
     * WebView itself never navigates away.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            UrlOpener.openUrl(MyVoucherDetailFragment.this.getActivity(), url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // A page that finishes at zero height asks for a new layout, so the view is measured
            // again now that content exists.
            if (view.getHeight() == 0) {
                view.requestLayout();
            }
        }
    };
    /**
     * Calls markRedeemed(false), which unmarks the voucher. UnmarkVoucherItem receives this
     * listener in bindVoucher, and getMarkRedeemedListener hands it out.
     */
    private final View.OnClickListener markRedeemedListener = view -> {
        int i = 2 % 2;
        int i1 = sStateB + 113;
        sStateA = i1 % 128;
        int i2 = i1 % 2;
        markRedeemed(false);
        int i3 = sStateA + 47;
        sStateB = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    };
    /**
     * Opens a used offer stored under the R.id.offerModel tag. A non-empty actionUrl goes to an
     * ACTION_VIEW intent; otherwise a positive offerId of type 3 opens reward detail. Any other
     * type, or an offerId of 0 or less, does nothing.
     */
    private final View.OnClickListener usedOfferClickListener = view -> {
        int i = 2 % 2;
        if (view.getTag(R.id.offerModel) != null && view.getTag(R.id.offerModel) instanceof UsedOffer) {
            int i1 = sStateA + 23;
            sStateB = i1 % 128;
            if (i1 % 2 == 0) {
                StringUtils.isEmpty(((UsedOffer) view.getTag(R.id.offerModel)).actionUrl);
                ((Object) null).hashCode();
                throw null;
            }
            UsedOffer usedOffer = (UsedOffer) view.getTag(R.id.offerModel);
            if (!StringUtils.isEmpty(usedOffer.actionUrl)) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(usedOffer.actionUrl));
                startActivity(intent);
            } else if (usedOffer.offerId > 0) {
                int i2 = sStateB + 105;
                sStateA = i2 % 128;
                int i3 = i2 % 2;
                if (usedOffer.type == 3) {
                    openRewardDetail(usedOffer.offerId);
                }
            }
        }
        int i1 = sStateA + 3;
        sStateB = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    };
    /**
     * Shows the voucher's own pointInfo popUpMessage when there is one, and the default
     * reward-info text otherwise. Both dialogs use the same button text and tip icon.
     */
    private View.OnClickListener pointInfoClickListener = view -> {
        int i = 2 % 2;
        int i1 = sStateA + 13;
        sStateB = i1 % 128;
        // Breaking out of this label falls through to the default message; that is the path when
        // pointInfo is null or its popUpMessage is empty.
        customMessage: {
            if (i1 % 2 == 0) {
                PointInfoModel pointInfo = voucherModel.pointInfo;
                int i2 = 35 / 0;
                if (pointInfo == null) {
                    break customMessage;
                }
            } else if (voucherModel.pointInfo == null) {
                break customMessage;
            }
            if (!TextUtils.isEmpty(voucherModel.pointInfo.popUpMessage)) {
                showPromptDialog(voucherModel.pointInfo.popUpMessage, getString(R.string.takeaway_offer_got), null,
                        R.drawable.a_common_tips);
                return;
            }
        }
        showPromptDialog(getString(R.string.takeaway_offer_reward_info), getString(R.string.takeaway_offer_got), null,
                R.drawable.a_common_tips);
        int i2 = sStateB + 55;
        sStateA = i2 % 128;
        int i3 = i2 % 2;
    };
    /**
     * Shows the String stored as the view's tag in a prompt dialog. Taps on views whose tag is not
     * a String are ignored.
     */
    private View.OnClickListener promptClickListener = view -> {
        int i = 2 % 2;
        int i1 = sStateA + 81;
        sStateB = i1 % 128;
        int i2 = i1 % 2;
        if (view.getTag() != null && view.getTag() instanceof String) {
            int i3 = sStateA + 69;
            sStateB = i3 % 128;
            int i4 = i3 % 2;
            String message = (String) view.getTag();
            if (i4 == 0) {
                showPromptDialog(message, getString(R.string.takeaway_offer_got), null, R.drawable.a_common_tips);
                int i5 = 72 / 0;
            } else {
                showPromptDialog(message, getString(R.string.takeaway_offer_got), null, R.drawable.a_common_tips);
            }
        }
    };
    /**
     * Opens partner history for the tapped point's membership type, marked as already bound,
     * unless earning is inactive. It reads model.pointInfo without a null test, so it expects a
     * voucher whose pointInfo is present; bindVoucher only builds these rows in that case.
     */
    private ItemClickListener<LoyaltyPoint> loyaltyPointClickListener = (point, view) -> {
        int i = 2 % 2;
        VoucherModel model = voucherModel;
        if (model != null) {
            int i1 = sStateB + 41;
            sStateA = i1 % 128;
            int i2 = i1 % 2;
            if (!model.pointInfo.isLoyaltyPointEarnInactive) {
                Intent intent = PartnerHistoryActivity.Companion.createIntent(getContext(),
                        ThirdPartyPartnerEnum.Companion.idFor(point.getMembershipPointType()));
                intent.putExtra("isBinded", true);
                intent.putExtra("membershipPointType", point.getMembershipPointType());
                startActivity(intent);
                int i3 = sStateB + 95;
                sStateA = i3 % 128;
                int i4 = i3 % 2;
            }
        }
    };

    // Runs the helper selected by the key arguments.
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        // The case number is an arithmetic and bitwise mix of all three keys. At the call sites
        // the first two keys are fixed pairs and the third is a timestamp, an identity hash or, in
        // startPartnerFlow, the partner id.
        int i3 = ~(~i | i1);
        Object result = null;
        switch (i * 71 + i1 * -69 + (~(i1 | i2) | i3) * -140 + ~(i | i1 | i2) * 70
                + (~(i | i2) | (~(~i1 | i) | i3)) * 70) {
            case 1:
                result = refreshLoadingState(args);
                break;
            // Collapses and deactivates the activity's app bar, then opens the partner promotion
            // layer for args[1] with the args[2] flag. It makes both collapsing-toolbar titles
            // transparent and, on the root view's next message pass, restores the app bar through
            // setupAppBar. It expects the host layout to contain appbar and collapsing_toolbar.
            case 2:
                {
                    MyVoucherDetailFragment fragment = (MyVoucherDetailFragment) args[0];
                    String url = (String) args[1];
                    boolean isDbs = (Boolean) args[2];
                    int i4 = 2 % 2;
                    AppBarLayout appBarLayout = (AppBarLayout) fragment.getActivity().findViewById(R.id.appbar);
                    appBarLayout.setActivated(false);
                    appBarLayout.setExpanded(false);
                    PartnerPromotionHelper.Companion.showLayer(url, fragment,
                            new MyVoucherDetailFragmentListener(fragment), isDbs);
                    CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) fragment.getActivity()
                            .findViewById(R.id.collapsing_toolbar);
                    toolbarLayout.setExpandedTitleColor(fragment.getResources().getColor(R.color.transparent));
                    toolbarLayout.setCollapsedTitleTextColor(fragment.getResources().getColor(R.color.transparent));
                    fragment.rootView.post(() -> fragment.setupAppBar(appBarLayout));
                    int i5 = sStateB + 21;
                    sStateA = i5 % 128;
                    int i6 = i5 % 2;
                    break;
                }
            case 3:
                result = readHasRedeemAction(args);
                break;
            case 4:
                result = addScrollListener(args);
                break;
            case 5:
                result = openMyPoint(args);
                break;
            case 6:
                result = startPartnerFlow(args);
                break;
            // Dispatches again with only the fragment and its identity hash. onResume and
            // applyPendingRefresh pass the same first two keys.
            case 7:
                {
                    MyVoucherDetailFragment fragment = (MyVoucherDetailFragment) args[0];
                    int i4 = 2 % 2;
                    int i5 = sStateB + 71;
                    sStateA = i5 % 128;
                    int i6 = i5 % 2;
                    dispatch(new Object[]{fragment}, 502662325, -502662324, System.identityHashCode(fragment));
                    int i7 = sStateA + 103;
                    sStateB = i7 % 128;
                    int i8 = i7 % 2;
                    break;
                }
            case 8:
                result = recordCouponViewOs(args);
                break;
            case 9:
                result = trackScreenOs(args);
                break;
            // Any key set that matches none of the listed cases opens the applicable-branches
            // screen.
            default:
                result = openApplicableBranches(args);
                break;
        }
        return result;
    }

    // Decodes an obfuscated string from the shared character table.
    private static void decodeString(int[] intSource, int offset, byte[] byteSource, char[] charSource,
            Object[] result) {
        int i1 = 2 % 2;
        DecodeCursor cursor = new DecodeCursor();
        char[] table = sDecodeChars;
        // Each stored table char is mapped through DecoderCharMap.z into a new array, so
        // sDecodeChars itself never changes.
        if (table != null) {
            int length = table.length;
            char[] decodedTable = new char[length];
            for (int i2 = 0; i2 < length; i2++) {
                decodedTable[i2] = DecoderCharMap.z(table[i2]);
            }
            table = decodedTable;
        }
        int key = KeyResolver.INSTANCE.resolve(sDecodeKey);
        // With useReversedKey, byteSource is read from last to first. Output char k is
        // table[byteSource[length - 1 - k] + offset] minus the key, and the loop relies on
        // ToastBridgeExtension.H to advance cursor.index because it has no increment of its own.
        if (useReversedKey) {
            cursor.length = byteSource.length;
            char[] chars = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                int i3 = opSeedA + 123;
                opSeedB = i3 % 128;
                if (i3 % 2 == 0) {
                    chars[cursor.index] = (char) (table[byteSource[cursor.length % 0 * cursor.index] >> offset] / key);
                } else {
                    chars[cursor.index] = (char) (table[byteSource[cursor.length - 1 - cursor.index] + offset] - key);
                }
                ToastBridgeExtension.H(cursor, cursor);
            }
            // The text is returned through result[0], so callers pass a one-element array and cast
            // that element to String.
            result[0] = new String(chars);
            return;
        }
        // With useStringKey, the same reversed walk reads charSource, subtracting offset from each
        // source char before it indexes the table.
        if (useStringKey) {
            cursor.length = charSource.length;
            char[] chars = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                chars[cursor.index] = (char) (table[charSource[cursor.length - 1 - cursor.index] - offset] - key);
                ToastBridgeExtension.H(cursor, cursor);
            }
            String decoded = new String(chars);
            int i3 = opSeedA + 81;
            opSeedB = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            result[0] = decoded;
            return;
        }
        // Otherwise intSource is read in the same reversed order, and this loop advances
        // cursor.index itself.
        cursor.length = intSource.length;
        char[] chars = new char[cursor.length];
        cursor.index = 0;
        while (cursor.index < cursor.length) {
            int i3 = opSeedA + 35;
            opSeedB = i3 % 128;
            int i4 = i3 % 2;
            chars[cursor.index] = (char) (table[intSource[cursor.length - 1 - cursor.index] - offset] - key);
            cursor.index++;
        }
        result[0] = new String(chars);
    }

    /**
     * Opens the redeem preview for redeemClickListener.
     */
    static void access$7200(MyVoucherDetailFragment fragment) {
        int i = 2 % 2;
        int i1 = sStateB + 15;
        sStateA = i1 % 128;
        int i2 = i1 % 2;
        fragment.openRedeemPreview();
        int i3 = sStateB + 105;
        sStateA = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 36 / 0;
        }
    }

    /**
     * Reloads the voucher detail through loadVoucherDetail. It runs after a coupon arrives and
     * after card binding completes.
     */
    static void access$8200(MyVoucherDetailFragment fragment) {
        int i = 2 % 2;
        int i1 = sStateA + 51;
        sStateB = i1 % 128;
        int i2 = i1 % 2;
        fragment.loadVoucherDetail();
        if (i2 == 0) {
            int i3 = 25 / 0;
        }
    }

    /**
     * Returns regionId for listeners that build photo models and bundles.
     */
    static int access$8300(MyVoucherDetailFragment fragment) {
        int i = 2 % 2;
        int i1 = sStateA + 19;
        int i2 = sStateB = i1 % 128;
        int i3 = i1 % 2;
        int value = fragment.regionId;
        int i5 = i2 + 65;
        sStateA = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Dispatch target that reports the screen view through trackScreen. It returns null because
     * every dispatch helper must return an Object.
     */
    private static Object trackScreenOs(Object[] args) {
        MyVoucherDetailFragment fragment = (MyVoucherDetailFragment) args[0];
        int i = 2 % 2;
        int i1 = sStateA + 9;
        sStateB = i1 % 128;
        int i2 = i1 % 2;
        fragment.trackScreen();
        int i3 = sStateB + 125;
        sStateA = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * Returns swipeRefreshLayout, which the response handlers use to post changes to its
     * refreshing state.
     */
    static SwipeRefreshLayout access$8400(MyVoucherDetailFragment fragment) {
        int i = 2 % 2;
        int i1 = sStateA;
        int i2 = i1 + 5;
        sStateB = i2 % 128;
        int i3 = i2 % 2;
        SwipeRefreshLayout refreshLayout = fragment.swipeRefreshLayout;
        if (i3 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        i1 += 107;
        sStateB = i1 % 128;
        if (i1 % 2 == 0) {
            int i4 = 87 / 0;
        }
        return refreshLayout;
    }

    /**
     * Opens the redeem retention screen for redeemClickListener.
     */
    static void access$8500(MyVoucherDetailFragment fragment) {
        int i = 2 % 2;
        int i1 = sStateB + 95;
        sStateA = i1 % 128;
        int i2 = i1 % 2;
        fragment.openRedeemRetention();
        int i3 = sStateB + 71;
        sStateA = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Returns rootView; access$8800 and access$8900 below return the same view, and markRedeemed
     * uses those two as Snackbar anchors.
     */
    static View access$8600(MyVoucherDetailFragment fragment) {
        int i = 2 % 2;
        int i1 = sStateB + 3;
        sStateA = i1 % 128;
        int i2 = i1 % 2;
        View rootView = fragment.rootView;
        if (i2 != 0) {
            throw null;
        }
        int i3 = sStateA + 25;
        sStateB = i3 % 128;
        int i4 = i3 % 2;
        return rootView;
    }

    /**
     * Returns the bottom bar container that initView found in the activity layout.
     */
    static View access$8700(MyVoucherDetailFragment fragment) {
        int i = 2 % 2;
        int i1 = sStateA + 81;
        int i2 = sStateB = i1 % 128;
        int i3 = i1 % 2;
        View layout = fragment.bottomBtnLayout;
        int i4 = i2 + 51;
        sStateA = i4 % 128;
        int i5 = i4 % 2;
        return layout;
    }

    static View access$8800(MyVoucherDetailFragment fragment) {
        int i = 2 % 2;
        int i1 = sStateA + 97;
        sStateB = i1 % 128;
        int i2 = i1 % 2;
        View rootView = fragment.rootView;
        int i3 = sStateA + 55;
        sStateB = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    static View access$8900(MyVoucherDetailFragment fragment) {
        int i = 2 % 2;
        int i1 = sStateB + 111;
        sStateA = i1 % 128;
        int i2 = i1 % 2;
        View rootView = fragment.rootView;
        if (i2 != 0) {
            throw null;
        }
        return rootView;
    }

    /**
     * Returns the list adapter.
     */
    static MultiTypeAdapter access$9000(MyVoucherDetailFragment fragment) {
        int i = 2 % 2;
        int i1 = sStateB + 23;
        int i2 = sStateA = i1 % 128;
        int i3 = i1 % 2;
        MultiTypeAdapter sectionAdapter = fragment.adapter;
        int i4 = i2 + 85;
        sStateB = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 3 / 0;
        }
        return sectionAdapter;
    }

    /**
     * Stores the loaded coupon and returns the same model, so the call can be used as an
     * expression.
     */
    static CouponModel access$9100(MyVoucherDetailFragment fragment, CouponModel model) {
        int i = 2 % 2;
        int i1 = sStateA;
        int i2 = i1 + 69;
        sStateB = i2 % 128;
        int i3 = i2 % 2;
        fragment.couponModel = model;
        int i4 = i1 + 109;
        sStateB = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return model;
    }

    /**
     * Returns the current voucher, which is null before the first voucher response.
     */
    static VoucherModel access$9200(MyVoucherDetailFragment fragment) {
        int i = 2 % 2;
        int i1 = sStateA + 9;
        sStateB = i1 % 128;
        int i2 = i1 % 2;
        VoucherModel model = fragment.voucherModel;
        if (i2 == 0) {
            int i3 = 57 / 0;
        }
        return model;
    }

    /**
     * Dispatch target returning hasRedeemAction, which dispatch boxes as a Boolean;
     * descriptionListener and access$10300 cast it back.
     */
    private static Object readHasRedeemAction(Object[] args) {
        MyVoucherDetailFragment fragment = (MyVoucherDetailFragment) args[0];
        int i = 2 % 2;
        int i1 = sStateB;
        int i2 = i1 + 27;
        sStateA = i2 % 128;
        int i3 = i2 % 2;
        boolean redeemAction = fragment.hasRedeemAction;
        if (i3 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        i1 += 7;
        sStateA = i1 % 128;
        int i4 = i1 % 2;
        return redeemAction;
    }

    /**
     * Opens reward detail for an offer, wallet entity and coupon id, for rewardClickListener.
     */
    static void access$9300(MyVoucherDetailFragment fragment, long offerId, long entityId, int couponId) {
        int i1 = 2 % 2;
        int i2 = sStateA + 71;
        sStateB = i2 % 128;
        int i3 = i2 % 2;
        fragment.openRewardDetailForCoupon(offerId, entityId, couponId);
        if (i3 == 0) {
            int i4 = 0 / 0;
        }
        int i4 = sStateA + 27;
        sStateB = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 63 / 0;
        }
    }

    /**
     * Writes pendingRefresh and returns the value written.
     */
    static boolean access$9400(MyVoucherDetailFragment fragment, boolean pendingRefresh) {
        int i = 2 % 2;
        int i1 = sStateB + 31;
        sStateA = i1 % 128;
        int i2 = i1 % 2;
        fragment.pendingRefresh = pendingRefresh;
        if (i2 != 0) {
            int i3 = 59 / 0;
        }
        return pendingRefresh;
    }

    /**
     * Stores the voucher from a successful response and returns it.
     */
    static VoucherModel access$9500(MyVoucherDetailFragment fragment, VoucherModel model) {
        int i = 2 % 2;
        int i1 = sStateA + 95;
        sStateB = i1 % 128;
        int i2 = i1 % 2;
        fragment.voucherModel = model;
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return model;
    }

    /**
     * Returns mCountryId for the MyVoucherActivity bundle built after marking a voucher redeemed.
     */
    static int access$9600(MyVoucherDetailFragment fragment) {
        int i = 2 % 2;
        int i1 = sStateA + 101;
        sStateB = i1 % 128;
        int i2 = i1 % 2;
        int countryId = fragment.mCountryId;
        if (i2 == 0) {
            int i3 = 87 / 0;
        }
        return countryId;
    }

    /**
     * Binds a newly loaded voucher into the list through bindVoucher.
     */
    static void access$9700(MyVoucherDetailFragment fragment, VoucherModel model) {
        int i = 2 % 2;
        int i1 = sStateB + 53;
        sStateA = i1 % 128;
        int i2 = i1 % 2;
        fragment.bindVoucher(model);
        if (i2 != 0) {
            int i3 = 27 / 0;
        }
        int i3 = sStateA + 13;
        sStateB = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Returns couponModel, which can be null before the coupon request succeeds;
     * rewardClickListener and handleCouponSuccess test for that case.
     */
    static CouponModel access$9800(MyVoucherDetailFragment fragment) {
        int i = 2 % 2;
        int i1 = sStateA;
        int i2 = i1 + 69;
        sStateB = i2 % 128;
        int i3 = i2 % 2;
        CouponModel model = fragment.couponModel;
        if (i3 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        i1 += 123;
        sStateB = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return model;
    }

    /**
     * Dispatch target that records the voucher as read through recordCouponView.
     */
    private static Object recordCouponViewOs(Object[] args) {
        MyVoucherDetailFragment fragment = (MyVoucherDetailFragment) args[0];
        int i = 2 % 2;
        int i1 = sStateB + 45;
        sStateA = i1 % 128;
        int i2 = i1 % 2;
        fragment.recordCouponView();
        int i3 = sStateA + 87;
        sStateB = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Builds the coupon request map, with or without the location-based value.
     */
    static Map access$9900(MyVoucherDetailFragment fragment, boolean withLocation) {
        int i = 2 % 2;
        int i1 = sStateA + 61;
        sStateB = i1 % 128;
        int i2 = i1 % 2;
        Map<String, String> params = fragment.buildCouponParams(withLocation);
        int i3 = sStateA + 51;
        sStateB = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return params;
    }

    /**
     * Sends a promotion URL and its template flag through dispatch, keyed with the fragment's
     * identity hash.
     */
    static void access$10000(MyVoucherDetailFragment fragment, String url, boolean isDbs) {
        int i = 2 % 2;
        int i1 = sStateB + 49;
        sStateA = i1 % 128;
        int i2 = i1 % 2;
        dispatch(new Object[]{fragment, url, Boolean.valueOf(isDbs)}, -1479635383, 1479635385,
                System.identityHashCode(fragment));
        int i3 = sStateA + 63;
        sStateB = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Starts the coupon request with the given parameters.
     */
    static void access$10100(MyVoucherDetailFragment fragment, Map params) {
        int i = 2 % 2;
        int i1 = sStateA + 49;
        sStateB = i1 % 128;
        int i2 = i1 % 2;
        fragment.fetchCoupon(params);
        int i3 = sStateA + 1;
        sStateB = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 85 / 0;
        }
    }

    /**
     * Creates the fragment with the caller's bundle as its arguments. Keys read from it in this
     * class include couponId, regionId, transactionId, entityId, isNewUser and isBizRegister, and
     * onActivityResult writes some of them back.
     */
    public static MyVoucherDetailFragment newInstance(Bundle bundle) {
        int i = 2 % 2;
        MyVoucherDetailFragment fragment = new MyVoucherDetailFragment();
        fragment.setArguments(bundle);
        int i1 = sStateB + 103;
        sStateA = i1 % 128;
        int i2 = i1 % 2;
        return fragment;
    }

    /**
     * Sets up the list inside rootView and finds the bottom bar views in the activity's layout,
     * not in rootView. The host must therefore already hold bottom_btn_layout, btn_bottom,
     * add_to_calendar, start_layout, start_time and start_text. A detached fragment returns before
     * any setup.
     */
    @Override
    public void initView() {
        int i = 2 % 2;
        int i1 = sStateB + 19;
        sStateA = i1 % 128;
        FragmentActivity activity;
        if (i1 % 2 != 0) {
            activity = getActivity();
            int i2 = 22 / 0;
            if (activity == null) {
                return;
            }
        } else {
            activity = getActivity();
            if (activity == null) {
                return;
            }
        }
        Bundle arguments = getArguments();
        swipeRefreshLayout = ((SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout));
        recyclerView = ((RecyclerView) rootView.findViewById(R.id.recycler_view));
        // Fixed size tells RecyclerView that item changes do not change the list's own size, which
        // saves layout passes.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MultiTypeAdapter();
        recyclerView.setAdapter(adapter);
        setupSwipeRefreshLayout(swipeRefreshLayout, false, true);
        if (arguments != null) {
            // With no arguments regionId stays 0 instead of taking mRegionID.
            regionId = arguments.getInt("regionId", mRegionID);
        }
        bottomBtnLayout = activity.findViewById(R.id.bottom_btn_layout);
        bottomButton = ((Button) activity.findViewById(R.id.btn_bottom));
        addToCalendarButton = ((Button) activity.findViewById(R.id.add_to_calendar));
        startLayout = activity.findViewById(R.id.start_layout);
        startTimeView = ((TextView) activity.findViewById(R.id.start_time));
        startTextView = ((TextView) activity.findViewById(R.id.start_text));
        int i2 = sStateB + 61;
        sStateA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Reports the screen when arguments exist. If pendingRefresh was set while another screen was
     * on top, it dispatches once with the fragment's identity hash.
     */
    @Override
    public void onResume() {
        int i = 2 % 2;
        int i1 = sStateB + 69;
        sStateA = i1 % 128;
        int i2 = i1 % 2;
        super.onResume();
        if (getArguments() != null) {
            trackScreen();
        }
        if (pendingRefresh) {
            int i3 = sStateB + 51;
            sStateA = i3 % 128;
            int i4 = i3 % 2;
            dispatch(new Object[]{this}, 502662325, -502662324, System.identityHashCode(this));
            // The flag is cleared after the dispatch, so a later resume does not repeat it.
            pendingRefresh = false;
            int i5 = sStateB + 51;
            sStateA = i5 % 128;
            int i6 = i5 % 2;
        }
    }

    /**
     * The screen name is the MyVoucherId tag with the couponId appended; for example couponId 42
     * adds "42". A missing couponId adds "0" because Bundle.getInt defaults to 0.
     */
    private void trackScreen() {
        int i = 2 % 2;
        int i1 = sStateA + 3;
        sStateB = i1 % 128;
        int i2 = i1 % 2;
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        AnalyticsTracker.getInstance().trackScreen(getActivity(),
                GAScreenNameEnum.MyVoucherId.getGaTagName() + arguments.getInt("couponId"));
        int i3 = sStateB + 55;
        sStateA = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Starts the load chain. With GPS available it asks GpsOpener for a location and builds
     * parameters with location on success, or without it when permission is refused; with no GPS
     * it fetches at once without location. Each path ends in fetchCoupon, whose success goes on to
     * loadVoucherDetail.
     */
    @Override
    public void loadData() {
        int i = 2 % 2;
        int i1 = sStateB + 99;
        sStateA = i1 % 128;
        if (i1 % 2 != 0) {
            getNorviTixSuperActivity();
            throw null;
        }
        NorviTixSuperActivity norviTixSuperActivity = getNorviTixSuperActivity();
        if (norviTixSuperActivity == null) {
            return;
        }
        if (GoogleGpsManager.getInstance(norviTixSuperActivity).isGpsAvailable()) {
            GpsOpener.INSTANCE.fetchGps(norviTixSuperActivity, new GpsPermissionCallback() {
                @Override
                public void onGpsAndPermissionSuccess(NorviTixLocation location) {
                    MyVoucherDetailFragment fragment = MyVoucherDetailFragment.this;
                    MyVoucherDetailFragment.access$10100(fragment, MyVoucherDetailFragment.access$9900(fragment, true));
                }

                @Override
                public void onPermissionRequestFailed() {
                    MyVoucherDetailFragment fragment = MyVoucherDetailFragment.this;
                    MyVoucherDetailFragment.access$10100(fragment, MyVoucherDetailFragment.access$9900(fragment, false));
                }

                // The loading and enable-failure callbacks only run the interface defaults. The
                // enable-failure path therefore starts no coupon request from here.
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
            });
        } else {
            fetchCoupon(buildCouponParams(false));
        }
        int i2 = sStateB + 119;
        sStateA = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Requests the coupon detail and routes each response into the anonymous handler's two
     * methods, casting the result to CouponModel. OfferDetailFragment.class is passed as the last
     * argument.
     */
    private void fetchCoupon(Map<String, String> params) {
        int i = 2 % 2;
        CouponManager.getInstance().getCouponDetail(getActivity(), params, new IResponseHandler() {
            @Override
            public void onFailure(int statusCode, int errorCode, Exception e, Object result) {
                handleCouponFailure(statusCode, errorCode, e, (CouponModel) result);
            }

            @Override
            public void onSuccess(int statusCode, int errorCode, byte[] bytes, Object result) {
                handleCouponSuccess(statusCode, errorCode, bytes, (CouponModel) result);
            }

            // Ignored when the fragment is no longer active. A non-null coupon is stored and
            // starts the voucher request. A null coupon with none held before shows a connection
            // error whose retry restarts loadData, and a null coupon when one is already held only
            // hides the loading view.
            public void handleCouponSuccess(int statusCode, int errorCode, byte[] bytes, CouponModel model) {
                if (MyVoucherDetailFragment.this.isActive()) {
                    if (MyVoucherDetailFragment.this.progressDialog != null) {
                        MyVoucherDetailFragment.this.progressDialog.dismiss();
                        MyVoucherDetailFragment.this.progressDialog = null;
                    }
                    if (model != null) {
                        MyVoucherDetailFragment.access$9100(MyVoucherDetailFragment.this, model);
                        MyVoucherDetailFragment.access$8200(MyVoucherDetailFragment.this);
                    } else if (MyVoucherDetailFragment.access$9800(MyVoucherDetailFragment.this) == null) {
                        // setRefreshing is posted to the layout instead of called at once, so it
                        // runs on the layout's next message pass.
                        MyVoucherDetailFragment.access$8400(MyVoucherDetailFragment.this)
                                .post(() -> MyVoucherDetailFragment.access$8400(MyVoucherDetailFragment.this)
                                .setRefreshing(false));
                        MyVoucherDetailFragment.this.showConnectionError(R.id.main_content, statusCode, view -> {
                            MyVoucherDetailFragment.access$8400(MyVoucherDetailFragment.this)
                                    .post(() -> MyVoucherDetailFragment.access$8400(MyVoucherDetailFragment.this)
                                    .setRefreshing(true));
                            MyVoucherDetailFragment.this.loadData();
                        });
                    } else {
                        MyVoucherDetailFragment.this.showLoadingView(View.GONE);
                    }
                }
            }

            // Shows the connection error on any failure while active, even when a coupon was
            // loaded earlier; its retry shows the spinner again and restarts loadData.
            public void handleCouponFailure(int statusCode, int errorCode, Exception e, CouponModel model) {
                if (MyVoucherDetailFragment.this.isActive()) {
                    if (MyVoucherDetailFragment.this.progressDialog != null) {
                        MyVoucherDetailFragment.this.progressDialog.dismiss();
                        MyVoucherDetailFragment.this.progressDialog = null;
                    }
                    MyVoucherDetailFragment.access$8400(MyVoucherDetailFragment.this)
                            .post(() -> MyVoucherDetailFragment.access$8400(MyVoucherDetailFragment.this)
                            .setRefreshing(false));
                    MyVoucherDetailFragment.this.showConnectionError(R.id.main_content, statusCode, view -> {
                        MyVoucherDetailFragment.access$8400(MyVoucherDetailFragment.this)
                                .post(() -> MyVoucherDetailFragment.access$8400(MyVoucherDetailFragment.this)
                                .setRefreshing(true));
                        MyVoucherDetailFragment.this.loadData();
                    });
                }
            }
        }, OfferDetailFragment.class);
        int i1 = sStateB + 101;
        sStateA = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Builds the coupon request from couponId and regionId in the arguments. For example, with no
     * regionId argument and mRegionID 3 the "regionId" entry is "3"; a missing couponId becomes
     * "0".
     */
    private Map<String, String> buildCouponParams(boolean withLocation) {
        int i = 2 % 2;
        Map<String, String> params = new HashMap<>();
        Bundle arguments = getArguments();
        if (arguments != null) {
            params.put("couoponId", String.valueOf(arguments.getInt("couponId")));
            params.put("regionId", "" + arguments.getInt("regionId", mRegionID));
        }
        Context context = getContext();
        // cachedUserId is refreshed only when location is used and a context exists; otherwise its
        // previous value stays and bindVoucher and openApplicableBranches still use it.
        if (withLocation && context != null) {
            int i1 = sStateB + 3;
            sStateA = i1 % 128;
            int i2 = i1 % 2;
            cachedUserId = (String) CountFormatter.dispatch(new Object[]{context},
                    1562908703, -1562908700, (int) System.currentTimeMillis());
            if (!StringUtils.isEmpty(cachedUserId)) {
                int i3 = sStateB + 21;
                sStateA = i3 % 128;
                int i4 = i3 % 2;
                params.put("", cachedUserId);
            }
        }
        return params;
    }

    /**
     * Marks the voucher as read in UpcomingActivityManager for signed-in users. Guests, and
     * screens with no voucher yet, do nothing.
     */
    private void recordCouponView() {
        int i = 2 % 2;
        int i1 = sStateB + 73;
        sStateA = i1 % 128;
        int i2 = i1 % 2;
        if (!AuthStore.getIsGuest()) {
            if (voucherModel == null) {
                int i3 = sStateA + 117;
                sStateB = i3 % 128;
                int i4 = i3 % 2;
            } else {
                UpcomingActivityManager.getInstance(getContext()).markVoucherRead(getContext(), voucherModel.couponId);
            }
        }
    }

    /**
     * Requests the user's voucher for the regionId argument, sending couponId, transactionId and
     * entityId from the arguments as strings (each "0" when missing). onActivityResult overwrites
     * transactionId and entityId in this same bundle before it reloads, so a redeem result changes
     * what this request asks for.
     */
    private void loadVoucherDetail() {
        int i = 2 % 2;
        int i1 = sStateB + 99;
        sStateA = i1 % 128;
        int i2 = i1 % 2;
        Bundle arguments = getArguments();
        if (arguments == null) {
            int i3 = sStateB + 31;
            sStateA = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 78 / 0;
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("couponId", String.valueOf(arguments.getInt("couponId")));
        params.put("transactionId", String.valueOf(arguments.getInt("transactionId")));
        params.put("entityId", String.valueOf(arguments.getInt("entityId")));
        CouponManager.getInstance().getMyVoucherDetail(arguments.getInt("regionId"), params, new IResponseHandler() {
            @Override
            public void onFailure(int statusCode, int errorCode, Exception e, Object result) {
                handleVoucherFailure(statusCode, errorCode, e, (VoucherModel) result);
            }

            @Override
            public void onSuccess(int statusCode, int errorCode, byte[] bytes, Object result) {
                handleVoucherSuccess(statusCode, errorCode, bytes, (VoucherModel) result);
            }

            // Ignores null models and inactive fragments. Otherwise it clears the loading UI,
            // stores and binds the voucher, and dispatches once more with the fragment.
            public void handleVoucherSuccess(int statusCode, int errorCode, byte[] bytes, VoucherModel model) {
                if (MyVoucherDetailFragment.this.isActive() && model != null) {
                    if (MyVoucherDetailFragment.this.progressDialog != null) {
                        MyVoucherDetailFragment.this.progressDialog.dismiss();
                        MyVoucherDetailFragment.this.progressDialog = null;
                    }
                    MyVoucherDetailFragment.access$8400(MyVoucherDetailFragment.this)
                            .post(() -> MyVoucherDetailFragment.access$8400(MyVoucherDetailFragment.this)
                            .setRefreshing(false));
                    MyVoucherDetailFragment.this.showLoadingView(View.GONE);
                    MyVoucherDetailFragment.access$9500(MyVoucherDetailFragment.this, model);
                    MyVoucherDetailFragment.access$9700(MyVoucherDetailFragment.this, model);
                    MyVoucherDetailFragment.dispatch(new Object[]{MyVoucherDetailFragment.this}, -1555732771,
                            1555732779, (int) System.currentTimeMillis());
                }
            }

            // Handled only when the host is MyVoucherDetailActivity, which shows the error and its
            // refresh action; other hosts get no error display.
            public void handleVoucherFailure(int statusCode, int errorCode, Exception e, VoucherModel model) {
                NorviTixSuperActivity norviTixSuperActivity = MyVoucherDetailFragment.this.getNorviTixSuperActivity();
                if (!(norviTixSuperActivity instanceof MyVoucherDetailActivity)) {
                    return;
                }
                if (MyVoucherDetailFragment.this.progressDialog != null) {
                    MyVoucherDetailFragment.this.progressDialog.dismiss();
                    MyVoucherDetailFragment.this.progressDialog = null;
                }
                MyVoucherDetailFragment.access$8400(MyVoucherDetailFragment.this)
                        .post(() -> MyVoucherDetailFragment.access$8400(MyVoucherDetailFragment.this)
                        .setRefreshing(false));
                ((MyVoucherDetailActivity) norviTixSuperActivity).showErrorAndRefresh(statusCode);
            }
        }, this);
    }

    /**
     * Rebuilds the whole list from the voucher and the coupon loaded before it, in this order:
     * order item, optional selected-POI item, detail head, optional POI toolbar, payment detail,
     * loyalty points, order info, the redeemed/expired/refunded layout and an optional unmark
     * item. It also sets the bottom bar from the status, pads the list when an action shows,
     * starts an async partner promotion load and scrolls to the top.
     */
    private void bindVoucher(VoucherModel model) {
        int i = 2 % 2;
        int i1 = sStateB + 51;
        sStateA = i1 % 128;
        if (i1 % 2 != 0) {
            getActivity();
            ((Object) null).hashCode();
            throw null;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Analytics sits inside try/catch so a tracking error cannot stop the screen from binding.
        try {
            Bundle arguments = getArguments();
            if (arguments != null) {
                AnalyticsTracker.getInstance()
                        .trackEvent(activity, GAActionGroupEnum.MYORrelated.getGaTagName(),
                        GAActionNameEnum.MYORVOUCHERDETAIL.getGaTagName(),
                        "CityID:" + this.mRegionID + "; VoucherID:" + arguments.getInt("couponId") + "; currentStatus:"
                        + model.currentStatus);
            }
        } catch (Exception e) {
            Log.e("Error on analytics track", e);
        }
        // Clearing and notifying before items are added keeps a rebind from stacking duplicate
        // sections.
        adapter.clearItems();
        adapter.notifyDataSetChanged();
        voucherModel = model;
        // The host activity is told about the new voucher and coupon pair before any item is
        // added.
        if (activity instanceof MyVoucherDetailActivity) {
            int i2 = sStateA + 95;
            sStateB = i2 % 128;
            int i3 = i2 % 2;
            ((MyVoucherDetailActivity) activity).onVoucherLoaded(model, couponModel);
        }
        adapter.addItem(new VoucherOrderItem(model, couponModel, redeemClickListener, addCalendarClickListener,
                resumePaymentClickListener, checkoutClickListener, rewardClickListener));
        PoiModel poi;
        // poi starts as the voucher's first POI. The selected-POI item is added only when the
        // voucher says a POI was chosen.
        if (model.pois != null && model.pois.size() > 0) {
            poi = model.pois.get(0);
            if (model.isSelectedPoi) {
                adapter.addItem(new VoucherPoiItem(couponModel, GpsOpener.INSTANCE.hasLocationAccess(getContext()), poiClickListener,
                        poiBranchesClickListener, model.pois.get(0), couponModel.multiplePoiCount));
            }
        } else {
            poi = null;
        }
        adapter.addItem(new VoucherDetailHead(couponModel, model, tncClickListener, descriptionListener,
                photoClickListener, descriptionListener, qrScanClickListener, tutorialListener, webViewClient));
        // When the voucher has no POIs, the coupon's first POI is used for the toolbar instead.
        if (poi == null) {
            CouponModel coupon = couponModel;
            if (coupon != null) {
                int i2 = sStateB + 31;
                sStateA = i2 % 128;
                if (i2 % 2 != 0) {
                    List<PoiModel> pois = coupon.pois;
                    throw null;
                }
                if (coupon.pois != null && couponModel.pois.size() > 0) {
                    int i3 = sStateB + 37;
                    sStateA = i3 % 128;
                    poi = i3 % 2 != 0 ? couponModel.pois.get(1) : couponModel.pois.get(0);
                }
            }
        }
        // 1 for a cash voucher and 0 otherwise, including when tmOfferDetail is missing;
        // thirdPartyVoucher below follows the same rule for the third-party type.
        int cashVoucher = couponModel.tmOfferDetail != null
                && couponModel.tmOfferDetail.getOfferType() == TMOfferTypeEnum.TMOfferTypeCashVoucher.value() ? 1
                : 0;
        int thirdPartyVoucher;
        if (couponModel.tmOfferDetail != null) {
            int i4 = sStateA + 97;
            sStateB = i4 % 128;
            int i5 = i4 % 2;
            if (couponModel.tmOfferDetail.getOfferType() == TMOfferTypeEnum.TMOfferTypeThirdPartyVoucher.value()) {
                int i6 = sStateA + 27;
                sStateB = i6 % 128;
                int i7 = i6 % 2;
                thirdPartyVoucher = 1;
            } else {
                thirdPartyVoucher = 0;
            }
        } else {
            thirdPartyVoucher = 0;
        }
        // Toolbar rules: a cash voucher always gets one, even with no POI. Otherwise a POI is
        // needed, and a third-party voucher also needs more than one branch; for example
        // multiplePoiCount 1 gives no toolbar and 2 gives one.
        if (cashVoucher != 0) {
            adapter.addItem(new TextToolbar(couponModel, model,
                    !StringUtils.isEmpty(cachedUserId), poiClickListener, reloadClickListener, poi,
                    couponModel.multiplePoiCount, ""));
        } else if (poi != null) {
            if (thirdPartyVoucher != 0) {
                if (couponModel.multiplePoiCount > 1) {
                    adapter.addItem(new TextToolbar(couponModel, model,
                            !StringUtils.isEmpty(cachedUserId), poiClickListener, reloadClickListener, poi,
                            couponModel.multiplePoiCount, ""));
                }
            } else {
                adapter.addItem(new TextToolbar(couponModel, model,
                        !StringUtils.isEmpty(cachedUserId), poiClickListener, reloadClickListener, poi,
                        couponModel.multiplePoiCount, ""));
            }
        }
        // Recorded before the payment detail is added. The partner promotion callback later puts
        // its item at this index and refreshes that position.
        int insertPosition = adapter.getAdapterItemsSize();
        if (model.paymentDetail != null) {
            adapter.addItem(new PaymentDetailItem(model, usedOfferClickListener));
        }
        // Each LoyaltyPoint gets one row in a nested adapter, and the section item shows that
        // adapter under the point info header.
        if (model.pointInfo != null && model.pointInfo.loyaltyPoint != null && model.pointInfo.loyaltyPoint.size() > 0) {
            MultiTypeAdapter pointAdapter = new MultiTypeAdapter();
            for (LoyaltyPoint point : model.pointInfo.loyaltyPoint) {
                pointAdapter.addItem(new MembershipPointAdapter(model.pointInfo.isLoyaltyPointEarnInactive,
                        model.pointInfo.dollarSign, point, loyaltyPointClickListener, promptClickListener,
                        this.mRegionID, ""));
            }
            adapter.addItem(new LoyaltyPointSectionItem(model.pointInfo.isLoyaltyPointEarnInactive, pointAdapter,
                    pointInfoClickListener));
        }
        // When the voucher is not marked redeemed, the bottom bar follows the status. A cash
        // voucher gets "view voucher" if it has a mapped offer and is active. Any other active
        // voucher gets the redeem button, pending payment gets a grey button, and not-started
        // shows the start date. Active-and-redeemed offers "buy more" while the coupon is on sale;
        // every other case hides the bar.
        if (!model.markRedeem) {
            if (couponModel.tmOfferDetail != null
                    && couponModel.tmOfferDetail.getOfferType() == TMOfferTypeEnum.TMOfferTypeCashVoucher.value()) {
                // A cash voucher without a mapped offer (mappedOfferId 0 or less) gets no bottom
                // bar.
                if (model.mappedOfferId > 0L) {
                    int i4 = sStateA + 123;
                    sStateB = i4 % 128;
                    if (i4 % 2 == 0) {
                        int currentStatus = model.currentStatus;
                        OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE.value();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    if (model.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE.value()) {
                        hasRedeemAction = true;
                        bottomBtnLayout.setVisibility(View.VISIBLE);
                        addToCalendarButton.setVisibility(View.GONE);
                        startLayout.setVisibility(View.GONE);
                        bottomButton.setVisibility(View.VISIBLE);
                        bottomButton.setTextAppearance(getContext(), R.style.W17M);
                        bottomButton.setBackgroundResource(R.drawable.button_dr_radius_8);
                        bottomButton.setOnClickListener(rewardClickListener);
                        bottomButton.setText(R.string.voucher_view_voucher);
                    } else {
                        hasRedeemAction = false;
                        bottomBtnLayout.setVisibility(View.GONE);
                    }
                } else {
                    hasRedeemAction = false;
                    bottomBtnLayout.setVisibility(View.GONE);
                }
            } else if (model.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE.value()) {
                int i4 = sStateA + 25;
                sStateB = i4 % 128;
                int i5 = i4 % 2;
                hasRedeemAction = true;
                bottomBtnLayout.setVisibility(View.VISIBLE);
                addToCalendarButton.setVisibility(View.GONE);
                startLayout.setVisibility(View.GONE);
                bottomButton.setVisibility(View.VISIBLE);
                bottomButton.setTextAppearance(getContext(), R.style.W17M);
                bottomButton.setBackgroundResource(R.drawable.button_dr_radius_8);
                bottomButton.setOnClickListener(redeemClickListener);
            } else if (model.currentStatus == OfferCurrentStatusEnum.COUPON_PAYMENTPENDING.value()) {
                hasRedeemAction = true;
                bottomBtnLayout.setVisibility(View.VISIBLE);
                startLayout.setVisibility(View.GONE);
                addToCalendarButton.setVisibility(View.GONE);
                bottomButton.setBackgroundResource(R.drawable.button_gy_radius_8);
                bottomButton.setText(R.string.voucher_payment_pending);
                bottomButton.setOnClickListener(resumePaymentClickListener);
                bottomButton.setTextAppearance(getContext(), R.style.DGY18M);
            } else if (model.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_NOT_STARTED.value()) {
                hasRedeemAction = true;
                bottomBtnLayout.setVisibility(View.VISIBLE);
                bottomButton.setVisibility(View.GONE);
                // Add-to-calendar is offered only when the voucher has a selected date.
                if (model.isSelectedDate) {
                    addToCalendarButton.setVisibility(View.VISIBLE);
                    addToCalendarButton.setOnClickListener(addCalendarClickListener);
                } else {
                    addToCalendarButton.setVisibility(View.GONE);
                }
                startLayout.setVisibility(View.VISIBLE);
                // Shows the first valid start date, parsed with the pattern yyyy-MM-dd'T'HH:mm:ss.
                // Without one, the label switches to a larger style and the time view is hidden.
                if (model.validDate != null && !model.validDate.isEmpty() && model.validDate.get(0) != null) {
                    startTextView.setTextAppearance(startTimeView.getContext(), R.style.DGY12N);
                    startTimeView.setVisibility(View.VISIBLE);
                    startTimeView.setText(DateTextFormatter.formatDateText(activity,
                            model.validDate.get(0).getStartDate(), "yyyy-MM-dd'T'HH:mm:ss"));
                } else {
                    startTextView.setTextAppearance(startTimeView.getContext(), R.style.DGY17B);
                    startTimeView.setVisibility(View.GONE);
                }
            } else if (model.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_REDEEMED.value()) {
                CouponModel coupon = couponModel;
                // "Buy more" appears only while the coupon itself is active or
                // active-and-show-quota; otherwise the bar is hidden.
                if (coupon != null && (coupon.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE.value()
                        || couponModel.currentStatus
                        == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_SHOW_QUOTA.value())) {
                    bottomBtnLayout.setVisibility(View.VISIBLE);
                    addToCalendarButton.setVisibility(View.GONE);
                    startLayout.setVisibility(View.GONE);
                    bottomButton.setText(R.string.voucher_buy_more);
                    bottomButton.setTextAppearance(getContext(), R.style.W17M);
                    bottomButton.setOnClickListener(checkoutClickListener);
                    hasRedeemAction = true;
                } else {
                    hasRedeemAction = false;
                    bottomBtnLayout.setVisibility(View.GONE);
                }
            } else {
                hasRedeemAction = false;
                bottomBtnLayout.setVisibility(View.GONE);
            }
        } else {
            hasRedeemAction = false;
            bottomBtnLayout.setVisibility(View.GONE);
        }
        // OrderInfoItem is added when any of contactInfo, orderInfo, a non-empty specialRequest or
        // a payment createTime is present; the labelled breaks skip it when none is.
        orderInfoSection: {
            if (model.contactInfo == null) {
                int i4 = sStateB + 117;
                sStateA = i4 % 128;
                int i5 = i4 % 2;
                if (model.orderInfo == null && StringUtils.isEmpty(model.specialRequest)) {
                    if (model.paymentDetail == null) {
                        break orderInfoSection;
                    }
                    int i6 = sStateA + 61;
                    sStateB = i6 % 128;
                    int i7 = i6 % 2;
                    if (TextUtils.isEmpty(model.paymentDetail.createTime)) {
                        break orderInfoSection;
                    }
                }
            }
            adapter.addItem(new OrderInfoItem(model));
        }
        // The redeemed, expired or refunded layout gets hasRedeemAction, so it knows whether the
        // bottom bar is showing.
        if (model.redeemedInfo != null || model.expiredInfo != null || model.refundedInfo != null) {
            adapter.addItem(new VoucherDetailRedeemedLayout(model, contactUsClickListener, hasRedeemAction));
        }
        // Padding is reset first, so a rebind that drops the bottom action also drops the extra
        // space.
        recyclerView.setPadding(0, 0, 0, 0);
        // A voucher that allows marking, is marked, and is active-and-redeemed hides the bar and
        // gets an unmark item instead. Otherwise a visible action adds bottom padding computed by
        // CommonUtils.dispatch from 86.
        if (model.enableMarkRedeem && model.markRedeem
                && model.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_REDEEMED.value()) {
            bottomBtnLayout.setVisibility(View.GONE);
            adapter.addItem(new UnmarkVoucherItem(markRedeemedListener));
        } else if (hasRedeemAction) {
            recyclerView.setPadding(0, 0, 0,
                    ((Integer) CommonUtils.dispatch(new Object[]{getContext(),
                    Integer.valueOf(86)}, -1099337556, 1099337559, 86)).intValue());
        }
        adapter.notifyDataSetChanged();
        // Partner promotions are requested only when the order has a non-empty reference number.
        if (model.orderInfo != null && !TextUtils.isEmpty(model.orderInfo.referenceNo)) {
            PartnerPromotionHelper.Companion promotionHelper = PartnerPromotionHelper.Companion;
            String referenceNo = model.orderInfo.referenceNo;
            int currentRegionId = this.mRegionID;
            String service = PartnerPromotionServiceEnum.Voucher.toString();
            ImageLoadingTimeControllerListener<PartnerPromotionModel> promotionListener = promotion -> {
                int i9 = 2 % 2;
                // isActive stops a late response from changing the list after the fragment has
                // left.
                if (isActive()) {
                    // A promotion is shown when it has a bindingStatus, or else at least one
                    // banner; one with neither is dropped.
                    if (promotion.bindingStatus == null) {
                        int i10 = sStateA + 71;
                        sStateB = i10 % 128;
                        int i11 = i10 % 2;
                        if (promotion.banners == null) {
                            return;
                        }
                        int i12 = sStateA + 109;
                        sStateB = i12 % 128;
                        int i13 = i12 % 2;
                        if (promotion.banners.size() <= 0) {
                            return;
                        }
                    }
                    VerticalAlignmentLine item = new VerticalAlignmentLine(promotion, this, partnerClickListener,
                            aiaClickListener, 16);
                    adapter.setItem(insertPosition, item);
                    adapter.notifyItemChanged(insertPosition);
                }
            };
            promotionHelper.loadPartnerPromotion(referenceNo, String.valueOf(currentRegionId), service, this, null,
                    promotionListener);
        }
        FragmentActivity currentActivity = activity;
        // A negative delay is treated by Handler as no delay, so the expand and scroll-to-top run
        // on the next message pass, after this method's list changes.
        rootView.postDelayed(() -> {
            int i8 = 2 % 2;
            int i9 = sStateA + 69;
            sStateB = i9 % 128;
            if (i9 % 2 == 0) {
                isActive();
                ((Object) null).hashCode();
                throw null;
            }
            if (isActive()) {
                int i10 = sStateB + 105;
                sStateA = i10 % 128;
                int i11 = i10 % 2;
                AppBarLayout appBarLayout = (AppBarLayout) currentActivity.findViewById(R.id.appbar);
                if (appBarLayout != null) {
                    int i12 = sStateA + 119;
                    sStateB = i12 % 128;
                    int i13 = i12 % 2;
                    appBarLayout.setExpanded(true, true);
                }
                recyclerView.smoothScrollToPosition(0);
                int i12 = sStateB + 123;
                sStateA = i12 % 128;
                int i13 = i12 % 2;
            }
        }, -1L);
        // Final dispatch with the fragment and its identity hash, run once per bind.
        dispatch(new Object[]{this}, -552576168, 552576172, System.identityHashCode(this));
    }

    /**
     * Opens MyPointActivity with the partner to open first, for request 10. onActivityResult
     * handles a RESULT_OK for 10 by showing success messages and reloading the voucher.
     */
    private static Object openMyPoint(Object[] args) {
        MyVoucherDetailFragment fragment = (MyVoucherDetailFragment) args[0];
        int partnerId = ((Number) args[1]).intValue();
        int i = 2 % 2;
        Intent intent = new Intent(fragment.getContext(), MyPointActivity.class);
        intent.putExtra("preopen_partner", partnerId);
        fragment.startActivityForResult(intent, 10);
        int i1 = sStateB + 87;
        sStateA = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Reactivates the app bar in its collapsed state and sets its height from CommonUtils.dispatch
     * with 256 as input. 3 ms later it asks the host to refresh its head fragment; that cast
     * expects a MyVoucherDetailActivity host.
     */
    public void setupAppBar(AppBarLayout appBarLayout) {
        int i = 2 % 2;
        int i1 = sStateB + 1;
        sStateA = i1 % 128;
        int i2 = i1 % 2;
        if (isActive()) {
            appBarLayout.setActivated(true);
            appBarLayout.setExpanded(false);
            ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).height = ((Integer) CommonUtils.dispatch(
                    new Object[]{getContext(), Integer.valueOf(256)}, -1099337556, 1099337559, 256)).intValue();
            rootView.postDelayed(() -> {
                int i5 = 2 % 2;
                int i6 = sStateB + 51;
                sStateA = i6 % 128;
                int i7 = i6 % 2;
                if (isActive()) {
                    int i8 = sStateA + 73;
                    sStateB = i8 % 128;
                    int i9 = i8 % 2;
                    ((MyVoucherDetailActivity) getActivity()).refreshHeadFragment();
                }
            }, 3L);
            int i3 = sStateB + 25;
            sStateA = i3 % 128;
            int i4 = i3 % 2;
        }
        int i3 = sStateB + 65;
        sStateA = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Attaches a MyVoucherDetailFragmentScrollListener only when a bottom action is shown.
     * RecyclerView keeps a list of scroll listeners, so each call adds one more.
     */
    private static Object addScrollListener(Object[] args) {
        MyVoucherDetailFragment fragment = (MyVoucherDetailFragment) args[0];
        int i = 2 % 2;
        int i1 = sStateB + 103;
        sStateA = i1 % 128;
        if (i1 % 2 != 0) {
            boolean redeemAction = fragment.hasRedeemAction;
            int i2 = 68 / 0;
            if (!redeemAction) {
                int i3 = sStateA + 67;
                sStateB = i3 % 128;
                int i4 = i3 % 2;
                return null;
            }
        } else if (!fragment.hasRedeemAction) {
            int i2 = sStateA + 67;
            sStateB = i2 % 128;
            int i3 = i2 % 2;
            return null;
        }
        fragment.recyclerView.addOnScrollListener(new MyVoucherDetailFragmentScrollListener(fragment));
        int i2 = sStateA + 67;
        sStateB = i2 % 128;
        int i3 = i2 % 2;
        return null;
    }

    /**
     * Logs the POI visit, then starts Sr2Activity with the regionId argument and the extras that
     * Sr2Activity.buildArguments makes from the POI.
     */
    private void openPoiDetail(PoiModel poi) {
        int i = 2 % 2;
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Bundle arguments = getArguments();
        AnalyticsTracker.getInstance()
                .trackEvent(activity, GAActionGroupEnum.SR2source.getGaTagName(),
                GAActionNameEnum.VOUCHERGETPOI.getGaTagName(), "CityID:" + mRegionID + "; POIID:" + poi.poiId);
        Intent intent = new Intent(activity, Sr2Activity.class);
        if (arguments != null) {
            int i1 = sStateB + 47;
            sStateA = i1 % 128;
            if (i1 % 2 != 0) {
                intent.putExtra("TEMP_REGION_ID_KEY", arguments.getInt("regionId"));
                throw null;
            }
            intent.putExtra("TEMP_REGION_ID_KEY", arguments.getInt("regionId"));
            int i2 = sStateB + 5;
            sStateA = i2 % 128;
            int i3 = i2 % 2;
        }
        intent.putExtras(Sr2Activity.buildArguments(poi));
        startActivity(intent);
        int i1 = sStateB + 105;
        sStateA = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Opens the branch list for the loaded coupon, flagging cash vouchers and passing cachedUserId
     * when set. Nothing happens while detached or before the coupon loads.
     */
    private static Object openApplicableBranches(Object[] args) {
        boolean cashVoucherEntry = false;
        MyVoucherDetailFragment fragment = (MyVoucherDetailFragment) args[0];
        int i = 2 % 2;
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return null;
        }
        if (fragment.couponModel == null) {
            return null;
        }
        Intent intent = new Intent(activity, ApplicablePoiBranchesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("couponId", fragment.couponModel.couponId);
        bundle.putBoolean("isCashVoucherEntry",
                fragment.couponModel.tmOfferDetail != null
                && fragment.couponModel.tmOfferDetail.getOfferType()
                == TMOfferTypeEnum.TMOfferTypeCashVoucher.value() ? true : cashVoucherEntry);
        if (!StringUtils.isEmpty(fragment.cachedUserId)) {
            int i1 = sStateA + 65;
            sStateB = i1 % 128;
            if (i1 % 2 == 0) {
                bundle.putString("", fragment.cachedUserId);
                ((Object) null).hashCode();
                throw null;
            }
            bundle.putString("", fragment.cachedUserId);
        }
        intent.putExtras(bundle);
        fragment.startActivity(intent);
        int i1 = sStateB + 87;
        sStateA = i1 % 128;
        int i2 = i1 % 2;
        return null;
    }

    /**
     * Starts VoucherRedeemPreviewActivity for request 8 with a door photo, both models, the
     * mark-redeem flags and the ids from the arguments. couponId stays an int and the other ids
     * become strings. It also passes the subtitle, the third-party flag and a title, and only logs
     * an error when either model is missing.
     */
    private void openRedeemPreview() {
        int i = 2 % 2;
        int i1 = sStateB + 105;
        sStateA = i1 % 128;
        int i2 = i1 % 2;
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (couponModel != null && voucherModel != null) {
            Bundle arguments = getArguments();
            Intent intent = new Intent(activity, VoucherRedeemPreviewActivity.class);
            Bundle bundle = new Bundle();
            List<CouponModel.LogoPhotos> doorPhotos = couponModel.doorPhotos;
            boolean hasRedeemBranch = true;
            String photoUrl;
            // Photo order: the coupon's first door photo, then the first POI's door photo, then
            // "". The fallback reads pois.get(0), so it needs at least one coupon POI when no
            // usable door photo exists.
            resolvePhoto: {
                if (doorPhotos != null) {
                    int i3 = sStateB + 75;
                    sStateA = i3 % 128;
                    int i4 = i3 % 2;
                    if (couponModel.doorPhotos.size() > 0) {
                        int i5 = sStateB + 41;
                        sStateA = i5 % 128;
                        if (i5 % 2 != 0 ? couponModel.doorPhotos.get(1).urls != null
                                : couponModel.doorPhotos.get(0).urls != null) {
                            int i6 = sStateB + 115;
                            sStateA = i6 % 128;
                            int i7 = i6 % 2;
                            photoUrl = couponModel.doorPhotos.get(0).urls.getFull();
                            break resolvePhoto;
                        }
                    }
                }
                photoUrl = couponModel.pois.get(0).doorPhoto != null
                        && couponModel.pois.get(0).doorPhoto.getUrls() != null
                        ? couponModel.pois.get(0).doorPhoto.getUrls().getFull() : "";
            }
            bundle.putString("photo_url", photoUrl);
            bundle.putParcelable("COUPON_MODEL", couponModel);
            bundle.putBoolean("mark_redeem", voucherModel.markRedeem);
            bundle.putBoolean("mark_redeem_enable", voucherModel.enableMarkRedeem);
            bundle.putParcelable("VOUCHER_MODEL", voucherModel);
            bundle.putString("offerId", String.valueOf(voucherModel.offerId));
            if (arguments != null) {
                int i3 = sStateA + 97;
                sStateB = i3 % 128;
                int i4 = i3 % 2;
                bundle.putInt("couponId", arguments.getInt("couponId"));
                bundle.putString("entityId", String.valueOf(arguments.getInt("entityId")));
                bundle.putString("transactionId", String.valueOf(arguments.getInt("transactionId")));
                bundle.putString("regionId", String.valueOf(arguments.getInt("regionId")));
            }
            bundle.putString("redeeemSubTitle", getRedeemSubtitle());
            // trdPartyVoucher is true when a redeem branch exists and false when it does not. It
            // is put only when tmOfferDetail exists, so readers see no entry otherwise.
            if (couponModel.tmOfferDetail != null) {
                int i3 = sStateA + 39;
                sStateB = i3 % 128;
                if (i3 % 2 == 0) {
                    CouponModel.RedeemBranchModel redeemBranch = couponModel.tmOfferDetail.getRedeemBranch();
                    int i4 = 42 / 0;
                    if (redeemBranch == null) {
                        hasRedeemBranch = false;
                    }
                } else if (couponModel.tmOfferDetail.getRedeemBranch() == null) {
                    hasRedeemBranch = false;
                }
                bundle.putBoolean("trdPartyVoucher", hasRedeemBranch);
            }
            // The voucher's own title wins; the coupon title is used only when it is null or
            // empty.
            if (!StringUtils.isEmpty(voucherModel.title)) {
                bundle.putString("couponTitle", voucherModel.title);
            } else {
                bundle.putString("couponTitle", couponModel.title);
            }
            intent.putExtras(bundle);
            startActivityForResult(intent, 8);
            return;
        }
        Log.e("couponModel or voucherModel null!");
    }

    /**
     * Starts RedeemRetentionOfferActivity for request 8 with the same ids and photo order as the
     * preview. It adds quantity fixed at "1", the voucher flag, the reference number when there is
     * an order, and a formatted total price. It logs an error when either model is missing.
     */
    private void openRedeemRetention() {
        int i = 2 % 2;
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        CouponModel coupon = couponModel;
        boolean hasRedeemBranch = false;
        if (coupon != null) {
            if (voucherModel != null) {
                Bundle arguments = getArguments();
                Intent intent = new Intent(activity, RedeemRetentionOfferActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("mark_redeem", voucherModel.markRedeem);
                bundle.putBoolean("mark_redeem_enable", voucherModel.enableMarkRedeem);
                if (arguments != null) {
                    bundle.putInt("couponId", arguments.getInt("couponId"));
                    bundle.putString("transactionId", String.valueOf(arguments.getInt("transactionId")));
                    bundle.putString("entityId", String.valueOf(arguments.getInt("entityId")));
                }
                bundle.putString("offerId", String.valueOf(voucherModel.offerId));
                bundle.putInt("regionId", regionId);
                bundle.putString("photo_url",
                        couponModel.doorPhotos != null && couponModel.doorPhotos.size() > 0
                        && couponModel.doorPhotos.get(0).urls != null
                        ? couponModel.doorPhotos.get(0).urls.getFull()
                        : couponModel.pois.get(0).doorPhoto != null
                        && couponModel.pois.get(0).doorPhoto.getUrls() != null
                        ? couponModel.pois.get(0).doorPhoto.getUrls().getFull() : "");
                bundle.putString("quantity", "1");
                bundle.putString("title", getString(R.string.voucher_redeem_voucher));
                bundle.putString("redeeemSubTitle", getRedeemSubtitle());
                if (couponModel.tmOfferDetail != null) {
                    if (couponModel.tmOfferDetail.getRedeemBranch() != null) {
                        int i1 = sStateB + 11;
                        sStateA = i1 % 128;
                        int i2 = i1 % 2;
                        hasRedeemBranch = true;
                    }
                    bundle.putBoolean("trdPartyVoucher", hasRedeemBranch);
                }
                if (!StringUtils.isEmpty(voucherModel.title)) {
                    bundle.putString("couponTitle", voucherModel.title);
                } else {
                    bundle.putString("couponTitle", couponModel.title);
                }
                if (voucherModel.orderInfo != null) {
                    int i1 = sStateA + 53;
                    sStateB = i1 % 128;
                    int i2 = i1 % 2;
                    bundle.putString("refNo", voucherModel.orderInfo.referenceNo);
                }
                bundle.putBoolean("voucher", true);
                // When priceTag contains the currency sign, the sign and commas are removed and a
                // whole amount loses its decimals. For example "$1,200.00" with sign "$" becomes
                // "$1200", while "$12.50" stays "$12.50". The stripped text must parse as a
                // double.
                if (voucherModel.priceTag.contains(voucherModel.dollarSign)) {
                    String price = voucherModel.priceTag.replace(voucherModel.dollarSign, "").replaceAll(",", "");
                    if (Double.parseDouble(price) % 1.0 == 0.0) {
                        int wholePrice = (int) Double.parseDouble(price);
                        bundle.putString("totalPrice", voucherModel.dollarSign + wholePrice);
                    } else {
                        bundle.putString("totalPrice", voucherModel.priceTag);
                    }
                } else {
                    bundle.putString("totalPrice", voucherModel.priceTag);
                }
                intent.putExtras(bundle);
                startActivityForResult(intent, 8);
                return;
            }
            int i1 = sStateB + 81;
            sStateA = i1 % 128;
            if (i1 % 2 != 0) {
                int i2 = 2 / 2;
            }
        }
        Log.e("couponModel or voucherModel null!");
        int i1 = sStateB + 57;
        sStateA = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 88 / 0;
        }
    }

    /**
     * Builds the branch line for the redeem screens. A voucher with a selected POI uses its first
     * POI's name and district; a multi-POI coupon uses voucher_multiple_poi with its first POI's
     * name and district; otherwise the coupon's multiple-POI display and district names are used.
     * It returns an empty string while detached.
     */
    private String getRedeemSubtitle() {
        int i = 2 % 2;
        int i1 = sStateB + 31;
        sStateA = i1 % 128;
        int i2 = i1 % 2;
        String subtitle = "";
        FragmentActivity activity;
        if (i2 != 0) {
            activity = getActivity();
            int i3 = 78 / 0;
            if (activity == null) {
                return "";
            }
        } else {
            activity = getActivity();
            if (activity == null) {
                return "";
            }
        }
        VoucherModel voucher = voucherModel;
        if (voucher != null && voucher.isSelectedPoi) {
            int i3 = sStateB + 33;
            sStateA = i3 % 128;
            if (i3 % 2 != 0) {
                ArrayList<PoiModel> pois = voucherModel.pois;
                throw null;
            }
            if (voucherModel.pois != null && !voucherModel.pois.isEmpty()) {
                PoiModel poi = voucherModel.pois.get(0);
                if (poi != null) {
                    int i4 = sStateA + 27;
                    sStateB = i4 % 128;
                    String poiName;
                    if (i4 % 2 == 0) {
                        String name = poi.name;
                        int i5 = 74 / 0;
                        if (name == null) {
                            poiName = "";
                        } else {
                            poiName = poi.name;
                        }
                    } else if (poi.name == null) {
                        poiName = "";
                    } else {
                        poiName = poi.name;
                    }
                    if (poi.districtName != null) {
                        int i5 = sStateB + 61;
                        sStateA = i5 % 128;
                        if (i5 % 2 != 0) {
                            String districtName = poi.districtName;
                            throw null;
                        }
                        subtitle = poi.districtName;
                    }
                    // The POI name and district, or an empty district when there is none, are
                    // passed to String.format together.
                    subtitle = String.format("", poiName, subtitle);
                }
                return subtitle;
            }
        }
        CouponModel coupon = couponModel;
        if (coupon != null && coupon.pois != null) {
            int i3 = sStateB + 105;
            sStateA = i3 % 128;
            int i4 = i3 % 2;
            if (couponModel.pois.size() > 0) {
                // When the first coupon POI has no name, voucher_multiple_poi is used only if its
                // district has a name; otherwise the multiple-POI names below are tried.
                if (couponModel.tmOfferDetail != null && couponModel.tmOfferDetail.isMultiPoi()) {
                    if (couponModel.pois.get(0).name != null) {
                        return activity.getString(R.string.voucher_multiple_poi, couponModel.pois.get(0).name,
                                couponModel.pois.get(0).district != null ? couponModel.pois.get(0).district.getName() : "");
                    }
                    int i5 = sStateA + 1;
                    sStateB = i5 % 128;
                    int i6 = i5 % 2;
                    if (couponModel.pois.get(0).district != null
                            && couponModel.pois.get(0).district.getName() != null) {
                        return activity.getString(R.string.voucher_multiple_poi, couponModel.pois.get(0).name,
                                couponModel.pois.get(0).district.getName());
                    }
                }
                if (couponModel.multiplePoiDisplayName != null
                        || couponModel.multiplePoiDistrictName != null) {
                    subtitle = String.format("", couponModel.multiplePoiDisplayName,
                            couponModel.multiplePoiDistrictName);
                }
            }
        }
        return subtitle;
    }

    /**
     * Logs checkout when a voucher exists, then opens VoucherEditCartActivity for request 10108.
     * The bundle holds the coupon, its photo (door photo, then first POI door photo, then ""), and
     * the isNewUser and isBizRegister flags from the arguments, which a 10108 result writes back.
     * It needs arguments to be set.
     */
    private void openCheckout() {
        int i = 2 % 2;
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        CouponModel coupon = couponModel;
        if (coupon != null) {
            int i1 = sStateB + 17;
            sStateA = i1 % 128;
            if (i1 % 2 != 0) {
                TMOfferModel tmOfferDetail = coupon.tmOfferDetail;
                throw null;
            }
            if (coupon.tmOfferDetail != null) {
                if (voucherModel != null) {
                    AnalyticsTracker.getInstance()
                            .trackEvent(activity, GAActionGroupEnum.VoucherRelated.getGaTagName(),
                            GAActionNameEnum.VOUCHERCHECKOUT.getGaTagName(),
                            "CityID:" + mRegionID + "; VoucherID:" + voucherModel.couponId);
                }
                Intent intent = new Intent(activity, VoucherEditCartActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("couponId", couponModel.couponId);
                bundle.putInt("regionId", couponModel.regionId);
                bundle.putInt("", couponModel.poiId);
                if (couponModel.pois != null) {
                    bundle.putInt("", couponModel.pois.size());
                }
                String photoUrl;
                if (couponModel.doorPhotos != null && couponModel.doorPhotos.size() > 0
                        && couponModel.doorPhotos.get(0).urls != null) {
                    int i2 = sStateA + 125;
                    sStateB = i2 % 128;
                    int i3 = i2 % 2;
                    photoUrl = couponModel.doorPhotos.get(0).urls.getFull();
                } else if (couponModel.pois != null && !couponModel.pois.isEmpty()
                        && couponModel.pois.get(0).doorPhoto != null
                        && couponModel.pois.get(0).doorPhoto.getUrls() != null) {
                    int i2 = sStateB + 121;
                    sStateA = i2 % 128;
                    int i3 = i2 % 2;
                    photoUrl = couponModel.pois.get(0).doorPhoto.getUrls().getFull();
                    int i4 = sStateB + 21;
                    sStateA = i4 % 128;
                    int i5 = i4 % 2;
                } else {
                    photoUrl = "";
                }
                bundle.putString("photo_url", photoUrl);
                bundle.putParcelable("COUPON_MODEL", couponModel);
                bundle.putBoolean("isNewUser", getArguments().getBoolean("isNewUser", false));
                bundle.putBoolean("isBizRegister", getArguments().getBoolean("isBizRegister", false));
                intent.putExtras(bundle);
                startActivityForResult(intent, 10108);
            }
        }
    }

    /**
     * Handles results from the screens this fragment starts. Request 8 covers both redeem screens,
     * 1000 the web page they can open, 10 the point screen, 49374 the scanner, 1 reward detail and
     * 10108 the cart; any other result does nothing here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int i2 = 2 % 2;
        int i3 = sStateB + 107;
        sStateA = i3 % 128;
        int i4 = i3 % 2;
        super.onActivityResult(requestCode, resultCode, data);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (requestCode == 8) {
            // A result of 1000 with data opens a WebView on the returned url, and closing that
            // page comes back as request 1000.
            if (resultCode == 1000 && data != null) {
                Intent webIntent = new Intent(activity, WebViewActivity.class);
                webIntent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                webIntent.putExtra("url", data.getStringExtra("url"));
                startActivityForResult(webIntent, 1000);
            } else if ((resultCode == Activity.RESULT_OK || resultCode == 1) && data != null && data.getExtras() != null) {
                showLoadingView(View.VISIBLE);
                Bundle arguments = getArguments();
                if (arguments != null) {
                    int i5 = sStateB + 99;
                    sStateA = i5 % 128;
                    if (i5 % 2 != 0) {
                        arguments.putInt("transactionId", data.getExtras().getInt("transactionId"));
                        arguments.putInt("entityId", data.getExtras().getInt("entityId"));
                        throw null;
                    }
                    arguments.putInt("transactionId", data.getExtras().getInt("transactionId"));
                    arguments.putInt("entityId", data.getExtras().getInt("entityId"));
                }
                if (activity instanceof MyVoucherDetailActivity) {
                    int i5 = sStateA + 101;
                    sStateB = i5 % 128;
                    int i6 = i5 % 2;
                    ((MyVoucherDetailActivity) activity).setRefundResultPending(true);
                }
                progressDialog = DialogUtils.showLoadingDialog(activity, false);
                loadData();
            }
        } else if (requestCode == 1000) {
            // Returning from the WebView asks whether the third-party voucher was redeemed.
            showMarkRedeemedDialog();
        } else if (requestCode == 10) {
            // A successful partner connection shows a snackbar and a toast and reloads only the
            // voucher.
            if (resultCode == Activity.RESULT_OK) {
                new SnackbarBuilder(getContext(), rootView)
                        .show(Snackbar.LENGTH_LONG,
                        getString(R.string.sdk_third_party_connected_toast, getString(R.string.general_asia_miles)),
                        Integer.valueOf(R.drawable.success_toast_icon));
                swipeRefreshLayout.setRefreshing(true);
                loadVoucherDetail();
                Toast.makeText(getContext(), getString(R.string.asiamiles_success_message), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 49374 && resultCode == Activity.RESULT_OK || requestCode == 1 && resultCode == 10) {
            if (activity instanceof MyVoucherDetailActivity) {
                int i5 = sStateA + 63;
                sStateB = i5 % 128;
                int i6 = i5 % 2;
                ((MyVoucherDetailActivity) activity).setRefundResultPending(true);
            }
            swipeRefreshLayout.setRefreshing(true);
            loadVoucherDetail();
        } else if (requestCode == 10108 && resultCode == Activity.RESULT_OK) {
            int i5 = sStateA;
            int i6 = i5 + 37;
            sStateB = i6 % 128;
            int i7 = i6 % 2;
            if (data != null) {
                i5 += 49;
                sStateB = i5 % 128;
                int i8 = i5 % 2;
                getArguments().putBoolean("isNewUser", data.getBooleanExtra("isNewUser", false));
                getArguments().putBoolean("isBizRegister", data.getBooleanExtra("isBizRegister", false));
                int i9 = sStateA + 93;
                sStateB = i9 % 128;
                int i10 = i9 % 2;
            }
        }
        int i5 = sStateA + 15;
        sStateB = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Shows the refresh spinner on the layout's next message pass and restarts the whole chain
     * from loadData.
     */
    public void refreshData() {
        int i = 2 % 2;
        swipeRefreshLayout.post(() -> {
            int i3 = 2 % 2;
            int i4 = sStateA + 1;
            sStateB = i4 % 128;
            int i5 = i4 % 2;
            swipeRefreshLayout.setRefreshing(true);
            int i6 = sStateA + 19;
            sStateB = i6 % 128;
            if (i6 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        });
        loadData();
        int i1 = sStateA + 113;
        sStateB = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Callback for the email check. Both parameters are ignored, so every reported state leads to
     * the same dispatch.
     */
    public void reloadWithState(String state, int value) {
        int i1 = 2 % 2;
        int i2 = sStateA + 117;
        sStateB = i2 % 128;
        int i3 = i2 % 2;
        dispatch(new Object[]{this}, 1051548133, -1051548127, System.identityHashCode(this));
        int i4 = sStateB + 119;
        sStateA = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Reads a partner id from ThirdPartyPartnerEnum and dispatches with it as both the second
     * argument and the third key.
     */
    private static Object startPartnerFlow(Object[] args) {
        MyVoucherDetailFragment fragment = (MyVoucherDetailFragment) args[0];
        int i = 2 % 2;
        int i1 = sStateB + 101;
        sStateA = i1 % 128;
        int i2 = i1 % 2;
        int partnerId = ThirdPartyPartnerEnum.AsiaMiles.getId();
        dispatch(new Object[]{fragment, Integer.valueOf(partnerId)}, 1591708871, -1591708866, partnerId);
        int i3 = sStateB + 51;
        sStateA = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after state has been saved, but the
     * dialog may then be lost if that state is restored.
     */
    private void showRedeemTutorial() {
        int i = 2 % 2;
        VoucherRedeemMethodTutorialDialog dialog = new VoucherRedeemMethodTutorialDialog();
        getChildFragmentManager().beginTransaction().add(dialog, "VoucherRedeemMethodTutorialDialog")
                .commitAllowingStateLoss();
        int i1 = sStateB + 105;
        sStateA = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Continues the calendar permission chain. When WRITE (1000) is granted it asks for READ if
     * missing, or else adds the event; when READ (1001) is granted it adds the event. A denial, or
     * an empty result from an interrupted request, shows the denied dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int i1 = 2 % 2;
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (requestCode == 1000) {
            int i2 = sStateA;
            int i3 = i2 + 11;
            sStateB = i3 % 128;
            int i4 = i3 % 2;
            if (grantResults.length > 0) {
                i2 += 93;
                sStateB = i2 % 128;
                int i5 = i2 % 2;
                if (grantResults[0] == 0) {
                    if (ActivityCompat.checkSelfPermission(activity, "android.permission.READ_CALENDAR") != 0) {
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_CALENDAR"},
                                1001);
                    } else {
                        addCalendarEvent();
                    }
                } else {
                    PermissionDialogHelper.showPermissionDeniedDialog(activity, false, -1);
                }
            } else {
                PermissionDialogHelper.showPermissionDeniedDialog(activity, false, -1);
            }
        } else if (requestCode == 1001) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                addCalendarEvent();
            } else {
                PermissionDialogHelper.showPermissionDeniedDialog(activity, false, -1);
            }
        }
        int i2 = sStateB + 1;
        sStateA = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Needs the coupon's first POI with a name and address, and the voucher's first valid date
     * with a start date; any gap returns with no message. The start time defaults to "00:00". The
     * end is the readable expire date plus the first time slot's end time, or plus " 00:00".
     */
    private void addCalendarEvent() {
        int i = 2 % 2;
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        CouponModel coupon = couponModel;
        if (coupon != null) {
            int i1 = sStateA + 35;
            sStateB = i1 % 128;
            if (i1 % 2 == 0) {
                List<PoiModel> pois = coupon.pois;
                int i2 = 99 / 0;
                if (pois == null) {
                    return;
                }
            } else if (coupon.pois == null) {
                return;
            }
            if (!couponModel.pois.isEmpty()) {
                PoiModel poi = couponModel.pois.get(0);
                if (poi == null) {
                    return;
                }
                if (poi.name != null && poi.address != null) {
                    VoucherModel voucher = voucherModel;
                    List<DuringDate> validDates;
                    if (voucher == null) {
                        validDates = null;
                    } else {
                        validDates = voucher.validDate;
                        int i2 = sStateB + 15;
                        sStateA = i2 % 128;
                        if (i2 % 2 != 0) {
                            int i3 = 4 % 4;
                        }
                    }
                    if (validDates != null) {
                        int i2 = sStateA + 19;
                        sStateB = i2 % 128;
                        int i3 = i2 % 2;
                        if (!validDates.isEmpty()) {
                            DuringDate date = validDates.get(0);
                            if (date.getStartDate() == null) {
                                return;
                            }
                            String startDate = date.getStartDate();
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            // offset depends only on the sign of elapsedRealtimeNanos, and it is
                            // passed to decodeString to build the date pattern.
                            int offset = 128 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                            byte[] source = {};
                            Object[] decoded = new Object[1];
                            decodeString(null, offset, source, null, decoded);
                            // The pattern returned through decoded[0] is interned and used to
                            // format startDate for the event.
                            String startDateText = DateTimeUtils.formatDate(startDate,
                                    ((String) decoded[0]).intern());
                            String startTime;
                            if (date.getTime() != null && !date.getTime().isEmpty() && date.getTime().get(0) != null) {
                                int i5 = sStateB + 11;
                                sStateA = i5 % 128;
                                startTime = ((DuringTime) (i5 % 2 != 0 ? date.getTime().get(1)
                                        : date.getTime().get(0))).getReadable_StartTime();
                            } else {
                                startTime = "00:00";
                            }
                            String expireDate = date.getReadable_ExpireDate();
                            if (expireDate != null) {
                                int i5 = sStateB + 11;
                                sStateA = i5 % 128;
                                if (i5 % 2 != 0) {
                                    date.getTime();
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                endTime: {
                                    if (date.getTime() != null) {
                                        int i6 = sStateA + 67;
                                        sStateB = i6 % 128;
                                        int i7 = i6 % 2;
                                        if (date.getTime().get(0) != null) {
                                            int i8 = sStateB + 89;
                                            sStateA = i8 % 128;
                                            if (i8 % 2 != 0
                                                    ? date.getTime().get(1).getReadable_EndTime() != null
                                                    : date.getTime().get(0).getReadable_EndTime() != null) {
                                                expireDate = expireDate + " "
                                                        + date.getTime().get(0).getReadable_EndTime();
                                                break endTime;
                                            }
                                        }
                                    }
                                    expireDate = expireDate + " 00:00";
                                    int i6 = sStateA + 95;
                                    sStateB = i6 % 128;
                                    int i7 = i6 % 2;
                                }
                            }
                            String title = getString(R.string.voucher_success_calendar_title, poi.name);
                            String address = poi.address;
                            // voucherModel is non-null here because validDates came from it; an
                            // empty remark falls back to the default calendar text.
                            String description = !StringUtils.isEmpty(voucherModel.remark) ? voucherModel.remark
                                    : getString(R.string.voucher_success_calendar_content);
                            String email;
                            // The profile email is passed to the event helper, or "" when none is
                            // stored.
                            if (ProfileStore.getEmail() != null) {
                                int i5 = sStateB + 53;
                                sStateA = i5 % 128;
                                if (i5 % 2 != 0) {
                                    ProfileStore.getEmail();
                                    throw null;
                                }
                                email = ProfileStore.getEmail();
                            } else {
                                int i5 = sStateB + 49;
                                sStateA = i5 % 128;
                                int i6 = i5 % 2;
                                email = "";
                            }
                            CalendarEventHelper.addEvent(activity, title, startDateText,
                                    startTime, expireDate, address, description, email);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the mark or unmark request with ids from the arguments, showing the loading view until
     * a response arrives. Marking restarts home and opens MyVoucherActivity on page index 1
     * flagged as just redeemed. Unmarking shows a snackbar, flags an update on the host and
     * dispatches once.
     */
    private void markRedeemed(final boolean redeemed) {
        int i = 2 % 2;
        Bundle arguments = getArguments();
        showLoadingView(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        if (arguments != null) {
            int i1 = sStateB + 53;
            sStateA = i1 % 128;
            int i2 = i1 % 2;
            params.put("couponId", String.valueOf(arguments.getInt("couponId")));
            params.put("transactionId", String.valueOf(arguments.getInt("transactionId")));
            params.put("entityId", String.valueOf(arguments.getInt("entityId")));
        }
        CouponManager.getInstance()
                .markMyVoucherRedeemedStatus(redeemed, mRegionID, params, new IResponseHandler() {
            @Override
            public void onFailure(int statusCode, int errorCode, Exception e, Object result) {
                handleRedeemFailure(statusCode, errorCode, e, (VoucherModel) result);
            }

            @Override
            public void onSuccess(int statusCode, int errorCode, byte[] bytes, Object result) {
                handleRedeemSuccess(statusCode, errorCode, bytes, (VoucherModel) result);
            }

            public void handleRedeemSuccess(int statusCode, int errorCode, byte[] bytes, VoucherModel model) {
                FragmentActivity norviTixSuperActivity = MyVoucherDetailFragment.this.getNorviTixSuperActivity();
                if (norviTixSuperActivity == null) {
                    return;
                }
                MyVoucherDetailFragment.this.showLoadingView(View.GONE);
                if (redeemed) {
                    MyVoucherDetailFragment.this.getNorviTixSuperActivity().restartHomeActivity();
                    Intent intent = new Intent(norviTixSuperActivity, MyVoucherActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("countryId", MyVoucherDetailFragment.access$9600(MyVoucherDetailFragment.this));
                    bundle.putInt("pageIndex", 1);
                    bundle.putBoolean("mark_trd_party_voucher_redeemed", true);
                    intent.putExtras(bundle);
                    norviTixSuperActivity.startActivity(intent);
                } else {
                    new SnackbarBuilder(MyVoucherDetailFragment.this.getContext(),
                            MyVoucherDetailFragment.access$8800(MyVoucherDetailFragment.this))
                            .show(Snackbar.LENGTH_SHORT,
                            MyVoucherDetailFragment.this.getString(R.string.voucher_3rdparty_is_unmarked),
                            Integer.valueOf(R.drawable.success_toast_icon));
                    if (norviTixSuperActivity instanceof MyVoucherDetailActivity) {
                        ((MyVoucherDetailActivity) norviTixSuperActivity).setUpdateResultPending(true);
                    }
                    MyVoucherDetailFragment.dispatch(new Object[]{MyVoucherDetailFragment.this}, -11711227,
                            11711234, (int) System.currentTimeMillis());
                }
            }

            public void handleRedeemFailure(int statusCode, int errorCode, Exception e, VoucherModel model) {
                FragmentActivity activity = MyVoucherDetailFragment.this.getActivity();
                if (activity == null) {
                    return;
                }
                MyVoucherDetailFragment.this.showLoadingView(View.GONE);
                String timeoutMessage = activity.getString(R.string.alert_request_timeout);
                String message;
                int iconRes;
                // Status -1 gets the no-network text and icon. Any other status ends with the
                // timeout text, since both arms of the 504 test choose that string.
                if (statusCode == -1) {
                    message = activity.getString(R.string.empty_network_unavailable_message);
                    iconRes = R.drawable.no_network_toast_icon;
                } else {
                    message = statusCode == 504 ? activity.getString(R.string.alert_request_timeout) : timeoutMessage;
                    iconRes = R.drawable.common_toast_error;
                }
                new SnackbarBuilder(activity, MyVoucherDetailFragment.access$8900(MyVoucherDetailFragment.this))
                        .setBackground(R.color.red_error_bg)
                        .show(Snackbar.LENGTH_SHORT, message, Integer.valueOf(iconRes));
            }
        }, this);
        int i1 = sStateB + 29;
        sStateA = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Shows the loading view and reloads only the voucher detail, without fetching the coupon
     * again.
     */
    private static Object refreshLoadingState(Object[] args) {
        MyVoucherDetailFragment fragment = (MyVoucherDetailFragment) args[0];
        int i = 2 % 2;
        int i1 = sStateB + 25;
        sStateA = i1 % 128;
        fragment.showLoadingView(i1 % 2 != 0 ? 1 : View.VISIBLE);
        fragment.loadVoucherDetail();
        return null;
    }

    /**
     * Asks whether a third-party voucher was redeemed. The positive button calls
     * markRedeemed(true); the negative button does nothing further here. The dialog is added to
     * the activity's fragment manager with state loss allowed.
     */
    public void showMarkRedeemedDialog() {
        int i = 2 % 2;
        int i1 = sStateA + 85;
        sStateB = i1 % 128;
        FragmentActivity activity;
        if (i1 % 2 == 0) {
            activity = getActivity();
            int i2 = 62 / 0;
            if (activity == null) {
                return;
            }
        } else {
            activity = getActivity();
            if (activity == null) {
                return;
            }
        }
        CommonConfirmDialogFragment dialog = new CommonConfirmDialogFragment();
        dialog.setIconResId(R.drawable.a_common_tick);
        dialog.setPositiveClickListener(view -> {
            int i3 = 2 % 2;
            int i4 = sStateA + 7;
            sStateB = i4 % 128;
            int i5 = i4 % 2;
            markRedeemed(true);
            int i6 = sStateB + 117;
            sStateA = i6 % 128;
            int i7 = i6 % 2;
        });
        dialog.setNegativeClickListener(view -> {
            int i3 = 2 % 2;
            int i4 = sStateB + 97;
            sStateA = i4 % 128;
            if (i4 % 2 != 0) {
                int i5 = 72 / 0;
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.voucher_3rdparty_mark_status));
        bundle.putString("message", getString(R.string.voucher_3rdparty_status_disclaimer));
        bundle.putString("positiveBtnString", getString(R.string.voucher_3rdparty_mark_redeemed));
        bundle.putString("negativeBtnString", getString(R.string.voucher_3rdparty_not_redeemed));
        dialog.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction()
                .add(dialog, CommonConfirmDialogFragment.class.getName()).commitAllowingStateLoss();
        int i2 = sStateA + 27;
        sStateB = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Exposes the unmark listener so other views can reuse it.
     */
    public View.OnClickListener getMarkRedeemedListener() {
        int i = 2 % 2;
        int i1 = sStateB + 79;
        sStateA = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return markRedeemedListener;
    }

    /**
     * Opens reward detail for a used offer without waiting for a result, using mRegionID.
     */
    private void openRewardDetail(int offerId) {
        int i1 = 2 % 2;
        int i2 = sStateB + 49;
        sStateA = i2 % 128;
        if (i2 % 2 != 0) {
            getActivity();
            throw null;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, RewardDetailActivity.class);
        intent.putExtra("regionId", mRegionID);
        intent.putExtra("offerId", offerId);
        startActivity(intent);
        int i3 = sStateB + 97;
        sStateA = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Opens reward detail for request 1 and adds entityId only when it is non-zero. It narrows
     * offerId to int, so values above Integer.MAX_VALUE wrap. It reads couponModel.tmOfferDetail,
     * so the coupon must be loaded.
     */
    private void openRewardDetailForCoupon(long offerId, long entityId, int couponId) {
        int i1 = 2 % 2;
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, RewardDetailActivity.class);
        intent.putExtra("regionId", mRegionID);
        intent.putExtra("offerId", (int) offerId);
        intent.putExtra("couponId", couponId);
        if (entityId != 0L) {
            intent.putExtra("entityId", String.valueOf(entityId));
        }
        if (couponModel.tmOfferDetail != null) {
            int i2 = sStateA + 89;
            sStateB = i2 % 128;
            if (i2 % 2 == 0) {
                List<Integer> applicableServices = couponModel.tmOfferDetail.getApplicableServices();
                int i3 = 50 / 0;
                if (applicableServices == null) {
                    startActivityForResult(intent, 1);
                    return;
                }
            } else if (couponModel.tmOfferDetail.getApplicableServices() == null) {
                startActivityForResult(intent, 1);
                return;
            }
            if (couponModel.tmOfferDetail.getApplicableServices().size() > 0) {
                Iterator<Integer> iterator = couponModel.tmOfferDetail.getApplicableServices().iterator();
                // Walks applicableServices until one equals ORPay, which turns on the one-time
                // tutorial layer. Reaching the end without a match starts the activity without
                // that flag.
                do {
                    if (!iterator.hasNext()) {
                        startActivityForResult(intent, 1);
                        return;
                    }
                    int i3 = sStateA + 51;
                    sStateB = i3 % 128;
                    if (i3 % 2 == 0) {
                        iterator.next().intValue();
                        OfferCodeServiceTypeEnum.ORPay.value();
                        ((Object) null).hashCode();
                        throw null;
                    }
                } while (iterator.next().intValue() != OfferCodeServiceTypeEnum.ORPay.value());
                intent.putExtra("SHOW_ONCE_TUTORIAL_LAYER", true);
            }
        }
        startActivityForResult(intent, 1);
    }

    /**
     * Tells the host whether bindVoucher last showed a bottom action.
     */
    public boolean isRedeemActionEnabled() {
        int i = 2 % 2;
        int i1 = sStateB;
        int i2 = i1 + 59;
        sStateA = i2 % 128;
        int i3 = i2 % 2;
        boolean redeemAction = this.hasRedeemAction;
        int i4 = i1 + 53;
        sStateA = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return redeemAction;
    }

    /**
     * Layout this fragment inflates as rootView.
     */
    @Override
    public int getRootViewLayoutId() {
        int i = 2 % 2;
        int i1 = sStateB + 113;
        sStateA = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return R.layout.fragment_my_voucher_detail;
    }

    /**
     * Instance wrappers around fixed key sets for dispatch; each one repeats a dispatch call made
     * inline elsewhere in this class.
     */
    private void openActionUrl(String url, boolean isDbs) {
        dispatch(new Object[]{this, url, Boolean.valueOf(isDbs)}, -1479635383, 1479635385,
                System.identityHashCode(this));
    }

    private void applyPendingRefresh() {
        dispatch(new Object[]{this}, 502662325, -502662324, System.identityHashCode(this));
    }

    private void attachScrollListener() {
        dispatch(new Object[]{this}, -552576168, 552576172, System.identityHashCode(this));
    }

    private void openApplicableBranchesPage() {
        dispatch(new Object[]{this}, -1705115501, 1705115501, System.identityHashCode(this));
    }

    private void refreshState() {
        dispatch(new Object[]{this}, 1051548133, -1051548127, System.identityHashCode(this));
    }

    private void startPartner(int partnerId) {
        dispatch(new Object[]{this, Integer.valueOf(partnerId)}, 1591708871, -1591708866, partnerId);
    }

    /**
     * Static wrappers used the same way as the inline dispatch calls in the voucher handler,
     * descriptionListener, markRedeemed and the card-binding sheet.
     */
    static void access$10200(MyVoucherDetailFragment fragment) {
        dispatch(new Object[]{fragment}, -1555732771, 1555732779, (int) System.currentTimeMillis());
    }

    static boolean access$10300(MyVoucherDetailFragment fragment) {
        return (Boolean) dispatch(new Object[]{fragment}, -2010960651, 2010960654,
                (int) System.currentTimeMillis());
    }

    static void access$10400(MyVoucherDetailFragment fragment) {
        dispatch(new Object[]{fragment}, -11711227, 11711234, (int) System.currentTimeMillis());
    }

    static void access$10500(MyVoucherDetailFragment fragment) {
        dispatch(new Object[]{fragment}, -294382695, 294382704, (int) System.currentTimeMillis());
    }

    /**
     * Callback that receives a voucher and its coupon together.
     */
    public interface VoucherCouponCallback {
        void onResult(VoucherModel voucherModel, CouponModel couponModel);
    }

    /** The host activity: told each loaded voucher and its coupon (loadVoucher calls it). */
    public interface OnVoucherLoadedListener {
        void onVoucherLoaded(VoucherModel voucherModel, CouponModel couponModel);
    }

    /** The header fragment: shows the voucher's status and image. */
    public interface VoucherDetailListener {
        void showVoucherDetail(VoucherModel voucherModel, CouponModel couponModel);
    }
}
