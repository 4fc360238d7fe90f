/*
 * Function object that returns topSr1ShortenUrl from deep link extra data, or null when the model
 * or the field is null.
 */
package com.norvitix.android.ui.activity.voting

import com.norvitix.android.network.models.DeepLinkExtraDataModel

internal object VotingCategoryTopViewModelShortenUrl : (DeepLinkExtraDataModel?) -> String? {
    fun getShortenUrl(extraDataModel: DeepLinkExtraDataModel?): String? {
        return extraDataModel?.topSr1ShortenUrl
    }

    override fun invoke(extraData: DeepLinkExtraDataModel?): String? {
        // let passes a null model through unchanged, and getShortenUrl then returns null.
        return extraData.let {
            getShortenUrl(it)
        }
    }
}
