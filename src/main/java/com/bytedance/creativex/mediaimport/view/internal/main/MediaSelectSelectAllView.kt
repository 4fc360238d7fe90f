/*
 * Fixes the base view's types to LocalMedia and MediaFolder. getFolderMedia forwards to loadMedia,
 * which by default asks MediaLoader for the folder's media of the given category type, so
 * subclasses can swap the source by overriding loadMedia.
 */
package com.bytedance.creativex.mediaimport.view.internal.main

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import unnamed.LocalMedia
import unnamed.MediaFolder
import unnamed.MediaLoader
import unnamed.SelectAllDelegate

/**
 * 提供全选/取消全选的按钮和点击全选/取消全选的按钮的视图
 */
internal open class MediaSelectSelectAllView(
    owner: LifecycleOwner,
    container: ViewGroup,
    local: SelectAllDelegate?,
    cancelSelectAllTrigger: ((BaseMediaSelectSelectAllView.SelectAllConfig.() -> Unit)?) = null
) : BaseMediaSelectSelectAllView<LocalMedia, MediaFolder>(owner, container, local, cancelSelectAllTrigger) {

    /**
     * Widened to public, so code outside the class hierarchy can fetch a folder's media through
     * this view.
     */
    public override fun getFolderMedia(
        folder: MediaFolder,
        type: LocalMediaCategory.Type
    ): List<LocalMedia> = loadMedia(folder, type)

    /**
     * 请求 folder 中的多媒体数据
     *
     * @param folder 某个文件夹中的媒体数据
     * @param type 当前全选的资源的类型（指定类型）
     */
    protected open fun loadMedia(folder: MediaFolder, type: LocalMediaCategory.Type): List<LocalMedia> =
        MediaLoader.loadFolderMedia(folder, type)
}
