/*
 * Binds a point-of-interest's coupons and TM offers into one RecyclerView list, with the coupons
 * first and the TM offers after them. getItemCount adds the two list sizes. onBindViewHolder maps
 * each position either into couponPhotos or, shifted by couponPhotos.size(), into tmOffers. Each
 * item shows a photo, an optional title and, when the region's offer config yields a discount
 * format, a ribbon with the tag enlarged. Clicking an item logs an analytics event and then opens
 * offer details or a web page; onViewRecycled removes that listener again.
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
 * Keeps the caller's list objects as passed in, not copies.
 */
public class Sr2CouponAdapter extends RecyclerView.Adapter<Sr2CouponAdapter.CouponViewHolder> {

    /**
     * Appears only in the analytics label of item clicks, as POIID.
     */
    private int poiId;
    private ArrayList<CouponModel> couponPhotos;
    private List<TMOfferModel> tmOffers;
    /**
     * Used to start activities, read display metrics and log analytics. The view's own context is
     * used instead for the activity-type check and region lookups, and the parent's context for
     * inflating.
     */
    private Context mContext;

    public Sr2CouponAdapter(Context mContext, ArrayList<CouponModel> couponPhotos, List<TMOfferModel> tmOffers, int poiId) {
        this.couponPhotos = couponPhotos;
        this.tmOffers = tmOffers;
        this.mContext = mContext;
        this.poiId = poiId;
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int size = 0;
        if (couponPhotos != null) size += couponPhotos.size();
        if (tmOffers != null) size += tmOffers.size();

        View itemView;
        switch (size) {
            case 1:
                itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_activity_coupon_gridview_thumbnail_wide_version, viewGroup, false);
                break;
            default:
                itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_activity_coupon_gridview_thumbnail_unit, viewGroup, false);
                break;
        }

        // A count of zero or one also stretches the item to the parent's width. For larger counts,
        // the inflated layout's own width is kept.
        if (size <= 1) {
            itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return new CouponViewHolder(itemView);
    }

    @Override
    public void onViewRecycled(CouponViewHolder holder) {
        holder.itemView.setOnClickListener(null);
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, int position) {
        // The analytics label ends with a source suffix. Buffet and hotpot activities get their
        // own suffix, and any other context keeps the overview suffix.
        String ga_sDL = ";Sr:sr2OV";
        if (holder.itemView.getContext() instanceof Sr2BuffetActivity) {
            ga_sDL = ";Sr:sr2buffet";
        } else if (holder.itemView.getContext() instanceof SR2HotpotActivity) {
            ga_sDL = ";Sr:sr2hotpot";
        }
        final String ga_source = ga_sDL;

        // The ribbon is hidden at the start of every bind, so a reused holder shows it only when
        // this item produces an offer string.
        holder.mRibbon.setVisibility(View.GONE);
        if (position < couponPhotos.size()) {
            // Only the first door photo is used. When there is none, or its url set is null,
            // loadImageUrl(null) is called instead.
            if (couponPhotos.get(position).doorPhotos != null && couponPhotos.get(position).doorPhotos.size() > 0 && couponPhotos.get(position).doorPhotos.get(0).urls != null)
                holder.mPhoto.load(couponPhotos.get(position).doorPhotos.get(0).urls, NetworkImageView.ORImageType.POI_SR2_Overview_Coupons);
            else
                holder.mPhoto.loadImageUrl(null);
            if (couponPhotos.get(position).title != null) {
                holder.mTitle.setVisibility(View.VISIBLE);
                holder.mTitle.setText(couponPhotos.get(position).title);
            } else {
                holder.mTitle.setVisibility(View.GONE);
            }
            // On click, the coupon at the bound position is looked up again. The whole CouponModel
            // is sent as the parcelable "offer" extra, along with a fixed GASource of "Others".
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsTracker.getInstance().trackEvent(mContext, GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POICOUPON.getGaTagName(),
                            "POIID:" + poiId + "; CityID:" + couponPhotos.get(position).regionId
                                    + "; CpnID:" + couponPhotos.get(position).couponId + "; CpnTp:" + couponPhotos.get(position).redeemMethodId + ga_source);
                    Intent intent = new Intent(mContext, OfferDetailActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("GASource", "Others");
                    bundle.putParcelable("offer", couponPhotos.get(position));
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
            String offerString = null;
            // A ribbon is built only for coupons that are flagged as TM offers and carry details
            // with a tag. The country for the offer's region supplies a format for the discount
            // type, and each "%@" in it is replaced by the tag. A missing country, config or
            // format leaves offerString null and the ribbon hidden.
            if (couponPhotos.get(position).isTMOffer && couponPhotos.get(position).tmOfferDetail != null && couponPhotos.get(position).tmOfferDetail.getTag() != null) {
                CountryModel countryModel = RegionManager.getInstance(holder.itemView.getContext()).getCountry(couponPhotos.get(position).tmOfferDetail.getRegionId());
                if (countryModel != null && countryModel.tmConfig != null && countryModel.tmConfig.offerConfig != null) {
                    String offerformat = countryModel.tmConfig.offerConfig.getDiscountTypeStringByTypeId(holder.itemView.getContext(), couponPhotos.get(position).tmOfferDetail.getDiscountType());
                    if (!StringUtils.isEmpty(offerformat)) {
                        offerString = offerformat.replace("%@", couponPhotos.get(position).tmOfferDetail.getTag());
                    }
                }
            }
            if (!StringUtils.isStringEmpty(offerString)) {
                DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
                SpannableStringBuilder sp = new SpannableStringBuilder("");
                // Sizes are converted from sp to pixels and truncated to int; at a scaled density
                // of 2.0, 14sp becomes 28 px and 18sp becomes 36 px.
                int smallTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, displayMetrics);
                int largeTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, displayMetrics);
                sp.append(offerString);
                int allLength = sp.length();
                String tag = (couponPhotos.get(position).tmOfferDetail.getTag() == null ? "" : couponPhotos.get(position).tmOfferDetail.getTag());
                // The tag is drawn at the large size and the rest at the small size. With format
                // "%@ off" and tag "20%", "20%" is large and " off" is small.
                int tagStart = offerString.indexOf(tag);
                // If the tag does not occur in offerString, indexOf returns -1 and both bounds
                // become 0. The large span is then empty and the whole text is small. Only the
                // first occurrence of the tag is enlarged.
                int tagEnd = tagStart < 0 ? 0 : tagStart + tag.length();
                tagStart = Math.max(tagStart, 0);
                sp.setSpan(new AbsoluteSizeSpan(smallTextSize), 0, tagStart, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(largeTextSize), tagStart, tagEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(smallTextSize), tagEnd, allLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                // Bold covers the full text, on top of the size spans.
                sp.setSpan(new StyleSpan(Typeface.BOLD), 0, allLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                holder.mRibbon.setText(sp);
                holder.mRibbon.setVisibility(View.VISIBLE);
            }
        } else {
            // TM offers come after the coupons, so the position is shifted back by the coupon
            // count.
            final TMOfferModel tmOfferModel = tmOffers.get(position - couponPhotos.size());
            // For TM offers, the thumbnail URL of the first door photo is loaded directly, instead
            // of passing the url set with an image type.
            if (tmOfferModel.getDoorPhotos() != null && tmOfferModel.getDoorPhotos().size() > 0 && tmOfferModel.getDoorPhotos().get(0).urls != null)
                holder.mPhoto.loadImageUrl(tmOfferModel.getDoorPhotos().get(0).urls.thumbnail);
            else
                holder.mPhoto.loadImageUrl(null);
            if (tmOfferModel.getTitle() != null) {
                holder.mTitle.setVisibility(View.VISIBLE);
                holder.mTitle.setText(tmOfferModel.getTitle());
            } else {
                holder.mTitle.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The redeem type in the label is always 0 for TM offers.
                    AnalyticsTracker.getInstance().trackEvent(mContext, GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POICOUPON.getGaTagName(),
                            "POIID:" + poiId + "; CityID:" + tmOfferModel.getRegionId()
                                    + "; CpnID:" + tmOfferModel.getCouponId() + "; CpnTp:0" + ga_source);
                    // Campaign offers open their URL in a common web view, and every other TM
                    // offer type opens offer details. couponId is always put into the bundle, and
                    // a non-empty transfer code adds transferCode and entityId as well.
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
            // The ribbon rule is the same as for coupons, but the region, discount type and tag
            // come straight from the TM offer and no TM flag is checked.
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
                // string, before the tag bounds are found as in the coupon branch.
                tmOfferModel.setTag(tmOfferModel.getTag() == null ? "" : tmOfferModel.getTag());
                int tagStart = offerString.indexOf(tmOfferModel.getTag());
                int tagEnd = tagStart < 0 ? 0 : tagStart + tmOfferModel.getTag().length();
                tagStart = Math.max(tagStart, 0);
                sp.setSpan(new AbsoluteSizeSpan(smallTextSize), 0, tagStart, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(largeTextSize), tagStart, tagEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(smallTextSize), tagEnd, allLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                sp.setSpan(new StyleSpan(Typeface.BOLD), 0, allLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                holder.mRibbon.setText(sp);
                holder.mRibbon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One item per coupon plus one per TM offer. Both lists must be non-null here, because
        // sizes are read without the checks used in onCreateViewHolder.
        return couponPhotos.size() + tmOffers.size();
    }

    /**
     * Looks up the item views by id once per holder. Binding uses mPhoto, mTitle and mRibbon, so
     * both layouts that onCreateViewHolder inflates need those ids. mLayoutRoot and mContentLayout
     * are looked up by the same id.
     */
    public static class CouponViewHolder extends RecyclerView.ViewHolder {
        public NetworkImageView mPhoto;
        public TextView mTitle;
        public TextView mContent;
        public RelativeLayout mLayoutRoot;
        public RelativeLayout mContentLayout;
        public TextView mTag;
        public TextView mRibbon;

        public CouponViewHolder(View itemView) {
            super(itemView);

            mPhoto = itemView.findViewById(R.id.coupon_bg_photo_imageview);
            mTitle = itemView.findViewById(R.id.title);
            mContent = itemView.findViewById(R.id.content);
            mLayoutRoot = itemView.findViewById(R.id.sr2_offer_root);
            mContentLayout = itemView.findViewById(R.id.sr2_offer_root);

            mTag = itemView.findViewById(R.id.tag);
            mRibbon = itemView.findViewById(R.id.ribbon);

        }
    }

}
