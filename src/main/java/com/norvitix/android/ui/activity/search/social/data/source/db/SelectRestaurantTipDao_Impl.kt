package com.norvitix.android.ui.activity.search.social.data.source.db

import androidx.room.RoomDatabase
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel
import unnamed.QuickSearchTipRows
import unnamed.RoomRows

/**
 * SelectRestaurantTipDb's DAO, written by hand (the generated one did not survive), over the same
 * quickSearchTip table as QuickSearchTipsDb. The interface's first two parameters (limit, offset)
 * are read as the table's region and keyword keys, the only int and text keys it has besides the
 * section and entry point.
 */
class SelectRestaurantTipDao_Impl(private val db: RoomDatabase) : SelectRestaurantTipDao {

    override fun getTips(limit: Int, offset: String, type: Int, apiEntryPoint: Int): List<QuickSearchTipModel>? =
        QuickSearchTipRows.load(db, limit, offset, type, apiEntryPoint)

    override fun deleteTips(page: Int, keyword: String, type: Int) = QuickSearchTipRows.delete(db, page, keyword, type)

    override fun insertTips(tips: List<QuickSearchTipModel>) = RoomRows.insert(db, "quickSearchTip", tips)

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
