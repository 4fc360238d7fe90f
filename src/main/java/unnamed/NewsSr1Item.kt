package unnamed

import com.norvitix.android.ui.activity.sr1.news.data.model.NewsSr1NewsModel

/** A news row of the news SR1 list (the paging adapter's item); isSr1 when shown in a result list. */
data class NewsSr1Item(
    val news: NewsSr1NewsModel,
    val isSr1: Boolean,
)
