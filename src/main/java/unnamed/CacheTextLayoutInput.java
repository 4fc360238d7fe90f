/*
 * Renders one news-feed post in which a followed user bookmarked points of interest, as either a
 * single POI card or a horizontal list of POIs. The constructor makes that choice once, from
 * whether the post holds more than one item, and the choice then fixes the layout, the view type
 * and the holder class. Each bind fills the shared header (name, photo, time, like bar) and then
 * fills either the single POI's image, text and bookmark widget, or a nested adapter of post items
 * with a combined share text. Each bind also sets the context field and reports impressions for
 * this post at most once, by removing its id from the tracker's pending set.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.newsfeed.NewsFeedPostModel;
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.newsfeed.NewsFeedFragment;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.enums.CategoryTypeEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.util.ArrayList;
import java.util.List;

public class CacheTextLayoutInput extends SocialBarBinder implements NewsFeedItem {
    private NewsfeedRootModel.NewsFeedModel newsFeedModel;
    /**
     * Set only in the constructor, so later changes to the post list do not switch this item
     * between card and list.
     */
    private boolean isMultiPost;
    /**
     * Created only for multi-post items and handed to the nested RecyclerView on every bind, so
     * its item views can be reused across rebinds of this item.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;
    private View.OnClickListener poiClickListener;
    private View.OnClickListener poiShareListener;
    private NewsFeedFragment fragment;
    private View.OnClickListener userClickListener;
    private View.OnClickListener likeClickListener;
    private View.OnClickListener shareClickListener;
    /**
     * Null until setImpressionTracker is called, and trackImpressions reports nothing while it is
     * null.
     */
    private ImpHelper impressionTracker;
    /**
     * Set at the start of bindHeader and read by trackImpressions, so tracking needs at least one
     * bind to have happened first.
     */
    private Context context;

    public CacheTextLayoutInput(NewsFeedFragment fragment, NewsfeedRootModel.NewsFeedModel newsFeedModel,
                                final View.OnClickListener userClickListener,
                                final View.OnClickListener likeClickListener,
                                final View.OnClickListener shareClickListener,
                                final View.OnClickListener poiShareListener,
                                final View.OnClickListener poiClickListener) {
        this.newsFeedModel = newsFeedModel;
        // hasMultiplePosts reads newsFeedModel, so the model must be assigned before this call.
        isMultiPost = hasMultiplePosts();
        if (isMultiPost) {
            this.recycledViewPool = new RecyclerView.RecycledViewPool();
        }
        this.fragment = fragment;
        this.userClickListener = userClickListener;
        this.likeClickListener = likeClickListener;
        this.shareClickListener = shareClickListener;
        this.poiClickListener = poiClickListener;
        this.poiShareListener = poiShareListener;
    }

    @Override
    public int getLayoutId() {
        return isMultiPost ? com.norvitix.android.R.layout.item_news_feed_post_poi_rows
                : com.norvitix.android.R.layout.item_news_feed_post_poi;
    }

    @Override
    public int getTypeId() {
        // The id is the hash of the holder class, so every list item shares one view type and
        // every card shares another, and a recycled view always matches the holder that
        // createHolder builds for it.
        return isMultiPost ? PoiListViewHolder.class.hashCode() : PoiViewHolder.class.hashCode();
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast holds because createHolder builds only HeaderHolder subclasses.
        bindHeader((HeaderHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createHolder(view);
    }

    protected HeaderHolder createHolder(View view) {
        return isMultiPost ? new PoiListViewHolder(view) : new PoiViewHolder(view);
    }

    private boolean hasMultiplePosts() {
        // A null model, a null list, or 0 or 1 items gives false; for example, 2 items gives true
        // and the list layout.
        return newsFeedModel != null && newsFeedModel.newsfeedPostItems != null && newsFeedModel.newsfeedPostItems.size() > 1;
    }

    protected void bindHeader(final HeaderHolder holder) {
        final HeaderHolder localHolder = holder;
        // Captured before trackImpressions, which passes this context to the analytics calls.
        context = localHolder.itemView.getContext();
        trackImpressions();

        if (newsFeedModel.user != null) {
            List<TextSpanHelper.UsernameSpan> usernameSpans = new ArrayList<>();
            if (!TextUtils.isEmpty(newsFeedModel.user.getUsername())) {
                final int color = Color.parseColor("#3e3e3e");
                // The size is whatever ActivityFormatter.computeTextSize returns for this context
                // and 16.0F, unboxed from the returned Integer.
                final int size = ((Integer) ActivityFormatter.computeTextSize(new Object[]{localHolder.itemView.getContext(),
                        Float.valueOf(16.0F)}, 1160793809, -1160793801, (int) System.currentTimeMillis())).intValue();

                // The bold span is added only for a non-empty username, so an empty name leaves
                // the header text without styling.
                final TextSpanHelper.UsernameSpan userSpan = new TextSpanHelper.UsernameSpan(color, Typeface.BOLD, size,
                        newsFeedModel.user.getUsername());
                usernameSpans.add(userSpan);
            }
            String headText = "";
            // This is the same more-than-one test as hasMultiplePosts, and the plural string also
            // takes the item count; for example, 3 items passes the username and 3.
            if (newsFeedModel.newsfeedPostItems != null && newsFeedModel.newsfeedPostItems.size() > 1) {
                headText += localHolder.itemView.getContext().getString(com.daltelor.R.string.newsfeed_followings_bookmarkedpois_subject, newsFeedModel.user.getUsername(), newsFeedModel.newsfeedPostItems.size());
            } else {
                headText += localHolder.itemView.getContext().getString(com.daltelor.R.string.newsfeed_followings_bookmarkedpoi_subject, newsFeedModel.user.getUsername());
            }
            localHolder.headerTitleView.setText(TextSpanHelper.buildSpannable(headText, usernameSpans));

            // The previous image is cleared first because holders are recycled, and a new one
            // loads only when the user has photo URLs.
            localHolder.headerUserPhoto.loadImageUrl(null);
            if (newsFeedModel.user.getPhoto() != null && newsFeedModel.user.getPhoto().getUrls() != null) {
                localHolder.headerUserPhoto.load(newsFeedModel.user.getPhoto().getUrls(), NetworkImageView.ORImageType.Home_icon);
            }

            if (userClickListener != null) {
                // The user goes in as the tag so one shared listener can tell which user was
                // tapped.
                localHolder.headerTitleView.setTag(newsFeedModel.user);
                localHolder.headerUserPhoto.setTag(newsFeedModel.user);
                localHolder.headerTitleView.setOnClickListener(userClickListener);
                localHolder.headerUserPhoto.setOnClickListener(userClickListener);
            }
        }

        if (!TextUtils.isEmpty(newsFeedModel.activityTime)) {
            // The text is set in both branches so a recycled view never keeps the previous post's
            // time.
            localHolder.headerDateView.setText(ActivityFormatter.formatActivityTime(localHolder.itemView.getContext(), newsFeedModel.activityTime));
        } else {
            localHolder.headerDateView.setText("");
        }
        if (likeClickListener != null) {
            // Runs only when a like listener exists; it reads the region ID from the fragment, so
            // fragment must be non-null here.
            super.bindLikeButton(localHolder.headerBottomBar, newsFeedModel, likeClickListener, userClickListener, fragment.getmRegionID());
        }
        // The single card needs a first item carrying a POI. A list holder is bound as a list.
        if (localHolder instanceof PoiViewHolder && newsFeedModel.newsfeedPostItems != null && newsFeedModel.newsfeedPostItems.size() > 0
                && newsFeedModel.newsfeedPostItems.get(0).poi != null) {
            bindPoi((PoiViewHolder) localHolder, newsFeedModel.newsfeedPostItems.get(0));
        } else if (localHolder instanceof PoiListViewHolder) {
            bindPoiList((PoiListViewHolder) localHolder);
        }
    }

    private void bindPoiList(PoiListViewHolder holder) {
        final MultiTypeAdapter adapter = new MultiTypeAdapter();
        // Every bind builds a new adapter and layout manager, but the pool stays the one owned by
        // this item.
        holder.recyclerView.setRecycledViewPool(recycledViewPool);
        holder.recyclerView.setHasFixedSize(true);
        holder.recyclerView.setAdapter(adapter);
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The count check keeps rebinds of the same view from stacking another spacing decoration.
        if (holder.recyclerView.getItemDecorationCount() == 0) {
            SpacingItemDecoration decoration = new SpacingItemDecoration(16,
                    0, 0, 0, true, holder.itemView.getContext());
            SpacingItemDecoration.Spacing spacing = new SpacingItemDecoration.Spacing(0);
            decoration.setSpacing(0, spacing);
            holder.recyclerView.addItemDecoration(decoration);
        }

        // The share text starts from the shortlist title string, and the loop below appends to it.
        String shareMessage = holder.itemView.getContext().getString(com.daltelor.R.string.share_shortlist_title);

        // The list is non-null here because the list holder exists only when the constructor saw
        // more than one item.
        for (NewsFeedPostModel postModel : newsFeedModel.newsfeedPostItems) {
            NewsFeedPostItem postItem = new NewsFeedPostItem(fragment, postModel, poiClickListener);
            adapter.addItem(postItem);
            // A post without shareMessages adds nothing. Each large message is wrapped in newlines,
            // so a title T with messages A and B gives "T\nA\n\nB\n".
            if (postModel.shareMessages != null) {
                shareMessage += "\n" + postModel.shareMessages.large + "\n";
            }
        }
        if (shareClickListener != null) {
            // The default tag holds the combined share text, tag1 the post id and tag2 the post
            // type, all for the shared share listener.
            holder.headerShareButton.setOnClickListener(shareClickListener);
            holder.headerShareButton.setTag(shareMessage);
            holder.headerShareButton.setTag(com.norvitix.android.R.id.tag1, newsFeedModel.newsfeedPostId);
            holder.headerShareButton.setTag(com.norvitix.android.R.id.tag2, newsFeedModel.type);
        }
    }

    private void bindPoi(final PoiViewHolder holder, NewsFeedPostModel newsFeedPostModel) {

        // The placeholder background shows while the thumbnail loads. bindPoi is only called with
        // item 0, so reading item 0 from the model below loads this same photo.
        if (newsFeedPostModel.poi.doorPhoto != null && newsFeedPostModel.poi.doorPhoto.getUrls() != null) {
            holder.poiImageView.setBackgroundResource(com.norvitix.android.R.drawable.placeholder_bg);
            holder.poiImageView.loadImageUrl(newsFeedModel.newsfeedPostItems.get(0).poi.doorPhoto.getUrls().getThumbnail());
            holder.poiImageView.setCallback(new ImageLoadingTimeControllerListener() {
                @Override
                public void onCallback(Object obj) {
                    // The callback receives a Boolean telling whether the load succeeded.
                    applyPlaceholder((Boolean) obj);
                }

                public void applyPlaceholder(Boolean success) {
                    if (!success) {
                        // On failure the placeholder is mutated before tinting, so the tint does
                        // not change other users of the same drawable.
                        Drawable resource = ContextCompat.getDrawable(holder.poiImageView.getContext(), com.norvitix.android.R.drawable.placeholder_bg).mutate();
                        DrawableCompat.setTint(resource, ContextCompat.getColor(holder.poiImageView.getContext(), com.norvitix.mpsdk.R.color.lrg));
                        holder.poiImageView.setBackgroundDrawable(resource);
                    }
                }
            });
        } else {
            // With no photo URLs, the view shows the tinted placeholder, and the null URL clears
            // any image left from an earlier bind.
            Drawable resource = ContextCompat.getDrawable(holder.poiImageView.getContext(), com.norvitix.android.R.drawable.placeholder_bg).mutate();
            DrawableCompat.setTint(resource, ContextCompat.getColor(holder.poiImageView.getContext(), com.norvitix.mpsdk.R.color.lrg));
            holder.poiImageView.setBackgroundDrawable(resource);
            holder.poiImageView.loadImageUrl(null);
        }

        if (!TextUtils.isEmpty(newsFeedPostModel.poi.name)) {
            holder.poiTitleView.setText(newsFeedPostModel.poi.name);
        } else {
            // The title is cleared for an empty name so a recycled view does not keep the previous
            // POI's title.
            holder.poiTitleView.setText("");
        }

        // Builds the district followed by cuisine names joined with "/". For example, district
        // "Central" with cuisines "Italian" and "Pizza" gives "Central/Italian/Pizza". With no
        // district, the first cuisine has no leading slash. Non-cuisine categories and null names
        // are skipped. With no categories, the view text is empty.
        holder.poiTypeView.setText("");
        if (newsFeedPostModel.poi.categories != null && newsFeedPostModel.poi.categories.size() > 0) {
            StringBuilder categoriesStr = new StringBuilder();
            if (newsFeedPostModel.poi.district != null && !StringUtils.isBlank(newsFeedPostModel.poi.district.getName())) {
                categoriesStr.append(newsFeedPostModel.poi.district.getName());
            }
            for (CategoryModel categoryModel : newsFeedPostModel.poi.categories) {
                if (categoryModel.getName() != null) {
                    // The category type id is compared with the Cuisine constant's ordinal, so
                    // this depends on the enum's declaration order matching those ids.
                    if (categoryModel.getCategoryTypeId() == CategoryTypeEnum.Cuisine.ordinal()) {
                        categoriesStr.append(categoriesStr.length() == 0 ? categoryModel.getName() : ("/" + categoryModel.getName()));
                    }
                }
            }
            holder.poiTypeView.setText(categoriesStr);
        }
        if (poiClickListener != null) {
            // The three views share the POI click listener, and each carries the POI as its tag so
            // the listener knows which POI was tapped.
            holder.poiImageView.setOnClickListener(poiClickListener);
            holder.poiTitleView.setOnClickListener(poiClickListener);
            holder.poiTypeView.setOnClickListener(poiClickListener);
            holder.poiImageView.setTag(newsFeedPostModel.poi);
            holder.poiTitleView.setTag(newsFeedPostModel.poi);
            holder.poiTypeView.setTag(newsFeedPostModel.poi);
        }

        // The POI share button is wired only when the post has share messages; the short URL is
        // copied onto the POI, which the listener receives as the default tag.
        if (poiShareListener != null && newsFeedPostModel.shareMessages != null) {
            holder.headerShareButton.setOnClickListener(poiShareListener);
            if (newsFeedPostModel.poi != null) {
                newsFeedPostModel.poi.shortenUrl = newsFeedPostModel.shortenUrl;
            }
            holder.headerShareButton.setTag(newsFeedPostModel.poi);
            // tag1 holds the share messages, tag2 the post id and tag3 the post type.
            holder.headerShareButton.setTag(com.norvitix.android.R.id.tag1, newsFeedPostModel.shareMessages);
            holder.headerShareButton.setTag(com.norvitix.android.R.id.tag2, newsFeedModel.newsfeedPostId);
            holder.headerShareButton.setTag(com.norvitix.android.R.id.tag3, newsFeedModel.type);
        }
        bindBookmark(holder, newsFeedPostModel.poi);
    }

    private void bindBookmark(final PoiViewHolder holder, final PoiModel poi) {
        // Boosted POIs get the boosted icon and an animated background. Both branches set the same
        // white count color.
        if (poi.boostId > 0) {
            holder.bookmarkButton.setNegativeViewResource(com.norvitix.android.R.drawable.bookmark_off_boost);
            holder.bookmarkButton.setNegativeViewBgResource(com.norvitix.android.R.drawable.bookmark_boosted_animation);

            poi.unBookmarkedTextColor = com.norvitix.mpsdk.R.color.w;
            poi.bookmarkedTextColor = com.norvitix.mpsdk.R.color.w;
        } else {
            holder.bookmarkButton.setNegativeViewResource(com.norvitix.android.R.drawable.bookmark_w);
            holder.bookmarkButton.setNegativeViewBgResource(com.norvitix.android.R.drawable.bookmark_outline_w);

            poi.unBookmarkedTextColor = com.norvitix.mpsdk.R.color.w;
            poi.bookmarkedTextColor = com.norvitix.mpsdk.R.color.w;
        }

        // Selection mirrors the POI's bookmark state before the helper takes over the button.
        holder.bookmarkButton.setSelected(poi.isBookmarked);
        NewsFeedOfferInfoAdapter.setCountText(holder.bookmarkCountView, poi.bookmarkedUserCount);
        // The helper is given the button, the POI and its region. Category navigation is forwarded
        // to the fragment with the POI tagged on the view, and the bookmark callback does nothing.
        new BookmarkWidgetHelper(new BookmarkWidgetHelper.BookmarkListener() {
            @Override
            public void gotoSr2Category(PoiBookmarkCategoryRootModel boomarkCategoryRootModel, View view) {
                if (view != null) {
                    view.setTag(com.norvitix.android.R.id.poi_model, poi);
                }
                fragment.gotoSr2Category(boomarkCategoryRootModel, view);
            }

            @Override
            public void bookmark(boolean isBookmarked) {
            }
        }, holder.bookmarkButton, poi, poi.regionId);
        if (poi.boostId > 0) {
            // The cast depends on the animated background set above for boosted POIs. The
            // animation runs while the POI is not bookmarked and stops once it is.
            if (!poi.isBookmarked) {
                ((AnimationDrawable) holder.bookmarkButton.getNegativeViewBackground()).start();
            } else {
                ((AnimationDrawable) holder.bookmarkButton.getNegativeViewBackground()).stop();
            }
        }
        // The color fields hold resource ids, which are resolved here against the item view's
        // resources.
        holder.bookmarkCountView.setTextColor(holder.itemView.getResources().getColor(poi.isBookmarked ? poi.bookmarkedTextColor : poi.unBookmarkedTextColor));
    }

    @Override
    public void trackImpressions() {
        // Reports only when the tracker has pending ids and this post's id is among them.
        if (impressionTracker != null && impressionTracker.postIds.size() > 0) {
            long serveid = newsFeedModel.newsfeedPostId;
            if (impressionTracker.postIds.contains(serveid)) {
                if (newsFeedModel.newsfeedPostItems != null) {
                    // One POI impression event is sent per item that has a POI, carrying that
                    // POI's region id and POI id.
                    for (int i = 0; i < newsFeedModel.newsfeedPostItems.size(); i++) {
                        if (newsFeedModel.newsfeedPostItems.get(i).poi != null) {
                            AnalyticsTracker.getInstance().trackEvent(context,
                                    GAActionGroupEnum.PromotionRelated.getGaTagName(),
                                    GAActionNameEnum.IMPPOI.getGaTagName(),
                                    "CityID:" + newsFeedModel.newsfeedPostItems.get(i).poi.regionId
                                            + "; POIID:" + newsFeedModel.newsfeedPostItems.get(i).poi.poiId + "; Type:General; Sr:17");
                        }

                    }
                }
                // A feed impression event follows, with the app's current city id, this post's id
                // and type, and the tracker's Sr value.
                AnalyticsTracker.getInstance().trackEvent(context, GAActionGroupEnum.PromotionRelated.getGaTagName(), GAActionNameEnum.IMPNEWSFEED.getGaTagName(), "CityID:" + ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0],
                        -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettings().getCityId()
                        + "; PostId:" + serveid
                        + "; Type:" + newsFeedModel.type
                        + "; Sr:" + impressionTracker.getSr());

                // Removing the id makes later binds of this post report nothing; the long is
                // boxed, so the matching id value is removed.
                impressionTracker.postIds.remove(serveid);
            }
        }
    }

    @Override
    public void setImpressionTracker(ImpHelper impressionTracker) {
        this.impressionTracker = impressionTracker;
    }

    /**
     * Holds the header views shared by both layouts. Title, date and photo are looked up inside
     * the header container, while the share button and bottom bar are looked up in the whole item
     * view.
     */
    public static class HeaderHolder extends NorviTixRecyclerViewHolder {
        public ViewGroup headerView;
        public TextView headerTitleView;
        public TextView headerDateView;
        public NetworkImageView headerUserPhoto;
        public ImageView headerShareButton;
        public View headerBottomBar;

        public HeaderHolder(View view) {
            super(view);
            headerView = (ViewGroup) view.findViewById(com.norvitix.android.R.id.header);
            headerTitleView = (TextView) headerView.findViewById(com.lihang.R.id.title);
            headerDateView = (TextView) headerView.findViewById(com.norvitix.android.R.id.date);
            headerUserPhoto = (NetworkImageView) headerView.findViewById(com.norvitix.android.R.id.user_photo);
            // The avatar drawable serves as both placeholder and error image for the user photo.
            headerUserPhoto.setPlaceholderDrawable(view.getContext().getResources().getDrawable(com.norvitix.android.R.drawable.myor_avatar));
            headerUserPhoto.setErrorDrawable(view.getContext().getResources().getDrawable(com.norvitix.android.R.drawable.myor_avatar));

            headerShareButton = (ImageView) view.findViewById(com.norvitix.android.R.id.socialBarShare);
            headerBottomBar = view.findViewById(com.norvitix.android.R.id.socialBottomBar);

        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
        }
    }

    /**
     * Holder for the single-POI card, adding the image, text, bookmark button and count views to
     * the header views.
     */
    static class PoiViewHolder extends HeaderHolder {
        public NetworkImageView poiImageView;
        public TextView poiTitleView;
        public TextView poiTypeView;
        public AnimationSwitch bookmarkButton;
        public TextView bookmarkCountView;

        public PoiViewHolder(View view) {
            super(view);
            bookmarkButton = (AnimationSwitch) view.findViewById(com.norvitix.android.R.id.poi_bookmark_img);
            bookmarkCountView = (TextView) view.findViewById(com.norvitix.android.R.id.poi_bookmark_count);
            poiImageView = (NetworkImageView) view.findViewById(com.norvitix.android.R.id.poi_image);
            poiTitleView = (TextView) view.findViewById(com.norvitix.android.R.id.poi_title);
            poiTypeView = (TextView) view.findViewById(com.norvitix.android.R.id.poi_type);
            // A failed load of the POI image shows the door-photo placeholder.
            poiImageView.setErrorDrawable(view.getResources().getDrawable(com.norvitix.android.R.drawable.placeholder_doorphoto));
        }
    }

    /**
     * Holder for the multi-POI layout, adding the nested horizontal RecyclerView that bindPoiList
     * fills.
     */
    static class PoiListViewHolder extends HeaderHolder {
        RecyclerView recyclerView;

        public PoiListViewHolder(View view) {
            super(view);
            recyclerView = (RecyclerView) view.findViewById(com.norvitix.android.R.id.recycler_view);
        }
    }

}
