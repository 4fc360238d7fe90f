/*
 * Exposes a string key and a LiveData stream of StatusEvent values.
 */
package unnamed

import androidx.lifecycle.LiveData

interface LiveStatusSource {

	fun getKey(): String

	fun getStatus(): LiveData<StatusEvent>
}
