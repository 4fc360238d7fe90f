/*
 * Hosts a local media picker whose behaviour comes from an AlbumConfig read from the fragment
 * arguments. setupContent builds a media repository and a material provider with selection rules,
 * then a grid panel and a preview panel that share that provider, and joins them in a combiner.
 * Picked media reaches setFiles either straight from the selector's results (single select with
 * direct confirm) or from Confirmed events of either panel. mediaConfig must be set in onCreate
 * before the view is built, and footerView must be assigned before contentAmount is first read.
 * onDestroy disposes all subscriptions and closes the launch scope.
 */
package com.volcengine.ck.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import com.bytedance.creativex.mediaimport.preview.internal.main.MaterialAndPreviewCombiner
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.bytedance.creativex.mediaimport.view.internal.MultiSelectStrategy
import com.ss.android.ugc.tools.utils.UIUtils
import com.ss.android.ugc.tools.view.activity.SimpleActivityRegistryConverter
import com.volcengine.ck.album.extractaudio.ExtractAudioViewModel
import com.volcengine.ck.album.viewmodel.RepeatMediaSelectViewModel
import kotlinx.coroutines.launch
import unnamed.AlbumConfig
import unnamed.AlbumConfigs
import unnamed.ActivityScope
import unnamed.AlbumMaterialPanel
import unnamed.AlbumMaterialProvider
import unnamed.AlbumPreviewPanel
import unnamed.DurationRule
import unnamed.EditorLauncher
import unnamed.GridSpacingItemDecoration
import unnamed.MediaResources
import unnamed.MaterialPanel
import unnamed.MaterialPreviewSource
import unnamed.MediaResource
import unnamed.MediaItem
import unnamed.MediaPreview
import unnamed.MediaQueryPolicies
import unnamed.MediaRepositoryBuilder
import unnamed.MaterialSelector
import unnamed.SelectCountRule
import unnamed.SelectMode
import unnamed.StaticMediaCategoryProvider
import unnamed.ValidFileRule

class LocalAlbumFragment : Fragment() {

    /**
     * Scope in which setFiles launches each delivery to the result handler; it is closed in
     * onDestroy.
     */
    private val toolbar by lazy { ActivityScope() }
    /**
     * Reads the lateinit footerView on first access, so touching it before footerView is assigned
     * throws; its first use is when the preview panel is built.
     */
    private val contentAmount by lazy { MaterialPreviewSource.from(footerView) }
    /**
     * Holds every Rx subscription made in bindSources so that onDestroy can dispose them together.
     */
    private val subscriptions = CompositeDisposable()

    private lateinit var mediaConfig: AlbumConfig
    private lateinit var footerView: AlbumMaterialProvider

    companion object {
        /**
         * Used both as the grid cell corner radius and, converted from dp to pixels, as the
         * spacing between cells.
         */
        private const val DEFAULT_RADIUS = 5f
        /**
         * Shared by the span count and the spacing decoration so that both use the same number of
         * columns.
         */
        private const val DEFAULT_COLUMNS = 4
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to a default AlbumConfig when there are no arguments or the key is absent, so
        // mediaConfig is always set before onViewCreated runs.
        mediaConfig = arguments?.getParcelable<AlbumConfig>("album_config_key") ?: AlbumConfig()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_ck_album, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupContent(view)
    }

