/*
 * Checks for and reads header map entries by name, either by exact key or by a case-insensitive
 * scan.
 */
package unnamed

object HeaderLookup {
    @JvmStatic
    fun containsHeader(headers: Map<String, String?>, headerName: String, ignoreCase: Boolean): Boolean {
        if (!ignoreCase) {
            headers.containsKey(headerName).let {
                return it
            }
        } else {
            // A case-insensitive key match counts even when its value is null.
            headers.entries.firstOrNull() { it.key.equals(headerName, ignoreCase = true) }?.let {
                return true
            }
        }

        return false
    }


    @JvmStatic
    fun getHeader(headers: Map<String, String?>, headerName: String, ignoreCase: Boolean): String? {
        if (!ignoreCase) {
            headers.containsKey(headerName).let {
                if (!it) {
                    return null
                }
            }
        } else {
            // When keys differ only in case, the first one in map iteration order wins. With no
            // match, headers[headerName] then yields null.
            headers.entries.firstOrNull { it.key.equals(headerName, ignoreCase = true) }
                ?.let {
                    return it.value
                }
        }

        return headers[headerName]
    }

}
