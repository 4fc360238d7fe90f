/*
 * Provides a text-entry overlay: the view inflates a layout holding a text field, a finish control
 * and a text box with a white shape background, and reports edits to a PlayerExtraListener. Each
 * change to the field goes through a text watcher; on platforms below API 23 it deletes inserted
 * characters that match the pattern and shows a toast. It then hands the listener the whole text,
 * and the finish control sends the current text too. Callers set the listener, move focus and the
 * keyboard, fill in text, and place the box over a target view using a TextBoxLayoutInfo.
 */
package com.talnenor.ui.cut.textedit.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import com.talnenor.ui.R
import java.util.regex.Pattern
import unnamed.DrawableHelper
import unnamed.PlayerExtraListener
import unnamed.SizeUtil
import unnamed.setOnClickAction
import unnamed.TextBoxLayoutInfo
import unnamed.SimpleTextWatcher

class PlayerTextEditExtraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Inflating with attachToRoot true returns the root, so this holds the view itself, and the
     * child lookups below search inside it.
     */
    private var extraView: View
    private var editText: EditText
    private var bottomEditTextLayout : View
    private var finishEditText : View
    private var textBoxView : View
    /**
     * Null until setPlayerExtraListener is called, and finish and change callbacks are skipped
     * while it is null.
     */
    private var playerExtraListener: PlayerExtraListener? = null
    /**
     * Read once from dimension resources in init; updateTextBoxLayout widens the box by these on
     * each side.
     */
    private val horizontalPadding : Int
    private val verticalPadding: Int

    init {
        extraView = initView(context)
        editText = extraView.findViewById(R.id.bottom_edit_text)
        bottomEditTextLayout = extraView.findViewById(R.id.bottom_edit_text_layout)
        finishEditText = extraView.findViewById(R.id.finish_edit_text)
        textBoxView = extraView.findViewById(R.id.text_box_view)
        val shape: Drawable = DrawableHelper.Companion.createShape(Color.WHITE, Color.TRANSPARENT, SizeUtil.Companion.dp2px(1f), 0)
        textBoxView.setBackground(shape)

        // Sends the field's full current text, not only the last change.
        finishEditText.setOnClickAction {
            playerExtraListener?.onEditFinish(editText.text.toString())
        }

        editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Below API 23, newly typed emoji and similar symbols are rejected
                if (count >= 1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // The whole inserted range is checked: for start=3, before=1, count=3 that
                    // is indices 3 until 6.
                    val input = s.subSequence(start, start + count)
                    if (containsEmoji(input.toString())) {
                        Toast.makeText(context,  R.string.talnenor_not_support_emoji, Toast.LENGTH_SHORT)
                            .show()
                        (s as SpannableStringBuilder).delete(start, start + count)
                    }
                }
            }

            // Passes the whole resulting text after each change, so the listener never gets a
            // partial range.
            override fun afterTextChanged(s: Editable) {
                playerExtraListener?.onTextChanged(s.toString())
            }
        })

        horizontalPadding = context.resources.getDimensionPixelOffset(R.dimen.video_player_text_box_leftright)
        verticalPadding = context.resources.getDimensionPixelOffset(R.dimen.video_player_text_box_topbottom)
    }

    /**
     * The pattern is compiled on every call, and find succeeds on the first match anywhere, so one
     * matching character is enough to reject the whole inserted range.
     */
    private fun containsEmoji(source: String): Boolean {
        val pattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udc00-\ud83e\udfff]|[\u2100-\u32ff]|[0-\u007f][\u20d0-\u20ff]|[\u0080-\u00ff]")
        val matcher = pattern.matcher(source)
        return matcher.find()
    }

    private fun initView(context: Context): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.layout_textedit_extra_view, this, true)
    }

    fun setTextBoxVisible(visible: Boolean) {
        textBoxView.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setPlayerExtraListener(listener: PlayerExtraListener?) {
        playerExtraListener = listener
    }

    fun getBottomEditTextLayout(): View {
        return bottomEditTextLayout
    }

    fun getInputText(): String? {
        return editText.editableText?.toString()
    }

    /**
     * Focus is requested before the keyboard is shown and cleared before it is hidden. A null
     * manager still changes focus but leaves the keyboard alone.
     */
    fun setInputFocus(show: Boolean, inputMethodManager: InputMethodManager?) {
        if (show) {
            editText?.requestFocus()
            showKeyboard(inputMethodManager)
        } else {
            editText?.clearFocus()
            hideKeyboard(inputMethodManager)
        }
    }

    private fun showKeyboard(inputMethodManager: InputMethodManager?) {
        inputMethodManager?.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    private fun hideKeyboard(inputMethodManager: InputMethodManager?) {
        // Uses the field's window token to choose which window's input to hide.
        inputMethodManager?.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * Places the cursor after the last character of the new content.
     */
    fun setEditTextContent(content: String) {
        editText?.setText(content)
        editText?.setSelection(content.length)
    }

    fun updateTextBoxLayout(editTextInfo: TextBoxLayoutInfo?) {
        // With null info the box keeps its current rotation, position and visibility. Otherwise it
        // is rotated and shown before it is placed.
        if (editTextInfo == null) return
        val rotation = editTextInfo.rotation()
        textBoxView.rotation = rotation
        setTextBoxVisible(true)

        val lp = textBoxView.layoutParams as LayoutParams
        val parentWidth = editTextInfo.parentWidth()
        val viewWidth = editTextInfo.viewWidth()
        val parentHeight = editTextInfo.parentHeight()
        val viewHeight = editTextInfo.viewHeight()
        val parentLeft = editTextInfo.parentLeft()
        // Centres the view in its parent and then shifts it by a fraction of its width. For
        // example, parentWidth 1000, viewWidth 400 and offsetXRatio 0.1 give 300 + 40 = 340.
        val relativeLeft = (parentWidth - viewWidth) / 2 +
                (editTextInfo.viewWidth() * editTextInfo.offsetXRatio()).toInt()
        val centeredTop = editTextInfo.parentTop() + (parentHeight - viewHeight) / 2
        val offsetTop = (editTextInfo.viewHeight() * editTextInfo.offsetYRatio()).toInt()

        lp.leftMargin = relativeLeft + parentLeft - horizontalPadding
        // A negative vertical offset is ignored: the top stays at centeredTop, and the padding is
        // not subtracted either.
        if (offsetTop < 0) {
            lp.topMargin = centeredTop
        } else {
            // For example, parentTop 50, parentHeight 800, viewHeight 200, offsetYRatio 0.25 and
            // verticalPadding 8 give 350 + 50 - 8 = 392.
            lp.topMargin = centeredTop + offsetTop - verticalPadding
        }
        // The scaled view width plus padding on both sides. For example, 400 × 1.5 + 2 × 10 gives
        // 620.
        lp.width = ((editTextInfo.viewWidth() * editTextInfo.widthScale()).toInt() +
                horizontalPadding * 2)
        lp.height = ((editTextInfo.viewHeight() * editTextInfo.heightScale()).toInt() +
                verticalPadding * 2)
        textBoxView.layoutParams = lp
    }

}
