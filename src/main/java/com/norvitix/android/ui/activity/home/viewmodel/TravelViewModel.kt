/*
 * Loads the travel country list and turns it into a recycler adapter for the screen.
 * fetchCountries runs at most one request at a time on a main-thread coroutine, with the network
 * call on the IO dispatcher, and then updates countries, statusCode and error together. result
 * rebuilds a fresh adapter whenever countries changes, with a header item first. The click
 * listeners and locationState are read at that moment, so they must be set before countries
 * changes.
 */
package com.norvitix.android.ui.activity.home.viewmodel

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.norvitix.android.network.models.TravelCountryModel
import com.norvitix.android.network.services.MetaDataService
import com.norvitix.android.network.services.module.RetrofitModule
import com.belritec.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.combine
import unnamed.TravelCountryItem
import unnamed.TravelHeaderItem
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter

class TravelViewModel : ViewModel() {
    class LocationState(
        var locationRegionId: MutableLiveData<Int> = MutableLiveData(-1),
        var locationText: MutableLiveData<String> = MutableLiveData(),
        var locationOnClick: View.OnClickListener
    )

    val loadingJob = MutableLiveData<Job>()
    val statusCode = MutableLiveData<Int>()
    val error = MutableLiveData<Exception>()
    /**
     * True when either a status code or an exception is present; after a success both are null, so
     * it reads false.
     */
    val hasStatusOrError = combine(statusCode, error) { status, exception ->
        status != null || exception != null
    }
    private val countries = MutableLiveData<List<TravelCountryModel>>()
    /**
     * A null list still yields an adapter holding only the header item.
     */
    val result: LiveData<NorviTixRecyclerViewAdapter> = countries.map { input ->
        NorviTixRecyclerViewAdapter().apply {
            add(TravelHeaderItem(headerClickListener, locationState.value))
            input?.forEach { country ->
                add(TravelCountryItem(country, primaryClickListener, secondaryClickListener))
            }
        }
    }
    var primaryClickListener: View.OnClickListener? = null
    var secondaryClickListener: View.OnClickListener? = null
    var headerClickListener: View.OnClickListener? = null
    val locationState = MutableLiveData<LocationState>()

    companion object {
        // Last country list fetched successfully
        private var cachedCountries: List<TravelCountryModel>? = null
    }

    fun fetchCountries(context: Context) {
        // A job that is still running makes this call return without starting another; a finished
        // or missing job lets a new fetch start.
        loadingJob.value?.apply {
            if (!isCompleted) {
                Log.d("Same task is loading")
                return
            }
        }
        // The job is stored so that later calls and onCleared can see it.
        loadingJob.value = CoroutineScope(Dispatchers.Main).launch {
            try {
                val fetched = withContext(Dispatchers.IO) {
                    RetrofitModule().createApiService(context, MetaDataService::class.java)?.getAllcountries()
                }
                // A null service or response only logs and leaves countries, statusCode and error
                // unchanged.
                fetched?.apply {
                    takeIf { it.isSuccessful }?.body()?.let { results ->
                        cachedCountries = results
                        statusCode.value = null
                        error.value = null
                        countries.value = results
                    } ?: run {
                        error.value = null
                        // Only client and server error codes (4xx and above) are reported
                        statusCode.value = code().takeIf { it / 100 > 3 }
                        countries.value = null
                    }
                } ?: Log.e("Error on call MetaDataService")
            } catch (exception: Exception) {
                Log.e("Error on get allcountries", exception)
                statusCode.value = null
                error.value = exception
                countries.value = null
            }
            // Reached after both the response path and the caught-exception path, so the next
            // fetchCountries call can start.
            loadingJob.value = null
        }
    }

    override fun onCleared() {
        // Stops an in-flight fetch when the ViewModel is destroyed.
        loadingJob.value?.cancel()
    }
}
