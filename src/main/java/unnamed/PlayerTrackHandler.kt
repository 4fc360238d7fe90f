/*
 * A track player that rejects every track slot until allowed is set, and installs the default
 * behavior when attached.
 */
package unnamed

import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

class PlayerTrackHandler : BaseTrackPlayer() {
    var allowed: Boolean = false;
    override fun isTrackSlotAllowed(track: NLETrack, slot: NLETrackSlot): Boolean {
        // While allowed is false, the base class check is skipped entirely.
        if (!allowed) return false;
        return super.isTrackSlotAllowed(track, slot)
    }

    override fun attachTo(activity: FragmentActivity, layout: FrameLayout) {
        super.attachTo(activity, layout)
        attachBehavior(DefaultTrackBehavior())
    }

    /**
     * Always reports not ready, whatever the base class state is.
     */
    override val isReady: Boolean
        get() = false
}
