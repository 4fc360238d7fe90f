/*
 * Binds a list of vouchers into RecyclerView cards, one card per voucher, and opens the voucher
 * detail screen when a card is tapped. onCreateViewHolder picks the card layout from the total
 * list size: a single voucher gets a half-side layout stretched to full width, while zero or
 * several vouchers get the standard item layout. onBindViewHolder fills the photo, title, prices
 * and a discount ribbon, hiding each one whose source field is null. The ribbon text comes from
 * the voucher region's country configuration, with the voucher tag substituted in and enlarged.
 * Click listeners set during binding are cleared in onViewRecycled.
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

public class Sr2VoucherAdapter extends RecyclerView.Adapter<Sr2VoucherAdapter.CouponViewHolder> {

    /**
     * Backing list, read by index in binding and in the click handler. getItemCount returns its
     * size, so it must be non-null once the adapter is attached.
     */
    private ArrayList<CouponModel> vouchers;
    /**
     * Used to start the detail activity and to read display metrics for the ribbon text sizes.
     */
    private Context mContext;

    /**
     * Passed unchanged to the detail screen as the fromPoiid extra.
     */
    private int poiId;

    public Sr2VoucherAdapter(Context context, ArrayList<CouponModel> vouchers, int poiId) {
        this.vouchers = vouchers;
        mContext = context;
        this.poiId = poiId;
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // A null list counts as zero vouchers. The list size, not viewType, decides the layout, so
        // every holder created by one adapter gets the same layout.
        int vouchersSize = 0;
        if (vouchers != null) {
            vouchersSize = vouchersSize + vouchers.size();
        }

        View v;
        // Size 1 uses the half-side layout. Sizes 0, 2 and larger fall through to the default
        // branch and get the standard layout.
        switch (vouchersSize) {
            case 1:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.sr2_home_coupon_half_side_item_layout, viewGroup, false);
                break;
            case 2:
            default:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.sr2_home_coupon_item_layout, viewGroup, false);
                break;
        }

        // Covers sizes 0 and 1: the inflated card's width is overridden so it fills the parent.
        if (vouchersSize <= 1) {
            v.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        return new CouponViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final CouponViewHolder couponViewHolder, int i) {
        final CouponModel voucher = vouchers.get(i);

        if (i < vouchers.size()) {
            // Only the first door photo is used, and only when its urls are non-null.
            if (voucher.doorPhotos != null) {
                if (voucher.doorPhotos.size() > 0) {
                    if (voucher.doorPhotos.get(0).urls != null) {
                        couponViewHolder.mPhoto.load(voucher.doorPhotos.get(0).urls, NetworkImageView.ORImageType.POI_SR2_Overview_Coupons);
                    }
                }
            }
        }

        // Each text field is shown only when its value is non-null. A null hides the view with
        // GONE, so it takes no space in the card.
        if (voucher.title != null) {
            couponViewHolder.mTitle.setVisibility(View.VISIBLE);
            couponViewHolder.mTitle.setText(voucher.title);
        } else {
            couponViewHolder.mTitle.setVisibility(View.GONE);
        }

        if (voucher.discountPriceTag != null) {
            couponViewHolder.mDiscountPrice.setVisibility(View.VISIBLE);
            couponViewHolder.mDiscountPrice.setText(voucher.discountPriceTag);
        } else {
            couponViewHolder.mDiscountPrice.setVisibility(View.GONE);
        }

        if (voucher.originalPriceTag != null) {
            couponViewHolder.mOriginalPrice.setVisibility(View.VISIBLE);
            couponViewHolder.mOriginalPrice.setText(voucher.originalPriceTag);
            // setPaintFlags replaces the whole flag set, so anti-aliasing is passed together with
            // the strike-through.
            couponViewHolder.mOriginalPrice.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            couponViewHolder.mOriginalPrice.setVisibility(View.GONE);
        }

        couponViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracking source defaults to the overview and changes according to the type
                // of activity hosting the card.
                String gaSource = "sr2OV";

                if (couponViewHolder.itemView.getContext() instanceof Sr2BuffetActivity) {
                    gaSource = "sr2buffet";
                } else if (couponViewHolder.itemView.getContext() instanceof SR2HotpotActivity) {
                    gaSource = "sr2hotpot";
                }

                if (vouchers.size() >= 1) {
                    Intent detail = new Intent(mContext, VoucherDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // Coupon and region ids go into a Bundle, while GASource and fromPoiid are set
                    // as direct extras. putExtras merges both into the same intent extras.
                    bundle.putInt("couponId", voucher.couponId);
                    bundle.putBoolean("isOfferSr1", true);

                    detail.putExtra("GASource", gaSource);
                    detail.putExtra("fromPoiid", poiId);

                    bundle.putInt("regionId", voucher.regionId);
                    detail.putExtras(bundle);

                    mContext.startActivity(detail);
                }
            }
        });

        // Stays null unless the voucher has a tag and its region's country has an offer
        // configuration with a non-empty template for the voucher's discount type.
        String discountSymbol = null;

        if (voucher.tag != null) {
            CountryModel countryModel = RegionManager.getInstance(couponViewHolder.itemView.getContext()).getCountryModel(voucher.regionId);
            if (countryModel != null) {
                if (countryModel.tmConfig != null && countryModel.tmConfig.offerConfig != null) {
                    String discountSymbolWithVariable = countryModel.tmConfig.offerConfig.getDiscountTypeStringByTypeId(couponViewHolder.itemView.getContext(), voucher.discountType);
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
            // Converts the sizes from sp to pixels and truncates the result. At a scaled density
            // of 2.0, 14 sp gives 28 px and 18 sp gives 36 px.
            int small = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, metrics);
            int dim = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, metrics);

            spanText.append(discountSymbol);

            // Tag text is drawn larger than the rest of the ribbon text
            int len = spanText.length();
            // The span ends follow where the tag sits in discountSymbol. Without the tag, the
            // whole text uses the small size.
            int tagStart = discountSymbol.indexOf(voucher.tag);
            // Example: for the text 20% OFF with tag 20%, tagStart is 0 and tagEnd is 3, so the
            // small span covers 0..0, the large span 0..3 and the small span 3..7. When indexOf
            // returns -1, both ends become 0 and the last small span covers the whole text.
            int tagEnd = tagStart < 0 ? 0 : tagStart + voucher.tag.length();
            tagStart = Math.max(tagStart, 0);
            spanText.setSpan(new AbsoluteSizeSpan(small), 0, tagStart, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
            spanText.setSpan(new AbsoluteSizeSpan(dim), tagStart, tagEnd, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
            spanText.setSpan(new AbsoluteSizeSpan(small), tagEnd, len, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
            // Bold covers the whole ribbon and is layered on top of the size spans.
            spanText.setSpan(new StyleSpan(Typeface.BOLD), 0, len, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);

            couponViewHolder.mRibbon.setText(spanText);
            couponViewHolder.mRibbon.setVisibility(View.VISIBLE);
        } else {
            couponViewHolder.mRibbon.setVisibility(View.GONE);
        }

    }

    @Override
    public void onViewRecycled(CouponViewHolder holder) {
        // Drops the card's click listener, so a recycled holder keeps no reference to its previous
        // voucher until it is bound again.
        holder.itemView.setOnClickListener(null);
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }

    /**
     * Looks up the card's child views once per holder, so binding does not repeat the lookups.
     */
    public static class CouponViewHolder extends RecyclerView.ViewHolder {

        public NetworkImageView mPhoto;
        public TextView mTitle;
        public TextView mOriginalPrice;
        public TextView mDiscountPrice;
        public RelativeLayout mLayoutRoot;
        public RelativeLayout mContentLayout;
        public TextView mRibbon;

        public CouponViewHolder(View itemView) {
            super(itemView);

            mPhoto = (NetworkImageView) itemView.findViewById(R.id.photo);
            mTitle = (TextView) itemView.findViewById(R.id.title);
            mOriginalPrice = (TextView) itemView.findViewById(R.id.tv_original_price);
            mDiscountPrice = (TextView) itemView.findViewById(R.id.tv_discount_price);
            mLayoutRoot = (RelativeLayout) itemView.findViewById(R.id.layout_root);
            mContentLayout = (RelativeLayout) itemView.findViewById(R.id.layout_root);
            mRibbon = (TextView) itemView.findViewById(R.id.layout_ribbon);
        }
    }

}
