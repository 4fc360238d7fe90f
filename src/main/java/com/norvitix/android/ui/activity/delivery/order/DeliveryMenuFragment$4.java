/*
 * Handles the response of the vendor detail request that requestGetVendorDetailAPI sends for
 * DeliveryMenuFragment. On a usable body it stores the vendor in OrderManager and rebuilds the
 * menu. On an empty body or a failed request it swaps the menu for a single placeholder row with
 * an action button. It changes the fragment's package-visible views and adapters directly, so it
 * depends on the ones initMainView assigns. Both callbacks first check fragment.isActive(), so a
 * response that arrives after the fragment is gone changes nothing. The static click methods let
 * outside listener classes reach the private handlers, which either send the vendor detail request
 * again or open the search list.
 */
package com.norvitix.android.ui.activity.delivery.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.foodpanda.VendorDetailModel;
import com.norvitix.android.ui.activity.delivery.manager.OrderManager;
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity;
import com.norvitix.android.ui.activity.sr2.reviews.Sr2FirstItem;

import java.io.Serializable;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.OpenSearchClickListener;
import unnamed.CommonUtils;
import unnamed.RetryClickListener;
import unnamed.RetryFromErrorClickListener;
import unnamed.StringUtils;

public class DeliveryMenuFragment$4 implements IResponseHandler<VendorDetailModel> {
    /**
     * The fragment whose adapters and views this handler changes. It is set once, and a new
     * handler is created for each request.
     */
    final DeliveryMenuFragment fragment;

    DeliveryMenuFragment$4(DeliveryMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final int statusCode, final int checkSum, final byte[] response, final VendorDetailModel successObject) {
        if (this.fragment.isActive()) {
            if (successObject != null && successObject.data != null) {
                // The model goes into the shared OrderManager before the UI is rebuilt, and
                // updateMain is fed from the manager's copy. setUserVisibleHint and viewBasket
                // read that same copy later.
                OrderManager.getInstance().init(successObject);
                this.fragment.updateMain(OrderManager.getInstance().getVendorDetailModel().data);
                // updateMain only clears and adds rows, so both lists are notified here to redraw
                // with the new contents.
                this.fragment.categoryAdapter.notifyDataSetChanged();
                this.fragment.adapter.notifyDataSetChanged();
                // The location bar is shown again because the empty branch and the failure
                // branches hide it.
                this.fragment.locationInfoViewContainer.setVisibility(View.VISIBLE);
            } else {
                // An empty body clears both lists and hides the offer, delivery time, category and
                // location sections, so only the placeholder row is left.
                this.fragment.categoryAdapter.clearAll();
                this.fragment.adapter.clearAll();
                this.fragment.offerContainer.removeAllViews();
                this.fragment.offerContainer.setVisibility(View.GONE);
                this.fragment.deliveryTimeContainer.setVisibility(View.GONE);
                this.fragment.categoryList.setVisibility(View.GONE);
                this.fragment.locationInfoViewContainer.setVisibility(View.GONE);
                // The placeholder's width is the screen width minus the margin; for example, 1080
                // and 48 give 1032. Its button listener receives this handler.
                this.fragment.adapter.add(new Sr2FirstItem(R.drawable.sr2_first_item_icon, this.fragment.getString(R.string.takeaway_listing_empty_title), this.fragment.getString(R.string.takeaway_listing_empty_button), new OpenSearchClickListener(this), CommonUtils.getScreenWidth(this.fragment.getContext()) - CommonUtils.getMargin(this.fragment.getContext())));
                this.fragment.categoryAdapter.notifyDataSetChanged();
                this.fragment.adapter.notifyDataSetChanged();
            }
            // The loading view is hidden whether or not the body held data.
            this.fragment.showLoadingView(View.GONE);
        }
    }

