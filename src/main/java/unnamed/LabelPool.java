/*
 * Pairs a key reference with key parameters and exposes them as a two-part list, reference first.
 * of(Object) returns an existing LabelPool unchanged and null for null. Any other object is
 * wrapped in a PairSource, and the reference and parameters are read from its indexes 0 and 1.
 */
package unnamed;

import java.math.BigInteger;

public class LabelPool extends AbstractPartsHolder
{
    private KeyReference keyReference;
    private KeyParameters parameters;

    @Override
    public Parts getParts()
    {
        PartsBuilder builder = new PartsBuilder(2);

        builder.add(keyReference);
        builder.add(parameters);

        return new PartsList(builder);
    }

    public KeyParameters getParameters()
    {
        return parameters;
    }

    public KeyReference getKeyReference()
    {
        return keyReference;
    }

    public static LabelPool of(ModelStore models, boolean cast)
    {
        // Builds a PairSource from the models with the cast flag. of(Object) then wraps it again
        // through PairSource.wrap, since it is not a LabelPool.
        return of(
                PairSource.fromModels(models, cast)
        );
    }

    public static LabelPool of(Object obj)
    {
        if (obj instanceof LabelPool)
        {
            return (LabelPool)obj;
        }

        if (obj != null)
        {
            return new LabelPool(
                    PairSource.wrap(obj)
            );
        }

        return null;
    }

    public LabelPool(KeyReference keyReference, KeyParameters parameters)
    {
        this.keyReference = keyReference;
        this.parameters = parameters;
    }

    public LabelPool(KeyReference keyReference, BigInteger value)
    {
        this(keyReference, new KeyParameters(value));
    }

    private LabelPool(PairSource source)
    {
        this.keyReference = KeyReference.of(source.get(0));
        this.parameters = KeyParameters.of(source.get(1));
    }
}
