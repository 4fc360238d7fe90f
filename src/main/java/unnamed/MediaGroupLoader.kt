/*
 * Loads one category of local media page by page and groups each item by time key and by matching
 * matcher keys. The first observer starts loading, and each grouped page publishes the whole group
 * list before the next page is requested. Atomic flags allow one reload at a time and queue at
 * most one refresh.
 */
package unnamed

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.bytedance.creativex.mediaimport.repository.api.MediaType
import java.util.concurrent.atomic.AtomicBoolean

class MediaGroupLoader(
        private val provider: MediaProvider<MediaItem>,
        private val category: LocalMediaCategory.Type,
        private val matchers: List<MediaGroupMatcher<MediaItem>> = emptyList(),
        private val query: MediaQuery = MediaQueries.defaultQuery(),
        private val sortKeySelector: (MediaItem) -> Comparable<*> = { it.timestamp() }
) : DataSource<List<MediaCollection>>(), ListDataSource<MediaCollection> {

    // Compares o2 with o1, so sorting yields descending keys, e.g. timestamps 30, 20, 10.
    private val comparator = Comparator<MediaItem> { o1, o2 ->
        return@Comparator compareValues(sortKeySelector(o2), sortKeySelector(o1))
    }

    private val disposables = TakeWhileSequenceiterator1()
    // Keyed by (group id, group name) in insertion order. It persists across pages and is cleared
    // only by reload(true).
    private val groups = LinkedHashMap<Pair<String, String>, MediaGroup>()
    private val subject: com_alibaba_ariver_app_api_ExtOpt53<List<MediaCollection>> = IOUilts.getJSHierarchy().indexOfKeyframe()
    private val hasSubscriber = AtomicBoolean(false)
    private val needReload = AtomicBoolean(false)
    private val runningReload = AtomicBoolean(false)

    override fun observeList(): lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<List<MediaCollection>> {
        loadOnce()
        return subject.hide()
    }

    private fun loadOnce() {
        // 只初始化一次
        if (!hasSubscriber.compareAndSet(false, true)) return
        reload(false)
    }

    override fun refresh() {
        if (runningReload.get()) {
            // Repeated refreshes during a running reload collapse into one queued rerun, which
            // finish starts.
            needReload.compareAndSet(false, true)
            return
        }
        reload(true)
    }

    override fun observe(): lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<List<MediaCollection>> = observeList()

    private fun finish() {
        // runningReload is cleared before needReload is checked, so the queued reload(true) passes
        // its own guard.
        runningReload.compareAndSet(true, false)
        if (needReload.compareAndSet(true, false)) {
            reload(true)
        }
    }

    private fun reload(clear: Boolean) {
        if (!runningReload.compareAndSet(false, true)) return
        // The first load passes false because groups start empty. Refreshes pass true, so media
        // are not appended again to the groups of an earlier pass.
        if (clear) groups.clear()
        val iterator = provider.openPages(category, query)
        next(iterator)
    }

    private fun next(iterator: PageIterator<MediaItem>) {
        // 没有更多数据
        if (!iterator.hasNext()) {
            finish()
            return
        }
        val request = iterator.next()
        val disposable = request.getPercentDownloaded(CheckboxKtCheckbox3.setCustomHttpHeaders())
                .getAuthRequestContext(
                        setFileCacheFactory { medias ->
                            if (medias.isEmpty()) {
                                // An empty page still publishes, so observers receive the current
                                // groups, even an empty list.
                                publish()
                                finish()
                            } else {
                                group(medias, iterator)
                            }
                        },
                        setFileCacheFactory {
                            // On error the load ends without publishing this page.
                            it.printStackTrace()
                            finish()
                        }
                )
        com_alibaba_ariver_app_api_ExtOpt87.getJSHierarchy(disposable, disposables)
    }

    private fun group(medias: List<MediaItem>, iterator: PageIterator<MediaItem>) {
        val hiddenTimeGroups = HashMap<Pair<String, String>, MediaGroup>()
        medias.forEach { media ->
            val timeGroup = MediaGroupKeys.groupId(media) to MediaGroupKeys.groupName(media)
            matchers.forEach { typeGroup ->
                if (typeGroup.matches(media)) {
                    addTo(media, typeGroup.groupKey(), hiddenTimeGroups)
                }
            }
            // An item goes into its time group and into every matcher group it fits, so it can
            // appear in several groups.
            addTo(media, timeGroup, hiddenTimeGroups)
        }
        hiddenTimeGroups.forEach { (_, group) ->
            group.allMedia().sortWith(comparator)
        }
        publish()
        next(iterator)
    }

    private fun publish() {
        subject.onNext(groups.values.toList())
    }

    private fun addTo(media: MediaItem, timeGroup: Pair<String, String>, hiddenTimeGroups: HashMap<Pair<String, String>, MediaGroup>? = null) {
        val group = groups[timeGroup] ?: MediaGroup(timeGroup.first, timeGroup.second).also {
            groups[timeGroup] = it
        }
        // allMedia is filled only for the ALL category. Images and videos fill their own lists in
        // any category.
        if (category == LocalMediaCategory.Type.ALL) {
            val latest = group.allMedia().lastOrNull()
            // 媒体比当前组的最新的还晚，该组需要重新排序
            if (latest != null && compareValues(sortKeySelector(media), sortKeySelector(latest)) > 0) {
                hiddenTimeGroups?.set(timeGroup, group)
            }
            group.allMedia().add(media)
        }
        when (media.mediaType()) {
            MediaType.IMAGE -> group.images().add(media)
            MediaType.VIDEO -> group.videos().add(media)
        }
    }
}
