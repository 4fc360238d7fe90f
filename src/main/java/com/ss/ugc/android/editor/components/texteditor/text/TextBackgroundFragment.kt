/*
 * Lets the user set the background colour and transparency of the current text sticker. The colour
 * list comes from the SDK resource provider and is shown in a colour container. Picking a colour
 * or moving the seek bar writes a four-value RGBA vector into the sticker style's
 * backgroundColorVector. The sticker view model is then asked to update the text sticker.
 */
package com.ss.ugc.android.editor.components.texteditor.text

import android.os.Bundle
import android.view.View
import com.bytedance.ies.nle.editor_jni.VecFloat
import com.ss.ugc.android.editor.base.fragment.BaseFragment
import com.ss.ugc.android.editor.base.resource.ResourceItem
import com.ss.ugc.android.editor.base.resource.base.IResourceProvider
import com.ss.ugc.android.editor.base.view.CircleSeekBar
import com.ss.ugc.android.editor.base.viewmodel.StickerViewModel
import com.ss.ugc.android.editor.bottom.weight.colorselect.ColorSelectContainer
import com.ss.ugc.android.editor.components.R
import unnamed.EditorSdk
import unnamed.EditViewModelFactory
import unnamed.OnColorSelectedListener
import unnamed.OnSliderChangeListener
import unnamed.ResourceListCallback

class TextBackgroundFragment : BaseFragment() {

    companion object {
        const val DEFAULT_PROGRESS = 100
        const val MAX_PROGRESS = 100
    }

    override fun getLayoutId(): Int =
        R.layout.editor_components_ck_texteditor_text_sticker_background

    /**
     * Null when the SDK has no provider; the colour list is then never loaded.
     */
    private val resourceProvider: IResourceProvider? =
            EditorSdk.instance.resourceProvider

    private lateinit var stickerViewModel: StickerViewModel

    private var colorSelectContainer: ColorSelectContainer? = null
    private var transparencySeekBar: CircleSeekBar? = null
    private var transparencyContainer: View? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stickerViewModel =
            EditViewModelFactory.viewModelProvider(this).get(StickerViewModel::class.java)

        colorSelectContainer = view.findViewById(R.id.color_select_container)
        transparencyContainer = view.findViewById(R.id.ll_bg_transparency_container)
        transparencySeekBar = view.findViewById(R.id.bar_sticker_background_transparency)
        // The bar starts at full opacity each time the view is created, not at the sticker's saved
        // alpha.
        transparencySeekBar?.setCurrPosition(DEFAULT_PROGRESS)
        loadColorList()
        colorSelectContainer?.setColorSelectedListener(object : OnColorSelectedListener {
            override fun onColorSelected(colorItem: ResourceItem?) {
                stickerViewModel.curSticker()?.apply {
                    // A null item is the no-colour choice and falls back to all-zero RGBA.
                    val colorList = colorItem?.color ?: mutableListOf(0f, 0f, 0f, 0f)
                    val alpha: Float
                    if (colorItem != null) {
                        // not no_color
                        transparencyContainer?.visibility = View.VISIBLE
                        // Alpha is the bar position over 100; for example, position 40 gives 0.4.
                        // A missing bar counts as 100, giving 1.0.
                        alpha = (transparencySeekBar?.currPosition ?: DEFAULT_PROGRESS) /
                                MAX_PROGRESS.toFloat()
                    } else {
                        transparencyContainer?.visibility = View.GONE
                        // With no colour the background becomes fully transparent, and the
                        // transparency control is hidden.
                        alpha = 0f
                    }

                    // Keeps only the first three (RGB) values and appends the new alpha, so the
                    // colour list needs at least three entries. For example, [1, 0, 0, 1] at
                    // position 40 becomes [1, 0, 0, 0.4].
                    val rgba = colorList.subList(0, 3).toMutableList().apply {
                        add(alpha)
                    }

                    style.backgroundColorVector = VecFloat(rgba)
                }
                // Runs even when there is no current sticker.
                stickerViewModel.updateTextSticker(true)
            }
        })
        transparencySeekBar?.setOnSliderChangeListener(object : OnSliderChangeListener {
            override fun onChanged(progress: Int) {
                // Keeps the sticker's current RGB and replaces only the alpha, so it depends on a
                // colour having already set a vector of at least three values.
                stickerViewModel.curSticker()?.apply {
                    val alpha: Float =
                        (transparencySeekBar?.currPosition
                            ?: DEFAULT_PROGRESS) / MAX_PROGRESS.toFloat()

                    val rgba = style.backgroundColorVector.subList(0, 3).apply {
                        add(alpha)
                    }

                    style.backgroundColorVector = VecFloat(rgba)
                }
                stickerViewModel.updateTextSticker(true)
            }

            override fun onBegin(progress: Int) {
            }

        })
    }

    private fun loadColorList() {
        // The container is filled only when the provider hands back the list through the callback.
        resourceProvider?.fetchTextList("color", ResourceListCallback { list ->
            colorSelectContainer?.setColorList(list, true)
        })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        colorSelectContainer?.apply {
            // Closes the colour panel when the fragment stops being visible; making it visible
            // again does nothing here.
            if (isVisibleToUser.not()) {
                hidePanel()
            }
        }
    }
}
