/*
 * Gives each thread its own RecycledBuffers, held through a thread-local soft reference so the
 * collector can reclaim it; a new one is built on the next call. When the tracking system property
 * reads "true", those references come from a RecyclerProvider, which can also report a pooled
 * count. Otherwise plain soft references are used and no count exists. The deprecated text helpers
 * forward to the TextCodec singleton.
 */
package unnamed;

import java.lang.ref.SoftReference;

public class RecycledBuffersHolder {
    public final static String TRACK_REUSABLE_BUFFERS = "com.fasterxml.jackson.core.util.BufferRecyclers.trackReusableBuffers";


    /**
     * Null unless tracking was switched on when the class loaded; it decides how the thread-local
     * references are created.
     */
    private final static RecyclerProvider recyclerProvider;
    static {
        // If the property is unset or not exactly "true", or reading it throws SecurityException,
        // the provider stays null and tracking is off.
        RecyclerProvider x = null;
        try {
            if ("true".equals(System.getProperty(TRACK_REUSABLE_BUFFERS))) {
                x = RecyclerProvider.create();
            }
        } catch (SecurityException e) { }
        recyclerProvider = x;
    }

    protected static final ThreadLocal<SoftReference<RecycledBuffers>> bufferRecyclers = new ThreadLocal<SoftReference<RecycledBuffers>>();

    public static RecycledBuffers getRecycledBuffers() {
        final ThreadLocal<SoftReference<RecycledBuffers>> threadLocal = bufferRecyclers;
        final SoftReference<RecycledBuffers> ref = threadLocal.get();
        // A missing entry and a cleared soft reference both yield null, so either case builds and
        // stores a fresh instance.
        RecycledBuffers recyclers = (ref == null) ? null : ref.get();
        if (recyclers == null) {
            recyclers = new RecycledBuffers();
            if (recyclerProvider != null) {
                threadLocal.set(recyclerProvider.createFor(recyclers));
            } else {
                threadLocal.set(new SoftReference<>(recyclers));
            }
        }
        return recyclers;
    }

    public static int getPooledBufferCount() {
        final RecyclerProvider instance = RecycledBuffersHolder.recyclerProvider;
        // -1 means tracking is off, which keeps it apart from a real count of zero.
        return (instance != null) ? instance.count() : -1;
    }
    @Deprecated
    public static TextCodec getInstance() { return TextCodec.getInstance(); }

    @Deprecated
    public static byte[] toBytes(String src) { return TextCodec.getInstance().encodeBytes(src); }
    @Deprecated
    public static char[] toChars(String src) { return TextCodec.getInstance().decodeChars(src); }

    @Deprecated
    public static void appendTo(CharSequence src, StringBuilder sb) {
        TextCodec.getInstance().appendChars(src, sb);
    }

    @Deprecated
    public static byte[] toBytesFallback(String encoded) { return TextCodec.getInstance().encodeFallback(encoded); }
}
