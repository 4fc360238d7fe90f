package unnamed;

/**
 * The type of a field the decompiled screen still declares: Sr2PhotoActivity builds one in its
 * constructor (the photo page loader). The screen reads or calls nothing of it, so no members are
 * kept here.
 */
public class PhotoLoader {
}
