package unnamed

import android.database.Cursor

/**
 * datasource
 */
interface CursorDataSource<DATA> {

    /**
     * 通过cursor获取数据
     */
    fun queryPage(cursor: Cursor, offset: Int, pageSize: Int): Triple<List<DATA>, Int, Boolean>
}
