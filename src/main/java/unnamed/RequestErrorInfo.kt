/*
 * Holds the details of a failed request. When the headers hold an x-tt-logid entry with a
 * non-blank value, init adds that value to the front of errorMsg.
 */
package unnamed

class RequestErrorInfo(
    var errorCode:Int,
    var errorType:RequestErrorType,
    var timeout:Long,
    var errorMsg:String?=null,
    var headers:Map<String,String>?=null
){
    //X-TT-LOGID
    init {
        headers?.let {
            // Keys are compared in lower case, so "X-TT-LOGID" also matches; only the first match
            // is used.
            val lockKeys = it.keys.filter {
                it.lowercase() == "x-tt-logid"
            }
            if (lockKeys.isNotEmpty()) {
                it[lockKeys[0]]?.let {
                    if (it.isNotBlank()) {
                        // If errorMsg was null, the template prints "errorMsg: null".
                        errorMsg = "x-tt-logid: ${headers?.get(lockKeys[0])} errorMsg: $errorMsg"
                    }
                }
            }
        }
    }

    /**
     * This form passes no headers, so init leaves errorMsg unchanged.
     */
    constructor(errorCode:Int, errorType:RequestErrorType, timeout:Long, errorMsg:String?=null) : this(errorCode, errorType, timeout, errorMsg, null)
}
