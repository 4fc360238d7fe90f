/*
 * Receives job results: a single updated job, or a loaded list of jobs with its paging data.
 */
package unnamed

import com.norvitix.android.network.models.PointsHistoryRoot
import com.norvitix.android.network.models.job.JobModel
import java.util.ArrayList

interface JobCallback {
    fun onJobUpdated(paymentResult: JobModel)
    fun onJobsLoaded(
        completeResult: JobModel,
        jobs: ArrayList<JobModel>,
        paging: PointsHistoryRoot.Paging
    )
}
