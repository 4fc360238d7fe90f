/*
 * Lists the media items of the folder chosen by the injected selector and publishes them through a
 * subject. It keeps a path-to-position map for indexOf. The first call to items() subscribes once
 * to the selector's changes. Each change that differs in folder reference or count reloads the
 * list on the IO scheduler. onCleared disposes that subscription.
 */
package com.bytedance.creativex.mediaimport.view.internal.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMediaSelectListViewModel
import com.ss.android.ugc.tools.utils.ONLY_DEBUG_ERROR_CONSUMER
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.IoScheduler
import unnamed.ItemIndexer
import unnamed.MediaFolder
import unnamed.MediaItem
import unnamed.MediaLoader
import unnamed.MediaSelectContract
import unnamed.SubjectFactory

open class MediaSelectListViewModel(
    lifecycleOwner: LifecycleOwner,
    private val category: LocalMediaCategory.Type,
    private val selector: MediaSelectContract<MediaFolder>
) : BaseMediaSelectListViewModel<MediaItem>(lifecycleOwner), ItemIndexer {
    private var subscription: Disposable? = null
    private val itemsSubject = SubjectFactory.get<List<MediaItem>>().create()
    /**
     * Set on the first items() call and never reset. Later calls, even after onCleared, do not
     * subscribe again.
     */
    private val subscribed = AtomicBoolean(false)
    private val indexMap = hashMapOf<String, Int>()

    private fun publishItems(folder: MediaFolder?) {
        if (folder != null) {
            val items = loadItems(folder)
            // Rebuilt on each load. If two items share a path, the later index wins.
            indexMap.clear()
            items.forEachIndexed { index, item ->
                indexMap[item.path] = index
            }
            itemsSubject.onNext(items)
        } else {
            // A null folder publishes an empty list.
            itemsSubject.onNext(emptyList())
        }
    }

    /**
     * Open so subclasses can supply items from another source.
     */
    protected open fun loadItems(folder: MediaFolder): List<MediaItem> {
        return MediaLoader.listItems(folder, category)
    }

    override fun items(): Observable<List<MediaItem>> {
        // 只订阅一次文件夹选择的变化
        if (subscribed.compareAndSet(false, true)) {
            // Repeats are compared by folder reference and count. For example, the same folder
            // going from 10 to 12 items reloads, but the same folder at 10 again does not.
            subscription = selector.selectionChanges()
                .distinctUntilChanged { old, new ->
                    old.first === new.first && old.second == new.second
                }
                .observeOn(IoScheduler.get())
                .subscribe({ publishItems(it.first) }, ONLY_DEBUG_ERROR_CONSUMER)
        }
        return itemsSubject.hide().subscribeOn(IoScheduler.get())
    }

    /**
     * The cast throws for null or for any value that is not a MediaItem.
     */
    override fun indexOf(item: Any?): Int = indexOf(item as MediaItem)

    /**
     * Returns -1 when the path is not in the last list loaded.
     */
    fun indexOf(item: MediaItem): Int = indexMap[item.path] ?: -1

    override fun onCleared() {
        super.onCleared()
        // Stops further loads from selection changes. The subject itself is left open.
        subscription?.dispose()
        subscription = null
    }
}
