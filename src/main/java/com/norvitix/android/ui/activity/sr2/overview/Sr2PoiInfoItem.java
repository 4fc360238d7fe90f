/*
 * Shows a restaurant's contact and detail block as one recycler item. Each bind reads the single
 * PoiModel given at construction and shows or hides the address, phone, cuisine, price, chain,
 * more-info and server-driven bar rows. onBindViewHolder runs the update methods in a fixed order.
 * updateAddress may queue a one-shot layout listener that later rewrites the address text with a
 * ride badge. One shared click listener dispatches on the clicked container's id to the map,
 * more-info, phone or chain actions, and the holder clears those listeners when it is recycled.
 */
package com.norvitix.android.ui.activity.sr2.overview;

import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.GenericBottomBarModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.Sr2Fragment;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.VerticalImageSpanV2;

import java.util.ArrayList;
import java.util.List;

import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import unnamed.AnalyticsTracker;
import unnamed.StringUtils;

/**
 * RecyclerView item showing the address, phone, cuisine, price and chain info of a restaurant in the overview page
 */
public class Sr2PoiInfoItem extends NorviTixRecyclerViewItem<Sr2PoiInfoItem.ViewHolder>{

    /**
     * Read at bind time and again inside the click handler and the layout listener, so those later
     * callbacks see this same model object.
     */
    private PoiModel poiModel;

    /**
     * A null model is accepted here; onBindViewHolder then returns without touching any view.
     */
    public Sr2PoiInfoItem(PoiModel poiModel){
        this.poiModel = poiModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sr2_contact_info;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder){
        // On this early return no view is changed, so whatever an earlier bind left in the holder
        // stays visible.
        if(poiModel == null || viewHolder == null){
            return;
        }
        // updateAddress only queues the badge listener; that listener fires on a later layout
        // pass, after every update below has run.
        updateAddress(viewHolder);
        updatePhone(viewHolder);
        updateCuisines(viewHolder);
        updatePrice(viewHolder);
        updateChain(viewHolder);
        updateDetail(viewHolder);
        updateGeneric(viewHolder);
    }


    /**
     * The badge position depends on where the wrapped address text ends, which is only known after
     * layout, so the work is deferred to a global layout callback on the title view.
     */
    private void addBadgeToAddress(final ViewHolder viewHolder) {
        viewHolder.addressTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // Before the first layout the TextView has no Layout; returning without removing
                // the listener lets a later layout pass try again.
                if (viewHolder.addressTitle.getLayout() == null) {
                    return;
                }

                String textUberGetRide = viewHolder.itemView.getResources().getString(R.string.uber_get_ride);
                // The cast requires the uber drawable resource to be a bitmap.
                BitmapDrawable bitmapDrawable = (BitmapDrawable) ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.uber);

