/*
 * Untitled dialog fragment, styled with NorviTixDialog, that shows the asset_loading layout and
 * loads the loading_w drawable into its NetworkImageView.
 */
package com.norvitix.android.ui.activity.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvitix.android.R
import com.norvitix.android.ui.activity.widget.NetworkImageView

class AssetLoadingFragment: NorviTixSuperDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.NorviTixDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.asset_loading, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<NetworkImageView>(R.id.loading_icon).apply {
            loadImageRes(R.drawable.loading_w)
        }
        // Even a null listener marks the root clickable, so taps on it are consumed with no action
        // and do not reach the views below.
        view.setOnClickListener(null)
    }
}
