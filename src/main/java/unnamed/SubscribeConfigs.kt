/*
 * Shortcut builders that each create a new SubscribeConfig and set a single option on it;
 * minWithBlock instead applies a caller-supplied block so several options can be set together.
 */
package unnamed

fun <R> minWithFlag(initialState: Boolean): SubscribeConfig<R> =
    SubscribeConfig<R>().apply {
        setEmitInitial(initialState)
    }

/**
 * enabled defaults to true when omitted.
 */
fun <R> minWithEnabled(enabled: Boolean = true): SubscribeConfig<R> =
    SubscribeConfig<R>().apply { setEnabled(enabled) }

fun <R> minWithTrue(): SubscribeConfig<R> =
    SubscribeConfig<R>().apply { setDistinct(true) }

fun <R> minWithComparator(
    comparator: (R, R) -> Boolean
): SubscribeConfig<R> = SubscribeConfig<R>().apply {
    setComparator(comparator)
}

fun <R> minWithCrashed(
    strategy: CompareStrategy?
): SubscribeConfig<R> = SubscribeConfig<R>().apply {
    setStrategy(strategy)
}

fun <R> minWithBlock(
    block: SubscribeConfig<R>.() -> Unit
): SubscribeConfig<R> = SubscribeConfig<R>().apply(block)
