/*
 * Shows a point of interest's coupons and offers as one two-slot card in a RecyclerView: the left
 * slot gets the first item and the right slot the later ones. Items come first from the plain
 * coupon list, then from the offer list, in list order, through a single counter. Each slot gets a
 * photo, an optional title, an optional discount ribbon and a click handler. A click logs an
 * analytics event and opens a detail, web or URL screen. The event label ends with a source tag
 * picked from the hosting activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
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

public class Sr2OverviewCouponAdapter extends RecyclerView.Adapter{

    /**
     * Used to start screens from click handlers and to read display metrics for the ribbon text
     * sizes.
     */
    private Context context;
    /**
     * Bound before tmOffers, so a non-empty list here claims the left slot first; must be non-null
     * because the bind loop iterates it directly.
     */
    private ArrayList<CouponModel> coupons;
    /**
     * Only used in the analytics label as the "POIID" value.
     */
    private int poiId;
    /**
     * Bound after coupons with the same slot counter; must be non-null for the same reason as
     * coupons.
     */
    private List<TMOfferModel> tmOffers;

    /**
     * Inflates the double-slot layout that holds both the left and right views; every holder this
     * adapter creates comes from here.
     */
    public CouponViewHolder createCouponViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sr2_overview_coupon_double, parent, false);
        final CouponViewHolder cta = new CouponViewHolder(view);
        return cta;
    }

    /**
     * Clears the click listener on the root item view, then runs the base adapter's recycle step.
     */
    public void unbindHolder(CouponViewHolder holder) {
        holder.itemView.setOnClickListener(null);
        super.onViewRecycled(holder);
    }

    /**
     * The position argument is ignored because getItemCount is 1, so every item of both lists is
     * drawn into the same holder.
     */
    public void bindCouponHolder(CouponViewHolder holder, int position) {

        // The source suffix defaults to the overview tag and is switched only when the hosting
        // activity is a buffet or hotpot screen; a null activity keeps the default.
        AppCompatActivity activity = ViewActivityUtil.findActivityFromView(holder.itemView);
        String subSource = ";Sr:sr2OV";
        if (activity != null) {
            if (activity instanceof Sr2BuffetActivity) {
                subSource = ";Sr:sr2buffet";
            }else if (activity instanceof SR2HotpotActivity) {
                subSource = ";Sr:sr2hotpot";
            } else {
                subSource = ";Sr:sr2OV";
            }
        }
        // Copied into a final local so the anonymous click listeners below can capture it.
        final String source = subSource;

        // The first offer fills the left slot, any later one the right slot.
        int n = 0;

        for (CouponModel coupon : coupons) {

            NetworkImageView couponPhoto;
            TextView title;
            RelativeLayout itemView;
            TextView ribbon;

            // With three items in total, the third item binds the right slot again and replaces
            // what the second item put there.
            if (n == 0) {
                couponPhoto = holder.couponPhoto;
                title = holder.title;
                itemView = holder.itemViewLeft;
                ribbon = holder.ribbon;
            } else {
                couponPhoto = holder.couponPhoto2;
                title = holder.title2;
                itemView = holder.itemViewRight;
                ribbon = holder.ribbon2;
            }
            // Hidden first so a recycled slot never shows a ribbon left from an earlier bind; it
            // is made visible again only when a discount text is built below.
            ribbon.setVisibility(View.GONE);
            // Only the first door photo is used; with no photo or no URL set, null is passed so
            // the image view drops any earlier image.
            if (coupon.doorPhotos != null && coupon.doorPhotos.size() > 0 && coupon.doorPhotos.get(0).urls != null) {
                couponPhoto.load(coupon.doorPhotos.get(0).urls, NetworkImageView.ORImageType.POI_SR2_Overview_Coupons);
            } else {
                couponPhoto.loadImageUrl(null);
            }
            if (coupon.title != null) {
                title.setVisibility(View.VISIBLE);
                title.setText(coupon.title);
            } else {
                title.setVisibility(View.GONE);
            }
            // The listener captures this coupon, so each slot opens the coupon bound to it last.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The label joins the POI id, region, coupon id, redeem method and the source
                    // suffix, e.g. "POIID:5; CityID:2; CpnID:9; CpnTp:1;Sr:sr2OV".
                    AnalyticsTracker.getInstance().trackEvent(context,  GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POICOUPON.getGaTagName(), "POIID:" + poiId + "; CityID:" + coupon.regionId + "; CpnID:" + coupon.couponId + "; CpnTp:" + coupon.redeemMethodId + source);
                    Intent intent = new Intent(context, OfferDetailActivity.class);
                    Bundle b = new Bundle();
                    intent.putExtra("GASource", "Others");
                    // The whole coupon is passed as a Parcelable under "offer" instead of an id.
                    b.putParcelable("offer", coupon);
                    intent.putExtras(b);
                    context.startActivity(intent);
                }
            });

            // A ribbon is built only for coupons flagged as offers that have a tag and whose
            // region maps to a country with an offer config; any null link in that chain leaves
            // dtInfo null.
            String dtInfo = null;
            if (coupon.isTMOffer) {
                if (coupon.tmOfferDetail != null && coupon.tmOfferDetail.getTag() != null) {
                    CountryModel countryModel = RegionManager.getInstance(holder.itemView.getContext()).getCountryByRegionId(coupon.tmOfferDetail.getRegionId());
                    if (countryModel != null && countryModel.tmConfig != null && countryModel.tmConfig.offerConfig != null) {
                        String dt = countryModel.tmConfig.offerConfig.getDiscountTypeStringByTypeId(holder.itemView.getContext(), coupon.tmOfferDetail.getDiscountType());
                        if (!StringUtils.isEmpty(dt)) {
                            // The discount-type template holds "%@" where the tag goes, e.g.
                            // template "%@ OFF" with tag "20%" gives "20% OFF".
                            dtInfo = dt.replace("%@", coupon.tmOfferDetail.getTag());
                        }
                    }

                }
            }

            if (StringUtils.isEmpty(dtInfo)) {
            } else {
                Resources r = context.getResources();
                DisplayMetrics metrics = r.getDisplayMetrics();
                SpannableStringBuilder bld = new SpannableStringBuilder("");
                // Sizes are given in sp and converted to pixels for the current display, then
                // truncated to int; at a scaled density of 2.0, 14sp becomes 28 and 18sp becomes
                // 36.
                int pixel14 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, metrics);
                int pixel18 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, metrics);
                bld.append(dtInfo);
                int length = bld.length();
                if(coupon.tmOfferDetail.getTag() == null){
                    coupon.tmOfferDetail.setTag("");
                }
                // The first tag-length characters get the large size and the rest the small size,
                // counted from the start of the text. This lines up with the tag only when "%@"
                // opens the template. For "20% OFF" (length 7, tag length 3), characters 0 to 3
                // are 18sp and 3 to 7 are 14sp. Math.min keeps the split inside the text when the
                // tag is longer than it.
                bld.setSpan(new AbsoluteSizeSpan(pixel18), 0, Math.min(coupon.tmOfferDetail.getTag().length(), length), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                bld.setSpan(new AbsoluteSizeSpan(pixel14), Math.min(coupon.tmOfferDetail.getTag().length(), length), length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                // Bold covers the whole ribbon text on top of both size spans.
                bld.setSpan(new StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                ribbon.setText(bld);
                ribbon.setVisibility(View.VISIBLE);
            }


            n++;
        }

        // Continues with the same counter, so if any coupon exists, every offer here lands in the
        // right slot.
        for (TMOfferModel tmOffer : tmOffers) {
            NetworkImageView couponPhoto;
            TextView title;
            RelativeLayout itemView;
            TextView ribbon;

            if (n == 0) {
                couponPhoto = holder.couponPhoto;
                title = holder.title;
                itemView = holder.itemViewLeft;
                ribbon = holder.ribbon;
            } else {
                couponPhoto = holder.couponPhoto2;
                title = holder.title2;
                itemView = holder.itemViewRight;
                ribbon = holder.ribbon2;
            }

            if (tmOffer.getDoorPhotos() != null && tmOffer.getDoorPhotos().size() > 0 && tmOffer.getDoorPhotos().get(0).urls != null) {
                // Offers load the thumbnail URL string directly rather than the typed multi-size
                // load used for coupons.
                couponPhoto.loadImageUrl(tmOffer.getDoorPhotos().get(0).urls.getThumbnail());
            } else {
                couponPhoto.loadImageUrl(null);
            }
            if (tmOffer.getTitle() != null) {
                title.setVisibility(View.VISIBLE);
                title.setText(tmOffer.getTitle());
            } else {
                title.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The coupon-type field is always logged as 0 for these offers.
                    AnalyticsTracker.getInstance().trackEvent(context,  GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POICOUPON.getGaTagName(), "POIID:" + poiId + "; CityID:" + tmOffer.getRegionId() + "; CpnID:" + tmOffer.getCouponId() + "; CpnTp:" + 0 + source);
                    // Campaign offers open their URL. The hosting Activity is used when the view's
                    // context is one; otherwise a common web view screen is started from the
                    // adapter's context.
                    if (tmOffer.getOfferType() == TMOfferTypeEnum.TMOfferTypeCampaign.value()) {
                        if (holder.itemView.getContext() instanceof Activity) {
                            Activity activity = (Activity) holder.itemView.getContext();
                            StartIntentUtil.openUrl(activity, tmOffer.getUrl());
                        } else {
                            Intent intent = new Intent(context,  WebViewActivity.class);
                            intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                            intent.putExtra("url", tmOffer.getUrl());
                            context.startActivity(intent);
                        }
                    } else {

                        // Non-campaign offers open the detail screen by id, and the couponId key
                        // is always set. When a transfer code is present, the code and the entity
                        // id are added as well.
                        Intent intent = new Intent(context, OfferDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("couponId", tmOffer.getCouponId());
                        if (StringUtils.isEmpty(tmOffer.getTransferCode())) {
                            bundle.putInt("couponId", tmOffer.getCouponId());
                        } else {
                            bundle.putString("transferCode", tmOffer.getTransferCode());
                            bundle.putInt("entityId", tmOffer.getEntityId());
                        }

                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }


                }
            });
            ribbon.setVisibility(View.GONE);
            String dtInfo = null;
            // Same ribbon lookup as for coupons, keyed on this offer's region and discount type,
            // but with no flag check; a null tag skips it.
            if (tmOffer.getTag() != null) {
                CountryModel countryModel = RegionManager.getInstance(holder.itemView.getContext()).getCountryByRegionId(tmOffer.getRegionId());
                if (countryModel != null && countryModel.tmConfig != null && countryModel.tmConfig.offerConfig != null) {
                    String dt = countryModel.tmConfig.offerConfig.getDiscountTypeStringByTypeId(holder.itemView.getContext(), tmOffer.getDiscountType());
                    if (!StringUtils.isEmpty(dt)) {
                        dtInfo = dt.replace("%@", tmOffer.getTag());
                    }
                }
            }
            if (StringUtils.isEmpty(dtInfo)) {
            } else {
                Resources r = context.getResources();
                DisplayMetrics metrics = r.getDisplayMetrics();
                SpannableStringBuilder bld = new SpannableStringBuilder("");
                int pixel14 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, metrics);
                int pixel18 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, metrics);
                bld.append(dtInfo);
                int length = bld.length();
                if(tmOffer.getTag() == null){
                    tmOffer.setTag("");
                }
                // Same span layout as the coupon ribbon: tag-length prefix at 18sp, remainder at
                // 14sp, all bold.
                bld.setSpan(new AbsoluteSizeSpan(pixel18), 0, Math.min(tmOffer.getTag().length(), length), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                bld.setSpan(new AbsoluteSizeSpan(pixel14), Math.min(tmOffer.getTag().length(), length), length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                bld.setSpan(new StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                ribbon.setText(bld);
                ribbon.setVisibility(View.VISIBLE);

            }
            // Advancing the counter after each offer keeps later offers in the right slot.
            n++;
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns CouponViewHolder.
        bindCouponHolder((CouponViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCouponViewHolder(parent,viewType);
    }



    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Clears the item view's click listener before the holder is reused.
        unbindHolder((CouponViewHolder) holder );
    }

    @Override
    public int getItemCount() {
        // A single row: the two-slot card is the only item, whatever the sizes of the lists.
        return 1;
    }

    /**
     * Stores the lists as given, without copying them, so changes made to them later show on the
     * next bind.
     */
    public Sr2OverviewCouponAdapter(Context context, ArrayList<CouponModel> coupons, List<TMOfferModel> tmOffers, int poiId) {
        this.coupons = coupons;
        this.tmOffers = tmOffers;
        this.context = context;
        this.poiId = poiId;
    }

    /**
     * Holds the left and right sets of views that bindCouponHolder fills. Fields ending in 2
     * belong to the right slot.
     */
    public static class CouponViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView content;
        public NetworkImageView couponPhoto;
        public RelativeLayout itemViewLeft;
        public TextView tag;
        public TextView ribbon;


        public TextView title2;
        public TextView content2;
        public NetworkImageView couponPhoto2;
        public RelativeLayout itemViewRight;
        public TextView tag2;
        public TextView ribbon2;

        public CouponViewHolder(View view) {
            super(view);
            couponPhoto = (NetworkImageView) view.findViewById(R.id.couponphoto);
            // The left title and content views are looked up with ids from the com.lihang R class,
            // while the right ones use the app's own ids.
            title = (TextView) view.findViewById(com.lihang.R.id.title);
            content = (TextView) view.findViewById(com.lihang.R.id.content);
            itemViewLeft = (RelativeLayout) view.findViewById(R.id.itemview_left);
            tag = (TextView) view.findViewById(R.id.tag);
            ribbon = (TextView) view.findViewById(R.id.ribbon);

            couponPhoto2 = (NetworkImageView) view.findViewById(R.id.couponphoto2);
            title2 = (TextView) view.findViewById(R.id.title2);
            content2 = (TextView) view.findViewById(R.id.content2);
            itemViewRight = (RelativeLayout) view.findViewById(R.id.itemview_right);
            tag2 = (TextView) view.findViewById(R.id.tag2);
            ribbon2 = (TextView) view.findViewById(R.id.ribbon2);
        }
    }
}
