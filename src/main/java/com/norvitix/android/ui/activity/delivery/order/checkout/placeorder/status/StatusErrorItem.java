/*
 * Binds an error card in a recycler list showing a title, a description, a date, an order-number
 * line whose trailing number is tinted, and an optional action button. The constructors only store
 * values. The base item class then takes the layout id, builds an ItemHolder from the inflated
 * view and calls onBindViewHolder to push the stored values into the views. The button is visible
 * only when a click listener was supplied. Its label is replaced only when buttonStr is non-empty.
 */
package com.norvitix.android.ui.activity.delivery.order.checkout.placeorder.status;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import unnamed.StringUtils;

public class StatusErrorItem  extends NorviTixRecyclerViewItem<StatusErrorItem.ItemHolder> {
    private String orderNumber;
    private String title;
    private String desc;
    private String date;

    private String buttonStr;
    private View.OnClickListener onClickListener;

    public StatusErrorItem(String title, String desc, String orderNumber, String date, String buttonStr, View.OnClickListener onClickListener) {
        this.orderNumber = orderNumber;
        this.title = title;
        this.desc = desc;
        this.date = date;
        this.buttonStr = buttonStr;
        this.onClickListener = onClickListener;
    }

    /**
     * Passes null for buttonStr, so binding leaves the button with whatever text it already has.
     */
    public StatusErrorItem(String title, String desc, String orderNumber, String date, View.OnClickListener onClickListener) {
        this(title, desc, orderNumber, date, null, onClickListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_status_error;
    }

    @Override
    protected ItemHolder onCreateViewHolder(View view) {
        return new ItemHolder(view);
    }

    @Override
    protected void onBindViewHolder(ItemHolder holder) {

        holder.title.setText(title);
        holder.desc.setText(desc);
        holder.date.setText(date);
        // The formatted resource text embeds the order number, and the line below measures the
        // span from the end of that text.
        String orderNumberStr = holder.orderNumber.getContext().getString(R.string.delivery_PayPal_order_number,orderNumber) ;
        Spannable sb= new SpannableStringBuilder(orderNumberStr);
        // The colour span covers the last orderNumber.length() characters, so the tint lands on
        // the number only when the resource places it at the end. For example, a 20-character
        // result with a 6-character number tints characters 14 to 20.
        sb.setSpan(new ForegroundColorSpan(holder.orderNumber.getContext().getResources().getColor(R.color.status_error_item_color)), (sb.length() - orderNumber.length()), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.orderNumber.setText(sb);
        // A null or empty buttonStr skips this, so the button keeps its current label, which may
        // come from the layout or an earlier bind of the same holder.
        if (!StringUtils.isEmpty(buttonStr)) {
            holder.retry.setText(buttonStr);
        }

        // Both branches set the listener explicitly, so a reused holder never keeps an earlier
        // item's handler or visibility.
        if (onClickListener != null) {
            holder.retry.setVisibility(View.VISIBLE);
            holder.retry.setOnClickListener(onClickListener);
        } else {
            holder.retry.setVisibility(View.GONE);
            holder.retry.setOnClickListener(null);
        }
    }

    public static class ItemHolder extends NorviTixRecyclerViewHolder {
        public TextView title;
        public TextView desc;
        public TextView date;
        public TextView orderNumber;
        public ImageView icon;
        public Button retry;

        public ItemHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.title);
            orderNumber = (TextView) v.findViewById(R.id.orderNumber);
            desc = (TextView) v.findViewById(R.id.desc);
            date = (TextView) v.findViewById(R.id.date);
            icon = (ImageView) v.findViewById(R.id.icon);
            retry = (Button) v.findViewById(R.id.retry);
        }

        @Override
        public void onViewRecycled() {
            // Drops the retry listener so a recycled holder holds no reference to this item's
            // callback.
            retry.setOnClickListener(null);
            super.onViewRecycled();
        }
    }
}
