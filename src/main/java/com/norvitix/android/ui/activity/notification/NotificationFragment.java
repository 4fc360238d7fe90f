/*
 * Shows a paged list of public inbox messages for one region and opens a destination screen when a
 * message is tapped. loadData takes the last loaded message id as a cursor and a request key from
 * NotificationDatabase, then fetchNotifications asks NotificationManager for PAGE_SIZE messages. A
 * successful reply is saved to the database, appended to notifications, turned into adapter rows
 * by showNotifications, tracked in analytics, and stamped with a new sync time. A failure shows a
 * retryable connection error or the load-more footer. initView must run before setRegionId,
 * loadData or loadMore, because it creates the list, adapter and refresh layout they use.
 */
package com.norvitix.android.ui.activity.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.NotificationManager;
import com.norvitix.android.network.models.FeatureItemCouponsModel;
import com.norvitix.android.network.models.NotificationModelRoot;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.ConnectionErrorFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.norvitix.android.ui.activity.offers.voucher.VoucherDetailActivity;
import com.norvitix.android.ui.activity.review.ReviewsActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.voucher.detail.MyVoucherDetailActivity;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.DividerItemDecoration;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.ui.enums.LastSyncApiEnum;
import com.norvitix.android.ui.enums.MessageDestinationType;
import com.norvitix.android.ui.enums.MessageType;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.EmptyStateAdapter;
import unnamed.RNLocalizeModule;
import unnamed.MultiTypeAdapter;
import unnamed.MKID;
import unnamed.NotificationDatabase;
import unnamed.Executable;
import unnamed.StringUtils;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;

/**
 * Public inbox list. Pages come from the server PAGE_SIZE at a time, are cached in
 * NotificationDatabase, and open a destination screen on tap.
 */
public class NotificationFragment extends NorviTixSuperFragment implements Executable {

    /**
     * Number of messages requested per server call and per local database read. A reply shorter
     * than this hides the load-more footer, because it means no further page follows.
     */
    private static final int PAGE_SIZE = 10;
    private static final int PAGE_SIZE_LIMIT = 350;

    /**
     * Comes from the "regionId" argument, or from mRegionID when there are no arguments. It keys
     * every request, database query and sync time.
     */
    private int regionId;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private SwipeRefreshLayout swipeRefreshLayout;
    private String appVersion;
    /**
     * Read from the "GASource" argument. It appears only in the analytics label, which reads "Sr:"
     * followed by nothing when the argument is absent.
     */
    private String gaSource = "";

    private MultiTypeAdapter adapter;

    /**
     * Holds every message loaded so far, in load order. Its last messageId is the cursor for the
     * next request, and its size tells showNotifications and handleSuccess whether a reply is the
     * first page.
     */
    private ArrayList<NotificationModelRoot.NotificationMode> notifications;
    private ListItemClickListener<NotificationModelRoot.NotificationMode> itemClickListener;
    /**
     * Set by setRegionId when the region differs, and cleared once a request finishes, whether it
     * succeeds or fails.
     */
    private boolean regionChanged;
    /**
     * True while a page is being fetched. The footer's load-more callback checks it so that
     * scrolling to the footer does not start a second request.
     */
    private boolean isLoadingMore;

