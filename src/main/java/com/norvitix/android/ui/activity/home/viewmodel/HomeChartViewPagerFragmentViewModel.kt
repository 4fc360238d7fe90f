/*
 * Loads the home chart list for a view pager fragment and exposes it through data binding fields.
 * loadChart sets loading, then suspends on a HomeManager request whose callbacks go to a
 * ChartResponseHandler. Once resumed, it maps the list to chartList and empty on the main thread.
 * Failures resume with the handler's cached copy, so a failed request can still fill the list.
 */
package com.norvitix.android.ui.activity.home.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.network.manager.HomeManager
import com.norvitix.android.network.models.ChartModel
import com.belritec.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine

class HomeChartViewPagerFragmentViewModel(
    application: Application
) : AndroidViewModel(application) {

    companion object {
        const val MAX_CHARTS = 8
        /**
         * Chart type value sent with each getHomeChart request.
         */
        const val CHART_TYPE = 5
    }


    /**
     * Keeps its previous list when a later load returns an empty list or null; only empty changes
     * then.
     */
    val chartList = ObservableField<ArrayList<ChartModel>>()
    val loading = ObservableBoolean()
    val empty = ObservableBoolean()

    fun loadChart() {
        loading.set(true)
        // Each call gets a fresh scope on the main dispatcher, so the observable updates after
        // withContext run on the main thread.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            try {
                withContext(Dispatchers.IO) {
                    // Suspends until the handler resumes it from onSuccess or onFailure; each path
                    // resumes once.
                    suspendCoroutine<ArrayList<ChartModel>?> { continuation ->
                        val responseHandler =
                            ChartResponseHandler(
                                this@HomeChartViewPagerFragmentViewModel,
                                continuation
                            )
                        HomeManager.getInstance().getHomeChart(
                            (NorviTixApplication.getInstance(
                                arrayOf<Any?>(),
                                -2146534999,
                                2146535001,
                                System.currentTimeMillis().toInt()
                            ) as NorviTixApplication)
                                .getAppSettings()
                                .getRegionId(),
                            CHART_TYPE, responseHandler,
                            HomeChartViewPagerFragmentViewModel::class.java.name
                        )
                    }
                }?.let { result ->
                    if (result.isEmpty()) {
                        // A zero-size list marks empty without replacing chartList.
                        empty.set(true)
                    } else {
                        chartList.set(result)
                        empty.set(false)
                    }
                } ?: run {
                    // A null result is treated the same as an empty list.
                    empty.set(true)
                }
            } catch (e: Exception) {
                // Exceptions are only logged; chartList and empty keep their previous values.
                Log.e(e.message)
            } finally {
                // Clears loading on every outcome, including exceptions.
                loading.set(false)
            }
        }
    }
}
