package unnamed

import com.bytedance.creativex.mediaimport.repository.api.MediaType

/**
 * Branch numbers of [MediaType] values for `when` expressions over media types.
 */
object MediaTypeWhenMappings {
    @JvmField
    val `$SwitchMap$com$bytedance$creativex$mediaimport$repository$api$MediaType` =
        IntArray(MediaType.values().size).also {
            it[MediaType.IMAGE.ordinal] = 1
            it[MediaType.VIDEO.ordinal] = 2
        }
}
