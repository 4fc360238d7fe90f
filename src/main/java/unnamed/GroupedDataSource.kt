package unnamed

import androidx.lifecycle.LiveData

/**
 * Data source whose data is also offered grouped by category.
 */
interface GroupedDataSource<CATEGORY, DATA> : DataSource<DATA> {
    /**
     * Returns the data grouped by category.
     */
    fun groupedData(): LiveData<List<Pair<CATEGORY, List<DATA>>>>
}
