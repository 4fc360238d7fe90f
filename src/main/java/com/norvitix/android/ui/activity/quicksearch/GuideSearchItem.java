/*
 * Renders one recycler row that holds a title and a vertical stack of child rows, one for each
 * QuickSearchItemData that has a non-null item model. Each bind clears the stack. It then fills
 * the stack with child views taken from a pool owned by this item, or inflates new ones, and binds
 * the name, photo and icon into each. When a holder created by this item is recycled, its child
 * views go back into that pool, so later binds can reuse them instead of inflating again.
 */
package com.norvitix.android.ui.activity.quicksearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.QuickSearchPoiModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.List;

import com.norvitix.android.ui.enums.SearchTipTypeEnum;
import unnamed.StringUtils;
import androidx.core.util.Pools;

public class GuideSearchItem extends NorviTixRecyclerViewItem<GuideSearchItem.GuideSearchHolder> {

    /**
     * May be null, in which case binding does nothing. Null entries, and entries whose mItem is
     * null, are skipped.
     */
    private final List<QuickSearchItemData> mModels;
    private final View.OnClickListener mListener;
    private final String mTitle;
    /**
     * Holds up to 50 detached child views. A release beyond that capacity is not kept. The pool is
     * filled by GuideSearchHolder.onViewRecycled and drained in onBindViewHolder.
     */
    private final Pools.SynchronizedPool<View> mSynchronizedPool;

    public GuideSearchItem(final List<QuickSearchItemData> models, final View.OnClickListener listener, final String title) {
        this.mModels = models;
        this.mListener = listener;
        mTitle = title;
        mSynchronizedPool = new Pools.SynchronizedPool<>(50);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_guide_search;
    }

    @Override
    protected GuideSearchHolder onCreateViewHolder(View view) {
        return new GuideSearchHolder(view);
    }

    @Override
    protected void onBindViewHolder(final GuideSearchHolder viewHolder) {

        if (mModels == null) {
            return;
        }

        // An empty title leaves whatever text the title view already shows.
        if(!StringUtils.isEmpty(mTitle)) {
            viewHolder.mTitle.setText(mTitle);
        }
        final Context aContext = viewHolder.itemView.getContext();
        final LinearLayout root = viewHolder.mLinearLayout;
        // Drops the rows from an earlier bind so the same layout does not get a second set of
        // rows.
        root.removeAllViews();

        for(final QuickSearchItemData data : mModels) {

            if (data == null) {
                continue;
            }

            final QuickSearchPoiModel.ItemModel itemModel = data.mItem;

            if (itemModel == null) {
                continue;
            }

            // Reuse a recycled row view when one is available
            View view = mSynchronizedPool.acquire();

            // Only newly inflated views get their child lookups cached as keyed tags and get the
            // click listener. A pooled view already had both set when it was first inflated.
            if (view == null) {
                view = LayoutInflater.from(aContext).inflate(R.layout.guide_search_item_view, root, false);
                TextView nameTextView = (TextView)view.findViewById(R.id.name_text_view);
                NetworkImageView photoImg = (NetworkImageView) view.findViewById(R.id.photo_img_057c);
                NetworkImageView iconImg = (NetworkImageView) view.findViewById(R.id.icon);
                view.setTag(R.id.tag_like, nameTextView);
                view.setTag(R.id.tag_guide_search_item, photoImg);
                view.setTag(R.id.tag_icon_img, iconImg);

                if (mListener != null) {
                    view.setOnClickListener(mListener);
                }
            }

            // The name is always written, as empty text when missing, because a pooled view may
            // still show the name of an earlier row.
            if (!StringUtils.isEmpty(itemModel.name)) {
                TextView nameTextView = (TextView)view.getTag(R.id.tag_like);
                nameTextView.setText(itemModel.name);
            } else {
                TextView nameTextView = (TextView)view.getTag(R.id.tag_like);
                nameTextView.setText("");
            }

            // Falls back to a drawable chosen by item type when there is no photo, no urls, or an
            // empty icon url. Otherwise the photo view loads urls.icon.
            if (itemModel.photo == null || itemModel.photo.urls == null) {
                setDefaultImg(itemModel, view);
            }else if (!StringUtils.isEmpty(itemModel.photo.urls.icon)) {
                NetworkImageView photoImg = (NetworkImageView)view.getTag(R.id.tag_guide_search_item);
                photoImg.loadImageUrl(itemModel.photo.urls.icon);
            }else {
                setDefaultImg(itemModel, view);
            }

            // A missing icon hides the view with GONE so it takes no room. A present icon sets the
            // view visible again, because a pooled view may have been hidden by an earlier bind.
            if (!StringUtils.isEmpty(itemModel.icon)) {
                NetworkImageView iconImg = (NetworkImageView) view.getTag(R.id.tag_icon_img);
                iconImg.setVisibility(View.VISIBLE);
                iconImg.loadImageUrl(itemModel.icon);
            } else {
                NetworkImageView iconImg = (NetworkImageView)view.getTag(R.id.tag_icon_img);
                iconImg.setVisibility(View.GONE);
            }

            // The unkeyed tag carries the row's data, kept apart from the keyed tags that cache
            // the child views.
            view.setTag(data);
            root.addView(view);
        }
    }

