package unnamed

/**
 * Stand-in for the video template SDK's missing PrepareState (outside code, not served by any
 * registry): how far a template source is prepared, and the template it comes from (nleModel(): the
 * source's url, the key TalneNorSolution keeps the source under). Nothing is prepared ahead here.
 */
class PrepareState(private val sourceInfo: TalneNorSourceInfo) {
    fun progress(): Int = 0

    fun nleModel(): String = sourceInfo.url
}
