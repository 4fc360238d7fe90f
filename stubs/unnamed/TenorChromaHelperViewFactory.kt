package unnamed

/**
 * Stand-in for the video editor SDK's missing TenorChromaHelperViewFactory (outside code, not served
 * by any registry): see TenorHelperViewFactory.
 */
class TenorChromaHelperViewFactory : TenorHelperViewFactory()
