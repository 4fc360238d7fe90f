package com.norvitix.android.ui.activity.takeaway.orderDetail;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import unnamed.ToastBridgeExtension;
import unnamed.DecoderCharMap;
import com.norvitix.android.R;
import com.norvitix.android.network.manager.PartnerPromotionModel;
import com.norvitix.android.network.models.LoyaltyPoint;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.models.TakeawayOrderDetailModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.sr2.overview.map.Sr2MapActivity;
import com.norvitix.android.ui.activity.widget.InfiniteCirclePageIndicator;
import com.norvitix.android.ui.activity.widget.ItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.RMSSr2HeadViewPager;
import java.util.ArrayList;
import java.util.Set;
import unnamed.BillingDetailAdapter;
import unnamed.DecodeCursor;
import unnamed.CommonUtils;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.KeyResolver;
import unnamed.TakeawayCheckoutOrderDetailBinding;
import android.text.TextUtils;
import androidx.activity.result.contract.ActivityResultContracts;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.emenu.activity.RewardDetailActivity;
import com.norvitix.android.ui.activity.profile.mypoint.partner.PartnerHistoryActivity;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.ThirdPartyPartnerEnum;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import unnamed.AccountAction;
import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.widget.TakeAwayTimePicker;
import unnamed.ResetPasswordFlow;
import unnamed.ResultListener;
import unnamed.DensityUtils;
import unnamed.StringUtils;
import unnamed.UrlOpener;
import android.os.Bundle;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.norvitix.android.network.models.TASOrderStatusEnum;
import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment;
import com.belritec.util.Log;
import unnamed.CheckoutSubmitHandler;
import android.view.ViewConfiguration;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.TakeAwayManager;
import com.norvitix.android.network.models.ApiErrorModel;
import com.norvitix.android.network.models.OrderChannelEnum;
import com.norvitix.android.network.models.TakeAwayConfig;
import com.norvitix.android.ui.enums.OrderErrorEnum;
import com.norvitix.android.ui.enums.PartnerPromotionServiceEnum;
import java.util.Date;
import java.util.Map;
import unnamed.DateTextFormatter;
import unnamed.DateTimeUtils;
import unnamed.PartnerPromotionHelper;
import android.content.Context;
import android.util.TypedValue;
import unnamed.UiUtil;
import android.view.KeyEvent;
import android.widget.ExpandableListView;
import com.norvitix.android.network.models.DecodeDineQrCodeResultModel;
import com.norvitix.android.network.models.DineInOrderTableInfoModel;
import com.norvitix.android.ui.activity.takeaway.basket.DineInBasketManager;
import android.graphics.drawable.BitmapDrawable;
import androidx.fragment.app.FragmentActivity;
import com.norvitix.android.network.models.PhotoModel;
import unnamed.BannerAdapter;
import unnamed.BannerPagerAdapter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.TextAppearanceSpan;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.network.models.MenuCateGoryModel;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import unnamed.TakeAwayBasketManager;
import unnamed.SpannableHelper;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.CompoundButton;
import android.widget.Toast;
import com.norvitix.android.network.models.PaymentGateway;
import com.norvitix.android.ui.activity.help.OrderHelpActivity;
import com.norvitix.android.ui.activity.profile.overview.EditProfileActivity;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.enums.PartnerPromotionTemplateTypeEnum;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import unnamed.DisplayUtils;
import unnamed.PaymentResourceResolver;
import android.net.Uri;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.LoggerUtil;
import com.norvitix.android.network.ThirdPartyLogItem;
import com.norvitix.android.network.models.TASOrderStatusModel;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import unnamed.ThirdPartyHelper;
import unnamed.SnackbarBuilder;
import androidx.fragment.app.Fragment;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot;
import com.norvitix.android.network.models.UnionPayAppData;
import com.norvitix.android.network.models.VoucherOrderResultModel;
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.profile.mypoint.MyPointActivity;
import com.norvitix.android.ui.activity.settings.AmlConnectActivity;
import com.norvitix.android.ui.activity.sr2.reviews.editor.CreateReviewActivity;
import com.norvitix.android.wxapi.WXEntryActivity;
import unnamed.AlipayPayer;
import unnamed.OrderDetailCallback;
import unnamed.OrderStatusTracker;
import unnamed.UploadPhotoManager;
import unnamed.MultiTypeAdapter;
import unnamed.MembershipPointAdapter;
import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate;
import unnamed.UnionPayHandler;
import unnamed.UnionPayLauncher;
import android.Manifest;
import android.app.Activity;
import androidx.core.app.ActivityCompat;
import com.norvitix.android.network.APICallbackAdapter;
import com.norvitix.android.network.models.OrderLockModel;
import com.norvitix.android.network.models.RetryPaymentModel;
import com.norvitix.android.network.models.VoucherOrderPreviewModel;
import com.norvitix.android.ui.activity.emenu.activity.CheckoutPaymentMethodsActivity;
import com.norvitix.android.ui.activity.emenu.activity.DineInScanQrCodeActivity;
import com.norvitix.android.ui.activity.emenu.activity.Scan2OrderActivity;
import com.norvitix.android.ui.activity.takeaway.orderhistory.FullServiceOrderRecordActivity;
import com.norvitix.android.ui.enums.DineInScanQrCodeTypeEnum;
import com.norvitix.android.ui.enums.DineInServiceEnum;
import unnamed.PermissionDialogHelper;
import androidx.fragment.app.DialogFragment;
import com.norvitix.android.network.ApiManagerKt;
import com.norvitix.android.network.models.ThirdPartyPaymentModel;
import com.norvitix.android.ui.dialog.AmlPromptDialog;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import unnamed.ThirdPartyPaymentHelper;
import android.graphics.Typeface;
import androidx.core.content.ContextCompat;
import com.norvitix.android.network.manager.ResumePaymentManager;
import com.norvitix.android.ui.activity.base.ThreeChooseDialog;
import unnamed.IconSpanInfo;
import unnamed.IconSpanInfoKt;
import unnamed.PaymentResourceResolver;

public class TakeawayCheckoutOrderDetailFragment extends NorviTixSuperFragment implements View.OnClickListener {

    /**
     * The no-argument Handler constructor binds to the Looper of the creating thread, so messages
     * run on that thread.
     */
            // Messages that arrive after the fragment stops being active are dropped, so openPoi
            // never runs against a detached screen.
    /**
     * Handler for POI updates, created with the Looper of the thread that constructs it.
     */
            // Messages can arrive after the fragment stops being active, and this check drops them
            // so no update runs against a detached view.
                    // orderDetail is read when the message is handled, not when it is posted, so
                    // it must be set before MSG_LOAD_POI is sent.
    // Messages that arrive after the fragment is no longer active are dropped, so no view
            // is touched after teardown.
                // Redraws the point-of-interest section from whatever order detail the fragment
                // holds when the message runs.
    class PoiHandler extends Handler {
        private PoiHandler() {
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages are dropped once the fragment is no longer active, so a delayed POI load
            // cannot touch views after that point.
            if (isActive() && msg.what == MSG_LOAD_POI) {
                launchScan2Order(orderDetail.poi);
            }
        }
    }

    // Refreshes the order detail when a delayed refresh message arrives.
    /**
     * Only REFRESH_WHAT messages are handled, and only while the fragment is active, so a delayed
     * message that arrives after that does nothing.
     */
    /**
     * Refreshes the page only while the fragment is active and the message code matches, so a
     * message delivered after the screen is gone does nothing.
     */
        /**
         * The no-argument Handler constructor binds to the Looper of the creating thread, so this
         * must be built on a thread that has one, normally the main thread.
         */
    /**
     * Triggers refreshOrder from posted messages, but only while the fragment is active. Messages
     * with any other what value are ignored.
     */
    /**
     * Re-fetches the order status when a poll message arrives. Messages delivered after the
     * fragment is no longer active are ignored.
     */
    /**
     * Posted messages drive the periodic status refresh. Messages whose what differs from
     * refreshMessage are ignored, and nothing is refreshed once the fragment is no longer active.
     */
    class RefreshHandler extends Handler {
        private RefreshHandler() {
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // This matches against the current value of the static resizeMessageWhat. Changing it
            // while messages are queued makes those messages be ignored.
            if (isActive() && msg.what == resizeMessageWhat) {
                loadOrderDetail();
            }
        }
    }

    private static int decodeCounterA;
    private static int decodeCounterB = 1;
    private static char[] decodeChars;
    static int decodeOffset = 1;
    /**
     * This is public and mutable, so other code can change the polling interval at runtime.
     */
    public static int pollIntervalMs = 3000;
    /**
     * Activity results must be matched against this exact value to be recognised as returning from
     * payment.
     */
    public static final int paymentRequestCode = 10007;
    private static int decodeKey;
    public static int resizeMessageWhat = 2;
    public static final int CODE_FIVE = 5;
    public static final int MSG_LOAD_POI = 1;
    public static final String ORDER_TYPE_EXTRA = "orderType";
    private static boolean decodeFromBytes;
    public static final int CODE_SIX = 6;
    private static final String WAIT_PAYMENT_DIALOG_TAG = "WaitForPaymentResultDialog";
    private static boolean decodeFromChars;
    public static final String IS_RESCAN_QR_CODE_ENTRY = "isReScanQrCodeEntry";
    // Counters that drive the parity checks spread through this class.
    /**
     * Shared by every instance of this fragment. Each update reduces it modulo 128, so it stays in
     * 0..127. Its parity picks between otherwise equal branches in the bind methods.
     */
    static int stateCounter;

    private LinearLayout checkoutLayout;
    private TextView statusText;
    private NetworkImageView poiImage;
    private ImageView statusIcon;
    private String orderTypeText;
    private TextView scan2OrderStatusView;
    private TextView pickupTimeText;
    private TakeawayCheckoutOrderDetailBinding binding;
    private View footerView;
    private NetworkImageView logoImage;
    private TextView titleText;
    private View bottomDivider;
    private TextView noteText;
    private TextView paymentTimerText;
    private View helperDivider;
    private TextView cutOffReasonText;
    private TextView detailHintText;
    private boolean isBizRegister;
    private TextView addressLabel;
    private Button refreshButton;
    private long lastRefreshTime;
    private ImageView readyIcon;
    private boolean isNewUser;
    private TextView addressText;
    private boolean canResume;
    private MutableLiveData<TakeAwayCheckOutModel.BillingModel> billingLiveData;
    private boolean isRefreshing;
    private View discountDivider;
    private Button cancelButton;
    private ImageView preparingIcon;
    private TextView phoneText;
    private View contentView;
    String orderId;
    private TextView pointsLabel;
    private TextView loyaltyLabel;
    private ViewGroup container;
    private LinearLayout discountOfferLayout;
    private PoiHandler poiHandler;
    private View loyaltyDivider;
    private PartnerPromotionModel partnerPromotion;
    private TextView readyPickupNumberProView;
    private TextView readyPickupLocationProView;
    private TextView readyPickupLabel;
    private TextView cancelReasonLabel;
    private View deliveryDivider;
    private View orderStatusDetailsView;
    private ImageView completedIcon;
    private TextView orderStatusLabel;
    private View linesView;
    private TakeawayOrderDetailModel orderDetail;
    private TextView deliveryFeeLabel;
    private Button payButton;
    private TextView discountText;
    private TextView serviceFeeText;
    private View horizontalSeparator;
    private String regionText;
    private TextView timeText;
    private InfiniteCirclePageIndicator pageIndicator;
    private RecyclerView.Adapter billingAdapter;
    private View pendingPanel;
    private View loyaltySection;
    private SwitchCompat autoRefreshSwitch;
    private TextView deliveryTimeText;
    private Button actionButton;
    private View failedPanel;
    private View discountSection;
    private NetworkImageView firstStepImage;
    private View cancelledLayout;
    private TakeawayCheckoutOrderDetailViewModel viewModel;
    private View readyPanel;
    private ImageView backIcon;
    private Handler timerHandler;
    private TextView orderStatusTextView;
    private ViewGroup discountContainer;
    private RecyclerView billingList;
    private TextView scan2PickupNumberText;
    private NetworkImageView completedProgressImage;
    private RMSSr2HeadViewPager carouselPager;
    private ImageView readyToDeliveryIcon;
    private TextView lastStepTextView;
    private TextView serviceDeleteText;
    private PoiModel poi;
    private SwipeRefreshLayout swipeRefresh;
    private View regionView;
    private long countdownEndTime;
    private ImageView orderStatusIcon;
    private TextView pickupCodeText;
    private int refundWithinDay;
    private TextView finalPriceText;
    private NetworkImageView failedImage;
    private TextView remarkText;
    private TextView discountDescription;
    private ImageView refreshIcon;
    private View headerView;
    private TextView readyDeliveryFeeLabel;
    private TextView riderTimeText;
    private String entrySource;
    private View emptyView;
    private String paymentReference;
    private int retryCount;
    private Button confirmButton;
    private TextView readyServiceDeleteText;
    private TextView loyaltyText;
    float cornerRadius = 17f;
    private final int highlightColor;
    private final Set<Integer> statusSet;
    private DateTimeUtils converter;
    private Date bookingTime;
    private boolean isFirstLoad;
    private ImageLoadingTimeControllerListener<PartnerPromotionModel> imageLoadListener;
    private boolean isPaymentPending;
    private View.OnClickListener regionActionListener;
    private View.OnClickListener callClickListener;
    private View.OnClickListener mapClickListener;
    private ItemClickListener<LoyaltyPoint> loyaltyClickListener;
    private View.OnClickListener refundClickListener;
    private View.OnClickListener promotionClickListener;
    /**
     * Opens the reward detail of the promo code applied to the order.
     */
            // Both the billing block and its promo code must be present; without them the tap does
            // nothing.
                // The reward screen needs the offer id and the region to load the matching offer.
    private View.OnClickListener billingClickListener;
    private TakeAwayCheckOutModel checkOutModel;
    private ActivityResultLauncher<Intent> activityLauncher;

    static {
        // initDecodeState must run before the counters are derived. stateCounter is kept in 0..127 by
        // the modulo.
        initDecodeState();
        int i = decodeOffset + 49;
        stateCounter = i % 128;
        int i2 = i % 2;
    }

