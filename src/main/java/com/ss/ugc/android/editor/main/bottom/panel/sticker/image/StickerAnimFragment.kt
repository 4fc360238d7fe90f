/*
 * Lets the user pick entrance, exit or looping animations for the selected sticker and set their
 * durations, writing each choice into the sticker's NLEStyStickerAnim and previewing it. Three
 * resource lists share one panel key and differ only by category, and the radio group shows one
 * list at a time. Entrance and exit durations sit on one two-indicator bar, and the loop duration
 * sits on a separate slider. A looping animation reuses the entrance slot (inAnim, inDuration)
 * with the loop flag set, so picking a loop replaces any entrance and exit, and picking an
 * entrance or exit clears the loop. Each change is committed through updateInfoOrImageSticker,
 * then previewed, then the bars are refreshed.
 */
package com.ss.ugc.android.editor.main.bottom.panel.sticker.image

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLEStyStickerAnim
import com.ss.ugc.android.editor.base.event.InfoStickerOperationType
import com.ss.ugc.android.editor.base.fragment.BasePanelFragment
import com.ss.ugc.android.editor.base.resource.ResourceItem
import com.ss.ugc.android.editor.base.theme.resource.Position
import com.ss.ugc.android.editor.base.view.CircleSeekBar
import com.ss.ugc.android.editor.base.view.MutexSeekBar
import com.ss.ugc.android.editor.base.viewmodel.StickerViewModel
import com.ss.ugc.android.editor.base.viewmodel.adapter.StickerUIViewModel
import com.ss.ugc.android.editor.components.base.model.ResourceModel
import com.ss.ugc.android.editor.components.base.resourceview.ResourceListView
import com.ss.ugc.android.editor.core.AnimationType
import com.ss.ugc.android.editor.main.R
import kotlin.math.min
import kotlin.math.roundToInt
import unnamed.IconConfig
import unnamed.InfoStickerOperationEvent
import unnamed.NullItemConfig
import unnamed.OnSliderChangeListener
import unnamed.ResourceItemClickListener
import unnamed.ResourceListInitListener
import unnamed.ResourceViewConfig
import unnamed.SelectorConfig
import unnamed.TextConfig

class StickerAnimFragment : BasePanelFragment() {

    /**
     * Int classification returned by getAnimType, separate from the AnimationType tab value held
     * in currentType; the DEFAULT_* durations are in bar units, the slot duration divided by 1000.
     */
    companion object {
        // 动画类型
        const val TYPE_NONE = 0
        const val TYPE_IN_ONLY = 1
        const val TYPE_OUT_ONLY = 2
        const val TYPE_IN_OUT = 3
        const val TYPE_LOOP = 4

        const val DEFAULT_IN_DURATION = 500
        const val DEFAULT_OUT_DURATION = 500
        const val DEFAULT_LOOP_DURATION = 600
    }

    private lateinit var uiViewModel: StickerUIViewModel
    private lateinit var viewModel: StickerViewModel

    private var isReady: Boolean = false

    /**
     * Last duration chosen or loaded for each kind, reused as the upper bound when a new animation
     * of that kind is picked.
     */
    private var inMaxDuration = DEFAULT_IN_DURATION
    private var outMaxDuration = DEFAULT_OUT_DURATION
    private var loopDefaultDuration = DEFAULT_LOOP_DURATION
    private var currentType = AnimationType.TYPE_IN

    private lateinit var inAnimList: ResourceListView
    private lateinit var outAnimList: ResourceListView
    private lateinit var loopAnimList: ResourceListView
    private lateinit var animGroup: RadioGroup
    private lateinit var inOutDurationBar: MutexSeekBar
    private lateinit var loopDurationBar: CircleSeekBar

    private lateinit var rbIn: RadioButton
    private lateinit var rbOut: RadioButton
    private lateinit var rbLoop: RadioButton
    private lateinit var inOutLayout: LinearLayout
    private lateinit var loopLayout: LinearLayout

    override fun getContentViewLayoutId(): Int = R.layout.btm_panel_sticker_anim

