/*
 * Links a player's text edit view with an extra panel and a text source. bindView wires load and
 * error callbacks that pass the current source to the panel, and gets the input method manager
 * used for focus. Keyboard height reports slide the view's bottom edit layout up and back down by
 * the recorded height, showing or hiding the panel with it. Methods that touch the view need
 * bindView first, except setViewVisible.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.talnenor.ui.cut.textedit.view.PlayerTextEditExtraView

class PlayerTextExtraController {
    private lateinit var mPlayerTextEditExtraView: PlayerTextEditExtraView
    private var mExtraPanel: TextExtraPanel? = null
    private var mInputMethodManager: InputMethodManager? = null
    private var mTextSource: TextSource? = null
    /**
     * Keeps the last shown height so hiding slides back by the same amount.
     */
    private var hasHeight = false
    private var heightRecord = 0

    fun bindView(playerTextEditExtraView: PlayerTextEditExtraView) {
        mPlayerTextEditExtraView = playerTextEditExtraView
        playerTextEditExtraView.setPlayerExtraListener(object : ExtraListener {
            override fun onLoaded(text: String?) {
                // Input focus is dropped before the panel receives the source.
                playerTextEditExtraView.setInputFocus(false, mInputMethodManager)
                mExtraPanel?.setTextSource(mTextSource)
            }

            override fun onError(error: String?) {
                mExtraPanel?.showError(mTextSource, error)
            }
        })
        mInputMethodManager =
                playerTextEditExtraView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    fun bindExtraPanel(panel: TextExtraPanel) {
        mExtraPanel = panel
    }

    fun setViewVisible(visible: Boolean) {
        if (::mPlayerTextEditExtraView.isInitialized) {
            mPlayerTextEditExtraView.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    fun setPanelShown(show: Boolean) {
        // Marked unavailable when hiding or without a source; with a source but no panel,
        // availability is left unchanged.
        if (!show || mTextSource == null) {
            mPlayerTextEditExtraView.setAvailable(false)
            return
        }
        val textExtraPanel = mExtraPanel ?: return
        mPlayerTextEditExtraView.setAvailable(mTextSource!!.hasTextAt(textExtraPanel.time))
    }

    fun setFocus(focus: Boolean) {
        mPlayerTextEditExtraView.setInputFocus(focus, mInputMethodManager)
    }

    fun setHeightShown(show: Boolean, height: Int) {

        Log.d("PlayerTextExtra", "isShow $show height$height")
        // Example: 600 then 0 slides up 600 and down 600; a second 0 does nothing, and the hide
        // branch ignores show, so (true, 0) also hides.
        if (show && height > 0) {
            hasHeight = true
            heightRecord = height
            ViewSlideAnimator.slideView(
                    mPlayerTextEditExtraView.bottomEditTextLayout,
                    height,
                    true,
                    false
            )
            mExtraPanel?.setVisible(true)
        } else if (hasHeight && height == 0) {
            ViewSlideAnimator.slideView(
                    mPlayerTextEditExtraView.bottomEditTextLayout,
                    heightRecord,
                    false,
                    false
            )
            hasHeight = false
            heightRecord = 0
            mExtraPanel?.setVisible(false)
        }
    }

    fun setEditTrigger(editTrigger: TextEditTrigger?) {
        mPlayerTextEditExtraView.setEditTrigger(editTrigger)
    }

    fun refreshText() {
        (mTextSource ?: return).currentText ?: return
        mPlayerTextEditExtraView.setText(mTextSource!!.currentText!!)
    }

    fun bindTextSource(textSource: TextSource?) {
        mTextSource = textSource
    }

    val text: String?
        get() = mPlayerTextEditExtraView.getText()
}
