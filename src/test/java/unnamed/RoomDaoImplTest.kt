/*
 * Checks several local data sources against in-memory Room databases under Robolectric. The db
 * helper builds each database from the application context and records it, so the @After method
 * closes every one a test opened. Each test writes through a repository and reads back to check
 * response order, scoping by region and hash, and nested objects. Some tests write twice to show
 * that a later write replaces the earlier one for the same key.
 */
package unnamed

import androidx.room.Room
import com.norvitix.android.network.models.ChoiceModel
import com.norvitix.android.network.models.DistrictModel
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiLightModel
import com.norvitix.android.ui.activity.offers.offersr1.data.db.OfferSr1Db
import com.norvitix.android.ui.activity.offers.offersr1.data.model.OfferModel
import com.norvitix.android.ui.activity.offers.offersr1.data.model.OfferSr1Model
import com.norvitix.android.ui.activity.offers.offersr1.data.model.OfferSr1PaginationResultModel
import com.norvitix.android.ui.activity.search.data.db.HtmlBlockDataDb
import com.norvitix.android.ui.activity.search.data.db.SearchMetaDataDb
import com.norvitix.android.ui.activity.search.data.model.SearchFilterMetaDataHolderModel
import com.norvitix.android.ui.activity.search.data.model.HtmlBlockModel
import com.norvitix.android.ui.activity.search.quicksearch.data.db.QuickSearchSuggestedChoiceDb
import androidx.paging.PagingSource
import com.norvitix.android.ui.activity.home.chart.eatwhere.data.db.HomeExploreEatWhereDb
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The hand-written DAOs, through the first commit's repositories over in-memory Room databases. */
@RunWith(RobolectricTestRunner::class)
class RoomDaoImplTest {
    private val opened = mutableListOf<androidx.room.RoomDatabase>()

