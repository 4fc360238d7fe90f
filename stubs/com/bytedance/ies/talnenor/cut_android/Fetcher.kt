package com.bytedance.ies.talnenor.cut_android

import unnamed.TemplateCategory
import unnamed.CategoryCallback
import unnamed.TemplateCallback

/**
 * Stand-in for the video template SDK's missing fetcher interface (outside code, not served by any
 * registry), which TemplateFetcher implements (unnamed.Fetcher is another interface of that name).
 */
interface Fetcher {
    fun stop()

    fun fetchCategoryList(url: String, map: Map<String, Any>?, callback: CategoryCallback)

    fun fetchTemplateList(url: String, category: TemplateCategory, map: Map<String, Any>?, callback: TemplateCallback)
}
