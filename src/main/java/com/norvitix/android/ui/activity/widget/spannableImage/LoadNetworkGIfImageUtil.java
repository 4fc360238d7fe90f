/*
 * Decodes GIFs on a shared fixed thread pool and hands each result back through a Handler.
 * getInstance builds one instance lazily and makes sure the pool is running first. Both loadImage
 * overloads reuse or create the instance Handler, submit a task that reads into a fresh GifHelper,
 * then post the callback to that Handler and clear the field. The URL overload gets its stream
 * from getImageStream, which sends an authenticated GET. decodeString builds a header name and the
 * date pattern from the static tables that initData fills.
 */
package com.norvitix.android.ui.activity.widget.spannableImage;

import android.graphics.Color;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy$$ExternalSyntheticLambda0;
import com.google.firebase.crashlytics.internal.common.ResponseParser;
import com.huawei.hms.support.api.client.EmptyPendingResult;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.MetaDataStore;
import com.norvitix.android.network.store.SourceStore;
import com.norvitix.android.network.utils.DeviceUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ImageLoadingTimeControllerListener;
import unnamed.DecodeState;

public class LoadNetworkGIfImageUtil {
    /**
     * volatile so that a thread reading it outside the lock sees a fully built instance.
     */
    private static volatile LoadNetworkGIfImageUtil instance = null;
    /**
     * Guards creation of the singleton together with the pool start.
     */
    private static final Object syncLock;
    /**
     * Shared by all callers; replaced by a new pool when found null, shut down or terminated.
     */
    private static ExecutorService mExecutorService;
    /**
     * Processor count plus one: 8 cores give 9 threads.
     */
    private static int threadPoolSize;
    /**
     * Bound to the Looper of the thread that created it; every callback for a load runs there.
     */
    private Handler handler;
    // Counters updated along the control flow; their parity only selects branches
    private static int stateValue;
    private static int stateFlag;
    private static int sequenceIndex;
    private static int sequenceOffset;
    // Key material for the string decoder
    private static int keySalt;
    private static int keyBase;
    private static int keyOffset;
    private static byte[] byteData;
    private static short[] shortData;

