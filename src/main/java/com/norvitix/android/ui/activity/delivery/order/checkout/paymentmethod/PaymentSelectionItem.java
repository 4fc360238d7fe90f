/*
 * Renders the checkout's payment choice as one recycler row. It shows the cash, online and paypal
 * sections only for the payment ids (1, 5, 3) present in the vendor's list, and keeps at most one
 * of their checkboxes checked. The selected payment and the typed cash amount are stored on the
 * item rather than the holder, so they survive re-binds. The order request in OrderManager seeds
 * the initial selection and amount. isValidPayment, getPaymentMethod and getChangeFor expose that
 * state, and isValidPayment returns false until onCreateViewHolder has stored a holder.
 */
package com.norvitix.android.ui.activity.delivery.order.checkout.paymentmethod;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.norvitix.android.R;
import com.norvitix.android.network.models.foodpanda.VendorDetailModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.delivery.manager.OrderManager;

import java.util.ArrayList;

import unnamed.StringUtils;

public class PaymentSelectionItem extends NorviTixRecyclerViewItem<PaymentSelectionItem.ItemHolder> {

    /**
     * Vendor payment options; only ids 1, 3 and 5 get a visible section at bind, and entries with
     * other ids are skipped.
     */
    private ArrayList<VendorDetailModel.Payment> payment_types;
    /**
     * Current selection. It is set at bind to the entry whose id equals the order request's
     * payment_type_id and replaced by any click. A bind with no matching id keeps the earlier
     * value.
     */
    private VendorDetailModel.Payment paymentMethod;
    /**
     * Cash amount parsed from the text field by amountWatcher; 0 when the text is empty or not a
     * number.
     */
    private float changeFor;

    /**
     * Text last seen in cashAmount, kept by amountWatcher so a re-bind shows what was entered.
     */
    private String cashAmountText;

    /**
     * Kept from onCreateViewHolder so isValidPayment can read the cash field outside a bind.
     */
    private ItemHolder itemHolder;

    //    --------Total Prices-----
    private float totalAmount;

    @Override
    public int getLayoutId() {
        return R.layout.item_payment_selection;
    }


    public PaymentSelectionItem(ArrayList<VendorDetailModel.Payment> payment_types, float totalAmount) {
        this.payment_types = payment_types;
        this.totalAmount = totalAmount;
    }

