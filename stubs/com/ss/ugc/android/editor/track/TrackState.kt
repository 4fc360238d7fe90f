package com.ss.ugc.android.editor.track

/**
 * Stand-in for the video editor SDK's missing TrackState (outside code, not served by any registry):
 * which kind of track the track panel is showing.
 */
enum class TrackState { NORMAL, ADJUST, AUDIO, AUDIORECORD, FILTER, PIP, STICKER, TEXT, VIDEOEFFECT }
