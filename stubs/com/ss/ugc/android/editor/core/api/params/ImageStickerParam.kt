package com.ss.ugc.android.editor.core.api.params

/** Stand-in for the video editor SDK's missing ImageStickerParam (outside code): the image file of a new image sticker. */
class ImageStickerParam(val imagePath: String)
