/*
 * Shows three toggle buttons for the current text sticker: bold, italic and underline. Each button
 * starts selected or not from the sticker's style. A click flips the matching style value and the
 * button's selected state, then asks the view model to update the sticker. Bold and italic use
 * style values: bold width is 0.008 or 0, and italic degree is 10 or 0.
 */
package com.ss.ugc.android.editor.components.texteditor.text

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.ss.ugc.android.editor.base.fragment.BaseFragment
import com.ss.ugc.android.editor.base.viewmodel.StickerViewModel
import com.ss.ugc.android.editor.components.R
import unnamed.EditViewModelFactory

class TextBoldItalicFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.editor_components_ck_texteditor_text_sticker_style2

    private lateinit var stickerViewModel: StickerViewModel

    private lateinit var boldButton: ImageView
    private lateinit var italicButton: ImageView
    private lateinit var underlineButton: ImageView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        boldButton = view.findViewById(R.id.btn_style_bold)
        italicButton = view.findViewById(R.id.btn_style_italic)
        underlineButton = view.findViewById(R.id.btn_style_underline)

        stickerViewModel = EditViewModelFactory.viewModelProvider(this)
            .get(StickerViewModel::class.java)

        stickerViewModel.curSticker()?.let {
            // Bold shows as on only when the flag is set and the width is above zero.
            boldButton.isSelected = it.style.bold && it.style.boldWidth > NO_BOLD_WIDTH
            // Only reads italicDegree after checking that the style has one.
            italicButton.isSelected = it.style.hasItalicDegree() && it.style.italicDegree > NO_STYLE
            underlineButton.isSelected = it.style.underline
        }

        boldButton.setOnClickListener {
            stickerViewModel.curSticker()?.let {
                // The flag flips on its own, while the width is chosen from the current width:
                // above zero it is cleared, otherwise it is set to BOLD_WIDTH.
                it.style.bold = it.style.bold.not()
                if (it.style.boldWidth > NO_BOLD_WIDTH) {
                    it.style.boldWidth = NO_BOLD_WIDTH
                } else {
                    it.style.boldWidth = BOLD_WIDTH
                }
                // Selection is inverted rather than recomputed from the style, so it stays in step
                // only as long as the initial state matched.
                boldButton.isSelected = boldButton.isSelected.not()
            }
            stickerViewModel.updateTextSticker()
        }

        italicButton.setOnClickListener {
            stickerViewModel.curSticker()?.let {
                // Any positive degree counts as italic, and a click clears it to 0; otherwise a
                // click sets it to 10.
                if (it.style.italicDegree > NO_STYLE) {
                    it.style.italicDegree = NO_STYLE.toLong()
                } else {
                    it.style.italicDegree = ITALIC_DEGREE.toLong()
                }
                italicButton.isSelected = italicButton.isSelected.not()
            }
            stickerViewModel.updateTextSticker()
        }

        underlineButton.setOnClickListener {
            stickerViewModel.curSticker()?.let {
                it.style.underline = it.style.underline.not()
                underlineButton.isSelected = underlineButton.isSelected.not()
            }
            // Each button calls update even when there is no current sticker.
            stickerViewModel.updateTextSticker()
        }
    }

    companion object {
        const val BOLD_WIDTH = 0.008f
        const val NO_BOLD_WIDTH = 0.0f
        const val ITALIC_DEGREE = 10
        const val NO_STYLE = 0
    }
}
