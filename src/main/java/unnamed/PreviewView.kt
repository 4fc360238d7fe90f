// Stand-in for the album SDK's missing PreviewView: the full-screen preview as MaterialAndPreviewCombiner drives
// it (show a request, hide, its back events). Written from that caller.
package unnamed

import io.reactivex.Observable

interface PreviewView<T> {
    fun events(): Observable<Event<out T>>

    /** False when the preview does not take the request. */
    fun showPreview(request: PreviewRequest<T>): Boolean

    fun hidePreview()

    sealed class Event<T> {
        object BackToMaterial : Event<Nothing>()
        object BackToMaterialKeepPreview : Event<Nothing>()
    }
}
