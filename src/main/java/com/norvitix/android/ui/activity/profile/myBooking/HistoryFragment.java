/*
 * Shows a paged list of points-history entries for one partner and opens a matching detail screen
 * when an entry is tapped. initView builds the list, its adapter and a load-more footer, then
 * loadData asks BookingManager for the next page using the paging token kept in pointsHistoryRoot.
 * The response handler appends rows to both historyList and the adapter, adds a spacer or
 * empty-page item when nothing is loaded yet, shows the footer while a next token exists and stops
 * the refresh spinner. When the arguments carry a booking id, pages keep loading until a matching
 * entry is found and its position is stored in highlightIndex. reloadCountry clears the token,
 * list and adapter before loading again from the first page.
 */
package com.norvitix.android.ui.activity.profile.myBooking;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookingManager;
import com.norvitix.android.network.manager.Sr1Constant;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PointsHistoryRoot;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment;
import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.BookingDetailActivity;
import com.norvitix.android.ui.activity.profile.payment.PaymentDetailActivity;
import com.norvitix.android.ui.activity.takeaway.orderDetail.EmenuOrderDetailActivity;
import com.norvitix.android.ui.activity.voucher.detail.MyVoucherDetailActivity;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;

import java.util.ArrayList;

import unnamed.SpacingItemDecoration;
import unnamed.StringUtils;
import unnamed.MultiTypeAdapter;
import com.norvitix.android.ui.activity.delivery.order.checkout.detail.SpaceItem;
import com.norvitix.android.network.models.PartnerModel;
import com.norvitix.android.ui.activity.base.ORRecyclerViewEmptyPageItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;

/**
 * The fragment must have run initView before loadData or reloadCountry, because both use the
 * adapter, list and swipe layout created there.
 */
public class HistoryFragment extends NorviTixSuperFragment {
    private LinearLayoutManager layoutManager;
    private MultiTypeAdapter
            adapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private boolean isLoading;
    /**
     * Last page response received; its paging.next token drives the next request, and null means
     * the next request starts from the first page with an empty token.
     */
    private PointsHistoryRoot pointsHistoryRoot;
    /**
     * Stays 0 when the fragment has no arguments and becomes 1 when arguments exist but lack the
     * key; reloadCountry can change it later.
     */
    private int countryId;
    private SpacingItemDecoration itemDecoration;
    /**
     * Holds only the history rows loaded so far, in page order, without the spacer or empty-page
     * items, so its indexes are not adapter positions.
     */
    private ArrayList<PointsHistoryRoot.PointHistory> historyList;
    /**
     * -1 means no matching booking has been found; once set, later pages skip the search.
     */
    private int highlightIndex = -1;

