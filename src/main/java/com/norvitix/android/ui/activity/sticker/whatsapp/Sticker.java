package com.norvitix.android.ui.activity.sticker.whatsapp;

import java.util.List;

/**
 * One sticker of a WhatsApp sticker pack: its webp file name and emojis. A pack downloaded from the
 * server carries the image inline (imageData, base64) until it has been saved to a file; the loader
 * sets the file size once the file is found.
 */
public class Sticker {
    public String imageFileName;
    public String imageData;
    public List<String> emojis;
    public long size;

    public Sticker(String imageFileName, List<String> emojis) {
        this.imageFileName = imageFileName;
        this.emojis = emojis;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
