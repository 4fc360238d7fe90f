/*
 * Holds the URL prefixes and optional uri for one download request.
 */
package unnamed

data class UrlModelWithPrefix(val url_prefix: List<String> = mutableListOf<String>(), var uri: String? = null)
