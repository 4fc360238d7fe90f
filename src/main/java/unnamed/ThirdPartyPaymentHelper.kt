/*
 * Holds shared state and helpers for handing a payment off to external payment apps.
 * getAvailableAppIds checks which of seven known payment app packages are installed and returns
 * their gateway codes. parseThirdPartyPayment turns a result URI from a supported gateway into a
 * ThirdPartyPaymentModel. The log item, payment flag and pending URI are process-wide mutable
 * state kept here for callers, and only pendingUri is atomic.
 */
package unnamed

import android.net.Uri
import com.google.gson.Gson
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.ThirdPartyLogItem
import com.norvitix.android.network.models.BoCPayContentModel
import com.norvitix.android.network.models.PayMeContentModel
import com.norvitix.android.network.models.PaymentGateway
import com.norvitix.android.network.models.ThirdPartyPaymentModel
import java.util.concurrent.atomic.AtomicReference

object ThirdPartyPaymentHelper {

    @JvmStatic
    var thirdPartyLogItem : ThirdPartyLogItem? = null

    @JvmStatic
    var paymentFlag = false

    @JvmStatic
    val pendingUri: AtomicReference<Uri?> = AtomicReference()

    /**
     * Returns the payment codes of the payment apps installed on the device,
     * or null if none of them is installed.
     */
    @JvmStatic
    fun getAvailableAppIds(): List<String>? {
        val application = NorviTixApplication.dispatch(
            arrayOf<Any>(),
            -2146534999,
            2146535001,
            System.currentTimeMillis().toInt()
        ) as NorviTixApplication
        // Keys are package names read from string resources and values are the gateway codes
        // returned. If two resources hold the same name, the later pair replaces the earlier one.
        val apps = hashMapOf(
            application.getString(R.string.bocpay_app_id) to "BOC_PAY",
            application.getString(R.string.payme_app_id) to "PAYME",
            application.getString(R.string.union_pay_app_id) to "UNION_PAY",
            application.getString(R.string.octopus_app_id) to "OCTOPUS_APP",
            application.getString(R.string.alipay_hk_app_id) to "ALIPAYHK",
            application.getString(R.string.alipay_cn_app_id) to "ALIPAYCN",
            application.getString(R.string.wechat_app_id) to "WECHATPAY"
        )

        val pm = application.packageManager
        val installedAppNames = apps.mapNotNull {
            try {
                // Used only as an existence check: getPackageInfo throws when the package is
                // absent, which maps that entry to null and drops it.
                pm.getPackageInfo(it.key, 0)
                apps[it.key]
            } catch (e: Throwable) {
                null
            }
        }.let {
            // An empty list becomes null, so callers test for null rather than emptiness. The
            // order follows the HashMap's iteration, not the order listed above.
            if (it.isEmpty()) null else it
        }
        return installedAppNames
    }


    /**
     * Reads the payment result that the given gateway passed back in [uri].
     */
    @JvmStatic
    fun parseThirdPartyPayment(paymentId: Int?, uri: Uri?): ThirdPartyPaymentModel? {
        val supportedId = listOf(
            PaymentGateway.BoCPay.value(),
            PaymentGateway.OctopusApp.value(),
            PaymentGateway.PayMe.value(),
            PaymentGateway.Alipay.value()
        )
        // A null or unsupported gateway id returns null without reading the URI.
        if (paymentId != null && paymentId in supportedId) {
            if (paymentId == PaymentGateway.BoCPay.value()) {
                // BoCPay passes its result as JSON in the content parameter. A null URI, a missing
                // parameter or JSON that Gson cannot parse gives null.
                val content = uri?.getQueryParameter("content") ?: return null
                return try {
                    Gson().fromJson(content, BoCPayContentModel::class.java)
                } catch (e: Throwable) {
                    null
                }
            } else {
                // The other three supported gateways report a res parameter. "success" in any
                // letter case, such as "SUCCESS", builds the model with true, and any other value
                // builds it with false.
                val resultStr = uri?.getQueryParameter("res") ?: return null
                return try {
                    PayMeContentModel(resultStr.equals("success", true))
                } catch (e: Throwable) {
                    null
                }
            }
        } else {
            return null
        }
    }
}
