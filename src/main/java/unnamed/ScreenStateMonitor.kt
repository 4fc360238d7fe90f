/*
 * Watches the screen-on, screen-off and user-unlock broadcasts and reports them to a listener.
 * Setting the listener registers the inner receiver on the held context. release or unregister
 * removes the receiver and drops the context, so later registration attempts do nothing. The
 * receiver forwards each matching action to whichever listener is current.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.PowerManager

/**
 * 通过广播监听屏幕状态
 */
class ScreenStateMonitor(private var context: Context?) {
    companion object {
        /**
         * Asks PowerManager whether the device is interactive right now. This works without
         * creating a monitor.
         */
        fun isScreenInteractive(context: Context) = (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive
    }
    private var listener: ScreenStateListener? = null
    private val receiver = ScreenStateReceiver()

    /**
     * 屏幕状态监听器
     */
    interface ScreenStateListener {
        /**
         * 用户解锁
         */
        fun onUserPresent()

        /**
         * 屏幕休眠
         */
        fun onScreenOff()

        /**
         * 屏幕唤醒
         */
        fun onScreenOn()
    }

    fun setListener(listener: ScreenStateListener) {
        this.listener = listener
        register()
    }

    fun release() {
        // Nulling context turns later calls here and in register into no-ops.
        context?.unregisterReceiver(receiver)
        context = null
    }

    fun unregister() {
        context?.unregisterReceiver(receiver)
        context = null
    }

    private fun register() {
        IntentFilter().run {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_USER_PRESENT)
            //注册进去
            context?.registerReceiver(receiver, this)
        }
    }

    inner class ScreenStateReceiver : BroadcastReceiver() {
        private var lastAction: String? = null
        override fun onReceive(context: Context, intent: Intent) {
            lastAction = intent.action
            // Actions outside these three are stored in lastAction but ignored.
            when(lastAction) {
                Intent.ACTION_USER_PRESENT -> listener?.onUserPresent()
                Intent.ACTION_SCREEN_ON -> listener?.onScreenOn()
                Intent.ACTION_SCREEN_OFF -> listener?.onScreenOff()
            }
        }
    }
}
