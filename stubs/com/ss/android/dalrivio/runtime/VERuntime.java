package com.ss.android.dalrivio.runtime;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.os.*;
import android.view.*;
import java.util.*;

/**
 * Stand-in for the ByteDance VE SDK (recorder, editor, camera, effect engine; not served by any registry): a plain engine that lets its callers run. Members are the ones callers use.
 */
public class VERuntime {
    private static final VERuntime INSTANCE = new VERuntime();
    public static Context getContext() { return null; }
    public static VERuntime getInstance() { return INSTANCE; }
    public static Object registerApplog(VEApplogListener a0) { return null; }
    public static Object registerMonitor(VEMonitorListener a0) { return null; }
    public static class Context {
    }
    public static class VEApplogListener {
    }
    public static class VEMonitorListener {
    }
}
