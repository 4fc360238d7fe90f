/*
 * Builds one message digester for each algorithm named in the multipart's micalg content-type
 * field, then feeds the first part's headers and body to all of them at once. The constructor
 * reads the algorithm names and creates the digesters up front, so a missing field or an unknown
 * algorithm fails when the object is built. Every later part, and the whole content, passes
 * through unchanged; only part 0 is wrapped for digesting.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.bouncycastle.operator.OperatorCreationException;

public class DigestingMultipart
    implements MultipartContext
{

    private PartDigester[] digestCalculators;
    private final DigestingContextFactory factory;

    public DigestingMultipart(MultipartContextFactory factory, PartHeaders multipart)
    {
        // Throws ClassCastException unless the supplied factory is a DigestingContextFactory.
        this.factory = (DigestingContextFactory) factory;
        // Must run after the factory is assigned, because building the digesters asks this.factory
        // for its digester provider.
        this.digestCalculators = createDigestCalculators(multipart);
    }

    @Override
    public InputStream processContent(PartHeaders multipart, InputStream content)
        throws IOException
    {
        return content;
    }

    OutputStream getDigestOutputStream()
    {

        // With several digesters the streams are nested, so one write reaches them all; for three
        // digesters the result is Dual(d2, Dual(d1, d0)).
        if (digestCalculators.length == 1)
        {
            return digestCalculators[0].getOutputStream();
        } else
        {
            OutputStream digOut = this.digestCalculators[0].getOutputStream();


            for (int i = 1; i < this.digestCalculators.length; i++)
            {
                digOut = new DualOutputStream(this.digestCalculators[i].getOutputStream(), digOut);
            }

            return digOut;
        }
    }

    PartDigester[] getDigestCalculators()
    {
        return digestCalculators;
    }

    /**
     * @param partNo counting from zero.
     *
     */
    @Override
    public PartContext createPartContext(final int partNo)
        throws IOException
    {

        return new PartContext()
        {
            @Override
            public InputStream processPart(PartHeaders partHeaders, InputStream limitedStream)
                throws IOException
            {

                // Do not alter content!
                if (partNo == 0)
                {

                    // The headers and then CRLF go into the digest before any body bytes, so the
                    // digested bytes begin with the part's header block.
                    OutputStream digOut = getDigestOutputStream();
                    partHeaders.writeTo(digOut);
                    digOut.write('\r');
                    digOut.write('\n');

                    // Hands the DigestCompletion the same digest stream the headers were written
                    // to, together with the factory and the headers.
                    return new ProgressInputStream(limitedStream, new DigestCompletion(factory, partHeaders, digOut));

                }
                // Parts after the first are returned exactly as given, so they never reach the
                // digest.
                return limitedStream;
            }
        };

    }

    private PartDigester[] createDigestCalculators(PartHeaders multipart)
    {
        try
        {
            String headerLine = (String) multipart.getContentTypeFields().get("micalg");

            if (headerLine == null)
            {
                // A missing micalg field stops construction with an exception instead of producing
                // an empty digester array.
                throw new IllegalStateException("No micalg field on content-type header");
            }
            // Keep only the text after '='
            headerLine = headerLine.substring(headerLine.indexOf('=') + 1);

            // For example, "sha-256, sha-512" gives two names, and then two digesters, in that
            // order. If there is no '=', indexOf returns -1, the substring starts at 0, and the
            // whole value is kept.
            String[] names = headerLine.split(",");

            PartDigester[] rv = new PartDigester[names.length];
            for (int i = 0; i < names.length; i++)
            {
                // The name is normalized first and then trimmed, so the space left after a comma
                // is removed before the name is resolved.
                names[i] = MicalgNames.normalize(names[i]).trim();
                rv[i] = this.factory.getDigesterProvider().createDigester(new DigestAlgorithmId(MicalgNames.resolve(names[i])));
            }

            return rv;
        }
        catch (OperatorCreationException e)
        {
            // Fails if any single digester cannot be created.
            throw new IllegalStateException("Cannot create digester for micalg: " + e.getMessage(), e);
        }
    }
}
