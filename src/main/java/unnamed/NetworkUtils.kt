package unnamed

import java.net.InetAddress
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import java.net.UnknownHostException

object NetworkUtils {
    /**
     * The one-argument encode uses the platform default charset, so output can differ between
     * systems.
     */
    fun encodeUrl(string: String) =
        URLEncoder.encode(string) ?: ""

    /** Resolves the IP address of the URL's host; "" if none is known, null if the URL or host is invalid. */
    fun resolveHostAddress(host: String) =
        try {
            (InetAddress.getByName(URL(host).host)?.hostAddress) ?: ""
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            null
        } catch (e: MalformedURLException) {
            // A malformed URL fails before any host lookup.
            e.printStackTrace()
            null
        }
}