    /**
     * setupListeners must run before updateCheckedRadio, so that checking a radio goes through
     * onAnimTypeChecked, which shows the matching list and fills the duration bars.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setPanelName(getString(R.string.ck_sticker_animation))
        viewModel = StickerViewModel.getInstance(requireActivity())
        uiViewModel = StickerUIViewModel.getInstance(requireActivity())
        isReady = true

        view?.let { v ->
            animGroup = v.findViewById(R.id.animGroup)
            inAnimList = v.findViewById(R.id.recycler_animation_in)
            outAnimList = v.findViewById(R.id.recycler_animation_out)
            loopAnimList = v.findViewById(R.id.recycler_animation_loop)
            inOutDurationBar = v.findViewById(R.id.bar_inout_duration)
            loopDurationBar = v.findViewById(R.id.bar_loop_duration)
            rbOut = v.findViewById(R.id.rb_out)
            rbLoop = v.findViewById(R.id.rb_loop)
            rbIn = v.findViewById(R.id.rb_in)
            inOutLayout = v.findViewById(R.id.ll_inout_layout)
            loopLayout = v.findViewById(R.id.ll_loop_layout)
        }
        setupListeners()
        updateCheckedRadio()
        updateDurationBars()
    }

    /**
     * Stops any running preview so it does not keep playing while the panel is not in front.
     */
    override fun onPause() {
        super.onPause()
        stopPreview()
    }

