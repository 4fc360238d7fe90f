/*
 * Handles the reply to a POI refresh. A returned POI is put in the bundle, and when sr2Action is
 * 32 its take-away info may set the bundle's sr2Action to 34. Every outcome, failure included,
 * ends in launchDeepLink with the same model and bundle.
 */
package unnamed

import android.net.Uri
import android.os.Bundle

import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.DeepLinkModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.enums.TakeAwayModeEnum
import com.belritec.util.Log

class PoiRefreshHandler internal constructor(
    private val sr2Action: Int,
    private val params: HashMap<String, String>?,
    private val uri: Uri?,
    private val bundle: Bundle,
    private val volume: DeepLinkRouter,
    private val model: DeepLinkModel,
) : IResponseHandler<PoiModel> {
    override fun onFailure(statusCode: Int, responseCode: Int, error: Exception?, data: PoiModel?) {
        Log.e("Failed to refreshBasketPoi : $statusCode", error)
        volume.launchDeepLink(model, bundle)
    }

    override fun onSuccess(statusCode: Int, responseCode: Int, responseData: ByteArray?, data: PoiModel?) {
        val result: PoiModel? = data
        if (result != null) {
            // A missing takeAwayInfo leaves the bundle's sr2Action unchanged.
            if (sr2Action == 32) {
                result.takeAwayInfo?.also { takeAwayInfo ->
                    if (takeAwayInfo.isTakeAwaySupportingDineIn()
                        && ("DineIn".equals(params?.get("type"), true)
                                || "DineIn".equals(uri?.getQueryParameter("type"), true)
                                )
                    ) {
                        // For example, if takeAwayInfo supports dine-in and params holds
                        // type=dinein (case is ignored), sr2Action becomes 34 and IS_DEEPLINK is
                        // set. Without a DineIn type, only the dual dine-in-only mode gives 34,
                        // and it does not set the flag.
                        bundle.putInt("sr2Action", 34)
                        bundle.putBoolean(DeepLinkRouter.IS_DEEPLINK, true)
                    } else if (takeAwayInfo.takeAwayMode == TakeAwayModeEnum.TakeAwayModeDualDineInOnly.ordinal) {
                        bundle.putInt("sr2Action", 34)
                    }
                }
            }
            bundle.putParcelable("PARAM_POI_MODEL_KEY", result)
        } else {
            Log.e("Failed to get POI data : $statusCode")
        }
        volume.launchDeepLink(model, bundle)
    }
}
