/*
 * Receives an Operation when it starts and on each update with a Boolean state.
 */
package unnamed

import com.ss.ugc.android.editor.core.listener.Operation

interface OperationObserver {
    fun onOperationStart(operation: Operation)
    fun onOperationUpdate(operation: Operation, state: Boolean)
}
