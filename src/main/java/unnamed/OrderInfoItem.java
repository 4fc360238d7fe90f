/*
 * Shows the order section of one voucher as a list item. getLayoutId() names the layout,
 * onCreateViewHolder() finds its five TextViews once, and onBindViewHolder() fills them from the
 * model's orderInfo and paymentDetail. Either part may be null: each field is read behind a null
 * check, and a line with no value is hidden rather than left blank.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.VoucherModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

/**
 * The order section of a purchased voucher (MyVoucherDetailFragment), on the voucher order detail
 * layout: order number and date, voucher name, amount paid and payment method.
 */
public class OrderInfoItem extends NorviTixRecyclerViewItem<OrderInfoItem.OrderInfoViewHolder> {

    private final VoucherModel model;

    public OrderInfoItem(VoucherModel model) {
        this.model = model;
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_voucher_detail_order_detail_layout;
    }

    @Override
    protected OrderInfoViewHolder onCreateViewHolder(View view) {
        return new OrderInfoViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(OrderInfoViewHolder holder) {
        VoucherModel.VoucherRecordModel order = model.orderInfo;
        // payment feeds the date fallback and the name, amount and method lines; for example, an
        // order whose date is empty, with payment.createTime set, shows createTime as its date.
        VoucherModel.PaymentDetailModel payment = model.paymentDetail;
        // The order date falls back to the payment's creation time.
        String date = order != null && !StringUtils.isEmpty(order.date) ? order.date : payment != null ? payment.createTime : null;
        setText(holder.orderNumber, order != null ? order.referenceNo : null);
        setText(holder.orderDate, date);
        setText(holder.voucherName, payment != null ? payment.title : null);
        setText(holder.totalAmount, payment != null ? payment.userPaidAmountTag : null);
        // Both paymentDetail and its paymentMethod must be present for the method line to get a
        // value.
        setText(holder.paymentMethod, payment != null && payment.paymentMethod != null ? payment.paymentMethod.paymentMethodInfo : null);
    }

    // An empty value hides its line.
    private static void setText(TextView view, String text) {
        view.setText(text);
        // VISIBLE is set explicitly so that a line hidden by an earlier bind of the same holder
        // shows again.
        view.setVisibility(StringUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public static class OrderInfoViewHolder extends NorviTixRecyclerViewHolder {
        final TextView orderNumber;
        final TextView orderDate;
        final TextView voucherName;
        final TextView totalAmount;
        final TextView paymentMethod;

        public OrderInfoViewHolder(View view) {
            super(view);
            // Each id must be in the layout; otherwise findViewById returns null and the first
            // setText in a bind throws.
            orderNumber = view.findViewById(R.id.order_number_text);
            orderDate = view.findViewById(R.id.order_date_text);
            voucherName = view.findViewById(R.id.voucher_name_text);
            totalAmount = view.findViewById(R.id.total_amount_text);
            paymentMethod = view.findViewById(R.id.payment_method_text);
        }
    }
}
