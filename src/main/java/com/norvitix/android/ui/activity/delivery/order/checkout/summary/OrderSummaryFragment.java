/*
 * Shows the checkout summary of a delivery order as a recycler list and keeps it in step with the
 * order state held by the OrderManager singleton. Each summary request returns through
 * responseHandler. Its success path stores the calculation, sets the voucher item's mode and
 * rebuilds the whole list. Its failure path retries without the voucher when a 400 arrives while
 * one is attached. Voucher edits, results from other screens and the book button all write to the
 * shared place-order request model before asking for a fresh summary or going on to booking. The
 * voucher item's Loading mode doubles as a busy flag that suppresses the base loading view and
 * blocks edit taps.
 */
package com.norvitix.android.ui.activity.delivery.order.checkout.summary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.FoodpandaManager;
import com.norvitix.android.network.models.FoodpandaModel;
import com.norvitix.android.network.models.foodpanda.AddressModel;
import com.norvitix.android.network.models.foodpanda.FPUserModel;
import com.norvitix.android.network.models.foodpanda.OrderCalculateModel;
import com.norvitix.android.network.models.foodpanda.VendorDetailModel;
import com.norvitix.android.ui.activity.delivery.order.checkout.CheckoutBaseFragment;
import com.norvitix.android.ui.activity.widget.tmWidget.BookingButton;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;

import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.delivery.manager.OrderManager;
import unnamed.MultiTypeAdapter;
import unnamed.PaymentMethodItem;
import unnamed.FormatUtils;
import com.norvitix.android.ui.activity.delivery.order.checkout.HeaderItem;
import unnamed.StringUtils;
import unnamed.SummaryFooterItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewEmptyItem;

public class OrderSummaryFragment extends CheckoutBaseFragment {
    private static final String TAG = "OrderSummaryFragment";
    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    private SummaryInfoItem customerInfoItem;
    private SummaryInfoItem specialNoteItem;
    private SummaryInfoItem addressItem;
    /**
     * Created once in initView and re-added on every rebuild, so its mode and message survive list
     * rebuilds.
     */
    private VoucherCodeItem voucherItem;
    private PaymentMethodItem paymentItem;
    /**
     * Holds the model cached in OrderManager at initView, or the first successful result if that
     * was null; later results replace only the OrderManager copy.
     */
    private OrderCalculateModel calculateResult;
    /**
     * Set when the invalid-voucher prompt is shown and reset by the dialog callback; onBook reads
     * it to tell a confirmed retry from a first tap.
     */
    private boolean voucherInvalidConfirmed;

    @Override
    public void showLoadingView(int visibility) {
        // Requests to show the loading view are dropped while the voucher item is in Loading mode;
        // hiding always reaches the base class.
        if (visibility != View.VISIBLE
                || (voucherItem == null ||
                VoucherCodeItem.Mode.Loading != voucherItem.getMode())) {
            super.showLoadingView(visibility);
        }
    }

