package com.ss.android.dalrivio;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.os.*;
import android.view.*;
import java.util.*;

/**
 * Stand-in for the ByteDance VE SDK (recorder, editor, camera, effect engine; not served by any registry): a plain engine that lets its callers run. Members are the ones callers use.
 */
public class VEConfigCenter {
    private static final VEConfigCenter INSTANCE = new VEConfigCenter();
    private final Map<String, Object> values = new HashMap<>();

    public static VEConfigCenter getInstance() { return INSTANCE; }

    public synchronized void updateValue(String key, Object value) { values.put(key, value); }

    public synchronized Object getValue(String key) { return values.get(key); }

    /** No native engine: nothing to sync. */
    public void syncConfigToNative() {}
}
