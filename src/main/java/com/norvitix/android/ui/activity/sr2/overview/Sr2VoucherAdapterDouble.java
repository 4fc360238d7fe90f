/*
 * Shows the first two vouchers side by side in a single RecyclerView row; tapping either one opens
 * the voucher detail screen. getItemCount is fixed at 1 and onBindViewHolder ignores the position,
 * binding list entries 0 and 1 into the two halves of one double-item layout. The holder keeps two
 * parallel sets of views. A two-step loop picks the set for each index, then fills the photo,
 * title, prices, click handler and discount ribbon the same way for both halves. Each text view
 * and the ribbon is hidden when its source value is null or empty.
 */
package com.norvitix.android.ui.activity.sr2.overview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.CouponModel;
import unnamed.StringUtils;
import com.norvitix.android.ui.activity.offers.voucher.VoucherDetailActivity;
import com.norvitix.android.ui.activity.sr2.buffet.Sr2BuffetActivity;
import com.norvitix.android.ui.activity.sr2.hotpot.SR2HotpotActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.ArrayList;

import com.norvitix.android.manager.RegionManager;

public class Sr2VoucherAdapterDouble extends RecyclerView.Adapter<Sr2VoucherAdapterDouble.CouponViewHolder> {

    /**
     * Read only at indices 0 and 1, so it needs at least two entries before the row is bound.
     * Entries after the second are never shown.
     */
    private ArrayList<CouponModel> vouchers;
    /**
     * Used to start the detail activity and to read display metrics for the ribbon sizes.
     */
    private Context mContext;

    /**
     * Passed unchanged to the detail screen as the fromPoiid extra.
     */
    private int poiId;

    public Sr2VoucherAdapterDouble(Context context, ArrayList<CouponModel> vouchers, int poiId) {
        this.vouchers = vouchers;
        mContext = context;

        this.poiId = poiId;
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the double layout. viewType is not checked, because only one row type
        // exists.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.sr2_home_coupon_double_item_layout, viewGroup, false);
        return new CouponViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final CouponViewHolder couponViewHolder, int i) {
        // The single row shows the first two vouchers side by side
        for (int index = 0; index < 2; index++) {
            NetworkImageView photo;
            TextView mTitle;
            TextView mOriginalPrice;
            TextView mDiscountPrice;
            RelativeLayout mLayoutRoot;

            TextView mRibbon;

            // Index 0 binds the first half's views and index 1 binds the views with the 2 suffix.
            // The rest of the loop body is shared by both halves.
            if (index == 0) {
                photo = couponViewHolder.mPhoto;
                mTitle = couponViewHolder.mTitle;
                mOriginalPrice = couponViewHolder.mOriginalPrice;
                mDiscountPrice = couponViewHolder.mDiscountPrice;
                mLayoutRoot = couponViewHolder.mLayoutRoot;

                mRibbon = couponViewHolder.mRibbon;
            } else {
                photo = couponViewHolder.mPhoto2;
                mTitle = couponViewHolder.mTitle2;
                mOriginalPrice = couponViewHolder.mOriginalPrice2;
                mDiscountPrice = couponViewHolder.mDiscountPrice2;
                mLayoutRoot = couponViewHolder.mLayoutRoot2;

                mRibbon = couponViewHolder.mRibbon2;
            }

            // The list index comes from the loop, not from the adapter position i.
            final CouponModel voucher = vouchers.get(index);

            // Only the first door photo is used, and only when its urls are non-null.
            if (voucher.doorPhotos != null) {
                if (voucher.doorPhotos.size() > 0) {
                    if (voucher.doorPhotos.get(0).urls != null) {
                        photo.load(voucher.doorPhotos.get(0).urls, NetworkImageView.ORImageType.POI_SR2_Overview_Coupons);
                    }
                }
            }

            // Each text field is shown only when its value is non-null. A null hides the view with
            // GONE, so it takes no space in its half.
            if (voucher.title != null) {
                mTitle.setVisibility(View.VISIBLE);
                mTitle.setText(voucher.title);
            } else {
                mTitle.setVisibility(View.GONE);
            }

            if (voucher.discountPriceTag != null) {
                mDiscountPrice.setVisibility(View.VISIBLE);
                mDiscountPrice.setText(voucher.discountPriceTag);
            } else {
                mDiscountPrice.setVisibility(View.GONE);
            }

            if (voucher.originalPriceTag != null) {
                mOriginalPrice.setVisibility(View.VISIBLE);
                mOriginalPrice.setText(voucher.originalPriceTag);
                // setPaintFlags replaces the whole flag set, so anti-aliasing is passed together
                // with the strike-through.
                mOriginalPrice.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                mOriginalPrice.setVisibility(View.GONE);
            }

            // Copied into final locals so each half's listener captures its own voucher's ids
            // rather than the loop's current voucher.
            final int couponId = voucher.couponId;
            final int regionId = voucher.regionId;

            // The listener is set on each half's root rather than on the row, so the two halves
            // open different vouchers.
            mLayoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tracking source defaults to the overview and changes according to the
                    // type of activity hosting the row.
                    String gaSource = "sr2OV";

                    if (couponViewHolder.itemView.getContext() instanceof Sr2BuffetActivity) {
                        gaSource = "sr2buffet";
                    } else if (couponViewHolder.itemView.getContext() instanceof SR2HotpotActivity) {
                        gaSource = "sr2hotpot";
                    }

                    // Coupon and region ids go into a Bundle, while GASource and fromPoiid are set
                    // as direct extras. putExtras merges both into the same intent extras.
                    Intent detail = new Intent(mContext, VoucherDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("couponId", couponId);
                    bundle.putBoolean("isOfferSr1", true);

                    detail.putExtra("GASource", gaSource);
                    detail.putExtra("fromPoiid", poiId);

                    bundle.putInt("regionId", regionId);
                    detail.putExtras(bundle);

                    mContext.startActivity(detail);
                }
            });

