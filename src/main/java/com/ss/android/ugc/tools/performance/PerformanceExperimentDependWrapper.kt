/*
 * Holds the experiment provider, which is an all-defaults instance until inject replaces it;
 * PerformanceABGroup delegates to whichever provider is held when it first initializes.
 */
package com.ss.android.ugc.tools.performance

object PerformanceExperimentDependWrapper {
    internal var depend: IPerformanceExperimentDepend = object : IPerformanceExperimentDepend {}

    fun inject(depend: IPerformanceExperimentDepend) {
        PerformanceExperimentDependWrapper.depend = depend
    }
}
