/*
 * Keeps one process-wide copy of the partner OAuth settings. setup fills it from the raw resource
 * auth_config, and the getters only read it afterwards. The loaded flag is set before anything is
 * read, so setup runs its body at most once. A missing resource or a parse error therefore leaves
 * every field null for the rest of the process, and later setup calls do nothing. Callers build
 * AppAuth requests from these values, the shared connection builder and browser matcher, and
 * createClientAuthentication for the token call.
 */
package com.norvitix.android.ui.activity.settings;

import android.content.Context;
import android.net.Uri;

import com.belritec.util.Log;

import net.openid.appauth.ClientAuthentication;
import net.openid.appauth.ClientSecretPost;
import net.openid.appauth.NoClientAuthentication;
import net.openid.appauth.browser.AnyBrowserMatcher;
import net.openid.appauth.browser.BrowserMatcher;
import net.openid.appauth.connectivity.ConnectionBuilder;
import net.openid.appauth.connectivity.DefaultConnectionBuilder;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The partner OAuth settings (AML connect), read once from res/raw/auth_config.json: client id and
 * secret, redirect URI, scope and the authorization, token and registration endpoints. Without
 * that file every value stays null and the connect screen creates no auth config.
 */
public class Configurations {
    public static final Configurations INSTANCE = new Configurations();

    private boolean loaded;
    private Object cachedAuthConfig;
    private String clientId;
    private String clientSecret;
    private String scope;
    private Uri redirectUri;
    private Uri authorizationEndpoint;
    private Uri tokenEndpoint;
    private Uri registrationEndpoint;

    private Configurations() {
    }

    /**
     * Synchronized together with the loaded flag, so two callers racing here read the resource
     * only once.
     */
    public synchronized void setup(Context context) {
        if (loaded) {
            return;
        }
        loaded = true;
        // getIdentifier returns 0 when no raw resource of that name exists; the fields then stay
        // null.
        int resId = context.getResources().getIdentifier("auth_config", "raw", context.getPackageName());
        if (resId == 0) {
            Log.w("auth_config.json not found");
            return;
        }
        try (InputStream in = context.getResources().openRawResource(resId)) {
            byte[] buffer = new byte[in.available()];
            int read = in.read(buffer);
            // A read of -1 is clamped to 0, which gives an empty string; JSONObject then throws,
            // and the catch leaves the fields null.
            JSONObject json = new JSONObject(new String(buffer, 0, Math.max(read, 0), StandardCharsets.UTF_8));
            clientId = optString(json, "client_id");
            clientSecret = optString(json, "client_secret");
            scope = optString(json, "authorization_scope");
            redirectUri = optUri(json, "redirect_uri");
            authorizationEndpoint = optUri(json, "authorization_endpoint_uri");
            tokenEndpoint = optUri(json, "token_endpoint_uri");
            registrationEndpoint = optUri(json, "registration_endpoint_uri");
        } catch (Exception e) {
            Log.e("Failed to read auth_config.json", e);
        }
    }

    private static String optString(JSONObject json, String key) {
        // Missing keys give null, and an empty value is turned into null too, so every getter
        // reports either a non-empty string or null; for example "client_secret": "" leaves no
        // secret configured.
        String value = json.optString(key, null);
        return value == null || value.isEmpty() ? null : value;
    }

    private static Uri optUri(JSONObject json, String key) {
        String value = optString(json, key);
        return value == null ? null : Uri.parse(value);
    }

    public Object getCachedAuthConfig() {
        return cachedAuthConfig;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getScope() {
        return scope;
    }

    public Uri getRedirectUri() {
        return redirectUri;
    }

    public Uri getAuthorizationEndpoint() {
        return authorizationEndpoint;
    }

    public Uri getTokenEndpoint() {
        return tokenEndpoint;
    }

    public Uri getRegistrationEndpoint() {
        return registrationEndpoint;
    }

    public ConnectionBuilder getConnectionBuilder() {
        return DefaultConnectionBuilder.INSTANCE;
    }

    public BrowserMatcher getBrowserMatcher() {
        return AnyBrowserMatcher.INSTANCE;
    }

    /**
     * The client secret goes in the token request body when one is configured.
     */
    public ClientAuthentication createClientAuthentication(String secret) {
        // An explicit secret wins over the configured one. createClientAuthentication(null) with
        // client_secret configured gives ClientSecretPost with that secret. With neither present,
        // the token request carries no client authentication.
        String value = secret != null ? secret : clientSecret;
        return value != null ? new ClientSecretPost(value) : NoClientAuthentication.INSTANCE;
    }
}
