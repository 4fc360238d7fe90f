/*
 * Checks a sticker pack field by field and throws IllegalStateException, naming the pack
 * identifier, at the first rule it breaks. The checks run in a fixed order: identifier, name,
 * publisher, tray icon, sticker count, then each sticker.
 */
package com.norvitix.android.ui.activity.sticker.whatsapp;

import android.content.Context;
import android.text.TextUtils;

/**
 * Checks a sticker pack against WhatsApp's rules before it is offered: identifier, name and
 * publisher are set, the tray icon exists, and there are 3 to 30 stickers, each with a file and at most 3
 * emojis. A pack that breaks a rule throws IllegalStateException.
 */
class StickerPackValidator {
    private static final int STICKER_COUNT_MIN = 3;
    private static final int STICKER_COUNT_MAX = 30;
    private static final int EMOJI_LIMIT = 3;

    static void verifyStickerPackValidity(Context context, StickerPack stickerPack) {
        if (TextUtils.isEmpty(stickerPack.identifier)) {
            throw new IllegalStateException("sticker pack identifier is empty");
        }
        if (TextUtils.isEmpty(stickerPack.name)) {
            throw new IllegalStateException("sticker pack name is empty, sticker pack identifier: " + stickerPack.identifier);
        }
        if (TextUtils.isEmpty(stickerPack.publisher)) {
            throw new IllegalStateException("sticker pack publisher is empty, sticker pack identifier: " + stickerPack.identifier);
        }
        // The tray icon counts as present only when its file name is set and StickerPackLoader
        // reports a size above 0 for it. A zero-byte file fails.
        if (TextUtils.isEmpty(stickerPack.trayImageFile)
                || StickerPackLoader.getFileSize(context, stickerPack.trayImageFile) <= 0) {
            throw new IllegalStateException("tray image is missing, sticker pack identifier: " + stickerPack.identifier);
        }
        int count = stickerPack.getStickers().size();
        // Both bounds are inclusive: 3 and 30 stickers pass, while 2 or 31 throw.
        if (count < STICKER_COUNT_MIN || count > STICKER_COUNT_MAX) {
            throw new IllegalStateException("sticker pack sticker count should be between " + STICKER_COUNT_MIN
                    + " to " + STICKER_COUNT_MAX + " inclusive, it currently has " + count
                    + ", sticker pack identifier: " + stickerPack.identifier);
        }
        for (Sticker sticker : stickerPack.getStickers()) {
            // Only the name is checked here. The sticker's file is not looked up.
            if (TextUtils.isEmpty(sticker.imageFileName)) {
                throw new IllegalStateException("no file path for sticker, sticker pack identifier: " + stickerPack.identifier);
            }
            // A null or empty emoji list passes. A list of 4 emojis throws.
            if (sticker.emojis != null && sticker.emojis.size() > EMOJI_LIMIT) {
                throw new IllegalStateException("emoji count exceed limit, at most " + EMOJI_LIMIT + " for sticker: "
                        + sticker.imageFileName + ", sticker pack identifier: " + stickerPack.identifier);
            }
        }
    }
}
