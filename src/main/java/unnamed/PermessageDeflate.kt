package unnamed

private const val permessageDeflate = "permessage-deflate"
private const val clientMaxWindowBits = "client_max_window_bits"
private const val clientNoContextTakeover = "client_no_context_takeover"
private const val serverMaxWindowBits = "server_max_window_bits"
private const val serverNoContextTakeover = "server_no_context_takeover"

private const val minWindowBits = 8
private const val maxWindowBits = 15

/**
 * Checks whether the frame has the compression flag set and is a text or binary frame.
 *
 * @param parameters frame to check.
 * @return the result of the judgement.
 */
fun isPermessageDeflate(parameters: WebSocketFrame): Boolean = checkPermessageDeflate(parameters)

/**
 * A flagged frame of any other kind yields false.
 */
private fun checkPermessageDeflate(parameters: WebSocketFrame): Boolean {
    if (!parameters.hasCompressionFlag()) {
        return false
    }
    // The flag is checked first; only flagged Text or Binary frames return true.
    return parameters is WebSocketFrame.Text || parameters is WebSocketFrame.Binary
}
