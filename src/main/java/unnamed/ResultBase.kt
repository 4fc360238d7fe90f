/*
 * Result base where success means code zero and hasPayload checks for a non-null payload.
 */
package unnamed

abstract class ResultBase<T>
{
    abstract fun code(): Int
    abstract fun message(): String?
    abstract fun payload(): T?
    open fun hasPayload(): Boolean
    {
        return payload() != null
    }

    fun isSuccess(): Boolean
    {
        return code() == 0
    }

    open val isAvailable: Boolean
        get() = true
}
