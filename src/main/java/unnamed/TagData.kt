package unnamed

/**
 * The tag rows of PremiumTagAdapter (handed to ItemTagBinding's tagItem variable). The adapter matches rows
 * by id, compares contents by equality and runs onClick when a touch on the tag ends.
 */
class TagData private constructor() {
    data class TagItem(val id: Int, val onClick: () -> Unit)
}
