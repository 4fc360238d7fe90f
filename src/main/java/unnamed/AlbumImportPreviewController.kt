/*
 * Builds the album-import media preview by overriding MediaPreviewController's factory and
 * callback hooks. inflatePreviewRoot creates the root view and keeps its top layout. The create
 * methods build the selector, the selection list and one holder per video or image, each from
 * configs that come from the nullable amount and from getDownloadState(). The preview callbacks
 * then show or hide that top layout. When amount is null, every config taken from it is passed on
 * as null.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.bytedance.creativex.mediaimport.R as MediaImportR
import com.volcengine.ck.album.R as AlbumR

class AlbumImportPreviewController(
    private val container: ViewGroup,
    private val owner: LifecycleOwner,
    private val amount: PurchaseAmount<MediaItem>? = null,
    private val support: SupportInfo,
    function: ((MediaPreviewController.ConfigBuilder) -> Unit)? = null
) : MediaPreviewController<MediaItem>(container, owner, amount, function) {

    /**
     * Assigned in inflatePreviewRoot and read by the three preview callbacks, which throw
     * UninitializedPropertyAccessException if they run before the root is inflated.
     */
    private lateinit var previewTopLayout: ViewGroup

    override fun inflatePreviewRoot(container: ViewGroup): ViewGroup {
        // attachToRoot is false, so the layout params come from container but attaching the root
        // is left to the caller.
        val root = LayoutInflater.from(container.context)
            .inflate(AlbumR.layout.album_import_preview_root_view, container, false) as ViewGroup

        previewTopLayout = root.findViewById(AlbumR.id.preview_top_layout)

        return root
    }

    override fun createCardinality(
        lifecycleOwner: LifecycleOwner,
        container: ViewGroup,
        urlProvider: UrlProvider<MediaItem>?
    ): Cardinality<MediaItem> {
        // Read once and captured by the CardinalityHandler lambda below.
        val config = getDownloadState().selectorConfig()
        // The simple selector gets only the list config, while the full handler also gets the url
        // provider, preview config and the multi-select and preview flags.
        return if (SupportInfoUtils.useSimpleSelector(support)) {
            CardinalityCache(
                container.findViewById(MediaImportR.id.selector_view_content),
                lifecycleOwner,
                amount?.listConfig()
            ).apply { initialize() }
        } else {
            CardinalityHandler(
                container.findViewById(MediaImportR.id.selector_view_content),
                lifecycleOwner,
                amount?.listConfig(),
                urlProvider,
                amount?.previewConfig(),
                config.allowMultiSelect(),
                config.allowPreview()
            ) {
                // extraConfig runs after the selector type is set but before the string resolver
                // and setEnabled(true), so those two calls replace anything extraConfig set for
                // them.
                it.setSelectorType(config.selectorType())
                config.extraConfig()?.invoke(it)
                // Texts are resolved from the controller's own container; the second argument is unused.
                it.setStringResolver { resId: Int, _: Int ->
                    this@AlbumImportPreviewController.container.context.getString(resId)
                }
                it.setEnabled(true)
            }.apply { initialize() }
        }
    }

    override fun createDrawable(
        lifecycleOwner: LifecycleOwner,
        container: ViewGroup,
        urlProvider: UrlProvider<MediaItem>?
    ): DrawableHolder<MediaItem> {
        return DrawableImpl(
            container.context,
            lifecycleOwner,
            amount?.listConfig(),
            urlProvider,
            container = container.findViewById(MediaImportR.id.selection_list_view_container),
            callback = null
        ).apply { setup() }
    }

    override fun createVideoHolder(
        container: ViewGroup,
        item: MediaItem,
        pageList: List<Item<MediaItem>>,
        selectStateUpdate: ((Boolean, MediaItem) -> Pair<View?, Boolean>)?
    ): VideoHolder<MediaItem> {
        // Built with the owner field rather than a lifecycle parameter, because this hook receives
        // none.
        return VideoHolderImpl(
            container.context,
            owner,
            amount?.previewConfig(),
            pageList = pageList,
            selectStateUpdate = selectStateUpdate,
            holderConfig = getDownloadState().prepare().videoHolderConfig(),
            getContainer = { this@AlbumImportPreviewController.anchorOf() }
        ).apply {
            // Initialized before bind so the item is bound into a ready holder; the image holder
            // below uses the same order.
            initialize()
            bind(item)
        }
    }

    override fun createImageHolder(
        container: ViewGroup,
        item: MediaItem,
        pageList: List<Item<MediaItem>>,
        selectStateUpdate: ((Boolean, MediaItem) -> Pair<View?, Boolean>)?
    ): ImageHolder<MediaItem> {
        return ImageHolderImpl(
            container.context,
            owner,
            amount?.previewConfig(),
            pageList = pageList,
            selectStateUpdate = selectStateUpdate,
            holderConfig = getDownloadState().prepare().imageHolderConfig()
        ).apply {
            initialize()
            bind(item)
        }
    }

    override fun onPreviewProgress(count: Float) {
        super.onPreviewProgress(count)
        // Exact float equality: the bar shows only at full progress, so 1F shows it and 0.99F
        // hides it.
        previewTopLayout.setVisibleOrGone(count == 1F)
    }

    override fun onPreviewDismissed() {
        super.onPreviewDismissed()
        previewTopLayout.setVisibleOrGone(false)
    }

    override fun onPreviewShown() {
        super.onPreviewShown()
        previewTopLayout.setVisibleOrGone(true)
    }

    override fun onInit() {}
}
