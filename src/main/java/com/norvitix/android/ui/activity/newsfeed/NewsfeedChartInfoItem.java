/*
 * Builds a news feed card for a chart post. It shows a title carrying the city name and chart
 * label as coloured spans, a relative time, share and like controls with a like summary, and a
 * horizontal strip of up to three ranked places plus a "view all" tile. Click handling is left to
 * listeners passed to the constructor, which read their data from view tags set during binding.
 * The nested NewsFeedChartItem binds one cell of that strip. Impression events go through the
 * ImpHelper given via setIMPHelper. Each post id is reported once and then removed from the
 * helper's pending set.
 */
package com.norvitix.android.ui.activity.newsfeed;

import unnamed.SpannableHelper;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.ChartItemModel;
import com.norvitix.android.network.models.ChartModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.newsfeed.NewsFeedPostModel;
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.LikeButton;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import com.norvitix.android.manager.RegionManager;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.ImpHelper;
import unnamed.DateTimeUtils;
import unnamed.StringUtils;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;

public class NewsfeedChartInfoItem extends NorviTixRecyclerViewItem<NewsfeedChartInfoItem.ChartInfoViewHolder> {

    /**
     * Supplied by the caller. Each handler reads its input from tags that onBindViewHolder or
     * NewsFeedChartItem place on the clicked view.
     */
    private View.OnClickListener poiClickListener;
    private View.OnClickListener likeClickListener;
    private View.OnClickListener shareClickListener;
    private View.OnClickListener viewAllChartClickListener;

    private NewsfeedRootModel.NewsFeedModel newsFeedModel;
    /**
     * Used only to build the like summary text through setupLikeString.
     */
    private NewsFeedFragment homeNewsFeedPagerFragment;


    /**
     * Refreshed on every bind and read by onIMP when it sends analytics events.
     */
    private Context mContext;
    /**
     * Of the listeners, only the like listener is null-checked before use.
     */
    public NewsfeedChartInfoItem(NewsFeedFragment pHomeNewsFeedPagerFragment, NewsfeedRootModel.NewsFeedModel pNewsFeedModel, View.OnClickListener pPoiClickListener, View.OnClickListener pLikeClickListener, View.OnClickListener pShareClickListener, View.OnClickListener pViewAllChartClickListener){
        homeNewsFeedPagerFragment = pHomeNewsFeedPagerFragment;

        newsFeedModel = pNewsFeedModel;
        poiClickListener = pPoiClickListener;
        likeClickListener = pLikeClickListener;
        shareClickListener = pShareClickListener;
        viewAllChartClickListener = pViewAllChartClickListener;


    }

    @Override
    public int getLayoutId() {
        return R.layout.news_feed_chart_info_item;
    }

    @Override
    protected ChartInfoViewHolder onCreateViewHolder(View v) {
        return new ChartInfoViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(ChartInfoViewHolder vh) {
        // Stored before onIMP runs, because the tracking calls inside onIMP pass this context.
        mContext =vh.itemView.getContext();
        onIMP();
        List<SpannableHelper.ColoredSpan> tempSpanItems = new ArrayList<>();
        // Looks up the country for the region id in settings. If none is found, cityName stays
        // empty and no city span is added, but the title is still formatted with the empty name.
        CountryModel cModel = RegionManager.getInstance(vh.itemView.getContext()).getCountryModel(NorviTixApplication.getInstance().getSettingManager().getRegionId());
        String cityName = "";
        if(cModel!= null) {
            // The name is picked from the country's language dictionary using a key taken from
            // string resources, so the localisation key follows the app's resources.
            cityName = "NorviTix "+cModel.nameLangDict.get(vh.itemView.getResources().getString(R.string.name_lang_dict_key));
            tempSpanItems.add(new SpannableHelper.ColoredSpan(cityName, R.color.colorPrimary, null, Typeface.BOLD));
        }
        // Hands the city name to the like listener through a tag on the like button.
        vh.like.setTag(R.id.name_0739, cityName);



        String type = "";
        // Each of the types 90 to 93 selects one chart label string. Any other type leaves the
        // label empty.
        if(90 == newsFeedModel.type) {
            type = vh.context.getString(R.string.chart_best_rating);
        } else if(91 == newsFeedModel.type) {
            type = vh.context.getString(R.string.chart_most_popular);
        } else if(92 == newsFeedModel.type) {
            type = vh.context.getString(R.string.chart_most_bookmarked);
        } else if(93 == newsFeedModel.type) {
            type = vh.context.getString(R.string.chart_best_dessert);
        }
        final String finalType = type;
        // Tapping the chart label puts the whole feed model on the tapped view and forwards to the
        // view-all listener, the same input the view-all tile gives it.
        ClickableSpan tempSpanItem = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                view.setTag(newsFeedModel);
                viewAllChartClickListener.onClick(view);
            }
        };
        tempSpanItems.add(new SpannableHelper.ColoredSpan(finalType, R.color.colorPrimary, tempSpanItem, Typeface.BOLD));

