package unnamed

import androidx.lifecycle.LiveData

/**
 * Holds the template list and category of the feed page whose item was opened (missing in the
 * tree, written from its caller TemplatePageFragment, which fills it before it opens the preview).
 */
class TemplateFeedDataHolder private constructor() {
    private var templateListLiveData: LiveData<List<TemplateItem>>? = null
    private var category: TemplateCategory? = null

    fun setTemplateListLiveData(liveData: LiveData<List<TemplateItem>>) {
        templateListLiveData = liveData
    }

    fun setCategory(category: TemplateCategory) {
        this.category = category
    }

    companion object {
        @JvmField
        val INSTANCE = TemplateFeedDataHolder()
    }
}
