/*
 * Builds a Volley POST whose body is a multipart form carrying one uploaded file and, for two of
 * the constructors, typeId, countryId and regionId text fields. Each constructor builds the
 * HttpEntity once through a buildMultiPartEntity overload and sets a retry policy. getBody and
 * getBodyContentType later serialise that stored entity. Images are re-encoded as JPEG at quality
 * 90, while names containing ".pdf" on the ContentResolver path are sent as raw bytes. getHeaders
 * builds auth, device, user-agent and timestamp headers, and two of its strings come from
 * decodeString at runtime.
 */
package com.norvitix.android.network.multipart;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import unnamed.DataStoreUtils;
import unnamed.Interceptor4addFatigueAction;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.ApiRetryPolicy;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.MetaDataStore;
import com.norvitix.android.network.store.SourceStore;
import com.norvitix.android.network.utils.DeviceUtil;
import com.norvitix.android.network.utils.ImageUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.sanselan.Sanselan;
import org.apache.sanselan.formats.jpeg.JpegImageMetadata;
import org.apache.sanselan.formats.jpeg.exifRewrite.ExifRewriter;
import org.apache.sanselan.formats.tiff.TiffImageMetadata;
import org.apache.sanselan.formats.tiff.write.TiffOutputSet;

import unnamed.BitmapUtils;
import unnamed.CipherState;
import unnamed.FileUtil;
import unnamed.UriPathResolver;

public class MultiPartRequest extends Request<String> {
    /**
     * An instance field, not static, passed with a 180000 timeout and 1f to every ApiRetryPolicy
     * the constructors create.
     */
    public final int DEFAULT_MAX_RETRIES = 1;

    public static final String KEY_PICTURE = "file";
    /**
     * Generated once when the class loads, so every request in the process shares this boundary.
     * Each builder sets it explicitly so the body and the Content-Type from getBodyContentType
     * agree.
     */
    public static final String BOUNDARY = UUID.randomUUID().toString();
    public static final int BITMAP_COMPRESSION_FOR_PUBLISH = 90;
    private Response.Listener mListener;
    /**
     * Set only by the two constructors that resolve the URI to a file path; the ContentResolver
     * constructor leaves it null.
     */
    private Uri mUri;
    /**
     * Assigned in every constructor and never null, because each builder overload ends with
     * builder.build() even when no file part was added.
     */
    private HttpEntity mHttpEntity;

    /**
     * Runs from the static initializer below, so the four keys are set before any getHeaders call
     * reaches decodeString.
     */
    static void initKeys() {
        keyC = '\ua99c';
        keyB = '\u5796';
        keyA = '\uf233';
        keyD = '\ua426';
    }

    private static char keyA;
    private static char keyB;

    private static char keyC;
    private static char keyD;
    /**
     * rotationState is read but never assigned in this class, so it stays 0 and decodeString sets
     * rotationSeed to 53 and then 61.
     */
    private static int rotationSeed = 1;
    private static int rotationState;
    static {
        initKeys();
    }

    /**
     * Walks str two chars at a time, putting each pair through 16 rounds in which each char is
     * recombined with the other using the keys and a running sum. The transformed pairs go into
     * symbolTable, and the first len chars are returned in res[0]. str must have even length and
     * len must not exceed str.length. functionState.index changes only through the call at the end
     * of each pass.
     */
    private static void decodeString(int len, char[] str, Object[] res) {
        char[] buf = new char[2];
        CipherState functionState = new CipherState();
        functionState.index = 0;
        char[] symbolTable = new char[str.length];
        while (functionState.index < str.length) {
            buf[0] = str[functionState.index];
            buf[1] = str[functionState.index + 1];
            // The round constant starts at 58224 and drops by 40503 after each of the 16 rounds.
            int sum = 58224;
            // 16 mixing rounds over each pair of chars
            for (int i = 0; i < 16; i++) {
                int i2 = rotationState + 53;
                rotationSeed = i2 % 128;
                char high = buf[1];
                char low = buf[0];
                char mixed = Interceptor4addFatigueAction.u(high,
                        low + sum ^ (low << 4) + (char) (int) (keyA ^ 0x9980280e9c6049ffL), low >>> 5, keyD);
                buf[1] = mixed;
                buf[0] = Interceptor4addFatigueAction.u(buf[0],
                        mixed + sum ^ (mixed << 4) + (char) (int) (keyB ^ 0x9980280e9c6049ffL), mixed >>> 5, keyC);
                sum -= 40503;
            }
            symbolTable[functionState.index] = buf[0];
            symbolTable[functionState.index + 1] = buf[1];
            DataStoreUtils.w(functionState, functionState);
        }
        // len trims the result, so trailing transformed chars beyond it are discarded.
        String str2 = new String(symbolTable, 0, len);
        int i8 = rotationState + 61;
        rotationSeed = i8 % 128;
        res[0] = str2;
    }

