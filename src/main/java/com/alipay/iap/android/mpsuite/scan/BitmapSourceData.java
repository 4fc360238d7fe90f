package com.alipay.iap.android.mpsuite.scan;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;

public class BitmapSourceData {

    private Bitmap sourceBitmap;


    public BitmapSourceData(Bitmap qrcode) {
        sourceBitmap = qrcode;
    }

    /**
     * Convert the bitmap to array. as a source for the barcode & decoding.
     * @return ia A one-dimensional array of integers where each integer is one pixel of the bitmap.
     */
    private int[] bitmapToArray() {
        int[] ia = new int[sourceBitmap.getWidth()*sourceBitmap.getHeight()];
        sourceBitmap.getPixels(ia, 0, sourceBitmap.getWidth(), 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        return ia;

    }

    /**
     * Convert a bitmap to source for decoding
     * @return LuminanceSource to decode barcode
     */
    public LuminanceSource getLuminanceSource(){
        return new RGBLuminanceSource(sourceBitmap.getWidth(), sourceBitmap.getHeight(), bitmapToArray());
    }
}
