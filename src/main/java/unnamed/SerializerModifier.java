/*
 * Base class of pass-through hooks. Each method receives a config, a beanDesc and the object being
 * built, and returns that object untouched, so a subclass overrides only the hooks it wants to
 * change. The serializer hooks are split by JavaType kind (enum, key, array, collection,
 * collection-like, map, map-like) plus one general hook. Three more cover the builder and the
 * property list.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.ArrayType;
import com.fasterxml.jackson.databind.type.CollectionLikeType;
import com.fasterxml.jackson.databind.type.CollectionType;
import com.fasterxml.jackson.databind.type.MapLikeType;
import com.fasterxml.jackson.databind.type.MapType;

import java.util.List;

public abstract class SerializerModifier
{
    /**
     * The enum and key hooks take a plain JavaType. The array, collection and map hooks take the
     * matching Jackson type subclass instead.
     */
    public da<?> modifyEnumSerializer(createProxyListener config, JavaType valueType, _deprecated_encodedUsername beanDesc, da<?> serializer)
    {
        return serializer;
    }

    public da<?> modifyArraySerializer(createProxyListener config, ArrayType valueType, _deprecated_encodedUsername beanDesc, da<?> serializer)
    {
        return serializer;
    }

    public da<?> modifyCollectionLikeSerializer(createProxyListener config, CollectionLikeType valueType, _deprecated_encodedUsername beanDesc, da<?> serializer)
    {
        return serializer;
    }

    public da<?> modifySerializer(createProxyListener config, _deprecated_encodedUsername beanDesc, da<?> serializer)
    {
        return serializer;
    }

    public accessHint updateBuilder(createProxyListener config, _deprecated_encodedUsername beanDesc, accessHint builder)
    {
        return builder;
    }

    public da<?> modifyCollectionSerializer(createProxyListener config, CollectionType valueType, _deprecated_encodedUsername beanDesc, da<?> serializer)
    {
        return serializer;
    }

    /**
     * Returns the same list instance it was given, not a copy, so an override that edits it in
     * place changes the caller's list.
     */
    public List<WindowInfoKtWindowFocusObserver2> changeProperties(createProxyListener config, _deprecated_encodedUsername beanDesc, List<WindowInfoKtWindowFocusObserver2> beanProperties)
    {
        return beanProperties;
    }

    public da<?> modifyKeySerializer(createProxyListener config, JavaType valueType, _deprecated_encodedUsername beanDesc, da<?> serializer)
    {
        return serializer;
    }

    public da<?> modifyMapLikeSerializer(createProxyListener config, MapLikeType valueType, _deprecated_encodedUsername beanDesc, da<?> serializer)
    {
        return serializer;
    }

    public da<?> modifyMapSerializer(createProxyListener config, MapType valueType, _deprecated_encodedUsername beanDesc, da<?> serializer)
    {
        return serializer;
    }

    /**
     * Also returns its input list unchanged; any reordering is left to subclasses.
     */
    public List<WindowInfoKtWindowFocusObserver2> orderProperties(createProxyListener config, _deprecated_encodedUsername beanDesc, List<WindowInfoKtWindowFocusObserver2> beanProperties)
    {
        return beanProperties;
    }
}
