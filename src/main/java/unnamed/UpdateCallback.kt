/*
 * Callback that receives a key together with its enabled flag.
 */
package unnamed

internal interface UpdateCallback {
    fun onUpdate(key: String, enabled: Boolean)
}
