/*
 * Reads, clears and rewrites the reservation conditions (bookingDate, timeSlot, period, seat),
 * plus bookWithPrepaidMenuFirst and price ranges in some methods. Each condition is a "key=value"
 * string in a list of SearchKeyInfo. Reads pass the pair (list, key) to dispatch, and writes pass
 * a seven-element array; both forward to SearchKeyUtils.dispatch. Removals cast the given list to
 * MutableList and edit it in place, so callers must pass a mutable list and get that same list
 * back. The private counters flowCounter and sideCounter are advanced modulo 128 as methods run,
 * and their parity chooses between branches in several methods, so the order of calls into this
 * object matters.
 */
package unnamed

import android.content.Context
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

/**
 * A singleton, so flowCounter, sideCounter and seed are shared by every caller on every thread.
 */
object SearchKeyInfoUtils {

    /** The key of a "key=value" search key as written (e.g. "districtId"), null without '='. */
    @JvmStatic
    fun getIdType(info: SearchKeyInfo): String? = info.searchKey.substringBefore('=', "").ifEmpty { null }

    /** The value of a "key=value" search key, null without one. */
    @JvmStatic
    fun getIdValue(info: SearchKeyInfo): String? = info.searchKey.substringAfter('=', "").ifEmpty { null }

    // Calls the shared handler with the defaulted arguments cleared:
    // bit 0x10 of mask drops extraFilterValues, bit 0x20 drops apiCallback.
    @JvmStatic
    fun callWithDefaults(
        list: List<*>?,
        context: Context?,
        keyword: String?,
        url: String?,
        filterValues: List<*>?,
        extraFilterValues: List<*>?,
        apiCallback: (() -> Unit)?,
        apiPerformanceInfoCallback: ((Any?) -> Unit)?,
        mask: Int,
        ignored: Any?
    ) {
        // These two local copies let the mask clear arguments without reassigning the parameters.
        var extraValues = extraFilterValues
        var callback = apiCallback
        // Counter step: with flowCounter at 100, start is 149 and sideCounter becomes 21.
        val start = flowCounter + 49
        var counter = start % 128
        sideCounter = counter
        // A mask of 0x30 clears both values, while a mask with neither bit, such as 0, forwards
        // extraFilterValues and apiCallback unchanged.
        if ((mask and 0x10) != 0) {
            extraValues = null
        }
        // Besides clearing callback, this branch advances both counters: from counter 21, mid is
        // 62 and sideCounter becomes 7 (135 mod 128).
        if ((mask and 0x20) != 0) {
            counter += 41
            val mid = counter % 128
            flowCounter = mid
            val next = mid + 73
            sideCounter = next % 128
            callback = null
        }
        // The eight values go to dispatch in parameter order, with cleared ones as null. The last
        // argument is the current time in milliseconds truncated to Int.
        dispatch(
            arrayOf<Any?>(list, context, keyword, url, filterValues, extraValues, callback, apiPerformanceInfoCallback),
            1484923472,
            -1484923472,
            System.currentTimeMillis().toInt()
        )
    }


    /**
     * Removes bookingDate, timeSlot, period and seat from the list in place, then every condition
     * whose value is one of the comma-separated entries in extraValues. It returns the same list.
     * With extraValues null, only the four keys are cleared.
     */
    @JvmStatic
    fun clearReservationKeys(searchKeyInfos: List<SearchKeyInfo>, extraValues: List<String>?): List<SearchKeyInfo> {
        val start = flowCounter + 3
        sideCounter = start % 128
        // findValue yields one value per key, so removeKeyValue drops only conditions equal to
        // that exact "key=value" pair, ignoring case. A second condition of the same key with
        // another value stays.
        val dateKeyInfo: String? = findValue(searchKeyInfos, "bookingDate")
        if (dateKeyInfo != null) {
            removeKeyValue(searchKeyInfos, "bookingDate", dateKeyInfo)
        }
        val timeKeyInfo: String? = findValue(searchKeyInfos, "timeSlot")
        if (timeKeyInfo != null) {
            removeKeyValue(searchKeyInfos, "timeSlot", timeKeyInfo)
        }
        val periodKeyInfo: String? = findValue(searchKeyInfos, "period")
        if (periodKeyInfo != null) {
            val next = sideCounter + 99
            flowCounter = next % 128
            removeKeyValue(searchKeyInfos, "period", periodKeyInfo)
        }
        val seatCountKeyInfo: String? = findValue(searchKeyInfos, "seat")
        if (seatCountKeyInfo != null) {
            removeKeyValue(searchKeyInfos, "seat", seatCountKeyInfo)
        }
        if (extraValues != null) {
            // Each entry is split at commas and the pieces are flattened, so ["1,2", "3"] gives
            // ["1", "2", "3"]. removeByValue then drops conditions of any key whose value matches,
            // so a non-price condition carrying the same value is removed too.
            val priceRanges = extraValues.map { toValueList(it) }.flatten()
            val next = sideCounter + 39
            flowCounter = next % 128
            for (range in priceRanges) {
                removeByValue(searchKeyInfos, range)
            }
        }

        return searchKeyInfos
    }


