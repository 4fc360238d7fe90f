/*
 * Shows one discount offer as a row with its name, an optional description and an optional expiry
 * line. The constructor keeps the offer and, when its id is positive, uses that id as the item id.
 * onBindViewHolder then copies the offer's texts into the views that ItemHolder found once at
 * creation. No click handling is set up here.
 */
package com.norvitix.android.ui.activity.delivery.order;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.foodpanda.VendorDetailModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;

import unnamed.StringUtils;

public class DeliveryOfferItem extends NorviTixRecyclerViewItem<DeliveryOfferItem.ItemHolder> {
    public static class ItemHolder extends NorviTixRecyclerViewHolder {

        private TextView nameTv, descTv, entTimeTv;

        public ItemHolder(View itemView) {
            super(itemView);

            nameTv = itemView.findViewById(R.id.nameTv);
            descTv = itemView.findViewById(R.id.descTv);
            entTimeTv = itemView.findViewById(R.id.entTimeTv);
        }
    }

    private ListItemClickListener mListener;
    private VendorDetailModel.DiscountOffer mDiscountOffer;

    public DeliveryOfferItem(ListItemClickListener listItemClickListener, VendorDetailModel.DiscountOffer discountOffer) {
        this.mListener = listItemClickListener;
        this.mDiscountOffer = discountOffer;
        // Only a positive offer id becomes the item id; for zero or negative ids this constructor
        // sets no id.
        if (mDiscountOffer.id > 0) {
            setItemId(mDiscountOffer.id);
        }
    }

    @Override
    public int getTypeId() {
        return super.getTypeId();
    }

    @Override
    protected void onBindViewHolder(ItemHolder holder) {
        if (mDiscountOffer != null) {
            if (mDiscountOffer.name != null && !StringUtils.isStringEmpty(mDiscountOffer.name)) {
                holder.nameTv.setText(mDiscountOffer.name);
            } else {
                // The name is cleared rather than left alone because the holder may be recycled
                // from another offer.
                holder.nameTv.setText("");
            }

            if (mDiscountOffer.description != null && !StringUtils.isStringEmpty(mDiscountOffer.description)) {
                holder.descTv.setVisibility(View.VISIBLE);
                holder.descTv.setText(mDiscountOffer.description);
            } else {
                // GONE, unlike INVISIBLE, collapses the space, so an offer without a description
                // leaves no blank line; the old text stays in the view but is hidden.
                holder.descTv.setVisibility(View.GONE);
            }

            if (mDiscountOffer.end_date != null && !StringUtils.isStringEmpty(mDiscountOffer.end_date)) {
                holder.entTimeTv.setVisibility(View.VISIBLE);
                // The end date is inserted into the delivery_Delivery_Menu_expire string resource,
                // so the wording and the date's place in it come from that resource.
                holder.entTimeTv.setText(holder.itemView.getResources().getString(R.string.delivery_Delivery_Menu_expire, mDiscountOffer.end_date));
            } else {
                holder.entTimeTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected ItemHolder onCreateViewHolder(View convertView) {
        return new ItemHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_delivery_offer;
    }
}
