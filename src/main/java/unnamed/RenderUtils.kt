/*
 * Extension shorthands that read and write a ValueHolder's value.
 */
package unnamed

fun <T> ValueHolder<T>.unwrap(): T = value

fun <T> ValueHolder<T>.assign(value: T) = set(value)
