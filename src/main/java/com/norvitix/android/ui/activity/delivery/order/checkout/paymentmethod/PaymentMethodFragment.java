/*
 * Lets the user choose a payment method at checkout and writes the choice into the shared
 * place-order request. initView builds the list from the vendor's payment types, keeping those the
 * region's supported ids allow, and keeps them in a PaymentSelectionItem that the adapter uses for
 * selection. When the bottom bar's book button is pressed, onBook checks the choice in turn: is
 * one made, is it valid, and is the request present. It then stores the change amount and payment
 * type, records an analytics event, and either closes the screen or continues the base checkout
 * flow. Invalid or missing choices lead to one of two prompt dialogs.
 */
package com.norvitix.android.ui.activity.delivery.order.checkout.paymentmethod;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.manager.FoodpandaManager;
import com.norvitix.android.network.models.FoodpandaModel;
import com.norvitix.android.network.models.foodpanda.VendorDetailModel;
import com.norvitix.android.ui.activity.delivery.order.checkout.CheckoutBaseFragment;
import com.norvitix.android.ui.activity.widget.tmWidget.BookingButton;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.util.ArrayList;

import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.delivery.manager.OrderManager;
import unnamed.PagingSettings;
import unnamed.PaymentMethodAdapter;
import unnamed.PaymentSelectionListener;
import unnamed.FormatUtils;

public class PaymentMethodFragment extends CheckoutBaseFragment {

    private RecyclerView recyclerView;
    private PaymentMethodAdapter paymentMethodAdapter;
    /**
     * Stays null unless initView finds at least one supported payment. In that case every onBook
     * call shows the payment-required prompt.
     */
    private PaymentSelectionItem paymentSelector;

    @Override
    public void initView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycle_view);
        // Assigning the inherited bookingButton is what lets the bottom-bar logic show and update
        // the order button on this screen.
        bookingButton = (BookingButton) rootView.findViewById(R.id.order_button);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        paymentMethodAdapter = new PaymentMethodAdapter();
        paymentMethodAdapter.setPaging(new PagingSettings(50, true));
        recyclerView.setAdapter(paymentMethodAdapter);

        VendorDetailModel paymentVendorDetail = OrderManager.getInstance().getVendorDetailModel();
        FoodpandaModel foodpandaModel = FoodpandaManager.getInstance().getFoodpandaModelByRegionId(mRegionID);
        // Every part must be present and non-empty: the request, the vendor data and its payment
        // types, and the region model and its supported ids. If any check fails, the adapter gets
        // no payment selector.
        if(OrderManager.getInstance().getPlaceOrderRequestModel() != null && paymentVendorDetail != null && foodpandaModel != null && foodpandaModel.supportedPaymentIds != null && foodpandaModel.supportedPaymentIds.size() > 0 && paymentVendorDetail.data != null && paymentVendorDetail.data.payment_types != null && paymentVendorDetail.data.payment_types.size() > 0) {
            ArrayList<VendorDetailModel.Payment> availablePayments = paymentVendorDetail.data.getSupportedPayments(foodpandaModel.supportedPaymentIds);
            if(availablePayments.size() > 0) {
                paymentSelector = new PaymentSelectionItem(availablePayments, OrderManager.getInstance().getPlaceOrderRequestModel().expected_total_amount);
                paymentMethodAdapter.setPaymentSelector(paymentSelector);
            }
        }

        // Closes the soft keyboard on any touch in the list. Returning false leaves the event
        // unconsumed, so scrolling and row taps still work.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                PaymentMethodFragment.this.hideInputMethod(view);
                return false;
            }
        });

        paymentMethodAdapter.setSelectionListener(new PaymentSelectionListener());
    }


    @Override
    public void onResume() {
        super.onResume();
        if(this.paymentMethodAdapter != null) {
            // Redraws every row on return to the screen, so the rows reflect any state that
            // changed while the fragment was paused.
            this.paymentMethodAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadData() {
        // Passes false, so the bar appears or disappears with a zero-length animation.
        this.refreshVoucherStatus(false);
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_payment_method;
    }

    @Override
    public void onBook(BookingButton.Status status) {
        synchronized (this) {
            if (this.paymentSelector != null && this.paymentSelector.getPaymentMethod() != null) {
                if (this.paymentSelector.isValidPayment()) {
                    if (OrderManager.getInstance().getPlaceOrderRequestModel() != null) {
                        // The change amount is kept only for method id 1, and only when it is
                        // above zero. A zero or negative value, and every other method, store an
                        // empty string.
                        if (this.paymentSelector.getPaymentMethod().id == 1) {
                            OrderManager.getInstance().getPlaceOrderRequestModel().change_for = (double) this.paymentSelector.getChangeFor() > 0.0D ? String.valueOf(this.paymentSelector.getChangeFor()) : "";
                        } else {
                            OrderManager.getInstance().getPlaceOrderRequestModel().change_for = "";
                        }

                        // The label defaults to Method:Cash, and only ids 3 and 5 replace it. So
                        // any other id, not just id 1, is reported as cash.
                        String eventName = "Method:Cash";
                        if (this.paymentSelector.getPaymentMethod().id == 3) {
                            eventName = "Method:PayPal";
                        } else if (this.paymentSelector.getPaymentMethod().id == 5) {
                            eventName = "Method:Card";
                        }

                        AnalyticsTracker.getInstance().trackEvent(this.getActivity(), GAActionGroupEnum.DeliveryRelated.getGaTagName(), GAActionNameEnum.DELIVERYPAYMENTMETHOD.getGaTagName(), eventName);
                        // In edit mode, choosing the payment type already on the request changes
                        // nothing, so the screen shows loading and closes without calling the base
                        // booking flow. In any other case the new id is written before
                        // super.onBook runs.
                        if (CheckoutBaseFragment.Mode.Edit == this.mode && OrderManager.getInstance().getPlaceOrderRequestModel().payment_type_id == this.paymentSelector.getPaymentMethod().id) {
                            this.showLoadingView(View.VISIBLE);
                            this.getActivity().finish();
                        } else {
                            OrderManager.getInstance().getPlaceOrderRequestModel().payment_type_id = this.paymentSelector.getPaymentMethod().id;
                            super.onBook(status);
                        }
                    }
                } else {
                    // Hides the soft keyboard before the amount dialog is shown.
                    InputMethodManager imm = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(this.rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    this.showCodPriceDialog();
                }
            } else {
                this.showPaymentRequiredPrompt();
            }
        }

    }


    /**
     * Puts the request's expected total, formatted for the region, into the message text. If there
     * is no request it uses an empty string.
     */
    private void showCodPriceDialog() {
        synchronized (this) {
            String surchargeTxt = "";
            if (OrderManager.getInstance().getPlaceOrderRequestModel() != null) {
                surchargeTxt = FormatUtils.formatSignedLabel(this.getContext(), OrderManager.getInstance().getPlaceOrderRequestModel().expected_total_amount, this.mRegionID, false);
            }

            this.getNorviTixSuperActivity().showPromptDialog(-1, null, this.getString(R.string.delivery_checkout_payment_cod_amount_msg, new Object[]{surchargeTxt}), null, null, null, null, null, true);
        }
    }

    /**
     * Shown when no selector exists or no method has been picked yet.
     */
    private void showPaymentRequiredPrompt() {
        synchronized (this) {
            this.getNorviTixSuperActivity().showPromptDialog(-1, null, this.getString(R.string.delivery_checkout_payment_select_remind), null, null, null, null, null, true);
        }
    }
}
