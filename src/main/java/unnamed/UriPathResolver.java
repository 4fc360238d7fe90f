package unnamed;

import android.net.Uri;

/** The file path a picked file's Uri stands for, as the multipart upload opens it. */
public final class UriPathResolver {

    private UriPathResolver() {
    }

    /** "file:///sdcard/a.jpg" gives "/sdcard/a.jpg"; a null Uri gives null. */
    public static String getPath(Uri uri) {
        return uri == null ? null : uri.getPath();
    }
}
