/*
 * Round-trips a string through Uri.parse and back to text.
 */
package unnamed

import android.net.Uri

object UriNormalizer {
  fun normalize(uriString: String): String {
    return Uri.parse(uriString).toString()
  }
}
