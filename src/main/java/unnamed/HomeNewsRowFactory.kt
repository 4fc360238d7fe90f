/*
 * Chooses one of three row layouts, each with its row count and dimension resource, from a
 * requested number of rows.
 */
package unnamed

import com.norvitix.android.R

object HomeNewsRowFactory {

    sealed class HomeNewsRow(
        val rowCount: Int,
        val dimRes: Int
    ) {
        object RowOne : HomeNewsRow(1, R.dimen.home_news_row_1)
        object RowTwo : HomeNewsRow(2, R.dimen.home_news_row_2)
        object RowThree : HomeNewsRow(3, R.dimen.home_news_row_3)
    }
    /**
     * Pairs of counts share a layout: 1 or 2 gives RowOne and 3 or 4 gives RowTwo. Anything else,
     * including 0, negatives or 5, gives RowThree.
     */
    fun getRow(rows: Int): HomeNewsRow {
        return when (rows) {
            1, 2 -> HomeNewsRow.RowOne
            3, 4 -> HomeNewsRow.RowTwo
            else -> HomeNewsRow.RowThree
        }
    }
}
