/*
 * Shows a prompt dialog with cancel, positive and negative buttons, inflated through data binding.
 * The companion show stores both click callbacks before showing, so onCreate finds them when it
 * wires the buttons after styling the window.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import com.norvitix.android.R

class VideoCapturePromptDialog(context: Context) : Dialog(context) {

    private lateinit var binding: LayoutVideoCapturePromptDialogBinding
    /**
     * Set only by the companion show; a dialog built directly leaves both null, so its positive
     * and negative buttons just dismiss.
     */
    private var positiveCallback: (() -> Unit)? = null
    private var negativeCallback: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun show(
            context: Context,
            onPositiveClick: () -> Unit,
            onNegativeClick: () -> Unit
        ) {
            val contenu = VideoCapturePromptDialog(context).apply {
                positiveCallback = onPositiveClick
                negativeCallback = onNegativeClick
            }
            // show() triggers onCreate, which reads the callbacks assigned just above.
            contenu.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate layout using DataBinding
        binding = DataBindingUtil.inflate<LayoutVideoCapturePromptDialogBinding>(
            LayoutInflater.from(context),
            R.layout.layout_video_capture_prompt_dialog,
            null,
            false
        )!!
        setContentView(binding.root)

        // Touching outside cancels the dialog without running either callback.
        setCanceledOnTouchOutside(true)

        // Remove the dialog's background
        window?.setBackgroundDrawable(null)

        // Hide system gesture navigation bar
        window?.let { window ->
            window.decorView?.let { decorView ->
                val insetsController = WindowCompat.getInsetsController(window, decorView)

                // Hides the navigation bar again on every insets pass, so it stays hidden after a
                // swipe reveals it, then hands the insets on to the view's default handling.
                decorView.setOnApplyWindowInsetsListener { view, windowInsets ->
                    insetsController.hide(WindowInsetsCompat.Type.navigationBars())
                    view.onApplyWindowInsets(windowInsets)
                }
                insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

                // False gives light status bar icons, readable against the black status bar set
                // below.
                insetsController.isAppearanceLightStatusBars = false
                insetsController.hide(WindowInsetsCompat.Type.navigationBars())

                // True keeps the content laid out inside the system bars rather than behind them.
                WindowCompat.setDecorFitsSystemWindows(window, true)
                window.statusBarColor = Color.BLACK

                setupButtons()
            }
        }
    }

    private fun setupButtons() {
        // Every button dismisses the dialog; only the positive and negative ones then run their
        // callback, if set.
        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.positiveButton.setOnClickListener {
            dismiss()
            positiveCallback?.invoke()
        }

        binding.negativeButton.setOnClickListener {
            dismiss()
            negativeCallback?.invoke()
        }
    }
}
