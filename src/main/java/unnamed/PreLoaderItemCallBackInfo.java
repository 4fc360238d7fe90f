/*
 * Static helpers for files and text: creating directories, checking whether a path holds data,
 * copying an Android asset to a file path, reading a whole file as UTF-8 text, and formatting
 * milliseconds as a clock string. The copy and read helpers close their streams through
 * closeQuietly on every exit. On IOException they return false or null, and any other Throwable is
 * rethrown after closing.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.util.Formatter;
import java.util.Locale;

public class PreLoaderItemCallBackInfo {
    /**
     * Shared by every formatTime call, because the formatter writes into this builder. The builder
     * is cleared at the start of each call, so a new call replaces the text of the last one.
     */
    private static StringBuilder builder = new StringBuilder();
    private static Formatter formatter = new Formatter(builder, Locale.getDefault());


    /**
     * Returns true only when the directory did not exist and mkdirs created it. An existing
     * directory, an empty path or a failed mkdirs all give false.
     */
    public static boolean createDirectory(String dirPath) {
        if (dirPath.isEmpty()) {
            return false;
        }
        File file = new File(dirPath);
        if (!file.exists() && file.mkdirs()) {
            return true;
        }
        return false;
    }

    public static boolean isExistingFile(String filePath) {
        File file = new File(filePath);
        // A directory or a zero-length file counts as not existing.
        return file.exists() && file.isFile() && file.length() > 0;
    }

    public static boolean copyAsset(Context context, String srcAssetPath, String dstPathName) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getAssets().open(srcAssetPath);
            File file = new File(dstPathName);
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            out = new FileOutputStream(file);
            // Copies in 1 KB chunks. A read result of -1 marks the end; both streams are then
            // closed and true is returned.
            byte[] buf = new byte[1024];
            while (true) {
                int len = in.read(buf);
                if (len == -1) {
                    if (in != null) {
                        closeQuietly(in);
                    }
                    closeQuietly(out);
                    return true;
                }
                out.write(buf, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (in != null) {
                closeQuietly(in);
            }
            if (out != null) {
                closeQuietly(out);
            }
            return false;
        } catch (Throwable throwable) {
            if (in != null) {
                closeQuietly(in);
            }
            if (out != null) {
                closeQuietly(out);
            }
            // Throwables other than IOException are not swallowed: both streams are closed first,
            // then the caller receives the throwable.
            throw throwable;
        }
    }

    public static String formatTime(int ms) {
        // Example: 3723000 ms gives 3723 whole seconds, so hour 1, min 2, second 3 and the result
        // "1:02:03". With 65000 ms there are no hours, so the result is "01:05". Hours are not
        // wrapped at 24.
        int sencond = (int) Math.floor(ms / 1000.0);
        int second = sencond % 60;
        int min = (sencond / 60) % 60;
        int hour = sencond / 3600;
        builder.setLength(0);
        if (hour > 0) {
            return formatter.format("%d:%02d:%02d", Integer.valueOf(hour), Integer.valueOf(min), Integer.valueOf(second)).toString();
        }
        return formatter.format("%02d:%02d", Integer.valueOf(min), Integer.valueOf(second)).toString();
    }

    public static String readFile(String filepath) {
        Reader in = null;
        Reader reader = null;
        try {
            File file = new File(filepath);
            in = new FileReader(file);
            // Reads one character at a time until -1 and appends each. An IOException returns null
            // rather than partial text.
            reader = new InputStreamReader(new FileInputStream(file), "utf-8");
            StringBuffer sb = new StringBuffer();
            while (true) {
                int c = reader.read();
                if (c == -1) {
                    String content = sb.toString();
                    if (in != null) {
                        closeQuietly(in);
                    }
                    if (reader == null) {
                        return content;
                    }
                    closeQuietly(reader);
                    return content;
                }
                sb.append((char) c);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (in != null) {
                closeQuietly(in);
            }
            if (reader != null) {
                closeQuietly(reader);
            }
            return null;
        } catch (Throwable throwable) {
            if (in != null) {
                closeQuietly(in);
            }
            if (reader != null) {
                closeQuietly(reader);
            }
            throw throwable;
        }
    }

    public static boolean isNonEmptyFile(String filepath) {
        // Unlike isExistingFile, this does not check isFile.
        if (TextUtils.isEmpty(filepath)) {
            return false;
        }
        File file = new File(filepath);
        return file.exists() && file.length() > 0;
    }


    /**
     * Null is ignored, and an exception from close is printed and not rethrown, so cleanup paths
     * need no extra handling.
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