    @Override
    public boolean isShowingLoadingView() {
        // Edit callbacks in the list check this, so taps are ignored while either the voucher
        // check or the base loading view is in progress.
        return (voucherItem != null && VoucherCodeItem.Mode.Loading == voucherItem.getMode())
                || super.isShowingLoadingView();
    }

    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.recycle_view);
        bookButton = rootView.findViewById(R.id.order_button);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MultiTypeAdapter();
        adapter.setHeader(new NorviTixRecyclerViewEmptyItem(50, true));
        recyclerView.setAdapter(adapter);

        // Any scroll that leaves the idle state closes the soft keyboard, so a voucher field being
        // edited loses focus and its focus handler runs.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    InputMethodManager inputMethod = (InputMethodManager) getContext().
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethod.isActive()) {
                        inputMethod.hideSoftInputFromWindow(rootView.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });
        calculateResult = OrderManager.getInstance().getOrderCalculateModel();
        // The voucher starts EMPTY unless a code was stored earlier, in which case it starts in
        // Loading mode and the code is re-attached to the request so the first summary call
        // validates it.
        VoucherCodeItem.Mode voucherStype = VoucherCodeItem.Mode.EMPTY;
        try {
            // Vouchers left from an earlier pass are cleared before the stored code is added
            // again; any exception from the lookup is swallowed so setup continues.
            OrderManager.getInstance().getPlaceOrderRequestModel().vouchers.clear();
        } catch (Exception e) {
        }
        if (!StringUtils.isEmpty(OrderManager.getInstance().getVoucherCode())) {
            voucherStype = VoucherCodeItem.Mode.Loading;
            OrderManager.getInstance().getPlaceOrderRequestModel().vouchers.add(OrderManager.getInstance().getVoucherCode());
        }
        voucherItem = new VoucherCodeItem(OrderManager.getInstance().getVoucherCode(), voucherStype,
                null, new View.OnFocusChangeListener() {
            // Trimmed voucher text captured when the field gains focus; it is compared on focus
            // loss to decide whether a new check is needed.
            private String lastTrimmedText;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!isShowingLoadingView()) {
                    if (!hasFocus) {
                        if (voucherItem != null && OrderManager.getInstance().getPlaceOrderRequestModel() != null && OrderManager.getInstance().getPlaceOrderRequestModel().vouchers != null) {
                            // A new check runs only when the text changed: a non-empty trimmed
                            // value different from the remembered one, or an empty field where the
                            // remembered value was not empty. Example: remembered "ABC" and input
                            // " ABC " trims to "ABC", so nothing is requested and the book button
                            // is re-enabled.
                            if ((!StringUtils.isEmpty(voucherItem.getInputText()) && !voucherItem.getInputText().trim().equals(lastTrimmedText))
                                    || (StringUtils.isEmpty(voucherItem.getInputText()) && !StringUtils.isEmpty(lastTrimmedText))) {
                                // The old voucher, stored code and stored voucher error are
                                // dropped first, so a cleared field removes the voucher from the
                                // request entirely.
                                OrderManager.getInstance().getPlaceOrderRequestModel().vouchers.clear();
                                OrderManager.getInstance().setVoucherCode(null);
                                OrderManager.getInstance().setVoucherErrorOrderCalculateModel(null);
                                if (!StringUtils.isEmpty(voucherItem.getInputText())) {
                                    OrderManager.getInstance().getPlaceOrderRequestModel().vouchers.add(voucherItem.getInputText().trim());
                                    OrderManager.getInstance().setVoucherCode(voucherItem.getInputText().trim());
                                }
                                voucherItem.setMode( VoucherCodeItem.Mode.Loading);
                                requestOrderSummary();
                                // Hides the base loading view, leaving the voucher item's Loading
                                // mode as the progress state until the response arrives.
                                showLoadingView(View.GONE);
                                hideInputMethod(recyclerView);
                            } else {
                                if (StringUtils.isEmpty(voucherItem.getInputText())) {
                                    voucherItem.setMode(VoucherCodeItem.Mode.EMPTY);
                                }
                                setBookButtonEnabled(true, true);

                            }
                        }
                    } else {
                        lastTrimmedText = StringUtils.isEmpty(voucherItem.getInputText()) ? "" : voucherItem.getInputText().trim();
                        // Booking stays disabled while the voucher field has focus, so an
                        // unchecked code cannot be placed with the order.
                        setBookButtonEnabled(false, true);
                    }
                }
            }
        }, (v, actionId, event) -> {
            hideInputMethod(recyclerView);
            return false;
        });
        // Touching the list closes the keyboard; returning false lets the touch still drive
        // scrolling.
        recyclerView.setOnTouchListener((v, event) -> {
            hideInputMethod(v);
            return false;
        });

        //GA
        try {
            // The screen name is the summary tag followed by the POI id, and the event label reads
            // " PoiId:<id>; CityID:<region>", so POI 12 in region 3 gives " PoiId:12; CityID:3";
            // any failure here is only logged.
            int poiId = OrderManager.getInstance().getPoiModel().poiId;
            AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.DeliverySummary.getGaTagName() + poiId);

            //[GA, ACTION]: Action enter Summary page
            AnalyticsTracker.getInstance().trackEvent(getActivity(),
                    GAActionGroupEnum.DeliveryRelated.getGaTagName(),
                    GAActionNameEnum.DELIVERYSUMMARY.getGaTagName(),
                    " PoiId:" + poiId + "; CityID:" + mRegionID);
        } catch (Exception ex) {
            Log.e("Error", ex);
        }
    }

    @Override
    public void loadData() {
        // The book button is put in its general status before the first calculation request;
        // handleSuccess re-enables it once a result with data arrives.
        setBookButtonStatus(BookingButton.Status.GENERAL, false, false);
        requestOrderSummary();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The keyboard is closed before any result is handled, whatever the request code.
        hideInputMethod(recyclerView);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // On request code 32534 with an OK result, the stored voucher error is dropped and
                // the summary is recalculated.
                case 32534:
                    OrderManager.getInstance().setVoucherErrorOrderCalculateModel(null);
                    requestOrderSummary();
                    break;
                case 32536:
                    // The address and customer items are refreshed in place only when their
                    // position lies inside the adapter; a negative position means the item is not
                    // currently in the list.
                    if (addressItem != null && addressItem.getAdapterPosition() >= 0 && adapter.getItemCount() > addressItem.getAdapterPosition()) {
                        updateAddressItem();
                        adapter.notifyItemChanged(addressItem.getAdapterPosition());
                    }
                    break;
                case 32535:
                    if (customerInfoItem != null && customerInfoItem.getAdapterPosition() >= 0 && adapter.getItemCount() > customerInfoItem.getAdapterPosition()) {
                        updateCustomerInfoItem();
                        adapter.notifyItemChanged(customerInfoItem.getAdapterPosition());
                    }
                    break;
                case 54753:
                    // payment returned a failure
                    try {
                        AnalyticsTracker.getInstance().trackEvent(getActivity(), null, GAActionNameEnum.ORPAYMENTFAIL.getGaTagName(), "Method:Paypal");
                    } catch (Exception ex) {
                        Log.e("Error", ex);
                    }
                    showTransactionFailPrompt();
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        } else if (requestCode == 32534
                && specialNoteItem != null
                && OrderManager.getInstance().getPlaceOrderRequestModel() != null
                && ((specialNoteItem.getInfo() != null
                && !specialNoteItem.getInfo().equals(OrderManager.getInstance().getPlaceOrderRequestModel().customer_comment))
                || (OrderManager.getInstance().getPlaceOrderRequestModel().customer_comment != null
                && !OrderManager.getInstance().getPlaceOrderRequestModel().customer_comment.equals(specialNoteItem.getInfo())))
        ) {
            updateSpecialNoteItem();
            // A non-empty note is redrawn where it sits; if it is not in the list (rebuilds leave
            // empty notes out), the whole list is rebuilt to insert it.
            if (!StringUtils.isEmpty(specialNoteItem.getInfo())) {
                if (specialNoteItem.getAdapterPosition() >= 0 && adapter.getItemCount() > specialNoteItem.getAdapterPosition()) {
                    adapter.notifyItemChanged(specialNoteItem.getAdapterPosition());
                } else {
                    rebuildAdapterItems();
                }
            } else if (specialNoteItem.getAdapterPosition() >= 0 && adapter.getItemCount() > specialNoteItem.getAdapterPosition()) {
                int index = specialNoteItem.getAdapterPosition();
                adapter.removeItem(specialNoteItem);
                adapter.notifyItemRemoved(index);
            }
        }
    }


    @Override
    public IResponseHandler<OrderCalculateModel> getResponseHandler() {
        return responseHandler;
    }

    /**
     * Raw handler type: the generic callbacks cast the payload to OrderCalculateModel and forward
     * it to the typed methods below.
     */
    private final IResponseHandler<OrderCalculateModel> responseHandler = new IResponseHandler() {

        @Override
        public void onSuccess(int statusCode, int heards, byte[] response, Object object) {
            handleSuccess(statusCode, heards, response, (OrderCalculateModel) object);
        }

        @Override
        public void onFailure(int statusCode, int heards, Exception exception, Object object) {
            handleFailure(statusCode, heards, exception, (OrderCalculateModel) object);
        }

        public void handleSuccess(int statusCode, int heards, byte[] response, OrderCalculateModel object) {
            // Responses arriving after the fragment is no longer active are ignored.
            if (isActive()) {
                if (object != null && object.data != null) {
                    if (calculateResult == null) {
                        calculateResult = object;
                    }
                    OrderManager.getInstance().setOrderCalculateModel(object);
                    // Voucher mode is chosen in order: a non-empty voucher list in the result
                    // means Success and clears any stored error; otherwise a stored error with
                    // data means Fail with its message; otherwise the item is reset to EMPTY with
                    // no message.
                    if (OrderManager.getInstance().getOrderCalculateModel().data.voucher != null && OrderManager.getInstance().getOrderCalculateModel().data.voucher.size() > 0) {
                        OrderManager.getInstance().setVoucherErrorOrderCalculateModel(null);
                        voucherItem.setMode(VoucherCodeItem.Mode.Success);
                    } else if (OrderManager.getInstance().getVoucherErrorOrderCalculateModel() != null && OrderManager.getInstance().getVoucherErrorOrderCalculateModel().data != null) {
                        voucherItem.setModeWithMessage(VoucherCodeItem.Mode.Fail, OrderManager.getInstance().getVoucherErrorOrderCalculateModel().data.message);
                    } else {
                        voucherItem.setMessage(null);
                        voucherItem.setMode(VoucherCodeItem.Mode.EMPTY);
                    }
                    rebuildAdapterItems();
                    setBookButtonEnabled(true,true);
                }
                // The loading view is hidden even when the result carries no data, though the list
                // and book button are then left unchanged.
                showLoadingView(View.GONE);
            }
        }

        public void handleFailure(int statusCode, int heards, Exception exception, OrderCalculateModel object) {
            if (isActive()) {
                // A 400 while a voucher is attached is treated as a voucher rejection. Example:
                // the user enters a code, the server returns 400, the error model is stored and
                // the request is repeated without vouchers; that retry's success then finds the
                // stored error and shows Fail with its message.
                if (statusCode == 400 && OrderManager.getInstance().getPlaceOrderRequestModel() != null && OrderManager.getInstance().getPlaceOrderRequestModel().vouchers != null && OrderManager.getInstance().getPlaceOrderRequestModel().vouchers.size() > 0) {
                    // retry without the rejected voucher
                    OrderManager.getInstance().setVoucherErrorOrderCalculateModel(object);
                    OrderManager.getInstance().getPlaceOrderRequestModel().vouchers.clear();
                    OrderManager.getInstance().setVoucherCode(null);
                    requestOrderSummary();
                } else {
                    // For any other failure, the stored voucher error is dropped and a voucher
                    // left in Loading mode is reset to EMPTY.
                    OrderManager.getInstance().setVoucherErrorOrderCalculateModel(null);
                    if (voucherItem != null && VoucherCodeItem.Mode.Loading == voucherItem.getMode()) {
                        voucherItem.setMode(VoucherCodeItem.Mode.EMPTY);
                        if (voucherItem.getAdapterPosition() >= 0 && adapter.getItemCount() > voucherItem.getAdapterPosition()) {
                            adapter.notifyItemChanged(voucherItem.getAdapterPosition());
                        }
                    }
                    // The server's message is shown when the error body has one, otherwise a
                    // generic error chosen by status code; either retry action requests the
                    // summary again.
                    if (object != null && object.data != null && !StringUtils.isEmpty(object.data.message)) {
                        showConnectionError(null, object.data.message, null, view -> requestOrderSummary());
                    } else {
                        showConnectionError(statusCode, view -> requestOrderSummary());
                    }
                    showLoadingView(View.GONE);
                }
            }
        }
    };

    /**
     * The list is rebuilt from scratch in a fixed order: basket header, basket lines, voucher,
     * prices and payment when a calculation exists, then the special note, delivery-info header,
     * customer, address, delivery time and footer.
     */
    private void rebuildAdapterItems() {
        adapter.clearItems();
        if (OrderManager.getInstance().getOrderCalculateModel() != null) {
            adapter.addItem(new HeaderItem(getString(R.string.delivery_summary_basket_details), (view) -> {
                if (!isShowingLoadingView()) {
                    editBasket(Mode.Edit);
                }
            }));
            // Basket lines, the voucher field and price rows need the calculation data; with only
            // the model present, the header and payment row are still added.
            if (OrderManager.getInstance().getOrderCalculateModel() != null && OrderManager.getInstance().getOrderCalculateModel().data != null) {
                addBasketItems(adapter, OrderManager.getInstance().getOrderCalculateModel().data, mRegionID);
                adapter.addItem(voucherItem);
                addPriceItems(adapter, OrderManager.getInstance().getOrderCalculateModel().data, mRegionID);
            }
            updatePaymentItem();
            adapter.addItem(paymentItem);
            // The button title embeds the request's expected_total_amount as a signed label
            // formatted for the current region.
            bookButton.setTitle(String.format(getString(R.string.delivery_summary_place_order),
                    FormatUtils.formatSignedLabel(getContext(), OrderManager.getInstance().getPlaceOrderRequestModel().expected_total_amount, mRegionID, false)));
            // The button is set back to its general status on each rebuild; handleSuccess then
            // enables it.
            setBookButtonStatus(BookingButton.Status.GENERAL, false, false);
        }
        updateSpecialNoteItem();
        // The note is listed only when it has text; an item kept from an earlier, now-cleared
        // comment stays out of the list.
        if (specialNoteItem != null && !StringUtils.isEmpty(specialNoteItem.getInfo())) {
            adapter.addItem(specialNoteItem);
        }
        updateCustomerInfoItem();
        adapter.addItem(new HeaderItem(getString(R.string.delivery_summary_delivery_info), null));
        if (customerInfoItem != null) {
            adapter.addItem(customerInfoItem);
        }
        updateAddressItem();
        if (addressItem != null) {
            adapter.addItem(addressItem);
        }
        if (OrderManager.getInstance().getVendorDetailModel() != null && OrderManager.getInstance().getVendorDetailModel().data != null) {
            Object[] params = new Object[1];
            // Delivery time is rendered from the vendor's minimum_delivery_time as the single
            // argument to the resource string.
            params[0] = String.valueOf(OrderManager.getInstance().getVendorDetailModel().data.minimum_delivery_time);
            adapter.addItem(new SummaryInfoItem(getString(R.string.delivery_order_delivery_time_value, params), true));
        }
        adapter.addItem(new SummaryFooterItem());
        adapter.notifyDataSetChanged();
    }

    /**
     * The note item is created lazily once a comment exists and is never discarded; when the
     * comment becomes empty its info is still updated so callers can see it is empty.
     */
    private void updateSpecialNoteItem() {
        if (OrderManager.getInstance().getPlaceOrderRequestModel() != null
                && !StringUtils.isEmpty(OrderManager.getInstance().getPlaceOrderRequestModel().customer_comment)) {
            if (specialNoteItem == null) {
                specialNoteItem = new SummaryInfoItem(getString(R.string.delivery_summary_special_note_title),
                        OrderManager.getInstance().getPlaceOrderRequestModel().customer_comment, null, false);
            } else {
                specialNoteItem.setInfo(OrderManager.getInstance().getPlaceOrderRequestModel().customer_comment);
            }
        } else if (specialNoteItem != null && OrderManager.getInstance().getPlaceOrderRequestModel() != null) {
            specialNoteItem.setInfo(OrderManager.getInstance().getPlaceOrderRequestModel().customer_comment);
        }
    }

    private void updateCustomerInfoItem() {
        FPUserModel fpUserModel = OrderManager.getInstance().getFPUserModel();
        if (fpUserModel != null && fpUserModel.data != null) {
            StringBuilder builder = new StringBuilder();
            // Text is built as first name and last name, then email, then country code and mobile
            // number, on three lines.
            builder.append(fpUserModel.data.first_name).append(" ").append(fpUserModel.data.last_name).append("\n").append(fpUserModel.data.email)
                    .append("\n").append(fpUserModel.data.mobile_country_code).append(" ").append(fpUserModel.data.mobile_number);
            if (customerInfoItem == null) {
                // The item and its edit callback are created once; later calls only replace the
                // text.
                customerInfoItem = new SummaryInfoItem(builder.toString(), null, (view) -> {
                    if (!isShowingLoadingView()) {
                        editCustomerInfo(CheckoutBaseFragment.Mode.Edit);
                    }
                }, false);
            } else {
                customerInfoItem.setInfo(builder.toString());
            }
        }
    }

    private void updateAddressItem() {
        // Every address is checked against the request's customer_address_id; each match rewrites
        // the item, and with no match the item keeps its previous state or stays null.
        if (OrderManager.getInstance().getFpUserAddressesModel() != null && OrderManager.getInstance().getFpUserAddressesModel().size() > 0) {
            for (AddressModel addressModel : OrderManager.getInstance().getFpUserAddressesModel()) {
                if (addressModel != null && OrderManager.getInstance().getPlaceOrderRequestModel() != null
                        && OrderManager.getInstance().getPlaceOrderRequestModel().customer_address_id == addressModel.id
                        ) {
                    if (addressItem == null) {
                        addressItem = new SummaryInfoItem(addressModel.formatted_customer_address, addressModel.delivery_instructions,
                                view -> {
                                    if (!isShowingLoadingView()) {
                                        editAddress(CheckoutBaseFragment.Mode.Edit);
                                    }
                                }, false);
                    } else {
                        addressItem.setInfo(addressModel.formatted_customer_address);
                        addressItem.setAdditionalInfo(addressModel.delivery_instructions);
                    }
                }
            }
        }
    }

    private void updatePaymentItem() {
        // The payment row is set only when the region configuration lists supported payment ids
        // and the vendor offers payment types.
        FoodpandaModel foodpandaModel = FoodpandaManager.getInstance().getFoodpandaModelByRegionId(mRegionID);
        if (OrderManager.getInstance().getPlaceOrderRequestModel() != null
                && OrderManager.getInstance().getVendorDetailModel() != null
                && foodpandaModel != null && foodpandaModel.supportedPaymentIds != null && foodpandaModel.supportedPaymentIds.size() > 0
                && OrderManager.getInstance().getVendorDetailModel().data != null
                && OrderManager.getInstance().getVendorDetailModel().data.payment_types != null
                && OrderManager.getInstance().getVendorDetailModel().data.payment_types.size() > 0) {
            // Walks the vendor payments filtered by the region's supported ids and stops at the
            // first one whose id equals the request's payment_type_id.
            for (VendorDetailModel.Payment payment : OrderManager.getInstance().getVendorDetailModel().data.getSupportedPayments(foodpandaModel.supportedPaymentIds)) {
                if (payment != null && payment.id == OrderManager.getInstance().getPlaceOrderRequestModel().payment_type_id) {
                    OrderManager.getInstance().getPlaceOrderRequestModel().payment_type_id = payment.id;
                    if (paymentItem == null) {
                        // The item is created on the first match and updated on later calls, so
                        // the list keeps a single payment row object.
                        paymentItem = new PaymentMethodItem(payment, mRegionID);
                    } else {
                        paymentItem.setPayment(payment);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onBook(BookingButton.Status status) {
        // Synchronized with showVoucherInvalidPrompt so the confirmation flag and voucher state
        // are read and changed together.
        synchronized (this) {
            // After the invalid-voucher prompt has been confirmed, the rejected voucher is removed
            // from the request and the voucher field is reset before booking continues.
            if (voucherInvalidConfirmed) {
                if (OrderManager.getInstance().getVoucherErrorOrderCalculateModel() != null) {
                    OrderManager.getInstance().setVoucherErrorOrderCalculateModel(null);
                    if (OrderManager.getInstance().getPlaceOrderRequestModel() != null && OrderManager.getInstance().getPlaceOrderRequestModel().vouchers != null) {
                        OrderManager.getInstance().getPlaceOrderRequestModel().vouchers.clear();
                        OrderManager.getInstance().setVoucherCode(null);
                    }
                    voucherItem.setMessage(null);
                    voucherItem.setMode(VoucherCodeItem.Mode.EMPTY);
                    if (voucherItem != null && voucherItem.getAdapterPosition() >= 0 && adapter.getItemCount() > voucherItem.getAdapterPosition()) {
                        adapter.notifyItemChanged(voucherItem.getAdapterPosition());
                    }
                }
                super.onBook(status);
            } else {
                // A stored voucher error with a message stops the first booking attempt and shows
                // the prompt instead; without one, booking goes straight to the base class.
                if (OrderManager.getInstance().getVoucherErrorOrderCalculateModel() != null
                        && OrderManager.getInstance().getVoucherErrorOrderCalculateModel().data != null
                        && !StringUtils.isEmpty(OrderManager.getInstance().getVoucherErrorOrderCalculateModel().data.message)
                        ) {
                    hideInputMethod(recyclerView);
                    showVoucherInvalidPrompt();
                } else {
                    super.onBook(status);
                }
            }
        }
    }

    private void showVoucherInvalidPrompt() {
        synchronized (this) {
            // The flag is set before the dialog appears, so the confirm action's onBook(null)
            // takes the confirmed path; the dialog callback clears it again.
            voucherInvalidConfirmed = true;
            // The message is the server's voucher error followed by a newline and the localized
            // invalid-voucher text; callers must ensure the stored error and its data are not
            // null.
            String message = OrderManager.getInstance().getVoucherErrorOrderCalculateModel().data.message + "\n" +
                    getString(R.string.delivery_basket_voucher_invalid_msg);
            getNorviTixSuperActivity().showPromptDialog(-1, null, message,
                    null, null, view -> onBook(null), view -> {
                    }, dialog -> voucherInvalidConfirmed = false, true);
        }
    }

    private void showTransactionFailPrompt() {
        synchronized (this) {
            // Shows the failure text with no button actions, so the user stays on the summary
            // after closing it.
            getNorviTixSuperActivity().showPromptDialog(-1, null, getString(R.string.delivery_summary_transaction_fail_msg),
                    null, null, null, null, null, false);
        }
    }

    /**
     * initView looks up the recycle_view and order_button ids inside this layout, so both must
     * exist in it.
     */
    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_order_summary;
    }
}
