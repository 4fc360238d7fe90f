/*
 * Shows photos in a RecyclerView. Each row loads the photo's image and shows a rating bar when the
 * photo has a positive rating. One shared click listener serves all rows, which are told apart by
 * the position stored as the image's tag, and the listener is removed again when a row is
 * recycled. The holder looks up its three child views once, so binding only sets data.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.List;

public class PopularPhotoAdapter extends RecyclerView.Adapter<PopularPhotoAdapter.PhotoViewHolder> {

    private List<PhotoModel> photos;
    private Context context;
    private View.OnClickListener clickListener;

    public PopularPhotoAdapter(Context context, List<PhotoModel> photos, View.OnClickListener clickListener) {
        this.photos = photos;
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(PhotoViewHolder holder) {
        recycle(holder);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        bind(holder, position);
    }

    public void recycle(PhotoViewHolder holder) {
        // Detaching the listener keeps a recycled row from reporting taps until bind attaches it
        // again.
        holder.photoImage.setOnClickListener(null);
        super.onViewRecycled(holder);
    }

    public PhotoViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; viewType is ignored,
        // so all rows share one layout.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.popular_detail_photo_row, parent, false);


        return new PhotoViewHolder(view);
    }

    public void bind(PhotoViewHolder holder, int position) {

        // Image loading is skipped when the photo or its URLs are null.
        if (photos.get(position) != null && photos.get(position).getUrls() != null)
            holder.photoImage.load(photos.get(position).getUrls(),
                    NetworkImageView.ORImageType.Popular_Dish_SR2_Dish_Photo);
        if (photos.get(position) != null && photos.get(position).getRating() > 0) {
            holder.ratingBar.setRating(photos.get(position).getRating());
            holder.rateContainer.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row's layout space; this branch also covers a
            // null photo or a rating of zero or below.
            holder.rateContainer.setVisibility(View.INVISIBLE);
        }

        // The position is stored as tag so the shared click listener knows which photo was tapped
        holder.photoImage.setTag(position);
        holder.photoImage.setOnClickListener(clickListener);

    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        public View rateContainer;
        public NetworkImageView photoImage;
        public RatingBar ratingBar;

        public PhotoViewHolder(View view) {
            super(view);
            rateContainer = view.findViewById(R.id.rate_container);
            photoImage = (NetworkImageView) view.findViewById(R.id.photo_img);
            ratingBar = (RatingBar) view.findViewById(R.id.rate);
        }
    }
}
