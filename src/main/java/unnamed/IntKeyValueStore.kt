/*
 * Keeps three separate concurrent string-to-int maps behind the store interface: a primary map, a
 * secondary map, and a composite map whose keys join a key, a hash code and an optional type.
 * Reads return null for absent keys, and clear empties all three maps.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

class IntKeyValueStore : KeyValueStore {

    var intValues = ConcurrentHashMap<String, Int>()
        private set
    var compositeValues = ConcurrentHashMap<String, Int>()
        private set
    var secondaryValues = ConcurrentHashMap<String, Int>()
        private set

    override fun clear() {
        intValues.clear()
        compositeValues.clear()
        secondaryValues.clear()
    }

    override fun putInt(key: String, newValue: Int) {
        intValues[key] = newValue
    }

    override fun putSecondaryInt(key: String, newValue: Int) {
        secondaryValues[key] = newValue
    }

    override fun getInt(key: String): Int? = intValues[key]

    override fun getSecondaryInt(key: String): Int? = secondaryValues[key]

    override fun getCompositeInt(key: String, hashCode: Int, type: String?): Int? {
        // Example: key "k", hashCode 7 and type "x" give "k_7x", while a null type adds nothing
        // and gives "k_7"; putComposite builds the same string, so the two match.
        return compositeValues["${key}_${hashCode}${type ?: ""}"]
    }

    override fun putComposite(key: String, hashCode: Int, newValue: Int, type: String?) {
        compositeValues["${key}_${hashCode}${type ?: ""}"] = newValue
    }

}
