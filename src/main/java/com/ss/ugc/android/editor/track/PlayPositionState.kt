package com.ss.ugc.android.editor.track

/**
 * The play head's state that the track panel follows (missing in the tree, written from its callers
 * AudioBeatsFragmentPanel, SlotSeekAction and SeekPlayPosition): the position in microseconds,
 * whether the player is playing, and whether the frame at it is not yet valid.
 */
data class PlayPositionState(val position: Long, val playing: Boolean = false, val invalidFrame: Boolean = false)
