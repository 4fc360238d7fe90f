package unnamed

/**
 * 面板配置类，用以配置面板样式
 */
data class OptPanelViewConfig @JvmOverloads constructor(
    /**
     * 关闭按钮的drawableResource
     */
    var closeIconDrawableRes: Int = 0,
    /**
     * 滑动条的颜色
     */
    var slidingBarColor: Int = IconColor.theme.primary(),
    /**
     * 面板名称的字体大小
     */
    var panelNameTextViewSize: Int = 0,
    /**
     * 面板名称的字体颜色
     */
    var panelNameTextViewColor: Int = 0,
    /**
     * 选中item的颜色
     */
    var selectedItemColor: Int = IconColor.theme.primary()
)
