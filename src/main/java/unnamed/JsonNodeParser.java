/*
 * Exposes a JsonNode tree as a stream of JSON tokens by walking it with a cursor instead of
 * reading text. nextToken asks the current cursor for the next token. On a start marker it swaps
 * in a child cursor from startObject or startArray, and on an end marker it returns to the parent.
 * currentToken and _cursor are the shared state that every accessor reads: value accessors look up
 * the node under the cursor through currentNode, and the numeric ones go through getNumericNode,
 * which throws when that node is not a number. Running out of tokens, or calling close, marks the
 * parser closed.
 */
package unnamed;

import com.fasterxml.jackson.core.Base64Variant;
import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.StreamReadCapability;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * {@link JsonParser} implementation that reads contents from
 * {@link JsonNode} instances, instead of directly from files
 * or input streams.
 */
public class JsonNodeParser
		extends ParserBase
{
	/**
	 * Set by close and by nextToken when the tokens run out; once set, currentNode,
	 * getEmbeddedObject and isBinary report no node.
	 */
	protected boolean closed;

	/**
	 * Kept only to be handed back by getContext; it is null when the one-argument constructor is
	 * used.
	 */
	protected Feature context;

	/*
	/**********************************************************
	/* Input location, state handling
	/**********************************************************
	 */
	/**
	 * Currently active cursor: may traverse over
	 * content of JsonNode that this parser exposes
	 */
	protected AbstractInputStreamContent _cursor;

	/*
	/**********************************************************
	/* Construction
	/**********************************************************
	 */

	public JsonNodeParser(JsonNode n)
	{
		this(n, null);
	}

	public JsonNodeParser(JsonNode n, Feature context)
	{
		super(0);
		this.context = context;
		// Parsing starts at a root cursor over n; no token is current until the first nextToken
		// call.
		_cursor = new AbstractInputStreamContent.RootCursor(n, null);
	}

	@Override
	public void setContext(Feature p1)
	{
		this.context = p1;
	}

	@Override
	public Feature getContext()
	{
		return this.context;
	}

	@Override
	public Version2 version()
	{
		return PackageVersion.VERSION;
	}

	@Override
	public WriteCapabilities<StreamReadCapability> getReadCapabilities()
	{
		return DEFAULT_READ_CAPABILITIES;
	}

	/*
	/**********************************************************
	/* JsonParser impl
	/**********************************************************
	 */

	@Override
	public void close() throws IOException
	{
		// A second close finds closed already set and changes nothing; dropping the cursor and
		// token makes later accessors see no current node.
		if (!this.closed)
		{
			this.closed = true;
			this._cursor = null;
			this.currentToken = null;
		}
	}

	/*
	/**********************************************************
	/* Metadata
	/**********************************************************
	 */

	@Override
	public boolean isClosed()
	{
		return this.closed;
	}

	@Override
	public String getText()
	{
		AbstractInputStreamContent cursor = this._cursor;
		// start markers require information from parent
		if (this.currentToken == JsonToken.START_OBJECT || this.currentToken == JsonToken.START_ARRAY)
		{
			// After nextToken on a start marker, _cursor already points at the new child, so the
			// name the container was stored under is held by the parent cursor.
			cursor = cursor.getParent();
		}
		// Without a cursor, as after close or when the root has no parent, there is no name and
		// null is returned.
		return (cursor == null) ? null : cursor.getCurrentName();
	}
	
	@Override
	public void overrideCurrentName(String name)
	{
		// Simple, but need to look for START_OBJECT/ARRAY's "off-by-one" thing:
		AbstractInputStreamContent cursor = this._cursor;
		if (this.currentToken == JsonToken.START_OBJECT || this.currentToken == JsonToken.START_ARRAY)
		{
			cursor = cursor.getParent();
		}
		// With no cursor at the chosen level, the override does nothing.
		if (cursor != null)
		{
			cursor.setCurrentName(name);
		}
	}

	@Override
	public ParsingContext getParsingContext()
	{
		// The cursor doubles as the parsing context, so this is null after close.
		return this._cursor;
	}
	
	@Override
	public JsonLocation getCurrentLocation()
	{
		// A tree has no byte or character offsets, so both location accessors report
		// JsonLocation.NA.
		return JsonLocation.NA;
	}

	@Override
	public JsonLocation getTokenLocation() {
		return JsonLocation.NA;
	}

	/*
	/**********************************************************
	/* Public API, token accessors
	/**********************************************************
	 */

	@Override
	public String getValueAsString()
	{
		// Before the first token or after close there is nothing to describe.
		if (this.currentToken == null)
		{
			return null;
		}
		switch (this.currentToken)
		{
			case FIELD_NAME:
				// Field names come from the cursor rather than from a node.
				return this._cursor.getCurrentName();
			case VALUE_STRING:
				return currentNode().textValue();
			case VALUE_NUMBER_INT:
			case VALUE_NUMBER_FLOAT:
				// Numbers are rendered through String.valueOf of the node's Number, e.g. an int
				// node 42 gives "42".
				return String.valueOf(this.currentNode().numberValue());
			// Binary nodes are rendered by asText; any other embedded object falls through to the
			// token's own text.
			case VALUE_EMBEDDED_OBJECT:
			{
				JsonNode n = this.currentNode();
				if (n != null && n.isBinary())
				{
					return n.asText();
				}
			}
		}
		// Structural tokens and literals use their token text, e.g. START_OBJECT gives "{" and
		// VALUE_TRUE gives "true".
		return this.currentToken.asString();
	}

	@Override
	public char[] getTextCharacters() throws IOException
	{
		// The text is rebuilt on each call into a new array, which is why getTextOffset reports 0.
		return getValueAsString().toCharArray();
	}

	@Override
	public int getTextLength() throws IOException
	{
		return getValueAsString().length();
	}

	@Override
	public int getTextOffset() throws IOException
	{
		return 0;
	}

	@Override
	public boolean canReadObjectId()
	{
		return false;
	}

	/*
	/**********************************************************
	/* Numeric accessors of public API
	/**********************************************************
	 */

	@Override
	public NumberType getNumberType() throws IOException
	{
		// getNumericNode throws when the current node is not numeric, so a non-number token ends
		// in an error here too.
		JsonNode n = this.getNumericNode();
		return (n == null) ? null : n.numberType();
	}

	@Override
	public BigInteger getBigIntegerValue() throws IOException
	{
		return getNumericNode().bigIntegerValue();
	}

	@Override
	public BigDecimal getDecimalValue() throws IOException
	{
		return getNumericNode().decimalValue();
	}

	@Override
	public double getDoubleValue() throws IOException
	{
		return getNumericNode().doubleValue();
	}

	@Override
	public float getFloatValue() throws IOException
	{
		// The float is narrowed from the double value, so large or very precise values lose
		// precision.
		return (float) getNumericNode().doubleValue();
	}

	@Override
	public int getIntValue() throws IOException
	{
		// Values outside int range are reported as overflow before intValue is read, e.g. a node
		// holding 3000000000 cannot convert to int.
		NumericValueNode n = (NumericValueNode) this.getNumericNode();
		if (!n.canConvertToInt())
		{
			reportIntOverflow(); // might be outside range
		}
		return n.intValue();
	}

	@Override
	public long getLongValue() throws IOException
	{
		NumericValueNode n = (NumericValueNode) this.getNumericNode();
		// Same guard as getIntValue, but against the long range.
		if (!n.canConvertToLong())
		{
			reportLongOverflow(); // might be outside range?
		}
		return n.longValue();
	}

	@Override
	public Number getNumberValue() throws IOException
	{
		return this.getNumericNode().numberValue();
	}

	/*
	/**********************************************************
	/* Public API, access to token information, binary
	/**********************************************************
	 */

	@Override
	public Object getEmbeddedObject()
	{
		// Only POJO and binary nodes yield an object; anything else, and any call after close,
		// yields null.
		if (!this.closed)
		{
			JsonNode n = this.currentNode();
			if (n != null)
			{
				if(n.isPojo())
				{
					return ((PojoValueNode) n).getPojo();
				}
				if (n.isBinary())
				{
					return ((BinaryValueNode) n).binaryValue();
				}
			}
		}
		return null;
	}

	@Override
	public boolean isBinary()
	{
		if (!this.closed)
		{
			JsonNode n = this.currentNode();
			if (n instanceof NumericValueNode)
			{
				return ((NumericValueNode) n).isNaN();
			}
		}
		return false;
	}

	@Override
	public byte[] getBinaryValue(Base64Variant b64variant) throws IOException
	{
		JsonNode n = this.currentNode();
		if (n != null)
		{
			// Text nodes are converted using the given Base64 variant; other nodes fall back to
			// their own binaryValue.
			if (n instanceof TextValueNode)
			{
				return ((TextValueNode) n).getBinaryValue(b64variant);
			}
			return n.binaryValue();
		}
		return null;
	}

	@Override
	public int readBinaryValue(Base64Variant b64variant, OutputStream out) throws IOException
	{
		// Writes the whole byte array in one call and returns its length; with no current node
		// nothing is written and 0 is returned.
		byte[] data = getBinaryValue(b64variant);
		if (data != null)
		{
			out.write(data, 0, data.length);
			return data.length;
		}
		return 0;
	}

	/*
	/**********************************************************
	/* Public API, iteration
	/**********************************************************
	 */

	/**
	 * Method for iterating over tokens one by one, returning
	 * next token, null if no more tokens available.
	 */
	@Override
	public JsonToken nextToken() throws IOException
	{
		// The cursor yields the token; the switch below then moves the cursor down or up so the
		// next call reads from the right level.
		this.currentToken = this._cursor.nextToken();
		if (this.currentToken == null)
		{ // no more

			// Running out of tokens marks the parser closed, so node accessors then report
			// nothing.
			this.closed = true;
			return null;
		}
		// Ok; beginning of composite types?
		switch (this.currentToken)
		{
			case START_OBJECT:
				// Entering a container: the following calls read its members from a child cursor.
				this._cursor = this._cursor.startObject();
				break;
			case START_ARRAY:
				this._cursor = this._cursor.startArray();
				break;
			case END_OBJECT:
			case END_ARRAY:
				// Leaving a container returns to the parent cursor, which continues with the next
				// sibling.
				this._cursor = this._cursor.getParent();
				break;
		}
		return this.currentToken;
	}

	@Override
	public com.fasterxml.jackson.core.JsonParser skipChildren() throws IOException
	{
		// Skipping only pops back to the parent and reports the matching end token, so the
		// container's members are never visited; on any other token nothing changes.
		if (this.currentToken == JsonToken.START_OBJECT)
		{
			this._cursor = this._cursor.getParent();
			this.currentToken = JsonToken.END_OBJECT;
		}
		else if (this.currentToken == JsonToken.START_ARRAY)
		{
			this._cursor = this._cursor.getParent();
			this.currentToken = JsonToken.END_ARRAY;
		}
		return this;
	}

	/*
	 * **********************************************************************
	 * Internal methods
	 * **********************************************************************
	 */

	protected JsonNode currentNode()
	{
		// Guards against the null cursor left behind by close.
		if (this.closed || this._cursor == null)
		{
			return null;
		}
		return this._cursor.currentNode();
	}

	/**
	 * Helper method that works as per {@link #currentNode}, but
	 * that further checks it represents a numeric value.
	 * 
	 * @return Current token node, if it is numeric
	 * 
	 * @throws JacksonException Thrown if there is no current node or it is not numeric
	 */
	protected JsonNode getNumericNode() throws JacksonException
	{
		JsonNode n = this.currentNode();
		if (n != null && n.isNumber())
		{
			return n;
		}
		// The message names the node's token, or null when there is no node, e.g. a text node
		// gives VALUE_STRING.
		JsonToken t = (n == null) ? null : n.asToken();
		throw constructError(
				"Current token (" + t + ") not numeric, cannot use numeric value accessors");
	}

	/*
	/**********************************************************************
	/* Error reporting
	/**********************************************************************
	 */

	@Override
	protected void handleEof()
	{
		this.throwInternal();
	}

}
