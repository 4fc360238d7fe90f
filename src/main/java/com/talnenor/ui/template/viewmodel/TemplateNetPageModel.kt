/*
 * Loads one category's templates a page at a time, sending the offset from the previous response
 * with each request. A clean load restarts at offset 0 and replaces the list. Any other load
 * appends the new page to the items already published. hasMore is updated on every successful
 * response.
 */
package com.talnenor.ui.template.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.OrderIdHelper
import unnamed.TalneNorSolution
import unnamed.TemplateCallback
import unnamed.TemplateCategory
import unnamed.TemplateItem

class TemplateNetPageModel(val source: TemplateCategory, val application: Application) : ViewModel() {
    private val netRequest = TalneNorSolution.getTemplateFetcher()
    val categories: MutableLiveData<List<TemplateItem>> by lazy { MutableLiveData<List<TemplateItem>>() }
    val hasMore: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    // Offset of the next page, as reported by the last response
    var offset = 0
    private val categoryListUrl = "/api/categorylist"

    /**
     * Pass clean = true for the first load or a refresh, and the default for each following page.
     */
    fun loadCategories(clean: Boolean = false) {
        if (clean) {
            offset = 0
        }
        val param = mutableMapOf("order_id" to OrderIdHelper.getOrderId(application), "offset" to offset)
        netRequest?.fetchTemplateList(
            categoryListUrl, source, param,
            object : TemplateCallback {
                override fun onSuccess(data: List<TemplateItem>, hasMore: Boolean, nextOffset: Int) {
                    // The next offset comes from the server rather than from counting items, so
                    // page sizes may vary.
                    offset = nextOffset
                    this@TemplateNetPageModel.hasMore.postValue(hasMore)

                    // The current list is read when the response arrives. For example, 20 items
                    // shown plus a page of 10 posts 30 items.
                    val curList = categories.value ?: ArrayList<TemplateItem>()
                    if (clean) {
                        categories.postValue(data)
                    } else {
                        categories.postValue(curList + data)
                    }
                }

                // An error clears the whole list but leaves offset and hasMore unchanged.
                override fun onError(errorCode: String, errorMsg: String) {
                    categories.postValue(emptyList())
                }
            }
        )
    }
}
