/*
 * Kotlin captures the wrapper's depend once, when this object initializes, so inject must run
 * before first use.
 */
package com.ss.android.ugc.tools.performance

object PerformanceABGroup : IPerformanceExperimentDepend by PerformanceExperimentDependWrapper.depend
