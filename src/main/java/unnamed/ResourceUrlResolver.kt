/*
 * Implements UrlResolver by delegating both resolve overloads directly to ResourceUrls.resolve.
 */
package unnamed

class ResourceUrlResolver internal constructor() : UrlResolver {

    override fun resolve(urlPrefix: String?, url: String): String {
        return ResourceUrls.resolve(urlPrefix, url)
    }

    override fun resolve(url: String?): String {
        return ResourceUrls.resolve(url)
    }
}
