/*
 * Lists the status codes defined on StatusCode's companion, and adds a success check and a
 * deprecated alias.
 */
package unnamed

/**
 * with brings the companion into scope so entries can be named bare; listOf builds a new read-only
 * list on each call, in the order written.
 */
public fun allStatusCodes(): List<StatusCode> = with(StatusCode.Companion) {
    listOf(
        Continue,
        SwitchingProtocols,
        Processing,
        OK,
        Created,
        Accepted,
        NonAuthoritativeInformation,
        NoContent,
        ResetContent,
        PartialContent,
        MultiStatus,
        MultipleChoices,
        MovedPermanently,
        Found,
        SeeOther,
        NotModified,
        UseProxy,
        SwitchProxy,
        TemporaryRedirect,
        PermanentRedirect,
        BadRequest,
        Unauthorized,
        PaymentRequired,
        Forbidden,
        NotFound,
        MethodNotAllowed,
        NotAcceptable,
        ProxyAuthenticationRequired,
        RequestTimeout,
        Conflict,
        Gone,
        LengthRequired,
        PreconditionFailed,
        PayloadTooLarge,
        RequestURITooLong,
        UnsupportedMediaType,
        RequestedRangeNotSatisfiable,
        ExpectationFailed,
        UnprocessableEntity,
        Locked,
        FailedDependency,
        TooEarly,
        UpgradeRequired,
        TooManyRequests,
        RequestHeaderFieldTooLarge,
        InternalServerError,
        NotImplemented,
        BadGateway,
        ServiceUnavailable,
        GatewayTimeout,
        VersionNotSupported,
        VariantAlsoNegotiates,
        InsufficientStorage
    )
}

/**
 * Inclusive range: 200 and 299 count as success, 199 and 300 do not.
 */
public val StatusCode.isSuccess: Boolean
    get() = code in 200..299

/**
 * ERROR level makes any use a compile error; the getter still returns ExpectationFailed, so the
 * replacement behaves the same.
 */
@Deprecated(
    "Use ExpectationFailed instead",
    ReplaceWith(
        "ExpectationFailed",
        "io.ktor.http.HttpStatusCode.Companion.ExpectationFailed",
    ),
    DeprecationLevel.ERROR
)
public val StatusCode.Companion.LegacyExpectationFailed: StatusCode
    get() = ExpectationFailed
