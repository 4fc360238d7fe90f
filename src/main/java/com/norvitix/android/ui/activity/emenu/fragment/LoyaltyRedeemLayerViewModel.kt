/*
 * Holds the state behind a loyalty redeem list. confirmedReward holds the loaded response,
 * pendingReward is a Gson copy of it, and redeemItems turns pendingReward into item view models
 * and adapter rows. Picking a redeem edits the "loyaltyPointRedeem" array in requestJson, sends it
 * through LoyaltyPreviewManager.getLoyaltyPreview and writes the reply into pendingReward, which
 * rebuilds the list. setPreviewRequest must run before any pick, because applyRedeem does nothing
 * while service is null. When paymentFragment is set, it is asked to refresh prices after each
 * rebuild and each preview reply.
 */
package com.norvitix.android.ui.activity.emenu.fragment

import android.app.Application
import android.util.Pair
import android.view.Gravity
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.google.gson.Gson
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.RewardListRewardResponse
import com.norvitix.android.network.services.module.LoyaltyPreviewManager
import com.norvitix.android.ui.activity.emenu.item.checkout.LoyaltyRedeemItemViewModel
import org.json.JSONArray
import org.json.JSONObject
import unnamed.MultiTypeAdapter
import unnamed.LoyaltyRedeemItem
import unnamed.StringResources
import unnamed.ToastUtils

