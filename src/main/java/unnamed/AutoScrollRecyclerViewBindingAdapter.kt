/*
 * Collects request parameters as an ordered list of Connector entries, each pairing a key, a value
 * and a transformation. The typed add overloads accept strings, numbers, booleans, bytes, streams,
 * sources and packets, and every one of them appends exactly one entry. Iterable and array values
 * instead add one entry per element under the same key, and that key must end in "[]". Callers
 * read the result through getConnectorList.
 */
package unnamed

/**
 * Collects named parameters as [Connector] entries.
 */
class AutoScrollRecyclerViewBindingAdapter {
    /**
     * Keeps insertion order and allows duplicate keys.
     */
    private val connectors: MutableList<Connector<*>> = mutableListOf()

    /**
     * Returns the backing list itself, so later adds show up in a list obtained earlier.
     */
    fun getConnectorList(): List<Connector<*>> {
        return connectors
    }

    @InternalApi
    fun <T: Any> add(key: String, value: T, transformation: ParamTransformation = ParamTransformation.defaultInstance()) {
        connectors.add(Connector(key, value, transformation))
    }

    fun add(key: String, value: String, transformation: ParamTransformation = ParamTransformation.defaultInstance()) {
        connectors.add(Connector(key, value, transformation))
    }

    fun add(key: String, value: Number, transformation: ParamTransformation = ParamTransformation.defaultInstance()) {
        connectors.add(Connector(key, value, transformation))
    }

    fun add(key: String, value: Boolean, transformation: ParamTransformation = ParamTransformation.defaultInstance()) {
        connectors.add(Connector(key, value, transformation))
    }

    fun add(key: String, value: ByteArray, transformation: ParamTransformation = ParamTransformation.defaultInstance()) {
        connectors.add(Connector(key, value, transformation))
    }

    fun add(key: String, value: ParamStreamProvider, transformation: ParamTransformation = ParamTransformation.defaultInstance()) {
        connectors.add(Connector(key, value, transformation))
    }

    /**
     * The generator comes last so it can be written as a trailing lambda; it is only wrapped here,
     * not invoked, and size stays null unless given.
     */
    fun add(key: String,
            transformation: ParamTransformation = ParamTransformation.defaultInstance(),
            size: Long? = null,
            generate: () -> ParamStream) {
        connectors.add(Connector(key, ParamStreamProvider(size, generate), transformation))
    }

    fun add(key: String, value: ParamSource, transformation: ParamTransformation = ParamTransformation.defaultInstance()) {
        connectors.add(Connector(key, value, transformation))
    }

    /**
     * For example, "tags[]" with ["a", "b"] appends two entries, both keyed "tags[]". "tags"
     * throws before anything is added, and an empty iterable adds nothing.
     */
    fun add(key: String, value: Iterable<String>, transformation: ParamTransformation = ParamTransformation.defaultInstance()) {
        when {
            !key.endsWith("[]") -> throw IllegalArgumentException("Array parameter must be suffixed with square brackets ie `" +
                    "$key[]`")
            else -> value.map { Connector(key, it, transformation) }.forEach(connectors::add)
        }
    }

    /**
     * Delegates to the iterable overload, so the same "[]" rule applies.
     */
    fun add(key: String, value: Array<String>, transformation: ParamTransformation = ParamTransformation.defaultInstance()) {
        add(key,value.asIterable(),transformation)
    }

    fun add(key: String, value: ParamPacket, transformation: ParamTransformation = ParamTransformation.defaultInstance()) {
        connectors.add(Connector(key, value, transformation))
    }

    fun <T: Any> add(param: Connector<T>) {
        connectors.add(param)
    }
}
