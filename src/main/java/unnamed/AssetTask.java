/*
 * Loads one named asset through the Context's AssetManager, wraps its stream in an AssetResult,
 * closes the stream, and then passes the result to AssetCallbacks.onLoaded.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

final class AssetTask extends AssetTaskBase {
    private final String assetName;
    private final Context context;
    
    AssetTask(final Context context, final String assetName) {
        this.context = context;
        this.assetName = assetName;
    }
    
    @Override
    protected void run() {
        InputStream open = null;
        AssetResult run;
        try {
            open = this.context.getAssets().open(this.assetName);
            // The stream is closed before onLoaded runs, so AssetResult must read everything it
            // needs here in its constructor.
            run = new AssetResult(open);
        }
        catch (IOException cause) {
            // A missing or unreadable asset stops the task here, so onLoaded is not called.
            throw new IllegalStateException(this.assetName + " missing from assets", cause);
        }
        finally {
            // Runs on success and on failure; an error while closing is ignored.
            if (open != null) {
                try {
                    open.close();
                }
                catch (IOException ex) {}
            }
        }
        AssetCallbacks.onLoaded(run);
    }
}
