package unnamed

/**
 * The state of the audio beats panel's beat detection (missing in the tree, written from its callers
 * AudioBeatsViewModel and AudioBeatsFragmentPanel): under way, done with the beats shown, or failed.
 */
sealed class RequestState {
    object Loading : RequestState()

    class Success(val ids: Set<Long>) : RequestState()

    class Failed(val error: Throwable) : RequestState()
}
