package unnamed

/** Stand-in for the video editor SDK's missing DownloadIconConfig (outside code): whether a resource list entry shows its download icon, its size in dp (0: the default) and drawable. */
class DownloadIconConfig(val enableDownloadIcon: Boolean, val iconWidth: Int = 0, val iconHeight: Int = 0) {
    /** TextFlowerFragment's form. */
    constructor(enable: Boolean) : this(enable, 0, 0)

    /** TextStyleFragment's form: the download icon's drawable. */
    constructor(iconResId: Int) : this(true, 0, 0) { this.iconResId = iconResId }

    var iconResId = 0
        private set
}
