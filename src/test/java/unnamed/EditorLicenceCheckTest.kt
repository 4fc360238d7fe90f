package unnamed

import com.talnenor.solution.tob.LicenseManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The CK editor asks AuthChecker before every editor, template, draft and upload action
 * (CKHomeDelegate.checkAuth). The answer comes from the cut-same and editor licence
 * (LicenseManager, native); there is neither a licence nor its engine here, so the editor stops there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EditorLicenceCheckTest {

    @Test
    fun theEditorIsNotAuthorisedWithoutItsLicence() {
        assertFalse(AuthChecker.isAuthorized())
    }

    @Test
    fun theHomeScreenStopsAtTheLicenceBeforeTheEditorOpens() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = CKHomeDelegate(activity)

        home.openEditor()
        home.openDraftList()

        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertNull(shadowOf(activity).nextStartedActivity)
        // What the user sees instead is the licence notice.
        assertTrue(ShadowDialog.getLatestDialog() is CommonDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun theLicenceCheckCannotRunWithoutTheLicenceEngine() {
        assertThrows(UnsatisfiedLinkError::class.java) { LicenseManager.initState() }
        assertThrows(UnsatisfiedLinkError::class.java) { LicenseManager.downloadState() }
    }

    @Test
    fun licenceCodesMapToTheirStatesAndUnknownCodesToAnError() {
        assertEquals(LicenseManager.State.SUCCESS, LicenseManager.State.fromCode(0))
        assertEquals(LicenseManager.State.LICENSE_STATUS_EXPIRED, LicenseManager.State.fromCode(9))
        assertEquals(LicenseManager.State.INIT_LICENSE_INFO_ERROR, LicenseManager.State.fromCode(14))
        assertEquals(LicenseManager.State.UN_KNOW_ERROR, LicenseManager.State.fromCode(15))
        assertEquals(LicenseManager.State.UN_KNOW_ERROR, LicenseManager.State.fromCode(-1))
        assertEquals(9, LicenseManager.State.LICENSE_STATUS_EXPIRED.value())
    }
}
