package unnamed

/**
 * Stand-in for the video editor SDK's missing SelectorConfig (outside code, not served by any
 * registry): size (dp) and drawable of the selection frame of a resource list entry.
 */
class SelectorConfig(val selectorWidth: Int, val selectorHeight: Int, val selectorIcon: Int) {
    /** VideoMaskFragment's form: the entry icon's size with its frame (padding, none-entry icon and radius are not drawn by the stand-in list). */
    constructor(iconWidth: Int, iconHeight: Int, iconPadding: Int, selectorBorderRes: Int, nullItemIconRes: Int, iconRadius: Int) :
        this(iconWidth, iconHeight, selectorBorderRes)

    /** TextFlowerFragment's form: the selected entry's drawable, when selection is shown (bold text is not drawn by the stand-in list). */
    constructor(enable: Boolean, selectedResId: Int, isSelectedBold: Boolean) : this(0, 0, if (enable) selectedResId else 0)

    /** AnimFragment's form: whether the selected entry shows the selection frame. */
    constructor(enable: Boolean, showSelectedBorder: Boolean) :
        this(0, 0, if (enable && showSelectedBorder) ResourceThemeConfig.themeStyle().selectorBorderRes() else 0)

    /** TextStyleFragment's form: the selected entry's frame, its size (dp) and drawable, when selection is shown. */
    constructor(enable: Boolean, selectorWidth: Int, selectorHeight: Int, selectorIcon: Int) :
        this(selectorWidth, selectorHeight, if (enable) selectorIcon else 0)
}
