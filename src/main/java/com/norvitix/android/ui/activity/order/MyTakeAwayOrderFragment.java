/*
 * Shows a paged list of the user's orders of one kind (takeaway, dine-in or delivery), chosen by
 * an ordinal passed to newInstance, and routes taps on a row to order detail, payment resumption,
 * review or rating screens. loadOrders picks the request by type and hands each reply to
 * handleOrdersResponse or handleLoadError. Those handlers share isLoading, nextPageToken and the
 * orders list with the swipe-refresh and load-more listeners set up in initView. A row tap first
 * records selectedOrder and selectedPosition. The detail and short-review results later write a
 * new status or rating back into that order and redraw only its row.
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
import com.norvitix.android.network.manager.TakeAwayManager;
import com.norvitix.android.network.models.DecodeDineQrCodeResultModel;
import com.norvitix.android.network.models.OrderChannelEnum;
import com.norvitix.android.network.models.PendingShortReviewListModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot;
import com.norvitix.android.network.models.TASOrderStatusEnum;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.models.TakeawayOrderDetailModel;
import com.norvitix.android.network.models.foodpanda.TakeAwayOrdersModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.review.shortreview.v2.ShortReviewActivity;
import com.norvitix.android.ui.activity.sr1.list.NoResultType;
import com.norvitix.android.ui.activity.takeaway.orderDetail.EmenuOrderDetailActivity;
import com.norvitix.android.ui.activity.takeaway.orderhistory.FullServiceOrderRecordActivity;
import com.norvitix.android.ui.activity.takeaway.themeListing.ThemeListingActivity;
import com.norvitix.android.ui.activity.widget.DividerItemDecoration;
import com.norvitix.android.ui.enums.DineInServiceEnum;
import com.norvitix.android.ui.enums.ShortReviewTypeEnum;

import java.util.ArrayList;

import com.norvitix.android.ui.activity.takeaway.basket.DineInBasketManager;
import com.norvitix.android.ui.activity.voucher.MyOrItemActivityHelper;
import unnamed.MultiTypeAdapter;
import unnamed.PendingShortReviewBuilder;
import unnamed.LoadingItem;
import unnamed.StringUtils;
import unnamed.SnackbarBuilder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;

/**
 * Overrides initView, loadData and getRootViewLayoutId of the base fragment, and reads its
 * rootView, mCountryId and mRegionID fields for views and requests.
 */
public class MyTakeAwayOrderFragment extends NorviTixSuperFragment {
    public RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set from the fragment arguments at the start of each loadOrders call, not at creation, so it
     * stays null until the first load; the click handler and openThemeListing read it afterwards.
     */
    private OrderTypeEnum orderType;
    /**
     * Page size asked of each list request; a reply with fewer rows than this ends paging.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * True while a list request is outstanding; the refresh and load-more listeners skip their
     * call while it is set, and the response and error handlers clear it when the fragment is
     * active.
     */
    private boolean isLoading;
    /**
     * Kept in the same order as the adapter's rows: both are appended from the same reply and
     * cleared together, which lets an index in this list serve as a row position.
     */
    private ArrayList<TakeAwayOrdersModel.OrderModel> orders;
    /**
     * Paging cursor sent with each list request; it starts as null, takes a reply's paging.next
     * when that is non-empty, and is reset to an empty string on pull-to-refresh and on retry.
     */
    private String nextPageToken;
    /**
     * Request code for the order detail screen; onActivityResult acts only on results carrying it.
     */
    private final int requestCode = 9;
    /**
     * Order from the last tapped row, read by the click branches, the detail result and the
     * short-review result.
     */
    private TakeAwayOrdersModel.OrderModel selectedOrder;
    /**
     * Index of selectedOrder in orders, or -1 when indexOf finds no match; used as the row to
     * redraw after a result.
     */
    private int selectedPosition = 0;

