/*
 * Inflates a fullscreen control-bar layout and forwards taps to a FullscreenControlListener: a tap
 * on the exit icon calls onExitClick, and a tap elsewhere on the root calls onControlBarClick.
 * createView must run first, because every view field stays null until then and the other methods
 * skip null views. startAnimation sets the whole bar visible or gone at once, and updatePlayState
 * shows or hides the play icon.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import com.ss.ugc.android.editor.main.R

class FullscreenControlBar(private val context: Context) :
    FullscreenControlView {
    var listener: FullscreenControlListener? = null
    var rootView: View? = null
    var exitButton: ImageView? = null
    var playButton: ImageView? = null
    /**
     * This can be called before or after createView, because the click lambdas read listener only
     * when a tap happens.
     */
    override fun attachListener(listener: FullscreenControlListener) {
        this.listener = listener
    }

    override fun createView() {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        rootView = layoutInflater.inflate(R.layout.fullscreen_surface_control_bar, null)
        exitButton = rootView?.findViewById<ImageView>(R.id.iv_full_screen_exit)
        playButton = rootView?.findViewById<ImageView>(R.id.iv_full_screen_play)
        // The play icon stays hidden until updatePlayState reports that playback is not running.
        playButton?.visibility = View.GONE
        if (exitButton != null) {
            exitButton!!.setOnClickListener { v: View? ->
                if (listener != null) {
                    listener!!.onExitClick()
                }
            }
        }
        if (rootView != null) {
            rootView!!.setOnClickListener { v: View? ->
                if (listener != null) {
                    listener!!.onControlBarClick()
                }
            }
        }
    }

    override fun getView(): View? {
        return rootView
    }

    override fun startAnimation(isShow: Boolean, animation: Animation?) {
        if (rootView != null) {
            rootView!!.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    override fun updatePlayState(isPlaying: Boolean, isLoading: Boolean) {
        if (playButton != null) {
            // For example, isPlaying false makes the play icon VISIBLE, and isPlaying true hides
            // it.
            playButton!!.visibility = if (isPlaying) View.GONE else View.VISIBLE
        }
    }

    override fun onShow() {}
    override fun onHide() {}
    override fun release() {}
    override fun updateProgress(progress: Float, isDragging: Boolean) {}
}
