/*
 * Turns a TextView's edits into a Flow of its full text. Each collector registers its own
 * TextWatcher, which emits after every change, and the watcher is removed when collection ends.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun textChanges(view: TextView): Flow<String> {
    return callbackFlow {
        val listener = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The callback cannot suspend, so trySend drops the value if the channel buffer is
                // full.
                this@callbackFlow.trySend(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Do nothing
            }
        }
        view.addTextChangedListener(listener)
        awaitClose { view.removeTextChangedListener(listener) } // remove the listener once the flow is closed
    }
}
