/*
 * Writes message types to an output stream by handing this writer to each type's serializer. A
 * single write lets the caller choose whether the output is delimited. Both bulk methods always
 * write delimited output, in array order.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

class OutputStreamMessageWriter extends MessageWriter {
    @Override
    OutputStreamMessageWriter self() {
        return this;
    }

    @Override
    void write(MessageType msgType, boolean isDelimited) throws IOException {
        msgType.getSerializer().writeTo(this, isDelimited);
    }

    OutputStreamMessageWriter(OutputStream outputStream) {
        super(outputStream);
    }

    @Override
    void writeAllTypes(MessageTypeSet[] msgTypeSet) throws IOException {
        // Only each set's message type is used. A null array throws NullPointerException before
        // anything is written.
        for (MessageTypeSet typeSet : msgTypeSet) {
            typeSet.getMessageType().getSerializer().writeTo(this, true);
        }
    }

    @Override
    void writeAll(MessageType[] msgType) throws IOException {
        for (MessageType serializer : msgType) {
            serializer.getSerializer().writeTo(this, true);
        }
    }
}
