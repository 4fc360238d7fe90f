/*
 * Declares a parser that reads one value of type V from a JsonReader, given a float scale.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

interface JsonValueParser<V> {
	V parse(JsonReader reader, float scale) throws IOException;
}
