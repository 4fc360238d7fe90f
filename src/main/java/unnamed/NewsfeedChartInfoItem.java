/*
 * Renders one newsfeed post about a region's POI chart as a list item: a subject line with two
 * colored spans, an activity time, a horizontal strip of up to three ranked POI cards plus a
 * trailing view-all card, and a social bar for like, comment and share. bindHeader finds the
 * region through RegionManager and picks the chart label from newsFeed.type. It then refills the
 * nested adapter with ChartRowItem cards and calls trackImpression. trackImpression sends
 * analytics events only if setImpressionTracker was called earlier and the tracker still lists
 * this post. It reads the context field, which bindHeader sets just before calling it.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.ChartItemModel;
import com.norvitix.android.network.models.ChartModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.newsfeed.NewsFeedPostModel;
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.util.ArrayList;
import java.util.List;

public class NewsfeedChartInfoItem extends SocialBarBinder implements ImpressionTrackable {

    /**
     * poiClickListener goes to each ranked card, while chartClickListener serves both the
     * chart-label span and the view-all card.
     */
    private final View.OnClickListener poiClickListener;
    private final View.OnClickListener likeClickListener;
    private final View.OnClickListener shareClickListener;
    private final View.OnClickListener chartClickListener;
    private final View.OnClickListener commentClickListener;
    private final NewsfeedRootModel.NewsFeedModel newsFeed;
    /**
     * Captured on every bind so trackImpression, which receives no view, can send analytics
     * events.
     */
    private Context context;
    /**
     * Stays null until setImpressionTracker is called, and while it is null trackImpression sends
     * nothing.
     */
    private ImpressionTracker adapter;

    public NewsfeedChartInfoItem(NewsfeedRootModel.NewsFeedModel newsFeed,
                                 View.OnClickListener poiClickListener,
                                 View.OnClickListener likeClickListener,
                                 View.OnClickListener shareClickListener,
                                 View.OnClickListener chartClickListener,
                                 View.OnClickListener commentClickListener) {

        this.newsFeed = newsFeed;
        this.poiClickListener = poiClickListener;
        this.likeClickListener = likeClickListener;
        this.shareClickListener = shareClickListener;
        this.chartClickListener = chartClickListener;
        this.commentClickListener = commentClickListener;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast holds because onCreateViewHolder builds the holder through createHeaderHolder.
        bindHeader((HeaderViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createHeaderHolder(view);
    }

    /**
     * An override must still return a HeaderViewHolder, because onBindViewHolder casts to it.
     */
    protected HeaderViewHolder createHeaderHolder(View view) {
        return new HeaderViewHolder(view);
    }

    protected void bindHeader(HeaderViewHolder holder) {
        context = holder.itemView.getContext();
        // Must come after the context assignment above, since the analytics calls pass that
        // context.
        trackImpression();
        List<SpannableHelper.ColoredSpan> replaceTexts = new ArrayList<SpannableHelper.ColoredSpan>();
        RegionManager regionManager = RegionManager.getInstance(holder.itemView.getContext());
        // Stays empty when no country matches the region id; then no region span is added and an
        // empty string fills the subject's region slot.
        String regionName = "";
        CountryModel countryModel = regionManager.getCountryByRegionId(((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getRegionSettings().getRegionId());
        if (countryModel != null) {
            // The localized country name is looked up in nameLangDict under a key taken from
            // string resources, so the chosen language follows the app's resources.
            regionName = "NorviTix " + countryModel.nameLangDict.get(holder.itemView.getResources().getString(R.string.name_lang_dict_key));
            replaceTexts.add(new SpannableHelper.ColoredSpan(regionName, com.norvitix.mpsdk.R.color.br, null, 1));
        }
        // When the country lookup fails, the like bar falls back to the application's configured
        // region id.
        setupLike(holder.socialBar, newsFeed, likeClickListener, commentClickListener, countryModel != null ? countryModel.regionId : ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getRegionSettings().getRegionId(), regionName);
        String subfixName = "";
        // Types 90 to 93 each select one chart label; any other type leaves subfixName empty, yet
        // its span is still added below.
        if (90 == newsFeed.type) {
            subfixName = holder.context.getString(com.daltelor.R.string.chart_best_rating);
        } else if (91 == newsFeed.type) {
            subfixName = holder.context.getString(com.daltelor.R.string.chart_most_popular);
        } else if (92 == newsFeed.type) {
            subfixName = holder.context.getString(com.daltelor.R.string.chart_most_bookmarked);
        } else if (93 == newsFeed.type) {
            subfixName = holder.context.getString(com.daltelor.R.string.chart_best_dessert);
        }
        // The post is set as the widget's tag before delegating, so chartClickListener can read it
        // from the clicked view.
        replaceTexts.add(new SpannableHelper.ColoredSpan(subfixName, com.norvitix.mpsdk.R.color.br, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                widget.setTag(newsFeed);
                chartClickListener.onClick(widget);
            }
        }, 1));

        // The subject is formatted first, and applySpans then places the colored spans on the
        // finished text, so span texts must match what the format inserted.
        holder.subjectView.setText(holder.context.getString(com.daltelor.R.string.newsfeed_or_restaurantchart_subject, regionName, subfixName));
        SpannableHelper.applySpans(holder.subjectView, holder.subjectView.getText().toString(), replaceTexts);
        holder.timeView.setText(TimeTextHelper.formatActivityTime(holder.itemView.getContext(), newsFeed.activityTime));

        // Clearing and notifying first means a recycled holder does not keep the previous post's
        // cards when this post has no chart.
        holder.poiAdapter.clearItems();
        holder.poiAdapter.notifyDataSetChanged();
        if (newsFeed.newsfeedPostItems != null && !newsFeed.newsfeedPostItems.isEmpty()) {
            NewsFeedPostModel item = newsFeed.newsfeedPostItems.get(0);
            if (item != null && item != null && item.poiChart != null && item.poiChart.items != null && !item.poiChart.items.isEmpty()) {
                holder.poiAdapter.clearItems();
                ChartModel chartModel = item.poiChart;
                // Only the top three chart entries are shown
                for (int i = 0; i < chartModel.items.size() && i != 3; i++) {
                    ChartItemModel itemModel = chartModel.items.get(i);
                    if (itemModel.item != null) {
                        ChartItemModel.ChartItem chartItem = itemModel.item;
                        if (chartItem != null) {
                            // rank is the list index plus one, and a null entry still uses up an
                            // index: items [A, null, C, D] give A rank 1 and C rank 3, and D is
                            // not shown.
                            holder.poiAdapter.addItem(new NewsfeedChartInfoItem.ChartRowItem(chartItem, poiClickListener, i + 1));
                        }
                    }
                }
                // Built with the chart constructor, so it always renders as the view-all card
                // after the ranked ones.
                holder.poiAdapter.addItem(new NewsfeedChartInfoItem.ChartRowItem(newsFeed, chartClickListener));
                holder.poiAdapter.notifyDataSetChanged();
            }
            // Runs whenever the post has a first item, even when that item or its chart is empty,
            // so the share button is set up regardless of the card strip.
            setupShare(item, holder.socialBar, shareClickListener, newsFeed, null);
        }
    }

    // Sends the impression events once while the tracker still lists this post
    @Override
    public void trackImpression() {
        // Any exception while building or sending events is caught and dropped, so binding goes
        // on.
        try {
            if (adapter != null && adapter.pendingPostIds.size() > 0) {
                long newsfeedPostId = newsFeed.newsfeedPostId;
                if (adapter.pendingPostIds.contains(newsfeedPostId)) {
                    if (newsFeed.newsfeedPostItems != null && !newsFeed.newsfeedPostItems.isEmpty()) {
                        NewsFeedPostModel item = newsFeed.newsfeedPostItems.get(0);
                        if (item != null && item.poiChart != null && item.poiChart.items != null && !item.poiChart.items.isEmpty()) {
                            ChartModel chartModel = item.poiChart;
                            // Walks the same first-three window as bindHeader and sends one POI
                            // impression per non-null entry, with a label like "CityID:<region>;
                            // POIID:<id>; Type:General; Sr:17".
                            for (int i = 0; i < chartModel.items.size() && i != 3; i++) {
                                ChartItemModel itemModel = chartModel.items.get(i);
                                if (itemModel.item != null) {
                                    AnalyticsTracker.getInstance().trackEvent(context, GAActionGroupEnum.PromotionRelated.getGaTagName(), GAActionNameEnum.IMPPOI.getGaTagName(), "CityID:" + ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getRegionSettings().getRegionId() + "; POIID:" + itemModel.item.poiId + "; Type:General" + "; Sr:17");
                                }
                            }
                        }
                    }
                    // The post-level event follows the POI events and carries the post type and
                    // the tracker's source.
                    AnalyticsTracker.getInstance().trackEvent(context, GAActionGroupEnum.PromotionRelated.getGaTagName(), GAActionNameEnum.IMPNEWSFEED.getGaTagName(), "CityID:" + ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getRegionSettings().getRegionId() + "; PostId:" + newsfeedPostId + "; Type:" + newsFeed.type + "; Sr:" + adapter.getSource());
                    // Removing the id makes later binds of the same post skip tracking, so each
                    // listed post is reported once.
                    adapter.pendingPostIds.remove(newsfeedPostId);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setImpressionTracker(ImpressionTracker adapter) {
        // Needs to happen before the item is bound, or the first bind records no impression.
        this.adapter = adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.newsfeed_chart_info_item;
    }

    public static class HeaderViewHolder extends NorviTixRecyclerViewHolder {

        private final Context context;
        private final TextView subjectView;
        private final TextView timeView;
        private final RecyclerView poiList;
        private final MultiTypeAdapter poiAdapter;
        private final View socialBar;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            this.context = itemView.getContext();

            subjectView = itemView.findViewById(R.id.subject);
            timeView = itemView.findViewById(com.lihang.R.id.time);
            poiList = itemView.findViewById(R.id.poi_list_layout);
            // Cards scroll sideways inside the vertical feed; setHasFixedSize says the adapter's
            // contents do not change the list's own size.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            poiList.setLayoutManager(linearLayoutManager);
            poiList.setHasFixedSize(true);
            // Each holder owns its nested adapter, and bindHeader clears and refills it on every
            // bind.
            poiAdapter = new MultiTypeAdapter();
            poiList.setAdapter(poiAdapter);
            socialBar = itemView.findViewById(R.id.socialBottomBar);
        }
    }

    /**
     * One item class serves both card kinds, and which constructor built it decides the layout
     * branch in bindPoi.
     */
    public static class ChartRowItem extends NorviTixRecyclerViewItem {

        private NewsfeedRootModel.NewsFeedModel newsFeed;
        private ChartItemModel.ChartItem chartItem;
        private View.OnClickListener poiClickListener;
        private int rank;
        private View.OnClickListener chartClickListener;

        /**
         * View-all card: chartItem stays null and rank stays 0.
         */
        public ChartRowItem(NewsfeedRootModel.NewsFeedModel newsFeed, View.OnClickListener chartClickListener) {
            this.newsFeed = newsFeed;
            this.chartClickListener = chartClickListener;
        }

        /**
         * Ranked POI card: newsFeed and chartClickListener stay null.
         */
        public ChartRowItem(ChartItemModel.ChartItem chartItem, View.OnClickListener poiClickListener, int rank) {
            this.chartItem = chartItem;
            this.poiClickListener = poiClickListener;
            this.rank = rank;
        }

        @Override
        protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
            bindPoi((PoiViewHolder) holder);
        }

        protected PoiViewHolder createPoiHolder(View itemView) {

            return new PoiViewHolder(itemView);
        }

        @Override
        protected NorviTixRecyclerViewHolder onCreateViewHolder(View itemView) {
            return createPoiHolder(itemView);
        }

        protected void bindPoi(PoiViewHolder holder) {
            // Shows the POI card only when a chart item is set and no chart listener is set; any
            // other combination shows the view-all card.
            if (chartItem != null && chartClickListener == null) {
                holder.infoLayout.setVisibility(View.VISIBLE);
                holder.viewAll.setVisibility(View.GONE);

                // While the thumbnail loads the view shows the plain placeholder background, and
                // the callback swaps in a tinted one only if loading fails.
                if (chartItem.doorPhoto != null && chartItem.doorPhoto.getUrls() != null) {
                    holder.image.setBackgroundResource(R.drawable.placeholder_bg);
                    holder.image.loadImageUrl(chartItem.doorPhoto.getUrls().getThumbnail());
                    holder.image.setCallback(new ImageLoadingTimeControllerListener() {
                        @Override
                        public void onCallback(Object result) {
                            // The callback result is cast straight to Boolean, so the loader is
                            // expected to report success or failure as a boolean.
                            onLoaded((Boolean) result);
                        }

                        public void onLoaded(Boolean loaded) {
                            if (!loaded) {
                                Drawable drawable = ContextCompat.getDrawable(holder.image.getContext(), R.drawable.placeholder_bg).mutate();
                                DrawableCompat.setTint(drawable, ContextCompat.getColor(holder.image.getContext(), com.norvitix.mpsdk.R.color.lrg));
                                holder.image.setBackgroundDrawable(drawable);
                            }
                        }
                    });
                } else {
                    // With no photo URLs the tinted placeholder is shown at once, and loading a
                    // null URL keeps any earlier image from lingering on a recycled view.
                    Drawable drawable = ContextCompat.getDrawable(holder.image.getContext(), R.drawable.placeholder_bg).mutate();
                    DrawableCompat.setTint(drawable, ContextCompat.getColor(holder.image.getContext(), com.norvitix.mpsdk.R.color.lrg));
                    holder.image.setBackgroundDrawable(drawable);
                    holder.image.loadImageUrl(null);
                }

                // bindHeader only passes ranks 1 to 3; any other rank leaves the badge the view
                // already shows.
                if (rank == 1) {
                    holder.rankBadge.setImageResource(R.drawable.badge_newsfeed_rank_no_1);
                } else if (rank == 2) {
                    holder.rankBadge.setImageResource(R.drawable.badge_newsfeed_rank_no_2);
                } else if (rank == 3) {
                    holder.rankBadge.setImageResource(R.drawable.badge_newsfeed_rank_no_3);
                }

                // An empty name clears the TextView's text.
                if (!TextUtils.isEmpty(chartItem.name)) {
                    holder.name.setText(chartItem.name);
                } else {
                    holder.name.setText("");
                }

                // Builds "district/category/category…": district "Central" with categories "Cafe"
                // and "Bakery" gives "Central/Cafe/Bakery", and with no district it gives
                // "Cafe/Bakery".
                StringBuilder sb = new StringBuilder();
                if (chartItem.district != null) {
                    sb.append(chartItem.district.name);
                }
                if (chartItem.categories != null && chartItem.categories.size() > 0) {
                    for (CategoryModel categoryModel : chartItem.categories) {
                        sb.append(sb.length() == 0 ? categoryModel.getName() : "/" + categoryModel.getName());
                    }
                }
                holder.info.setText(sb.toString());
                // A minimal PoiModel holding only id and name is set as the tag, so
                // poiClickListener reads the tapped POI from the view.
                PoiModel poi = new PoiModel();
                poi.poiId = chartItem.poiId;
                poi.name = chartItem.name;

                holder.infoLayout.setTag(poi);
                holder.infoLayout.setOnClickListener(poiClickListener);
            } else {
                holder.infoLayout.setVisibility(View.GONE);
                holder.viewAll.setVisibility(View.VISIBLE);

                // The post is set as the tag so chartClickListener can tell which post's chart to
                // open.
                holder.viewAll.setTag(newsFeed);
                holder.viewAll.setOnClickListener(chartClickListener);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.newsfeed_chart_poi_item;
        }

        public static class PoiViewHolder extends NorviTixRecyclerViewHolder {

            NetworkImageView image;
            ImageView rankBadge;
            TextView name;
            TextView info;
            View infoLayout;
            View viewAll;

            public PoiViewHolder(View itemView) {
                super(itemView);
                image = (NetworkImageView) itemView.findViewById(R.id.poi_image);
                // The NetworkImageView shows this door-photo drawable when a load fails.
                image.setErrorDrawable(itemView.getResources().getDrawable(R.drawable.placeholder_doorphoto));
                rankBadge = itemView.findViewById(R.id.num);
                name = itemView.findViewById(R.id.poi_title);
                info = itemView.findViewById(R.id.poi_type);
                infoLayout = itemView.findViewById(R.id.poi_info_layout);
                viewAll = itemView.findViewById(R.id.view_all);
            }
        }
    }
}
