/*
 * Draws a notification badge as a rounded rectangle centred on a given point, sized to the text
 * bounds plus padding on every side, with the text centred inside it; the centre is first moved
 * vertically so the badge stays within the supplied bounds.
 */
package com.flipkart.circularImageView.notification;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

public class RectangularNotificationDrawer extends NotificationDrawer {


    @Override
    public void draw(Canvas canvas, Rect bounds, float x, float y) {
        float left, top, right, bottom;
        // Half the badge height, e.g. text height 20 and padding 4 give min 14.
        float min = (mNotificationBounds.height()
                + 2 * mNotificationPadding)
                / (float) 2;

        // Only the vertical centre is clamped: with bounds.top 0 and y 10, y becomes 14 so the
        // badge's top edge lands on 0; x is used unchanged.
        if (y - min < bounds.top)
            y = bounds.top + min;
        else if (y + min > bounds.bottom)
            y = bounds.bottom - min;

        //x,y are the centre coordinates of the notification

        left = x - mNotificationBounds.width() / 2 - mNotificationPadding;
        top = y - mNotificationBounds.height() / 2 - mNotificationPadding;
        right = x + mNotificationBounds.width() / 2 + mNotificationPadding;
        bottom = y + mNotificationBounds.height() / 2 + mNotificationPadding;

        // Corner radius scales with text size, 15 percent of it on both axes.
        canvas.drawRoundRect(new RectF(left, top, right, bottom), 0.15f * mNotificationTextPaint.getTextSize(), 0.15f * mNotificationTextPaint.getTextSize(), mNotificationPaint);
        // Ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // until the glyphs' vertical middle sits on y.
        canvas.drawText(mNotificationText, 0, mNotificationText.length(), x, y - (mNotificationTextPaint.ascent() + mNotificationTextPaint.descent()) / 2, mNotificationTextPaint);
    }

}
