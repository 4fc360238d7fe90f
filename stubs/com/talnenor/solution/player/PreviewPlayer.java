package com.talnenor.solution.player;

import android.content.Context;
import android.graphics.Point;
import android.view.SurfaceView;
import com.bytedance.ies.talnenor.cut_android.TemplatePlayer;
import com.bytedance.ies.talnenor.util.MediaUtil;
import com.ss.android.ugc.cut_ui.MediaItem;
import unnamed.MediaMetaInfo;
import unnamed.PreviewPlayerCallback;

/**
 * Stand-in for the video template SDK's missing clip PreviewPlayer (outside code, not served by any
 * registry; unnamed.PreviewPlayer is another class, the music preview; unnamed.MediaPreviewPlayer is
 * its engine-bound form, out with the template runtime). The player engine is not shipped: this
 * plain stand-in keeps what it was made with, the clip's length as the platform reads it, the play
 * state and position and the last canvas transform, and reports its state codes to the callback
 * (members written from the clip screen, CutClipActivity). It draws no frames.
 */
public class PreviewPlayer extends BasePlayer {
    private final Context context;
    private final SurfaceView view;
    private MediaItem item;
    private PreviewPlayerCallback callback;
    private TemplatePlayer.State state = TemplatePlayer.State.IDLE;
    private long durationMs;
    private int position;
    private float[] canvasTransform;

    public PreviewPlayer(Context context, SurfaceView view) {
        this.context = context;
        this.view = view;
    }

    /** Loads the item's source on a size.x by size.y canvas and reports it prepared. */
    public void setMediaItem(MediaItem item, Point size, PreviewPlayerCallback callback) {
        this.item = item;
        this.callback = callback;
        prepare();
    }

    @Override
    public void prepare() {
        MediaMetaInfo info = MediaUtil.INSTANCE.getMediaInfo(context, item.getSource());
        durationMs = info.getDuration();
        if (info.getWidth() <= 0 && durationMs <= 0) {
            state = TemplatePlayer.State.ERROR;
            if (callback != null) callback.onError(1006, item.getSource());
            return;
        }
        state = TemplatePlayer.State.PAUSED;
        if (callback != null) {
            callback.onPrepared();
            callback.onStateChanged(1002);
        }
    }

    @Override
    public void play() {
        setState(TemplatePlayer.State.PLAYING, 1005);
    }

    public void pause() {
        setState(TemplatePlayer.State.PAUSED, 1004);
    }

    private void setState(TemplatePlayer.State next, int code) {
        if (state == TemplatePlayer.State.ERROR || state == TemplatePlayer.State.IDLE) return;
        state = next;
        if (callback != null) callback.onStateChanged(code);
    }

    /** Moves to offset ms of the source, then plays when play is true. */
    public void seekTo(int offset, boolean play) {
        position = offset;
        if (play) play();
    }

    /** Moves to offset ms of the source while the user drags, without playing. */
    public void seekPreview(int offset) {
        position = offset;
    }

    /** Keeps the clip's move (a share of the canvas) and scale; the other arguments are unused here. */
    public void setCanvasTransform(float first, float translateX, float third, float translateY,
                                   float scale, boolean flag, String name) {
        canvasTransform = new float[] {translateX, translateY, scale};
    }

    /** Redraws the current frame after a transform; no engine draws here. */
    public void refreshFrame() {
    }

    @Override
    public long duration() {
        return durationMs;
    }

    @Override
    public PlayState playState() {
        return toPlayState(state);
    }

    @Override
    public void release() {
        state = TemplatePlayer.State.IDLE;
        callback = null;
    }
}
