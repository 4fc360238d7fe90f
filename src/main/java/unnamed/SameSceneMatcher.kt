/*
 * Matches scenes when they are the same instance, or equal with a negative rank; a null first
 * scene never matches.
 */
package unnamed

/**
 * 判断是否为同一场景
 */
internal object SameSceneMatcher : (TransitionScene?, TransitionScene) -> Boolean {
    override fun invoke(t: TransitionScene?, u: TransitionScene): Boolean {
        return t != null && run {
            t === u || ((t.rank()) < 0 && t == u)
        }
    }
}
