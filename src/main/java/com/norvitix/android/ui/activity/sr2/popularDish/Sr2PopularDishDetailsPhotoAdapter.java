/*
 * RecyclerView adapter showing one cell per entry in a list of dish photos. Each bind loads the
 * photo's urls, shows a rating overlay when the rating is positive, and then attaches the shared
 * click listener to the image. onViewRecycled detaches that listener again, so a view waiting for
 * reuse does not react to taps.
 */
package com.norvitix.android.ui.activity.sr2.popularDish;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.List;

public class Sr2PopularDishDetailsPhotoAdapter extends RecyclerView.Adapter<Sr2PopularDishDetailsPhotoAdapter.PhotoViewHolder> {


    /**
     * Held by reference, not copied. getItemCount reads its size on every call.
     */
    private List<PhotoModel> photos;
    private Context mContext;
    private View.OnClickListener onClickListener;

    public Sr2PopularDishDetailsPhotoAdapter(Context mContext, List<PhotoModel> discoverMarket, View.OnClickListener onClickListener) {
        this.photos = discoverMarket;
        this.mContext = mContext;
        this.onClickListener = onClickListener;
    }

    @Override
    public void onViewRecycled(PhotoViewHolder holder) {
        // Removes the shared listener that onBindViewHolder attached. Rebinding attaches it again
        // together with the new position tag.
        holder.mPhoto.setOnClickListener(null);
        super.onViewRecycled(holder);
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_sr2_popular_photo, parent, false);
        return new PhotoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, final int position) {

        // Loading is skipped when the entry or its urls are null.
        if (photos.get(position) != null && photos.get(position).getUrls() != null) {
            holder.mPhoto.load(photos.get(position).getUrls(), NetworkImageView.ORImageType.Popular_Dish_SR2_Dish_Photo);
        }

        // A rating of zero or less hides the whole rating container with INVISIBLE, which keeps
        // its space in the cell.
        if (photos.get(position) != null && photos.get(position).getRating() > 0) {
            holder.mRatingBar.setRating(photos.get(position).getRating());
            holder.rateContainer.setVisibility(View.VISIBLE);
        } else {
            holder.rateContainer.setVisibility(View.INVISIBLE);
        }


        // The position is stored so the click listener knows which photo was tapped
        holder.mPhoto.setTag(position);
        holder.mPhoto.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        public NetworkImageView mPhoto;
        public RatingBar mRatingBar;
        public View rateContainer;


        public PhotoViewHolder(@NonNull View view) {
            super(view);
            rateContainer = view.findViewById(R.id.rate_container);
            mPhoto = view.findViewById(R.id.photo);
            mRatingBar = view.findViewById(R.id.rating_bar);

        }
    }
}
