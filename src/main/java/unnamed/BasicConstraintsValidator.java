package unnamed;

import org.bouncycastle.cert.path.CertPathValidationException;

/**
 * Checks the Basic Constraints extension of each certificate along a certification path.
 */
public class BasicConstraintsValidator
    implements PathValidation
{
    /**
     * isCa carries the result for the previous certificate. A null pathLenConstraint means no
     * limit has been seen yet.
     */
    private boolean              explicitCa;
    private boolean              isCa         = true;
    private Integer pathLenConstraint = null;

    public BasicConstraintsValidator()
    {
        this(true);
    }

    public BasicConstraintsValidator(boolean explicitCa)
    {
        this.explicitCa = explicitCa;
    }

    @Override
    public void validate(PathValidationContext context, CertificateInfo certificate) throws CertPathValidationException {

        context.markHandled(ExtensionIds.BASIC_CONSTRAINTS);

        // The previous certificate issued this one, so it must have been a CA. The first call
        // passes because isCa starts true.
        if (!isCa)
        {
            throw new CertPathValidationException(
                "Basic constraints violated: issuer is not a CA");
        }

        BasicConstraintsInfo bc = BasicConstraintsInfo.fromExtensions(certificate.getExtensions());

        // without the extension, the certificate counts as a CA only when that is not required explicitly
        isCa = (bc != null && bc.isCa()) || (bc == null && !explicitCa);

        // every certificate that is not self-issued uses up one step of the path length
        if (pathLenConstraint != null
                && !certificate.getIssuer().equals(certificate.getSubject()))
        {
            // The check comes before the decrement. A CA with path length 0 lets one more
            // certificate that is not self-issued through, leaving -1, and the next such
            // certificate throws.
            if (pathLenConstraint.intValue() < 0)
            {
                throw new CertPathValidationException(
                    "Basic constraints violated: path length exceeded");
            }
            pathLenConstraint = IntegerValues.valueOf(pathLenConstraint.intValue() - 1);
        }

        if (bc != null && bc.isCa())
        {
            PathLengthValue pathLen = bc.getPathLength();

            if (pathLen != null)
            {
                // keep the stricter of the saved and the new path length
                int pathLenValue = pathLen.intValue();
                if (pathLenConstraint == null || pathLenValue < pathLenConstraint.intValue())
                {
                    pathLenConstraint = IntegerValues.valueOf(pathLenValue);
                }
            }
        }
    }

    @Override
    public void reset(Restorable usc)
    {
        // This throws ClassCastException if the snapshot is not a BasicConstraintsValidator.
        BasicConstraintsValidator tmp = (BasicConstraintsValidator)usc;
        this.explicitCa = tmp.explicitCa;
        this.isCa = tmp.isCa;
        this.pathLenConstraint = tmp.pathLenConstraint;
    }

    @Override
    public Restorable copy()
    {
        BasicConstraintsValidator tmp = new BasicConstraintsValidator();

        tmp.explicitCa = this.explicitCa;
        tmp.isCa = this.isCa;
        tmp.pathLenConstraint = this.pathLenConstraint;

        return tmp;
    }

}
