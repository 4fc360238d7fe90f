/*
 * Declares a player view contract: a surface lifecycle, a string-keyed store of Attribute values
 * with a current key, and setters for position, timeline, model, period, slot selection and error
 * reporting.
 */
package unnamed

import android.graphics.Point
import android.view.SurfaceView
import androidx.lifecycle.LiveData
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

interface PlayerView {
    fun prepare()

    fun release()

    fun getSurfaceView(): SurfaceView

    fun getCurrentAttribute(): Pair<String, Attribute>?
    fun setCurrentKey(i: String)
    fun setAttribute(key: String, attribute: Attribute)

    fun setEnabled(i: Boolean)

    /**
     * The caller picks T for the typed lookup, and the nullable result lets implementations return
     * null for a key.
     */
    fun <T : Attribute> getAttribute(key: String): T?

    fun getAttributeLiveData(): LiveData<Attribute>?

    fun setPosition(i: Long)

    fun setTimeline(bean: NleTimeline?)

    fun selectSlot(track: NLETrack, slot: NLETrackSlot)

    fun setModel(timeline: NLEModel?)

    fun setPeriod(period: Int)

    fun getPointLiveData(): LiveData<Point>
    fun setErrorMessage(errorMsg: String)
    fun setHasCallback(hasCallback: Boolean)
}
