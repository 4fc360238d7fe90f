/*
 * Key pairing an id with an md5 string; two keys are equal only when both id and md5 match, and
 * the hash combines both fields.
 */
package unnamed

class ResourceKey(
    val id: String,
    val md5: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as ResourceKey
        if (id != other.id) return false
        return md5 == other.md5
    }

    override fun hashCode(): Int {
        return id.hashCode() * 31 + md5.hashCode()
    }
}