    /**
     * Prepares the dine-in basket for the order's full-service table and opens its order record
     * screen with the settle-accounts page shown. When the order has a poi, that same object is
     * edited in place, so the order's own dineInInfo is overwritten; otherwise a fresh PoiModel is
     * filled. Called only after resumePayment succeeds for a payment-failed full-service order.
     */
    private void openFullServiceRecord() {
        PoiModel poi = selectedOrder.poi;
        if (poi == null) {
            poi = new PoiModel();
        }
        if (poi.dineInInfo == null) {
            poi.dineInInfo = new PoiModel.TakeAwayInfo();
        }

        // Copies the order's table name, reference id and reference id type into the venue's
        // dine-in info, alongside the full-service type.
        poi.dineInInfo.serviceType = DineInServiceEnum.fullService.value();
        poi.dineInInfo.tableName = selectedOrder.tableName;
        poi.dineInInfo.referenceId = selectedOrder.tableOrderReferenceId;
        poi.dineInInfo.referenceIdType = selectedOrder.tableOrderReferenceIdType;
        // Registers the venue with the basket manager, then selects it by the same poi's regionId
        // and poiId.
        DineInBasketManager.getInstance().addPoi(poi);
        DineInBasketManager.getInstance().selectPoi(poi.regionId, poi.poiId);

        // Wraps the venue in a decode result with only poi set, stored as the basket's current QR
        // result together with the order's status.
        DecodeDineQrCodeResultModel currentLiveCodeRes = new DecodeDineQrCodeResultModel();
        currentLiveCodeRes.poi = poi;

        DineInBasketManager.getInstance().setDineQrCodeResult(currentLiveCodeRes);
        DineInBasketManager.getInstance().setServiceStatus(selectedOrder.status);
        Intent intent = new Intent(getActivity(), FullServiceOrderRecordActivity.class);
        intent.putExtra("is_auto_show_settle_accounts_page",true);
        startActivity(intent);
    }

