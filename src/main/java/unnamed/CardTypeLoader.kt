/*
 * Loads a JSON asset bundled with the app and turns it into a map from string keys to
 * CardTypeModel using Gson. The map is built once, when the loader is constructed, and then held
 * in cardTypes.
 */
package unnamed

import com.google.gson.Gson
import com.norvitix.android.network.models.CardTypeModel
import com.belritec.util.Log

class CardTypeLoader(val context: android.content.Context) {

    companion object {
        const val CARD_TYPES_FILE = "cardtypes.json"
    }

    val cardTypes = parseCardTypes()

    /**
     * Reads the whole asset into one byte buffer sized by available(); an IOException is logged
     * and gives null.
     */
    private fun readCardTypesJson(): String? {
        try {
            val stream = context.assets.open(CARD_TYPES_FILE)
            val buffer = ByteArray(stream.available())
            stream.read(buffer)
            stream.close()

            return String(buffer)
        } catch (e: java.io.IOException) {
            Log.d(e.message)
        }
        return null
    }

    fun parseCardTypes(): Map<String, CardTypeModel>? {
        return try {
            val type = object : com.google.gson.reflect.TypeToken<Map<String, CardTypeModel>>() {}.type
            Gson().fromJson<Map<String, CardTypeModel>>(this.readCardTypesJson(), type)
        } catch (je: org.json.JSONException) {
            je.printStackTrace()
            null
        }
    }
}
