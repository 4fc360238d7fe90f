/*
 * Builds, sends and logs HTTP requests through one static Volley RequestQueue, and keeps session
 * values in the application's default SharedPreferences. initialize stores the queue and the
 * ACCEPT_LANGUAGE value. requestApi then merges query parameters, resolves the URL through
 * getRequestUrl and getApiUrl, answers GET requests from the queue's cache when asked, and queues
 * a ServiceBase whose callbacks forward to an ApiListener or fall back to cached data. The cookie
 * and checksum helpers move values between response headers, preferences and outgoing header maps.
 * Header names, preference keys and log labels are rebuilt at run time by decodeChars and
 * decodeBytes from tables that initTables fills inside the static initializer.
 */
package com.norvitix.android.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import unnamed.GridDistance;
import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import unnamed.CharBuilderStep;
import com.google.firebase.crashlytics.internal.common.ResponseParser;
import com.huawei.hms.support.api.client.EmptyPendingResult;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.manager.Eats365Manager;
import com.norvitix.android.network.manager.FoodpandaManager;
import com.norvitix.android.network.manager.LogManager;
import com.norvitix.android.network.manager.SendLogManager;
import com.norvitix.android.network.store.ProfileStore;
import com.belritec.util.Log;
import unnamed.VEKeyValue;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONObject;

import unnamed.GriverTitleBarCreatedEvent;
import unnamed.StringUtils;
import unnamed.setMirror_Y;
import unnamed.toHexString_8M7LxHw;

/**
 * This class represents the API manager
 */

public abstract class ApiManager {
    /**
     * Public and static, so every instance and any outside reader share one value.
     * setAcceptLanguage replaces it, and each initialize call overwrites it from the
     * accept_language string resource.
     */
    public static String ACCEPT_LANGUAGE;
    /**
     * Gates only the upload step in sendLog; the cache eviction there runs whatever this holds.
     * Nothing in this class changes it from true.
     */
    private static boolean IS_SEND_LOG = true;
    /**
     * The one queue shared by all instances, set by initialize. requestApi skips queuing when it
     * is null, while getApiResponseFromCache, getApiResponseHeaderFromCache and cancelRequest
     * dereference it directly, so initialize has to run before any of them.
     */
    private static RequestQueue Queue;
    /**
     * Decoded once in the static initializer and used as the log tag in initialize and sendLog.
     */
    private static final String TAG;
    /**
     * Decoded from the same decodeChars inputs that checkSessionCookie passes for the response
     * header it looks up, so the two hold equal text.
     */
    public static final String SET_COOKIE_KEY;
    /**
     * Same decodeChars inputs as the preference key that checkCheckSum writes, addCheckSum reads
     * and clearCheckSum removes; those methods decode their own copy rather than reading this
     * field.
     */
    public static final String SESSION_ORCHECKSUM;
    /**
     * Decoded through decodeBytes in the static initializer; the cookie helpers build their own
     * prefix and key through separate decodeBytes calls instead of reading this field.
     */
    public static final String SESSION_COOKIE;
    /**
     * Same decodeChars inputs as the request header name that addSessionCookie checks, extends and
     * writes back.
     */
    public static final String COOKIE_KEY;
    private final int authRequestMaxRetry = 2;
    /**
     * Per-instance, unlike the queue and the counters; the success callback of every request
     * queued by this instance resets it to 0 before the listener runs.
     */
    private int authRequestCounter = 0;
    /**
     * Advanced modulo 128 by decodeChars and decodeBytes as they work; in decodeChars these
     * counters never enter the decoded characters.
     */
    private static int flopState;
    /**
     * Starts at 1 through its field initializer, which runs before the static block because it
     * appears earlier in the class.
     */
    private static int flipState = 1;
    /**
     * With callCounter, moved forward by most methods in small odd steps taken modulo 128; the
     * parity of each new sum picks between the two branches that several methods contain.
     */
    private static int callCounterWrap = 1;
    private static int callCounter;
    /**
     * Source characters for decodeChars, filled by initTables; decodeChars maps a private copy on
     * each call and never writes back to this array.
     */
    private static char[] charTable;
    /**
     * Source bytes for decodeBytes, filled by initTables; decodeBytes reads entries by index,
     * walking downward from a computed start position.
     */
    private static byte[] byteTable;
    private static short[] shortTable;
    /**
     * Passed with the seed to CharBuilderStep.f before the first character of each decodeBytes
     * result is appended.
     */
    private static int charKey;
    /**
     * Passed with lengthParam to ResponseParser.j; decodeBytes takes the result as its character
     * count unless it is -1.
     */
    private static int lengthKey;
    /**
     * Enters the start index of decodeBytes both directly, XORed with a fixed long, and through
     * ResponseParser.j.
     */
    private static int indexKey;

