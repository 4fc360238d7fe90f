/*
 * Forwards each reflective call to the wrapped target and times it. It then reports the method
 * name, an OK or ERROR state and a JSON payload to the configured InvokeMonitor. The payload holds
 * Gson-serialized arguments and return value when present, plus elapsed milliseconds.
 */
package unnamed

import com.google.gson.Gson
import com.ss.ugc.android.editor.core.monitor.MonitorState
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import org.json.JSONObject

class DynamicProxyHandler(target: Any) : InvocationHandler {

    private val target = target
    /**
     * Read once at construction; when it is null, calls still run but nothing is reported.
     */
    private var monitor: InvokeMonitor? =
        EditorContext.getConfig().getInvokeMonitor()
    private val gson = Gson()

    override fun invoke(proxy: Any?, method: Method?, args: Array<Any?>?): Any? {
        var status: MonitorState = MonitorState.OK
        var result: Any? = null
        var costMills = 0L
        var error: Throwable? = null
        try {
            val startMills = System.currentTimeMillis()
            // A null args array, as passed for parameterless methods, is spread as an empty array.
            result = method?.invoke(target, *(args ?: arrayOf()))
            costMills = System.currentTimeMillis() - startMills
            EditorLogger.d(
                TAG,
                "invoke-->after, costMills = $costMills"
            )
        } catch (throwable: Throwable) {
            EditorLogger.e(TAG, throwable)
            // Failures are logged and rethrown after reporting; elapsed_time stays 0.
            status = MonitorState.ERROR
            // Unwrapping makes callers see the target's own exception instead of the reflection
            // wrapper.
            error = (throwable as? InvocationTargetException)?.targetException ?: throwable
        }
        // With a null method, nothing is invoked or reported and null is returned.
        method?.let {
            val jsonObject = JSONObject().apply {
                args?.let {
                    put("parameters", gson.toJson(args))
                }
                result?.let {
                    put("return_value", gson.toJson(result))
                }
                put("elapsed_time", costMills)
            }
            monitor?.onInvoke(it.name, status, jsonObject)
        }
        error?.let { throw it }
        return result
    }

    companion object {
        const val TAG = "DynamicProxy"
    }
}
