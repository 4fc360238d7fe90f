/*
 * Declares a component that owns a set of NLETrackSlot entries, exposes the selected one as
 * LiveData, and controls playback position, looping and mute state.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import java.lang.reflect.InvocationTargetException

interface ChipKtAssistChip2 {
    fun containsSlot(slot: NLETrackSlot): Boolean

    fun getDuration(): Long

    fun selectedSlot(): MutableLiveData<NLETrackSlot>

    fun observeSlots(slot: MutableLiveData<NLETrackSlot>)

    fun addSlot(slot: NLETrackSlot)

    fun removeSlot(slot: NLETrackSlot)

    fun seekTo(timeUs: Long)

    fun addOrUpdateKeyframe(value: Boolean = false)

    fun isLooping(): Boolean

    /**
     * Java callers must catch or declare these three reflection exceptions.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun setMuted(value: Boolean)

    fun isMuted(): Boolean

    fun setPosition(timeUs: Long)

    fun isPlaying(): Boolean
}
