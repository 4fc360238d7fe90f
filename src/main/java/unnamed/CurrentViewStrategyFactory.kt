/*
 * Provides a default sync that runs a SyncTask over both sources and a model and returns its
 * result.
 */
package unnamed

interface CurrentViewStrategyFactory {

    fun <K, V, K1, V1> sync(
        source: SyncSource<K, V>,
        target: SyncSource<K1, V1>,
        model: TemplateModel<K, V, K1, V1> = TemplateModel.getPercentDownloaded { k1, v1, v2 -> v1 ?: v2 }
    ): SyncResult {
        return SyncTask<K, V, K1, V1>(source, target, model).execute()
    }

}
