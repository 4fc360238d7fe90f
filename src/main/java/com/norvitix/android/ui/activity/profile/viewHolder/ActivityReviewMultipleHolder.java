/*
 * Holds the views of a review feed row: an avatar, a strip of thumbnail images, place details, a
 * topic and two-line content. The whole row and several of its views share one click listener.
 * Callers add thumbnail URLs to the list returned by getThumbNailUrls. updateImg then loads the
 * avatar, and loads each URL into the matching child of mThumbNails.
 */
package com.norvitix.android.ui.activity.profile.viewHolder;

import androidx.core.content.ContextCompat;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.widget.EllipsizingTextView;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.StringUtils;

public final class ActivityReviewMultipleHolder extends NorviTixRecyclerViewHolder implements IViewHolder {

    /**
     * Created empty in the constructor and filled by callers through the getter; entry i is loaded
     * into child i of mThumbNails.
     */
    private final List<String> mThumbNailUrls;

    public final NetworkImageView mAvatar;
    public final LinearLayout mThumbNails;
    public final TextView mName;
    public final TextView mSubject;
    public final TextView mTime;
    public final TextView mPoiName;
    public final TextView mDistrict;
    public final TextView mTopic;
    public final EllipsizingTextView mContent;
    public final ImageView mUserLevel;
    public final TextView mMorePois;
    public final View mDivider;
    public final View mThumbNailDivider;

    private String mAvatarUrl;

    public List<String> getThumbNailUrls() {
        return mThumbNailUrls;
    }

    public void setAvatarUrl(final String imgUrl) {
        this.mAvatarUrl = imgUrl;
    }

    public static ActivityReviewMultipleHolder newInstance(final View itemView, final View.OnClickListener listener, final Map<Integer, Bitmap> cache) {
        return new ActivityReviewMultipleHolder(itemView, listener, cache);
    }

    private ActivityReviewMultipleHolder(final View itemView, final View.OnClickListener listener, final Map<Integer, Bitmap> cache) {
        super(itemView);
        // The row itself is clickable, and so are the avatar, place name, district and more-places
        // views.
        itemView.setOnClickListener(listener);
        mAvatar = (NetworkImageView) itemView.findViewById(R.id.avatar);
        final Drawable placeHolder = ContextCompat.getDrawable(itemView.getContext(), R.drawable.news_feed_find_friends_view_item_get_drawable);
        mAvatar.setPlaceholderDrawable(placeHolder);
        mAvatar.setErrorDrawable(placeHolder);
        mAvatar.setOnClickListener(listener);
        mThumbNails = (LinearLayout) itemView.findViewById(R.id.thumbnails_rv);
        mName = itemView.findViewById(R.id.name);
        mSubject = itemView.findViewById(R.id.subject);
        mTime = itemView.findViewById(R.id.time);
        mPoiName = itemView.findViewById(R.id.restr);
        mPoiName.setOnClickListener(listener);
        mDistrict = itemView.findViewById(R.id.district);
        mDistrict.setOnClickListener(listener);
        mTopic = itemView.findViewById(R.id.topic);
        // Icon on the left only; 0 means no drawable on the other sides.
        mTopic.setCompoundDrawablesWithIntrinsicBounds(R.drawable.topic_icon, 0, 0,0);
        mContent = itemView.findViewById(R.id.content);
        // Content is limited to two lines.
        mContent.setMaxLines(2);
        mUserLevel = itemView.findViewById(R.id.userlevel_gold);
        mMorePois = itemView.findViewById(R.id.tv_morePois);
        mMorePois.setOnClickListener(listener);
        mDivider = itemView.findViewById(R.id.seperator_resently_bottom);
        mThumbNailDivider = itemView.findViewById(R.id.thumbnails_divider);
        mThumbNailUrls = new ArrayList<>();
    }

    @Override
    public void updateImg() {
        if (!StringUtils.isEmpty(mAvatarUrl)) {
            mAvatar.loadImageUrl(mAvatarUrl);
        }
        if (mThumbNailUrls != null) {
            final int count = mThumbNailUrls.size();
            for (int index = 0; index < count; index++) {
                final String url = mThumbNailUrls.get(index);
                // Each child is cast to NetworkImageView, so mThumbNails must hold only those. A
                // URL with no matching child gets null from getChildAt and is skipped, as is an
                // empty URL. For example, three URLs and two children load only the first two.
                final NetworkImageView image = (NetworkImageView) mThumbNails.getChildAt(index);
                if (image == null || StringUtils.isEmpty(url)) {
                    continue;
                }
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.loadImageUrl(url);
            }
        }
    }

}
