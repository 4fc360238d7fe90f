/*
 * Downloads a batch of items at most five at a time and reports once to the listener registered
 * under the task name. The init block removes duplicate items by uniqueKey into allItems and
 * queues them in pending. Each started item gets a fresh key, a listener on the holder and a
 * FetchResourceTask run on the executor from createPeriod. Each callback records the item, frees
 * its downloadKey slot in activeKeys and calls fillDownloads again, which starts more items or,
 * once downloaded plus failed equals allItems, reports success or failure.
 */
package unnamed

import com.ss.ugc.effectplatform.EffectConfig

/**
 * 资源文件批量下载封装
 */
internal class BatchResourceDownloader(
    private val config: EffectConfig,
    private val items: List<DownloadItem>,
    private val name: String,
    private val fetchOptions: FetchOptions?,
) : BaseFetchTask(name, config.canKeepMediaPeriodHolder()) {

    companion object {
        /**
         * Cap on concurrent downloads; one fillDownloads call starts at most MAX_ACTIVE minus the
         * current active count.
         */
        private const val MAX_ACTIVE = 5
    }

    /** 去重后的全量 item 列表 */
    private val allItems = SyncList<DownloadItem>(true)

    /** 待下载的 item 列表 */
    private val pending = SyncList<DownloadItem>(true)

    /** 当前下载中的 item 的 key 列表 */
    private val activeKeys = SyncList<String>(true)

    /** 下载完成的 item 列表 */
    private val downloaded = SyncList<DownloadItem>(true)

    /** 下载失败的 item 列表 */
    private val failed = SyncList<Pair<DownloadItem, DownloadError>>(true)

    init {
        // 按 key 去重
        val temp = hashSetOf<String>()
        // The first occurrence wins, so items with keys a, b, a leave allItems as a, b.
        items.forEach {
            val key = it.uniqueKey()
            if (!temp.contains(key)) {
                allItems.add(it)
                temp.add(key)
            }
        }
        // pending starts in the same order as allItems, and items are taken from its front.
        pending.addAll(allItems)
    }

    override fun cancel() {
    }

    override fun execute() {
        // pending is empty only when items was empty, and the listener is then still told of
        // success with an empty list.
        val ifEmpty = pending.isEmpty()
        if (ifEmpty) {
            loadItems(arrayListOf())
        } else {
            fillDownloads()
        }
    }

    private fun fillDownloads() {
        // 还有待下载项
        val isFillDownload = !pending.isEmpty()
        if (isFillDownload) {
            // 填满下载列表
            if (activeKeys.size < MAX_ACTIVE) {
                // Snapshot of the active count, so with 3 active at most 2 new downloads start
                // here.
                val activeSize: Int = activeKeys.size
                var index = 0
                while (index < MAX_ACTIVE - activeSize && !pending.isEmpty()) {
                    val ifBinary = LockProvider.obtain()
                    ifBinary.lock();
                    try {
                        // pending is checked again inside the lock, so an empty list yields null
                        // instead of removeAt failing.
                        val pendingItem = pending.let {
                            val ifYes = it.isEmpty()
                            if (ifYes)
                                null
                            else
                                it
                        }?.removeAt(0)
                        if (pendingItem != null) {
                            startDownload(pendingItem)
                            // Only started items count toward the free slots.
                            index++
                        }
                    } finally {
                        ifBinary.unlock();
                    }
                }
            }
        } else {
            // 全部结束后：全部成功则回调成功，否则回调失败
            val downloadSize = downloaded.size;
            val allLoadedSize = downloaded.size + failed.size;
            // Finished once every deduplicated item has an outcome, e.g. 4 items with 3 downloaded
            // and 1 failed gives 4 == 4 and takes the failure path.
            val downloadFinished = allLoadedSize == allItems.size;
            if (downloadFinished) {
                val downloadSuccess = downloadSize == allItems.size;
                if (downloadSuccess) {
                    // Success reports the constructor's items list, duplicates included, not
                    // allItems.
                    loadItems(items);
                } else {
                    // Failed items are reported in the order their failures were recorded.
                    val value = failed.map { it.first };
                    // 取第一个失败项的错误，没有则用默认错误码
                    val first = failed.let {
                        val ifYes = it.isEmpty()
                        if (ifYes) {
                            null
                        } else {
                            it;
                        }
                    }?.get(0)?.second ?: (DownloadError(10002))
                    notifyError(value, first);
                }
            }
        }
    }


    private fun startDownload(pendingItem: DownloadItem) {
        // The slot is taken before the task runs, so later fill passes count it at once.
        activeKeys.add(pendingItem.downloadKey())
        val key = KeyGenerator.newKey()
        val callback = object: DownloadListener<DownloadItem?> {
            override fun onStart(info: DownloadItem?) {
            }

            override fun onFail(info: DownloadItem?, error: DownloadError) {
                val invalidFile = info != null;
                if (invalidFile) {
                    activeKeys.remove(info!!.downloadKey())
                    failed.add(Pair(info!!, error))
                }
                fillDownloads()
            }
            override fun onSuccess(file: DownloadItem?) {
                if (file != null) {
                    activeKeys.remove(file.downloadKey())
                    downloaded.add(file)
                }
                fillDownloads()
            }
            override fun onProgress(info: DownloadItem?, result: Int, reason: Long) {
            }

        }

        // The listener is registered before the task executes, so it is in place when the task
        // reports under this key; if createPeriod returns null, nothing runs.
        config.canKeepMediaPeriodHolder().putListener(key, callback)
        val task = FetchResourceTask(pendingItem, config, key, fetchOptions)
        config.createPeriod()?.execute(task)
    }

    fun loadItems(itesm:List<DownloadItem>) {
        postCallback {
            // The listener is removed after it is called, so one registration gets at most one
            // result.
            config.canKeepMediaPeriodHolder().getListener(name)?.onSuccess(itesm)
            config.canKeepMediaPeriodHolder().removeListener(name)
        }
    }

    fun notifyError(itesm:List<DownloadItem>,error: DownloadError){
        // An empty failure list posts no callback.
        if(itesm.isNotEmpty()) {
            postCallback {
                config.canKeepMediaPeriodHolder().getListener(name)?.onFail(itesm, error)
                config.canKeepMediaPeriodHolder().removeListener(name)
            }
        }
    }

}
