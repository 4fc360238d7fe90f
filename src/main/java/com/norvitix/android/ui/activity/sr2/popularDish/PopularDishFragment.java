/*
 * Shows a POI's popular dishes in a list, fetched through RestaurantManager and appended to a
 * MultiTypeAdapter whose load-more footer starts each fetch. initView reads the POI from the host
 * activity and the region from the arguments, then builds the list, the footer and the click
 * listener. loadData runs when the footer asks for it, with the shared isLoading flag keeping
 * footer-triggered requests from overlapping. A success appends one item per dish and hides the
 * footer, while a failure either retries or shows the footer again. Clicking a dish logs an
 * analytics event and opens the detail screen, and the lifecycle hooks report page shown or hidden
 * to the host's analytics manager.
 */
package com.norvitix.android.ui.activity.sr2.popularDish;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.sr2.photos.Sr2PhotoFragment;
import com.norvitix.android.ui.activity.widget.DividerItemDecoration;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.util.List;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;
import unnamed.AnalyticsTracker;
import unnamed.MultiTypeAdapter;
import unnamed.AnalyticsHost;

public class PopularDishFragment extends NorviTixSuperFragment {

    private PoiModel poiModel;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;

    private ListItemClickListener<PopularDishItem> itemClickListener;
    private MultiTypeAdapter adapter;

    /**
     * Set true by loadData and cleared by both response handlers; loadMore returns early while it
     * is true.
     */
    private boolean isLoading = false;


