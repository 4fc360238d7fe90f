package com.norvitix.android.ui.activity.takeaway.orderDetail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.norvitix.android.R;
import com.norvitix.android.network.manager.PartnerPromotionModel;
import com.norvitix.android.network.models.LoyaltyPoint;
import com.norvitix.android.network.models.PaymentGateway;
import com.norvitix.android.network.models.TASOrderStatusEnum;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.models.TakeawayOrderDetailModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.help.OrderHelpActivity;
import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment;
import com.norvitix.android.ui.activity.profile.overview.EditProfileActivity;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.ItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.PartnerPromotionTemplateTypeEnum;
import com.belritec.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Set;
import unnamed.ActionUrlHandler;
import unnamed.DisplayUtils;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.PaymentMethodResources;
import unnamed.RNViewConfigurationHelper;

/**
 * Order detail screen shown after a takeaway or dine-in checkout; it handles its own view clicks
 * through onClick.
 */
public class TakeawayCheckoutOrderDetailFragment extends NorviTixSuperFragment implements View.OnClickListener {

    static int branchCounter = 1;
    static int branchState;
    private static final String WAIT_PAYMENT_DIALOG_TAG = "WaitForPaymentResultDialog";
    public static final String ORDER_TYPE_KEY = "orderType";

    public static final int RETRY_LIMIT = 6;
    private TakeawayOrderDetailModel orderDetail;
    private Button actionButton;
    private ImageView paymentIcon;
    private View paymentMethodLayout;
    private TextView paymentInfoText;
    private View footerView;
    private SwipeRefreshLayout swipeRefresh;
    private boolean isAutoRefresh;
    private boolean canResume;
    private ImageView mapImage;
    private TextView orderRefIdText;
    private NetworkImageView logoImage;
    private View contentView;
    private TakeawayCheckoutOrderDetailViewModel viewModel;
    /**
     * Request codes of screens already launched for a result; while a code is present, another
     * click for that code is ignored, so the screen is not opened twice.
     */
    private final Set<Integer> requestsInFlight;
    private ImageView completedIcon;
    private LinearLayout bannerLayout;
    private View poiInfoView;
    private TakeAwayCheckOutModel checkoutModel;
    private PartnerPromotionModel partnerPromotion;
    private ImageView headerImage;
    private View orderHelpView;
    private View membershipView;
    private SwitchCompat pointsSwitch;
    private ItemClickListener<LoyaltyPoint> loyaltyPointClickListener;
    private TextView helpText;
    private RecyclerView recyclerView;
    private View.OnClickListener pendingClickListener;
    private TextView titleText;

    /**
     * Only REFRESH_WHAT messages are handled, and only while the fragment is active, so a delayed
     * message that arrives after that does nothing.
     */
    class RefreshHandler extends Handler {

        private RefreshHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isActive() && msg.what == REFRESH_WHAT) {
                refreshOrder();
            }
        }
    }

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
        Integer labelResId = PaymentMethodResources.getInstance().getLabelResId(paymentGateway, paymentCardType, walletRegion);
        Integer iconResId = PaymentMethodResources.getInstance().getIconResId(paymentGateway, paymentCardType, walletRegion);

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
            if (!RNViewConfigurationHelper.isEmpty(orderDetail.paymentMethod.paymentMethodInfo)) {
                paymentInfoText.setText(String.format("(%s)", orderDetail.paymentMethod.paymentMethodInfo));
            } else {
                if (orderDetail.paymentMethod.gateway == PaymentGateway.ClickToPay.value()) {
                    paymentInfoText.setVisibility(View.GONE);
                    // converts 26dp to pixels for the Click to Pay logo
                    Integer logoWidth = (Integer) DisplayUtils.dispatch(new Object[]{getContext(), Integer.valueOf(26)}, -1099337556, 1099337559, 26);
                    paymentIcon.getLayoutParams().width = logoWidth.intValue();
                    paymentIcon.requestLayout();
                } else {
                    if (PaymentMethodResources.getInstance().getIconResId(orderDetail.paymentMethod.gateway, orderDetail.paymentMethod.cardType, orderDetail.paymentMethod.walletRegion) != null) {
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
                viewModel.getWeakPasswordReminderVisible().postValue(true);
                viewModel.getWeakPasswordReminderClickListener().postValue(pendingClickListener);

                // With the billing remark hidden, the footer loses its bottom padding; otherwise
                // it gets the same padding as the other branches.
                if (rootView.findViewById(R.id.fs_billing_remark1).getVisibility() == View.GONE) {
                    footerView.setPadding(footerView.getPaddingLeft(), footerView.getPaddingTop(), footerView.getPaddingRight(), 0);
                } else {
                    Integer paddingBottom = (Integer) DisplayUtils.dispatch(new Object[]{getContext(), Integer.valueOf(18)}, -1099337556, 1099337559, 18);
                    footerView.setPadding(footerView.getPaddingLeft(), footerView.getPaddingTop(), footerView.getPaddingRight(), paddingBottom.intValue());
                }
            } else {
                Integer paddingBottom = (Integer) DisplayUtils.dispatch(new Object[]{getContext(), Integer.valueOf(18)}, -1099337556, 1099337559, 18);
                footerView.setPadding(footerView.getPaddingLeft(), footerView.getPaddingTop(), footerView.getPaddingRight(), paddingBottom.intValue());
                // Posting false clears a reminder left visible by an earlier refresh, since the
                // LiveData keeps its last value.
                viewModel.getWeakPasswordReminderVisible().postValue(false);
            }
        } else {
            Integer paddingBottom = (Integer) DisplayUtils.dispatch(new Object[]{getContext(), Integer.valueOf(18)}, -1099337556, 1099337559, 18);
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
                dispatchCall(new Object[]{this}, -1529587303, 1529587311, System.identityHashCode(this));
            } else if (R.id.poi_info_layout == v.getId()) {
                openPoiInfo();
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
                setOnClickListener(v -> fragment.onMembershipConnectClick(v));
        fragment.membershipView.findViewById(R.id.member_ship_point_connect_button).
                setOnClickListener(v -> fragment.onMemberPointConnectClick(v));
        return null;
    }

    /**
     * A pull is ignored while isAutoRefresh is set.
     */
    public void onSwipeRefresh() {
        if (!isAutoRefresh) {
            cancelOrderRefresh();
            refreshOrder();
        }
    }

    public void onPointsSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            bookmarkPoi();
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
                        onPromotionImageLoaded();
                    }
                };
                // The last argument is true only for the DBS template type.
                ActionUrlHandler.Companion.handleActionUrl(
                        actionUrl,
                        this,
                        listener,
                        partnerPromotion.templateTypeId == PartnerPromotionTemplateTypeEnum.DBS.getValue());
            }
        }
    }
}
