/*
 * Dagger assisted factory that lets Hilt's worker factory build FetchSearchMetaDataWorkerManager
 * workers with runtime arguments.
 */
package unnamed;

import androidx.hilt.work.WorkerAssistedFactory;
import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface FetchSearchMetaDataWorkerFactory extends WorkerAssistedFactory<com.norvitix.android.ui.activity.search.usecase.FetchSearchMetaDataWorkerManager>
{
}
