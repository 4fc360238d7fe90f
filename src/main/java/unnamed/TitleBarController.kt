/*
 * Inflates a title bar into a root view, applies optional background and close icon resources, and
 * reports close-button taps as a stream. The constructor runs the config builder on a TitleConfig
 * first. setup() must be called before any click can be emitted, because it inflates the layout
 * into titleView and only then wires the close button. Subclasses can override the inflate and
 * find methods to use other layouts or ids.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.creativex.mediaimport.R

open class TitleBarController(
    private val root: ViewGroup,
    private val showCloseView: Boolean = true,
    viewConfigureBuilder: ((TitleConfig) -> Unit)? = null
) : GamingMediaUploader {
    private val closeSubject = SubjectFactory.create<Unit>()
    protected val config = TitleConfig()
    private lateinit var titleView: ViewGroup

    init {
        viewConfigureBuilder?.invoke(config)
    }

    open fun setup() {
        setupTitleView()
        setupCloseButton()
    }

    private fun setupTitleView() {
        titleView = inflateTitleLayout(root)
        findTitleLayout(titleView).run {
            // A value of 0 keeps the layout's own background; the close icon follows the same
            // rule.
            if (config.backgroundRes != 0) {
                setBackgroundResource(config.backgroundRes)
            }
        }
    }

    private fun setupCloseButton() {
        findCloseButton(titleView)?.apply {
            setVisibleOrGone(showCloseView)
            setOnClickListener {
                emitClose()
            }
        }

        findCloseImageView(titleView)?.apply {
            if (config.closeViewIconRes != 0) {
                setImageResource(config.closeViewIconRes)
            }
        }
    }

    private fun emitClose() {
        closeSubject.onNext(Unit)
    }

    override fun closeClicks(): Observable<Unit> {
        return closeSubject.hide()
    }

    protected open fun inflateTitleLayout(parent: ViewGroup): ViewGroup {
        return LayoutInflater
            .from(parent.context)
            .inflate(R.layout.tools_media_import_title_view, parent, true) as ViewGroup
    }

    protected open fun findTitleLayout(parent: ViewGroup): ViewGroup {
        return parent.findViewById(R.id.title_layout)
    }

    protected open fun findCloseButton(parent: ViewGroup): View? {
        return parent.findViewById(R.id.btn_close)
    }

    protected open fun findCloseImageView(parent: ViewGroup): ImageView? {
        return parent.findViewById(R.id.btn_close)
    }

    open class TitleConfig(
        var backgroundRes: Int = 0,
        var closeViewIconRes: Int = 0
    )
}