    /**
     * Starts as the inherited mRegionID and is replaced in initView by the "regionId" argument
     * when one is given, so initView expects the arguments bundle to be set.
     */
    private int regionId=mRegionID;


    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_popluar_dish;
    }


    @Override
    public void initView() {

        // May be null. loadData then returns without a request, and the click tracking writes
        // empty POI and city fields.
        poiModel = getNorviTixSuperActivity().getPoiModel();

        regionId = getArguments().getInt("regionId",mRegionID);
        // Init recyclerView
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);

        // Init SwipeRefreshLayout
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        // Init SwipeRefreshLayout
        setupSwipeRefreshLayout(swipeRefreshLayout, false, true);

        recyclerView.addItemDecoration(new DividerItemDecoration(rootView.getContext(), LinearLayoutManager.VERTICAL));
        adapter = new MultiTypeAdapter();

        // Loading starts when the load-more footer asks for it, not directly from initView.
        adapter.setFooter(new NorviTixRecyclerViewLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener() {
            @Override
            public void loadMore() {
                if (isLoading) {
                    return;
                }

                // When nested in Sr2PhotoFragment, reports the popular tab to the parent before
                // loading, with the tab index looked up from SUB_POPULAR.
                if (getParentFragment() instanceof Sr2PhotoFragment) {
                    ((Sr2PhotoFragment) getParentFragment()).trackPhotoTab(
                            ((Sr2PhotoFragment) getParentFragment()).indexOfType(Sr2PhotoFragment.SubPhotoType.SUB_POPULAR.getValue()),
                            true);

                }
                loadData();
            }
        }));

        recyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // Built here so the listener already exists when handleSuccess passes it into each new
        // PopularDishItem.
        setupItemClickListener();
    }


    @Override
    public void loadData() {
        if (poiModel == null) {
            return;
        }

        isLoading = true;

        IResponseHandler responseHandler = new IResponseHandler<List<PoiModel.PopularDishModel>>() {
            @Override
            public void onSuccess(int tag, int statusCode, byte[] content, List<PoiModel.PopularDishModel> popularDishModels) {
                handleSuccess(tag, statusCode, content, popularDishModels);
            }

            @Override
            public void onFailure(int tag, int statusCode, Exception error, List<PoiModel.PopularDishModel> content) {
                handleFailure(tag, statusCode, error, content);
            }


            // The arguments arrive in onSuccess order, so favoriteFlag holds the status code and
            // listCandyType the raw bytes, and only the parsed list is used. isLoading is cleared
            // even when the fragment is no longer active.
            public void handleSuccess(int id, int favoriteFlag, byte[] listCandyType, List<PoiModel.PopularDishModel> popularDishModelList) {
                isLoading = false;
                if (!isActive()) {
                    return;
                }
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
                // Items are appended after any already in the adapter, not swapped in; for
                // example, three dishes added to an empty list give three rows.
                for (int i = 0; i < popularDishModelList.size(); i++) {
                    adapter.addItem(new PopularDishItem(popularDishModelList.get(i), itemClickListener));
                }

                if (getParentFragment() instanceof Sr2PhotoFragment) {
                    ((Sr2PhotoFragment) getParentFragment()).updateTitle(Sr2PhotoFragment.SubPhotoType.SUB_POPULAR);
                }

                // Once dishes arrive the footer is switched off, and only handleFailure turns it
                // back on, through setFooterVisible.
                adapter.setShowFooter(false);
                adapter.notifyDataSetChanged();
            }


            public void handleFailure(int id, int statusCode, Exception ex, List<PoiModel.PopularDishModel> popularDishModels) {
                if (!isActive()) {
                    return;
                }
                // With nothing shown yet, the request is sent again straight away and no footer is
                // shown. isLoading stays true, because loadData sets it again.
                if (adapter.getAdapterItems().size() == 0) {
                    loadData();
                    return;
                }
                // With items already listed, the footer is shown again so that a later loadMore
                // can retry.
                adapter.setFooterVisible(true);
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
                // Clearing the flag lets the next load-more request start a new request.
                isLoading = false;
                adapter.notifyDataSetChanged();
            }
        };

        RestaurantManager restaurantManager = RestaurantManager.getInstance();
        // The numeric poiId becomes a string by concatenation, and the region is sent as its
        // decimal string.
        restaurantManager.getPopularDishList(poiModel.poiId + "", String.valueOf(regionId), responseHandler, PopularDishFragment.class);

    }

    private void setupItemClickListener() {
        itemClickListener = new ListItemClickListener<PopularDishItem>() {
            @Override
            public void onItemClicked(PopularDishItem item) {
                openDishDetail(item);
            }


            public void openDishDetail(PopularDishItem item) {
                String cA = GAActionGroupEnum.SR2related.getGaTagName();
                String ac = GAActionNameEnum.POIPOPULARDISHDETAIL.getGaTagName();
                StringBuilder sb;
                sb = new StringBuilder();
                sb.append("POIID:");
                // Without a POI the label keeps its keys with empty values, for example "POIID:;
                // CityID:; DishID:42".
                sb.append((poiModel == null) ? ("") : (poiModel.poiId + ""));
                sb.append("; CityID:");
                sb.append((poiModel == null) ? ("") : (poiModel.regionId + ""));
                sb.append("; DishID:");
                sb.append(item.data.popularDishId);
                AnalyticsTracker.getInstance().trackEvent(PopularDishFragment.this.getActivity(), cA, ac, sb.toString());

                // The detail screen receives the whole POI model, the dish ID and the same
                // regionId this fragment used.
                Intent intent = new Intent(getActivity(), PopularDishDetailActivity.class);
                intent.putExtra("PARAM_POI_MODEL_KEY", poiModel);
                intent.putExtra("popularDishId", item.data.popularDishId);

                intent.putExtra("regionId", regionId);
                getActivity().startActivity(intent);

            }
        };
    }


    @Override
    public void onResume() {
        super.onResume();

        // Counts as shown only while the visible hint is set, and it uses the same hashCode key as
        // the pause report. The zero-distance onScrolled call follows every shown report.
        if ((getActivity() instanceof AnalyticsHost.Provider) && getUserVisibleHint()) {
            ((AnalyticsHost.Provider) getActivity()).getManager().onPageShown(this.hashCode());
            recyclerView.onScrolled(0, 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Hidden is reported on every pause, with no visibility check.
        if (getActivity() instanceof AnalyticsHost.Provider) {
            ((AnalyticsHost.Provider) getActivity()).getManager().
                    onPageHidden(this.hashCode());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Becoming visible reports shown here as well as in onResume. Becoming invisible reports
        // nothing here, because hidden is only reported from onPause.
        if (!(getActivity() instanceof AnalyticsHost.Provider)) {
            return;
        }

        if (isVisibleToUser) {
            ((AnalyticsHost.Provider) getActivity()).getManager().onPageShown(this.hashCode());
            recyclerView.onScrolled(0, 0);
        }
    }
}
