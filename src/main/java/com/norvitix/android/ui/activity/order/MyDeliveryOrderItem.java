/*
 * Binds one delivery order into a recycler row. The row shows the shop name with its district, a
 * signed price label for the shop's region, the month, day and time of creation, a status label
 * with colour and icon, and a rating bar that appears only for successful orders. The row view and
 * the rating bar of an unrated order both call the one click listener, and each carries the order
 * as its tag. setupRatingScore runs after setupOrderStatus, so it decides last whether the rate
 * prompt and separator are visible.
 */
package com.norvitix.android.ui.activity.order;

import androidx.core.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.foodpanda.OrderListModel;
import unnamed.StringUtils;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import java.util.Locale;

import com.norvitix.android.ui.enums.FPOrderStatusEnum;
import unnamed.CommonUtils;
import unnamed.FormatUtils;

public class MyDeliveryOrderItem extends NorviTixRecyclerViewItem<MyDeliveryOrderItem.ViewHolder> {
    /**
     * The order shown by this row. If it is null, onBindViewHolder changes nothing on the holder,
     * so a reused holder keeps the views of its previous binding.
     */
    private OrderListModel.Result result;
    /**
     * This listener is shared by the row and the rating bar. The listener gets the tapped view and
     * can read the order from that view's tag.
     */
    private View.OnClickListener onClickListener;

    public MyDeliveryOrderItem(OrderListModel.Result result, View.OnClickListener onClickListener) {
        this.result = result;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_delivery_order;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder) {
        if (result != null && holder != null) {
            // The tag lets the listener find which order was tapped from the View it receives.
            holder.itemView.setTag(result);
            holder.itemView.setOnClickListener(onClickListener);
            if (result.poi != null) {
                // For example, a name "Cafe" with a district named "Central" gives "Cafe
                // (Central)". With no district the row shows only the name.
                String name = result.poi.name + (result.poi.district != null ?
                        " (" + result.poi.district.name + ")"
                        : "");
                holder.poiName.setText(name);
                // The price is only set when a poi exists, because the region id that goes to
                // formatSignedLabel is read from the poi.
                holder.priceValue.setText(FormatUtils.formatSignedLabel(holder.itemView.getContext(), result.totalValue, result.poi.regionId, false));
            } else {
                // Both texts are cleared so that a reused row does not keep another order's name
                // and price.
                holder.poiName.setText("");
                holder.priceValue.setText("");
            }
            // The status and rating setup both write rateDesc and separateLine. The rating setup
            // runs last, so its visibility choice is the one that stays.
            setupOrderDate(holder, result.createTime);
            setupOrderStatus(holder, result.status);
            setupRatingScore(holder, result.status);
        }
    }

