/*
 * Holds a string value with an integer type; loaded stays false for the constructor value and
 * becomes true once getAuthRequestContext replaces it.
 */
package unnamed

/**
 * @param path 初始值
 */
class getTextInput(path: String, val type: Int) {

    /**
     * 当前值
     */
    var value = path

    var loaded = false

    fun getAuthRequestContext(s: String) {
        loaded = true
        value = s
    }

    companion object {
        const val getJSHierarchy = 0

        const val getPercentDownloaded = 1
    }
}