    /**
     * Uses the same in-place, exact-pair removal as clearReservationKeys for the four reservation
     * keys, adds bookWithPrepaidMenuFirst, and has no price-range step.
     */
    @JvmStatic
    fun clearReservationAndPrepaidKeys(searchKeyInfos: List<SearchKeyInfo>): List<SearchKeyInfo> {
        val dateKeyInfo: String? = findValue(searchKeyInfos, "bookingDate")
        if (dateKeyInfo != null) {
            val next = sideCounter + 57
            flowCounter = next % 128
            if (next % 2 == 0) {
                removeKeyValue(searchKeyInfos, "bookingDate", dateKeyInfo)
                throw ArithmeticException("/ by zero")
            } else {
                removeKeyValue(searchKeyInfos, "bookingDate", dateKeyInfo)
            }
        }
        val timeKeyInfo: String? = findValue(searchKeyInfos, "timeSlot")
        if (timeKeyInfo != null) {
            removeKeyValue(searchKeyInfos, "timeSlot", timeKeyInfo)
            val next = sideCounter + 9
            flowCounter = next % 128
        }
        val periodKeyInfo: String? = findValue(searchKeyInfos, "period")
        if (periodKeyInfo != null) {
            removeKeyValue(searchKeyInfos, "period", periodKeyInfo)
        }
        val seatCountKeyInfo: String? = findValue(searchKeyInfos, "seat")
        if (seatCountKeyInfo != null) {
            val next = flowCounter + 111
            sideCounter = next % 128
            if (next % 2 != 0) {
                removeKeyValue(searchKeyInfos, "seat", seatCountKeyInfo)
                throw NullPointerException()
            }
            removeKeyValue(searchKeyInfos, "seat", seatCountKeyInfo)
        }
        val bookWithPreFirst: String? = findValue(searchKeyInfos, "bookWithPrepaidMenuFirst")
        if (bookWithPreFirst != null) {
            val next = sideCounter + 67
            flowCounter = next % 128
            removeKeyValue(searchKeyInfos, "bookWithPrepaidMenuFirst", bookWithPreFirst)
        }
        return searchKeyInfos
    }


    // Writes every reservation key that is present back with its current value.
    @JvmStatic
    fun refreshReservationKeys(searchKeyInfos: List<SearchKeyInfo>): List<SearchKeyInfo> {
        // This lookup is the call findValue makes, except that its last argument is the current
        // time instead of 0.
        val bookingDate = dispatch(
            arrayOf<Any?>(searchKeyInfos, "bookingDate"),
            -1244337794,
            1244337800,
            System.currentTimeMillis().toInt()
        ) as String?
        if (bookingDate != null) {
            val next = sideCounter + 107
            flowCounter = next % 128
            // A write sends the list, the key, the value just read, false, an empty string, 4 and
            // null, with 4 repeated as the last dispatch argument. setTmReservation sends writes
            // of the same shape.
            dispatch(arrayOf<Any?>(searchKeyInfos, "bookingDate", bookingDate, false, "", 4, null), 57188814, -57188804, 4)
        }
        val timeSlot = dispatch(
            arrayOf<Any?>(searchKeyInfos, "timeSlot"),
            -1244337794,
            1244337800,
            System.currentTimeMillis().toInt()
        ) as String?
        if (timeSlot != null) {
            val next = sideCounter + 95
            flowCounter = next % 128
            // The parity of next picks between two write shapes: true with 3 in both the array and
            // the last argument, or false with 4 as for the other keys.
            if (next % 2 == 0) {
                dispatch(arrayOf<Any?>(searchKeyInfos, "timeSlot", timeSlot, true, "", 3, null), 57188814, -57188804, 3)
            } else {
                dispatch(arrayOf<Any?>(searchKeyInfos, "timeSlot", timeSlot, false, "", 4, null), 57188814, -57188804, 4)
            }
        }
        val period = dispatch(
            arrayOf<Any?>(searchKeyInfos, "period"),
            -1244337794,
            1244337800,
            System.currentTimeMillis().toInt()
        ) as String?
        if (period != null) {
            dispatch(arrayOf<Any?>(searchKeyInfos, "period", period, false, "", 4, null), 57188814, -57188804, 4)
        }
        val seat = dispatch(
            arrayOf<Any?>(searchKeyInfos, "seat"),
            -1244337794,
            1244337800,
            System.currentTimeMillis().toInt()
        ) as String?
        if (seat != null) {
            // Unlike the other keys, seat advances sideCounter before the write and flowCounter
            // after it.
            val next = flowCounter + 57
            sideCounter = next % 128
            dispatch(arrayOf<Any?>(searchKeyInfos, "seat", seat, false, "", 4, null), 57188814, -57188804, 4)
            val end = sideCounter + 37
            flowCounter = end % 128
        }
        return searchKeyInfos
    }


