package unnamed

import com.bytedance.creativex.mediaimport.repository.api.MediaType

class MediaTypeMapping {

    companion object {
        // Maps MediaType ordinals to branch indices for switches over MediaType
        @JvmField
        val `$SwitchMap$com$bytedance$creativex$mediaimport$repository$api$MediaType` =
            IntArray(MediaType.values().size).also {
                // Values start at 1 because 0 is left for any MediaType without a branch here.
                it[MediaType.IMAGE.ordinal] = 1
                it[MediaType.VIDEO.ordinal] = 2
            }
    }
}
