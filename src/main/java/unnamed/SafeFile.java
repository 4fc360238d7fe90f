/*
 * Each constructor sends its arguments through the shared PathValidator before File is built, so a
 * rejected path throws IllegalPathException and no instance is created. The navigation overrides
 * wrap derived paths in new SafeFile instances, which validates them again. When that fails they
 * log the error and return null, leave a null slot, or skip the entry instead of throwing, because
 * the inherited File signatures do not declare the exception.
 */
package unnamed;

import bytedance.io.exception.IllegalPathException;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.net.URI;
import java.util.ArrayList;

/**
 * A {@link File} whose paths are checked by {@link PathValidator} when it is created.
 * Files derived from it (parent, absolute file, listed children) are of this type as well.
 */
public class SafeFile extends File {

    /**
     * Static so the constructors can use it inside the super(...) call, where instance fields do
     * not exist yet.
     */
    private static final PathValidator fileSystem = PathValidator.getInstance();

    @Override
    public File getAbsoluteFile() {
        return absoluteSafeFile();
    }

    @Override
    public File getParentFile() {
        return parentSafeFile();
    }

    @Override
    public File[] listFiles() {
        return listSafeFiles();
    }

    @Override
    public File[] listFiles(FileFilter filter) {
        return listSafeFiles(filter);
    }

    @Override
    public File[] listFiles(FilenameFilter filter) {
        return listSafeFiles(filter);
    }

    public SafeFile(String path) throws IllegalPathException {
        super(fileSystem.checkPath(path));
    }

    public SafeFile(String parent, String child) throws IllegalPathException {
        super(fileSystem.checkPath(parent, child));
    }

    public SafeFile(File parent, String child) throws IllegalPathException {
        super(fileSystem.checkChildPath(parent, child));
    }

    public SafeFile(URI uri) throws IllegalPathException {
        super(fileSystem.checkPath(uri));
    }

    @Override
    public String getParent() {
        String parent = super.getParent();
        // super.getParent() gives null when the path has no parent segment, such as "a" or a root.
        if (parent == null) {
            return null;
        }
        try {
            // The parent string is validated again before it is returned; on rejection the error
            // is logged and null is returned, the same result as having no parent.
            return new SafeFile(parent).getPath();
        } catch (IllegalPathException e) {
            LogUtils.error(e.toString());
            return null;
        }
    }

    public SafeFile parentSafeFile() {
        String parent = super.getParent();
        if (parent == null) {
            return null;
        }
        try {
            return new SafeFile(parent);
        } catch (IllegalPathException e) {
            LogUtils.error(e.toString());
            return null;
        }
    }

    public SafeFile absoluteSafeFile() {
        // getAbsolutePath resolves a relative path against the current working directory, so the
        // resulting path has to be checked again.
        String absolutePath = getAbsolutePath();
        try {
            return new SafeFile(absolutePath);
        } catch (IllegalPathException e) {
            LogUtils.error(e.toString());
            return null;
        }
    }

    public SafeFile[] listSafeFiles() {
        String[] names = list();
        // list() returns null when this is not a directory or on an I/O error, and that null is
        // passed through.
        if (names == null) return null;
        int len = names.length;
        SafeFile[] files = new SafeFile[len];
        for (int i = 0; i < len; i++) {
            try {
                // A rejected child leaves its slot null, so the array has the length of list() but
                // may contain null entries.
                files[i] = new SafeFile(getPath(), names[i]);
            } catch (IllegalPathException e) {
                LogUtils.error(e.toString());
            }
        }
        return files;
    }

    public SafeFile[] listSafeFiles(FilenameFilter filter) {
        String[] names = list();
        if (names == null) return null;
        ArrayList<SafeFile> v = new ArrayList<>();
        for (int i = 0, len = names.length; i < len; i++) {
            // The name filter runs on the raw name before validation, so an accepted name that
            // fails validation is only logged and left out.
            if ((filter == null) || filter.accept(this, names[i])) {
                try {
                    v.add(new SafeFile(getPath(), names[i]));
                } catch (IllegalPathException e) {
                    LogUtils.error(e.toString());
                }
            }
        }
        return v.toArray(new SafeFile[v.size()]);
    }

    public SafeFile[] listSafeFiles(FileFilter filter) {
        String[] names = list();
        if (names == null) return null;
        ArrayList<SafeFile> v = new ArrayList<>();
        for (int i = 0, len = names.length; i < len; i++) {
            SafeFile safeFile = null;
            try {
                // Validation comes first here because FileFilter needs a File; a rejected entry is
                // skipped before the filter sees it.
                safeFile = new SafeFile(getPath(), names[i]);
            } catch (IllegalPathException e) {
                LogUtils.error(e.toString());
                continue;
            }
            if ((filter == null) || filter.accept(safeFile)) {
                v.add(safeFile);
            }
        }
        return v.toArray(new SafeFile[v.size()]);
    }
}
