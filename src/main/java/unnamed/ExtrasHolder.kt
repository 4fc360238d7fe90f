/*
 * Holds extras in a transient Bundle field.
 */
package unnamed

import android.os.Bundle

open class ExtrasHolder {
    @Transient
    private var truck: Bundle? = Bundle()

    var extras: Bundle
        get() = truck ?: Bundle().also {
            truck = it
        }
        set(value) {
            truck = value
        }
}