    @Override
    public void initView() {
        if (getArguments() != null) {
            // Country sent with each request and passed on to the booking detail screen.
            countryId = getArguments().getInt("countryId", 1);
        }
        recyclerView = rootView.findViewById(R.id.notification_recycler_view);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        itemDecoration = new SpacingItemDecoration(0, 1, 0, 1, true, getActivity());
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new MultiTypeAdapter();
        swipeRefreshLayout = rootView.findViewById(R.id.swipelayout);
        setupSwipeRefreshLayout(swipeRefreshLayout, false, true);
        // The footer's load-more callback asks for the next page; guests never page, and isLoading
        // blocks a second request until a handler resets it.
        adapter.setFooter(new NorviTixRecyclerViewLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener() {
            @Override
            public void loadMore() {
                if (!AuthStore.getIsGuest() && isLoading == false) {
                    isLoading = true;
                    loadData();
                }
            }
        }));
        recyclerView.setAdapter(adapter);
        // Created last, but handleSuccess reads its size to decide whether the spacer or
        // empty-page item is needed.
        historyList = new ArrayList<>();
    }

    @Override
    public void loadData() {
        // With no context, for example when detached, no request is made.
        if (getContext() == null) {
            return;
        }
        // Looked up once per request with the base fragment's region id; its partner icon is given
        // to every row built from this page.
        CountryModel countryModel = RegionManager.getInstance(getContext()).getCountry(mRegionID);
        // Without a partnerModel argument there is no partner id, so no request is sent.
        if (getArguments() == null || ((PartnerModel) getArguments().getParcelable("partnerModel")) == null) {
            return;
        }
        int partnerId = ((PartnerModel) getArguments().getParcelable("partnerModel")).getPartnerId();
        // The token is an empty string on the first request and after reloadCountry; each page
        // asks for 15 entries.
        BookingManager.getInstance().getPointsHistoryList(countryId, (pointsHistoryRoot != null && pointsHistoryRoot.paging != null) ? pointsHistoryRoot.paging.next : "",
                partnerId, 15,
                new IResponseHandler() {

                    @Override
                    public void onFailure(int requestCode, int statusCode, Exception arg2, Object arg3) {
                        handleFailure(requestCode, statusCode, arg2, (PointsHistoryRoot) arg3);
                    }

                    @Override
                    public void onSuccess(int requestCode, int statusCode, byte[] header, Object arg3) {
                        handleSuccess(requestCode, statusCode, header, (PointsHistoryRoot) arg3);
                    }

                    public void handleSuccess(int requestCode, int statusCode, byte[] header, PointsHistoryRoot pointsHistoryRoot) {
                        // Responses that arrive while the fragment is inactive, or with no body,
                        // are dropped, though isLoading is still reset below.
                        if (isActive() && pointsHistoryRoot != null) {
                            // Storing the response here moves the paging token forward for the
                            // next loadData call.
                            HistoryFragment.this.pointsHistoryRoot = pointsHistoryRoot;
                            if (historyList.size() == 0) {
                                // Puts a zero-spacing spacer item at the top while no history rows
                                // are loaded yet; the value returned by addItem is the key for its
                                // spacing.
                                itemDecoration.setSpacing(Integer.valueOf(adapter.addItem(new SpaceItem())), new SpacingItemDecoration.Spacing(0));
                            }
                            if (pointsHistoryRoot.data != null && pointsHistoryRoot.data.size() > 0) {
                                historyList.addAll(HistoryFragment.this.pointsHistoryRoot.data);
                                for (PointsHistoryRoot.PointHistory pointHistory : pointsHistoryRoot.data) {
                                    // Each row gets its own click listener that routes by the
                                    // entry's type id to a detail screen.
                                    adapter.addItem(new HistoryItem(pointHistory, new ListItemClickListener<PointsHistoryRoot.PointHistory>() {
                                        @Override
                                        public void onItemClicked(PointsHistoryRoot.PointHistory pointHistory) {
                                            if (!(pointHistory instanceof PointsHistoryRoot.PointHistory)) // safety check
                                                return;

                                            // Booking-related types open the booking detail
                                            // screen, with the int booking id passed as a string.
                                            if (pointHistory.type == HistoryItem.HistoryType.POINT_TYPE_ATTENDED.getId()
                                                    || pointHistory.type == HistoryItem.HistoryType.BOOKING_WITH_MENU.getId()
                                                    || pointHistory.type == HistoryItem.HistoryType.BOOKING_WITH_OR_PAY.getId()
                                                    || pointHistory.type == HistoryItem.HistoryType.BOOKING_MENU_BURN.getId()
                                                    || pointHistory.type == HistoryItem.HistoryType.REFUND_BOOKING_PREPAID_EARN.getId()
                                                    || pointHistory.type == HistoryItem.HistoryType.REFUND_BOOKING_PREPAID_MENU_BURN.getId()
                                                    || pointHistory.type == HistoryItem.HistoryType.REFUND_BOOKING_PREPAID_MENU_EARN.getId()
                                            ) {
                                                Intent intent = new Intent(getActivity(), BookingDetailActivity.class);
                                                Bundle extras = new Bundle();
                                                extras.putString("bookingId", Integer.toString(pointHistory.bookingId));
                                                extras.putInt("countryId", countryId);
                                                extras.putString("gaTagLabelName", "Sr:MyBooking");
                                                intent.putExtras(extras);
                                                startActivity(intent);
                                            } else if (pointHistory.type == HistoryItem.HistoryType.POINT_TYPE_TAS.getId()
                                                    || pointHistory.type == HistoryItem.HistoryType.TAKEAWAY_BURN.getId()
                                                    || pointHistory.type == HistoryItem.HistoryType.REFUND_TAKEAWAY_BURN.getId()
                                                    || pointHistory.type == HistoryItem.HistoryType.REFUND_TAKEAWAY_EARN.getId()) {
                                                // Takeaway-related types open the order detail
                                                // screen, always as a Takeaway order, keyed by the
                                                // order search id as a string.
                                                Intent intent = new Intent(getActivity(), EmenuOrderDetailActivity.class);
                                                Bundle extras = new Bundle();
                                                if (getArguments() != null) {
                                                    // Passes on the referrer package id from this
                                                    // fragment's arguments when it has any.
                                                    extras.putString("ReferrerPackageId", getArguments().getString("ReferrerPackageId"));
                                                }
                                                extras.putInt("orderType", MyTakeAwayOrderFragment.OrderTypeEnum.Takeaway.ordinal());
                                                extras.putString("orderSearchId", String.valueOf(pointHistory.orderSearchId));
                                                intent.putExtras(extras);
                                                startActivity(intent);
                                            } else if (pointHistory.type == HistoryItem.HistoryType.BOOKING_WITH_OR_PAY.getId()) {
                                                Intent i = new Intent(getActivity(), PaymentDetailActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putString("trans_id", pointHistory.paymentTransactionId);
                                                i.putExtras(bundle);
                                                startActivity(i);
                                            } else if (pointHistory.type == HistoryItem.HistoryType.VOUCHER.getId()
                                                    || pointHistory.type == HistoryItem.HistoryType.VOUCHER_BURN.getId()
                                                    || pointHistory.type == HistoryItem.HistoryType.REFUND_VOUCHER_BURN.getId()
                                                    || pointHistory.type == HistoryItem.HistoryType.REFUND_VOUCHER_EARN.getId()) {
                                                // Voucher-related types open the voucher detail
                                                // screen for the coupon, entity and base region id.
                                                Intent i = new Intent(getActivity(), MyVoucherDetailActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("couponId", pointHistory.couponId);
                                                try {
                                                    // paymentTransactionId is a string; if it does not
                                                    // parse as an int, transactionId is left out, a
                                                    // warning is logged, and the screen still opens.
                                                    bundle.putInt("transactionId", Integer.parseInt(pointHistory.paymentTransactionId));
                                                } catch (NumberFormatException e) {
                                                    Log.w("HistoryFragment", e);
                                                }
                                                bundle.putInt("entityId", pointHistory.entityId);
                                                bundle.putInt("regionId", mRegionID);
                                                i.putExtras(bundle);
                                                startActivity(i);
                                            } else if (pointHistory.type == HistoryItem.HistoryType.OR_PAY.getId()
                                                    || pointHistory.type == HistoryItem.HistoryType.OR_PAY_BURN.getId()
                                                    || pointHistory.type == HistoryItem.HistoryType.REFUND_NORVITIX_PAY_BURN.getId()
                                                    || pointHistory.type == HistoryItem.HistoryType.REFUND_NORVITIX_PAY_EARN.getId()) {
                                                // Payment-related types open the payment detail
                                                // screen with the transaction id set directly on the
                                                // intent.
                                                Intent i = new Intent(getActivity(), PaymentDetailActivity.class);
                                                i.putExtra("trans_id", String.valueOf(pointHistory.paymentTransactionId));
                                                startActivity(i);
                                            } else if (pointHistory.type == HistoryItem.HistoryType.POINT_TYPE_REDEEM.getId()) {
                                                // A redeemed reward opens a web view only when it
                                                // has a non-empty reward URL; otherwise the tap does
                                                // nothing.
                                                String urlString = "";
                                                if (pointHistory.reward != null && !StringUtils.isEmpty(pointHistory.reward.rewardUrl)) {
                                                    urlString = pointHistory.reward.rewardUrl;
                                                }
                                                if (!StringUtils.isEmpty(urlString)) {
                                                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                                    intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                                                    intent.putExtra("url", urlString);
                                                    startActivity(intent);
                                                }
                                            }

                                        }
                                    }, countryModel != null ? countryModel.userPointPartnerIcon : null));
                                }
                                // The booking search runs only when a non-empty booking id other
                                // than "0" was passed in and none has been found yet.
                                if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString(Sr1Constant.BOOKING_ID)) &&
                                        !"0".equals(getArguments().getString(Sr1Constant.BOOKING_ID)) && highlightIndex == -1) {
                                    String bookingId = getArguments().getString(Sr1Constant.BOOKING_ID);
                                    // Scans every loaded page, not just the new one; for example,
                                    // with booking id "1234" and a match as the 20th loaded entry,
                                    // highlightIndex becomes 19.
                                    for (PointsHistoryRoot.PointHistory historyData : historyList) {
                                        if (String.valueOf(historyData.bookingId).equals(bookingId)) {
                                            highlightIndex = historyList.indexOf(historyData);
                                            break;
                                        }
                                    }
                                    // not in the loaded pages yet, keep loading
                                    if (highlightIndex < 0 && pointsHistoryRoot.paging != null && !TextUtils.isEmpty(pointsHistoryRoot.paging.next)) {
                                        // This chains another request straight from the success
                                        // callback, bypassing the isLoading check in the load-more
                                        // handler. It repeats until the booking is found, a page
                                        // arrives with no data or there is no next token.
                                        loadData();
                                    }
                                }
                            } else if (historyList.size() == 0) {
                                // The empty-page item is added only when a response has no data
                                // and no rows have been loaded before.
                                adapter.addItem(new ORRecyclerViewEmptyPageItem(R.drawable.common_emptypage_booking, getString(R.string.empty_booking_point_title), getString(R.string.empty_booking_point_message)));
                            }
                            // The footer stays visible only while the server returns a non-empty
                            // next token, so the last page hides it.
                            if (pointsHistoryRoot.paging != null && !TextUtils.isEmpty(pointsHistoryRoot.paging.next)) {
                                adapter.setShowFooter(true);
                            } else {
                                adapter.setShowFooter(false);
                            }

                            // A full refresh covers every case above, since rows, a spacer or an
                            // empty-page item may have been added.
                            adapter.notifyDataSetChanged();

                            // Stops the spinner after 300 ms, checking again that the fragment is
                            // still active when the delayed task runs.
                            swipeRefreshLayout.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (isActive()) {
                                        swipeRefreshLayout.setRefreshing(false);
                                    }
                                }
                            }, 300);
                        }
                        // Runs whether or not the response was used, so the load-more footer can
                        // request again.
                        isLoading = false;
                    }

                    public void handleFailure(int requestCode, int statusCode, Exception arg2, PointsHistoryRoot pointsHistoryRoot) {
                        if (isActive()) {
                            // With nothing in the list, a full connection-error view is shown
                            // whose retry turns the spinner on and repeats the request with the
                            // same token; otherwise the footer is made visible.
                            if (adapter.getAdapterItems().size() == 0) {
                                showConnectionError(requestCode, new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        swipeRefreshLayout.post(new Runnable() {

                                            @Override
                                            public void run() {
                                                swipeRefreshLayout.setRefreshing(true);
                                            }
                                        });

                                        HistoryFragment.this.loadData();
                                    }
                                });
                            } else {
                                adapter.setFooterVisible(true);
                            }
                            adapter.notifyDataSetChanged();
                            // Posted so the spinner is turned off on the view's message queue.
                            swipeRefreshLayout.post(new Runnable() {

                                @Override
                                public void run() {
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            });
                            // Reset only while the fragment is active.
                            isLoading = false;
                        }
                    }
                }, this);
    }

    /**
     * Switches the list to another country and reloads it from the first page.
     */
    public void reloadCountry(int countryId) {
        this.countryId = countryId;
        // Dropping the stored response makes the next request use an empty token, and emptying
        // historyList lets handleSuccess add the spacer or empty-page item again; highlightIndex
        // is kept.
        pointsHistoryRoot = null;
        historyList.clear();
        adapter.clearItems();
        adapter.notifyDataSetChanged();
        swipeRefreshLayout.post(new Runnable() {

            @Override
            public void run() {
                // Shows the spinner while the first page of the new country loads.
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        // Clears any connection-error view left by an earlier failure before the new request.
        removeConnectionError();
        loadData();
    }

    private String getOfferTypeString() {
        String typeString = null;
        int regionId = (countryId > -1) ? RegionManager.getInstance(getActivity()).getRegionIdByCountryId(countryId) : mRegionID;
        CountryModel countryModel = RegionManager.getInstance(getActivity()).getCountry(regionId);
        if (countryModel != null && countryModel.tmConfig != null && countryModel.tmConfig.offerConfig != null) {
            typeString = countryModel.tmConfig.offerConfig.getDiscountTypeStringByTypeId(getActivity(), 3);
        }
        return typeString;
    }

    @Override
    public int getRootViewLayoutId() {
        // Uses the notification layout, which supplies the recycler view and swipe layout looked
        // up in initView.
        return R.layout.fragment_notification;
    }
}
