/*
 * Runs an Alipay PayTask payment on the IO dispatcher and reports to PayCallback on the main
 * thread, with a timeout armed by repeated startTimeout calls. payResult and the pending runnable
 * are shared by the payment coroutine and the timer. clearTasks runs after each outcome and before
 * each payment; it cancels both and resets the call counter.
 */
package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask
import com.belritec.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlipayPayer(private val activity: Activity?, private val callback: PayCallback?) {

    private val handler = Handler(Looper.getMainLooper())
    private var payJob: Job? = null
    private var payResult: String? = null
    private var remainingChecks = MAX_COUNT

    /**
     * A non-null payResult here means the timer was armed after a payment had finished, so that
     * result is delivered again instead of a timeout.
     */
    private val timeoutRunnable = Runnable {
        if (payResult == null) {
            Log.d(TAG, "alipay -> timeout -> drop request")
            callback?.onTimeout()
        } else {
            Log.d(TAG, "alipay -> timeout -> result exists & return")
            callback?.onResult(payResult)
        }
        clearTasks()
    }

    fun getSdkVersion(activity: Activity?): String? {
        return activity?.run {
            PayTask(activity).version
        }
    }

    fun startPay(orderInfo: String?, showLoading: Boolean) {
        clearTasks()
        payResult = null
        Log.d(TAG, "alipay -> pay started")
        // If payJob is cancelled, withContext rethrows when it returns, so onResult is skipped;
        // the blocking pay call itself is not interrupted.
        payJob = CoroutineScope(Dispatchers.Main).launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    pay(orderInfo, showLoading)
                } catch (throwable: Throwable) {
                    null
                }
            }
            Log.d(TAG, "alipay -> result: $result")
            payResult = result
            callback?.onResult(result)
            clearTasks()
        }
    }

    /**
     * The counter starts at 2. The first call only decrements, and the second either skips or
     * posts the timer, which leaves 0 until clearTasks. After a skip, clearTasks resets the
     * counter to 2 and the decrement leaves 1, so the next call reaches this branch again.
     */
    fun startTimeout() {
        if (remainingChecks <= 0)
            return
        if (remainingChecks == 1) {
            if (callback?.isSkipTimeout() == true) {
                Log.d(TAG, "alipay -> skip timeout")
                clearTasks()
            } else {
                Log.d(TAG, "alipay -> start $TIMEOUT_MS timeout")
                handler.removeCallbacks(timeoutRunnable)
                handler.postDelayed(timeoutRunnable, TIMEOUT_MS)
            }
        }
        remainingChecks--
    }

    fun clearTasks() {
        remainingChecks = MAX_COUNT
        payJob?.cancel()
        payJob = null
        handler.removeCallbacks(timeoutRunnable)
        Log.d(TAG, "alipay -> tasks are cleared")
    }

    @Throws(Throwable::class)
    private fun pay(orderInfo: String?, showLoading: Boolean): String? {
        return activity?.run {
            try {
                PayTask(activity).pay(orderInfo, showLoading)
            } catch (throwable: Throwable) {
                // Rethrown failures are caught in startPay and become a null result.
                throw Throwable(throwable)
            }
        }
    }

    interface PayCallback {
        fun onTimeout()
        fun isSkipTimeout(): Boolean
        fun onResult(result: String?)
    }

    companion object {
        private const val TAG = "AlipayUtil"
        private const val MAX_COUNT = 2 // 要執行幾次支付監聽才會開始計時
        private const val TIMEOUT_MS = 20_000L // 支付監聽過程中，超時的時間
    }
}
