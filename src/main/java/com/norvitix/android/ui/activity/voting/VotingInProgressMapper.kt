/*
 * Reads the voting-in-progress flag from optional deep-link extra data, exposed as a callable
 * object.
 */
package com.norvitix.android.ui.activity.voting

import com.norvitix.android.network.models.DeepLinkExtraDataModel

// Deep-link extractor for the voting-in-progress flag.
internal object VotingInProgressMapper : (DeepLinkExtraDataModel?) -> Boolean? {
    override fun invoke(model: DeepLinkExtraDataModel?): Boolean? {
        // A null model yields null, not false, so callers see no flag rather than a default.
        return model?.isVotingInProgress
    }
}