class LoyaltyRedeemLayerViewModel(application: Application) :
    AndroidViewModel(application) {
    /**
     * Stays null until setPreviewRequest runs, and while null applyRedeem sends no request.
     */
    var service: LoyaltyPreviewManager.Service? = null
    /**
     * applyRedeem changes this object in place, so the JSONObject passed to setPreviewRequest
     * shows every pick.
     */
    var requestJson: JSONObject = JSONObject()
    private val appContext: Application = application

    val loading = MutableLiveData<Boolean>(false)
    // Whether the layer's redeem input is valid; the layer fragment passes it on to PaymentMethodsViewModel.loyaltyValid.
    val isValid = MutableLiveData<Boolean>()
    val previewError = MutableLiveData<Pair<Int, Exception?>?>(null)

    // 原始 response，映射后得到 pendingReward
    val confirmedReward = MutableLiveData<RewardListRewardResponse?>()

    /**
     * rewardTypes is filled only when no redeem has a positive price. Each membershipPointType
     * maps to true only for "RICE_DOLLAR", and a null type is stored as "". Example: prices null
     * and 0 with types "RICE_DOLLAR" and "X" give {RICE_DOLLAR=true, X=false}, but if either price
     * were 5 the map would end up empty.
     */
    val pendingReward = confirmedReward.map { response ->
        val expectListModel =
            response?.loyaltyPointRedeem?.filter { (it.redeemPrice ?: 0f) > 0f } ?: ArrayList()
        if (expectListModel.isEmpty()) {
            rewardTypes.clear()
            response?.loyaltyPointRedeem?.forEach {
                rewardTypes[it.membershipPointType ?: ""] =
                    it.membershipPointType == "RICE_DOLLAR"
            }
        } else {
            rewardTypes.clear()
        }
        // The Gson round trip gives a new object, so later changes to this value never touch
        // confirmedReward's value.
        val json = Gson().toJson(response)
        val data = Gson().fromJson(json, RewardListRewardResponse::class.java)
        data
    } as MutableLiveData<RewardListRewardResponse?>

    var paymentFragment: PaymentMethodsFragment? = null

    /**
     * Each new pendingReward value builds a fresh row list and refills items from the start. The
     * currency symbol comes from the response billing when present, otherwise from RegionManager
     * for the current region id.
     */
    val redeemItems: LiveData<ArrayList<LoyaltyRedeemItem>> =
        pendingReward.map { response ->
            val editListModel: ArrayList<LoyaltyRedeemItem> = ArrayList()
            // loading goes true here and back to false in the same synchronous pass.
            loading.value = true
            items.clear()
            response?.loyaltyPointRedeem?.forEach { redeem ->
                val editItemViewModel =
                    LoyaltyRedeemItemViewModel(
                        (NorviTixApplication.dispatch(
                            arrayOf<Any>(
                            ),
                            -2146534999,
                            2146535001,
                            System.currentTimeMillis().toInt()
                        ) as NorviTixApplication),
                        redeem,
                        (response.billing?.currencySymbol
                            ?: RegionManager.getInstance((NorviTixApplication.dispatch(
                                arrayOf<Any>(
                                ),
                                -2146534999,
                                2146535001,
                                System.currentTimeMillis().toInt()
                            ) as NorviTixApplication)).getCurrencySymbol((NorviTixApplication.dispatch(
                                arrayOf<Any>(
                                ),
                                -2146534999,
                                2146535001,
                                System.currentTimeMillis().toInt()
                            ) as NorviTixApplication).getSettingManager().getRegionId()))!!,
                        rewardTypes,
                        loading,
                        paymentFragment?.getNormalBgResId(),
                        { onRedeemSelected(this, redeem) },
                        { code -> onCodeChanged?.invoke(code) }
                    )
                items.add(editItemViewModel)
                // Every row shares the clickListener held at build time, so a later change to
                // clickListener only reaches rows built afterwards.
                editListModel.add(LoyaltyRedeemItem(editItemViewModel, clickListener))
            }
            // By the time this runs, pendingReward.value already holds the response being mapped.
            paymentFragment?.updatePriceViews(pendingReward.value)
            loading.value = false
            return@map editListModel
        }
    companion object {
        const val MAX_REDEEMS = 8

        @JvmStatic
        fun onRedeemSelected(viewModel: LoyaltyRedeemLayerViewModel, redeem: RewardListRewardResponse.LoyaltyPointRedeem) {
            // This is the route from an item callback into the private applyRedeem.
            viewModel.applyRedeem(redeem)
        }
    }
    /**
     * The item lambda reads this on each call, so it can be set after the rows are built.
     */
    var onCodeChanged: ((code: String) -> Unit)? = null
    var clickListener: View.OnClickListener? = null
    // 业务逻辑：更新 Redeem
    private fun applyRedeem(redeem: RewardListRewardResponse.LoyaltyPointRedeem) {
        val service = this.service ?: return
        // A missing array is treated as empty, so the first pick starts a new list.
        val loyaltyArray = requestJson.optJSONArray("loyaltyPointRedeem") ?: JSONArray()

        // 构建新的列表
        val newArray = JSONArray()
        // 过滤旧选中的
        for (i in 0 until loyaltyArray.length()) {
            // Keeps only earlier picks with a positive price and a different membershipPointType,
            // so each point type holds at most one pick. The price is read as a double, so
            // fractional prices are kept.
            if ((loyaltyArray.get(i) as JSONObject).opt("redeemPrice") != null) {
                // Example: earlier picks {A, 2.5}, {B, 0} and {C, 1} with a new pick {C, 3} leave
                // A, then the new C. B is dropped for its zero price and the old C for its
                // matching type.
                if ((loyaltyArray.get(i) as JSONObject).optDouble("redeemPrice") > 0) {
                    // 如果不是当前同类型的，保留
                    if ((loyaltyArray.get(i) as JSONObject).opt("membershipPointType") != redeem.membershipPointType) {
                        newArray.put(loyaltyArray.get(i))
                    }
                }
            }
        }
        // 添加当前选中的
        if ((redeem.redeemPrice ?: 0f) > 0f) {
            // The pick is serialized with Gson, so its JSON keys follow Gson's mapping of the
            // model fields.
            val redeemJson = JSONObject(Gson().toJson(redeem))
            newArray.put(redeemJson)
        }

        requestJson.put("loyaltyPointRedeem", newArray)
        // Every pick request is sent with "reload" set to false.
        requestJson.put("reload", false)

        // postValue queues this change, while the callbacks below set loading.value directly.
        loading.postValue(true)

        // The string is taken after both puts, so the request carries the rebuilt array.
        val requestJsonString: String = requestJson.toString()
        LoyaltyPreviewManager.getLoyaltyPreview(appContext, service, requestJsonString, object : IResponseHandler<RewardListRewardResponse> {
            override fun onSuccess(serviceId: Int, resultCode: Int, responseData: ByteArray?, response: RewardListRewardResponse?) {
                // Setting pendingReward directly skips the map above. rewardTypes is not
                // recomputed, and confirmedReward keeps the last loaded response.
                pendingReward.value = response
                loading.value = false
                paymentFragment?.updatePriceViews(pendingReward.value)
            }

            override fun onFailure(serviceId: Int, resultCode: Int, exception: Exception?, response: RewardListRewardResponse?) {
                // On failure, a fresh copy of confirmedReward is restored, so the list falls back
                // to the last loaded state.
                pendingReward.value = Gson().fromJson(Gson().toJson(confirmedReward.value), RewardListRewardResponse::class.java)
                loading.value = false
                paymentFragment?.updatePriceViews(pendingReward.value)
                ToastUtils.showIconToast(
                    getApplication<Application>().applicationContext,
                    Gravity.BOTTOM,
                    StringResources.formatString(this@LoyaltyRedeemLayerViewModel, R.string.empty_api_error_message, serviceId),
                    -1
                )
            }
        })
    }

    // UI 交互缓存
    val items = ArrayList<LoyaltyRedeemItemViewModel>()
    /**
     * Every item view model gets this same map instance, so the clear() in the pendingReward map
     * also changes what rows built earlier see.
     */
    val rewardTypes = HashMap<String, Boolean>()

    // Adapter
    val adapter = MultiTypeAdapter()
    init {
        // Stable ids are turned on when the view model is created, before any rows are supplied.
        adapter.setHasStableIds(true)
    }
    fun setPreviewRequest(
        service: LoyaltyPreviewManager.Service,
        requestJson: JSONObject
    ) {
        // Both values are replaced together, and later picks append to this new requestJson.
        this.service = service
        this.requestJson = requestJson
    }
}
