/*
 * Opens a screen for a set of MpSdkPoiModel entries on the application's current activity, and
 * does nothing when there is no such activity or it is finishing. A single entry is copied into a
 * PoiModel and shown in Sr2Activity. Any other count, including zero, goes to
 * JobDetailPoiListActivity with the count and a comma-joined list of orPoiId values.
 */
package unnamed

import android.content.Intent
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.activity.jobs.detail.JobDetailPoiListActivity
import com.norvitix.android.ui.activity.sr2.Sr2Activity
import com.norvitix.mpsdk.callback.MpSdkManagerPoiListHandler
import com.norvitix.mpsdk.models.MpSdkPoiModel

class PoiListHandlerImpl : MpSdkManagerPoiListHandler {
    override fun onPoiList(pois: Array<MpSdkPoiModel>) {
        val currentActivity = (NorviTixApplication.getInstance(
            arrayOfNulls<Any>(0),
            -2146534999,
            2146535001,
            System.currentTimeMillis().toInt()
        ) as NorviTixApplication)
            .currentActivity.takeIf { it?.isFinishing == false }
        if (currentActivity != null) {
            // Only exactly one entry takes the Sr2Activity route. An empty array falls to the else
            // branch and starts the list screen with poiSize 0 and an empty pois string.
            if (pois.size == 1) {
                val intent = Intent(currentActivity, Sr2Activity::class.java)
                pois.firstOrNull()?.let {
                    // Only the id, name, paid flag and region are copied, and other PoiModel
                    // fields stay as PoiModel() creates them.
                    val poiModel = PoiModel()
                    poiModel.poiId = it.orPoiId
                    poiModel.name = it.name
                    poiModel.isPaidAccount = it.isPaidAccount
                    poiModel.regionId = it.regionId
                    intent.putExtras(Sr2Activity.buildArguments(poiModel))
                    currentActivity.startActivity(intent)
                }
            } else {
                val intent = Intent(currentActivity, JobDetailPoiListActivity::class.java)
                intent.putExtra("poiSize", pois.size)
                // Commas go only between entries, with none leading or trailing, so ids 7, 9 and
                // 12 give "7,9,12".
                val orPoiIds = StringBuilder()
                pois.forEach {
                    if (orPoiIds.isNotEmpty()) {
                        orPoiIds.append(",")
                    }
                    orPoiIds.append(it.orPoiId)
                }
                intent.putExtra("pois", orPoiIds.toString())
                intent.putExtra("fromRn", true)
                currentActivity.startActivity(intent)
            }
        }
    }

}