    /**
     * Decides by the selected payment id. Cash (1) passes when the amount field is empty or
     * changeFor is at least totalAmount: with a total of 20, typing "15" gives false and "25"
     * gives true. Ids 3 and 5 always pass; any other id, no selection or no holder gives false.
     */
    public boolean isValidPayment() {
        if (itemHolder != null && itemHolder.cashAmount != null && paymentMethod != null) {
            switch (paymentMethod.id) {
                case 1:
                    if (!StringUtils.isEmpty(itemHolder.cashAmount.getText().toString())) {
                        if (changeFor < totalAmount) {
                            return false;
                        }
                    }
                    return true;
                case 3:
                    return true;
                case 5:
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

    public VendorDetailModel.Payment getPaymentMethod() {
        return paymentMethod;
    }

    public float getChangeFor() {
        return changeFor;
    }

    @Override
    protected ItemHolder onCreateViewHolder(View v) {
        itemHolder = new ItemHolder(v);
        return itemHolder;
    }

    /**
     * Runs after every edit, including the setText during bind, so cashAmountText and changeFor
     * follow the field. "12.5" gives 12.5, while "" or "abc" make parseFloat throw and give 0.
     */
    private final TextWatcher amountWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            cashAmountText = s.toString();
            try {
                changeFor = Float.parseFloat(s.toString());
            } catch (Exception e) {
                changeFor = 0;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }
    };

    @Override
    protected void onBindViewHolder(ItemHolder viewHolder) {
        // Nothing to show without a holder or a payment list.
        if (viewHolder == null || payment_types == null) {
            return;
        }
        // All sections start hidden and only those matching an entry in payment_types are shown
        // below, so a recycled view keeps no section from an earlier bind.
        viewHolder.cash.setVisibility(View.GONE);
        viewHolder.online.setVisibility(View.GONE);
        viewHolder.paypal.setVisibility(View.GONE);

        // Without an order request neither the preselected id nor the saved change_for can be
        // read, so the sections stay hidden.
        if (OrderManager.getInstance().getPlaceOrderRequestModel() == null || payment_types == null || payment_types.size() <= 0) {
            return;
        }
        // Preselects the option the order request already names; the first matching id wins.
        for (VendorDetailModel.Payment payment : payment_types) {
            if (payment.id == OrderManager.getInstance().getPlaceOrderRequestModel().payment_type_id) {
                paymentMethod = payment;
                break;
            }
        }
        for (int i = 0; i < payment_types.size(); i++) {
            final VendorDetailModel.Payment paymentType = payment_types.get(i);
            // One listener per option, capturing that option, so a click on any view of its
            // section selects it.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public synchronized void onClick(View v) {
                    paymentMethod = paymentType;
                    // Checks the clicked section's checkbox and clears the other two, so at most
                    // one stays checked. The cash amount is editable only while cash is selected.
                    switch (v.getId()) {
                        case R.id.cash_layout:
                        case R.id.cash_checkbox:
                        case R.id.cash_amount:
                            viewHolder.cashCheckbox.setChecked(true);
                            viewHolder.onlineCheckbox.setChecked(false);
                            viewHolder.paypalCheckbox.setChecked(false);
                            viewHolder.cashAmount.setEnabled(true);
                            break;
                        case R.id.online_layout:
                        case R.id.online_checkbox:
                            viewHolder.cashCheckbox.setChecked(false);
                            viewHolder.onlineCheckbox.setChecked(true);
                            viewHolder.paypalCheckbox.setChecked(false);
                            viewHolder.cashAmount.setEnabled(false);
                            break;
                        case R.id.bpg_layout:
                        case R.id.bpg_checkbox:
                            viewHolder.cashCheckbox.setChecked(false);
                            viewHolder.onlineCheckbox.setChecked(false);
                            viewHolder.paypalCheckbox.setChecked(true);
                            viewHolder.cashAmount.setEnabled(false);
                            break;
                    }
                }
            };
            // Maps ids to sections: 1 to cash, 3 to the paypal views, 5 to online.
            switch (paymentType.id) {
                case 1:
                    viewHolder.cash.setVisibility(View.VISIBLE);
                    viewHolder.cash.setOnClickListener(listener);
                    viewHolder.cashCheckbox.setOnClickListener(listener);
                    viewHolder.cashAmount.setOnClickListener(listener);
                    // Removing first keeps a single amountWatcher on the field across repeated
                    // binds.
                    viewHolder.cashAmount.removeTextChangedListener(amountWatcher);
                    // The watcher is attached before setText, so restoring the amount also updates
                    // changeFor.
                    viewHolder.cashAmount.addTextChangedListener(amountWatcher);
                    // Prefers the amount typed into this item over the order request's change_for.
                    viewHolder.cashAmount.setText(cashAmountText != null ? cashAmountText : OrderManager.getInstance().getPlaceOrderRequestModel().change_for);
                    // Only the section matching the selection sets the checkboxes; with no
                    // selection they keep whatever state the view already had.
                    if (paymentMethod != null && paymentMethod.id == paymentType.id) {
                        viewHolder.cashCheckbox.setChecked(true);
                        viewHolder.onlineCheckbox.setChecked(false);
                        viewHolder.paypalCheckbox.setChecked(false);
                    }
                    break;
                case 3:
                    viewHolder.paypal.setVisibility(View.VISIBLE);
                    viewHolder.paypal.setOnClickListener(listener);
                    viewHolder.paypalCheckbox.setOnClickListener(listener);
                    if (paymentMethod != null && paymentMethod.id == paymentType.id) {
                        viewHolder.cashCheckbox.setChecked(false);
                        viewHolder.onlineCheckbox.setChecked(false);
                        viewHolder.paypalCheckbox.setChecked(true);
                    }
                    break;
                case 5:
                    viewHolder.online.setVisibility(View.VISIBLE);
                    viewHolder.online.setOnClickListener(listener);
                    viewHolder.onlineCheckbox.setOnClickListener(listener);
                    if (paymentMethod != null && paymentMethod.id == paymentType.id) {
                        viewHolder.cashCheckbox.setChecked(false);
                        viewHolder.onlineCheckbox.setChecked(true);
                        viewHolder.paypalCheckbox.setChecked(false);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public static class ItemHolder extends NorviTixRecyclerViewHolder {

        private View cash, online, paypal;
        private CheckBox cashCheckbox, onlineCheckbox, paypalCheckbox;
        private EditText cashAmount;

        /**
         * Drops the section click listeners so a recycled view no longer calls into this item's
         * listener.
         */
        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            if (cash != null)
                cash.setOnClickListener(null);
            if (online != null)
                online.setOnClickListener(null);
            if (paypal != null)
                paypal.setOnClickListener(null);
        }

        /**
         * Looks up the three sections, their checkboxes and the cash field once per view; the
         * paypal fields use the bpg ids.
         */
        public ItemHolder(View itemView) {
            super(itemView);
            cash = itemView.findViewById(R.id.cash_layout);
            cashCheckbox = (CheckBox) itemView.findViewById(R.id.cash_checkbox);
            cashAmount = (EditText) itemView.findViewById(R.id.cash_amount);
            online = itemView.findViewById(R.id.online_layout);
            onlineCheckbox = (CheckBox) itemView.findViewById(R.id.online_checkbox);
            paypal = itemView.findViewById(R.id.bpg_layout);
            paypalCheckbox = (CheckBox) itemView.findViewById(R.id.bpg_checkbox);
        }

    }
}
