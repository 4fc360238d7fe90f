/*
 * Chooses the empty-state description text from the no-GPS and no-result flags.
 */
package com.norvitix.android.ui.activity.sr1.list

import android.app.Application
import com.norvitix.android.R

class NoResultDescriptionFunction(private val application: Application) : (Boolean?, Boolean?) -> String? {
    /**
     * Null counts as false; if both flags are true the no-GPS text wins, and when neither is true
     * the result is null.
     */
    override fun invoke(isNoGpsType: Boolean?, isNoResultType: Boolean?): String? = when {
        isNoGpsType == true -> application.getString(R.string.sr1_enjoy_functions)
        isNoResultType == true -> application.getString(R.string.newpoi_theme_list_no_result_desc)
        else -> null
    }
}
