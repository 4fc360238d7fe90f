package com.norvitix.android.ui.activity.sticker.whatsapp;

import android.content.Context;

import com.belritec.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * Files of the sticker pack in internal storage: the folder of the sticker images and the cached
 * pack JSON (StickerContentProvider.STICKER_JSON_FILE), whose age decides when it is downloaded again.
 */
public class StickerStorage {
    private StickerStorage() {
    }

    public static File getStorageDir(Context context, String folderName) {
        return StickerPackLoader.getStorageDir(context, folderName);
    }

    public static void saveStickerJson(Context context, String json) {
        File file = new File(context.getFilesDir(), StickerContentProvider.STICKER_JSON_FILE);
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file, false), "UTF-8")) {
            writer.write(json);
        } catch (IOException e) {
            Log.e("Error", e);
        }
    }
}
