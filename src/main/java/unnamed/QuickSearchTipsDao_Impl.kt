package unnamed

import androidx.room.RoomDatabase
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel

/**
 * QuickSearchTipsDb's DAO, written by hand (the generated one, hideTextToolbar in the first commit,
 * did not survive): the tips of table quickSearchTip by region, keyword (no case), section
 * (quickSearchTipType) and entry point, in response order.
 */
class QuickSearchTipsDao_Impl(private val db: RoomDatabase) : QuickSearchTipsDao {

    override suspend fun loadSection(regionId: Int, keyword: String, type: Int, apiEntryPoint: Int): List<QuickSearchTipModel>? =
        db.runDao { QuickSearchTipRows.load(db, regionId, keyword, type, apiEntryPoint) }

    override suspend fun emitSection(regionId: Int, keyword: String, type: Int) = db.runDao(true) {
        QuickSearchTipRows.delete(db, regionId, keyword, type)
    }

    override suspend fun emitList(tips: List<QuickSearchTipModel>) = db.runDao(true) {
        RoomRows.insert(db, "quickSearchTip", tips)
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}

/** The quickSearchTip queries QuickSearchTipsDb and SelectRestaurantTipDb share. */
object QuickSearchTipRows {
    fun load(db: RoomDatabase, regionId: Int, keyword: String, type: Int, apiEntryPoint: Int): List<QuickSearchTipModel> =
        RoomRows.query(db, QuickSearchTipModel::class.java,
            "SELECT * FROM quickSearchTip WHERE regionId = ? AND keyword = ? AND quickSearchTipType = ? AND apiEntryPoint = ? ORDER BY indexInResponse ASC",
            regionId, keyword, type, apiEntryPoint)

    fun delete(db: RoomDatabase, regionId: Int, keyword: String, type: Int) =
        RoomRows.exec(db, "DELETE FROM quickSearchTip WHERE regionId = ? AND keyword = ? AND quickSearchTipType = ?",
            regionId, keyword, type)
}
