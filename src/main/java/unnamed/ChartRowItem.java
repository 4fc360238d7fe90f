/*
 * Represents one row of a ranked restaurant chart in a RecyclerView and fills a ChartRowViewHolder
 * from a ChartSR1ItemModel. The rank, trend arrow, badge, door photo, name, location line,
 * bookmark widget and, for the top-ranked row only, a horizontal strip of popular dishes are all
 * set in bindViewHolder. A tap on the row or on a dish goes to the same ListItemClickListener.
 * Binding also reports an impression once per POI through a shared ImpHelper. addBookmark and
 * removeBookmark flip the bookmark switch at once and call BookmarkManager, changing the model's
 * isBookmarked flag only when the request succeeds.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.models.ChartSR1Model;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.ui.activity.chart.ChartActivity;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

public class ChartRowItem extends NorviTixRecyclerViewItem implements ImpressionTrackable {
    /**
     * Row data. getItem() can be null, in which case only the rank, crown and row click are bound.
     */
    public ChartSR1Model.ChartSR1ItemModel itemModel;
    /**
     * May be null; both click handlers check it before calling.
     */
    private ListItemClickListener<ChartRowItem> clickListener;

    /**
     * Cleared by the bookmark callbacks once a request finishes; on failure it is cleared only
     * while the hosting activity is not finishing.
     */
    private boolean requestInFlight = false;
    /**
     * Taken from the bound view on every bind, because trackImpression needs a Context for the
     * analytics call.
     */
    private Context context;

    /**
     * Shared tracker whose poiIds lists the POIs still waiting for an impression event; stays null
     * until setImpressionTracker is called.
     */
    private ImpHelper impressionTracker;
    /**
     * City of the chart, sent with bookmark requests and put into every analytics label.
     */
    private int cityId;

    public ChartRowItem(
            int cityId,
            ChartSR1Model.ChartSR1ItemModel itemModel,
            ListItemClickListener<ChartRowItem> clickListener) {

        this.itemModel = itemModel;
        this.clickListener = clickListener;
        this.cityId = cityId;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindViewHolder((ChartRowViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    protected ChartRowViewHolder createViewHolder(View view) {
        return new ChartRowViewHolder(view);
    }

    protected void bindViewHolder(ChartRowViewHolder viewHolder) {
        // Resets the flow container so it holds only nameView, whatever earlier binds of this
        // recycled holder left in it.
        viewHolder.nameContainer.removeAllViews();
        viewHolder.nameContainer.addView(viewHolder.nameView);

        // Must run before trackImpression, which reads this field.
        context = viewHolder.itemView.getContext();

        trackImpression();

        // Concatenating with "" turns the int into text; passing the bare int would make TextView
        // treat it as a string resource id.
        viewHolder.rankView.setText("" + itemModel.getRank());
        // Only rank 1 shows the crown. GONE on other ranks hides a crown left over from a
        // previously bound top row.
        if (itemModel.getRank() == 1) {
            viewHolder.crownView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.crownView.setVisibility(View.GONE);
        }

        viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onItemClicked(ChartRowItem.this);
                }
            }
        });

        if (itemModel.getItem() != null) {
            // Boosted POIs use the br colour and non-boosted ones dgy, both for the unbookmarked
            // text colour stored on the model and for the count below.
            final int viewBoost = com.norvitix.mpsdk.R.color.br;
            final int viewNonBoost = com.norvitix.mpsdk.R.color.dgy;

            // the bookmark widget styling goes through the item's currently bound holder
            if (itemModel.getItem().boostId > 0) {
                ((ChartRowViewHolder) this.viewHolder).bookmarkImageView.setNegativeViewResource(R.drawable.bookmark_off_boost);
                ((ChartRowViewHolder) this.viewHolder).bookmarkImageView.setNegativeViewBgResource(R.drawable.bookmark_boosted_animation);
                itemModel.getItem().unBookmarkedTextColor = viewBoost;
            } else {
                ((ChartRowViewHolder) this.viewHolder).bookmarkImageView.setNegativeViewResource(R.drawable.bookmark_off);
                ((ChartRowViewHolder) this.viewHolder).bookmarkImageView.setNegativeViewBgResource(R.drawable.common_checkbox_cir);
                itemModel.getItem().unBookmarkedTextColor = viewNonBoost;
            }

            // Raw bookmark count, turned into display text by CountFormatter.
            viewHolder.bookmarkCountView.setText(CountFormatter.format(itemModel.getItem().bookmarkedUserCount));

            BookmarkWidgetHelper.BookmarkListener bookmarkListener = new BookmarkWidgetHelper.BookmarkListener() {
                @Override
                public void bookmark(boolean forceRefresh) {

                }

                @Override
                public void gotoSr2Category(PoiBookmarkCategoryRootModel model, View anchorView) {
                    if (anchorView != null) {
                        anchorView.setTag(R.id.poi_model, itemModel.getItem());
                    }
                    AppCompatActivity activity = AppUtil.findActivityFromView(((ChartRowViewHolder) ChartRowItem.this.viewHolder).itemView);
                    if (activity != null) {
                        if (activity instanceof ChartActivity) {
                            ((ChartActivity) activity).openBookmarkCategories(model, anchorView);
                        }
                    }
                }
            };

            new BookmarkWidgetHelper(bookmarkListener, ((ChartRowViewHolder) this.viewHolder).bookmarkImageView, itemModel.getItem(), cityId);

            // Syncs the switch with the model's current bookmark state before the boost colouring
            // below relies on it.
            viewHolder.bookmarkImageView.setSelected(itemModel.getItem().isBookmarked);

            // Boosted and not bookmarked: count in br and the boosted background animation
            // running. Boosted and bookmarked: count in dgy and animation stopped. Not boosted:
            // always dgy.
            if (itemModel.getItem() != null && itemModel.getItem().boostId > 0) {
                ((ChartRowViewHolder) this.viewHolder).bookmarkCountView.setTextColor(((ChartRowViewHolder) this.viewHolder).itemView.getResources().getColor(itemModel.getItem().isBookmarked ? viewNonBoost : viewBoost));
                if (!itemModel.getItem().isBookmarked) {
                    ((AnimationDrawable) ((ChartRowViewHolder) this.viewHolder).bookmarkImageView.getNegativeViewBackground()).start();
                } else {
                    ((AnimationDrawable) ((ChartRowViewHolder) this.viewHolder).bookmarkImageView.getNegativeViewBackground()).stop();
                }
            } else {
                ((ChartRowViewHolder) this.viewHolder).bookmarkCountView.setTextColor(((ChartRowViewHolder) this.viewHolder).itemView.getResources().getColor(viewNonBoost));
            }


            // Builds "district / first usable category". For district "Central" with categories
            // [type 4, "Japanese", "Cafe"], the result is "Central / Japanese". With no district
            // it starts with the separator, " / Japanese". With no usable category it is just the
            // district or an empty string.
            String locationString = "";
            if (itemModel.getItem().district != null && itemModel.getItem().district.getName() != null) {
                locationString = itemModel.getItem().district.getName();
            }

            if (itemModel.getItem().categories != null && itemModel.getItem().categories.size() > 0) {
                for (int index = 0; index < itemModel.getItem().categories.size(); index++) {
                    // Skips categories of type id 4 and categories whose name LanguageUtils
                    // reports as Chinese. The loop stops after the first category that passes.
                    if (itemModel.getItem().categories.get(index).getCategoryTypeId() == 4 || LanguageUtils.isChinese(itemModel.getItem().categories.get(index).getName())) {
                        continue;
                    }

                    locationString += " / " + itemModel.getItem().categories.get(index).getName();
                    break;
                }
            }

            viewHolder.locationView.setText(locationString);

            if (itemModel.getItem() != null) {
                // With URLs present, the normal placeholder shows behind the network load.
                if (itemModel.getItem().doorPhoto != null && itemModel.getItem().doorPhoto.getUrls() != null) {
                    viewHolder.doorPhotoView.setBackgroundResource(R.drawable.placeholder_bg);
                    viewHolder.doorPhotoView.load(itemModel.getItem().doorPhoto.getUrls(), NetworkImageView.ORImageType.Chart_SR1_Door_Photo);
                } else {
                    // With no photo, the placeholder is tinted grey instead. mutate() gives this
                    // view its own drawable state, so the tint does not spread to other users of
                    // the same resource.
                    Drawable placeHolderBg = ContextCompat.getDrawable(viewHolder.doorPhotoView.getContext(), R.drawable.placeholder_bg).mutate();
                    DrawableCompat.setTint(placeHolderBg, ContextCompat.getColor(viewHolder.doorPhotoView.getContext(), com.norvitix.mpsdk.R.color.lrg));

                    viewHolder.doorPhotoView.setBackgroundDrawable(placeHolderBg);
                    viewHolder.doorPhotoView.loadImageUrl(null);
                }

                // A null name is passed on as an empty string rather than null.
                StringBuilder rawValue = new StringBuilder();
                if (itemModel.getItem().name != null) {
                    rawValue.append(itemModel.getItem().name);
                }

                com.norvitix.android.ui.activity.sr1.list.items.RestaurantViewItem.setName(viewHolder.nameView, rawValue.toString(), 0, 0, itemModel.getItem());
            }

            // Trend id 4 is new, 3 is down, 2 is up and 1 is no change. Any other id leaves
            // trendView with whatever image it already had.
            switch (itemModel.getTrend().getId()) {
                case 4:
                    viewHolder.trendView.setImageResource(R.drawable.t_chart_new);
                    break;
                case 3:
                    viewHolder.trendView.setImageResource(R.drawable.t_chart_dn);
                    break;
                case 2:
                    viewHolder.trendView.setImageResource(R.drawable.t_chart_up);
                    break;
                case 1:
                    viewHolder.trendView.setImageResource(R.drawable.t_chart_nochange);
                    break;
            }

            // Badge precedence: a new POI beats award status 20, which beats status 10 (shown in a
            // Chinese or English variant by locale). Otherwise INVISIBLE, which keeps the badge's
            // space in the layout.
            if (itemModel.getItem().isNewPoi) {
                viewHolder.badgeView.setVisibility(View.VISIBLE);
                viewHolder.badgeView.setImageResource(R.drawable.sr2_badge_new);
            } else if (itemModel.getItem().awardStatus == 20) {
                viewHolder.badgeView.setVisibility(View.VISIBLE);
                viewHolder.badgeView.setImageResource(R.drawable.sr2_badge_award);
            } else if (itemModel.getItem().awardStatus == 10) {
                viewHolder.badgeView.setVisibility(View.VISIBLE);

                if (StringUtils.isChineseLocale(viewHolder.badgeView.getContext())) {
                    viewHolder.badgeView.setImageResource(R.drawable.sr2_badge_awards_vote_tc);
                } else {
                    viewHolder.badgeView.setImageResource(R.drawable.sr2_badge_awards_vote_en);
                }
            } else {
                viewHolder.badgeView.setVisibility(View.INVISIBLE);
            }

            // The dish strip appears only for rank 1 with at least one popular dish. Every other
            // row hides it, so a recycled holder never shows stale dishes.
            if (itemModel.getRank() != 1 || itemModel.getItem().popularDishes == null || itemModel.getItem().popularDishes.size() <= 0) {
                viewHolder.photoRecyclerView.setVisibility(View.GONE);
            } else {
                viewHolder.photoRecyclerView.setVisibility(View.VISIBLE);

                viewHolder.photoRecyclerView.setHasFixedSize(true);
                final LinearLayoutManager layoutManager = new LinearLayoutManager(viewHolder.itemView.getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                viewHolder.photoRecyclerView.setLayoutManager(layoutManager);

                // A tap on a dish photo reports the whole row to the same row click listener.
                PopularDishAdapter adapter = new PopularDishAdapter(viewHolder.itemView.getContext(), itemModel.getItem().popularDishes, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickListener != null) {
                            clickListener.onItemClicked(ChartRowItem.this);
                        }
                    }
                });
                viewHolder.photoRecyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.chart_common_row;
    }

    /**
     * Optimistic bookmark: the switch is selected before the request and reverted only on failure.
     * The model's isBookmarked becomes true only when the request succeeds.
     */
    private void addBookmark(int poiId, String bkType, boolean showCategories, final AnimationSwitch bookmarkImageView) {
        IResponseHandler bookmarkResponseHandler = new IResponseHandler() {
            @Override
            public void onSuccess(int daoId, int actionId, byte[] response, Object rawData) {
                onBookmarkSuccess(daoId, actionId, response, (PoiBookmarkCategoryRootModel) rawData);
            }

            @Override
            public void onFailure(int daoId, int actionId, Exception ex, Object rawData) {
                onBookmarkFailure(daoId, actionId, ex, (PoiBookmarkCategoryRootModel) rawData);
            }

            public void onBookmarkSuccess(int daoId, int actionId, byte[] response, PoiBookmarkCategoryRootModel data) {
                itemModel.getItem().isBookmarked = true;
                requestInFlight = false;
            }

            public void onBookmarkFailure(int daoId, int actionId, Exception ex, PoiBookmarkCategoryRootModel data) {
                // The revert is skipped once the activity is finishing, so requestInFlight also
                // stays as it was in that case.
                if (bookmarkImageView.getContext() != null && !((Activity) bookmarkImageView.getContext()).isFinishing()) {
                    requestInFlight = false;
                    bookmarkImageView.setSelected(false);
                }
            }
        };
        bookmarkImageView.setSelected(true);
        BookmarkManager.getInstance().bookmark(cityId, poiId, bkType, showCategories, false, bookmarkResponseHandler);

        // Label example for poiId 12 and cityId 1: "POIID:12; CityID:1;Sr:chart".
        AnalyticsTracker.getInstance().trackEvent(bookmarkImageView.getContext(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.BOOKMARKPOI.getGaTagName(), new StringBuilder().append("POIID:" + poiId).append("; CityID:" + cityId).append(";Sr:" + "chart").toString());
    }

    /**
     * Mirror of addBookmark: the switch is deselected first and reselected on failure.
     * isBookmarked becomes false only on success.
     */
    private void removeBookmark(int poiId, final AnimationSwitch bookmarkImageView) {
        IResponseHandler bookmarkResponseHandler = new IResponseHandler() {

            @Override
            public void onSuccess(int daoId, int actionId, byte[] response, Object rawData) {
                onUnbookmarkSuccess(daoId, actionId, response, (Boolean) rawData);
            }

            @Override
            public void onFailure(int daoId, int actionId, Exception ex, Object rawData) {
                onUnbookmarkFailure(daoId, actionId, ex, (Boolean) rawData);
            }

            public void onUnbookmarkSuccess(int daoId, int actionId, byte[] response, Boolean data) {
                itemModel.getItem().isBookmarked = false;
                requestInFlight = false;
            }

            public void onUnbookmarkFailure(int daoId, int actionId, Exception ex, Boolean data) {
                if (bookmarkImageView.getContext() != null && !((Activity) bookmarkImageView.getContext()).isFinishing()) {
                    requestInFlight = false;
                    bookmarkImageView.setSelected(true);
                }
            }
        };
        bookmarkImageView.setSelected(false);
        BookmarkManager.getInstance().unBookmark(cityId, poiId, bookmarkResponseHandler);
    }

    @Override
    public void trackImpression() {
        // Does nothing until a tracker with pending ids is set, or when the row has no item.
        if (impressionTracker != null && impressionTracker.poiIds.size() > 0 && itemModel.getItem() != null) {
            int poiId = itemModel.getItem().poiId;
            // Only POIs still listed in poiIds are reported. After the event is sent, poiId is
            // passed to poiIds.remove, so a later rebind of the same row does not report it again.
            // Label example for city 1 and POI 12: "CityID:1; POIID:12; Type:General; Sr:8".
            if (impressionTracker.poiIds.contains(poiId)) {
                AnalyticsTracker.getInstance().trackEvent(context, GAActionGroupEnum.PromotionRelated.getGaTagName(), GAActionNameEnum.IMPPOI.getGaTagName(), new StringBuilder().append("CityID:" + cityId).append("; POIID:" + poiId).append("; Type:" + "General").append("; Sr:" + "8").toString());
                impressionTracker.poiIds.remove(poiId);
            }
        }
    }

    @Override
    public void setImpressionTracker(ImpHelper impressionTracker) {
        this.impressionTracker = impressionTracker;
    }

    /**
     * Caches the row's child views once per inflated layout, so binds don't repeat the
     * findViewById lookups.
     */
    public static class ChartRowViewHolder extends NorviTixRecyclerViewHolder {
        public TextView rankView;
        public LinearLayout rootLayout;
        public NetworkImageView doorPhotoView;
        public TextView nameView;
        public TextView locationView;
        public ImageView crownView;
        public ImageView trendView;
        public RecyclerView photoRecyclerView;
        public ImageView badgeView;

        public TextView bookmarkCountView;
        public AnimationSwitch bookmarkImageView;

        public FlowLayout nameContainer;

        public ChartRowViewHolder(View itemView) {
            super(itemView);

            rankView = (TextView) itemView.findViewById(R.id.rank);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.layoutroot);

            doorPhotoView = (NetworkImageView) itemView.findViewById(R.id.doorphoto);
            // Error image for failed door photo loads, set once here rather than on every bind.
            BitmapDrawable errorDrawable = (BitmapDrawable) itemView.getResources().getDrawable(R.drawable.sr_1_placeholder_doorphoto);
            doorPhotoView.setErrorDrawable(errorDrawable);

            nameView = (TextView) itemView.findViewById(R.id.poiname);
            // Holds the district/category line built during bind, despite the id name.
            locationView = (TextView) itemView.findViewById(R.id.weeks);
            crownView = (ImageView) itemView.findViewById(R.id.crown);
            trendView = (ImageView) itemView.findViewById(R.id.trend);
            photoRecyclerView = (RecyclerView) itemView.findViewById(R.id.photo_recycler_view);

            badgeView = (ImageView) itemView.findViewById(R.id.badge);

            bookmarkCountView = (TextView) itemView.findViewById(R.id.bookmark_count);
            bookmarkImageView = (AnimationSwitch) itemView.findViewById(R.id.bookmark_img);

            nameContainer = (FlowLayout) itemView.findViewById(R.id.restaurant_name_container);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Clears the POI id tag on the name view, so a recycled holder does not keep the
            // previous row's POI id.
            nameView.setTag(R.id.name_poi_id, null);
        }
    }
}
