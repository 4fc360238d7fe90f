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
public class VEVideoTransformFilterParam extends VEBaseFilterParam {
    public float alpha;
    public int animEndTime;
    public String animPath;
    public int animStartTime;
    public String blendModePath;
    public float degree;
    public int mirror;
    public float scaleFactor;
    public float transX;
    public float transY;
    public int transformType;
    public enum paramType {
        UPDATE_VIDEO_TRANSFORM, UPDATE_VIDEO_ANIMATION, UPDATE_VIDEO_ANIMATION_AND_ANIMATION
    }
}
