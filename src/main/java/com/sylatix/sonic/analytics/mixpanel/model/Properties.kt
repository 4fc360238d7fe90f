/*
 * Holds one event's property set as a Gson-serialisable data class and assembles it through a
 * nested Builder. Callers chain the Builder's setters in any order, each storing its value and
 * returning the same Builder, then call build. build checks the required fields in a fixed
 * sequence and throws IllegalArgumentException at the first missing one. Only after every check
 * passes does build copy the staged values into a new Properties, so the Builder never hands out a
 * half-filled instance. The result's var fields can still be changed afterwards, and Gson writes
 * each field under its SerializedName key.
 */
package com.sylatix.sonic.analytics.mixpanel.model

import com.google.gson.annotations.SerializedName

/**
 * The constructor takes every value directly, so creating an instance without the Builder skips
 * its checks; only city is nullable. Because merchantCategoryCode is an Array, the generated
 * equals and hashCode compare that field by reference, so two instances with equal code lists held
 * in different arrays are not equal.
 */
data class Properties(
    @SerializedName("token") val token: String,
    @SerializedName("time") var time: Long,
    @SerializedName("distinct_id") val distinctId: String,
    @SerializedName("insert_id") var insertId: String,
    @SerializedName("startTime") val startTime: String,
    @SerializedName("endTime") var endTime: String,
    @SerializedName("sdkVersion") val sdkVersion: String,
    @SerializedName("applicationId") val applicationId: String,
    @SerializedName("merchantName") val merchantName: String,
    @SerializedName("merchantId") val merchantId: String,
    @SerializedName("mcc") val merchantCategoryCode: Array<String>,
    @SerializedName("country") val country: String,
    @SerializedName("city") val city: String?,
    @SerializedName("cueName") val cueName: String,
    @SerializedName("cueVersion") var cueVersion: String,
    @SerializedName("failure") var failure: Int,
    @SerializedName("success") var success: Int,
    @SerializedName("total") var total: Int,
    @SerializedName("animationOnly") var animationOnly: Int,
    @SerializedName("soundOnly") var soundOnly: Int,
    @SerializedName("animationAndSound") var animationAndSound: Int,
    @SerializedName("animationFailure") var animationFailure: Int,
    @SerializedName("soundFailure") var soundFailure: Int,
    @SerializedName("animationAndSoundFailure") var animationAndSoundFailure: Int,
    @SerializedName("unknownFailure") var unknownFailure: Int,
    @SerializedName("mutedPlay") var mutedPlay: Int
) {

    // Fixed platform tag; declared outside the constructor so it is not part of equals/hashCode/toString.
    @SerializedName("channel")
    val channel = "Android"

    // Each setter overwrites its field and returns this, so a later call for the same field wins;
    // for example, time(5).time(9) builds with time 9. One Builder can be built more than once,
    // and every result shares the array last passed to merchantCategoryCode.
    class Builder {
        /**
         * Required fields start as null so build can tell an unset value from a set one; the
         * counters below start at 0 and are never required.
         */
        private var token: String? = null
        private var time: Long? = null
        private var distinctId: String? = null
        private var insertId: String? = null
        private var startTime: String? = null
        private var endTime: String? = null
        private var sdkVersion: String? = null
        private var applicationId: String? = null
        private var merchantName: String? = null
        private var merchantId: String? = null
        /**
         * The array is stored by reference, not copied, so changing it after this call also
         * changes what build passes on.
         */
        private var merchantCategoryCode: Array<String>? = null
        private var country: String? = null
        /**
         * build never checks city and forwards null as-is to Properties.city.
         */
        private var city: String? = null
        private var cueName: String? = null
        private var cueVersion: String? = null
        /**
         * build passes all counters on unchecked, so any Int, negative included, reaches
         * Properties.
         */
        private var failure: Int = 0
        private var success: Int = 0
        private var total: Int = 0
        private var animationOnly: Int = 0
        private var soundOnly: Int = 0
        private var animationAndSound: Int = 0
        private var animationFailure: Int = 0
        private var soundFailure: Int = 0
        private var animationAndSoundFailure: Int = 0
        private var unknownFailure: Int = 0
        private var mutedPlay: Int = 0

        fun token(token: String): Builder {
            this.token = token
            return this
        }

        fun time(time: Long): Builder {
            this.time = time
            return this
        }

        fun distinctId(distinctId: String): Builder {
            this.distinctId = distinctId
            return this
        }

        fun insertId(insertId: String): Builder {
            this.insertId = insertId
            return this
        }

        fun startTime(startTime: String): Builder {
            this.startTime = startTime
            return this
        }

        fun endTime(endTime: String): Builder {
            this.endTime = endTime
            return this
        }

        fun sdkVersion(sdkVersion: String): Builder {
            this.sdkVersion = sdkVersion
            return this
        }

        fun applicationId(applicationId: String): Builder {
            this.applicationId = applicationId
            return this
        }

        fun merchantName(merchantName: String): Builder {
            this.merchantName = merchantName
            return this
        }

        fun merchantId(merchantId: String): Builder {
            this.merchantId = merchantId
            return this
        }

        fun merchantCategoryCode(merchantCategoryCode: Array<String>): Builder {
            this.merchantCategoryCode = merchantCategoryCode
            return this
        }

        fun country(country: String): Builder {
            this.country = country
            return this
        }

        /**
         * Unlike the other setters this accepts null, which lets a caller clear a city set
         * earlier.
         */
        fun city(city: String?): Builder {
            this.city = city
            return this
        }

        fun cueName(cueName: String): Builder {
            this.cueName = cueName
            return this
        }

        fun cueVersion(cueVersion: String): Builder {
            this.cueVersion = cueVersion
            return this
        }

        fun failure(failure: Int): Builder {
            this.failure = failure
            return this
        }

        fun success(success: Int): Builder {
            this.success = success
            return this
        }

        fun total(total: Int): Builder {
            this.total = total
            return this
        }

        fun animationOnly(animationOnly: Int): Builder {
            this.animationOnly = animationOnly
            return this
        }

        fun soundOnly(soundOnly: Int): Builder {
            this.soundOnly = soundOnly
            return this
        }

        fun animationAndSound(animationAndSound: Int): Builder {
            this.animationAndSound = animationAndSound
            return this
        }

        fun animationFailure(animationFailure: Int): Builder {
            this.animationFailure = animationFailure
            return this
        }

        fun soundFailure(soundFailure: Int): Builder {
            this.soundFailure = soundFailure
            return this
        }

        fun animationAndSoundFailure(animationAndSoundFailure: Int): Builder {
            this.animationAndSoundFailure = animationAndSoundFailure
            return this
        }

        fun unknownFailure(unknownFailure: Int): Builder {
            this.unknownFailure = unknownFailure
            return this
        }

        fun mutedPlay(mutedPlay: Int): Builder {
            this.mutedPlay = mutedPlay
            return this
        }

        /**
         * Checks run in this order and stop at the first failure, so with both token and time
         * unset the exception names token only. Once the checks pass, every required field is
         * non-null, which is what lets the !! conversions in the constructor call succeed.
         */
        fun build(): Properties {
            // Rejects both null and the empty string; the explicit !! is needed because Kotlin
            // cannot smart-cast a var property after a null check.
            if (token == null || token!!.isEmpty()) {
                throw IllegalArgumentException("token must be initialized")
            }
            // Zero and negative times are refused as well as an unset one; for example, time(0)
            // throws here while time(1) passes.
            if (time == null || time!! <= 0) {
                throw IllegalArgumentException("time must be initialized")
            }
            if (distinctId.isNullOrEmpty()) {
                throw IllegalArgumentException("distinctId must be initialized")
            }
            // Only null is refused here, so insertId("") passes, unlike the other required
            // strings, which also reject empty values.
            if (insertId == null) {
                throw IllegalArgumentException("insertId must be initialized")
            }
            if (startTime.isNullOrEmpty()) {
                throw IllegalArgumentException("startTime must be initialized")
            }
            if (endTime.isNullOrEmpty()) {
                throw IllegalArgumentException("endTime must be initialized")
            }
            if (sdkVersion.isNullOrEmpty()) {
                throw IllegalArgumentException("sdkVersion must be initialized")
            }
            if (applicationId.isNullOrEmpty()) {
                throw IllegalArgumentException("applicationId must be initialized")
            }
            if (merchantName.isNullOrEmpty()) {
                throw IllegalArgumentException("merchantName must be initialized")
            }
            if (merchantId.isNullOrEmpty()) {
                throw IllegalArgumentException("merchantId must be initialized")
            }
            // isNullOrEmpty refuses an empty array, so at least one code is needed; the elements
            // themselves are not checked, so an array of empty strings passes.
            if (merchantCategoryCode.isNullOrEmpty()) {
                throw IllegalArgumentException("merchantCategoryCode must be initialized with size > 0")
            }
            if (country.isNullOrEmpty()) {
                throw IllegalArgumentException("country must be initialized with size > 0")
            }
            if (cueName.isNullOrEmpty()) {
                throw IllegalArgumentException("cueName must be initialized")
            }
            if (cueVersion.isNullOrEmpty()) {
                throw IllegalArgumentException("cueVersion must be initialized")
            }

            // Named arguments keep this mapping independent of the constructor's parameter order;
            // none of the !! operators can throw here because each value was checked above.
            return Properties(
                token = token!!, time = time!!, distinctId = distinctId!!, insertId = insertId!!,
                startTime = startTime!!, endTime = endTime!!, sdkVersion = sdkVersion!!,
                applicationId = applicationId!!, merchantName = merchantName!!,
                merchantId = merchantId!!, merchantCategoryCode = merchantCategoryCode!!,
                country = country!!,
                city = city, cueName = cueName!!, cueVersion = cueVersion!!, failure = failure,
                success = success, total = total, animationOnly = animationOnly,
                soundOnly = soundOnly, animationAndSound = animationAndSound,
                animationFailure = animationFailure, soundFailure = soundFailure,
                animationAndSoundFailure = animationAndSoundFailure,
                unknownFailure = unknownFailure, mutedPlay = mutedPlay
            )
        }
    }
}
