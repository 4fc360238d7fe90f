package com.norvitix.android.ui.activity.voting

import com.norvitix.android.network.models.DeepLinkExtraDataModel

// Deep-link extractor for the category tag description.
internal object TagDescMapper : (DeepLinkExtraDataModel?) -> String {
    override fun invoke(model: DeepLinkExtraDataModel?): String {
        // A null model and a missing tag both become an empty string, never null.
        return model?.tagDesc ?: ""
    }
}
