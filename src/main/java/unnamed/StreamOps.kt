/*
 * Factories for binary operators that combine two streams by fallback, by concatenation, or by
 * picking one side. The combining operators drop errors from the second stream.
 */
package unnamed

object StreamOps {
    /**
     * The result emits second, but if second errors or completes empty it switches to first.
     */
    fun <V> switchIfEmptyOp(): (Stream<V>, Stream<V>) -> Stream<V> {
        return { first: Stream<V>, second: Stream<V> ->
            second.onExceptionResumeNext(Stream.empty<V>())
                .switchIfEmpty(first)
        }
    }

    fun <V> concatOp(): (Stream<V>, Stream<V>) -> Stream<V> {
        return { first: Stream<V>, second: Stream<V> ->
            second.onExceptionResumeNext(Stream.empty<V>())
                .concatWith(first)
        }
    }

    fun <V> firstOp(): (Stream<V>, Stream<V>) -> Stream<V> {
        return { first: Stream<V>, _: Stream<V> -> first }
    }

    fun <V> secondOp(): (Stream<V>, Stream<V>) -> Stream<V> {
        return { _: Stream<V>, second: Stream<V> -> second }
    }
}
