/*
 * Runs the voucher checkout screen. It loads an order preview for the coupon and region passed in
 * its arguments, lets the user pick a quantity and a payment gateway, and places the order.
 * Prices, points and promotion tags are looked up per gateway and per quantity from the preview's
 * promotion lists, with quantity n reading entry n - 1. Placing an order first passes root, terms
 * and age checks. It then either runs the Alipay SDK on a worker thread and parses its result
 * string, or requests a PayPal URL and opens VoucherPaypalPaymentActivity, whose outcome returns
 * through onActivityResult. Both paths report to the server through CouponManager and end on
 * VoucherPaymentSuccessActivity in a success or pending state; paidResultModel, stored when an
 * order is created, supplies the ids for the later success, cancel and fallback steps.
 */
package com.norvitix.android.ui.activity.offers.voucher;

import unnamed.SpannableHelper;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.norvitix.android.R;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.CouponManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.PaypalPaidSuccessResultModel;
import com.norvitix.android.network.models.VoucherOrderPreviewModel;
import com.norvitix.android.network.models.VoucherOrderResultModel;
import com.norvitix.android.network.models.VoucherPaidResultModel;
import com.norvitix.android.network.models.VoucherPurchaseErrorResponse;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.base.ProgressDialogFragment;
import com.norvitix.android.ui.activity.base.RootedDeviceWarningDialogFragment;
import unnamed.UrlOpener;
import com.norvitix.android.ui.activity.widget.tmWidget.DropDownNotification;
import com.norvitix.android.ui.activity.widget.tmWidget.NumberPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.ui.enums.AlipayResultEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.network.models.PaymentGateway;
import unnamed.AnalyticsTracker;
import unnamed.CommonUtils;
import unnamed.SnackbarBuilder;
import unnamed.StringUtils;
import com.scottyab.rootbeer.RootBeer;
import com.belritec.util.Log;
import com.alipay.sdk.app.EnvUtils;

/**
 * Every server callback here that touches views returns early when isActive() is false, so a reply
 * arriving after the screen is gone changes nothing on screen.
 */
public class VoucherPaymentFragment extends NorviTixSuperFragment {
    /**
     * Request code for VoucherPaymentSuccessActivity; a RESULT_OK from it finishes the host
     * activity with that same result.
     */
    public static final int GOTO_PAYMENT_SUCCESS_CODE = 1;
    public static final int GOTO_ALIPAY_CODE = 2;
    /**
     * Request code for VoucherPaypalPaymentActivity, whose result code chooses between the PayPal
     * success call, the cancel handling and the error message.
     */
    public static final int GOTO_PAYPAL_CODE = 3;
    private RelativeLayout payment;
    private NumberPicker voucherNumPicker;
    private TextView voucherTotalPrice;
    private TextView voucherTitle;
    private TextView payTotalPrice;
    private TextView voucherPrivacy;
    private TextView alipayTag;
    private CheckBox voucherPrivacyCheckBox;
    private RelativeLayout loadingView;
    /**
     * Coupon id read from the couponId argument and sent as couponId in the preview request and in
     * both order requests.
     */
    private int voucherId;
    /**
     * Region id from the arguments, sent with every request and used to look up the country whose
     * links the terms text opens; it is separate from the inherited mRegionID used in analytics
     * labels.
     */
    private int regionId;
    /**
     * Enabled and disabled plus and minus icons; the picker listeners swap them as the quantity
     * reaches maxQuantity or minQuantity.
     */
    private Drawable numberPickerPlusDrawable;
    private Drawable numberPickerSubDrawable;
    private Drawable numberPickerPlusDisableDrawable;
    private Drawable numberPickerSubDisableDrawable;
    /**
     * Copied from the preview's dollarSign each time updateData runs.
     */
    private String doolarSign;

    private View alipayLayout;
    private View paypalLayout;

    private CheckBox alipayCheckBox;
    private CheckBox paypalCheckBox;

    /**
     * Value of the selected PaymentGateway. updateData sets it to Alipay, and the two gateway rows
     * change it. setupPrice, getPoints and both order requests read it.
     */
    private int gateway;

    /**
     * The one drop-down alert this fragment currently holds; showPromatMsg removes it before
     * building the next one.
     */
    private DropDownNotification mDropDownNotification;

    /**
     * Preview loaded from the server; quantity limits, prices, gateway rows and the alcohol flag
     * on screen all come from it, and the listeners read it once it is set.
     */
    private VoucherOrderPreviewModel orderPreviewModel;
    /**
     * Order returned by voucherOrder or the PayPal order call; its regionId and
     * internalReferenceId identify the order in later success and cancel calls, and its
     * referenceNo is the fallback reference on the result page.
     */
    private VoucherOrderResultModel paidResultModel;
    /**
     * Read by gotoPaidSuccess when no paid result is given; its response id, when present, takes
     * priority over paidResultModel's referenceNo.
     */
    private PaypalPaidSuccessResultModel resultModel;
    private SwipeRefreshLayout mSwipeRefrashLayout;

    /**
     * Flag returned by isPaying(); it starts false.
     */
    private boolean isPaying = false;
    /**
     * Dialog from showProgressDialog; dismissProgressDialog nulls it, so a second dismiss does
     * nothing.
     */
    private ProgressDialogFragment progressDialog;
    private TextView alipayOffer;
    private View alipayTagLayout;
    private TextView ageWaring;
    private CheckBox ageWarningCheckBox;
    private View ageWarningLayout;
    private View ageWarningCheckBoxLayout;
    /**
     * Coupon parcelled in the COUPON_MODEL argument; its tc text is what the voucher terms link
     * shows.
     */
    private CouponModel voucherModel;

