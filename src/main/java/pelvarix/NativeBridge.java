/*
 * Exposes native operations to JavaScript running in a WebView through @JavascriptInterface
 * methods, with results returned as JSON strings, flag strings or empty strings. Click, close,
 * open, back-button and orientation settings are forwarded to the AdContainer. Position, screen
 * and location queries read from DeviceInfo and LocationProvider. Calendar, video and picture
 * requests launch Android intents or write to MediaStore. The constructor captures the Context
 * weakly and builds the StorageScorer that storePicture and supports both check, and the static
 * counters are shared by every instance.
 */
package pelvarix;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.JavascriptInterface;

import bytekn.foundation.encryption.Padding;

import unnamed.ByteOutput;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CipherState;
import unnamed.RFC2109SpecProvider;
import unnamed.SingleValueAnimationKt;

public class NativeBridge {

    // Opaque state driven by the obfuscated control flow of the decoder.
    private static int decodeState;
    private static int decodeStep = 1;
    private static char decodeKeyChar = '\u4ed4';
    private static int decodeKeyInt = -1146811716;
    // Opaque state driven by the obfuscated control flow of the bridge methods.
    private static int flowState;
    /**
     * Each of the three decodeKey fields is XORed with the same constant, and the results are
     * combined into the mask that decode XORs into every output char.
     */
    private static long decodeKeyLong = 7491987331900312252L;
    private static int flowStep = 1;

    /**
     * Held weakly so the bridge does not keep the Context alive; get() returns null once the
     * Context has been collected.
     */
    public WeakReference<Context> contextReference = null;
    /**
     * Built once in the constructor; its score must be at least 2 for storePicture to write and
     * for supports to report STORE_PICTURE.
     */
    public StorageScorer storageScorer = null;
    public AdContainer adContainer = null;

    /**
     * Takes the Context from the container, so the container must already be attached to a Context
     * when the bridge is created.
     */
    public NativeBridge(AdContainer adContainer) {
        this.adContainer = adContainer;
        this.contextReference = new WeakReference<>(adContainer.getContext());
        this.storageScorer = new StorageScorer((Context) this.contextReference.get());
    }

    @JavascriptInterface
    public void click() {
        int next = flowState + 53;
        flowStep = next % 128;
        if (next % 2 == 0) {
            this.adContainer.setClickPosition("-1", "-1");
            this.adContainer.onAdClicked();
            Object obj = null;
            obj.hashCode();
        } else {
            // The pair "-1","-1" marks a click with no known position, the same fallback
            // click(String) uses when its JSON cannot be read.
            this.adContainer.setClickPosition("-1", "-1");
            this.adContainer.onAdClicked();
        }
    }

    @JavascriptInterface
    public void click(String str) {
        // Expects JSON holding a "position" object with two string fields. Any JSONException, such
        // as a missing key or a non-object, falls back to "-1","-1", and the click is reported to
        // the container either way.
        Logger2.info("VponNativeBridgeImpl", str);
        try {
            JSONObject position = new JSONObject(str).getJSONObject("position");
            this.adContainer.setClickPosition(position.getString(""), position.getString(""));
        } catch (JSONException e) {
            this.adContainer.setClickPosition("-1", "-1");
        }
        this.adContainer.onAdClicked();
        flowState = (flowStep + 75) % 128;
    }

    @JavascriptInterface
    public void close() {
        flowState = (flowStep + 121) % 128;
        this.adContainer.close();
        flowState = (flowStep + 85) % 128;
    }