    /**
     * Treats itemModel.type as an index into SearchTipTypeEnum.values(). A negative type, or one
     * at or past the constant count, leaves the photo view unchanged. Constants without a case of
     * their own get the default drawable.
     */
    private void setDefaultImg(QuickSearchPoiModel.ItemModel itemModel, View view) {

        if (itemModel == null || view == null) {
            return;
        }

        if (itemModel.type >= 0
            && itemModel.type < SearchTipTypeEnum.values().length) {

            SearchTipTypeEnum aType = SearchTipTypeEnum.values()[itemModel.type];

            switch (aType) {
                case Cuisine:
                    ((NetworkImageView)view.getTag(R.id.tag_guide_search_item)).setImageResource(R.drawable.guide_search_item_set_image_resource_00b1);
                    break;
                case Dish:
                    ((NetworkImageView)view.getTag(R.id.tag_guide_search_item)).setImageResource(R.drawable.guide_search_item_set_image_resource_00b2);
                    break;
                case Amenity:
                    ((NetworkImageView)view.getTag(R.id.tag_guide_search_item)).setImageResource(R.drawable.guide_search_item_set_image_resource_00b0);
                    break;
                case District:
                case DistrictGroup:
                    ((NetworkImageView)view.getTag(R.id.tag_guide_search_item)).setImageResource(R.drawable.guide_search_item_set_image_resource_00b3);
                    break;
                case City:
                case Lankmark:
                    ((NetworkImageView)view.getTag(R.id.tag_guide_search_item)).setImageResource(R.drawable.guide_search_item_set_image_resource_00b5);
                    break;
                case Offer:
                    ((NetworkImageView)view.getTag(R.id.tag_guide_search_item)).setImageResource(R.drawable.guide_search_item_set_image_resource_00b6);
                    break;
                default:
                    ((NetworkImageView) view.getTag(R.id.tag_guide_search_item)).setImageResource(R.drawable.guide_search_item_set_image_resource_00b4);
                    break;
            }
        }
    }

    /**
     * An inner class, so its recycling can hand child views back to the pool of the item that
     * created it.
     */
    public class GuideSearchHolder extends NorviTixRecyclerViewHolder {

        public final LinearLayout mLinearLayout;
        public final TextView  mTitle;

        public GuideSearchHolder(final View view) {
            super(view);
            mLinearLayout = (LinearLayout)view.findViewById(R.id.linear_layout_062b);
            mTitle = (TextView)view.findViewById(R.id.title);
        }

        @Override
        public void onViewRecycled() {
            // The count is read once. Releasing does not detach a child, so the indices stay valid
            // until removeAllViews detaches them all afterwards.
            final int childCount = mLinearLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View aView = mLinearLayout.getChildAt(i);

                if (aView == null) {
                    continue;
                }

                mSynchronizedPool.release(aView);
            }

            mLinearLayout.removeAllViews();
            super.onViewRecycled();
        }
    }
}
