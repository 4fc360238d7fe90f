/*
 * Unchecked exception that carries only a message, with no cause.
 */
package com.norvitix.mpsdk.exceptions

class MPSDKInvalidAppIdException(message: String) : RuntimeException(message)
