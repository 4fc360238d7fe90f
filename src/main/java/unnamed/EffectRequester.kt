/*
 * Runs effect queries and keeps a key-to-version map through tasks run on effectConfig. Each
 * public method gets a new id from TaskIdGenerator and registers its listener under that id with
 * canKeepMediaPeriodHolder(). It then runs a task on createPeriod() and returns the id right away,
 * with results arriving later through the listener. resolve and resolveIfNewer first load the
 * stored map with LoadMapTask when cache is empty. After that, resolve writes the value and saves
 * the whole map with SaveMapTask, while resolveIfNewer only compares versions.
 */
package unnamed

import com.ss.ugc.effectplatform.EffectConfig

import java.util.HashMap

class EffectRequester(private val effectConfig: EffectConfig) {
    /**
     * Empty until the first load finishes. After that it holds a map even when the load failed, so
     * later calls skip loading.
     */
    private var cache: ValueRef<KeyValueMap<String, String>> = ValueRef(null)

    /**
     * Lets putAndFetch build its save listener as an object of a named abstract type.
     */
    abstract class ElementCallback: ResultListener<String>

    // submit
    fun submit(
        key: String?,
        extraHeaders: Map<String, String>? = null,
        caller: ResultListener<QueryResult>?
    ): String {
        val taskId = TaskIdGenerator.nextId()
        // The listener is registered before the task runs, under the same id the task is given.
        caller?.let { effectConfig.canKeepMediaPeriodHolder().registerListener(taskId, it) }
        val data = SingleQueryTask(effectConfig, key, taskId, extraHeaders)
        // When createPeriod() returns null, no task runs but the id is still returned.
        effectConfig.createPeriod()?.execute(data)
        return taskId
    }

    fun submitList(
        group: String?,
        subGroups: List<String>,
        debug: Boolean,
        extraHeaders: Map<String, String>? = null,
        caller: ResultListener<List<String>>?
    ): String {
        val taskId = TaskIdGenerator.nextId()
        caller?.let { effectConfig.canKeepMediaPeriodHolder().registerListener(taskId, it) }
        val data = ListQueryTask(effectConfig, group, taskId, subGroups, debug, extraHeaders)
        effectConfig.createPeriod()?.execute(data)
        return taskId
    }

    // cache
    private fun putAndFetch(
        taskId: String,
        key: String,
        value: String,
        callback: CompletionCallback?
    ) {
        // With no cache, the callback completes at once and nothing is stored or saved.
        if (cache.get() == null) callback?.onComplete()
        cache.get()?.let {
            // The value goes into memory first, and then the whole map is saved. The callback
            // fires only when the save succeeds, and a failed save never calls it.
            it.put(key, value)
            val listener = object : ElementCallback() {
                override fun onSuccess(t: String) {
                    callback?.onComplete()
                }

                override fun onFailure(t: String?, error: TaskError) {
                }
            }
            // This reuses the id from resolve, so the save listener sits under the same id as the
            // load listener.
            effectConfig.canKeepMediaPeriodHolder().registerListener(taskId, listener)

            val data = SaveMapTask(effectConfig, taskId, it)
            effectConfig.createPeriod()?.execute(data)
        }
    }

    // 覆盖
    fun resolve(key: String, value: String, callback: CompletionCallback?): String {
        val taskId = TaskIdGenerator.nextId()
        // The stored map is loaded before the first write. On load failure, an empty cache is
        // created and this value is stored in it.
        if (cache.get() == null) {
            val caller = object : ResultListener<HashMap<String, String>> {
                override fun onSuccess(t: HashMap<String, String>) {
                    // A map already set by an earlier load is kept, and the loaded entries are
                    // merged into it.
                    if (cache.get() == null) {
                        cache.update(KeyValueMap(true))
                    }
                    cache.get()?.putAll(t)
                    putAndFetch(taskId, key, value, callback)
                }

                override fun onFailure(t: HashMap<String, String>?, error: TaskError) {
                    if (cache.get() == null) {
                        cache.update(KeyValueMap(true))
                    }
                    putAndFetch(taskId, key, value, callback)
                }
            }
            effectConfig.canKeepMediaPeriodHolder().registerListener(taskId, caller)
            val data = LoadMapTask(effectConfig, taskId)
            effectConfig.createPeriod()?.execute(data)
        } else {
            putAndFetch(taskId, key, value, callback)
        }
        return taskId
    }

    // 新版本
    private fun updateIfNewer(
        key: String,
        version: String,
        caller: ResultListener<Boolean>?
    ) {
        // With no cache every version counts as newer. The let below is then skipped, so the
        // caller hears only once.
        if (cache.get() == null) caller?.onSuccess(true)

        cache.get()?.let {
            if (it.containsKey(key)) {
                // 当前传入的版本号 > cache中的版本号
                if (StringParser.parseLong(version, -1L) > StringParser.parseLong(it[key], -1L)) {
                    caller?.onSuccess(true)
                } else {
                    caller?.onSuccess(false)
                }
            } else {
                // A key that is not in the map counts as newer. The version is not written back
                // here, so only resolve stores versions.
                caller?.onSuccess(true)
            }
        }
    }

    fun resolveIfNewer(
        key: String,
        version: String,
        caller: ResultListener<Boolean>?
    ):String {
        val taskId = TaskIdGenerator.nextId()
        if (cache.get() == null) {
            val callback =
                object : ResultListener<HashMap<String, String>> {
                    override fun onSuccess(t: HashMap<String, String>) {
                        if (cache.get() == null) {
                            // cache部分初始化
                            cache.update(KeyValueMap(true))
                        }

                        cache.get()?.putAll(t)
                        updateIfNewer(key, version, caller)
                    }

                    override fun onFailure(t: HashMap<String, String>?, error: TaskError) {
                        if (cache.get() == null) {
                            cache.update(KeyValueMap(true))
                        }
                        // A failed load reports true directly, which matches what an empty map
                        // would give.
                        caller?.onSuccess(true)
                    }
                }
            effectConfig.canKeepMediaPeriodHolder().registerListener(taskId, callback)
            val data = LoadMapTask(effectConfig, taskId)
            effectConfig.createPeriod()?.execute(data)
        } else {
            updateIfNewer(key, version, caller)
        }
        return taskId
    }
}
