// Stand-ins (video12d) for the album SDK's missing panels (AlbumMaterialPanel, AlbumPreviewPanel, MaterialPanel,
// MaterialPreviewSource) and their settings DSLs, as LocalAlbumFragment builds them. Plain stand-ins: they keep the
// settings and show/hide their root view; they draw no grid or pager, so they emit no events.
package unnamed

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Panels expose two event streams: one typed by MaterialSelectView and this one, carrying
 * Confirmed or Closed, while State only decides whether a panel's root starts visible.
 */
interface MaterialPanel {
    fun observeMaterialEvents(): Observable<Event>

    sealed class Event {
        object Confirmed : Event()
        object Closed : Event()
    }

    enum class State { SHOWN, HIDDEN }
}

/**
 * Span 4, corner 0 and no decoration are used until a setter overwrites them; each setter replaces
 * the single stored value.
 */
class GridConfig {
    var span = 4
    var corner = 0f
    var decoration: RecyclerView.ItemDecoration? = null
    fun setSpanCount(count: Int) { span = count }
    fun setCornerRadius(radius: Float) { corner = radius }
    fun setItemDecoration(itemDecoration: RecyclerView.ItemDecoration) { decoration = itemDecoration }
}

class IndicatorConfig {
    var indexShown = true
    fun setShowIndex(show: Boolean) { indexShown = show }
}

class SelectionStyle {
    val indicator = IndicatorConfig()
    var selectedBarShown = true
    var checkBoxShown = false
    /**
     * Runs the block on the same IndicatorConfig instance every time, so successive calls build on
     * earlier changes instead of starting from defaults.
     */
    fun setIndicatorConfig(block: (IndicatorConfig) -> Unit) = block(indicator)
    fun setShowSelectedBar(show: Boolean) { selectedBarShown = show }
    fun setShowCheckBox(show: Boolean) { checkBoxShown = show }
}

class TitleStyle {
    @ColorInt var selectedColor = 0
    @ColorInt var normalColor = 0
    var boldTitle = false
    fun setSelectedTextColor(@ColorInt color: Int) { selectedColor = color }
    fun setNormalTextColor(@ColorInt color: Int) { normalColor = color }
    fun setBold(isBold: Boolean) { boldTitle = isBold }
}

/**
 * Holds colour resource ids, whereas TitleStyle holds resolved colour values, so the two kinds of
 * Int must not be swapped.
 */
class TabStyle {
    @ColorRes var selectedColorRes = 0
    @ColorRes var normalColorRes = 0
    val title = TitleStyle()
    fun setSelectedTextColorRes(@ColorRes res: Int) { selectedColorRes = res }
    fun setNormalTextColorRes(@ColorRes res: Int) { normalColorRes = res }
    fun setTitleStyle(block: (TitleStyle) -> Unit) = block(title)
}

class AlbumPanelConfig {
    /**
     * Only the setters called put a key here, so an option never set is absent rather than false,
     * and a reader needs its own default; calling a setter twice keeps the last value.
     */
    val flags = HashMap<String, Boolean>()
    var startState = MaterialPanel.State.SHOWN
    var onClose: (() -> Unit)? = null
    /**
     * Each setGridConfigProvider call appends, so several providers can pile up; each maps a
     * category type, possibly null, to a block that edits a GridConfig.
     */
    val gridConfigProviders = ArrayList<(LocalMediaCategory.Type?) -> (GridConfig) -> Unit>()
    val selection = SelectionStyle()
    val tabs = TabStyle()
    fun setShowCategoryTabs(show: Boolean) { flags["categoryTabs"] = show }
    fun setShowAlbumSwitcher(show: Boolean) { flags["albumSwitcher"] = show }
    fun setShowCameraEntry(show: Boolean) { flags["cameraEntry"] = show }
    fun setShowDraftEntry(show: Boolean) { flags["draftEntry"] = show }
    fun setShowSearchBar(show: Boolean) { flags["searchBar"] = show }
    fun setInitialState(state: MaterialPanel.State) { startState = state }
    fun setOnCloseListener(listener: () -> Unit) { onClose = listener }
    fun setGridConfigProvider(provider: (LocalMediaCategory.Type?) -> (GridConfig) -> Unit) { gridConfigProviders.add(provider) }
    /**
     * Returns the live instance held by this config, so changes made through it stick.
     */
    fun selectionStyle() = selection
    fun tabStyle() = tabs
}

