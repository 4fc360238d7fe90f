package unnamed

/** Accepts the JSON content type and any "application/...+json" type. */
object JsonContentTypeMatcher: ContentTypeMatcher {
    override fun matches(contentType: ContentType): Boolean {
        // Otherwise any application subtype with a +json suffix matches.
        return if(contentType.match(ContentType.Application.json())){
            true
        }else contentType.baseType().toString().let { it.startsWith("application/") && it.endsWith("+json") }
    }
}
