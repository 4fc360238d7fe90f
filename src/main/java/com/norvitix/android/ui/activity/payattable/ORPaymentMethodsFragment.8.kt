package com.norvitix.android.ui.activity.payattable

import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.common.primitives.Ints
import com.google.gson.Gson
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.RewardListRewardResponse
import com.norvitix.android.network.services.module.LoyaltyPreviewManager
import com.norvitix.android.ui.activity.emenu.fragment.LoyaltyRedeemLayerViewModel
import com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsFragment
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.belritec.util.Log
import org.json.JSONArray
import org.json.JSONObject
import unnamed.GatewayAppUtils

class ORPaymentMethodsFragment : PaymentMethodsFragment() {

    companion object {
        @JvmField
        val REQUEST_CODE = 444

        @JvmField
        val POI_ID_EXTRA = "EXTRA_POI_ID"

        @JvmField
        val ENTER_COUNT_EXTRA = "EXTRA_ENTER_COUNT"

        @JvmField
        val ORDER_ID_EXTRA = "EXTRA_ORDER_ID"

        fun newInstance(bundle: Bundle): ORPaymentMethodsFragment {
            val fragment = ORPaymentMethodsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun handleActivityName(activityName: String) {
    }

    override fun getPaymentFlowType(): Int {
        return 4
    }

    override fun getGAActionGroup(): GAActionGroupEnum? {
        return null
    }

    // Builds the loyalty preview request from the selected rewards, gateway, tips and session,
    // then requests a new preview while tracking its loading and error state.
    override fun loadLoyaltyPreview(loyaltyPreviewReload: Boolean) {
        // Returning here keeps a detached fragment from reaching requireActivity() below, which
        // would throw.
        val activity = activity
        if (activity == null) {
            return
        }
        val request = JSONObject();
        // Any exception while building is only logged, and the preview is still requested with
        // whatever fields were put before it.
        try {
            val rewardLiveData = getRewardListLiveData()
            var selectedVouchers: ArrayList<Any?>? = null;
            var selectedCampaigns: IntArray? = null;
            // With no reward list value, both selections stay null, so neither cashVouchers nor
            // offerIds is sent.
            if (rewardLiveData != null && rewardLiveData.getValue() != null) {
                val response = rewardLiveData.getValue()
                selectedVouchers = ArrayList();
                val tempOfferIds = ArrayList<Int>();
                // Only selected items with no error text count; extra and revisit offers are
                // merged into one offerIds list.
                response?.getCashVouchers()?.forEach { cashVoucher ->
                    if (cashVoucher.isSelected() && TextUtils.isEmpty(
                            cashVoucher.getErrorText()
                        )
                    ) {
                        selectedVouchers?.add(cashVoucher.toRequestModel())
                    }
                }
                response?.getExtraOffers()?.forEach { extraOffer ->
                    if (extraOffer.isSelected() && TextUtils.isEmpty(
                            extraOffer.getErrorText()
                        )
                    ) {
                        tempOfferIds.add(extraOffer.getOfferId())
                    }
                }
                response?.getRevisitOffers()?.forEach { extraOffer ->
                    if (extraOffer.isSelected() && TextUtils.isEmpty(
                            extraOffer.getErrorText()
                        )
                    ) {
                        tempOfferIds.add(extraOffer.getOfferId())
                    }
                }
                // Converts the collected IDs to an int array so Gson writes a plain number array,
                // e.g. [12, 34].
                selectedCampaigns = Ints.toArray(tempOfferIds)
            }
            // A missing gateway becomes 0, and the gateway key is only sent when it is above 0.
            val gateway = if (selectedGateway == null) 0 else selectedGateway!!.gateway
            request.put("regionId", regionId)
            request.put("promoCode", promoCode)
            selectedVouchers?.let {
                // Empty selections are left out of the request rather than sent as an empty array.
                if (it.size > 0) {
                    request.put(
                        "cashVouchers",
                        JSONArray(Gson().toJson(it))
                    )
                }
            }
            selectedCampaigns?.let {
                if (it.size > 0) {
                    request.put(
                        "offerIds",
                        JSONArray(Gson().toJson(it))
                    )
                }
            }
            request.put("reload", loyaltyPreviewReload)
            if (GatewayAppUtils.getInstalledGatewayApps() != null) {
                request.put("gatewayAppInstalled", JSONArray(Gson().toJson(GatewayAppUtils.getInstalledGatewayApps())))
            }
            if (gateway > 0) {
                request.put("gateway", gateway)
            }
            if (mpgsModel != null) {
                request.put(
                    "mpgsData",
                    JSONObject(Gson().toJson(mpgsModel))
                )
            }
            if (getRedeemableLoyaltyPoints() != null) {
                request.put(
                    "loyaltyPointRedeem",
                    JSONArray(Gson().toJson(getRedeemableLoyaltyPoints()))
                )
            }
            // Tips and the AML toggle are each sent only when the view model holds a value.
            val tipsPercent = paymentViewModel?.getViewModel()?.getTipsOption()?.getValue()?.getPercent()
            val tipsAmount = paymentViewModel?.getViewModel()?.getTipsOption()?.getValue()?.getAmount()
            val amlToggleIsEnabled = paymentViewModel?.getViewModel()?.getAmlToggleEnabled()?.getValue()
            if (tipsPercent != null) {
                request.put("tipsPercent", tipsPercent)
            }
            if (tipsAmount != null) {
                request.put("tipsAmount", tipsAmount)
            }
            if (amlToggleIsEnabled != null) {
                request.put("amlToggleIsEnabled", amlToggleIsEnabled)
            }
            request.put("poiId", getPoiId())
            // The payment session ID comes from the fragment arguments and is omitted when absent.
            val paymentSessionId = getArguments()?.getString("EXTRA_PAYMENT_SESSION_ID")
            paymentSessionId?.let { request.put("paymentSessionId", it) }

        } catch (e: Exception) {
            Log.e("error", e);
        }
        val viewModel: LoyaltyRedeemLayerViewModel =
            ViewModelProvider(requireActivity()).get(
                LoyaltyRedeemLayerViewModel::class.java
            );
        // The view model keeps the same request object that is sent below.
        viewModel.setPreviewRequest(LoyaltyPreviewManager.Service.OrPay, request)
        showLoadingView(View.GONE)
        dismissLoadingDialog()
        // Loading stays true while the call is in flight; both callbacks set it back to false.
        paymentViewModel?.getViewModel()?.getLoadingState()?.setValue(true)
        // Clears any earlier error so observers see only the result of this request.
        viewModel.getPreviewError().value = null
        LoyaltyPreviewManager.getLoyaltyPreview(
            getContext(),
            LoyaltyPreviewManager.Service.OrPay,
            request.toString(),
            object : IResponseHandler<RewardListRewardResponse> {
                override fun onSuccess(taskId: Int, responseCode: Int, content: ByteArray?, response: RewardListRewardResponse) {
                    onLoyaltyPreviewLoaded(response)
                    showLoadingView(View.GONE)
                    dismissLoadingDialog()
                    paymentViewModel?.getViewModel()?.getLoadingState()?.setValue(false)
                }

                override fun onFailure(taskId: Int, responseCode: Int, content: Exception?, response: RewardListRewardResponse) {
                    // The error is published as the task ID paired with the exception, which may
                    // be null.
                    viewModel.getPreviewError().value = Pair(
                        taskId,
                        content
                    )
                    showLoadingView(View.GONE)
                    dismissLoadingDialog()
                    paymentViewModel?.getViewModel()?.getLoadingState()?.setValue(false)
                }
            })
    }

}
