/*
 * Selection validator that accepts every candidate, but first loads its dimensions on the IO
 * dispatcher when width or height is zero.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MediaSizeValidator : SelectionValidator<MediaItem> {
    override suspend fun validate(
        candidate: MediaItem,
        vertices: List<MediaItem>,
        allVertices: List<MediaItem>,
        selectedVertices: List<MediaItem>,
        incidentVertices: Boolean,
    ): Boolean {
        return if (candidate.getWidth() == 0 || candidate.getHeight() == 0) {
            // Missing dimensions are loaded off the main thread
            withContext(Dispatchers.IO) {
                MediaDimensionLoader.loadDimensions(candidate)
                // Acceptance does not depend on what the load produced, so the candidate passes
                // either way.
                true
            }
        } else {
            true
        }
    }
}
