/*
 * Keeps MixPanel analytics records in memory, one per merchant, country, city and cue name, and
 * stores them as a JSON array in a request file. Records first enter a queue and are then moved
 * into a map, and the whole map is rewritten to the file on an IO coroutine while the caller waits
 * through runBlocking. The map is loaded from the file when it is first used. Until it is loaded,
 * addMixPanelDataToFile only remembers the record and returns false. Adding and preparing a sync
 * both return false while a read/write or a sync is in progress, and read/write status changes are
 * sent to mixPanelEventManager listeners. Preparing a sync stamps the records, merges them with
 * any leftover to-sync file, writes them out, empties the map and passes the JSON to a callback.
 */
package com.sylatix.sonic.analytics.mixpanel

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sylatix.sonic.analytics.mixpanel.model.MixPanel
import com.sylatix.sonic.model.SonicMerchant
import com.sylatix.sonic.observers.EventManager
import com.sylatix.sonic.observers.ThreadStatus
import com.sylatix.sonic.utils.FileDirUtils
import com.sylatix.sonic.utils.SingletonHolder
import com.sylatix.sonic.utils.Utils
import com.sylatix.sonic.utils.calendar.CalendarPart
import java.util.Calendar
import java.util.Date
import java.util.LinkedList
import java.util.Queue
import java.util.TimeZone
import java.util.UUID
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * The constructor runs the init block, which reads the request file before returning, so the call
 * that creates the instance waits on disk IO.
 */
class MixPanelFileHandling private constructor(private val context: Context) {
    private val ioCoroutineDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Records waiting to be merged into the map, in arrival order. addToTheQueue and
     * extractMixPanelFromQueueToMap use it under synchronized(this).
     */
    private val mixPanelQueue: Queue<MixPanel> = LinkedList()
    @Volatile
    private var mixPanelMapOrNull: MutableMap<String, MixPanel>? = null
    /**
     * Throws UninitializedPropertyAccessException while the map is not loaded, so public methods
     * check mixPanelMapOrNull before using it.
     */
    val mixPanelMap: MutableMap<String, MixPanel>
        get() = mixPanelMapOrNull ?: throw UninitializedPropertyAccessException("")

    /**
     * Reading a notNull delegate before its first assignment throws, so init must call
     * updateThreadStatus before invokeMixPanelListFromFile reads this flag.
     */
    private var isMixPanelFileReadWriteInProgress by Delegates.notNull<Boolean>()
    var isMixPanelAnalyticsSyncInProgress: Boolean = false
        private set

    /**
     * The last record passed to addMixPanelDataToFile that has not reached the queue yet.
     * addToTheQueue clears it, and the end of a sync preparation queues it if it is still set.
     */
    private var lastMixPanelNeedToAddInQueue: MixPanel? = null

    @Volatile
    var mixPanelEventManager: EventManager<ThreadStatus>
        private set

    init {
        // Assigned first because updateThreadStatus, called next, notifies through it.
        mixPanelEventManager = EventManager(
            "mix_panel_file"
        )
        updateThreadStatus(
            isReadWriteInProgress = false,
            threadStatus = ThreadStatus.NOT_INITIALIZED
        )

        lastMixPanelNeedToAddInQueue = null
        isMixPanelAnalyticsSyncInProgress = false
        invokeMixPanelListFromFile()
    }

    private fun invokeMixPanelListFromFile() {
        // The file is loaded only once: a loaded map or a running read/write skips the load.
        if (mixPanelMapOrNull == null) {
            if (!isMixPanelFileReadWriteInProgress) {
                // runBlocking waits for its launched child, so this returns only after the file
                // has been read and the map set. The read itself runs on Dispatchers.IO while the
                // calling thread is blocked.
                runBlocking {
                    launch {
                        threadForInvokeMixPanelListFromFile()
                    }
                }
            }
        }
    }

