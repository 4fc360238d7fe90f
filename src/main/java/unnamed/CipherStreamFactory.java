/*
 * Builds a layered encrypting output stream on top of a caller's OutputStream. Three CipherStream
 * layers are stacked: a base layer set to the default transform, a counter layer starting at zero
 * with the params' IV, and a key layer holding the cipher key. A cipher created by CipherUtil with
 * the stored mode sits on the key layer and is wrapped by the params. The result is a
 * ChainedOutputStream that forwards writes and, on close, finishes every layer. Call setMode
 * before createStream, since each call reads the current mode.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class CipherStreamFactory {
    public static final String LABEL = Defaults.SYMBOLS.getName();

    /**
     * Stays 0 until setMode is called.
     */
    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public OutputStream createStream(CipherKey cipherKey, OutputStream out, CipherParams cipherParams) throws IOException {
        CipherStream base = new CipherStream(out);
        base.setParameter(Defaults.DEFAULT_TRANSFORM);
        // Each layer writes into the previous layer's output, so bytes pass key, counter, then
        // base before reaching out.
        CipherStream counter = new CipherStream(base.getOutput(), 0, true);
        counter.setParameter(new CounterValue(0L));
        counter.setIv(cipherParams.getIv());
        CipherStream key = new CipherStream(counter.getOutput());
        key.setParameter(cipherKey);
        
        return new ChainedOutputStream(cipherParams.wrapCipher(CipherUtil.createCipher(key.getOutput(), 0, true, mode)),
                base, counter, key);
    }

    public OutputStream createStream(OutputStream out, CipherParams cipherParams) throws IOException {
        return createStream(Defaults.DEFAULT_KEY, out, cipherParams);
    }

    static class ChainedOutputStream extends OutputStream {

        /**
         * Receives all writes; the three layers are kept only so close can finish them.
         */
        private OutputStream out;
        private CipherStream base;
        private CipherStream counter;
        private CipherStream key;

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            out.write(b, off, len);
        }

        @Override
        public void write(byte[] b) throws IOException {
            out.write(b);
        }

        @Override
        public void write(int b) throws IOException {
            out.write(b);
        }

        // Finishes the chained streams from the innermost layer outward.
        @Override
        public void close() throws IOException {
            out.close();
            key.finish();
            counter.finish();
            base.finish();
        }

        ChainedOutputStream(OutputStream out, CipherStream base, CipherStream counter, CipherStream key) {
            this.out = out;
            this.base = base;
            this.counter = counter;
            this.key = key;
        }


    }
}
