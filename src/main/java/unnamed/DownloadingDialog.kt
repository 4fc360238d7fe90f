/*
 * A dialog that shows an animated logo and a percentage counter. It then either shows a completion
 * image before it closes, or simply closes after a pause. onCreate inflates the layout and sets up
 * the window: the navigation bar is hidden, the status bar is black, and an insets listener hides
 * the navigation bar again whenever insets are reapplied. startProgress only updates the views
 * once onCreate has created the binding, which happens when the dialog is shown. Before that, its
 * text and image updates do nothing, but the dismiss calls still run.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleCoroutineScope
import com.norvitix.android.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DownloadingDialog(context: Context) : Dialog(context) {
    /**
     * This stays null until onCreate inflates the layout, and every use goes through a safe call.
     */
    private var binding: LayoutDownloadingDialogBinding? = null

    companion object {
        /**
         * Runs on every insets pass, so a navigation bar that comes back is hidden again. The
         * insets are then handed to the view's default handling.
         */
        private fun hideNavigationBarOnInsets(controller: WindowInsetsControllerCompat, view: View, insets: WindowInsets): WindowInsets {
            controller.hide(
                WindowInsetsCompat.Type.navigationBars()
            )
            return view.onApplyWindowInsets(insets)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_downloading_dialog, null, false)
        // If inflation gives no binding, onCreate returns here and skips all of the window setup
        // below.
        setContentView(binding?.root ?: return)
        setCanceledOnTouchOutside(false)

        // With a null background, only the layout's own background is drawn.
        window?.setBackgroundDrawable(null)


        window?.let { window ->
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            window.decorView?.setOnApplyWindowInsetsListener { view, insets ->
                hideNavigationBarOnInsets(controller, view, insets)
            }
            // A swipe brings the hidden bars back only for a short time.
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.isAppearanceLightStatusBars = false
            controller.hide(WindowInsetsCompat.Type.navigationBars())
            WindowCompat.setDecorFitsSystemWindows(window, true)
            window.setStatusBarColor(Color.BLACK)
            // If the drawable is not an AnimationDrawable, the safe cast gives null and no
            // animation starts.
            binding?.imageView?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.splash_logo_anim))
            (binding?.imageView?.drawable as? AnimationDrawable)?.start()
        }
    }

    @SuppressLint("SetTextI18n")
    fun startProgress(lifecycleCoroutineScope: LifecycleCoroutineScope, loadingFinish: Boolean = true, duration: Long = 1000L) {
        // The coroutine belongs to the caller's scope, so cancelling that scope stops the counter
        // and skips both dismiss paths.
        lifecycleCoroutineScope.launch {
            // Integer division: a duration of 1000 gives 100 ms per step. The loop runs 11 times
            // (0..10), so it shows 0% to 100% over about 1100 ms. Any duration below 10 gives no
            // delay.
            val animationDuration = duration / 10
            for (i in 0..10) {
                binding?.textView?.text = "${i * 10}%"
                delay(animationDuration)
            }
            // When loading is not finished, there is no completion screen. Dismiss is posted 1200
            // ms later and runs only if the scope is still active at that time.
            if (!loadingFinish) {
                binding?.root?.postDelayed({
                    if (lifecycleCoroutineScope.isActive) {
                        this@DownloadingDialog.dismiss()
                    }
                }, 1200L)
                return@launch
            }
            // On the finished path, the text and image switch and the dialog stays up for one more
            // second before it dismisses.
            binding?.textView?.setText(com.daltelor.R.string.setting_whatsapp_sticker_download_completed)
            binding?.imageView?.setImageResource(R.drawable.video_download_complete_icon)
            delay(1000)
            this@DownloadingDialog.dismiss()
        }
    }
}