    /**
     * In-memory databases are discarded when closed, so no test sees another test's rows.
     */
    private fun <T : androidx.room.RoomDatabase> db(type: Class<T>): T =
        Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), type).build().also { opened += it }

    @After
    fun close() = opened.forEach { it.close() }

    @Test
    fun suggestedChoicesAreReplacedPerRegionAndTypeAndReadInResponseOrder() = runBlocking {
        val repository = QuickSearchSuggestedChoiceLocalRepository(db(QuickSearchSuggestedChoiceDb::class.java))
        fun choice(key: String, index: Int, region: Int) =
            ChoiceModel(key, false).apply { indexInResponse = index; regionId = region; type = 20 }

        repository.saveChoices(3, 20, listOf(choice("old", 0, 3)))
        repository.saveChoices(4, 20, listOf(choice("other", 0, 4)))
        // Saving region 3 again drops "old" and leaves region 4 alone. The list is given as index
        // 1 then 0, so the read must sort by indexInResponse to give first, second.
        repository.saveChoices(3, 20, listOf(choice("second", 1, 3), choice("first", 0, 3)))

        assertEquals(listOf("first", "second"), repository.getChoices(3, 20, null)!!.map { it.searchKey })
        assertEquals(listOf("other"), repository.getChoices(4, 20, null)!!.map { it.searchKey })
    }

    @Test
    fun offerPoisComeBackWithTheirEmbeddedDistrictAndDoorPhoto() = runBlocking {
        val source = OfferSr1LocalDataSource(db(OfferSr1Db::class.java))
        // requestRegionId 1 and hash "h" match the insert call. parentId 7 is the offer's
        // couponId, the value later passed to getPoiLights.
        val poi = PoiLightModel(poiId = 5, name = "Cafe", district = DistrictModel(districtId = 9, name = "Central"),
            doorPhoto = PhotoModel(url = "door.jpg")).apply { requestRegionId = 1; hash = "h"; parentId = 7 }
        val offer = OfferModel(couponId = 7, regionId = 1, title = "Deal", pois = listOf(poi), searchId = null)
            .apply { hash = "h"; isRelated = true }
        // Only the pagination result's offer list matters here; the other arguments are nulls,
        // falses and zeros.
        source.insertOfferAndSos(OfferSr1Model(null, false, false, false, false, false,
            OfferSr1PaginationResultModel(listOf(offer), 1, 1, null), null, null, 0, false, false, null, null), 1, "h")

        assertEquals(listOf("Deal"), source.getOffers(emptyMap(), 1, "h").map { it.title })
        // single() fails the test if the poi was stored twice or not at all.
        val stored = source.getPoiLights(1, "h", 7).single()
        assertEquals("Central", stored.district?.name)
        assertEquals(9, stored.district?.districtId)
        assertEquals("door.jpg", stored.doorPhoto?.url)
    }

    @Test
    fun htmlBlocksAreStoredAndReplacedByKey() = runBlocking {
        val repository = HtmlBlockRepositoryImpl(db(HtmlBlockDataDb::class.java))
        fun block(id: Int, index: Int) = HtmlBlockModel(htmlBlockId = id, body = "<p>$id</p>").apply {
            regionId = 2; indexInResponse = index
        }

        repository.storeBlocks(2, listOf(block(1, 0)))
        // This second store replaces block 1 for region 2. The read sorts by indexInResponse, so
        // block 2 (index 0) comes before block 3 (index 1).
        repository.storeBlocks(2, listOf(block(3, 1), block(2, 0)))

        assertEquals(listOf(2, 3), repository.loadBlocks(2)!!.map { it.htmlBlockId })
    }

    @Test
    fun explorePoisArePagedByOffsetInResponseOrderForTheirRegionAndHash() = runBlocking {
        val repository = HomeExploreEatWhereRepositoryImpl(db(HomeExploreEatWhereDb::class.java))
        // Pois 14 down to 10 carry indexInResponse 4 down to 0 and are saved in reverse order. Poi
        // 99 shares hash "h" but is in region 2, so it must not show up.
        repository.savePois((4 downTo 0).map { i ->
            PoiLightModel(poiId = 10 + i).apply { requestRegionId = 1; hash = "h"; indexInResponse = i }
        } + PoiLightModel(poiId = 99).apply { requestRegionId = 2; hash = "h" })
        val source = repository.getPois(1, "h")

        // Refresh with a null key and load size 2 reads from offset 0. It gives pois 10 and 11, no
        // previous key and next key 2.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 2, false)) as PagingSource.LoadResult.Page
        // Append from key 4 finds only poi 14 of the five region-1 rows, so there is no next key.
        // prevKey is expected to be the 4 it was loaded with.
        val last = source.load(PagingSource.LoadParams.Append(4, 2, false)) as PagingSource.LoadResult.Page

        assertEquals(listOf(10, 11), first.data.map { it.poiId })
        assertNull(first.prevKey)
        assertEquals(2, first.nextKey)
        assertEquals(listOf(14), last.data.map { it.poiId })
        assertEquals(4, last.prevKey)
        assertNull(last.nextKey)
    }

    @Test
    fun filterMetaDataIsReplacedPerRegionAndRegroupedUnderItsParents() = runBlocking {
        val source = LocalSearchMetaDataSource(db(SearchMetaDataDb::class.java))
        fun parent(id: String, vararg children: FilterBarOptionModel) =
            FilterBarOptionModel(name = id, filterId = id, options = children.toList())

        source.saveFilterMetaData(SearchFilterMetaDataHolderModel(listOf(parent("old"))), 3)
        // Saving region 3 again replaces the "old" parent, so only "cuisine" is read back.
        source.saveFilterMetaData(SearchFilterMetaDataHolderModel(listOf(parent("cuisine",
            FilterBarOptionModel(name = "a", filterId = "a", exclusiveFilterIds = listOf("b")),
            FilterBarOptionModel(name = "b", filterId = "b")))), 3)

        // Children come back under their parent in saved order, with exclusiveFilterIds kept.
        // Region 4 was never saved, so its fetch gives null.
        val stored = source.fetchFilterMetaData(3, 0, emptyMap())!!.searchFilter!!
        assertEquals(listOf("cuisine"), stored.map { it.filterId })
        assertEquals(listOf("a", "b"), stored.single().options!!.map { it.name })
        assertEquals(listOf("b"), stored.single().options!![0].exclusiveFilterIds)
        assertNull(source.fetchFilterMetaData(4, 0, emptyMap()))
    }
}
