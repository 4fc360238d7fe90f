/*
 * Runs a repository sync for an id on a dispatcher, IO by default, and returns the repository's
 * Boolean result. The static entry builds the whole chain by hand, from database, API service,
 * local and remote sources to the default repository. This serves callers without injection, and
 * the work runs in GlobalScope behind a CompletableFuture.
 */
package unnamed

import android.content.Context
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.ui.activity.search.data.db.SearchMetaDataDb
import java.util.concurrent.CompletableFuture
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.future.future
import kotlinx.coroutines.withContext

class SearchMetaDataSyncer @Inject constructor(
    private val repository: SearchMetaDataRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * withContext suspends the caller until the repository finishes on the dispatcher.
     */
    suspend fun sync(id: Int): Boolean = withContext(dispatcher) {
        repository.sync(id)
    }

    companion object {

        @JvmStatic
        fun startSync(context: Context, id: Int): CompletableFuture<Unit> {
            // GlobalScope ties the work to no lifecycle, so it keeps running after the calling
            // screen ends.
            return GlobalScope.future {
                val db =
                    SearchMetaDataDb.getInstance(context)
                val api =
                    RetrofitModule().createApiService(
                        context,
                        SearchMetaDataApi::class.java
                    )
                val localDataSource = LocalSearchMetaDataSource(db)

                SearchMetaDataSyncer(
                    DefaultSearchMetaDataRepository(RemoteSearchMetaDataSource(api), localDataSource)
                )
                    .sync(id)
            }
        }
    }
}
