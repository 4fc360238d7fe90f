/*
 * Describes a URI scheme by its lowercase name and default port. The companion holds the common
 * schemes and resolves names to them.
 */
package unnamed

/**
 * A protocol as used in a URI.
 */
data class UrlProtocol(
  val name: String,
  val defaultPort: Int,
) {
  init {
    for (c in name) {
      // Any character that is not a lowercase letter, digits included, fails here with
      // IllegalArgumentException.
      require(c.isLowerCase()) { "All characters should be lower case" }
    }
  }

  override fun toString(): String = "URLProtocol(name=$name, defaultPort=$defaultPort)"

  companion object {
    val http = UrlProtocol("http", 80)
    val https = UrlProtocol("https", 443)
    val ws = UrlProtocol("ws", 80)
    val wss = UrlProtocol("wss", 443)
    val socks = UrlProtocol("socks", 1080)

    /** Best effort look up of the common hardcoded URL instances. */
    fun fromName(name: String): UrlProtocol {
      // For example, "HTTPS" becomes "https" and maps to port 443, while unknown names get port 0.
      val lowerCapitalized = name.lowercase()
      return byName[lowerCapitalized]
        ?: UrlProtocol(lowerCapitalized, 0)
    }

    /**
     * Declared after the constants, so the list holds initialized instances.
     */
    val byName: Map<String, UrlProtocol> =
      listOf(
        http,
        https,
        ws,
        wss,
        socks,
      ).associateBy { it.name }
  }
}
