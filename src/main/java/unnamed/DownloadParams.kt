/*
 * Private value-compared record holding three strings: url, path and name.
 */
package unnamed

private data class DownloadParams(
    val url: String,
    val path: String,
    val name: String
)
