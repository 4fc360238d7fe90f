/*
 * Receives each PagingData from the upstream flow, maps its items with PagingItemTransform, and
 * passes the result on to the wrapped downstream collector.
 */
package unnamed

import androidx.paging.PagingData
import androidx.paging.map

import com.norvitix.android.network.models.PoiLightModel

import kotlinx.coroutines.flow.FlowCollector

class PagingMapCollector(
  private val `$collector`: FlowCollector<PagingData<PoiLightModel>>,
  private val `this$0`: PoiPagingRemoteMediator,
  private val `$pageSize`: Int,
  private val `$query`: String,
) : FlowCollector<PagingData<PoiLightModel>> {
  public override suspend fun emit(data: PagingData<PoiLightModel>) {
    // The transform is applied to items as their pages arrive, not all at once here, and a new
    // transform is built for every emission.
    val mapped = data.map(PagingItemTransform(`this$0`, `$pageSize`, `$query`))
    `$collector`.emit(mapped)
  }
}
