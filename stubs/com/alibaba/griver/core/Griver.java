package com.alibaba.griver.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.griver.api.common.GriverContainerAPICallBack;
import com.alibaba.griver.api.common.GriverExtensionManifest;
import com.alibaba.griver.base.common.env.GriverEnv;
import com.alibaba.griver.core.point.GriverEventManifest;
import com.alibaba.griver.core.ui.activity.GriverBaseActivity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the entry API of the Griver mini-program runtime (Alipay+ IAPMiniProgram SDK, which
 * no registry serves). It keeps the extensions and event handlers the host registers and opens a
 * mini-program scheme URL in {@link GriverBaseActivity}, which calls them as the runtime does.
 * Errors go to the callback with the SDK's codes: 90002 not initialized, 90003 bad parameter.
 */
public final class Griver {
    public static final int ERROR_NOT_INITIALIZED = 90002;
    public static final int ERROR_PARAM = 90003;

    private static final Map<Class<?>, Object> EXTENSIONS = new ConcurrentHashMap<>();
    private static final List<GriverEventManifest> EVENT_HANDLERS = new CopyOnWriteArrayList<>();

    private Griver() {
    }

    public static void registerExtension(GriverExtensionManifest manifest) {
        registerExtension(manifest, null);
    }

    public static void registerExtension(GriverExtensionManifest manifest, GriverContainerAPICallBack callBack) {
        if (!GriverEnv.isInitialized()) {
            error(callBack, ERROR_NOT_INITIALIZED, "GRV_CONTAINER_NOT_INITIALIZED");
            return;
        }
        if (manifest == null || manifest.getExtensionClass() == null
                || !manifest.getExtensionClass().isInstance(manifest.getExtension())) {
            error(callBack, ERROR_PARAM, "GRV_CONTAINER_ERROR_UNKNOWN");
            return;
        }
        EXTENSIONS.put(manifest.getExtensionClass(), manifest.getExtension());
    }

    public static void registerEventHandler(GriverEventManifest manifest, GriverContainerAPICallBack callBack) {
        if (!GriverEnv.isInitialized()) {
            error(callBack, ERROR_NOT_INITIALIZED, "GRV_CONTAINER_NOT_INITIALIZED");
            return;
        }
        if (manifest == null || TextUtils.isEmpty(manifest.getClassName()) || manifest.getEvents() == null) {
            error(callBack, ERROR_PARAM, "GRV_CONTAINER_ERROR_UNKNOWN");
            return;
        }
        EVENT_HANDLERS.add(manifest);
    }

    public static void openUrl(Context context, String url, Bundle params) {
        openUrl(context, url, params, null);
    }

    /**
     * Opens the mini program named by the _ariver_appid parameter of a scheme URL.
     */
    public static void openUrl(Context context, String url, Bundle params, GriverContainerAPICallBack callBack) {
        if (!GriverEnv.isInitialized()) {
            error(callBack, ERROR_NOT_INITIALIZED, "GRV_CONTAINER_NOT_INITIALIZED");
            return;
        }
        if (context == null || TextUtils.isEmpty(url)
                || TextUtils.isEmpty(Uri.parse(url).getQueryParameter(GriverBaseActivity.PARAM_APP_ID))) {
            error(callBack, ERROR_PARAM, "GRV_CONTAINER_ERROR_UNKNOWN");
            return;
        }
        Intent intent = new Intent(context, GriverBaseActivity.class);
        intent.putExtra(GriverBaseActivity.EXTRA_URL, url);
        if (params != null) {
            intent.putExtra(GriverBaseActivity.EXTRA_PARAMS, params);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The extension registered for the given interface, or null. */
    public static <T> T getExtension(Class<T> extensionClass) {
        return extensionClass.cast(EXTENSIONS.get(extensionClass));
    }

    /** The event-handler manifests registered so far, in registration order. */
    public static List<GriverEventManifest> getEventHandlers() {
        return EVENT_HANDLERS;
    }

    private static void error(GriverContainerAPICallBack callBack, int code, String message) {
        if (callBack != null) {
            callBack.error(code, message);
        }
    }
}
