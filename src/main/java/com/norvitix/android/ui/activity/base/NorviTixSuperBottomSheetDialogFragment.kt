/*
 * Base bottom sheet dialog fragment that registers the attaching context with the application
 * object before the framework attach runs, and reads a region id from the application's region
 * manager when constructed. It builds its dialog as a NorviTixBottomSheetDialog with the
 * fragment's theme. It then adjusts the window: it enforces navigation bar contrast on Android 10
 * and later. It also sets a computed height with a transparent background unless DialogSizeUtil
 * says to keep the default height.
 */
package com.norvitix.android.ui.activity.base

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.ui.activity.widget.NorviTixBottomSheetDialog
import unnamed.DialogSizeUtil

open class NorviTixSuperBottomSheetDialogFragment : BottomSheetDialogFragment() {
    val _regionId: Int =  (NorviTixApplication.getInstance(arrayOf(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).getRegionManager().getRegionId()

    override fun onAttach(context: Context) {
        //如果需要在baseActivity创建super方法前添加自己特有的操作就在此方法之前添加
        (NorviTixApplication.getInstance(arrayOf(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).setupContext(context)
        super.onAttach(context)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return NorviTixBottomSheetDialog(requireContext(), theme)
    }


    override fun onStart() {
        super.onStart()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            dialog?.window?.setNavigationBarContrastEnforced(true)
    }

    override fun onResume() {
        super.onResume()
        activity?.let { activity ->
            if (!(DialogSizeUtil.shouldKeepDefaultHeight(arrayOf<Any>(activity), -225412827, 225412831, System.currentTimeMillis().toInt()) as Boolean)){
                // This runs on every resume, so the height is computed again each time the
                // fragment comes back to the foreground.
                dialog?.window?.decorView?.layoutParams?.height = DialogSizeUtil.getDialogHeight(activity)
                dialog?.window?.decorView?.requestLayout()
                dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
            }
        }
    }
}
