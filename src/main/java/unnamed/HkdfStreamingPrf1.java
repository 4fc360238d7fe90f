/*
 * Pairs a delegate deserializer with a fixed type-info deserializer chosen at construction.
 * Metadata queries, update reads into an existing value, and empty or null values are forwarded to
 * the delegate unchanged. Only the two-argument read is redirected, with the stored type info
 * supplied. Calling the typed read on the wrapper itself throws.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.type.LogicalType;

import java.io.IOException;
import java.io.Serializable;
import java.util.Collection;

// Wraps a deserializer so that plain reads always go through its typed read path.
public final class HkdfStreamingPrf1 extends ObjectValueDeserializer<Object> implements Serializable {
  private static final long serialVersionUID = 1;
  protected final ObjectValueDeserializer<Object> _delegate;
  protected final TypeInfoDeserializer _typeDeserializer;

  public HkdfStreamingPrf1(TypeInfoDeserializer typeDeserializer, ObjectValueDeserializer<?> delegate) {
    this._typeDeserializer = typeDeserializer;
    // Unchecked cast: the wrapper treats the delegate as producing plain Object, whatever its
    // declared value type.
    this._delegate = (ObjectValueDeserializer<Object>) delegate;
  }

  @Override
  public LogicalType logicalType() {
    return this._delegate.logicalType();
  }

  @Override
  public Class<?> handledType() {
    return this._delegate.handledType();
  }

  @Override
  public java.lang.Boolean supportsUpdate(DeserializerSettings settings) {
    return this._delegate.supportsUpdate(settings);
  }

  @Override
  public ObjectValueDeserializer<?> getDelegatee() {
    return this._delegate.getDelegatee();
  }

  @Override
  public Collection<Object> properties() {
    return this._delegate.properties();
  }

  @Override
  public Object deserialize(JsonParser parser, DeserializeContext context, Object intoValue) throws IOException {
    // This update read goes straight to the delegate and does not apply the stored type info.
    return this._delegate.deserialize(parser, context, intoValue);
  }

  @Override
  public Object getEmptyValue(DeserializeContext context) throws JsonMappingException {
    return this._delegate.getEmptyValue(context);
  }

  @Override
  public Object getNullValue(DeserializeContext context) throws JsonMappingException {
    return this._delegate.getNullValue(context);
  }

  @Override
  public Object deserialize(JsonParser parser, DeserializeContext context) throws IOException {
    // The stored type deserializer is passed in here, so callers that know nothing of type info
    // still get it applied.
    return this._delegate.deserializeWithType(parser, context, this._typeDeserializer);
  }

  @Override
  public Object deserializeWithType(JsonParser parser, DeserializeContext context, TypeInfoDeserializer typeDeserializer) throws IOException {
    // Type info is already bound at construction, so a second typed read through the wrapper is
    // rejected; callers must use the two-argument read instead.
    throw new IllegalStateException("Type-wrapped deserializer's deserializeWithType should never get called");
  }
}
