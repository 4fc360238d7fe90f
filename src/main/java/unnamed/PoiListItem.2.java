/*
 * Renders one place entry in a list, either as a plain location row when no poi is set or as a
 * card with photo, name, district, price and categories, and smile and cry counts.
 * onCreateViewHolder builds a PoiViewHolder that looks up the child views once, and
 * onBindViewHolder casts the holder it receives back to that type before handing it to bindPoi. So
 * a holder passed in must come from this item's own onCreateViewHolder. The constructor stores the
 * poi, the click listener and isLast, and bindPoi reads them on every bind.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

public class PoiListItem extends NorviTixRecyclerViewItem {

    /**
     * Public and replaceable through setPoi; a new value shows only on the next bind, because
     * bindPoi reads it at that time.
     */
    public PoiModel poi;
    private View.OnClickListener clickListener;
    private ListItemClickListener<PoiListItem> listener;
    private boolean isLast = false;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindPoi((PoiViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View v) {
        return newViewHolder(v);
    }

    /**
     * The listener is wrapped in one View.OnClickListener so a row click reports this item itself,
     * and it is null-checked only when a click happens.
     */
    public PoiListItem(final PoiModel poi, final ListItemClickListener<PoiListItem> clickListener, boolean isLast) {
        setPoi(poi);
        this.listener = clickListener;
        this.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PoiListItem.this.listener != null) {
                    PoiListItem.this.listener.onItemClicked(PoiListItem.this);
                }
            }
        };
        this.isLast = isLast;
    }

    public void setPoi(PoiModel poi) {
        this.poi = poi;
    }

    @Override
    public int getLayoutId() {
        return R.layout.gathering_detail_poi_listitem;
    }

    protected PoiViewHolder newViewHolder(View view) {
        PoiViewHolder viewHolder = new PoiViewHolder(view);
        return viewHolder;
    }

    /**
     * The click listener is set to null when poi is absent, so a holder bound earlier to a real
     * poi stops reporting clicks.
     */
    protected void bindPoi(PoiViewHolder holder) {
        if (poi != null) {
            holder.itemView.setOnClickListener(this.clickListener);
        } else {
            holder.itemView.setOnClickListener(null);
        }
        if (poi == null) {
            // If the icon's layout params are not LinearLayout params, the cast throws, the
            // exception is swallowed, and the icon keeps its previous gravity and margins.
            try {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)holder.locationIcon.getLayoutParams();
                lp.gravity = Gravity.CENTER_VERTICAL;
                lp.setMargins(0, 0, 0, 0);
                holder.locationIcon.setLayoutParams(lp);
            } catch (Exception ignored) {
            }
            holder.locationText.setVisibility(View.VISIBLE);
            holder.poiInfoLayout.setVisibility(View.GONE);
        } else {
            try {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)holder.locationIcon.getLayoutParams();
                lp.gravity = Gravity.TOP;
                // The Integer returned by CommonUtils.dispatch becomes the icon's top margin; a
                // failed cast or call is swallowed like the cast above.
                final int topMargin = (Integer) CommonUtils.dispatch(new Object[]{holder.itemView.getContext(), 15}, -1099337556, 1099337559, 15);
                lp.setMargins(0, topMargin, 0, 0);
                holder.locationIcon.setLayoutParams(lp);
            } catch (Exception ignored) {
            }
            // A photo is loaded only when both doorPhoto and its URL list are present; otherwise
            // loadImageUrl(null) is called over a different background colour.
            if (poi.doorPhoto != null && poi.doorPhoto.getUrls() != null) {
                holder.doorImage.setBackgroundColor(holder.doorImage.getResources().getColor(com.norvitix.mpsdk.R.color.gy));
                holder.doorImage.load(poi.doorPhoto.getUrls(), NetworkImageView.ORImageType.POI_SR1_POI);
            } else {
                holder.doorImage.setBackgroundColor(holder.doorImage.getResources().getColor(com.norvitix.mpsdk.R.color.lrg));
                holder.doorImage.loadImageUrl(null);
            }

            holder.nameText.setText(poi.name);

            // The district text is set to empty rather than left alone, so a reused holder never
            // keeps the district name from an earlier poi.
            if (poi.district != null) {
                holder.districtText.setText(poi.district.getName());
            } else {
                holder.districtText.setText("");
            }

            // Join at most the first two category names, skipping type 4
            StringBuilder builder = new StringBuilder();
            // Entries with a null name are skipped entirely and do not reach the break. With
            // [A(type 4), B], only "B" is appended and the loop stops at index 1. With [A, B, C],
            // the result is "A / B".
            if (poi.categories != null) {
                if (poi.categories.size() > 0) {
                    for (int i = 0; i < poi.categories.size(); i++) {
                        if (poi.categories.get(i).getName() != null) {
                            if (poi.categories.get(i).getCategoryTypeId() != 4) {
                                if (builder.length() > 0) {
                                    builder.append(" / ");
                                }
                                builder.append(poi.categories.get(i).getName());
                            }
                            // The loop stops once index 1 has a name, so a nameless entry at index
                            // 1 lets it continue to later entries.
                            if (i == 1) {
                                break;
                            }
                        }
                    }
                }
            }
            // The price stays empty when the region has no matching range or the range has no name
            // dictionary; the dictionary key comes from a string resource.
            String price = "";
            CountryModel.PriceRange priceRange = RegionManager.getInstance(holder.itemView.getContext())
                    .getPriceRange(poi.regionId, poi.priceRangeId);
            if (priceRange != null && priceRange.nameLangDict != null)
                price = priceRange.nameLangDict.get(holder.itemView.getContext()
                        .getString(R.string.name_lang_dict_key));
            PriceCategoryFormatter.bindPriceCategories(holder.priceCategoriesText, price, builder.toString(), false);

            // Both counts are printed as plain numbers with String.valueOf.
            holder.smileCountText.setText(String.valueOf(poi.scoreSmile));
            holder.cryCountText.setText(String.valueOf(poi.scoreCry));
            holder.locationText.setVisibility(View.GONE);
            holder.poiInfoLayout.setVisibility(View.VISIBLE);
        }

        // The last item's divider has no margins; every other divider gets equal left and right
        // margins from the same dispatch call. The params object is changed in place without
        // calling setLayoutParams again.
        if (isLast) {
            ((LinearLayout.LayoutParams) holder.lineView.getLayoutParams()).setMargins(0, 0, 0, 0);
        } else {
            final int lineLM = (Integer) CommonUtils.dispatch(new Object[]{holder.itemView.getContext().getApplicationContext(), 10}, -1099337556, 1099337559, 10);
            ((LinearLayout.LayoutParams) holder.lineView.getLayoutParams()).setMargins(lineLM, 0, lineLM, 0);
        }
    }

    /**
     * An inner, non-static class, so each instance holds a reference to its PoiListItem.
     */
    public class PoiViewHolder extends NorviTixRecyclerViewHolder {
        public ImageView locationIcon;
        public TextView locationText;
        public RelativeLayout poiInfoLayout;
        public TextView nameText;
        public NetworkImageView doorImage;
        public ImageView badgeImage;
        public TextView districtText;
        public TextView priceCategoriesText;
        public TextView smileCountText;
        public TextView cryCountText;
        public View lineView;

        /**
         * Each field is found by ID under itemView; an ID missing from the inflated layout leaves
         * that field null.
         */
        public PoiViewHolder(View itemView) {
            super(itemView);
            locationIcon = (ImageView) itemView.findViewById(R.id.gathering_detail_location_icon);
            locationText = (TextView) itemView.findViewById(R.id.gathering_detail_location);
            poiInfoLayout = (RelativeLayout) itemView.findViewById(R.id.gathering_detail_location_poi_info_layout);
            nameText = (TextView) itemView.findViewById(R.id.restaurant_name);
            doorImage = (NetworkImageView) itemView.findViewById(R.id.door_img);
            badgeImage = (ImageView) itemView.findViewById(R.id.image_badge);
            districtText = (TextView) itemView.findViewById(R.id.district_distance);
            priceCategoriesText = (TextView) itemView.findViewById(R.id.price_categories);
            smileCountText = (TextView) itemView.findViewById(R.id.smile_count);
            cryCountText = (TextView) itemView.findViewById(R.id.cry_count);
            lineView = itemView.findViewById(R.id.gathering_detail_poi_listitem_line);
        }
    }
}
