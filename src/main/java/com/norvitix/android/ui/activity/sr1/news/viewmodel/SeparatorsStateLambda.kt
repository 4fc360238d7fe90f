/*
 * Maps each news model to a list item: an itemId of -1 becomes an empty-state item with fixed
 * title, description and image, and any other id becomes a news item.
 */
package com.norvitix.android.ui.activity.sr1.news.viewmodel

import androidx.lifecycle.viewModelScope
import com.norvitix.android.R
import com.norvitix.android.ui.activity.sr1.news.data.model.NewsSr1NewsModel
import kotlinx.coroutines.launch
import unnamed.NewsSr1ListItem

class SeparatorsStateLambda(private val model: NewsSr1ViewModel) {
    operator fun invoke(it: NewsSr1NewsModel): NewsSr1ListItem {
        // This is the only value that yields the empty-state item.
        if (it.itemId == -1) {
            val title = model.appContext
                .getString(R.string.write_review_select_restaurant_no_result_title)
            val description = model.appContext
                .getString(R.string.write_review_select_restaurant_no_result_descrpition)
            return NewsSr1ListItem.EmptyItem(
                title,
                description,
                R.drawable.emptypage_poi,
            )
        } else {
            return NewsSr1ListItem.NewsItem(it) {
                // The click handler launches in the view model scope and emits the item's url on
                // the shared click flow.
                model.viewModelScope.launch {
                    NewsSr1ViewModel.getUrlClickFlow(model).emit(it.url)
                }
            }
        }
    }
}
