package unnamed

import androidx.lifecycle.LiveData
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState

/**
 * this interface is responsible for selecting data in view(fragment or activity)
 */
interface MaterialSelectionHost<DATA> {

    /**
     * @return Pair<currentCount, maxCount>
     */
    val selectionCount: LiveData<Pair<Int, Int>>

    /**
     * @return triple of (key of adapter item, current selected state of MediaData, mediaData)
     */
    val selectedItems: LiveData<Triple<Int, MaterialSelectedState, DATA>>

    /**
     * @return selected state of mediaData
     */
    fun selectionStateOf(data: DATA): MaterialSelectedState

    /**
     * clear selection cache
     */
    fun clearSelection()

}
