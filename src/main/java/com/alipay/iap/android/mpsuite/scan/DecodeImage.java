package com.alipay.iap.android.mpsuite.scan;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

public class DecodeImage {
    private BitmapSourceData bitmapSourceData;
    private Bitmap bitmap;
    private MultiFormatReader reader;

    public DecodeImage(Bitmap qrcode ){
        bitmap = qrcode ;
        initMultiReader();
        createSourceData();
    }


    /**
     * Wrap the bitmap as the source data to decode
     */
    private void createSourceData() {
        bitmapSourceData = new BitmapSourceData(bitmap);

    }


    /**
     * set the type of barcode to decode to pure.
     */
    private Map<DecodeHintType, Object> getDecodeHint() {
        final Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        return hints;
    }


    /**
     * Set MultiFormatReader to decode barcode by a hint
     */
    private void initMultiReader(){
        reader = new MultiFormatReader();
        reader.setHints(getDecodeHint());

    }

    /**
     * Start to consume barcode
     * @return A result instance decoded
     * @throws com.google.zxing.NotFoundException
     */
    public Result decodeImage() throws NotFoundException {
        BitmapSourceData sourceData = bitmapSourceData;
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(sourceData.getLuminanceSource()));
        return reader.decode(binaryBitmap);

    }
}