    /**
     * Opens the search list with a filter map of sortBy to [ORScoreDesc] and fpDeliverable to
     * ["true"]. Each value is a one-element list because the map's values are List<String>.
     */
    private void onOpenSearchListClick(View v) {

        Intent intent = new Intent(this.fragment.getActivity(), Sr1ListActivity.class);
        Bundle bundle = new Bundle();
        Map<String, List<String>> searchKey4 = new HashMap<>();
        List<String> objAry = new ArrayList<>();
        objAry.add(SearchSortModeEnum.ORScoreDesc.toString());
        searchKey4.put("sortBy", objAry);
        List<String> objAry2 = new ArrayList<>();
        objAry2.add(Boolean.TRUE.toString());
        searchKey4.put("fpDeliverable", objAry2);
        // The cast holds because the map is a HashMap, which implements Serializable; the Map
        // interface does not.
        bundle.putSerializable("searchKey", (Serializable) searchKey4);
        intent.putExtras(bundle);
        this.fragment.startActivity(intent);
    }

    @Override
    public void onFailure(final int statusCode, final int checkSum, final Exception error, final VendorDetailModel failObject) {
        if (this.fragment.isActive()) {
            this.fragment.showLoadingView(View.GONE);
            // A failure reported with status 200 only hides the loading view and leaves the list
            // as it is. Any other status replaces the list with a retry row.
            if (statusCode != HttpURLConnection.HTTP_OK) {
                // A non-empty message from the server is shown with RetryClickListener. Otherwise
                // a generic network error string is shown with RetryFromErrorClickListener.
                if (failObject != null && failObject.data != null && !StringUtils.isEmpty(failObject.data.message)) {
                    this.fragment.categoryAdapter.clearAll();
                    this.fragment.adapter.clearAll();
                    this.fragment.offerContainer.removeAllViews();
                    this.fragment.offerContainer.setVisibility(View.GONE);
                    this.fragment.deliveryTimeContainer.setVisibility(View.GONE);
                    this.fragment.categoryList.setVisibility(View.GONE);
                    this.fragment.locationInfoViewContainer.setVisibility(View.GONE);
                    this.fragment.adapter.add(new Sr2FirstItem(R.drawable.sr2_first_item_icon, failObject.data.message, this.fragment.getString(R.string.retry_upload), new RetryClickListener(this), CommonUtils.getScreenWidth(this.fragment.getContext()) - CommonUtils.getMargin(this.fragment.getContext())));
                    this.fragment.categoryAdapter.notifyDataSetChanged();
                    this.fragment.adapter.notifyDataSetChanged();
                } else {
                    this.fragment.categoryAdapter.clearAll();
                    this.fragment.adapter.clearAll();
                    this.fragment.offerContainer.removeAllViews();
                    this.fragment.offerContainer.setVisibility(View.GONE);
                    this.fragment.deliveryTimeContainer.setVisibility(View.GONE);
                    this.fragment.categoryList.setVisibility(View.GONE);
                    this.fragment.locationInfoViewContainer.setVisibility(View.GONE);
                    this.fragment.adapter.add(new Sr2FirstItem(R.drawable.sr2_first_item_icon, this.fragment.getString(R.string.general_network_error), this.fragment.getString(R.string.retry_upload), new RetryFromErrorClickListener(this), CommonUtils.getScreenWidth(this.fragment.getContext()) - CommonUtils.getMargin(this.fragment.getContext())));
                    this.fragment.categoryAdapter.notifyDataSetChanged();
                    this.fragment.adapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void onRetryVendorDetailClick(View v) {
        // Both retry paths send the same request again, which shows the loading view and answers
        // through a new handler instance.
        this.fragment.requestGetVendorDetailAPI();
    }

    private void onRetryVendorDetailFromErrorClick(View v) {
        this.fragment.requestGetVendorDetailAPI();
    }

    /**
     * These static forwarders let listener classes outside this one call the private click
     * handlers on a given instance.
     */
    public static void onRetryVendorDetailClick(DeliveryMenuFragment$4 $this, View v) {
        $this.onRetryVendorDetailClick(v);
    }

    public static void onOpenSearchListClick(DeliveryMenuFragment$4 $this, View v) {
        $this.onOpenSearchListClick(v);
    }

    public static void onRetryVendorDetailFromErrorClick(DeliveryMenuFragment$4 $this, View v) {
        $this.onRetryVendorDetailFromErrorClick(v);
    }
}
