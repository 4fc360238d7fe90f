/*
 * Acts on the reply to a queuing status request for one POI. On success it picks one of three
 * outcomes: ask for location services, show an unavailable or out-of-range dialog, or open the
 * queuing web view for the POI's vendor id. A failed request shows the unavailable dialog. Nothing
 * happens once the activity is finishing.
 */
package com.norvitix.android.ui.activity.mms

import unnamed.GoogleGpsManager
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View

import androidx.core.app.ActivityCompat

import com.norvitix.android.R
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.eats365.QueuingStatusModel
import com.norvitix.android.ui.activity.webview.WebViewActivity


class QueuingStatusHandler(
    private val activity: MmsActivity,
    private val poi: PoiModel
) : IResponseHandler<Any?> {
    override fun onSuccess(
        actionType: Int,
        paramReserved1: Int,
        paramReserved2: ByteArray?,
        model: Any?
    ) {
        // The model argument must be null or a QueuingStatusModel, or the cast throws.
        onQueuingStatus(actionType, paramReserved1, paramReserved2, model as QueuingStatusModel?)
    }

    override fun onFailure(
        actionType: Int,
        paramReserved1: Int,
        paramReserved2: Exception?,
        model: Any?
    ) {
        onQueuingFailed(actionType, paramReserved1, paramReserved2, model as QueuingStatusModel?)
    }

    fun onQueuingStatus(
        actionType: Int, paramReserved1: Int, paramReserved2: ByteArray?, model: QueuingStatusModel?
    ) {
        if (!activity.isFinishing) {
            // The location dialog shows when fine location permission is not granted, whatever the
            // model. It also shows when a model without an existing ticket has a positive distance
            // limit and GPS is unavailable. For example, with permission granted, no ticket,
            // distance_limit 0.5 and GPS off, the dialog shows. The same case with distance_limit
            // 0.0 falls through to the next checks.
            if (((model != null && !model.is_ticket_exist && model.distance_limit > 0.0f) &&
                !GoogleGpsManager.getInstance(activity).isGpsAvailable()) ||
                (ActivityCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED)
            ) {
                activity.showLocationServiceDialog()
            } else if (model != null && !model.within_range && !model.is_ticket_exist) {
                if (!model.is_issuing) {
                    activity.showNorviTixDialog(
                        activity.getString(R.string.sr2_biz_service_unavailable),
                        null, null,
                        { view: View -> onUnavailableClick(view) }, null, null, false, -1
                    )
                } else {
                    activity.showNorviTixDialog(
                        activity.getString(R.string.sr1_out_of_range), null, null,
                        { view: View -> onOutOfRangeClick(view) }, null, null, false, -1
                    )
                }
            } else {
                // Reached for a null model, a model within range, or one with an existing ticket.
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("type", WebViewActivity.WebViewType.QUEUING)
                intent.putExtra("url", "")
                intent.putExtra("title", poi.name)
                intent.putExtra(
                    "PARAM_VENDOR_POI_ID_KEY",
                    poi.queuingInfo.vendorPoiId
                )
                activity.startActivityForResult(intent, 64543)
            }
        }
    }

    fun onQueuingFailed(
        actionType: Int, paramReserved1: Int, paramReserved2: Exception?, model: QueuingStatusModel?
    ) {
        if (!activity.isFinishing) {
            activity.showNorviTixDialog(
                activity.getString(R.string.sr2_biz_service_unavailable),
                null, null,
                { view: View -> onUnavailableClick(view) }, null, null, false, -1
            )
        }
    }

    private fun onUnavailableClick(view: View) {
    }

    private fun onOutOfRangeClick(view: View) {
    }
}
