/*
 * Ensures one load per request key. The first register for a key attaches a forwarding listener
 * and proceeds; later ones only queue their listener until that load ends. Each event reaches the
 * first caller's listener, then the queued ones. All table access goes through one ListLock, and
 * callbacks run after it is released.
 */
package unnamed

object ListActivity {


    /**
     * Per key in flight, only the waiting listeners; the first caller's listener is never stored
     * here.
     */
    private val listeners = ViewDataBinding1<String, ArrayList<LoadListener>>()

    private val lock = ListLock()

    fun register(infos: LoadRequest) {
        load(infos, null)
    }

    fun register(infos: LoadRequest, cached: ByteCacheCallback) {
        load(infos, cached)
    }

    private fun load(infos: LoadRequest, cached: ByteCacheCallback?) {
        var needLoad = false
        lock.lock()
        try {
            val crc = infos.listener
            // only the first request for a key starts loading, later ones just wait for its result
            val pending = listeners.getOrPut(infos.key) {
                needLoad = true
                ArrayList()
            }
            if (!needLoad) {
                pending.add(crc)
                return
            }
            infos.attach(object : LoadListener{
                override fun onProgress(cur: Int, total: Long) {
                    crc.onProgress(cur, total)
                    progress(infos.key, cur, total)
                }

                override fun onComplete() {
                    crc.onComplete()
                    complete(infos.key)
                }

                override fun onError(e: Exception) {
                    crc.onError(e)
                    fail(infos.key, e)
                }

            })
        } finally {
            lock.unlock()
        }
        // Runs outside the lock. Without a ByteCacheCallback the request is released; otherwise
        // the callback receives it.
        if (cached == null) {
            infos.release()
            return
        }
        cached(infos)
    }

    private fun complete(key: String) {
        var listeners: ArrayList<LoadListener>?
        lock.lock()
        try {
            // Removing under the lock ends the key's batch, so a later register starts a fresh
            // load. Example: A and B register key k and B waits; on success A, then B, get
            // onComplete, and k is gone.
            listeners = this.listeners.remove(key)
        } finally {
            lock.unlock()
        }
        listeners?.let { for(iteration in it){
            iteration.onComplete()
        } }

    }

    private fun fail(key: String, e: Exception) {
        var listeners: ArrayList<LoadListener>?
        lock.lock()
        try {
            listeners = this.listeners.remove(key)
        } finally {
            lock.unlock()
        }
        listeners?.let {
            for (i in it) {
                i.onError(e)
            }
        }
    }

    private fun progress(key: String, cur: Int, total: Long) {
        var listeners: List<LoadListener>?
        lock.lock()
        try {
            // Iterates a copy so listeners added meanwhile don't disturb the loop; no entry means
            // nothing is called.
            listeners = this@ListActivity.listeners[key]?.toMutableList()
        } finally {
            lock.unlock()
        }
        listeners?.let {
            for (i in it) {
                i.onProgress(cur, total)
            }
        }
    }
}
