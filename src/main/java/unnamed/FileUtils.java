package unnamed;

import android.os.StatFs;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipFile;

/**
 * FileUtilities
 *
 */
public final class FileUtils {

    private FileUtils() {

    }

    /**
     * delete file
     *
     * @param path
     */
    public static void deleteFile(String path) {
        // Null and empty paths are ignored. Only regular files are deleted, and the result of
        // delete() is not reported.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        File f = new File(path);
        if (f.exists() && f.isFile()) {
            f.delete();
        }
    }

    /**
     * If the file exists
     *
     * @param filename file path
     * @return true: exists
     */
    public static boolean exists(String filename) {
        if (TextUtils.isEmpty(filename)) {
            return false;
        }

        return new File(filename).exists();
    }

    /**
     * Create full path directory
     *
     * @param filepath
     * @return true if the directories were created
     */
    public static boolean mkdirs(String filepath) {
        // Returns false if the directory already exists, as well as when creation fails.
        return new File(filepath).mkdirs();
    }

    /**
     * copy file
     *
     * @param oldFile
     * @param newFile
     * @return
     */
    public static boolean copyFile(File oldFile, File newFile) {
        // The source must be an existing regular file, and the target must not be a directory.
        if (!oldFile.exists() || !oldFile.isFile()) {
            return false;
        }

        if (newFile.isDirectory()) {
            return false;
        }

        // if target file exists, delete it.
        if (newFile.exists()) {
            // The old target is removed before copying starts, so a copy that fails part way
            // leaves no original target behind.
            newFile.delete();
        }

        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            byte[] buffer = new byte[2048];

            fileInputStream = new FileInputStream(oldFile);
            BufferedInputStream bis = new BufferedInputStream(fileInputStream);

            fileOutputStream = new FileOutputStream(newFile);
            BufferedOutputStream bos = new BufferedOutputStream(fileOutputStream);

            int len;
            // Copies in 2048-byte chunks until read() reports end of stream with -1.
            while ((len = bis.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }

            bis.close();
            bos.flush();
            bos.close();
            return true;

        }
        catch (IOException e1) {
            e1.printStackTrace();
        }
        finally {
            closeQuietly(fileInputStream);
            closeQuietly(fileOutputStream);
        }
        return false;

    }

    /**
     * copy file
     *
     * @param oldFilePath
     * @param newFilePath
     */
    public static boolean copyFile(String oldFilePath, String newFilePath) {
        return copyFile(new File(oldFilePath), new File(newFilePath));
    }

