/*
 * Holds where a model can be downloaded from: plain URLs, an optional uri and zipped URLs.
 * getUrlList returns the zip list or the plain list according to the FetchModelType passed in.
 */
package unnamed

import com.ss.ugc.effectplatform.model.algorithm.FetchModelType

open class ModelUrlInfo(
        /**
         *  Url list.
         */
        open var urlList: List<String> = ArrayList(),
        /**
         * Model uri.
         */
        open var uri: String? = null,
        /**
         * Zip Url list.
         */
        open var zipUrlList: List<String> = ArrayList()
) {
    /**
     * Get Url list.
     */
    fun getUrlList(type: FetchModelType): List<String> {
        // This when has no else branch, so any new FetchModelType value must be handled here
        // before the code compiles.
        return when (type) {
            FetchModelType.ZIP -> zipUrlList
            FetchModelType.ORIGIN -> urlList
        }
    }
}
