/*
 * Reduces CombinedLoadStates into LoadStates through one LoadStatesTracker; scan first emits the
 * tracker's initial states, then its states after each update.
 */
package unnamed

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadStates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.scan

fun Flow<CombinedLoadStates>.scanLoadStates(): Flow<LoadStates> {
  val loadStatesObserver = LoadStatesTracker()
  return this.scan(loadStatesObserver.currentStates()) { currentAccumulator, value ->
    loadStatesObserver.onLoadStates(value)
    loadStatesObserver.currentStates()
  }
}
