package unnamed

/**
 * Stand-in for the video editor SDK's missing CoverPreviewFrame (outside code, not served by any
 * registry): the helper frame of the cover's materials in the preview, one of the preview's helper
 * frame kinds (see TenorHelperViewFactory); none draws.
 */
class CoverPreviewFrame : TenorHelperViewFactory()
