/*
 * Abstract contract with several overloads that build TypeDetails for a JavaType. The overloads
 * differ in the configuration type they accept and in whether a base TypeDetails is passed in.
 * Each also takes a ClassResolver for mapping one class to another, and copy duplicates a
 * describer as the nested resolver does.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;

/**
 * Builds {@link TypeDetails} for a {@link JavaType} under a given configuration.
 */
public abstract class TypeDescriber
{

    protected TypeDescriber()
    {
    }

    /**
     * Deprecated form that takes no base TypeDetails; the overload that follows accepts one.
     */
    @Deprecated
    public abstract TypeDetails describeDerived(PrimaryConfig config, JavaType baseType, ClassResolver resolver);

    public abstract TypeDetails describeDerived(PrimaryConfig config, JavaType baseType,
                                                ClassResolver resolver, TypeDetails base);

    public abstract TypeDetails describe(SecondaryConfig config,
                                         JavaType baseType, ClassResolver resolver);

    public abstract TypeDetails describe(BaseConfig<?> config,
                                         JavaType baseType, ClassResolver resolver);

    public abstract TypeDetails describeBasic(PrimaryConfig config,
                                              JavaType baseType, ClassResolver resolver);

    public abstract TypeDetails describeBasic(BaseConfig<?> config,
                                              JavaType baseType, ClassResolver resolver);

    public abstract TypeDescriber copy();

    public abstract TypeDetails describeInstance(PrimaryConfig config,
                                                 JavaType baseType, ClassResolver resolver);

    /**
     * Maps a class to another class.
     */
    public interface ClassResolver
    {
        Class<?> resolve(Class<?> cls);

        ClassResolver copy();
    }
}