    // Sync is required when:
    //1. properties cue version diff for sync
    //2. properties sdk version diff for sync
    //3. the next month or quarter after the earliest start time has begun
    fun isSyncToAnalyticsRequired(
        frequencyToSyncCalendarPart: CalendarPart,
        sonicMerchant: SonicMerchant,
        cueName: String,
        cueVersion: String?
    ): Boolean {
        // May load the file first, so the check below sees the stored records.
        invokeMixPanelListFromFile()
        if (
            mixPanelMapOrNull == null ||
            mixPanelMap.isEmpty()
        ) {
            return false
        }
        val mixPanelMapKey = getUniqueMixPanelMapKey(
            merchantId = sonicMerchant.merchantId,
            country = sonicMerchant.countryCode,
            city = sonicMerchant.city,
            cueName = cueName
        )

        // For example, merchant "m1", country "US", null city and cue "intro" give the key
        // "m1_US_null_intro". If nothing is stored under that key, no sync is required.
        val mixPanel = mixPanelMap[mixPanelMapKey] ?: return false
        // A null or empty cueVersion never triggers the cue check. The stored sdkVersion is
        // compared with the literal "1.4.0".
        val cueVersionExist = !cueVersion.isNullOrEmpty()
        val isCueVersionNotSame = mixPanel.properties.cueVersion != cueVersion
        val isSdkVersionNotSame = "1.4.0" != mixPanel.properties.sdkVersion

        // The date check uses the earliest startTime across the whole map, not just this key's
        // record.
        if (
            (cueVersionExist && isCueVersionNotSame) ||
            isSdkVersionNotSame ||
            isSyncRequiredBasedOnMonthOrQuarter(frequencyToSyncCalendarPart)
        ) {
            return true
        }
        return false
    }

    fun addMixPanelDataToFile(mixPanel: MixPanel): Boolean {
        // Set first. If the map is not loaded and false is returned, this field is the only place
        // the record is kept until a sync preparation queues it.
        lastMixPanelNeedToAddInQueue = mixPanel
        if (mixPanelMapOrNull == null) {
            // Loads the file but does not queue this record, and the caller gets false.
            invokeMixPanelListFromFile()
            return false
        }
        // The record is queued even when the class is busy, so it waits in the queue for the next
        // merge.
        addToTheQueue(mixPanel = mixPanel)
        if (!isMixPanelAnalyticsSyncInProgress &&
            !isMixPanelFileReadWriteInProgress
        ) {
            // Moves every queued record, including those left by earlier busy calls, into the map
            // before the whole map is written.
            extractMixPanelFromQueueToMap()
            runBlocking {
                launch {
                    threadForAddMixPanelDataToFile()
                }
            }
            // True means the file has already been written, because runBlocking waited for the
            // write.
            return true
        }
        // When busy, the record stays queued until the next successful add or sync preparation
        // merges it, and listeners get OPERATION_IN_PROGRESS.
        mixPanelEventManager.notify(
            "mix_panel_file",
            ThreadStatus.OPERATION_IN_PROGRESS
        )
        return false
    }

    fun prepareSyncFileToMixPanelAnalytics(callback: (String) -> Unit): Boolean {
        if (
            isMixPanelFileReadWriteInProgress || isMixPanelAnalyticsSyncInProgress
        ) {
            return false
        }
        // The flag is set before the queue is drained, so an add called meanwhile only queues its
        // record.
        isMixPanelAnalyticsSyncInProgress = true
        extractMixPanelFromQueueToMap()
        runBlocking {
            launch {
                threadForPrepareToSyncFileToMixPanelAnalytics(
                    callback = callback
                )
            }
        }
        // By the time true is returned, the callback has already run, because runBlocking waited
        // for the launched work.
        return true
    }

    fun getUniqueMixPanelMapKey(
        merchantId: String,
        country: String,
        city: String?,
        cueName: String
    ): String {
        // A null city is written as the text "null" in the key.
        return merchantId + "_" + country + "_" + (city ?: "null") + "_" + cueName
    }

    fun deleteSyncedFile() {
        // Until this file is deleted, each sync preparation reads its entries and appends them to
        // the new batch.
        val rawRequestFilePath = FileDirUtils.getMixPanelRequestToSyncFilePath(context)
        FileDirUtils.deleteFile(rawRequestFilePath)
    }

    /**
     * Renames the MixPanel request file to the to-sync file and returns the to-sync file path.
     */
    private fun renameFileToSync(): String {
        // After the rename, nothing remains at the request path. The map is emptied right after,
        // so the next add writes a request file holding only records added after this sync.
        val destination = FileDirUtils.getMixPanelRequestToSyncFilePath(context)
        val source = FileDirUtils.getMixPanelRequestFilePath(context)
        FileDirUtils.renameFile(source, destination)
        return destination
    }

