/*
 * Drives the selection controls on a media preview page. It inflates a selector layout and looks
 * up the select area, index label, tip label and top mask. It then observes the current item's
 * select state and the selected list to update text, backgrounds, opacity and visibility. A
 * SelectorState, which the optional constructor callback can adjust, holds the resource ids and
 * switches that steer these steps. When direct confirm is on and nothing is selected, confirming
 * sends the item currently previewed instead of using the base behaviour.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.R
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState

/**
 * 预览页的选择器视图
 */
open class PreviewSelectorView<DATA>(
    group: ViewGroup,
    owner: LifecycleOwner,
    request: MediaSelectHandler<DATA>?,
    private val stateSource: SelectStateProvider<DATA>?,
    private val itemSource: PreviewItemProvider<DATA>? = null,
    private val showIndex: Boolean = true,
    isSureEnabled: Boolean = true,
    sureTextRes: Int = R.string.tools_media_next,
    function: ((SelectorState) -> Unit)? = null,
) : BaseSelectorView<DATA>(group, owner, request, isSureEnabled, sureTextRes), SelectorVisibility<DATA> {
    /**
     * Reads and writes the visibility of previewTopMask; with no mask found, it reads false and
     * setting it has no effect.
     */
    override var isSelectVisible: Boolean
        get() = previewTopMask?.isVisible ?: false
        set(value) {
            previewTopMask?.setVisibleOrGone(value)
        }

    override var isSelectLayoutVisible: Boolean
        get() = container.isVisible
        set(value) {
            container.setVisibleOrGone(value)
        }

    protected var selectLayout: View? = null
    protected var indexText: TextView? = null
    protected var tipText: TextView? = null

    protected var previewTopMask: View? = null

    protected val selectorState = SelectorState()

    /**
     * Hands the state object to the caller so defaults such as resource ids and switches can be
     * changed before they are read.
     */
    init {
        function?.invoke(selectorState)
    }

    /**
     * Only the select layout receives this listener; without a stateSource a click does nothing.
     */
    protected open fun bindClickListener(view: View) {
        view.setOnClickListener {
            stateSource?.toggleSelect()
        }
    }

    protected open fun findSelectLayout(view: View): View {
        return view.findViewById(R.id.select_layout)
    }

    protected open fun findIndexText(view: View): TextView {
        return view.findViewById(R.id.index_txt)
    }

    protected open fun findTipText(view: View): TextView {
        return view.findViewById(R.id.tip_txt)
    }

    /**
     * Nullable, unlike the other lookups, so layouts without the mask still work; every use of
     * previewTopMask is null-safe.
     */
    protected open fun findPreviewTopMask(view: View): View? {
        return view.findViewById(R.id.preview_top_mask_with_docker)
    }

    /**
     * Base views such as container, confirmView and sureText come first because applyStyles uses
     * them; observers attach last so the first emitted value finds every view bound.
     */
    override fun initViews() {
        super.initViews()
        applyStyles()
        observeData(lifecycleOwner)
    }


    private fun applyStyles() {
        bindSelectLayout()
        bindIndexText()
        bindTipText()
        bindPreviewTopMask()
        selectorState.apply {
            // Zero means unset here, so the layout's own background and text colour are kept.
            if (confirmViewBg != 0) {
                confirmView?.setBackgroundResource(confirmViewBg)
            }
            if (confirmTextColor != 0) {
                val colorStateList =
                    ContextCompat.getColorStateList(container.context, confirmTextColor)
                sureText?.setTextColor(colorStateList)
            }
        }
    }

    private fun bindSelectLayout() {
        selectLayout = findSelectLayout(container)
        selectLayout?.apply {
            bindClickListener(this)
        }
    }

    private fun bindIndexText() {
        indexText = findIndexText(container)
    }

    private fun bindTipText() {
        tipText = findTipText(container)
    }

    private fun bindPreviewTopMask() {
        previewTopMask = findPreviewTopMask(container)
    }

    private fun observeData(owner: LifecycleOwner) {
        // Each value is a triple of index, selection state and item; the views update first, then
        // the optional pre-check adjusts their opacity.
        stateSource?.selectState?.observe(owner) {
            updateSelectionViews(it.first, it.second, it.third)
            handleSelect(it.first, it.second, it.third)
        }
        // A null list counts as empty, and the mask shows only with at least one selection. In
        // direct-confirm mode an empty list marks the sure text as selected.
        request?.selectedList?.observe(owner) { list ->
            val realSize = if (list.isNullOrEmpty()) 0 else list.size
            isSelectVisible = realSize > 0
            if (selectorState.enableDirectlyConfirm && realSize == 0) {
                sureText?.isSelected = true
            }
        }
    }

    /**
     * Does nothing unless preCheckSelectorValid is set. For an unselected item, request is asked
     * asynchronously: a true result dims the labels and false keeps them at full opacity. Already
     * selected items always stay at full opacity.
     */
    private fun handleSelect(index: Int, state: MaterialSelectedState, item: DATA) {
        if (selectorState.preCheckSelectorValid) {
            if (state.isSelected.not()) {
                request?.preCheckSelect(item, false) {
                    if (it) {
                        setItemAlpha(false, index, state, item)
                    } else {
                        setItemAlpha(true, index, state, item)
                    }
                }
            } else {
                setItemAlpha(true, index, state, item)
            }
        }
    }


    protected open fun setItemAlpha(
        enable: Boolean,
        index: Int,
        state: MaterialSelectedState,
        item: DATA
    ) {
        // Disabled labels drop to 0.34 opacity, enabled ones return to 1.
        tipText?.alpha = if (enable) 1f else 0.34f
        indexText?.alpha = if (enable) 1f else 0.34f
    }

    /**
     * 默认的处理逻辑
     */
    protected open fun updateSelectionViews(
        index: Int,
        state: MaterialSelectedState,
        item: DATA
    ) {
        updateTipText(state)
        updateIndexText(state, index)
        updateSelectLayoutBackground(state)
    }

    protected open fun updateTipText(state: MaterialSelectedState) {
        val tipRes =
            if (state.isSelected) selectorState.tipTextSelected else selectorState.tipTextUnSelected
        tipText?.setText(tipRes)
    }

    protected open fun updateIndexText(state: MaterialSelectedState, index: Int) {
        // Numbering is skipped when duplicate selection is allowed or showIndex is false. The
        // label is one-based, so index 0 shows "1"; an unselected item or a negative index clears
        // it.
        if (!selectorState.enableDuplicatedSelect && showIndex) {
            val indexTextContent =
                if (state.isSelected && index >= 0) (index + 1).toString() else ""
            indexText?.text = indexTextContent
        }
    }

    protected open fun updateSelectLayoutBackground(state: MaterialSelectedState) {
        val bgRes =
            if (state.isSelected) selectorState.indicatorSelectedBg else selectorState.indicatorUnSelectedBg
        // The indicator background is set on indexText, not on selectLayout.
        indexText?.setBackgroundResource(bgRes)
    }

    private fun isSelectedListEmpty(): Boolean {
        // A missing request or an unset list value counts as empty.
        return this@PreviewSelectorView.request?.selectedList?.value?.isNullOrEmpty() ?: true
    }

    /**
     * With direct confirm and an empty selection, confirms the first component of the previewed
     * item; if no item is current, nothing happens.
     */
    override fun onConfirmClick() {
        if (selectorState.enableDirectlyConfirm && isSelectedListEmpty()) {
            (itemSource?.currentItem?.value)?.let { (data, _) ->
                request?.confirmSelect(data)
            }
        } else {
            super.onConfirmClick()
        }
    }

    override fun getConfirmText(count: Int, maxCount: Int): String {
        // A custom formatter that returns non-null text wins; otherwise the base text is used.
        var content: String? = selectorState.concatConfirmTextWithCount?.invoke(count, maxCount)
        if(content != null) {
            return content
        }
        return super.getConfirmText(count, maxCount)
    }

    override fun inflateSelector(group: ViewGroup): ViewGroup {
        // With attachToRoot set to true, inflate returns the parent group itself, so the cast
        // yields group.
        return LayoutInflater.from(group.context)
            .inflate(R.layout.tools_media_import_preview_selector_view, group, true) as ViewGroup
    }

    override fun findSureTextView(group: ViewGroup): TextView? {
        val tv = super.findSureTextView(group)
        // In direct-confirm mode the sure text starts in its selected state.
        if(selectorState.enableDirectlyConfirm && tv != null) {
            tv.isSelected = true
        }
        return tv
    }

    /**
     * Caller-tunable options read by the styling, update and confirm steps; a zero for
     * confirmViewBg or confirmTextColor leaves that style untouched.
     */
    class SelectorState(
        var tipTextSelected: Int = R.string.tools_media_selected_label,
        var tipTextUnSelected: Int = R.string.tools_media_select,

        /**
         * 是否在添加的时候，先检查一下
         * 默认是false
         */
        var preCheckSelectorValid: Boolean = false,
        var enableDuplicatedSelect: Boolean = false,
        var indicatorSelectedBg: Int = R.drawable.tools_media_import_ic_media_selected,
        var indicatorUnSelectedBg: Int = R.drawable.tools_media_import_bg_image_select,
        var confirmViewBg: Int = 0,
        var confirmTextColor: Int = 0,
        var enableDirectlyConfirm: Boolean = false,
        // 自定义确认文案
        var concatConfirmTextWithCount: ((Int, Int) -> String)? = null,
    )
}
