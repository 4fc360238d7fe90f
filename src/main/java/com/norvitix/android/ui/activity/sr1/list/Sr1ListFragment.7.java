package com.norvitix.android.ui.activity.sr1.list;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.R;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.widget.VotingFloatingButton;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.util.DeviceUtil;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import unnamed.AdBannerItem;
import unnamed.AdTargetingConfig;
import unnamed.BaseListFragment;
import unnamed.BroadcastReceiverHolder;
import unnamed.CorpAccountHeaderItem;
import unnamed.DistanceBannerHelper;
import unnamed.ImpressionTracker;
import unnamed.ItemPositionTracker;
import unnamed.ListHeaderHolder;
import unnamed.NewsCarousel;
import unnamed.NewsCarouselEntry;
import unnamed.NewsCarouselItem;
import unnamed.PoiListItem;
import unnamed.SimpleListHeaderItem;
import unnamed.SimplePoiItem;
import unnamed.SponsorHeaderItem;
import unnamed.Sr1ListAdapter;
import unnamed.Sr1ListCallback;
import unnamed.Sr1ListHost;
import unnamed.VideoCarousel;
import unnamed.VideoCarouselClickHandler;
import unnamed.VideoCarouselEntry;
import unnamed.VideoCarouselItem;

public class Sr1ListFragment extends BaseListFragment implements ADManager.SearchConditionProvider, Sr1ListCallback,
        Sr1ListHost {
    static int stateFlip = 1;
    private static final int LIMIT = 8;
    static int stateBlock;
    private GAScreenNameEnum screenName;
    private boolean isRefreshing;
    private int pageNumber;
    private boolean emptyListShown;
    private boolean distanceFilterEnabled;
    private int lastPosition;
    private Sr1ListPoiModel.ResultModel resultModel;
    private int pageIndex;
    protected boolean sponsorFlag;
    protected RecyclerView.OnScrollListener onScrollListener;
    protected VotingFloatingButton votingFloatingButton;
    private boolean isAppending;
    protected Sr1ListPoiModel listModel;
    protected RecyclerView recyclerView;
    public Sr1ListAdapter adapter;
    private PoiModel focusedPoi;
    protected ListHeaderHolder headerHolder;
    private int adBannerCount;
    private DistanceBannerHelper distanceHelper;
    private ItemPositionTracker pageHelper;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private final List<PoiModel> poiList = new ArrayList<>();
    private final List<VideoCarouselEntry> videoItems = new ArrayList<>();
    private final List<NewsCarouselEntry> nativeAdItems = new ArrayList<>();
    protected int sr1PageNumber = 0;
    public boolean skipPaging = false;
    private final ImpressionTracker impressionPoiIds = new ImpressionTracker();
    private boolean isSnackShown = false;
    private int distanceLimit = 500;
    private final BroadcastReceiverHolder snackBarHolder = new BroadcastReceiverHolder(new SnackBarReceiver());

    /**
     * Adds the batch to the adapter and returns only the regular and sponsored POI items it built.
     * The simple layout used while appending returns an empty list.
     */
    public List<PoiListItem> buildListItems(final List<PoiModel> poiList) {
        if (adapter.getItems().size() == 0) {
            int counter = stateBlock + 77;
            stateFlip = counter % 128;
            if (counter % 2 == 0) {
                sr1PageNumber = 1;
            } else {
                sr1PageNumber = 0;
            }
        }
        sr1PageNumber = Integer.sum(sr1PageNumber, 1);
        if (votingFloatingButton != null) {
            votingFloatingButton.setSr1PageNumber(sr1PageNumber);
        }
        List<PoiListItem> listItems = new ArrayList<>();

        final FragmentActivity activity = getActivity();
        // This return comes after sr1PageNumber has already been increased and pushed to the
        // button, and it leaves pageNumber unchanged.
        if (activity == null) return new ArrayList<>();

        if (!isAppending) {
            if (resultModel == null) {
                // A missing result model is replaced with an empty one, so maxAdCount becomes 0
                // and no sponsored entries are placed.
                resultModel = new Sr1ListPoiModel.ResultModel();
                resultModel.results = Collections.emptyList();
            }
            int maxAdCount = resultModel.results.size();
            // Bookmark-only lists never get sponsored slots.
            if (isBookmarkedOnly()) {
                maxAdCount = 0;
            }
            if (pageNumber == 0) {
                if (sponsorFlag) {
                    prepareSponsorHeader();
                    adapter.addItem(new SponsorHeaderItem());
                }
                if (listModel.searchHeader.corpAccountInfo != null) {
                    adapter.addItem(new CorpAccountHeaderItem(activity, listModel.searchHeader.chainInfo, listModel.searchHeader.landmarkInfo, listModel.searchHeader.corpAccountInfo));
                    pageHelper.markPosition(0);
                }
            }
            final ADManager adManager = new ADManager(maxAdCount);
            final ArrayList<String> adUnitIds = getAdUnitIds();
            boolean isEmpty;

            // The field list already holds the new batch, so a zero difference means this batch is
            // the whole list. That first fill resets the POI and banner counters and hides the
            // list until the delayed scroll below shows it again.
            if (this.poiList.size() - poiList.size() == 0) {
                if (headerHolder != null) headerHolder.container
                    .setVisibility(View.GONE);
                recyclerView.setVisibility(View.INVISIBLE);
                lastPosition = 0;

                adBannerCount = 0;
                isEmpty = true;
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                isEmpty = false;
            }

            // Interleave sponsored results, ad banners and regular results until none fits the next position.
            for (int position = this.poiList.size() - poiList.size() + pageIndex; position < this.poiList.size() + adManager.getAdCount() + maxAdCount; position++) {
                int block = stateBlock;
                int counter = block + 43;
                stateFlip = counter % 128;
                if (counter % 2 == 0) {
                    throw null;
                }
                // Sponsored results are used in order through pageIndex and never beyond
                // maxAdCount. They get rank 0, while regular results get a rank starting at 1.
                if (pageIndex < maxAdCount) {
                    int sponsorPosition;
                    if (!isEmpty) {
                        // On later batches the ad layout is looked up past the ads already
                        // counted. On the first fill the raw position is used.
                        sponsorPosition = adManager.getAdCount() + position;
                    } else {
                        block += 27;
                        stateFlip = block % 128;
                        if (block % 2 == 0) {
                            int crash = 27 / 0;
                        }
                        sponsorPosition = position;
                    }
                    if (adManager.getItemType(sponsorPosition) == ADManager.ADITEMTYPE.SPONSOR) {
                        int regionId;
                        if (focusedPoi != null) {
                            stateFlip = (stateBlock + 19) % 128;
                            // With sponsorFlag set, sponsored items use the focused POI's region
                            // instead of mRegionID.
                            regionId = sponsorFlag ? focusedPoi.regionId : mRegionID;
                        } else {
                            regionId = mRegionID;
                        }
                        final PoiListItem poiListItem =
                            new PoiListItem(screenName,
                                regionId,
                                sponsorFlag, (listModel != null && listModel.searchTitle != null && listModel.searchTitle.length() > 0),
                                resultModel.results.get(pageIndex), 0,
                                poiPairClickListener,
                                this, getSearchKeyInfos(), 0,
                                hashCode()
                            );

                        adapter.addItem(poiListItem);
                        listItems.add(poiListItem);
                        impressionPoiIds.poiIds.add(resultModel.results.get(pageIndex).poiId);
                        pageIndex++;
                        continue;
                    }
                }
                // A banner slot with no unit id left is skipped without using a POI. Each unit id
                // is removed after use, so no id is shown twice.
                if ((adManager.getItemType(position) == ADManager.ADITEMTYPE.ADBANNER) && (adBannerCount < ADManager.maxBannerCount)) {
                    if (adUnitIds.size() > 0) {
                        adBannerCount++;
                        adapter.addItem(
                            new AdBannerItem(adUnitIds.get(0), new Random().nextInt(100), getSearchCondition(), mRegionID, ProfileStore.isEnableNonPersonalAds(), AdTargetingConfig.Companion.getTargeting()));
                        adUnitIds.remove(0);
                        pageHelper.markPosition(position);
                    }
                    continue;
                }
                if (lastPosition >= this.poiList.size()) {
                    break;
                }
                if (!nativeAdItems.isEmpty()) {
                    stateBlock = (stateFlip + 53) % 128;
                    // lastPosition only grows, so the news carousel goes in once, just before the
                    // 15th regular result. The video carousel below goes in once, before the 9th.
                    if (lastPosition == 14) {
                        adapter.addItem(new NewsCarouselItem(new NewsCarousel(nativeAdItems, () -> {
                            int step = stateBlock + 9;
                            stateFlip = step % 128;
                            if (step % 2 == 0) {
                                throw null;
                            }
                            if (activity instanceof Sr1PagerActivity) {
                                ((Sr1PagerActivity) activity).onNewsCarouselMoreClick();
                            }
                            step = stateFlip + 111;
                            stateBlock = step % 128;
                            if (step % 2 != 0) {
                                int crash = 42 / 0;
                            }
                            return null;
                        })));
                    }
                }
                if (!videoItems.isEmpty()) {
                    stateFlip = (stateBlock + 115) % 128;
                    if (lastPosition == 8) {
                        adapter.addItem(new VideoCarouselItem(new VideoCarousel(videoItems, new VideoCarouselClickHandler(activity))));
                    }
                }
                final PoiModel poiModel = this.poiList.get(lastPosition);
                int regionId;
                if (focusedPoi != null && sponsorFlag) {
                    stateBlock = (stateFlip + 101) % 128;
                    regionId = focusedPoi.regionId;
                } else {
                    regionId = mRegionID;
                }
                boolean hasSearchTitle;
                if (listModel != null && listModel.searchTitle != null && listModel.searchTitle.length() > 0) {
                    stateBlock = (stateFlip + 111) % 128;
                    hasSearchTitle = true;
                } else {
                    hasSearchTitle = false;
                }
                final PoiListItem poiListItem = new PoiListItem(
                        screenName,
                        regionId,
                        hasSearchTitle, sponsorFlag,
                        poiModel, lastPosition + 1, poiPairClickListener, this,
                        getSearchKeyInfos(), 0, hashCode());

                adapter.addItem(poiListItem);
                listItems.add(poiListItem);
                impressionPoiIds.poiIds.add(poiModel.poiId);
                lastPosition++;
                if (distanceFilterEnabled) {
                    stateFlip = (stateBlock + 67) % 128;
                    // Distance is in kilometres and the limit is in metres; for example, 0.62 km
                    // gives 620, which is over 500. The banner is anchored at the item just added
                    // and is shown only once.
                    if (!distanceHelper.isShown() && poiModel.distance * 1000.0F > distanceLimit) {
                        distanceHelper.setPosition(adapter.getDataSize() - 1);
                        final String msg = distanceHelper.context.getString(R.string.takeaway_special_listing_m, String.valueOf(distanceLimit));
                        distanceHelper.setMessage(msg);
                        showTopBanner();
                    }
                }
            }
            // On 2G the list is shown at once, with no scroll pass.
            if (DeviceUtil.getNetworkType(activity) != DeviceUtil.NetworkType.NetworkType2G) {
                if (!isEmpty) {
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    int counter = stateFlip + 87;
                    stateBlock = counter % 128;
                    if (counter % 2 != 0) {
                        adapter.getItemCount();
                        getPrefetchOffset();
                        int crash = 15 / 0;
                    }
                    // The list first scrolls to the item count minus the prefetch offset, or to
                    // the item count when it is smaller; for example, 30 items with an offset of 5
                    // gives 25.
                    int scrollPosition = adapter.getItemCount() >= getPrefetchOffset() ? adapter.getItemCount() - getPrefetchOffset() : adapter.getItemCount();
                    recyclerView.smoothScrollToPosition(scrollPosition);

                    // After 600 ms the list jumps back to the top and becomes visible. Impressions
                    // are tracked 400 ms later, and each step runs only if the fragment is still
                    // active.
                    handler.postDelayed(() -> {
                        int step = stateBlock + 7;
                        stateFlip = step % 128;
                        if (step % 2 == 0) {
                            isActive();
                            int crash = 72 / 0;
                        }
                        if (isActive()) {
                            recyclerView.scrollToPosition(0);
                            recyclerView.setVisibility(View.VISIBLE);
                            handler.postDelayed(() -> {
                                if (isActive()) {
                                    stateBlock = (stateFlip + 101) % 128;
                                    trackPoiImpressions();
                                }
                                int innerStep = stateFlip + 17;
                                stateBlock = innerStep % 128;
                                if (innerStep % 2 != 0) {
                                    throw null;
                                }
                            }, 400L);
                        }
                        step = stateFlip + 43;
                        stateBlock = step % 128;
                        if (step % 2 != 0) {
                            throw null;
                        }
                    }, 600L);
                }
            } else {
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            if (this.poiList.isEmpty()) {
                emptyListShown = true;
            }
            // In the simple layout, the header is added only on the first page and only when the
            // batch is not empty.
            if (pageNumber == 0 && !poiList.isEmpty()) {
                adapter.addItem(new SimpleListHeaderItem(null));
            }
            for (int i = this.poiList.size() - poiList.size(); i < this.poiList.size(); i++) {
                adapter.addItem(new SimplePoiItem(this.poiList.get(i), sponsorFlag, poiClickListener));
                impressionPoiIds.poiIds.add(this.poiList.get(i).poiId);
            }
        }

        // pageNumber counts POIs, not pages. It advances by the batch size, so it stays 0 only
        // until the first non-empty batch, which is what limits the headers to the top of the
        // list.
        if (!skipPaging) pageNumber += poiList.size();
        return listItems;
    }

    /**
     * args[0] must be a FragmentActivity. The click is forwarded only when it is a
     * Sr1PagerActivity.
     */
    private static Object notifyVideoCarouselMoreClick(Object[] args) {
        FragmentActivity activity = (FragmentActivity) args[0];
        int flip = stateFlip;
        int counter = flip + 97;
        stateBlock = counter % 128;
        if (activity instanceof Sr1PagerActivity) {
            flip += 69;
            stateBlock = flip % 128;
            int parity = flip % 2;
            ((Sr1PagerActivity) activity).onVideoCarouselMoreClick();
            if (parity != 0) {
                int crash = 26 / 0;
            }
        }
        int step = stateBlock + 115;
        stateFlip = step % 128;
        if (step % 2 == 0) {
            int crash = 9 / 0;
        }
        return null;
    }
}
