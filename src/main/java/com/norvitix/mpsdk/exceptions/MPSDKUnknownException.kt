/*
 * Unchecked exception built from a message alone or from a message and a wrapped cause.
 */
package com.norvitix.mpsdk.exceptions

class MPSDKUnknownException : RuntimeException {
    constructor(message: String, cause: Throwable) : super(message, cause)
    constructor(message: String) : super(message)
}
