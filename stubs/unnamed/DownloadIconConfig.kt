package unnamed

/** Stand-in for the video editor SDK's missing DownloadIconConfig (outside code): whether a resource list entry shows its download icon, and its size in dp (0: the default). */
class DownloadIconConfig(val enableDownloadIcon: Boolean, val iconWidth: Int = 0, val iconHeight: Int = 0)
