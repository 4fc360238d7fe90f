package unnamed

/**
 * What a gallery preview page asks its pager (written from its callers, PreviewBaseView and its
 * pages): the position of the page on screen.
 */
interface MutablePreviewExtension {
    val currentPosition: Int
}
