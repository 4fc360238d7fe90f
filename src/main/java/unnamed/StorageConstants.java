/*
 * Shared constants for storage work: buffer sizes, HTTP codes, Android document-provider
 * authorities and SQL selection pieces.
 */
package unnamed;

/**
 * Storage 模块，常量
 */
public class StorageConstants {

    public static final int SIZE_200 = 200;
    public static final int SIZE_100 = 100;
    public static final int BUFFER_SIZE_2048 = 2048;
    public static final int BUFFER_SIZE_8192 = 8192;

    /**
     * HTTP 常量
     */
    public static final int CODE_400 = 400;
    public static final int CODE_500 = 500;
    public static final String HTTP_SCHEME = "http";

    /**
     * Storage Uri常量
     */
    public static final String URI_TMP = "uri_tmp";
    /**
     * The three authorities below are the platform's Downloads, external storage and media
     * document providers, matched against a document URI's authority.
     */
    public static final String DOWNLOADS_AUTHORITY = "com.android.providers.downloads.documents";
    public static final String EXTERNAL_STORAGE_AUTHORITY = "com.android.externalstorage.documents";
    public static final String MEDIA_AUTHORITY = "com.android.providers.media.documents";
    public static final String RAW_PREFIX = "raw:";
    public static final String PUBLIC_DOWNLOADS_URI = "content://downloads/public_downloads";

    /**
     * 读写常量
     */
    public static final int READ_BUFFER_SIZE = 4096;
    public static final int WRITE_BUFFER_SIZE = 4096;

    /**
     * 文件类型常量
     */
    public static final String ID_SELECTION = "_id=?";
    /**
     * Media store column holding a file's path.
     */
    public static final String DATA_COLUMN = "_data";
    public static final String IMAGE_TYPE = "image";
    public static final String AUDIO_TYPE = "audio";
    public static final String VIDEO_TYPE = "video";
    /**
     * Suffix for building a one-argument selection after a column name.
     */
    public static final String EQUALS_ARG = "= ?";
    public static final int TIMEOUT_600 = 600;
    public static final int TIMEOUT_300 = 300;
}
