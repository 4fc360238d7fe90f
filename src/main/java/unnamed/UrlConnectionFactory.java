/*
 * Opens an HttpURLConnection for an Android Uri, reporting failure as IOException.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;

public interface UrlConnectionFactory {
    HttpURLConnection openConnection(Uri uri) throws IOException;
}
