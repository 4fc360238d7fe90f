/*
 * Keeps the signed-in user's name, password value, access and refresh tokens, expiry and guest
 * flag in static fields, and saves them to an encrypted SharedPreferences file. Every preference
 * file name, key and secret is built at runtime by decodeCipherText or decodeIntString, each of
 * which writes its string into slot 0 of a one-element array. save writes all fields to the secure
 * store in one editor. restore reads them back, first moving the values out of a plain preferences
 * file into the secure store when that file still holds an access token. clear wipes the store and
 * the token fields and resets related app state, while the methods ending in FromV4 read and then
 * remove single values from older preference files.
 */
package com.norvitix.android.network.store;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import unnamed.Position;
import unnamed.AuxEffectInfo;
import unnamed.GZipEncoding;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.profile.overview.ProfileFragment;
import com.belritec.util.Log;

import in.co.ophio.secure.core.ObscuredPreferencesBuilder;

import unnamed.YieldKt;

import unnamed.CharDecodeState;
import unnamed.CharDecodeStep;
import unnamed.PushManager;
import com.norvitix.android.manager.SettingManager;
import unnamed.UpcomingActivityManager;
import unnamed.PairCipherState;

/**
 * Only static members, so every caller in the process shares one set of credentials; fields change
 * only through the setters, restore, clear and restoreAccessTokenFromV4.
 */
public class AuthStore extends BasicStore {
    private static int stateIndex = 1;
    private static int stateOffset;
    private static int toggleStateB = 1;
    /**
     * Built on first use by getSecureSharedPreferences and reused after that; volatile so a
     * reference published under the class lock is visible to every thread.
     */
    private static volatile SharedPreferences secureSharedPreferences;
    private static String EncryptedPassword;
    /**
     * Guest is the default state: it starts true, restore falls back to true when the key is
     * absent, and clear sets it back to true.
     */
    private static boolean IsGuest = true;
    /**
     * The token and user fields stay null until restore or a setter assigns them, and save writes
     * them exactly as held, null included.
     */
    private static String OAuthRefreshToken;
    private static String OAuthRefreshTokenExpiry;
    private static String OAuthAccessToken;
    private static String OAuthSSOUserID;
    private static String Eats365AccessToken;
    private static String UberAccessToken;
    private static String UberRefreshToken;
    private static String UserName;
    private static char keyChar;
    private static int toggleStateA;
    private static long keyMask;
    /**
     * Filled by initConstants; decodeCipherText maps each entry through YieldKt.s and looks up
     * decoded pairs by row-major index into that mapped copy.
     */
    private static char[] substitutionTable;
    /**
     * Decoded once in the static initializer and interned, so every use shares one String
     * instance.
     */
    private static final String SECURE_STORE_FILE;
    private static final String SECURE_PREF_KEY;

