/*
 * Home-list holder with no fields or binding of its own.
 */
package com.norvitix.android.ui.activity.home;

import android.view.View;

public class WhatsappStickerAdsHolder extends HomeAdapter.ViewHolder {
    public WhatsappStickerAdsHolder(View view) {
        super(view);
    }
}
