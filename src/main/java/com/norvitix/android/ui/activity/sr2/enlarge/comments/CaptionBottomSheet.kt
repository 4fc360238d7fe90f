/*
 * Shows a caption layout in a bottom sheet dialog, bound to an ImageFragmentViewModel that the
 * caller passes in through setViewModel. The caller builds it with create or newInstance.
 * onCreateDialog sets the peek height, and onViewCreated then stretches the sheet container to the
 * screen height, wires the close button and locks that container expanded. The view model
 * reference is dropped on detach.
 */
package com.norvitix.android.ui.activity.sr2.enlarge.comments

import android.app.Application
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norvitix.android.R
import unnamed.CaptionBottomSheetBinding
import com.norvitix.android.ui.activity.base.NorviTixSuperBottomSheetDialogFragment
import com.norvitix.android.ui.activity.sr2.enlarge.ImageFragmentViewModel
import unnamed.CommonUtils
import android.widget.FrameLayout

class CaptionBottomSheet : NorviTixSuperBottomSheetDialogFragment() {

    lateinit var binding: CaptionBottomSheetBinding
    private var viewModel: ImageFragmentViewModel? = null
    /**
     * Set in onCreateDialog from the dialog's own behavior. It is a different object from the one
     * configureBehavior gets from the sheet container.
     */
    lateinit var behavior: BottomSheetBehavior<FrameLayout>

    companion object {

        const val MAX_LINES = 8

        @JvmStatic
        fun newInstance(args: Bundle): CaptionBottomSheet = create(args)

        @JvmStatic
        fun create(args: Bundle?): CaptionBottomSheet {
            val fragment = CaptionBottomSheet()
            // The arguments may be null, because create accepts a nullable bundle.
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.ReelBottomSheetDialogTheme)
        arguments?.let {
            it.getInt("photoId")
            it.getInt("regionId")
            it.getInt("poiId")

            context?.applicationContext.let { appContext ->
                if (appContext is Application) {
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CaptionBottomSheetBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@CaptionBottomSheet.viewLifecycleOwner
            // The view model is copied once, when the view is inflated, and is null if
            // setViewModel has not run yet. Calling setViewModel later does not update the
            // binding.
            viewModel = this@CaptionBottomSheet.viewModel
        }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        behavior = dialog.behavior
        // The result is cast to Int, so the cast throws if dispatch returns any other type.
        behavior.peekHeight = CommonUtils.dispatch(
            arrayOf<Any?>(context, 350), -1099337556, 1099337559, 350
        ) as Int

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
        configureBehavior()
    }

    private fun setupLayout() {
        // This is the whole display height in pixels, so on a screen 2400 px tall the container
        // becomes 2400 px tall.
        val height = resources.displayMetrics.heightPixels
        binding.sheetContainer.layoutParams = binding.sheetContainer.layoutParams.apply {
            this.height = height
        }

        binding.closeButton.setOnClickListener {
            dismissSheet(it)
        }
    }

    private fun dismissSheet(it: View) {
        // Dismissing allowing state loss lets the close button work even after the host state has
        // been saved.
        dismissAllowingStateLoss()
    }

    private fun configureBehavior() {
        // BottomSheetBehavior.from throws unless sheetContainer's layout params carry a
        // BottomSheetBehavior.
        BottomSheetBehavior.from(binding.sheetContainer).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isDraggable = false
        }
    }

    fun setViewModel(viewModel: ImageFragmentViewModel) {
        this.viewModel = viewModel
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the detached fragment no longer keeps the view model.
        viewModel = null
    }
}
