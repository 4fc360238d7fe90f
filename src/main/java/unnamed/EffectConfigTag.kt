/*
 * Gives every EffectConfig a tag, which is always the empty string.
 */
package unnamed

import com.ss.ugc.effectplatform.EffectConfig

fun EffectConfig.tag(): String {
    return ""
}
