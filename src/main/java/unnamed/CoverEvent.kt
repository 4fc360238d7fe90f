package unnamed

/**
 * Immutable event whose single flag is fixed at construction.
 */
class CoverEvent(
    /**
     * if true, the source is the cover page
     */
    val isFromCover: Boolean
) : BaseEvent()
