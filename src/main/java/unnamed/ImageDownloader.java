/*
 * Fetches a URL with an HTTP GET carrying authorization, source, user-agent, image-profile,
 * send-date and device headers, then copies the response body into a file under a configured
 * directory. download is the entry point. It calls openStream for the body stream, passes that
 * stream to saveToCache, and closes it afterward. saveToCache names the file from a hex digest of
 * the URL, so the same URL maps to the same path, and an existing file is returned without reading
 * the stream. setCacheDir should be called first because the path is built by string
 * concatenation, and all instances share the static counters.
 */
package unnamed;

import android.view.ViewConfiguration;

import unnamed.DataStoreUtils;
import unnamed.Interceptor4addFatigueAction;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.MetaDataStore;
import com.norvitix.android.network.store.SourceStore;
import com.norvitix.android.network.utils.DeviceUtil;
import com.norvitix.mpsdk.R;
import com.belritec.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

// Downloads a URL and stores the body as a .jpg file in the cache directory.
public class ImageDownloader {

    // Counters that drive the obfuscated control flow.
    private static int decodeCounter;
    /**
     * decodeCounter and decodeState are stepped only inside decryptString; flowState and
     * flowCounter are stepped modulo 128 by the other methods, and their parity picks between
     * branches.
     */
    private static int decodeState = 1;
    private static int flowState = 1;
    private static int flowCounter;

    // Round keys of the string decoder.
    private static char roundKey0 = '\u4709';
    /**
     * roundKey0 and roundKey2 are XORed with a long constant and narrowed to char before use in
     * decryptString, while roundKey1 and roundKey3 are passed unchanged.
     */
    private static char roundKey3 = '\u58e1';
    private static char roundKey2 = '\u1a07';
    private static char roundKey1 = '\u59cc';

    /**
     * Prefix for cached file paths, joined to the file name with no separator added, so the value
     * needs its own trailing separator.
     */
    private String cacheDir;

    /**
     * Hashes the UTF-8 bytes of the string and returns the digest as lowercase hex, or null if the
     * algorithm or encoding is unavailable; saveToCache falls back to a timestamp name on null.
     */
    private static String digestHex(String string) {
        int unused = 2 % 2;
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("");
            digest.reset();
            byte[] data = string.getBytes("UTF-8");
            digest.update(data);
        } catch (NoSuchAlgorithmException e) {
            Log.d("NoSuchAlgorithmException caught!");
            return null;
        } catch (UnsupportedEncodingException e) {
            Log.e("Error", e);
            return null;
        }

