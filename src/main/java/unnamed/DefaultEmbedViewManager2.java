/*
 * Turns each response of an SsMediaSource into stream entries and collects them in a StreamSet.
 * createStreams walks the responses by index and hands each to addStream, which picks an entry
 * type from the class of the body. For multi-part bodies, MultiStreamCollector adds entries
 * straight into the same list. The nested StreamSource classes pair a RawStream with a ByteSink,
 * and RecordingSource also writes every byte the caller reads into a FileSource.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.cms.CMSException;

class DefaultEmbedViewManager2 {
    /**
     * A body of any other class, or a gzip body whose content type GzipSupport rejects, adds
     * nothing, so the list can end up shorter than the number of responses.
     */
    private static void addStream(List list, ResponseHolder responseHolder, TagHolder tagHolder, StreamSource listener, ResourcePath resourcePath) {
        StreamEntry tagged;
        Body body = responseHolder.getBody();
        if (body instanceof FileBody) {
            tagged = new FileStreamSource((FileBody) body, tagHolder, listener, resourcePath);
        } else if (body instanceof GzipBody) {
            GzipBody unwrap = GzipBody.unwrap(body);
            if (!GzipSupport.scheduleImpl.isGzipped(unwrap.getContentType())) {
                return;
            }
            tagged = new GzipStreamSource(GzipDecoder.decode(unwrap.isCompatVectorFromResourcesEnabled()), tagHolder, listener, resourcePath);
        } else if (body instanceof ByteArrayBody) {
            tagged = new ByteArrayStreamSource((ByteArrayBody) body, tagHolder, listener, resourcePath);
        } else if (body instanceof MultiBody) {
            // MultiStreamCollector adds its own entries to the list, so the single add at the end
            // of the method is skipped here.
            MultiStreamCollector.collect(list, (MultiBody) body, tagHolder, listener, resourcePath);
            return;
        } else if (!(body instanceof StringBody)) {
            return;
        } else {
            tagged = new StringStreamSource((StringBody) body, tagHolder, listener, resourcePath);
        }
        list.add(tagged);
    }

    static StreamSet createStreams(SsMediaSource ssMediaSource, TagHolder tagHolder, StreamSource listener, ResourcePath resourcePath) {
        ArrayList<StreamEntry> arrayList = new ArrayList<>();
        // Indices run from 0 up to the count from getAuthRequestContext; for example, a count of 3
        // reads responses 0, 1 and 2.
        for (int i = 0; i != ssMediaSource.getAuthRequestContext(); i++) {
            addStream(arrayList, ResponseHolder.from(ssMediaSource.setCustomHttpHeaders(i)), tagHolder, listener, resourcePath);
        }
        return new StreamSet(arrayList);
    }

    static StreamSet createStreams(SsMediaSource ssMediaSource, TagHolder tagHolder, StreamSource listener) {
        // Same as the four-argument form, but with a null resource path.
        return createStreams(ssMediaSource, tagHolder, listener, null);
    }

    /**
     * Serves the RawStream's input as it is and hands out the ByteSink given at construction.
     */
    static class BufferedSource implements StreamSource {
        @Override
        public InputStream openStream() throws IOException, CMSException {
            return this.raw.isCompatVectorFromResourcesEnabled();
        }

        private TagHolder tagHolder;

        private final ByteSink sink;

        BufferedSource(TagHolder tagHolder, ByteSink byteSink, RawStream rawStream) {
            this.tagHolder = tagHolder;
            this.sink = byteSink;
            this.raw = rawStream;
        }

        private RawStream raw;

        @Override
        public ByteSink getOutput() {
            return this.sink;
        }
    }

    /**
     * Does the same as BufferedSource: it returns the raw stream as it is, plus the given sink.
     */
    static class ByteArraySource implements StreamSource {
        private TagHolder tagHolder;

        private final ByteSink sink;

        ByteArraySource(TagHolder tagHolder, ByteSink byteSink, RawStream rawStream) {
            this.tagHolder = tagHolder;
            this.sink = byteSink;
            this.raw = rawStream;
        }

        private RawStream raw;

        @Override
        public InputStream openStream() throws IOException, CMSException {
            return this.raw.isCompatVectorFromResourcesEnabled();
        }

        @Override
        public ByteSink getOutput() {
            return this.sink;
        }
    }

    /**
     * Works like the other sources, but each read also passes the bytes to the FileSource's output
     * stream as the caller consumes the stream.
     */
    static class RecordingSource implements StreamSource {
        private FileSource source;

        @Override
        public InputStream openStream() throws IOException, CMSException {
            // Copies every byte read from the raw stream into the source's output
            return new FilterInputStream(this.raw.isCompatVectorFromResourcesEnabled()) {
                @Override
                public int read(byte[] bArr, int i, int i2) throws IOException {
                    int read = in.read(bArr, i, i2);
                    // Only the count actually read is written, starting at the caller's offset, so
                    // a short read passes on just those bytes, and -1 at end of stream writes
                    // nothing.
                    if (read >= 0) {
                        source.getOutputStream().write(bArr, i, read);
                    }
                    return read;
                }

                @Override
                public int read() throws IOException {
                    int read = in.read();
                    // read() yields 0 to 255 for a byte and -1 at the end, so only real bytes
                    // reach the output.
                    if (read >= 0) {
                        source.getOutputStream().write(read);
                    }
                    return read;
                }
            };
        }

        public RecordingSource(FileSource fileSource, ByteSink byteSink, RawStream rawStream) {
            this.source = fileSource;
            this.sink = byteSink;
            this.raw = rawStream;
        }

        private final ByteSink sink;

        private RawStream raw;

        /**
         * Gives back the byte array held by the same FileSource that openStream's reads write
         * into.
         */
        public byte[] isCompatVectorFromResourcesEnabled() {
            return this.source.getJSHierarchy();
        }

        @Override
        public ByteSink getOutput() {
            return this.sink;
        }
    }
}
