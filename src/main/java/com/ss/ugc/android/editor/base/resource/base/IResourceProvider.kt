/*
 * Declares what an editor resource source must supply: config and cache-file lookup, a ready
 * check, listener registration, and fetching of panel categories, resource lists, single
 * resources, text templates and ratio-keyed gameplay resources. Most fetches return nothing and
 * report through the callback passed in, while text panel categories, text lists and ratio lists
 * are returned directly. The category list listener is stored and handed back as a WeakReference,
 * so holding it does not by itself keep the callback alive.
 */
package com.ss.ugc.android.editor.base.resource.base

import com.ss.ugc.android.editor.base.model.ResourceCategory
import com.ss.ugc.android.editor.base.resource.ResourceItem
import com.ss.ugc.android.editor.core.api.params.CanvasRatio
import java.lang.ref.WeakReference
import java.util.ArrayList
import unnamed.DataCallback2
import unnamed.EditorConfig
import unnamed.ResourceFetchCallback
import unnamed.ResourceListCallback

interface IResourceProvider {

    fun getResourceConfig(): EditorConfig

    fun getResourceCacheFile(resourceId: String): String

    fun getResourceCategoryListListener(): WeakReference<DataCallback2<ResourceCategory>>?
    fun setResourceCategoryListListener(mainCategoryFetchedWeakReference: WeakReference<DataCallback2<ResourceCategory>>)
    fun isResourceReady(resourceId: String): Boolean

    /**
     * Declared suspend, so it can only be called from a coroutine or another suspend function.
     */
    suspend fun clearCache()

    /**
     * 是否使用内置资源
     */
    fun isUseBuildInResource(): Boolean

    /**
     * 获取父类面板配置
     */
    fun fetchPanelCategoryList(panel: String)

    /**
     * 获取面板配置
     */
    fun fetchResourceList(panel: String, isLocal: Boolean, dataCallback: DataCallback2<ResourceItem>)

    /**
     * 获取面板下分类的item资源列表
     */
    fun fetchCategoryResourceList(panel: String, categoryId: String, dataCallback: DataCallback2<ResourceItem>)

    /**
     * 获取单个资源
     */
    fun fetchResource(resourceKey: String, dataCallback: ResourceFetchCallback)

    /**
     * 获取文本模板面板配置
     */
    fun fetchTextPanelCategoryList(isFromCover: Boolean): ArrayList<ResourceCategory>

    /**
     * 获取文本模板列表
     */
    fun fetchTextList(version: String, dataCallback: ResourceListCallback<ResourceItem>?)

    /**
     * 获得文本模板
     */
    fun getTextList(jsonFileName: String): List<ResourceItem>

    /**
     * 玩法的资源
     * @return 按比例区分的ResourceItemList
     */
    fun getRatioList(canvasList: List<CanvasRatio>): ArrayList<ResourceItem>

}
