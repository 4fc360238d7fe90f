/*
 * Confirm bar that adds a hint TextView, can replace the confirm view's background, and reacts to
 * the current category from an optional source. After the base initViews, the hint view is looked
 * up and given HintConfig's text, and then the category LiveData is observed. Each non-null
 * emission updates the hint text and the container's visibility through overridable hooks.
 * HintConfig is built once at construction, adjusted by the optional lambda, and read by every
 * later step.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bytedance.creativex.mediaimport.R
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.ss.android.ugc.tools.CukaieManifest

/**
 * Confirm bar with a hint text that can follow the currently selected category.
 */
open class HintConfirmBar(
    container: ViewGroup,
    owner: LifecycleOwner,
    repository: MediaRepository<MediaItem>,
    private val source: CategorySource<MediaCategory>? = null,
    keepVisible: Boolean = true,
    submitTextRes: Int = R.string.tools_media_next,
    hintConfig: (HintConfig.() -> Unit)? = null
) : BaseConfirmBar<MediaItem>(container, owner, repository,  keepVisible, submitTextRes), HintTextHolder<MediaItem> {
    private var hintView: TextView? = null

    /**
     * Initialised before the init block runs, so the caller's lambda adjusts this instance.
     */
    private val hintConfig = HintConfig()

    init {
        // Here hintConfig names the constructor lambda, which shadows the property; it runs with
        // the property as its receiver.
        if (hintConfig != null) {
            this.hintConfig.hintConfig()
        }
    }

    protected fun getHintConfig() = hintConfig

    protected fun getHintView() = hintView

    protected fun setHintView(hintView: TextView?) {
        this.hintView = hintView
    }

    override fun initViews() {
        super.initViews()
        initHintAndConfirmView()
        observeCategory()
    }

    private fun initHintAndConfirmView() {
        initHintView()
        // Zero means no background was configured, so the confirm view keeps its own.
        if (hintConfig.confirmViewBg != 0) {
            getConfirmView()?.setBackgroundResource(hintConfig.confirmViewBg)
        }
    }

    private fun observeCategory() {
        // No observer is added when source is null, and null pairs are skipped.
        source?.currentCategory?.observe(getLifecycleOwner(), Observer { pair ->
            pair?.let { onCategoryChanged(it.first, it.second) }
        })
    }

    private fun initHintView() {
        // Stays null when the container has no tv_selector_hint, which makes later setHintText
        // calls do nothing.
        hintView = getContainer2().findHintView()?.apply {
            text = hintConfig.hintText
        }
    }

    override fun setHintText(hintText: String) {
        hintView?.text = hintText
    }

    protected open fun onCategoryChanged(category: MediaCategory, position: Int) {
        updateHintForCategory(category, position)
        updateVisibilityForCategory(category, position)
    }

    protected open fun updateHintForCategory(category: MediaCategory, position: Int) {
        // When this flag is off, the hint keeps its initial text across category changes.
        if (hintConfig.updateHintTextOnCategoryChanged) {
            setHintText(hintConfig.getHintText(category))
        }
    }

    protected open fun updateVisibilityForCategory(category: MediaCategory, position: Int) {
        ViewUtils.setVisibleOrGone(getContainer2(), hintConfig.showInCategory(category))
    }

    protected fun View.findHintView(): TextView? {
        return findViewById(R.id.tv_selector_hint)
    }

    class HintConfig(
        var hintText: String =
            CukaieManifest.getAppContext().resources.getString(R.string.tools_media_selector_mix_hint),
        var updateHintTextOnCategoryChanged: Boolean = true,
        var hintTextProvider: ((MediaCategory) -> String)? = null,
        var showInCategory: (MediaCategory) -> Boolean = { it is LocalMediaCategory },
        var confirmViewBg: Int = 0
    ) {
        // The provider wins when it is set; otherwise the fixed hintText is returned for every
        // category.
        fun getHintText(category: MediaCategory): String {
            return hintTextProvider?.invoke(category) ?: hintText
        }
    }
}
