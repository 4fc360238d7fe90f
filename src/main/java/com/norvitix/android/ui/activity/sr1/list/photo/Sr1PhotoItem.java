/*
 * Binds one photo to a list cell whose width is half the screen width, less the horizontal margins
 * of the sr1CurrentMonth view when the layout has one. The height follows the photo's aspect
 * ratio. The cell shows an optional price and rating, then a footer chosen by the constructor
 * flags: the uploader's avatar, name and caption, or a caption with the place name, or nothing.
 * Listeners are supplied from outside. The photo carries its list position as a tag, and the
 * profile views carry the user model, so one shared listener can tell which item was clicked. The
 * view holder caches child views and, on recycle, clears the image, its click listener and its
 * placeholder drawables.
 */
package com.norvitix.android.ui.activity.sr1.list.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import unnamed.FormatUtils;
import unnamed.StringUtils;

public class Sr1PhotoItem extends NorviTixRecyclerViewItem<Sr1PhotoItem.PhotoViewHolder> {

    private View.OnClickListener onClickListener;
    private View.OnClickListener onProfileClickListener;
    /**
     * Tagged onto the photo view at bind time so the shared click listener can recover which item
     * was tapped.
     */
    private int position = 0;
    public PhotoModel photoModel;
    /**
     * Footer mode flags: user mode is checked first and also needs a user with a positive id, so
     * this POI-name mode applies only when that fails.
     */
    private boolean isDisplayPoiName;
    private boolean isDisplayUser;

    public Sr1PhotoItem(PhotoModel photoModel, int position, View.OnClickListener onClickListener, boolean isDisplayPoiName, boolean isDisplayUser, View.OnClickListener onProfileClickListener) {
        this.onClickListener = onClickListener;
        this.photoModel = photoModel;
        this.position = position;
        this.isDisplayPoiName = isDisplayPoiName;
        this.isDisplayUser = isDisplayUser;
        this.onProfileClickListener = onProfileClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sr1_photo;
    }

