/*
 * Writes java.io.File values as JSON strings holding the file's absolute path, and reports them as
 * plain strings to schema generation and format visitors. serialize takes an untyped value, casts
 * it to File and hands it to writeFile, which does the actual writing.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.File;
import java.io.IOException;

public class FileSerializer extends ScalarSerializer
{
    public FileSerializer() { super(File.class); }

    @Override
    public void serialize(Object value, JsonGenerator g, SerializationProvider provider) throws IOException
    {
        // A value that is not a File fails here with ClassCastException.
        writeFile((File) value, g, provider);
    }

    public void writeFile(File value, JsonGenerator g, SerializationProvider provider) throws IOException {
        // A relative path is resolved against the process's current working directory, so the
        // output depends on where the process runs.
        g.writeString(value.getAbsolutePath());
    }

    @Override
    public JsonNode getSchema(SerializationProvider provider, java.lang.reflect.Type typeHint)
    {
        return createSchemaNode("string", true);
    }

    @Override
    public void acceptJsonFormatVisitor(FormatVisitorWrapper visitor, JavaType typeHint) throws JsonMappingException {
        visitStringFormat(visitor, typeHint);
    }
}
