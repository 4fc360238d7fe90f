package unnamed

/**
 * The reel screen that shows a preview image until its pager content is ready; the pager's host
 * fragment calls onContentShown once it has built its adapter.
 */
interface ReelPreviewHost {
    fun onContentShown()
}
