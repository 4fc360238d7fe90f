/*
 * Holds the views of a feed row: a door image, an avatar, a horizontal thumbnail strip, counters,
 * place details and up to three comments. The constructor looks up every view once and gives the
 * clickable ones a single shared listener. The URL setters only store image URLs; updateImg later
 * loads them and refreshes the thumbnail adapter. This lets loading be held back until updateImg
 * is called, for example when ScrollStatusController finds scrolling idle.
 */
package com.norvitix.android.ui.activity.profile.viewHolder;

import androidx.core.content.ContextCompat;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.List;

import unnamed.StringUtils;

public final class ActivityMultipleHolder extends NorviTixRecyclerViewHolder implements IViewHolder {

    public final NetworkImageView mAvatar;
    public final NetworkImageView mDoorImg;
    public final RecyclerView mThumbnails;
    /**
     * Adapter for mThumbnails, created in the constructor and attached there.
     */
    public final NorviTixRecyclerViewAdapter mAdapter;
    public final TextView mName;
    public final TextView mSubject;
    public final TextView mTime;
    public final TextView mLikeCount;
    public final TextView mCommentCount;
    public final TextView mPoiName;
    public final TextView mDistrict;
    public final ImageView mShare;
    public final TextView mPrice;
    public final RatingBar mRate;
    public final TextView mMore;
    public final ImageView mUserLevel;
    public final TextView mCaption;
    public final TextView mStatus;
    public final RelativeLayout mSns;
    public final View mDivider1;
    public final View mDivider2;

    /**
     * Stored only; nothing is loaded until updateImg.
     */
    private String mDoorImgUrl;
    private String mAvatarUrl;
    private String mSubjectData;
    /**
     * Kept for callers through the getter and setter; this class does not read it.
     */
    private List<PhotoModel> mPhotoModels;

    /**
     * Index i holds the views for comment i+1 in the layout, so valid indices are 0 to 2.
     */
    public final TextView[] mUserName = new TextView[3];
    public final TextView[] mComment = new TextView[3];

    public void setPhotoModels(final List<PhotoModel> photoModels) {
        this.mPhotoModels = photoModels;
    }

    public List<PhotoModel> getPhotoModels() {
        return mPhotoModels;
    }

    public void setSubjectData(final String data) {
        this.mSubjectData = data;
    }

    public String getSubjectData() {
        return this.mSubjectData;
    }

    public void setDoorImgUrl(final String imgUrl) {
        this.mDoorImgUrl = imgUrl;
    }

    public void setAvatarUrl(final String imgUrl) {
        this.mAvatarUrl = imgUrl;
    }

    public static ActivityMultipleHolder newInstance(final View itemView, final View.OnClickListener listener) {
        return new ActivityMultipleHolder(itemView, listener);
    }

    /**
     * Clicks on the door image, avatar, counters, share button, place name and more link all go to
     * one listener, which has to tell them apart by the clicked view.
     */
    private ActivityMultipleHolder(final View itemView, final View.OnClickListener listener) {
        super(itemView);
        mDoorImg = (NetworkImageView) itemView.findViewById(R.id.door_img);
        mDoorImg.setOnClickListener(listener);
        mAvatar = (NetworkImageView) itemView.findViewById(R.id.avatar);
        // The same drawable serves as both placeholder and error image.
        final Drawable placeHolder = ContextCompat.getDrawable(itemView.getContext(), R.drawable.news_feed_find_friends_view_item_get_drawable);
        mAvatar.setPlaceholderDrawable(placeHolder);
        mAvatar.setErrorDrawable(placeHolder);
        mAvatar.setOnClickListener(listener);
        mThumbnails = (RecyclerView) itemView.findViewById(R.id.thumbnails_rv);
        // With no view cache, thumbnails that scroll out go straight to the recycled pool.
        mThumbnails.setItemViewCacheSize(0);
        mThumbnails.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mThumbnails.setHasFixedSize(true);
        mAdapter = new NorviTixRecyclerViewAdapter();
        // Stable ids are set before setAdapter because RecyclerView.Adapter rejects this change
        // once it has observers.
        mAdapter.setHasStableIds(true);
        mThumbnails.setAdapter(mAdapter);
        mName = (TextView) itemView.findViewById(R.id.name);
        mSubject = (TextView) itemView.findViewById(R.id.subject);
        mTime = (TextView) itemView.findViewById(R.id.time);
        mLikeCount = (TextView) itemView.findViewById(R.id.counter_like);
        mLikeCount.setOnClickListener(listener);
        mCommentCount = (TextView) itemView.findViewById(R.id.counter_comment);
        mCommentCount.setOnClickListener(listener);
        mShare = itemView.findViewById(R.id.but_share);
        mShare.setOnClickListener(listener);
        mPrice = (TextView) itemView.findViewById(R.id.price);
        mRate = itemView.findViewById(R.id.ratingbar);
        mPoiName = itemView.findViewById(R.id.restr);
        mPoiName.setOnClickListener(listener);
        mDistrict = (TextView) itemView.findViewById(R.id.district);
        mUserName[0] = (TextView) itemView.findViewById(R.id.comment_user1);
        mComment[0] = (TextView) itemView.findViewById(R.id.comment_text1);
        mUserName[1] = (TextView) itemView.findViewById(R.id.comment_user2);
        mComment[1] = (TextView) itemView.findViewById(R.id.comment_text2);
        mUserName[2] = (TextView) itemView.findViewById(R.id.comment_user3);
        mComment[2] = (TextView) itemView.findViewById(R.id.comment_text3);
        mUserLevel = (ImageView) itemView.findViewById(R.id.userlevel_gold);
        mCaption = (TextView) itemView.findViewById(R.id.caption);
        mMore = (TextView) itemView.findViewById(R.id.more);
        mMore.setOnClickListener(listener);
        mStatus = (TextView) itemView.findViewById(R.id.status);
        mSns = (RelativeLayout) itemView.findViewById(R.id.sns_layout);
        mDivider1 = itemView.findViewById(R.id.seperator_resently_bottom1);
        mDivider2 = itemView.findViewById(R.id.seperator_resently_bottom2);
    }

    @Override
    public void updateImg() {
        // URLs that StringUtils.isEmpty reports as empty are skipped, leaving whatever image the
        // view already shows.
        if (!StringUtils.isEmpty(mDoorImgUrl)) {
            mDoorImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mDoorImg.loadImageUrl(mDoorImgUrl);
        }
        if (!StringUtils.isEmpty(mAvatarUrl)) {
            mAvatar.loadImageUrl(mAvatarUrl);
        }
        // Rebinds every thumbnail so the strip is redrawn from the adapter's current data.
        mAdapter.notifyDataSetChanged();
    }

}
