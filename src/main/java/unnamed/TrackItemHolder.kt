/*
 * Declares what a timeline track item must support: sizing, scaling, lock, selection, enabled and
 * visible state, coloring, underline drawing and release, each bound to an NLETrackSlot.
 */
package unnamed

import android.graphics.Canvas
import android.view.View
import androidx.core.content.ContextCompat
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

interface TrackItemHolder {
    fun setHeight(height: Int)

    fun setScale(scale: Float)

    fun getTrackView(): View?

    fun setTrackSlot(slot: NLETrackSlot?)

    fun setLocked(locked: Boolean)

    fun setSelected(selected: Boolean)

    fun getWidth(): Int

    fun setWidth(width: Int)

    fun release()

    fun refresh()

    fun setVisible(visible: Boolean)

    fun drawUnderline(
        canvas: Canvas,
        leftOffset: Float,
        rightOffset: Float,
        lineWidth: Float,
        lineHeight: Float,
        x: Float,
        y: Float
    )

    fun setEnabled(enabled: Boolean)

    fun setColor(color: Int)

    /**
     * These shared values are computed once, when the companion is first used, so
     * AppContextProvider must already supply a context by then.
     */
    companion object {
        val backgroundColor = ContextCompat.getColor(
            AppContextProvider.getContext(),
            com.ss.ugc.android.editor.track.R.color.scroller_bg
        )
        val defaultScale = DimenUtil.dpToPx(1.0f)
    }
}
