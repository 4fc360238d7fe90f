/*
 * Renders a news-feed post in which a user bookmarked one or more POIs, and picks one of two
 * layouts in the constructor. With more than one post item it inflates the row layout and fills a
 * horizontal nested list with one NewsFeedSinglePoiItem per item. Otherwise it draws the first POI
 * inline with image, title, district/cuisine subtitle, share button and bookmark widget. Each bind
 * first reports impressions through the injected ImpHelper, then fills the shared header (user,
 * date, likes), then the POI part. Taps go to listeners passed in from outside, and those
 * listeners read their models back from the view tags set here.
 */
package com.norvitix.android.ui.activity.newsfeed;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.newsfeed.NewsFeedPostModel;
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel;
import com.norvitix.android.ui.activity.base.CommonItemDecoration;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.widget.LikeButton;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoadingTimeControllerListener;
import com.norvitix.android.ui.enums.CategoryTypeEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import unnamed.AnalyticsTracker;
import unnamed.ImpHelper;
import unnamed.CommonUtils;
import unnamed.DateTextFormatter;
import unnamed.SpanTextHelper;
import unnamed.StringUtils;

public class NewsFeedPostPoiViewItem extends NorviTixRecyclerViewItem<NewsFeedPostPoiViewItem.ViewHolder> {
    private NewsFeedFragment mFragment;
    private View.OnClickListener profileClick;
    private View.OnClickListener likeClick;
    private View.OnClickListener shareClick;
    private View.OnClickListener poiClick;
    private View.OnClickListener sr2ShareClick;
    /**
     * Fixed once in the constructor from the data and never changed afterwards, so layout id, type
     * id and holder class always agree with each other.
     */
    private boolean isRow = false;
    private NewsfeedRootModel.NewsFeedModel data;
    /**
     * Created only for row posts, and shared by the nested list on every rebind of this item so
     * child views can be reused.
     */
    private RecyclerView.RecycledViewPool mPool;
    /**
     * Captured at the start of each bind because onIMP passes it to the analytics tracker.
     */
    private Context mContext;
    /**
     * Supplied through setIMPHelper; while it is null, onIMP reports nothing.
     */
    private ImpHelper mIMPHelper;

    public NewsFeedPostPoiViewItem(NewsFeedFragment fragment, NewsfeedRootModel.NewsFeedModel data, View.OnClickListener profileClick, View.OnClickListener likeClick, View.OnClickListener shareClick, View.OnClickListener sr2ShareClick, View.OnClickListener poiClick) {
        this.data = data;
        // Must run after data is assigned because isRow() reads it; with the order swapped it
        // would always see null and return false.
        isRow = isRow();
        if (isRow) {
            // Single posts never get a pool; loadMultiplePoi is the only reader and runs only for
            // row holders.
            mPool = new RecyclerView.RecycledViewPool();
        }
        this.mFragment = fragment;
        this.profileClick = profileClick;
        this.likeClick = likeClick;
        this.shareClick = shareClick;
        this.poiClick = poiClick;
        this.sr2ShareClick = sr2ShareClick;
    }

    @Override
    public int getLayoutId() {
        return isRow ? R.layout.item_news_feed_post_poi_view_0259 : R.layout.item_news_feed_post_poi_view_0258;
    }

    @Override
    public int getTypeId() {
        // The type id comes from the holder class, so the adapter never hands a single-post holder
        // to a row post or the reverse.
        return isRow ? RowViewHolder.class.hashCode() : SingleViewHolder.class.hashCode();
    }

    @Override
    protected ViewHolder onCreateViewHolder(View root) {
        return isRow ? new RowViewHolder(root) : new SingleViewHolder(root);
    }

