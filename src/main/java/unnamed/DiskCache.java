/*
 * Stores cache entries as files named key.index in one directory, with writes going first to
 * key.index.tmp. open makes sure the directory exists. edit returns an Editor whose commit closes
 * its streams, renames each temporary file over the committed one and then trims the directory.
 * get returns a Snapshot only when the key's index-0 file is present. Trimming deletes whole
 * entries, oldest modification time first, until the total size of all files is within maxSize.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Entries stored in a directory, one file per key and value index. After each commit the oldest
 * files are deleted until the directory holds at most maxSize bytes.
 */
public final class DiskCache {
    private final File directory;
    private final long maxSize;

    private DiskCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    public static DiskCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        // isDirectory is checked first, so mkdirs runs only when the path is not already a
        // directory. If the path is a regular file, mkdirs fails and open throws.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Cannot create " + directory);
        }
        return new DiskCache(directory, maxSize);
    }

    /**
     * Null when the key has no committed entry.
     */
    public synchronized Snapshot get(String key) {
        // Presence is judged by index 0 alone, so a key that has only other indexes committed
        // gives null.
        return new File(directory, key + ".0").exists() ? new Snapshot(key) : null;
    }

    public synchronized Editor edit(String key) {
        return new Editor(key);
    }

    private synchronized void trimToSize() {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        // Sorted by ascending lastModified, so the least recently written files are removed first.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long size = 0;
        // The total counts every file in the directory, temporary ones included.
        for (File file : files) {
            size += file.length();
        }
        // Example with maxSize 100: files a.0 (60 bytes, oldest), b.0 (50) and b.1 (20) total 130.
        // a.0 is deleted, size drops to 70, and the loop ends with b untouched.
        for (int i = 0; i < files.length && size > maxSize; i++) {
            // Files deleted earlier in this pass as part of an entry stay in the array, and this
            // check skips them.
            if (!files[i].exists()) {
                continue;
            }
            String name = files[i].getName();
            // Temporary files and names without a dot belong to no entry and are deleted on their
            // own.
            if (name.endsWith(".tmp") || name.indexOf('.') < 0) {
                size -= files[i].length();
                files[i].delete();
                continue;
            }
            // Delete every value file of the same entry together.
            String prefix = name.substring(0, name.lastIndexOf('.') + 1);
            for (File file : files) {
                String other = file.getName();
                // The lastIndexOf test keeps a key that extends this one out of the group. For
                // prefix "x.", file "x.0" matches, but "x.y.0" does not, because its last dot is
                // at 3, not 1.
                if (file.exists() && !other.endsWith(".tmp") && other.startsWith(prefix)
                        && other.lastIndexOf('.') == prefix.length() - 1) {
                    size -= file.length();
                    file.delete();
                }
            }
        }
    }

    public final class Snapshot {
        private final String key;

        Snapshot(String key) {
            this.key = key;
        }

        public InputStream getInputStream(int index) throws IOException {
            return new FileInputStream(new File(directory, key + "." + index));
        }
    }

    /**
     * Writes go to temporary files, which replace the entry's files only on commit.
     */
    public final class Editor {
        private final String key;
        private final List<OutputStream> streams = new ArrayList<>();
        private final List<Integer> indexes = new ArrayList<>();

        Editor(String key) {
            this.key = key;
        }

        public OutputStream newOutputStream(int index) throws IOException {
            // FileOutputStream creates or truncates only the temporary file, so the committed file
            // stays readable until commit.
            OutputStream stream = new FileOutputStream(new File(directory, key + "." + index + ".tmp"));
            streams.add(stream);
            indexes.add(index);
            return stream;
        }

        public void commit() throws IOException {
            // Streams are closed first so every written byte is in the file before it is renamed.
            for (OutputStream stream : streams) {
                stream.close();
            }
            for (int index : indexes) {
                File clean = new File(directory, key + "." + index);
                // The old file is removed first because renameTo can fail when the target exists.
                // If a rename still fails, the indexes handled before it are already replaced.
                clean.delete();
                if (!new File(directory, key + "." + index + ".tmp").renameTo(clean)) {
                    throw new IOException("Cannot commit " + clean);
                }
            }
            // The newly renamed files are among the most recently modified, so trimming removes
            // older entries before them.
            trimToSize();
        }
    }
}
