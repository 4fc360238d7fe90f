/*
 * Checks the suggested-choice mediator with a remote and a local fake of the same repository
 * interface. Each fake returns its preset list, logs reads as (region, type) pairs and logs saves
 * as triples. The tests can then tell which source was read and what was written.
 */
package unnamed

import com.norvitix.android.network.models.ChoiceModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class QuickSearchSuggestedChoiceMediatorTest {

    private class FakeSource(var choices: List<ChoiceModel>?) : QuickSearchSuggestedChoiceRepository {
        val reads = mutableListOf<Pair<Int, Int>>()
        val saved = mutableListOf<Triple<Int, Int, List<ChoiceModel>>>()
        override suspend fun getChoices(regionId: Int, type: Int, params: Map<String, String>?): List<ChoiceModel>? {
            reads += regionId to type
            return choices
        }
        override suspend fun saveChoices(regionId: Int, type: Int, choices: List<ChoiceModel>) {
            saved += Triple(regionId, type, choices)
        }
    }

    @Test
    fun syncStoresServerChoicesTaggedWithRegionTypeAndOrderThenReadsLocal() = runBlocking {
        val server = listOf(ChoiceModel("district=1", false), ChoiceModel("district=2", true))
        val stored = listOf(ChoiceModel("district=9", false))
        val remote = FakeSource(server)
        val local = FakeSource(stored)

        // The arguments are sync flag, type 20, region 3 and no params. Reads are logged region
        // first, hence 3 to 20.
        val out = QuickSearchSuggestedChoiceMediatorImpl(remote, local).loadChoices(true, 20, 3, null)

        assertSame(stored, out)
        assertEquals(listOf(3 to 20), remote.reads)
        assertEquals(1, local.saved.size)
        // The very server list is saved, with its items tagged in place with order, type and
        // region.
        assertSame(server, local.saved[0].third)
        assertEquals(listOf(0, 1), server.map { it.indexInResponse })
        assertTrue(server.all { it.type == 20 && it.regionId == 3 })
    }

    @Test
    fun noServerResultOrNoSyncLeavesLocalChoicesAlone() = runBlocking {
        val remote = FakeSource(null)
        val local = FakeSource(emptyList())
        val mediator = QuickSearchSuggestedChoiceMediatorImpl(remote, local)

        // With sync but a null remote result, nothing is saved. Without sync the remote is not
        // read at all, yet the local source is read both times.
        mediator.loadChoices(true, 21, 3, null)
        mediator.loadChoices(false, 22, 3, null)

        assertEquals(listOf(3 to 21), remote.reads)
        assertTrue(local.saved.isEmpty())
        assertEquals(listOf(3 to 21, 3 to 22), local.reads)
    }
}
