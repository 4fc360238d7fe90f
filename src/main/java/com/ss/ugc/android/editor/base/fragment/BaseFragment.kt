package com.ss.ugc.android.editor.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * The editor's base fragment (missing in the tree, written from its subclasses): it inflates the
 * layout the subclass names, under either of the two names the panels use (getLayoutId,
 * getContentViewLayoutId).
 */
abstract class BaseFragment : Fragment() {
    open fun getLayoutId(): Int = getContentViewLayoutId()

    open fun getContentViewLayoutId(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutId = getLayoutId()
        return if (layoutId != 0) inflater.inflate(layoutId, container, false) else null
    }
}
