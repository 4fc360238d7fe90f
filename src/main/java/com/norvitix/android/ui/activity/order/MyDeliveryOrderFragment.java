/*
 * Shows the user's delivery orders as a paged list and lets them open, rate or share an order.
 * initView wires the adapter's load-more footer and pull-to-refresh to loadOrders. loadOrders
 * fetches PAGE_SIZE results at an offset equal to the current row count, then appends rows,
 * replaces them when the offset is 0, or shows an empty or error page. Both triggers check the
 * shared isLoading flag before starting a request. Row taps go through orderClickListener, which
 * records the tapped order in selectedOrder and its row in pendingPosition; the short-review
 * result later writes the new rating into that same order and redraws that row.
 */
package com.norvitix.android.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.FoodpandaManager;
import com.norvitix.android.network.models.PendingShortReviewListModel;
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot;
import com.norvitix.android.network.models.TASOrderStatusEnum;
import com.norvitix.android.network.models.foodpanda.OrderListModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.review.shortreview.v2.ShortReviewActivity;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.sr1.list.NoResultType;
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity;
import com.norvitix.android.ui.activity.takeaway.orderDetail.EmenuOrderDetailActivity;
import com.norvitix.android.ui.activity.widget.DividerItemDecoration;
import com.norvitix.android.ui.enums.ShortReviewTypeEnum;

import java.util.ArrayList;

import unnamed.DeliveryOrderItem;
import unnamed.StringChecker;
import unnamed.MultiTypeAdapter;
import unnamed.SearchKeyHelper;
import unnamed.LoadingItem;
import unnamed.ReviewShareHelper;
import unnamed.SnackbarBuilder;
import unnamed.PendingShortReviewBuilder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;

public class MyDeliveryOrderFragment extends NorviTixSuperFragment {
    /**
     * Page size sent with each request; a page of exactly this many results means more may follow,
     * which keeps the load-more footer shown.
     */
    private static final int PAGE_SIZE = 20;
    public RecyclerView recyclerView;
    private MultiTypeAdapter orderAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private String accessToken;
    /**
     * Order whose row was last tapped; the review result callback writes the rating into this
     * object, so it must still point at the same order when the review screen returns.
     */
    private OrderListModel.Result selectedOrder;
    /**
     * Adapter position of the row whose rating bar was tapped, read from the view's tag1; -1 means
     * no position is known and the review result is ignored.
     */
    private int pendingPosition = -1;
    /**
     * True while a request is in flight; set at the start of loadOrders, cleared in both
     * callbacks, and checked by load-more and pull-to-refresh.
     */
    private boolean isLoading;

    /**
     * Builds the fragment with an empty argument bundle.
     */
    public static MyDeliveryOrderFragment newInstance() {
        MyDeliveryOrderFragment fragment = new MyDeliveryOrderFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.recycler_view);

