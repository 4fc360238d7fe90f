/*
 * Reads a region's districts, landmarks and district groups from SearchMetaDataRepository on a
 * coroutine dispatcher and turns them into a nested map for the location filter. The outer map
 * holds a leading popular entry and then one entry per district, each pointing to four tabs keyed
 * by LocationGroup. loadGroupedFilters makes all repository calls and hands each entry's lists to
 * buildFilterMap. buildFilterMap groups items by district and drops any group whose key model has
 * no nameLangDict. isStatusIncluded decides which statuses survive, depending on whether the entry
 * is the popular one.
 */
package unnamed

import android.content.res.Resources

import com.norvitix.android.ui.activity.search.data.model.SearchDistrictMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchLandmarkMetaDataModel

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.internal.toImmutableMap

/**
 * Loads the districts, landmarks and district groups of a region and groups them into the
 * filter tabs (district, mall/landmark, MTR, hotel) shown for every district entry.
 */
class SearchFilterDataLoader @Inject constructor(
    private val repository: SearchMetaDataRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Builds one entry for the "popular" header followed by one entry per district of
     * [regionId]. Returns an empty map when the districts or the landmarks are missing.
     */
    suspend fun loadGroupedFilters(
        regionId: Int,
        resources: Resources
    ): Map<SearchDistrictMetaDataModel, Map<LocationGroup, Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>>>> =
        withContext(dispatcher) {
            // Both lists are fetched before the check, so the landmark call is made even when
            // districts come back empty. A null or empty result from either call ends the load
            // with an empty map.
            val district = repository.fetchDistricts(regionId)
            val landmark = repository.fetchLandmarks(regionId)
            if (district.isNullOrEmpty() || landmark.isNullOrEmpty()) return@withContext emptyMap()

            // mutableMapOf keeps insertion order, so the popular entry stays first and the
            // districts follow in the order fetchDistricts returned them.
            val dataMap =
                mutableMapOf<SearchDistrictMetaDataModel, Map<LocationGroup, Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>>>>()

            // A fresh model with only titleRes set serves as the key of the popular entry.
            val antOldDistrictMetaDataModel = SearchDistrictMetaDataModel().apply {
                titleRes = com.daltelor.R.string.quick_search_where_tips_popular
            }
            // This call is made without a district id. A null result still adds the popular key,
            // mapped to an empty map.
            val onlyHKDistrictsGroup = repository.fetchDistrictGroups(regionId)
            dataMap[antOldDistrictMetaDataModel] = onlyHKDistrictsGroup?.let {
                buildFilterMap(
                    landmarks = landmark,
                    districts = district,
                    districtGroups = it,
                    selectedDistrict = null,
                    isHotelFilter = true,
                    resources = resources
                )
            } ?: emptyMap()

            val districtDataMap = linkedMapOf<SearchDistrictMetaDataModel, Map<LocationGroup, Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>>>>()
            // fetchDistrictGroups is called once per district, one call after another. With three
            // districts the result has four entries: the popular entry plus three. A null group
            // list gives that district an empty tab map.
            for (districtModel in district) {
                val districtsGroup = repository.fetchDistrictGroups(regionId, districtModel.districtId)
                districtDataMap[districtModel] = districtsGroup?.let {
                    buildFilterMap(
                        landmarks = landmark,
                        districts = district,
                        districtGroups = it,
                        selectedDistrict = districtModel,
                        isHotelFilter = false,
                        resources = resources
                    )
                } ?: emptyMap()
            }
            dataMap.putAll(districtDataMap)

            dataMap.toImmutableMap()
        }

    /**
     * Builds the four filter tabs for one entry. For the "popular" entry ([isHotelFilter])
     * only items with status [STATUS_ACTIVE] are kept and the district tab is grouped by
     * district group; otherwise the district tab is a single list, led by an "all" item for
     * [selectedDistrict] when one is given.
     */
    private fun buildFilterMap(
        landmarks: List<SearchLandmarkMetaDataModel>,
        districts: List<SearchDistrictMetaDataModel>,
        districtGroups: List<SearchDistrictMetaDataModel>,
        selectedDistrict: SearchDistrictMetaDataModel?,
        isHotelFilter: Boolean,
        resources: Resources
    ): Map<LocationGroup, Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>>> {
        val selectedDepth: Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>>
        if (isHotelFilter) {
            // Group id 0 is dropped before grouping. For example, active items with group ids 7, 7
            // and 9 give two groups: 7 with two items and 9 with one.
            val districtGroupWithPopular =
                districtGroups.filter { it.districtGroupId != 0 }
                    .filter { it.status == STATUS_ACTIVE }.groupBy { it.districtGroupId }

            // Each group id is looked up as a districtId in the full district list, and ids with
            // no match fall back to a blank model. Any key lacking nameLangDict is removed along
            // with its items. If two ids resolve to equal keys, mapKeys keeps the last one.
            selectedDepth = districtGroupWithPopular.mapKeys { d ->
                districts.find { it.districtId == d.key } ?: SearchDistrictMetaDataModel()
            }.filterKeys { it.nameLangDict != null }
                .mapValues { e -> e.value.map { it.toSearchLandmarkMetaDataModel() } }
        } else {
            if (selectedDistrict != null) {
                // Copies the chosen district, passing each language value of nameLangDict as the
                // argument of filter_location_all, so every language gets its own formatted label.
                // A null dict stays null.
                val allInDistrict = selectedDistrict.copy(
                    nameLangDict = selectedDistrict.nameLangDict?.mapValues { s ->
                        resources.getString(
                            com.daltelor.R.string.filter_location_all,
                            s.value
                        )
                    }
                )
                // The "all" item leads the list, followed by the district groups in their fetched
                // order.
                val districtWithPopularGroup = listOf(allInDistrict).plus(districtGroups)
                // A single blank-model key holds one ungrouped list. Every status passes because
                // activeOnly is false.
                selectedDepth = mapOf(
                    SearchDistrictMetaDataModel() to
                            districtWithPopularGroup
                                .filter { isStatusIncluded(false, it.status) }
                                .map { it.toSearchLandmarkMetaDataModel() }
                )
            } else {
                // Same single ungrouped list as above, only without a leading "all" item.
                selectedDepth = mapOf(
                    SearchDistrictMetaDataModel() to districtGroups
                        .filter { isStatusIncluded(false, it.status) }
                        .map { it.toSearchLandmarkMetaDataModel() }
                )
            }
        }

        // mapOf keeps this tab order. The landmark tabs share one pattern: filter by type and
        // status, group by districtId, look that id up in districtGroups rather than the full
        // district list, then drop groups whose key has no nameLangDict. Landmarks outside the
        // entry's groups therefore vanish. Types 1, 2 and 4 share the second tab, type 3 goes to
        // the third and type 5 to the fourth.
        return mapOf(
            LocationGroup(
                com.daltelor.R.string.filter_district,
                4
            ) to selectedDepth,
            LocationGroup(
                com.daltelor.R.string.filter_location_mallorlandmark,
                6
            ) to (landmarks.filter {
                (it.type == 4 || it.type == 1 || it.type == 2) && isStatusIncluded(isHotelFilter, it.status)
            }).groupBy { it.districtId }.mapKeys { d ->
                districtGroups.find { it.districtId == d.key } ?: SearchDistrictMetaDataModel()
            }.filterKeys { it.nameLangDict != null }.mapValues { it.value.toList() }.toImmutableMap(),
            LocationGroup(
                com.daltelor.R.string.filter_landmark_mtr,
                3
            ) to
                    (landmarks.filter { it.type == 3 && isStatusIncluded(isHotelFilter, it.status) }).groupBy { it.districtId }
                        .mapKeys { d ->
                            districtGroups.find { it.districtId == d.key } ?: SearchDistrictMetaDataModel()
                        }
                        .filterKeys { it.nameLangDict != null }
                        .mapValues { it.value.toList() }.toImmutableMap(),
            LocationGroup(
                com.daltelor.R.string.filter_landmark_hotel,
                5
            ) to
                    (landmarks.filter { it.type == 5 && isStatusIncluded(isHotelFilter, it.status) }).groupBy { it.districtId }
                        .mapKeys { d ->
                            districtGroups.find { it.districtId == d.key } ?: SearchDistrictMetaDataModel()
                        }
                        .filterKeys { it.nameLangDict != null }
                        .mapValues { it.value.toList() }.toImmutableMap()
        )
    }

    // When activeOnly is false every status is accepted.
    private fun isStatusIncluded(activeOnly: Boolean, status: Int): Boolean {
        // buildFilterMap passes isHotelFilter here for landmarks, so only the popular entry
        // narrows them to STATUS_ACTIVE. District items in the non-popular branch pass false and
        // keep every status.
        return !activeOnly || status == STATUS_ACTIVE
    }

    companion object {

        /**
         * SOURCE retention means the marker is discarded at compile time, so only source-level
         * tools can see it.
         */
        @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
        @Retention(AnnotationRetention.SOURCE)
        annotation class RequestMarker

        /**
         * This is the private counterpart of RequestMarker, with the same targets and source-only
         * retention.
         */
        @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
        @Retention(AnnotationRetention.SOURCE)
        private annotation class ResultMarker

        @JvmField
        val EXTRA_8 = 8

        private const val LIST_SIZE_DEFAULT = 10

        private const val STATE_3 = 3

        private const val STATE_1 = 1

        const val TYPE_4 = 4

        private const val STATE_0 = 0

        private const val STATE_6 = 6

        private const val STATE_5 = 5

        /**
         * This status is the only one the popular entry keeps, for district groups and landmarks
         * alike. It is compared directly against each item's status field.
         */
        const val STATUS_ACTIVE = 15

        private const val STATE_2 = 2
    }
}

/** The name the filter module and quick search give this loader. */
typealias DistrictFilterSource = SearchFilterDataLoader
