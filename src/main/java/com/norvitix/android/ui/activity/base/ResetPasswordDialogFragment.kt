/*
 * Shows a title-less dialog whose layout binding receives a single-button flag and click handlers,
 * and animates it in once it has been laid out. The reset handler forwards its click to a listener
 * held in the companion object, then dismisses when the dialog is cancelable. newInstance stores
 * the listener both in that shared field and on the instance, and onDestroy uses the instance copy
 * to clear the shared field only if it still points at this dialog's listener.
 */
package com.norvitix.android.ui.activity.base

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import com.norvitix.android.R
import com.norvitix.android.network.utils.DeviceUtil
import unnamed.FragmentDialogResetPasswordBinding

class ResetPasswordDialogFragment : NorviTixSuperDialogFragment() {
    private lateinit var binding: FragmentDialogResetPasswordBinding
    private var ownListener: View.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.NorviTixDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_reset_password, container, false)
        // With no arguments bundle the flag falls back to false.
        val isSingleButton = arguments?.getBoolean(IS_SINGLE_BUTTON) ?: false
        binding.setIsSingleButton(isSingleButton)
        // The shared listener runs before the dismiss, and a null listener just skips straight to
        // the cancelable check.
        binding.setOnResetClick { view ->
            buttonClickListener?.onClick(view)
            if (isCancelable) {
                dismissAllowingStateLoss()
            }
        }
        // Cancel calls no listener; it only dismisses, and does nothing when the dialog is not
        // cancelable.
        binding.setOnCancelClick { view ->
            if (isCancelable) {
                dismissAllowingStateLoss()
            }
        }
        binding.setOnSubmitClick { view ->
        }
        binding.lifecycleOwner = viewLifecycleOwner
        animateDialogIn()
        return binding.root
    }

    private fun animateDialogIn() {
        binding.dialogLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Early layout passes can report a zero size or position, so the animation waits
                // until width, height and y are all positive, then removes this listener so it
                // starts only once.
                if (binding.dialogLayout.width > 0 && binding.dialogLayout.height > 0 && binding.dialogLayout.y > 0) {
                    binding.dialogLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // The start y is 0.6 times DeviceUtil.getDeviceHeight; a height of 2000 starts
                    // the view at 1200 and moves it to its laid-out y over 200 ms while alpha goes
                    // from 0 to 1.
                    val animator = ObjectAnimator.ofFloat(binding.dialogLayout, "Y", (DeviceUtil.getDeviceHeight(context) * 0.6).toFloat(), binding.dialogLayout.y)
                    val alphaAnimator = ObjectAnimator.ofFloat(binding.dialogLayout, View.ALPHA, 0f, 1f)

                    val animatorSet = AnimatorSet()
                    animatorSet.playTogether(animator, alphaAnimator)
                    animatorSet.duration = 200
                    animatorSet.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                        }
                    })
                    animatorSet.start()
                }
            }
        })
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Identity comparison keeps a listener set by a newer newInstance call from being cleared
        // when an older dialog is destroyed.
        if (buttonClickListener === ownListener) {
            buttonClickListener = null
        }
        ownListener = null
    }

    companion object {
        const val IS_SINGLE_BUTTON = "isSingleButton"

        /**
         * Shared by every instance, so the latest newInstance call decides which listener any open
         * dialog's reset button calls.
         */
        var buttonClickListener: View.OnClickListener? = null

        /**
         * Creating the dialog any other way leaves ownListener null and the shared listener
         * unchanged.
         */
        fun newInstance(isSingleButton: Boolean, listener: View.OnClickListener): ResetPasswordDialogFragment {
            val fragment = ResetPasswordDialogFragment()
            val args = Bundle()
            args.putBoolean(IS_SINGLE_BUTTON, isSingleButton)
            fragment.arguments = args
            buttonClickListener = listener
            fragment.ownListener = listener
            return fragment
        }
    }
}
