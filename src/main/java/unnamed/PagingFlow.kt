/*
 * Wraps an upstream flow of paging data so that, once collected, each PagingData it emits passes
 * through PagingMapCollector before reaching the downstream collector.
 */
package unnamed

import androidx.paging.PagingData

import com.norvitix.android.network.models.PoiLightModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PagingFlow(
  private val `$this_channelFlow`: Flow<PagingData<PoiLightModel>>,
  private val `this$0`: PoiPagingRemoteMediator,
  private val `$pageSize`: Int,
  private val `$query`: String,
) : Flow<PagingData<PoiLightModel>> {
  /**
   * Nothing runs until collect is called, and each call starts a new collection of the upstream
   * flow with its own mapping collector.
   */
  public override suspend fun collect(collector: FlowCollector<PagingData<PoiLightModel>>) {
    `$this_channelFlow`.collect(PagingMapCollector(collector, `this$0`, `$pageSize`, `$query`))
  }
}
