package unnamed

/** Stand-in for the video editor SDK's missing DownloadIconConfig (outside code): whether a resource list entry shows its download icon, and its size in dp (0: the default). */
class DownloadIconConfig(val enableDownloadIcon: Boolean, val iconWidth: Int = 0, val iconHeight: Int = 0) {
    /** TextFlowerFragment's form. */
    constructor(enable: Boolean) : this(enable, 0, 0)
}
