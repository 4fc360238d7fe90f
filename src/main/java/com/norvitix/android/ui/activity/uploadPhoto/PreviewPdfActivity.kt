/*
 * Shows a PDF page by page: onCreate inflates the layout and calls loadPdf, which asks
 * PreViewPdfViewModel to fetch the file named by the EXTRA_PDF_URL extra and observes its pdfPath
 * and loadFailed values. A non-empty path is opened read-only into a PdfRenderer that backs the
 * RecyclerView's PdfPageAdapter. A failure from either side dismisses the loading dialog and
 * offers a retry. The activity keeps the current renderer in pdfRenderer and closes it on destroy
 * or when a newer one replaces it.
 */
package com.norvitix.android.ui.activity.uploadPhoto

import android.app.Dialog
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.viewmodel.PreViewPdfViewModel
import com.belritec.util.Log
import java.io.File
import unnamed.ActivityPreviewPdfBinding
import unnamed.DialogUtils
import unnamed.PdfPageAdapter
import unnamed.ScreenUtils

class PreviewPdfActivity : NorviTixSuperActivity() {

    companion object {
        /**
         * A missing extra is passed on as an empty string.
         */
        const val EXTRA_PDF_URL = "PREVIEW_PDF_URL"
    }

    private lateinit var binding: ActivityPreviewPdfBinding
    private lateinit var viewModel: PreViewPdfViewModel
    /**
     * Null before the first successful open and after onDestroy.
     */
    private var pdfRenderer: PdfRenderer? = null

    override fun initView(savedInstanceState: Bundle?) {
        // not used, all initialization is done in onCreate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview_pdf)
        loadPdf()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closing the renderer also closes the descriptor it was built on.
        pdfRenderer?.close()
        pdfRenderer = null
    }

    private fun loadPdf() {
        viewModel = ViewModelProvider(this).get(PreViewPdfViewModel::class.java).also {
            val intent = intent.getStringExtra(EXTRA_PDF_URL)
            it.loadPdf(this, intent ?: "")
        }
        val dialog: Dialog = DialogUtils.showLoadingDialog(this, false)
        // Null or empty paths are ignored, so the loading dialog stays up until a path or a
        // failure arrives.
        viewModel.pdfPath.observe(this) {url->
            if(!url.isNullOrEmpty()) {
                var fileDescriptor: ParcelFileDescriptor? = null
                var renderer: PdfRenderer? = null
                try {
                    val file = File(url)
                    fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                    renderer = PdfRenderer(fileDescriptor)
                    binding.recyclerView.adapter =
                        PdfPageAdapter(renderer, ScreenUtils.getScreenWidth(this))
                    // The old renderer is closed only after the new adapter is attached, so the
                    // list never holds a closed renderer.
                    pdfRenderer?.close()
                    pdfRenderer = renderer
                } catch (e: Exception) {
                    Log.e(e.toString())
                    // PdfRenderer owns the descriptor once built, so the descriptor is closed
                    // directly only when the renderer was never created.
                    if (renderer != null) {
                        runCatching { renderer.close() }
                    } else {
                        runCatching { fileDescriptor?.close() }
                    }
                    showRetryDialog()
                }
                dialog.dismiss()
            }
        }
        viewModel.loadFailed.observe(this) {
            if(it){
                dialog.dismiss()
                showRetryDialog()
            }
        }
    }

    private fun showRetryDialog(){
        val fragment = CommonConfirmDialogFragment().also {
            val bundle = Bundle().apply {
                putString("message", this@PreviewPdfActivity.getString(R.string.job_application_attachment_download_fail))
                putString("positiveBtnString", this@PreviewPdfActivity.getString(R.string.alert_retry))
                putString("negativeBtnString", this@PreviewPdfActivity.getString(R.string.cancel))
            }
            it.arguments = bundle
            // Retry reads the same extra and reloads through the view model, whose observers stay
            // registered.
            it.setPositiveClickListener {
                val intent = intent.getStringExtra(EXTRA_PDF_URL)
                viewModel.loadPdf(this@PreviewPdfActivity, intent ?: "")
            }
            it.setNegativeClickListener {
                finish()
            }
        }
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, where a plain commit would throw.
        supportFragmentManager
            .beginTransaction()
            .add(fragment, CommonConfirmDialogFragment::class.java.name)
            .commitAllowingStateLoss()
    }
}
