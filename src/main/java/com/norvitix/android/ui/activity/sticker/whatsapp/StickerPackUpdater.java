package com.norvitix.android.ui.activity.sticker.whatsapp;

import android.content.Context;

/**
 * Tells the apps that read this app's sticker provider (WhatsApp) that the pack served from the
 * cached file may have changed, so that they query its metadata again.
 */
class StickerPackUpdater {
    private StickerPackUpdater() {
    }

    static void refresh(Context context, StickerPack stickerPack) {
        context.getContentResolver().notifyChange(StickerContentProvider.CONTENT_URI, null);
    }
}
