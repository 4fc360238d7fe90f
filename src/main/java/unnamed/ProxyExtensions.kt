/*
 * Parses the process string with UrlParser and passes it to create.
 */
package unnamed

import java.net.Proxy

fun ProxyFactory.toProxy(process: String): Proxy =
    create(UrlParser.parse(process))
