/*
 * Turns a list of CouponModel into RecyclerView rows for one point of interest. When the list
 * holds exactly one coupon it uses a full-width single layout; otherwise it uses a row layout.
 * onCreateViewHolder inflates through inflateViewHolder. onBindViewHolder fills the photo, title,
 * price pair, discount ribbon and package badge in bindCoupon, and onViewRecycled clears the click
 * listener. The list size is read both when a row is inflated and when it is bound, so the layout
 * choice and the badge path assume the size is the same at both points. A click opens
 * VoucherDetailActivity with the coupon, its region and a source label taken from the hosting
 * activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.widget.text.span.BetterImageSpan;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.ui.activity.offers.voucher.VoucherDetailActivity;
import com.norvitix.android.ui.activity.sr2.buffet.Sr2BuffetActivity;
import com.norvitix.android.ui.activity.sr2.hotpot.SR2HotpotActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.ArrayList;

public class Sr2OverviewVoucherAdapter extends RecyclerView.Adapter {

    /**
     * Must be non-null once the adapter is attached, since getItemCount, inflateViewHolder's
     * layout choice and bindCoupon all read its size or items.
     */
    private ArrayList<CouponModel> coupons;
    /**
     * Used to start VoucherDetailActivity and to read display metrics; the click path uses this
     * field, not the row view's context.
     */
    private Context context;
    /**
     * Passed on unchanged as the fromPoiid extra on every click.
     */
    private int poiId;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because inflateViewHolder only ever creates CouponViewHolder instances.
        bindCoupon((CouponViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout depends only on the current list size; viewType is passed along as the
        // position argument.
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        unbindCoupon((CouponViewHolder) holder);
    }

    public Sr2OverviewVoucherAdapter(Context context, ArrayList<CouponModel> coupons, int poiId) {
        this.coupons = coupons;
        this.context = context;
        this.poiId = poiId;
    }

    /**
     * Fields are filled once when the holder is created; badge stays null unless couponListSize
     * was above 1 at that time.
     */
    public static class CouponViewHolder extends RecyclerView.ViewHolder {


        public NetworkImageView photo;
        public TextView titleView;
        public TextView ribbon;
        public TextView priceView;
        public RelativeLayout layoutRootCopy;
        public RelativeLayout layoutRoot;
        ImageView badge;

        public CouponViewHolder(View v,int couponListSize) {
            super(v);
            photo = (NetworkImageView) v.findViewById(com.norvitix.android.R.id.voucherphoto);
            titleView = (TextView) v.findViewById(com.lihang.R.id.title);
            priceView = (TextView) v.findViewById(com.norvitix.android.R.id.price_discount);
            // Both root fields look up the same id, so they reference the same view.
            layoutRoot = (RelativeLayout) itemView.findViewById(com.norvitix.android.R.id.layoutroot);
            layoutRootCopy = (RelativeLayout) itemView.findViewById(com.norvitix.android.R.id.layoutroot);
            ribbon = (TextView) v.findViewById(com.norvitix.android.R.id.ribbon);
            // the badge only exists in the multi-coupon row layout
            if (couponListSize > 1){
                badge = (ImageView) v.findViewById(com.norvitix.android.R.id.iv_voucher_item_badge);
            }

        }
    }

    /**
     * Size 1 gives the single layout at full width, size 0 gives the row layout at full width, and
     * size 3 gives the row layout with the width from its XML.
     */
    public CouponViewHolder inflateViewHolder(ViewGroup viewGroup, int position) {
        View v;
        int couponListSize = coupons != null ? coupons.size() : 0;

        if (couponListSize != 1) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(com.norvitix.android.R.layout.sr2_overview_voucher_row, viewGroup, false);
        } else {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(com.norvitix.android.R.layout.sr2_overview_voucher_single, viewGroup, false);
        }
        // Setting the width works because inflate with a parent and attachToRoot false gives the
        // view layout params from that parent.
        if(couponListSize <= 1) {
            v.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        CouponViewHolder cvh = new CouponViewHolder(v, couponListSize);
        return cvh;
    }

    /**
     * Binds one coupon. Every visibility is set on both branches.
     */
    public void bindCoupon(final CouponViewHolder couponViewHolder, final int index) {
        final CouponModel coupon = coupons.get(index);
        if (index < coupons.size()) {
            // Only the first door photo is loaded, and only when its urls are present.
            if (coupon.doorPhotos != null && coupon.doorPhotos.size() > 0 && coupon.doorPhotos.get(0).urls != null) {
                couponViewHolder.photo.load(coupon.doorPhotos.get(0).urls, NetworkImageView.ORImageType.POI_SR2_Overview_Coupons);
            }
        }


        if (coupon.title != null) {
            couponViewHolder.titleView.setVisibility(View.VISIBLE);
            couponViewHolder.titleView.setText((coupon.title));
        } else {
            couponViewHolder.titleView.setVisibility(View.GONE);
        }

        // Example: discount "$80" and original "$100" give "$80 $100". Chars 0..3 are bold,
        // coloured dr and at full size, char 3 is the space, and chars 4..8 are coloured o, struck
        // through and at half size.
        if(coupon.discountPriceTag != null && coupon.originalPriceTag != null) {
            String price1 = coupon.discountPriceTag;
            String price2 = coupon.originalPriceTag;
            SpannableString priceText = new SpannableString(price1 + " " + price2);
            priceText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(couponViewHolder.itemView.getContext(), com.norvitix.mpsdk.R.color.dr)), 0, coupon.discountPriceTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceText.setSpan(new StyleSpan(Typeface.BOLD), 0, coupon.discountPriceTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(couponViewHolder.itemView.getContext(), com.norvitix.mpsdk.R.color.o)), price1.length() + 1, price1.length() + 1 + price2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceText.setSpan(new StrikethroughSpan(), price1.length() + 1, price1.length() + 1 + price2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A factor of 1.0 leaves the discount at the view's text size, and 0.5 halves the
            // original price.
            Float or_price_size = 1.0f;
            Float cut_price_size = 0.5f;
            priceText.setSpan(new RelativeSizeSpan(or_price_size), 0, coupon.discountPriceTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceText.setSpan(new RelativeSizeSpan(cut_price_size), price1.length() + 1, price1.length() + 1 + price2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            couponViewHolder.priceView.setText(priceText);
            couponViewHolder.priceView.setVisibility(View.VISIBLE);
        } else {
            couponViewHolder.priceView.setVisibility(View.GONE);
        }

        // The listener is rebuilt on each bind and captures this row's coupon, so a recycled row
        // opens its new coupon; unbindCoupon removes it.
        couponViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String gaSource;
                // Buffet and hotpot hosts get their own label; any other host, or no activity
                // found from the view, falls back to sr2OV.
                AppCompatActivity relatedActivity = ActivityUtil.findActivityFromView(couponViewHolder.itemView);
                if (relatedActivity != null) {
                    if (relatedActivity instanceof Sr2BuffetActivity) {
                        gaSource = "sr2buffet";
                    } else if(relatedActivity instanceof SR2HotpotActivity){
                        gaSource = "sr2hotpot";
                    } else {
                        gaSource = "sr2OV";
                    }
                } else {
                    gaSource = "sr2OV";
                }
                if (coupons.size() >= 1)  {
                    Intent intent = new Intent(context, VoucherDetailActivity.class);
                    Bundle b = new Bundle();
                    // couponId, isOfferSr1 and regionId go into the bundle, while GASource and
                    // fromPoiid go onto the intent directly. putExtras merges the bundle, so all
                    // five arrive as intent extras.
                    b.putInt("couponId", coupon.couponId);
                    b.putBoolean("isOfferSr1", true);
                    intent.putExtra("GASource", gaSource);
                    intent.putExtra("fromPoiid", poiId);
                    b.putInt("regionId", coupon.regionId);
                    intent.putExtras(b);
                    context.startActivity(intent);
                }
            }
        });

        // tagStr stays null, which hides the ribbon, unless the coupon has a tag, its region
        // resolves to a country with an offer config, and that config gives a non-empty template
        // for the coupon's discountType. Each "%@" in the template is then replaced by the tag.
        String tagStr = null;
        if (coupon.tag != null) {
            CountryModel model = RegionManager.getInstance(couponViewHolder.itemView.getContext()).getCountryByRegionId(coupon.regionId);
            if (model != null) {
                if (model.tmConfig != null && model.tmConfig.offerConfig != null) {
                    String tag = model.tmConfig.offerConfig.getDiscountTypeStringByTypeId(couponViewHolder.itemView.getContext(), coupon.discountType);
                    if (!StringUtils.isEmpty(tag)) {
                        tagStr = tag.replace("%@", coupon.tag);
                    }
                }
            }
        }

        // The tag is at 18sp wherever the template puts it, the rest at 14sp. For tag "30" and
        // template "%@ OFF" the text is "30 OFF": chars 0..2 are at 18sp, 2..6 at 14sp, and all of
        // it is bold.
        if(!StringUtils.isEmpty(tagStr)) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            SpannableStringBuilder totalTxt = new SpannableStringBuilder("");
            // Both sizes are converted from sp to pixels with the display metrics and truncated to
            // int.
            int discountPercentageFont = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, metrics));
            int discountFont = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, metrics));
            totalTxt.append(tagStr);
            int spanEnd = totalTxt.length();
            // If the tag does not appear in the text, for example when the template has no "%@",
            // tagStart becomes 0 and tagEnd becomes 0. The first two spans are then empty, and the
            // whole text gets 14sp.
            int tagStart = tagStr.indexOf(coupon.tag);
            int tagEnd = tagStart < 0 ? 0 : tagStart + coupon.tag.length();
            tagStart = Math.max(tagStart, 0);
            totalTxt.setSpan(new AbsoluteSizeSpan(discountPercentageFont), 0, tagStart, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            totalTxt.setSpan(new AbsoluteSizeSpan(discountFont), tagStart, tagEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            totalTxt.setSpan(new AbsoluteSizeSpan(discountPercentageFont), tagEnd, spanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // Bold covers the whole ribbon regardless of where the tag sits.
            totalTxt.setSpan(new StyleSpan(Typeface.BOLD), 0, spanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            couponViewHolder.ribbon.setText(totalTxt);
            couponViewHolder.ribbon.setVisibility(View.VISIBLE);
        } else {
            couponViewHolder.ribbon.setVisibility(View.GONE);
        }

        // packageNo 1 selects a staycation badge, with a Traditional Chinese or English image
        // chosen by locale.
        if(coupon.packageNo == 1) {
            Drawable drawable;
            if (CommonUtils.isTraditionalChineseLocale()) {
                drawable = ContextCompat.getDrawable(couponViewHolder.itemView.getContext(), com.norvitix.android.R.drawable.staycation_20_tc);
            } else {
                drawable = ContextCompat.getDrawable(couponViewHolder.itemView.getContext(), com.norvitix.android.R.drawable.staycation_20_en);
            }

            // The single-coupon layout has no badge view, so the image is drawn inside the title
            // text instead.
            if (coupons.size() == 1) {
                // single coupon: show the badge inline before the title
                String placeHolder = "\0";
                final SpannableStringBuilder sb = new SpannableStringBuilder();
                sb.append(placeHolder);
                int padding = (Integer) CommonUtils.dispatch(new Object[]{couponViewHolder.itemView.getContext(), 5}, -1099337556, 1099337559, 5);
                // The right inset adds a gap between the badge and the title text.
                drawable = DrawableUtil.insetDrawable(drawable,0,0,padding,0);
                final BetterImageSpan imageSpan = new BetterImageSpan(drawable, BetterImageSpan.ALIGN_CENTER);
                // The span covers only the placeholder; the title appended next falls outside it.
                sb.setSpan(imageSpan, 0, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                if (coupon.title != null) {
                    sb.append(coupon.title);
                }
                couponViewHolder.titleView.setText(sb);
            } else {
                // This relies on the holder having been inflated while the list held more than one
                // coupon, the only case where badge is looked up.
                couponViewHolder.badge.setImageDrawable(drawable);
                couponViewHolder.badge.setVisibility(View.VISIBLE);
            }
        } else if (couponViewHolder.badge != null) {
            couponViewHolder.badge.setVisibility(View.GONE);
        }


    }

    public void unbindCoupon(CouponViewHolder couponViewHolder) {
        // Dropping the listener releases the captured coupon and holder until the row is bound
        // again.
        couponViewHolder.itemView.setOnClickListener(null);
        super.onViewRecycled(couponViewHolder);
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

}
