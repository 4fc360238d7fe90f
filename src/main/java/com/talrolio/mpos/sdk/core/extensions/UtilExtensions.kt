/*
 * Builds lazy values without locking, so first access from several threads at once is undefined.
 */
package com.talrolio.mpos.sdk.core.extensions

fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
