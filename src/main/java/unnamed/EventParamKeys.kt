/*
 * Collects compile-time string constants in a companion object, so callers use them as
 * EventParamKeys.NAME without an instance; each constant's value is its name in lower snake case.
 */
package unnamed

class EventParamKeys {
    companion object {
        const val PROCESSOR_ORIGIN = "processor_origin"
        const val ORIGIN_SLOT = "origin_slot"
        const val VIDEO = "video"
        const val AUDIO = "audio"
        const val STICKER = "sticker"
        const val TRACK_TYPE = "track_type"
        const val TRACK_INDEX = "track_index"
        const val PIP_TRACK_INDEX = "pip_track_index"
        const val STICKER_INDEX = "sticker_index"
        const val MUSIC_NAME = "music_name"
        const val PROCESSOR_GAME_PLAY_TYPE = "processor_game_play_type"
    }
}
