/*
 * Turns single editor frames into bitmaps. requestImage asks the VEEditor for one frame at a time
 * and hands each delivered RGBA buffer to the callback as an ARGB_8888 bitmap. release sets the
 * shared released flag, cancels the pending frame requests and then runs onReleased. Once
 * released, new requests return at once and frames that still arrive are dropped.
 */
package unnamed;

import android.graphics.Bitmap;

import com.ss.android.dalrivio.VEEditor;
import com.ss.android.dalrivio.VEListener;

import java.nio.ByteBuffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Asks the editor for single frames as bitmaps (RGBA bytes from getImages) and cancels what is
 * pending on release.
 */
public class ImageRequester {
    private final VEEditor editor;
    private volatile boolean released;

    public ImageRequester(VEEditor editor) {
        this.editor = editor;
    }

    public void requestImage(int timeMs, int width, int height, final Function1<Bitmap, Unit> callback) {
        if (released) {
            return;
        }
        editor.getImages(new int[]{timeMs}, width, height, VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_NORMAL,
                new VEListener.VEGetImageListener() {
                    @Override
                    public int onGetImageData(byte[] data, int w, int h, int time, float tag) {
                        // A frame that arrives after release, has no data or has a non-positive
                        // size returns -1 and never reaches the callback.
                        if (released || data == null || w <= 0 || h <= 0) {
                            return -1;
                        }
                        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(data));
                        callback.invoke(bitmap);
                        return 0;
                    }
                });
    }

    public void release(Function0<Unit> onReleased) {
        released = true;
        editor.cancelGetVideoFrames();
        onReleased.invoke();
    }
}