        vh.title.setText(vh.context.getString(R.string.newsfeed_OR_restaurantChart_subject,cityName, finalType));
        // Applies the span list built above to the title text that was just formatted from the
        // template.
        SpannableHelper.applySpans(vh.title, vh.title.getText().toString(),tempSpanItems);

        vh.time.setText(DateTimeUtils.getRelativeTime(vh.itemView.getContext(), newsFeedModel.activityTime));


        //Share button
        vh.adapter.clearAll();
        vh.adapter.notifyDataSetChanged();

        if(newsFeedModel.newsfeedPostItems != null && !newsFeedModel.newsfeedPostItems.isEmpty()){
            // Only the first post item is used, both for sharing and for the chart.
            NewsFeedPostModel newsFeedPostModel = newsFeedModel.newsfeedPostItems.get(0);


            if(newsFeedPostModel != null) {

                // Share is shown only when a non-empty large share message exists. The listener
                // gets the share messages as the default tag, the post id under tag_like and the
                // feed type under tag_guide_search_item.
                if(newsFeedPostModel.shareMessages != null && !StringUtils.isEmpty(newsFeedPostModel.shareMessages.large)) {
                    vh.share.setTag(newsFeedPostModel.shareMessages);
                    vh.share.setTag(R.id.tag_like,newsFeedModel.newsfeedPostId);
                    vh.share.setTag(R.id.tag_guide_search_item,newsFeedModel.type);

                    vh.share.setOnClickListener(shareClickListener);
                    vh.share.setVisibility(View.VISIBLE);
                }else {
                    vh.share.setVisibility(View.GONE);
                }





                //Poi Item

                if(newsFeedPostModel != null && newsFeedPostModel.poiChart != null && newsFeedPostModel.poiChart.items != null && !newsFeedPostModel.poiChart.items.isEmpty()) {

                    vh.adapter.clearAll();
                    ChartModel chartModel = newsFeedPostModel.poiChart;
                    // The i != 3 bound caps the strip at three places. Example: five chart entries
                    // give ranks 1, 2 and 3 from i + 1. An entry with a null item is skipped, but
                    // its rank number is still used up.
                    for (int i = 0; i < chartModel.items.size() && i != 3; i++) {
                        ChartItemModel chartItem = chartModel.items.get(i);
                        if (chartItem.item != null) {
                            ChartItemModel.ChartItem poiItem = chartItem.item;

                            if (poiItem != null) {

                                vh.adapter.add(new NewsFeedChartItem(poiItem, poiClickListener, (i + 1)));
                            }
                        }
                    }
                    // The view-all tile is always appended after the ranked places whenever a
                    // chart was found.
                    vh.adapter.add(new NewsFeedChartItem(newsFeedModel, viewAllChartClickListener));
                    vh.adapter.notifyDataSetChanged();
                }

            }

        }else {
            vh.share.setVisibility(View.GONE);
        }




        if(newsFeedModel.isLiked){
            vh.like.like(false);
        }else{
            vh.like.unlike();
        }

