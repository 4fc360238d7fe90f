/*
 * Base bottom sheet that hosts a CommonWebViewFragment for the URL passed under ARG_REQUEST_URL.
 * Subclasses supply the theme, applied in onCreate, and the layout, which must contain the
 * webContainer view. Once the view exists the sheet is made non-draggable and the web fragment is
 * placed in that container, or the sheet dismisses itself when no URL was given.
 */
package com.norvitix.android.ui.activity.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norvitix.android.R
import com.norvitix.android.ui.activity.webview.CommonWebViewFragment
import com.norvitix.android.ui.activity.webview.WebViewActivity

abstract class WebViewBottomSheetDialogFragment : NorviTixSuperBottomSheetDialogFragment() {
    companion object {
        const val ARG_REQUEST_URL = "ARG_REQUEST_URL"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // DialogFragment reads the style when it builds its dialog, so setting it here in onCreate
        // takes effect before the dialog exists.
        setStyle(STYLE_NORMAL, getThemeResId())
    }

    abstract fun getThemeResId(): Int
    abstract fun getLayoutResId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(getLayoutResId(), null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The content's parent is the view holding the BottomSheetBehavior;
        // BottomSheetBehavior.from throws if that parent carries no such behavior.
        val parentView: View = view.parent as View
        val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(parentView)

        bottomSheetBehavior.isDraggable = false

        // A missing bundle, a missing key and an empty string all end up as an empty URL.
        val url = arguments?.getString(ARG_REQUEST_URL, "") ?: ""
        if (url.isEmpty()) {
            dismiss()
            return
        }
        // Replacing rather than adding leaves one web fragment in webContainer; its arguments hide
        // the title and toolbar, put errors at the top, and set the private type with the URL.
        childFragmentManager.beginTransaction().replace(R.id.webContainer, CommonWebViewFragment().apply {
            arguments = Bundle().apply<Bundle> {
                putBoolean("DISPLAY_TITLE_KEY", false)
                putBoolean("isHideToolBar", true)
                putInt("ERR_GRAVITY", Gravity.TOP)
                putSerializable("type", WebViewActivity.WebViewType.PRIVATE)
                putString("url", url)
            }
        }).commit()
    }
}
