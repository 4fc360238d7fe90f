/*
 * Puts a ViewModel in the fragment's store under a key from the factory only when that key is
 * empty, so any existing instance is kept.
 */
package androidx.lifecycle

import androidx.fragment.app.Fragment

fun Fragment.ensureViewModel(value: ViewModel, keyFactory: () -> String) {
    val store = ViewModelStores.of(this)
    val key = keyFactory.invoke()
    val vm = store.get(key)
    if (vm == null) {
        store.put(key, value)
    }
}