    /**
     * Builds the fragment with the given bundle as its arguments. loadData expects couponId,
     * regionId and COUPON_MODEL in it, and gotoPaidSuccess later writes result fields into this
     * same bundle.
     */
    public static VoucherPaymentFragment newInstance(Bundle extras) {
        VoucherPaymentFragment fragment = new VoucherPaymentFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * Binds views, loads the four picker icons, sets the age text and attaches listeners;
     * initListener runs last because its listeners use views bound here.
     */
    @Override
    public void initView() {
        mSwipeRefrashLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        setupSwipeRefreshLayout(mSwipeRefrashLayout, false, true);

        // The order section stays hidden until a preview arrives; the preview success callback and
        // updateData make it visible.
        rootView.findViewById(R.id.voucherOrderCollapsedLayout).setVisibility(View.GONE);
        voucherTotalPrice = (TextView) rootView.findViewById(R.id.voucherTotalPrice);
        voucherTitle = (TextView) rootView.findViewById(R.id.voucherTitle);
        voucherNumPicker = (NumberPicker) rootView.findViewById(R.id.voucherNumPicker);
        numberPickerPlusDrawable = getResources().getDrawable(R.drawable.selector_picker_plus);
        numberPickerSubDrawable = getResources().getDrawable(R.drawable.selector_picker_minus);
        numberPickerPlusDisableDrawable = getResources().getDrawable(R.drawable.selector_picker_plus_disable);
        numberPickerSubDisableDrawable = getResources().getDrawable(R.drawable.selector_picker_minus_disable);

        payment = (RelativeLayout) rootView.findViewById(R.id.paymentBtn);

        payTotalPrice = (TextView) rootView.findViewById(R.id.payTotalPrice);
        voucherPrivacy = (TextView) rootView.findViewById(R.id.voucherPrivacy);
        alipayTag = (TextView) rootView.findViewById(R.id.alipayTag);
        alipayTagLayout = rootView.findViewById(R.id.voucherAlipayTagLayout);

        alipayCheckBox = (CheckBox) rootView.findViewById(R.id.alipayCheckBox);
        paypalCheckBox = (CheckBox) rootView.findViewById(R.id.paypalCheckBox);

        alipayLayout = (View) rootView.findViewById(R.id.alipayLayout);
        paypalLayout = (View) rootView.findViewById(R.id.paypalLayout);
        alipayOffer = (TextView) rootView.findViewById(R.id.alipayOffer);
        voucherPrivacyCheckBox = (CheckBox) rootView.findViewById(R.id.voucherPrivacyCheckBox);

        ageWarningLayout = rootView.findViewById(R.id.ageWaringLayout);
        ageWarningCheckBoxLayout = rootView.findViewById(R.id.ageWaringCheckboxLayout);
        ageWarningCheckBox = (CheckBox) rootView.findViewById(R.id.ageWaringCheckBox);
        ageWaring = (TextView) rootView.findViewById(R.id.ageWaring);
        ageWaring.setText(R.string.voucher_order_input_check_age_declare);
        initListener();
        AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.VoucherPayment.getGaTagName());
    }

    /**
     * Reads both ids and the coupon from the arguments before starting the preview request, which
     * sends both ids.
     */
    @Override
    public void loadData() {
        voucherId = getArguments().getInt("couponId");
        regionId = getArguments().getInt("regionId");
        voucherModel = getArguments().getParcelable("COUPON_MODEL");
        loadVoucherPrderPreview();
    }

    /**
     * Requests the order preview for the voucher and region. On success the preview is stored and
     * drawn by updateData; a null body leaves the screen as it was.
     */
    private void loadVoucherPrderPreview() {
        Map<String, String> reqMap = new HashMap<String, String>();
        reqMap.put("couponId", String.valueOf(voucherId));
        reqMap.put("regionId", String.valueOf(regionId));

        CouponManager.getInstance().getVoucherOrderPreview(reqMap, new IResponseHandler<VoucherOrderPreviewModel>() {
            @Override
            public void onSuccess(int task_id, int statusCode, byte[] responseBody, VoucherOrderPreviewModel parsedObject) {
                // The reply can arrive after the fragment has left the screen; isActive() stops
                // any view update then.
                if (!isActive()) {
                    return;
                }
                if (parsedObject != null) {

                    // The refresh indicator is turned off through post, so the change runs from
                    // the layout's message queue rather than inside this callback.
                    mSwipeRefrashLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            mSwipeRefrashLayout.setRefreshing(false);
                        }
                    });
                    rootView.findViewById(R.id.voucherOrderCollapsedLayout).setVisibility(View.VISIBLE);
                    orderPreviewModel = parsedObject;
                    updateData();
                }
            }

