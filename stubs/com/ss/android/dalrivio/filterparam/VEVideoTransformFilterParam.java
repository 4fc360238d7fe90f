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
public class VEVideoTransformFilterParam {
    public int alpha;
    public int animEndTime;
    public int animPath;
    public int animStartTime;
    public int blendModePath;
    public int degree;
    public int mirror;
    public int scaleFactor;
    public int transX;
    public int transY;
    public int transformType;
    public static class paramType {
        public static class UPDATE_VIDEO_ANIMATION {
            public static Object ordinal() { return null; }
        }
        public static class UPDATE_VIDEO_ANIMATION_AND_ANIMATION {
            public static Object ordinal() { return null; }
        }
        public static class UPDATE_VIDEO_TRANSFORM {
            public static Object ordinal() { return null; }
        }
    }
}
