/*
 * Builds a poi label from its name, followed by a district name in parentheses. The district
 * object's name is preferred, districtName is the fallback, and when both are empty no parentheses
 * are added. A null poi yields an empty builder.
 */
package com.norvitix.android.ui.activity.review.shortreview.v2

import android.text.TextUtils
import com.norvitix.android.network.models.PoiModel
import unnamed.StringUtils

internal object PoiNameFormatter {
    operator fun invoke(poi: PoiModel?): StringBuilder {
        val sb = StringBuilder()
        if (poi != null) {
            sb.append(poi.name)
            val district = poi.district
            if (district != null && !StringUtils.isEmpty(district.name)) {
                sb.append("(")
                sb.append(district.name)
                sb.append(")")
            } else if (!TextUtils.isEmpty(poi.districtName)) {
                sb.append("(")
                sb.append(poi.districtName)
                sb.append(")")
            }
        }
        return sb
    }
}
