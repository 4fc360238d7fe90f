/*
 * Holds a JSON object of image URLs under the keys extraHigh, high and medium, and loads one
 * bitmap by trying them from highest to lowest resolution. Each step falls through to the next
 * when its key is missing, its value is not a JSON primitive, its load delivers a null bitmap, or
 * it throws. The medium step is the last one and always ends by calling the callback, so one
 * loadExtraHigh call reports back through the medium step or through a successful
 * higher-resolution load. Instances come only from create, which guarantees json is set.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class MultiResolutionImage {

    public interface ImageCallback {
        void onImageReady();
    }

    private static final String TAG = "B";

    /**
     * Assigned only in create, so it is non-null for every instance.
     */
    private JsonObject json;
    /**
     * Holds the last loaded bitmap; stays null until a load succeeds.
     */
    private Bitmap bitmap;

    /**
     * Entry point of the fallback chain; loadHigh and loadMedium are private, so a load always
     * starts at extraHigh.
     */
    public void loadExtraHigh(final ImageCallback callback) {
        try {
            if (json.has("extraHigh") && json.get("extraHigh").isJsonPrimitive()) {
                RequestTargetAuthentication.loadBitmap(json.get("extraHigh").getAsString(), new RequestTargetAuthentication.BitmapCallback() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        if (bitmap != null) {
                            MultiResolutionImage.this.bitmap = bitmap;
                            callback.onImageReady();
                        } else {
                            loadHigh(callback);
                        }
                    }
                });
            } else {
                loadHigh(callback);
            }
        } catch (Exception e) {
            Log.d(TAG, "Can't get extra high image", e);
            loadHigh(callback);
        }
    }

    private void loadHigh(final ImageCallback callback) {
        try {
            if (json.has("high") && json.get("high").isJsonPrimitive()) {
                RequestTargetAuthentication.loadBitmap(json.get("high").getAsString(), new RequestTargetAuthentication.BitmapCallback() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        if (bitmap != null) {
                            MultiResolutionImage.this.bitmap = bitmap;
                            callback.onImageReady();
                        } else {
                            loadMedium(callback);
                        }
                    }
                });
            } else {
                loadMedium(callback);
            }
        } catch (Exception e) {
            Log.d(TAG, "Can't get high image", e);
            loadMedium(callback);
        }
    }

    private void loadMedium(final ImageCallback callback) {
        try {
            // If an earlier load already stored a bitmap, medium is not fetched and the callback
            // fires with the existing one.
            if (bitmap == null && json.has("medium") && json.get("medium").isJsonPrimitive()) {
                RequestTargetAuthentication.loadBitmap(json.get("medium").getAsString(), new RequestTargetAuthentication.BitmapCallback() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        // Unlike the higher steps, a null result is stored and still reported,
                        // because no lower resolution remains.
                        MultiResolutionImage.this.bitmap = bitmap;
                        callback.onImageReady();
                    }
                });
            } else {
                callback.onImageReady();
            }
        } catch (Exception e) {
            Log.d(TAG, "Can't get medium image", e);
            callback.onImageReady();
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Checks only that a key exists, not its type, so an object such as {"high":{}} passes here
     * and the load chain later skips that key.
     */
    private static boolean hasImageUrls(JsonObject json) {
        return json.has("extraHigh") || json.has("high") || json.has("medium");
    }

    /**
     * Returns null when the element is not an object or has none of the three keys. For example,
     * {"medium":"u"} yields an image whose load skips extraHigh and high and fetches "u".
     */
    public static MultiResolutionImage create(JsonElement jsonElement) {
        if (jsonElement.isJsonObject() && hasImageUrls(jsonElement.getAsJsonObject())) {
            MultiResolutionImage image = new MultiResolutionImage();
            image.json = jsonElement.getAsJsonObject();
            return image;
        }
        return null;
    }

    private MultiResolutionImage() {
    }
}
