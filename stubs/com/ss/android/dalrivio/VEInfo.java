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
public class VEInfo {
    /** Info type the recorder reports while a clip records (value of this stand-in only). */
    public static final int TE_RECORD_INFO_RECORDING_CLIP_TIMESTAMP = 0x1021;
}
