package unnamed;

import bytedance.io.exception.IllegalPathException;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;

/**
 * A file input stream that passes the file through {@link PathResolver} before opening it.
 */
public class SafeFileInputStream extends java.io.FileInputStream {
    /**
     * Shared by all instances; every path- or File-based stream is opened through this one
     * resolver.
     */
    private static final PathResolver pathResolver = PathResolver.getInstance();

    /**
     * Creates a new {@code SafeFileInputStream} for the file named by the path name {@code path}.
     *
     * @param path the file path string
     * @throws FileNotFoundException   if the file does not exist, is a
     *                                 directory rather than a regular file, or for some other
     *                                 reason cannot be opened for reading.
     * @throws IllegalPathException    if the path is rejected
     * @throws SecurityException       if read access to the file is denied
     */
    public SafeFileInputStream(String path) throws FileNotFoundException, IllegalPathException{
        // A null path is passed on as a null File instead of failing here, so the File constructor
        // and the resolver decide how null is handled.
        this(path != null ? new SafeFile(path) : null);
    }

    /**
     * Creates a new {@code SafeFileInputStream} for the given {@code file}.
     *
     * @param file the file to be opened for reading characters from.
     * @throws FileNotFoundException   if the file does not exist, is a
     *                                 directory rather than a regular file, or for some other
     *                                 reason cannot be opened for reading.
     * @throws IllegalPathException    if the path is rejected
     * @throws SecurityException       if read access to the file is denied
     */
    public SafeFileInputStream(File file) throws FileNotFoundException, IllegalPathException{
        // The stream opens whatever resolve returns, not the given File. resolve runs before the
        // superclass constructor, so a rejected path throws IllegalPathException before any file
        // is opened.
        super(pathResolver.resolve(file));
    }

    /**
     * Creates a new {@code SafeFileInputStream} reading from the file descriptor {@code fd}.
     *
     * @param fd the fd to be opened for reading characters from.
     * @throws SecurityException       if read access to the file is denied
     */
    public SafeFileInputStream(FileDescriptor fd){
        // Descriptor-based streams do not go through the resolver.
        super(fd);
    }

}
