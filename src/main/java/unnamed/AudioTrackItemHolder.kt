/*
 * Track item holder for audio slots that owns one AudioItemViewV2 and also serves as its own
 * LifecycleOwner through a lazily created LifecycleRegistry. Before handing a slot to the
 * superclass binding, it pushes the drawStart and drawEnd flags into the view as start and end
 * dividers. The view's attach callback is routed to onViewAttached.
 */
package unnamed

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.track.fuctiontrack.audio.AudioItemViewV2

class AudioTrackItemHolder(activity: AppCompatActivity) : TrackItemHolder(activity), LifecycleOwner {
    private val audioItemView: AudioItemViewV2 = AudioItemViewV2(activity)
    private val lifecycleRegistry: LifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    init {
        trackItemView().addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                onViewAttached()
            }

            override fun onViewDetachedFromWindow(v: View) {

            }
        })
    }

    override fun getItemView(): View = trackItemView()

    override fun trackItemView(): AudioItemViewV2 = audioItemView

    /**
     * These flags are read only inside bindSlot, so a change takes effect at the next bind.
     */
    var drawStart: Boolean = true
    var drawEnd: Boolean = true
    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    override fun bindSlot(slot: NLETrackSlot) {
        trackItemView().setDrawStartDivider(drawStart)
        trackItemView().setDrawEndDivider(drawEnd)
        super.bindSlot(slot)
    }

    private fun onViewAttached() {
    }
}
