package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileHelper {
    /**
     * Builds a path under the external files directory from the given parts,
     * each ending with a separator, and makes sure it exists as a directory.
     *
     * @return the directory, or null if no parts were given
     */
    public static File resolveDirectory(Context context, String... dics) {
        // A null element inside dics throws on endsWith. An empty array is not null and yields the
        // external files directory itself.
        if (dics == null) {
            return null;
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (String dic : dics) {
            // A trailing separator is added only where it is missing. For example, ("a", "b/")
            // gives "a/b/".
            if (dic.endsWith(File.separator)) {
                stringBuilder.append(dic);
            } else {
                stringBuilder.append(dic);
                stringBuilder.append(File.separator);
            }
        }
        String path = stringBuilder.toString();
        // A leading separator is not doubled: "/a/" and "a/" both resolve under the external files
        // directory.
        if (path.startsWith(File.separator)) {
            return ensureDirectory(context.getExternalFilesDir(null) + (stringBuilder.toString()));
        } else {
            return ensureDirectory(context.getExternalFilesDir(null) + File.separator + (stringBuilder.toString()));
        }
    }

    /**
     * Makes sure the path is a directory: a file at that path is deleted
     * and missing directories are created.
     *
     * @return the directory
     */
    public static File ensureDirectory(String dir) {
        File fileNoteDir = new File(dir);
        if (fileNoteDir.exists() && fileNoteDir.isFile()) {
            // A plain file at the path is removed so the directory can be created there.
            fileNoteDir.delete();
        }
        // The result of mkdirs() is not checked. The returned File may still not be a directory.
        fileNoteDir.mkdirs();
        return fileNoteDir;
    }

    public static boolean copyUriToFile(Context context, Uri uri, File srcFile) throws FileNotFoundException {
        if (uri == null) {
            return false;
        } else {
            // FileNotFoundException from opening the uri or the target file goes to the caller.
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                return false;
            } else {
                OutputStream outputStream;
                try {
                    outputStream = new FileOutputStream(srcFile);
                } catch (FileNotFoundException e) {
                    closeQuietly(inputStream);
                    throw e;
                }
                // copy() closes both streams.
                return copy(inputStream, outputStream);
            }
        }
    }

    /**
     * This method will copy the data from inputStream to the outputStream, but will also close both of these streams.
     *
     * @return true if the data was copied successfully, false otherwise.
     */
    public static boolean copy(InputStream inputStream, OutputStream outputStream) {
        byte[] buf = new byte[8192];
        try {
            int c;
            // read() returns -1 at end of stream. Each chunk writes only the c bytes actually
            // read, up to 8192.
            while ((c = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, c);
            }
            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // This runs on success and on failure, so both streams end up closed either way.
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }

        return true;
    }

    /**
     * Makes sure dir exists as a directory; with clear set, the files already in it are deleted
     * first.
     *
     * @return whether dir is a directory afterwards
     */
    public static boolean prepareDirectory(File dir, boolean clear) {
        if (clear && dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
        }
        return ensureDirectory(dir.getPath()).isDirectory();
    }

    /**
     * Reads an asset as UTF-8 text.
     *
     * @return the text, or an empty string when the asset is missing or unreadable
     */
    public static String readAsset(Context context, String path) {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(path);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            return outputStream.toString("UTF-8");
        } catch (IOException e) {
            return "";
        } finally {
            closeQuietly(inputStream);
        }
    }

    /**
     * A null argument is ignored, and exceptions from close() are printed instead of thrown.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
