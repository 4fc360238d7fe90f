/*
 * Binds one POI into a recycler row: door photo, name, a district/cuisine type line, badge icons
 * and a bookmark toggle. onCreateViewHolder and onBindViewHolder delegate to createViewHolder and
 * bindItem, which fills the text views and then calls loadBadges and bindBookmark. Those two
 * helpers reach the views through the viewHolder member, not through the bindItem parameter. Badge
 * bitmaps arrive asynchronously into drawableCache, and the download counters persist across
 * binds, so each item requests its badges once. bindBookmark builds a fresh BookmarkWidgetHelper
 * whose listener sends category navigation to the weakly held fragment.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.GenericBadgeModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.bookmarks.BookmarkCategoryFragment;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.sr2.Sr2Fragment;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout;
import com.norvitix.android.ui.enums.CategoryTypeEnum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class PoiBoostItem extends NorviTixRecyclerViewItem implements OwnedItem {
    private ItemOwner owner;
    private PoiModel poi;
    /**
     * Badge drawables keyed by icon URL; filled by the download callbacks and read by
     * addBadgeIcon.
     */
    private final Map<String, Drawable> drawableCache = new HashMap<>();
    /**
     * Held weakly, so the item does not keep the fragment reachable; gotoSr2Category checks both
     * the reference and its target for null.
     */
    private java.lang.ref.WeakReference<NorviTixSuperFragment> fragmentRef;
    /**
     * May be null, in which case the row gets neither a tag nor a click listener.
     */
    private final View.OnClickListener clickListener;
    /**
     * Replaced with a new helper on every bindBookmark call; the listener reads this field when it
     * sets the GA sr value.
     */
    private BookmarkWidgetHelper bookmarkWidgetHelper = null;
    /**
     * Number of badge downloads that have completed; compared against the count of badges that
     * have an icon.
     */
    private AtomicInteger loadedCount = new AtomicInteger(0);
    /**
     * Set when the first batch of badge requests goes out, so a rebind during downloads does not
     * request them again.
     */
    private boolean badgeDownloadsStarted = false;

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View itemView) {
        return createViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        bindItem((ViewHolder) viewHolder);
    }

    public PoiBoostItem(PoiModel poi, java.lang.ref.WeakReference<NorviTixSuperFragment> fragmentRef, View.OnClickListener clickListener) {
        this.poi = poi;
        this.fragmentRef = fragmentRef;
        this.clickListener = clickListener;
    }

    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindItem(final ViewHolder viewHolder) {
        // release() has an empty body in this class, so this call has no effect here.
        this.release();

        if ((poi.doorPhoto != null) && (poi.doorPhoto.getUrls() != null)) {
            viewHolder.image.load(poi.doorPhoto.getUrls(), NetworkImageView.ORImageType.Boost_Item);
        } else {
            viewHolder.image.loadImageUrl(null);
        }
        // The title is hidden first and shown only for a non-empty name, so a recycled row never
        // shows a stale title for a nameless POI.
        viewHolder.title.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(poi.name)) {
            viewHolder.title.setText(poi.name);
            viewHolder.title.setVisibility(View.VISIBLE);
        }

        // The type line stays hidden unless the POI has at least one category; a district alone is
        // not enough to show it.
        viewHolder.type.setVisibility(View.GONE);

        // Example: district "Soho" with cuisine categories Thai and Sushi gives "Soho/Thai/Sushi";
        // with no district it gives "Thai/Sushi". With categories but no district and no cuisine,
        // an empty but visible line is shown.
        if ((poi.categories != null) && (poi.categories.size() > 0)) {
            StringBuilder str = new StringBuilder();
            // District
            if ((this.poi.district != null) && !StringUtils.isEmpty(this.poi.district.getName())) {
                str.append(this.poi.district.getName());
            }
            // Cuisine
            for (CategoryModel category : poi.categories) {
                // Compares the type id against the enum ordinal, so reordering CategoryTypeEnum
                // constants changes which categories match.
                if ((category.getName() != null) && (category.getCategoryTypeId() == CategoryTypeEnum.Cuisine.ordinal())) {
                    // A separator is added only when the builder already has text, so the string
                    // never starts with "/".
                    str.append(str.length() == 0 ? category.getName() : "/" + category.getName());
                }
            }
            viewHolder.type.setText(str);
            viewHolder.type.setVisibility(View.VISIBLE);
        }

        if (clickListener != null) {
            // The POI is stored as the view tag so the shared listener can read which POI was
            // clicked.
            viewHolder.itemView.setTag(poi);
            viewHolder.itemView.setOnClickListener(clickListener);
        }

        // Must run before loadBadges, which returns at once when the layout already has children.
        viewHolder.badgeLayout.removeAllViews();

        if (poi.badges != null) {
            loadBadges(poi.badges);
        }

        bindBookmark(poi);
    }

    /**
     * Runs in two passes. The first requests every badge bitmap. When the callback count reaches
     * the number of badges with an icon, the method calls itself again and the second pass adds
     * the cached icons.
     * loadedCount is never reset, so later binds skip the download and add icons from
     * drawableCache directly.
     */
    private void loadBadges(List<GenericBadgeModel> badges) {
        // This guard also stops the callback's re-entry from adding icons twice when they are
        // already present.
        if (((ViewHolder) viewHolder).badgeLayout.getChildCount() > 0) {
            return;
        }
        ((ViewHolder) viewHolder).badgeLayout.setGravity(Gravity.END);
        // Only non-null badges with an icon count; the others are never requested or shown.
        int validCount = 0;
        for (GenericBadgeModel badge : badges) {
            if (badge != null && badge.icon != null) {
                validCount++;
            }
        }
        final int expectedCount = validCount;
        // Example: three badges, two with icons, so expectedCount is 2. On the first bind
        // loadedCount is 0, so both are requested. Callbacks raise it to 1 and then 2, and at 2
        // loadBadges runs again with allLoaded true and adds both icons. With no icons,
        // expectedCount is 0 and nothing is added.
        final boolean allLoaded = loadedCount.get() >= expectedCount;
        // A rebind while requests are still pending returns here; the icons appear when the last
        // callback re-enters.
        if (!allLoaded && badgeDownloadsStarted) {
            return;
        }
        badgeDownloadsStarted = true;
        for (GenericBadgeModel badge : badges) {
            if (badge != null && badge.icon != null) {
                // Icons are added only once every badge bitmap has been cached
                if (!allLoaded) {
                    NetworkImageView.loadBitmap(new NetworkImageView.Builder()
                            .setUrl(badge.icon)
                            .setCallback(new ImageLoadingTimeControllerListener() {
                                @Override
                                public void onCallback(Object obj) {
                                    onBitmapLoaded((Bitmap) obj);
                                }

                                public void onBitmapLoaded(Bitmap data) {
                                    // Badges that share an icon URL share one cache entry, but
                                    // each callback still increments loadedCount, so the count
                                    // still reaches expectedCount.
                                    drawableCache.put(badge.icon, new BitmapDrawable(((ViewHolder) viewHolder).itemView.getResources(), data));
                                    // Exact equality means only the callback that reaches
                                    // expectedCount triggers the second pass.
                                    if (loadedCount.incrementAndGet() == expectedCount) {
                                        loadBadges(badges);
                                    }
                                }
                            }));
                } else  {
                    addBadgeIcon(badge, badges.indexOf(badge) == 0);
                }

            }
        }
    }

    private void addBadgeIcon(GenericBadgeModel model, boolean isFirstElement) {
        // Padding for the badge icon, resolved from the item's context
        int iconSize = (Integer) CommonUtils.dispatch(new Object[]{((ViewHolder) viewHolder).itemView.getContext(), 5}, -1099337556, 1099337559, 5);
        ImageView imageView = new ImageView(((ViewHolder) viewHolder).itemView.getContext());
        imageView.setImageDrawable(drawableCache.get(model.icon));
        // Padding only on the right and bottom separates neighbouring icons inside the flow
        // layout.
        imageView.setPadding(0, 0, iconSize, iconSize);
        ((ViewHolder) viewHolder).badgeLayout.addView(imageView);
    }

    private void bindBookmark(PoiModel poi) {
        // Boosted POIs (boostId above zero) get the boost bookmark drawable with an animated
        // background; the others get the plain and outline drawables.
        if (poi.boostId > 0) {
            ((ViewHolder) viewHolder).bookmarkImage.setNegativeViewResource(R.drawable.bookmark_off_boost);
            ((ViewHolder) viewHolder).bookmarkImage.setNegativeViewBgResource(R.drawable.bookmark_boosted_animation);
            poi.unBookmarkedTextColor = com.norvitix.mpsdk.R.color.w;
            poi.bookmarkedTextColor = com.norvitix.mpsdk.R.color.w;
        } else {
            ((ViewHolder) viewHolder).bookmarkImage.setNegativeViewResource(R.drawable.bookmark_w);
            ((ViewHolder) viewHolder).bookmarkImage.setNegativeViewBgResource(R.drawable.bookmark_outline_w);
            poi.unBookmarkedTextColor = com.norvitix.mpsdk.R.color.w;
            poi.bookmarkedTextColor = com.norvitix.mpsdk.R.color.w;
        }

        ((ViewHolder) viewHolder).bookmarkImage.setSelected(poi.isBookmarked);
        // The count text is formatted by a shared adapter helper.
        NewsFeedOfferInfoAdapter.setCountText(((ViewHolder) viewHolder).bookmarkCount, poi.bookmarkedUserCount);

        // The listener's bookmark callback is empty, so only category navigation is acted on.
        bookmarkWidgetHelper = new BookmarkWidgetHelper(new BookmarkWidgetHelper.BookmarkListener() {
            @Override
            public void gotoSr2Category(PoiBookmarkCategoryRootModel obj, View imageView) {
                if (imageView != null) {
                    // Attaches the POI to the view under R.id.poi_model before the fragment
                    // receives it.
                    imageView.setTag(R.id.poi_model, poi);
                }
                // Navigation happens only while the fragment is alive. The GA sr value is set
                // first: "mybmk" or "hisbmk" for BookmarkCategoryFragment, "sr2suggest" for
                // Sr2Fragment. Any other fragment type does nothing.
                if (fragmentRef != null && fragmentRef.get() != null) {
                    if (fragmentRef.get() instanceof BookmarkCategoryFragment) {
                        if (((BookmarkCategoryFragment) fragmentRef.get()).isMyBookmarks()) {
                            bookmarkWidgetHelper.setGASr("mybmk");
                        } else {
                            bookmarkWidgetHelper.setGASr("hisbmk");
                        }
                        ((BookmarkCategoryFragment) fragmentRef.get()).gotoSr2Category(obj, imageView);
                    } else if (fragmentRef.get() instanceof Sr2Fragment) {
                        bookmarkWidgetHelper.setGASr("sr2suggest");
                        ((Sr2Fragment) fragmentRef.get()).gotoSr2Category(obj, imageView);
                    }
                }
            }

            @Override
            public void bookmark(boolean bookmark) {
            }
        }, ((ViewHolder) viewHolder).bookmarkImage, poi,poi.regionId);

        // The cast relies on the boosted background set earlier being an AnimationDrawable. It
        // animates while the POI is not bookmarked and stops once it is.
        if (poi.boostId > 0) {
            if (!poi.isBookmarked) {
                ((AnimationDrawable)((ViewHolder) viewHolder).bookmarkImage.getNegativeViewBackground()).start();
            } else {
                ((AnimationDrawable)((ViewHolder) viewHolder).bookmarkImage.getNegativeViewBackground()).stop();
            }
        }

        ((ViewHolder) viewHolder).bookmarkCount.setTextColor(((ViewHolder) viewHolder).itemView.getResources().getColor(poi.isBookmarked ? poi.bookmarkedTextColor : poi.unBookmarkedTextColor));
    }

    @Override
    public void setOwner(ItemOwner parent) {
        this.owner = parent;
    }

    @Override
    public void release() {
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id that ViewHolder looks up.
        return R.layout.item_poi_boost;
    }

    /**
     * Looks up the row's views by id once per inflated layout, so binds can reuse the references.
     */
    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        public NetworkImageView image;
        public TextView title;
        public TextView type;
        public TextView reviewComment;
        public NetworkImageView avatar;
        public FlowLayout badgeLayout;
        public View separateLine;
        public ViewGroup commentLayout;
        public AnimationSwitch bookmarkImage;
        public TextView bookmarkCount;

        public ViewHolder(View view) {
            super(view);
            bookmarkImage = view.findViewById(R.id.poi_bookmark_img);
            bookmarkCount = view.findViewById(R.id.poi_bookmark_count);
            image = view.findViewById(R.id.poi_image);
            title = view.findViewById(R.id.poi_title);
            type = view.findViewById(R.id.poi_type);
            reviewComment = view.findViewById(R.id.review_comment);
            avatar = view.findViewById(R.id.avatar);
            commentLayout = view.findViewById(R.id.comment_layout);
            badgeLayout = view.findViewById(R.id.badge);
            separateLine = view.findViewById(R.id.separate_line);
        }
    }
}
