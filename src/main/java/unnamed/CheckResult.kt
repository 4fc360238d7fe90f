/*
 * Holds a numeric code and a message, plus a mutable map of extras in which put overwrites
 * existing keys.
 */
package unnamed

public class CheckResult(var code: Int, var msg: String) {
    public val extraMap: MutableMap<String, Any?> = mutableMapOf()
    public fun put(key: String, value: Any?) {
        extraMap[key] = value
    }

    public fun putAll(from: Map<String, Any?>) {
        extraMap.putAll(from)
    }

    override fun toString(): String {
        return "CheckResult(code=$code, msg='$msg', extraMap=$extraMap)"
    }
}
