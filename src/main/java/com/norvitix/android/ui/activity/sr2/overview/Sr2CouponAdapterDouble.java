/*
 * Shows up to two of a POI's coupons and TM offers side by side in a single RecyclerView row.
 * getItemCount is fixed at 1, and onBindViewHolder walks both lists in one pass. A shared index
 * counts the bound offers across the coupon loop and then the TM offer loop, and it picks the
 * first slot's views for index 0 and the second slot's views otherwise. Each slot gets a photo, an
 * optional title, a click listener on its photo area and a ribbon built from the region's discount
 * format. The click listener logs analytics and opens offer details or a web page.
 */
package com.norvitix.android.ui.activity.sr2.overview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.norvitix.android.network.models.TMOfferModel;
import unnamed.StringUtils;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.norvitix.android.ui.activity.sr2.buffet.Sr2BuffetActivity;
import com.norvitix.android.ui.activity.sr2.hotpot.SR2HotpotActivity;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.TMOfferTypeEnum;
import unnamed.AnalyticsTracker;

/**
 * Keeps the caller's list objects as passed in; poiId appears only in the analytics labels of slot
 * clicks.
 */
public class Sr2CouponAdapterDouble extends RecyclerView.Adapter<Sr2CouponAdapterDouble.CouponViewHolder> {

    private ArrayList<CouponModel> couponPhotos;
    private List<TMOfferModel> tmOffers;
    private Context mContext;
    private int poiId;

