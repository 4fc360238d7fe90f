/*
 * Creates a new ValueMap with String keys, typed as a read-only Map.
 */
package unnamed

inline fun <reified Value> newValueMap(): Map<String, Value> {
    return ValueMap<String, Value>()
}
