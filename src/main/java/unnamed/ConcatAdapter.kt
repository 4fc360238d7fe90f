/*
 * Screens media by pixel size for a scoring rule. The check splits each item's width and height
 * into a short side and a long side, compares them with the two limits, and fires the callback
 * only when sending.
 */
package unnamed

abstract class ConcatAdapter<DATA>(
    private val minSideLength: Int,
    private val maxSideLength: Int,
    private val canHandle: (DATA) -> Boolean = { true },
    private val onMediaSizeNotSatisfied: () -> Unit
) : ScoreRule<DATA>, UriSource<DATA> {
    init {
        // Both limits must be positive, otherwise construction throws IllegalArgumentException.
        require(minSideLength > 0 && maxSideLength > 0)
    }

    override suspend fun check(
        data: DATA,
        skippedMedias: List<DATA>,
        selectedMedias: List<DATA>,
        allMedias: List<DATA>,
        isSend: Boolean
    ): Boolean {
        // Items the predicate rejects always pass, skipping the size limits.
        if (!canHandle(data)) return true
        val width = getWidth(data)
        val height = getHeight(data)
        // Example: 300x100 with limits 200 and 400 gives short side 100 and long side 300, so it
        // passes.
        val shortSide = width.coerceAtMost(height)
        val longSide = width.coerceAtLeast(height)
        // Passes only while both sides stay below their limits
        return if (shortSide < minSideLength && longSide < maxSideLength) {
            true
        } else {
            if (isSend) {
                onMediaSizeNotSatisfied()
            }
            false
        }
    }

    // Fixes the data type to MediaInfo and delegates UriSource to the UriSource object.
    class SimpleAdapter(
        minSideLength: Int,
        maxSideLength: Int,
        canHandle: (MediaInfo) -> Boolean = { true },
        onMediaSizeNotSatisfied: () -> Unit
    ) : ConcatAdapter<MediaInfo>(minSideLength, maxSideLength, canHandle, onMediaSizeNotSatisfied),
        UriSource<MediaInfo> by UriSource
}
