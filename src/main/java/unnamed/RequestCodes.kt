package unnamed

/**
 * Groups the request code constants 1000 to 1003 with a private activity class name string.
 */
object RequestCodes {

    const val REQUEST_CODE_1001 = 1001
    const val REQUEST_CODE_1000 = 1000
    private const val CUT_PLAYER_ACTIVITY = "cut.CutPlayerActivity"

    const val REQUEST_CODE_1003 = 1003
    const val REQUEST_CODE_1002 = 1002
}
