/*
 * Provides byte-by-byte input access for format auto-detection, with a Std implementation reading
 * from a byte array that a stream may refill. Callers loop on hasMore and nextByte, then call
 * reset to rewind to the start of buffered data before another check. createMatcher hands the
 * stream and buffered range to a FormatMatch.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.format.MatchStrength;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public interface InputAccessor
{
    boolean hasMore() throws IOException;

    void reset();

    byte nextByte() throws IOException;

    /*
    /**********************************************************
    /* Accessor implementations
    /**********************************************************
     */

    public static class Std implements InputAccessor
    {
        protected final InputStream _in;

        protected final byte[] _buffer;

        protected final int _bufferedStart;

        protected int _bufferedEnd;

        protected int _ptr;

        public Std(InputStream in, byte[] buffer)
        {
            _in = in;
            _buffer = buffer;
            _ptr = _bufferedStart = 0;
            _bufferedEnd = 0;
        }

        public Std(byte[] buffer) {
            this(buffer, 0, buffer.length);
        }

        public Std(byte[] buffer, int start, int len)
        {
            _in = null;
            _buffer = buffer;
            // For an array slice, e.g. start 4 and len 10, bytes 4 through 13 are readable and no
            // stream is used.
            _ptr = _bufferedStart = start;
            _bufferedEnd = start+len;
        }

        @Override
        public boolean hasMore() throws IOException
        {
            if (_ptr < _bufferedEnd) { // already got more
                return true;
            }
            if (_in == null) {
                return false;
            }
            // Reads fill only the space after _ptr; once the fixed buffer is full, hasMore reports
            // false even if the stream has more.
            int len = _buffer.length - _ptr;
            if (len < 1) { // full already
                return false;
            }
            int actual = _in.read(_buffer, _ptr, len);
            if (actual <= 0) {
                return false;
            }
            _bufferedEnd += actual;
            return true;
        }

        @Override
        public byte nextByte() throws IOException
        {
            // Reading past the buffered end makes one refill attempt. If it fails, e.g. after 64
            // bytes in a 64-byte buffer, the EOFException reports both counts.
            if ((_ptr >= _bufferedEnd) && !hasMore()) {
                throw new EOFException("Failed auto-detect: could not read more than "+_ptr
                        + " bytes (max buffer size: "+_buffer.length+")");
            }
            return _buffer[_ptr++];
        }

        @Override
        public void reset() {
            _ptr = _bufferedStart;
        }

        public FormatMatch createMatcher(JsonFactory match, MatchStrength minimalMatch)
        {
            return new FormatMatch(_in, _buffer, _bufferedStart, _bufferedEnd - _bufferedStart,
                    match, minimalMatch);
        }
    }
}
