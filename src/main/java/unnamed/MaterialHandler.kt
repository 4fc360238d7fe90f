package unnamed

import android.graphics.Point
import androidx.lifecycle.LiveData
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.preview.RefreshLevel

/** The material the preview panel handles (missing in the tree, written from its caller CoordinateFragment): where it stands, and moving it. */
interface MaterialHandler {
    fun materialState(): MaterialState

    /** Moves the slot's material to x, y; refreshLevel null redraws nothing yet. */
    fun updatePosition(slot: NLETrackSlot, x: Int, y: Int, refreshLevel: RefreshLevel?)

    interface MaterialState {
        val positionLiveData: LiveData<Point?>
    }
}
