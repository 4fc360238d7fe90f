/*
 * Adapts Volley's `HttpStack` to OkHttp. `performRequest` merges Volley's request headers with the
 * extra headers passed in and builds an OkHttp request for GET, POST, PUT or DELETE. It executes
 * the request on a client made per request by `createOkHttpClient`, then converts protocol,
 * status, body and headers back into an Apache `HttpResponse`. All those clients share the static
 * response cache returned by `cache()`.
 */
package com.norvitix.android.network;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.norvitix.android.R;
import com.belritec.util.Log;

import java.io.IOException;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.impl.cookie.DateUtils;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

import com.android.volley.toolbox.HttpStack;

public class OkHttpStack implements HttpStack{

    /**
     * A client is built per request because the read and write timeouts come from that request.
     * It uses the app's one cache. POST doubles the write timeout, e.g. a 10000 ms
     * request timeout gives 20000 ms.
     */
    private static OkHttpClient createOkHttpClient(final Context context,final Request<?> request) {
        // Connect timeout is fixed at 20000 ms; only read and write timeouts follow the request.
        OkHttpClient.Builder builder =  new OkHttpClient.Builder()
                .cache(cache(context))
                .connectTimeout(20000, TimeUnit.MILLISECONDS)
                .readTimeout(request.getTimeoutMs(), TimeUnit.MILLISECONDS)
                .writeTimeout(request.getTimeoutMs() * (request.getMethod() == ServiceBase.POST ? 2 : 1), TimeUnit.MILLISECONDS);
        // Applies the security setup to the builder using the production resource flag. It runs
        // before `build()` so its settings are part of the returned client.
        NetworkSecurityModuleKt.securitySetup(builder, context.getResources().getBoolean(R.bool.is_production));


        return builder.build();
    }

    private static HttpEntity entityFromResponse(final Response response) throws IOException {
        // The entity wraps the live body stream without buffering it, so the stream stays open
        // until the caller reads or closes it.
        final BasicHttpEntity entity = new BasicHttpEntity();

        entity.setContent(response.body().byteStream());
        // OkHttp reports -1 here when the length is unknown, and that value is passed through as
        // is.
        entity.setContentLength(response.body().contentLength());
        // The encoding is set to "UTF-8" for every response, whatever the server's headers say.
        entity.setContentEncoding("UTF-8");

        // A body without a content type gets an empty string rather than null.
        if (response.body().contentType() == null) {
            entity.setContentType("");
        } else {
            entity.setContentType(response.body().contentType().toString());
        }

        return entity;
    }

    private void addCacheHeaders(final Headers.Builder okRequestBuilder, final com.android.volley.Cache.Entry cacheEntry) {
        if (cacheEntry == null) {
            return;
        }

        if (cacheEntry.etag != null) {
            okRequestBuilder.add("If-None-Match", cacheEntry.etag);
            Log.v("API","Added header If-None-Match: " + cacheEntry.etag);
        }

        if (cacheEntry.lastModified > 0) {
            Date refTime = new Date(cacheEntry.lastModified);
            okRequestBuilder.add("If-Modified-Since", DateUtils.formatDate(refTime, "EEE, dd MMM yyyy HH:mm:ss zzz"));
            Log.v("API", "Added header If-Modified-Since: " + DateUtils.formatDate(refTime, "EEE, dd MMM yyyy HH:mm:ss zzz"));
        }
    }

    /**
     * Only the application context is kept, so the stack holds no reference to a shorter-lived
     * context.
     */
    private final Context appContext;

    private static Cache cache;

    /**
     * The app's one response cache, 30 MiB in its cache dir, for every client: two caches on one
     * directory break each other's files, failing requests at random.
     */
    public static synchronized Cache cache(Context context) {
        // The cache is rebuilt when the given context's cache directory differs from the one in
        // use. `synchronized` keeps two concurrent first callers from each creating a cache.
        if (cache == null || !cache.directory().equals(context.getCacheDir())) {
            cache = new Cache(context.getCacheDir(), 30 * 1024 * 1024);
        }
        return cache;
    }

    public OkHttpStack(Context context) {
        appContext = context.getApplicationContext();
    }

