/*
 * A failed AsyncResult that carries a Throwable and no value, with equality and hashing based on
 * the error's content rather than its identity.
 */
package unnamed

import java.util.Arrays

data class Fail<T>(val error: Throwable) : AsyncResult<T>(null) {

    /**
     * Two failures are equal when the error class, the message and the top stack frame all match,
     * so separate throws from the same site compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Fail<*>)
            return (
                this.error::class == other.error::class
                        && this.error.message == other.error.message
                        && this.error.stackTrace[0] == other.error.stackTrace[0]
                )

        return false
    }

    /**
     * Hashes the same three fields that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int {
        return Arrays.hashCode(
            arrayOf<Any?>(
                error::class,
                error.message,
                error.stackTrace.get(0)
            )
        )
    }

    override fun toString(): String = "Fail(error=$error)"
}
