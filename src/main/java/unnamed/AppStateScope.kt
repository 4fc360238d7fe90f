package unnamed

// Exposes its own state and forwards everything else to the wrapped scope.
class AppStateScope(
    private val firstProgressiveId: AppState,
    private val delegate: AppScope,
) : AppScope by delegate {
    /**
     * Returns the state given at construction, never the wrapped scope's state.
     */
    override fun getState(): AppState = firstProgressiveId
}
