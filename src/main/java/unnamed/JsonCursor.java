/*
 * Declares a navigable view over Jackson JSON tokens: depth, token and emptiness queries, moves by
 * field, index, path, name or key-value search, and conversion back to a JsonParser.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.Iterator;

public interface JsonCursor
{
    int getDepth();

    boolean isClosed();

    JsonParser asParser();

    JsonParser.NumberType getNumberType();

    boolean hasCurrentToken();

    JsonCursor withPath(JsonPathCursor jsonPathCursor);

    JsonCursor withName(String jsonPathCursor) throws IllegalArgumentException;

    boolean isArrayStart();

    JsonCursor item(int i);

    JsonCursor field(String path);

    JsonToken currentToken();

    JsonCursor find(String keyValuePairs);

    JsonParser asParser(Feature feature);

    Iterator<String> fieldNames();

    boolean isEmpty();

    JsonCursor skip(int depth);

    boolean isEnd();
}
