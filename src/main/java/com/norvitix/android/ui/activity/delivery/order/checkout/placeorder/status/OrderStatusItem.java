/*
 * Shows one order status entry in a recycler list: a title, description, date, time and a
 * highlighted order number. The item keeps the five texts as its own state and caches the last
 * holder it created or was bound to. updateViews stores new values and, when a holder is cached,
 * writes them straight to its views, so it works both before and after binding. Binding adopts the
 * given holder and replays the stored values through updateViews.
 */
package com.norvitix.android.ui.activity.delivery.order.checkout.placeorder.status;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;


public class OrderStatusItem extends NorviTixRecyclerViewItem {
    private static final String TAG = "OrderStatusItem";

    /**
     * The holder last created or bound for this item. While it is null, updateViews only stores
     * the values.
     */
    private StatusViewHolder statusHolder;

    /**
     * To access it by key
     */
    public static final String ORDER_STATUS_KEY = "ORDER_STATUS_PARAM_KEY";

    private String title;
    private String description;
    private String orderNumber;
    private String date;
    private String time;

    public OrderStatusItem(String title, String desc, String orderNumber,
                           String date, String time) {
        this.title = title;
        this.date = date;
        this.description = desc;
        this.time = time;
        this.orderNumber = orderNumber;
    }

    public void updateViews(String title, String desc, String orderNumber, String date, String time) {
        this.title = title;
        this.date = date;
        this.description = desc;
        this.orderNumber = orderNumber;
        this.time = time;

        if (statusHolder != null) {
            // the title
            statusHolder.titleView.setText(title);
            statusHolder.dateView.setText(date);
            statusHolder.descriptionView.setText(desc);
            statusHolder.timeView.setText(time);

            // findViewById returns null when the layout has no status_order_number view, and in
            // that case the order number line is skipped.
            if (statusHolder.orderNumberView != null) {
                // Formats the delivery_paypal_order_number string with orderNumber, which must be
                // non-null because its length is read below. The colour span covers the last
                // orderNumber.length() characters, on the assumption that the number ends the
                // text. For example, for "Order no. 1234", the span runs from index 10 to 14.
                String orderNumberTitle = ((StatusViewHolder) viewHolder).orderNumberView.getContext().getString(R.string.delivery_paypal_order_number, orderNumber);
                Spannable spanOrderNumber = new SpannableStringBuilder(orderNumberTitle);
                spanOrderNumber.setSpan(new ForegroundColorSpan(((StatusViewHolder) viewHolder).orderNumberView.getContext().getResources().getColor(R.color.or)), spanOrderNumber.length() - orderNumber.length(), spanOrderNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                statusHolder.orderNumberView.setText(spanOrderNumber);
            }
        }
    }

    /**
     * Looks up the five text views once per row view, so binding only sets their text.
     */
    public static class StatusViewHolder extends NorviTixRecyclerViewHolder {
        public TextView titleView;
        public TextView orderNumberView;
        public TextView descriptionView;
        public TextView timeView;
        public TextView dateView;

        public StatusViewHolder(View root) {
            super(root);
            titleView = (TextView) root.findViewById(R.id.status_title);
            orderNumberView = (TextView) root.findViewById(R.id.status_order_number);
            descriptionView = (TextView) root.findViewById(R.id.status_desc);
            dateView = (TextView) root.findViewById(R.id.status_date);
            timeView = (TextView) root.findViewById(R.id.status_time);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Removes any movement method from the description, so a recycled row starts without
            // one.
            descriptionView.setMovementMethod(null);
        }

    }

    @Override
    public void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindViewHolder((StatusViewHolder) holder);
    }

    @Override
    public NorviTixRecyclerViewHolder onCreateViewHolder(View root) {
        return createViewHolder(root);
    }

    /**
     * Caches the new holder, so a later updateViews call can write to it directly.
     */
    protected StatusViewHolder createViewHolder(View root) {
        statusHolder = new StatusViewHolder(root);
        return statusHolder;
    }

    protected void bindViewHolder(StatusViewHolder holder) {
        // A null holder is ignored, and the previously cached holder and the stored texts stay as
        // they were.
        if (holder == null) {
            return;
        }
        this.statusHolder = holder;
        updateViews(this.title, this.description, this.orderNumber, this.date, this.time);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_status;
    }

    public enum Mode {
        Success, Fail;
    }

    /**
     * Creates the intent for sending emails.
     */
    private Intent createEmailIntent(final String toEmailAddress, final String subject, final String text, final String cc) {
        // The single recipient is wrapped in a one-element array, because EXTRA_EMAIL takes a
        // string array. The CC address is put as a plain string. The message/rfc822 type limits
        // matching to apps that handle that MIME type.
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{toEmailAddress});
        emailIntent.putExtra(Intent.EXTRA_TEXT, text);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_CC, cc);
        emailIntent.setType("message/rfc822");
        return emailIntent;
    }
}
