package unnamed

/**
 * 获取当前协程Context
 */
private suspend inline fun currentContext() =
    kotlin.coroutines.coroutineContext
