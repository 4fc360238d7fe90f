/*
 * Defines a hook that may replace a deserializer for a given context and key; Identity returns it
 * unchanged.
 */
package unnamed;

public interface Transformer {
  class Identity implements Transformer {
    @Override
    public ObjectDeserializer2 transform(TransformContext context, TransformKey key, ObjectDeserializer2 deserializer) {
      return deserializer;
    }
  }

  ObjectDeserializer2 transform(TransformContext context, TransformKey key, ObjectDeserializer2 deserializer);
}