    /**
     * Wires the delete observer, the radio group, both duration bars and the three resource lists.
     * Each list seeds its remembered duration and selection from the sticker's current animation
     * once its resources finish loading.
     */
    private fun setupListeners() {

        uiViewModel.infoStickerOperation.observe(this) { onInfoStickerOperation(it) }
        // Anim type radios
        animGroup.setOnCheckedChangeListener { group, id -> onAnimTypeChecked(group, id) }

        // Setup duration bars
        inOutDurationBar.setOnIndicatorChangedListener(object : MutexSeekBar.OnIndicatorChangedListener {
            override fun onStopTracking(i: Int) {}
            override fun onIndicatorChanging(i: Int) {}
            // Value is shown in seconds rounded to one decimal: 1250 gives round(12.5) = 13, so
            // "1.3s".
            override fun getIndicatorText(i: Int): String = ((i / 1000.0f * 10).roundToInt() / 10f).toString() + "s"
            // The value is rounded to tenths, then split into whole and tenth parts: 1234 gives
            // round(12.34) = 12 tenths, so "1.2s".
            override fun getProgressText(i: Int): String = (i / 100.0f).roundToInt().let { "${it / 10}.${it % 10}s" }


            // Bar values are stored multiplied by 1000, which reverses the slot duration divided
            // by 1000 used in updateDurationBars. The new value is also remembered, so a different
            // entrance or exit picked later keeps the length the user chose.
            override fun onIndicatorChanged(area: MutexSeekBar.TouchArea, i: Int) {
                when (area) {
                    MutexSeekBar.TouchArea.LEFT_INDICATOR -> {
                        inMaxDuration = i
                        viewModel.curInfoOrImageSticker()?.animation?.inDuration = i * 1000L
                        viewModel.updateInfoOrImageSticker()
                        startPreview(AnimationType.TYPE_IN)
                    }

                    MutexSeekBar.TouchArea.RIGHT_INDICATOR -> {
                        outMaxDuration = i
                        viewModel.curInfoOrImageSticker()?.animation?.outDuration = i * 1000L
                        viewModel.updateInfoOrImageSticker()
                        startPreview(AnimationType.TYPE_OUT)
                    }
                    else -> {}
                }
            }
        })
        // Both indicators start disabled; updateDurationBars enables only those whose animation is
        // present.
        inOutDurationBar.setEnableLeftIndicator(false)
        inOutDurationBar.setEnableRightIndicator(false)
        loopDurationBar.setOnSliderChangeListener(object : OnSliderChangeListener {
            override fun onChanged(i: Int) {
            }

            override fun getShowText(i: Int): String {
                // Tenths are truncated, not rounded: 1250 gives "1.2s".
                return "${i / 1000}.${i % 1000 / 100}s"
            }

            // Only the final value is applied. A loop stores its length in inDuration, the same
            // field an entrance uses.
            override fun onChangedFinished(i: Int) {
                loopDefaultDuration = i
                viewModel.curInfoOrImageSticker()?.animation?.inDuration = i * 1000L
                viewModel.updateInfoOrImageSticker()
                startPreview(AnimationType.TYPE_ALL)
            }
        })

        // IN animations
        inAnimList.setResourceListInitListener(object : ResourceListInitListener {
            override fun onResourceListInitFinish(resourceList: List<ResourceModel>) {
                // Set duration from current sticker animation if available
                val nleAnim = viewModel.curInfoOrImageSticker()?.animation
                // Only a non-loop animation with an entrance counts: a 300000 inDuration yields
                // 300. Otherwise the default of 500 is used.
                val d = nleAnim?.takeIf { !it.loop }?.inDuration
                inMaxDuration = if (d != null && d > 0 && nleAnim?.inAnim != null) (d / 1000).toInt() else DEFAULT_IN_DURATION
                inAnimList.selectItem(nleAnim?.takeIf { !it.loop }?.inAnim?.resourceFile ?: "")
            }
        })
        val categoryIn = getResourceConfig()?.stickerAnimationConfig?.categoryIn ?: "ruchang"
        inAnimList.initView(buildListConfig(categoryIn), viewLifecycleOwner)
        // Choosing an entrance turns off looping in the model, so the loop list is given an empty
        // path.
        inAnimList.setOnItemClickListener(object : ResourceItemClickListener {
            override fun onItemClick(item: ResourceItem?, position: Int, isApply: Boolean) {
                setInAnim(item)
                inAnimList.selectItem(item?.path ?: "")
                loopAnimList.selectItem("")
            }

        })

        // OUT animations
        outAnimList.setResourceListInitListener(object : ResourceListInitListener {
            override fun onResourceListInitFinish(resourceList: List<ResourceModel>) {
                val nleAnim = viewModel.curInfoOrImageSticker()?.animation
                val d = nleAnim?.takeIf { !it.loop }?.outDuration
                outMaxDuration = if (d != null && d > 0 && nleAnim?.outAnim != null) (d / 1000).toInt() else DEFAULT_OUT_DURATION
                outAnimList.selectItem(nleAnim?.takeIf { !it.loop }?.outAnim?.resourceFile ?: "")
            }
        })
        val categoryOut = getResourceConfig()?.stickerAnimationConfig?.categoryOut ?: "chuchang"
        outAnimList.initView(buildListConfig(categoryOut), viewLifecycleOwner)
        // Choosing an exit also turns off looping, so the loop list is given an empty path.
        outAnimList.setOnItemClickListener(object : ResourceItemClickListener {
            override fun onItemClick(item: ResourceItem?, position: Int, isApply: Boolean) {
                setOutAnim(item)
                outAnimList.selectItem(item?.path ?: "")
                loopAnimList.selectItem("")
            }

        })

        // LOOP animations
        loopAnimList.setResourceListInitListener(object : ResourceListInitListener {
            override fun onResourceListInitFinish(resourceList: List<ResourceModel>) {
                // A non-loop animation is ignored here, so the loop list keeps the default length
                // and gets an empty path.
                val nleAnim = (viewModel.curInfoOrImageSticker()?.animation)?.takeIf { it.loop }
                val d = nleAnim?.inDuration
                loopDefaultDuration = if (d != null && d > 0) (d / 1000).toInt() else DEFAULT_LOOP_DURATION
                loopAnimList.selectItem(nleAnim?.takeIf { it.loop }?.inAnim?.resourceFile ?: "")
            }
        })
        val categoryLoop = getResourceConfig()?.stickerAnimationConfig?.categoryLoop ?: "xunhuan"
        loopAnimList.initView(buildListConfig(categoryLoop), viewLifecycleOwner)
        // A loop replaces both entrance and exit, so both of those lists are given an empty path.
        loopAnimList.setOnItemClickListener(object : ResourceItemClickListener {
            override fun onItemClick(item: ResourceItem?, position: Int, isApply: Boolean) {
                setLoopAnim(item)
                loopAnimList.selectItem(item?.path ?: "")
                inAnimList.selectItem("")
                outAnimList.selectItem("")
            }
        })
    }

