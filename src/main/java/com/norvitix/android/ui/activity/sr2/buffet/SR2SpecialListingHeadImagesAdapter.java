/*
 * Recycler adapter that shows a row of photo thumbnails, each covered by an overlay view that dims
 * images that are not selected. addDataList replaces the list, picks a thumbnail width from its
 * size and redraws everything, and each holder sizes its image and overlay from that width when it
 * is created. A full bind loads the image and sets the overlay once loading reports back. A bind
 * with a payload only refreshes the overlay from the model's select and failure flags. One shared
 * click listener handles every image and uses the position stored as the view's tag.
 */
package com.norvitix.android.ui.activity.sr2.buffet;

import android.content.Context;
import android.graphics.drawable.InsetDrawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoadingTimeControllerListener;
import unnamed.CommonUtils;

public class SR2SpecialListingHeadImagesAdapter extends RecyclerView.Adapter {

    private List<HeadImageModel> imageModels = new ArrayList<>();
    private Context context;
    private View.OnClickListener onClickListener;
    private boolean isNotifyItemChanged;
    /**
     * Thumbnail width in pixels, set by addDataList and read by each ImageViewHolder when it is
     * constructed.
     */
    private int imageViewWitdh;

    public SR2SpecialListingHeadImagesAdapter(View.OnClickListener onClickListener, Context context) {
        this.context = context;
        this.onClickListener = onClickListener;
    }

    public void addDataList(List<HeadImageModel> imageModels) {
        this.imageModels = imageModels;
        // More than three images get a fixed 116dp width; three or fewer split the screen width in
        // three, so a 1080-pixel screen gives 360 pixels each.
        if (imageModels.size() > 3) {
            int width = CommonUtils.dpToPx(context, 116);
            imageViewWitdh = width;
        } else {
            int width = CommonUtils.getScreenWidth(context);
            imageViewWitdh = width / 3;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return imageModels.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.sr2_special_listing_head_images_adapter_view, null);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ImageViewHolder viewHolder = (ImageViewHolder) holder;
        viewHolder.imageView.loadImageUrl(imageModels.get(position).photoModel.getUrls().full);
        // The overlay starts hidden so a recycled holder shows no leftover dimming while the new
        // image loads.
        viewHolder.background.setAlpha(0f);
        viewHolder.imageView.setCallback(new ImageLoadingTimeControllerListener<Boolean>() {
            @Override
            public void onCallback(Boolean arg) {
                // A true result dims unselected images to 0.7 alpha. A false result leaves the
                // overlay clear and records the failure, so later payload binds keep it clear too.
                if (arg) {
                    if (!imageModels.get(position).isSelect) {
                        viewHolder.background.setAlpha(0.7f);
                    } else {
                        viewHolder.background.setAlpha(0f);
                    }
                } else {
                    viewHolder.background.setAlpha(0f);
                    imageModels.get(position).loadPhotoFailed = true;
                }


            }
        });
        viewHolder.imageView.setTag(position);
        viewHolder.imageView.setOnClickListener(onClickListener);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, List payloads) {
        // An empty payload list means a full rebind with a fresh image load. Otherwise only the
        // overlay, tag and listener are refreshed, and the loaded image is kept.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            final ImageViewHolder viewHolder = (ImageViewHolder) holder;
            if (!imageModels.get(position).isSelect && !imageModels.get(position).loadPhotoFailed) {
                viewHolder.background.setAlpha(0.7f);
            } else {
                viewHolder.background.setAlpha(0f);
            }
            viewHolder.imageView.setTag(position);
            viewHolder.imageView.setOnClickListener(onClickListener);
        }
    }

    public static class HeadImageModel {

        public boolean isSelect;
        public PhotoModel photoModel;
        public boolean loadPhotoFailed;

        public HeadImageModel(PhotoModel photoModel, boolean select) {
            this.photoModel = photoModel;
            isSelect = select;
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        private final NetworkImageView imageView;
        private final View background;
        private InsetDrawable errorInsetDrawable;
        private InsetDrawable preloadInsetDrawable;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (NetworkImageView) itemView.findViewById(R.id.image_view_0576);
            // The height keeps a 16:9 ratio using integer division; for example, a 360-pixel width
            // gives 202 pixels.
            int imageViewHeight = (imageViewWitdh * 9) / 16;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(imageViewWitdh, imageViewHeight);
            imageView.setLayoutParams(layoutParams);
            background = itemView.findViewById(R.id.background_010d);
            background.setLayoutParams(layoutParams);
        }
    }

}
