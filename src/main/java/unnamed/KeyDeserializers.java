/*
 * Decides how map keys of a type are turned from strings into objects. lookupKeyDeserializer
 * serves standard types by their wrapper class. findKeyDeserializer inspects a bean's constructors
 * and factory methods for a creator that takes one String. buildDeserializer then wraps the chosen
 * member in a constructor-based or method-based key deserializer and opens access when the
 * settings allow it. The create methods build resolver-backed or delegating key deserializers
 * directly.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.MapperFeature;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Finds standard key deserializers for a given type.
 */
public class KeyDeserializers
    implements KeyDeserializerSource,
        Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Same as the two-argument form, with null for the factory method.
     */
    public static MapKeyDeserializer create(KeyResolver config) {
        return new StandardKeyDeserializers.ResolverKeyDeserializer(config, null);
    }

    public static MapKeyDeserializer create(KeyResolver config, MethodCreator df) {
        return new StandardKeyDeserializers.ResolverKeyDeserializer(config, df);
    }

    /**
     * config is not used; the result wraps df for the class returned by type.getJSHierarchy().
     */
    public static MapKeyDeserializer create(DeserializationSettings config, JavaType type, ValueDeserializer<?> df) {
        return new StandardKeyDeserializers.DelegatingKeyDeserializer(type.getJSHierarchy(), df);
    }

    /**
     * 允许用于特定 类型的处理工厂方法
     *
     * @param config 配置
     * @param type   类型
     */
    public static MapKeyDeserializer findKeyDeserializer(DeserializationSettings config, JavaType type) throws JsonMappingException
    {
        BeanDescriptor beanDescRef = config.introspect(type);

        // 查找 仅有 一个 String 参数 的 构造器
        CreatorAndMode<ConstructorCreator, JsonCreator.Mode> stringCreator = findStringFactory(beanDescRef);

        // A String constructor that carries a mode wins before any factory method is looked at.
        if (stringCreator != null) {
            if (stringCreator.mode != null)
            {
                return buildDeserializer(config, stringCreator.creator);
            }
        }

        // removeIf below needs this list to be modifiable, and it drops every factory method that
        // does not take exactly one String or that uses PROPERTIES mode.
        List<CreatorAndMode<MethodCreator, JsonCreator.Mode>> setterCtors = beanDescRef.getFactoryMethods();

        // 过滤 出 仅有 一个 String 参数 且 不是 PROPERTIES 模式 的 工厂方法
        setterCtors.removeIf(setter -> !(setter.creator.getParameterCount() == 1
                && setter.creator.getParameterType(0) == String.class && setter.mode != JsonCreator.Mode.PROPERTIES));

        // Only factory methods with a mode count here, and two of them raise
        // IllegalArgumentException rather than picking one. Example: a type with an unannotated
        // String constructor and one annotated valueOf(String) gets the factory method, because
        // the constructor's mode is null.
        MethodCreator ctor = findSingleCreator(setterCtors);
        if (ctor != null) {
            return buildDeserializer(config, ctor);
        }

        // 之前 找到的 StringCreator
        if (stringCreator != null) {
            return buildDeserializer(config, stringCreator.creator);
        }

        if (!setterCtors.isEmpty())
        {
            return buildDeserializer(config, setterCtors.get(0).creator);
        }

        return null;
    }

    // 根据 构造器 或 工厂方法 创建 Key 解析器
    private static MapKeyDeserializer buildDeserializer(DeserializationSettings config, CreatorMember ctor)
    {
        // A constructor creator builds the key by calling the constructor with the key string.
        // Anything else is cast to a method creator, and the cast throws if it is not one.
        if (ctor instanceof ConstructorCreator) {
            Constructor<?> delegate = ((ConstructorCreator) ctor).getRawMember();
            // Access is forced only when the settings allow overriding modifiers; the feature flag
            // decides whether public members are made accessible as well.
            if (config.canOverrideAccessModifiers()) {
                ReflectionHelper.makeAccessible(delegate, config.isEnabled(MapperFeature.OVERRIDE_PUBLIC_ACCESS_MODIFIERS));
            }
            return new StandardKeyDeserializers.ConstructorKeyDeserializer(delegate);
        }
        Method delegate = ((MethodCreator) ctor).getRawMember();
        if (config.canOverrideAccessModifiers()) {
            ReflectionHelper.makeAccessible(delegate, config.isEnabled(MapperFeature.OVERRIDE_PUBLIC_ACCESS_MODIFIERS));
        }
        return new StandardKeyDeserializers.FactoryMethodKeyDeserializer(delegate);
    }

    // 找到 仅有 一个 String 参数 的 构造器, 没找到 返回的是 null
    private static CreatorAndMode<ConstructorCreator, JsonCreator.Mode> findStringFactory(BeanDescriptor beanDescRef)
    {
        // Returns the first match in the order getConstructors lists them, whatever its mode.
        for (CreatorAndMode<ConstructorCreator, JsonCreator.Mode> ctor : beanDescRef.getConstructors()) {
            // 这个地方也就说 针对 String 有 唯一参数的 时候, 才会 构造出 Key Deserializer ~~
            final ConstructorCreator ctor2 = ctor.creator;
            if (ctor2.getParameterCount() == 1) {
                Class<?> paramClass = ctor2.getParameterType(0);
                if (String.class == paramClass) {
                    return ctor;
                }
            }
        }
        return null;
    }

    private static MethodCreator findSingleCreator(List<CreatorAndMode<MethodCreator, JsonCreator.Mode>> setterCtors) throws JsonMappingException
    {
        MethodCreator found = null;
        for (CreatorAndMode<MethodCreator, JsonCreator.Mode> ctor : setterCtors)
        {
            // 只 接受 一个 带 模式 的 工厂方法, 多个 则 报错
            if (ctor.mode == null) {
                continue;
            }
            if (found != null) {
                String peekType = ReflectionHelper.describe(ctor.creator.getDeclaringClass());
                throw new IllegalArgumentException("Multiple suitable annotated Creator factory methods to be used as the Key deserializer for type "+peekType);
            }
            found = ctor.creator;
        }
        return found;
    }

    @Override
    public MapKeyDeserializer lookupKeyDeserializer(JavaType type, DeserializationSettings config,
                                        BeanDescriptor beanDesc)
                    throws JsonMappingException
    {
        // For a primitive such as int, forType receives Integer instead.
        Class<?> raw = type.getJSHierarchy();
        // 基本 类型 先 转为 包装 类型
        if (raw.isPrimitive()) {
            raw = ReflectionHelper.wrapperType(raw);
        }
        return StandardKeyDeserializers.forType(raw);
    }
}
