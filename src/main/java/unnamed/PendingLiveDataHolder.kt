/*
 * Lets one place store a LiveData list and an integer that another place reads later. Only the
 * LiveData is held weakly. The count is an ordinary field that keeps its value until it is reset.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import java.lang.ref.WeakReference

/**
 * 临时保存 LiveData<List<ItemModel>> 及一个计数值。
 * 使用 WeakReference 持有 LiveData，避免内存泄漏。
 */
object PendingLiveDataHolder {
    private var liveDataRef: WeakReference<MutableLiveData<List<ItemModel>>>? = null
    private var count: Int = 0

    fun setCount(c: Int) { count = c }
    fun getCount(): Int = count

    fun setLiveData(liveData: MutableLiveData<List<ItemModel>>) {
        liveDataRef = WeakReference(liveData)
    }

    /**
     * Returns null if nothing was stored or the LiveData has already been garbage collected.
     */
    fun getLiveData(): MutableLiveData<List<ItemModel>>? = liveDataRef?.get()
}