            @Override
            public void onFailure(int task_id, int statusCode, Exception error, VoucherOrderPreviewModel parsedObject) {
                if (!isActive()) {
                    return;
                }

                mSwipeRefrashLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefrashLayout.setRefreshing(false);
                    }
                });
                // Status 404 and 480 both end the screen: the dialog's button goes back. 404 uses
                // the no-available-voucher text and 480 the no-quota text.
                if (statusCode == 404) {
                    getNorviTixSuperActivity().showNorviTixDialog(R.drawable.voucher_payment_fragment_show_norvi_tix_dialog, getString(R.string.voucher_no_available_voucher), getString(R.string.ok), null, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            getActivity().onBackPressed();

                        }
                    }, null, null, false, 0);
                } else if (statusCode == 480) {
                    getNorviTixSuperActivity().showNorviTixDialog(R.drawable.voucher_payment_fragment_show_norvi_tix_dialog, getString(R.string.voucher_order_no_quota), getString(R.string.ok), null, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            getActivity().onBackPressed();

                        }
                    }, null, null, false, 0);
                } else {
                    // Any other failure shows the connection error, whose retry action restarts
                    // the spinner and repeats this same request; a retry can be made again after
                    // each further failure.
                    showConnectionError(statusCode, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mSwipeRefrashLayout.setRefreshing(true);
                            loadVoucherPrderPreview();
                        }
                    });
                }

            }
        }, this);
    }

    /**
     * Applies a fresh preview and resets the selection. The quantity goes to the minimum and the
     * gateway to Alipay. The total is set to the unit price before setupPrice replaces it with a
     * promotion price when one matches.
     */
    private void updateData() {
        doolarSign = orderPreviewModel.dollarSign;

        rootView.findViewById(R.id.voucherOrderCollapsedLayout).setVisibility(View.VISIBLE);
        // A minimum of 1 keeps the num - 1 promotion index used by setupPrice at zero or above,
        // and keeps the picker's lower bound below at 0 rather than -1.
        if (orderPreviewModel.minQuantity == 0) {
            // raise a zero minimum quantity to 1
            orderPreviewModel.minQuantity += 1;
        }
        // change Picker start and end LIMIT to disable button onclick
        voucherNumPicker.setRange(orderPreviewModel.minQuantity - 1, orderPreviewModel.maxQuantity + 1);
        // The picker starts at minQuantity, so minus gets its disabled icon and plus its enabled
        // one. With minQuantity 1 and maxQuantity 5 the range set above is 0 to 6, and the
        // intercept listeners in initListener compare against exactly those two ends.
        voucherNumPicker.setCurrentNum(orderPreviewModel.minQuantity);
        voucherNumPicker.setAddDrawable(numberPickerPlusDrawable);
        voucherNumPicker.setSubDrawable(numberPickerSubDisableDrawable);
        voucherTotalPrice.setText(orderPreviewModel.unitPriceTag);
        payTotalPrice.setText(voucherTotalPrice.getText());
        // Alipay is preselected whatever the gateway list holds; setupPrice below prices for this
        // choice.
        gateway = PaymentGateway.Alipay.value();
        alipayCheckBox.setChecked(true);
        voucherTitle.setText(orderPreviewModel.title);
        setupPrice(orderPreviewModel.minQuantity);
        setupOrderPrivacyPromat();
        // Both gateway rows are hidden first, then each is shown only if its gateway appears in
        // the preview's list; unknown gateway values show no row.
        alipayLayout.setVisibility(View.GONE);
        paypalLayout.setVisibility(View.GONE);
        if (orderPreviewModel.gateways != null) {
            for (int i = 0; i < orderPreviewModel.gateways.size(); i++) {
                if (orderPreviewModel.gateways.get(i).gateway == PaymentGateway.Alipay.value()) {
                    alipayLayout.setVisibility(View.VISIBLE);
                } else if (orderPreviewModel.gateways.get(i).gateway == PaymentGateway.PayPal.value()) {
                    paypalLayout.setVisibility(View.VISIBLE);
                }
            }

        }
        // The age declaration row appears only for previews flagged showAlcoholTnc; the pay button
        // checks its box only in that case.
        if (orderPreviewModel.showAlcoholTnc) {
            ageWarningLayout.setVisibility(View.VISIBLE);
        } else {
            ageWarningLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Attaches the picker, gateway, pay and checkbox-row listeners; the picker, gateway and pay
     * handlers read orderPreviewModel, which is set once the preview has loaded.
     */
    private void initListener() {

        voucherNumPicker.setOnNumberChangedListener(new NumberPicker.OnNumberChangedListener() {
            @Override
            public void add(int num) {
                // After an increase minus is always enabled, and plus turns disabled when the new
                // number equals maxQuantity; with maxQuantity 5, reaching 5 gives the disabled
                // plus icon.
                voucherNumPicker.setSubDrawable(numberPickerSubDrawable);
                if (num == orderPreviewModel.maxQuantity) {
                    voucherNumPicker.setAddDrawable(numberPickerPlusDisableDrawable);

                } else {
                    voucherNumPicker.setAddDrawable(numberPickerPlusDrawable);
                }
                // Price and picker width follow each change.
                setupPrice(num);
                resizeNumberPicker(num);

            }

            @Override
            public void sub(int num) {
                // Mirror of add: plus is re-enabled and minus disabled once num equals
                // minQuantity.
                voucherNumPicker.setAddDrawable(numberPickerPlusDrawable);
                if (num == orderPreviewModel.minQuantity) {
                    voucherNumPicker.setSubDrawable(numberPickerSubDisableDrawable);

                } else {
                    voucherNumPicker.setSubDrawable(numberPickerSubDrawable);
                }
                setupPrice(num);
                resizeNumberPicker(num);
            }
        });

        // Each intercept returns true only at the extra slot added on each side of the range in
        // updateData, maxQuantity + 1 or minQuantity - 1.
        voucherNumPicker.setOnInterceptListener(new NumberPicker.OnInterceptListener() {
            @Override
            public boolean onAddIntercept(int currentNum) {
                return (currentNum == (orderPreviewModel.maxQuantity + 1));
            }

            @Override
            public boolean onSubIntercept(int currentNum) {
                return currentNum == (orderPreviewModel.minQuantity - 1);
            }
        });

        // Selecting a gateway row checks its box, unchecks the other and reprices the current
        // quantity, since each gateway has its own promotion list.
        alipayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alipayCheckBox.setChecked(true);
                paypalCheckBox.setChecked(false);
                gateway = PaymentGateway.Alipay.value();
                setupPrice(voucherNumPicker.getNum());
            }
        });

        paypalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alipayCheckBox.setChecked(false);
                paypalCheckBox.setChecked(true);
                gateway = PaymentGateway.PayPal.value();
                setupPrice(voucherNumPicker.getNum());
            }
        });

        // Checks run in order and any failure stops the payment: no activity, a rooted device
        // (warning dialog), an unticked terms box, and, when the alcohol terms apply and their row
        // is shown, an unticked age box.
        payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }

                if (new RootBeer(activity).isRooted()) {
                    RootedDeviceWarningDialogFragment.createWarning(activity, false).show(getChildFragmentManager(), null);
                    return;
                }

                if (!voucherPrivacyCheckBox.isChecked()) {
                    showNoCheckPrivacy();
                    return;
                }
                if (orderPreviewModel.showAlcoholTnc && ageWarningLayout.getVisibility() == View.VISIBLE && !ageWarningCheckBox.isChecked()) {
                    new SnackbarBuilder(getContext(), rootView).setTextColor(R.color.om_all_common_red_error).show(Snackbar.LENGTH_SHORT, getString(R.string.voucher_order_input_check_age), null);
                    return;
                }
                // A gateway of 2, which the analytics label calls Alipay, creates the order
                // through voucherOrder; any other value takes the PayPal path, which shows the
                // progress dialog first.
                if (gateway == 2) {
                    voucherOrder();
                } else {
                    showProgressDialog();
                    paypalPaymentApiCall();
                }
            }
        });

        // Tapping anywhere on the terms row, or on the age row below, toggles its checkbox.
        rootView.findViewById(R.id.voucherPrivacyLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                voucherPrivacyCheckBox.setChecked(!voucherPrivacyCheckBox.isChecked());
            }
        });

        ageWarningCheckBoxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ageWarningCheckBox.setChecked(!ageWarningCheckBox.isChecked());
            }
        });
    }

    /**
     * Widens the picker for two-digit quantities: 10 or more gives 110 dp and anything up to 9
     * gives 100 dp, converted to pixels for the current screen.
     */
    private void resizeNumberPicker(int num) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) voucherNumPicker.getLayoutParams();
        if (num > 9) {
            params.width = CommonUtils.dpToPx(getContext(), 110);
        } else {
            params.width = CommonUtils.dpToPx(getContext(), 100);
        }
        voucherNumPicker.setLayoutParams(params);

    }

    /**
     * Shows the price for num units on the selected gateway and refreshes the Alipay tag and offer
     * line.
     */
    private void setupPrice(int num) {
        // The first loop takes the price only from the selected gateway's entry and only for num
        // in 1 to promotion.size(). For example, num 3 with five promotions reads index 2. If no
        // entry matches, payTotalPrice keeps its current text.
        for (VoucherOrderPreviewModel.PaymentMethodModel tem : orderPreviewModel.gateways) {
            if (num <= tem.promotion.size() && num > 0 && gateway == tem.gateway) {
                payTotalPrice.setText(tem.promotion.get(num - 1).priceTag);
                break;
            }
        }

        // The second loop uses the Alipay entry whatever gateway is selected. It sets the tag
        // label and the offer line for the same quantity, with a top margin of 20 dp when there is
        // an offer and 10 dp otherwise. It indexes promotion with num - 1 without a range check,
        // so num must lie within the Alipay promotion list.
        for (VoucherOrderPreviewModel.PaymentMethodModel tem : orderPreviewModel.gateways) {
            if (PaymentGateway.Alipay.value() == tem.gateway) {
                if (!StringUtils.isEmpty(tem.tag)) {
                    alipayTag.setVisibility(View.VISIBLE);
                    alipayTag.setText(tem.tag);
                } else {
                    alipayTag.setVisibility(View.GONE);
                }
                LinearLayout.LayoutParams alipayTagLayoutParams = (LinearLayout.LayoutParams) alipayTagLayout.getLayoutParams();
                if (!StringUtils.isEmpty(tem.promotion.get(num - 1).promotionTag)) {
                    alipayOffer.setVisibility(View.VISIBLE);
                    alipayOffer.setText(tem.promotion.get(num - 1).promotionTag);
                    alipayTagLayoutParams.topMargin = CommonUtils.dpToPx(getContext(), 20);


                } else {
                    alipayOffer.setVisibility(View.GONE);
                    alipayTagLayoutParams.topMargin = CommonUtils.dpToPx(getContext(), 10);
                }

                alipayTagLayout.setLayoutParams(alipayTagLayoutParams);
                break;
            }
        }
    }

    /**
     * Returns the point tag for num units on the selected gateway, using the same lookup as the
     * price. It returns an empty string when no entry matches or num is out of range;
     * gotoPaidSuccess uses it when the server gives no point tag.
     */
    private String getPoints(int num) {
        for (VoucherOrderPreviewModel.PaymentMethodModel tem : orderPreviewModel.gateways) {
            if (gateway == tem.gateway && num <= tem.promotion.size() && num > 0) {
                return tem.promotion.get(num - 1).pointTag;
            }
        }
        return "";
    }

    /**
     * Keeps the order for the later success or cancel call, then opens the PayPal page with the
     * order's url; the outcome returns to onActivityResult under GOTO_PAYPAL_CODE.
     */
    private void gotoPaypalPayment(VoucherOrderResultModel parsedObject) {
        paidResultModel = parsedObject;
        Intent intent = new Intent(getActivity(), VoucherPaypalPaymentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("voucher_paypal_payment_url", parsedObject.url);
        intent.putExtras(bundle);
        startActivityForResult(intent, GOTO_PAYPAL_CODE);
    }

    /**
     * Creates a PayPal order for the picked quantity and gateway. On success the dialog shown by
     * the caller stays up until onActivityResult handles the PayPal page's result; every failure
     * dismisses it.
     */
    private void paypalPaymentApiCall() {
        // The quantity is read once and used for both the analytics label and the request, so both
        // carry the same number.
        final int quantity = voucherNumPicker.getNum();
        // mRegionID is inherited, not this class's regionId; the label names the method Alipay
        // only for gateway 2.
        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.VoucherRelated.getGaTagName(), GAActionNameEnum.VOUCHERPAY.getGaTagName(),
                "CityID:" + mRegionID + "; " + "VoucherID:" + voucherId + "; " + "Method:" + ((gateway == 2) ? "Alipay" : "Paypal") + "; " + "VoucherQty:" + quantity);

        Map<String, String> reqMap = new HashMap<String, String>();
        reqMap.put("couponId", String.valueOf(voucherId));
        reqMap.put("regionId", String.valueOf(regionId));
        reqMap.put("quantity", String.valueOf(quantity));
        reqMap.put("gateway", String.valueOf(gateway));

        CouponManager.getInstance().voucherPaypalOrder(reqMap, new IResponseHandler<VoucherOrderResultModel>() {
            @Override
            public void onSuccess(int task_id, int statusCode, byte[] responseBody, VoucherOrderResultModel parsedObject) {
                if (!isActive()) {
                    return;
                }
                // A reply without a url can't open the PayPal page, so the dialog is dismissed and
                // the default payment notification appears, as for an unlisted failure.
                if (parsedObject != null && !StringUtils.isEmpty(parsedObject.url)) {
                    gotoPaypalPayment(parsedObject);
                } else {
                    dismissProgressDialog();
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.drop_down_notification_payment, null);
                    showPromatMsg(view);

                }
            }

            @Override
            public void onFailure(int task_id, int statusCode, Exception error, final VoucherOrderResultModel model) {
                if (!isActive()) {
                    return;
                }
                dismissProgressDialog();
                // Status codes map to fixed handling: 404 gives a dialog that goes back, 480 and
                // 481 give the no-quota and stock messages, 482 gives the per-user limit from the
                // error body, 499 gives a reason-coded action, and anything else gives the default
                // notification.
                switch (statusCode) {
                    case 404:
                        getNorviTixSuperActivity().showNorviTixDialog(R.drawable.voucher_payment_fragment_show_norvi_tix_dialog, getString(R.string.voucher_no_available_voucher), getString(R.string.ok), null, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                getActivity().onBackPressed();

                            }
                        }, null, null, true, 0);
                        break;
                    case 480:
                        showErrorMsg(getString(R.string.voucher_order_no_quota));
                        break;
                    case 481:
                        showErrorMsg(getString(R.string.voucher_not_enough_stock));
                        break;
                    case 482:
                        handle482Error(error, quantity);
                        break;
                    case 499:
                        // For 499 only reasonCode 1 with a url (opened) and reasonCode 2 with a
                        // message (prompt dialog) show anything; other bodies just leave the
                        // screen as it is.
                        if (model != null) {
                            if (model.reasonCode == 1 && model.additionalInfo != null && model.additionalInfo.url != null) {
                                UrlOpener.openUrl(getActivity(), model.additionalInfo.url);
                            } else if (model.reasonCode == 2 && model.message != null) {
                                getNorviTixSuperActivity().showPromptDialog(-1, null, model.message, null, null, null, null, null, true);
                            }
                        }
                        break;
                    default:
                        // The default layout is shown without its text or icon being set.
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.drop_down_notification_payment, null);
                        showPromatMsg(view);
                        break;

                }
            }
        }, this);
    }

    /**
     * Creates an order with the same parameters and failure handling as the PayPal call; a
     * returned order goes to gotoPaymentPage, which drives the Alipay SDK.
     */
    private void voucherOrder() {
        final int quantity = voucherNumPicker.getNum();
        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.VoucherRelated.getGaTagName(), GAActionNameEnum.VOUCHERPAY.getGaTagName(),
                "CityID:" + mRegionID + "; " + "VoucherID:" + voucherId + "; " + "Method:" + ((gateway == 2) ? "Alipay" : "Paypal") + "; " + "VoucherQty:" + quantity);

        Map<String, String> reqMap = new HashMap<String, String>();
        reqMap.put("couponId", String.valueOf(voucherId));
        reqMap.put("regionId", String.valueOf(regionId));
        reqMap.put("quantity", String.valueOf(quantity));
        reqMap.put("gateway", String.valueOf(gateway));

        CouponManager.getInstance().voucherOrder(reqMap, new IResponseHandler<VoucherOrderResultModel>() {
            @Override
            public void onSuccess(int task_id, int statusCode, byte[] responseBody, VoucherOrderResultModel parsedObject) {
                if (!isActive()) {
                    return;
                }

                // A null order only dismisses the dialog; no message is shown.
                if (parsedObject != null) {
                    gotoPaymentPage(parsedObject, gateway);
                } else {
                    dismissProgressDialog();
                }

            }

            @Override
            public void onFailure(int task_id, int statusCode, Exception error, final VoucherOrderResultModel model) {
                if (!isActive()) {
                    return;
                }
                dismissProgressDialog();
                switch (statusCode) {
                    case 404:
                        getNorviTixSuperActivity().showNorviTixDialog(R.drawable.voucher_payment_fragment_show_norvi_tix_dialog, getString(R.string.voucher_no_available_voucher), getString(R.string.ok), null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getActivity().onBackPressed();

                            }
                        }, null, null, true, 0);
                        break;
                    case 480:
                        showErrorMsg(getString(R.string.voucher_order_no_quota));
                        break;
                    case 481:
                        showErrorMsg(getString(R.string.voucher_not_enough_stock));
                        break;
                    case 482:
                        handle482Error(error, quantity);
                        break;

                    case 499:
                        if (model != null) {
                            if (model.reasonCode == 1 && model.additionalInfo != null && model.additionalInfo.url != null) {
                                UrlOpener.openUrl(getActivity(), model.additionalInfo.url);
                            } else if (model.reasonCode == 2 && model.message != null) {
                                getNorviTixSuperActivity().showPromptDialog(-1, null, model.message, null, null, null, null, null, true);
                            }
                        }
                        break;
                    default:

                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.drop_down_notification_payment, null);
                        showPromatMsg(view);
                        break;
                }
            }
        }, this);
    }

    /**
     * Reads maxQuotaPerHead from the 482 response body and shows it in the per-user limit message.
     * The limit stays 0 if the error isn't a VolleyError or the body has no arguments. Any
     * exception while reading or parsing, such as a missing network response, is logged, and then
     * no message appears.
     */
    private void handle482Error(Exception e, int quantity) {
        try {
            String errorMsg = "0";
            if (e instanceof VolleyError) {
                VolleyError error = (VolleyError) e;
                String errStr = new String(error.networkResponse.data);
                VoucherPurchaseErrorResponse errResp = new Gson().fromJson(errStr, VoucherPurchaseErrorResponse.class);
                if (errResp.arguments != null) {
                    errorMsg = String.valueOf(errResp.arguments.maxQuotaPerHead);
                }
            }
            showErrorMsg(getString(R.string.voucher_quantity_user_max_order,errorMsg));
        } catch (Exception ex) {
            Log.e("Error on handling HTTP 482 error", ex);
        }
    }

    /**
     * Packs the three Alipay result parts under the keys the result call sends: memo, result and
     * status.
     */
    private Map<String, String> getAlipayParams(String memo, String result, String resultStatus) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("memo", memo);
        params.put("result", result);
        params.put("status", resultStatus);
        return params;
    }

    /**
     * Reports a gateway result to the server. Success opens the success page. Status 404, 462 and
     * 463 show the payment-failed message and keep the user here. Any other failure opens the same
     * page in its pending state with whatever model came back, which may be null.
     */
    private void onPaymentResult(ApiConstants.ApiMethod apiMethod, Map<String, String> params, final int resultStatus) {
        CouponManager.getInstance().onVoucherPaymentResult(params, apiMethod, resultStatus, new IResponseHandler<VoucherPaidResultModel>() {
            @Override
            public void onSuccess(int task_id, int statusCode, byte[] responseBody, VoucherPaidResultModel parsedObject) {
                if (!isActive()) {
                    return;
                }
                dismissProgressDialog();
                gotoPaidSuccess(parsedObject, true);
            }

            @Override
            public void onFailure(int task_id, int statusCode, Exception error, VoucherPaidResultModel parsedObject) {
                if (!isActive()) {
                    return;
                }
                dismissProgressDialog();
                if (statusCode == 404 || statusCode == 462 || statusCode == 463) {
                    showOrderResultErrorMsg();
                } else {
                    // redirect to pending page
                    gotoPaidPending(parsedObject);
                }
            }
        }, this);
    }

    /**
     * Same outcome handling as onPaymentResult, for a payment the PayPal page returned as OK;
     * params carry the stored order's region and internal reference ids.
     */
    private void onPaypalPaymentSuccess(Map<String, String> params) {
        CouponManager.getInstance().onVoucherPaypalPaymentSuccess(params, new IResponseHandler<VoucherPaidResultModel>() {
            @Override
            public void onSuccess(int task_id, int statusCode, byte[] responseBody, VoucherPaidResultModel parsedObject) {
                if (!isActive()) {
                    return;
                }
                dismissProgressDialog();
                gotoPaidSuccess(parsedObject, true);
            }

            @Override
            public void onFailure(int task_id, int statusCode, Exception error, VoucherPaidResultModel parsedObject) {
                if (!isActive()) {
                    return;
                }
                dismissProgressDialog();
                if (statusCode == 404 || statusCode == 462 || statusCode == 463) {
                    showOrderResultErrorMsg();
                } else {
                    // redirect to pending page
                    gotoPaidPending(parsedObject);
                }
            }
        }, this);
    }

    /**
     * Tells the server the user cancelled on PayPal; both responses are ignored, and the cancel
     * message is shown by the caller.
     */
    private void onPaypalPaymentCancel(Map<String, String> params) {
        CouponManager.getInstance().onVoucherPaypalPaymentCancel(params, new IResponseHandler<String>() {
            @Override
            public void onSuccess(int task_id, int statusCode, byte[] responseBody, String parsedObject) {

            }

            @Override
            public void onFailure(int task_id, int statusCode, Exception error, String parsedObject) {

            }

        }, this);
    }

    /**
     * Alipay counterpart of onPaypalPaymentCancel, also ignoring both responses.
     */
    private void onAlipayPaymentCancel(Map<String, String> params) {
        CouponManager.getInstance().onVoucherAlipayPaymentCancel(params, new IResponseHandler<String>() {
            @Override
            public void onSuccess(int task_id, int statusCode, byte[] responseBody, String parsedObject) {

            }

            @Override
            public void onFailure(int task_id, int statusCode, Exception error, String parsedObject) {

            }

        }, this);
    }

    /**
     * Stores the order and, for Alipay, runs the SDK payment; for any other gateway value nothing
     * further happens here.
     */
    private void gotoPaymentPage(final VoucherOrderResultModel parsedObject, final int gateway) {
        paidResultModel = parsedObject;
        if (gateway == PaymentGateway.Alipay.value()) {
            Context context = getContext();
            // Sandbox mode comes from a boolean resource and is set before PayTask runs; no
            // context means no change.
            if (context != null && context.getResources().getBoolean(R.bool.enable_sandbox)) {
                EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
            }

            // PayTask.pay blocks until the Alipay flow finishes, so it runs on a new thread.
            // isActive is checked before and after the call, because the fragment may have left
            // the screen meanwhile.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    if (!isActive()) {
                        return;
                    }
                    final String aliresult = new PayTask(getActivity()).pay(parsedObject.alipayData.parameters, true);

                    if (!isActive()) {
                        return;
                    }

                    // Parsing and every view change move back to the UI thread, with one more
                    // isActive check there.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isActive()) {
                                return;
                            }

                            // each part of the result looks like key={value}
                            String memo = "";
                            String resultStatus = "";
                            String result = "";
                            // Each part's value is the text between its first { and first }, so
                            // memo={done} gives done. Each part must hold a { before a }, since
                            // substring is called on every part. A part is matched by the key text
                            // it contains, and parts matching no key are skipped.
                            String[] allRetStr = aliresult.split(";");
                            for (int i = 0; i < allRetStr.length; i++) {
                                String key = allRetStr[i].substring(allRetStr[i].indexOf("{") + 1, allRetStr[i].indexOf("}"));
                                if (allRetStr[i].contains("resultStatus=")) {
                                    resultStatus = key;
                                } else if (allRetStr[i].contains("result=")) {
                                    result = key;
                                } else if (allRetStr[i].contains("memo=")) {
                                    memo = key;
                                }
                            }

                            // Codes are matched with contains, not equality. A success status with
                            // an empty result shows the order error instead of being sent.
                            // Otherwise the result is reported with status 1, and that call's
                            // reply dismisses the dialog.
                            if (resultStatus.contains(AlipayResultEnum.OK.getCode())) {
                                // payment success
                                if (StringUtils.isEmpty(result) || StringUtils.isEmpty(resultStatus)) {
                                    dismissProgressDialog();
                                    showOrderErrorMsg();
                                } else {
                                    onPaymentResult(CouponManager.OffersCouponManagerApiMethod.voucherOrderAlipayResult, getAlipayParams(memo, result, resultStatus), 1);
                                }
                            } else if (resultStatus.contains(AlipayResultEnum.ALIPAYBACKENDOVERTIME.getCode())||resultStatus.contains(AlipayResultEnum.ALIPAYTRANSACTIONERROR.getCode()) ) {
                                // redirect to pending page
                                gotoPaidPending(null);
                                // Reached for timeout and transaction-error codes. The pending
                                // page above opened with no server model, so gotoPaidSuccess fills
                                // it from paidResultModel and the on-screen values.
                                dismissProgressDialog();
                            } else if (resultStatus.contains(AlipayResultEnum.CANCELBYUSER.getCode())) {
                                // cancel
                                Map<String, String> cancelParams = new HashMap<String, String>();
                                // The cancel is reported with the stored order's ids, and the
                                // cancel message is shown without waiting for the server's reply.
                                cancelParams.put("regionId", String.valueOf(paidResultModel.regionId));
                                cancelParams.put("internalReferenceId", String.valueOf(paidResultModel.internalReferenceId));

                                onAlipayPaymentCancel(cancelParams);
                                showOrderCancelMsg();
                                dismissProgressDialog();
                            } else if (resultStatus.contains(AlipayResultEnum.CONNECTIONERROR.getCode())) {
                                // connection error
                                showNetworkErrorMsg();
                                // Connection errors show the network message only; the order is
                                // not reported.
                                dismissProgressDialog();
                            } else {
                                // other error
                                showOrderErrorMsg();
                                // Any status not matched above is shown as a failed payment.
                                dismissProgressDialog();
                            }
                        }
                    });
                }
            };

            new Thread(payRunnable).start();
        }
    }

    /**
     * Opens the result page in its pending state, with the same field filling as a success.
     */
    private void gotoPaidPending(VoucherPaidResultModel parsedObject) {
        gotoPaidSuccess(parsedObject, false);
    }

    /**
     * Fills the result page from the server model where its fields are set, else from this screen,
     * and opens it for a result. It writes into the fragment's own arguments bundle, so the page
     * also receives couponId, regionId and COUPON_MODEL, and the arguments keep the written keys
     * afterwards.
     */
    private void gotoPaidSuccess(VoucherPaidResultModel parsedObject, boolean isSuccess) {
        Intent intent = new Intent(getActivity(), VoucherPaymentSuccessActivity.class);
        Bundle bundle = getArguments();
        if (parsedObject != null) {
            // Each field prefers the server value: referenceNo, a quantity above 0, priceTag and
            // pointTag. The fallbacks are the stored order's referenceNo, the picker count, the
            // shown total and getPoints; paidTime has no fallback.
            if (!StringUtils.isEmpty(parsedObject.referenceNo)) {
                bundle.putString("referenceNo", parsedObject.referenceNo);
            } else {
                bundle.putString("referenceNo", paidResultModel.referenceNo);
            }
            if (parsedObject.quantity > 0) {
                bundle.putInt("quanity", parsedObject.quantity);

            } else {
                bundle.putInt("quanity", voucherNumPicker.getNum());
            }
            if (!StringUtils.isEmpty(parsedObject.priceTag)) {
                bundle.putString("totalPrice", parsedObject.priceTag);
            } else {
                bundle.putString("totalPrice", payTotalPrice.getText().toString());
            }
            if (!StringUtils.isEmpty(parsedObject.pointTag)) {
                bundle.putString("totalPoint", parsedObject.pointTag);
            } else {
                bundle.putString("totalPoint", getPoints(voucherNumPicker.getNum()));
            }
            bundle.putString("paidTime", parsedObject.paymentDate);

        } else {
            // Without a server model the reference comes from resultModel's response id when
            // present, else from the stored order; quantity, price and points always come from
            // this screen.
            if (resultModel != null && resultModel.response != null && !StringUtils.isEmpty(resultModel.response.id)) {
                bundle.putString("referenceNo", resultModel.response.id);
            } else {
                bundle.putString("referenceNo", paidResultModel.referenceNo);
            }

            bundle.putInt("quanity", voucherNumPicker.getNum());
            bundle.putString("totalPrice", payTotalPrice.getText().toString());
            bundle.putString("totalPoint", getPoints(voucherNumPicker.getNum()));

        }

        // isSuccess is true only from the two server success callbacks; every pending path passes
        // false.
        bundle.putBoolean("success", isSuccess);
        intent.putExtras(bundle);
        startActivityForResult(intent, GOTO_PAYMENT_SUCCESS_CODE);
    }

    /**
     * Routes results from the two activities this fragment starts for a result, then always passes
     * them to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK from the result page closes the whole checkout, handing the page's data to the
        // host activity's caller.
        if (requestCode == GOTO_PAYMENT_SUCCESS_CODE && resultCode == android.app.Activity.RESULT_OK) {
            getActivity().setResult(android.app.Activity.RESULT_OK, data);
            getActivity().finish();
        } else if (requestCode == GOTO_PAYPAL_CODE) {
            // An OK from the PayPal page is confirmed with the server using the stored order's
            // ids, and the dialog stays until that reply.
            if (resultCode == android.app.Activity.RESULT_OK) {
                Map<String, String> params = new HashMap<String, String>();
                params.put("regionId", String.valueOf(paidResultModel.regionId));
                params.put("internalReferenceId", String.valueOf(paidResultModel.internalReferenceId));
                onPaypalPaymentSuccess(params);
            } else if (resultCode == android.app.Activity.RESULT_CANCELED) {
                // cancel
                if (data != null) {
                    // The server cancel call is made only when the page marked the cancel as the
                    // user's; every cancel still shows the message and drops the dialog.
                    boolean isUserCancel = data.getBooleanExtra("isUserCancel", false);
                    if (isUserCancel) {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("regionId", String.valueOf(paidResultModel.regionId));
                        params.put("internalReferenceId", String.valueOf(paidResultModel.internalReferenceId));
                        onPaypalPaymentCancel(params);
                    }
                }
                showOrderCancelMsg();
                dismissProgressDialog();
            } else if (resultCode == 3436435) {
                // Result code 3436435 from the PayPal page is handled as a failed payment; any
                // other result code leaves the dialog shown.
                dismissProgressDialog();
                showOrderErrorMsg();
            }

        }

        // The superclass still receives every result after the handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Warns that the terms box must be ticked, using the shared drop-down notification with the
     * warning icon.
     */
    private void showNoCheckPrivacy() {

        View alipanotifyView = LayoutInflater.from(getContext()).inflate(R.layout.drop_down_notification_payment, null);
        ImageView alipayNotifyIcon = (ImageView) alipanotifyView.findViewById(R.id.alipayNotifyIcon);
        alipayNotifyIcon.setImageResource(R.drawable.ic_warning);
        TextView alipayNotifyText = (TextView) alipanotifyView.findViewById(R.id.alipayNotifyText);
        alipayNotifyText.setText(getString(R.string.voucher_order_input_check_tnc));
        showPromatMsg(alipanotifyView);
    }

    /**
     * Logs a cancel event, then shows the cancel notification with the warning icon.
     */
    private void showOrderCancelMsg() {
        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.VoucherRelated.getGaTagName(), GAActionNameEnum.VOUCHERCANCEL.getGaTagName(),
                "CityID:" + mRegionID + "; " + "VoucherID:" + voucherId);

        View notifyView = LayoutInflater.from(getContext()).inflate(R.layout.drop_down_notification_payment, null);
        ImageView notifyIcon = (ImageView) notifyView.findViewById(R.id.alipayNotifyIcon);
        notifyIcon.setImageResource(R.drawable.ic_warning);
        TextView notifyText = (TextView) notifyView.findViewById(R.id.alipayNotifyText);
        notifyText.setText(R.string.voucher_cancel_payment);
        showPromatMsg(notifyView);
    }

    /**
     * showOrderErrorMsg and showOrderResultErrorMsg log the same failure event and show the same
     * payment-failed text.
     */
    private void showOrderErrorMsg() {
        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.VoucherRelated.getGaTagName(), GAActionNameEnum.VOUCHERFAIL.getGaTagName(),
                "CityID:" + mRegionID + "; " + "VoucherID:" + voucherId);

        View notifyView = LayoutInflater.from(getContext()).inflate(R.layout.drop_down_notification_payment, null);
        ImageView notifyIcon = (ImageView) notifyView.findViewById(R.id.alipayNotifyIcon);
        notifyIcon.setImageResource(R.drawable.ic_warning);
        TextView notifyText = (TextView) notifyView.findViewById(R.id.alipayNotifyText);
        notifyText.setText(R.string.voucher_payment_fail);
        showPromatMsg(notifyView);
    }

    private void showOrderResultErrorMsg() {
        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.VoucherRelated.getGaTagName(), GAActionNameEnum.VOUCHERFAIL.getGaTagName(),
                "CityID:" + mRegionID + "; " + "VoucherID:" + voucherId);

        View notifyView = LayoutInflater.from(getContext()).inflate(R.layout.drop_down_notification_payment, null);
        ImageView notifyIcon = (ImageView) notifyView.findViewById(R.id.alipayNotifyIcon);
        notifyIcon.setImageResource(R.drawable.ic_warning);
        TextView notifyText = (TextView) notifyView.findViewById(R.id.alipayNotifyText);
        notifyText.setText(R.string.voucher_payment_fail);
        showPromatMsg(notifyView);
    }

    /**
     * Logs a failure event and shows the given text; the order calls use it for the 480, 481 and
     * 482 replies.
     */
    private void showErrorMsg(String errorText) {
        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.VoucherRelated.getGaTagName(), GAActionNameEnum.VOUCHERFAIL.getGaTagName(),
                "CityID:" + mRegionID + "; " + "VoucherID:" + voucherId);

        View notifyView = LayoutInflater.from(getContext()).inflate(R.layout.drop_down_notification_payment, null);
        ImageView notifyIcon = (ImageView) notifyView.findViewById(R.id.alipayNotifyIcon);
        notifyIcon.setImageResource(R.drawable.ic_warning);
        TextView notifyText = (TextView) notifyView.findViewById(R.id.alipayNotifyText);
        notifyText.setText(errorText);
        showPromatMsg(notifyView);
    }

    /**
     * Unlike the other messages, this keeps the layout's default icon and only sets the
     * network-error text.
     */
    private void showNetworkErrorMsg() {
        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.VoucherRelated.getGaTagName(), GAActionNameEnum.VOUCHERFAIL.getGaTagName(),
                "CityID:" + mRegionID + "; " + "VoucherID:" + voucherId);

        View notifyView = LayoutInflater.from(getContext()).inflate(R.layout.drop_down_notification_payment, null);
        TextView notifyText = (TextView) notifyView.findViewById(R.id.alipayNotifyText);
        notifyText.setText(R.string.voucher_network_error);
        showPromatMsg(notifyView);
    }

    /**
     * Shows view as a top overlay alert of full width and 80 dp height. Any previous alert from
     * this fragment is removed first, so only one is held at a time. The new one is made visible
     * with a 200 ms argument if not already shown, and auto-dismisses after 3000 ms.
     */
    @Override
    public void showPromatMsg(View view) {

        if (mDropDownNotification != null) {
            mDropDownNotification.removeAlert();
            mDropDownNotification = null;
        }
        // The not-focusable and not-touch-modal flags let key input and touches outside the alert
        // still reach the screen below while it shows.
        mDropDownNotification = new DropDownNotification.Builder(view, ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(getContext(), 80))
                .setFlag(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                .setType(WindowManager.LayoutParams.TYPE_TOAST)
                .setFormat(PixelFormat.TRANSLUCENT)
                .setGravity(Gravity.TOP)
                .setDismissDuration(3000L)
                .setAutoDismiss(true)
                .setY(0)
                .build();
        if (!mDropDownNotification.getVisible())
            mDropDownNotification.setNotificationVisible(true, 200L);
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_voucher_payment_checkout;

    }

    /**
     * Drops the reference only; an alert already on screen is left to its auto-dismiss.
     */
    @Override
    public void onDestroy() {
        mDropDownNotification = null;

        super.onDestroy();
    }

    /**
     * Builds the terms line with three links in the voucher_order_tnc_checkbox text. The privacy
     * policy and general terms links come from the region's country, looked up by the localized
     * name_lang_dict_key. The third link opens the voucher's own terms.
     */
    private void setupOrderPrivacyPromat() {
        // The country may be null; each country link checks it and its URL map only when tapped.
        final CountryModel countryModel = RegionManager.getInstance(getActivity().getApplicationContext()).getCountry(regionId);

        List<SpannableHelper.SpanItem> itemList = new ArrayList<SpannableHelper.SpanItem>();

        ClickableSpan privacyCheckBoxPrivacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                if (countryModel != null && countryModel.privacyPolicyUrl != null && !StringUtils.isEmpty(countryModel.privacyPolicyUrl.get(getString(R.string.name_lang_dict_key)))) {
                    UrlOpener.openUrl(getActivity(), countryModel.privacyPolicyUrl.get(getString(R.string.name_lang_dict_key)));
                } else {
                    UrlOpener.openUrl(getActivity(), "");
                }
            }
        };
        itemList.add(new SpannableHelper.SpanItem(privacyCheckBoxPrivacySpan, getString(R.string.voucher_order_tnc_checkbox_privacy_part), R.color.om_common_blue_1));

        ClickableSpan privacyCheckBoxTncSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                if (countryModel != null && countryModel.tncUrl != null && !StringUtils.isEmpty(countryModel.tncUrl.get(getString(R.string.name_lang_dict_key)))) {
                    UrlOpener.openUrl(getActivity(), countryModel.tncUrl.get(getString(R.string.name_lang_dict_key)));
                } else {
                    UrlOpener.openUrl(getActivity(), "");
                }
            }
        };
        itemList.add(new SpannableHelper.SpanItem(privacyCheckBoxTncSpan, getString(R.string.voucher_order_tnc_checkbox_tnc_part), R.color.om_common_blue_1));

        ClickableSpan privacyCheckBoxVoucherTncSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The voucher terms open in TncActivity with the coupon's tc text, read at tap
                // time from the COUPON_MODEL argument.
                Intent intent = new Intent(getActivity(), TncActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.coupon_terms_and_conditions));
                bundle.putString("tnc", voucherModel.tc);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        };
        itemList.add(new SpannableHelper.SpanItem(privacyCheckBoxVoucherTncSpan, getString(R.string.voucher_order_tnc_checkbox_voucher_part), R.color.om_common_blue_1));

        // SpannableHelper receives the full text and the three span items, each pairing a span
        // with its text part and the link colour.
        SpannableHelper.setSpannableText(voucherPrivacy, getString(R.string.voucher_order_tnc_checkbox), itemList);
    }

    /**
     * Keeps the dialog so dismissProgressDialog can close it later.
     */
    private void showProgressDialog() {
        progressDialog = getNorviTixSuperActivity().showProgressDialog(null, false);
    }

    /**
     * dismissAllowingStateLoss lets this run from network callbacks that may arrive after the
     * fragment's state is saved; the field is cleared so repeated calls do nothing.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isActive()) {
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }

    }

    public boolean isPaying() {
        return isPaying;
    }
}
