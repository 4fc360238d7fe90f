/*
 * Binds one promoted or bookmarked place into a recycler row: door photo, title, a
 * district-and-cuisine line, remote badge icons and a bookmark switch with its count.
 * onBindViewHolder first reports an impression through onIMP, then fills the views, then rebuilds
 * the badge row, then calls setupBookmarkPoiLayout. Badge bitmaps load asynchronously into the
 * item's drawables map, and a per-bind token on the badge layout keeps late callbacks from adding
 * icons to a row that has been bound again. The bookmark widget's category callback routes to
 * whichever of three fragment types holds this item, labelling the analytics source first.
 */
package com.norvitix.android.ui.activity.bookmarks.boost;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.GenericBadgeModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.bookmarks.BookmarkCategoryFragment;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.newsfeed.NewsfeedOfferInfoItem;
import com.norvitix.android.ui.activity.quicksearch.QuickSearchFragment;
import com.norvitix.android.ui.activity.sr2.Sr2Fragment;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnalyticsTracker;
import unnamed.CommonUtils;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.ImpHelper;
import com.norvitix.android.ui.enums.CategoryTypeEnum;
import unnamed.StringUtils;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;

public class PoiBoostItem extends NorviTixRecyclerViewItem<PoiBoostItem.ViewHolder> {

    private PoiModel poiModel;
    private WeakReference<NorviTixSuperFragment> mFragment;
    private final View.OnClickListener poiDetailClickListener;
    /**
     * Per-item cache of badge drawables keyed by icon URL string; once an icon's bitmap has
     * arrived, later binds of this item add it at once without loading it again.
     */
    private final Map<String, Drawable> drawables = new HashMap<>();
    private BookmarkWidgetHelper mBookmarkWidgetHelper = null;
    private ImpHelper mIMPHelper;

    /**
     * The fragment is held weakly and read through get() at click and impression time, so each use
     * checks that it still exists; a null reference is allowed.
     */
    public PoiBoostItem(PoiModel poiModel, WeakReference<NorviTixSuperFragment> fragment, View.OnClickListener poiDetailClickListener) {
        this.poiModel = poiModel;
        this.mFragment = fragment;
        this.poiDetailClickListener = poiDetailClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_poi_boost;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder) {
        // The impression check runs before any view is filled, on every bind.
        onIMP();
        // Without a door photo, loadImageUrl(null) is called so a recycled view is given a null
        // URL rather than keeping the previous place's image.
        if (poiModel.doorPhoto != null && poiModel.doorPhoto.getUrls() != null) {
            viewHolder.poiImage.load(poiModel.doorPhoto.getUrls(), NetworkImageView.ORImageType.Boost_Item);
        } else {
            viewHolder.poiImage.loadImageUrl(null);
        }

        // Only a non-blank name is written; otherwise the title is cleared.
        if (!StringUtils.isBlank(poiModel.name)) {
            viewHolder.poiTitle.setText(poiModel.name);
        } else {
            viewHolder.poiTitle.setText("");
        }

        // Builds the district name followed by each cuisine-typed category joined with "/"; for
        // example, district "Central" with categories Thai (cuisine), Cafe (other) and Noodles
        // (cuisine) gives "Central/Thai/Noodles", and with no district name it gives
        // "Thai/Noodles". When categories is null or empty, poiType is not set at all.
        if (poiModel.categories != null && poiModel.categories.size() > 0) {
            StringBuilder typeText = new StringBuilder();
            if (poiModel.district != null && !StringUtils.isEmpty(poiModel.district.getName())) {
                typeText.append(poiModel.district.getName());
            }
            for (CategoryModel item : poiModel.categories) {
                if (item.getName() != null) {
                    if (item.getCategoryTypeId() == CategoryTypeEnum.Cuisine.ordinal()) {
                        typeText.append((typeText.length() == 0) ? item.getName() : "/" + item.getName());
                    }
                }
            }
            viewHolder.poiType.setText(typeText);
        }

        // The place model is stored as the row's tag so the shared click listener can find which
        // place was tapped; with no listener, neither the tag nor a listener is set.
        if (poiDetailClickListener != null) {
            viewHolder.itemView.setTag(poiModel);
            viewHolder.itemView.setOnClickListener(poiDetailClickListener);
        }

        // Clearing the children and the tag before setupBadge makes its child-count guard pass and
        // makes any token left by an earlier bind stale.
        viewHolder.badge.removeAllViews();
        viewHolder.badge.setTag(null);
        if (poiModel.badges != null) {
            setupBadge(poiModel.badges);
        }

        setupBookmarkPoiLayout(poiModel);

    }