class AlbumMaterialPanel(
    private val root: View,
    config: AlbumConfig,
    owner: LifecycleOwner,
    provider: AlbumMaterialProvider,
    configure: (AlbumPanelConfig) -> Unit
) : MaterialSelectView, MaterialPanel {
    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so configure has
     * already run on this config when the init block reads startState.
     */
    val panelConfig = AlbumPanelConfig().also(configure)
    private val selectEvents = PublishSubject.create<MaterialSelectView.Event>()
    private val panelEvents = PublishSubject.create<MaterialPanel.Event>()

    init {
        // With the default SHOWN the panel is visible at once; setInitialState(HIDDEN) inside
        // configure makes it start GONE.
        root.visibility = if (panelConfig.startState == MaterialPanel.State.SHOWN) View.VISIBLE else View.GONE
    }

    /**
     * hide() hands out a view of the subject that cannot be cast back, so callers can subscribe
     * but cannot push events.
     */
    override fun events(): Observable<MaterialSelectView.Event> = selectEvents.hide()
    override fun observeMaterialEvents(): Observable<MaterialPanel.Event> = panelEvents.hide()

    /**
     * Only the root's visibility changes; startState is not updated, and repeated calls leave the
     * same result.
     */
    override fun show() { root.visibility = View.VISIBLE }
    override fun hide() { root.visibility = View.GONE }

    /** No cells are drawn. */
    override fun getCategoryView(type: LocalMediaCategory.Type?, index: Int): View? = null

}

/** The preview pages through the provider's current media. */
class MaterialPreviewSource private constructor(private val provider: AlbumMaterialProvider) {
    /**
     * Reads the provider on every call instead of caching, so a preview sees the items current
     * when it opens.
     */
    fun items(): List<MediaItem> = provider.currentItems()

    companion object {
        // The constructor is private, so this factory is the only way to build a source.
        fun from(provider: AlbumMaterialProvider) = MaterialPreviewSource(provider)
    }
}

class PreviewButtonConfig {
    var shown = true
    var indexShown = true
    fun setVisible(isVisible: Boolean) { shown = isVisible }
    fun setShowIndex(show: Boolean) { indexShown = show }
}

class PreviewBarConfig {
    /**
     * Each button gets its own PreviewButtonConfig, so hiding one does not affect the others.
     */
    val close = PreviewButtonConfig()
    val select = PreviewButtonConfig()
    val confirm = PreviewButtonConfig()
    fun setCloseButton(block: (PreviewButtonConfig) -> Unit) = block(close)
    fun setSelectButton(block: (PreviewButtonConfig) -> Unit) = block(select)
    fun setConfirmButton(block: (PreviewButtonConfig) -> Unit) = block(confirm)
}

class PreviewPanelConfig {
    var selectedListShown = true
    var selectEnabled = true
    /**
     * Top and bottom are separate instances; topBar() and bottomBar() return them live for the
     * configure block to edit.
     */
    private val top = PreviewBarConfig()
    private val bottom = PreviewBarConfig()
    fun setShowSelectedList(show: Boolean) { selectedListShown = show }
    fun setEnableSelect(enable: Boolean) { selectEnabled = enable }
    fun topBar() = top
    fun bottomBar() = bottom
}

class AlbumPreviewPanel(
    private val root: View,
    owner: LifecycleOwner,
    private val source: MaterialPreviewSource,
    config: AlbumConfig,
    configure: (PreviewPanelConfig) -> Unit
) : PreviewView<MediaItem> {
    val previewConfig = PreviewPanelConfig().also(configure)
    private val viewEvents = PublishSubject.create<PreviewView.Event<out MediaItem>>()
    private val previewEvents = PublishSubject.create<MediaPreview.Event>()
    /**
     * Null while hidden; only showPreview and hidePreview change it.
     */
    var current: PreviewRequest<MediaItem>? = null
        private set

    init {
        // The preview always starts hidden, whatever the configure block set.
        root.visibility = View.GONE
    }

    override fun events(): Observable<PreviewView.Event<out MediaItem>> = viewEvents.hide()
    fun observePreviewEvents(): Observable<MediaPreview.Event> = previewEvents.hide()

    override fun showPreview(request: PreviewRequest<MediaItem>): Boolean {
        // An empty request list is replaced by the source's items: a request with no items while
        // the provider holds three yields a copy listing those three, while a non-empty list is
        // kept as given.
        current = request.copy(list = request.list.ifEmpty { source.items() })
        root.visibility = View.VISIBLE
        return true
    }

    override fun hidePreview() {
        current = null
        root.visibility = View.GONE
    }
}

object AlbumConfigs {
    /** The first tab: videos when enabled, else photos. */
    fun initialMediaType(config: AlbumConfig): LocalMediaCategory.Type = when {
        // Checked first, so a config enabling both videos and images starts on VIDEO; with neither
        // enabled the else branch gives ALL.
        config.videoEnable -> LocalMediaCategory.Type.VIDEO
        config.imageEnable -> LocalMediaCategory.Type.IMAGE
        else -> LocalMediaCategory.Type.ALL
    }

    /** The picks go to the audio extractor. */
    fun isExtractAudio(config: AlbumConfig): Boolean = AudioExtractor::class.java.isAssignableFrom(config.finishClazz)
}
