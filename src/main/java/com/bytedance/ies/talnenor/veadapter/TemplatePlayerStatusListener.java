package com.bytedance.ies.talnenor.veadapter;

/**
 * Playback events of a template player, as VEEditorAdapter reports them from the editor's
 * callbacks and TemplatePlayer forwards them.
 */
public interface TemplatePlayerStatusListener {
    void onPlay();

    void onPause();

    void onStop();

    void onPrepared();

    void onPlayProgress(long progress);

    void onPlayEOF();

    void onFrameRefresh(int frameIndex, int curTime);

    void onDestroy();
}
