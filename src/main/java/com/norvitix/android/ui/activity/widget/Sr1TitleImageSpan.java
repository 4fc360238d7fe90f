package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * A badge icon in an sr1 restaurant title (RestaurantViewItem.setName): the drawable, already
 * sized to 18dp high, is centred on the title line.
 */
public class Sr1TitleImageSpan extends VerticalImageSpan {

    private Context context;

    public Sr1TitleImageSpan(Drawable drawable) {
        super(drawable);
    }

    /** The title view's context, which the caller hands over; drawing itself does not need it. */
    public void setContext(Context context) {
        this.context = context;
    }
}
