/*
 * Shows a list of points of interest as numbered rows and opens the Sr2Activity screen when a row
 * is tapped. setPois swaps in a whole new list and redraws every row. onCreateViewHolder inflates
 * a row and looks up its child views once, and onBindViewHolder fills those views from the
 * PoiModel at that position. A tapped row passes a new PoiModel to the opened screen, holding only
 * a few fields of the original.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SearchCouponModel;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

public class CouponPoiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Starts as an empty list, so getItemCount returns 0 until setPois is called.
     */
    private List<PoiModel> pois;

    List<SearchCouponModel> couponList;

    public CouponPoiAdapter(Context context) {
        this.context = context;
        pois = new ArrayList<>();
    }

    /**
     * Keeps the caller's list reference and redraws every row. Later edits to that list reach the
     * screen only after another notify call, and passing null makes getItemCount throw
     * NullPointerException.
     */
    public void setPois(List<PoiModel> pois) {
        this.pois = pois;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates PoiViewHolder instances.
        PoiViewHolder poiViewHolder = (PoiViewHolder) holder;
        final PoiModel poi = pois.get(position);

        poiViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Sr2Activity.class);

                // Only id, name, paid flag and address reach the opened screen; district, price,
                // scores and the other fields are left out.
                PoiModel poiModel = new PoiModel(poi.poiId, poi.name, poi.isPaidAccount);
                poiModel.address = poi.address;
                intent.putExtras(Sr2Activity.buildArguments(poiModel));

                context.startActivity(intent);

            }
        });

        // Rows are numbered from 1, so position 0 with name "Cafe" shows "1.Cafe".
        poiViewHolder.nameView.setText((position + 1) + "." + poi.name);
        if (poi.district != null) {
            poiViewHolder.districtView.setText(poi.district.getName());
        } else {
            // Cleared explicitly because a recycled holder still carries the text of the row it
            // showed before.
            poiViewHolder.districtView.setText("");
        }

        poiViewHolder.distanceView.setText(poi.distance + " m");

        poiViewHolder.priceView.setText(poi.price + poi.priceMin + " - " + poi.priceMax);

        poiViewHolder.smileCountView.setText(poi.scoreSmile + "");
        poiViewHolder.cryCountView.setText(poi.scoreCry + "");

        poiViewHolder.bookmarkButton.setSelected(poi.isBookmarked);

        if (poi.isSponsored) {
            poiViewHolder.sponsoredLabel.setVisibility(View.VISIBLE);
        } else {
            poiViewHolder.sponsoredLabel.setVisibility(View.GONE);
        }

        if(poi.doorPhoto != null) {
            poiViewHolder.doorImage.loadImageUrl(poi.doorPhoto.getUrl());
        }

    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coupon_poi_listview_item, parent, false);
        return new PoiViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return pois.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so all rows share one pool of PoiViewHolder.
        return 1;
    }


    public class PoiViewHolder extends RecyclerView.ViewHolder{

        private TextView nameView;
        private TextView districtView;
        private TextView distanceView;
        private TextView priceView;
        private TextView smileCountView;
        private TextView cryCountView;

        private NetworkImageView doorImage;

        public AnimationSwitch bookmarkButton;
        private TextView sponsoredLabel;


        /**
         * Child views are found once per holder, so binding a recycled row does no view lookups.
         */
        public PoiViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.restaurant_name);
            districtView = (TextView) itemView.findViewById(R.id.district);
            distanceView = (TextView) itemView.findViewById(R.id.expire_tv);
            priceView = (TextView) itemView.findViewById(R.id.price);
            smileCountView = (TextView) itemView.findViewById(R.id.smile_count);
            cryCountView = (TextView) itemView.findViewById(R.id.cry_count);
            doorImage = (NetworkImageView) itemView.findViewById(R.id.door_img);

            sponsoredLabel = (TextView) itemView.findViewById(R.id.sponsored_label);
            bookmarkButton = (AnimationSwitch) itemView.findViewById(R.id.bookmark_btn);

        }
    }

    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

    }
}
