/*
 * Holds an ASN.1 sequence of an integer id and a value, restricted to id 1 for a CRL request or id
 * 2 for a delta CTL request. Instances come from the two factories, from the public constructor,
 * or from getInstance, which parses any object that is not already an IdentifiedValue as a
 * sequence. toPrimitive writes the pair back as a DER sequence of id and then value.
 */
package unnamed;

/**
 * Sequence of an id and a value. Id 1 marks an EtsiTs102941CrlRequest value and id 2 an
 * EtsiTs102941DeltaCtlRequest value.
 */
public class IdentifiedValue
    extends AsnObject
{
    public static final AsnInteger TYPE_CRL_REQUEST = new AsnInteger(1L);
    public static final AsnInteger TYPE_DELTA_CTL_REQUEST = new AsnInteger(2L);

    private final AsnInteger id;
    private final AsnEncodable value;

    public static IdentifiedValue getInstance(Object obj)
    {
        if (obj instanceof IdentifiedValue)
        {
            return (IdentifiedValue)obj;
        } else if (obj != null)
        {
            return new IdentifiedValue(AsnSequence.getInstance(obj));
        }

        return null;
    }

    public static IdentifiedValue ofDeltaCtl(DeltaCtlRequest request)
    {
        return new IdentifiedValue(TYPE_DELTA_CTL_REQUEST, request);
    }

    public static IdentifiedValue ofCrl(CrlRequest request)
    {
        return new IdentifiedValue(TYPE_CRL_REQUEST, request);
    }

    public IdentifiedValue(AsnInteger id, AsnEncodable value)
    {
        this.id = id;
        // Only the numeric id is checked here and the value's type is not matched against it, so
        // an id of 1 with a delta CTL request is accepted.
        if ((id.getValue().intValue() == 1) || (id.getValue().intValue() == 2))
        {
            this.value = value;
        } else
        {
            throw new IllegalArgumentException("id not 1 (EtsiTs102941CrlRequest) or 2 (EtsiTs102941DeltaCtlRequest)");
        }
    }

    protected IdentifiedValue(AsnSequence seq)
    {
        // Exactly two elements are required: element 0 is the id and element 1 the value.
        if (seq.size() != 2)
        {
            throw new IllegalArgumentException("expected sequence size of 2");
        }
        id = AsnInteger.getInstance(seq.getObjectAt(0));

        // The id decides which getInstance parses element 1; any other id, such as 3, throws
        // before a value is assigned.
        if (id.equals(TYPE_CRL_REQUEST))
        {
            value = CrlRequest.getInstance(seq.getObjectAt(1));
        } else if (id.equals(TYPE_DELTA_CTL_REQUEST))
        {
            value = DeltaCtlRequest.getInstance(seq.getObjectAt(1));
        }else
        {
            throw new IllegalArgumentException("id not 1 (EtsiTs102941CrlRequest) or 2 (EtsiTs102941DeltaCtlRequest)");
        }
    }

    public AsnInteger getId()
    {
        return id;
    }

    public AsnEncodable getValue()
    {
        return value;
    }

    @Override
    public AsnPrimitive toPrimitive()
    {
        // The order matches what the sequence constructor reads back, with the id at position 0
        // and the value at position 1.
        AsnEncodable[] v = new AsnEncodable[]
            {
                id, value
            };
        return new DerSequence(v);
    }
}
