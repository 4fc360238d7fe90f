/*
 * Declares a conversion from any object to an optional AVListenableActivityRegistry.
 */
package com.ss.android.ugc.tools.view.activity

interface ActivityRegistryConverter {
    fun convert(any: Any): AVListenableActivityRegistry?
}
