/*
 * Lets any ICutReporter be sent through an Intent by wrapping it in a CutReporter, and report
 * forwards all five arguments unchanged.
 */
package com.ss.android.ugc.cut_ui

import com.ss.android.ugc.cut_reportor_interface.ICutReporter

class CutReporterWrapper(private val baseReporter:ICutReporter):CutReporter() {
    override fun report(
        key: Int,
        valueA: String?,
        valueB: String?,
        valueC: String?,
        valueD: String?
    ) {
        baseReporter.report(key, valueA, valueB, valueC, valueD)
    }
}