    /**
     * Adds one icon per badge that has an icon URL; null badges and badges without an icon are
     * skipped, and the method returns early if the badge layout already has children.
     */
    private void setupBadge(final List<GenericBadgeModel> badges) {
        if (viewHolder.badge.getChildCount() > 0) {
            return;
        }

        viewHolder.badge.setGravity(Gravity.END);
        // A fresh object identifies this bind; a callback compares the layout's tag to it and adds
        // nothing once a rebind has replaced the tag.
        final Object token = new Object();
        viewHolder.badge.setTag(token);
        for (final GenericBadgeModel genericBadge : badges) {
            if (genericBadge == null || genericBadge.icon == null) {
                continue;
            }

            if (drawables.get(genericBadge.icon) == null) {
                NetworkImageView.loadBitmap(new NetworkImageView.Builder().setUrl(genericBadge.icon).setCallback(new ImageLoadingTimeControllerListener<Bitmap>() {
                    @Override
                    public void onCallback(Bitmap term) {
                        // The drawable is cached before the token check, so even a stale callback
                        // leaves the bitmap ready for the next bind of this item.
                        drawables.put(genericBadge.icon, new BitmapDrawable(viewHolder.itemView.getResources(), term));
                        if (viewHolder.badge.getTag() != token) {
                            return;
                        }
                        addBadge(genericBadge, badges.indexOf(genericBadge) == badges.size() - 1);
                    }
                }));

            } else {
                addBadge(genericBadge, badges.indexOf(genericBadge) == 0);
            }
        }
    }

    private void addBadge(final GenericBadgeModel genericBadge, boolean last) {
        // Each icon gets 5 dp of padding on its right and bottom, converted to pixels for the
        // current screen.
        int padding = CommonUtils.dpToPx(viewHolder.itemView.getContext(), 5);
        ImageView image = new ImageView(viewHolder.itemView.getContext());
        image.setImageDrawable(drawables.get(genericBadge.icon));
        image.setPadding(0, 0, padding, padding);
        viewHolder.badge.addView(image);
    }

