/*
 * Builds a small timeline in the editor model and checks four things: how main-track slots are
 * measured, what TrackCollectChain extracts for one slot, whether a stored draft restores, and how
 * undo and redo step through commits. timeline() is the shared setup. It appends two clips end to
 * end on a main video track, puts one caption on a layer-1 track, then calls commit() and done().
 * It returns the three slots, and the tests read results from editor.model.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLEStyText
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ugc.nlerecorder.VideoSourceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The editor's timeline: clips and a text sticker go onto tracks through the editor's own model
 * classes (NLETrack, NLESegmentVideo, NLESegmentTextSticker, NLEEditor), and the editor's model
 * chain (TrackCollectChain) reads them back for one slot's window.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrackCollectChainTest {

    /**
     * Sets only the clip window on the segment, not the slot's start and end, so where the clip
     * sits is left to addSlotAtEnd. The source file is given a duration of 10,000.
     */
    private fun clip(path: String, clipStart: Long, clipEnd: Long): NLETrackSlot {
        val file = NLEResourceAV().apply {
            resourceType = NLEResType.VIDEO
            resourceFile = path
            duration = 10_000
        }
        val segment = NLESegmentVideo().apply {
            avFile = file
            timeClipStart = clipStart
            timeClipEnd = clipEnd
        }
        return NLETrackSlot().apply { mainSegment = segment }
    }

    /**
     * Unlike a clip, a caption slot gets explicit start and end times on the slot itself.
     */
    private fun text(content: String, start: Long, end: Long): NLETrackSlot {
        val sticker = NLESegmentTextSticker().apply {
            this.content = content
            style = NLEStyText().apply { fontSize = 40 }
        }
        return NLETrackSlot().apply {
            mainSegment = sticker
            startTime = start
            endTime = end
        }
    }

    private fun timeline(editor: NLEEditor): Triple<NLETrackSlot, NLETrackSlot, NLETrackSlot> {
        val model: NLEModel = editor.model
        val video = NLETrack().apply { mainTrack = true }
        val first = clip("/sdcard/a.mp4", 0, 3000)
        val second = clip("/sdcard/b.mp4", 1000, 5000)
        video.addSlotAtEnd(first)
        video.addSlotAtEnd(second)
        model.addTrack(video)
        val caption = text("Hello", 2000, 4500)
        model.addTrack(NLETrack().apply {
            layer = 1
            addSlot(caption)
        })
        // The undo test repeats this commit and done pair after its own change, then expects one
        // undo to take back only that change.
        editor.commit()
        editor.done()
        return Triple(first, second, caption)
    }

    @Test
    fun clipsFollowOneAnotherOnTheMainTrackAndTheTextKeepsItsTime() {
        val editor = NLEEditor()
        timeline(editor)
        val tracks = editor.model.sortedTracks
        assertEquals(2, tracks.size)
        val slots = tracks[0].sortedSlots
        // The second clip starts where the first ends: 3000 ms of the first file, then 4000 of the second.
        assertEquals(listOf(0L to 3000L, 3000L to 7000L), slots.map { it.measuredStartTime to it.measuredEndTime })
        assertEquals("/sdcard/b.mp4", NLESegmentVideo.dynamicCast(slots[1].mainSegment).avFile.resourceFile)
        val caption = NLESegmentTextSticker.dynamicCast(tracks[1].sortedSlots[0].mainSegment)
        assertEquals("Hello", caption.content)
        assertEquals(40L, caption.style.fontSize)
        // maxTargetEnd is the last clip's end, 7000, which lies beyond the caption's 4500.
        assertEquals(7000L, editor.model.maxTargetEnd)
    }

    @Test
    fun theChainCollectsWhatLiesUnderTheTargetSlot() {
        val editor = NLEEditor()
        val (_, second, _) = timeline(editor)
        // The !! fails the test if process returns null.
        val result = TrackCollectChain(second).process(editor.model)!!
        // The second clip (3000..7000) keeps its own slot, moved to 0 and marked as camera footage;
        // the caption (2000..4500) is cut to the part under it: 0..1500.
        val clips = result.tracks.first { it.mainTrack }.sortedSlots
        assertEquals(1, clips.size)
        assertEquals(0L to 4000L, clips[0].startTime to clips[0].endTime)
        assertEquals(VideoSourceType.CAMERA, NLESegmentVideo.dynamicCast(clips[0].mainSegment).getVideoSourceType())
        val texts = result.tracks.first { !it.mainTrack }.sortedSlots
        // Caption 2000..4500 overlaps the clip's 3000..7000 over 3000..4500. Taking away the 3000
        // offset gives 0..1500.
        assertEquals(0L to 1500L, texts[0].startTime to texts[0].endTime)
        assertEquals("Hello", NLESegmentTextSticker.dynamicCast(texts[0].mainSegment).content)
        // The same 3000 offset is kept on the result as a string extra.
        assertEquals("3000", result.getExtra("offset"))
        // The editor's own model is left as it was.
        assertEquals(2000L, editor.model.sortedTracks[1].sortedSlots[0].startTime)
    }

    @Test
    fun aStoredDraftRestoresTheSameTimeline() {
        val editor = NLEEditor()
        timeline(editor)
        val draft = editor.store()
        val reopened = NLEEditor()
        assertTrue(reopened.restore(draft))
        val tracks = reopened.model.sortedTracks
        // Tracks come in sorted order: the main track's two clips, then the one caption.
        assertEquals(listOf(2, 1), tracks.map { it.slots.size })
        assertEquals("Hello", NLESegmentTextSticker.dynamicCast(tracks[1].slots[0].mainSegment).content)
        // The second clip's start of 3000 shows that the end-to-end placement came back with the
        // draft.
        assertEquals(3000L, tracks[0].sortedSlots[1].startTime)
        // Text that is not a draft makes restore return false rather than throw.
        assertFalse(NLEEditor().restore("not a draft"))
    }

    @Test
    fun undoTakesTheLastEditBack() {
        val editor = NLEEditor()
        timeline(editor)
        val captions = editor.model.sortedTracks[1]
        // The new caption, 5000..6000, lies after "Hello" at 2000, so after redo it is the second
        // slot by time.
        captions.addSlot(text("World", 5000, 6000))
        editor.commit()
        editor.done()
        assertEquals(2, editor.model.sortedTracks[1].slots.size)
        assertTrue(editor.canUndo())
        assertTrue(editor.undo())
        assertEquals(1, editor.model.sortedTracks[1].slots.size)
        assertTrue(editor.redo())
        assertEquals("World", NLESegmentTextSticker.dynamicCast(editor.model.sortedTracks[1].sortedSlots[1].mainSegment).content)
        // After one undo and one redo there is nothing left to redo.
        assertFalse(editor.canRedo())
        // dynamicCast gives null when the segment is not of the asked type, and a text sticker is
        // not a video segment.
        assertNull(NLESegmentVideo.dynamicCast(editor.model.sortedTracks[1].sortedSlots[1].mainSegment))
        // The first caption's uuid still finds its slot after undo and redo.
        assertNotNull(editor.model.findSlotByUuid(captions.slots[0].uuid))
    }
}
