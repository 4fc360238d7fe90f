package unnamed;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.bouncycastle.cert.CertIOException;
import org.bouncycastle.cert.crmf.CRMFException;

/**
 * Builder for certificate request messages.
 */
public class RequestBuilder
{
    /**
     * Always the first element of the request sequence. setCertReqId does not change it.
     */
    private final BigInteger certReqId;
    private ExtensionCollector controls;
    private TemplateBuilder templateBuilder;
    private List           extensions;

    /**
     * Defaults to 2, the type setKeyEncipherment uses. setPop accepts only 2 or 3.
     */
    private int popType = 2;
    private PrivateKeyProof popHolder;
    private SubsequentMessage  subsequentMessage;
    private RaVerified      raVerified;
    private PopSigner signingInfo;

    private KeyInfo keyInfo;
    private SigningAlgorithm signingAlgorithm;
    private char[] password;

    private Attribute[] attributes;

    public RequestBuilder(
            BigInteger certReqId)
    {
        this.certReqId = certReqId;
        this.controls = new ExtensionCollector();
        this.templateBuilder = new TemplateBuilder();
        this.extensions = new ArrayList();
        // Stays null unless setAttributes is called. build passes the value through unchanged.
        this.attributes = null;
    }

    public RequestBuilder setValidity(
            Date notBefore,
            Date notAfter)
    {
        templateBuilder.setValidity(
                new Validity(toTime(notBefore), toTime(notAfter)));

        return this;
    }

    private TimeValue toTime(Date date)
    {
        // A null date yields a null time rather than an exception.
        if (date != null)
        {
            return new TimeValue(date);
        }
        return null;
    }

    public RequestBuilder addControl(Control  control)
    {
        if (control != null)
        {
            templateBuilder.addControl(control);
        }

        return this;
    }

    public RequestBuilder addProperty(IntegerValue control)
    {
        if (control != null)
        {
            // Goes to the template's number, the same target as setCertReqId, so both write there.
            templateBuilder.setNumber(control);
        }

        return this;
    }

    public RequestBuilder setCertReqId(BigInteger certReqId)
    {
        if (certReqId != null)
        {
            // Writes the template number only. The certReqId field keeps the constructor value.
            templateBuilder.setNumber(new IntegerValue(certReqId));
        }

        return this;
    }

    public RequestBuilder setAttributes(Attribute[] attributes)
    {
        this.attributes = attributes;
        return this;
    }

    public RequestBuilder setVersion(Version version)
    {
        if (version != null)
        {
            templateBuilder.setVersion(version);
        }
        return this;
    }

    public RequestBuilder setKeyEncipherment(
            PopRequest creq)
    {
        // Only one kind of proof of possession may be set. popHolder is not checked, so repeated
        // calls replace the earlier proof.
        if (signingInfo != null || raVerified != null
                || subsequentMessage != null)
        {
            throw new IllegalStateException("only one proof of possession allowed");
        }

        popType = 2;
        popHolder = new PrivateKeyProof(creq);

        return this;
    }

    public RequestBuilder setPop(int type, PopRequest creq)
    {
        if (signingInfo != null || raVerified != null
                || subsequentMessage != null)
        {
            throw new IllegalStateException("only one proof of possession allowed");
        }

        // Only the two types named in the message are allowed.
        if (type != 2 && type != 3)
        {
            throw new IllegalArgumentException(
                    "type must be ProofOfPossession.TYPE_KEY_ENCIPHERMENT or ProofOfPossession.TYPE_KEY_AGREEMENT");
        }

        this.popType = type;
        this.popHolder = new PrivateKeyProof(creq);

        return this;
    }

    /**
     * Sets the signer used to build the proof of possession.
     *
     * @param popoSigningKey  the signer for the proof of possession
     * @return this builder object.
     */
    public RequestBuilder setSigningInfo(PopSigner popoSigningKey)
    {
        if (popHolder != null || raVerified != null
                || subsequentMessage != null)
        {
            throw new IllegalStateException("only one proof of possession allowed");
        }

        // Storing null leaves the signing proof unset as far as build is concerned.
        this.signingInfo = popoSigningKey;

        return this;
    }
    
    public RequestBuilder setRaVerified()
    {
        if (signingInfo != null
                || popHolder != null || subsequentMessage != null)
        {
            throw new IllegalStateException("only one proof of possession allowed");
        }

        // All RA-verified builders share the same instance.
        this.raVerified = RaVerifiedValues.INSTANCE;

        return this;
    }

    /**
     * Sets the subsequent message used for the proof of possession.
     *
     * @param privKey the subsequent message
     * @return this builder object.
     */
    public RequestBuilder setSubsequentMessage(SubsequentMessage privKey)
    {
        if (signingInfo != null || raVerified != null
                || popHolder != null)
        {
            throw new IllegalStateException("only one proof of possession allowed");
        }

        this.subsequentMessage = privKey;

        return this;
    }

