/*
 * Wraps an OkHttp response body so that reading through source() counts bytes. When a progress
 * config for the task allows it, the count is reported to JavaScript as a
 * "ReactNativeBlobUtilProgress" event carrying the task id, bytes read, total and an optional
 * chunk. Content type and length come straight from the wrapped body. Each call to source()
 * creates a new ProgressSource, so each one counts from zero.
 */
package unnamed;

import com.ReactNativeBlobUtil.ReactNativeBlobUtilProgressConfig;
import com.ReactNativeBlobUtil.ReactNativeBlobUtilReq;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;
import okio.Timeout;

public class ProgressResponseBody extends ResponseBody {
    ResponseBody responseBody;
    ReactApplicationContext reactContext;
    String taskId;
    boolean reportChunk = false;

    public ProgressResponseBody(
            ReactApplicationContext ctx,
            String taskId,
            ResponseBody responseBody,
            boolean reportChunk
    ) {
        this.reactContext = ctx;
        this.taskId = taskId;
        this.responseBody = responseBody;
        this.reportChunk = reportChunk;
    }

    @Override
    public MediaType contentType() {
        return this.responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return this.responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        return Okio.buffer(new ProgressSource(responseBody.source()));
    }

    class ProgressSource implements Source {
        BufferedSource source;
        long bytesRead = 0;

        ProgressSource(BufferedSource source) {
            this.source = source;
        }

        @Override
        public long read(Buffer sink, long bytesCount) throws IOException {
            long read = this.source.read(sink, bytesCount);

            // The wrapped read returns -1 at end of stream, and clamping it to 0 keeps the running
            // total from falling.
            bytesRead += read > 0 ? read : 0;

            // The config is looked up again on every read by task id. A null result means no event
            // is sent for this read.
            ReactNativeBlobUtilProgressConfig config = (ReactNativeBlobUtilProgressConfig) ReactNativeBlobUtilReq.getAuthRequestContext(new Object[]{taskId},-1490870429,1490870429,(int) System.currentTimeMillis());
            long contentLength = ProgressResponseBody.this.contentLength();

            // The zero-length check avoids dividing by zero. For example, 500 of 2000 bytes passes
            // 0.25 to the config, which decides whether to report.
            if (config == null || contentLength == 0 || !config.getAuthRequestContext((float) bytesRead / contentLength)) {
                return read;
            }
            WritableMap args = Arguments.createMap();
            args.putString("taskId", ProgressResponseBody.this.taskId);
            args.putString("written", String.valueOf(bytesRead));
            args.putString("total", String.valueOf(ProgressResponseBody.this.contentLength()));
            if (ProgressResponseBody.this.reportChunk) {
                // Reading from a clone leaves the sink's bytes for the caller. The chunk is
                // everything currently in the sink, not only this read's bytes.
                args.putString(
                        "chunk",
                        sink.clone().readString(Charset.defaultCharset()));
            }
            else
                args.putString("chunk", "");
            ProgressResponseBody.this.reactContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("ReactNativeBlobUtilProgress", args);
            return read;
        }

        @Override
        public void close() throws IOException {
            // Closing this source closes the wrapped body's source.
            this.source.close();
        }

        @Override
        public Timeout timeout() {
            return null;
        }
    }
}