    @JavascriptInterface
    public void createCalendarEvent(String str) {
        Logger2.info("VponNativeBridgeImpl", "createCalendarEvent invoked!!");
        Logger2.info("VponNativeBridgeImpl", "parameters : " + str);
        try {
            JSONObject jsonObject = new JSONObject(str);
            Logger2.debug("VponNativeBridgeImpl", "jsonObject : " + jsonObject.toString());
            // Every field is optional and defaults to an empty string. An empty start or end still
            // reaches dateFormat.parse, which throws ParseException, so the event is then dropped
            // without any intent being sent.
            String description = "";
            if (jsonObject.has("description")) {
                int next = flowStep + 51;
                flowState = next % 128;
                if (next % 2 == 0) {
                    description = jsonObject.getString("description");
                } else {
                    jsonObject.getString("description");
                    Object obj = null;
                    obj.hashCode();
                }
            }
            String location = "";
            if (jsonObject.has("location")) {
                flowStep = (flowState + 87) % 128;
                location = jsonObject.getString("location");
            }
            String start = "";
            if (jsonObject.has("start")) {
                flowStep = (flowState + 69) % 128;
                start = jsonObject.getString("start");
            }
            String end = jsonObject.has("end") ? jsonObject.getString("end") : "";
            String summary = jsonObject.has("summary") ? jsonObject.getString("summary") : "";
            Object[] decoded = new Object[1];
            decode(new char[]{}, (char) (ImageFormat.getBitsPerPixel(0) + 1), Color.rgb(0, 0, 0) + 16777216, new char[]{}, new char[]{}, decoded);
            // The pattern comes from decode. The override removes a colon that sits right before
            // the last two digits, so a zone offset written as "+08:00" is parsed as "+0800".
            // DateFormat.parse(String) routes through this two-argument parse, so both dates get
            // the rewrite.
            DateFormat dateFormat = new SimpleDateFormat(((String) decoded[0]).intern()) {
                @Override
                public Date parse(String str, ParsePosition parsePosition) {
                    return super.parse(str.replaceFirst(":(?=[0-9]{2}$)", ""), parsePosition);
                }
            };
            Date startDate = dateFormat.parse(start);
            Date endDate = dateFormat.parse(end);
            // ACTION_EDIT with the event item type opens the calendar's insert screen. The page's
            // description becomes the event title, and its summary becomes the event description.
            Intent intent = new Intent("android.intent.action.EDIT");
            intent.setType("vnd.android.cursor.item/event");
            if (!description.isEmpty()) {
                intent.putExtra("title", description);
            }
            if (!summary.isEmpty()) {
                flowState = (flowStep + 61) % 128;
                intent.putExtra("description", summary);
            }
            if (!location.isEmpty()) {
                intent.putExtra("eventLocation", location);
            }
            if (startDate != null) {
                intent.putExtra("beginTime", startDate.getTime());
            }
            if (endDate != null) {
                intent.putExtra("endTime", endDate.getTime());
            }
            ((Context) this.contextReference.get()).startActivity(intent);
        } catch (JSONException e) {
        } catch (ParseException ignored) {
        }
        flowStep = (flowState + 47) % 128;
    }

