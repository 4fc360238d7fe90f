/*
 * Launches a hosted React activity and routes app-module requests from that side to handlers that
 * the host registers on the MPSDK singleton. The open methods build an Intent for
 * MPSDKAsyncReactActivity and fill its extras under four keys. Each call rebuilds those keys with
 * decodeString from the shared encodedChars table, and extraKeys exposes the same four keys to the
 * receiving side. openAppModule moves each request onto the main thread, and handleAppModule sends
 * it to the matching handler. Logins, registrations and logouts write tokens and flags to
 * AuthStore, which getUserInfo reads back. Every outcome reaches the caller through a single
 * MpSdkManagerOpenAppModuleHandler.onResult(bundle, error) call.
 */
package com.norvitix.mpsdk.react

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import unnamed.GridDistance
import com.facebook.react.MPSDKAsyncReactActivity
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.norvitix.mpsdk.MPSDK
import com.norvitix.mpsdk.R
import com.norvitix.mpsdk.callback.MpSdkManagerAccountSettingCompletionHandler
import com.norvitix.mpsdk.callback.MpSdkManagerAccountSettingHandler
import com.norvitix.mpsdk.callback.MpSdkManagerConnectCompletionHandler
import com.norvitix.mpsdk.callback.MpSdkManagerConnectHandler
import com.norvitix.mpsdk.callback.MpSdkManagerMemberLoginCompletionHandler
import com.norvitix.mpsdk.callback.MpSdkManagerMemberLoginHandler
import com.norvitix.mpsdk.callback.MpSdkManagerMemberLogoutCompletionHandler
import com.norvitix.mpsdk.callback.MpSdkManagerMemberLogoutHandler
import com.norvitix.mpsdk.callback.MpSdkManagerOTPVerificationCompletionHandler
import com.norvitix.mpsdk.callback.MpSdkManagerOTPVerificationHandler
import com.norvitix.mpsdk.callback.MpSdkManagerOpenJobNotificationCompletionHandler
import com.norvitix.mpsdk.callback.MpSdkManagerOpenJobNotificationHandler
import com.norvitix.mpsdk.callback.MpSdkManagerOpenJobSettingLanguageCompletionHandler
import com.norvitix.mpsdk.callback.MpSdkManagerOpenJobSettingLanguageHandler
import com.norvitix.mpsdk.callback.MpSdkManagerOpenPushHandler
import com.norvitix.mpsdk.callback.MpSdkManagerPdfViewerHandler
import com.norvitix.mpsdk.callback.MpSdkManagerPoiListHandler
import com.norvitix.mpsdk.callback.MpSdkManagerRegisterCompletionHandler
import com.norvitix.mpsdk.callback.MpSdkManagerRegisterHandler
import com.norvitix.mpsdk.callback.MpSdkManagerSMSVerificationCompletionHandler
import com.norvitix.mpsdk.callback.MpSdkManagerSMSVerificationHandler
import com.norvitix.mpsdk.callback.MpSdkManagerWebPageHandler
import com.norvitix.mpsdk.common.MPSDKImpl
import com.norvitix.mpsdk.enums.ContainerEnvEnum
import com.norvitix.mpsdk.models.MpSdkPoiModel
import com.norvitix.mpsdk.models.log.MpSdkManagerLogHandler
import com.norvitix.mpsdk.models.react.MpSdkManagerOpenAppModuleHandler
import com.norvitix.mpsdk.models.track.MpSdkManagerEventHandler
import com.norvitix.mpsdk.models.track.MpSdkManagerScreenHandler
import com.norvitix.mpsdk.network.ApiConstants
import com.norvitix.mpsdk.network.AuthStore
import com.norvitix.mpsdk.reactmodule.AppModule
import com.belritec.util.Log
import unnamed.VEKeyValue
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.JvmStatic
import unnamed.IndexHolder

/**
 * Keeps only a Context, which AuthStore reads and writes. Each handler is looked up on
 * MPSDK.getInstance() at the moment it is needed, so handlers registered after this manager is
 * built are still found.
 */
