/*
 * Shows one boosted place from a news feed entry as a recycled list row, taking the place from the
 * entry's first post item. When the row is bound, bindPoi records the context and reports an
 * impression, then fills the details, share icon and bookmark widget through the inherited
 * viewHolder field. Badge icons load asynchronously and are cached by URL in badgeDrawables, which
 * lives as long as this item. A token object tagged on the badge layout stops late callbacks from
 * adding badges to a row that has since been rebound. Impression reporting depends on an ImpHelper
 * set through setImpressionTracker.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.GenericBadgeModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.newsfeed.NewsFeedFragment;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout;
import com.norvitix.android.ui.enums.CategoryTypeEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsfeedPoiBoostItem extends NorviTixRecyclerViewItem implements ImpressionTrackable {

    private final NewsFeedFragment fragment;
    private final NewsfeedRootModel.NewsFeedModel feedModel;
    /**
     * Cache of badge drawables keyed by icon URL. It is filled by load callbacks and read by
     * addBadgeView, so a badge shown again skips the network load.
     */
    private final Map<String, Drawable> badgeDrawables = new HashMap<>();
    private final View.OnClickListener bookmarkClickListener;
    private final View.OnClickListener itemClickListener;
    /**
     * Set on every bind, before trackImpression runs, because the analytics calls need a Context.
     */
    private Context context;

    private ImpHelper impressionTracker;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindPoi((PoiViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createHolder(view);
    }

    public NewsfeedPoiBoostItem(NewsFeedFragment fragment, NewsfeedRootModel.NewsFeedModel feedModel, View.OnClickListener bookmarkClickListener,
                                View.OnClickListener itemClickListener) {

        this.fragment = fragment;
        this.feedModel = feedModel;
        this.bookmarkClickListener = bookmarkClickListener;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Subclasses can override this to return their own PoiViewHolder subtype, since bindPoi casts
     * the holder to PoiViewHolder.
     */
    protected PoiViewHolder createHolder(View view) {
        return new PoiViewHolder(view);
    }

    /**
     * Impression tracking runs before the post-item checks and has its own exception handling, so
     * a feed entry with no usable place still reaches it. Only when the first post item holds a
     * place are the details, share icon and bookmark bound; otherwise the row's views are left as
     * they were.
     */
    protected void bindPoi(PoiViewHolder holder) {
        context = holder.itemView.getContext();
        trackImpression();
        if (feedModel.newsfeedPostItems != null && feedModel.newsfeedPostItems.size() > 0 && feedModel.newsfeedPostItems.get(0).poi != null) {
            PoiModel model = feedModel.newsfeedPostItems.get(0).poi;
            bindPoiDetails(model);
            bindShareIcon();
            bindBookmark(model);
        }

    }

    /**
     * The share icon uses the same listener that was passed in as bookmarkClickListener. The first
     * post item's share messages go into the icon's tag, where that listener can read them. With
     * no listener, the icon is hidden.
     */
    private void bindShareIcon() {
        if (bookmarkClickListener != null) {
            ((PoiViewHolder) viewHolder).shareIcon.setVisibility(View.VISIBLE);
            ((PoiViewHolder) viewHolder).shareIcon.setTag(feedModel.newsfeedPostItems.get(0).shareMessages);
            ((PoiViewHolder) viewHolder).shareIcon.setOnClickListener(bookmarkClickListener);
        } else {
            ((PoiViewHolder) viewHolder).shareIcon.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the photo, title, district and cuisine line, first review, click target and badges.
     * Each field with no data either falls back to a default or is hidden.
     */
    private void bindPoiDetails(PoiModel poi) {
        // The thumbnail load reports back through the callback. If it reports false, a tinted
        // placeholder background is applied.
        if (poi.doorPhoto != null && poi.doorPhoto.getUrls() != null) {
            ((PoiViewHolder) viewHolder).poiImage.setBackgroundResource(R.drawable.placeholder_bg);
            ((PoiViewHolder) viewHolder).poiImage.loadImageUrl(poi.doorPhoto.getUrls().getThumbnail());
            ((PoiViewHolder) viewHolder).poiImage.setCallback(new ImageLoadingTimeControllerListener() {
                @Override
                public void onCallback(Object o) {
                    applyPlaceholder((Boolean) o);
                }

                public void applyPlaceholder(Boolean result) {
                    if (!result) {
                        // mutate() gives this drawable its own state, so the tint does not change
                        // other users of the same placeholder resource.
                        Drawable placeholderDrawable = ContextCompat.getDrawable(((PoiViewHolder) viewHolder).poiImage.getContext(), R.drawable.placeholder_bg).mutate();
                        DrawableCompat.setTint(placeholderDrawable, ContextCompat.getColor(((PoiViewHolder) viewHolder).poiImage.getContext(), com.norvitix.mpsdk.R.color.lrg));
                        ((PoiViewHolder) viewHolder).poiImage.setBackgroundDrawable(placeholderDrawable);
                    }
                }
            });
        } else {
            // With no photo URLs, the tinted placeholder is shown directly. loadImageUrl(null) is
            // called on the image view so it shows no loaded image.
            Drawable placeholderDrawable = ContextCompat.getDrawable(((PoiViewHolder) viewHolder).poiImage.getContext(), R.drawable.placeholder_bg).mutate();
            DrawableCompat.setTint(placeholderDrawable, ContextCompat.getColor(((PoiViewHolder) viewHolder).poiImage.getContext(), com.norvitix.mpsdk.R.color.lrg));
            ((PoiViewHolder) viewHolder).poiImage.setBackgroundDrawable(placeholderDrawable);
            ((PoiViewHolder) viewHolder).poiImage.loadImageUrl(null);
        }
        if (!TextUtils.isEmpty(poi.name)) {
            ((PoiViewHolder) viewHolder).titleText.setText(poi.name);
        }
        // Builds the district name followed by every cuisine-type category, joined with "/". For
        // example, district "Central" with cuisines "Italian" and "Pizza" gives
        // "Central/Italian/Pizza"; with no district it gives "Italian/Pizza". Categories of other
        // types are skipped.
        if (poi.categories != null && poi.categories.size() > 0) {
            StringBuilder categoryStringBuilder = new StringBuilder();

            if (poi.district != null && !StringUtils.isEmpty(poi.district.getName())) {
                categoryStringBuilder.append(poi.district.getName());
            }

            for (CategoryModel categoryModel : poi.categories) {
                if (categoryModel.getName() != null && categoryModel.getCategoryTypeId() == CategoryTypeEnum.Cuisine.ordinal()) {
                    // The slash is added only when text already exists, so the result never starts
                    // with "/".
                    categoryStringBuilder.append(categoryStringBuilder.length() == 0 ? categoryModel.getName() : "/" + categoryModel.getName());
                }
            }
            ((PoiViewHolder) viewHolder).typeText.setText(categoryStringBuilder);
        } else {
            ((PoiViewHolder) viewHolder).typeText.setText("");
        }
        // Only the first review is shown. With no reviews, both the comment area and the separator
        // line are hidden.
        if (poi.reviews != null && poi.reviews.size() > 0 && poi.reviews.get(0) != null) {
            ((PoiViewHolder) viewHolder).commentLayout.setVisibility(View.VISIBLE);
            ((PoiViewHolder) viewHolder).separateLine.setVisibility(View.VISIBLE);
            ReviewModel reviewModel = poi.reviews.get(0);
            if (reviewModel.user != null && reviewModel.user.photo != null && reviewModel.user.photo.getUrls() != null) {
                ((PoiViewHolder) viewHolder).avatarImage.load(reviewModel.user.photo.getUrls(), NetworkImageView.ORImageType.Home_icon);
            }
            if (reviewModel.title != null) {
                // Two trailing spaces are added first. The replaces then strip literal
                // backslash-escape text, real newlines and the [b], [u] and [i] tag pairs, so the
                // review shows as one plain line.
                String remark = (reviewModel.title + "  ").replace("\\r\\n", "");
                remark = remark.replace("\\n", "");
                remark = remark.replace("\n", "");
                remark = remark.replace("\\n", "");
                remark = remark.replace("[b]", "");
                remark = remark.replace("[/b]", "");
                remark = remark.replace("[u]", "");
                remark = remark.replace("[/u]", "");
                remark = remark.replace("[i]", "");
                remark = remark.replace("[/i]", "");
                int resId = Sr2Activity.getRatingIcon(reviewModel.scoreSmile);
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                // The score icon is used only when the review is scored (noScore is not 1) and a
                // rating icon resource was found (resId is not 0).
                if (((PoiViewHolder) viewHolder).itemView.getContext() != null && reviewModel.noScore != 1 && resId != 0) {
                    // The leading character is replaced by the score icon
                    remark = ". " + remark;
                    ImageSpan span = new ImageSpan(((PoiViewHolder) viewHolder).itemView.getContext(), resId);
                    ssb.append(remark);
                    // The span covers only index 0, the ".", which is drawn as the rating icon.
                    // For example, "Tasty" becomes ". Tasty  ", with the icon in place of the dot.
                    ssb.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    ssb.append(remark);
                }
                ((PoiViewHolder) viewHolder).commentText.setText(ssb);
            }
        } else {
            ((PoiViewHolder) viewHolder).commentLayout.setVisibility(View.GONE);
            ((PoiViewHolder) viewHolder).separateLine.setVisibility(View.GONE);
        }

        // The place is stored in the row's tag so the shared click listener can tell which place
        // was tapped.
        if (itemClickListener != null) {
            ((PoiViewHolder) viewHolder).itemView.setTag(poi);
            ((PoiViewHolder) viewHolder).itemView.setOnClickListener(itemClickListener);
        }
        ((PoiViewHolder) viewHolder).badgeLayout.removeAllViews();
        // The badge layout is always cleared before this call, so any badges from an earlier bind
        // of this holder are dropped.
        if (poi.badges != null) {
            bindBadges(poi.badges);
        }
    }

    /**
     * Returns early if the layout already has children. Badges whose icon is cached are added at
     * once; the others are loaded, and each is added when its load completes.
     */
    private void bindBadges(final List<GenericBadgeModel> badgeModels) {
        if (((PoiViewHolder) viewHolder).badgeLayout.getChildCount() > 0) {
            return;
        }
        ((PoiViewHolder) viewHolder).badgeLayout.setGravity(Gravity.END);
        // A new token is stored in the layout's tag on each bind. Callbacks compare the tag to
        // their own token by identity.
        final Object badgeToken = new Object();
        ((PoiViewHolder) viewHolder).badgeLayout.setTag(badgeToken);
        for (final GenericBadgeModel badge : badgeModels) {
            if (badge != null && badge.icon != null) {
                if (badgeDrawables.get(badge.icon) == null) {
                    NetworkImageView.loadBitmap(new NetworkImageView.Builder()
                            .setUrl(badge.icon)
                            .setCallback(new ImageLoadingTimeControllerListener() {
                                @Override
                                public void onCallback(Object o) {
                                    setBitmap((Bitmap) o);
                                }

                                public void setBitmap(Bitmap bitmap) {
                                    badgeDrawables.put(badge.icon, new BitmapDrawable(((PoiViewHolder) viewHolder).itemView.getResources(), bitmap));
                                    // If the holder was rebound after this load started, the tag
                                    // holds a newer token. The bitmap is still cached, but it is
                                    // not added to the wrong row.
                                    if (((PoiViewHolder) viewHolder).badgeLayout.getTag() != badgeToken) {
                                        return;
                                    }
                                    addBadgeView(badge);
                                }
                            })
                    );
                } else {
                    addBadgeView(badge);
                }
            }
        }
    }

    private void addBadgeView(GenericBadgeModel badge) {
        // The padding value comes from CommonUtils.dispatch using this row's context. It is
        // applied to the right and bottom edges only, which spaces the badges apart.
        int padding = ((Integer) CommonUtils.dispatch(new Object[]{((PoiViewHolder) viewHolder).itemView.getContext(), 5}, -1099337556, 1099337559, 5)).intValue();
        ImageView imageView = new ImageView(((PoiViewHolder) viewHolder).itemView.getContext());
        imageView.setImageDrawable(badgeDrawables.get(badge.icon));
        imageView.setPadding(0, 0, padding, padding);
        ((PoiViewHolder) viewHolder).badgeLayout.addView(imageView);
    }

    /**
     * A positive boostId picks the boosted bookmark images and the animated background. That
     * choice later decides whether the animation runs.
     */
    private void bindBookmark(PoiModel poiModel) {

        if (poiModel.boostId > 0) {
            ((PoiViewHolder) viewHolder).bookmarkSwitch.setNegativeViewResource(R.drawable.bookmark_off_boost);
            ((PoiViewHolder) viewHolder).bookmarkSwitch.setNegativeViewBgResource(R.drawable.bookmark_boosted_animation);
            poiModel.unBookmarkedTextColor = com.norvitix.mpsdk.R.color.w;
            poiModel.bookmarkedTextColor = com.norvitix.mpsdk.R.color.w;
        } else {
            ((PoiViewHolder) viewHolder).bookmarkSwitch.setNegativeViewResource(R.drawable.bookmark_w);
            ((PoiViewHolder) viewHolder).bookmarkSwitch.setNegativeViewBgResource(R.drawable.bookmark_outline_w);
            poiModel.unBookmarkedTextColor = com.norvitix.mpsdk.R.color.w;
            poiModel.bookmarkedTextColor = com.norvitix.mpsdk.R.color.w;
        }
        ((PoiViewHolder) viewHolder).bookmarkSwitch.setSelected(poiModel.isBookmarked);

        // The bookmark count text is set by a helper from NewsFeedOfferInfoAdapter.
        NewsFeedOfferInfoAdapter.setCountText(((PoiViewHolder) viewHolder).bookmarkCount, poiModel.bookmarkedUserCount);

        // The helper is given the switch, the place and its region. The empty bookmark callback
        // means a toggle causes no extra work here. Category navigation tags the button with the
        // place under R.id.poi_model, then hands off to the fragment if one exists.
        new BookmarkWidgetHelper(new BookmarkWidgetHelper.BookmarkListener() {
            @Override
            public void bookmark(boolean isBookmarked) {

            }

            @Override
            public void gotoSr2Category(PoiBookmarkCategoryRootModel categoryModels, View categoryButton) {
                if (categoryButton != null) {
                    categoryButton.setTag(R.id.poi_model, poiModel);
                }
                if (fragment != null) {
                    fragment.gotoSr2Category(categoryModels, categoryButton);
                }
            }
        }, ((PoiViewHolder) viewHolder).bookmarkSwitch, poiModel, poiModel.regionId);

        // The background is cast to AnimationDrawable only on the boosted path, where it was just
        // set to the boosted animation resource. The animation plays while the place is not
        // bookmarked and stops once it is.
        if (poiModel.boostId > 0) {
            if (!poiModel.isBookmarked) {
                ((AnimationDrawable) ((PoiViewHolder) viewHolder).bookmarkSwitch.getNegativeViewBackground()).start();
            } else {
                ((AnimationDrawable) ((PoiViewHolder) viewHolder).bookmarkSwitch.getNegativeViewBackground()).stop();
            }
        }
        ((PoiViewHolder) viewHolder).bookmarkCount.setTextColor(
                ((PoiViewHolder) viewHolder).itemView.getResources().getColor(
                        poiModel.isBookmarked ?
                                poiModel.bookmarkedTextColor
                                :
                                poiModel.unBookmarkedTextColor));

    }

    /**
     * Sends two analytics events only when a tracker is set, its poiIds are not empty, and they
     * contain this place's id; the id is then removed from poiIds. Both catch blocks swallow every
     * exception, so a missing post item or place, or an analytics failure, never interrupts
     * binding. An example first label is "CityID:3; POIID:42; Type:Boost; BoostID:7; Sr:17".
     */
    @Override
    public void trackImpression() {
        try {
            ImpHelper tracker = impressionTracker;
            if (tracker != null && tracker.poiIds.size() > 0) {
                int PoiId = feedModel.newsfeedPostItems.get(0).poi.poiId;
                if (impressionTracker.poiIds.contains(PoiId)) {
                    try {
                        AnalyticsTracker.getInstance().trackEvent(context,
                                GAActionGroupEnum.PromotionRelated.getGaTagName(),
                                GAActionNameEnum.IMPPOI.getGaTagName(),
                                "CityID:" + feedModel.newsfeedPostItems.get(0).poi.regionId
                                        + "; POIID:" + feedModel.newsfeedPostItems.get(0).poi.poiId
                                        + "; Type:" + "Boost"
                                        + "; BoostID:" + feedModel.newsfeedPostItems.get(0).poi.boostId
                                        + "; Sr:" + 17);
                        // The second event reports the current region rather than the place's
                        // region. Its Sr value comes from the tracker instead of the fixed 17.
                        AnalyticsTracker.getInstance().trackEvent(context,
                                GAActionGroupEnum.PromotionRelated.getGaTagName(),
                                GAActionNameEnum.IMPNEWSFEED.getGaTagName(),
                                "CityID:" + ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getRegionManager().getCurrentRegionId()
                                        + "; PostId:" + 0
                                        + "; Type:" + feedModel.type
                                        + "; Sr:" + impressionTracker.getSr());
                    } catch (Exception ignored) {
                    }

                    impressionTracker.poiIds.remove(PoiId);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void setImpressionTracker(ImpHelper impressionTracker) {
        this.impressionTracker = impressionTracker;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_newsfeed_poi_boost;
    }

    /**
     * Looks up all row views once when the holder is created, so binding does not repeat
     * findViewById.
     */
    public static class PoiViewHolder extends NorviTixRecyclerViewHolder {
        public ViewGroup actionBar;
        public ViewGroup imageLayout;
        public AnimationSwitch bookmarkSwitch;
        public TextView bookmarkCount;
        public TextView titleText;
        public TextView typeText;
        public NetworkImageView poiImage;
        public TextView commentText;
        public NetworkImageView avatarImage;
        public ViewGroup commentLayout;
        public FlowLayout badgeLayout;
        public View separateLine;
        public ImageView shareIcon;

        public PoiViewHolder(View view) {
            super(view);
            bookmarkSwitch = (AnimationSwitch) view.findViewById(R.id.poi_bookmark_img);
            bookmarkCount = (TextView) view.findViewById(R.id.poi_bookmark_count);
            poiImage = (NetworkImageView) view.findViewById(R.id.poi_image);
            // Sets an error drawable on the image view, separate from the tinted placeholder that
            // is applied on bind.
            poiImage.setErrorDrawable(view.getResources().getDrawable(R.drawable.placeholder_doorphoto));
            titleText = (TextView) view.findViewById(R.id.poi_title);
            typeText = (TextView) view.findViewById(R.id.poi_type);
            commentText = (TextView) view.findViewById(R.id.review_comment);
            avatarImage = (NetworkImageView) view.findViewById(R.id.avatar);
            commentLayout = (ViewGroup) view.findViewById(R.id.comment_layout);
            badgeLayout = (FlowLayout) view.findViewById(R.id.badge);
            separateLine = view.findViewById(R.id.separate_line);
            shareIcon = (ImageView) view.findViewById(R.id.share_icon);
            actionBar = (ViewGroup) view.findViewById(com.lihang.R.id.action_bar);
            imageLayout = (ViewGroup) view.findViewById(R.id.image_layout);
            ViewGroup.LayoutParams layoutParams = imageLayout.getLayoutParams();
            // The image area's height is fixed here, when the holder is created, so every row
            // bound to this holder has the same image height.
            layoutParams.height = ((Integer) CommonUtils.dispatch(new Object[]{view.getContext(), 165}, -1099337556, 1099337559, 165)).intValue();
        }
    }
}
