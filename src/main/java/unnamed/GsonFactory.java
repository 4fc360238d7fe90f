/*
 * Builds one Gson at class load; every getGson call returns that instance.
 */
package unnamed;

import com.google.gson.Gson;

/** The SDK's shared Gson. */
public final class GsonFactory {
    private static final Gson GSON = new Gson();

    private GsonFactory() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