                // Badge width in pixels is the measured label text, plus the icon's bitmap width,
                // plus 10dp of spacing converted with the display density (10dp is 30px at density
                // 3).
                int uberTextWidth = (int) (viewHolder.addressTitle.getPaint().measureText(textUberGetRide)
                        + bitmapDrawable.getBitmap().getWidth() + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, viewHolder.itemView.getResources().getDisplayMetrics()));

                Rect bounds = new Rect();
                viewHolder.addressTitle.getLineBounds(0, bounds);
                // Space left on the line where the address ends: the first line's right edge minus
                // the x position just after the last character. With a right edge of 600px and
                // text ending at 450px, 150px remain; a 200px badge goes on a new line, while a
                // 120px badge stays after a space.
                int availableWidth = bounds.right - (int) viewHolder.addressTitle.getLayout().getSecondaryHorizontal(viewHolder.addressTitle.getText().toString().length());

                // Built from displayAddress rather than the view's current text, so the badge is
                // appended to the plain address.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(poiModel.displayAddress);

                if (uberTextWidth > availableWidth) {
                    spannableStringBuilder.append('\n');
                } else {
                    spannableStringBuilder.append(' ');
                }

                // length is the index of the '@' placeholder, which becomes the image slot. The
                // text spans start one past it, at the space, so the icon is not resized or
                // recoloured.
                int length = spannableStringBuilder.length();
                spannableStringBuilder.append("@ ");
                spannableStringBuilder.append(textUberGetRide);
                // AbsoluteSizeSpan(int) takes pixels, hence the 14dp conversion.
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, viewHolder.itemView.getResources().getDisplayMetrics())),
                        length + 1, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), length + 1, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), length + 1, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // A drawable's bounds start empty, so they must be set to the intrinsic size or
                // the icon draws with zero size.
                bitmapDrawable.setBounds(0, 0, bitmapDrawable.getIntrinsicWidth(), bitmapDrawable.getIntrinsicHeight());
                // The '@' character is drawn as the uber icon instead of itself.
                spannableStringBuilder.setSpan(new VerticalImageSpanV2(bitmapDrawable), length, length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                viewHolder.addressTitle.setText(spannableStringBuilder);

                // The listener is removed after its single rewrite because setText triggers
                // another layout pass. Left registered, it would rewrite the text on every pass.
                // The older removeGlobalOnLayoutListener name is used below API 16.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    viewHolder.addressTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    viewHolder.addressTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

            }
        });
    }

    //update address view and uber badge
    private void updateAddress(final ViewHolder viewHolder){
        // The row stays visible when either the address or the direction exists. It is hidden only
        // when both are missing.
        if (TextUtils.isEmpty(poiModel.displayAddress) && (poiModel.poiDetail == null || TextUtils.isEmpty(poiModel.poiDetail.direction))) {
            viewHolder.addressContainer.setVisibility(View.GONE);
        } else {
            viewHolder.addressContainer.setVisibility(View.VISIBLE);

            // address
            if (!TextUtils.isEmpty(poiModel.displayAddress)) {
                viewHolder.addressTitle.setText(poiModel.displayAddress);

                // The badge needs both address text and a country, looked up by regionId, whose
                // isUberEnabled flag is set; a null country means no badge.
                CountryModel country = RegionManager.getInstance(viewHolder.itemView.getContext()).getCountry(poiModel.regionId);
                if(country != null && country.isUberEnabled){
                    addBadgeToAddress(viewHolder);
                }
            }else{
                // Cleared so a recycled holder does not keep the previous restaurant's address.
                viewHolder.addressTitle.setText("");
            }

            // addRule with the same verb replaces the earlier anchor. Rebinding therefore switches
            // the icon's bottom alignment between the direction and the title without rules piling
            // up.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.addressImage.getLayoutParams();
            // address direction
            if (poiModel.poiDetail != null && !TextUtils.isEmpty(poiModel.poiDetail.direction)) {
                viewHolder.addressDirection.setText(poiModel.poiDetail.direction);

                viewHolder.addressDirection.setVisibility(View.VISIBLE);
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, viewHolder.addressDirection.getId());
            } else {
                viewHolder.addressDirection.setVisibility(View.GONE);
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, viewHolder.addressTitle.getId());
            }

            // Only non-virtual POIs get the map click and icon here; for virtual ones the block
            // below sets both.
            if(poiModel.isVirtualPoi != 1){
                viewHolder.addressContainer.setOnClickListener(onClickListener);
                viewHolder.addressImage.setVisibility(View.VISIBLE);
            }
        }

        // virtual POI: show placeholder text, not clickable
        if (poiModel.isVirtualPoi == 1) {
            viewHolder.addressTitle.setText(viewHolder.itemView.getContext().getString(R.string.restaurant_info_virtual_poi));
            // This runs even when the first branch hid the container, so a virtual POI always
            // shows the placeholder row, with no click and no icon.
            viewHolder.addressContainer.setVisibility(View.VISIBLE);
            viewHolder.addressContainer.setOnClickListener(null);
            viewHolder.addressImage.setVisibility(View.GONE);
        }
    }


    /**
     * Joins the phones into one line. For phones ["123","456"] and remarks ["Main",""], the result
     * is "123 Main / 456". Remarks are used only when the remark list has exactly as many entries
     * as phones; otherwise every remark is dropped.
     */
    private void updatePhone(final ViewHolder viewHolder){
        if(poiModel.phones != null && poiModel.phones.size() > 0) {
            String strAllPhone = "";
            List<Sr2Fragment.Phone> lstPhone = new ArrayList<>();
            for (int idx = 0; idx < poiModel.phones.size(); idx++) {
                String strPhoneRemark = "";
                if (poiModel.phoneRemarks != null && poiModel.phoneRemarks.size() == poiModel.phones.size()) {
                    if (!StringUtils.isEmpty(poiModel.phoneRemarks.get(idx))) {
                        strPhoneRemark = " " + poiModel.phoneRemarks.get(idx);
                    }
                }
                // Null entries are skipped and add no separator, so at most one trailing " / " can
                // remain (phones ["1","2",null] give "1 / 2 / "); trimTrailingSeparator removes
                // it.
                if (poiModel.phones != null && poiModel.phones.get(idx) != null) {
                    strAllPhone += poiModel.phones.get(idx) + strPhoneRemark;
                    if (idx < poiModel.phones.size() - 1) {
                        strAllPhone += " / ";
                    }

                    lstPhone.add(new Sr2Fragment.Phone(poiModel.phones.get(idx), poiModel.phones.get(idx) + strPhoneRemark));
                }
            }

            strAllPhone = trimTrailingSeparator(strAllPhone);
            viewHolder.phoneTitle.setText(strAllPhone);
            viewHolder.phoneContainer.setVisibility(View.VISIBLE);
            // The click is handled by the shared listener, which dials from poiModel rather than
            // from this label.
            viewHolder.phoneContainer.setOnClickListener(onClickListener);
        }else{
            viewHolder.phoneContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the names from cuisines, dishes and amenities into one " / "-separated label, skipping
     * null names. Cuisines [Thai], dishes [Noodles, Satay] and no amenities give "Thai / Noodles /
     * Satay".
     */
    private void updateCuisines(final ViewHolder viewHolder){
        String cuisineLabel = "";
        if(poiModel.cuisines != null){
            for (int i = 0; i < poiModel.cuisines.size(); i++) {
                if (poiModel.cuisines.get(i).name != null) {
                    cuisineLabel += poiModel.cuisines.get(i).name;
                    if (i != poiModel.cuisines.size() - 1) {
                        cuisineLabel += " / ";
                    }
                }
            }
        }
        // Each section is trimmed before the next one adds its own leading separator, so a null
        // last name can't leave a doubled separator between sections.
        cuisineLabel = trimTrailingSeparator(cuisineLabel);

        if(poiModel.dishes != null && poiModel.dishes.size() > 0){
            // The joining separator is added only when an earlier section produced text, so the
            // label never starts with " / ".
            if(!StringUtils.isEmpty(cuisineLabel)){
                cuisineLabel += " / ";
            }

            for (int i = 0; i < poiModel.dishes.size(); i ++){
                if(poiModel.dishes.get(i).name != null){
                    cuisineLabel += poiModel.dishes.get(i).name;
                    if(i != poiModel.dishes.size() - 1){
                        cuisineLabel += " / ";
                    }
                }
            }
        }
        cuisineLabel = trimTrailingSeparator(cuisineLabel);

        if(poiModel.amenities != null && poiModel.amenities.size() > 0){
            if(!StringUtils.isEmpty(cuisineLabel)){
                cuisineLabel += " / ";
            }

            for (int i = 0; i < poiModel.amenities.size(); i ++){
                if(poiModel.amenities.get(i).name != null){
                    cuisineLabel += poiModel.amenities.get(i).name;
                    if(i != poiModel.amenities.size() - 1){
                        cuisineLabel += " / ";
                    }
                }
            }
        }
        cuisineLabel = trimTrailingSeparator(cuisineLabel);

        // The row is hidden when all three lists are null or empty or hold only null names.
        if(!TextUtils.isEmpty(cuisineLabel)){
            viewHolder.cuisineContainer.setVisibility(View.VISIBLE);
            viewHolder.cuisineTitle.setText(cuisineLabel);
        }else{
            viewHolder.cuisineContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Strips exactly one three-character " / " from the end: "A / B / " becomes "A / B", and text
     * without it is returned unchanged.
     */
    private static String trimTrailingSeparator(String text){
        return text.endsWith(" / ") ? text.substring(0, text.length() - 3) : text;
    }

    private void updatePrice(final ViewHolder viewHolder){
        // The price name is looked up by the language key held in a string resource. When no price
        // range matches, the container is hidden.
        if(RegionManager.getInstance(viewHolder.itemView.getContext()).getPriceRange(poiModel.regionId, poiModel.priceRangeId) != null){
            String priceString = RegionManager.getInstance(viewHolder.itemView.getContext()).getPriceRange(poiModel.regionId, poiModel.priceRangeId).nameLangDict
                    .get(viewHolder.itemView.getContext().getString(R.string.name_lang_dict_key));
            // The row is also hidden when the price range has no name for this language key.
            if(!TextUtils.isEmpty(priceString)){
                viewHolder.priceContainer.setVisibility(View.VISIBLE);
                viewHolder.priceTitle.setText(priceString);
            }else{
                viewHolder.priceContainer.setVisibility(View.GONE);
            }
        }else{
            viewHolder.priceContainer.setVisibility(View.GONE);
        }
    }

    private void updateChain(final ViewHolder viewHolder){
        // A count of 0 or less hides the row; a count of 5 shows the branches label followed by "
        // (5)".
        if(poiModel.chainPoiCount > 0){
            viewHolder.chainContainer.setVisibility(View.VISIBLE);
            String chainText = viewHolder.chainTitle.getResources().getString(R.string.coupon_view_all_branches) +
                    " (" + poiModel.chainPoiCount + ")";
            viewHolder.chainTitle.setText(chainText);
            viewHolder.chainContainer.setOnClickListener(onClickListener);
        }else{
            viewHolder.chainContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one inflated bar per server entry on each bind.
     */
    private void updateGeneric(final ViewHolder viewHolder){
        if(poiModel.overviewGenericBottomBars == null || poiModel.overviewGenericBottomBars.isEmpty()){
            viewHolder.genericContainer.setVisibility(View.GONE);
        }else{
            // removeAllViews comes first so a recycled holder does not stack bars from earlier
            // binds.
            viewHolder.genericContainer.removeAllViews();
            for(final GenericBottomBarModel genericBottomBarModel : poiModel.overviewGenericBottomBars){
                // Entries that are null or have no text are skipped; if every entry is skipped,
                // the container is still shown, just empty.
                if(genericBottomBarModel == null || StringUtils.isEmpty(genericBottomBarModel.text)){
                    continue;
                }
                View itemContainer = LayoutInflater.from(viewHolder.itemView.getContext()).inflate(R.layout.view_promotion_bar, viewHolder.genericContainer, false);
                // An empty colour falls back to white. Otherwise Color.parseColor expects a form
                // like "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException on anything
                // else, which aborts the bind.
                itemContainer.setBackgroundColor(StringUtils.isEmpty(genericBottomBarModel.backgroundColor) ? Color.WHITE : Color.parseColor(genericBottomBarModel.backgroundColor));
                // The title and icon are looked up by ids from com.facebook.R, so
                // view_promotion_bar must use those ids or setText here fails on a null view.
                TextView title = itemContainer.findViewById(com.facebook.R.id.title);
                title.setText(Html.fromHtml(genericBottomBarModel.text));
                if(genericBottomBarModel.icon != null){
                    NetworkImageView icon = itemContainer.findViewById(com.facebook.R.id.icon);
                    // Icons are loaded only when a url is given; because bars are freshly inflated
                    // on each bind, no stale image carries over.
                    icon.loadImageUrl(genericBottomBarModel.icon);
                }
                TextView button = itemContainer.findViewById(R.id.btn);
                if(genericBottomBarModel.hasButton){
                    // mutate gives this button its own copy of the background state, so
                    // recolouring it doesn't change other views sharing the same drawable. The
                    // cast requires the button background to be a shape drawable, and an empty
                    // colour falls back to opaque 0xFFFFB009.
                    GradientDrawable bgShape = (GradientDrawable) button.getBackground().mutate();
                    bgShape.setColor(StringUtils.isEmpty(genericBottomBarModel.buttonBackgroundColor) ? 0xFFFFB009 : Color.parseColor(genericBottomBarModel.buttonBackgroundColor));
                    button.setText(Html.fromHtml(genericBottomBarModel.buttonText == null ? "" : genericBottomBarModel.buttonText));
                    button.setVisibility(View.VISIBLE);
                }else{
                    button.setVisibility(View.GONE);
                }

                itemContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A bar with no url does nothing on click; otherwise it opens
                        // WebViewActivity with the COMMON type and the url as extras.
                        if(genericBottomBarModel.url != null){
                            Intent intent = new Intent(v.getContext(), WebViewActivity.class);
                            intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                            intent.putExtra("url", genericBottomBarModel.url);
                            v.getContext().startActivity(intent);
                        }
                    }
                });

                viewHolder.genericContainer.addView(itemContainer);
            }

            viewHolder.genericContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike the other rows, the more-info row is always shown and clickable whatever the model
     * holds.
     */
    private void updateDetail(final ViewHolder viewHolder){
        viewHolder.detailContainer.setOnClickListener(onClickListener);
        viewHolder.detailContainer.setVisibility(View.VISIBLE);
    }

    /**
     * One instance serves the address, detail, phone and chain containers and picks the action by
     * the clicked view's id. Ids of other views fall through the switch and do nothing.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            if(v == null) return;
            switch (v.getId()){
                case R.id.address_container:
                    // Every case casts the context to NorviTixSuperActivity, so the item must be
                    // hosted in such an activity.
                    Sr2Activity.openMap(poiModel, (NorviTixSuperActivity) v.getContext());
                    break;
                case R.id.detail_container:
                    // The event label reads like "POIID:12; CityID:3;Sr:sr2moreinfo", and the
                    // screen name is the SR2MoreInfo tag with the POI id appended.
                    AnalyticsTracker.getInstance().trackEvent(v.getContext(), GAActionGroupEnum.SR2related.getGaTagName(),
                            GAActionNameEnum.POIMOREINFO.getGaTagName(),
                            "POIID:" + poiModel.poiId
                                    + "; CityID:" + poiModel.regionId+";Sr:sr2moreinfo");
                    AnalyticsTracker.getInstance().trackScreen(v.getContext(), GAScreenNameEnum.SR2MoreInfo.getGaTagName() + poiModel.poiId);
                    Sr2Activity.openMoreInfo(poiModel, (NorviTixSuperActivity) v.getContext(), false);
                    break;
                case R.id.phone_container:
                    String strSrBoost = "";
                    // For a boosted POI the phone label becomes "POIID:12; CityID:3;Sr:sr2info;
                    // Type:Boost; BoostID:7".
                    if(poiModel.isBoosted){
                        strSrBoost = "; Type:Boost" + "; BoostID:"+poiModel.boostId;
                    }
                    AnalyticsTracker.getInstance().trackEvent(v.getContext(), GAActionGroupEnum.SR2related.getGaTagName(),
                            GAActionNameEnum.POIPHONE.getGaTagName(),
                            "POIID:"+ poiModel.poiId + "; CityID:" + poiModel.regionId+";Sr:sr2info"+strSrBoost);
                    Sr2Activity.startPhoneIntent(poiModel, (NorviTixSuperActivity) v.getContext());
                    break;
                case R.id.chain_container:
                    Sr2Activity.startChainSr1(poiModel, (NorviTixSuperActivity) v.getContext());
                    break;
            }
        }
    };

    /**
     * Holds the row views, looked up once when the item view is created and reused across binds.
     */
    public static class ViewHolder extends NorviTixRecyclerViewHolder {

        private View addressContainer;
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

        private View detailContainer;
        private ViewGroup genericContainer;

        private View awardsContainer;
        private TextView awardsTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            addressContainer = itemView.findViewById(R.id.address_container);
            addressTitle = (TextView) itemView.findViewById(R.id.address_title);
            addressDirection = (TextView) itemView.findViewById(R.id.address_direction);
            addressImage = (ImageView) itemView.findViewById(R.id.address_image);

            phoneContainer = itemView.findViewById(R.id.phone_container);
            phoneTitle = (TextView) itemView.findViewById(R.id.phone_title);

            cuisineContainer = itemView.findViewById(R.id.cuisine_container);
            cuisineTitle = (TextView) itemView.findViewById(R.id.cuisine_title);

            priceContainer = itemView.findViewById(R.id.price_container);
            priceTitle = (TextView) itemView.findViewById(R.id.price_title);

            chainContainer = itemView.findViewById(R.id.chain_container);
            chainTitle = (TextView) itemView.findViewById(R.id.chain_title);

            detailContainer = itemView.findViewById(R.id.detail_container);
            genericContainer = itemView.findViewById(R.id.generic_container);
        }

        /**
         * Clears the click listeners set in bind, so a recycled view holds no handler from this
         * item until it is bound again. Generic bars keep their listeners until the next
         * updateGeneric removes them.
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
