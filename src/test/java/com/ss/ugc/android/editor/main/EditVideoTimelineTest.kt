/*
 * Each test builds a fresh FragmentActivity with Robolectric and gets its editor context. It
 * imports media through the context's media editor, adds or edits captions through the
 * StickerViewModel fetched for that activity, and reads the NLE model back. The tests cover clip
 * order and timing, removal of a caption left empty, the alignment panel leaving a caption's
 * spacing alone, and undo of a whole import.
 */
package com.ss.ugc.android.editor.main

import android.media.MediaMetadataRetriever
import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.ss.ugc.android.editor.base.viewmodel.StickerViewModel
import com.ss.ugc.android.editor.components.texteditor.text.TextAlignmentFragment
import com.ss.ugc.android.editor.core.api.CommitLevel
import com.ss.ugc.android.editor.core.api.params.EditMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import unnamed.EditorContextProvider
import unnamed.getNLEModel

/**
 * Editing in the CK editor: the picked clips go onto the main track the way the editor screen
 * imports them (its context's media editor), a caption is added and typed the way the text panel
 * does it (StickerViewModel), and the timeline model is read back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EditVideoTimelineTest {

    /**
     * The video's duration is registered below through the shadow retriever; the photo gets no
     * metadata.
     */
    private val video = "/sdcard/DCIM/Camera/dinner.mp4"
    private val photo = "/sdcard/DCIM/Camera/table.jpg"

    @Test
    fun clipsAndACaptionEndUpOnTheTimeline() {
        // Registers 4500 ms for the video path, so the import can read a duration without a real
        // file; this has to happen before addMedia.
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "4500")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val editorContext = EditorContextProvider.fromActivity(activity)

        // The second argument is true for the mp4 and false for the jpg, and the model later shows
        // VIDEO then IMAGE in the same order.
        editorContext.getMediaEditor().addMedia(listOf(EditMedia(video, true), EditMedia(photo, false)))

        // The text panel opens with the player at 2 s and the user types a caption.
        editorContext.getVideoPlayer().seekTo(2000L)
        val stickers = StickerViewModel.getInstance(activity)
        // Nothing is selected yet, so a new caption is added at the playhead: 2000 ms on the
        // player becomes a start of 2_000_000 µs in the model.
        val caption = stickers.trySelectStickerOrAdd()!!
        caption.content = "Dinner for two"
        // Committing at DONE writes the typed content into the model; the slot check below reads
        // it from the model's sticker track, not just from curSticker.
        stickers.updateTextSticker(commitLevel = CommitLevel.DONE)

        val model = editorContext.getNLEModel()
        val clips = model.mainTrack.sortedSlots
        assertEquals(listOf(video, photo), clips.map { NLESegmentVideo.dynamicCast(it.mainSegment).avFile.resourceFile })
        assertEquals(listOf(NLEResType.VIDEO, NLEResType.IMAGE), clips.map { NLESegmentVideo.dynamicCast(it.mainSegment).avFile.resourceType })
        // Microseconds: the video plays 4.5 s, the picture follows it for 3 s.
        assertEquals(listOf(0L to 4_500_000L, 4_500_000L to 7_500_000L), clips.map { it.startTime to it.measuredEndTime })

        val textTrack = model.tracks.single { it.trackType == NLETrackType.STICKER }
        val slot = textTrack.slots.single()
        assertEquals("Dinner for two", NLESegmentTextSticker.dynamicCast(slot.mainSegment).content)
        // The caption runs 3 s from the 2 s playhead, giving 2_000_000 to 5_000_000 µs.
        assertEquals(2_000_000L to 5_000_000L, slot.startTime to slot.endTime)
        assertEquals("Dinner for two", stickers.curSticker()!!.content)
        // The caption ends at 5_000_000, before the clips end at 7_500_000, so the model's end is
        // the clips' end.
        assertEquals(7_500_000L, model.maxTargetEnd)
    }

    @Test
    fun aCaptionLeftEmptyIsTakenOffWhenThePanelCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val editorContext = EditorContextProvider.fromActivity(activity)
        editorContext.getMediaEditor().addMedia(listOf(EditMedia(photo, false)))
        val stickers = StickerViewModel.getInstance(activity)

        stickers.trySelectStickerOrAdd()
        // There are two tracks: the main track from the import and the sticker track that the new,
        // untyped caption created.
        assertEquals(2, editorContext.getNLEModel().tracks.size)
        // The caption was never given content, so it is removed together with its track, which
        // leaves only the main track with its one photo.
        stickers.tryDeleteEmptySticker()

        assertEquals(1, editorContext.getNLEModel().tracks.size)
        assertNull(stickers.curSticker())
        assertTrue(editorContext.getNLEModel().mainTrack.slots.size == 1)
    }

    @Test
    fun theAlignmentPanelKeepsTheCaptionsSpacing() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val stickers = StickerViewModel.getInstance(activity)
        val caption = stickers.trySelectStickerOrAdd()!!
        caption.style.charSpacing = 1.5f
        caption.style.lineGap = 0.25f

        // commitNow attaches the panel synchronously, so anything the panel changed on the
        // caption's style when it was created is visible to the checks below.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, TextAlignmentFragment()).commitNow()

        // A delta of zero means the floats must come back exactly as they were set.
        assertEquals(1.5f, stickers.curSticker()!!.style.charSpacing, 0f)
        assertEquals(0.25f, stickers.curSticker()!!.style.lineGap, 0f)
    }

    @Test
    fun undoTakesTheWholeImportBack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val editorContext = EditorContextProvider.fromActivity(activity)
        editorContext.getMediaEditor().addMedia(listOf(EditMedia(photo, false)))
        // One photo plus two photos gives three slots; a single undo then takes away both slots of
        // the second import, so that addMedia counts as one undo step.
        editorContext.getMediaEditor().addMedia(listOf(EditMedia(photo, false), EditMedia(photo, false)))
        assertEquals(3, editorContext.getNLEModel().mainTrack.slots.size)

        assertTrue(editorContext.nleEditor.undo())

        assertEquals(1, editorContext.getNLEModel().mainTrack.slots.size)
    }
}
