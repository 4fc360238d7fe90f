/*
 * Renders a booking's first offer as a list row: its title, an image chosen from one of two photo
 * sources or a color fallback, and a redeem button whose state depends on the booking's promo
 * codes and the offer's redeemable flag. The list framework calls onCreateViewHolder to build a
 * RedeemOfferViewHolder from the layout named by getLayoutId, then onBindViewHolder, which casts
 * that holder back and passes it to bindOffer. Both click listeners come from the caller and get
 * the offer model through the clicked view's tag, so a listener reads getTag() to learn which
 * offer was tapped.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.BookingOfferRedeemEnum;

public class BookingRedeemOfferItem extends NorviTixRecyclerViewItem {
    private BookingModel booking;
    /**
     * Handles taps on the whole offer row; the row view carries the offer model as its tag, set in
     * bindOffer.
     */
    private View.OnClickListener offerClickListener;
    /**
     * Attached only when the booking has no promo codes and the offer is redeemable; the button
     * view carries the offer model as its tag.
     */
    private View.OnClickListener redeemClickListener;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast holds because onCreateViewHolder always returns a RedeemOfferViewHolder through
        // createOfferViewHolder.
        bindOffer((RedeemOfferViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createOfferViewHolder(view);
    }

    public BookingRedeemOfferItem(BookingModel booking, View.OnClickListener offerClickListener, View.OnClickListener redeemClickListener) {
        this.booking = booking;
        this.offerClickListener = offerClickListener;
        this.redeemClickListener = redeemClickListener;
    }

    /**
     * Protected factory, so a subclass can return its own holder, but bindOffer still needs a
     * RedeemOfferViewHolder.
     */
    protected RedeemOfferViewHolder createOfferViewHolder(View view) {
        return new RedeemOfferViewHolder(view);
    }

    protected void bindOffer(RedeemOfferViewHolder holder) {
        // Only the first offer is shown; the booking needs at least one offer, because get(0) on
        // an empty list throws.
        final TMOfferModel tmOfferModel = booking.getOffers().get(0);
        holder.offerName.setText(tmOfferModel.getTitle());
        // The redeem time row is hidden on every bind, whatever the offer's state.
        holder.offerRedeemTime.setVisibility(View.GONE);

        // Prefer the offer's photo, then the restaurant's door photo, then a plain color
        if (tmOfferModel.getDoorPhotos() != null && tmOfferModel.getDoorPhotos().size() > 0 && tmOfferModel.getDoorPhotos().get(0).urls != null) {
            holder.offerImage.loadImageUrl(tmOfferModel.getDoorPhotos().get(0).urls.getStandard());
        } else if (booking.getPoi() != null && booking.getPoi().doorPhoto != null && booking.getPoi().doorPhoto.getUrls() != null) {
            holder.offerImage.loadImageUrl(booking.getPoi().doorPhoto.getUrls().getStandard());
        } else {
            holder.offerImage.loadImageRes(com.norvitix.mpsdk.R.color.lgy);
        }

        holder.offerLayout.setTag(tmOfferModel);
        holder.offerLayout.setOnClickListener(offerClickListener);

        // Any promo code on the booking hides the redeem button, whatever the offer's redeemable
        // flag says.
        if (booking.getPromoCodes() != null && booking.getPromoCodes().size() > 0) {
            holder.redeemOffer.setVisibility(View.GONE);
        } else {
            // The flag is an int compared with enum ordinals, so the order of the
            // BookingOfferRedeemEnum constants must match the numbers the model carries.
            if (tmOfferModel.isOfferRedeemable == BookingOfferRedeemEnum.Enable.ordinal()) {
                holder.redeemOffer.setVisibility(View.VISIBLE);
                holder.redeemOffer.setTag(tmOfferModel);
                holder.redeemOffer.setOnClickListener(redeemClickListener);
                holder.redeemOffer.setEnabled(true);
                holder.btnEnable.setVisibility(View.GONE);
                holder.redeemOffer.setBackgroundResource(R.drawable.round_corner_r8_y_background);
                holder.btnRedeem.setText(com.daltelor.R.string.booking_detail_redeem);
                holder.btnRedeem.setTextColor(holder.context.getResources().getColor(com.norvitix.mpsdk.R.color.br));
            } else if (tmOfferModel.isOfferRedeemable == BookingOfferRedeemEnum.Disable.ordinal()) {
                holder.redeemOffer.setVisibility(View.VISIBLE);
                holder.redeemOffer.setEnabled(false);
                holder.redeemOffer.setBackgroundResource(R.drawable.button_disable_2_radius);
                holder.btnRedeem.setTextColor(holder.context.getResources().getColor(com.norvitix.mpsdk.R.color.dgy));
                holder.btnRedeem.setText(com.daltelor.R.string.coupon_redeem);
                holder.btnEnable.setVisibility(View.VISIBLE);
                holder.btnEnable.setText(holder.context.getString(com.daltelor.R.string.booking_detail_redeem_disabled_remark));
            } else if (tmOfferModel.isOfferRedeemable == BookingOfferRedeemEnum.Invisible.ordinal()) {
                holder.redeemOffer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.booking_detail_redeem_offer_item;
    }

    /**
     * Looks up the row's views once per inflated row; the context comes from the row view and
     * supplies colors and strings while binding.
     */
    public class RedeemOfferViewHolder extends NorviTixRecyclerViewHolder {
        private Context context;
        private final NetworkImageView offerImage;
        private final TextView offerName, btnRedeem, btnEnable, offerRedeemTime;
        private final View redeemOffer, offerLayout;

        public RedeemOfferViewHolder(View view) {
            super(view);
            context = view.getContext();
            offerImage = (NetworkImageView) view.findViewById(R.id.offer_image);
            offerName = (TextView) view.findViewById(R.id.booking_offer_name);
            redeemOffer = view.findViewById(R.id.redeem_offer);
            btnRedeem = view.findViewById(R.id.btn_redeem);
            btnEnable = view.findViewById(R.id.btn_enable);
            offerLayout = view.findViewById(R.id.offer_layout);
            offerRedeemTime = view.findViewById(R.id.offer_redeem_time);
        }

        /**
         * Clearing both listeners on recycle stops a reused row from keeping the previous item's
         * handlers before it is bound again.
         */
        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            offerLayout.setOnClickListener(null);
            redeemOffer.setOnClickListener(null);
        }
    }
}
