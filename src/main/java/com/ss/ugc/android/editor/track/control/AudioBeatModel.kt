package com.ss.ugc.android.editor.track.control

/**
 * An audio slot's beat mode (missing in the tree, written from its callers AudioBeatsViewModel,
 * AudioBeatsHelper and AudioBeatsFragmentPanel): the two automatic beat sets, the manual beats, or
 * none. [value] is what the slot's "kDVEAutoBeatsPointModeKey" extra stores.
 */
enum class AudioBeatModel(val value: String) {
    NONE("0"),
    BEAT_MODEL_I("1"),
    BEAT_MODEL_II("2"),
    BEAT_MODEL_MANUAL("manual")
}
