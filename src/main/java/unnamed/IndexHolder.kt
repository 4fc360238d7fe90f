package unnamed

import android.text.TextWatcher

interface IndexHolder {
    /**
     * select and setListener have empty defaults, so implementers may skip them.
     */
    fun select(index: Int) {
    }

    fun bind(decoderState: DecoderState)

    fun setName(name: String)

    fun reset()

    fun setListener(listener: BoxedOffsetListener) {}

    fun addTextWatcher(watcher: TextWatcher)

    fun setDecoder(input: OverrideDecoder)

    fun clear()

    /**
     * boxedPosition may be null.
     */
    fun selectBoxed(boxedPosition: Int?)

    fun interface BoxedOffsetListener {
        fun onRange(start: Int, end: Int)
    }
}
