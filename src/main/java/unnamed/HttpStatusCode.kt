/*
 * Models an HTTP status as a numeric code plus a reason phrase, where equality, ordering and
 * hashing all depend on the number alone, so two instances with different descriptions are equal
 * and sort together. The companion holds named constants and a lookup map built from the list
 * StatusCodeCatalog supplies. fromCode returns the mapped instance, or builds a fresh one for any
 * code the map lacks.
 */
package unnamed

data class HttpStatusCode(
    val value: Int,
    val description: String
) : Comparable<HttpStatusCode> {

    /**
     * Returns a copy with a new phrase; because equals ignores the description, the copy still
     * equals the original, so OK.withDescription("Fine") == OK is true.
     */
    fun withDescription(
        description: String
    ): HttpStatusCode = copy(description = description)

    /**
     * Orders by numeric code through subtraction: OK compared with NOT_FOUND gives 200 - 404 =
     * -204, so OK sorts first.
     */
    override fun compareTo(
        o: HttpStatusCode
    ): Int = value - o.value

    /**
     * Renders the code and then the phrase, so OK prints as "200 OK".
     */
    override fun toString(): String = "$value $description"

    /**
     * Replaces the data class equality so only value counts; hashCode below returns that same
     * value, so equal objects always hash alike.
     */
    override fun equals(
        o: Any?
    ): Boolean = o is HttpStatusCode && o.value == value

    override fun hashCode(): Int = value

    companion object {
        val CONTINUE = HttpStatusCode(100, "Continue")
        val SWITCHING_PROTOCOLS = HttpStatusCode(101, "Switching Protocols")
        val PROCESSING = HttpStatusCode(102, "Processing")
        val OK = HttpStatusCode(200, "OK")
        val CREATED = HttpStatusCode(201, "Created")
        val ACCEPTED = HttpStatusCode(202, "Accepted")
        val NON_AUTHORITATIVE_INFORMATION = HttpStatusCode(203, "Non-Authoritative Information")
        val NO_CONTENT = HttpStatusCode(204, "No Content")
        val RESET_CONTENT = HttpStatusCode(205, "Reset Content")
        val PARTIAL_CONTENT = HttpStatusCode(206, "Partial Content")
        val MULTI_STATUS = HttpStatusCode(207, "Multi-Status")
        val MULTIPLE_CHOICES = HttpStatusCode(300, "Multiple Choices")
        val MOVED_PERMANENTLY = HttpStatusCode(301, "Moved Permanently")
        val FOUND = HttpStatusCode(302, "Found")
        val SEE_OTHER = HttpStatusCode(303, "See Other")
        val NOT_MODIFIED = HttpStatusCode(304, "Not Modified")
        val USE_PROXY = HttpStatusCode(305, "Use Proxy")
        val SWITCH_PROXY = HttpStatusCode(306, "Switch Proxy")
        val TEMPORARY_REDIRECT = HttpStatusCode(307, "Temporary Redirect")
        val PERMANENT_REDIRECT = HttpStatusCode(308, "Permanent Redirect")
        val BAD_REQUEST = HttpStatusCode(400, "Bad Request")
        val UNAUTHORIZED = HttpStatusCode(401, "Unauthorized")
        val PAYMENT_REQUIRED = HttpStatusCode(402, "Payment Required")
        val FORBIDDEN = HttpStatusCode(403, "Forbidden")
        val NOT_FOUND = HttpStatusCode(404, "Not Found")
        val METHOD_NOT_ALLOWED = HttpStatusCode(405, "Method Not Allowed")
        val NOT_ACCEPTABLE = HttpStatusCode(406, "Not Acceptable")
        val PROXY_AUTHENTICATION_REQUIRED = HttpStatusCode(407, "Proxy Authentication Required")
        val REQUEST_TIMEOUT = HttpStatusCode(408, "Request Timeout")
        val CONFLICT = HttpStatusCode(409, "Conflict")
        val GONE = HttpStatusCode(410, "Gone")
        val LENGTH_REQUIRED = HttpStatusCode(411, "Length Required")
        val PRECONDITION_FAILED = HttpStatusCode(412, "Precondition Failed")
        val PAYLOAD_TOO_LARGE = HttpStatusCode(413, "Payload Too Large")
        val REQUEST_URI_TOO_LONG = HttpStatusCode(414, "Request-URI Too Long")
        val UNSUPPORTED_MEDIA_TYPE = HttpStatusCode(415, "Unsupported Media Type")
        val REQUESTED_RANGE_NOT_SATISFIABLE = HttpStatusCode(416, "Requested Range Not Satisfiable")
        val EXPECTATION_FAILED = HttpStatusCode(417, "Expectation Failed")
        val UNPROCESSABLE_ENTITY = HttpStatusCode(422, "Unprocessable Entity")
        val LOCKED = HttpStatusCode(423, "Locked")
        val FAILED_DEPENDENCY = HttpStatusCode(424, "Failed Dependency")
        val TOO_EARLY = HttpStatusCode(425, "Too Early")
        val UPGRADE_REQUIRED = HttpStatusCode(426, "Upgrade Required")
        val TOO_MANY_REQUESTS = HttpStatusCode(429, "Too Many Requests")
        val REQUEST_HEADER_FIELDS_TOO_LARGE = HttpStatusCode(431, "Request Header Fields Too Large")
        val INTERNAL_SERVER_ERROR = HttpStatusCode(500, "Internal Server Error")
        val NOT_IMPLEMENTED = HttpStatusCode(501, "Not Implemented")
        val BAD_GATEWAY = HttpStatusCode(502, "Bad Gateway")
        val SERVICE_UNAVAILABLE = HttpStatusCode(503, "Service Unavailable")
        val GATEWAY_TIMEOUT = HttpStatusCode(504, "Gateway Timeout")
        val HTTP_VERSION_NOT_SUPPORTED = HttpStatusCode(505, "HTTP Version Not Supported")
        val VARIANT_ALSO_NEGOTIATES = HttpStatusCode(506, "Variant Also Negotiates")
        val INSUFFICIENT_STORAGE = HttpStatusCode(507, "Insufficient Storage")

        /**
         * Initialized after the constants above, since companion properties run top to bottom.
         */
        val allStatusCodes: List<HttpStatusCode> = StatusCodeCatalog.allCodes()

        /**
         * Must stay below allStatusCodes, which it reads during initialization; associateBy keeps
         * the last entry when two codes share a value.
         */
        private val byCode: Map<Int, HttpStatusCode> = allStatusCodes.associateBy { it.value }

        /**
         * Checks the map first; for a code it lacks, such as 418 when the catalog has no 418, it
         * returns HttpStatusCode(418, "Unknown Status Code"), a new instance on each call that
         * still equals any other 418.
         */
        fun fromCode(
            code: Int
        ): HttpStatusCode = byCode[code] ?: HttpStatusCode(code, "Unknown Status Code")
    }
}
