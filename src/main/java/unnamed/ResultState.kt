package unnamed

/**
 * Subclasses must sit in this package and module, so a `when` over them can be exhaustive.
 */
sealed class ResultState<T> {

    /**
     * `null` unless a subclass provides a result.
     */
    open val result: T?
        get() = null
}
