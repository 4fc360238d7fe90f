/*
 * Holds the LiveData state for a time-picker screen: distance-lookup flags and results,
 * point-of-interest ids and address, date and time lists, and distance messages. requestLocation
 * sets isFetching and launches DistanceFetchCoroutine, whose handler writes its results back into
 * these fields. reset cancels running requests and restores defaults but keeps the scope usable,
 * while onCleared cancels the scope itself.
 */
package com.norvitix.android.ui.activity.emenu.timePicker

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.R
import com.norvitix.android.network.PoiDistanceModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.TakeAwayDataTimeModel
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DateAdapter
import unnamed.TimeAdapter
import unnamed.TimePickerModel

class S2OTimePickerViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * A SupervisorJob keeps one failed request from cancelling the scope or any other request
     * running in it.
     */
    private val job: CompletableJob = SupervisorJob()
    /**
     * With the Main dispatcher, launched blocks start on the main thread, so requestLocation
     * switches to IO on its own.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)

    val locationUnavailable: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val gpsDisabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val regionChanged: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    val poiDistanceModel: MutableLiveData<PoiDistanceModel> = MutableLiveData<PoiDistanceModel>()
    val takeAwayDataTimeModel: MutableLiveData<TakeAwayDataTimeModel> = MutableLiveData<TakeAwayDataTimeModel>()

    val poiModel: MutableLiveData<PoiModel> = MutableLiveData<PoiModel>()
    /**
     * DistanceFetchCoroutine reads this and cacheId as the ids for the distance request.
     */
    val regionId: MutableLiveData<Int> = MutableLiveData<Int>()
    val cacheId: MutableLiveData<Int> = MutableLiveData<Int>()
    val displayAddress: MutableLiveData<String> = MutableLiveData<String>()

    val dateAdapter: MutableLiveData<DateAdapter> = MutableLiveData<DateAdapter>()
    var dateItems: MutableLiveData<List<TimePickerModel.Item>> =
        MutableLiveData<List<TimePickerModel.Item>>()
    val dateCount: MutableLiveData<Int> = MutableLiveData<Int>()
    val selectedDate: MutableLiveData<TimePickerModel.Item> =
        MutableLiveData<TimePickerModel.Item>()
    val timeAdapter: MutableLiveData<TimeAdapter> =
        MutableLiveData<TimeAdapter>()

    val selectedTime: MutableLiveData<TimePickerModel.Item> =
        MutableLiveData<TimePickerModel.Item>()

    var timeItems: MutableLiveData<List<TimePickerModel.Item>> =
        MutableLiveData<List<TimePickerModel.Item>>()

    val timeSlotCount: MutableLiveData<Int> = MutableLiveData<Int>()

    val isFetching: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val showLocationMessage: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val locationRefreshed: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    val distanceMessage: MutableLiveData<String> = MutableLiveData<String>()
    val overseasMessage: MutableLiveData<String> = MutableLiveData<String>()
    val tooFar: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    val walkingIcon: MutableLiveData<Int> = MutableLiveData<Int>()

    init {
        // reset sets walkingIcon to 0, not back to this drawable.
        walkingIcon.value = R.drawable.icon_walking
    }

    fun reset() {
        // Unlike cancel, cancelChildren leaves job active, so requestLocation can still launch
        // after a reset.
        job.cancelChildren()

        // reset leaves displayAddress, selectedDate, selectedTime, timeAdapter, timeItems and
        // locationRefreshed holding their current values.
        locationUnavailable.value = false
        gpsDisabled.value = false
        regionChanged.value = false

        poiDistanceModel.value = null;
        takeAwayDataTimeModel.value = null;

        poiModel.value = null;
        // -1 marks that no id is set. DistanceFetchCoroutine reads a null id as 0, but it
        // reads -1 as -1.
        regionId.value = -1;
        cacheId.value = -1;

        dateAdapter.value = null;
        dateItems.value = null;
        dateCount.value = 0
        timeSlotCount.value = 0;

        isFetching.value = false;
        showLocationMessage.value = false;

        distanceMessage.value = null;
        overseasMessage.value = null;
        tooFar.value = false;

        walkingIcon.value = 0;
    }

    fun requestLocation(context: Context) {
        // This is set before the launch, and either a DistanceFetchCoroutine callback or reset
        // sets it back to false.
        isFetching.value = true
        scope.launch {
            withContext(Dispatchers.IO) {
                // Here this is the IO scope from withContext, which run passes on to
                // getPoiDistance, and the launch finishes only when run resumes.
                DistanceFetchCoroutine(this@S2OTimePickerViewModel, context).run(this)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // This cancels job itself, so any coroutine launched in scope afterwards is cancelled at
        // once.
        scope.cancel()
    }
}
