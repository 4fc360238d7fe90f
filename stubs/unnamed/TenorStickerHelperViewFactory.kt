package unnamed

/**
 * Stand-in for the video editor SDK's missing TenorStickerHelperViewFactory (outside code, not served
 * by any registry): see TenorHelperViewFactory.
 */
class TenorStickerHelperViewFactory : TenorHelperViewFactory()
