/*
 * Checks the MimeType helpers behind media picking. imageTypes has seven entries and leaves GIF
 * out unless containsGif is true. videoTypes holds only video MIME types, with MP4 covering the
 * m4v extension, and images with GIF plus videos give as many entries as allTypes. isGifMime
 * compares case-sensitively, and isImageMime returns false for null.
 */
package com.bytedance.creativex.mediaimport.repository.api

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MimeTypeTest {

    /** The picker asks for images with and without GIF, then matches a file's MIME and extension. */
    @Test
    fun pickerFiltersImagesAndVideos() {
        val still = MimeType.imageTypes()
        assertFalse(MimeType.GIF in still)
        assertEquals(7, still.size)
        val withGif = MimeType.imageTypes(containsGif = true)
        assertTrue(MimeType.GIF in withGif)
        // A call with GIF does not change what a later default call returns.
        assertFalse(MimeType.GIF in MimeType.imageTypes())

        val video = MimeType.videoTypes()
        assertTrue(video.none { MimeType.isImageMime(it.mimeType) })
        assertTrue(video.all { MimeType.isVideoMime(it.toString()) })
        assertEquals(MimeType.MP4, video.first { "m4v" in it.extensions })
        assertEquals(MimeType.allTypes().size, (MimeType.imageTypes(true) + video).size)

        assertTrue(MimeType.isGifMime("image/gif"))
        assertFalse(MimeType.isGifMime("image/GIF"))
        assertFalse(MimeType.isImageMime(null))
    }
}
