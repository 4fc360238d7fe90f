package com.ss.android.ttve.model;

import com.ss.android.ttve.nativePort.TEImageFactory;
import android.app.*;
import android.content.*;
import android.graphics.*;
import android.os.*;
import android.view.*;
import java.util.*;

/**
 * Stand-in for the ByteDance VE SDK (recorder, editor, camera, effect engine; not served by any registry): a plain engine that lets its callers run. Members are the ones callers use.
 */
public class VEFrame {
    public static VEFrame createByteBufferFrame(com.ss.android.ttve.nativePort.TEImageFactory.ImageInfo.VEFrame a0, long a1) { return null; }
    public Object getFrame() { return null; }
    public int getHeight() { return 0; }
    public int getWidth() { return 0; }
    public static class ByteBufferFrame {
        public static java.nio.ByteBuffer getByteBuffer() { return null; }
    }
}
