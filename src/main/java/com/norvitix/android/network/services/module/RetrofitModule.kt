/*
 * Builds Retrofit service proxies whose base URL depends on the country reported by the
 * application's region, and returns null whenever the context, country id, country mapping or
 * endpoint is missing. Each public factory resolves a country id (or takes one from the caller),
 * passes it to createRetrofit, and calls Retrofit.create on the result. createRetrofit builds a
 * new OkHttpClient on every call. The client gets a cache, TLS settings, hostname verification,
 * 20-second timeouts and a fixed chain of interceptors, and may get one more network interceptor
 * that is loaded by reflection. Gson converters then parse Date and DateTime values with custom
 * deserializers. Date patterns, class and field names, and log messages are produced at runtime by
 * three private decoding routines in the companion object.
 */
package com.norvitix.android.network.services.module

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import unnamed.Position
import unnamed.AuxEffectInfo
import com.google.android.gms.common.api.internal.zaaj
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.ApiConstants
import com.norvitix.android.network.NorvitixHostnameVerifier
import com.norvitix.android.network.OkHttpStack
import com.norvitix.android.network.manager.CountryUrlMapping
import com.norvitix.android.network.models.DateTime
import com.norvitix.android.network.securitySetup
import com.norvitix.android.network.services.CreditCardService
import com.norvitix.android.network.services.DecodeService
import com.norvitix.android.network.services.DeliveryService
import com.norvitix.android.network.services.MmsService
import com.norvitix.android.network.services.ORPaymentService
import com.norvitix.android.network.services.RewardService
import com.norvitix.android.network.services.SearchService
import com.norvitix.android.network.services.UserPrefService
import com.norvitix.android.network.services.module.factory.AnnotationsConverterFactory
import com.norvitix.android.network.services.module.factory.NullOnEmptyResponseConverterFactory
import com.norvitix.android.ui.activity.widget.advanceBlock
import com.belritec.util.Log
import unnamed.AVMDLTaskEventID
import unnamed.YieldKt
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.BlockCipherState
import unnamed.PairDecodeState
import unnamed.RoundMixer
import unnamed.ShiftDecodeState
import unnamed.ShiftDecodeStep
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.sign

/**
 * Has no instance fields, so every factory call builds a new OkHttpClient, Gson and Retrofit, and
 * none of them is reused between calls.
 */
class RetrofitModule {

    /**
     * The country comes from the application's region. The result is null when the application
     * context is not the app's application subclass or the region yields no country id. Passing
     * ignoreSocketTimeout = true leaves SocketTimeoutInterceptor out of the chain.
     */
    fun <T> createApiService(context: Context?, serviceClazz: Class<T>, ignoreSocketTimeout: Boolean = false): T? {
        context ?: return null
        val countryId = getCountryId(context)
        val retrofit = createRetrofit(context, countryId, ignoreSocketTimeout) ?: return null
        return retrofit.create(serviceClazz)
    }

    /**
     * Works like the overload above, but the caller supplies countryId and the region lookup is
     * skipped. An id that CountryUrlMapping cannot map still yields null.
     */
    fun <T> createApiService(context: Context?, serviceClazz: Class<T>, countryId: Int, ignoreSocketTimeout: Boolean = false): T? {
        context ?: return null
        val retrofit = createRetrofit(context, countryId, ignoreSocketTimeout) ?: return null
        return retrofit.create(serviceClazz)
    }

    /**
     * Each typed factory from here down follows the same path: region country id, then
     * createRetrofit with ignoreSocketTimeout left at false, then Retrofit.create for one fixed
     * interface. A null at any step is passed back as null.
     */
    fun createSearchService(context: Context?): SearchService? {
        context ?: return null
        val countryId = getCountryId(context)
        val retrofit = createRetrofit(context, countryId) ?: return null
        return retrofit.create(SearchService::class.java)
    }

    fun createRewardService(context: Context?): RewardService? {
        context ?: return null
        val countryId = getCountryId(context)
        val retrofit = createRetrofit(context, countryId) ?: return null
        return retrofit.create(RewardService::class.java)
    }

    fun createMmsService(context: Context?): MmsService? {
        context ?: return null
        val countryId = getCountryId(context)
        val retrofit = createRetrofit(context, countryId) ?: return null
        return retrofit.create(MmsService::class.java)
    }

    fun createDeliveryService(context: Context?): DeliveryService? {
        context ?: return null
        val countryId = getCountryId(context)
        val retrofit = createRetrofit(context, countryId) ?: return null
        return retrofit.create(DeliveryService::class.java)
    }

