/*
 * Home page card that shows one restaurant chart with up to three entries. loadData requests
 * charts for the region and caches a successful result under this class's name. On failure it
 * shows the cached charts, or tells the parent to hide the card if there are none. showChart picks
 * one chart at random, fills the three name rows and records an image URL for each, then starts a
 * timer that bolds the next row every two seconds and shows that row's image. Taps on the title
 * card, the image or any row open HomeExploreActivity for the chart's type, and onDestroyView
 * cancels the timer.
 */
package com.norvitix.android.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.reflect.TypeToken;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.HomeManager;
import com.norvitix.android.network.models.ChartItemModel;
import com.norvitix.android.network.models.ChartModel;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.home.chart.rank.HomeExploreActivity;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AnalyticsTracker;
import unnamed.HomeEditPickCache;
import unnamed.StringUtils;

public class HomeChartFragment extends NorviTixSuperFragment implements ListItemClickListener {
    public TextView firstNameView;
    public NetworkImageView firstImageView;
    public TextView titleView;
    public TextView subtitleView;
    /**
     * Kept index-aligned with the three rows; an empty string stands for a row with no photo, so
     * the rotation shows the empty image for it.
     */
    private ArrayList<String> imageUrls;
    private View titleCardView;
    private int parentPosition;
    private HomePagePoiModelRoot.HomePagePoiModel poiModel;
    public TextView secondNameView;
    public TextView thirdNameView;
    private Timer refreshTimer;
    /**
     * Raw list of the picked chart's items, read by index by the row click listeners.
     */
    public ArrayList items;
    private ChartModel chartModel = null;
    /**
     * Counts down 3, 2, 1; advanceRotation highlights index 3 minus this value.
     */
    private int rotationCounter = 3;