    public Sr2CouponAdapterDouble(Context mContext, ArrayList<CouponModel> couponPhotos, List<TMOfferModel> tmOffers, int poiId) {
        this.couponPhotos = couponPhotos;
        this.tmOffers = tmOffers;
        this.mContext = mContext;
        this.poiId = poiId;
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the double layout, whatever the number of offers.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_activity_coupon_gridview_thumbnail_double_version, viewGroup, false);
        return new CouponViewHolder(view);
    }

    @Override
    public void onViewRecycled(CouponViewHolder holder) {
        // Only the row's own listener is cleared. The slot listeners set in onBindViewHolder stay
        // in place until the next bind replaces them.
        holder.itemView.setOnClickListener(null);
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, int position) {
        // Counts the offers bound so far, across both loops. With 1 coupon and 2 TM offers, the
        // coupon gets index 0 (first slot), and the two TM offers get indexes 1 and 2, both in the
        // second slot. The second slot therefore ends up with the title, ribbon and listener of
        // the last offer bound to it.
        int index = 0;
        // The analytics label ends with a source suffix. Buffet and hotpot activities get their
        // own suffix, and any other context keeps the overview suffix.
        String ga_sDL = ";Sr:sr2OV";
        if (holder.itemView.getContext() instanceof Sr2BuffetActivity) {
            ga_sDL = ";Sr:sr2buffet";
        } else if (holder.itemView.getContext() instanceof SR2HotpotActivity) {
            ga_sDL = ";Sr:sr2hotpot";
        }
        final String ga_source = ga_sDL;

        // The first offer goes into the first slot, every later one into the second slot
        for (final CouponModel couponModel : couponPhotos) {
            NetworkImageView couponCoupon = index == 0 ? holder.mPhoto : holder.mPhoto2;
            TextView couponTitle = index == 0 ? holder.mTitle : holder.mTitle2;
            RelativeLayout couponRoot = index == 0 ? holder.mLayoutRoot : holder.mLayoutRoot2;
            TextView couponRibbon = index == 0 ? holder.mRibbon : holder.mRibbon2;

            // The slot's ribbon is hidden before each binding, so it shows only when this offer
            // produces an offer string.
            couponRibbon.setVisibility(View.GONE);
            // Only the first door photo is used. When there is none, or its url set is null,
            // loadImageUrl(null) is called.
            if (couponModel.doorPhotos != null && couponModel.doorPhotos.size() > 0 && couponModel.doorPhotos.get(0).urls != null)
                couponCoupon.load(couponModel.doorPhotos.get(0).urls, NetworkImageView.ORImageType.POI_SR2_Overview_Coupons);
            else
                couponCoupon.loadImageUrl(null);
            if (couponModel.title != null) {
                couponTitle.setVisibility(View.VISIBLE);
                couponTitle.setText(couponModel.title);
            } else {
                couponTitle.setVisibility(View.GONE);
            }
            // The listener goes on the slot's photo area rather than the row, so each slot opens
            // its own offer. The coupon is captured by the listener itself and sent whole as the
            // parcelable "offer" extra.
            couponRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsTracker.getInstance().trackEvent(mContext, GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POICOUPON.getGaTagName(),
                            "POIID:" + poiId + "; CityID:" + couponModel.regionId
                                    + "; CpnID:" + couponModel.couponId + "; CpnTp:" + couponModel.redeemMethodId + ga_source);
                    Intent intent = new Intent(mContext, OfferDetailActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("GASource", "Others");
                    bundle.putParcelable("offer", couponModel);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
            String offerString = null;
            // A ribbon is built only for coupons that are flagged as TM offers and carry details
            // with a tag. The region's country config supplies a format for the discount type, and
            // each "%@" in it is replaced by the tag. A missing country, config or format leaves
            // the ribbon hidden.
            if (couponModel.isTMOffer && couponModel.tmOfferDetail != null && couponModel.tmOfferDetail.getTag() != null) {
                CountryModel countryModel = RegionManager.getInstance(holder.itemView.getContext()).getCountry(couponModel.tmOfferDetail.getRegionId());
                if (countryModel != null && countryModel.tmConfig != null && countryModel.tmConfig.offerConfig != null) {
                    String offerformat = countryModel.tmConfig.offerConfig.getDiscountTypeStringByTypeId(holder.itemView.getContext(), couponModel.tmOfferDetail.getDiscountType());
                    if (!StringUtils.isEmpty(offerformat)) {
                        offerString = offerformat.replace("%@", couponModel.tmOfferDetail.getTag());
                    }
                }
            }
            if (!StringUtils.isStringEmpty(offerString)) {
                DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
                SpannableStringBuilder sp = new SpannableStringBuilder("");
                // Sizes are converted from sp to pixels and truncated to int; at a scaled density
                // of 1.5, 14sp becomes 21 px and 18sp becomes 27 px.
                int smallTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, displayMetrics);
                int largeTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, displayMetrics);
                sp.append(offerString);
                int allLength = sp.length();
                // Writes the tag back onto the coupon's TM details, with null replaced by an empty
                // string. The tag was already required to be non-null above.
                couponModel.tmOfferDetail.setTag(couponModel.tmOfferDetail.getTag() == null ? "" : couponModel.tmOfferDetail.getTag());
                // The tag is drawn at 18sp and the rest at 14sp. For "20% off" with tag "20%",
                // three characters are large.
                int tagStart = offerString.indexOf(couponModel.tmOfferDetail.getTag());
                // If the tag does not occur in offerString, both bounds become 0, so the large
                // span is empty and all the text stays small. Only the first occurrence of the tag
                // is enlarged.
                int tagEnd = tagStart < 0 ? 0 : tagStart + couponModel.tmOfferDetail.getTag().length();
                tagStart = Math.max(tagStart, 0);
                sp.setSpan(new AbsoluteSizeSpan(smallTextSize), 0, tagStart, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(largeTextSize), tagStart, tagEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(smallTextSize), tagEnd, allLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                sp.setSpan(new StyleSpan(Typeface.BOLD), 0, allLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                couponRibbon.setText(sp);
                couponRibbon.setVisibility(View.VISIBLE);
            }
            index++;
        }

        // TM offers continue the same index, so a TM offer reaches the first slot only when
        // couponPhotos is empty.
        for (final TMOfferModel tmOfferModel : tmOffers) {
            NetworkImageView couponCoupon = index == 0 ? holder.mPhoto : holder.mPhoto2;
            TextView couponTitle = index == 0 ? holder.mTitle : holder.mTitle2;
            RelativeLayout couponRoot = index == 0 ? holder.mLayoutRoot : holder.mLayoutRoot2;
            TextView couponRibbon = index == 0 ? holder.mRibbon : holder.mRibbon2;

            couponRibbon.setVisibility(View.GONE);
            // For TM offers, the thumbnail URL of the first door photo is loaded directly, instead
            // of passing the url set with an image type.
            if (tmOfferModel.getDoorPhotos() != null && tmOfferModel.getDoorPhotos().size() > 0 && tmOfferModel.getDoorPhotos().get(0).urls != null)
                couponCoupon.loadImageUrl(tmOfferModel.getDoorPhotos().get(0).urls.thumbnail);
            else
                couponCoupon.loadImageUrl(null);
            if (tmOfferModel.getTitle() != null) {
                couponTitle.setVisibility(View.VISIBLE);
                couponTitle.setText(tmOfferModel.getTitle());
            } else {
                couponTitle.setVisibility(View.GONE);
            }
            couponRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The redeem type in the label is always 0 for TM offers.
                    AnalyticsTracker.getInstance().trackEvent(mContext, GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POICOUPON.getGaTagName(),
                            "POIID:" + poiId + "; CityID:" + tmOfferModel.getRegionId()
                                    + "; CpnID:" + tmOfferModel.getCouponId() + "; CpnTp:0" + ga_source);
                    // Campaign offers open their URL in a common web view, and every other type
                    // opens offer details. couponId is always in the bundle, and a non-empty
                    // transfer code adds transferCode and entityId.
                    if (tmOfferModel.getOfferType() == TMOfferTypeEnum.TMOfferTypeCampaign.value()) {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                        intent.putExtra("url", tmOfferModel.getUrl());
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, OfferDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("couponId", tmOfferModel.getCouponId());
                        if (StringUtils.isEmpty(tmOfferModel.getTransferCode())) {
                            bundle.putInt("couponId", tmOfferModel.getCouponId());
                        } else {
                            bundle.putString("transferCode", tmOfferModel.getTransferCode());
                            bundle.putInt("entityId", tmOfferModel.getEntityId());
                        }
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                }
            });
            String offerString = null;
            // The ribbon rule is the same as for coupons, but the tag, region and discount type
            // come straight from the TM offer, with no TM flag checked.
            if (tmOfferModel.getTag() != null) {
                CountryModel countryModel = RegionManager.getInstance(holder.itemView.getContext()).getCountry(tmOfferModel.getRegionId());
                if (countryModel != null && countryModel.tmConfig != null && countryModel.tmConfig.offerConfig != null) {
                    String offerformat = countryModel.tmConfig.offerConfig.getDiscountTypeStringByTypeId(holder.itemView.getContext(), tmOfferModel.getDiscountType());
                    if (!StringUtils.isEmpty(offerformat)) {
                        offerString = offerformat.replace("%@", tmOfferModel.getTag());
                    }
                }
            }
            if (!StringUtils.isStringEmpty(offerString)) {
                DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
                SpannableStringBuilder sp = new SpannableStringBuilder("");
                int smallTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, displayMetrics);
                int largeTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, displayMetrics);
                sp.append(offerString);
                int allLength = sp.length();
                // Writes the tag back onto the TM offer model, with null replaced by an empty
                // string, before the tag bounds are found.
                tmOfferModel.setTag(tmOfferModel.getTag() == null ? "" : tmOfferModel.getTag());
                int tagStart = offerString.indexOf(tmOfferModel.getTag());
                int tagEnd = tagStart < 0 ? 0 : tagStart + tmOfferModel.getTag().length();
                tagStart = Math.max(tagStart, 0);
                sp.setSpan(new AbsoluteSizeSpan(smallTextSize), 0, tagStart, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(largeTextSize), tagStart, tagEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(smallTextSize), tagEnd, allLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                sp.setSpan(new StyleSpan(Typeface.BOLD), 0, allLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                couponRibbon.setText(sp);
                couponRibbon.setVisibility(View.VISIBLE);
            }
            index++;
        }
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, even when both lists are empty; the row's two slots carry all
        // the content.
        return 1;
    }

    /**
     * Holds two parallel sets of views: unsuffixed ids for the first slot and ids ending in 2 for
     * the second. The photo areas mLayoutRoot and mLayoutRoot2 are the views that receive the
     * click listeners.
     */
    public static class CouponViewHolder extends RecyclerView.ViewHolder {
        public NetworkImageView mPhoto;
        public TextView mTitle;
        public TextView mContent;
        public RelativeLayout mLayoutRoot;
        public TextView mTag;
        public TextView mRibbon;
        public NetworkImageView mPhoto2;
        public TextView mTitle2;
        public TextView mContent2;
        public RelativeLayout mLayoutRoot2;
        public TextView mTag2;
        public TextView mRibbon2;

        public CouponViewHolder(View itemView) {
            super(itemView);
            mPhoto = itemView.findViewById(R.id.coupon_bg_photo_imageview);
            mTitle = itemView.findViewById(R.id.title);
            mContent = itemView.findViewById(R.id.content);
            mLayoutRoot = itemView.findViewById(R.id.coupon_bg_photo_area);
            mTag = itemView.findViewById(R.id.tag);
            mRibbon = itemView.findViewById(R.id.ribbon);

            mPhoto2 = itemView.findViewById(R.id.coupon_bg_photo_imageview2);
            mTitle2 = itemView.findViewById(R.id.title2);
            mContent2 = itemView.findViewById(R.id.content2);
            mLayoutRoot2 = itemView.findViewById(R.id.coupon_bg_photo_area2);
            mTag2 = itemView.findViewById(R.id.tag2);
            mRibbon2 = itemView.findViewById(R.id.ribbon2);
        }
    }

}
