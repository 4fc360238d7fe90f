/*
 * Receives an error code, a layout list, an MD5 string and the raw response.
 */
package unnamed

interface ExpireTimeCallback {
    fun onResult(errorCode: Int, dataList: List<LayoutParamsItem>, md5Str: String, responseStr: String)
}
