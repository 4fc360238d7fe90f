package com.norvitix.android.ui.activity.voting

import com.norvitix.android.network.models.DeepLinkExtraDataModel

// Deep-link extractor for the top-SR1 cut-off date description.
internal object TopSr1CutOffDateDescMapper : (DeepLinkExtraDataModel?) -> String? {
    /**
     * Returns null for a null model and for an absent description alike.
     */
    override fun invoke(model: DeepLinkExtraDataModel?): String? {
        return model?.topSr1CutOffDateDesc
    }
}
