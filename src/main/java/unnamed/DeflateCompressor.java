/*
 * Compresses output with java.util.zip deflate at the default level, and reports the DEFLATE
 * identifier. The caller must close or finish the returned stream so the compressed tail is
 * written.
 */
package unnamed;

import java.io.OutputStream;
import java.util.zip.DeflaterOutputStream;

public class DeflateCompressor
    implements OutputCompressor
{
    @Override
    public OutputStream wrap(OutputStream output)
    {
        return new DeflaterOutputStream(output);
    }

    @Override
    public AlgorithmIdentifier getAlgorithmParameters()
    {
        return new AlgorithmIdentifier(CompressionIdentifiers.DEFLATE);
    }
}
