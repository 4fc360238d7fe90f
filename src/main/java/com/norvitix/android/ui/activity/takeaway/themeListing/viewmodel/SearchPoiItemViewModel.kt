/*
 * Backs one quick-search suggestion row. The caller posts a model into quickSearchTip, and
 * formattedName rebuilds the styled name each time that model changes. The keyword and the click
 * listener are fixed when the object is built.
 */
package com.norvitix.android.ui.activity.takeaway.themeListing.viewmodel

import android.app.Application
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norvitix.android.R
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel
import java.util.Locale

class SearchPoiItemViewModel(
    application: Application,
    val keyword: String?,
    val itemClickListener: View.OnClickListener?
) : AndroidViewModel(application) {
    val quickSearchTip = MutableLiveData<QuickSearchTipModel>()

    // Shrinks the text after the first line break and highlights the first match of the keyword
    val formattedName = quickSearchTip.map { model ->
        model?.takeIf { it.name.isNullOrEmpty().not() }?.run {
            val context = getApplication<Application>()
            SpannableStringBuilder(name).apply {
                val position = indexOf("\n")
                // A break at index 0 is skipped. For "Cafe\nMain St" the break is at 4, so
                // everything from index 4 to the end is drawn at 13dp.
                if (position > 0){
                    setSpan(AbsoluteSizeSpan(13,true),position,length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                val word = keyword
                if (!word.isNullOrEmpty()){
                    // Both strings are lowercased with the default locale, so case is ignored.
                    // Keyword "caf" matches "Cafe" at 0 and colors indices 0 to 3, using the
                    // keyword's own length for the end.
                    val textStr = toString().lowercase(Locale.getDefault())
                    val wordStr = word.lowercase(Locale.getDefault())
                    val wordStart = textStr.indexOf(wordStr)
                    if (wordStart >= 0){
                        setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    context,
                                    R.color.o
                                )
                            ), wordStart, wordStart + word.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }
    }
}
