/*
 * Holds a single compile-time string constant for use by other code.
 */
package unnamed

object RequesterTokens {

    const val TOKEN_REQUESTER = "TokenRequester"
    
}
