/*
 * Contract for a boxed text input. select and setListener have empty default bodies, and
 * BoxedOffsetListener is a fun interface, so it can be passed as a lambda.
 */
package unnamed

import android.text.TextWatcher

interface BoxedInputHolder {
    fun select(index: Int) {
    }

    fun bind(decoderState: DecoderTables)

    fun setName(name: String)

    fun reset()

    fun setListener(listener: BoxedOffsetListener) {}

    fun addTextWatcher(watcher: TextWatcher)

    fun setDecoder(input: OverrideDecoder)

    fun clear()

    fun selectBoxed(boxedPosition: Int?)

    fun interface BoxedOffsetListener {
        fun onRange(start: Int, end: Int)
    }
}
