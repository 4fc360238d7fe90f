/*
 * Turns an exception or a bare error code into an error code and message, and keeps the request
 * URL, selected host and remote IP for toString. The init block picks the code from the exception
 * type. The secondary constructors first run init with a null exception, then overwrite the code
 * and message from ErrorCodes. setRequestInfo can fill in the request details after construction.
 */
package unnamed

import bytekn.foundation.io.file.IOException

import com.ss.ugc.effectplatform.exception.JsonException
import com.ss.ugc.effectplatform.exception.MD5Exception
import com.ss.ugc.effectplatform.exception.NetException
import com.ss.ugc.effectplatform.exception.StatusCodeException
import com.ss.ugc.effectplatform.exception.UnzipException
import com.ss.ugc.effectplatform.exception.UrlNotExistException

class ExceptionResult(
    exception: Exception?,
    requestUrl: String? = null,
    selectedHost: String? = null,
    remoteIp: String? = null
) {
    var errorCode: Int = -1
    var msg: String? = null
    var exception: Exception? = null
    private var requestUrl: String? = null
    private var selectedHost: String? = null
    private var remoteIp: String? = null

    // Maps the exception type to an error code and message
    init {
        this.errorCode = -1
        this.requestUrl = requestUrl
        this.selectedHost = selectedHost
        this.remoteIp = remoteIp
        this.exception = exception
        // Branches are tested top to bottom and the first match wins. NetException and
        // StatusCodeException supply their own code, while the other known types get fixed codes,
        // so a JsonException gives 10008.
        if (exception is NetException) {
            errorCode = exception.setCustomHttpHeaders()
            msg = exception.message
        } else if (exception is StatusCodeException) {
            errorCode = exception.getPercentDownloaded()
            msg = exception.message
        } else if (exception is JsonException) {
            errorCode = 10008
            msg = exception.message
        } else if (exception is UrlNotExistException) {
            errorCode = 10015
            msg = exception.message
        } else if (exception is UnzipException) {
            errorCode = 10013
            msg = exception.message
        } else if (exception is MD5Exception) {
            errorCode = 10010
            msg = exception.message
        } else if (exception is IOException) {
            errorCode = 10012
            msg = exception.message
        } else if (exception != null) {
            errorCode = if ("network unavailable" == exception.message) 10011 else 10005
            msg = exception.message
            if (msg.isNullOrEmpty()) {
                msg = exception.toString()
            }
        } else {
            // With no exception the code is 1, and its message comes from ErrorCodes.
            errorCode = 1
            msg = ErrorCodes
                .Companion
                .messageOf(errorCode)
        }
    }

    constructor(exception: Exception?) : this(exception, null, null, null)

    /**
     * Init first runs with a null exception and sets code 1, then this constructor replaces both
     * values, so ExceptionResult(10005, e) ends with errorCode 10005 and keeps e.
     */
    constructor(errorCode: Int, exception: Exception?) : this(null) {
        this.errorCode = errorCode
        msg = ErrorCodes.Companion
            .messageOf(errorCode)
        this.exception = exception
    }

    constructor(errorCode: Int) : this(null) {
        this.errorCode = errorCode
        msg = ErrorCodes.Companion
            .messageOf(errorCode)
        this.exception = null
    }

    fun setRequestInfo(requestUrl: String?, selectedHost: String?, remoteIp: String?) {
        this.requestUrl = requestUrl
        this.selectedHost = selectedHost
        this.remoteIp = remoteIp
    }

    /**
     * Only the exception's message is printed, not its stack trace. Without an exception, the
     * exception field is left out.
     */
    override fun toString(): String {
        return if (exception != null) {
            "ExceptionResult{" +
                    "errorCode=" + errorCode +
                    ", msg='" + msg +
                    "', requestUrl='" + requestUrl +
                    "', selectedHost='" + selectedHost +
                    "', remoteIp='" + remoteIp +
                    "', exception=" + exception?.message +
                    '}'
        } else {
            "ExceptionResult{" + "errorCode=" + errorCode +
                    ", msg='" + msg +
                    ", requestUrl='" + requestUrl +
                    "', selectedHost='" + selectedHost +
                    "', remoteIp='" + remoteIp +
                    "'}"
        }
    }
}
