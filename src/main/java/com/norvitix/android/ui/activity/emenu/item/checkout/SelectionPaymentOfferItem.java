/*
 * Renders one choosable offer in an offer selection list. The checkbox shows the model's
 * isSelected flag. Tapping an unchecked row checks it and passes the click on to the selection
 * listener, with the offer model stored as the view's tag. This row never unchecks itself or any
 * other row. The click listener is cleared when the view is recycled, and a new one is set on
 * every bind.
 */
package com.norvitix.android.ui.activity.emenu.item.checkout;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

public class SelectionPaymentOfferItem extends NorviTixRecyclerViewItem<SelectionPaymentOfferItem.SelectionPaymentOfferViewHolder> {


    private TakeAwayCheckOutModel.BillingModel.OfferModel mOfferModel;
    /**
     * Receives the clicked view and can read the offer model from its plain tag.
     */
    private View.OnClickListener mOfferSelectionOnClickListener;

    public SelectionPaymentOfferItem(TakeAwayCheckOutModel.BillingModel.OfferModel mOfferModel, View.OnClickListener mOfferSelectionOnClickListener) {
        this.mOfferModel = mOfferModel;
        this.mOfferSelectionOnClickListener = mOfferSelectionOnClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_selection_payment_offer;
    }

    @Override
    protected SelectionPaymentOfferViewHolder onCreateViewHolder(View root) {
        return new SelectionPaymentOfferViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(SelectionPaymentOfferViewHolder viewHolder) {
        // The listener uses this tag to find which offer was tapped.
        viewHolder.itemView.setTag(mOfferModel);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps on an already checked offer are ignored, so the listener only hears about
                // changes to a new offer.
                if (viewHolder.checkbox.isChecked()) {
                    return;
                }

                // The box is checked before the listener runs, so the listener sees the new
                // checked state.
                viewHolder.checkbox.setChecked(true);
                mOfferSelectionOnClickListener.onClick(v);
            }
        });
        // The checkbox state comes only from the model, so a selection made by tapping lasts
        // across rebinds only if the listener updates isSelected.
        viewHolder.checkbox.setChecked(mOfferModel.isSelected);
        // With no door photo or URLs, no image load is requested for this bind.
        if (mOfferModel.doorPhoto != null && mOfferModel.doorPhoto.urls != null) {
            viewHolder.offerIcon.loadImageUrl(mOfferModel.doorPhoto.urls.thumbnail);
        }
        viewHolder.offerTitle.setText(mOfferModel.name);
    }


    public static class SelectionPaymentOfferViewHolder extends NorviTixRecyclerViewHolder {

        private final CheckBox checkbox;
        private final NetworkImageView offerIcon;
        private final TextView offerTitle;

        public SelectionPaymentOfferViewHolder(View root) {
            super(root);
            this.checkbox = root.findViewById(R.id.checkbox);
            this.offerIcon = root.findViewById(R.id.offer_icon_07bf);
            offerIcon.setPlaceholderDrawable(root.getContext().getResources().getDrawable(R.drawable.poi_image_bg));
            this.offerTitle = root.findViewById(R.id.offer_title_07da);

        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Detaching the listener stops the recycled view from holding this item's model and
            // callback until the next bind sets a new listener.
            itemView.setOnClickListener(null);
        }
    }
}