    /**
     * The only constructor that reads through a ContentResolver, so it is the one that can upload
     * PDFs as well as images.
     */
    public MultiPartRequest(Context context, String url, Uri uri, ContentResolver contentResolver,
                            Response.Listener<String> listener,
                            Response.ErrorListener errorListener, int typeID, int countryID, int regionID) {
        super(Method.POST, url, errorListener);
        mListener = listener;
        mHttpEntity = buildMultiPartEntity(context, uri, contentResolver, typeID, countryID, regionID);
        setRetryPolicy(new ApiRetryPolicy(180000, DEFAULT_MAX_RETRIES, 1f));
    }

    /**
     * Resolves the URI to a filesystem path and sends the three ids as text fields beside the
     * image.
     */
    public MultiPartRequest(String url, Uri uri, int typeID, int countryID, int regionID, Response.Listener<String> listener,
                            Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.mListener = listener;
        this.mUri = uri;

        mHttpEntity = buildMultiPartEntity(uri, typeID, countryID, regionID);
        setRetryPolicy(new ApiRetryPolicy(180000, DEFAULT_MAX_RETRIES, 1f));
    }

    /**
     * Same as the previous constructor but with no text fields, so the form holds only the file
     * part.
     */
    public MultiPartRequest(String url, Uri uri,
                            Response.Listener<String> listener,
                            Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.mListener = listener;
        this.mUri = uri;

        mHttpEntity = buildMultiPartEntity(uri);
        setRetryPolicy(new ApiRetryPolicy(180000, DEFAULT_MAX_RETRIES, 1f));
    }

    /**
     * Compresses the bitmap to JPEG, then tries to copy the source file's EXIF block into the new
     * bytes. Any failure, including a ClassCastException when the source is not a JPEG, returns
     * the plain compressed bytes.
     */
    private byte[] compressImage(Bitmap bitmapPicture, File imgFile) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmapPicture.compress(Bitmap.CompressFormat.JPEG, BITMAP_COMPRESSION_FOR_PUBLISH, bos);
        byte[] byteArray = bos.toByteArray();

