/*
 * Names the basket variants and maps each to a colour resource. Dinein gets its own colour, and
 * every other variant shares one.
 */
package com.norvitix.android.ui.activity.takeaway.basket;

import com.norvitix.android.R;

public enum TakeAwayTheme {
    Dinein, Takeaway, Foodcourt, Delivery;

    @Override
    public String toString() {
        return super.toString();
    }

    public int getColor() {
        switch (this) {
            case Dinein:
                return R.color.dineIn_theme;
        }
        return R.color.or;
    }
}
