/*
 * Read-only view over a TimeStampContent structure. Its accessors delegate to the content,
 * unwrapping the serial number and nonce to BigInteger and the message imprint to digest bytes and
 * algorithm. The generation time is parsed once in the constructor and cached, so a malformed time
 * fails construction with TSPException instead of failing a later getter.
 */
package unnamed;

import java.io.IOException;
import java.math.BigInteger;
import java.text.ParseException;
import java.util.Date;

import org.bouncycastle.tsp.TSPException;

public class TimeStampInfo {
    TimeStampContent content;
    Date genTime;

    public TimeStampContent toContent() {
        return this.content;
    }

    /**
     * Returns the same object as toContent.
     */
    public TimeStampContent toStructure() {
        return this.content;
    }

    public boolean isOrdered() {
        return this.content.getOrdering().isTrue();
    }

    public TimeStampExtensions getExtensions() {
        return this.content.getExtensions();
    }

    public BigInteger getSerialNumber() {
        return this.content.getSerialNumber().getValue();
    }

    public ObjectId getPolicy() {
        return this.content.getPolicy();
    }

    /**
     * The nonce is optional in the content; when it is absent this returns null rather than
     * throwing.
     */
    public BigInteger getNonce() {
        if (this.content.getNonce() != null) {
            return this.content.getNonce().getValue();
        }
        return null;
    }

    public byte[] getImprintDigest() {
        return this.content.getImprint().getDigest();
    }

    public ObjectId getImprintAlgorithmId() {
        return this.content.getImprint().getAlgorithm().getIdentifier();
    }

    public HashAlgorithm getHashAlgorithm() {
        return this.content.getImprint().getAlgorithm();
    }

    /**
     * Wraps the accuracy in a new TimeAccuracy on each call, or returns null when the content has
     * none.
     */
    public TimeAccuracy getTimeAccuracy() {
        if (getAccuracy() != null) {
            return new TimeAccuracy(getAccuracy());
        }
        return null;
    }

    public Date getGenTime() {
        return this.genTime;
    }

    public AuthorityName getAuthority() {
        return this.content.getAuthority();
    }

    public byte[] getEncoded() throws IOException {
        return this.content.getEncoded();
    }

    public AccuracyInfo getAccuracy() {
        return this.content.getAccuracy();
    }

    /**
     * Package-private, so only classes in this package can build one; a ParseException from the
     * time field becomes a TSPException with a fixed message.
     */
    TimeStampInfo(TimeStampContent content) throws TSPException, IOException {
        this.content = content;
        try {
            this.genTime = content.getGenTime().getDate();
        } catch (ParseException e) {
            throw new TSPException("unable to parse genTime field");
        }
    }
}
