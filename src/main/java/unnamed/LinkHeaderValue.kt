/*
 * Models a Link header value. The URI is wrapped in angle brackets to form the header value, and
 * attributes become parameters. Secondary constructors build the rel parameter, joining several
 * relation types with spaces, and can add a type parameter from a MediaType; uri strips the
 * brackets again.
 */
package unnamed

class LinkHeaderValue(uri: String, params: List<HeaderParameter>) : ParameterizedHeaderValue("<$uri>", params) {
    /**
     * Values of the `rel` attribute.
     */
    object RelTypes {
        const val STYLESHEET = "stylesheet"
        const val PREFETCH = "prefetch"
        const val PRECONNECT = "preconnect"
        const val PRERENDER = "prerender"
        const val PRELOAD = "preload"
        const val NEXT = "next"
        const val DNS_PREFETCH = "dns-prefetch"
    }

    /**
     * Attribute names of a link header.
     */
    object LinkAttributes {
        const val TITLE = "title"
        const val TYPE = "type"
        const val HREFLANG = "hreflang"
        const val MEDIA = "media"
        const val REL = "rel"
        const val REV = "Rev"


        const val ANCHOR = "anchor"

    }

    constructor(uri: String, rel: String) : this(
        uri, listOf(HeaderParameter(LinkAttributes.REL, rel)))

    /**
     * For example, ("/a", "next", "prefetch") gives rel "next prefetch"; a single rel string
     * resolves to the constructor above instead.
     */
    constructor(uri: String, vararg rel: String) : this(
        uri, listOf(HeaderParameter(LinkAttributes.REL, rel.joinToString(" ")))
    )

    constructor(uri: String, rel: List<String>, type: MediaType) : this(
        uri, listOf(
            HeaderParameter(LinkAttributes.REL, rel.joinToString(" ")),
            HeaderParameter(LinkAttributes.TYPE, type.toString())
        )
    )

    /**
     * For example, "</style.css>" yields "/style.css". Each bracket is removed at most once, and
     * only if present.
     */
    val uri :String
        get() = getHeaderValue().removePrefix("<").removeSuffix(">")
}
