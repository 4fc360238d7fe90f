package com.huawei.hms.mlplugin.card.bcr.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Class for drawing block.
 */
public class BlockDrawer {
    /**
     * Size is fixed at construction and read by subclasses through the getters.
     */
    private int width;

    private int height;


    /**
     * Constructor method of BlockDrawer.
     *
     * @param width block width.
     * @param height block height.
     */
    public BlockDrawer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    protected int getHeight() {
        return height;
    }

    protected int getWidth() {
        return width;
    }


    /**
     * Draw area frame picture.
     *
     * @param canvas to draw frame.
     * @param picture frame picture.
     * @param drawStartX start point x.
     * @param drawStartY start point y.
     * @param mWidth picture mWidth.
     * @param mHeight picture mHeight.
     * @param destStartX area start point x.
     * @param destStartY area start point y.
     */
    protected void drawBitmapRegion(Canvas canvas, Bitmap picture, int drawStartX, int drawStartY, int mWidth, int mHeight, int destStartX, int destStartY) {
        // Both rectangles are mWidth by mHeight; only their origins differ.
        Rect destRect = new Rect();
        Rect srcRect = new Rect();
        destRect.left = destStartX;
        destRect.top = destStartY;
        destRect.right = destStartX + mWidth;
        destRect.bottom = destStartY + mHeight;

        srcRect.left = drawStartX;
        srcRect.top = drawStartY;
        srcRect.right = drawStartX + mWidth;
        srcRect.bottom = drawStartY + mHeight;

        // The source region is drawn into the destination rectangle, with a new
        // anti-aliased paint on each call.
        canvas.drawBitmap(picture, srcRect, destRect, new Paint(Paint.ANTI_ALIAS_FLAG));
    }
}
