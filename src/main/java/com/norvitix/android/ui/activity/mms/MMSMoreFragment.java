/*
 * Shows one landmark's detail page as a two-column grid: an optional media banner, a landmark info
 * card, and one card per campaign. The landmark comes from the hosting MmsActivity when it has
 * one. Otherwise it is fetched along with the first page of campaigns, and the refresh spinner
 * runs until the reply arrives. Media play and pause are driven by scroll position, page
 * visibility and lifecycle callbacks. Every play or pause request through playMedia or pauseMedia
 * is ignored until 3 seconds after the list is first filled. The PlayerManager is created lazily,
 * released on pause, and released and dropped on destroy.
 */
package com.norvitix.android.ui.activity.mms;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.MMSManager;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.mms.CampaignModel;
import com.norvitix.android.network.models.mms.MMSLandmarkModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.sr2.overview.map.Sr2MapActivity;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import unnamed.AnalyticsTracker;
import unnamed.MmsMediaBanner;
import unnamed.MultiTypeAdapter;
import unnamed.PlayerManager;
import unnamed.SingleSpanItem;
import unnamed.StringUtils;
import unnamed.UrlOpener;

public class MMSMoreFragment extends NorviTixSuperFragment implements MmsMediaBanner.Callback {

    public static final String MODEL_KEY = "MMS_MODEL";
    /**
     * Used twice: as the page size sent with the detail request, and as the threshold for showing
     * the adapter footer.
     */
    private static final int CAMPAIGN_PAGE_SIZE = 10;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    private int landmarkId;
    private MMSLandmarkModel landmarkModel;
    /**
     * Created only when the model has at least one about media entry, so it stays null for
     * landmarks without media and the media methods skip it.
     */
    private MMSMoreBannerItem mediaHolder;
    /**
     * Assigned by the banner through the setVideoBannerFragment callback, so it is null until the
     * banner reports itself.
     */
    private MmsVideoBannerFragment videoBannerFragment;
    private PlayerManager playerManager;
    /**
     * False until 3000 ms after showLandmark first fills the list; playMedia and pauseMedia return
     * early while it is false.
     */
    private boolean ready;

