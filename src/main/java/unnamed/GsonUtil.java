/*
 * Wraps Gson serialization and deserialization so that any exception is logged and becomes a null
 * result instead of being thrown. The short overloads use shared static Gson instances built by
 * createBuilder(true), so null fields are written out. The overloads taking a Gson let callers
 * supply their own configuration.
 */
package unnamed;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class GsonUtil {
    private static final String TAG = "GsonUtil";
    
    private static final Gson GSON_TO_JSON = createBuilder(true).create();
    /**
     * Built with the same settings as GSON_TO_JSON.
     */
    private static final Gson GSON_FROM_JSON = createBuilder(true).create();
    
    public static String toJson(Object src) {
        return toJson(src, GSON_TO_JSON);
    }
    
    public static String toJson(Object object, Gson gson) {
        String json = null;
        // A null object or null gson skips serialization entirely and returns null.
        if (null != object && null != gson) {
            try {
                json = gson.toJson(object);
            } catch (Exception e) {
                Log.e(TAG, "toJson: ", e);
            }
        }
        return json;
    }
    
    public static <T> T fromJson(String json, Class<T> classOfT) {
        return fromJson(json, classOfT, GSON_FROM_JSON);
    }
    
    public static <T> T fromJson(String json, Class<T> classOfT, Gson gson) {
        T object = null;
        // Unlike toJson, the json string is not null-checked here; only a null gson returns null
        // without calling Gson.
        if (null != gson) {
            try {
                object = gson.fromJson(json, classOfT);
            } catch (Exception e) {
                Log.e(TAG, "fromJson: ", e);
            }
        }
        return object;
    }
    
    public static <T> T fromJson(String json, Type typeOfT) {
        return fromJson(json, typeOfT, GSON_FROM_JSON);
    }
    
    public static <T> T fromJson(String json, Type typeOfT, Gson gson) {
        T object = null;
        if (null != gson) {
            try {
                object = gson.fromJson(json, typeOfT);
            } catch (Exception e) {
                Log.e(TAG, "fromJson: ", e);
            }
        }
        return object;
    }
    
    /**
     * With withNull true, null-valued fields are emitted as JSON null rather than omitted; with
     * false, the builder keeps Gson's defaults.
     */
    public static GsonBuilder createBuilder(boolean withNull) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        if (withNull) {
            gsonBuilder.serializeNulls();
        }
        return gsonBuilder;
    }
    
}