    /**
     * Replaces ACCEPT_LANGUAGE for every instance at once. Because initialize reloads the value
     * from resources, a custom value set before initialize is lost; set it afterwards to keep it.
     */
    public static void setAcceptLanguage(String acceptHeaderValue) {
        int i = 2 % 2;
        int counter = callCounter;
        int i2 = counter + 17;
        callCounterWrap = i2 % 128;
        int i3 = i2 % 2;
        ACCEPT_LANGUAGE = acceptHeaderValue;
        int i4 = counter + 31;
        callCounterWrap = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Stores the shared queue, writes a debug line under TAG, then loads ACCEPT_LANGUAGE from the
     * application's resources; both parity branches do identical work. Calling it again swaps the
     * queue for every instance, while requests already added to the old queue stay there.
     */
    public static void initialize(RequestQueue requestQueue) {
        int i = 2 % 2;
        int i3 = callCounterWrap + 15;
        callCounter = i3 % 128;
        Object jSHierarchy;
        if (i3 % 2 != 0) {
            Queue = requestQueue;
            int[] is = {97, 28, 69, 19};
            byte[] bs = {1, 0, 1, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 1, 0, 0};
            Object[] os = new Object[1];
            decodeChars(is, bs, false, os);
            LogManager.debug(TAG, ((String) os[0]).intern());
            // The same fixed-argument getJSHierarchy call recurs in every preference helper and in
            // requestApi; its result is cast to the application class, so the cast and the
            // getString call after the branch depend on it returning that object.
            jSHierarchy = NorviTixApplication.getJSHierarchy(new Object[0], -2146534999, 2146535001,
                    (int) System.currentTimeMillis());
        } else {
            Queue = requestQueue;
            int[] is = {97, 28, 69, 19};
            byte[] bs = {1, 0, 1, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 1, 0, 0};
            Object[] os = new Object[1];
            decodeChars(is, bs, false, os);
            LogManager.debug(TAG, ((String) os[0]).intern());
            jSHierarchy = NorviTixApplication.getJSHierarchy(new Object[0], -2146534999, 2146535001,
                    (int) System.currentTimeMillis());
        }
        // Runs after either branch, so ACCEPT_LANGUAGE always ends up as the resource string,
        // whatever setAcceptLanguage stored earlier.
        ACCEPT_LANGUAGE = ((NorviTixApplication) jSHierarchy).getString(R.string.accept_language);
    }

    /**
     * Returns the shared queue, or null before initialize has run.
     */
    public static RequestQueue getRequestQueue() {
        int i = 2 % 2;
        int i2 = callCounter + 19;
        int i3 = callCounterWrap = i2 % 128;
        int i4 = i2 % 2;
        RequestQueue priorityRequestQueue = Queue;
        int i5 = i3 + 7;
        callCounter = i5 % 128;
        int i6 = i5 % 2;
        return priorityRequestQueue;
    }

    /**
     * Check sessionCookie key stored in SharedPreferences
     *
     * @param headers response headers
     */
    public static void checkSessionCookie(Map<String, String> headers) {
        int i = 2 % 2;
        // The default preferences file of the application, the same file every cookie and checksum
        // helper reads and writes, so their keys must not collide with other users of that file.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences((NorviTixApplication) NorviTixApplication.getJSHierarchy(new Object[0],
                -2146534999, 2146535001, (int) System.currentTimeMillis()));
        // Same inputs as SET_COOKIE_KEY, decoded afresh on every call instead of reading the
        // field.
        int[] is = {10, 10, 0, 4};
        byte[] bs = {1, 0, 0, 0, 0, 0, 1, 1, 0, 0};
        Object[] os = new Object[1];
        decodeChars(is, bs, false, os);
        // The value is fetched only when GriverTitleBarCreatedEvent.getJSHierarchy returns true
        // for these headers and this name; every header lookup in this class passes true as the
        // third argument.
        if (GriverTitleBarCreatedEvent.getJSHierarchy(headers, ((String) os[0]).intern(), true)) {
            int i1 = callCounter + 19;
            callCounterWrap = i1 % 128;
            int[] is1 = {10, 10, 0, 4};
            byte[] bs1 = {1, 0, 0, 0, 0, 0, 1, 1, 0, 0};
            Object[] os1 = new Object[1];
            decodeChars(is1, bs1, false, os1);
            String cookieHeader = GriverTitleBarCreatedEvent.setCustomHttpHeaders(headers, ((String) os1[0]).intern(), true);
            // A null value ends the method without touching preferences; an empty value, or one
            // that does not start with the decoded prefix, ends it the same way further down.
            if (cookieHeader == null) {
                return;
            }
            int i2 = callCounterWrap + 85;
            callCounter = i2 % 128;
            int i3 = i2 % 2;
            if (cookieHeader.length() > 0) {
                int i4 = callCounterWrap + 115;
                callCounter = i4 % 128;
                int i5 = i4 % 2;
                int i6 = 1156526360 - Color.green(0);
                short s1 = (short) (46 - View.combineMeasuredStates(0, 0));
                // Process.getThreadPriority returns a value from -20 to 19, so adding 20 gives 0
                // to 39, the shift by 6 gives 0, and b is 33.
                byte b = (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 33);
                int i7 = -77 - Color.red(0);
                int i8 = (ViewConfiguration.getLongPressTimeout() >> 16) - 1697181170;
                Object[] os2 = new Object[1];
                decodeBytes(i6, s1, b, i7, i8, os2);
                if (cookieHeader.startsWith(((String) os2[0]).intern())) {
                    int[] is2 = {43, 1, 22, 0};
                    byte[] bs2 = {1};
                    Object[] os3 = new Object[1];
                    decodeChars(is2, bs2, false, os3);
                    // String.split treats the decoded separator as a regular expression; element 0
                    // is the text before its first match, or the whole header value when there is
                    // no match.
                    String sessionCookie = cookieHeader.split(((String) os3[0]).intern())[0];
                    // TextUtils.lastIndexOf finds nothing in an empty string and returns -1, so i9
                    // is 1156526305 + 1 = 1156526306.
                    int i9 = 1156526305 - TextUtils.lastIndexOf("", '0', 0, 0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    short s3 = (short) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                            - 118);
                    float minVolume = AudioTrack.getMinVolume();
                    byte b1 = (byte) (-67 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                    int i10 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 77;
                    int i11 = -1697181136 - TextUtils.getOffsetAfter("", 0);
                    Object[] os4 = new Object[1];
                    decodeBytes(i9, s3, b1, i10, i11, os4);
                    // Element 1 is the text between the first and second matches of this second
                    // decoded pattern, so the pattern has to occur in sessionCookie or the index
                    // access throws ArrayIndexOutOfBoundsException to the caller.
                    String sessionValue = sessionCookie.split(((String) os4[0]).intern())[1];
                    SharedPreferences.Editor edit = defaultSharedPreferences.edit();
                    // Color.rgb(0, 0, 0) is -16777216, so i12 is 1173303576 - 16777216 =
                    // 1156526360, the same seed as i6 above; Color.green(0) is 0, so the prefix
                    // and this preference key start from one seed.
                    int i12 = Color.rgb(0, 0, 0) + 1173303576;
                    short s5 = (short) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 46);
                    byte b2 = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 33);
                    int i13 = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 77;
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int i14 = -1697181170
                            - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                    Object[] os5 = new Object[1];
                    decodeBytes(i12, s5, b2, i13, i14, os5);
                    edit.putString(((String) os5[0]).intern(), sessionValue);
                    // apply updates the in-memory preferences at once and writes to disk
                    // asynchronously, so a later addSessionCookie in the same process already sees
                    // the new value.
                    edit.apply();
                }
            }
        }
    }

    /**
     * Copies a checksum response header into preferences. The presence check and the read use
     * decodeBytes inputs that reduce to one seed and offset, and only a non-null, non-empty value
     * is stored, so an absent or empty header keeps the checksum stored earlier.
     */
    public static void checkCheckSum(Map<String, String> headers) {
        int i = 2 % 2;
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences((NorviTixApplication) NorviTixApplication.getJSHierarchy(new Object[0],
                -2146534999, 2146535001, (int) System.currentTimeMillis()));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int i1 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1156526332;
        short s = (short) (122 - (KeyEvent.getMaxKeyCode() >> 16));
        byte b = (byte) ((android.os.Process.myTid() >> 22) + 35);
        int i2 = -78 - TextUtils.lastIndexOf("", '0', 0);
        int i3 = -1697181161 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] os = new Object[1];
        decodeBytes(i1, s, b, i2, i3, os);
        if (GriverTitleBarCreatedEvent.getJSHierarchy(headers, ((String) os[0]).intern(), true)) {
            int i4 = KeyEvent.normalizeMetaState(0) + 1156526333;
            // Color.rgb(0, 0, 0) is -16777216, so s1 is -16777094 + 16777216 = 122, matching the
            // offset s used for the presence check above.
            short s1 = (short) (-16777094 - Color.rgb(0, 0, 0));
            byte b1 = (byte) (Color.alpha(0) + 35);
            int i5 = -77 - (android.os.Process.myTid() >> 22);
            int i6 = -1697181161 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            Object[] os1 = new Object[1];
            decodeBytes(i4, s1, b1, i5, i6, os1);
            String checksum = GriverTitleBarCreatedEvent.setCustomHttpHeaders(headers, ((String) os1[0]).intern(), true);
            if (checksum != null) {
                int i7 = callCounterWrap + 41;
                callCounter = i7 % 128;
                if (i7 % 2 != 0) {
                    checksum.length();
                    throw null;
                }
                // Only a non-empty value replaces the stored checksum; an empty header value
                // leaves the previous one in place.
                if (checksum.length() > 0) {
                    SharedPreferences.Editor edit = defaultSharedPreferences.edit();
                    // Same inputs as SESSION_ORCHECKSUM; addCheckSum and clearCheckSum decode this
                    // key too, so a change here must be made in all three.
                    int[] is = {20, 17, 138, 0};
                    byte[] bs = {1, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0};
                    Object[] os2 = new Object[1];
                    decodeChars(is, bs, true, os2);
                    edit.putString(((String) os2[0]).intern(), checksum);
                    edit.apply();
                    int i8 = callCounterWrap + 13;
                    callCounter = i8 % 128;
                    int i9 = i8 % 2;
                }
            }
        }
    }

    /**
     * Reads the stored session cookie from SharedPreferences and adds it to the cookie header
     *
     * @param headers Header
     */
    public static void addSessionCookie(Map<String, String> headers) {
        int i = 2 % 2;
        int i1 = callCounterWrap + 105;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences((NorviTixApplication) NorviTixApplication.getJSHierarchy(new Object[0],
                -2146534999, 2146535001, (int) System.currentTimeMillis()));
        int i3 = Gravity.getAbsoluteGravity(0, 0) + 1156526360;
        short s = (short) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 46);
        byte b = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 34);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] os = new Object[1];
        decodeBytes(i3, s, b, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 78,
                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 1697181170, os);
        // getString falls back to an empty string, so a missing key and an empty stored value both
        // skip the block below and leave headers untouched.
        String cookie = defaultSharedPreferences.getString(((String) os[0]).intern(), "");
        if (cookie.length() > 0) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int i4 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1156526359;
            short s1 = (short) (-89 - KeyEvent.getDeadChar(0, 0));
            byte b1 = (byte) (TextUtils.getOffsetAfter("", 0) - 82);
            int i5 = -77 - View.MeasureSpec.makeMeasureSpec(0, 0);
            int i6 = -1697181148 - (ViewConfiguration.getLongPressTimeout() >> 16);
            Object[] os1 = new Object[1];
            decodeBytes(i4, s1, b1, i5, i6, os1);
            // The new header value starts with a decoded prefix followed by the session value that
            // checkSessionCookie stored.
            StringBuilder sb = new StringBuilder(((String) os1[0]).intern());
            sb.append(cookie);
            int[] is = {37, 6, 3, 5};
            Object[] os2 = new Object[1];
            decodeChars(is, null, true, os2);
            // When the request already carries this header, a decoded separator and the existing
            // value are appended after the stored cookie, so the stored session comes first and
            // the caller's own cookies are kept.
            if (GriverTitleBarCreatedEvent.getJSHierarchy(headers, ((String) os2[0]).intern(), true)) {
                int i7 = callCounterWrap + 35;
                callCounter = i7 % 128;
                int i8 = i7 % 2;
                long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
                int i9 = 1156526305 - (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1);
                float maxVolume = AudioTrack.getMaxVolume();
                short s3 = (short) (84 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                byte b2 = (byte) (39 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                int i10 = -77 - TextUtils.getOffsetAfter("", 0);
                int i11 = -1697181139 - TextUtils.lastIndexOf("", '0', 0, 0);
                Object[] os3 = new Object[1];
                decodeBytes(i9, s3, b2, i10, i11, os3);
                sb.append(((String) os3[0]).intern());
                int[] is1 = {37, 6, 3, 5};
                Object[] os4 = new Object[1];
                decodeChars(is1, null, true, os4);
                sb.append(GriverTitleBarCreatedEvent.setCustomHttpHeaders(headers, ((String) os4[0]).intern(), true));
            }
            int[] is2 = {37, 6, 3, 5};
            Object[] os5 = new Object[1];
            decodeChars(is2, null, true, os5);
            // put replaces any existing entry under this name, which is why the old value was
            // copied into sb first; headers must be a mutable map or this call throws.
            headers.put(((String) os5[0]).intern(), sb.toString());
        }
        int i12 = callCounter + 27;
        callCounterWrap = i12 % 128;
        if (i12 % 2 == 0) {
            int i13 = 88 / 0;
        }
    }

    /**
     * Adds the stored checksum to the headers
     *
     * @param headers Header
     */
    public static void addCheckSum(Map<String, String> headers) {
        int i = 2 % 2;
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences((NorviTixApplication) NorviTixApplication.getJSHierarchy(new Object[0],
                -2146534999, 2146535001, (int) System.currentTimeMillis()));
        int[] is = {20, 17, 138, 0};
        byte[] bs = {1, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0};
        Object[] os = new Object[1];
        decodeChars(is, bs, true, os);
        // The checksum that checkCheckSum stored; after clearCheckSum the key is gone and the
        // empty default skips the header.
        String string = defaultSharedPreferences.getString(((String) os[0]).intern(), "");
        if (string.length() > 0) {
            int i1 = callCounter + 125;
            callCounterWrap = i1 % 128;
            int i2 = i1 % 2;
            int i3 = Drawable.resolveOpacity(0, 0) + 1156526333;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            short s = (short) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 121);
            byte b = (byte) (35 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
            int i4 = -77 - TextUtils.indexOf("", "");
            int i5 = -1697181162 - MotionEvent.axisFromString("");
            Object[] os1 = new Object[1];
            decodeBytes(i3, s, b, i4, i5, os1);
            // Writes the stored checksum under a decoded header name, replacing any value the
            // caller had put under that name.
            headers.put(((String) os1[0]).intern(), string);
        }
        int i6 = callCounterWrap + 19;
        callCounter = i6 % 128;
        if (i6 % 2 != 0) {
            int i7 = 96 / 0;
        }
    }

    /**
     * Clear SESSION_ORCHECKSUM checksum value in SharedPreferences
     */
    public static void clearCheckSum() {
        int i = 2 % 2;
        int i1 = callCounterWrap + 115;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
        // commit writes synchronously and returns only when the write is done, unlike the apply
        // calls in the setters, so the checksum is gone from disk once this method returns.
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences((NorviTixApplication) NorviTixApplication.getJSHierarchy(new Object[0],
                -2146534999, 2146535001, (int) System.currentTimeMillis())).edit();
        int[] is = {20, 17, 138, 0};
        byte[] bs = {1, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0};
        Object[] os = new Object[1];
        decodeChars(is, bs, true, os);
        // Passing null to putString is documented as equivalent to remove, so the key disappears
        // instead of holding an empty string, and addCheckSum then reads its empty default.
        edit.putString(((String) os[0]).intern(), null);
        edit.commit();
        int i3 = callCounterWrap + 19;
        callCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Hashes the string's bytes with the digest algorithm whose name is decoded on each call, and
     * returns lowercase hexadecimal with two characters per digest byte. s.getBytes() uses the
     * platform default charset. An unavailable algorithm is logged and yields an empty string,
     * while a null s throws NullPointerException to the caller.
     */
    public static String md5(String s) {
        int i = 2 % 2;
        try {
            int[] is = {125, 3, 0, 0};
            byte[] bs = {1, 1, 1};
            Object[] os = new Object[1];
            decodeChars(is, bs, true, os);
            MessageDigest instance = MessageDigest.getInstance(((String) os[0]).intern());
            instance.update(s.getBytes());
            byte[] digest = instance.digest();
            StringBuilder builder = new StringBuilder();
            int length = digest.length;
            for (int i1 = 0; i1 < length; i1++) {
                int i2 = callCounterWrap + 115;
                callCounter = i2 % 128;
                int i3 = i2 % 2;
                String hex;
                if (i3 != 0) {
                    hex = Integer.toHexString(digest[i1] & 0x7500);
                } else {
                    // Masking with 0xff turns the signed byte into 0 to 255: byte -1 becomes 255
                    // and prints as ff, while byte 10 prints as the single character a and gets
                    // one pad in front.
                    hex = Integer.toHexString(digest[i1] & 0xff);
                }
                // left-pad each byte to two hex digits
                while (hex.length() < 2) {
                    int[] is1 = {128, 1, 155, 0};
                    byte[] bs1 = {1};
                    Object[] os1 = new Object[1];
                    decodeChars(is1, bs1, false, os1);
                    hex = ((String) os1[0]).intern() + hex;
                }
                builder.append(hex);
            }
            String result = builder.toString();
            int i4 = callCounterWrap + 29;
            callCounter = i4 % 128;
            if (i4 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            // The failure is logged at error level under a decoded tag, and the empty return lets
            // callers keep going without a digest.
            int[] is = {129, 5, 162, 2};
            Object[] os = new Object[1];
            decodeChars(is, null, true, os);
            Log.e(((String) os[0]).intern(), e);
            return "";
        }
    }

    /**
     * Decodes an obfuscated string out of the character table
     */
    private static void decodeChars(int[] params, byte[] flags, boolean reverse, Object[] out) {
        int i = 2 % 2;
        setMirror_Y y = new setMirror_Y();
        // params holds start, length, shift and rotate in that order; start + length must not
        // exceed the table length, or System.arraycopy throws IndexOutOfBoundsException.
        int start = params[0];
        int length = params[1];
        int shift = params[2];
        int rotate = params[3];
        // The loop maps every table character through VEKeyValue.l into a fresh array on each
        // call, leaving charTable unchanged; each call therefore costs time in proportion to the
        // whole table, not just the slice it needs.
        char[] table = charTable;
        if (table != null) {
            int i5 = flipState + 65;
            flopState = i5 % 128;
            int i6 = i5 % 2;
            int tableLength = table.length;
            char[] cs = new char[tableLength];
            int i7 = 0;
            while (i7 < tableLength) {
                cs[i7] = VEKeyValue.l(table[i7]);
                i7++;
                int i8 = flopState + 85;
                flipState = i8 % 128;
                int i9 = i8 % 2;
            }
            table = cs;
        }
        // Only the slice from start, length characters long, is kept; params {97, 28, 69, 19} copy
        // 28 characters beginning at index 97 of the mapped table.
        char[] cs = new char[length];
        System.arraycopy(table, start, cs, 0, length);
        // With flags, each output character is computed from its input character and the previous
        // output character c, which starts at the null character; flag 1 passes the pair to
        // GridDistance.k and any other flag to CharMix.o. flags must have at least length entries.
        if (flags != null) {
            int i5 = flipState + 67;
            flopState = i5 % 128;
            int i6 = i5 % 2;
            char[] cs1 = new char[length];
            y.getAuthRequestContext = 0;
            int i7 = flipState + 47;
            flopState = i7 % 128;
            int i8 = i7 % 2;
            char c = '\0';
            while (y.getAuthRequestContext < length) {
                if (flags[y.getAuthRequestContext] == 1) {
                    int i9 = flipState + 51;
                    flopState = i9 % 128;
                    if (i9 % 2 != 0) {
                        cs1[y.getAuthRequestContext] = GridDistance.k(cs[y.getAuthRequestContext], c);
                        int i10 = 41 / 0;
                    } else {
                        cs1[y.getAuthRequestContext] = GridDistance.k(cs[y.getAuthRequestContext], c);
                    }
                } else {
                    cs1[y.getAuthRequestContext] = unnamed.CharMix.o(cs[y.getAuthRequestContext],
                            c);
                }
                c = cs1[y.getAuthRequestContext];
                // The loop index lives in y, and this call with y is the loop's only update to it
                // after each character.
                unnamed.CursorStep.p(y, y);
            }
            cs = cs1;
        }
        // Rotates left by rotate places: with length 10 and rotate 4, the first four characters
        // move to positions 6 to 9 and the other six to positions 0 to 5. rotate must not exceed
        // length, or the copy length goes negative.
        if (rotate > 0) {
            int i5 = flopState + 113;
            flipState = i5 % 128;
            int i6 = i5 % 2;
            char[] cs1 = new char[length];
            System.arraycopy(cs, 0, cs1, 0, length);
            int i7 = length - rotate;
            System.arraycopy(cs1, 0, cs, i7, rotate);
            System.arraycopy(cs1, rotate, cs, 0, i7);
        }
        // Reversal runs after the flag chain and the rotation and before the shift; reordering
        // these steps would change every decoded string that uses more than one of them.
        if (reverse) {
            int i5 = flipState + 123;
            flopState = i5 % 128;
            int i6 = i5 % 2;
            char[] cs1 = new char[length];
            y.getAuthRequestContext = 0;
            while (y.getAuthRequestContext < length) {
                cs1[y.getAuthRequestContext] = cs[length - y.getAuthRequestContext - 1];
                y.getAuthRequestContext++;
            }
            cs = cs1;
        }
        // Subtracts the shift from every character as the last step, reading it again as
        // params[2]; a shift of 0 skips the step, as for params {10, 10, 0, 4}.
        if (shift > 0) {
            y.getAuthRequestContext = 0;
            while (y.getAuthRequestContext < length) {
                cs[y.getAuthRequestContext] = (char) (cs[y.getAuthRequestContext] - params[2]);
                y.getAuthRequestContext++;
                int i5 = flopState + 45;
                flipState = i5 % 128;
                int i6 = i5 % 2;
            }
        }
        // The result goes out through out[0] instead of a return value; every caller casts it to
        // String and interns it.
        out[0] = new String(cs);
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    // Perform Request
    ////////////////////////////////////////////////////////////////////////////////////////

    static {
        // initTables has to run before the first decode call, because decodeChars copies from
        // charTable and decodeBytes reads byteTable and the three keys; with a null charTable the
        // copy in decodeChars throws NullPointerException and class initialization fails.
        initTables();
        int[] is = {0, 10, 119, 9};
        byte[] bs = {0, 0, 0, 1, 1, 0, 0, 1, 1, 1};
        Object[] os = new Object[1];
        decodeChars(is, bs, true, os);
        TAG = ((String) os[0]).intern();
        int[] is1 = {10, 10, 0, 4};
        byte[] bs1 = {1, 0, 0, 0, 0, 0, 1, 1, 0, 0};
        Object[] os1 = new Object[1];
        decodeChars(is1, bs1, false, os1);
        SET_COOKIE_KEY = ((String) os1[0]).intern();
        int[] is2 = {20, 17, 138, 0};
        byte[] bs2 = {1, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0};
        Object[] os2 = new Object[1];
        decodeChars(is2, bs2, true, os2);
        SESSION_ORCHECKSUM = ((String) os2[0]).intern();
        int i = ImageFormat.getBitsPerPixel(0) + 1156526361;
        short s = (short) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 46);
        byte b = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 33);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int i1 = -76 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        int i2 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 1697181170;
        Object[] os3 = new Object[1];
        decodeBytes(i, s, b, i1, i2, os3);
        SESSION_COOKIE = ((String) os3[0]).intern();
        int[] is3 = {37, 6, 3, 5};
        Object[] os4 = new Object[1];
        decodeChars(is3, null, true, os4);
        COOKIE_KEY = ((String) os4[0]).intern();
        int i3 = callCounterWrap + 65;
        callCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Evicts Volley cache data after a response and, while IS_SEND_LOG is true, uploads the
     * response's headers, body and URL through SendLogManager. Every exception inside is caught
     * and logged as a warning under TAG, so the method does not throw.
     */
    public static void sendLog(ApiResponse response, Exception error) {
        int i = 2 % 2;
        try {
            // Without a response, a URL or a cached entry for that URL, the whole cache is
            // cleared; otherwise only the entry stored under the response URL is removed. A
            // response whose URL was never cached thus empties the cache for every other URL too.
            if (response == null || Queue == null || response.getUrl() == null || Queue.getCache().get(response.getUrl()) == null) {
                Queue.getCache().clear();
                int i2 = callCounterWrap + 73;
                callCounter = i2 % 128;
                int i3 = i2 % 2;
            } else {
                int i4 = callCounterWrap + 117;
                callCounter = i4 % 128;
                int i5 = i4 % 2;
                Queue.getCache().remove(response.getUrl());
            }
            if (response != null && IS_SEND_LOG) {
                // The three entries use decoded keys; the headers are flattened with Map.toString
                // and the body bytes are turned into text with the platform default charset.
                Map<String, String> hashMap = new HashMap<>();
                int[] is = {134, 14, 0, 10};
                byte[] bs = {1, 1, 1, 0, 1, 1, 1, 1, 0, 1, 0, 1, 1, 1};
                Object[] os = new Object[1];
                decodeChars(is, bs, true, os);
                hashMap.put(((String) os[0]).intern(), response.headers.toString());
                String data = new String(response.data);
                int[] is1 = {148, 12, 108, 8};
                Object[] os1 = new Object[1];
                decodeChars(is1, null, true, os1);
                hashMap.put(((String) os1[0]).intern(), data);
                int[] is2 = {160, 9, 0, 0};
                byte[] bs1 = {1, 1, 0, 0, 1, 0, 1, 0, 1};
                Object[] os2 = new Object[1];
                decodeChars(is2, bs1, false, os2);
                hashMap.put(((String) os2[0]).intern(), response.getUrl());
                SendLogManager.getInstance().sendLog(hashMap, null);
            }
        } catch (Exception e) {
            Log.w(TAG, e);
        }
        int i6 = callCounter + 101;
        callCounterWrap = i6 % 128;
        int i7 = i6 % 2;
    }

    /**
     * Decodes an obfuscated string out of the byte table
     */
    private static void decodeBytes(int seed, short offset, byte mask, int lengthParam, int indexParam, Object[] out) {
        int i3 = 2 % 2;
        // hw carries the working state: setCustomHttpHeaders holds the table position,
        // getPercentDownloaded the newest character, getJSHierarchy the previous one and
        // getAuthRequestContext the loop counter.
        toHexString_8M7LxHw hw = new toHexString_8M7LxHw();
        StringBuilder builder = new StringBuilder();
        // A result of -1 means the character count is read from the table below; any other result
        // is used as the count directly.
        int j = ResponseParser.j(lengthParam, lengthKey);
        int i4;
        if (j == -1) {
            i4 = 1;
        } else {
            i4 = 0;
        }
        if (i4 != 0) {
            byte[] table = byteTable;
            if (table != null) {
                int i5 = flipState + 41;
                flopState = i5 % 128;
                int i6 = i5 % 2;
                int length = table.length;
                byte[] bs = new byte[length];
                for (int i7 = 0; i7 < length; i7++) {
                    bs[i7] = EmptyPendingResult.h(table[i7]);
                }
                table = bs;
            }
            if (table != null) {
                j = (byte) ((byte) (int) (byteTable[ResponseParser.j(indexParam, indexKey)]
                        ^ 0x4ca4be51944ed6d8L) + (int) (lengthKey ^ 0x4ca4be51944ed6d8L));
            } else {
                j = (short) ((short) (int) (shortTable[indexParam + (int) (indexKey ^ 0x4ca4be51944ed6d8L)]
                        ^ 0x4ca4be51944ed6d8L) + (int) (lengthKey ^ 0x4ca4be51944ed6d8L));
            }
        }
        // A count of 0 or less leaves the builder empty, so the method hands back an empty string.
        if (j > 0) {
            // The start position combines indexParam, the count and indexKey, and moves one
            // further along when the count came from the table.
            int i5 = indexParam + j - 2 + (int) (indexKey ^ 0x4ca4be51944ed6d8L);
            int i6;
            if (i4 != 0) {
                int i7 = flipState + 75;
                int i8 = flopState = i7 % 128;
                int i9 = i7 % 2;
                int i10 = i8 + 31;
                flipState = i10 % 128;
                int i11 = i10 % 2;
                i6 = 1;
            } else {
                i6 = 0;
            }
            // The first character comes out of CharBuilderStep.f with the seed and charKey; the
            // loop below derives each later character from the one before it.
            hw.setCustomHttpHeaders = i5 + i6;
            ((StringBuilder) CharBuilderStep.f(hw, seed,
                    charKey, builder)).append(hw.getPercentDownloaded);
            hw.getJSHierarchy = hw.getPercentDownloaded;
            byte[] table = byteTable;
            if (table != null) {
                int i7 = flipState + 11;
                flopState = i7 % 128;
                int length;
                byte[] bs;
                if (i7 % 2 != 0) {
                    length = table.length;
                    bs = new byte[length];
                } else {
                    length = table.length;
                    bs = new byte[length];
                }
                int i8 = 0;
                while (i8 < length) {
                    int i9 = flopState + 25;
                    flipState = i9 % 128;
                    if (i9 % 2 == 0) {
                        bs[i8] = (byte) (int) (table[i8] * 5522748300652893912L);
                        continue;
                    }
                    bs[i8] = (byte) (int) (table[i8] ^ 0x4ca4be51944ed6d8L);
                    i8++;
                }
                table = bs;
            }
            int i7 = table != null ? 1 : 0;
            hw.getAuthRequestContext = 1;
            // Runs count - 1 times after the first character, so a count of 3 yields three
            // characters. Each pass reads the entry at the current position, XORed with the fixed
            // long and narrowed, moves the position down by one, adds offset, XORs with mask and
            // adds the result to the previous character.
            while (hw.getAuthRequestContext < j) {
                if (i7 != 0) {
                    byte b1 = (byte) (int) (byteTable[hw.setCustomHttpHeaders--]
                            ^ 0x4ca4be51944ed6d8L);
                    hw.getPercentDownloaded = (char) (hw.getJSHierarchy + ((byte) (b1 + offset) ^ mask));
                } else {
                    short s1 = (short) (int) (shortTable[hw.setCustomHttpHeaders--] ^ 0x4ca4be51944ed6d8L);
                    hw.getPercentDownloaded = (char) (hw.getJSHierarchy + ((short) (s1 + offset) ^ mask));
                }
                builder.append(hw.getPercentDownloaded);
                hw.getJSHierarchy = hw.getPercentDownloaded;
                hw.getAuthRequestContext++;
            }
        }
        // The text goes out through out[0]; callers cast and intern it as with decodeChars.
        out[0] = builder.toString();
    }

    /**
     * Form without extra headers or path replacements; it passes shouldCache as true, so a failed
     * GET falls back to cached data.
     */
    public void requestApi(boolean shouldResetConfig, ApiConstants.ApiMethod apiMethod, CountryEnum gatewayCountryEnum, List<Pair<String, String>> queries, String body, int httpMethod, ApiListener listener, Object tag, boolean cache) {
        int i = 2 % 2;
        callCounter = (callCounterWrap + 33) % 128;
        requestApi(shouldResetConfig, apiMethod, gatewayCountryEnum, null, null, queries, body, httpMethod, listener, tag, cache, true);
        int i2 = callCounterWrap + 29;
        callCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Same as the form above, but the caller chooses shouldCache.
     */
    public void requestApi(boolean shouldResetConfig, ApiConstants.ApiMethod apiMethod, CountryEnum gatewayCountryEnum, List<Pair<String, String>> queries, String body, int httpMethod, ApiListener listener, Object tag, boolean cache, boolean shouldCache) {
        int i = 2 % 2;
        int i2 = callCounter + 25;
        callCounterWrap = i2 % 128;
        int i3 = i2 % 2;
        requestApi(shouldResetConfig, apiMethod, gatewayCountryEnum, null, null, queries, body, httpMethod, listener, tag, cache, shouldCache);
        if (i3 == 0) {
            throw null;
        }
        int i4 = callCounterWrap + 111;
        callCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Adds extra headers and path replacements but fixes shouldCache to true; both parity branches
     * make the same call.
     */
    public void requestApi(boolean shouldResetConfig, ApiConstants.ApiMethod apiMethod, CountryEnum gatewayCountryEnum, Map<String, String> headers, Map<String, String> headerReplacements, List<Pair<String, String>> queries, String body, int httpMethod, ApiListener listener, Object tag, boolean cache) {
        int i = 2 % 2;
        int i2 = callCounter + 63;
        callCounterWrap = i2 % 128;
        if (i2 % 2 == 0) {
            requestApi(shouldResetConfig, apiMethod, gatewayCountryEnum, headers, headerReplacements, queries, body, httpMethod, listener, tag, cache, true);
        } else {
            requestApi(shouldResetConfig, apiMethod, gatewayCountryEnum, headers, headerReplacements, queries, body, httpMethod, listener, tag, cache, true);
        }
        int i3 = callCounter + 27;
        callCounterWrap = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Perform API request
     *
     * @param apiMethod Target API
     * @param gatewayCountryEnum Target country
     * @param headers Extra request headers
     * @param headerReplacements Values for a parameterized path
     * @param queries Query parameter
     * @param body Request body
     * @param httpMethod HTTP method code
     * @param listener Response listener
     * @param tag TAG of request
     * @param cache If true, return cache if available
     * @param shouldCache If true, fall back to cache when a GET request fails
     */
    public void requestApi(boolean shouldResetConfig, ApiConstants.ApiMethod apiMethod, CountryEnum gatewayCountryEnum,
                           final Map<String, String> headers, final Map<String, String> headerReplacements,
                           List<Pair<String, String>> queries,
                           String body, final int httpMethod,
                           final ApiListener listener, Object tag, boolean cache,
                           boolean shouldCache) {
        String str;
        int i = 2 % 2;
        int i2 = callCounterWrap + 95;
        callCounter = i2 % 128;
        List<Pair<String, String>> arrayList;
        if (i2 % 2 != 0) {
            int i3 = 50 / 0;
            // A null queries gets a new list; otherwise the caller's own list receives the default
            // parameters and the endpoint pair below, so reusing one list across calls piles up
            // entries.
            arrayList = queries != null ? queries : new ArrayList<>();
        } else {
            arrayList = queries != null ? queries : new ArrayList<>();
        }
        // getDefaultParameters returns null in this class, so nothing is added unless a subclass
        // overrides it; the null check, the size check and addAll each call it again, so an
        // override runs up to three times per request.
        if (getDefaultParameters((NorviTixApplication) NorviTixApplication.getJSHierarchy(new Object[0], -2146534999,
                2146535001, (int) System.currentTimeMillis())) != null
                && getDefaultParameters((NorviTixApplication) NorviTixApplication.getJSHierarchy(new Object[0],
                -2146534999, 2146535001, (int) System.currentTimeMillis())).size() > 0) {
            arrayList.addAll(getDefaultParameters((NorviTixApplication) NorviTixApplication.getJSHierarchy(new Object[0],
                    -2146534999, 2146535001, (int) System.currentTimeMillis())));
        }
        // The ordinal follows the declaration order of the endpoint type enum: ordinals 0, 1, 3
        // and 4 append one decoded parameter name with apiMethod.toString(), while ordinal 2 and
        // anything above 4 add nothing. Reordering that enum changes which types get the
        // parameter.
        int ordinal = apiMethod.getEndpointType().ordinal();
        switch (ordinal) {
            case 0: {
                int[] is = {195, 6, 157, 0};
                byte[] bs = {1, 1, 1, 0, 1, 0};
                Object[] os = new Object[1];
                decodeChars(is, bs, true, os);
                arrayList.add(new Pair<>(((String) os[0]).intern(), apiMethod.toString()));
                break;
            }
            case 1: {
                int[] is = {195, 6, 157, 0};
                byte[] bs = {1, 1, 1, 0, 1, 0};
                Object[] os = new Object[1];
                decodeChars(is, bs, true, os);
                arrayList.add(new Pair<>(((String) os[0]).intern(), apiMethod.toString()));
                break;
            }
            case 3: {
                int[] is = {195, 6, 157, 0};
                byte[] bs = {1, 1, 1, 0, 1, 0};
                Object[] os = new Object[1];
                decodeChars(is, bs, true, os);
                arrayList.add(new Pair<>(((String) os[0]).intern(), apiMethod.toString()));
                break;
            }
            default: {
                int i4 = callCounterWrap + 1;
                callCounter = i4 % 128;
                int i5 = i4 % 2;
                if (ordinal == 4) {
                    int[] is = {195, 6, 157, 0};
                    byte[] bs = {1, 1, 1, 0, 1, 0};
                    Object[] os = new Object[1];
                    decodeChars(is, bs, true, os);
                    arrayList.add(new Pair<>(((String) os[0]).intern(), apiMethod.toString()));
                }
                break;
            }
        }
        // Built after all additions, so the default parameters and the endpoint pair travel
        // wherever the query string goes: into the URL, or into the body of a POST that has none.
        StringBuilder requestUrl2 = getQueryString(arrayList);
        String apiUrl;
        // ORGA requests use a fixed domain plus the plain path: no query string is appended and
        // headerReplacements are ignored, even for a parameterized path.
        if (gatewayCountryEnum != null && gatewayCountryEnum == CountryEnum.ORGA) {
            apiUrl = ApiConstants.ORGA_DOAMIN + apiMethod.getPath();
        }
        else {
            apiUrl = getRequestUrl(apiMethod, httpMethod, gatewayCountryEnum, headerReplacements, requestUrl2.toString(), body, shouldResetConfig).toString();
        }
        // The payload follows Volley's Request.Method codes. PUT (2) sends the body, POST (1)
        // sends the query string, and anything else sends nothing. When
        // StringUtils.isEmpty(body) returns false, the body then replaces
        // that choice for every method.
        switch (httpMethod) {
        case 2:
            str = body;
            break;
        case 1:
            str = requestUrl2.toString();
            break;
        default:
            str = null;
            break;
        }
        if (!StringUtils.isEmpty(body)) {
            str = body;
        }

        int i4 = 1156526362 - (KeyEvent.getMaxKeyCode() >> 16);
        short s3 = (short) (-116 - View.MeasureSpec.getMode(0));
        byte b = (byte) (TextUtils.getOffsetBefore("", 0) - 59);
        int i5 = -77 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        int i6 = -1697181079 - TextUtils.indexOf("", "", 0);
        Object[] os = new Object[1];
        decodeBytes(i4, s3, b, i5, i6, os);
        String s4 = ((String) os[0]).intern();
        StringBuilder builder = new StringBuilder(s4).append(apiUrl);
        int i7 = AndroidCharacter.getMirror('0') + 1156526229;
        short s5 = (short) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 103);
        byte b1 = (byte) (-38 - ExpandableListView.getPackedPositionChild(0L));
        int i8 = -77 - Color.alpha(0);
        int i9 = ExpandableListView.getPackedPositionGroup(0L) - 1697181057;
        Object[] os1 = new Object[1];
        decodeBytes(i7, s5, b1, i8, i9, os1);
        // Logs the final URL and payload at info level between two decoded labels; a null payload
        // is written as the text null.
        Log.i(builder.append(((String) os1[0]).intern()).append(str).toString());
        int[] is = {201, 14, 0, 3};
        byte[] bs = {1, 0, 1, 1, 0, 1, 1, 0, 0, 0, 0, 1, 0, 0};
        Object[] os2 = new Object[1];
        decodeChars(is, bs, true, os2);
        String s6 = ((String) os2[0]).intern();
        Log.i(new StringBuilder(s6).append(cache).toString());
        // The cache short-circuit applies only to GET (code 0) with cache set. A hit with a
        // listener delivers the cached response and queues nothing; a hit without a listener falls
        // through and still queues the request.
        if (cache && httpMethod == 0) {
            ApiResponse apiResponseFromCache = getApiResponseFromCache(apiUrl);
            if (apiResponseFromCache != null) {
                int i12 = callCounter + 75;
                callCounterWrap = i12 % 128;
                if (i12 % 2 == 0) {
                    throw null;
                }
                if (listener != null) {
                    listener.onResponse(apiResponseFromCache);
                    return;
                }
            }
        }

        // The request captures apiUrl, httpMethod, headers, listener and shouldCache from this
        // call; the first lambda handles success, the second errors, and getHeaders and
        // getBodyContentType are overridden below.
        ServiceBase mRequest = new ServiceBase(apiMethod, httpMethod, apiUrl, "", str, response -> {
            int i13 = 2 % 2;
            int i14 = callCounterWrap + 33;
            callCounter = i14 % 128;
            if (i14 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // The log line needs both a response and its headers; a null response still reaches
            // the listener.
            if (response != null && response.headers != null) {
                int[] is1 = {170, 16, 132, 13};
                byte[] bs1 = {0, 1, 1, 1, 0, 1, 1, 1, 1, 0, 1, 1, 1, 1, 0, 0};
                Object[] os3 = new Object[1];
                decodeChars(is1, bs1, true, os3);
                String s = ((String) os3[0]).intern();
                StringBuilder builder1 = new StringBuilder(s).append(response.headers.toString());
                int i15 = Color.alpha(0) + 1156526255;
                short s7 = (short) (ExpandableListView.getPackedPositionGroup(0L) + 119);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                byte b2 = (byte) (35 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                int i16 = -77 - (ViewConfiguration.getScrollBarSize() >> 8);
                int i17 = Color.rgb(0, 0, 0) - 1680403900;
                Object[] os4 = new Object[1];
                decodeBytes(i15, s7, b2, i16, i17, os4);
                Log.i(builder1.append(((String) os4[0]).intern()).append(apiMethod.toString()).toString());
            }
            authRequestCounter = 0;
            if (listener != null) {
                listener.onResponse(response);
                int i18 = callCounter + 55;
                callCounterWrap = i18 % 128;
                int i19 = i18 % 2;
            }
        }, e -> {
            int i13 = 2 % 2;
            // All error handling runs inside the block given to ApiManagerKt.handle499, which
            // returns Unit.INSTANCE because it is a Kotlin function type.
            ApiManagerKt.handle499(e, () -> {
                int i17 = 2 % 2;
                int i18 = callCounter + 69;
                callCounterWrap = i18 % 128;
                if (i18 % 2 == 0) {
                    int i19 = 13 / 0;
                }
                // The headers are logged only when the error carries a network response with
                // headers; the listener handling below runs either way.
                if (e != null && e.networkResponse != null
                        && e.networkResponse.headers != null) {
                    int[] is1 = {170, 16, 132, 13};
                    byte[] bs1 = {0, 1, 1, 1, 0, 1, 1, 1, 1, 0, 1, 1, 1, 1, 0, 0};
                    Object[] os3 = new Object[1];
                    decodeChars(is1, bs1, true, os3);
                    String s8 = ((String) os3[0]).intern();
                    StringBuilder builder1 = new StringBuilder(s8)
                            .append(e.networkResponse.headers.toString());
                    int i19 = 1156526255 - TextUtils.getCapsMode("", 0, 0);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    short s9 = (short) (120 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                    byte b2 = (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 34);
                    int i20 = -78 - TextUtils.lastIndexOf("", '0', 0);
                    int i21 = ExpandableListView.getPackedPositionType(0L) - 1697181116;
                    Object[] os4 = new Object[1];
                    decodeBytes(i19, s9, b2, i20, i21, os4);
                    Log.i(builder1.append(((String) os4[0]).intern()).append(apiMethod.toString()).toString());
                }
                if (listener != null) {
                    int counter = callCounter;
                    int i19 = counter + 3;
                    callCounterWrap = i19 % 128;
                    int i20 = i19 % 2;
                    // Only a GET with shouldCache set can turn an error into a cached success: the
                    // listener then gets onResponse with a response marked as loaded from cache,
                    // and onErrorResponse is not called.
                    if (httpMethod == 0 && shouldCache) {
                        counter += 117;
                        callCounterWrap = counter % 128;
                        if (counter % 2 == 0) {
                            getApiResponseFromCache(apiUrl);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        ApiResponse apiResponseFromCache1 = getApiResponseFromCache(apiUrl);
                        if (apiResponseFromCache1 != null) {
                            listener.onResponse(apiResponseFromCache1);
                            return Unit.INSTANCE;
                        }
                    }
                    // Without a cached fallback the listener hears of the error first; the report
                    // below runs after it returns, and only when the error carries a network
                    // response.
                    listener.onErrorResponse(e);
                    if (e != null) {
                        int i21 = callCounterWrap + 11;
                        callCounter = i21 % 128;
                        if (i21 % 2 != 0) {
                            NetworkResponse networkResponse = e.networkResponse;
                            ((Object) null).hashCode();
                            throw null;
                        }
                        if (e.networkResponse != null) {
                            try {
                                // The JSON collects the URL, the response body read with the
                                // default charset, the HTTP status code and
                                // ProfileStore.getSsoUserId() under decoded keys, and is logged at
                                // error level after the method's path.
                                JSONObject object = new JSONObject();
                                int i22 = 1156526362 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                short s8 = (short) (90 - TextUtils.indexOf("", '0', 0, 0));
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                byte b2 = (byte) ((packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1) + 18);
                                int i23 = -77 - View.combineMeasuredStates(0, 0);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int i24 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 1697181104;
                                Object[] os3 = new Object[1];
                                decodeBytes(i22, s8, b2, i23, i24, os3);
                                object.put(((String) os3[0]).intern(), apiUrl);
                                byte[] data = e.networkResponse.data;
                                String s9 = new String(data);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int i25 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                        + 1156526358;
                                short s10 = (short) (81 - View.resolveSize(0, 0));
                                byte b3 = (byte) (View.MeasureSpec.getSize(0) - 94);
                                long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
                                int i26 = -77
                                        - (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1);
                                float length = PointF.length(0.0F, 0.0F);
                                int i27 = -1697181101 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                                Object[] os5 = new Object[1];
                                decodeBytes(i25, s10, b3, i26, i27, os5);
                                object.put(((String) os5[0]).intern(), s9);
                                int i28 = 1156526359 - (byte) KeyEvent.getModifierMetaStateMask();
                                short s11 = (short) (61 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                byte b4 = (byte) (53 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                int i29 = -77 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                long packedPositionForGroup2 = ExpandableListView.getPackedPositionForGroup(0);
                                int i30 = (packedPositionForGroup2 < 0L ? -1 : packedPositionForGroup2 == 0L ? 0 : 1)
                                        - 1697181093;
                                Object[] os6 = new Object[1];
                                decodeBytes(i28, s11, b4, i29, i30, os6);
                                object.put(((String) os6[0]).intern(), e.networkResponse.statusCode);
                                int[] is1 = {186, 9, 9, 6};
                                byte[] bs1 = {0, 0, 0, 1, 1, 1, 1, 0, 0};
                                Object[] os7 = new Object[1];
                                decodeChars(is1, bs1, false, os7);
                                object.put(((String) os7[0]).intern(), ProfileStore.getSsoUserId());
                                int i31 = TextUtils.getTrimmedLength("") + 1156526336;
                                short s12 = (short) (25 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                byte b5 = (byte) (View.resolveSize(0, 0) - 44);
                                int i32 = -77 - TextUtils.getCapsMode("", 0, 0);
                                int i33 = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 1697181082;
                                Object[] os8 = new Object[1];
                                decodeBytes(i31, s12, b5, i32, i33, os8);
                                String s13 = ((String) os8[0]).intern();
                                StringBuilder builder1 = new StringBuilder(s13).append(apiMethod.getPath());
                                int i34 = (android.os.Process.myTid() >> 22) + 1156526338;
                                short s14 = (short) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 46);
                                byte b6 = (byte) (114 - TextUtils.lastIndexOf("", '0', 0, 0));
                                int i35 = Color.rgb(0, 0, 0) + 16777139;
                                int i36 = ImageFormat.getBitsPerPixel(0) - 1697181080;
                                Object[] os9 = new Object[1];
                                decodeBytes(i34, s14, b6, i35, i36, os9);
                                Log.e(builder1.append(((String) os9[0]).intern()).append(object.toString()).toString());
                            } catch (Exception e2) {
                                // Any failure while building or logging the report is logged under
                                // a decoded tag and ends the block; the listener has already been
                                // told of the error by then.
                                int[] is1 = {129, 5, 162, 2};
                                Object[] os3 = new Object[1];
                                decodeChars(is1, null, true, os3);
                                Log.e(((String) os3[0]).intern(), e2);
                                return Unit.INSTANCE;
                            }
                            int i22 = callCounter + 39;
                            callCounterWrap = i22 % 128;
                            if (i22 % 2 == 0) {
                                int i23 = 2 / 2;
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            });
            int i14 = callCounterWrap + 109;
            callCounter = i14 % 128;
            int i15 = i14 % 2;
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Precedence from lowest to highest: the base class headers, the caller's headers,
                // then for GET the X-OR-Checksum value cached for the same URL; rewriteHeaders
                // sees the merged map last. The merge goes into a new map, so the caller's headers
                // map is not changed here.
                HashMap<String, String> customHttpHeaders = new HashMap<>();
                customHttpHeaders.putAll(super.getHeaders());
                Map<String, String> start = headers;
                if (start != null) {
                    customHttpHeaders.putAll(start);
                }
                if (httpMethod == 0) {
                    Map<String, String> apiResponseHeaderFromCache = getApiResponseHeaderFromCache(apiUrl);
                    // The cached checksum overwrites any X-OR-Checksum the caller supplied; a
                    // missing cache entry or header leaves the caller's value.
                    if (apiResponseHeaderFromCache != null && apiResponseHeaderFromCache.get("X-OR-Checksum") != null) {
                        String item = apiResponseHeaderFromCache.get("X-OR-Checksum");
                        customHttpHeaders.put("X-OR-Checksum", item);
                    }
                }
                return rewriteHeaders(customHttpHeaders, apiMethod);
            }

            @Override
            public String getBodyContentType() {
                // A POST without a body sends the query string as its payload, so it is labelled
                // form-urlencoded; every other case keeps the base class content type.
                if (getMethod() == 1 && (body == null || body.equals(""))) {
                    return "application/x-www-form-urlencoded";
                }
                return super.getBodyContentType();
            }
        };
        // The response is stored when either flag is set, because both the pre-request cache check
        // and the error fallback read those stored entries.
        mRequest.setShouldCache(cache || shouldCache);
        // cancelRequest later matches requests by this tag.
        mRequest.setTag(tag);
        // Without an initialized queue the request is dropped and neither callback ever runs.
        if (Queue != null) {
            Queue.add(mRequest);
        }
    }

    /**
     * Appends the decoded separator and the query string to the URL from getApiUrl when the query
     * is non-empty and either the method is GET (code 0) or a body is present. A POST with a body
     * and a non-empty query thus carries the query in its URL, while a POST with an empty body
     * gets a bare URL.
     */
    public StringBuilder getRequestUrl(ApiConstants.ApiMethod apiMethod, int httpMethod, CountryEnum gatewayCountryEnum, Map<String, String> headerReplacements, String queryString, String jsonString, boolean cache) {
        int i = 2 % 2;
        StringBuilder sb = new StringBuilder();
        // getApiUrl always receives true here, so OR_LEGACY, OS_V2 and OR_V3 resolve through
        // getNorviTixHttpsApiEndpoint. The cache parameter has no effect on the URL.
        sb.append(getApiUrl(apiMethod, gatewayCountryEnum, headerReplacements, true));
        boolean appendQuery = true;
        if (httpMethod != 0) {
            int i2 = callCounterWrap + 57;
            callCounter = i2 % 128;
            if (i2 % 2 != 0) {
                StringUtils.isEmpty(jsonString);
                throw null;
            }
            // with an empty body the query string is sent as the body instead
            appendQuery = !StringUtils.isEmpty(jsonString);
        }
        if (appendQuery && queryString.length() > 0) {
            int i2 = callCounterWrap + 47;
            callCounter = i2 % 128;
            Object separator;
            // Both branches decode the same one-character slice and differ only in the reverse
            // flag, which gives the same text for a single character.
            if (i2 % 2 != 0) {
                int[] is = {169, 1, 0, 0};
                byte[] bs = {1};
                Object[] os = new Object[1];
                decodeChars(is, bs, false, os);
                separator = os[0];
            } else {
                int[] is = {169, 1, 0, 0};
                byte[] bs = {1};
                Object[] os = new Object[1];
                decodeChars(is, bs, true, os);
                separator = os[0];
            }
            sb.append(((String) separator).intern());
            sb.append(queryString);
        }
        int i3 = callCounterWrap + 63;
        callCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return sb;
    }

    /**
     * Joins the pairs in list order: encoded name, a decoded joiner, the encoded value when it is
     * non-null, and a decoded delimiter between pairs but not after the last. An empty list
     * returns an empty builder, and an UnsupportedEncodingException is logged with the pairs built
     * so far returned.
     */
    private StringBuilder getQueryString(List<Pair<String, String>> queries) {
        int i = 2 % 2;
        StringBuilder sb = new StringBuilder();
        try {
            for (int i2 = 0; i2 < queries.size(); i2++) {
                int i3 = callCounter + 55;
                callCounterWrap = i3 % 128;
                int i4 = i3 % 2;
                Pair<String, String> mPair = queries.get(i2);
                String first = mPair.first;
                int i5 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1156526330;
                short s = (short) (95 - Color.alpha(0));
                byte b = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) - 7);
                int i6 = ExpandableListView.getPackedPositionGroup(0L) - 77;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int i7 = -1697181121 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                Object[] os = new Object[1];
                decodeBytes(i5, s, b, i6, i7, os);
                // URLEncoder.encode with a charset name turns spaces into plus signs and
                // percent-encodes reserved characters; the charset name is decoded again for every
                // pair.
                sb.append(URLEncoder.encode(first, ((String) os[0]).intern()));
                int i8 = Color.red(0) + 1156526306;
                short s1 = (short) ((ViewConfiguration.getEdgeSlop() >> 16) - 117);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                byte b1 = (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 68);
                int i9 = -77 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                int i10 = -1697181137 - TextUtils.indexOf("", '0', 0, 0);
                Object[] os1 = new Object[1];
                decodeBytes(i8, s1, b1, i9, i10, os1);
                sb.append(((String) os1[0]).intern());
                // A null value still gets the joiner, so that pair ends right after it.
                if (mPair.second != null) {
                    int i11 = callCounter + 25;
                    callCounterWrap = i11 % 128;
                    int i12 = i11 % 2;
                    String second = mPair.second;
                    float minVolume = AudioTrack.getMinVolume();
                    int i13 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1156526330;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    short s2 = (short) (94
                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                    byte b2 = (byte) (-7 - (ViewConfiguration.getLongPressTimeout() >> 16));
                    int i14 = Color.green(0) - 77;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int i15 = -1697181121 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                    Object[] os2 = new Object[1];
                    decodeBytes(i13, s2, b2, i14, i15, os2);
                    sb.append(URLEncoder.encode(second, ((String) os2[0]).intern()));
                }
                // The delimiter follows every index but the last, so three pairs get delimiters
                // after indexes 0 and 1 only.
                if (i2 < queries.size() - 1) {
                    int i16 = 1156526283 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    short s3 = (short) (Drawable.resolveOpacity(0, 0) - 84);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    byte b3 = (byte) (7
                            - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                    int i17 = -77 - (ViewConfiguration.getEdgeSlop() >> 16);
                    int i18 = View.MeasureSpec.makeMeasureSpec(0, 0) - 1697181117;
                    Object[] os3 = new Object[1];
                    decodeBytes(i16, s3, b3, i17, i18, os3);
                    sb.append(((String) os3[0]).intern());
                }
            }
        } catch (UnsupportedEncodingException e) {
            LogManager.error(e.getMessage());
        }
        int i19 = callCounterWrap + 39;
        callCounter = i19 % 128;
        int i20 = i19 % 2;
        return sb;
    }

    /**
     * Looks the URL up in the shared queue's cache and wraps the stored bytes in an ApiResponse
     * marked as loaded from cache; an absent entry or null data gives null.
     */
    private ApiResponse getApiResponseFromCache(String url) {
        int i = 2 % 2;
        Cache.Entry entry = Queue.getCache()
                .get(url);
        ApiResponse response = null;
        if (entry != null) {
            int i1 = callCounter + 69;
            callCounterWrap = i1 % 128;
            if (i1 % 2 == 0) {
                byte[] data = Queue.getCache().get(url).data;
                throw null;
            }
            if (Queue.getCache().get(url).data != null) {
                byte[] data = Queue.getCache().get(url).data;
                if (data != null) {
                    response = new ApiResponse(data);
                    response.setIsLoadFromCache(true);
                    return response;
                }
            }
        }
        int i2 = callCounter + 113;
        callCounterWrap = i2 % 128;
        int i3 = i2 % 2;
        return response;
    }

    /**
     * Returns the response headers stored with the cached entry for the URL, or null without an
     * entry; getHeaders takes X-OR-Checksum from this map.
     */
    private Map<String, String> getApiResponseHeaderFromCache(String url) {
        int i = 2 % 2;
        int i1 = callCounterWrap + 75;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
        if (Queue.getCache().get(url) != null) {
            int i3 = callCounterWrap + 65;
            callCounter = i3 % 128;
            int i4 = i3 % 2;
            return Queue.getCache().get(url).responseHeaders;
        }
        return null;
    }

    /**
     * Cancels every request in the shared queue whose tag matches, including ones sent through
     * other instances with the same tag.
     */
    public void cancelRequest(Object tag) {
        int i = 2 % 2;
        int i2 = callCounter + 91;
        callCounterWrap = i2 % 128;
        int i3 = i2 % 2;
        Queue.cancelAll(tag);
        int i4 = callCounterWrap + 5;
        callCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Builds the endpoint plus the path. shouldResetConfig picks getNorviTixHttpsApiEndpoint over
     * getNorviTixApiEndpoint for OR_LEGACY, OS_V2 and OR_V3; the other types ignore it.
     */
    public String getApiUrl(ApiConstants.ApiMethod apiMethod, CountryEnum gatewayCountryEnum, Map<String, String> headerReplacements, boolean shouldResetConfig) {
        String norviTixHttpsApiEndpoint;
        String pathWithOverrideCountry;
        int i = 2 % 2;
        StringBuilder sb = new StringBuilder();
        // Each endpoint type picks a base address; OS_LEGACY and OS_V3 share one getter, and two
        // types ask their own manager singletons with the country.
        switch (apiMethod.getEndpointType()) {
            case OR_LEGACY:
                if (!shouldResetConfig) {
                    norviTixHttpsApiEndpoint = ApiConstants.getNorviTixApiEndpoint(gatewayCountryEnum);
                    break;
                } else {
                    norviTixHttpsApiEndpoint = ApiConstants.getNorviTixHttpsApiEndpoint(gatewayCountryEnum);
                    break;
                }
            case OS_LEGACY: {
                norviTixHttpsApiEndpoint = ApiConstants.getOpenSnapDomain();
                int i1 = callCounterWrap + 107;
                callCounter = i1 % 128;
                int i2 = i1 % 2;
                break;
            }
            case OR_CDN:
                norviTixHttpsApiEndpoint = ApiConstants.getNorviTixApiCdnEndpoint(gatewayCountryEnum);
                break;
            case OS_V3:
                norviTixHttpsApiEndpoint = ApiConstants.getOpenSnapDomain();
                break;
            case OS_V2: {
                if (!shouldResetConfig) {
                    norviTixHttpsApiEndpoint = ApiConstants.getNorviTixApiEndpoint(gatewayCountryEnum);
                    break;
                }
                norviTixHttpsApiEndpoint = ApiConstants.getNorviTixHttpsApiEndpoint(gatewayCountryEnum);
                int i1 = callCounterWrap + 61;
                callCounter = i1 % 128;
                int i2 = i1 % 2;
                break;
            }
            case FOODPANDA:
                norviTixHttpsApiEndpoint = FoodpandaManager.getInstance().getFoodpandaApiEndpoint(gatewayCountryEnum);
                break;
            case EATS365:
                norviTixHttpsApiEndpoint = Eats365Manager.getInstance().getEats365ApiEndpoint(gatewayCountryEnum);
                break;
            case OS_LEGACY_CDN:
                norviTixHttpsApiEndpoint = ApiConstants.getOpenSnapCdnEndpoint();
                break;
            case OR_V3: {
                if (!shouldResetConfig) {
                    int i1 = callCounter + 119;
                    callCounterWrap = i1 % 128;
                    if (i1 % 2 == 0) {
                        norviTixHttpsApiEndpoint = ApiConstants.getNorviTixApiEndpoint(gatewayCountryEnum);
                        int i2 = 55 / 0;
                        break;
                    }
                    norviTixHttpsApiEndpoint = ApiConstants.getNorviTixApiEndpoint(gatewayCountryEnum);
                    break;
                }
                norviTixHttpsApiEndpoint = ApiConstants.getNorviTixHttpsApiEndpoint(gatewayCountryEnum);
                break;
            }
            default:
                // An endpoint type not listed leaves the base null, and StringBuilder.append then
                // writes the four characters null in front of the path.
                norviTixHttpsApiEndpoint = null;
                break;
        }
        sb.append(norviTixHttpsApiEndpoint);
        // headerReplacements is read only for parameterized paths, so callers of the other paths
        // can pass null.
        if (!apiMethod.hasParameterizedPath()) {
            int i1 = callCounterWrap + 81;
            callCounter = i1 % 128;
            int i2 = i1 % 2;
            sb.append(apiMethod.getPath());
        }
        else {
            sb.append(apiMethod.getPath(headerReplacements));
        }
        String sb2 = sb.toString();
        int i3 = callCounter + 3;
        callCounterWrap = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 97 / 0;
        }
        pathWithOverrideCountry = sb2;
        return pathWithOverrideCountry;
    }

    /**
     * Forwards a failure to the handler with the HTTP status, or -1 when the error carries no
     * network response; the second argument is always 0 and the last always null. A null handler
     * makes the call do nothing.
     */
    public void handleGlobalErrorResponse(IResponseHandler responseHandler, VolleyError volleyError) {
        int i = 2 % 2;
        int i1 = callCounter + 11;
        callCounterWrap = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 40 / 0;
        }
        if (responseHandler == null)
            return;

        if (volleyError.networkResponse != null) {
            responseHandler.onFailure(volleyError.networkResponse.statusCode, 0, volleyError, null);
            int i3 = callCounter + 33;
            callCounterWrap = i3 % 128;
            int i4 = i3 % 2;
        } else {
            responseHandler.onFailure(-1, 0, volleyError, null);
        }
    }

    /**
     * Fills the tables that the obfuscated strings are decoded from
     */
    static void initTables() {
        // charTable and byteTable are read only by position; inserting or removing an entry shifts
        // every start and index that the decode calls pass, so the tables and all those calls have
        // to change together.
        charTable = new char[]{'\u42bd', '\u420e', '\u4208', '\u420d', '\u420d', '\u421d', '\u4201',
                '\u4230', '\u421c', '\u4203', '\u42e4', '\u42be', '\u42b9', '\u42b4', '\u428f', '\u428f', '\u42bf',
                '\u4283', '\u42eb', '\u428a', '\u42a8', '\u4228', '\u422d', '\u422a', '\u4222', '\u423d', '\u4223',
                '\u423c', '\u4227', '\u4229', '\u422b', '\u422b', '\u4225', '\u422b', '\u422e', '\u4225', '\u4225',
                '\u42bf', '\u42bd', '\u42a1', '\u42a1', '\u4295', '\u42bb', '\u42fb', '\u42e8', '\u42a0', '\u42bd',
                '\u42bf', '\u42bf', '\u42a2', '\u42a2', '\u42f7', '\u4296', '\u4298', '\u4299', '\u429b', '\u42ea',
                '\u42a2', '\u42bc', '\u42a5', '\u4253', '\u42f8', '\u428b', '\u428a', '\u4284', '\u4289', '\u4285',
                '\u4287', '\u42fb', '\u429c', '\u4282', '\u4280', '\u42a8', '\u425b', '\u42aa', '\u42f2', '\u4297',
                '\u4298', '\u4282', '\u4299', '\u4297', '\u429f', '\u4280', '\u4282', '\u429c', '\u4284', '\u428b',
                '\u4283', '\u4284', '\u428a', '\u429f', '\u4295', '\u4280', '\u4282', '\u4297', '\u429f', '\u4299',
                '\u4288', '\u425d', '\u425e', '\u426b', '\u4261', '\u4261', '\u4261', '\u4254', '\u425a', '\u4263',
                '\u4263', '\u4260', '\u4260', '\u4279', '\u4278', '\u427c', '\u4265', '\u4267', '\u427a', '\u4244',
                '\u424e', '\u4262', '\u4273', '\u424f', '\u427f', '\u427f', '\u427a', '\u4278', '\u42c9', '\u42ef',
                '\u429b', '\u42b6', '\u43c7', '\u4234', '\u43c7', '\u43c2', '\u43c7', '\u42e1', '\u42b5', '\u42b5',
                '\u42bf', '\u42a3', '\u42bd', '\u42bc', '\u42a2', '\u42bf', '\u42b8', '\u42a1', '\u42b8', '\u42b7',
                '\u42b1', '\u4202', '\u420c', '\u4209', '\u4208', '\u420f', '\u420c', '\u4202', '\u420d', '\u4236',
                '\u4203', '\u4208', '\u421d', '\u42e1', '\u42bd', '\u42a5', '\u42a0', '\u42ba', '\u42b6', '\u42b8',
                '\u42b9', '\u42b9', '\u42cc', '\u42aa', '\u4221', '\u4220', '\u4226', '\u4223', '\u420c', '\u4231',
                '\u4221', '\u4227', '\u4224', '\u422a', '\u4223', '\u423e', '\u420a', '\u4206', '\u4223', '\u42fc',
                '\u42be', '\u42a6', '\u42a7', '\u42b5', '\u428c', '\u42a7', '\u42af', '\u42a9', '\u4253', '\u43d5',
                '\u43db', '\u43d8', '\u43da', '\u43d5', '\u42e3', '\u42bb', '\u42be', '\u4287', '\u4282', '\u42b5',
                '\u42b6', '\u42b1', '\u4281', '\u428b', '\u42bd', '\u42a3', '\u428f', '\u4286'};
        // The three keys feed decodeBytes only; decodeChars reads none of them.
        charKey = 794696067;
        lengthKey = -1806772588;
        indexKey = -244958422;
        byteTable = new byte[]{101, 116, 116, 104, 33, 113, 43, -39, 125, 25, -71, 127, 105,
                105, -69, -68, 84, 99, -90, 126, 95, -92, 102, 8, 118, 118, 114, -39, 105, -33, 33, 109, 110, -73, 109,
                96, -19, -116, -117, 98, -41, 121, -49, 65, 71, 111, -127, 103, 97, 75, 103, 116, 127, 109, 24, -91,
                -72, 118, -121, 110, 27, -105, -68, 110, 52, 101, 111, 85, 76, 100, 39, -114, -44, -44, -42, -125, -40,
                103, 47, 91, 36, 44, 68, 86, 47, 49, 67, 47, 109, 110, 90, 18, -31, -31, -31, -31, -31, -31, -31, -99,
                -32, -96, 104, -20, 126, 119, -128, 77, 106, 47, -93, 107, 116, 27, -84, -84, 96, -65, 31, 87, 118, -85,
                -74, 28, -96, -88, 25, -6};
    }

    /**
     * Hook applied last in getHeaders; this version returns the merged map unchanged, and a
     * subclass can override it to adjust headers for each apiMethod.
     */
    public Map<String, String> rewriteHeaders(HashMap<String, String> headers, ApiConstants.ApiMethod apiMethod) {
        int i = 2 % 2;
        callCounterWrap = (callCounter + 17) % 128;
        int i2 = callCounterWrap + 53;
        callCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return headers;
    }

    /**
     * Hook for parameters added to every request; this version returns null, and null or an empty
     * list adds nothing. The context passed in is the application object.
     */
    protected ArrayList<Pair<String, String>> getDefaultParameters(Context context) {
        int i = 2 % 2;
        int i2 = callCounter + 21;
        callCounterWrap = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 19 / 0;
        }
        return null;
    }

    /**
     * Maps codes -1 through 7 to their own decoded names and any other code to a default name;
     * every result is interned, including the one case 4 returns directly.
     */
    private String getMethodName(int num) {
        int i = 2 % 2;
        int i1 = callCounter + 51;
        callCounterWrap = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        Object o;
        switch (num) {
            case -1: {
                int[] is = {75, 22, 0, 6};
                byte[] bs = {1, 0, 1, 0, 1, 1, 0, 1, 0, 1, 1, 1, 1, 0, 1, 1, 0, 0, 1, 1, 1, 1};
                Object[] os = new Object[1];
                decodeChars(is, bs, true, os);
                o = os[0];
                break;
            }
            case 0: {
                int[] is = {72, 3, 52, 1};
                Object[] os = new Object[1];
                decodeChars(is, null, true, os);
                o = os[0];
                break;
            }
            case 1: {
                int[] is = {68, 4, 0, 0};
                byte[] bs = {0, 1, 0, 1};
                Object[] os = new Object[1];
                decodeChars(is, bs, false, os);
                o = os[0];
                break;
            }
            case 2: {
                int i3 = KeyEvent.getDeadChar(0, 0) + 1156526325;
                short s = (short) (33 - AndroidCharacter.getMirror('0'));
                byte b = (byte) (-75 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                int i4 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 77;
                int i5 = (ViewConfiguration.getEdgeSlop() >> 16) - 1697181125;
                Object[] os = new Object[1];
                decodeBytes(i3, s, b, i4, i5, os);
                o = os[0];
                break;
            }
            case 3: {
                int i3 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1156526313;
                short s = (short) (AndroidCharacter.getMirror('0') - 8);
                byte b = (byte) (-58 - TextUtils.indexOf("", "", 0, 0));
                int i4 = -77 - (ViewConfiguration.getTapTimeout() >> 16);
                int i5 = -1697181131 - TextUtils.getOffsetBefore("", 0);
                Object[] os = new Object[1];
                decodeBytes(i3, s, b, i4, i5, os);
                o = os[0];
                break;
            }
            case 4: {
                int i3 = 1156526316 - MotionEvent.axisFromString("");
                short s = (short) (-69 - (ViewConfiguration.getLongPressTimeout() >> 16));
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                byte b = (byte) ((convertQuartSecToDecDegrees > 0.0 ? 1
                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) - 13);
                int i4 = -77 - Color.red(0);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int i5 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1697181136;
                Object[] os = new Object[1];
                decodeBytes(i3, s, b, i4, i5, os);
                String name = ((String) os[0]).intern();
                int i6 = callCounter + 111;
                callCounterWrap = i6 % 128;
                if (i6 % 2 == 0) {
                    int i7 = 29 / 0;
                }
                return name;
            }
            case 5: {
                int[] is = {61, 7, 8, 2};
                byte[] bs = {0, 1, 0, 1, 0, 1, 0};
                Object[] os = new Object[1];
                decodeChars(is, bs, false, os);
                o = os[0];
                break;
            }
            case 6: {
                int[] is = {56, 5, 45, 0};
                byte[] bs = {0, 0, 0, 1, 0};
                Object[] os = new Object[1];
                decodeChars(is, bs, true, os);
                o = os[0];
                break;
            }
            case 7: {
                int[] is = {51, 5, 0, 0};
                byte[] bs = {0, 1, 1, 1, 1};
                Object[] os = new Object[1];
                decodeChars(is, bs, true, os);
                o = os[0];
                break;
            }
            default: {
                int[] is = {44, 7, 0, 6};
                byte[] bs = {1, 0, 1, 1, 1, 1, 1};
                Object[] os = new Object[1];
                decodeChars(is, bs, true, os);
                return ((String) os[0]).intern();
            }
        }
        return ((String) o).intern();
    }
}
