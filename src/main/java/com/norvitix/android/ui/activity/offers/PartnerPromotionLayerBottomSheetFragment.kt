/*
 * Shows a non-draggable, fixed-height bottom sheet that hosts a CommonWebViewFragment built from
 * the sheet's own arguments. The companion show reuses an already added instance under the same
 * tag, or else adds a new one. It also stores the callback listener in companion state that every
 * instance shares. Cancelling or dismissing the sheet sends result to that listener. onDestroy
 * clears the listener and the helper's reference to this sheet.
 */
package com.norvitix.android.ui.activity.offers

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvitix.android.R
import com.norvitix.android.ui.activity.webview.CommonWebViewFragment

import unnamed.DialogSizeUtil
import unnamed.ImageLoadingTimeControllerListener
import unnamed.DensityUtils
import unnamed.FragmentPartnerPromotionLayerBinding
import unnamed.PartnerPromotionHelper

class PartnerPromotionLayerBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentPartnerPromotionLayerBinding
    /**
     * Sent to the listener on cancel and dismiss; it stays false unless other code sets it.
     */
    var result = false

    companion object {
        const val URL = "url"
        const val IS_FROM_PARTNER_PROMOTION_LAYER = "is_from_partner_promotion_layer"
        /**
         * This lives in the companion, so all instances share it and each show call replaces it.
         */
        var listener: ImageLoadingTimeControllerListener<Boolean>? = null

        fun show(
            bundle: Bundle,
            manager: FragmentManager,
            listener: ImageLoadingTimeControllerListener<Boolean>?
        ): PartnerPromotionLayerBottomSheetFragment {
            this.listener = listener
            // tag is the simple name of this companion object
            val tag = javaClass.simpleName
            val previous = manager.findFragmentByTag(tag) as? PartnerPromotionLayerBottomSheetFragment
            // A fragment found under the tag but not added is not reused; a new one is added under
            // the same tag.
            return if (previous == null || !previous.isAdded) {
                PartnerPromotionLayerBottomSheetFragment().also {
                    it.arguments = bundle
                    // commitAllowingStateLoss lets the add run even after the host has saved its
                    // state, though the transaction can then be lost on restore.
                    manager
                        .beginTransaction()
                        .add(it, tag)
                        .commitAllowingStateLoss()
                }
            } else previous
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, which is why it is done in onCreate.
        setStyle(STYLE_NORMAL, R.style.NormalBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_partner_promotion_layer,
            container,
            false
        )
        binding.lifecycleOwner = this.viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isAdded && !isDetached && view.parent != null) {
            // The parent is the sheet container. The sheet is locked open at a container height of
            // 548dp, with a peek height of zero so it never rests collapsed.
            BottomSheetBehavior.from((view.parent as View)).apply {
                isDraggable = false
                (view.parent as View).layoutParams.height = DensityUtils.dpToPx(view.resources, 548f)
                peekHeight = 0
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        val fragment = CommonWebViewFragment()
        // The flag is written into this fragment's own arguments before they go to the child, so
        // the child receives it set to true.
        arguments?.putBoolean(IS_FROM_PARTNER_PROMOTION_LAYER, true)
        fragment.arguments = arguments
        childFragmentManager.beginTransaction().replace(R.id.webContainer, fragment)
            .commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        activity?.apply {
            // When the helper says not to keep the default height, the decor view takes the
            // computed dialog height and the window gets a transparent background.
            if (!(DialogSizeUtil.shouldKeepDefaultHeight(
                    arrayOf<Any>(this),
                    -225412827,
                    225412831,
                    System.currentTimeMillis().toInt()
                ) as Boolean)
            ) {
                dialog?.window?.decorView?.layoutParams?.height =
                    DialogSizeUtil.getDialogHeight(this)
                dialog?.window?.decorView?.requestLayout()
                dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCallback(result)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onCallback(result)
    }

    override fun onDestroy() {
        super.onDestroy()
        listener = null
        // The identity check leaves the helper's reference alone if it already points to a
        // different sheet.
        if (PartnerPromotionHelper.bottomSheetFragment === this) {
            PartnerPromotionHelper.bottomSheetFragment = null
        }
    }
}
