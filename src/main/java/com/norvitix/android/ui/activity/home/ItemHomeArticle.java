/*
 * Binds one hot article into a list row: a photo, the title, a publish date and a hit count. Row
 * clicks go to a ListItemClickListener along with the article's model. The item keeps the model
 * and the listener, and onBindViewHolder fills the holder's four views. The holder removes the
 * row's click listener when recycled, so a reused row has no stale handler until it is bound
 * again.
 */
package com.norvitix.android.ui.activity.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.FeatureItemHotModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.profile.Util;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import unnamed.CommonUtils;
import com.norvitix.android.util.DeviceUtil;
import unnamed.StringUtils;

public class ItemHomeArticle extends NorviTixRecyclerViewItem<ItemHomeArticle.ItemArticleHolder> {

    private FeatureItemHotModel.HotModel model;
    private ListItemClickListener itemClickListener;

    public ItemHomeArticle(FeatureItemHotModel.HotModel model, ListItemClickListener itemClickListener) {
        this.model = model;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.listitem_homearticle;
    }

    @Override
    protected ItemArticleHolder onCreateViewHolder(View v) {
        return new ItemArticleHolder(v);
    }

    @Override
    protected void onBindViewHolder(ItemArticleHolder holder) {
        if (model != null) {
            // This follows the same image rule as the coupon row: URLs load with Home_EATicle when
            // present, and otherwise loadImageUrl is called with null.
            if (model.doorPhoto != null && model.doorPhoto.getUrls() != null) {
                holder.mImg.load(model.doorPhoto.getUrls(), NetworkImageView.ORImageType.Home_EATicle);
            } else {
                holder.mImg.loadImageUrl(null);
            }
            if (!StringUtils.isEmpty(model.title)) {
                holder.mTitle.setText(model.title);
            }

            // The date and count views are touched only when article is present; with a null
            // article both views keep their current text and visibility.
            if (model.article != null) {
                // The publish time is reformatted to the yyyy-MM-dd pattern by
                // CommonUtils.formatDate and the date view is shown. An empty publishTime leaves
                // the view as it was.
                if (!StringUtils.isEmpty(model.article.publishTime)) {
                    holder.mTime.setText(CommonUtils.formatDate(model.article.publishTime, "yyyy-MM-dd", null));
                    holder.mTime.setVisibility(View.VISIBLE);
                }
                // A positive hitCount is shown through Util.covCountFormat. A zero or negative
                // count hides the view with GONE, so it takes no space in the row.
                if (model.article.hitCount > 0) {
                    holder.mHint.setText(Util.covCountFormat(model.article.hitCount));
                    holder.mHint.setVisibility(View.VISIBLE);
                } else {
                    holder.mHint.setVisibility(View.GONE);
                }
            }


            // The handler checks both the listener and the model again at click time, and it
            // passes the HotModel itself rather than a position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null && model != null) {
                        itemClickListener.onItemClicked(model);
                    }
                }
            });

        }
    }

    public class ItemArticleHolder extends NorviTixRecyclerViewHolder {

        public NetworkImageView mImg;
        public TextView mTitle;
        public TextView mTime;
        public TextView mHint;

        public ItemArticleHolder(View v) {
            super(v);
            mImg = (NetworkImageView) v.findViewById(R.id.img_0bdf);
            mTitle = (TextView) v.findViewById(R.id.tv_title);
            mTime = (TextView) v.findViewById(R.id.mTime);
            mHint = (TextView) v.findViewById(R.id.mHint);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            itemView.setOnClickListener(null);
        }
    }


    private void initImageView(ImageView mImg) {
        if (mImg != null) {
            int screenWidth = DeviceUtil.getScreenWidth(mImg.getContext());
            ViewGroup.LayoutParams lp = mImg.getLayoutParams();
            lp.width = (screenWidth - 1) / 2;
            lp.height = ((lp.width / 15) * 8);
            mImg.setLayoutParams(lp);
        }
    }
}
