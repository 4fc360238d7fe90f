/*
 * Reads theme colours from an Activity, checks whether this app's own process is in the
 * foreground, opens private preferences, and builds authentication extension objects. The colour
 * lookups are independent and return null on any failure instead of throwing. The two builders
 * create MessageExtension2 objects whose data maps are nested in a fixed shape. One shared Gson
 * parses credential JSON for the WebAuthn builder and is exposed through getGson. All methods are
 * static and keep no state between calls, so they can be called in any order.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.brirara.android.UsdkThreeDS2ServiceImpl;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppUtils {
    private static final String TAG = "i0";
    /**
     * The preferences file is named after this class's canonical name, so moving or renaming that
     * class opens a different, empty file.
     */
    private static final String PREFS_NAME = UsdkThreeDS2ServiceImpl.class.getCanonicalName();

    private static Gson gson = new Gson();

    /**
     * Returns true only when a process named exactly as the package has IMPORTANCE_FOREGROUND.
     * Processes with a suffixed name do not match, and a null process list gives false.
     */
    static boolean isAppInForeground(final Context context) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        for (final ActivityManager.RunningAppProcessInfo runningAppProcess : runningAppProcesses) {
            if (runningAppProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && runningAppProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resolves the attribute with references followed and reads its resourceId. A theme that gives
     * a literal colour leaves resourceId at 0, so getColor throws and the method logs and returns
     * null.
     */
    public static Integer getDefaultStatusBarColor(final Activity activity) {
        try {
            final TypedValue typedValue = new TypedValue();
            activity.getTheme().resolveAttribute(android.R.attr.statusBarColor, typedValue, true);
            final int color = ContextCompat.getColor(activity, typedValue.resourceId);
            return color;
        } catch (final Exception e) {
            Log.w(TAG, "Can't get default statusBarColor");
        }
        return null;
    }

    /**
     * Same lookup as the status bar colour, but for the library's own colorPrimary attribute.
     */
    public static Integer getDefaultPrimaryColor(final Activity activity) {
        try {
            final TypedValue typedValue = new TypedValue();
            activity.getTheme().resolveAttribute(com.brirara.android.R.attr.colorPrimary, typedValue, true);
            final int color = ContextCompat.getColor(activity, typedValue.resourceId);
            return color;
        } catch (final Exception e) {
            Log.w(TAG, "Can't get default colorPrimary");
        }
        return null;
    }

    public static SharedPreferences getPrefs(final Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    static String getAppPackageName(final Context context) {
        return context.getPackageName();
    }

    /**
     * Reads textColorPrimary from the action bar's themed context. A missing action bar causes a
     * NullPointerException, which is caught, so null is returned.
     */
    public static Integer getDefaultActionBarTitleColor(final Activity activity) {
        try {
            final TypedValue typedValue = new TypedValue();
            if (activity instanceof AppCompatActivity) {
                ((AppCompatActivity) activity).getSupportActionBar().getThemedContext().getTheme()
                        .resolveAttribute(android.R.attr.textColorPrimary, typedValue, true);
            } else {
                activity.getActionBar().getThemedContext().getTheme()
                        .resolveAttribute(android.R.attr.textColorPrimary, typedValue, true);
            }
            final int color = ContextCompat.getColor(activity, typedValue.resourceId);
            return color;
        } catch (final Exception e) {
            Log.w(TAG, "Can't get default actionBarTitleTextColor");
        }
        return null;
    }

    /**
     * Returns the first extension whose id matches the fixed string, ignoring case. A null list or
     * no match gives null.
     */
    public static com.brirara.android.MessageExtension2 findAuthenticatorByAid(final List<com.brirara.android.MessageExtension2> authenticators) {
        if (authenticators != null) {
            for (final com.brirara.android.MessageExtension2 authenticator : authenticators) {
                if ("A000000802-004".equalsIgnoreCase(authenticator.getId())) {
                    return authenticator;
                }
            }
        }
        return null;
    }

    /**
     * Produces data of the shape {"webauthn": {"registration": {"registrationId": token,
     * "credential": parsedMap}}}. The credential JSON is parsed into a Map, so malformed JSON
     * throws a Gson exception out of this method.
     */
    static com.brirara.android.MessageExtension2 buildWebAuthnRequest(final String authToken, final String credentialJson) {
        final com.brirara.android.MessageExtension2 authentication = new com.brirara.android.MessageExtension2();
        authentication.setName("usdk.strong-customer-auth");
        authentication.setId("usdk.strong-customer-auth");
        authentication.setCriticalityIndicator(Boolean.FALSE);

        final Map<String, Object> registration = new HashMap<>();
        registration.put("registrationId", authToken);
        registration.put("credential", getGson().fromJson(credentialJson, Map.class));

        final Map<String, Object> webauthn = new HashMap<>();
        webauthn.put("registration", registration);

        final Map<String, Object> data = new HashMap<>();
        data.put("webauthn", webauthn);

        authentication.setData(data);

        return authentication;
    }

    /**
     * The metrics string is stored unparsed under "metrics". As with the WebAuthn extension,
     * criticality is false.
     */
    static com.brirara.android.MessageExtension2 buildBehavioralBioRequest(final String metrics) {
        final com.brirara.android.MessageExtension2 authentication = new com.brirara.android.MessageExtension2();
        authentication.setName("usdk.behavioral-bio");
        authentication.setId("usdk.behavioral-bio");
        authentication.setCriticalityIndicator(Boolean.FALSE);

        final Map<String, Object> data = new HashMap<>();
        data.put("metrics", metrics);

        authentication.setData(data);

        return authentication;
    }

    public static Gson getGson() {
        return gson;
    }

    /**
     * Rounds a/b to one decimal place (HALF_UP), multiplies by p, then truncates. For 2, 3, 100:
     * 0.667 becomes 0.7, then 70. For 1, 3, 100 the result is 30. A b of 0 throws
     * ArithmeticException.
     */
    public static int percentOf(final int a, final int b, final int p) {
        return new BigDecimal(a).divide(new BigDecimal(b), 1, RoundingMode.HALF_UP).multiply(new BigDecimal(p)).toBigInteger().intValue();
    }
}
