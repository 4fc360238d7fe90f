package com.norvitix.android.ui.activity.takeaway.basket.order.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.recyclerview.widget.ConcatAdapter

import com.norvitix.android.network.models.DineInFullServiceOrderModel

import java.util.ArrayList

import unnamed.BasketOrderItemAdapter
import unnamed.OrderListState

class BasketOrderViewModel : ViewModel() {
    var selectedIndex = 0
    private val orders = MutableLiveData<ArrayList<DineInFullServiceOrderModel>>()
    fun getOrders(): MutableLiveData<ArrayList<DineInFullServiceOrderModel>> {
        return orders
    }

    private val checkedState = MutableLiveData<Boolean>()
    fun getCheckedState(): MutableLiveData<Boolean> {
        return checkedState
    }

    // Region of the orders, which their rows take (BasketOrderViewItemViewModel(data, regionId)).
    private var region = 0
    fun setRegionId(regionId: Int) {
        region = regionId
    }
    fun getRegionId(): Int = region

    // Whether the list was rebuilt by the basket's automatic refresh rather than by the user.
    private val isFromAutoRefresh = MutableLiveData<Boolean>()
    fun initIsFromAutoRefresh(): MutableLiveData<Boolean> = isFromAutoRefresh

    // The order list (item_basket_order's orderList): each order's item rows, one order after another.
    private val adapter: LiveData<ConcatAdapter> = orders.map { list ->
        ConcatAdapter(list.map { BasketOrderItemAdapter(it, region) })
    }
    fun getAdapter(): LiveData<ConcatAdapter> = adapter

    fun toggleChecked() {
        // Does nothing until checkedState has been given a value.
        checkedState.value?.let {
            checkedState.value = !it
        }
    }

    val mappedOrders: LiveData<OrderListState?> = orders.map {
        // selectedIndex is read only when orders emits, so changing it alone does not re-emit. A
        // null list maps to null.
        if (it != null) OrderListState(it, selectedIndex) else null
    }
}
