/*
 * Wraps each DestinationSpec in a new DefaultDestinationEntry registered under the loader's owner
 * key. It then posts the list as message 1 to the loader's handler.
 */
package unnamed

import android.os.Handler
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1

class DestinationsLoadedCallback(val propagation: EntryLoader) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val entries = ArrayList<DestinationEntry>()
        (p1 as List<DestinationSpec>).forEach {
            val delegate: DestinationEntry = DefaultDestinationEntry()
            propagation.state.registry.register(propagation.state.ownerKey, delegate)
            delegate.descriptor = it.descriptor()
            entries.add(delegate)
        }
        val handler: Handler = propagation.handler
        // Message 1 is queued before the empty message 2, so the handler receives the entries
        // first.
        handler.sendMessage(handler.obtainMessage(1, entries))
        propagation.handler.sendEmptyMessage(2)
    }
}
