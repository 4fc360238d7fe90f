/*
 * Looks up a photo item's image, progress and re-upload views once from the item view, and sets an
 * overlay background on that view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.uploadPhoto.BorderImageView;

public class PhotoViewHolder extends RecyclerView.ViewHolder {
    public BorderImageView photoImg;
    public View progress;
    public ImageView reUpload;
    /**
     * The constructor does not set this field; it stays 0 until code outside the constructor
     * assigns it.
     */
    public int position;

    public PhotoViewHolder(View itemView) {
        super(itemView);
        photoImg = itemView.findViewById(com.norvitix.android.R.id.photo_img);
        // This id comes from a different resource class than the other two views.
        progress = itemView.findViewById(com.talnenor.ui.R.id.progress);
        reUpload = itemView.findViewById(com.norvitix.android.R.id.re_upload);
        itemView.setBackgroundResource(com.norvitix.android.R.drawable.sr1_thumbnail_overlay);
    }
}
