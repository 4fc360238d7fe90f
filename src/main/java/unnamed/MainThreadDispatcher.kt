/*
 * Builds a coroutine dispatcher named "fast-main" on the main looper. Its Handler is created
 * asynchronous when possible, so its posted messages are not held back by main-thread sync
 * barriers.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * 主线程 Dispatcher
 * 支持API < 28 和 >= 28
 */
var mainDispatcher: HandlerDispatcher =
    createHandler(Looper.getMainLooper(),true).asCoroutineDispatcher("fast-main")

/**
 * With async true, API 28+ calls Handler.createAsync reflectively. Older APIs try the
 * three-argument constructor with async set to true.
 */
fun createHandler(looper: Looper, async: Boolean): Handler =
    if (async) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Handler::class.java.getDeclaredMethod(
                "createAsync",Looper::class.java).invoke(null,looper) as Handler

            else -> try {
                Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType)
                    .newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Reached only when that constructor is absent, giving an ordinary synchronous
                // handler.
                Handler(looper)
            }
        } as Handler
    } else Handler(looper)
