/*
 * Wraps a failure message; default is one shared instance with an empty message.
 */
package unnamed

class FailureResult(
    val failMessage: String = ""
) {

  companion object {

      val default = FailureResult()
  }
}
