package com.norvitix.mpsdk.constants

/**
 * The MP SDK's OAuth client id. It is not part of this source, so token requests carry an empty
 * id and the server refuses them.
 */
object MPSDKConstant {
    const val CLIENT_ID = ""
}
