/*
 * Binds the views of one review item in a list. The constructor looks up each child view once,
 * gives the avatar a placeholder and error image, and wires the item, avatar, place and district
 * to one shared click listener. The setters only store image URLs, and nothing is fetched until
 * updateImg runs. That method loads the avatar and then the door image, each only when its URL is
 * not empty.
 */
package com.norvitix.android.ui.activity.profile.viewHolder;

import androidx.core.content.ContextCompat;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.widget.EllipsizingTextView;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.RatioNetWorkImageView;

import java.util.Map;

import unnamed.StringUtils;

public final class ActivityReviewSingleHolder extends NorviTixRecyclerViewHolder implements IViewHolder {

    public final RatioNetWorkImageView mDoorImg;
    public final NetworkImageView mAvatar;
    public final TextView mName;
    public final TextView mSubject;
    public final TextView mTime;
    public final TextView mPoiName;
    public final TextView mDistrict;
    public final TextView mTopic;
    public final EllipsizingTextView mContent;
    public final ImageView mUserLevel;
    public final ImageView mBadge;
    public final View mDivider;
    public final View mImgDivider;

    //lazy load
    private String mDoorImgUrl;
    private String mAvatarUrl;

    /**
     * Only records the URL, so the door image keeps what it showed before until updateImg is
     * called. Calling this again before updateImg replaces the pending URL.
     */
    public void setDoorImgUrl(String url) {
        this.mDoorImgUrl = url;
    }

    public void setAvatarUrl(String url) {
        this.mAvatarUrl = url;
    }

    public static ActivityReviewSingleHolder newInstance(
            View view,
            View.OnClickListener onClickListener,
            Map<Integer, android.graphics.Bitmap> map
    ) {
        return new ActivityReviewSingleHolder(view, onClickListener, map);
    }

    private ActivityReviewSingleHolder(
            View view,
            View.OnClickListener onClickListener,
            Map<Integer, android.graphics.Bitmap> map
    ) {
        super(view);
        // The whole item view, the avatar, the place and the district all report to this one
        // listener. The listener receives the clicked View, which is how it can tell these targets
        // apart.
        view.setOnClickListener(onClickListener);
        mDoorImg = (RatioNetWorkImageView) view.findViewById(R.id.door_img);
        mAvatar = (NetworkImageView) view.findViewById(R.id.user_img);

        // One Drawable instance serves both as the placeholder while the avatar loads and as the
        // image shown when loading fails.
        Drawable placeholder = ContextCompat.getDrawable(view.getContext(), R.drawable.news_feed_find_friends_view_item_get_drawable);
        mAvatar.setPlaceholderDrawable(placeholder);
        mAvatar.setErrorDrawable(placeholder);

        mAvatar.setOnClickListener(onClickListener);
        mName = (TextView) view.findViewById(R.id.user_name);
        mSubject = (TextView) view.findViewById(R.id.subject);
        mTime = (TextView) view.findViewById(R.id.time);
        mPoiName = (TextView) view.findViewById(R.id.location);
        mPoiName.setOnClickListener(onClickListener);
        mDistrict = (TextView) view.findViewById(R.id.district);
        mDistrict.setOnClickListener(onClickListener);
        mTopic = (TextView) view.findViewById(R.id.topic);
        // Puts topic_icon on the left side of the topic text; the three zeros leave the other
        // sides without a drawable.
        mTopic.setCompoundDrawablesWithIntrinsicBounds(R.drawable.topic_icon, 0, 0, 0);
        mContent = (EllipsizingTextView) view.findViewById(R.id.content);
        // Caps the review text at two lines, and the EllipsizingTextView widget handles the
        // overflow.
        mContent.setMaxLines(2);
        mUserLevel = (ImageView) view.findViewById(R.id.level);
        mBadge = (ImageView) view.findViewById(R.id.badge);
        mDivider = view.findViewById(R.id.divider);
        mImgDivider = view.findViewById(R.id.img_divider);
    }

    @Override
    public void updateImg() {
        if (!StringUtils.isEmpty(mAvatarUrl)) {
            mAvatar.loadImageUrl(mAvatarUrl);
        }

        if (!StringUtils.isEmpty(mDoorImgUrl)) {
            // The scale type is set right before each load, so a reused holder always crops the
            // door image to fill its view.
            mDoorImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mDoorImg.loadImageUrl(mDoorImgUrl);
        }
    }
}
