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
import unnamed.zzje;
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
import unnamed.BookingTime;
import unnamed.ConvertException;
import unnamed.DecodeCursor;
import unnamed.CommonUtils;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.KeyResolver;
import unnamed.OrderDetailBinding;

public class TakeawayCheckoutOrderDetailFragment extends NorviTixSuperFragment implements View.OnClickListener {

    class PoiHandler extends Handler {
        private PoiHandler() {
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages are dropped once the fragment is no longer active, so a delayed POI load
            // cannot touch views after that point.
            if (isActive() && msg.what == MSG_LOAD_POI) {
                showPoi(orderDetail.poi);
            }
        }
    }

    class RefreshHandler extends Handler {
        private RefreshHandler() {
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // This matches against the current value of the static resizeMessageWhat. Changing it
            // while messages are queued makes those messages be ignored.
            if (isActive() && msg.what == resizeMessageWhat) {
                refreshOrderDetail();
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
    static int stateCounter;

    private LinearLayout checkoutLayout;
    private TextView statusText;
    private NetworkImageView poiImage;
    private ImageView statusIcon;
    private String orderTypeText;
    private TextView scan2OrderStatusView;
    private TextView pickupTimeText;
    private OrderDetailBinding binding;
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
    private TextView regionText;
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
    private ConvertException converter;
    private BookingTime bookingTime;
    private boolean isFirstLoad;
    private ImageLoadingTimeControllerListener<PartnerPromotionModel> imageLoadListener;
    private boolean isPaymentPending;
    private View.OnClickListener regionActionListener;
    private View.OnClickListener callClickListener;
    private View.OnClickListener mapClickListener;
    private ItemClickListener<LoyaltyPoint> loyaltyClickListener;
    private View.OnClickListener refundClickListener;
    private View.OnClickListener promotionClickListener;
    private View.OnClickListener billingClickListener;
    private TakeAwayCheckOutModel checkOutModel;
    private ActivityResultLauncher<Intent> activityLauncher;

    static {
        // initStatics must run before the counters are derived. stateCounter is kept in 0..127 by
        // the modulo.
        initStatics();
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
                result = loadOrderStatusStatic(objArr);
                break;
            case 2:
                result = showRefundDialogStatic(objArr);
                break;
            case 3:
                result = openPoiStatic(objArr);
                break;
            case 4:
                result = bindStatusStatic(objArr);
                break;
            case 5:
                result = stopTimerStatic(objArr);
                break;
            case 6:
                result = startTimerStatic(objArr);
                break;
            case 7:
                result = cancelOrderStatic(objArr);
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
                result = refreshBillingStatic(objArr);
                break;
            case 10:
                result = resizeStatic(objArr);
                break;
            case 11:
                result = scheduleStatic(objArr);
                break;
            case 12:
                result = showWatermarkStatic(objArr);
                break;
            case 13:
                result = hideStatic(objArr);
                break;
            case 14:
                TakeawayCheckoutOrderDetailFragment fragment2 = (TakeawayCheckoutOrderDetailFragment) objArr[0];
                int i9 = 2 % 2;
                TakeAwayCheckOutModel.BillingModel billingModel = fragment2.orderDetail.billing;
                // A null billing model, a null detail list and an empty list are all treated
                // alike. The itemised list and the discount section are hidden, and the containers
                // keep whatever rows they held.
                if (billingModel == null || billingModel.billingDetails == null || billingModel.billingDetails.isEmpty()) {
                    fragment2.billingList.setVisibility(8);
                    fragment2.discountSection.setVisibility(8);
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
                                textView.setVisibility((!(billingDetailModel.quantity > 0)) ? 8 : 0);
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
                    int i13 = 8;
                    if (fragment2.container.getChildCount() > 0) {
                        int i14 = decodeOffset + 69;
                        stateCounter = i14 % 128;
                        int i15 = i14 % 2;
                        i13 = 0;
                    }
                    // contentView is visible only when at least one sponsor row was added.
                    view.setVisibility(i13);
                    fragment2.discountDivider.setVisibility((!(fragment2.discountContainer.getChildCount() > 0)) ? 8 : i12);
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
                            sectionVisibility = 8;
                        } else {
                            sectionVisibility = 0;
                        }
                    } else {
                        sectionVisibility = 0;
                    }
                    fragment2.discountSection.setVisibility(sectionVisibility);
                    if (!arrayList.isEmpty()) {
                        int i16 = decodeOffset + 25;
                        stateCounter = i16 % 128;
                        int i17 = i16 % 2;
                        fragment2.billingList.setVisibility(0);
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
                            BillingDetailAdapter billingDetailAdapter = new BillingDetailAdapter(fragment2.billingLiveData, 40, fragment2.billingClickListener, fragment2.orderDetail.isForfeitCharged);
                            fragment2.billingAdapter = billingDetailAdapter;
                            fragment2.billingList.setAdapter(billingDetailAdapter);
                        } else {
                            fragment2.billingLiveData.setValue(billingModel);
                            fragment2.billingAdapter.notifyDataSetChanged();
                        }
                    } else {
                        fragment2.billingList.setVisibility(8);
                    }
                }
                fragment2.rootView.findViewById(R.id.offer_separate).setVisibility(8);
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
                // The second argument to Sr2MapActivity.launch is 1 or 0 depending on the parity
                // of the shared counter, so it can differ between calls with the same poi.
                if (!(i19 % 2 == 0)) {
                    Sr2MapActivity.launch(norviTixSuperActivity, 1, poiModel2);
                    break;
                } else {
                    Sr2MapActivity.launch(norviTixSuperActivity, 0, poiModel2);
                    break;
                }
            default:
                result = defaultStatic(objArr);
                break;
        }
        return result;
    }

    // Decodes an encoded string from one of the three index sources into out[0].
    private static void decodeString(int[] ints, int offset, byte[] bytes, char[] chars, Object[] out) {
        int i1 = 2 % 2;
        DecodeCursor cursor = new DecodeCursor();
        char[] table = decodeChars;
        // If the table is present, each char is passed through zzje.z into a new array, so the
        // static table itself is never modified. A null table leaves table null, and every branch
        // below indexes it.
        if (table != null) {
            int i2 = decodeCounterB + 65;
            decodeCounterA = i2 % 128;
            int i3 = i2 % 2;
            int length = table.length;
            char[] copy = new char[length];
            for (int i4 = 0; i4 < length; i4++) {
                copy[i4] = zzje.z(table[i4]);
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

}
