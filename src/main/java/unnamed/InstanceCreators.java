/*
 * Provides four value adapters that build and fill List and Map instances. Each resolves a
 * concrete class in its constructor, substituting DefaultList or DefaultMap when the declared type
 * is an interface, and keeps an InstanceFactory that createList or createMap calls for each new
 * container. Callers then ask for the adapter of nested values and add elements or put entries one
 * at a time. The raw variants store values as given and hand out ValueAdapters.DEFAULT; the
 * parameterized variants convert keys and values to their declared classes and cache an adapter
 * for the element or value type.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Map;

/**
 * Value adapters for List and Map types, raw or parameterized.
 */
public class InstanceCreators {
    /**
     * Handles a List with no type arguments, so elements are added exactly as received with no
     * conversion.
     */
    public static class RawListCreator<T> extends ValueAdapter<T> {
        final Class<?> rawType;
        final Class<?> concreteType;
        final InstanceFactory<?> constructorAccessor;
        ValueAdapter<?> elementAdapter;

        public RawListCreator(AdapterConfig gsonBuilder, Class<?> type) {
            super(gsonBuilder);
            this.rawType = type;
            // help to create a real type
            this.concreteType = type.isInterface() ? DefaultList.class : type;
            this.constructorAccessor = InstanceFactory.forClass(concreteType, TypeConverter.instantiationMode);
        }

        @Override public Object createList() {
            return constructorAccessor.newInstance();
        }

        /**
         * Without type arguments nothing is known about nested values, so both adapter lookups
         * ignore the name and return the default adapter.
         */
        @Override public ValueAdapter<?> getFieldAdapter(String name) {
            return ValueAdapters.DEFAULT;
        }

        @Override public ValueAdapter<?> getValueAdapter(String name) {
            return ValueAdapters.DEFAULT;
        }

        @Override public void addElement(Object instance, Object fieldValue) {
            ((List) instance).add(fieldValue);
        }
    }

    /**
     * Handles List<E>: the first type argument decides both the adapter for nested values and the
     * class each added element is converted to.
     */
    public static class ParameterizedListCreator<T> extends ValueAdapter<T> {
        final ParameterizedType parameterizedType;
        final Class<?> rawType;
        final Class<?> concreteType;
        final InstanceFactory<?> constructorAccessor;
        final java.lang.reflect.Type elementType;
        final Class<?> elementClass;
        ValueAdapter<?> elementAdapter;

        @SuppressWarnings("unchecked")
        public ParameterizedListCreator(AdapterConfig gsonBuilder, ParameterizedType parameterizedType) {
            super(gsonBuilder);
            this.parameterizedType = parameterizedType;
            this.rawType = (Class<?>) parameterizedType.getRawType();

            // help to create a real type
            this.concreteType = rawType.isInterface() ? DefaultList.class : rawType;
            this.constructorAccessor = InstanceFactory.forClass(concreteType, TypeConverter.instantiationMode);
            // For List<String> elementType and elementClass are both String.class; for
            // List<Map<String, Integer>> elementType is the parameterized Map type and
            // elementClass is Map.class. A wildcard or type variable argument is neither, so the
            // cast throws ClassCastException in the constructor.
            this.elementType = parameterizedType.getActualTypeArguments()[0];
            this.elementClass = elementType instanceof Class
                    ? (Class<?>) elementType
                    : (Class<?>) ((ParameterizedType) elementType).getRawType();
        }

        @Override public Object createList() {
            return constructorAccessor.newInstance();
        }

        /**
         * The adapter is created on first request and cached in elementAdapter, which
         * getValueAdapter shares, so both return the same instance for any name.
         */
        @Override public ValueAdapter<?> getFieldAdapter(String name) {
            if (elementAdapter == null) {
                elementAdapter = ValueAdapters.forType(parameterizedType.getActualTypeArguments()[0]);
            }
            return elementAdapter;
        }

        @Override public ValueAdapter<?> getValueAdapter(String name) {
            if (elementAdapter == null) {
                elementAdapter = ValueAdapters.forType(parameterizedType.getActualTypeArguments()[0]);
            }
            return elementAdapter;
        }

        /**
         * Each element goes through TypeConverter.convert with the erased element class, so only
         * the raw class, not nested type arguments, guides the conversion.
         */
        @Override public void addElement(Object instance, Object element) {
            ((List) instance).add(
                    TypeConverter.convert(element, elementClass)
            );
        }
    }