        orderAdapter = new MultiTypeAdapter();
        orderAdapter.setFooter(new NorviTixRecyclerViewLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener() {
            @Override
            public void loadMore() {
                if (!isLoading) {
                    // The offset is the number of rows already in the adapter, so with 20 orders
                    // shown the next request asks for offset 20, size 20.
                    loadOrders(orderAdapter.getAdapterItems().size());
                }
            }
        }));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        recyclerView.setAdapter(orderAdapter);

        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        setupSwipeRefreshLayout(swipeRefreshLayout, true, true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!isLoading) {
                    // Refresh reloads from offset 0; the old rows are cleared only when the
                    // response arrives, so they stay visible during the request.
                    loadOrders(0);
                }
            }
        });
    }

    private void loadOrders(final int offset) {
        isLoading = true;
        // The spinner is forced on only when the list is empty, i.e. on a first load; paging
        // relies on the footer instead.
        if (orderAdapter.getAdapterItems().size() == 0) {
            swipeRefreshLayout.setRefreshing(true);
        }
        // Requests one page of orders for the current region, starting at the given offset.
        FoodpandaManager.getInstance().getOrderList(mRegionID, offset, PAGE_SIZE, new IResponseHandler<OrderListModel>() {
            @Override
            public void onSuccess(int statusCode, int seqNo, byte[] response, OrderListModel parsedResponse) {
                // A response can arrive after the fragment has left the screen; when isActive() is
                // false the response is dropped without touching any view.
                if (!isActive()) {
                    return;
                }
                // At offset 0 (first load or refresh) the old rows are dropped before new ones are
                // added, so a refresh replaces the list rather than appending to it.
                if (offset == 0) {
                    if (orderAdapter.getAdapterItems().size() > 0) {
                        orderAdapter.clearItems();
                    }
                }

                if (parsedResponse != null && parsedResponse.results != null && parsedResponse.results.size() > 0) {
                    // A non-empty token replaces the stored one; an empty one keeps the previous
                    // value.
                    if (!StringChecker.isEmpty(parsedResponse.accessToken)) {
                        accessToken = parsedResponse.accessToken;
                    }

                    // Example: 20 results keep the footer so the next page can load; 7 results
                    // mean this was the last page and the footer is hidden.
                    orderAdapter.setShowFooter(PAGE_SIZE == parsedResponse.results.size());
                    for (OrderListModel.Result result : parsedResponse.results) {
                        orderAdapter.addItem(new DeliveryOrderItem(result, orderClickListener));
                    }
                } else {
                    // Null or empty results on an empty list show the empty-orders page; if rows
                    // are already shown (a later page came back empty), they stay and only the
                    // footer is hidden.
                    if (orderAdapter.getAdapterItems().size() == 0) {
                        showErrorPage(
                                R.id.container,
                                NoResultType.EMPTY_MY_ORDER,
                                v -> {
                                    // The empty page's button opens the restaurant search list
                                    // sorted by ORScoreDesc, with the fpDeliverable key set to
                                    // true, in the current region.
                                    Intent intent = new Intent(MyDeliveryOrderFragment.this.getActivity(), Sr1ListActivity.class);
                                    Bundle bundle = new Bundle();
                                    ArrayList<SearchKeyInfo> searchKeys = new ArrayList<SearchKeyInfo>();
                                    SearchKeyHelper.putSearchKey(searchKeys, "sortBy", SearchSortModeEnum.ORScoreDesc.toString(), true, "");
                                    SearchKeyHelper.putSearchKey(searchKeys, "fpDeliverable", "true", true, "");
                                    bundle.putParcelableArrayList("searchKey", searchKeys);
                                    bundle.putInt("regionId", mRegionID);
                                    // The region id is passed under both keys.
                                    bundle.putInt("TEMP_REGION_ID_KEY", mRegionID);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                        );
                    }
                    orderAdapter.setShowFooter(false);
                }
                orderAdapter.notifyDataSetChanged();
                // The spinner stops after a 300 ms delay, and only if the fragment is still active
                // when the delay ends.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isActive()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 300);
                // Cleared only after the new rows are in the adapter, so the next load-more offset
                // counts them.
                isLoading = false;
            }

            @Override
            public void onFailure(int statusCode, int seqNo, Exception error, OrderListModel object) {
                if (!isActive()) {
                    return;
                }
                // Nothing shown yet (or refreshing): full-page error; otherwise a retry footer in the list
                if (orderAdapter.getAdapterItems().size() == 0
                        || (orderAdapter.getAdapterItems().size() == 1 && orderAdapter.getAdapterItems().get(0) != null && orderAdapter.getAdapterItems().get(0) instanceof LoadingItem)
                        || swipeRefreshLayout.isRefreshing()) {
                    // The full-page connection error receives the status code, and its retry
                    // button restarts from the first page.
                    showConnectionError(statusCode, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry starts from an empty list and reloads from the first page.
                            orderAdapter.clearItems();
                            orderAdapter.notifyDataSetChanged();
                            loadOrders(0);
                        }
                    });
                } else {
                    // A failed later page keeps the loaded rows and shows the footer again, so its
                    // load-more can request that page once more.
                    orderAdapter.setFooterVisible(true);
                    orderAdapter.notifyDataSetChanged();
                }
                // Unlike the success path, the spinner stops without a delay and without an
                // isActive check.
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
                isLoading = false;
            }

        }, this.toString());
    }

    @Override
    public void loadData() {
        // The initial load always starts at offset 0 and does not check isLoading.
        loadOrders(0);
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_my_delivery_order;
    }

    /**
     * Shared by every order row: the tapped view's tag holds the order and its id picks the
     * action. The whole row opens the details, the rating bar rates the order or shows its rating,
     * and the share button shares the restaurant.
     */
    private View.OnClickListener orderClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Reset first, so a view without an order tag leaves no stale selection behind.
            selectedOrder = null;
            if (v.getTag() instanceof OrderListModel.Result) {
                selectedOrder = (OrderListModel.Result) v.getTag();
            }

            if (selectedOrder == null) {
                return;
            }

            if (v.getId() == R.id.item_view) {
                Intent intent = new Intent(MyDeliveryOrderFragment.this.getActivity(), EmenuOrderDetailActivity.class);
                // The details screen gets the order's orderId under the "orderSearchId" key.
                intent.putExtra("orderSearchId", selectedOrder.orderId);
                startActivity(intent);
            } else if (v.getId() == R.id.rating_bar) {
                // Built from the selected order; it is used both to open the review screen and to
                // show an existing rating.
                final PendingShortReviewListModel.PendingShortReviewModel pendingShortReviewModel = new PendingShortReviewBuilder()
                        .setVendorOrderLogId(selectedOrder.vendorOrderLogId)
                        .setType(ShortReviewTypeEnum.Delivery.value())
                        .setPoi(selectedOrder.poi)
                        .setCreateTime(selectedOrder.createTime)
                        .setRating(selectedOrder.rating)
                        .build();
                if (v.getTag(R.id.tag1) != null) {
                    pendingPosition = (int) v.getTag(R.id.tag1);
                }
                // A rating of 0 means not yet rated, so the review screen opens expanded with this
                // single order; any other rating shows the existing review instead.
                if (selectedOrder.rating == 0) {
                    Bundle bundle = new Bundle();
                    ArrayList<PendingShortReviewListModel.PendingShortReviewModel> list = new ArrayList<>();
                    list.add(pendingShortReviewModel);
                    bundle.putParcelableArrayList("pending_review_list", list);
                    bundle.putBoolean("expanded", true);

                    Intent intent = new Intent(getActivity(), ShortReviewActivity.class);
                    intent.putExtras(bundle);
                    shortReviewLauncher.launch(intent);
                } else {
                    ReviewShareHelper.showRatedReview(getActivity(), pendingShortReviewModel);
                }
            } else if (v.getId() == R.id.share_action) {
                // Only completed orders are shared; taps on other orders are ignored.
                if (selectedOrder.status == TASOrderStatusEnum.Completed.value()) {
                    shareOrderPanda();
                }
            }
        }
    };

    /**
     * Created in a field initializer so it is registered while the fragment is being constructed,
     * as registerForActivityResult requires it to be called before the fragment is started.
     */
    private ActivityResultLauncher shortReviewLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback() {
                @Override
                public void onActivityResult(Object result) {
                    handleShortReviewResult((ActivityResult) result);
                }

                public void handleShortReviewResult(ActivityResult result) {
                    // Applies only on RESULT_OK with data and a known row position; the rating
                    // extra defaults to 0 when it is absent.
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && pendingPosition != -1) {
                        selectedOrder.rating = result.getData().getIntExtra("rating", 0);
                        // Only that one row is redrawn.
                        orderAdapter.notifyItemRangeChanged(pendingPosition, 1);
                        new SnackbarBuilder(getContext(), rootView)
                                .show(
                                        Toast.LENGTH_SHORT,
                                        getString(R.string.short_review_thanks_for_rate_title),
                                        R.drawable.success_toast_icon

                                );
                    }
                }
            });

    /**
     * Copies the selected order's restaurant into a RestaurantModel for the share helper; does
     * nothing if there is no order or no restaurant.
     */
    private void shareOrderPanda() {
        RestaurantTipsWithKeywordModelRoot.RestaurantModel tempPoi = new RestaurantTipsWithKeywordModelRoot.RestaurantModel();
        OrderListModel.Result order = selectedOrder;
        if (order != null && order.poi != null) {
            tempPoi.setId(order.poi.poiId);
            // Falls back to nameOtherLang when name is empty; a non-empty district name is
            // appended, e.g. "Cafe" with district "Central" becomes "Cafe (Central)".
            String name = !StringChecker.isEmpty(order.poi.name) ? order.poi.name : order.poi.nameOtherLang;
            tempPoi.setName(order.poi.district != null && !TextUtils.isEmpty(order.poi.district.getName())
                    ? name + " (" + order.poi.district.getName() + ")" : name);
            tempPoi.setAddress(order.poi.address);
            tempPoi.setDoorPhoto(order.poi.doorPhoto);
            // Shares using the current country id and the restaurant's own region id.
            ReviewShareHelper.shareRestaurant(getNorviTixSuperActivity(), tempPoi, mCountryId, order.poi.regionId, "MyOr");
        }
    }
}
