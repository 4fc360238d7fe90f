/*
 * Shows a fullscreen progress dialog with a percent label, an optional message and a Lottie
 * animation, and it is not cancelled by touches outside it. setProgress and setMessage may be
 * called before the dialog is created. They always store the value but update views only once
 * created is true, and onCreate replays the stored values after binding the views. complete marks
 * the state as success and then dismisses.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.talnenor.ui.R

class CanvasBlurViewModel(context: Context) : AlertDialog(context, R.style.dialog_fullscreen) {
    private lateinit var progressLoading: LottieAnimationView
    private lateinit var progressTextView: TextView
    /**
     * Keeps the latest message so that a call made before onCreate is shown once the views exist.
     */
    private var pendingMessage: CharSequence? = null
    private var progress: Int = 0
    private var startProgress: Int = 100


    /**
     * setProgress sets this to loading even before creation, and complete sets it to success.
     */
    var state: String = STATE_INIT
        private set

    private lateinit var maskMessage: TextView
    private lateinit var root: View

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_stickpoint_cancelable_progressdialog)
        init()
        // Views must be bound before this flag is set, because setMessage and setProgress read the
        // lateinit views whenever it is true.
        created = true
        setMessage(pendingMessage)
        setStartProgress(startProgress)
        setProgress(progress)
        setCanceledOnTouchOutside(false)
    }

    private var created = false
    private fun init() {
        root = findViewById(R.id.root)
        progressTextView = findViewById(R.id.progressTextView)
        maskMessage = findViewById(R.id.functionTextView)
        progressLoading = findViewById(R.id.progressLoading)
    }

    /**
     * For example, 42 is shown as "42%".
     */
    fun setProgress(progress: Int) {
        if (created) {
            progressTextView.text = progress.toString() + "%"
        }
        this.progress = progress
        state = STATE_LOADING
    }

    override fun setMessage(message: CharSequence?) {
        if (created) {
            maskMessage.text = message
            // A null or empty message hides the view with GONE, so it takes no layout space.
            maskMessage.visibility = if (TextUtils.isEmpty(message)) View.GONE else View.VISIBLE
        }
        pendingMessage = message
    }

    override fun dismiss() {
        // progressLoading is lateinit and bound in onCreate, so cancelAnimation is reached only
        // while the dialog is showing.
        if (isShowing) {
            progressLoading.cancelAnimation()
            super.dismiss()
        }
    }

    fun complete() {
        // The state is set before dismiss, so it reads success even when the dialog was not
        // showing.
        state = STATE_SUCCESS
        dismiss()
    }

    private fun setStartProgress(startProgress: Int) {
        this.startProgress = startProgress
    }

    companion object {
        const val STATE_INIT = "init"
        const val STATE_LOADING = "loading"
        const val STATE_SUCCESS = "success"
    }
}
