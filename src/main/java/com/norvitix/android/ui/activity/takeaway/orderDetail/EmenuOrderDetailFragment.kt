/*
 * Loads one order's detail from the server and passes it to
 * EmenuOrderDetailActivity.showOrderDetail, which replaces this fragment. The request parameters
 * come from the arguments the activity supplied. Failures branch by status: a 417 with a body is
 * parsed as an API error, a 404 hides the content, and other failures show a retry that calls
 * loadData again.
 */
package com.norvitix.android.ui.activity.takeaway.orderDetail

import android.os.Bundle
import android.view.View
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.norvitix.android.R
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.TakeAwayManager
import com.norvitix.android.network.models.ApiErrorModel
import com.norvitix.android.network.models.TakeawayOrderDetailModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment
import com.norvitix.android.ui.enums.OrderErrorEnum
import java.net.HttpURLConnection

class EmenuOrderDetailFragment : NorviTixSuperFragment() {

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_emenu_order_detail
    }

    /**
     * No views are bound; loadData and the replacing fragment drive the screen.
     */
    override fun initView() {

    }

    override fun loadData() {
        // The loading view stays until a non-null model arrives while active, or until a failure
        // is handled.
        showLoadingView(View.VISIBLE)
        val orderId = requireArguments().getString("orderSearchId")
        // A region argument other than -1 takes priority. For example, TEMP_REGION_ID_KEY = 5
        // sends "5", while an absent key sends mRegionID.
        val regionId = if (requireArguments().getInt("TEMP_REGION_ID_KEY", -1) != -1) {
            requireArguments().getInt("TEMP_REGION_ID_KEY", -1)
        } else {
            mRegionID
        }
        val params = HashMap<String, String?>()
        params["orderSearchId"] = orderId
        params["regionId"] = regionId.toString()
        // A missing orderType reads as 0. Any value other than the Dinein or Delivery ordinal is
        // sent as "Takeaway", the same fallback the activity uses.
        val orderType = requireArguments().getInt("orderType")
        params["orderType"] = if (orderType == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal) {
            MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.toString()
        } else if (orderType == MyTakeAwayOrderFragment.OrderTypeEnum.Delivery.ordinal) {
            MyTakeAwayOrderFragment.OrderTypeEnum.Delivery.toString()
        } else {
            MyTakeAwayOrderFragment.OrderTypeEnum.Takeaway.toString()
        }
        TakeAwayManager.getInstance().getOrderDetailInfo(params, object : IResponseHandler<TakeawayOrderDetailModel> {
            override fun onSuccess(statusCode: Int, requestId: Int, bytes: ByteArray?, response: TakeawayOrderDetailModel?) {
                val model = response as TakeawayOrderDetailModel?
                if (isActive && model != null) {
                    showLoadingView(View.GONE)
                    // The unsafe cast assumes the host is EmenuOrderDetailActivity; any other host
                    // throws here.
                    val activity = activity as EmenuOrderDetailActivity?
                    if (activity != null) {
                        activity.showOrderDetail(model)
                    }
                }
            }


            override fun onFailure(statusCode: Int, requestId: Int, ex: Exception?, response: TakeawayOrderDetailModel?) {
                response as TakeawayOrderDetailModel?
                if (isActive) {
                    showLoadingView(View.GONE)
                    // For a 417, the response body is decoded as UTF-8 JSON into ApiErrorModel.
                    if (statusCode == 417 && ex is VolleyError) {
                        val error: VolleyError = ex
                        if (error.networkResponse != null && error.networkResponse.data != null) {
                            val jsonError = error.networkResponse.data
                            val errorModel = String(jsonError!!, Charsets.UTF_8)
                            val apiErrorModel = Gson().fromJson(
                                errorModel,
                                ApiErrorModel::class.java
                            )
                            // Only the completed-order access error shows the dialog, and its
                            // button triggers the activity's back handling.
                            if (apiErrorModel.reasonCode == OrderErrorEnum.OrderCompletedAccessForbidden.value()) {
                                showSingleConfirmButtonDialog(
                                    getString(R.string.dinein_fs_noaccess_error),
                                    getString(R.string.ok),
                                    { v -> if (activity != null) activity!!.onBackPressed() },
                                    false
                                )
                            }
                            // Every 417 with a body returns here, so other reason codes show
                            // neither a dialog nor a retry view.
                            return
                        }
                    }
                    // A 404 hides the whole root view and offers no retry.
                    if (statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
                        rootView.visibility = View.INVISIBLE
                    } else if (ex != null) {
                        // A timeout is reported as a gateway timeout on root_view, and the retry
                        // calls loadData again.
                        if (ex is TimeoutError) {
                            showConnectionError(
                                R.id.root_view,
                                HttpURLConnection.HTTP_GATEWAY_TIMEOUT
                            ) { v -> loadData() }
                        } else {
                            showConnectionError(statusCode) { v -> loadData() }
                        }
                    } else {
                        // A failure with no exception still offers a retry based on the status
                        // code.
                        showConnectionError(statusCode) { v -> loadData() }
                    }
                }
            }
        }, this)
    }

    companion object {
        /**
         * Creates a new instance with the given bundle as its arguments.
         */
        fun createWithArguments(extras: Bundle?): EmenuOrderDetailFragment {
            val fragment = EmenuOrderDetailFragment()
            // Null extras leave the arguments null, so requireArguments() in loadData would throw.
            fragment.arguments = extras
            return fragment
        }
    }
}
