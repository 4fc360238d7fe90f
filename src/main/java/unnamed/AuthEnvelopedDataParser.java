/*
 * Reads the fields of an AuthEnvelopedData structure one at a time from a ContentSource. The
 * constructor reads the first object as a Sequence and rejects it unless it carries tag 0. The
 * read methods share a one-object lookahead in parsed: each pulls the next object from source only
 * when none is pending and clears it once consumed, so a method that finds an unexpected object
 * leaves it for the next call. Callers must invoke the readers in the order the fields appear in
 * the stream.
 */
package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1ParsingException;

public class AuthEnvelopedDataParser
{
    private Sequence sequence;
    private ContentSource source;
    /**
     * Set by readField from AttrChecker; readAuthAttrs uses it to decide whether a missing tag-1
     * object is allowed.
     */
    private boolean hasAuthAttrs;
    /**
     * Object already pulled from source but not yet consumed; null means the next read must fetch
     * from source.
     */
    private ParsedObject parsed;
    /**
     * Set by readContentInfo so that readContent first consumes the optional tag-0 field.
     */
    private boolean contentStarted;
    
    public Sequence getSequence() {
        return this.sequence;
    }
    
    public AuthEnvelopedDataParser(final ContentSource source) throws IOException {
        this.source = source;
        this.sequence = Sequence.of(source.getParser());
        if (!this.sequence.hasTag(0)) {
            throw new ASN1ParsingException("AuthEnvelopedData version number must be 0");
        }
    }
    
    public ParsedContent readNextContent() throws IOException {
        if (this.parsed == null) {
            this.parsed = this.source.getParser();
        }
        if (this.parsed != null) {
            final TaggedObject source = (TaggedObject)this.parsed;
            this.parsed = null;
            // Consumes the pending object as tag 2; null is returned only when source yields
            // nothing, and any object that is not a TaggedObject fails the cast.
            return (ParsedContent)ObjectReader.readTagged(source, 2, false, 17);
        }
        return null;
    }
    
    public ParsedContent readContent() throws IOException {
        // Guarantees the optional tag-0 field has been checked and consumed first, even if the
        // caller skipped readContentInfo.
        if (!this.contentStarted) {
            this.readContentInfo();
        }
        if (this.parsed == null) {
            this.parsed = this.source.getParser();
        }
        final ParsedContent parsed = (ParsedContent)this.parsed;
        this.parsed = null;
        return parsed;
    }
    
    public ContentInfo readContentInfo() throws IOException {
        this.contentStarted = true;
        if (this.parsed == null) {
            this.parsed = this.source.getParser();
        }
        ContentInfo content;
        if (this.parsed instanceof TaggedObject) {
            final TaggedObject taggedObject = (TaggedObject)this.parsed;
            // Any other tag, or an untagged object, yields null and stays pending for the next
            // reader.
            if (taggedObject.hasTag(0)) {
                final ContentSource object = (ContentSource)taggedObject.getObject(false, 16);
                this.parsed = null;
                content = ContentInfo.getInstance(object.parseContent());
            }
            else {
                content = null;
            }
        }
        else {
            content = null;
        }
        return content;
    }
    
    public OctetString readOctetString() throws IOException {
        if (this.parsed == null) {
            this.parsed = this.source.getParser();
        }
        final ParsedObject current = this.parsed;
        this.parsed = null;
        // The pending object is consumed even if getOctets then throws.
        final OctetString instance = OctetString.of(current.getOctets());
        return instance;
    }
    
    public ParsedField readField() throws IOException {
        if (this.parsed == null) {
            this.parsed = this.source.getParser();
        }
        ParsedField field;
        if (this.parsed != null) {
            final ContentSource source = (ContentSource)this.parsed;
            this.parsed = null;
            field = new ParsedField(source);
            // The check result is kept for readAuthAttrs, which must be called after this.
            this.hasAuthAttrs = AttrChecker.CHECKER.check(field.getContent());
        }
        else {
            field = null;
        }
        return field;
    }
    
    public ParsedContent readAuthAttrs() throws IOException {
        if (this.parsed == null) {
            this.parsed = this.source.getParser();
        }
        ParsedContent parsedContent;
        // A tagged object is consumed as tag 1; anything else stays pending.
        if (this.parsed instanceof TaggedObject) {
            final TaggedObject source = (TaggedObject)this.parsed;
            this.parsed = null;
            parsedContent = (ParsedContent)ObjectReader.readTagged(source, 1, false, 17);
        }
        else {
            final boolean hasAuthAttrs = this.hasAuthAttrs;
            parsedContent = null;
            // Example: if the check in readField returned false and the next object is untagged,
            // this throws; if it returned true, null is returned instead.
            if (!hasAuthAttrs) {
                throw new ASN1ParsingException("authAttrs must be present with non-data content");
            }
        }
        return parsedContent;
    }
}
