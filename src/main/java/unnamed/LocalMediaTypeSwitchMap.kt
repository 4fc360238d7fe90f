/*
 * Gives each LocalMediaCategory.Type ordinal a small case number so code can branch on an Int:
 * IMAGE is 1, VIDEO is 2 and ALL is 3, and any other constant keeps the default 0.
 */
package unnamed

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory

object LocalMediaTypeSwitchMap {
    @JvmField
    val `$SwitchMap$com$bytedance$creativex$mediaimport$repository$api$LocalMediaCategory$Type` = IntArray(LocalMediaCategory.Type.values().size)

    init {
        `$SwitchMap$com$bytedance$creativex$mediaimport$repository$api$LocalMediaCategory$Type`[LocalMediaCategory.Type.IMAGE.ordinal] = 1
        `$SwitchMap$com$bytedance$creativex$mediaimport$repository$api$LocalMediaCategory$Type`[LocalMediaCategory.Type.VIDEO.ordinal] = 2
        `$SwitchMap$com$bytedance$creativex$mediaimport$repository$api$LocalMediaCategory$Type`[LocalMediaCategory.Type.ALL.ordinal] = 3
    }
}
