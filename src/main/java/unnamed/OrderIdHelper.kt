package unnamed

import android.content.Context

/**
 * The order id the template feed sends with its requests (missing in the tree, written from its
 * callers TemplateNetModel and TemplateNetPageModel): the one DebugPrefs keeps under ORDER_ID_KEY,
 * empty when none is stored.
 */
object OrderIdHelper {
    fun getOrderId(context: Context): String {
        DebugPrefs.initialize(context)
        return DebugPrefs.getString(DebugPrefs.ORDER_ID_KEY)
    }
}
