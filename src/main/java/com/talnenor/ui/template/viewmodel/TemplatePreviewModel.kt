/*
 * Holds the preview screen's selected template and enabled flag in private mutable LiveData and
 * exposes them as read-only LiveData.
 */
package com.talnenor.ui.template.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import unnamed.TemplateItem

class TemplatePreviewModel(application: Application) : AndroidViewModel(application) {

    private val enabledData = MutableLiveData<Boolean>()

    private val selectedData = MutableLiveData<TemplateItem>()

    val selected: LiveData<TemplateItem>
        get() = selectedData

    val enabled: LiveData<Boolean>
        get() = enabledData

    fun selectController(controller: TemplateItem) {
        // Setting value must happen on the main thread.
        selectedData.value = controller
    }

    fun setEnabled(isEnabled: Boolean) {
        // Equal values are skipped so observers are not notified again. The initial null never
        // matches, so the first call always posts.
        if (enabledData.value != isEnabled)
            enabledData.value = isEnabled
    }
}
