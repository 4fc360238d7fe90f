/*
 * Reads a PoiModel parcelable from an intent's extras or a given bundle, storing that bundle in
 * the bundle property before reading.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import com.norvitix.android.network.models.PoiModel
import com.belritec.util.Log

class PoiModelExtractor(var bundle: Bundle?) {

    fun getPoiModel(intent: Intent): PoiModel? =
        extractPoiModel2(intent.extras)

    fun extractPoiModel2(bundle: Bundle?): PoiModel? {
        Log.d("getPoiModel:null -> extractPoiModel()")
        // This overwrites any bundle passed to the constructor, so a null argument clears it and
        // the method yields null.
        this.bundle = bundle
        // Reads from the stored bundle, restored from the argument.
        val poiModel = this.bundle?.getParcelable<PoiModel>("PARAM_POI_MODEL_KEY")
        if (poiModel != null) {
            return poiModel
        }

        // Reached when the bundle is null or holds no PoiModel under the key.
        Log.wtf("extractPoiModel(): failed to extract poimodel.")
        return null
    }
}
