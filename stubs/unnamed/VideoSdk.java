package unnamed;

import android.content.Context;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the VOD player SDK's entry point (not served by any registry). init checks the
 * player licence named in the configuration: an "assets:///" path must name a licence file in the
 * app's assets. The licence content is the vendor's and is not verified here, so the player is never
 * licensed: isLicensed() stays false and the player (TTVideoEngine) refuses to play.
 */
public final class VideoSdk {
    public static final int LICENSE_NOT_CHECKED = 0;
    public static final int LICENSE_FILE_MISSING = 1;
    public static final int LICENSE_NOT_VERIFIED = 2;

    private static VideoSdkConfig config;
    private static int licenseState = LICENSE_NOT_CHECKED;

    private VideoSdk() {}

    public static void init(VideoSdkConfig c) {
        config = c;
        if (c.licensePath != null) {
            licenseState = licenseFileExists(c.context, c.licensePath) ? LICENSE_NOT_VERIFIED : LICENSE_FILE_MISSING;
        }
    }

    private static boolean licenseFileExists(Context context, String path) {
        String asset = path.startsWith("assets:///") ? path.substring("assets:///".length()) : null;
        if (asset == null) return new java.io.File(path).isFile();
        try (InputStream in = context.getAssets().open(asset)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static int getLicenseState() {
        return licenseState;
    }

    /** Whether a verified player licence is in place; it never is here. */
    public static boolean isLicensed() {
        return false;
    }
}
