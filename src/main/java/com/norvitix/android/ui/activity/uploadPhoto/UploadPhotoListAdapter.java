/*
 * Binds the photos of one PhotoAlbum into a RecyclerView grid. Each thumbnail comes from the image
 * loader's memory cache, or is loaded asynchronously when scrolling is idle. setData swaps the
 * album and redraws all rows, and setIdle, driven by the caller's scroll state, gates those
 * asynchronous loads. Once a photo item's bitmap is shown, its only-update-index flag is set, so
 * later binds of that row refresh only the border, the tags and the click listener.
 */
package com.norvitix.android.ui.activity.uploadPhoto;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvitix.android.R;
import unnamed.UploadPhotoManager;

public class UploadPhotoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private IImageLoader mImageLoader;
    private PhotoAlbum mPhotoAlbum;
    private View.OnClickListener mOnClickListener;
    /**
     * While false, binds that miss the memory cache keep the placeholder and start no load; the
     * item's flag stays unset, so a later bind tries again.
     */
    private boolean mIsIdle = true; //滑动状态
    private Handler mHandler;

    public UploadPhotoListAdapter(IImageLoader imageLoader, View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        mImageLoader = imageLoader;
        mHandler = new Handler(Looper.getMainLooper());
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    /**
     * Returns null instead of throwing when no album or list is set, or when the position falls
     * outside 0 to size-1.
     */
    public PhotoItem getPhotoItem(int position) {
        if(mPhotoAlbum != null
                && mPhotoAlbum.getBitmapList() != null
                && position>=0
                && position<mPhotoAlbum.getBitmapList().size()) {
            return mPhotoAlbum.getBitmapList().get(position);
        }
        return null;
    }

    public void setIdle(boolean state) {
        mIsIdle = state;
    }

    public void setData(PhotoAlbum photoAlbum) {
        mPhotoAlbum = photoAlbum;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_view_holder, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so RecyclerView reuses a holder
        // only for the same position.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
        final PhotoItem photoItem = mPhotoAlbum.getBitmapList().get(position);
        if (photoItem == null) {
            return;
        }
        if (!photoItem.isOnlyUpdateIndex()) {
            // The placeholder colour goes in first so that a reused holder does not keep showing
            // its previous photo while this one is fetched.
            viewHolder.mPhotoImg.setImageResource(R.color.upload_photo_list_adapter_color);
            Bitmap bitmap = mImageLoader.getBitmapFromMemCache(photoItem.getFilePath());
            if (bitmap != null) {
                viewHolder.mPhotoImg.setImageBitmap(bitmap);
                photoItem.setIsOnlyUpdateIndex(true);
            } else {
                if (mIsIdle) {
                    LoadedCallBack loadedCallBack = new LoadedCallBack() {
                        @Override
                        public void run(final Bitmap result, final String pathName) {
                            // The callback's view update is posted to the main-looper handler, so
                            // the holder's views are touched on the UI thread.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    final String tag = (String) viewHolder.itemView.getTag(R.id.tag_first);
                                    // The holder may have been rebound to another photo before the
                                    // load finished. The result is applied only if the keyed tag
                                    // still equals the loaded path: a holder rebound from a.jpg to
                                    // b.jpg ignores the late a.jpg result.
                                    if (result != null && tag != null && pathName != null && tag.equals(pathName)) {
                                        viewHolder.mPhotoImg.setImageBitmap(result);
                                        photoItem.setIsOnlyUpdateIndex(true);
                                    }
                                }
                            });
                        }
                    };
                    mImageLoader.getBitmap(photoItem, loadedCallBack, photoItem.getFilePath());
                }
            }
        }
        viewHolder.mPhotoImg.setBorder(photoItem.isChecked(), photoItem.getPosition());
        viewHolder.itemView.setTag(position);
        // This is set after the load request but before the posted callback runs, so the callback
        // compares against the path from the row's latest bind.
        viewHolder.itemView.setTag(R.id.tag_first, photoItem.getFilePath());
        if (UploadPhotoManager.getInstance().isFlagSet() && UploadPhotoManager.getInstance().selectedKeys.contains(photoItem.getFilePath()) && photoItem.isChecked()) {//当是edit的时候且图片已此前上传过则no onitemClickListener
            viewHolder.itemView.setOnClickListener(null);
        } else
            viewHolder.itemView.setOnClickListener(mOnClickListener);
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setData supplies an album that has a list.
        if(mPhotoAlbum != null && mPhotoAlbum.getBitmapList() != null) return  mPhotoAlbum.getBitmapList().size();
        return 0;
    }
}
