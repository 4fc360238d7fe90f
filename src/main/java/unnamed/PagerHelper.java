package unnamed;

/**
 * The type of a field the decompiled screen still declares: UploadPhotoEditBaseFragment builds one
 * while setting up its photo pager. The screen reads or calls nothing of it, so no members are
 * kept here.
 */
public class PagerHelper {
}
