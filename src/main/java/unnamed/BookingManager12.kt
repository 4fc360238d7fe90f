/*
 * Shows a loading dialog with a Lottie animation and a message line that outside touches cannot
 * close. The message is only stored until show() runs, because the views are looked up in
 * onCreate, which super.show() triggers on first display.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.talnenor.ui.R

class BookingManager12(context: Context) : AlertDialog(context, R.style.TransparentDialog) {

    private lateinit var rootView: View
    private lateinit var progressLoading: LottieAnimationView
    private lateinit var progressTextView: TextView
    private lateinit var functionTextView: TextView

    private var isProgressShown = false
    private var messageText: CharSequence = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        super.setContentView(R.layout.layout_progressdialog)


        rootView = findViewById(R.id.root)
        progressLoading = findViewById(R.id.progressLoading)
        progressTextView = findViewById(R.id.progressTextView)
        functionTextView = findViewById(R.id.functionTextView)

        isProgressShown = true
        setCanceledOnTouchOutside(false)
    }

    override fun setMessage(message: CharSequence) {
        messageText = message
    }

    override fun show() {
        super.show()
        functionTextView.text = messageText
    }

    /**
     * The isShowing check keeps a dismiss on a never-shown dialog from touching progressLoading
     * before onCreate has assigned it.
     */
    override fun dismiss() {
        if (isShowing) {
            progressLoading.cancelAnimation()
            super.dismiss()
        }
    }

}
