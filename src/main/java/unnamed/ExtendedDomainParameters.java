/*
 * Builds on a base parameter set by copying its five values and adding a byte array, which passes
 * through ArrayUtil.clone both when stored and when read.
 */
package unnamed;

public class ExtendedDomainParameters extends DomainParameters
{
    private final byte[] data;

    public byte[] getData()
    {
        return ArrayUtil.clone(data);
    }

    public ExtendedDomainParameters(DomainParameters baseParams, byte[] data)
    {
        super(baseParams.getFirstValue(), baseParams.getSecondValue(), baseParams.getThirdValue(),
            baseParams.getFourthValue(), baseParams.getFifthValue());

        this.data = ArrayUtil.clone(data);
    }
}
