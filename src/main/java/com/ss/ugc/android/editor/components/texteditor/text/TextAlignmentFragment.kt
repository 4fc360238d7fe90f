/*
 * Edits the current text sticker's alignment, character spacing and line gap. Each control writes
 * directly into the style of the sticker returned by StickerViewModel.curSticker(). It then calls
 * updateTextSticker so the change is applied. When there is no current sticker the style is left
 * untouched, but the update call still runs. The six alignment buttons share one click handler,
 * and the two sliders convert between integer progress and spacing in steps of 1/20.
 */
package com.ss.ugc.android.editor.components.texteditor.text

import android.os.Bundle
import android.view.View
import com.ss.ugc.android.editor.base.fragment.BaseFragment
import com.ss.ugc.android.editor.base.view.CircleSeekBar
import com.ss.ugc.android.editor.base.viewmodel.StickerViewModel
import com.ss.ugc.android.editor.components.R
import unnamed.OnSliderChangeListener
import unnamed.EditViewModelFactory
import kotlin.math.roundToInt

class TextAlignmentFragment : BaseFragment(), View.OnClickListener {
    private lateinit var stickerViewModel: StickerViewModel

    private var alignLeftButton: View? = null
    private var alignCenterButton: View? = null
    private var alignRightButton: View? = null

    private var alignTopButton: View? = null
    private var alignVCenterButton: View? = null
    private var alignBottomButton: View? = null

    private var charSpacingBar: CircleSeekBar? = null
    private var lineGapBar: CircleSeekBar? = null


    override fun getLayoutId(): Int {
        return R.layout.editor_components_ck_texteditor_text_sticker_align
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        stickerViewModel = EditViewModelFactory.viewModelProvider(this).get(StickerViewModel::class.java)

        alignLeftButton = view.findViewById(R.id.btn_align_left)
        alignCenterButton = view.findViewById(R.id.btn_align_center)
        alignRightButton = view.findViewById(R.id.btn_align_right)

        alignTopButton = view.findViewById(R.id.btn_align_top)
        alignVCenterButton = view.findViewById(R.id.btn_align_v_center)
        alignBottomButton = view.findViewById(R.id.btn_align_bottom)

        charSpacingBar = view.findViewById(R.id.bar_text_char_spacing)
        lineGapBar = view.findViewById(R.id.bar_text_line_gap)

        // With the divide-by-20 mapping, a range of -10 to 100 lets spacing and line gap run from
        // -0.5 to 5.0.
        charSpacingBar?.setRange(-10, 100)
        lineGapBar?.setRange(-10, 100)
        stickerViewModel.curSticker()?.run {
            // Opening the panel sets the bars from the current sticker's spacing and line gap.
            // Progress maps to spacing by dividing by 20, e.g. 10 gives 0.5, so spacing is
            // multiplied by 20 here.
            charSpacingBar?.setCurrPosition((style.charSpacing * 20.0f).roundToInt())
            lineGapBar?.setCurrPosition((style.lineGap * 20.0f).roundToInt())
        }

        alignLeftButton?.setOnClickListener(this)
        alignCenterButton?.setOnClickListener(this)
        alignRightButton?.setOnClickListener(this)
        alignTopButton?.setOnClickListener(this)
        alignVCenterButton?.setOnClickListener(this)
        alignBottomButton?.setOnClickListener(this)

        charSpacingBar?.setOnSliderChangeListener(object : OnSliderChangeListener {
            override fun onBegin(progress: Int) {

            }

            override fun onChanged(progress: Int) {
                // Float division keeps the fraction. For example, progress 30 sets charSpacing to
                // 1.5, and progress -10 sets it to -0.5.
                stickerViewModel.curSticker()?.run { style.charSpacing = (progress / 20.0f) }
                stickerViewModel.updateTextSticker()
            }
        })
        lineGapBar?.setOnSliderChangeListener(object : OnSliderChangeListener {
            override fun onBegin(progress: Int) {

            }

            override fun onChanged(progress: Int) {
                // The same mapping applies to line gap: progress 40 gives 2.0.
                stickerViewModel.curSticker()?.run { style.lineGap = (progress / 20.0f) }
                stickerViewModel.updateTextSticker()
            }
        })
    }

    /**
     * Every button first clears all six selections, so at most one stays highlighted. The tapped
     * button sets an alignType and typeSettingKind pair. The left, center and right row uses
     * typeSettingKind 0, and the top, vertical-center and bottom row uses typeSettingKind 1.
     */
    override fun onClick(view: View?) {
        resetSelection()
        stickerViewModel.curSticker()?.run {
            when (view) {
                alignLeftButton -> {
                    style.alignType = 0
                    style.typeSettingKind = 0
                }
                alignCenterButton -> {
                    style.alignType = 1
                    style.typeSettingKind = 0
                }
                alignRightButton -> {
                    style.alignType = 2
                    style.typeSettingKind = 0
                }
                alignTopButton -> {
                    style.alignType = 3
                    style.typeSettingKind = 1
                }
                alignVCenterButton -> {
                    // Vertical center reuses alignType 1, the same as horizontal center. Only
                    // typeSettingKind tells the two apart.
                    style.alignType = 1
                    style.typeSettingKind = 1
                }
                alignBottomButton -> {
                    style.alignType = 4
                    style.typeSettingKind = 1
                }
            }
            // The tapped button is marked only when a current sticker exists. Otherwise
            // resetSelection leaves every button unselected.
            view?.isSelected = true
        }
        // This call is outside the run block, so it happens even when curSticker() returns null.
        stickerViewModel.updateTextSticker()
    }

    private fun resetSelection() {
        alignLeftButton?.isSelected = false
        alignCenterButton?.isSelected = false
        alignRightButton?.isSelected = false

        alignTopButton?.isSelected = false
        alignVCenterButton?.isSelected = false
        alignBottomButton?.isSelected = false
    }

}
