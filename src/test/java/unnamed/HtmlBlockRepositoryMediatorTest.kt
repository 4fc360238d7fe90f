/*
 * Checks HtmlBlockRepositoryMediator against two recording fake sources, remote and local. On
 * refresh with a server list, the mediator tags each server block with the key as regionId and its
 * list position as indexInResponse. It then stores the list in local under the key and returns
 * what local loads. With no server list, or without refresh, local is never written and its cached
 * list is returned.
 */
package unnamed

import com.norvitix.android.ui.activity.search.data.model.HtmlBlockModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class HtmlBlockRepositoryMediatorTest {

    /**
     * Each load records its key and returns the same list instance, which lets assertSame prove
     * the mediator returns the local result unchanged.
     */
    private class FakeSource(var blocks: List<HtmlBlockModel>?) : HtmlBlockRepository {
        val loads = mutableListOf<Int>()
        val stored = mutableListOf<Pair<Int, List<HtmlBlockModel>>>()
        override suspend fun loadBlocks(key: Int): List<HtmlBlockModel>? {
            loads += key
            return blocks
        }
        override suspend fun storeBlocks(key: Int, blocks: List<HtmlBlockModel>) {
            stored += key to blocks
        }
    }

    @Test
    fun refreshStoresServerBlocksTaggedWithRegionAndOrderThenReadsLocal() = runBlocking {
        val server = listOf(HtmlBlockModel(htmlBlockId = 1), HtmlBlockModel(htmlBlockId = 2))
        val cached = listOf(HtmlBlockModel(htmlBlockId = 9))
        val remote = FakeSource(server)
        val local = FakeSource(cached)

        val out = HtmlBlockRepositoryMediator(remote, local).getHtmlBlocks(true, 7)

        assertSame(cached, out)
        assertEquals(listOf(7), remote.loads)
        assertEquals(listOf(7 to server), local.stored)
        // The server models are changed in place, with positions 0 and 1 following list order.
        assertEquals(listOf(0, 1), server.map { it.indexInResponse })
        assertTrue(server.all { it.regionId == 7 })
    }

    @Test
    fun noServerResultOrNoRefreshLeavesLocalAlone() = runBlocking {
        val cached = listOf(HtmlBlockModel(htmlBlockId = 9))
        val remote = FakeSource(null)
        val local = FakeSource(cached)
        val mediator = HtmlBlockRepositoryMediator(remote, local)

        assertSame(cached, mediator.getHtmlBlocks(true, 7))
        assertSame(cached, mediator.getHtmlBlocks(false, 7))

        // Only the refreshing call loaded from remote; the call with refresh false did not.
        assertEquals(listOf(7), remote.loads)
        assertTrue(local.stored.isEmpty())
    }
}
