/*
 * Shows one news-feed post's point of interest as a recycler row: door photo, title, a
 * district-plus-cuisine line, and a bookmark switch with its count. onBindViewHolder casts the
 * holder and calls bind. bind sets the title, then calls bindPoi for the image, text and click
 * tag, then bindBookmark. bindBookmark reads the inherited viewHolder field rather than the holder
 * passed in and casts it to PoiViewHolder. The owning NewsFeedFragment receives bookmark-category
 * navigation from the bookmark widget.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.newsfeed.NewsFeedPostModel;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.newsfeed.NewsFeedFragment;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.enums.CategoryTypeEnum;

public class NewsFeedSinglePoiItem extends NorviTixRecyclerViewItem {
    /**
     * May be null, in which case no row listener is set during bind.
     */
    private View.OnClickListener clickListener;
    /**
     * Target of gotoSr2Category calls made from the bookmark widget's listener.
     */
    private NewsFeedFragment fragment;
    /**
     * The post and its poi are read on every bind, so a null poi makes bind throw.
     */
    private NewsFeedPostModel post;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder itemViewHolder) {
        // The holder is expected to be the PoiViewHolder built by createPoiHolder, and any other
        // type fails this cast.
        PoiViewHolder poiViewHolder = (PoiViewHolder) itemViewHolder;
        bind(poiViewHolder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createPoiHolder(view);
    }

    public NewsFeedSinglePoiItem(NewsFeedFragment newsFeedFragment, NewsFeedPostModel newsFeedPostModel, View.OnClickListener onClickListener) {
        this.fragment = newsFeedFragment;
        this.post = newsFeedPostModel;
        this.clickListener = onClickListener;
    }

    /**
     * Protected so a subclass can return a PoiViewHolder subclass, which still passes the cast in
     * onBindViewHolder.
     */
    protected PoiViewHolder createPoiHolder(View view) {
        return new PoiViewHolder(view);
    }

    private void bindPoi(final PoiViewHolder poiViewHolder, NewsFeedPostModel newsFeedPostModel) {
        // Without photo URLs the placeholder is shown tinted. mutate() gives this row its own
        // drawable state, so tinting does not change other users of the same resource.
        // loadImageUrl receives null.
        if (newsFeedPostModel.poi.doorPhoto == null || newsFeedPostModel.poi.doorPhoto.getUrls() == null) {
            Drawable mutate = ContextCompat.getDrawable(poiViewHolder.poiImage.getContext(), com.norvitix.android.R.drawable.placeholder_bg).mutate();
            DrawableCompat.setTint(mutate, ContextCompat.getColor(poiViewHolder.poiImage.getContext(), com.norvitix.mpsdk.R.color.lrg));
            poiViewHolder.poiImage.setBackgroundDrawable(mutate);
            poiViewHolder.poiImage.loadImageUrl(null);
        } else {
            // With a photo, the untinted placeholder sits behind the thumbnail. The height is
            // taken from CommonUtils.dispatch, given the context and 135.
            poiViewHolder.poiImage.setBackgroundResource(com.norvitix.android.R.drawable.placeholder_bg);
            poiViewHolder.poiImage.getLayoutParams().height = ((Integer) CommonUtils.dispatch(new Object[]{poiViewHolder.itemView.getContext(), 135}, -1099337556, 1099337559, 135)).intValue();
            poiViewHolder.poiImage.loadImageUrl(newsFeedPostModel.poi.doorPhoto.getUrls().getThumbnail());
            poiViewHolder.poiImage.setCallback(new LoadCallback() {
                @Override
                public void onCallback(Object obj) {
                    applyPlaceholder((java.lang.Boolean) obj);
                }

                // A false load result swaps in the tinted placeholder, matching the no-photo
                // branch. A null result would throw when unboxed.
                public void applyPlaceholder(java.lang.Boolean bool) {
                    if (!bool.booleanValue()) {
                        Drawable mutate2 = ContextCompat.getDrawable(poiViewHolder.poiImage.getContext(), com.norvitix.android.R.drawable.placeholder_bg).mutate();
                        DrawableCompat.setTint(mutate2, ContextCompat.getColor(poiViewHolder.poiImage.getContext(), com.norvitix.mpsdk.R.color.lrg));
                        poiViewHolder.poiImage.setBackgroundDrawable(mutate2);
                    }
                }
            });
        }
        // bind has already set the title from this same field, so here it is only set again for a
        // non-empty name.
        if (!TextUtils.isEmpty(newsFeedPostModel.poi.name)) {
            poiViewHolder.poiTitle.setText(newsFeedPostModel.poi.name);
        }
        // With no categories, poiType is left empty.
        poiViewHolder.poiType.setText("");
        if (newsFeedPostModel.poi.categories != null && newsFeedPostModel.poi.categories.size() > 0) {
            StringBuilder sb = new StringBuilder();
            // Example: district "Soho" plus cuisine categories "Thai" and "Noodles" gives
            // "Soho/Thai/Noodles". Without a district the result is "Thai/Noodles". With no
            // district and no cuisine entries, the text stays empty.
            if (!(newsFeedPostModel.poi.district == null || StringUtils.isEmpty(newsFeedPostModel.poi.district.getName()))) {
                sb.append(newsFeedPostModel.poi.district.getName());
            }
            for (CategoryModel categoryModel : newsFeedPostModel.poi.categories) {
                // A category counts only when its name is non-null and its type id equals the
                // Cuisine ordinal; all other categories are skipped.
                if (!(categoryModel.getName() == null || categoryModel.getCategoryTypeId() != CategoryTypeEnum.Cuisine.ordinal())) {
                    if (sb.length() == 0) {
                        sb.append(categoryModel.getName());
                    } else {
                        sb.append("/" + categoryModel.getName());
                    }
                }
            }
            poiViewHolder.poiType.setText(sb);
        }
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener != null) {
            // The POI is stored as the row's tag before the listener is attached, so the listener
            // can read it back from the clicked view.
            poiViewHolder.itemView.setTag(newsFeedPostModel.poi);
            poiViewHolder.itemView.setOnClickListener(onClickListener);
        }
    }

    /**
     * Order matters: the title is set unconditionally, then bindPoi may overwrite it, and
     * bindBookmark uses the holder already attached to this item.
     */
    protected void bind(PoiViewHolder poiViewHolder) {
        poiViewHolder.poiTitle.setText(this.post.poi.name);
        bindPoi(poiViewHolder, this.post);
        bindBookmark(this.post.poi);
    }

    private void bindBookmark(final PoiModel poiModel) {
        // A positive boostId selects the boosted off-state icon and the animation background.
        // Otherwise a sized white icon with an outline is used. Both branches write the same two
        // text colors onto the model, and the count color is later picked from them.
        if (poiModel.boostId > 0) {
            ((PoiViewHolder) this.viewHolder).bookmarkImage.setNegativeViewResource(com.norvitix.android.R.drawable.bookmark_off_boost);
            ((PoiViewHolder) this.viewHolder).bookmarkImage.setNegativeViewBgResource(com.norvitix.android.R.drawable.bookmark_boosted_animation);
            poiModel.unBookmarkedTextColor = com.norvitix.mpsdk.R.color.w;
            poiModel.bookmarkedTextColor = com.norvitix.mpsdk.R.color.w;
        } else {
            // The icon size comes from CommonUtils.dispatch, given the context with 14 for the
            // width and 18 for the height.
            int width = ((Integer) CommonUtils.dispatch(new Object[]{((PoiViewHolder) this.viewHolder).itemView.getContext(), 14}, -1099337556, 1099337559, 14)).intValue();
            int height = ((Integer) CommonUtils.dispatch(new Object[]{((PoiViewHolder) this.viewHolder).itemView.getContext(), 18}, -1099337556, 1099337559, 18)).intValue();
            ((PoiViewHolder) this.viewHolder).bookmarkImage.setNegativeViewSize(width, height);
            ((PoiViewHolder) this.viewHolder).bookmarkImage.setNegativeViewResource(com.norvitix.android.R.drawable.bookmark_w);
            ((PoiViewHolder) this.viewHolder).bookmarkImage.setNegativeViewBgResource(com.norvitix.android.R.drawable.bookmark_outline_w);
            poiModel.unBookmarkedTextColor = com.norvitix.mpsdk.R.color.w;
            poiModel.bookmarkedTextColor = com.norvitix.mpsdk.R.color.w;
        }
        ((PoiViewHolder) this.viewHolder).bookmarkImage.setSelected(poiModel.isBookmarked);
        // The count text is formatted by NewsFeedOfferInfoAdapter.setCountText from
        // bookmarkedUserCount.
        NewsFeedOfferInfoAdapter.setCountText(((PoiViewHolder) this.viewHolder).bookmarkCount, poiModel.bookmarkedUserCount);
        // The helper instance is not kept here. Its bookmark callback is empty. gotoSr2Category
        // tags a non-null view with the POI under poi_model before handing both to the fragment.
        new BookmarkWidgetHelper(new BookmarkWidgetHelper.BookmarkListener() {
            @Override
            public void gotoSr2Category(PoiBookmarkCategoryRootModel poiBookmarkCategoryRootModel, View view) {
                if (view != null) {
                    view.setTag(com.norvitix.android.R.id.poi_model, poiModel);
                }
                NewsFeedSinglePoiItem.this.fragment.gotoSr2Category(poiBookmarkCategoryRootModel, view);
            }

            @Override
            public void bookmark(boolean z) {
            }
        }, ((PoiViewHolder) this.viewHolder).bookmarkImage, poiModel, poiModel.regionId);
        // Boosted bookmarks animate until the POI is bookmarked
        if (poiModel.boostId > 0) {
            // The background is cast to AnimationDrawable only in the boosted case, where it was
            // set from bookmark_boosted_animation.
            if (!poiModel.isBookmarked) {
                ((AnimationDrawable) ((PoiViewHolder) this.viewHolder).bookmarkImage.getNegativeViewBackground()).start();
            } else {
                ((AnimationDrawable) ((PoiViewHolder) this.viewHolder).bookmarkImage.getNegativeViewBackground()).stop();
            }
        }
        ((PoiViewHolder) this.viewHolder).bookmarkCount.setTextColor(((PoiViewHolder) this.viewHolder).itemView.getResources().getColor(poiModel.isBookmarked ? poiModel.bookmarkedTextColor : poiModel.unBookmarkedTextColor));
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.news_feed_single_poi_item;
    }

    /**
     * Looks up the five child views once when the holder is created. The door-photo placeholder
     * becomes the image's error drawable.
     */
    public static class PoiViewHolder extends NorviTixRecyclerViewHolder {
        public AnimationSwitch bookmarkImage;
        public TextView bookmarkCount;
        public NetworkImageView poiImage;
        public TextView poiTitle;
        public TextView poiType;

        public PoiViewHolder(View view) {
            super(view);
            this.bookmarkImage = (AnimationSwitch) view.findViewById(com.norvitix.android.R.id.poi_bookmark_img);
            this.bookmarkCount = (TextView) view.findViewById(com.norvitix.android.R.id.poi_bookmark_count);
            this.poiImage = (NetworkImageView) view.findViewById(com.norvitix.android.R.id.poi_image);
            this.poiTitle = (TextView) view.findViewById(com.norvitix.android.R.id.poi_title);
            this.poiType = (TextView) view.findViewById(com.norvitix.android.R.id.poi_type);
            this.poiImage.setErrorDrawable(view.getResources().getDrawable(com.norvitix.android.R.drawable.placeholder_doorphoto));
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Clearing the listener stops a reused row from calling the previous item's listener.
            // bindPoi sets it again only when the new item has one.
            this.itemView.setOnClickListener(null);
        }
    }
}
