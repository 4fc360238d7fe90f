package unnamed

import kotlinx.coroutines.sync.Mutex

/** 全局共享的协程互斥锁 */
val sharedLock = Mutex()
