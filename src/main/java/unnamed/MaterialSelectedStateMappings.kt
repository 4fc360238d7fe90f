/*
 * Builds a lookup array indexed by MaterialSelectedState ordinal, filled once on first use:
 * SELECTED reads 1, NON_SELECTED reads 2, and any other constant stays 0.
 */
package unnamed

import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState

// Maps MaterialSelectedState ordinals to branch indices.
object MaterialSelectedStateMappings {
    /**
     * JvmField exposes the array as a plain static field to Java callers, with no getter.
     */
    @JvmField
    val `$SwitchMap$com$bytedance$creativex$mediaimport$view$internal$MaterialSelectedState` =
        IntArray(MaterialSelectedState.values().size)

    init {
        `$SwitchMap$com$bytedance$creativex$mediaimport$view$internal$MaterialSelectedState`[MaterialSelectedState.SELECTED.ordinal] = 1
        `$SwitchMap$com$bytedance$creativex$mediaimport$view$internal$MaterialSelectedState`[MaterialSelectedState.NON_SELECTED.ordinal] = 2
    }
}
