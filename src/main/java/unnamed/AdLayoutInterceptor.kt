package unnamed

import android.content.Context
import android.widget.LinearLayout
import com.norvitix.android.network.models.SearchConditionObject

/**
 * Sees every ad slot that AdsManager.showResolved fills (AdsManager.interceptor). It may hand back
 * another listener for the slot; null keeps the caller's.
 */
interface AdLayoutInterceptor {
    fun renderSearchCondition(
        context: Context,
        container: LinearLayout,
        position: Int,
        adType: String?,
        searchCondition: SearchConditionObject?,
        enabledPopup: Boolean,
        listener: GenericCallback<Boolean>?
    ): GenericCallback<Boolean>?
}
