/*
 * Abstract base for a home listing section that holds the data-binding state a screen observes:
 * the adapter, loading and empty flags, and the title, subtitle, url and tag text. Subclasses must
 * supply loadData and the click handling.
 */
package com.norvitix.android.ui.activity.home.viewmodel

import android.app.Application
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import unnamed.MultiTypeAdapter

abstract class HomeThemeListingFragmentBaseViewModel(application: Application):AndroidViewModel(application), View.OnClickListener {

    companion object {
        const val PAGE_SIZE = 6
    }

    var pageTitle: String? = null
    val exceptionField = ObservableField<MultiTypeAdapter>()

    abstract fun loadData(keyword: String)

    val loading = ObservableBoolean()
    val empty = ObservableBoolean()

    var subtitle: String = ""

    /** The section's link, opened by onClick. */
    var url: String? = null
    var sourceTag: String? = null

}