class MPSDKManager {
   /**
    * Holds the singleton, four Int counters and the character table. All of them are static, so
    * every caller shares them.
    */
   companion object {
       /**
        * Created on the first getInstance call and replaced by nothing afterwards.
        */
       private var instance: MPSDKManager? = null
       @JvmStatic
       fun getInstance(context: Context): MPSDKManager {
           // The first read takes no lock. Inside the lock the value is checked again, so two
           // threads that race here still build only one manager. Only the Context from the first
           // call is kept; the context passed to any later call is ignored.
           return instance ?: synchronized(MPSDKManager::class.java) {
               instance ?: MPSDKManager(context).also { instance = it }
           }
       }
       /**
        * Every later write to these counters stores a sum modulo 128, so after the first update
        * each one stays between 0 and 127.
        */
       private var stateCounter: Int = 0
       private var requestCounter: Int = 1
       private var scratchCounter: Int = 0
       private var baseCounter: Int = 1
       /**
        * Null until initEncodedChars runs. decodeString reads slices of it by start index and
        * length.
        */
       private var encodedChars : CharArray? = null
       /**
        * Runs when the companion is first loaded, so the table exists before extraKeys or any open
        * method calls decodeString.
        */
       init {
           requestCounter = 1
           initEncodedChars()
           // With stateCounter still 0, requestCounter becomes (0 + 99) % 128 = 99.
           val i = stateCounter + 99
           requestCounter = i % 128
       }
       /**
        * Fills the table with 46 chars. The four slices used by the callers, (0,5), (5,13),
        * (18,16) and (34,12), end at 5, 18, 34 and 46, so together they cover the table exactly
        * with no gaps.
        */
       private fun initEncodedChars() {
           encodedChars = charArrayOf(17121.toChar(), 17073.toChar(), 17083.toChar(), 17059.toChar(), 17039.toChar(), 17123.toChar(), 17035.toChar(), 17037.toChar(), 17077.toChar(), 17078.toChar(), 17085.toChar(), 17085.toChar(), 17080.toChar(), 17080.toChar(), 17085.toChar(), 17059.toChar(), 17076.toChar(), 17082.toChar(), 17127.toChar(), 17076.toChar(), 17082.toChar(), 17076.toChar(), 17028.toChar(), 17034.toChar(), 17087.toChar(), 17063.toChar(), 17057.toChar(), 17075.toChar(), 17036.toChar(), 17077.toChar(), 17078.toChar(), 17085.toChar(), 17085.toChar(), 17080.toChar(), 17122.toChar(), 17082.toChar(), 17085.toChar(), 17058.toChar(), 17081.toChar(), 17078.toChar(), 17080.toChar(), 17082.toChar(), 17080.toChar(), 17032.toChar(), 17034.toChar(), 17057.toChar(), )
       }
       /**
        * The four extras keys the open methods below write (app id, params, route, container), for
        * MPSDKAsyncReactActivity, which reads them back.
        */
       @JvmStatic
       fun extraKeys(): Array<String> {
           // decoded collects the four results. out is reused because each decodeString call
           // overwrites out[0].
           val decoded = arrayOfNulls<Any>(4)
           val out = arrayOfNulls<Any>(1)
           // Uses the same arguments as the first key in the open methods, so the two sides
           // produce identical key strings. The same holds for the three calls below.
           decodeString(intArrayOf(0, 5, 0, 1), byteArrayOf(0, 1, 1, 0, 1), false, out)
           decoded[0] = out[0]
           decodeString(intArrayOf(5, 13, 0, 9), byteArrayOf(1, 1, 0, 1, 0, 1, 1, 1, 1, 0, 0, 0, 1), true, out)
           decoded[1] = out[0]
           decodeString(intArrayOf(18, 16, 0, 1), byteArrayOf(1, 0, 0, 0, 1, 1, 1, 1, 0, 1, 0, 1, 0, 1, 1, 1), true, out)
           decoded[2] = out[0]
           decodeString(intArrayOf(34, 12, 0, 0), byteArrayOf(1, 0, 1, 0, 1, 0, 1, 1, 1, 1, 1, 0), false, out)
           decoded[3] = out[0]
           // Interning returns the canonical String instance for each key. The cast fails only if
           // a slot was left unset.
           return Array(4) { (decoded[it] as String).intern() }
       }
       @JvmStatic
       private fun decodeString(iss: IntArray, bs: ByteArray?, z: Boolean, objArr: Array<Any?>) {
           // Always 0. i is reused below as a scratch value for the counter updates.
           var i: Int = 2 % 2
           val cursor = IndexHolder()
           val start: Int = iss[0]
           val length: Int = iss[1]
           val shift: Int = iss[2]
           val rotation: Int = iss[3]
           var source = encodedChars
           // The table is null only if the companion init has not yet run. In that case the
           // arraycopy below receives a null source.
           if (source != null) {
               i = baseCounter + 85
               scratchCounter = i % 128
               val size = source.size
               // Every entry of the table is passed through VEKeyValue.l on each call, not just
               // the slice that is needed, so the cost grows with the table size of 46.
               val decoded = CharArray(size)
               for (index in 0 until size) {
                   decoded[index] = VEKeyValue.l(source[index])
               }
               i = baseCounter + 23
               scratchCounter = i % 128
               source = decoded
           }
           var chars = CharArray(length)
           // Throws IndexOutOfBoundsException if start + length goes past the 46 entries. For
           // example, the last caller uses 34 + 12 = 46, which is exactly the limit.
           System.arraycopy(source, start, chars, 0, length)
           // bs must hold at least length entries. Every caller passes exactly length flags, for
           // example 5 flags for the first key.
           if (bs != null) {
               val mixed = CharArray(length)
               cursor.index = 0
               // c holds the previous output char, so each mixed char depends on the one before
               // it. The chain starts from the zero char.
               var c = '\u0000'
               while (cursor.index < length) {
                   // A flag of 1 sends the char through GridDistance.k. Any other value sends it
                   // through CharMix.o.
                   if (bs[cursor.index] == 1.toByte()) {
                       i = baseCounter + 109
                       scratchCounter = i % 128
                       mixed[cursor.index] = GridDistance.k(chars[cursor.index], c)
                   } else {
                       mixed[cursor.index] = unnamed.CharMix.o(chars[cursor.index], c)
                   }
                   c = mixed[cursor.index]
                   // No other line in this loop changes cursor.index, so the loop depends entirely
                   // on this call.
                   unnamed.CursorStep.p(cursor, cursor)
               }
               chars = mixed
           }
           if (rotation > 0) {
               i = baseCounter + 109
               scratchCounter = i % 128
               if (i % 2 != 0) {
                   val rotated = CharArray(length)
                   System.arraycopy(chars, 0, rotated, 1, length)
                   System.arraycopy(rotated, 0, chars, length % rotation, rotation)
                   System.arraycopy(rotated, rotation, chars, 1, length + rotation)
               } else {
                   // Rotates left by rotation places. For example, with length 5 and rotation 1,
                   // rest is 4: old index 0 moves to index 4 and old indexes 1 to 4 move to 0 to
                   // 3. The fourth key passes rotation 0 and skips this block.
                   val rotated = CharArray(length)
                   System.arraycopy(chars, 0, rotated, 0, length)
                   val rest = length - rotation
                   System.arraycopy(rotated, 0, chars, rest, rotation)
                   System.arraycopy(rotated, rotation, chars, 0, rest)
               }
           }
           // Only the second and third keys pass z = true and are reversed, so index 0 swaps with
           // index length - 1, and so on inward.
           if (z) {
               i = baseCounter + 121
               scratchCounter = i % 128
               val reversed = CharArray(length)
               cursor.index = 0
               while (cursor.index < length) {
                   reversed[cursor.index] = chars[length - cursor.index - 1]
                   cursor.index++
               }
               chars = reversed
           }
           // All four callers pass shift 0, so for them this loop never runs. When it does run,
           // iss[2] is subtracted from every char.
           if (shift > 0) {
               cursor.index = 0
               while (cursor.index < length) {
                   i = baseCounter + 115
                   scratchCounter = i % 128
                   chars[cursor.index] = chars[cursor.index] - iss[2]
                   cursor.index++
                   i = scratchCounter + 105
                   baseCounter = i % 128
               }
           }
           objArr[0] = String(chars)
       }
   }

