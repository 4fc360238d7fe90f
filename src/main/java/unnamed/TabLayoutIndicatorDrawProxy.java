/*
 * A fluent builder for a decoded drawable. Its setters store a source, a target, an executor, an
 * enabled flag and decode options, and each returns the subclass through self() so calls can be
 * chained. build() then passes all of these to the chosen source's createDrawable. Only one source
 * is held, so the last setSource call wins, and setExecutor and setPoolSize likewise overwrite
 * each other.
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

public abstract class TabLayoutIndicatorDrawProxy<T extends TabLayoutIndicatorDrawProxy<T>>
{
    /**
     * Defaults to true and is passed unchanged to createDrawable.
     */
    private boolean enabled = true;
    /**
     * Stays null unless setExecutor or setPoolSize is called, and build passes it as it is.
     */
    private ScheduledThreadPoolExecutor executor;
    /**
     * The field is final, so setBuffer and setPreferredBufferSize change this one instance instead
     * of replacing it.
     */
    private final DecodeOptions bufferHolder = new DecodeOptions();
    private DrawableSource source;
    private DecodedDrawable target;
    
    public DecodedDrawable build() throws IOException {
        // A source is the only required setting; the target and executor may still be null at this
        // point.
        if (this.source == null) {
            throw new NullPointerException("Source is not set");
        }
        return this.source.createDrawable(this.target, this.executor, this.enabled, this.bufferHolder);
    }
    
    /**
     * Same as setEnabled.
     */
    public T enable(final boolean b) {
        return this.setEnabled(b);
    }
    
    public ScheduledThreadPoolExecutor getExecutor() {
        return this.executor;
    }
    
    public DecodeOptions getBuffer() {
        return this.bufferHolder;
    }
    
    public DecodedDrawable getTarget() {
        return this.target;
    }
    
    public DrawableSource getSource() {
        return this.source;
    }
    
    public boolean isEnabled() {
        return this.enabled;
    }
    
    public T setBuffer(final DecodeOptions decodeOptions) {
        // The argument itself is not kept; its settings are passed to the held object's copyFrom.
        this.bufferHolder.copyFrom(decodeOptions);
        return this.self();
    }
    
    public T setEnabled(final boolean enabled) {
        this.enabled = enabled;
        return this.self();
    }
    
    public T setExecutor(final ScheduledThreadPoolExecutor executor) {
        this.executor = executor;
        return this.self();
    }
    
    public T setPoolSize(final int corePoolSize) {
        // Creates a new executor with the given core size and drops any executor set earlier here
        // or by setExecutor.
        this.executor = new ScheduledThreadPoolExecutor(corePoolSize);
        return this.self();
    }
    
    public T setPreferredBufferSize(final int size) {
        this.bufferHolder.setPreferredBufferSize(size);
        return this.self();
    }
    
    public T setSource(final AssetFileDescriptor assetFileDescriptor) {
        this.source = new DrawableSource.AssetFileDescriptorSource(assetFileDescriptor);
        return this.self();
    }
    
    public T setSource(final AssetManager assetManager, final String s) {
        this.source = new DrawableSource.AssetSource(assetManager, s);
        return this.self();
    }
    
    public T setSource(final ContentResolver contentResolver, final Uri uri) {
        this.source = new DrawableSource.UriSource(contentResolver, uri);
        return this.self();
    }
    
    public T setSource(final InputStream inputStream) {
        this.source = new DrawableSource.InputStreamSource(inputStream);
        return this.self();
    }
    
    public T setSource(final Resources resources, final int n) {
        this.source = new DrawableSource.ResourcesSource(resources, n);
        return this.self();
    }
    
    public T setSource(final ByteBuffer byteBuffer) {
        this.source = new DrawableSource.ByteBufferSource(byteBuffer);
        return this.self();
    }
    
    public T setSource(final FileDescriptor fileDescriptor) {
        this.source = new DrawableSource.FileDescriptorSource(fileDescriptor);
        return this.self();
    }
    
    public T setSource(final File file) {
        this.source = new DrawableSource.FileSource(file);
        return this.self();
    }
    
    public T setSource(final String s) {
        // A string goes to the same FileSource type as the File overload.
        this.source = new DrawableSource.FileSource(s);
        return this.self();
    }
    
    public T setSource(final byte[] array) {
        this.source = new DrawableSource.ByteArraySource(array);
        return this.self();
    }
    
    /**
     * Implemented by subclasses to supply the T that every setter returns, so chained calls keep
     * the subclass type.
     */
    protected abstract T self();
    
    /**
     * Passed to createDrawable as its first argument, and null when never set.
     */
    public T setTarget(final DecodedDrawable target) {
        this.target = target;
        return this.self();
    }
}
