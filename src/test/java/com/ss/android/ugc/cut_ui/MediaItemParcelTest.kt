package com.ss.android.ugc.cut_ui

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A picked clip travels from the gallery to the template cut screens as a parcelled MediaItem;
 * every field, the crop in the middle included, must come back as it went in.
 */
@RunWith(RobolectricTestRunner::class)
class MediaItemParcelTest {

    @Test
    fun pickedClipSurvivesTheParcel() {
        val item = MediaItem(
            materialId = "m1", targetStartTime = 1500L, isMutable = true, alignMode = MediaItem.ALIGN_MODE_VIDEO,
            isReverse = true, cartoonType = MediaItem.CARTOON_HK, width = 1080, height = 1920,
            clipWidth = 720, clipHeight = 1280, duration = 3000L, oriDuration = 9000L, source = "album",
            sourceStartTime = 200L, cropScale = 1.5f, crop = ItemCrop(0.1f, 0.2f, 0.9f, 0.8f), type = "video",
            mediaSrcPath = "/sdcard/DCIM/clip.mp4", targetEndTime = 4500L, volume = 0.5f, relation_video_group = "g1"
        )
        val parcel = Parcel.obtain()
        item.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = MediaItem.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(item, back)
        assertEquals(ItemCrop(0.1f, 0.2f, 0.9f, 0.8f), back.crop)
    }
}
