/*
 * Static facade over one shared AppLogApi instance, built once at class load by createAppLog as an
 * AppLogImpl, so callers anywhere in the app reach the same event-logging object without holding a
 * reference. Nearly every method forwards its arguments unchanged to that instance and returns its
 * result; setGlobalEnabled instead goes to GlobalOptions. The two init methods share the volatile
 * initialized flag and take the class lock. They let AppLogGuard decide whether a repeat call is
 * skipped, so only a call that passes the guard adjusts the config and hands it to the shared
 * instance.
 */
package unnamed;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.applog.Level;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class Type {
    /**
     * Created during class initialization, before any init call, so every forwarding method can
     * already run against it before initAppLog; how the instance treats calls made that early is
     * up to AppLogImpl.
     */
    public static final AppLogApi appLog = createAppLog();
    /**
     * Set to true only inside the class-locked init paths and never reset in this class; volatile
     * so a read outside the lock sees the latest write.
     */
    public static volatile boolean initialized = false;

    /**
     * The JSON payload and the params object are passed on as they are; nothing here copies or
     * validates them.
     */
    public static void recordEventV1(JSONObject jSONObject, EventParams eventParams) {
        appLog.recordEventV1(jSONObject, eventParams);
    }

    public static void recordEventV2(JSONObject jSONObject, EventParams eventParams) {
        appLog.recordEventV2(jSONObject, eventParams);
    }

    public static void recordEventV3(Object obj, JSONObject jSONObject) {
        appLog.recordEventV3(obj, jSONObject);
    }

    public static void registerTarget(Object obj) {
        appLog.registerTarget(obj);
    }

    public static void setActivityProperties(Activity activity, JSONObject jSONObject) {
        appLog.setActivityProperties(activity, jSONObject);
    }

    public static void clearActivityProperties(Activity activity) {
        appLog.clearActivityProperties(activity);
    }

    public static void setViewProperties(View view, JSONObject jSONObject) {
        appLog.setViewProperties(view, jSONObject);
    }

    public static void clearViewProperties(View view) {
        appLog.clearViewProperties(view);
    }

    public static void recordEventV4(String str2, JSONObject jSONObject) {
        appLog.recordEventV4(str2, jSONObject);
    }

    public static void setUserIdentifier(String str2) {
        appLog.setUserIdentifier(str2);
    }

    public static void setSessionTag(String str2) {
        appLog.setSessionTag(str2);
    }

    public static void startTracking() {
        appLog.startTracking();
    }

    public static void trackViewProperties(View view, JSONObject jSONObject) {
        appLog.trackViewProperties(view, jSONObject);
    }

    public static void recordEventV5(Object obj, String str2) {
        appLog.recordEventV5(obj, str2);
    }

    public static void setViewTag(View view, String str2) {
        appLog.setViewTag(view, str2);
    }

    public static void setDialogTag(Dialog dialog, String str2) {
        appLog.setDialogTag(dialog, str2);
    }

    public static void recordEventV6(String str2, String str3) {
        appLog.recordEventV6(str2, str3);
    }

    public static void setChannelName(String str2) {
        appLog.setChannelName(str2);
    }

    public static void setInterval(long j) {
        appLog.setInterval(j);
    }

    public static void setRegion(String str2) {
        appLog.setRegion(str2);
    }

    public static void setDataObserver(DataObserver dataObserver) {
        appLog.setDataObserver(dataObserver);
    }

    public static void setCustomProperties(JSONObject jSONObject) {
        appLog.setCustomProperties(jSONObject);
    }

    public static void setLanguage(String str2) {
        appLog.setLanguage(str2);
    }

    public static void toggleFeature(boolean z, String str2) {
        appLog.toggleFeature(z, str2);
    }

    /**
     * Takes a boxed Long, so null can be passed through to the delegate.
     */
    public static void setOptionalTimestamp(Long l) {
        appLog.setOptionalTimestamp(l);
    }

    public static void recordEventV9(boolean z) {
        appLog.recordEventV9(z);
    }

    /**
     * Pairs with removeCloneUtils below; this class keeps no list of its own, so any registration
     * bookkeeping rests with the delegate.
     */
    public static void addCloneUtils(CloneUtils cloneUtils) {
        appLog.addCloneUtils(cloneUtils);
    }

    public static void setExtraParams(HashMap<String, Object> hashMap) {
        appLog.setExtraParams(hashMap);
    }

    public static void putProperty(String str2, Object obj) {
        appLog.putProperty(str2, obj);
    }

    public static void setAppVersion(String str2) {
        appLog.setAppVersion(str2);
    }

    /**
     * The two floats and the string are forwarded in the same order they arrive.
     */
    public static void setLocation(float f, float f2, String str2) {
        appLog.setLocation(f, f2, str2);
    }

    @Deprecated
    public static void recordEventV20(boolean z) {
        appLog.recordEventV20(z);
    }

    public static void setOutputHandler(OutputHandler outputHandler) {
        appLog.setOutputHandler(outputHandler);
    }

    public static void setDeviceTag(String str2) {
        appLog.setDeviceTag(str2);
    }

    public static void recordEventV10(InitListener initListener) {
        appLog.recordEventV10(initListener);
    }

    public static void recordEventV11(List<String> list, boolean z) {
        appLog.recordEventV11(list, z);
    }

    public static void setAutoTrackEnabled(boolean z) {
        appLog.setAutoTrackEnabled(z);
    }

    /**
     * Unlike its neighbours this never touches appLog; the switch is held in GlobalOptions rather
     * than on the shared instance.
     */
    public static void setGlobalEnabled(boolean z) {
        GlobalOptions.setEnabled(z);
    }

    public static void recordEventV12(boolean z) {
        appLog.recordEventV12(z);
    }

    public static void setHeaderProperties(JSONObject jSONObject) {
        appLog.setHeaderProperties(jSONObject);
    }

    /**
     * Single-header form; putAllHeaders below forwards a whole map in one call.
     */
    public static void putHeader(String str2, String str3) {
        appLog.putHeader(str2, str3);
    }

    public static void recordEventV13(EventFilter eventFilter) {
        appLog.recordEventV13(eventFilter);
    }

    public static void recordEventV14(EventInterceptor eventInterceptor) {
        appLog.recordEventV14(eventInterceptor);
    }

    public static void registerAccount(Account account) {
        appLog.registerAccount(account);
    }

    /**
     * Hands the cart combo item itself to the delegate; no fields are extracted here.
     */
    public static void trackCartItem(TakeAwayCartComboItem takeAwayCartComboItem) {
        appLog.trackCartItem(takeAwayCartComboItem);
    }

    public static void setExternalId(String str2) {
        appLog.setExternalId(str2);
    }

    @Deprecated
    public static boolean isLegacyEnabled() {
        return appLog.isLegacyEnabled();
    }

    public static void addRectHelper(RectHelper_androidKt rectHelper_androidKt) {
        appLog.addRectHelper(rectHelper_androidKt);
    }

    public static void removeCloneUtils(CloneUtils cloneUtils) {
        appLog.removeCloneUtils(cloneUtils);
    }

    public static void setUserType(String str2) {
        appLog.setUserType(str2);
    }

    /**
     * Adds a mode with its converter; putMeasureSpecMode and clearMeasureSpecMode further down
     * forward the same types to separate delegate methods.
     */
    public static void addMeasureSpecMode(MeasureSpecMode measureSpecMode, JsonConverter jsonConverter) {
        appLog.addMeasureSpecMode(measureSpecMode, jsonConverter);
    }

    public static void removeMeasureSpecMode(MeasureSpecMode measureSpecMode) {
        appLog.removeMeasureSpecMode(measureSpecMode);
    }

    public static void addServiceWrapper(RemoteServiceWrapper remoteServiceWrapper) {
        appLog.addServiceWrapper(remoteServiceWrapper);
    }

    public static void flush() {
        appLog.flush();
    }

    public static void setTunnelConfig(TunnelConfig tunnelConfig) {
        appLog.setTunnelConfig(tunnelConfig);
    }

    /**
     * Context, map, flag and Level go to the delegate untouched; resolveValue further down takes
     * the same context, flag and Level with a single string.
     */
    public static void recordEventV17(Context context, Map<String, String> map, boolean z, Level level) {
        appLog.recordEventV17(context, map, z, level);
    }

    public static void bindSocialFragment(int i, SocialFragment socialFragment) {
        appLog.bindSocialFragment(i, socialFragment);
    }

    public static void stopTracking() {
        appLog.stopTracking();
    }

    public static void setAbVersion(String str2) {
        appLog.setAbVersion(str2);
    }

    public static void recordEventV18(JSONObject jSONObject) {
        appLog.recordEventV18(jSONObject);
    }

    /**
     * Set, update and remove each take a JSONObject and forward it as is; how the three differ in
     * their effect on stored properties is decided by the delegate.
     */
    public static void setCommonProperties(JSONObject jSONObject) {
        appLog.setCommonProperties(jSONObject);
    }

    public static void updateCommonProperties(JSONObject jSONObject) {
        appLog.updateCommonProperties(jSONObject);
    }

    public static void removeCommonProperties(JSONObject jSONObject) {
        appLog.removeCommonProperties(jSONObject);
    }

    public static void setUserAgent(String str2) {
        appLog.setUserAgent(str2);
    }

    /**
     * Pairs with detachContext below; both forward the same Context type with no lifecycle checks
     * in this class.
     */
    public static void attachContext(Context context) {
        appLog.attachContext(context);
    }

    public static void detachContext(Context context) {
        appLog.detachContext(context);
    }

    /**
     * Two-argument form; the overload below adds an int that is passed straight through.
     */
    public static void recordEvent(String str2, JSONObject jSONObject) {
        appLog.recordEvent(str2, jSONObject);
    }

    public static void recordEvent(String str2, JSONObject jSONObject, int i) {
        appLog.recordEvent(str2, jSONObject, i);
    }

    public static void recordEventV19(String str2, JSONObject jSONObject) {
        appLog.recordEventV19(str2, jSONObject);
    }

    /**
     * The int overload forwards that value; the two-argument form below leaves it out.
     */
    public static void recordBundleEvent(String str2, Bundle bundle, int i) {
        appLog.recordBundleEvent(str2, bundle, i);
    }

    public static void recordBundleEvent(String str2, Bundle bundle) {
        appLog.recordBundleEvent(str2, bundle);
    }

    public static void onEventV3(String str2) {
        appLog.onEventV3(str2);
    }

    public static void trackActivity(Activity activity, int i) {
        appLog.trackActivity(activity, i);
    }

    public static void resumeTracking() {
        appLog.resumeTracking();
    }

    /**
     * Called only from the appLog field initializer in this class, so the type returned here
     * becomes the target of every forwarding method.
     */
    public static AppLogApi createAppLog() {
        return new AppLogImpl();
    }

    public static RequestState getTracker(String str2) {
        return appLog.getTracker(str2);
    }

    public static boolean isStarted() {
        return appLog.isStarted();
    }

    public static boolean isSendingEnabled() {
        return appLog.isSendingEnabled();
    }

    public static boolean isReady() {
        return appLog.isReady();
    }

    public static boolean recordEventV7() {
        return appLog.recordEventV7();
    }

    public static boolean isActive() {
        return appLog.isActive();
    }

    public static boolean containsClass(Class<?> cls) {
        return appLog.containsClass(cls);
    }

    public static boolean isViewTracked(View view) {
        return appLog.isViewTracked(view);
    }

    public static void setViewLabel(View view, String str2) {
        appLog.setViewLabel(view, str2);
    }

    public static void setViewName(View view, String str2) {
        appLog.setViewName(view, str2);
    }

    /**
     * Runs the same guarded sequence as initAppLog but also hands an Activity to the delegate;
     * both methods lock Type.class, so their check-and-set of initialized cannot interleave.
     */
    public static void initAppLogWithActivity(Context context, AppLogConfig appLogConfig, Activity activity) {
        synchronized (Type.class) {
            // The guard receives the current flag and a message; when it returns true the call
            // ends here without touching the config or the delegate.
            if (AppLogGuard.instance.tryMarkInitialized(initialized, "Default AppLog is initialized, please create another instance by `new AppLogInstance()`")) {
                return;
            }
            // Set before the delegate runs, so even if the delegate's init throws, the flag stays
            // true and later init calls reach the guard with true.
            initialized = true;
            // A null or empty version name (TextUtils.isEmpty covers both) sets the stats table
            // name to applog_stats; a non-empty name leaves the config's table name as it was.
            if (TextUtils.isEmpty(appLogConfig.getVersionName())) {
                appLogConfig.setStatsTableName("applog_stats");
            }
            // The config is changed before it is passed on, so the delegate already sees the
            // applog_stats table name when the version name is empty.
            appLog.initAppLogWithActivity(context, appLogConfig, activity);
        }
    }

    public static void initAppLog(Context context, AppLogConfig appLogConfig) {
        synchronized (Type.class) {
            // Same guard as the activity variant, with its own message; a true result skips the
            // config change and the delegate call.
            if (AppLogGuard.instance.tryMarkInitialized(initialized, "Default AppLog is initialized, please create another instance by `AppLog.newInstance()`")) {
                return;
            }
            initialized = true;
            // Same rule as above: for example, a config whose version name is "" gets the
            // applog_stats table name, while "2" leaves it unchanged.
            if (TextUtils.isEmpty(appLogConfig.getVersionName())) {
                appLogConfig.setStatsTableName("applog_stats");
            }
            appLog.initAppLog(context, appLogConfig);
        }
    }

    /**
     * Varargs arrive as one array and are forwarded as that array; includeClasses below does the
     * same for the opposite list.
     */
    public static void ignoreClasses(Class<?>... clsArr) {
        appLog.ignoreClasses(clsArr);
    }

    public static void includeClasses(Class<?>... clsArr) {
        appLog.includeClasses(clsArr);
    }

    public static void trackView(View view) {
        appLog.trackView(view);
    }

    public static boolean isCollecting() {
        return appLog.isCollecting();
    }

    public static JSONObject getViewProperties(View view) {
        return appLog.getViewProperties(view);
    }

    public static StatusSnapshot getStatusSnapshot() {
        return appLog.getStatusSnapshot();
    }

    public static String getDeviceId() {
        return appLog.getDeviceId();
    }

    public static String getInstallId() {
        return appLog.getInstallId();
    }

    public static DataObserver getDataObserver() {
        return appLog.getDataObserver();
    }

    public static String getUserIdentifier() {
        return appLog.getUserIdentifier();
    }

    public static void putAllHeaders(Map<String, String> map) {
        appLog.putAllHeaders(map);
    }

    public static String getSessionId() {
        return appLog.getSessionId();
    }

    public static String getClientId() {
        return appLog.getClientId();
    }

    public static String getOpenId() {
        return appLog.getOpenId();
    }

    public static Map<String, String> getHeaderMap() {
        return appLog.getHeaderMap();
    }

    public static String getAppId() {
        return appLog.getAppId();
    }

    public static SettingsSnapshot getSettingsSnapshot() {
        return appLog.getSettingsSnapshot();
    }

    /**
     * Returns the shared instance itself, so callers can reach AppLogApi methods this facade does
     * not wrap, and anything done through it is seen by every static method here.
     */
    public static AppLogApi getAppLog() {
        return appLog;
    }

    public static AppLogConfig getConfig() {
        return appLog.getConfig();
    }

    public static String getAbVersion() {
        return appLog.getAbVersion();
    }

    /**
     * Typed overload that passes the expected class with the key and default; the result is
     * whatever the delegate returns, typed as T.
     */
    public static <T> T getConfigValue(String str2, T t, Class<T> cls) {
        return appLog.getConfigValue(str2, t, cls);
    }

    public static TunnelConfig getTunnelConfig() {
        return appLog.getTunnelConfig();
    }

    public static JSONObject getHeaderJson() {
        return appLog.getHeaderJson();
    }

    public static boolean hasStarted() {
        return appLog.hasStarted();
    }

    public static String getUserAgent() {
        return appLog.getUserAgent();
    }

    public static Context getContext() {
        return appLog.getContext();
    }

    public static String getRegion() {
        return appLog.getRegion();
    }

    public static String getLanguage() {
        return appLog.getLanguage();
    }

    public static EventFilter getEventFilter() {
        return appLog.getEventFilter();
    }

    public static JSONObject getCustomProperties() {
        return appLog.getCustomProperties();
    }

    @Deprecated
    public static String getLegacyId() {
        return appLog.getLegacyId();
    }

    public static EventInterceptor getEventInterceptor() {
        return appLog.getEventInterceptor();
    }

    public static String getUserType() {
        return appLog.getUserType();
    }

    /**
     * Two-argument overload that passes only the key and default; T is fixed by the caller's
     * default value.
     */
    public static <T> T getConfigValue(String str2, T t) {
        return appLog.getConfigValue(str2, t);
    }

    public static void start() {
        appLog.start();
    }

    public static void recordEventV21() {
        appLog.recordEventV21();
    }

    /**
     * The header map and the span object are both forwarded unchanged; no header is read or
     * altered here.
     */
    public static void loadHeaders(Map<String, String> map, FrescoBasedReactTextInlineImageSpan frescoBasedReactTextInlineImageSpan) {
        appLog.loadHeaders(map, frescoBasedReactTextInlineImageSpan);
    }

    public static void removeRectHelper(RectHelper_androidKt rectHelper_androidKt) {
        appLog.removeRectHelper(rectHelper_androidKt);
    }

    /**
     * Returns the delegate's string as is, with no null or empty handling in this class.
     */
    public static String resolveValue(Context context, String str2, boolean z, Level level) {
        return appLog.resolveValue(context, str2, z, level);
    }

    public static void putMeasureSpecMode(MeasureSpecMode measureSpecMode, JsonConverter jsonConverter) {
        appLog.putMeasureSpecMode(measureSpecMode, jsonConverter);
    }

    public static void clearMeasureSpecMode(MeasureSpecMode measureSpecMode) {
        appLog.clearMeasureSpecMode(measureSpecMode);
    }

    public static void removeServiceWrapper(RemoteServiceWrapper remoteServiceWrapper) {
        appLog.removeServiceWrapper(remoteServiceWrapper);
    }

    /**
     * Declares the delegate's reflection and JSON checked exceptions, so callers must handle them;
     * none are caught or wrapped here.
     */
    public static void handleUri(Uri uri) throws IllegalAccessException, InstantiationException, NoSuchMethodException,
            java.lang.reflect.InvocationTargetException, JSONException {
        appLog.handleUri(uri);
    }
}