    public static MMSMoreFragment newInstance(Bundle bundle) {
        MMSMoreFragment fragment = new MMSMoreFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public boolean isMediaReady() {
        // True only when a banner item exists and reports itself ready; landmarks without media
        // always give false.
        return mediaHolder != null && mediaHolder.isReady();
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.recycler_view_layout;
    }

    @Override
    public void initView() {
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        setupSwipeRefreshLayout(swipeRefreshLayout, false, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);

        // With two columns, a SingleSpanItem takes half a row, so two of them sit side by side,
        // and every other row spans both columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // single-span items share a row, everything else takes the full width
                if (position < adapter.getAdapterItems().size() && adapter.getAdapterItems().get(position) instanceof SingleSpanItem) {
                    return 1;
                }
                // Positions at or beyond the end of the item list also land here and take the full
                // width, because of the bounds check before the instanceof test.
                return 2;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new MultiTypeAdapter();
        recyclerView.setAdapter(adapter);

        addScrollListener();

    }

    private void addScrollListener() {
        if (recyclerView != null) {
            // This cast works because GridLayoutManager extends LinearLayoutManager; initView
            // calls this method only after setLayoutManager, otherwise the manager would be null.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // play media while the first item is visible, pause it otherwise
                    if (layoutManager.findFirstVisibleItemPosition() == 0) {
                        // This runs on every scroll event, so play or pause is re-sent often; both
                        // calls return at once until ready is set.
                        playMedia();
                    } else {
                        pauseMedia();
                    }
                }
            });
        }
    }

    @Override
    public void loadData() {
        Bundle b = getArguments();
        // Falls back to -1 when the argument is missing; getArguments() must not be null here, or
        // the call throws.
        landmarkId = b.getInt("landmarkId", -1);
        if (getActivity() != null && getActivity() instanceof MmsActivity) {
            landmarkModel = ((MmsActivity) getActivity()).getLandmarkModel();
        }

        // A model already held by MmsActivity is shown directly, with no network request and no
        // spinner.
        if (landmarkModel != null) {
            showLandmark(landmarkModel);
        } else {
            swipeRefreshLayout.setRefreshing(true);
            loadMmsDetail();
        }
    }

    private void loadMmsDetail() {
        // Passes 0 and CAMPAIGN_PAGE_SIZE along with the region and landmark ids; the fragment
        // itself is passed as the last argument.
        MMSManager.getInstance().getMMSDetail(mRegionID, landmarkId, 0, CAMPAIGN_PAGE_SIZE, new IResponseHandler() {
            @Override
            public void onFailure(int requestId, int statusCode, Exception error, Object responseObject) {
                onDetailFailed(requestId, statusCode, error, (MMSLandmarkModel) responseObject);
            }

            @Override
            public void onSuccess(int requestId, int statusCode, byte[] response, Object responseObject) {
                onDetailLoaded(requestId, statusCode, response, (MMSLandmarkModel) responseObject);
            }

            public void onDetailLoaded(int requestId, int statusCode, byte[] response, MMSLandmarkModel model) {
                // The reply can arrive after the fragment is no longer active, and touching its
                // views then would be unsafe, so the reply is dropped.
                if (!isActive()) {
                    return;
                }
                // Posted to the view's queue so the spinner change runs on the UI thread with the
                // layout's own message handling.
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
                if (model != null) {
                    // A full page turns the footer on: for example, 10 campaigns give a footer,
                    // while 9 or a null list give none.
                    if (model.corpAccountCampaigns != null && model.corpAccountCampaigns.size() >= CAMPAIGN_PAGE_SIZE) {
                        adapter.setShowFooter(true);
                    } else {
                        adapter.setShowFooter(false);
                    }
                    // showLandmark adds items only when the list is empty, so a repeated
                    // successful load does not duplicate cards.
                    showLandmark(model);
                    adapter.notifyDataSetChanged();
                } else {
                    if (adapter.getAdapterItems().size() == 0) {
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            public void onDetailFailed(int requestId, int statusCode, Exception error, MMSLandmarkModel responseObject) {

                if (!isActive()) {
                    return;
                }

                // With nothing on screen, a full error view is shown whose retry re-runs loadData,
                // which checks the activity model again before fetching. With content already
                // shown, only the footer is made visible.
                if (adapter.getAdapterItems().size() == 0) {
                    showConnectionError(requestId, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            swipeRefreshLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    swipeRefreshLayout.setRefreshing(true);
                                }
                            });
                            loadData();
                        }
                    });
                } else {
                    adapter.setFooterVisible(true);
                }
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
                adapter.notifyDataSetChanged();
            }
        }, this);
    }

    private void showLandmark(MMSLandmarkModel model) {
        // This guard makes the method fill the list at most once; later calls with a new model
        // change nothing.
        if (adapter.getAdapterItems().size() == 0) {
            // Add video
            if (model.aboutMedias != null && model.aboutMedias.size() > 0) {
                mediaHolder = new MMSMoreBannerItem(model, this, playerManager);
                adapter.addItem(mediaHolder);
            }
            // Add landmark info
            adapter.addItem(new MMSLandmarkDetailItem(getNorviTixSuperActivity(), model, onLandmarkClickListener));
            // Add campaigns
            if (model.corpAccountCampaigns != null) {
                for (CampaignModel campaign : model.corpAccountCampaigns) {
                    adapter.addItem(new CampaignItem(campaign, onCampaignClickListener));
                }
            }


            // The Handler is bound to the thread running this method. After 3 s it sets ready and
            // pauses, so media starts paused until a scroll or visibility change calls playMedia.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                ready = true;
                pauseMedia();
            }, 3000);

        }

    }

    private View.OnClickListener onLandmarkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The clicked row must carry the landmark model as its tag; any other tag or no tag is
            // ignored.
            if (view.getTag() == null || !(view.getTag() instanceof MMSLandmarkModel)) {
                return;
            }
            MMSLandmarkModel landmarkModel = (MMSLandmarkModel) view.getTag();
            // Each row id maps to one URL field of the model, except the address row, which opens
            // the map; unknown ids do nothing.
            switch (view.getId()) {

                case R.id.website_layout:
                    openUrl(landmarkModel.website);
                    break;
                case R.id.facebook_layout:
                    openUrl(landmarkModel.facebookUrl);
                    break;
                case R.id.address_layout:
                    openMap(landmarkModel);
                    break;
                case R.id.contact_info_layout:
                    openUrl(landmarkModel.contactUrl);
                    break;
                case R.id.parking_information_layout:
                    openUrl(landmarkModel.parkInfoUrl);
                    break;
                case R.id.location_title:
                    openUrl(landmarkModel.mallLocationUrl);
                    break;
            }
        }
    };

    private View.OnClickListener onCampaignClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getTag() == null || !(view.getTag() instanceof CampaignModel)) {
                return;
            }

            // The campaign to open is read from the view's tag and not from the adapter position,
            // so the tag must be set by the item.
            CampaignModel model = (CampaignModel) view.getTag();
            // GA
            AnalyticsTracker.getInstance()
                    .trackEvent(getContext(), GAActionGroupEnum.PromotionRelated.getGaTagName(),
                            GAActionNameEnum.MMSPROMOTION.getGaTagName(), "CityID:" + mRegionID +
                                    "; LndID:" + landmarkId + "; mmsPromotionId:" +
                                    model.corpAccountCampaignId);
            // The analytics event is sent before the campaign opens, labelled with region,
            // landmark and campaign ids.
            openCampaignDetail(model);
        }
    };


    private void openMap(MMSLandmarkModel model) {
        // Copies the map fields into a PoiModel and uses the current region; the model's field
        // names are used as spelled.
        PoiModel poiModel = new PoiModel();
        poiModel.regionId = mRegionID;
        poiModel.district = model.district;
        poiModel.mapZoom = model.mapZoom;
        poiModel.mapLatitude = model.mapLatitue;
        poiModel.mapLongitude = model.mapLongtitue;
        poiModel.address = model.location;
        poiModel.name = model.title;
        Sr2MapActivity.start(getNorviTixSuperActivity(), poiModel);
    }

    private void openUrl(String url) {
        // Null or empty URLs are ignored, so rows whose link is missing do nothing on tap.
        if (!StringUtils.isEmpty(url)) {
            UrlOpener.openUrl(getNorviTixSuperActivity(), url);
        }
    }

    private void openCampaignDetail(CampaignModel model) {

        Intent intent = new Intent(getActivity(), CampaignDetailActivity.class);
        // Only the campaign id is passed, under the key campaignModelId.
        intent.putExtra("campaignModelId", model.corpAccountCampaignId);
        startActivity(intent);
    }


    @Override
    public void pauseMedia() {
        if (!ready) {
            return;
        }
        // Pauses the video banner, if one has registered, and collapses the banner item.
        if (videoBannerFragment != null) {
            videoBannerFragment.onVideoPause();
        }
        if (mediaHolder != null) {
            mediaHolder.onCollaspe();
        }
    }

    @Override
    public NorviTixSuperActivity getHostActivity() {
        return getNorviTixSuperActivity();
    }

    @Override
    public void setVideoBannerFragment(MmsVideoBannerFragment fragment) {
        videoBannerFragment = fragment;
    }

    @Override
    public void playMedia() {
        if (!ready) {
            return;
        }
        // The video resumes only while the fragment is user-visible, but the banner item expands
        // either way.
        if (videoBannerFragment != null && getUserVisibleHint()) {
            videoBannerFragment.onVideoResume();
        }
        if (mediaHolder != null) {
            mediaHolder.onExpand();
        }
    }

    @Override
    public PlayerManager getPlayerManager() {
        // Created on first request; onResume also creates it if missing, and onDestroy sets it
        // back to null.
        if (playerManager == null) {
            playerManager = new PlayerManager();
        }
        return playerManager;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoBannerFragment != null) {
            videoBannerFragment.onVideoPause();
        }
        // Called without a null check, so this relies on playerManager having been created, for
        // example by onResume.
        playerManager.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playerManager == null) {
            playerManager = new PlayerManager();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (playerManager != null) {
            playerManager.release();
        }
        // Cleared so that a later getPlayerManager or onResume builds a fresh instance instead of
        // reusing the released one.
        playerManager = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (videoBannerFragment != null) {
                Handler handler = new Handler();
                // Playback starts 500 ms after the fragment becomes visible, if it still is.
                // Pausing on hide is immediate.
                handler.postDelayed(() -> {
                    if (getUserVisibleHint()) {
                        videoBannerFragment.onVideoResume();
                    }
                },500);
            }
        } else {
            if (videoBannerFragment != null) {
                videoBannerFragment.onVideoPause();
            }
        }
        // Called after the branches above; by the time the 500 ms check runs, getUserVisibleHint
        // already returns the new value.
        super.setUserVisibleHint(isVisibleToUser);
    }
}
