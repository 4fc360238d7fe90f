package unnamed

/**
 * Stand-in for the video editor SDK's missing TenorHelperViewFactory (outside code, not served by
 * any registry): the factory of the helper frame drawn over a selected video in the preview; the
 * sticker/mask/chroma factories are its kinds. The preview panel is not built, so none draws.
 */
open class TenorHelperViewFactory
