/*
 * Tests the news filter repository's refresh path with one fake service class used twice, as local
 * store and as remote source. The fake returns its preset result from fetchFilter. It logs
 * recordQuery calls in cleared and recordResult calls in stored, so the tests see what the
 * repository wrote locally.
 */
package unnamed

import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.ui.activity.search.filter.data.model.NewsFilterResultModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class NewsFilterRepositoryTest {

    private class FakeService(var result: NewsFilterResultModel? = null) : NewsFilterService {
        val cleared = mutableListOf<Pair<Int, String>>()
        val stored = mutableListOf<NewsFilterResultModel>()
        override suspend fun fetchFilter(regionId: Int, params: Map<String, String>) = result
        override suspend fun recordQuery(regionId: Int, hash: String) { cleared += regionId to hash }
        override suspend fun recordResult(result: NewsFilterResultModel, regionId: Int, hash: String) {
            stored += result
        }
    }

    @Test
    fun refreshTagsAndStoresServerResultThenReadsLocal() = runBlocking {
        val keyword = FilterBarOptionModel(name = "k")
        val remote = FakeService(NewsFilterResultModel(null, null, listOf(keyword), null))
        val cached = NewsFilterResultModel(null, null, null, null)
        val local = FakeService(cached)

        // Region 7 comes from the constructor. The parameters {b=X, A=y} are expected as the hash
        // "{a=y, b=x}", with keys and values lower-cased and keys sorted.
        val out = NewsFilterRepository(local, remote, 7).getNewsFilter(true, mapOf("b" to "X", "A" to "y"))

        // Even on refresh the local result is returned, not the remote one.
        assertSame(cached, out)
        assertEquals(listOf(7 to "{a=y, b=x}"), local.cleared)
        assertEquals(1, local.stored.size)
        // The keyword item from the remote result is tagged in place with a parent type, the
        // region, the hash and its index 0 in the response list.
        assertEquals("54", keyword.parentType)
        assertEquals(7, keyword.regionId)
        assertEquals("{a=y, b=x}", keyword.hash)
        assertEquals(0, keyword.indexInResponse)
    }

    @Test
    fun refreshWithOnlyRecentItemsStoresNothing() = runBlocking {
        val remote = FakeService(NewsFilterResultModel(null, listOf(FilterBarOptionModel()), null, null))
        val local = FakeService()

        NewsFilterRepository(local, remote, 1).getNewsFilter(true, emptyMap())

        assertTrue(local.cleared.isEmpty())
        assertTrue(local.stored.isEmpty())
    }
}
