/*
 * Stores and loads bitmaps in a disk cache keyed by a hash of each URL. The constructor opens a
 * DiskCache only when the chosen folder exists or can be created and has more than MAX_SIZE bytes
 * usable. Otherwise diskCache stays null, getBitmap always returns null and putBitmap does
 * nothing. Writes compress to JPEG and reads decode the file from its descriptor, both through
 * entry index VALUE_INDEX.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.belritec.util.Log;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 圖片磁碟快取
 */
public class BitmapCache {

    private static final String DIR_NAME = "SampleApp/Bitmap";//快取檔案夾路徑

    private static final int BUFFER_SIZE = 8 * 1024;// 8KB

    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes, used both as the limit passed to DiskCache.open and as
     * the free-space threshold.
     */
    private static final long MAX_SIZE = 50 * 1024 * 1024;// 最大快取大小 50M

    /**
     * Index of the value slot read in getBitmap and written in putBitmap; both must use the same
     * index for a stored image to be found.
     */
    private static final int VALUE_INDEX = 0;

    private DiskCache diskCache;

    public BitmapCache(Context mContext) {//建構函式
        if (mContext == null) {//傳入的context爲null,直接return
            return;
        }
        File cacheDir = getDiskCacheDir(mContext, DIR_NAME);//指定快取資料夾
        //快取目錄須存在或建立成功，且可用空間大於最大快取
        if ((cacheDir.exists() || cacheDir.mkdirs()) && getUsableSpace(cacheDir) > MAX_SIZE) {
            try {//開啟磁碟快取
                this.diskCache = DiskCache.open(cacheDir, 1, 1, MAX_SIZE);
            } catch (IOException e) {
                Log.e("Error", e);
            }
        }
    }

    /**
     * 從快取中取得圖片
     */
    public Bitmap getBitmap(String url) {
        if (diskCache == null) {
            return null;
        }
        if (url == null) {
            return null;
        }
        // putBitmap hashes the same way, so one URL string always maps to one entry.
        String key = DiskCacheUtil.hashKeyForDisk(url);
        try {
            DiskCache.Snapshot snapShot = diskCache.get(key);
            if (snapShot != null) {
                // The cast is needed because getFD is a FileInputStream method.
                FileInputStream fileInputStream = (FileInputStream) snapShot.getInputStream(VALUE_INDEX);
                try {
                    FileDescriptor fileDescriptor = fileInputStream.getFD();
                    //把輸入流decode爲一張圖片
                    return BitmapFactory.decodeFileDescriptor(fileDescriptor);
                } finally {
                    fileInputStream.close();
                }
            }
        } catch (OutOfMemoryError outOfMemoryError) {
            Log.e("Error", outOfMemoryError);
        } catch (IOException e) {
            Log.e("Error", e);
        }
        return null;
    }

    /**
     * 將一張圖片儲存到快取空間中
     * @param url 圖片的鍵值
     * @param bitmap 要儲存的圖片
     */
    public void putBitmap(String url, Bitmap bitmap) {
        if (diskCache == null) {
            return;
        }
        if (bitmap == null) {
            return;
        }
        if (url == null) {
            return;
        }
        String key = DiskCacheUtil.hashKeyForDisk(url);
        try {
            DiskCache.Editor edit = diskCache.edit(key);
            if (edit != null) {
                OutputStream outputStream = edit.newOutputStream(VALUE_INDEX);
                // Quality 50 is lossy, so a later read returns the re-encoded image, not the
                // original pixels.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream); //以JPEG品質50壓縮寫入
                edit.commit();//提交寫入
            }
        } catch (IOException e) {
            Log.e("Error", e);
        }
    }

    private File getDiskCacheDir(Context context, String uniqueName) {//返回一個File物件，表示標誌符（uniqueName）的快取資料夾路徑
        String cachePath;
        // Example: storage mounted but getExternalCacheDir null falls back to the internal cache,
        // giving that path plus SampleApp/Bitmap.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//SDCard已掛載
            if (context.getExternalCacheDir() == null) {
                cachePath = context.getCacheDir().getPath();//獲取內部快取目錄
            } else {
                cachePath = context.getExternalCacheDir().getPath();//獲取外部快取目錄
            }
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return new File(cachePath + File.separator + uniqueName);
    }

    private long getUsableSpace(File path)//獲取剩餘的空間
    {
        return path.getUsableSpace();
    }
}
