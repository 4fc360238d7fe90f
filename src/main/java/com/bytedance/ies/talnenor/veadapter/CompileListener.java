package com.bytedance.ies.talnenor.veadapter;

/**
 * Export progress of VEEditorAdapter.compile, passed on from the editor's compile listener.
 */
public interface CompileListener {
    void onCompileDone();

    void onCompileError(int error, int ext, float f, String msg);

    void onCompileProgress(float progress);
}
