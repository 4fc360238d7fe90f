/*
 * Holds shared string keys for extras such as draft UUID, video paths and media type, plus integer
 * type codes, so that writers and readers use the same names.
 */
package unnamed

object ExtraKeys {
    const val HAS_REVERSED = "has_reversed"
    const val EXTRA_KEY_AUDIO_SELECT = "extra_key_audio_select"
    const val EXTRA_KEY_FROM_TYPE = "extra_key_from_type"
    const val EXTRA_KEY_NLE_DATA = "extra_key_nle_data"
    const val EXTRA_COMPILE_VIDEO_PATH = "extra_compile_video_path"
    const val EXTRA_DRAFT_UUID = "extra_draft_uuid"
    const val EXTRA_VIDEO_PATH = "extra_video_path"
    const val EXTRA_MEDIA_TYPE = "extra_media_type"
    /**
     * The integer codes skip 1, so no constant here has that value.
     */
    const val TYPE_0 = 0
    const val TYPE_2 = 2
    const val TYPE_3 = 3
    const val TYPE_4 = 4
    const val TYPE_5 = 5
}