    private fun setupContent(view: View) {
        // Configures three providers: tab categories, media resources per category, and the query
        // policy. create() then builds the repository from them.
        val createCompressedImageSizeCheckerViewModel =
            MediaRepositoryBuilder(this).apply {
                setCategoryProvider {
                    // Tabs are added videos first, then photos; if both flags are false the
                    // provider gets an empty list.
                    val tabNames = ArrayList<LocalMediaCategory>()
                    if (mediaConfig.videoEnable) {
                        tabNames.add(
                            LocalMediaCategory.video(
                                getString(R.string.ck_editor_albumPicker_videos)
                            )
                        )
                    }
                    if (mediaConfig.imageEnable) {
                        tabNames.add(
                            LocalMediaCategory.image(
                                getString(R.string.ck_editor_albumPicker_photos)
                            )
                        )
                    }

                    StaticMediaCategoryProvider(tabNames)
                }
                setResourceProvider {
                    // Each category type gets a single resource built for the current context.
                    requiredFormatsFor(it)
                }
                setConfigProvider {
                    // A single config flag picks between the alternative and the standard query
                    // policy.
                    if (mediaConfig.useAlternativeQueryPolicy) {
                        return@setConfigProvider MediaQueryPolicies.alternative()
                    } else {
                        return@setConfigProvider MediaQueryPolicies.standard()
                    }
                }
            }
        val mediaRepository = createCompressedImageSizeCheckerViewModel.create()

        val materialRequestContext = AlbumConfigs.initialMediaType(
            mediaConfig
        )
        // Extract-audio mode gets its own grid view model; every other mode uses the repeat-select
        // one.
        val galleryDataViewModel = if (AlbumConfigs.isExtractAudio(mediaConfig)) ExtractAudioViewModel(this)
        else RepeatMediaSelectViewModel(this)

        // The provider is stored in footerView here, and later steps depend on it: contentAmount,
        // bindSources and currentList.
        AlbumMaterialProvider(
            this,
            mediaRepository,
            materialRequestContext,
            albumAdaptGridViewModel = galleryDataViewModel
        ).apply {
                    initialize()
                    // Runs only if a selector exists. Example: singleSelect=true and
                    // confirmDirectly=false give strategy NON with Standard mode; both false give
                    // ALL with Standard.
                    getSelector()?.let { request ->
                        request.updateConfig(false) { bean ->
                            val first = if (mediaConfig.singleSelect) {
                                MultiSelectStrategy.NON
                            } else MultiSelectStrategy.ALL
                            bean.multiSelectStrategy = first
                            val second = if (mediaConfig.confirmDirectly) {
                                SelectMode.Immediate
                            } else {
                                SelectMode.Standard
                            }
                            bean.selectMode = second
                        }
                        // Rules are added after the strategy and mode are set on this same
                        // selector.
                        bindRequest(request)
                    }
            }
            .also { footerView = it }

        val locked = AlbumMaterialPanel(
            view.findViewById(R.id.album_root_content_layout),
            mediaConfig,
            this,
            footerView
        ) {
            it.apply {
                setShowCategoryTabs(true)
                setShowAlbumSwitcher(false)
                setShowCameraEntry(false)
                setShowDraftEntry(false)
                setShowSearchBar(false)
                setInitialState(mediaConfig.initialState)
                // Closing the panel finishes the whole hosting activity, not just this fragment.
                setOnCloseListener { requireActivity().finish() }
                setGridConfigProvider { _ ->
                    { grid -> grid.setSpanCount(DEFAULT_COLUMNS) }
                }
                selectionStyle().apply {
                    setIndicatorConfig { indicator -> indicator.setShowIndex(false) }
                    setShowSelectedBar(false)
                    setShowCheckBox(true)
                }
                setGridConfigProvider { _ ->
                    { grid ->
                        grid.setCornerRadius(DEFAULT_RADIUS)
                        // Spacing is DEFAULT_RADIUS in dp converted to pixels, with the fraction
                        // dropped by toInt.
                        grid.setItemDecoration(
                            GridSpacingItemDecoration(
                                DEFAULT_COLUMNS,
                                UIUtils.dip2Px(requireContext(), DEFAULT_RADIUS).toInt(),
                                false
                            )
                        )
                    }
                }
                tabStyle().apply {
                    setSelectedTextColorRes(R.color.white)
                    setNormalTextColorRes(R.color.white_50)
                    // Title colours are set again as resolved colour ints from the same resources,
                    // and the title is made bold.
                    setTitleStyle { title ->
                        title.setSelectedTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                        title.setNormalTextColor(ContextCompat.getColor(requireContext(), R.color.white_50))
                        title.setBold(true)
                    }
                }
            }
        }

        // Passing contentAmount forces its lazy init here, which reads footerView assigned above.
        val strGet = AlbumPreviewPanel(
            view.findViewById(R.id.album_preview_root),
            this,
            contentAmount,
            mediaConfig,
            ) { previewConfig ->
                previewConfig.setShowSelectedList(false)
                previewConfig.setEnableSelect(true)
                previewConfig.topBar().setCloseButton { it.setVisible(true) }
                previewConfig.bottomBar().setSelectButton {
                    it.setVisible(true)
                    it.setShowIndex(false)
                }
                // The preview's confirm button is hidden, while its select button stays visible.
                previewConfig.bottomBar().setConfirmButton { it.setVisible(false) }
            }
        // Must run after both panels exist, because the non-direct path subscribes to events from
        // each of them.
        bindSources(locked, strGet)

        // Panels are passed as suppliers. Key events are handled only while the preview is shown,
        // and the default category tab is selected before onMaterialSelected is called.
        MaterialAndPreviewCombiner(
            { locked },
            { footerView },
            { strGet },
            SimpleActivityRegistryConverter().convert(requireActivity())
        ) { handleKeyEventOnlyInPreview = true }.apply {
            footerView.getCategoryTabs()?.selectDefault()
        }.onMaterialSelected()
    }

