package com.peltero.MineHades

/** Result of an SDK call: error code (0 = success), message and the returned data (null when the call failed). */
class MhdResult<T>(returnCode: Int, message: String?, data: T) {
    val errorcode: Int = returnCode
    val errorMsg: String? = message
    val data: T = data

    @Suppress("UNCHECKED_CAST")
    constructor(returnCode: Int, message: String?) : this(returnCode, message, null as T)

    override fun toString(): String = "MhdResult(errorcode=$errorcode, errorMsg=$errorMsg, data=$data)"
}
