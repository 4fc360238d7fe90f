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
    private Context context;
    private com.ss.android.dalrivio.VEListener.VEMonitorListener monitorListener;
    private com.ss.android.dalrivio.VEListener.VEApplogListener applogListener;
    public Context getContext() { return context; }
    public static VERuntime getInstance() { return INSTANCE; }
    public void registerApplog(com.ss.android.dalrivio.VEListener.VEApplogListener listener) { applogListener = listener; }
    public void registerMonitor(com.ss.android.dalrivio.VEListener.VEMonitorListener listener) { monitorListener = listener; }
}