    private fun isSyncRequiredBasedOnMonthOrQuarter(
        frequencyToSyncCalendarPart: CalendarPart
    ): Boolean {
        // An empty map, or a smallest startTime that is null, means no sync is required.
        val earliestDate = getEarliestDateOfAll() ?: return false

        //get earliest date as calendar
        val fromCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        fromCalendar.time = Utils.convertFormattedToDate(earliestDate)
        // Both calendars are in UTC with the time of day removed, so the comparison below is by
        // whole days.
        Utils.removeTimeFromCalendar(fromCalendar)

        //get current date as calendar
        val currentCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        currentCalendar.time = Date(Utils.getCurrentTimestampInUtc())
        Utils.removeTimeFromCalendar(currentCalendar)

        val toCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // Any CalendarPart other than QUARTER uses the monthly boundary.
        when (frequencyToSyncCalendarPart) {
            CalendarPart.QUARTER -> {
                toCalendar.time = Utils.getNextQuarterDayOneFromTheDate(fromCalendar).time
            }

            else -> {
                toCalendar.time = Utils.getNextMonthDayOneFromTheDate(fromCalendar).time
            }
        }

        // before() is false when today equals the boundary, so a sync becomes required on the
        // boundary day itself.
        if (currentCalendar.before(toCalendar)) {
            // check not required
            return false
        } else {
            // check required
            return true
        }
    }

    private fun getEarliestDateOfAll(): String? {
        // Picks the entry with the smallest startTime string by compareValues, which puts null
        // before any string. An empty map gives null.
        return mixPanelMap.entries.minWithOrNull { o1, o2 ->
            compareValues(o1.value.properties.startTime, o2.value.properties.startTime)
        }?.component2()?.properties?.startTime
    }