    /**
     * True only when more than one post item exists: a null model, a null list, or 0 or 1 items
     * give the single layout, while 3 items give the row layout.
     */
    private boolean isRow() {
        if (data == null || data.newsfeedPostItems == null) {
            return false;
        }
        return data.newsfeedPostItems.size() > 1;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder) {
        // Stored before onIMP runs, since onIMP uses it.
        mContext = holder.itemView.getContext();
        onIMP();
        // With no user the header is skipped entirely, so the name, photo and profile listeners
        // are not reset on this bind.
        if (data.user != null) {
            List<SpanTextHelper.SpanInfo> keywords = new ArrayList<>();
            if (!StringUtils.isEmpty(data.user.getUsername())) {
                // Registers the username as a keyword span (dark grey, bold, 16sp) so it is styled
                // inside the subject sentence.
                keywords.add(new SpanTextHelper.SpanInfo(
                        Color.parseColor("#3e3e3e"),
                        Typeface.BOLD,
                        CommonUtils.spToPx(holder.itemView.getContext(), 16f),
                        data.user.getUsername()
                ));
            }
            String subject = "";
            // The plural string also receives the item count; for example, 3 bookmarked POIs give
            // the plural subject with the number 3.
            if (data.newsfeedPostItems != null && data.newsfeedPostItems.size() > 1) {
                subject += holder.itemView.getContext().getString(R.string.newsfeed_followings_bookmarkedPOIs_subject, data.user.getUsername(), data.newsfeedPostItems.size());
            } else {
                subject += holder.itemView.getContext().getString(R.string.newsfeed_followings_bookmarkedPOI_subject, data.user.getUsername());
            }
            holder.name.setText(SpanTextHelper.buildSpannable(subject, keywords));

            // Called with null before the photo check, so a user without photo URLs does not get a
            // photo request from this bind.
            holder.userPhoto.loadImageUrl(null);
            if (data.user.getPhoto() != null && data.user.getPhoto().getUrls() != null) {
                holder.userPhoto.load(data.user.getPhoto().getUrls(), NetworkImageView.ORImageType.Home_icon);
            }

            if (profileClick != null) {
                // The user is stored as a tag so the one shared profile listener knows which user
                // was tapped.
                holder.name.setTag(data.user);
                holder.userPhoto.setTag(data.user);
                holder.name.setOnClickListener(profileClick);
                holder.userPhoto.setOnClickListener(profileClick);
            }
        }

        if (!StringUtils.isEmpty(data.activityTime)) {
            holder.date.setText(DateTextFormatter.formatDateOrToday(holder.itemView.getContext(), data.activityTime));
        } else {
            holder.date.setText("");
        }

        if (likeClick != null) {
            holder.like.setOnClickListener(likeClick);
            if (data.isLiked) {
                holder.like.like(false);
            } else {
                holder.like.unlike();
            }

            // The model, the button and the count label are stored under separate tag keys so the
            // like listener can update all three after a toggle.
            holder.like.setTag(R.id.tag_news_feed_model, data);
            holder.like.setTag(R.id.tag_like, holder.like);
            holder.like.setTag(R.id.tv_wishlist_count, holder.likeDec);

            // The count label is shown only for a positive like count, and the fragment builds its
            // text from the followed users who liked the post.
            if (data.likeCount > 0) {
                holder.likeDec.setVisibility(View.VISIBLE);
                mFragment.setupLikeString(data.followingLikedUsers, data.likeCount, data, holder.itemView.getContext(), holder.likeDec, 0);
            } else {
                holder.likeDec.setVisibility(View.GONE);
            }
        }

        // The single holder is filled only when the first item carries a POI; a row holder always
        // goes to loadMultiplePoi.
        if (holder instanceof SingleViewHolder && data.newsfeedPostItems != null && data.newsfeedPostItems.size() > 0 && data.newsfeedPostItems.get(0).poi != null) {
            loadSinglePoi((SingleViewHolder) holder, data.newsfeedPostItems.get(0));
        } else if (holder instanceof RowViewHolder) {
            loadMultiplePoi((RowViewHolder) holder);
        }
    }

