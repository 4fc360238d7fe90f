/*
 * Declares the loading of template categories and per-category template lists, with results
 * reported through callbacks, plus release; the extra request data is optional and defaults to
 * null.
 */
package unnamed

interface TemplateLoader {

    /**
     * 加载指定类型的模板数据列表
     */
    fun loadTemplateList(
        categoryEffect: String, category: TemplateCategory, data: Map<String, Any>? = null,
        result: TemplateListCallback
    )

    /**
     * 加载特效等模板分类
     */
    fun loadCategoryList(
        effectCategory: String,
        data: Map<String, Any>? = null,
        result: DataCallback
    )

    fun release()
}
