/*
 * Renders one place row in a gathering's detail. With a PoiModel it shows the photo, name,
 * district, up to two categories with the price range, and the smile and cry scores. Without one
 * it shows only the confirmation text and ignores taps. Each bind sets the click listener, the
 * location icon's layout and both branches' visibility, so a recycled holder does not keep the
 * previous row's layout. The divider's margins depend on whether the row was built as the last
 * item.
 */
package com.norvitix.android.ui.activity.gathering;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.sr1.list.items.RestaurantViewItem;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import com.norvitix.android.manager.RegionManager;
import unnamed.CommonUtils;

public class GatheringDetailPoiListItem extends NorviTixRecyclerViewItem<GatheringDetailPoiListItem.ViewHolder> {

    /**
     * Public and replaceable through setPoiModel; null selects the placeholder layout on the next
     * bind.
     */
    public PoiModel mPoiModel;
    private ListItemClickListener<GatheringDetailPoiListItem> mListener;
    private View.OnClickListener mOnClick;
    /**
     * Fixed at construction; true draws the divider edge to edge.
     */
    private boolean mIsLastItem;

    public GatheringDetailPoiListItem(PoiModel poiModel, ListItemClickListener<GatheringDetailPoiListItem> listener, boolean isLastItem) {
        setPoiModel(poiModel);
        mListener = listener;
        // Reports this row item, so the listener can read mPoiModel from it.
        mOnClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClicked(GatheringDetailPoiListItem.this);
                }
            }
        };
        mIsLastItem = isLastItem;
    }

    /**
     * Only stores the model; the views change when the row is bound again.
     */
    public void setPoiModel(PoiModel poiModel) {
        mPoiModel = poiModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_gathering_detail_poi_list;
    }

    @Override
    protected GatheringDetailPoiListItem.ViewHolder onCreateViewHolder(View view) {
        return new GatheringDetailPoiListItem.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(GatheringDetailPoiListItem.ViewHolder viewHolder) {
        if (mPoiModel != null) {
            viewHolder.itemView.setOnClickListener(mOnClick);
        } else {
            // Clearing the listener keeps a recycled holder from firing an earlier row's click
            // when no place is set.
            viewHolder.itemView.setOnClickListener(null);
        }

        if (mPoiModel == null) {
            // Centers the icon with no margin for the one-line placeholder; if the icon's params
            // are not LinearLayout params the exception is dropped and the icon keeps its layout.
            try {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.mLocationIcon.getLayoutParams();
                params.gravity = Gravity.CENTER_VERTICAL;
                params.setMargins(0, 0, 0, 0);
                viewHolder.mLocationIcon.setLayoutParams(params);
            } catch (Exception e) {
            }

            viewHolder.mConfirmDescTextView.setVisibility(View.VISIBLE);
            viewHolder.mPoiLayout.setVisibility(View.GONE);
        }
        else {
            // With a place the icon sits at the top with a 15dp top margin, converted to pixels
            // for the device.
            try {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.mLocationIcon.getLayoutParams();
                params.gravity = Gravity.TOP;
                params.setMargins(0, CommonUtils.dpToPx(viewHolder.itemView.getContext(), 15), 0, 0);
                viewHolder.mLocationIcon.setLayoutParams(params);
            } catch (Exception e) {
            }

            // Only a photo with non-null URLs is loaded, on a transparent background; otherwise
            // the grey placeholder color is set and loadImageUrl is called with null.
            if (mPoiModel.doorPhoto != null && mPoiModel.doorPhoto.getUrls() != null) {
                viewHolder.mPoiIconImageView.setBackgroundColor(viewHolder.mPoiIconImageView.getResources().getColor(R.color.transparent));
                viewHolder.mPoiIconImageView.load(mPoiModel.doorPhoto.getUrls(), NetworkImageView.ORImageType.POI_SR1_POI);
            } else {
                viewHolder.mPoiIconImageView.setBackgroundColor(viewHolder.mPoiIconImageView.getResources().getColor(R.color.grey_image_placeholder));
                viewHolder.mPoiIconImageView.loadImageUrl(null);
            }

            viewHolder.mPoiNameTextView.setText(mPoiModel.name);
            if (mPoiModel.district != null) {
                viewHolder.mPoiDistrictTextView.setText(mPoiModel.district.getName());
            } else {
                // Cleared explicitly so a recycled holder does not show the previous place's
                // district.
                viewHolder.mPoiDistrictTextView.setText("");
            }

            StringBuilder strBuilder = new StringBuilder();
            // At most two named entries are considered. A type-4 category is hidden but still uses a
            // slot, while a null-named entry uses none. For example,
            // [A, B, C] gives "A / B", [type-4 A, B, C] gives "B", and [null, B, C] gives "B / C".
            if (mPoiModel.categories != null && mPoiModel.categories.size() > 0) {
                int slotCount = 0;
                for (int i =0 ; i < mPoiModel.categories.size(); i++) {
                    if (mPoiModel.categories.get(i).getName() != null) {
                        // Categories of type 4 are not displayed
                        if (mPoiModel.categories.get(i).getCategoryTypeId() != 4) {
                            if(strBuilder.length() > 0){
                                strBuilder.append(" / ");
                            }
                            strBuilder.append(mPoiModel.categories.get(i).getName());
                        }
                        // The count goes up before the compare, so the loop stops right after the
                        // second named entry whether or not that entry was displayed.
                        if (++slotCount == 2) {
                            break;
                        }
                    }
                }
            }

            // The price range is looked up by the place's region and price range ids; a missing
            // range or name map leaves the price empty.
            CountryModel.PriceRange priceRange = RegionManager.getInstance(viewHolder.itemView.getContext()).getPriceRange(mPoiModel.regionId, mPoiModel.priceRangeId);

            String priceString = "";
            if (priceRange != null && priceRange.nameLangDict != null) {
                // The key into the name map comes from a string resource, so which name is picked
                // follows the app's resources.
                priceString = priceRange.nameLangDict.get(viewHolder.itemView.getContext().getString(R.string.name_lang_dict_key));
            }

            // The price and the joined category text go together to RestaurantViewItem.setText,
            // which fills the single price view.
            RestaurantViewItem.setText(viewHolder.mPoiPriceTextView, priceString, strBuilder.toString(), false);

            viewHolder.mPoiSmileTextView.setText(String.valueOf(mPoiModel.scoreSmile));
            viewHolder.mPoiCryTextView.setText(String.valueOf(mPoiModel.scoreCry));

            viewHolder.mConfirmDescTextView.setVisibility(View.GONE);
            viewHolder.mPoiLayout.setVisibility(View.VISIBLE);

        }

        // Both branches set the divider margins, so a recycled holder always gets the right ones:
        // zero for the last row, 10dp on each side otherwise.
        if (mIsLastItem) {
            ((LinearLayout.LayoutParams) viewHolder.mLine.getLayoutParams()).setMargins(0, 0, 0, 0);
        } else {
            int marginInDp = CommonUtils.dpToPx(viewHolder.itemView.getContext().getApplicationContext(), 10);
            ((LinearLayout.LayoutParams) viewHolder.mLine.getLayoutParams()).setMargins(marginInDp, 0, marginInDp, 0);
        }
    }

    /**
     * Caches every view of the place layout once per holder; onBindViewHolder only changes their
     * contents, layout params and visibility.
     */
    public class ViewHolder extends NorviTixRecyclerViewHolder {

        public RelativeLayout mPoiLayout;
        public ImageView mLocationIcon;
        public TextView mConfirmDescTextView;
        public TextView mPoiNameTextView;
        public NetworkImageView mPoiIconImageView;
        public ImageView mPoiBadgeImageView;
        public TextView mPoiDistrictTextView;
        public TextView mPoiPriceTextView;
        public TextView mPoiSmileTextView;
        public TextView mPoiCryTextView;
        public View mLine;

        public ViewHolder(View itemView) {
            super(itemView);
            mLocationIcon = (ImageView) itemView.findViewById(R.id.item_gathering_poi_list_location);
            mConfirmDescTextView = (TextView) itemView.findViewById(R.id.item_gathering_poi_list_confirm_desc);
            mPoiLayout= (RelativeLayout) itemView.findViewById(R.id.item_gathering_poi_list_poi);
            mPoiNameTextView = (TextView) itemView.findViewById(R.id.poi_rolisting_poi_name);
            mPoiIconImageView = (NetworkImageView) itemView.findViewById(R.id.poi_rolisting_poi_icon);
            mPoiBadgeImageView = (ImageView) itemView.findViewById(R.id.poi_rolisting_poi_badge);
            mPoiDistrictTextView = (TextView) itemView.findViewById(R.id.poi_rolisting_poi_district);
            mPoiPriceTextView = (TextView) itemView.findViewById(R.id.poi_rolisting_poi_price);
            mPoiSmileTextView = (TextView) itemView.findViewById(R.id.poi_rolisting_poi_smile_count);
            mPoiCryTextView = (TextView) itemView.findViewById(R.id.poi_rolisting_poi_cry_count);
            mLine = itemView.findViewById(R.id.item_gathering_poi_list_poi_line);
        }
    }

}
