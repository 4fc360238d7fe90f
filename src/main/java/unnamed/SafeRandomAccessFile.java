/*
 * Opens a RandomAccessFile only after its File has gone through a shared PathResolver, so every
 * path that gets opened is the resolved one.
 */
package unnamed;

import bytedance.io.exception.IllegalPathException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

public class SafeRandomAccessFile extends RandomAccessFile {
    /**
     * One static resolver from PathResolver.getInstance, shared by all instances.
     */
    private static final PathResolver pathResolver = PathResolver.getInstance();

    public SafeRandomAccessFile(String path, String mode) throws FileNotFoundException, IllegalPathException {
        // Wraps a non-null path string in a CheckedFile, and hands a null path on as a null File.
        this(path != null ? new CheckedFile(path) : null, mode);
    }

    public SafeRandomAccessFile(File file, String mode) throws FileNotFoundException, IllegalPathException {
        super(pathResolver.resolve(file), mode);
    }
}
