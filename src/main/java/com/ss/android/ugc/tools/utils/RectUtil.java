/*
 * Provides geometry helpers that change Android RectF, Point and PointF objects in place. They
 * scale a rectangle about its center, rotate a rectangle's center or a point around a pivot by an
 * angle in degrees, and test whether a point lies inside a rectangle that has been rotated about
 * its own center. Every rotation uses x' = (x-cx)cos - (y-cy)sin + cx and y' = (x-cx)sin +
 * (y-cy)cos + cy.
 */
package com.ss.android.ugc.tools.utils;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;

public class RectUtil {

    /**
     * Grows or shrinks the rectangle by the same amount on each side, so its center stays put. For
     * example, a 100x50 rectangle at scale 2 gives dx=50 and dy=25. A scale below 1 shrinks it.
     */
    public static void scaleRect(RectF rectF, float scale) {
        float width = rectF.width() ;
        float height= rectF.height() ;

        float newWidth = width * scale ;
        float newHeight = height * scale ;

        float dx = (newWidth - width) / 2f ;
        float dy = (newHeight - height) / 2f ;

        rectF.left =  rectF.left - dx ;
        rectF.top = rectF.top - dy ;

        rectF.right = rectF.right + dx;
        rectF.bottom = rectF.bottom + dy;
    }

    /**
     *
     * @param rectF 没有旋转的矩形
     * @param cx 旋转中心的X
     * @param cy 旋转中心的Y
     * @param newDegree 旋转角度
     */
    public static void rotateRect(RectF rectF,float cx, float cy, float newDegree) {
        // Only the rectangle's center moves around the pivot; its size and axis alignment are
        // kept. For example, with center (10,0), pivot (0,0) and 90°, the center goes to (0,10),
        // an offset of (-10,10).
        float centerX = rectF.centerX();
        float centerY = rectF.centerY();
        float sin = (float) Math.sin(Math.toRadians(newDegree));
        float cos = (float) Math.cos(Math.toRadians(newDegree));
        float x = centerX, y = centerY;
        x -= cx;
        y -= cy;
        float x0 = x * cos - y * sin + cx;
        float y0 = y * cos + x * sin + cy;
        float tx = x0 - centerX;
        float ty = y0 - centerY;
        rectF.offset(tx, ty);

    }

    public static PointF rotatePoint (PointF point, float cx, float cy, float newDegree)  {
        // At zero degrees the same object comes back unchanged. Otherwise the input point is
        // updated and a new PointF with the same coordinates is also returned.
        if(Math.abs(newDegree) <= 0.0f) {
            return point;
        }
        double x = point.x;
        double y = point.y;
        double degree = Math.toRadians(newDegree);
        double x0 = (x - cx) * Math.cos(degree) - (y - cy)
                * Math.sin(degree) + cx;
        double y0 = (x - cx) * Math.sin(degree) + (y - cy)
                * Math.cos(degree) + cy;

        float rx1 = (float) x0;
        float ry1 = (float) y0;

        point.set(rx1, ry1);
        return new PointF(rx1, ry1);
    }

    public static void rotatePoint (Point point, float cx, float cy, float newDegree)  {
        float sin = (float) Math.sin(Math.toRadians(newDegree));
        float cos = (float) Math.cos(Math.toRadians(newDegree));
        float x = point.x;
        float y = point.y;

        x -= cx;
        y -= cy;
        float x0 = x * cos - y * sin + cx;
        float y0 = y * cos + x * sin + cy;
        // Casting truncates toward zero, so -0.7 becomes 0 and 2.99 becomes 2, and repeated
        // rotations can drift.
        int x1 = (int) x0;
        int y1 = (int) y0;

        point.set(x1, y1);
    }

    /**
     *
     * @param source 旋转后的矩形
     * @param x 原图像素点点击坐标
     * @param y 原图像素点点击坐标
     * @param deg 旋转角度
     * @return 点击点是否在旋转后的矩形内
     */
    public static boolean isContainRotateRect(RectF source, float x, float y, float deg) {
        // At zero degrees this is a plain contains test. Otherwise the point is rotated by -deg
        // about the rectangle's center and tested against the unrotated rectangle. For example,
        // rect (0,0,100,20) with center (50,10), deg 90 and point (50,50) maps to (90,10), which
        // lies inside.
        if(Math.abs(deg) <= 0.0f) {
            return source.contains(x, y);
        }
        float centerX = source.centerX();
        float centerY = source.centerY();
        float sin = (float) Math.sin(Math.toRadians(-deg));
        float cos = (float) Math.cos(Math.toRadians(-deg));
        float dx = x - centerX;
        float dy = y - centerY;
        // 将点击点绕矩形中心反向旋转
        float x0 = dx * cos - dy * sin + centerX;
        float y0 = dx * sin + dy * cos + centerY;

        return source.contains(x0, y0);
    }

}
