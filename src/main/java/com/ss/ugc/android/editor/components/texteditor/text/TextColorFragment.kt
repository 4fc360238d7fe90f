/*
 * Edits the text colour, opacity and font size of the current text sticker. colorType comes from
 * the fragment arguments and defaults to text colour. Only for that type is the stub inflated and
 * the colour container and both sliders found; otherwise they stay null and no listeners attach.
 * Picking a colour and moving the opacity slider both rebuild the RGBA vector through
 * updateTextColor. The size slider scales a base font size that is captured once during setup.
 * Every change is pushed with updateTextSticker(true), and size changes also pass
 * CommitLevel.COMMIT.
 */
package com.ss.ugc.android.editor.components.texteditor.text

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.VecFloat
import com.ss.ugc.android.editor.base.fragment.BaseFragment
import com.ss.ugc.android.editor.base.resource.ResourceItem
import com.ss.ugc.android.editor.base.resource.base.IResourceProvider
import com.ss.ugc.android.editor.base.view.CircleSeekBar
import com.ss.ugc.android.editor.base.viewmodel.StickerViewModel
import com.ss.ugc.android.editor.bottom.weight.colorselect.ColorSelectContainer
import com.ss.ugc.android.editor.core.api.CommitLevel
import com.ss.ugc.android.editor.components.R
import unnamed.OnColorSelectedListener
import unnamed.OnSliderChangeListener
import unnamed.ResourceListCallback
import unnamed.EditorSdk
import unnamed.EditViewModelFactory
import kotlin.math.max

class TextColorFragment : BaseFragment() {
    /**
     * Read lazily on first use, so the arguments must be set before the view is created.
     */
    private val colorType by lazy {
        arguments?.getString(COLOR_TYPE_KEY) ?: COLOR_TEXT_TYPE
    }

    /**
     * Captured once in setupStickerControls. Sizes are scaled from this value, not from the
     * sticker's latest size, so slider position 50 restores the size the sticker had at setup.
     */
    private var baseFontSize = 0L
    private val resourceProvider: IResourceProvider? = EditorSdk.instance.resourceProvider

    private var transparencySeekBar: CircleSeekBar? = null
    private var colorSelectContainer: ColorSelectContainer? = null
    private var sizeSeekBar: CircleSeekBar? = null
    private lateinit var textStub: ViewStub
    private lateinit var stickerViewModel: StickerViewModel

    override fun getLayoutId(): Int {
        return R.layout.editor_components_ck_texteditor_text_sticker_color
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        textStub = view.findViewById(R.id.vs_text_sticker_text)

        stickerViewModel = EditViewModelFactory.viewModelProvider(this).get(StickerViewModel::class.java)

        // Inflation must come first, because setupStickerControls only attaches listeners to
        // controls that already exist.
        inflateColorViews()
        setupStickerControls()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Closes the colour panel when this page is hidden.
        if (!isVisibleToUser) {
            colorSelectContainer?.hidePanel()
        }
    }

    private fun inflateColorViews() {
        if (colorType == COLOR_TEXT_TYPE) {
            val view = textStub.inflate()
            colorSelectContainer = view.findViewById(R.id.color_select_container)
            transparencySeekBar = view.findViewById(R.id.bar_sticker_transparency)
            sizeSeekBar = view.findViewById(R.id.bar_sticker_size)
            // The sliders start at 100 (opaque) and 50 (unchanged size) whatever the sticker's
            // actual alpha and size are.
            transparencySeekBar?.setCurrPosition(DEFAULT_TRANSPARENCY_PROGRESS)
            sizeSeekBar?.setCurrPosition(DEFAULT_SIZE_PROGRESS)
        }
    }

    private fun setupStickerControls() {
        // Falls back to 15 when there is no current sticker or style.
        baseFontSize = stickerViewModel.curSticker()?.style?.fontSize ?: 15L

        resourceProvider?.fetchTextList("color", object : ResourceListCallback<ResourceItem> {
            override fun onResult(list: List<ResourceItem>) {
                colorSelectContainer?.setColorList(list, false)
            }
        })

        colorSelectContainer?.setColorSelectedListener(object : OnColorSelectedListener {
            override fun onColorSelected(resourceItem: ResourceItem?) {
                // Selections are ignored when no sticker is current.
                stickerViewModel.curSticker()?.also { sticker ->
                    when (colorType) {
                        COLOR_TEXT_TYPE -> {
                            updateTextColor(sticker, resourceItem)
                        }
                    }
                    stickerViewModel.updateTextSticker(true)
                }
            }
        })

        transparencySeekBar?.setOnSliderChangeListener(object : OnSliderChangeListener {
            override fun onChangedFinished(curr: Int) {
            }

            // This runs on every slider move. It keeps the current RGB and takes only the alpha
            // from the slider.
            override fun onChanged(curr: Int) {
                stickerViewModel.curSticker()?.also { sticker ->
                    when (colorType) {
                        COLOR_TEXT_TYPE -> {
                            updateTextColor(sticker)
                        }
                    }
                    stickerViewModel.updateTextSticker(true)
                }
            }

        })

        sizeSeekBar?.setOnSliderChangeListener(object : OnSliderChangeListener {
            override fun onChangedFinished(curr: Int) {
            }

            override fun onChanged(curr: Int) {
                stickerViewModel.curSticker()?.also { sticker ->
                    when (colorType) {
                        COLOR_TEXT_TYPE -> {
                            updateFontSize(sticker, curr)
                        }
                    }
                    // Unlike the colour paths, size changes pass an explicit commit level.
                    stickerViewModel.updateTextSticker(immediate = true, commitLevel = CommitLevel.COMMIT)
                }
            }
        })
    }

    private fun updateTextColor(stickerInfo: NLESegmentTextSticker, resourceItem: ResourceItem? = null) {
        // Uses the picked item's colour, or the sticker's current colour vector for slider
        // changes. Only the first three entries are used as RGB, so at least three are required.
        val colors = resourceItem?.color ?: stickerInfo.style.textColorVector
        // Divides the integer position by 100F, giving a Float alpha: position 40 gives 0.4, so
        // the vector becomes [r, g, b, 0.4].
        val alphaProgress = (transparencySeekBar?.currPosition ?: DEFAULT_TRANSPARENCY_PROGRESS) / TRANSPARENCY_MAX
        val curColors = colors.subList(0, 3).toMutableList()
        curColors.add(alphaProgress)
        stickerInfo.style.textColorVector = VecFloat(curColors)
        stickerInfo.style.useFlowerDefaultColor = false
    }

    private fun updateFontSize(stickerInfo: NLESegmentTextSticker, curr: Int) {
        // For example, base size 15 at position 100 gives 1500 / 50 = 30. Position 3 gives 0.9,
        // which toLong truncates to 0, and max raises that to 1, so the size never drops below 1.
        val fontSize = max((baseFontSize * curr / SIZE_SCALE_BASE).toLong(), 1L)
        stickerInfo.style.fontSize = fontSize
    }

    companion object {
        const val DEFAULT_SIZE_PROGRESS = 50
        const val SIZE_SCALE_BASE = 50F
        const val DEFAULT_TRANSPARENCY_PROGRESS = 100
        const val COLOR_TYPE_KEY = "color_type"
        const val TRANSPARENCY_MAX = 100F
        const val COLOR_TEXT_TYPE = "color_text"
    }
}
