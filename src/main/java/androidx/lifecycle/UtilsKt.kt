/*
 * Lets callers store a ViewModel, possibly null, in a ViewModelStore under a key by delegating to
 * put.
 */
package androidx.lifecycle

fun ViewModelStore.set(key: String, value: ViewModel?) {
    return put(key, value)
}