    /**
     * Closes the panel once the sticker is deleted, since there is nothing left to edit.
     */
    private fun onInfoStickerOperation(type: InfoStickerOperationEvent?) {
        when (type?.operation) {
            InfoStickerOperationType.DELETE -> {
                closeFragment()
            }
            else -> {}
        }
    }

    /**
     * Shows the list for the checked tab and records which AnimationType to preview.
     * updateDurationBars then decides which bar is visible from both this tab and the sticker's
     * real animation.
     */
    private fun onAnimTypeChecked(group: RadioGroup, checkedId: Int) {
        hideAllLists()
        if (checkedId == R.id.rb_in) {
            inAnimList.setVisibility(View.VISIBLE)
            currentType = AnimationType.TYPE_IN
        } else if (checkedId == R.id.rb_out) {
            outAnimList.setVisibility(View.VISIBLE)
            currentType = AnimationType.TYPE_OUT
        } else if (checkedId == R.id.rb_loop) {
            loopAnimList.setVisibility(View.VISIBLE)
            currentType = AnimationType.TYPE_ALL
        }
        startPreview(currentType)
        updateDurationBars()
    }

    // Helpers
    private fun buildListConfig(category: String): ResourceViewConfig {
        return ResourceViewConfig.Builder()
            .setPanelKey("sticker-animation")
            .setCategoryEnabled(true)
            .setCategoryKey(category)
            .setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
            .setNullItemConfig(
                NullItemConfig(
                    true,
                    R.drawable.bg_text_anim_null_item,
                    true
                )
            )
            .setTextConfig(TextConfig(true, textPosition = Position.DOWN, textSize = 12))
            .setSelectorConfig(
                SelectorConfig(
                    selectorWidth = 56,
                    selectorHeight = 56,
                    selectorIcon = R.drawable.text_anim_item_bg_selected
                )
            )
            .setIconConfig(
                IconConfig(
                    iconWidth = 50,
                    iconHeight = 50,
                    roundRadius = 25,
                    placeHolder = R.drawable.editor_uibase_transparent_holder
                )
            )
            .build()
    }

    /**
     * A null item or an empty path clears the entrance and resets its remembered length. Otherwise
     * it reuses the existing animation object, keeping any exit. The length is capped by the slot:
     * with slot duration 300000 the cap is 300, and min(300, 500) gives 300, stored as 300000.
     */
    private fun setInAnim(item: ResourceItem?) {
        viewModel.curTrackSlot()?.let { slot ->
            val duration = min((slot.duration / 1000f).toInt(), inMaxDuration)
            viewModel.curInfoOrImageSticker()
            viewModel.curInfoOrImageSticker()?.let { sticker ->
                val res = item?.path?.takeIf { it.isNotEmpty() }
                if (res != null && item != null) {
                    // Setting loop to false turns a former loop into a plain entrance, because a
                    // loop also keeps its resource in inAnim.
                    val nleAnim = sticker.animation ?: NLEStyStickerAnim()
                    nleAnim.loop = false
                    nleAnim.inAnim = NLEResourceNode().apply {
                        resourceFile = res
                        resourceId = item.resourceId
                        resourceType = NLEResType.ANIMATION_STICKER
                    }
                    nleAnim.inDuration = duration * 1000L
                    sticker.animation = nleAnim
                } else {
                    // If the sticker has no animation object, this yields null and the sticker
                    // keeps none.
                    val nleAnim = sticker.animation?.apply {
                        loop = false
                        inAnim = null
                        inDuration = 0
                    }
                    sticker.animation = nleAnim
                    inOutDurationBar.setEnableLeftIndicator(false)
                    inMaxDuration = DEFAULT_IN_DURATION
                }
                viewModel.updateInfoOrImageSticker()
                viewModel.startStickerAnimationPreview(slot, AnimationType.TYPE_IN)
            }
            updateDurationBars()
        }
    }

