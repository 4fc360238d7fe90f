/*
 * Defines what a cursor converter must do: turn a cursor into a Jackson parser, read cursors from
 * and write them to Jackson streams, and create or fetch cursors.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;

/**
 * Converts cursor objects to and from JSON.
 */
public abstract class JsonCursorConverter {
	public abstract JsonParser toParser(JsonCursor cursor);
	public abstract <T extends JsonCursor> T readCursor(JsonParser p) throws IOException, JsonProcessingException;
	public abstract void writeCursor(JsonGenerator g,
			JsonCursor cursor) throws IOException, JsonProcessingException;
	public abstract JsonCursor createCursor();
	public abstract JsonCursor getCursor();
	/**
	 * Subclasses that don't override these two methods return null, so callers must handle a
	 * missing default or empty cursor.
	 */
	public JsonCursor getDefaultCursor() {return null;}
	public JsonCursor getEmptyCursor() {return null;}
}
