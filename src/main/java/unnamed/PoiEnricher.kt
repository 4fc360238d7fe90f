/*
 * Builds a copy of a light POI model by fetching, for the fixed region and language, the parent's
 * hierarchy, the POI's own hierarchy, its categories and its logos from the loader's repository,
 * then carries over two fields by hand.
 */
package unnamed

import com.norvitix.android.network.models.PoiLightModel

/**
 * Copies a POI with its parent and own hierarchy, categories and logos loaded from the repository.
 */
internal class PoiEnricher(private val loader: PoiHierarchyLoader, private val regionId: Int, private val languageCode: String) {
    /**
     * The four repository calls run one after another in this suspend function, and the copy is
     * built only after all of them return.
     */
    suspend operator fun invoke(poi: PoiLightModel) =
        poi.name.let { name ->
            PoiHierarchyLoader.getRepository(loader).getHierarchy(regionId, languageCode, poi.parentId).let { parentHyrc ->
                PoiHierarchyLoader.getRepository(loader).getHierarchy(regionId, languageCode, poi.poiId).let {  poiHyrc ->
                    PoiHierarchyLoader.getRepository(loader).getCategories(regionId, languageCode, poi.poiId).let { categories ->
                        PoiHierarchyLoader.getRepository(loader).getLogos(regionId, languageCode, poi.poiId).let { logoList ->
                            val poiNew = poi.copy(name = name, parentHyrc = parentHyrc, poiHyrc = poiHyrc,logoList = logoList,
                                sCategoryList = categories);
                            // Fields not passed to copy() are set by hand, so the new instance
                            // keeps the original entry point and response index.
                            poiNew.apiEntryPoint = poi.apiEntryPoint;
                            poiNew.indexInResponse = poi.indexInResponse
                            poiNew;
                        }
                    }
                }
            }
        }
}
