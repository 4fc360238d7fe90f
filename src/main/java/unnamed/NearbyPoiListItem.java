/*
 * Builds one row of a recycler list of nearby points of interest, showing the number and name, the
 * address, the smile and cry scores, a bookmark button with its count, and the first offer. The
 * constructor stores the fragment, position, POI and click listener, and it works out a distance
 * label from the current location. bind then fills the ViewHolder's views. For bookmark, boost,
 * count and offer data it uses the PoiCache entry for the same poiId when one exists. The bookmark
 * button is wired through BookmarkWidgetHelper, whose category callback tags the clicked view with
 * that POI and hands off to the fragment.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;

import java.text.DecimalFormat;

public class NearbyPoiListItem extends NorviTixRecyclerViewItem {
    public PoiModel poi;
    private com.norvitix.android.ui.activity.map.PoiMapListFragment fragment;
    /**
     * A value above 0 is shown as an "N. " prefix in the title, and 0 or less shows no number.
     */
    private int position;
    private View.OnClickListener clickListener;
    /**
     * Distance label such as "850.3m" or "1.5Km". It stays null when the current latitude or
     * longitude is exactly 0.
     */
    private String distanceText;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        bind((ViewHolder) viewHolder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return newViewHolder(view);
    }

    /**
     * mCurrentLocation must not be null, since its coordinates are read at once.
     */
    public NearbyPoiListItem(com.norvitix.android.ui.activity.map.PoiMapListFragment fragment, int position, int finalPosition, PoiModel poi, Location mCurrentLocation, View.OnClickListener clickListener) {
        this.fragment = fragment;
        this.position = position;
        this.poi = poi;
        this.clickListener = clickListener;
        float distance;
        String unit;
        // Distance from the current location, shown in km above 1000 m
        if (mCurrentLocation.getLatitude() != 0.0d && mCurrentLocation.getLongitude() != 0.0d) {
            Location dest = new Location("");
            dest.setLongitude(poi.mapLongitude);
            dest.setLatitude(poi.mapLatitude);
            distance = mCurrentLocation.distanceTo(dest);
            this.distanceText = String.valueOf(distance);
            unit = "m";
            // Only distances strictly above 1000 m switch to kilometres: 1534.6 m becomes 1.5346
            // with unit "Km", while 1000 m stays in metres.
            if (distance > 1000.0f) {
                unit = "Km";
                distance /= 1000.0f;
            }
            // The DecimalFormat follows the default locale's separators and keeps at most one
            // fraction digit, so 1.5346 formats as "1.5".
            DecimalFormat df = new DecimalFormat();
            df.setMaximumFractionDigits(1);
            this.distanceText = df.format((double) distance) + unit;
        }
    }

    protected ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bind(ViewHolder holder) {
        // With position 3, name "Cafe" and district "Soho", the title becomes "3. Cafe (Soho)".
        // Without a district it is just "3. Cafe".
        StringBuilder append = new StringBuilder().append(this.position > 0 ? this.position + ". " : "").append(this.poi.name);
        holder.titleText.setText(this.poi.district != null ? append.append(" (").append(this.poi.district.getName()).append(")").toString() : append.toString());
        // An empty address falls back to the district name. If there is neither, addressText is
        // left unchanged.
        if (!StringUtils.isEmpty(this.poi.address)) {
            holder.addressText.setText(this.poi.address);
        } else if (this.poi.district != null) {
            holder.addressText.setText(this.poi.district.getName());
        }
        holder.smileCountText.setText("" + this.poi.scoreSmile);
        holder.cryCountText.setText("" + this.poi.scoreCry);
        // The cached copy, when present, drives the bookmark, boost, count and offer views below,
        // and the row's own POI is used only when the cache has no entry.
        PoiModel poiSearchResult = PoiCache.getInstance().getPoi(this.poi.poiId);
        if (poiSearchResult == null) {
            poiSearchResult = this.poi;
        }
        holder.bookmarkButton.setSelected(poiSearchResult.isBookmarked);
        // Boosted POIs get the boost drawable and an animated background, and their unbookmarked
        // text colour is br instead of dgy.
        if (poiSearchResult.boostId > 0) {
            ((ViewHolder) this.viewHolder).bookmarkButton.setNegativeViewResource(com.norvitix.android.R.drawable.bookmark_off_boost);
            ((ViewHolder) this.viewHolder).bookmarkButton.setNegativeViewBgResource(com.norvitix.android.R.drawable.bookmark_boosted_animation);
            // The colour is written onto the model object itself, which may be the instance held
            // by PoiCache.
            poiSearchResult.unBookmarkedTextColor = com.norvitix.mpsdk.R.color.br;
        } else {
            ((ViewHolder) this.viewHolder).bookmarkButton.setNegativeViewResource(com.norvitix.android.R.drawable.bookmark_off);
            ((ViewHolder) this.viewHolder).bookmarkButton.setNegativeViewBgResource(com.norvitix.android.R.drawable.common_checkbox_cir);
            poiSearchResult.unBookmarkedTextColor = com.norvitix.mpsdk.R.color.dgy;
        }
        // Copied into a final local so the anonymous listener can capture it.
        final PoiModel clickPoi = poiSearchResult;
        // The helper is built for its effect on the button and is not kept. Its bookmark callback
        // does nothing here.
        new BookmarkWidgetHelper(new BookmarkWidgetHelper.BookmarkListener() {
            @Override
            public void bookmark(boolean isPoiBookmarked) {
            }

            @Override
            public void gotoSr2Category(PoiBookmarkCategoryRootModel rootModel, View view) {
                if (view != null) {
                    // Tags the view with the POI under the poi_model key before handing off to the
                    // fragment.
                    view.setTag(com.norvitix.android.R.id.poi_model, clickPoi);
                }
                NearbyPoiListItem.this.fragment.gotoSr2Category(rootModel, view);
            }
        }, ((ViewHolder) this.viewHolder).bookmarkButton, poiSearchResult, poiSearchResult.regionId);
        ((ViewHolder) this.viewHolder).bookmarkButton.setSelected(poiSearchResult.isBookmarked);
        // For boosted POIs the count colour is dgy when bookmarked and br when not, and the
        // background animation runs only while the POI is not bookmarked. The cast relies on the
        // background set above being the animation drawable.
        if (poiSearchResult.boostId > 0) {
            ((ViewHolder) this.viewHolder).bookmarkCountText.setTextColor(((ViewHolder) this.viewHolder).itemView.getResources().getColor(poiSearchResult.isBookmarked ? com.norvitix.mpsdk.R.color.dgy : com.norvitix.mpsdk.R.color.br));
            if (poiSearchResult.isBookmarked) {
                ((AnimationDrawable) ((ViewHolder) this.viewHolder).bookmarkButton.getNegativeViewBackground()).stop();
            } else {
                ((AnimationDrawable) ((ViewHolder) this.viewHolder).bookmarkButton.getNegativeViewBackground()).start();
            }
        } else {
            ((ViewHolder) this.viewHolder).bookmarkCountText.setTextColor(((ViewHolder) this.viewHolder).itemView.getResources().getColor(com.norvitix.mpsdk.R.color.dgy));
        }
        // A count of 0 or less hides the count instead of showing "0".
        if (poiSearchResult.bookmarkedUserCount > 0) {
            holder.bookmarkCountText.setText(CountFormatUtil.format(poiSearchResult.bookmarkedUserCount));
            holder.bookmarkCountText.setVisibility(View.VISIBLE);
        } else {
            holder.bookmarkCountText.setVisibility(View.GONE);
        }
        // The first coupon's title wins. Otherwise the first booking offer's title is shown if it
        // exists and is non-empty, and if neither applies the offer line is hidden.
        if (poiSearchResult.coupons != null && poiSearchResult.coupons.size() > 0) {
            holder.offerText.setVisibility(View.VISIBLE);
            holder.offerText.setText(poiSearchResult.coupons.get(0).title);
        } else if (poiSearchResult.tmBookingWidget == null || poiSearchResult.tmBookingWidget.availableOffers == null || poiSearchResult.tmBookingWidget.availableOffers.isEmpty() || poiSearchResult.tmBookingWidget.availableOffers.get(0) == null || StringUtils.isEmpty(poiSearchResult.tmBookingWidget.availableOffers.get(0).getTitle())) {
            holder.offerText.setVisibility(View.GONE);
        } else {
            holder.offerText.setVisibility(View.VISIBLE);
            holder.offerText.setText(poiSearchResult.tmBookingWidget.availableOffers.get(0).getTitle());
        }
        // The whole row uses the listener passed to the constructor, which may be null.
        holder.itemView.setOnClickListener(this.clickListener);
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.nearby_map_poi_list_item;
    }

    /**
     * Holds the row's views, looked up once by id from the nearby_map_poi_list_item layout.
     */
    public class ViewHolder extends NorviTixRecyclerViewHolder {
        TextView titleText;
        TextView addressText;
        TextView smileCountText;
        TextView cryCountText;
        AnimationSwitch bookmarkButton;
        TextView bookmarkCountText;
        TextView offerText;

        public ViewHolder(View view) {
            super(view);
            titleText = (TextView) view.findViewById(com.norvitix.android.R.id.text_view_restaurant_name);
            addressText = (TextView) view.findViewById(com.norvitix.android.R.id.text_view_restaurant_address);
            smileCountText = (TextView) view.findViewById(com.norvitix.android.R.id.text_view_smile);
            cryCountText = (TextView) view.findViewById(com.norvitix.android.R.id.text_view_cry);
            bookmarkButton = (AnimationSwitch) view.findViewById(com.norvitix.android.R.id.button_bookmark);
            bookmarkCountText = (TextView) view.findViewById(com.norvitix.android.R.id.text_view_bookmark_count);
            offerText = (TextView) view.findViewById(com.norvitix.android.R.id.offer_text);
        }

        @Override
        public void onViewRecycled() {
            // Clears the checked-change listener before recycling, so a reused row does not report
            // changes to the listener set for its previous POI.
            bookmarkButton.setOnCheckedChangeListener(null);
            super.onViewRecycled();
        }
    }
}