    fun createUserPrefService(context: Context?): UserPrefService? {
        context ?: return null
        val countryId = getCountryId(context)
        val retrofit = createRetrofit(context, countryId) ?: return null
        return retrofit.create(UserPrefService::class.java)
    }

    fun createDecodeService(context: Context?): DecodeService? {
        context ?: return null
        val countryId = getCountryId(context)
        val retrofit = createRetrofit(context, countryId) ?: return null
        return retrofit.create(DecodeService::class.java)
    }

    fun createORPaymentService(context: Context?): ORPaymentService? {
        context ?: return null
        val countryId = getCountryId(context)
        val retrofit = createRetrofit(context, countryId) ?: return null
        return retrofit.create(ORPaymentService::class.java)
    }

    fun createCreditCardService(context: Context?): CreditCardService? {
        context ?: return null
        val countryId = getCountryId(context)
        val retrofit = createRetrofit(context, countryId) ?: return null
        return retrofit.create(CreditCardService::class.java)
    }

    /**
     * DownloadPDFService has no import, so Kotlin resolves it from this same package.
     */
    fun createDownloadPDFService(context: Context?): DownloadPDFService? {
        context ?: return null
        val countryId = getCountryId(context)
        val retrofit = createRetrofit(context, countryId) ?: return null
        return retrofit.create(DownloadPDFService::class.java)
    }

