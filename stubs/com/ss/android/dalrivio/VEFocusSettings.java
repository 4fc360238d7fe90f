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
public class VEFocusSettings {
    public int x, y, width, height;
    public float displayDensity;

    public static class Builder {
        private final VEFocusSettings settings = new VEFocusSettings();

        public Builder(int x, int y, int width, int height, float displayDensity) {
            settings.x = x; settings.y = y; settings.width = width; settings.height = height;
            settings.displayDensity = displayDensity;
        }

        public VEFocusSettings build() { return settings; }
    }
}
