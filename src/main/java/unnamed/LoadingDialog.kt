/*
 * Shows a loading dialog with a Lottie animation, a text line and an optional close button.
 * onCreate inflates the layout, looks up the views and loads the animation asset asynchronously,
 * playing it once the composition arrives. The text lives in loadingText and reaches the view
 * through updateText, which show and setProgressText call. dismiss stops the animation before
 * closing.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.volcengine.ckbase.R

class LoadingDialog(
    context: Context,
    private val showCloseButton: Boolean = true,
    private val loadingJsonName: String = "loading.json"
) : BaseDialog(context, R.style.CKTransparentDialog) {
    private var rootView: View? = null
    private var progressLoading: LottieAnimationView? = null
    private var functionTextView: TextView? = null
    private var viewsInitialized = false
    private var loadingText: CharSequence = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.editor_layout_loading_dialog)
        initViews()
        viewsInitialized = true
        setCanceledOnTouchOutside(false)
    }

    private fun initViews() {
        rootView = findViewById(R.id.root)
        progressLoading = findViewById(R.id.progressLoading)
        functionTextView = findViewById(R.id.functionTextView)
        // Each time the views are set up, the text is reset to the default string.
        loadingText = context.getString(R.string.common_loading)
        
        val closeBtn = findViewById<ImageView?>(R.id.closeBtn)
        // When enabled, tapping the close button cancels the dialog; the safe calls let a layout
        // without the button pass.
        if (showCloseButton) {
            closeBtn?.setOnClickListener { cancel() }
            closeBtn?.visibility = View.VISIBLE
        } else {
            closeBtn?.visibility = View.GONE
        }

        // Loads the animation from assets and starts it once it is ready
        LottieCompositionFactory.fromAsset(context, loadingJsonName).addListener { folder ->
            progressLoading?.setComposition(folder)
            progressLoading?.playAnimation()
        }
    }

    /**
     * Only stores the text; the view picks it up on the next show or setProgressText call.
     */
    fun setLoadingText(text: CharSequence) {
        loadingText = text
    }

    fun setProgressText(text: CharSequence, progress: Float) {
        // Progress is a fraction, so 0.456 becomes "45.6" and "Saving" becomes "Saving 45.6%"; the
        // decimal separator follows the default locale.
        val progressStr = String.format("%.1f", progress * 100)
        loadingText = "$text $progressStr%"
        updateText()
    }

    override fun show() {
        super.show()
        updateText()
    }

    private fun updateText() {
        functionTextView?.text = loadingText
    }

    override fun dismiss() {
        // The animation is cancelled and super.dismiss runs only while the dialog is showing.
        if (isShowing) {
            progressLoading?.cancelAnimation()
            super.dismiss()
        }
    }
}
