/*
 * Binds one take-away order into the same row layout that the delivery item uses. The caller
 * supplies a region id for the price and an order type that decides whether ratings appear.
 * onBindViewHolder fills the date, status, shop, rating and price in that order. setupOrderStatus
 * hides the action and separator first, then shows them again for completed and pending orders,
 * with a review or resume-payment label. The row, the action view and the rating bar can all call
 * one click listener, and each is tagged with the model. updateStatus changes the model in place,
 * so the next bind shows the new status.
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
import com.norvitix.android.network.models.foodpanda.TakeAwayOrdersModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import java.util.Locale;

import unnamed.CommonUtils;
import unnamed.FormatUtils;
import unnamed.StringUtils;
import com.norvitix.android.network.models.TASOrderStatusEnum;

public class MyOrderItem extends NorviTixRecyclerViewItem<MyOrderItem.ViewHolder> {
    /**
     * The model is held by reference, and updateStatus writes its status field.
     */
    private TakeAwayOrdersModel.OrderModel model;
    private View.OnClickListener clickListener;
    /**
     * This region id goes to the price formatter. The delivery row instead takes its region from
     * the order's poi.
     */
    private int regionId;
    /**
     * Through hasRatingBar, this type decides whether a completed order shows its rating bar at
     * all.
     */
    private MyTakeAwayOrderFragment.OrderTypeEnum orderTypeEnum;

    public MyOrderItem(TakeAwayOrdersModel.OrderModel model, int regionId, View.OnClickListener clickListener, MyTakeAwayOrderFragment.OrderTypeEnum orderTypeEnum) {
        this.model = model;
        this.clickListener = clickListener;
        this.regionId = regionId;
        this.orderTypeEnum = orderTypeEnum;
    }

    /**
     * Takes the status a refused action (417) reported, so the row shows the order's current state
     * once it is rebound. A null status leaves the row as it is.
     */
    public void updateStatus(Integer status) {
        if (status != null) {
            model.status = status;
        }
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
        if (model != null) {
            // With no listener, the row gets neither a tag nor a click handler.
            if (clickListener != null) {
                holder.itemView.setTag(model);
                holder.itemView.setOnClickListener(clickListener);
            }
            if (!StringUtils.isStringNullOrNoLength(model.createTime)) {
                setupOrderDate(holder, model.createTime);
            } else {
                // The date texts are cleared so that a reused row does not show another order's
                // date.
                holder.month.setText("");
                holder.date.setText("");
                holder.time.setText("");
            }
            // setupOrderStatus controls the action view, separator and icon, and setupRatingScore
            // controls rateDesc and ratingBar. The two methods write different views, so their
            // order does not change the result.
            setupOrderStatus(holder, model.status);
            setupPoiInfo(holder);
            setupRatingScore(holder, model.status);
            // If billing is missing, the price text keeps its previous value. finalPrice is cast
            // to float to suit formatSignedLabel.
            if (model.billing != null) {
                holder.priceValue.setText(FormatUtils.formatSignedLabel(holder.itemView.getContext(), (float) model.billing.finalPrice, regionId, false));
            }
        }
    }

    /**
     * A completed status and an order type whose hasRatingBar is true are both needed to show the
     * bar. Otherwise the bar and the prompt are hidden. For example, a completed, rateable order
     * with rating 4 shows four stars and no prompt. With rating 0 it shows the prompt, and a
     * touch-down goes to clickListener with the model as the bar's tag.
     */
    private void setupRatingScore(ViewHolder holder, int status) {
        if (holder == null || model == null) {
            return;
        }
        if (status == TASOrderStatusEnum.Completed.getValue()) {
            holder.rateDesc.setVisibility(View.VISIBLE);
            holder.ratingBar.setVisibility(View.VISIBLE);
            holder.ratingBar.setRating(model.rating);
            if (orderTypeEnum.hasRatingBar()) {
                if (model.rating > 0) {
                    holder.rateDesc.setVisibility(View.GONE);
                    // This drops a touch listener that an unrated order bound earlier may have set
                    // on this reused bar.
                    holder.ratingBar.setOnTouchListener(null);
                } else {
                    holder.rateDesc.setVisibility(View.VISIBLE);
                    holder.ratingBar.setTag(model);
                    // A touch on the rating bar of an unrated order is handled as a click
                    holder.ratingBar.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                clickListener.onClick(view);
                                return true;
                            }
                            // Only ACTION_DOWN is consumed, and every other event is passed on.
                            return false;
                        }
                    });
                }
            } else {
                holder.rateDesc.setVisibility(View.GONE);
                holder.ratingBar.setVisibility(View.GONE);
            }
        } else {
            holder.rateDesc.setVisibility(View.GONE);
            holder.ratingBar.setVisibility(View.GONE);
        }
    }

    /**
     * For example, name "Cafe" with district "Central" gives "Cafe (Central)". An empty district
     * name drops the brackets. If the poi is null, poiName keeps its previous text.
     */
    private void setupPoiInfo(ViewHolder holder) {
        if (model == null || model.poi == null) return;
        StringBuffer strBufPoi = new StringBuffer();
        if (!StringUtils.isStringNullOrNoLength(model.poi.name)) {
            strBufPoi.append(model.poi.name);
        }

        if (model.poi.district != null
                && !StringUtils.isStringNullOrNoLength(model.poi.district.name)) {
            strBufPoi.append(" (")
                    .append(model.poi.district.name)
                    .append(")");
        }

        holder.poiName.setText(strBufPoi);
    }

    /**
     * Each branch only overrides the default text, colour and icon. The views are written once at
     * the end.
     */
    private void setupOrderStatus(ViewHolder holder, int status) {
        if (holder == null) {
            return;
        }
        // Defaults for an unmatched status are empty text, colour R.color.combo_sticky_headers_adapter_color_00bd and no icon, with -1
        // meaning no icon.
        String statusDesc = "";
        int textColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.combo_sticky_headers_adapter_color_00bd);
        int drawableRes = -1;
        // Both views are hidden first, so only completed and pending orders, which show them
        // again, end up with the action and separator visible.
        holder.shareAction.setVisibility(View.GONE);
        holder.separateLine.setVisibility(View.GONE);
        // The four cancellation states share one label, colour and icon.
        if (status == TASOrderStatusEnum.AutoDeclined.getValue()
                || status == TASOrderStatusEnum.CancelledByBBO.getValue()
                || status == TASOrderStatusEnum.CancelledByMerchant.getValue()
                || status == TASOrderStatusEnum.CancelledByUser.getValue()) {
            statusDesc = holder.itemView.getContext().getString(R.string.takeaway_status_cancelled);
            textColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.my_order_item_color_0110);
            drawableRes = R.drawable.drawable_res_0853;
        } else if (status == TASOrderStatusEnum.DeclinedByMerchant.getValue()) {
            statusDesc = holder.itemView.getContext().getString(R.string.takeaway_status_rejected);
            textColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.my_order_item_color_0110);
            drawableRes = R.drawable.drawable_res_0853;
        } else if (status == TASOrderStatusEnum.Accepted.getValue()) {
            statusDesc = holder.itemView.getContext().getString(R.string.takeaway_status_preparing);
        } else if (status == TASOrderStatusEnum.Completed.getValue()) {
            statusDesc = holder.itemView.getContext().getString(R.string.takeaway_status_completed);
            // For a completed order, the action shows the review label. The same listener is
            // called with the action view, which also carries the model as its tag.
            holder.shareAction.setVisibility(View.VISIBLE);
            holder.shareAction.setText(R.string.takeaway_detail_review);
            holder.separateLine.setVisibility(View.VISIBLE);
            if (clickListener != null && model != null) {
                holder.shareAction.setTag(model);
                holder.shareAction.setOnClickListener(clickListener);
            }
        } else if (status == TASOrderStatusEnum.Pending.getValue()) {
            statusDesc = holder.itemView.getContext().getString(R.string.takeaway_status_payment_pending);
            // For a pending order, the action shows the resume-payment label, wired like the
            // review action.
            holder.shareAction.setVisibility(View.VISIBLE);
            holder.shareAction.setText(R.string.takeaway_detail_resume_payment);
            holder.separateLine.setVisibility(View.VISIBLE);
            if (clickListener != null && model != null) {
                holder.shareAction.setTag(model);
                holder.shareAction.setOnClickListener(clickListener);
            }
        } else if (status == TASOrderStatusEnum.Paid.getValue()) {
            statusDesc = holder.itemView.getContext().getString(R.string.takeaway_status_submitted);
        } else if (status == TASOrderStatusEnum.ReadyForPickUp.getValue()) {
            // Ready-for-pickup and submitted orders use colour my_order_item_color_00bc and icon
            // drawable_res_0854.
            statusDesc = holder.itemView.getContext().getString(R.string.takeaway_status_ready);
            textColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.my_order_item_color_00bc);
            drawableRes = R.drawable.drawable_res_0854;
        } else if (status == TASOrderStatusEnum.Submitted.getValue()) {
            statusDesc = holder.itemView.getContext().getString(R.string.order_status_order_submitted);
            textColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.my_order_item_color_00bc);
            drawableRes = R.drawable.drawable_res_0854;
        } else if (status == TASOrderStatusEnum.PaymentFailed.getValue()) {
            // Payment-failed and order-failed orders keep the default colour, and their
            // drawableRes stays -1, so no icon shows.
            statusDesc = holder.itemView.getContext().getString(R.string.takeaway_payment_fail);
        } else if (status == TASOrderStatusEnum.OrderFailed.getValue()) {
            statusDesc = holder.itemView.getContext().getString(R.string.takeaway_status_cut_off);
        }
        holder.orderStatus.setText(statusDesc);
        holder.orderStatus.setTextColor(textColor);
        // For example, an Accepted order leaves drawableRes at -1, so the icon is hidden even if a
        // previous order on this row had one.
        if (drawableRes != -1) {
            holder.statusIcon.setVisibility(View.VISIBLE);
            holder.statusIcon.setImageResource(drawableRes);
        } else {
            holder.statusIcon.setVisibility(View.GONE);
        }
    }

    private void setupOrderDate(ViewHolder holder, String orderTime) {
        // This returns early on an empty time. In that case onBindViewHolder has already cleared
        // the three texts.
        if (holder == null || StringUtils.isStringNullOrNoLength(orderTime)) {
            return;
        }
        Locale mSystemLocale = NorviTixApplication.getInstance().getSystemLocale();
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

    /**
     * This is an inner class, not static, so each holder keeps a reference to the MyOrderItem that
     * created it.
     */
    public class ViewHolder extends NorviTixRecyclerViewHolder {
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
            // Removes the row listener before the base class recycles the view, so the old order's
            // listener is not kept.
            this.itemView.setOnClickListener(null);
            super.onViewRecycled();
        }
    }
}