    static {
        stateIndex = 1;
        // Must run before any decode below, because decodeCipherText reads substitutionTable and
        // keyChar and decodeIntString reads keyMask.
        initConstants();
        char[] storeFileChars = {};
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction(0, ...) yields 0.0, so the sign term is 0 and the decoded length is 6.
        int storeFileLength = 6 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        byte storeFileOffset = (byte) (40 - TextUtils.lastIndexOf("", '0'));
        Object[] storeFileResult = new Object[1];
        decodeCipherText(storeFileChars, storeFileLength, storeFileOffset, storeFileResult);
        SECURE_STORE_FILE = ((String) storeFileResult[0]).intern();
        char[] prefKeyChars = {};
        // TextUtils.indexOf("", "") is 0, giving length 128; the offset below is
        // makeMeasureSpec(0, 0) = 0 plus 2.
        int prefKeyLength = 128 - TextUtils.indexOf("", "");
        byte prefKeyOffset = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 2);
        Object[] prefKeyResult = new Object[1];
        decodeCipherText(prefKeyChars, prefKeyLength, prefKeyOffset, prefKeyResult);
        SECURE_PREF_KEY = ((String) prefKeyResult[0]).intern();
        int counter = stateOffset + 105;
        stateIndex = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * The whole null check and construction run under the class lock, so concurrent first calls
     * cannot build two instances; later calls just return the cached wrapper.
     */
    private static SharedPreferences getSecureSharedPreferences(final Context context) {
        SharedPreferences preferences;
        synchronized (AuthStore.class) {
            preferences = AuthStore.secureSharedPreferences;
            if (preferences == null) {
                // Both keys and values are obscured by the builder, so a stored entry can only be
                // read back through this same builder setup with the same file name and secret.
                ObscuredPreferencesBuilder builder = new ObscuredPreferencesBuilder()
                        .setApplication((Application) context.getApplicationContext()).obfuscateValue(true)
                        .obfuscateKey(true);
                char[] fileNameChars = {};
                // combineMeasuredStates(0, 0) is 0, so the file name has length 6;
                // AudioTrack.getMaxVolume() is 1.0, so the offset below is 42 - 1 = 41.
                int fileNameLength = View.combineMeasuredStates(0, 0) + 6;
                float maxVolume = AudioTrack.getMaxVolume();
                byte fileNameOffset = (byte) (42 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                Object[] fileNameResult = new Object[1];
                decodeCipherText(fileNameChars, fileNameLength, fileNameOffset, fileNameResult);
                ObscuredPreferencesBuilder namedBuilder = builder.setSharePrefFileName(((String) fileNameResult[0]).intern());
                char[] secretChars = {};
                // indexOf on an empty string returns -1 in both calls, giving a secret of length
                // 128 decoded with offset 2.
                int secretLength = 127 - TextUtils.indexOf("", '0', 0);
                byte secretOffset = (byte) (1 - TextUtils.indexOf("", '0', 0, 0));
                Object[] secretResult = new Object[1];
                decodeCipherText(secretChars, secretLength, secretOffset, secretResult);
                SharedPreferences obscuredPreferences = namedBuilder.setSecret(((String) secretResult[0]).intern()).createSharedPrefs();
                // The wrapper, not the raw obscured store, is what gets cached, so every caller of
                // this method gets the same wrapped object.
                preferences = new NoCrashObscuredSharedPreferences(obscuredPreferences);
                AuthStore.secureSharedPreferences = preferences;
            }
        }
        return preferences;
    }

    // Decodes an obfuscated string from keyed per-character values.
    private static void decodeIntString(final int key, final char[] encoded, final Object[] result) {
        // Works in two passes: the first turns each input char into a long using GZipEncoding.t
        // and the shared state, and the second narrows each long to a char; the String goes into
        // result[0].
        int zero = 2 % 2;
        CharDecodeState state = new CharDecodeState();
        state.key = key;
        int length = encoded.length;
        long[] decoded = new long[length];
        state.index = 0;
        // state.index is not incremented in this loop body; the loop moves forward only through
        // CharDecodeStep.advance, so that helper decides how the loop ends.
        while (state.index < encoded.length) {
            int counter = toggleStateA + 1;
            toggleStateB = counter % 128;
            // The parity of toggleStateA + 1 picks the combine step: an even value divides by the
            // masked constant, an odd value XORs with the constant and keyMask.
            if (counter % 2 == 0) {
                decoded[state.index] = GZipEncoding.t(encoded[state.index], state, state)
                        / (0xe542919d462fd653L & keyMask);
            } else {
                int index = state.index;
                long value = GZipEncoding.t(encoded[state.index], state, state);
                decoded[index] = 0xe542919d462fd653L ^ keyMask ^ value;
            }
            CharDecodeStep.advance(state, state);
        }
        char[] chars = new char[length];
        state.index = 0;
        while (state.index < encoded.length) {
            int counter = toggleStateA + 81;
            toggleStateB = counter % 128;
            if (counter % 2 == 0) {
                // The cast through int keeps only the low 16 bits of each decoded long.
                chars[state.index] = (char) (int) decoded[state.index];
                CharDecodeStep.advance(state, state);
                throw null;
            }
            chars[state.index] = (char) (int) decoded[state.index];
            CharDecodeStep.advance(state, state);
        }
        result[0] = new String(chars);
    }

    /**
     * Returns the value exactly as it was set or restored; nothing is decrypted or read from
     * preferences here.
     */
    public static String getEncryptedPassword() {
        int zero = 2 % 2;
        int current = AuthStore.stateIndex;
        int counter = current + 99;
        stateOffset = counter % 128;
        int parity = counter % 2;
        String value = EncryptedPassword;
        int nextCounter = current + 33;
        stateOffset = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return value;
    }

    /**
     * Changes only the field; the stored copy is updated only when save runs.
     */
    public static void setEncryptedPassword(final String encryptedPassword) {
        int zero = 2 % 2;
        int current = AuthStore.stateIndex;
        int counter = current + 25;
        stateOffset = counter % 128;
        int parity = counter % 2;
        EncryptedPassword = encryptedPassword;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        current += 5;
        stateOffset = current % 128;
        int nextParity = current % 2;
    }

    /**
     * Reads the in-memory field only, so it returns null until restore or setUserName has run.
     */
    public static String getUserName() {
        int zero = 2 % 2;
        int counter = stateIndex + 63;
        int offset = stateOffset = counter % 128;
        int parity = counter % 2;
        String value = UserName;
        int nextCounter = offset + 85;
        stateIndex = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    /**
     * Memory only; call save to make the new name outlast the process.
     */
    public static void setUserName(final String userName) {
        int zero = 2 % 2;
        int current = AuthStore.stateOffset;
        int counter = current + 43;
        stateIndex = counter % 128;
        int parity = counter % 2;
        UserName = userName;
        int nextCounter = current + 21;
        stateIndex = nextCounter % 128;
        int nextParity = nextCounter % 2;
    }

    /**
     * In-memory refresh token; like the other getters it never touches the preferences file.
     */
    public static String getUberRefreshToken() {
        int zero = 2 % 2;
        int current = AuthStore.stateOffset;
        int counter = current + 5;
        stateIndex = counter % 128;
        int parity = counter % 2;
        String value = UberRefreshToken;
        int nextCounter = current + 125;
        stateIndex = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            throw null;
        }
        return value;
    }

    public static void setUberRefreshToken(final String uberRefreshToken) {
        int zero = 2 % 2;
        int current = AuthStore.stateIndex;
        int counter = current + 67;
        stateOffset = counter % 128;
        int parity = counter % 2;
        UberRefreshToken = uberRefreshToken;
        int nextCounter = current + 19;
        stateOffset = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the field as held; restore fills it from the same preferences key that save writes.
     */
    public static String getUberAccessToken() {
        int zero = 2 % 2;
        int current = AuthStore.stateIndex;
        int counter = current + 61;
        stateOffset = counter % 128;
        int parity = counter % 2;
        String value = UberAccessToken;
        int nextCounter = current + 29;
        stateOffset = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            int failure = 24 / 0;
        }
        return value;
    }

    public static void setUberAccessToken(final String uberAccessToken) {
        int zero = 2 % 2;
        int counter = stateIndex + 107;
        int offset = counter % 128;
        stateOffset = offset;
        int parity = counter % 2;
        UberAccessToken = uberAccessToken;
        if (parity != 0) {
            int failure = 16 / 0;
        }
        offset += 61;
        stateIndex = offset % 128;
        int nextParity = offset % 2;
    }

    /**
     * Returns the access-token field in memory; clear sets it to null.
     */
    public static String getEats365AccessToken() {
        int zero = 2 % 2;
        int counter = stateIndex + 123;
        int offset = counter % 128;
        stateOffset = offset;
        if (counter % 2 != 0) {
            throw null;
        }
        String value = Eats365AccessToken;
        offset += 19;
        stateIndex = offset % 128;
        int parity = offset % 2;
        return value;
    }

    public static void setEats365AccessToken(final String eats365AccessToken) {
        int zero = 2 % 2;
        int current = AuthStore.stateIndex;
        int counter = current + 93;
        stateOffset = counter % 128;
        int parity = counter % 2;
        Eats365AccessToken = eats365AccessToken;
        int nextCounter = current + 83;
        stateOffset = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns the SSO user id held in memory, null before restore.
     */
    public static String getOAuthSSOUserID() {
        int zero = 2 % 2;
        int counter = stateIndex + 61;
        int offset = counter % 128;
        stateOffset = offset;
        String value;
        if (counter % 2 != 0) {
            value = OAuthSSOUserID;
            int failure = 42 / 0;
        } else {
            value = OAuthSSOUserID;
        }
        offset += 5;
        stateIndex = offset % 128;
        int parity = offset % 2;
        return value;
    }

    public static void setOAuthSSOUserID(final String oAuthSSOUserID) {
        int zero = 2 % 2;
        int current = AuthStore.stateIndex;
        int counter = current + 57;
        stateOffset = counter % 128;
        int parity = counter % 2;
        OAuthSSOUserID = oAuthSSOUserID;
        int nextCounter = current + 55;
        stateOffset = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            throw null;
        }
    }

    /**
     * The OAuth refresh token may also be filled by restoreAccessTokenFromV4, which copies its
     * single older token into both access and refresh slots.
     */
    public static String getOAuthRefreshToken() {
        int zero = 2 % 2;
        int counter = stateIndex + 69;
        int offset = stateOffset = counter % 128;
        int parity = counter % 2;
        String value = OAuthRefreshToken;
        int nextCounter = offset + 73;
        stateIndex = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    public static void setOAuthRefreshToken(final String oAuthRefreshToken) {
        int zero = 2 % 2;
        int counter = stateIndex + 83;
        stateOffset = counter % 128;
        int parity = counter % 2;
        OAuthRefreshToken = oAuthRefreshToken;
        if (parity != 0) {
            int failure = 51 / 0;
        }
    }

    /**
     * Expiry is kept as a String, exactly as stored, and no parsing happens here.
     */
    public static String getOAuthRefreshTokenExpiry() {
        int zero = 2 % 2;
        int counter = stateOffset + 71;
        int index = counter % 128;
        stateIndex = index;
        if (counter % 2 == 0) {
            throw null;
        }
        String value = OAuthRefreshTokenExpiry;
        index += 59;
        stateOffset = index % 128;
        if (index % 2 != 0) {
            int failure = 1 / 0;
        }
        return value;
    }

    public static void setOAuthRefreshTokenExpiry(final String oAuthRefreshTokenExpiry) {
        int zero = 2 % 2;
        int counter = stateOffset + 31;
        stateIndex = counter % 128;
        int parity = counter % 2;
        OAuthRefreshTokenExpiry = oAuthRefreshTokenExpiry;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public static String getOAuthAccessToken() {
        int zero = 2 % 2;
        int counter = stateOffset + 55;
        int index = stateIndex = counter % 128;
        int parity = counter % 2;
        String value = OAuthAccessToken;
        int nextCounter = index + 49;
        stateOffset = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return value;
    }

    /**
     * Every access-token change goes through this setter so PushManager gets the same value;
     * restore, clear and restoreAccessTokenFromV4 call it instead of assigning the field, which
     * keeps the push token in step, null included.
     */
    public static void setOAuthAccessToken(final String oAuthAccessToken) {
        int zero = 2 % 2;
        int counter = stateIndex + 63;
        stateOffset = counter % 128;
        if (counter % 2 != 0) {
            OAuthAccessToken = oAuthAccessToken;
            PushManager.getInstance().setAuthToken(oAuthAccessToken);
            ((Object) null).hashCode();
            throw null;
        }
        OAuthAccessToken = oAuthAccessToken;
        PushManager.getInstance().setAuthToken(oAuthAccessToken);
    }

    /**
     * Reports the in-memory flag, true until something sets or restores it.
     */
    public static boolean getIsGuest() {
        int zero = 2 % 2;
        int current = AuthStore.stateOffset;
        int counter = current + 5;
        stateIndex = counter % 128;
        int parity = counter % 2;
        boolean value = IsGuest;
        int nextCounter = current + 115;
        stateIndex = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    /**
     * Memory only; save persists it with putBoolean.
     */
    public static void setIsGuest(final boolean isGuest) {
        int zero = 2 % 2;
        int counter = stateOffset + 45;
        stateIndex = counter % 128;
        int parity = counter % 2;
        IsGuest = isGuest;
        if (parity == 0) {
            int failure = 62 / 0;
        }
    }

    /**
     * Collects every field into one editor and applies it once, so the secure store gets the whole
     * set together. Each key must match the key restore derives for the same field. For example,
     * the user-name key here is indexOf("", '0') + 20090 = -1 + 20090 = 20089, and restore
     * computes 20089 - getAbsoluteGravity(0, 0) = 20089.
     */
    public static void save(final Context context) {
        int zero = 2 % 2;
        int counter = stateOffset + 47;
        stateIndex = counter % 128;
        int parity = counter % 2;
        SharedPreferences.Editor editor = getSecureSharedPreferences(context).edit();
        // indexOf on an empty string is -1, so the key passed to decodeIntString is 20089.
        int userNameKey = TextUtils.indexOf("", '0') + 20090;
        char[] userNameChars = {};
        Object[] userNameResult = new Object[1];
        decodeIntString(userNameKey, userNameChars, userNameResult);
        editor.putString(((String) userNameResult[0]).intern(), UserName);
        char[] passwordChars = {};
        // The fling velocity shifted right 16 bits is 0 for any value below 65536, giving length
        // 13 and offset 82, the same pair restore derives.
        int passwordLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 13;
        byte passwordOffset = (byte) (Color.alpha(0) + 82);
        Object[] passwordResult = new Object[1];
        decodeCipherText(passwordChars, passwordLength, passwordOffset, passwordResult);
        editor.putString(((String) passwordResult[0]).intern(), EncryptedPassword);
        char[] refreshTokenChars = {};
        int refreshTokenLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 21;
        byte refreshTokenOffset = (byte) (84 - (ViewConfiguration.getEdgeSlop() >> 16));
        Object[] refreshTokenResult = new Object[1];
        decodeCipherText(refreshTokenChars, refreshTokenLength, refreshTokenOffset, refreshTokenResult);
        editor.putString(((String) refreshTokenResult[0]).intern(), OAuthRefreshToken);
        // Thread priorities range from -20 to 19, so priority + 20 is 0 to 39 and shifting by 6
        // gives 0, making the key 31333.
        int expiryKey = 31333 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        char[] expiryChars = {};
        Object[] expiryResult = new Object[1];
        decodeIntString(expiryKey, expiryChars, expiryResult);
        editor.putString(((String) expiryResult[0]).intern(), OAuthRefreshTokenExpiry);
        // Color.blue(0) is 0, so the key is 23417, the same value restore uses to check the plain
        // file for an access token.
        int accessTokenKey = Color.blue(0) + 23417;
        char[] accessTokenChars = {};
        Object[] accessTokenResult = new Object[1];
        decodeIntString(accessTokenKey, accessTokenChars, accessTokenResult);
        editor.putString(((String) accessTokenResult[0]).intern(), OAuthAccessToken);
        char[] ssoUserIdChars = {};
        int ssoUserIdLength = 19 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        byte ssoUserIdOffset = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 27);
        Object[] ssoUserIdResult = new Object[1];
        decodeCipherText(ssoUserIdChars, ssoUserIdLength, ssoUserIdOffset, ssoUserIdResult);
        editor.putString(((String) ssoUserIdResult[0]).intern(), OAuthSSOUserID);
        char[] eats365Chars = {};
        long uptimeMillis = SystemClock.uptimeMillis();
        int eats365Length = 21 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        byte eats365Offset = (byte) (27 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        Object[] eats365Result = new Object[1];
        decodeCipherText(eats365Chars, eats365Length, eats365Offset, eats365Result);
        editor.putString(((String) eats365Result[0]).intern(), Eats365AccessToken);
        char[] uberAccessChars = {};
        int uberAccessLength = 17 - View.resolveSizeAndState(0, 0, 0);
        byte uberAccessOffset = (byte) (122 - MotionEvent.axisFromString(""));
        Object[] uberAccessResult = new Object[1];
        decodeCipherText(uberAccessChars, uberAccessLength, uberAccessOffset, uberAccessResult);
        editor.putString(((String) uberAccessResult[0]).intern(), UberAccessToken);
        long uptimeMillisAgain = SystemClock.uptimeMillis();
        // Uptime is positive on a running device, so the key is 8094 - 1 = 8093, matching
        // restore's Color.alpha(0) + 8093.
        int uberRefreshKey = 8094 - (uptimeMillisAgain < 0L ? -1 : uptimeMillisAgain == 0L ? 0 : 1);
        char[] uberRefreshChars = {};
        Object[] uberRefreshResult = new Object[1];
        decodeIntString(uberRefreshKey, uberRefreshChars, uberRefreshResult);
        editor.putString(((String) uberRefreshResult[0]).intern(), UberRefreshToken);
        char[] isGuestChars = {};
        int isGuestLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 16;
        byte isGuestOffset = (byte) (View.resolveSizeAndState(0, 0, 0) + 95);
        Object[] isGuestResult = new Object[1];
        decodeCipherText(isGuestChars, isGuestLength, isGuestOffset, isGuestResult);
        // The guest flag is the only boolean entry; restore reads it back with a default of true.
        editor.putBoolean(((String) isGuestResult[0]).intern(), IsGuest);
        // apply() queues the write and returns no result, so a failed write is not reported to the
        // caller.
        editor.apply();
        // The analytics profile refresh runs only when the application object is the app's own
        // class and has an analytics instance; in any other context the save still happens.
        if (context.getApplicationContext() instanceof NorviTixApplication) {
            NorviTixApplication application = (NorviTixApplication) context.getApplicationContext();
            if (application.getAnalytics() != null) {
                application.getAnalytics().refreshGaUserProfile();
                int nextCounter = stateIndex + 75;
                stateOffset = nextCounter % 128;
                int nextParity = nextCounter % 2;
            }
        }
    }

    /**
     * Reads every field from the secure store, unless a plain preferences file still has an access
     * token. In that case the values are read from the plain file, written to the secure store
     * through save, and the plain file is then cleared.
     */
    public static void restore(final Context context) {
        int zero = 2 % 2;
        int counter = stateIndex + 9;
        stateOffset = counter % 128;
        int parity = counter % 2;
        SharedPreferences preferences = getSecureSharedPreferences(context);
        // The tap timeout shifted right 16 bits is 0 for normal values, so the plain file key is
        // 34841.
        int plainFileKey = 34841 - (ViewConfiguration.getTapTimeout() >> 16);
        char[] plainFileChars = {};
        Object[] plainFileResult = new Object[1];
        decodeIntString(plainFileKey, plainFileChars, plainFileResult);
        SharedPreferences plainPreferences = context.getSharedPreferences(((String) plainFileResult[0]).intern(), Context.MODE_PRIVATE);
        int plainAccessTokenKey = 23417 - View.MeasureSpec.getSize(0);
        char[] plainAccessTokenChars = {};
        Object[] plainAccessTokenResult = new Object[1];
        decodeIntString(plainAccessTokenKey, plainAccessTokenChars, plainAccessTokenResult);
        // TextUtils.isEmpty treats a missing value and an empty string alike, so neither one
        // starts a migration.
        boolean empty = TextUtils.isEmpty(plainPreferences.getString(((String) plainAccessTokenResult[0]).intern(), null));
        // Values still held in the plain preferences file are read from it and moved to the secure store below.
        if (!empty) {
            int migrateCounter = stateIndex + 47;
            stateOffset = migrateCounter % 128;
            int migrateParity = migrateCounter % 2;
            int logKey = TextUtils.getTrimmedLength("") + 29873;
            char[] logChars = {};
            Object[] logResult = new Object[1];
            decodeIntString(logKey, logChars, logResult);
            Log.d(((String) logResult[0]).intern());
            // getMirror('0') returns '0' (48), since digits have no mirror form, so the key is
            // 34889 - 48 = 34841, naming the same plain file that was just checked.
            int fileKey = 34889 - AndroidCharacter.getMirror('0');
            char[] fileChars = {};
            Object[] fileResult = new Object[1];
            decodeIntString(fileKey, fileChars, fileResult);
            preferences = context.getSharedPreferences(((String) fileResult[0]).intern(), Context.MODE_PRIVATE);
        }
        int userNameKey = 20089 - Gravity.getAbsoluteGravity(0, 0);
        char[] userNameChars = {};
        Object[] userNameResult = new Object[1];
        decodeIntString(userNameKey, userNameChars, userNameResult);
        UserName = preferences.getString(((String) userNameResult[0]).intern(), null);
        char[] passwordChars = {};
        // Type of packed position 0 is 0 and the scroll friction is positive, so length 13 and
        // offset 82 match save's key for the password.
        int passwordLength = 13 - ExpandableListView.getPackedPositionType(0L);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        byte passwordOffset = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 81);
        Object[] passwordResult = new Object[1];
        decodeCipherText(passwordChars, passwordLength, passwordOffset, passwordResult);
        EncryptedPassword = preferences.getString(((String) passwordResult[0]).intern(), null);
        char[] refreshTokenChars = {};
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        int refreshTokenLength = 21 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        byte refreshTokenOffset = (byte) (View.resolveSizeAndState(0, 0, 0) + 84);
        Object[] refreshTokenResult = new Object[1];
        decodeCipherText(refreshTokenChars, refreshTokenLength, refreshTokenOffset, refreshTokenResult);
        OAuthRefreshToken = preferences.getString(((String) refreshTokenResult[0]).intern(), null);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // With positive CPU time the key is 31334 - 1 = 31333, the expiry key save uses.
        int expiryKey = 31334 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        char[] expiryChars = {};
        Object[] expiryResult = new Object[1];
        decodeIntString(expiryKey, expiryChars, expiryResult);
        OAuthRefreshTokenExpiry = preferences.getString(((String) expiryResult[0]).intern(), null);
        int accessTokenKey = TextUtils.lastIndexOf("", '0', 0, 0) + 23418;
        char[] accessTokenChars = {};
        Object[] accessTokenResult = new Object[1];
        decodeIntString(accessTokenKey, accessTokenChars, accessTokenResult);
        // Goes through the setter so PushManager also gets the restored token, which may be null.
        setOAuthAccessToken(preferences.getString(((String) accessTokenResult[0]).intern(), null));
        char[] ssoUserIdChars = {};
        int ssoUserIdLength = 18 - TextUtils.lastIndexOf("", '0', 0, 0);
        byte ssoUserIdOffset = (byte) (26 - TextUtils.indexOf("", '0'));
        Object[] ssoUserIdResult = new Object[1];
        decodeCipherText(ssoUserIdChars, ssoUserIdLength, ssoUserIdOffset, ssoUserIdResult);
        OAuthSSOUserID = preferences.getString(((String) ssoUserIdResult[0]).intern(), null);
        char[] eats365Chars = {};
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int eats365Length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 19;
        byte eats365Offset = (byte) (27 - (ViewConfiguration.getTouchSlop() >> 8));
        Object[] eats365Result = new Object[1];
        decodeCipherText(eats365Chars, eats365Length, eats365Offset, eats365Result);
        Eats365AccessToken = preferences.getString(((String) eats365Result[0]).intern(), null);
        char[] uberAccessChars = {};
        int uberAccessLength = 17 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        byte uberAccessOffset = (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 123);
        Object[] uberAccessResult = new Object[1];
        decodeCipherText(uberAccessChars, uberAccessLength, uberAccessOffset, uberAccessResult);
        UberAccessToken = preferences.getString(((String) uberAccessResult[0]).intern(), null);
        int uberRefreshKey = Color.alpha(0) + 8093;
        char[] uberRefreshChars = {};
        Object[] uberRefreshResult = new Object[1];
        decodeIntString(uberRefreshKey, uberRefreshChars, uberRefreshResult);
        UberRefreshToken = preferences.getString(((String) uberRefreshResult[0]).intern(), null);
        char[] isGuestChars = {};
        int isGuestLength = 16 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        byte isGuestOffset = (byte) (95 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
        Object[] isGuestResult = new Object[1];
        decodeCipherText(isGuestChars, isGuestLength, isGuestOffset, isGuestResult);
        // Defaults to true so a store with no flag is treated as a guest session.
        IsGuest = preferences.getBoolean(((String) isGuestResult[0]).intern(), true);
        // Order matters here: save copies the values into the secure store before the plain file
        // is wiped, so doing these steps the other way round would lose the data.
        if (!empty) {
            char[] savingChars = {};
            int savingLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 41;
            byte savingOffset = (byte) (14 - (ViewConfiguration.getEdgeSlop() >> 16));
            Object[] savingResult = new Object[1];
            decodeCipherText(savingChars, savingLength, savingOffset, savingResult);
            Log.d(((String) savingResult[0]).intern());
            // save always writes through getSecureSharedPreferences, whatever preferences points
            // to in this method.
            save(context);
            int savedKey = 47543 - (ViewConfiguration.getScrollBarSize() >> 8);
            char[] savedChars = {};
            Object[] savedResult = new Object[1];
            decodeIntString(savedKey, savedChars, savedResult);
            Log.d(((String) savedResult[0]).intern());
            // preferences was pointed at the plain file in the migration branch above, so only
            // that file is cleared here.
            preferences.edit().clear().apply();
        }
    }

    // Decodes an obfuscated string with a pair substitution over the character table.
    private static void decodeCipherText(char[] encoded, final int length, final byte offset, final Object[] result) {
        // Arrays.copyOf pads with zero chars up to length or cuts the array down, so the loops
        // below can index up to length - 1.
        encoded = java.util.Arrays.copyOf(encoded, length); // empty in the first commit: the missing chars stay zero
        int zero = 2 % 2;
        PairCipherState state = new PairCipherState();
        char[] table = AuthStore.substitutionTable;
        char[] substituted;
        // Each table char is mapped through YieldKt.s into a fresh array, leaving the static table
        // unchanged.
        if (table != null) {
            int tableLength = table.length;
            substituted = new char[tableLength];
            for (int i = 0; i < tableLength; i++) {
                int counter = toggleStateB + 105;
                toggleStateA = counter % 128;
                int parity = counter % 2;
                substituted[i] = YieldKt.s(table[i]);
            }
        } else {
            substituted = table;
        }
        // The grid width used for row-major indexing comes from keyChar, mapped through the same
        // YieldKt.s helper.
        char gridSize = YieldKt.s(keyChar);
        char[] decoded = new char[length];
        int pairLength;
        // With odd length the final char is decoded alone by subtracting offset; for example
        // length 7 leaves pairs at 0..5 and decodes index 6 directly.
        if (length % 2 != 0) {
            int counter = toggleStateB + 81;
            toggleStateA = counter % 128;
            int parity = counter % 2;
            pairLength = length - 1;
            decoded[pairLength] = (char) (encoded[pairLength] - offset);
        } else {
            pairLength = length;
        }
        // A length of 1 is fully handled by the odd-tail step above, and a length of 0 skips
        // straight to building an empty result.
        if (pairLength > 1) {
            state.position = 0;
            while (state.position < pairLength) {
                state.first = encoded[state.position];
                state.second = encoded[state.position + 1];
                // A pair of equal chars is decoded by subtracting offset from each, with no table
                // lookup.
                if (state.first == state.second) {
                    decoded[state.position] = (char) (state.first - offset);
                    decoded[state.position + 1] = (char) (state.second - offset);
                } else if (Position.r(state, state, gridSize, state, state, gridSize, state, state, gridSize,
                        state, state, gridSize, state)
                        == state.column2) {
                    int firstIndex = AuxEffectInfo.v(state, state, gridSize, gridSize, state, state, gridSize, gridSize,
                            state, gridSize, state);
                    // Table positions are row-major: row * gridSize + column.
                    int secondIndex = state.row2 * gridSize + state.column2;
                    decoded[state.position] = substituted[firstIndex];
                    decoded[state.position + 1] = substituted[secondIndex];
                } else if (state.row1 == state.row2) {
                    // Adding gridSize before subtracting 1 keeps the operand non-negative so %
                    // wraps cleanly; with gridSize 5, column 0 becomes 4 and column 3 becomes 2.
                    state.column1 = (state.column1 + gridSize - 1) % gridSize;
                    state.column2 = (state.column2 + gridSize - 1) % gridSize;
                    int firstIndex = state.row1 * gridSize + state.column1;
                    int secondIndex = state.row2 * gridSize + state.column2;
                    decoded[state.position] = substituted[firstIndex];
                    decoded[state.position + 1] = substituted[secondIndex];
                    int counter = toggleStateA + 55;
                    toggleStateB = counter % 128;
                    int parity = counter % 2;
                } else {
                    // Chars in different rows and columns trade columns: the first keeps its row
                    // and takes the second's column, and the other way round.
                    int firstIndex = state.row1 * gridSize + state.column2;
                    int secondIndex = state.row2 * gridSize + state.column1;
                    decoded[state.position] = substituted[firstIndex];
                    decoded[state.position + 1] = substituted[secondIndex];
                }
                state.position += 2;
            }
        }
        int index = 0;
        // Every output char, whether from a pair, an equal pair or the odd tail, is XORed with the
        // same 16-bit constant before the String is built.
        while (index < length) {
            decoded[index] ^= 0x359a;
            index++;
            int counter = toggleStateA + 59;
            toggleStateB = counter % 128;
            int parity = counter % 2;
        }
        result[0] = new String(decoded);
    }

    /**
     * Resets the token fields, the guest flag and both auth stores, then marks two screen flags,
     * drops cached data and resets analytics. UserName and EncryptedPassword stay in memory; only
     * their stored copies go with editor.clear().
     */
    public static void clear(final Context context) {
        int zero = 2 % 2;
        SharedPreferences.Editor editor = getSecureSharedPreferences(context).edit();
        // The clear is only queued in the editor; it is applied after the in-memory fields are
        // reset.
        editor.clear();
        // The separate SDK auth store is cleared at once, before this store's own editor is
        // applied.
        com.norvitix.mpsdk.network.AuthStore.INSTANCE.clear(context);
        OAuthRefreshToken = null;
        OAuthRefreshTokenExpiry = null;
        // Uses the setter so PushManager's token is cleared as well.
        setOAuthAccessToken(null);
        OAuthSSOUserID = null;
        Eats365AccessToken = null;
        UberAccessToken = null;
        UberRefreshToken = null;
        IsGuest = true;
        editor.apply();
        // The cast assumes the returned instance is the application class; the flag key is the
        // screen class name plus a decoded suffix.
        SettingManager profileFlags = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999,
                2146535001, (int) System.currentTimeMillis())).getFlagStore();
        String profileName = ProfileFragment.class.getName();
        char[] profileSuffixChars = {};
        int profileSuffixLength = 13 - (KeyEvent.getMaxKeyCode() >> 16);
        byte profileSuffixOffset = (byte) (78 - (byte) KeyEvent.getModifierMetaStateMask());
        Object[] profileSuffixResult = new Object[1];
        decodeCipherText(profileSuffixChars, profileSuffixLength, profileSuffixOffset, profileSuffixResult);
        // Sets the flag to true for the profile screen, and the next block does the same for the
        // home screen.
        profileFlags.setFlag(profileName + ((String) profileSuffixResult[0]).intern(), true);
        SettingManager homeFlags = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999,
                2146535001, (int) System.currentTimeMillis())).getFlagStore();
        String homeName = HomeActivity.class.getName();
        char[] homeSuffixChars = {};
        int homeSuffixLength = 18 - View.MeasureSpec.getMode(0);
        float pointLength = PointF.length(0.0F, 0.0F);
        byte homeSuffixOffset = (byte) (90 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
        Object[] homeSuffixResult = new Object[1];
        decodeCipherText(homeSuffixChars, homeSuffixLength, homeSuffixOffset, homeSuffixResult);
        homeFlags.setFlag(homeName + ((String) homeSuffixResult[0]).intern(), true);
        // Cached upcoming-activity data and the API checksum are dropped so nothing from the old
        // account is reused.
        UpcomingActivityManager.getInstance(context).clearCache(context);
        ApiManager.clearCheckSum();
        // Analytics is reset only when the application context is the app's own application class.
        if (context.getApplicationContext() instanceof NorviTixApplication) {
            int counter = stateOffset + 109;
            stateIndex = counter % 128;
            int parity = counter % 2;
            ((NorviTixApplication) context.getApplicationContext()).getAnalytics().reset();
            int nextCounter = stateOffset + 113;
            stateIndex = nextCounter % 128;
            int nextParity = nextCounter % 2;
        }
    }

    /**
     * Moves a single older access token into this store, but only when no non-empty access token
     * is held now. It returns true only when that move happens; if a token already exists it
     * returns false and leaves the older file untouched.
     */
    public static boolean restoreAccessTokenFromV4(final Context context) {
        int zero = 2 % 2;
        char[] fileChars = {};
        boolean restored = false;
        int fileLength = 17 - View.resolveSizeAndState(0, 0, 0);
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        byte fileOffset = (byte) (101 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
        Object[] fileResult = new Object[1];
        decodeCipherText(fileChars, fileLength, fileOffset, fileResult);
        SharedPreferences sharedPreferences = context.getSharedPreferences(((String) fileResult[0]).intern(), Context.MODE_PRIVATE);
        char[] tokenKeyChars = {};
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // Zoom controls timeout is positive, so the length is 35; getGidForName("") is -1 for an
        // unknown name, so the offset is 58. The removal below derives the same 35 and 106 -
        // getMirror('0') = 58, so it names the same key.
        int tokenKeyLength = 36 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        byte tokenKeyOffset = (byte) (android.os.Process.getGidForName("") + 59);
        Object[] tokenKeyResult = new Object[1];
        decodeCipherText(tokenKeyChars, tokenKeyLength, tokenKeyOffset, tokenKeyResult);
        String token = sharedPreferences.getString(((String) tokenKeyResult[0]).intern(), null);
        if (token != null) {
            int counter = stateIndex + 105;
            stateOffset = counter % 128;
            // The labelled block lets a null current token break straight out to the migration,
            // while a non-empty token returns early.
            migrate:
            {
                String accessToken;
                if (counter % 2 != 0) {
                    accessToken = OAuthAccessToken;
                    int failure = 38 / 0;
                    if (accessToken == null) {
                        break migrate;
                    }
                } else {
                    accessToken = OAuthAccessToken;
                    if (accessToken == null) {
                        break migrate;
                    }
                }
                if (!accessToken.equals("")) {
                    return restored;
                }
            }
            setOAuthAccessToken(token);
            // The one older value fills both the access and the refresh token slot.
            OAuthRefreshToken = token;
            // The token is saved to the secure store before the older entry is removed, so a
            // failure between the steps leaves a copy in at least one place.
            save(context);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            char[] removeKeyChars = {};
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int removeKeyLength = 36 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            byte removeKeyOffset = (byte) (106 - AndroidCharacter.getMirror('0'));
            Object[] removeKeyResult = new Object[1];
            decodeCipherText(removeKeyChars, removeKeyLength, removeKeyOffset, removeKeyResult);
            // putString with null on a plain SharedPreferences editor removes the key, so a later
            // call finds nothing and returns false.
            editor.putString(((String) removeKeyResult[0]).intern(), null);
            editor.apply();
            int nextCounter = stateOffset + 11;
            stateIndex = nextCounter % 128;
            int parity = nextCounter % 2;
            restored = true;
        }
        return restored;
    }

    /**
     * Only checks whether the older file has a language value; unlike restoreLanguageFromV4 it
     * never removes it.
     */
    public static boolean checkLanguageFromV4(final Context context) {
        int zero = 2 % 2;
        char[] fileChars = {};
        int fileLength = 33 - (android.os.Process.myTid() >> 22);
        boolean found = false;
        byte fileOffset = (byte) (125 - KeyEvent.normalizeMetaState(0));
        Object[] fileResult = new Object[1];
        decodeCipherText(fileChars, fileLength, fileOffset, fileResult);
        SharedPreferences sharedPreferences = context.getSharedPreferences(((String) fileResult[0]).intern(), Context.MODE_PRIVATE);
        // Shifting priority + 20 right by 6 gives 0, so the key is 14741, the same one
        // restoreLanguageFromV4 reads and removes.
        int languageKey = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 14741;
        char[] languageKeyChars = {};
        Object[] languageKeyResult = new Object[1];
        decodeIntString(languageKey, languageKeyChars, languageKeyResult);
        if (sharedPreferences.getString(((String) languageKeyResult[0]).intern(), null) != null) {
            int counter = stateOffset + 81;
            stateIndex = counter % 128;
            int parity = counter % 2;
            found = true;
        }
        int exitCounter = stateIndex + 13;
        stateOffset = exitCounter % 128;
        int exitParity = exitCounter % 2;
        return found;
    }

    /**
     * Returns true only when a stored language equals the decoded expected value; the entry is
     * removed whenever it exists, match or not.
     */
    public static boolean restoreLanguageFromV4(final Context context) {
        int zero = 2 % 2;
        int counter = stateIndex + 93;
        stateOffset = counter % 128;
        int parity = counter % 2;
        char[] fileChars = {};
        // getGidForName("") is -1, giving length 33 and offset 125, the same file
        // checkLanguageFromV4 opens.
        int fileLength = 32 - android.os.Process.getGidForName("");
        float pointLength = PointF.length(0.0F, 0.0F);
        boolean matches = false;
        Object[] fileResult = new Object[1];
        decodeCipherText(fileChars, fileLength, (byte) (125 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)), fileResult);
        SharedPreferences sharedPreferences = context.getSharedPreferences(((String) fileResult[0]).intern(), Context.MODE_PRIVATE);
        int languageKey = View.resolveSize(0, 0) + 14741;
        char[] languageKeyChars = {};
        Object[] languageKeyResult = new Object[1];
        decodeIntString(languageKey, languageKeyChars, languageKeyResult);
        String language = sharedPreferences.getString(((String) languageKeyResult[0]).intern(), null);
        if (language != null) {
            int nextCounter = stateIndex + 67;
            stateOffset = nextCounter % 128;
            int nextParity = nextCounter % 2;
            int expectedKey = 47387 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            char[] expectedChars = {};
            Object[] expectedResult = new Object[1];
            decodeIntString(expectedKey, expectedChars, expectedResult);
            matches = language.equals(((String) expectedResult[0]).intern());
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int removeKey = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 14741;
            char[] removeKeyChars = {};
            Object[] removeKeyResult = new Object[1];
            decodeIntString(removeKey, removeKeyChars, removeKeyResult);
            editor.putString(((String) removeKeyResult[0]).intern(), null);
            editor.apply();
        }
        return matches;
    }

    /**
     * Read-only check for a region value in the older file; nothing is removed here.
     */
    public static boolean checkRegionFromV4(final Context context) {
        int zero = 2 % 2;
        int counter = stateIndex + 37;
        stateOffset = counter % 128;
        int parity = counter % 2;
        char[] fileChars = {};
        int fileLength = 17 - (ViewConfiguration.getTouchSlop() >> 8);
        boolean found = false;
        byte fileOffset = (byte) (View.resolveSize(0, 0) + 101);
        Object[] fileResult = new Object[1];
        decodeCipherText(fileChars, fileLength, fileOffset, fileResult);
        SharedPreferences sharedPreferences = context.getSharedPreferences(((String) fileResult[0]).intern(), Context.MODE_PRIVATE);
        int regionKey = TextUtils.indexOf("", "", 0) + 26171;
        char[] regionKeyChars = {};
        Object[] regionKeyResult = new Object[1];
        decodeIntString(regionKey, regionKeyChars, regionKeyResult);
        if (sharedPreferences.getString(((String) regionKeyResult[0]).intern(), null) != null) {
            int nextCounter = stateOffset + 29;
            stateIndex = nextCounter % 128;
            int nextParity = nextCounter % 2;
            found = true;
        }
        return found;
    }

    /**
     * Removes the region entry whenever it exists, before comparing it, and returns true only when
     * a value was present and equals the decoded expected string.
     */
    public static boolean restoreRegionFromV4(final Context context) {
        int zero = 2 % 2;
        char[] fileChars = {};
        int fileLength = 17 - KeyEvent.keyCodeFromString("");
        byte fileOffset = (byte) (TextUtils.getTrimmedLength("") + 101);
        boolean matches = true;
        Object[] fileResult = new Object[1];
        decodeCipherText(fileChars, fileLength, fileOffset, fileResult);
        SharedPreferences sharedPreferences = context.getSharedPreferences(((String) fileResult[0]).intern(), Context.MODE_PRIVATE);
        float minVolume = AudioTrack.getMinVolume();
        // AudioTrack.getMinVolume() is 0.0, so the key is 26171, the same one checkRegionFromV4
        // reads.
        int regionKey = 26171 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        char[] regionKeyChars = {};
        Object[] regionKeyResult = new Object[1];
        decodeIntString(regionKey, regionKeyChars, regionKeyResult);
        String region = sharedPreferences.getString(((String) regionKeyResult[0]).intern(), null);
        if (region != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // A process id below 2^22 shifts to 0, so the removed key is also 26171.
            int removeKey = 26171 - (android.os.Process.myPid() >> 22);
            char[] removeKeyChars = {};
            Object[] removeKeyResult = new Object[1];
            decodeIntString(removeKey, removeKeyChars, removeKeyResult);
            editor.putString(((String) removeKeyResult[0]).intern(), null);
            editor.apply();
            int expectedKey = 52253 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            char[] expectedChars = {'\ub834'};
            Object[] expectedResult = new Object[1];
            decodeIntString(expectedKey, expectedChars, expectedResult);
            if (region.equals(((String) expectedResult[0]).intern())) {
                int counter = stateIndex + 5;
                stateOffset = counter % 128;
                int parity = counter % 2;
            } else {
                matches = false;
            }
        } else {
            matches = false;
        }
        int exitCounter = stateOffset + 101;
        stateIndex = exitCounter % 128;
        if (exitCounter % 2 == 0) {
            int failure = 4 / 0;
        }
        return matches;
    }

    /**
     * Sets the three decoder inputs; the static initializer calls it before its first decode, and
     * calling it again later resets them to the same values.
     */
    static void initConstants() {
        substitutionTable = new char[]{};
        keyChar = '\u2d26';
        keyMask = -3533784261045162410L;
    }
}
