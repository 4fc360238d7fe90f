/*
 * Opens a character stream as FileReader does, but every String or File argument first goes
 * through the shared PathGuard instance, and the value checkPath or checkFile returns is what gets
 * opened.
 */
package unnamed;

import bytedance.io.exception.IllegalPathException;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileReader;

// FileReader whose path or file is passed through PathGuard before opening.
public class SafeFileReader extends FileReader {
    private static final PathGuard PATH_RESOLVER = PathGuard.getInstance();

    public SafeFileReader(String str) throws FileNotFoundException, IllegalPathException {
        super(PATH_RESOLVER.checkPath(str));
    }

    public SafeFileReader(File file) throws FileNotFoundException, IllegalPathException {
        super(PATH_RESOLVER.checkFile(file));
    }


    /**
     * An already-open descriptor goes straight to FileReader with no PathGuard call.
     */
    public SafeFileReader(FileDescriptor fileDescriptor) {
        super(fileDescriptor);
    }
}
