package com.ss.ugc.android.editor.core.api.params

/**
 * Stand-in for the video editor SDK's missing StickerTransformParam (outside code): where a new
 * sticker's centre goes, as fractions (0..1) of the canvas width and height.
 */
class StickerTransformParam(val x: Float, val y: Float)
