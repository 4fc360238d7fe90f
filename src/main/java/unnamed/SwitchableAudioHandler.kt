/*
 * Wraps another AudioNleHandler and forwards audio edits to it, either directly or through a Java
 * dynamic proxy. updateAudio, addAudio, copyAudioSlot, changeSpeed and applyAudioFilter choose
 * between the two paths by the flag given at construction. With the proxy path, each call on the
 * proxy is handed to a DelegateInvocationHandler built around the same delegate, using the class
 * loader from classLoaderOf(delegate).
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.core.api.CommitLevel
import com.ss.ugc.android.editor.core.api.params.AudioFilterParam
import com.ss.ugc.android.editor.core.api.params.AudioParam
import com.ss.ugc.android.editor.core.api.params.ChangeSpeedParam

import java.lang.reflect.Proxy

/**
 * useProxy defaults to false, so without it these calls reach the delegate directly. The flag
 * cannot change after construction.
 */
class SwitchableAudioHandler(private val delegate: AudioNleHandler, private val useProxy: Boolean = false) :
    AudioNleHandler {

    // When useProxy is set, calls go through a dynamic proxy wrapping the delegate
    override fun updateAudio(
        param: AudioParam,
        index: Int,
        commitLevel: CommitLevel?,
        onSlotReady: ((NLETrackSlot) -> Unit)?
    ): Boolean {
        return if (useProxy) {
            // A new proxy and invocation handler are built on every call and then discarded.
            // Nothing is cached, so each call repeats the reflective setup.
            val handler = Proxy.newProxyInstance(
                classLoaderOf(delegate),
                arrayOf(AudioNleHandler::class.java),
                DelegateInvocationHandler(delegate)
            ) as AudioNleHandler
            // The proxy implements only AudioNleHandler, so the cast above cannot fail. Java's
            // Proxy throws NullPointerException for this Boolean return if the invocation
            // handler's invoke returns null.
            handler.updateAudio(param, index, commitLevel, onSlotReady)
        } else {
            delegate.updateAudio(param, index, commitLevel, onSlotReady)
        }
    }

    override fun addAudio(param: AudioParam, commitLevel: CommitLevel?): NLETrackSlot? {
        return if (useProxy) {
            val handler = Proxy.newProxyInstance(
                classLoaderOf(delegate),
                arrayOf(AudioNleHandler::class.java),
                DelegateInvocationHandler(delegate)
            ) as AudioNleHandler
            // The returned slot is whatever the invocation handler's invoke returns; a null result
            // passes through as a null slot.
            handler.addAudio(param, commitLevel)
        } else {
            delegate.addAudio(param, commitLevel)
        }
    }

    override fun copyAudioSlot(slot: NLETrackSlot?, commitLevel: CommitLevel?): Pair<NLETrack, NLETrackSlot>? {
        return if (useProxy) {
            val handler = Proxy.newProxyInstance(
                classLoaderOf(delegate),
                arrayOf(AudioNleHandler::class.java),
                DelegateInvocationHandler(delegate)
            ) as AudioNleHandler
            handler.copyAudioSlot(slot, commitLevel)
        } else {
            delegate.copyAudioSlot(slot, commitLevel)
        }
    }

    override fun changeSpeed(param: ChangeSpeedParam, commitLevel: CommitLevel?) {
        if (useProxy) {
            val handler = Proxy.newProxyInstance(
                classLoaderOf(delegate),
                arrayOf(AudioNleHandler::class.java),
                DelegateInvocationHandler(delegate)
            ) as AudioNleHandler
            handler.changeSpeed(param, commitLevel)
        } else {
            delegate.changeSpeed(param, commitLevel)
        }
    }

    override fun applyAudioFilter(param: AudioFilterParam, commitLevel: CommitLevel?) {
        if (useProxy) {
            val handler = Proxy.newProxyInstance(
                classLoaderOf(delegate),
                arrayOf(AudioNleHandler::class.java),
                DelegateInvocationHandler(delegate)
            ) as AudioNleHandler
            handler.applyAudioFilter(param, commitLevel)
        } else {
            delegate.applyAudioFilter(param, commitLevel)
        }
    }

    override fun commitChanges(commitLevel: CommitLevel?) {
        if (useProxy) {
            val handler = Proxy.newProxyInstance(
                classLoaderOf(delegate),
                arrayOf(AudioNleHandler::class.java),
                DelegateInvocationHandler(delegate)
            ) as AudioNleHandler
            handler.commitChanges(commitLevel)
        } else {
            val handler = Proxy.newProxyInstance(
                classLoaderOf(delegate),
                arrayOf(AudioNleHandler::class.java),
                DelegateInvocationHandler(delegate)
            ) as AudioNleHandler
            handler.commitChanges(commitLevel)
        }
    }

    /**
     * The members from here on never check useProxy; they always call or read the delegate
     * directly.
     */
    override fun addAudioAt(param: AudioParam, index: Int, commitLevel: CommitLevel?): NLETrackSlot? {
        return delegate.addAudioAt(param, index, commitLevel)
    }

    override val isEmptyTrack: Boolean
        get() = delegate.isEmptyTrack

    override fun getTrackIndex(trackId: String): Int {
        return delegate.getTrackIndex(trackId)
    }

    override val volume: Float
        get() = delegate.volume

    override fun trackIndexAt(time: Long): Int {
        return delegate.trackIndexAt(time)
    }
}