    @JavascriptInterface
    public void enableBackButton(boolean z) {
        Logger2.info("VponNativeBridgeImpl", "enableBackButton :" + z);
        // The flag from the page is passed straight to setClickable on the container.
        this.adContainer.setClickable(z);
        int next = flowState + 81;
        flowStep = next % 128;
        if (next % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    @JavascriptInterface
    public String getCurrentAppOrientation() {
        // A value of 1 gives {"orientation":"portrait","locked":false} and 2 gives landscape. Any
        // other value leaves out the orientation key but still reports locked as false.
        int orientation = DeviceInfo.getInstance((Context) this.contextReference.get()).getOrientation();
        JSONObject jsonObject = new JSONObject();
        String result;
        try {
            if (orientation == 1) {
                jsonObject.put("orientation", "portrait");
            } else if (orientation == 2) {
                jsonObject.put("orientation", "landscape");
                flowState = (flowStep + 43) % 128;
            }
            jsonObject.put("locked", false);
            result = jsonObject.toString();
        } catch (JSONException ignored) {
            return "";
        }
        int next = flowStep + 51;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    @JavascriptInterface
    public String getCurrentPosition() {
        JSONObject jsonObject = new JSONObject();
        Rect bounds = this.adContainer.getBounds();
        try {
            // Bounds are in pixels and are divided by display density and rounded to give
            // density-independent units. For example, a width of 720 px at density 2.0 becomes
            // 360.
            float density = DeviceInfo.getInstance(this.adContainer.getContext()).getDisplayMetrics().density;
            jsonObject.put("", Math.round(((float) bounds.left) / density));
            jsonObject.put("", Math.round(((float) bounds.top) / density));
            jsonObject.put("width", Math.round(((float) bounds.width()) / density));
            jsonObject.put("height", Math.round(((float) bounds.height()) / density));
            String result = jsonObject.toString();
            flowStep = (flowState + 55) % 128;
            return result;
        } catch (JSONException ignored) {
            return "";
        }
    }

    @JavascriptInterface
    public String getDefaultPosition() {
        int next = flowState + 103;
        flowStep = next % 128;
        if (next % 2 == 0) {
            int i = 67 / 0;
        }
        int following = flowStep + 3;
        flowState = following % 128;
        if (following % 2 != 0) {
            int i = 52 / 0;
        }
        return null;
    }

    @JavascriptInterface
    public String getLocation() {
        Location lastLocation;
        int next = flowState + 93;
        flowStep = next % 128;
        if (next % 2 == 0) {
            // Uses only the last known fix and never requests a new one, so the result can be
            // stale or missing.
            lastLocation = LocationProvider.getInstance((Context) this.contextReference.get()).getLastLocation();
            Object obj = null;
            obj.hashCode();
        } else {
            lastLocation = LocationProvider.getInstance((Context) this.contextReference.get()).getLastLocation();
        }
        if (lastLocation != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("lat", lastLocation.getLatitude());
                jsonObject.put("lon", lastLocation.getLongitude());
                jsonObject.put("type", 1);
                jsonObject.put("accuracy", (double) lastLocation.getAccuracy());
                // Age of the fix in whole seconds. The long division truncates before rounding, so
                // a fix taken 90500 ms ago reports 90.
                jsonObject.put("lastfix", Math.round((float) ((System.currentTimeMillis() - lastLocation.getTime()) / 1000)));
                return jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached when there is no fix or JSON building failed, and the page then receives an
        // empty string.
        flowStep = (flowState + 9) % 128;
        return "";
    }

    @JavascriptInterface
    public String getMaxSize() {
        flowStep = (flowState + 123) % 128;
        int next = flowStep + 21;
        flowState = next % 128;
        if (next % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return null;
    }

    @JavascriptInterface
    public String getScreenSize() {
        flowState = (flowStep + 43) % 128;
        // Returns a javascript: URL for the page to run, not the raw numbers. A 1080 by 1920
        // screen yields a call to setScreenSize(1080,1920). The fixed locale keeps the %d output
        // independent of the device locale.
        Point screenSize = DeviceInfo.getInstance((Context) this.contextReference.get()).getScreenSize();
        String format = String.format(Locale.TAIWAN, "javascript:try{window._internal_android.setScreenSize(%1$d,%2$d);}catch(e){console.log(e);}", new Object[]{Integer.valueOf(screenSize.x), Integer.valueOf(screenSize.y)});
        int next = flowStep + 111;
        flowState = next % 128;
        if (next % 2 != 0) {
            int i = 42 / 0;
        }
        return format;
    }

    @JavascriptInterface
    public void omEventOccur(String str) {
        // Only logs. If eventType or sessionID is missing, the JSONException is swallowed and just
        // the raw string has been logged.
        Logger2.info("VponNativeBridgeImpl", "OM event occur string: " + str);
        try {
            JSONObject jsonObject = new JSONObject(str);
            Logger2.info("VponNativeBridgeImpl", "OM event occur : " + jsonObject.getString("eventType") + ", SessionID : " + jsonObject.getString("sessionID"));
        } catch (JSONException ignored) {
        }
        flowStep = (flowState + 73) % 128;
    }

    @JavascriptInterface
    public void open(String str) {
        Logger2.info("VponNativeBridgeImpl", "open(" + str + ") invoked!!");
        // The URL string is forwarded to the container as is. Any check or handling of the URL
        // happens there.
        this.adContainer.open(str);
        flowStep = (flowState + 31) % 128;
    }

    @JavascriptInterface
    public void playVideo(String str) {
        // Uri.parse does not validate the string. The intent has no action, only the data and a
        // video MIME type for resolution.
        Uri videoUri = Uri.parse(str);
        Intent intent = new Intent();
        // Needed because the stored Context may not be an Activity, and starting an activity from
        // a non-Activity Context requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(videoUri, "video/*");
        ((Context) this.contextReference.get()).startActivity(intent);
        flowState = (flowStep + 25) % 128;
    }

    @JavascriptInterface
    public void resize() {
        int next = flowState + 103;
        flowStep = next % 128;
        if (next % 2 == 0) {
            int i = 17 / 0;
        }
    }

    @JavascriptInterface
    public void setInitialProperties(String str) {
        Logger2.info("VponNativeBridgeImpl", "setInitialProperties : " + str);
        try {
            // Needs expandProperties and orientationProperties.forceOrientation. A missing key
            // throws JSONException before the AdResponse is touched, so the update is all or
            // nothing.
            JSONObject jsonObject = new JSONObject(str);
            JSONObject expandProperties = jsonObject.getJSONObject("expandProperties");
            String forceOrientation = jsonObject.getJSONObject("orientationProperties").getString("forceOrientation");
            AdContainer.Orientation orientation = AdContainer.Orientation.NONE;
            // Matches against each enum's getValue(). Any other string, including an empty one,
            // leaves the orientation as NONE.
            if (AdContainer.Orientation.LANDSCAPE.getValue().equals(forceOrientation)) {
                int next = flowState + 59;
                flowStep = next % 128;
                if (next % 2 == 0) {
                    Object obj = null;
                    obj.hashCode();
                }
                orientation = AdContainer.Orientation.LANDSCAPE;
            } else if (AdContainer.Orientation.PORTRAIT.getValue().equals(forceOrientation)) {
                flowStep = (flowState + 81) % 128;
                orientation = AdContainer.Orientation.PORTRAIT;
            }
            // The response is read, changed and handed back through setAdResponse, so the
            // container sees the new orientation and custom-close flag together.
            AdResponse adResponse = this.adContainer.getAdResponse();
            adResponse.setOrientation(orientation);
            adResponse.setUseCustomClose(expandProperties.getBoolean("useCustomClose"));
            this.adContainer.setAdResponse(adResponse);
        } catch (JSONException ignored) {
        }
        flowState = (flowStep + 31) % 128;
    }

    @JavascriptInterface
    public void storePicture(String str) {
        int score = this.storageScorer.score();
        Logger2.info("VponNativeBridgeImpl", "score(EXTERNAL_STORAGE) : " + score);
        Logger2.info("VponNativeBridgeImpl", "MainThread ? " + (Looper.myLooper() == Looper.getMainLooper()));
        // The same threshold is used for STORE_PICTURE in supports, so the page is told "1"
        // exactly when this branch can run.
        if (score >= 2) {
            ContentValues contentValues = new ContentValues();
            ContentResolver contentResolver = ((Context) this.contextReference.get()).getContentResolver();
            // The MediaStore row is created with empty ContentValues before the download starts.
            // Its Uri is the target the image bytes are streamed into.
            Uri imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (imageUri != null) {
                OutputStream outputStream = null;
                InputStream inputStream = null;
                try {
                    try {
                        URL url = new URL(str);
                        String protocol = url.getProtocol();
                        // Only http and https URLs are fetched. Other schemes throw IOException,
                        // which the catch below logs, so nothing is copied.
                        if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol)) {
                            throw new IOException("Unsupported protocol: " + protocol);
                        }
                        inputStream = url.openStream();
                        outputStream = contentResolver.openOutputStream(imageUri);
                        if (inputStream != null) {
                            flowState = (flowStep + 73) % 128;
                            if (outputStream != null) {
                                // Copies in 512-byte chunks until read returns a negative count,
                                // which signals end of stream. Each write uses the actual count
                                // read so a short last chunk is not padded.
                                byte[] buffer = new byte[512];
                                while (true) {
                                    int read = inputStream.read(buffer, 0, buffer.length);
                                    if (read < 0) {
                                        break;
                                    }
                                    outputStream.write(buffer, 0, read);
                                }
                            }
                        }
                    } catch (IOException e) {
                        Logger2.error("VponNativeBridgeImpl", e.getMessage(), e);
                        if (outputStream != null) {
                            flowState = (flowStep + 117) % 128;
                        }
                    }
                } catch (Throwable th) {
                    if (outputStream != null) {
                        flowState = (flowStep + 77) % 128;
                        try {
                            outputStream.close();
                            flowState = (flowStep + 19) % 128;
                        } catch (IOException ignored) {
                        }
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    throw th;
                }
                // Normal exit path, including after a logged IOException. Each stream is closed
                // separately, so a failure closing one does not skip the other.
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        } else {
            // A score below 2 means the page's request is only logged as a warning, with no row
            // inserted.
            Logger2.warn("VponNativeBridgeImpl", "[storePicture] not grant with writeExternalStoragePermission");
        }
    }

    @JavascriptInterface
    public String supports(String str) {
        flowState = (flowStep + 39) % 128;
        // Maps a feature name to "1" or "0". INLINE_VIDEO and CALENDAR always report "1". LOCATION
        // needs an existing last fix, STORE_PICTURE needs the storage score, and SMS and TEL share
        // the WifiProvider check. Unrecognised features fall to default and report "0".
        switch (FeatureType.fromName(str)) {
            case LOCATION:
                LocationProvider instance = LocationProvider.getInstance((Context) this.contextReference.get());
                if (instance.getLastLocation() != null) {
                    return "1";
                }
                return "0";
            case STORE_PICTURE:
                return this.storageScorer.score() >= 2 ? "1" : "0";
            case INLINE_VIDEO:
                return "1";
            case SMS:
            case TEL:
                return WifiProvider.getInstance((Context) this.contextReference.get()).isEnabled() ? "1" : "0";
            case CALENDAR:
                return "1";
            default:
                flowStep = (flowState + 97) % 128;
                return "0";
        }
    }

    // Decodes the string held in the given char arrays into result[0].
    private static void decode(char[] key, char keyMask, int seedOffset, char[] seed, char[] input, Object[] result) {
        // key and seed are copied first so the caller's arrays are never changed. The key needs at
        // least 1 element and the seed at least 3, since keyCopy[0] and seedCopy[2] are adjusted
        // before the loop.
        CipherState state = new CipherState();
        int keyLength = key.length;
        char[] keyCopy = new char[keyLength];
        int seedLength = seed.length;
        char[] seedCopy = new char[seedLength];
        System.arraycopy(key, 0, keyCopy, 0, keyLength);
        System.arraycopy(seed, 0, seedCopy, 0, seedLength);
        keyCopy[0] ^= keyMask;
        seedCopy[2] += (char) seedOffset;
        int inputLength = input.length;
        char[] output = new char[inputLength];
        state.index = 0;
        while (state.index < inputLength) {
            decodeState = (decodeStep + 77) % 128;
            // For each index, the helpers advance the shared CipherState and choose two seed
            // positions. The new state value replaces the key char at the current position before
            // it is XORed into the output, so each step depends on all earlier steps.
            int previous = ((SingleValueAnimationKt.getJSHierarchy) null).a(state);
            int current = ByteOutput.b(state);
            Padding.getAuthRequestContext.c(state, keyCopy[state.index % 4] * 32718, seedCopy[previous]);
            seedCopy[current] = RFC2109SpecProvider.e(keyCopy[current] * 32718, seedCopy[previous]);
            keyCopy[current] = state.value;
            int position = state.index;
            char encoded = input[state.index];
            output[position] = (char) (int) (keyCopy[current] ^ encoded
                    ^ (decodeKeyLong ^ 0x67f8e2c8bba50abcL)
                    ^ (int) (decodeKeyInt ^ 0x67f8e2c8bba50abcL)
                    ^ (char) (int) (decodeKeyChar ^ 0x67f8e2c8bba50abcL));
            state.index++;
            decodeState = (decodeStep + 71) % 128;
        }
        // The output is exactly as long as input, one char per input char.
        result[0] = new String(output);
    }

    @JavascriptInterface
    public void unload() {
        int next = flowState + 27;
        flowStep = next % 128;
        if (next % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    @JavascriptInterface
    public void expand(String str) {
        // Takes no action on the container, and the argument is not read.
        flowState = (flowStep + 13) % 128;
    }
}
