/*
 * Binds a news-feed card for a promoted point of interest to a recycled row. It draws the photo,
 * name, district and cuisine line, first review, badges, share button and bookmark toggle. Binding
 * reads the first post item of the feed model and its POI; each setup step writes into the
 * holder's views. A separate impression step logs analytics once per POI id found in an injected
 * helper's pending set and then removes that id. Badge icons are fetched asynchronously and cached
 * per item by URL. A per-bind token on the badge container keeps late downloads from landing in a
 * row rebound since.
 */
package com.norvitix.android.ui.activity.newsfeed;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.network.models.GenericBadgeModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnalyticsTracker;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.ImpHelper;
import com.norvitix.android.ui.enums.CategoryTypeEnum;
import unnamed.CommonUtils;
import unnamed.StringUtils;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;

public class NewsFeedBoostPoiItem extends NorviTixRecyclerViewItem<NewsFeedBoostPoiItem.ViewHolder> {

    /**
     * Badge icon cache keyed by icon URL, filled by download callbacks and read by addBadge; it
     * lives as long as this item, so rebinding the same item reuses icons without refetching.
     */
    private final Map<String, Drawable> drawables = new HashMap<>();
    private final NewsFeedFragment mFragment;
    private final NewsfeedRootModel.NewsFeedModel model;
    private final View.OnClickListener shareClickListener;
    private final View.OnClickListener poiDetailClickListener;
    /**
     * Captured on every bind so onIMP has a context for the tracker; it stays null until the first
     * bind.
     */
    private Context mContext;
    /**
     * Optional; while null or holding no ids, onIMP logs nothing.
     */
    private ImpHelper mIMPHelper;

