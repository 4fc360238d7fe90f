/*
 * Binds one candidate place in a gathering's confirm list: photo, name, district, up to two
 * category names with price text, vote count, and a check mark. The item remembers the holder it
 * was last bound to, so setIsChecked can toggle the check views without a rebind. A tap on the row
 * passes the item to the listener given at construction.
 */
package com.norvitix.android.ui.activity.gathering;

import android.view.View;
import android.widget.ImageView;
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

public class GatheringDetailConfirmPoiListItem extends NorviTixRecyclerViewItem<GatheringDetailConfirmPoiListItem.ViewHolder> {

    public PoiModel mPoiModel;
    public int mTotalVotes;
    public boolean mIsChecked = false;
    /**
     * Holder from the latest bind. It is null until the first bind, and until then setIsChecked
     * changes nothing.
     */
    private ViewHolder mCurrentViewHolder;
    private ListItemClickListener<GatheringDetailConfirmPoiListItem> mConfirmPoiOnClicListener;
    private View.OnClickListener mOnViewClick;

    public GatheringDetailConfirmPoiListItem(PoiModel poiModel, int totalVotes, boolean isChecked, ListItemClickListener<GatheringDetailConfirmPoiListItem> confirmPoiOnClicListener) {
        mPoiModel = poiModel;
        mTotalVotes = totalVotes;
        mIsChecked = isChecked;
        mConfirmPoiOnClicListener = confirmPoiOnClicListener;
        mOnViewClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfirmPoiOnClicListener != null) {
                    mConfirmPoiOnClicListener.onItemClicked(GatheringDetailConfirmPoiListItem.this);
                }
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.gathering_detail_confirm_poi_list_item;
    }

    @Override
    protected ViewHolder onCreateViewHolder(final View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder) {
        // The holder is stored and the check state applied before the null-model return, so the
        // check mark is right even for a row without a place.
        mCurrentViewHolder = holder;
        setIsChecked(mIsChecked);
        if (mPoiModel == null) {
            return;
        }

        // With photo URLs, a loading background sits behind the image while it loads. Without
        // them, the no-picture background shows and the image is cleared.
        if (mPoiModel.doorPhoto != null && mPoiModel.doorPhoto.getUrls() != null) {
            holder.mPoiIconImageView.setBackgroundColor(holder.mPoiIconImageView.getResources().getColor(R.color.image_loading));
            holder.mPoiIconImageView.load(mPoiModel.doorPhoto.getUrls(), NetworkImageView.ORImageType.POI_SR1_POI);
        } else {
            holder.mPoiIconImageView.setBackgroundColor(holder.mPoiIconImageView.getResources().getColor(R.color.redstar_no_pic_bg));
            holder.mPoiIconImageView.loadImageUrl(null);
        }

        holder.mPoiNameTextView.setText(mPoiModel.name);

        // A null district throws here. The exception is caught and the district text is
        // cleared.
        try {
            holder.mPoiDistrictTextView.setText(mPoiModel.district.getName());
        } catch (Exception e) {
            holder.mPoiDistrictTextView.setText("");
            e.printStackTrace();
        }

        // Up to two categories that have a name are counted. A type 4 category counts toward the
        // two but is not shown, and nameless ones are skipped. Example: A (type 1), B (type 4), C
        // (type 2) gives just "A".
        StringBuilder categoryStr = new StringBuilder();
        if (mPoiModel.categories != null && mPoiModel.categories.size() > 0) {
            int slotCount = 0;
            for (int i = 0; i < mPoiModel.categories.size(); i++) {
                if (mPoiModel.categories.get(i).getName() != null) {
                    if (mPoiModel.categories.get(i).getCategoryTypeId() != 4) {
                        if (categoryStr.length() > 0) {
                            categoryStr.append(" / ");
                        }
                        categoryStr.append(mPoiModel.categories.get(i).getName());
                    }

                    if (++slotCount == 2) {
                        break;
                    }
                }
            }
        }

        // The price label is looked up by region and price range, then picked from nameLangDict
        // with the key held in a string resource. With no range or no dict, the price text stays
        // empty.
        CountryModel.PriceRange range = RegionManager.getInstance(holder.itemView.getContext()).getPriceRange(mPoiModel.regionId, mPoiModel.priceRangeId);
        String priceStr = "";
        if (range != null && range.nameLangDict != null) {
            priceStr = range.nameLangDict.get(holder.itemView.getContext().getString(R.string.name_lang_dict_key));
        }

        RestaurantViewItem.setText(holder.mPoiPriceTextView, priceStr, categoryStr.toString(), false);

        // mCurrentViewHolder is the same holder stored at the top of this method. Example: 3 votes
        // gives "3 " followed by the votes label.
        final String votesText = mTotalVotes + " " + mCurrentViewHolder.itemView.getContext().getString(R.string.meal_invitation_votes);
        holder.mPoiVotesTextView.setText(votesText);

        holder.itemView.setOnClickListener(mOnViewClick);
    }

    /**
     * Only shows or hides the check views. mIsChecked is not changed, so the next bind restores
     * the field's value.
     */
    public void setIsChecked(boolean isChecked) {
        if (mCurrentViewHolder != null) {
            if (isChecked) {
                mCurrentViewHolder.mCheckBorderView.setVisibility(View.VISIBLE);
                mCurrentViewHolder.mCheckImageView.setVisibility(View.VISIBLE);
            } else {
                mCurrentViewHolder.mCheckBorderView.setVisibility(View.GONE);
                mCurrentViewHolder.mCheckImageView.setVisibility(View.GONE);
            }
        }
    }

    public class ViewHolder extends NorviTixRecyclerViewHolder {
        public View mCheckBorderView;
        public ImageView mCheckImageView;
        public TextView mPoiNameTextView;
        public NetworkImageView mPoiIconImageView;
        public TextView mPoiDistrictTextView;
        public TextView mPoiPriceTextView;
        public TextView mPoiVotesTextView;

        public ViewHolder(View view) {
            super(view);
            mCheckBorderView = view.findViewById(R.id.gathering_detail_confirm_poi_list_item_check_border);
            mCheckImageView = (ImageView) view.findViewById(R.id.gathering_detail_confirm_poi_list_item_check_img);
            mPoiNameTextView = (TextView) view.findViewById(R.id.textview_restaurant_list_title);
            mPoiIconImageView = (NetworkImageView) view.findViewById(R.id.imageview_restaurant_list_pic);
            mPoiDistrictTextView = (TextView) view.findViewById(R.id.textview_restaurant_list_district);
            mPoiPriceTextView = (TextView) view.findViewById(R.id.textview_search_restaurant_list_price_cuisine);
            mPoiVotesTextView = (TextView) view.findViewById(R.id.gathering_detail_confirm_poi_list_item_votes_text_view);
        }
    }
}
