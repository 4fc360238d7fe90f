/*
 * Drives the shadow panel of the text sticker editor, made of a color list and four circular
 * sliders for transparency, smoothing, offset distance and angle. Each user change reads the
 * current sticker from StickerViewModel, writes shadow fields on its style, then calls
 * updateTextSticker(true). Picking a color applies all four slider values at once, while each
 * slider listener rewrites only its own field. Offsets are divided by SHADOW_SCALE before being
 * stored, and the lateinit view model must be set before any listener fires.
 */
package com.ss.ugc.android.editor.components.texteditor.text

import android.os.Bundle
import android.view.View
import com.bytedance.ies.nle.editor_jni.NLEStyText
import com.bytedance.ies.nle.editor_jni.VecFloat
import com.ss.ugc.android.editor.base.fragment.BaseFragment
import com.ss.ugc.android.editor.base.resource.ResourceItem
import com.ss.ugc.android.editor.base.resource.base.IResourceProvider
import com.ss.ugc.android.editor.base.view.CircleSeekBar
import com.ss.ugc.android.editor.base.viewmodel.StickerViewModel
import com.ss.ugc.android.editor.bottom.weight.colorselect.ColorSelectContainer
import com.ss.ugc.android.editor.components.R
import unnamed.OnColorSelectedListener
import unnamed.EditViewModelFactory
import unnamed.EditorSdk
import unnamed.OnSliderChangeListener
import unnamed.ResourceListCallback
import unnamed.ShadowOffset

class TextShadowFragment : BaseFragment() {

    /**
     * Defaults are bar positions: transparency, smoothing and offset run from 0 to MAX_PROGRESS,
     * and the angle bar runs from -180 to 180.
     */
    companion object {
        const val MAX_PROGRESS = 100
        const val DEFAULT_TRANSPARENCY = 75
        const val DEFAULT_SMOOTHING = 40
        const val DEFAULT_OFFSET = 15
        const val DEFAULT_ANGLE = 45
        /**
         * Divisor applied to offsets, and to smoothing when it is set through the color picker;
         * for example, an offset x of 18 is stored as 1.0.
         */
        const val SHADOW_SCALE = 18f
    }

    private var colorSelectContainer: ColorSelectContainer? = null
    private var transparencyContainer: View? = null
    private var smoothingContainer: View? = null
    private var offsetContainer: View? = null
    private var angleContainer: View? = null
    private var transparencyBar: CircleSeekBar? = null
    private var smoothingBar: CircleSeekBar? = null
    private var offsetBar: CircleSeekBar? = null
    private var angleBar: CircleSeekBar? = null

    /**
     * Read once when the fragment is constructed; when it is null, no color list is requested.
     */
    private val resourceProvider: IResourceProvider? =
        EditorSdk.instance.resourceProvider

    private lateinit var stickerViewModel: StickerViewModel

