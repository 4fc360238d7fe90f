/*
 * Entry point of the template service: it turns a CutSource into an ITemplateSource, creates
 * players, clears cached templates and accepts a reporter for tracking events.
 */
package com.ss.android.ugc.cut_ui.core

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import com.ss.android.ugc.cut_reportor_interface.ICutReporter
import com.ss.android.ugc.cut_ui.CutSource

interface ITemplateService : IInterface {
    companion object {
        const val INTERFACE = "com.ss.android.ugc.cut_ui.CUT_SERVICE"
    }
    /**
     * @param cutSource 模板数据来源
     * @return 创建 ITemplateSource
     */
    fun obtainTemplateSource(cutSource: CutSource, zipMd5: String? = null): ITemplateSource?

    fun createTemplatePlayer() : ITemplatePlayer?

    fun clearTemplateCache()

    /**
     * 用于打点上报
     */
    fun setReporter(reporter: ICutReporter)

    abstract class Stub : Binder(), ITemplateService {
        override fun asBinder(): IBinder = this

        companion object {
            /**
             * Plain cast of the binder; a null binder or one of another type gives null.
             */
            fun asInterface(binder: IBinder?): ITemplateService? {
                binder ?: return null
                return binder as? ITemplateService
            }
        }
    }
}
