/*
 * Runs a bank card scanner from the Huawei ML card plugin and returns its result to the fragment
 * that started it. startForResult opens the activity with a result type. initView sets up the
 * toolbar and waits for the scanner window's first layout, then builds the scanner view with the
 * window's bounds. Because the scanner is built late, it is brought up to the activity's current
 * lifecycle state when it is created. After that, the lifecycle overrides forward each call to it
 * while bcrView is non-null. A scan result sets RESULT_OK with the error code and card number,
 * then finishes.
 */
package com.norvitix.android.ui.activity.member.payment

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.huawei.hms.mlplugin.card.bcr.CustomView
import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureResult
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.belritec.util.Log
import unnamed.ActivityBcrScannerBinding

class BCRScannerActivity : NorviTixSuperActivity() {

    companion object {
        @JvmStatic
        fun startForResult(fragment: Fragment, requestCode: Int, resultType: Int = 0) {
            val context = fragment.context ?: return
            val intent = Intent(context, BCRScannerActivity::class.java)
            intent.putExtra(RESULT_TYPE_KEY, resultType)
            fragment.startActivityForResult(intent, requestCode)
        }

        const val RESULT_CODE_KEY = "EXTRA_BCR_RESULT_CODE"
        const val CARD_NUMBER_KEY = "EXTRA_CARD_NUMBER"
        private const val RESULT_TYPE_KEY = "EXTRA_BCR_RESULT_TYPE"
    }

    private var binding: ActivityBcrScannerBinding? = null
    private var bcrView: CustomView? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bcr_scanner)
        binding?.lifecycleOwner = this

        setSupportActionBar(binding?.toolbar)
        supportActionBar?.run {
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.header_btn_back_w)
        }
        binding?.toolbar?.setNavigationOnClickListener { handleNavigationClick(this, it) }

        if (bcrView == null) {
            // The scanner is built once the window view is laid out, so its bounds can be used as the capture area
            binding?.bcrScannerWindow?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener is removed at once so the scanner is built and added only once.
                    // Without this, every later layout pass would add another scanner view.
                    binding?.bcrScannerWindow?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    val window = binding?.bcrScannerWindow?.let {
                        Log.d("bcrScannerWindow: ${it.left}, ${it.top}, ${it.right}, ${it.bottom}")
                        // Bounds are in the parent's coordinates. For example, left 40, top 200,
                        // right 1040 and bottom 860 give a 1000 by 660 capture box. A null binding
                        // gives an empty Rect instead.
                        Rect(it.left, it.top, it.right, it.bottom)
                    } ?: Rect()

                    bcrView = CustomView.Builder()
                            .setIsCustomView(true)
                            .setContext(this@BCRScannerActivity)
                            .setBoundingBox(window)
                            .setResultType(intent.getIntExtra(RESULT_TYPE_KEY, 0))
                            .setOnBcrResultCallback { it.finishWithResult(this@BCRScannerActivity) }
                            .build()

                    // The activity's onCreate, onStart and onResume ran while bcrView was still
                    // null. Each stage the activity has already reached is therefore replayed here
                    // in order, for example all three if it is resumed.
                    bcrView?.let {
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                            it.onCreate(savedInstanceState)
                        }
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            it.onStart()
                        }
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            it.onResume()
                        }
                    }

                    binding?.scannerContainer?.addView(bcrView)
                }

                private fun MLBcrCaptureResult.finishWithResult(activity: BCRScannerActivity) {
                    // RESULT_OK is set for every callback, whatever errorCode holds, so the caller
                    // must check that extra.
                    activity.setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra(RESULT_CODE_KEY, errorCode)
                        putExtra(CARD_NUMBER_KEY, number)
                    })
                    activity.finish()
                }

            })
        }

        // On a new activity bcrView is still null here, so the scanner's onCreate comes from the
        // replay after layout instead.
        bcrView?.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        bcrView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        bcrView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        bcrView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        bcrView?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        bcrView?.onDestroy()

        binding?.unbind()
        // Set to null after unbinding so that later binding?. calls do nothing.
        binding = null
    }

    private fun handleNavigationClick(activity: BCRScannerActivity, view: View?) {
        activity.onBackPressed()
    }
}
