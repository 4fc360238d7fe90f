/*
 * Converts between java.net URL or URI and the DataSpec builder. applyUri copies scheme, port,
 * user info, host, raw path, query and fragment into the given DataSpec and returns it; toBuiltUrl
 * starts from a new one.
 */
package unnamed

import java.net.URI
import java.net.URL

object UriConversions {
    @JvmStatic
    fun applyUrl(dataSpec: DataSpec, url: URL): DataSpec =
        if (url.host.contains("_")) { // Hosts containing '_' go through the string parser
            UrlStringParser.parseInto(dataSpec, url.toString())
        } else {
            applyUri(dataSpec, url.toURI())
        }

    @JvmStatic
    fun toUri(builtUrl: BuiltUrl): URI =
        URI(builtUrl.toString())

    @JvmStatic
    fun toBuiltUrl(uri: URI): BuiltUrl =
        applyUri(DataSpec(), uri).build()


    @JvmStatic
    fun applyUri(dataSpec: DataSpec, uri: URI): DataSpec {
        uri.scheme?.let {
            dataSpec.setScheme(UrlScheme.fromName(it))
            dataSpec.setPort(dataSpec.getScheme().getDefaultPort())
        }
        when {
            uri.port > 0 -> dataSpec.setPort(uri.port)
            uri.scheme == "http" -> dataSpec.setPort(80)
            uri.scheme == "https" -> dataSpec.setPort(443)
        }
        if (!uri.rawUserInfo.isNullOrEmpty()) {
            // "u:p" gives user u and password p; without a colon the password is null, and both
            // stay percent-encoded.
            val usernamePasswordParts = uri.rawUserInfo!!.split(":")
            dataSpec.setUser(usernamePasswordParts.first())
            dataSpec.setPassword(usernamePasswordParts.getOrNull(1))
        }
        uri.host?.let { dataSpec.setHost(it) }

        val path = uri.rawPath
        UrlPaths.setEncodedPath(dataSpec, path)

        uri.rawQuery?.let { query ->
            val parameters = QueryParametersFactory.create()
            parameters.appendAll(QueryStrings.parse(query))
            dataSpec.setEncodedParameters(parameters)
        }
        if (uri.query != null && uri.query!!.isEmpty()) {
            // Keep the '?' of an empty query
            dataSpec.setTrailingQuery(true)
        }
        uri.rawFragment?.let { dataSpec.setFragment(it) }
        return dataSpec
    }
}
