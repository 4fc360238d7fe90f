/*
 * Callback that receives either one key/value result or a list of results.
 */
package unnamed

interface DataCallback {
    fun onResult(key: String, value: String)

    fun onResults(results: MutableList<ResultItem>)
}