    private fun requiredFormatsFor(type: LocalMediaCategory.Type): List<MediaResource<MediaItem>> {
        return listOf(MediaResources.forCategory(requireContext(), type))
    }

    private fun bindRequest(request: MaterialSelector<MediaItem>) {
        // The same count rule instance is registered as an interceptor, as a selection observer
        // and as a confirm interceptor, bounded by minSelectCount and maxSelectCount.
        val type = SelectCountRule(mediaConfig.minSelectCount, mediaConfig.maxSelectCount)
        request.addInterceptor(type)
        // A duration limit applies only when maxDuration is positive; 0 or a negative value adds
        // no duration rule.
        if (mediaConfig.maxDuration > 0L) {
            request.addInterceptor(DurationRule(mediaConfig.maxDuration))
        }
        // The valid-file check is added after the count and duration rules.
        request.addInterceptor(ValidFileRule())
        request.addSelectionObserver(type)
        request.addConfirmInterceptor(type)
    }

    private fun bindSources(
        locked: AlbumMaterialPanel,
        strGet: AlbumPreviewPanel,
    ) {
        // In single select-on-click mode every selection change is handed over at once
        if (mediaConfig.singleSelect && mediaConfig.confirmDirectly) {
            // With a null selector nothing is subscribed. The early return means that in this mode
            // Confirmed events from the panels are never observed.
            footerView.getSelector()
                ?.selectionResult()
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe { setFiles(it) }
                ?.let { subscriptions.add(it) }
            return
        }

        // In every other mode, a Confirmed event from either the grid panel or the preview
        // delivers the whole current selection.
        locked.observeMaterialEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { s ->
                if (s is MaterialPanel.Event.Confirmed) {
                    setFiles(currentList())
                }
            }
            .let { subscriptions.add(it) }

        strGet.observePreviewEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { s ->
                if (s is MediaPreview.Event.Confirmed) {
                    setFiles(currentList())
                }
            }
            .let { subscriptions.add(it) }
    }

    /**
     * Reads the LiveData's current value without observing it; a missing selector or a null value
     * gives an empty list.
     */
    private fun currentList(): List<MediaItem> {
        return footerView.getSelector()
            ?.selectedItemsLiveData()?.value.orEmpty()
    }

    // Passes the chosen media to the result handler class named in the config
    private fun setFiles(list: List<MediaItem>) {
        // An empty selection is dropped, so the handler is never created for it.
        if (list.firstOrNull() == null) {
            return
        }
        toolbar.launch {
            // A new handler is made for every delivery from the configured class's no-argument
            // constructor; the cast throws if that class is not an EditorLauncher.
            val handler = mediaConfig.finishClazz.newInstance() as EditorLauncher
            // requireActivity throws if the fragment is detached by the time this coroutine runs.
            handler.launchEditor(requireActivity(), list, mediaConfig)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops any further deliveries to setFiles. After that, closing the scope ends
        // the work launched in it.
        subscriptions.dispose()
        toolbar.close()
    }
}
