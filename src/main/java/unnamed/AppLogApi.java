/*
 * Declares, without any implementation, the operations of an event-logging client: lifecycle calls
 * (init, attach, launch, start, pause, resume, stop, reset, clear, flush), event submission in
 * several overloads taking JSONObject or Bundle payloads, management of request headers and common
 * parameters, view, dialog and page tracking, and registration of observers, interceptors,
 * listeners and pluggable handlers. The interface holds no state and fixes no call order itself;
 * whatever sequencing or sharing applies between these calls is left entirely to implementing
 * classes.
 */
package unnamed;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.bytedance.applog.Level;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public interface AppLogApi {

    void setChannel(String channel);

    void setCommonParams(JSONObject params);

    void logEvent(String event, JSONObject params);

    void putCommonParam(String key, Object value);

    /**
     * Five onEvent overloads exist; this one takes two plain strings, while the others take a
     * JSONObject or Bundle payload, with or without an int flags argument.
     */
    void onEvent(String category, String tag);

    /**
     * Declares reflective and JSON checked exceptions, so every caller must catch or rethrow them
     * even when the implementation never throws.
     */
    void handleUri(Uri uri) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, JSONException;

    String getUserKey();

    String getProjectId();

    void trackEvent(String event, JSONObject params);

    /**
     * The one-argument bind further down is a separate overload, and bindProperties pairs a target
     * with a JSONObject instead of a name.
     */
    void bind(Object target, String name);

    void setRegion(String region);

    String getRegion();

    String getChannel();

    void setExternalId(String id);

    boolean isReady();

    String getSdkVersion();

    void setAdvertisingId(String id);

    /**
     * Deprecated: a compiler warning is raised for every call site, while setAdvertisingId stays
     * undeprecated.
     */
    @Deprecated
    String getAdvertisingId();

    void setUserAgent(String userAgent);

    String getUserAgent();

    SessionHandler getSessionHandler();

    String getSessionToken();

    void start();

    int getLogLevel();

    <T> T getConfigValue(String key, T defaultValue, Class<T> type);

    boolean isBackground();

    <T> T getConfigValue(String key, T defaultValue);

    ProfileManager getProfileManager();

    EventRecord getEventRecord(String name);

    /**
     * Deprecated like getAdvertisingId; callers still compile but receive a warning.
     */
    @Deprecated
    boolean isNewUser();

    void clear();

    Tracker getTracker();

    void resume();

    JSONObject getHeader();

    void onEvent(String event, JSONObject params);

    void reset();

    void stop();

    void launch(Context context);

    void pause();

    boolean isStarted();

    boolean isDebugMode();

    boolean isPaused();

    boolean isLogEnabled();

    void setUserKey(String key);

    JSONObject getExtraInfo();

    void setUserToken(String token);

    void updateHeader(JSONObject header);

    SessionInfo getSessionInfo();

    boolean isEncryptEnabled();

    boolean isForeground();

    String getVersionName();

    EventHandler getEventHandler();

    void setEventHandler(EventHandler handler);

    void removeHeader(String key);

    void flush();

    void mergeHeader(JSONObject header);

    void setTag(String tag);

    void setCustomHeaders(Map<String, String> headers);

    void setDebugMode(boolean enabled);

    LogConfig getConfig();

    /**
     * Three init overloads exist, taking just a Context, a Context with a LogConfig, or those two
     * plus an Activity.
     */
    void init(Context context, LogConfig config);

    void init(Context context);

    void setSessionHandler(SessionHandler handler);

    void onEvent(String event, JSONObject params, int flags);

    JSONObject getViewProperties(View view);

    void ignoreView(View view);

    void init(Context context, LogConfig config, Activity activity);

    void setViewId(View view, String id);

    void setViewLabel(View view, String label);

    boolean isViewIgnored(View view);

    void trackActivity(Activity activity, int flags);

    void onEvent(String event, Bundle params);

    void onEvent(String event, Bundle params, int flags);

    void setAccount(Account account);

    void setDialogName(Dialog dialog, String name);

    void setViewName(View view, String name);

    void setViewProperties(View view, JSONObject properties);

    void observeView(View view);

    void observeView(View view, JSONObject properties);

    void trackPage(Activity activity);

    void trackPage(Activity activity, JSONObject properties);

    void setNetworkClient(NetworkClient client);

    NetworkClient getNetworkClient();

    void setProfile(JSONObject profile, ProfileCallback callback);

    void setExtraInfo(JSONObject info);

    void updateProfile(JSONObject profile, ProfileCallback callback);

    /**
     * Takes a boxed Long, so null is a legal argument here, unlike the primitive long of
     * setFlushInterval.
     */
    void setUserId(Long userId);

    void setFlushInterval(long interval);

    void removeSessionObserver(SessionObserver observer);

    void addSessionObserver(SessionObserver observer);

    /**
     * Deprecated in favour of nothing shown; the two-argument overload further down adds a page
     * string and is not deprecated.
     */
    @Deprecated
    void setAutoTrackEnabled(boolean enabled);

    Context getContext();

    void setAppName(String appName);

    String getInstallId();

    /**
     * Returns a String, while the Map overload further down shares the first, third and fourth
     * parameters but returns void.
     */
    String appendParams(Context context, String text, boolean enabled, Level level);

    /**
     * Varargs: calling it with no arguments passes a zero-length array, not null.
     */
    void addIgnoredPages(Class<?>... pages);

    void addTrackedPages(Class<?>... pages);

    void setTracker(Tracker tracker);

    void setIgnoredEvents(String[] events);

    String getUserToken();

    String getSessionId();

    void addHeader(String key, String value);

    void onEventV3(String event);

    boolean isIgnoredPage(Class<?> page);

    /**
     * Coordinates are floats, not doubles, so callers holding double values must narrow them.
     */
    void setLocation(float latitude, float longitude, String provider);

    Map<String, String> getCustomHeaders();

    String getClientId();

    void setLogLevel(int level);

    void addEventListener(int flags, EventListener listener);

    void setAutoTrackEnabled(boolean enabled, String page);

    void removeEventInterceptor(EventInterceptor interceptor);

    void addEventInterceptor(EventInterceptor interceptor);

    AppLogState getState();

    void setParamsProvider(ParamsProvider provider);

    String getDeviceId();

    ParamsProvider getParamsProvider();

    void appendParams(Context context, Map<String, String> params, boolean enabled, Level level);

    DeviceInfo getDeviceInfo();

    LinkHandler getLinkHandler();

    void setLinkHandler(LinkHandler handler);

    void fetchIds(Map<String, String> params, IdsCallback callback);

    void setEventSender(EventSender sender);

    void setHeaderListener(HeaderListener listener);

    void setHeaderInfo(JSONObject info);

    void setLanguage(String language);

    void bind(Object target);

    void bindProperties(Object target, JSONObject properties);

    void removeEventObserver(EventObserver observer);

    void addEventObserver(EventObserver observer);

    /**
     * Observers can be registered with or without an EventMatcher; the matching remove overload
     * takes the same pair.
     */
    void addEventObserver(EventObserver observer, EventMatcher matcher);

    /**
     * The final modifier on an interface parameter has no effect on implementations or callers.
     */
    void removeEventObserver(EventObserver observer, final EventMatcher matcher);

    void addDataObserver(DataObserver observer);

    void removeDataObserver(DataObserver observer);

    void setEventFilterList(List<String> events, boolean block);

    void setEncryptEnabled(boolean enabled);

    /**
     * Takes HashMap rather than Map, so callers holding any other Map type must copy into a
     * HashMap first.
     */
    void putCommonParams(HashMap<String, Object> params);

    void appendProfile(JSONObject profile);

    void setPrivacyMode(boolean enabled);

    void attach(Context context);

}