    private fun readFromFileAndAssignToMap(
        mixPanelFileContents: String
    ) {
        // Any parse or Gson failure is printed and ignored, and records added before the failure
        // stay in the map.
        try {
            val jsonElement = JsonParser.parseString(mixPanelFileContents)
            // Anything other than a JSON array adds nothing, and elements that are not objects are
            // skipped.
            if (jsonElement.isJsonArray) {
                val jsonArray = jsonElement.asJsonArray
                for (i in 0 until jsonArray.size()) {
                    val jsonElementInList = jsonArray[i]
                    if (jsonElementInList.isJsonObject) {
                        val mixPanel: MixPanel = convertJsonToMixPanel(
                            mixPanelJson = jsonElementInList.asJsonObject
                        )
                        // A later element with the same key replaces an earlier one.
                        mixPanelMap[
                            getUniqueMixPanelMapKey(
                                mixPanel.properties.merchantId,
                                mixPanel.properties.country,
                                mixPanel.properties.city,
                                mixPanel.properties.cueName
                            )
                        ] = mixPanel
                    }
                }
            }
            Log.i(
                "MixPanelFileHandling", "file.json contains " + mixPanelMap.size
                        + " MixPanel objects"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addToTheQueue(mixPanel: MixPanel) {
        // Uses the same lock as extractMixPanelFromQueueToMap, so a record is not added while the
        // queue is being drained.
        synchronized(this) {
            mixPanelQueue.add(mixPanel)
            lastMixPanelNeedToAddInQueue = null
        }
    }

    private fun extractMixPanelFromQueueToMap() {
        // moves queued items into the map under the lock
        synchronized(this) {
            val iterator = mixPanelQueue.iterator()
            while (iterator.hasNext()) {
                val mixPanel: MixPanel = iterator.next()
                // A queued record replaces any loaded or earlier record with the same key, so each
                // key keeps only the newest record. The queue is emptied as it goes.
                mixPanelMap[
                    getUniqueMixPanelMapKey(
                        merchantId = mixPanel.properties.merchantId,
                        country = mixPanel.properties.country,
                        city = mixPanel.properties.city,
                        cueName = mixPanel.properties.cueName
                    )
                ] = mixPanel
                iterator.remove()
            }
        }
    }

    private fun addInsertIdAndTimeToAllMixPanel() {
        // The same timestamp and UUID go to every record in the batch. The records are changed in
        // place, so the JSON built next contains the stamped values.
        val eventTime = Utils.getCurrentTimestampInUtc()
        val insertId =
            UUID.randomUUID().toString()
        mixPanelMap.forEach {
            it.value.properties.insertId = insertId
            it.value.properties.time = eventTime
        }

    }

    private fun writeToFile(
        fileLocation: String,
        mixPanelJsonArrayString: String
    ) {
        FileDirUtils.writeToFile(
            content = mixPanelJsonArrayString,
            fileLocation = fileLocation
        )
    }

    private fun convertJsonToMixPanel(mixPanelJson: JsonObject): MixPanel {
        return Gson().fromJson(mixPanelJson, MixPanel::class.java)
    }

    private fun convertMixPanelListToJsonString(mixPanelList: List<MixPanel>): String {
        return Gson().toJson(mixPanelList)
    }

    /**
     * Each IO coroutine calls this with true when it starts and false when it ends. The flag is
     * updated before listeners are notified.
     */
    private fun updateThreadStatus(
        isReadWriteInProgress: Boolean,
        threadStatus: ThreadStatus
    ) {
        isMixPanelFileReadWriteInProgress = isReadWriteInProgress
        mixPanelEventManager.notify(
            "mix_panel_file",
            threadStatus
        )
    }

    /**
     * Writes all MixPanel objects of the map as a JSON array to the MixPanel request file
     * on the IO dispatcher.
     */
    private suspend fun threadForAddMixPanelDataToFile() {
        withContext(ioCoroutineDispatcher) {
            updateThreadStatus(
                isReadWriteInProgress = true,
                threadStatus = ThreadStatus.OPERATION_IN_PROGRESS
            )
            val rawRequestFilePath = FileDirUtils.getMixPanelRequestFilePath(context)
            // The whole map is serialized, not only the new record, so the file holds every record
            // in the map.
            writeToFile(
                fileLocation = rawRequestFilePath,
                mixPanelJsonArrayString = convertMixPanelListToJsonString(mixPanelMap.values.toList())
            )
            updateThreadStatus(
                isReadWriteInProgress = false,
                threadStatus = ThreadStatus.INITIALIZED
            )
        }
    }

    private suspend fun threadForInvokeMixPanelListFromFile() {
        withContext(ioCoroutineDispatcher) {
            updateThreadStatus(
                isReadWriteInProgress = true,
                threadStatus = ThreadStatus.OPERATION_IN_PROGRESS
            )
            val rawRequestFilePath = FileDirUtils.getMixPanelRequestFilePath(context)
            val mixPanelFileContents = FileDirUtils.readFromFile(
                fileLocation = rawRequestFilePath
            )
            // The map is set before parsing because readFromFileAndAssignToMap writes through
            // mixPanelMap, whose getter throws while the field is null. A missing file leaves the
            // map empty.
            mixPanelMapOrNull = mutableMapOf()
            mixPanelFileContents?.let {
                readFromFileAndAssignToMap(
                    mixPanelFileContents = it
                )
            }
            updateThreadStatus(
                isReadWriteInProgress = false,
                threadStatus = ThreadStatus.INITIALIZED
            )
        }
    }

    private suspend fun threadForPrepareToSyncFileToMixPanelAnalytics(
        callback: (String) -> Unit
    ) {
        withContext(ioCoroutineDispatcher) {
            updateThreadStatus(
                isReadWriteInProgress = true,
                threadStatus = ThreadStatus.OPERATION_IN_PROGRESS
            )
            addInsertIdAndTimeToAllMixPanel()

            // Holds the stamped map records as a JSON array, and the older to-sync entries are
            // appended to it below.
            val currentTimestamp =
                JsonParser.parseString(convertMixPanelListToJsonString(mixPanelMap.values.toList()))
            val mixPanelJsonArrayString =
                FileDirUtils.readFromFile(FileDirUtils.getMixPanelRequestToSyncFilePath(context))
            mixPanelJsonArrayString?.let {
                try {
                    val element = JsonParser.parseString(it)
                    // Entries from a to-sync file that has not been deleted are appended after the
                    // new ones. Contents that cannot be parsed are printed and ignored.
                    if (element.isJsonArray && !element.asJsonArray.isEmpty) {
                        currentTimestamp.asJsonArray.addAll(element.asJsonArray)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The merged array is then written at the to-sync path returned by the rename.
            val rawRequestToSyncFilePath = renameFileToSync() // rename to sync file
            writeToFile(
                fileLocation = rawRequestToSyncFilePath,
                mixPanelJsonArrayString = currentTimestamp.toString()
            )
            // The records now in the to-sync file are dropped from memory, and the next
            // request-file write starts from this empty map.
            mixPanelMapOrNull = mutableMapOf()
            // A record that addMixPanelDataToFile could not queue, because the map was not loaded,
            // is queued here and merged on the next add or preparation.
            lastMixPanelNeedToAddInQueue?.let {
                mixPanelQueue.add(it)
            }
            lastMixPanelNeedToAddInQueue = null
            isMixPanelAnalyticsSyncInProgress = false
            updateThreadStatus(
                isReadWriteInProgress = false,
                threadStatus = ThreadStatus.READY_FOR_SYNC
            )
            // Runs on the IO dispatcher while the caller of prepareSyncFileToMixPanelAnalytics is
            // still blocked. It receives the same JSON that was written to the to-sync file.
            callback(currentTimestamp.toString())
        }


    }

    /** Shared instance held by the singleton holder, so that the queue and map
     * are kept for all callers
     */
    companion object : SingletonHolder<MixPanelFileHandling, Context>(::MixPanelFileHandling)
}
