/*
 * Runs one recycler row that shows the payment options a vendor offers, lets the user pick one,
 * and records a cash amount. bindHolder hides all three option rows, then shows only those whose
 * payment id (1, 3 or 5) is in the list. It preselects the option that matches the current order's
 * payment_type_id from OrderManager. Click listeners change selectedPayment and keep exactly one
 * checkbox ticked, and the TextWatcher parses the cash field into amount. isValid and the getters
 * read this state, so they depend on newViewHolder having stored the holder.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.norvitix.android.R;
import com.norvitix.android.network.models.foodpanda.VendorDetailModel;

import java.util.ArrayList;

public class PaymentSelectionAdapter extends NorviTixRecyclerViewItem {

    /**
     * Set during binding from the current order or by a click. It stays null until one of these
     * happens, and while it is null isValid returns false.
     */
    private VendorDetailModel.Payment selectedPayment;
    private ArrayList<VendorDetailModel.Payment> payments;
    /**
     * Last value parsed from the cash amount field, or 0 when the text does not parse.
     */
    private float amount;
    /**
     * Lowest cash amount isValid accepts once the cash field holds text.
     */
    private float minAmount;
    /**
     * Most recently created holder, kept so isValid can read the cash field outside of binding.
     */
    private PaymentViewHolder holder;

    /**
     * One shared watcher instance, so bindHolder can remove it before adding it and never attach
     * it twice to the same field.
     */
    private final TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The whole text is parsed on each edit. "12.5" gives 12.5, while "" or "abc" throws
            // and falls back to 0.
            try {
                amount = Float.parseFloat(editable.toString());
            } catch (Exception e) {
                amount = 0;
            }
        }
    };

    /**
     * Caches the container, checkbox and cash field views for the three payment rows.
     */
    public static class PaymentViewHolder extends NorviTixRecyclerViewHolder {
        private View cashContainer;
        private CheckBox cashCheckBox;
        private EditText cashAmount;
        private View onlineContainer;
        private CheckBox onlineCheckBox;

        private View paypalContainer;
        private CheckBox paypalCheckBox;

        public PaymentViewHolder(View view) {
            super(view);
            cashContainer = view.findViewById(R.id.payment_selection_cash);
            cashCheckBox = (CheckBox) view.findViewById(R.id.payment_selection_cash_checkbox);
            cashAmount = (EditText) view.findViewById(R.id.payment_selection_cash_amount);
            onlineContainer = view.findViewById(R.id.payment_selection_online);
            onlineCheckBox = (CheckBox) view.findViewById(R.id.payment_selection_online_checkbox);
            paypalContainer = view.findViewById(R.id.payment_selection_paypal);
            paypalCheckBox = (CheckBox) view.findViewById(R.id.payment_selection_paypal_checkbox);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Clears container listeners on recycle so a reused row keeps no listener from its
            // earlier binding. The null checks cover layouts that lack one of the ids.
            if (cashContainer != null) {
                cashContainer.setOnClickListener(null);
            }
            if (onlineContainer != null) {
                onlineContainer.setOnClickListener(null);
            }
            if (paypalContainer != null) {
                paypalContainer.setOnClickListener(null);
            }
        }
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast holds because onCreateViewHolder always builds a PaymentViewHolder.
        bindHolder((PaymentViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return newViewHolder(view);
    }

    public PaymentSelectionAdapter(ArrayList<VendorDetailModel.Payment> paymentList, float minAmount) {
        this.payments = paymentList;
        this.minAmount = minAmount;
    }

    /**
     * Returns false until a holder with a cash field exists and a payment is selected. With cash
     * (id 1) and minAmount 10, an empty field is valid, "5" is not and "10" is. Ids 3 and 5 are
     * always valid, and any other id is invalid.
     */
    public boolean isValid() {
        if (holder == null) {
            return false;
        }
        if (holder.cashAmount == null) {
            return false;
        }
        if (selectedPayment == null) {
            return false;
        }
        switch (selectedPayment.id) {
            case 1:
                // Cash is valid with no amount entered or with at least the minimum amount
                return (StringUtils.isEmpty(holder.cashAmount.getText().toString()) || amount >= minAmount);
            case 3:
            case 5:
                return true;
        }
        return false;
    }

    public VendorDetailModel.Payment getSelectedPayment() {
        return selectedPayment;
    }

    public float getAmount() {
        return amount;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_payment_selection;
    }

    protected PaymentViewHolder newViewHolder(View view) {
        // Storing the holder as a side effect is what later gives isValid something to read.
        return holder = new PaymentViewHolder(view);
    }

    protected void bindHolder(final PaymentViewHolder holder) {
        if (holder == null) {
            return;
        }

        if (payments == null) {
            return;
        }

        // Hides every row first so options missing from the list stay hidden and a reused view
        // shows no rows from its previous binding.
        holder.cashContainer.setVisibility(View.GONE);
        holder.onlineContainer.setVisibility(View.GONE);
        holder.paypalContainer.setVisibility(View.GONE);

        // Without a current order the method stops here and leaves all rows hidden.
        if (OrderManager.getInstance().getOrder() == null) {
            return;
        }

        if (payments == null || payments.size() <= 0) {
            return;
        }

        // Picks the first payment whose id equals the order's payment_type_id. If none matches,
        // selectedPayment keeps whatever value it already had.
        for (VendorDetailModel.Payment paymentModel : payments) {
            if (paymentModel.id == OrderManager.getInstance().getOrder().payment_type_id) {
                selectedPayment = paymentModel;
                break;
            }
        }

        for (int i = 0; i < payments.size(); i++) {
            final VendorDetailModel.Payment payment = payments.get(i);
            // Each listener captures its own payment, so any tap in a row selects that row's
            // payment. The view id decides which checkbox gets ticked.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    synchronized (this) {
                        selectedPayment = payment;
                        // Ticks the tapped option and unticks the other two. The cash field is
                        // enabled only while cash is chosen.
                        switch (view.getId()) {
                            case R.id.payment_selection_cash:
                            case R.id.payment_selection_cash_checkbox:
                            case R.id.payment_selection_cash_amount:
                                holder.cashCheckBox.setChecked(true);
                                holder.onlineCheckBox.setChecked(false);
                                holder.paypalCheckBox.setChecked(false);
                                holder.cashAmount.setEnabled(true);
                                break;
                            case R.id.payment_selection_online:
                            case R.id.payment_selection_online_checkbox:
                                holder.cashCheckBox.setChecked(false);
                                holder.onlineCheckBox.setChecked(true);
                                holder.paypalCheckBox.setChecked(false);
                                holder.cashAmount.setEnabled(false);
                                break;
                            case R.id.payment_selection_paypal:
                            case R.id.payment_selection_paypal_checkbox:
                                holder.cashCheckBox.setChecked(false);
                                holder.onlineCheckBox.setChecked(false);
                                holder.paypalCheckBox.setChecked(true);
                                holder.cashAmount.setEnabled(false);
                                break;
                        }
                    }
                }
            };
            // Id 1 drives the cash row, id 3 the paypal row and id 5 the online row. Other ids get
            // no row.
            switch (payment.id) {
                case 1:
                    holder.cashContainer.setVisibility(View.VISIBLE);
                    holder.cashContainer.setOnClickListener(onClickListener);
                    holder.cashCheckBox.setOnClickListener(onClickListener);
                    holder.cashAmount.setOnClickListener(onClickListener);
                    // Removing the watcher before adding it keeps a rebound view from running it
                    // twice per edit.
                    holder.cashAmount.removeTextChangedListener(amountWatcher);
                    holder.cashAmount.addTextChangedListener(amountWatcher);
                    // The watcher is already attached here, so this setText also sets amount from
                    // the order's change_for value.
                    holder.cashAmount.setText(OrderManager.getInstance().getOrder().change_for);
                    // Ticks this option only when it is the preselected one, unticking the other
                    // two.
                    if (selectedPayment != null && selectedPayment.id == payment.id) {
                        holder.cashCheckBox.setChecked(true);
                        holder.onlineCheckBox.setChecked(false);
                        holder.paypalCheckBox.setChecked(false);
                    }
                    continue;
                case 3:
                    holder.paypalContainer.setVisibility(View.VISIBLE);
                    holder.paypalContainer.setOnClickListener(onClickListener);
                    holder.paypalCheckBox.setOnClickListener(onClickListener);
                    if (selectedPayment != null && selectedPayment.id == payment.id) {
                        holder.cashCheckBox.setChecked(false);
                        holder.onlineCheckBox.setChecked(false);
                        holder.paypalCheckBox.setChecked(true);
                    }
                    continue;
                case 5:
                    holder.onlineContainer.setVisibility(View.VISIBLE);
                    holder.onlineContainer.setOnClickListener(onClickListener);
                    holder.onlineCheckBox.setOnClickListener(onClickListener);
                    if (selectedPayment != null && selectedPayment.id == payment.id) {
                        holder.cashCheckBox.setChecked(false);
                        holder.onlineCheckBox.setChecked(true);
                        holder.paypalCheckBox.setChecked(false);
                    }
                    continue;
                default:
            }
        }
    }

}
