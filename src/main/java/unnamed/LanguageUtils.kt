/*
 * Reports whether the app's current language setting matches one of the localized Chinese language
 * names from resources. The Taiwan and Hong Kong entries count as traditional, and the mainland
 * entry counts as simplified. Each call rebuilds the list from the given context and reads the
 * current language again.
 */
package unnamed

import android.content.Context
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R

object LanguageUtils {
    const val DEFAULT_INDEX = 0

    @JvmStatic
    fun isTraditionalChinese(context: Context): Boolean {
        val languageList = arrayOf(
            context.getString(R.string.language_zh_tw),
            context.getString(R.string.language_zh_hk),
        )
        // contains compares with equals, so the current language must match the resource text
        // exactly.
        return languageList.contains(
            (NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).languageSettings().currentLanguage()
        )
    }

    @JvmStatic
    fun isSimplifiedChinese(context: Context): Boolean {
        val languageList = arrayOf(
            context.getString(R.string.language_zh_cn),
        )
        return languageList.contains(
            (NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).languageSettings().currentLanguage()
        )
    }
}