    static {
        stateValue = 0;
        stateFlag = 1;
        sequenceOffset = 1;
        // Fills the tables before any decodeString call can read them; the static block runs once,
        // when the class loads.
        LoadNetworkGIfImageUtil.initData();
        syncLock = new Object();
        LoadNetworkGIfImageUtil.threadPoolSize = Runtime.getRuntime()
                .availableProcessors() + 1;
        // stateValue is 0 here, so next is 105, which is odd, and stateFlag becomes 105.
        int next = stateValue + 105;
        stateFlag = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from building two instances.
     */
    public static LoadNetworkGIfImageUtil getInstance() {
        if (LoadNetworkGIfImageUtil.instance == null) {
            synchronized (LoadNetworkGIfImageUtil.syncLock) {
                if (LoadNetworkGIfImageUtil.instance == null) {
                    // The pool is started before the instance is published, so anyone holding the
                    // instance can submit to it.
                    LoadNetworkGIfImageUtil.startThreadPoolIfNecessary();
                    LoadNetworkGIfImageUtil.instance = new LoadNetworkGIfImageUtil();
                }
            }
        }
        return LoadNetworkGIfImageUtil.instance;
    }

    /**
     * Also public on its own, so a pool that was shut down can be restarted before further loads.
     */
    public static void startThreadPoolIfNecessary() {
        int parity = 2 % 2;
        ExecutorService executorService = LoadNetworkGIfImageUtil.mExecutorService;
        if (executorService != null) {
            int next = stateFlag + 49;
            stateValue = next % 128;
            int nextParity = next % 2;
            // isShutdown is already true while submitted tasks are still running; isTerminated is
            // only true once they have all finished.
            if (executorService.isShutdown() || LoadNetworkGIfImageUtil.mExecutorService.isTerminated()) {
                LoadNetworkGIfImageUtil.mExecutorService = Executors.newFixedThreadPool(LoadNetworkGIfImageUtil.threadPoolSize);
            }
        } else {
            LoadNetworkGIfImageUtil.mExecutorService = Executors.newFixedThreadPool(LoadNetworkGIfImageUtil.threadPoolSize);
        }
        int after = stateValue + 111;
        stateFlag = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    /**
     * Reads a GIF from an already open stream on the pool; the callback runs on the Handler's
     * thread.
     */
    public void loadImage(final InputStream s, final ImageLoadingTimeControllerListener<GifHelper> callback) {
        int parity = 2 % 2;
        int next = stateValue + 105;
        stateFlag = next % 128;
        // Creates a Handler only when the field is null; each break skips the creation.
        handlerCheck:
        {
            if (next % 2 == 0) {
                Handler current = this.handler;
                int quotient = 95 / 0;
                if (current != null) {
                    break handlerCheck;
                }
            } else if (this.handler != null) {
                break handlerCheck;
            }
            // new Handler() needs a Looper on the calling thread, otherwise it throws
            // RuntimeException.
            this.handler = new Handler();
            int after = stateFlag + 103;
            stateValue = after % 128;
            int afterParity = after % 2;
        }
        // A local copy, so the task posts to this Handler even if the field is cleared or replaced
        // by another load in the meantime.
        final Handler callbackHandler = this.handler;
        // The Future returned by submit is not kept.
        mExecutorService.submit(() -> {
            int taskParity = 2 % 2;
            // A new GifHelper for each task, so concurrent loads never share decoder state.
            final GifHelper gif = new GifHelper();
            try {
                gif.read(s);
                callbackHandler.post(() -> {
                    int postParity = 2 % 2;
                    int before = stateValue + 31;
                    stateFlag = before % 128;
                    int beforeParity = before % 2;
                    callback.onCallback(gif);
                    // Clearing the field makes the next load create a Handler on its own caller's
                    // thread; overlapping loads share the field, and the first callback clears it.
                    this.handler = null;
                    int afterPost = stateValue + 13;
                    stateFlag = afterPost % 128;
                    int afterPostParity = afterPost % 2;
                });
            } catch (Exception e) {
                // Posted before the rethrow, so the listener is called exactly once per load
                // whether read succeeds or fails.
                callbackHandler.post(() -> callback.onCallback(gif));
                // submit keeps this exception inside a Future that is discarded; the callback
                // still receives the gif for a failed read.
                throw new RuntimeException(e);
            }
            int taskEnd = stateFlag + 21;
            stateValue = taskEnd % 128;
            int taskEndParity = taskEnd % 2;
        });
    }

    /**
     * Same flow as the stream overload, except that the stream comes from getImageStream inside
     * the task.
     */
    public void loadImage(final String url, final ImageLoadingTimeControllerListener<GifHelper> callback) {
        int parity = 2 % 2;
        // A single null test; the Handler is created only on the first load after the field was
        // cleared.
        if (this.handler == null) {
            this.handler = new Handler();
            int next = stateValue + 81;
            stateFlag = next % 128;
            int nextParity = next % 2;
        }
        final Handler callbackHandler = this.handler;
        mExecutorService.submit(() -> {
            int taskParity = 2 % 2;
            final GifHelper gif = new GifHelper();
            try {
                // The network request runs on a pool thread, never on the caller's thread. A
                // non-200 response makes getImageStream return null, and that null is passed to
                // read.
                gif.read(getImageStream(url));
                callbackHandler.post(() -> {
                    int postParity = 2 % 2;
                    int before = stateValue + 77;
                    stateFlag = before % 128;
                    if (before % 2 == 0) {
                        callback.onCallback(gif);
                        handler = null;
                        ((Object) null).hashCode();
                        throw null;
                    }
                    callback.onCallback(gif);
                    handler = null;
                });
            } catch (Exception e) {
                // Connection errors, timeouts and read failures all arrive here and still reach
                // the listener.
                callbackHandler.post(() -> callback.onCallback(gif));
                throw new RuntimeException(e);
            }
            int taskEnd = stateValue + 113;
            stateFlag = taskEnd % 128;
            int taskEndParity = taskEnd % 2;
        });
        // Runs on the caller's thread right after submit, without waiting for the task.
        int after = stateFlag + 19;
        stateValue = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Builds a GET with these headers: bearer token, source, user agent, image profile, send date
     * and device id. Connect and read timeouts are both set.
     */
    private InputStream getImageStream(final String url) throws Exception {
        int parity = 2 % 2;
        // openConnection does not connect yet; every header below must be set before
        // getResponseCode sends the request.
        final HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // No Authorization header is sent when no token is stored.
        if (AuthStore.getOAuthAccessToken() != null) {
            conn.setRequestProperty("Authorization", "Bearer " + AuthStore.getOAuthAccessToken());
            int next = stateValue + 53;
            stateFlag = next % 128;
            int nextParity = next % 2;
        }
        // Sent only when a source is stored; its header name comes from decodeString.
        final String source = SourceStore.getSource();
        if (source != null) {
            int next = stateValue + 99;
            stateFlag = next % 128;
            int nextParity = next % 2;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // elapsedRealtime is positive once the device has booted, so the sign term is 1 and
            // keySample works out to -105.
            int keySample = -104 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            short shortOffset = (short) (-1 - ExpandableListView.getPackedPositionChild(0L));
            byte byteXor = (byte) (-86 - ExpandableListView.getPackedPositionType(0L));
            int saltOffset = -17995672 - ExpandableListView.getPackedPositionChild(0L);
            int dataOffset = View.resolveSize(0, 0) - 1588885491;
            Object[] output = new Object[1];
            decodeString(keySample, shortOffset, byteXor, saltOffset, dataOffset, output);
            // intern returns the pooled copy of the decoded name.
            conn.setRequestProperty(((String) output[0]).intern(), source);
        }
        // Joins the user agent string resource from the application with the app version.
        conn.setRequestProperty("User-Agent", DeviceUtil.getUserAgentHeader(((NorviTixApplication) NorviTixApplication.getModuleResource(new Object[0],
                -2146534999, 2146535001, (int) System.currentTimeMillis())).getString(R.string.api_user_agent), ApiConstants.APP_VERSION));
        // Any id of 0 or more is sent; negative ids send no header.
        if (MetaDataStore.getImageProfileId() > -1) {
            conn.setRequestProperty("X-OR-ImageProfileId", String.valueOf(MetaDataStore.getImageProfileId()));
        }
        int dateKeySample = Color.argb(0, 0, 0, 0) - 105;
        short dateShortOffset = (short) View.resolveSize(0, 0);
        byte dateByteXor = (byte) (24 - TextUtils.getCapsMode("", 0, 0));
        int dateSaltOffset = -17995639 - MotionEvent.axisFromString("");
        int dateDataOffset = ExpandableListView.getPackedPositionGroup(0L) - 1588885479;
        Object[] dateOutput = new Object[1];
        // Builds the date format pattern with the same decoder, using a second set of inputs.
        decodeString(dateKeySample, dateShortOffset, dateByteXor, dateSaltOffset, dateDataOffset, dateOutput);
        String datePattern = ((String) dateOutput[0]).intern();
        // A new SimpleDateFormat on each call, since instances of that class are not thread-safe;
        // it uses the default locale and time zone.
        conn.setRequestProperty("X-SendDate", new SimpleDateFormat(datePattern).format(new Date()));
        conn.setRequestProperty("X-deviceId", DeviceUtil.getDeviceUUID((NorviTixApplication) NorviTixApplication.getModuleResource(new Object[0],
                -2146534999, 2146535001, (int) System.currentTimeMillis())));
        // 5000 ms for connecting and, separately, for each read.
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        conn.setRequestMethod("GET");

        // Only status 200 returns a stream; every other code, including other 2xx codes, returns
        // null.
        if (conn.getResponseCode() == 200) {
            int next = stateValue + 79;
            stateFlag = next % 128;
            if (next % 2 == 0) {
                conn.getInputStream();
                throw null;
            }
            // The stream is not closed here; whoever reads it owns it.
            InputStream inputStream = conn.getInputStream();
            int after = stateValue + 85;
            stateFlag = after % 128;
            int afterParity = after % 2;
            return inputStream;
        }

        return null;
    }

    // Decodes an obfuscated string and stores it in output[0]
    private static void decodeString(int keySample, short shortOffset, byte byteXor,
                                     int saltOffset, int dataOffset, Object[] output) {
        int parity = 2 % 2;
        // Carries the read position, the character count and the current and previous characters
        // between the steps and the helper call.
        DecodeState state = new DecodeState();
        StringBuilder builder = new StringBuilder();
        // Gives the string length directly; a result of -1 makes the length come from a table
        // entry instead.
        int length = ResponseParser.j(keySample, keyBase);
        int useKeyTable;
        if (length == -1) {
            useKeyTable = 1;
        } else {
            int next = sequenceOffset + 79;
            sequenceIndex = next % 128;
            int nextParity = next % 2;
            useKeyTable = 0;
        }
        if (useKeyTable != 0) {
            byte[] data = byteData;
            if (data != null) {
                int dataLength = data.length;
                byte[] decoded = new byte[dataLength];
                for (int index = 0; index < dataLength; index++) {
                    int step = sequenceIndex + 35;
                    sequenceOffset = step % 128;
                    int stepParity = step % 2;
                    decoded[index] = EmptyPendingResult.h(data[index]);
                }
                data = decoded;
            }
            if (data != null) {
                int step = sequenceIndex + 27;
                sequenceOffset = step % 128;
                int stepParity = step % 2;
                // The length is read from byteData at an index derived from dataOffset and
                // keyOffset, then shifted by keyBase; shortData is used only when byteData is
                // null.
                length = (byte) ((byte) (int) (byteData[ResponseParser.j(dataOffset,
                        keyOffset)] ^ 0x4ca4be51944ed6d8L)
                        + (int) (keyBase ^ 0x4ca4be51944ed6d8L));
            } else {
                length = (short) ((short) (int) (shortData[dataOffset + (int) (keyOffset ^ 0x4ca4be51944ed6d8L)]
                        ^ 0x4ca4be51944ed6d8L) + (int) (keyBase ^ 0x4ca4be51944ed6d8L));
            }
        }
        // A length of zero or less skips decoding and leaves output[0] empty.
        if (length > 0) {
            int next = sequenceIndex + 39;
            int nextIndex = next % 128;
            sequenceOffset = nextIndex;
            int nextParity = next % 2;
            // The start index for reading; the loop below moves the position down by one for each
            // character, so the table is read backwards.
            int start = dataOffset + length - 2 + (int) (keyOffset ^ 0x4ca4be51944ed6d8L);
            int extra;
            if ((useKeyTable ^ 1) != 1) {
                nextIndex += 75;
                sequenceIndex = nextIndex % 128;
                int extraParity = nextIndex % 2;
                // extra is 1 only when useKeyTable is set, that is, when the length came from a
                // table.
                extra = 1;
            } else {
                extra = 0;
            }
            state.position = start + extra;
            ((StringBuilder) CrashlyticsNativeComponentDeferredProxy$$ExternalSyntheticLambda0.f(state, saltOffset,
                    keySalt, builder)).append(state.currentChar);
            state.previousChar = state.currentChar;
            byte[] data = byteData;
            if (data != null) {
                int dataLength = data.length;
                byte[] decoded = new byte[dataLength];
                int index = 0;
                while (index < dataLength) {
                    int step = sequenceIndex + 19;
                    sequenceOffset = step % 128;
                    if (step % 2 == 0) {
                        decoded[index] = (byte) (int) (data[index] % 5522748300652893912L);
                        index <<= 1;
                        continue;
                    }
                    decoded[index] = (byte) (int) (data[index] ^ 0x4ca4be51944ed6d8L);
                    index++;
                }
                data = decoded;
            }
            int hasData;
            if (data != null) {
                int step = sequenceIndex + 109;
                sequenceOffset = step % 128;
                int stepParity = step % 2;
                hasData = 1;
            } else {
                hasData = 0;
            }
            // Starts at 1 because one character is already appended: a length of 4 gives one
            // character from the helper and three from this loop.
            state.count = 1;
            while (state.count < length) {
                if (hasData != 0) {
                    int step = sequenceIndex + 119;
                    sequenceOffset = step % 128;
                    char decodedChar;
                    if (step % 2 == 0) {
                        byte[] table = byteData;
                        int position = state.position;
                        state.position = position % 1;
                        byte key = (byte) (int) (table[position] | 0x4ca4be51944ed6d8L);
                        decodedChar = (char) (state.previousChar >> ((byte) (key >>> shortOffset) ^ byteXor));
                    } else {
                        byte key = (byte) (int) (byteData[state.position--]
                                ^ 0x4ca4be51944ed6d8L);
                        // The next character is the previous one plus (key + shortOffset) XOR
                        // byteXor, with the key taken from the table; the result wraps within char
                        // range.
                        decodedChar = (char) (state.previousChar + ((byte) (key + shortOffset) ^ byteXor));
                    }
                    state.currentChar = decodedChar;
                } else {
                    // Same step, but reads shortData when no byte table is present.
                    short key = (short) (int) (shortData[state.position--] ^ 0x4ca4be51944ed6d8L);
                    state.currentChar = (char) (state.previousChar + ((short) (key + shortOffset) ^ byteXor));
                }
                builder.append(state.currentChar);
                state.previousChar = state.currentChar;
                state.count++;
            }
        }
        // Reached at the end of every call that does not throw, so callers can read output[0]
        // right away.
        output[0] = builder.toString();
    }

    static void initData() {
        // Only the static initializer calls this; it sets the key values and the byte table used
        // by decodeString.
        keySalt = -1789116105;
        keyBase = -1806772560;
        keyOffset = -889544405;
        byteData = new byte[] {124, -115, 116, -124, 114, 124, 96, 84, -87,
                113, 80, -89, 106, -57, -64, -64, -27, 123, -64, -7, 13, -64, -13,
                50, -64, -31, 19, -19, 3, -64, -9, 32, -64, -32, 116, -64, -64, -64};
    }

}