    @Override
    public HttpResponse performRequest(final Request<?> request,final Map<String, String> headers) throws IOException, AuthFailureError {
        final Map<String, String> volleyHeaders = request.getHeaders();
        Response okhttpResponse;
        final ProtocolVersion protocolVersion;
        final BasicStatusLine protocolLine;
        final HttpResponse httpResponse;

        final Headers.Builder okRequestBuilder = new Headers.Builder();

        // Volley's own request headers go in first, then the passed map. `add` appends, so a name
        // present in both maps is sent twice rather than replaced.
        for (final Map.Entry<String, String> entry : volleyHeaders.entrySet()) {
            okRequestBuilder.add(entry.getKey(), entry.getValue());
        }

        for (final Map.Entry<String, String> entry : headers.entrySet()) {
            okRequestBuilder.add(entry.getKey(), entry.getValue());
        }

        // Only logs whether Volley had a cache entry; it does not change the request.
        if (request.getCacheEntry() != null)
            Log.v("API","cache entry hit");
        else
            Log.v("API","cache entry miss");

        final Headers okHeaders = okRequestBuilder.build();
        // `MediaType.parse` returns null for a content type it cannot parse, and the body is then
        // created without a media type.
        final MediaType mediaType = MediaType.parse(request.getBodyContentType());
        byte[] data = request.getBody();

        // A null body becomes an empty array, so POST and PUT always get a request body.
        if (data == null)
            data = "".getBytes();

        final okhttp3.Request.Builder okRequestTmpBuilder = new okhttp3.Request.Builder().url(request.getUrl()).headers(okHeaders);

        // A method value not listed here leaves the builder's default, which is GET; GET and
        // DELETE send no body.
        switch (request.getMethod()) {
            case ServiceBase.GET:
                okRequestTmpBuilder.get();
                break;
            case ServiceBase.POST:
                okRequestTmpBuilder.post(RequestBody.create(mediaType, data));
                break;
            case ServiceBase.PUT:
                okRequestTmpBuilder.put(RequestBody.create(mediaType, data));
                break;
            case ServiceBase.DELETE:
                okRequestTmpBuilder.delete();
                break;
        }

        final okhttp3.Request okRequest = okRequestTmpBuilder.build();

        // `execute()` blocks until the response headers arrive; Volley calls `performRequest` on
        // its network worker threads.
        okhttpResponse = createOkHttpClient(appContext, request).newCall(okRequest).execute();

        if ( ! okhttpResponse.isSuccessful() ) {
            final Response priorResponse = okhttpResponse.priorResponse();
            if ( priorResponse != null ) {
                // Fall back to the response before the redirect when it was a 302
                if ( priorResponse.code() == 302 ) {
                    okhttpResponse.body().close();
                    okhttpResponse = priorResponse;
                }
            }
        }

        ProtocolVersion pv = null;
        // Any protocol value not listed leaves `pv` null.
        switch (okhttpResponse.protocol()) {
            case HTTP_1_0:
                pv = new ProtocolVersion("HTTP", 1, 0);
                break;
            case HTTP_1_1:
                pv = new ProtocolVersion("HTTP", 1, 1);
                break;
            case HTTP_2:
                pv = new ProtocolVersion("HTTP", 2, 0);
                break;
            case SPDY_3:
                pv = new ProtocolVersion("SPDY", 3, 1);
                break;
            default:
                break;
        }

        protocolVersion = pv;
        // Status code and reason phrase are copied unchanged from the chosen OkHttp response.
        protocolLine = new BasicStatusLine(protocolVersion, okhttpResponse.code(), okhttpResponse.message());
        httpResponse = new BasicHttpResponse(protocolLine);
        if (okhttpResponse.body() != null) {
            httpResponse.setEntity(entityFromResponse(okhttpResponse));
        }

        // Headers are copied by index, keeping their order and any repeated names.
        for (int i=0; i < okhttpResponse.headers().size(); i++) {
            httpResponse.addHeader(okhttpResponse.headers().name(i), okhttpResponse.headers().value(i));
        }

        return httpResponse;
    }
}