    /**
     * Builds a fresh adapter on every bind and attaches it to the nested horizontal list, reusing
     * this item's pool. Adds one child item per post item and builds the text for the share
     * button.
     */
    private void loadMultiplePoi(RowViewHolder holder) {
        NorviTixRecyclerViewAdapter adapter = new NorviTixRecyclerViewAdapter();
        holder.recyclerView.setRecycledViewPool(mPool);
        holder.recyclerView.setHasFixedSize(true);
        holder.recyclerView.setAdapter(adapter);
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));

        // A reused holder keeps its decorations, so spacing is added only once; adding it on every
        // bind would stack the margins.
        if (holder.recyclerView.getItemDecorationCount() == 0)
        {
            CommonItemDecoration spacingDecoration = new CommonItemDecoration(16, 0, 0, 0, true, holder.itemView.getContext());
            // Position 0 gets an override margin, set apart from the spacing used for the other
            // children.
            spacingDecoration.addOverrideItemMargin(0, new CommonItemDecoration.Margin(0));
            holder.recyclerView.addItemDecoration(spacingDecoration);
        }

        // The share text starts with the title and appends each item's large message wrapped in
        // newlines; two items with messages A and B give title + "\nA\n\nB\n".
        String shareMessages = holder.itemView.getContext().getString(R.string.share_shortlist_title);
        // The list is non-null here because a row holder exists only when isRow() saw more than
        // one item.
        for (NewsFeedPostModel m : data.newsfeedPostItems) {
            adapter.add(new NewsFeedSinglePoiItem(mFragment, m, poiClick));
            if (m.shareMessages != null) {
                shareMessages += "\n" + m.shareMessages.large + "\n";
            }
        }

        if (shareClick != null) {
            holder.share.setOnClickListener(shareClick);
            // The default tag holds the text, while the post id and post type sit under the
            // tag_like and tv_wishlist_count keys, which serve here as generic slots the share
            // listener reads.
            holder.share.setTag(shareMessages);
            holder.share.setTag(R.id.tag_like, data.newsfeedPostId);
            holder.share.setTag(R.id.tv_wishlist_count, data.type);
        }
    }

    /**
     * Fills the inline POI card from the first post item. The caller ensures model.poi is
     * non-null, and every branch below relies on that.
     */
    private void loadSinglePoi(SingleViewHolder viewHolder, NewsFeedPostModel model) {
        if (model.poi.doorPhoto != null && model.poi.doorPhoto.getUrls() != null) {
            // With a photo available the plain background is kept, and the callback swaps in a
            // tinted copy only when the load reports false.
            viewHolder.poiImage.setBackgroundResource(R.drawable.poi_image_bg);
            viewHolder.poiImage.loadImageUrl(data.newsfeedPostItems.get(0).poi.doorPhoto.getUrls().thumbnail);
            viewHolder.poiImage.setCallback(new ImageLoadingTimeControllerListener<Boolean>() {
                @Override
                public void onCallback(Boolean data) {
                    if (!data) {
                        // mutate() gives this view its own drawable state, so the tint does not
                        // spread to other views built from the same resource.
                        Drawable loadingDrawable = ContextCompat.getDrawable(viewHolder.poiImage.getContext(), R.drawable.poi_image_bg).mutate();
                        DrawableCompat.setTint(loadingDrawable, ContextCompat.getColor(viewHolder.poiImage.getContext(), R.color.news_feed_boost_poi_item_color));
                        viewHolder.poiImage.setBackgroundDrawable(loadingDrawable);
                    }
                }
            });

        } else {
            // With no door photo the tinted background is shown at once and no image URL is
            // loaded.
            Drawable loadingDrawable = ContextCompat.getDrawable(viewHolder.poiImage.getContext(), R.drawable.poi_image_bg).mutate();
            DrawableCompat.setTint(loadingDrawable, ContextCompat.getColor(viewHolder.poiImage.getContext(), R.color.news_feed_boost_poi_item_color));
            viewHolder.poiImage.setBackgroundDrawable(loadingDrawable);
            viewHolder.poiImage.loadImageUrl(null);
        }

        // Cleared when the name is empty so a recycled holder does not keep the previous POI's
        // title.
        if (!StringUtils.isEmpty(model.poi.name)) {
            viewHolder.poiTitle.setText(model.poi.name);
        } else {
            viewHolder.poiTitle.setText("");
        }

        // Reset first, so null or empty categories leave the subtitle blank instead of keeping old
        // text.
        viewHolder.poiType.setText("");
        if (model.poi.categories != null && model.poi.categories.size() > 0) {
            StringBuilder subTitle = new StringBuilder();
            if (model.poi.district != null && !StringUtils.isBlank(model.poi.district.getName())) {
                subTitle.append(model.poi.district.getName());
            }

            // append cuisine categories if any
            for (CategoryModel category : model.poi.categories) {
                if (category.getName() != null && category.getCategoryTypeId() == CategoryTypeEnum.Cuisine.ordinal()) {
                    // Example: district "Central" with cuisines "Italian" and "Pizza" gives
                    // "Central/Italian/Pizza". With no district it is "Italian/Pizza". Null or
                    // empty categories leave poiType empty.
                    String seperator = subTitle.length() == 0 ? "" : "/";
                    subTitle.append(seperator + category.getName());
                }
            }
            viewHolder.poiType.setText(subTitle);
        }

        // The same POI is tagged on image, title and subtitle, so a tap on any of them reaches
        // poiClick with the right POI.
        if (poiClick != null) {
            viewHolder.poiImage.setOnClickListener(poiClick);
            viewHolder.poiTitle.setOnClickListener(poiClick);
            viewHolder.poiType.setOnClickListener(poiClick);

            viewHolder.poiImage.setTag(model.poi);
            viewHolder.poiTitle.setTag(model.poi);
            viewHolder.poiType.setTag(model.poi);
        }

        // The share button is wired only when both the listener and the share messages exist. The
        // post's short URL is copied onto the POI so the listener can read it from the single POI
        // tag.
        if (sr2ShareClick != null && model.shareMessages != null) {
            viewHolder.share.setOnClickListener(sr2ShareClick);
            if (model.poi != null) {
                model.poi.shortenUrl = model.shortenUrl;
            }
            viewHolder.share.setTag(model.poi);
            viewHolder.share.setTag(R.id.tag_like, model.shareMessages);
            viewHolder.share.setTag(R.id.tv_wishlist_count, data.newsfeedPostId);
            viewHolder.share.setTag(R.id.tag_icon_img, data.type);
        }

        setupBookmarkPoiLayout(viewHolder, model.poi);
    }

    /**
     * Configures the bookmark switch and its count label for one POI, then hands it to a
     * BookmarkWidgetHelper. Boosted POIs (boostId > 0) get a different negative image and
     * background, while both branches set the same text colours.
     */
    private void setupBookmarkPoiLayout(final SingleViewHolder holder, final PoiModel poiModel) {
        // set negative resource image
        if (poiModel.boostId > 0) {
            holder.poiBookmarkImg.setNegativeViewResource(R.drawable.poi_bookmark_img_negative_0114);
            holder.poiBookmarkImg.setNegativeViewBgResource(R.drawable.poi_bookmark_img_negative_bg_0103);
            poiModel.unBookmarkedTextColor = R.color.un_bookmarked_text_color;
            poiModel.bookmarkedTextColor = R.color.un_bookmarked_text_color;
        } else {
            holder.poiBookmarkImg.setNegativeViewResource(R.drawable.poi_bookmark_img_negative_011c);
            holder.poiBookmarkImg.setNegativeViewBgResource(R.drawable.poi_bookmark_img_negative_bg_0118);
            poiModel.unBookmarkedTextColor = R.color.un_bookmarked_text_color;
            poiModel.bookmarkedTextColor = R.color.un_bookmarked_text_color;
        }
        holder.poiBookmarkImg.setSelected(poiModel.isBookmarked);
        NewsfeedOfferInfoItem.setMyBookMarkCount(holder.poiBookmarkCount, poiModel.bookmarkedUserCount);

        BookmarkWidgetHelper.BookmarkListener listener = new BookmarkWidgetHelper.BookmarkListener() {
            @Override
            public void gotoSr2Category(PoiBookmarkCategoryRootModel model, View v) {
                if (v != null)
                {
                    v.setTag(R.id.book_mark_post_brand, poiModel);
                }
                mFragment.gotoSr2Category(model, v);
            }

            @Override
            public void bookmark(boolean isMybookmark) {

            }

        };

        new BookmarkWidgetHelper(listener, holder.poiBookmarkImg, poiModel, poiModel.regionId);

        // For boosted POIs the negative background is cast to AnimationDrawable and animates only
        // while the POI is not bookmarked; once bookmarked it stops.
        if (poiModel.boostId > 0) {
            if (!poiModel.isBookmarked) {
                ((AnimationDrawable)holder.poiBookmarkImg.getNegativeViewBackground()).start();
            } else {
                ((AnimationDrawable)holder.poiBookmarkImg.getNegativeViewBackground()).stop();
            }
        }

        // The colour comes from the POI's state, read after the helper is set up.
        holder.poiBookmarkCount.setTextColor(holder.itemView.getResources().getColor(poiModel.isBookmarked ? poiModel.bookmarkedTextColor : poiModel.unBookmarkedTextColor));
    }

    /**
     * Reports an impression once per post id, and only when that id is still in the helper's
     * pending set. It sends one event per item with a POI, then one newsfeed event, then removes
     * the id so later rebinds stay silent. For example, post 42 with two POIs in the set gives
     * three events and drops 42.
     */
    public void onIMP() {
        if (mIMPHelper != null && mIMPHelper.postIds.size() > 0) {
            long postId = data.newsfeedPostId;
            if (mIMPHelper.postIds.contains(postId)) {
                if (data.newsfeedPostItems != null) {
                    for (int i = 0; i < data.newsfeedPostItems.size(); i++) {
                        if (data.newsfeedPostItems.get(i).poi != null) {
                            AnalyticsTracker.getInstance().trackEvent(mContext, GAActionGroupEnum.PromotionRelated.getGaTagName(),
                                    GAActionNameEnum.IMPPOI.getGaTagName(), "CityID:" + data.newsfeedPostItems.get(i).poi.regionId +
                                            "; POIID:" + data.newsfeedPostItems.get(i).poi.poiId + "; Type:General; Sr:17");
                        }
                    }
                }
                AnalyticsTracker.getInstance().trackEvent(mContext, GAActionGroupEnum.PromotionRelated.getGaTagName(),
                        GAActionNameEnum.IMPNEWSFEED.getGaTagName(), "CityID:" + NorviTixApplication.getInstance().getSettingManager().getRegionId() +
                                "; PostId:" + postId + "; Type:" + data.type + "; Sr:" + mIMPHelper.getSr());
                mIMPHelper.postIds.remove(postId);
            }
        }
    }

    public void setIMPHelper(ImpHelper imphelper) {
        this.mIMPHelper = imphelper;
    }

    /**
     * Holder shared by both layouts. Name, date and photo are looked up inside the header group,
     * and like and share inside the action bar, so both layouts must contain all these ids.
     */
    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        public TextView likeDec;
        public LikeButton like;
        public ImageView share;
        public ViewGroup header;
        public ViewGroup actionBarLayout;
        public TextView name;
        public TextView date;
        public NetworkImageView userPhoto;

        public ViewHolder(View itemView) {
            super(itemView);
            header = (ViewGroup) itemView.findViewById(R.id.rrSearchSetting);
            actionBarLayout = (ViewGroup) itemView.findViewById(R.id.action_bar);
            likeDec = (TextView) itemView.findViewById(R.id.tvNameOfPromo);
            name = (TextView) header.findViewById(R.id.title);
            date = (TextView) header.findViewById(R.id.date);
            userPhoto = (NetworkImageView) header.findViewById(R.id.iv_newsfeed_posts_item_user_icon);
            // The placeholder and the error image are the same drawable, so a missing user photo
            // looks like one still loading.
            userPhoto.setPlaceholderDrawable(itemView.getContext().getResources().getDrawable(R.drawable.news_feed_find_friends_view_item_get_drawable));
            userPhoto.setErrorDrawable(itemView.getContext().getResources().getDrawable(R.drawable.news_feed_find_friends_view_item_get_drawable));
            like = (LikeButton) actionBarLayout.findViewById(R.id.righttxt);
            share = (ImageView) actionBarLayout.findViewById(R.id.rule_top_layout);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
        }
    }

    /**
     * Row variant, which adds only the nested horizontal list for the child POI cards.
     */
    static class RowViewHolder extends ViewHolder {
        RecyclerView recyclerView;

        public RowViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rvWishListView);
        }
    }

    /**
     * Inline variant holding the single POI card's views, with the image's error drawable set once
     * at creation.
     */
    static class SingleViewHolder extends ViewHolder {
        public NetworkImageView poiImage;
        public TextView poiTitle;
        public TextView poiType;
        public AnimationSwitch poiBookmarkImg;
        public TextView poiBookmarkCount;

        public SingleViewHolder(View itemView) {
            super(itemView);
            poiBookmarkImg = (AnimationSwitch) itemView.findViewById(R.id.iv_wishlist_image);
            poiBookmarkCount = (TextView) itemView.findViewById(R.id.tv_wishlist_image_count);
            poiImage = (NetworkImageView) itemView.findViewById(R.id.iv_location_image);
            poiTitle = (TextView) itemView.findViewById(R.id.tv_wishlist_title);
            poiType = (TextView) itemView.findViewById(R.id.tv_wishlist_location);

            poiImage.setErrorDrawable(itemView.getResources().getDrawable(R.drawable.news_feed_boost_poi_item_get_drawable));
        }
    }
}