    // The selected case is the sum of the second and third arguments.
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        Object result = null;
        // Each case is one operation on objArr; the fourth argument plays no part in choosing it.
        // Callers must pass a pair of numbers whose sum is the wanted case, otherwise
        // defaultStatic runs.
        switch (i2 * -623 + i * -623 + (~i) * -624 + (~i | i2) * 624 + (i | i2) * 624) {
            case 1:
                result = openOrderRecord(objArr);
                break;
            case 2:
                result = rootViewOf(objArr);
                break;
            case 3:
                result = rootViewOfFragment(objArr);
                break;
            case 4:
                result = getCheckoutButtonText(objArr);
                break;
            case 5:
                result = launchPayment(objArr);
                break;
            case 6:
                result = getRootViewOf(objArr);
                break;
            case 7:
                result = fetchRootView(objArr);
                break;
            case 8:
                TakeawayCheckoutOrderDetailFragment fragment = (TakeawayCheckoutOrderDetailFragment) objArr[0];
                int i4 = 2 % 2;
                int counter = stateCounter;
                int i5 = counter + 7;
                decodeOffset = i5 % 128;
                int i6 = i5 % 2;
                PoiModel poiModel = fragment.poi;
                if (poiModel == null) {
                    counter += 31;
                    decodeOffset = counter % 128;
                    int i7 = counter % 2;
                    break;
                }
                // The two constants sum to 15, so this runs case 15 with the stored poi and its
                // activity. When poi is null, nothing is launched and null is returned.
                dispatch(new Object[]{poiModel, fragment.getNorviTixSuperActivity()}, 1468273958, -1468273943, (int) System.currentTimeMillis());
                break;
            case 9:
                result = retryPayment(objArr);
                break;
            case 10:
                ((TakeawayCheckoutOrderDetailFragment) objArr[0]).bindItemsAndBilling();
                break;
            case 11:
                result = callRestaurant(objArr);
                break;
            case 12:
                result = setupListeners(objArr);
                break;
            case 13:
                result = ignoreView(objArr);
                break;
            case 14:
                TakeawayCheckoutOrderDetailFragment fragment2 = (TakeawayCheckoutOrderDetailFragment) objArr[0];
                int i9 = 2 % 2;
                TakeAwayCheckOutModel.BillingModel billingModel = fragment2.orderDetail.billing;
                // A null billing model, a null detail list and an empty list are all treated
                // alike. The itemised list and the discount section are hidden, and the containers
                // keep whatever rows they held.
                if (billingModel == null || billingModel.billingDetails == null || billingModel.billingDetails.isEmpty()) {
                    fragment2.billingList.setVisibility(View.GONE);
                    fragment2.discountSection.setVisibility(View.GONE);
                } else {
                    // Both containers are cleared first so that repeated passes do not stack
                    // duplicate discount rows.
                    fragment2.container.removeAllViews();
                    fragment2.discountContainer.removeAllViews();
                    ArrayList arrayList = new ArrayList();
                    for (TakeAwayCheckOutModel.BillingModel.BillingDetailModel billingDetailModel : billingModel.billingDetails) {
                        // Entries that are null or have a null tag are dropped from every section,
                        // including the itemised list.
                        if (!(billingDetailModel == null || billingDetailModel.tag == null)) {
                            // A tag containing "-" marks a discount row. Sponsor rows go to
                            // container and the rest to discountContainer. Rows without "-" are
                            // kept for the itemised billing list.
                            if (billingDetailModel.tag.contains("-")) {
                                View inflate = LayoutInflater.from(fragment2.getContext()).inflate(R.layout.layout_payment_detail_discount_offer, fragment2.discountContainer, false);
                                TextView textView = (TextView) inflate.findViewById(R.id.quantity);
                                textView.setText(String.valueOf(billingDetailModel.quantity) + "x");
                                // The "Nx" quantity is shown only for a positive quantity. For
                                // example, a quantity of 2 shows "2x", while 0 or a negative
                                // quantity hides the label.
                                textView.setVisibility((!(billingDetailModel.quantity > 0)) ? View.GONE : View.VISIBLE);
                                ((TextView) inflate.findViewById(R.id.title)).setText(billingDetailModel.name);
                                ((TextView) inflate.findViewById(R.id.discount)).setText(billingDetailModel.tag);
                                if (billingDetailModel.isORSponsor) {
                                    fragment2.container.addView(inflate);
                                } else {
                                    fragment2.discountContainer.addView(inflate);
                                }
                            } else {
                                arrayList.add(billingDetailModel);
                            }
                        }
                    }
                    View view = fragment2.contentView;
                    int i12 = 0;
                    int i13 = View.GONE;
                    if (fragment2.container.getChildCount() > 0) {
                        int i14 = decodeOffset + 69;
                        stateCounter = i14 % 128;
                        int i15 = i14 % 2;
                        i13 = View.VISIBLE;
                    }
                    // contentView is visible only when at least one sponsor row was added.
                    view.setVisibility(i13);
                    fragment2.discountDivider.setVisibility((!(fragment2.discountContainer.getChildCount() > 0)) ? View.GONE : i12);
                    fragment2.discountSection.setPadding(i12, ((Integer) CommonUtils.dispatch(new Object[]{fragment2.getContext(), 15}, -1099337556, 1099337559, 15)).intValue(), i12, i12);
                    int sectionVisibility;
                    // The discount section stays visible if either container has rows. For
                    // example, 0 sponsor rows and 2 other discount rows still show it.
                    if (fragment2.container.getChildCount() <= 0) {
                        int i20 = stateCounter + 69;
                        decodeOffset = i20 % 128;
                        int i21 = i20 % 2;
                        if (fragment2.discountContainer.getChildCount() <= 0) {
                            int i22 = decodeOffset + 71;
                            stateCounter = i22 % 128;
                            int i23 = i22 % 2;
                            sectionVisibility = View.GONE;
                        } else {
                            sectionVisibility = View.VISIBLE;
                        }
                    } else {
                        sectionVisibility = View.VISIBLE;
                    }
                    fragment2.discountSection.setVisibility(sectionVisibility);
                    if (!arrayList.isEmpty()) {
                        int i16 = decodeOffset + 25;
                        stateCounter = i16 % 128;
                        int i17 = i16 % 2;
                        fragment2.billingList.setVisibility(View.VISIBLE);
                        // This replaces the model's own detail list with the filtered one. After
                        // this pass, orderDetail.billing holds only non-discount rows, so a later
                        // pass over the same model finds no discount rows to show.
                        billingModel.billingDetails = arrayList;
                        // The adapter and its LiveData are created once and reused. Later passes
                        // only push the new model and notify the adapter, so billingClickListener
                        // and isForfeitCharged are fixed at first creation.
                        if (fragment2.billingAdapter == null) {
                            fragment2.billingLiveData = new MutableLiveData<>();
                            fragment2.billingLiveData.setValue(billingModel);
                            BillingDetailAdapter billingDetailAdapter = new BillingDetailAdapter(fragment2.billingLiveData, 40, fragment2.regionClickListener, fragment2.orderDetail.isForfeitCharged);
                            fragment2.billingAdapter = billingDetailAdapter;
                            fragment2.billingList.setAdapter(billingDetailAdapter);
                        } else {
                            fragment2.billingLiveData.setValue(billingModel);
                            fragment2.billingAdapter.notifyDataSetChanged();
                        }
                    } else {
                        fragment2.billingList.setVisibility(View.GONE);
                    }
                }
                fragment2.rootView.findViewById(R.id.offer_separate).setVisibility(View.GONE);
                // The final-price separator follows the itemised list, so it is hidden whenever
                // that list is hidden.
                fragment2.rootView.findViewById(R.id.finally_price_separate).setVisibility(fragment2.billingList.getVisibility());
                break;
            case 15:
                PoiModel poiModel2 = (PoiModel) objArr[0];
                NorviTixSuperActivity norviTixSuperActivity = (NorviTixSuperActivity) objArr[1];
                int i18 = 2 % 2;
                int i19 = stateCounter + 41;
                decodeOffset = i19 % 128;
                // The second argument to Sr2MapActivity.startForResult is 1 or 0 depending on the parity
                // of the shared counter, so it can differ between calls with the same poi.
                if (!(i19 % 2 == 0)) {
                    Sr2MapActivity.startForResult(norviTixSuperActivity, 1, poiModel2);
                    break;
                } else {
                    Sr2MapActivity.startForResult(norviTixSuperActivity, 0, poiModel2);
                    break;
                }
            default:
                result = postRefreshDelayed(objArr);
                break;
        }
        return result;
    }

    // Decodes an encoded string from one of the three index sources into out[0].
    private static void decodeString(int[] ints, int offset, byte[] bytes, char[] chars, Object[] out) {
        int i1 = 2 % 2;
        DecodeCursor cursor = new DecodeCursor();
        char[] table = decodeChars;
        // If the table is present, each char is passed through DecoderCharMap.z into a new array, so the
        // static table itself is never modified. A null table leaves table null, and every branch
        // below indexes it.
        if (table != null) {
            int i2 = decodeCounterB + 65;
            decodeCounterA = i2 % 128;
            int i3 = i2 % 2;
            int length = table.length;
            char[] copy = new char[length];
            for (int i4 = 0; i4 < length; i4++) {
                copy[i4] = DecoderCharMap.z(table[i4]);
            }
            table = copy;
        }
        // One key, resolved from decodeKey, is subtracted from every looked-up char in this call.
        int key = KeyResolver.instance.resolve(decodeKey);
        // Source priority is fixed: bytes when decodeFromBytes is set, otherwise chars when
        // decodeFromChars is set, otherwise ints. Only the chosen array is read, so the others may
        // be null.
        if (!decodeFromBytes) {
            if (!decodeFromChars) {
                cursor.length = ints.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    // The source is read back to front and shifted by offset before the table
                    // lookup. For example, with ints = {a, b, c}, result[0] comes from table[c -
                    // offset] minus key and result[2] from table[a - offset] minus key. Any value
                    // below offset, or at or above offset plus the table length, throws
                    // ArrayIndexOutOfBoundsException.
                    result[cursor.index] = (char) (table[ints[cursor.length - 1 - cursor.index] - offset] - key);
                    cursor.index++;
                }
                out[0] = new String(result);
                return;
            }
            int i3 = decodeCounterA + 49;
            decodeCounterB = i3 % 128;
            int i4 = i3 % 2;
            cursor.length = chars.length;
            char[] result = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                // This applies the same reversed lookup as the ints branch, with the cursor
                // advanced by ToastBridgeExtension.H instead of an increment.
                result[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - offset] - key);
                ToastBridgeExtension.H(cursor, cursor);
            }
            out[0] = new String(result);
            return;
        }
        int i3 = decodeCounterB + 25;
        decodeCounterA = i3 % 128;
        int i4 = i3 % 2;
        cursor.length = bytes.length;
        char[] result = new char[cursor.length];
        cursor.index = 0;
        while (cursor.index < cursor.length) {
            // The shared counters change on every character, so which formula applies to a given
            // position depends on their state when the call starts.
            int i5 = decodeCounterB + 57;
            decodeCounterA = i5 % 128;
            if (i5 % 2 != 0) {
                result[cursor.index] = (char) (table[bytes[cursor.length >>> cursor.index] - offset] * key);
            } else {
                result[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + offset] - key);
            }
            ToastBridgeExtension.H(cursor, cursor);
        }
        out[0] = new String(result);
    }
    /**
     * PoiHandler acts on this code; MSG_UPDATE and MSG_RESIZE are handled elsewhere.
     */
    public static final int MSG_POI = 1;
    public static final int MSG_UPDATE = 5;
    public static final int MSG_RESIZE = 6;

    /**
     * cancelOrder reads the literal "orderType" rather than this constant, so renaming one without
     * the other breaks the dine-in check.
     */
    /**
     * Same key that showThirdPartyBar reads from the arguments and writes onto the launch intent
     * as a literal.
     */
    public static final String ORDER_TYPE_KEY = "orderType";
    private static final String WAIT_FOR_PAYMENT_RESULT_DIALOG_TAG = "WaitForPaymentResultDialog";
    static int stateToken;
    static int st = 1;
    public static int delayMillis = 3000;
    public static final int requestCode = 10007;
    private RMSSr2HeadViewPager headViewPager;
    private View dividerView;
    private TakeAwayCheckOutModel checkoutModel;
    private boolean cancelPending = true;
    private final int sequence = 1;
    /**
     * synchronizedSet makes each single call synchronized. Iterating it still needs a lock on the
     * set itself.
     */
    private final Set<Integer> loadedIds = Collections.synchronizedSet(new HashSet<Integer>());
    private TakeAwayTimePicker bookingTimeSetter = null;

    // Refreshes only while active, and messages with any other what value are ignored.
    class ResizeHandler extends Handler {
        private ResizeHandler() {}

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isActive()) {
            // Only a message whose code matches the refresh code reloads the order; other codes
            // are ignored.
            if (msg.what == refreshMessageWhat) {             loadOrderDetail();
                }
            }
        }
    }

    public TakeawayCheckoutOrderDetailFragment() {
        // These blank finals are read nowhere; the decompiled code lost their values.
        highlightColor = 0;
        statusSet = null;
        maxRetries = 0;
        refreshDelayMillis = 0;
    }

    private ImageLoadingTimeControllerListener<PartnerPromotionModel> partnerPromotionListener = data -> {
        if (data != null) {
            stateToken = (st + 113) % 128;
            bindingStatusCheck:
            {
                if (data.bindingStatus != null) {
                    int step = st + 81;
                    stateToken = step % 128;
                    if (step % 2 != 0) {
                        headViewPager.setPadding(1, 0, 0, 1);
                        if (data.bindingStatus.intValue() == 115) {
                            break bindingStatusCheck;
                        }
                    } else {
                        headViewPager.setPadding(0, 0, 0, 0);
                        if (data.bindingStatus.intValue() == 10) {
                            break bindingStatusCheck;
                        }
                    }
                    stateToken = (st + 45) % 128;
                    // An inactive binding offers to join; every other status, including unknown
                    // values, offers to verify.
                    if (data.bindingStatus.intValue() == PartnerPromotionModel.BINDING_STATUS_INACTIVE) {
                        ((TextView) rootView.findViewById(R.id.member_ship_point_connect_button)).setText(R.string.mypoint_aia_join_button);
                    } else {
                        ((TextView) rootView.findViewById(R.id.member_ship_point_connect_button)).setText(R.string.aia_verify_button);
                    }
                } else {
                    // With no binding status, the pager gets the same top padding as the null-data
                    // branch below.
                    headViewPager.setPadding(0, ((Integer) CommonUtils.dispatch(new Object[]{getContext(), Integer.valueOf(10)}, -1099337556, 1099337559, 10)).intValue(), 0, 0);
                }
            }
            // Stored only for non-null data, even when the labelled break above skipped the button
            // text. The null branch clears it instead, so this field always matches the last
            // callback.
            partnerPromotion = data;
        } else {
            // Null data hides nothing: the spacer is shown, and the pager gets top padding instead
            // of the zero padding used for a known status.
            rootView.findViewById(R.id.space_view).setVisibility(View.VISIBLE);
            headViewPager.setPadding(0, ((Integer) CommonUtils.dispatch(new Object[]{getContext(), Integer.valueOf(10)}, -1099337556, 1099337559, 10)).intValue(), 0, 0);
            partnerPromotion = null;
        }
        // The spacer below the header is settled here, after the branches above, so it overrides
        // any visibility set earlier. It is shown when the header pager is visible, or when both
        // the pager and the content view are gone. Otherwise it is hidden.
        if (headViewPager.getVisibility() == View.VISIBLE) {
            rootView.findViewById(R.id.space_view).setVisibility(View.VISIBLE);
        } else if (headViewPager.getVisibility() == View.GONE && contentView.getVisibility() == View.GONE) {
            stateToken = (st + 1) % 128;
            rootView.findViewById(R.id.space_view).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.space_view).setVisibility(View.GONE);
        }
    };
    private View.OnClickListener regionClickListener = v -> {
        // The order is refreshed on every click, even when no link opens below.
        loadOrderDetail();
        final CountryModel regionModel = RegionManager.getInstance(getActivity()).getCountryModel(mRegionID);
        if (regionModel != null) {
            int step = stateToken + 113;
            st = step % 128;
            if (step % 2 == 0) {
                HashMap<String, String> pointUrl = regionModel.pointUrl;
                int crash = 76 / 0;
                if (pointUrl == null) {
                    return;
                }
            } else if (regionModel.pointUrl == null) {
                return;
            }
            if (!regionModel.pointUrl.isEmpty()) {
                st = (stateToken + 9) % 128;
                // Point links are keyed by the language key string resource. A missing region, a
                // null or empty map, or an empty value for that key opens nothing.
                if (!StringUtils.isNullOrEmpty(regionModel.pointUrl.get(getString(R.string.name_lang_dict_key)))) {
                    stateToken = (st + 99) % 128;
                    UrlOpener.open(getActivity(), regionModel.pointUrl.get(getString(R.string.name_lang_dict_key)));
                }
            }
        }
    };

    private View.OnClickListener infoClickListener = v -> {
        // Falls back to the generic reward info text when there is no point info or its pop-up
        // message is empty.
        if (orderDetail.pointInfo != null ){
            int step = stateToken + 27;
            st = step % 128;
            boolean empty;
            if (step % 2 == 0) {
                empty = TextUtils.isEmpty(orderDetail.pointInfo.popUpMessage);
                int crash = 11 / 0;
            } else {
                empty = TextUtils.isEmpty(orderDetail.pointInfo.popUpMessage);
            }
            if (empty) {
                showPromptDialog(getString(R.string.takeaway_offer_reward_info), getString(R.string.takeaway_offer_got), null, R.drawable.a_common_tips);
                st = (stateToken + 109) % 128;
            } else {
                showPromptDialog(orderDetail.pointInfo.popUpMessage, getString(R.string.takeaway_offer_got), null, R.drawable.a_common_tips);
                stateToken = (st + 71) % 128;
            }
        } else {
            showPromptDialog(getString(R.string.takeaway_offer_reward_info), getString(R.string.takeaway_offer_got), null, R.drawable.a_common_tips);
            st = (stateToken + 109) % 128;
        }
    };

    private View.OnClickListener tagClickListener = v -> {
        // The tag carries the reward description to show. Tags that are not strings, including
        // null, are ignored.
        if (v.getTag() == null || !(v.getTag() instanceof String)) return;
        int step = stateToken + 93;
        st = step % 128;
        final String rewardDescription = (String)v.getTag();
        if (step % 2 == 0) {
            showPromptDialog(rewardDescription, getString(R.string.takeaway_offer_got), null, R.drawable.a_common_tips);
            throw null;
        }
        showPromptDialog(rewardDescription, getString(R.string.takeaway_offer_got), null, R.drawable.a_common_tips);
        stateToken = (st + 25) % 128;
    };

    private ItemClickListener<LoyaltyPoint> loyaltyPointClickListener = (position, view) -> {
        stateToken = (st + 93) % 128;
        // Point history opens only while earning is not marked inactive and a context is still
        // attached.
        if(orderDetail != null && !orderDetail.pointInfo.isLoyaltyPointEarnInactive){
            if(getContext() == null){
                return;
            }
            // For region 1 this gives "regionId:1; Sr:takeawayDetail".
            String pageExtraInfo = "regionId:"+mRegionID+"; "+"Sr:" + "takeawayDetail";
            AnalyticsTracker.getInstance().trackEvent(getContext(), GAActionGroupEnum.Member.getGaTagName(),
                    GAActionNameEnum.AIAHISTORY.getGaTagName(), pageExtraInfo);
            Intent intent = PartnerHistoryActivity.Companion.createIntent(getContext(),
                    ThirdPartyPartnerEnum.Companion.idFor(position.getMembershipPointType()));
            // The history screen is told the partner account is already bound, and is given the
            // point type of the tapped entry.
            intent.putExtra("isBinded", true);
            intent.putExtra("membershipPointType", position.getMembershipPointType());
            startActivity(intent);
        }
        st = (stateToken + 115) % 128;
    };

    private View.OnClickListener ssoClickListener = v -> {
        // Starts the reset-password flow for the current SSO user in this country and region. A
        // result hides the reset-password prompt.
        new ResetPasswordFlow(
                getNorviTixSuperActivity(),
                mCountryId,
                AuthStore.getOAuthSSOUserID(),
                data -> {
                    st = (stateToken + 111) % 128;
                    binding.getRoot().findViewById(R.id.service_sr2_reset_password_layout).setVisibility(View.GONE);
                    stateToken = (st + 125) % 128;
                }
        ).fetchUserProfile(null,
                mRegionID,
                false,
                false,
                true,
                AccountAction.EmptyAction.INSTANCE
        );
        st = (stateToken + 97) % 128;
    };

    private View.OnClickListener contactClickListener = v -> {
        // Builds the profile update prompt for the SSO user; the callback holds this fragment.
        new ResetPasswordFlow(getNorviTixSuperActivity(),
                mCountryId,
                ProfileStore.getSsoUserId(),
                data -> binding.getRoot().findViewById(R.id.service_sr2_reset_password_layout).setVisibility(View.GONE));
        int step = st + 3;
        stateToken = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    };

    /**
     * The order is reloaded whenever the launched screen returns, whatever its result code.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
        int step = stateToken + 109;
        st = step % 128;
        loadOrderDetail();
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    });

    /**
     * objArr[0] must be this fragment type; anything else throws ClassCastException.
     */
    private static Object rootViewOf(Object[] objArr) {
        TakeawayCheckoutOrderDetailFragment fragment = (TakeawayCheckoutOrderDetailFragment) objArr[0];
        int unused = 2 % 2;
        st = (stateToken + 45) % 128;
        View root = fragment.rootView;
        st = (stateToken + 77) % 128;
        return root;
    }

    /**
     * Static entry point that lets outside callers run updateSections on a given fragment.
     */
    static void callUpdateSections(TakeawayCheckoutOrderDetailFragment fragment) {
        int unused = 2 % 2;
        stateToken = (st + 51) % 128;
        fragment.updateViews();
        stateToken = (st + 65) % 128;
    }

    private static Object rootViewOfFragment(Object[] objArr) {
        TakeawayCheckoutOrderDetailFragment fragment = (TakeawayCheckoutOrderDetailFragment) objArr[0];
        int unused = 2 % 2;
        st = (stateToken + 71) % 128;
        View root = fragment.rootView;
        int step = stateToken + 17;
        st = step % 128;
        if (step % 2 == 0) {
            int crash = 85 / 0;
        }
        return root;
    }

    /**
     * Reads the region id, so the billing listener can reach it from its anonymous class.
     */
    static int regionIdOf(TakeawayCheckoutOrderDetailFragment fragment) {
        int unused = 2 % 2;
        int step = st + 101;
        stateToken = step % 128;
        int regionId = fragment.mRegionID;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return regionId;
    }

    /**
     * Static entry point that lets outside callers run updateLayout on a given fragment.
     */
    static void callUpdateLayout(TakeawayCheckoutOrderDetailFragment fragment) {
        int unused = 2 % 2;
        st = (stateToken + 53) % 128;
        fragment.updatePickupViews();
        stateToken = (st + 31) % 128;
    }

    static View peekRootView(TakeawayCheckoutOrderDetailFragment fragment) {
        int unused = 2 % 2;
        st = (stateToken + 5) % 128;
        View root = fragment.rootView;
        int step = stateToken + 65;
        st = step % 128;
        if (step % 2 == 0) {
            int crash = 58 / 0;
        }
        return root;
    }

    static View fetchRootView(TakeawayCheckoutOrderDetailFragment fragment) {
        int unused = 2 % 2;
        int step = st + 19;
        stateToken = step % 128;
        View root = fragment.rootView;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int next = stateToken + 85;
        st = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    static View readRootView(TakeawayCheckoutOrderDetailFragment fragment) {
        int unused = 2 % 2;
        int step = stateToken + 111;
        st = step % 128;
        View root = fragment.rootView;
        if (step % 2 == 0) {
            int crash = 10 / 0;
        }
        int next = st + 39;
        stateToken = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    static View obtainRootView(TakeawayCheckoutOrderDetailFragment fragment) {
        int unused = 2 % 2;
        stateToken = (st + 75) % 128;
        View root = fragment.rootView;
        int step = stateToken + 67;
        st = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return root;
    }

    static View loadRootView(TakeawayCheckoutOrderDetailFragment fragment) {
        int unused = 2 % 2;
        st = (stateToken + 95) % 128;
        View root = fragment.rootView;
        int step = stateToken + 89;
        st = step % 128;
        if (step % 2 == 0) {
            int crash = 77 / 0;
        }
        return root;
    }

    static View resolveRootView(TakeawayCheckoutOrderDetailFragment fragment) {
        int unused = 2 % 2;
        int step = stateToken + 5;
        st = step % 128;
        View root = fragment.rootView;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }
    // Counters stepped through by the status flows; their parity picks the branch taken.
    static int sequenceCounter = 1;
    public static final int MSG_TYPE_FIVE = 5;
    public static final int MSG_TYPE_SIX = 6;
    static int sequenceToken;
    private SwipeRefreshLayout swipeRefreshLayout;
    private boolean isAutoRefresh;

    /**
     * Arguments go through setArguments so the framework restores them whenever it recreates the
     * fragment.
     */
    public static TakeawayCheckoutOrderDetailFragment newInstance(Bundle args) {
        int i = 2 % 2;
        TakeawayCheckoutOrderDetailFragment orderDetailFragment = new TakeawayCheckoutOrderDetailFragment();

        orderDetailFragment.setArguments(args);
        int i2 = sequenceCounter + 97;
        sequenceToken = i2 % 128;
        int i3 = i2 % 2;
        return orderDetailFragment;
    }

    // Static trampoline: the fragment is passed as the first element of the argument array.
    private static Object runDispatch(Object[] objArr) {
        TakeawayCheckoutOrderDetailFragment takeawayCheckoutOrderDetailFragment = (TakeawayCheckoutOrderDetailFragment) objArr[0];
        int i = 2 % 2;
        int i2 = sequenceCounter + 65;
        sequenceToken = i2 % 128;
        if (i2 % 2 != 0) {
            dispatch(new Object[]{takeawayCheckoutOrderDetailFragment}, 1836305339, -1836305329, System.identityHashCode(takeawayCheckoutOrderDetailFragment));
            int i3 = 88 / 0;
        } else {
            dispatch(new Object[]{takeawayCheckoutOrderDetailFragment}, 1836305339, -1836305329, System.identityHashCode(takeawayCheckoutOrderDetailFragment));
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i = 2 % 2;
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes.
        this.viewModel = new ViewModelProvider(this).get(TakeawayCheckoutOrderDetailViewModel.class);
        int i2 = sequenceToken + 87;
        sequenceCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 0 / 0;
        }
    }

    /**
     * Returns the rootView of the fragment passed in objArr[0], and any other type there fails the
     * cast.
     */
    private static Object getRootViewOf(Object[] objArr) {
        TakeawayCheckoutOrderDetailFragment takeawayCheckoutOrderDetailFragment = (TakeawayCheckoutOrderDetailFragment) objArr[0];
        int i = 2 % 2;
        int i2 = sequenceCounter + 31;
        sequenceToken = i2 % 128;
        int i3 = i2 % 2;
        View view = takeawayCheckoutOrderDetailFragment.rootView;
        if (i3 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        int i4 = sequenceCounter + 55;
        sequenceToken = i4 % 128;
        int i5 = i4 % 2;
        return view;
    }

    /**
     * Same lookup as getRootViewOf, taking the fragment from objArr[0].
     */
    private static Object fetchRootView(Object[] objArr) {
        TakeawayCheckoutOrderDetailFragment takeawayCheckoutOrderDetailFragment = (TakeawayCheckoutOrderDetailFragment) objArr[0];
        int i = 2 % 2;
        int i2 = sequenceToken + 71;
        sequenceCounter = i2 % 128;
        int i3 = i2 % 2;
        View view = takeawayCheckoutOrderDetailFragment.rootView;
        int i4 = sequenceToken + 35;
        sequenceCounter = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 45 / 0;
        }
        return view;
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        int i = 2 % 2;
        int i2 = sequenceCounter + 39;
        sequenceToken = i2 % 128;
        int i5 = i2 % 2;
        // viewModel is created in onCreate, which runs before view inflation, so it is non-null
        // when bound below.
        this.binding = (TakeawayCheckoutOrderDetailBinding) DataBindingUtil.inflate(inflater, getRootViewLayoutId(), container, attachToRoot);
        // Using the view lifecycle rather than the fragment's own stops LiveData updates when the
        // view is destroyed while the fragment lives on.
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        this.binding.setViewModel(this.viewModel);
        View root = this.binding.getRoot();
        int i3 = sequenceCounter + 103;
        sequenceToken = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 67 / 0;
        }
        return root;
    }
    static int flowCounter = 1;
    public static final int REFRESH_DELAY = 6;
    static int pendingCounter;
    private LinearLayout comboSetItemsLayout;
    private TextView checkoutSuccessRemarkText;
    private TextView readyPickupNumberText;
    private TextView specialRequestText;
    private View backToThirdPartyLayout;
    private TextView dineinPaidTimeText;
    private View failedLayout;
    private TextView statusSubTitle;
    private View spaceView;
    private TextView failedStatusText;
    private TextView thanksOrderText;
    private TextView submittedStatusText;
    private Button helpButton;
    private ImageView scan2OrderStatusIcon;
    private TextView pickupNumberText;
    private View merchantDiscountOfferTitle;
    private Button scanQrCodePaymentButton;
    private ImageView paymentIcon;
    private TextView renameButton;
    private View norvitixDiscountOfferTitle;
    String orderSearchId;
    private TextView readyPickupLocationText;
    private TextView timeDecText;
    private ViewGroup norvitixDiscountOfferContainer;
    private LinearLayout actionLayout;
    private View orderInfoRootView;
    private TextView readyText;
    private TextView poiNameText;
    private TextView totalPriceText;
    private View paidSuccessLayout;
    private ImageView partnerOfferImage;
    private TextView pickupLocationProText;
    private View pickInfoLayout;
    /**
     * Parcelled in through the arguments, or null until the order detail is requested. The
     * back-to-third-party click reads it at click time and treats null as a failed order.
     */
    private TakeawayOrderDetailModel orderModel;
    private TextView pickupNumberProText;
    private Button newOtherPaymentButton;
    private TextView statusDescText;
    private TextView preparingTimeText;
    private View takeAwayStatusLayout;
    private TextView completedTimeText;
    private TextView paidTimeText;
    private InfiniteCirclePageIndicator bannerIndicator;
    private View scan2OrderStatusLayout;
    private View paymentMethodLayout;
    private SwitchCompat bookmarkPoiSwitch;
    private TextView userInfoText;
    private View bookmarkPoiLayout;
    private View discountOfferContainer;
    private View separateView;
    private View poiInfoLayout;
    private ImageView mapImage;
    private TextView awaitingText;
    private ViewGroup merchantDiscountOfferContainer;
    private RecyclerView billingDetailList;
    private TextView poiAddressText;
    private NetworkImageView preparingProgressImage;
    private RMSSr2HeadViewPager bannerPager;
    private TextView completedText;
    private TextView preparingText;
    private View readyPickInfoLayout;
    private TextView thirdPartyNameText;
    private int regionId;
    private TextView paymentMethodText;
    private NetworkImageView readyProgressImage;
    private TextView pickupLocationText;
    private TextView orderNumberText;
    private ImageView awaitingIcon;
    private View orderOneBannerLayout;
    private TextView readyPickupNumberProText;
    private TextView readyPickupLocationProText;
    private View bindPromptView;
    private TextView readyTimeText;
    private TextView scan2OrderStatusText;

    /**
     * Looks up every view, sizes the earn-point banner, sets up the return bar for a referring
     * app, and hands off to the checkout submit handler when opened from the checkout form.
     */
    @Override
    public void initView() {
        int i = 2 % 2;
        backToThirdPartyLayout = rootView.findViewById(com.norvitix.android.R.id.layout_back_to_third_party);
        thirdPartyNameText = (TextView) rootView.findViewById(com.norvitix.android.R.id.third_party_name);
        container = rootView.findViewById(com.norvitix.android.R.id.container);
        cutOffReasonText = statusSubTitle = (TextView) rootView.findViewById(com.norvitix.android.R.id.status_sub_title);
        bindPromptView = rootView.findViewById(com.norvitix.android.R.id.rename_layout);
        renameButton = (TextView) rootView.findViewById(com.norvitix.android.R.id.btn_rename);
        timeText = (TextView) rootView.findViewById(com.norvitix.android.R.id.time);
        separateView = rootView.findViewById(com.norvitix.android.R.id.separate_i);
        spaceView = rootView.findViewById(com.norvitix.android.R.id.space);
        timeDecText = (TextView) rootView.findViewById(com.norvitix.android.R.id.time_dec);
        statusDescriptionText = (TextView) rootView.findViewById(com.norvitix.android.R.id.status_dec);
        resumeButton = actionButton = (Button) rootView.findViewById(com.norvitix.android.R.id.btnAction);
        primaryButton = newOtherPaymentButton = (Button) rootView.findViewById(com.norvitix.android.R.id.btnNewOtherPayment);
        cancelButton = (Button) rootView.findViewById(com.norvitix.android.R.id.btnCancel);
        helpText = (Button) rootView.findViewById(com.norvitix.android.R.id.help);
        poiInfoView = rootView.findViewById(com.norvitix.android.R.id.poi_info_layout);
        poiNameText = (TextView) rootView.findViewById(com.norvitix.android.R.id.poi_name);
        orderStatusLabel = poiAddressText = (TextView) rootView.findViewById(com.norvitix.android.R.id.poi_address);
        poiImage = (NetworkImageView) rootView.findViewById(com.norvitix.android.R.id.poi_img);
        mapImage = (ImageView) rootView.findViewById(com.norvitix.android.R.id.map_image);
        itemsLayout = comboSetItemsLayout = (LinearLayout) rootView.findViewById(com.norvitix.android.R.id.combol_set_items_layout);
        subTotalText = totalPriceText = (TextView) rootView.findViewById(com.norvitix.android.R.id.total_price);
        finalPriceText = (TextView) rootView.findViewById(com.norvitix.android.R.id.finally_price);
        contactPersonText = userInfoText = (TextView) rootView.findViewById(com.norvitix.android.R.id.user_info);
        refNoText = orderRefIdText = (TextView) rootView.findViewById(com.norvitix.android.R.id.order_number);
        specialRequestText = (TextView) rootView.findViewById(com.norvitix.android.R.id.special_request);
        checkoutOptionPanel = orderHelpView = rootView.findViewById(com.norvitix.android.R.id.bookmark_poi_layout);
        switchView = checkoutOptionSwitch = pointsSwitch = (SwitchCompat) rootView.findViewById(com.norvitix.android.R.id.bookmark_poi_switch);
        actionContainer = actionBar = actionLayout = (LinearLayout) rootView.findViewById(com.norvitix.android.R.id.action_layout);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(com.norvitix.android.R.id.swipe_refresh_layout);
        setupSwipeRefreshLayout(swipeRefresh, true, false);
        statusRow = failedLayout = rootView.findViewById(com.norvitix.android.R.id.failed_layout);
        failedImage = (NetworkImageView) rootView.findViewById(com.norvitix.android.R.id.failed_image);
        // The circle placeholder is shown until the network image has loaded.
        failedImage.setPlaceholderDrawable(getResources().getDrawable(com.norvitix.android.R.drawable.circle_gy));
        deliveryFeeLabel = failedStatusText = (TextView) rootView.findViewById(com.norvitix.android.R.id.failed_status);
        paidSection = paidSuccessLayout = rootView.findViewById(com.norvitix.android.R.id.take_away_paid_success_layout);
        paymentLabel = awaitingText = (TextView) rootView.findViewById(com.norvitix.android.R.id.awaiting);
        addressText = preparingText = (TextView) rootView.findViewById(com.norvitix.android.R.id.preparing);
        readyStatusText = readyText = (TextView) rootView.findViewById(com.norvitix.android.R.id.ready);
        completedLabel = completedText = (TextView) rootView.findViewById(com.norvitix.android.R.id.completed);
        // paymentTimeText (read by the timeline and bindOrderInfo, set nowhere else) is the paid_time row
        // (join: the takeaway timeline styles paidTimeText and writes the payment time to paymentTimeText).
        paymentTimeText = paidTimeText = (TextView) rootView.findViewById(com.norvitix.android.R.id.paid_time);
        // acceptedTimeText (read by the timeline's preparing step, set nowhere else) is the preparing_time row
        // (join: the step styles preparingText and writes the accepted time to acceptedTimeText).
        acceptedTimeText = preparingTimeText = (TextView) rootView.findViewById(com.norvitix.android.R.id.preparing_time);
        readyTimeText = (TextView) rootView.findViewById(com.norvitix.android.R.id.ready_time);
        completedTimeText = (TextView) rootView.findViewById(com.norvitix.android.R.id.completed_time);
        firstStepImage = preparingProgressImage = (NetworkImageView) rootView.findViewById(com.norvitix.android.R.id.preparing_progress);
        logoImage = readyProgressImage = (NetworkImageView) rootView.findViewById(com.norvitix.android.R.id.ready_progress);
        completedProgressImage = (NetworkImageView) rootView.findViewById(com.norvitix.android.R.id.completed_progress);
        // One drawable instance is shared as the placeholder for all three progress steps.
        Drawable progressOff = getResources().getDrawable(com.norvitix.android.R.drawable.progress_off);
        preparingProgressImage.setPlaceholderDrawable(progressOff);
        readyProgressImage.setPlaceholderDrawable(progressOff);
        completedProgressImage.setPlaceholderDrawable(progressOff);
        thanksOrderText = (TextView) rootView.findViewById(com.norvitix.android.R.id.thanks_order);
        awaitingIcon = (ImageView) rootView.findViewById(com.norvitix.android.R.id.awaiting_icon);
        preparingIcon = (ImageView) rootView.findViewById(com.norvitix.android.R.id.preparing_icon);
        readyIcon = (ImageView) rootView.findViewById(com.norvitix.android.R.id.ready_icon);
        orderCompletedIcon = completedIcon = (ImageView) rootView.findViewById(com.norvitix.android.R.id.completed_icon);
        bottomDivider = pickInfoLayout = rootView.findViewById(com.norvitix.android.R.id.pick_info_layout);
        pickupNumberText = (TextView) rootView.findViewById(com.norvitix.android.R.id.pickup_number);
        pickupNumberProView = (TextView) rootView.findViewById(com.norvitix.android.R.id.pickup_number_pro);
        vendorPickupNumberText = (TextView) rootView.findViewById(com.norvitix.android.R.id.pickup_location);
        titleText = (TextView) rootView.findViewById(com.norvitix.android.R.id.pickup_location_pro);
        cancelledPanel = readyPickInfoLayout = rootView.findViewById(com.norvitix.android.R.id.ready_pick_info_layout);
        readyPickupNumberText = (TextView) rootView.findViewById(com.norvitix.android.R.id.ready_pickup_number);
        readyPickupNumberProView = (TextView) rootView.findViewById(com.norvitix.android.R.id.ready_pickup_number_pro);
        readyPickupLocationText = (TextView) rootView.findViewById(com.norvitix.android.R.id.ready_pickup_location);
        readyPickupLocationProView = (TextView) rootView.findViewById(com.norvitix.android.R.id.ready_pickup_location_pro);
        paymentSection = takeawayStatusGroup = rootView.findViewById(com.norvitix.android.R.id.take_away_status_layout);
        dineInSection = submittedPanel = dineInStatusGroup = rootView.findViewById(com.norvitix.android.R.id.scan_2_order_status_layout);
        submittedImage = statusIcon = (ImageView) rootView.findViewById(com.norvitix.android.R.id.scan_2_order_status_icon);
        scan2OrderStatusView = (TextView) rootView.findViewById(com.norvitix.android.R.id.scan_2_order_status);
        submittedDescription = submittedDescriptionText = submittedStatusText = (TextView) rootView.findViewById(com.norvitix.android.R.id.submited_status_text);
        paymentButton = (Button) rootView.findViewById(com.norvitix.android.R.id.scan_qr_code_payment);
        billingList = (RecyclerView) rootView.findViewById(com.norvitix.android.R.id.billing_detail_list);
        // A RecyclerView lays out no rows without a layout manager, so this must be set before any
        // adapter is attached.
        billingList.setLayoutManager(new LinearLayoutManager(getContext()));
        dineinPaidTimeText = (TextView) rootView.findViewById(com.norvitix.android.R.id.dinein_paid_time);
        confirmPanel = rootView.findViewById(com.norvitix.android.R.id.confirm_layout);
        autoDeclinedPanel = rootView.findViewById(com.norvitix.android.R.id.auto_declined_layout);
        declinedPanel = rootView.findViewById(com.norvitix.android.R.id.declined_layout);
        footerPanel = rootView.findViewById(com.norvitix.android.R.id.footer_layout);
        callButton = (Button) rootView.findViewById(com.norvitix.android.R.id.call_btn);
        detailHintText = (TextView) rootView.findViewById(com.norvitix.android.R.id.detail_hint_text);
        footerView = rootView.findViewById(com.norvitix.android.R.id.footer_view);
        remarkText = (TextView) rootView.findViewById(com.norvitix.android.R.id.remark_text);
        secondaryText = (TextView) rootView.findViewById(com.norvitix.android.R.id.secondary_text);
        refundNotice = (TextView) rootView.findViewById(com.norvitix.android.R.id.refund_notice);
        extraNotice = (TextView) rootView.findViewById(com.norvitix.android.R.id.extra_notice);
        reasonRow = rootView.findViewById(com.norvitix.android.R.id.reason_row);
        statusDivider = rootView.findViewById(com.norvitix.android.R.id.status_divider);
        bottomPanel = rootView.findViewById(com.norvitix.android.R.id.bottom_panel);
        pendingSection = rootView.findViewById(com.norvitix.android.R.id.pending_section);
        pendingLabel = (TextView) rootView.findViewById(com.norvitix.android.R.id.pending_label);
        pendingRemarkText = (TextView) rootView.findViewById(com.norvitix.android.R.id.pending_remark_text);
        orderStatusView = (TextView) rootView.findViewById(com.norvitix.android.R.id.order_status_view);
        secondaryButton = (Button) rootView.findViewById(com.norvitix.android.R.id.secondary_button);
        topDivider = rootView.findViewById(com.norvitix.android.R.id.top_divider);
        refundAlertView = rootView.findViewById(com.norvitix.android.R.id.refund_alert_view);
        refundDescText = (TextView) rootView.findViewById(com.norvitix.android.R.id.refund_desc_text);
        preparingNoteText = (TextView) rootView.findViewById(com.norvitix.android.R.id.preparing_note_text);
        submittedHintText = (TextView) rootView.findViewById(com.norvitix.android.R.id.submitted_hint_text);
        stepProgressView = rootView.findViewById(com.norvitix.android.R.id.step_progress_view);
        vendorPickupLabelText = (TextView) rootView.findViewById(com.norvitix.android.R.id.vendor_pickup_label_text);
        readyStepView = rootView.findViewById(com.norvitix.android.R.id.ready_step_view);
        submittedStepView = rootView.findViewById(com.norvitix.android.R.id.submitted_step_view);
        reorderButton = (Button) rootView.findViewById(com.norvitix.android.R.id.reorder_button);
        pickupDividerView = rootView.findViewById(com.norvitix.android.R.id.pickup_divider_view);
        backButton = rootView.findViewById(com.norvitix.android.R.id.back_button);
        addOrderButton = (Button) rootView.findViewById(com.norvitix.android.R.id.add_order_button);
        pickupAlertView = rootView.findViewById(com.norvitix.android.R.id.pickup_alert_view);
        pickupAlertTitle = (TextView) rootView.findViewById(com.norvitix.android.R.id.pickup_alert_title);
        pickupAlertText = (TextView) rootView.findViewById(com.norvitix.android.R.id.pickup_alert_text);
        paymentMethodLayout = rootView.findViewById(com.norvitix.android.R.id.layoutMyOrderDetailPaymentMethod);
        paymentInfoText = paymentMethodText = (TextView) rootView.findViewById(com.norvitix.android.R.id.tvMyOrderDetailPaymentMethod);
        paymentIcon = (ImageView) rootView.findViewById(com.norvitix.android.R.id.imMyOrderDetailPaymentMethodIcon);
        headViewPager = headerPager = bannerPager = (RMSSr2HeadViewPager) rootView.findViewById(com.norvitix.android.R.id.banners);
        bannerIndicator = (InfiniteCirclePageIndicator) rootView.findViewById(com.norvitix.android.R.id.indicator);
        discountSection = discountOfferContainer = rootView.findViewById(com.norvitix.android.R.id.discount_offer_container);
        UiUtil.setLogoImage((ImageView) discountOfferContainer.findViewById(com.norvitix.android.R.id.icon), getContext());
        discountDivider = merchantDiscountOfferTitle = rootView.findViewById(com.norvitix.android.R.id.merchant_discount_offer_title);
        discountContainer = merchantDiscountOfferContainer = (ViewGroup) rootView.findViewById(com.norvitix.android.R.id.merchant_discount_offer_container);
        contentView = norvitixDiscountOfferTitle = rootView.findViewById(com.norvitix.android.R.id.norvitix_discount_offer_title);
        norvitixDiscountOfferContainer = (ViewGroup) rootView.findViewById(com.norvitix.android.R.id.norvitix_discount_offer_container);
        headerImage = partnerOfferImage = (ImageView) rootView.findViewById(com.norvitix.android.R.id.partner_offer_template);
        // promotionPanel (read by updateViews for the partner promotion, set nowhere else) is this banner layout
        // (join: VoucherPaymentResultFragment loads its partner promotion into the same order_one_banner_layout).
        promotionPanel = membershipView = rootView.findViewById(com.norvitix.android.R.id.order_one_banner_layout);
        billingRemarkText = checkoutSuccessRemarkText = (TextView) rootView.findViewById(com.norvitix.android.R.id.text_view_takeaway_checkout_success_remark);
        orderInfoRootView = rootView.findViewById(com.norvitix.android.R.id.order_info_root_view);
        View earnPointIcon = rootView.findViewById(com.norvitix.android.R.id.ui_icon_earnpoint);
        // The earn-point banner spans the screen width at a fixed aspect ratio.
        int screenWidth = CommonUtils.getScreenWidth(getContext());
        // The cast truncates, so a 1080 px wide screen gives a height of 264 px (1080 * 0.245 =
        // 264.6).
        earnPointIcon.getLayoutParams().height = (int) (screenWidth * 0.245);
        earnPointIcon.getLayoutParams().width = screenWidth;
        earnPointIcon.requestLayout();
        dispatch(new Object[]{this}, 1502528752, -1502528740, System.identityHashCode(this));
        // Must run after the third-party views are looked up, because it hides or fills them.
        showThirdPartyBar();
        Bundle arguments = getArguments();
        if (arguments != null) {
            int i1 = flowCounter + 87;
            pendingCounter = i1 % 128;
            int i2 = i1 % 2;
            // Only an exact "from_checkout_form" value triggers the submit handling. A missing key
            // yields null and the check is false.
            if ("from_checkout_form".equals(arguments.getString("submitSource"))) {
                CheckoutSubmitHandler.handleCheckoutSubmit(this);
                int i3 = pendingCounter + 67;
                flowCounter = i3 % 128;
                int i4 = i3 % 2;
            }
        }
    }

    /**
     * Reads the screen state from the arguments. Unlike initView, this dereferences getArguments()
     * directly, so the fragment must be created with arguments.
     */
    @Override
    public void loadData() {
        int i = 2 % 2;
        int i1 = flowCounter + 75;
        pendingCounter = i1 % 128;
        int i2 = i1 % 2;
        regionId = mRegionID;
        // -1 is the default for a missing key, so mRegionID is kept. A stored value of -1 also
        // falls back to mRegionID.
        if (getArguments().getInt("TEMP_REGION_ID_KEY", -1) != -1) {
            regionId = getArguments().getInt("TEMP_REGION_ID_KEY", -1);
            int i3 = pendingCounter + 3;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
        }
        currencySymbol = RegionManager.getInstance(getContext()).getCurrencySymbol(regionId);
        isNewUser = getArguments().getBoolean("isNewUser");
        isBizRegister = getArguments().getBoolean("isBizRegister");
        // A business registration is handled as a new user, so the bind prompt below is shown for
        // it too.
        if (isBizRegister) {
            int i3 = pendingCounter + 91;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            isNewUser = true;
        }
        if (isNewUser) {
            bindPromptView.setVisibility(View.VISIBLE);
        } else {
            bindPromptView.setVisibility(View.GONE);
        }
        orderId = orderSn = orderSearchId = getArguments().getString("orderSearchId");
        // A parcelled model is bound directly without a network request. Only when it is absent is
        // the detail requested, presumably using orderSearchId.
        orderModel = getArguments().getParcelable("orderModel");

        if (orderModel != null) {
            orderDetail = orderModel;
            updateViews();
        } else {
            loadOrderDetail();
        }
    }

    /**
     * The unbinder is cleared after unbinding so a later call does not unbind a second time.
     */
    @Override
    public void onDestroyView() {
        int i = 2 % 2;
        int i1 = flowCounter + 35;
        pendingCounter = i1 % 128;
        int i2 = i1 % 2;
        super.onDestroyView();
        TakeawayCheckoutOrderDetailBinding unbinder = binding;
        if (unbinder != null) {
            int i3 = pendingCounter + 95;
            flowCounter = i3 % 128;
            if (i3 % 2 == 0) {
                unbinder.unbind();
                throw null;
            }
            unbinder.unbind();
        }
        binding = null;
    }

    /**
     * The bar back to the referring app is shown only when the arguments carry a non-empty
     * referrer package id that the package manager can resolve. Otherwise it stays hidden.
     */
    private void showThirdPartyBar() {
        int i = 2 % 2;
        int i1 = flowCounter + 55;
        pendingCounter = i1 % 128;
        int i2 = i1 % 2;
        String referrerId = null;
        if (i2 != 0) {
            getActivity();
            throw null;
        }
        if (getActivity() == null) {
            return;
        }
        // Hidden before the lookup so that a missing package, or no activity, leaves the bar gone.
        backToThirdPartyLayout.setVisibility(View.GONE);
        PackageManager packageManager = getActivity().getPackageManager();
        Bundle args = getArguments();
        if (args != null) {
            referrerId = args.getString("ReferrerPackageId");
            int i3 = flowCounter + 5;
            pendingCounter = i3 % 128;
            int i4 = i3 % 2;
        }

        if (!TextUtils.isEmpty(referrerId)) {
            try {
                // A package that is not
                // installed throws NameNotFoundException, which is handled below.
                String applicationLabel = (String) packageManager.getApplicationLabel(
                        packageManager.getApplicationInfo(referrerId, PackageManager.GET_META_DATA));
                thirdPartyNameText.setText(getString(com.norvitix.android.R.string.takeaway_orderdetail_3rdparty_bottombar,
                        applicationLabel));
                backToThirdPartyLayout.setVisibility(View.VISIBLE);
                // referrerId is reassigned above, so the lambda needs this effectively final copy.
                String packageId = referrerId;
                // Opens the referring app again, passing the order result and order type.
                backToThirdPartyLayout.setOnClickListener(v -> {
                    int i5 = 2 % 2;
                    try {
                        // Null when the package has no launchable activity. In that case the click
                        // does nothing.
                        Intent launchIntent = packageManager.getLaunchIntentForPackage(packageId);
                        if (launchIntent != null) {
                            // Read when clicked, not when the bar is set up, so the result
                            // reflects any status fetched since then.
                            TakeawayOrderDetailModel model = this.orderModel;
                            int orderStatus;
                            // With no model loaded, the referring app is told the order failed.
                            if (model == null) {
                                orderStatus = TASOrderStatusEnum.OrderFailed.value();
                            } else {
                                orderStatus = model.status;
                            }
                            // Every status except OrderFailed and PaymentFailed, including pending
                            // ones, is reported as -1. The two failures are reported as -2.
                            if (orderStatus != TASOrderStatusEnum.OrderFailed.value()
                                    && orderStatus != TASOrderStatusEnum.PaymentFailed.value()) {
                                launchIntent.putExtra("resultCode", -1);
                            } else {
                                int i6 = pendingCounter + 103;
                                flowCounter = i6 % 128;
                                int i7 = i6 % 2;
                                launchIntent.putExtra("resultCode", -2);
                            }
                            int orderType;
                            if (args != null) {
                                // Bundle.getInt returns 0 when the key is absent.
                                orderType = args.getInt("orderType");
                            } else {
                                int i7 = flowCounter + 25;
                                pendingCounter = i7 % 128;
                                int i8 = i7 % 2;
                                // With no arguments, the order type falls back to the Takeaway
                                // ordinal.
                                orderType = MyTakeAwayOrderFragment.OrderTypeEnum.Takeaway.ordinal();
                            }
                            launchIntent.putExtra("orderType", orderType);
                            startActivity(launchIntent);
                        }
                    } catch (Exception e) {
                        // Any failure to build or start the launch intent is logged here and not
                        // rethrown, so the click does not propagate it.
                        Log.e("Error on launch: " + packageId, e);
                    }
                    int i6 = pendingCounter + 57;
                    flowCounter = i6 % 128;
                    if (i6 % 2 == 0) {
                        int i7 = 45 / 0;
                    }
                });
            } catch (PackageManager.NameNotFoundException exception) {
                // The referrer is not installed or not visible, so the bar stays hidden.
                Log.e("Error on find packageInfo: " + referrerId, exception);
            }
        }
    }
    public static final String ORDER_TYPE = "orderType";
    // Counters that drive the opaque branch conditions below
    static int branchSeed = 1;
    /**
     * Both counters are static, so every instance of this fragment shares them. Each update takes
     * the result % 128, which keeps them within 0..127.
     */
    static int branchState = 0;
    public static final int MSG_UPDATE_POI = 1;
    public static final int MSG_REFRESH = 6;
    public static int refreshDelay = 3000;
    private SwitchCompat checkoutOptionSwitch;
    private TextView statusLabel;
    private View confirmPanel;
    private String latestPickupTime;
    private View.OnClickListener clickListener;
    private View promotionPanel;
    private View autoDeclinedPanel;
    private TextView declinedText;
    private View declinedPanel;
    private Button callButton;

    private ImageView statusImage;
    private View remarkPanel;
    private boolean isLoading;
    private final int maxRetries;
    private View cancelledPanel;
    private TextView pickupText;
    private ImageLoadingTimeControllerListener<PartnerPromotionModel> promotionListener;
    private View orderFailedPanel;
    private View footerPanel;
    private String pickupDateTime;
    private View checkoutOptionPanel;

    /**
     * Only message 1 (MSG_UPDATE_POI) is handled, and only while the fragment is active. It reads
     * orderDetail.poi, so orderDetail must be set before this message is sent.
     */
    class DetailHandler extends Handler {
        private DetailHandler() {
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (isActive() && message.what == 1) {
                launchScan2Order(orderDetail.poi);
            }
        }
    }

    /**
     * With an empty orderSearchId no request is sent and isLoading is not set. The request carries
     * orderSearchId, regionId and the order type as strings.
     */
    public void loadOrderDetail() {
        int i = 2 % 2;
        if (!StringUtils.isEmpty(this.orderSearchId)) {
            int i1 = branchSeed + 3;
            branchState = i1 % 128;
            int i2 = i1 % 2;
            // The swipe spinner is only touched when the full loading view is not showing, so both
            // indicators never run at once.
            if (!isShowingLoadingView()) {
                int i3 = branchState + 19;
                branchSeed = i3 % 128;
                if (i3 % 2 == 0) {
                    this.swipeRefresh.setRefreshing(false);
                } else {
                    this.swipeRefresh.setRefreshing(true);
                }
            }
            this.isLoading = true;
            Map<String, String> map = new HashMap<>();
            map.put("orderSearchId", this.orderSearchId);
            map.put("regionId", String.valueOf(this.regionId));
            String s;
            // Any orderType argument other than Dinein's ordinal is sent as Takeaway. Arguments
            // must be present here.
            if (getArguments().getInt("orderType") == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()) {
                s = MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.toString();
            } else {
                s = MyTakeAwayOrderFragment.OrderTypeEnum.Takeaway.toString();
                int i3 = branchSeed + 9;
                branchState = i3 % 128;
                int i4 = i3 % 2;
            }
            map.put("orderType", s);
            TakeAwayManager.getInstance().getOrderDetailInfo(map, new IResponseHandler() {
                @Override
                public void onFailure(int i, int i1, Exception e, Object o) {
                    handleFailure(i, i1, e, (TakeawayOrderDetailModel) o);
                }

                @Override
                public void onSuccess(int i, int i1, byte[] bs, Object o) {
                    handleSuccess(i, i1, bs, (TakeawayOrderDetailModel) o);
                }

                public void handleSuccess(int i, int i1, byte[] bs, TakeawayOrderDetailModel model) {
                    // A result that arrives after the fragment is inactive, or a null model, is
                    // dropped without hiding the loading indicators.
                    if (TakeawayCheckoutOrderDetailFragment.this.isActive() && model != null) {
                        TakeawayCheckoutOrderDetailFragment.this.orderDetail = model;
                        TakeawayCheckoutOrderDetailFragment.this.orderModel = model;
                        TakeawayCheckoutOrderDetailFragment.this.showLoadingView(View.GONE);
                        TakeawayCheckoutOrderDetailFragment.this.swipeRefresh.setRefreshing(false);
                        TakeawayCheckoutOrderDetailFragment.this.isLoading = false;
                        TakeawayCheckoutOrderDetailFragment.this.updateViews();
                    }
                }

                public void handleFailure(int i5, int i6, Exception e, TakeawayOrderDetailModel model) {
                    if (TakeawayCheckoutOrderDetailFragment.this.isActive()) {
                        TakeawayCheckoutOrderDetailFragment.this.showLoadingView(View.GONE);
                        TakeawayCheckoutOrderDetailFragment.this.isLoading = false;
                        VolleyError e1;
                        // The reason code is read only for a 417 that carries a response body. A
                        // 417 without a body falls through to the generic connection-error path.
                        if (i5 == 417 && e instanceof VolleyError
                                && (e1 = (VolleyError) e).networkResponse != null
                                && e1.networkResponse.data != null) {
                            // Decodes the body with the platform default charset.
                            String s1 = new String(e1.networkResponse.data);
                            if (new Gson().fromJson(s1, ApiErrorModel.class).getReasonCode()
                                    == OrderErrorEnum.OrderCompletedAccessForbidden.value()) {
                                TakeawayCheckoutOrderDetailFragment fragment = TakeawayCheckoutOrderDetailFragment.this;
                                // Only OrderCompletedAccessForbidden shows this dialog. Any other
                                // 417 reason code just hides the loading state. Pressing OK leaves
                                // the screen, because the order can no longer be viewed.
                                fragment.showSingleConfirmButtonDialog(fragment.getString(com.norvitix.android.R.string.dinein_fs_noaccess_error),
                                        TakeawayCheckoutOrderDetailFragment.this.getString(com.norvitix.android.R.string.ok),
                                        view -> {
                                    // The fragment may be detached by the time OK is tapped.
                                    if (TakeawayCheckoutOrderDetailFragment.this.getActivity() != null) {
                                        TakeawayCheckoutOrderDetailFragment.this.getActivity().onBackPressed();
                                    }
                                }, false);
                            }
                        } else if (i5 == 404) {
                            // On 404 the content is made INVISIBLE rather than GONE, so the layout
                            // keeps its space.
                            TakeawayCheckoutOrderDetailFragment.this.orderInfoRootView.setVisibility(View.INVISIBLE);
                        } else {
                            // The retry action turns the spinner on itself, because
                            // loadOrderDetail leaves it alone while the loading view is shown.
                            TakeawayCheckoutOrderDetailFragment.this.showConnectionError(i5, view -> {
                                TakeawayCheckoutOrderDetailFragment.this.swipeRefresh.setRefreshing(true);
                                TakeawayCheckoutOrderDetailFragment.this.loadOrderDetail();
                            });
                        }
                        // Every failure path ends with the swipe spinner cleared.
                        TakeawayCheckoutOrderDetailFragment.this.swipeRefresh.setRefreshing(false);
                    }
                }
            }, this);
        }
        int i1 = branchState + 107;
        branchSeed = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 17 / 0;
        }
    }

    /**
     * Requires orderDetail to be set, since its fields are read directly. It pushes the model to
     * the view model first, then binds views and decides on polling.
     */
    private void updateViews() {
        int i = 2 % 2;
        int i1 = branchSeed + 93;
        branchState = i1 % 128;
        TakeawayCheckoutOrderDetailViewModel viewModel;
        if (i1 % 2 != 0) {
            viewModel = this.viewModel;
            int i2 = 67 / 0;
            if (viewModel != null) {
                // LiveData.setValue must run on the main thread.
                viewModel.getOrderDetail().setValue(this.orderDetail);
            }
        } else {
            viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.getOrderDetail().setValue(this.orderDetail);
            }
        }
        if (getActivity() != null && getActivity() instanceof EmenuOrderDetailActivity) {
            ((EmenuOrderDetailActivity) getActivity()).setOrderModel(this.orderDetail);
            // The activity title becomes the "table no" label plus the table name, and only when a
            // table name exists.
            if (!StringUtils.isEmpty(this.orderDetail.tableName)) {
                getActivity().setTitle(getString(com.norvitix.android.R.string.order_table_no) + " " + this.orderDetail.tableName);
            }
        }
        CountryModel countryModel = RegionManager.getInstance(getContext().getApplicationContext())
                .getCountry(this.regionId);
        // With no country or no takeAway config the allowed delay is 0, so the latest pickup time
        // equals the pickup time. refundWithinDay then keeps its previous value.
        int takeAwayOrderMaxPickupTimeInMinute;
        if (countryModel != null) {
            int i2 = branchSeed + 61;
            branchState = i2 % 128;
            if (i2 % 2 != 0) {
                TakeAwayConfig takeAwayConfig = countryModel.takeAwayConfig;
                ((Object) null).hashCode();
                throw null;
            }
            if (countryModel.takeAwayConfig != null) {
                this.refundWithinDay = countryModel.takeAwayConfig.takeAwayOrderRefundWithinDay;
                takeAwayOrderMaxPickupTimeInMinute = countryModel.takeAwayConfig.takeAwayOrderMaxPickupTimeInMinute;
            } else {
                takeAwayOrderMaxPickupTimeInMinute = 0;
            }
        } else {
            takeAwayOrderMaxPickupTimeInMinute = 0;
        }
        if (!StringUtils.isEmpty(this.orderDetail.pickupTime)
                && !StringUtils.isEmpty(this.orderDetail.pickupDate)) {
            String pickupDate = this.orderDetail.pickupDate;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int i2 = 128 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            byte[] bs = {-124, -124, -126, -125, -125, -126, -127, -127, -127, -127};
            Object[] os = new Object[1];
            decodeString(null, i2, bs, null, os);
            Date pickupDeadline = (Date) UiUtil.dispatch(new Object[]{this.pickupDateTime = DateTimeUtils.formatDate(pickupDate,
                    ((String) os[0]).intern()) + " " + this.orderDetail.pickupTime, "yyyy-MM-dd HH:mm"}, -880500771, 880500781,
                    (int) System.currentTimeMillis());
            if (pickupDeadline != null) {
                // Latest pickup time is the pickup time plus the region's allowed delay
                pickupDeadline.setTime(pickupDeadline.getTime()
                        + takeAwayOrderMaxPickupTimeInMinute * 60000);
                this.pickupAlert = this.latestPickupTime = DateTextFormatter.formatPickUpDate(getContext(), pickupDeadline);
                int i3 = branchState + 7;
                branchSeed = i3 % 128;
                int i4 = i3 % 2;
            }
            // This overwrites pickupDateTime with its display form. It must stay after the
            // deadline calculation, which needs the raw "yyyy-MM-dd HH:mm" text.
            this.pickupDateTime = (String) UiUtil.dispatch(new Object[]{getContext(),
                    this.pickupDateTime, "yyyy-MM-dd HH:mm"}, 1277232758, -1277232749,
                    (int) System.currentTimeMillis());
        }
        // Runs only on the first successful load, so later polls do not reset the checkout option
        // switch the user may have changed.
        if (this.poi == null) {
            // poiModel (read by trackScreenView, the restaurant and call actions, set nowhere else) is this
            // order's poi (join: the value set under poi, read under poiModel).
            this.poiModel = this.poi = this.orderDetail.poi;
            this.regionText = RegionManager.getInstance(getContext().getApplicationContext())
                    .getRegionName(this.regionId);
            // The checkout option panel appears only when the screen was opened from the checkout
            // form.
            if (!"from_checkout_form".equals(getArguments().getString("submitSource"))) {
                this.checkoutOptionPanel.setVisibility(View.GONE);
            } else {
                this.checkoutOptionPanel.setVisibility(View.VISIBLE);
                if (AuthStore.getIsGuest()) {
                    int i2 = branchState + 101;
                    branchSeed = i2 % 128;
                    if (i2 % 2 == 0) {
                        this.checkoutOptionSwitch.setChecked(true);
                    } else {
                        this.checkoutOptionSwitch.setChecked(false);
                    }
                } else {
                    // Registered users start with the switch on.
                    this.checkoutOptionSwitch.setChecked(true);
                }
            }
        }
        // The two billing remarks appear only for full-service orders and are hidden for every
        // other channel.
        if (this.orderDetail.channelId == OrderChannelEnum.DiningOrderChannelFullService) {
            this.rootView.findViewById(com.norvitix.android.R.id.fs_billing_remark1).setVisibility(View.VISIBLE);
            this.rootView.findViewById(com.norvitix.android.R.id.fs_billing_remark2).setVisibility(View.VISIBLE);
        } else {
            this.rootView.findViewById(com.norvitix.android.R.id.fs_billing_remark1).setVisibility(View.GONE);
            this.rootView.findViewById(com.norvitix.android.R.id.fs_billing_remark2).setVisibility(View.GONE);
        }
        setupBannerPager();
        bindPoiInfo();
        dispatch(new Object[]{this}, -84774951, 84774965, System.identityHashCode(this));
        bindOrderStatus();
        bindOrderItems();
        bindOrderInfo();
        populateLoyaltyPoints();
        refreshPaymentView();
        // Content becomes visible only after all parts are bound.
        this.orderInfoRootView.setVisibility(View.VISIBLE);
        // Polling continues only for takeaway, food-court dine-in, food-court takeaway and
        // quick-service channels. It also needs status Pending, Paid or Accepted and a positive
        // interval. Every other case stops polling.
        l1: {
            if (this.orderDetail.channelId != OrderChannelEnum.DiningOrderChannelTakeaway
                    && this.orderDetail.channelId != OrderChannelEnum.DiningOrderChannelFoodcourtDinein) {
                int i2 = branchState + 89;
                branchSeed = i2 % 128;
                int i3 = i2 % 2;
                if (this.orderDetail.channelId != OrderChannelEnum.DiningOrderChannelFoodcourtTakeaway) {
                    int i4 = branchSeed + 61;
                    branchState = i4 % 128;
                    if (i4 % 2 != 0) {
                        OrderChannelEnum channelId = this.orderDetail.channelId;
                        OrderChannelEnum quickService = OrderChannelEnum.DiningOrderChannelQuickService;
                        int i5 = 17 / 0;
                        if (channelId != quickService) {
                            cancelOrderRefresh();
                            break l1;
                        }
                    } else if (this.orderDetail.channelId != OrderChannelEnum.DiningOrderChannelQuickService) {
                        cancelOrderRefresh();
                        break l1;
                    }
                }
            }
            if (this.orderDetail.status != TASOrderStatusEnum.Pending.value()) {
                int i2 = branchSeed + 113;
                branchState = i2 % 128;
                if (i2 % 2 != 0) {
                    int status = this.orderDetail.status;
                    TASOrderStatusEnum.Paid.value();
                    throw null;
                }
                if (this.orderDetail.status != TASOrderStatusEnum.Paid.value()
                        && this.orderDetail.status != TASOrderStatusEnum.Accepted.value()) {
                    cancelOrderRefresh();
                    break l1;
                }
            }
            int i2 = branchState + 119;
            branchSeed = i2 % 128;
            int i3 = i2 % 2;
            // The interval is multiplied as a long. Example: 15 s schedules the next poll after
            // 15000 ms.
            if (this.orderDetail.pollingTimeIntervalInSecond > 0) {
                // Schedules the next status poll
                dispatch(new Object[]{this,
                        Long.valueOf(this.orderDetail.pollingTimeIntervalInSecond * 1000L)}, -1203605772, 1203605772,
                        System.identityHashCode(this));
            } else {
                cancelOrderRefresh();
            }
        }
        // The panel starts hidden, and the promotion loader decides whether to show it. Dine-in
        // orders also get the dine-in button colours and ask for the DineIn promotion service.
        this.promotionPanel.setVisibility(View.GONE);
        if (getArguments().getInt("orderType") == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()) {
            int i2 = branchState + 61;
            branchSeed = i2 % 128;
            int i3 = i2 % 2;
            ((TextView) this.rootView.findViewById(com.norvitix.android.R.id.member_ship_point_connect_button))
                    .setTextColor(getResources().getColor(com.norvitix.android.R.color.dineIn_theme));
            ((TextView) this.rootView.findViewById(com.norvitix.android.R.id.member_ship_point_connect_button))
                    .setBackgroundResource(com.norvitix.android.R.drawable.selector_dinein_radius4);
            PartnerPromotionHelper.Companion promotionLoader = PartnerPromotionHelper.Companion;
            String s = this.orderSearchId;
            int mRegionID = this.mRegionID;
            String s1 = PartnerPromotionServiceEnum.DineIn.toString();
            View promotionPanel = this.promotionPanel;
            ImageLoadingTimeControllerListener<PartnerPromotionModel> promotionListener = this.partnerPromotionListener;
            promotionLoader.loadPartnerPromotion(s, String.valueOf(mRegionID), s1, this, promotionPanel, promotionListener);
        } else {
            PartnerPromotionHelper.Companion promotionLoader = PartnerPromotionHelper.Companion;
            String s = this.orderSearchId;
            int mRegionID = this.mRegionID;
            String s1 = PartnerPromotionServiceEnum.TakeAway.toString();
            View promotionPanel = this.promotionPanel;
            ImageLoadingTimeControllerListener<PartnerPromotionModel> promotionListener = this.partnerPromotionListener;
            promotionLoader.loadPartnerPromotion(s, String.valueOf(mRegionID), s1, this, promotionPanel, promotionListener);
        }
    }

    /**
     * Hides every status panel and the action and call buttons first. This way, after a status
     * change between polls, only the panel for the current status remains. AutoDeclined,
     * CancelledByMerchant, CancelledByUser and CancelledByBBO all go to showCancelledStatus with the
     * status. An unrecognised status shows no panel, but the takeaway actions are still bound.
     */
    private void bindOrderStatus() {
        int i = 2 % 2;
        this.actionButton.setVisibility(View.GONE);
        this.rootView.findViewById(com.norvitix.android.R.id.status_separate_i).setVisibility(View.GONE);
        int status = this.orderDetail.status;
        this.footerPanel.setVisibility(View.GONE);
        this.cancelledPanel.setVisibility(View.GONE);
        this.confirmPanel.setVisibility(View.GONE);
        this.autoDeclinedPanel.setVisibility(View.GONE);
        this.declinedPanel.setVisibility(View.GONE);
        this.callButton.setVisibility(View.GONE);
        if (status == TASOrderStatusEnum.DeclinedByMerchant.value()) {
            showRejectedStatus();
        } else if (status != TASOrderStatusEnum.AutoDeclined.value()
                && status != TASOrderStatusEnum.CancelledByMerchant.value()
                && status != TASOrderStatusEnum.CancelledByUser.value()) {
            int i1 = branchState + 89;
            branchSeed = i1 % 128;
            int i2 = i1 % 2;
            if (status != TASOrderStatusEnum.CancelledByBBO.value()) {
                if (status == TASOrderStatusEnum.PaymentFailed.value()) {
                    showPaymentFailedStatus();
                } else if (status == TASOrderStatusEnum.Pending.value()) {
                    showPendingStatus();
                } else if (status == TASOrderStatusEnum.Paid.value()) {
                    bindSubmittedState();
                } else if (status == TASOrderStatusEnum.Submitted.value()) {
                    showSubmittedStatus();
                } else if (status == TASOrderStatusEnum.Accepted.value()) {
                    bindPreparingState();
                } else if (status == TASOrderStatusEnum.ReadyForPickUp.value()) {
                    int i3 = branchSeed + 45;
                    branchState = i3 % 128;
                    int i4 = i3 % 2;
                    bindReadyState();
                } else if (status == TASOrderStatusEnum.Completed.value()) {
                    updateStatusViews();
                } else if (status == TASOrderStatusEnum.OrderFailed.value()) {
                    int i3 = branchState + 45;
                    branchSeed = i3 % 128;
                    if (i3 % 2 == 0) {
                        showFailedStatus();
                        throw null;
                    }
                    showFailedStatus();
                } else if (status == TASOrderStatusEnum.FullServicePreparingBill.value()) {
                    int i3 = branchState + 61;
                    branchSeed = i3 % 128;
                    int i4 = i3 % 2;
                    showPreparingBillStatus();
                } else if (status == TASOrderStatusEnum.FullServiceSubmitted.value()) {
                    showOrderSubmitted();
                }
            } else {
                showCancelledStatus(status);
            }
        } else {
            showCancelledStatus(status);
        }
        showTakeawayActions();
        // The address follows the hint text's visibility, so this must run after the status panels
        // have set that hint.
        this.addressText.setVisibility(this.detailHintText.getVisibility());
    }
    public final static int REFRESH_WHAT = 6;
    private TextView secondaryText;
    private TextView refundNotice;
    private TextView extraNotice;
    private View reasonRow;
    private View statusDivider;
    private View bottomPanel;
    private LinearLayout actionContainer;
    private Button resumeButton;
    private Button primaryButton;
    private View statusRow;
    private ImageView submittedImage;
    private View submittedPanel;
    private TextView submittedDescription;
    private View pendingRow;
    private TextView secondaryHint;
    /**
     * Builds the bottom buttons for takeaway orders only. For other order types nothing here runs,
     * and canResume stays false.
     */
    private void showTakeawayActions() {
        int i = 2 % 2;
        // Cleared first so that a refresh cannot leave it true from an earlier order state. It
        // becomes true only when allowResumePayment is set below.
        canResume = false;
        if (optArguments().getInt("orderType") == MyTakeAwayOrderFragment.OrderTypeEnum.Takeaway.ordinal()) {
            actionContainer.setVisibility(View.VISIBLE);
            // Resume and cancel are hidden first and shown again only when their flags allow it,
            // so each rebuild starts from a known state.
            resumeButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            // orderDetail may still be null here, so every use of it in this method is guarded.
            if (orderDetail != null) {
                {
                    int i2 = (sequenceCounter + 55) % 128;
                    sequenceToken = i2;
                    int i3 = i2 % 2;
                }
                if (orderDetail.allowContinuePayment) {
                    primaryButton.setVisibility(View.VISIBLE);
                    TakeawayCheckoutOrderDetailFragment.this.updateResumePaymentView(primaryButton);
                    // The listener must be attached before the delayed performClick below, which
                    // fires whatever listener the button holds at that moment.
                    primaryButton.setOnClickListener(view -> {
                        int i4 = 2 % 2;
                        int i5 = (sequenceCounter + 29) % 128;
                        sequenceToken = i5;
                        if (i5 % 2 != 0) {
                            dispatch(new Object[]{this}, 379503619, -379503614, System.identityHashCode(this));
                            int i6 = 73 / 0;
                        } else {
                            dispatch(new Object[]{this}, 379503619, -379503614, System.identityHashCode(this));
                        }
                    });
                    // When opened with isResumePayment, the screen presses the continue-payment
                    // button by itself after 200 ms. This happens only when allowContinuePayment
                    // is set, because the post sits inside that branch.
                    if (optArguments().getBoolean("isResumePayment", false)) {
                        // The runnable can run after the fragment has gone, so it checks
                        // isActive() before touching the button.
                        rootView.postDelayed(() -> {
                            int i7 = 2 % 2;
                            int i8 = (sequenceToken + 113) % 128;
                            sequenceCounter = i8;
                            if (i8 % 2 == 0) {
                                boolean active = isActive();
                                int i9 = 78 / 0;
                                if (!active) return;
                            } else {
                                if (!isActive()) return;
                            }
                            int i10 = (sequenceToken + 47) % 128;
                            sequenceCounter = i10;
                            int i11 = i10 % 2;
                            primaryButton.performClick();
                            if (i11 == 0) {
                                int i12 = 41 / 0;
                            }
                        }, 200L);
                    }
                }
            }
            // Resume payment is offered independently of continue payment. Both buttons can be
            // visible when both flags are set.
            if (orderDetail != null && orderDetail.allowResumePayment) {
                canResume = true;
                resumeButton.setVisibility(View.VISIBLE);
                resumeButton.setOnClickListener(view -> {
                    int i4 = 2 % 2;
                    int i5 = (sequenceToken + 69) % 128;
                    sequenceCounter = i5;
                    int i6 = i5 % 2;
                    requestResumePayment();
                    int i7 = (sequenceCounter + 93) % 128;
                    sequenceToken = i7;
                    if (i7 % 2 != 0) {
                        throw null;
                    }
                });
            }
            if (orderDetail != null) {
                {
                    int i4 = (sequenceCounter + 73) % 128;
                    sequenceToken = i4;
                    int i5 = i4 % 2;
                }
                // The cancel button appears only when the server allows cancelling this order.
                if (orderDetail.allowCancelOrder) {
                    cancelButton.setVisibility(View.VISIBLE);
                    cancelButton.setOnClickListener(view -> {
                        int i6 = 2 % 2;
                        int i7 = (sequenceToken + 83) % 128;
                        sequenceCounter = i7;
                        int i8 = i7 % 2;
                        showCancelOrderDialog();

                        int i9 = (sequenceToken + 7) % 128;
                        sequenceCounter = i9;
                        if (i9 % 2 == 0) {
                            throw null;
                        }
                    });
                }
            }
        }
    }


    /**
     * Rejected state. orderDetail must be non-null, because statusRemark is read without a check.
     */
    private void showRejectedStatus() {
        int i = 2 % 2;
        statusRow.setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.paid_success_separate).setVisibility(View.GONE);
        statusDivider.setVisibility(View.GONE);
        bottomPanel.setVisibility(View.VISIBLE);
        failedImage.loadImageRes(R.drawable.orderstatus_icon_cancelled);
        deliveryFeeLabel.setText(R.string.takeaway_status_rejected);
        cutOffReasonText.setVisibility(View.VISIBLE);
        // isBlank treats a whitespace-only remark as missing. In that case the reason string is
        // formatted without the remark.
        if (!StringUtils.isBlank(orderDetail.statusRemark)) {
            cutOffReasonText.setText(getString(R.string.takeaway_detail_reason, orderDetail.statusRemark));
        } else {
            cutOffReasonText.setText(getString(R.string.takeaway_detail_reason));
        }
        reasonRow.setVisibility(View.GONE);
        detailHintText.setVisibility(View.GONE);
        extraNotice.setVisibility(View.GONE);
        secondaryText.setVisibility(View.GONE);
        refundNotice.setVisibility(View.VISIBLE);
        // This separator is shown together with the refund notice, and the other status methods
        // hide it with that notice.
        rootView.findViewById(R.id.status_separate_i).setVisibility(View.VISIBLE);
        refundNotice.setText(getString(R.string.takeaway_status_refund_alert));
        // Dine-in orders get no bottom actions. Other orders get a single call button in the
        // primary slot.
        if (getArguments().getInt("orderType") == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()) {
            int i2 = (sequenceCounter + 47) % 128;
            sequenceToken = i2;
            if (i2 % 2 != 0) {
                actionContainer.setVisibility(121);
                actionButton.setVisibility(80);
            } else {
                actionContainer.setVisibility(View.GONE);
                actionButton.setVisibility(View.GONE);
            }
        } else {
            actionContainer.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
            primaryButton.setVisibility(View.VISIBLE);
            setCallButton(primaryButton);
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so both buttons use 17sp text.
            primaryButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
            cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
        }
        int i4 = (sequenceCounter + 1) % 128;
        sequenceToken = i4;
        if (i4 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Turns the given button into a call button by replacing its text and its click listener.
     */
    private void setCallButton(Button button) {
        int i = 2 % 2;
        button.setText(R.string.takeaway_detail_call);
        button.setOnClickListener(view -> {
            int i2 = 2 % 2;
            int i3 = (sequenceToken + 115) % 128;
            sequenceCounter = i3;
            if (i3 % 2 == 0) {
                dispatch(new Object[]{this}, -228062115, 228062126, System.identityHashCode(this));
                throw null;
            }
            dispatch(new Object[]{this}, -228062115, 228062126, System.identityHashCode(this));
            int i4 = (sequenceCounter + 45) % 128;
            sequenceToken = i4;
            if (i4 % 2 != 0) {
                int i5 = 14 / 0;
            }
        });
        {
            int i6 = (sequenceCounter + 21) % 128;
            sequenceToken = i6;
            int i7 = i6 % 2;
        }
    }

    /**
     * Cancelled state. The parameter is an order status value compared with
     * TASOrderStatusEnum.value(), and it selects the reason text.
     */
    private void showCancelledStatus(int i) {
        int i2 = 2 % 2;
        int i3 = (sequenceToken + 77) % 128;
        sequenceCounter = i3;
        int i4 = i3 % 2;
        statusRow.setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.paid_success_separate).setVisibility(View.GONE);
        statusDivider.setVisibility(View.GONE);
        bottomPanel.setVisibility(View.VISIBLE);
        failedImage.loadImageRes(R.drawable.orderstatus_icon_failed_2);
        deliveryFeeLabel.setText(R.string.takeaway_status_cancelled);
        cutOffReasonText.setVisibility(View.VISIBLE);
        // Auto-declined and user-cancelled orders show a fixed reason. Any other status falls back
        // to the server remark.
        if (i == TASOrderStatusEnum.AutoDeclined.value()) {
            cutOffReasonText.setText(getString(R.string.takeaway_detail_reason, getString(R.string.takeaway_detail_reason_auto_cancel)));
        } else {
            if (i != TASOrderStatusEnum.CancelledByUser.value()) {
                if (StringUtils.isBlank(orderDetail.statusRemark)) {
                    // With no usable remark the reason line is hidden, which overrides the VISIBLE
                    // set a few lines above.
                    cutOffReasonText.setVisibility(View.GONE);
                } else {
                    cutOffReasonText.setVisibility(View.VISIBLE);
                    cutOffReasonText.setText(getString(R.string.takeaway_detail_reason, orderDetail.statusRemark));
                }
            } else {
                {
                    int i5 = (sequenceCounter + 49) % 128;
                    sequenceToken = i5;
                    int i6 = i5 % 2;
                }
                cutOffReasonText.setText(getString(R.string.takeaway_detail_reason, getString(R.string.takeaway_detail_reason_user_cancel)));
            }
        }
        secondaryText.setVisibility(View.GONE);
        detailHintText.setVisibility(View.GONE);
        extraNotice.setVisibility(View.GONE);
        refundNotice.setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.status_separate_i).setVisibility(View.VISIBLE);
        refundNotice.setText(getString(R.string.takeaway_status_refund_alert));
        reasonRow.setVisibility(View.GONE);
        // Dine-in orders return here with no actions. Everything after this applies only to
        // non-dine-in orders.
        if (getArguments().getInt("orderType") == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()) {
            int i7 = (sequenceCounter + 81) % 128;
            sequenceToken = i7;
            if (i7 % 2 != 0) {
                actionContainer.setVisibility(52);
                actionButton.setVisibility(125);
            } else {
                actionContainer.setVisibility(View.GONE);
                actionButton.setVisibility(View.GONE);
            }
            return;
        }
        actionContainer.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        primaryButton.setVisibility(View.VISIBLE);
        setCallButton(primaryButton);
        primaryButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
    }

    /**
     * Payment-failed state. orderDetail must be non-null.
     */
    private void showPaymentFailedStatus() {
        int i = 2 % 2;
        rootView.findViewById(R.id.paid_success_separate).setVisibility(View.GONE);
        statusDivider.setVisibility(View.GONE);
        bottomPanel.setVisibility(View.VISIBLE);
        failedImage.loadImageRes(R.drawable.orderstatus_icon_failed_2);
        deliveryFeeLabel.setText(R.string.takeaway_payment_fail);
        // Unlike the other states, this one uses TextUtils.isEmpty, so a whitespace-only remark is
        // still shown. The remark is shown as is, not wrapped in the reason format.
        if (!TextUtils.isEmpty(orderDetail.statusRemark)) {
            {
                int i2 = (sequenceCounter + 53) % 128;
                sequenceToken = i2;
                int i3 = i2 % 2;
            }
            cutOffReasonText.setVisibility(View.VISIBLE);
            cutOffReasonText.setText(orderDetail.statusRemark);
            {
                int i4 = (sequenceToken + 27) % 128;
                sequenceCounter = i4;
                int i5 = i4 % 2;
            }
        } else {
            cutOffReasonText.setVisibility(View.GONE);
        }
        secondaryText.setVisibility(View.GONE);
        detailHintText.setVisibility(View.GONE);
        extraNotice.setVisibility(View.GONE);
        refundNotice.setVisibility(View.GONE);
        reasonRow.setVisibility(View.GONE);
        // For dine-in orders the extra action button is always hidden. Only full-service dine-in
        // gets a retry-payment button.
        if (getArguments().getInt("orderType") == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()) {
            actionButton.setVisibility(View.GONE);
            if (orderDetail.channelId == OrderChannelEnum.DiningOrderChannelFullService) {
                // This replaces any remark set above with the dine-in refund alert. It has to run
                // after the remark branch or the remark would win.
                cutOffReasonText.setVisibility(View.VISIBLE);
                cutOffReasonText.setText(R.string.dinein_status_refund_alert);
                actionContainer.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.GONE);
                primaryButton.setVisibility(View.VISIBLE);
                primaryButton.setText(R.string.order_detail_retry_payment);
                primaryButton.setOnClickListener(view -> {
                    int i6 = 2 % 2;
                    int i7 = (sequenceToken + 57) % 128;
                    sequenceCounter = i7;
                    if (i7 % 2 == 0) {
                        dispatch(new Object[]{this}, -1151136572, 1151136581, System.identityHashCode(this));
                        throw null;
                    }
                    dispatch(new Object[]{this}, -1151136572, 1151136581, System.identityHashCode(this));
                });
            } else {
                actionContainer.setVisibility(View.GONE);
            }
        } else {
            // Non-dine-in orders keep the container visible but hide both buttons, so no action is
            // offered. The text sizes are still set for later reuse.
            actionContainer.setVisibility(View.VISIBLE);
            primaryButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            primaryButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
            cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
        }
        {
            int i6 = (sequenceToken + 1) % 128;
            sequenceCounter = i6;
            if (i6 % 2 == 0) {
                int i7 = 65 / 0;
            }
        }
    }

    /**
     * Pending-payment state. Dine-in full-service orders get no actions. Other dine-in orders get
     * resume-payment plus a cancel link. Remaining orders get a cancel button.
     */
    private void showPendingStatus() {
        int i = 2 % 2;
        int i2 = (sequenceToken + 11) % 128;
        sequenceCounter = i2;
        int i4 = i2 % 2;
        // Looked up on every call. It is used only in the dine-in, non-full-service branch.
        TextView tvPending = rootView.findViewById(R.id.tvResumeOrderForPendingStatus);
        rootView.findViewById(R.id.paid_success_separate).setVisibility(View.GONE);
        statusDivider.setVisibility(View.GONE);
        bottomPanel.setVisibility(View.VISIBLE);
        failedImage.loadImageRes(R.drawable.orderstatus_icon_pending);
        cutOffReasonText.setVisibility(View.VISIBLE);
        cutOffReasonText.setText(R.string.takeaway_status_resume_alert);
        deliveryFeeLabel.setText(R.string.takeaway_status_payment_pending);
        reasonRow.setVisibility(View.GONE);
        secondaryText.setVisibility(View.GONE);
        detailHintText.setVisibility(View.GONE);
        extraNotice.setVisibility(View.GONE);
        refundNotice.setVisibility(View.GONE);
        // This repeats the hide from a few lines above and has no extra effect.
        reasonRow.setVisibility(View.GONE);
        if (optArguments().getInt("orderType") == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()) {
            int i5 = (sequenceToken + 5) % 128;
            sequenceCounter = i5;
            boolean fullService;
            if (i5 % 2 == 0) {
                OrderChannelEnum channelId = orderDetail.channelId;
                int i6 = 82 / 0;
                fullService = channelId == OrderChannelEnum.DiningOrderChannelFullService;
            } else {
                fullService = orderDetail.channelId == OrderChannelEnum.DiningOrderChannelFullService;
            }
            // Full-service dine-in returns early, so the cancel link below stays in whatever state
            // the layout or an earlier call left it.
            if (fullService) {
                actionContainer.setVisibility(View.GONE);
                actionButton.setVisibility(View.GONE);
                {
                    int i7 = (sequenceCounter + 97) % 128;
                    sequenceToken = i7;
                    int i8 = i7 % 2;
                }
                return;
            }
            actionContainer.setVisibility(View.VISIBLE);
            primaryButton.setVisibility(View.VISIBLE);
            primaryButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
            primaryButton.setText(R.string.takeaway_detail_resume_payment);
            primaryButton.setOnClickListener(view -> {
                int i9 = 2 % 2;
                int i10 = (sequenceToken + 121) % 128;
                sequenceCounter = i10;
                if (i10 % 2 == 0) {
                    dispatch(new Object[]{this}, 379503619, -379503614, System.identityHashCode(this));
                    throw null;
                }
                dispatch(new Object[]{this}, 379503619, -379503614, System.identityHashCode(this));
            });
            cancelButton.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
            // Cancelling here goes through the pending-status link instead of cancelButton, which
            // stays hidden.
            tvPending.setVisibility(View.VISIBLE);
            tvPending.setOnClickListener(view -> {
                int i11 = 2 % 2;
                int i12 = (sequenceToken + 83) % 128;
                sequenceCounter = i12;
                int i13 = i12 % 2;
                showCancelOrderDialog();

                int i14 = (sequenceToken + 111) % 128;
                sequenceCounter = i14;
                if (i14 % 2 == 0) {
                    int i15 = 28 / 0;
                }
            });
            return;
        }
        // Non-dine-in pending orders can only be cancelled from this screen. The button text is
        // set explicitly because earlier states may have changed it.
        actionContainer.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(R.string.cancel_order);
        cancelButton.setOnClickListener(view -> {
            int i9 = 2 % 2;
            int i10 = (sequenceCounter + 67) % 128;
            sequenceToken = i10;
            int i11 = i10 % 2;
            showCancelOrderDialog();
            if (i11 != 0) {
                int i12 = 45 / 0;
            }
            {
                int i13 = (sequenceCounter + 27) % 128;
                sequenceToken = i13;
                if (i13 % 2 != 0) {
                    throw null;
                }
            }
        });
    }

    /**
     * Submitted state. resetStatusViews runs first so that the explicit visibility calls that
     * follow take precedence over it.
     */
    private void showSubmittedStatus() {
        int i = 2 % 2;
        updatePickupViews();
        statusDivider.setVisibility(View.GONE);
        rootView.findViewById(R.id.paid_success_separate).setVisibility(View.VISIBLE);
        bottomPanel.setVisibility(View.GONE);
        secondaryText.setVisibility(View.GONE);
        statusRow.setVisibility(View.GONE);
        // This state uses the submitted panel in place of the status row, so statusRow and
        // bottomPanel are hidden.
        submittedPanel.setVisibility(View.VISIBLE);
        submittedImage.setImageResource(R.drawable.orderstatus_submitted);
        scan2OrderStatusView.setText(R.string.order_status_order_submitted);
        scan2OrderStatusView.setTextAppearance(getContext(), R.style.AG24M);
        submittedDescription.setVisibility(View.VISIBLE);
        submittedDescription.setText(R.string.order_status_order_submitted_description);
        cancelButton.setVisibility(View.GONE);
        primaryButton.setVisibility(View.GONE);
        if (getArguments().getInt("orderType") == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()) {
            actionContainer.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
        } else {
            actionContainer.setVisibility(View.VISIBLE);
            {
                int i2 = (sequenceToken + 65) % 128;
                sequenceCounter = i2;
                int i3 = i2 % 2;
            }
        }
        // The scan-to-order separator copies the current visibility of bottomDivider. Any later
        // change to bottomDivider is not mirrored.
        rootView.findViewById(R.id.scan_2_order_separate).setVisibility(bottomDivider.getVisibility());
        // The cast requires bottomDivider's parent to be a LinearLayout,
        // otherwise it throws ClassCastException.
        if (rootView.findViewById(R.id.scan_2_order_separate).getVisibility() == View.VISIBLE) {
            ((LinearLayout.LayoutParams) bottomDivider.getLayoutParams()).topMargin = 0;
            // Changing the margin on the existing params object does not relayout by itself, so a
            // layout pass is requested.
            bottomDivider.requestLayout();
        }
        {
            int i4 = (sequenceToken + 59) % 128;
            sequenceCounter = i4;
            if (i4 % 2 == 0) {
                int i5 = 5 / 0;
            }
        }
    }
    /**
     * Paired with stateCounter. It starts at 0 and is always stored modulo 128, so it is in
     * 0..127.
     */
    static int tokenCounter;

    private ImageView statusBadge;
    private TextView paymentTimeText;
    private LinearLayout actionBar;
    private TextView readyStatusText;
    private View dineInSection;
    private TextView paymentLabel;
    private String readyPickupTime;
    private View pendingSection;
    private TextView submittedDescriptionText;
    private TextView acceptedTimeText;
    private TextView pendingLabel;
    private String pendingHint;
    private View submittedDivider;
    private TextView pendingRemarkText;
    private View paidSection;
    private View paymentSection;

    /**
     * Binds the "submitted" status. Dine-in orders get the compact status block with no actions.
     * Other orders get the payment timeline with cancel and call buttons.
     */
    private void bindSubmittedState() {
        int zero = 2 % 2;
        // This runs before any view is touched here, so any visibility set below wins over one set
        // on the same view inside refreshActions.
        this.updatePickupViews();
        // getInt returns 0 when "orderType" is absent, so a missing argument counts as dine-in
        // only if Dinein has ordinal 0. getArguments() must not be null here.
        if (this.getArguments().getInt("orderType") == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()) {
            int next = tokenCounter + 117;
            stateCounter = next % 128;
            int parity = next % 2;
            // 8 is View.GONE and 0 is View.VISIBLE throughout these methods.
            this.paidSection.setVisibility(View.GONE);
            this.rootView.findViewById(com.norvitix.android.R.id.paid_success_separate).setVisibility(View.GONE);
            this.bottomPanel.setVisibility(View.GONE);
            this.remarkText.setVisibility(View.GONE);
            this.paymentSection.setVisibility(View.GONE);
            this.dineInSection.setVisibility(View.VISIBLE);
            this.statusIcon.setImageResource(com.norvitix.android.R.drawable.orderstatus_awaiting);
            this.scan2OrderStatusView.setTextAppearance(this.getContext(), com.norvitix.android.R.style.RG24M);
            this.scan2OrderStatusView.setText(com.norvitix.android.R.string.takeaway_status_submitted);
            this.submittedDescriptionText.setVisibility(View.GONE);
            this.actionBar.setVisibility(View.GONE);
            this.actionButton.setVisibility(View.GONE);
            // The scan-to-order separator mirrors bottomDivider. The margin is adjusted only while
            // it shows.
            this.rootView.findViewById(com.norvitix.android.R.id.scan_2_order_separate).setVisibility(this.bottomDivider.getVisibility());
            if (this.rootView.findViewById(com.norvitix.android.R.id.scan_2_order_separate).getVisibility() == View.VISIBLE) {
                int nextStep = tokenCounter + 67;
                stateCounter = nextStep % 128;
                if (nextStep % 2 == 0) {
                    ((LinearLayout.LayoutParams)this.bottomDivider.getLayoutParams()).topMargin = 1;
                } else {
                    ((LinearLayout.LayoutParams)this.bottomDivider.getLayoutParams()).topMargin = 0;
                }
                // The LayoutParams were changed in place, which does not trigger a layout pass on
                // its own, so it is requested explicitly.
                this.bottomDivider.requestLayout();
            }
        } else {
            this.rootView.findViewById(com.norvitix.android.R.id.paid_success_separate).setVisibility(View.VISIBLE);
            this.paymentSection.setVisibility(View.VISIBLE);
            this.dineInSection.setVisibility(View.GONE);
            this.paidSection.setVisibility(View.VISIBLE);
            this.paymentLabel.setTextAppearance(this.getContext(), com.norvitix.android.R.style.BGY14M);
            if (!StringUtils.isEmpty(this.orderDetail.paymentTime)) {
                TextView paymentTimeText = this.paymentTimeText;
                Context context = this.getContext();
                String paymentTime = this.orderDetail.paymentTime;
                // getTapTimeout() >> 16 is 0 for any timeout below 65536 ms, so the key here is
                // 127.
                int key = (ViewConfiguration.getTapTimeout() >> 16) + 127;
                byte[] encoded = {-117, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123, -124, -124, -126,
                        -125, -125, -126, -127, -127, -127, -127};
                Object[] result = new Object[1];
                decodeString(null, key, encoded, null, result);
                // The dispatched value is cast to String, so the call must return a String or null
                // or this throws ClassCastException. result[0] must be filled by decodeString
                // before intern() is called.
                paymentTimeText.setText((String) UiUtil.dispatch(new Object[]{context,
                        paymentTime, ((String) result[0]).intern()}, 1277232758, -1277232749,
                        (int) System.currentTimeMillis()));
            }
            // Timeline for this step: the first step animates and the later two are off.
            this.firstStepImage.loadImageRes(com.norvitix.android.R.drawable.progress_on_gif);
            this.logoImage.loadImageRes(com.norvitix.android.R.drawable.progress_off);
            this.completedProgressImage.loadImageRes(com.norvitix.android.R.drawable.progress_off);
            this.bottomPanel.setVisibility(View.GONE);
            this.remarkText.setVisibility(View.GONE);
            int next;
            // A pending hint replaces the pending section: the hint and its label show and the
            // section hides. Without a hint it is the reverse.
            if (!StringUtils.isEmpty(this.pendingHint)) {
                this.detailHintText.setVisibility(View.VISIBLE);
                this.detailHintText.setText(this.pendingHint);
                this.pendingLabel.setVisibility(View.VISIBLE);
                this.pendingSection.setVisibility(View.GONE);
                next = tokenCounter + 57;
                stateCounter = next % 128;
            } else {
                this.detailHintText.setVisibility(View.GONE);
                this.pendingLabel.setVisibility(View.GONE);
                this.pendingSection.setVisibility(View.VISIBLE);
                next = stateCounter + 49;
                tokenCounter = next % 128;
            }
            int parity = next % 2;
            this.pendingRemarkText.setVisibility(View.VISIBLE);
            // Party-food orders get their own remark. Every other channel gets the generic pending
            // alert.
            if (this.orderDetail.channelId == OrderChannelEnum.DiningOrderChannelPaeryFood) {
                this.pendingRemarkText.setText(com.norvitix.android.R.string.tas_orderdetail_partyfood_remark);
            } else {
                this.pendingRemarkText.setText(com.norvitix.android.R.string.takeaway_detail_pending_alert);
            }
            this.actionBar.setVisibility(View.VISIBLE);
            this.cancelButton.setVisibility(View.VISIBLE);
            this.cancelButton.setText(com.norvitix.android.R.string.cancel_order);
            // Cancelling is offered only in the submitted state. The preparing and ready states
            // hide this button.
            this.cancelButton.setOnClickListener(view -> {
                int base = 2 % 2;
                int tick = stateCounter + 17;
                tokenCounter = tick % 128;
                int tickParity = tick % 2;
                this.showCancelOrderDialog();
                int tock = tokenCounter + 101;
                stateCounter = tock % 128;
                if (tock % 2 == 0) {
                    int quotient = 78 / 0;
                }
            });
            this.callButton.setVisibility(View.VISIBLE);
            this.setCallButton(this.callButton);
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so both buttons get 17sp text that scales with
            // the user's font size.
            this.callButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
            this.cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
            int last = tokenCounter + 29;
            stateCounter = last % 128;
            int lastParity = last % 2;
        }
    }

    /**
     * Binds the "preparing" status. It has the same two layouts as the submitted state, but the
     * cancel button is hidden and the first timeline step is complete.
     */
    private void bindPreparingState() {
        int zero = 2 % 2;
        this.updatePickupViews();
        if (this.getArguments().getInt("orderType") == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()) {
            int next = stateCounter + 35;
            tokenCounter = next % 128;
            int parity = next % 2;
            this.paidSection.setVisibility(View.GONE);
            this.rootView.findViewById(com.norvitix.android.R.id.paid_success_separate).setVisibility(View.GONE);
            this.bottomPanel.setVisibility(View.GONE);
            this.remarkText.setVisibility(View.GONE);
            this.paymentSection.setVisibility(View.GONE);
            this.dineInSection.setVisibility(View.VISIBLE);
            this.statusIcon.setImageResource(com.norvitix.android.R.drawable.orderstatus_prepare);
            this.scan2OrderStatusView.setTextAppearance(this.getContext(), com.norvitix.android.R.style.RG24M);
            this.scan2OrderStatusView.setText(com.norvitix.android.R.string.takeaway_status_preparing);
            // Quick-service orders with a table number skip the submitted description. Every other
            // dine-in channel shows it.
            if (this.orderDetail.channelId != OrderChannelEnum.DiningOrderChannelQuickServiceWithTableNo) {
                this.submittedDescriptionText.setVisibility(View.VISIBLE);
                this.submittedDescriptionText.setText(com.norvitix.android.R.string.order_status_order_submitted_description);
            } else {
                this.submittedDescriptionText.setVisibility(View.GONE);
            }
            this.actionBar.setVisibility(View.GONE);
            this.actionButton.setVisibility(View.GONE);
            this.rootView.findViewById(com.norvitix.android.R.id.scan_2_order_separate).setVisibility(this.bottomDivider.getVisibility());
            if (this.rootView.findViewById(com.norvitix.android.R.id.scan_2_order_separate).getVisibility() == View.VISIBLE) {
                ((LinearLayout.LayoutParams)this.bottomDivider.getLayoutParams()).topMargin = 0;
                this.bottomDivider.requestLayout();
            }
        } else {
            this.paymentSection.setVisibility(View.VISIBLE);
            this.dineInSection.setVisibility(View.GONE);
            this.rootView.findViewById(com.norvitix.android.R.id.paid_success_separate).setVisibility(View.VISIBLE);
            this.paidSection.setVisibility(View.VISIBLE);
            this.paymentLabel.setTextAppearance(this.getContext(), com.norvitix.android.R.style.DGY12N);
            if (!StringUtils.isEmpty(this.orderDetail.paymentTime)) {
                int next = stateCounter + 83;
                tokenCounter = next % 128;
                TextView paymentTimeText;
                Object displayText;
                // The two branches differ only in how the decodeString key is computed. Either way
                // the dispatched result is written to paymentTimeText below.
                if (next % 2 != 0) {
                    paymentTimeText = this.paymentTimeText;
                    Context context = this.getContext();
                    String paymentTime = this.orderDetail.paymentTime;
                    // The key depends on counter parity. Here getDefaultSize(1, 1) gets a spec of
                    // mode UNSPECIFIED and returns 1, so the key is 94 << 1 = 188. The other
                    // branch gets 127 - getDefaultSize(0, 0) = 127. Keep both branches together
                    // when editing, because either one can run.
                    int key = 94 << View.getDefaultSize(1, 1);
                    byte[] encoded = {-117, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123, -124, -124,
                            -126, -125, -125, -126, -127, -127, -127, -127};
                    Object[] result = new Object[1];
                    decodeString(null, key, encoded, null, result);
                    displayText = UiUtil.dispatch(new Object[]{context,
                            paymentTime, ((String) result[0]).intern()}, 1277232758, -1277232749,
                            (int) System.currentTimeMillis());
                } else {
                    paymentTimeText = this.paymentTimeText;
                    Context context = this.getContext();
                    String paymentTime = this.orderDetail.paymentTime;
                    int key = 127 - View.getDefaultSize(0, 0);
                    byte[] encoded = {-117, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123, -124, -124,
                            -126, -125, -125, -126, -127, -127, -127, -127};
                    Object[] result = new Object[1];
                    decodeString(null, key, encoded, null, result);
                    displayText = UiUtil.dispatch(new Object[]{context,
                            paymentTime, ((String) result[0]).intern()}, 1277232758, -1277232749,
                            (int) System.currentTimeMillis());
                }
                paymentTimeText.setText((String) displayText);
            }
            // Timeline: the first step is done, the second animates, and the third is still off.
            this.firstStepImage.loadImageRes(com.norvitix.android.R.drawable.progress_on);
            this.preparingIcon.setImageResource(com.norvitix.android.R.drawable.orderstatus_prepare_l);
            this.addressText.setTextAppearance(this.getContext(), com.norvitix.android.R.style.BGY14M);
            // The accepted time is shown only when present. Otherwise acceptedTimeText keeps
            // whatever visibility it already had.
            if (!StringUtils.isEmpty(this.orderDetail.acceptedTime)) {
                int next = tokenCounter + 17;
                stateCounter = next % 128;
                TextView acceptedTimeText;
                Object displayText;
                if (next % 2 == 0) {
                    this.acceptedTimeText.setVisibility(View.VISIBLE);
                    acceptedTimeText = this.acceptedTimeText;
                    Context context = this.getContext();
                    String acceptedTime = this.orderDetail.acceptedTime;
                    int key = 117 - ViewConfiguration.getScrollBarFadeDuration() / 119;
                    byte[] encoded = {-117, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123, -124, -124,
                            -126, -125, -125, -126, -127, -127, -127, -127};
                    Object[] result = new Object[1];
                    decodeString(null, key, encoded, null, result);
                    displayText = UiUtil.dispatch(new Object[]{context,
                            acceptedTime, ((String) result[0]).intern()}, 1277232758, -1277232749,
                            (int) System.currentTimeMillis());
                } else {
                    this.acceptedTimeText.setVisibility(View.VISIBLE);
                    acceptedTimeText = this.acceptedTimeText;
                    Context context = this.getContext();
                    String acceptedTime = this.orderDetail.acceptedTime;
                    int key = 127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    byte[] encoded = {-117, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123, -124, -124,
                            -126, -125, -125, -126, -127, -127, -127, -127};
                    Object[] result = new Object[1];
                    decodeString(null, key, encoded, null, result);
                    displayText = UiUtil.dispatch(new Object[]{context,
                            acceptedTime, ((String) result[0]).intern()}, 1277232758, -1277232749,
                            (int) System.currentTimeMillis());
                }
                acceptedTimeText.setText((String) displayText);
            }
            this.logoImage.loadImageRes(com.norvitix.android.R.drawable.progress_on_gif);
            this.completedProgressImage.loadImageRes(com.norvitix.android.R.drawable.progress_off);
            this.remarkText.setVisibility(View.GONE);
            this.bottomPanel.setVisibility(View.GONE);
            // With a hint, the pending section and hint both show and bindPendingState fills the
            // section. Without one, the section and its remark are hidden entirely.
            if (!StringUtils.isEmpty(this.pendingHint)) {
                this.detailHintText.setVisibility(View.VISIBLE);
                this.detailHintText.setText(this.pendingHint);
                this.pendingLabel.setVisibility(View.VISIBLE);
                this.pendingSection.setVisibility(View.VISIBLE);
                this.bindPickupAlert();
            } else {
                this.detailHintText.setVisibility(View.GONE);
                this.pendingLabel.setVisibility(View.GONE);
                this.pendingRemarkText.setVisibility(View.GONE);
                this.pendingSection.setVisibility(View.GONE);
            }
            this.actionBar.setVisibility(View.VISIBLE);
            this.callButton.setVisibility(View.VISIBLE);
            this.setCallButton(this.callButton);
            // The order can no longer be cancelled at this point. Only the call action remains.
            this.cancelButton.setVisibility(View.GONE);
            this.callButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
            this.cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
        }
    }

    /**
     * Binds the "ready" status. Non-dine-in orders also show the accepted and ready-for-pickup
     * times and mark the whole timeline as reached.
     */
    private void bindReadyState() {
        int zero = 2 % 2;
        int next = stateCounter + 119;
        tokenCounter = next % 128;
        int parity = next % 2;
        if (this.getArguments().getInt("orderType") == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()) {
            int nextStep = stateCounter + 121;
            tokenCounter = nextStep % 128;
            int stepParity = nextStep % 2;
            this.paidSection.setVisibility(View.GONE);
            this.rootView.findViewById(com.norvitix.android.R.id.paid_success_separate).setVisibility(View.GONE);
            this.bottomPanel.setVisibility(View.GONE);
            this.remarkText.setVisibility(View.GONE);
            this.paymentSection.setVisibility(View.GONE);
            this.dineInSection.setVisibility(View.VISIBLE);
            this.statusIcon.setImageResource(com.norvitix.android.R.drawable.orderstatus_ready);
            this.scan2OrderStatusView.setTextAppearance(this.getContext(), com.norvitix.android.R.style.AG24M);
            this.scan2OrderStatusView.setText(com.norvitix.android.R.string.takeaway_status_ready);
            if (this.orderDetail.channelId != OrderChannelEnum.DiningOrderChannelQuickServiceWithTableNo) {
                this.submittedDescriptionText.setVisibility(View.VISIBLE);
                this.submittedDescriptionText.setText(com.norvitix.android.R.string.order_status_order_submitted_description);
            } else {
                this.submittedDescriptionText.setVisibility(View.GONE);
            }
            this.actionBar.setVisibility(View.GONE);
            this.actionButton.setVisibility(View.GONE);
            // In this state refreshActions runs after the action bar and button are hidden, so it
            // can override those two visibilities, unlike in the other two bind methods.
            this.updatePickupViews();
            this.rootView.findViewById(com.norvitix.android.R.id.scan_2_order_separate).setVisibility(this.bottomDivider.getVisibility());
            if (this.rootView.findViewById(com.norvitix.android.R.id.scan_2_order_separate).getVisibility() == View.VISIBLE) {
                ((LinearLayout.LayoutParams)this.bottomDivider.getLayoutParams()).topMargin = 0;
                this.bottomDivider.requestLayout();
            }
        } else {
            this.paymentSection.setVisibility(View.VISIBLE);
            this.dineInSection.setVisibility(View.GONE);
            this.rootView.findViewById(com.norvitix.android.R.id.paid_success_separate).setVisibility(View.VISIBLE);
            this.paidSection.setVisibility(View.VISIBLE);
            this.paymentLabel.setTextAppearance(this.getContext(), com.norvitix.android.R.style.DGY12N);
            if (!StringUtils.isEmpty(this.orderDetail.paymentTime)) {
                TextView paymentTimeText = this.paymentTimeText;
                Context context = this.getContext();
                String paymentTime = this.orderDetail.paymentTime;
                int key = 127 - (ViewConfiguration.getPressedStateDuration() >> 16);
                byte[] encoded = {-117, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123, -124, -124, -126,
                        -125, -125, -126, -127, -127, -127, -127};
                Object[] result = new Object[1];
                decodeString(null, key, encoded, null, result);
                paymentTimeText.setText((String) UiUtil.dispatch(new Object[]{context,
                        paymentTime, ((String) result[0]).intern()}, 1277232758, -1277232749,
                        (int) System.currentTimeMillis()));
            }
            this.firstStepImage.loadImageRes(com.norvitix.android.R.drawable.progress_on);
            this.preparingIcon.setImageResource(com.norvitix.android.R.drawable.orderstatus_prepare_l);
            this.addressText.setTextAppearance(this.getContext(), com.norvitix.android.R.style.DGY12N);
            if (!StringUtils.isEmpty(this.orderDetail.acceptedTime)) {
                this.acceptedTimeText.setVisibility(View.VISIBLE);
                TextView acceptedTimeText = this.acceptedTimeText;
                Context context = this.getContext();
                String acceptedTime = this.orderDetail.acceptedTime;
                float complexToFloat = TypedValue.complexToFloat(0);
                // complexToFloat(0) is 0.0, so the sign term is 0 and the key is 127.
                int key = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127;
                byte[] encoded = {-117, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123, -124, -124, -126,
                        -125, -125, -126, -127, -127, -127, -127};
                Object[] result = new Object[1];
                decodeString(null, key, encoded, null, result);
                acceptedTimeText.setText((String) UiUtil.dispatch(new Object[]{context,
                        acceptedTime, ((String) result[0]).intern()}, 1277232758, -1277232749,
                        (int) System.currentTimeMillis()));
                int nextStep = tokenCounter + 51;
                stateCounter = nextStep % 128;
                if (nextStep % 2 == 0) {
                    int remainder = 5 % 4;
                }
            }
            // The pickup label is made visible only when a pickup time exists. Otherwise it keeps
            // its earlier visibility.
            if (!StringUtils.isEmpty(this.orderDetail.readyPickupTime)) {
                this.readyPickupLabel.setVisibility(View.VISIBLE);
                TextView readyPickupLabel = this.readyPickupLabel;
                Context context = this.getContext();
                String readyPickupTime = this.orderDetail.readyPickupTime;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // complexToFraction(0, 0, 0) is 0.0, so the key resolves to 127 the same way as
                // above.
                int key = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 127;
                byte[] encoded = {-117, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123, -124, -124, -126,
                        -125, -125, -126, -127, -127, -127, -127};
                Object[] result = new Object[1];
                decodeString(null, key, encoded, null, result);
                readyPickupLabel.setText((String) UiUtil.dispatch(new Object[]{context,
                        readyPickupTime, ((String) result[0]).intern()}, 1277232758, -1277232749,
                        (int) System.currentTimeMillis()));
            }
            // Timeline: the first two steps are done and the last one animates in green.
            this.logoImage.loadImageRes(com.norvitix.android.R.drawable.progress_on);
            this.readyIcon.setImageResource(com.norvitix.android.R.drawable.orderstatus_ready);
            this.readyStatusText.setTextAppearance(this.getContext(), com.norvitix.android.R.style.BGY14M);
            this.completedProgressImage.loadImageRes(com.norvitix.android.R.drawable.progress_on_green_gif);
            this.bottomPanel.setVisibility(View.GONE);
            this.remarkText.setVisibility(View.GONE);
            this.detailHintText.setVisibility(View.GONE);
            this.pendingLabel.setVisibility(View.GONE);
            // Unlike the earlier states, the pending section always shows here. Only its remark
            // depends on the pickup time.
            this.pendingSection.setVisibility(View.VISIBLE);
            // This checks the fragment's own readyPickupTime field, not
            // orderDetail.readyPickupTime tested above. The pending remark can therefore show even
            // when the pickup label was left unset.
            if (!StringUtils.isEmpty(this.readyPickupTime)) {
                this.pendingRemarkText.setVisibility(View.VISIBLE);
                this.bindPickupAlert();
            } else {
                this.pendingRemarkText.setVisibility(View.GONE);
            }
            this.actionBar.setVisibility(View.VISIBLE);
            this.callButton.setVisibility(View.VISIBLE);
            this.setCallButton(this.callButton);
            this.updateReadyPickupViews();
            this.cancelButton.setVisibility(View.GONE);
            this.callButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
            this.cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
        }
    }
    public static final int refreshMessageCode = 6;
    static int sequenceState;
    private TextView orderStatusView;
    private TextView statusDescriptionText;
    private View dineInStatusGroup;
    private View takeawayStatusGroup;
    private Button secondaryButton;
    private Button paymentButton;
    private View topDivider;
    private View refundAlertView;
    private TextView refundDescText;
    private TextView preparingNoteText;
    private TextView completedLabel;
    private View statusHeaderView;
    private View orderProgressView;
    private MutableLiveData<TakeAwayCheckOutModel.BillingModel> billingData;
    private final int refreshDelayMillis;

    /**
     * Sets up the order-status screen. A dine-in order, judged by the orderType argument, gets the
     * dine-in status group and no action buttons. Any other type gets the takeaway timeline with
     * every step drawn as reached, plus a write-review button.
     */
    private void updateStatusViews() {
        int i = 2 % 2;
        // getArguments() must be non-null. A missing "orderType" reads as 0 and is compared with
        // the Dinein ordinal, so reordering OrderTypeEnum changes which layout a stored value
        // selects.
        if (getArguments().getInt("orderType") == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()) {
            topDivider.setVisibility(View.GONE);
            rootView.findViewById(R.id.paid_success_separate).setVisibility(View.GONE);
            bottomPanel.setVisibility(View.GONE);
            orderStatusView.setVisibility(View.GONE);
            takeawayStatusGroup.setVisibility(View.GONE);
            dineInStatusGroup.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(R.drawable.orderstatus_completed);
            scan2OrderStatusView.setTextAppearance(getContext(), R.style.AG24M);
            scan2OrderStatusView.setVisibility(View.VISIBLE);
            statusDescriptionText.setVisibility(View.VISIBLE);
            // Only the full-service dine-in channel shows the payment-successful text and may
            // clear the dine-in session. Other dine-in channels show the completed text.
            if (orderDetail.channelId == OrderChannelEnum.DiningOrderChannelFullService) {
                scan2OrderStatusView.setText(R.string.dinein_payment_successful);
                statusDescriptionText.setText(getString(R.string.dinein_payment_successful_desc));
                // The dine-in session is cleared only when the paid order belongs to the session's
                // table. The order must have the same restaurant id as the scanned QR result, and
                // its table reference must equal the session's dineInInfo.referenceId. Any null
                // along that chain leaves the session as it is.
                DineInOrderTableInfoModel tableInfo = DineInBasketManager.getInstance().getTableInfo();
                if (tableInfo != null) {
                    int i1 = sequenceCounter + 93;
                    sequenceState = i1 % 128;
                    int i2 = i1 % 2;
                    if (tableInfo.decodeDineQrCodeResultModel != null) {
                        int i3 = sequenceCounter + 27;
                        sequenceState = i3 % 128;
                        if (i3 % 2 != 0) {
                            PoiModel poi = tableInfo.decodeDineQrCodeResultModel.poi;
                            throw null;
                        }
                        DecodeDineQrCodeResultModel decodeResult = tableInfo.decodeDineQrCodeResultModel;
                        if (decodeResult.poi != null) {
                            PoiModel poi = decodeResult.poi;
                            if (orderDetail.poi != null && orderDetail.poi.poiId == poi.poiId) {
                                if (poi.dineInInfo != null) {
                                    if (orderDetail.tableOrderReferenceId != null) {
                                        int i4 = sequenceCounter + 13;
                                        sequenceState = i4 % 128;
                                        int i5 = i4 % 2;
                                        if (orderDetail.tableOrderReferenceId.equals(poi.dineInInfo.referenceId)) {
                                            DineInBasketManager.getInstance().reset();
                                            DineInBasketManager.getInstance().setServiceStatus(orderDetail.status);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                updatePickupViews();
                scan2OrderStatusView.setText(R.string.dinein_status_completed);
                statusDescriptionText.setText(getString(R.string.takeaway_detail_thank_you));
            }

            actionContainer.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
            // The scan-to-order separator copies bottomDivider's visibility. When it shows, the
            // divider's top margin is set to 0 so no gap is added above it.
            rootView.findViewById(R.id.scan_2_order_separate).setVisibility(bottomDivider.getVisibility());
            if (rootView.findViewById(R.id.scan_2_order_separate).getVisibility() == View.VISIBLE) {
                ((LinearLayout.LayoutParams) bottomDivider.getLayoutParams()).topMargin = 0;
                // requestLayout is needed because changing a field of the existing LayoutParams
                // does not by itself start a new layout pass.
                bottomDivider.requestLayout();
            }
        } else {
            updatePickupViews();
            takeawayStatusGroup.setVisibility(View.VISIBLE);
            dineInStatusGroup.setVisibility(View.GONE);
            rootView.findViewById(R.id.paid_success_separate).setVisibility(View.VISIBLE);
            topDivider.setVisibility(View.VISIBLE);
            paidTimeText.setTextAppearance(getContext(), R.style.DGY12N);

            // Set payment time
            if (!StringUtils.isEmpty(orderDetail.paymentTime)) {
                TextView paymentTimeText = this.paymentTimeText;
                Context context = getContext();
                String paymentTime = orderDetail.paymentTime;
                // Packed position 0 has the group type, which is 0, so the key here is 0 + 127 =
                // 127.
                int i1 = ExpandableListView.getPackedPositionType(0L) + 127;
                byte[] bs = {-117, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123, -124, -124, -126,
                        -125, -125, -126, -127, -127, -127, -127};
                Object[] os = new Object[1];
                decodeString(null, i1, bs, null, os);
                paymentTimeText.setText((String) UiUtil.dispatch(new Object[]{context,
                        paymentTime, ((String) os[0]).intern()}, 1277232758, -1277232749,
                        (int) System.currentTimeMillis()));
            }
            firstStepImage.loadImageRes(R.drawable.progress_on);
            preparingIcon.setImageResource(R.drawable.orderstatus_prepare_l);
            addressText.setTextAppearance(getContext(), R.style.DGY12N);

            // Set accepted time
            if (!StringUtils.isEmpty(orderDetail.acceptedTime)) {
                // Example: a sequenceState of 0 gives 125, which is odd, so the else branch runs.
                // Both branches set the same view from the same bytes and differ only in the key
                // passed to decodeString.
                int i1 = sequenceState + 125;
                sequenceCounter = i1 % 128;
                TextView acceptedTimeText;
                Object formattedTime;
                if (i1 % 2 == 0) {
                    // The accepted, ready and completed time views are made visible only here,
                    // when their time is present. A missing time leaves its view at its prior
                    // visibility.
                    this.acceptedTimeText.setVisibility(View.VISIBLE);
                    acceptedTimeText = this.acceptedTimeText;
                    Context context = getContext();
                    String acceptedTime = orderDetail.acceptedTime;
                    // The int shift distance is masked to 31 and the max key code is positive, so
                    // this is 73 - 0 = 73.
                    int i2 = 73 - (KeyEvent.getMaxKeyCode() >> 63);
                    byte[] bs = {-117, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123, -124, -124,
                            -126, -125, -125, -126, -127, -127, -127, -127};
                    Object[] os = new Object[1];
                    decodeString(null, i2, bs, null, os);
                    formattedTime = UiUtil.dispatch(new Object[]{context,
                            acceptedTime, ((String) os[0]).intern()}, 1277232758, -1277232749,
                            (int) System.currentTimeMillis());
                } else {
                    this.acceptedTimeText.setVisibility(View.VISIBLE);
                    acceptedTimeText = this.acceptedTimeText;
                    Context context = getContext();
                    String acceptedTime = orderDetail.acceptedTime;
                    // The max key code is below 65536, so the shift yields 0 and the key is 0 +
                    // 127 = 127.
                    int i2 = (KeyEvent.getMaxKeyCode() >> 16) + 127;
                    byte[] bs = {-117, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123, -124, -124,
                            -126, -125, -125, -126, -127, -127, -127, -127};
                    Object[] os = new Object[1];
                    decodeString(null, i2, bs, null, os);
                    formattedTime = UiUtil.dispatch(new Object[]{context,
                            acceptedTime, ((String) os[0]).intern()}, 1277232758, -1277232749,
                            (int) System.currentTimeMillis());
                }
                acceptedTimeText.setText((String) formattedTime);
            }

            // Set ready for pickup time
            if (!StringUtils.isEmpty(orderDetail.readyPickupTime)) {
                int i1 = sequenceState + 87;
                sequenceCounter = i1 % 128;
                TextView readyPickupLabel;
                Object formattedTime;
                if (i1 % 2 == 0) {
                    this.readyPickupLabel.setVisibility(View.VISIBLE);
                    readyPickupLabel = this.readyPickupLabel;
                    Context context = getContext();
                    String readyPickupTime = orderDetail.readyPickupTime;
                    // Addition binds tighter than >>>, so 117 is shifted by the jump tap timeout
                    // plus 5, with the distance masked to its low five bits.
                    int i2 = 117 >>> ViewConfiguration.getJumpTapTimeout() + 5;
                    byte[] bs = {-117, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123, -124, -124,
                            -126, -125, -125, -126, -127, -127, -127, -127};
                    Object[] os = new Object[1];
                    decodeString(null, i2, bs, null, os);
                    formattedTime = UiUtil.dispatch(new Object[]{context,
                            readyPickupTime, ((String) os[0]).intern()}, 1277232758, -1277232749,
                            (int) System.currentTimeMillis());
                } else {
                    this.readyPickupLabel.setVisibility(View.VISIBLE);
                    readyPickupLabel = this.readyPickupLabel;
                    Context context = getContext();
                    String readyPickupTime = orderDetail.readyPickupTime;
                    // The jump tap timeout is below 65536, so the key is 0 + 127 = 127.
                    int i2 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 127;
                    byte[] bs = {-117, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123, -124, -124,
                            -126, -125, -125, -126, -127, -127, -127, -127};
                    Object[] os = new Object[1];
                    decodeString(null, i2, bs, null, os);
                    formattedTime = UiUtil.dispatch(new Object[]{context,
                            readyPickupTime, ((String) os[0]).intern()}, 1277232758, -1277232749,
                            (int) System.currentTimeMillis());
                }
                readyPickupLabel.setText((String) formattedTime);
            }

            logoImage.loadImageRes(R.drawable.progress_on);
            readyIcon.setImageResource(R.drawable.orderstatus_ready);
            readyTimeText.setTextAppearance(getContext(), R.style.DGY12N);
            completedProgressImage.loadImageRes(R.drawable.progress_on_green);
            completedLabel.setTextAppearance(getContext(), R.style.BGY14M);
            completedIcon.setImageResource(R.drawable.orderstatus_completed);
            // Set completed time
            if (!StringUtils.isEmpty(orderDetail.completedTime)) {
                int i1 = sequenceState + 35;
                sequenceCounter = i1 % 128;
                int i2 = i1 % 2;
                this.completedTimeText.setVisibility(View.VISIBLE);
                TextView completedTimeText = this.completedTimeText;
                Context context = getContext();
                String completedTime = orderDetail.completedTime;
                // combineMeasuredStates(0, 0) is 0, so the key is 127.
                int i3 = 127 - View.combineMeasuredStates(0, 0);
                byte[] bs = {-117, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123, -124, -124, -126,
                        -125, -125, -126, -127, -127, -127, -127};
                Object[] os = new Object[1];
                decodeString(null, i3, bs, null, os);
                completedTimeText.setText((String) UiUtil.dispatch(new Object[]{context,
                        completedTime, ((String) os[0]).intern()}, 1277232758, -1277232749,
                        (int) System.currentTimeMillis()));
                int i4 = sequenceCounter + 93;
                sequenceState = i4 % 128;
                int i5 = i4 % 2;
            }

            bottomPanel.setVisibility(View.GONE);
            detailHintText.setVisibility(View.GONE);
            preparingNoteText.setVisibility(View.GONE);
            // orderStatusView is shown for takeaway only; the dine-in branch hides it and uses
            // scan2OrderStatusView instead.
            orderStatusView.setVisibility(View.VISIBLE);
            refundAlertView.setVisibility(View.GONE);
            refundDescText.setVisibility(View.GONE);
            actionContainer.setVisibility(View.VISIBLE);
            secondaryButton.setVisibility(View.GONE);
            primaryButton.setVisibility(View.VISIBLE);
            primaryButton.setText(R.string.write_review);
            // Each tap of the review button runs loadBuildParams.
            primaryButton.setOnClickListener(view -> {
                int i6 = 2 % 2;
                int i7 = sequenceCounter + 31;
                sequenceState = i7 % 128;
                int i8 = i7 % 2;
                loadBuildParams();
                int i9 = sequenceCounter + 107;
                sequenceState = i9 % 128;
                if (i9 % 2 != 0) {
                    int i10 = 59 / 0;
                }
            });
            // Both buttons are fixed at 17sp here, overriding any size from the layout.
            primaryButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F);
            secondaryButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F);
        }
    }

    /**
     * Shows the cut-off state. Full-service dine-in orders read as a failed payment and get a
     * single retry-payment button. Other orders show the cut-off reason and refund text, with no
     * buttons for dine-in and a visible action row for takeaway.
     */
    private void showFailedStatus() {
        int i = 2 % 2;
        int i1 = sequenceState + 61;
        sequenceCounter = i1 % 128;
        int i2 = i1 % 2;
        takeawayStatusGroup.setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.paid_success_separate).setVisibility(View.GONE);
        topDivider.setVisibility(View.GONE);
        bottomPanel.setVisibility(View.VISIBLE);
        failedImage.loadImageRes(R.drawable.orderstatus_icon_failed_2);
        deliveryFeeLabel.setText(R.string.takeaway_status_cut_off);
        cutOffReasonText.setVisibility(View.VISIBLE);
        orderStatusView.setVisibility(View.GONE);
        detailHintText.setVisibility(View.GONE);
        preparingNoteText.setVisibility(View.GONE);
        refundAlertView.setVisibility(View.GONE);
        // The refund description is visible in both branches; only its text differs.
        refundDescText.setVisibility(View.VISIBLE);
        if (orderDetail.channelId == OrderChannelEnum.DiningOrderChannelFullService) {
            // Replaces the cut-off title set above, so that text remains only for other channels.
            deliveryFeeLabel.setText(R.string.order_paymentfail);
            cutOffReasonText.setText(R.string.dinein_status_refund_alert);
            refundAlertView.setVisibility(View.VISIBLE);
            refundDescText.setText(R.string.dinein_status_refund_alert_desc2);

            actionContainer.setVisibility(View.VISIBLE);
            secondaryButton.setVisibility(View.GONE);
            primaryButton.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.GONE);
            primaryButton.setText(R.string.order_detail_retry_payment);
            primaryButton.setOnClickListener(view -> {
                int i5 = 2 % 2;
                int i6 = sequenceState + 117;
                sequenceCounter = i6 % 128;
                if (i6 % 2 == 0) {
                    dispatch(new Object[]{this}, -1151136572, 1151136581,
                            System.identityHashCode(this));
                    int i7 = 2 / 0;
                } else {
                    dispatch(new Object[]{this}, -1151136572, 1151136581,
                            System.identityHashCode(this));
                }
            });
            rootView.findViewById(R.id.status_separate_i).setVisibility(View.GONE);
        } else {
            cutOffReasonText.setText(R.string.takeaway_status_cut_off_reason);
            rootView.findViewById(R.id.status_separate_i).setVisibility(View.VISIBLE);
            refundDescText.setText(getString(R.string.takeaway_status_refund_alert));

            if (getArguments().getInt("orderType") == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()) {
                int i3 = sequenceState + 119;
                sequenceCounter = i3 % 128;
                if (i3 % 2 == 0) {
                    actionContainer.setVisibility(62);
                    actionButton.setVisibility(101);
                } else {
                    actionContainer.setVisibility(View.GONE);
                    actionButton.setVisibility(View.GONE);
                }
            } else {
                // For takeaway the action row stays visible while both of its buttons are hidden.
                actionContainer.setVisibility(View.VISIBLE);
                secondaryButton.setVisibility(View.GONE);
                primaryButton.setVisibility(View.GONE);
                primaryButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F);
                secondaryButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F);
                int i3 = sequenceState + 39;
                sequenceCounter = i3 % 128;
                int i4 = i3 % 2;
            }
        }
    }

    /**
     * Shows the bill-in-preparation state for dine-in. The pay button appears only when
     * orderDetail.gateways is non-null and non-empty and hasOnlinePaymentGateway() returns true.
     * In every other case it is hidden.
     */
    private void showPreparingBillStatus() {
        int i = 2 % 2;
        topDivider.setVisibility(View.GONE);
        rootView.findViewById(R.id.paid_success_separate).setVisibility(View.GONE);
        bottomPanel.setVisibility(View.GONE);
        orderStatusView.setVisibility(View.GONE);
        takeawayStatusGroup.setVisibility(View.GONE);
        dineInStatusGroup.setVisibility(View.VISIBLE);
        statusIcon.setImageResource(R.drawable.ic_icon_icon_status_pending);
        scan2OrderStatusView.setTextAppearance(getContext(), R.style.RG24M);
        scan2OrderStatusView.setText(R.string.dinein_fs_status_preparingbill);
        statusDescriptionText.setVisibility(View.VISIBLE);
        statusDescriptionText.setText(getString(R.string.dinein_order_status_preparingbill_desc) +
                "\n" + getString(R.string.dinein_fs_payqr_scanner_remark));
        actionContainer.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);
        int i1;
        if (orderDetail.gateways != null) {
            int i2 = sequenceCounter + 113;
            sequenceState = i2 % 128;
            if (i2 % 2 != 0) {
                orderDetail.gateways.size();
                ((Object) null).hashCode();
                throw null;
            }
            if (orderDetail.gateways.size() > 0) {
                if (hasOnlinePaymentGateway()) {
                    paymentButton.setVisibility(View.VISIBLE);
                    paymentButton.setOnClickListener(view -> {
                        int i4 = 2 % 2;
                        int i5 = sequenceCounter + 85;
                        sequenceState = i5 % 128;
                        int i6 = i5 % 2;
                        startPaymentScan();
                        if (i6 != 0) {
                            int i7 = 79 / 0;
                        }
                        int i7 = sequenceCounter + 79;
                        sequenceState = i7 % 128;
                        if (i7 % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                    });
                    i1 = sequenceCounter + 7;
                    sequenceState = i1 % 128;
                    int i3 = i1 % 2;
                } else {
                    paymentButton.setVisibility(View.GONE);
                }
            } else {
                paymentButton.setVisibility(View.GONE);
                i1 = sequenceCounter + 77;
                sequenceState = i1 % 128;
                int i3 = i1 % 2;
            }
        } else {
            paymentButton.setVisibility(View.GONE);
            i1 = sequenceCounter + 77;
            sequenceState = i1 % 128;
            int i2 = i1 % 2;
        }
        // This follows the same separator rule as updateStatusViews: the separator copies
        // bottomDivider's visibility, and requestLayout applies the changed margin.
        rootView.findViewById(R.id.scan_2_order_separate).setVisibility(bottomDivider.getVisibility());
        if (rootView.findViewById(R.id.scan_2_order_separate).getVisibility() == View.VISIBLE) {
            int i2 = sequenceCounter + 97;
            sequenceState = i2 % 128;
            if (i2 % 2 != 0) {
                ((LinearLayout.LayoutParams) bottomDivider.getLayoutParams()).topMargin = 1;
            } else {
                ((LinearLayout.LayoutParams) bottomDivider.getLayoutParams()).topMargin = 0;
            }
            bottomDivider.requestLayout();
        }
    }
    // Counters stepped by the obfuscated control flow.
    static int stepCounter = 1;
    /**
     * PoiHandler compares msg.what against the literal 1, so changing this value means changing
     * that check too.
     */
    public static final int MESSAGE_POI_LOADED = 1;
    static int stepIndex;
    private TextView submittedHintText;
    private ImageView orderCompletedIcon;
    private TextView pickupTitleText;
    private View stepProgressView;
    private TextView pickupNumberProView;
    private TextView vendorPickupLabelText;
    private View readyStepView;
    private View submittedStepView;
    private Button reorderButton;
    private View pickupDividerView;
    private View backButton;
    private PoiModel poiModel;
    private TextView vendorPickupNumberText;
    private Button addOrderButton;


    /**
     * Switches the layout to the order-submitted state: progress, ready and hint views are hidden,
     * and only the add-order button stays in the action row.
     */
    private void showOrderSubmitted() {
        int i = 2 % 2;
        this.stepProgressView.setVisibility(View.GONE);
        this.rootView.findViewById(R.id.paid_success_separate).setVisibility(View.GONE);
        this.bottomPanel.setVisibility(View.GONE);
        this.submittedHintText.setVisibility(View.GONE);
        this.readyStepView.setVisibility(View.GONE);
        this.submittedStepView.setVisibility(View.VISIBLE);
        this.orderCompletedIcon.setImageResource(R.drawable.orderstatus_completed);
        this.scan2OrderStatusView.setTextAppearance(getContext(), R.style.AG24M);
        this.scan2OrderStatusView.setText(R.string.order_status_order_submitted);
        this.readyStatusText.setVisibility(View.GONE);
        this.actionContainer.setVisibility(View.VISIBLE);
        this.reorderButton.setVisibility(View.GONE);
        this.addOrderButton.setVisibility(View.VISIBLE);
        this.actionButton.setVisibility(View.GONE);
        this.addOrderButton.setText(R.string.dinein_index_addordercheckout);
        // The add-order button reopens the order's POI, the same target PoiHandler opens.
        this.addOrderButton.setOnClickListener(v -> {
            int i3 = 2 % 2;
            int i4 = stepIndex + 79;
            stepCounter = i4 % 128;
            int i5 = i4 % 2;
            TakeawayCheckoutOrderDetailFragment.this.launchScan2Order(TakeawayCheckoutOrderDetailFragment.this.orderDetail.poi);
            int i6 = stepCounter + 45;
            stepIndex = i6 % 128;
            int i7 = i6 % 2;
        });
        // The scan-to-order separator copies the bottom divider's visibility. When both show, the
        // divider's top margin is cleared so the two lines sit together.
        this.rootView.findViewById(R.id.scan_2_order_separate).setVisibility(this.bottomDivider.getVisibility());
        if (this.rootView.findViewById(R.id.scan_2_order_separate).getVisibility() == View.VISIBLE) {
            ((LinearLayout.LayoutParams) this.bottomDivider.getLayoutParams()).topMargin = 0;
            this.bottomDivider.requestLayout();
            int i1 = stepIndex + 61;
            stepCounter = i1 % 128;
            int i2 = i1 % 2;
        }
        int i1 = stepIndex + 59;
        stepCounter = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 32 / 0;
        }
    }

    /**
     * Shows the pickup number and vendor counter, then sets the dividers from what ended up
     * visible.
     */
    private void updatePickupViews() {
        int i2 = 2 % 2;
        int i3 = stepIndex + 119;
        stepCounter = i3 % 128;
        // The text style is chosen only while both pickup texts are still empty, so a later
        // refresh keeps the first size.
        checkStyle:
        {
            if (i3 % 2 == 0) {
                boolean isEmpty = StringUtils.isEmpty(this.pickupNumberText.getText().toString());
                int i4 = 80 / 0;
                if (!isEmpty) {
                    break checkStyle;
                }
            } else if (!StringUtils.isEmpty(this.pickupNumberText.getText().toString())) {
                break checkStyle;
            }
            if (StringUtils.isEmpty(this.vendorPickupNumberText.getText().toString())) {
                // With both number and counter present they share the row at the smaller BGY30B
                // style with a separator. With one or none, BGY60B is used and the separator is
                // hidden.
                if (!StringUtils.isEmpty(this.orderDetail.pickupNumber) && !StringUtils.isEmpty(this.orderDetail.vendorPickupCounter)) {
                    this.vendorPickupNumberText.setTextAppearance(getContext(), R.style.BGY30B);
                    this.pickupNumberText.setTextAppearance(getContext(), R.style.BGY30B);
                    this.rootView.findViewById(R.id.pickup_location_separate).setVisibility(View.VISIBLE);
                    Log.e("text style = ", "BGY30B");
                } else {
                    this.vendorPickupNumberText.setTextAppearance(getContext(), R.style.BGY60B);
                    this.pickupNumberText.setTextAppearance(getContext(), R.style.BGY60B);
                    this.rootView.findViewById(R.id.pickup_location_separate).setVisibility(View.GONE);
                    Log.e("text style = ", "BGY60B");
                }
            }
        }
        // Each field and its label are hidden when its value is empty, so an order without a
        // counter shows only the number.
        if (!StringUtils.isEmpty(this.orderDetail.pickupNumber)) {
            int i4 = stepCounter + 107;
            stepIndex = i4 % 128;
            int i5 = i4 % 2;
            this.pickupNumberProView.setVisibility(View.VISIBLE);
            this.pickupNumberText.setVisibility(View.VISIBLE);
            this.pickupNumberText.setText(this.orderDetail.pickupNumber);
        } else {
            this.pickupNumberProView.setVisibility(View.GONE);
            this.pickupNumberText.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(this.orderDetail.vendorPickupCounter)) {
            int i5 = stepCounter + 7;
            stepIndex = i5 % 128;
            int i6 = i5 % 2;
            this.titleText.setVisibility(View.VISIBLE);
            this.vendorPickupNumberText.setVisibility(View.VISIBLE);
            this.vendorPickupNumberText.setText(this.orderDetail.vendorPickupCounter);
        } else {
            this.titleText.setVisibility(View.GONE);
            this.vendorPickupNumberText.setVisibility(View.GONE);
        }
        // With neither value shown, both dividers are hidden.
        if (this.pickupNumberText.getVisibility() != View.VISIBLE && this.vendorPickupNumberText.getVisibility() != View.VISIBLE) {
            this.bottomDivider.setVisibility(View.GONE);
            this.pickupDividerView.setVisibility(View.GONE);
            int i6 = stepIndex + 91;
            stepCounter = i6 % 128;
            int i7 = i6 % 2;
        } else {
            this.bottomDivider.setVisibility(View.VISIBLE);
            // The zero-margin divider with the pickup divider is used only when the vendor label
            // and the ready step are both on screen. Otherwise the pickup divider is hidden and
            // the margin is restored.
            if (this.vendorPickupLabelText.getVisibility() == View.VISIBLE && this.readyStepView.getVisibility() == View.VISIBLE) {
                ((LinearLayout.LayoutParams) this.bottomDivider.getLayoutParams()).topMargin = 0;
                this.bottomDivider.requestLayout();
                this.pickupDividerView.setVisibility(View.VISIBLE);
            } else {
                this.pickupDividerView.setVisibility(View.GONE);
                ((LinearLayout.LayoutParams) this.bottomDivider.getLayoutParams()).topMargin = ((Integer) CommonUtils.dispatch(new Object[]{getContext(), 20}, -1099337556, 1099337559, 20)).intValue();
                this.bottomDivider.requestLayout();
            }
        }
    }

    /**
     * Ready-state version of the pickup views. It sizes text in sp (unit 2) and shows
     * cancelledPanel only when a ready value is visible.
     */
    private void updateReadyPickupViews() {
        int i = 2 % 2;
        // Sizing runs only while both ready texts are empty: 30sp when number and counter both
        // exist, otherwise 60sp.
        if (StringUtils.isEmpty(this.readyPickupNumberText.getText().toString()) && StringUtils.isEmpty(this.readyPickupLocationText.getText().toString())) {
            if (!StringUtils.isEmpty(this.orderDetail.pickupNumber)) {
                int i2 = stepIndex + 85;
                stepCounter = i2 % 128;
                if (i2 % 2 == 0) {
                    StringUtils.isEmpty(this.orderDetail.vendorPickupCounter);
                    throw null;
                } else if (!StringUtils.isEmpty(this.orderDetail.vendorPickupCounter)) {
                    this.readyPickupNumberText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30.0f);
                    this.readyPickupLocationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30.0f);
                    this.rootView.findViewById(R.id.ready_pickup_location_separate).setVisibility(View.VISIBLE);
                } else {
                    this.readyPickupNumberText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 60.0f);
                    this.readyPickupLocationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 60.0f);
                    this.rootView.findViewById(R.id.ready_pickup_location_separate).setVisibility(View.GONE);
                }
            } else {
                this.readyPickupNumberText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 60.0f);
                this.readyPickupLocationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 60.0f);
                this.rootView.findViewById(R.id.ready_pickup_location_separate).setVisibility(View.GONE);
            }
        }
        boolean isEmpty = StringUtils.isEmpty(this.orderDetail.pickupNumber);
        // It switches to View.VISIBLE below if either ready text is shown.
        int i3 = View.GONE;
        if (!isEmpty) {
            this.readyPickupNumberProView.setVisibility(View.VISIBLE);
            this.readyPickupNumberText.setVisibility(View.VISIBLE);
            this.readyPickupNumberText.setText(this.orderDetail.pickupNumber);
        } else {
            this.readyPickupNumberProView.setVisibility(View.GONE);
            this.readyPickupNumberText.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(this.orderDetail.vendorPickupCounter)) {
            this.readyPickupLocationProView.setVisibility(View.VISIBLE);
            this.readyPickupLocationText.setVisibility(View.VISIBLE);
            this.readyPickupLocationText.setText(this.orderDetail.vendorPickupCounter);
            int i4 = stepCounter + 31;
            stepIndex = i4 % 128;
            int i5 = i4 % 2;
        } else {
            this.readyPickupLocationProView.setVisibility(View.GONE);
            this.readyPickupLocationText.setVisibility(View.GONE);
        }
        View view = this.cancelledPanel;
        if (this.readyPickupNumberText.getVisibility() == View.VISIBLE || this.readyPickupLocationText.getVisibility() == View.VISIBLE) {
            i3 = View.VISIBLE;
        }
        view.setVisibility(i3);
    }

    /**
     * Fills the banner pager from orderDetail.banners. A null model, a null list or an empty list
     * hides the pager and indicator.
     */
    private void setupBannerPager() {
        int i = 2 % 2;
        int i1 = stepCounter + 21;
        stepIndex = i1 % 128;
        int i2 = i1 % 2;
        TakeawayOrderDetailModel takeawayOrderDetailModel = this.orderDetail;
        if (takeawayOrderDetailModel != null && takeawayOrderDetailModel.banners != null) {
            int i3 = stepCounter + 19;
            stepIndex = i3 % 128;
            if (i3 % 2 != 0) {
                this.orderDetail.banners.isEmpty();
                ((Object) null).hashCode();
                throw null;
            }
            if (!this.orderDetail.banners.isEmpty()) {
                // The click handler re-reads the current page and bounds-checks it against the
                // list. It returns early when the fragment has no activity.
                View.OnClickListener bannerClickListener = v -> {
                    int i7 = 2 % 2;
                    int i8 = stepCounter + 51;
                    stepIndex = i8 % 128;
                    if (i8 % 2 != 0) {
                        FragmentActivity activity = TakeawayCheckoutOrderDetailFragment.this.getActivity();
                        int i9 = 10 / 0;
                        if (activity == null) {
                            return;
                        }
                    } else if (TakeawayCheckoutOrderDetailFragment.this.getActivity() == null) {
                        return;
                    }
                    int currentItem = TakeawayCheckoutOrderDetailFragment.this.bannerPager.getCurrentItem();
                    if (currentItem >= 0 && currentItem < TakeawayCheckoutOrderDetailFragment.this.orderDetail.banners.size()) {
                        int i9 = stepCounter + 13;
                        stepIndex = i9 % 128;
                        if (i9 % 2 != 0) {
                            PhotoModel photoModel = TakeawayCheckoutOrderDetailFragment.this.orderDetail.banners.get(currentItem);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        PhotoModel photoModel2 = TakeawayCheckoutOrderDetailFragment.this.orderDetail.banners.get(currentItem);
                        // Banners without an action URL are not clickable. Auto-scroll is stopped
                        // before leaving, so the pager does not keep turning behind the opened
                        // page.
                        if (photoModel2 != null && !StringUtils.isEmpty(photoModel2.getActionUrl())) {
                            int i10 = stepCounter + 81;
                            stepIndex = i10 % 128;
                            int i11 = i10 % 2;
                            TakeawayCheckoutOrderDetailFragment.this.bannerPager.stopAutoScroll();
                            UrlOpener.openUrl(TakeawayCheckoutOrderDetailFragment.this.getActivity(), photoModel2.getActionUrl());
                        }
                    }
                };
                BannerAdapter bannerAdapter = new BannerAdapter(this.orderDetail.banners, bannerClickListener, getContext());
                // bannerRotationTime is in seconds. For example, 5 gives 5000 ms, and 0 or a
                // negative value falls back to 4000 ms.
                int i4 = this.orderDetail.bannerRotationTime > 0 ? this.orderDetail.bannerRotationTime * 1000 : 4000;
                this.bannerPager.setInterval(i4);
                // The offscreen limit equals the banner count, so every page stays built while
                // auto-scrolling.
                this.bannerPager.setOffscreenPageLimit(this.orderDetail.banners.size());
                this.bannerPager.setStopScrollWhenTouch(true);
                this.bannerPager.setAdapter(bannerAdapter);
                // The indicator is attached before the visibility choice below, so it reads the
                // adapter just set.
                this.bannerIndicator.setViewPager(this.bannerPager);
                // A single banner is pinned with scrolling disabled and no indicator. Only two or
                // more start auto-scroll.
                if (this.orderDetail.banners.size() == 1) {
                    this.bannerPager.setNoScroll(true);
                    this.bannerIndicator.setVisibility(View.GONE);
                    int i5 = stepCounter + 115;
                    stepIndex = i5 % 128;
                    int i6 = i5 % 2;
                } else if (this.orderDetail.banners.size() > 1) {
                    this.bannerPager.startAutoScroll();
                    this.bannerIndicator.setVisibility(View.VISIBLE);
                }
                this.bannerPager.setVisibility(View.VISIBLE);
                return;
            }
        }
        this.bannerPager.setVisibility(View.GONE);
        this.bannerIndicator.setVisibility(View.GONE);
    }

    /**
     * Binds the shop header from poiModel. A null poiModel hides backButton and leaves the name
     * and address untouched.
     */
    private void bindPoiInfo() {
        int i = 2 % 2;
        // The cast needs this placeholder resource to be a bitmap. It is set before load so it
        // shows until the photo arrives, or stays when doorPhoto is null.
        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.sr_1_placeholder_doorphoto);
        this.poiImage.setPlaceholderDrawable(drawable);
        PoiModel poiModel = this.poiModel;
        if (poiModel != null) {
            if (poiModel.doorPhoto != null) {
                int i2 = stepCounter + 1;
                stepIndex = i2 % 128;
                int i3 = i2 % 2;
                this.poiImage.load(this.poiModel.doorPhoto.getUrls(), NetworkImageView.ORImageType.POI_SR1_POI);
            }
            this.poiNameText.setText(this.poiModel.name);
            // orderStatusLabel shows the POI address, and it is hidden when the address is empty.
            if (!StringUtils.isEmpty(this.poiModel.address)) {
                TextView textView = this.orderStatusLabel;
                textView.setVisibility(View.VISIBLE);
                textView.setText(this.poiModel.address);
            } else {
                this.orderStatusLabel.setVisibility(View.GONE);
                int i3 = stepCounter + 73;
                stepIndex = i3 % 128;
                int i4 = i3 % 2;
            }
        } else {
            this.backButton.setVisibility(View.GONE);
        }
    }
    static int stateToggle;
    private LinearLayout itemsLayout;
    private TextView billingRemarkText;
    private View pickupAlertView;
    private ImageView iconView;
    private TextView pickupAlertTitle;
    private TextView subTotalText;
    private ImageView imageView;
    private TextView pickupAlertText;
    private TextView headerText;
    private TextView contactPersonText;
    private NetworkImageView networkImageView;
    private TextView refNoText;
    private String pickupAlert;
    private String currencySymbol;
    private ImageLoadingTimeControllerListener<PartnerPromotionModel> partnerPromotionCallback;

    /**
     * Fills the order info rows from orderDetail, which must be non-null. It also reads
     * getArguments(), which must hold "orderType".
     */
    private void bindOrderInfo() {
        int i = 2 % 2;
        if (StringUtils.isEmpty(this.orderDetail.orderRefId)) {
            this.refNoText.setVisibility(View.GONE);
        } else {
            stateToggle = (stateCounter + 11) % 128;
            this.refNoText.setVisibility(View.VISIBLE);
            this.refNoText.setText(getString(R.string.takeaway_detail_ref_no, this.orderDetail.orderRefId));
        }
        if (this.orderDetail.detail != null) {
            contactBlock:
            {
                if (this.orderDetail.detail.contactPerson != null) {
                    int i1 = stateCounter + 5;
                    stateToggle = i1 % 128;
                    if (i1 % 2 != 0) {
                        int orderType = getArguments().getInt("orderType");
                        int dineInOrdinal = MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal();
                        int i3 = 27 / 0;
                        if (orderType == dineInOrdinal) {
                            this.contactPersonText.setVisibility(View.GONE);
                            break contactBlock;
                        }
                    } else if (getArguments().getInt("orderType") == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()) {
                        this.contactPersonText.setVisibility(View.GONE);
                        break contactBlock;
                    }
                    StringBuilder sb = new StringBuilder();
                    if (!StringUtils.isEmpty(this.orderDetail.detail.contactPerson.name)) {
                        sb.append(this.orderDetail.detail.contactPerson.name);
                    }
                    if (!StringUtils.isEmpty(this.orderDetail.detail.contactPerson.phone)) {
                        sb.append("(");
                        // The phone is printed as "(+areaCode phone)" right after the name, with
                        // no space between them. For example, name "Chan", area code 852 and phone
                        // "12345678" give "Chan(+852 12345678)". Without a phone, only the name is
                        // shown; without a name, only the bracketed phone is shown.
                        sb.append("+" + this.orderDetail.detail.contactPerson.phoneAreaCode + " ");
                        sb.append(this.orderDetail.detail.contactPerson.phone);
                        sb.append(")");
                    }
                    // When neither a name nor a phone is present, the row is hidden rather than
                    // shown empty.
                    if (sb.length() > 0) {
                        this.contactPersonText.setVisibility(View.VISIBLE);
                        this.contactPersonText.setText(sb.toString());
                    } else {
                        this.contactPersonText.setVisibility(View.GONE);
                    }
                } else {
                    // 8 is View.GONE and 0 is View.VISIBLE; both forms appear in this class.
                    this.contactPersonText.setVisibility(View.GONE);
                }
            }
            if (!StringUtils.isEmpty(this.orderDetail.detail.remark)) {
                this.remarkText.setVisibility(View.VISIBLE);
                this.remarkText.setText(getString(R.string.takeaway_checkout_special_requests) + ": " + this.orderDetail.detail.remark);
            } else {
                this.remarkText.setVisibility(View.GONE);
            }
        } else {
            this.contactPersonText.setVisibility(View.GONE);
            this.remarkText.setVisibility(View.GONE);
        }
        if (getArguments().getInt("orderType") == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()) {
            stateCounter = (stateToggle + 79) % 128;
            this.rootView.findViewById(R.id.contact_us).setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(this.orderDetail.paymentTime)) {
                this.paymentTimeText.setVisibility(View.GONE);
            } else {
                this.paymentTimeText.setVisibility(View.VISIBLE);
                String paymentTime = this.orderDetail.paymentTime;
                Locale locale = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getAppLocale();
                int key = 127 - (ViewConfiguration.getLongPressTimeout() >> 16);
                byte[] data = {-117, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123, -124, -124, -126,
                        -125, -125, -126, -127, -127, -127, -127};
                Object[] result = new Object[1];
                decodeString(null, key, data, null, result);
                // paymentTime is parsed with "yyyy-MM-dd HH:mm" and rewritten with the decoded
                // format in the app locale. The row appears only for dine-in orders.
                this.paymentTimeText.setText(getString(R.string.voucher_pay_at, CommonUtils.convertDateFormat(paymentTime, "yyyy-MM-dd HH:mm", ((String) result[0]).intern(), locale)));
            }
        } else {
            this.rootView.findViewById(R.id.contact_us).setVisibility(View.GONE);
            this.paymentTimeText.setVisibility(View.GONE);
        }
        // This runs after the dine-in branch, so an order with no reference id hides contact_us
        // even for dine-in orders.
        if (StringUtils.isEmpty(this.orderDetail.orderRefId)) {
            this.rootView.findViewById(R.id.contact_us).setVisibility(View.GONE);
        }
        // The contact block's parent is hidden only when the payment time, contact person,
        // reference number and remark rows and the contact_us view are all GONE. It reads the
        // visibilities set above, so it must stay the last step of this method.
        if (this.paymentTimeText.getVisibility() == View.GONE && this.contactPersonText.getVisibility() == View.GONE && this.refNoText.getVisibility() == View.GONE) {
            stateCounter = (stateToggle + 43) % 128;
            if (this.remarkText.getVisibility() == View.GONE) {
                int i3 = stateCounter + 45;
                stateToggle = i3 % 128;
                if (i3 % 2 != 0 ? this.rootView.findViewById(R.id.contact_us).getVisibility() == 74
                        : this.rootView.findViewById(R.id.contact_us).getVisibility() == View.GONE) {
                    ((View) this.rootView.findViewById(R.id.contact_us).getParent()).setVisibility(View.GONE);
                    return;
                }
            }
        }
        ((View) this.rootView.findViewById(R.id.contact_us).getParent()).setVisibility(View.VISIBLE);
    }

    /**
     * Builds one row per ordered item plus the billing summary. Each row's price is recomputed on
     * the client from unit, modifier and combo prices, not taken from billing.
     */
    private void bindItemsAndBilling() {
        int i = 2 % 2;
        if (this.orderDetail != null) {
            // With no items, itemsLayout keeps whatever visibility and rows it already had.
            if (this.orderDetail.items != null && !this.orderDetail.items.isEmpty()) {
                LayoutInflater from = LayoutInflater.from(getContext());
                this.itemsLayout.setVisibility(View.VISIBLE);
                // Clearing first keeps a rebind from stacking duplicate rows.
                this.itemsLayout.removeAllViews();
                for (MenuCateGoryModel.MenuItemModel menuItemModel : this.orderDetail.items) {
                    // With a null root, LayoutInflater ignores the layout params of the inflated
                    // root; the row gets the container's defaults when it is added.
                    View inflate = from.inflate(R.layout.takeaway_checkout_combol_set_item_layout, null);
                    TextView textView = (TextView) inflate.findViewById(R.id.combol_count);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.combol_price);
                    LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.combol_items_layout);
                    TextView textView3 = (TextView) inflate.findViewById(R.id.combol_title);
                    TextView textView4 = (TextView) inflate.findViewById(R.id.combol_set_modifier);
                    List<MenuCateGoryModel.ComboSetModel> list = menuItemModel.comboSet;
                    textView.setText(menuItemModel.quantity + "x");
                    String str = "";
                    double d2 = 0.0d;
                    // A zero or negative unit price is neither shown nor counted, so such an
                    // item's row price comes only from its modifiers and combo items.
                    if (menuItemModel.unitPrice > 0.0d) {
                        str = this.currencySymbol + TakeAwayBasketManager.formatPrice(menuItemModel.unitPrice);
                        d2 = menuItemModel.unitPrice;
                    }
                    if (!StringUtils.isEmpty(str)) {
                        String str2 = menuItemModel.name + " " + str;
                        Spannable spannable4 = new SpannableString(str2);
                        spannable4.setSpan(new TextAppearanceSpan(getContext(), R.style.BR18N), 0, spannable4.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        // The whole title uses BR18N, then the price substring is restyled with
                        // DGY15N. indexOf takes the first match of the price text in "name price".
                        int indexOf = str2.indexOf(str);
                        spannable4.setSpan(new TextAppearanceSpan(getContext(), R.style.DGY15N), indexOf, indexOf + str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        textView3.setText(spannable4);
                    } else {
                        textView3.setText(menuItemModel.name);
                    }
                    if (menuItemModel.modifiers != null && !menuItemModel.modifiers.isEmpty()) {
                        textView4.setVisibility(View.VISIBLE);
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                        double d3 = 0.0d;
                        int i3 = 0;
                        int i4 = 0;
                        for (MenuCateGoryModel.MenuItemModel.ModifierModel modifierModel : menuItemModel.modifiers) {
                            if (modifierModel.modifierItems != null && !modifierModel.modifierItems.isEmpty()) {
                                Iterator<MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel> it = modifierModel.modifierItems.iterator();
                                while (it.hasNext()) {
                                    stateToggle = (stateCounter + 97) % 128;
                                    MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel modifierItemModel2 = it.next();
                                    if (modifierItemModel2 != null) {
                                        int length = spannableStringBuilder.length();
                                        if (spannableStringBuilder.length() != 0) {
                                            int i5 = stateCounter + 1;
                                            stateToggle = i5 % 128;
                                            if (i5 % 2 != 0) {
                                                spannableStringBuilder.append(", ");
                                                ((Object) null).hashCode();
                                                throw null;
                                            }
                                            spannableStringBuilder.append(", ");
                                        }
                                        spannableStringBuilder.append(modifierItemModel2.name);
                                        if (modifierItemModel2.unitPrice != 0.0d) {
                                            int i6 = stateCounter + 119;
                                            stateToggle = i6 % 128;
                                            if (i6 % 2 != 0) {
                                                d3 *= modifierItemModel2.unitPrice;
                                            } else {
                                                d3 += modifierItemModel2.unitPrice;
                                            }
                                            if (modifierItemModel2.unitPrice > 0.0d) {
                                                spannableStringBuilder.append(" (+");
                                            } else {
                                                // Negative prices are shown as " (-" plus the
                                                // absolute value, so the sign is never printed
                                                // twice.
                                                spannableStringBuilder.append(" (-");
                                            }
                                            StringBuilder sb = new StringBuilder();
                                            sb.append(this.currencySymbol);
                                            sb.append(TakeAwayBasketManager.formatPrice(modifierItemModel2.unitPrice > 0.0d ? modifierItemModel2.unitPrice : Math.abs(modifierItemModel2.unitPrice)));
                                            sb.append(")");
                                            spannableStringBuilder.append(sb.toString());
                                        }
                                        if (modifierItemModel2.applyStrikethrough) {
                                            i3++;
                                            // Text appended later does not inherit this strikethrough.
                                            // That is why each modifier keeps its own span.
                                            spannableStringBuilder.setSpan(new StrikethroughSpan(), length, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }
                                        i4++;
                                    }
                                }
                            }
                        }
                        d2 += d3;
                        if (spannableStringBuilder.length() > 0) {
                            // If the item is struck or every non-null modifier is struck (i3 ==
                            // i4), the per-modifier spans are replaced by one span over the whole
                            // text.
                            if (menuItemModel.applyStrikethrough || i3 == i4) {
                                spannableStringBuilder.clearSpans();
                                spannableStringBuilder.setSpan(new StrikethroughSpan(), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            textView4.setText(spannableStringBuilder);
                            textView4.setVisibility(View.VISIBLE);
                        } else {
                            textView4.setVisibility(View.GONE);
                        }
                    } else {
                        textView4.setVisibility(View.GONE);
                    }
                    if (list != null && !list.isEmpty()) {
                        int i7 = stateToggle + 99;
                        stateCounter = i7 % 128;
                        if (i7 % 2 == 0) {
                            list.iterator();
                            throw null;
                        }
                        for (MenuCateGoryModel.ComboSetModel comboSetModel : list) {
                            if (comboSetModel != null && comboSetModel.comboItems != null && !comboSetModel.comboItems.isEmpty()) {
                                for (MenuCateGoryModel.ComboItemModel comboItemModel2 : comboSetModel.comboItems) {
                                    if (comboItemModel2 != null) {
                                        View inflate2 = from.inflate(R.layout.takeaway_combol_item, null);
                                        TextView textView5 = (TextView) inflate2.findViewById(R.id.subItemName);
                                        TextView textView6 = (TextView) inflate2.findViewById(R.id.subItemDesc);
                                        textView5.append("- ");
                                        textView5.append(comboItemModel2.name);
                                        double d4 = 0.0d;
                                        if (comboItemModel2.unitPrice > 0.0d) {
                                            textView5.append(" (+");
                                            textView5.append(this.currencySymbol);
                                            textView5.append(TakeAwayBasketManager.formatPrice(comboItemModel2.unitPrice));
                                            textView5.append(") ");
                                            d4 = comboItemModel2.unitPrice + 0.0d;
                                        }
                                        if (comboItemModel2.quantity > 1) {
                                            stateCounter = (stateToggle + 123) % 128;
                                            textView5.append(" x ");
                                            textView5.append(String.valueOf(comboItemModel2.quantity));
                                        }
                                        if (menuItemModel.applyStrikethrough) {
                                            // This writes into the model itself: combo items
                                            // inherit the parent's strikethrough, and a later bind
                                            // of the same orderDetail sees the flag already set.
                                            comboItemModel2.applyStrikethrough = true;
                                        }
                                        if (comboItemModel2.applyStrikethrough) {
                                            // The text is rebuilt from a plain string, so any
                                            // earlier styling on it is dropped before the
                                            // strikethrough is applied.
                                            SpannableString spannableString = new SpannableString(textView5.getText().toString());
                                            spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            textView5.setText(spannableString);
                                        }
                                        if (comboItemModel2.modifiers != null && !comboItemModel2.modifiers.isEmpty()) {
                                            textView6.setVisibility(View.VISIBLE);
                                            SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
                                            int i8 = 0;
                                            int i9 = 0;
                                            for (MenuCateGoryModel.MenuItemModel.ModifierModel modifierModel2 : comboItemModel2.modifiers) {
                                                if (modifierModel2.modifierItems != null && !modifierModel2.modifierItems.isEmpty()) {
                                                    for (MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel modifierItemModel3 : modifierModel2.modifierItems) {
                                                        if (modifierItemModel3 != null) {
                                                            i8++;
                                                            int length3 = spannableStringBuilder2.length();
                                                            if (spannableStringBuilder2.length() != 0) {
                                                                spannableStringBuilder2.append(", ");
                                                            }
                                                            spannableStringBuilder2.append(modifierItemModel3.name);
                                                            if (modifierItemModel3.unitPrice != 0.0d) {
                                                                d4 += modifierItemModel3.unitPrice;
                                                                if (modifierItemModel3.unitPrice > 0.0d) {
                                                                    stateCounter = (stateToggle + 123) % 128;
                                                                    spannableStringBuilder2.append(" (+");
                                                                } else {
                                                                    spannableStringBuilder2.append(" (-");
                                                                }
                                                                StringBuilder sb2 = new StringBuilder();
                                                                sb2.append(this.currencySymbol);
                                                                sb2.append(TakeAwayBasketManager.formatPrice(modifierItemModel3.unitPrice > 0.0d ? modifierItemModel3.unitPrice : Math.abs(modifierItemModel3.unitPrice)));
                                                                sb2.append(")");
                                                                spannableStringBuilder2.append(sb2.toString());
                                                            }
                                                            if (modifierItemModel3.applyStrikethrough) {
                                                                i9++;
                                                                spannableStringBuilder2.setSpan(new StrikethroughSpan(), length3, spannableStringBuilder2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                            }
                                                        }
                                                    }
                                                }
                                                // This check runs after each modifier group using
                                                // the running counts i8 and i9. A group whose items
                                                // were all struck can therefore stay fully struck
                                                // even if a later group is not.
                                                if (comboItemModel2.applyStrikethrough || i9 == i8) {
                                                    spannableStringBuilder2.clearSpans();
                                                    spannableStringBuilder2.setSpan(new StrikethroughSpan(), 0, spannableStringBuilder2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                }
                                                textView6.setText(spannableStringBuilder2);
                                            }
                                        } else {
                                            textView6.setVisibility(View.GONE);
                                        }
                                        linearLayout.addView(inflate2);
                                        // d4 is one unit of the combo item, its price plus its
                                        // modifiers, so the quantity multiplies both.
                                        d2 += d4 * comboItemModel2.quantity;
                                    }
                                }
                            }
                            stateCounter = (stateToggle + 55) % 128;
                        }
                    }
                    textView2.setVisibility(View.VISIBLE);
                    // Row price = (unitPrice if > 0, plus the item's modifier prices, plus each
                    // combo item's (unit + its modifier prices) × its quantity) × item quantity.
                    // For example, unit 30, a +5 modifier and a combo item at +3 with a +2
                    // modifier and quantity 2 give 30 + 5 + (3 + 2) × 2 = 45. With quantity 2 the
                    // row shows 90. Negative modifier prices lower the total.
                    textView2.setText(this.currencySymbol + TakeAwayBasketManager.formatPrice(d2 * menuItemModel.quantity));
                    // Count, price and title are rebuilt as plain strings before striking through,
                    // which drops their earlier spans. Only the price's DGY15N style is reapplied
                    // below; BR18N is not.
                    if (menuItemModel.applyStrikethrough) {
                        CharSequence text = textView.getText();
                        Spannable spannable5 = new SpannableString(text.toString());
                        spannable5.setSpan(new StrikethroughSpan(), 0, spannable5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView.setText(spannable5);
                        CharSequence text2 = textView2.getText();
                        Spannable spannable6 = new SpannableString(text2.toString());
                        spannable6.setSpan(new StrikethroughSpan(), 0, spannable6.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView2.setText(spannable6);
                        CharSequence text3 = textView3.getText();
                        Spannable spannable7 = new SpannableString(text3.toString());
                        spannable7.setSpan(new StrikethroughSpan(), 0, spannable7.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (!StringUtils.isEmpty(str)) {
                            spannable7.setSpan(new TextAppearanceSpan(getContext(), R.style.DGY15N), spannable7.toString().indexOf(str), spannable7.toString().indexOf(str) + str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        textView3.setText(spannable7);
                    }
                    this.itemsLayout.addView(inflate);
                }
            }
            TakeAwayCheckOutModel.BillingModel billingModel = this.orderDetail.billing;
            if (billingModel != null) {
                int i1 = stateToggle + 49;
                stateCounter = i1 % 128;
                if (i1 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                TakeawayCheckoutOrderDetailViewModel takeawayCheckoutOrderDetailViewModel = this.viewModel;
                if (takeawayCheckoutOrderDetailViewModel != null) {
                    // postValue hands the delivery code to observers on the main thread and may be
                    // called from any thread. It is skipped when no view model is attached.
                    takeawayCheckoutOrderDetailViewModel.getCheckoutCode().postValue(billingModel.deliveryCode);
                }
                // Subtotal and final price come from billing as given, not from the row totals
                // computed above.
                this.subTotalText.setText(this.currencySymbol + TakeAwayBasketManager.formatPrice(billingModel.subTotalPrice));
                this.finalPriceText.setText(this.currencySymbol + TakeAwayBasketManager.formatPrice(billingModel.finalPrice));
                if (!TextUtils.isEmpty(billingModel.remark)) {
                    stateCounter = (stateToggle + 67) % 128;
                    this.billingRemarkText.setText(billingModel.remark);
                    this.billingRemarkText.setVisibility(View.VISIBLE);
                    // The return leaves the remark visible. Otherwise the remark is hidden, so an
                    // earlier remark never lingers.
                    return;
                }
                this.billingRemarkText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the pickup alert inside the pickup alert template. With no alert text, the title, text
     * and alert view are all hidden.
     */
    private void bindPickupAlert() {
        int i = 2 % 2;
        stateCounter = (stateToggle + 113) % 128;
        if (StringUtils.isEmpty(this.pickupAlert)) {
            stateCounter = (stateToggle + 125) % 128;
            this.pickupAlertView.setVisibility(View.GONE);
            this.pickupAlertTitle.setVisibility(View.GONE);
            this.pickupAlertText.setVisibility(View.GONE);
            stateToggle = (stateCounter + 21) % 128;
        } else {
            // pickupAlertView is hidden in the empty branch but not made visible here. Its
            // visibility is left as it was.
            this.pickupAlertTitle.setVisibility(View.VISIBLE);
            this.pickupAlertText.setVisibility(View.VISIBLE);
            List<SpannableHelper.ColoredSpan> arrayList = new ArrayList<>();
            // The alert text is registered as a link so it is drawn in the bgy colour. The click
            // handler does nothing, so the span only changes its appearance.
            arrayList.add(new SpannableHelper.ColoredSpan(this.pickupAlert, R.color.bgy, new ClickableSpan() {
                @Override
                public void onClick(View view) {
                }
            }, 1));
            SpannableHelper.applySpans(this.pickupAlertText, getString(R.string.takeaway_status_pickup_alert, this.pickupAlert), arrayList);
        }
    }

    static int branchCounter = 1;

    public static final int RETRY_LIMIT = 6;
    private TextView paymentInfoText;
    private TextView orderRefIdText;
    /**
     * Request codes of screens already launched for a result; while a code is present, another
     * click for that code is ignored, so the screen is not opened twice.
     */
    private final Set<Integer> requestsInFlight = loadedIds;
    private LinearLayout bannerLayout;
    private View poiInfoView;
    private ImageView headerImage;
    private View orderHelpView;
    private View membershipView;
    private SwitchCompat pointsSwitch;
    private TextView helpText;
    private RecyclerView recyclerView;
    private View.OnClickListener pendingClickListener;

    /**
     * Resolves the payment row from gateway, card type and wallet region; when no resource is
     * found, the icon and label stay 0.
     */
    private void refreshPaymentView() {
        Integer paymentGateway = null;
        Integer paymentCardType = null;
        int paymentMethodIcon = 0;
        int paymentMethodText = 0;
        if (null != orderDetail && null != orderDetail.paymentMethod) {
            paymentGateway = orderDetail.paymentMethod.gateway;
        }
        if (null != orderDetail && null != orderDetail.paymentMethod) {
            paymentCardType = orderDetail.paymentMethod.cardType;
        }

        String walletRegion = null;
        if (null != orderDetail && null != orderDetail.paymentMethod) {
            walletRegion = orderDetail.paymentMethod.walletRegion;
        }

        // These lookups may receive nulls when the order has no payment method; a null result
        // leaves the resource id at 0.
        Integer labelResId = PaymentResourceResolver.getInstance().labelRes(paymentGateway, paymentCardType, walletRegion);
        Integer iconResId = PaymentResourceResolver.getInstance().getIconRes(paymentGateway, paymentCardType, walletRegion);

        if (null != labelResId) {
            paymentMethodText = labelResId;
        }
        if (null != iconResId) {
            paymentMethodIcon = iconResId;
        }
        // Info text precedence: paymentMethodInfo in parentheses, e.g. "Visa 1234" shows "(Visa
        // 1234)"; otherwise Click to Pay hides the text and widens the icon; otherwise the label
        // shows if an icon exists, else the whole row is hidden.
        if (null != orderDetail.paymentMethod) {
            paymentMethodLayout.setVisibility(View.VISIBLE);
            paymentIcon.setImageResource(paymentMethodIcon);
            if (!StringUtils.isEmpty(orderDetail.paymentMethod.paymentMethodInfo)) {
                paymentInfoText.setText(String.format("(%s)", orderDetail.paymentMethod.paymentMethodInfo));
            } else {
                if (orderDetail.paymentMethod.gateway == PaymentGateway.ClickToPay.value()) {
                    paymentInfoText.setVisibility(View.GONE);
                    // converts 26dp to pixels for the Click to Pay logo
                    Integer logoWidth = (Integer) CommonUtils.dispatch(new Object[]{getContext(), Integer.valueOf(26)}, -1099337556, 1099337559, 26);
                    paymentIcon.getLayoutParams().width = logoWidth.intValue();
                    paymentIcon.requestLayout();
                } else {
                    if (PaymentResourceResolver.getInstance().getIconRes(orderDetail.paymentMethod.gateway, orderDetail.paymentMethod.cardType, orderDetail.paymentMethod.walletRegion) != null) {
                        paymentInfoText.setText(paymentMethodText);
                    } else {
                        paymentMethodLayout.setVisibility(View.GONE);
                    }
                }
            }
            // The weak-password reminder only shows when arriving from the checkout form: dine-in
            // orders must be Paid, takeaway orders Accepted or Paid.
            if (ProfileStore.isWeakPassword()
                    && "from_checkout_form".equals(getArguments().getString("submitSource"))
                    && ((getArguments().getInt(ORDER_TYPE_KEY) == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()
                    && orderDetail.status == TASOrderStatusEnum.Paid.value())
                    || (getArguments().getInt(ORDER_TYPE_KEY) == MyTakeAwayOrderFragment.OrderTypeEnum.Takeaway.ordinal()
                    && (orderDetail.status == TASOrderStatusEnum.Accepted.value()
                    || orderDetail.status == TASOrderStatusEnum.Paid.value())))) {
                viewModel.getToggle().postValue(true);
                viewModel.getSecondClickListener().postValue(ssoClickListener);

                // With the billing remark hidden, the footer loses its bottom padding; otherwise
                // it gets the same padding as the other branches.
                if (rootView.findViewById(R.id.fs_billing_remark1).getVisibility() == View.GONE) {
                    footerView.setPadding(footerView.getPaddingLeft(), footerView.getPaddingTop(), footerView.getPaddingRight(), 0);
                } else {
                    Integer paddingBottom = (Integer) CommonUtils.dispatch(new Object[]{getContext(), Integer.valueOf(18)}, -1099337556, 1099337559, 18);
                    footerView.setPadding(footerView.getPaddingLeft(), footerView.getPaddingTop(), footerView.getPaddingRight(), paddingBottom.intValue());
                }
            } else {
                Integer paddingBottom = (Integer) CommonUtils.dispatch(new Object[]{getContext(), Integer.valueOf(18)}, -1099337556, 1099337559, 18);
                footerView.setPadding(footerView.getPaddingLeft(), footerView.getPaddingTop(), footerView.getPaddingRight(), paddingBottom.intValue());
                // Posting false clears a reminder left visible by an earlier refresh, since the
                // LiveData keeps its last value.
                viewModel.getToggle().postValue(false);
            }
        } else {
            Integer paddingBottom = (Integer) CommonUtils.dispatch(new Object[]{getContext(), Integer.valueOf(18)}, -1099337556, 1099337559, 18);
            footerView.setPadding(footerView.getPaddingLeft(), footerView.getPaddingTop(), footerView.getPaddingRight(), paddingBottom.intValue());
            paymentMethodLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The check and add on requestsInFlight run as one step per click.
        synchronized (this) {
            FragmentActivity activity = getActivity();
            // Without an attached activity, nothing is launched.
            if (activity == null) {
                return;
            }
            Bundle args = getArguments();
            int i;
            if (R.id.bookmark_poi_layout == v.getId()) {
                // Toggling the switch runs onPointsSwitchChanged only when that listener was set,
                // which setupListeners does only for the checkout-form source.
                pointsSwitch.setChecked(!pointsSwitch.isChecked());
            } else if (R.id.contact_us == v.getId()) {
                // Request code 1 is shared with the help button, so either one blocks the other
                // while pending.
                if (requestsInFlight.contains(1)) {
                    Log.w("Another request is under going: 1");
                    return;
                }
                requestsInFlight.add(1);
                Intent intent = new Intent(activity, OrderHelpActivity.class);
                Bundle intentBundle = new Bundle();
                // Missing arguments send order type 0.
                intentBundle.putInt(ORDER_TYPE_KEY, args == null ? 0 : args.getInt(ORDER_TYPE_KEY));
                intentBundle.putString("orderSearchId", orderDetail.orderRefId);
                intent.putExtras(intentBundle);
                startActivityForResult(intent, 1);
            } else if (R.id.help == v.getId()) {
                final TakeawayOrderDetailModel orderDetail = viewModel == null ? null : viewModel.getOrderDetail().getValue();
                final String orderId = orderDetail == null ? null : orderDetail.orderRefId;
                final String faqUrl = viewModel == null ? null : viewModel.getFaqUrl().getValue();
                // Without an FAQ URL, the in-app help screen opens; with one, a web view opens
                // instead and no request code is tracked.
                if (faqUrl == null) {
                    if (requestsInFlight.contains(1)) {
                        Log.w("Another request is under going: 1");
                        return;
                    }
                    requestsInFlight.add(1);
                    Intent intent = new Intent(getActivity(), OrderHelpActivity.class);
                    Bundle intentBundle = new Bundle();
                    intentBundle.putInt(ORDER_TYPE_KEY, args == null ? 0 : args.getInt(ORDER_TYPE_KEY));
                    intentBundle.putString("orderSearchId", orderId);
                    intent.putExtras(intentBundle);
                    startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                    try {
                        // The encoded message is appended directly to faqUrl, so faqUrl must
                        // already end where a query value belongs, e.g. with "q=".
                        intent.putExtra(
                                "url",
                                faqUrl + URLEncoder.encode(getString(R.string.takeaway_contact_query_message, orderId), "UTF-8")
                        );
                    } catch (UnsupportedEncodingException e) {
                        // UTF-8 is always supported by the Java platform, so this path falls back
                        // to the bare FAQ URL only in theory.
                        Log.wtf("Failed to encode FAQ URL", e);
                        intent.putExtra("url", faqUrl);
                    }
                    startActivity(intent);
                }
            } else if (R.id.btn_rename == v.getId()) {
                // 3631 is the request code for the edit-profile result, tracked like code 1.
                i = 3631;
                if (requestsInFlight.contains(i)) {
                    Log.w("Another request is under going: 3631");
                    return;
                }
                requestsInFlight.add(i);
                Intent intent = new Intent(activity, EditProfileActivity.class);
                startActivityForResult(intent, i);
            } else if (R.id.map_image == v.getId()) {
                dispatch(new Object[]{this}, -1529587303, 1529587311, System.identityHashCode(this));
            } else if (R.id.poi_info_layout == v.getId()) {
                openSr2();
            }
        }
    }

    /**
     * args[0] must be the fragment; always returns null.
     */
    private static Object setupListeners(final Object[] args) {
        final TakeawayCheckoutOrderDetailFragment fragment = (TakeawayCheckoutOrderDetailFragment) args[0];

        fragment.swipeRefresh.setOnRefreshListener(() -> fragment.onSwipeRefresh());
        fragment.poiInfoView.setOnClickListener(fragment);
        fragment.mapImage.setOnClickListener(fragment);
        // The order-help view and the points switch are wired only for the checkout-form source;
        // otherwise tapping them has no handler set here.
        if ("from_checkout_form".equals(fragment.getArguments().getString("submitSource"))) {
            fragment.orderHelpView.setOnClickListener(fragment);
            fragment.pointsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> fragment.onPointsSwitchChanged(buttonView, isChecked));
        }
        fragment.helpText.setOnClickListener(fragment);
        fragment.actionButton.setOnClickListener(fragment);
        fragment.rootView.findViewById(R.id.contact_us).setOnClickListener(fragment);
        fragment.orderRefIdText.setOnLongClickListener(v -> fragment.onOrderRefIdLongClick(v));
        fragment.headerImage.setOnClickListener(v -> fragment.onPromotionBannerClick(v));
        fragment.membershipView.findViewById(R.id.membership_connect_layout).
                setOnClickListener(v -> fragment.onPartnerPromotionClick(v));
        fragment.membershipView.findViewById(R.id.member_ship_point_connect_button).
                setOnClickListener(v -> fragment.onPartnerPromotionTemplateClick(v));
        return null;
    }

    /**
     * A pull is ignored while isAutoRefresh is set.
     */
    public void onSwipeRefresh() {
        if (!isLoading) {
            cancelOrderRefresh();
            loadOrderDetail();
        }
    }

    public void onPointsSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            addBookmark();
        } else {
            unbookmarkPoi();
        }
    }

    // a long click on the order reference copies it
    public boolean onOrderRefIdLongClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("orderRefId", orderDetail.orderRefId);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(
                getContext(), getString(R.string.copied),
                Toast.LENGTH_SHORT).show();
        // Returning false leaves the long click unconsumed.
        return false;
    }

    public void onPromotionBannerClick(View v) {
        // Only the first banner is used, and only when it is non-null with a non-empty actionUrl.
        if (partnerPromotion != null && null != partnerPromotion.banners && partnerPromotion.banners.size() > 0) {
            List<PartnerPromotionModel.PartnerPromotionBannerModel> banners = partnerPromotion.banners;
            if (null != banners.get(0) && !TextUtils.isEmpty(partnerPromotion.banners.get(0).actionUrl)) {
                String actionUrl = partnerPromotion.banners.get(0).actionUrl;
                // onPromotionImageLoaded runs only when the loader reports true.
                ImageLoadingTimeControllerListener<Boolean> listener = result -> {
                    if (result) {
                        loadOrderDetail();
                    }
                };
                // The last argument is true only for the DBS template type.
                PartnerPromotionHelper.Companion.showLayer(
                        actionUrl,
                        this,
                        listener,
                        partnerPromotion.templateTypeId == PartnerPromotionTemplateTypeEnum.DBS.getValue());
            }
        }
    }

    /**
     * openSr2 passes the literal 1 and openPaymentUrl passes the literal 6 to
     * startActivityForResult. Keep these constants equal to those literals, or result handling
     * keyed on the constants will not match.
     */
    public static final int REQUEST_CODE_SR2 = 1;
    public static final int REQUEST_CODE_OTHER = 5;
    public static final int REQUEST_CODE_PAYMENT = 6;

    /**
     * Public and mutable. RefreshOrderHandler compares message.what with whatever value this holds
     * at delivery time, so changing it changes which queued messages trigger a refresh.
     */
    public static int refreshOrderMessage = 2;
    static int counter = 1;
    String orderSn;
    private int cityId;
    private boolean refreshPending;
    /**
     * Request codes of activities started and still waiting for a result. A code already in the
     * set blocks a second launch with that code. onActivityResult removes the code before anything
     * else.
     */
    /**
     * Request keys currently in flight. openSr2 adds key 1 before launching, and while 1 stays in
     * the set, later calls only log a warning.
     */
    private final Set<Integer> pendingRequests = loadedIds;
    private DateTextFormatter bookingTimeHelper;

    // Loads the POI of the current order when message 1 arrives.
    class LoadPoiHandler extends Handler {
        private LoadPoiHandler() {}

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // The isActive check lets a message delivered after the fragment has gone inactive be
            // dropped instead of touching the order or the views.
            if (TakeawayCheckoutOrderDetailFragment.this.isActive() && message.what == 1) {
                TakeawayCheckoutOrderDetailFragment fragment = TakeawayCheckoutOrderDetailFragment.this;
                fragment.launchScan2Order(fragment.orderDetail.poi);
            }
        }
    }

    // Reloads the order when the refresh message arrives.
    class RefreshOrderHandler extends Handler {
        private RefreshOrderHandler() {}

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (TakeawayCheckoutOrderDetailFragment.this.isActive()
                    && message.what == TakeawayCheckoutOrderDetailFragment.refreshOrderMessage) {
                TakeawayCheckoutOrderDetailFragment.this.loadOrderDetail();
            }
        }
    }

    /**
     * With a non-empty action URL and a binding status other than 10, the URL goes through
     * PartnerPromotionLinkHandler and data is refreshed on success. With status 10 the URL is
     * launched directly. Either way a GA event follows. Without an action or URL, the bind dialog
     * is shown unless the status is 10. bindingStatus is unboxed, so it must be non-null here.
     */
    public void onPartnerPromotionClick(View view) {
        int i = 2 % 2;
        PartnerPromotionModel promotion = this.partnerPromotion;
        if (promotion != null && promotion.action != null) {
            int i1 = counter + 5;
            stateToken = i1 % 128;
            if (i1 % 2 != 0) {
                TextUtils.isEmpty(this.partnerPromotion.action.actionUrl);
                throw null;
            }
            if (!TextUtils.isEmpty(this.partnerPromotion.action.actionUrl)) {
                if (this.partnerPromotion.bindingStatus.intValue() != 10) {
                    String actionUrl = this.partnerPromotion.action.actionUrl;
                    // Only a true result refreshes. A false result leaves the screen as it is.
                    ImageLoadingTimeControllerListener<Boolean> callback = success -> {
                        int i4 = 2 % 2;
                        int i5 = counter + 125;
                        stateToken = i5 % 128;
                        if (i5 % 2 != 0) {
                            boolean booleanValue = success;
                            int i6 = 54 / 0;
                            if (!booleanValue) {
                                return;
                            }
                        } else if (!success) {
                            return;
                        }
                        int i6 = counter + 39;
                        stateToken = i6 % 128;
                        int i7 = i6 % 2;
                        loadOrderDetail();
                        if (i7 != 0) {
                            int i8 = 51 / 0;
                        }
                    };
                    boolean isDbs;
                    // The flag passed to the launcher is true only for the DBS template type.
                    if (this.partnerPromotion.templateTypeId == PartnerPromotionTemplateTypeEnum.DBS.getValue()) {
                        int i2 = counter + 39;
                        stateToken = i2 % 128;
                        int i3 = i2 % 2;
                        isDbs = true;
                    } else {
                        int i2 = counter + 59;
                        stateToken = i2 % 128;
                        int i3 = i2 % 2;
                        isDbs = false;
                    }
                    PartnerPromotionHelper.Companion.showLayer(actionUrl, this, callback, isDbs);
                } else {
                    UrlOpener.openUrl(getActivity(), this.partnerPromotion.action.actionUrl);
                }
                // Example label with mRegionID 1: "RegionID:1; Sr:takeawaydetail; url:<actionUrl>;
                // poiId:<poiId>". poiModel must already be loaded, because poiId is read
                // unconditionally.
                String str = "RegionID:" + mRegionID + "; Sr:takeawaydetail";
                AnalyticsTracker.getInstance().trackEvent(getContext(), GAActionGroupEnum.Member.getGaTagName(), GAActionNameEnum.AIACAMPAIGN.getGaTagName(), str + "; url:" + this.partnerPromotion.action.actionUrl + "; poiId:" + this.poiModel.poiId);
                int i2 = stateToken + 67;
                counter = i2 % 128;
                int i3 = i2 % 2;
                return;
            }
        }
        // Reached when there is no action or the action URL is empty.
        PartnerPromotionModel currentPromotion = this.partnerPromotion;
        if (currentPromotion != null && currentPromotion.bindingStatus.intValue() != 10) {
            int i1 = counter + 63;
            stateToken = i1 % 128;
            int i2 = i1 % 2;
            showBindCard();
            if (i2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }
    }

    /**
     * Only AIA templates open the bind dialog. A null promotion or any other template type does
     * nothing.
     */
    public void onPartnerPromotionTemplateClick(View view) {
        int i = 2 % 2;
        int i1 = counter + 23;
        stateToken = i1 % 128;
        promotionCheck: {
            PartnerPromotionModel promotion;
            if (i1 % 2 != 0) {
                promotion = this.partnerPromotion;
                int i2 = 66 / 0;
                if (promotion == null) {
                    break promotionCheck;
                }
            } else {
                promotion = this.partnerPromotion;
                if (promotion == null) {
                    break promotionCheck;
                }
            }
            if (promotion.templateTypeId == PartnerPromotionTemplateTypeEnum.AIA.getValue()) {
                int i2 = stateToken + 119;
                counter = i2 % 128;
                int i3 = i2 % 2;
                showBindCard();
                if (i3 == 0) {
                    throw null;
                }
            }
        }
        int i2 = stateToken + 65;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 24 / 0;
        }
    }

    /**
     * Requires partnerPromotion and poiModel to be non-null, since both are dereferenced before
     * any check. The dialog's inactive flag is true only when bindingStatus equals
     * BINDING_STATUS_INACTIVE.
     */
    private void showBindCard() {
        int i = 2 % 2;
        int i1 = counter + 31;
        stateToken = i1 % 128;
        int i2 = i1 % 2;
        ThirdPartyHelper bindingHelper = ThirdPartyHelper.INSTANCE;
        Context context = getContext();
        String membershipPointType = this.partnerPromotion.membershipPointType;
        NorviTixSuperActivity norviTixSuperActivity = getNorviTixSuperActivity();
        boolean inactive;
        if (this.partnerPromotion.bindingStatus.intValue() == PartnerPromotionModel.BINDING_STATUS_INACTIVE) {
            int i3 = counter + 47;
            stateToken = i3 % 128;
            int i4 = i3 % 2;
            inactive = true;
        } else {
            inactive = false;
        }
        bindingHelper.showBindCardSheet(context, membershipPointType, null, norviTixSuperActivity, inactive, () -> {
            int i5 = 2 % 2;
            int i6 = counter + 99;
            stateToken = i6 % 128;
            if (i6 % 2 != 0) {
                refreshPending = false;
            } else {
                refreshPending = true;
            }
            // After the binding dialog's action the order is reloaded, so the promotion block
            // reflects the new binding state.
            loadOrderDetail();
            int i7 = counter + 95;
            stateToken = i7 % 128;
            if (i7 % 2 != 0) {
                int i8 = 75 / 0;
            }
        }, view -> {
            int i5 = 2 % 2;
            int i6 = counter + 65;
            stateToken = i6 % 128;
            int i7 = i6 % 2;
            trackScreenView();
            if (i7 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }, this.poiModel.poiId);
        // The tracking event is skipped when the fragment has no context, which can happen once it
        // is detached.
        Context trackingContext = getContext();
        if (trackingContext != null) {
            String str = "RegionId:" + this.mRegionID + ";POIID: " + this.poiModel.poiId + "; Sr:takeawaydetail";
            ThirdPartyHelper.INSTANCE.trackMemberAction(trackingContext, str);
        }
    }

    /**
     * Only the confirm button cancels, and it cancels the order held in orderSn. The negative
     * button has no listener, so it just closes the dialog.
     */
    private void showCancelOrderDialog() {
        int i = 2 % 2;
        showCommonConfirmDialog(null, getString(com.norvitix.android.R.string.takeaway_cancel_order_alert),
                getString(com.norvitix.android.R.string.alert_yes), getString(com.norvitix.android.R.string.alert_no),
                view -> {
            int i3 = 2 % 2;
            int i4 = counter + 9;
            stateToken = i4 % 128;
            int i5 = i4 % 2;
            String orderNo = orderSn;
            if (i5 != 0) {
                cancelOrder(orderNo, TakeAwayManager.TakeAwayApiMethod.cancelOrder);
                int i6 = 7 / 0;
            } else {
                cancelOrder(orderNo, TakeAwayManager.TakeAwayApiMethod.cancelOrder);
            }
        }, null);
        int i1 = stateToken + 79;
        counter = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Resolves the order type string sent with the cancel request. Dine-in applies only when the
     * "orderType" argument equals the Dinein ordinal. Otherwise the party food channel sends
     * "takeaway/partyfood" and everything else sends the Takeaway name. orderDetail must be
     * non-null.
     */
    private void cancelOrder(String orderNo, ApiConstants.ApiMethod apiMethod) {
        int i = 2 % 2;
        int i1 = counter + 5;
        stateToken = i1 % 128;
        int i2 = i1 % 2;
        showLoadingDialog(false);
        Bundle arguments = getArguments();
        String orderType;
        if (arguments != null) {
            int i3 = counter + 77;
            stateToken = i3 % 128;
            int i4 = i3 % 2;
            // Bundle.getInt returns 0 for an absent key, so a missing argument matches whichever
            // OrderTypeEnum constant has ordinal 0.
            if (arguments.getInt("orderType") == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()) {
                orderType = MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.toString();
                int i5 = stateToken + 31;
                counter = i5 % 128;
                if (i5 % 2 == 0) {
                    int i6 = 3 / 4;
                }
            } else {
                orderType = this.orderDetail.channelId == OrderChannelEnum.DiningOrderChannelPaeryFood ? "takeaway/partyfood"
                        : MyTakeAwayOrderFragment.OrderTypeEnum.Takeaway.toString();
            }
        } else {
            orderType = this.orderDetail.channelId == OrderChannelEnum.DiningOrderChannelPaeryFood ? "takeaway/partyfood"
                    : MyTakeAwayOrderFragment.OrderTypeEnum.Takeaway.toString();
        }
        TakeAwayManager.getInstance().cancelOrder(orderType, apiMethod, orderNo, this.orderDetail.clientOrderId, this.regionId, new IResponseHandler() {
            @Override
            public void onFailure(int statusCode, int requestCode, Exception exc, Object result) {
                onCancelFailure(statusCode, requestCode, exc, (TASOrderStatusModel) result);
            }

            @Override
            public void onSuccess(int statusCode, int requestCode, byte[] response, Object result) {
                onCancelSuccess(statusCode, requestCode, response, (TASOrderStatusModel) result);
            }

            // Responses can arrive after the user has left, so UI work runs only while the
            // fragment is active.
            public void onCancelSuccess(int statusCode, int requestCode, byte[] response, TASOrderStatusModel model) {
                if (TakeawayCheckoutOrderDetailFragment.this.isActive()) {
                    TakeawayCheckoutOrderDetailFragment.this.dismissLoadingDialog();
                    Toast.makeText(TakeawayCheckoutOrderDetailFragment.this.getContext(), com.norvitix.android.R.string.takeaway_status_cancelled, Toast.LENGTH_SHORT).show();
                    // When hosted in EmenuOrderDetailActivity, the local status is set to
                    // CancelledByUser and pushed to the activity first. This lets the host show
                    // the cancellation before refreshOrder returns.
                    if (TakeawayCheckoutOrderDetailFragment.this.getActivity() != null && (TakeawayCheckoutOrderDetailFragment.this.getActivity() instanceof EmenuOrderDetailActivity)) {
                        TakeawayCheckoutOrderDetailFragment.this.orderDetail.status = TASOrderStatusEnum.CancelledByUser.value();
                        ((EmenuOrderDetailActivity) TakeawayCheckoutOrderDetailFragment.this.getActivity()).setOrderModel(TakeawayCheckoutOrderDetailFragment.this.orderDetail);
                    }
                    TakeawayCheckoutOrderDetailFragment.this.loadOrderDetail();
                }
            }

            public void onCancelFailure(int statusCode, int requestCode, Exception exc, TASOrderStatusModel model) {
                if (TakeawayCheckoutOrderDetailFragment.this.isActive()) {
                    TakeawayCheckoutOrderDetailFragment.this.dismissLoadingDialog();
                    // Status -1 shows the no-network toast on the banner view. Status 417 shows
                    // the cancel-failed dialog. Any other failure shows the request-timeout toast.
                    if (statusCode != -1) {
                        if (statusCode != 417) {
                            SnackbarBuilder.showMessage(TakeawayCheckoutOrderDetailFragment.this.rootView, TakeawayCheckoutOrderDetailFragment.this.getString(com.norvitix.android.R.string.alert_request_timeout), com.norvitix.android.R.drawable.common_toast_error);
                            return;
                        } else {
                            TakeawayCheckoutOrderDetailFragment fragment = TakeawayCheckoutOrderDetailFragment.this;
                            // Both the OK button and dismissing the dialog reload the order, so
                            // the screen ends up showing the server's current status either way.
                            fragment.showSingleConfirmButtonDialog(fragment.getString(com.norvitix.android.R.string.takeaway_detail_cancel_fail), TakeawayCheckoutOrderDetailFragment.this.getString(com.norvitix.android.R.string.ok),
                                    view -> TakeawayCheckoutOrderDetailFragment.this.loadOrderDetail(),
                                    dialog -> TakeawayCheckoutOrderDetailFragment.this.loadOrderDetail(), true);
                            return;
                        }
                    }
                    SnackbarBuilder.showMessage(TakeawayCheckoutOrderDetailFragment.this.rootView, TakeawayCheckoutOrderDetailFragment.this.getString(com.norvitix.android.R.string.empty_network_unavailable_message), com.norvitix.android.R.drawable.no_network_toast_icon);
                }
            }
        }, this);
        int i3 = counter + 53;
        stateToken = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private void openSr2() {
        // Locks on this so the check and add on pendingRequests cannot interleave between two
        // callers.
        synchronized (this) {
            if (!this.pendingRequests.contains(1)) {
                this.pendingRequests.add(1);
                if (this.poiModel == null) {
                    return;
                }
                AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.SR2source.getGaTagName(), GAActionNameEnum.VOUCHERGETPOI.getGaTagName(), "CityID:" + this.regionId + "; POIID:" + this.poiModel.poiId);
                Intent intent = new Intent(getActivity(), Sr2Activity.class);
                // The city ID is passed as the region for the restaurant page.
                intent.putExtra("TEMP_REGION_ID_KEY", this.regionId);
                intent.putExtras(Sr2Activity.buildArguments(this.poiModel));
                startActivityForResult(intent, 1);
            } else {
                Log.w("Another request is under going: 1");
            }
        }
    }

    // args[0] is the fragment whose restaurant is dialled.
    private static Object callRestaurant(Object[] args) {
        TakeawayCheckoutOrderDetailFragment fragment = (TakeawayCheckoutOrderDetailFragment) args[0];
        int i = 2 % 2;
        if (fragment.poiModel == null) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL);
        dial: {
            if (!StringUtils.isEmpty(fragment.poiModel.phone)) {
                String phone;
                // For several numbers joined by "/", the first segment is used with all spaces
                // removed. For example, "2345 6789 / 2345 0000" becomes "23456789". A single
                // number keeps its spaces.
                if (fragment.poiModel.phone.indexOf("/") != -1) {
                    int i1 = counter + 83;
                    stateToken = i1 % 128;
                    // Several numbers separated by "/": dial the first one
                    if (i1 % 2 != 0 ? fragment.poiModel.phone.split("/").length > 0
                            : fragment.poiModel.phone.split("/").length > 1) {
                        phone = fragment.poiModel.phone.split("/")[0].replaceAll(" ", "");
                    } else {
                        phone = fragment.poiModel.phone;
                    }
                } else {
                    phone = fragment.poiModel.phone;
                }
                // A launch failure, such as the device having no dialer, is logged rather than
                // crashing the screen.
                try {
                    intent.setData(Uri.parse("tel:" + phone));
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    LoggerUtil.log("TakeawayCheckoutOrderDetailFragment::callRestarant():" + e.getMessage());
                }
            } else {
                if (fragment.poiModel.phones != null) {
                    int i1 = counter + 75;
                    stateToken = i1 % 128;
                    int i2 = i1 % 2;
                    if (fragment.poiModel.phones.size() > 0) {
                        try {
                            intent.setData(Uri.parse("tel:" + fragment.poiModel.phones.get(0)));
                            fragment.startActivity(intent);
                            break dial;
                        } catch (Exception e) {
                            LoggerUtil.log("TakeawayCheckoutOrderDetailFragment::callRestarant():" + e.getMessage());
                            break dial;
                        }
                    }
                }
                // Reached when phone is empty and phones is null or has no entries.
                fragment.showSingleConfirmButtonDialog(fragment.getString(com.norvitix.android.R.string.takeaway_detail_no_phone), fragment.getString(com.norvitix.android.R.string.ok), view -> { });
            }
        }
        int i1 = counter + 15;
        stateToken = i1 % 128;
        int i2 = i1 % 2;
        return null;
    }

    /**
     * Records a third-party log entry for this order with the gateway value, or 0 when there is no
     * gateway. It then opens the payment URI with request code 6, but only while the fragment has
     * an activity, is added and is not detached.
     */
    protected void openPaymentUrl(Uri uri, PaymentGateway paymentGateway) {
        int i = 2 % 2;
        int value;
        if (paymentGateway != null) {
            int i1 = counter + 105;
            stateToken = i1 % 128;
            if (i1 % 2 != 0) {
                paymentGateway.value();
                ((Object) null).hashCode();
                throw null;
            }
            value = paymentGateway.value();
            int i2 = stateToken + 21;
            counter = i2 % 128;
            int i3 = i2 % 2;
        } else {
            value = 0;
        }
        String orderNo = this.orderSn;
        // Logged before the activity checks, so the entry is written even when the URI is never
        // opened.
        ThirdPartyPaymentHelper.setThirdPartyLogItem(new ThirdPartyLogItem(value, "Takeaway", orderNo));
        if (getActivity() == null) {
            return;
        }
        if (isAdded()) {
            int i1 = stateToken + 73;
            counter = i1 % 128;
            int i2 = i1 % 2;
            if (!isDetached()) {
                showPaymentInProgressDialog(paymentGateway);
                try {
                    // The in-progress flag is set before the external app starts, so it is already
                    // on when control leaves this screen.
                    ThirdPartyPaymentHelper.setPaymentFlag(true);
                    startActivityForResult(new Intent("android.intent.action.VIEW", uri), 6);
                } catch (Exception e) {
                    Log.e("error", e);
                }
            }
        }
    }
    /**
     * Only messages whose what equals this value make ReloadHandler reload. The field is mutable
     * and static, so a change affects every instance.
     */
    public static int reloadWhat = 2;
    public static final int REQUEST_CODE_LOGIN = 5;
    /**
     * PoiRefreshHandler reacts only to what == 1, which matches this value.
     */
    public static final int MSG_REFRESH_POI = 1;
    public static final String ARG_ORDER_TYPE = "orderType";
    public static final int REQUEST_CODE_EXTRA = 6;
    /**
     * The payment-in-progress dialog is found in the child fragment manager by this tag, both when
     * it is shown and in onResume.
     */
    private static final String PAYMENT_RESULT_DIALOG_TAG = "WaitForPaymentResultDialog";
    private TextView primaryText;
    String paymentSearchId;
    private LinearLayout infoContainer;
    private SwitchCompat switchView;
    private View detailView;
    private TextView tertiaryText;
    private int currentPosition;
    private UnionPayLauncher unionPayHelper;
    private AlipayPayer alipayHelper;
    private View.OnClickListener rewardClickListener;
    private ActivityResultLauncher<Intent> wechatPayLauncher;

    // Refreshes the restaurant section once the fragment is still active.
    class PoiRefreshHandler extends Handler {
        private PoiRefreshHandler() {}

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Messages that arrive after the fragment stopped being active are dropped, so views
            // are not touched once it is gone.
            if (TakeawayCheckoutOrderDetailFragment.this.isActive() && message.what == 1) {
                TakeawayCheckoutOrderDetailFragment fragment = TakeawayCheckoutOrderDetailFragment.this;
                // orderDetail must already be set when this message is handled, because its poi is
                // read without a null check.
                fragment.launchScan2Order(fragment.orderDetail.poi);
            }
        }
    }

    // Reloads the order detail once the fragment is still active.
    class ReloadHandler extends Handler {
        private ReloadHandler() {}

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (TakeawayCheckoutOrderDetailFragment.this.isActive()
                    && message.what == TakeawayCheckoutOrderDetailFragment.reloadWhat) {
                TakeawayCheckoutOrderDetailFragment.this.loadOrderDetail();
            }
        }
    }

    /**
     * Does nothing unless there is a context, the fragment is added and not detached, and the data
     * carries a transaction reference id. None of these cases reports back to the caller.
     */
    protected void startUnionPay(UnionPayAppData unionPayAppData) {
        int i = 2 % 2;
        int i2 = stepCounter + 79;
        tokenCounter = i2 % 128;
        int i3 = i2 % 2;
        if (getContext() == null) {
            return;
        }
        if (isAdded() && !isDetached() && unionPayAppData != null) {
            int i4 = tokenCounter + 101;
            stepCounter = i4 % 128;
            int i5 = i4 % 2;
            if (unionPayAppData.getTransactionReferenceId() != null) {
                this.unionPayHelper = new UnionPayHandler();
                // The gateway is recorded before payment starts, so the result handling later sees
                // UnionPay as the active gateway.
                showPaymentInProgressDialog(PaymentGateway.UnionPayApp);
                // The install check only changes the log line. Payment is started either way.
                if (this.unionPayHelper.isAvailable(getContext())) {
                    Log.d("union pay installed");
                } else {
                    Log.d("union pay not found");
                }
                this.unionPayHelper.startPayment(getContext(), unionPayAppData.getTransactionReferenceId(), this);
                int i6 = tokenCounter + 41;
                stepCounter = i6 % 128;
                if (i6 % 2 == 0) {
                    int i7 = 2 % 4;
                }
            }
        }
    }

    // Starts the payment flow for whichever gateway data the order carries.
    private static Object launchPayment(Object[] objArr) {
        TakeawayCheckoutOrderDetailFragment takeawayCheckoutOrderDetailFragment = (TakeawayCheckoutOrderDetailFragment) objArr[0];
        int i = 2 % 2;
        // The resume flag is cleared before any gateway is started.
        if (takeawayCheckoutOrderDetailFragment.getArguments() != null) {
            int i2 = tokenCounter + 45;
            stepCounter = i2 % 128;
            int i3 = i2 % 2;
            takeawayCheckoutOrderDetailFragment.getArguments().putBoolean("isResumePayment", false);
            int i4 = stepCounter + 7;
            tokenCounter = i4 % 128;
            int i5 = i4 % 2;
        }
        TakeawayOrderDetailModel takeawayOrderDetailModel = takeawayCheckoutOrderDetailFragment.orderDetail;
        alipay: {
            if (takeawayOrderDetailModel != null) {
                int i6 = stepCounter + 113;
                tokenCounter = i6 % 128;
                if (i6 % 2 != 0) {
                    VoucherOrderResultModel.AliDataModel aliDataModel = takeawayOrderDetailModel.alipayData;
                    int i7 = 73 / 0;
                    if (aliDataModel == null) {
                        break alipay;
                    }
                } else if (takeawayOrderDetailModel.alipayData == null) {
                    break alipay;
                }
                // Alipay data without parameters falls through to the WeChat Pay check rather than
                // ending the flow.
                if (takeawayCheckoutOrderDetailFragment.orderDetail.alipayData.parameters != null) {
                    // The Alipay client is created once and reused on later attempts. Every result
                    // goes to onPaymentResult.
                    if (takeawayCheckoutOrderDetailFragment.alipayHelper == null) {
                        takeawayCheckoutOrderDetailFragment.alipayHelper = new AlipayPayer(takeawayCheckoutOrderDetailFragment.getActivity(), new AlipayPayer.PayCallback() {
                            @Override
                            public boolean isSkipTimeout() {
                                return false;
                            }

                            @Override
                            public void onTimeout() {
                                takeawayCheckoutOrderDetailFragment.onThirdPartyPaymentConfirmed(false);
                            }

                            @Override
                            public void onResult(String result) {
                                takeawayCheckoutOrderDetailFragment.onThirdPartyPaymentConfirmed(result != null);
                            }
                        });
                    }
                    takeawayCheckoutOrderDetailFragment.alipayHelper.startPay(takeawayCheckoutOrderDetailFragment.orderDetail.alipayData.parameters, true);
                    return null;
                }
            }
        }
        TakeawayOrderDetailModel takeawayOrderDetailModel2 = takeawayCheckoutOrderDetailFragment.orderDetail;
        if (takeawayOrderDetailModel2 != null && takeawayOrderDetailModel2.wechatPayData != null) {
            // With WeChat Pay data but no context nothing is launched, and no other gateway is
            // tried.
            if (takeawayCheckoutOrderDetailFragment.getContext() != null) {
                Intent intent = new Intent();
                intent.setClass(takeawayCheckoutOrderDetailFragment.requireContext(), WXEntryActivity.class);
                intent.putExtra("ARG_WECHAT_PAY_DATA", takeawayCheckoutOrderDetailFragment.orderDetail.wechatPayData);
                intent.putExtra("ARG_PAYMENT_SEARCH_ID", takeawayCheckoutOrderDetailFragment.paymentSearchId);
                // WeChat Pay runs in WXEntryActivity. The current paymentSearchId travels with it.
                takeawayCheckoutOrderDetailFragment.activityResultLauncher.launch(intent);
            }
        } else {
            TakeawayOrderDetailModel takeawayOrderDetailModel3 = takeawayCheckoutOrderDetailFragment.orderDetail;
            if (takeawayOrderDetailModel3 != null && !TextUtils.isEmpty(takeawayOrderDetailModel3.url)) {
                int i8 = stepCounter + 59;
                tokenCounter = i8 % 128;
                int i9 = i8 % 2;
                // The URL path expects paymentMethod to be non-null, because its gateway code is
                // read to pick the PaymentGateway.
                takeawayCheckoutOrderDetailFragment.openPaymentUrl(Uri.parse(takeawayCheckoutOrderDetailFragment.orderDetail.url), PaymentGateway.fromCode(takeawayCheckoutOrderDetailFragment.orderDetail.paymentMethod.gateway));
            } else {
                TakeawayOrderDetailModel takeawayOrderDetailModel4 = takeawayCheckoutOrderDetailFragment.orderDetail;
                if (takeawayOrderDetailModel4 != null && takeawayOrderDetailModel4.unionPayAppData != null) {
                    takeawayCheckoutOrderDetailFragment.startUnionPay(takeawayCheckoutOrderDetailFragment.orderDetail.unionPayAppData);
                } else {
                    takeawayCheckoutOrderDetailFragment.paymentButton.performClick();
                }
            }
        }
        return null;
    }

    /**
     * Sends the SSO profile request only when the order has a restaurant. orderDetail itself must
     * be non-null.
     */
    private void loadBuildParams() {
        int i = 2 % 2;
        int i2 = tokenCounter + 63;
        stepCounter = i2 % 128;
        if (i2 % 2 == 0) {
            PoiModel poiModel = this.orderDetail.poi;
            throw null;
        }
        if (this.orderDetail.poi == null) {
            int i4 = stepCounter + 59;
            tokenCounter = i4 % 128;
            int i5 = i4 % 2;
            return;
        }
        new CheckEmailVerificationStatusDelegate(this.mCountryId, ProfileStore.getSsoUserId(), (NorviTixSuperActivity) getActivity(), new OrderDetailCallback(this));
        int i6 = stepCounter + 123;
        tokenCounter = i6 % 128;
        int i7 = i6 % 2;
    }

    /**
     * Both parameters are ignored. poi must be non-null, since its region id is read directly.
     */
    public void openCreateReview(String str, int i) {
        int i2 = 2 % 2;
        Intent intent = new Intent(getActivity(), CreateReviewActivity.class);
        RestaurantTipsWithKeywordModelRoot.RestaurantModel createModelFromPoiModel = RestaurantTipsWithKeywordModelRoot.RestaurantModel.createModelFromPoiModel(this.poi);
        Bundle arguments = new Bundle();
        arguments.putString(CreateReviewActivity.EXTRA_ENTRANCE_TYPE, "Takeaway order detail");
        arguments.putParcelable("PARAM_RESTAURANT_MODEL_KEY", createModelFromPoiModel);
        // The same region id is stored under two keys.
        arguments.putInt("TEMP_REGION_ID_KEY", this.poi.regionId);
        arguments.putInt("regionId", this.poi.regionId);
        // The restaurant model is both put in the extras and kept in the UploadPhotoManager
        // singleton.
        UploadPhotoManager.getInstance().setRestaurant(createModelFromPoiModel);
        intent.putExtras(arguments);
        startActivity(intent);
        int i3 = stepCounter + 63;
        tokenCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 86 / 0;
        }
    }

    /**
     * Synchronized so the pending-request check and add happen as one step.
     */
    private void addBookmark() {
        synchronized (this) {
            if (this.poi == null) {
                return;
            }
            // A guest is sent to phone-only login with request code 5. A RESULT_OK for code 5
            // calls this method again, and any other result unchecks the switch.
            if (AuthStore.getIsGuest()) {
                if (this.pendingRequests.contains(5)) {
                    Log.w("Another request is under going: 5");
                    return;
                }
                this.pendingRequests.add(5);
                Intent intent = new Intent(getActivity(), ORLoginActivity.class);
                intent.putExtra("registerPhoneOnly", true);
                startActivityForResult(intent, 5);
                return;
            }
            // A failure unchecks the switch again; success leaves the screen as it is.
            BookmarkManager.getInstance().implicitbookmark(this.poi.regionId, this.poi.poiId, String.valueOf(0), false, true, new IResponseHandler() {
                @Override
                public void onFailure(int i, int i2, Exception exc, Object obj) {
                    onFailureResponse(i, i2, exc, (Boolean) obj);
                }

                @Override
                public void onSuccess(int i, int i2, byte[] bArr, Object obj) {
                    onSuccessResponse(i, i2, bArr, (Boolean) obj);
                }

                public void onSuccessResponse(int i, int i2, byte[] bArr, Boolean bool) {
                    TakeawayCheckoutOrderDetailFragment.this.isActive();
                }

                public void onFailureResponse(int i, int i2, Exception exc, Boolean bool) {
                    if (TakeawayCheckoutOrderDetailFragment.this.isActive()) {
                        TakeawayCheckoutOrderDetailFragment.this.pointsSwitch.setChecked(false);
                    }
                }
            });
        }
    }

    /**
     * Guests return silently here, unlike addBookmark, which asks them to log in.
     */
    private void unbookmarkPoi() {
        int i = 2 % 2;
        int i2 = tokenCounter + 77;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
        if (AuthStore.getIsGuest()) {
            int i4 = stepCounter + 17;
            tokenCounter = i4 % 128;
            int i5 = i4 % 2;
            return;
        }
        // poi is read without a null check, so it must be set before this is called.
        BookmarkManager.getInstance().unBookmark(this.poi.regionId, this.poi.poiId, new IResponseHandler() {
            @Override
            public void onFailure(int i, int i2, Exception exc, Object obj) {
                onUnbookmarkFailure(i, i2, exc, (Boolean) obj);
            }

            @Override
            public void onSuccess(int i, int i2, byte[] bArr, Object obj) {
                onUnbookmarkSuccess(i, i2, bArr, (Boolean) obj);
            }

            public void onUnbookmarkSuccess(int i, int i2, byte[] bArr, Boolean bool) {
                TakeawayCheckoutOrderDetailFragment.this.isActive();
            }

            public void onUnbookmarkFailure(int i, int i2, Exception exc, Boolean bool) {
                TakeawayCheckoutOrderDetailFragment.this.isActive();
            }
        });
    }

    private void populateLoyaltyPoints() {
        int i = 2 % 2;
        // A null or empty point list posts an empty adapter, so a previous list is cleared.
        if (this.orderDetail.pointInfo != null && this.orderDetail.pointInfo.loyaltyPoint != null && this.orderDetail.pointInfo.loyaltyPoint.size() > 0) {
            ((Integer) CommonUtils.dispatch(new Object[]{getContext(), Integer.valueOf(10)}, -1099337556, 1099337559, 10)).intValue();
            ((Integer) CommonUtils.dispatch(new Object[]{getContext(), Integer.valueOf(2)}, -1099337556, 1099337559, 2)).intValue();
            RecyclerView recyclerView = (RecyclerView) this.rootView.findViewById(R.id.reward_point_list);
            MultiTypeAdapter rewardAdapter = new MultiTypeAdapter();
            for (LoyaltyPoint loyaltyPoint : this.orderDetail.pointInfo.loyaltyPoint) {
                rewardAdapter.addItem(new MembershipPointAdapter(this.orderDetail.pointInfo.isLoyaltyPointEarnInactive, this.orderDetail.pointInfo.dollarSign, loyaltyPoint, this.loyaltyPointClickListener, this.tagClickListener, this.mRegionID, ""));
                int i2 = stepCounter + 49;
                tokenCounter = i2 % 128;
                int i3 = i2 % 2;
            }
            // postValue hands the values to the main thread, so this works from any thread.
            recyclerView.setAdapter(rewardAdapter);
            // The info click listener is posted only when there are points to show.
            this.viewModel.getClickListener().postValue(this.infoClickListener);
            int i4 = tokenCounter + 107;
            stepCounter = i4 % 128;
            int i5 = i4 % 2;
        } else {
            ((RecyclerView) this.rootView.findViewById(R.id.reward_point_list)).setAdapter(new MultiTypeAdapter());
        }
        int i6 = tokenCounter + 75;
        stepCounter = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        int i3 = 2 % 2;
        int i4 = stepCounter + 45;
        tokenCounter = i4 % 128;
        int i5 = i4 % 2;
        // The code is released first, so a cancelled or failed activity still lets the same
        // request be started again.
        this.pendingRequests.remove(Integer.valueOf(i));
        super.onActivityResult(i, i2, intent);
        // Code 5 is the login started by addBookmark.
        if (i == 5) {
            int i6 = stepCounter + 47;
            tokenCounter = i6 % 128;
            int i7 = i6 % 2;
            if (i2 == Activity.RESULT_OK) {
                addBookmark();
            } else {
                this.switchView.setChecked(false);
            }
        } else if (i == 3631) {
            if (i2 == Activity.RESULT_OK) {
                this.isNewUser = false;
                // It hides the binding prompt once the account is linked.
                this.bindPromptView.setVisibility(View.GONE);
                Toast.makeText(getContext(), getString(R.string.tablemap_registration_account_setting_successful), Toast.LENGTH_LONG).show();
            }
        } else {
            asiaMiles: {
                // Code 10 is used by both openAmlConnect and openMyPoint, so an OK result from
                // either one shows the Asia Miles connected messages and reloads.
                if (i == 10) {
                    int i6 = stepCounter + 65;
                    tokenCounter = i6 % 128;
                    if (i6 % 2 != 0) {
                        int i7 = 76 / 0;
                        // A non-OK result for code 10 falls through to the checks below and ends
                        // at the UnionPay branch.
                        if (i2 != Activity.RESULT_OK) {
                            break asiaMiles;
                        }
                    } else if (i2 != Activity.RESULT_OK) {
                        break asiaMiles;
                    }
                    new SnackbarBuilder(getContext(), this.rootView).show(Snackbar.LENGTH_LONG, getString(R.string.sdk_third_party_connected_toast, getString(R.string.general_asia_miles)), Integer.valueOf(R.drawable.success_toast_icon));
                    Toast.makeText(getContext(), getString(R.string.asiamiles_success_message), Toast.LENGTH_LONG).show();
                    loadOrderDetail();
                    return;
                }
            }
            // The scan result is parsed by IntentIntegrator. A null result or empty contents shows
            // the "not applicable" message.
            if (i == 49374 && i2 == Activity.RESULT_OK) {
                int i8 = stepCounter + 9;
                tokenCounter = i8 % 128;
                scan: {
                    IntentResult parseActivityResult;
                    if (i8 % 2 != 0) {
                        parseActivityResult = IntentIntegrator.parseActivityResult(i, i2, intent);
                        int i9 = 59 / 0;
                        if (parseActivityResult == null) {
                            break scan;
                        }
                    } else {
                        parseActivityResult = IntentIntegrator.parseActivityResult(i, i2, intent);
                        if (parseActivityResult == null) {
                            break scan;
                        }
                    }
                    if (parseActivityResult.getContents() != null) {
                        decodeDineQrCode(parseActivityResult.getContents());
                        return;
                    }
                }
                SnackbarBuilder.showMessage(this.rootView, getString(R.string.qr_code_not_applicable), R.drawable.common_toast_error);
            } else if (i == 1110 && i2 == Activity.RESULT_OK) {
                int i11 = tokenCounter + 23;
                stepCounter = i11 % 128;
                if (i11 % 2 == 0) {
                    OrderStatusTracker.getInstance().updateStatus(TASOrderStatusEnum.Completed.value());
                    ((Object) null).hashCode();
                    throw null;
                }
                OrderStatusTracker.getInstance().updateStatus(TASOrderStatusEnum.Completed.value());
                // paymentSearchId is replaced only when the returned id is non-empty. Otherwise
                // the previous id is kept.
                if (intent != null && !StringUtils.isEmpty(intent.getStringExtra("orderSearchId"))) {
                    this.paymentSearchId = intent.getStringExtra("orderSearchId");
                }
                loadOrderDetail();
            } else if (i == 1000) {
                // For code 1000 the order is reloaded whatever the result. A result code of 4 also
                // shows a retry-failed message.
                if (i2 == Activity.RESULT_OK) {
                    OrderStatusTracker.getInstance().updateStatus(TASOrderStatusEnum.Completed.value());
                    if (intent != null) {
                        int i16 = stepCounter + 67;
                        tokenCounter = i16 % 128;
                        int i17 = i16 % 2;
                        if (!StringUtils.isEmpty(intent.getStringExtra("orderSearchId"))) {
                            int i18 = stepCounter + 19;
                            tokenCounter = i18 % 128;
                            int i19 = i18 % 2;
                            this.paymentSearchId = intent.getStringExtra("orderSearchId");
                        }
                    }
                } else if (i2 == 4) {
                    SnackbarBuilder.showMessage(this.rootView, getString(R.string.order_detail_retry_fail), R.drawable.common_toast_error);
                }
                loadOrderDetail();
            } else if (i != 1) {
                if (i == 19101) {
                    int i21 = stepCounter + 43;
                    tokenCounter = i21 % 128;
                    if (i21 % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // An OK result for code 19101 clears the pending-payment flag. Any other
                    // result falls through to the UnionPay check.
                    if (i2 == Activity.RESULT_OK) {
                        this.viewModel.getToggle().postValue(false);
                        return;
                    }
                }
                // Any remaining code counts as a UnionPay result, but only while the helper
                // reports a payment in progress.
                UnionPayLauncher unionPayHelper2 = this.unionPayHelper;
                if (unionPayHelper2 != null && unionPayHelper2.hasPendingPayment()) {
                    // The wait dialog is dismissed with state loss allowed, because a result can
                    // arrive after the state is saved.
                    Fragment findFragmentByTag = getChildFragmentManager().findFragmentByTag(PAYMENT_RESULT_DIALOG_TAG);
                    if (findFragmentByTag != null) {
                        ((CommonConfirmDialogFragment) findFragmentByTag).dismissAllowingStateLoss();
                    }
                    handleUnionPayResult(intent);
                    // The reset ensures that later results are no longer treated as UnionPay.
                    this.unionPayHelper.clearPayment();
                }
            }
        }
    }

    /**
     * The intent, its extras and "pay_result" must all be present, since they are read without
     * null checks. "cancel" only logs and calls no result callback. Any unknown value is ignored.
     */
    protected void handleUnionPayResult(Intent intent) {
        int i = 2 % 2;
        String string = intent.getExtras().getString("pay_result");
        if (string.equals("success")) {
            onThirdPartyPaymentConfirmed(true);
        } else if (!string.equals("fail")) {
            if (string.equals("cancel")) {
                Log.d("Union Pay", "union pay user cancel");
                int i2 = tokenCounter + 45;
                stepCounter = i2 % 128;
                int i3 = i2 % 2;
            }
        } else {
            int i6 = stepCounter + 49;
            tokenCounter = i6 % 128;
            int i7 = i6 % 2;
            Log.d("Union Pay", "union pay error");
            onThirdPartyPaymentConfirmed(false);
        }
    }

    private void openAmlConnect() {
        synchronized (this) {
            // Synchronized check on code 10 keeps a second connect screen from opening while one
            // is pending.
            if (this.pendingRequests.contains(Integer.valueOf(10))) {
                Log.w("Another request is under going: 10");
            } else {
                this.pendingRequests.add(10);
                startActivityForResult(new Intent(getActivity(), AmlConnectActivity.class), 10);
            }
        }
    }

    /**
     * Uses code 10 without adding it to pendingRequests, so it is never blocked by, and never
     * blocks, openAmlConnect.
     */
    private void openMyPoint(int i) {
        int i2 = 2 % 2;
        Intent intent = new Intent(getContext(), MyPointActivity.class);
        intent.putExtra("preopen_partner", i);
        startActivityForResult(intent, 10);
        int i3 = stepCounter + 113;
        tokenCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 82 / 0;
        }
    }
    // Counters stepped by the control-flow obfuscation; they carry no app state.
    static int sequenceIndex = 1;
    static int mutationCounter;

    public static final int CODE_ONE = 1;
    private static final String WAIT_DIALOG_TAG = "WaitForPaymentResultDialog";
    private RMSSr2HeadViewPager headerPager;
    private View actionView;
    private View optionsButton;
    private Button submitButton;



    private long stopTimeMillis;

    private long preloadStartMillis;

    // Request codes of screens already being opened, so they are not started twice.
    private final Set<Integer> pendingRequestCodes = loadedIds;

    float defaultTextSize = 17.0F;


    private PaymentTimerHandler paymentTimerHandler;

    /**
     * Re-requests the order detail for the order's restaurant when the payment timer fires.
     */
            // Delayed messages can arrive after the fragment has left the screen, so requests are
            // made only while it is active.
    /**
     * Fires message 1 posted by startPaymentTimer and opens scan-to-order for the order's poi.
     * Other message codes are ignored.
     */
    class PaymentTimerHandler extends Handler {
        private PaymentTimerHandler() {
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // A delayed message can arrive after the fragment is gone; it is dropped unless the
            // fragment is still active.
            if (TakeawayCheckoutOrderDetailFragment.this.isActive()) {
                if (message.what == 1) {
                    TakeawayCheckoutOrderDetailFragment.this.launchScan2Order(orderDetail.poi);
                }
            }
        }
    }

    /**
     * Reloads the order detail when a message matching refreshMessageCode arrives while the
     * fragment is active.
     */
    class PendingRefreshHandler extends Handler {
        private PendingRefreshHandler() {
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (TakeawayCheckoutOrderDetailFragment.this.isActive() && message.what == TakeawayCheckoutOrderDetailFragment.refreshMessageCode) {
                TakeawayCheckoutOrderDetailFragment.this.onRefreshTick();
            }
        }
    }

    /**
     * Result of the camera request made in startPaymentScan. Only a single-entry grant result can
     * lead back to the scan; any other length takes the denied path.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int r1 = mutationCounter + 115;
        int r2 = r1 % 128;
        sequenceIndex = r2;
        if (r1 % 2 == 0 ? requestCode == 7483 : requestCode == 6544) {
            if (grantResults.length == 1) {
                r2 += 57;
                mutationCounter = r2 % 128;
                if (r2 % 2 != 0 ? grantResults[1] == PackageManager.PERMISSION_GRANTED : grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    this.startPaymentScan();
                    int r3 = sequenceIndex + 45;
                    mutationCounter = r3 % 128;
                    int r4 = r3 % 2;
                    return;
                }
            }
            // Passes the same request code 6544 to the shared denial handling.
            PermissionDialogHelper.showPermissionDeniedDialog(getActivity(), false, 6544);
        }
    }

    public void onRefreshTick() {
        int r1 = ((mutationCounter + 113) - 1) + 1;
        sequenceIndex = r1 % 128;
        int r2 = r1 % 2;
        this.loadOrderDetail();
        int r02 = sequenceIndex;
        int r12 = ((r02 + 115) - 1) + 1;
        mutationCounter = r12 % 128;
        if (r12 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Locked on the fragment so the check-and-add on pendingRequestCodes cannot interleave with
     * openOrderRecord or openCheckoutPage, which lock the same object.
     */
    private void startPaymentScan() {
        synchronized (this) {
            // Without camera permission this only asks for it with code 6544 and returns;
            // onRequestPermissionsResult calls back here once it is granted.
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.CAMERA}, 6544);
            } else {
                // A second tap while the scanner is starting is logged and dropped. The code 49374
                // stays in the set here.
                if (pendingRequestCodes.contains(49374)) {
                    Log.w("Another request is under going: 49374");
                    return;
                } else {
                    pendingRequestCodes.add(49374);
                }
                // Called for its DineInSession side effects; the returned model is not used.
                buildDineInQrCodeResult();
                final TakeAwayCheckOutModel checkoutPreviewModel = new TakeAwayCheckOutModel();
                checkoutPreviewModel.poi = orderDetail.poi;
                checkoutPreviewModel.gateways = orderDetail.gateways;
                OrderLockModel orderLockModel = new OrderLockModel();
                // False because no payment QR has been scanned yet at this point.
                orderLockModel.isScannedPaymentQR = false;
                orderLockModel.orderSearchId = orderSearchId;
                orderLockModel.status=orderDetail.status;
                // Any exception from building or sending the GA event is only logged, so analytics
                // never stops the scan from opening.
                try {
                    AnalyticsTracker.getInstance().trackEvent(getContext(),
                            GAActionGroupEnum.SelfOrder.getGaTagName(),
                            GAActionNameEnum.SELFORDERQRSCAN.getGaTagName(),
                            "CityId:" + mRegionID + "; POIID:" + poiModel.poiId + "; Sr:detail; Mode:" + poiModel.dineInInfo.getModeForGA());
                } catch (Exception e) {
                    Log.d("Error on GA: gotoScanPayment()" + e.getMessage());
                }
                // Built from this fragment so the scan result returns to it under request code
                // 49374; only QR codes are accepted.
                IntentIntegrator integrator = IntentIntegrator.forSupportFragment(this);
                Intent intent = integrator.setDesiredBarcodeFormats("QR_CODE")
                        .setCaptureActivity(DineInScanQrCodeActivity.class)
                        .createScanIntent();
                intent.putExtra("PROMPT_MESSAGE",
                        getString(R.string.payment_qr_title));
                intent.putExtra("title", (String) dispatch(new Object[]{this}, 578953214, -578953210, System.identityHashCode(this)));
                intent.putExtra("scan_qr_coe_type", DineInScanQrCodeTypeEnum.Payment.ordinal());
                intent.putExtra("QR_CODE_TITLE", getString(R.string.dinein_fs_payqr_scanner_title));
                // True only when the title string passed above equals the "checkout with discount"
                // text.
                intent.putExtra("has_offer",
                        getString(R.string.dinein_fs_checkoutwithdiscount).equals((String) dispatch(new Object[]{this}, 578953214, -578953210, System.identityHashCode(this))));
                intent.putExtra("has_cash_payment_method", hasOfflinePaymentMethod());
                intent.putExtra("orderSearchId", orderSearchId);
                intent.putExtra("order_lock_model", orderLockModel);

                startActivityForResult(intent, 49374);
            }
        }
    }

    /**
     * Takes the fragment in objArr[0] and always returns null. The GA mode here is read from the
     * DineInSession poi, not from the fragment's poiModel.
     */
    private static Object retryPayment(Object[] objArr) {
        final TakeawayCheckoutOrderDetailFragment fragment = (TakeawayCheckoutOrderDetailFragment) objArr[0];
        try {
            AnalyticsTracker.getInstance().trackEvent(fragment.getContext(),
                    GAActionGroupEnum.SelfOrder.getGaTagName(),
                    GAActionNameEnum.SELFORDERCHECKOUT.getGaTagName(),
                    "CityId:" + fragment.mRegionID + "; POIID:" + fragment.poiModel.poiId +
                            "; Sr:detail; Mode:" + DineInBasketManager.getInstance().getPoi().dineInInfo.getModeForGA());
        } catch (Exception e) {
            Log.d("GA Error: fsRetryPayment()");
        }
        fragment.showLoadingView(View.VISIBLE);
        TakeAwayManager.getInstance().resumePayment(fragment.mRegionID, fragment.orderSearchId, new APICallbackAdapter<RetryPaymentModel>() {
            @Override
            public void onSuccess(RetryPaymentModel model) {
                fragment.showLoadingView(View.GONE);
                // Replaces any earlier checkoutModel with the payment URL, trade number and parent
                // from the retry response, plus poi and gateways from the order. openCheckoutPage
                // reads it for takeaway orders.
                fragment.checkoutModel = new TakeAwayCheckOutModel();
                fragment.checkoutModel.poi = fragment.orderDetail.poi;
                fragment.checkoutModel.paymentUrl = model.paymentUrl;
                fragment.checkoutModel.paymentTradeNo = model.paymentTradeNo;
                fragment.checkoutModel.paymentParent = model.paymentParent;
                fragment.checkoutModel.gateways = fragment.orderDetail.gateways;
                fragment.openCheckoutPage();
            }

            @Override
            public void onFailure(int errorDisplayStringId, int errorTitleStringId, String errorMsg, String failType) {
                super.onFailure(errorDisplayStringId, errorTitleStringId, errorMsg, failType);
                // On failure only the loading view is hidden; no checkout page is opened.
                fragment.showLoadingView(View.GONE);
            }
        }, "TakeawayCheckoutOrderDetailFragment");
        int r1 = sequenceIndex + 79;
        mutationCounter = r1 % 128;
        int r2 = r1 % 2;
        return null;
    }

    /**
     * Opens the order record with its settle-accounts page shown automatically, at most once at a
     * time, guarded by request code 1000. Returns null in every case.
     */
    private static Object openOrderRecord(Object[] objArr) {
        TakeawayCheckoutOrderDetailFragment takeawayCheckoutOrderDetailFragment = (TakeawayCheckoutOrderDetailFragment) objArr[0];
        synchronized (takeawayCheckoutOrderDetailFragment) {
            if (takeawayCheckoutOrderDetailFragment.pendingRequestCodes.contains(1000)) {
                Log.w("Another request is under going: 1000");
                return null;
            }
            takeawayCheckoutOrderDetailFragment.pendingRequestCodes.add(1000);
            // Rebuilds DineInSession from this order before the record screen starts.
            takeawayCheckoutOrderDetailFragment.buildDineInQrCodeResult();
            Intent intent = new Intent(takeawayCheckoutOrderDetailFragment.getActivity(), FullServiceOrderRecordActivity.class);


            intent.putExtra("isNewUser", takeawayCheckoutOrderDetailFragment.isNewUser);
            intent.putExtra("isBizRegister", takeawayCheckoutOrderDetailFragment.isBizRegister);
            intent.putExtra("is_auto_show_settle_accounts_page", true);

            intent.putExtra("is_from_order_detail_page", true);

            takeawayCheckoutOrderDetailFragment.startActivityForResult(intent, 1000);
            return null;
        }
    }

    /**
     * Opens the payment-method screen at most once at a time, guarded by request code 1110.
     */
    private void openCheckoutPage() {
        synchronized (this) {
            if (pendingRequestCodes.contains(1110)) {
                Log.w("Another request is under going: 1110");
                return;
            }
            pendingRequestCodes.add(1110);

            int orderType = optArguments().getInt(ORDER_TYPE_KEY);
            Intent intent = new Intent(getActivity(), CheckoutPaymentMethodsActivity.class);
            Bundle checkoutActivityBundle = new Bundle();

            // Dine-in and full-service dine-in pass the rebuilt session QR result. Takeaway passes
            // checkoutModel. Delivery is tagged "dinein" but carries neither. Any other order type
            // gets no checkout_type.
            if ((orderType == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()) || (orderType == MyTakeAwayOrderFragment.OrderTypeEnum.DineInFullService.ordinal())) {
                checkoutActivityBundle.putString("checkout_type", "dinein");
                checkoutActivityBundle.putParcelable("payment_qr_code_result", buildDineInQrCodeResult());
            } else if (orderType == MyTakeAwayOrderFragment.OrderTypeEnum.Takeaway.ordinal()) {
                checkoutActivityBundle.putString("checkout_type", "takeaway");
                checkoutActivityBundle.putParcelable("checkout_model", checkoutModel);
                // Cleared before being set, so region, poi or other state from an earlier takeaway
                // order does not carry over.
                TakeAwayBasketManager.getInstance().reset();
                TakeAwayBasketManager.getInstance().selectPoi(poiModel.regionId, poiModel.poiId);
                TakeAwayBasketManager.getInstance().addPoi(poiModel);
            } else if (orderType == MyTakeAwayOrderFragment.OrderTypeEnum.Delivery.ordinal()) {
                checkoutActivityBundle.putString("checkout_type", "dinein");
            }

            // Contact extras are added only when both detail and contactPerson exist.
            if (orderDetail.detail != null && orderDetail.detail.contactPerson != null) {
                checkoutActivityBundle.putString("userName", orderDetail.detail.contactPerson.name);
                checkoutActivityBundle.putString("phoneNum", orderDetail.detail.contactPerson.phone);
                checkoutActivityBundle.putInt("phone_area_code_id", orderDetail.detail.contactPerson.phoneAreaCodeId);
                checkoutActivityBundle.putInt("phone_area_code", orderDetail.detail.contactPerson.phoneAreaCode);
            }

            if (!StringUtils.isBlank(orderSearchId)) {
                checkoutActivityBundle.putString("orderSearchId", orderSearchId);
            }

            // TextUtils.isEmpty is true for null and for an empty string, so neither is forwarded.
            if (!TextUtils.isEmpty(orderDetail.clientOrderId)) {
                checkoutActivityBundle.putString("clientOrderId", orderDetail.clientOrderId);
            }

            intent.putExtras(checkoutActivityBundle);
            startActivityForResult(intent, 1110);
        }
    }

    /**
     * Points DineInSession at this order as a full-service dine-in. When the order has a poi, its
     * dineInInfo is changed in place; when it has none, a blank PoiModel is used, so region and
     * poi id keep that model's defaults. Session writes happen before the result is returned, so
     * callers that ignore the return value still rely on them.
     */
    private DecodeDineQrCodeResultModel buildDineInQrCodeResult() {
        int r0 = mutationCounter;
        int r22 = ((r0 + 121) - 1) + 1;
        sequenceIndex = r22 % 128;
        if (r22 % 2 == 0) {
            PoiModel poiModel = this.orderDetail.poi;
            ((Object) null).hashCode();
            throw null;
        }
        PoiModel poiModel = this.orderDetail.poi;
        if (poiModel == null) {
            poiModel = new PoiModel();
        }
        if (poiModel.dineInInfo == null) {
            poiModel.dineInInfo = new PoiModel.TakeAwayInfo();
            int r3 = sequenceIndex;
            int r23 = ((r3 + 65) - 1) + 1;
            mutationCounter = r23 % 128;
            int r32 = r23 % 2;
        }
        poiModel.dineInInfo.serviceType = DineInServiceEnum.fullService.value();
        poiModel.dineInInfo.tableName = this.orderDetail.tableName;
        poiModel.dineInInfo.referenceId = this.orderDetail.tableOrderReferenceId;
        poiModel.dineInInfo.referenceIdType = this.orderDetail.tableOrderReferenceIdType;
        DineInBasketManager.getInstance().addPoi(poiModel);
        DineInBasketManager.getInstance().selectPoi(poiModel.regionId, poiModel.poiId);
        DecodeDineQrCodeResultModel decodeDineQrCodeResultModel = new DecodeDineQrCodeResultModel();
        decodeDineQrCodeResultModel.poi = poiModel;
        decodeDineQrCodeResultModel.regionId = poiModel.regionId;
        DineInBasketManager.getInstance().setDineQrCodeResult(decodeDineQrCodeResultModel);
        DineInBasketManager.getInstance().setServiceStatus(this.orderDetail.status);
        if (this.orderDetail.billing != null) {
            int r2 = sequenceIndex;
            int r25 = ((r2 + 69) - 1) + 1;
            mutationCounter = r25 % 128;
            if (r25 % 2 != 0) {
                TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel checkoutCodeModel = this.orderDetail.billing.promoCode;
                throw null;
            }
            // The promo code is set only when billing and promoCode are both non-null; otherwise
            // setPromoCode is not called and the session keeps whatever it held.
            if (this.orderDetail.billing.promoCode != null) {
                DineInBasketManager.getInstance().setCheckoutCode(this.orderDetail.billing.promoCode);
            }
        }
        return decodeDineQrCodeResultModel;
    }

    /**
     * Defaults to the confirm-checkout text. It switches to the discount text only when an online
     * gateway exists and billing has at least one offer or a promo code. Example: gateways only
     * Offline plus two offers still gives the confirm text.
     */
    private static Object getCheckoutButtonText(Object[] objArr) {
        TakeawayCheckoutOrderDetailFragment takeawayCheckoutOrderDetailFragment = (TakeawayCheckoutOrderDetailFragment) objArr[0];
        String string = takeawayCheckoutOrderDetailFragment.getString(R.string.dinein_fs_confirmcheckout);
        if (takeawayCheckoutOrderDetailFragment.hasOnlinePaymentGateway()) {
            int r02 = sequenceIndex;
            int r3 = ((r02 + 45) - 1) + 1;
            mutationCounter = r3 % 128;
            int r2 = r3 % 2;
            if (takeawayCheckoutOrderDetailFragment.orderDetail.billing != null) {
                if (takeawayCheckoutOrderDetailFragment.orderDetail.billing.offers != null) {
                    int r03 = mutationCounter + 43;
                    sequenceIndex = r03 % 128;
                    if (r03 % 2 == 0) {
                        int size = takeawayCheckoutOrderDetailFragment.orderDetail.billing.offers.size();
                        int zero = 93 / 0;
                        if (size > 0) {
                            string = takeawayCheckoutOrderDetailFragment.getString(R.string.dinein_fs_checkoutwithdiscount);
                            int r22 = sequenceIndex + 55;
                            mutationCounter = r22 % 128;
                            int r4 = r22 % 2;
                            return string;
                        }
                    } else if (takeawayCheckoutOrderDetailFragment.orderDetail.billing.offers.size() > 0) {
                        string = takeawayCheckoutOrderDetailFragment.getString(R.string.dinein_fs_checkoutwithdiscount);
                        int r22 = sequenceIndex + 55;
                        mutationCounter = r22 % 128;
                        int r4 = r22 % 2;
                        return string;
                    }
                }
                if (takeawayCheckoutOrderDetailFragment.orderDetail.billing.promoCode != null) {
                    string = takeawayCheckoutOrderDetailFragment.getString(R.string.dinein_fs_checkoutwithdiscount);
                }
            }
        }
        int r0 = sequenceIndex;
        int r23 = r0 + 55;
        mutationCounter = r23 % 128;
        int r5 = r23 % 2;
        return string;
    }

    /**
     * True on the first PayPal, Alipay or MPGS gateway; a null list gives false.
     */
    private boolean hasOnlinePaymentGateway() {
        if (this.orderDetail.gateways != null) {
            int r1 = sequenceIndex;
            int r22 = ((r1 + 53) - 1) + 1;
            mutationCounter = r22 % 128;
            int r2 = r22 % 2;
            Iterator<VoucherOrderPreviewModel.PaymentMethodModel> it = this.orderDetail.gateways.iterator();
            while (it.hasNext()) {
                int r23 = sequenceIndex;
                int r1val = ((r23 + 49) - 1) + 1;
                mutationCounter = r1val % 128;
                if (r1val % 2 != 0) {
                    int gateway = it.next().gateway;
                    PaymentGateway.PayPal.value();
                    throw null;
                }
                VoucherOrderPreviewModel.PaymentMethodModel paymentMethodModel = it.next();
                if (paymentMethodModel.gateway == PaymentGateway.PayPal.value() || paymentMethodModel.gateway == PaymentGateway.Alipay.value() || paymentMethodModel.gateway == PaymentGateway.MPGS.value()) {
                    return true;
                }
            }
        }
        int r5 = mutationCounter + 75;
        sequenceIndex = r5 % 128;
        int r6 = r5 % 2;
        return false;
    }

    /**
     * True when any gateway is Offline; a null list gives false.
     */
    private boolean hasOfflinePaymentMethod() {
        int r1 = sequenceIndex;
        int r22 = ((r1 + 45) - 1) + 1;
        mutationCounter = r22 % 128;
        if (r22 % 2 != 0) {
            ArrayList<VoucherOrderPreviewModel.PaymentMethodModel> gateways = this.orderDetail.gateways;
            throw null;
        }
        if (this.orderDetail.gateways != null) {
            Iterator<VoucherOrderPreviewModel.PaymentMethodModel> it = this.orderDetail.gateways.iterator();
            int r2 = sequenceIndex;
            int r24 = ((r2 + 43) - 1) + 1;
            mutationCounter = r24 % 128;
            int r3 = r24 % 2;
            while (it.hasNext()) {
                if (it.next().gateway == PaymentGateway.Offline.value()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clears DineInSession and restarts the home activity before rebuilding the session from this
     * order. Reversing that order would wipe the rebuilt state. Does nothing when no
     * NorviTixSuperActivity is attached.
     */
    protected void launchScan2Order(final PoiModel poiModel) {
        int r0 = mutationCounter;
        int r22 = ((r0 + 119) - 1) + 1;
        sequenceIndex = r22 % 128;
        int r1 = r22 % 2;
        final NorviTixSuperActivity activity = getNorviTixSuperActivity();
        if (activity == null) {
            return;
        }
        DineInBasketManager.getInstance().reset();
        activity.restartHomeActivity();
        buildDineInQrCodeResult();
        this.showLoadingView(View.VISIBLE);
        // The loading view stays up until the QR result callback runs. The Scan2Order result
        // (1001) goes to the activity, not to this fragment.
        DineInBasketManager.getInstance().refreshPoi(result -> {
            showLoadingView(View.GONE);
            try {
                AnalyticsTracker.getInstance().trackEvent(getContext(),
                        GAActionGroupEnum.SelfOrder.getGaTagName(),
                        GAActionNameEnum.SELFORDER.getGaTagName(),
                        "CityId:" + mRegionID + "; POIID:" + poiModel.poiId + "; Sr:detail; Mode:" + poiModel.dineInInfo.getModeForGA());
                int r5 = sequenceIndex + 37;
                mutationCounter = r5 % 128;
                if (r5 % 2 != 0) {
                    int r6 = 3 / 4;
                }
            } catch (Exception e) {
                // A failed GA event does not stop the navigation.
            }

            Intent intent = new Intent(activity, Scan2OrderActivity.class);
            Bundle bundle = Scan2OrderActivity.createArguments(result, 3);
            bundle.putBoolean("IS_S2O", true);
            intent.putExtras(bundle);

            activity.startActivityForResult(intent, 1001);
        });
        int r3 = sequenceIndex + 95;
        mutationCounter = r3 % 128;
        if (r3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Records the start time and posts message 1 with a 10000 ms (10 s) delay, after which
     * scan-to-order opens. stopPaymentTimer cancels it through this field.
     */
    private void startPaymentTimer() {
        preloadStartMillis = System.currentTimeMillis();
        this.paymentTimerHandler = new PaymentTimerHandler();
        this.paymentTimerHandler.sendEmptyMessageDelayed(1, 10000L);

        int r0 = mutationCounter;
        int r22 = ((r0 + 15) - 1) + 1;
        sequenceIndex = r22 % 128;
        if (r22 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Removes a pending message 1 and records when that happened. If no timer was ever started,
     * stopTimeMillis is left unchanged.
     */
    private void stopPaymentTimer() {
        int r0 = sequenceIndex;
        int r2 = ((r0 + 21) - 1) + 1;
        mutationCounter = r2 % 128;
        int r3 = r2 % 2;
        if (paymentTimerHandler != null) {
            int r1 = sequenceIndex;
            int r22 = ((r1 + 31) - 1) + 1;
            mutationCounter = r22 % 128;
            int r4 = r22 % 2;
            paymentTimerHandler.removeMessages(1);
            stopTimeMillis = System.currentTimeMillis();
        }
    }
    /**
     * Message code for PaymentTimerHandler. The schedule and cleanup code use the literal 1, so
     * keep them equal to this value.
     */
    public static final int paymentTimeoutWhat = 1;
    static int counterToken;
    /**
     * Message code for RefreshHandler. Posting, removing and handling messages must all use this
     * same value.
     */
    public static int refreshWhat = 2;
    public static final int codeSix = 6;
    public static final int codeFive = 5;
    public static final String orderTypeKey = "orderType";
    static int counterState = 1;
    private View loadingOverlay;
    private PaymentTimerHandler refreshScheduler;
    private Handler refreshHandler;
    private long paymentBaseTime;
    private long paymentStartTime;

    /**
     * Schedules the payment timer only when a handler exists, paymentStartTime is set, and a
     * full-service dine-in order is already completed.
     */
    private void scheduleOrderRefresh() {
        int i = 2 % 2;
        if (paymentTimerHandler != null) {
            counterToken = (counterState + 95) % 128;
            if (counterToken % 2 != 0 ? stopTimeMillis > 0 : stopTimeMillis > 0) {
                if (orderDetail != null) {
                    if (orderDetail.status == TASOrderStatusEnum.Completed.value()) {
                        if (orderDetail.channelId == OrderChannelEnum.DiningOrderChannelFullService) {
                            counterState = (counterToken + 89) % 128;
                            int i2 = counterState % 2;
                            // The delay is 10000 minus the elapsed difference. For example,
                            // 3000 apart gives 10000 - 3000 = 7000 ms. Handler treats a
                            // negative delay as 0.
                            paymentTimerHandler.sendEmptyMessageDelayed(1, 10000L - (stopTimeMillis - preloadStartMillis));
                        }
                    }
                }
            }
        }
    }

    /**
     * Decodes a scanned table QR code for this order's restaurant. It needs orderDetail and
     * orderDetail.poi to be non-null.
     */
    private void decodeDineQrCode(String str) {
        int i = 2 % 2;
        showLoadingView(View.VISIBLE);
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("regionId", String.valueOf(mRegionID));
        hashMap.put("countryId", String.valueOf(mCountryId));
        hashMap.put("PoiID", String.valueOf(orderDetail.poi.poiId));
        hashMap.put("data", str);
        // A tracking failure, such as no POI in the dine-in session, is only logged, so the decode
        // request is still sent.
        try {
            AnalyticsTracker.getInstance().trackEvent(getContext(), GAActionGroupEnum.SelfOrder.getGaTagName(), GAActionNameEnum.SELFORDERQRSUCCESS.getGaTagName(), "CityId: " + mRegionID + "; POIID:" + DineInBasketManager.getInstance().getPoiId() + "; Sr:QRScan; Mode:" + DineInBasketManager.getInstance().getPoi().dineInInfo.getModeForGA());
            counterState = (counterToken + 71) % 128;
            int i1 = counterState % 2;
        } catch (Exception e2) {
            Log.d("Error on GA: " + e2.getMessage());
        }
        TakeAwayManager.getInstance().decodeDineQrCode(hashMap, new IResponseHandler<DecodeDineQrCodeResultModel>() {
            @Override
            public void onSuccess(int i, int i1, byte[] data, DecodeDineQrCodeResultModel decodeDineQrCodeResultModel) {
                if (TakeawayCheckoutOrderDetailFragment.this.isActive()) {
                    TakeawayCheckoutOrderDetailFragment.this.showLoadingView(View.GONE);
                    DineInBasketManager.getInstance().getPoi();
                    // A result without a POI or dine-in info is treated as an invalid table QR.
                    if (decodeDineQrCodeResultModel.poi != null && decodeDineQrCodeResultModel.poi.dineInInfo != null) {
                        // Only request type 40 is accepted here. Any other type shows the
                        // not-applicable toast.
                        if (decodeDineQrCodeResultModel.requestTypeId != 40) {
                            SnackbarBuilder.showMessage(TakeawayCheckoutOrderDetailFragment.this.rootView, TakeawayCheckoutOrderDetailFragment.this.getString(R.string.qr_code_not_applicable), R.drawable.common_toast_error);
                        } else if (TakeawayCheckoutOrderDetailFragment.this.orderDetail.tableOrderReferenceId == null || TakeawayCheckoutOrderDetailFragment.this.orderDetail.tableOrderReferenceId.equals(decodeDineQrCodeResultModel.poi.dineInInfo.referenceId)) {
                            TakeawayCheckoutOrderDetailFragment.this.orderDetail.tableName = decodeDineQrCodeResultModel.poi.dineInInfo.tableName;
                            TakeawayCheckoutOrderDetailFragment.refreshFragment(TakeawayCheckoutOrderDetailFragment.this);
                        } else {
                            SnackbarBuilder.showMessage(TakeawayCheckoutOrderDetailFragment.this.rootView, TakeawayCheckoutOrderDetailFragment.this.getString(R.string.dinein_fs_payment_error_wrongtable), R.drawable.common_toast_error);
                        }
                    } else {
                        SnackbarBuilder.showMessage(TakeawayCheckoutOrderDetailFragment.this.rootView, TakeawayCheckoutOrderDetailFragment.this.getString(R.string.dinein_fs_error_tableqrinvalid), R.drawable.common_toast_error);
                    }
                }
            }

            @Override
            public void onFailure(int i, int i1, Exception exc, DecodeDineQrCodeResultModel decodeDineQrCodeResultModel) {
                if (TakeawayCheckoutOrderDetailFragment.this.isActive()) {
                    // A 499 response is handed to the shared handler and nothing else runs,
                    // including the toast.
                    if (i == 499) {
                        if (TakeawayCheckoutOrderDetailFragment.this.getNorviTixSuperActivity() != null) {
                            ApiManagerKt.handle499Error(TakeawayCheckoutOrderDetailFragment.this.getNorviTixSuperActivity(), decodeDineQrCodeResultModel, null);
                        }
                        return;
                    }
                    TakeawayCheckoutOrderDetailFragment.this.showLoadingView(View.GONE);
                    // This is the default message, and it is replaced for the network and timeout
                    // codes below.
                    String string = TakeawayCheckoutOrderDetailFragment.this.getString(R.string.dinein_fs_error_tableqrinvalid);
                    if (i == -1) {
                        string = TakeawayCheckoutOrderDetailFragment.this.getString(R.string.empty_network_unavailable_title);
                    } else if (i == 0) {
                        string = TakeawayCheckoutOrderDetailFragment.this.getString(R.string.empty_network_unavailable_message);
                    } else if (i == 504) {
                        string = TakeawayCheckoutOrderDetailFragment.this.getString(R.string.alert_request_timeout);
                    } else if (i == 9999) {
                        string = TakeawayCheckoutOrderDetailFragment.this.getString(R.string.empty_wifi_no_connection_title);
                    }
                    // Codes -1 and 9999 use the no-network icon. Every other code uses the error
                    // icon.
                    if (i == 9999 || i == -1) {
                        SnackbarBuilder.showMessage(TakeawayCheckoutOrderDetailFragment.this.rootView, string, R.drawable.no_network_toast_icon);
                        return;
                    }
                    SnackbarBuilder.showMessage((View) TakeawayCheckoutOrderDetailFragment.dispatch(new Object[]{TakeawayCheckoutOrderDetailFragment.this}, -727690121, 727690128, (int) System.currentTimeMillis()), string, R.drawable.common_toast_error);
                }
            }
        }, this);
    }

    /**
     * Stops auto-scroll and drops both handlers with their pending messages, so no delayed refresh
     * or timer runs on a destroyed fragment. headerPager must be set by now.
     */
    @Override
    public void onDestroy() {
        int i = 2 % 2;
        counterToken = (counterState + 11) % 128;
        super.onDestroy();
        this.headerPager.stopAutoScroll();
        if (counterToken % 2 != 0) {
            int i1 = 9 / 0;
        }
        if (paymentTimerHandler != null) {
            counterState = (counterToken + 33) % 128;
            int i3 = counterState % 2;
            paymentTimerHandler.removeMessages(1);
            paymentTimerHandler = null;
        }
        if (refreshHandler != null) {
            counterState = (counterToken + 5) % 128;
            refreshHandler.removeMessages(refreshWhat);
            refreshHandler = null;
            if (counterState % 2 == 0) {
                throw null;
            }
        }
    }

    /**
     * Removes pending refresh messages but keeps the handler, so onResume can refresh again.
     */
    @Override
    public void onStop() {
        int i = 2 % 2;
        counterToken = (counterState + 101) % 128;
        int i2 = counterToken % 2;
        super.onStop();
        cancelOrderRefresh();
        counterState = (counterToken + 19) % 128;
        int i3 = counterState % 2;
    }

    /**
     * Order matters. A payment result returned through a Uri is handled first, then the order is
     * refreshed, and the scheduler resumes last.
     */
    @Override
    public void onResume() {
        int i = 2 % 2;
        super.onResume();
        trackScreenView();
        Fragment findFragmentByTag = getChildFragmentManager().findFragmentByTag(PAYMENT_RESULT_DIALOG_TAG);
        if (findFragmentByTag instanceof CommonConfirmDialogFragment) {
            counterToken = (counterState + 115) % 128;
            // getAndSet(null) consumes the returned Uri, so a later resume does not handle the
            // same payment result twice.
            Uri uri = ThirdPartyPaymentHelper.getPendingUri().getAndSet(null);
            if (counterToken % 2 != 0) {
                throw null;
            }
            if (uri != null) {
                // The result is parsed only when the order has a payment gateway above 0.
                // Otherwise the dialog stays open.
                if (orderDetail != null && orderDetail.paymentMethod != null && orderDetail.paymentMethod.gateway > 0) {
                    counterState = (counterToken + 37) % 128;
                    int i2 = counterState % 2;
                    ((CommonConfirmDialogFragment) findFragmentByTag).dismiss();
                    ThirdPartyPaymentModel parseThirdPartyPayment = ThirdPartyPaymentHelper.parseThirdPartyPayment(orderDetail.paymentMethod.gateway, uri);
                    // An unparsable Uri leaves no callback, although the dialog has already been
                    // dismissed.
                    if (parseThirdPartyPayment != null) {
                        if (parseThirdPartyPayment.isCanceled()) {
                            onThirdPartyPaymentCancelled();
                            counterToken = (counterState + 53) % 128;
                            int i3 = counterToken % 2;
                        } else {
                            onThirdPartyPaymentConfirmed(parseThirdPartyPayment.isSuccess());
                        }
                    }
                }
            }
        }
        if (refreshHandler != null) {
            counterState = (counterToken + 83) % 128;
            if (counterState % 2 == 0) {
                int i4 = 73 / 0;
            }
            // cancelPending skips this one refresh, and it is cleared again at the end of this
            // method.
            if (!cancelPending) {
                loadOrderDetail();
                refreshPending = false;
            }
        }
        // This covers a refresh requested before any RefreshHandler existed. Clearing the flag
        // above prevents a second refresh here.
        if (refreshPending) {
            loadOrderDetail();
            refreshPending = false;
        }
        cancelPending = false;
        ThirdPartyPaymentHelper.setPaymentFlag(false);
        scheduleOrderRefresh();
    }

    /**
     * The screen name is the self-order name for dine-in orders and the takeaway name otherwise,
     * with the POI id appended. For example, POI 123 gives the screen name followed by "123". Both
     * the arguments and poiModel must be non-null.
     */
    private void trackScreenView() {
        int i = 2 % 2;
        counterState = (counterToken + 13) % 128;
        int i2 = counterState % 2;
        boolean z = false;
        if (getArguments().getInt(orderTypeKey) == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()) {
            counterState = (counterToken + 39) % 128;
            int i3 = counterState % 2;
            z = true;
        }
        String tagName = GAScreenNameEnum.SELFORDERDETAIL.getGaTagName();
        int i4 = poiModel.poiId;
        if (!z) {
            tagName = GAScreenNameEnum.TAKEAWAYDETAIL.getGaTagName();
        }
        try {
            AnalyticsTracker.getInstance().trackScreen(getContext(), tagName + i4);
        } catch (Exception unused) {
        }
    }

    /**
     * Only removes queued refresh messages. The handler is kept for reuse.
     */
    private void cancelOrderRefresh() {
        int i = 2 % 2;
        if (refreshHandler != null) {
            counterState = (counterToken + 93) % 128;
            refreshHandler.removeMessages(refreshWhat);
            if (counterState % 2 == 0) {
                int i1 = 40 / 0;
            }
        }
        counterState = (counterToken + 123) % 128;
        if (counterState % 2 == 0) {
            throw null;
        }
    }

    /**
     * os[0] is the fragment and os[1] is the delay in milliseconds as any Number. The handler is
     * created on first use. Each call queues another message, because Handler does not merge
     * duplicates.
     */
    private static Object postRefreshDelayed(Object[] os) {
        TakeawayCheckoutOrderDetailFragment fragment = (TakeawayCheckoutOrderDetailFragment) os[0];
        long delayMillis = ((Number) os[1]).longValue();
        int i = 2 % 2;
        counterToken = (counterState + 69) % 128;
        int i2 = counterToken % 2;
        if (fragment.refreshHandler == null) {
            fragment.refreshHandler = fragment.new RefreshHandler();
        }
        fragment.refreshHandler.sendEmptyMessageDelayed(refreshWhat, delayMillis);
        counterState = (counterToken + 35) % 128;
        int i4 = counterState % 2;
        return null;
    }

    /**
     * Shows the AML prompt after delayMillis. The fragment may be gone by then, so activity is
     * checked again when the delay ends.
     */
    private void showAmlPromptDelayed(int delayMillis) {
        int i1 = 2 % 2;
        rootView.postDelayed(() -> {
            int i3 = 2 % 2;
            counterToken = (counterState + 77) % 128;
            if (counterToken % 2 != 0) {
                isActive();
                throw null;
            }
            if (isActive()) {
                AmlPromptDialog dialog = new AmlPromptDialog();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.aml_truebind_prompt_title));
                bundle.putString("message", getString(R.string.aml_truebind_prompt_desc));
                bundle.putString("button_text", getString(R.string.aml_truebind_prompt_button));
                dialog.setArguments(bundle);
                // The dialog button and onAmlPromptResult both end in onAmlPromptDismissed.
                dialog.setDismissClickListener(view -> {
                    int i7 = 2 % 2;
                    counterToken = (counterState + 85) % 128;
                    int i9 = counterToken % 2;
                    openMyPoint(ThirdPartyPartnerEnum.AsiaMiles.getId());
                    counterState = (counterToken + 29) % 128;
                    int i11 = counterState % 2;
                });
                // Committing with state loss allowed stops a late delayed post, after state was
                // saved, from throwing.
                getParentFragmentManager().beginTransaction().add(dialog, "AmlPromptDialog").commitAllowingStateLoss();
                counterState = (counterToken + 101) % 128;
                int i6 = counterState % 2;
            }
        }, delayMillis);
        counterState = (counterToken + 41) % 128;
        if (counterState % 2 == 0) {
            throw null;
        }
    }

    /**
     * Both arguments are ignored. Every result goes to onAmlPromptDismissed.
     */
    public void onAmlPromptResult(String s, int i) {
        int i1 = 2 % 2;
        counterToken = (counterState + 33) % 128;
        int i3 = counterToken % 2;
        openMyPoint(ThirdPartyPartnerEnum.AsiaMiles.getId());
        counterToken = (counterState + 115) % 128;
        if (counterToken % 2 != 0) {
            throw null;
        }
    }

    /**
     * Shows a dialog that cannot be cancelled while a payment with the given gateway is pending.
     * Nothing happens when the fragment is inactive, detached or has no context.
     */
    protected void showPaymentInProgressDialog(PaymentGateway gateway) {
        int i = 2 % 2;
        if (isActive() && !isDetached()) {
            dismissLoadingDialog();
            Context context = getContext();
            if (context == null) {
                return;
            }
            CommonConfirmDialogFragment fragment = new CommonConfirmDialogFragment();
            fragment.setCancelable(false);
            Bundle bundle = new Bundle();
            bundle.putString("message", context.getString(R.string.payment_bocpay_payment_in_progress));
            bundle.putString("positiveBtnString", context.getString(R.string.payment_bocpay_payment_in_progress_confirmpayment));
            bundle.putString("negativeBtnString", context.getString(R.string.payment_bocpay_payment_in_progress_cancelpayment));
            fragment.setArguments(bundle);
            fragment.setShowPositiveButton(true);
            fragment.setShowNegativeButton(true);
            // Both buttons report the payment as not successful through onThirdPartyPaymentConfirmed(false).
            fragment.setPositiveClickListener(view -> {
                int i3 = 2 % 2;
                Log.d(gateway + " confirm payment");
                onThirdPartyPaymentConfirmed(false);
                counterState = (counterToken + 15) % 128;
                if (counterState % 2 == 0) {
                    throw null;
                }
            });
            fragment.setNegativeClickListener(view -> {
                int i3 = 2 % 2;
                Log.d(gateway + " confirm payment");
                onThirdPartyPaymentConfirmed(false);
                counterToken = (counterState + 11) % 128;
                if (counterToken % 2 != 0) {
                    int i5 = 76 / 0;
                }
            });
            // Any earlier dialog with the same tag is dismissed first, so onResume finds only the
            // newest one.
            Fragment existingDialog = getChildFragmentManager().findFragmentByTag(PAYMENT_RESULT_DIALOG_TAG);
            if (existingDialog instanceof DialogFragment) {
                counterToken = (counterState + 43) % 128;
                ((DialogFragment) existingDialog).dismiss();
                if (counterToken % 2 != 0) {
                    int i2 = 38 / 0;
                }
            }
            fragment.show(getChildFragmentManager(), PAYMENT_RESULT_DIALOG_TAG);
        }
        counterState = (counterToken + 103) % 128;
        int i2 = counterState % 2;
    }

    private static char[] charTable;
    // Control-flow counters shared by the methods of this class.
    static int flowSeed = 1;
    static int flowToken;
    private static boolean decodeChecked;
    private static boolean decodeReady;
    public static int refreshMessageWhat = 2;
    private RecyclerView.Adapter adapter;

    private static final String DIALOG_TAG = "WaitForPaymentResultDialog";

    public static final int REQUEST_CODE_TIMEOUT = 10007;


    public static final int STATE_PENDING = 5;
    public static final int STATE_RESUME = 6;

    private RMSSr2HeadViewPager headPager;

    float iconSizeDp = 17.0f;

    protected void onThirdPartyPaymentCancelled() {
        int flowBase = 2 % 2;
        Log.d("onThirdPartyPaymentCancel -> cancelOrder(paidResultModel.orderSearchId)");
        if (orderDetail != null) {
            int step = flowSeed + 51;
            int next = step % 128;
            flowToken = next;
            int parity = step % 2;
            String cancelOrderId = orderId;
            if (cancelOrderId != null) {
                next += 59;
                flowSeed = next % 128;
                if (next % 2 == 0) {
                    cancelOrder(cancelOrderId, TakeAwayManager.TakeAwayApiMethod.cancelOrder);
                    int divideByZero = 16 / 0;
                } else {
                    cancelOrder(cancelOrderId, TakeAwayManager.TakeAwayApiMethod.cancelOrder);
                }
            }
        }
        if (getContext() == null) {
            return;
        }
        SnackbarBuilder.showMessage(rootView, getString(R.string.voucher_cancel_payment), R.drawable.common_toast_error);
    }

    protected void onThirdPartyPaymentConfirmed(boolean isReceived) {
        int flowBase = 2 % 2;
        Log.d("onThirdPartyPaymentConfirm -> gotoOrderDetail(" + orderId + ", false)");
        loadData();
        int step = flowToken + 83;
        flowSeed = step % 128;
        int parity = step % 2;
    }

    private void updateResumePaymentView(TextView textView) {
        int flowBase = 2 % 2;
        int token = flowToken;
        int step = token + 113;
        flowSeed = step % 128;
        int parity = step % 2;
        if (textView != null) {
            token += 63;
            flowSeed = token % 128;
            textView.setVisibility(token % 2 == 0 ? 45 : View.GONE);
        }
        if (textView != null && orderDetail != null && orderDetail.paymentMethod != null) {
            boolean isMpgs;
            if (orderDetail.paymentMethod.gateway == PaymentGateway.MPGS.value()) {
                int mpgsStep = flowSeed + 19;
                flowToken = mpgsStep % 128;
                int mpgsParity = mpgsStep % 2;
                isMpgs = orderDetail.paymentMethod.cardType > 0;
            } else {
                isMpgs = false;
            }

            boolean show;
            if (orderDetail.paymentMethod.gateway > 0 && orderDetail.paymentMethod.gateway != PaymentGateway.MPGS.value()) {
                int gatewayStep = flowToken + 19;
                flowSeed = gatewayStep % 128;
                int gatewayParity = gatewayStep % 2;
                show = true;
            } else {
                int otherToken = flowToken;
                int otherStep = otherToken + 85;
                flowSeed = otherStep % 128;
                int otherParity = otherStep % 2;
                if (!isMpgs) {
                    otherToken += 109;
                    flowSeed = otherToken % 128;
                    int noIconParity = otherToken % 2;
                    show = false;
                } else {
                    show = true;
                }
            }

            PaymentResourceResolver iresumeForcereStoredCardDetails = PaymentResourceResolver.getInstance();
            final Integer iconResId = iresumeForcereStoredCardDetails.getIconRes(orderDetail.paymentMethod.gateway, orderDetail.paymentMethod.cardType, orderDetail.paymentMethod.walletRegion);

            // set text
            final Context context = textView.getContext();
            final String messageText = getString(R.string.takeaway_status_payment_pending_resumepay);
            Map<String, IconSpanInfo> drawableMap = new HashMap<>();
            if (show) {
                int showStep = flowToken + 107;
                flowSeed = showStep % 128;
                if (showStep % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                if (iconResId != null) {
                    int iconSize = DensityUtils.dpToPx(context.getResources(), 17.0F);
                    drawableMap.put("{icon}", new IconSpanInfo("{icon}", "", 0, iconSize,
                            ContextCompat.getDrawable(context, iconResId.intValue()), false));
                    IconSpanInfoKt.setIconText(textView, messageText, 20, 0.0F, drawableMap);
                    textView.setVisibility(View.VISIBLE);
                }
            }

            bottomPanel.setVisibility(View.VISIBLE);
            cutOffReasonText.setVisibility(View.VISIBLE);

            // resume payment pending or reason text below button
            final PaymentResourceResolver iconResIdtxt = PaymentResourceResolver.getInstance();
            String reason = getString(iconResIdtxt.labelRes(orderDetail.paymentMethod.gateway, orderDetail.paymentMethod.cardType, orderDetail.paymentMethod.walletRegion));
            if (!TextUtils.isEmpty(reason)) {
                cutOffReasonText.setText(getString(R.string.takeaway_status_payment_pending_desc, reason));
            } else {
                cutOffReasonText.setText(getString(R.string.takeaway_status_resume_alert));
            }
            int reasonStep = flowSeed + 7;
            flowToken = reasonStep % 128;
            int reasonParity = reasonStep % 2;
        }
        int endStep = flowSeed + 113;
        flowToken = endStep % 128;
        if (endStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }


    private void requestResumePayment() {
        int flowBase = 2 % 2;
        int step = flowSeed + 49;
        flowToken = step % 128;
        int parity = step % 2;
        final FragmentActivity activity = getActivity();
        if (orderDetail != null) {
            int detailStep = flowSeed + 27;
            flowToken = detailStep % 128;
            int detailParity = detailStep % 2;
            if (activity != null) {
                showLoadingDialog(false);
                ResumePaymentManager.INSTANCE.requestResumePaymentTAS(activity, orderDetail.poi.regionId, orderId, orderDetail.clientOrderId, new IResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, int serverCode, byte[] rawData, Object result) {
                        handleResumeSuccess(statusCode, serverCode, rawData, (TakeAwayCheckOutModel) result);
                    }

                    @Override
                    public void onFailure(int statusCode, int serverCode, Exception error, Object takeAwayCheckOutModel) {
                        handleResumeFailure(statusCode, serverCode, error, (TakeAwayCheckOutModel) takeAwayCheckOutModel);
                    }

                    public void handleResumeSuccess(int statusCode, int serverCode, byte[] rawData, TakeAwayCheckOutModel result) {
                        if (!isActive()) {
                            return;
                        }
                        if (result != null) {
                            TakeawayCheckoutOrderDetailFragment.this.checkoutModel = result;
                        }
                        dismissLoadingDialog();
                        TakeawayCheckoutOrderDetailFragment.this.openCheckoutPage();
                    }

                    public void handleResumeFailure(int statusCode, int serverCode, Exception error, TakeAwayCheckOutModel takeAwayCheckOutModel) {
                        if (!isActive()) {
                            return;
                        }

                        dismissLoadingDialog();
                        switch (statusCode) {
                            case -1:
                                View v = TakeawayCheckoutOrderDetailFragment.this.rootView;
                                String errmsg = getString(R.string.empty_network_unavailable_message);
                                SnackbarBuilder.showMessage(v, errmsg, R.drawable.no_network_toast_icon);
                                break;
                            case 417: //Expectation Failed
                                final String errorText = getString(R.string.takeaway_detail_cancel_fail);

                                showSingleConfirmButtonDialog(errorText, getString(R.string.ok), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        TakeawayCheckoutOrderDetailFragment.this.loadOrderDetail();
                                    }

                                }, dialog -> TakeawayCheckoutOrderDetailFragment.this.loadOrderDetail(), true);
                                break;

                            default:
                                View v1 = (View) TakeawayCheckoutOrderDetailFragment.dispatch(new Object[]{TakeawayCheckoutOrderDetailFragment.this},
                                        561587070, -561587064, (int) System.currentTimeMillis());
                                String timeoutMsg = getString(R.string.alert_request_timeout);
                                SnackbarBuilder.showMessage(v1, timeoutMsg, R.drawable.common_toast_error);
                                break;

                        }
                    }
                });
            }
        }
    }


    @Override
    public boolean onBackPressed() {
        int flowBase = 2 % 2;
        if (canResume) {
            int step = flowToken + 81;
            flowSeed = step % 128;
            int parity = step % 2;
            if (orderDetail.status == TASOrderStatusEnum.Pending.value()) { // only show for this status when pressed back.
                String tag = ThreeChooseDialog.class.getName();
                ThreeChooseDialog dialog = new ThreeChooseDialog();
                Bundle args = new Bundle();
                dialog.setIconResId(R.drawable.a_common_alert);
                args.putString("message", getString(R.string.resume_order_dialog));
                args.putInt("messageTypeface", Typeface.NORMAL);
                args.putInt("messageFontSizeSp", 16);
                args.putString("", getString(R.string.takeaway_status_payment_pending_otherpayment));
                args.putString("", getString(R.string.cancel_order));
                dialog.setButton1Listener(v -> {
                    int lambdaBase = 2 % 2;
                    int resumeStep = flowToken + 71;
                    flowSeed = resumeStep % 128;
                    int resumeParity = resumeStep % 2;
                    // send resume pay and so
                    requestResumePayment();
                    int afterStep = flowSeed + 101;
                    flowToken = afterStep % 128;
                    if (afterStep % 2 != 0) {
                        throw null;
                    }
                });
                dialog.setButton2Listener(v -> {
                    int lambdaBase = 2 % 2;
                    int cancelStep = flowSeed + 1;
                    flowToken = cancelStep % 128;
                    int cancelParity = cancelStep % 2;
                    String cancelOrderId = orderId;
                    if (cancelParity != 0) {
                        cancelOrder(cancelOrderId, TakeAwayManager.TakeAwayApiMethod.cancelOrder);
                        throw null;
                    }
                    cancelOrder(cancelOrderId, TakeAwayManager.TakeAwayApiMethod.cancelOrder);
                });

                dialog.setButton3Visible(false);
                dialog.setButton3Listener(null);
                dialog.setShowCancelButton(false);
                dialog.setArguments(args);
                getChildFragmentManager()
                        .beginTransaction()
                        .add(dialog, tag)
                        .commitAllowingStateLoss();
                return true;
            }
        }
        int endStep = flowSeed + 107;
        flowToken = endStep % 128;
        int endParity = endStep % 2;
        return false;
    }

    private static Object ignoreView(Object[] args) {
        View view = (View) args[0];
        int flowBase = 2 % 2;
        int step = flowSeed + 109;
        flowToken = step % 128;
        int parity = step % 2;
        return null;
    }

    static void initDecodeState() {
        decodeReady = true;
        decodeChecked = true;
        charTable = new char[]{};
        decodeKey = -188615770;
    }

    @Override
    public int getRootViewLayoutId() {
        int flowBase = 2 % 2;
        int step = flowSeed + 59;
        flowToken = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return R.layout.fragment_takeaway_checkout_success;
    }

    public static void openPoiDetail(PoiModel model, NorviTixSuperActivity activity) {
        dispatch(new Object[]{model, activity}, 1468273958, -1468273943, (int) System.currentTimeMillis());
    }

    private void postRefresh(long delay) {
        dispatch(new Object[]{this, Long.valueOf(delay)}, -1203605772, 1203605772, System.identityHashCode(this));
    }

    private void refreshHeader() {
        dispatch(new Object[]{this}, 379503619, -379503614, System.identityHashCode(this));
    }

    static void applyViewState(View view) {
        dispatch(new Object[]{view}, 1360083536, -1360083523, (int) System.currentTimeMillis());
    }

    private void bindConfirmButton() {
        dispatch(new Object[]{this}, 1502528752, -1502528740, System.identityHashCode(this));
    }

    private void bindResumeButton() {
        dispatch(new Object[]{this}, -84774951, 84774965, System.identityHashCode(this));
    }

    private void bindOrderItems() {
        dispatch(new Object[]{this}, 1836305339, -1836305329, System.identityHashCode(this));
    }

    private void bindSwitch() {
        dispatch(new Object[]{this}, -1529587303, 1529587311, System.identityHashCode(this));
    }

    private String buildOrderSummary() {
        return (String) dispatch(new Object[]{this}, 578953214, -578953210, System.identityHashCode(this));
    }

    private void bindStatusText() {
        dispatch(new Object[]{this}, -1151136572, 1151136581, System.identityHashCode(this));
    }

    private void bindClickListeners() {
        dispatch(new Object[]{this}, -228062115, 228062126, System.identityHashCode(this));
    }

    static void refreshFragment(TakeawayCheckoutOrderDetailFragment fragment) {
        dispatch(new Object[]{fragment}, 2057905790, -2057905789, (int) System.currentTimeMillis());
    }

    static View getTimeoutToastAnchor(TakeawayCheckoutOrderDetailFragment fragment) {
        return (View) dispatch(new Object[]{fragment}, 561587070, -561587064, (int) System.currentTimeMillis());
    }

    static View getStatusAnchorView(TakeawayCheckoutOrderDetailFragment fragment) {
        return (View) dispatch(new Object[]{fragment}, -727690121, 727690128, (int) System.currentTimeMillis());
    }

    static View getPaymentAnchorView(TakeawayCheckoutOrderDetailFragment fragment) {
        return (View) dispatch(new Object[]{fragment}, 154555032, -154555029, (int) System.currentTimeMillis());
    }

    static View getPoiAnchorView(TakeawayCheckoutOrderDetailFragment fragment) {
        return (View) dispatch(new Object[]{fragment}, -983204175, 983204177, (int) System.currentTimeMillis());
    }

    class ResumeHandler extends Handler {
        private ResumeHandler() {}

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isActive() && msg.what == TakeawayCheckoutOrderDetailFragment.refreshMessageWhat) {
                TakeawayCheckoutOrderDetailFragment.this.loadOrderDetail();
            }
        }
    }}
