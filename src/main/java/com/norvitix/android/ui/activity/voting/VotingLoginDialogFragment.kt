/*
 * Dialog fragment that asks the user to take a login action. The caller sets message and
 * actionClickListener, the view is inflated in onCreateView, and the buttons are wired once the
 * view exists. Close, cancel and action all dismiss the dialog, and the action button runs the
 * listener first.
 */
package com.norvitix.android.ui.activity.voting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperDialogFragment
import unnamed.VotingLoginDialogBinding

class VotingLoginDialogFragment : NorviTixSuperDialogFragment() {

    /**
     * This field and message are read only in bindViews, so they must be set before the view is
     * created. Changes made later are not shown.
     */
    var actionClickListener: View.OnClickListener? = null
    var message: String? = null

    private lateinit var binding: VotingLoginDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.NorviTixDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = VotingLoginDialogBinding.inflate(layoutInflater, container, false)
        // Ties data binding observation to the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()
    }

    private fun bindViews() {
        binding.apply {
            closeButton.setOnClickListener {
                // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the
                // state has been saved.
                dismissAllowingStateLoss()
            }

            // The listener makes the content view clickable without giving it any action.
            contentView.setOnClickListener {
                // Do nothing
            }

            actionButton.setOnClickListener {
                actionClickListener?.onClick(it)
                dismissAllowingStateLoss()
            }

            cancelButton.setOnClickListener {
                dismissAllowingStateLoss()
            }

            // The qualified receiver is needed because inside apply an unqualified message refers
            // to the binding's variable.
            this.message = this@VotingLoginDialogFragment.message
        }
    }
}
