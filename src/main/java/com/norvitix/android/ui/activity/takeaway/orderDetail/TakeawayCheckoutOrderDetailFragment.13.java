package com.norvitix.android.ui.activity.takeaway.orderDetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.models.LoyaltyPoint;
import com.norvitix.android.network.models.PaymentGateway;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot;
import com.norvitix.android.network.models.TASOrderStatusEnum;
import com.norvitix.android.network.models.TakeawayOrderDetailModel;
import com.norvitix.android.network.models.UnionPayAppData;
import com.norvitix.android.network.models.VoucherOrderResultModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.profile.mypoint.MyPointActivity;
import com.norvitix.android.ui.activity.settings.AmlConnectActivity;
import com.norvitix.android.ui.activity.sr2.reviews.editor.CreateReviewActivity;
import com.norvitix.android.ui.activity.widget.ItemClickListener;
import com.norvitix.android.wxapi.WXEntryActivity;
import com.belritec.util.Log;
import java.util.Set;
import unnamed.AlipayClient;
import unnamed.DisplayHelper;
import unnamed.OrderDetailCallback;
import unnamed.OrderStatusNotifier;
import unnamed.ReviewRestaurantHolder;
import unnamed.RewardPointAdapter;
import unnamed.RewardPointItem;
import unnamed.SsoProfileRequest;
import unnamed.StringHelper;
import unnamed.SnackbarBuilder;
import unnamed.UnionPayAppClient;
import unnamed.UnionPayClient;

/**
 * Checkout order detail screen. It starts payment through Alipay, WeChat Pay, a payment URL or
 * UnionPay, and reacts to the results of the activities it launches, keyed by request code.
 */
