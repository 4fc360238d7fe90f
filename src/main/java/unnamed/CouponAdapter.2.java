/*
 * Shows a point of interest's coupons followed by its TM offers in one RecyclerView list, with
 * adapter positions below coupons.size() mapped to coupons and the rest mapped into tmOffers. The
 * item layout depends on the combined count of both lists. Each bound row gets a photo, an
 * optional title and a click handler. The handler logs an analytics event tagged with the hosting
 * screen, then opens the offer detail screen or a campaign URL. A discount ribbon is built from
 * the region's country offer config, with the offer tag put into the template and the leading tag
 * characters drawn larger.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.norvitix.android.ui.activity.sr2.buffet.Sr2BuffetActivity;
import com.norvitix.android.ui.activity.sr2.hotpot.SR2HotpotActivity;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.TMOfferTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {
    /**
     * Coupons fill the first positions and tmOffers follow them; getItemCount and onBindViewHolder
     * read both lists without null checks, so both need to be non-null once the list is bound.
     */
    private ArrayList<CouponModel> coupons;
    private List<TMOfferModel> tmOffers;
    private Context context;

    /**
     * Used only in the analytics label sent on click.
     */
    private int poiId;

    public CouponAdapter(Context context, ArrayList<CouponModel> coupons, List<TMOfferModel> tmOffers, int poiId) {
        this.coupons = coupons;
        this.tmOffers = tmOffers;
        this.context = context;
        this.poiId = poiId;
    }

    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Combined count of both lists, with a null list counted as zero, so this method tolerates
        // either list being null.
        int couponCount = coupons != null ? coupons.size() : 0;
        couponCount += tmOffers != null ? tmOffers.size() : 0;
        // Example: one coupon and no offers gives a count of 1, so the single-card layout is used;
        // two or more items use the row layout.
        if (couponCount == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sr2_overview_coupon_single, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sr2_overview_coupon_row, parent, false);
        }
        // With a lone item the card is stretched to the full width of the parent instead of
        // keeping the layout's own width.
        if (couponCount <= 1) {
            view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return new CouponViewHolder(view);
    }

    @Override
    public void onViewRecycled(@NonNull CouponViewHolder holder) {
        // Drops the listener so a recycled view does not keep a closure bound to its old position
        // and list entry.
        holder.itemView.setOnClickListener(null);
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull CouponViewHolder holder, final int position) {
        String source;
        // The source suffix is appended to the analytics label and depends on which screen hosts
        // the list; without a resolvable activity it defaults to the overview tag.
        AppCompatActivity activity = AppUtil.findActivityFromView(holder.itemView);
        if (activity != null) {
            if (activity instanceof Sr2BuffetActivity) {
                source = ";Sr:sr2buffet";
            } else if (activity instanceof SR2HotpotActivity) {
                source = ";Sr:sr2hotpot";
            } else {
                source = ";Sr:sr2OV";
            }
        } else {
            source = ";Sr:sr2OV";
        }
        // Holders are reused, so the ribbon is hidden first and is shown again only when non-empty
        // discount text is built below.
        holder.ribbonView.setVisibility(View.GONE);
        int couponCount = coupons.size();
        // Example: with 3 coupons and 2 offers, positions 0 to 2 bind coupons, position 3 binds
        // tmOffers[0] and position 4 binds tmOffers[1].
        if (position < couponCount) {
            // A photo loads only when the first door photo has urls; otherwise loading null clears
            // whatever image the reused view showed.
            if (coupons.get(position).doorPhotos != null && coupons.get(position).doorPhotos.size() > 0 && coupons.get(position).doorPhotos.get(0).urls != null)
                holder.couponPhoto.load(coupons.get(position).doorPhotos.get(0).urls, NetworkImageView.ORImageType.POI_SR2_Overview_Coupons);
            else
                holder.couponPhoto.loadImageUrl(null);
            if (coupons.get(position).title != null) {
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleView.setText(coupons.get(position).title);
            } else {
                holder.titleView.setVisibility(View.GONE);
            }
            final String finalSource = source;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example label: "POIID:12; CityID:3; CpnID:45; CpnTp:2;Sr:sr2OV"; the source
                    // already begins with ';', so it joins without a space.
                    AnalyticsTracker.getInstance().trackEvent(context, GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POICOUPON.getGaTagName()
                            , "POIID:" + poiId + "; CityID:" + coupons.get(position).regionId + "; CpnID:" + coupons.get(position).couponId
                                    + "; CpnTp:" + coupons.get(position).redeemMethodId + finalSource);
                    Intent intent = new Intent(context, OfferDetailActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("GASource", "Others");
                    // The whole coupon is handed to the detail screen as a Parcelable under
                    // "offer", instead of by id as in the TM offer branch.
                    bundle.putParcelable("offer", (Parcelable) coupons.get(position));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
            // tm offer
            if (coupons.get(position).isTMOffer && coupons.get(position).tmOfferDetail != null && coupons.get(position).tmOfferDetail.getTag() != null) {
                CountryModel cm = RegionManager.getInstance(holder.itemView.getContext()).getCountryByRegionId(coupons.get(position).tmOfferDetail.getRegionId());
                String discountTypeText = null;
                if (cm != null && cm.tmConfig != null && cm.tmConfig.offerConfig != null) {
                    // The template is looked up by discount type in the config of the country that
                    // owns the offer's region, and its "%@" placeholder is replaced with the tag.
                    discountTypeText = cm.tmConfig.offerConfig.getDiscountTypeStringByTypeId(holder.itemView.getContext(), coupons.get(position).tmOfferDetail.getDiscountType());
                    if (!StringUtils.isEmpty(discountTypeText)) {
                        discountTypeText = discountTypeText.replace("%@", coupons.get(position).tmOfferDetail.getTag());
                    }
                }

                if (!StringUtils.isEmpty(discountTypeText)) {
                    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                    SpannableStringBuilder string = new SpannableStringBuilder("");
                    // Sizes are given in sp and converted to pixels with the display metrics, so
                    // they follow the user's font scale.
                    int smallFontPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0f, displayMetrics);
                    int largeFontPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18.0f, displayMetrics);
                    string.append(discountTypeText);
                    int fulllength = string.length();
                    String tag = coupons.get(position).tmOfferDetail.getTag();
                    if (tag == null) {
                        tag = "";
                    }
                    // The first tag.length() characters are drawn at 18sp and the rest at 14sp.
                    // Example: tag "20%" in "20% off" (length 7) gives 0 to 3 large and 3 to 7
                    // small, all bold; Math.min keeps the split inside the text when the tag is
                    // longer.
                    string.setSpan(new AbsoluteSizeSpan(largeFontPixels), 0, Math.min(tag.length(), fulllength), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    string.setSpan(new AbsoluteSizeSpan(smallFontPixels), Math.min(tag.length(), fulllength), fulllength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    string.setSpan(new StyleSpan(Typeface.BOLD), 0, fulllength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    holder.ribbonView.setText(string);
                    holder.ribbonView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Shifts the adapter position past the coupons to index into tmOffers.
            int dataPosition = position - couponCount;
            TMOfferModel offer = tmOffers.get(dataPosition);
            String discountMsg = null;

            if (offer.getDoorPhotos() != null && offer.getDoorPhotos().size() > 0 && offer.getDoorPhotos().get(0).urls != null) {
                // Only the thumbnail URL of the first door photo is loaded here, not the full url
                // set used for coupons.
                holder.couponPhoto.loadImageUrl(offer.getDoorPhotos().get(0).urls.getThumbnail());
            } else {
                holder.couponPhoto.loadImageUrl(null);
            }
            if (offer.getTitle() != null) {
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleView.setText(offer.getTitle());
            } else {
                holder.titleView.setVisibility(View.GONE);
            }
            final String finalSource = source;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Offers log a coupon type of 0 because the model's redeem method is not
                    // included in the label.
                    AnalyticsTracker.getInstance().trackEvent(context, GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POICOUPON.getGaTagName(),
                            "POIID:" + poiId + "; CityID:" + offer.getRegionId() + "; CpnID:" + offer.getCouponId() + "; CpnTp:" + 0 + finalSource);

                    // Campaign offers open their URL, through UrlOpener when the view's context is
                    // an Activity and otherwise in a WebViewActivity started from the adapter's
                    // context.
                    if (offer.getOfferType() == TMOfferTypeEnum.TMOfferTypeCampaign.value()) {
                        // campaign
                        if (holder.itemView.getContext() instanceof Activity) {
                            UrlOpener.openUrl(((Activity) holder.itemView.getContext()), offer.getUrl());
                        } else {
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                            intent.putExtra("url", offer.getUrl());
                            context.startActivity(intent);
                        }

                    } else {
                        Intent intent = new Intent(context, OfferDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("couponId", offer.getCouponId());
                        // couponId is already put before this branch; with a transfer code
                        // present, transferCode and entityId are added as well.
                        if (StringUtils.isEmpty(offer.getTransferCode())) {
                            bundle.putInt("couponId", offer.getCouponId());
                        } else {
                            bundle.putString("transferCode", offer.getTransferCode());
                            bundle.putInt("entityId", offer.getEntityId());
                        }
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });

            // discountMsg stays null when the offer has no tag or the country has no offer config,
            // which leaves the ribbon hidden.
            if (offer.getTag() != null) {
                CountryModel cm = RegionManager.getInstance(holder.itemView.getContext()).getCountryByRegionId(offer.getRegionId());
                if (cm != null && cm.tmConfig != null && cm.tmConfig.offerConfig != null) {
                    discountMsg = cm.tmConfig.offerConfig.getDiscountTypeStringByTypeId(holder.itemView.getContext(), offer.getDiscountType());
                    if (!StringUtils.isEmpty(discountMsg)) {
                        discountMsg = discountMsg.replace("%@", offer.getTag());
                    }
                }
            }

            if (!StringUtils.isEmpty(discountMsg)) {
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                SpannableStringBuilder string = new SpannableStringBuilder("");
                int smallFontPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0f, displayMetrics);
                int largeFontPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18.0f, displayMetrics);
                string.append(discountMsg);
                int fulllength = string.length();
                if (offer.getTag() == null) {
                    offer.setTag("");
                }
                // Same sizing as for coupons: the leading tag-length characters are drawn at 18sp,
                // the remainder at 14sp, and the whole text is bold.
                string.setSpan(new AbsoluteSizeSpan(largeFontPixels), 0, Math.min(offer.getTag().length(), fulllength), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                string.setSpan(new AbsoluteSizeSpan(smallFontPixels), Math.min(offer.getTag().length(), fulllength), fulllength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                string.setSpan(new StyleSpan(Typeface.BOLD), 0, fulllength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                holder.ribbonView.setText(string);
                holder.ribbonView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Matches the position split in onBindViewHolder: coupons first, then offers.
        return coupons.size() + tmOffers.size();
    }

    /**
     * Caches the card's child views, looked up once per inflated layout; a view id missing from
     * the chosen layout leaves its field null.
     */
    public static class CouponViewHolder extends RecyclerView.ViewHolder {
        public NetworkImageView couponPhoto;
        public TextView titleView;
        public TextView contentView;
        public RelativeLayout layoutRoot;
        public RelativeLayout layoutRootCopy;
        public TextView tagView;
        public TextView ribbonView;

        public CouponViewHolder(View v) {
            super(v);
            couponPhoto = v.findViewById(R.id.couponphoto);
            // The title and content ids come from the com.lihang R class, not from the app's own
            // resources.
            titleView = v.findViewById(com.lihang.R.id.title);
            contentView = v.findViewById(com.lihang.R.id.content);
            layoutRoot = itemView.findViewById(R.id.layoutroot);
            layoutRootCopy = itemView.findViewById(R.id.layoutroot);
            tagView = v.findViewById(R.id.tag);
            ribbonView = v.findViewById(R.id.ribbon);
        }
    }
}
