/*
 * Callback that reports success or failure of an operation and carries no payload.
 */
package unnamed

interface PostcodeCallback {
    fun onSuccess()
    fun onFailure()
}
