/*
 * Integer result codes. Failures are negative, and CANCELED is the only positive code.
 */
package com.volcengine.ck.res.bean

object ErrorCode {
    //默认
    const val DEFAULT = -1
    const val CANCELED = 1
    const val NETWORK_NOT_AVAILABLE = -2
    const val MD5_CHECK_ERROR = -3
    const val UNZIP_ERROR = -4
    const val ADD_CACHE_ERROR = -5
    const val FILE_NOT_AVAILABLE = -6
}