    /**
     * Handles a Map with no type arguments: keys keep their String form and values are stored
     * unconverted.
     */
    public static class RawMapCreator<T> extends ValueAdapter<T> {
        final Class<?> rawType;
        final Class<?> concreteType;
        final InstanceFactory<?> constructorAccessor;
        ValueAdapter<?> elementAdapter;

        public RawMapCreator(AdapterConfig gsonBuilder, Class<?> type) {
            super(gsonBuilder);
            this.rawType = type;
            // help to create a real type
            this.concreteType = type.isInterface() ? DefaultMap.class : type;
            this.constructorAccessor = InstanceFactory.forClass(concreteType, TypeConverter.instantiationMode);
        }

        @Override public Object createMap() {
            return constructorAccessor.newInstance();
        }

        @Override public ValueAdapter<?> getFieldAdapter(String name) {
            return ValueAdapters.DEFAULT;
        }

        @Override public ValueAdapter<?> getValueAdapter(String name) {
            return ValueAdapters.DEFAULT;
        }

        @Override public void putValue(Object instance, String key, Object element) {
            ((Map) instance).put(key, element);
        }

        @Override public Object getValue(Object instance, String key) {
            return ((Map) instance).get(key);
        }

        @Override public java.lang.reflect.Type getValueType(String key) {
            return rawType;
        }
    }

    /**
     * Handles Map<K, V>: the first type argument gives the key class, the second the value class
     * and the adapter for nested values.
     */
    public static class ParameterizedMapCreator<T> extends ValueAdapter<T> {
        final ParameterizedType parameterizedType;
        final Class<?> rawType;
        final Class<?> concreteType;
        final InstanceFactory<?> constructorAccessor;
        final java.lang.reflect.Type keyType;
        final java.lang.reflect.Type valueType;
        final Class<?> keyClass;
        final Class<?> valueClass;
        ValueAdapter<?> valueAdapter;

        @SuppressWarnings("unchecked")
        public ParameterizedMapCreator(AdapterConfig gsonBuilder, ParameterizedType parameterizedType) {
            super(gsonBuilder);
            this.parameterizedType = parameterizedType;
            this.rawType = (Class<?>) parameterizedType.getRawType();

            // help to create a real type
            this.concreteType = rawType.isInterface() ? DefaultMap.class : rawType;
            this.constructorAccessor = InstanceFactory.forClass(concreteType, TypeConverter.instantiationMode);
            // For Map<Long, List<String>> keyClass is Long.class and valueClass is List.class,
            // while valueType keeps the full List<String> for the adapter. Wildcard or
            // type-variable arguments fail the cast as in the list variant.
            this.keyType = parameterizedType.getActualTypeArguments()[0];
            this.valueType = parameterizedType.getActualTypeArguments()[1];
            this.keyClass = keyType instanceof Class
                    ? (Class<?>) keyType
                    : (Class<?>) ((ParameterizedType) keyType).getRawType();
            this.valueClass = valueType instanceof Class
                    ? (Class<?>) valueType
                    : (Class<?>) ((ParameterizedType) valueType).getRawType();
        }

        @Override public Object createMap() {
            return constructorAccessor.newInstance();
        }

        /**
         * Built from the full valueType on first use and cached in a field shared with
         * getValueAdapter.
         */
        @Override public ValueAdapter<?> getFieldAdapter(String name) {
            if (valueAdapter == null) {
                valueAdapter = ValueAdapters.forType(valueType);
            }
            return valueAdapter;
        }

        @Override public ValueAdapter<?> getValueAdapter(String name) {
            if (valueAdapter == null) {
                valueAdapter = ValueAdapters.forType(valueType);
            }
            return valueAdapter;
        }

        /**
         * Keys arrive as strings and are converted to keyClass; getValue applies the same
         * conversion so a lookup reaches the entry stored here.
         */
        @Override public void putValue(Object instance, String key, Object element) {
            ((Map) instance).put(TypeConverter.convert(key, keyClass), TypeConverter.convert(element, valueClass));
        }

        @Override public Object getValue(Object instance, String key) {
            return ((Map) instance).get(TypeConverter.convert(key, keyClass));
        }

        @Override public java.lang.reflect.Type getValueType(String key) {
            return parameterizedType;
        }
    }
}
