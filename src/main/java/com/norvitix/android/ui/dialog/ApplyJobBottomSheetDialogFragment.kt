/*
 * Shows a bottom sheet with two choices, add photo and add file, and passes the tapped view to the
 * matching listener given at construction, then closes. The layout is inflated through data
 * binding in onCreateView, and its click handlers are set in onViewCreated, which relies on the
 * binding already being stored.
 */
package com.norvitix.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperBottomSheetDialogFragment
import unnamed.DialogApplyJobBottomSheetBinding

class ApplyJobBottomSheetDialogFragment(private val photoAction: View.OnClickListener, private val fileAction: View.OnClickListener) : NorviTixSuperBottomSheetDialogFragment() {
    private lateinit var binding: DialogApplyJobBottomSheetBinding

    /**
     * The system recreates the sheet through this constructor; such a copy has no listeners for the
     * choice, so it closes (onCreate).
     */
    constructor() : this(View.OnClickListener {}, View.OnClickListener {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
        // The theme is set in onCreate so that it is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    /**
     * Inflates without attaching to the container and keeps the binding for onViewCreated to use.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = DataBindingUtil.inflate<DialogApplyJobBottomSheetBinding>(inflater, R.layout.dialog_apply_job_bottom_sheet, container, false).apply {
        binding = this
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.addFileView.setOnClickListener { onAddFileClicked(it) }
        binding.addPhotoView.setOnClickListener { onAddPhotoClicked(it) }
    }

    /**
     * The caller's listener runs before dismiss, in the same order as the file handler.
     */
    private fun onAddPhotoClicked(view: View) {
        photoAction.onClick(view)
        dismiss()
    }

    private fun onAddFileClicked(view: View) {
        fileAction.onClick(view)
        dismiss()
    }

    companion object {
        const val REQUEST_CODE = 8
    }
}
