/*
 * Collects typed entries for one owner: each bind method pairs its lambda with a fixed slot and
 * appends it through addEntry, which keeps call order and duplicates, while onDispose stores a
 * single callback.
 */
package unnamed

@LayoutParamCheck
class ComposeSlotHolder<PluginConfig : Any>(val store: ValueStore<Item<PluginConfig>>, val owner: Owner, val config: PluginConfig) {
    private val entryList = mutableListOf<Entry<*>>()
    /**
     * A read-only view of the same backing list, so entries added later appear in it.
     */
    val entries: List<Entry<*>> get() = entryList

    var onDispose: () -> Unit = {}

    fun bindThreeArgs(body: suspend (Source, Target, Any?) -> Unit) {
        addEntry(CoverImageSlot.slot, body)
    }

    fun bindTwoArgs(body: suspend (Header, Detail) -> Unit) {
        addEntry(AndroidViewSlot.slot, body)
    }

    fun bindFourArgs(body: suspend (PaddingMode, Target, Any?, Certs) -> HandlerResult) {
        addEntry(VecSlot.slot, body)
    }

    fun bindFourArgsAlt(body: suspend (Inflater, Detail, BitString, Certs) -> Any?) {
        addEntry(TextSlot.slot, body)
    }

    fun onDispose(body: () -> Unit) {
        this.onDispose = body
    }

    fun <T> addEntry(slot: Slot<T>, value: T){
        entryList.add(Entry(slot, value))
    }
}
