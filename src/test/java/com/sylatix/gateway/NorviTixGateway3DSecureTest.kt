/*
 * Drives the 3-D Secure page from start to finish. startNorviTix3DSecureActivity starts
 * NorviTixGateway3DSecureActivity for a result, and the test builds that activity from the
 * captured intent. A redirect, a back press or a dismissal then sets the page's result, and
 * handleNorviTix3DSecureResult turns the result code and intent into a call on the
 * Gateway3DSecureCallback. NorviTixGateway.update3dsInf holds the open page while it lives, and
 * tearDown clears it so one test's page does not carry into the next.
 */
package com.sylatix.gateway

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.sylatix.gateway.android.sdk.Gateway3DSecureCallback
import com.sylatix.gateway.android.sdk.GatewayMap
import com.sylatix.gateway.android.sdk.NorviTixGateway
import com.sylatix.gateway.android.sdk.NorviTixGateway3DSecureActivity
import com.sylatix.gateway.android.sdk.R
import com.sylatix.gateway.android.sdk.is3DSFailed
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The 3-D Secure web challenge of a card payment: NorviTixGateway opens the page with the issuer's
 * HTML, the page ends on the gateway's redirect, and the result goes back to the payment screen's
 * callback.
 */
@RunWith(RobolectricTestRunner::class)
class NorviTixGateway3DSecureTest {

    /**
     * Counts each callback and keeps the last result, so a test can tell a completion from a
     * cancel from no call at all.
     */
    private class Outcome : Gateway3DSecureCallback {
        var result: GatewayMap? = null
        var completed = 0
        var cancelled = 0
        override fun on3DSecureComplete(acsResult: GatewayMap?) {
            completed++
            result = acsResult
        }

        override fun on3DSecureCancel() {
            cancelled++
        }
    }

    @After
    fun tearDown() {
        // update3dsInf is static, so a page that a test never destroys would stay in it; clearing
        // it keeps the assertSame and assertNull checks independent of the order the tests run in.
        NorviTixGateway.update3dsInf = null
    }

    /** Starts the page the way the payment screen does and returns it with its launch intent. */
    private fun openChallenge(fullScreen: Boolean = true): NorviTixGateway3DSecureActivity {
        val payment = Robolectric.buildActivity(Activity::class.java).setup().get()
        NorviTixGateway.startNorviTix3DSecureActivity(payment, "<html><body>OTP</body></html>", fullScreen, true)
        // Robolectric does not start the page by itself; the test takes the recorded intent and
        // builds the activity from it, so the page gets exactly the extras the gateway put there.
        val started = shadowOf(payment).nextStartedActivityForResult
        assertEquals(NorviTixGateway.REQUEST_3D_SECURE, started.requestCode)
        return Robolectric.buildActivity(NorviTixGateway3DSecureActivity::class.java, started.intent).setup().get()
    }

    private fun redirect(page: Activity, url: String) {
        val webView = page.findViewById<WebView>(R.id.webview)
        // Calls the page's WebViewClient the way the WebView would on a navigation, then idles the
        // main looper so the work posted by the redirect, such as finishing, runs before the
        // checks.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, url)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun handOn(page: Activity, outcome: Outcome): Boolean {
        val shadow = shadowOf(page)
        // Passes the page's recorded result code and intent straight to the handler, in place of
        // onActivityResult on the payment screen.
        return NorviTixGateway.handleNorviTix3DSecureResult(NorviTixGateway.REQUEST_3D_SECURE,
            shadow.resultCode, shadow.resultIntent, outcome)
    }

    @Test
    fun theAcsResultReachesThePaymentScreen() {
        val page = openChallenge()
        assertSame(page, NorviTixGateway.update3dsInf)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.loading_3ds).visibility)
        NorviTixGateway.update3dsInf!!.showLoading(false)
        assertEquals(View.GONE, page.findViewById<View>(R.id.loading_3ds).visibility)

        val acs = """{"3DSecure":{"summaryStatus":"CARD_ENROLLED"},"response":{"gatewayRecommendation":"PROCEED"}}"""
        redirect(page, "gatewaysdk://3dsecure?acsResult=" + Uri.encode(acs))
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)

        val outcome = Outcome()
        assertTrue(handOn(page, outcome))
        assertEquals(1, outcome.completed)
        // Nested JSON keys are read with a dotted path, here response.gatewayRecommendation.
        assertEquals("PROCEED", outcome.result!!.get("response.gatewayRecommendation"))
        assertFalse(outcome.result.is3DSFailed)
    }

    @Test
    fun aFailedAuthenticationIsSeenAsFailed() {
        val page = openChallenge()
        // Only summaryStatus is present, with no gatewayRecommendation, and AUTHENTICATION_FAILED
        // is enough for is3DSFailed to report failure.
        redirect(page, "gatewaysdk://3dsecure?acsResult=" + Uri.encode("""{"3DSecure":{"summaryStatus":"AUTHENTICATION_FAILED"}}"""))
        val outcome = Outcome()
        handOn(page, outcome)
        assertTrue(outcome.result.is3DSFailed)
    }

    @Test
    fun leavingThePageCancels() {
        val page = openChallenge()
        // A back press ends the page without an ACS result; the handler still accepts it and
        // reports it as a cancel, never as a completion.
        page.onBackPressed()
        val outcome = Outcome()
        assertTrue(handOn(page, outcome))
        assertEquals(1, outcome.cancelled)
        assertEquals(0, outcome.completed)
    }

    @Test
    fun aDismissedPageGivesNoOutcome() {
        // With fullScreen false the fake toolbar is shown; dismissSuspendCallback then closes the
        // page in a way the handler accepts (it returns true) while calling neither callback
        // method.
        val page = openChallenge(fullScreen = false)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.toolbar_3ds_fake).visibility)
        NorviTixGateway.update3dsInf!!.dismissSuspendCallback()
        val outcome = Outcome()
        assertTrue(handOn(page, outcome))
        assertEquals(0, outcome.completed + outcome.cancelled)
    }

    @Test
    fun theOpenPageIsForgottenWhenItCloses() {
        // The page is built directly with only the HTML extra, without
        // startNorviTix3DSecureActivity, which shows that the page itself puts itself into
        // update3dsInf on creation and is cleared from it by the time it is destroyed.
        val controller = Robolectric.buildActivity(NorviTixGateway3DSecureActivity::class.java,
            Intent().putExtra("com.sylatix.gateway.android.HTML", "<html/>")).setup()
        assertSame(controller.get(), NorviTixGateway.update3dsInf)
        controller.pause().stop().destroy()
        assertNull(NorviTixGateway.update3dsInf)
    }
}