    public RequestBuilder addControlList(Control
                                                 control)
    {
        if (control != null)
        {
            templateBuilder.addControlList(control);
        }

        return this;
    }
    
    public RequestBuilder setKeyInfo(KeyInfo kekInfo)
    {
        this.keyInfo = kekInfo;

        return this;
    }

    public RequestBuilder setKeyInfo(Control control)
    {
        // Replaces any earlier key info.
        return setKeyInfo(new KeyInfo(control));
    }

    /**
     * Set the algorithm and password used for the signing proof of possession
     * when no key info is set.
     *
     * @param signingAlgorithm the algorithm
     * @param password the password
     * @return the current builder
     */
    public RequestBuilder setSigning(
            SigningAlgorithm signingAlgorithm,
            char[]          password)
    {
        // Used only when signing info is set, the template lacks a subject or public key, and no
        // key info is set.
        this.signingAlgorithm = signingAlgorithm;
        this.password = password;

        return this;
    }

    /**
     * Build the request message.
     *
     * @return the request message
     * @throws CRMFException if the request cannot be built.
     */
    public RequestMessage build()
            throws CRMFException
    {
        // Element order: id, template, then the optional extension attributes.
        ValueVector v = new ValueVector(3);

        v.add(new IntegerValue(certReqId));

        // Extensions from the oid-based addExtension calls become template extensions, set before
        // the template is built.
        if (!controls.isEmpty())
        {
            templateBuilder.setExtensions(controls.generate());
        }

        v.add(templateBuilder.build());

        // Entries from addExtension(ExtensionEntry) go into a separate sequence, added only when
        // at least one exists.
        if (!extensions.isEmpty())
        {
            ValueVector vExt = new ValueVector();

            for (Iterator it = extensions.iterator(); it.hasNext(); )
            {
                ExtensionEntry ext = (ExtensionEntry)it.next();

                vExt.add(new Attribute(ext.getType(),
                        ext.getValue()));
            }

            v.add(new Sequence(vExt));
        }

        CertRequest req = CertRequest.getInstance(new Sequence(v));

        PossessionProof popo;
        // Precedence: signing info, then popHolder, then subsequent message, then RA-verified,
        // else an empty proof.
        if (signingInfo != null)
        {
            RequestTemplate certifyingParty = req.getTemplate();

            SigningKeyProofBuilder copg;

            // Without a subject or public key, the proof is built from the public key plus key
            // info or a password MAC. Otherwise the whole request is used.
            if (certifyingParty.getSubject() == null
                    || certifyingParty.getPublicKey() == null)
            {
                copg = new SigningKeyProofBuilder(req.getTemplate().getPublicKey());

                if (keyInfo != null)
                {
                    copg.setKeyInfo(keyInfo);
                }
                else
                {
                    copg.setPasswordMac(signingAlgorithm, password);
                }
            }
            else
            {
                copg = new SigningKeyProofBuilder(req);
            }

            popo = new PossessionProof(copg.build(signingInfo));
        }
        else if (popHolder != null)
        {
            popo = new PossessionProof(popType, popHolder);
        }
        else if (subsequentMessage != null)
        {
            // Always type 3, regardless of popType.
            popo = new PossessionProof(3, new PrivateKeyProof(subsequentMessage));
        }
        else if (raVerified != null)
        {
            // Same result as the final branch: a proof built with no arguments.
            popo = new PossessionProof();
        }
        else
        {
            popo = new PossessionProof();
        }

        return new RequestMessage(new RequestMessageContent(req, popo, attributes));
    }

    /**
     * Add an extension for this request.
     *
     * @param oid           the OID for the extension type.
     * @param isCritical    true if the extension is marked as critical, false otherwise.
     * @param value         the byte array making up the value of the extension.
     * @return the current builder instance.
     */
    public RequestBuilder addExtension(
            ObjectIdentifier oid,
            boolean          isCritical,
            byte[]        value)
    {
        // These go to controls, not to the extensions list.
        this.controls.addExtension(oid, isCritical, value);

        return this;
    }

    /**
     * Add an extension for this request.
     *
     * @param oid           the OID for the extension type.
     * @param isCritical    true if the extension is marked as critical, false otherwise.
     * @param value         the value of the extension.
     * @return the current builder instance.
     * @throws CertIOException if the extension cannot be added.
     */
    public RequestBuilder addExtension(
            ObjectIdentifier oid,
            boolean                   isCritical,
            EncodableValue              value)
            throws CertIOException
    {
        ExtensionUtils.addExtension(this.controls, oid, isCritical, value);

        return this;
    }

    /**
     * Add an extension entry for this request.
     *
     * @param extension the extension entry.
     * @return the current builder instance.
     */
    public RequestBuilder addExtension(ExtensionEntry extension)
    {
        // Kept apart from controls and emitted as attributes in build.
        this.extensions.add(extension);

        return this;
    }
}
