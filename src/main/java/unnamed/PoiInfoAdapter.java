/*
 * Renders one point-of-interest info row in a recycler list. The item supplies its layout id,
 * builds a holder that caches the row's child views, and on bind fills address, phones, cuisine
 * text, price range, chain count, a details row and server-driven bottom bars from the held
 * PoiModel. Most sections hide their container when their data is empty. The address, phone, chain
 * and detail rows share one click listener that dispatches on view id to activity helpers and
 * analytics calls, and the holder clears those listeners when it is recycled. For non-virtual
 * addresses in regions with the flag set, a one-shot layout listener appends an icon and a ride
 * label once the address text has been measured.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.GenericBottomBarModel;
import com.norvitix.android.network.models.PhoneModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.VerticalImageSpanV2;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PoiInfoAdapter extends NorviTixRecyclerViewItem {

    private final String keyword;
    private int sourceType;
    private PoiModel poi;

    /**
     * A null keyword becomes an empty string, so the search condition built on phone taps never
     * receives null; poi and sourceType are kept for binding and click handling.
     */
    public PoiInfoAdapter(PoiModel poi, int sourceType, String keyword) {
        this.poi = poi;
        this.sourceType = sourceType;
        this.keyword = keyword == null ? "" : keyword;
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.item_sr2_poi_info;
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        // The holder is always created through createHolder, which is what makes the cast in
        // onBindViewHolder succeed.
        return createHolder(view);
    }

    protected PoiInfoViewHolder createHolder(View itemView) {
        return new PoiInfoViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // Subclasses that override createHolder must still return a PoiInfoViewHolder, since this
        // cast depends on it.
        bindHolder((PoiInfoViewHolder) holder);
    }

    /**
     * With a null poi or holder nothing is bound, so the views keep whatever a recycled holder
     * last showed. Otherwise each section sets its own container's visibility on every bind.
     */
    protected void bindHolder(PoiInfoViewHolder holder) {
        if (poi == null || holder == null) {
            return;
        }
        //address
        bindAddress(holder);

        //phone
        bindPhones(holder);

        //cuisine
        bindCuisines(holder);

        //price
        bindPriceRange(holder);

        //chain
        bindChains(holder);

        //detail
        bindDetail(holder);

        // generic
        bindGenericBottomBars(holder);
    }

    /**
     * Line bounds and text width are only known after layout, so the work is deferred to a
     * global-layout listener on the address title. When it fires, it checks whether the icon plus
     * label fits after the end of the address; if not, the suffix goes onto a new line.
     */
    private void showUberRide(final PoiInfoViewHolder holder){
        ViewTreeObserver vto = holder.addressTitle.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // There is no layout yet, so it returns and keeps listening for the next layout
                // pass.
                if(holder.addressTitle.getLayout() == null){
                    return ;
                }
                // Virtual POIs get no ride link, so the listener is removed before returning.
                if(poi.isVirtualPoi == 1) {
                    Log.d("Virtual POI no ride option");
                    holder.addressTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    return;
                }

                String uber = holder.itemView.getResources().getString(com.daltelor.R.string.uber_get_ride);

                BitmapDrawable d_ola = (BitmapDrawable) ContextCompat.getDrawable(holder.itemView.getContext(), com.norvitix.android.R.drawable.logo_uber);

                // Space the suffix needs: the label's width in the title's paint, plus the icon
                // bitmap width, plus 10dp in pixels. At density 2 with a 120px label and a 40px
                // icon, that is 120 + 40 + 20 = 180.
                int displayWidth = (int)(
                        holder.addressTitle.getPaint().measureText(uber)
                                + d_ola.getBitmap().getWidth()
                                + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, holder.itemView.getResources().getDisplayMetrics()));


                Rect bounds = new Rect();
                // The right edge of the first line is used as the usable width of the title.
                holder.addressTitle.getLineBounds(0, bounds);
                int titleDisplayWidth = bounds.right;

                // This is the x position just after the last character, that is, where the text
                // ends on its final line.
                int currentTextWidth = (int)holder.addressTitle.getLayout().getSecondaryHorizontal(holder.addressTitle.getText().toString().length());
                // For example, a first-line right edge of 600 and a text end at 450 leave 150px.
                int availableWidth = titleDisplayWidth - currentTextWidth;


                // The text is rebuilt from poi.displayAddress rather than the TextView's current
                // text, so the result is the address plus exactly one suffix.
                SpannableStringBuilder addressSS = new SpannableStringBuilder(poi.displayAddress);
                // Continuing the example, 180 needed against 150 available puts the suffix on a
                // new line; with 200 available, it would follow after a space.
                if(displayWidth > availableWidth){
                    addressSS.append('\n');
                }else{
                    addressSS.append(' ');
                }

                // The '@' at uberPosition is covered by the image span set below, so the icon is
                // drawn in its place; the space and the label begin at uberPosition + 1.
                int uberPosition = addressSS.length();
                addressSS.append("@ " + uber);

                int offset = 1;
                DisplayMetrics metrics = holder.itemView.getResources().getDisplayMetrics();
                int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, metrics);
                // The size, color and bold spans start at offset 1, so they cover the space and
                // the label but not the icon character; 14dp is converted to an absolute pixel
                // size.
                addressSS.setSpan(new AbsoluteSizeSpan(size), uberPosition + offset, addressSS.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                addressSS.setSpan(new ForegroundColorSpan(0xFF000000), uberPosition + offset, addressSS.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                addressSS.setSpan(new StyleSpan(Typeface.BOLD), uberPosition + offset, addressSS.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // Drawables have empty bounds by default, so the intrinsic size is applied before
                // the drawable is wrapped in the span.
                d_ola.setBounds(0, 0, d_ola.getIntrinsicWidth(), d_ola.getIntrinsicHeight());
                VerticalImageSpanV2 verticalImageSpan = new VerticalImageSpanV2(d_ola);
                addressSS.setSpan(verticalImageSpan, uberPosition, uberPosition + offset, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Setting the text requests another layout pass; the listener is removed next so
                // that pass does not rebuild the text again.
                holder.addressTitle.setText(addressSS);

                // Todo : if nether methods run then this function will execute again.
                holder.addressTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    /**
     * The container is hidden only when both the display address and the detail direction are
     * empty. Virtual POIs override this at the end of the method.
     */
    private void bindAddress(PoiInfoViewHolder holder) {
        if (TextUtils.isEmpty(poi.displayAddress) && (poi.poiDetail == null || TextUtils.isEmpty(poi.poiDetail.direction))) {
            holder.addressContainer.setVisibility(View.GONE);
        } else {
            holder.addressContainer.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(poi.displayAddress)) {
                holder.addressTitle.setText(poi.displayAddress);

                // Uber
                CountryModel countryModel = RegionManager.getInstance(holder.itemView.getContext()).getCountryByRegionId(poi.regionId);

                if(countryModel != null){
                    if(countryModel.isUberEnabled){
                        showUberRide(holder);
                    }
                }
            } else {
                holder.addressTitle.setText("");
            }
            // The address image is aligned to the bottom of the direction text when that text is
            // shown, and otherwise to the address title.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.addressImage.getLayoutParams();
            if (poi.poiDetail != null && !TextUtils.isEmpty(poi.poiDetail.direction)) {
                holder.addressDirection.setText(poi.poiDetail.direction);
                holder.addressDirection.setVisibility(View.VISIBLE);
                lp.addRule(RelativeLayout.ALIGN_BOTTOM, holder.addressDirection.getId());
            } else {
                holder.addressDirection.setVisibility(View.GONE);
                lp.addRule(RelativeLayout.ALIGN_BOTTOM, holder.addressTitle.getId());
            }
            // Only non-virtual POIs get the map click and the image here; virtual ones are handled
            // below.
            if (poi.isVirtualPoi != 1) {
                holder.addressContainer.setOnClickListener(clickListener);
                holder.addressImage.setVisibility(View.VISIBLE);
            }
        }
        // This runs even when the container was hidden above, so a virtual POI always shows the
        // fixed label in place of the address, with no click action and no image.
        if (poi.isVirtualPoi == 1) {
            holder.addressTitle.setText(holder.itemView.getContext().
                    getString(com.daltelor.R.string.restaurant_info_virtual_poi));
            holder.addressContainer.setVisibility(View.VISIBLE);
            holder.addressContainer.setOnClickListener(null);
            holder.addressImage.setVisibility(View.GONE);
        }
    }

    /**
     * Joins non-null numbers with " / ". A remark is appended to a number only when the remarks
     * list is the same size as the phones list. For example, phones [A, B] with remarks [x, ""]
     * give "A x / B".
     */
    private void bindPhones(PoiInfoViewHolder holder) {
        if (poi.phones != null && poi.phones.size() > 0) {
            List<PhoneModel> phoneModels = new ArrayList<>();
            String phones = "";
            for (int i = 0; i < poi.phones.size(); i++) {
                String phoneRemark = "";
                if (poi.phoneRemarks != null && poi.phoneRemarks.size() == poi.phones.size()
                        && !StringUtils.isEmpty(poi.phoneRemarks.get(i))) {
                    phoneRemark = " " + poi.phoneRemarks.get(i);
                }
                if (poi.phones != null && poi.phones.get(i) != null) {
                    phones += poi.phones.get(i) + phoneRemark;
                    // The separator is added before later entries are checked for null, so [A,
                    // null] first builds "A / ", and the trim below turns it into "A".
                    if (i < poi.phones.size() - 1) {
                        phones += " / ";
                    }
                    phoneModels.add(new PhoneModel(poi.phones.get(i), poi.phones.get(i) + phoneRemark));
                }
            }
            phones = trimTrailingSeparator(phones);
            holder.phoneTitle.setText(phones);
            holder.phoneContainer.setVisibility(View.VISIBLE);
            // Tapping the row dials through the shared listener.
            holder.phoneContainer.setOnClickListener(clickListener);
        } else {
            holder.phoneContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Concatenates names from cuisines, dishes and amenities into one " / "-separated line,
     * trimming a trailing separator after each group before the next group is joined. For example,
     * cuisines [Thai], dishes [Noodles] and no amenities give "Thai / Noodles".
     */
    private void bindCuisines(PoiInfoViewHolder holder) {
        String cuisineText = "";
        if (poi.cuisines != null) {
            for (int i = 0; i < poi.cuisines.size(); i++) {
                if (poi.cuisines.get(i).name != null) {
                    cuisineText += poi.cuisines.get(i).name;
                    if (i != poi.cuisines.size() - 1) {
                        cuisineText += " / ";
                    }
                }
            }
        }
        cuisineText = trimTrailingSeparator(cuisineText);
        // A separator is inserted between groups only when earlier groups produced text, so a POI
        // with only dishes does not start with " / ".
        if (poi.dishes != null && poi.dishes.size() > 0) {
            if (!StringUtils.isEmpty(cuisineText)) {
                cuisineText += " / ";
            }
            for (int i = 0; i < poi.dishes.size(); i++) {
                if (poi.dishes.get(i).name != null) {
                    cuisineText += poi.dishes.get(i).name;
                    if (i != poi.dishes.size() - 1) {
                        cuisineText += " / ";
                    }
                }
            }
        }
        cuisineText = trimTrailingSeparator(cuisineText);
        if (poi.amenities != null && poi.amenities.size() > 0) {
            if (!StringUtils.isEmpty(cuisineText)) {
                cuisineText += " / ";
            }
            for (int i = 0; i < poi.amenities.size(); i++) {
                if (poi.amenities.get(i).name != null) {
                    cuisineText += poi.amenities.get(i).name;
                    if (i != poi.amenities.size() - 1) {
                        cuisineText += " / ";
                    }
                }
            }
        }
        cuisineText = trimTrailingSeparator(cuisineText);
        // The row is hidden first and shown again only when some name was collected; the displayed
        // text gets a trailing space.
        holder.cuisineContainer.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(cuisineText)) {
            holder.cuisineTitle.setText(cuisineText + " ");
            holder.cuisineContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes a single trailing " / " (three characters): "A / " becomes "A", and "A" passes
     * through unchanged.
     */
    private static String trimTrailingSeparator(String text) {
        return text.endsWith(" / ") ? text.substring(0, text.length() - 3) : text;
    }

    private void bindPriceRange(PoiInfoViewHolder holder) {
        // The price range is looked up by region id and price-range id; a missing range hides the
        // row.
        if (RegionManager.getInstance(holder.itemView.getContext()).getPriceRange(poi.regionId, poi.priceRangeId) != null) {
            // The name is read from nameLangDict under a key taken from a string resource, which
            // Android resolves per locale; an empty or absent name also hides the row.
            String priceRangeText = RegionManager.getInstance(holder.itemView.getContext()).getPriceRange(poi.regionId, poi.priceRangeId).nameLangDict.get(holder.itemView.getContext().getString(com.norvitix.android.R.string.name_lang_dict_key));
            if (!TextUtils.isEmpty(priceRangeText)) {
                holder.priceContainer.setVisibility(View.VISIBLE);
                holder.priceTitle.setText(priceRangeText);
            } else {
                holder.priceContainer.setVisibility(View.GONE);
            }
        } else {
            holder.priceContainer.setVisibility(View.GONE);
        }
    }

    private void bindChains(PoiInfoViewHolder holder) {
        // The row is shown only for a positive chainPoiCount. A count of 5 gives the resource text
        // followed by " (5)".
        if (poi.chainPoiCount > 0) {
            holder.chainContainer.setVisibility(View.VISIBLE);
            String chainText = holder.chainTitle.getResources().getString(com.daltelor.R.string.coupon_view_all_branches) + " (" + poi.chainPoiCount + ")";
            holder.chainTitle.setText(chainText);
            holder.chainContainer.setOnClickListener(clickListener);
        } else {
            holder.chainContainer.setVisibility(View.GONE);
        }
    }

    private void bindGenericBottomBars(PoiInfoViewHolder holder) {
        if (poi.overviewGenericBottomBars != null && !poi.overviewGenericBottomBars.isEmpty()) {
            // Bar views added earlier are cleared first, because a recycled holder may still
            // contain bars from another item.
            holder.genericContainer.removeAllViews();
            for (final GenericBottomBarModel bar : poi.overviewGenericBottomBars) {
                // Null bars and bars with empty text are skipped, yet the container is still shown
                // even if every bar was skipped.
                if (bar == null) {
                    continue;
                }
                if (StringUtils.isEmpty(bar.text)) {
                    continue;
                }
                View view = LayoutInflater.from(holder.itemView.getContext()).inflate(com.norvitix.android.R.layout.layout_sr2_poi_info_generic_item, holder.genericContainer, false);
                // The background falls back to white when no color is given; Color.parseColor
                // throws IllegalArgumentException for a string it cannot parse.
                view.setBackgroundColor(StringUtils.isEmpty(bar.backgroundColor) ? Color.WHITE : Color.parseColor(bar.backgroundColor));

                // The view is inflated with attachToRoot false and added to the container
                // explicitly at the end of the loop.
                TextView textView = view.findViewById(com.lihang.R.id.title);
                textView.setText(Html.fromHtml(bar.text));

                if (bar.icon != null) {
                    NetworkImageView imageView = view.findViewById(com.lihang.R.id.icon);
                    imageView.loadImageUrl(bar.icon);
                }

                TextView button = view.findViewById(com.norvitix.android.R.id.btn);
                if (bar.hasButton) {
                    ((GradientDrawable) button.getBackground().mutate()).setColor(StringUtils.isEmpty(bar.buttonBackgroundColor) ? 0xFFFFB009 : Color.parseColor(bar.buttonBackgroundColor));
                    button.setText(Html.fromHtml(bar.buttonText != null ? bar.buttonText : ""));
                    button.setVisibility(View.VISIBLE);
                } else {
                    button.setVisibility(View.GONE);
                }
                // Tapping anywhere on the bar opens its url in WebViewActivity with the COMMON
                // type; a bar without a url does nothing on click.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bar.url != null) {
                            Intent in = new Intent(v.getContext(), WebViewActivity.class);
                            in.putExtra("type", WebViewActivity.WebViewType.COMMON);
                            in.putExtra("url", bar.url);
                            v.getContext().startActivity(in);
                        }
                    }
                });
                holder.genericContainer.addView(view);
            }
            holder.genericContainer.setVisibility(View.VISIBLE);
        } else {
            holder.genericContainer.setVisibility(View.GONE);
        }
    }

    private void bindDetail(PoiInfoViewHolder holder) {
        // The detail row is always shown and always clickable, whatever the POI data.
        holder.detailContainer.setOnClickListener(clickListener);
        holder.detailContainer.setVisibility(View.VISIBLE);
    }

    /**
     * One listener serves every row and dispatches on the clicked view's id. Each case casts the
     * context to NorviTixSuperActivity and throws if it is anything else.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view != null) {
                switch (view.getId()) {
                    case com.norvitix.android.R.id.address_container: {
                        // Opens the map for this POI.
                        Sr2Activity.openMap(poi, (NorviTixSuperActivity) view.getContext());
                    }
                    break;
                    case com.norvitix.android.R.id.phone_container: {
                        // The analytics label carries the POI id, region id and a source tag, with
                        // boost type and id appended only for boosted POIs. For example, it reads
                        // "POIID:7; CityID:3;Sr:sr2info; Type:Boost; BoostID:9".
                        String isBoostedString = "";
                        if(poi.isBoosted){
                            isBoostedString = "; Type:Boost; BoostID:" + poi.boostId;
                        }
                        AnalyticsTracker.getInstance().trackEvent(view.getContext(), GAActionGroupEnum.SR2related.getGaTagName(),
                                GAActionNameEnum.POIPHONE.getGaTagName(),
                                "POIID:" + poi.poiId + "; CityID:" + poi.regionId + ";Sr:sr2info"+isBoostedString);
                        // The dial call receives the source type and a search condition built from
                        // the keyword kept by the constructor.
                        Sr2Activity.dialPhone(poi, (NorviTixSuperActivity) view.getContext(), sourceType, poi.toSearchConditionObject(keyword), false);
                    }
                    break;
                    case com.norvitix.android.R.id.chain_container: {
                        // Opens the list of branches in the same chain as this POI.
                        Sr2Activity.openSr1List(poi, (NorviTixSuperActivity) view.getContext());
                    }
                    break;
                    case com.norvitix.android.R.id.detail_container: {
                        // Logs an event and a screen view whose name has the POI id appended, then
                        // opens the more-info page.
                        AnalyticsTracker.getInstance().trackEvent(view.getContext(), GAActionGroupEnum.SR2related.getGaTagName(),
                                GAActionNameEnum.POIMOREINFO.getGaTagName(),
                                "POIID:" + poi.poiId + "; CityID:" + poi.regionId + ";Sr:sr2moreinfo");
                        AnalyticsTracker.getInstance().trackScreen(view.getContext(), GAScreenNameEnum.SR2MoreInfo.getGaTagName() + poi.poiId);
                        Sr2Activity.openMoreInfo(poi, (NorviTixSuperActivity) view.getContext(), false);
                    }
                    break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Caches the row's child views, looked up once when the row is inflated, so each bind avoids
     * repeated findViewById calls.
     */
    public static class PoiInfoViewHolder extends NorviTixRecyclerViewHolder {
        private View addressContainer;
        private TextView unusedTitle;
        private TextView addressTitle;
        private TextView addressDirection;
        private ImageView addressImage;

        private View phoneContainer;
        private TextView phoneTitle;

        private View cuisineContainer;
        private TextView cuisineTitle;

        private View priceContainer;
        private TextView priceTitle;

        private View chainContainer;
        private TextView chainTitle;

        private ImageView badge;

        private ViewGroup genericContainer;

        private View unusedView;
        private View detailContainer;

        public PoiInfoViewHolder(View itemView) {
            super(itemView);
            addressContainer = itemView.findViewById(com.norvitix.android.R.id.address_container);
            addressTitle = itemView.findViewById(com.norvitix.android.R.id.address_title);
            addressDirection = itemView.findViewById(com.norvitix.android.R.id.address_direction);
            addressImage = itemView.findViewById(com.norvitix.android.R.id.address_img);
            phoneContainer = itemView.findViewById(com.norvitix.android.R.id.phone_container);
            phoneTitle = itemView.findViewById(com.norvitix.android.R.id.phone_title);
            cuisineContainer = itemView.findViewById(com.norvitix.android.R.id.cuisine_container);
            cuisineTitle = itemView.findViewById(com.norvitix.android.R.id.cuisine_title);
            priceContainer = itemView.findViewById(com.norvitix.android.R.id.price_container);
            priceTitle = itemView.findViewById(com.norvitix.android.R.id.price_title);
            chainContainer = itemView.findViewById(com.norvitix.android.R.id.chain_container);
            chainTitle = itemView.findViewById(com.norvitix.android.R.id.chain_title);
            detailContainer = itemView.findViewById(com.norvitix.android.R.id.detail_container);
            genericContainer = itemView.findViewById(com.norvitix.android.R.id.generic_container);
            badge = itemView.findViewById(com.norvitix.android.R.id.badge);
        }

        /**
         * Clears the click listeners set during binding, so a recycled row does not keep handlers
         * that act on this item's poi.
         */
        @Override
        public void onViewRecycled() {
            addressContainer.setOnClickListener(null);
            phoneContainer.setOnClickListener(null);
            chainContainer.setOnClickListener(null);
            detailContainer.setOnClickListener(null);
            super.onViewRecycled();
        }
    }
}