        // The like listener receives the button itself, the feed model and the like summary view,
        // all attached as tags.
        vh.like.setTag(R.id.tag_like,vh.like );
        vh.like.setTag(R.id.tag_news_feed_model,newsFeedModel  );
        vh.like.setTag(R.id.tag_guide_search_item,vh.likeDec );
        // The wrapper lets a null like listener turn the click into nothing.
        vh.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(likeClickListener != null){
                    likeClickListener.onClick(view);
                }
            }
        });

        // The summary appears only for a positive like count. The fragment formats it from the
        // followed users who liked the post and the total count.
        if(newsFeedModel.likeCount > 0){


            vh.likeDec.setVisibility(View.VISIBLE);

            homeNewsFeedPagerFragment.setupLikeString(newsFeedModel.followingLikedUsers,  newsFeedModel.likeCount,  newsFeedModel, vh.context,  vh.likeDec, 0);


        }else{
            vh.likeDec.setVisibility(View.GONE);
        }








    }

    /**
     * Reports impressions only when a helper is set and this post id is still pending in it. First
     * it sends one POI event for each of the first three chart entries with an item, then one news
     * feed event carrying the helper's Sr value. Finally it removes the id, so rebinding the same
     * post sends nothing further.
     */
    public  void onIMP(){
        try {
            if (mIMPHelper != null && mIMPHelper.postIds.size() > 0) {
                long postId = newsFeedModel.newsfeedPostId;
                if (mIMPHelper.postIds.contains(postId)) {
                    if (newsFeedModel.newsfeedPostItems != null && !newsFeedModel.newsfeedPostItems.isEmpty()) {
                        NewsFeedPostModel newsFeedPostModel = newsFeedModel.newsfeedPostItems.get(0);

                        if (newsFeedPostModel != null && newsFeedPostModel.poiChart != null && newsFeedPostModel.poiChart.items != null && !newsFeedPostModel.poiChart.items.isEmpty()) {
                            ChartModel chartModel = newsFeedPostModel.poiChart;
                            for (int i = 0; i < chartModel.items.size() && i != 3; i++) {
                                ChartItemModel chartItem = chartModel.items.get(i);
                                if (chartItem.item != null) {
                                    ChartItemModel.ChartItem poiItem = chartItem.item;

                                    AnalyticsTracker.getInstance().trackEvent(mContext, GAActionGroupEnum.PromotionRelated.getGaTagName(), GAActionNameEnum.IMPPOI.getGaTagName(), "CityID:"+ NorviTixApplication.getInstance().getSettingManager().getRegionId()+"; POIID:" +poiItem.poiId +"; Type:General; Sr:17" );

                                }
                            }
                        }
                    }




                    AnalyticsTracker.getInstance().trackEvent(mContext, GAActionGroupEnum.PromotionRelated.getGaTagName(), GAActionNameEnum.IMPNEWSFEED.getGaTagName(),"CityID:"+NorviTixApplication.getInstance().getSettingManager().getRegionId()+"; PostId:"+postId+"; Type:"+newsFeedModel.type +";" + " Sr:"+mIMPHelper.getSr());
                    mIMPHelper.postIds.remove(postId);
                }
            }
        }catch (Exception e) {

        }
    }

    /**
     * Stays null until setIMPHelper is called. While it is null, onIMP sends nothing.
     */
    private ImpHelper mIMPHelper;
    public void setIMPHelper(ImpHelper pIMPHelper) {
        mIMPHelper = pIMPHelper;

    }
    /**
     * Finds the card's views once. It also creates one adapter for the horizontal strip, and every
     * later bind of this holder clears and refills that adapter.
     */
    public static class ChartInfoViewHolder extends NorviTixRecyclerViewHolder {

        private final TextView title;
        private final TextView time;
        private final RecyclerView chartList;
        private final NorviTixRecyclerViewAdapter adapter;
        private final ImageView share;
        private final LikeButton like;
        private final TextView likeDec;
        private Context context;


        public ChartInfoViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            like = itemView.findViewById(R.id.like);
            share = itemView.findViewById(R.id.share);
            title = itemView.findViewById(R.id.title);
            time = itemView.findViewById(R.id.time);
            chartList = itemView.findViewById(R.id.posted_date);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            chartList.setLayoutManager(linearLayoutManager);
            // Tells the RecyclerView that changes to the adapter's content do not change its own
            // size.
            chartList.setHasFixedSize(true);
            adapter = new  NorviTixRecyclerViewAdapter();
            chartList.setAdapter(adapter);
            
            likeDec =  itemView.findViewById(R.id.like_dec);

        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Drops the listeners bound for the previous post so the recycled view keeps no
            // reference to it.
            like.setOnClickListener(null);
            share.setOnClickListener(null);
        }
    }

    /**
     * One cell of the chart strip. The first constructor makes a ranked place cell with a click
     * listener and a 1-based rank. The second makes the view-all tile. The mode is decided at bind
     * time.
     */
    public static class NewsFeedChartItem extends NorviTixRecyclerViewItem<NewsFeedChartItem.ChartViewHolder>  {

        private View.OnClickListener poiClickListener;
        private ChartItemModel.ChartItem chartItem;
        private int position;

        private View.OnClickListener viewAllChartClickListener;
        private NewsfeedRootModel.NewsFeedModel newsFeedModel;

        public NewsFeedChartItem(ChartItemModel.ChartItem pItem, View.OnClickListener pPoiClickListener, int position) {
            chartItem = pItem;
            poiClickListener = pPoiClickListener;
            this.position = position;


        }
        public NewsFeedChartItem(NewsfeedRootModel.NewsFeedModel pNewsFeedModel, View.OnClickListener pViewAllChartClickListener) {
            newsFeedModel = pNewsFeedModel;
            viewAllChartClickListener = pViewAllChartClickListener;


        }

        @Override
        public int getLayoutId() {
            return R.layout.news_feed_chart_item;
        }

        @Override
        protected ChartViewHolder onCreateViewHolder(View v) {
            return new ChartViewHolder(v);
        }

        @Override
        protected void onBindViewHolder(ChartViewHolder vh) {

            // A place cell needs a chart item and no view-all listener. Anything else, including
            // an item built with the second constructor, binds as the view-all tile.
            if(chartItem != null && viewAllChartClickListener == null) {

                vh.poiInfo.setVisibility(View.VISIBLE);
                vh.viewAll.setVisibility(View.GONE);

                // Puts up a placeholder background while the thumbnail loads. When the callback
                // reports failure (false), it swaps in a grey-tinted copy of the placeholder.
                if (chartItem.doorPhoto != null && chartItem.doorPhoto.getUrls() != null) {
                    vh.poiPhoto.setBackgroundResource(R.drawable.search_result_list_placeholder);
                    vh.poiPhoto.loadImageUrl(chartItem.doorPhoto.getUrls().thumbnail);

                    vh.poiPhoto.setCallback(new ImageLoadingTimeControllerListener<Boolean>() {
                        @Override
                        public void onCallback(Boolean data) {

                            if (!data) {
                                // mutate() gives this drawable its own state, so the tint does not
                                // change other users of the same placeholder resource.
                                Drawable drawable = ContextCompat.getDrawable(vh.poiPhoto.getContext(), R.drawable.search_result_list_placeholder).mutate();
                                DrawableCompat.setTint(drawable, ContextCompat.getColor(vh.poiPhoto.getContext(), R.color.icon_color_gray));

                                vh.poiPhoto.setBackgroundDrawable(drawable);

                            }
                        }
                    });
                } else {
                    Drawable drawable = ContextCompat.getDrawable(vh.poiPhoto.getContext(), R.drawable.search_result_list_placeholder).mutate();
                    DrawableCompat.setTint(drawable, ContextCompat.getColor(vh.poiPhoto.getContext(), R.color.icon_color_gray));
                    vh.poiPhoto.setBackgroundDrawable(drawable);
                    vh.poiPhoto.loadImageUrl(null);

                }
                // Ranks 1 to 3 pick the matching badge. Any other value sets no badge image.
                if (position == 1) {
                    vh.num.setImageResource(R.drawable.newsfeed_icon_number_one_x);

                } else if (position == 2) {
                    vh.num.setImageResource(R.drawable.newsfeed_icon_number_two_x);

                } else if(position == 3) {
                    vh.num.setImageResource(R.drawable.newsfeed_icon_number_three_x);

                }

                if (!StringUtils.isBlank(chartItem.name)) {
                    vh.poiName.setText(chartItem.name);
                } else {
                    // An empty string is set explicitly so a recycled cell does not keep the
                    // previous place's name.
                    vh.poiName.setText("");
                }
                // Joins the district and categories with "/". Example: district "Central" with
                // categories "Cafe" and "Bakery" gives "Central/Cafe/Bakery". With no district it
                // gives "Cafe/Bakery".
                StringBuilder poiType = new StringBuilder();

                if (chartItem.district != null) {
                    poiType.append(chartItem.district.name);
                }
                if (chartItem.categories != null && chartItem.categories.size() > 0) {
                    for (CategoryModel cateItem : chartItem.categories) {
                        poiType.append(poiType.length() == 0 ? cateItem.getName() : "/" + cateItem.getName());
                    }
                }

                vh.poiType.setText(poiType.toString());
                // Only the id and name are filled in, so the place listener gets just these two
                // values from the tag.
                PoiModel poiModel = new PoiModel();
                poiModel.poiId = chartItem.poiId;
                poiModel.name = chartItem.name;
                vh.poiInfo.setTag(poiModel);
                vh.poiInfo.setOnClickListener(poiClickListener);

            }else{

                vh.poiInfo.setVisibility(View.GONE);
                vh.viewAll.setVisibility(View.VISIBLE);



                // The tag is the whole feed model, matching what the title's chart-label span
                // passes to the same listener.
                vh.viewAll.setTag(newsFeedModel);
                vh.viewAll.setOnClickListener(viewAllChartClickListener);


            }

        }

        public static class ChartViewHolder extends NorviTixRecyclerViewHolder{

            NetworkImageView poiPhoto;
            ImageView num;
            TextView poiName;
            TextView poiType;
            View poiInfo;

            View viewAll;

            public ChartViewHolder(View itemView) {
                super(itemView);
                poiPhoto = itemView.findViewById(R.id.poi_pic);
                // The error image is set once per holder, not on every bind.
                poiPhoto.setErrorDrawable(itemView.getResources().getDrawable(R.drawable.search_result_list_placeholder_error_square));

                num = itemView.findViewById(R.id.num);
                poiName = itemView.findViewById(R.id.poi_name);
                poiType = itemView.findViewById(R.id.poi_type);
                poiInfo = itemView.findViewById(R.id.poi_info);
                viewAll = itemView.findViewById(R.id.all);
            }
        }
    }
}
