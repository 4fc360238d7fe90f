package unnamed

import androidx.room.RoomDatabase
import com.norvitix.android.network.models.ChoiceModel

/**
 * QuickSearchSuggestedChoiceDb's DAO, written by hand (the generated one did not survive): the
 * suggested choices in table choiceModel, by region and type, in response order.
 */
class QuickSearchSuggestedChoiceDao_Impl(private val db: RoomDatabase) : QuickSearchSuggestedChoiceDao {

    override suspend fun getChoices(regionId: Int, type: Int): List<ChoiceModel>? = db.runDao {
        RoomRows.query(db, ChoiceModel::class.java,
            "SELECT * FROM choiceModel WHERE regionId = ? AND type = ? ORDER BY indexInResponse ASC", regionId, type)
    }

    override suspend fun deleteChoices(regionId: Int, type: Int) = db.runDao(true) {
        RoomRows.exec(db, "DELETE FROM choiceModel WHERE regionId = ? AND type = ?", regionId, type)
    }

    override suspend fun insertChoices(choices: List<ChoiceModel>) = db.runDao(true) {
        RoomRows.insert(db, "choiceModel", choices)
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
