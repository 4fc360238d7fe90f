package unnamed;

/**
 * The type of a field the decompiled screen still declares: ReviewEditorSuperFragment declares a
 * protected field of it (the editor's photo helper). The screen reads or calls nothing of it, so
 * no members are kept here.
 */
public class PhotoHelper {
}
