/*
 * Function object that gives the voting top page title. It uses the deep link's
 * topSr1InnerPageTitle when that is present. Otherwise it falls back to the voting_top20_title
 * string resource.
 */
package com.norvitix.android.ui.activity.voting

import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.DeepLinkExtraDataModel

internal object VotingCategoryTopViewModelTitle : (DeepLinkExtraDataModel?) -> String {
    fun getTitle(extraDataModel: DeepLinkExtraDataModel?): String {
        // The fallback reads the resource through the object returned by
        // NorviTixApplication.getInstance, cast to NorviTixApplication.
        return extraDataModel?.topSr1InnerPageTitle
            ?: (NorviTixApplication.getInstance(
                emptyArray<Any>(),
                -2146534999,
                2146535001,
                System.currentTimeMillis().toInt()
            ) as NorviTixApplication).getString(R.string.voting_top20_title)
    }

    override fun invoke(extraData: DeepLinkExtraDataModel?): String {
        return extraData.let {
            getTitle(it)
        }
    }
}
