package unnamed;

import android.content.Context;
import android.view.SurfaceView;

/**
 * Stand-in for the video template SDK's missing EditorHolder (outside code, not served by any
 * registry): the VE editor bound to a surface. The editing engine is not shipped; this plain
 * stand-in only keeps what it was made with.
 */
public class EditorHolder {
    private final Context context;
    private final String workDir;
    private final SurfaceView view;

    public EditorHolder(Context context, String workDir, SurfaceView view) {
        this.context = context;
        this.workDir = workDir;
        this.view = view;
    }
}