        /*
         * Keep the original image metadata in the compressed image.
         */
        try {
            TiffOutputSet metadata2Put = null;
            /* check if original image has metadata */
            final JpegImageMetadata metadata = (JpegImageMetadata) Sanselan.getMetadata(imgFile);
            if (metadata != null) {
                TiffImageMetadata jpegMetadata = metadata.getExif();
                if (jpegMetadata != null) {
                    metadata2Put = jpegMetadata.getOutputSet();
                }
            }
            /* @metadata2Put is now the target metadata to be put into the new compressed image */
            if (metadata2Put != null) {
                /* drop the orientation tag (274) */
                metadata2Put.removeField(274);
                /* rewrite the metadata to compressed version */
                bos.flush();
                // byteArray still holds the compressed JPEG, which is the input to the rewrite
                // below, so closing this stream loses nothing.
                bos.close();

                /* create new ByteArrayOutputStream to do the rewriting */
                bos = new ByteArrayOutputStream();
                ExifRewriter exifRewriter = new ExifRewriter();
                exifRewriter.updateExifMetadataLossless(byteArray, bos, metadata2Put);
                // Reassigned only after the rewrite succeeds; if updateExifMetadataLossless
                // throws, the catch returns the metadata-free bytes.
                byteArray = bos.toByteArray(); /* restore byteArray to the new compressed image with exif info */
            }
        } catch (final Exception e) {
            // metadata is optional; fall back to the compressed image
        }
        return byteArray;
    }

    private HttpEntity buildMultiPartEntity(Uri fileUri, int typeID, int countryID, int regionID) {
        File file = new File(UriPathResolver.getPath(fileUri));
        return buildMultiPartEntity(file, typeID, countryID, regionID);
    }

    /**
     * Ids are sent as decimal strings. If the file cannot be decoded into a bitmap, no file part
     * is added and the body holds only the three text fields.
     */
    private HttpEntity buildMultiPartEntity(File file, int typeID, int countryID, int regionID) {

        MultipartEntityBuilder builder = MultipartEntityBuilder.create();
        builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
        builder.setCharset(Charset.forName("UTF-8"));
        builder.setBoundary(BOUNDARY);
        builder.addTextBody("typeId", typeID + "");
        builder.addTextBody("countryId", countryID + "");
        builder.addTextBody("regionId", regionID + "");
        Bitmap b = ImageUtil.decodeFile(file.getAbsolutePath());
        if (b != null) {
            builder.addPart(KEY_PICTURE, new ByteArrayBody(compressImage(b, file), file.getName()));
            // The bitmap is recycled only after compressImage has produced its bytes, and it is
            // not touched afterwards.
            b.recycle();
        }

        return builder.build();
    }

    private HttpEntity buildMultiPartEntity(Uri fileUri) {
        File file = new File(UriPathResolver.getPath(fileUri));
        return buildMultiPartEntity(file);
    }

    /**
     * File-only variant, with the same rule that an undecodable file yields a form without the
     * file part.
     */
    private HttpEntity buildMultiPartEntity(File file) {
        MultipartEntityBuilder builder = MultipartEntityBuilder.create();
        builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
        builder.setCharset(Charset.forName("UTF-8"));
        builder.setBoundary(BOUNDARY);

        Bitmap b = ImageUtil.decodeFile(file.getAbsolutePath());
        if (b != null) {
            builder.addPart(KEY_PICTURE, new ByteArrayBody(compressImage(b, file), file.getName()));
            b.recycle();
        }

        return builder.build();
    }


    /**
     * Every exception here, including a null bitmap or a null file name, is logged and swallowed.
     * The returned entity then carries only the text fields and no file part.
     */
    private HttpEntity buildMultiPartEntity(Context context, Uri fileUri, ContentResolver contentResolver, int typeID, int countryID, int regionID) {
        MultipartEntityBuilder builder = MultipartEntityBuilder.create();

        builder.addTextBody("typeId", typeID + "");
        builder.addTextBody("countryId", countryID + "");
        builder.addTextBody("regionId", regionID + "");

        builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
        builder.setCharset(Charset.forName("UTF-8"));
        builder.setBoundary(BOUNDARY);
        ByteArrayOutputStream outputStreamObj = new ByteArrayOutputStream();

        try {
            String fileName = "";
            // The stream is only read on the PDF path. The image path reloads the picture through
            // BitmapUtils from the URI, decoded at full size.
            try (InputStream inputStream = contentResolver.openInputStream(fileUri)) {
                fileName = FileUtil.getFileNameFromUri(fileUri, contentResolver);
                // The check is a case-insensitive substring match anywhere in the name, so
                // "menu.pdf.jpg" is sent as raw bytes.
                boolean isPDF = fileName.toLowerCase(Locale.ROOT).contains(".pdf");
                if (!isPDF) {
                    Bitmap b = BitmapUtils.decodeBitmapFromUri(0, 0, fileUri, contentResolver, true);

                    b.compress(Bitmap.CompressFormat.JPEG, BITMAP_COMPRESSION_FOR_PUBLISH, outputStreamObj);
                    byte[] bytes = outputStreamObj.toByteArray();
                    // The part is labelled application/octet-stream and keeps the original file
                    // name, even though its bytes are now JPEG.
                    builder.addPart(KEY_PICTURE, new ByteArrayBody(bytes, ContentType.APPLICATION_OCTET_STREAM, fileName));
                } else {
                    // Copies the stream in 16 KB chunks until read returns -1, holding the whole
                    // PDF in memory.
                    byte[] buf = new byte[16384];
                    int bytesRead;

                    while ((bytesRead = inputStream.read(buf, 0, buf.length)) != -1) {
                        outputStreamObj.write(buf, 0, bytesRead);
                    }
                    byte[] bytes = outputStreamObj.toByteArray();
                    ContentType type = ContentType.create("application/pdf");
                    builder.addPart(KEY_PICTURE, new ByteArrayBody(bytes, type, fileName));
                }
            }
        } catch (FileNotFoundException e) {
            Log.e("buildMultiPartEntity:", e.toString());
        } catch (IOException e) {
            Log.e("buildMultiPartEntity:", e.toString());
        } catch (Exception e) {
            Log.e("buildMultiPartEntity:", e.toString());
        } finally {
            try {
                // Closing a ByteArrayOutputStream has no effect on its contents; bytes already
                // handed to the builder stay valid.
                outputStreamObj.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return builder.build();
    }


    @Override
    public String getBodyContentType() {
        // The value includes the boundary parameter, which Volley sends as the request's
        // Content-Type so the server can split the parts.
        final String contentType = mHttpEntity.getContentType().getValue();
        return contentType;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // Buffers the whole entity in memory. On IOException the bytes written so far,
            // possibly none, are returned as the body.
            mHttpEntity.writeTo(bos);
        } catch (IOException e) {
            VolleyLog.e("IOException writing to ByteArrayOutputStream");
        }
        return bos.toByteArray();
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        // Decodes with the platform default charset and ignores any charset in the response
        // headers.
        parsed = new String(response.data);
        // Caches under the request's own cache entry rather than one parsed from the response
        // headers.
        return Response.success(parsed, getCacheEntry());
    }

    /**
     * Delivers the raw string to the listener.
     *
     * @param response
     */
    @Override
    protected void deliverResponse(String response) {
        mListener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Headers are rebuilt on every call, so token, source and timestamp reflect the moment the
        // request is sent.
        Map<String, String> headers = new HashMap();
        // The bearer header is added only when a token exists; the token is read twice, once for
        // the check and once for the value.
        if (AuthStore.getOAuthAccessToken() != null) {
            headers.put("Authorization", "Bearer " + AuthStore.getOAuthAccessToken());
        }
        String source = SourceStore.getSource();
        if (source != null) {
            char[] cArr = {'\u2f00', '\u7c69', '\ua0a6', '\u31ed', '\ufc5c', '\u75ba', '\ude22', '\uc3c5', '\u09d3',
                    '\uc63f', '\u5b72', '\ub50c'};
            Object[] objArr = new Object[1];
            // The header name is decoded from the 12-char array, with its length taken from the
            // byte-cast modifier mask plus 13.
            decodeString(((byte) KeyEvent.getModifierMetaStateMask()) + 13, cArr, objArr);
            headers.put(((String) objArr[0]).intern(), source);
        }
        // The user agent combines a string resource from the application instance with
        // ApiConstants.APP_VERSION.
        headers.put("User-Agent", DeviceUtil.getUserAgentHeader(((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getString(R.string.api_user_agent), ApiConstants.APP_VERSION));
        // Sent only when a profile id of 0 or more is stored.
        if (MetaDataStore.getImageProfileId() > -1) {
            headers.put("X-OR-ImageProfileId", String.valueOf(MetaDataStore.getImageProfileId()));
        }

        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char[] cArr2 = {'\u98f4', '\ufa3d', '\u98f4', '\ufa3d', '\uab1d', '\u684f', '\u39b0', '\u144c', '\u4fbf', '\u508d',
                '\uf30a', '\ub6b7', '\u6dde', '\u6b94', '\u0bf0', '\ucd24', '\u1e41', '\u1029', '\udbe4', '\u58f5',
                '\u5161', '\uc526', '\u29ea', '\u7d7e', '\u6dcb', '\u1d64'};
        Object[] objArr2 = new Object[1];
        // The length is 25 plus the sign of the global action key timeout. A positive timeout
        // gives 26 and uses the whole array; zero gives 25.
        decodeString((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 25, cArr2, objArr2);
        // No Locale or time zone is given, so the pattern is applied with the device's default
        // locale and zone.
        SimpleDateFormat format = new SimpleDateFormat(((String) objArr2[0]).intern());
        headers.put("X-SendDate", format.format(new Date()));
        // The same application instance lookup as the user agent supplies the context for the
        // device id.
        headers.put("X-deviceId", DeviceUtil.getDeviceUUID((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())));


        return headers;
    }
}