    /**
     * Get the first line contents
     *
     * @param fileName
     * @return
     */
    public static String readFirstLine(String fileName) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(fileName));
            String first = reader.readLine();
            reader.close();
            return first;
        }
        catch (Exception ignored) {
        }
        finally {
            if (reader != null) {
                try {
                    reader.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * Delete a folder under the name of path, including subfolders and files.
     *
     * @param path
     */
    public static void deleteDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            return;
        }

        // file
        if (dir.isFile()) {
            dir.delete();
            return;
        }

        // folder
        String[] file = dir.list();
        if (file == null) {
            return;
        }

        for (String s : file) {
            if (s == null) {
                continue;
            }

            // Adds a separator only when the path lacks a trailing one: "/a/" or "/a" with child
            // "b" both give "/a/b".
            String fpath;
            if (path.endsWith(File.separator)) {
                fpath = path + s;
            }
            else {
                fpath = path + File.separator + s;
            }

            File tmp = new File(fpath);
            if (tmp.isFile()) {
                tmp.delete();
            }
            if (tmp.isDirectory()) {
                // Subdirectories are emptied first, because delete() only removes a directory that
                // is already empty.
                deleteDir(fpath);
            }
        }

        // delete self
        dir.delete();
    }

    /**
     * Delete all files and subfolders under the folder, keeping the folder itself
     *
     * @param dirPath
     */
    public static void deleteContents(String dirPath) {
        File dirFile = new File(dirPath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return;
        }

        String[] files = dirFile.list();
        if (files == null) {
            return;
        }
        for (String file1 : files) {
            String fpath;
            if (dirPath.endsWith(File.separator)) {
                fpath = dirPath + file1;
            }
            else {
                fpath = dirPath + File.separator + file1;
            }

            File tmp = new File(fpath);
            if (tmp.isFile()) {
                tmp.delete();
            }
            if (tmp.isDirectory()) {
                deleteDir(fpath);
            }
        }
    }

    /**
     * Get path on the file size, Contains all subfolders on the file.
     *
     * @param path
     * @return
     */
    public static long calculateSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }

        File file = new File(path);
        if (!file.exists()) {
            return 0;
        }

        // A directory's own length() is included along with its children.
        long size = file.length();
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                return size;
            }

            for (File child : files) {
                try {
                    size += calculateSize(child.getAbsolutePath());
                }
                catch (StackOverflowError me) {
                    me.printStackTrace();
                    return 0;
                }
                catch (OutOfMemoryError me) {
                    me.printStackTrace();
                    return 0;
                }
            }
        }

        return size;
    }

    /**
     * Get a filename from the path
     *
     * @param path
     * @return filename
     */
    public static String getFileName(String path) {
        // Only one trailing slash is stripped; "/sdcard/App/data.txt" and "/sdcard/App/" give
        // "data.txt" and "App".
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }

        int index = path.lastIndexOf("/");
        if (index >= 0 && index < path.length() - 1) {
            path = path.substring(index + 1);
        }

        return path;
    }

    /**
     * Get Parent Path
     *
     * @param path file/folder absolute path
     * @return parent path
     */
    public static String getParentPath(String path) {
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }

        // "/a/b/" gives "/a", and "/a" gives "". A path with no slash gives null.
        String parent = null;
        int index = path.lastIndexOf("/");
        if (index >= 0) {
            parent = path.substring(0, index);
        }
        return parent;
    }

    /**
     * Gets the file name without extension
     *
     * @param path
     * @return file name without extension
     */
    public static String getFileNameWithoutExtension(String path) {
        String name = getFileName(path);

        if (name != null && name.length() > 0) {
            int index = name.lastIndexOf('.');
            // The index must be above 0, so a name starting with a dot, such as ".nomedia", is
            // kept whole. "data.tar.gz" gives "data.tar".
            if (index > 0) {
                name = name.substring(0, index);
            }
        }
        return name;
    }

    /**
     * get file extension name
     *
     * @param path
     * @return in UpperCase
     */
    public static String getFileExtension(String path) {
        int index = path.lastIndexOf(".");
        // Returns "" when there is no dot or the dot is the last character. "data.txt" gives
        // "TXT".
        if (index > path.lastIndexOf("/") && index < (path.length() - 1)) {
            return path.substring(index + 1).toUpperCase(Locale.getDefault());
        }

        return "";
    }

    /**
     * Rename the specified file
     *
     * @param originPath
     * @param dstPath
     * @return
     */
    public static boolean rename(String originPath, String dstPath) {
        File originFile = new File(originPath);
        File dstFile = new File(dstPath);
        // Returns false when the source is missing; otherwise it returns whatever renameTo()
        // reports.
        if (!originFile.exists()) {
            return false;
        }

        return originFile.renameTo(dstFile);
    }

    /**
     * get a file system available size
     *
     * @param path file path
     * @return available Size
     */
    @SuppressWarnings("deprecation")
    public static long getAvailableSize(String path) {
        try {
            if (!TextUtils.isEmpty(path)) {
                File base = new File(path);
                if (base.exists()) {
                    StatFs stat = new StatFs(path);

                    long nAvailableCount = stat.getAvailableBlocks();

                    // nAvailableCount is a long, so the int block size is widened before
                    // multiplying. 4096 × 1,000,000 = 4,096,000,000 fits, whereas int arithmetic
                    // would overflow.
                    return stat.getBlockSize() * nAvailableCount;
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Returns 0 for an empty or missing path and for any StatFs failure.
        return 0;
    }

    /**
     * get a file system total size
     *
     * @param path file path
     * @return total size
     */
    @SuppressWarnings("deprecation")
    public static long getTotalSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }

        try {
            if (!TextUtils.isEmpty(path)) {
                File base = new File(path);
                if (base.exists()) {
                    StatFs stat = new StatFs(path);

                    long nAvailableCount = stat.getBlockCount();
                    return stat.getBlockSize() * nAvailableCount;
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Check whether the directory is writable.
     */
    public static boolean isWritable(File file) {
        // True only if a probe directory can be both created and deleted inside the given
        // directory. A regular file fails at mkdir().
        if (file == null || !file.exists()) {
            return false;
        }

        // The time-based hidden name makes a clash with an existing entry unlikely.
        String WRITE_TEST_DIR = "." + System.currentTimeMillis();

        File f = new File(file, WRITE_TEST_DIR);
        boolean suc = f.mkdir();
        if (suc){
            suc = f.delete();
        }

        return suc;
    }


    /**
     * save file
     *
     * @param filePath eg:/sdcard/App/data.txt
     * @param content  the content
     * @param append   if false, always create a new one
     */
    public static void writeFile(String filePath, String content, boolean append) {
        FileWriter writer = null;

        try {
            File file = new File(filePath);

            // if file not exists, then create it
            if (!file.exists()) {
                // Missing parent directories and the file are created before opening. With append
                // false, existing content is replaced.
                file.getParentFile().mkdirs();
                file.createNewFile();
            }

            writer = new FileWriter(filePath, append);
            writer.write(content);
        }
        catch (IOException e) {
            // Failures are only printed and the method returns normally, so callers cannot tell
            // that a write failed.
            e.printStackTrace();
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
        finally {
            if (writer != null) {
                try {
                    writer.close();
                }
                catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Closes <code>closeable</code>, ignoring any checked exceptions. Does
     * nothing if <code>closeable</code> is null.
     *
     * @param closeable
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }

        try {
            closeable.close();
        }
        catch (IOException ignored) {
        }
    }

    /**
     * close file closeable。
     *
     * @param closeable {@link ZipFile}
     */
    public static void closeQuietly(ZipFile closeable) {
        if (closeable == null) {
            return;
        }

        try {
            closeable.close();
        }
        catch (IOException ignored) {
        }
    }
}
