/*
 * Property delegate that runs the getter on the receiver at every read.
 */
package com.talrolio.mpos.sdk.core.data

import kotlin.reflect.KProperty

class ExtentionProp<E, K>(private val getter: (E) -> K) {
    operator fun getValue(thisRef: E, property: KProperty<*>): K = getter(thisRef)
}
