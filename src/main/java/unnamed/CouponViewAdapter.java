/*
 * Recycler list item that shows one coupon as a card. onCreateViewHolder builds a CouponViewHolder
 * that looks up the child views once, and onBindViewHolder casts to it and runs bindCoupon.
 * bindCoupon picks an image source in priority order, fills the title and the optional discount
 * and price texts, hiding those that are empty, tags the view with the coupon and sets the card
 * width. It then calls updateStayCationBadge, which reads the inherited viewHolder field rather
 * than the holder passed in, so that field must refer to the holder being bound.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

public class CouponViewAdapter extends NorviTixRecyclerViewItem {
    /**
     * Passed to ViewUtil.getDiscountText so the discount text can be formatted per layout type.
     */
    private int layoutType;
    private CouponModel coupon;
    private View.OnClickListener clickListener;

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createCouponViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        bindCoupon((CouponViewHolder) viewHolder);
    }

    public CouponViewAdapter(CouponModel source, View.OnClickListener clickListener, int type) {
        this.coupon = source;
        this.clickListener = clickListener;
        this.layoutType = type;
    }

    protected CouponViewHolder createCouponViewHolder(View item) {
        return new CouponViewHolder(item);
    }

    protected void bindCoupon(CouponViewHolder holder) {
        // Image priority is the coupon's own door photo, then the first POI's door photo, then the
        // first entry of doorPhotos, and the placeholder drawable when none has URLs.
        if (coupon.doorPhoto != null && coupon.doorPhoto.urls != null) {
            holder.image.load(coupon.doorPhoto.urls, NetworkImageView.ORImageType.POI_SR2_Special_Header);
        } else if (coupon.pois != null && coupon.pois.size() >= 1
                && coupon.pois.get(0).doorPhoto != null && coupon.pois.get(0).doorPhoto.getUrls() != null) {
            if (coupon.pois.get(0).doorPhoto != null && coupon.pois.get(0).doorPhoto.getUrls() != null) {
                // The colour resource is set on the image before load is called for the POI photo.
                holder.image.setImageResource(com.norvitix.mpsdk.R.color.gy);
                holder.image.load(coupon.pois.get(0).doorPhoto.getUrls(), NetworkImageView.ORImageType.POI_SR2_Special_Header);
            } else {
                holder.image.setBackgroundResource(R.drawable.sr_1_placeholder_doorphoto);
                holder.image.loadImageUrl("");
            }
        } else {
            if (coupon.doorPhotos != null && coupon.doorPhotos.size() > 0 && coupon.doorPhotos.get(0).urls != null) {
                holder.image.setImageResource(com.norvitix.mpsdk.R.color.gy);
                holder.image.load(coupon.doorPhotos.get(0).urls, NetworkImageView.ORImageType.POI_SR2_Special_Header);
            } else {
                holder.image.setBackgroundResource(R.drawable.sr_1_placeholder_doorphoto);
                holder.image.loadImageUrl("");
            }
        }

        // Throws a NullPointerException if the coupon has no title, so title must be non-null.
        holder.title.setText(coupon.title.trim());

        // The discount block is shown only when the tag is non-empty; otherwise GONE keeps it from
        // taking space.
        if (!StringUtils.isEmpty(coupon.tag)) {
            holder.discountLayout.setVisibility(View.VISIBLE);
            holder.discount.setText(ViewUtil.getDiscountText(
                    holder.discount.getContext(),
                    this.layoutType,
                    coupon.tag,
                    coupon.discountType));
        } else {
            holder.discountLayout.setVisibility(View.GONE);
        }

        // Each price text is shown only when its tag is non-empty, and otherwise hidden so the
        // layout collapses it.
        if (!StringUtils.isEmpty(coupon.discountPriceTag)) {
            holder.discountPrice.setVisibility(View.VISIBLE);
            holder.discountPrice.setText(String.valueOf(coupon.discountPriceTag));
        } else {
            holder.discountPrice.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(coupon.originalPriceTag)) {
            holder.originalPrice.setVisibility(View.VISIBLE);
            holder.originalPrice.setText(String.valueOf(coupon.originalPriceTag));
        } else {
            holder.originalPrice.setVisibility(View.GONE);
        }

        // The coupon is stored as the view tag so the shared click listener can tell which coupon
        // was clicked through getTag.
        holder.itemView.setTag(coupon);
        holder.itemView.setOnClickListener(clickListener);

        // item width is 70% of the screen width
        final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Truncates 70% of the screen width to whole pixels; for example a 1080 px screen gives
        // 756 px.
        int width = (int) (ViewUtil.getScreenWidth(holder.itemView.getContext()) * 0.7);
        layoutParams.width = width;
        holder.itemView.setLayoutParams(layoutParams);

        updateStayCationBadge();
    }

    private void updateStayCationBadge() {
        // add staycation tag
        if (!DateTextFormatter.isChineseLocale()) {
            ((CouponViewHolder) viewHolder).stayCationBadge.setImageDrawable(
                ContextCompat.getDrawable(((CouponViewHolder) viewHolder).itemView.getContext(), R.drawable.staycation_24_en));
        }

        // Because && binds tighter than ||, the badge shows when tmOfferDetail exists with package
        // number 1, or whenever packageNo is 1 even if tmOfferDetail is null.
        if (coupon.tmOfferDetail != null && coupon.tmOfferDetail.getPackageNo() == 1 || coupon.packageNo == 1) {
            ((CouponViewHolder) viewHolder).stayCationBadge.setVisibility(View.VISIBLE);
        } else {
            ((CouponViewHolder) viewHolder).stayCationBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.voucher_detail_branche_item;
    }

    /**
     * Caches the card's child views so binding does not repeat findViewById.
     */
    public static class CouponViewHolder extends NorviTixRecyclerViewHolder {
        private final NetworkImageView image;
        private final TextView title;
        private final TextView discountPrice;
        private final TextView originalPrice;
        private final View discountLayout;
        private final TextView discount;
        private final ImageView stayCationBadge;

        public CouponViewHolder(View item) {
            super(item);
            this.image = (NetworkImageView) item.findViewById(R.id.voucher_image);
            this.title = (TextView) item.findViewById(R.id.voucher_title);
            this.discountPrice = (TextView) item.findViewById(R.id.discount_price);
            this.originalPrice = (TextView) item.findViewById(R.id.original_price);
            this.discountLayout = item.findViewById(R.id.discount_layout);
            this.discount = (TextView) item.findViewById(R.id.discount);
            // setFlags replaces all paint flags with strike-through plus anti-alias, so the
            // original price is drawn crossed out.
            this.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // The placeholder door photo is shown when the network image fails to load.
            this.image.setErrorDrawable(item.getResources().getDrawable(R.drawable.sr_1_placeholder_doorphoto));
            stayCationBadge = item.findViewById(R.id.iv_voucher_detail_stay_cation_badge);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();

            // Clearing the listener stops a recycled view from keeping its old listener until it
            // is bound again.
            itemView.setOnClickListener(null);
        }
    }
}
