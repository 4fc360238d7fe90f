/*
 * Chooses the empty-state title from the two flags using string resources; null flags count as
 * false, and the result is null when neither is true.
 */
package com.norvitix.android.ui.activity.sr1.list

import android.app.Application
import com.norvitix.android.R

class NoResultTitleFunction(private val application: Application) : (Boolean?, Boolean?) -> String? {
    override fun invoke(isNoGpsType: Boolean?, isNoResultType: Boolean?): String? = when {
        isNoGpsType == true -> application.getString(R.string.delivery_sr1_address_detect_fail_msg)
        isNoResultType == true -> application.getString(R.string.newpoi_theme_list_no_result_title)
        else -> null
    }
}
