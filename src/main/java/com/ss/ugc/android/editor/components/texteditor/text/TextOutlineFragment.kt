/*
 * Lets the user set an outline color and width on the current text sticker. Colors are fetched
 * from the resource provider's "color" list into a ColorSelectContainer. Choosing a color sets the
 * outline color and shows the width slider. Choosing none sets a zero color vector, hides the
 * slider and sets width 0. Slider positions 0 to 100 map linearly to widths 0 to 0.15, and each
 * change refreshes the sticker with updateTextSticker(true).
 */
package com.ss.ugc.android.editor.components.texteditor.text

import android.os.Bundle
import android.view.View
import com.bytedance.ies.nle.editor_jni.VecFloat
import com.ss.ugc.android.editor.base.fragment.BaseFragment
import com.ss.ugc.android.editor.base.resource.ResourceItem
import com.ss.ugc.android.editor.base.view.CircleSeekBar
import com.ss.ugc.android.editor.base.viewmodel.StickerViewModel
import com.ss.ugc.android.editor.bottom.weight.colorselect.ColorSelectContainer
import com.ss.ugc.android.editor.components.R
import unnamed.EditorSdk
import unnamed.EditViewModelFactory
import unnamed.OnColorSelectedListener
import unnamed.OnSliderChangeListener
import unnamed.ResourceListCallback

class TextOutlineFragment : BaseFragment() {
    private val resourceProvider = EditorSdk.instance.resourceProvider
    override fun getContentViewLayoutId() = R.layout.editor_components_ck_texteditor_text_sticker_outline

    private lateinit var viewModel: StickerViewModel
    private var colorSelectContainer: ColorSelectContainer? = null
    private var widthContainer: View? = null
    private var outlineWidthBar: CircleSeekBar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = EditViewModelFactory.viewModelProvider(this).get(StickerViewModel::class.java)
        colorSelectContainer = view.findViewById(R.id.color_select_container)
        widthContainer = view.findViewById(R.id.ll_outline_width_container)
        outlineWidthBar = view.findViewById(R.id.bar_sticker_outline_width)
        // The slider starts at 40, which maps to width 40 / 100 * 0.15 = 0.06 until it is moved.
        outlineWidthBar?.setCurrPosition(DEFAULT_PROGRESS)
        loadColors()
        colorSelectContainer?.setColorSelectedListener(object :
            OnColorSelectedListener {
            override fun onColorSelected(item: ResourceItem?) {
                val sticker = viewModel.curSticker()
                if (sticker != null) {
                    // A null item becomes four zeros.
                    sticker.getStyle().setOutlineColorVector(VecFloat(item?.color ?: mutableListOf(0f, 0f, 0f, 0f)))
                    if (item == null) {
                        widthContainer?.visibility = View.GONE
                        sticker.getStyle().setOutlineWidth(0f)
                    } else {
                        widthContainer?.visibility = View.VISIBLE
                        // The width is rebuilt from the slider's current position, so re-enabling
                        // an outline keeps the last chosen width. The float division avoids
                        // integer truncation: 40 / 100f gives 0.4, not 0.
                        sticker.getStyle().setOutlineWidth((outlineWidthBar?.currPosition
                            ?: DEFAULT_PROGRESS) / MAX_PROGRESS.toFloat() * OUTLINE_WIDTH_SCALE)
                    }
                }
                // Called even when there is no current sticker.
                viewModel.updateTextSticker(true)
            }
        })
        outlineWidthBar?.setOnSliderChangeListener(object : OnSliderChangeListener {
            override fun onBegin(status: Int) {
            }

            override fun onChanged(pos: Int) {
                // Reads currPosition from the bar instead of the callback's pos argument, e.g.
                // position 80 gives 0.12.
                viewModel.curSticker()?.let { sticker ->
                    sticker.getStyle().setOutlineWidth((outlineWidthBar?.currPosition
                        ?: DEFAULT_PROGRESS) / MAX_PROGRESS.toFloat() * OUTLINE_WIDTH_SCALE)
                }
                viewModel.updateTextSticker(true)
            }
        })
    }

    private fun loadColors() {
        // The list arrives through a callback; nothing is shown if the provider is null.
        resourceProvider?.fetchTextList("color", ResourceListCallback<ResourceItem> {
            colorSelectContainer?.setColorList(it, true)
        })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only closes the color panel when the fragment becomes hidden; becoming visible does not
        // reopen it.
        colorSelectContainer?.let { colorSelectContainer -> if (!isVisibleToUser) colorSelectContainer.hidePanel() }
    }

    companion object {
        const val MAX_PROGRESS = 100
        const val DEFAULT_PROGRESS = 40
        const val OUTLINE_WIDTH_SCALE = 0.15f
    }
}
