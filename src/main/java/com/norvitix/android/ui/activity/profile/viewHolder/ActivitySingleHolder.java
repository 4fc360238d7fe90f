/*
 * Binds the views of one activity item in a list: like, comment and share actions, price, rating,
 * place, and up to three comment previews. The constructor finds every child view once. It
 * connects the door image, avatar, like count, comment count, share, place and "more" views to one
 * shared click listener, but the item view itself gets no listener. The setters hold the avatar
 * and door image URLs, and updateImg fetches them only when it runs, skipping either one when it
 * is empty.
 */
package com.norvitix.android.ui.activity.profile.viewHolder;

import androidx.core.content.ContextCompat;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.widget.EllipsizingTextView;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import unnamed.StringUtils;

public final class ActivitySingleHolder extends NorviTixRecyclerViewHolder implements IViewHolder {

    public final NetworkImageView mDoorImg;
    public final NetworkImageView mAvatar;
    public final TextView mName;
    public final TextView mSubject;
    public final TextView mTime;
    public final TextView mLikeCount;
    public final TextView mCommentCount;
    public final ImageView mShare;
    public final TextView mPrice;
    public final RatingBar mRate;
    public final TextView mPoiName;
    public final TextView mDistrict;
    /**
     * These are parallel arrays of length three, one entry per comment preview row, so index 0 is
     * the first row. Any index of 3 or more throws.
     */
    public final TextView[] mUserName = new TextView[3];
    public final TextView[] mComment = new TextView[3];
    public final ImageView mUserLevel;
    public final TextView mCaption;
    public final TextView mMore;
    public final EllipsizingTextView mUserComment;
    public final TextView mStatus;
    public final RelativeLayout mSns;

    private String mDoorImgUrl;
    private String mAvatarUrl;

    public final View mDivider1;
    public final View mDivider2;

    /**
     * Stores the URL without loading it; updateImg must run afterwards to fetch it.
     */
    public void setDoorImgUrl(String url) {
        this.mDoorImgUrl = url;
    }

    public void setAvatarUrl(String url) {
        this.mAvatarUrl = url;
    }

    public static ActivitySingleHolder newInstance(View view, View.OnClickListener onClickListener) {
        return new ActivitySingleHolder(view, onClickListener);
    }

    private ActivitySingleHolder(View view, View.OnClickListener onClickListener) {
        super(view);
        mDoorImg = (NetworkImageView) view.findViewById(R.id.door_img);
        // The door image is clickable here, while the item view as a whole is not.
        mDoorImg.setOnClickListener(onClickListener);
        mAvatar = (NetworkImageView) view.findViewById(R.id.user_img);
        // The same drawable is shown while the avatar loads and when loading fails.
        Drawable placeholder = ContextCompat.getDrawable(view.getContext(), R.drawable.news_feed_find_friends_view_item_get_drawable);
        mAvatar.setPlaceholderDrawable(placeholder);
        mAvatar.setErrorDrawable(placeholder);
        mAvatar.setOnClickListener(onClickListener);
        mName = (TextView) view.findViewById(R.id.user_name);
        mSubject = (TextView) view.findViewById(R.id.subject);
        mTime = (TextView) view.findViewById(R.id.time);
        mLikeCount = (TextView) view.findViewById(R.id.like_count);
        mLikeCount.setOnClickListener(onClickListener);
        mCommentCount = (TextView) view.findViewById(R.id.action_comment);
        mCommentCount.setOnClickListener(onClickListener);
        mShare = (ImageView) view.findViewById(R.id.action_share);
        mShare.setOnClickListener(onClickListener);
        mPrice = (TextView) view.findViewById(R.id.price_average);
        mRate = (RatingBar) view.findViewById(R.id.rating);
        mPoiName = (TextView) view.findViewById(R.id.location);
        mPoiName.setOnClickListener(onClickListener);
        mDistrict = (TextView) view.findViewById(R.id.district);
        // The slots are filled in pairs, so mUserName[i] and mComment[i] always come from the same
        // preview row: user_name1 with comment1, and so on up to 3.
        mUserName[0] = (TextView) view.findViewById(R.id.user_name1);
        mComment[0] = (TextView) view.findViewById(R.id.comment1);
        mUserName[1] = (TextView) view.findViewById(R.id.user_name2);
        mComment[1] = (TextView) view.findViewById(R.id.comment2);
        mUserName[2] = (TextView) view.findViewById(R.id.user_name3);
        mComment[2] = (TextView) view.findViewById(R.id.comment3);
        mUserLevel = (ImageView) view.findViewById(R.id.level);
        mCaption = (TextView) view.findViewById(R.id.caption);
        mMore = (TextView) view.findViewById(R.id.more);
        mMore.setOnClickListener(onClickListener);
        mUserComment = (EllipsizingTextView) view.findViewById(R.id.user_comment_0c89);
        // Limits the user's comment to two lines, and EllipsizingTextView handles the overflow.
        mUserComment.setMaxLines(2);
        mStatus = (TextView) view.findViewById(R.id.status);
        mSns = (RelativeLayout) view.findViewById(R.id.layout_sns);
        mDivider1 = view.findViewById(R.id.divider1);
        mDivider2 = view.findViewById(R.id.divider2);
    }

    @Override
    public void updateImg() {
        if (!StringUtils.isEmpty(mAvatarUrl)) {
            mAvatar.loadImageUrl(mAvatarUrl);
        }

        if (!StringUtils.isEmpty(mDoorImgUrl)) {
            // Unlike the review holder, this one centres the door image without scaling it. The
            // scale type is reset before every load because recycled holders are bound again.
            mDoorImg.setScaleType(ImageView.ScaleType.CENTER);
            mDoorImg.loadImageUrl(mDoorImgUrl);
        }
    }
}