    public NewsFeedBoostPoiItem(NewsFeedFragment fragment, NewsfeedRootModel.NewsFeedModel model,
                                View.OnClickListener shareClickListener,
                                View.OnClickListener poiDetailClickListener) {
        this.mFragment = fragment;
        this.model = model;
        this.shareClickListener = shareClickListener;
        this.poiDetailClickListener = poiDetailClickListener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_news_feed_boost_poi;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Context is stored before onIMP runs because the tracking calls use it. onIMP runs ahead of
     * the guard, and its own catch swallows the failure when there is no post item or POI. When
     * the guard returns early, the views keep whatever a previous bind left in them.
     */
    @Override
    protected void onBindViewHolder(final ViewHolder viewHolder) {
        mContext = viewHolder.itemView.getContext();
        onIMP();
        if (model.newsfeedPostItems == null || model.newsfeedPostItems.size() <= 0 || model.newsfeedPostItems.get(0).poi == null) {
            return;
        }
        PoiModel poiModel = model.newsfeedPostItems.get(0).poi;
        setupBoostPoiBlock(poiModel);
        setupNewsFeedActionBar();
        setupBookmarkPoiLayout(poiModel);
    }

    /**
     * The share view carries the post's share messages as its tag so the shared listener can read
     * them from the clicked view; with no listener the button is hidden entirely.
     */
    private void setupNewsFeedActionBar() {
        if (shareClickListener != null) {
            viewHolder.share.setVisibility(View.VISIBLE);
            viewHolder.share.setTag(model.newsfeedPostItems.get(0).shareMessages);
            viewHolder.share.setOnClickListener(shareClickListener);
        } else {
            viewHolder.share.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the photo, title, type line, review block, row click and badges from the POI; the
     * parameter shadows the feed-model field, so "model" here is the POI.
     */
    private void setupBoostPoiBlock(PoiModel model) {
        // With a thumbnail URL the plain background is shown while loading, and the tinted one
        // replaces it only if the load reports failure (callback value false); without a URL the
        // tinted background is used at once.
        if (model.doorPhoto != null && model.doorPhoto.getUrls() != null) {
            viewHolder.poiImage.setBackgroundResource(R.drawable.poi_image_bg);
            viewHolder.poiImage.loadImageUrl(model.doorPhoto.getUrls().thumbnail);
            viewHolder.poiImage.setCallback(new ImageLoadingTimeControllerListener<Boolean>() {
                @Override
                public void onCallback(Boolean param) {
                    if (!param) {
                        // mutate() gives this view its own drawable state, so tinting it does not
                        // recolour other views that loaded the same resource.
                        Drawable bg = ContextCompat.getDrawable(viewHolder.poiImage.getContext(), R.drawable.poi_image_bg).mutate();
                        DrawableCompat.setTint(bg,
                                ContextCompat.getColor(viewHolder.poiImage.getContext(), R.color.news_feed_boost_poi_item_color));
                        viewHolder.poiImage.setBackgroundDrawable(bg);
                    }
                }
            });
        } else {
            Drawable bg = ContextCompat.getDrawable(viewHolder.poiImage.getContext(), R.drawable.poi_image_bg).mutate();
            DrawableCompat.setTint(bg, ContextCompat.getColor(viewHolder.poiImage.getContext(),
                    R.color.news_feed_boost_poi_item_color));
            viewHolder.poiImage.setBackgroundDrawable(bg);
            viewHolder.poiImage.loadImageUrl(null);
        }

        if (!StringUtils.isEmpty(model.name)) {
            viewHolder.poiTitle.setText(model.name);
        }

        // Builds the type line from the district name followed by every cuisine-type category,
        // joined with "/". For district "Central" with cuisines "Thai" and "Noodles" the text is
        // "Central/Thai/Noodles"; with no district it is "Thai/Noodles". Non-cuisine categories
        // are skipped, and if the list is null or empty the text is left unchanged.
        if (model.categories != null && model.categories.size() > 0) {
            StringBuilder categoryBuilder = new StringBuilder();
            if (model.district != null && !StringUtils.isBlank(model.district.getName())) {
                categoryBuilder.append(model.district.getName());
            }

            for (CategoryModel category : model.categories) {
                if (category.getName() != null && (category.getCategoryTypeId() == CategoryTypeEnum.Cuisine.ordinal())) {
                    // The separator is added only when something already precedes, so the line
                    // never starts with "/".
                    String seperator = categoryBuilder.length() == 0 ? "" : "/";
                    categoryBuilder.append(seperator + category.getName());
                }
            }
            viewHolder.poiType.setText(categoryBuilder);
        }

        // The review block and its divider are shown only when a first review exists; the avatar
        // and text are then set only for the parts that are present.
        if (model.reviews != null && model.reviews.size() > 0 && model.reviews.get(0) != null) {
            viewHolder.commentLayout.setVisibility(View.VISIBLE);
            viewHolder.separateLine.setVisibility(View.VISIBLE);
            ReviewModel reviewModel = model.reviews.get(0);
            if (reviewModel.user != null && reviewModel.user.photo != null && reviewModel.user.photo.getUrls() != null) {
                viewHolder.avatar.load(reviewModel.user.photo.getUrls(), NetworkImageView.ORImageType.Home_icon);
            }

            if (reviewModel.title != null) {
                // Two trailing spaces are appended before the literal escape sequences, real
                // newlines and [b], [u], [i] markup tags are stripped.
                String strTitle = reviewModel.title + "  ";
                strTitle = strTitle.replace("\\r\\n", "").
                        replace("\\n", "").
                        replace("\n", "").
                        replace("\\n", "").
                        replace("[b]", "").
                        replace("[/b]", "").
                        replace("[u]", "").
                        replace("[/u]", "").
                        replace("[i]", "").
                        replace("[/i]", "");
                final int thumbsResourceId = Sr2Activity.getRatingIcon(reviewModel.scoreSmile);
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ImageSpan thumbsSpan = null;
                // The icon is shown only when a context exists, the review is not flagged noScore
                // == 1 and the score maps to a nonzero drawable id.
                if (viewHolder.itemView.getContext() != null && reviewModel.noScore != 1 && thumbsResourceId != 0) {
                    // the leading "." is replaced by the score icon span
                    strTitle = ". " + strTitle;
                    thumbsSpan = new ImageSpan(viewHolder.itemView.getContext(), thumbsResourceId);
                    ssb.append(strTitle);
                    ssb.setSpan(thumbsSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    ssb.append(strTitle);
                }
                viewHolder.review.setText(ssb);
            }
        } else {
            viewHolder.commentLayout.setVisibility(View.GONE);
            viewHolder.separateLine.setVisibility(View.GONE);
        }

        if (this.poiDetailClickListener != null) {
            // The POI is stored as the row's tag so the shared detail listener can tell which POI
            // was clicked.
            viewHolder.itemView.setTag(model);
            viewHolder.itemView.setOnClickListener(this.poiDetailClickListener);
        }

        // Clearing first matters because setupBadge skips work when the container already has
        // children; a recycled row would otherwise keep the previous POI's badges.
        viewHolder.badge.removeAllViews();
        if (model.badges != null) {
            setupBadge(model.badges);
        }
    }

    /**
     * Adds one icon per badge that has an icon URL, in list order for cached icons but in arrival
     * order for downloaded ones, since each download adds its view when it completes.
     */
    private void setupBadge(final List<GenericBadgeModel> badges) {
        if (viewHolder.badge.getChildCount() > 0)
            return;

        viewHolder.badge.setGravity(Gravity.END);
        // A fresh identity token per call; a callback from an older bind finds a different tag and
        // does not add its icon, though it still fills the cache.
        final Object badgeToken = new Object();
        viewHolder.badge.setTag(badgeToken);
        for (final GenericBadgeModel genericBadge : badges) {
            if (genericBadge == null || genericBadge.icon == null) {
                continue;
            }

            final Drawable drawable = drawables.get(genericBadge.icon);
            if (drawable == null) {
                final NetworkImageView.Builder builder = new NetworkImageView.Builder()
                        .setUrl(genericBadge.icon)
                        .setCallback(new ImageLoadingTimeControllerListener<Bitmap>() {
                            @Override
                            public void onCallback(Bitmap param) {
                                // The bitmap is cached before the staleness check, so even a
                                // discarded download saves a fetch on the next bind.
                                drawables.put(genericBadge.icon, new BitmapDrawable(viewHolder.itemView.getResources(), param));
                                if (viewHolder.badge.getTag() != badgeToken) {
                                    return;
                                }
                                addBadge(genericBadge);
                            }
                        });
                NetworkImageView.loadBitmap(builder);
            } else {
                addBadge(genericBadge);
            }
        }
    }

    /**
     * Reads the drawable back from the cache, so it must only be called after the icon's URL has
     * been stored there. Right and bottom padding of 5 dp spaces icons inside the flow layout.
     */
    private void addBadge(GenericBadgeModel badge) {
        final int padding = CommonUtils.dpToPx(viewHolder.itemView.getContext(), 5);
        ImageView iconImageView = new ImageView(viewHolder.itemView.getContext());
        iconImageView.setImageDrawable(drawables.get(badge.icon));
        iconImageView.setPadding(0, 0, padding, padding);
        viewHolder.badge.addView(iconImageView);
    }


    /**
     * Chooses the negative-state artwork by whether the POI is boosted (boostId above zero),
     * writes text-colour resource ids back onto the POI, then wires the bookmark helper and
     * colours the count.
     */
    private void setupBookmarkPoiLayout(final PoiModel poiModel) {
        boolean hasBoost = poiModel.boostId > 0;
        if (hasBoost) {
            viewHolder.poiBookmarkImg.setNegativeViewResource(R.drawable.poi_bookmark_img_negative_0114);
            viewHolder.poiBookmarkImg.setNegativeViewBgResource(R.drawable.poi_bookmark_img_negative_bg_0103);
            poiModel.unBookmarkedTextColor = R.color.un_bookmarked_text_color;
            poiModel.bookmarkedTextColor = R.color.un_bookmarked_text_color;
        } else {
            viewHolder.poiBookmarkImg.setNegativeViewResource(R.drawable.poi_bookmark_img_negative_011c);
            viewHolder.poiBookmarkImg.setNegativeViewBgResource(R.drawable.poi_bookmark_img_negative_bg_0118);
            poiModel.unBookmarkedTextColor = R.color.un_bookmarked_text_color;
            poiModel.bookmarkedTextColor = R.color.un_bookmarked_text_color;
        }

        viewHolder.poiBookmarkImg.setSelected(poiModel.isBookmarked);
        NewsfeedOfferInfoItem.setMyBookMarkCount(viewHolder.poiBookmarkCount, poiModel.bookmarkedUserCount);

        // The helper is built for its side effects on the toggle; the bookmark callback is empty,
        // and category navigation is passed to the fragment with the POI attached to the view's
        // tag.
        new BookmarkWidgetHelper(new BookmarkWidgetHelper.BookmarkListener() {
            @Override
            public void bookmark(boolean isBookmark) {
            }

            @Override
            public void gotoSr2Category(PoiBookmarkCategoryRootModel rootModel, View view) {
                if (view != null) {
                    view.setTag(R.id.tag_poi_model, poiModel);
                }
                if (mFragment != null)
                    mFragment.gotoSr2Category(rootModel, view);
            }
        }, viewHolder.poiBookmarkImg, poiModel, poiModel.regionId);

        // For boosted POIs the negative background is cast to an animation: it runs while the POI
        // is not bookmarked and stops once it is. Unboosted POIs skip this, so their background
        // need not be animated.
        if (poiModel.boostId > 0) {
            if (!poiModel.isBookmarked) {
                ((AnimationDrawable) viewHolder.poiBookmarkImg.getNegativeViewBackground()).start();
            } else {
                ((AnimationDrawable) viewHolder.poiBookmarkImg.getNegativeViewBackground()).stop();
            }
        }
        // The colour fields hold resource ids set above and are resolved here against the row's
        // resources.
        viewHolder.poiBookmarkCount.setTextColor(viewHolder.itemView.getResources().getColor(poiModel.isBookmarked ? poiModel.bookmarkedTextColor : poiModel.unBookmarkedTextColor));
    }

    /**
     * Looks up every child view once per inflated row; the error image and the image area height
     * are fixed here rather than on each bind.
     */
    public static class ViewHolder extends NorviTixRecyclerViewHolder {

        public AnimationSwitch poiBookmarkImg;
        public TextView poiBookmarkCount;
        public NetworkImageView poiImage;
        public TextView poiTitle;
        public TextView poiType;
        public ViewGroup commentLayout;
        public TextView review;
        public NetworkImageView avatar;
        public FlowLayout badge;
        public View separateLine;
        public ImageView share;
        public ViewGroup actionBar;
        public ViewGroup imageLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            poiBookmarkImg = (AnimationSwitch) itemView.findViewById(R.id.poi_bookmark_img_08ad);
            poiBookmarkCount = (TextView) itemView.findViewById(R.id.poi_bookmark_count_08ac);
            poiImage = (NetworkImageView) itemView.findViewById(R.id.poi_image_08b8);
            poiImage.setErrorDrawable(itemView.getResources().getDrawable(R.drawable.news_feed_boost_poi_item_get_drawable));
            poiTitle = (TextView) itemView.findViewById(R.id.poi_title_08cb);
            poiType = (TextView) itemView.findViewById(R.id.poi_type_08cc);
            review = (TextView) itemView.findViewById(R.id.review_09e6);
            avatar = (NetworkImageView) itemView.findViewById(R.id.avatar_00ff);
            commentLayout = (ViewGroup) itemView.findViewById(R.id.comment_layout);
            badge = (FlowLayout) itemView.findViewById(R.id.badge_0110);
            separateLine = itemView.findViewById(R.id.seperate_line_0a8b);
            share = (ImageView) itemView.findViewById(R.id.share_0aa1);
            actionBar = (ViewGroup) itemView.findViewById(R.id.action_bar);
            imageLayout = (ViewGroup) itemView.findViewById(R.id.image_layout_0571);
            // Sets the image container to 165 dp converted to pixels, regardless of the height
            // given in the layout.
            imageLayout.getLayoutParams().height = CommonUtils.dpToPx(itemView.getContext(), 165);
        }
    }

    /**
     * Logs two impression events when the helper's pending set contains this POI's id, then
     * removes the id so later binds of the same POI log nothing more. With region 3, POI 42 and
     * boost 7, the first label reads "CityID:3; POIID:42; Type:Boost; BoostID:7; Sr:17". The
     * second uses the app's current region and the helper's Sr value.
     */
    public void onIMP() {
        try {
            if (mIMPHelper != null && mIMPHelper.poiIds.size() > 0) {
                int poiId = model.newsfeedPostItems.get(0).poi.poiId;
                if (mIMPHelper.poiIds.contains(poiId)) {
                    // The inner catch lets the id removal still run if either tracking call
                    // throws; the outer catch swallows failures such as a missing post item.
                    try {
                        AnalyticsTracker.getInstance().trackEvent(
                                mContext,
                                GAActionGroupEnum.PromotionRelated.getGaTagName(),
                                GAActionNameEnum.IMPPOI.getGaTagName(),
                                "CityID:" + model.newsfeedPostItems.get(0).poi.regionId
                                        + "; POIID:" + model.newsfeedPostItems.get(0).poi.poiId
                                        + "; Type:" + "Boost" + "; BoostID:" + model.newsfeedPostItems.get(0).poi.boostId + "; Sr:17");

                        AnalyticsTracker.getInstance().trackEvent(
                                mContext,
                                GAActionGroupEnum.PromotionRelated.getGaTagName(),
                                GAActionNameEnum.IMPNEWSFEED.getGaTagName(),
                                "CityID:" + NorviTixApplication.getInstance().getSettingManager().getRegionId()
                                        + "; PostId:0"
                                        + "; Type:" + model.type + "; Sr:" + mIMPHelper.getSr());
                    } catch (Exception ex) {

                    }

                    mIMPHelper.poiIds.remove(poiId);
                }
            }
        } catch (Exception ee) {
        }
    }

    /**
     * Must be set before binding for impressions to be logged; binds before that log nothing.
     */
    public void setIMPHelper(ImpHelper mIMPHelper) {
        this.mIMPHelper = mIMPHelper;
    }
}
