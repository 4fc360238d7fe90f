/*
 * Wraps one origin of GIF data behind createHandle, which each nested subclass implements by
 * building a GifInfoHandle from what its constructor stored. openHandle calls createHandle and
 * then applies the sample size and opacity from the given options to the new handle.
 * createDrawable goes through openHandle and wraps the configured handle in an
 * AnimatedGifDrawable, together with the previous drawable, the executor and the start flag. Any
 * IOException from opening the data propagates out of both methods.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import pl.droidsonroids.gif.GifIOException;
import pl.droidsonroids.gif.GifInfoHandle;

/**
 * Source of GIF data from which an {@link AnimatedGifDrawable} is created.
 */
public abstract class GifSource {

    /**
     * The private constructor means only the classes nested here can extend GifSource.
     */
    private GifSource() {

    }

    /**
     * Each call builds a fresh handle from the stored origin, so calling it again opens the data
     * again.
     */
    abstract GifInfoHandle createHandle() throws IOException;

    final GifInfoHandle openHandle(GifDecodeOptions options) throws IOException {
        GifInfoHandle h = createHandle();
        // The handle is configured here, before any drawable sees it, so decoding uses the
        // requested sampleSize and isOpaque values.
        h.getJSHierarchy(options.sampleSize, options.isOpaque);
        return h;
    }

    /**
     * Routes through openHandle so that the options are already applied when the drawable receives
     * the handle.
     */
    final AnimatedGifDrawable createDrawable(AnimatedGifDrawable oldDrawable, ScheduledThreadPoolExecutor executor, boolean start, GifDecodeOptions options) throws IOException {
        GifInfoHandle h = openHandle(options);
        return new AnimatedGifDrawable(h, oldDrawable, executor, start);
    }

    /**
     * Data Source backed by byte array
     */
    public static final class ByteArraySource extends GifSource {
        /**
         * The array reference is kept as passed, so later changes to it by the caller are seen
         * when a handle is created.
         */
        private final byte[] bytes;

        public ByteArraySource(final byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        GifInfoHandle createHandle() throws GifIOException {
            return new GifInfoHandle(bytes);
        }
    }

    /**
     * Data Source backed by file path
     */
    public static final class PathSource extends GifSource {
        private final String path;

        public PathSource(final File file) {
            // Only the path string is kept, taken once at construction; a null file fails here
            // with a NullPointerException.
            this.path = file.getPath();
        }

        public PathSource(final String filePath) {
            this.path = filePath;
        }

        @Override
        GifInfoHandle createHandle() throws GifIOException {
            return new GifInfoHandle(path);
        }
    }

    /**
     * Data Source backed by {@link InputStream}
     */
    public static final class StreamSource extends GifSource {
        /**
         * The same stream object is handed to every handle this source creates.
         */
        private final InputStream stream;

        public StreamSource(final InputStream stream) {
            this.stream = stream;
        }

        @Override
        GifInfoHandle createHandle() throws IOException {
            return new GifInfoHandle(stream);
        }
    }

    /**
     * Data Source backed by {@link AssetManager}
     */
    public static final class AssetSource extends GifSource {
        private final AssetManager assets;
        private final String assetName;

        public AssetSource(final AssetManager assets, final String assetName) {
            this.assets = assets;
            this.assetName = assetName;
        }

        @Override
        GifInfoHandle createHandle() throws IOException {
            // A new asset descriptor is opened on each createHandle call, and failures from openFd
            // propagate as IOException.
            return new GifInfoHandle(assets.openFd(assetName));
        }
    }

    /**
     * Data Source backed by Android raw resources
     */
    public static class ResourceSource extends GifSource {
        private final Resources resources;
        private final int resId;

        public ResourceSource(final Resources resources, final int resId) {
            this.resources = resources;
            this.resId = resId;
        }

        @Override
        GifInfoHandle createHandle() throws IOException {
            // The raw resource is opened as a descriptor on each call, by the id given at
            // construction.
            return new GifInfoHandle(resources.openRawResourceFd(resId));
        }
    }

    /**
     * Data Source backed by {@link ContentResolver} and {@link Uri}
     */
    public static final class UriSource extends GifSource {
        private final ContentResolver resolver;
        private final Uri uri;

        public UriSource(final ContentResolver resolver, final Uri uri) {
            this.resolver = resolver;
            this.uri = uri;
        }

        @Override
        GifInfoHandle createHandle() throws IOException {
            // Unlike the other sources, this one uses the static openUri factory rather than a
            // constructor, passing both the resolver and the Uri.
            return GifInfoHandle.openUri(resolver, uri);
        }
    }


    /**
     * Data Source backed by {@link AssetFileDescriptor}
     */
    public static class AssetFileDescriptorSource extends GifSource {
        private final AssetFileDescriptor descriptor;

        public AssetFileDescriptorSource(final AssetFileDescriptor descriptor) {
            this.descriptor = descriptor;
        }

        @Override
        GifInfoHandle createHandle() throws IOException {
            // The same stored descriptor is passed to every handle created from this source.
            return new GifInfoHandle(descriptor);
        }
    }

    /**
     * Data Source backed by file descriptor
     */
    public static final class FileDescriptorSource extends GifSource {
        private final FileDescriptor fd;

        public FileDescriptorSource(final FileDescriptor fd) {
            this.fd = fd;
        }

        @Override
        GifInfoHandle createHandle() throws IOException {
            // Passes the raw descriptor straight to the handle constructor.
            return new GifInfoHandle(fd);
        }
    }

    /**
     * Data Source backed by a byte buffer
     */
    public static final class ByteBufferSource extends GifSource {
        private final ByteBuffer buffer;

        public ByteBufferSource(final ByteBuffer buffer) {
            this.buffer = buffer;
        }

        @Override
        GifInfoHandle createHandle() throws GifIOException {
            // The buffer reference is passed as stored, with no copy of its contents made here.
            return new GifInfoHandle(buffer);
        }
    }
}
