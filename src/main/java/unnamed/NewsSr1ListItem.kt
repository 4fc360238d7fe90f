package unnamed

import androidx.annotation.DrawableRes
import com.norvitix.android.ui.activity.sr1.news.data.model.NewsSr1NewsModel

/** A row of the news SR1 list with its separators. */
sealed class NewsSr1ListItem {
    /** A news; related news (suggested after the results) count as the last page. */
    class NewsItem(val news: NewsSr1NewsModel, val onClick: () -> Unit) : NewsSr1ListItem() {
        val isLastPage: Boolean get() = news.isRelated
    }

    /** The empty state. */
    class EmptyItem(val title: String, val description: String, @DrawableRes val icon: Int) : NewsSr1ListItem()

    /** The header put before the suggested news. */
    class FooterItem(val message: String?) : NewsSr1ListItem()
}
