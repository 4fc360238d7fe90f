/*
 * Recycler list item that shows one vendor payment method as a text label with a leading icon.
 * bindHolder keeps the bound holder, re-applies the stored payment through setPayment, and then
 * either attaches the click listener or hides the secondary view. Because the holder is kept,
 * setPayment can later update an already bound row in place.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.network.models.foodpanda.VendorDetailModel;

public class PaymentMethodItem extends NorviTixRecyclerViewItem {
    private VendorDetailModel.Payment payment;
    private int currencyId;
    private View.OnClickListener onClickListener;
    /**
     * Set only by bindHolder; until then setPayment just stores the value.
     */
    private ViewHolder viewHolder;


    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindHolder((ViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createHolder(view);
    }

    /**
     * Has no click listener, so the bound row hides its secondary view.
     */
    public PaymentMethodItem(VendorDetailModel.Payment payment, int currencyId) {
        this(payment, currencyId, null);
    }

    public PaymentMethodItem(VendorDetailModel.Payment payment, int currencyId, View.OnClickListener onClickListener) {
        this.payment = payment;
        this.currencyId = currencyId;
        this.onClickListener = onClickListener;
    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder{

        private TextView titleView;
        private TextView iconView;

        public ViewHolder(View view) {
            super(view);
            this.titleView = ((TextView)view.findViewById(com.lihang.R.id.title));
            this.iconView = ((TextView)view.findViewById(com.norvitix.android.R.id.change));
        }

        @Override
        public void onViewRecycled()
        {
            // Clears the listener so a recycled row does not keep firing the previous item's click
            // handler.
            if (this.itemView != null) {
                this.itemView.setOnClickListener(null);
            }
            super.onViewRecycled();
        }
    }

    public void setPayment(VendorDetailModel.Payment payment)
    {
        this.payment = payment;
        // Rendering is skipped until a holder is bound, and the stored payment is applied at bind
        // time.
        if ((this.viewHolder != null) && (this.viewHolder.titleView != null))
        {
            StringBuilder builder = new StringBuilder();
            // Stays 0 for an unrecognised id, which leaves the label empty and removes any left
            // drawable.
            int imgResId = 0;
            switch (payment.id)
            {
                case 1:
                    builder.append(this.viewHolder.titleView.getContext().getString(com.daltelor.R.string.delivery_checkout_payment_cod));
                    // When the order request has a change_for value, it is parsed as a float and
                    // appended after the label. For example, change_for "50" gives the cash label,
                    // a space, and then 50 formatted by FormatUtils.formatSignedLabel with this
                    // item's currencyId.
                    if (!StringChecks.isNullOrEmpty(OrderManager.getInstance().getPlaceOrderRequest().change_for)) {
                        builder.append(" ").append(FormatUtils.formatSignedLabel(this.viewHolder.titleView.getContext(), Float.parseFloat(OrderManager.getInstance().getPlaceOrderRequest().change_for), this.currencyId, false));
                    }
                    imgResId = com.norvitix.android.R.drawable.payment_s_cash;
                    break;
                case 3:
                    builder.append(this.viewHolder.titleView.getContext().getString(com.daltelor.R.string.delivery_order_payment_paypal));
                    imgResId = com.norvitix.android.R.drawable.payment_s_paypal;
                    break;
                case 5:
                    builder.append(this.viewHolder.titleView.getContext().getString(com.daltelor.R.string.delivery_order_payment_online));
                    imgResId = com.norvitix.android.R.drawable.payment_s_card;
            }
            this.viewHolder.titleView.setText(builder.toString());
            this.viewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(imgResId, 0, 0, 0);
        }
    }

    protected ViewHolder createHolder(View view)
    {
        return new ViewHolder(view);
    }

    protected void bindHolder(ViewHolder holder)
    {
        this.viewHolder = holder;
        setPayment(this.payment);
        // With a listener, the secondary view stays visible and the method returns early; without
        // one, that view is hidden.
        if (this.onClickListener != null)
        {
            holder.itemView.setOnClickListener(this.onClickListener);
            return;
        }
        if (holder.iconView != null) {
            holder.iconView.setVisibility(View.GONE);
        }
    }


    @Override
    public int getLayoutId()
    {
        return com.norvitix.android.R.layout.item_payment_method;
    }
}
