/*
 * Single-method callback that receives ProgressEvent values as they are delivered.
 */
package unnamed

interface ProgressBarListener {
  fun onProgressEvent(event: ProgressEvent)
}
