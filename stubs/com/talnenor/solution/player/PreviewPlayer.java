package com.talnenor.solution.player;

import android.content.Context;
import android.view.SurfaceView;

/**
 * Stand-in for the video template SDK's missing clip PreviewPlayer (outside code, not served by any
 * registry; unnamed.PreviewPlayer is another class, the music preview). The player engine is not
 * shipped; this plain stand-in only keeps what it was made with.
 */
public class PreviewPlayer {
    private final Context context;
    private final SurfaceView view;

    public PreviewPlayer(Context context, SurfaceView view) {
        this.context = context;
        this.view = view;
    }
}
