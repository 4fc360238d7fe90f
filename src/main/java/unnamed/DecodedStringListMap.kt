/*
 * Presents a StringListMap whose callers use plain keys and values while the wrapped delegate
 * holds them in KeyCodec form. Writes pass each key through KeyCodec.encode and each value through
 * KeyCodec.encodeValue before forwarding. Reads encode the lookup key the same way and run
 * returned values through KeyCodec.decode with plusIsSpace = true. View and bulk calls
 * (asMutableMap, entries, putAll, replaceAll) go through MapAdapters instead of the codec. clear,
 * trimToSize and hasEntries forward unchanged.
 */
package unnamed

class DecodedStringListMap(private val delegate: StringListMap) : StringListMap {

    /**
     * This is read from the delegate on every access, so isEmpty follows add, set and clear
     * changes to the delegate.
     */
    private val empty: Boolean get() = delegate.isEmpty()

    override fun asMutableMap(): MutableStringListMap = MapAdapters.wrap(delegate)

    override fun isEmpty() = empty

    /**
     * The key is encoded so it matches what add and set stored. A null from the delegate stays
     * null; otherwise every value is decoded.
     */
    override fun getValues(key: String): List<String>? = delegate.getValues(KeyCodec.encode(key))?.map { KeyCodec.decode(it, plusIsSpace = true) }

    override fun containsKey(key: String): Boolean = delegate.containsKey(KeyCodec.encode(key))

    override fun add(key: String, value: String): Boolean = delegate.add(KeyCodec.encode(key), KeyCodec.encodeValue(value))

    /**
     * Keys are decoded without the plusIsSpace flag, unlike values. Encoded keys that decode to
     * the same string merge into one element of the returned set.
     */
    override fun keys(): Set<String> = delegate.keys().map { KeyCodec.decode(it) }.toSet()

    override fun hasEntries(): Boolean = delegate.hasEntries()

    override fun entries(): Set<Map.Entry<String, MutableList<String>>> = MapAdapters.wrap(delegate).entries()

    override fun set(key: String, value: String) = delegate.set(KeyCodec.encode(key), KeyCodec.encodeValue(value))

    override fun getFirstValue(key: String): String? = delegate.getFirstValue(KeyCodec.encode(key))?.let { KeyCodec.decode(it, plusIsSpace = true) }

    override fun replaceValue(key: String, value: String) = delegate.replaceValue(KeyCodec.encode(key), KeyCodec.encodeValue(value))

    override fun putAll(map: MutableEntrySet) = MapAdapters.putAll(delegate, map)

    override fun replaceAll(map: MutableEntrySet) = delegate.replaceAll(MapAdapters.unwrap(map).asMutableMap())

    override fun addAll(key: String, values: Iterable<String>) = delegate.addAll(KeyCodec.encode(key), values.map { KeyCodec.encodeValue(it) })

    override fun replaceValues(key: String, values: Iterable<String>) = delegate.replaceValues(KeyCodec.encode(key), values.map { KeyCodec.encodeValue(it) })

    override fun remove(key: String) = delegate.remove(KeyCodec.encode(key))

    override fun removeValue(key: String, value: String): Boolean = delegate.removeValue(KeyCodec.encode(key), KeyCodec.encodeValue(value))

    override fun clear() = delegate.clear()

    override fun trimToSize() = delegate.trimToSize()
}
