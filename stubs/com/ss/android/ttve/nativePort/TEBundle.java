package com.ss.android.ttve.nativePort;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.os.*;
import android.view.*;
import java.util.*;

/**
 * Stand-in for the ByteDance VE SDK (recorder, editor, camera, effect engine; not served by any registry): a plain engine that lets its callers run. Members are the ones callers use.
 */
public class TEBundle {
    public boolean getBool(String a0) { return false; }
    public float getFloat(String a0) { return 0; }
    public long getHandle() { return 0; }
    public int[] getIntArray(String a0) { return null; }
    public long getLong(String a0) { return 0; }
    public String getString(String a0) { return null; }
    public static TEBundle obtain() { return null; }
    public void recycle() {}
    public void setBool(String a0, boolean a1) {}
    public void setByteBuffer(String a0, ByteBuffer a1) {}
    public void setDouble(String a0, double a1) {}
    public void setDoubleArray(String a0, double[] a1) {}
    public void setFloat(String a0, float a1) {}
    public void setFloatArray(String a0, float[] a1) {}
    public void setHandle(String a0, Object a1) {}
    public void setInt(String a0, int a1) {}
    public void setIntArray(String a0, int[] a1) {}
    public void setLong(String a0, int a1) {}
    public void setLong(String a0, long a1) {}
    public void setString(String a0, String a1) {}
    public void setStringArray(String a0, String[] a1) {}
    public static class ByteBuffer {
    }
}
