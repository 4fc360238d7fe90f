package com.ss.ugc.android.editor.bottom.mvi

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ss.ugc.android.editor.base.functions.FunctionItem
import unnamed.EditViewModelFactory

/**
 * Stand-in for the video editor SDK's missing FunctionBarViewModel (outside code, not served by any
 * registry; written from unnamed.BottomPanel, its names those of its copy bottom/FunctionBarController):
 * the function bar's state in the activity: its root (a "root_item" over the tree's top-level
 * items), the item selected last with its depth, and the bar's requests to step back from an item
 * and to return to the root.
 */
class FunctionBarViewModel : ViewModel() {
    /** The item selected last; the root until one is. */
    var rootItem: FunctionItem? = null
        private set

    /** While set, a step back does nothing. */
    var locked = false

    /** The item selected last, with its depth in the tree. */
    val rootFixture = MutableLiveData<Pair<Int, FunctionItem>?>()

    /** True when the bar returns to its root. */
    val panelVisible = MutableLiveData<Boolean>()

    /** An item to step back from. */
    val focusedFixture = MutableLiveData<FunctionItem?>()

    fun setItems(items: List<FunctionItem>) {
        rootItem = FunctionItem.Builder().type("root_item").children(items).build()
    }

    fun updateSelection(item: FunctionItem, depth: Int) {
        rootItem = item
        rootFixture.value = depth to item
    }

    companion object {
        fun get(activity: FragmentActivity): FunctionBarViewModel =
            EditViewModelFactory.viewModelProvider(activity).get(FunctionBarViewModel::class.java)
    }
}