public class TakeawayCheckoutOrderDetailFragment extends NorviTixSuperFragment implements View.OnClickListener {
    static int stepCounter = 1;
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
    private static final String PAYMENT_RESULT_DIALOG_TAG = "WaitForPaymentResultDialog";
    static int tokenCounter;
    private TextView primaryText;
    private boolean isNewUser;
    private View contentView;
    String paymentSearchId;
    private LinearLayout infoContainer;
    private TextView secondaryText;
    private TakeawayOrderDetailModel orderDetail;
    private Button paymentButton;
    private SwitchCompat switchView;
    private TakeawayCheckoutOrderDetailViewModel checkoutModel;
    private View detailView;
    private ImageView iconView;
    private TextView tertiaryText;
    private PoiModel poi;
    private View bindPromptView;
    private int currentPosition;
    /**
     * Request codes of activities started and still waiting for a result. A code already in the
     * set blocks a second launch with that code. onActivityResult removes the code before anything
     * else.
     */
    private final Set<Integer> pendingRequests;
    private UnionPayClient unionPayHelper;
    private AlipayClient alipayHelper;
    private View.OnClickListener infoClickListener;
    private View.OnClickListener rewardClickListener;
    private ItemClickListener<LoyaltyPoint> loyaltyPointClickListener;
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
                fragment.refreshPoi(fragment.orderDetail.poi);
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
                TakeawayCheckoutOrderDetailFragment.this.reloadOrderDetail();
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
                this.unionPayHelper = new UnionPayAppClient();
                // The gateway is recorded before payment starts, so the result handling later sees
                // UnionPay as the active gateway.
                setPaymentGateway(PaymentGateway.UnionPayApp);
                // The install check only changes the log line. Payment is started either way.
                if (this.unionPayHelper.isAppInstalled(getContext())) {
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
                        takeawayCheckoutOrderDetailFragment.alipayHelper = new AlipayClient(takeawayCheckoutOrderDetailFragment.getActivity(), new AlipayClient.ResultListener() {
                            @Override
                            public void onResult(boolean z) {
                                takeawayCheckoutOrderDetailFragment.onPaymentResult(z);
                            }
                        });
                    }
                    takeawayCheckoutOrderDetailFragment.alipayHelper.pay(takeawayCheckoutOrderDetailFragment.orderDetail.alipayData.parameters, true);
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
                takeawayCheckoutOrderDetailFragment.wechatPayLauncher.launch(intent);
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
        new SsoProfileRequest(this.mCountryId, ProfileStore.getSsoUserId(), (NorviTixSuperActivity) getActivity(), new OrderDetailCallback(this));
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
        arguments.putString(CreateReviewActivity.EXTRA_SOURCE_PAGE, "Takeaway order detail");
        arguments.putParcelable("PARAM_RESTAURANT_MODEL_KEY", createModelFromPoiModel);
        // The same region id is stored under two keys.
        arguments.putInt("TEMP_REGION_ID_KEY", this.poi.regionId);
        arguments.putInt("regionId", this.poi.regionId);
        // The restaurant model is both put in the extras and kept in the ReviewRestaurantHolder
        // singleton.
        ReviewRestaurantHolder.getInstance().setRestaurant(createModelFromPoiModel);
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
            // A guest is sent to phone-only login with request code 5. A RESULT_OK (-1) for code 5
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
            // The response handlers only call isActive, so neither outcome changes the screen.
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
                    TakeawayCheckoutOrderDetailFragment.this.isActive();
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
            ((Integer) DisplayHelper.invoke(new Object[]{getContext(), Integer.valueOf(10)}, -1099337556, 1099337559, 10)).intValue();
            ((Integer) DisplayHelper.invoke(new Object[]{getContext(), Integer.valueOf(2)}, -1099337556, 1099337559, 2)).intValue();
            RecyclerView recyclerView = (RecyclerView) this.rootView.findViewById(R.id.reward_point_list);
            RewardPointAdapter rewardAdapter = new RewardPointAdapter();
            for (LoyaltyPoint loyaltyPoint : this.orderDetail.pointInfo.loyaltyPoint) {
                rewardAdapter.addItem(new RewardPointItem(this.orderDetail.pointInfo.isLoyaltyPointEarnInactive, this.orderDetail.pointInfo.dollarSign, loyaltyPoint, this.loyaltyPointClickListener, this.rewardClickListener, this.mRegionID, ""));
                int i2 = stepCounter + 49;
                tokenCounter = i2 % 128;
                int i3 = i2 % 2;
            }
            // postValue hands the values to the main thread, so this works from any thread.
            this.checkoutModel.getRewardPointAdapter().postValue(rewardAdapter);
            // The info click listener is posted only when there are points to show.
            this.checkoutModel.getRewardInfoClickListener().postValue(this.infoClickListener);
            int i4 = tokenCounter + 107;
            stepCounter = i4 % 128;
            int i5 = i4 % 2;
        } else {
            this.checkoutModel.getRewardPointAdapter().postValue(new RewardPointAdapter());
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
            if (i2 == -1) {
                addBookmark();
            } else {
                this.switchView.setChecked(false);
            }
        } else if (i == 3631) {
            if (i2 == -1) {
                this.isNewUser = false;
                // 8 is View.GONE. It hides the binding prompt once the account is linked.
                this.bindPromptView.setVisibility(8);
                Toast.makeText(getContext(), getString(R.string.tablemap_registration_account_setting_successful), 1).show();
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
                        if (i2 != -1) {
                            break asiaMiles;
                        }
                    } else if (i2 != -1) {
                        break asiaMiles;
                    }
                    new SnackbarBuilder(getContext(), this.rootView).show(0, getString(R.string.sdk_third_party_connected_toast, getString(R.string.general_asia_miles)), Integer.valueOf(R.drawable.success_toast_icon));
                    Toast.makeText(getContext(), getString(R.string.asiamiles_success_message), 1).show();
                    reloadOrderDetail();
                    return;
                }
            }
            // The scan result is parsed by IntentIntegrator. A null result or empty contents shows
            // the "not applicable" message.
            if (i == 49374 && i2 == -1) {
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
                        handleScanResult(parseActivityResult.getContents());
                        return;
                    }
                }
                SnackbarBuilder.showMessage(this.rootView, getString(R.string.qr_code_not_applicable), R.drawable.common_toast_error);
            } else if (i == 1110 && i2 == -1) {
                int i11 = tokenCounter + 23;
                stepCounter = i11 % 128;
                if (i11 % 2 == 0) {
                    OrderStatusNotifier.getInstance().notifyStatus(TASOrderStatusEnum.Completed.value());
                    ((Object) null).hashCode();
                    throw null;
                }
                OrderStatusNotifier.getInstance().notifyStatus(TASOrderStatusEnum.Completed.value());
                // paymentSearchId is replaced only when the returned id is non-empty. Otherwise
                // the previous id is kept.
                if (intent != null && !StringHelper.isEmpty(intent.getStringExtra("orderSearchId"))) {
                    this.paymentSearchId = intent.getStringExtra("orderSearchId");
                }
                reloadOrderDetail();
            } else if (i == 1000) {
                // For code 1000 the order is reloaded whatever the result. A result code of 4 also
                // shows a retry-failed message.
                if (i2 == -1) {
                    OrderStatusNotifier.getInstance().notifyStatus(TASOrderStatusEnum.Completed.value());
                    if (intent != null) {
                        int i16 = stepCounter + 67;
                        tokenCounter = i16 % 128;
                        int i17 = i16 % 2;
                        if (!StringHelper.isEmpty(intent.getStringExtra("orderSearchId"))) {
                            int i18 = stepCounter + 19;
                            tokenCounter = i18 % 128;
                            int i19 = i18 % 2;
                            this.paymentSearchId = intent.getStringExtra("orderSearchId");
                        }
                    }
                } else if (i2 == 4) {
                    SnackbarBuilder.showMessage(this.rootView, getString(R.string.order_detail_retry_fail), R.drawable.common_toast_error);
                }
                reloadOrderDetail();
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
                    if (i2 == -1) {
                        this.checkoutModel.getPaymentPending().postValue(false);
                        return;
                    }
                }
                // Any remaining code counts as a UnionPay result, but only while the helper
                // reports a payment in progress.
                UnionPayClient unionPayHelper2 = this.unionPayHelper;
                if (unionPayHelper2 != null && unionPayHelper2.isPaying()) {
                    // The wait dialog is dismissed with state loss allowed, because a result can
                    // arrive after the state is saved.
                    Fragment findFragmentByTag = getChildFragmentManager().findFragmentByTag(PAYMENT_RESULT_DIALOG_TAG);
                    if (findFragmentByTag != null) {
                        ((CommonConfirmDialogFragment) findFragmentByTag).dismissAllowingStateLoss();
                    }
                    handleUnionPayResult(intent);
                    // The reset ensures that later results are no longer treated as UnionPay.
                    this.unionPayHelper.reset();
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
            onPaymentResult(true);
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
            onPaymentResult(false);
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
}
