/*
 * Shows one offer in the booking detail list: its title, and a photo that comes from the first
 * door photo's standard URL when present or from a fixed drawable resource otherwise. The small
 * tag view is always hidden. The offer model becomes the row's tag and the shared click listener
 * is attached to the whole row, so the listener learns which offer was tapped by reading that tag.
 */
package com.norvitix.android.ui.activity.profile.myBooking.bookingDetail;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

public class BookingDetailOfferItem extends NorviTixRecyclerViewItem<BookingDetailOfferItem.OfferViewHolder> {

    private TMOfferModel offerModel;
    private String marketingOfferTitle;
    private View.OnClickListener offerClickListener;

    public BookingDetailOfferItem(TMOfferModel item, View.OnClickListener onClickListener, String marketingTitle) {
        offerModel = item;
        offerClickListener = onClickListener;
        marketingOfferTitle = marketingTitle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_booking_detail_offer;
    }

    @Override
    protected OfferViewHolder onCreateViewHolder(View view) {
        return new OfferViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(OfferViewHolder vh) {
        vh.offerTag.setVisibility(View.GONE);
        vh.offerName.setText(offerModel.title);
        // A photo URL is used only when the list is non-null, non-empty and its first entry has
        // urls; any other case loads the fallback drawable.
        if (offerModel.doorPhotos != null && offerModel.doorPhotos.size() > 0 && offerModel.doorPhotos.get(0).urls != null) {
            vh.offerPhoto.loadImageUrl(offerModel.doorPhotos.get(0).urls.standard);
        }else{
            vh.offerPhoto.loadImageRes(2131099885);
        }
        // The tag must be set for the shared click listener to tell which offer the row
        // represents.
        vh.itemView.setTag(offerModel);
        vh.itemView.setOnClickListener(offerClickListener);
    }

    public class OfferViewHolder extends NorviTixRecyclerViewHolder {

        private final NetworkImageView offerPhoto;
        private final TextView offerName;
        private final TextView offerTag;

        public OfferViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();
            offerPhoto = (NetworkImageView) itemView.findViewById(R.id.book_detail_offer_photo);
            offerName = (TextView) itemView.findViewById(R.id.book_detail_offer_name);
            offerTag = (TextView) itemView.findViewById(R.id.book_detail_offer_tag);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            itemView.setOnClickListener(null);
        }
    }
}