    /**
     * Stores orderType as an ordinal into OrderTypeEnum; loadOrders maps it back with values(), so
     * 0 gives Takeaway and 3 gives Delivery, and the order of the enum constants must stay fixed.
     */
    public static MyTakeAwayOrderFragment newInstance(int orderType) {
        MyTakeAwayOrderFragment fragment = new MyTakeAwayOrderFragment();
        Bundle args = new Bundle();
        args.putInt("orderType", orderType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        adapter = new MultiTypeAdapter();
        orders = new ArrayList<>();
        // The load-more callback passes the current row count as the offset; any non-zero offset
        // makes the reply append, while the page itself is chosen by nextPageToken.
        adapter.setFooter(new NorviTixRecyclerViewLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener() {
            @Override
            public void loadMore() {
                if (!isLoading) {
                    loadOrders(adapter.getAdapterItems().size());
                }
            }
        }));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        setupSwipeRefreshLayout(swipeRefreshLayout, true, true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                if (!isLoading) {
                    // Resets the cursor and passes offset 0, so the reply replaces the current
                    // rows instead of adding to them; the old rows stay visible until it arrives.
                    nextPageToken = "";
                    loadOrders(0);
                }
            }
        });
    }

    /**
     * Requests one page of the fragment's order type using nextPageToken and PAGE_SIZE. The offset
     * is carried only to the handlers, where it decides whether the reply replaces or extends the
     * list. Only the Takeaway, Dinein and Delivery values issue a request; each success goes to
     * handleOrdersResponse and each failure to handleLoadError.
     */
    private void loadOrders(int offset) {
        if (getArguments() != null) {
            // Reads the type again on each call; a missing key falls back to ordinal 0, Takeaway.
            orderType = OrderTypeEnum.values()[getArguments().getInt("orderType", 0)];
        }
        // Set before the request so the listeners in initView cannot start a second one meanwhile.
        isLoading = true;
        // The spinner is forced on only for an empty list, such as the first load or a retry after
        // clearing.
        if (adapter.getAdapterItems().size() == 0) {
            swipeRefreshLayout.setRefreshing(true);
        }
        if (orderType == OrderTypeEnum.Takeaway) {
            FoodpandaManager.getInstance().getTakeAwayOrders(mCountryId, PAGE_SIZE, nextPageToken, new IResponseHandler<TakeAwayOrdersModel>() {
                @Override
                public void onSuccess(int statusCode, int id, byte[] rawData, TakeAwayOrdersModel response) {
                    handleOrdersResponse(response, offset);
                }

                @Override
                public void onFailure(int statusCode, int id, Exception error, TakeAwayOrdersModel errorResponse) {
                    handleLoadError(statusCode, offset);
                }
            }, this);
        } else if (orderType == OrderTypeEnum.Dinein) {
            TakeAwayManager.getInstance().getDineInOrderList(mCountryId, PAGE_SIZE, nextPageToken, new IResponseHandler<TakeAwayOrdersModel>() {
                @Override
                public void onSuccess(int statusCode, int id, byte[] rawData, TakeAwayOrdersModel response) {
                    handleOrdersResponse(response, offset);
                }

                @Override
                public void onFailure(int statusCode, int id, Exception error, TakeAwayOrdersModel errorResponse) {
                    handleLoadError(statusCode, offset);
                }
            }, this);
        } else if (orderType == OrderTypeEnum.Delivery) {
            FoodpandaManager.getInstance().getDeliveryOrders(mCountryId, PAGE_SIZE, nextPageToken, new IResponseHandler<TakeAwayOrdersModel>() {
                @Override
                public void onSuccess(int statusCode, int id, byte[] rawData, TakeAwayOrdersModel response) {
                    handleOrdersResponse(response, offset);
                }

                @Override
                public void onFailure(int statusCode, int id, Exception error, TakeAwayOrdersModel errorResponse) {
                    handleLoadError(statusCode, offset);
                }
            }, this);
        }
    }

    /**
     * Ends a failed load. It shows a full-page connection error with retry when nothing useful is
     * listed or a refresh is showing; otherwise it makes the footer visible again. Nothing happens
     * once the fragment is inactive.
     */
    private void handleLoadError(int statusCode, int offset) {
        if (isActive()) {
            // An empty list, or one holding only a placeholder, gets the full-page error instead of the load-more failure
            if (adapter.getAdapterItems().size() == 0 || (adapter.getAdapterItems().size() == 1 && adapter.getAdapterItems().get(0) != null && adapter.getAdapterItems().get(0) instanceof LoadingItem) || swipeRefreshLayout.isRefreshing()) {
                showConnectionError(statusCode, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retry wipes all rows and reloads from the first page.
                        adapter.clearItems();
                        orders.clear();
                        adapter.notifyDataSetChanged();
                        nextPageToken = "";
                        loadOrders(0);
                    }
                });
            } else {
                adapter.setFooterVisible(true);
                adapter.notifyDataSetChanged();
            }

            // Stops the spinner on a later pass of the view's message queue rather than at once.
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
            isLoading = false;
        }
    }

    /**
     * Turns a reply into rows. With offset 0 and rows already present it first clears the adapter
     * and orders, so a refresh replaces the list; otherwise rows are appended. A missing or empty
     * data list shows the empty-state page only when no rows remain, and turns load-more off.
     */
    private void handleOrdersResponse(TakeAwayOrdersModel response, int offset) {
        if (isActive()) {
            if (offset == 0 && adapter.getAdapterItems().size() > 0) {
                adapter.clearItems();
                orders.clear();
            }

            if (response != null && response.data != null && response.data.size() > 0) {
                // A missing paging block or an empty next token means no further page; the old
                // nextPageToken is then kept as it was.
                boolean hasNextPage = response.paging != null && !StringUtils.isEmpty(response.paging.next);
                if (hasNextPage) {
                    nextPageToken = response.paging.next;
                }
                orders.addAll(response.data);
                // Load-more stays on only when a full page came back with a next token. For
                // example, 20 rows leaves it on, while 13 rows is treated as the last page.
                adapter.setShowFooter(hasNextPage && PAGE_SIZE == response.data.size());
                for (TakeAwayOrdersModel.OrderModel order : response.data) {
                    MultiTypeAdapter crypto = adapter;
                    int regionId = mRegionID;

                    // On the Dinein tab, an order with channelId DiningOrderChannelFullService
                    // gets the DineInFullService row type, while other dine-in orders stay Dinein;
                    // other tabs keep their own type.
                    OrderTypeEnum orderTypeEnum = orderType == OrderTypeEnum.Dinein && order.channelId == OrderChannelEnum.DiningOrderChannelFullService ? OrderTypeEnum.DineInFullService : orderType;

                    // Each row shares itemClickListener and gets the fragment's region id.
                    crypto.addItem(new MyOrderItem(order, regionId, itemClickListener, orderTypeEnum));
                }
            } else {

                if (adapter.getAdapterItems().size() == 0) {
                    // The delivery empty state has no click action, while the others open the
                    // theme listing when clicked.
                    if (orderType == OrderTypeEnum.Delivery){
                        showErrorPage(R.id.container, NoResultType.EMPTY_MY_ORDER_DELIVERY, null);
                    } else {
                        showErrorPage(R.id.container, NoResultType.EMPTY_MY_ORDER, view -> openThemeListing());
                    }
                }
                adapter.setShowFooter(false);
            }
            adapter.notifyDataSetChanged();
            // Stops the spinner after 300 ms, checking again that the fragment is still active
            // when the delay ends.
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isActive()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }, 300);
            isLoading = false;
        }
    }

    /**
     * Opens the theme listing, passing CURRENT_ITEM 0 for takeaway and 1 for any other type.
     */
    private void openThemeListing(){
        Intent i = new Intent(getContext(), ThemeListingActivity.class);
        i.putExtra("CURRENT_ITEM", orderType == OrderTypeEnum.Takeaway ? 0 : 1);
        startActivity(i);
    }

    @Override
    public void loadData() {
        // First load after setup: offset 0 with the initial null cursor.
        loadOrders(0);
    }

    /**
     * Shared by all rows. When the view's tag is an order, it becomes selectedOrder before a
     * branch is chosen by the id of the tapped view: the row itself, its share action or its
     * rating bar. A tap whose tag is not an order keeps the previous selection.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() instanceof TakeAwayOrdersModel.OrderModel) {
                selectedOrder = (TakeAwayOrdersModel.OrderModel) v.getTag();
                selectedPosition = orders.indexOf(selectedOrder);
            }

            if (v.getId() == R.id.item_view) {
                Intent intent = new Intent(getActivity(), EmenuOrderDetailActivity.class);
                Bundle bundle = new Bundle();
                if (getArguments() != null) {
                    bundle.putString("ReferrerPackageId", getArguments().getString("ReferrerPackageId"));
                }
                // Without a selected order, a row tap opens nothing.
                if (selectedOrder != null) {
                    bundle.putString("orderSearchId", selectedOrder.orderSearchId);
                    bundle.putString("source", "MyOr");
                    bundle.putInt("orderType", getArguments().getInt("orderType"));
                    intent.putExtras(bundle);
                    startActivityForResult(intent, requestCode);
                }
            } else if (v.getId() == R.id.share_action) {
                // The share action depends on the order's status: a review for completed orders,
                // resumed payment for pending ones, and a payment retry for full-service orders
                // whose payment failed; any other status does nothing.
                if (selectedOrder.status == TASOrderStatusEnum.Completed.value()) {
                    TakeAwayOrdersModel.OrderModel orderForShare = selectedOrder;
                    RestaurantTipsWithKeywordModelRoot.RestaurantModel restaurant = new RestaurantTipsWithKeywordModelRoot.RestaurantModel();
                    if (orderForShare.poi != null) {
                        restaurant.setId(orderForShare.poi.poiId);
                        // The review target's name is poi.name, or nameOtherLang when name is
                        // empty, with the district in brackets when it has one; for example, name
                        // A in district B becomes "A (B)".
                        String name = "";
                        if (!StringUtils.isEmpty(orderForShare.poi.name)) {
                            name = orderForShare.poi.name;
                        } else {
                            name = orderForShare.poi.nameOtherLang;
                        }
                        if (orderForShare.poi.district != null && !TextUtils.isEmpty(orderForShare.poi.district.getName())) {
                            name = name + " (" + orderForShare.poi.district.getName() + ")";
                        }
                        restaurant.setName(name);
                        restaurant.setAddress(orderForShare.poi.address);
                        restaurant.setDoorPhoto(orderForShare.poi.doorPhoto);
                        MyOrItemActivityHelper.goToReview((NorviTixSuperActivity) getActivity(), restaurant, mCountryId, orderForShare.poi.regionId, "Takeaway order detail");
                    }
                } else if (selectedOrder.status == TASOrderStatusEnum.Pending.value()) {
                    // Opens the detail screen with isResumePayment set, using the same request
                    // code so its result also updates this row.
                    Intent intent = new Intent(getActivity(), EmenuOrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    if (getArguments() != null) {
                        intent.putExtra("ReferrerPackageId",getArguments().getString("ReferrerPackageId"));
                    }
                    bundle.putString("orderSearchId", selectedOrder.orderSearchId);
                    bundle.putBoolean("isResumePayment", true);
                    bundle.putInt("orderType", getArguments().getInt("orderType"));
                    bundle.putString("source", "MyOr");
                    intent.putExtras(bundle);
                    startActivityForResult(intent, requestCode);
                } else if (selectedOrder.status == TASOrderStatusEnum.PaymentFailed.value() && selectedOrder.channelId == OrderChannelEnum.DiningOrderChannelFullService) {
                    // Asks the server to resume payment for the order in the fragment's region. On
                    // success the full-service record screen opens. A 417 reply has its error
                    // body's status written into the tapped row, and any other failure shows the
                    // status code in a snackbar.
                    TakeAwayManager.getInstance().resumePayment(mRegionID,
                            selectedOrder.orderSearchId,
                                    new IResponseHandler<TakeAwayCheckOutModel>() {
                                        @Override
                                        public void onSuccess(int statusCode, int id, byte[] rawData, TakeAwayCheckOutModel response) {
                                            onCheckoutSuccess(statusCode, id, rawData, response);
                                        }

                                        @Override
                                        public void onFailure(int statusCode, int id, Exception error, TakeAwayCheckOutModel errorResponse) {
                                            onCheckoutFailure(statusCode, id, error, errorResponse);
                                        }

                                        public void onCheckoutSuccess(int statusCode, int id, byte[] rawData, TakeAwayCheckOutModel response) {
                                            openFullServiceRecord();
                                        }

                                        public void onCheckoutFailure(int statusCode, int id, Exception error, TakeAwayCheckOutModel errorResponse) {
                                            if (statusCode == 417) {
                                                // The row position here comes from the view's
                                                // R.id.pos tag rather than selectedPosition, and -1
                                                // skips the update.
                                                int index = ((Integer) v.getTag(R.id.pos)).intValue();
                                                if (index != -1) {
                                                    MyOrderItem order = (MyOrderItem) adapter.getItem(index);
                                                    order.updateStatus(errorResponse.status);
                                                    adapter.notifyItemChanged(index);
                                                }
                                            } else {
                                                SnackbarBuilder.showMessage(rootView, getString(R.string.empty_api_error_message, statusCode), R.drawable.common_toast_error);
                                            }
                                        }
                                    }, MyTakeAwayOrderFragment.class.getName());
                }
            } else if ( v.getId() == R.id.rating_bar) {
                if ( selectedOrder == null) return;

                // Maps the fragment's type to a short-review type; DineInFullService rates as
                // DineIn, and type stays 0 if no branch matches.
                int type = 0;
                if (orderType == OrderTypeEnum.Takeaway) {
                    type = ShortReviewTypeEnum.Takeaway.value();
                } else if (orderType == OrderTypeEnum.Dinein || orderType == OrderTypeEnum.DineInFullService) {
                    type = ShortReviewTypeEnum.DineIn.value();
                } else if (orderType == OrderTypeEnum.Delivery) {
                    type = ShortReviewTypeEnum.OrDelivery.value();
                }

                PendingShortReviewListModel.PendingShortReviewModel pendingShortReviewModel = new PendingShortReviewBuilder()
                        .setOrderSearchId(selectedOrder.orderSearchId)
                        .setReviewType(type)
                        .setChannelId(selectedOrder.channelId)
                        .setPoi(selectedOrder.poi)
                        .setCreateTime(selectedOrder.createTime)
                        .setRating(selectedOrder.rating)
                        .build();
                // An unrated order (rating 0) opens the short-review screen expanded with a
                // one-item list, through the launcher whose result stores the new rating; an
                // already-rated order goes through the helper instead.
                if ( selectedOrder.rating == 0) {
                    Bundle args = new Bundle();
                    ArrayList<PendingShortReviewListModel.PendingShortReviewModel> pendingShortReviewList = new ArrayList<>();
                    pendingShortReviewList.add(pendingShortReviewModel);
                    args.putParcelableArrayList("pending_review_list", pendingShortReviewList);
                    args.putBoolean("expanded", true);
                    Intent intent = new Intent(getActivity(), ShortReviewActivity.class);
                    intent.putExtras(args);
                    shortReviewLauncher.launch(intent);
                } else {
                    MyOrItemActivityHelper.goToShortReview(MyTakeAwayOrderFragment.this, pendingShortReviewModel);
                }
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the detail screen that carries an orderModel extra changes
        // anything. It then updates only the selected order's status and redraws the row at
        // selectedPosition.
        if (requestCode == this.requestCode && data != null && selectedOrder != null && resultCode == Activity.RESULT_OK) {
            TakeawayOrderDetailModel model = data.getParcelableExtra("orderModel");
            if (model != null) {
                selectedOrder.status = model.status;
                adapter.notifyItemRangeChanged(selectedPosition, 1);
            }
        }
    }

    /**
     * The returned layout must contain the recycler_view and swipe_refresh_layout ids looked up in
     * initView.
     */
    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_my_delivery_order;
    }

    /**
     * Row and tab types. The ordinal is what newInstance stores, and DineInFullService is assigned
     * per row rather than chosen as a request branch in loadOrders.
     */
    public enum OrderTypeEnum {
        Takeaway, Dinein, DineInFullService, Delivery;

        /**
         * Completed orders of every type can be rated: each maps to a short-review type (Takeaway,
         * DineIn, OrDelivery) in the rating click handler.
         */
        public boolean hasRatingBar() {
            return true;
        }
    }

    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * constructed, before it starts, as the Activity Result API requires.
     */
    private ActivityResultLauncher<Intent> shortReviewLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    handleShortReviewResult(result);
                }

                public void handleShortReviewResult(ActivityResult result) {
                    // On RESULT_OK with data, the returned rating extra (0 if absent) is stored on
                    // selectedOrder, its row at selectedPosition is redrawn, and a thanks message
                    // is shown.
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && selectedOrder != null) {
                        int rating = result.getData().getIntExtra("rating", 0);
                        selectedOrder.rating = rating;
                        adapter.notifyItemRangeChanged(selectedPosition, 1);
                        SnackbarBuilder snackBar = new SnackbarBuilder(getContext(),rootView);
                        snackBar.show(Toast.LENGTH_SHORT, getString(R.string.short_review_thanks_for_rate_title),R.drawable.success_toast_icon);
                    }
                }
            }
    );
}