        byte[] m = digest.digest();

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < m.length; i++) {
            // Masking with 0xff maps the signed byte into 0..255, so a byte of -1 prints as ff
            // rather than ffffffff.
            int digestInt = m[i] & 0xff;
            String hex = Integer.toHexString(digestInt);
            // toHexString gives one digit for values below 16, so a zero is prepended to keep
            // every byte at two characters; for example 0x0a becomes 0a.
            if (hex.length() == 1) {
                int step = flowState + 43;
                flowCounter = step % 128;
                if (step % 2 != 0) {
                    sb.append("0").append(Integer.toHexString(m[i] & 0x515c));
                } else {
                    sb.append("0").append(Integer.toHexString(m[i] & 0xff));
                }
            } else {
                sb.append(Integer.toHexString(m[i] & 0xff));
            }
        }

        String result = sb.toString();
        int step = flowCounter + 121;
        flowState = step % 128;
        int parity = step % 2;
        return result;
    }

    /**
     * Stores the prefix used by saveToCache; the surrounding arithmetic only advances flowState.
     */
    public void setCacheDir(String cacheDir) {
        int unused = 2 % 2;
        int counter = flowCounter;
        int step = counter + 57;
        flowState = step % 128;
        int parity = step % 2;
        this.cacheDir = cacheDir;
        int next = counter + 103;
        flowState = next % 128;
        int nextParity = next % 2;
    }

    // Decodes an obfuscated string into result[0], two chars per block over 16 rounds.
    private static void decryptString(int length, char[] encoded, Object[] result) {
        int unused = 2 % 2;
        // position holds the read index into encoded; nothing else in the loop body changes it
        // apart from the DataStoreUtils.w call at the end of each pass.
        getRawAamRules position = new getRawAamRules();
        char[] decoded = new char[encoded.length];
        position.isCompatVectorFromResourcesEnabled = 0;
        char[] block = new char[2];
        while (position.isCompatVectorFromResourcesEnabled < encoded.length) {
            int step = decodeCounter + 111;
            decodeState = step % 128;
            int parity = step % 2;
            block[0] = encoded[position.isCompatVectorFromResourcesEnabled];
            // Each pass reads index and index plus one, so the encoded length must be even or this
            // read throws ArrayIndexOutOfBoundsException.
            block[1] = encoded[position.isCompatVectorFromResourcesEnabled + 1];
            // sum is an int that drops by 40503 per round, so it goes 58224, 17721, -22782 over
            // the first three rounds.
            int sum = 58224;
            // Each round first replaces block[1] using block[0] with roundKey0 and roundKey1, then
            // replaces block[0] using that new block[1] with roundKey2 and roundKey3; swapping the
            // two steps would change the output.
            for (int round = 0; round < 16; round++) {
                char right = block[1];
                char left = block[0];
                char mixed = Interceptor4addFatigueAction.u(right,
                        left + sum ^ (left << 4) + (char) (int) (roundKey0 ^ 0x9980280e9c6049ffL), left >>> 5,
                        roundKey1);
                block[1] = mixed;
                block[0] = Interceptor4addFatigueAction.u(block[0],
                        mixed + sum ^ (mixed << 4) + (char) (int) (roundKey2 ^ 0x9980280e9c6049ffL),
                        mixed >>> 5, roundKey3);
                sum -= 40503;
            }
            decoded[position.isCompatVectorFromResourcesEnabled] = block[0];
            decoded[position.isCompatVectorFromResourcesEnabled + 1] = block[1];
            DataStoreUtils.w(position, position);
        }
        // Only the first length chars are kept, and length must lie between zero and the array
        // size or the String constructor throws; the value is returned through result[0] because
        // the method is void.
        String text = new String(decoded, 0, length);
        int step = decodeState + 41;
        decodeCounter = step % 128;
        int parity = step % 2;
        result[0] = text;
    }

    /**
     * Returns the body stream when the status is 200 and null for any other status; failures while
     * connecting or building headers propagate as exceptions to download.
     */
    public InputStream openStream(String str) throws Exception {
        int unused = 2 % 2;

        URL url = new URL(str);
        // Open a connection via the URL
        HttpURLConnection connection = (HttpURLConnection) url
                .openConnection();

        String token = AuthStore.getOAuthAccessToken();

        // The bearer header is added only when a token exists.
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer "
                    + AuthStore.getOAuthAccessToken());
        }

        //source
        String sourceVal = SourceStore.getSource();
        // The source header is sent only when a source is set, and its name is produced by
        // decryptString; in the else branch a positive zoom-controls timeout gives a length of 1 +
        // 11 = 12.
        if (sourceVal != null) {
            int step = flowState + 29;
            flowCounter = step % 128;
            Object headerName;
            if (step % 2 != 0) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int length = 9 % (zoomControlsTimeout < 1L ? -1 : zoomControlsTimeout == 1L ? 0 : 1);
                char[] encoded = {};
                Object[] result = new Object[1];
                decryptString(length, encoded, result);
                headerName = result[0];
            } else {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int length = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 11;
                char[] encoded = {};
                Object[] result = new Object[1];
                decryptString(length, encoded, result);
                headerName = result[0];
            }
            // The cast holds because decryptString always stores a String in result[0] when it
            // returns.
            connection.setRequestProperty(((String) headerName).intern(), sourceVal);
        }

        // The User-Agent combines a string resource, read from the object that dispatch returns,
        // with the app version constant.
        connection.setRequestProperty("User-Agent",
                DeviceUtil.getUserAgentHeader(
                        ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0],
                                -2146534999, 2146535001, (int) System.currentTimeMillis()))
                                .getString(R.string.api_user_agent),
                        ApiConstants.APP_VERSION));
        //image profile id

        int imageProfileId = (MetaDataStore.getImageProfileId());
        // Ids below zero skip the image profile header.
        if (imageProfileId > -1) {
            int step = flowCounter + 15;
            flowState = step % 128;
            if (step % 2 == 0) {
                connection.setRequestProperty("X-OR-ImageProfileId", String.valueOf(MetaDataStore.getImageProfileId()));
                throw null;
            }
            connection.setRequestProperty("X-OR-ImageProfileId", String.valueOf(MetaDataStore.getImageProfileId()));
        }

        //date
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // With a positive global-action key timeout the pattern length is 27 - 1 = 26; with zero
        // it is 27.
        int patternLength = 27 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        char[] encodedPattern = {};
        Object[] patternResult = new Object[1];
        decryptString(patternLength, encodedPattern, patternResult);
        String pattern = ((String) patternResult[0]).intern();
        // new SimpleDateFormat(pattern) uses the default locale and time zone, so X-SendDate
        // follows the device settings, and an invalid pattern throws IllegalArgumentException out
        // of openStream.
        connection.setRequestProperty("X-SendDate",
                (new SimpleDateFormat(pattern))
                        .format(new Date()));
        //xdevice
        connection.setRequestProperty("X-deviceId",
                DeviceUtil.getDeviceUUID((NorviTixApplication) NorviTixApplication.dispatch(new Object[0],
                        -2146534999, 2146535001, (int) System.currentTimeMillis())));

        // The 5000 ms limit covers only connection setup, and these settings must come before
        // getResponseCode, which sends the request.
        connection.setConnectTimeout(5000/*timeout*/);
        connection.setRequestMethod("GET");

        // Check the connection status
        if (connection.getResponseCode() == 200) {
            int step = flowCounter + 75;
            flowState = step % 128;
            if (step % 2 == 0) {
                connection.getInputStream();
                throw null;
            }
            // The stream is returned open, and download closes it after saveToCache.
            InputStream i1 = connection.getInputStream();
            int next = flowState + 3;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                int quotient = 92 / 0;
            }
            return i1;
        }
        // If response code is not HTTP_OK (200)
        return null;
    }

    /**
     * Returns the cached file path, or null when opening or saving throws an Exception; a non-200
     * status makes openStream return null, and that null reaches saveToCache.
     */
    public String download(String str) {
        int unused = 2 % 2;
        int v = flowCounter + 67;
        flowState = v % 128;
        int f = v % 2;

        // Declared outside the try so both handlers can close it; it stays null if openStream
        // itself throws.
        InputStream in = null;
        String s;
        try {
            in = openStream(str);

            s = saveToCache(str, in);
        } catch (Exception e) {
            Log.e("Error", e);
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e1) {
                    Log.e("Error", e1);
                }
            }
            return null;
        } catch (Throwable t) {
            if (in != null) {
                int step = flowState + 99;
                flowCounter = step % 128;
                try {
                    in.close();
                    if (step % 2 != 0) {
                        ((Object) null).hashCode();
                    }
                } catch (Exception e) {
                    Log.e("Error", e);
                }
            }
            throw t;
        }
        // On success the stream is closed here, and a failed close is only logged without changing
        // the returned path.
        if (in != null) {
            int step = flowState + 79;
            flowCounter = step % 128;
            try {
                in.close();
                if (step % 2 != 0) {
                    throw null;
                }
            } catch (Exception e) {
                Log.e("Error", e);
            }
        }
        return s;
    }

    private String saveToCache(String str, InputStream i) {
        int unused = 2 % 2;
        // Hashing the URL keeps the name stable so repeat calls hit the existence check below; the
        // timestamp fallback yields a name that changes with the clock.
        String filename = digestHex(str);
        if (filename == null) {
            filename = String.valueOf(System.currentTimeMillis());
        }
        final String path = this.cacheDir + filename + ".jpg";
        File file = new File(path);
        // An existing file is returned without reading the stream, which download still closes.
        if (file.exists()) {
            return path;
        }

        int count;
        DataInputStream input = null;
        DataOutputStream output = null;
        try {
            input = new DataInputStream(new BufferedInputStream(i));
            output = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));

            // Copies in 65536-byte chunks; read may return fewer bytes and returns -1 at the end,
            // so only count bytes are written per pass.
            final byte data[] = new byte[64 * 1024];

            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
            }

        } catch (Exception e) {
            Log.e("Error", e);
        } finally {
            // Closing the input wrapper also closes the stream passed in, and closing output
            // flushes the buffered bytes, so the last chunk reaches the file only here.
            if (input != null) {
                try {
                    input.close();

                } catch (IOException e) {
                    Log.e("Error", e);
                }
            }

            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    Log.e("Error", e);
                }
            }
        }
        // With cacheDir "/c/" and a hex name "ab12", the result is "/c/ab12.jpg", the same string
        // checked for existence above.
        return path;
    }

}
