/*
 * Holds the views of one photo cell in a RecyclerView: the bordered image, a progress view and a
 * re-upload icon, each found by id in the item layout. The item background is set once, when the
 * holder is created. mId is not set here and starts at 0.
 */
package com.norvitix.android.ui.activity.uploadPhoto;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.norvitix.android.R;

public class PhotoViewHolder extends RecyclerView.ViewHolder {

    public BorderImageView mPhotoImg;
    public View progress;
    public ImageView reUpload;
    public int mId;

    public PhotoViewHolder(View itemView) {
        super(itemView);
        mPhotoImg = (BorderImageView) itemView.findViewById(R.id.resturant_imagview);
        progress = itemView.findViewById(R.id.progress);
        reUpload = (ImageView) itemView.findViewById(R.id.re_upload);
        itemView.setBackgroundResource(R.drawable.ripple_drawable_tran);
    }
}
