/*
 * Shows a bottom sheet that the user cannot cancel, asking them to bind a payment card, and on the
 * bind action opens the card list screen with a flag in its extras. Callers go through show, which
 * stores a dismiss callback in the companion and creates no second sheet while one with the same
 * tag is already added. Each of the three buttons dismisses the sheet, and onDismiss then runs the
 * stored callback once and clears it.
 */
package com.norvitix.android.ui.activity.profile.payment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperBottomSheetDialogFragment
import com.norvitix.android.ui.activity.member.payment.EditCreditCardListActivity
import unnamed.FragmentBindCardNotificationBinding

class BindCardNotificationFragment : NorviTixSuperBottomSheetDialogFragment() {

    companion object {
        /**
         * Held in the companion, so it outlives any single sheet; a later show call replaces a
         * callback that has not run yet.
         */
        private var onDismissCallback: Runnable? = null

        private fun onCloseClick(fragment: BindCardNotificationFragment, view: View) {
            fragment.dismiss()
        }

        private fun onLaterClick(fragment: BindCardNotificationFragment, view: View) {
            fragment.dismiss()
        }

        private fun onBindCardClick(fragment: BindCardNotificationFragment, view: View) {
            fragment.dismiss()
            fragment.openBindNewCard()
        }

        @JvmStatic
        fun show(fragmentManager: FragmentManager, onDismissCallback: Runnable?) {
            // Stored even when no new sheet is created, so a sheet already on screen runs this
            // newer callback when it is dismissed.
            this.onDismissCallback = onDismissCallback
            val existingFragment = fragmentManager.findFragmentByTag(BindCardNotificationFragment::class.java.name)
            if (existingFragment == null || !existingFragment.isAdded) {
                val dialogFragment = BindCardNotificationFragment()
                // Back presses and outside taps do not close the sheet; only the three buttons do.
                dialogFragment.isCancelable = false
                dialogFragment.show(fragmentManager, BindCardNotificationFragment::class.java.name)
            }
        }
    }

    private var binding: FragmentBindCardNotificationBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.NormalBottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent; the binding is kept so onViewCreated can wire the buttons.
        return FragmentBindCardNotificationBinding.inflate(inflater, null, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            closeButton.setOnClickListener { onCloseClick(this@BindCardNotificationFragment, it) }
            laterButton.setOnClickListener { onLaterClick(this@BindCardNotificationFragment, it) }
            bindCardButton.setOnClickListener { onBindCardClick(this@BindCardNotificationFragment, it) }
        }
    }

    private fun openBindNewCard() {
        val intent = Intent(activity, EditCreditCardListActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("isShowBindNewCard", true)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.run()
        // Cleared after it runs, so a later dismissal without a new show call does not run it a
        // second time.
        onDismissCallback = null
    }
}
