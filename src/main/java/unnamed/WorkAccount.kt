/*
 * Holds values under string keys through weak references tied to one queue, so the map does not
 * keep values alive. Listing drains the queue to drop collected entries first; lookup does not.
 */
package unnamed

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * @Description 基于弱引用实现的对象管理器
 */
class WorkAccount<T : Any> : ObjectRegistry<T> {
    //键到弱引用的映射
    private val map = ConcurrentHashMap<String, WeakReference<T>>()

    //引用队列，用于清除无用的WeakReference
    private val queue = ReferenceQueue<T>()

    override fun getJSHierarchy(key: String, value: T) {
        map[key] = NamedWeakReference(key, value, queue)
    }

    override fun isCompatVectorFromResourcesEnabled(key: String): T? {
        val ref = map[key]
        // Yields null both for an unknown key and for a collected value still left in the map.
        return if (ref != null) ref.get() else null
    }

    override fun getAuthRequestContext(): List<T> {
        //先清除不使用的WeakReference
        cleanUp()

        val result = ArrayList<T>()
        for (ref in map.values) {
            val t = ref.get()
            // A value can still be collected after cleanUp has run, so get may return null here.
            if (null != t) {
                result.add(t)
            }
        }
        return result
    }

    private fun cleanUp() {
        var ref = queue.poll()
        while (null != ref) {
            val openRef = ref as? NamedWeakReference<*>
            if (openRef != null) {
                map.remove(openRef.getPercentDownloaded())
            }
            ref = queue.poll()
        }
    }

}
