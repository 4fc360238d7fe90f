/*
 * Describes one Jackson JavaType and gives access to what a serializer or deserializer needs. This
 * includes the raw class, class info, constructors and factory methods with their creator modes,
 * properties, key, value and setter members, converters, format, inclusion and views. Subclasses
 * supply almost every lookup. The concrete methods either forward to the stored type or to
 * getClassInfo, narrow findSetterMember by kind, or return null by default for the key member and
 * class description.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.JavaType;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class TypeDescription {
    /**
     * Type being described.
     */
    protected final JavaType _type;

    protected TypeDescription(final JavaType type) {
        _type = type;
    }

    public JavaType getJavaType() {
        return _type;
    }

    /**
     * Forwards to the stored JavaType, so it matches getJavaType's class.
     */
    public Class<?> getRawClass() {
        return _type.getRawClass();
    }

    /**
     * The answer depends on the subclass's getClassInfo.
     */
    public boolean hasStringToReplace() {
        return getClassInfo().hasStringToReplace();
    }

    public abstract ClassInfo getClassInfo();

    public abstract List<MethodInfo> getFactoryMethods();

    public abstract boolean hasAnnotations();

    public abstract List<PropertyInfo> findProperties();

    public abstract PropertyIntrospector.ReferenceLink findReference();

    public abstract MemberInfo findValueMember();

    public abstract AnnotationSet getClassAnnotations();

    public abstract List<ConstructorInfo> getConstructors();

    public abstract List<PropertyInfo> findReferenceProperties();

    /**
     * Pairs each constructor with its JsonCreator mode.
     */
    public abstract List<MemberAndMode<ConstructorInfo, JsonCreator.Mode>> getConstructorsWithMode();

    public abstract List<MemberAndMode<MethodInfo, JsonCreator.Mode>> getFactoryMethodsWithMode();

    public abstract MemberInfo findGetterMember();

    public abstract Class<?> findTargetClass();

    @Deprecated
    public abstract Constructor<?> findJavaConstructor(Class<?>... paramTypes);

    public abstract IdentityInfo getIdentityInfo();

    @Deprecated
    public abstract Map<String, MemberInfo> getMembersByName();

    @Deprecated
    public abstract TypeParameterBindings getBindings();

    @Deprecated
    public abstract MethodInfo findAccessorMethod();

    @Deprecated
    public abstract Method findJavaMethod(final Class<?>... paramTypes);

    @Deprecated
    public abstract JavaType resolveType(java.lang.reflect.Type type);

    /**
     * Returns the setter member only when it is a method.
     */
    @Deprecated
    public MethodInfo findSetterMethod() {
        // A setter that is a field gives null here; use findSetterField for that case.
        final MemberInfo m = findSetterMember();
        if (m instanceof MethodInfo) {
            return (MethodInfo) m;
        }
        return null;
    }

    /**
     * Returns the setter member only when it is a field.
     */
    @Deprecated
    public MemberInfo findSetterField() {
        // Same lookup as findSetterMethod, but only FieldInfo results pass.
        final MemberInfo m = findSetterMember();
        if (m instanceof FieldInfo) {
            return m;
        }
        return null;
    }

    public abstract Object createInstance(boolean forceAccess);

    public abstract MemberInfo findSetterMember();

    /**
     * Null unless a subclass overrides it.
     */
    public MemberInfo findKeyMember() {
        return null;
    }

    public abstract ValueConverter<Object, Object> findInputConverter();

    public abstract ValueConverter<Object, Object> findOutputConverter();

    public abstract Map<Object, MemberInfo> getMembersByKey();

    /**
     * Null unless a subclass overrides it.
     */
    public String findClassDescription() {
        return null;
    }

    public abstract ConstructorInfo findDefaultConstructor();

    public abstract Set<String> getIgnoredPropertyNames();

    /**
     * The defaults are passed in so the result can build on them.
     */
    public abstract JsonFormat.Value findFormat(JsonFormat.Value defaults);

    public abstract Class<?>[] findDefaultViews();

    public abstract com.fasterxml.jackson.annotation.JsonInclude.Value findInclusion(com.fasterxml.jackson.annotation.JsonInclude.Value defaultIncl);

    public abstract MethodInfo findMethodInfo(String name, Class<?>[] paramTypes);
}
