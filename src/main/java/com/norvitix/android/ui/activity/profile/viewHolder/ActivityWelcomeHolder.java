/*
 * Binds a welcome item with avatar, name, subject, time and level views, and only the avatar is
 * wired to the click listener. setAvatarUrl stores the avatar URL, and updateImg loads it unless
 * it is empty.
 */
package com.norvitix.android.ui.activity.profile.viewHolder;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import unnamed.StringUtils;

public final class ActivityWelcomeHolder extends NorviTixRecyclerViewHolder implements IViewHolder {
    public final NetworkImageView mAvatar;
    public final TextView mName;
    public final TextView mSubject;
    public final TextView mTime;
    public final View mView;
    public final ImageView mUserLevel;
    public final View mRecyclerView;

    private String mAvatarUrl;

    public void setAvatarUrl(String url) {
        this.mAvatarUrl = url;
    }

    public static ActivityWelcomeHolder newInstance(View view, View.OnClickListener onClickListener) {
        return new ActivityWelcomeHolder(view, onClickListener);
    }

    private ActivityWelcomeHolder(View view, View.OnClickListener onClickListener) {
        super(view);
        mView = view.findViewById(R.id.body);
        // Looks up recycler_view in the whole Activity rather than inside this item. The item's
        // context must therefore be an Activity, or the cast throws. findViewById returns null if
        // that activity has no such view.
        mRecyclerView = ((Activity) view.getContext()).findViewById(R.id.recycler_view);
        mAvatar = (NetworkImageView) view.findViewById(R.id.user_img);
        // One drawable serves both while the avatar loads and when loading fails.
        Drawable placeholder = ContextCompat.getDrawable(view.getContext(), R.drawable.news_feed_find_friends_view_item_get_drawable);

        mAvatar.setPlaceholderDrawable(placeholder);
        mAvatar.setErrorDrawable(placeholder);

        mAvatar.setOnClickListener(onClickListener);
        mName = (TextView) view.findViewById(R.id.user_name);
        mSubject = (TextView) view.findViewById(R.id.subject);
        mTime = (TextView) view.findViewById(R.id.time);
        mUserLevel = (ImageView) view.findViewById(R.id.level);
    }

    @Override
    public void updateImg() {
        if (!StringUtils.isEmpty(mAvatarUrl)) {
            mAvatar.loadImageUrl(mAvatarUrl);
        }
    }
}
