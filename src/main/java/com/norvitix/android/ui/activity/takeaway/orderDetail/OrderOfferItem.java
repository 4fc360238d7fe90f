/*
 * Shows one offer row in a recycler list: the offer's name as the title and its tag as the
 * discount text, tinted with a colour passed in at construction. The base item class asks for the
 * layout id and builds an OfferViewHolder, which looks up its two text views once. Bind then
 * copies the stored model into those views.
 */
package com.norvitix.android.ui.activity.takeaway.orderDetail;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class OrderOfferItem extends NorviTixRecyclerViewItem<OrderOfferItem.OfferViewHolder> {
    private TakeAwayCheckOutModel.BillingModel.OfferModel offerModel;
    private int discountColor;

    /**
     * discountColor is a colour resource id, not a colour value; onBindViewHolder resolves it
     * through the item view's resources at bind time.
     */
    public OrderOfferItem(TakeAwayCheckOutModel.BillingModel.OfferModel offerModel, int  discountColor) {
        this.offerModel = offerModel;
        this.discountColor = discountColor;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_deal_bottom_sheet_order_detail;
    }

    @Override
    protected OfferViewHolder onCreateViewHolder(View itemView) {
        return new OfferViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(OfferViewHolder holder) {
        holder.offerTitle.setText(this.offerModel.name);
        holder.offerDiscount.setText(this.offerModel.tag);
        holder.offerDiscount.setTextColor(holder.itemView.getContext().getResources().getColor(discountColor));

    }

    public static class OfferViewHolder extends NorviTixRecyclerViewHolder {
        private final TextView offerTitle;
        private final TextView offerDiscount;

        public OfferViewHolder(View itemView) {
            super(itemView);
            offerTitle = itemView.findViewById(R.id.tv_deal_title);
            offerDiscount = itemView.findViewById(R.id.tv_discount);
        }
    }
}
