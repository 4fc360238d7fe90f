/*
 * Base for item views that show one image inside a BaseItemView container. A Style object holds
 * the enabled flag, fallback provider and interaction handler. It is filled by the optional
 * styleCreator during construction and read through overrides of isEnabled, interactionHandler and
 * getFallbackProvider. The image view is found in onViewCreated. It must exist before data
 * callbacks arrive, which show or hide it and hand data to the subclass's bindData.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.bytedance.creativex.mediaimport.R

abstract class ImageItemView<DATA, IMAGE_VIEW : View>(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        effectCategoryModel: CategoryModel<DATA>? = null,
        rootView: ViewGroup? = null,
        isSingleType: Boolean = false,
        typeExtra: List<TypeExtra<DATA>> = emptyList(),
        fallback: ((Boolean, DATA) -> Pair<View, Boolean>)? = null,
        styleCreator: (Style.() -> Unit)? = null
) : BaseItemView<DATA>(
        context = context,
        lifecycleOwner = lifecycleOwner,
        effectCategoryModel = effectCategoryModel,
        fallback = fallback,
        rootView = rootView,
        isSingleType = isSingleType,
        typeExtra = typeExtra
), DataBindable<DATA> {

    /**
     * Called on each onDataRejected after refreshState, with the image view already visible.
     */
    abstract protected fun bindData(data: DATA)

    protected fun getStyle() = styleConfig

    override fun onViewCreated() {
        super.onViewCreated()
        initViews()
    }

    private fun initViews() {
        initImageView()
    }

    private fun initImageView() {
        // Assigns the lateinit imageView. onDataRejected or onDataCleared running before
        // onViewCreated would throw because the property is still uninitialized.
        imageView = findImageView(getContainerView())
    }

    protected lateinit var imageView: IMAGE_VIEW
    /**
     * Declared before the init block, so styleConfig exists when styleCreator is applied to it.
     */
    private val styleConfig = Style()

    init {
        styleCreator?.let { styleConfig.apply(it) }
    }

    override fun isEnabled() = styleConfig.enabled

    override fun onDataRejected(data: DATA, cardType: Uri) {
        super.onDataRejected(data, cardType)
        imageView.setVisibleOrGone(true)
        refreshState(data)
        bindData(data)
    }


    override fun onDataCleared(data: DATA) {
        super.onDataCleared(data)
        imageView.setVisibleOrGone(false)
    }

    override val interactionHandler get() = styleConfig.interactions

    /**
     * A fallback set on the Style takes priority; otherwise the base class provider is used.
     */
    override fun getFallbackProvider() = styleConfig.fallback ?: super.getFallbackProvider()

    /**
     * Looks up R.id.image_view by default; subclasses with other layouts override this and must
     * return a view of type IMAGE_VIEW.
     */
    protected open fun findImageView(rootView: ViewGroup): IMAGE_VIEW {
        return rootView.findViewById(R.id.image_view)
    }

    open class Style(
            var enabled: Boolean = true,
            var selected: Boolean = false,
            var fallback: FallbackProvider? = null,
            var interactions: InteractionHandler = DefaultInteractionHandler()
    )
}