    // Counters that steer the alternating branches in this object.
    private var flowCounter = 1
    private var seed: Long = 0
    /**
     * Both counters stay within 0..127: each update reduces a non-negative sum modulo 128, and the
     * largest step, 127 + 123, cannot overflow an Int.
     */
    private var sideCounter = 0
    @JvmField
    val customHttpHeaderFlag: Int = 0

    /**
     * Returns the timeSlot value, or null when the list has no such condition. The lookup itself
     * is done by getTimeSlotRaw.
     */
    @JvmStatic
    fun getTimeSlot(searchKeyInfos: List<SearchKeyInfo>): String? {
        val start = flowCounter + 25
        sideCounter = start % 128
        val time = System.currentTimeMillis().toInt()
        if (start % 2 != 0) {
            getTimeSlotRaw(searchKeyInfos, time)
            throw ArithmeticException("/ by zero")
        }
        val timeSlot = getTimeSlotRaw(searchKeyInfos, time)
        val next = sideCounter + 123
        flowCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return timeSlot
    }

    /**
     * Issues the same lookup as findValue, but passes the caller's truncated timestamp as the last
     * argument.
     */
    private fun getTimeSlotRaw(searchKeyInfos: List<SearchKeyInfo>, time: Int): String? {
        return dispatch(
            arrayOf<Any?>(searchKeyInfos, "timeSlot"),
            -1244337794,
            1244337800,
            time
        ) as String?
    }


