/*
 * Feeds up to two popular-dish entries into a RecyclerView, each row showing the dish's first
 * photo and its name. Rows are inflated from chart_photo_adapter_v, bound by position into
 * FeatureViewHolder, and all share the one click listener passed in. The list is kept by
 * reference, so its size is read again each time the item count is asked for.
 */
package com.norvitix.android.ui.activity.chart;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.ArrayList;

public class ChartPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<PoiModel.PopularDishModel> photos;
    private Context mContext;
    private View.OnClickListener onClickListener;

    public ChartPhotoAdapter(Context context, ArrayList<PoiModel.PopularDishModel> photos, View.OnClickListener onClickListener) {
        this.photos = photos;
        this.mContext = context;
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chart_photo_adapter_v, parent, false);
        return new FeatureViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        FeatureViewHolder vh = (FeatureViewHolder) holder;
        // The same listener serves every row; it receives the clicked row's view.
        vh.itemView.setOnClickListener(onClickListener);
        // An entry with no photos, or whose first photo has null URLs, loads nothing into the
        // image view.
        if (photos.get(position).photos.size() > 0 && photos.get(position).photos.get(0).getUrls() != null) {
            vh.mPhoto.load(photos.get(position).photos.get(0).getUrls(), NetworkImageView.ORImageType.Chart_SR1_Dish_Photo);
        }
        // A null name leaves the text view's current text in place.
        if (photos.get(position).name != null) {
            vh.mText.setText(photos.get(position).name);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the rows at two: a list of five shows entries 0 and 1, a list of one shows a single
        // row.
        if (photos.size() > 2) {
            return 2;
        }
        return photos.size();
    }

    public static class FeatureViewHolder extends RecyclerView.ViewHolder {
        public NetworkImageView mPhoto;
        public TextView mText;

        public FeatureViewHolder(View root) {
            super(root);

            mPhoto = (NetworkImageView) root.findViewById(R.id.photo);
            mText = (TextView) root.findViewById(R.id.text);
        }
    }
}
