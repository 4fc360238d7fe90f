package unnamed;

/**
 * Told when the editor reports that its pending seeks are flushed (VEEditorAdapter).
 */
public interface SeekFlushCallback {
    void onSeekFlushDone();
}