    /**
     * A new Gson is built for each Retrofit instance. A Date field that cannot be parsed becomes
     * null instead of failing the whole response. A DateTime field tries several patterns in turn.
     */
    private fun createApiGson(): Gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, JsonDeserializer<Date> { json, _, _ ->
            val dateStr = json?.asString ?: return@JsonDeserializer null
            return@JsonDeserializer try {
                // A new SimpleDateFormat is built for each value because SimpleDateFormat is not
                // thread-safe. Locale.US makes month names and digits independent of the device
                // locale.
                SimpleDateFormat(
                    decodeShifted(
                        TextUtils.getOffsetAfter("", 0) + 92,
                        10 - TextUtils.getTrimmedLength(""),
                        -ImageFormat.getBitsPerPixel(0),
                        true,
                        charArrayOf()
                    ).intern(),
                    Locale.US
                )
                        .parse(dateStr)
            } catch (e: Throwable) {
                // Catching Throwable means any failure yields a null Date, including one thrown
                // while the pattern is being decoded.
                null
            }
        })
        .registerTypeAdapter(DateTime::class.java, JsonDeserializer<DateTime?> { p0, _, _ ->
            val dateStr = p0?.asString ?: return@JsonDeserializer null
            // Each format is tried on its own; a failed parse falls through to the next one
            val date = runCatching {
                // The first DateTime pattern is decoded from dateTimeBlockKeys on every call, so
                // each value pays the decoding cost again.
                SimpleDateFormat(
                    decodeBlocks(26 - TextUtils.indexOf("", ""), intArrayOf(), dateTimeBlockKeys).intern(),
                    Locale.US
                )
                        .parse(dateStr)
            }.getOrNull()
                    ?: runCatching {
                        // The second pattern uses the same key array but a different output
                        // length.
                        SimpleDateFormat(
                            decodeBlocks(21 - TextUtils.indexOf("", '0'), intArrayOf(), dateTimeBlockKeys).intern(),
                            Locale.US
                        )
                                .parse(dateStr)
                    }.getOrNull()
                    ?: runCatching {
                        // This pattern has no fractional seconds and no zone, so it accepts values
                        // such as 2020-01-02T03:04:05. SimpleDateFormat.parse reads only a leading
                        // match, so trailing text after that match is ignored.
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                                .parse(dateStr)
                    }.getOrNull()
                    ?: runCatching {
                        SimpleDateFormat("", Locale.US)
                                .parse(dateStr)
                    }.getOrNull()
                    ?: runCatching {
                        SimpleDateFormat("", Locale.US)
                                .parse(dateStr)
                    }.getOrNull()
            // The value is null only when every pattern has failed. Otherwise the DateTime wraps
            // the parsed instant as epoch milliseconds.
            return@JsonDeserializer date?.let {
                DateTime(it.time)
            }
        })
        .create()

    /**
     * The safe cast and the safe calls return null when the application context is a different
     * class, or when the region or its country id is null.
     */
    private fun getCountryId(context: Context): Int? {
        val application = context.applicationContext as? NorviTixApplication ?: return null
        return application.getRegion()?.getCountryId()
    }

    /**
     * Returns null before any client is built when countryId, the country mapping or the endpoint
     * is missing. OkHttp runs application interceptors in the order they are added, before any
     * network interceptor.
     */
    private fun createRetrofit(context: Context, countryId: Int?, ignoreSocketTimeout: Boolean = false): Retrofit? {
        if (countryId == null) {
            return null
        }
        val country = CountryUrlMapping.mappingByCountryId(countryId) ?: return null
        val endpoint = ApiConstants.getNorviTixHttpsApiEndpoint(country) ?: return null
        // The default shared preferences are passed to ORHeadersInterceptor, which receives them
        // together with the context.
        val sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context)

        // The is_production boolean resource drives both the hostname verifier and securitySetup,
        // so the two always switch together.
        var okHttpClientBuilder = OkHttpClient.Builder()
                .cache(OkHttpStack.cache(context))
                .connectionSpecs(
                        // TLS only; an http endpoint comes only from the norvitix.api.host setting
                        // (a local server), and is let through as cleartext.
                        if (endpoint.startsWith("http://")) arrayListOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT)
                        else arrayListOf(ConnectionSpec.MODERN_TLS)
                )
                .hostnameVerifier(
                    NorvitixHostnameVerifier.getInstance(
                            context.resources.getBoolean(
                                    R.bool.is_production
                            )
                    )
                )
                .securitySetup(context.resources.getBoolean(R.bool.is_production))
                .followRedirects(true)
                .connectTimeout(
                    20000L,
                        TimeUnit.MILLISECONDS
                )
                .readTimeout(
                    20000L,
                        TimeUnit.MILLISECONDS
                )
                .addInterceptor(
                    ConnectionTimeoutPolicyInterceptor()
                )
                .addInterceptor(
                        ORHeadersInterceptor(
                                context,
                                sharedPreferences
                        )
                )
                .addInterceptor(ORLoggingInterceptor())

        // When present, SocketTimeoutInterceptor is added after the logging interceptor. That
        // makes it the innermost application interceptor, just before the network layer.
        if (!ignoreSocketTimeout) {
            okHttpClientBuilder = okHttpClientBuilder.addInterceptor(
                SocketTimeoutInterceptor()
            )
        }

        // As a network interceptor, Http499PolicyInterceptor sees each network request, including
        // each redirect hop. Application interceptors see the call only once.
        okHttpClientBuilder = okHttpClientBuilder
                .addNetworkInterceptor(Http499PolicyInterceptor())

        // Optionally attaches a network interceptor that is looked up by reflection
        try {
            // Any ClassNotFoundException or other reflective exception in this block goes to the
            // catch below. The client is then built without the extra interceptor.
            val dynamicListenerInstance: Class<*> = Class.forName(
                decodePairs(
                    charArrayOf(),
                    38 - (android.os.Process.myTid() shr 22),
                    ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 114).toByte()
                ).intern()
            )
            // The second loaded class is read for its enum constants. For a class that is not an
            // enum, enumConstants is null, and env stays null.
            val enumConstants =
                    Class.forName(
                        decodePairs(
                            charArrayOf(),
                            44 - View.resolveSizeAndState(0, 0, 0),
                            (ExpandableListView.getPackedPositionType(0L) + 34).toByte()
                        ).intern()
                    ).enumConstants
            var env: Any? = null
            if (enumConstants != null) {
                for (enumItem in enumConstants) {
                    // Locale.ENGLISH keeps upper-casing free of locale rules such as the Turkish
                    // dotless i. The first constant that matches ends the loop.
                    val tmp = enumItem.toString().uppercase(Locale.ENGLISH)
                    // The target string does not depend on enumItem, yet it is decoded again on
                    // every iteration.
                    val target = decodeBlocks(
                        -16777212 - Color.rgb(0, 0, 0),
                        intArrayOf(704171196, 344094036),
                        blockKeys
                    ).intern()
                    if (tmp == target) {
                        env = enumItem
                        break
                    }
                }
            }
            // newInstance needs an accessible no-argument constructor. Without one, an exception
            // is thrown and lands in the catch block.
            val dynamicListenerObject =
                dynamicListenerInstance.newInstance()
            // getDeclaredField finds only fields declared on the loaded class itself, not
            // inherited ones.
            val f =
                dynamicListenerInstance.getDeclaredField(
                    decodeBlocks((ViewConfiguration.getFadingEdgeLength() shr 16) + 5, intArrayOf(), blockKeys).intern()
                )
            // Access is opened only for the write and then closed again. If no enum constant
            // matched, null is stored in the field.
            f.isAccessible = true
            f[dynamicListenerObject] = env
            f.isAccessible = false

            when (dynamicListenerObject) {
                is Interceptor -> {
                    // Added after Http499PolicyInterceptor, so this interceptor runs inside it,
                    // closer to the network.
                    okHttpClientBuilder.addNetworkInterceptor(dynamicListenerObject)

                    Log.d(
                        decodeBlocks(
                            android.os.Process.getElapsedCpuTime().sign + 18,
                            intArrayOf(),
                            blockKeys
                        ).intern()
                    )
                }
                else -> {
                    // When the object is not an Interceptor, a warning is logged and the client
                    // keeps only the interceptors added earlier.
                    Log.w(
                        decodePairs(
                            charArrayOf(),
                            25 - TextUtils.indexOf("", '0', 0, 0),
                            (View.MeasureSpec.makeMeasureSpec(0, 0) + 85).toByte()
                        ).intern()
                    )
                }
            }
        } catch (e: Exception) {
            // Everything added to the builder before the failure stays in place, and the exception
            // is logged with the message.
            Log.e(
                decodePairs(
                    charArrayOf(),
                    TextUtils.getCapsMode("", 0, 0) + 26,
                    (ViewConfiguration.getZoomControlsTimeout().sign + 124).toByte()
                ).intern(),
                e
            )
        }

        val okhttpClient = okHttpClientBuilder
                .build()
        // Retrofit asks converter factories in the order they are added. Gson's factory accepts
        // any type, so it must stay last for the two earlier factories to get their chance.
        return Retrofit.Builder()
                .baseUrl(endpoint)
                .addConverterFactory(AnnotationsConverterFactory())
                .addConverterFactory(
                        NullOnEmptyResponseConverterFactory()
                )
                .addConverterFactory(
                        GsonConverterFactory.create(createApiGson())
                )
                .client(okhttpClient)
                .build()
    }

    companion object {
        /**
         * Lookup table read by decodePairs at index row * size + column. Each entry goes through a
         * helper call before use.
         */
        private val pairTable: CharArray = charArrayOf()

        /**
         * After the same helper call, this gives size, the table's side length used for every row
         * and column step.
         */
        private val pairKey: Char = '\u2d28'

        /**
         * Key material for decodeBlocks, which reads round keys at indexes 0 to 17. Any key array
         * passed to it therefore needs at least 18 entries.
         */
        private val blockKeys: IntArray = intArrayOf()

        private val dateTimeBlockKeys: IntArray = intArrayOf()

        /**
         * Passed alongside every character in decodeShifted.
         */
        private const val SHIFT_KEY = 870187278

        @JvmField
        val REQUEST_HEADER_SOURCE: String = decodePairs(
            charArrayOf(),
            12 - Gravity.getAbsoluteGravity(0, 0),
            (KeyEvent.keyCodeFromString("") + 65).toByte()
        ).intern()

        // Decodes a string stored as character pairs looked up in a square table
        private fun decodePairs(encoded: CharArray, length: Int, shift: Byte): String {
            // empty in the first commit: the missing chars stay zero (nothing is decoded)
            @Suppress("NAME_SHADOWING") val encoded = encoded.copyOf(maxOf(encoded.size, length))
            // Holds the running index, the current pair, and their rows and columns, which the
            // helper calls fill in.
            val state = PairDecodeState()
            val table = CharArray(pairTable.size) { YieldKt.s(pairTable[it]) }
            val size = YieldKt.s(pairKey)
            val decoded = CharArray(length)
            var pairLength = length
            // An odd trailing character is only shifted
            if (length % 2 != 0) {
                // For length 5, pairs are decoded at 0–1 and 2–3, and the character at 4 only has
                // shift subtracted.
                pairLength = length - 1
                decoded[pairLength] = (encoded[pairLength].code - shift).toChar()
            }
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    state.first = encoded[state.index]
                    state.second = encoded[state.index + 1]
                    // A pair of identical characters skips the table and has shift subtracted from
                    // both.
                    if (state.first == state.second) {
                        decoded[state.index] = (state.first.code - shift).toChar()
                        decoded[state.index + 1] = (state.second.code - shift).toChar()
                    } else if (Position.r(
                            state, state, size, state, state, size, state, state, size,
                            state, state, size, state
                        ) == state.secondColumn
                    ) {
                        // This branch runs when the helper's result equals secondColumn. The first
                        // index comes from the second helper, and the second from secondRow * size
                        // + secondColumn.
                        val firstIndex = AuxEffectInfo.v(
                            state, state, size, size, state, state, size, size, state,
                            size, state
                        )
                        val secondIndex = state.secondRow * size.code + state.secondColumn
                        decoded[state.index] = table[firstIndex]
                        decoded[state.index + 1] = table[secondIndex]
                    } else if (state.firstRow == state.secondRow) {
                        // When both characters share a row, each column moves one step left and
                        // wraps around. Adding size − 1 before the modulo keeps the value
                        // non-negative: with size 5, column 0 becomes (0 + 4) % 5 = 4.
                        state.firstColumn = (state.firstColumn + size.code - 1) % size.code
                        state.secondColumn = (state.secondColumn + size.code - 1) % size.code
                        val firstIndex = state.firstRow * size.code + state.firstColumn
                        val secondIndex = state.secondRow * size.code + state.secondColumn
                        decoded[state.index] = table[firstIndex]
                        decoded[state.index + 1] = table[secondIndex]
                    } else {
                        // Otherwise each character keeps its own row and takes the other
                        // character's column.
                        val firstIndex = state.firstRow * size.code + state.secondColumn
                        val secondIndex = state.secondRow * size.code + state.firstColumn
                        decoded[state.index] = table[firstIndex]
                        decoded[state.index + 1] = table[secondIndex]
                    }
                    state.index += 2
                }
            }
            for (i in 0 until length) {
                // A fixed XOR mask is applied last to every character, including an odd trailing
                // one.
                decoded[i] = (decoded[i].code xor 0x359a).toChar()
            }
            return String(decoded)
        }

        // Decodes a string stored as 32-bit blocks with a 16-round Feistel scheme
        private fun decodeBlocks(length: Int, encoded: IntArray, keys: IntArray): String {
            val state = BlockCipherState()
            val block = CharArray(4)
            // Each pair of input ints gives four 16-bit chars, so the output holds encoded.size *
            // 2 chars. The loop reads two ints per block, so encoded should have an even size.
            val decoded = CharArray(encoded.size * 2)
            // Round keys are derived again from keys on every call, through a helper on each
            // entry.
            val roundKeys = IntArray(keys.size) { AVMDLTaskEventID.d(keys[it]) }
            state.index = 0
            while (state.index < encoded.size) {
                // Each int is split into its high and low 16 bits and then joined back into left
                // and right. For example, 0x00410042 gives chars 0x41 and 0x42, which rejoin to
                // 0x00410042.
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // flipKeys is called once before the rounds and once after them, around each
                // block.
                BlockCipherState.flipKeys(roundKeys)
                for (round in 0 until 16) {
                    // In each of the 16 rounds, left is XORed with that round's key and mixed,
                    // then the halves trade places.
                    state.left = state.left xor roundKeys[round]
                    val mixed = RoundMixer.mix(state, BlockCipherState.roundFunction(state.left), state, state)
                    state.left = state.right
                    state.right = mixed
                }
                // The last swap is undone, and the halves are then XORed with keys 16 and 17.
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr takes the high half without sign extension, even when a half has its top
                // bit set.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.flipKeys(roundKeys)
                // The offset state.index * 2 matches the two chars produced per input int.
                decoded[state.index * 2] = block[0]
                decoded[state.index * 2 + 1] = block[1]
                decoded[state.index * 2 + 2] = block[2]
                decoded[state.index * 2 + 3] = block[3]
                advanceBlock(state, state)
            }
            // Only the first length chars are returned, so length must not exceed encoded.size *
            // 2.
            return String(decoded, 0, length)
        }

        // Decodes a string by shifting each character, then rotating and optionally reversing the result
        private fun decodeShifted(offset: Int, length: Int, rotation: Int, reverse: Boolean, encoded: CharArray): String {
            val state = ShiftDecodeState()
            var decoded = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = encoded[state.index]
                // Each character gets offset added and then goes through a helper call with
                // SHIFT_KEY. Characters are read from indexes 0 to length − 1.
                decoded[state.index] = (state.current.code + offset).toChar()
                val position = state.index
                decoded[position] = zaaj.m(decoded[position], SHIFT_KEY)
                ShiftDecodeStep.next(state, state)
            }
            // Rotates left by rotation: length 5 and rotation 2 turn "abcde" into "cdeab". A
            // rotation of zero or less leaves the order unchanged, and a positive rotation must
            // not exceed length.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
            }
            // Reversal is applied after rotation, so with both enabled "abcde" ends up as "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1]
                    ShiftDecodeStep.next(state, state)
                }
                decoded = reversed
            }
            return String(decoded)
        }
    }
}
