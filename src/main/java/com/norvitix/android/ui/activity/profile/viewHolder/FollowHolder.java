/*
 * Binds one row of a follow list: name, content, avatar, level, a description and a name field,
 * plus a follow button built from an ImageSwitcher and a text label. Both the follow button and
 * the whole row report to one click listener. isNeedAutoSize uses the laid-out button width to
 * check whether the "following" label fits beside the switcher icon at 15sp.
 */
package com.norvitix.android.ui.activity.profile.viewHolder;

import androidx.appcompat.widget.AppCompatTextView;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import unnamed.CommonUtils;

public final class FollowHolder extends NorviTixRecyclerViewHolder {
    public final TextView mName;
    public final TextView mContent;
    public final TextView dec;
    public final NetworkImageView mUserImg;
    public final ImageView mUserLevelImg;

    public final LinearLayout mFollowBtn;
    public final ImageSwitcher mImageSwitcher;
    public final AppCompatTextView mFollowTxt;
    public final TextView facebookName;

    public static FollowHolder newInstance(View view, View.OnClickListener onClickListener) {
        return new FollowHolder(view, onClickListener);
    }

    private FollowHolder(View view, View.OnClickListener onClickListener) {
        super(view);
        mFollowBtn = (LinearLayout) view.findViewById(R.id.follow_btn);
        mFollowTxt = (AppCompatTextView) view.findViewById(R.id.follow_txt);
        mName = (TextView) view.findViewById(R.id.user_name);
        mContent = (TextView) view.findViewById(R.id.content);
        mUserImg = (NetworkImageView) view.findViewById(R.id.user_img);
        mUserImg.setPlaceholderDrawable(itemView.getContext().getResources().getDrawable(R.drawable.news_feed_find_friends_view_item_get_drawable));
        mUserImg.setErrorDrawable(itemView.getContext().getResources().getDrawable(R.drawable.news_feed_find_friends_view_item_get_drawable));
        mUserLevelImg = (ImageView) view.findViewById(R.id.level);

        mImageSwitcher = (ImageSwitcher) view.findViewById(R.id.imageSwitcher);
        // setFactory asks this factory for the child views the switcher alternates between. Each
        // one is a plain ImageView created with the row's context.
        mImageSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                ImageView imageView = new ImageView(view.getContext());
                return imageView;
            }
        });

        mFollowBtn.setOnClickListener(onClickListener);
        view.setOnClickListener(onClickListener);

        //measure the width of both button labels with the current font
        TextPaint textPaint = mFollowTxt.getPaint();
        int widthWithFont_v1 = (int) textPaint.measureText(view.getContext().getString(R.string.button_following));
        int widthWithFont_v2 = (int) textPaint.measureText(view.getContext().getString(R.string.button_follow));
        dec = (TextView) view.findViewById(R.id.dec);
        facebookName = (TextView) view.findViewById(R.id.facebook_name);
    }

    /**
     * Reads the widths of the holder passed in, not of this one. The free space is the button
     * width minus its left and right padding, minus the switcher width, minus 4dp. For example, a
     * 300px button with 20px padding on each side, a 60px switcher and 4dp worth 8px leaves 192px,
     * so a label measuring 192px or more returns true. Before layout all widths are 0, the space
     * comes out negative, and the result is true.
     */
    public boolean isNeedAutoSize(FollowHolder holder) {
        int toAddSize = holder.mFollowBtn.getWidth()
                - holder.mFollowBtn.getPaddingLeft()
                - holder.mFollowBtn.getPaddingRight()
                - holder.mImageSwitcher.getWidth()
                - CommonUtils.dpToPx(holder.mFollowBtn.getContext(), 4);
        String text = holder.mFollowBtn.getContext().getString(R.string.button_following);
        TextPaint textPaint = holder.mFollowTxt.getPaint();
        // This sets the size on the label's own TextPaint, so the label's paint stays at 15sp
        // after the check.
        textPaint.setTextSize(CommonUtils.spToPx(holder.mFollowBtn.getContext(), 15.0F));
        int width = (int) textPaint.measureText(text);
        if (toAddSize <= width) {
            return true;
        } else {
            return false;
        }
    }

}
