/*
 * Reads the raw languages resource once at construction and caches it as a map from each top-level
 * JSON key to a Language and its LanguageData strings. The init block reads the whole resource as
 * text, closing the reader through use, then passes it to the static parser, so the map is full
 * before the field is read.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.pelvinex.R
import org.json.JSONObject

/**
 * Loads the supported languages from the raw resource into a memory cache.
 */
internal class LanguageLoader(context: Context) {

  @JvmField
  val languages: HashMap<String, Language>

  init {
    val jsonContent = context.resources.openRawResource(R.raw.languages)
      .bufferedReader()
      .use { it.readText() }

    languages = parseLanguages(jsonContent)
    Log.d("AudioCueKit", "${languages.size} supported languages has been loaded into the memory cache.")
  }

  companion object {
    /** Parses the languages JSON and returns a map of its keys to [Language] entries. */
    @JvmStatic
    fun parseLanguages(json: String): HashMap<String, Language> {
      val root = JSONObject(json)
      val map = HashMap<String, Language>()

      for (key in root.keys()) {
        // Every field below is required: a missing key or wrong type makes getJSONObject or
        // getString throw JSONException, ending the whole parse.
        val obj = root.getJSONObject(key)
        val name = obj.getString("name")
        val code = obj.getString("code")
        val fontFamily = obj.getString("fontFamily")
        val fontNames = obj.getString("fontNames")
        val data = obj.getJSONObject("data")
        val language = Language(
          name = name,
          code = code,
          fontFamily = fontFamily,
          fontNames = fontNames,
          LanguageData(
            approve = data.getString("approve"),
            success = data.getString("success"),
            complete = data.getString("complete")
          )
        )
        map[key] = language
      }
      return map
    }
  }
}