    override fun getLayoutId() = R.layout.editor_components_ck_texteditor_text_sticker_shadow

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: bindViews fills the fields that the next two calls use, and
        // setupSeekBars sets stickerViewModel, which every listener reads.
        bindViews(view)
        setupSeekBars()
        setupListeners()
    }

    private fun bindViews(root: View) {
        colorSelectContainer = root.findViewById(R.id.color_select_container)
        transparencyContainer = root.findViewById(R.id.ll_shadow_transparency_container)
        smoothingContainer = root.findViewById(R.id.ll_shadow_smoothing_container)
        offsetContainer = root.findViewById(R.id.ll_shadow_offset_container)
        angleContainer = root.findViewById(R.id.ll_shadow_angle_container)
        transparencyBar = root.findViewById(R.id.bar_sticker_shadow_transparency)
        smoothingBar = root.findViewById(R.id.bar_sticker_shadow_smoothing)
        offsetBar = root.findViewById(R.id.bar_sticker_shadow_offset)
        angleBar = root.findViewById(R.id.bar_sticker_shadow_angle)
    }

    /**
     * Initializes the lateinit stickerViewModel, requests the colors and puts each bar at its
     * constant default; the bars are not read back from the current sticker's style.
     */
    private fun setupSeekBars() {
        stickerViewModel = EditViewModelFactory.viewModelProvider(this)
            .get(StickerViewModel::class.java)
        loadColorList()
        transparencyBar?.run {
            setRange(0, MAX_PROGRESS)
            setCurrPosition(DEFAULT_TRANSPARENCY)
        }
        smoothingBar?.run {
            setRange(0, MAX_PROGRESS)
            setCurrPosition(DEFAULT_SMOOTHING)
        }
        offsetBar?.run {
            setRange(0, MAX_PROGRESS)
            setCurrPosition(DEFAULT_OFFSET)
        }
        angleBar?.run {
            setRange(-180, 180)
            setCurrPosition(DEFAULT_ANGLE)
        }
    }

    private fun loadColorList() {
        resourceProvider?.fetchTextList("color", object : ResourceListCallback<ResourceItem> {
            override fun onResult(list: List<ResourceItem>) {
                colorSelectContainer?.setColorList(list, true)
            }
        })
    }

    private fun setupListeners() {
        colorSelectContainer?.setColorSelectedListener(object : OnColorSelectedListener {
            override fun onColorSelected(colorItem: ResourceItem?) {
                val sticker = stickerViewModel.curSticker()
                sticker?.run {
                    // A null item means no shadow, and its color falls back to four zeros so that
                    // the subList below still finds three components.
                    val rgb = colorItem?.color ?: mutableListOf(0f, 0f, 0f, 0f)
                    // Alpha comes from the transparency bar, so position 75 gives 0.75; with no
                    // color the alpha is 0, the shadow is switched off and its four slider rows
                    // are hidden.
                    val alpha = when (colorItem) {
                        null -> {
                            setShadowControlsVisible(false)
                            getStyle().setShadow(false)
                            0f
                        }
                        else -> {
                            setShadowControlsVisible(true)
                            getStyle().setShadow(true)
                            (transparencyBar?.currPosition ?: DEFAULT_TRANSPARENCY) / 100f
                        }
                    }
                    // Keeps the first three components as RGB and appends the alpha, giving RGBA
                    // that NLEStyText converts to ARGB before it is stored.
                    val rgba = rgb.subList(0, 3).toMutableList().apply { add(alpha) }
                    getStyle().setShadowColor(NLEStyText.RGBA2ARGB(VecFloat(rgba)))

                    // smoothing
                    val smoothing =
                        (smoothingBar?.currPosition ?: DEFAULT_SMOOTHING) / 100f
                    (smoothing * 3f / SHADOW_SCALE)
                        .apply { getStyle().setShadowSmoothing(this) }

                    // offset distance and angle are turned into x/y offsets
                    val offset = ShadowOffset.fromPolar(
                            offsetBar?.currPosition ?: DEFAULT_OFFSET,
                            angleBar?.currPosition ?: DEFAULT_ANGLE
                        )
                    // Both offsets are divided by SHADOW_SCALE, as in the offset and angle
                    // listeners; the smoothing above becomes position/100*3/18, so 40 gives about
                    // 0.067.
                    getStyle().setShadowOffsetX(offset.x / SHADOW_SCALE)
                    getStyle().setShadowOffsetY(offset.y / SHADOW_SCALE)
                }
                // Runs even when no sticker is selected.
                stickerViewModel.updateTextSticker(true)
            }
        })

        transparencyBar?.setOnSliderChangeListener(object : OnSliderChangeListener {
            override fun onChanged(value: Int) {
                val sticker = stickerViewModel.curSticker()
                sticker?.run {
                    val alpha =
                        (transparencyBar?.currPosition ?: DEFAULT_TRANSPARENCY) / 100f
                    // Uses the bar's current position rather than the value argument, keeps the
                    // stored RGB and replaces only the alpha, so position 50 gives 0.5.
                    val rgba = getStyle().getShadowColorVector().subList(0, 3).apply { add(alpha) }
                    getStyle().setShadowColorVector(VecFloat(rgba))
                }
                stickerViewModel.updateTextSticker(true)
            }

            override fun onBegin(value: Int) {}
        })

        smoothingBar?.setOnSliderChangeListener(object : OnSliderChangeListener {
            override fun onChanged(value: Int) {
                stickerViewModel.curSticker()?.run {
                    // Here smoothing is value/100*3 with no SHADOW_SCALE divisor, so position 40
                    // gives 1.2.
                    getStyle().setShadowSmoothing(value / 100f * 3f)
                }
                stickerViewModel.updateTextSticker(true)
            }

            override fun onBegin(value: Int) {}
        })

        offsetBar?.setOnSliderChangeListener(object : OnSliderChangeListener {
            override fun onChanged(value: Int) {
                stickerViewModel.curSticker()?.run {
                    // The new distance is paired with the angle bar's current position, so the
                    // shadow's direction is kept.
                    val offset = ShadowOffset.fromPolar(
                            value,
                            angleBar?.currPosition ?: DEFAULT_ANGLE
                        )
                    this.getStyle().setShadowOffsetX(offset.x / SHADOW_SCALE)
                    this.getStyle().setShadowOffsetY(offset.y / SHADOW_SCALE)
                }
                stickerViewModel.updateTextSticker(true)
            }

            override fun onBegin(value: Int) {}
        })

        angleBar?.setOnSliderChangeListener(object : OnSliderChangeListener {
            override fun onChanged(value: Int) {
                stickerViewModel.curSticker()?.run {
                    // Mirrors the offset listener: the new angle is paired with the offset bar's
                    // current distance.
                    val offset = ShadowOffset.fromPolar(
                            offsetBar?.currPosition ?: DEFAULT_OFFSET,
                            value
                        )
                    this.getStyle().setShadowOffsetX(offset.x / SHADOW_SCALE)
                    this.getStyle().setShadowOffsetY(offset.y / SHADOW_SCALE)
                }
                stickerViewModel.updateTextSticker(true)
            }

            override fun onBegin(value: Int) {}
        })
    }

    /**
     * GONE removes the rows from the layout entirely; it is called only from the color listener.
     */
    private fun setShadowControlsVisible(show: Boolean) {
        transparencyContainer?.visibility = if (show) View.VISIBLE else View.GONE
        smoothingContainer?.visibility = if (show) View.VISIBLE else View.GONE
        offsetContainer?.visibility = if (show) View.VISIBLE else View.GONE
        angleContainer?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