    /**
     * <pre>
     *     Includes the bookmark widget creation and setup
     * </pre>
     */
    private void setupBookmarkPoiLayout(final PoiModel poiModel) {
        // Boosted places (boostId above zero) get their own pair of negative image and background
        // resources; both branches write the same text colour into the model.
        if(poiModel.boostId > 0) {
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

        // The switch state mirrors the model's bookmark flag, and the count view is filled from
        // bookmarkedUserCount through NewsfeedOfferInfoItem.
        viewHolder.poiBookmarkImg.setSelected(poiModel.isBookmarked);
        NewsfeedOfferInfoItem.setMyBookMarkCount(viewHolder.poiBookmarkCount, poiModel.bookmarkedUserCount);

        // A new helper is built on every bind and replaces the field, and the anonymous listener
        // reads the field when it fires, so it always sets the source label on the most recent
        // helper.
        mBookmarkWidgetHelper = new BookmarkWidgetHelper(new BookmarkWidgetHelper.BookmarkListener() {
            @Override
            public void bookmark(boolean isSingleOption) {
            }

            @Override
            public void gotoSr2Category(PoiBookmarkCategoryRootModel category, View view) {
                if (view != null) {
                    view.setTag(R.id.tag_poi_model, poiModel);
                }
                // Before delegating, the analytics source is set by host: "mybmk" or "hisbmk" for
                // a private or public bookmark category view, "qcksearch" for quick search and
                // "sr2suggest" for Sr2. For any other host, or once the fragment has gone, only
                // the view tag is set.
                if (mFragment != null && mFragment.get() != null) {
                    if (mFragment.get() instanceof BookmarkCategoryFragment) {
                        if (((BookmarkCategoryFragment) mFragment.get()).isPrivateView()) {
                            mBookmarkWidgetHelper.setGASr("mybmk");
                        } else {
                            mBookmarkWidgetHelper.setGASr("hisbmk");
                        }
                        ((BookmarkCategoryFragment) mFragment.get()).gotoSr2Category(category, view);
                    } else if (mFragment.get() instanceof QuickSearchFragment) {
                        mBookmarkWidgetHelper.setGASr("qcksearch");
                        ((QuickSearchFragment) mFragment.get()).gotoSr2Category(category, view);
                    } else if (mFragment.get() instanceof Sr2Fragment) {
                        mBookmarkWidgetHelper.setGASr("sr2suggest");
                        ((Sr2Fragment) mFragment.get()).gotoSr2Category(category, view);
                    }
                }
            }

        }, viewHolder.poiBookmarkImg, poiModel, poiModel.regionId);

        // For boosted places, the negative background is cast to AnimationDrawable and animates
        // only while the place is not bookmarked.
        if(poiModel.boostId > 0) {
            if (!poiModel.isBookmarked) {
                ((AnimationDrawable) viewHolder.poiBookmarkImg.getNegativeViewBackground()).start();
            } else {
                ((AnimationDrawable) viewHolder.poiBookmarkImg.getNegativeViewBackground()).stop();
            }
        }
        // The count colour is resolved from whichever resource id the model holds for the current
        // bookmark state.
        viewHolder.poiBookmarkCount.setTextColor(
                viewHolder.itemView.getResources().getColor(
                        poiModel.isBookmarked ? poiModel.bookmarkedTextColor : poiModel.unBookmarkedTextColor));
    }

    /**
     * Sends one promotion impression event when the helper's poiIds list contains this place's id,
     * and then passes that id to poiIds.remove. Nothing is sent when no helper has been set or its
     * list is empty.
     */
    public void onIMP() {
        if (mIMPHelper != null && mIMPHelper.poiIds.size() > 0) {
            int poiId = poiModel.poiId;
            String boostSection = "";
            // The boost part is driven by isBoosted, not by boostId; for example, isBoosted with
            // boostId 9, region 3 and id 42 on a quick search host gives "CityID:3; POIID:42;
            // Type:Boost; BoostID:9; Sr:18".
            if(poiModel.isBoosted) {
                boostSection = "; Type:Boost; BoostID:" + poiModel.boostId;
            }
            if (mIMPHelper.poiIds.contains(poiId)) {
                // The source code is "7" by default, "18" under QuickSearchFragment and "6" under
                // Sr2Fragment.
                String gaSR = "7";
                if (mFragment != null && mFragment.get() instanceof QuickSearchFragment) {
                    gaSR = "18";
                } else if (mFragment != null && mFragment.get() instanceof Sr2Fragment) {
                    gaSR = "6";
                }
                AnalyticsTracker.getInstance().trackEvent(
                        viewHolder.itemView.getContext()
                        , GAActionGroupEnum.PromotionRelated.getGaTagName()
                        , GAActionNameEnum.IMPPOI.getGaTagName()
                        , "CityID:" + poiModel.regionId + "; POIID:" + poiModel.poiId + boostSection + "; Sr:" + gaSR);
                mIMPHelper.poiIds.remove(poiId);
            }
        }
    }

    public void setIMPHelper(ImpHelper IMPHelper) {
        this.mIMPHelper = IMPHelper;
    }

    /**
     * Looks up every child view once when the holder is created, so binding only reads these
     * fields.
     */
    public static class ViewHolder extends NorviTixRecyclerViewHolder {

        public NetworkImageView poiImage;
        public TextView poiTitle;
        public TextView poiType;
        public TextView review;
        public FlowLayout badge;
        public NetworkImageView avatar;
        public ViewGroup commentLayout;
        public View seperateLine;
        public AnimationSwitch poiBookmarkImg;
        public TextView poiBookmarkCount;

        public ViewHolder(View itemView) {
            super(itemView);
            poiBookmarkImg = (AnimationSwitch) itemView.findViewById(R.id.poi_bookmark_img_08ad);
            poiBookmarkCount = (TextView) itemView.findViewById(R.id.poi_bookmark_count_08ac);
            poiImage = (NetworkImageView) itemView.findViewById(R.id.poi_image_08b8);
            poiTitle = (TextView) itemView.findViewById(R.id.poi_title_08cb);
            poiType = (TextView) itemView.findViewById(R.id.poi_type_08cc);
            review = (TextView) itemView.findViewById(R.id.review_09e6);
            avatar = (NetworkImageView) itemView.findViewById(R.id.avatar_00ff);
            commentLayout = (ViewGroup) itemView.findViewById(R.id.comment_layout);
            badge = (FlowLayout) itemView.findViewById(R.id.badge_0110);
            seperateLine = itemView.findViewById(R.id.seperate_line_0a8b);
        }
    }

}