    /**
     * Mirrors setInAnim for the exit slot. It also drops the entrance when the sticker was
     * looping, because that entrance was really the loop.
     */
    private fun setOutAnim(item: ResourceItem?) {
        viewModel.curTrackSlot()?.let { slot ->
            val duration = min((slot.duration / 1000f).toInt(), outMaxDuration)
            viewModel.curInfoOrImageSticker()?.let { sticker ->
                val isLoop = sticker.animation?.loop == true
                val res = item?.path?.takeIf { it.isNotEmpty() }
                if (res != null && item != null) {
                    val nleAnim = sticker.animation ?: NLEStyStickerAnim()
                    nleAnim.loop = false
                    nleAnim.outAnim = NLEResourceNode().apply {
                        resourceFile = res
                        resourceId = item.resourceId
                        resourceType = NLEResType.ANIMATION_STICKER
                    }
                    nleAnim.outDuration = duration * 1000L
                    if (isLoop) {
                        // a loop animation occupies the in-slot, drop it
                        nleAnim.inAnim = null
                        nleAnim.inDuration = 0
                    }
                    sticker.animation = nleAnim
                } else {
                    // A cleared exit on a looping sticker removes the loop too, so nothing stays
                    // playing under a non-loop flag.
                    val nleAnim = sticker.animation?.apply {
                        loop = false
                        outAnim = null
                        outDuration = 0
                        if (isLoop) {
                            inAnim = null
                            inDuration = 0
                        }
                    }
                    sticker.animation = nleAnim
                    inOutDurationBar.setEnableRightIndicator(false)
                    outMaxDuration = DEFAULT_OUT_DURATION
                }
                viewModel.updateInfoOrImageSticker()
                viewModel.startStickerAnimationPreview(slot, AnimationType.TYPE_OUT)
            }
            updateDurationBars()
        }
    }

    /**
     * Always builds a new animation object, so any existing entrance and exit are discarded. The
     * length is capped 200 units below the slot: slot 3000000 gives 3000 - 200 = 2800, and
     * min(2800, 600) = 600, stored as 600000.
     */
    private fun setLoopAnim(item: ResourceItem?) {
        viewModel.curTrackSlot()?.let { slot ->
            val duration = min((slot.duration / 1000f).toInt() - 200, loopDefaultDuration)
            viewModel.curInfoOrImageSticker()?.let { sticker ->
                val res = item?.path?.takeIf { it.isNotEmpty() }
                if (res != null && item != null) {
                    sticker.animation
                    val nleAnim = NLEStyStickerAnim()
                    nleAnim.loop = true
                    nleAnim.inAnim = NLEResourceNode().apply {
                        resourceFile = res
                        resourceId = item.resourceId
                        resourceType = NLEResType.ANIMATION_STICKER
                    }
                    nleAnim.inDuration = duration * 1000L
                    sticker.animation = nleAnim
                } else {
                    // Clearing keeps loop set but removes every resource, so getAnimType reports
                    // TYPE_NONE afterwards.
                    val nleAnim = sticker.animation?.apply {
                        loop = true
                        inAnim = null
                        inDuration = 0
                        outAnim = null
                        outDuration = 0
                    }
                    sticker.animation = nleAnim
                    loopDefaultDuration = DEFAULT_LOOP_DURATION
                }
                viewModel.updateInfoOrImageSticker()
                viewModel.startStickerAnimationPreview(slot, AnimationType.TYPE_ALL)
            }
            updateDurationBars()
        }
    }

    /**
     * TYPE_IN_OUT opens the exit tab. A sticker with no animation opens the entrance tab.
     */
    private fun updateCheckedRadio() {
        val type = getAnimType(viewModel.curInfoOrImageSticker()?.animation)
        when (type) {
            TYPE_LOOP -> rbLoop.isChecked = true
            TYPE_IN_ONLY -> rbIn.isChecked = true
            TYPE_OUT_ONLY -> rbOut.isChecked = true
            TYPE_IN_OUT -> rbOut.isChecked = true
            else -> rbIn.isChecked = true
        }
    }