    @Override
    protected PhotoViewHolder onCreateViewHolder(View view) {
        return new PhotoViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(PhotoViewHolder holder) {
        WindowManager wm = (WindowManager) holder.itemView.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The cell takes half the screen width, e.g. a 1080 px wide display gives 540.
        int width = size.x / 2;
        // Only layouts that contain sr1CurrentMonth have margins subtracted, e.g. 16 left and 16
        // right turn 540 into 508.
        if (holder.itemView.findViewById(R.id.sr1CurrentMonth) != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.findViewById(R.id.sr1CurrentMonth).getLayoutParams();
            width -= (params.leftMargin + params.rightMargin);
        }
        // compute the height from the photo's aspect ratio
        int height = (int) (width * (photoModel.height * 1.0 / photoModel.width));
        // Layout params are only written when they differ, and requestLayout below makes a
        // recycled view pick up the new size.
        if (holder.mPhoto.getLayoutParams().width != width) {
            holder.mPhoto.getLayoutParams().width = width;
        }
        if (holder.mPhoto.getLayoutParams().height != height) {
            holder.mPhoto.getLayoutParams().height = height;
        }

        holder.mPhoto.requestLayout();

        holder.mPhoto.setTag(position);
        holder.mPhoto.setOnClickListener(onClickListener);

        // Without URLs the fixed background colour replaces whatever image a recycled cell still
        // showed.
        if (photoModel.urls != null) {
            holder.mPhoto.load(photoModel.urls, NetworkImageView.ORImageType.Photo_SR1);
        } else {
            holder.mPhoto.loadImageUrl(null);
            holder.mPhoto.setImageResource(R.color.sr1_repeat_foodie_fixed_background_color);
        }

        // A price of zero or less hides the label; positive prices are formatted with the photo's
        // region.
        if (photoModel.price.floatValue() > 0) {
            String priceStr = FormatUtils.formatDecimalWithPlaces(holder.itemView.getContext(), photoModel
                    .price, photoModel.regionId);
            holder.mPrice.setText(priceStr);
            holder.mPrice.setVisibility(View.VISIBLE);
        } else {
            holder.mPrice.setVisibility(View.GONE);
        }

        if (photoModel.rating > 0) {
            holder.mRatingBar.setRating(photoModel.rating);
            holder.mRatingBar.setVisibility(View.VISIBLE);
        } else {
            holder.mRatingBar.setVisibility(View.GONE);
        }

        // If there is no rating and price
        if (holder.mRatingBar.getVisibility() == View.GONE && holder.mPrice.getVisibility() == View.GONE) {
            holder.itemView.findViewById(R.id.title_layout).setVisibility(View.GONE);
        } else {
            holder.itemView.findViewById(R.id.title_layout).setVisibility(View.VISIBLE);
        }

        // User mode needs a user object, a positive user id and the isDisplayUser flag all at
        // once.
        if (photoModel.user != null && photoModel.user.userId > 0 && isDisplayUser) {
            holder.userLayout.setVisibility(View.VISIBLE);
            loadUserPhoto(holder);

            loadUserName(holder);

            loadPhotoTitle(holder);

        } else if (isDisplayPoiName) {
            holder.userLayout.setVisibility(View.VISIBLE);
            holder.userPhoto.setVisibility(View.GONE);
            holder.ratingIcon.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(photoModel.otherCaption)) {
                holder.username.setVisibility(View.VISIBLE);
                holder.username.setText(photoModel.otherCaption);
                // Tag and listener are cleared because a recycled view may still carry the profile
                // click wiring from user mode.
                holder.username.setTag(null);
                holder.username.setOnClickListener(null);
            } else {
                holder.username.setVisibility(View.GONE);
            }

            if (photoModel.poi != null && !StringUtils.isEmpty(photoModel.poi.name)) {
                holder.caption.setVisibility(View.VISIBLE);
                holder.caption.setText(photoModel.poi.name);
            } else {
                holder.caption.setVisibility(View.GONE);
            }
        } else {
            holder.userLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows otherCaption as the caption, with a plate icon chosen by flag values 1 or 2. Without a
     * caption, the caption and icon are both hidden.
     */
    private void loadPhotoTitle(PhotoViewHolder holder) {

        if (!StringUtils.isEmpty(photoModel.otherCaption)) {
            holder.caption.setVisibility(View.VISIBLE);
            holder.caption.setText(photoModel.otherCaption);

            if (photoModel.flag == 1/*photoFlag=1*/) {
                holder.ratingIcon.setImageResource(R.drawable.sr12017_recched_plate_icon);
                holder.ratingIcon.setVisibility(View.VISIBLE);
            } else if (photoModel.flag == 2/*photoFlag=2*/) {
                holder.ratingIcon.setImageResource(R.drawable.sr12017_post_plate_icon);
                holder.ratingIcon.setVisibility(View.VISIBLE);
            } else {
                holder.ratingIcon.setVisibility(View.GONE);
            }
        } else {
            holder.caption.setVisibility(View.GONE);
            holder.ratingIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a non-empty username and tags it with the user model for the profile listener;
     * otherwise hides the name.
     */
    private void loadUserName(PhotoViewHolder holder) {

        if (photoModel.user.username != null && photoModel.user.username.length() > 0) {
            holder.username.setVisibility(View.VISIBLE);
            holder.username.setText(photoModel.user.username);
            holder.username.setTag(photoModel.user);
            holder.username.setOnClickListener(onProfileClickListener);
        } else {
            holder.username.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the avatar only when the user has a photo with URLs, tagging it with the user for the
     * profile listener.
     */
    private void loadUserPhoto(PhotoViewHolder holder) {
        if (photoModel.user.photo != null && photoModel.user.photo.urls != null) {
            holder.userPhoto.setVisibility(View.VISIBLE);
            holder.userPhoto.load(photoModel.user.photo.urls, NetworkImageView.ORImageType.Home_icon);
            holder.userPhoto.setTag(photoModel.user);
            holder.userPhoto.setOnClickListener(onProfileClickListener);
        } else {
            holder.userPhoto.setVisibility(View.GONE);
        }
    }

    public static class PhotoViewHolder extends NorviTixRecyclerViewHolder {

        private final NetworkImageView mPhoto;
        private final RatingBar mRatingBar;
        private final TextView mPrice;

        private final NetworkImageView userPhoto;
        private final TextView username;
        private final TextView caption;
        private final ViewGroup userLayout;
        private final ImageView ratingIcon;
        public PhotoViewHolder(View itemView) {
            super(itemView);
            mPhoto = (NetworkImageView) itemView.findViewById(R.id.photo_view);
            mRatingBar = (RatingBar) itemView.findViewById(R.id.sr1PicturesRatingBar);
            mPrice = (TextView) itemView.findViewById(R.id.perprice);

            caption = (TextView) itemView.findViewById(R.id.caption);
            ratingIcon = (ImageView) itemView.findViewById(R.id.rating_icon);
            userPhoto = (NetworkImageView) itemView.findViewById(R.id.userphoto);
            username = (TextView) itemView.findViewById(R.id.username);
            userLayout = (ViewGroup) itemView.findViewById(R.id.userLayout);

        }

        private Bitmap placeHolderBitmap;
        private Bitmap errorHolderBitmap;

        /**
         * Drops the displayed image and click listener so a reused holder does not show or react
         * to the previous photo, then recycles any bitmaps held here.
         */
        @Override
        public void onViewRecycled() {
            super.onViewRecycled();

            mPhoto.setImageDrawable(null);
            mPhoto.setOnClickListener(null);

            mPhoto.setPlaceholderDrawable(null);
            mPhoto.setErrorDrawable(null);
            if (placeHolderBitmap != null) {
                placeHolderBitmap.recycle();
            }
            if (errorHolderBitmap != null) {
                errorHolderBitmap.recycle();
            }
        }
    }
}
