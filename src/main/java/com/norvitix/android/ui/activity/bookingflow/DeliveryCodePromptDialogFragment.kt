/*
 * Shows a confirmation prompt whose OK and Cancel buttons are wired through data binding; both
 * close the dialog, but only OK forwards the click to the listener given to newInstance. The
 * listener is held in a constructor field rather than in arguments, so after the fragment manager
 * recreates the dialog the no-argument constructor supplies an empty listener.
 */
package com.norvitix.android.ui.activity.bookingflow

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperDialogFragment
import unnamed.DialogDeliveryCodePromptBinding

class DeliveryCodePromptDialogFragment private constructor(private val onOkClickListener: View.OnClickListener) : NorviTixSuperDialogFragment() {

    // Used when the fragment manager recreates the dialog; OK then only dismisses.
    constructor() : this(View.OnClickListener { })

    private var binding: DialogDeliveryCodePromptBinding? = null
    private val okClick: View.OnClickListener = View.OnClickListener { view ->
        handleOkClick(view)
    }

    private val cancelClick: View.OnClickListener = View.OnClickListener { view ->
        handleCancelClick(view)
    }

    private fun handleOkClick(view: View) {
        // Dismissing while allowing state loss avoids an exception if the host has already saved
        // its state; the listener runs after the dismiss.
        dismissAllowingStateLoss()
        onOkClickListener.onClick(view)
    }

    private fun handleCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun newInstance(listener: View.OnClickListener) = DeliveryCodePromptDialogFragment(listener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_delivery_code_prompt, container, false)
        binding?.let {
            it.lifecycleOwner = this
            it.okClickListener = okClick
            it.cancelClickListener = cancelClick
        }
        // Safe to force here because binding was assigned just above.
        return binding!!.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A tap outside closes the dialog like Cancel, without calling the OK listener.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding and clearing the binding stops it holding the destroyed view hierarchy.
        binding?.unbind()
        binding = null
    }
}
