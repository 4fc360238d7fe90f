package unnamed

import androidx.fragment.app.FragmentActivity

import com.norvitix.android.network.models.CountryModel

/**
 * A callback interface for processing [CountryModel]
 */
interface CountryHandler {
    /**
     * Callback for processing a [CountryModel]
     *
     * @param countryModel the [CountryModel] to process
     * @param activity the activity object reference
     */
    fun handle(
        countryModel: CountryModel,
        activity: FragmentActivity,
    )
}