    private void startRotationTimer() {
        // Cancelling the old timer first stops repeated showItems calls from stacking several
        // timers that rotate at once.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshTimer = new Timer();
        // TimerTask runs on the timer's own thread, so view changes are posted to the UI thread.
        // After detach getActivity() is null and the tick is skipped.
        refreshTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            advanceRotation();
                        }
                    });
                }
            }
        }, 2000, 2000);
    }

    // Highlights the three entries in turn, starting again after the third.
    private void advanceRotation() {
        // Trace: counter 3 highlights index 0, 2 highlights index 1, and 1 highlights index 2,
        // then the counter resets to 3.
        if (rotationCounter > 0 && rotationCounter <= 3) {
            applyStyleForIndex(3 - rotationCounter);
            rotationCounter--;
            if (rotationCounter < 1) {
                rotationCounter = 3;
            }
        }
    }

    /**
     * Bolds row i, restores the normal style on the other two, and loads image i into the single
     * image view.
     */
    private void applyStyleForIndex(int i) {
        switch (i) {
            case 0:
                // The other two get the BR16N appearance back, so only one entry
                // is bold at a time.
                firstNameView.setTypeface(null, Typeface.BOLD);
                TextViewCompat.setTextAppearance(secondNameView, R.style.BR16N);
                TextViewCompat.setTextAppearance(thirdNameView, R.style.BR16N);
                break;
            case 1:
                secondNameView.setTypeface(null, Typeface.BOLD);
                TextViewCompat.setTextAppearance(firstNameView, R.style.BR16N);
                TextViewCompat.setTextAppearance(thirdNameView, R.style.BR16N);
                break;
            case 2:
                thirdNameView.setTypeface(null, Typeface.BOLD);
                TextViewCompat.setTextAppearance(firstNameView, R.style.BR16N);
                TextViewCompat.setTextAppearance(secondNameView, R.style.BR16N);
                break;
        }
        // The rotation visits index 2 even with only two items, so when imageUrls has no entry or
        // an empty one for i, the empty chart drawable is shown instead.
        if (imageUrls.size() <= i || StringUtils.isEmpty(imageUrls.get(i))) {
            firstImageView.loadImageRes(R.drawable.a_home_chart_empty);
        } else {
            firstImageView.loadImageUrl(imageUrls.get(i));
        }
    }

    /**
     * Packs the POI data and parent position into the arguments bundle under the given keys.
     */
    public static HomeChartFragment newInstance(HomePagePoiModelRoot.HomePagePoiModel data, int parentPosition) {
        HomeChartFragment fragment = new HomeChartFragment();
        Bundle args = new Bundle();
        args.putParcelable("HOME_QUICK_ACTION", data);
        args.putInt("HOME_ACTION_TYPE", parentPosition);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces the data and reloads; loadData does nothing if data is null.
     */
    public void setData(HomePagePoiModelRoot.HomePagePoiModel data, int parentPosition) {
        this.poiModel = data;
        this.parentPosition = parentPosition;
        loadData();
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.home_chart;
    }

    @Override
    public void initView() {
        titleCardView = this.rootView.findViewById(R.id.card_title);
        titleView = (TextView) this.rootView.findViewById(R.id.txtTitle);
        subtitleView = (TextView) this.rootView.findViewById(R.id.txtSubTitle);
        firstNameView = (TextView) this.rootView.findViewById(R.id.first_tv_name);
        secondNameView = (TextView) this.rootView.findViewById(R.id.secend_tv_name);
        thirdNameView = (TextView) this.rootView.findViewById(R.id.third_tv_name);
        firstImageView = (NetworkImageView) this.rootView.findViewById(R.id.first_iv_chart);
        setupClickListeners();
        // The same grey drawable serves as both placeholder and error image.
        Drawable placeholder = ContextCompat.getDrawable(getContext(), R.drawable.button_gy_radius6);
        this.firstImageView.setPlaceholderDrawable(placeholder);
        this.firstImageView.setErrorDrawable(placeholder);
        setCommonPlaceholder(this.firstImageView);
        // imageUrls is created here, so showItems and the rotation need initView to have run
        // first.
        this.imageUrls = new ArrayList<>();
    }

    public void setupClickListeners() {
        this.firstImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openExplore();
            }
        });
        this.firstNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bounds checks stop taps on rows with no item; onItemClicked ignores its argument
                // and opens the chart's explore screen.
                if (items != null && items.size() > 0) {
                    onItemClicked(items.get(0));
                }
            }
        });
        this.secondNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items != null && items.size() > 1) {
                    onItemClicked(items.get(1));
                }
            }
        });
        this.thirdNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items != null && items.size() > 2) {
                    onItemClicked(items.get(2));
                }
            }
        });
        this.titleCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openExplore();
            }
        });
    }

    private void openExplore() {
        FragmentActivity activity = getActivity();
        // Before any chart is shown, or after detach, taps are logged and ignored.
        if (this.chartModel == null || activity == null) {
            Log.d("fragment detached/mRandomModel null");
            return;
        }
        Intent intent = new Intent(activity, HomeExploreActivity.class);
        // The same region ID is sent under two extra keys.
        intent.putExtra("regionId", this.mRegionID);
        intent.putExtra("TEMP_REGION_ID_KEY", this.mRegionID);
        intent.putExtra("chart_restuarant_ga_src", "Home");
        intent.putExtra("chart_type_id", this.chartModel.type);
        activity.startActivity(intent);
    }

    @Override
    public void loadData() {
        // No request is made until POI data has been set.
        if (this.poiModel != null) {
            showLoadingView(View.VISIBLE);
            this.titleView.setText(getString(R.string.title_home_chart));
            // Asks for region charts with 3 as the second argument; the fragment's toString() is
            // passed as the request's last argument.
            HomeManager.getInstance().getHomeChart(this.mRegionID, 3, new IResponseHandler() {
                @Override
                public void onSuccess(int requestType, int errorCode, byte[] bytes, Object object) {
                    handleSuccess(requestType, errorCode, bytes, (ArrayList) object);
                }

                @Override
                public void onFailure(int requestType, int errorCode, Exception exception, Object object) {
                    handleFailure(requestType, errorCode, exception, (ArrayList) object);
                }

                public void handleSuccess(int requestType, int errorCode, byte[] bytes, ArrayList<ChartModel> response) {
                    // Responses that arrive after the fragment is no longer active are dropped.
                    if (HomeChartFragment.this.isActive()) {
                        // Stored under the class name, the same key handleFailure uses to read the
                        // cache back.
                        HomeEditPickCache.save(HomeChartFragment.this.getContext(), response, HomeChartFragment.class.getName());
                        showChart(response);
                    }
                }

                public void handleFailure(int requestType, int errorCode, Exception exception, ArrayList<ChartModel> response) {
                    if (HomeChartFragment.this.isActive()) {
                        List<ChartModel> cachedChartList = HomeEditPickCache.load(HomeChartFragment.this.getContext(), new TypeToken<List<ChartModel>>() {
                        }, HomeChartFragment.class.getName());
                        // No usable cache: the parent is told to hide this card at parentPosition,
                        // and the loading view is hidden.
                        if (cachedChartList == null || cachedChartList.isEmpty()) {
                            try {
                                HomeChartFragment.this.broadCastToParentView(HomeChartFragment.this.parentPosition, false);
                                HomeChartFragment.this.showLoadingView(View.GONE);
                            } catch (Exception e) {
                                Log.e("Crash on handle error for home chart data", e);
                            }
                        } else {
                            HomeChartFragment.this.showChart(cachedChartList);
                        }
                    }
                }
            }, toString());
        }
    }

    private void showChart(List<ChartModel> chartModels) {
        try {
            // An empty list hides the card, but chartModel keeps any earlier value, so the
            // subtitle below can still show the earlier chart's type.
            if (chartModels != null && chartModels.size() > 0) {
                // Assumes the chart list is non-empty, which the check above ensures.
                this.chartModel = pickRandomChart(chartModels);
                this.items = (ArrayList) this.chartModel.items;
                showItems(getActivity(), this.items);
            } else {
                broadCastToParentView(this.parentPosition, false);
            }
            if (!(this.chartModel == null || this.subtitleView == null)) {
                this.subtitleView.setText(titleForType(this.chartModel.type));
            }
            showLoadingView(View.GONE);
        } catch (Exception e) {
            Log.e("Error on show home chart data", e);
        }
    }

    private ChartModel pickRandomChart(List<ChartModel> chartModels) {
        if (chartModels == null) {
            return null;
        }
        int totalCount = chartModels.size();
        // Every chart gets the same whole-number weight, so the pick is uniform. For example,
        // three charts give 100/3 = 33.3, truncated to 33 each, for a total of 99.
        float basePercent = 100.0f / totalCount;
        int[] weights = new int[totalCount];
        int[] chartIndexes = new int[totalCount];
        for (int i = 0; i < totalCount; i++) {
            weights[i] = (int) basePercent;
            chartIndexes[i] = i;
        }
        return chartModels.get(selectWeightedIndex(weights, chartIndexes));
    }

    // Returns one of the keys at random, each weighted by the entry at the same index in weights.
    public static int selectWeightedIndex(int[] weights, int[] keys) {
        int totalWeight = 0;
        for (int weight : weights) {
            totalWeight += weight;
        }
        // Worked example: weights {33,33,33} and a target of 40. After the first weight 40-33 = 7,
        // which is not negative; after the second 7-33 = -26, so key 1 is returned.
        int target = new Random().nextInt(totalWeight);
        for (int i = 0; i < keys.length; i++) {
            target -= weights[i];
            if (target < 0) {
                return keys[i];
            }
        }
        // With target below the sum of weights and keys as long as weights, the loop always
        // returns first.
        return 0;
    }

    /**
     * Chart types other than 0, 3, 4 and 6 get the general chart title.
     */
    private String titleForType(int type) {
        switch (type) {
            case 0:
                return getString(R.string.chart_best_rating);
            case 3:
                return getString(R.string.chart_most_popular);
            case 4:
                return getString(R.string.chart_best_dessert);
            case 6:
                return getString(R.string.chart_most_bookmarked);
            default:
                return getString(R.string.title_restaurant_chart);
        }
    }

    @Override
    public void onItemClicked(Object data) {
        openExplore();
    }

    public void showItems(Context context, ArrayList<ChartItemModel> itemList) {
        if (itemList != null) {
            // Cleared so URL indexes match the rows of the chart now shown.
            this.imageUrls.clear();
            for (int i = 0; i < itemList.size(); i++) {
                // Logs one impression per item with data, including items past the third that are
                // never displayed.
                if (itemList.get(i) != null && itemList.get(i).item != null) {
                    // The impression text joins the city ID, the POI ID and fixed type and source
                    // tags.
                    AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.PromotionRelated.getGaTagName(), GAActionNameEnum.IMPPOI.getGaTagName(), new StringBuilder("CityID:").append(this.mRegionID).append("; POIID:").append(itemList.get(i).item.poiId).append("; Type:General; Sr:9").toString());
                }
            }
            if (itemList.size() > 0) {
                // Entries stay in their layout default state until data reaches
                // them.
                this.firstNameView.setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder();
                if (!(itemList.get(0).item == null || itemList.get(0).item.name == null)) {
                    builder.append(itemList.get(0).item.name);
                }
                if (!(itemList.get(0).item == null || itemList.get(0).item.district == null || itemList.get(0).item.district.name == null)) {
                    builder.append(" (");
                    builder.append(itemList.get(0).item.district.name);
                    builder.append(")");
                }
                this.firstNameView.setText(builder);
                // Only the first row has its own image view, so its photo is loaded right away;
                // the empty string keeps index 0 aligned in imageUrls.
                if (itemList.get(0) == null || itemList.get(0).item == null || itemList.get(0).item.doorPhoto == null || itemList.get(0).item.doorPhoto.getUrls() == null) {
                    this.firstImageView.loadImageRes(R.drawable.a_home_chart_empty);
                    this.imageUrls.add("");
                } else {
                    // Loads the full URL set in the chart style, while only the standard URL is
                    // kept for the rotation to reload later.
                    this.firstImageView.load(itemList.get(0).item.doorPhoto.getUrls(), NetworkImageView.ORImageType.Home_Restaurant_Chart1);
                    this.imageUrls.add(itemList.get(0).item.doorPhoto.getUrls().getStandard());
                }
            }
            if (itemList.size() > 1) {
                this.secondNameView.setVisibility(View.VISIBLE);
                StringBuilder builder2 = new StringBuilder();
                if (!(itemList.get(1).item == null || itemList.get(1).item.name == null)) {
                    builder2.append(itemList.get(1).item.name);
                }
                if (!(itemList.get(1).item == null || itemList.get(1).item.district == null || itemList.get(1).item.district.name == null)) {
                    builder2.append(" (");
                    builder2.append(itemList.get(1).item.district.name);
                    builder2.append(")");
                }
                this.secondNameView.setText(builder2);
                if (itemList.get(1) == null || itemList.get(1).item == null || itemList.get(1).item.doorPhoto == null || itemList.get(1).item.doorPhoto.getUrls() == null) {
                    // The second and third rows only record a URL; their images appear in the
                    // shared view when the rotation reaches them.
                    this.imageUrls.add("");
                } else {
                    this.imageUrls.add(itemList.get(1).item.doorPhoto.getUrls().getStandard());
                }
            }
            if (itemList.size() > 2) {
                this.thirdNameView.setVisibility(View.VISIBLE);
                StringBuilder builder3 = new StringBuilder();
                if (!(itemList.get(2).item == null || itemList.get(2).item.name == null)) {
                    builder3.append(itemList.get(2).item.name);
                }
                if (!(itemList.get(2).item == null || itemList.get(2).item.district == null || itemList.get(2).item.district.name == null)) {
                    builder3.append(" (");
                    builder3.append(itemList.get(2).item.district.name);
                    builder3.append(")");
                }
                this.thirdNameView.setText(builder3);
                if (itemList.get(2) == null || itemList.get(2).item == null || itemList.get(2).item.doorPhoto == null || itemList.get(2).item.doorPhoto.getUrls() == null) {
                    this.imageUrls.add("");
                } else {
                    this.imageUrls.add(itemList.get(2).item.doorPhoto.getUrls().getStandard());
                }
            }
            // Starts even when the list is empty; the rotation then finds no URLs and shows the
            // empty image.
            startRotationTimer();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops ticks for a view that no longer exists; a tick already running
        // still checks getActivity().
        if (this.refreshTimer != null) {
            this.refreshTimer.cancel();
        }
    }
}
