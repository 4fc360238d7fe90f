package com.sylatix.gateway.android.sdk

import android.content.Intent
import android.os.Bundle
import android.view.View

/**
 * The app's 3-D Secure page: the gateway's page with the app's loading view. It registers itself as
 * [NorviTixGateway.update3dsInf] while open, so a later challenge HTML loads into it instead of a
 * new page. Not full screen, the fake toolbar leaves the payment page's price in sight.
 */
class NorviTixGateway3DSecureActivity : Gateway3DSecureActivity(), NorviTixGateway.ORGatewayUpdate3dsInterface {

    private var loadingView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return
        loadingView = findViewById(R.id.loading_3ds)
        findViewById<View>(R.id.toolbar_3ds_fake)?.visibility =
            if (intent.getBooleanExtra("FullScreen", true)) View.GONE else View.VISIBLE
        showLoading(intent.getBooleanExtra("ShowLoading", false))
        NorviTixGateway.update3dsInf = this
    }

    override fun onDestroy() {
        if (NorviTixGateway.update3dsInf === this) {
            NorviTixGateway.update3dsInf = null
        }
        super.onDestroy()
    }

    override fun setWebViewHtml(html: String) {
        super.setWebViewHtml(html)
    }

    override fun showLoading(showLoading: Boolean) {
        loadingView?.visibility = if (showLoading) View.VISIBLE else View.GONE
    }

    /**
     * Closes the page without a 3-D Secure outcome: no challenge was needed after all.
     */
    override fun dismissSuspendCallback() {
        setResult(RESULT_CANCELED, Intent().putExtra(NorviTixGateway.SUSPEND_3DS_CALLBACK, true))
        finish()
    }
}