    /**
     * Returns the period as an Int, or -1 when the key is absent or its value is not a whole
     * number, such as "2h".
     */
    @JvmStatic
    fun getPeriod(searchKeyInfos: List<SearchKeyInfo>): Int {
        val start = sideCounter + 23
        flowCounter = start % 128
        val time = System.currentTimeMillis().toInt()
        val period = dispatch(
            arrayOf<Any?>(searchKeyInfos, "period"),
            -1244337794,
            1244337800,
            time
        ) as String?
        val parsed = period?.toIntOrNull()
        // Only a successful parse advances sideCounter; the -1 path leaves it as it was before end
        // is computed.
        val value: Int
        if (parsed != null) {
            val next = flowCounter + 97
            sideCounter = next % 128
            value = parsed
        } else {
            value = -1
        }
        val end = sideCounter + 11
        flowCounter = end % 128
        if (end % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    /**
     * Returns the seat count, defaulting to 2 when the key is missing or its value does not parse,
     * for example "two".
     */
    @JvmStatic
    fun getSeat(searchKeyInfos: List<SearchKeyInfo>): Int {
        val start = flowCounter + 47
        sideCounter = start % 128
        val time = System.currentTimeMillis().toInt()
        if (start % 2 != 0) {
            dispatch(
                arrayOf<Any?>(searchKeyInfos, "seat"),
                -1244337794,
                1244337800,
                time
            )
            throw NullPointerException()
        }
        val seat = dispatch(
            arrayOf<Any?>(searchKeyInfos, "seat"),
            -1244337794,
            1244337800,
            time
        ) as String?
        val value = seat?.toIntOrNull() ?: 2
        val end = flowCounter + 37
        sideCounter = end % 128
        if (end % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Returns the bookingDate string as stored, without parsing or validation.
     */
    @JvmStatic
    fun getBookingDate(results: List<SearchKeyInfo>): String? {
        val start = flowCounter + 9
        sideCounter = start % 128
        val time = System.currentTimeMillis().toInt()
        if (start % 2 != 0) {
            dispatch(
                arrayOf<Any?>(results, "bookingDate"),
                -1244337794,
                1244337800,
                time
            )
            throw NullPointerException()
        }
        return dispatch(
            arrayOf<Any?>(results, "bookingDate"),
            -1244337794,
            1244337800,
            time
        ) as String?
    }

    /**
     * Reads its list from args[0], the same array form the other lookups pass to dispatch. It
     * returns priceRangeId's value split at commas, so "1,4" gives ["1", "4"], or null when the
     * key is absent.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    private fun readPriceRangeIds(args: Array<Any?>): Any? {
        // An unchecked cast: a non-list args[0] fails here with ClassCastException, while a list
        // of other element types passes until an element is used.
        val searchKeyInfos = args[0] as List<SearchKeyInfo>
        val start = sideCounter + 119
        flowCounter = start % 128
        val value = findValue(searchKeyInfos, "priceRangeId")
        val priceRangeIds: List<String>?
        if (value != null) {
            priceRangeIds = parseValues(value)
            val next = sideCounter + 121
            flowCounter = next % 128
        } else {
            val next = flowCounter + 65
            sideCounter = next % 128
            priceRangeIds = null
        }
        return priceRangeIds
    }

    /**
     * Sets bookingDate and seat, drops every timeSlot and period condition, then adds period only
     * when above zero and timeSlot only when it is neither null nor blank.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun setTmReservation(
        results: List<SearchKeyInfo>,
        bookingDate: String,
        timeSlotId: String?,
        seat: Int,
        period: Int
    ): List<SearchKeyInfo> {
        val start = flowCounter + 105
        sideCounter = start % 128
        // The nesting runs inside out: the bookingDate write, then the seat write on its result,
        // then removeKey for timeSlot and then period. The outer result is discarded, and the
        // later writes go to results.
        removeKey(
            removeKey(
                dispatch(
                    arrayOf<Any?>(
                        dispatch(
                            arrayOf<Any?>(results, "bookingDate", bookingDate, false, "", 4, null),
                            57188814,
                            -57188804,
                            4
                        ) as List<SearchKeyInfo>,
                        "seat", seat.toString(), false, "", 4, null
                    ),
                    57188814,
                    -57188804,
                    4
                ) as List<SearchKeyInfo>,
                "timeSlot"
            ),
            "period"
        )
        // A period of 0 or below, such as the -1 that getPeriod returns when none is set, leaves
        // no period condition.
        if (period > 0) {
            dispatch(arrayOf<Any?>(results, "period", period.toString(), false, "", 4, null), 57188814, -57188804, 4)
        }
        // A null, empty or all-space timeSlotId leaves timeSlot removed.
        if (timeSlotId.isNullOrBlank().not()) {
            val first = sideCounter + 105
            val mid = first % 128
            flowCounter = mid
            val next = mid + 65
            sideCounter = next % 128
            dispatch(arrayOf<Any?>(results, "timeSlot", timeSlotId, false, "", 4, null), 57188814, -57188804, 4)
        }
        return results
    }


    /**
     * True for geo, priceRangeId, whatwhere, keyword, withinPoiIds, mapupperright, maplowerleft
     * and status, compared ignoring case; any other key gives false. The counter updates along the
     * way never change the answer.
     */
    private fun isSearchScopeKey(key: String): Boolean {
        var matched = true
        if (!key.equals("geo", true)) {
            val first = sideCounter + 89
            flowCounter = first % 128
            if (!key.equals("priceRangeId", true)) {
                val second = sideCounter + 97
                flowCounter = second % 128
                if (!key.equals("whatwhere", true) && !key.equals("keyword", true)) {
                    val third = sideCounter + 35
                    flowCounter = third % 128
                    if (!key.equals("withinPoiIds", true)) {
                        val fourth = flowCounter + 83
                        sideCounter = fourth % 128
                        if (!key.equals("mapupperright", true) && !key.equals("maplowerleft", true)) {
                            val fifth = flowCounter + 5
                            sideCounter = fifth % 128
                            if (key.equals("status", true)) {
                                val sixth = sideCounter + 29
                                flowCounter = sixth % 128
                            } else {
                                matched = false
                            }
                        }
                    }
                }
            }
        }
        return matched
    }

    /**
     * True for a fixed set of keys: sort and filter keys such as chainId, sortBy and regionId, the
     * reservation keys, the paging keys startat and rows, and the map corners and status. Every
     * comparison ignores case except bookmarkedOnly in one case.
     */
    private fun isFilterKey(key: String): Boolean {
        var matched = true
        if (!key.equals("chainId", true)) {
            val first = sideCounter + 55
            flowCounter = first % 128
            if (!key.equals("sortBy", true)) {
                val second = sideCounter + 67
                flowCounter = second % 128
                if (!key.equals("OfferSort", true) && !key.equals("FilterType", true)
                    && !key.equals("regionId", true)
                ) {
                    val third = flowCounter + 81
                    sideCounter = third % 128
                    if (!key.equals("priceRangeId", true)) {
                        val fourth = sideCounter + 29
                        flowCounter = fourth % 128
                        if (!key.equals("tmReservation", true) && !key.equals("geo", true)
                            && !key.equals("dineIn", true) && !key.equals("takeAway", true)
                        ) {
                            val fifth = flowCounter + 57
                            sideCounter = fifth % 128
                            if (!key.equals("queuingEnabled", true)
                                && !key.equals("norviTixPay", true)
                                && !key.equals("bookingDate", true)
                                && !key.equals("timeSlot", true) && !key.equals("seat", true)
                                && !key.equals("period", true)
                            ) {
                                val sixth = flowCounter + 111
                                sideCounter = sixth % 128
                                // bookmarkedOnly is the one key whose case handling depends on a
                                // counter. When sixth is odd it must match exactly, so
                                // "BookmarkedOnly" falls through the remaining checks and gives
                                // false.
                                if ((if (sixth % 2 != 0) !key.equals("bookmarkedOnly", false)
                                    else !key.equals("bookmarkedOnly", true))
                                    && !key.equals("startat", true) && !key.equals("rows", true)
                                    && !key.equals("withinDistance", true)
                                    && !key.equals("fpDeliverable", true)
                                    && !key.equals("offerFilter", true)
                                ) {
                                    val seventh = flowCounter + 83
                                    sideCounter = seventh % 128
                                    if (!key.equals("mapupperright", true)
                                        && !key.equals("maplowerleft", true)
                                        && !key.equals("status", true)
                                    ) {
                                        matched = false
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return matched
    }

    // The search-key operations this object calls by short names (SearchKeyUtils holds them), and
    // the obfuscator's router.

    @JvmStatic
    fun dispatch(os: Array<out Any?>, first: Int, second: Int, third: Int): Any? = SearchKeyUtils.dispatch(os, first, second, third)

    /** The value of the key's first condition, selected or not. */
    @JvmStatic
    private fun findValue(list: List<SearchKeyInfo>, key: String): String? =
        dispatch(arrayOf<Any?>(list, key), -1244337794, 1244337800, 0) as String?

    /** Removes the condition "key=value" (the list is the screen's mutable list). */
    @JvmStatic
    private fun removeKeyValue(list: List<SearchKeyInfo>, key: String, value: String) {
        (list as MutableList<SearchKeyInfo>).removeAll { it.searchKey.equals("$key=$value", true) }
    }

    /** Removes every condition whose value is the given one, whatever its key. */
    @JvmStatic
    private fun removeByValue(list: List<SearchKeyInfo>, value: String) {
        (list as MutableList<SearchKeyInfo>).removeAll { it.searchKey.substringAfter('=', "").equals(value, true) }
    }

    /** Removes every condition of the key. */
    @JvmStatic
    private fun removeKey(list: List<SearchKeyInfo>, key: String): List<SearchKeyInfo> =
        SearchKeyUtils.removeSearchKey(list as MutableList<SearchKeyInfo>, key)

    /** "a,b" as its values. */
    @JvmStatic
    private fun toValueList(value: String): List<String> = value.split(",")

    /**
     * Splits the same way as toValueList, and empty pieces are kept, so "a,,b" gives ["a", "",
     * "b"].
     */
    @JvmStatic
    private fun parseValues(value: String): List<String> = value.split(",")
}
