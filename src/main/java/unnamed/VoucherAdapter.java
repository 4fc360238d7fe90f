/*
 * Shows two coupons side by side in a single RecyclerView row: the item count is fixed at one, and
 * binding fills a left and a right set of views from the first two entries of the coupon list. For
 * each side it loads the first door photo, sets the title and prices, builds a ribbon from the
 * region's discount template, shows a badge for packageNo 1 and attaches a click listener that
 * opens VoucherDetailActivity. Recycling clears the listener on the row's root view.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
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

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.ui.activity.offers.voucher.VoucherDetailActivity;
import com.norvitix.android.ui.activity.sr2.buffet.Sr2BuffetActivity;
import com.norvitix.android.ui.activity.sr2.hotpot.SR2HotpotActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.ArrayList;

public class VoucherAdapter extends RecyclerView.Adapter {

    /**
     * Holds both halves of the double layout: fields ending in 2 belong to the right-hand coupon,
     * the others to the left.
     */
    public static class VoucherViewHolder extends RecyclerView.ViewHolder {

        public NetworkImageView photo;
        public TextView title;
        public TextView originalPrice;
        public TextView discountPrice;
        public RelativeLayout itemLeft;
        public TextView ribbon;
        ImageView badge;
        public NetworkImageView photo2;
        public TextView title2;
        public TextView originalPrice2;
        public TextView discountPrice2;
        public RelativeLayout itemRight;
        public TextView ribbon2;
        ImageView badge2;

        public VoucherViewHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.voucherphoto);
            // The title view is looked up with an id from a library R class, unlike the other ids
            // here.
            title = itemView.findViewById(com.lihang.R.id.title);
            originalPrice = itemView.findViewById(R.id.price_original);
            discountPrice = itemView.findViewById(R.id.price_discount);
            itemLeft = itemView.findViewById(R.id.itemview_left);
            ribbon = itemView.findViewById(R.id.ribbon);
            badge = itemView.findViewById(R.id.iv_voucher_item_badge);

            photo2 = itemView.findViewById(R.id.voucherphoto2);
            title2 = itemView.findViewById(R.id.title2);
            originalPrice2 = itemView.findViewById(R.id.price_original2);
            discountPrice2 = itemView.findViewById(R.id.price_discount2);
            itemRight = itemView.findViewById(R.id.itemview_right);
            ribbon2 = itemView.findViewById(R.id.ribbon2);
            badge2 = itemView.findViewById(R.id.iv_voucher_item_badge2);
        }
    }


    /**
     * Must hold at least two coupons whenever the row is bound, because binding reads indexes 0
     * and 1; with fewer, ArrayList.get throws IndexOutOfBoundsException.
     */
    private ArrayList<CouponModel> coupons;
    private Context context;
    /**
     * Sent to the detail screen as fromPoiid on every click.
     */
    private int poiId;

    public VoucherAdapter(Context context, ArrayList<CouponModel> coupons, int poiId){
        this.coupons = coupons;
        this.context = context;
        this.poiId = poiId;
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the list size, since that row shows exactly two coupons.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public VoucherViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching, so the RecyclerView can add the view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sr2_overview_voucher_double, parent, false);

        return new VoucherViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((VoucherViewHolder) holder, position);
    }

    public void bindViewHolder(final VoucherViewHolder holder, int position) {
        // The badge drawable is set only when image loading is enabled; whether each badge is
        // visible is decided per coupon at the end of the loop.
        if (!AppSettings.isImageLoadingDisabled()) {
            Drawable vouchersmall = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.staycation_20_en);
            holder.badge.setImageDrawable(vouchersmall);
            holder.badge2.setImageDrawable(vouchersmall);
        }

        // Slot 0 fills the left views from coupons[0], slot 1 the right views from coupons[1];
        // picking the views first lets the rest of the loop body serve both halves.
        for (int i = 0; i < 2; i++) {
            NetworkImageView currentImage;
            TextView currentTitle;
            TextView currentOriginalPrice;
            TextView currentDiscountPrice;
            RelativeLayout currentLayout;
            TextView currentRibbon;
            ImageView badge;

            if (i == 0) {
                currentImage = holder.photo;
                currentTitle = holder.title;
                currentOriginalPrice = holder.originalPrice;
                currentDiscountPrice = holder.discountPrice;
                currentLayout = holder.itemLeft;
                currentRibbon = holder.ribbon;
                badge = holder.badge;
            } else {
                currentImage = holder.photo2;
                currentTitle = holder.title2;
                currentOriginalPrice = holder.originalPrice2;
                currentDiscountPrice = holder.discountPrice2;
                currentLayout = holder.itemRight;
                currentRibbon = holder.ribbon2;
                badge = holder.badge2;
            }

            // Set image
            CouponModel couponModel = coupons.get(i);
            // Loads only when the first door photo has URLs; otherwise the image view is left as
            // it was.
            if (couponModel.doorPhotos != null && couponModel.doorPhotos.size() > 0 && couponModel.doorPhotos.get(0).urls != null) {
                currentImage.load(couponModel.doorPhotos.get(0).urls, NetworkImageView.ORImageType.POI_SR2_Overview_Coupons);
            }

            // Set title
            if (couponModel.title != null) {
                // Only a null title hides the view; an empty string keeps it visible with no text.
                currentTitle.setVisibility(View.VISIBLE);
                currentTitle.setText(couponModel.title);
            } else {
                currentTitle.setVisibility(View.GONE);
            }

            // Set Price
            if (couponModel.discountPriceTag != null) {
                currentDiscountPrice.setVisibility(View.VISIBLE);
                currentDiscountPrice.setText(couponModel.discountPriceTag);
            } else {
                currentDiscountPrice.setVisibility(View.GONE);
            }

            if (couponModel.originalPriceTag != null) {
                currentOriginalPrice.setVisibility(View.VISIBLE);
                currentOriginalPrice.setText(couponModel.originalPriceTag);
                // Replaces all paint flags with strike-through plus anti-aliasing, so the original
                // price is drawn crossed out.
                currentOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                currentOriginalPrice.setVisibility(View.GONE);
            }

            // The anonymous listener needs final locals, so each side's listener keeps its own
            // coupon's ids.
            final int couponId = couponModel.couponId;
            final int regionId = couponModel.regionId;
            currentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Defaults to the overview source and is replaced when the hosting activity is
                    // the buffet or hotpot screen; if no activity is found, the default stays.
                    String gaSource = "sr2OV";
                    AppCompatActivity activity = AppUtil.findActivityFromView(holder.itemView);

                    if (activity != null) {
                        if (activity instanceof Sr2BuffetActivity) {
                            gaSource = "sr2buffet";
                        } else if (activity instanceof SR2HotpotActivity) {
                            gaSource = "sr2hotpot";
                        }
                    }
                    // couponId, isOfferSr1 and regionId go into the bundle, while GASource and
                    // fromPoiid go straight onto the intent; putExtras merges the bundle, so the
                    // detail screen receives all five as extras.
                    Intent intent = new Intent(context, VoucherDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("couponId", couponId);
                    bundle.putBoolean("isOfferSr1", true);
                    intent.putExtra("GASource", gaSource);
                    intent.putExtra("fromPoiid", poiId);
                    bundle.putInt("regionId", regionId);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
            // tagText stays null, which hides the ribbon, unless the coupon has a tag and its
            // region's country has an offer config. The template chosen by discountType then has
            // its %@ replaced by the tag: for example, "Save %@" with tag "30%" gives "Save 30%".
            String tagText = null;
            if (couponModel.tag != null) {
                CountryModel country = RegionManager.getInstance(currentLayout.getContext()).getCountry(couponModel.regionId);
                if (country != null && country.tmConfig != null && country.tmConfig.offerConfig != null) {
                    tagText = country.tmConfig.offerConfig.getDiscountTypeStringByTypeId(currentLayout.getContext(), couponModel.discountType);
                    if (!StringUtils.isEmpty(tagText)) {
                        tagText = tagText.replace("%@", couponModel.tag);
                    }
                }
            }
            if (!StringUtils.isEmpty(tagText)) {
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                SpannableStringBuilder spannableRibbon = new SpannableStringBuilder("");
                // AbsoluteSizeSpan takes pixels, so 14sp and 18sp are converted for the current
                // display; the int cast truncates.
                int sizeLayerOne = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, displayMetrics);
                int sizeLayerTwo = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, displayMetrics);
                spannableRibbon.append(tagText);

                int endSpan = spannableRibbon.length();
                // The tag is drawn at 18sp wherever the template puts it, and the rest at 14sp.
                // For example, tag "20%" in "20% off" gives 0–3 at 18sp and 3–7 at 14sp.
                int tagStart = tagText.indexOf(couponModel.tag);
                // If the tag does not occur in the text, indexOf gives -1, so tagStart and tagEnd
                // both become 0 and the whole text falls in the 14sp span. For example, template
                // "Flash deal" with tag "20%" is drawn at 14sp throughout.
                int tagEnd = tagStart < 0 ? 0 : tagStart + couponModel.tag.length();
                tagStart = Math.max(tagStart, 0);
                // Empty ranges, such as 0 to 0 when the tag opens the text, are passed as they
                // are; together the three spans cover the whole text.
                spannableRibbon.setSpan(new AbsoluteSizeSpan(sizeLayerOne), 0, tagStart, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableRibbon.setSpan(new AbsoluteSizeSpan(sizeLayerTwo), tagStart, tagEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableRibbon.setSpan(new AbsoluteSizeSpan(sizeLayerOne), tagEnd, endSpan, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                // Bold is laid over the full ribbon on top of the size spans.
                spannableRibbon.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, endSpan, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                currentRibbon.setText(spannableRibbon);
                currentRibbon.setVisibility(View.VISIBLE);
            } else {
                currentRibbon.setVisibility(View.GONE);
            }
            // Shown only for packageNo 1 and hidden for any other value, so a recycled row never
            // keeps a stale badge.
            if (couponModel.packageNo == 1) {
                badge.setVisibility(View.VISIBLE);
            } else {
                badge.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The cast holds because onCreateViewHolder only ever creates VoucherViewHolder.
        unbindViewHolder((VoucherViewHolder) holder);
    }

    public void unbindViewHolder(final VoucherViewHolder holder) {
        // Clears only the root view's listener; the left and right layouts get fresh listeners on
        // their next bind.
        holder.itemView.setOnClickListener(null);
        super.onViewRecycled(holder);
    }
}
