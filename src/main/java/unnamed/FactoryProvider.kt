/*
 * Gives access to a ViewModelProvider.Factory of a specific subtype.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider

interface FactoryProvider<T: ViewModelProvider.Factory> {
    val factory: T
}
