package unnamed

import android.content.Context
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment

/** Starts a payment in the UnionPay app (UnionPayHandler); the payment screens hold it by this type. */
interface UnionPayLauncher {
    fun startPayment(activity: Context, tradeNumber: String, fragment: NorviTixSuperFragment)

    fun clearPayment()

    fun hasPendingPayment(): Boolean

    fun isAvailable(context: Context): Boolean
}
