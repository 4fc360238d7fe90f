/*
 * Pairs listing status codes with constants and turns a raw status int into display text through
 * getPoiStatusText, which reads localized strings from the given Context's resources.
 */
package com.norvitix.android.ui.enums;

import android.content.Context;

import com.norvitix.android.R;

public enum PoiStatusEnum {
    Hide(0),
    Closed(1),
    ChangedHands(2),
    Renovate(3),
    Moved(4),
    Rename(8),
    Delisted(9),
    Normal(10);

    private int value;

    private PoiStatusEnum(int value) {
        this.value = value;
    }

    /**
     * Compares the int with each constant's value in turn; Moved (4), Renovate (3), ChangedHands
     * (2), Closed (1) and Rename (8) load a string resource, while Delisted, Hide and Normal give
     * an empty string, and context is only dereferenced for the five resource cases.
     */
    public static String getPoiStatusText(Context context, int status) {
        // Starting empty means a code no constant holds, such as 5, also returns an empty string
        // rather than null.
        String poiStatusText = "";
        if (PoiStatusEnum.Moved.value == status) {
            poiStatusText = context.getResources().getString(R.string.moved);
        } else if (PoiStatusEnum.Renovate.value == status) {
            poiStatusText = context.getResources().getString(R.string.under_renovation);
        } else if (PoiStatusEnum.ChangedHands.value == status) {
            poiStatusText = context.getResources().getString(R.string.owner_changed);
        } else if (PoiStatusEnum.Delisted.value == status) {
            poiStatusText = "";
        } else if (PoiStatusEnum.Closed.value == status) {
            poiStatusText = context.getResources().getString(R.string.closed);
        } else if (PoiStatusEnum.Hide.value == status) {
            poiStatusText = "";
        }else if (PoiStatusEnum.Normal.value == status) {
            poiStatusText = "";
        }else if (PoiStatusEnum.Rename.value == status) {
            poiStatusText = context.getResources().getString(R.string.renamed);
        }
        return poiStatusText;
    }

    public int value() {
        return value;
    }
}