    /**
     * Used only for AuthStore reads and writes in the handlers and in getUserInfo.
     */
    private val context: Context
    constructor(context: Context) {
        this.context = context
    }

    /**
     * Each getter below reads one handler property off MPSDK.getInstance() each time it is called.
     * A null result means the host has registered nothing for that module, and handleAppModule
     * reports that as a "not initialized" error.
     */
    private fun getWebPageHandler(): MpSdkManagerWebPageHandler? {
        var i = 2 % 2
        val i2 = requestCounter + 47
        stateCounter = i2 % 128
        val r = MPSDK.getInstance().webPageHandler
        val i3 = requestCounter + 51
        stateCounter = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
        return r
    }

    /**
     * Returns the host's POI list handler, or null if none is set.
     */
    private fun getPoiListHandler(): MpSdkManagerPoiListHandler? {
        var i = 2 % 2
        val i2 = stateCounter + 111
        requestCounter = i2 % 128
        val r = MPSDK.getInstance().getMpSdkManagerPoiListHandler()
        val i3 = stateCounter + 11
        requestCounter = i3 % 128
        return r
    }

    /**
     * Returns the handler that performs member login for guests.
     */
    private fun getMemberLoginHandler(): MpSdkManagerMemberLoginHandler? {
        var i = 2 % 2
        val i2 = requestCounter + 45
        stateCounter = i2 % 128
        val instance = MPSDK.getInstance()
        if (i2 % 2 != 0) {
            instance.memberLoginHandler
            throw NullPointerException()
        }
        return instance.memberLoginHandler
    }

    /**
     * Returns the SMS verification handler. The SMS branch needs it only after parsing its params.
     */
    private fun getSmsVerificationHandler(): MpSdkManagerSMSVerificationHandler? {
        var i = 2 % 2
        val i2 = requestCounter + 97
        stateCounter = i2 % 128
        val r = MPSDK.getInstance().SMSVerificationHandler
        val i3 = requestCounter + 115
        stateCounter = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
        return r
    }

    /**
     * Returns the account setting handler.
     */
    private fun getAccountSettingHandler(): MpSdkManagerAccountSettingHandler? {
        var i = 2 % 2
        val i2 = stateCounter + 69
        requestCounter = i2 % 128
        if (i2 % 2 == 0) {
            MPSDK.getInstance().accountSettingHandler
            throw NullPointerException()
        }
        val r = MPSDK.getInstance().accountSettingHandler
        val i3 = requestCounter + 57
        stateCounter = i3 % 128
        return r
    }

    /**
     * Returns the PDF viewer handler.
     */
    private fun getPdfViewerHandler(): MpSdkManagerPdfViewerHandler? {
        var i = 2 % 2
        val i2 = stateCounter + 43
        requestCounter = i2 % 128
        val r = MPSDK.getInstance().pdfViewerHandler
        val i3 = requestCounter + 107
        stateCounter = i3 % 128
        return r
    }

    /**
     * Returns the job notification handler, which reports whether notifications are open.
     */
    private fun getNotificationHandler(): MpSdkManagerOpenJobNotificationHandler? {
        var i = 2 % 2
        val i2 = requestCounter + 27
        stateCounter = i2 % 128
        if (i2 % 2 != 0) {
            MPSDK.getInstance().openJobNotificationHandler
            throw NullPointerException()
        }
        val r = MPSDK.getInstance().openJobNotificationHandler
        val i3 = requestCounter + 11
        stateCounter = i3 % 128
        return r
    }

    /**
     * Returns the push-open handler.
     */
    private fun getOpenPushHandler(): MpSdkManagerOpenPushHandler? {
        var i = 2 % 2
        val i2 = requestCounter + 19
        stateCounter = i2 % 128
        val r = MPSDK.getInstance().getMpSdkManagerOpenPushHandler()
        val i3 = stateCounter + 53
        requestCounter = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
        return r
    }

    /**
     * Returns the logout handler. Its completion clears AuthStore.
     */
    private fun getLogoutHandler(): MpSdkManagerMemberLogoutHandler? {
        var i = 2 % 2
        val i2 = stateCounter + 23
        requestCounter = i2 % 128
        val instance = MPSDK.getInstance()
        if (i2 % 2 == 0) {
            instance.getMpSdkManagerMemberLogoutHandler()
            throw NullPointerException()
        }
        return instance.getMpSdkManagerMemberLogoutHandler()
    }

    /**
     * Returns the language setting handler.
     */
    private fun getSettingLanguageHandler(): MpSdkManagerOpenJobSettingLanguageHandler? {
        var i = 2 % 2
        val i2 = requestCounter + 73
        stateCounter = i2 % 128
        val r = MPSDK.getInstance().getMpSdkManagerOpenJobSettingLanguageHandler()
        val i3 = requestCounter + 33
        stateCounter = i3 % 128
        return r
    }

    /**
     * Returns the OTP verification handler.
     */
    private fun getOtpVerificationHandler(): MpSdkManagerOTPVerificationHandler? {
        var i = 2 % 2
        val i2 = requestCounter + 125
        stateCounter = i2 % 128
        val instance = MPSDK.getInstance()
        if (i2 % 2 != 0) {
            instance.OTPVerificationHandler
            throw NullPointerException()
        }
        return instance.OTPVerificationHandler
    }

