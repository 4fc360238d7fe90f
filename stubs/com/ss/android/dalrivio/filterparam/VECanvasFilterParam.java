package com.ss.android.dalrivio.filterparam;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.os.*;
import android.view.*;
import java.util.*;

/**
 * Stand-in for the ByteDance VE SDK (recorder, editor, camera, effect engine; not served by any registry): a plain engine that lets its callers run. Members are the ones callers use.
 */
public class VECanvasFilterParam {
    public int color;
    public static int height;
    public int imagePath;
    public int radius;
    public int sourceType;
    public static int width;
    public static class SourceType {
        public static class COLOR {
            public static Object ordinal() { return null; }
        }
        public static class IMAGE {
            public static Object ordinal() { return null; }
        }
        public static class VIDEOFRAME {
            public static Object ordinal() { return null; }
        }
    }
}
