/*
 * Static helpers that read text from app assets or file paths, copy and delete files, ask a
 * content resolver for a document's size and display name, parse a numeric id from a Uri, and
 * write bytes into the app's external files directory. Each method opens and closes its own
 * streams or cursor, and the methods share no state. Caught failures are logged and turned into a
 * sentinel result (null, false, -1, 0 or an empty string) instead of being thrown.
 * deleteRecursively is the exception: it only logs. The text readers drop line breaks, so their
 * result is every line joined with nothing between them.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.belritec.util.Log;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtil {
    /**
     * 读取assets目录下的文件内容（各行直接拼接）
     */
    public static String readAssetAsString(Context context, String name) {
        BufferedReader bf = null;
        String inputString = null;
        try {
            bf = new BufferedReader(new InputStreamReader(
                    context.getAssets().open(name)));
            // The first line seeds the result, so an empty asset returns null rather than an empty
            // string. Each later line is appended without its line break, e.g. lines "ab" and "cd"
            // give "abcd".
            inputString = bf.readLine();
            String line = null;
            while ((line = bf.readLine()) != null) {
                inputString += line;
            }
        } catch (Exception e) {
            // A failure, such as a missing asset, is logged, and whatever was read so far is
            // returned, which is null if the open failed.
            Log.e("Error", e);
        } finally {
            // Closing the BufferedReader also closes the asset stream it wraps; a failure to close
            // is ignored.
            try {
                if (bf != null)
                    bf.close();
            } catch (IOException e) {
            }
        }
        return inputString;
    }

    /**
     * 读取指定路径的文件内容（各行直接拼接），文件不存在时返回null
     */
    public static String readFileAsString(String path) {
        BufferedReader bf = null;
        FileInputStream fip = null;
        String inputString = null;
        try {
            File file = new File(path);
            // A missing path returns null before any stream opens; the finally block still runs
            // but has nothing to close.
            if (!file.exists()) {
                return null;
            }
            fip = new FileInputStream(file);
            bf = new BufferedReader(new InputStreamReader(fip));
            // As in readAssetAsString, an empty file yields null and lines are joined without
            // separators.
            inputString = bf.readLine();
            String line = null;
            while ((line = bf.readLine()) != null) {
                inputString += line;
            }
        } catch (IOException e) {
            Log.e("Error", e);
        } finally {
            try {
                if (bf != null)
                    bf.close();
            } catch (IOException e) {
            }
            try {
                if (fip != null)
                    fip.close();
            } catch (IOException e) {
                Log.e("Error", e);
            }
        }
        return inputString;
    }

    public static boolean copyFile(String from, String to) {
        // Null or empty paths, or a missing source, give false without touching the destination.
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to)) {
            return false;
        }
        File fromFile = new File(from);
        File toFile = new File(to);
        if (!fromFile.exists()) {
            return false;
        }
        FileOutputStream ops = null;
        FileInputStream ips = null;
        try {
            toFile.createNewFile();
            ips = new FileInputStream(fromFile);
            // Opening the output stream truncates an existing destination, so its old content is
            // replaced, not appended to.
            ops = new FileOutputStream(toFile);
            byte[] bt = new byte[1024];
            int index;
            // read returns how many bytes it filled, e.g. a 2,500-byte source is copied as 1024,
            // 1024 and 452 bytes; -1 marks the end.
            while ((index = ips.read(bt)) != -1) {
                ops.write(bt, 0, index);
            }
            // The finally block closes both streams before this true reaches the caller; a failure
            // to close is only logged and does not change the result.
            return true;
        } catch (IOException e) {
            Log.e("Error", e);
            return false;
        } finally {
            try {
                if(null!=ips) {
                    ips.close();
                }
            } catch (IOException e) {
                Log.e("Error", e);
            }
            try {
                if(null != ops) {
                    ops.close();
                }
            } catch (IOException e) {
                Log.e("Error", e);

            }
        }
    }

    public static void deleteRecursively(final File fileOrDirectory, final boolean deleteSelf) {
        try {
            // listFiles gives null for a plain file or an unreadable directory, so the recursion
            // only descends into directories it can list.
            File[] contens = fileOrDirectory.listFiles();
            if (contens != null) {
                for (File f : contens) {
                    // Children are always removed, whatever deleteSelf says.
                    deleteRecursively(f, true);
                }
            }
            // The starting directory survives, emptied, when deleteSelf is false, but a plain file
            // passed in is deleted regardless.
            if (fileOrDirectory.isFile() || deleteSelf) {
                fileOrDirectory.delete();
            }
        } catch (Exception e) {
            // An exception stops the walk part-way and is only logged.
            Log.e("Error on clean up : " + fileOrDirectory, e);
        }
    }
    public static long getFileSizeFromUri(Uri uri, ContentResolver contentResolver) {
        // Stays -1 when the query returns no cursor or throws.
        long fileSize = -1;
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, null, null, null, null);
            if (cursor != null) {
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                cursor.moveToFirst();
                fileSize = cursor.getLong(sizeIndex);
            }
        } catch (Exception ex) {
            android.util.Log.e("getFileSizeFromUri:", ex.toString());
        } catch (Throwable ex) {
            // Errors that are not Exceptions also give -1; the finally block closes the cursor on
            // every path.
            return -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return fileSize;
    }
    public static String getFileNameFromUri(Uri uri, ContentResolver contentResolver) {
        String filename = "";
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.MediaColumns.DISPLAY_NAME};
            cursor = contentResolver.query(uri, projection, null, null, null);
            // Only the first row counts; a null cursor or an empty result leaves the empty string.
            if (cursor != null && cursor.moveToFirst()) {
                // Column 0 is DISPLAY_NAME because the projection asks for that one column only.
                filename = cursor.getString(0);
            }
        } catch (Exception ex) {
            android.util.Log.e("getFileNameFromUri:", ex.toString());
        } catch (Throwable ex) {
            return "";
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return filename;
    }
    /**
     * Get Image id from content:// Uri
     *
     * @return the id, or 0 if it cannot be parsed
     */
    public static long getIdFromUri(Uri imageUri) {
        try {
            // The id is the piece between the first and second colon of the last path segment,
            // e.g. "image:42" gives 42. No colon, a non-numeric piece or a null segment throws,
            // and the result is 0.
            return Long.valueOf(imageUri.getLastPathSegment().split(":")[1]);
        } catch (Exception e) {
            Log.e(e.toString());
            return 0;
        } catch (Throwable e) {
            return 0;
        }
    }
    /**
     * Writes file to external storage, in the app's external files directory
     *
     * @return Absolute Path, or an empty string if nothing was written
     */
    public static String writeExternalFile(final Context context, final String fileName, final byte[] bytes) {
        File file = new File(context.getExternalFilesDir(null), fileName);
        // The stream creates or truncates the file as it opens, and try-with-resources closes it
        // before the length check below.
        try (FileOutputStream writer = new FileOutputStream(file)) {
            file.createNewFile();
            writer.write(bytes);
        } catch (final IOException e) {
            e.printStackTrace();
            return "";
        } catch (final Throwable e) {
            // any other failure also gives an empty string
            return "";
        }
        // After a successful write the result depends on the file's length. Empty bytes
        // give "".
        return file.length() > 0 ? file.getAbsolutePath() : "";
    }
    public static String readAssetText(final Context context, final String fileName) {
        InputStream assetStream = null;
        InputStreamReader assetReader = null;
        BufferedReader bufferedReader = null;
        String data = null;
        AssetManager assetManager = context.getAssets();
        try {
            assetStream = assetManager.open(fileName,
                    AssetManager.ACCESS_BUFFER);
            assetReader = new InputStreamReader(assetStream);
            bufferedReader = new BufferedReader(assetReader);
            String line;
            // Unlike readAssetAsString, the builder starts empty, so an empty asset gives "" and
            // only a failure gives null.
            StringBuilder configData = new StringBuilder();
            while ((line = bufferedReader.readLine()) != null) {
                configData.append(line);
            }
            data = configData.toString();
        } catch (Throwable throwable) {
            // Any Throwable, including a missing asset, is logged and leaves data null.
            Log.e("acCommon readConfigFromAsset failed: " + throwable);
        }
        // Closed from the outer wrapper inward, each on its own, so one failed close does not skip
        // the rest.
        closeQuietly(bufferedReader);
        closeQuietly(assetReader);
        closeQuietly(assetStream);
        return data;
    }
    /**
     * Ignores null, and logs an IOException from close instead of rethrowing it.
     */
    private static void closeQuietly(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException throwable) {
                Log.e("acCommon readConfigFromAsset failed: " + throwable);
            }
        }
    }
}
