/*
 * Shows a cancelable bottom sheet listing phone numbers passed as a parcelable list in the
 * fragment's arguments. newInstance stores the list and adds the fragment to the given manager in
 * one step. onCreateView then builds the binding, feeds the list into a new
 * Sr2PhoneOptionsLayerViewModel, and hooks the dialog's show event to clear the container's
 * background.
 */
package com.norvitix.android.ui.activity.sr2.overview

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.norvitix.android.R
import com.norvitix.android.network.models.PhoneModel
import com.norvitix.android.ui.activity.base.NorviTixSuperBottomSheetDialogFragment
import unnamed.PhoneOptionsLayerBinding

class Sr2PhoneOptionsLayerFragment : NorviTixSuperBottomSheetDialogFragment() {

    private var binding: PhoneOptionsLayerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, so it belongs in onCreate.
        setStyle(STYLE_NORMAL, R.style.CallLayerBottomSheetDialogTheme)
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PhoneOptionsLayerBinding.inflate(inflater, container, false)
            .apply {
                lifecycleOwner = viewLifecycleOwner
                // A fresh view model is made on each view creation instead of coming from a
                // ViewModelProvider, so its list is reloaded from the arguments every time.
                viewModel = Sr2PhoneOptionsLayerViewModel().apply {
                    phoneModels.value =
                        this@Sr2PhoneOptionsLayerFragment.arguments?.getParcelableArrayList(
                            ARG_PHONE_MODEL_LIST
                        )
                }
            }

        // When dialog is null, no show listener is set and the background stays unchanged.
        dialog?.let { dialog ->
            dialog.setOnShowListener { onDialogShow(this@Sr2PhoneOptionsLayerFragment, it) }
        }
        return binding?.root
    }

    /**
     * set background transparent
     */
    private fun onDialogShow(fragment: Sr2PhoneOptionsLayerFragment, dialogInterface: DialogInterface) {
        (fragment.binding?.root?.parent as? ViewGroup)?.setBackgroundColor(Color.TRANSPARENT)
    }

    companion object {
        private const val ARG_PHONE_MODEL_LIST = "phone_model_list"

        @JvmStatic
        fun newInstance(
            fragmentManager: FragmentManager,
            phoneModels: ArrayList<PhoneModel>
        ): Sr2PhoneOptionsLayerFragment =
            Sr2PhoneOptionsLayerFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_PHONE_MODEL_LIST, phoneModels)
                }
                // commitAllowingStateLoss lets the add go through even after the manager has saved
                // state, though it may then be lost on restore; the class name serves as the
                // fragment tag.
                fragmentManager
                    .beginTransaction()
                    .add(this, Sr2PhoneOptionsLayerFragment::class.java.name)
                    .commitAllowingStateLoss()
            }
    }
}
