/*
 * Binds one photo thumbnail in a grid, using the row position as its item id. When the photo has a
 * URL and Status is not busy, it loads the image center-cropped and tags the row with the image
 * view and photo model. Otherwise it shows the placeholder bitmap stored under key 0 of the shared
 * map, centered and untagged. Both paths set the selection border from the photo's isSeclect flag.
 */
package com.norvitix.android.ui.activity.profile.viewItem;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.profile.Status;
import com.norvitix.android.ui.activity.profile.viewHolder.ThumbNailHolder;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.Map;

import unnamed.StringUtils;

public final class ThumbNailItem extends NorviTixRecyclerViewItem<ThumbNailHolder> {
  private PhotoModel mPhotoModel;
  private View.OnClickListener mOnClickListener;
  /**
   * Image view passed in at construction. It is stored in the row's tag, separate from the
   * holder's own image view.
   */
  private NetworkImageView mSquareNetWorkImageView;
  /**
   * Shared bitmap map. Key 0 holds the placeholder image, and the same map is also passed to the
   * holder when the view is created.
   */
  private Map<Integer, Bitmap> mBitmapMap;

  public static ThumbNailItem newInstance(PhotoModel photoModel, View.OnClickListener onClickListener,
                                          NetworkImageView networkImageView, Map<Integer, Bitmap> bitmapMap, int itemPosition) {
    return new ThumbNailItem(photoModel, onClickListener, networkImageView, bitmapMap, itemPosition);
  }

  private ThumbNailItem(PhotoModel photoModel, View.OnClickListener onClickListener,
                        NetworkImageView networkImageView, Map<Integer, Bitmap> bitmapMap, int itemPosition) {
    // The item id is the position passed by the caller, so positions should be unique within the
    // list.
    setItemId(itemPosition);
    mPhotoModel = photoModel;
    mOnClickListener = onClickListener;
    mSquareNetWorkImageView = networkImageView;
    mBitmapMap = bitmapMap;
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_thumb_nail;
  }

  @Override
  protected ThumbNailHolder onCreateViewHolder(View view) {
    return ThumbNailHolder.newInstance(view, mOnClickListener, mBitmapMap);
  }

  @Override
  protected void onBindViewHolder(ThumbNailHolder holder) {
    // Clearing both tags first means a reused row never keeps a previous photo's tags. The
    // placeholder path leaves them null.
    holder.itemView.setTag(R.id.item_networkImageView,null);
    holder.itemView.setTag(R.id.item_photoModel,null);
    String url = mPhotoModel != null ? mPhotoModel.url : null;
    // While Status reports busy, no URL is loaded, even if one exists.
    if (!StringUtils.isEmpty(url) && !Status.INSTANCE.isBusy()) {
      holder.mSquareNetWorkImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      holder.mSquareNetWorkImageView.loadImageUrl(url);
      // mPhotoModel is non-null here, because a non-empty url could only come from it.
      holder.mSquareNetWorkImageView.setBorderVisible(mPhotoModel.isSeclect);
      holder.itemView.setTag(R.id.item_networkImageView,mSquareNetWorkImageView);
      holder.itemView.setTag(R.id.item_photoModel,mPhotoModel);
    } else {
      holder.mSquareNetWorkImageView.setScaleType(ImageView.ScaleType.CENTER);
      // This check is null-safe, because this path also runs when there is no photo model.
      holder.mSquareNetWorkImageView.setBorderVisible(mPhotoModel != null && mPhotoModel.isSeclect);
      if (mBitmapMap != null) {
        Bitmap placeHolder = mBitmapMap.get(0);
        // If key 0 has no bitmap, the view keeps whatever image it already shows.
        if (placeHolder != null) {
          holder.mSquareNetWorkImageView.setImageBitmap(placeHolder);
        }
      }
    }
  }
}
