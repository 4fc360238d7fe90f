/*
 * Builds an IFunctionHandler for an activity and its container view id.
 */
package com.ss.ugc.android.editor.base.functions

import androidx.fragment.app.FragmentActivity

interface GenFunctionHandler  {
    fun create(activity: FragmentActivity, containerViewId: Int) : IFunctionHandler
}
