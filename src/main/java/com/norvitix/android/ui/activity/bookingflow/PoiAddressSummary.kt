/*
 * Builds a one-line address for a POI and orders its parts by the app's current language. When
 * that language matches one of four language strings read from resources, the district comes first
 * and the address follows with no separator. For any other language, the address comes first and
 * the district follows after ", ". A null POI, or a POI whose parts are both empty, yields an
 * empty string.
 */
package com.norvitix.android.ui.activity.bookingflow

import android.app.Application
import android.text.SpannableStringBuilder
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.PoiModel
import unnamed.StringUtils

internal class PoiAddressSummary(private val application: Application) : Function1<PoiModel?, String> {
    override fun invoke(poiModel: PoiModel?): String {
        val resultAddress = SpannableStringBuilder()
        poiModel?.let {
            val chineseLanguage = listOf(
                application.getString(R.string.language_zh_tw),
                application.getString(R.string.language_zh_cn),
                application.getString(R.string.language_ja),
                application.getString(R.string.language_zh_hk))
            val showCountry = (NorviTixApplication.getInstance(arrayOf<Any>(), -2146534999, 2146535001,
                    System.currentTimeMillis().toInt()) as NorviTixApplication)
                    .getSettingManager().getLanguage() in chineseLanguage
            // In these languages the district comes first, without a separator
            if (showCountry) {
                // For example, district "Central" and address "1 Main St" give "Central1 Main St".
                if (!StringUtils.isEmpty(it.districtName)) {
                    resultAddress.append(it.districtName)
                }
                if (!StringUtils.isEmpty(it.address)) {
                    resultAddress.append(it.address)
                }
            } else {
                if (!StringUtils.isEmpty(it.address)) {
                    resultAddress.append(it.address)
                }
                if (!StringUtils.isEmpty(it.districtName) && !StringUtils.isEmpty(it.districtName)) {
                    // The comma is added only when an address is already present. So address "1
                    // Main St" with district "Central" gives "1 Main St, Central", and a district
                    // alone gives just "Central".
                    if (resultAddress.length > 0) {
                        resultAddress.append(", ")
                    }
                    resultAddress.append(it.districtName)
                }
            }
        }
        return resultAddress.toString()
    }
}
