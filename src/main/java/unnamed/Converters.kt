/*
 * Chains converters: each andThen overload returns a new Converter that runs the receiver first
 * and passes its result to a second step, which is either another Converter or a plain function.
 */
package unnamed

internal fun <T1, R1, R2> Converter<T1, R1>.andThen(other: Converter<R1, R2>): Converter<T1, R2> {
    val originConverter = this
    return object : Converter<T1, R2> {
        override fun convert(from: T1): R2 {
            val mapToResult = originConverter.convert(from)
            return other.convert(mapToResult)
        }
    }
}

internal fun <T1, R1, R2> Converter<T1, R1>.andThen(other: (R1) -> R2): Converter<T1, R2> {
    val originConverter = this
    return object : Converter<T1, R2> {
        override fun convert(from: T1): R2 {
            val mapToResult = originConverter.convert(from)
            return other(mapToResult)
        }
    }
}