            // Stays null unless the voucher has a tag and its region's country has an offer
            // configuration with a non-empty template for the voucher's discount type.
            String discountSymbol = null;

            if (voucher.tag != null) {
                // The region lookup takes its context from the half's root view, while the ribbon
                // sizes below use the adapter's mContext.
                CountryModel countryModel = RegionManager.getInstance(mLayoutRoot.getContext()).getCountryModel(voucher.regionId);
                if (countryModel != null) {
                    if (countryModel.tmConfig != null && countryModel.tmConfig.offerConfig != null) {
                        String discountSymbolWithVariable = countryModel.tmConfig.offerConfig.getDiscountTypeStringByTypeId(mLayoutRoot.getContext(), voucher.discountType);
                        if (!StringUtils.isEmpty(discountSymbolWithVariable)) {
                            // Every %@ placeholder in the template is replaced by the tag text.
                            discountSymbol = discountSymbolWithVariable.replace("%@", voucher.tag);
                        }
                    }
                }
            }

            if (!StringUtils.isStringEmpty(discountSymbol)) {
                DisplayMetrics metrics = this.mContext.getResources().getDisplayMetrics();
                SpannableStringBuilder spanText = new SpannableStringBuilder("");
                // Converts the sizes from sp to pixels and truncates the result. At a scaled
                // density of 2.0, 14 sp gives 28 px and 18 sp gives 36 px.
                int small = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, metrics);
                int dim = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, metrics);

                spanText.append(discountSymbol);

                // Tag text is drawn larger than the rest of the ribbon text
                int len = spanText.length();
                // The larger size covers the tag wherever the template puts it. Without the tag,
                // the whole text uses the small size.
                int tagStart = discountSymbol.indexOf(voucher.tag);
                // Example: for the text Save 20% with tag 20%, indexOf gives 5, tagEnd is 8 and
                // len is 8. The small span covers 0..5, the large span 5..8 and the last small
                // span 8..8. When indexOf returns -1, both ends become 0.
                int tagEnd = tagStart < 0 ? 0 : tagStart + voucher.tag.length();
                tagStart = Math.max(tagStart, 0);
                spanText.setSpan(new AbsoluteSizeSpan(small), 0, tagStart, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
                spanText.setSpan(new AbsoluteSizeSpan(dim), tagStart, tagEnd, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
                spanText.setSpan(new AbsoluteSizeSpan(small), tagEnd, len, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
                // Bold covers the whole ribbon and is layered on top of the size spans.
                spanText.setSpan(new StyleSpan(Typeface.BOLD), 0, len, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);

                mRibbon.setText(spanText);
                mRibbon.setVisibility(View.VISIBLE);
            } else {
                mRibbon.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public void onViewRecycled(CouponViewHolder holder) {
        // Clears the row's own listener. The listeners on the two halves are replaced the next
        // time the row is bound.
        holder.itemView.setOnClickListener(null);
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the list size.
        return 1;
    }

    /**
     * Holds two matching sets of child views. The second set is looked up by ids with a _2 suffix.
     */
    public static class CouponViewHolder extends RecyclerView.ViewHolder {

        public NetworkImageView mPhoto;
        public TextView mTitle;
        public TextView mOriginalPrice;
        public TextView mDiscountPrice;
        public RelativeLayout mLayoutRoot;
        public TextView mRibbon;

        public NetworkImageView mPhoto2;
        public TextView mTitle2;
        public TextView mOriginalPrice2;
        public TextView mDiscountPrice2;
        public RelativeLayout mLayoutRoot2;
        public TextView mRibbon2;

        public CouponViewHolder(View itemView) {
            super(itemView);
            mPhoto = (NetworkImageView) itemView.findViewById(R.id.photo);
            mTitle = (TextView) itemView.findViewById(R.id.title);
            mOriginalPrice = (TextView) itemView.findViewById(R.id.tv_original_price);
            mDiscountPrice = (TextView) itemView.findViewById(R.id.tv_discount_price);
            mLayoutRoot = (RelativeLayout) itemView.findViewById(R.id.layout_root);
            mRibbon = (TextView) itemView.findViewById(R.id.layout_ribbon);

            mPhoto2 = (NetworkImageView) itemView.findViewById(R.id.photo_2);
            mTitle2 = (TextView) itemView.findViewById(R.id.title_2);
            mOriginalPrice2 = (TextView) itemView.findViewById(R.id.tv_original_price_2);
            mDiscountPrice2 = (TextView) itemView.findViewById(R.id.tv_discount_price_2);
            mLayoutRoot2 = (RelativeLayout) itemView.findViewById(R.id.layout_root_2);
            mRibbon2 = (TextView) itemView.findViewById(R.id.layout_ribbon_2);

        }
    }

}
