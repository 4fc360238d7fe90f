/*
 * Builds a main-looper coroutine dispatcher named fast-main from an asynchronous Handler:
 * createHandler uses createAsync on API 28 and up and a reflected constructor below that.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * 创建一个处理主线程的dispatcher，使用更新的createAsync方法
 */
var dispatcher: HandlerDispatcher = createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher("fast-main")

fun createHandler(looper: Looper, async: Boolean): Handler = when {
    !async -> Handler(looper)
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ->
        Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
    else -> try {
        // 反射调用
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
        ).newInstance(looper, null, true)
    } catch (ignored: NoSuchMethodException) {//兜底
        // Only NoSuchMethodException falls back to a plain, synchronous Handler; other reflection
        // errors propagate.
        Handler(looper)
    }
}
