/*
 * An open no-op OperationCallback, so subclasses override only what they need.
 */
package unnamed

import com.ss.ugc.android.editor.core.listener.Operation

open class TransactionOutcome : OperationCallback {
    override fun onOperation(operation: Operation) {}
    override fun onOperationResult(operation: Operation, success: Boolean) {}
}
