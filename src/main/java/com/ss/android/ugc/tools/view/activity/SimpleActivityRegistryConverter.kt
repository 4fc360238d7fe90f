/*
 * Converts by type check alone: it returns the object itself when it already implements
 * AVListenableActivityRegistry, and null otherwise.
 */
package com.ss.android.ugc.tools.view.activity

class SimpleActivityRegistryConverter: ActivityRegistryConverter {
    override fun convert(any: Any): AVListenableActivityRegistry? {
        return if (any is AVListenableActivityRegistry) any else null
    }
}
