package unnamed

import com.norvitix.android.network.models.DineInFullServiceOrderModel

/**
 * The basket's order list with the index of the selected order (BasketOrderViewModel.mappedOrders).
 */
data class OrderListState(
    val orders: ArrayList<DineInFullServiceOrderModel>,
    val selectedIndex: Int
)
