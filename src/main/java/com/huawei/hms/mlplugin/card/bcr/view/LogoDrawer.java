// Stand-in for part of Huawei ML Kit's bank-card recognition plugin (com.huawei.hms.mlplugin.card.bcr;
// not served), beside BlockDrawer which it extends. Written from ViewfinderView, its caller.
package com.huawei.hms.mlplugin.card.bcr.view;

import android.content.Context;
import android.graphics.Canvas;

/**
 * The brand logo under the frame. The logo image comes from the app's image loader, which the
 * stand-in configuration has none of, so there is nothing to draw.
 */
public class LogoDrawer extends BlockDrawer {
    public LogoDrawer(Context context, int width, int height) {
        super(width, height);
    }

    public void draw(Canvas canvas, Context context) {
    }
}
