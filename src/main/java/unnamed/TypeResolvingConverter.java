/*
 * Works out a converter's input and output types by resolving its runtime class against
 * ValueConverter. The first type parameter of the resolved supertype is the input type and the
 * second is the output type.
 */
package unnamed;

import java.lang.reflect.Type;

import com.fasterxml.jackson.databind.JavaType;

/**
 * Base converter that finds its input and output types from the type
 * parameters it declares for {@link ValueConverter}.
 */
public abstract class TypeResolvingConverter<IN, OUT> implements ValueConverter<IN, OUT>
{
    @Override
    public abstract OUT convert(IN value);

    @Override
    public JavaType getInputType(TypeLookup resolver) {
        return resolveOutType(resolver).containedType(0);
    }

    @Override
    public JavaType getOutputType(TypeLookup resolver) {
        return resolveOutType(resolver).containedType(1);
    }

    protected JavaType resolveOutType(TypeLookup resolver)
    {
        JavaType superType = resolver.constructType((Type) getClass())
                .findSuperType(ValueConverter.class);
        // Throws IllegalStateException naming the runtime class when ValueConverter is not found
        // among its supertypes or has fewer than two type parameters.
        if (superType == null || superType.containedTypeCount() < 2) {
            String cn = getClass().getName();
            throw new IllegalStateException("Cannot find OUT type parameter for Converter of type "+cn);
        }
        return superType;
    }
}
