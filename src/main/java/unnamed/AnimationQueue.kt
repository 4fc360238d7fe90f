/*
 * Pairs a runnable with a context id, and toString labels the pair WorkerRequest.
 */
package unnamed

data class AnimationQueue(val contextId: Int, val runnable: Runnable) {
  override fun toString(): String {
    return "WorkerRequest(contextId=$contextId, runnable=$runnable)"
  }
}
