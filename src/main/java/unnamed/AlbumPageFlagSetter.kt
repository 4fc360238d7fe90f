/*
 * Invoking it sets the "is_showing_album_page" flag to true in the shared state of the panel's
 * state owner.
 */
package unnamed

internal class AlbumPageFlagSetter(private val owner: TrackEditorPanel) : Function0<Unit> {
    override fun invoke() {
        SharedStateHelper.setValue(
            CertToken.Companion.getSharedState(owner.getStateOwner()) as SharedState,
            "is_showing_album_page",
            true
        )
    }
}
