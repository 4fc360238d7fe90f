package unnamed

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.ies.nle.editor_jni.NLEModel
import java.util.Locale

/**
 * Stand-in for the video editor SDK's missing FitRectFallback (outside code, not served by any
 * registry; written from unnamed.PreviewDialog): the full-screen preview's control bar when the
 * host gives none: a play/pause button, the position over the duration, and a close button.
 */
class FitRectFallback(private val context: Context, private val model: NLEModel) : ControlBarDelegate {
    private var dialog: DialogCallback? = null
    private var bar: LinearLayout? = null
    private var playButton: TextView? = null
    private var timeText: TextView? = null

    override fun attach(dialog: DialogCallback) {
        this.dialog = dialog
    }

    override fun initView() {
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        fun button(text: String, onClick: () -> Unit) = TextView(context).apply {
            this.text = text
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.DKGRAY)
            setPadding(padding, padding / 2, padding, padding / 2)
            setOnClickListener { onClick() }
        }
        playButton = button("Play") { dialog?.onPlayToggled() }
        timeText = TextView(context).apply {
            setTextColor(Color.WHITE)
            setPadding(padding, 0, padding, 0)
        }
        bar = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(playButton)
            addView(timeText, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            addView(button("Close") { dialog?.onCancelRequested() })
            visibility = View.INVISIBLE
        }
        updateProgress(0f, true)
    }

    override fun getView(): View? = bar

    override fun onPlayStateChanged(playing: Boolean, seeking: Boolean) {
        playButton?.text = if (playing) "Pause" else "Play"
    }

    override fun updateProgress(position: Float, immediate: Boolean) {
        val duration = dialog?.getDuration() ?: model.maxTargetEnd / 1_000_000f
        timeText?.text = String.format(Locale.US, "%.1f / %.1f s", position, duration)
    }

    override fun animateVisibility(visible: Boolean, animation: Animation?) {
        val view = bar ?: return
        if (animation != null) view.startAnimation(animation)
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun onDismiss() {
        playButton?.isEnabled = false
    }

    override fun release() {
        dialog = null
    }
}
