package unnamed

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

/**
 * refreshName lets a listener check that the change targets the view it shows; the current values
 * describe that view.
 */
interface SearchKeysChangeListener {

    /**
     *
     * @param searchKeys 更新的條件列表
     * @param refreshName 用作比較是否同一個view顯示
     * @param currentPosition 該view現在的位置
     * @param currentSearchKey　該view現在的searchkey
     * @param currentSelected　該view現在有沒有被選中
     * @param currentEnabled　該view現在有沒有被enabled
     * @param currentName　該view現在的名
     */
    fun onSearchKeysChanged(searchKeys : MutableList<SearchKeyInfo>, refreshName : String, currentPosition: Int, currentSearchKey : String?, currentSelected : Boolean, currentEnabled : Boolean, currentName : String)

}