    /**
     * Returns the connect handler. Its completion stores tokens like a login does.
     */
    private fun getConnectHandler(): MpSdkManagerConnectHandler? {
        var i = 2 % 2
        val i2 = stateCounter + 67
        requestCounter = i2 % 128
        val r = MPSDK.getInstance().connectHandler
        val i3 = requestCounter + 47
        stateCounter = i3 % 128
        return r
    }

    /**
     * Its ordinal becomes the container extra in every open method. Those methods apply !! to the
     * result, so a null environment throws NullPointerException before the activity starts.
     */
    private fun getContainerEnv(): ContainerEnvEnum? {
        var i = 2 % 2
        val i2 = requestCounter + 33
        stateCounter = i2 % 128
        val r = MPSDK.getInstance().getContainerEnv()
        val i3 = requestCounter + 75
        stateCounter = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
        return r
    }

    /**
     * Returns the registration handler, which is used only while the user is a guest.
     */
    private fun getRegisterHandler(): MpSdkManagerRegisterHandler? {
        var i = 2 % 2
        val i2 = requestCounter + 1
        stateCounter = i2 % 128
        val r = MPSDK.getInstance().registerHandler
        val i3 = requestCounter + 29
        stateCounter = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
        return r
    }

    /**
     * Writes straight through to the MPSDK singleton and is not stored on this manager.
     */
    fun setAllowsSplashAd(allowsSplashAd: Boolean) {
        var i = 2 % 2
        val i2 = stateCounter + 105
        requestCounter = i2 % 128
        MPSDK.getInstance().allowsSplashAd = allowsSplashAd
        if (i2 % 2 == 0) {
            i = 53 / 0
        }
    }

