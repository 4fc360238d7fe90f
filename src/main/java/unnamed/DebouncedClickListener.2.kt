/*
 * Wraps clicks so that after one accepted click, later clicks are dropped until delayInterval ms
 * pass. The clickable flag lives in a shared companion field for global listeners, so one click
 * blocks all of them, or otherwise in this instance.
 */
package unnamed

import android.view.View

abstract class DebouncedClickListener @JvmOverloads constructor(
    private val delayInterval: Int = 300, // 默认防抖间隔设置为300ms
    private val isGlobal: Boolean = true // 是否启动全局的防抖。若设置为false，则控件范围内的多个View的防抖为独立。
) : View.OnClickListener {

    private var localClickable = true

    private val resetRunnable = Runnable {
        isClickable = true
    }

    private var isClickable: Boolean
        get() {
            return if (isGlobal) {
                globalClickable
            } else {
                localClickable
            }
        }
        set(value) {
            if (isGlobal) {
                globalClickable = value
            } else {
                localClickable = value
            }
        }

    /**
     * @param v 已经过滤掉连续点击事件后的View。
     */
    abstract fun onDebouncedClick(v: View)

    override fun onClick(v: View) {
        if (isClickable) {
            isClickable = false
            // The reset is posted on the clicked view. With 300 ms, a second tap at 200 ms is
            // ignored and one at 350 ms passes.
            v.postDelayed(resetRunnable, delayInterval.toLong())
            onDebouncedClick(v)
        }
    }

    companion object {

        // Shared by every listener created with isGlobal = true
        private var globalClickable = true
    }
}
