/*
 * Adds a clickable folder entrance into root and uses it to open or close a folder list panel,
 * with a rotating arrow. A single expand() call inflates the entrance and binds the title, the
 * arrow and a transition view built around folderListContentView. After that, each click publishes
 * on the expanded stream and then shows or hides the panel. Show and hide changes reported by the
 * transition view are republished on the visibility stream. setShowing and setText use lateinit
 * views, so they must be called only after expand().
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bytedance.creativex.mediaimport.R
import com.ss.android.ugc.tools.view.base.BaseTransitionView
import com.ss.android.ugc.tools.view.base.ITransitionView

/**
 * 文件夹选择入口控件
 */
open class DefaultFolderEntrance(
    /**
     * 用于插入入口控件
     */
    private val root: ViewGroup,
    /**
     * 当入口点击时第一个会被显示的View
     */
    private val folderListContentView: View,
    /**
     * 是否允许显示文件夹列表，否则不会显示箭头
     * 默认允许显示
     */
    private val enableFolderList: Boolean = true,
    viewConfigureBuilder: ((EntranceConfig) -> Unit)? = null
) : FolderEntrance {

    /**
     * The builder fills this in during init, but it is read only later, when expand() binds the
     * views, so changes made before expand() still take effect.
     */
    protected val config = EntranceConfig()

    /** 显隐状态改变（显示列表页）事件流 */
    private val visibilitySubject: com_alibaba_ariver_app_api_ExtOpt58<Boolean> =
        com_alibaba_ariver_app_api_ExtOpt58.getPercentDownloaded()

    /** 展开状态改变事件流 */
    private val expandedSubject: com_alibaba_ariver_app_api_ExtOpt58<Boolean> =
        com_alibaba_ariver_app_api_ExtOpt58.getPercentDownloaded()

    private lateinit var entranceTextView: TextView
    private lateinit var entranceView: ViewGroup
    private var arrowView: View? = null
    private lateinit var transitionView: ITransitionView

    private val stateHolder = StateHolder()
    /**
     * Guards expand() so the entrance is inflated and added to root once. It is set only after
     * createViews finishes.
     */
    private var expanded: Boolean = false

    init {
        viewConfigureBuilder?.invoke(config)
    }

    /**
     * Because of the short-circuit, this returns false before expand() without touching the
     * uninitialized transitionView.
     */
    override fun isShowing(): Boolean = expanded && transitionView.showing

    /**
     * The arrow rotates to match the requested state even when the panel is already in that state.
     */
    override fun setShowing(show: Boolean) {
        if (show) {
            transitionView.show()
        } else {
            transitionView.hide()
        }
        animateArrow(show)
    }

    /**
     * 将入口控件添加进去
     */
    open fun expand() {
        if (expanded) {
            return
        }
        createViews()

        expanded = true
    }

    private fun createViews() {
        addEntranceView()
        bindText(entranceView)
        bindArrow(entranceView)
        bindTransition(entranceView)
        // Must run after bindTransition, which assigns transitionView, so the list starts out
        // hidden.
        transitionView.hideQuietly()
    }

    private fun addEntranceView() {
        // Inflated without attaching to root so the click listener is set first; the view is then
        // added explicitly below.
        entranceView = inflateEntranceView(root).apply {
            setOnClickListener { emitExpanded() }
        }
        root.addView(entranceView)
    }

    private fun emitExpanded() {
        if (!enableFolderList) {
            return
        }
        // Clicks arrive only after expand(), so this equals isShowing(), the state before the
        // click. For example, if the panel is hidden, false is emitted and the panel is then
        // shown.
        val updateExpanded = expanded && isShowing()
        expandedSubject.onNext(updateExpanded)
        setShowing(!updateExpanded)
    }

    private fun bindText(view: ViewGroup) {
        entranceTextView = findTextView(view).apply {
            // A configured title overrides any later setText call.
            config.title?.let(this::setText)

            // Zero means the layout's own color; otherwise the value is resolved as a color
            // resource.
            if (config.textColor != 0) {
                setTextColor(ContextCompat.getColor(context, config.textColor))
            }
        }
    }

    private fun bindArrow(view: ViewGroup) {
        // If the layout has no arrow, arrowView stays null and animateArrow does nothing.
        arrowView = findArrowView(view)?.apply {
            // Hidden when the list is disabled, which matches emitExpanded ignoring clicks.
            if (!enableFolderList) {
                visibility = View.GONE
            }

            if (config.arrowRes != 0) {
                setImageResource(config.arrowRes)
            }
        }
    }

    private fun bindTransition(view: ViewGroup) {
        transitionView = createTransitionView(view)
        // Every show or hide the transition reports is forwarded, including those triggered by
        // setShowing.
        transitionView.observeShowHide()
            .subscribe(this::emitVisibility)
            .bindLifecycle(stateHolder)
    }

    private fun emitVisibility(isShow: Boolean) {
        visibilitySubject.onNext(isShow)
    }

    /**
     * Rotation is absolute, 180 degrees when shown and 0 when hidden, so repeated calls do not
     * accumulate.
     */
    protected open fun animateArrow(show: Boolean) {
        arrowView?.run {
            animate()
                .rotation(if (show) 180f else 0f)
                .setDuration(300)
                .start()
        }
    }

    protected open fun inflateEntranceView(root: ViewGroup): ViewGroup {
        return LayoutInflater.from(root.context)
            .inflate(
                R.layout.tools_media_import_folder_entrance_view,
                root,
                false
            ) as ViewGroup
    }

    protected open fun findArrowView(root: ViewGroup): ImageView? {
        return root.findViewById(R.id.iv_entrance_arrow)
    }

    /**
     * folderListContentView serves as both anchor and content. The fade in and fade out each take
     * 300 ms with the same interpolator type.
     */
    protected open fun createTransitionView(root: ViewGroup): ITransitionView {
        return BaseTransitionView(
            anchorView = folderListContentView,
            contentView = folderListContentView
        ) { view ->
            val fadeInInterpolator = AccelerateDecelerateInterpolator()
            val fadeOutInterpolator = AccelerateDecelerateInterpolator()
            FolderListTransition(
                observedView = view,
                fadeInInterpolator = fadeInInterpolator,
                fadeOutInterpolator = fadeOutInterpolator,
                fadeInDuration = 300L,
                fadeOutDuration = 300L
            )
        }
    }

    protected open fun findTextView(root: ViewGroup): TextView {
        return root.findViewById(R.id.tv_folder_entrance)
    }

    /**
     * Ignored when config.title is set, since the configured title wins.
     */
    override fun setText(text: String) {
        if (config.title == null) {
            entranceTextView.text = text
        }
    }

    override fun observeExpanded(): lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<Boolean> {
        return expandedSubject.hide()
    }

    override fun observeVisibility(): lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<Boolean> {
        return visibilitySubject.hide()
    }

    /**
     * 文件夹入口配置
     */
    open class EntranceConfig(
        /**
         * 自定义的文字
         * null：使用 setText 传入的文字
         * 非null：使用自定义
         */
        var title: String? = null,

        /**
         * 自定义标题的字体颜色
         * 为0表示使用默认的
         */
        @ColorRes
        var textColor: Int = 0,

        /**
         * 自定义的箭头
         * 为0表示使用默认的
         */
        @DrawableRes
        var arrowRes: Int = 0
    )
}
