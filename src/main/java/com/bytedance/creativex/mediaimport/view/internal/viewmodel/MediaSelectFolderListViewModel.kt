/*
 * Loads the folder list for one media category and keeps one selected folder, paired with an Int
 * that is kept when the same folder is chosen again. items() takes folder lists from the
 * repository at most once per 500 ms. It reads them on the IO scheduler and handles them on the
 * main scheduler. There, onFoldersLoaded caches the folders and decides whether to reselect.
 * select writes LiveData, so it must run on the main thread. It also pushes the folder to a
 * subject. That subject emits the folder's item count, not the stored Int.
 */
package com.bytedance.creativex.mediaimport.view.internal.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMediaSelectListViewModel
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import unnamed.IoScheduler
import unnamed.MainScheduler
import unnamed.MediaFolder
import unnamed.MediaLoader
import unnamed.MediaRepository
import unnamed.MediaSelectContract
import unnamed.SubjectFactory

internal class MediaSelectFolderListViewModel(
    lifecycleOwner: LifecycleOwner,
    private val repository: MediaRepository,
    private val category: LocalMediaCategory.Type = LocalMediaCategory.Type.ALL
) : BaseMediaSelectListViewModel<MediaFolder>(lifecycleOwner),
    MediaSelectContract<MediaFolder> {

    /**
     * Emits (folder, item count) pairs. The count comes from MediaLoader.countOf, or is 0 when the
     * folder is null.
     */
    private val folderSubject = SubjectFactory.get<Pair<MediaFolder?, Int>>().create()

    /**
     * Keyed by (id, path). A later load overwrites entries with the same key, and no entry is ever
     * removed.
     */
    private val folderMap = mutableMapOf<Pair<String, String>, MediaFolder>()

    /**
     * First folder of the last list that caused a reselection. It is compared by reference to tell
     * whether a new list arrived.
     */
    private var currentFolder: MediaFolder? = null
    private val selectedLiveData = MutableLiveData<Pair<MediaFolder?, Int>>()

    override val selection: LiveData<Pair<MediaFolder?, Int>>
        get() = selectedLiveData

    override fun select(value: Pair<MediaFolder?, Int>) {
        // 只能在主线程访问LiveData...我为什么要遭这种罪？？
        if (selectedLiveData.value !== value) { // 直接地址比对
            selectedLiveData.value = value
            // A new pair instance with equal contents still counts as a change and emits again.
            emitFolder(value.first)
        }
    }

    override fun selectionChanges(): Observable<Pair<MediaFolder?, Int>> = folderSubject.hide()

    private fun emitFolder(folder: MediaFolder?) {
        val count = folder?.let { MediaLoader.countOf(it) } ?: 0
        folderSubject.onNext(folder to count)
    }

    override fun findFolder(key: Pair<String, String>): MediaFolder? {
        return folderMap[key]
    }

    private fun cacheFolders(folders: List<MediaFolder>) {
        folders.forEach {
            folderMap[it.id to it.path] = it
        }
    }

    private fun onFoldersLoaded(folders: List<MediaFolder>) {
        cacheFolders(folders)
        val selectedFolder = selectedLiveData.value?.first
        val latestFolder = folders.firstOrNull()
        // A reload that builds new folder objects fails the reference check even when nothing
        // changed, so it takes the reselect path.
        if (selectedFolder == null || currentFolder !== latestFolder) {
            // 首次加载，或者文件夹已刷新，默认选中第一个文件夹
            currentFolder = latestFolder
            if (selectedFolder != null) {
                // Matched by path only, so a folder whose id changed but whose path stayed the
                // same is still found.
                val folder = folders.firstOrNull { it.path == selectedFolder.path }
                if (folder != null) {
                    // 保留之前的相册位置
                    select(folder to (selectedLiveData.value?.second ?: 0))
                } else {
                    // 之前选择的文件夹不在列表中，默认退回第一个文件夹
                    latestFolder?.let { select(it to 0) }
                }
            } else {
                // An empty list with no prior selection emits (null, 0), so listeners see that
                // there is nothing to show.
                latestFolder?.let { select(it to 0) } ?: emitFolder(null)
            }
        } else {
            // 文件夹没更新
            // 根据最新的文件夹信息，更新当前选中的文件夹的文件计数
            emitFolder(selectedFolder)
        }
    }

    override fun items(): Observable<List<MediaFolder>> {
        // throttleLatest lets the first list through at once, then keeps only the newest list from
        // each 500 ms window.
        return repository.observeFolders(category)
            .throttleLatest(500, TimeUnit.MILLISECONDS)
            .subscribeOn(IoScheduler.get())
            .observeOn(MainScheduler.get())
            .doOnNext(::onFoldersLoaded)
    }

    /**
     * Any new list reaches onFoldersLoaded only through a live subscription to items().
     */
    override fun refresh() {
        repository.refresh(category)
    }
}
