/*
 * Wraps a string so that equality ignores case, while getText and toString return the text exactly
 * as given.
 */
package unnamed

class CaseInsensitiveString(content: String) {
    fun getText(): String {
        return this.original
    }

    override fun equals(other: Any?): Boolean {
        var result = false
        val ex = other as? CaseInsensitiveString

        if (ex != null) {
            result =
                ex.original.equals(this.original, true)
        }

        return result
    }

    override fun hashCode(): Int {
        return this.lowerHash
    }

    override fun toString(): String {
        return this.original
    }

    private val original = content

    /**
     * Computed once from the lowercased text, so case variants such as "Ab" and "aB" share a hash.
     */
    private val lowerHash = content.lowercase().hashCode()
}
