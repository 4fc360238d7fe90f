package unnamed

import androidx.fragment.app.FragmentActivity

import com.norvitix.android.R
import com.norvitix.android.network.models.CountryModel

/**
 * A callback interface for processing [CountryModel]
 */
interface CountryHandler {
    /**
     * Callback for processing a [CountryModel]: opens the country's point page for the current
     * language (pointUrl), as the booking result and voucher screens do; nothing without one.
     *
     * @param countryModel the [CountryModel] to process
     * @param activity the activity object reference
     */
    fun handle(
        countryModel: CountryModel?,
        activity: FragmentActivity?,
    ) {
        if (countryModel == null || activity == null) return
        val url = countryModel.pointUrl?.get(activity.getString(R.string.name_lang_dict_key))
        if (!StringUtils.isEmpty(url)) {
            UrlOpener.openUrl(activity, url)
        }
    }
}
