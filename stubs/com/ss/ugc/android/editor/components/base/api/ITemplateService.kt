package com.ss.ugc.android.editor.components.base.api

import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.nle.editor_jni.NLEError
import unnamed.TopFunctionBarPresenter

/**
 * Stand-in for the video editor SDK's missing ITemplateService (outside code, not served by any registry):
 * the template module of the editor (restore a template project, its cover and
 * settings, the open template's id).
 */
interface ITemplateService {
    fun restoreTemplate(activity: FragmentActivity, nleModelJson: String): NLEError
    fun updateCover(activity: FragmentActivity, coverFile: String)
    fun isShowTemplateSetting(activity: FragmentActivity): Boolean
    fun saveTemplateSetting(activity: FragmentActivity, topBar: TopFunctionBarPresenter)
    fun getTemplateId(activity: FragmentActivity): String?
}
