/*
 * Static byte and file I/O helpers built around a 4096-byte read loop: readFile opens a file and
 * drains it through readAll, and both writeFile overloads funnel into copy after creating the
 * target's parent directories. copyFile instead moves data between FileChannels. Failures while
 * closing are passed to ExceptionHandler.handle rather than thrown, so an exception from the work
 * itself is the one the caller sees.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public class IoUtils implements IoHelper {
    /**
     * Loads the whole file into memory, so the file's size bounds the array; the stream is closed
     * even when reading fails.
     */
    public static byte[] readFile(File file) throws IOException {
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            return readAll(inputStream);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    ExceptionHandler.handle(e);
                }
            }
        }
    }

    public static void writeFile(byte[] data, File file) throws IOException {
        InputStream inputStream = null;
        try {
            inputStream = new ByteArrayInputStream(data);
            writeFile(inputStream, file);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    ExceptionHandler.handle(e);
                }
            }
        }
    }

    public static void writeFile(InputStream inputStream, File file) throws IOException {
        OutputStream out = null;
        try {
            // getParentFile is null for a bare relative name, where no directories are needed; a
            // failing mkdirs is ignored and surfaces only if FileOutputStream cannot open the
            // file.
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            out = new FileOutputStream(file);
            // copy with close true also closes inputStream, so the caller's stream is finished
            // after this call.
            copy(inputStream, out);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    ExceptionHandler.handle(e);
                }
            }
        }
    }

    private IoUtils() {
    }

    public static void copy(InputStream src, OutputStream dest) throws IOException {
        copy(src, dest, true);
    }

    /**
     * With close false both streams stay open and dest gets only a flush through bos; with close
     * true, closing the buffered wrappers closes src and dest too.
     */
    public static void copy(InputStream src, OutputStream dest, boolean close) throws IOException {
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            bis = new BufferedInputStream(src);
            bos = new BufferedOutputStream(dest);
            byte[] data = new byte[4096];
            while (true) {
                int len = bis.read(data, 0, data.length);
                // read returns -1 at end of stream, and 0 cannot occur here because the buffer is
                // non-empty, so any non-positive value ends the loop.
                if (len > 0) {
                    // Written straight to dest; bos is only flushed and closed.
                    dest.write(data, 0, len);
                } else {
                    bos.flush();
                    return;
                }
            }
        } finally {
            if (close) {
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (IOException e) {
                        ExceptionHandler.handle(e);
                    }
                }
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        ExceptionHandler.handle(e);
                    }
                }
            }
        }
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream(4096);
            // The caller's stream is left open.
            BufferedInputStream bis = new BufferedInputStream(in);
            byte[] data = new byte[4096];
            while (true) {
                // Chunks of up to 4096 bytes accumulate until end of stream; a 10000-byte stream
                // may arrive as 4096, 4096 and 1808.
                int len = bis.read(data, 0, data.length);
                if (len > 0) {
                    bos.write(data, 0, len);
                } else {
                    bos.flush();
                    return bos.toByteArray();
                }
            }
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    ExceptionHandler.handle(e);
                }
            }
        }
    }

    public static final boolean copyFile(File source, File destination) throws IOException {
        FileChannel srcChannel = null;
        FileChannel dstChannel = null;
        try {
            srcChannel = new FileInputStream(source).getChannel();
            // FileOutputStream creates or truncates destination, so an empty source still yields
            // an empty destination and true.
            dstChannel = new FileOutputStream(destination).getChannel();
            long size = srcChannel.size();
            long position = 0;
            // Transfer in chunks of at most 16 MiB.
            while (position < size) {
                // transferTo may move fewer bytes than asked, so position advances by the actual
                // count; a 40 MiB file takes at least three calls (16, 16 and 8 MiB).
                position += srcChannel.transferTo(position, 16777216, dstChannel);
            }
            // Closing here on success means an error from close reaches the catch, which closes
            // again and rethrows.
            srcChannel.close();
            dstChannel.close();
            return true;
        } catch (Throwable e) {
            if (srcChannel != null) {
                try {
                    srcChannel.close();
                } catch (IOException e1) {
                    ExceptionHandler.handle(e1);
                }
            }
            if (dstChannel != null) {
                try {
                    dstChannel.close();
                } catch (IOException e1) {
                    ExceptionHandler.handle(e1);
                }
            }
            throw e;
        }
    }
}