    private fun hideAllLists() {
        inAnimList.setVisibility(View.GONE)
        outAnimList.setVisibility(View.GONE)
        loopAnimList.setVisibility(View.GONE)
    }

    /**
     * INVISIBLE rather than GONE keeps the panel height the same while neither bar applies.
     */
    private fun hideOptionLayouts() {
        inOutLayout.setVisibility(View.INVISIBLE)
        loopLayout.setVisibility(View.INVISIBLE)
    }

    /**
     * Both bars take their range from the slot: for slot 3000000 the loop slider runs 100 to 2800,
     * the same 200 margin setLoopAnim uses, and the in/out bar spans 3000. A bar appears only when
     * the selected tab matches the stored animation, so a loop sticker viewed on the entrance tab
     * shows neither.
     */
    private fun updateDurationBars() {
        viewModel.curTrackSlot()?.let { slot ->
            val maxSeconds = (slot.duration / 1000f).toInt()
            loopDurationBar.setRange(100, maxSeconds - 200)
            inOutDurationBar.setTotalRange(maxSeconds, 1)
        }
        val inDurationMs = viewModel.curInfoOrImageSticker()?.animation?.inDuration ?: 0
        val outDurationMs = viewModel.curInfoOrImageSticker()?.animation?.outDuration ?: 0
        val type = getAnimType(viewModel.curInfoOrImageSticker()?.animation)

        hideOptionLayouts()
        if (type == TYPE_LOOP && currentType == AnimationType.TYPE_ALL) {
            loopLayout.setVisibility(View.VISIBLE)
            // Durations are divided by 1000 to return to bar units, the reverse of the multiply
            // done when a bar changes.
            loopDurationBar.setCurrPosition((inDurationMs / 1000f).toInt())
        } else if ((type == TYPE_IN_ONLY || type == TYPE_OUT_ONLY || type == TYPE_IN_OUT) &&
            (currentType == AnimationType.TYPE_IN || currentType == AnimationType.TYPE_OUT)
        ) {
            inOutLayout.setVisibility(View.VISIBLE)
            // Each indicator is enabled only if its animation exists, so with TYPE_OUT_ONLY the
            // entrance indicator stays disabled.
            inOutDurationBar.setEnableLeftIndicator(type == TYPE_IN_ONLY || type == TYPE_IN_OUT)
            inOutDurationBar.setEnableRightIndicator(type == TYPE_OUT_ONLY || type == TYPE_IN_OUT)
            inOutDurationBar.setBothIndicator(
                (inDurationMs / 1000f).toInt(),
                (outDurationMs / 1000f).toInt()
            )
        }
    }

    /**
     * Does nothing when no track slot is selected, as does stopPreview.
     */
    private fun startPreview(type: AnimationType) {
        viewModel.curTrackSlot()?.let {
            viewModel.startStickerAnimationPreview(it, type)
        }
    }

    private fun stopPreview() {
        viewModel.curTrackSlot()?.let {
            viewModel.stopStickerAnimationPreview(it)
        }
    }

    /**
     * A loop counts only if its inAnim has a resource file, and the three non-loop cases need loop
     * to be exactly false. So a null animation, or one with no resource files, gives TYPE_NONE. A
     * loop animation's outAnim is never checked.
     */
    private fun getAnimType(anim: NLEStyStickerAnim?): Int {
        return when {
            anim?.loop == true && anim.inAnim != null && anim.inAnim?.hasResourceFile() == true -> TYPE_LOOP
            anim?.loop == false && anim.inAnim != null && anim.inAnim.hasResourceFile() && (anim.outAnim == null || anim.outAnim?.hasResourceFile() != true) -> TYPE_IN_ONLY
            anim?.loop == false && anim.outAnim != null && anim.outAnim.hasResourceFile() && (anim.inAnim == null || anim.inAnim?.hasResourceFile() != true) -> TYPE_OUT_ONLY
            anim?.loop == false && anim.inAnim != null && anim.inAnim.hasResourceFile() && anim.outAnim != null && anim.outAnim.hasResourceFile() -> TYPE_IN_OUT
            else -> TYPE_NONE
        }
    }
}
