/*
 * Registry that maps classes to r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw objects, keyed by u0 instances
 * built from each class. The lookup overloads for the Jackson type kinds (array, collection, map,
 * reference and plain JavaType) reduce to a lookup by one class and ignore their element and key
 * arguments. The table is created only on the first registration, so every lookup checks it for
 * null first. Registering Enum.class itself also turns on a fallback for enum classes in the Class
 * lookup.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.type.ArrayType;
import com.fasterxml.jackson.databind.type.CollectionLikeType;
import com.fasterxml.jackson.databind.type.CollectionType;
import com.fasterxml.jackson.databind.type.MapLikeType;
import com.fasterxml.jackson.databind.type.MapType;
import com.fasterxml.jackson.databind.type.ReferenceType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class LocationCompatApi33Impl
  extends getDesignInformation.isCompatVectorFromResourcesEnabled
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  /**
   * Stays null until the first registration, so a new instance returns null from every lookup and
   * false from the presence check.
   */
  protected HashMap<u0, r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<?>> setCustomHttpHeaders = null;
  /**
   * Set once Enum.class has been registered, and nothing here ever clears it.
   */
  protected boolean getPercentDownloaded = false;
  
  public LocationCompatApi33Impl() {}
  
  /**
   * Fills the table from the given map. An empty map registers nothing and leaves the table null.
   */
  public LocationCompatApi33Impl(Map<Class<?>, r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<?>> desers)
  {
    getJSHierarchy(desers);
  }
  
  /**
   * A HashMap put, so registering the same class again replaces the earlier entry.
   */
  public <T> void getJSHierarchy(Class<T> forClass, r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<? extends T> deser)
  {
    u0 key = new u0(forClass);
    if (this.setCustomHttpHeaders == null) {
      this.setCustomHttpHeaders = new HashMap<>();
    }
    this.setCustomHttpHeaders.put(key, deser);
    if (forClass == Enum.class) {
      this.getPercentDownloaded = true;
    }
  }
  
  /**
   * The raw casts let each entry reach the generic single-class register method above.
   */
  public void getJSHierarchy(Map<Class<?>, r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<?>> desers)
  {
    for (Map.Entry<Class<?>, r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<?>> entry : desers.entrySet()) {
      getJSHierarchy((Class)entry.getKey(), (r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw)entry.getValue());
    }
  }
  
  /**
   * The elementTypeDeserializer and elementDeserializer arguments are ignored, so only the array
   * type itself is looked up.
   */
  @Override
  public r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<?> getAuthRequestContext(ArrayType type, NativeAnimatedModule20 config, _deprecated_encodedUsername beanDesc, VideoMaterial_setEndStartTime elementTypeDeserializer, r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<?> elementDeserializer)
    throws JsonMappingException
  {
    return setCustomHttpHeaders(type);
  }
  
  @Override
  public r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<?> getJSHierarchy(JavaType type, NativeAnimatedModule20 config, _deprecated_encodedUsername beanDesc)
    throws JsonMappingException
  {
    return setCustomHttpHeaders(type);
  }
  
  @Override
  public r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<?> isCompatVectorFromResourcesEnabled(CollectionType type, NativeAnimatedModule20 config, _deprecated_encodedUsername beanDesc, VideoMaterial_setEndStartTime elementTypeDeserializer, r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<?> elementDeserializer)
    throws JsonMappingException
  {
    return setCustomHttpHeaders(type);
  }
  
  @Override
  public r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<?> getAuthRequestContext(CollectionLikeType type, NativeAnimatedModule20 config, _deprecated_encodedUsername beanDesc, VideoMaterial_setEndStartTime elementTypeDeserializer, r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<?> elementDeserializer)
    throws JsonMappingException
  {
    return setCustomHttpHeaders(type);
  }
  
  @Override
  public r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<?> getAuthRequestContext(Class<?> type, NativeAnimatedModule20 config, _deprecated_encodedUsername beanDesc)
    throws JsonMappingException
  {
    // Worked case: if only Enum.class is registered, then for an enum class the direct get returns
    // null, the flag is true and isEnum() is true, so the Enum entry is returned. A non-enum class
    // returns null.
    if (this.setCustomHttpHeaders == null) {
      return null;
    }
    r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<?> deser = this.setCustomHttpHeaders.get(new u0(type));
    // fall back to a handler registered for Enum itself
    if ((deser == null) && 
      (this.getPercentDownloaded) && (type.isEnum()))
    {
      deser = this.setCustomHttpHeaders.get(new u0(Enum.class));
    }
    return deser;
  }
  
  /**
   * An exact lookup of the node class, with no enum fallback.
   */
  @Override
  public r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<?> setCustomHttpHeaders(Class<? extends JsonNode> nodeType, NativeAnimatedModule20 config, _deprecated_encodedUsername beanDesc)
    throws JsonMappingException
  {
    if (this.setCustomHttpHeaders == null) {
      return null;
    }
    return this.setCustomHttpHeaders.get(new u0(nodeType));
  }
  
  @Override
  public r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<?> getAuthRequestContext(ReferenceType refType, NativeAnimatedModule20 config, _deprecated_encodedUsername beanDesc, VideoMaterial_setEndStartTime contentTypeDeserializer, r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<?> contentDeserializer)
    throws JsonMappingException
  {
    return setCustomHttpHeaders(refType);
  }
  
  @Override
  public r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<?> isCompatVectorFromResourcesEnabled(MapType type, NativeAnimatedModule20 config, _deprecated_encodedUsername beanDesc, setFacade keyDeserializer, VideoMaterial_setEndStartTime elementTypeDeserializer, r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<?> elementDeserializer)
    throws JsonMappingException
  {
    return setCustomHttpHeaders(type);
  }
  
  @Override
  public r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<?> getAuthRequestContext(MapLikeType type, NativeAnimatedModule20 config, _deprecated_encodedUsername beanDesc, setFacade keyDeserializer, VideoMaterial_setEndStartTime elementTypeDeserializer, r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<?> elementDeserializer)
    throws JsonMappingException
  {
    return setCustomHttpHeaders(type);
  }
  
  /**
   * True only for an exactly registered class. For an enum class whose only match is the
   * Enum.class entry, this returns false, while the Class lookup above would still find that
   * entry.
   */
  @Override
  public boolean setCustomHttpHeaders(NativeAnimatedModule20 config, Class<?> valueType)
  {
    return (this.setCustomHttpHeaders != null) && (this.setCustomHttpHeaders.containsKey(new u0(valueType)));
  }
  
  /**
   * Looks up the class that getJSHierarchy() returns for the type, and returns null when nothing
   * is registered.
   */
  private final r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<?> setCustomHttpHeaders(JavaType type)
  {
    if (this.setCustomHttpHeaders == null) {
      return null;
    }
    return this.setCustomHttpHeaders.get(new u0(type.getJSHierarchy()));
  }
}