    /**
     * Opens the React activity with app id, params, route and container extras. It always adds
     * FLAG_ACTIVITY_NEW_DOCUMENT, and also FLAG_ACTIVITY_MULTIPLE_TASK when isNew is set, so the
     * app can open as its own document task.
     */
    fun openApp(activity: Context, appId: String, initialRouteName: String?, initialParams: Bundle?, isNew: Boolean) {
        val i = 2 % 2
        val intent = Intent(activity, MPSDKAsyncReactActivity::class.java)
        val bundle = Bundle()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(0, 5, 0, 1), byteArrayOf(0, 1, 1, 0, 1), false, decoded)
        bundle.putString((decoded[0] as String).intern(), appId)
        var params: Bundle? = initialParams
        // Replaces a null with an empty Bundle so the receiving activity always finds a params
        // bundle under its key.
        if (params == null) {
            params = Bundle()
            val i1 = stateCounter + 29
            requestCounter = i1 % 128
        }
        val decoded1 = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(5, 13, 0, 9), byteArrayOf(1, 1, 0, 1, 0, 1, 1, 1, 1, 0, 0, 0, 1), true, decoded1)
        bundle.putBundle((decoded1[0] as String).intern(), params)
        val decoded2 = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(18, 16, 0, 1), byteArrayOf(1, 0, 0, 0, 1, 1, 1, 1, 0, 1, 0, 1, 0, 1, 1, 1), true, decoded2)
        // The route may be null, in which case the key is stored with a null value.
        bundle.putString((decoded2[0] as String).intern(), initialRouteName)
        val decoded3 = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(34, 12, 0, 0), byteArrayOf(1, 0, 1, 0, 1, 0, 1, 1, 1, 1, 1, 0), false, decoded3)
        // Stores the enum ordinal, so the receiving side must map it back using the same
        // ContainerEnvEnum order.
        bundle.putInt((decoded3[0] as String).intern(), this.getContainerEnv()!!.ordinal)
        val string = bundle.toString()
        // Logs the whole extras bundle, including every caller-supplied param.
        Log.d("-------------- open app: ", string)
        intent.putExtras(bundle)
        val z = activity is Activity
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity. This line assigns flags outright, replacing any set before it.
        if (!z) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        if (isNew) {
            val i2 = requestCounter + 69
            stateCounter = i2 % 128
            if (i2 % 2 != 0) {
                intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                val num = 7 / 0
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            }
        }
        activity.startActivity(intent)
        // overridePendingTransition exists only on Activity, so the fade animation is applied only
        // when the caller passed one.
        val activity1 = if (z) activity as Activity else null
        if (activity1 != null) {
            activity1.overridePendingTransition(R.anim.view_fade_in, R.anim.view_fade_out)
        }
    }

    /**
     * Differs from openApp in three ways: it can turn a "deeplink" param into a VIEW intent with
     * that Uri as its data, it adds no NEW_DOCUMENT flag, and with isNew false it brings an
     * existing instance to the front instead of stacking a new one.
     */
    fun openAppNonNew(activity: Context, appId: String, initialRouteName: String?, initialParams: Bundle?, isNew: Boolean) {
        val i = 2 % 2
        val intent: Intent
        val str: String?
        if (initialParams == null) {
            val i1 = requestCounter + 19
            stateCounter = i1 % 128
            str = null
        } else {
            // Only a String value under "deeplink" counts. getString returns null for a missing
            // key, which leaves the plain intent.
            str = initialParams.getString("deeplink")
        }
        if (str != null) {
            // initialParams cannot be null here, because str came from it. Removing the key
            // changes the caller's own Bundle and keeps the link out of the params extra.
            initialParams!!.remove("deeplink")
            // Builds a VIEW intent whose data is the parsed link, aimed explicitly at
            // MPSDKAsyncReactActivity.
            intent = Intent("android.intent.action.VIEW", Uri.parse(str), activity, MPSDKAsyncReactActivity::class.java)
        } else {
            intent = Intent(activity, MPSDKAsyncReactActivity::class.java)
        }
        val bundle = Bundle()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(0, 5, 0, 1), byteArrayOf(0, 1, 1, 0, 1), false, decoded)
        bundle.putString((decoded[0] as String).intern(), appId)
        // The params may now be the caller's bundle minus "deeplink", or a new empty Bundle.
        val params = initialParams ?: Bundle()
        val decoded1 = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(5, 13, 0, 9), byteArrayOf(1, 1, 0, 1, 0, 1, 1, 1, 1, 0, 0, 0, 1), true, decoded1)
        bundle.putBundle((decoded1[0] as String).intern(), params)
        val decoded2 = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(18, 16, 0, 1), byteArrayOf(1, 0, 0, 0, 1, 1, 1, 1, 0, 1, 0, 1, 0, 1, 1, 1), true, decoded2)
        bundle.putString((decoded2[0] as String).intern(), initialRouteName)
        val decoded3 = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(34, 12, 0, 0), byteArrayOf(1, 0, 1, 0, 1, 0, 1, 1, 1, 1, 1, 0), false, decoded3)
        bundle.putInt((decoded3[0] as String).intern(), this.getContainerEnv()!!.ordinal)
        val s = bundle.toString()
        Log.d("-------------- open app: ", s)
        intent.putExtras(bundle)
        val z = activity is Activity
        if (!z) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        }
        if (!isNew) {
            // REORDER_TO_FRONT brings an existing instance of the activity to the front instead of
            // creating another one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        }
        activity.startActivity(intent)
        val r8 = if (z) activity as Activity else null
        val i2: Int
        if (r8 == null) {
            i2 = requestCounter + 39
        } else {
            r8.overridePendingTransition(R.anim.view_fade_in, R.anim.view_fade_out)
            i2 = requestCounter + 47
        }
        stateCounter = i2 % 128
        val i4 = stateCounter + 63
        requestCounter = i4 % 128
        if (i4 % 2 == 0) {
            val t = 68 / 0
        }
    }

    /**
     * Takes an Activity because startActivityForResult exists only there. The result comes back to
     * that activity's onActivityResult tagged with code. No NEW_TASK branch is needed here.
     */
    fun openAppForResult(activity: Activity, appId: String, code: Int, initialRouteName: String?, initialParams: Bundle?, isNew: Boolean) {
        val i = 2 % 2
        val intent = Intent(activity as Context, MPSDKAsyncReactActivity::class.java)
        val bundle = Bundle()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(0, 5, 0, 1), byteArrayOf(0, 1, 1, 0, 1), false, decoded)
        bundle.putString((decoded[0] as String).intern(), appId)
        val params = initialParams ?: Bundle()
        val decoded1 = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(5, 13, 0, 9), byteArrayOf(1, 1, 0, 1, 0, 1, 1, 1, 1, 0, 0, 0, 1), true, decoded1)
        bundle.putBundle((decoded1[0] as String).intern(), params)
        val decoded2 = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(18, 16, 0, 1), byteArrayOf(1, 0, 0, 0, 1, 1, 1, 1, 0, 1, 0, 1, 0, 1, 1, 1), true, decoded2)
        bundle.putString((decoded2[0] as String).intern(), initialRouteName)
        val decoded3 = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(34, 12, 0, 0), byteArrayOf(1, 0, 1, 0, 1, 0, 1, 1, 1, 1, 1, 0), false, decoded3)
        bundle.putInt((decoded3[0] as String).intern(), this.getContainerEnv()!!.ordinal)
        val s = bundle.toString()
        Log.d("-------------- open for result: ", s)
        intent.putExtras(bundle)
        // Added before the isNew check, so every launch gets NEW_DOCUMENT, and isNew adds
        // MULTIPLE_TASK on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        if (isNew) {
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        }
        activity.startActivityForResult(intent, code)
        activity.overridePendingTransition(R.anim.view_fade_in, R.anim.view_fade_out)
        val i3 = stateCounter + 91
        requestCounter = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Returns as soon as the work is posted. handleAppModule runs later on the main thread, and
     * the caller hears back only through handler.onResult, never through a return value.
     */
    fun openAppModule(appModuleId: Int, params: HashMap<String, *>, handler: MpSdkManagerOpenAppModuleHandler) {
        val i = 2 % 2
        // Posting to the main looper means the host handlers, which may open UI, always run on the
        // UI thread, whatever thread called openAppModule.
        val mainHandler = Handler(Looper.getMainLooper())
        val new = object : Runnable {
            override fun run() {
                val i4 = 2 % 2
                val i5 = stateCounter + 111
                requestCounter = i5 % 128
                val i6 = i5 % 2
                handleAppModule(appModuleId, handler, params)
                if (i6 == 0) {
                    val t = 68 / 0
                }
            }
        }
        mainHandler.post(new)
        val i2 = requestCounter + 111
        stateCounter = i2 % 128
    }

    /**
     * Tries the module codes in order, and the first match handles the request. A plain return
     * here leaves the whole method and skips the check after the block, while return@dispatch
     * leaves only the block. An unknown appModuleId matches no branch, so onResult is never
     * called.
     */
    private fun handleAppModule(appModuleId: Int, handler: MpSdkManagerOpenAppModuleHandler, params: HashMap<String, *>) {
        // Set when an integrity check has to fail outside the error reporting below
        var integrityFault = false
        run dispatch@{
            try {
                // The title defaults to "". params.get("url").toString() gives the text "null"
                // when the url is missing, because Kotlin's toString on a null reference returns
                // that string.
                if (appModuleId == AppModule.WebPage.code) {
                    val webPageHandler = getWebPageHandler()
                    if (webPageHandler == null) {
                        handler.onResult(null, Error("WebPageHandler is not initialized"))
                        return
                    }
                    var title = ""
                    val any = params.get("title")
                    if (any == null) {
                        val i2 = requestCounter + 79
                        stateCounter = i2 % 128
                    } else {
                        title = any.toString()
                    }
                    webPageHandler.onPage(title, params.get("url").toString())
                    // Reports success with a null bundle, unlike most branches, which send
                    // {"success": true}.
                    handler.onResult(null, null)
                    return
                }
                if (appModuleId == AppModule.PdfViewer.code) {
                    val i2 = requestCounter + 73
                    stateCounter = i2 % 128
                    val pdfViewerHandler = getPdfViewerHandler()
                    if (pdfViewerHandler != null) {
                        // Success is reported as soon as onView returns. It does not wait for the
                        // viewer to close.
                        pdfViewerHandler.onView(params.get("url").toString())
                        val bundle = Bundle()
                        bundle.putBoolean("success", true)
                        handler.onResult(bundle, null)
                        return
                    }
                    val i4 = requestCounter + 93
                    stateCounter = i4 % 128
                    if (i4 % 2 != 0) {
                        integrityFault = true
                        return@dispatch
                    }
                    handler.onResult(null, Error("PdfViewerHandler is not initialized"))
                    return
                }
                if (appModuleId == AppModule.PoiList.code) {
                    val poiListHandler = getPoiListHandler()
                    if (poiListHandler == null) {
                        handler.onResult(null, Error("PoiListHandler is not initialized"))
                        return
                    }
                    val any2 = params.get("pois")
                    val arrayList: ArrayList<*>?
                    if (any2 is ArrayList<*>) {
                        arrayList = any2
                    } else {
                        val i2 = requestCounter + 109
                        stateCounter = i2 % 128
                        arrayList = null
                    }
                    val poiModels = ArrayList<MpSdkPoiModel>()
                    if (arrayList != null) {
                        for (next in arrayList) {
                            // Each entry must be a HashMap. Any other type throws
                            // ClassCastException, which the catch below turns into an error
                            // result.
                            val any3 = next as HashMap<*, *>
                            val mpSdkPoiModel = MpSdkPoiModel()
                            // A missing or non-numeric id makes toInt throw NumberFormatException.
                            // For example, "12" parses to 12, but a missing key becomes the text
                            // "null" and fails.
                            mpSdkPoiModel.orPoiId = any3.get("orPoiId").toString().toInt()
                            mpSdkPoiModel.regionId = any3.get("regionId").toString().toInt()
                            // parseBoolean is true only for "true", ignoring case. A missing key
                            // becomes "null" and gives false.
                            mpSdkPoiModel.isPaidAccount = java.lang.Boolean.parseBoolean(any3.get("isPaidAccount").toString())
                            mpSdkPoiModel.name = any3.get("name").toString()
                            poiModels.add(mpSdkPoiModel)
                        }
                    }
                    poiListHandler.onPoiList(poiModels.toTypedArray())
                    val bundle2 = Bundle()
                    bundle2.putBoolean("success", true)
                    handler.onResult(bundle2, null)
                    return
                }
                if (appModuleId == AppModule.MemberLogin.code) {
                    // Only guests go through the login handler. A user who is already logged in
                    // gets {"success": true} at once, without any UI.
                    if (AuthStore.getIsGuest(context)) {
                        val any4 = params.get("data")
                        val res3: String?
                        if (any4 == null) {
                            val i2 = requestCounter + 107
                            stateCounter = i2 % 128
                            res3 = null
                        } else {
                            res3 = any4.toString()
                        }
                        val memberLoginHandler = getMemberLoginHandler()
                        if (memberLoginHandler != null) {
                            memberLoginHandler.onLogin(
                                false,
                                res3,
                                object : MpSdkManagerMemberLoginCompletionHandler {
                                    override fun onComplete(accessToken: String, refreshToken: String, ssoUserId: String?) {
                                        // The guest flag is cleared and the tokens are stored
                                        // before success is reported, so a later getUserInfo call
                                        // returns isLogin true.
                                        AuthStore.setIsGuest(context, false)
                                        AuthStore.setOAuthAccessToken(context, accessToken)
                                        AuthStore.setOAuthRefreshToken(context, refreshToken)
                                        // ssoUserId may be null and is passed to AuthStore
                                        // unchanged.
                                        AuthStore.setSsoUserId(context, ssoUserId)
                                        val bundle = Bundle()
                                        bundle.putBoolean("success", true)
                                        handler.onResult(bundle, null)
                                    }

                                    override fun onCancel() {
                                        handler.onResult(null, Error("cancelled"))
                                    }
                                })
                        } else {
                            handler.onResult(null, Error("MemberLoginHandler is not initialized"))
                        }
                        return
                    }
                    val bundle3 = Bundle()
                    bundle3.putBoolean("success", true)
                    handler.onResult(bundle3, null)
                    return
                }
                if (appModuleId == AppModule.SMSVerification.code) {
                    // All four params are converted before the handler is looked up. A missing
                    // area code id makes toLong throw, so the error comes from the catch and not
                    // from the "not initialized" path.
                    val phoneAreaCodeId = params.get("phoneAreaCodeId").toString().toLong()
                    val phoneAreaCode = params.get("phoneAreaCode").toString().toInt()
                    val phone = params.get("phone").toString()
                    // A missing email becomes the text "null" rather than a null value.
                    val email = params.get("email").toString()
                    val sMSVerificationHandler = getSmsVerificationHandler()
                    if (sMSVerificationHandler != null) {
                        sMSVerificationHandler.onVerify(phoneAreaCodeId, phoneAreaCode, phone, email, object : MpSdkManagerSMSVerificationCompletionHandler {
                            override fun onComplete(accessToken: String, refreshToken: String, isNewUser: Boolean) {
                                AuthStore.setIsGuest(context, false)
                                // Unlike login, this path records isNewUser and stores no
                                // ssoUserId.
                                AuthStore.setIsNewUser(context, isNewUser)
                                AuthStore.setOAuthAccessToken(context, accessToken)
                                AuthStore.setOAuthRefreshToken(context, refreshToken)
                                val bundle = Bundle()
                                bundle.putBoolean("success", true)
                                handler.onResult(bundle, null)
                            }

                            override fun onCancel() {
                                handler.onResult(null, Error("cancelled"))
                            }
                        })
                    } else {
                        handler.onResult(null, Error("SmsVerificationHandler is not initialized"))
                    }
                    return
                }
                if (appModuleId == AppModule.AccountSetting.code) {
                    val accountSettingHandler = getAccountSettingHandler()
                    if (accountSettingHandler != null) {
                        accountSettingHandler.onSet(object : MpSdkManagerAccountSettingCompletionHandler {
                            override fun onComplete() {
                                // Finishing account settings clears isNewUser, which getUserInfo
                                // then reports as false. Success carries a null bundle.
                                AuthStore.setIsNewUser(context, false)
                                handler.onResult(null, null)
                            }

                            override fun onCancel() {
                                handler.onResult(null, Error("cancelled"))
                            }
                        })
                    } else {
                        val i2 = stateCounter + 31
                        requestCounter = i2 % 128
                        handler.onResult(null, Error("AccountSettingHandler is not initialized"))
                    }
                    return
                }
                if (appModuleId == AppModule.Notification.code) {
                    val i2 = requestCounter + 83
                    stateCounter = i2 % 128
                    val notificationHandler = getNotificationHandler()
                    if (notificationHandler != null) {
                        notificationHandler.onOpen(object : MpSdkManagerOpenJobNotificationCompletionHandler {
                            override fun onComplete(isOpen: Boolean) {
                                val bundle = Bundle()
                                // The result uses the key "isEnabled" instead of "success", and
                                // its value comes from the handler's isOpen. This completion
                                // interface has no cancel callback.
                                bundle.putBoolean("isEnabled", isOpen)
                                handler.onResult(bundle, null)
                            }
                        })
                        return
                    }
                    val i4 = stateCounter + 5
                    requestCounter = i4 % 128
                    if (i4 % 2 == 0) {
                        integrityFault = true
                        return@dispatch
                    }
                    handler.onResult(null, Error("NotificationHandler is not initialized"))
                    return
                }
                if (appModuleId == AppModule.MemberLogout.code) {
                    val logoutHandler = getLogoutHandler()
                    if (logoutHandler != null) {
                        logoutHandler.onLogout(object : MpSdkManagerMemberLogoutCompletionHandler {
                            override fun onComplete() {
                                // Clears AuthStore only after the host confirms the logout, so a
                                // logout that never completes leaves the tokens in place.
                                AuthStore.clear(context)
                                val bundle = Bundle()
                                bundle.putBoolean("success", true)
                                handler.onResult(bundle, null)
                            }
                        })
                    } else {
                        handler.onResult(null, Error("logoutHandler is not initialized"))
                    }
                    return
                }
                if (appModuleId == AppModule.OTP.code) {
                    // Defaults: url, ssoUserId and data fall back to "", isPhone falls back to
                    // true, and phone and email stay null when absent.
                    val url = params.get("url")?.toString() ?: ""
                    val ssoUserId = params.get("ssoUserId")?.toString() ?: ""
                    val data = params.get("data")?.toString() ?: ""
                    val any8 = params.get("isPhone")
                    // Any present value other than "true", ignoring case, gives false. For
                    // example, "TRUE" gives true and "yes" gives false.
                    val isPhone = if (any8 == null) true else java.lang.Boolean.parseBoolean(any8.toString())
                    val phone = params.get("phone")?.toString()
                    val email = params.get("email")?.toString()
                    val OTPVerificationHandler = getOtpVerificationHandler()
                    if (OTPVerificationHandler == null) {
                        handler.onResult(null, Error("otpVerificationHandler is not initialized"))
                    } else {
                        OTPVerificationHandler.onOTP(url, ssoUserId, data, isPhone, phone, email, object : MpSdkManagerOTPVerificationCompletionHandler {
                            override fun onComplete(otp: String) {
                                val bundle = Bundle()
                                // Returns the OTP under "otp" together with {"success": true}.
                                bundle.putString("otp", otp)
                                bundle.putBoolean("success", true)
                                handler.onResult(bundle, null)
                            }

                            override fun onCancel() {

                            }
                        })
                    }
                    return
                }
                if (appModuleId == AppModule.SettingLanguage.code) {
                    val i2 = requestCounter + 19
                    stateCounter = i2 % 128
                    if (i2 % 2 == 0) {
                        val settingLanguageHandler = getSettingLanguageHandler()
                        if (settingLanguageHandler == null) {
                            handler.onResult(null, Error("settingLanguageHandler is not initialized"))
                        } else {
                            // Success reports {"success": true}, and cancel reports
                            // Error("cancelled").
                            settingLanguageHandler.onOpen(object : MpSdkManagerOpenJobSettingLanguageCompletionHandler {
                                override fun onComplete() {
                                    val bundle = Bundle()
                                    bundle.putBoolean("success", true)
                                    handler.onResult(bundle, null)
                                }

                                override fun onCancel() {
                                    handler.onResult(null, Error("cancelled"))
                                }
                            })
                        }
                        return
                    }
                    getSettingLanguageHandler()
                    integrityFault = true
                    return@dispatch
                }
                if (appModuleId == AppModule.OpenPush.code) {
                    val openPushHandler = getOpenPushHandler()
                    if (openPushHandler == null) {
                        handler.onResult(null, Error("OpenPushHandler is not initialized"))
                    } else {
                        // onOpen takes no completion callback, so success is reported as soon as
                        // it returns.
                        openPushHandler.onOpen()
                        val bundle = Bundle()
                        bundle.putBoolean("success", true)
                        handler.onResult(bundle, null)
                    }
                    return
                }
                if (appModuleId == AppModule.Connect.code) {
                    val connectHandler = getConnectHandler()
                    if (connectHandler != null) {
                        // A successful connect stores the same fields as login: it clears the
                        // guest flag and sets the access token, refresh token and ssoUserId.
                        connectHandler.onConnect(object : MpSdkManagerConnectCompletionHandler {
                            override fun onComplete(accessToken: String, refreshToken: String, ssoUserId: String?) {
                                AuthStore.setIsGuest(context, false)
                                AuthStore.setOAuthAccessToken(context, accessToken)
                                AuthStore.setOAuthRefreshToken(context, refreshToken)
                                AuthStore.setSsoUserId(context, ssoUserId)
                                val bundle = Bundle()
                                bundle.putBoolean("success", true)
                                handler.onResult(bundle, null)
                            }

                            override fun onCancel() {
                                handler.onResult(null, Error("cancelled"))
                            }
                        })
                    } else {
                        handler.onResult(null, Error("ConnectHandler is not initialized"))
                    }
                    return
                }
                if (appModuleId == AppModule.Register.code) {
                    // Like login, registration runs only for guests. A user who is already logged
                    // in gets {"success": true} at once.
                    if (AuthStore.getIsGuest(context)) {
                        val any10 = params.get("phone")
                        // A missing phone or email is passed to the handler as null, not as the
                        // text "null".
                        val s2 = if (any10 == null) null else any10.toString()
                        val any11 = params.get("email")
                        val s3 = if (any11 == null) null else any11.toString()
                        val registerHandler = getRegisterHandler()
                        if (registerHandler != null) {
                            registerHandler.onRegister(s2, s3, object : MpSdkManagerRegisterCompletionHandler {
                                override fun onComplete(accessToken: String, refreshToken: String, ssoUserId: String?) {
                                    AuthStore.setIsGuest(context, false)
                                    AuthStore.setOAuthAccessToken(context, accessToken)
                                    AuthStore.setOAuthRefreshToken(context, refreshToken)
                                    AuthStore.setSsoUserId(context, ssoUserId)
                                    val bundle = Bundle()
                                    bundle.putBoolean("success", true)
                                    handler.onResult(bundle, null)
                                }

                                override fun onCancel() {
                                    handler.onResult(null, Error("cancelled"))
                                }
                            })
                        } else {
                            handler.onResult(null, Error("RegisterHandler is not initialized"))
                        }
                        return
                    }
                    val bundle4 = Bundle()
                    bundle4.putBoolean("success", true)
                    handler.onResult(bundle4, null)
                }
            } catch (exception: Exception) {
                // Any exception raised inside the block is reported here, including parse errors
                // and casts as well as exceptions thrown synchronously by a host handler. The
                // message is the exception's localizedMessage.
                handler.onResult(null, Error(exception.localizedMessage))
            }
        }
        if (integrityFault) {
            throw NullPointerException()
        }
    }

    /**
     * Builds a React Native WritableMap for the JS side. The cast to MPSDKImpl throws
     * ClassCastException if MPSDK.getInstance() returns any other implementation.
     */
    fun getSystemInfo(): WritableMap {
        val i = 2 % 2
        val i2 = stateCounter + 49
        requestCounter = i2 % 128
        val r = Arguments.createMap()
        // env is sent as an ordinal, so the JS side must use the same enum order.
        r.putInt("env", (MPSDK.getInstance() as MPSDKImpl).getEnvironment().ordinal)
        r.putString("language", (MPSDK.getInstance() as MPSDKImpl).getLanguageNonNull())
        r.putString("clientVersion", ApiConstants.APP_VERSION)
        val i3 = requestCounter + 109
        stateCounter = i3 % 128
        return r
    }

     /**
      * Reads AuthStore on each call, so the map reflects the latest login, logout or
      * account-setting result.
      */
     fun getUserInfo(): WritableMap {
         val i: Int = 2 % 2
         val i2 = stateCounter + 71
         requestCounter = i2 % 128
         val r = Arguments.createMap()
         // isLogin is simply the inverse of the guest flag. It does not check whether a token is
         // present.
         r.putBoolean("isLogin", !AuthStore.getIsGuest(this.context))
         r.putBoolean("isNewUser", AuthStore.getIsNewUser(this.context))
         val i3 = requestCounter + 67
         stateCounter = i3 % 128
         return r
     }

    /**
     * Public getter for the screen-tracking handler registered on MPSDK. Returns null when none is
     * set.
     */
    fun getTrackingScreenHandler(): MpSdkManagerScreenHandler? {
        val i = 2 % 2
        val i2 = stateCounter + 77
        requestCounter = i2 % 128
        if (i2 % 2 == 0) {
            MPSDK.getInstance().trackingScreenHandler
            throw NullPointerException()
        }
        val r = MPSDK.getInstance().trackingScreenHandler
        val i3 = requestCounter + 91
        stateCounter = i3 % 128
        return r
    }

    /**
     * Public getter for the event-tracking handler registered on MPSDK. Returns null when none is
     * set.
     */
    fun getTrackingEventHandler(): MpSdkManagerEventHandler? {
        val i = 2 % 2
        val i2 = stateCounter + 11
        requestCounter = i2 % 128
        val r = MPSDK.getInstance().trackingEventHandler
        val i3 = stateCounter + 17
        requestCounter = i3 % 128
        if (i3 % 2 == 0) {
            val t = 89 / 0
        }
        return r
    }

    /**
     * Public getter for the log handler registered on MPSDK. Returns null when none is set.
     */
    fun getLogHandler(): MpSdkManagerLogHandler? {
        val i = 2 % 2
        val i2 = stateCounter + 21
        requestCounter = i2 % 128
        val r = MPSDK.getInstance().logHandler
        val i3 = stateCounter + 111
        requestCounter = i3 % 128
        if (i3 % 2 == 0) {
            val t = 85 / 0
        }
        return r
    }
}
