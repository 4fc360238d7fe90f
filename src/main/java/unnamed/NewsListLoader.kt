/*
 * Loads one page of news through the repository, passing the config flag with the query params,
 * and hands the result to a listener. Each fetch launches in a new main-thread scope that is not
 * stored.
 */
package unnamed

import com.norvitix.android.ui.activity.sr1.news.data.model.NewsSr1NewsModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class NewsListLoader @Inject constructor(
    private val api: NewsSr1Repository,
    private val config: NewsConfig,
) {
    fun fetch(
        params: Map<String, String>,
        page: Int,
        listener: ImageLoadingTimeControllerListener<List<NewsSr1NewsModel?>?>
    ) {
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val response = api.loadNews(
                params,
                page,
                config.isEnabled
            )
            // Because the scope uses Dispatchers.Main, the listener is called on the main thread.
            listener.onCallback(response)
        }
    }
}
