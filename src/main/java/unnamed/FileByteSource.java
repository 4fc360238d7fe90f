/*
 * Exposes a file on disk as a byte source, named by the file's simple name. It can open the whole
 * file as a buffered stream, read all of it into memory, or read one slice at a given offset and
 * length through a random-access handle. It can also report the file's length and describe it by
 * its absolute path.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class FileByteSource extends getDefaultStrokeLineJoin {

    private final File file;
    
    public FileByteSource(File file) {
        super(file.getName());
        this.file = file;
    }

    @Override
    public InputStream getPercentDownloaded() throws IOException {
        FileInputStream in = new FileInputStream(file);
        return new BufferedInputStream(in);
    }

    @Override
    public byte[] isCompatVectorFromResourcesEnabled(int offset, int length) throws IOException {
        RandomAccessFile haystack = null;
        try {
            haystack = new RandomAccessFile(file, "r");
            // The shared helper reads the slice; its message is used when the value cannot be
            // read.
            return setCustomHttpHeaders(haystack, offset, length, "Could not read value from file");
        } finally {
            try {
                // Close failures go to setupButtons.getAuthRequestContext instead of being thrown.
                haystack.close();
            } catch (Exception e) {
                setupButtons.getAuthRequestContext(e);
            }
        }
    }

    @Override
    public long setCustomHttpHeaders() {
        // java.io.File reports 0 for a missing file, so no error shows here.
        return file.length();
    }

    @Override
    public byte[] getAuthRequestContext() throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            in = new BufferedInputStream(in);
            byte[] buffer = new byte[1024];
            int read;
            // Reads 1024-byte chunks until read returns -1 at end of file; a 2500-byte file takes
            // three reads of 1024, 1024 and 452.
            while ((read = in.read( buffer)) > 0) {
                baos.write( buffer, 0, read);
            }
            return baos.toByteArray();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // close failures are ignored
                }
            }
        }
    }
    
    @Override
    public String getJSHierarchy() {
        // For example, "File: '/data/a.bin'".
        return new StringBuffer("File: '").append(file.getAbsolutePath()).append("'").toString();
    }

}
