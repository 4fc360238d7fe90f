/*
 * Shows a popup listing control items in a RecyclerView at a given position, with a MotionLayout
 * transition that plays forward on show and backward before dismissal. onCreate inflates the
 * data-binding layout, attaches the lazily built adapter and sets up the window. The navigation
 * bar is hidden and hidden again on every insets dispatch. isEntered links the show listener to
 * dismiss: dismiss does nothing until the dialog has shown. showAt submits the list and sets
 * window attributes before calling show, and the first show runs onCreate.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil

import com.norvitix.android.R

class VideoCaptureFeaturePopupDialog(context: Context) : Dialog(context) {
    companion object {
        const val PERCENT_DOWNLOADED = 8
    }

    /**
     * Set in onCreate and null before the first show, which is why dismiss reaches it with safe
     * calls.
     */
    var binding: VideoCapturePopupBinding? = null

    /**
     * True from the show listener until the delayed dismiss runs.
     */
    var isEntered = false

    private val adapter: CaptureItemAdapter by lazy {
        CaptureItemAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: VideoCapturePopupBinding = run {
            DataBindingUtil.inflate<VideoCapturePopupBinding>(
                LayoutInflater.from(context),
                R.layout.layout_video_capture_feature_popup,
                null,
                false
            )
        }.also { this.binding = it }

        setContentView(binding.root)

        with(binding.recyclerView) {
            itemAnimator = null
            adapter = this@VideoCaptureFeaturePopupDialog.adapter
        }

        setCanceledOnTouchOutside(true)
        window?.setBackgroundDrawable(null)
        // If the window or its decor view is missing, onCreate returns here and skips the bar
        // setup and the show listener, so isEntered never becomes true and dismiss stays a no-op.
        val controller: WindowInsetsControllerCompat =
            window?.let { WindowCompat.getInsetsController(it, window?.decorView ?: return) } ?: return

        // Keep the navigation bar hidden whenever insets are dispatched again.
        window?.decorView?.apply {
            setOnApplyWindowInsetsListener { view: View, inset: WindowInsets ->
                hideNavigationBarOnInsets(controller, view, inset)
            }
        }

        controller.apply {
            // A swipe from the edge brings the hidden bars back only for a short time.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            isAppearanceLightStatusBars = false
            hide(WindowInsetsCompat.Type.navigationBars())
        }

        (window ?: return).apply {
            WindowCompat.setDecorFitsSystemWindows(this, true)
            statusBarColor = android.graphics.Color.BLACK
        }

        setOnShowListener {
            // Set before the enter transition starts, so a later dismiss is honoured.
            isEntered = true
            binding.motionLayout.transitionToEnd()
        }
    }

    private fun hideNavigationBarOnInsets(
        controller: WindowInsetsControllerCompat,
        view: View,
        insets: WindowInsets
    ): WindowInsets {
        return run {
            controller.hide(WindowInsetsCompat.Type.navigationBars())
            // Passes the insets on to the view's default handling and returns its result after the
            // bar is hidden.
            view.onApplyWindowInsets(insets)
        }
    }

    override fun dismiss() {
        if (!isEntered) {
            // A dismiss that arrives before the dialog has been shown is dropped.
            return
        }

        binding?.motionLayout?.transitionToStart()
        // Let the exit transition play before the dialog actually goes away.
        Handler(Looper.getMainLooper()).postDelayed({
            isEntered = false
            super.dismiss()
        }, 200L)
    }

    fun showAt(list: List<ControlItem>, x: Int, y: Int) {
        adapter.submitList(list)

        // With gravity TOP or END, x is measured from the right edge and y from the top. For
        // example, x = 16 and y = 100 put the popup 16 px from the right and 100 px down.
        window?.attributes = window?.attributes?.apply {
            this.x = x
            this.y = y
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.TOP or Gravity.END
        }
        show()
    }

}
