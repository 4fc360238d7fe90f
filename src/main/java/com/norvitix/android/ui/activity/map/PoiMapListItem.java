/*
 * Builds one recycler row for a POI. The constructor turns the user's location into a distance
 * label. onBindViewHolder fills in the name, address, smile and cry scores, bookmark button,
 * bookmarked-user count and offer text. Bookmark state comes from PoiBookmarkManager's cache when
 * it holds this POI, so a pending toggle wins over the row's own model. The ViewHolder looks up
 * the views once, and onViewRecycled detaches the bookmark switch listener.
 */
package com.norvitix.android.ui.activity.map;

import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.profile.Util;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;

import java.text.DecimalFormat;

import unnamed.StringUtils;

public class PoiMapListItem extends NorviTixRecyclerViewItem<PoiMapListItem.ViewHolder> {
    /**
     * Receives gotoSr2Category calls from the bookmark widget.
     */
    private PoiMapListFragment mFragment;
    /**
     * Shown as a "3. " prefix before the name when positive; zero or less shows no prefix.
     */
    private int index;
    public PoiModel poi;
    private View.OnClickListener itemClickListener;
    /**
     * Stays null when the user's latitude or longitude is exactly 0.
     */
    private String distanceString;

    public PoiMapListItem(PoiMapListFragment fragment,int index, int regionId, PoiModel poi, Location userLocation, View.OnClickListener itemClickListener) {
        this.mFragment = fragment;
        this.index = index;
        this.poi = poi;
        this.itemClickListener = itemClickListener;
        // A coordinate of exactly 0 on either axis is treated as having no location fix, and the
        // distance is skipped.
        if (userLocation.getLatitude() != 0 && userLocation.getLongitude() != 0) {
            Location poiLocation = new Location("");
            poiLocation.setLongitude(poi.mapLongitude);
            poiLocation.setLatitude(poi.mapLatitude);

            float distanceMeter = userLocation.distanceTo(poiLocation);
            distanceString = "" + distanceMeter;

            float distance = distanceMeter;
            String unit = "m";
            // Switches to kilometres only above 1000 m; exactly 1000 stays in metres. For example,
            // 12345 m becomes 12.345 and is formatted as "12.3Km".
            if (distance > 1000) {
                distance = distance / 1000;
                unit = "Km";
            }
            // Uses the default locale, so its grouping and decimal separators appear in the label.
            DecimalFormat df = new DecimalFormat();
            df.setMaximumFractionDigits(1);
            distanceString = df.format(distance) + unit;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.poi_list_item;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder) {
        // For example, index 3 with a district gives "3. Name (District)".
        holder.textViewPoiName.setText(
                (index > 0 ? index + ". " : "")
                        + poi.name + (poi.district != null ? " (" + poi.district.name + ")" : ""));
        // Falls back to the district name; if neither is set, the view keeps its previous text.
        if (!StringUtils.isEmpty(poi.address))
            holder.textViewPoiAddress.setText(poi.address);
        else if (poi.district != null)
            holder.textViewPoiAddress.setText(poi.district.name);
        holder.textViewSmile.setText("" + poi.scoreSmile);
        holder.textViewCry.setText("" + poi.scoreCry);

        // The cached model, when present, holds the state of an unsettled bookmark request.
        final PoiModel finalPoiModel = PoiBookmarkManager.getInstance().isPoiBookmarked(poi.poiId) == null ? poi : PoiBookmarkManager.getInstance().isPoiBookmarked(poi.poiId);
        holder.buttonBookmark.setSelected(finalPoiModel.isBookmarked);


        // Boosted POIs (boostId > 0) get their own negative-state drawables and unbookmarked text
        // colour, and that colour is written onto the model.
        if (finalPoiModel.boostId > 0) {
            viewHolder.buttonBookmark.setNegativeViewResource(R.drawable.ic_paperclip_plus);
            viewHolder.buttonBookmark.setNegativeViewBgResource(R.drawable.nego_brand_trans_bg);
            finalPoiModel.unBookmarkedTextColor = R.color.brand_color;
        } else {
            viewHolder.buttonBookmark.setNegativeViewResource(R.drawable.ic_search_paper_clip);
            viewHolder.buttonBookmark.setNegativeViewBgResource(R.drawable.animation_paperclip_bg);
            finalPoiModel.unBookmarkedTextColor = R.color.os7_brand_color;
        }
        // The bookmark callback is empty. gotoSr2Category tags the anchor view with the model
        // under R.id.position_poiModel so the fragment can read it back.
        new BookmarkWidgetHelper(new BookmarkWidgetHelper.BookmarkListener() {
            @Override
            public void bookmark(boolean isBookmark) {
            }

            @Override
            public void gotoSr2Category(PoiBookmarkCategoryRootModel bookmarkRootModel, View anchorView) {
                if (anchorView != null)
                    anchorView.setTag(R.id.position_poiModel, finalPoiModel);
                mFragment.gotoSr2Category(bookmarkRootModel, anchorView);
            }
        }, viewHolder.buttonBookmark, finalPoiModel, finalPoiModel.regionId);

        viewHolder.buttonBookmark.setSelected(finalPoiModel.isBookmarked);


        if (finalPoiModel.boostId > 0) {
            // For boosted POIs the count colour follows the bookmark state, and the background
            // animation runs only while the POI is not bookmarked.
            viewHolder.textViewBookmarkCount.setTextColor(viewHolder.itemView.getResources().getColor(finalPoiModel.isBookmarked ? R.color.os7_brand_color : R.color.brand_color));
            if (!finalPoiModel.isBookmarked) {
                AnimationDrawable animation = (AnimationDrawable) viewHolder.buttonBookmark.getNegativeViewBgDrawable();
                animation.start();
            } else {
                AnimationDrawable animation = (AnimationDrawable) viewHolder.buttonBookmark.getNegativeViewBgDrawable();
                animation.stop();
            }


        } else {
            viewHolder.textViewBookmarkCount.setTextColor(viewHolder.itemView.getResources().getColor(R.color.os7_brand_color));
        }


        // A count of zero or less hides the view rather than showing 0.
        if (finalPoiModel.bookmarkedUserCount > 0) {
            holder.textViewBookmarkCount.setText(Util.covCountFormat(finalPoiModel.bookmarkedUserCount));
            holder.textViewBookmarkCount.setVisibility(View.VISIBLE);
        } else {
            holder.textViewBookmarkCount.setVisibility(View.GONE);
        }



        // The first coupon's title wins. Otherwise the first booking-widget offer is used if it
        // has a non-empty title; otherwise the offer text is hidden.
        if (finalPoiModel.coupons != null && finalPoiModel.coupons.size() > 0) {
            holder.offerText.setVisibility(View.VISIBLE);
            holder.offerText.setText(finalPoiModel.coupons.get(0).title);
        }
        else if (finalPoiModel.tmBookingWidget != null && finalPoiModel.tmBookingWidget.availableOffers != null && !finalPoiModel.tmBookingWidget.availableOffers.isEmpty() && finalPoiModel.tmBookingWidget.availableOffers.get(0) != null && !StringUtils.isEmpty(finalPoiModel.tmBookingWidget.availableOffers.get(0).title)) {
            holder.offerText.setVisibility(View.VISIBLE);
            holder.offerText.setText(finalPoiModel.tmBookingWidget.availableOffers.get(0).title);
        } else holder.offerText.setVisibility(View.GONE);

        // One listener is shared across rows, supplied by whoever builds the items.
        holder.itemView.setOnClickListener(itemClickListener);


    }


    /**
     * An inner class, so each holder keeps a reference to its enclosing item.
     */
    public class ViewHolder extends NorviTixRecyclerViewHolder {
        TextView textViewPoiName;
        TextView textViewPoiAddress;
        TextView textViewSmile;
        TextView textViewCry;
        AnimationSwitch buttonBookmark;
        TextView textViewBookmarkCount;
        TextView offerText;

        public ViewHolder(View view) {
            super(view);
            textViewPoiName = (TextView) view.findViewById(R.id.textViewPoiName);
            textViewPoiAddress = (TextView) view.findViewById(R.id.textViewPoiAddress);
            textViewSmile = (TextView) view.findViewById(R.id.textViewSmile);
            textViewCry = (TextView) view.findViewById(R.id.textViewCry);
            buttonBookmark = (AnimationSwitch) view.findViewById(R.id.buttonBookmark);
            textViewBookmarkCount = (TextView) view.findViewById(R.id.textViewBookmarkCount);
            // The offer text lives in the view with id btn_book.
            offerText = (TextView) view.findViewById(R.id.btn_book);
        }

        @Override
        public void onViewRecycled() {
            // Detaching first keeps a reused row from triggering the previous POI's listener when
            // its switch state is next set.
            buttonBookmark.setOnCheckedChangeListener(null);
            super.onViewRecycled();
        }

    }
}
