package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bouncycastle.cms.CMSException;
import org.bouncycastle.operator.OperatorCreationException;

/**
 * the SignedData object.
 */
public class SignedData
        implements Encodable {

    /**
     * Shared helper that builds the certificate, CRL and attribute-certificate stores and
     * normalises digest algorithm ids.
     */
    private static final DigestHelper digestHelper = DigestHelper.INSTANCE;
    /**
     * Used by the overloads of replaceSignerInfos and addDigestAlgorithm that take no
     * DigestCalculatorProvider.
     */
    private static final DefaultDigestProvider defaultProvider = new DefaultDigestProvider();

    SignedDataBody signedData;
    ContentInfoBody contentInfo;
    EncapsulatedContent encapContent;
    SignerInfoCollection signerInfos;

    /**
     * Set only by the constructors that take precomputed hashes. When non-null, signers are built
     * with a digest from this map instead of with the encapsulated content.
     */
    private Map signerMap;

    public boolean verify(VerifierProvider verifierProvider) throws CMSException {
        return verify(verifierProvider, false);
    }

    public ContentInfoBody getContentInfo() {
        return contentInfo;
    }

    /**
     * Return true if we have no embedded content but do have signatures
     *
     * @return true if SignedData contains a detached signature, false otherwise.
     */
    public boolean isDetachedSigned() {
        // Detached means there is no encapsulated content. This needs at least one signer;
        // isDetachedUnsigned covers the case with none.
        return signedData.getEncapContentInfo().getContent() == null &&
                signedData.getSignerInfos().size() > 0;
    }

    /**
     * Return true if we have don't have any embedded content, and don't have any signatures
     *
     * @return true if SignedData has neither content nor signatures, false otherwise.
     */
    public boolean isDetachedUnsigned() {
        return signedData.getEncapContentInfo().getContent() == null &&
                signedData.getSignerInfos().size() == 0;
    }

    /**
     * return the version number for this object.
     */
    public int getVersion() {
        return signedData.getVersion().getValue();
    }

    /**
     * return the collection of signers that are associated with the
     * signatures for the message.
     */
    public SignerInfoCollection getSignerInfos() {
        // Built on first call and then cached. replaceSignerInfos presets this field, so the store
        // it was given is returned rather than being rebuilt from the encoding.
        if (signerInfos == null) {
            SignerInfoList signers = signedData.getSignerInfos();
            List signerInformationStore = new ArrayList();
            for (int i = 0; i != signers.size(); i++) {
                SignerInfoParser signer = SignerInfoParser.parse(signers.get(i));

                AlgorithmId digAlgId = signedData.getEncapContentInfo().getContentType();
                if (signerMap == null) {
                    signerInformationStore.add(new SignerInformation(signer, digAlgId, encapContent, null));
                } else {
                    // The type of the first key decides how every signer is looked up. String keys
                    // are matched against the digest OID's id, and any other key against the OID
                    // object. An empty map makes next() throw NoSuchElementException. An algorithm
                    // that is not in the map gives a null hash.
                    Object obj = signerMap.keySet().iterator().next();

                    byte[] hash;
                    if (obj instanceof String) {
                        hash = (byte[]) signerMap.get(signer.getDigestAlgorithm().getAlgorithm().getId());
                    } else {
                        hash = (byte[]) signerMap.get(signer.getDigestAlgorithm().getAlgorithm());
                    }
                    // Content is passed as null so the signer works only from the precomputed
                    // hash.
                    signerInformationStore.add(new SignerInformation(signer, digAlgId, null, hash));
                }
            }

            signerInfos = new SignerInfoCollection(signerInformationStore);
        }

        return signerInfos;
    }

    /**
     * Return the content type OID for this data.
     */
    public String getContentTypeOid() {
        return signedData.getEncapContentInfo().getContentType().getId();
    }

    public EncapsulatedContent getEncapContent() {
        return encapContent;
    }

    /**
     * return a store of the revocation information of the given format in the SignedData message.
     */
    public ItemStore findStore(AlgorithmId type) {
        return digestHelper.getRevocationInfo(type, signedData.getCrls());
    }

    public byte[] getContentBytes(String encoding) throws IOException {
        return contentInfo.getEncoded(encoding);
    }

    @Override
    public byte[] getEncoded()
            throws IOException {
        return contentInfo.getEncoded();
    }

    public Set<DigestAlgorithmId> getDigestAlgorithmIds() {
        Set<DigestAlgorithmId> digestAlgs = new HashSet<>();

        Enumeration en = signedData.getDigestAlgorithms().getObjects();

        while (en.hasMoreElements()) {
            DigestAlgorithmId algId = DigestAlgorithmId.getInstance(en.nextElement());

            digestAlgs.add(algId);
        }

        return Collections.unmodifiableSet(digestAlgs);
    }

    /**
     * return a store of the certificates in the SignedData message.
     */
    public ItemStore<CertificateStore> getCertificates() {
        return digestHelper.getCertificates(signedData.getCertificates());
    }

    /**
     * return a store of the revocation lists in the SignedData object.
     */
    public ItemStore<CrlStore> getCrls() {
        return digestHelper.getCrls(signedData.getCrls());
    }

    public ItemStore<AttributeCertStore> getAttributeCerts() {
        return digestHelper.getAttributeCertificates(signedData.getCertificates());
    }


    /**
     * Verify every signer, and their counter signatures unless they are to be ignored.
     */
    public boolean verify(VerifierProvider verifierProvider, boolean ignoreCounterSignatures) throws CMSException {
        //
        // verify the signatures
        //
        SignerInfoCollection signerInfos = getSignerInfos();
        // Returns false at the first signer that fails. An empty signer set returns true.
        for (SignerInformation signer : signerInfos.getSigners()) {
            try {
                if (signer.isVerified(verifierProvider.getVerifier(signer.getSid()))) {
                    if (!ignoreCounterSignatures) {
                        // The flag only skips the counter signatures of top-level signers.
                        // verifySigner always checks the whole chain below them.
                        SignerInfoCollection counterSigners = signer.getCounterSignatures();

                        for (SignerInformation counterSigner : counterSigners.getSigners()) {
                            if (!verifySigner(counterSigner, verifierProvider)) {
                                return false;
                            }
                        }
                    }
                } else {
                    return false;
                }
            } catch (OperatorCreationException e) {
                // Provider failures are rethrown as CMSException, so callers handle a single
                // checked type.
                throw new CMSException("failure in verifier provider: " + e.getMessage(), e);
            }
        }

        return true;
    }

    /**
     * Depth-first check of a signer and, recursively, every counter signature beneath it. Any
     * failure anywhere in the chain returns false.
     */
    private boolean verifySigner(SignerInformation signer, VerifierProvider verifierProvider)
            throws OperatorCreationException, CMSException {
        if (signer.isVerified(verifierProvider.getVerifier(signer.getSid()))) {
            SignerInfoCollection counterSigners = signer.getCounterSignatures();

            for (SignerInformation counterSigner : counterSigners.getSigners()) {
                if (!verifySigner(counterSigner, verifierProvider)) {
                    return false;
                }
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * Generate a new SignedData object that replaces the signer information in the
     * passed in SignedData object with the passed in signer information store.
     *
     * @param signedData       the signedData object to be used as the basis.
     * @param signerInfoStore  the new signer information to use.
     * @param digestCalculator used to get hashes.
     * @return a new signedData object.
     */
    public static SignedData replaceSignerInfos(SignedData signedData, SignerInfoCollection signerInfoStore, DigestCalculatorProvider digestCalculator) {
        // Shallow copy. The passed-in object is not modified.
        SignedData ret = new SignedData(signedData);
        // Presetting the cache makes getSignerInfos on the result return this exact store.
        ret.signerInfos = signerInfoStore;

        HashSet digestAlgs = new HashSet();

        Collection signers = signerInfoStore.getSigners();
        ItemCollector signerInfoVector = new ItemCollector(signers.size());

        for (Iterator it = signers.iterator(); it.hasNext(); ) {
            SignerInformation signer = (SignerInformation) it.next();

            // The digest set is rebuilt only from the new signers. An algorithm used by no
            // remaining signer is dropped, and the HashSet removes duplicates.
            SignedDataUtils.addDigestAlgorithms(digestAlgs, signer, digestCalculator);

            signerInfoVector.add(signer.toSignerInfo());
        }

        //
        // replace the signers in the SignedData object
        //
        SignerInfoList digestAlgorithmSet = SignedDataUtils.toDigestAlgorithmSet(digestAlgs);

        ItemCollectorHolder signerInfosObj = new ItemCollectorHolder(signerInfoVector);

        // The rebuilt SignedData sequence keeps element 0 (version) and puts the new digest set at
        // element 1. It copies elements 2 to size-2 and replaces the last element, which is taken
        // to be the signer infos. For a 6-element sequence, indices 2, 3 and 4 are copied and 5 is
        // replaced.
        ContentSequence seq = (ContentSequence) signedData.signedData.toPrimitive();
        ItemCollector v = new ItemCollector(seq.size());

        v.add(seq.get(0));
        v.add(digestAlgorithmSet);

        //
        // copy the remaining fields, leaving out the old signer informations
        //
        for (int i = 2; i != seq.size() - 1; i++) {
            v.add(seq.get(i));
        }

        //
        // add the new signer information set.
        //
        v.add(signerInfosObj);

        ret.signedData = SignedDataBody.from(new SequenceWrapper(v));
        // The body is rewrapped under the original content type so that getEncoded reflects the
        // new body.
        ret.contentInfo = new ContentInfoBody(ret.contentInfo.getContentType(), ret.signedData);

        return ret;
    }

    /**
     * Generate a new SignedData object that replaces the signer information in the
     * passed in SignedData object with the passed in signer information store.
     *
     * @param signedData      the signedData object to be used as the basis.
     * @param signerInfoStore the new signer information to use.
     * @return a new signeddata object.
     */
    public static SignedData replaceSignerInfos(SignedData signedData, SignerInfoCollection signerInfoStore) {
        return replaceSignerInfos(signedData, signerInfoStore, defaultProvider);
    }

    /**
     * Replace the certificate and CRL information associated with this
     * SignedData object with the new one passed in.
     *
     * @param signedData  the signedData object to be used as the basis.
     * @param certs       the new certificates to be used.
     * @param crls        the new CRLs to be used.
     * @param attributeCerts the new attributeCertificates to be used.
     * @return a new signedData object.
     */
    public static SignedData replaceStores(
            SignedData signedData, ItemStore certs, ItemStore crls, ItemStore attributeCerts)
            throws CMSException {
        SignedData ret = new SignedData(signedData);

        SignerInfoList certSet = null;
        SignerInfoList crlSet = null;

        // Certificates and attribute certificates are merged into a single list that becomes the
        // first store argument.
        if (certs != null || attributeCerts != null) {
            List certificates = new ArrayList();

            if (certs != null) {
                certificates.addAll(SignedDataUtils.collectCertificates(certs));
            }

            if (attributeCerts != null) {
                certificates.addAll(SignedDataUtils.collectAttributeCerts(attributeCerts));
            }

            certSet = SignedDataUtils.toStore(certificates);

            // An empty result is passed as null rather than as an empty set.
            if (certSet.size() == 0) {
                certSet = null;
            }
        }

        if (crls != null) {
            crlSet = SignedDataUtils.toStore(SignedDataUtils.collectCrls(crls));

            if (crlSet.size() == 0) {
                crlSet = null;
            }
        }

        // Digest algorithms, encapsulated content and signer infos come unchanged from the
        // original. Only the two store arguments change.
        ret.signedData = new SignedDataBody(
                signedData.signedData.getDigestAlgorithms(),
                signedData.signedData.getEncapContentInfo(),
                certSet, crlSet, signedData.signedData.getSignerInfos());

        ret.contentInfo = new ContentInfoBody(ret.contentInfo.getContentType(), ret.signedData);

        return ret;
    }

    private SignedDataBody parseSignedData() throws CMSException {

        try {
            // Both kinds of parse failure become CMSException, so a malformed body surfaces as a
            // single checked exception.
            return SignedDataBody.from(contentInfo.getContent());
        } catch (ClassCastException e) {
            throw new CMSException("Malformed content.", e);
        } catch (IllegalArgumentException e) {
            throw new CMSException("Malformed content.", e);
        }
    }

    /**
     * Return a new SignedData object whose digest algorithm set also holds
     * the passed in digest algorithm. If it is already present the passed in
     * object is returned unchanged.
     *
     * @param signedData        the signedData object to be used as the basis.
     * @param digestAlgorithmId the algorithmId for the digest to be added.
     * @param digestCalculator  used to get hashes.
     * @return a new signedData object.
     */
    public static SignedData addDigestAlgorithm(SignedData signedData, DigestAlgorithmId digestAlgorithmId, DigestCalculatorProvider digestCalculator) {
        Set digestAlgs = signedData.getDigestAlgorithmIds();

        // The new id goes through fixDigestAlgorithm before the containment test. Existing ids go
        // through it only when the set is rebuilt below.
        digestAlgorithmId = digestHelper.fixDigestAlgorithm(digestAlgorithmId, digestCalculator);

        if (digestAlgs.contains(digestAlgorithmId)) {
            return signedData;
        }

        SignedData ret = new SignedData(signedData);

        HashSet newDigestAlgs = new HashSet();

        for (Iterator it = digestAlgs.iterator(); it.hasNext(); ) {
            newDigestAlgs.add(digestHelper.fixDigestAlgorithm((DigestAlgorithmId) it.next(), digestCalculator));
        }

        newDigestAlgs.add(digestAlgorithmId);

        //
        // replace the digest algorithm set in the SignedData object
        //
        SignerInfoList digestAlgorithmSet = SignedDataUtils.toDigestAlgorithmSet(newDigestAlgs);

        // Unlike replaceSignerInfos, every element from index 2 through the last is kept. Only
        // element 1 is replaced.
        ContentSequence seq = (ContentSequence) signedData.signedData.toPrimitive();
        ItemCollector v = new ItemCollector(seq.size());

        v.add(seq.get(0));
        v.add(digestAlgorithmSet);

        //
        // skip old digest set.
        //
        for (int i = 2; i != seq.size(); i++) {
            v.add(seq.get(i));
        }

        ret.signedData = SignedDataBody.from(new SequenceWrapper(v));
        ret.contentInfo = new ContentInfoBody(ret.contentInfo.getContentType(), ret.signedData);

        return ret;
    }

    /**
     * Return a new SignedData object whose digest algorithm set also holds
     * the passed in digest algorithm. If it is already present the passed in
     * object is returned unchanged.
     *
     * @param signedData        the signedData object to be used as the basis.
     * @param digestAlgorithmId the algorithmId for the digest to be added.
     * @return a new signedData object.
     */
    public static SignedData addDigestAlgorithm(SignedData signedData, DigestAlgorithmId digestAlgorithmId) {
        return addDigestAlgorithm(signedData, digestAlgorithmId, defaultProvider);
    }

    public SignedData(byte[] bs)
            throws CMSException {
        this(SignedDataUtils.readContentInfo(bs));
    }

    /**
     * Shares the parsed body, content info, content and cached signers with the source. signerMap
     * is not copied, so if the signer store is not yet built, the copy builds it from the
     * encapsulated content without precomputed hashes.
     */
    private SignedData(SignedData signedData) {
        this.signedData = signedData.signedData;
        this.contentInfo = signedData.contentInfo;
        this.encapContent = signedData.encapContent;
        this.signerInfos = signedData.signerInfos;
    }

    public SignedData(
            TypedContent signedContent,
            byte[] sigBlock)
            throws CMSException {
        this(signedContent, SignedDataUtils.readContentInfo(sigBlock));
    }

    public SignedData(
            TypedContent signedContent,
            ContentInfoBody sigData)
            throws CMSException {
        // Other content types get a wrapper whose content type is read from the parsed SignedData
        // on each call. That value is only valid once signedData is assigned below.
        if (signedContent instanceof EncapsulatedContent) {
            this.encapContent = (EncapsulatedContent) signedContent;
        } else {
            this.encapContent = new EncapsulatedContent() {
                @Override
                public AlgorithmId getContentType() {
                    return SignedData.this.signedData.getEncapContentInfo().getContentType();
                }

                @Override
                public void write(OutputStream output)
                        throws IOException, CMSException {
                    signedContent.write(output);
                }


                @Override
                public Object getContent() {
                    return signedContent.getContent();
                }
            };
        }
        this.contentInfo = sigData;
        this.signedData = parseSignedData();
    }

    public SignedData(
            TypedContent signedContent,
            InputStream sigData)
            throws CMSException {
        this(signedContent, SignedDataUtils.toStream(new ContentStream(sigData)));
    }

    /**
     * Content with detached signature, digests precomputed
     *
     * @param hashes            a map of precomputed digests for content, keyed by digest algorithm or its id string.
     * @param encodedSignedData the encoding of the SignedData block.
     * @throws CMSException if the content is missing or the object cannot otherwise be read.
     */
    public SignedData(
            Map hashes,
            byte[] encodedSignedData)
            throws CMSException {
        this(hashes, SignedDataUtils.readContentInfo(encodedSignedData));
    }

    /**
     * Content with detached signature, digests precomputed
     *
     * @param hashes      a map of precomputed digests for content, keyed by digest algorithm or its id string.
     * @param sigData The content.
     * @throws CMSException if the content is missing or the object cannot otherwise be read.
     */
    public SignedData(
            Map hashes,
            ContentInfoBody sigData)
            throws CMSException {
        // The map is held by reference. Later changes to it affect signers that have not yet been
        // built.
        this.signerMap = hashes;
        this.contentInfo = sigData;
        this.signedData = parseSignedData();
    }

    public SignedData(
            ContentInfoBody contentInfo)
            throws CMSException {
        this.contentInfo = contentInfo;
        this.signedData = parseSignedData();

        // Attached content: a SignatureCarrier is unwrapped to its inner content, and anything
        // else is wrapped as is. When content is absent, encapContent stays null. Such a detached
        // object can then only be checked through signers that carry their own content or hashes.
        ContentObject content = signedData.getEncapContentInfo().getContent();

        if (content != null) {
            if (content instanceof SignatureCarrier) {
                this.encapContent = new SignedContentWithCerts(signedData.getEncapContentInfo().getContentType(),
                        ((SignatureCarrier) content).getContent());
            } else {
                this.encapContent = new AttributeContent(signedData.getEncapContentInfo().getContentType(),
                        content);
            }
        } else {
            this.encapContent = null;
        }
    }

    /**
     * base constructor
     *
     * @param input the InputStream to read the signedData structure from.
     * @throws CMSException on a parsing error.
     */
    public SignedData(
            InputStream input)
            throws CMSException {
        this(SignedDataUtils.toStream(input));
    }
}
