/*
 * One photo tile in a news-feed post's gallery grid. On bind, it sizes the tile in a
 * StaggeredGridLayoutManager based on the gallery layout and the tile's adapter position, then
 * loads the standard-size image. When a gallery has more than four photos, the fourth tile also
 * shows a "+N" overlay. Tapping a tile logs analytics and opens ImageScaleActivity over the whole
 * photo list.
 */
package com.norvitix.android.ui.activity.newsfeed;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.ArrayList;

import unnamed.AnalyticsTracker;
import androidx.appcompat.widget.TintContextWrapper;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.util.DeviceUtil;

public class NewsFeedArticlePhotoItem extends NorviTixRecyclerViewItem<NewsFeedArticlePhotoItem.ViewHolder> {

    private PhotoModel mPhotoModel;
    private GalleryLayoutEnum mLayoutEnum;
    /**
     * The gallery's own adapter; its data count picks the tile widths for the horizontal layout.
     */
    private NorviTixRecyclerViewAdapter mAdapter;
    private ArrayList<PhotoModel> mPhotoList;
    /**
     * Used only in the analytics labels sent when a photo is enlarged.
     */
    private long postId;

    public NewsFeedArticlePhotoItem(PhotoModel photoModel, GalleryLayoutEnum layoutEnum, NorviTixRecyclerViewAdapter adapter, ArrayList<PhotoModel> photoList, long postId) {
        this.mPhotoModel = photoModel;
        this.mLayoutEnum = layoutEnum;
        this.mAdapter = adapter;
        this.mPhotoList = photoList;
        this.postId = postId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_news_feed_article_photo;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder) {
        measureLayout();
        if (mPhotoModel != null) {
            holder.image.loadImageUrl(mPhotoModel.getUrls().standard);

            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enlargePhoto(v);
                }
            });
        }

        // Position 3 is the fourth tile. N = size - 3 counts that tile plus the hidden photos, so
        // 7 photos give "+4".
        if (hasMorePhotos() && getAdapterPosition() == 3) {
            String seeMoreText = "+" + String.valueOf(mPhotoList.size() - 4 + 1);
            holder.seeMoreLayer.setVisibility(View.VISIBLE);
            holder.seeMoreLayer.setText(seeMoreText);
        } else {
            holder.seeMoreLayer.setVisibility(View.GONE);
        }

        // Asks for a new layout so the sizes set in measureLayout take effect on this bind.
        holder.itemView.requestLayout();
    }

    private boolean hasMorePhotos() {
        return mPhotoList.size() > 4;
    }

    private void measureLayout() {
        StaggeredGridLayoutManager.LayoutParams layoutParams =
                (StaggeredGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
        int screenWidth = DeviceUtil.getScreenWidth(viewHolder.itemView.getContext());
        // Full span is reset first because holders are reused, so a tile that was first in one
        // gallery does not stay full-width elsewhere.
        layoutParams.setFullSpan(false);
        switch (mLayoutEnum) {
            case VERTICAL:
                if (getAdapterPosition() == 0) {
                    layoutParams.setFullSpan(true);
                    // Only the first tile spans the full row. On a 1080-pixel screen its image
                    // height is round(712.8) = 713.
                    viewHolder.image.getLayoutParams().height = Math.round(screenWidth * 0.66f);
                }
                break;
            case HORIZONTAL:
                if (getAdapterPosition() == 0) {
                    // When the adapter holds three items, the tiles split the width in half: 540
                    // and 540 on a 1080-pixel screen. Otherwise the first tile is 713 pixels wide
                    // and each other tile is round(367.2) = 367.
                    float firstWidth = mAdapter.getDataCount() == 3 ? 0.5f : 0.66f;
                    firstWidth = screenWidth * firstWidth;
                    layoutParams.setFullSpan(true);
                    viewHolder.image.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.width = Math.round(firstWidth);
                } else {
                    float offsetWidth = mAdapter.getDataCount() == 3 ? 0.5f : 0.34f;
                    layoutParams.width = Math.round(screenWidth * offsetWidth);
                }
                break;
            case SINGLE:
                layoutParams.setFullSpan(true);
                // The aspect ratio is set only when both dimensions are positive, which avoids
                // division by zero. A 1200x800 photo gives 1.5; otherwise the view keeps its
                // current ratio.
                if (mPhotoModel != null && mPhotoModel.getWidth() > 0 && mPhotoModel.getHeight() > 0) {
                    float aspectRatio = (float) mPhotoModel.getWidth() / mPhotoModel.getHeight();
                    viewHolder.image.setAspectRatio(aspectRatio);
                }
                break;
            default:
                break;
        }
    }

    private void enlargePhoto(View v) {
        Activity activity;
        Context context = v.getContext();
        // The tag holds this tile's position for whatever reads the clicked view.
        v.setTag(getAdapterPosition());
        // AppCompat views can carry a TintContextWrapper, so the activity is taken from its base
        // context.
        if (context instanceof TintContextWrapper) {
            activity = (Activity) ((TintContextWrapper) context).getBaseContext();
        } else {
            activity = (Activity) context;
        }

        try {
            // Copies the numeric photo id into the string id used in the analytics label. Any
            // exception in this block is swallowed, so the viewer still opens.
            mPhotoList.get(getAdapterPosition()).setId("" + mPhotoList.get(getAdapterPosition()).getPhotoId());
            AnalyticsTracker.getInstance().trackEvent(activity, GAActionGroupEnum.NewsFeed.getGaTagName(),
                    GAActionNameEnum.NEWSFEEDPHOTO.getGaTagName(), "PhotoId:" + mPhotoList.get(getAdapterPosition()).getId() + "; PostID:" + postId);
            ImageScaleActivity.setGaInfo(GAActionGroupEnum.NewsFeed.getGaTagName(),
                    GAActionNameEnum.NEWSFEEDPHOTO.getGaTagName(),
                    "PostID:" + postId,
                    "" + postId);
        } catch (Exception ex) {
        }
        // A gallery of exactly one photo gives that photo an empty PoiModel before it is shown in
        // the viewer.
        if (mPhotoList != null && mPhotoList.size() == 1) {
            mPhotoModel.setPoi(new PoiModel());
        }
        // The item's hashCode is passed as the first argument, next to the clicked view and the
        // full photo list.
        ImageScaleActivity.startFromActivity(hashCode(), activity, v, mPhotoList, true, false, 0, false, false, true);
    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {

        public NetworkImageView image;
        public TextView seeMoreLayer;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            seeMoreLayer = view.findViewById(R.id.see_more_layer);
        }
    }
}
