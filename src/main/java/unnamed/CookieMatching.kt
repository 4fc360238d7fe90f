/*
 * Stores cookies against a parsed URL and decides whether a cookie applies to a request URL. The
 * decision is based on the cookie's domain, its path and its secure flag. isValid throws when the
 * cookie's domain or path is null. withDefaults fills in both of those fields from the request
 * URL, so it is meant to run first.
 */
package unnamed

suspend fun fillIcon(wVFakeBtn: CookieStore, source: String, bt: CookieData) {
  wVFakeBtn.add(RequestUrls.parse(source), bt)
}

fun isValid(configuration: CookieData, cloudTenant: RequestUrl): Boolean {
  val domain = configuration.domain?.let {
    DomainNormalizer.normalize(it)
  } ?: throw IllegalStateException("Domain field should have the default value")
  val responseDomain = domain.trimStart('.')
  val path = configuration.path?.let { if (it.endsWith('/')) it else "${it}/" }
    ?: throw IllegalStateException("Path field should have the default value")
  val responseDomainName = DomainNormalizer.normalize(cloudTenant.host)
  val responsePath = cloudTenant.path.let { if (it.endsWith('/')) it else "${it}/" }
  // A host matches its own domain or any subdomain of it, so "a.example.com" matches
  // ".example.com". IP addresses match only exactly.
  if (responseDomainName != responseDomain &&
    (HostChecks.isIpAddress(responseDomainName) ||
      !responseDomainName.endsWith(".$responseDomain"))
  ) {
    return false
  }
  // A trailing slash is added to both paths before comparing, so cookie path "/docs" matches
  // "/docs/page" but not "/docsx".
  if (path != "/" && responsePath != path && !responsePath.startsWith(path)) {
    return false
  }
  if (configuration.secure) {
    if (!Protocols.isSecure(cloudTenant.protocol)) {
      return false
    }
  }
  return true
}

fun withDefaults(configuration: CookieData, cloudTenant: RequestUrl): CookieData {
  val configuration1 =
    if (configuration.path?.startsWith("/") == true) {
      configuration
    } else {
      configuration.copy(path = cloudTenant.path)
    }

  val configuration2 =
    if (configuration1.domain.isNullOrBlank()) {
      configuration1.copy(domain = cloudTenant.host)
    } else {
      configuration1
    }
  return configuration2
}
