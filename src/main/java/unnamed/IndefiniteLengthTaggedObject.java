/*
 * Encodes a tagged wrapper around one element, using an indefinite length when explicit: the tag
 * identifier, byte 128, the child with its own identifier, then two zero bytes. When not explicit,
 * the child is written without its identifier, so this object's tag takes its place. encodedLength
 * must count exactly the bytes that encode writes.
 */
package unnamed;

import java.io.IOException;

public class IndefiniteLengthTaggedObject extends TaggedObject {
    public IndefiniteLengthTaggedObject(boolean b, int mapSize, EncodableElement element) {
        super(b, mapSize, element);
    }

    public IndefiniteLengthTaggedObject(boolean b, int mapSize, int flags, EncodableElement element) {
        super(b, mapSize, flags, element);
    }

    public IndefiniteLengthTaggedObject(int mapSize, EncodableElement element) {
        super(true, mapSize, element);
    }

    public IndefiniteLengthTaggedObject(int mapSize, int flags, EncodableElement element) {
        super(true, mapSize, flags, element);
    }

    IndefiniteLengthTaggedObject(int specifiedSizeType, int mapSize, int flags, EncodableElement element) {
        super(specifiedSizeType, mapSize, flags, element);
    }

    @Override
    TaggedObject replaceTag(
            int firstElementAdjustment, int lastElementAdjustment) {
        // Rebuilds this same class with the same tagMode and element, so retagged copies keep the
        // indefinite-length encoding.
        return new IndefiniteLengthTaggedObject(this.tagMode, firstElementAdjustment, lastElementAdjustment, element);
    }

    @Override
    WrappedElement wrap(PrimitiveElement jsonArray) {
        return new IndefiniteLengthWrappedElement(jsonArray);
    }

    @Override
    int encodedLength(boolean asArrayElement) throws IOException {
        PrimitiveElement physicalChild = element.toPrimitive();

        boolean hasTypeAdapter = isExplicit();
        // The child counts its own identifier only in explicit mode, matching the encode call
        // below; e.g. an explicit child of 5 bytes gives 5 + 3 = 8, plus the tag identifier when
        // asArrayElement is true.
        int size = physicalChild.encodedLength(hasTypeAdapter);
        if (hasTypeAdapter) {
            // indefinite-length marker plus the two end-of-contents bytes
            size += 3;
        }
        if (asArrayElement) {
            size += ElementOutputStream.identifierLength(tagNumber);
        }
        return size;
    }

    @Override
    boolean isConstructed() {
        return isExplicit() || element.toPrimitive().isConstructed();
    }

    @Override
    void encode(ElementOutputStream writer, boolean asArrayElement) throws IOException {
        PrimitiveElement physicalChild = element.toPrimitive();

        boolean hasTypeAdapter = isExplicit();
        if (asArrayElement) {
            int modifiers = tagClass;
            if (hasTypeAdapter || physicalChild.isConstructed()) {
                // Bit 6 of the identifier (0x20) marks the encoding as constructed, which an
                // explicit wrapper always is.
                modifiers |= 1 << 5;
            }
            writer.writeIdentifier(true, modifiers, tagNumber);
        }
        if (hasTypeAdapter) {
            // indefinite length, closed by two zero bytes
            writer.write(128);
            physicalChild.encode(writer, true);
            writer.write(0);
            writer.write(0);
        } else {
            physicalChild.encode(writer, false);
        }
    }
}
