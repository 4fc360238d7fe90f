/*
 * Shows a bottom panel where the user picks an in, out or combined animation from a horizontal
 * resource list and sets its duration on a circular slider. The animation type comes in as a
 * serialized fragment argument and is read lazily. It picks the panel title and the resource
 * category key, and its strValue goes to every AnimViewModel call. onViewCreated binds the views,
 * sets up the bottom bar and list, wires the slider, and observes the view model's progress and
 * visibility LiveData before asking it to refresh the duration view.
 */
package com.ss.ugc.android.editor.main.bottom.panel.anim

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.ugc.android.editor.base.resource.ResourceItem
import com.ss.ugc.android.editor.base.view.CircleSeekBar
import com.ss.ugc.android.editor.components.base.CKPanelFragment
import com.ss.ugc.android.editor.components.base.resourceview.ResourceListView
import com.ss.ugc.android.editor.core.AnimationType
import com.ss.ugc.android.editor.main.R
import unnamed.SelectorConfig
import unnamed.NumberUtils
import unnamed.BottomBarConfig
import unnamed.IconStyleConfig
import unnamed.ItemViewConfig
import unnamed.ItemBackgroundConfig
import unnamed.ResourceItemClickListener
import unnamed.ResourceViewConfig
import unnamed.OnSliderChangeListener
import unnamed.ResourceThemeConfig
import unnamed.Updatable
import unnamed.SpaceItemDecoration
import unnamed.DownloadIconConfig

class AnimFragment : CKPanelFragment<AnimViewModel>() {

    companion object {

        const val ANIM_TYPE_KEY = "anim_type"

        /**
         * Stores the type under ANIM_TYPE_KEY so that animType later reads back the intended type;
         * creating the fragment another way leaves animType to its fallback.
         */
        fun newInstance(type: AnimationType): AnimFragment {
            return AnimFragment().apply {
                val args = Bundle()
                args.putSerializable(ANIM_TYPE_KEY, type)
                this.arguments = args
            }
        }
    }

    /**
     * Falls back to TYPE_IN when the argument is absent or not an AnimationType; requireArguments
     * throws if no arguments bundle was set at all.
     */
    private val animType: AnimationType by lazy {
        requireArguments().getSerializable(ANIM_TYPE_KEY) as? AnimationType ?: AnimationType.TYPE_IN
    }

    private lateinit var seekBar: CircleSeekBar

    private lateinit var animList: ResourceListView

    private lateinit var durationText: TextView

    /**
     * Each read calls createViewModel again instead of caching the result.
     */
    override val editorViewModel: AnimViewModel?
        get() = createViewModel()

    override fun getLayoutId(): Int {
        return R.layout.btm_panel_anim_layout
    }

