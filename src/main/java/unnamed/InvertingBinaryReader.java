/*
 * Wraps a ZXing reader and builds each binary bitmap from the inverted luminance source, so
 * light-on-dark codes look dark-on-light to HybridBinarizer.
 */
package unnamed;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.common.HybridBinarizer;

public class InvertingBinaryReader extends AppliesOptions {
    public InvertingBinaryReader(Reader delegate) {
        super(delegate);
    }

    @Override
    protected BinaryBitmap createBinaryBitmap(LuminanceSource source) {
        return new BinaryBitmap(new HybridBinarizer(source.invert()));
    }
}
