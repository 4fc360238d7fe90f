/*
 * Defines string constants that name common HTTP authentication schemes.
 */
package unnamed

object AuthSchemes {
    const val BASIC = "Basic"

    const val DIGEST = "Digest"

    const val NEGOTIATE = "Negotiate"

    const val BEARER = "Bearer"

    const val OAUTH = "OAuth"
}
