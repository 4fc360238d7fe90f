package com.norvitix.android.ui.activity.voting

import com.norvitix.android.network.models.DeepLinkExtraDataModel

// Deep-link extractor for the voting end-date string.
internal object VotingEndDateMapper : (DeepLinkExtraDataModel?) -> String? {
    /**
     * A null model yields null instead of throwing, so callers must handle a missing date.
     */
    override fun invoke(model: DeepLinkExtraDataModel?): String? {
        return model?.votingEndDate
    }
}
