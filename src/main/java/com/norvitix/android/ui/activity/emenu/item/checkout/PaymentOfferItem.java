/*
 * Shows one offer line made of an icon and a title. The line comes either from an offer model,
 * using its remote thumbnail and name, or from a fixed drawable resource and text, and
 * CheckoutAddNewCardItem uses both forms. Whichever constructor is used leaves the other form's
 * fields unset. The bind checks the model field first, so a non-null model decides which form is
 * drawn.
 */
package com.norvitix.android.ui.activity.emenu.item.checkout;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

public class PaymentOfferItem extends NorviTixRecyclerViewItem<PaymentOfferItem.OfferViewHolder> {

    private String mTitle;
    /**
     * Stays 0 when the model constructor is used. In that case the bind never reads it, because
     * the model branch is taken.
     */
    private int mOfferIcon;
    private TakeAwayCheckOutModel.BillingModel.OfferModel mOfferModel;

    public PaymentOfferItem(TakeAwayCheckOutModel.BillingModel.OfferModel mOfferModel) {
        this.mOfferModel = mOfferModel;
    }

    public PaymentOfferItem(int offerIcon, String title) {
        this.mOfferIcon = offerIcon;
        this.mTitle = title;
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.item_payment_offer_035e;
    }

    @Override
    protected OfferViewHolder onCreateViewHolder(View root) {
        return new OfferViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(OfferViewHolder holder) {
        // The model takes precedence. With no door photo or urls, the placeholder image is shown.
        if (mOfferModel != null) {
            if (mOfferModel.doorPhoto != null && mOfferModel.doorPhoto.urls != null) {
                // The thumbnail URL of the door photo is loaded into the network image view.
                holder.offerIcon.loadImageUrl(mOfferModel.doorPhoto.urls.thumbnail);
            } else {
                holder.offerIcon.loadImageRes(com.norvitix.android.R.drawable.poi_image_bg);
            }
            holder.offerTitle.setText(mOfferModel.name);

        } else {
            // The resource form used for the fixed card-type entries: a drawable id and an already
            // formatted title.
            holder.offerIcon.loadImageRes(mOfferIcon);
            holder.offerTitle.setText(mTitle);
        }
    }

    public static class OfferViewHolder extends NorviTixRecyclerViewHolder {

        private final NetworkImageView offerIcon;
        private final TextView offerTitle;

        public OfferViewHolder(View root) {
            super(root);
            this.offerIcon = root.findViewById(com.norvitix.android.R.id.offer_icon_07bf);
            this.offerTitle = root.findViewById(com.norvitix.android.R.id.offer_title_07da);
            // The placeholder is set once per holder at creation, not on each bind.
            offerIcon.setPlaceholderDrawable(root.getContext().getResources().getDrawable(com.norvitix.android.R.drawable.poi_image_bg));

        }
    }
}
