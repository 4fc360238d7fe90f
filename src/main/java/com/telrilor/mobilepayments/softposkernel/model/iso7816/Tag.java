/*
 * Represents one BER-TLV tag: its raw identifier bytes, a name, an EMV data format, and a class
 * and primitive/constructed type decoded from the first identifier byte. All four constructors go
 * through build; the hex-string forms parse the identifier with Util.encode, and format b is the
 * default when none is given. Equality compares the identifier bytes, and the hash is their
 * integer value, so equal tags hash alike. The byte-array constructors store the caller's array as
 * is, and getTagBytes returns that same array.
 */
package com.telrilor.mobilepayments.softposkernel.model.iso7816;

import com.telrilor.mobilepayments.softposkernel.model.util.Util;

import java.util.Arrays;

/**
 * Class representing an EMV TLV tag.
 */
@SuppressWarnings({"UnusedDeclaration", "FieldCanBeLocal"})
public class Tag {
    // Public and shared with whoever supplied it, so changing its contents changes equality and
    // hashing for this tag.
    public byte[] idBytes;
    public String name;
    public TagType type;
    public TagClass tagClass;
    public TagFormat format;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Tag)) {
            return false;
        }
        Tag that = (Tag) o;
        if (this.getTagBytes().length != that.getTagBytes().length) {
            return false;
        }
        return Arrays.equals(this.getTagBytes(), that.getTagBytes());
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal identifier bytes always produce the same integer.
        return this.getTag();
    }

    @Override
    public String toString() {
        return "Tag[" + Util.toHexString(getTagBytes()) + "] Name=" + getName()
                + ", TagType=" + getType() + ", Class=" + tagClass + ", Format=" + format;
    }

    public boolean isConstructed() {
        return type == TagType.CONSTRUCTED;
    }

    public enum TagType { PRIMITIVE, CONSTRUCTED }

    // EMV data formats: alphabetic, alphanumeric, alphanumeric special, binary, compressed numeric
    // and numeric. buildDolData uses n and cn to decide how to trim and pad values.
    public enum TagFormat {
        a,
        an,
        ans,
        b,
        cn,
        n
    }

    public enum TagClass {
        UNIVERSAL,
        APPLICATION,
        CONTEXT_SPECIFIC,
        PRIVATE;

        /**
         * Returns a new array on each call, ordered so that all()[k] is the class whose two-bit
         * value is k.
         */
        public static TagClass[] all() {
            return new TagClass[]{UNIVERSAL, APPLICATION, CONTEXT_SPECIFIC, PRIVATE};
        }
    }

    private void build(byte[] idBytes, String name, TagFormat type) {
        this.idBytes = idBytes;
        // A null name is stored as an empty string, so getName and toString never return or print
        // null.
        if (name == null) name = "";
        this.name = name;
        // Bit 0x20 of the first byte marks a constructed tag; for example, 0x70 is constructed and
        // 0x9F is primitive. An empty identifier array fails here with an index exception.
        boolean constructed = (idBytes[0] & 0x20) == 0x20;
        this.type = constructed ? TagType.CONSTRUCTED : TagType.PRIMITIVE;
        TagClass tagClazz;
        // The byte is sign-extended before the shift, but the 0x03 mask keeps only the class bits.
        // For example, 0x9F gives 2 (context-specific) and 0x70 gives 1 (application). Because the
        // value is always 0 to 3, the default branch cannot be reached.
        byte clazzByte = (byte) ((idBytes[0] >>> 6) & 0x03);
        switch (clazzByte) {
            case 0x00: tagClazz = TagClass.UNIVERSAL; break;
            case 0x01: tagClazz = TagClass.APPLICATION; break;
            case 0x02: tagClazz = TagClass.CONTEXT_SPECIFIC; break;
            case 0x03: tagClazz = TagClass.PRIVATE; break;
            default:
                String hexString = Util.toHexString(this.idBytes);
                throw new RuntimeException("UNEXPECTED TAG CLASS: " + hexString);
        }
        this.tagClass = tagClazz;
        this.format = type;
    }

    public Tag(byte[] idBytes, String name) {
        build(idBytes, name, TagFormat.b);
    }

    public Tag(byte[] idBytes, String name, TagFormat type) {
        build(idBytes, name, type);
    }

    public Tag(String idBytesHex, String name) {
        build(Util.encode(idBytesHex), name, TagFormat.b);
    }

    public Tag(String idBytesHex, String name, TagFormat type) {
        build(Util.encode(idBytesHex), name, type);
    }

    public TagType getType() { return type; }

    public String getTagString() {
        return Util.toHexString(idBytes);
    }

    public TagClass getTagClass() {
        return tagClass;
    }

    public byte[] getTagBytes() {
        return idBytes;
    }

    // This integer form is what EmvTerminalState compares when matching the TVR and CVM results
    // tags.
    public int getTag() {
        return Util.byteArrayToInt(idBytes);
    }

    public int getNumTagBytes() {
        return idBytes.length;
    }

    public String getName() { return name; }

    public TagFormat getFormat() {
        return format;
    }
}
