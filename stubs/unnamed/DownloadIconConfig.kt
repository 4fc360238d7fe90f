package unnamed

/** Stand-in for the video editor SDK's missing DownloadIconConfig (outside code): whether a resource list entry shows its download icon. */
class DownloadIconConfig(val enableDownloadIcon: Boolean)
