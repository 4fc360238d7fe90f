package unnamed

import javax.inject.Inject

/**
 * Related-news settings of the SR1 list (NewsListLoader). isEnabled is NewsSr1Repository.loadNews's
 * flag that lets the remote source be fetched before the stored news is read; SR1 lists fetch it,
 * as NewsSr1ViewModel does for SR1 (isEditorChoice = isSr1).
 */
class NewsConfig @Inject constructor() {
    val isEnabled: Boolean = true
}
