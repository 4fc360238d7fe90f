/*
 * Adds two ReactiveValue extensions that combine it with another source through combineWith. One
 * applies a caller-supplied transform to each pair of values, and the other wraps each pair in a
 * Pair.
 */
@file:JvmName("ReactiveZipExtensions")

package unnamed

import kotlin.Pair

@ResultMustBeUsed
@SchedulerHint(value = "none")
fun <T, U, R> ReactiveValue<T>.zip(other: ReactiveValueSource<U>, transform: (T, U) -> R): ReactiveValue<R> {
    return combineWith( other, Combiner { first, second -> transform(first, second) })
}

@ResultMustBeUsed
@SchedulerHint(value = "none")
fun <T, U> ReactiveValue<T>.zipToPairs(other: ReactiveValueSource<U>): ReactiveValue<Pair<T, U>> {
    return combineWith( other, Combiner { first, second -> first to second })
}
