/*
 * Shows a full-screen pager of image and video previews, with an optional selector bar, an
 * optional selection list, a back button and a transition container that shows and hides them all.
 * enter() checks the media, runs the enter checkers and emits Show. It then builds the views once
 * and hands the pager its entries. exit() and page close actions first ask the close interceptors
 * and only then hide. Child views report actions and states on streams that this class subscribes
 * to and re-emits on its own subjects, which callers read through the observe methods. The Config,
 * filled by the constructor lambda, decides which parts get built and how they look.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.bytedance.creativex.mediaimport.R
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.bytedance.creativex.mediaimport.repository.api.MediaType
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.ss.android.ugc.tools.utils.ONLY_DEBUG_ERROR_CONSUMER
import com.ss.android.ugc.tools.view.base.ITransitionView
import com.ss.android.ugc.tools.view.base.TransitionViewState

/**
 * Subclasses can replace how each part is built by overriding the protected open create and find
 * methods. The provider may be null; then selection state falls back to not selected, and locating
 * a media item only tries the pager.
 */
open class MediaPreviewView(
    private val parentView: ViewGroup,
    owner: LifecycleOwner,
    private val provider: MediaPreviewProvider<MediaItem>? = null,
    init: (Config.() -> Unit)? = null
): MediaPreviewApi<MediaItem> {

    /**
     * Some flags are read only while the views are built (selector, selection list, selector
     * config), others on every show or hide (transition animation, close action), so only the
     * latter still take effect after the first enter.
     */
    protected val config: Config = Config()
    private val lifecycleOwner = owner
    /**
     * Assigned in ensureViewsCreated during the first enter; reading it earlier throws because it
     * is lateinit.
     */
    protected lateinit var contentRoot: ViewGroup
    protected var selectorView: SelectorView<MediaItem>? = null
    protected var previewPager: PreviewPager<MediaItem>? = null
    /**
     * Set from the enter params on each enter and cleared by resetPreviewState, after which newly
     * built pages get no enter view provider.
     */
    private var enterViewProvider: ((MediaItem) -> View)? = null
    /**
     * Shared by every provider built in createEnterViewProvider, so only the first call among all
     * pages since the last enter gets true.
     */
    private var isFirstEnter = true
    protected var selectionListView: SelectionListView<MediaItem>? = null
    /**
     * One model instance is shared by the selector view and the selection list, so both show the
     * same selection.
     */
    private var selectedListModel: SelectedListModel<MediaItem>? = null
    private var backView: View? = null
    /**
     * When non-null, locateMedia finds positions in the provider's category list instead of asking
     * the pager to find the media.
     */
    private var categoryType: LocalMediaCategory.Type? = null
    /**
     * Assigned during the first enter; enter must have run before any hide path that touches it.
     */
    private lateinit var transitionView: ITransitionView

    /**
     * Starts with the default checker. enter() asks them in list order, and the same list is
     * handed to every page view.
     */
    private val enterCheckers = mutableListOf<MediaEnterChecker<MediaItem>>(
        MediaEnterCheckers.DEFAULT as MediaEnterChecker<MediaItem>
    )
    /**
     * Filled by addCloseInterceptor and by page views that implement CloseInterceptor; those page
     * views remove themselves again when destroyed.
     */
    private val closeInterceptors = mutableListOf<CloseInterceptor>()
    private val visibleStateSubject: StreamSubject<TransitionViewState> = SimpleStreamSubject.create()

    private val eventSubject: StreamSubject<MediaPreviewApi.Event<out MediaItem>> = SimpleStreamSubject.create()
    private val invalidMediaSubject: StreamSubject<MediaItem> = SimpleStreamSubject.create()
    private val draggingSubject: StreamSubject<Boolean> = SimpleStreamSubject.create()
    private val selectionListEventSubject: StreamSubject<SelectionListEvent> = SimpleStreamSubject.create()
    private val previewInfoSubject: StreamSubject<PreviewInfo<out MediaItem>> = SimpleStreamSubject.create()

    /**
     * Guards ensureViewsCreated so the views are built only once across repeated enters.
     */
    private var viewsCreated = false
    /**
     * Set to true on each enter and consumed by the first onPageSelected, which passes it on as
     * isCovered.
     */
    private var isFirstSelection = false
    private val disposables = DisposableBag()

    init {
        // Runs before any other code reads config, so values set here are in place when the views
        // are built.
        init?.invoke(config)
    }

    /**
     * Builds the provider of the view a page transition starts from; the flag in the result is true
     * only for the first page shown after entering.
     */
    private fun createEnterViewProvider(): ((Boolean, MediaItem) -> Pair<View, Boolean>)? {
        // Disabled in config means no page gets an enter view provider.
        if (!config.isEnterViewEnabled()) {
            return null
        }
        // Null when the current enter supplied no provider, or after resetPreviewState cleared it.
        return enterViewProvider?.let { viewProvider ->
            { _: Boolean, media: MediaItem ->
                val isFirst = isFirstEnter
                // The Boolean argument is ignored. For example, if the pages for A and B are built
                // and A's provider is called first, A gets (viewA, true) and B later gets (viewB,
                // false).
                isFirstEnter = false
                Pair(viewProvider(media), isFirst)
            }
        }
    }

    /**
     * Returns false without emitting Show if the media is invalid (invalid media is reported
     * instead) or if any checker refuses. Show is emitted before the views are built and the pager
     * is filled, so listeners see it before any page events from this entry.
     */
    override fun enter(stream: EnterParams<MediaItem>): Boolean {
        val canEnter = stream.getMedia()
        if (!checkMediaValid(canEnter)) {
            return false
        }

        enterCheckers.forEach { enterAbility ->
            if (!enterAbility.canEnter(canEnter)) {
                // Because forEach is inline, this return leaves enter() itself, so later checkers
                // are not asked.
                return false
            }
        }

        eventSubject.onNext(
            MediaPreviewApi.Event.Show(canEnter,
                stream.getMediaList(),
                stream.getIndex(),
                stream.getExtras()))

        // Per-entry state is reset here, before the pager creates any page views for this entry.
        prepareEnter(stream)

        return true
    }

    private fun prepareEnter(stream: EnterParams<MediaItem>) {
        val indexes = stream.getMediaList()
        val entranceType = stream.getIndex()
        categoryType = stream.getCategoryType()
        enterViewProvider = stream.getEnterViewProvider()
        isFirstEnter = true
        // Reset before ensureViewsCreated and setItems, so the page views and the page selection
        // triggered by this entry see fresh values.
        isFirstSelection = true

        ensureViewsCreated()
        // The container is shown before the pager gets its items. getIndex() gives the start
        // position in the media list.
        showTransitionView()
        previewPager?.setItems(indexes.map { index ->
            PreviewPages.Entry(index, "")
        }, entranceType)
    }

    private fun showTransitionView() {
        // Chooses an animated or a quiet show from the current config on every enter.
        if (config.isTransitionAnimEnabled()) {
            transitionView.show()
        } else {
            transitionView.showQuietly()
        }
    }

    override fun exit() {
        // If an interceptor takes the close, the hide runs only when that interceptor invokes the
        // callback it was given.
        runIfNotIntercepted {
            hideTransitionView()
        }
    }

    private fun runIfNotIntercepted(action: () -> Unit) {
        // any() stops at the first interceptor that returns true. For example, with [A returns
        // false, B returns true, C], A and B are asked, C is never asked, and the action does not
        // run here.
        val intercepted = closeInterceptors.any {
            it.intercept { action() }
        }
        if (!intercepted) {
            action()
        }
    }

    /**
     * A configured close action replaces the transition hide completely: the action runs, the
     * state is reset at once, and the transition view is not hidden here. The animated branch does
     * not reset state itself; the only other reset call is the callback handed to
     * TransitionViews.create.
     */
    private fun hideTransitionView() {
        val onCloseAnimFinish = config.getOnCloseAction()
        if (onCloseAnimFinish != null) {
            onCloseAnimFinish.invoke()
            resetPreviewState()
        } else {
            if (config.isTransitionAnimEnabled()) {
                transitionView.hide()
            } else {
                transitionView.hideQuietly()
                resetPreviewState()
            }
        }
    }

    private fun checkMediaValid(canEnter: MediaItem): Boolean {
        // Invalid media is reported on the invalid-media stream as well as being refused.
        if (!MediaValidator.isValid(canEnter)) {
            notifyInvalidMedia(canEnter)
            return false
        }

        return true
    }

    private fun resetPreviewState() {
        // Tells the preview listener that nothing is previewed, using a null item and index 0.
        provider?.getPreviewListener()?.onPreviewChanged(null, 0)
        enterViewProvider = null
    }

    private fun ensureViewsCreated() {
        if (viewsCreated) {
            return
        }

        // The flag is set first, so a later enter never rebuilds the views.
        viewsCreated = true

        // Order matters: the transition view and the subviews both need contentRoot, and the
        // subviews are built after the transition view exists.
        inflateContentRoot()
        initTransitionView(contentRoot)
        initSubViews(lifecycleOwner, contentRoot)
    }

    private fun inflateContentRoot() {
        contentRoot = createContentRoot(parentView)
    }

    private fun initSubViews(owner: LifecycleOwner, container: ViewGroup) {
        initPreviewPager(owner, container)
        initSelector(owner, container)
        // The back button is looked up after the selector so every part of the content root is in
        // place.
        initBackButton(container)
    }

    private fun initTransitionView(container: ViewGroup) {
        val previewView = createTransitionView(container)
        // Each transition state is relayed to visibleStateSubject; observeVisibleState drops
        // repeats.
        previewView.observeVisibleState().subscribe(::onVisibleStateChanged, ONLY_DEBUG_ERROR_CONSUMER)
            .addTo(disposables)
        transitionView = previewView
    }

    private fun onVisibleStateChanged(visibleState: TransitionViewState) {
        visibleStateSubject.onNext(visibleState)
    }

    private fun initPreviewPager(owner: LifecycleOwner, container: ViewGroup) {
        // The callback runs for every page view the factory creates, wiring that page's load
        // failures, actions and info into this class's streams.
        val previewStateHub = createPreviewPager(owner, container) { errMsg ->
            errMsg.observeLoadFailed().subscribe(::notifyInvalidMedia, ONLY_DEBUG_ERROR_CONSUMER)
            errMsg.observeActions().subscribe(::onPageAction, ONLY_DEBUG_ERROR_CONSUMER)
            errMsg.observeInfo().subscribe(::onPreviewInfo, ONLY_DEBUG_ERROR_CONSUMER)

            // Page views that can intercept closes take part in exit() and closeFromPage only
            // while they are alive.
            if (errMsg is CloseInterceptor) {
                closeInterceptors.add(errMsg)
                errMsg.doOnDestroy {
                    closeInterceptors.remove(errMsg)
                }
            }
        }

        // These pager subscriptions are kept in the disposable bag, unlike the per-page ones
        // above.
        previewStateHub.observePageSelected().subscribe(::onPageSelected, ONLY_DEBUG_ERROR_CONSUMER)
            .addTo(disposables)
        previewStateHub.observeDragging().subscribe(::onDraggingChanged, ONLY_DEBUG_ERROR_CONSUMER)
            .addTo(disposables)
        previewStateHub.observeScrollState().subscribe(::onPageScrollStateChanged, ONLY_DEBUG_ERROR_CONSUMER)
            .addTo(disposables)

        previewPager = previewStateHub
    }

    private fun initSelector(owner: LifecycleOwner, container: ViewGroup) {
        // The selection list is built only inside this branch. For example, with the selector
        // disabled and the selection list enabled, neither is built.
        if (config.isSelectorEnabled()) {
            selectedListModel = createSelectedListModel(owner)
            val selectionList = createSelectorView(owner, container, selectedListModel)
            selectionList.observeActions().subscribe(::onSelectorAction, ONLY_DEBUG_ERROR_CONSUMER)
                .addTo(disposables)
            selectorView = selectionList
            if (config.isSelectionListEnabled()) {
                val selectorViewState = createSelectionListView(owner, container, selectedListModel)
                // Only ItemClick actions are handled; all other selection list actions are
                // dropped.
                selectorViewState.observeActions().subscribe({
                    if (it is SelectionListAction.ItemClick) {
                        onSelectionItemClick(it)
                    }
                }, ONLY_DEBUG_ERROR_CONSUMER).addTo(disposables)
                selectorViewState.observeEvents().subscribe(::onSelectionListEvent, ONLY_DEBUG_ERROR_CONSUMER)
                    .addTo(disposables)
                selectionListView = selectorViewState
            }
        }
    }

    private fun onSelectionListEvent(newTag: SelectionListEvent) {
        // Every event is forwarded first; a removal also moves the pager, if config allows.
        selectionListEventSubject.onNext(newTag)
        if (newTag is SelectionListEvent.Removed) {
            onSelectionRemoved(newTag)
        }
    }

    private fun onSelectionRemoved(removeTag: SelectionListEvent.Removed) {
        if (!config.isLocateOnRemoveEnabled()) {
            return
        }
        // Reads the item now found at the removed index in the repository's selected list. An
        // index outside the list, or a missing provider or repository, gives null and nothing
        // happens.
        provider?.getSelectedRepository()?.getSelectedList()?.value?.getOrNull(removeTag.getIndex())
            ?.let {
                locateMedia(it)
            }
    }

    private fun initBackButton(container: ViewGroup) {
        backView = findBackView(container)
        // findBackView returns a non-null View, so the assertion only restates that.
        backView!!.setOnClickListener { onBackClick() }
        // Both lookups use the same view id. An icon resource of 0 keeps the icon from the layout.
        findBackIconView(container)?.apply {
            config.getCloseViewConfig().getCloseViewIconRes().let {
                if (it != 0) {
                    setImageResource(it)
                }
            }
        }
    }

    private fun onSelectionItemClick(event: SelectionListAction.ItemClick<MediaItem>) {
        locateMedia(event.getMedia())
    }

    /**
     * Emits LocateFailed whenever the media cannot be brought into view, except when there is no
     * provider and no pager.
     */
    private fun locateMedia(media: MediaItem) {
        provider?.let { provider ->
            var handled = false

            // Copied into a local val so the null check can smart-cast it.
            val categoryType = categoryType
            if (categoryType == null) {
                handled = previewPager?.scrollToMedia(media) == true
            } else {
                // With a category type, the index found in the provider's category list is used as
                // the pager index directly, so the pager's items must follow that list's order.
                val selectionPager = provider.getCategoryList(categoryType)
                // indexOf gives -1 for a missing item, which takeIf turns into null, meaning not
                // found.
                val selectState = selectionPager?.indexOf(media)?.takeIf {
                    it >= 0
                }

                if (selectState != null) {
                    previewPager?.scrollToIndex(selectState)
                    handled = true
                }
            }

            if (!handled) {
                eventSubject.onNext(
                    MediaPreviewApi.Event.LocateFailed(media, categoryType)
                )
            }
        } ?: run {
            // Without a provider, a null pager gives null, which is not equal to false, so no
            // LocateFailed is emitted. With a provider, a null pager leaves handled false and does
            // emit it.
            if (previewPager?.scrollToMedia(media) == false) {
                eventSubject.onNext(
                    MediaPreviewApi.Event.LocateFailed(media, categoryType)
                )
            }
        }
    }

    private fun onBackClick() {
        // Only emits the event; hiding the preview is left to the listener.
        eventSubject.onNext(MediaPreviewApi.Event.Back.DEFAULT)
    }

    private fun onSelectorAction(showError: SelectorAction) {
        // Only the DEFAULT instances of Confirm and Select are mapped; any other action is
        // ignored.
        when (showError) {
            SelectorAction.Confirm.DEFAULT -> {
                eventSubject.onNext(MediaPreviewApi.Event.Confirm.DEFAULT)
            }

            SelectorAction.Select.DEFAULT -> {
                eventSubject.onNext(MediaPreviewApi.Event.Select.DEFAULT)
            }

            else -> {}
        }
    }

    private fun onPageSelected(data: Pair<PreviewPages.Entry<MediaItem>, Int>) {
        val media = data.first.getMedia()
        val selectIndex = data.second
        // Without a provider or repository, the page is reported as not selected.
        val selectionState =
            provider?.getSelectedRepository()?.getSelectedState(media) ?: MaterialSelectedState.NON_SELECTED
        // Reads the flag and clears it, so only the first page selected after each enter is
        // reported as covered.
        val isCovered = isFirstSelection.also { isFirstSelection = false }
        // The preview listener is told about the new page before the PageSelected event goes out.
        provider?.getPreviewListener()?.onPreviewChanged(media, selectIndex)
        eventSubject.onNext(
            MediaPreviewApi.Event.PageSelected(media, selectIndex, selectionState, isCovered)
        )
    }

    private fun onDraggingChanged(canUseMaterial: Boolean) {
        draggingSubject.onNext(canUseMaterial)
    }

    private fun onPageScrollStateChanged(handleSeekBarVisibility: Int) {
        // A scroll state of 0 means the pager is idle.
        provider?.getPreviewListener()?.onScrollStateChanged(handleSeekBarVisibility == 0)
    }

    override fun observeVisibility(): EventStream<Boolean> {
        // Intermediate transition states are dropped, so this reports only fully shown as true and
        // fully hidden as false.
        return observeVisibleState()
            .filter { it == TransitionViewState.SHOWN || it == TransitionViewState.HIDDEN }
            .map { it == TransitionViewState.SHOWN }.hide()
    }

    override fun observeVisibleState(): EventStream<TransitionViewState> {
        // Each call returns a new view of the same subject, so every subscriber gets its own
        // duplicate filtering.
        return visibleStateSubject.hide().distinctUntilChanged()
    }

    override fun observeDragging(): EventStream<Boolean> {
        return draggingSubject.hide()
    }

    override fun observeEvents(): EventStream<MediaPreviewApi.Event<out MediaItem>> {
        return eventSubject.hide()
    }

    override fun observeInvalidMedia(): EventStream<MediaItem> {
        return invalidMediaSubject.hide()
    }

    override fun observeSelectionListEvents(): EventStream<SelectionListEvent> {
        return selectionListEventSubject.hide()
    }

    override fun observePreviewInfo(): EventStream<PreviewInfo<out MediaItem>> {
        return previewInfoSubject.hide()
    }

    override fun addEnterChecker(extension: MediaEnterChecker<MediaItem>) {
        // Duplicates are allowed. remove() takes out only the first equal entry, and the default
        // checker can be removed too.
        enterCheckers.add(extension)
    }

    override fun removeEnterChecker(extension: MediaEnterChecker<MediaItem>) {
        enterCheckers.remove(extension)
    }

    override fun addCloseInterceptor(checker: CloseInterceptor) {
        // Interceptors are asked in the order they were added, together with those registered by
        // page views.
        closeInterceptors.add(checker)
    }

    override fun removeCloseInterceptor(checker: CloseInterceptor) {
        closeInterceptors.remove(checker)
    }

    protected open fun createContentRoot(container: ViewGroup): ViewGroup {
        // Inflated without attaching to the container; the transition view is given both the
        // parent and this root.
        return LayoutInflater.from(container.context)
            .inflate(R.layout.tools_media_import_preview_root_view, container, false) as ViewGroup
    }

    protected open fun createTransitionView(root: ViewGroup): ITransitionView {
        // The first callback does nothing; the second resets preview state, which is the reset the
        // animated hide relies on.
        return TransitionViews.create(parentView, root, { }, { resetPreviewState() })
    }

    protected open fun createSelectedListModel(owner: LifecycleOwner): SelectedListModel<MediaItem> {
        // Two items are treated as the same item when they are equal under ==.
        return DefaultSelectedListModel(
            owner,
            provider?.getSelectedRepository(),
            provider?.getPreviewListener(),
            { first, second -> first == second },
        ).apply {
            initialize()
        }
    }

    protected open fun createSelectorView(
        owner: LifecycleOwner,
        root: ViewGroup,
        listFragment: SelectedListModel<MediaItem>?
    ): SelectorView<MediaItem> {
        // The selector config is read once here, so changes to it after the views are built do not
        // reach the selector.
        val viewContainer = config.getSelectorConfig()
        return DefaultSelectorView(
            root.findViewById<View>(R.id.selector_view_content) as ViewGroup,
            owner,
            provider?.getSelectedRepository(),
            listFragment,
            provider?.getPreviewListener(),
            viewContainer.getEnableIndexedSelect(),
            viewContainer.isIndexedConfirmEnabled(),
            viewContainer.getConfirmTextRes(),
            { viewContainer.getViewConfigureBuilder()?.invoke(it) }
        ).apply {
            initialize()
        }
    }

    protected open fun createSelectionListView(
        owner: LifecycleOwner,
        root: ViewGroup,
        listFragment: SelectedListModel<MediaItem>?
    ): SelectionListView<MediaItem> {
        return DefaultSelectionListView(
            root.context,
            owner,
            provider?.getSelectedRepository(),
            listFragment,
            root.findViewById(R.id.selection_list_view_container),
            viewConfigureBuilder = {
                val viewContainer = config.getSelectorConfig()
                it.setShowIndex(!viewContainer.getEnableDuplicatedSelect() && !viewContainer.getEnableTemplateSelect())
                viewContainer.getListViewConfigureBuilder()?.invoke(it)
            }
        ).apply {
            initialize()
        }
    }

    private fun notifyInvalidMedia(canEnter: MediaItem) {
        invalidMediaSubject.onNext(canEnter)
    }

    private fun onPageAction(errState: PreviewPageView.Action) {
        // Only these five page actions are handled.
        when (errState) {
            is PreviewPageView.Action.Close -> closeFromPage()
            is PreviewPageView.Action.Tap -> onPageClick()
            is PreviewPageView.Action.DragProgress -> onDragProgress(errState.getProgress())
            is PreviewPageView.Action.DragStart -> onDragStart()
            is PreviewPageView.Action.DragCancel -> onDragCancel()
        }
    }

    /**
     * Dismiss is emitted even when an interceptor takes over the close. The hide here is always
     * quiet, and the preview state is reset right after it.
     */
    private fun closeFromPage() {
        eventSubject.onNext(MediaPreviewApi.Event.Dismiss.DEFAULT)
        runIfNotIntercepted {
            config.getOnCloseAction()?.invoke()
            transitionView.hideQuietly()
            resetPreviewState()
        }
    }

    private fun onPreviewInfo(info: PreviewInfo<MediaItem>) {
        previewInfoSubject.onNext(info)
    }

    protected open fun onPageClick() {
        // Toggles each bar's visibility independently, and only while something is selected; with
        // an empty or unknown selection, a tap does nothing.
        val hasMediaItem =
            provider?.getSelectedRepository()?.getSelectedList()?.value?.isNotEmpty() == true
        selectorView?.let {
            if (hasMediaItem) {
                it.setContentVisible(!it.isContentVisible())
            }
        }
        selectionListView?.let {
            if (hasMediaItem) {
                it.setContentVisible(!it.isContentVisible())
            }
        }
    }

    protected open fun onDragProgress(
        rate:Float
    ){
        // The pager always gets the progress first. Only exactly 1f restores the controls. For
        // example, 0.99f still hides the back button, disables the selector and hides the list.
        previewPager?.setDragProgress(rate)
        if (rate == 1f) {
            backView?.let {
                Views.setVisible(it, true)
            }
            val hasMediaItem =
                provider?.getSelectedRepository()?.getSelectedList()?.value?.isNotEmpty() == true
            selectionListView?.setContentVisible(hasMediaItem)

            selectorView?.let {
                it.setEnabled(true)
                // The selector content is shown only when there is a selection, matching
                // onDragCancel.
                it.setContentVisible(hasMediaItem)
            }
        } else {
            backView?.let {
                Views.setVisible(it, false)
            }
            // Unlike onDragStart's effect on the list, the selector's content visibility is left
            // as it was; it is only disabled.
            selectorView?.setEnabled(false)
            selectionListView?.setContentVisible(false)
        }
    }

    protected open fun onDragStart(
    ) {
        backView?.let {
            Views.setVisible(it, false)
        }
        selectorView?.setEnabled(false)
        selectionListView?.setContentVisible(false)
    }

    /**
     * Restores the same state as onDragProgress(1f), without touching the pager's drag progress.
     */
    protected open fun onDragCancel(
    ) {
        backView?.let {
            Views.setVisible(it, true)
        }
        val hasMediaItem =
            provider?.getSelectedRepository()?.getSelectedList()?.value?.isNotEmpty() == true
        selectionListView?.setContentVisible(hasMediaItem)

        selectorView?.let {
            it.setEnabled(true)
            it.setContentVisible(hasMediaItem)
        }
    }

    protected open fun createPreviewPager(
        owner: LifecycleOwner,
        root: ViewGroup,
        onPageViewCreated: (PreviewPageView<MediaItem>) -> Unit
    ): PreviewPager<MediaItem> {
        // The pager finds its ViewPager by id inside root, so a layout replaced through
        // createContentRoot must keep that id.
        return DefaultPreviewPager(
            root.findViewById<ViewPager>(R.id.preview_view_pager),
            createPageViewFactory(root, onPageViewCreated)
        )
    }

    protected open fun createPageViewFactory(root: ViewGroup, onPageViewCreated: (PreviewPageView<MediaItem>) -> Unit): (Int, MediaItem) -> PreviewPageView<MediaItem> {
        // The position argument is ignored. Every page gets its own enter view provider, but all
        // of them share the isFirstEnter flag.
        return { _, media ->
            val previewView: PreviewPageView<MediaItem> = when (media.getType()) {
                MediaType.IMAGE -> createImagePageView(root, media, enterCheckers, createEnterViewProvider())
                MediaType.VIDEO -> createVideoPageView(root, media, enterCheckers, createEnterViewProvider())
            }
            // The page is wired to this class's streams before the pager receives it.
            onPageViewCreated(previewView)
            previewView
        }
    }

    protected open fun createImagePageView(
        root: ViewGroup,
        media: MediaItem,
        activators: List<MediaEnterChecker<MediaItem>>,
        canEnters: ((Boolean, MediaItem) -> Pair<View, Boolean>)?,
    ): ImagePageView<MediaItem> {
        return DefaultImagePageView(
            root.context,
            lifecycleOwner,
            provider?.getPreviewListener(),
            activators = activators,
            canEnters = canEnters,
            viewConfigureBuilder = config.getPageConfig().getImagePageViewConfigureBuilder(),
        ).apply {
            // initialize runs before bind, so the page is set up before it gets its media.
            initialize()
            bind(media)
        }
    }

    protected open fun createVideoPageView(
        root: ViewGroup,
        media: MediaItem,
        activators: List<MediaEnterChecker<MediaItem>>,
        canEnters: ((Boolean, MediaItem) -> Pair<View, Boolean>)?,
    ): VideoPageView<MediaItem> {
        return DefaultVideoPageView(
            root.context,
            lifecycleOwner,
            provider?.getPreviewListener(),
            activators = activators,
            canEnters = canEnters,
            viewConfigureBuilder = config.getPageConfig()
                .getVideoPageViewConfigureBuilder(),
            videoPlayerProvider = this::createVideoPlayer
        ).apply {
            initialize()
            bind(media)
        }
    }

    protected open fun createVideoPlayer(): VideoPlayer {
        // Every call builds a new player, using the parent view's context and the current player
        // builder from config.
        return DefaultVideoPlayer(
            parentView.context,
            config.getPageConfig()
                .getVideoPlayerConfigureBuilder()
        )
    }

    protected open fun findBackView(root: ViewGroup): View {
        return root.findViewById(R.id.btn_back)
    }

    protected open fun findBackIconView(root: ViewGroup): ImageView? {
        return root.findViewById(R.id.btn_back)
    }

    /**
     * An icon resource of 0 leaves the back icon from the layout unchanged.
     */
    open class CloseViewConfig(
        private var closeViewIconRes: Int = 0,
    ) {
        fun getCloseViewIconRes(): Int = closeViewIconRes

        fun setCloseViewIconRes(closeViewIconRes: Int) {
            this.closeViewIconRes = closeViewIconRes
        }
    }

    open class SelectorConfig(
        private var enableIndexedSelect: Boolean = true,
        private var enableDuplicatedSelect: Boolean = false,
        private var enableTemplateSelect: Boolean = false,
        private var enableIndexedConfirm: Boolean? = null,
        private var confirmText: Int = 0,
        private var viewConfigureBuilder: ((SelectorStyle.Builder) -> Unit)? = null,
        private var listViewConfigureBuilder: ((SelectionListStyle.Builder) -> Unit)? = null,
    ) {
        fun getEnableIndexedSelect(): Boolean = enableIndexedSelect
        fun setEnableIndexedSelect(enableIndexedSelect: Boolean) {
            this.enableIndexedSelect = enableIndexedSelect
        }

        fun getEnableDuplicatedSelect(): Boolean = enableDuplicatedSelect
        fun setEnableDuplicatedSelect(enableDuplicatedSelect: Boolean) {
            this.enableDuplicatedSelect = enableDuplicatedSelect
        }

        fun getEnableTemplateSelect(): Boolean = enableTemplateSelect
        fun setEnableTemplateSelect(enableTemplateSelect: Boolean) {
            this.enableTemplateSelect = enableTemplateSelect
        }

        fun setEnableIndexedConfirm(enableIndexedConfirm: Boolean?) {
            this.enableIndexedConfirm = enableIndexedConfirm
        }

        fun getEnableIndexedConfirm(): Boolean? = enableIndexedConfirm

        fun setConfirmText(confirmText: Int) {
            this.confirmText = confirmText
        }

        fun getConfirmText(): Int = confirmText

        fun getViewConfigureBuilder(): ((SelectorStyle.Builder) -> Unit)? = viewConfigureBuilder
        fun setViewConfigureBuilder(viewConfigureBuilder: ((SelectorStyle.Builder) -> Unit)?) {
            this.viewConfigureBuilder = viewConfigureBuilder
        }

        fun getListViewConfigureBuilder(): ((SelectionListStyle.Builder) -> Unit)? =
            listViewConfigureBuilder

        fun setListViewConfigureBuilder(listViewConfigureBuilder: ((SelectionListStyle.Builder) -> Unit)?) {
            this.listViewConfigureBuilder = listViewConfigureBuilder
        }

        /**
         * A non-zero explicit text wins. Otherwise duplicated selection gives confirm, then
         * indexed selection gives next, and anything else gives confirm. For example, text 0,
         * duplicated false and indexed true gives next.
         */
        fun getConfirmTextRes(): Int {
            return confirmText.takeIf { it != 0 }
                ?: if (enableDuplicatedSelect) {
                    R.string.tools_media_confirm
                } else {
                    if (enableIndexedSelect) {
                        R.string.tools_media_next
                    } else {
                        R.string.tools_media_confirm
                    }
                }
        }

        /**
         * A null setting follows the indexed-select flag. For example, null with indexed select
         * false gives false.
         */
        fun isIndexedConfirmEnabled(): Boolean = enableIndexedConfirm ?: enableIndexedSelect
    }

    /**
     * setSelectorEnabled and setEnableSelector write the same field, as do isSelectorEnabled and
     * getEnableSelector.
     */
    open class Config(
        private var enableSelector: Boolean = true,
        private var enableSelectionList: Boolean = true,
        private var enableTransitionAnim: Boolean = false,
        private var enableEnterView: Boolean = true,
        private var onCloseAction: (() -> Unit)? = null,
        private var enableLocateOnRemove: Boolean = true,
        private var selectorConfig: MediaPreviewView.SelectorConfig = MediaPreviewView.SelectorConfig(),
        private var pageConfig: PageConfig = PageConfig(),
        private var closeViewConfig: CloseViewConfig = CloseViewConfig(),
    ) {
        fun setSelectorEnabled(enableSelector: Boolean) {
            this.enableSelector = enableSelector
        }

        fun isSelectorEnabled(): Boolean = enableSelector
        fun isSelectionListEnabled(): Boolean = enableSelectionList
        fun setSelectionListEnabled(enableSelectionList: Boolean) {
            this.enableSelectionList = enableSelectionList
        }

        fun isTransitionAnimEnabled(): Boolean = enableTransitionAnim
        fun setTransitionAnimEnabled(enableTransitionAnim: Boolean) {
            this.enableTransitionAnim = enableTransitionAnim
        }

        fun isEnterViewEnabled(): Boolean = enableEnterView
        fun setEnterViewEnabled(enableEnterView: Boolean) {
            this.enableEnterView = enableEnterView
        }

        fun getOnCloseAction(): (() -> Unit)? = onCloseAction
        fun setOnCloseAction(onCloseAction: (() -> Unit)?) {
            this.onCloseAction = onCloseAction
        }

        fun setLocateOnRemoveEnabled(enableLocateOnRemove: Boolean) {
            this.enableLocateOnRemove = enableLocateOnRemove
        }

        fun isLocateOnRemoveEnabled(): Boolean = enableLocateOnRemove
        fun getSelectorConfig(): MediaPreviewView.SelectorConfig = selectorConfig
        fun setSelectorConfig(selectorConfig: MediaPreviewView.SelectorConfig) {
            this.selectorConfig = selectorConfig
        }

        fun getPageConfig(): PageConfig = pageConfig
        fun setPageConfig(pageConfig: PageConfig) {
            this.pageConfig = pageConfig
        }

        fun getCloseViewConfig(): CloseViewConfig = closeViewConfig
        fun setCloseViewConfig(closeViewConfig: CloseViewConfig) {
            this.closeViewConfig = closeViewConfig
        }

        fun getEnableSelector(): Boolean = enableSelector
        fun setEnableSelector(enableSelector: Boolean) {
            this.enableSelector = enableSelector
        }

        companion object {
            @JvmStatic
            @Deprecated("call enableDocker instead")
            fun configureDocker() {
            }
        }
    }

    /**
     * Each builder defaults to null and is passed unchanged to the page view or player it
     * configures.
     */
    open class PageConfig(
        private var videoPlayerConfigureBuilder: ((DefaultVideoPlayer.Builder) -> Unit)? = null,
        private var videoPageViewConfigureBuilder: ((VideoPageStyle.Builder) -> Unit)? = null,
        private var imagePageViewConfigureBuilder: ((ImagePageStyle.Builder) -> Unit)? = null,
    ) {
        fun setVideoPlayerConfigureBuilder(videoPlayerConfigureBuilder: ((DefaultVideoPlayer.Builder) -> Unit)?) {
            this.videoPlayerConfigureBuilder = videoPlayerConfigureBuilder
        }

        fun getVideoPlayerConfigureBuilder(): ((DefaultVideoPlayer.Builder) -> Unit)? =
            videoPlayerConfigureBuilder

        fun getVideoPageViewConfigureBuilder(): ((VideoPageStyle.Builder) -> Unit)? =
            videoPageViewConfigureBuilder

        fun setVideoPageViewConfigureBuilder(videoPageViewConfigureBuilder: ((VideoPageStyle.Builder) -> Unit)?) {
            this.videoPageViewConfigureBuilder = videoPageViewConfigureBuilder
        }

        fun getImagePageViewConfigureBuilder(): ((ImagePageStyle.Builder) -> Unit)? =
            imagePageViewConfigureBuilder

        fun setImagePageViewConfigureBuilder(imagePageViewConfigureBuilder: ((ImagePageStyle.Builder) -> Unit)?) {
            this.imagePageViewConfigureBuilder = imagePageViewConfigureBuilder
        }
    }
}