    private fun initPanelView() {
        // A zero id means not configured, so the theme color is used; whichever is chosen is
        // resolved as a color resource when tinting the slider line.
        val titleTextColor = if (viewModelProvider.titleTextColor != 0) {
            viewModelProvider.titleTextColor
        } else {
            viewModelProvider.themeColorRes
        }

        // A zero confirm icon id likewise falls back to the base library's OK drawable.
        val confirmIconId = if (viewModelProvider.confirmIconRes != 0) {
            viewModelProvider.confirmIconRes
        } else {
            com.ss.ugc.android.editor.base.R.drawable.editor_uibase_ic_ok
        }

        // Any other AnimationType value gets an empty panel title.
        val title = when (animType) {
            AnimationType.TYPE_IN -> getString(R.string.ck_animation_in)
            AnimationType.TYPE_OUT -> getString(R.string.ck_animation_out)
            AnimationType.TYPE_ALL -> getString(R.string.ck_animation_group)
            else -> ""
        }

        val config = BottomBarConfig(
            panelName = title,
            confirmIcon = confirmIconId,
            onConfirmBtnClick = {
                closePanel()
            }
        )

        bottomBar.setUp(config)

        // When the fragment is detached, activity is null and the slider keeps its default line
        // color.
        activity?.let {
            val processLineColor = ContextCompat.getColor(it, titleTextColor)
            seekBar.setProcessLineColor(processLineColor)
        }

        animList.run {
            initView(buildResourceViewConfig(), viewLifecycleOwner)
            setOnItemClickListener(object : ResourceItemClickListener {
                // The tapped item is applied for this panel's animation type; the index and
                // network-error flag are not used.
                override fun onItemClick(item: ResourceItem?, i: Int, hasNetworkError: Boolean) {
                    (viewModel as AnimViewModel).applyAnim(animType.strValue, item)
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These lateinit views must be assigned before initPanelView runs, since it uses seekBar
        // and animList.
        seekBar = view.findViewById(R.id.anim_seek_bar)
        animList = view.findViewById(R.id.anim_list)
        durationText = view.findViewById(R.id.tv_anim_duration)

        initPanelView()

        seekBar.setOnSliderChangeListener(object : OnSliderChangeListener {
            // Maps the 0..100 slider progress onto the range between the default duration and the clip duration.
            override fun getShowText(i: Int): String {
                // defaultAnimDuration is divided by 1000, and the label interpolates linearly
                // between that value and clipDuration. For example, a default of 500 gives 0.5,
                // and with a clip duration of 3.0 and slider position 40 the result is 0.5 + 2.5 ×
                // 0.4 = 1.5, shown as "1.5s".
                val defaultAnimDuration = NumberUtils.asFloat((viewModel as AnimViewModel).defaultAnimDuration) / 1000f
                val maxAnimDuration = (viewModel as AnimViewModel).clipDuration()
                val value = defaultAnimDuration + (maxAnimDuration - defaultAnimDuration) * (i * 1f / 100)
                // String.format uses the default locale, so the decimal separator may be a comma.
                val format = String.format("%.1f", value)
                return "${format}s"

            }

            // Only the released position is sent to the view model, as a 0..1 fraction (40 becomes
            // 0.4); onChanged does nothing, so dragging alone does not change the clip.
            override fun onChangedFinished(i: Int) {
                (viewModel as AnimViewModel).updateAnimDuration(
                    animType.strValue,
                    i * 1f / 100,
                    isUpdate = true
                )
            }

            override fun onChanged(i: Int) {

            }

        })

        (viewModel as AnimViewModel).durationProgressVal.observe(viewLifecycleOwner) {
            if (it != null) {
                // The observed value is a 0..1 fraction scaled back to the slider's 0..100, and
                // toInt truncates, so 0.456 becomes 45.
                seekBar.setCurrPosition((it * 100).toInt())
            }
        }

        (viewModel as AnimViewModel).showAnimDurationView.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it) {
                    seekBar.visibility = View.VISIBLE
                    durationText.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the slider's space in the layout, so the
                    // list does not shift.
                    seekBar.visibility = View.INVISIBLE
                    durationText.visibility = View.INVISIBLE
                }
            }
        }
        (viewModel as AnimViewModel).updateDurationView(animType.strValue)
    }

    private fun buildResourceViewConfig(): ResourceViewConfig {
        // Without an animation resource config, fall back to the built-in category keys.
        val categoryRequest = when {
            // Once an animation config exists, its category field is used even when null, and that
            // null becomes an empty category key below.
            resourceConfig?.animationConfig != null -> {
                when (animType) {
                    AnimationType.TYPE_IN -> resourceConfig?.animationConfig?.categoryIn
                    AnimationType.TYPE_OUT -> resourceConfig?.animationConfig?.categoryOut
                    AnimationType.TYPE_ALL -> resourceConfig?.animationConfig?.categoryAll
                    else -> resourceConfig?.animationConfig?.categoryIn
                }
            }
            else -> when (animType) {
                AnimationType.TYPE_IN -> "inanim"
                AnimationType.TYPE_OUT -> "outanim"
                AnimationType.TYPE_ALL -> "combineanim"
                else -> "inanim"
            }
        }

        // The panel key defaults to "videoanim"; the list calls selectedIndexProvider to find
        // which item to mark as selected.
        return ResourceViewConfig.Builder()
            .hasCategory(true)
            .panelKey(resourceConfig?.animationConfig?.panel ?: "videoanim")
            .categoryKey(categoryRequest ?: "")
            .layoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
            .itemDecoration(SpaceItemDecoration(20))
            .selectorConfig(SelectorConfig(true, showSelectedBorder = true))
            .hasNoneItem(false)
            .downloadIconConfig(DownloadIconConfig(true))
            .iconStyleConfig(
                IconStyleConfig(
                    true,
                    56,
                    56,
                    ResourceThemeConfig.downloadIconResource()
                )
            )
            .itemViewConfig(
                ItemViewConfig(
                    itemWidth = 50,
                    itemHeight = 50,
                    itemSelectorRes = ResourceThemeConfig.itemSelectorResource(),
                    itemPlaceHolder = R.drawable.bg_image_sticker,
                    itemSelectedPlaceHolder = R.drawable.bg_image_sticker
                )
            )
            .backgroundConfig(
                ItemBackgroundConfig(
                    selectedBgColor = R.color.common_text_color,
                    unselectedBgColor = R.color.white
                )
            ).selectedIndexProvider { selectedIndex() }
            .build()
    }

    /**
     * Matches list items by path against the view model's selected path for this type.
     */
    private fun selectedIndex(): Int {
        val selectedItemPath = (viewModel as AnimViewModel).selectedAnimPath(animType.strValue)
        var selectedIndex = 0
        animList.getResourceListAdapter()?.getResourceList()?.let {
            if (it.isNotEmpty()) {
                val selected = it.firstOrNull {  item ->
                    item.path == selectedItemPath
                }
                // Returns 0 when the adapter or list is missing, the list is empty, or no path
                // matches.
                selectedIndex = selected?.let { selectedItem ->
                    it.indexOf(selectedItem)
                } ?: 0
            }
        }
        return selectedIndex
    }

    override fun createRefreshListener(): Updatable? {
        return object : Updatable {
            /**
             * Reloads the resource list first, then lets the view model refresh its state for this
             * animation type.
             */
            override fun update() {
                animList.refresh()
                (viewModel as AnimViewModel).onUpdate(animType.strValue)
            }

        }
    }

    override fun createViewModel(): AnimViewModel {
        // The view model is obtained through AnimViewModel.getInstance with the host activity, and
        // requireActivity throws if the fragment is not attached.
        return AnimViewModel.getInstance(requireActivity())
    }
}
