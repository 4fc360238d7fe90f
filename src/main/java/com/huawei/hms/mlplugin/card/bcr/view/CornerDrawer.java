// Stand-in for part of Huawei ML Kit's bank-card recognition plugin (com.huawei.hms.mlplugin.card.bcr;
// not served), beside BlockDrawer which it extends. Written from ViewfinderView, its caller.
package com.huawei.hms.mlplugin.card.bcr.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** The back button at the top of the scanner: an arrow, drawn about the canvas origin. */
public class CornerDrawer extends BlockDrawer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CornerDrawer(Context context, int width, int height) {
        super(width, height);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4);
    }

    public void draw(Canvas canvas, Context context) {
        float half = Math.min(getWidth(), getHeight()) / 4f;
        canvas.drawLine(-half, 0, half, 0, paint);
        canvas.drawLine(-half, 0, 0, -half, paint);
        canvas.drawLine(-half, 0, 0, half, paint);
    }
}
