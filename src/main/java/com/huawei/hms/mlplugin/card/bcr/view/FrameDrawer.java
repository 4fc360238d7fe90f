// Stand-in for part of Huawei ML Kit's bank-card recognition plugin (com.huawei.hms.mlplugin.card.bcr;
// not served), beside BlockDrawer which it extends. Written from ViewfinderView, its caller.
package com.huawei.hms.mlplugin.card.bcr.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.huawei.hms.ml.camera.CameraManager;

/** The torch button under the card frame: a ring, filled while the torch is on. */
public class FrameDrawer extends BlockDrawer {
    private final CameraManager cameraManager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FrameDrawer(Context context, CameraManager cameraManager, int width, int height) {
        super(width, height);
        this.cameraManager = cameraManager;
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4);
    }

    /** Room the button's label takes under it. */
    public int getExtraHeight() {
        return 0;
    }

    public void draw(Canvas canvas, Context context, boolean portrait, String label) {
        boolean on = cameraManager != null && "torch".equals(cameraManager.getTorchStatus());
        paint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawCircle(0, 0, Math.min(getWidth(), getHeight()) / 2f - 2, paint);
    }
}
