package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Value parser.
 */
public class ValueParser {


	/**
	 * Parses the value represented by the specified bytes.
	 *
	 * @param json          The bytes to parse. Must not be {@code null}.
	 * @param allowedOuters The options passed to
	 *                      {@link ValueStreamParser#parse the parser}.
	 *
	 * @return The parsed value.
	 *
	 * @throws IOException If parsing failed.
	 */
	public static ParsedValue parse(final byte[] json, final ParseOptions allowedOuters)
		throws IOException {

		// ByteArrayInputStream reads json in place. Changing the array during parsing changes the
		// input.
		return parse(new ByteArrayInputStream(json), allowedOuters);
	}


	/**
	 * Parses the value represented by the specified input stream.
	 *
	 * @param inputStream   The input stream to parse. Must not be
	 *                      {@code null}.
	 * @param allowedOuters The options passed to
	 *                      {@link ValueStreamParser#parse the parser}.
	 *
	 * @return The parsed value.
	 *
	 * @throws IOException If parsing failed.
	 */
	public static ParsedValue parse(final InputStream inputStream, final ParseOptions allowedOuters)
		throws IOException {

		// A new parser per call keeps calls independent. This method never closes inputStream, so
		// the caller still owns it.
		ValueStreamParser parser = new ValueStreamParser(inputStream);
		return parser.parse(allowedOuters);
	}
}
