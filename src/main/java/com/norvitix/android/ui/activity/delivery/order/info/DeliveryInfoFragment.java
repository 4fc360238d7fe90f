/*
 * Shows a vendor's info list of opening hours, minimum delivery time, fees and payment methods.
 * Vendor detail and metadata are shared through the OrderManager singleton. initView copies
 * whatever is cached there. loadData then either renders from cached metadata or fetches it
 * through FoodpandaManager and caches the response back into OrderManager. Both paths end in
 * updateData, which rebuilds the adapter from the two models. Without vendor detail data nothing
 * is loaded and the list stays empty.
 */
package com.norvitix.android.ui.activity.delivery.order.info;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.FoodpandaManager;
import com.norvitix.android.network.models.FoodpandaModel;
import com.norvitix.android.network.models.foodpanda.VendorDetailModel;
import com.norvitix.android.network.models.foodpanda.VendorMetadataModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.delivery.manager.OrderManager;
import com.norvitix.android.ui.activity.widget.DividerItemDecoration;

import unnamed.StringUtils;

public class DeliveryInfoFragment extends NorviTixSuperFragment {
    private RecyclerView mainRecyclerView;
    private NorviTixRecyclerViewAdapter mainAdapter;
    private VendorDetailModel vendorDetailModel;
    private VendorMetadataModel vendorMetadataModel;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_delivery_order_info;
    }

    @Override
    public void initView() {
        // The null checks leave a model already held in the field in place when the singleton has
        // none.
        if (OrderManager.getInstance().getVendorMetadataModel() != null) {
            vendorMetadataModel = OrderManager.getInstance().getVendorMetadataModel();
        }
        if (OrderManager.getInstance().getVendorDetailModel() != null) {
            vendorDetailModel = OrderManager.getInstance().getVendorDetailModel();
        }

        mainRecyclerView = (RecyclerView) rootView.findViewById(R.id.order_info_listview);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mainRecyclerView.setLayoutManager(mLayoutManager);
        mainAdapter = new NorviTixRecyclerViewAdapter();
        mainRecyclerView.addItemDecoration(new DividerItemDecoration(this.getActivity(), 1));
        mainRecyclerView.setAdapter(mainAdapter);
        // The list holds at most four fixed rows, so the load-more footer is switched off.
        mainAdapter.setShowLoadMore(false);
    }

    @Override
    public void loadData() {
        // The request needs the vendor id from vendorDetailModel.data, so that data must exist
        // before anything is shown or fetched.
        if (vendorDetailModel != null && vendorDetailModel.data != null) {
            if (vendorMetadataModel != null) {
                updateData(vendorMetadataModel);
            } else {
                requestVendorInfo();
            }
        }
    }

    private void requestVendorInfo() {
        showLoadingView(View.VISIBLE);
        FoodpandaManager.getInstance().getVendorMetadata(mRegionID, String.valueOf(vendorDetailModel.data.id), new IResponseHandler<VendorMetadataModel>() {
            @Override
            public void onSuccess(int statusCode, int headerCode, byte[] rawData, VendorMetadataModel responseData) {
                // The callback can arrive after the fragment is gone, so views are touched only
                // while isActive() holds.
                if (isActive()) {
                    if (responseData != null) {
                        vendorMetadataModel = responseData;
                        // Caching the response lets a later load render through the first branch
                        // of loadData without a new request.
                        OrderManager.getInstance().setVendorMetadataModel(vendorMetadataModel);
                        updateData(vendorMetadataModel);
                    }
                    // The spinner is hidden even when the body is null; the list then stays as it
                    // was.
                    showLoadingView(View.GONE);
                }
            }

            @Override
            public void onFailure(int statusCode, int headerCode, Exception error, VendorMetadataModel responseData) {
                if (isActive()) {
                    showLoadingView(View.GONE);
                    // A failure that still reports status 200 only hides the spinner and shows no
                    // error.
                    if (statusCode != 200) {
                        if (responseData != null && responseData.data != null && !StringUtils.isEmpty(responseData.data.message)) {
                            // A message sent by the server takes precedence over the generic
                            // status-based error; both offer a retry that reruns the whole
                            // request.
                            showConnectionError(null, responseData.data.message, null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    requestVendorInfo();
                                }
                            });
                        } else {
                            showConnectionError(statusCode, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    requestVendorInfo();
                                }
                            });
                        }
                    }
                }
            }
        }, this.toString());
    }

    private void updateData(VendorMetadataModel vendorMetadataModel) {
        if (vendorMetadataModel != null && vendorMetadataModel.data != null) {
            // Clearing first keeps a repeated call from appending a second set of rows.
            mainAdapter.clearAll();
            // Rows go in a fixed order: hours, time, fee, then payment. Each row depends on its
            // own data, e.g. metadata with no vendor detail data yields only the hours row.
            if (vendorMetadataModel.data.metadata != null) {
                mainAdapter.add(new InfoHoursItem(vendorMetadataModel.data.metadata));
            }
            if (vendorDetailModel != null && vendorDetailModel.data != null) {
                mainAdapter.add(new TimeItem(String.valueOf(vendorDetailModel.data.minimum_delivery_time)));
                mainAdapter.add(new FeeItem(mRegionID, vendorDetailModel.data));
                FoodpandaModel foodpandaModel = FoodpandaManager.getInstance().getFoodpandaModelByRegionId(mRegionID);
                // The payment row needs both a non-empty list of supported ids for the region and
                // non-empty vendor payment types; if either is missing there is no payment row.
                if (foodpandaModel != null && foodpandaModel.supportedPaymentIds != null && foodpandaModel.supportedPaymentIds.size() > 0) {
                    if (vendorDetailModel.data.payment_types != null && vendorDetailModel.data.payment_types.size() > 0)
                        mainAdapter.add(new InfoPaymentItem(vendorDetailModel.data, foodpandaModel.supportedPaymentIds));
                }
            }
            mainAdapter.notifyDataSetChanged();
        }
    }
}
