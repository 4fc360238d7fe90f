package com.ss.ugc.android.editor.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import unnamed.EditorSdk
import unnamed.EditorConfig

/**
 * Stand-in for the video editor SDK's missing BasePanelFragment (outside code, not served by any
 * registry): a bottom panel of the editor: inflates its content layout, has a name, closes itself,
 * and reads the resource provider's config.
 */
abstract class BasePanelFragment : Fragment() {
    var panelName: String = ""
        @JvmName("setPanelNameInternal") private set

    abstract fun getContentViewLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getContentViewLayoutId(), container, false)

    fun setPanelName(name: String) { panelName = name }

    fun getResourceConfig(): EditorConfig? = EditorSdk.instance.resourceProvider?.getResourceConfig()

    fun closeFragment() {
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
