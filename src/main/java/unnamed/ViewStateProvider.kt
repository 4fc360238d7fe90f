/*
 * Exposes nullable state and integer status flows, plus a suspending loadData.
 */
package unnamed

import android.os.Parcelable
import kotlinx.coroutines.flow.StateFlow

interface ViewStateProvider<T : Parcelable> {
    val state: StateFlow<T?>
    val status: StateFlow<Int?>
    
    suspend fun loadData(id: String?, entries: Int?): T?
}
