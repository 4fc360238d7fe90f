package unnamed

/**
 * Stand-in for the video editor SDK's missing TenorMaskHelperViewFactory (outside code, not served
 * by any registry): see TenorHelperViewFactory.
 */
class TenorMaskHelperViewFactory : TenorHelperViewFactory()
