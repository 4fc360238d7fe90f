/*
 * Queries media through MediaStoreQuery, filters it by type and path prefix, and publishes each
 * result in one MutableLiveData per TitleMediaType. setCurrentPath scopes later loadByType calls,
 * and loadFolders builds its folder lists from the TYPE_ALL result under that path. Every filter
 * runs a fresh query.
 */
package com.talnenor.ui.gallery.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talnenor.ui.gallery.album.model.TitleMediaType
import unnamed.MediaData
import unnamed.MediaStoreQuery

/**
 * 作用：底座本地数据切换，存储（切换目录，media类型）
 */
class GalleryDataViewModel(application: Application) : AndroidViewModel(application) {

    private var currentPath = ""

    fun setCurrentPath(path: String) {
        currentPath = path
    }


    private val folderPathList = ArrayList<String>()
    private val folderNameList = ArrayList<String>()
    /**
     * These return the backing lists themselves, so callers see later additions.
     */
    val folderPaths: ArrayList<String> get() = folderPathList
    val folderNames: ArrayList<String> get() = folderNameList

    private val liveDataByType: Map<TitleMediaType, MutableLiveData<List<MediaData>>> =
        mapOf(
            TitleMediaType.TYPE_ALL to MutableLiveData(),
            TitleMediaType.TYPE_IMAGE to MutableLiveData(),
            TitleMediaType.TYPE_VIDEO to MutableLiveData()
        )


    fun loadFolders(context: Context) {
        // Only the path list gets this leading entry, so folderNames[i] pairs with folderPaths[i +
        // 1].
        folderPathList.add("")
        // The value is set synchronously, so it can be read right away; this also refreshes the
        // TYPE_ALL LiveData.
        loadByType(TitleMediaType.TYPE_ALL, context).value?.forEach {
            // For "/a/b/c.jpg", the path is "/a/b" and the name is "b".
            val path = it.path.folderOf()
            if (!folderPathList.contains(path)) {
                folderPathList.add(path)
                folderNameList.add(path.fileNameOf())
            }
        }
    }

    fun loadByType(mediaType: TitleMediaType, context: Context): LiveData<List<MediaData>> {
        val  list = filterByType(mediaType, context ,currentPath)
        // Setting value must happen on the main thread, and the query runs on the calling thread.
        liveDataByType[mediaType]?.value = list
        return liveDataByType[mediaType] ?: error("not have live data")
    }

    fun firstMatchAndCount(mediaType: TitleMediaType, context: Context , path : String): Pair<String, Int> {
        val list = filterByType(mediaType, context,path)
        // first() throws NoSuchElementException when nothing matches.
        return Pair(list.first().path, list.size)
    }

    private fun filterByType(flag: TitleMediaType, context: Context , path : String): List<MediaData> {
        return when (flag) {
            TitleMediaType.TYPE_ALL-> MediaStoreQuery().getMediaItems(context).filter {
                    it.startsWithPath(path)
                }
            TitleMediaType.TYPE_VIDEO -> MediaStoreQuery().getMediaItems(context).filter {
                    it.isVideo &&  it.startsWithPath(path)
                }
            TitleMediaType.TYPE_IMAGE -> MediaStoreQuery().getMediaItems(context).filter {
                    it.isImage &&it.startsWithPath(path)
                }
        }
    }


    /**
     * With no '/', lastIndexOf gives -1, and substring throws.
     */
    fun String.folderOf(): String = substring(0, lastIndexOf('/'))

    /**
     * With no '/', the whole string is returned.
     */
    fun String.fileNameOf(): String = substringAfterLast('/')
}
