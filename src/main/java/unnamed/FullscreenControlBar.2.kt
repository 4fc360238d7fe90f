/*
 * Builds the bottom control bar shown during fullscreen playback. initView inflates the layout at
 * 83 dp high, finds the two time labels and the seek bar, and fills them from the bound player. It
 * then starts a main-thread loop that every 60 ms sets the seek bar on a 0 to 100 percent scale
 * and refreshes the current time. bindPlayer has to run before initView, or the first texts show
 * 0. release stops the loop. The isSeeking flag is shared between the seek listener and the loop,
 * so the loop does not move the thumb while the user drags it.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.ss.android.ttve.utils.UIUtils
import com.ss.ugc.android.editor.main.R

class FullscreenControlBar(private val context: Context) : FullscreenControlComponent {

    var seekBar: SeekBar? = null
    var totalTimeView: TextView? = null
    var currentTimeView: TextView? = null
    var player: VideoPlayerController? = null
    /**
     * Bound to the main looper, so the update runnable touches views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set when a drag starts and cleared only when the player reports the seek complete; the
     * update loop skips while it is true.
     */
    var isSeeking = false
    var rootView: View? = null
    /**
     * Delay between update runs in milliseconds, the unit of postDelayed.
     */
    val updateIntervalMs: Long = 60

    override fun bindPlayer(player: VideoPlayerController) {
        this.player = player
    }

    override fun getView(): View? {
        return rootView
    }

    override fun initView() {
        rootView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.fullscreen_bottom_control_bar, null)
        rootView?.apply {
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { this.height = UIUtils.dip2Px(context, 83.0f).toInt() }
        }

        currentTimeView = rootView?.findViewById(R.id.tv_full_screen_current_time)
        totalTimeView = rootView?.findViewById(R.id.tv_full_screen_total_time)
        seekBar = rootView?.findViewById(R.id.seekbar_full_screen_control)

        // Falls back to 0 when no player is bound yet; the total time is written only here, and
        // the loop never refreshes it.
        setTotalTimeText(player?.getDuration()?.toInt() ?: 0)
        setCurrentTimeText(player?.getCurrentPosition()?.toInt() ?: 0)

        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val currProgress = seekBar?.progress ?: 0
                player?.let {
                    // Progress is read as a percent of duration: a duration of 20000 with progress
                    // 25 gives a target of 20000 * 25 / 100 = 5000.
                    it.seekTo(
                        ((it.getDuration() * currProgress * 1.0f / 100).toLong()),
                        object : SeekCallback {
                            override fun onSeekComplete() {
                                isSeeking = false
                            }
                        })
                }
            }
        })
        // Starts the loop at once; the runnable reposts itself, so it keeps running until release.
        handler.post(updateRunnable)
    }

    override fun release() {
        // Drops the pending post; without it the runnable would keep rescheduling itself and
        // holding this bar.
        handler.removeCallbacks(updateRunnable)
    }

    override fun onStateChanged(first: Boolean, second: Boolean) {
    }

    override fun startAnimation(visible: Boolean, animation: Animation?) {
        // The animation argument is ignored; only visibility is toggled.
        rootView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onRefresh() {
    }

    override fun onValueChanged(value: Float, flag: Boolean) {
    }

    override fun onReset() {
    }

    // Keeps the seek bar and current time in sync with playback unless the user is dragging.
    private val updateRunnable: Runnable = object : Runnable {
        override fun run() {
            if (!isSeeking) {
                val duration = player?.getDuration() ?: 0.0f
                val current = player?.getCurrentPosition() ?: 0.0f
                // Skips the update when the duration is 0, for example when no player is bound, to
                // avoid dividing by zero; current 4500 of 9000 gives progress 50.
                if (duration != 0.0f) {
                    val progress = 100 * current / duration
                    seekBar?.progress = progress.toInt()
                    setCurrentTimeText(current.toInt())
                }
            }
            // Reposts even while seeking, so updates resume on their own after the drag ends.
            handler.postDelayed(this, updateIntervalMs)
        }
    }

    private fun setTotalTimeText(duration: Int) {
        totalTimeView?.text = TimeFormatter.formatTime(duration)
    }

    private fun setCurrentTimeText(currentTimeMs: Int) {
        currentTimeView?.text =
            TimeFormatter.formatTime(currentTimeMs)
    }
}
