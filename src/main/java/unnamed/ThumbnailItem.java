/*
 * Recycler list item that shows one photo thumbnail. newInstance stores the photo model, click
 * listener, an image view and a map of placeholder bitmaps. onCreateViewHolder builds a
 * ThumbnailViewHolder wired to the listener, and onBindViewHolder fills it. Binding either shows a
 * placeholder, when there is no URL or image loading is turned off, or loads the URL into the
 * holder's image view and tags the row view with the stored image view and photo model.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

public final class ThumbnailItem extends NorviTixRecyclerViewItem {

    private PhotoModel photoModel;

    private View.OnClickListener clickListener;

    private NetworkImageView imageView;

    private SparseArray<Bitmap> bitmaps;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast holds because createHolder is declared to return a ThumbnailViewHolder.
        bindItem((ThumbnailViewHolder)holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createHolder(view);
    }

    private ThumbnailItem(PhotoModel photoModel, View.OnClickListener clickListener, NetworkImageView imageView, SparseArray<Bitmap> bitmaps, int itemId) {
        setItemId(itemId);

        this.photoModel = photoModel;
        this.clickListener = clickListener;
        this.imageView = imageView;
        this.bitmaps = bitmaps;
    }

    public static ThumbnailItem newInstance(PhotoModel photoModel, View.OnClickListener clickListener, NetworkImageView imageView, SparseArray<Bitmap> bitmaps, int itemId) {
        return new ThumbnailItem(photoModel, clickListener, imageView, bitmaps, itemId);
    }

    protected ThumbnailViewHolder createHolder(View view) {
        return ThumbnailViewHolder.create(view, clickListener);
    }

    protected void bindItem(ThumbnailViewHolder holder) {

        // Tags are cleared first because holders are reused; without this, a row last bound with a
        // URL would keep the old image view and model tags on the placeholder path.
        holder.itemView.setTag(R.id.door_img, null);
        holder.itemView.setTag(R.id.photo_model, null);

        String url = photoModel == null ? null : photoModel.getUrl();

        // Show the first placeholder bitmap instead of loading the photo
        if (StringChecks.isNullOrEmpty(url) || ImageLoadSettings.getInstance().isImageLoadingDisabled()) {
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER);
            holder.imageView.setBorderVisible(photoModel != null && photoModel.isSeclect());
            if (bitmaps != null) {
                // SparseArray.get looks up key 0, not position 0; when that key is missing it
                // returns null, and the view keeps whatever bitmap it already had.
                Bitmap bitmap = bitmaps.get(0);
                if (bitmap != null) {
                    holder.imageView.setImageBitmap(bitmap);
                }
            }
            return;
        }

        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.imageView.loadImageUrl(url);
        if (photoModel != null) {
            holder.imageView.setBorderVisible(photoModel.isSeclect());
        }

        holder.itemView.setTag(R.id.door_img, imageView);
        holder.itemView.setTag(R.id.photo_model, photoModel);

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_thumbnail_item;
    }

}
