package unnamed

/**
 * Callbacks of [AppReviewManager.requestReview]: [showConfirmDialog] asks the user before the store
 * page opens (onAccept opens it); [onResult] gets whether the review flow ran (may be null).
 */
abstract class AppReviewCallback(val onResult: OnResult?) {

    fun interface OnResult {
        fun onResult(shown: Boolean)
    }

    abstract fun showConfirmDialog(onAccept: () -> Unit)
}
