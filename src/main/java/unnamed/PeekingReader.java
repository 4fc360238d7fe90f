/*
 * Wraps a JsonReader with a one-token lookahead. The constructor consumes the first token into a
 * TreeReader. Each read method pulls the next token into peeked only when none is waiting,
 * converts it into the requested value type, and clears peeked once it returns a value. Methods
 * that test the token's type and find no match return null and leave the token waiting, so a later
 * call with another method can still consume it. readElement relies on readTokenValue having run
 * once, which fetched tracks.
 */
package unnamed;

import java.io.IOException;

public class PeekingReader {
    /**
     * Set by the first readTokenValue call, whether or not that call returned a value; readElement
     * checks it so that call runs only once.
     */
    private boolean fetched;
    private JsonReader jsonReader;
    // Token read ahead from the reader and not yet consumed.
    private JsonToken peeked;
    private TreeReader treeReader;

    public TreeReader getTreeReader() {
        return this.treeReader;
    }

    /**
     * The token is cast without a type check, so this must only be called when the next token is
     * an array token; it returns null only when the reader yields no token at all.
     */
    public JsonElement readArray() throws IOException {
        if (this.peeked == null) {
            this.peeked = this.jsonReader.nextToken();
        }
        if (this.peeked != null) {
            JsonArrayToken jsonArrayToken = (JsonArrayToken) this.peeked;
            this.peeked = null;
            return (JsonElement) JsonElementFactory.create(jsonArrayToken, 3, false, 17);
        }
        return null;
    }

    public JsonElement readElement() throws IOException {
        // The token value has to be consumed before the element that follows it.
        if (!this.fetched) {
            readTokenValue();
        }
        if (this.peeked == null) {
            this.peeked = this.jsonReader.nextToken();
        }
        JsonElement jsonElement = (JsonElement) this.peeked;
        this.peeked = null;
        return jsonElement;
    }

    public JsonValue readTokenValue() throws IOException {
        this.fetched = true;
        if (this.peeked == null) {
            this.peeked = this.jsonReader.nextToken();
        }
        // Only a container token carrying tag 0 is consumed here; any other token stays in peeked
        // and null is returned, so the same token is still there for the next read.
        if ((this.peeked instanceof JsonContainerToken) && ((JsonContainerToken) this.peeked).hasTag(0)) {
            JsonReader jsonReader = (JsonReader) ((JsonContainerToken) this.peeked).getContent(false, 16);
            this.peeked = null;
            return JsonValue.of(jsonReader.loadContent());
        }
        return null;
    }

    public JsonStringValue readStringValue() throws IOException {
        if (this.peeked == null) {
            this.peeked = this.jsonReader.nextToken();
        }
        if (this.peeked != null) {
            JsonReader jsonReader = (JsonReader) this.peeked;
            this.peeked = null;
            return JsonStringValue.of(jsonReader.toValue());
        }
        return null;
    }

    public JsonPrimitiveValue readPrimitive() throws IOException {
        if (this.peeked == null) {
            this.peeked = this.jsonReader.nextToken();
        }
        if (this.peeked == null) {
            return null;
        }
        // Unlike the type-checked readers, any non-null token is accepted here and converted
        // through its own toValue().
        JsonPrimitiveValue primitiveValue = JsonPrimitiveValue.of(this.peeked.toValue());
        this.peeked = null;
        return primitiveValue;
    }

    public JsonTokenHolder readTokenHolder() throws IOException {
        if (this.peeked == null) {
            this.peeked = this.jsonReader.nextToken();
        }
        if (this.peeked != null) {
            JsonReader jsonReader = (JsonReader) this.peeked;
            this.peeked = null;
            return new JsonTokenHolder(jsonReader);
        }
        return null;
    }

    public JsonStringValue readStringObject() throws IOException {
        if (this.peeked == null) {
            this.peeked = this.jsonReader.nextToken();
        }
        if (this.peeked instanceof JsonContainerToken) {
            // The check is on JsonContainerToken, but the cast applies to the result of toValue(),
            // so that result must be a JsonArrayToken.
            JsonStringValue stringValue = JsonStringValue.fromToken((JsonArrayToken) this.peeked.toValue(), false);
            this.peeked = null;
            return stringValue;
        }
        return null;
    }

    /**
     * Same lookahead as readArray but type-checked: a non-container token is left waiting and null
     * is returned, and the factory is passed 2 where readArray passes 3.
     */
    public JsonElement readNamedObject() throws IOException {
        if (this.peeked == null) {
            this.peeked = this.jsonReader.nextToken();
        }
        if (this.peeked instanceof JsonContainerToken) {
            JsonContainerToken jsonContainerToken = (JsonContainerToken) this.peeked;
            this.peeked = null;
            return (JsonElement) JsonElementFactory.create(jsonContainerToken, 2, false, 17);
        }
        return null;
    }

    public PeekingReader(JsonReader jsonReader) throws IOException {
        this.jsonReader = jsonReader;
        // Consumes the first token at construction, so peeked starts empty and the first read
        // method sees the second token.
        this.treeReader = TreeReader.of(jsonReader.nextToken());
    }
}
