package com.norvitix.android.ui.activity.delivery.order.checkout.detail

import android.os.Bundle
import android.view.View
import com.norvitix.android.R
import com.norvitix.android.network.models.TakeawayOrderDetailModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import unnamed.FragmentDeliveryOrderDetailInfoBinding
import unnamed.StringUtils
import unnamed.TakeAwayBasketManager

/**
 * The order part of the delivery order detail (under the map as a bottom sheet, or on its own).
 * It shows the "orderModel" that DeliveryOrderDetailFragment writes into the shared arguments,
 * and shows it again when that fragment calls refreshContent after each fetch.
 */
class DeliveryOrderDetailInfoFragment : NorviTixSuperFragment() {

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): DeliveryOrderDetailInfoFragment {
            val fragment = DeliveryOrderDetailInfoFragment()
            fragment.arguments = args
            return fragment
        }

        /** Called in the router form; objArr[0] is the fragment to refresh. */
        @JvmStatic
        fun refreshContent(objArr: Array<Any>, i: Int, i2: Int, i3: Int): Any? {
            (objArr[0] as DeliveryOrderDetailInfoFragment).bindOrder()
            return null
        }
    }

    private var binding: FragmentDeliveryOrderDetailInfoBinding? = null

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_delivery_order_detail_info
    }

    override fun initView() {
        binding = FragmentDeliveryOrderDetailInfoBinding.bindLayout(rootView)
    }

    override fun loadData() {
        bindOrder()
    }

    private fun bindOrder() {
        val binding = binding ?: return
        val order = arguments?.getParcelable<TakeawayOrderDetailModel>("orderModel") ?: return
        if (StringUtils.isEmpty(order.orderRefId)) {
            binding.titleText.visibility = View.GONE
        } else {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = getString(R.string.takeaway_detail_ref_no, order.orderRefId)
        }
        binding.dateText.text = order.pickupDate
        binding.timeText.text = order.pickupTimeText
        binding.infoText.text = listOfNotNull(order.deliveryAddressLine1, order.deliveryAddressLine2,
            order.deliveryAddressLine3).filter { it.isNotEmpty() }.joinToString("\n")
        val billing = order.billing
        binding.priceText.text = if (billing == null) null
            else (billing.currencySymbol ?: "") + TakeAwayBasketManager.formatPrice(billing.finalPrice)
    }
}
