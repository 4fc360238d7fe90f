/*
 * Shows all discount offers of a vendor inside one list row, inflating a small view per offer into
 * a LinearLayout. On each bind the container is emptied and rebuilt from mDiscountOffers. Each
 * built row gets its title, a description with a coloured expiry suffix, and a click handler. That
 * handler passes its offer to handleOfferClick and from there to the listener.
 */
package com.norvitix.android.ui.activity.delivery.order;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.foodpanda.VendorDetailModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;

import java.util.ArrayList;

public class DeliveryOffersItem extends NorviTixRecyclerViewItem<DeliveryOffersItem.ItemHolder> {

    public static class ItemHolder extends NorviTixRecyclerViewHolder {

        LinearLayout offerContainer;

        public ItemHolder(View itemView) {
            super(itemView);
            offerContainer = itemView.findViewById(R.id.offerContainer);
        }
    }

    private ListItemClickListener mListener;
    private ArrayList<VendorDetailModel.DiscountOffer> mDiscountOffers;

    public DeliveryOffersItem(ListItemClickListener listItemClickListener, ArrayList<VendorDetailModel.DiscountOffer> offers) {
        this.mListener = listItemClickListener;
        this.mDiscountOffers = offers;
    }

    @Override
    public int getTypeId() {
        return super.getTypeId();
    }

    @Override
    protected void onBindViewHolder(ItemHolder holder) {
        // Holders are reused, so without clearing the container a second bind would append its
        // offers after the ones from the previous bind.
        holder.offerContainer.removeAllViews();

        if (mDiscountOffers != null && mDiscountOffers.size() > 0) {

            for (int i = 0; i < mDiscountOffers.size(); i++) {

                View item = LayoutInflater.from(holder.itemView.getContext())
                        .inflate(R.layout.delivery_menu_fragment_view, holder.offerContainer, false);

                View iconView = item.findViewById(R.id.icon);
                TextView titleView = item.findViewById(R.id.title);
                TextView detailView = item.findViewById(R.id.detail);

                // Only the first row shows the icon; INVISIBLE, unlike GONE, keeps its space so
                // the texts of all rows line up.
                iconView.setVisibility(i == 0 ? View.VISIBLE : View.INVISIBLE);

                VendorDetailModel.DiscountOffer offer = mDiscountOffers.get(i);
                // A null offer still adds an inflated row, keeping the layout's own texts and
                // getting no click handler.
                if (offer != null) {
                    titleView.setText(offer.name);

                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    if (!TextUtils.isEmpty(offer.description)) {
                        builder.append(offer.description);
                    }

                    if (!TextUtils.isEmpty(offer.end_date)) {

                        // The span must start where the expiry text begins. With a description
                        // "Save 10%" the builder has length 8, so only characters 8 to the end are
                        // coloured. With no description lastLength is 0 and the whole text is
                        // coloured.
                        int lastLength = builder.length();
                        builder.append(
                                holder.itemView.getResources().getString(R.string.delivery_Delivery_Menu_expire, offer.end_date));

                        builder.setSpan(new ForegroundColorSpan(item.getResources().getColor(R.color.delivery_menu_fragment_color)),
                                lastLength, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    detailView.setText(builder);

                    // The lambda captures this iteration's offer, so each row reports its own
                    // offer.
                    item.setOnClickListener(v -> handleOfferClick(offer, v));
                }

                holder.offerContainer.addView(item);
            }
        }
    }

    private void handleOfferClick(VendorDetailModel.DiscountOffer offer, View view) {
        if (mListener != null) {
            mListener.onItemClicked(offer);
        }
    }

    @Override
    protected ItemHolder onCreateViewHolder(View convertView) {
        return new ItemHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_delivery_offers;
    }
}
