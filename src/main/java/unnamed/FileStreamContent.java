/*
 * Content source that reads an input stream through a content processor, either on its own or
 * merged with bytes already produced.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class FileStreamContent extends ContentSource {
    private final InputStream stream;

    public FileStreamContent(InputStream inputStream) {
        this.stream = inputStream;
    }

    @Override // unnamed.ContentSource
    protected byte[] process(ContentProcessor processor, byte[] input) {
        byte[] processed = ContentProcessors.processStream(processor, this.stream);
        // A null input means there is nothing earlier to merge, so the stream's result is returned
        // alone.
        return input != null ? ContentProcessors.combine(processor, input, processed) : processed;
    }

    public FileStreamContent(File file) throws FileNotFoundException {
        // Directories are refused before any stream is opened.
        if (file.isDirectory()) {
            throw new IllegalArgumentException("directory not allowed");
        }
        this.stream = new FileInputStream(file);
    }
}
