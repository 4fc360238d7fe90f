/*
 * RecyclerView adapter that lists restaurant POIs in a single row type and opens Sr2Activity for
 * the one tapped. updateList replaces the list by reference and redraws. Each bind fills in the
 * name with a rank starting at 1, the district, the distance in metres, the price fields, the
 * smile and cry counts, the bookmark state, the sponsor tag and the door photo. A tap builds a
 * reduced PoiModel and passes it through Sr2Activity.buildArguments.
 */
package com.norvitix.android.ui.activity.sr1.list;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SearchCouponModel;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

public class CouponPoiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<PoiModel> mDataList;
    List<SearchCouponModel> mSearchDataList;

    public CouponPoiAdapter(Context context) {
        mContext = context;
        // Starts with an empty list so getItemCount works before the first updateList call.
        mDataList = new ArrayList<PoiModel>();
    }


    /**
     * Keeps the caller's list object, so changes the caller makes to it appear on the next redraw.
     */
    public void updateList(List<PoiModel> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates an RmsRestaurantViewHolder.
        RmsRestaurantViewHolder rmsRestaurantViewHolder = (RmsRestaurantViewHolder) holder;
        final PoiModel item = mDataList.get(position);
        // The listener is replaced on every bind, so a recycled row opens the POI it currently
        // shows.
        rmsRestaurantViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, Sr2Activity.class);
                // Only the id, name, paid flag and address travel to Sr2Activity, not the whole
                // list model.
                PoiModel poiModel = new PoiModel(item.poiId, item.name, item.isPaidAccount);
                poiModel.address = item.address;
                intent.putExtras(Sr2Activity.buildArguments(poiModel));
                mContext.startActivity(intent);
            }
        });

        // Position 0 shows as "1.Name", so ranks start at one.
        rmsRestaurantViewHolder.mRestaurantName.setText((position + 1) + "." + item.name);
        // A missing district clears the text so a recycled row does not keep the old one.
        if (item.district != null) {
            rmsRestaurantViewHolder.mDistrict.setText(item.district.name);
        } else {
            rmsRestaurantViewHolder.mDistrict.setText("");
        }
        rmsRestaurantViewHolder.mDistance.setText(item.distance + " m");
        rmsRestaurantViewHolder.mPrice.setText(item.price + item.priceMin + " - " + item.priceMax);
        rmsRestaurantViewHolder.mSmileCount.setText(item.scoreSmile + "");
        rmsRestaurantViewHolder.mCryCount.setText(item.scoreCry + "");
        rmsRestaurantViewHolder.mAnimationSwitch.setSelected(item.isBookmarked);
        // Visibility is set in both branches because rows are recycled.
        if (item.isSponsored) {
            rmsRestaurantViewHolder.mSponsor.setVisibility(View.VISIBLE);
        } else {
            rmsRestaurantViewHolder.mSponsor.setVisibility(View.GONE);
        }
        if (item.doorPhoto != null) {
            rmsRestaurantViewHolder.mDoorImg.loadImageUrl(item.doorPhoto.url);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sr1_poi_list_2x, parent, false);
        return new RmsRestaurantViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one view type, so onCreateViewHolder ignores viewType.
        return 1;
    }

    public abstract static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up the row's views once per inflated view, so binding does not search the view tree
     * again.
     */
    public class RmsRestaurantViewHolder extends RecyclerView.ViewHolder {

        private TextView mRestaurantName;
        private TextView mDistrict;
        private TextView mDistance;
        private TextView mPrice;
        private TextView mSmileCount;
        private TextView mCryCount;
        private NetworkImageView mDoorImg;
        private TextView mSponsor;
        public AnimationSwitch mAnimationSwitch;


        public RmsRestaurantViewHolder(View v) {
            super(v);
            mRestaurantName = (TextView) v.findViewById(R.id.restaurant_name);
            mDistrict = (TextView) v.findViewById(R.id.district);
            mDistance = (TextView) v.findViewById(R.id.distance);
            mPrice = (TextView) v.findViewById(R.id.price);
            mSmileCount = (TextView) v.findViewById(R.id.smile_count);
            mCryCount = (TextView) v.findViewById(R.id.cry_count);
            mDoorImg = (NetworkImageView) v.findViewById(R.id.door_img);
            mSponsor = (TextView) v.findViewById(R.id.sponsor);
            mAnimationSwitch = (AnimationSwitch) v.findViewById(R.id.bookmark);
        }
    }
}
