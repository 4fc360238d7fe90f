/*
 * Checks that ORLoggingInterceptor, placed before an interceptor that answers every call with HTTP
 * 500, writes one LoggingDB entry holding the request line and the status. LoggerUtil.init must
 * run first so the logger has a database. After the test, reflection closes LoggerUtil's static
 * loggingDB and clears it, so each test starts without an open one.
 */
package com.norvitix.android.network.services.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.norvitix.android.network.LoggerUtil;
import com.norvitix.android.network.logging.LoggingDB;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The network log of RetrofitModule's clients: a request the server answers with an error is
 * written to the log database with its request line, as the application's start turns logging on.
 */
@RunWith(RobolectricTestRunner.class)
public class ORLoggingInterceptorTest {

    @After
    public void stopLogging() throws Exception {
        // loggingDB is a private static field, so it is reached by reflection. get(null) and
        // set(null, null) act on the static value.
        Field loggingDB = LoggerUtil.class.getDeclaredField("loggingDB");
        loggingDB.setAccessible(true);
        ((LoggingDB) loggingDB.get(null)).close();
        loggingDB.set(null, null);
    }

    @Test
    public void aFailedGetWithNoBodyIsLoggedWithItsRequestLine() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LoggerUtil.init(context);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ORLoggingInterceptor())
                .addInterceptor(chain -> new Response.Builder()
                        .request(chain.request())
                        .protocol(Protocol.HTTP_1_1)
                        .code(500)
                        .message("Server Error")
                        .body(ResponseBody.create("{}", MediaType.get("application/json")))
                        .build())
                .build();

        // The request is a GET with no body; the entry must still carry its method and URL.
        client.newCall(new Request.Builder().url("http://127.0.0.1/api/v3/user/bookmarks").build()).execute().close();

        // A second LoggingDB on the same context reads back the rows the interceptor wrote. It is
        // closed before the asserts, so a failed assert leaves no handle open.
        LoggingDB db = new LoggingDB(context);
        List<HashMap<String, String>> log = db.getLog();
        db.close();
        // The single failed call gives exactly one row.
        assertEquals(1, log.size());
        String entry = log.get(0).get(LoggingDB.DATA);
        // The entry is also the failure message, so a mismatch prints what was logged.
        assertTrue(entry, entry.contains("GET http://127.0.0.1/api/v3/user/bookmarks"));
        assertTrue(entry, entry.contains("HTTP: 500"));
    }
}
