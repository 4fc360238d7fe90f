/*
 * Horizontal voucher card showing an image, title, discount label, current price and
 * struck-through original price. Bind picks an image source, shows or hides each optional text,
 * and stores the voucher as the view's tag. It then sets the card width to 70% of the screen.
 * Clicks go to a shared listener given at construction, and the holder drops that listener when
 * recycled.
 */
package com.norvitix.android.ui.activity.offers.voucher.item;

import android.graphics.Paint;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import unnamed.CommonUtils;
import unnamed.DateTextFormatter;
import unnamed.StringUtils;

public class VoucherDetailBrancheItem extends NorviTixRecyclerViewItem<VoucherDetailBrancheItem.BrancheViewHolder>{

    private CouponModel voucher;
    private View.OnClickListener voucherOnClickListener;
    private int regionId;

    public VoucherDetailBrancheItem(CouponModel voucher, View.OnClickListener voucherOnClickListener, int regionId) {
        this.voucher = voucher;
        this.voucherOnClickListener = voucherOnClickListener;
        this.regionId = regionId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.voucher_branche_layout_item;
    }

    @Override
    protected BrancheViewHolder onCreateViewHolder(View itemView) {
        return new BrancheViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(BrancheViewHolder holder) {
        // Image source order: the voucher's own door photo, then the first POI's door photo, then
        // the first of doorPhotos, then the default drawable.
        if ((voucher.doorPhoto != null) && (voucher.doorPhoto.urls != null)) {
            // This branch loads without setting the placeholder first, unlike the two branches
            // below.
            holder.voucherImage.load(this.voucher.doorPhoto.urls, NetworkImageView.ORImageType.POI_SR2_Special_Header);
        } else if((voucher.pois != null) && (voucher.pois.size() >= 1)
                && voucher.pois.get(0).doorPhoto != null && voucher.pois.get(0).doorPhoto.getUrls() != null){
            // use POIs info to get door photo
            if (voucher.pois.get(0).doorPhoto != null && voucher.pois.get(0).doorPhoto.getUrls() != null) {
                // The placeholder fills the view while the network image loads.
                holder.voucherImage.setImageResource(R.drawable.place_holder);
                holder.voucherImage.load(voucher.pois.get(0).doorPhoto.getUrls(), NetworkImageView.ORImageType.POI_SR2_Special_Header);
            } else {
                holder.voucherImage.setBackgroundResource(R.drawable.poi_default_photo_voucher);
                holder.voucherImage.loadImageUrl("");
            }
        } else if (voucher.doorPhotos != null && voucher.doorPhotos.size() > 0 && voucher.doorPhotos.get(0).urls != null) {
            holder.voucherImage.setImageResource(R.drawable.place_holder);
            holder.voucherImage.load(voucher.doorPhotos.get(0).urls, NetworkImageView.ORImageType.POI_SR2_Special_Header);
        } else {
            // Shown as background so it still appears behind the view when no image loads.
            holder.voucherImage.setBackgroundResource(R.drawable.poi_default_photo_voucher);
            holder.voucherImage.loadImageUrl("");
        }

        // The title must not be null; trim removes surrounding whitespace.
        holder.voucherTitle.setText(voucher.title.trim());

        // Every optional text is set to VISIBLE or GONE on both paths, because a recycled holder
        // would otherwise keep the previous card's visibility.
        if (!StringUtils.isEmpty(voucher.tag)) {
            holder.discount.setVisibility(View.VISIBLE);
            // The label is built from the tag, the discount type and the card's region.
            String discountText = DateTextFormatter.getOfferText(holder.discount.getContext(), regionId, voucher.tag, voucher.discountType);
            holder.discount.setText(discountText);
        } else {
            holder.discount.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(voucher.discountPriceTag)) {
            holder.currentPrice.setVisibility(View.VISIBLE);
            String discountPriceTag = String.valueOf(voucher.discountPriceTag);
            holder.currentPrice.setText(discountPriceTag);
        } else {
            holder.currentPrice.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(voucher.originalPriceTag)) {
            holder.originalPrice.setVisibility(View.VISIBLE);
            String originalPriceTag = String.valueOf(voucher.originalPriceTag);
            holder.originalPrice.setText(originalPriceTag);
        } else {
            holder.originalPrice.setVisibility(View.GONE);
        }

        // Lets the listener shared by all cards get the voucher from the clicked view.
        holder.itemView.setTag(voucher);
        holder.itemView.setOnClickListener(voucherOnClickListener);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // The result is cast to int, which truncates: a 1080 px screen gives a 756 px card.
        layoutParams.width = (int)(CommonUtils.getScreenWidth(holder.itemView.getContext())*0.7);
        holder.itemView.setLayoutParams(layoutParams);
    }

    public static class BrancheViewHolder extends NorviTixRecyclerViewHolder {

        private final NetworkImageView voucherImage;
        private final TextView voucherTitle;
        private final TextView currentPrice;
        private final TextView originalPrice;
        private final TextView discount;

        public BrancheViewHolder(View itemView) {
            super(itemView);
            voucherImage = itemView.findViewById(R.id.voucher_image);
            voucherTitle = itemView.findViewById(R.id.txt_title);
            currentPrice = itemView.findViewById(R.id.txt_current_price);
            originalPrice = itemView.findViewById(R.id.txt_original_price);
            discount = itemView.findViewById(R.id.txt_discount);
            // setFlags replaces the paint's existing flags with exactly strike-through and
            // anti-aliasing.
            originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // Drawn when an image load fails, matching the fallback drawable used in bind.
            voucherImage.setErrorDrawable(itemView.getResources().getDrawable(R.drawable.poi_default_photo_voucher));
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            itemView.setOnClickListener(null);
        }
    }
}
