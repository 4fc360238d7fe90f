/*
 * Models the rows of the news list as a sealed hierarchy: a news card, a no-result placeholder and
 * a titled divider. A secondary constructor turns a NewsSr1NewsModel into a card.
 */
package unnamed

import com.norvitix.android.ui.activity.sr1.news.data.model.NewsSr1NewsModel

sealed class NewsSr1UiState {

    /**
     * NewsItem is a plain class, not a data class, so two cards compare equal only when they are
     * the same instance.
     */
    class NewsItem(
        val itemId: Int,
        val doorPhotoUrl: String?,
        val title: String?,
        val isSuggest: Boolean,
        val avatarAuthorPhoto: String?,
        val name: String?,
        val desc: String?,
        val isPoi: Boolean,
        val onNewsClick: () -> Unit
    ) : NewsSr1UiState() {

        /**
         * When type is 1, avatar and name come from the author. Any other type uses the first
         * related POI and sets isPoi. For example, type 2 with an empty relatedPois list gives a
         * null avatar and name. isSuggest is true only when apiEntryPoint equals 30.
         */
        constructor(newsModel: NewsSr1NewsModel, onNewsClick: () -> Unit) : this(
            itemId = newsModel.itemId,
            doorPhotoUrl = newsModel.coverPhoto?.urls?.full,
            title = newsModel.title,
            isSuggest = newsModel.apiEntryPoint == 30,
            avatarAuthorPhoto = if (newsModel.type == 1) {
                // 作者模式
                newsModel.author?.avatarAuthorPhoto?.urls?.icon
            } else {
                // POI模式
                newsModel.relatedPois?.firstOrNull()?.doorPhoto?.urls?.icon
            },
            name = if (newsModel.type == 1) {
                newsModel.author?.authorName
            } else {
                newsModel.relatedPois?.firstOrNull()?.name
            },
            desc = newsModel.desc,
            isPoi = newsModel.type != 1,
            onNewsClick = onNewsClick
        )
    }

    data class NoResultItem(
        val title: String,
        val subTitle: String,
        val icon: Int
    ) : NewsSr1UiState()

    data class DividerItem(
        val title: String
    ) : NewsSr1UiState()
}
