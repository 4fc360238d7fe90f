package unnamed;

import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Assisted factory through which Hilt creates FetchSearchMetaDataWorkerManager workers.
 */
@AssistedFactoryMarker
public interface FetchSearchMetaDataWorkerFactory extends WorkerAssistedFactory<com.norvitix.android.ui.activity.search.usecase.FetchSearchMetaDataWorkerManager>
{
}
