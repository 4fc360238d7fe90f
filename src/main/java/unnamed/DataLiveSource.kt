/*
 * Declares an update taking data and an integer, plus LiveData of such pairs.
 */
package unnamed

import androidx.lifecycle.LiveData
import kotlin.Pair

interface DataLiveSource<DATA> {
    fun update(data: DATA, value: Int)

    fun getLiveData(): LiveData<Pair<DATA, Int>>
}
