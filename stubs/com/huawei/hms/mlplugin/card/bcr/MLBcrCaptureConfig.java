// Stand-in for part of Huawei ML Kit's bank-card recognition plugin (com.huawei.hms.mlplugin.card.bcr,
// com.huawei.hms.ml.camera; not served). The camera and the recognition model are a device: here
// there is no camera, so nothing is recognised. Written from its callers.
package com.huawei.hms.mlplugin.card.bcr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.Map;

/** How the scanner looks: tip text, extra blocks the app draws, the logo loader. */
public class MLBcrCaptureConfig {
    /** Draws the app's own blocks over the scanner; returns their touch targets by key. */
    public interface IBlankBlockDrawer {
        Map<Integer, Rect> draw(Context context, Canvas canvas, Rect rect);

        boolean onClick(Context context, int key);
    }

    /** Loads the logo image shown under the frame. */
    public interface ImageLoader {
    }

    private String tipsText;
    private IBlankBlockDrawer blankBlockDrawer;
    private ImageLoader imageLoader;

    public String getTipsText() {
        return tipsText;
    }

    public IBlankBlockDrawer getBlankBlockDrawer() {
        return blankBlockDrawer;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
