/*
 * Builds a sticker edit panel with a duration row and, when showTextEdit is set, a text-edit row.
 * Tapping either row dismisses the panel before invoking the matching callback.
 */
package unnamed

import android.view.View
import com.ss.ugc.android.editor.main.R

class TextStickerEditPanel(
    targetView: View,
    callback: StickerEditCallback?,
    var showTextEdit: Boolean = true
) : BaseEditPanel(targetView, callback) {

    override fun createContentView(): View {
        val rootView = createContainerLayout()
        val durationLayout = createItemRow(
            R.drawable.set_duration_icon,
            R.string.ck_creation_edit_sticker_duration
        )
        // When showTextEdit is false this stays null, so it gets no click listener and is never
        // added.
        val textEditLayout = if (showTextEdit) {
            createItemRow(
                R.drawable.lark_text_edit_icon,
                R.string.creation_edit_text_edit
            )
        } else null

        durationLayout.setOnClickListener {
            dismiss()
            callback?.onSetDuration()
        }

        textEditLayout?.setOnClickListener {
            dismiss()
            callback?.onEditText()
        }

        if (isDurationVisible()) {
            rootView.addView(durationLayout)
        }

        // The divider is added only when both rows are shown, so it never appears beside a single
        // row.
        if (isDurationVisible() && showTextEdit) {
            val divider = createDividerView()
            rootView.addView(divider)
        }
        if (showTextEdit) {
            textEditLayout?.let { rootView.addView(it) }
        }

        return rootView
    }

}
