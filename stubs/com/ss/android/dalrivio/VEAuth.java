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
public class VEAuth {
    /** No VE licence can be checked without the engine: refused. */
    public static int init(String licensePath) { return -1; }
    /** No audio licence can be checked without the engine: refused. */
    public static int checkAudioAuth(String appKey, String token) { return -1; }
}
