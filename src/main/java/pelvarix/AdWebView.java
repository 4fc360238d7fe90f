/*
 * Pushes ad-container events and settings into the loaded page by formatting javascript: URLs that
 * call methods on window._internal_android, each wrapped in try/catch so a page-side error is only
 * logged to the console. Every such script goes through injectJavascript, which forwards it only
 * while the owning AdContainer reports isReady(), so calls made before then are discarded. Pixel
 * rectangles are converted to density-independent units, and structured values are serialized as
 * JSON before being spliced into the script. The static counters advance on every call, and
 * setMraidEnv gets one of its JSON key names at run time from decodeString.
 */
package pelvarix;

import android.graphics.Rect;
import android.location.Location;
import android.view.ViewConfiguration;
import android.webkit.WebSettings;
import android.widget.ExpandableListView;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy$$ExternalSyntheticLambda0;
import com.google.firebase.crashlytics.internal.common.ResponseParser;
import com.huawei.hms.support.api.client.EmptyPendingResult;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CipherState;

/**
 * Acts as the container's NativeBridge: the container calls these overrides, and each turns its
 * arguments into one script for the page.
 */
public final class AdWebView extends BaseWebView
    implements AdContainer.NativeBridge
{

    @Override
    public final void fireExposureChangeEvent(double exposure, Rect visibleRect, Rect clipRect, Rect frameRect)
    {
        int unused = 2 % 2;
        Logger.debug("VponWebView", "fireExposureChangeEvent(" + exposure + "/" + visibleRect.toShortString() + ") invoked!!");
        JSONObject visibleJson = new JSONObject();
        JSONObject frameJson = new JSONObject();
        try
        {
            // Density comes from the shared DeviceInfo instance, so every coordinate in this
            // script uses the same scale.
            float density = DeviceInfo.getInstance(getContext()).getDisplayMetrics().density;
            visibleJson.put("x", Math.round((float)visibleRect.left / density));
            visibleJson.put("y", Math.round((float)visibleRect.top / density));
            visibleJson.put("width", Math.round((float)visibleRect.width() / density));
            visibleJson.put("height", Math.round((float)visibleRect.height() / density));
            frameJson.put("x", Math.round((float)frameRect.left / density));
            frameJson.put("y", Math.round((float)frameRect.top / density));
            frameJson.put("width", Math.round((float)frameRect.width() / density));
            frameJson.put("height", Math.round((float)frameRect.height() / density));
            // The exposure is written with String.valueOf and the rectangles as JSON object
            // literals, so the page receives a number and objects rather than strings.
            String script = String.format("javascript:try{_internal_android.onExposureChange(%1$s,%2$s,%3$s,%4$s);console.log(\"exposure change\");}catch(e){console.log(e);}", new Object[] {
                String.valueOf(exposure), visibleJson.toString(), null, frameJson.toString()
            });
            Logger.debug("VponWebView", "fireExposureChangeEvent javaScriptString : " + script);
            Logger.verbose("VponWebView", script);
            injectJavascript(script);
        }
        catch(JSONException jsonexception)
        {
            // the exposure change is skipped
        }
        // branchState and branchCounter only ever receive (a field plus a positive constant) % 128
        // and start at 1 and 0, so they stay within 0..127.
        int step = branchState + 15;
        branchCounter = step % 128;
        int parity = step % 2;
    }

    @Override
    public final void noticeExpand()
    {
        int unused = 2 % 2;
        int step = branchState + 11;
        branchCounter = step % 128;
        int parity = step % 2;
        injectJavascript("javascript:try{window._internal_android.noticeExpand();}catch(e){console.log(e);}");
        if(parity != 0)
        {
            ((Object)null).hashCode();
            throw null;
        }
        int next = branchCounter + 11;
        branchState = next % 128;
        if(next % 2 == 0)
        {
            int trap = 80 / 0;
        }
    }

    @Override
    public final void onDeviceReady()
    {
        int unused = 2 % 2;
        int step = branchCounter + 119;
        branchState = step % 128;
        int parity = step % 2;
        injectJavascript("javascript:try{window._internal_android.onDeviceReady();console.log(\"1\");}catch(e){console.log(e);}");
        int next = branchState + 123;
        branchCounter = next % 128;
        if(next % 2 != 0)
        {
            throw null;
        }
    }

    @Override
    public final void onImpression()
    {
        int unused = 2 % 2;
        int step = branchCounter + 7;
        branchState = step % 128;
        int parity = step % 2;
        injectJavascript("javascript:try{window._internal_android.onImpression();console.log(\"onImpression\");}catch(e){console.log(e);}");
        if(parity == 0)
        {
            throw null;
        }
    }

    @Override
    public final void loadUrl(String url, Map<String, String> additionalHttpHeaders)
    {
        int unused = 2 % 2;
        int step = branchState + 31;
        branchCounter = step % 128;
        int parity = step % 2;
        super.loadUrl(url, additionalHttpHeaders);
        if(parity != 0)
        {
            int trap = 56 / 0;
        }
        int next = branchState + 125;
        branchCounter = next % 128;
        int nextParity = next % 2;
    }

    @Override
    public final void setBlockLoadImage(boolean flag)
    {
        int unused = 2 % 2;
        int step = branchState + 53;
        branchCounter = step % 128;
        int parity = step % 2;
        WebSettings websettings = getSettings();
        if(websettings != null)
        {
            int next = branchCounter + 93;
            branchState = next % 128;
            int nextParity = next % 2;
            websettings.setBlockNetworkImage(flag);
            if(nextParity == 0)
            {
                throw null;
            }
            int last = branchState + 45;
            branchCounter = last % 128;
            int lastParity = last % 2;
        }
    }

    @Override
    public final void setLocation(Location location)
    {
        int unused = 2 % 2;
        int step = branchState + 77;
        branchCounter = step % 128;
        if(step % 2 != 0)
        {
            throw null;
        }
        if(location != null)
        {
            JSONObject locationJson = new JSONObject();
            try
            {
                locationJson.put("lat", location.getLatitude());
                locationJson.put("lon", location.getLongitude());
                // type is the constant 1 whatever the location's provider.
                locationJson.put("type", 1);
                locationJson.put("accuracy", location.getAccuracy());
                // lastfix is the fix age in whole seconds: the long division truncates before
                // Math.round sees it, so a fix 2,999 ms old gives 2 and one 500 ms old gives 0.
                locationJson.put("lastfix", Math.round((System.currentTimeMillis() - location.getTime()) / 1000L));
                injectJavascript(String.format("javascript:try{window._internal_android.setLocation(%1$s);}catch(e){console.log(e);}", new Object[] {
                    locationJson.toString()
                }));
            }
            catch(JSONException jsonexception)
            {
                return;
            }
            int next = branchCounter + 119;
            branchState = next % 128;
            int nextParity = next % 2;
        }
    }

    @Override
    public final void setPlacementType(String placementType)
    {
        int unused = 2 % 2;
        int step = branchCounter + 97;
        branchState = step % 128;
        int parity = step % 2;
        injectJavascript(String.format("javascript:try{window._internal_android.setPlacementType(%1$s);}catch(e){console.log(e);}", new Object[] {
            placementType
        }));
        int next = branchCounter + 45;
        branchState = next % 128;
        int nextParity = next % 2;
    }

    @Override
    public final void setVideoType(int videoType)
    {
        int unused = 2 % 2;
        int step = branchState + 33;
        branchCounter = step % 128;
        String script;
        if(step % 2 != 0)
        {
            Locale locale = Locale.TAIWAN;
            Object args[] = new Object[0];
            args[0] = Integer.valueOf(videoType);
            script = String.format(locale, "javascript:try{window._internal_android.isVideoAd(%1$d);}catch(e){console.log(e);}", args);
        } else
        {
            // Locale.TAIWAN is given explicitly so the %d output does not depend on the device's
            // default locale.
            script = String.format(Locale.TAIWAN, "javascript:try{window._internal_android.isVideoAd(%1$d);}catch(e){console.log(e);}", new Object[] {
                Integer.valueOf(videoType)
            });
        }
        injectJavascript(script);
        int next = branchCounter + 93;
        branchState = next % 128;
        int nextParity = next % 2;
    }

    @Override
    public final void setScreenSize(int width, int height)
    {
        int unused = 2 % 2;
        int step = branchState + 5;
        branchCounter = step % 128;
        String script;
        if(step % 2 != 0)
        {
            Locale locale = Locale.TAIWAN;
            Object args[] = new Object[3];
            args[1] = Integer.valueOf(width);
            args[0] = Integer.valueOf(height);
            script = String.format(locale, "javascript:try{window._internal_android.setScreenSize(%1$d,%2$d);}catch(e){console.log(e);}", args);
        } else
        {
            script = String.format(Locale.TAIWAN, "javascript:try{window._internal_android.setScreenSize(%1$d,%2$d);}catch(e){console.log(e);}", new Object[] {
                Integer.valueOf(width), Integer.valueOf(height)
            });
        }
        injectJavascript(script);
        int next = branchCounter + 77;
        branchState = next % 128;
        int nextParity = next % 2;
    }

    @Override
    public final void setMraidEnv(String sdkVersion, String value, String advertisingId, boolean limitAdTracking)
    {
        int unused = 2 % 2;
        JSONObject env = new JSONObject();
        String trackingFlag;
        try
        {
            env.put("sdkVersion", sdkVersion);
            // These platform calls only supply the parameters decodeString needs to produce the
            // key name.
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int lengthKey = -18 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            short addend = (short)(ViewConfiguration.getScrollDefaultDelay() >> 16);
            byte xorKey = (byte)((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 21);
            int seed = android.os.Process.getGidForName("") - 607720216;
            int offset = 1072858751 - ExpandableListView.getPackedPositionType(0L);
            Object decoded[] = new Object[1];
            decodeString(lengthKey, addend, xorKey, seed, offset, decoded);
            // The decoded key is interned, so every call uses one shared String instance for it.
            env.put(((String)decoded[0]).intern(), value);
            env.put("ifa", advertisingId);
            // limitAdTracking is sent as the string 1 or 0, not as a JSON boolean.
            if(!limitAdTracking)
            {
                trackingFlag = "0";
            } else
            {
                int counter = branchCounter;
                int step = counter + 77;
                branchState = step % 128;
                int parity = step % 2;
                int next = counter + 47;
                branchState = next % 128;
                int nextParity = next % 2;
                trackingFlag = "1";
            }
        }
        catch(JSONException jsonexception)
        {
            return;
        }
        try
        {
            env.put("limitAdTracking", trackingFlag);
            // The same script text is logged at verbose level before injection, so the log shows
            // exactly what the page receives.
            Logger.verbose("VponWebView", String.format("javascript:try{window._internal_android.setMraidEnvFromNative(%1$s);}catch(e){console.log(e);}", new Object[] {
                env.toString()
            }));
            injectJavascript(String.format("javascript:try{window._internal_android.setMraidEnvFromNative(%1$s);}catch(e){console.log(e);}", new Object[] {
                env.toString()
            }));
        }
        catch(JSONException jsonexception)
        {
            // the environment is not sent
        }
    }

    @Override
    public final void injectJavascript(String script)
    {
        int unused = 2 % 2;
        if(contactView.isReady())
        {
            int step = branchState + 107;
            branchCounter = step % 128;
            int parity = step % 2;
            super.injectJavascript(script);
            int next = branchCounter + 125;
            branchState = next % 128;
            int nextParity = next % 2;
        }
    }

    // Decodes an obfuscated string from the key tables into out[0]
    private static void decodeString(int lengthKey, short addend, byte xorKey, int seed, int offset, Object out[])
    {
        int unused = 2 % 2;
        // state carries the table index, the previous and current character and the character
        // count between this method and the helper that emits the first character.
        CipherState state = new CipherState();
        StringBuilder builder = new StringBuilder();
        // A result of -1 means the length must instead be read from the key tables.
        int length = ResponseParser.j(lengthKey, keyMask);
        int fromTable;
        if(length == -1)
        {
            int step = decodeCounter + 13;
            decodeState = step % 128;
            int parity = step % 2;
            fromTable = 1;
        } else
        {
            fromTable = 0;
        }
        if(fromTable != 0)
        {
            // The transformed copy only decides, through the null check below, whether the length
            // is read from keyBytes or keyShorts.
            byte bytes[] = keyBytes;
            if(bytes != null)
            {
                int count = bytes.length;
                byte copy[] = new byte[count];
                int index = 0;
                while(index < count)
                {
                    int step = decodeState + 51;
                    decodeCounter = step % 128;
                    if(step % 2 != 0)
                    {
                        copy[index] = EmptyPendingResult.h(bytes[index]);
                        index /= 0;
                        continue;
                    }
                    copy[index] = EmptyPendingResult.h(bytes[index]);
                    index++;
                }
                bytes = copy;
            }
            if(bytes != null)
            {
                int step = decodeState + 99;
                decodeCounter = step % 128;
                int parity = step % 2;
                length = (byte)((byte)(int)(keyBytes[ResponseParser.j(offset, keyOffset)] ^ 0x4ca4be51944ed6d8L) + (int)(keyMask ^ 0x4ca4be51944ed6d8L));
            } else
            {
                length = (short)((short)(int)(keyShorts[offset + (int)(keyOffset ^ 0x4ca4be51944ed6d8L)] ^ 0x4ca4be51944ed6d8L) + (int)(keyMask ^ 0x4ca4be51944ed6d8L));
            }
        }
        // A length of zero or less skips decoding, so out[0] receives an empty string.
        if(length > 0)
        {
            // Decoding starts near the end of the span chosen by offset and length, one entry
            // further on when the length came from the tables.
            int start = offset + length - 2 + (int)(keyOffset ^ 0x4ca4be51944ed6d8L);
            int adjust;
            if(fromTable != 0)
            {
                int step = decodeCounter + 123;
                decodeState = step % 128;
                int parity = step % 2;
                adjust = 1;
            } else
            {
                adjust = 0;
            }
            state.index = start + adjust;
            ((StringBuilder)CrashlyticsNativeComponentDeferredProxy$$ExternalSyntheticLambda0.f(state, seed, keySeed, builder)).append(state.current);
            // The first character becomes the base that each following character is built on.
            state.previous = state.current;
            byte bytes[] = keyBytes;
            if(bytes != null)
            {
                int step = decodeCounter + 3;
                decodeState = step % 128;
                int count;
                byte copy[];
                if(step % 2 == 0)
                {
                    count = bytes.length;
                    copy = new byte[count];
                } else
                {
                    count = bytes.length;
                    copy = new byte[count];
                }
                for(int index = 0; index < count; index++)
                {
                    copy[index] = (byte)(int)(bytes[index] ^ 0x4ca4be51944ed6d8L);
                }
                bytes = copy;
            }
            int useBytes = bytes != null ? 1 : 0;
            state.count = 1;
            // Characters 2..length are read walking the table backwards from state.index, each one
            // the previous character combined with the masked entry, addend and xorKey, so a
            // change to one entry alters every later character.
            while(state.count < length)
            {
                if(useBytes != 0)
                {
                    int step = decodeState + 101;
                    decodeCounter = step % 128;
                    char c;
                    if(step % 2 != 0)
                    {
                        byte value = (byte)(int)(keyBytes[state.index--] - 5522748300652893912L);
                        c = (char)(state.previous << ((byte)(value % addend) ^ xorKey));
                    } else
                    {
                        byte value = (byte)(int)(keyBytes[state.index--] ^ 0x4ca4be51944ed6d8L);
                        c = (char)(state.previous + ((byte)(value + addend) ^ xorKey));
                    }
                    state.current = c;
                } else
                {
                    // Used only when keyBytes is null: the same chaining, but over 16-bit entries.
                    short value = (short)(int)(keyShorts[state.index--] ^ 0x4ca4be51944ed6d8L);
                    state.current = (char)(state.previous + ((short)(value + addend) ^ xorKey));
                }
                builder.append(state.current);
                state.previous = state.current;
                state.count++;
                int next = decodeCounter + 41;
                decodeState = next % 128;
                int nextParity = next % 2;
            }
        }
        // out[0] is always set, possibly to an empty string.
        out[0] = builder.toString();
    }

    // counters that only steer the control flow
    private static int decodeCounter;
    private static int decodeState = 1;
    /**
     * Static, so every AdWebView instance shares and advances the same two counters.
     */
    private static int branchState = 1;
    private static int branchCounter;
    /**
     * Key material read only by decodeString; changing any of these values changes the key name
     * setMraidEnv writes.
     */
    private static int keyOffset = 1413721945;
    private static short keyShorts[];
    private static int keyMask = -1806772530;
    private static int keySeed = -1334327902;
    private static byte keyBytes[] = {-42, 20, -51, -62, -40};
    /**
     * The owning container: its isReady() gates every injected script, and it is handed to the
     * page and JavaScript clients.
     */
    public AdContainer contactView;

    /**
     * Builds the view on the application context rather than the container's own context, then
     * wires navigation handling, browser-chrome events and a JavaScript interface to the same
     * container.
     */
    public AdWebView(AdContainer adcontainer)
    {
        super(adcontainer.getContext().getApplicationContext());
        contactView = adcontainer;
        setWebViewClient(new AdWebViewClient(adcontainer));
        setWebChromeClient(new AdWebChromeClient());
        // JsBridge becomes a global object in page scripts under the given name, carrying calls
        // from the page to native code.
        addJavascriptInterface(new JsBridge(adcontainer), "_vpon_android");
    }
}