    /**
     * The rating views show only when status matches FPOrderStatusSuccess. If rating > 0, the
     * stars show with no prompt and no touch handler. If the order is unrated, the prompt shows
     * and a touch-down on the bar calls the click listener. For example, a successful order rated
     * 3 shows three stars and no prompt.
     */
    private void setupRatingScore(ViewHolder holder, int status) {
        if (holder == null || result == null) {
            return;
        }
        if (status == FPOrderStatusEnum.FPOrderStatusSuccess.value()) {
            holder.rateDesc.setVisibility(View.VISIBLE);
            holder.separateLine.setVisibility(View.VISIBLE);
            holder.ratingBar.setVisibility(View.VISIBLE);
            holder.ratingBar.setRating(result.rating);
            if (result.rating > 0) {
                holder.rateDesc.setVisibility(View.GONE);
                // This clears a touch listener that an earlier unrated order may have left on this
                // reused holder.
                holder.ratingBar.setOnTouchListener(null);
            } else {
                holder.rateDesc.setVisibility(View.VISIBLE);
                holder.ratingBar.setTag(result);
                // The adapter position is stored under the button_rateNow key, next to the default
                // tag. The listener can then read both the order and its position from the bar.
                holder.ratingBar.setTag(R.id.button_rateNow, getAdapterPosition());
                // A touch on the rating bar of an unrated order is handled as a click
                holder.ratingBar.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            onClickListener.onClick(view);
                            // The down event is consumed, so the bar's own touch handling does not
                            // receive it.
                            return true;
                        }
                        return false;
                    }
                });
            }
        } else {
            // For any status other than success, all three rating views are hidden.
            holder.rateDesc.setVisibility(View.GONE);
            holder.separateLine.setVisibility(View.GONE);
            holder.ratingBar.setVisibility(View.GONE);
        }
    }

    private void setupOrderDate(ViewHolder holder, String orderTime) {
        // If orderTime is null or empty, the three date texts keep whatever they showed before.
        if (holder != null && !StringUtils.isStringNullOrNoLength(orderTime)) {
            Locale mSystemLocale = NorviTixApplication.getInstance().getSystemLocale();
            // Month and day are parsed with the "yyyy-MM-dd" pattern, the time with the full
            // date-time pattern. The month passes a null locale, while day and time pass the
            // system locale.
            String monthText = CommonUtils.formatDate(orderTime, "MMM", "yyyy-MM-dd"
                    , null);
            String dateText = CommonUtils.formatDate(orderTime, "dd", "yyyy-MM-dd"
                    , mSystemLocale);
            String timeText = CommonUtils.formatDate(orderTime, "HH:mm", "yyyy-MM-dd'T'HH:mm:ss"
                    , mSystemLocale);
            if (orderTime.startsWith("0")) {
                orderTime.substring(1);
            }

            holder.month.setText(monthText);
            holder.date.setText(dateText);
            holder.time.setText(timeText);
        }
    }

    /**
     * This sets the status label, colour and icon for cancelled, pending and success orders. Any
     * other status hides the label, icon and share action.
     */
    private void setupOrderStatus(ViewHolder holder, int status) {
        if (holder == null) {
            return;
        }
        // The label is made visible first, because the last branch may have hidden it on this
        // reused row.
        holder.orderStatus.setVisibility(View.VISIBLE);
        if (status == FPOrderStatusEnum.FPOrderStatusCancelled.value()) {
            // A cancelled order shows its text in colour my_order_item_color_0110 with status icon
            // drawable_res_0853, and the share action is removed.
            holder.shareAction.setVisibility(View.GONE);
            holder.orderStatus.setText(R.string.takeaway_status_cancelled);
            holder.orderStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.my_order_item_color_0110));
            holder.statusIcon.setVisibility(View.VISIBLE);
            holder.statusIcon.setImageResource(R.drawable.drawable_res_0853);
            holder.rateDesc.setVisibility(View.GONE);
            holder.separateLine.setVisibility(View.GONE);
        } else if (status == FPOrderStatusEnum.FPOrderStatusPending.value()) {
            holder.orderStatus.setText(R.string.takeaway_status_payment_pending);
            holder.orderStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.combo_sticky_headers_adapter_color_00bd));
            holder.statusIcon.setVisibility(View.GONE);
            holder.shareAction.setVisibility(View.GONE);
            holder.rateDesc.setVisibility(View.GONE);
            holder.separateLine.setVisibility(View.GONE);
        } else if (status == FPOrderStatusEnum.FPOrderStatusSuccess.value()) {
            // INVISIBLE, unlike GONE, keeps the share action's space in the layout.
            holder.shareAction.setVisibility(View.INVISIBLE);
            holder.orderStatus.setText(R.string.takeaway_status_completed);
            holder.orderStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.combo_sticky_headers_adapter_color_00bd));
            holder.statusIcon.setVisibility(View.GONE);
        } else {
            holder.shareAction.setVisibility(View.GONE);
            holder.statusIcon.setVisibility(View.GONE);
            holder.orderStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up each widget of item_my_delivery_order once per inflated view. Only the enclosing
     * item reads these fields.
     */
    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        private final TextView month;
        private final TextView date;
        private final TextView time;
        private final TextView poiName;
        private final TextView priceValue;
        private final TextView orderStatus;
        private final TextView shareAction;
        private final ImageView statusIcon;
        private final View separateLine;
        private final TextView rateDesc;
        private final RatingBar ratingBar;

        public ViewHolder(View view) {
            super(view);
            this.month = (TextView) view.findViewById(R.id.month);
            this.date = (TextView) view.findViewById(com.google.android.gms.R.id.date);
            this.time = (TextView) view.findViewById(com.facebook.R.id.time);
            this.poiName = (TextView) view.findViewById(R.id.poi_name);
            this.priceValue = (TextView) view.findViewById(R.id.price_value);
            this.orderStatus = (TextView) view.findViewById(R.id.detail);
            this.shareAction = (TextView) view.findViewById(R.id.action);
            this.statusIcon = (ImageView) view.findViewById(R.id.status_icon);
            this.separateLine = view.findViewById(R.id.separate_line);
            this.rateDesc = (TextView) view.findViewById(R.id.rate_desc);
            this.ratingBar = (RatingBar) view.findViewById(R.id.rating);
        }

        @Override
        public void onViewRecycled() {
            // Removes the row click listener, so the recycled view no longer calls the previous
            // item's listener until it is bound again.
            this.itemView.setOnClickListener(null);
            super.onViewRecycled();
        }
    }
}
