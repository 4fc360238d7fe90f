package unnamed

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate
import com.norvitix.android.ui.activity.uploadPhoto.UploadPhotoListActivity

/**
 * Once the email check passes, opens the general upload list for regionId from fragment (the
 * same entry as the journal photo list's empty-state upload).
 */
class UploadEventListener(
    private val activity: Activity,
    private val regionId: Int,
    private val fragment: Fragment,
) : CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback {

    override fun callback(msg: String?, statusCode: Int) {
        val intent = Intent(activity, UploadPhotoListActivity::class.java)
        intent.putExtra("generalEntry", true)
        intent.putExtra("generalEntryHideOthers", true)
        intent.putExtra("regionId", regionId)
        intent.putExtra("no_exit", true)
        fragment.startActivity(intent)
    }
}
