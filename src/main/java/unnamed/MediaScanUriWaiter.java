/*
 * Scans one file through the media scanner and hands the resulting content Uri to a waiting
 * thread. The constructor connects, the connection callback starts the scan, and the completion
 * callback disconnects and queues the Uri for takeUri().
 */
package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;

public class MediaScanUriWaiter implements MediaScannerConnection.MediaScannerConnectionClient {
    private LinkedBlockingQueue<Uri> uris = new LinkedBlockingQueue<>(1);
    private MediaScannerConnection scanner;
    private File file;

    public MediaScanUriWaiter(Context context, File f) {
        file = f;
        scanner = new MediaScannerConnection(context, this);
        scanner.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        scanner.scanFile(file.getAbsolutePath(), null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        scanner.disconnect();
        // A null Uri queues nothing, so takeUri() keeps blocking.
        if(uri == null) {
            return;
        }

        try {
            uris.put(uri);
        } catch (InterruptedException e) {
            AppLog.error("Unable to put new ringtone Uri in queue" + e.getMessage());
        }
    }

    /**
     * Blocks the caller until the completion callback has queued a Uri.
     */
    public Uri takeUri() throws InterruptedException {
        return uris.take();
    }
}
