/*
 * Keeps one AtomicBoolean per SettingsHolder in a weak-keyed map. lock spins until it flips that
 * flag from false to true, and unlock clears it.
 */
package unnamed

import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 统一的配置锁管理器，保证对同一配置实例的操作互斥。
 * 使用弱引用键，配置被回收后不再持有其锁状态，避免泄漏。
 */
object SettingsLocks {
    private val flags = WeakHashMap<SettingsHolder, AtomicBoolean>()

    /**
     * Synchronized because WeakHashMap is not thread-safe, and getOrPut must create only one flag
     * per holder.
     */
    @Synchronized
    private fun flagFor(settings: SettingsHolder): AtomicBoolean =
        flags.getOrPut(settings) { AtomicBoolean(false) }

    fun lock(settings: SettingsHolder) {
        while (!flagFor(settings).compareAndSet(false, true)) {
            // busy-wait until the flag is released
        }
    }

    fun unlock(settings: SettingsHolder) {
        flagFor(settings).set(false)
    }
}
