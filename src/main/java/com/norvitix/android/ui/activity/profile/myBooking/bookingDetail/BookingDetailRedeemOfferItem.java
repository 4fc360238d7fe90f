/*
 * Shows a booking's first offer in the booking detail screen, with its title, an optional
 * redeemed-on line and a photo. The photo comes from the offer's first door photo, then from the
 * restaurant's door photo, then from a fixed drawable resource. The whole row carries the offer as
 * its tag and sends taps to the click listener passed in by the screen, so that listener can read
 * which offer was opened. The holder resolves its views and context once, and onViewRecycled
 * clears the click listeners before the holder is reused.
 */
package com.norvitix.android.ui.activity.profile.myBooking.bookingDetail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import unnamed.CommonUtils;
import unnamed.StringUtils;

public class BookingDetailRedeemOfferItem extends NorviTixRecyclerViewItem<BookingDetailRedeemOfferItem.RedeemOfferViewHolder> {

    private BookingModel bookingModel;
    private View.OnClickListener offerClickListener;
    private View.OnClickListener redeemOfferClickListener;

    public BookingDetailRedeemOfferItem(BookingModel item, View.OnClickListener onClickListener, View.OnClickListener onRedeemOfferListener) {
        bookingModel = item;
        offerClickListener = onClickListener;
        redeemOfferClickListener = onRedeemOfferListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_booking_detail_redeem_offer;
    }

    @Override
    protected RedeemOfferViewHolder onCreateViewHolder(View view) {
        return new RedeemOfferViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(RedeemOfferViewHolder vh) {
        // Binding needs bookingModel.offers to be non-null with at least one entry; only the first
        // offer is shown.
        TMOfferModel tmOfferModel = bookingModel.offers.get(0);
        vh.offerName.setText(tmOfferModel.title);
        // The redeemed line appears only when redeemTime is non-empty; otherwise it is hidden so a
        // recycled row does not keep an older date.
        if(!StringUtils.isEmpty(tmOfferModel.redeemTime)){
            vh.offerRedeemTime.setVisibility(View.VISIBLE);
            // The redeem time is formatted with the yyyy-MM-dd pattern and inserted into the
            // redeemed-on string resource.
            vh.offerRedeemTime.setText(vh.context.getString(R.string.booking_detail_retention_offer_intro_redeemed, CommonUtils.formatDate(tmOfferModel.redeemTime, "yyyy-MM-dd", null)));
        }else{
            vh.offerRedeemTime.setVisibility(View.GONE);
        }
        // Each fallback step checks every link it reads: a non-empty photo list whose first entry
        // has urls, or a poi that has a door photo with urls. If neither is available, the bundled
        // drawable is loaded.
        if (tmOfferModel.doorPhotos != null && tmOfferModel.doorPhotos.size() > 0 && tmOfferModel.doorPhotos.get(0).urls != null) {
            vh.offerPhoto.loadImageUrl(tmOfferModel.doorPhotos.get(0).urls.standard);
        } else if (bookingModel.poi != null && bookingModel.poi.doorPhoto != null && bookingModel.poi.doorPhoto.urls != null) {
            vh.offerPhoto.loadImageUrl(bookingModel.poi.doorPhoto.urls.standard);
        } else {
            vh.offerPhoto.loadImageRes(2131099885);
        }
        // Since offerLayout is the row view itself, a tap anywhere on the row reaches
        // offerClickListener with this offer as the view's tag.
        vh.offerLayout.setTag(tmOfferModel);
        vh.offerLayout.setOnClickListener(offerClickListener);
    }

    public class RedeemOfferViewHolder extends NorviTixRecyclerViewHolder {

        private final NetworkImageView offerPhoto;
        private final TextView offerName;
        private final View btnRedeem;
        private final TextView redeemText;
        private final TextView redeemEnableText;
        private final View offerLayout;
        private final TextView offerRedeemTime;
        private Context context;

        public RedeemOfferViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            offerPhoto = (NetworkImageView) itemView.findViewById(R.id.book_detail_offer_photo);
            offerName = (TextView) itemView.findViewById(R.id.book_detail_offer_name);
            btnRedeem = itemView.findViewById(R.id.booking_detail_retention_offer_redeem);
            redeemText = (TextView) itemView.findViewById(R.id.booking_detail_redeem_text);
            redeemEnableText = (TextView) itemView.findViewById(R.id.booking_detail_redeem_enable_text);
            // The row view itself serves as the clickable offer layout.
            offerLayout = itemView;
            offerRedeemTime = (TextView) itemView.findViewById(R.id.booking_detail_offer_info_tag_layout);
        }

        @Override
        public void onViewRecycled() {
            // Clears both click listeners so a reused row does not open the previous booking's
            // offer.
            super.onViewRecycled();
            offerLayout.setOnClickListener(null);
            btnRedeem.setOnClickListener(null);
        }
    }
}
