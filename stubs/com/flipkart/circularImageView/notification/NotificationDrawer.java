// Stand-in for the CircularImageView library's NotificationDrawer (com.flipkart.circularImageView,
// not served): the base of a badge drawer, with the badge state its subclasses draw from.
package com.flipkart.circularImageView.notification;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public abstract class NotificationDrawer {
    protected String mNotificationText;
    protected final Rect mNotificationBounds = new Rect();
    protected float mNotificationPadding;
    protected Paint mNotificationPaint;
    protected Paint mNotificationTextPaint;

    public abstract void draw(Canvas canvas, Rect bounds, float x, float y);
}
