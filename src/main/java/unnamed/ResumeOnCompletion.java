/*
 * A source list of exactly one bytes source, built from raw certificate bytes or from a string
 * decoded by ByteDecoder.
 */
package unnamed;

public class ResumeOnCompletion extends SourceList {
    public ResumeOnCompletion(byte[] certificate) {
        super(new SourceList.Source[]{new SourceList.BytesSource(certificate)});
    }

    public ResumeOnCompletion(String certificate) {
        super(new SourceList.Source[]{new SourceList.BytesSource(ByteDecoder.decode(certificate))});
    }
}
