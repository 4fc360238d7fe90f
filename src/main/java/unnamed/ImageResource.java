package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.URL;

/**
 * An issuer or payment-system logo of a challenge response (3-D Secure SDK): the URL of its
 * largest given size, loaded on a background thread.
 */
public class ImageResource {
    private final String url;
    private volatile Bitmap bitmap;

    public interface Callback {
        void onImageLoaded();
    }

    ImageResource(String url) {
        this.url = url;
    }

    /** The image of an {medium, high, extraHigh} object, or null when it names no URL. */
    public static ImageResource fromJson(JsonElement element) {
        if (element == null || !element.isJsonObject()) {
            return null;
        }
        JsonObject sizes = element.getAsJsonObject();
        for (String size : new String[]{"extraHigh", "high", "medium"}) {
            JsonElement value = sizes.get(size);
            if (value != null && value.isJsonPrimitive() && !value.getAsString().isEmpty()) {
                return new ImageResource(value.getAsString());
            }
        }
        return null;
    }

    /** Loads the image; callback is told once it is loaded or has failed. */
    public void load(final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception ignored) {
                }
                callback.onImageLoaded();
            }
        }).start();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
