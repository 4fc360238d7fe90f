package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import net.minidev.json.parser.ParseException;

/**
 * Reads JSON from a byte stream by decoding it as UTF-8 and handing the reader to the superclass
 * parser.
 */
class JsonStreamParser extends JsonReaderParser {

    public JsonStreamParser (int permissive)
    {
        super(permissive);
    }

    /**
     * Parses the specified stream, read as UTF-8.
     *
     * @param in the stream to parse.
     * @return the parsed object.
     * @throws ParseException
     */
    public Object parse(InputStream in) throws ParseException, UnsupportedEncodingException
    {
        // The bytes are always decoded as UTF-8, whatever encoding the stream declares.
        // UnsupportedEncodingException is thrown only if the runtime lacks that charset.
        return super.parse(new InputStreamReader(in, "utf8"));
    }

    /**
     * Parses the specified stream, read as UTF-8, with the given value mapper.
     * @param <T> the type of the root value.
     * @param in the stream to read from.
     * @param valueMapper the mapper that builds the resulting value.
     * @return the root value.
     * @throws ParseException
     * @throws UnsupportedEncodingException
     */
    public <T> T parse(InputStream in, JsonValueMapper<T> valueMapper) throws ParseException, UnsupportedEncodingException
    {
        return super.parse(new InputStreamReader(in, "utf8"), valueMapper);
    }
}
