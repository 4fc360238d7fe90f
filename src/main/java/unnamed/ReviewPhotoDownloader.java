package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norvitix.android.network.IResponseHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads a saved review's photos into the folder set with setFolder (CreateReviewFragment,
 * editing an existing review): each URL is fetched off the main thread into a file, and the
 * handler gets the file path (onSuccess) or the exception (onFailure) on the main thread.
 */
public class ReviewPhotoDownloader {
    private static String folderPath;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ReviewPhotoDownloader(Context context) {
    }

    public static void setFolder(String path) {
        folderPath = path;
    }

    /**
     * Ends a batch: every photo is downloaded and scanned, so the folder set for it is released;
     * the next batch sets its own.
     */
    public static void clearFolder() {
        folderPath = null;
    }

    public void download(final String url, final IResponseHandler handler) {
        EXECUTOR.execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                int status = connection.getResponseCode();
                if (status != HttpURLConnection.HTTP_OK) {
                    throw new java.io.IOException("HTTP " + status + " for " + url);
                }
                String name = Integer.toHexString(url.hashCode()) + "_" + System.currentTimeMillis() + ".jpg";
                File file = new File(folderPath, name);
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                final String path = file.getAbsolutePath();
                mainHandler.post(() -> handler.onSuccess(status, 0, null, path));
            } catch (final Exception e) {
                mainHandler.post(() -> handler.onFailure(0, 0, e, null));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }
}
