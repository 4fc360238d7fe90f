/*
 * Classifies websocket close reasons: a code unknown to CloseReason.Codes, or CLOSED_ABNORMALLY,
 * counts as an abnormal close.
 */
package unnamed

import io.ktor.websocket.CloseReason

val clientFailure = CloseReason(CloseReason.Codes.INTERNAL_ERROR, "Client failure")
fun CloseReason.isAbnormalClose(): Boolean {
    return isAbnormalCode()
}

private fun CloseReason.isAbnormalCode(): Boolean {
    return when(CloseReason.Codes.byCode(code)) {
        null,
        CloseReason.Codes.CLOSED_ABNORMALLY -> true
        else -> false
    }
}
