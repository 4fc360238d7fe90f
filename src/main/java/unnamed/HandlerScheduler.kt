/*
 * Runs tasks through an Android Handler, either straight from the scheduler or through workers
 * whose pending messages can be cancelled as a group. Each task first passes through
 * SchedulerHooks.onSchedule. It is then wrapped in a ScheduledRunnable, which also serves as the
 * returned cancel handle. When ThreadChecker reports the main thread, the task runs at once on the
 * calling thread and the delay is not applied. Otherwise it is sent to the handler with the delay
 * converted to milliseconds.
 */
package unnamed

import android.os.Handler
import android.os.Message
import java.util.concurrent.TimeUnit

/**
 * 基于Handler的调度器
 */
class HandlerScheduler(private val handler: Handler, private val async: Boolean) : TaskScheduler() {

    /**
     * Each call makes a new worker on the same handler; disposing that worker cancels only the
     * messages it sent.
     */
    override fun createWorker(): TaskScheduler.TaskWorker {
        return HandlerWorker(handler, async)
    }

    override fun schedule(run : Runnable, delay : Long, unit : TimeUnit): TaskHandle {
        val runnable = SchedulerHooks.onSchedule(run)
        val main = ThreadChecker.isMainThread()

        val scheduled =ScheduledRunnable(handler,runnable,main)
        if (main){  // 是主线程的情况
            scheduled.run() // 直接运行
            return scheduled // 主线程无需解除任务
        }
        // A delay of 2 seconds becomes 2000 ms here. The posted runnable carries no token, so only
        // its returned handle can remove it.
        handler.postDelayed(scheduled,unit.toMillis(delay))
        return scheduled
    }

    private class HandlerWorker(private val handler: Handler, private val async: Boolean) : TaskScheduler.TaskWorker() {

        /**
         * Volatile because dispose may run on another thread while schedule is checking this flag
         * before and after sending.
         */
        @Volatile
        private var disposed = false

        override fun dispose() {
            disposed = true
            // Removes every pending message whose obj is this worker, which is why schedule tags
            // each message with it.
            handler.removeCallbacksAndMessages(this)
        }

        override fun isDisposed(): Boolean {
            return disposed
        }

        override fun schedule(run: Runnable, delay: Long, unit: TimeUnit): TaskHandle {
            if (disposed) {
                return TaskHandles.disposed()
            }
            val runnable = SchedulerHooks.onSchedule(run)
            val main = ThreadChecker.isMainThread()
            val scheduled = ScheduledRunnable(handler, runnable, main)
            if (main){
                scheduled.run()
                return scheduled  // 主线程无需移除
            }
            val message = Message.obtain(handler, scheduled)
            message.obj = this // 用于后续根据this对象来移除任务

            if (async) { // 设置为异步的情况
                // Asynchronous messages are not held back by the looper's synchronization
                // barriers.
                message.isAsynchronous = true
            }
            handler.sendMessageDelayed(message, unit.toMillis(delay))

            // if we are already disposed, we should remove ourselves from handler
            // and return an already disposed handle
            if (disposed) {
                handler.removeCallbacks(scheduled)
                return TaskHandles.disposed()
            }
            return scheduled

        }
    }

    private class ScheduledRunnable(private val handler: Handler, private val delegate: Runnable, private val main:Boolean) :
        Runnable, TaskHandle {

        @Volatile
        private var disposed = false

        override fun run() {
            try {
                delegate.run()
            } catch (t: Throwable) {
                // Throwables from the task are caught here, so whatever happens next depends on
                // the hook.
                SchedulerHooks.onError(t)
            }
        }

        override fun dispose() {
            if (!main){ // 主线程的情况直接置为移除
                handler.removeCallbacks(this)
            }
            // The flag is set after removal; calling dispose again only repeats the removal.
            disposed = true
        }

        override fun isDisposed(): Boolean {
            return disposed
        }
    }

}
