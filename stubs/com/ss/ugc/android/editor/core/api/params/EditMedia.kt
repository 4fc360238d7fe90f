package com.ss.ugc.android.editor.core.api.params

/**
 * Stand-in for the video editor SDK's missing EditMedia (outside code, not served by any registry):
 * one picked media file, by path, and whether it is a video.
 */
data class EditMedia(val path: String, val isVideo: Boolean)