    /**
     * Assigned only when the host is a NotificationActivity and stays null otherwise.
     */
    private NotificationActivity notificationActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof NotificationActivity) {
            notificationActivity = (NotificationActivity) activity;
        }
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_notification;
    }

    /**
     * Rounds the loaded count up to whole pages for analytics labels. For example, 23 messages
     * give 23 / 10 = 2, and the remainder 3 adds one, so the result is 3. The result is 1 before
     * initView has created the adapter, and 0 once the list exists but is empty.
     */
    public int getPageCount() {
        int count = 1;
        if (adapter != null) {
            if (notifications != null) {
                int size = notifications.size();
                count = size / PAGE_SIZE;
                if (size % PAGE_SIZE > 0) {
                    count += 1;
                }
            }
        }
        return count;
    }

    /**
     * Writing the new region into the arguments lets a later initView restore it. Even an
     * unchanged region shows the spinner and calls loadData again, so this also works as a
     * refresh.
     */
    public void setRegionId(int regionId) {
        if (this.regionId != regionId) {
            regionChanged = true;
            this.regionId = regionId;
            if (getArguments() != null) {
                getArguments().putInt("regionId", this.regionId);
            }
        }

        // If region changed, remove the notifications of old region first.
        if (regionChanged && isActive()) {
            // The list has to be emptied as well as the adapter, or getLastMessageId would return
            // the old region's last id as the cursor for the new region.
            notifications.clear();
            adapter.clearItems();
            adapter.notifyDataSetChanged();

        }
        // Show swipe refresh layout and then refresh list data
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // The posted runnable can run after the fragment has left its host, so the spinner
                // is touched only while the fragment is active.
                if (isActive()) {
                    swipeRefreshLayout.setRefreshing(true);
                }
            }
        });

        // After the clear above, the cursor is the empty string, so the new region is requested
        // from its first page.
        loadData();
    }

    /**
     * Returns the id of the last loaded message as the paging cursor, or the empty string when
     * nothing has loaded yet.
     */
    private String getLastMessageId() {
        String lastMessageId = "";
        if (notifications != null && notifications.size() > 0) {
            lastMessageId = notifications.get(notifications.size() - 1).messageId;
        }
        return lastMessageId;
    }

    /**
     * Reads the stored last sync time for this region, this user ("0" for a guest) and the
     * PublicApi slot. handleSuccess writes the same triple back through updateSyncTime.
     */
    private String buildRequestKey() {
        return NotificationDatabase.getInstance().getLastSyncTime(getActivity(), regionId,
                AuthStore.getIsGuest() ? "0" : ProfileStore.getOrUserId(),
                LastSyncApiEnum.PublicApi.ordinal());
    }

    /**
     * Reads the next page from the local cache rather than the server, starting at offset
     * notifications.size(). For example, with 20 messages loaded it asks for up to 10 rows from
     * offset 20.
     */
    public void loadMore() {
        isLoadingMore = true;

        List<NotificationModelRoot.NotificationMode> models = NotificationDatabase.getInstance().getPublicNotifications(getActivity(),
                regionId, notifications.size(), PAGE_SIZE);

        if (models != null && models.size() > 0) {
            notifications.addAll(models);
        }

        // A null result falls into the else branch, so the footer stays shown.
        if (models != null && models.size() < PAGE_SIZE) {
            adapter.setShowFooter(false);
        } else {
            adapter.setShowFooter(true);
        }

        // The spinner is hidden after 500 ms and only while the fragment is active. The flag below
        // is cleared straight away, because the read above is synchronous.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isActive()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        }, 500);

        isLoadingMore = false;
    }

    /**
     * Any connection error left from an earlier failure is removed on a later main-loop turn. An
     * exception there, for example when state has already been saved, is swallowed so that the
     * request still goes out.
     */
    public void fetchNotifications(String messageId, final String requestKey) {
        final Fragment connectionErrorFragment = getChildFragmentManager().findFragmentByTag(ConnectionErrorFragment.class.getName());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (connectionErrorFragment != null) {
                    try {
                        getChildFragmentManager().beginTransaction().remove(connectionErrorFragment).commit();
                    } catch (Exception ignore) {
                    }
                }
            }
        });

        // Raised before the request is sent, so that the footer cannot queue another fetch until
        // the reply arrives.
        isLoadingMore = true;
        NotificationManager.getInstance().getPublicMessages(getActivity(), regionId, messageId, PAGE_SIZE, requestKey,
                new IResponseHandler() {
                    @Override
                    public void onFailure(int requestId, int replyId, Exception e, Object failData) {
                        handleFailure(requestId, replyId, e, (NotificationModelRoot) failData);
                    }

                    @Override
                    public void onSuccess(int requestId, int replyId, byte[] rawData, Object responseData) {
                        handleSuccess(requestId, replyId, rawData, (NotificationModelRoot) responseData);
                    }

                    // Runs only while the fragment is active. It updates the footer, persists and
                    // appends the page, builds rows, notifies the adapter, records analytics,
                    // hides the spinner, resets the flags and stamps the sync time, in that order.
                    public void handleSuccess(int requestId, int replyId, byte[] rawData, NotificationModelRoot responseData) {
                        if (isActive()) {
                            if (responseData.results != null) {
                                int size = responseData.results.size();
                                // For example, a reply of 7 messages hides the footer, while a
                                // full reply of 10 keeps it so that another page can be requested.
                                if (size < PAGE_SIZE) {
                                    adapter.setShowFooter(false);
                                } else {
                                    adapter.setShowFooter(true);
                                }

                                if (size > 0) {
                                    // The page is written to the database before it is appended,
                                    // so the cache holds every message that the list shows.
                                    syncNotifications(getActivity(), responseData.results);
                                    notifications.addAll(responseData.results);
                                }

                                // This runs after the append, so showNotifications compares the
                                // reply size with the grown list. Equal sizes mean this is the
                                // first page.
                                showNotifications(responseData.results);

                                // An empty list, a first page or a short page needs a full refresh,
                                // because the empty view or the load-more row changed.
                                if (notifications.size() == size) {
                                    adapter.notifyDataSetChanged();
                                } else if (size >= PAGE_SIZE) {
                                    // For example, with 10 messages shown, a full second page
                                    // makes the list 20 long, so 10 rows are announced starting at
                                    // position 10.
                                    adapter.notifyItemRangeInserted(notifications.size() - size, size);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                                // The screen name ends with the page count after the append. For
                                // example, 20 messages give a suffix of 2.
                                AnalyticsTracker.getInstance().trackScreen(getActivity(),
                                        GAScreenNameEnum.MyInboxOR.getGaTagName() + getPageCount());
                                AnalyticsTracker.getInstance().trackEvent(getActivity(),
                                        GAActionGroupEnum.UserRelated.getGaTagName(),
                                        GAActionNameEnum.CLICKINBOXORMSG.getGaTagName(), "Page:" + getPageCount() + "; Sr:" + gaSource);
                            }

                            swipeRefreshLayout.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            }, 500);

                            isLoadingMore = false;
                            regionChanged = false;
                            // The sync time moves forward only after a successful reply while the
                            // fragment is active, and the next buildRequestKey reads it.
                            NotificationDatabase.getInstance().updateSyncTime(getActivity(), regionId,
                                    AuthStore.getIsGuest() ? "0" : ProfileStore.getOrUserId(),
                                    LastSyncApiEnum.PublicApi.ordinal());
                        }
                    }

                    // With nothing loaded, it shows a connection error whose retry button starts
                    // loadData again. Otherwise it makes the footer visible. In both cases it
                    // resets the flags so that another load can start.
                    public void handleFailure(int requestId, int replyId, Exception e, NotificationModelRoot failData) {
                        if (isActive()) {
                            if (notifications.size() == 0) {
                                showConnectionError(requestId, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        swipeRefreshLayout.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                swipeRefreshLayout.setRefreshing(true);
                                            }
                                        });
                                        // The retry goes through fetchNotifications, which removes
                                        // this error fragment before sending the request again.
                                        loadData();
                                    }
                                });
                            } else {
                                adapter.setFooterVisible(true);
                            }
                            adapter.notifyDataSetChanged();
                            swipeRefreshLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            });
                            isLoadingMore = false;
                            regionChanged = false;
                        }
                    }
                }, this.toString());
    }

    /**
     * Skips a null context, as when the fragment has no host, and also a null or empty list. Rows
     * are saved under the user id, or under "0" for a guest.
     */
    public void syncNotifications(Context context, List<NotificationModelRoot.NotificationMode> models) {
        if (context != null && models != null && models.size() > 0) {
            NotificationDatabase.getInstance().saveNotifications(context, models, AuthStore.getIsGuest() ? "0" : ProfileStore.getOrUserId());
        }
    }

    @Override
    public void initView() {
        // NotificationActivity passes its intent extras as the arguments, and setRegionId updates
        // "regionId" in them, so a rebuilt view keeps the latest region.
        if (getArguments() != null) {
            regionId = getArguments().getInt("regionId");
            gaSource = getArguments().getString("GASource", "");
        } else {
            regionId = mRegionID;
        }

        ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).ensureInitialized();

        appVersion = NorviTixApplication.getInstance().getAppSettings().getAppVersionName();

        recyclerView = (RecyclerView) rootView.findViewById(R.id.notification_recycler_view);

        recyclerView.setHasFixedSize(true);
        // Returning true consumes every touch while the spinner shows, so the list cannot be
        // scrolled or tapped during a load.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return swipeRefreshLayout.isRefreshing();
            }
        });

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));

        swipeRefreshLayout = rootView.findViewById(R.id.swipelayout);
        setupSwipeRefreshLayout(swipeRefreshLayout, false, true);

        // The list and the adapter are created together. getPageCount treats a missing adapter as
        // a list that has not been built yet.
        notifications = new ArrayList<>();
        adapter = new MultiTypeAdapter();
        adapter.setFooter(new NorviTixRecyclerViewLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener() {
            @Override
            public void loadMore() {
                // The footer calls this when it comes into view, and it is ignored while a fetch
                // is already in flight.
                if (!isLoadingMore) {
                    loadData();
                }
            }
        }));

        recyclerView.setAdapter(adapter);

        initItemClickListener();
    }

    @Override
    public void loadData() {
        // Sets the spinner directly and then requests the page after the last loaded message.
        swipeRefreshLayout.setRefreshing(true);
        fetchNotifications(getLastMessageId(), buildRequestKey());
    }

    /**
     * datas is the page just received and has already been appended to notifications. On the first
     * page the adapter is cleared of the empty state or older rows. Rows are then added for the
     * new page only. For example, a first page of 10 leaves 10 rows, and a second page of 10 adds
     * 10 rows to the 10 already shown.
     */
    private void showNotifications(List<NotificationModelRoot.NotificationMode> datas) {
        int size = datas.size();
        if (notifications.size() == size) {
            adapter.clearItems();
        }
        // An empty first reply shows the empty-state row instead of messages.
        if (size == 0 && notifications.size() == 0) {
            adapter.addItem(new EmptyStateAdapter(R.drawable.empty_notification,
            getString(R.string.empty_inbox_public_title), getString(R.string.empty_inbox_public_message)));
        } else {
            // Read flags are applied across the whole loaded list before the rows are built.
            NotificationDatabase.getInstance().markMatchingAsRead(getActivity(), MessageType.Public.value(),
                    notifications);
            for (int i = 0; i < size; i++) {
                adapter.addItem(new MKID(datas.get(i), itemClickListener));
            }
        }
    }

    private void initItemClickListener() {
        // One listener is shared by every row. It marks an unread message as read in memory and in
        // the database, so a second tap does not write again.
        itemClickListener = new ListItemClickListener<NotificationModelRoot.NotificationMode>() {
            @Override
            public void onItemClicked(NotificationModelRoot.NotificationMode data) {
                if (data != null) {
                    if (data.isRead == 0) {
                        data.isRead = 1;
                        NotificationDatabase.getInstance().markAsRead(getActivity(), data);
                    }
                    // Handle click action
                    MessageDestinationType destinationType = null;
                    // Finds the destination whose value matches the message's destinationTypeId.
                    // An id with no match falls back to InBrowser, which opens the in-app web
                    // view.
                    for (MessageDestinationType item : MessageDestinationType.values()) {
                        if (item.value() == data.destinationTypeId) {
                            destinationType = item;
                            break;
                        }
                    }
                    if (destinationType == null) {
                        destinationType = MessageDestinationType.InBrowser;

                    }
                    AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(),
                            GAActionNameEnum.CLICKINBOXMSG.getGaTagName(), "MsgID:" + data.messageId +
                                    "; MsgType:" + data.messageTypeId);
                    switch (destinationType) {
                        case InBrowser: {
                            Intent web = new Intent(getActivity(), WebViewActivity.class);
                            web.putExtra("type", WebViewActivity.WebViewType.COMMON);
                            web.putExtra("GASource", "inbox");
                            if (data.destinationUrl != null) {
                                web.putExtra("url", data.destinationUrl);
                            }
                            getActivity().startActivity(web);
                            break;
                        }
                        case Coupon: {
                            Intent offerIntent = new Intent(getActivity(), OfferDetailActivity.class);
                            // With no offer attached, nothing opens. A transfer code, when
                            // present, is sent with its entity id instead of the coupon id.
                            if (data.offer != null) {
                                FeatureItemCouponsModel.CouponModel.Coupon tempCoupon = new FeatureItemCouponsModel.CouponModel.Coupon();
                                tempCoupon.couponId = data.offer.getCouponId();
                                if (data.offer.tmOfferDetail == null
                                || StringUtils.isEmpty(data.offer.tmOfferDetail.getTransferCode())) {
                                    offerIntent.putExtra("couponId", tempCoupon.couponId);
                                } else {
                                    offerIntent.putExtra("transferCode", data.offer.tmOfferDetail.getTransferCode());
                                    offerIntent.putExtra("entityId", data.offer.tmOfferDetail.getEntityId());
                                }
                                offerIntent.putExtra("HOME_ITEM", tempCoupon);
                                offerIntent.putExtra("GASource", "Inbox");
                                getActivity().startActivity(offerIntent);
                            }
                            break;
                        }
                        case Poi: {
                            Intent poiDetail = new Intent(getActivity(), Sr2Activity.class);
                            // The intent is created first but started only when the message
                            // carries a point of interest. The CityID analytics label uses
                            // mRegionID.
                            if (data.poi != null) {
                                AnalyticsTracker.getInstance().trackEvent(getActivity(),
                                GAActionGroupEnum.SR2source.getGaTagName(), GAActionNameEnum.INBOXGETPOI.getGaTagName(),
                                "POIID:" + data.poi.poiId + "; CityID:" + mRegionID);
                                PoiModel poiModel = new PoiModel();
                                poiModel.poiId = data.poi.getPoiId();
                                poiModel.name = data.poi.getName();
                                poiModel.address = data.poi.getAddress();
                                poiModel.isPaidAccount = data.poi.isPaidAccount;
                                poiDetail.putExtra("PARAM_POI_MODEL_KEY", poiModel);
                                getActivity().startActivity(poiDetail);
                            }
                            break;
                        }
                        case ExternalBrowser: {
                            if (data != null && !TextUtils.isEmpty(data.destinationUrl)) {
                                Uri uri = Uri.parse(data.destinationUrl);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                getActivity().startActivity(intent);
                            }
                            break;
                        }
                        // MyOR and Profile take the same action: they open the profile for the
                        // attached SSO user id, and do nothing without one.
                        case MyOR: {
                            if (data.userProfile != null
                            && !StringUtils.isEmpty(data.userProfile.getSsoUserId())) {
                                RNLocalizeModule.openProfile(getActivity(),
                                data.userProfile.getSsoUserId(), "Inbox", null, null, null, null);
                            }
                            break;
                        }
                        case Profile: {
                            if (data.userProfile != null
                            && !StringUtils.isEmpty(data.userProfile.getSsoUserId())) {
                                RNLocalizeModule.openProfile(getActivity(),
                                data.userProfile.getSsoUserId(), "Inbox", null, null, null, null);
                            }
                            break;
                        }
                        // Review and ReviewNewComment both open review detail from the attached
                        // review's region and review id.
                        case Review: {
                            if (data != null && data.review != null) {
                                ReviewModel model = new ReviewModel();
                                model.regionId = data.review.regionId;
                                model.reviewId = data.review.reviewId;
                                RNLocalizeModule.openReviewDetail(NotificationFragment.this, model, "Inbox");
                            }
                            break;
                        }
                        case MyORReview: {
                            Intent myOR = new Intent(getActivity(), ReviewsActivity.class);
                            myOR.putExtra("currentIndex", 0);
                            getActivity().startActivity(myOR);
                            break;
                        }
                        case MyORDraftReview: {
                            Intent myOR = new Intent(getActivity(), ReviewsActivity.class);
                            myOR.putExtra("currentIndex", 2);
                            if (data != null) {
                                myOR.putExtra("TEMP_REGION_ID_KEY", data.regionId);
                            }
                            getActivity().startActivity(myOR);
                            break;
                        }
                        case ReviewNewComment: {
                            if (data != null && data.review != null) {
                                ReviewModel model = new ReviewModel();
                                model.regionId = data.review.regionId;
                                model.reviewId = data.review.reviewId;
                                RNLocalizeModule.openReviewDetail(NotificationFragment.this, model, "Inbox");
                            }
                            break;
                        }
                        case Voucher: {
                            if (data != null && data.voucher != null) {
                                Intent voucherIntent;
                                // When both the entity id and the transaction id are positive, the
                                // voucher opens as a purchased voucher with those ids. Otherwise
                                // it opens the general voucher detail with only the coupon id and
                                // region.
                                if (data.voucher.entityId > 0 && data.voucher.transactionId > 0) {
                                    voucherIntent = new Intent(getActivity(), MyVoucherDetailActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("couponId", data.voucher.couponId);
                                    bundle.putInt("transactionId", data.voucher.transactionId);
                                    bundle.putInt("entityId", data.voucher.entityId);
                                    bundle.putInt("regionId", regionId);
                                    voucherIntent.putExtras(bundle);
                                } else {
                                    voucherIntent = new Intent(getActivity(), VoucherDetailActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("couponId", data.voucher.couponId);
                                    bundle.putInt("regionId", regionId);
                                    voucherIntent.putExtras(bundle);
                                }
                                getActivity().startActivity(voucherIntent);
                            }
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void execute() {
        if (isActive() && recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }
}
