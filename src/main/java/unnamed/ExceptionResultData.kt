package unnamed

/**
 * errorCode默认-1
 */
data class ExceptionResultData constructor(val exception: Exception?, val errorCode: Int = -1)
